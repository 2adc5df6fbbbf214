/*
 * Builds one day's repetition-based workout screen. It reads the selected level and equipment from
 * the "Plan03" preferences, fills fifteen fixed exercise rows with titles, GIFs and a shared rep
 * count, and lets each row open a detail screen. The chosen values are kept in static fields that
 * the row click handlers, the info dialog and the completion dialog read later, so onCreate must
 * run before any of them. Each row's check box calls onAllChecked, and once all fifteen are
 * checked a completion dialog with confetti appears; from it the boxes can be reset. A banner ad
 * is loaded into a container that is hidden when the "MyPrf2023_1" preferences record a
 * subscription or purchase, and leaving the screen opens the plan screen for the stored level.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia08;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.models.Shape;

/**
 * Runs in portrait only on the activity_clase_planes_reps layout, and every view it touches is
 * looked up by id from that layout, so each id used below must exist there.
 */
public class Dia08ActReps extends AppCompatActivity {

    /**
     * Holds the banner; its visibility reflects the subscription state, and loadBannerAd replaces
     * whatever child views it already has.
     */
    private FrameLayout adContainer;
    /**
     * Created only inside loadBannerAd, so it stays null until the posted load has run; the
     * lifecycle methods below check for null for that reason.
     */
    private AdView adView;

    /**
     * One check box per exercise row, bound in onCreate; onAllChecked and resetCheckBoxes
     * dereference all fifteen, so neither may run before that binding.
     */
    CircleCheckBox checkBox1;
    CircleCheckBox checkBox2;
    CircleCheckBox checkBox3;
    CircleCheckBox checkBox4;
    CircleCheckBox checkBox5;
    CircleCheckBox checkBox6;
    CircleCheckBox checkBox7;
    CircleCheckBox checkBox8;
    CircleCheckBox checkBox9;
    CircleCheckBox checkBox10;
    CircleCheckBox checkBox11;
    CircleCheckBox checkBox12;
    CircleCheckBox checkBox13;
    CircleCheckBox checkBox14;
    CircleCheckBox checkBox15;

    /**
     * Assigned each time a completion dialog is built, then read by showConfetti, so after the
     * first dialog it points at the view of the most recent one.
     */
    KonfettiView confettiView = null;
    /**
     * Logo-based confetti shape, also assigned by the completion dialog before showConfetti puts
     * it in its shape list.
     */
    Shape.DrawableShape confettiShape = null;

    /**
     * Day description shared as static state: onCreate writes these fields and the dialogs read
     * them, and being static they keep their last values across instances of this activity.
     */
    public static int planesNameRes;
    public static int dayTitleRes;
    public static int levelLabelRes;
    public static int coachDescRes;
    public static int routineTitleRes;
    public static int routineDescRes;
    public static int headerImageRes;
    public static String equipmentLabel;
    /**
     * A String, shown through setText(CharSequence), unlike the int fields above, which are passed
     * as resource ids.
     */
    public static String dayNumber;
    //variables para cada ejercicio
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5;
    public static String exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10;
    public static String exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    /**
     * Descriptions per slot, sent to the detail screen together with the title, GIF and video of
     * the same slot when that row is tapped.
     */
    public static String exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05;
    public static String exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10;
    public static String exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    /**
     * Video references per slot, copied from StringConstants and used only in the detail intent.
     */
    public static String exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05;
    public static String exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10;
    public static String exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * Image strings per slot from ExerciseImages; each one is loaded by Glide into its row and
     * also passed to the detail screen.
     */
    public static String exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05;
    public static String exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10;
    public static String exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    /**
     * Rep count and rest time as display strings chosen by level; the same rep count appears on
     * every row, and the rest time is shown only in the info dialog.
     */
    public static String exerciseReps, restSeconds;
    /**
     * Points at the "Plan03" file that holds the level and equipment flags; onBackPressed
     * reassigns it before routing.
     */
    SharedPreferences prefs;

