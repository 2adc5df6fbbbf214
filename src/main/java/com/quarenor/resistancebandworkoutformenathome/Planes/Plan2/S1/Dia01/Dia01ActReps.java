/*
 * Shows one day of a fifteen-exercise routine as a checklist. onCreate reads the level and
 * equipment flags from the "Plan02" preferences and picks the repetition count, rest time and
 * exercise list into static fields. It then binds those fields to the layout's titles, GIFs and
 * rep counters. Tapping a row opens DetailActCls for that exercise, the info button opens
 * InfoDialog from the same static fields, and every checkbox change runs onAllChecked, which opens
 * FinalDialog with confetti once all fifteen are checked. A banner is loaded after the ad
 * container is laid out and follows the activity's pause, resume and destroy; back and the close
 * button finish the screen and open the plan activity for the stored level.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia01;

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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.Plan2Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan5.Plan5Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan8.Plan8Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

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
 * Keeps the routine's data in static fields and its widgets in instance fields; the static int
 * fields hold string and drawable resource ids that are passed straight to setText and
 * setImageResource, and they are set in onCreate before anything reads them.
 */
public class Dia01ActReps extends AppCompatActivity {

    // Variable int's y String's
    public static int levelText, routineImage, routineDesc, coachText, dayText, planName, routineTitle;
    /**
     * Static, so one copy is shared by every instance of this activity and outlives it while the
     * process runs. The click listeners and dialogs read these fields when they run, not when they
     * are created, so whichever instance last ran onCreate decides what they show. Suffixes 01 to
     * 15 line up with the layout rows text01, gif01, reps01 and layoutEjer01, and with checkBox1
     * to checkBox15.
     */
    public static String reps, restTime,
                         title01, title02, title03, title04, title05, title06, title07, title08,
                         title09, title10, title11, title12, title13, title14, title15,
                         desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08,
                         desc09, desc10, desc11, desc12, desc13, desc14, desc15,
                         gifUrl01, gifUrl02, gifUrl03, gifUrl04, gifUrl05, gifUrl06, gifUrl07, gifUrl08,
                         gifUrl09, gifUrl10, gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15,
                         video01, video02, video03, video04, video05, video06, video07, video08,
                         video09, video10, video11, video12, video13, video14, video15,
                         equipment, dayNumber;

    /**
     * Holds the "Plan02" preferences; it is reassigned in onCreate and again in onBackPressed, and
     * is only read for the level and equipment flags.
     */
    SharedPreferences prefs;
    /**
     * Null until onCreate looks them up, so uncheckAll and onAllChecked must only run after
     * onCreate has finished; in practice they run from checkbox listeners and FinalDialog, which
     * cannot fire earlier.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6,
            checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12,
            checkBox13, checkBox14, checkBox15;

    // Create Konfetti Animation
    KonfettiView confettiView = null;
    /**
     * Both stay null until FinalDialog sets them, and startConfetti dereferences confettiView and
     * lists confettiShape, so FinalDialog must assign them before it calls startConfetti.
     */
    Shape.DrawableShape confettiShape = null;

    // funciones para cargar el Banner
    private AdView adView;
    /**
     * Assigned in onCreate; adSize reads its measured width, so it must be set before the posted
     * banner load runs.
     */
    private FrameLayout adContainer;

    /**
     * Works out the banner size from the container width converted from pixels to
     * density-independent units, which is the unit the adaptive size call expects.
     */
    private com.google.android.gms.ads.AdSize adSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // Reads the width in pixels, which is 0 until the container has been measured, and is also
        // 0 while the container is GONE.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // Falls back to the full screen width, which is the case taken when a subscriber's
            // container was set to GONE in onCreate.
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp and truncates, e.g. a 1080 pixel container at density 2.625 gives
        // 1080 / 2.625 = 411.4, cast down to 411.
        int adWidth = (int) (adWidthPixels / density);

