/*
 * Shows one workout day of fifteen repetition-based exercises. The difficulty (reps and rest) and
 * the exercise list come from flags stored in the "Plan01" preferences, and a banner ad loads
 * unless a subscription flag is set in a separate preferences file. onCreate fills public static
 * fields with titles, descriptions, animation sources and video references, then binds them to the
 * rows; tapping a row passes that exercise's four values to the detail screen. Each of the fifteen
 * round check boxes calls onAllChecked, and once all are ticked a completion dialog with a trophy
 * animation and confetti opens; its replay button clears the boxes through resetCheckBoxes. Back
 * navigation finishes this screen and reopens the plan screen that matches the stored level, and
 * the lifecycle callbacks forward resume, pause and destroy to the banner once it exists.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia03;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;

import android.app.Activity;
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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Holds a single day. All of its state is built in onCreate and shared with the inner dialog
 * classes through fields, several of them static.
 */
public class Dia03ActReps extends AppCompatActivity {
    /**
     * Header controls: backInfo opens InfoDialog, back runs the overridden onBackPressed, menu
     * opens the shared menu dialog, and imgPlanes shows the day image.
     */
    ImageView backInfo, imgPlanes, back, menu;
    TextView txtTitulo, txtDesc, txtLevel, txtDia;
    /**
     * Row containers for the fifteen exercises. Each row's click listener sends the title, desc,
     * gif and video fields with the same number, so index n here always pairs with slot n of the
     * static fields.
     */
    LinearLayout ll1, ll2, ll3, ll4, ll5, ll6, ll7, ll8, ll9, ll10, ll11, ll12, ll13, ll14, ll15;

    /**
     * Exercise name labels. They are filled only after the equipment branch has chosen which list
     * the title fields hold.
     */
    TextView txtEjer01, txtEjer02, txtEjer03, txtEjer04, txtEjer05, txtEjer06, txtEjer07, txtEjer08, txtEjer09, txtEjer10, txtEjer11, txtEjer12, txtEjer13, txtEjer14, txtEjer15;

    /**
     * Repetition labels. All fifteen receive the same repsText, because the count depends only on
     * the chosen level, not on the exercise.
     */
    TextView textRepsN1, textRepsN2, textRepsN3, textRepsN4, textRepsN5, textRepsN6, textRepsN7, textRepsN8, textRepsN9, textRepsN10, textRepsN11, textRepsN12, textRepsN13, textRepsN14, textRepsN15;

    /**
     * These are static, so the values outlive any one instance and every onCreate overwrites them.
     * The row listeners and both dialogs read them later. gifN is whatever ExerciseImages exposes
     * and is passed to Glide as a load source; videoN is only forwarded to the detail screen.
     */
    public static String dayNumber, title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11, title12, title13, title14, title15,
            desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10, desc11, desc12, desc13, desc14, desc15,
            gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10, gif11, gif12, gif13, gif14, gif15,
            video1, video2, video3, video4, video5, video6, video7, video8, video9, video10, video11, video12, video13, video14, video15,
            repsText, restText, equipmentLabel;

    /**
     * These are resource ids, not text. They go to setText(int) or setImageResource, so each must
     * name an existing resource of the matching type by the time the views or dialogs use it.
     */
    public static int titleResId, descResId, dayResId, imageResId, planeResId, levelResId, coachResId;

    /**
     * Holds the banner. Its visibility is decided from the subscription flags before the first
     * layout pass.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadBanner call runs, which is why every lifecycle callback
     * checks it first.
     */
    private AdView adView;
    /**
     * Points at the "Plan01" file both in onCreate and in onBackPressed. The subscription flags
     * are read through getPrefs from a different file, never through this field.
     */
    SharedPreferences prefs;