    /**
     * Order matters here: the layout is set before any findViewById, the level and exercise fields
     * are assigned before the views are filled from them, and the check boxes are bound before
     * their listeners are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //establecer una orientación vertical (PORTRAIT) sin importar si el usuario tiene el sensor de orientación activado o no.

        // Inflates the shared repetition layout; every id looked up below comes from it.
        setContentView(R.layout.activity_clase_planes_reps);
        // Registra la versión del SDK de AdMob
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Inicializa el SDK de AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty, so nothing waits for initialization, and the
            // banner load posted below proceeds whatever the initialization status.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Registers the test device list before any ad request is built, since the configuration
        // applies to requests made after it is set.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        // Estableciendo la vista del contenedor de anuncios
        adContainer = findViewById(R.id.ad_view_container);


        // Verifica si el usuario está suscrito o no
        if (isSubscriptionActive(SubsActivity.PREF_SUB_MONTHLY) ||
                isSubscriptionActive(SubsActivity.PREF_SUB_YEARLY) ||
                isSubscriptionActive(SubsActivity.PREF_SUB_LIFETIME) ||
                isPurchaseRecorded(SubsActivity.PREF_SUB_ACTIVE)) {
            // Si está suscrito, oculta el contenedor de anuncios
            adContainer.setVisibility(View.GONE);
        } else {
            // Si no está suscrito, muestra el contenedor de anuncios.
            adContainer.setVisibility(View.VISIBLE);

        }



        // Cargando el banner AdMob
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // The banner is queued whether or not the container was hidden above; only the
                // visibility depends on the purchase flags. Posting defers the load until the
                // container's queue runs, by which time a visible container has normally been laid
                // out and has a width.
                loadBannerAd();
            }
        });

        // Missing keys fall back to easy level and no equipment, because level1 and equip1 default
        // to true and the other flags to false.
        prefs = getSharedPreferences("Plan03", MODE_PRIVATE);
        // Each flag is held in a one-element array and read once here; onBackPressed repeats the
        // same level read with the same defaults.
        boolean[] lvl1 = new boolean[1];
        lvl1[0] = prefs.getBoolean("level1", true);
        boolean[] lvl2 = new boolean[1];
        lvl2[0] = prefs.getBoolean("level2", false);
        boolean[] lvl3 = new boolean[1];
        lvl3[0] = prefs.getBoolean("level3", false);

        boolean[] equip1 = new boolean[1];
        equip1[0] = prefs.getBoolean("equip1", true);
        boolean[] equip2 = new boolean[1];
        equip2[0] = prefs.getBoolean("equip2", false);


        // The first true flag wins, checked from easy to hard: with level1 and level2 both true,
        // the easy values apply. If all three are false, nothing is assigned and the static fields
        // keep what a previous run stored, or 0 and null on first use.
        if (lvl1[0]) {
            levelLabelRes = R.string.levelFacil;
            // Easy level is 15 reps and 65 seconds of rest; each harder level adds 5 reps and
            // removes 5 seconds, giving 20 with 60 and 25 with 55.
            exerciseReps = "15";
            restSeconds = "65";
        } else if (lvl2[0] ) {
            levelLabelRes = R.string.levelMedio;
            exerciseReps = "20";
            restSeconds = "60";
        }else if (lvl3[0]) {
            levelLabelRes = R.string.levelDificil;
            exerciseReps = "25";
            restSeconds = "55";
        }


        // Fixed identity of this screen: day 2 of plan 3, the lower-body routine, with its header
        // image, coach text and description resources.
        dayNumber = "2";
        dayTitleRes = R.string.dia2;
        routineTitleRes = R.string.Lower_Body;
        headerImageRes = R.drawable.quarotia_05;
        planesNameRes = R.string.planes_03;
        coachDescRes = R.string.planes_03_coach;
        routineDescRes = R.string.Desc_PorMusculo_25;



        // The header views take resource ids directly, so setImageResource and setText(int)
        // resolve them against the app's resources.
        ImageView imagen =  findViewById(R.id.image);
        imagen.setImageResource(headerImageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDescRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelLabelRes);
        // dayNumber is a String, so this uses the CharSequence overload; an int passed here would
        // be treated as a resource id instead.
        TextView dia = findViewById(R.id.textDia);
        dia.setText(dayNumber);


        // Picks one of two fixed exercise lists by equipment, again first match wins; if both
        // flags are false, the fifteen slots keep their previous static values, which are null on
        // first use.
        if (equip1[0]){
            equipmentLabel = getResources().getString(R.string.sinEquipo);
            // Each slot fills four parallel fields (title, description, GIF and video), and all
            // four must describe the same exercise, since the row and its detail screen read them
            // by slot number.
            exerciseTitle1 = getResources().getString(R.string.z45);
            exerciseDesc01 = getResources().getString(R.string.Desc_z45);
            // GIFs and videos come from the shared ExerciseImages and StringConstants holders,
            // while titles and descriptions are localized string resources.
            exerciseGif01 = ExerciseImages.exerciseImage45;
            exerciseVideo01 = StringConstants.exerciseVideo45;
            exerciseTitle2 = getResources().getString(R.string.z04);
            exerciseDesc02 = getResources().getString(R.string.Desc_z04);
            exerciseGif02 = ExerciseImages.exerciseImage04;
            exerciseVideo02 = StringConstants.exerciseVideo04;
            exerciseTitle3 = getResources().getString(R.string.z78);
            exerciseDesc03 = getResources().getString(R.string.Desc_z78);
            exerciseGif03 = ExerciseImages.exerciseImage78;
            exerciseVideo03 = StringConstants.exerciseVideo78;
            exerciseTitle4 = getResources().getString(R.string.z51);
            exerciseDesc04 = getResources().getString(R.string.Desc_z51);
            exerciseGif04 = ExerciseImages.exerciseImage51;
            exerciseVideo04 = StringConstants.exerciseVideo51;
            exerciseTitle5 = getResources().getString(R.string.z39);
            exerciseDesc05 = getResources().getString(R.string.Desc_z39);
            exerciseGif05 = ExerciseImages.exerciseImage39;
            exerciseVideo05 = StringConstants.exerciseVideo39;
            exerciseTitle6 = getResources().getString(R.string.z90);
            exerciseDesc06 = getResources().getString(R.string.Desc_z90);
            exerciseGif06 = ExerciseImages.exerciseImage90;
            exerciseVideo06 = StringConstants.exerciseVideo90;
            exerciseTitle7 = getResources().getString(R.string.z46);
            exerciseDesc07 = getResources().getString(R.string.Desc_z46);
            exerciseGif07 = ExerciseImages.exerciseImage46;
            exerciseVideo07 = StringConstants.exerciseVideo46;
            exerciseTitle8 = getResources().getString(R.string.z47);
            exerciseDesc08 = getResources().getString(R.string.Desc_z47);
            exerciseGif08 = ExerciseImages.exerciseImage47;
            exerciseVideo08 = StringConstants.exerciseVideo47;
            exerciseTitle9 = getResources().getString(R.string.z70);
            exerciseDesc09 = getResources().getString(R.string.Desc_z70);
            exerciseGif09 = ExerciseImages.exerciseImage70;
            exerciseVideo09 = StringConstants.exerciseVideo70;
            // Slot 10 repeats slot 3, and slots 11 to 15 repeat slots 1 to 5 in order, so this
            // list holds nine distinct exercises across fifteen slots.
            exerciseTitle10 = getResources().getString(R.string.z78);
            exerciseDesc10 = getResources().getString(R.string.Desc_z78);
            exerciseGif10 = ExerciseImages.exerciseImage78;
            exerciseVideo10 = StringConstants.exerciseVideo78;
            exerciseTitle11 = getResources().getString(R.string.z45);
            exerciseDesc11 = getResources().getString(R.string.Desc_z45);
            exerciseGif11 = ExerciseImages.exerciseImage45;
            exerciseVideo11 = StringConstants.exerciseVideo45;
            exerciseTitle12 = getResources().getString(R.string.z04);
            exerciseDesc12 = getResources().getString(R.string.Desc_z04);
            exerciseGif12 = ExerciseImages.exerciseImage04;
            exerciseVideo12 = StringConstants.exerciseVideo04;
            exerciseTitle13 = getResources().getString(R.string.z78);
            exerciseDesc13 = getResources().getString(R.string.Desc_z78);
            exerciseGif13 = ExerciseImages.exerciseImage78;
            exerciseVideo13 = StringConstants.exerciseVideo78;
            exerciseTitle14 = getResources().getString(R.string.z51);
            exerciseDesc14 = getResources().getString(R.string.Desc_z51);
            exerciseGif14 = ExerciseImages.exerciseImage51;
            exerciseVideo14 = StringConstants.exerciseVideo51;
            exerciseTitle15 = getResources().getString(R.string.z39);
            exerciseDesc15 = getResources().getString(R.string.Desc_z39);
            exerciseGif15 = ExerciseImages.exerciseImage39;
            exerciseVideo15 = StringConstants.exerciseVideo39;
        } else if (equip2[0]) {
            // In the band list, each slot's description is read from the same string resource as
            // its title, and the GIF and video come from the matching resistance-band constants.
            equipmentLabel = getResources().getString(R.string.bandas);
            exerciseTitle1 = getResources().getString(R.string.bandas_32);
            exerciseDesc01 = getResources().getString(R.string.bandas_32);
            exerciseGif01 = ExerciseImages.resistanceBandImage32;
            exerciseVideo01 = StringConstants.resistanceBandVideo32;
            exerciseTitle2 = getResources().getString(R.string.bandas_30);
            exerciseDesc02 = getResources().getString(R.string.bandas_30);
            exerciseGif02 = ExerciseImages.resistanceBandImage30;
            exerciseVideo02 = StringConstants.resistanceBandVideo30;
            exerciseTitle3 = getResources().getString(R.string.bandas_28);
            exerciseDesc03 = getResources().getString(R.string.bandas_28);
            exerciseGif03 = ExerciseImages.resistanceBandImage28;
            exerciseVideo03 = StringConstants.resistanceBandVideo28;
            exerciseTitle4 = getResources().getString(R.string.bandas_27);
            exerciseDesc04 = getResources().getString(R.string.bandas_27);
            exerciseGif04 = ExerciseImages.resistanceBandImage27;
            exerciseVideo04 = StringConstants.resistanceBandVideo27;
            exerciseTitle5 = getResources().getString(R.string.bandas_24);
            exerciseDesc05 = getResources().getString(R.string.bandas_24);
            exerciseGif05 = ExerciseImages.resistanceBandImage24;
            exerciseVideo05 = StringConstants.resistanceBandVideo24;
            exerciseTitle6 = getResources().getString(R.string.bandas_23);
            exerciseDesc06 = getResources().getString(R.string.bandas_23);
            exerciseGif06 = ExerciseImages.resistanceBandImage23;
            exerciseVideo06 = StringConstants.resistanceBandVideo23;
            exerciseTitle7 = getResources().getString(R.string.bandas_18);
            exerciseDesc07 = getResources().getString(R.string.bandas_18);
            exerciseGif07 = ExerciseImages.resistanceBandImage18;
            exerciseVideo07 = StringConstants.resistanceBandVideo18;
            exerciseTitle8 = getResources().getString(R.string.bandas_15);
            exerciseDesc08 = getResources().getString(R.string.bandas_15);
            exerciseGif08 = ExerciseImages.resistanceBandImage15;
            exerciseVideo08 = StringConstants.resistanceBandVideo15;
            exerciseTitle9 = getResources().getString(R.string.bandas_10);
            exerciseDesc09 = getResources().getString(R.string.bandas_10);
            exerciseGif09 = ExerciseImages.resistanceBandImage10;
            exerciseVideo09 = StringConstants.resistanceBandVideo10;
            exerciseTitle10 = getResources().getString(R.string.bandas_09);
            exerciseDesc10 = getResources().getString(R.string.bandas_09);
            exerciseGif10 = ExerciseImages.resistanceBandImage09;
            exerciseVideo10 = StringConstants.resistanceBandVideo09;
            exerciseTitle11 = getResources().getString(R.string.bandas_05);
            exerciseDesc11 = getResources().getString(R.string.bandas_05);
            exerciseGif11 = ExerciseImages.resistanceBandImage05;
            exerciseVideo11 = StringConstants.resistanceBandVideo05;
            exerciseTitle12 = getResources().getString(R.string.bandas_01);
            exerciseDesc12 = getResources().getString(R.string.bandas_01);
            exerciseGif12 = ExerciseImages.resistanceBandImage01;
            exerciseVideo12 = StringConstants.resistanceBandVideo01;
            // Slots 13 and 14 reuse the exercises of slots 5 and 6, and slot 15 repeats slot 14.
            exerciseTitle13 = getResources().getString(R.string.bandas_24);
            exerciseDesc13 = getResources().getString(R.string.bandas_24);
            exerciseGif13 = ExerciseImages.resistanceBandImage24;
            exerciseVideo13 = StringConstants.resistanceBandVideo24;
            exerciseTitle14 = getResources().getString(R.string.bandas_23);
            exerciseDesc14 = getResources().getString(R.string.bandas_23);
            exerciseGif14 = ExerciseImages.resistanceBandImage23;
            exerciseVideo14 = StringConstants.resistanceBandVideo23;
            exerciseTitle15 = getResources().getString(R.string.bandas_23);
            exerciseDesc15 = getResources().getString(R.string.bandas_23);
            exerciseGif15 = ExerciseImages.resistanceBandImage23;
            exerciseVideo15 = StringConstants.resistanceBandVideo23;
        }

        // Row titles are filled only after the branch above; if neither equipment flag was set on
        // first use they receive null, which TextView shows as empty text.
        TextView txtEjercicio1 = findViewById(R.id.text01);
        txtEjercicio1.setText(exerciseTitle1);
        TextView txtEjercicio2 = findViewById(R.id.text02);
        txtEjercicio2.setText(exerciseTitle2);
        TextView txtEjercicio3 = findViewById(R.id.text03);
        txtEjercicio3.setText(exerciseTitle3);
        TextView txtEjercicio4 = findViewById(R.id.text04);
        txtEjercicio4.setText(exerciseTitle4);
        TextView txtEjercicio5 = findViewById(R.id.text05);
        txtEjercicio5.setText(exerciseTitle5);
        TextView txtEjercicio6 = findViewById(R.id.text06);
        txtEjercicio6.setText(exerciseTitle6);
        TextView txtEjercicio7 = findViewById(R.id.text07);
        txtEjercicio7.setText(exerciseTitle7);
        TextView txtEjercicio8 = findViewById(R.id.text08);
        txtEjercicio8.setText(exerciseTitle8);
        TextView txtEjercicio9 = findViewById(R.id.text09);
        txtEjercicio9.setText(exerciseTitle9);
        TextView txtEjercicio10 = findViewById(R.id.text10);
        txtEjercicio10.setText(exerciseTitle10);
        TextView txtEjercicio11 = findViewById(R.id.text11);
        txtEjercicio11.setText(exerciseTitle11);
        TextView txtEjercicio12 = findViewById(R.id.text12);
        txtEjercicio12.setText(exerciseTitle12);
        TextView txtEjercicio13 = findViewById(R.id.text13);
        txtEjercicio13.setText(exerciseTitle13);
        TextView txtEjercicio14 = findViewById(R.id.text14);
        txtEjercicio14.setText(exerciseTitle14);
        TextView txtEjercicio15 = findViewById(R.id.text15);
        txtEjercicio15.setText(exerciseTitle15);
        GifImageView gif1 = findViewById(R.id.gif01);
        // Glide binds each request to this activity, so the loads run asynchronously and are
        // cleared with the activity's lifecycle.
        Glide.with(this)
                .load(exerciseGif01)
                .into(gif1);
        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif02)
                .into(gif2);
        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif03)
                .into(gif3);
        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif04)
                .into(gif4);
        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif05)
                .into(gif5);
        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif06)
                .into(gif6);
        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif07)
                .into(gif7);
        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif08)
                .into(gif8);
        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif09)
                .into(gif9);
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
        // Every row shows the same rep count chosen by level; there is no per-exercise count.
        TextView reps1 = findViewById(R.id.reps01);
        reps1.setText(exerciseReps);
        TextView reps2 = findViewById(R.id.reps02);
        reps2.setText(exerciseReps);
        TextView reps3 = findViewById(R.id.reps03);
        reps3.setText(exerciseReps);
        TextView reps4 = findViewById(R.id.reps04);
        reps4.setText(exerciseReps);
        TextView reps5 = findViewById(R.id.reps05);
        reps5.setText(exerciseReps);
        TextView reps6 = findViewById(R.id.reps06);
        reps6.setText(exerciseReps);
        TextView reps7 = findViewById(R.id.reps07);
        reps7.setText(exerciseReps);
        TextView reps8 = findViewById(R.id.reps08);
        reps8.setText(exerciseReps);
        TextView reps9 = findViewById(R.id.reps09);
        reps9.setText(exerciseReps);
        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(exerciseReps);
        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(exerciseReps);
        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(exerciseReps);
        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(exerciseReps);
        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(exerciseReps);
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(exerciseReps);

        // Whole-row containers, so tapping anywhere on a row opens the detail screen for that
        // slot.
        LinearLayout layout1 = findViewById(R.id.layoutEjer01);
        LinearLayout layout2 = findViewById(R.id.layoutEjer02);
        LinearLayout layout3 = findViewById(R.id.layoutEjer03);
        LinearLayout layout4 = findViewById(R.id.layoutEjer04);
        LinearLayout layout5 = findViewById(R.id.layoutEjer05);
        LinearLayout layout6 = findViewById(R.id.layoutEjer06);
        LinearLayout layout7 = findViewById(R.id.layoutEjer07);
        LinearLayout layout8 = findViewById(R.id.layoutEjer08);
        LinearLayout layout9 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12= findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);



        // Each listener reads the static slot fields at click time, not when it is attached, so it
        // sends the values most recently written by onCreate.
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys "titulo", "desc", "gif" and "video" are the contract with
                // DetailActCls; renaming one here without changing the reader leaves that value
                // absent on the detail screen.
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent);

            }
        });
        // Rows 2 to 15 repeat the same pattern with their own slot's fields; when editing one,
        // keep the layout id, the title, description, GIF and video fields all on the same slot
        // number.
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);
                startActivity(intent);

            }
        });
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);
                startActivity(intent);

            }
        });
        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);
                startActivity(intent);

            }
        });
        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);
                startActivity(intent);

            }
        });
        layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);
                startActivity(intent);

            }
        });
        layout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);
                startActivity(intent);

            }
        });
        layout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);
                startActivity(intent);

            }
        });
        layout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);
                startActivity(intent);

            }
        });
        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);

            }
        });
        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);

            }
        });
        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);

            }
        });
        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);

            }
        });
        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);

            }
        });
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia08ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);

            }
        });


        // Close runs the same path as the back button, so it also finishes this screen and opens
        // the plan screen for the stored level.
        ImageView close =  findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        ImageView menu =  findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // MenuDialog receives this activity as its context, and the instance is not kept.
                new  MenuDialog(Dia08ActReps.this);
            }
        });

        ImageView info =  findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                 // The InfoDialog constructor builds and shows the dialog itself, so creating it
                 // is enough and no reference is kept.
                 new InfoDialog(Dia08ActReps.this);
            }
        });


        // Passes the launch intent to onNewIntent; this class does not override that method, so
        // only the inherited handling runs.
        onNewIntent(getIntent());

        // Bound after the other views but before the listeners below; a box id missing from the
        // layout would leave its field null and break the first call to onAllChecked.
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



        // Every change, to checked or unchecked, runs the full test in onAllChecked; only the
        // change that leaves all fifteen checked opens the completion dialog.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });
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
                onAllChecked();
            }
        });

    }

    /**
     * Works out an anchored adaptive banner size for the current orientation from the container
     * width in density-independent pixels.
     */
    private AdSize getAdSize() {
        // Determine the ad container width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // The display metrics supply both the fallback width in pixels and the density used for
        // the conversion.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Zero while the container has not been laid out, and also when it was set to GONE for
        // subscribers.
        float widthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp: a 1080-pixel width at density 2.75 gives 392.7, which the cast
        // truncates to 392.
        int adWidth = (int) (widthPixels / outMetrics.density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Opens the "MyPrf2023_1" file, where purchase flags are kept apart from the "Plan03" workout
     * settings.
     */
    private SharedPreferences loadPlanPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * Builds a fresh AdView on each call and replaces the container's children, so after any call
     * the container holds only the newest banner.
     */
    private void loadBannerAd() {
        // Creando un nuevo objteto AdView
        adView = new AdView(this);
        // The ad unit id is set before loadAd, as is the size below, since the request is built
        // from this configured view.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Vaciar y añadir el anuncio al contenedor de anuncios
        adContainer.removeAllViews();
        // The view is attached before its size is computed, which is harmless because getAdSize
        // measures the container, not the ad view.
        adContainer.addView(adView);

        // Creando una solicitud de anuncio
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // A plain request with no extra targeting; the test-device configuration registered in
        // onCreate applies to it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Unchecks all fifteen boxes; the completion dialog's repeat button calls it so the day can be
     * done again.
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
     * Returns the stored boolean for the key, or false when it is absent, so a fresh install
     * counts as not subscribed.
     */
    public boolean isSubscriptionActive(String subscriptionId) {
        SharedPreferences prefs = loadPlanPrefs();
        return prefs.getBoolean(subscriptionId, false);
    }
    /**
     * Reads the same file with the same false default as isSubscriptionActive; the two differ only
     * in the key the caller passes.
     */
    public boolean isPurchaseRecorded(String productId) {
        SharedPreferences prefs = loadPlanPrefs();
        return prefs.getBoolean(productId, false);
    }

    /**
     * Bottom dialog summarising the day, built and shown entirely in its constructor from the
     * static fields set by onCreate. As an inner class it holds a reference to this activity.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog infoDialog = new Dialog(context);
            // Must come before setContentView, since Android rejects a window feature requested
            // after content has been added.
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            infoDialog.setCancelable(true);
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            infoDialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width and only as tall as its content, applied after setContentView so it acts
            // on the inflated window.
            infoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Uses the DialogAnimation style for showing and hiding, and anchors the window to the
            // bottom edge.
            infoDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            infoDialog.getWindow().setGravity(Gravity.BOTTOM);

            // dayNumber, exerciseReps and restSeconds are strings and go through
            // setText(CharSequence); planesNameRes, routineTitleRes and routineDescRes are
            // resource ids.
            TextView dia = infoDialog.findViewById(R.id.textDia);
            dia.setText(dayNumber);
            TextView planes = infoDialog.findViewById(R.id.textPlanes);
            planes.setText(planesNameRes);
            TextView rutina = infoDialog.findViewById(R.id.textRutina);
            rutina.setText(routineTitleRes);
            TextView desc = infoDialog.findViewById(R.id.textDesc);
            desc.setText(routineDescRes);
            TextView reps = infoDialog.findViewById(R.id.textTimeEx);
            // On the easy level these two lines show 15 and 65, the rep count and the rest seconds
            // chosen in onCreate.
            reps.setText(exerciseReps);
            TextView rest = infoDialog.findViewById(R.id.textTimeRest);
            rest.setText(restSeconds);
            // Labels the time field with the repetition hint and shows the repetition coach image,
            // adapting the shared dialog layout to a reps day.
            TextView time = infoDialog.findViewById(R.id.tittle_time_reps);
            time.setText(R.string.hint_reps);
            ImageView coach =  infoDialog.findViewById(R.id.ImgCoach);
            coach.setImageResource(R.drawable.ic_coach_reps);

            // OK only dismisses the dialog; because it is cancelable, the back button also closes
            // it.
            Button ok = infoDialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    infoDialog.dismiss();
                }
            });
            // show() comes last, after every view has been filled.
            infoDialog.show();
        }
    }

    /**
     * Completion dialog opened when all fifteen boxes are checked, offering leave, cool-down,
     * repeat and share actions plus confetti. Building it repoints the activity's confetti fields
     * at this dialog's view and shape.
     */
    public class CompletionDialog {
        CompletionDialog(Context context) {
            final Dialog finalDialog = new Dialog(context);
            // Same window setup as the info dialog: title removed before content, transparent
            // background, full width and bottom gravity.
            finalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            finalDialog.setCancelable(true);
            finalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            finalDialog.setContentView(R.layout.dialog_final);
            finalDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            finalDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            finalDialog.getWindow().setGravity(Gravity.BOTTOM);


            // Shows the routine title and description resources rather than the exercise list.
            TextView tittttle = finalDialog.findViewById(R.id.tTittle);
            tittttle.setText(routineTitleRes);
            TextView dessc = finalDialog.findViewById(R.id.tDesc);
            dessc.setText(routineDescRes);

            ImageView trofeo = finalDialog.findViewById(R.id.trofeo);
            // Starts the breath animation on the trophy before the dialog is shown.
            trofeo.startAnimation(AnimationUtils.loadAnimation(context,R.anim.breath));

            // Leave only dismisses the dialog; the workout screen stays open with every box still
            // checked.
            Button salir = finalDialog.findViewById(R.id.buttonSalir);
            salir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalDialog.dismiss();
                }
            });

            // Opens the cool-down screen without dismissing this dialog, so it is still showing
            // when the user returns.
            Button cool = finalDialog.findViewById(R.id.buttonStretching);
            cool.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            // Repeat clears every box before dismissing, so the next complete set of checks opens
            // a new completion dialog.
            Button doItAgain = finalDialog.findViewById(R.id.DoItAgain);
            doItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resetear todos los CircleCheckBox a su estado inicial
                    Dia08ActReps.this.resetCheckBoxes();
                    finalDialog.dismiss();
                }
            });

            ImageButton share =  finalDialog.findViewById(R.id.buttonShare);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Shares the app link string as plain text through the system chooser titled
                    // "Share with".
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });



            //  Confetti

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Assigned before the view lookup and before showConfetti runs, because showConfetti
            // puts this shape into its list and would otherwise get null for the first dialog.
            confettiShape = new Shape.DrawableShape(drawable, true);

            // The confetti view lives inside this dialog's layout, so the opening burst and tap
            // bursts draw on this dialog.
            confettiView = finalDialog.findViewById(R.id.konfettiView);
            // Tap burst emits 50 pieces a second for 5 seconds, 250 in all, each living 2000 ms.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            // Aimed at 270 degrees with a 90-degree spread and speeds between 1 and 5, mixing thin
            // rectangles with the logo shape, emitted from relative x 0 to 1 at relative y 0.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2F), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti view replays the same party, which is built once and
            // reused.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);

                }
            });
            // Opening burst; it needs confettiView and confettiShape, both assigned just above,
            // and it runs before show().
            showConfetti();


            finalDialog.show();
        }
    }
    /**
     * Launches the larger opening burst on whichever confetti view the latest completion dialog
     * assigned.
     */
    public void showConfetti() {

        // Emits 100 pieces a second for 5 seconds, 500 in all, twice the rate of the tap burst.
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        // A 360-degree spread sends pieces in every direction whatever the 90-degree angle;
        // squares, circles and the logo shape use four fixed colour ints and speeds up to 15,
        // starting anywhere between relative (0, 0) and (1, 0).
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new Position.Relative(0.0, 0.0)
                        .between(new Position.Relative(1.0,0.0)))
                .build();

        // confettiView must already be set, so calling this before any completion dialog has been
        // built would find it null.
        confettiView.start(party);


    }

    /**
     * Called after every check-box change; it opens a completion dialog only when all fifteen
     * boxes are checked.
     */
    public void onAllChecked() {
        // The && chain stops at the first unchecked box. After completion, unchecking and
        // rechecking any one box meets the condition again and opens another dialog.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // Todos los CircleCheckBox han sido marcados, ejecuta un cierto código
            CompletionDialog completionDialog = new CompletionDialog(this);

        }
    }

    /**
     * Replaces the default back handling: it finishes this screen and starts the plan screen for
     * the stored level, without calling super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        Intent intent;
        // finish() only marks the activity to close, so the startActivity calls below still run
        // from it.
        finish();
        // Re-reads the level with the same defaults and order as onCreate: easy goes to Plan3Act,
        // medium to Plan6Act and hard to Plan9Act. If no flag is true, nothing is started and only
        // the finish takes effect.
        prefs = getSharedPreferences("Plan03", MODE_PRIVATE);
        boolean[] lvl1 = new boolean[1];
        lvl1[0] = prefs.getBoolean("level1", true);
        boolean[] lvl2 = new boolean[1];
        lvl2[0] = prefs.getBoolean("level2", false);
        boolean[] lvl3 = new boolean[1];
        lvl3[0] = prefs.getBoolean("level3", false);
        if (lvl1[0]) {
            intent = new Intent(this, Plan3Act.class);
            startActivity(intent);
        } else if (lvl2[0]) {
            intent = new Intent(this, Plan6Act.class);
            startActivity(intent);
        }else if (lvl3[0]) {
            intent = new Intent(this, Plan9Act.class);
            startActivity(intent);
        }
    }
    @Override
    public void onResume() {
        // super.onResume runs first, so the activity is resumed before its banner.
        super.onResume();
        //En onResume() para reanudar la publicidad
        if (adView != null) {
            // adView can still be null here, since it is created only when the posted banner load
            // runs.
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // En onPause() para pausar la publicidad.
        if (adView != null) {
            // The banner is paused before super.onPause, the reverse of the order used in
            // onResume.
            adView.pause();
        }
        super.onPause();
    }

    // En onDestroy() para destruir la publicidad
    @Override
    public void onDestroy() {
        // Destroying the AdView releases its resources, and it is done before super.onDestroy
        // while the activity is still in place.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
