/*
 * Shows a fifteen-exercise resistance band routine counted in repetitions and lets the user tick
 * each exercise off. onCreate reads the chosen duration and level from the "Workout" preferences
 * and stores the description, level, repetition and rest values in public static fields. It then
 * fills the layout and wires each exercise row to open DetailActCls with that exercise's extras.
 * Every checkbox change calls checkAllDone, which builds FinishDialog once all fifteen are ticked;
 * that dialog sets the confetti fields that startConfetti needs. A banner ad is loaded after
 * layout, and its container is hidden when any subscription flag in "MyPrf2023_1" is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent03;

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

import com.bumptech.glide.Glide;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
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
 * The routine data lives in static fields, so it is shared by every instance of this class. The
 * row listeners and dialogs read those fields at the moment they run, not a per-instance copy.
 */
public class Act03WEqReps extends AppCompatActivity {
    //conffetti
    KonfettiView konfettiView = null;
    /**
     * Logo-shaped confetti piece, null until FinishDialog creates it. startConfetti puts it in its
     * shape list, so it must be assigned before startConfetti runs, and the same holds for
     * konfettiView.
     */
    Shape.DrawableShape confettiRenderer = null;
    /**
     * Created only inside loadAd, so it stays null until the posted loadAd call has run, which is
     * why every lifecycle callback below checks it for null.
     */
    private AdView adView;
    /**
     * Holds the banner; its laid-out width decides the requested ad width.
     */
    private FrameLayout adContainer;
    /**
     * Set in onCreate to the "Workout" file, where the duration and level flags live; the
     * subscription flags come from the separate "MyPrf2023_1" file.
     */
    SharedPreferences preferences;
    /**
     * Turns the container's pixel width into density-independent units for an anchored adaptive
     * banner in the current orientation. For example, 1080 px at density 2.75 gives 392.7, and the
     * int cast truncates it to 392.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The width is 0 before the container is laid out or while it is GONE, so the full screen
        // width is used instead and the size request never gets a zero width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    //string
    //region getData
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    /**
     * Per-exercise data, where index 1 to 15 matches the row, gif, reps and checkbox ids in the
     * layout. onCreate writes these fields and the row click listeners read them at tap time.
     */
    public static String exerciseGifUrl1, exerciseGifUrl2, exerciseGifUrl3, exerciseGifUrl4, exerciseGifUrl5, exerciseGifUrl6, exerciseGifUrl7, exerciseGifUrl8, exerciseGifUrl9, exerciseGifUrl10, exerciseGifUrl11, exerciseGifUrl12, exerciseGifUrl13, exerciseGifUrl14, exerciseGifUrl15;
    public static String exerciseVideoUrl1, exerciseVideoUrl2, exerciseVideoUrl3, exerciseVideoUrl4, exerciseVideoUrl5, exerciseVideoUrl6, exerciseVideoUrl7, exerciseVideoUrl8, exerciseVideoUrl9, exerciseVideoUrl10, exerciseVideoUrl11, exerciseVideoUrl12, exerciseVideoUrl13, exerciseVideoUrl14, exerciseVideoUrl15;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    /**
     * Held as strings and shown directly in TextViews. They are null until onCreate matches both a
     * duration flag and a level flag.
     */
    public static String repsText, restText;
    /**
     * String and drawable resource ids for the routine header, read again by FinishDialog and
     * InfoDialog; each starts at 0 until assigned.
     */
    public static int descriptionRes, levelRes, classTitleRes, coachRes, imageRes;
    //endregion
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5;
    /**
     * The fifteen completion markers; checkAllDone needs every one of them checked.
     */
    CircleCheckBox checkBox6, checkBox7, checkBox8, checkBox9, checkBox10;
    CircleCheckBox checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Reads the same file as isFlagSet, and both return false for a key that was never stored.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    public boolean isFlagEnabled(String s){
        return getPreferences().getBoolean(s, false);}


