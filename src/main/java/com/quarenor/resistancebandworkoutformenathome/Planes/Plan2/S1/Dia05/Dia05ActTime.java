/*
 * Shows the day-5 routine of a workout plan and runs a 10-second countdown before the exercises
 * start. onCreate reads level and equipment flags from the "Plan02" preferences to choose the
 * exercise and rest seconds and the list of fifteen exercises. It stores these in public static
 * fields, fills the list rows from them and gives every row a listener that opens the detail
 * screen with that row's data. The countdown ticks every 100 ms, updating a text and a progress
 * bar. The pause, settings and info buttons and the row taps set isPaused or isShowingDetail,
 * which stops it, and the continue button resumes it from the remainder kept in
 * countdownValueLong. When the countdown ends, it opens the exercise screen and finishes every
 * activity in the task, while a banner ad is loaded into a container that subscription flags can
 * hide.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia05;

import com.bumptech.glide.Glide;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.Plan2Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan5.Plan5Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan8.Plan8Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Activity whose onCreate sets shared static state, whose buttons toggle the pause flags, and
 * whose startCountdown, onPause and onResume together decide when the countdown runs.
 */
public class Dia05ActTime extends AppCompatActivity {

    /**
     * Handle on the "Plan02" preferences file; onCreate and onBackPressed each reassign it before
     * reading the level and equipment flags.
     */
    SharedPreferences planPrefs;

    /**
     * Resource ids chosen in onCreate and read again by InfoDialog; being static, they keep their
     * values after this activity finishes and stay visible to other classes in the process.
     */
    public static int planCoach, routineImage, dayTitle, routineDesc, levelRes, routineTitle, planName;
    /**
     * Day number shown as text, both in the header and in InfoDialog; onCreate sets it to "5".
     */
    public static String descDia;
    /**
     * Exercise names in display order, filled from string resources by the equipment branch in
     * onCreate; slot 1 is also spoken when the countdown ends.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5,
            exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10,
            exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    /**
     * Descriptions passed to the detail screen under the "desc" extra; in the band branch each one
     * is filled from the same resource as its title.
     */
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5,
            exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10,
            exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    /**
     * Image sources that Glide loads into the fifteen GIF views and that the row listeners pass as
     * the "gif" extra.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5,
            exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10,
            exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    /**
     * Video references that are only forwarded to the detail screen as the "video" extra.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5,
            exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10,
            exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * Seconds per exercise and per rest, kept as strings because they are only shown with setText.
     * kcal holds the equipment label text.
     */
    public static String exerciseTime, restTime, kcal;

    /**
     * Shows whole seconds left, computed in onTick as milliseconds divided by 1000.
     */
    private TextView countdownText;
    /**
     * Shows the start label until the first tick clears it.
     */
    private TextView tvLabelCountdown;
    /**
     * Speech helper created and initialised in onCreate; used for the start, pause and
     * first-exercise announcements when the "voz" preference is on.
     */
    private TextToSpeaker textToSpeaker = null;
    /**
     * Set by the pause, info and settings buttons and by the row taps. onTick cancels the
     * countdown when it sees this set, and startCountdown clears it.
     */
    private boolean isPaused = false;
    /**
     * Unlike isPaused alone, this also makes onFinish return early. Both flags keep onPause from
     * scheduling an automatic restart, so after the detail screen the user must press continue.
     */
    private boolean isShowingDetail = false; // Variable para controlar si se está mostrando el detalle de un ejercicio
    /**
     * Mirrors the remaining time: 10000 ms maps to progress 100, and each 100 ms tick lowers it by
     * about one.
     */
    private ProgressBar progressBar;

