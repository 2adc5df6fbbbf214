/*
 * Shows a fifteen-exercise repetition workout. It reads duration and level flags from the
 * "Workout" preferences to choose a reps count and rest time, fills fifteen rows with exercise
 * titles, animated images and reps, and opens a detail screen when a row is tapped. The results of
 * that setup are kept in public static fields, which the inner InfoDialog and CompletionDialog
 * read later, so both dialogs depend on onCreate having run first. Each of the fifteen circle
 * check boxes calls onAllChecked when it changes, and once every box is checked a completion
 * dialog with confetti opens. A banner ad is built after the ad container is laid out, its
 * visibility follows subscription flags kept in a second preferences file, and the AdView is
 * paused, resumed and destroyed along with the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent07;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.M7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * View references are instance fields, but the workout values are static, so opening a second
 * instance of this screen replaces the values that the first instance's dialogs display.
 */
public class M7_7ActReps extends AppCompatActivity {

    /**
     * Handle to the "Workout" preferences, assigned in onCreate. The subscription checks read a
     * different file through getPrefs.
     */
    SharedPreferences prefs;
    /**
     * Null until CompletionDialog assigns it. showConfetti dereferences it, so showConfetti must
     * run after that assignment.
     */
    KonfettiView confettiView = null;
    /**
     * Particle shape made from the logo drawable, also set in CompletionDialog. It is passed to
     * both confetti parties alongside the built-in shapes.
     */
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiSource = null;
    /**
     * Created only when the posted loadAdBanner runs, so the lifecycle callbacks check it for null
     * before pausing, resuming or destroying it.
     */
    private com.google.android.gms.ads.AdView adView;
    /**
     * Parent view of the banner. Its measured width sets the ad size, and it is hidden for
     * subscribers.
     */
    private FrameLayout adContainer;

    /**
     * One box per exercise row, in the same order as the fifteen rows. onAllChecked needs every
     * one of them checked.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;


    /* Tiempo de trabajo por periodo */

    public static String repsValue;
    /**
     * Reps and rest are held as strings because they go straight into setText. Both are chosen in
     * onCreate from the duration and level flags; for example, 25 minutes at the hardest level
     * gives "25" reps and "55" rest.
     */
    public static String restTime;


    //Datos para cada entrenamiento

    public static String exerciseTitle01, exerciseDesc01, exerciseGif01, exerciseVideo01;
    /**
     * Each row has four strings: a title, a description, an image source handed to Glide, and a
     * video reference. All four are forwarded to the detail screen when that row is tapped.
     */
    public static String exerciseTitle02, exerciseDesc02, exerciseGif02, exerciseVideo02;
    public static String exerciseTitle03, exerciseDesc03, exerciseGif03, exerciseVideo03;
    public static String exerciseTitle04, exerciseDesc04, exerciseGif04, exerciseVideo04;
    public static String exerciseTitle05, exerciseDesc05, exerciseGif05, exerciseVideo05;

    public static String exerciseTitle06, exerciseDesc06, exerciseGif06, exerciseVideo06;
    public static String exerciseTitle07, exerciseDesc07, exerciseGif07, exerciseVideo07;
    public static String exerciseTitle08, exerciseDesc08, exerciseGif08, exerciseVideo08;
    public static String exerciseTitle09, exerciseDesc09, exerciseGif09, exerciseVideo09;
    public static String exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10;

    public static String exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11;
    public static String exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12;
    public static String exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13;
    public static String exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo14;
    public static String exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;


    //Variables para el activity

    public static int titleRes;
    /**
     * Resource ids chosen in onCreate and read again by InfoDialog and CompletionDialog. descRes
     * and levelRes are not reassigned when no duration or level flag matches, so they keep
     * whatever value they last held, which is 0 if they were never set.
     */
    public static int descRes;
    public static int levelRes;
    public static int imageRes;

