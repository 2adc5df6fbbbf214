/*
 * Shows one workout as a list of fifteen exercise rows, each with a name, an animated image, a
 * value from exerciseTime and a check circle. onCreate reads the duration and level flags from the
 * "Workout" preferences to choose a description, a level label and the exercise and rest values.
 * It stores these, plus each slot's name, image and video, in public static fields, then binds
 * them into the layout. The row click listeners read those fields again to open DetailActCls, and
 * so do the two nested dialog classes. Checking all fifteen circles opens FinalDialog with
 * confetti, and a banner ad is hidden when any subscription flag in a separate preferences file is
 * set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent09;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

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

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import nl.dionsegijn.konfetti.core.models.Shape;

/**
 * Most state lives in static fields written by onCreate. checkAllChecked, resetChecks, FinalDialog
 * and InfoDialog all assume onCreate has already run.
 */
public class Act09WEqReps extends AppCompatActivity {

    /**
     * Its measured width sets the banner size in getAdSize, and loadAd clears it before adding a
     * new banner.
     */
    private FrameLayout adContainer2;
    /**
     * Created in loadAd rather than onCreate, so it stays null until the posted load has run; each
     * lifecycle override checks for that.
     */
    private AdView adView2;

    /**
     * Private preferences file named "Workout"; it is read only once, in onCreate, for the
     * duration and level flags.
     */
    SharedPreferences workoutPrefs;

    /**
     * These are resource IDs and texts shared with FinalDialog and InfoDialog. Being static, they
     * are shared by every instance of this activity and keep their last values between launches.
     */
    public static int workoutImageRes;
    public static int workoutTitleRes;
    public static int workoutDescRes;
    public static int levelRes;
    public static int coachTextRes;
    /**
     * In this file exerciseTime and restTime are only passed to setText, so they are stored as
     * display strings.
     */
    public static String exerciseTime;
    public static String restTime;