    /**
     * Default app preferences; the keys "voz" (speech) and "pito" (alert sound) are both read with
     * a default of true.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Remaining countdown time. onTick overwrites it with each tick's value, and startCountdown
     * reads it as the next duration, so continuing after a pause resumes from the last saved tick
     * rather than from 10 seconds.
     */
    private long countdownValueLong = 10000; // Valor inicial del contador en milisegundos (10 segundos)
    /**
     * Current countdown, or null before the first start; startCountdown cancels any previous one
     * so only one instance ticks at a time.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when a running countdown had to be cancelled; onResume consumes it once
     * and restarts the countdown.
     */
    private boolean restartOnResume = false;
    /**
     * Holder for the banner; its visibility depends on the subscription flags, and its width feeds
     * getAdSize.
     */
    private FrameLayout adContainerView;
    /**
     * Kept so onPause, onResume and onDestroy can forward lifecycle calls; it is null until the
     * posted loadBannerAd runs.
     */
    private  AdView adView; //Propiedad para guardar referencia al banner
    /**
     * Ad unit identifier handed to the AdView in loadBannerAd.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    // Método para obtener SharedPreferences
    private SharedPreferences getPlanPrefs() {
        // Subscription flags live in "MyPrf2023_1", a different file from the "Plan02" level flags
        // and from the default sound preferences.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    // Método para verificar un flag booleano
    public boolean isFlagEnabled(String flagName) {
        // Missing keys read as false, so a user with no stored subscription state sees the ad
        // container.
        SharedPreferences planPrefs = getPlanPrefs();
        return planPrefs.getBoolean(flagName, false);
    }

    // Método para verificar y usar un flag booleano
    public boolean isFlagSet(String flagName) {
        // Performs the same read as isFlagEnabled, from the same file with the same false default.
        SharedPreferences planPrefs = getPlanPrefs();
        return planPrefs.getBoolean(flagName, false);
    }

    // Método para cargar el banner de anuncios
    private void loadBannerAd() {
        // Crea una vista de anuncio
        adView = new AdView(this);
        // The unit id and the size must both be set on the AdView before loadAd is called.
        adView.setAdUnitId(AD_UNIT_ID); // Establece el ID del bloque de anuncios
        // Clearing the container first means a repeated call replaces the banner instead of
        // stacking a second AdView.
        adContainerView.removeAllViews(); // Remueve todas las vistas del contenedor de anuncios
        adContainerView.addView(adView); // Añade la vista del anuncio al contenedor de anuncios
        // The size is computed after the AdView is attached, so the container width read in
        // getAdSize reflects the laid-out container when it is visible.
        AdSize adSize = getAdSize(); // Obtiene el tamaño del anuncio
        adView.setAdSize(adSize); // Establece el tamaño del anuncio en la vista
        // A plain request with no extra targeting; the test-device list set in onCreate applies to
        // it through the global request configuration.
        AdRequest adRequest = new AdRequest.Builder().build(); // Crea una solicitud de anuncio
        // Carga el anuncio
        adView.loadAd(adRequest);
    }

    // Método para calcular el tamaño del anuncio
    private AdSize getAdSize() {

        //Determinando el ancho del dispositivo para la visualización del anuncio
        Display display = getWindowManager().getDefaultDisplay();
        // Metrics supply both the pixel density and the full screen width used as a fallback.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // A container that is GONE, because a subscription flag is set, or one not yet laid out
        // reports width 0.
        float adWidthPixels = adContainerView.getWidth();
        if (adWidthPixels == 0)
            adWidthPixels = outMetrics.widthPixels; // Si el ancho aún no se ha renderizado, utiliza el ancho completo
        // Pixels are divided by density to get dp; for example, a 1080 px width at density 2.75
        // gives 392 dp after the int cast drops the fraction.
        int adWidth = (int) (adWidthPixels / density); // Convierte el ancho a dp
        // Anchored adaptive banners take the width in dp and choose a height suited to the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth); // Retorna el tamaño
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup runs in a fixed order: ads, then plan data from preferences, then the views that
        // display that data, then button listeners. Views filled later read static fields set
        // earlier in this method.
        super.onCreate(savedInstanceState);
        //Establece que la orientación de la actividad sea vertical o retrato (portrait)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every findViewById below depends on this layout containing the listed ids.
        setContentView(R.layout.activity_clase_planes);

        // Imprimiendo la versión del SDK e inicializando los anuncios
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing waits for initialisation; the banner is
        // requested from the posted runnable regardless.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Establecer dispositivos de prueba
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());

        // The container is looked up before the posted runnable runs, because loadBannerAd and
        // getAdSize both dereference it.
        adContainerView = findViewById(R.id.ad_view_container);
        // Ocultar el contenedor de anuncios si alguno de los flags de suscripción está activo
        if (isFlagSet(SubsActivity.PREF_SUB_MONTHLY)
                || isFlagSet(SubsActivity.PREF_SUB_YEARLY)
                || isFlagSet(SubsActivity.PREF_SUB_LIFETIME)
                || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // Establecer la visibilidad del contenedor de anuncios como GONE, es decir, oculto
            adContainerView.setVisibility(View.GONE);
        } else {
            // Establecer la visibilidad del contenedor de anuncios como VISIBLE, es decir, visible
            adContainerView.setVisibility(View.VISIBLE);
        }
        // Cargar el banner cuando el contenedor ya se ha dibujado y se conoce su ancho
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                // Método para cargar un banner de anuncios
                loadBannerAd();
            }
        });

        // Obtener nivel y equipo del plan desde SharedPreferences
        planPrefs = getSharedPreferences("Plan02", MODE_PRIVATE);
        // Each one-element array holds one flag from "Plan02". level1 and equip1 default to true,
        // so with nothing stored the easy level and the no-equipment list apply.
        final boolean[] start = {planPrefs.getBoolean("level1", true)};
        final boolean[] start2 = {planPrefs.getBoolean("level2", false)};
        final boolean[] start3 = {planPrefs.getBoolean("level3", false)};
        final boolean[] start4 = {planPrefs.getBoolean("equip1", true)};
        final boolean[] start5 = {planPrefs.getBoolean("equip2", false)};

        // Configurar los datos de la actividad según el nivel de entrenamiento
        if(start[0]) {
            // Levels are tested in order, so level1 wins if several are true. For example, level2
            // alone gives 40 s of exercise and 60 s of rest, and every level totals 100 s. If none
            // is true, levelRes and both times keep their earlier static values.
            levelRes = R.string.levelFacil;
            exerciseTime = "35";
            restTime = "65";
        } else if(start2[0]){
            levelRes = R.string.levelMedio;
            exerciseTime = "40";
            restTime = "60";
        } else if(start3[0]) {
            levelRes = R.string.levelDificil;
            exerciseTime = "45";
            restTime = "55";
        }
        // Set unconditionally, unlike the level-dependent fields above.
        descDia = "5";

        /* Configurar los datos del plan según el número de la actividad de clase de planes*/
            Dia05ActTime.dayTitle = R.string.dia5;
            Dia05ActTime.routineTitle = R.string.Upper_Body;
            Dia05ActTime.routineImage = R.drawable.clases_03;
            Dia05ActTime.planName = R.string.planes_02;
            Dia05ActTime.planCoach = R.string.planes_02_coach;
            Dia05ActTime.routineDesc = R.string.Desc_PorMusculo_25;
            //Imprime el contenido en la interfaz de usuario utilizando TextView
            ImageView image = findViewById(R.id.image);
            // setImageResource and setText receive resource ids here, not literal text.
            image.setImageResource(routineImage);
            TextView title = findViewById(R.id.titulo);
            title.setText(routineTitle);
            TextView desc = findViewById(R.id.desc);
            desc.setText(routineDesc);
            //Nivel de entrenamiento
            TextView level2 = findViewById(R.id.level);
            // Shows whichever level resource the branch above selected.
            level2.setText(levelRes);
            //día de entrenamiento
            TextView numDia = findViewById(R.id.textDia);
            // descDia is a String, so setText shows "5" literally rather than treating it as a
            // resource id.
            numDia.setText(descDia);

