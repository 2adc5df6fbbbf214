/*
 * Shows one repetition-based workout day of a training plan as a list of fifteen exercises, and
 * tracks progress through one check circle per exercise. onCreate reads level and equipment flags
 * from the "Plan03" preferences, fills the class's static fields, and then copies those fields
 * into the header, the exercise rows, the GIF views and the rep counters. Tapping a row sends that
 * slot's static fields to the detail screen. When all fifteen circles are checked, a completion
 * dialog with confetti opens. A banner ad is loaded into a container that is hidden when any
 * subscription flag is set, and back navigation opens the plan screen that matches the level flag.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia12;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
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
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Nearly all of the screen's data sits in static fields, so InfoDialog, FinalDialog and the click
 * listeners read whatever values the most recent onCreate wrote, and they read them at the moment
 * they run, not at the moment they were set up.
 */
public class Dia12ActReps extends AppCompatActivity {

    /**
     * Points at the "Plan03" store, which holds the level and equipment flags; onBackPressed
     * assigns it again before reading the level flags a second time.
     */
    SharedPreferences prefs; // Preferencias globales

    // Plan de entrenamiento
    public static String dayNumber; // Variable para el codigo de los dias dependiendo del plan y la semana
    /**
     * Resource ids for the header, the info dialog and the final dialog; onCreate assigns them and
     * the nested dialog classes read them later.
     */
    public static int planesResId, coachResId, levelResId, dayResId, routineTitleResId, descResId, imageResId;

    // Variables de cada uno de los ejercicios
    public static String title1, desc1, gif1, video1;
    /**
     * Each numbered group describes one exercise slot: the title goes into the row's text view,
     * the gif value goes to Glide, and all four values become extras for the detail screen. Slot n
     * maps to the views text0n, gifn, repsn, layoutEjern and circle_check_boxn.
     */
    public static String title2, desc2, gif2, video2;
    public static String title3, desc3, gif3, video3;
    public static String title4, desc4, gif4, video4;
    public static String title5, desc5, gif5, video5;
    public static String title6, desc6, gif6, video6;
    public static String title7, desc7, gif7, video7;
    public static String title8, desc8, gif8, video8;
    public static String title9, desc9, gif9, video9;
    public static String title10, desc10, gif10, video10;

    /**
     * Slots 11 to 15 follow the same mapping as slots 1 to 10, using two-digit view ids.
     */
    public static String title11, desc11, gif11, video11;
    public static String title12, desc12, gif12, video12;
    public static String title13, desc13, gif13, video13;
    public static String title14, desc14, gif14, video14;
    public static String title15, desc15, gif15, video15;

    /**
     * Assigned from a string resource in whichever equipment branch runs.
     */
    public static String equipmentLabel; // Variable para mensaje del equipo a usar
    /**
     * Kept as a String because it goes straight into setText; it ends up as "15", "20" or "25"
     * depending on the level, and the same value is shown for all fifteen exercises.
     */
    public static String exerciseReps; // Variable para las repeticiones del ejercicio
    /**
     * Seconds of rest as a String; within this file it is displayed only in InfoDialog.
     */
    public static String restSeconds; // Variable para el descanso

    /**
     * Holds the banner; buildAdSize measures its width, so the banner can only be sized correctly
     * after layout has run.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until loadBannerAd runs, which is why the pause, resume and destroy hooks check
     * for null first.
     */
    private AdView     adView;
    /**
     * One circle per exercise row. Their combined checked state is the only trigger for
     * FinalDialog, through onAllChecked.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5,
            checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11,
            checkBox12, checkBox13, checkBox14, checkBox15;
    /**
     * Stays null until FinalDialog takes it from its own layout; playConfetti dereferences it, so
     * it can only run after that assignment.
     */
    KonfettiView konfettiView = null; // Declarar variable global
    /**
     * A confetti shape built from the app logo inside FinalDialog, and used both by the dialog's
     * tap-triggered burst and by playConfetti.
     */
    Shape.DrawableShape confettiStyle = null;

    /**
     * Tag used for the SDK version log line in onCreate.
     */
    private static final String LOG_TAG = "MyActivity";