    /**
     * There are fifteen slots, and index n of each group describes layout row n. Desc and detail
     * are filled from the same string resource.
     */
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    public static String exerciseDetail1, exerciseDetail2, exerciseDetail3, exerciseDetail4, exerciseDetail5, exerciseDetail6, exerciseDetail7, exerciseDetail8, exerciseDetail9, exerciseDetail10, exerciseDetail11, exerciseDetail12, exerciseDetail13, exerciseDetail14, exerciseDetail15;
    /**
     * Gif values go both to Glide and to DetailActCls; video values go only to DetailActCls.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;

    /**
     * One completion circle per row. Every listener calls checkAllChecked, and resetChecks clears
     * all of them.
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

    // Configurar el tamaño del anuncio adaptativo

    private AdSize getAdSize() {
        // Returns the adaptive banner width in dp: the container's width in pixels divided by the
        // screen density. For example, a 1080 px container at density 2.75 gives 392.7, which is
        // truncated to 392 dp.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer2.getWidth();
        // The container reports width 0 if it has not been laid out yet; in that case the full
        // screen width in pixels is used.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast truncates rather than rounds, so the banner is never wider than the measured
        // space.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Every subscription flag is read from this one private file, which is separate from the
     * "Workout" file used for workout settings.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private void loadAd() {
        // Each call makes a new AdView. removeAllViews below keeps the container holding only the
        // newest banner. The size must be set before loadAd, and getAdSize reads the container
        // width; that is why this method runs from a post callback.
        adView2 = new AdView(this);
        adView2.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer2.removeAllViews();
        adContainer2.addView(adView2);

        AdSize adSize = getAdSize();

        adView2.setAdSize(adSize);

        // Crear la solicitud de anuncio
        AdRequest adRequest = new AdRequest.Builder().build();

        // Cargar el anuncio en el AdView
        adView2.loadAd(adRequest);
    }

    /**
     * Order matters in onCreate. The layout is set before any findViewById, the static fields are
     * assigned before the views read them, and the circles are looked up before their listeners
     * are attached.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces portrait for this screen, whatever the device orientation.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing here waits for initialization before the
        // later ad load.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Registers the listed device ID as a test device with the Mobile Ads SDK. Requests from
        // that device then receive test ads.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer2 = findViewById(R.id.ad_view_container);
        // Any one of the four flags hides the banner container. A key that was never stored reads
        // as false, so a user with none of these keys sees the banner.
        if (getPrefFlagAlt(SubsActivity.PREF_SUB_MONTHLY ) || getPrefFlagAlt(SubsActivity.PREF_SUB_YEARLY)
                || getPrefFlagAlt(SubsActivity.PREF_SUB_LIFETIME ) || getPrefFlag( SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer2.setVisibility(View.GONE);
        } else {
            adContainer2.setVisibility(View.VISIBLE);
        }

        // The runnable is queued on the container's message queue and runs after layout. That lets
        // getAdSize see a real width instead of falling back to the screen width.
        adContainer2.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });




//RECIBIR PREF PARA MONTAR TITULO, DESCRIPCION, IMAGEN Y ESCOJER TIEMPOS Y EJERCICIOS
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag is wrapped in a one-element array, and only index 0 is ever read.
        boolean[] Min15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] Min20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] Min25 = {workoutPrefs.getBoolean("25min", false)};
        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

//IMPORTAR STRING DE ENTRENANIENTOS
        if (Min15[0]) {
            workoutDescRes = R.string.Desc_PorMusculo_15;
            // Within each duration, each harder level raises the exercise value by 5 and lowers
            // rest by 5. The 15-minute case goes 10/40, 15/35, 20/30.
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "10";
                restTime = "40";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "15";
                restTime = "35";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "20";
                restTime = "30";
            }
        } else if (Min20[0]) {
            // The 20-minute values run 15/50, 20/45, 25/40.
            workoutDescRes = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "50";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "45";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "40";
            }
        } else if (Min25[0]) {
            // The 25-minute values run 15/65, 20/60, 25/55, the longest rests of the three
            // durations.
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "65";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "60";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "55";
            }
        }

//CAMBIAR ELEMENTOS DE LA VISTA CON OTRAS IMAGENES
        workoutImageRes = R.drawable.bandas_09;
        workoutTitleRes = R.string.clases_09;
        coachTextRes = R.string.coach_workout;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(workoutImageRes);

        TextView tittle = findViewById(R.id.titulo);
        tittle.setText(workoutTitleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(workoutDescRes);

        TextView level = findViewById(R.id.level);
        // setText with an int treats it as a string resource ID, so levelRes must point to a real
        // string resource when this line runs.
        level.setText(levelRes);

//STRING DE LOS NOMBRE DE LOS EJERCICIOS SELECCIONADOS
        exerciseDesc1 = getResources().getString(R.string.bandas_04);
        // The detail text is the same string as the name, so DetailActCls gets identical "titulo"
        // and "desc" extras.
        exerciseDetail1 = getResources().getString(R.string.bandas_04);
        exerciseGif1 = ExerciseImages.resistanceBandImage04;
        exerciseVideo1 = StringConstants.resistanceBandVideo04;

        exerciseDesc2 = getResources().getString(R.string.bandas_28);
        exerciseDetail2 = getResources().getString(R.string.bandas_28);
        exerciseGif2 = ExerciseImages.resistanceBandImage28;
        exerciseVideo2 = StringConstants.resistanceBandVideo28;

        exerciseDesc3 = getResources().getString(R.string.bandas_29);
        exerciseDetail3 = getResources().getString(R.string.bandas_29);
        exerciseGif3 = ExerciseImages.resistanceBandImage29;
        exerciseVideo3 = StringConstants.resistanceBandVideo29;

        exerciseDesc4 = getResources().getString(R.string.bandas_31);
        exerciseDetail4 = getResources().getString(R.string.bandas_31);
        exerciseGif4 = ExerciseImages.resistanceBandImage31;
        exerciseVideo4 = StringConstants.resistanceBandVideo31;

        exerciseDesc5 = getResources().getString(R.string.z01);
        exerciseDetail5 = getResources().getString(R.string.z01);
        exerciseGif5 = ExerciseImages.exerciseImage01;
        exerciseVideo5 = StringConstants.exerciseVideo01;

        exerciseDesc6 = getResources().getString(R.string.z43);
        exerciseDetail6 = getResources().getString(R.string.z43);
        exerciseGif6 = ExerciseImages.exerciseImage43;
        exerciseVideo6 = StringConstants.exerciseVideo43;

        // Slot 7 starts the second pass of the six-exercise sequence; its values match slot 1.
        exerciseDesc7 = getResources().getString(R.string.bandas_04);
        exerciseDetail7 = getResources().getString(R.string.bandas_04);
        exerciseGif7 = ExerciseImages.resistanceBandImage04;
        exerciseVideo7 = StringConstants.resistanceBandVideo04;

        exerciseDesc8 = getResources().getString(R.string.bandas_28);
        exerciseDetail8 = getResources().getString(R.string.bandas_28);
        exerciseGif8 = ExerciseImages.resistanceBandImage28;
        exerciseVideo8 = StringConstants.resistanceBandVideo28;

        exerciseDesc9 = getResources().getString(R.string.bandas_29);
        exerciseDetail9 = getResources().getString(R.string.bandas_29);
        exerciseGif9 = ExerciseImages.resistanceBandImage29;
        exerciseVideo9 = StringConstants.resistanceBandVideo29;

        exerciseDesc10 = getResources().getString(R.string.bandas_31);
        exerciseDetail10 = getResources().getString(R.string.bandas_31);
        exerciseGif10 = ExerciseImages.resistanceBandImage31;
        exerciseVideo10 = StringConstants.resistanceBandVideo31;

        exerciseDesc11 = getResources().getString(R.string.z01);
        exerciseDetail11 = getResources().getString(R.string.z01);
        exerciseGif11 = ExerciseImages.exerciseImage01;
        exerciseVideo11 = StringConstants.exerciseVideo01;

        exerciseDesc12 = getResources().getString(R.string.z43);
        exerciseDetail12 = getResources().getString(R.string.z43);
        exerciseGif12 = ExerciseImages.exerciseImage43;
        exerciseVideo12 = StringConstants.exerciseVideo43;

        // Slot 13 starts the third pass, which is cut short after slot 15.
        exerciseDesc13 = getResources().getString(R.string.bandas_04);
        exerciseDetail13 = getResources().getString(R.string.bandas_04);
        exerciseGif13 = ExerciseImages.resistanceBandImage04;
        exerciseVideo13 = StringConstants.resistanceBandVideo04;

        exerciseDesc14 = getResources().getString(R.string.bandas_28);
        exerciseDetail14 = getResources().getString(R.string.bandas_28);
        exerciseGif14 = ExerciseImages.resistanceBandImage28;
        exerciseVideo14 = StringConstants.resistanceBandVideo28;

        exerciseDesc15 = getResources().getString(R.string.bandas_29);
        exerciseDetail15 = getResources().getString(R.string.bandas_29);
        exerciseGif15 = ExerciseImages.resistanceBandImage29;
        exerciseVideo15 = StringConstants.resistanceBandVideo29;

//PASAR NOMBRES DE EJERCICIO A LA VISTA
        TextView eje01 = findViewById(R.id.text01);
        // Row n's text view gets the name from slot n; the IDs text01 to text15 line up with slots
        // 1 to 15.
        eje01.setText(exerciseDesc1);

        TextView eje02 = findViewById(R.id.text02);
        eje02.setText(exerciseDesc2);

        TextView eje03 = findViewById(R.id.text03);
        eje03.setText(exerciseDesc3);

        TextView eje04 = findViewById(R.id.text04);
        eje04.setText(exerciseDesc4);

        TextView eje05 = findViewById(R.id.text05);
        eje05.setText(exerciseDesc5);

        TextView eje06 = findViewById(R.id.text06);
        eje06.setText(exerciseDesc6);

        TextView eje07 = findViewById(R.id.text07);
        eje07.setText(exerciseDesc7);

        TextView eje08 = findViewById(R.id.text08);
        eje08.setText(exerciseDesc8);

        TextView eje09 = findViewById(R.id.text09);
        eje09.setText(exerciseDesc9);

        TextView eje10 = findViewById(R.id.text10);
        eje10.setText(exerciseDesc10);

        TextView eje11 = findViewById(R.id.text11);
        eje11.setText(exerciseDesc11);

        TextView eje12 = findViewById(R.id.text12);
        eje12.setText(exerciseDesc12);

        TextView eje13 = findViewById(R.id.text13);
        eje13.setText(exerciseDesc13);

        TextView eje14 = findViewById(R.id.text14);
        eje14.setText(exerciseDesc14);

        TextView eje15 = findViewById(R.id.text15);
        eje15.setText(exerciseDesc15);

//PASAR GRAFICOS A LA VISTA
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide loads each slot's image value into the matching GifImageView. Requests made with
        // the activity follow its lifecycle.
        Glide.with(this)
                .load(exerciseGif1)
                .into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif2)
                .into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif3)
                .into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif4)
                .into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif5)
                .into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif6)
                .into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif7)
                .into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif8)
                .into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif9)
                .into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGif10)
                .into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGif11)
                .into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGif12)
                .into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGif13)
                .into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGif14)
                .into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(gifImageView15);

//PASAR TIEMPOS A LA VISTA
        TextView reps01 = findViewById(R.id.reps01);
        // All fifteen rows show the same exerciseTime value, so they all change together when the
        // duration or level changes.
        reps01.setText(exerciseTime);

        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(exerciseTime);

        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(exerciseTime);

        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(exerciseTime);

        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(exerciseTime);

        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(exerciseTime);

        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(exerciseTime);

        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(exerciseTime);

        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(exerciseTime);

        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(exerciseTime);

        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(exerciseTime);

        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(exerciseTime);

        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(exerciseTime);

        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(exerciseTime);

        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(exerciseTime);

//ENCONTRAR LA COLUMNA      LIN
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

//HACER CLICK EN EJE
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent carries four extras keyed "titulo", "desc", "gif" and "video". The
                // values are read from the static fields at click time, not captured when the
                // listener was created.
                Intent intent = new Intent(Act09WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc1);
                intent.putExtra("desc", exerciseDetail1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as row 1, for slot 2. Rows 3 to 15 below follow the same pattern, each with
                // its own slot index.
                Intent intent = new Intent(Act09WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc2);
                intent.putExtra("desc", exerciseDetail2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc3);
                intent.putExtra("desc", exerciseDetail3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc4);
                intent.putExtra("desc", exerciseDetail4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc5);
                intent.putExtra("desc", exerciseDetail5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc6);
                intent.putExtra("desc", exerciseDetail6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc7);
                intent.putExtra("desc", exerciseDetail7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc8);
                intent.putExtra("desc", exerciseDetail8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 9 holds the same exercise as slots 3 and 15, so those rows open identical
                // detail screens.
                Intent intent = new Intent(Act09WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc9);
                intent.putExtra("desc", exerciseDetail9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc10);
                intent.putExtra("desc", exerciseDetail10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc11);
                intent.putExtra("desc", exerciseDetail11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc12);
                intent.putExtra("desc", exerciseDetail12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc13);
                intent.putExtra("desc", exerciseDetail13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc14);
                intent.putExtra("desc", exerciseDetail14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act09WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseDesc15);
                intent.putExtra("desc", exerciseDetail15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });




//BOTON CERRAR
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the overridden onBackPressed, so closing also starts
                // WokoutsActTabs.
                onBackPressed();
            }
        });

//BOTON MENU
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Constructed with this activity as its context; the reference is not kept.
                new MenuDialog (Act09WEqReps.this);
            }
        });

//BOTON INFO
        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // The dialog is built and shown inside its constructor. It reads exerciseTime and
                 // restTime, which onCreate has already set.
                 new InfoDialog(Act09WEqReps.this);
            }
        });

        // Hands the launching intent to onNewIntent; this class does not override that method.
        onNewIntent(getIntent());


        // Later code relies on these fields being non-null: the listeners below, checkAllChecked
        // and resetChecks.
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
        checkBox15= findViewById(R.id.circle_check_box15);

        // Every circle uses the same listener body. The isChecked argument is ignored, and
        // checkAllChecked re-reads all fifteen states.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();

            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                checkAllChecked();
            }
        });

    }

    /**
     * Reads a boolean from the subscription preferences file, returning false when the key is
     * absent.
     */
    public boolean getPrefFlag(String key){
        return getPrefs().getBoolean(key, false);
    }