            // Equipment flags choose between two fixed lists of fifteen. equip1 is tested first,
            // and if neither flag is true, the exercise fields keep their earlier values.
            if (start4[0]){
                kcal = getResources().getString(R.string.sinEquipo);
                // Each slot takes four values in the same order: title, description, image and
                // video. Slot n here is the exercise that row n displays and passes to the detail
                // screen.
                exerciseTitle1 = getResources().getString(R.string.z11);
                exerciseDesc1 = getResources().getString(R.string.Desc_z11);
                exerciseGif1 = ExerciseImages.exerciseImage11;
                exerciseVideo1 = StringConstants.videoExercise11;
                exerciseTitle2 = getResources().getString(R.string.z15);
                exerciseDesc2 = getResources().getString(R.string.Desc_z15);
                exerciseGif2 = ExerciseImages.exerciseImage15;
                exerciseVideo2 = StringConstants.videoExercise15;
                exerciseTitle3 = getResources().getString(R.string.z96);
                exerciseDesc3 = getResources().getString(R.string.Desc_z96);
                exerciseGif3 = ExerciseImages.exerciseImage96;
                exerciseVideo3 = StringConstants.videoExercise96;
                exerciseTitle4 = getResources().getString(R.string.z18);
                exerciseDesc4 = getResources().getString(R.string.Desc_z18);
                exerciseGif4 = ExerciseImages.exerciseImage18;
                exerciseVideo4 = StringConstants.videoExercise18;
                exerciseTitle5 = getResources().getString(R.string.z88);
                exerciseDesc5 = getResources().getString(R.string.Desc_z88);
                exerciseGif5 = ExerciseImages.exerciseImage88;
                exerciseVideo5 = StringConstants.videoExercise88;
                exerciseTitle6 = getResources().getString(R.string.z23);
                exerciseDesc6 = getResources().getString(R.string.Desc_z23);
                exerciseGif6 = ExerciseImages.exerciseImage23;
                exerciseVideo6 = StringConstants.videoExercise23;
                exerciseTitle7 = getResources().getString(R.string.z34);
                exerciseDesc7 = getResources().getString(R.string.Desc_z34);
                exerciseGif7 = ExerciseImages.exerciseImage34;
                exerciseVideo7 = StringConstants.videoExercise34;
                exerciseTitle8 = getResources().getString(R.string.z37);
                exerciseDesc8 = getResources().getString(R.string.Desc_z37);
                exerciseGif8 = ExerciseImages.exerciseImage37;
                exerciseVideo8 = StringConstants.videoExercise37;
                exerciseTitle9 = getResources().getString(R.string.z86);
                exerciseDesc9 = getResources().getString(R.string.Desc_z86);
                exerciseGif9 = ExerciseImages.exerciseImage86;
                exerciseVideo9 = StringConstants.videoExercise86;
                exerciseTitle10 = getResources().getString(R.string.z01);
                exerciseDesc10 = getResources().getString(R.string.Desc_z01);
                exerciseGif10 = ExerciseImages.exerciseImage01;
                exerciseVideo10 = StringConstants.videoExercise01;
                exerciseTitle11 = getResources().getString(R.string.z49);
                exerciseDesc11 = getResources().getString(R.string.Desc_z49);
                exerciseGif11 = ExerciseImages.exerciseImage49;
                exerciseVideo11 = StringConstants.videoExercise49;
                exerciseTitle12 = getResources().getString(R.string.z55);
                exerciseDesc12 = getResources().getString(R.string.Desc_z55);
                exerciseGif12 = ExerciseImages.exerciseImage55;
                exerciseVideo12 = StringConstants.videoExercise55;
                exerciseTitle13 = getResources().getString(R.string.z64);
                exerciseDesc13 = getResources().getString(R.string.Desc_z64);
                exerciseGif13 = ExerciseImages.exerciseImage64;
                exerciseVideo13 = StringConstants.videoExercise64;
                exerciseTitle14 = getResources().getString(R.string.z43);
                exerciseDesc14 = getResources().getString(R.string.Desc_z43);
                exerciseGif14 = ExerciseImages.exerciseImage43;
                exerciseVideo14 = StringConstants.videoExercise43;
                exerciseTitle15 = getResources().getString(R.string.z75);
                exerciseDesc15 = getResources().getString(R.string.Desc_z75);
                exerciseGif15 = ExerciseImages.exerciseImage75;
                exerciseVideo15 = StringConstants.videoExercise75;
            } else if (start5[0]){
                // Band list. Description fields reuse the title resource, and several exercises
                // appear in more than one slot; for example, slots 5, 6, 13 and 14 all use band
                // exercise 22.
                kcal = getResources().getString(R.string.bandas);
                exerciseTitle1 = getResources().getString(R.string.bandas_11);
                exerciseDesc1 = getResources().getString(R.string.bandas_11);
                exerciseGif1 = ExerciseImages.resistanceBandImage11;
                exerciseVideo1 = StringConstants.videoResistanceBand11;
                exerciseTitle2 = getResources().getString(R.string.bandas_12);
                exerciseDesc2 = getResources().getString(R.string.bandas_12);
                exerciseGif2 = ExerciseImages.resistanceBandImage12;
                exerciseVideo2 = StringConstants.videoResistanceBand12;
                exerciseTitle3 = getResources().getString(R.string.bandas_14);
                exerciseDesc3 = getResources().getString(R.string.bandas_14);
                exerciseGif3 = ExerciseImages.resistanceBandImage14;
                exerciseVideo3 = StringConstants.videoResistanceBand14;
                exerciseTitle4 = getResources().getString(R.string.bandas_31);
                exerciseDesc4 = getResources().getString(R.string.bandas_31);
                exerciseGif4 = ExerciseImages.resistanceBandImage31;
                exerciseVideo4 = StringConstants.videoResistanceBand31;
                exerciseTitle5 = getResources().getString(R.string.bandas_22);
                exerciseDesc5 = getResources().getString(R.string.bandas_22);
                exerciseGif5 = ExerciseImages.resistanceBandImage22;
                exerciseVideo5 = StringConstants.videoResistanceBand22;
                exerciseTitle6 = getResources().getString(R.string.bandas_22);
                exerciseDesc6 = getResources().getString(R.string.bandas_22);
                exerciseGif6 = ExerciseImages.resistanceBandImage22;
                exerciseVideo6 = StringConstants.videoResistanceBand22;
                exerciseTitle7 = getResources().getString(R.string.bandas_13);
                exerciseDesc7 = getResources().getString(R.string.bandas_13);
                exerciseGif7 = ExerciseImages.resistanceBandImage13;
                exerciseVideo7 = StringConstants.videoResistanceBand13;
                exerciseTitle8 = getResources().getString(R.string.bandas_19);
                exerciseDesc8 = getResources().getString(R.string.bandas_19);
                exerciseGif8 = ExerciseImages.resistanceBandImage19;
                exerciseVideo8 = StringConstants.videoResistanceBand19;
                exerciseTitle9 = getResources().getString(R.string.bandas_11);
                exerciseDesc9 = getResources().getString(R.string.bandas_11);
                exerciseGif9 = ExerciseImages.resistanceBandImage11;
                exerciseVideo9 = StringConstants.videoResistanceBand11;
                exerciseTitle10 = getResources().getString(R.string.bandas_12);
                exerciseDesc10 = getResources().getString(R.string.bandas_12);
                exerciseGif10 = ExerciseImages.resistanceBandImage12;
                exerciseVideo10 = StringConstants.videoResistanceBand12;
                exerciseTitle11 = getResources().getString(R.string.bandas_14);
                exerciseDesc11 = getResources().getString(R.string.bandas_14);
                exerciseGif11 = ExerciseImages.resistanceBandImage14;
                exerciseVideo11 = StringConstants.videoResistanceBand14;
                exerciseTitle12 = getResources().getString(R.string.bandas_31);
                exerciseDesc12 = getResources().getString(R.string.bandas_31);
                exerciseGif12 = ExerciseImages.resistanceBandImage31;
                exerciseVideo12 = StringConstants.videoResistanceBand31;
                exerciseTitle13 = getResources().getString(R.string.bandas_22);
                exerciseDesc13 = getResources().getString(R.string.bandas_22);
                exerciseGif13 = ExerciseImages.resistanceBandImage22;
                exerciseVideo13 = StringConstants.videoResistanceBand22;
                exerciseTitle14 = getResources().getString(R.string.bandas_22);
                exerciseDesc14 = getResources().getString(R.string.bandas_22);
                exerciseGif14 = ExerciseImages.resistanceBandImage22;
                exerciseVideo14 = StringConstants.videoResistanceBand22;
                exerciseTitle15 = getResources().getString(R.string.bandas_13);
                exerciseDesc15 = getResources().getString(R.string.bandas_13);
                exerciseGif15 = ExerciseImages.resistanceBandImage13;
                exerciseVideo15 = StringConstants.videoResistanceBand13;
            }
        /* Imprimir los datos del plan en la interfaz de usuario */
            TextView text01 = findViewById(R.id.text01);
            // Row texts are filled from the statics set just above, so they reflect whichever
            // equipment branch ran.
            text01.setText(exerciseTitle1);
            TextView text02 = findViewById(R.id.text02);
            text02.setText(exerciseTitle2);
            TextView text03 = findViewById(R.id.text03);
            text03.setText(exerciseTitle3);
            TextView text04 = findViewById(R.id.text04);
            text04.setText(exerciseTitle4);
            TextView text05 = findViewById(R.id.text05);
            text05.setText(exerciseTitle5);
            TextView text06 = findViewById(R.id.text06);
            text06.setText(exerciseTitle6);
            TextView text07 = findViewById(R.id.text07);
            text07.setText(exerciseTitle7);
            TextView text08 = findViewById(R.id.text08);
            text08.setText(exerciseTitle8);
            TextView text09 = findViewById(R.id.text09);
            text09.setText(exerciseTitle9);
            TextView text10 = findViewById(R.id.text10);
            text10.setText(exerciseTitle10);
            TextView text11 = findViewById(R.id.text11);
            text11.setText(exerciseTitle11);
            TextView text12 = findViewById(R.id.text12);
            text12.setText(exerciseTitle12);
            TextView text13 = findViewById(R.id.text13);
            text13.setText(exerciseTitle13);
            TextView text14 = findViewById(R.id.text14);
            text14.setText(exerciseTitle14);
            TextView text15 = findViewById(R.id.text15);
            text15.setText(exerciseTitle15);
            GifImageView gif01= findViewById(R.id.gif01);
            // Each GIF view is given its image source through Glide, which is bound to this
            // activity's lifecycle.
            Glide.with(this).load(exerciseGif1).into(gif01);
            GifImageView gif02= findViewById(R.id.gif02);
            Glide.with(this).load(exerciseGif2).into(gif02);
            GifImageView gif03= findViewById(R.id.gif03);
            Glide.with(this).load(exerciseGif3).into(gif03);
            GifImageView gif04= findViewById(R.id.gif04);
            Glide.with(this).load(exerciseGif4).into(gif04);
            GifImageView gif05= findViewById(R.id.gif05);
            Glide.with(this).load(exerciseGif5).into(gif05);
            GifImageView gif06= findViewById(R.id.gif06);
            Glide.with(this).load(exerciseGif6).into(gif06);
            GifImageView gif07= findViewById(R.id.gif07);
            Glide.with(this).load(exerciseGif7).into(gif07);
            GifImageView gif08= findViewById(R.id.gif08);
            Glide.with(this).load(exerciseGif8).into(gif08);
            GifImageView gif09= findViewById(R.id.gif09);
            Glide.with(this).load(exerciseGif9).into(gif09);
            GifImageView gif10= findViewById(R.id.gif10);
            Glide.with(this).load(exerciseGif10).into(gif10);
            GifImageView gif11= findViewById(R.id.gif11);
            Glide.with(this).load(exerciseGif11).into(gif11);
            GifImageView gif12= findViewById(R.id.gif12);
            Glide.with(this).load(exerciseGif12).into(gif12);
            GifImageView gif13= findViewById(R.id.gif13);
            Glide.with(this).load(exerciseGif13).into(gif13);
            GifImageView gif14= findViewById(R.id.gif14);
            Glide.with(this).load(exerciseGif14).into(gif14);
            GifImageView gif15= findViewById(R.id.gif15);
            Glide.with(this).load(exerciseGif15).into(gif15);
            TextView secs01= findViewById(R.id.secs01);
            // Every row shows the same per-exercise seconds, for example "35" at the easy level.
            secs01.setText(exerciseTime);
            TextView secs02= findViewById(R.id.secs02);
            secs02.setText(exerciseTime);
            TextView secs03= findViewById(R.id.secs03);
            secs03.setText(exerciseTime);
            TextView secs04= findViewById(R.id.secs04);
            secs04.setText(exerciseTime);
            TextView secs05= findViewById(R.id.secs05);
            secs05.setText(exerciseTime);
            TextView secs06= findViewById(R.id.secs06);
            secs06.setText(exerciseTime);
            TextView secs07= findViewById(R.id.secs07);
            secs07.setText(exerciseTime);
            TextView secs08= findViewById(R.id.secs08);
            secs08.setText(exerciseTime);
            TextView secs09= findViewById(R.id.secs09);
            secs09.setText(exerciseTime);
            TextView secs10= findViewById(R.id.secs10);
            secs10.setText(exerciseTime);
            TextView secs11= findViewById(R.id.secs11);
            secs11.setText(exerciseTime);
            TextView secs12= findViewById(R.id.secs12);
            secs12.setText(exerciseTime);
            TextView secs13= findViewById(R.id.secs13);
            secs13.setText(exerciseTime);
            TextView secs14= findViewById(R.id.secs14);
            secs14.setText(exerciseTime);
            TextView secs15= findViewById(R.id.secs15);
            secs15.setText(exerciseTime);

