/*
 * Shows one day's list of fifteen exercises, each with a name, an animated image and a repetition
 * count, and tracks which ones the user has ticked off. In onCreate, flags read from the "Plan01"
 * preferences pick the level, which sets the repetition and rest values, and the equipment, which
 * picks the exercise set. The results go into static fields that the row click handlers,
 * InfoDialog and FinishDialog read later, when they run. A banner ad is built after the ad
 * container is laid out, and the container is hidden when a purchase or subscription flag is
 * stored in a second preferences file. Each of the fifteen check boxes calls checkAllCompleted,
 * which opens FinishDialog with a confetti burst once every box is ticked; leaving the screen
 * returns to a plan screen chosen by the same level flags.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia06;

import com.bumptech.glide.Glide;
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
import android.view.ViewGroup;
import android.view.Window;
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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Activity for the day numbered "6" in a repetition-based session. onCreate builds the whole
 * screen in one pass, and the pause, resume and destroy overrides only forward those lifecycle
 * steps to the banner view once it exists.
 */
public class Dia06ActReps extends AppCompatActivity {
    /**
     * Static, so all instances of this activity and both dialogs share one copy. onCreate writes
     * it, and InfoDialog later reads it as the day text, together with the other static display
     * values below.
     */
    public static String dayNumber;
    public static int dayLabel;
    /**
     * String resource id of the workout title. It appears in the screen header and again as the
     * title of both InfoDialog and FinishDialog.
     */
    public static int workoutTitle;
    /**
     * String resource id of the workout description. It is shown in the header and reused by
     * InfoDialog and FinishDialog, so all three always show the same text.
     */
    public static int workoutDesc;
    /**
     * Drawable resource id for the header image, set in onCreate just before the header views are
     * filled.
     */
    public static int workoutImage;

    /**
     * String resource id of the level name, taken from the first true level flag in onCreate:
     * levelFacil, levelMedio or levelDificil.
     */
    public static int levelLabel;
    /**
     * Repetition count kept as text so it can go straight into setText: "15", "20" or "25" for
     * level 1, 2 or 3. onCreate writes it into all fifteen rows, and InfoDialog shows it in its
     * exercise-time field.
     */
    public static String repsText;
    /**
     * Rest value as text: "65", "60" or "55" for level 1, 2 or 3. Only InfoDialog displays it.
     */
    public static String restText;

    /**
     * String resource id of the plan name, shown in InfoDialog's plan field.
     */
    public static int planesLabel;
    public static int coachLabel;
    /**
     * Resolved text of the equipment name. It is set in the same branch that fills the exercise
     * slots, so it always matches the chosen set.
     */
    public static String equipmentLabel;

    /**
     * Slot n of these four groups (title, description, GIF source, video) describes the exercise
     * in row n. onCreate fills all fifteen slots from one of two fixed sets, and row n's click
     * handler forwards slot n to DetailActCls.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5,
            exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11,
            exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;

    /**
     * In the band set each description comes from the same string resource as its title, so the
     * detail screen gets identical text for both.
     */
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5,
            exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11,
            exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;

    /**
     * Each value is handed straight to Glide's load(String), so it must be a string model that
     * Glide can resolve into an image.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5,
            exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11,
            exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;

    /**
     * Only forwarded to DetailActCls under the "video" extra; nothing on this screen plays it.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5,
            exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11,
            exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;


    /**
     * Instance fields bound in onCreate. checkAllCompleted and resetCheckBoxes read or write all
     * fifteen, so both assume onCreate has already run on this instance.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8,
            checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Both fields are assigned inside FinishDialog just before launchConfetti runs, and
     * launchConfetti reads them. They stay null until the first finish dialog is built and are
     * replaced by each later one.
     */
    KonfettiView confettiView = null;
    /**
     * Confetti shape drawn from the app logo drawable. It is used by both the automatic burst in
     * launchConfetti and the tap burst built in FinishDialog.
     */
    Shape.DrawableShape confettiRenderer = null;

    /// ---- Banners
    private AdView adView;
    /**
     * Parent view of the banner. getAdSize takes the ad width from it, and it is hidden rather
     * than removed when a paid flag is set, so findViewById still finds it.
     */
    private FrameLayout adContainer;
    /// -----