    /**
     * The same lookup as getPrefFlag. onCreate uses this one for the monthly, yearly and lifetime
     * keys and getPrefFlag for the active key.
     */
    public boolean getPrefFlagAlt(String key){
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Instead of returning to whatever launched this screen, it finishes this activity and starts
     * WokoutsActTabs as a new one.
     */
    @Override
    public void onBackPressed(){
        finish();

        Intent intent = new Intent(Act09WEqReps.this, WokoutsActTabs.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        // Resumes the banner only if loadAd has already created it.
        super.onResume();
        if (adView2 != null) {
            adView2.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView2 != null) {
            // Pauses the banner before the superclass pause, the reverse order of onResume.
            adView2.pause();
        }
        super.onPause();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroys the banner before the activity itself is torn down.
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }

    public void resetChecks(){
        // Unchecks every circle. FinalDialog's repeat button calls this so the same list can be
        // done again.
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
     * Both fields stay null until a FinalDialog assigns them from its own layout and resources.
     * launchConfetti uses both, so it must run after that assignment.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiDrawable = null;

    public void launchConfetti(){
        
        // The emitter runs 5 seconds at 100 pieces per second, about 500 pieces in total.
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        // An angle of 90 with a spread of 360 sends pieces in every direction. Speeds are drawn
        // between 0 and 15, and the start point is anywhere along the top edge, from relative x 0
        // to x 1 at y 0.
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0d, 0d).between(new Position.Relative(1d, 0d)))
                .build();

        // Plays on the dialog's confetti view, not on any view in the activity layout.
        confettiView.start(party);
    }

    public void checkAllChecked(){
        // All fifteen circles must be checked; the chain stops at the first unchecked one. The
        // check runs on every change, so each time the set becomes complete a new FinalDialog is
        // created.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()){
            new FinalDialog(Act09WEqReps.this);
        }
    }

