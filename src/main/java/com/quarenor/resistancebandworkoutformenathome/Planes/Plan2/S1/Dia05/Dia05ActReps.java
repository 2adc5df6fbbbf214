/*
 * Shows one workout day as fifteen repetition-based exercise rows and lets the user tick each one
 * off. onCreate reads level and equipment flags from the "Plan02" preferences and writes the reps,
 * rest time and exercise set into public static fields. It then binds titles, GIFs, reps and row
 * click handlers from those fields; each handler opens DetailActCls with that row's title,
 * description, GIF and video. Every check box toggle calls checkAllCompleted, which opens
 * FinalDialog with confetti once all fifteen are ticked, and FinalDialog's redo button clears them
 * through resetChecks. A banner container is hidden or shown according to purchase flags in a
 * separate preferences file, the banner is loaded from a runnable posted to that container, and it
 * is paused, resumed and destroyed along with the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia05;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.Plan2Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan5.Plan5Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan8.Plan8Act;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Keeps its workout data in public static fields, so whatever the most recent onCreate wrote is
 * what InfoDialog, FinalDialog and the row click handlers read, and those values stay set after
 * this activity finishes. View fields are bound inside onCreate, so resetChecks, checkAllCompleted
 * and showConfetti can only run after onCreate has finished.
 */
public class Dia05ActReps extends AppCompatActivity {

    /**
     * Fifteen exercise slots, each made of a title, description, GIF reference and video reference
     * that share a number suffix. onCreate fills all four parts of a slot from one equipment
     * branch, and the row with the same number forwards those four values as extras. Slot 15 is
     * declared first but is used like the others. When neither equipment flag is true, the slots
     * keep the values left by an earlier onCreate, which are null on first use.
     */
    public static String exerciseTitle15;
    public static String exerciseDesc15;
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
    public static String exerciseGif15;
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
    public static String exerciseVideo15;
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
    /**
     * Text of the equipment label resource for whichever equipment branch onCreate took.
     */
    public static String equipmentLabel;


    /**
     * Resource ids set in onCreate and passed directly to setText or setImageResource, here and in
     * both dialogs, so they must hold valid ids before either dialog is built. Only levelRes
     * depends on the flags; the others are fixed for this day.
     */
    public static int levelRes, rutinaTitleRes, descRes, dayTitleRes, imageRes, planesNameRes, coachNameRes;
    /**
     * Created by loadAd and null until the runnable posted in onCreate has run, which is why every
     * lifecycle override checks it first.
     */
    private AdView adView;
    /**
     * Level-dependent numbers kept as text because they only ever reach TextViews: 15 reps with 65
     * rest for level 1, 20 with 60 for level 2, and 25 with 55 for level 3.
     */
    public static String repsText, restTimeText;
    /**
     * Shown both in the screen header and in InfoDialog.
     */
    public static String dayNumber;

    /**
     * Points at the "Plan02" file once onCreate or onBackPressed assigns it; the purchase checks
     * read a different file through getPrefs.
     */
    SharedPreferences prefs;
    /**
     * One box per exercise row. They are bound at the end of onCreate, after the row handlers, and
     * each box's listener re-runs checkAllCompleted.
     */
    CircleCheckBox circleCheck15, circleCheck1, circleCheck2, circleCheck3, circleCheck4, circleCheck5,
            circleCheck6, circleCheck7, circleCheck8, circleCheck9, circleCheck10,
            circleCheck11, circleCheck12, circleCheck13, circleCheck14;

    /**
     * Hosts the banner; its visibility follows the purchase flags, and its measured width feeds
     * getAdSize.
     */
    private FrameLayout adContainer;

    /**
     * Both stay null until FinalDialog assigns them, and showConfetti reads both. showConfetti may
     * therefore run only after FinalDialog has set them, which FinalDialog does just before it
     * calls showConfetti.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;

    /**
     * Unchecks all fifteen boxes; FinalDialog's redo button uses it. The first call already leaves
     * box 1 unchecked, so even if a setChecked call notifies a listener, checkAllCompleted finds
     * an unticked box and opens no further dialog.
     */
    public void resetChecks() {
        circleCheck1.setChecked(false);
        circleCheck2.setChecked(false);
        circleCheck3.setChecked(false);
        circleCheck4.setChecked(false);
        circleCheck5.setChecked(false);
        circleCheck6.setChecked(false);
        circleCheck7.setChecked(false);
        circleCheck8.setChecked(false);
        circleCheck9.setChecked(false);
        circleCheck10.setChecked(false);
        circleCheck11.setChecked(false);
        circleCheck12.setChecked(false);
        circleCheck13.setChecked(false);
        circleCheck14.setChecked(false);
        circleCheck15.setChecked(false);
    }

