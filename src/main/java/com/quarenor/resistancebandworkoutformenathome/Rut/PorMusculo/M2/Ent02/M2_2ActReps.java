/*
 * Shows a fixed fifteen-exercise band routine as a checklist, with rows that open a detail screen,
 * an info dialog, a banner ad, and a completion dialog with confetti once every box is ticked.
 * onCreate reads the chosen duration and level from the "Workout" preferences and fills the public
 * static fields with the routine text, counts and per-exercise data. The click handlers,
 * InfoDialog and FinalDialog later read those same fields. Each check box listener calls
 * checkAllDone, which builds a FinalDialog when all fifteen are checked; that dialog sets the
 * confetti view and shape before calling launchConfetti, and its replay button clears the boxes
 * through resetCheckBoxes. The banner is hidden when any of four flags in MyPrf2023_1 is true; it
 * is created after layout by a posted call to loadAdBanner, and the lifecycle overrides pause,
 * resume and destroy it only once it exists.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent02;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.M2Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;

import nl.dionsegijn.konfetti.core.models.Shape;

/**
 * Activity whose public static fields act as shared state: onCreate writes them and the inner
 * dialog classes and row handlers read them, so every instance sees the values written most
 * recently by any instance.
 */
public class M2_2ActReps extends AppCompatActivity {
    /**
     * Both hold whole numbers as strings, set in onCreate from the duration and level.
     * exerciseTime is shown as the count on every row and in InfoDialog; restTime is shown only in
     * InfoDialog.
     */
    public static String exerciseTime, restTime;

    /**
     * Both start null and are assigned only inside FinalDialog; launchConfetti reads them, so it
     * works only after a FinalDialog has set them.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiShape = null;
    /**
     * adView stays null until the posted loadAdBanner runs, which is why onPause, onResume and
     * onDestroy check it before use.
     */
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * String resource ids set in onCreate and read again by InfoDialog and FinalDialog when they
     * are built.
     */
    public static int titleRes, descRes, levelRes;
    public static int imageRes;
    /**
     * Fifteen parallel groups, one per row. Title and desc come from the same string resource,
     * video from StringConstants and gif from ExerciseImages; each row's click handler sends its
     * group to DetailActCls.
     */
    public static String title1, desc1, video1, gif1;
    public static String title2, desc2, video2, gif2;
    public static String title3, desc3, video3, gif3;
    public static String title4, desc4, video4, gif4;
    public static String title5, desc5, video5, gif5;
    public static String title6, desc6, video6, gif6;
    public static String title7, desc7, video7, gif7;
    public static String title8, desc8, video8, gif8;
    public static String title9, desc9, video9, gif9;
    public static String title10, desc10, video10, gif10;
    public static String title11, desc11, video11, gif11;
    public static String title12, desc12, video12, gif12;
    public static String title13, desc13, video13, gif13;
    public static String title14, desc14, video14, gif14;
    public static String title15, desc15, video15, gif15;

    /**
     * Preferences file holding the duration and level choice; this activity only reads it.
     */
    SharedPreferences workoutPrefs;

    /**
     * One box per exercise row, assigned in onCreate; checkAllDone and resetCheckBoxes read all
     * fifteen, so all must be found in the layout.
     */
    CircleCheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,checkBox8,checkBox9,checkBox10,
            checkBox11,checkBox12,checkBox13,checkBox14,checkBox15;