    /**
     * The whole dialog is built and shown inside this constructor, and the instance is not kept.
     * It also writes the outer confettiView and confettiDrawable fields.
     */
    public class FinalDialog{
        FinalDialog(final Context context){
            final Dialog dialog = new Dialog (context);
            // The no-title feature is requested before setContentView, because window features
            // must be set before content.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            // The transparent window background lets the layout's own background shape show
            // through. The window fills the width, wraps its height and sits at the bottom with
            // the custom animation style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.tTittle);
            // The title and description come from the static resource IDs set in onCreate.
            textRutina.setText(workoutTitleRes);

            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(workoutDescRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The trophy image plays the breath animation from the moment the dialog is built.
            Animation breath = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(breath);

            Button salir = dialog.findViewById(R.id.buttonSalir);
            salir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only closes the dialog; the circles stay checked.
                    dialog.dismiss();
                }
            });

            Button cooldown = dialog.findViewById(R.id.buttonStretching);
            cooldown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts CoolDownAct without dismissing, so the dialog is still showing when
                    // the user comes back.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            Button again = dialog.findViewById(R.id.DoItAgain);
            again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The circles are cleared before the dialog closes, so the list is fresh as
                    // soon as the dialog is gone.
                    resetChecks();
                    dialog.dismiss();
                }
            });

            ImageButton share = dialog.findViewById(R.id.buttonShare);
            share.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A plain-text send intent carries the R.string.url_App text. The chooser lets
                    // the user pick the receiving app each time.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");

                    Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                    context.startActivity(shareIntent);
                }
            });            
            //C O N F E T T I

            Drawable confettiDrawable1 = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiDrawable = new Shape.DrawableShape(confettiDrawable1, true);

            // Looked up in the dialog's layout, which is the only place this view is found.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // This tap-to-replay burst uses 50 pieces per second for 5 seconds, about 250 pieces.
            // An angle of 270 with a 90 spread aims them upward, each piece lives 2000 ms, and
            // they start along the top edge from x 0 to x 1.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(
                            new Shape.Rectangle(0.2f),
                            confettiDrawable
                    )
                    .position(0.0,  0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti view starts the smaller party again; the opening burst
            // comes from launchConfetti.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // This must come after confettiView and confettiDrawable are assigned above, because
            // launchConfetti reads both.
            launchConfetti();

            // The dialog is shown only after every view, listener and confetti burst is set up.
            dialog.show();
        }
    }

    public class InfoDialog {
        /**
         * Uses the same bottom-anchored, full-width, transparent window setup as FinalDialog, and
         * is built and shown inside its constructor.
         */
        InfoDialog(final Context context) {
            final Dialog dialog= new Dialog (context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(workoutTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(workoutDescRes);

            // The exercise and rest values are the strings chosen in onCreate from the duration
            // and level flags.
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseTime);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);

            // Overrides the label above the times with hint_reps and shows the ic_coach_reps coach
            // image.
            TextView textRepsTime = dialog.findViewById(R.id.tittle_time_reps);
            textRepsTime.setText(R.string.hint_reps);

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);


            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // Only closes the dialog; nothing else in the activity changes.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

}