    /**
     * Both confetti fields stay null until CompletionDialog assigns them. showConfetti
     * dereferences confettiView and passes confettiRenderer as a shape, so it may only run after
     * that assignment.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiRenderer = null;

    // Variables para el checkbox
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5,
            checkBox6, checkBox7, checkBox8, checkBox9, checkBox10,
            checkBox11,
            checkBox12, checkBox13, checkBox14, checkBox15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes_reps);

// Configurar e inicializar BannerAd ----------------------

// Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the Mobile Ads SDK. The completion callback is empty, so the banner request made
        // later is not chained to the end of initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Crear objeto RequestConfiguration
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();

// Establecer el objeto RequestConfiguration en MobileAds
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of four flags in the "MyPrf2023_1" file hides the banner container. Every lookup
        // defaults to false when the key is absent, so a device with no stored subscription keys
        // shows the ad area.
        if(isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || hasFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBanner until the container has been attached and measured, so
        // computeAdSize can read a real width. The banner is requested whether or not the
        // container was hidden above; a GONE container keeps width 0, which computeAdSize replaces
        // with the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        boolean banderaFacil, banderaIntermedio, banderaDificil, banderaEquip1, banderaEquip2;
        // The level flags are tested in the order level1, level2, level3, and only the first true
        // one applies. level1 defaults to true, so with no saved choice the easy values are used.
        // Example: level1=false, level2=true, level3=true gives 20 reps and 60 rest.
        prefs = getSharedPreferences("Plan01", Activity.MODE_PRIVATE);
        banderaFacil = prefs.getBoolean("level1", true);//Valor por defecto
        banderaIntermedio = prefs.getBoolean("level2", false);//Valor por defecto
        banderaDificil = prefs.getBoolean("level3", false);//Valor por defecto

        banderaEquip1 = prefs.getBoolean("equip1", true);
        banderaEquip2 = prefs.getBoolean("equip2", false);

        if (banderaFacil){
            levelResId = R.string.levelFacil;
            repsText = "15";
            restText = "65";
        }

        else if (banderaIntermedio) {
            levelResId = R.string.levelMedio;
            repsText = "20";
            restText = "60";
        }

        else if (banderaDificil){
            levelResId = R.string.levelDificil;
            repsText = "25";
            restText = "55";
        }

        // Fixed data for this particular day. The day number is a string and goes to
        // setText(CharSequence); the other values are resource ids.
        dayNumber = "3";
        dayResId = R.string.dia3;
        titleResId = R.string.Full_Body;
        imageResId = R.drawable.clases_11;
        planeResId = R.string.planes_01;
        coachResId = R.string.planes_01_coach;
        descResId = R.string.Desc_PorMusculo_25;

        // Referencia a las vistas

        imgPlanes = findViewById(R.id.image);
        txtTitulo = findViewById(R.id.titulo);
        txtDesc = findViewById(R.id.desc);
        txtLevel = findViewById(R.id.level);
        txtDia = findViewById(R.id.textDia);

        // Binds the static ids and dayNumber to the header views. levelResId is the one set by the
        // level branch above.
        imgPlanes.setImageResource(imageResId);
        txtTitulo.setText(titleResId);
        txtDesc.setText(descResId);
        txtLevel.setText(levelResId);
        txtDia.setText(dayNumber);

        // The equipment flags follow the same first-true-wins rule. equip1 defaults to true, so
        // the bodyweight list is used unless equip1 is stored as false and equip2 as true. If both
        // are false, none of the fields below are reassigned and they keep their previous static
        // values.
        if(banderaEquip1){
            equipmentLabel = getResources().getString(R.string.sinEquipo);

            // Each slot takes four values from the same exercise key: the localized title and
            // description from string resources, and the animation and video references from the
            // shared constant classes.
            title1 = getResources().getString(R.string.z02);
            desc1 = getResources().getString(R.string.Desc_z02);
            gif1 = ExerciseImages.exerciseImage02;
            video1 = StringConstants.exerciseVideo02;

            title2 = getResources().getString(R.string.z15);
            desc2 = getResources().getString(R.string.Desc_z15);
            gif2 = ExerciseImages.exerciseImage15;
            video2 = StringConstants.exerciseVideo15;

            title3 = getResources().getString(R.string.z23);
            desc3 = getResources().getString(R.string.Desc_z23);
            gif3 = ExerciseImages.exerciseImage23;
            video3 = StringConstants.exerciseVideo23;

            title4 = getResources().getString(R.string.z33);
            desc4 = getResources().getString(R.string.Desc_z33);
            gif4 = ExerciseImages.exerciseImage33;
            video4 = StringConstants.exerciseVideo33;

            title5 = getResources().getString(R.string.z38);
            desc5 = getResources().getString(R.string.Desc_z38);
            gif5 = ExerciseImages.exerciseImage38;
            video5 = StringConstants.exerciseVideo38;

            title6 = getResources().getString(R.string.z43);
            desc6 = getResources().getString(R.string.Desc_z43);
            gif6 = ExerciseImages.exerciseImage43;
            video6 = StringConstants.exerciseVideo43;

            title7 = getResources().getString(R.string.z45);
            desc7 = getResources().getString(R.string.Desc_z45);
            gif7 = ExerciseImages.exerciseImage45;
            video7 = StringConstants.exerciseVideo45;

            title8 = getResources().getString(R.string.z52);
            desc8 = getResources().getString(R.string.Desc_z52);
            gif8 = ExerciseImages.exerciseImage52;
            video8 = StringConstants.exerciseVideo52;

            title9 = getResources().getString(R.string.z60);
            desc9 = getResources().getString(R.string.Desc_z60);
            gif9 = ExerciseImages.exerciseImage60;
            video9 = StringConstants.exerciseVideo60;

            title10 = getResources().getString(R.string.z61);
            desc10 = getResources().getString(R.string.Desc_z61);
            gif10 = ExerciseImages.exerciseImage61;
            video10 = StringConstants.exerciseVideo61;

            title11 = getResources().getString(R.string.z65);
            desc11 = getResources().getString(R.string.Desc_z65);
            gif11 = ExerciseImages.exerciseImage65;
            video11 = StringConstants.exerciseVideo65;

            title12 = getResources().getString(R.string.z70);
            desc12 = getResources().getString(R.string.Desc_z70);
            gif12 = ExerciseImages.exerciseImage70;
            video12 = StringConstants.exerciseVideo70;

            title13 = getResources().getString(R.string.z78);
            desc13 = getResources().getString(R.string.Desc_z78);
            gif13 = ExerciseImages.exerciseImage78;
            video13 = StringConstants.exerciseVideo78;

            title14 = getResources().getString(R.string.z80);
            desc14 = getResources().getString(R.string.Desc_z80);
            gif14 = ExerciseImages.exerciseImage80;
            video14 = StringConstants.exerciseVideo80;

            title15 = getResources().getString(R.string.z95);
            desc15 = getResources().getString(R.string.Desc_z95);
            gif15 = ExerciseImages.exerciseImage95;
            video15 = StringConstants.exerciseVideo95;

        } else if (banderaEquip2){
            // In the band list, titleN and descN are both read from the same bandas_ resource.
            // Some exercises fill more than one slot: bandas_15 fills slots 4, 11, 13 and 15, and
            // bandas_14 fills slots 5, 12 and 14.
            equipmentLabel = getResources().getString(R.string.bandas);

            title1 = getResources().getString(R.string.bandas_31);
            desc1 = getResources().getString(R.string.bandas_31);
            gif1 = ExerciseImages.resistanceBandImage31;
            video1 = StringConstants.resistanceBandVideo31;

            title2 = getResources().getString(R.string.bandas_30);
            desc2 = getResources().getString(R.string.bandas_30);
            gif2 = ExerciseImages.resistanceBandImage30;
            video2 = StringConstants.resistanceBandVideo30;

            title3 = getResources().getString(R.string.bandas_25);
            desc3 = getResources().getString(R.string.bandas_25);
            gif3 = ExerciseImages.resistanceBandImage25;
            video3 = StringConstants.resistanceBandVideo25;

            title4 = getResources().getString(R.string.bandas_15);
            desc4 = getResources().getString(R.string.bandas_15);
            gif4 = ExerciseImages.resistanceBandImage15;
            video4 = StringConstants.resistanceBandVideo15;

            title5 = getResources().getString(R.string.bandas_14);
            desc5 = getResources().getString(R.string.bandas_14);
            gif5 = ExerciseImages.resistanceBandImage14;
            video5 = StringConstants.resistanceBandVideo14;

            title6 = getResources().getString(R.string.bandas_01);
            desc6 = getResources().getString(R.string.bandas_01);
            gif6 = ExerciseImages.resistanceBandImage01;
            video6 = StringConstants.resistanceBandVideo01;

            title7 = getResources().getString(R.string.bandas_04);
            desc7 = getResources().getString(R.string.bandas_04);
            gif7 = ExerciseImages.resistanceBandImage04;
            video7 = StringConstants.resistanceBandVideo04;

            title8 = getResources().getString(R.string.bandas_11);
            desc8 = getResources().getString(R.string.bandas_11);
            gif8 = ExerciseImages.resistanceBandImage11;
            video8 = StringConstants.resistanceBandVideo11;

            title9 = getResources().getString(R.string.bandas_12);
            desc9 = getResources().getString(R.string.bandas_12);
            gif9 = ExerciseImages.resistanceBandImage12;
            video9 = StringConstants.resistanceBandVideo12;

            title10 = getResources().getString(R.string.bandas_13);
            desc10 = getResources().getString(R.string.bandas_13);
            gif10 = ExerciseImages.resistanceBandImage13;
            video10 = StringConstants.resistanceBandVideo13;

            title11 = getResources().getString(R.string.bandas_15);
            desc11 = getResources().getString(R.string.bandas_15);
            gif11 = ExerciseImages.resistanceBandImage15;
            video11 = StringConstants.resistanceBandVideo15;

            title12 = getResources().getString(R.string.bandas_14);
            desc12 = getResources().getString(R.string.bandas_14);
            gif12 = ExerciseImages.resistanceBandImage14;
            video12 = StringConstants.resistanceBandVideo14;

            title13 = getResources().getString(R.string.bandas_15);
            desc13 = getResources().getString(R.string.bandas_15);
            gif13 = ExerciseImages.resistanceBandImage15;
            video13 = StringConstants.resistanceBandVideo15;

            title14 = getResources().getString(R.string.bandas_14);
            desc14 = getResources().getString(R.string.bandas_14);
            gif14 = ExerciseImages.resistanceBandImage14;
            video14 = StringConstants.resistanceBandVideo14;

            title15 = getResources().getString(R.string.bandas_15);
            desc15 = getResources().getString(R.string.bandas_15);
            gif15 = ExerciseImages.resistanceBandImage15;
            video15 = StringConstants.resistanceBandVideo15;
        }

        txtEjer01 = findViewById(R.id.text01);
        txtEjer02 = findViewById(R.id.text02);
        txtEjer03 = findViewById(R.id.text03);
        txtEjer04 = findViewById(R.id.text04);
        txtEjer05 = findViewById(R.id.text05);
        txtEjer06 = findViewById(R.id.text06);
        txtEjer07 = findViewById(R.id.text07);
        txtEjer08 = findViewById(R.id.text08);
        txtEjer09 = findViewById(R.id.text09);
        txtEjer10 = findViewById(R.id.text10);
        txtEjer11 = findViewById(R.id.text11);
        txtEjer12 = findViewById(R.id.text12);
        txtEjer13 = findViewById(R.id.text13);
        txtEjer14 = findViewById(R.id.text14);
        txtEjer15 = findViewById(R.id.text15);

        // Titles are set after the equipment branch, so each label shows the list chosen above.
        txtEjer01.setText(title1);
        txtEjer02.setText(title2);
        txtEjer03.setText(title3);
        txtEjer04.setText(title4);
        txtEjer05.setText(title5);
        txtEjer06.setText(title6);
        txtEjer07.setText(title7);
        txtEjer08.setText(title8);
        txtEjer09.setText(title9);
        txtEjer10.setText(title10);
        txtEjer11.setText(title11);
        txtEjer12.setText(title12);
        txtEjer13.setText(title13);
        txtEjer14.setText(title14);
        txtEjer15.setText(title15);

        GifImageView gifView01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle, so the fifteen animation
        // requests stop when the activity is destroyed.
        Glide.with(this).load(gif1).into(gifView01);

        GifImageView gifView02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif2).into(gifView02);

        GifImageView gifView03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif3).into(gifView03);

        GifImageView gifView04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif4).into(gifView04);

        GifImageView gifView05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif5).into(gifView05);

        GifImageView gifView06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif6).into(gifView06);

        GifImageView gifView07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif7).into(gifView07);

        GifImageView gifView08 = findViewById(R.id.gif08);
        Glide.with(this).load(gif8).into(gifView08);

        GifImageView gifView09 = findViewById(R.id.gif09);
        Glide.with(this).load(gif9).into(gifView09);

        GifImageView gifView10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gifView10);

        GifImageView gifView11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gifView11);

        GifImageView gifView12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gifView12);

        GifImageView gifView13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gifView13);

        GifImageView gifView14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gifView14);

        GifImageView gifView15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gifView15);

        // textRepeticionText
        textRepsN1 = findViewById(R.id.reps01);
        textRepsN2 = findViewById(R.id.reps02);
        textRepsN3 = findViewById(R.id.reps03);
        textRepsN4 = findViewById(R.id.reps04);
        textRepsN5 = findViewById(R.id.reps05);
        textRepsN6 = findViewById(R.id.reps06);
        textRepsN7 = findViewById(R.id.reps07);
        textRepsN8 = findViewById(R.id.reps08);
        textRepsN9 = findViewById(R.id.reps09);
        textRepsN10 = findViewById(R.id.reps10);
        textRepsN11 = findViewById(R.id.reps11);
        textRepsN12 = findViewById(R.id.reps12);
        textRepsN13 = findViewById(R.id.reps13);
        textRepsN14 = findViewById(R.id.reps14);
        textRepsN15 = findViewById(R.id.reps15);

        // Every row shows the same level-dependent count: 15, 20 or 25.
        textRepsN1.setText(repsText);
        textRepsN2.setText(repsText);
        textRepsN3.setText(repsText);
        textRepsN4.setText(repsText);
        textRepsN5.setText(repsText);
        textRepsN6.setText(repsText);
        textRepsN7.setText(repsText);
        textRepsN8.setText(repsText);
        textRepsN9.setText(repsText);
        textRepsN10.setText(repsText);
        textRepsN11.setText(repsText);
        textRepsN12.setText(repsText);
        textRepsN13.setText(repsText);
        textRepsN14.setText(repsText);
        textRepsN15.setText(repsText);

        // Referencia a los LinearLayout
        ll1 = findViewById(R.id.layoutEjer01);
        ll2 = findViewById(R.id.layoutEjer02);
        ll3 = findViewById(R.id.layoutEjer03);
        ll4 = findViewById(R.id.layoutEjer04);
        ll5 = findViewById(R.id.layoutEjer05);
        ll6 = findViewById(R.id.layoutEjer06);
        ll7 = findViewById(R.id.layoutEjer07);
        ll8 = findViewById(R.id.layoutEjer08);
        ll9 = findViewById(R.id.layoutEjer09);
        ll10 = findViewById(R.id.layoutEjer10);
        ll11 = findViewById(R.id.layoutEjer11);
        ll12 = findViewById(R.id.layoutEjer12);
        ll13 = findViewById(R.id.layoutEjer13);
        ll14 = findViewById(R.id.layoutEjer14);
        ll15 = findViewById(R.id.layoutEjer15);

        // The listener reads title1..video1 at tap time, not at registration time, because they
        // are static fields. Whatever those fields hold when the row is tapped is what gets sent.
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras go out under the keys "titulo", "desc", "gif" and "video". The detail
                // activity only receives them under these exact keys, so renaming a key here alone
                // breaks the hand-off.
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);

                i.putExtra("titulo", title1);
                i.putExtra("desc", desc1);
                i.putExtra("gif", gif1);
                i.putExtra("video", video1);

                startActivity(i);
            }
        });

        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);

                i.putExtra("titulo", title2);
                i.putExtra("desc", desc2);
                i.putExtra("gif", gif2);
                i.putExtra("video", video2);

                startActivity(i);
            }
        });

        ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);

                i.putExtra("titulo", title3);
                i.putExtra("desc", desc3);
                i.putExtra("gif", gif3);
                i.putExtra("video", video3);

                startActivity(i);
            }
        });

        ll4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);

                i.putExtra("titulo", title4);
                i.putExtra("desc", desc4);
                i.putExtra("gif", gif4);
                i.putExtra("video", video4);

                startActivity(i);
            }
        });

        ll5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);

                i.putExtra("titulo", title5);
                i.putExtra("desc", desc5);
                i.putExtra("gif", gif5);
                i.putExtra("video", video5);

                startActivity(i);
            }
        });

        ll6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);

                i.putExtra("titulo", title6);
                i.putExtra("desc", desc6);
                i.putExtra("gif", gif6);
                i.putExtra("video", video6);

                startActivity(i);
            }
        });

        ll7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);

                i.putExtra("titulo", title7);
                i.putExtra("desc", desc7);
                i.putExtra("gif", gif7);
                i.putExtra("video", video7);

                startActivity(i);
            }
        });

        ll8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);

                i.putExtra("titulo", title8);
                i.putExtra("desc", desc8);
                i.putExtra("gif", gif8);
                i.putExtra("video", video8);

                startActivity(i);
            }
        });

        ll9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);

                i.putExtra("titulo", title9);
                i.putExtra("desc", desc9);
                i.putExtra("gif", gif9);
                i.putExtra("video", video9);

                startActivity(i);
            }
        });

        ll10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);

                i.putExtra("titulo", title10);
                i.putExtra("desc", desc10);
                i.putExtra("gif", gif10);
                i.putExtra("video", video10);

                startActivity(i);
            }
        });

        ll11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);

                i.putExtra("titulo", title11);
                i.putExtra("desc", desc11);
                i.putExtra("gif", gif11);
                i.putExtra("video", video11);

                startActivity(i);
            }
        });

        ll12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);

                i.putExtra("titulo", title12);
                i.putExtra("desc", desc12);
                i.putExtra("gif", gif12);
                i.putExtra("video", video12);

                startActivity(i);
            }
        });

        ll13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);

                i.putExtra("titulo", title13);
                i.putExtra("desc", desc13);
                i.putExtra("gif", gif13);
                i.putExtra("video", video13);

                startActivity(i);
            }
        });

        ll14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);

                i.putExtra("titulo", title14);
                i.putExtra("desc", desc14);
                i.putExtra("gif", gif14);
                i.putExtra("video", video14);

                startActivity(i);
            }
        });

        ll15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Dia03ActReps.this, DetailActCls.class);

                i.putExtra("titulo", title15);
                i.putExtra("desc", desc15);
                i.putExtra("gif", gif15);
                i.putExtra("video", video15);

                startActivity(i);
            }
        });

        back = findViewById(R.id.buttonClose);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the close button through the overridden onBackPressed, so closing
                // finishes this screen and opens the level's plan screen.
                onBackPressed();
            }
        });

        // Ir a menu
        menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The MenuDialog instance is not stored; only its constructor runs here.
                new MenuDialog(Dia03ActReps.this);
            }
        });

        // Mostrar dialog flotante
        backInfo = findViewById(R.id.buttonInfo);
        backInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // InfoDialog builds and shows its window inside the constructor, so creating the
                // object is the whole call and no reference is kept.
                new InfoDialog(Dia03ActReps.this);
            }
        });

        // Passes the launch intent to onNewIntent. This class has no override of that method, so
        // the inherited behavior applies.
        onNewIntent(getIntent());

        // Inicializar los CheckBox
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

        // Añadir OnCheckedChangeListener a cada CheckBox
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Every box re-runs the full test, whether it was just checked or cleared. Only a
                // change that leaves all fifteen ticked opens the completion dialog, so unticking
                // a box never does.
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
     * Converts the container width from pixels to density-independent pixels for an anchored
     * adaptive banner. Example: a 1080 px container at density 2.75 gives 1080 / 2.75 = 392.7,
     * which the int cast truncates to 392.
     */
    private AdSize computeAdSize() {
        // Get the default display.
        Display display = getWindowManager().getDefaultDisplay();

        // Calculate the width of the ad.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // A width of 0 means the container has not been laid out, or is GONE. The full screen
            // width in pixels is used instead, so the banner size is never computed from zero.
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks the banner height for this width in the current orientation. Portrait is
        // requested in onCreate, so this is the portrait size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a fresh AdView on each call and clears the container first, so at most one banner is
     * attached even if this runs again.
     */
    private void loadBanner() {
        String TEST_BANNER = "ca-app-pub-0000000000000000/0000000000";

        // Crea un nuevo AdView.
        adView = new AdView(this);
        // The unit id and the size set below must both be on the AdView before loadAd is called.
        adView.setAdUnitId(TEST_BANNER);
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Determinar el ancho del banner según el tamaño de la pantalla.
        AdSize adSize = computeAdSize();

        // Configurar el anuncio del banner para el tamaño de la pantalla.
        adView.setAdSize(adSize);

        // Crea un objeto de solicitud de anuncio.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        adView.loadAd(adRequest);
    }

    /**
     * Subscription flags live in their own preferences file, separate from the "Plan01" file that
     * stores the level and equipment choices.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key is missing. isFlagEnabled reads the same file with the same
     * default, so both methods give the same answer for any key; onCreate uses both.
     */
    public boolean hasFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false); // false es el valor por defecto si la clave no existe
    }

    public boolean isFlagEnabled(String flag) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(flag, false);
    }

    // -- Método para mostrar el Dialog flotante
    public class InfoDialog {
        /**
         * A non-static inner class, so the constructor can read the activity's fields directly.
         * The dialog is created, filled and shown entirely inside this constructor.
         */
        InfoDialog(Context context){

            // -- Mostrar el cuadro de dialogo flotante
            Dialog alertDialog = new Dialog(context);
            // Must come before setContentView, because window features can no longer be requested
            // once content has been added.
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setCancelable(true);
            // A transparent window background leaves only the layout's own drawing visible,
            // without the default dialog frame behind it.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Window sizing, animation and gravity are set after the content: full width, height
            // wrapping the content, entry and exit through DialogAnimation, anchored to the bottom
            // edge.
            alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textViewN = alertDialog.findViewById(R.id.textDia);
            textViewN.setText(dayNumber);

            TextView textViewP = alertDialog.findViewById(R.id.textPlanes);
            // setText with an int looks up a string resource, so planeResId, titleResId and
            // descResId must all be string ids.
            textViewP.setText(planeResId);

            TextView textViewR = alertDialog.findViewById(R.id.textRutina);
            textViewR.setText(titleResId);

            TextView textViewD = alertDialog.findViewById(R.id.textDesc);
            textViewD.setText(descResId);

            TextView textViewT = alertDialog.findViewById(R.id.textTimeEx);
            // The reps count goes into the field named for exercise time. The heading below is
            // switched to the reps hint so that the label matches a repetition-based day.
            textViewT.setText(repsText);

            TextView textViewTR = alertDialog.findViewById(R.id.textTimeRest);
            textViewTR.setText(restText);

            TextView textViewTR2 = alertDialog.findViewById(R.id.tittle_time_reps);
            textViewTR2.setText(R.string.hint_reps);

            ImageView imgCoach = alertDialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            // OK only dismisses the dialog. setCancelable(true) also lets the back key close it.
            Button btn = alertDialog.findViewById(R.id.buttonOk);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                            alertDialog.dismiss();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Emits 100 particles per second for 5 seconds, 500 in all, from anywhere along the top edge
     * (relative x 0.0 to 1.0 at y 0.0). Particles go in every direction (spread 360) at speeds
     * between 0 and 15. It uses confettiView and confettiRenderer, so it must run after
     * CompletionDialog has assigned them, which that constructor does just before calling it.
     */
    public void showConfetti() {
        PartyFactory party = new PartyFactory(new Emitter(5L, TimeUnit.SECONDS).perSecond(100))
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiRenderer}))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)));
        // Starts the party on the view found inside the completion dialog, so the particles are
        // drawn within that dialog.
        confettiView.start(party.build());
    }

    /**
     * Clears every box so the day can be repeated. If setChecked notifies the listeners,
     * onAllChecked then finds unchecked boxes and opens nothing.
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

    public void onAllChecked() {
        // A short-circuit AND: the first unchecked box ends the test. A new CompletionDialog is
        // built every time this condition holds on a change.
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() &&
                checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() &&checkBox8.isChecked() && checkBox9.isChecked() &&
                checkBox10.isChecked()  && checkBox11.isChecked()  && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            new CompletionDialog(this);
        }
    }

    /**
     * Replaces the default back handling: super is not called. The activity finishes and opens the
     * plan screen for the stored level instead. finish() only schedules the close, so the
     * startActivity calls below still run from this context.
     */
    @Override
    public void onBackPressed() {
        finish();

        // One-element arrays hold the flags, which are only read here. The order matches onCreate:
        // level1 opens Plan1Act, then level2 opens Plan4Act, then level3 opens Plan7Act. When none
        // is set, the screen just finishes.
        final boolean[] banderaFacil, banderaIntermedio, banderaDificil;
        prefs = getSharedPreferences("Plan01", Activity.MODE_PRIVATE);
        banderaFacil = new boolean[]{prefs.getBoolean("level1", true)};
        banderaIntermedio = new boolean[]{prefs.getBoolean("level2", false)};
        banderaDificil = new boolean[]{prefs.getBoolean("level3", false)};

        Intent i = null;
        if(banderaFacil[0]) {
            i = new Intent(Dia03ActReps.this, Plan1Act.class);
            startActivity(i);
        }
        else if (banderaIntermedio[0]) {
            i = new Intent(Dia03ActReps.this, Plan4Act.class);
            startActivity(i);
        }
        else if(banderaDificil[0]) {
            i = new Intent(Dia03ActReps.this, Plan7Act.class);
            startActivity(i);
        }
    }

    /**
     * Built when all boxes are ticked and, like InfoDialog, does all its work in the constructor.
     * It also assigns the shared confetti fields that showConfetti needs.
     */
    public class CompletionDialog {
        CompletionDialog(Context context) {

            Dialog alertDialog = new Dialog(context);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setCancelable(true);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.setContentView(R.layout.dialog_final);
            alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);

            // Referencias para title y desc en el dialog_final
            TextView textViewTi = alertDialog.findViewById(R.id.tTittle);
            // Reuses the day's title and description resource ids from the static fields.
            textViewTi.setText(titleResId);

            TextView textViewDe = alertDialog.findViewById(R.id.tDesc);
            textViewDe.setText(descResId);

            // Animar el ImageView
            ImageView imgTrophy = alertDialog.findViewById(R.id.trofeo);
            // Loads the breath animation and starts it on the trophy before the dialog is shown.
            Animation breathAnim = AnimationUtils.loadAnimation(context, R.anim.breath);
            imgTrophy.startAnimation(breathAnim);

            // Exit only dismisses the dialog, so the boxes stay ticked.
            Button btnSalir = alertDialog.findViewById(R.id.buttonSalir);
            btnSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            // Ir a estiramientos
            Button btnStretching = alertDialog.findViewById(R.id.buttonStretching);
            btnStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen from the dialog's context, without dismissing the
                    // dialog or finishing this activity.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            // Hacer de nuevo la rutina
            Button btnDoItAgain = alertDialog.findViewById(R.id.DoItAgain);
            btnDoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the boxes before dismissing, so the day starts over with all fifteen
                    // empty.
                    resetCheckBoxes();
                    alertDialog.dismiss();
                }
            });

            // Compartir la app
            ImageButton buttonShare = alertDialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the app link string as plain text through the system chooser, whose
                    // title is the literal "Share with".
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(i, "Share with"));
                }
            });

            // Configurar el DrawableShape
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Makes the logo drawable a confetti shape; the true argument asks the library to tint
            // it with the particle colors.
            confettiRenderer = new Shape.DrawableShape(drawable, true);

            // Assigned here so that the showConfetti call below has a view to draw on.
            confettiView = alertDialog.findViewById(R.id.konfettiView);

            // A second, gentler party used only for taps on the confetti view. It emits 50
            // particles per second for 5 seconds (250 in all), aimed at 270 degrees within a
            // 90-degree spread. Speeds run from 1 to 5, each particle lives 2000 ms, and emission
            // spans the top edge from relative x 0.0 to 1.0.
            Party party = new PartyFactory(new Emitter(5L, TimeUnit.SECONDS).perSecond(50))
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiRenderer)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap starts the same prebuilt party again.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confettiView.start(party);
                }
            });

            // Fires the opening 500-particle burst at once, with the settings in showConfetti
            // rather than the party built above.
            showConfetti();

            // show comes last, so every view, listener and the first burst are set up before the
            // dialog appears.
            alertDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // adView is null until the posted loadBanner has run, so an early resume skips it.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, so it stops its work while the activity is
        // still fully active.
        if (adView != null) {
            adView.pause();
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The AdView is destroyed before super.onDestroy releases the activity. It is not resumed
        // after this point.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }
}