    // AdMob
    private AdSize createAdSize() {
        // Called from loadAdBanner after the AdView has been added. It computes the banner width
        // in dp from the container's pixel width and falls back to the screen width when the
        // container has none yet.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Dividing pixels by the density gives dp. For example, a 1080 px container at density 2.75
        // requests a 392 dp banner, because the int cast drops the fraction.
        float density = outMetrics.density;
        // getWidth returns 0 before the container is laid out and while it is GONE; the check
        // below then uses the full screen width in pixels instead.
        float adWidthPixels = adContainer.getWidth();

        // Si adWidthPixels es 0, utilizamos el ancho completo de la pantalla.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // Obtenemos el tamaño adaptativo
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Single place naming the preferences file that isFlagSet and isOptionSet both read, so the
     * two stay on the same store.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixes the activity to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing here waits for initialization to finish;
        // the banner is requested later from the posted runnable.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Dispositivos de prueba
        RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        // Applied globally, before loadAdBanner builds any request, so that request picks up this
        // configuration.
        MobileAds.setRequestConfiguration(requestConfiguration);

        //AdMob
        adContainer = findViewById(R.id.ad_view_container);

        // Hides the banner container when any of the three option keys or the active flag is true
        // in MyPrf2023_1. All four default to false, so a missing key counts as unset and the
        // container stays visible.
        if(isOptionSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isOptionSet(SubsActivity.PREF_SUB_YEARLY) ||
                isOptionSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isFlagSet(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        }else{

            adContainer.setVisibility(View.VISIBLE);
        }

        // post queues loadAdBanner to run after the current UI-thread work, so the container has a
        // chance to be measured before createAdSize reads its width. The post is made in both
        // branches above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAdBanner();
            }
        });

        // Datos Seleccionados en SharedPreferences
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag reads as false when its key is absent.
        boolean min15 = workoutPrefs.getBoolean("15min", false);
        boolean min20 = workoutPrefs.getBoolean("20min", false);
        boolean min25 = workoutPrefs.getBoolean("25min", false);
        boolean levelFacil = workoutPrefs.getBoolean("level1", false);
        boolean levelMedio = workoutPrefs.getBoolean("level2", false);
        boolean levelDificil = workoutPrefs.getBoolean("level3", false);

        // Logica para asignar valores según las selecciones de tiempo y dificultad
        if (min15) {
            descRes = R.string.Desc_PorMusculo_15;
            if (levelFacil) {
                levelRes = R.string.levelFacil;
                exerciseTime = "10";
                restTime = "40";
            } else if (levelMedio) {
                levelRes = R.string.levelMedio;
                exerciseTime = "15";
                restTime = "35";
            } else if (levelDificil) {
                levelRes = R.string.levelDificil;
                exerciseTime = "20";
                restTime = "30";
            }
        } else if (min20) {
            descRes = R.string.Desc_PorMusculo_20;
            if (levelFacil) {
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "50";
            } else if (levelMedio) {
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "45";
            } else if (levelDificil) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "40";
            }
        } else if (min25) {
            descRes = R.string.Desc_PorMusculo_25;
            if (levelFacil) {
                levelRes = R.string.levelFacil;
                exerciseTime = "15";
                restTime = "65";
            } else if (levelMedio) {
                levelRes = R.string.levelMedio;
                exerciseTime = "20";
                restTime = "60";
            } else if (levelDificil) {
                levelRes = R.string.levelDificil;
                exerciseTime = "25";
                restTime = "55";
            }
        }

        // Image and title are the same whatever duration and level were chosen.
        imageRes = R.drawable.hiit_04;
        titleRes = R.string.musculo_2;

        // imagen Rutina
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        // Asigna el título, la descripción y el nivel a los elementos correspondientes en la interfaz de usuario
        TextView title = findViewById(R.id.titulo);
        // These setText calls take resource ids, so descRes and levelRes must already hold valid
        // string ids by this point.
        title.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // Asigna los datos de cada ejercicio
        title1 = getResources().getString(R.string.bandas_02);
        desc1 = getResources().getString(R.string.bandas_02);
        video1 = StringConstants.resistanceBandVideo02;
        gif1 = ExerciseImages.resistanceBandImage02;
        title2 = getResources().getString(R.string.bandas_04);
        desc2 = getResources().getString(R.string.bandas_04);
        video2 = StringConstants.resistanceBandVideo04;
        gif2 = ExerciseImages.resistanceBandImage04;
        title3 = getResources().getString(R.string.bandas_13);
        desc3 = getResources().getString(R.string.bandas_13);
        video3 = StringConstants.resistanceBandVideo13;
        gif3 = ExerciseImages.resistanceBandImage13;
        title4 = getResources().getString(R.string.bandas_16);
        desc4 = getResources().getString(R.string.bandas_16);
        video4 = StringConstants.resistanceBandVideo16;
        gif4 = ExerciseImages.resistanceBandImage16;
        title5 = getResources().getString(R.string.bandas_25);
        desc5 = getResources().getString(R.string.bandas_25);
        video5 = StringConstants.resistanceBandVideo25;
        gif5 = ExerciseImages.resistanceBandImage25;
        title6 = getResources().getString(R.string.bandas_26);
        desc6 = getResources().getString(R.string.bandas_26);
        video6 = StringConstants.resistanceBandVideo26;
        gif6 = ExerciseImages.resistanceBandImage26;
        title7 = getResources().getString(R.string.bandas_27);
        desc7 = getResources().getString(R.string.bandas_27);
        video7 = StringConstants.resistanceBandVideo27;
        gif7 = ExerciseImages.resistanceBandImage27;
        title8 = getResources().getString(R.string.bandas_28);
        desc8 = getResources().getString(R.string.bandas_28);
        video8 = StringConstants.resistanceBandVideo28;
        gif8 = ExerciseImages.resistanceBandImage28;
        title9 = getResources().getString(R.string.bandas_29);
        desc9 = getResources().getString(R.string.bandas_29);
        video9 = StringConstants.resistanceBandVideo29;
        gif9 = ExerciseImages.resistanceBandImage29;
        title10 = getResources().getString(R.string.bandas_30);
        desc10 = getResources().getString(R.string.bandas_30);
        video10 = StringConstants.resistanceBandVideo30;
        gif10 = ExerciseImages.resistanceBandImage30;
        title11 = getResources().getString(R.string.bandas_31);
        desc11 = getResources().getString(R.string.bandas_31);
        video11 = StringConstants.resistanceBandVideo31;
        gif11 = ExerciseImages.resistanceBandImage31;
        title12 = getResources().getString(R.string.bandas_02);
        desc12 = getResources().getString(R.string.bandas_02);
        video12 = StringConstants.resistanceBandVideo02;
        gif12 = ExerciseImages.resistanceBandImage02;
        title13 = getResources().getString(R.string.bandas_04);
        desc13 = getResources().getString(R.string.bandas_04);
        video13 = StringConstants.resistanceBandVideo04;
        gif13 = ExerciseImages.resistanceBandImage04;
        title14 = getResources().getString(R.string.bandas_13);
        desc14 = getResources().getString(R.string.bandas_13);
        video14 = StringConstants.resistanceBandVideo13;
        gif14 = ExerciseImages.resistanceBandImage13;
        title15 = getResources().getString(R.string.bandas_16);
        desc15 = getResources().getString(R.string.bandas_16);
        video15 = StringConstants.resistanceBandVideo16;
        gif15 = ExerciseImages.resistanceBandImage16;

        // Obtén una referencia a las vistas TextView y asigna los valores a cada una
        TextView textView1 = findViewById(R.id.text01);
        // Labels text01 to text15 map to title1 to title15 in order; a row's label, GIF, count and
        // click data all use the same index.
        textView1.setText(title1);
        TextView textView2 = findViewById(R.id.text02);
        textView2.setText(title2);
        TextView textView3 = findViewById(R.id.text03);
        textView3.setText(title3);
        TextView textView4 = findViewById(R.id.text04);
        textView4.setText(title4);
        TextView textView5 = findViewById(R.id.text05);
        textView5.setText(title5);
        TextView textView6 = findViewById(R.id.text06);
        textView6.setText(title6);
        TextView textView7 = findViewById(R.id.text07);
        textView7.setText(title7);
        TextView textView8 = findViewById(R.id.text08);
        textView8.setText(title8);
        TextView textView9 = findViewById(R.id.text09);
        textView9.setText(title9);
        TextView textView10 = findViewById(R.id.text10);
        textView10.setText(title10);
        TextView textView11 = findViewById(R.id.text11);
        textView11.setText(title11);
        TextView textView12 = findViewById(R.id.text12);
        textView12.setText(title12);
        TextView textView13 = findViewById(R.id.text13);
        textView13.setText(title13);
        TextView textView14 = findViewById(R.id.text14);
        textView14.setText(title14);
        TextView textView15 = findViewById(R.id.text15);
        textView15.setText(title15);

        // Cargar cada GIF en su GifImageView
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle, so pending loads stop when
        // the activity is destroyed.
        Glide.with(this).load(gif1).into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(gif2).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(gif3).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(gif4).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(gif5).into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(gif6).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(gif7).into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(gif8).into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(gif9).into(gifImageView9);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gifImageView15);

        // Muestra las repeticiones de cada ejercicio
        TextView timex01 = findViewById(R.id.reps01);
        // Every row gets the same exerciseTime string, which the reps labels show as the count for
        // the chosen level.
        timex01.setText(exerciseTime);
        TextView timex02 = findViewById(R.id.reps02);
        timex02.setText(exerciseTime);
        TextView timex03 = findViewById(R.id.reps03);
        timex03.setText(exerciseTime);
        TextView timex04 = findViewById(R.id.reps04);
        timex04.setText(exerciseTime);
        TextView timex05 = findViewById(R.id.reps05);
        timex05.setText(exerciseTime);
        TextView timex06 = findViewById(R.id.reps06);
        timex06.setText(exerciseTime);
        TextView timex07 = findViewById(R.id.reps07);
        timex07.setText(exerciseTime);
        TextView timex08 = findViewById(R.id.reps08);
        timex08.setText(exerciseTime);
        TextView timex09 = findViewById(R.id.reps09);
        timex09.setText(exerciseTime);
        TextView timex10 = findViewById(R.id.reps10);
        timex10.setText(exerciseTime);
        TextView timex11 = findViewById(R.id.reps11);
        timex11.setText(exerciseTime);
        TextView timex12 = findViewById(R.id.reps12);
        timex12.setText(exerciseTime);
        TextView timex13 = findViewById(R.id.reps13);
        timex13.setText(exerciseTime);
        TextView timex14 = findViewById(R.id.reps14);
        timex14.setText(exerciseTime);
        TextView timex15 = findViewById(R.id.reps15);
        timex15.setText(exerciseTime);

        // Filas de cada ejercicio
        LinearLayout buttonExer01 = findViewById(R.id.layoutEjer01);
        LinearLayout buttonExer02 = findViewById(R.id.layoutEjer02);
        LinearLayout buttonExer03 = findViewById(R.id.layoutEjer03);
        LinearLayout buttonExer04 = findViewById(R.id.layoutEjer04);
        LinearLayout buttonExer05 = findViewById(R.id.layoutEjer05);
        LinearLayout buttonExer06 = findViewById(R.id.layoutEjer06);
        LinearLayout buttonExer07 = findViewById(R.id.layoutEjer07);
        LinearLayout buttonExer08 = findViewById(R.id.layoutEjer08);
        LinearLayout buttonExer09 = findViewById(R.id.layoutEjer09);
        LinearLayout buttonExer10 = findViewById(R.id.layoutEjer10);
        LinearLayout buttonExer11 = findViewById(R.id.layoutEjer11);
        LinearLayout buttonExer12 = findViewById(R.id.layoutEjer12);
        LinearLayout buttonExer13 = findViewById(R.id.layoutEjer13);
        LinearLayout buttonExer14 = findViewById(R.id.layoutEjer14);
        LinearLayout buttonExer15 = findViewById(R.id.layoutEjer15);

        // Al hacer click ejecuta acción ejercicio 01
        buttonExer01.setOnClickListener(new View.OnClickListener() {
            // Each handler builds a fresh Intent for DetailActCls with the keys titulo, desc, gif
            // and video, so the receiving screen must read these same keys. The static fields are
            // read at click time, not when the listener is created.
            public void onClick(View v) {
                Intent intent = new Intent(M2_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gif1);
                intent.putExtra("video", video1);
                startActivity(intent);
            }
        });

        // Al hacer click ejecuta acción ejercicio 02
        buttonExer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gif2);
                intent.putExtra("video", video2);
                startActivity(intent);
            }
        });

        // Al hacer click ejecuta acción ejercicio 03
        buttonExer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gif3);
                intent.putExtra("video", video3);
                startActivity(intent);
            }
        });

        // Al hacer click ejecuta acción ejercicio 04
        buttonExer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gif4);
                intent.putExtra("video", video4);
                startActivity(intent);
            }
        });

        // Al hacer click ejecuta acción ejercicio 05
        buttonExer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gif5);
                intent.putExtra("video", video5);
                startActivity(intent);
            }
        });

        // Al hacer click ejecuta acción ejercicio 06
        buttonExer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gif6);
                intent.putExtra("video", video6);
                startActivity(intent);
            }
        });

        // Al hacer click ejecuta acción ejercicio 07
        buttonExer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gif7);
                intent.putExtra("video", video7);
                startActivity(intent);
            }
        });

        // Al hacer click ejecuta acción ejercicio 08
        buttonExer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gif8);
                intent.putExtra("video", video8);
                startActivity(intent);
            }
        });

        // Al hacer click ejecuta acción ejercicio 09
        buttonExer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gif9);
                intent.putExtra("video", video9);
                startActivity(intent);
            }
        });

        // Al hacer click ejecuta acción ejercicio 10
        buttonExer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });

        // Al hacer click ejecuta acción ejercicio 11
        buttonExer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });

        // Al hacer click ejecuta acción ejercicio 12
        buttonExer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });

        // Al hacer click ejecuta acción ejercicio 13
        buttonExer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });

        // Al hacer click ejecuta acción ejercicio 14
        buttonExer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }
        });

        // Al hacer click ejecuta acción ejercicio 15
        buttonExer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(M2_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });

        // Al hacer clic en el botón "Cerrar" vuelve atrás en la navegación de la activity
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // The close icon takes the same path as the back button, so it also finishes this screen
        // and opens a new M2Act.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Al hacer clic en el botón "Menu" abre menú
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Constructing the MenuDialog with this activity is the whole action; the instance
                // is not kept.
                MenuDialog menuDialog = new MenuDialog(M2_2ActReps.this);
            }
        });

        // Al hacer clic en el botón "Info" abre ventana informativa
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The InfoDialog constructor builds and shows the dialog itself, so the reference
                // is not needed afterwards.
                InfoDialog infoDialog = new InfoDialog(M2_2ActReps.this);
            }
        });

        onNewIntent(getIntent());

        // Check Boxes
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

        // Every box gets the same listener body. Any change, whether checking or unchecking,
        // re-runs checkAllDone, which ignores isChecked and re-reads all fifteen boxes.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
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

    // Reset Check Box
    public void resetCheckBoxes() {
        // Called from FinalDialog's replay button. Once the first box is false, checkAllDone
        // cannot pass its test, so this reset never reopens the final dialog.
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
     * Returns false when the key is absent. isOptionSet behaves the same way; both read
     * MyPrf2023_1 through getPrefs.
     */
    public boolean isFlagSet(String flagName) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flagName, false);
    }

    public boolean isOptionSet(String optionName) {
        SharedPreferences prefs = getPrefs();
        boolean value = prefs.getBoolean(optionName, false);
        return value;
    }

    // Impacto con confetis
    public void launchConfetti() {
        // Emits for 5 seconds at 100 per second, about 500 pieces, in four fixed colours and three
        // shapes. Angle 90 with a spread of 360 covers every direction, and the relative positions
        // from (0,0) to (1,0) spawn pieces along the top edge of the view. It needs confettiView
        // and confettiShape to be set already; FinalDialog sets them just before calling this.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0))).build();
        confettiView.start(party);
    }

    public void checkAllDone() {
        // Stops at the first unchecked box. A FinalDialog is built on every call that finds all
        // fifteen checked, so unchecking and re-checking one box after completion opens another
        // dialog.
        if (   checkBox1.isChecked()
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
                && checkBox15.isChecked()) {
            // The constructor shows the dialog; the reference is not kept.
            FinalDialog finalDialog = new FinalDialog(this);
        }
    }


    //AdMob
    private void loadAdBanner() {

        // A new AdView replaces the field each time this runs, and the container is cleared before
        // the new view is added, so only one banner is shown.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews(); // Asegúrate de eliminar cualquier vista anterior antes de agregar la nueva.
        adContainer.addView(adView);

        // The size is computed after the view is attached to the container, and it must be set
        // before loadAd is called.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        // Default request with no extra targeting; the request configuration set in onCreate
        // applies to it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    // Back Intent
    @Override
    public void onBackPressed() {
        // Finishes this screen and starts a new M2Act instead of returning to the previous
        // back-stack entry; super.onBackPressed is not called.
        finish();
        Intent intent = new Intent(this, M2Act.class);
        startActivity(intent);
    }

    // Ventana Información
    public class InfoDialog {

        /**
         * Builds, fills and shows a bottom dialog from the static routine fields. It shows
         * whatever onCreate last stored in titleRes, descRes, exerciseTime and restTime.
         */
        InfoDialog(Context context) {

            // Crear el cuadro de diálogo
            final Dialog dialog = new Dialog(context);
            // The no-title feature has to be requested before setContentView, which is why this
            // call comes first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout draw its own background instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Ajustar el tamaño del diálogo
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // Ajustar la posición del diálogo
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Size, animation style and gravity are set after setContentView; BOTTOM anchors the
            // full-width, content-high dialog to the bottom edge.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Elementos
            TextView tittle = dialog.findViewById(R.id.textRutina);
            tittle.setText(titleRes);

            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);

            TextView timeEx = dialog.findViewById(R.id.textTimeEx);
            // Plain strings, not resource ids, because the time fields are Strings.
            timeEx.setText(exerciseTime);

            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restTime);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            // The coach text, heading and icon are fixed resources, not values taken from the
            // routine fields.
            textCoach.setText(R.string.bandas);

            TextView tittleTimeReps = dialog.findViewById(R.id.tittle_time_reps);
            tittleTimeReps.setText(R.string.hint_reps);

            ImageView coach = dialog.findViewById(R.id.ImgCoach);
            coach.setImageResource(R.drawable.ic_coach_reps);

            // Al hacer clic en el botón "OK" cierra
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Mostrar la ventana emergente
            dialog.show();
        }
    }

    // Ventana Final
    public class FinalDialog {

        /**
         * Built by checkAllDone when all boxes are checked. It shows the routine title and
         * description with an animated trophy and offers exit, a cool-down screen, a replay that
         * clears the boxes, and sharing. It also fires confetti: one burst right away through
         * launchConfetti and another each time the confetti view is tapped.
         */
        FinalDialog(Context context) {

            // Crear el cuadro de diálogo
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);

            // Ajustar el tamaño del diálogo
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // Ajustar la posición del diálogo
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Datos
            TextView tittle = dialog.findViewById(R.id.tTittle);
            tittle.setText(titleRes);
            TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(descRes);

            // Animacion
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation animation;
            // The animation is loaded again for each new dialog and started on the trophy view
            // before the dialog is shown.
            animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animation);

            // Salir Ventana
            Button buttonOk = dialog.findViewById(R.id.buttonSalir);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Estiramientos
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the context passed in, which checkAllDone supplies as this activity.
                    // The dialog is not dismissed before the cool-down screen starts.
                    Intent intento = new Intent(context, CoolDownAct.class);
                    context.startActivity(intento);
                }
            });

            // Hacerlo de Nuevo
            Button DoIt = dialog.findViewById(R.id.DoItAgain);
            DoIt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the boxes first, then closes the dialog, so the checklist is empty
                    // for another round.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            // Compartir App
            ImageButton share = dialog.findViewById(R.id.buttonShare);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_SEND with type text/plain, wrapped in a chooser, lets the user pick
                    // any app that accepts shared text; the text sent is the url_App string.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    String ShareSub1 = context.getResources().getString(R.string.url_App);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, ShareSub1);
                    sendIntent.setType("text/plain");
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            // Impacto confetti
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawable, true);

            // The tap burst is built once and reused on every tap: 50 per second for 5 seconds,
            // about 250 pieces, angle 270 with spread 90, speed 1 to 5, each piece living 2000 ms,
            // spawned along the top edge from (0,0) to (1,0).
            confettiView = dialog.findViewById(R.id.konfettiView);
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap starts the same party object again on the view; the first burst comes from
            // launchConfetti, which runs before dialog.show.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });

            // Lanzar confetis
            launchConfetti();

            // Mostrar la ventana emergente
            dialog.show();

        }
    }

    /**
     * adView is null until the posted loadAdBanner has run, so each lifecycle hook checks it
     * first. The ad is paused before super.onPause.
     */
    @Override
    public void onPause() {
        com.google.android.gms.ads.BaseAdView adLifecycle = adView;
        if (adLifecycle != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The ad is resumed after super.onResume, the reverse of the order used in onPause.
        super.onResume();
        com.google.android.gms.ads.BaseAdView adLifecycle = adView;
        if (adLifecycle != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy tears down the activity.
        com.google.android.gms.ads.BaseAdView adLifecycle = adView;
        if (adLifecycle != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