            // Obtener referencias a los LinearLayouts de cada ejercicio
            LinearLayout layoutEjercicio01 = findViewById(R.id.layoutEjer01);
            // Each layout's index matches the static slot its listener reads, so reordering slots
            // means changing both the fields and the listeners together.
            LinearLayout layoutEjercicio02 = findViewById(R.id.layoutEjer02);
            LinearLayout layoutEjercicio03 = findViewById(R.id.layoutEjer03);
            LinearLayout layoutEjercicio04 = findViewById(R.id.layoutEjer04);
            LinearLayout layoutEjercicio05 = findViewById(R.id.layoutEjer05);
            LinearLayout layoutEjercicio06 = findViewById(R.id.layoutEjer06);
            LinearLayout layoutEjercicio07 = findViewById(R.id.layoutEjer07);
            LinearLayout layoutEjercicio08 = findViewById(R.id.layoutEjer08);
            LinearLayout layoutEjercicio09 = findViewById(R.id.layoutEjer09);
            LinearLayout layoutEjercicio10 = findViewById(R.id.layoutEjer10);
            LinearLayout layoutEjercicio11 = findViewById(R.id.layoutEjer11);
            LinearLayout layoutEjercicio12 = findViewById(R.id.layoutEjer12);
            LinearLayout layoutEjercicio13 = findViewById(R.id.layoutEjer13);
            LinearLayout layoutEjercicio14 = findViewById(R.id.layoutEjer14);
            LinearLayout layoutEjercicio15 = findViewById(R.id.layoutEjer15);