    SharedPreferences prefs;

    /**
     * Leaving always finishes this screen, then opens the plan screen matching the first true
     * level flag in "Plan01", checked in the same order onCreate uses. With no stored keys, level1
     * defaults to true and the first plan screen opens. If all three flags are stored as false,
     * nothing is started and the user just leaves this screen.
     */
    @Override
    public void onBackPressed() {
        // finish() only marks the activity to close, so the startActivity calls below still run
        // from this instance before it goes away.
        finish();

        // ************** Load Plan Actual
        prefs = getSharedPreferences("Plan01", MODE_PRIVATE);

        boolean[] level1 = {prefs.getBoolean("level1", true)};
        boolean[] level2 = {prefs.getBoolean("level2", false)};
        boolean[] level3 = {prefs.getBoolean("level3", false)};

        // Level 2 opens Plan4Act and level 3 opens Plan7Act. For example, level1 false and level2
        // true skips the first branch and starts Plan4Act.
        if (level1[0]) {
            startActivity(new Intent(this, Plan1Act.class));
        } else if (level2[0]) {
            startActivity(new Intent(this, Plan4Act.class));
        } else if (level3[0]) {
            startActivity(new Intent(this, Plan7Act.class));
        }
    }


    @Override
    public void onPause() {
        // The banner view is created by a posted runnable, so a pause that arrives before that
        // runnable runs finds adView null and skips the call.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the banner after super.onResume, mirroring onPause, which pauses the banner
        // before calling super.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // Releases the banner before the activity is torn down. adView is still null if
            // loadBannerAd never ran, for example when the activity closes before its first layout
            // pass.
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * The order of steps matters: level values are chosen first, then the fixed day values, then
     * the exercise slots, and only then are the views filled, because every view assignment reads
     * those static fields. Click and check listeners are attached last, after all views are bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated, so the list and dialogs are
        // only ever laid out in that orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes_reps);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion()
        );

// Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty. Nothing here waits for initialization, and the
            // banner load posted below is queued no matter when it finishes.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Register the test devices.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // The test device list is set on the global MobileAds configuration, which applies to
        // every ad request made afterwards in the process, including the banner below.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);


        // Find the container for the banner ad.
        adContainer = findViewById(R.id.ad_view_container);