    // Cargar el anuncio
    private void loadAd() {

        // Builds a fresh AdView on each call. The ads library requires the unit id and the size to
        // be set once per AdView and before loadAd, so both are set on this new instance before
        // the request goes out.
        adView = new AdView(this);

        // Banner unit id used for every request from this screen.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Vincular el AdView al FrameLayout y agregarlo al contenedor
        adContainer.removeAllViews();  // Limpiar cualquier vista anterior
        // removeAllViews above leaves this AdView as the container's only child, so a repeated
        // call replaces the banner instead of stacking a second one.
        adContainer.addView(adView);

        // Obtener el tamaño adaptativo del anuncio
        AdSize adSize = getAdSize();
        // getAdSize reads adContainer's width, which is why onCreate runs loadAd through
        // adContainer.post and not directly.
        adView.setAdSize(adSize);

        // Solicitar un AdRequest.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Cargar el anuncio.
        adView.loadAd(adRequest);
    }

    /**
     * Computes an anchored adaptive banner size in dp for the current orientation. The container
     * width in pixels is divided by the density and truncated by the int cast. For example, 1080
     * px at density 2.75 gives 392.7, which becomes 392 dp. A width of 0 means the container has
     * not been laid out yet, and the full screen width in pixels is used instead.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics fills outMetrics with the display's density and widthPixels, both of which
        // are used below.
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidth = adContainer.getWidth();

        // Si no se ha medido (ancho 0), usar el ancho total de la pantalla
        if (adWidth == 0) {
            // The fallback keeps the dp width from being 0, which would request a zero-width
            // banner.
            adWidth = outMetrics.widthPixels;
        }

        int adWidthDp = (int) (adWidth / density);

        // The ads library picks the banner height for the given width and the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

    /**
     * Purchase and subscription flags live in this private file, separate from the "Plan02" file
     * that holds the level and equipment flags.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Método para verificar si la suscripción está activa
    public boolean isSubscriptionActive(String subsEntitlement) {
        // A missing key reads as false, so a user with nothing stored counts as not subscribed.
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(subsEntitlement, false);  // Retorna true si está activa
    }

    /**
     * Reads the same file in the same way as isSubscriptionActive; only the keys that onCreate
     * passes in differ.
     */
    public boolean isPurchaseActive(String subsEntitlement) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(subsEntitlement, false);
    }

    /**
     * Starts a five-second burst on confettiView at 100 particles per second, 500 particles in
     * all. Particles are emitted from points along the top edge, relative x 0.0 to 1.0 at y 0.0.
     * The 360-degree spread sends them in every direction, so the angle of 90 hardly matters.
     * Speeds range from 0 to 15, four color ints are used, and there are three shapes, one of them
     * confettiShape. Only FinalDialog calls this, after assigning both confettiView and
     * confettiShape.
     */
    public void showConfetti() {

        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        Party confetti =
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape}))
                        .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                        .setSpeedBetween(0.0f, 15f)
                        .position(new Position.Relative(0.0, 0.0)
                                .between(new Position.Relative(1.0, 0.0))).build();

        confettiView.start(confetti);
    }

    /**
     * Opens FinalDialog only when all fifteen boxes are checked at the moment of the call. Every
     * box's listener calls this, so unticking and re-ticking any box while the rest stay ticked
     * opens another FinalDialog each time.
     */
    public void checkAllCompleted() {
        // Verificar si todos los checkboxes están seleccionados
        if (circleCheck1.isChecked() && circleCheck2.isChecked() && circleCheck3.isChecked() &&
                circleCheck4.isChecked() && circleCheck5.isChecked() && circleCheck6.isChecked() &&
                circleCheck7.isChecked() && circleCheck8.isChecked() && circleCheck9.isChecked() &&
                circleCheck10.isChecked() && circleCheck11.isChecked() && circleCheck12.isChecked()
                && circleCheck13.isChecked() && circleCheck14.isChecked() && circleCheck15.isChecked()) {
            // Mostrar un mensaje o acción cuando todos las series estén completados

            new FinalDialog(this);
        }
    }

    /**
     * Finishes this screen, then opens the plan screen for the first true level flag, checked in
     * the order level1, level2, level3. level1 defaults to true when its key is absent. If level1
     * is stored as false and neither other flag is true, no intent is built and the activity only
     * finishes. finish() does not return early, so the lookup and startActivity still run while
     * the activity is finishing. super.onBackPressed is never called, so back handling is entirely
     * this code, and the close button reuses it.
     */
    @Override
    public void onBackPressed() {
        finish();
        // Re-read at back time, so the target screen follows the flags' current values.
        prefs = getSharedPreferences("Plan02", MODE_PRIVATE);

        // One-element arrays, each read only through index 0.
        boolean[] level1 = {prefs.getBoolean("level1", true)};
        boolean[] level2 = {prefs.getBoolean("level2", false)};
        boolean[] level3 = {prefs.getBoolean("level3", false)};

        Intent intent = null;

        // Verificar el booleano que es true y abrir la actividad correspondiente
        if (level1[0]) {
            // Level flag to plan screen: level1 opens Plan2Act, level2 opens Plan5Act, level3
            // opens Plan8Act.
            intent = new Intent(this, Plan2Act.class);
        } else if (level2[0]) {
            intent = new Intent(this, Plan5Act.class);
        } else if (level3[0]) {
            intent = new Intent(this, Plan8Act.class);
        }
        // The intent is null when no level flag is true, and then nothing is started.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Runs the setup in a fixed order: ads configuration and the purchase check, then level and
     * equipment selection into static fields, then binding of the header, titles, GIFs, reps and
     * row handlers, and finally the check boxes. The check boxes and their listeners come last, so
     * no method that touches a circleCheck field works until onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Inicializa MobileAds.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Empty completion callback. Nothing in onCreate waits for initialization to finish,
            // so the banner request is sent regardless of whether it has completed.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Configurar IDs de prueba
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // Registers the listed device ids as test devices. This is set before any banner request,
        // so it applies to all of them.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Referencia al FrameLayout para los anuncios
        adContainer = findViewById(R.id.ad_view_container);

        // Verifica si la suscripción o compra está activa antes de cargar el anuncio
        if ((isPurchaseActive(SubsActivity.PREF_SUB_MONTHLY) || isPurchaseActive(SubsActivity.PREF_SUB_YEARLY)
                || isPurchaseActive(SubsActivity.PREF_SUB_LIFETIME)) || isSubscriptionActive(SubsActivity.PREF_SUB_ACTIVE)) {
            // Si la suscripción o compra está activa, oculta el anuncio
            adContainer.setVisibility(View.GONE);
        } else {
            // Shown only when none of the three purchase flags and not the subscription flag is
            // true. All four default to false, so a fresh install shows the container.
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until the container's queue runs, normally after the first layout,
        // so getAdSize can read a measured width. The runnable is posted whichever visibility was
        // chosen above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();  // Llama a tu método para cargar el anuncio
            }
        });

        // Level and equipment flags come from the "Plan02" file, separate from the purchase flags.
        prefs = getSharedPreferences("Plan02", MODE_PRIVATE);

        // The defaults make level 1 active when no level is stored; levels 2 and 3 only count when
        // level1 is stored as false.
        boolean[] level1 = {prefs.getBoolean("level1", true)};
        boolean[] level2 = {prefs.getBoolean("level2", false)};
        boolean[] level3 = {prefs.getBoolean("level3", false)};

        // equip1 also defaults to true, so the no-equipment set is used unless equip1 is stored as
        // false and equip2 as true.
        boolean[] equip1 = {prefs.getBoolean("equip1", true)};
        boolean[] equip2 = {prefs.getBoolean("equip2", false)};

        // The first true flag wins. For example, level1 false and level2 true gives the medium
        // level label, 20 reps and 60 rest. With all three false, levelRes, repsText and
        // restTimeText keep their previous static values.
        if (level1[0]) {
            levelRes = R.string.levelFacil;
            repsText = "15";  // Repeticiones por ejercicio
            restTimeText = "65";  // Asigna el tiempo de descanso entre ejercicios
        } else if (level2[0]) {
            levelRes = R.string.levelMedio;
            repsText = "20";  // Repeticiones por ejercicio
            restTimeText = "60";  // Asigna el tiempo de descanso entre ejercicios

        } else if (level3[0]) {
            levelRes = R.string.levelDificil;
            repsText = "25";  // Repeticiones por ejercicio
            restTimeText = "55";  // Asigna el tiempo de descanso entre ejercicios
        }

        // Fixed content for this day, independent of level and equipment. InfoDialog and
        // FinalDialog read these same fields.
        dayNumber = "5";
        dayTitleRes = R.string.dia5;
        rutinaTitleRes = R.string.Upper_Body;
        imageRes = R.drawable.clases_03;
        planesNameRes = R.string.planes_02;
        coachNameRes = R.string.planes_02_coach;
        descRes = R.string.Desc_PorMusculo_25;

        // Asignar valores a las vistas usando los recursos
        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(rutinaTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);

        // No-equipment set. Each slot gets a title and a description string resource, a GIF
        // reference from ExerciseImages and a video reference from StringConstants, all four
        // chosen with the same suffix for that slot.
        if (equip1[0]) {
            equipmentLabel = getResources().getString(R.string.sinEquipo);
            // Asignar valor a cada título
            exerciseTitle1 = getResources().getString(R.string.z11);
            exerciseDesc1 = getResources().getString(R.string.Desc_z11);
            exerciseGif1 = ExerciseImages.exerciseImage11;
            exerciseVideo1 = StringConstants.z11;

            exerciseTitle2 = getResources().getString(R.string.z15);
            exerciseDesc2 = getResources().getString(R.string.Desc_z15);
            exerciseGif2 = ExerciseImages.exerciseImage15;
            exerciseVideo2 = StringConstants.z15;

            exerciseTitle3 = getResources().getString(R.string.z96);
            exerciseDesc3 = getResources().getString(R.string.Desc_z96);
            exerciseGif3 = ExerciseImages.exerciseImage96;
            exerciseVideo3 = StringConstants.z96;

            exerciseTitle4 = getResources().getString(R.string.z18);
            exerciseDesc4 = getResources().getString(R.string.Desc_z18);
            exerciseGif4 = ExerciseImages.exerciseImage18;
            exerciseVideo4 = StringConstants.z18;

            exerciseTitle5 = getResources().getString(R.string.z88);
            exerciseDesc5 = getResources().getString(R.string.Desc_z88);
            exerciseGif5 = ExerciseImages.exerciseImage88;
            exerciseVideo5 = StringConstants.z88;

            exerciseTitle6 = getResources().getString(R.string.z23);
            exerciseDesc6 = getResources().getString(R.string.Desc_z23);
            exerciseGif6 = ExerciseImages.exerciseImage23;
            exerciseVideo6 = StringConstants.z23;

            exerciseTitle7 = getResources().getString(R.string.z34);
            exerciseDesc7 = getResources().getString(R.string.Desc_z34);
            exerciseGif7 = ExerciseImages.exerciseImage34;
            exerciseVideo7 = StringConstants.z34;

            exerciseTitle8 = getResources().getString(R.string.z37);
            exerciseDesc8 = getResources().getString(R.string.Desc_z37);
            exerciseGif8 = ExerciseImages.exerciseImage37;
            exerciseVideo8 = StringConstants.z37;

            exerciseTitle9 = getResources().getString(R.string.z86);
            exerciseDesc9 = getResources().getString(R.string.Desc_z86);
            exerciseGif9 = ExerciseImages.exerciseImage86;
            exerciseVideo9 = StringConstants.z86;

            exerciseTitle10 = getResources().getString(R.string.z01);
            exerciseDesc10 = getResources().getString(R.string.Desc_z01);
            exerciseGif10 = ExerciseImages.exerciseImage01;
            exerciseVideo10 = StringConstants.z01;

            exerciseTitle11 = getResources().getString(R.string.z49);
            exerciseDesc11 = getResources().getString(R.string.Desc_z49);
            exerciseGif11 = ExerciseImages.exerciseImage49;
            exerciseVideo11 = StringConstants.z49;

            exerciseTitle12 = getResources().getString(R.string.z55);
            exerciseDesc12 = getResources().getString(R.string.Desc_z55);
            exerciseGif12 = ExerciseImages.exerciseImage55;
            exerciseVideo12 = StringConstants.z55;

            exerciseTitle13 = getResources().getString(R.string.z64);
            exerciseDesc13 = getResources().getString(R.string.Desc_z64);
            exerciseGif13 = ExerciseImages.exerciseImage64;
            exerciseVideo13 = StringConstants.z64;

            exerciseTitle14 = getResources().getString(R.string.z43);
            exerciseDesc14 = getResources().getString(R.string.Desc_z43);
            exerciseGif14 = ExerciseImages.exerciseImage43;
            exerciseVideo14 = StringConstants.z43;

            exerciseTitle15 = getResources().getString(R.string.z75);
            exerciseDesc15 = getResources().getString(R.string.Desc_z75);
            exerciseGif15 = ExerciseImages.exerciseImage75;
            exerciseVideo15 = StringConstants.z75;
        } else if (equip2[0]) {
            // Band set. Each slot's title and description come from the same string resource, and
            // rows 9 to 15 use the same entries as rows 1 to 7 in the same order.
            equipmentLabel = getResources().getString(R.string.bandas);
            // Asignar valor a cada título
            exerciseTitle1 = getResources().getString(R.string.bandas_11);
            exerciseDesc1 = getResources().getString(R.string.bandas_11);
            exerciseGif1 = ExerciseImages.resistanceBandImage11;
            exerciseVideo1 = StringConstants.bandas11;

            exerciseTitle2 = getResources().getString(R.string.bandas_12);
            exerciseDesc2 = getResources().getString(R.string.bandas_12);
            exerciseGif2 = ExerciseImages.resistanceBandImage12;
            exerciseVideo2 = StringConstants.bandas12;

            exerciseTitle3 = getResources().getString(R.string.bandas_14);
            exerciseDesc3 = getResources().getString(R.string.bandas_14);
            exerciseGif3 = ExerciseImages.resistanceBandImage14;
            exerciseVideo3 = StringConstants.bandas14;

            exerciseTitle4 = getResources().getString(R.string.bandas_31);
            exerciseDesc4 = getResources().getString(R.string.bandas_31);
            exerciseGif4 = ExerciseImages.resistanceBandImage31;
            exerciseVideo4 = StringConstants.bandas31;

            exerciseTitle5 = getResources().getString(R.string.bandas_22);
            exerciseDesc5 = getResources().getString(R.string.bandas_22);
            exerciseGif5 = ExerciseImages.resistanceBandImage22;
            exerciseVideo5 = StringConstants.bandas22;

            exerciseTitle6 = getResources().getString(R.string.bandas_22);
            exerciseDesc6 = getResources().getString(R.string.bandas_22);
            exerciseGif6 = ExerciseImages.resistanceBandImage22;
            exerciseVideo6 = StringConstants.bandas22;

            exerciseTitle7 = getResources().getString(R.string.bandas_13);
            exerciseDesc7 = getResources().getString(R.string.bandas_13);
            exerciseGif7 = ExerciseImages.resistanceBandImage13;
            exerciseVideo7 = StringConstants.bandas13;

            exerciseTitle8 = getResources().getString(R.string.bandas_19);
            exerciseDesc8 = getResources().getString(R.string.bandas_19);
            exerciseGif8 = ExerciseImages.resistanceBandImage19;
            exerciseVideo8 = StringConstants.bandas19;

            exerciseTitle9 = getResources().getString(R.string.bandas_11);
            exerciseDesc9 = getResources().getString(R.string.bandas_11);
            exerciseGif9 = ExerciseImages.resistanceBandImage11;
            exerciseVideo9 = StringConstants.bandas11;

            exerciseTitle10 = getResources().getString(R.string.bandas_12);
            exerciseDesc10 = getResources().getString(R.string.bandas_12);
            exerciseGif10 = ExerciseImages.resistanceBandImage12;
            exerciseVideo10 = StringConstants.bandas12;

            exerciseTitle11 = getResources().getString(R.string.bandas_14);
            exerciseDesc11 = getResources().getString(R.string.bandas_14);
            exerciseGif11 = ExerciseImages.resistanceBandImage14;
            exerciseVideo11 = StringConstants.bandas14;

            exerciseTitle12 = getResources().getString(R.string.bandas_31);
            exerciseDesc12 = getResources().getString(R.string.bandas_31);
            exerciseGif12 = ExerciseImages.resistanceBandImage31;
            exerciseVideo12 = StringConstants.bandas31;

            exerciseTitle13 = getResources().getString(R.string.bandas_22);
            exerciseDesc13 = getResources().getString(R.string.bandas_22);
            exerciseGif13 = ExerciseImages.resistanceBandImage22;
            exerciseVideo13 = StringConstants.bandas22;

            exerciseTitle14 = getResources().getString(R.string.bandas_22);
            exerciseDesc14 = getResources().getString(R.string.bandas_22);
            exerciseGif14 = ExerciseImages.resistanceBandImage22;
            exerciseVideo14 = StringConstants.bandas22;

            exerciseTitle15 = getResources().getString(R.string.bandas_13);
            exerciseDesc15 = getResources().getString(R.string.bandas_13);
            exerciseGif15 = ExerciseImages.resistanceBandImage13;
            exerciseVideo15 = StringConstants.bandas13;
        }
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

        // Cargar cada GIF en su GifImageView

        GifImageView gifImageView1 = findViewById(R.id.gif01);
        // Glide loads each GIF reference asynchronously into the view with the same number, and
        // the request is tied to this activity's lifecycle. Each of the fifteen loads below
        // follows this pattern.
        Glide.with(this).load(exerciseGif1).into(gifImageView1);

        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifImageView2);

        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifImageView3);

        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifImageView4);

        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifImageView5);

        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifImageView6);

        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifImageView7);

        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifImageView8);

        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifImageView9);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifImageView15);

        // Asignar las mismas repeticiones a todas las TextView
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

        // Obtener los LinearLayouts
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

        // Each row opens DetailActCls with the extras "titulo", "desc", "gif" and "video". The
        // values are read from the static slot fields at tap time, not when the listener is
        // created. The fourteen handlers below do the same for their own slots.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(Dia05ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // Buscar el botón de cierre en el layout
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Establecer el OnClickListener para finalizar la actividad

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the close button through onBackPressed, so it gets the same plan-screen
                // navigation as the system back key.
                onBackPressed();
            }
        });

        // Buscar el botón de menú
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // Configurar el OnClickListener para mostrar el menú
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Dia05ActReps.this);
            }
        });
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds and shows a new info dialog on every tap, filled from the static fields
                // that onCreate set.
                new InfoDialog(Dia05ActReps.this);
            }
        });
        // Recibe el intent quien lo invoco
        onNewIntent(getIntent());


        // The check boxes are bound only here. Before this point, resetChecks and
        // checkAllCompleted would reach null fields.
        circleCheck1 = findViewById(R.id.circle_check_box1);
        circleCheck2 = findViewById(R.id.circle_check_box2);
        circleCheck3 = findViewById(R.id.circle_check_box3);
        circleCheck4 = findViewById(R.id.circle_check_box4);
        circleCheck5 = findViewById(R.id.circle_check_box5);
        circleCheck6 = findViewById(R.id.circle_check_box6);
        circleCheck7 = findViewById(R.id.circle_check_box7);
        circleCheck8 = findViewById(R.id.circle_check_box8);
        circleCheck9 = findViewById(R.id.circle_check_box9);
        circleCheck10 = findViewById(R.id.circle_check_box10);
        circleCheck11 = findViewById(R.id.circle_check_box11);
        circleCheck12 = findViewById(R.id.circle_check_box12);
        circleCheck13 = findViewById(R.id.circle_check_box13);
        circleCheck14 = findViewById(R.id.circle_check_box14);
        circleCheck15 = findViewById(R.id.circle_check_box15);

        // Every box uses the same listener body: the new checked value is ignored, and
        // checkAllCompleted re-reads all fifteen boxes.
        circleCheck1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheck2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheck3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheck4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheck5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheck6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheck7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheck8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheck9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheck10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheck11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheck12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheck13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheck14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });
        circleCheck15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllCompleted();
            }
        });

    }

    /**
     * Destroys the banner before the activity's own teardown. adView is null if the posted loadAd
     * never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the activity pauses.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner after super.onResume, the reverse of the order used in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Inner class whose constructor builds, fills and shows the dialog. Callers keep no reference
     * to it. It reads the outer activity's static day fields.
     */
    public class InfoDialog {

        /**
         * Builds a full-width, content-height dialog anchored at the bottom of the screen. It
         * shows the day number, plan name, routine title, description, reps and rest time, and the
         * back key can cancel it.
         */
        InfoDialog(Context context) {
            // Inicializa el Dialog y establece las animaciones
            Dialog dialog = new Dialog(context);
            // requestWindowFeature must run before setContentView, as the platform requires.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            // Ajusta el fondo del dialog a transparente
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // setLayout runs after setContentView, so the window spans the full width and its
            // height wraps the inflated content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchors the dialog to the bottom of the screen; R.style.DialogAnimation, set above,
            // supplies its enter and exit animations.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Rellena los datos en el layout del InfoDialog
            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planesNameRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(rutinaTitleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);

            // Asigna las repeticiones de repsText y el tiempo de restTimeText
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(repsText);  // Repeticiones por ejercicio
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restTimeText);  // Asigna el tiempo de descanso entre ejercicios

            ((TextView) dialog.findViewById(R.id.tittle_time_reps)).setText(R.string.hint_reps);

            ((ImageView) dialog.findViewById(R.id.ImgCoach)).setImageResource(R.drawable.ic_coach_reps);

            // Configura el botón de cierre
            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                // The OK button only dismisses the dialog; nothing is stored.
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Completion dialog opened by checkAllCompleted. Besides building its views, it assigns the
     * activity's confettiShape and confettiView and then calls showConfetti. Both the automatic
     * burst and the tap-triggered burst draw on this dialog's KonfettiView.
     */
    public class FinalDialog {

        /**
         * Uses the same window setup as InfoDialog but fills it with the routine title and
         * description, a breathing trophy and four actions: exit, stretching, redo and share.
         */
        FinalDialog(Context context) {

            // Inicializa el Dialog y establece las animaciones
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            // Ajusta el fondo del dialog a transparente
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Rellena los datos del layout del FinalDialog
            ((TextView) dialog.findViewById(R.id.tTittle)).setText(rutinaTitleRes);
            ((TextView) dialog.findViewById(R.id.tDesc)).setText(descRes);

            // Animacion Trofeo
            // Obtener trofeo y cargar la animación desde XML
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation is set on the trophy before the dialog is shown, and it plays
            // once the view is drawn.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animation); // Inicia la animación

            // Configurar el botón de salir
            ((Button) dialog.findViewById(R.id.buttonSalir)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exit only dismisses, and the boxes stay checked. Ticking any box off and on
                    // again therefore reopens this dialog.
                    dialog.dismiss(); // Cierra el FinalDialog
                }
            });
            // Configurar el botón de estiramientos
            ((Button) dialog.findViewById(R.id.buttonStretching)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens CoolDownAct without dismissing this dialog, so the dialog is still
                    // showing when the user comes back.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent); // Iniciar CoolDownAct
                }
            });

            // Configurar el botón de hacer la rutina nuevamente
            ((Button) dialog.findViewById(R.id.DoItAgain)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every box before dismissing, so checkAllCompleted cannot reopen the
                    // dialog until all fifteen are ticked again.
                    resetChecks();
                    dialog.dismiss();
                }
            });

            // Configurar el botón de compartir
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the url_App string as plain text through the system chooser titled
                    // "Share with".
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain"); // Tipo de contenido que compartes
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));

                    // Iniciar el chooser para compartir
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });

            // Definir el confettiShape primero
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // The logo drawable becomes a confetti shape, and the true argument is the shape's
            // tint flag. showConfetti reads this field, so it has to be assigned before the call
            // below.
            confettiShape = new Shape.DrawableShape(drawable, true);

            // Inicializa KonfettiView
            confettiView = dialog.findViewById(R.id.konfettiView);

            // Conf. partículas
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);

            // Second party: 50 particles per second for five seconds, 250 in all. They are aimed
            // upward at angle 270 with a 90-degree spread, move at speeds from 1 to 5, live 2000
            // ms each, use thin rectangles with height ratio 0.2 plus the logo, and are emitted
            // along the top edge. It is built here but starts only when the KonfettiView is
            // tapped.
            Party confetti =
                    new PartyFactory(emitterConfig)
                            .angle(270)
                            .spread(90)
                            .setSpeedBetween(1f, 5f)
                            .timeToLive(2000L)
                            .shapes(new Shape.Rectangle(0.2f), confettiShape)
                            .position(0.0, 0.0, 1.0, 0.0)
                            .build();

            // Each tap starts the same Party object again on the dialog's KonfettiView.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(confetti);
                }
            });

            // Runs after confettiShape and confettiView are assigned above. Called any earlier,
            // showConfetti would reach those fields while they are still null.
            showConfetti();

            // Shown last, after every view in the dialog has been filled and wired.
            dialog.show();


        }
    }

}