        // Asks the ads library for an anchored adaptive banner size for that dp width in the
        // current orientation; this activity is locked to portrait in onCreate.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Dia01ActReps.this, adWidth);
    }

    /**
     * Opens the preferences file holding the purchase flags each time it is called; it is a
     * different file from "Plan02", which holds the level and equipment flags.
     */
    private SharedPreferences loadPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView, places it in the container, sizes it and requests an ad. It runs from
     * the Runnable posted in onCreate, so the container has had a layout pass when its width is
     * read.
     */
    private void loadAdBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        // Clears the container first so that a repeated call replaces the previous banner instead
        // of stacking a second one beside it.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is set after the view is added but before loadAd, because the ad request needs
        // a size already on the AdView.
        com.google.android.gms.ads.AdSize adSize = adSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Clears all fifteen boxes, used by the repeat button in FinalDialog. Even if clearing a box
     * fires its listener, onAllChecked finds at least one unchecked box and opens no dialog.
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
     * Returns the stored boolean for the key, or false when the key is absent, so a missing
     * purchase record counts as not purchased.
     */
    public boolean isPurchased(String productId) {
        return loadPrefs().getBoolean(productId, false);
    }
    /**
     * Same lookup as isPurchased on the same preferences file; onCreate uses both for its four
     * subscription keys.
     */
    public boolean isPurchaseFlagSet(String key) {
        return loadPrefs().getBoolean(key, false);
    }
    /**
     * Emits for 5 seconds at 100 per second, about 500 pieces, in squares, circles and the logo
     * shape. The spread of 360 covers every direction around the angle. It needs confettiView and
     * confettiShape set first, which FinalDialog does before calling it.
     */
    public void startConfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // The relative position runs from (0.0, 0.0) to (1.0, 0.0), so pieces start anywhere along
        // the full top edge of the confetti view, from its left to its right side.
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0)
                        .between(new Position.Relative(1.0, 0.0))
                ).build());
    }
    /**
     * Called after any single box changes; it ignores which box changed and opens the final dialog
     * only when all fifteen are checked at the same time.
     */
    public void onAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() &&
                checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() &&
                checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // The constructor builds and shows the dialog itself, so the created object is not
            // kept. Unchecking one box and checking it again after completion opens another
            // dialog.
            new  FinalDialog(this);
        }
    }

    // Action OnBackPressed(Salir de la actividad)
    @Override
    public void onBackPressed() {
        // finish only marks the activity to close; the rest of this method still runs, so the next
        // plan screen is started from here.
        finish();
        // Desde la actividad Dia01ActReps, podemos iniciar la siguiente actividad
        prefs = getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        // Same keys and defaults as in onCreate: on a fresh install only level1 reads true. Each
        // flag sits in a one-element array and only element 0 is read.
        boolean[] level1 = {prefs.getBoolean("level1", true)};
        boolean[] level2 = {prefs.getBoolean("level2", false)};
        boolean[] level3 = {prefs.getBoolean("level3", false)};
        Intent intent;
        // Checks the levels in priority order, so when more than one flag is true the lowest level
        // wins. When none is true no activity is started and the screen just closes.
        if (level1[0]) {
            intent = new Intent(this, Plan2Act.class);
            startActivity(intent);
        } else if (level2[0]) {
            intent = new Intent(this, Plan5Act.class);
            startActivity(intent);
        } else if (level3[0]){
            intent = new Intent(this, Plan8Act.class);
            startActivity(intent);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation and content view are set before any findViewById, because every lookup below
        // needs the inflated layout.
        super.onCreate(savedInstanceState);

        // SetContentView to APP
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every view id looked up in onCreate must exist in this layout, or the call made on that
        // view fails on null.
        setContentView(R.layout.activity_clase_planes_reps);

        // Admob ejecución
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing waits for initialization; the banner
        // request below goes out on its own schedule.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Sets the test device list for every ad request made after this call, including the
        // banner request posted below.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build());

        // Transaction AD Container
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription keys being true hides the container; all four default
        // to false when unset.
        if (isPurchaseFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isPurchaseFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                isPurchaseFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            // Only visibility changes here; the posted banner load below still runs for
            // subscribers, with adSize taking the screen width fallback.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers the load until after the current layout pass, so adContainer.getWidth
        // returns the measured width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAdBanner();
            }
        });

        // Creamos un SharedPreferences
        prefs = getSharedPreferences("Plan02", Context.MODE_PRIVATE);

        // Creamos boolean
        boolean[] level1 = {prefs.getBoolean("level1", true)};
        boolean[] level2 = {prefs.getBoolean("level2", false)};
        boolean[] level3 = {prefs.getBoolean("level3", false)};

        // equip1 defaults to true and equip2 to false, so a fresh install gets the no-equipment
        // exercise list.
        boolean[] equip1 = {prefs.getBoolean("equip1", true)};
        boolean[] equip2 = {prefs.getBoolean("equip2", false)};

        // Nivel de la Rutina
        if (level1[0]){

            // Level one branch: 15 repetitions and 65 seconds of rest. On a fresh install level1
            // defaults to true, so this branch runs. When no level flag is true, reps, restTime
            // and levelText keep whatever a previous instance stored.
            levelText = R.string.levelFacil;

            reps = "15"; // Repeticiones por Ejercicio
            restTime = "65"; // Descanso entre Ejercicios

        } else if (level2[0]){

            // Level two is only reached when level1 is false: 20 repetitions and 60 seconds of
            // rest.
            levelText = R.string.levelMedio;

            reps = "20"; // Repeticiones por Ejercicio
            restTime = "60"; // Descanso entre Ejercicios

        } else if (level3[0]) {

            // Level three is only reached when the first two are false: 25 repetitions and 55
            // seconds of rest.
            levelText = R.string.levelDificil;

            reps = "25"; // Repeticiones por Ejercicio
            restTime = "55"; // Descanso entre Ejercicios
        }

        // These values are fixed for this screen whatever the level or equipment; dayNumber is the
        // string shown in the header and in InfoDialog, while dayText holds a resource id.
        dayNumber = "1"; // Día de Entrenamiento
        dayText = R.string.dia1; // día 1 variable
        routineTitle = R.string.Chest_Shoulders; // Rutina de Pecho y Hombros
        routineImage = R.drawable.clases_02; // Imagen de la Rutina
        planName = R.string.planes_02; // Nombre del Plan
        coachText = R.string.planes_02_coach; // Texto del Coach
        routineDesc = R.string.Desc_PorMusculo_25; // Descripción de la Rutina

        // Cargamos el Textviews
        ImageView image = findViewById(R.id.image);
        // Fills the header from the resource ids chosen above; setText with an int resolves it as
        // a string resource.
        image.setImageResource(routineImage);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitle);
        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDesc);
        TextView level = findViewById(R.id.level);
        level.setText(levelText);
        TextView textDia = findViewById(R.id.textDia);
        // Shows the literal dayNumber string rather than the dayText resource.
        textDia.setText(dayNumber);

        // Equipamiento para entrenar
        if (equip1[0]) {
            // No-equipment branch: each of the fifteen slots gets a title and a description from
            // string resources, a GIF address from ExerciseImages and a video value from
            // StringConstants, all read as they are now.
            equipment = getResources().getString(R.string.sinEquipo);

            title01 = getResources().getString(R.string.z11); // Ejercicio 1
            desc01 = getResources().getString(R.string.Desc_z11); // Ejercicio 1
            // The gifUrl values are handed to Glide for the list thumbnails and later sent as the
            // "gif" extra to the detail screen.
            gifUrl01 = ExerciseImages.exerciseImage11;
            video01 = StringConstants.exerciseVideo11;

            title02 = getResources().getString(R.string.z21); // Ejercicio 2
            desc02 = getResources().getString(R.string.Desc_z21); // Ejercicio 2
            gifUrl02 = ExerciseImages.exerciseImage21;
            video02 = StringConstants.exerciseVideo21;

            title03 = getResources().getString(R.string.z23); // Ejercicio 3
            desc03 = getResources().getString(R.string.Desc_z23); // Ejercicio 3
            gifUrl03 = ExerciseImages.exerciseImage23;
            video03 = StringConstants.exerciseVideo23;

            title04 = getResources().getString(R.string.z37); // Ejercicio 4
            desc04 = getResources().getString(R.string.Desc_z37); // Ejercicio 4
            gifUrl04 = ExerciseImages.exerciseImage37;
            video04 = StringConstants.exerciseVideo37;

            title05 = getResources().getString(R.string.z40); // Ejercicio 5
            desc05 = getResources().getString(R.string.Desc_z40); // Ejercicio 5
            gifUrl05 = ExerciseImages.exerciseImage40;
            video05 = StringConstants.exerciseVideo40;

            title06 = getResources().getString(R.string.z55); // Ejercicio 6
            desc06 = getResources().getString(R.string.Desc_z55); // Ejercicio 6
            gifUrl06 = ExerciseImages.exerciseImage55;
            video06 = StringConstants.exerciseVideo55;

            title07 = getResources().getString(R.string.z56); // Ejercicio 7
            desc07 = getResources().getString(R.string.Desc_z56); // Ejercicio 7
            gifUrl07 = ExerciseImages.exerciseImage56;
            video07 = StringConstants.exerciseVideo56;

            title08 = getResources().getString(R.string.z02); // Ejercicio 8
            desc08 = getResources().getString(R.string.Desc_z02); // Ejercicio 8
            gifUrl08 = ExerciseImages.exerciseImage02;
            video08 = StringConstants.exerciseVideo02;

            title09 = getResources().getString(R.string.z59); // Ejercicio 9
            desc09 = getResources().getString(R.string.Desc_z59); // Ejercicio 9
            gifUrl09 = ExerciseImages.exerciseImage59;
            video09 = StringConstants.exerciseVideo59;

            title10 = getResources().getString(R.string.z75); // Ejercicio 10
            desc10 = getResources().getString(R.string.Desc_z75); // Ejercicio 10
            gifUrl10 = ExerciseImages.exerciseImage75;
            video10 = StringConstants.exerciseVideo75;

            title11 = getResources().getString(R.string.z34); // Ejercicio 11
            desc11 = getResources().getString(R.string.Desc_z34); // Ejercicio 11
            gifUrl11 = ExerciseImages.exerciseImage34;
            video11 = StringConstants.exerciseVideo34;

            title12 = getResources().getString(R.string.z91); // Ejercicio 12
            desc12 = getResources().getString(R.string.Desc_z91); // Ejercicio 12
            gifUrl12 = ExerciseImages.exerciseImage91;
            video12 = StringConstants.exerciseVideo91;

            title13 = getResources().getString(R.string.z89); // Ejercicio 13
            desc13 = getResources().getString(R.string.Desc_z89); // Ejercicio 13
            gifUrl13 = ExerciseImages.exerciseImage89;
            video13 = StringConstants.exerciseVideo89;

            title14 = getResources().getString(R.string.z88); // Ejercicio 14
            desc14 = getResources().getString(R.string.Desc_z88); // Ejercicio 14
            gifUrl14 = ExerciseImages.exerciseImage88;
            video14 = StringConstants.exerciseVideo88;

            title15 = getResources().getString(R.string.z105); // Ejercicio 15
            desc15 = getResources().getString(R.string.Desc_z105); // Ejercicio 15
            gifUrl15 = ExerciseImages.exerciseImage105;
            video15 = StringConstants.exerciseVideo105;


        } else if (equip2[0]) {
            // Band branch, reached only when equip1 is false and equip2 is true. It fills the same
            // fifteen slots, and some band exercises appear in more than one slot. If neither flag
            // is true, the slots keep their earlier static values.
            equipment = getResources().getString(R.string.bandas);

            title01 = getResources().getString(R.string.bandas_11); // Ejercicio 1
            desc01 = getResources().getString(R.string.bandas_11); // Ejercicio 1
            gifUrl01 = ExerciseImages.resistanceBandImage11;
            video01 = StringConstants.resistanceBandVideo11;

            title02 = getResources().getString(R.string.bandas_16); // Ejercicio 2
            desc02 = getResources().getString(R.string.bandas_16); // Ejercicio 2
            gifUrl02 = ExerciseImages.resistanceBandImage16;
            video02 = StringConstants.resistanceBandVideo16;

            title03 = getResources().getString(R.string.bandas_17); // Ejercicio 3
            desc03 = getResources().getString(R.string.bandas_17); // Ejercicio 3
            gifUrl03 = ExerciseImages.resistanceBandImage17;
            video03 = StringConstants.resistanceBandVideo17;

            title04 = getResources().getString(R.string.bandas_29); // Ejercicio 4
            desc04 = getResources().getString(R.string.bandas_29); // Ejercicio 4
            gifUrl04 = ExerciseImages.resistanceBandImage29;
            video04 = StringConstants.resistanceBandVideo29;

            title05 = getResources().getString(R.string.bandas_31); // Ejercicio 5
            desc05 = getResources().getString(R.string.bandas_31); // Ejercicio 5
            gifUrl05 = ExerciseImages.resistanceBandImage31;
            video05 = StringConstants.resistanceBandVideo31;

            title06 = getResources().getString(R.string.bandas_02); // Ejercicio 6
            desc06 = getResources().getString(R.string.bandas_02); // Ejercicio 6
            gifUrl06 = ExerciseImages.resistanceBandImage02;
            video06 = StringConstants.resistanceBandVideo02;

            title07 = getResources().getString(R.string.bandas_11); // Ejercicio 7
            desc07 = getResources().getString(R.string.bandas_11); // Ejercicio 7
            gifUrl07 = ExerciseImages.resistanceBandImage11;
            video07 = StringConstants.resistanceBandVideo11;

            title08 = getResources().getString(R.string.bandas_12); // Ejercicio 8
            desc08 = getResources().getString(R.string.bandas_12); // Ejercicio 8
            gifUrl08 = ExerciseImages.resistanceBandImage12;
            video08 = StringConstants.resistanceBandVideo12;

            title09 = getResources().getString(R.string.bandas_16); // Ejercicio 9
            desc09 = getResources().getString(R.string.bandas_16); // Ejercicio 9
            gifUrl09 = ExerciseImages.resistanceBandImage16;
            video09 = StringConstants.resistanceBandVideo16;

            title10 = getResources().getString(R.string.bandas_17); // Ejercicio 10
            desc10 = getResources().getString(R.string.bandas_17); // Ejercicio 10
            gifUrl10 = ExerciseImages.resistanceBandImage17;
            video10 = StringConstants.resistanceBandVideo17;

            title11 = getResources().getString(R.string.bandas_18); // Ejercicio 11
            desc11 = getResources().getString(R.string.bandas_18); // Ejercicio 11
            gifUrl11 = ExerciseImages.resistanceBandImage18;
            video11 = StringConstants.resistanceBandVideo18;

            title12 = getResources().getString(R.string.bandas_19); // Ejercicio 12
            desc12 = getResources().getString(R.string.bandas_19); // Ejercicio 12
            gifUrl12 = ExerciseImages.resistanceBandImage19;
            video12 = StringConstants.resistanceBandVideo19;

            title13 = getResources().getString(R.string.bandas_20); // Ejercicio 13
            desc13 = getResources().getString(R.string.bandas_20); // Ejercicio 13
            gifUrl13 = ExerciseImages.resistanceBandImage20;
            video13 = StringConstants.resistanceBandVideo20;

            title14 = getResources().getString(R.string.bandas_25); // Ejercicio 14
            desc14 = getResources().getString(R.string.bandas_25); // Ejercicio 14
            gifUrl14 = ExerciseImages.resistanceBandImage25;
            video14 = StringConstants.resistanceBandVideo25;

            title15 = getResources().getString(R.string.bandas_26); // Ejercicio 15
            desc15 = getResources().getString(R.string.bandas_26); // Ejercicio 15
            gifUrl15 = ExerciseImages.resistanceBandImage26;
            video15 = StringConstants.resistanceBandVideo26;

        }

        // Cargamos el Textview
        TextView text01 = findViewById(R.id.text01);
        // Binds the fifteen titles in slot order; the TextView ids text01 to text15 must match the
        // slot numbers used by the row listeners below.
        text01.setText(title01);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(title02);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(title03);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(title04);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(title05);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(title06);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(title07);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(title08);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(title09);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(title10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(title11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(title12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(title13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(title14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(title15);

        //Cargamos gif
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each image in the background and ties the request to this activity's
        // lifecycle through with(this), so loads still running stop when the activity is
        // destroyed.
        Glide.with(this).load(gifUrl01).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(gifUrl02).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(gifUrl03).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(gifUrl04).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(gifUrl05).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(gifUrl06).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(gifUrl07).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(gifUrl08).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(gifUrl09).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(gifUrl10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(gifUrl11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(gifUrl12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(gifUrl13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(gifUrl14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(gifUrl15).into(gif15);

        // Cargamos el Ejercicio por Repeticiones o tiempo con números
        TextView REPS01 = findViewById(R.id.reps01);
        // Every row shows the same reps value chosen by level, e.g. "15" in all fifteen counters
        // at level one.
        REPS01.setText(reps);
        TextView REPS02 = findViewById(R.id.reps02);
        REPS02.setText(reps);
        TextView REPS03 = findViewById(R.id.reps03);
        REPS03.setText(reps);
        TextView REPS04 = findViewById(R.id.reps04);
        REPS04.setText(reps);
        TextView REPS05 = findViewById(R.id.reps05);
        REPS05.setText(reps);
        TextView REPS06 = findViewById(R.id.reps06);
        REPS06.setText(reps);
        TextView REPS07 = findViewById(R.id.reps07);
        REPS07.setText(reps);
        TextView REPS08 = findViewById(R.id.reps08);
        REPS08.setText(reps);
        TextView REPS09 = findViewById(R.id.reps09);
        REPS09.setText(reps);
        TextView REPS10 = findViewById(R.id.reps10);
        REPS10.setText(reps);
        TextView REPS11 = findViewById(R.id.reps11);
        REPS11.setText(reps);
        TextView REPS12 = findViewById(R.id.reps12);
        REPS12.setText(reps);
        TextView REPS13 = findViewById(R.id.reps13);
        REPS13.setText(reps);
        TextView REPS14 = findViewById(R.id.reps14);
        REPS14.setText(reps);
        TextView REPS15 = findViewById(R.id.reps15);
        REPS15.setText(reps);

        // ir al detalle de cada Ejercicio y activar OnClickListener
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

        // Each row listener reads the static title, desc, gifUrl and video fields when tapped, so
        // it sends whatever the fields hold at that moment.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the exercise to DetailActCls under the extra keys "titulo", "desc", "gif"
                // and "video"; the same four keys are used for every row.
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gifUrl01);
                intent.putExtra("video", video01);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gifUrl02);
                intent.putExtra("video", video02);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gifUrl03);
                intent.putExtra("video", video03);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gifUrl04);
                intent.putExtra("video", video04);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gifUrl05);
                intent.putExtra("video", video05);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gifUrl06);
                intent.putExtra("video", video06);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gifUrl07);
                intent.putExtra("video", video07);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gifUrl08);
                intent.putExtra("video", video08);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gifUrl09);
                intent.putExtra("video", video09);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gifUrl11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gifUrl12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gifUrl13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gifUrl14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Dia01ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });

        // Cerrar y salir de la Rutina y Clase de Rutina
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Routes the close icon through onBackPressed, so closing and pressing back both finish
        // and open the plan screen for the stored level.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Menu Ejercicios
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)  {
                // Builds the menu dialog with this activity as its context; the object created is
                // not kept.
                new MenuDialog(Dia01ActReps.this);
            }
        });

        // Botones y Funciones de las Clases
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)  {
                // InfoDialog is an inner class, so it also reads the static level, rest and
                // routine fields set earlier in this method.
                new InfoDialog(Dia01ActReps.this);
            }
        });
        // onNewIntent is not overridden in this class, so this passes the launching intent to the
        // inherited handling only.
        onNewIntent(getIntent());

        // CircleCheckBox ID's
        checkBox1 = findViewById(R.id.circle_check_box1);
        // The boxes are looked up after the row listeners are registered, but before any listener
        // can fire, since none runs while onCreate is still executing.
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

        // Action If Items CircleCheckBox are checked
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Each of the fifteen listeners ignores isChecked and rechecks all boxes, so
                // checking the last one, in any order, is what completes the routine.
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

    @Override
    public void onDestroy() {
        // adView is null if the activity ends before the posted load has run, hence the check; the
        // banner is destroyed before the superclass tears the activity down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner before the superclass pause; the null check covers a pause that
        // arrives before the posted load has created the view.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the banner after the superclass resume, the reverse order of onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    // create FinalDialog
    public class FinalDialog {
        /**
         * Builds the completion dialog, fills it, starts the confetti and shows it. As an inner
         * class it reads the static routine fields and calls uncheckAll and startConfetti on the
         * outer activity.
         */
        FinalDialog (final Context context) {
            final Dialog dialog = new Dialog(context);
            // requestWindowFeature has to come before setContentView, because the platform rejects
            // window features requested after content has been set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own background shape show
            // without the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Full width and content height, anchored to the bottom by setGravity, with the slide
            // animation from DialogAnimation; setLayout is applied after setContentView so the
            // content's size rules do not replace it.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Textview
            TextView tTittle = dialog.findViewById(R.id.tTittle);
            // Shows the routine title and description from the resource ids set in onCreate.
            tTittle.setText(routineTitle);
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(routineDesc);

            // image animation
            ImageView imageTrofeo =  dialog.findViewById(R.id.trofeo);
            // Loads the breath animation and starts it on the trophy image while the dialog is
            // open.
            Animation bImage = AnimationUtils.loadAnimation(context, R.anim.breath);
            imageTrofeo.startAnimation(bImage);

            // Cerrar o ir al Stretching
            Button buttonSalir =  dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Closes the dialog but leaves the boxes checked, so checking a box again
                    // after unchecking one reopens it.
                    dialog.dismiss();
                }
            });

            Button buttonStretching =  dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Opens the cool-down screen from the dialog's context while the dialog stays
                    // open behind it.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            // Do again
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Uncheck all Items
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            // Share with
            ImageButton buttonShare =  dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Shares the app link string resource as plain text through the system
                    // chooser, titled "Share with".
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(sharingIntent, "Share with"));
                }
            });

            // Create a Konfetti
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Must be assigned before startConfetti runs below, because that method includes this
            // logo shape in its shape list.
            confettiShape = new Shape.DrawableShape(drawable, true);

            // Create a View Konfetti dialog
            confettiView = dialog.findViewById(R.id.konfettiView);

            // Create a Konfetti View
            EmitterConfig emitterConfig;
            // The tap party emits 50 per second for 5 seconds, about 250 pieces, each living 2000
            // ms, in thin rectangles and the logo shape along the top edge.
            emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // The party is built once here and replayed from the start on each tap of the confetti
            // view.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When user clicks on KonfettiView, use the configuration defined above.
                    confettiView.start(party);
                }
            });
            // Starts the opening burst before show, so the 500 pieces are already emitting as the
            // dialog appears.
            startConfetti();
            dialog.show();
        }
    }

    // create InfoDialog
    public class InfoDialog {
        /**
         * Builds and shows the routine info dialog, using the same window setup as FinalDialog.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Days, rutina, nivel y tiempo
            TextView textDia = dialog.findViewById(R.id.textDia);
            // Reads the static fields set in onCreate: day number, plan name, routine title and
            // routine description.
            textDia.setText(dayNumber);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planName);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitle);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDesc);

            // Reps, rest and the reps hint as title
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Puts the level's repetition count and rest seconds into the dialog, e.g. "15" and
            // "65" at level one.
            textTimeEx.setText(reps);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);
            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            // Sets the heading above the count to the repetitions hint, since this screen counts
            // repetitions and not seconds.
            tittle_time_reps.setText(R.string.hint_reps);

            // Get image view
            ImageView ImgCoach =  dialog.findViewById(R.id.ImgCoach);
            // Uses the repetitions coach image for this screen.
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);

            // Close dialog
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // The OK button only closes the dialog; nothing else changes.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // The dialog is shown here and the InfoDialog object is not kept.
            dialog.show();
        }
    }
}