        // Hide the ad container if a purchase or subscription flag is set.
        if (hasPurchaseFlag(SubsActivity.PREF_SUB_MONTHLY)
                || hasPurchaseFlag(SubsActivity.PREF_SUB_YEARLY)
                || hasPurchaseFlag(SubsActivity.PREF_SUB_LIFETIME)
                || hasSubscriptionFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // The container is hidden if any of the four flags is true. All four are read from
            // "MyPrf2023_1" with a default of false, so a missing key counts as not purchased and
            // the ad stays visible.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Load the banner ad.
        adContainer.post(new Runnable() {
            // Posting to the container delays loadBannerAd until after the view is attached and
            // laid out, so getAdSize can read a real width. The banner is still loaded when the
            // container is GONE; then its width stays 0 and getAdSize falls back to the screen
            // width.
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        // ************** Load Plan Actual
        prefs = getSharedPreferences("Plan01", MODE_PRIVATE);

        // level1 defaults to true and the other two to false, so a fresh install with no stored
        // keys is treated as level 1.
        boolean[] level1 = {prefs.getBoolean("level1", true)};
        boolean[] level2 = {prefs.getBoolean("level2", false)};
        boolean[] level3 = {prefs.getBoolean("level3", false)};
        //// ************** Cargar equipamiento
        boolean[] equip1 = {prefs.getBoolean("equip1", true)};
        boolean[] equip2 = {prefs.getBoolean("equip2", false)};

        // The first true flag wins, even if more than one is stored as true. For example, level1
        // false and level2 true gives levelMedio, "20" reps and "60" rest. If all three are false,
        // no branch runs and these static fields keep whatever values they already held.
        if (level1[0]) {
            levelLabel = R.string.levelFacil;
            repsText = "15";
            restText = "65";

        } else if (level2[0]) {
            levelLabel = R.string.levelMedio;
            repsText = "20";
            restText = "60";

        } else if (level3[0]) {
            levelLabel = R.string.levelDificil;
            repsText = "25";
            restText = "55";
        }

        // Fixed values for this day. They are assigned after the level branch and before the
        // header views just below, which read them.
        dayNumber = "6";
        dayLabel = R.string.dia6;
        workoutTitle = R.string.Upper_Body;
        workoutImage = R.drawable.clases_01;
        planesLabel = R.string.planes_01;
        coachLabel = R.string.planes_01_coach;
        workoutDesc = R.string.Desc_PorMusculo_25;

        // Asignar recursos a los elementos de la interfaz de usuario
        ((ImageView) findViewById(R.id.image)).setImageResource(workoutImage);
        ((TextView) findViewById(R.id.titulo)).setText(workoutTitle);
        ((TextView) findViewById(R.id.desc)).setText(workoutDesc);
        ((TextView) findViewById(R.id.level)).setText(levelLabel);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);

        // equip1 is checked first and wins over equip2. If both are false, neither branch runs and
        // the exercise slots keep whatever values they already held.
        if (equip1[0]) {
            equipmentLabel = getResources().getString(R.string.sinEquipo);

            // First set: each slot takes a title and description from matching string resources
            // and a GIF and video from the same index in ExerciseImages and StringConstants. For
            // example, slot 1 uses z11, Desc_z11, exerciseImage11 and exerciseVideo11.
            exerciseTitle1 = getResources().getString(R.string.z11);
            exerciseDesc1 = getResources().getString(R.string.Desc_z11);
            exerciseGif1 = ExerciseImages.exerciseImage11;
            exerciseVideo1 = StringConstants.exerciseVideo11;

            exerciseTitle2 = getResources().getString(R.string.z15);
            exerciseDesc2 = getResources().getString(R.string.Desc_z15);
            exerciseGif2 = ExerciseImages.exerciseImage15;
            exerciseVideo2 = StringConstants.exerciseVideo15;

            exerciseTitle3 = getResources().getString(R.string.z17);
            exerciseDesc3 = getResources().getString(R.string.Desc_z17);
            exerciseGif3 = ExerciseImages.exerciseImage17;
            exerciseVideo3 = StringConstants.exerciseVideo17;

            exerciseTitle4 = getResources().getString(R.string.z18);
            exerciseDesc4 = getResources().getString(R.string.Desc_z18);
            exerciseGif4 = ExerciseImages.exerciseImage18;
            exerciseVideo4 = StringConstants.exerciseVideo18;

            exerciseTitle5 = getResources().getString(R.string.z21);
            exerciseDesc5 = getResources().getString(R.string.Desc_z21);
            exerciseGif5 = ExerciseImages.exerciseImage21;
            exerciseVideo5 = StringConstants.exerciseVideo21;

            exerciseTitle6 = getResources().getString(R.string.z23);
            exerciseDesc6 = getResources().getString(R.string.Desc_z23);
            exerciseGif6 = ExerciseImages.exerciseImage23;
            exerciseVideo6 = StringConstants.exerciseVideo23;

            exerciseTitle7 = getResources().getString(R.string.z34);
            exerciseDesc7 = getResources().getString(R.string.Desc_z34);
            exerciseGif7 = ExerciseImages.exerciseImage34;
            exerciseVideo7 = StringConstants.exerciseVideo34;

            exerciseTitle8 = getResources().getString(R.string.z37);
            exerciseDesc8 = getResources().getString(R.string.Desc_z37);
            exerciseGif8 = ExerciseImages.exerciseImage37;
            exerciseVideo8 = StringConstants.exerciseVideo37;

            exerciseTitle9 = getResources().getString(R.string.z40);
            exerciseDesc9 = getResources().getString(R.string.Desc_z40);
            exerciseGif9 = ExerciseImages.exerciseImage40;
            exerciseVideo9 = StringConstants.exerciseVideo40;

            exerciseTitle10 = getResources().getString(R.string.z50);
            exerciseDesc10 = getResources().getString(R.string.Desc_z50);
            exerciseGif10 = ExerciseImages.exerciseImage50;
            exerciseVideo10 = StringConstants.exerciseVideo50;

            // Slots 11 to 15 repeat slots 1 to 5 in the same order (z11, z15, z17, z18, z21), so
            // rows 11 to 15 show those five exercises a second time.
            exerciseTitle11 = getResources().getString(R.string.z11);
            exerciseDesc11 = getResources().getString(R.string.Desc_z11);
            exerciseGif11 = ExerciseImages.exerciseImage11;
            exerciseVideo11 = StringConstants.exerciseVideo11;

            exerciseTitle12 = getResources().getString(R.string.z15);
            exerciseDesc12 = getResources().getString(R.string.Desc_z15);
            exerciseGif12 = ExerciseImages.exerciseImage15;
            exerciseVideo12 = StringConstants.exerciseVideo15;

            exerciseTitle13 = getResources().getString(R.string.z17);
            exerciseDesc13 = getResources().getString(R.string.Desc_z17);
            exerciseGif13 = ExerciseImages.exerciseImage17;
            exerciseVideo13 = StringConstants.exerciseVideo17;

            exerciseTitle14 = getResources().getString(R.string.z18);
            exerciseDesc14 = getResources().getString(R.string.Desc_z18);
            exerciseGif14 = ExerciseImages.exerciseImage18;
            exerciseVideo14 = StringConstants.exerciseVideo18;

            exerciseTitle15 = getResources().getString(R.string.z21);
            exerciseDesc15 = getResources().getString(R.string.Desc_z21);
            exerciseGif15 = ExerciseImages.exerciseImage21;
            exerciseVideo15 = StringConstants.exerciseVideo21;
            // ************** Equipamiento Bandas
        } else if (equip2[0]) {
            equipmentLabel = getResources().getString(R.string.bandas);

            exerciseTitle1 = getResources().getString(R.string.bandas_25);
            exerciseDesc1 = getResources().getString(R.string.bandas_25);
            exerciseGif1 = ExerciseImages.resistanceBandImage25;
            exerciseVideo1 = StringConstants.resistanceBandVideo25;

            exerciseTitle2 = getResources().getString(R.string.bandas_22);
            exerciseDesc2 = getResources().getString(R.string.bandas_22);
            exerciseGif2 = ExerciseImages.resistanceBandImage22;
            exerciseVideo2 = StringConstants.resistanceBandVideo22;

            exerciseTitle3 = getResources().getString(R.string.bandas_21);
            exerciseDesc3 = getResources().getString(R.string.bandas_21);
            exerciseGif3 = ExerciseImages.resistanceBandImage21;
            exerciseVideo3 = StringConstants.resistanceBandVideo21;

            exerciseTitle4 = getResources().getString(R.string.bandas_20);
            exerciseDesc4 = getResources().getString(R.string.bandas_20);
            exerciseGif4 = ExerciseImages.resistanceBandImage20;
            exerciseVideo4 = StringConstants.resistanceBandVideo20;

            exerciseTitle5 = getResources().getString(R.string.bandas_16);
            exerciseDesc5 = getResources().getString(R.string.bandas_16);
            exerciseGif5 = ExerciseImages.resistanceBandImage16;
            exerciseVideo5 = StringConstants.resistanceBandVideo16;

            exerciseTitle6 = getResources().getString(R.string.bandas_04);
            exerciseDesc6 = getResources().getString(R.string.bandas_04);
            exerciseGif6 = ExerciseImages.resistanceBandImage04;
            exerciseVideo6 = StringConstants.resistanceBandVideo04;

            exerciseTitle7 = getResources().getString(R.string.bandas_03);
            exerciseDesc7 = getResources().getString(R.string.bandas_03);
            exerciseGif7 = ExerciseImages.resistanceBandImage03;
            exerciseVideo7 = StringConstants.resistanceBandVideo03;

            exerciseTitle8 = getResources().getString(R.string.bandas_02);
            exerciseDesc8 = getResources().getString(R.string.bandas_02);
            exerciseGif8 = ExerciseImages.resistanceBandImage02;
            exerciseVideo8 = StringConstants.resistanceBandVideo02;

            exerciseTitle9 = getResources().getString(R.string.bandas_31);
            exerciseDesc9 = getResources().getString(R.string.bandas_31);
            exerciseGif9 = ExerciseImages.resistanceBandImage31;
            exerciseVideo9 = StringConstants.resistanceBandVideo31;

            exerciseTitle10 = getResources().getString(R.string.bandas_28);
            exerciseDesc10 = getResources().getString(R.string.bandas_28);
            exerciseGif10 = ExerciseImages.resistanceBandImage28;
            exerciseVideo10 = StringConstants.resistanceBandVideo28;

            exerciseTitle11 = getResources().getString(R.string.bandas_14);
            exerciseDesc11 = getResources().getString(R.string.bandas_14);
            exerciseGif11 = ExerciseImages.resistanceBandImage14;
            exerciseVideo11 = StringConstants.resistanceBandVideo14;

            exerciseTitle12 = getResources().getString(R.string.bandas_13);
            exerciseDesc12 = getResources().getString(R.string.bandas_13);
            exerciseGif12 = ExerciseImages.resistanceBandImage13;
            exerciseVideo12 = StringConstants.resistanceBandVideo13;

            exerciseTitle13 = getResources().getString(R.string.bandas_12);
            exerciseDesc13 = getResources().getString(R.string.bandas_12);
            exerciseGif13 = ExerciseImages.resistanceBandImage12;
            exerciseVideo13 = StringConstants.resistanceBandVideo12;

            exerciseTitle14 = getResources().getString(R.string.bandas_08);
            exerciseDesc14 = getResources().getString(R.string.bandas_08);
            exerciseGif14 = ExerciseImages.resistanceBandImage08;
            exerciseVideo14 = StringConstants.resistanceBandVideo08;

            exerciseTitle15 = getResources().getString(R.string.bandas_07);
            exerciseDesc15 = getResources().getString(R.string.bandas_07);
            exerciseGif15 = ExerciseImages.resistanceBandImage07;
            exerciseVideo15 = StringConstants.resistanceBandVideo07;
        }

        // Asignar nombres a los ejercicios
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

        // Asignar GIFS a las imagenes animadas de los ejercicios
        GifImageView gif01 = findViewById(R.id.gif01);
        // Each GIF load goes through Glide.with(this), which ties the request to this activity's
        // lifecycle, so loads still in progress stop when the activity is destroyed.
        Glide.with(this)
                .load(exerciseGif1)
                .into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif2)
                .into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif3)
                .into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif4)
                .into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif5)
                .into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif6)
                .into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif7)
                .into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif8)
                .into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif9)
                .into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGif10)
                .into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGif11)
                .into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGif12)
                .into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGif13)
                .into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGif14)
                .into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(gif15);


        // Agregar las repeticiones a cada uno de los ejercicios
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


        // Enlaces a detalle de los ejercicios por su LinearLayout
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Each row layout becomes the tap target for its whole exercise row, not just for the name
        // or the image.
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


        // The handler reads the static slot fields at tap time, not when it was attached, and
        // passes them under "titulo", "desc", "gif" and "video". All fifteen rows use the same
        // four keys, so DetailActCls can read any row the same way.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dia06ActReps.this is needed because a plain this inside the anonymous listener
                // would refer to the listener, not the activity.
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia06ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // Cerrar esta ventana
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // The close icon goes through onBackPressed, so it finishes the screen and routes to the
        // same plan screen as the back key.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Abrir el Menu
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a MenuDialog with this activity as its context. No reference to it is
                // kept here.
                new MenuDialog(Dia06ActReps.this);
            }
        });

        // Abrir la ventana Detalle Rutina
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog does all its work in its constructor. It reads the static fields set
                // earlier in onCreate, so it shows the values chosen for this launch.
                new InfoDialog(Dia06ActReps.this);
            }
        });

        // Handle the intent that launched this activity.
        onNewIntent(getIntent());

        // Initialize the CircleCheckBox and set the listener
        checkBox1 = findViewById(R.id.circle_check_box1);
        // All fifteen boxes are bound before any listener is attached, because every listener
        // calls checkAllCompleted, which reads all of them.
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


        // Every listener ignores isSelected and re-checks all fifteen boxes. The outcome depends
        // only on the current state of the whole set, not on which box changed or in which
        // direction.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isSelected) {
                // Handle the click event here
                checkAllCompleted();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isSelected) {
                // Handle the click event here
                checkAllCompleted();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isSelected) {
                // Handle the click event here
                checkAllCompleted();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isSelected) {
                // Handle the click event here
                checkAllCompleted();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isSelected) {
                // Handle the click event here
                checkAllCompleted();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isSelected) {
                // Handle the click event here
                checkAllCompleted();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isSelected) {
                // Handle the click event here
                checkAllCompleted();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isSelected) {
                // Handle the click event here
                checkAllCompleted();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isSelected) {
                // Handle the click event here
                checkAllCompleted();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isSelected) {
                // Handle the click event here
                checkAllCompleted();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isSelected) {
                // Handle the click event here
                checkAllCompleted();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isSelected) {
                // Handle the click event here
                checkAllCompleted();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isSelected) {
                // Handle the click event here
                checkAllCompleted();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isSelected) {
                // Handle the click event here
                checkAllCompleted();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isSelected) {
                // Handle the click event here
                checkAllCompleted();
            }
        });
    }

    /**
     * Gives an adaptive anchored banner size for the current orientation, based on the container
     * width in density-independent units.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Screen metrics supply the density and the fallback width used below.
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // The container width is in pixels and is 0 before the container has been measured, or
        // while it is GONE.
        float adWidthPixels = adContainer.getWidth();


        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // Falls back to the full screen width in pixels, so an unmeasured container still gets
            // a full-width banner.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp, and the cast drops the fraction. For example, 1080 px at density
        // 2.75 gives 392.7, which becomes a width of 392.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a new banner view, puts it in the container, sizes it from getAdSize and starts a
     * request. It runs from the runnable posted in onCreate.
     */
    private void loadBannerAd() {
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // Clears the container first, so a repeated call replaces the banner instead of stacking a
        // second one.
        adContainer.removeAllViews();
        // The view is added before getAdSize runs. Only the container's own width is read, so the
        // new child does not change the result.
        adContainer.addView(adView);

        // Determine the screen width (less decorations) to use for the ad width.
        AdSize adSize = getAdSize();

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * Helper whose only job is its constructor: creating an instance builds and shows the dialog,
     * and no reference is kept.
     */
    public class InfoDialog {
        /**
         * Builds a cancelable dialog with no title and a transparent background, full width and
         * anchored to the bottom, then fills it from the static fields. The exercise-time field
         * shows repsText and its caption is set to hint_reps, so the count is labelled as
         * repetitions, not time.
         */
        InfoDialog(final Context context) {
            /// - General intitialization
            // Create a new Dialog
            final Dialog dialog = new Dialog(context);
            // Disable the tittle
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Set the dialog to cancelable
            dialog.setCancelable(true);
            //// - For transparent background:
            // set the background window of the layout to transparent
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Set the content view of the dialog
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Set the width of the dialog to full screen
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Set the animation style for the dialog
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Set the dialog to slide from the bottom
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);

            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planesLabel);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(workoutTitle);

            ((TextView) dialog.findViewById(R.id.textDesc)).setText(workoutDesc);

            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(repsText);

            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restText);

            ((TextView) dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);

            // The coach image is always set to the repetition icon, matching the repetition
            // caption set just above.
            ImageView iconSound = dialog.findViewById(R.id.ImgCoach);

            // Obtener el recurso
            int iconSoundResourceId = R.drawable.ic_coach_reps;

            // Establecer el recurso en el ImageView
            iconSound.setImageResource(iconSoundResourceId);

            //// Accept Button
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses the dialog; no state on the screen changes.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss(); // Close the dialog
                }

            });
            // Show the dialog
            dialog.show();
        }
    }


    /**
     * Same pattern as InfoDialog: the constructor builds, wires and shows the completion dialog.
     * checkAllCompleted creates it once all fifteen boxes are ticked.
     */
    public class FinishDialog {
        /**
         * The layout and window setup matches InfoDialog. This dialog then adds a looping trophy
         * animation, four buttons and two confetti effects, and it writes confettiView and
         * confettiRenderer on the activity.
         */
        FinishDialog(final Context context) {
            /// - General intitialization
            // Create a new Dialog
            final Dialog dialog = new Dialog(context);
            // Disable the tittle
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Set the dialog to cancelable
            dialog.setCancelable(true);
            //// - For transparent background:
            // set the background window of the layout to transparent
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Set the content view of the dialog
            dialog.setContentView(R.layout.dialog_final);
            // Set the width of the dialog to full screen
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Set the animation style for the dialog
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Set the dialog to slide from the bottom
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.tTittle)).setText(workoutTitle);

            ((TextView) dialog.findViewById(R.id.tDesc)).setText(workoutDesc);

            ((ImageView) dialog.findViewById(R.id.trofeo)).startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.breath));

            //// Accept Button
            Button buttonOk = dialog.findViewById(R.id.buttonSalir);
            // Exit only dismisses the dialog; the check boxes stay ticked.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss(); // Close the dialog
                }
            });

            //// DoItAgain Button
            Button buttonAgain = dialog.findViewById(R.id.DoItAgain);
            // Do it again clears every box and then dismisses the dialog, so the list starts over.
            buttonAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Even if setChecked notifies the listeners, checkAllCompleted finds box 1
                    // unchecked and opens no new dialog.
                    resetCheckBoxes(); // Reset circle checkbox
                    dialog.dismiss(); // Close the dialog
                }
            });

            //// Share Button
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the text of the url_App string resource as plain text, through a
                    // system chooser titled "Share with".
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String link = context.getResources().getString(R.string.url_App);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, link);
                    // Create a chooser intent and start the activity
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });

            //// Stretching Button
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens CoolDownAct without dismissing this dialog, so the dialog is still
                    // showing over this screen when the user comes back.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            // The logo drawable becomes a confetti shape, and it is stored in the field so
            // launchConfetti uses the same shape.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiRenderer = new Shape.DrawableShape(drawable, true);

            confettiView = dialog.findViewById(R.id.konfettiView);
            // Emits 50 pieces per second for 5 seconds, which is 250 pieces per tap. Each piece
            // lives 2000 ms, with speeds between 1 and 5.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // The position arguments span relative x from 0.0 to 1.0 at y 0.0, so pieces start
            // anywhere along the top edge of the view. The shapes are a thin rectangle and the
            // logo.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiRenderer)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap on the confetti view starts another burst from the same party object, so
            // repeated taps add more bursts.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });

            // launchConfetti reads confettiView and confettiRenderer, so it has to come after both
            // are assigned above. The burst starts on the dialog's view before show is called.
            launchConfetti();
            // Show the dialog
            dialog.show();
        }
    }

    // Reset the CircleCheckBox to unchecked state
    public void resetCheckBoxes() {
        // Clears all fifteen boxes. It is called from the finish dialog's Do it again button, and
        // it relies on the fields that onCreate bound.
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
     * Purchase state lives in its own "MyPrf2023_1" file, separate from the "Plan01" file that
     * holds the level and equipment flags.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    public boolean hasSubscriptionFlag(String key) {
        SharedPreferences prefs = getPrefs();
        // A key that was never written reads as false.
        return prefs.getBoolean(key, false);
    }

    public boolean hasPurchaseFlag(String key) {
        SharedPreferences prefs = getPrefs();
        // Same file and same lookup as hasSubscriptionFlag; only the method name differs.
        return prefs.getBoolean(key, false);
    }


    /**
     * Automatic burst shown when the finish dialog opens. It emits 100 pieces per second for 5
     * seconds, which is 500 pieces, with a spread of 360, so pieces go in every direction. Speeds
     * run from 0 to 15, shapes are a square, a circle and the logo, and there are four fixed color
     * values.
     */
    public void launchConfetti() {
        EmitterConfig emitterConfig =
                new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        // The start position runs between relative points (0.0, 0.0) and (1.0, 0.0), so pieces
        // appear along the whole top edge of the view.
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[]{
                        Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,
                        confettiRenderer}))
                .colors(Arrays.asList(
                        16572810,
                        16740973,
                        16003181,
                        11832815))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new Position.Relative(0.0, 0.0)
                        .between(new Position.Relative(1.0, 0.0)))
                .build());
    }

    /* checkAllCompleted() metodo para comprobar si todas las checkboxes están completadas*/
    public void checkAllCompleted() {
        // The && chain stops at the first unchecked box and is true only when all fifteen are
        // checked. Each change that leaves all fifteen checked opens a new FinishDialog; for
        // example, after finishing, unticking and re-ticking box 3 opens a second one.
        if (checkBox1.isChecked()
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
                && checkBox15.isChecked()

                ) {
            // Show the finish dialog when all exercises are checked
            new FinishDialog(this);
        }
    }

}