    /**
     * Replaces any earlier banner by emptying the container before adding a new AdView, so
     * repeated calls leave exactly one banner in it. It relies on the container being laid out,
     * which the post in onCreate arranges.
     */
    private void loadAd() {
        // Crea una nueva vista de anuncio
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000"); // Reemplaza con tu ID de bloque de anuncios
        // Limpia el contenedor antes de agregar la vista
        adContainer.removeAllViews();
        // Agrega la vista de anuncio al contenedor
        adContainer.addView(adView);

        // Establece el tamaño del anuncio
        AdSize adSize = buildAdSize();
        // The size is computed after the view is placed in the container and is set before the
        // request below is made.
        adView.setAdSize(adSize);

// Realiza una solicitud de anuncio
        AdRequest adRequest = new AdRequest.Builder().build();
        // Sends a plain request with no extra targeting. No ad listener is attached here, so a
        // failed load leaves the container empty without notice.
        adView.loadAd(adRequest);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked before the content view is inflated; the SuppressLint annotation
        // above silences the lint warning about a fixed orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Inicializa el SDK de Google Mobile Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The initialization result is ignored, and the banner loading below does not wait for
            // it.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Set your test devices.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // Applies to every later ad request the SDK makes in this process, including the banner
        // loaded by loadAd.
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags hides the banner. All four default to false, so a fresh
        // install with no stored flags shows the ad container.
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Usa un post para asegurarte de que el contenedor tenga tamaño antes de cargar el anuncio.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the current layout pass, so buildAdSize normally sees a measured
                // container. The load runs whether the container was made visible or gone.
                loadAd();
            }
        });

        preferences = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is read once, with false as the default, into a one-element array; only
        // element 0 is ever used.
        boolean[] minutes15 = {preferences.getBoolean("15min", false)};
        boolean[] minutes20 = {preferences.getBoolean("20min", false)};
        boolean[] minutes25 = {preferences.getBoolean("25min", false)};
        boolean[] level1 = {preferences.getBoolean("level1", false)};
        boolean[] level2 = {preferences.getBoolean("level2", false)};
        boolean[] level3 = {preferences.getBoolean("level3", false)};

        // Durations are checked in the order 15, 20, 25, so the first true flag wins. Within a
        // duration, level 1 beats level 2, which beats level 3. Example: with 20min and level2
        // set, this picks Desc_PorMusculo_20, levelMedio, reps "20" and rest "45". If no duration
        // flag or no level flag is true, the matching static fields keep their previous values,
        // since nothing here clears them.
        if (minutes15[0]) {
            // Within each duration, harder levels get more repetitions and shorter rest: the
            // 15-minute routine goes 10/40, then 15/35, then 20/30.
            descriptionRes = R.string.Desc_PorMusculo_15;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "10";
                restText = "40";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "15";
                restText = "35";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "20";
                restText = "30";
            }
        } else if (minutes20[0]) {
            descriptionRes = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "50";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "45";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "40";
            }
        } else if (minutes25[0]) {
            descriptionRes = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "65";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "60";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "55";
            }
        }
        // These three ids do not depend on the stored preferences.
        imageRes = R.drawable.bandas_03;
        classTitleRes = R.string.clases_03;
        coachRes = R.string.coach_workout;

        // setText with an int looks up a string resource, so descriptionRes and levelRes must hold
        // valid string ids by this point.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView tittle = findViewById(R.id.titulo);
        tittle.setText(classTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descriptionRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        //region Ejercicios data
        exerciseTitle1 = getResources().getString(R.string.bandas_01);
        // Each exercise's title, GIF, video and description are set together. Rows 13 to 15 use
        // the same resources as rows 2 to 4, so those rows show the same exercises again.
        exerciseGifUrl1 = ExerciseImages.resistanceBandImage01;
        exerciseVideoUrl1 = StringConstants.resistanceBandVideo01;
        exerciseDesc1 = getResources().getString(R.string.bandas_01);

        exerciseTitle2 = getResources().getString(R.string.bandas_02);
        exerciseGifUrl2 = ExerciseImages.resistanceBandImage02;
        exerciseVideoUrl2 = StringConstants.resistanceBandVideo02;
        exerciseDesc2 = getResources().getString(R.string.bandas_02);

        exerciseTitle3 = getResources().getString(R.string.bandas_03);
        exerciseGifUrl3 = ExerciseImages.resistanceBandImage03;
        exerciseVideoUrl3 = StringConstants.resistanceBandVideo03;
        exerciseDesc3 = getResources().getString(R.string.bandas_03);

        exerciseTitle4 = getResources().getString(R.string.bandas_04);
        exerciseGifUrl4 = ExerciseImages.resistanceBandImage04;
        exerciseVideoUrl4 = StringConstants.resistanceBandVideo04;
        exerciseDesc4 = getResources().getString(R.string.bandas_04);

        exerciseTitle5 = getResources().getString(R.string.bandas_05);
        exerciseGifUrl5 = ExerciseImages.resistanceBandImage05;
        exerciseVideoUrl5 = StringConstants.resistanceBandVideo05;
        exerciseDesc5 = getResources().getString(R.string.bandas_05);

        exerciseTitle6 = getResources().getString(R.string.bandas_06);
        exerciseGifUrl6 = ExerciseImages.resistanceBandImage06;
        exerciseVideoUrl6 = StringConstants.resistanceBandVideo06;
        exerciseDesc6 = getResources().getString(R.string.bandas_06);

        exerciseTitle7 = getResources().getString(R.string.bandas_07);
        exerciseGifUrl7 = ExerciseImages.resistanceBandImage07;
        exerciseVideoUrl7 = StringConstants.resistanceBandVideo07;
        exerciseDesc7 = getResources().getString(R.string.bandas_07);

        exerciseTitle8 = getResources().getString(R.string.bandas_07);
        exerciseGifUrl8 = ExerciseImages.resistanceBandImage07;
        exerciseVideoUrl8 = StringConstants.resistanceBandVideo07;
        exerciseDesc8 = getResources().getString(R.string.bandas_07);

        exerciseTitle9 = getResources().getString(R.string.bandas_08);
        exerciseGifUrl9 = ExerciseImages.resistanceBandImage08;
        exerciseVideoUrl9 = StringConstants.resistanceBandVideo08;
        exerciseDesc9 = getResources().getString(R.string.bandas_08);

        exerciseTitle10 = getResources().getString(R.string.bandas_12);
        exerciseGifUrl10 = ExerciseImages.resistanceBandImage12;
        exerciseVideoUrl10 = StringConstants.resistanceBandVideo12;
        exerciseDesc10 = getResources().getString(R.string.bandas_12);

        exerciseTitle11 = getResources().getString(R.string.bandas_13);
        exerciseGifUrl11 = ExerciseImages.resistanceBandImage13;
        exerciseVideoUrl11 = StringConstants.resistanceBandVideo13;
        exerciseDesc11 = getResources().getString(R.string.bandas_13);

        exerciseTitle12 = getResources().getString(R.string.bandas_14);
        exerciseGifUrl12 = ExerciseImages.resistanceBandImage14;
        exerciseVideoUrl12 = StringConstants.resistanceBandVideo14;
        exerciseDesc12 = getResources().getString(R.string.bandas_14);

        exerciseTitle13 = getResources().getString(R.string.bandas_02);
        exerciseGifUrl13 = ExerciseImages.resistanceBandImage02;
        exerciseVideoUrl13 = StringConstants.resistanceBandVideo02;
        exerciseDesc13 = getResources().getString(R.string.bandas_02);

        exerciseTitle14 = getResources().getString(R.string.bandas_03);
        exerciseGifUrl14 = ExerciseImages.resistanceBandImage03;
        exerciseVideoUrl14 = StringConstants.resistanceBandVideo03;
        exerciseDesc14 = getResources().getString(R.string.bandas_03);

        exerciseTitle15 = getResources().getString(R.string.bandas_04);
        exerciseGifUrl15 = ExerciseImages.resistanceBandImage04;
        exerciseVideoUrl15 = StringConstants.resistanceBandVideo04;
        exerciseDesc15 = getResources().getString(R.string.bandas_04);
        //endregion

        // region Ejercicios
        TextView text01 = findViewById(R.id.text01);
        // Titles are written into text01 through text15 in exercise order.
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

        // Glide loads each GIF URL into its view asynchronously, and the request is bound to this
        // activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGifUrl1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGifUrl2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGifUrl3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGifUrl4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGifUrl5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGifUrl6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGifUrl7).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGifUrl8).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGifUrl9).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGifUrl10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGifUrl11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGifUrl12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGifUrl13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGifUrl14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGifUrl15).into(gif15);

        // Every row shows the same repetition count, the one chosen from the preferences above.
        TextView reps01 = findViewById(R.id.reps01);
        reps01.setText(repsText);
        TextView reps02 = findViewById(R.id.reps02);
        reps02.setText(repsText);
        TextView reps03 = findViewById(R.id.reps03);
        reps03.setText(repsText);
        TextView reps04 = findViewById(R.id.reps04);
        reps04.setText(repsText);
        TextView reps05 = findViewById(R.id.reps05);
        reps05.setText(repsText);
        TextView reps06 = findViewById(R.id.reps06);
        reps06.setText(repsText);
        TextView reps07 = findViewById(R.id.reps07);
        reps07.setText(repsText);
        TextView reps08 = findViewById(R.id.reps08);
        reps08.setText(repsText);
        TextView reps09 = findViewById(R.id.reps09);
        reps09.setText(repsText);
        TextView reps10 = findViewById(R.id.reps10);
        reps10.setText(repsText);
        TextView reps11 = findViewById(R.id.reps11);
        reps11.setText(repsText);
        TextView reps12 = findViewById(R.id.reps12);
        reps12.setText(repsText);
        TextView reps13 = findViewById(R.id.reps13);
        reps13.setText(repsText);
        TextView reps14 = findViewById(R.id.reps14);
        reps14.setText(repsText);
        TextView reps15 = findViewById(R.id.reps15);
        reps15.setText(repsText);

        // The whole row layout is the tap target for opening that exercise's details.
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);
        // Configuración del listener de clic
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static fields are read when the row is tapped, so the intent carries
                // whatever they hold at that moment. The keys "titulo", "desc", "gif" and "video"
                // are the names under which DetailActCls receives the data.
                Intent intent = new Intent(Act03WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGifUrl1);
                intent.putExtra("video", exerciseVideoUrl1);
                startActivity(intent);
            }
        });
        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGifUrl2);
                intent.putExtra("video", exerciseVideoUrl2);
                startActivity(intent);
            }
        });
        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGifUrl3);
                intent.putExtra("video", exerciseVideoUrl3);
                startActivity(intent);
            }
        });
        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGifUrl4);
                intent.putExtra("video", exerciseVideoUrl4);
                startActivity(intent);
            }
        });
        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGifUrl5);
                intent.putExtra("video", exerciseVideoUrl5);
                startActivity(intent);
            }
        });
        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGifUrl6);
                intent.putExtra("video", exerciseVideoUrl6);
                startActivity(intent);
            }
        });
        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGifUrl7);
                intent.putExtra("video", exerciseVideoUrl7);
                startActivity(intent);
            }
        });
        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGifUrl8);
                intent.putExtra("video", exerciseVideoUrl8);
                startActivity(intent);
            }
        });
        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGifUrl9);
                intent.putExtra("video", exerciseVideoUrl9);
                startActivity(intent);
            }
        });
        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGifUrl10);
                intent.putExtra("video", exerciseVideoUrl10);
                startActivity(intent);
            }
        });
        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGifUrl11);
                intent.putExtra("video", exerciseVideoUrl11);
                startActivity(intent);
            }
        });
        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGifUrl12);
                intent.putExtra("video", exerciseVideoUrl12);
                startActivity(intent);
            }
        });
        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGifUrl13);
                intent.putExtra("video", exerciseVideoUrl13);
                startActivity(intent);
            }
        });
        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGifUrl14);
                intent.putExtra("video", exerciseVideoUrl14);
                startActivity(intent);
            }
        });
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Act03WEqReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGifUrl15);
                intent.putExtra("video", exerciseVideoUrl15);
                startActivity(intent);
            }
        });
        // endregion

        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button takes the same path as the back key: this activity finishes and
                // the tabs screen opens.
                onBackPressed();
            }
        });
        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the constructor is called and no reference is kept, so building and showing
                // the menu happens inside MenuDialog.
                new MenuDialog(Act03WEqReps.this);
            }
        });
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog's constructor builds and shows the dialog itself.
                new InfoDialog(Act03WEqReps.this);
            }
        });
        // This class does not override onNewIntent, so only the inherited handling sees the launch
        // intent.
        onNewIntent(getIntent());

        // All fifteen checkboxes are assigned before any listener is attached, so checkAllDone and
        // resetChecks never see a null box.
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

        // Each listener ignores the new state and rechecks all fifteen boxes. Unchecking a box
        // therefore also calls checkAllDone, which does nothing unless all boxes are checked.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllDone();
            }
        });
    }
    /**
     * Unticks every box. FinishDialog's retry button calls it so the same routine can be done
     * again.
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
        checkBox11.setChecked(false);
        checkBox12.setChecked(false);
        checkBox13.setChecked(false);
        checkBox14.setChecked(false);
        checkBox15.setChecked(false);
    }

    /**
     * Performs the same lookup as isFlagEnabled in the same "MyPrf2023_1" file.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences preferences = getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
        return preferences.getBoolean(flag, false);
    }


    /**
     * Emits 100 particles per second for 5 seconds, so up to 500 particles, from anywhere along
     * the top edge (relative x 0 to 1, y 0). Angle 90 with a spread of 360 sends them in every
     * direction, at speeds from 0 to 15. It uses konfettiView and confettiRenderer, so it must run
     * only after FinishDialog has assigned both.
     */
    public void startConfetti() {
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(100);
        konfettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiRenderer))
                .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0, 0).between(new Position.Relative(1, 0)))
                .build());
    }
    /**
     * The && chain stops at the first unchecked box.
     */
    public void checkAllDone() {
        // Check if all checkboxes are checked
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // A new dialog is built each time the last remaining box becomes checked. Unchecking
            // and rechecking any box after completion shows another one. The constructor shows it,
            // so the variable is not used afterwards.
            FinishDialog finishDialog = new FinishDialog(this);
        }
    }
    @Override
    public void onBackPressed() {
        // Finishes this activity before starting the tabs screen instead of calling super, so the
        // routine screen is not left on the back stack.
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }
    /**
     * Completion dialog built and shown entirely in its constructor. It also overwrites the outer
     * konfettiView and confettiRenderer fields.
     */
    public class FinishDialog {
        FinishDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show through. The
            // dialog fills the width, wraps its height, sits at the bottom and uses
            // DialogAnimation.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView tTittle = dialog.findViewById(R.id.tTittle);
            // Uses the same header resource ids as the activity, so it shows the routine just
            // finished.
            tTittle.setText(classTitleRes);
            TextView tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(descriptionRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation on the trophy starts as soon as the dialog is built.
            Animation breathing = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(breathing);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dismisses, so the checkboxes stay ticked.
                    dialog.dismiss();
                }
            });
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the cool-down screen without dismissing the dialog or finishing this
                    // activity, so the dialog is still open when the user comes back.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });
            Button retry = dialog.findViewById(R.id.DoItAgain);
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The boxes are reset before dismissing, so the list reappears empty.
                    resetChecks();
                    dialog.dismiss();
                }
            });
            ImageButton share = dialog.findViewById(R.id.buttonShare);
            share.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("IntentReset")
                @Override
                public void onClick(View v) {
                    // Builds a plain-text send intent carrying R.string.url_App and wraps it in a
                    // chooser titled "Share with".
                    Intent i = new Intent("android.intent.action.SEND");
                    i.setType("text/plain");
                    String url = context.getResources().getString(R.string.url_App);
                    i.putExtra("android.intent.extra.TEXT", url);
                    context.startActivity(Intent.createChooser(i, "Share with"));
                }
            });
            // The app logo drawable becomes a confetti shape, mixed with thin rectangles in the
            // tap burst and with squares and circles in startConfetti.
            Drawable logoDrawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiRenderer = new Shape.DrawableShape(logoDrawable, true);
            // Stored in the outer field so that startConfetti below targets this dialog's view
            // rather than a null one.
            konfettiView = dialog.findViewById(R.id.konfettiView);
            // Config for the tap burst: 50 particles per second for 5 seconds, up to 250 in total.
            // They are aimed at 270 with a spread of 90, move at speed 1 to 5, live 2000 ms each
            // and start along the top edge.
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).perSecond(50);
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiRenderer)
                    .position(0.0, 0.0, 1.0, 0)
                    .build();
            // Every tap on the confetti area starts another run of the same prebuilt party.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    konfettiView.start(party);
                }
            });
            // Runs only after both confetti fields are assigned above, so the opening burst starts
            // as the dialog appears.
            startConfetti();
            dialog.show();
        }
    }

    /**
     * Read-only summary of the current routine, taken from the static fields set in onCreate.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView rutina = dialog.findViewById(R.id.textRutina);
            rutina.setText(classTitleRes);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descriptionRes);
            TextView exTime = dialog.findViewById(R.id.textTimeEx);
            // The repetition count goes into the field otherwise used for exercise time, and its
            // label is swapped for hint_reps so it reads as repetitions.
            exTime.setText(repsText);
            TextView restTime = dialog.findViewById(R.id.textTimeRest);
            restTime.setText(restText);
            TextView repsTtitle = dialog.findViewById(R.id.tittle_time_reps);
            repsTtitle.setText(R.string.hint_reps);
            ImageView ImagenCoach = dialog.findViewById(R.id.ImgCoach);
            ImagenCoach.setImageResource(R.drawable.ic_coach_reps);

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

    @Override
    public void onResume() {
        super.onResume();
        // Reanuda los anuncios de Google Mobile Ads.
        if (adView != null) {
            // adView is still null if the posted loadAd has not run yet.
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Pausa los anuncios de Google Mobile Ads.
        if (adView != null) {
            // The banner is paused before super.onPause, the reverse of the order used on resume.
            adView.pause();
        }
        super.onPause();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destruye la vista de anuncio de Google Mobile Ads.
        if (adView != null) {
            // Destroyed before super.onDestroy; the null check covers an activity closed before
            // loadAd ran.
            adView.destroy();
        }
        super.onDestroy();
    }
}
