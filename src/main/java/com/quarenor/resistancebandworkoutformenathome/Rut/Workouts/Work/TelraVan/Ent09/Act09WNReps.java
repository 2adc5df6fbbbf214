/*
 * Shows one fixed routine of fifteen resistance-band exercises as a checklist. The duration and
 * difficulty flags in the "Workout" preferences decide the value printed beside every exercise and
 * the rest time shown in the info sheet. onCreate does all setup in one pass, in this order:
 * banner ad, preference lookups, header texts, the fifteen titles, GIFs and values, row taps that
 * open DetailActCls with that slot's extras, and then the checkbox listeners. Every checkbox
 * change runs checkAllChecked, which opens DoneDialog once all fifteen are ticked; DoneDialog
 * fills the confetti fields before calling showConfetti, and can clear the ticks through
 * resetChecks. The routine data sits in public static fields, so every instance shares it and it
 * holds whatever the last onCreate wrote.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent09;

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

import androidx.core.content.ContextCompat;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.xml.KonfettiView;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

@SuppressWarnings("ALL")
public class Act09WNReps extends androidx.appcompat.app.AppCompatActivity  {

    /**
     * The fifteen completion ticks, one per exercise row. They are assigned only near the end of
     * onCreate, so checkAllChecked and resetChecks depend on onCreate having reached that point.
     */
    CircleCheckBox circleCheckBox1, circleCheckBox2, circleCheckBox3, circleCheckBox4, circleCheckBox5,
            circleCheckBox6, circleCheckBox7, circleCheckBox8, circleCheckBox9, circleCheckBox10,
            circleCheckBox11, circleCheckBox12, circleCheckBox13, circleCheckBox14, circleCheckBox15;

    /**
     * Stays null until DoneDialog looks it up in the dialog layout. showConfetti calls start on
     * it, so showConfetti must run after that lookup.
     */
    KonfettiView konfettiView = null;
    /**
     * Logo-shaped confetti piece that DoneDialog builds just before it calls showConfetti. Until
     * then it is null, and showConfetti would put that null into its shapes list.
     */
    Shape.DrawableShape confettiShape = null;


    /**
     * Both are kept as text, not numbers, and are chosen together from the duration and level
     * flags in onCreate; for example, 20 minutes at level 2 gives exerciseTime "20" and restTime
     * "45". They are static and are assigned only when a flag matches, so a run where no flag
     * matches keeps the earlier values.
     */
    public static String exerciseTime, restTime;
    /**
     * Resource ids for the header image, title, description, coach text and level label.
     * InfoDialog and DoneDialog read the title and description ids again when they open.
     */
    public static int imageResId, workoutTitleResId, workoutDescResId, coachTextResId, levelResId;

    /**
     * Title, description, GIF source and video value for each slot, numbered by position in the
     * list. Each row's click listener reads these fields when the row is tapped, not when the
     * listener is created.
     */
    public static String title01, desc01, gif01, video01;
    public static String title02, desc02, gif02, video02;
    public static String title03, desc03, gif03, video03;
    public static String title04, desc04, gif04, video04;
    public static String title05, desc05, gif05, video05;
    public static String title06, desc06, gif06, video06;
    public static String title07, desc07, gif07, video07;
    public static String title08, desc08, gif08, video08;
    public static String title09, desc09, gif09, video09;
    public static String title10, desc10, gif10, video10;
    public static String title11, desc11, gif11, video11;
    public static String title12, desc12, gif12, video12;
    public static String title13, desc13, gif13, video13;
    public static String title14, desc14, gif14, video14;
    public static String title15, desc15, gif15, video15;

    // --- Variable para guardar sp ---
    SharedPreferences sp;

    /**
     * Created in loadAd, not directly in onCreate, so the lifecycle methods check it for null
     * before they pause, resume or destroy it.
     */
    private AdView adView;
    /**
     * Layout container for the banner; loadAd empties it and adds a fresh AdView every time it
     * runs.
     */
    private FrameLayout adContainer;


    /**
     * Each later step relies on an earlier one. The header texts need the level and description
     * ids chosen from the preferences, and the checkbox listeners need the fields assigned just
     * before them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Orientación fija en vertical
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The content view has to be set before any findViewById below, or those lookups return
        // null.
        setContentView(R.layout.activity_clase_reps);

// ID de dispositivo de prueba para los anuncios
        String testDeviceId = "ABCDEF012345"; // Reemplaza esto con tu ID si lo tienes

// Imprimimos la versión del SDK
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

// Inicializa el SDK de anuncios
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

// Esto le indica al SDK que registre este dispositivo como de prueba.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList(testDeviceId))
                .build();
        // Test-device registration is applied right after initialization is requested and before
        // loadAd builds any request. The completion callback is empty, so the ad load does not
        // wait for initialization to finish.
        MobileAds.setRequestConfiguration(requestConfiguration); // Pasa la configuración al SDK


        // --- INICIO: IMPLEMENTACIÓN DE ADMOB CON ADAPTIVE ---

        // 1. Referencia el FrameLayout del layout
        adContainer = findViewById(R.id.ad_view_container);
        // Si el usuario compró una suscripción se oculta el banner

        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four subscription flags read through getPrefs hides the banner; it
            // shows only when all four are false. The ad load below is posted in both cases, and
            // only the visibility differs.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // 4. CARGAR EL ANUNCIO DENTRO DE UNA PUBLICACIÓN UNIFICADA
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // post queues the load until after the layout pass, so getAdSize can usually read
                // the container's real width instead of 0.
                loadAd(); // Aquí llamamos a nuestra función para cargar el anuncio
            }
        });

        // --- FIN: IMPLEMENTACIÓN DE ADMOB CON ADAPTIVE ADAPTIVE BANNER ---

        sp = getSharedPreferences("Workout", MODE_PRIVATE);

        // --- Recuperar el valor de las variables
        boolean x15min = sp.getBoolean("15min", false);
        boolean x20min = sp.getBoolean("20min", false);
        boolean x25min = sp.getBoolean("25min", false);

        // Missing keys read as false. The chains below take the first true duration and then the
        // first true level, so when several flags are set only the earliest in each chain counts.
        boolean level1 = sp.getBoolean("level1", false);
        boolean level2 = sp.getBoolean("level2", false);
        boolean level3 = sp.getBoolean("level3", false);

// --- LÓGICA PARA ELEGIR CUÁL EJECUTAR ---
// Se utiliza else if para que solo se ejecute UNA de las condiciones

        if (x15min) {
            // Duration picks the description, and level then picks the label and both time
            // strings. At level 1 the exercise value goes 10, 15, 15 and the rest goes 40, 50, 65
            // for 15, 20 and 25 minutes. If a duration matches but no level does, only the
            // description changes and the level and times keep their earlier values.
            workoutDescResId = R.string.Desc_PorMusculo_15;

            if (level1) {
                levelResId = R.string.levelFacil;
                exerciseTime = "10";
                restTime = "40";
            } else if (level2) {
                levelResId = R.string.levelMedio;
                exerciseTime = "15";
                restTime = "35";
            } else if (level3) {
                levelResId = R.string.levelDificil;
                exerciseTime = "20";
                restTime = "30";
            }

        } else if (x20min) {
            workoutDescResId = R.string.Desc_PorMusculo_20;

            if (level1) {
                levelResId = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "50";
            } else if (level2) {
                levelResId = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "45";
            } else if (level3) {
                levelResId = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "40";
            }

        } else if (x25min) {
            workoutDescResId = R.string.Desc_PorMusculo_25;

            if (level1) {
                levelResId = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "65";
            } else if (level2) {
                levelResId = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "60";
            } else if (level3) {
                levelResId = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "55";
            }
        }

        // --- SETEAR VALORES DE IMAGEN, TÍTULO Y DESCRIPCIÓN ---
        imageResId = R.drawable.clases_09;
        // These ids do not depend on the preferences, so every duration and level shows the same
        // image, title and coach text.
        workoutTitleResId = R.string.clases_09;
        coachTextResId = R.string.coach_workout;

        // 3. Referencia a la ImageView usando su ID del XML
        ImageView imageView = findViewById(R.id.image);

        // 4. Coloca la imagen en la ImageView
        imageView.setImageResource(imageResId);

        // setText with an int treats it as a string resource id, so these fields must hold valid
        // ids by this point.
        TextView tittleRutina = findViewById(R.id.titulo);
        tittleRutina.setText(workoutTitleResId);

        TextView descRutina = findViewById(R.id.desc);
        descRutina.setText(workoutDescResId);

        TextView levelName = findViewById(R.id.level);
        levelName.setText(levelResId);


        // --- CONTROL TITULOS Y DESCRIPCIÓN POR SEPARADO -- INICIO ---
        // EJERCICIOS -->
        // EJERCICIO 01

        title01 = getResources().getString(R.string.z01);
        // Each slot maps to one fixed exercise entry: slot 2 uses the z07 strings and
        // exerciseImage07, and slot 15 uses z64 and exerciseImage64. When the routine changes,
        // change all four lines of a slot together so the title, text, GIF and video stay matched.
        desc01 = getResources().getString(R.string.Desc_z01);
        gif01 = ExerciseImages.exerciseImage01;
        video01 = StringConstants.exerciseVideo01;

        // EJERCICIO 02

        title02 = getResources().getString(R.string.z07);
        desc02 = getResources().getString(R.string.Desc_z07);
        gif02 = ExerciseImages.exerciseImage07;
        video02 = StringConstants.exerciseVideo07;

        // EJERCICIO 03

        title03 = getResources().getString(R.string.z15);
        desc03 = getResources().getString(R.string.Desc_z15);
        gif03 = ExerciseImages.exerciseImage15;
        video03 = StringConstants.exerciseVideo15;

        // EJERCICIO 04

        title04 = getResources().getString(R.string.z19);
        desc04 = getResources().getString(R.string.Desc_z19);
        gif04 = ExerciseImages.exerciseImage19;
        video04 = StringConstants.exerciseVideo19;

        // EJERCICIO 05

        title05 = getResources().getString(R.string.z22);
        desc05 = getResources().getString(R.string.Desc_z22);
        gif05 = ExerciseImages.exerciseImage22;
        video05 = StringConstants.exerciseVideo22;

        // EJERCICIO 06

        title06 = getResources().getString(R.string.z32);
        desc06 = getResources().getString(R.string.Desc_z32);
        gif06 = ExerciseImages.exerciseImage32;
        video06 = StringConstants.exerciseVideo32;

        // EJERCICIO 07

        title07 = getResources().getString(R.string.z34);
        desc07 = getResources().getString(R.string.Desc_z34);
        gif07 = ExerciseImages.exerciseImage34;
        video07 = StringConstants.exerciseVideo34;

        // EJERCICIO 08

        title08 = getResources().getString(R.string.z41);
        desc08 = getResources().getString(R.string.Desc_z41);
        gif08 = ExerciseImages.exerciseImage41;
        video08 = StringConstants.exerciseVideo41;

        // EJERCICIO 09

        title09 = getResources().getString(R.string.z42);
        desc09 = getResources().getString(R.string.Desc_z42);
        gif09 = ExerciseImages.exerciseImage42;
        video09 = StringConstants.exerciseVideo42;

        // EJERCICIO 10

        title10 = getResources().getString(R.string.z43);
        desc10 = getResources().getString(R.string.Desc_z43);
        gif10 = ExerciseImages.exerciseImage43;
        video10 = StringConstants.exerciseVideo43;

        // EJERCICIO 11

        title11 = getResources().getString(R.string.z59);
        desc11 = getResources().getString(R.string.Desc_z59);
        gif11 = ExerciseImages.exerciseImage59;
        video11 = StringConstants.exerciseVideo59;

        // EJERCICIO 12

        title12 = getResources().getString(R.string.z60);
        desc12 = getResources().getString(R.string.Desc_z60);
        gif12 = ExerciseImages.exerciseImage60;
        video12 = StringConstants.exerciseVideo60;

        // EJERCICIO 13

        title13 = getResources().getString(R.string.z61);
        desc13 = getResources().getString(R.string.Desc_z61);
        gif13 = ExerciseImages.exerciseImage61;
        video13 = StringConstants.exerciseVideo61;

        // EJERCICIO 14

        title14 = getResources().getString(R.string.z63);
        desc14 = getResources().getString(R.string.Desc_z63);
        gif14 = ExerciseImages.exerciseImage63;
        video14 = StringConstants.exerciseVideo63;

        // EJERCICIO 15

        title15 = getResources().getString(R.string.z64);
        desc15 = getResources().getString(R.string.Desc_z64);
        gif15 = ExerciseImages.exerciseImage64;
        video15 = StringConstants.exerciseVideo64;


        // Row title views; the ids run from text01 to text15 in the same order as the slots filled
        // above.
        TextView textView1 = findViewById(R.id.text01);
        TextView textView2 = findViewById(R.id.text02);
        TextView textView3 = findViewById(R.id.text03);
        TextView textView4 = findViewById(R.id.text04);
        TextView textView5 = findViewById(R.id.text05);
        TextView textView6 = findViewById(R.id.text06);
        TextView textView7 = findViewById(R.id.text07);
        TextView textView8 = findViewById(R.id.text08);
        TextView textView9 = findViewById(R.id.text09);
        TextView textView10 = findViewById(R.id.text10);
        TextView textView11 = findViewById(R.id.text11);
        TextView textView12 = findViewById(R.id.text12);
        TextView textView13 = findViewById(R.id.text13);
        TextView textView14 = findViewById(R.id.text14);
        TextView textView15 = findViewById(R.id.text15);

        textView1.setText(title01);
        textView2.setText(title02);
        textView3.setText(title03);
        textView4.setText(title04);
        textView5.setText(title05);
        textView6.setText(title06);
        textView7.setText(title07);
        textView8.setText(title08);
        textView9.setText(title09);
        textView10.setText(title10);
        textView11.setText(title11);
        textView12.setText(title12);
        textView13.setText(title13);
        textView14.setText(title14);
        textView15.setText(title15);

        // --- AÑADIR IMÁGENES CORRESPONDIENTES DE CADA EJERCICIO ---
        GifImageView gifImageViewEjer01 = findViewById(R.id.gif01);
        // Glide loads each GIF source into its view asynchronously and ties the load to this
        // activity's lifecycle, so the rows can appear before their images do.
        com.bumptech.glide.Glide.with(this)
                .load(gif01)
                .into(gifImageViewEjer01);

        GifImageView gifImageViewEjer02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(gif02)
                .into(gifImageViewEjer02);

        GifImageView gifImageViewEjer03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(gif03)
                .into(gifImageViewEjer03);

        GifImageView gifImageViewEjer04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(gif04)
                .into(gifImageViewEjer04);

        GifImageView gifImageViewEjer05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(gif05)
                .into(gifImageViewEjer05);

        GifImageView gifImageViewEjer06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(gif06)
                .into(gifImageViewEjer06);

        GifImageView gifImageViewEjer07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(gif07)
                .into(gifImageViewEjer07);

        GifImageView gifImageViewEjer08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(gif08)
                .into(gifImageViewEjer08);

        GifImageView gifImageViewEjer09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(gif09)
                .into(gifImageViewEjer09);

        GifImageView gifImageViewEjer10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(gif10)
                .into(gifImageViewEjer10);

        GifImageView gifImageViewEjer11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(gif11)
                .into(gifImageViewEjer11);

        GifImageView gifImageViewEjer12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(gif12)
                .into(gifImageViewEjer12);

        GifImageView gifImageViewEjer13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(gif13)
                .into(gifImageViewEjer13);

        GifImageView gifImageViewEjer14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(gif14)
                .into(gifImageViewEjer14);

        GifImageView gifImageViewEjer15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(gif15)
                .into(gifImageViewEjer15);

        // --- AÑADIR VALOR DE REPS AL ESPACIO DE CADA EJERCICIO ---
        TextView reps01 = findViewById(R.id.reps01);
        // Every row gets the same exerciseTime string; there is no separate value per exercise.
        // For example, 25 minutes at level 3 puts "25" in all fifteen rows.
        TextView reps02 = findViewById(R.id.reps02);
        TextView reps03 = findViewById(R.id.reps03);
        TextView reps04 = findViewById(R.id.reps04);
        TextView reps05 = findViewById(R.id.reps05);
        TextView reps06 = findViewById(R.id.reps06);
        TextView reps07 = findViewById(R.id.reps07);
        TextView reps08 = findViewById(R.id.reps08);
        TextView reps09 = findViewById(R.id.reps09);
        TextView reps10 = findViewById(R.id.reps10);
        TextView reps11 = findViewById(R.id.reps11);
        TextView reps12 = findViewById(R.id.reps12);
        TextView reps13 = findViewById(R.id.reps13);
        TextView reps14 = findViewById(R.id.reps14);
        TextView reps15 = findViewById(R.id.reps15);

        reps01.setText(exerciseTime);
        reps02.setText(exerciseTime);
        reps03.setText(exerciseTime);
        reps04.setText(exerciseTime);
        reps05.setText(exerciseTime);
        reps06.setText(exerciseTime);
        reps07.setText(exerciseTime);
        reps08.setText(exerciseTime);
        reps09.setText(exerciseTime);
        reps10.setText(exerciseTime);
        reps11.setText(exerciseTime);
        reps12.setText(exerciseTime);
        reps13.setText(exerciseTime);
        reps14.setText(exerciseTime);
        reps15.setText(exerciseTime);

        // --- CONTROL DE CLICK, MANDAR VALORES DE TITULO, DESC Y GIF--> ---

        LinearLayout linear01 = findViewById(R.id.layoutEjer01);
        // Tapping anywhere on a row opens the detail screen for that slot.
        LinearLayout linear02 = findViewById(R.id.layoutEjer02);
        LinearLayout linear03 = findViewById(R.id.layoutEjer03);
        LinearLayout linear04 = findViewById(R.id.layoutEjer04);
        LinearLayout linear05 = findViewById(R.id.layoutEjer05);
        LinearLayout linear06 = findViewById(R.id.layoutEjer06);
        LinearLayout linear07 = findViewById(R.id.layoutEjer07);
        LinearLayout linear08 = findViewById(R.id.layoutEjer08);
        LinearLayout linear09 = findViewById(R.id.layoutEjer09);
        LinearLayout linear10 = findViewById(R.id.layoutEjer10);
        LinearLayout linear11 = findViewById(R.id.layoutEjer11);
        LinearLayout linear12 = findViewById(R.id.layoutEjer12);
        LinearLayout linear13 = findViewById(R.id.layoutEjer13);
        LinearLayout linear14 = findViewById(R.id.layoutEjer14);
        LinearLayout linear15 = findViewById(R.id.layoutEjer15);

        // Configuración del listener
        linear01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras go under the keys "titulo", "desc", "gif" and "video", and the receiver
                // has to read the same key strings. All fifteen listeners use this pattern and
                // differ only in the slot number of the fields they read.
                Intent intent01 = new Intent(Act09WNReps.this, DetailActCls.class);
                intent01.putExtra("titulo", title01);
                intent01.putExtra("desc",desc01);
                intent01.putExtra("gif",gif01);
                intent01.putExtra("video",video01);
                startActivity(intent01);
            }
        });

        linear02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent02 = new Intent(Act09WNReps.this, DetailActCls.class);
                intent02.putExtra("titulo", title02);
                intent02.putExtra("desc",desc02);
                intent02.putExtra("gif",gif02);
                intent02.putExtra("video",video02);
                startActivity(intent02);
            }
        });

        linear03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent03 = new Intent(Act09WNReps.this, DetailActCls.class);
                intent03.putExtra("titulo", title03);
                intent03.putExtra("desc",desc03);
                intent03.putExtra("gif",gif03);
                intent03.putExtra("video",video03);
                startActivity(intent03);
            }
        });

        linear04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent04 = new Intent(Act09WNReps.this, DetailActCls.class);
                intent04.putExtra("titulo", title04);
                intent04.putExtra("desc",desc04);
                intent04.putExtra("gif",gif04);
                intent04.putExtra("video",video04);
                startActivity(intent04);
            }
        });

        linear05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent05 = new Intent(Act09WNReps.this, DetailActCls.class);
                intent05.putExtra("titulo", title05);
                intent05.putExtra("desc",desc05);
                intent05.putExtra("gif", gif05);
                intent05.putExtra("video", video05);
                startActivity(intent05);
            }
        });

        linear06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent06 = new Intent(Act09WNReps.this, DetailActCls.class);
                intent06.putExtra("titulo", title06);
                intent06.putExtra("desc",desc06);
                intent06.putExtra("gif", gif06);
                intent06.putExtra("video", video06);
                startActivity(intent06);
            }
        });

        linear07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent07 = new Intent(Act09WNReps.this, DetailActCls.class);
                intent07.putExtra("titulo", title07);
                intent07.putExtra("desc",desc07);
                intent07.putExtra("gif", gif07);
                intent07.putExtra("video", video07);
                startActivity(intent07);
            }
        });

        linear08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent08 = new Intent(Act09WNReps.this, DetailActCls.class);
                intent08.putExtra("titulo", title08);
                intent08.putExtra("desc",desc08);
                intent08.putExtra("gif", gif08);
                intent08.putExtra("video", video08);
                startActivity(intent08);
            }
        });

        linear09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent09 = new Intent(Act09WNReps.this, DetailActCls.class);
                intent09.putExtra("titulo", title09);
                intent09.putExtra("desc",desc09);
                intent09.putExtra("gif", gif09);
                intent09.putExtra("video", video09);
                startActivity(intent09);
            }
        });

        linear10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent10 = new Intent(Act09WNReps.this, DetailActCls.class);
                intent10.putExtra("titulo", title10);
                intent10.putExtra("desc",desc10);
                intent10.putExtra("gif", gif10);
                intent10.putExtra("video", video10);
                startActivity(intent10);
            }
        });

        linear11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent11 = new Intent(Act09WNReps.this, DetailActCls.class);
                intent11.putExtra("titulo", title11);
                intent11.putExtra("desc",desc11);
                intent11.putExtra("gif", gif11);
                intent11.putExtra("video", video11);

                startActivity(intent11);
            }
        });

        linear12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent12 = new Intent(Act09WNReps.this, DetailActCls.class);
                intent12.putExtra("titulo", title12);
                intent12.putExtra("desc",desc12);
                intent12.putExtra("gif", gif12);
                intent12.putExtra("video", video12);

                startActivity(intent12);
            }
        });

        linear13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent13 = new Intent(Act09WNReps.this, DetailActCls.class);
                intent13.putExtra("titulo", title13);
                intent13.putExtra("desc",desc13);
                intent13.putExtra("gif", gif13);
                intent13.putExtra("video", video13);

                startActivity(intent13);
            }
        });

        linear14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent14 = new Intent(Act09WNReps.this, DetailActCls.class);
                intent14.putExtra("titulo", title14);
                intent14.putExtra("desc",desc14);
                intent14.putExtra("gif", gif14);
                intent14.putExtra("video", video14);

                startActivity(intent14);
            }
        });

        linear15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent15 = new Intent(Act09WNReps.this, DetailActCls.class);
                intent15.putExtra("titulo", title15);
                intent15.putExtra("desc",desc15);
                intent15.putExtra("gif", gif15);
                intent15.putExtra("video", video15);

                startActivity(intent15);
            }
        });

        // --- CONTROL LOS BOTONES DE REGRESAR, INFO Y MENU
        ImageView buttonBack = findViewById(R.id.buttonClose);
        // The close icon goes through onBackPressed, so it also finishes this screen and reopens
        // the workouts tabs.
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Act09WNReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog builds and shows its sheet inside its constructor, so creating it is
                // enough, and the reference is not stored.
                new InfoDialog(Act09WNReps.this);
            }
        });

        // Hands the launching intent to onNewIntent. This class declares no override of it, so the
        // inherited handling applies.
        onNewIntent(getIntent());

        // The checkbox fields are assigned only here, after the button wiring; nothing that reads
        // them may run before this point.
        circleCheckBox1 = findViewById(R.id.circle_check_box1);
        circleCheckBox2 = findViewById(R.id.circle_check_box2);
        circleCheckBox3 = findViewById(R.id.circle_check_box3);
        circleCheckBox4 = findViewById(R.id.circle_check_box4);
        circleCheckBox5 = findViewById(R.id.circle_check_box5);
        circleCheckBox6 = findViewById(R.id.circle_check_box6);
        circleCheckBox7 = findViewById(R.id.circle_check_box7);
        circleCheckBox8 = findViewById(R.id.circle_check_box8);
        circleCheckBox9 = findViewById(R.id.circle_check_box9);
        circleCheckBox10 = findViewById(R.id.circle_check_box10);
        circleCheckBox11 = findViewById(R.id.circle_check_box11);
        circleCheckBox12 = findViewById(R.id.circle_check_box12);
        circleCheckBox13 = findViewById(R.id.circle_check_box13);
        circleCheckBox14 = findViewById(R.id.circle_check_box14);
        circleCheckBox15 = findViewById(R.id.circle_check_box15);



        // All fifteen boxes share the same listener body, which ignores isChecked and rechecks
        // every box. Ticking the last unticked box opens DoneDialog, and unticking a box never
        // does.
        circleCheckBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        circleCheckBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        circleCheckBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        circleCheckBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        circleCheckBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        circleCheckBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        circleCheckBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        circleCheckBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        circleCheckBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        circleCheckBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        circleCheckBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        circleCheckBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        circleCheckBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        circleCheckBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });

        circleCheckBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });



    }

    // --- Obtiene las SharedPreferences ---
    private SharedPreferences getPrefs() {
        // The subscription flags live in a separate preferences file from the "Workout" file that
        // holds duration and level.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a new banner and replaces anything already in the container. It runs once per
     * onCreate, through the posted runnable.
     */
    private void loadAd() {
        // Crea la instancia de AdView
        adView = new AdView(this);

        // --- Asegurate de cambiar esto por el ID de anuncio correcto ---
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Eliminar cualquier vista previa en el contenedor
        adContainer.removeAllViews();

        // Añadir el AdView al contenedor
        adContainer.addView(adView);

        // Obtener el tamaño del anuncio adaptativo
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        // The size must be set on the AdView before loadAd is called on it.
        adView.setAdSize(adSize);

        // Crear una solicitud de anuncio y cargarla
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // The request adds no extra options; the test-device configuration set in onCreate applies
        // to it.
        adView.loadAd(adRequest);
    }

    /**
     * Converts the available width from pixels to density-independent units and asks the SDK for
     * an anchored adaptive banner size at that width, for the current orientation.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determinar el ancho máximo del contenedor
        Display display = getWindowManager().getDefaultDisplay();
        // The display metrics supply both the fallback width in pixels and the density used to
        // convert it.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Si el contenedor aún no tiene ancho, se usa el ancho de la pantalla
        float adWidthPixels = adContainer.getWidth();
        // The width is 0 when the container has not been laid out yet, so the full display width
        // is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // For example, a 1080-pixel width at density 2.75 gives 392.7, which the int cast
        // truncates to 392.
        int width = (int) (adWidthPixels / density);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, width);
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses, so its work stops first.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The banner resumes only after the activity itself has resumed.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    // --- FUNCIÓN PARA VERIFICAR SP ---
    public boolean isPrefTrue(String Prefkey) {
        // A missing key counts as false, so with no stored flags the banner stays visible.
        SharedPreferences prefs2 = getPrefs();
        return prefs2.getBoolean(Prefkey, false);
    }

    // --- FUNCIÓN PARA VERIFICAR SI LA FUNCIÓN ESTÁ HABILITADA ---
    public boolean isPrefEnabled(String Prefkey2) {
        // Same lookup in the same file as isPrefTrue; the two methods differ only in name.
        SharedPreferences prefs2 = getPrefs();
        return prefs2.getBoolean(Prefkey2, false);
    }

    // --- FUNCION CONFETI --- INICIO---
    public void showConfetti() {
        // Emits 100 pieces per second for 5 seconds, about 500 in all, at angle 90 with a full 360
        // spread and speeds from 0 to 15. Pieces start anywhere along the top edge, between
        // relative x 0 and 1.
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative((double) 0, 0.0d).between(new Position.Relative(1.0d, 0.0d)))
                .build();
        // konfettiView and confettiShape are both set by DoneDialog just before it calls this.
        // Called earlier, this method meets null fields.
        konfettiView.start(party);
    }

    // --- FUNCION CONFETI --- FIN---

    // --- FUNCTION PARA DESETEAR LOS CHECKS ---
    public void resetChecks() {
        // Clears all fifteen ticks so the routine can be run again; DoneDialog's DoItAgain button
        // calls this before it dismisses the dialog.
        circleCheckBox1.setChecked(false);
        circleCheckBox2.setChecked(false);
        circleCheckBox3.setChecked(false);
        circleCheckBox4.setChecked(false);
        circleCheckBox5.setChecked(false);
        circleCheckBox6.setChecked(false);
        circleCheckBox7.setChecked(false);
        circleCheckBox8.setChecked(false);
        circleCheckBox9.setChecked(false);
        circleCheckBox10.setChecked(false);
        circleCheckBox11.setChecked(false);
        circleCheckBox12.setChecked(false);
        circleCheckBox13.setChecked(false);
        circleCheckBox14.setChecked(false);
        circleCheckBox15.setChecked(false);
    }

    // --- FUNCIÓN PARA SABER SI TODOS LOS CHECKBOX ESTAN SELECCIONADOS PARA MOSTRAR MENSAJE DE HAS COMPLETADO TU RUTINA ---
    public void checkAllChecked() {
        // The && chain stops at the first unticked box, so the dialog opens only when every box is
        // ticked.
        if (circleCheckBox1.isChecked() &&
                circleCheckBox2.isChecked() &&
                circleCheckBox3.isChecked() &&
                circleCheckBox4.isChecked() &&
                circleCheckBox5.isChecked() &&
                circleCheckBox6.isChecked() &&
                circleCheckBox7.isChecked() &&
                circleCheckBox8.isChecked() &&
                circleCheckBox9.isChecked() &&
                circleCheckBox10.isChecked() &&
                circleCheckBox11.isChecked() &&
                circleCheckBox12.isChecked() &&
                circleCheckBox13.isChecked() &&
                circleCheckBox14.isChecked() &&
                circleCheckBox15.isChecked()) {
            // Each listener call that finds all fifteen ticked builds a new dialog; no earlier one
            // is reused.
            new DoneDialog(Act09WNReps.this);
        }
    }

    // --- CONFIGURAMOS LA ACCION DEL BOTON BACK PARA QUE REGRESE AL TAB WORKOUTS ---
    @Override
    public void onBackPressed() {
        // The screen finishes and the tabs screen starts whatever the back stack holds.
        // super.onBackPressed is not called, so this replaces the default back handling.
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }


    // --------- CLASE GENERAR DIALOGO INFO ----------
    public class InfoDialog {
        /**
         * Builds and shows the bottom sheet inside the constructor, so nothing needs calling
         * afterwards. Because the dialog is cancelable, back or a tap outside also closes it.
         */
        InfoDialog(final Context context) {

            Dialog info_Dialog = new Dialog(context);
            info_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            info_Dialog.setCancelable(true);
            info_Dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            info_Dialog.setContentView(R.layout.dialog_info);
            // Full width, height wrapped to its content, the DialogAnimation style and bottom
            // gravity together make it slide in as a bottom sheet.
            info_Dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            info_Dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            info_Dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView info_Name = info_Dialog.findViewById(R.id.textRutina);
            info_Name.setText(workoutTitleResId);

            TextView info_Desc = info_Dialog.findViewById(R.id.textDesc);
            info_Desc.setText(workoutDescResId);

            TextView time_ex = info_Dialog.findViewById(R.id.textTimeEx);
            // Shows the strings onCreate chose, for example "15" and "35" for 15 minutes at level
            // 2.
            time_ex.setText(exerciseTime);

            TextView time_rest = info_Dialog.findViewById(R.id.textTimeRest);
            time_rest.setText(restTime);

            TextView reps_title = info_Dialog.findViewById(R.id.tittle_time_reps);
            // The heading and coach image are fixed to the reps version of the info layout.
            reps_title.setText(R.string.hint_reps);

            ImageView coach_image = info_Dialog.findViewById(R.id.ImgCoach);
            coach_image.setImageResource(R.drawable.ic_coach_reps);

            // OK only dismisses the dialog; it changes no state.
            Button BtnOK = info_Dialog.findViewById(R.id.buttonOk);
            BtnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    info_Dialog.dismiss();

                }
            });
            info_Dialog.show();

        }
    }

    // --------- CLASE GENERAR DIALOGO DONE ----------
    public class DoneDialog {
        /**
         * Built and shown in the constructor when checkAllChecked finds every box ticked. It also
         * fills the activity's confetti fields, which showConfetti needs.
         */
        DoneDialog(final Context context) {

            Dialog Done_Dialog = new Dialog(context);
            Done_Dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Done_Dialog.setCancelable(true);
            Done_Dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Done_Dialog.setContentView(R.layout.dialog_final);
            Done_Dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Done_Dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            Done_Dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView info_Name = Done_Dialog.findViewById(R.id.tTittle);
            info_Name.setText(workoutTitleResId);
            TextView info_Desc = Done_Dialog.findViewById(R.id.tDesc);
            info_Desc.setText(workoutDescResId);

            ImageView img_Trofeo = Done_Dialog.findViewById(R.id.trofeo);
            Animation anim_Trofeo_breath = AnimationUtils.loadAnimation(context, R.anim.breath);
            // The breath animation starts on the trophy before the dialog is shown.
            img_Trofeo.startAnimation(anim_Trofeo_breath);

            //Para salir o terminar el diálogo
            Button exit_Done = Done_Dialog.findViewById(R.id.buttonSalir);
            // Exit only dismisses the dialog, so all fifteen boxes stay ticked.
            exit_Done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Done_Dialog.dismiss();
                }
            });
            //Para mostrar la actividad de estiramiento
            Button ir_a_Estiramiento = Done_Dialog.findViewById(R.id.buttonStretching);
            ir_a_Estiramiento.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Starts the cool-down screen while this dialog stays open behind it.
                    context.startActivity(new Intent(context, CoolDownAct.class));

                }
            });
            //Para repetir la rutina que ejecutamos
            Button DoItAgain = Done_Dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unticks every box first and then dismisses, so the list is ready to run
                    // again.
                    resetChecks();
                    Done_Dialog.dismiss();

                }
            });
            //Para compartir la app
            ImageButton share_app = Done_Dialog.findViewById(R.id.buttonShare);
            share_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    // Sends the app-link string resource as plain text through a chooser titled
                    // "Share with".
                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });


            //Para mostrar el confeti
            // Directly set the drawable as a Shape
            Drawable logoDrawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Stored in the activity field so that the showConfetti call below includes the logo
            // among its shapes.
            confettiShape = new Shape.DrawableShape(logoDrawable, true);

            // Looks up the confetti view inside the dialog layout and keeps it in the activity
            // field that showConfetti reads.
            konfettiView = Done_Dialog.findViewById(R.id.konfettiView);

            // Second burst: 50 pieces per second for 5 seconds at angle 270 with a 90 spread,
            // speeds 1 to 5, each piece living 2000 ms and starting along the top edge.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270).spread(90).setSpeedBetween(1f, 5f).timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0d, 0.0d, 1.0d, 0.0d)
                    .build();

            // This burst starts only when the confetti view is tapped; the automatic burst comes
            // from showConfetti.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    konfettiView.start(party);
                }
            });
            // Must come after konfettiView and confettiShape have been set above.
            showConfetti();


            // Shown last, after every view and listener is in place.
            Done_Dialog.show();

        }
    }


}
