/*
 * Shows one fixed fifteen-exercise workout as a checklist: onCreate reads the chosen duration and
 * level from the "Workout" preferences, picks a reps count and rest time, and fills fifteen rows
 * with a title, an animated image and the reps count. Tapping a row opens a detail screen. The
 * workout data lives in public static fields, so the info dialog, the row listeners and the
 * completion dialog all read whatever onCreate last wrote. Ticking a row's circle checkbox runs
 * checkAllChecked; once all fifteen are ticked, CompletionDialog opens, assigns the confetti view
 * and shape, and only then calls playConfetti. A banner ad is loaded after layout and is resumed,
 * paused and destroyed with the activity, and its container is hidden when any subscription flag
 * is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent07;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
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
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Slot numbers 01 to 15 tie each exercise's static fields to the views with the same suffix in
 * activity_clase_reps: textNN, gifNN, repsNN, layoutEjerNN and circle_check_boxN. The static
 * fields are shared by every instance of this class and outlive it, so a second onCreate
 * overwrites what the first one wrote.
 */
public class Act07WNReps extends AppCompatActivity {

    //GIFS
    public static String exerciseGifUrl01;
    public static String exerciseGifUrl02;
    public static String exerciseGifUrl03;
    public static String exerciseGifUrl04;
    public static String exerciseGifUrl05;
    public static String exerciseGifUrl06;
    public static String exerciseGifUrl07;
    public static String exerciseGifUrl08;
    public static String exerciseGifUrl09;
    public static String exerciseGifUrl10;
    public static String exerciseGifUrl11;
    public static String exerciseGifUrl12;
    public static String exerciseGifUrl13;
    public static String exerciseGifUrl14;
    public static String exerciseGifUrl15;
    /**
     * Video URLs are copied from StringConstants in onCreate and are never shown on this screen;
     * they are only passed on as the "video" extra when a row is tapped. The GIF URLs above are
     * both loaded into the rows and passed on as the "gif" extra.
     */
    public static String exerciseVideoUrl01;
    public static String exerciseVideoUrl02;
    public static String exerciseVideoUrl03;
    public static String exerciseVideoUrl04;
    public static String exerciseVideoUrl05;
    public static String exerciseVideoUrl06;
    public static String exerciseVideoUrl07;
    public static String exerciseVideoUrl08;
    public static String exerciseVideoUrl09;
    public static String exerciseVideoUrl10;
    public static String exerciseVideoUrl11;
    public static String exerciseVideoUrl12;
    public static String exerciseVideoUrl13;
    public static String exerciseVideoUrl14;
    public static String exerciseVideoUrl15;

    // CLASE
    SharedPreferences workoutPrefs;
    /**
     * Rest time as display text, set from the duration and level table in onCreate and read only
     * by InfoDialog; for example, 25 minutes at level 3 gives "55".
     */
    public static String restTimeText;
    /**
     * Reps count as text, written into all fifteen repsNN views and into InfoDialog. If no
     * matching duration and level flags are set, onCreate leaves this and restTimeText unchanged,
     * so they keep the last value written, or null if nothing has been written yet.
     */
    public static String repsText;
    /**
     * String resource ids for the title, description, level label and coach. workoutDescRes and
     * levelRes depend on the duration and level flags, while the title and coach ids are fixed;
     * the two flag-dependent ids stay 0 until a matching flag has been seen.
     */
    public static int workoutTitleRes, workoutDescRes, levelRes, coachRes;
    /**
     * Drawable id of the header image; onCreate always assigns the same drawable.
     */
    public static int imageRes;

    //KONFETTI
    KonfettiView confettiView = null;
    /**
     * The confetti view and the logo shape both start null and are assigned only inside
     * CompletionDialog. That is why playConfetti is called from there, after both assignments.
     */
    Shape.DrawableShape confettiShape = null;

    //Admob
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadBannerAd runs after onCreate, so every lifecycle method
     * below checks it before forwarding to it.
     */
    private AdView adView;

    //Checkboxes
    CircleCheckBox checkBox01;
    /**
     * All fifteen boxes are bound in onCreate. checkAllChecked and uncheckAll dereference every
     * one of them, so neither method may run before that binding.
     */
    CircleCheckBox checkBox02;
    CircleCheckBox checkBox03;
    CircleCheckBox checkBox04;
    CircleCheckBox checkBox05;
    CircleCheckBox checkBox06;
    CircleCheckBox checkBox07;
    CircleCheckBox checkBox08;
    CircleCheckBox checkBox09;
    CircleCheckBox checkBox10;
    CircleCheckBox checkBox11;
    CircleCheckBox checkBox12;
    CircleCheckBox checkBox13;
    CircleCheckBox checkBox14;
    CircleCheckBox checkBox15;