    /**
     * Back navigation finishes this screen and explicitly opens M7Act, rather than returning to
     * whatever screen was underneath.
     */
    @Override
    public void onBackPressed() {

        // finish() only schedules the teardown, so the startActivity call on the next line still
        // runs from this instance.
        finish();
        // Starts a new M7Act. The header close button also reaches this path through
        // onBackPressed.
        startActivity(new Intent(M7_7ActReps.this, M7Act.class));
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the content view is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());


        // Starts the Mobile Ads SDK. The completion callback is empty, so the banner load below
        // does not wait for initialization to finish.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {

            }
        });

        // Registers a request configuration with a test device list before any ad request is
        // built, so the later request uses it.
        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // Applies globally to the SDK, and therefore to every request made after this point,
        // including the one in loadAdBanner.
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Verificar si el usuario tiene suscripción activa
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY)
                || isPrefSet(SubsActivity.PREF_SUB_YEARLY)
                || isPrefSet(SubsActivity.PREF_SUB_LIFETIME)
                || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // The banner area is hidden if any of the three plan flags or the general active flag
            // is true. Each is read from the "MyPrf2023_1" file with a default of false.
            adContainer.setVisibility(View.GONE);
        } else {
            // If no flag is set, for example when that file holds none of these keys, the
            // container stays visible.
            adContainer.setVisibility(View.VISIBLE);
        }

        // The load is posted to the container's message queue so it runs after layout. By then
        // getWidth returns the measured width, which getAdSize prefers over the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs whether or not the container was hidden above. A container that is gone
                // reports zero width, so getAdSize falls back to the screen width in that case.
                loadAdBanner();
            }
        });

        //recibo variables ---------------------------------------------------------------

        prefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Each flag is read once with a default of false and held in a one-element array. Only
        // index 0 is read below.
        final boolean[] t15min = {prefs.getBoolean("15min", false)};
        final boolean[] t20min = {prefs.getBoolean("20min", false)};
        final boolean[] t25min = {prefs.getBoolean("25min", false)};
        final boolean[] facil = {prefs.getBoolean("level1", false)};
        final boolean[] medio = {prefs.getBoolean("level2", false)};
        final boolean[] dificil = {prefs.getBoolean("level3", false)};


        //Detecta duración y nivel del entrenamiento

        if (t15min[0]) {

            // Duration flags are tested in the order 15, 20, 25 minutes, so if more than one is
            // true the shortest wins. Within each duration, level flags are tested in the order
            // easy, medium, hard.
            descRes = R.string.Desc_PorMusculo_15;

            if (facil[0]) {
                // Within each duration, each harder level adds 5 reps and takes away 5 seconds of
                // rest. For 15 minutes this gives 10/40, 15/35 and 20/30.
                levelRes = (R.string.levelFacil);
                repsValue = "10";
                restTime = "40";
            } else if (medio[0]) {
                levelRes = (R.string.levelMedio);
                repsValue = "15";
                restTime = "35";
            } else if (dificil[0]) {
                levelRes = (R.string.levelDificil);
                repsValue = "20";
                restTime = "30";
            }

        } else if (t20min[0]) {

            // For 20 minutes at medium level the result is 20 reps with "45" rest, and InfoDialog
            // later shows these values unchanged.
            descRes = R.string.Desc_PorMusculo_20;

            if (facil[0]) {
                levelRes = (R.string.levelFacil);
                repsValue = "15";
                restTime = "50";
            } else if (medio[0]) {
                levelRes = (R.string.levelMedio);
                repsValue = "20";
                restTime = "45";
            } else if (dificil[0]) {
                levelRes = (R.string.levelDificil);
                repsValue = "25";
                restTime = "40";
            }
        } else if (t25min[0]) {

            // The 25-minute tier uses the same reps as the 20-minute tier but adds 15 seconds of
            // rest at every level: 50 becomes 65, 45 becomes 60, and 40 becomes 55.
            descRes = R.string.Desc_PorMusculo_25;

            if (facil[0]) {
                levelRes = (R.string.levelFacil);
                repsValue = "15";
                restTime = "65";
            } else if (medio[0]) {
                levelRes = (R.string.levelMedio);
                repsValue = "20";
                restTime = "60";
            } else if (dificil[0]) {
                levelRes = (R.string.levelDificil);
                repsValue = "25";
                restTime = "55";
            }
        }

        //Configuración de imagen y texto
        imageRes = R.drawable.clases_06;
        // The image and title are fixed for this screen and do not depend on duration or level.
        titleRes = R.string.musculo_13;
        // The hero image, title, description and level below are filled from the statics assigned
        // just above.
        ImageView imagenView = findViewById(R.id.image);
        imagenView.setImageResource(imageRes);

        TextView tituloT = (findViewById(R.id.titulo));
        tituloT.setText(titleRes);

        TextView descT = (findViewById(R.id.desc));
        // descRes comes from the duration branch, so it holds the value chosen for the matched
        // duration, or its previous value when no duration flag was set.
        descT.setText(descRes);

        TextView levelT = (findViewById(R.id.level));
        // levelRes is only assigned when one level flag was true for the matched duration.
        levelT.setText(levelRes);

        //Configuracion de los gif para cada ejercicio

        exerciseTitle01 = getResources().getString(R.string.bosu_03);
        // The description is loaded from the same string resource as the title, so the detail
        // screen receives the exercise name under both keys.
        exerciseDesc01 = getResources().getString(R.string.bosu_03);
        exerciseGif01 = ExerciseImages.bosuImage03;
        exerciseVideo01 = StringConstants.bosuVideo03;

        exerciseTitle02 = getResources().getString(R.string.bosu_29);
        exerciseDesc02 = getResources().getString(R.string.bosu_29);
        exerciseGif02 = ExerciseImages.bosuImage29;
        exerciseVideo02 = StringConstants.bosuVideo29;

        exerciseTitle03 = getResources().getString(R.string.bosu_30);
        exerciseDesc03 = getResources().getString(R.string.bosu_30);
        exerciseGif03 = ExerciseImages.bosuImage30;
        exerciseVideo03 = StringConstants.bosuVideo30;

        exerciseTitle04 = getResources().getString(R.string.bosu_31);
        exerciseDesc04 = getResources().getString(R.string.bosu_31);
        exerciseGif04 = ExerciseImages.bosuImage31;
        exerciseVideo04 = StringConstants.bosuVideo31;

        exerciseTitle05 = getResources().getString(R.string.bosu_33);
        exerciseDesc05 = getResources().getString(R.string.bosu_33);
        exerciseGif05 = ExerciseImages.bosuImage33;
        exerciseVideo05 = StringConstants.bosuVideo33;


        // Rows 6 to 10 repeat the exercises of rows 1 to 5 in the same order, making the list
        // three rounds of the same five.
        exerciseTitle06 = getResources().getString(R.string.bosu_03);
        exerciseDesc06 = getResources().getString(R.string.bosu_03);
        exerciseGif06 = ExerciseImages.bosuImage03;
        exerciseVideo06 = StringConstants.bosuVideo03;

        exerciseTitle07 = getResources().getString(R.string.bosu_29);
        exerciseDesc07 = getResources().getString(R.string.bosu_29);
        exerciseGif07 = ExerciseImages.bosuImage29;
        exerciseVideo07 = StringConstants.bosuVideo29;

        exerciseTitle08 = getResources().getString(R.string.bosu_30);
        exerciseDesc08 = getResources().getString(R.string.bosu_30);
        exerciseGif08 = ExerciseImages.bosuImage30;
        exerciseVideo08 = StringConstants.bosuVideo30;

        exerciseTitle09 = getResources().getString(R.string.bosu_31);
        exerciseDesc09 = getResources().getString(R.string.bosu_31);
        exerciseGif09 = ExerciseImages.bosuImage31;
        exerciseVideo09 = StringConstants.bosuVideo31;

        exerciseTitle10 = getResources().getString(R.string.bosu_33);
        exerciseDesc10 = getResources().getString(R.string.bosu_33);
        exerciseGif10 = ExerciseImages.bosuImage33;
        exerciseVideo10 = StringConstants.bosuVideo33;


        // Rows 11 to 15 repeat the same five exercises a third time.
        exerciseTitle11 = getResources().getString(R.string.bosu_03);
        exerciseDesc11 = getResources().getString(R.string.bosu_03);
        exerciseGif11 = ExerciseImages.bosuImage03;
        exerciseVideo11 = StringConstants.bosuVideo03;

        exerciseTitle12 = getResources().getString(R.string.bosu_29);
        exerciseDesc12 = getResources().getString(R.string.bosu_29);
        exerciseGif12 = ExerciseImages.bosuImage29;
        exerciseVideo12 = StringConstants.bosuVideo29;

        exerciseTitle13 = getResources().getString(R.string.bosu_30);
        exerciseDesc13 = getResources().getString(R.string.bosu_30);
        exerciseGif13 = ExerciseImages.bosuImage30;
        exerciseVideo13 = StringConstants.bosuVideo30;

        exerciseTitle14 = getResources().getString(R.string.bosu_31);
        exerciseDesc14 = getResources().getString(R.string.bosu_31);
        exerciseGif14 = ExerciseImages.bosuImage31;
        exerciseVideo14 = StringConstants.bosuVideo31;

        exerciseTitle15 = getResources().getString(R.string.bosu_33);
        exerciseDesc15 = getResources().getString(R.string.bosu_33);
        exerciseGif15 = ExerciseImages.bosuImage33;
        exerciseVideo15 = StringConstants.bosuVideo33;


        // Texto de cada ejercicio
        TextView text01 = findViewById(R.id.text01);
        // Row titles are read from the statics assigned just above, so this block must stay after
        // the exercise setup.
        text01.setText(exerciseTitle01);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle02);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle03);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle04);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle05);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle06);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle07);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle08);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle09);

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


        // Carga de GIFs
        GifImageView Gif01 = findViewById(R.id.gif01);
        // Glide loads each image source asynchronously into its row view, and the load is tied to
        // this activity's lifecycle through with(this).
        Glide.with(this).load(exerciseGif01).into(Gif01);

        GifImageView Gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(Gif02);

        GifImageView Gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(Gif03);

        GifImageView Gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(Gif04);

        GifImageView Gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(Gif05);

        GifImageView Gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(Gif06);

        GifImageView Gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(Gif07);

        GifImageView Gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(Gif08);

        GifImageView Gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(Gif09);

        GifImageView Gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(Gif10);

        GifImageView Gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(Gif11);

        GifImageView Gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(Gif12);

        GifImageView Gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(Gif13);

        GifImageView Gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(Gif14);

        GifImageView Gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(Gif15);


        // Repeticiones de cada ejercicio
        TextView reps01 = findViewById(R.id.reps01);
        // Every row shows the same reps count. If no level flag matched, repsValue keeps its
        // earlier static value, which is null if it was never set.
        reps01.setText(repsValue);

        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(repsValue);

        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(repsValue);

        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(repsValue);

        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(repsValue);

        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(repsValue);

        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(repsValue);

        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(repsValue);

        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(repsValue);

        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(repsValue);

        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(repsValue);

        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(repsValue);

        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(repsValue);

        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(repsValue);

        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(repsValue);

        // Funcionalidad de los ejercicios

        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // These row containers are the tap targets that open the detail screen.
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


        // Each listener reads the static fields at tap time rather than at registration, so it
        // sends whatever values the statics hold at that moment.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DetailActCls receives the four values under the keys "titulo", "desc", "gif" and
                // "video".
                Intent intent = new Intent(M7_7ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent);
            }
        });
        // Row 2 follows the same pattern, and so do the remaining rows; only the numbered statics
        // differ from one listener to the next.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_7ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_7ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_7ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_7ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_7ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_7ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_7ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_7ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_7ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M7_7ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M7_7ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M7_7ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M7_7ActReps.this, DetailActCls.class);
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
                Intent intent = new Intent(M7_7ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });



        // ---- Configuración de componentes de la HEADER BAR----
        ImageView buttonClose = findViewById(R.id.buttonClose);

        // The close button goes through onBackPressed, so it also finishes this screen and reopens
        // M7Act.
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

                // Only constructs a MenuDialog with this activity as its context. The returned
                // object is not kept anywhere.
                new MenuDialog(M7_7ActReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog shows itself from its constructor. It reads the title, description,
                // reps and rest values that onCreate set earlier.
                new InfoDialog(M7_7ActReps.this);
            }
        });

        // Passes the launching intent to onNewIntent once during creation.
        onNewIntent(getIntent());


        // onAllChecked reads these fields, so every one must be assigned before any listener can
        // fire. The listeners are attached only after all fifteen lookups.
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


        // Agregar un listener para el evento de cambio de estado del CircleCheckBox
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            // Every box runs the same all-checked test on each change, whether the change checks
            // or unchecks it. The dialog opens on whichever change leaves all fifteen checked.
            @Override
            public void onCheckedChanged(boolean isChecked) {
                onAllChecked();
            }
        });

        // Boxes 2 to 15 register the same listener body.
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
     * Converts the container width from pixels to density-independent units for an adaptive
     * anchored banner. For example, 1080 px at density 2.75 gives 392.7, which the int cast
     * truncates to 392.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Zero width means the container has not been laid out or is hidden, so the full screen
        // width in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);

        // The SDK chooses the banner height for this width in the current orientation.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription flags are stored in their own preferences file, separate from the "Workout"
     * file read in onCreate.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private void loadAdBanner() {

        // Each call creates a new AdView. removeAllViews below drops any earlier child from the
        // container, so only one banner is attached at a time.
        adView = new com.google.android.gms.ads.AdView(this);

        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        com.google.android.gms.ads.AdSize adSize = getAdSize();
        // The ad size has to be set before loadAd is called. It is computed here, after the view
        // has been added to the container.
        adView.setAdSize(adSize);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .build();
        // The request carries no extra options. The global request configuration set in onCreate
        // applies to it.
        adView.loadAd(adRequest);
    }

    /**
     * Clears every box. The completion dialog's repeat button uses this to restart the checklist.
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
     * Returns false when the key is absent, so a user with no stored subscription data sees the
     * banner.
     */
    public boolean isFlagSet(String prefFlag) {
        SharedPreferences prefs = getPrefs();

        return prefs.getBoolean(prefFlag, false);
    }

    /**
     * Reads the same file with the same default as isFlagSet; the two methods differ only in name.
     */
    public boolean isPrefSet(String pref) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(pref, false);
    }


    /**
     * Main confetti burst. The emitter runs for 5 seconds at 100 particles per second, about 500
     * particles in total, released along the top edge of the view from relative x 0 to x 1.
     */
    public void showConfetti() {

        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        // A spread of 360 degrees around angle 90 lets particles leave in any direction, at speeds
        // between 0 and 15.
        nl.dionsegijn.konfetti.core.PartyFactory builder = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiSource))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0)));

        // Called only from CompletionDialog in this class, after it has set confettiView and
        // confettiSource. This line needs the view, and the shape list needs the source.
        confettiView.start(builder.build());
    }

    /**
     * Runs on every check change. The && chain stops at the first unchecked box, so nothing
     * happens while any box is clear.
     */
    public void onAllChecked() {
        // When all fifteen are checked, a new CompletionDialog is created. After a repeat clears
        // the boxes, checking them all again opens another one.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() &&
                checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() &&
                checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {


            // El usuario ha marcado todos los checkboxes
            new CompletionDialog(M7_7ActReps.this);
        }
    }


    @Override
    public void onResume() {
        // Resumes the banner only if loadAdBanner has already created it.
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }


    @Override
    public void onPause() {
        // The ad is paused before the superclass call, so it stops while the activity is still in
        // its resumed state.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }


    /* Destroy an AdView before activity destruction. */
    @Override
    public void onDestroy() {
        // Destroying the AdView releases its resources. The null check covers the case where the
        // screen closes before the posted load has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Summary of the chosen workout shown at the bottom of the screen, built and displayed
     * entirely inside its constructor.
     */
    public class InfoDialog {


        /**
         * Reads the outer statics, so the text reflects the most recent onCreate of any instance
         * of this screen.
         */
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);


            // The title feature has to be removed before setContentView; Android rejects feature
            // requests made after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show without the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Window size, animation and gravity are set after the content view. The dialog spans
            // the full width and sits at the bottom, using the DialogAnimation style.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tTittle = dialog.findViewById(R.id.textRutina);
            tTittle.setText(titleRes);

            TextView tDesc = dialog.findViewById(R.id.textDesc);
            tDesc.setText(descRes);

            TextView tTime = dialog.findViewById(R.id.textTimeEx);
            // The time field shows the reps count, and its heading is changed to the reps hint
            // further below.
            tTime.setText(repsValue);

            TextView tRest = dialog.findViewById(R.id.textTimeRest);
            // Rest is shown as the plain string chosen in onCreate, for example "40".
            tRest.setText(restTime);

            TextView coach = dialog.findViewById(R.id.textCoach);
            coach.setText(R.string.bosu);


            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            // Retitles the time heading because this workout counts repetitions rather than time.
            tittle_time_reps.setText(R.string.hint_reps);



            ImageView exImage = dialog.findViewById(R.id.ImgCoach);
            exImage.setImageResource(R.drawable.ic_coach_reps);

            /* DialogButton */


            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses the dialog. Because setCancelable(true) was set, back or outside
            // taps also close it.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Opens when all fifteen boxes are checked. It offers exit, cool-down stretching, repeat and
     * share, and plays confetti.
     */
    public class CompletionDialog {


        /**
         * Before calling showConfetti, it stores the confetti view and the logo shape in the outer
         * fields, because showConfetti reads both.
         */
        CompletionDialog(Context context) {

            final Dialog dialog = new Dialog(context);


            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Shows the same title and description ids that the screen header uses.
            TextView tTittle = dialog.findViewById(R.id.tTittle);
            tTittle.setText(titleRes);


            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(descRes);

            // The breath animation is loaded from resources and started on the trophy image.
            Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.breath);

            ImageView imageT = dialog.findViewById(R.id.trofeo);
            imageT.startAnimation(myAnim);



            /* DialogButton */


            Button buttonOk = dialog.findViewById(R.id.buttonSalir);
            // Exit only closes the dialog; the boxes stay checked.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

            Button buttonStr = dialog.findViewById(R.id.buttonStretching);
            // Starts CoolDownAct without dismissing the dialog, so the dialog is still open when
            // the user comes back to this screen.
            buttonStr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentCoolDown = new Intent(context, CoolDownAct.class);

                    context.startActivity(intentCoolDown);

                }
            });

            // Clears all boxes before dismissing, so checking the full set again opens the dialog
            // again.
            Button buttonDoItAgain = dialog.findViewById(R.id.DoItAgain);
            buttonDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uncheckAll();
                    dialog.dismiss();

                }
            });


            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            // Shares the app link string as plain text through the system chooser.
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String appUrl = context.getResources().getString(R.string.url_App);
                    intent.putExtra(Intent.EXTRA_TEXT, appUrl);
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });


            // The logo drawable becomes a particle shape, stored in the outer field so that
            // showConfetti can reuse it.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiSource = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);
            // Assigned here so that showConfetti, called below, has a view to start on.
            confettiView = dialog.findViewById(R.id.konfettiView);

            // Slower party: 5 seconds at 50 particles per second, about 250 in total, at speeds
            // between 1 and 5, each living 2000 ms.
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);


            nl.dionsegijn.konfetti.core.Party slowParty = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), confettiSource)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();


            // Tapping the confetti view replays the slow party. Each tap starts a new copy of it.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(slowParty);
                }
            });

            // Plays the main burst immediately, before the dialog is shown.
            showConfetti();


            // Shown last, after every view, listener and confetti setting is in place.
            dialog.show();
        }
    }

}