    /**
     * The order matters here: the layout must be set before any findViewById, and the static
     * fields must be filled before the text, Glide and listener setup read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested right after super so the screen is always built in one
        // orientation.
        super.onCreate(savedInstanceState);
        // 2) Forzar orientación vertical:
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Every later findViewById depends on this layout providing the ids used below.
        setContentView(R.layout.activity_clase_planes_reps);

        // Writes the ad SDK version to logcat under LOG_TAG.
        Log.d(LOG_TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // 1) Inicializa el SDK de AdMob (el callback puede ser vacío)
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The callback is empty, so nothing in this class waits for initialization to finish
            // before asking for an ad.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // 2) Pon aquí tu ID de dispositivo de prueba (opcional)
        List<String> testDevices = Arrays.asList("ABCDEF012345");
        // The test device list goes into a global request configuration; it has to be set before
        // loadBannerAd builds its AdRequest so that the request uses it.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDevices)
                .build();
        // This applies process-wide through the static MobileAds API, not just to this screen.
        MobileAds.setRequestConfiguration(configuration);

        // 3) Obtén tu contenedor y decide si mostrar anuncios
        adContainer = findViewById(R.id.ad_view_container);
        // The four flags are read from the separate "MyPrf2023_1" store, and a missing key counts
        // as false. So a store with none of these keys shows the container, and any single true
        // flag hides it.
        if (isSubscribedFlag(SubsActivity.PREF_SUB_MONTHLY) || isSubscribedFlag(SubsActivity.PREF_SUB_YEARLY) || isSubscribedFlag(SubsActivity.PREF_SUB_LIFETIME) ||isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // GONE removes the banner area from layout, so the rows above take its space.
            adContainer.setVisibility(View.GONE);
        } else {
            // VISIBLE is set explicitly so the container's state does not depend on the layout's
            // default.
            adContainer.setVisibility(View.VISIBLE);
        }

        // 4) Cuando tengas el layout renderizado, cargas el banner dinámico
        adContainer.post(new Runnable() {
            // Posting to the container delays the load until after the first layout pass, so
            // adContainer.getWidth() in buildAdSize returns the measured width instead of 0.
            @Override
            public void run() {
                // Runs on the UI thread once the message queue reaches the posted runnable.
                loadBannerAd();
            }
        });

        // Inicializamos flags
        prefs = getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        // The defaults make a store with no keys behave as the first level.
        boolean level1 = prefs.getBoolean("level1", true);
        boolean level2 = prefs.getBoolean("level2", false);
        boolean level3 = prefs.getBoolean("level3", false);
        // Likewise, with no keys stored the first equipment branch below is chosen.
        boolean equip1 = prefs.getBoolean("equip1", true);
        boolean equip2 = prefs.getBoolean("equip2", false);

        // Lógica de nivel, días y semana
        if (level1) {
            // The chain takes the first true flag, so if level1 and level2 are both true the
            // level1 values win. For example, with level1 false and level2 true you get
            // levelMedio, "20" reps and "60" seconds of rest. If no flag is true, the three static
            // fields keep whatever values they already had.
            levelResId        = R.string.levelFacil;
            exerciseReps      = "15";
            restSeconds       = "65";
        } else if (level2) {
            levelResId        = R.string.levelMedio;
            exerciseReps      = "20";
            restSeconds       = "60";
        } else if (level3) {
            levelResId        = R.string.levelDificil;
            exerciseReps      = "25";
            restSeconds       = "55";
        }
        // This day number and the fields below are fixed for this screen and do not depend on the
        // level or equipment flags.
        dayNumber      = "6";
        dayResId       = R.string.dia6;
        routineTitleResId = R.string.Full_Body;
        // Asignar imagen común a todos los días
        imageResId         = R.drawable.workoutstime_05;
        // Asignar título de plan común
        planesResId = R.string.planes_03;
        // Asignar mensaje del entrenador
        coachResId  = R.string.planes_03_coach;
        // The same description id appears in the header, in InfoDialog and in FinalDialog.
        descResId         = R.string.Desc_PorMusculo_25;

        // Cargar imagen
        ImageView imageView = findViewById(R.id.image);
        // A drawable resource id, so it loads synchronously and does not go through Glide.
        imageView.setImageResource(imageResId);

        // Llenar TextViews principales
        ((TextView) findViewById(R.id.titulo)).setText(routineTitleResId);
        ((TextView) findViewById(R.id.desc)).setText(descResId);
        ((TextView) findViewById(R.id.level)).setText(levelResId);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);


        //region Variables de cada uno de los ejercicios de acuerdo al nivel
        if (equip1) {
            // Equipment branch for equip1; it is tested before equip2, so if both flags are true
            // this branch wins. Titles and descriptions come from string resources, and gif and
            // video values come from constants in ExerciseImages and StringConstants.
            equipmentLabel = getResources().getString(R.string.sinEquipo);
            title1     = getResources().getString(R.string.z11);
            desc1      = getResources().getString(R.string.Desc_z11);
            gif1       = ExerciseImages.exerciseImage11;
            video1     = StringConstants.exerciseVideo11;

            title2     = getResources().getString(R.string.z15);
            desc2      = getResources().getString(R.string.Desc_z15);
            gif2       = ExerciseImages.exerciseImage15;
            video2     = StringConstants.exerciseVideo15;

            title3     = getResources().getString(R.string.z33);
            desc3      = getResources().getString(R.string.Desc_z33);
            gif3       = ExerciseImages.exerciseImage33;
            video3     = StringConstants.exerciseVideo33;

            title4     = getResources().getString(R.string.z32);
            desc4      = getResources().getString(R.string.Desc_z32);
            gif4       = ExerciseImages.exerciseImage32;
            video4     = StringConstants.exerciseVideo32;

            title5     = getResources().getString(R.string.z38);
            desc5      = getResources().getString(R.string.Desc_z38);
            gif5       = ExerciseImages.exerciseImage38;
            video5     = StringConstants.exerciseVideo38;

            title6     = getResources().getString(R.string.z39);
            desc6      = getResources().getString(R.string.Desc_z39);
            gif6       = ExerciseImages.exerciseImage39;
            video6     = StringConstants.exerciseVideo39;

            title7     = getResources().getString(R.string.z43);
            desc7      = getResources().getString(R.string.Desc_z43);
            gif7       = ExerciseImages.exerciseImage43;
            video7     = StringConstants.exerciseVideo43;

            title8     = getResources().getString(R.string.z45);
            desc8      = getResources().getString(R.string.Desc_z45);
            gif8       = ExerciseImages.exerciseImage45;
            video8     = StringConstants.exerciseVideo45;

            title9     = getResources().getString(R.string.z49);
            desc9      = getResources().getString(R.string.Desc_z49);
            gif9       = ExerciseImages.exerciseImage49;
            video9     = StringConstants.exerciseVideo49;

            title10     = getResources().getString(R.string.z52);
            desc10      = getResources().getString(R.string.Desc_z52);
            gif10       = ExerciseImages.exerciseImage52;
            video10     = StringConstants.exerciseVideo52;

            title11     = getResources().getString(R.string.z55);
            desc11      = getResources().getString(R.string.Desc_z55);
            gif11       = ExerciseImages.exerciseImage55;
            video11     = StringConstants.exerciseVideo55;

            title12     = getResources().getString(R.string.z64);
            desc12      = getResources().getString(R.string.Desc_z64);
            gif12       = ExerciseImages.exerciseImage64;
            video12     = StringConstants.exerciseVideo64;

            title13     = getResources().getString(R.string.z73);
            desc13      = getResources().getString(R.string.Desc_z73);
            gif13       = ExerciseImages.exerciseImage73;
            video13     = StringConstants.exerciseVideo73;

            title14     = getResources().getString(R.string.z78);
            desc14      = getResources().getString(R.string.Desc_z78);
            gif14       = ExerciseImages.exerciseImage78;
            video14     = StringConstants.exerciseVideo78;

            title15     = getResources().getString(R.string.z98);
            desc15      = getResources().getString(R.string.Desc_z98);
            gif15       = ExerciseImages.exerciseImage98;
            video15     = StringConstants.exerciseVideo98;


        } else if (equip2) {
            // Branch for equip2, using the band constants. As with the level chain, if neither
            // equipment flag is true the fifteen slots keep the values they held before.
            equipmentLabel = getResources().getString(R.string.bandas);
            title1     = getResources().getString(R.string.bandas_11);
            desc1      = getResources().getString(R.string.bandas_11);
            gif1       = ExerciseImages.resistanceBandImage11;
            video1     = StringConstants.resistanceBandVideo11;

            title2     = getResources().getString(R.string.bandas_16);
            desc2      = getResources().getString(R.string.bandas_16);
            gif2       = ExerciseImages.resistanceBandImage16;
            video2     = StringConstants.resistanceBandVideo16;

            title3     = getResources().getString(R.string.bandas_17);
            desc3      = getResources().getString(R.string.bandas_17);
            gif3       = ExerciseImages.resistanceBandImage17;
            video3     = StringConstants.resistanceBandVideo17;

            title4     = getResources().getString(R.string.bandas_29);
            desc4      = getResources().getString(R.string.bandas_29);
            gif4       = ExerciseImages.resistanceBandImage29;
            video4     = StringConstants.resistanceBandVideo29;

            title5     = getResources().getString(R.string.bandas_31);
            desc5      = getResources().getString(R.string.bandas_31);
            gif5       = ExerciseImages.resistanceBandImage31;
            video5     = StringConstants.resistanceBandVideo31;

            title6     = getResources().getString(R.string.bandas_13);
            desc6      = getResources().getString(R.string.bandas_13);
            gif6       = ExerciseImages.resistanceBandImage13;
            video6     = StringConstants.resistanceBandVideo13;

            title7     = getResources().getString(R.string.bandas_13);
            desc7      = getResources().getString(R.string.bandas_13);
            gif7       = ExerciseImages.resistanceBandImage13;
            video7     = StringConstants.resistanceBandVideo13;

            title8     = getResources().getString(R.string.bandas_13);
            desc8      = getResources().getString(R.string.bandas_13);
            gif8       = ExerciseImages.resistanceBandImage13;
            video8     = StringConstants.resistanceBandVideo13;

            title9     = getResources().getString(R.string.bandas_13);
            desc9      = getResources().getString(R.string.bandas_13);
            gif9       = ExerciseImages.resistanceBandImage13;
            video9     = StringConstants.resistanceBandVideo13;

            title10     = getResources().getString(R.string.bandas_15);
            desc10      = getResources().getString(R.string.bandas_15);
            gif10       = ExerciseImages.resistanceBandImage15;
            video10     = StringConstants.resistanceBandVideo15;

            title11     = getResources().getString(R.string.bandas_18);
            desc11      = getResources().getString(R.string.bandas_18);
            gif11       = ExerciseImages.resistanceBandImage18;
            video11     = StringConstants.resistanceBandVideo18;

            title12     = getResources().getString(R.string.bandas_23);
            desc12      = getResources().getString(R.string.bandas_23);
            gif12       = ExerciseImages.resistanceBandImage23;
            video12     = StringConstants.resistanceBandVideo23;

            title13     = getResources().getString(R.string.bandas_23);
            desc13      = getResources().getString(R.string.bandas_23);
            gif13       = ExerciseImages.resistanceBandImage23;
            video13     = StringConstants.resistanceBandVideo23;

            title14     = getResources().getString(R.string.bandas_23);
            desc14      = getResources().getString(R.string.bandas_23);
            gif14       = ExerciseImages.resistanceBandImage23;
            video14     = StringConstants.resistanceBandVideo23;

            title15     = getResources().getString(R.string.bandas_23);
            desc15      = getResources().getString(R.string.bandas_23);
            gif15       = ExerciseImages.resistanceBandImage23;
            video15     = StringConstants.resistanceBandVideo23;
        }
        //endregion

        ((TextView) findViewById(R.id.text01)).setText(title1);
        ((TextView) findViewById(R.id.text02)).setText(title2);
        ((TextView) findViewById(R.id.text03)).setText(title3);
        ((TextView) findViewById(R.id.text04)).setText(title4);
        ((TextView) findViewById(R.id.text05)).setText(title5);
        ((TextView) findViewById(R.id.text06)).setText(title6);
        ((TextView) findViewById(R.id.text07)).setText(title7);
        ((TextView) findViewById(R.id.text08)).setText(title8);
        ((TextView) findViewById(R.id.text09)).setText(title9);
        ((TextView) findViewById(R.id.text10)).setText(title10);

        ((TextView) findViewById(R.id.text11)).setText(title11);
        ((TextView) findViewById(R.id.text12)).setText(title12);
        ((TextView) findViewById(R.id.text13)).setText(title13);
        ((TextView) findViewById(R.id.text14)).setText(title14);
        ((TextView) findViewById(R.id.text15)).setText(title15);

        // 2) Cargas los GIFs…
        GifImageView image01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each request to this activity's lifecycle, so unfinished loads
        // stop when the activity is destroyed. Each call loads the value of the matching gif field
        // into its view.
        Glide.with(this).load(gif1).into(image01);

        GifImageView image02 = findViewById(R.id.gif02);
        // Same load for slot 2; the fifteen pairs differ only in the view id and the field used.
        Glide.with(this).load(gif2).into(image02);

        GifImageView image03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif3).into(image03);

        GifImageView image04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif4).into(image04);

        GifImageView image05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif5).into(image05);

        GifImageView image06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif6).into(image06);

        GifImageView image07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif7).into(image07);

        GifImageView image08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif8).into(image08);

        GifImageView image09 = findViewById(R.id.gif09);
        Glide.with(this).load(gif9).into(image09);

        GifImageView image10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(image10);

        GifImageView image11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(image11);

        GifImageView image12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(image12);

        GifImageView image13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(image13);

        GifImageView image14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(image14);

        GifImageView image15 = findViewById(R.id.gif15);
        // Last slot; all GIF requests are only queued here and finish asynchronously after
        // onCreate returns.
        Glide.with(this).load(gif15).into(image15);

        // 3) Imágenes listas
        // Llenar campos de repeticiones
        ((TextView) findViewById(R.id.reps01)).setText(exerciseReps);
        ((TextView) findViewById(R.id.reps02)).setText(exerciseReps);
        ((TextView) findViewById(R.id.reps03)).setText(exerciseReps);
        ((TextView) findViewById(R.id.reps04)).setText(exerciseReps);
        ((TextView) findViewById(R.id.reps05)).setText(exerciseReps);
        ((TextView) findViewById(R.id.reps06)).setText(exerciseReps);
        ((TextView) findViewById(R.id.reps07)).setText(exerciseReps);
        ((TextView) findViewById(R.id.reps08)).setText(exerciseReps);
        ((TextView) findViewById(R.id.reps09)).setText(exerciseReps);
        ((TextView) findViewById(R.id.reps10)).setText(exerciseReps);

        ((TextView) findViewById(R.id.reps11)).setText(exerciseReps);
        ((TextView) findViewById(R.id.reps12)).setText(exerciseReps);
        ((TextView) findViewById(R.id.reps13)).setText(exerciseReps);
        ((TextView) findViewById(R.id.reps14)).setText(exerciseReps);
        ((TextView) findViewById(R.id.reps15)).setText(exerciseReps);

        // Encontrar las LinearLayouts
        LinearLayout linearLayoutEjer01 = findViewById(R.id.layoutEjer01);
        // Each layout is the tappable row of one exercise. The ids must exist in
        // activity_clase_planes_reps, or the setOnClickListener calls below fail.
        LinearLayout linearLayoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout linearLayoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout linearLayoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout linearLayoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout linearLayoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout linearLayoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout linearLayoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout linearLayoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout linearLayoutEjer10 = findViewById(R.id.layoutEjer10);

        // Rows 11 to 15 follow the same pattern as rows 1 to 10.
        LinearLayout linearLayoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout linearLayoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout linearLayoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout linearLayoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout linearLayoutEjer15 = findViewById(R.id.layoutEjer15);

        // Configurar OnClickListener para cada LinearLayout
        linearLayoutEjer01.setOnClickListener(new View.OnClickListener() {
            // The listener reads title1, desc1, gif1 and video1 when the tap happens, so it sends
            // whatever the static fields hold at that moment.
            @Override
            public void onClick(View v) {
                // Crear un Intent para iniciar DetailActCls
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                // Agregar extras con los datos necesarios
                intent.putExtra("titulo", title1);
                // The extra keys "titulo", "desc", "gif" and "video" form the contract with
                // DetailActCls, and all fifteen listeners use the same keys.
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gif1);
                intent.putExtra("video", video1);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        // Row 2 sends the slot-2 fields under the same four keys.
        linearLayoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un Intent para iniciar DetailActCls
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                // Agregar extras con los datos necesarios
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gif2);
                intent.putExtra("video", video2);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        // Row 3; apart from the slot number, it is identical to row 1.
        linearLayoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un Intent para iniciar DetailActCls
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                // Agregar extras con los datos necesarios
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gif3);
                intent.putExtra("video", video3);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        // Row 4, same contract.
        linearLayoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un Intent para iniciar DetailActCls
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                // Agregar extras con los datos necesarios
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gif4);
                intent.putExtra("video", video4);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        // Row 5, same contract.
        linearLayoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un Intent para iniciar DetailActCls
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                // Agregar extras con los datos necesarios
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gif5);
                intent.putExtra("video", video5);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        // Row 6, same contract.
        linearLayoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un Intent para iniciar DetailActCls
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                // Agregar extras con los datos necesarios
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gif6);
                intent.putExtra("video", video6);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        // Row 7, same contract.
        linearLayoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un Intent para iniciar DetailActCls
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                // Agregar extras con los datos necesarios
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gif7);
                intent.putExtra("video", video7);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        // Row 8, same contract.
        linearLayoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un Intent para iniciar DetailActCls
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                // Agregar extras con los datos necesarios
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gif8);
                intent.putExtra("video", video8);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        // Row 9, same contract.
        linearLayoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un Intent para iniciar DetailActCls
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                // Agregar extras con los datos necesarios
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gif9);
                intent.putExtra("video", video9);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        // Row 10, same contract.
        linearLayoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un Intent para iniciar DetailActCls
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                // Agregar extras con los datos necesarios
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        // Row 11, same contract.
        linearLayoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un Intent para iniciar DetailActCls
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                // Agregar extras con los datos necesarios
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        // Row 12, same contract.
        linearLayoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un Intent para iniciar DetailActCls
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                // Agregar extras con los datos necesarios
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        // Row 13, same contract.
        linearLayoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un Intent para iniciar DetailActCls
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                // Agregar extras con los datos necesarios
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        // Row 14, same contract.
        linearLayoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un Intent para iniciar DetailActCls
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                // Agregar extras con los datos necesarios
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        // Row 15; a new slot would need its own fields, its views and another copy of this
        // listener.
        linearLayoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear un Intent para iniciar DetailActCls
                Intent intent = new Intent(Dia12ActReps.this, DetailActCls.class);

                // Agregar extras con los datos necesarios
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);

                // Iniciar la actividad
                startActivity(intent);
            }
        });

        // — Listeners de botones superiores —
        findViewById(R.id.buttonClose)
                .setOnClickListener(v -> onBackPressed());
        // The close button above sends the user through the overridden onBackPressed and its
        // level-based routing. The MenuDialog instance built here is not stored; calling its
        // constructor is its only use.
        findViewById(R.id.buttonMenu)
                .setOnClickListener(v -> new MenuDialog(this));
        // InfoDialog builds and shows its dialog inside the constructor, so creating an instance
        // is enough.
        findViewById(R.id.buttonInfo)
                .setOnClickListener(v -> new InfoDialog(this));

        // The class has no onNewIntent override of its own, so the launch intent goes to the
        // inherited handler.
        onNewIntent(getIntent());

        // The circles are looked up after the rows but must be assigned before onAllChecked can
        // run, because it dereferences all fifteen.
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

        // Establecer el OnCheckedChangeListener para cada CheckBox
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            // The isChecked argument is ignored; every change, including an uncheck, re-evaluates
            // all fifteen circles through onAllChecked.
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // With fourteen circles checked, checking the last one is the change that opens
                // FinalDialog.
                onAllChecked();
            }
        });

        // The same handler is repeated for circles 2 to 15, so it does not matter which circle is
        // checked last.
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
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
                // Circle 15 is wired the same way, which completes the fifteen listeners.
                onAllChecked();
            }
        });

    } // Fin oncreate

    // — Dialogs
    public class InfoDialog {
        /**
         * Builds and shows a bottom-sheet style dialog with the day, plan, routine, reps and rest
         * values, all read from the static fields.
         */
        InfoDialog(Context cx) {
            Dialog d = new Dialog(cx);
            // On Android this window feature has to be requested before setContentView adds
            // content.
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setCancelable(true);
            // A transparent window background lets the rounded background of the dialog layout
            // show through.
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog's findViewById calls below search only this layout.
            d.setContentView(R.layout.dialog_info_planes_rutina);
            // Set after the content is attached; it gives full width and a height that wraps the
            // content.
            d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // The window animation is set through the attributes before show() so that the entry
            // animation applies.
            d.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchors the dialog to the bottom edge of the screen.
            d.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) d.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) d.findViewById(R.id.textPlanes)).setText(planesResId);
            ((TextView) d.findViewById(R.id.textRutina)).setText(routineTitleResId);
            ((TextView) d.findViewById(R.id.textDesc)).setText(descResId);
            ((TextView) d.findViewById(R.id.textTimeEx)).setText(exerciseReps);
            ((TextView) d.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) d.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);
            ((ImageView) d.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);

            // The OK button only dismisses; setCancelable(true) also allows closing with back or
            // by touching outside.
            Button btnOk = d.findViewById(R.id.buttonOk);
            // The lambda captures the local dialog d, so each InfoDialog closes only itself.
            btnOk.setOnClickListener(v -> d.dismiss());
            // show() runs last, after all text has been filled in, so the dialog never appears
            // half filled.
            d.show();
        }
    }

    // — Métodos de AdMob/SubsActivity
    private void loadBannerAd() {
        // A new AdView is created on each call, and the old one is not kept in the field.
        adView = new AdView(this);
        // The ad unit id is fixed in code and must be set before loadAd.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // asegúrate de quitar cualquier AdView previo
        adContainer.removeAllViews();
        // The view is added before sizing; the size itself comes from the container's measured
        // width, not from the AdView.
        adContainer.addView(adView);

        // The banner size has to be set before loadAd, otherwise the request has no size to ask
        // for.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is asynchronous; no listener is attached, so load failures are not seen in
        // this class.
        adView.loadAd(adRequest);
    }

    /**
     * Converts the container width from pixels to dp for the adaptive banner. For example, 1080 px
     * at density 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize buildAdSize() {
        // The metrics supply the density and the fallback screen width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density  = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The width is 0 if layout has not run yet, and then the full screen width is used
        // instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast rounds toward zero, so the dp width is never larger than the available space.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK picks the banner height for this width in the current orientation, which is
        // always portrait on this screen.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * This store is separate from "Plan03"; the subscription flags are read from here only.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false for a missing key. The two lookup methods run the same read and differ only in
     * name.
     */
    public boolean isSubscribedFlag(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Same read as isSubscribedFlag; onCreate uses it only for PREF_SUB_ACTIVE.
     */
    public boolean isFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false); // Devuelve false si no existe
    }

    @Override
    public void onPause() {
        // The null check covers the time before the posted load has created the banner.
        if (adView != null) {
            // The banner is paused before super.onPause so that ad work stops while the activity
            // is still in a valid state.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super runs first, and then the banner resumes.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner's resources before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    } // --> Fin AdMob

    @Override
    public void onBackPressed(){
        // finish only marks the activity to close, so startActivity below still works from this
        // activity. super is not called, so the default back handling is replaced completely.
        finish();
        // The flags are read again instead of reusing the values from onCreate, so any change made
        // since then is taken into account.
        prefs = getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        // One-element arrays used as plain boolean holders; the values are only read.
        final boolean[] isLevel1 = {prefs.getBoolean("level1", true)};
        final boolean[] isLevel2 = {prefs.getBoolean("level2", false)};
        final boolean[] isLevel3 = {prefs.getBoolean("level3", false)};

        // The order matches onCreate: level1 opens Plan3Act, level2 opens Plan6Act and level3
        // opens Plan9Act. If all three flags are false, the activity just finishes without
        // starting anything.
        if(isLevel1[0]){
            startActivity(new Intent(this, Plan3Act.class));
        }else if(isLevel2[0]){
            startActivity(new Intent(this, Plan6Act.class));
        }else if(isLevel3[0]) {
            startActivity(new Intent(this, Plan9Act.class));
        }
    }

    /**
     * Called from every circle listener. Each call that finds all fifteen circles checked
     * constructs a new FinalDialog, which shows itself.
     */
    public void onAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked()
                && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked()
                && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // Passing this as the Context ties the dialog to this activity's window.
            new FinalDialog(this);
        }
    }

    /**
     * Used by the "do it again" button to reset progress; it clears each circle in turn.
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
     * Needs konfettiView and confettiStyle, which FinalDialog assigns just before calling this
     * method. Emitting for 5 seconds at 100 per second gives about 500 particles, sent in every
     * direction from anywhere along the top edge.
     */
    public void playConfetti() {
        // Duration and rate together set the total particle count: 5 × 100 = 500.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, this.confettiStyle}))
                .colors(Arrays.asList(new Integer[]{16572810, 16740973, 16003181, 11832815}))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new Position.Relative(0.0d, 0.0d).between(new Position.Relative(1.0d, 0.0d)))
                .build();
        // This starts on the view inside the currently open final dialog, because FinalDialog
        // stored that view in the field.
        this.konfettiView.start(party);
    }

    /**
     * Builds the completion dialog, stores the logo shape and the dialog's confetti view in the
     * activity fields, sets up a tap-to-replay burst, starts playConfetti and then shows the
     * dialog.
     */
    public class FinalDialog {
        /**
         * All setup runs in the constructor, so every call to onAllChecked that succeeds produces
         * a fully built dialog.
         */
        FinalDialog(Context cx) {
            // Final so the button lambdas below can dismiss this particular dialog.
            final Dialog d = new Dialog(cx);
            // The feature request has to come before setContentView.
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setCancelable(true);
            // Transparent so the layout's own background shape is what the user sees.
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The confetti view, the trophy and the buttons below all come from this layout.
            d.setContentView(R.layout.dialog_final);
            // Full width with wrapped height, the same shape as InfoDialog.
            d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The animation is set before show() so that it is used on entry.
            d.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // The dialog sits at the bottom, like InfoDialog.
            d.getWindow().setGravity(Gravity.BOTTOM);

            // Actualizar TextViews con los valores de Rutina en especifico
            TextView textTittle = d.findViewById(R.id.tTittle);
            // Uses the same routine title id as the header of the screen.
            textTittle.setText(routineTitleResId); // Título de la rutina

            TextView textDesc = d.findViewById(R.id.tDesc);
            // Uses the same description id as the header and the info dialog.
            textDesc.setText(descResId); // Descripción de la rutina

            //-- Animación de la imagen
            ImageView trofeo = d.findViewById(R.id.trofeo);
            // The animation is loaded with the dialog's context and starts at once, before the
            // dialog is shown.
            Animation animBreath = AnimationUtils.loadAnimation(cx, R.anim.breath);
            // It starts while the dialog is still hidden, so it is already running when the dialog
            // appears.
            trofeo.startAnimation(animBreath);

            // Despite the variable name, this is the exit button of the dialog.
            Button btnOk = d.findViewById(R.id.buttonSalir);
            // Only dismisses; the circles stay checked, so checking any circle again while all are
            // checked opens another dialog.
            btnOk.setOnClickListener(v -> {
                // Cerrar el dialogo
                d.dismiss();
            });

            //--  Button Stretching - Route
            Button btn_Stretching = d.findViewById(R.id.buttonStretching);
            // The cool-down screen is opened on top of this activity, and the dialog is not
            // dismissed.
            btn_Stretching.setOnClickListener(v -> {
                // The dialog's context cx is this activity, so the new screen starts from this
                // activity's task.
                cx.startActivity(new Intent(cx, CoolDownAct.class));
            });

            // -- Hacer la rutina de nuevo y desmarcar los checkBoxs
            Button btnDoIt = d.findViewById(R.id.DoItAgain);
            // The circles are cleared before the dialog closes, so the user returns to an empty
            // checklist.
            btnDoIt.setOnClickListener(v -> {
                // Resets all fifteen circles so the next full pass can trigger the dialog again.
                uncheckAll();
                // Dismisses only after the reset has run.
                d.dismiss();
            });

            // -- Boton Share
            ImageButton button_share = d.findViewById(R.id.buttonShare);
            // Shares the text of the url_App string resource as plain text.
            button_share.setOnClickListener(v -> {
                // ACTION_SEND with a text/plain type lets any app that accepts plain text receive
                // it.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareBody = cx.getResources().getString(R.string.url_App);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // A chooser forces the app picker to appear every time instead of using a
                // remembered default.
                cx.startActivity(Intent.createChooser(shareIntent, "Share with"));
            });

            // Loads the logo drawable, which becomes the custom confetti shape.
            Drawable icon = ContextCompat.getDrawable(cx, R.drawable.logo);
            // The shape is stored in the activity field so that playConfetti can use it as its
            // third shape.
            confettiStyle = new Shape.DrawableShape(icon, true);

             // Must be assigned before playConfetti runs, because that method calls start on this
             // field.
             konfettiView = d.findViewById(R.id.konfettiView);

            // Configurar la configuración de Emitter
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);

            // Crear la fiesta con la configuración
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiStyle)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap starts the locally built party again: 5 seconds at 50 per second, about 250
            // particles, angled around 270 with a 90-degree spread, speeds between 1 and 5, each
            // particle living 2000 ms, and spread across the top edge.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                // Captures the local party built above, not the one playConfetti builds.
                @Override
                public void onClick(View v) {
                    // Add a new emitter each time on click
                    konfettiView.start(party);
                }
            });

            // The automatic burst when the dialog opens comes from playConfetti's 500-particle
            // party, not from the tap party above.
            playConfetti();

            // Shown last, once the confetti has been started and all views have been filled in.
            d.show();
        }
    }
}