    //Exercise titles
    public static String exerciseTitle01;
    /**
     * Titles and descriptions are resolved from string resources once per onCreate, so they follow
     * the locale active at that moment. The row listeners read these fields at click time rather
     * than when they are registered.
     */
    public static String exerciseTitle02;
    public static String exerciseTitle03;
    public static String exerciseTitle04;
    public static String exerciseTitle05;
    public static String exerciseTitle06;
    public static String exerciseTitle07;
    public static String exerciseTitle08;
    public static String exerciseTitle09;
    public static String exerciseTitle10;
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    public static String exerciseTitle15;

    //Exercise des
    public static String exerciseDesc01;
    public static String exerciseDesc02;
    public static String exerciseDesc03;
    public static String exerciseDesc04;
    public static String exerciseDesc05;
    public static String exerciseDesc06;
    public static String exerciseDesc07;
    public static String exerciseDesc08;
    public static String exerciseDesc09;
    public static String exerciseDesc10;
    public static String exerciseDesc11;
    public static String exerciseDesc12;
    public static String exerciseDesc13;
    public static String exerciseDesc14;
    public static String exerciseDesc15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts ads SDK initialization with an empty completion callback; the banner request in
        // loadBannerAd does not wait for initialization to finish.
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                    }
                });

        // Registers a test-device list with the ads SDK before any ad is requested; requests from
        // devices on that list receive test ads instead of live ones.
        List<String> testDeviceIds =
                Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // Hides the banner area if any of the four subscription flags in the "MyPrf2023_1"
        // preferences is true. A missing key counts as false, so a fresh install shows the
        // container.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(FrameLayout.GONE);
        } else {
            adContainer.setVisibility(FrameLayout.VISIBLE);
        }
        // The banner load is posted to the container's message queue, so it runs after onCreate
        // returns, when the container has normally been laid out and computeAdSize can read its
        // real width. This post is queued whichever visibility was chosen above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

      //Exercise data
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Duration and level are stored as separate boolean flags, and each one reads as false
        // when absent.
        boolean isEnabled15min = workoutPrefs.getBoolean("15min", false);
        boolean isEnabled20min = workoutPrefs.getBoolean("20min", false);
        boolean isEnabled25min = workoutPrefs.getBoolean("25min", false);
        boolean isLevel1 = workoutPrefs.getBoolean("level1", false);
        boolean isLevel2 = workoutPrefs.getBoolean("level2", false);
        boolean isLevel3 = workoutPrefs.getBoolean("level3", false);

        // The first true duration flag wins (15, then 20, then 25), and within it the first true
        // level flag wins. Example: with 20min and level2 set, this gives the 20-minute
        // description, the medium level label, reps "20" and rest "45". Within one duration, each
        // higher level adds 5 reps and takes 5 off the rest. Across durations at the same level,
        // the rest always grows and the reps never drop.
        if (isEnabled15min) {
            workoutDescRes = R.string.Desc_PorMusculo_15;
            if (isLevel1) {
                levelRes = R.string.levelFacil;
                repsText = "10";
                restTimeText = "40";
            } else if (isLevel2) {
                levelRes = R.string.levelMedio;
                repsText = "15";
                restTimeText = "35";
            } else if (isLevel3) {
                levelRes = R.string.levelDificil;
                repsText = "20";
                restTimeText = "30";
            }
        } else if (isEnabled20min) {
                workoutDescRes = R.string.Desc_PorMusculo_20;
                if (isLevel1) {
                    levelRes = R.string.levelFacil;
                    repsText = "15";
                    restTimeText = "50";
                } else if (isLevel2) {
                    levelRes = R.string.levelMedio;
                    repsText = "20";
                    restTimeText = "45";
                } else if (isLevel3) {
                    levelRes = R.string.levelDificil;
                    repsText = "25";
                    restTimeText = "40";
                }
        } else if (isEnabled25min) {
            workoutDescRes = R.string.Desc_PorMusculo_25;
            if (isLevel1) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restTimeText = "65";
            } else if (isLevel2) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restTimeText = "60";
            } else if (isLevel3) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restTimeText = "55";
            }
        }

        // The header image and title are fixed for this screen, unlike the description and level
        // chosen above.
        imageRes = R.drawable.clases_07;
        workoutTitleRes = R.string.clases_07;
        coachRes = R.string.coach_workout;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(workoutTitleRes);
        TextView desc = findViewById(R.id.desc);
        // setText with an int treats the value as a string resource id, so workoutDescRes and
        // levelRes must hold valid ids when these lines run.
        desc.setText(workoutDescRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // Fills the fifteen exercise slots in display order. Each slot takes its title and
        // description from string resources, its animated image URL from ExerciseImages and its
        // video URL from StringConstants, all carrying the same numeric suffix.
        exerciseTitle01 = getResources().getString(R.string.z11);
        exerciseDesc01 = getResources().getString(R.string.Desc_z11);
        exerciseGifUrl01 = ExerciseImages.exerciseImage11;
        exerciseVideoUrl01 = StringConstants.exerciseVideo11;

        exerciseTitle02 = getResources().getString(R.string.z15);
        exerciseDesc02 = getResources().getString(R.string.Desc_z15);
        exerciseGifUrl02 = ExerciseImages.exerciseImage15;
        exerciseVideoUrl02 = StringConstants.exerciseVideo15;

        exerciseTitle03 = getResources().getString(R.string.z32);
        exerciseDesc03 = getResources().getString(R.string.Desc_z32);
        exerciseGifUrl03 = ExerciseImages.exerciseImage32;
        exerciseVideoUrl03 = StringConstants.exerciseVideo32;

        exerciseTitle04 = getResources().getString(R.string.z38);
        exerciseDesc04 = getResources().getString(R.string.Desc_z38);
        exerciseGifUrl04 = ExerciseImages.exerciseImage38;
        exerciseVideoUrl04 = StringConstants.exerciseVideo38;

        exerciseTitle05 = getResources().getString(R.string.z39);
        exerciseDesc05 = getResources().getString(R.string.Desc_z39);
        exerciseGifUrl05 = ExerciseImages.exerciseImage39;
        exerciseVideoUrl05 = StringConstants.exerciseVideo39;

        exerciseTitle06 = getResources().getString(R.string.z43);
        exerciseDesc06 = getResources().getString(R.string.Desc_z43);
        exerciseGifUrl06 = ExerciseImages.exerciseImage43;
        exerciseVideoUrl06 = StringConstants.exerciseVideo43;

        exerciseTitle07 = getResources().getString(R.string.z49);
        exerciseDesc07 = getResources().getString(R.string.Desc_z49);
        exerciseGifUrl07 = ExerciseImages.exerciseImage49;
        exerciseVideoUrl07 = StringConstants.exerciseVideo49;

        exerciseTitle08 = getResources().getString(R.string.z74);
        exerciseDesc08 = getResources().getString(R.string.Desc_z74);
        exerciseGifUrl08 = ExerciseImages.exerciseImage74;
        exerciseVideoUrl08 = StringConstants.exerciseVideo74;

        exerciseTitle09 = getResources().getString(R.string.z75);
        exerciseDesc09 = getResources().getString(R.string.Desc_z75);
        exerciseGifUrl09 = ExerciseImages.exerciseImage75;
        exerciseVideoUrl09 = StringConstants.exerciseVideo75;

        exerciseTitle10 = getResources().getString(R.string.z99);
        exerciseDesc10 = getResources().getString(R.string.Desc_z99);
        exerciseGifUrl10 = ExerciseImages.exerciseImage99;
        exerciseVideoUrl10 = StringConstants.exerciseVideo99;

        exerciseTitle11 = getResources().getString(R.string.z46);
        exerciseDesc11 = getResources().getString(R.string.Desc_z46);
        exerciseGifUrl11 = ExerciseImages.exerciseImage46;
        exerciseVideoUrl11 = StringConstants.exerciseVideo46;

        exerciseTitle12 = getResources().getString(R.string.z47);
        exerciseDesc12 = getResources().getString(R.string.Desc_z47);
        exerciseGifUrl12 = ExerciseImages.exerciseImage47;
        exerciseVideoUrl12 = StringConstants.exerciseVideo47;

        exerciseTitle13 = getResources().getString(R.string.z49);
        exerciseDesc13 = getResources().getString(R.string.Desc_z49);
        exerciseGifUrl13 = ExerciseImages.exerciseImage49;
        exerciseVideoUrl13 = StringConstants.exerciseVideo49;

        exerciseTitle14 = getResources().getString(R.string.z94);
        exerciseDesc14 = getResources().getString(R.string.Desc_z94);
        exerciseGifUrl14 = ExerciseImages.exerciseImage94;
        exerciseVideoUrl14 = StringConstants.exerciseVideo94;

        exerciseTitle15 = getResources().getString(R.string.z95);
        exerciseDesc15 = getResources().getString(R.string.Desc_z95);
        exerciseGifUrl15 = ExerciseImages.exerciseImage95;
        exerciseVideoUrl15 = StringConstants.exerciseVideo95;

        // Each title goes into the row text view with the same slot number; the reps views further
        // down all receive one shared repsText.
        TextView text01 = findViewById(R.id.text01);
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

        // Set gifs
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each animated image URL into its row's GifImageView asynchronously. Because
        // the requests are started with this activity as context, Glide ties them to its lifecycle
        // and stops them when it is destroyed.
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGifUrl01)
                .into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGifUrl02)
                .into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGifUrl03)
                .into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGifUrl04)
                .into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGifUrl05)
                .into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGifUrl06)
                .into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGifUrl07)
                .into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGifUrl08)
                .into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGifUrl09)
                .into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGifUrl10)
                .into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGifUrl11)
                .into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGifUrl12)
                .into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGifUrl13)
                .into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGifUrl14)
                .into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGifUrl15)
                .into(gif15);

        // Set reps
        TextView reps01 = findViewById(R.id.reps01);
        // Every row shows the same reps count. If repsText is still null, TextView treats it as
        // empty text, so the rows show nothing.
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

        //Buttons exercises
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // Each row opens DetailActCls with four extras under the keys "titulo", "desc", "gif" and
        // "video"; the receiving side can only find the values under these exact keys. The
        // listener reads the static fields when tapped, so it sends whatever onCreate most
        // recently stored.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGifUrl01);
                intent.putExtra("video", exerciseVideoUrl01);
                startActivity(intent);
            }
        });

        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGifUrl02);
                intent.putExtra("video", exerciseVideoUrl02);
                startActivity(intent);
            }
        });

        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGifUrl03);
                intent.putExtra("video", exerciseVideoUrl03);
                startActivity(intent);
            }
        });

        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGifUrl04);
                intent.putExtra("video", exerciseVideoUrl04);
                startActivity(intent);
            }
        });

        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGifUrl05);
                intent.putExtra("video", exerciseVideoUrl05);
                startActivity(intent);
            }
        });

        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGifUrl06);
                intent.putExtra("video", exerciseVideoUrl06);
                startActivity(intent);
            }
        });

        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGifUrl07);
                intent.putExtra("video", exerciseVideoUrl07);
                startActivity(intent);
            }
        });

        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGifUrl08);
                intent.putExtra("video", exerciseVideoUrl08);
                startActivity(intent);
            }
        });

        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGifUrl09);
                intent.putExtra("video", exerciseVideoUrl09);
                startActivity(intent);
            }
        });

        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGifUrl10);
                intent.putExtra("video", exerciseVideoUrl10);
                startActivity(intent);
            }
        });

        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGifUrl11);
                intent.putExtra("video", exerciseVideoUrl11);
                startActivity(intent);
            }
        });
        LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGifUrl12);
                intent.putExtra("video", exerciseVideoUrl12);
                startActivity(intent);
            }
        });
        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGifUrl13);
                intent.putExtra("video", exerciseVideoUrl13);
                startActivity(intent);
            }
        });
        LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGifUrl14);
                intent.putExtra("video", exerciseVideoUrl14);
                startActivity(intent);
            }
        });
        // The last row follows the same pattern; adding or removing a row means touching its
        // fields, views, listener and checkbox together, since checkAllChecked and uncheckAll list
        // every box by name.
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Act07WNReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGifUrl15);
                intent.putExtra("video", exerciseVideoUrl15);
                startActivity(intent);
            }
        });

        ImageView image_close = findViewById(R.id.buttonClose);
        // The close icon follows the same path as the system back action: onBackPressed below
        // finishes this screen and starts WokoutsActTabs.
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ImageView image_menu = findViewById(R.id.buttonMenu);
        image_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new MenuDialog instance is not kept; the constructor call is the whole
                // action.
                new MenuDialog(Act07WNReps.this);
            }
        });

        ImageView image_info = findViewById(R.id.buttonInfo);
        image_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // InfoDialog reads the static workout fields, so it shows the values chosen by the
                // latest onCreate.
                new InfoDialog(Act07WNReps.this);
            }
        });

        // Passes the launching intent to onNewIntent; this happens before the checkboxes are bound
        // below.
        Act07WNReps.this.onNewIntent(Act07WNReps.this.getIntent());

        //Checkboxes
        checkBox01 = findViewById(R.id.circle_check_box1);
        checkBox02 = findViewById(R.id.circle_check_box2);
        checkBox03 = findViewById(R.id.circle_check_box3);
        checkBox04 = findViewById(R.id.circle_check_box4);
        checkBox05 = findViewById(R.id.circle_check_box5);
        checkBox06 = findViewById(R.id.circle_check_box6);
        checkBox07 = findViewById(R.id.circle_check_box7);
        checkBox08 = findViewById(R.id.circle_check_box8);
        checkBox09 = findViewById(R.id.circle_check_box9);
        checkBox10 = findViewById(R.id.circle_check_box10);
        checkBox11 = findViewById(R.id.circle_check_box11);
        checkBox12 = findViewById(R.id.circle_check_box12);
        checkBox13 = findViewById(R.id.circle_check_box13);
        checkBox14 = findViewById(R.id.circle_check_box14);
        checkBox15 = findViewById(R.id.circle_check_box15);

        // Every checkbox change, ticking or unticking, re-runs checkAllChecked. The boolean
        // argument is ignored because the method rereads all fifteen states itself.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();
            }
        });
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();            }
        });

        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();            }
        });

        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();            }
        });

        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();            }
        });

        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();            }
        });

        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();            }
        });

        checkBox08.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();            }
        });
        checkBox09.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                checkAllChecked();            }
        });
    }

    /**
     * Converts the banner width from pixels to density-independent units for an anchored adaptive
     * banner. The container's width is used once it is laid out; a width of 0 means it has not
     * been measured yet, so the full screen width in pixels is used instead. Example: 1080 pixels
     * at density 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast truncates rather than rounds, so the requested width never exceeds the measured
        // width.
        int adWidth = (int) (adWidthPixels / density);
        // The ads SDK picks the banner height for this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * All subscription flags are read from this preferences file, which is separate from the
     * "Workout" file that holds duration and level.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Creates a new AdView on each call and removes anything already in the container, so at most
     * one banner view is attached. The size must be set before loadAd is called.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size comes from the container's width, not from the AdView just added to it.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Resets all fifteen checkboxes. Whether or not setChecked notifies the listeners, the
     * completion dialog cannot reopen here, because checkAllChecked fails as soon as the first box
     * is unchecked.
     */
    public void uncheckAll() {
        checkBox01.setChecked(false);
        checkBox02.setChecked(false);
        checkBox03.setChecked(false);
        checkBox04.setChecked(false);
        checkBox05.setChecked(false);
        checkBox06.setChecked(false);
        checkBox07.setChecked(false);
        checkBox08.setChecked(false);
        checkBox09.setChecked(false);
        checkBox10.setChecked(false);
        checkBox11.setChecked(false);
        checkBox12.setChecked(false);
        checkBox13.setChecked(false);
        checkBox14.setChecked(false);
        checkBox15.setChecked(false);
    }

    /**
     * Reads a boolean from the "MyPrf2023_1" file and returns false when the key is absent.
     */
    public boolean isPrefTrue(String key) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(key, false);
    }

    /**
     * Same lookup on the same file; used above for the monthly, yearly and lifetime flags.
     */
    public boolean isPrefEnabled(String prefLmc) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(prefLmc, false);
    }

    /**
     * confettiView must already be assigned, as CompletionDialog does just before calling this.
     * Emits 100 particles per second for 5 seconds, about 500 in all, in every direction from
     * anywhere along the top edge, at speeds from 0 to 15, in square, circle and logo shapes.
     */
    public void playConfetti() {
        EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        confettiView.start(new PartyFactory(emitter)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(
                        Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,
                        confettiShape))
                .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new Position.Relative(0.0, 0.0)
                        .between(new Position.Relative(1.0, 0.0)))
                .build());
    }

    // Shows the completion dialog once every exercise has been checked
    public void checkAllChecked() {
        // The && chain stops at the first unchecked box. A new CompletionDialog is built each time
        // the last unchecked box is ticked, so unticking and reticking any box while the others
        // stay ticked opens another dialog.
        if (checkBox01.isChecked() && checkBox02.isChecked() && checkBox03.isChecked() &&
                checkBox04.isChecked() && checkBox05.isChecked() && checkBox06.isChecked() &&
                checkBox07.isChecked() && checkBox08.isChecked() && checkBox09.isChecked() &&
                checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked() ) {
            new Act07WNReps.CompletionDialog(Act07WNReps.this);
        }
    }

    /** DIALOGS */
    public class InfoDialog {

        /**
         * Builds and shows the dialog in one step; constructing the object is the caller's whole
         * action. The window has no title and a transparent background, so only the layout's own
         * drawing shows; it spans the full width, wraps its content in height and sits at the
         * bottom of the screen.
         */
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key closes the dialog as well as the OK button.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Edits the window's attribute object in place to set the animation style, before
            // show() is called.
            WindowManager.LayoutParams windowAttributes = dialog.getWindow().getAttributes();
            windowAttributes.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Title and description are passed as resource ids, while reps and rest are plain text
            // taken from the static fields.
            TextView rutina = dialog.findViewById(R.id.textRutina);
            rutina.setText(workoutTitleRes);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(workoutDescRes);

            TextView time_ex = dialog.findViewById(R.id.textTimeEx);
            time_ex.setText(repsText);
            TextView time_rest = dialog.findViewById(R.id.textTimeRest);
            time_rest.setText(restTimeText);

            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            // The shared dialog_info layout is adapted for reps: its tittle_time_reps label gets
            // the reps hint and the coach image gets the reps icon.
            tittle_time_reps.setText(R.string.hint_reps);

            ImageView rutina_img = dialog.findViewById(R.id.ImgCoach);
            rutina_img.setImageResource(R.drawable.ic_coach_reps);

            // OK only dismisses the dialog; no state changes.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    public class CompletionDialog {

        /**
         * Uses the same window setup as InfoDialog with the dialog_final layout. It shows the
         * workout title and description, runs the breath animation on the trophy image, offers
         * exit, stretching, repeat and share actions, and starts the confetti.
         */
        CompletionDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams windowAttributes = dialog.getWindow().getAttributes();
            windowAttributes.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView name_workout = dialog.findViewById(R.id.tTittle);
            name_workout.setText(workoutTitleRes);
            TextView desc_workout = dialog.findViewById(R.id.tDesc);
            desc_workout.setText(workoutDescRes);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation imgAnim = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(imgAnim);

            // Exit only dismisses; all boxes stay checked, so unticking and reticking one reopens
            // this dialog.
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            // Starts CoolDownAct on top without dismissing the dialog or finishing this screen.
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            Button buttonReset = dialog.findViewById(R.id.DoItAgain);
            // Clears every checkbox before dismissing, so the workout can be ticked through again
            // from zero.
            buttonReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            ImageButton buttonShare = dialog.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares the text of R.string.url_App through the system chooser; the chooser
                    // title "Share with" is a literal, not a resource.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(intent, "Share with"));
                }
            });

            // The logo drawable becomes the shared confettiShape with tinting enabled;
            // playConfetti and the tap burst below both use it.
            final Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiShape = new Shape.DrawableShape(drawable, true);
            // confettiView is assigned here, which playConfetti further down depends on.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // This second burst runs only when the confetti view is tapped: 50 particles per
            // second for 5 seconds, about 250 in all, each living 2000 ms, at speeds from 1 to 5.
            // They leave in a 90-degree cone around 270 degrees from the top edge, as thin
            // rectangles and logos.
            EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitter)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0).build();

            // Each tap starts the same prebuilt party again; it is built once per dialog and
            // captured by the listener.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confettiView.start(party);
                }
            });

            // Plays the automatic 500-particle burst on the view inside this dialog; it starts
            // just before show().
            Act07WNReps.this.playConfetti();
            dialog.show();
        }
    }

    /**
     * Back always finishes this screen and starts WokoutsActTabs as a new activity, rather than
     * returning to whatever launched this one.
     */
    @Override
    public void onBackPressed() {
        Act07WNReps.this.finish();
        startActivity(new Intent(Act07WNReps.this, WokoutsActTabs.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner only if loadBannerAd has already created it.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner before the superclass pause; adView is still null if the posted load
        // has not run yet.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroys the banner before the activity goes away; a new AdView is created on each
        // loadBannerAd call, so none is reused.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