            // Asignar OnClickListener a cada LinearLayout
            layoutEjercicio01.setOnClickListener(new View.OnClickListener() {
                // Setting both flags before startActivity makes onPause skip the automatic
                // restart, and any tick still pending cancels the countdown.
                @Override
                public void onClick(View v) {
                    // Establecer bandera de pausa e isShowingDetail en true
                    isPaused = true;
                    isShowingDetail = true;
                    // Iniciar la actividad de detalle del ejercicio
                    Intent intent = new Intent(Dia05ActTime.this, DetailActCls.class);
                    // The detail screen receives its content through the "titulo", "desc", "gif"
                    // and "video" extras; the other fourteen listeners use the same keys.
                    intent.putExtra("titulo", Dia05ActTime.exerciseTitle1);
                    intent.putExtra("desc", Dia05ActTime.exerciseDesc1);
                    intent.putExtra("gif", Dia05ActTime.exerciseGif1);
                    intent.putExtra("video", Dia05ActTime.exerciseVideo1);
                    startActivity(intent);
                }
            });

            // Same pattern as row 1, reading slot 2; fields are static, so the value read is the
            // one current at tap time.
            layoutEjercicio02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Establecer bandera de pausa y dialogo en true
                    isPaused = true;
                    isShowingDetail = true;
                    // Iniciar la actividad de detalle del ejercicio
                    Intent intent = new Intent(Dia05ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle2);
                    intent.putExtra("desc", exerciseDesc2);
                    intent.putExtra("gif", Dia05ActTime.exerciseGif2);
                    intent.putExtra("video", Dia05ActTime.exerciseVideo2);
                    startActivity(intent);
                }
            });

            layoutEjercicio03.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Establecer bandera de pausa y dialogo en true
                    isPaused = true;
                    isShowingDetail = true;
                    // Iniciar la actividad de detalle del ejercicio
                    Intent intent = new Intent(Dia05ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle3);
                    intent.putExtra("desc", exerciseDesc3);
                    intent.putExtra("gif", Dia05ActTime.exerciseGif3);
                    intent.putExtra("video", Dia05ActTime.exerciseVideo3);
                    startActivity(intent);
                }
            });

            layoutEjercicio04.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Establecer bandera de pausa y dialogo en true
                    isPaused = true;
                    isShowingDetail = true;
                    // Iniciar la actividad de detalle del ejercicio
                    Intent intent = new Intent(Dia05ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle4);
                    intent.putExtra("desc", exerciseDesc4);
                    intent.putExtra("gif", Dia05ActTime.exerciseGif4);
                    intent.putExtra("video", Dia05ActTime.exerciseVideo4);
                    startActivity(intent);
                }
            });

            layoutEjercicio05.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Establecer bandera de pausa y dialogo en true
                    isPaused = true;
                    isShowingDetail = true;
                    // Iniciar la actividad de detalle del ejercicio
                    Intent intent = new Intent(Dia05ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle5);
                    intent.putExtra("desc", exerciseDesc5);
                    intent.putExtra("gif", Dia05ActTime.exerciseGif5);
                    intent.putExtra("video", Dia05ActTime.exerciseVideo5);
                    startActivity(intent);
                }
            });

            layoutEjercicio06.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Establecer bandera de pausa y dialogo en true
                    isPaused = true;
                    isShowingDetail = true;
                    // Iniciar la actividad de detalle del ejercicio
                    Intent intent = new Intent(Dia05ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle6);
                    intent.putExtra("desc", exerciseDesc6);
                    intent.putExtra("gif", Dia05ActTime.exerciseGif6);
                    intent.putExtra("video", Dia05ActTime.exerciseVideo6);
                    startActivity(intent);
                }
            });

            layoutEjercicio07.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Establecer bandera de pausa y dialogo en true
                    isPaused = true;
                    isShowingDetail = true;
                    // Iniciar la actividad de detalle del ejercicio
                    Intent intent = new Intent(Dia05ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle7);
                    intent.putExtra("desc", Dia05ActTime.exerciseDesc7);
                    intent.putExtra("gif", Dia05ActTime.exerciseGif7);
                    intent.putExtra("video", exerciseVideo7);
                    startActivity(intent);
                }
            });

            layoutEjercicio08.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Establecer bandera de pausa y dialogo en true
                    isPaused = true;
                    isShowingDetail = true;
                    // Iniciar la actividad de detalle del ejercicio
                    Intent intent = new Intent(Dia05ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle8);
                    intent.putExtra("desc", exerciseDesc8);
                    intent.putExtra("gif", Dia05ActTime.exerciseGif8);
                    intent.putExtra("video", exerciseVideo8);
                    startActivity(intent);
                }
            });

            layoutEjercicio09.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Establecer bandera de pausa y dialogo en true
                    isPaused = true;
                    isShowingDetail = true;
                    // Iniciar la actividad de detalle del ejercicio
                    Intent intent = new Intent(Dia05ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle9);
                    intent.putExtra("desc", exerciseDesc9);
                    intent.putExtra("gif", Dia05ActTime.exerciseGif9);
                    intent.putExtra("video", exerciseVideo9);
                    startActivity(intent);
                }
            });

            layoutEjercicio10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Establecer bandera de pausa y dialogo en true
                    isPaused = true;
                    isShowingDetail = true;
                    // Iniciar la actividad de detalle del ejercicio
                    Intent intent = new Intent(Dia05ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle10);
                    intent.putExtra("desc", exerciseDesc10);
                    intent.putExtra("gif", Dia05ActTime.exerciseGif10);
                    intent.putExtra("video", exerciseVideo10);
                    startActivity(intent);
                }
            });

            layoutEjercicio11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Establecer bandera de pausa y dialogo en true
                    isPaused = true;
                    isShowingDetail = true;
                    // Iniciar la actividad de detalle del ejercicio
                    Intent intent = new Intent(Dia05ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle11);
                    intent.putExtra("desc", exerciseDesc11);
                    intent.putExtra("gif", Dia05ActTime.exerciseGif11);
                    intent.putExtra("video", exerciseVideo11);
                    startActivity(intent);
                }
            });

            layoutEjercicio12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Establecer bandera de pausa y dialogo en true
                    isPaused = true;
                    isShowingDetail = true;
                    // Iniciar la actividad de detalle del ejercicio
                    Intent intent = new Intent(Dia05ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle12);
                    intent.putExtra("desc", exerciseDesc12);
                    intent.putExtra("gif", Dia05ActTime.exerciseGif12);
                    intent.putExtra("video", exerciseVideo12);
                    startActivity(intent);
                }
            });

            layoutEjercicio13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Establecer bandera de pausa y dialogo en true
                    isPaused = true;
                    isShowingDetail = true;
                    // Iniciar la actividad de detalle del ejercicio
                    Intent intent = new Intent(Dia05ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle13);
                    intent.putExtra("desc", exerciseDesc13);
                    intent.putExtra("gif", Dia05ActTime.exerciseGif13);
                    intent.putExtra("video", exerciseVideo13);
                    startActivity(intent);
                }
            });

            layoutEjercicio14.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Establecer bandera de pausa y dialogo en true
                    isPaused = true;
                    isShowingDetail = true;
                    // Iniciar la actividad de detalle del ejercicio
                    Intent intent = new Intent(Dia05ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle14);
                    intent.putExtra("desc", exerciseDesc14);
                    intent.putExtra("gif", Dia05ActTime.exerciseGif14);
                    intent.putExtra("video", exerciseVideo14);
                    startActivity(intent);
                }
            });

            layoutEjercicio15.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Establecer bandera de pausa y dialogo en true
                    isPaused = true;
                    isShowingDetail = true;
                    // Iniciar la actividad de detalle del ejercicio
                    Intent intent = new Intent(Dia05ActTime.this, DetailActCls.class);
                    intent.putExtra("titulo", exerciseTitle15);
                    intent.putExtra("desc", exerciseDesc15);
                    intent.putExtra("gif", Dia05ActTime.exerciseGif15);
                    intent.putExtra("video", exerciseVideo15);
                    startActivity(intent);
                }
            });

        //Rotar la barra de progreso 180 grados
        progressBar = findViewById(R.id.progressBar);
        // Progress falls as time runs out; rotating by 180 degrees draws the remaining part from
        // the opposite end.
        progressBar.setRotation(180);

        countdownText = findViewById(R.id.timer);
        tvLabelCountdown = findViewById(R.id.timer2);
        // Shown until the first tick, which blanks this label and starts writing seconds into
        // countdownText.
        tvLabelCountdown.setText(R.string.start);

        // Initialised once here; the same instance serves every announcement for the life of the
        // activity.
        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(this);

        //Pulsar botón de cerrar actividad
        ImageView bttnClose = findViewById(R.id.buttonClose);
        // The close button goes through onBackPressed, so it returns to the level-specific plan
        // screen instead of just finishing.
        bttnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();//Salir de actividad
            }
        });

        //Pulsar botón de menú
        ImageView bttnMenu = findViewById(R.id.buttonMenu);
        bttnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu dialog is created with this activity as context and does not touch the
                // pause flags.
                new MenuDialog(Dia05ActTime.this);//Mostrar menú
            }
        });

        //Pulsar botón de settings
        ImageView bttnEdit = findViewById(R.id.buttonEditar);
        bttnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only isPaused is set here, not isShowingDetail, so an already finished countdown
                // is unaffected, but a running one stops at its next tick and stays stopped on
                // return.
                isPaused = true;
                //Lanzar UserSettingsActivity
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                // Uses the application context to build the intent; the settings screen may change
                // the "voz" and "pito" values read later.
                startActivity(intent);
            }
        });

        //Obtener las preferencias de sonido de la app
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        //Pulsar botón de info de actividad
        ImageView bttnInfo = findViewById(R.id.buttonInfo);
        // Opening the info dialog pauses the countdown; dismissing it does not resume, and the
        // continue button is needed.
        bttnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Pausar actividad
                isPaused = true;
                //Mostrar diálogo de información del plan
                new InfoDialog(Dia05ActTime.this);
            }
        });

        //Pulsar botón para reanudar 
        ImageView bttnContinuar = findViewById(R.id.continuar);
        bttnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both pause flags and restarts from countdownValueLong. For example, if
                // the last tick saved 6400 ms, the new countdown runs 6400 ms with progress
                // starting near 64.
                startCountdown();//Método que inicia la cuenta atrás
            }
        });

        //Pulsar botón para pausar
        ImageView bttnPausar = findViewById(R.id.pausa);
        bttnPausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken notice comes before the flag is set, so it is announced even if the
                // countdown had not been started yet.
                if (sharedPreferences.getBoolean("voz", true)) {
                    String sn = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(sn);
                }
                // Stopping is not immediate: the running countdown cancels itself when its next
                // tick sees this flag.
                isPaused = true;//Pausar actividad
            }
        });

        //Procesar el intent con el que se abrió la actividad
        onNewIntent(getIntent());
    }

    //Destruir actividad
    @Override
    public void onDestroy() {
        // Releases the banner before the activity goes away; adView stays null if the posted
        // loader never ran.
        if (adView != null){
            adView.destroy();
        }
        // Cancelling here stops any further tick or onFinish callback, which would otherwise start
        // another screen after this activity has been destroyed.
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

    //En pausa
    @Override
    public void onPause() {
        // The banner is paused while the activity is not in the foreground and resumed in
        // onResume.
        if(adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isPaused || isShowingDetail)) {
            // Only a countdown that is actually running is cancelled; one stopped by a button or
            // row tap is left alone, so returning does not restart it.
            countdown.cancel();
            // Marks that onResume must restart from countdownValueLong, the remainder saved at the
            // last tick.
            restartOnResume = true;
        }
        // The superclass call comes after the countdown handling, so the cancellation happens
        // while this activity is still considered resumed.
        super.onPause();
    }

    //Reanudar actividad
    @Override
    public void onResume() {
        // The superclass call runs first, so the restarted countdown begins on a resumed activity.
        super.onResume();
        // The flag is cleared before restarting so a second onResume without an intervening
        // onPause does not restart twice.
        if (restartOnResume) {
            restartOnResume = false;
            // Restarts from the saved remainder and announces the start again when "voz" is on.
            startCountdown();
        }
        if(adView != null) {
            adView.resume();
        }
    }

    //Diálogo con información del plan
    public class InfoDialog {
        /**
         * Builds and shows the dialog at once, so constructing an InfoDialog is all a caller
         * needs; the texts come from the static fields set in onCreate.
         */
        InfoDialog(Context context){
            final Dialog infoDialog = new Dialog(context);
            // The title bar is removed before setContentView, which is required for a window
            // feature request to take effect.
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            infoDialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            infoDialog.setContentView(R.layout.dialog_info_planes_rutina);//Layout del diálogo

            //Ajustar tamaño y posición del diálogo
            Window window = infoDialog.getWindow();
            // Layout and gravity are applied to the window after content is set, making the dialog
            // span the full width and sit at the bottom.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
            window.setGravity(Gravity.BOTTOM);

            TextView infoDia = infoDialog.findViewById(R.id.textDia);
            // descDia is a String, so "5" appears literally.
            infoDia.setText(descDia);
            TextView infoPlanes = infoDialog.findViewById(R.id.textPlanes);
            // planName, routineTitle and routineDesc are resource ids resolved by setText.
            infoPlanes.setText(planName);
            TextView infoRutina = infoDialog.findViewById(R.id.textRutina);
            infoRutina.setText(routineTitle);
            TextView infoDesc = infoDialog.findViewById(R.id.textDesc);
            infoDesc.setText(routineDesc);
            TextView infoTimeExercise = infoDialog.findViewById(R.id.textTimeEx);
            // The exercise and rest seconds are shown as they are stored, without units.
            infoTimeExercise.setText(exerciseTime);
            TextView infoTimeRest = infoDialog.findViewById(R.id.textTimeRest);
            infoTimeRest.setText(restTime);
            Button button = infoDialog.findViewById(R.id.buttonOk);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal only closes the dialog; the countdown stays stopped until continue
                    // is pressed.
                    infoDialog.dismiss();
                }
            });
            // setCancelable(true) above also lets back or an outside tap close it.
            infoDialog.show();
        }
    }

    //Al pulsar botón de opción Atrás
    @Override
    public void onBackPressed() {
        // finish only marks this activity to close, so the startActivity below still runs from
        // this method.
        finish();//Cerrar actividad
        planPrefs = getSharedPreferences("Plan02", MODE_PRIVATE);
        // The level flags are re-read from "Plan02" because the settings screen may have changed
        // them since onCreate.
        final boolean[] start = {planPrefs.getBoolean("level1", true)};
        final boolean[] start2 = {planPrefs.getBoolean("level2", false)};
        final boolean[] start3 = {planPrefs.getBoolean("level3", false)};
        // Volver a la pantalla del plan según el nivel
        if(start[0]) {
            // The level flags select the return screen: level1 goes to Plan2Act, level2 to
            // Plan5Act and level3 to Plan8Act. If none is true, the activity only finishes.
            Intent intent = new Intent(Dia05ActTime.this, Plan2Act.class);
            startActivity(intent);
        } else if(start2[0]) {
            Intent intent = new Intent(Dia05ActTime.this, Plan5Act.class);
            startActivity(intent);
        } else if(start3[0]) {
            Intent intent = new Intent(Dia05ActTime.this, Plan8Act.class);
            startActivity(intent);
        }
    }

    //Método que cuenta el tiempo
    private void startCountdown(){
        // Both flags are cleared first; otherwise the new countdown's first tick would see a stale
        // flag and cancel at once.
        isPaused = false;
        isShowingDetail = false;
        // Uses the remainder saved by the last tick, which is 10000 ms on the first start.
        long duration = countdownValueLong;

        // Any earlier countdown, whether running or self-cancelled, is stopped so that two cannot
        // tick together.
        if (countdown != null) countdown.cancel();
        //Duración restante e intervalo de 100 ms
        countdown = new TickCountdown(duration, 100){

            //Cuando ha terminado
            @Override
            public void onFinish(){
                // A pause set after the last tick but before the end suppresses the transition, so
                // no alert, speech or new screen occurs.
                if (isPaused || isShowingDetail) return;

                //Indicar comienzo de la rutina
                if (sharedPreferences.getBoolean("pito", true)) {
                    // The alert plays only when "pito" is on, which is the default.
                    AlertSound.playAlert(getApplicationContext());
                }

                //Anunciar el primer ejercicio con voz
                if (sharedPreferences.getBoolean("voz", true)) {
                    // Speaks slot 1's title, so the announced exercise follows the equipment
                    // branch chosen in onCreate.
                    String texto = exerciseTitle1;
                    textToSpeaker.speak(texto);
                }
                // Progress is reset before leaving so the bar shows empty during the transition.
                progressBar.setProgress(0);//Resetear la barra de progreso
                // Starts the exercise screen with no extras; the day's data remains in this
                // class's public static fields.
                Intent intent = new Intent(Dia05ActTime.this, ActFrags.class);
                startActivity(intent);//Abrir la pantalla de ejercicios

                // Passing 0 for both animations makes the switch to the exercise screen immediate.
                overridePendingTransition(0, 0);

                // Finishes this activity and those below it in the same task, so back from the
                // exercise screen does not return here.
                finishAffinity();//Vaciar la pila de actividades
            }

            //Durante la cuenta
            @Override
            public void onTick(long millisUntilFinished) {
                //Comprobar si se ha pausado la Activity
                if (isPaused || isShowingDetail) {
                    // The flags are checked when a tick arrives and in onFinish, so a pause from
                    // any button takes effect up to one 100 ms interval later. The saved remainder
                    // is not touched on this path.
                    cancel();//Cancelar contador
                } else {
                    // Integer division truncates, so 9950 ms shows "9" and the final ticks under
                    // 1000 ms show "0".
                    countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                    tvLabelCountdown.setText("");
                    // Dividing by 100 matches the 100 ms interval; for example, 7300 ms remaining
                    // sets progress 73.
                    progressBar.setProgress((int) (millisUntilFinished / 100));

                    //Guardar la duración restante en milisegundos
                    countdownValueLong = millisUntilFinished;
                }
            }
        };
        // Started only after construction, and only from this method, so every start clears the
        // flags and uses the saved remainder.
        countdown.start();

        // The start announcement follows each start, including automatic restarts from onResume.
        if (sharedPreferences.getBoolean("voz", true)) {
            String sn = getResources().getString(R.string.start2);
            textToSpeaker.speak(sn);
        }
    }
}
