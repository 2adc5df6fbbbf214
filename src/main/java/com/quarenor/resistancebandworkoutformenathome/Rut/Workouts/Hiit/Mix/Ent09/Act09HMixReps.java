/*
 * Shows a ten-exercise repetition workout screen. onCreate reads the chosen difficulty from the
 * "Workout" preferences to set the rep count, rest value and level label. It then fills ten
 * exercise rows with a title, an animated image loaded through Glide and the rep count, and
 * tapping a row opens a detail screen with that exercise's title, description, image and video. A
 * circular check box per row calls checkAllDone on each change, and once all ten are checked
 * FinishDialog appears with a trophy animation, confetti and buttons to close, cool down, repeat
 * or share. Exercise data, level and resource ids sit in public static fields that both dialogs
 * read after onCreate has filled them, while a banner ad is loaded after layout, hidden for
 * subscribers, and follows the activity's pause, resume and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent09;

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

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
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
import nl.dionsegijn.konfetti.xml.KonfettiView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Act09HMixReps extends AppCompatActivity {

    /**
     * Parent view that receives the banner; its laid-out width sets the ad width in getAdSize.
     */
    private FrameLayout adContainer;
    /**
     * Null until the runnable posted in onCreate calls loadBannerAd, which is why each lifecycle
     * callback checks it before use.
     */
    private AdView adView;

    /**
     * Rep count and rest as text, chosen in onCreate from the level flags; being static, they
     * outlive this instance and are read by InfoDialog.
     */
    public static String reps;
    public static String rest;
    /**
     * Per-exercise title, description, image source and video source, slot n for row n; filled in
     * onCreate and read again when a row is tapped.
     */
    public static String title1;
    public static String title2;
    public static String title3;
    public static String title4;
    public static String title5;
    public static String title6;
    public static String title7;
    public static String title8;
    public static String title9;
    public static String title10;
    public static String desc1;
    public static String desc2;
    public static String desc3;
    public static String desc4;
    public static String desc5;
    public static String desc6;
    public static String desc7;
    public static String desc8;
    public static String desc9;
    public static String desc10;
    public static String gif1;
    public static String gif2;
    public static String gif3;
    public static String gif4;
    public static String gif5;
    public static String gif6;
    public static String gif7;
    public static String gif8;
    public static String gif9;
    public static String gif10;
    public static String video1;
    public static String video2;
    public static String video3;
    public static String video4;
    public static String video5;
    public static String video6;
    public static String video7;
    public static String video8;
    public static String video9;
    public static String video10;

    /**
     * Resource ids for the header image, routine title, routine description, level label and coach
     * text; FinishDialog and InfoDialog read titleRes and descRes from here.
     */
    public static int imageRes;

    public static int titleRes;

    public static int descRes;
    public static int levelRes;
    public static int coachRes;
    /**
     * Holds the "Workout" preferences that supply the level flags; the subscription flags come
     * from a different file through getPrefs.
     */
    SharedPreferences prefs;

    /**
     * One box per exercise row; checkBox10 is bound to the view id ending in 15, matching the
     * tenth row's other views.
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

    //Confetis
    KonfettiView konfettiView = null;
    /**
     * Both this and konfettiView stay null until FinishDialog assigns them, and showKonfetti reads
     * both, so it may only run after that assignment.
     */
    Shape.DrawableShape confettiRenderer = null;


    /**
     * Returns an anchored adaptive banner size for the current orientation, with the width in dp:
     * the container's pixel width divided by screen density, cast down to int. Example: 1080 px at
     * density 2.75 gives 392.7, truncated to 392 dp.
     */
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // A width of 0 happens before layout and also when the container is GONE for
            // subscribers, so the full screen width in pixels is used instead.
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * All subscription flags live in this private file, separate from the "Workout" file used for
     * levels.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call, replacing whatever the container held, then sizes it and
     * requests an ad; the size has to be set before loadAd.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID"); // Cambia esto por tu ID de bloque de anuncios real

        // Clearing first keeps a single ad view in the container if this runs more than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * Unchecks all ten boxes so the all-done condition stays false until every box is checked
     * again; the finish dialog's repeat button calls this.
     */
    public void resetChecks() {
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

    }

    /**
     * Reads a boolean from the subscription preferences, false when the key is absent;
     * isFlagEnabled below performs the same read.
     */
    public boolean isFlagSet(String flagName) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flagName, false);  // false es el valor por defecto si la bandera no se ha establecido
    }

    public boolean isFlagEnabled(String flagName) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flagName, false);
    }


    /**
     * Starts a five-second burst at 100 particles per second, 500 in all, from points along the
     * full top edge of konfettiView, in every direction since the spread is 360 degrees, using
     * squares, circles and the logo shape held in confettiRenderer.
     */
    public void showKonfetti() {
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        Party party = new PartyFactory(emitterConfig)
                .angle(90) // offset angle
                .spread(360) // spread arc
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiRenderer)) // use default confetti renderer & confettiRenderer
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def)) // color list
                .setSpeedBetween(0.0f, 15.0f) // pixels per second
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0))) // emit across the top
                .build();
        konfettiView.start(party);
    }


    /**
     * Runs on every change of any box, so the dialog appears whenever the last unchecked box
     * completes the set; unchecking one box and checking it again while the others stay checked
     * opens another dialog.
     */
    public void checkAllDone() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked()) {
            // Todos los ejercicios han sido completados
            // show final dialog
            new FinishDialog(this);
        }

    }


    @Override
    public void onBackPressed() {
        // Finishes this screen and opens the HIIT tabs screen as a new activity instead of the
        // default back behaviour; the close button routes through here as well.
        finish();
        Intent intent = new Intent(Act09HMixReps.this, HiitActTabs.class);
        startActivity(intent);


    }

    /**
     * Order matters here: the layout is set before any findViewById, the level is read before the
     * rep and level views are filled, and the static exercise fields are set before the text and
     * image views that show them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bloquea la rotacion de la actividad
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_reps_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the Mobile Ads SDK; the completion callback is empty, so nothing below waits for
        // it before the banner request.
        MobileAds.initialize(
                Act09HMixReps.this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        // Registers the listed device ids as test devices for every later ad request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the banner container; only when all four
        // are false is it shown.
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // Algunas de las banderas está activada/fijada
            adContainer.setVisibility(View.GONE);
        } else {
            // Ninguna de las banderas está activada/fijada
            adContainer.setVisibility(View.VISIBLE);
        }



        // Configura el listener para cargar el anuncio una vez que la vista ha sido ajustada
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Deferred with post so the container has been measured and getAdSize can use its
                // real width.
                loadBannerAd();
            }

        });
        // lee el nivel seleccionado
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Checked in order level1, level2, level3, and the first true flag wins: 20 reps with 50
        // rest, 25 with 40, or 30 with 30. With none set, levelRes, reps and rest keep the values
        // already in the static fields.
        boolean level1 = prefs.getBoolean("level1", false);
        boolean level2 = prefs.getBoolean("level2", false);
        boolean level3 = prefs.getBoolean("level3", false);
        if (level1) {
            levelRes = R.string.levelFacil;
            reps ="20";
            rest = "50";
        } else if (level2) {
            levelRes = R.string.levelMedio;
            reps ="25";
            rest = "40";
        } else if (level3) {
            levelRes = R.string.levelDificil;
            reps ="30";
            rest = "30";
        }




        // Inicializa los elementos
        imageRes = R.drawable.bandas_06;
        // These ids reach FinishDialog and InfoDialog through the static fields.
        titleRes = R.string.hiit_09;
        descRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelRes);





        // Inicializa los elementos
        title1  = getResources().getString(R.string.z33);
        // Each slot takes its title and description from string resources and its image and video
        // sources from ExerciseImages and StringConstants; slots six to ten use one string for
        // both title and description.
        desc1  = getResources().getString(R.string.Desc_z33);
        gif1  = ExerciseImages.exerciseImage33;
        video1  = StringConstants.exerciseVideo33;

        title2  = getResources().getString(R.string.z39);
        desc2  = getResources().getString(R.string.Desc_z39);
        gif2  = ExerciseImages.exerciseImage39;
        video2  = StringConstants.exerciseVideo39;

        title3  = getResources().getString(R.string.z49);
        desc3  = getResources().getString(R.string.Desc_z49);
        gif3  = ExerciseImages.exerciseImage49;
        video3  = StringConstants.exerciseVideo49;

        title4  = getResources().getString(R.string.z15);
        desc4  = getResources().getString(R.string.Desc_z15);
        gif4  = ExerciseImages.exerciseImage15;
        video4  = StringConstants.exerciseVideo15;

        title5  = getResources().getString(R.string.z78);
        desc5  = getResources().getString(R.string.Desc_z78);
        gif5  = ExerciseImages.exerciseImage78;
        video5  = StringConstants.exerciseVideo78;

        title6  = getResources().getString(R.string.bandas_04);
        desc6  = getResources().getString(R.string.bandas_04);
        gif6  = ExerciseImages.resistanceBandImage04;
        video6  = StringConstants.resistanceBandVideo04;

        title7  = getResources().getString(R.string.bandas_28);
        desc7  = getResources().getString(R.string.bandas_28);
        gif7  = ExerciseImages.resistanceBandImage28;
        video7  = StringConstants.resistanceBandVideo28;

        title8  = getResources().getString(R.string.bandas_29);
        desc8  = getResources().getString(R.string.bandas_29);
        gif8  = ExerciseImages.resistanceBandImage29;
        video8  = StringConstants.resistanceBandVideo29;

        title9  = getResources().getString(R.string.bandas_31);
        desc9  = getResources().getString(R.string.bandas_31);
        gif9  = ExerciseImages.resistanceBandImage31;
        video9  = StringConstants.resistanceBandVideo31;

        // Slot ten repeats the entries of slot six.
        title10 = getResources().getString(R.string.bandas_04);
        desc10 = getResources().getString(R.string.bandas_04);
        gif10 = ExerciseImages.resistanceBandImage04;
        video10 = StringConstants.resistanceBandVideo04;



        TextView textView1 = findViewById(R.id.text01);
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

        // The tenth row's views carry ids ending in 15 rather than 10, here and for its image, rep
        // text, row layout and check box.
        TextView textView10 = findViewById(R.id.text15);
        textView10.setText(title10);



        // The local image views named gif1 to gif9 shadow the static fields of the same names, so
        // the class name is needed to reach the image source strings; without it the name would
        // refer to the view.
        GifImageView gif1 = findViewById(R.id.gif01);
        Glide.with(this).load(Act09HMixReps.gif1).into(gif1);

        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(Act09HMixReps.gif2).into(gif2);

        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(Act09HMixReps.gif3).into(gif3);

        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(Act09HMixReps.gif4).into(gif4);

        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(Act09HMixReps.gif5).into(gif5);

        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(Act09HMixReps.gif6).into(gif6);

        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(Act09HMixReps.gif7).into(gif7);

        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(this).load(Act09HMixReps.gif8).into(gif8);

        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(this).load(Act09HMixReps.gif9).into(gif9);

        // Glide loads each source asynchronously into its view.
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(Act09HMixReps.gif10).into(gif15);


        // Every row shows the same rep count, taken from the level chosen above.
        TextView reps01 = findViewById(R.id.reps01);
        reps01.setText(reps);

        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(reps);

        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(reps);

        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(reps);

        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(reps);

        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(reps);

        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(reps);

        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(reps);

        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(reps);

        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(reps);




        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);


        // Each row opens the detail screen with four string extras under the keys titulo, desc,
        // gif and video, read from the static fields at tap time.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act09HMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                // Qualified for the same reason as the Glide calls: the local view named gif1 is
                // captured here and would otherwise hide the static field.
                intent.putExtra("gif", Act09HMixReps.gif1);
                intent.putExtra("video", video1);

                startActivity(intent);



            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act09HMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", Act09HMixReps.gif2);
                intent.putExtra("video", video2);

                startActivity(intent);



            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act09HMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", Act09HMixReps.gif3);
                intent.putExtra("video", video3);

                startActivity(intent);



            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act09HMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", Act09HMixReps.gif4);
                intent.putExtra("video", video4);

                startActivity(intent);



            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act09HMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", Act09HMixReps.gif5);
                intent.putExtra("video", video5);

                startActivity(intent);



            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act09HMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", Act09HMixReps.gif6);
                intent.putExtra("video", video6);

                startActivity(intent);



            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act09HMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", Act09HMixReps.gif7);
                intent.putExtra("video", video7);

                startActivity(intent);



            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act09HMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", Act09HMixReps.gif8);
                intent.putExtra("video", video8);

                startActivity(intent);



            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act09HMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", Act09HMixReps.gif9);
                intent.putExtra("video", video9);

                startActivity(intent);



            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act09HMixReps.this, DetailActCls.class);

                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                // The plain name works here because the tenth row's local view is called gif15,
                // leaving gif10 to mean the static string.
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);

                startActivity(intent);



            }
        });

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes through onBackPressed, so it too finishes this screen and opens the
                // HIIT tabs.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // MenuDialog is built with this activity as its context, and the reference is not
                // kept.
                MenuDialog dialog = new MenuDialog(Act09HMixReps.this);

            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Constructing InfoDialog shows it right away; it reads titleRes, descRes, reps
                // and rest, which onCreate has already set.
                InfoDialog dialog = new InfoDialog(Act09HMixReps.this);

            }
        });



        onNewIntent(getIntent());

        // The boxes have to be looked up before their listeners are attached and before
        // checkAllDone or resetChecks can touch them.
        checkBox1 = findViewById(R.id.circle_check_box1);
        checkBox2 = findViewById(R.id.circle_check_box2);
        checkBox3 = findViewById(R.id.circle_check_box3);
        checkBox4 = findViewById(R.id.circle_check_box4);
        checkBox5 = findViewById(R.id.circle_check_box5);
        checkBox6 = findViewById(R.id.circle_check_box6);
        checkBox7 = findViewById(R.id.circle_check_box7);
        checkBox8 = findViewById(R.id.circle_check_box8);
        checkBox9 = findViewById(R.id.circle_check_box9);
        checkBox10 = findViewById(R.id.circle_check_box15);


        // Agregar un listener para detectar cuando se completan todos los ejercicios

        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Each of the ten listeners ignores the new state and re-checks all boxes
                // together.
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

    }




    /**
     * Inner class, so it can call resetChecks and showKonfetti and write the confetti fields of
     * the enclosing activity; all the work happens in the constructor, which builds, wires and
     * shows the dialog.
     */
    public class FinishDialog {
        FinishDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Full width and content height, pinned to the bottom with a custom enter and exit
            // animation over a transparent window background.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView tExcercise = dialog.findViewById(R.id.tTittle);
            // Shows the routine's title and description ids, not those of an exercise.
            tExcercise.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.tDesc);
            textDesc.setText(descRes);

            // breath animation
            ImageView anim = dialog.findViewById(R.id.trofeo);
            // Starts the breath animation on the trophy image as the dialog is built.
            Animation breath = AnimationUtils.loadAnimation(context, R.anim.breath);
            anim.startAnimation(breath);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is not dismissed before the cool-down screen starts.
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);


                }
            });

            Button buttonRepeat = dialog.findViewById(R.id.DoItAgain);
            buttonRepeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecks every box first, then closes the dialog, so the workout can be
                    // repeated from an empty checklist.
                    resetChecks();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the app's share text from the url_App string as plain text through the
                    // system chooser.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    sendIntent.setType("text/plain");

                    Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                    context.startActivity(shareIntent);
                }
            });

            // Confetti
            @DrawableRes int drawable = R.drawable.logo;
            // The logo drawable becomes a confetti shape, stored in the activity field so
            // showKonfetti can include it alongside squares and circles.
            Drawable drawable2 = ContextCompat.getDrawable(context, drawable);
            confettiRenderer = new Shape.DrawableShape(drawable2, true);

            // Assigned before showKonfetti is called below, since that method starts its burst on
            // this view.
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // 50 particles per second for 5 seconds, 250 in all, aimed at 270 degrees with a
            // 90-degree arc and living at most 2000 ms; this burst runs only when the confetti
            // view is tapped, and each tap starts it again.
            EmitterConfig emitterConfig1 = new Emitter(5, TimeUnit.SECONDS).perSecond(50);

            Party party = new PartyFactory(emitterConfig1)
                    .angle(270) // offset angle
                    .spread(90) // spread arc
                    .setSpeedBetween(1f,5f) // pixels per second
                    .timeToLive(2000L) // max animation time
                    .shapes(new Shape.Rectangle(0.2f), confettiRenderer) // custom confetti renderer
                    .position(0.0, 0.00, 1.0, 0.00) // emit across the top
                    .build();

            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    konfettiView.start(party);
                }
            });

            // Starts the automatic burst now, after both confetti fields are set; calling it
            // earlier would pass null values to the burst.
            showKonfetti();


            dialog.show();
        }
    }



    /**
     * Builds and shows a bottom-anchored dialog with the routine title and description, the rep
     * count, the rest value, the reps label and the coach image; its OK button only dismisses it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The rep count goes into the field named for exercise time, and that field's heading
            // is switched to the reps hint below.
            textTimeEx.setText(reps);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(rest);

            TextView textTimeTitle = dialog.findViewById(R.id.tittle_time_reps);
            textTimeTitle.setText(R.string.hint_reps);

            ImageView cCoach = dialog.findViewById(R.id.ImgCoach);
            cCoach.setImageResource(R.drawable.ic_coach_reps);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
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
     * The ad is paused before the activity itself pauses; the call is skipped while adView is
     * still null because the posted load has not run.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the ad only after the activity has resumed, again skipping it while adView is
        // null.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

    }


    @Override
    public void onDestroy() {
        // Destroys the ad before the activity is torn down, so the ad view is released while the
        // activity still exists.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
