/*
 * Shows a resistance-band routine of fifteen fixed exercises counted in repetitions, and tracks
 * which ones the user has ticked off. onCreate reads the chosen duration and level from the
 * "Workout" preferences and stores reps, rest, title and description in public static fields. It
 * then fills the layout with exercise names, animated images and the reps count, and wires each
 * row to a detail screen. Each of the fifteen check boxes calls checkAllDone, which opens
 * CompletionDialog once all are ticked; that dialog assigns the shared konfettiView and
 * drawableShape before startConfetti uses them. A banner ad is loaded after layout into a
 * container that is hidden when any subscription preference is set, and the lifecycle overrides
 * forward pause, resume and destroy to it.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent13;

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

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Act13WEqReps extends AppCompatActivity {

    /**
     * Resource ids for the routine's text and header image. They are static, so all instances and
     * the inner dialog classes share one copy, and each onCreate overwrites them.
     */
    public static int workoutTitleRes;
    public static int workoutDescRes;
    public static int levelRes;
    public static int coachRes;
    public static int imageRes;

    /**
     * Rest seconds and repetitions kept as display strings, chosen from the duration and level
     * preferences; for example 25 min at level3 gives repsText "25" and restText "55". If no level
     * flag is true they keep the value from an earlier launch, which is null on the first.
     */
    public static String restText;
    public static String repsText;


    /**
     * Per-exercise data numbered 1 to 15 in display order. Slot n feeds text view n, gif view n
     * and the click handler of layoutEjer n, so the title, description, gif and video fields must
     * stay aligned by number.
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
     * Image sources handed to Glide for the row images and passed to the detail screen under the
     * "gif" extra.
     */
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
    /**
     * Video references; in this class they are read only when building the "video" extra for the
     * detail screen.
     */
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
     * Preferences file "Workout", read once in onCreate for the duration and level flags.
     */
    SharedPreferences prefs;

    // Checks
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5;
    /**
     * One check box per exercise row. All fifteen must be checked for checkAllDone to open the
     * completion dialog, and resetChecks clears all of them.
     */
    CircleCheckBox checkBox6, checkBox7, checkBox8, checkBox9, checkBox10;
    CircleCheckBox checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;
    /**
     * Both start null and are assigned only inside CompletionDialog's constructor. startConfetti
     * reads both, so it must not run before a CompletionDialog has set them.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape drawableShape = null;

    // Anuncios
    private FrameLayout adContainerView;
    /**
     * Created in loadBanner, which runs from a posted runnable, so it is still null if a lifecycle
     * callback arrives first; the lifecycle overrides check for that.
     */
    private AdView adView;

    /**
     * Crea y muestra dinámicamente un anuncio banner dentro del contenedor.
     * El tamaño del anuncio es responsivo según el ancho disponible.
     */
    private void loadBanner() {
        // A fresh AdView is made on each call. Removing the container's children first keeps only
        // one banner inside it.
        adView = new AdView(this);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainerView.removeAllViews();

        adContainerView.addView(adView);

        // The size is computed after the view is attached but before loadAd, because the unit id
        // and size must be set on an AdView before a request is made.
        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);

        // Default request with no extras; the test device list set in onCreate applies to it
        // through the global request configuration.
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Obtiene el tamaño ideal del anuncio basado en el ancho del dispositivo.
     * Esto asegura que la visualización del banner sea responsive.
     */
    private AdSize getAdSize() {
        // The screen metrics supply both the pixel density and the fallback width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density; // Obtener la densidad de píxeles

        // Container width in pixels. It reads 0 before the container is laid out, which is why
        // onCreate posts loadBanner instead of calling it directly.
        float adWidthPixels = adContainerView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels; // Usar el ancho de la pantalla si adContainerView aún no se ha renderizado
        }

        // Adaptive banners take their width in density-independent pixels; for example 1080 px at
        // density 3.0 gives 360 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Returns an anchored adaptive size; the SDK picks the height for that width in the
        // current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription flags live in their own "MyPrf2023_1" file, separate from the "Workout"
     * preferences.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Returns false when the key is absent, so a fresh install counts as not subscribed.
     */
    public boolean isOptionEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup in the same file as isOptionEnabled; onCreate uses it only for the
     * active-subscription key.
     */
    public boolean isFlagEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Does not call super. It closes this screen and explicitly starts the workouts tab list, so
     * back always leads there whatever started this activity. The close button routes here too.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait before the layout is inflated; every findViewById below
        // depends on setContentView having run.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Inicializa los anuncios
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty, so the banner request later does not wait for
            // initialization to finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Opcional: Configura dispositivos de prueba, lo cual es útil durante el desarrollo
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")) // Reemplaza "ABCDEF012345" con tu dispositivo de prueba
                .build();
        // Registers the device id list globally before any ad request is built, so later requests
        // pick it up.
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainerView = findViewById(R.id.ad_view_container);

        // If any one of the four subscription keys is true, the container is hidden; with all four
        // false it is shown. The banner is still loaded below in both cases, and only its
        // visibility changes.
        if (isOptionEnabled(SubsActivity.PREF_SUB_MONTHLY) || isOptionEnabled(SubsActivity.PREF_SUB_YEARLY) || isOptionEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainerView.setVisibility(View.GONE);
        } else {
            adContainerView.setVisibility(View.VISIBLE);
        }

        // Se ejecuta después de que el layout ha sido medido
        adContainerView.post(new Runnable() {
            // post queues the call until after the current layout pass, so getAdSize can usually
            // read the container's real width instead of 0.
            @Override
            public void run() {
                loadBanner(); // Carga el banner cuando las dimensiones estén disponibles
            }
        });

        // Configuracion de datos
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is wrapped in a one-element array, and only element 0 is read below. Absent
        // keys read as false.
        boolean min15[] = {prefs.getBoolean("15min", false)};
        boolean min20[] = {prefs.getBoolean("20min", false)};
        boolean min25[] = {prefs.getBoolean("25min", false)};
        boolean facil[] = {prefs.getBoolean("level1", false)};
        boolean medio[] = {prefs.getBoolean("level2", false)};
        boolean dificil[] = {prefs.getBoolean("level3", false)};

        // Configura los datos de la rutina
        if (min15[0]) {
            // 15 min
            workoutDescRes = R.string.Desc_PorMusculo_15;
            // Duration blocks are tested in the order 15, 20, 25, and level flags in the order
            // level1, level2, level3, so the first true flag wins. If no duration flag is true,
            // workoutDescRes, levelRes, repsText and restText are not assigned here.
            if (facil[0]) {
                levelRes = R.string.levelFacil;
                // In the 15-minute block, reps rise by 5 and rest falls by 5 seconds per level,
                // from 10 reps and 40 s to 20 reps and 30 s.
                repsText = "10";
                restText = "40";
            } else if (medio[0]) {
                levelRes = R.string.levelMedio;
                repsText = "15";
                restText = "35";
            } else if (dificil[0]) {
                levelRes = R.string.levelDificil;
                repsText = "20";
                restText = "30";
            }
        } else if (min20[0]) {
            // 20 min
            workoutDescRes = R.string.Desc_PorMusculo_20;
            // The 20-minute block gives 15 reps and 50 s, 20 reps and 45 s, or 25 reps and 40 s.
            if (facil[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "50";
            } else if (medio[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "45";
            } else if (dificil[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "40";
            }
        } else if (min25[0]) {
            // 25 min
            workoutDescRes = R.string.Desc_PorMusculo_25;
            // The 25-minute block keeps the 20-minute reps but adds 15 seconds of rest at each
            // level; for example level2 gives 20 reps and 60 s instead of 45 s.
            if (facil[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "65";
            } else if (medio[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "60";
            } else if (dificil[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "55";
            }
        }

        // These three are fixed for this routine and do not depend on the preferences.
        imageRes = R.drawable.bandas_01;
        workoutTitleRes = R.string.clases_13;
        coachRes = R.string.coach_workout;

        // Cambia las imagenes de acuerdo a lo definido
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        // Passing an int to setText looks up a string resource, so these fields must hold valid
        // string ids when this runs.
        titulo.setText(workoutTitleRes);

        TextView desc = findViewById(R.id.desc);
        // workoutDescRes and levelRes come from the duration and level branches above.
        desc.setText(workoutDescRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // Cambia el nombre de los ejercicios según el idioma
        exerciseTitle1 = getResources().getString(R.string.bandas_07);
        exerciseDesc1 = getResources().getString(R.string.bandas_07);
        // Image and video references come from shared constant classes. The number in each
        // resource or constant name is the same for all four fields of a slot; for example slot 1
        // uses 07 throughout.
        exerciseGif1 = ExerciseImages.resistanceBandImage07;
        exerciseVideo1 = StringConstants.resistanceBandVideo07;

        // Display order differs from the numbering of the source exercises. Slots 1 to 7 use 07,
        // 08, 12, 13, 14, 28 and 31, and slots 8 to 15 use 02, 03, 04, 16, 20, 21, 22 and 25.
        exerciseTitle2 = getResources().getString(R.string.bandas_08);
        exerciseDesc2 = getResources().getString(R.string.bandas_08);
        exerciseGif2 = ExerciseImages.resistanceBandImage08;
        exerciseVideo2 = StringConstants.resistanceBandVideo08;

        exerciseTitle3 = getResources().getString(R.string.bandas_12);
        exerciseDesc3 = getResources().getString(R.string.bandas_12);
        exerciseGif3 = ExerciseImages.resistanceBandImage12;
        exerciseVideo3 = StringConstants.resistanceBandVideo12;

        exerciseTitle4 = getResources().getString(R.string.bandas_13);
        exerciseDesc4 = getResources().getString(R.string.bandas_13);
        exerciseGif4 = ExerciseImages.resistanceBandImage13;
        exerciseVideo4 = StringConstants.resistanceBandVideo13;

        exerciseTitle5 = getResources().getString(R.string.bandas_14);
        exerciseDesc5 = getResources().getString(R.string.bandas_14);
        exerciseGif5 = ExerciseImages.resistanceBandImage14;
        exerciseVideo5 = StringConstants.resistanceBandVideo14;

        exerciseTitle6 = getResources().getString(R.string.bandas_28);
        exerciseDesc6 = getResources().getString(R.string.bandas_28);
        exerciseGif6 = ExerciseImages.resistanceBandImage28;
        exerciseVideo6 = StringConstants.resistanceBandVideo28;

        exerciseTitle7 = getResources().getString(R.string.bandas_31);
        exerciseDesc7 = getResources().getString(R.string.bandas_31);
        exerciseGif7 = ExerciseImages.resistanceBandImage31;
        exerciseVideo7 = StringConstants.resistanceBandVideo31;

        exerciseTitle8 = getResources().getString(R.string.bandas_02);
        exerciseDesc8 = getResources().getString(R.string.bandas_02);
        exerciseGif8 = ExerciseImages.resistanceBandImage02;
        exerciseVideo8 = StringConstants.resistanceBandVideo02;

        exerciseTitle9 = getResources().getString(R.string.bandas_03);
        exerciseDesc9 = getResources().getString(R.string.bandas_03);
        exerciseGif9 = ExerciseImages.resistanceBandImage03;
        exerciseVideo9 = StringConstants.resistanceBandVideo03;

        exerciseTitle10 = getResources().getString(R.string.bandas_04);
        exerciseDesc10 = getResources().getString(R.string.bandas_04);
        exerciseGif10 = ExerciseImages.resistanceBandImage04;
        exerciseVideo10 = StringConstants.resistanceBandVideo04;

        exerciseTitle11 = getResources().getString(R.string.bandas_16);
        exerciseDesc11 = getResources().getString(R.string.bandas_16);
        exerciseGif11 = ExerciseImages.resistanceBandImage16;
        exerciseVideo11 = StringConstants.resistanceBandVideo16;

        exerciseTitle12 = getResources().getString(R.string.bandas_20);
        exerciseDesc12 = getResources().getString(R.string.bandas_20);
        exerciseGif12 = ExerciseImages.resistanceBandImage20;
        exerciseVideo12 = StringConstants.resistanceBandVideo20;

        exerciseTitle13 = getResources().getString(R.string.bandas_21);
        exerciseDesc13 = getResources().getString(R.string.bandas_21);
        exerciseGif13 = ExerciseImages.resistanceBandImage21;
        exerciseVideo13 = StringConstants.resistanceBandVideo21;

        exerciseTitle14 = getResources().getString(R.string.bandas_22);
        exerciseDesc14 = getResources().getString(R.string.bandas_22);
        exerciseGif14 = ExerciseImages.resistanceBandImage22;
        exerciseVideo14 = StringConstants.resistanceBandVideo22;

        exerciseTitle15 = getResources().getString(R.string.bandas_25);
        exerciseDesc15 = getResources().getString(R.string.bandas_25);
        exerciseGif15 = ExerciseImages.resistanceBandImage25;
        exerciseVideo15 = StringConstants.resistanceBandVideo25;

        // Configura los TextViews para los títulos de los ejercicios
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


        // Configura los GifImageView para cada ejercicio
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each source asynchronously into its view and is tied to this activity's
        // lifecycle, so pending loads stop when the activity is destroyed.
        Glide.with(this).load(exerciseGif1).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif09);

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

        // Configura los tiempos o las repeticiones para cada ejercicio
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

        //  Obtener Layouts
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // The row layouts are looked up once here and captured by the click listeners below.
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


// Configura OnClickListeners para los ejercicios
        layoutEjer01.setOnClickListener(v -> {
            // Builds an explicit intent to DetailActCls with four string extras keyed "titulo",
            // "desc", "gif" and "video". The static fields are read when the row is tapped, not
            // when the listener is set.
            Intent intent = new Intent(Act13WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle1);
            intent.putExtra("desc", exerciseDesc1);
            intent.putExtra("gif", exerciseGif1);
            intent.putExtra("video", exerciseVideo1);
            startActivity(intent);
        });

        layoutEjer02.setOnClickListener(v -> {
            Intent intent = new Intent(Act13WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle2);
            intent.putExtra("desc", exerciseDesc2);
            intent.putExtra("gif", exerciseGif2);
            intent.putExtra("video", exerciseVideo2);
            startActivity(intent);
        });

        layoutEjer03.setOnClickListener(v -> {
            Intent intent = new Intent(Act13WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle3);
            intent.putExtra("desc", exerciseDesc3);
            intent.putExtra("gif", exerciseGif3);
            intent.putExtra("video", exerciseVideo3);
            startActivity(intent);
        });

        layoutEjer04.setOnClickListener(v -> {
            Intent intent = new Intent(Act13WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle4);
            intent.putExtra("desc", exerciseDesc4);
            intent.putExtra("gif", exerciseGif4);
            intent.putExtra("video", exerciseVideo4);
            startActivity(intent);
        });

        layoutEjer05.setOnClickListener(v -> {
            Intent intent = new Intent(Act13WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle5);
            intent.putExtra("desc", exerciseDesc5);
            intent.putExtra("gif", exerciseGif5);
            intent.putExtra("video", exerciseVideo5);
            startActivity(intent);
        });

        layoutEjer06.setOnClickListener(v -> {
            Intent intent = new Intent(Act13WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle6);
            intent.putExtra("desc", exerciseDesc6);
            intent.putExtra("gif", exerciseGif6);
            intent.putExtra("video", exerciseVideo6);
            startActivity(intent);
        });

        layoutEjer07.setOnClickListener(v -> {
            Intent intent = new Intent(Act13WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle7);
            intent.putExtra("desc", exerciseDesc7);
            intent.putExtra("gif", exerciseGif7);
            intent.putExtra("video", exerciseVideo7);
            startActivity(intent);
        });

        layoutEjer08.setOnClickListener(v -> {
            Intent intent = new Intent(Act13WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle8);
            intent.putExtra("desc", exerciseDesc8);
            intent.putExtra("gif", exerciseGif8);
            intent.putExtra("video", exerciseVideo8);
            startActivity(intent);
        });

        layoutEjer09.setOnClickListener(v -> {
            Intent intent = new Intent(Act13WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle9);
            intent.putExtra("desc", exerciseDesc9);
            intent.putExtra("gif", exerciseGif9);
            intent.putExtra("video", exerciseVideo9);
            startActivity(intent);
        });

        layoutEjer10.setOnClickListener(v -> {
            Intent intent = new Intent(Act13WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle10);
            intent.putExtra("desc", exerciseDesc10);
            intent.putExtra("gif", exerciseGif10);
            intent.putExtra("video", exerciseVideo10);
            startActivity(intent);
        });

        layoutEjer11.setOnClickListener(v -> {
            Intent intent = new Intent(Act13WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle11);
            intent.putExtra("desc", exerciseDesc11);
            intent.putExtra("gif", exerciseGif11);
            intent.putExtra("video", exerciseVideo11);
            startActivity(intent);
        });

        layoutEjer12.setOnClickListener(v -> {
            Intent intent = new Intent(Act13WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle12);
            intent.putExtra("desc", exerciseDesc12);
            intent.putExtra("gif", exerciseGif12);
            intent.putExtra("video", exerciseVideo12);
            startActivity(intent);
        });

        layoutEjer13.setOnClickListener(v -> {
            Intent intent = new Intent(Act13WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle13);
            intent.putExtra("desc", exerciseDesc13);
            intent.putExtra("gif", exerciseGif13);
            intent.putExtra("video", exerciseVideo13);
            startActivity(intent);
        });

        layoutEjer14.setOnClickListener(v -> {
            Intent intent = new Intent(Act13WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle14);
            intent.putExtra("desc", exerciseDesc14);
            intent.putExtra("gif", exerciseGif14);
            intent.putExtra("video", exerciseVideo14);
            startActivity(intent);
        });

        layoutEjer15.setOnClickListener(v -> {
            Intent intent = new Intent(Act13WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle15);
            intent.putExtra("desc", exerciseDesc15);
            intent.putExtra("gif", exerciseGif15);
            intent.putExtra("video", exerciseVideo15);
            startActivity(intent);
        });

        // Close reuses onBackPressed, so both paths finish this screen and open the workouts tabs.
        ImageView buttonClose = findViewById(R.id.buttonClose);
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
                // Constructing the MenuDialog is the whole action, and no reference to it is kept.
                MenuDialog menuDialog = new MenuDialog(Act13WEqReps.this);
            }
        });
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog builds and shows itself in its constructor, reading the static fields
                // that onCreate set earlier.
                InfoDialog infoDialog = new InfoDialog(Act13WEqReps.this);
            }
        });
        onNewIntent(getIntent());

        //Objetos de referencia Check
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

        // Configurar listener para cada checkbox
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Every box runs the same full check, so the outcome depends on the state of all
                // fifteen, not on which box changed or on its new value.
                checkAllDone();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllDone();
            }
        });

    }

    /**
     * Clears all fifteen boxes; the completion dialog's DoItAgain button calls it so the routine
     * can be run again.
     */
    public void resetChecks(){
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
     * An inner class, so its listeners can call resetChecks and can assign the activity's
     * konfettiView and drawableShape. All the work happens in the constructor, which builds, fills
     * and shows the dialog.
     */
    public class CompletionDialog {

        CompletionDialog (Context  context) {
            final Dialog dialog = new Dialog (context);
            dialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
            dialog.setCancelable (true);
            dialog.getWindow().setBackgroundDrawable (new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView (R.layout.dialog_final);
            // Full width and content height, anchored at the bottom with the custom window
            // animation style.
            dialog.getWindow().setLayout (WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity (Gravity.BOTTOM);

            // Configura los datos de la rutina
            TextView tDesc;
            // The title and description shown here come from the static resource ids that onCreate
            // set.
            tDesc = dialog.findViewById(R.id.tTittle);
            tDesc.setText(workoutTitleRes);
            tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(workoutDescRes);
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation is loaded from resources and started on the trophy image.
            Animation animBreath =  AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animBreath);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exit only dismisses the dialog, so all check boxes stay ticked.
                    dialog.dismiss();
                }
            });
            Button buttonEstiramientos = dialog.findViewById(R.id.buttonStretching);
            buttonEstiramientos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the cool-down screen from the dialog's context and does not dismiss
                    // the dialog.
                    context.startActivity(new Intent (context, CoolDownAct.class));
                }
            });
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The boxes are unchecked before the dialog is dismissed, so the list is empty
                    // when it closes.
                    resetChecks();
                    dialog.dismiss();
                }
            });
            // Configurar acción al botón compartir
            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                    // Plain-text share of the url_App string, offered through a system chooser
                    // titled "Share with".
                    Intent shareIntent = new Intent (Intent.ACTION_SEND);
                    shareIntent.setType ("text/plain");
                    shareIntent.putExtra (Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity (Intent.createChooser(shareIntent, "Share with"));
                }
            });

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Stored on the activity because startConfetti also draws with it; the second argument
            // enables tinting of the logo drawable.
            drawableShape = new Shape.DrawableShape (drawable,  true);

            // Looked up in the dialog's layout, not the activity's, and replaces any view left by
            // an earlier dialog.
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // Emits for 5 seconds at 50 per second, about 250 particles. They are aimed at angle
            // 270 with a 90-degree spread, live 2000 ms each, and start anywhere along the top
            // edge between relative x 0 and 1.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            final Party party =
                    new PartyFactory (emitterConfig)
                            .angle(270)
                            .spread(90)
                            .setSpeedBetween(1f, 5f)
                            .timeToLive(2000L)
                            .shapes(new Shape.Rectangle(0.2f), drawableShape)
                            .position(0.0, 0.0, 1.0, 0.0)
                            .build();

            // Tapping the confetti view replays this smaller burst; the automatic burst on opening
            // comes from startConfetti.
            konfettiView.setOnClickListener (
                    new View.OnClickListener () {
                        @Override
                        public void onClick(View view) {
                            konfettiView.start(party);
                        }
                    });
            // Must run after konfettiView and drawableShape are assigned above, because
            // startConfetti starts on that view and draws that shape.
            startConfetti();
            dialog.show();
        }
    }


    /**
     * Uses the same bottom-sheet style as CompletionDialog to show the routine's title,
     * description, reps and rest. It reads only the static fields, so it shows whatever onCreate
     * last stored.
     */
    public class InfoDialog {

        InfoDialog (Context context) {
            final Dialog dialog = new Dialog (context);
            dialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
            dialog.setCancelable (true);
            dialog.getWindow().setBackgroundDrawable (new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView (R.layout.dialog_info);
            dialog.getWindow().setLayout (WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity (Gravity.BOTTOM);

            // Configura los datos de la rutina
            TextView tDesc;
            tDesc = dialog.findViewById(R.id.textRutina);
            tDesc.setText(workoutTitleRes);
            tDesc = dialog.findViewById(R.id.textDesc);
            tDesc.setText(workoutDescRes);

            tDesc = dialog.findViewById(R.id.textTimeEx);
            // The exercise-time field shows the reps count. The heading and coach image below are
            // set to the reps variants.
            tDesc.setText(repsText);

            tDesc = dialog.findViewById(R.id.textTimeRest);
            tDesc.setText(restText);
            tDesc = dialog.findViewById(R.id.tittle_time_reps);
            tDesc.setText(R.string.hint_reps);

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonSalir = dialog.findViewById(R.id.buttonOk);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dismisses; nothing else changes.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

    }


    /**
     * Larger burst: 5 seconds at 100 per second, about 500 particles, at angle 90 with a full
     * 360-degree spread. It uses squares, circles and the logo shape in four fixed colours, at
     * speeds from 0 to 15, released along the top edge. It depends on konfettiView and
     * drawableShape, which CompletionDialog sets first.
     */
    public void startConfetti() {
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        Party party =
                new PartyFactory (emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(
                                Arrays.asList(
                                        Shape.Square.INSTANCE,
                                        Shape.Circle.INSTANCE,
                                        drawableShape))
                        .colors(
                                Arrays.asList(
                                        0xfce18a,
                                        0xff726d,
                                        0xf4306d,
                                        0xb48def))
                        .setSpeedBetween(0f, 15f)
                        .position(
                                new Position.Relative(0.0, 0.0)
                                        .between(new Position.Relative(1.0, 0.0)))
                        .build();

        konfettiView.start(party);
    }

    /**
     * Opens a new CompletionDialog each time a change leaves all fifteen boxes checked. Unchecking
     * and rechecking any box while the others stay checked opens another one; with any box
     * unchecked, nothing happens.
     */
    public void checkAllDone() {
        // Verificar si todos los checkboxes están marcados
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() &&
                checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() &&
                checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // Todos los checkboxes están marcados
            // Mostramos el diálogo
            CompletionDialog completionDialog = new CompletionDialog(this);
        }
    }

    // Métodos para controlar el ciclo de vida del AdView
    @Override
    public void onDestroy() {
        // adView stays null until the posted loadBanner has run. When it exists, it is destroyed
        // before the activity's own teardown.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner only after super.onResume, so the activity is resumed first.
        if (adView != null) {
            adView.resume();
        }
    }




}
