/*
 * Builds the workout screen for one muscle routine, with fifteen exercise rows that each show a
 * title, an animated image, a repetition count and a completion check circle. The routine's
 * description, level, repetition count and rest time are picked in onCreate from duration and
 * level flags stored in the "Workout" preferences file. The results go into public static fields,
 * which the info dialog and the finish dialog read later. A banner ad is loaded into a container
 * once it has been laid out; the container is hidden when any subscription flag is set. Each
 * change to a check circle calls checkAllChecked, and when all fifteen are checked FinalDialog
 * opens, fires confetti and lets the user reset the list, start stretching or share.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01;

import com.bumptech.glide.Glide;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.M2Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * One screen of the routine, opened in portrait only. It shows a list of exercises on a fixed
 * template and tracks which ones the user has ticked off as done.
 */
public class M2_1ActReps extends AppCompatActivity {

    /**
     * Android resource ids, set in onCreate. routineDescRes and levelRes stay 0 unless one of the
     * duration flags (and, for levelRes, one of the level flags) is true. Because these fields are
     * static, they keep their values from any earlier onCreate in the same process.
     */
    public static int routineTitleRes, routineDescRes, routineImageRes, levelRes;
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Image sources for the fifteen exercise slots, in display order. Slot n is loaded by Glide
     * into the view gif0n or gifn, and is sent as the "gif" extra when row n is tapped.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, 
                        exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, 
                        exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    /**
     * Video references, one per slot. They are never shown on this screen; a row tap forwards them
     * as the "video" extra.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, 
                        exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, 
                        exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * repsText and restTimeText hold the numbers as strings, so they can go straight into setText.
     * The titles and descriptions come from string resources in onCreate. Slot n's title fills
     * text0n or textn, and both title and description travel with the detail intent.
     */
    public static String repsText, restTimeText, exerciseTitle1, exerciseTitle2, exerciseTitle3, 
                    exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, 
                    exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, 
                    exerciseTitle14, exerciseTitle15, exerciseDesc1, exerciseDesc2, exerciseDesc3, 
                    exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, 
                    exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    /**
     * Holds the "Workout" preferences file that onCreate reads. The subscription checks use a
     * separate file through getPrefs().
     */
    SharedPreferences prefs;
    /**
     * The fifteen check circles map one to one onto the exercise rows. checkAllChecked reads them
     * all, and resetCheckBoxes clears them all. They are assigned in onCreate, after the row
     * listeners are set up.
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
    /**
     * Stays null until FinalDialog looks it up in the dialog layout. Both launchConfetti and the
     * tap-to-replay handler draw into whichever dialog created it most recently.
     */
    KonfettiView konfettiView = null;
    /**
     * The particle shape made from the app logo. FinalDialog builds it before calling
     * launchConfetti, and launchConfetti puts it in its shape list.
     */
    nl.dionsegijn.konfetti.core.models.Shape.DrawableShape drawableShape = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is locked before the layout is inflated, so this screen is only ever
        // laid out in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        // The Mobile Ads SDK version is logged, and the SDK is started with a listener that does
        // nothing on completion. The banner request is queued later from the posted runnable and
        // does not wait for this callback.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers a list of test device ids with the SDK. Only devices whose id is on this list
        // get test ads.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Since we're loading the banner based on the adContainerView size,
        // we need to wait until this view is laid out before we can get the width.
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the three plan flags or the active flag in the "MyPrf2023_1" file hides the
        // ad container. Each missing key reads as false. The loadAd runnable below is posted in
        // both branches.
        if (isSubscriptionPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isSubscriptionPrefSet(SubsActivity.PREF_SUB_YEARLY) || isSubscriptionPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isBooleanPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        }else { adContainer.setVisibility(View.VISIBLE);}
        // post() delays loadAd until after the first layout pass, so getAdSize can read the
        // container's real width instead of 0.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });

        // Only element [0] of each one-element array below is ever read. Each key defaults to
        // false when it is missing.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] is15min = {prefs.getBoolean("15min", false)};
        boolean[] is20min = {prefs.getBoolean("20min", false)};
        boolean[] is25min = {prefs.getBoolean("25min", false)};

        boolean[] isLevel1 = {prefs.getBoolean("level1", false)};
        boolean[] isLevel2 = {prefs.getBoolean("level2", false)};
        boolean[] isLevel3 = {prefs.getBoolean("level3", false)};

        // The durations are checked in order 15, 20, 25, so the first true flag wins. If none is
        // true, neither the description nor the level, reps and rest values are touched. Within
        // each duration, each step up in level adds 5 reps and takes 5 seconds off the rest.
        if(is15min[0]) {
            routineDescRes = R.string.Desc_PorMusculo_15;
            // For 15 minutes, easy is 10 reps with 40 s rest, medium is 15 with 35, and hard is 20
            // with 30.
            if(isLevel1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "10";
                restTimeText = "40";
            } else if(isLevel2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "15";
                restTimeText = "35";
            } else if(isLevel3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "20";
                restTimeText = "30";
            }
        }else if(is20min[0]) {
            // For 20 minutes, easy is 15 reps with 50 s rest, medium is 20 with 45, and hard is 25
            // with 40.
            routineDescRes = R.string.Desc_PorMusculo_20;
            if(isLevel1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restTimeText = "50";
            } else if(isLevel2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restTimeText = "45";
            } else if(isLevel3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restTimeText = "40";
            }
        }else if(is25min[0]) {
            // For 25 minutes, easy is 15 reps with 65 s rest, medium is 20 with 60, and hard is 25
            // with 55. The reps match the 20-minute table; only the rest is longer.
            routineDescRes = R.string.Desc_PorMusculo_25;
            if(isLevel1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restTimeText = "65";
            } else if(isLevel2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restTimeText = "60";
            } else if(isLevel3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restTimeText = "55";
            }
        }

        // Unlike the description and level, the image and title are the same whatever duration and
        // level are chosen.
        routineImageRes = R.drawable.hiit_04;
        routineTitleRes = R.string.musculo_2;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(routineImageRes);

        TextView textView = findViewById(R.id.titulo);
        textView.setText(routineTitleRes);

        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(routineDescRes);

        TextView textLevel = findViewById(R.id.level);
        // If no level flag matched, levelRes may still be 0 here, and setText would then be given
        // resource id 0.
        textLevel.setText(levelRes);

        // Each slot takes its title, description, image and video from the same key family, such
        // as z18, Desc_z18, exerciseImage18 and videoZ18. Keep all four in step when you change a
        // slot.
        exerciseTitle1 = getResources().getString(R.string.z18);
        exerciseDesc1 = getResources().getString(R.string.Desc_z18);
        exerciseGif1 = ExerciseImages.exerciseImage18;
        exerciseVideo1 = StringConstants.videoZ18;

        exerciseTitle2 = getResources().getString(R.string.z34);
        exerciseDesc2 = getResources().getString(R.string.Desc_z34);
        exerciseGif2 = ExerciseImages.exerciseImage34;
        exerciseVideo2 = StringConstants.videoZ34;

        exerciseTitle3 = getResources().getString(R.string.z56);
        exerciseDesc3 = getResources().getString(R.string.Desc_z56);
        exerciseGif3 = ExerciseImages.exerciseImage56;
        exerciseVideo3 = StringConstants.videoZ56;

        exerciseTitle4 = getResources().getString(R.string.z59);
        exerciseDesc4 = getResources().getString(R.string.Desc_z59);
        exerciseGif4 = ExerciseImages.exerciseImage59;
        exerciseVideo4 = StringConstants.videoZ59;

        exerciseTitle5 = getResources().getString(R.string.z86);
        exerciseDesc5 = getResources().getString(R.string.Desc_z86);
        exerciseGif5 = ExerciseImages.exerciseImage86;
        exerciseVideo5 = StringConstants.videoZ86;

        exerciseTitle6 = getResources().getString(R.string.z100);
        exerciseDesc6 = getResources().getString(R.string.Desc_z100);
        exerciseGif6 = ExerciseImages.exerciseImage100;
        exerciseVideo6 = StringConstants.videoZ100;

        exerciseTitle7 = getResources().getString(R.string.z101);
        exerciseDesc7 = getResources().getString(R.string.Desc_z101);
        exerciseGif7 = ExerciseImages.exerciseImage101;
        exerciseVideo7 = StringConstants.videoZ101;

        exerciseTitle8 = getResources().getString(R.string.z08);
        exerciseDesc8 = getResources().getString(R.string.Desc_z08);
        exerciseGif8 = ExerciseImages.exerciseImage08;
        exerciseVideo8 = StringConstants.videoZ08;

        // Slot 9 uses the same exercise as slot 3, z56.
        exerciseTitle9 = getResources().getString(R.string.z56);
        exerciseDesc9 = getResources().getString(R.string.Desc_z56);
        exerciseGif9 = ExerciseImages.exerciseImage56;
        exerciseVideo9 = StringConstants.videoZ56;

        exerciseTitle10 = getResources().getString(R.string.z52);
        exerciseDesc10 = getResources().getString(R.string.Desc_z52);
        exerciseGif10 = ExerciseImages.exerciseImage52;
        exerciseVideo10 = StringConstants.videoZ52;

        exerciseTitle11 = getResources().getString(R.string.z93);
        exerciseDesc11 = getResources().getString(R.string.Desc_z93);
        exerciseGif11 = ExerciseImages.exerciseImage93;
        exerciseVideo11 = StringConstants.videoZ93;

        exerciseTitle12 = getResources().getString(R.string.z44);
        exerciseDesc12 = getResources().getString(R.string.Desc_z44);
        exerciseGif12 = ExerciseImages.exerciseImage44;
        exerciseVideo12 = StringConstants.videoZ44;

        exerciseTitle13 = getResources().getString(R.string.z48);
        exerciseDesc13 = getResources().getString(R.string.Desc_z48);
        exerciseGif13 = ExerciseImages.exerciseImage48;
        exerciseVideo13 = StringConstants.videoZ48;

        // Slots 14 and 15 use the same exercises as slots 1 and 2, z18 and z34.
        exerciseTitle14 = getResources().getString(R.string.z18);
        exerciseDesc14 = getResources().getString(R.string.Desc_z18);
        exerciseGif14 = ExerciseImages.exerciseImage18;
        exerciseVideo14 = StringConstants.videoZ18;

        exerciseTitle15 = getResources().getString(R.string.z34);
        exerciseDesc15 = getResources().getString(R.string.Desc_z34);
        exerciseGif15 = ExerciseImages.exerciseImage34;
        exerciseVideo15 = StringConstants.videoZ34;

        ((TextView)findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView)findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView)findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView)findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView)findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView)findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView)findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView)findViewById(R.id.text08)).setText(exerciseTitle8);
        ((TextView)findViewById(R.id.text09)).setText(exerciseTitle9);
        ((TextView)findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView)findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView)findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView)findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView)findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView)findViewById(R.id.text15)).setText(exerciseTitle15);

        // Glide loads each image into its own view. Loading is bound to this activity through
        // Glide.with(this).
        GifImageView gifImageView = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gifImageView);

        GifImageView gifImageView2= findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifImageView2);

        GifImageView gifImageView3= findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifImageView3);

        GifImageView gifImageView4= findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifImageView4);

        GifImageView gifImageView5= findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifImageView5);

        GifImageView gifImageView6= findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifImageView6);

        GifImageView gifImageView7= findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifImageView7);

        GifImageView gifImageView8= findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifImageView8);

        GifImageView gifImageView9= findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifImageView9);

        GifImageView gifImageView10= findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifImageView10);

        GifImageView gifImageView11= findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifImageView11);

        GifImageView gifImageView12= findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifImageView12);

        GifImageView gifImageView13= findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifImageView13);

        GifImageView gifImageView14= findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifImageView14);

        GifImageView gifImageView15= findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifImageView15);

        ((TextView)findViewById(R.id.reps01)).setText(repsText);
        ((TextView)findViewById(R.id.reps02)).setText(repsText);
        ((TextView)findViewById(R.id.reps03)).setText(repsText);
        ((TextView)findViewById(R.id.reps04)).setText(repsText);
        ((TextView)findViewById(R.id.reps05)).setText(repsText);
        ((TextView)findViewById(R.id.reps06)).setText(repsText);
        ((TextView)findViewById(R.id.reps07)).setText(repsText);
        ((TextView)findViewById(R.id.reps08)).setText(repsText);
        ((TextView)findViewById(R.id.reps09)).setText(repsText);
        ((TextView)findViewById(R.id.reps10)).setText(repsText);
        ((TextView)findViewById(R.id.reps11)).setText(repsText);
        ((TextView)findViewById(R.id.reps12)).setText(repsText);
        ((TextView)findViewById(R.id.reps13)).setText(repsText);
        ((TextView)findViewById(R.id.reps14)).setText(repsText);
        ((TextView)findViewById(R.id.reps15)).setText(repsText);

        // These are the tappable row containers, one per slot. Row n opens the detail screen for
        // slot n.
        LinearLayout l1 =findViewById(R.id.layoutEjer01);
        LinearLayout l2 =findViewById(R.id.layoutEjer02);
        LinearLayout l3 =findViewById(R.id.layoutEjer03);
        LinearLayout l4 =findViewById(R.id.layoutEjer04);
        LinearLayout l5 =findViewById(R.id.layoutEjer05);
        LinearLayout l6 =findViewById(R.id.layoutEjer06);
        LinearLayout l7 =findViewById(R.id.layoutEjer07);
        LinearLayout l8 =findViewById(R.id.layoutEjer08);
        LinearLayout l9 =findViewById(R.id.layoutEjer09);
        LinearLayout l10 =findViewById(R.id.layoutEjer10);
        LinearLayout l11 =findViewById(R.id.layoutEjer11);
        LinearLayout l12 =findViewById(R.id.layoutEjer12);
        LinearLayout l13 =findViewById(R.id.layoutEjer13);
        LinearLayout l14 =findViewById(R.id.layoutEjer14);
        LinearLayout l15 =findViewById(R.id.layoutEjer15);

        // Each row's listener reads the static slot fields when it is tapped, not when the
        // listener is set. It then starts DetailActCls with the extras "titulo", "desc", "gif" and
        // "video".
        l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        l2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        l3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        l4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        l5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        l6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        l7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        l8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        l9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        l10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        l11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        l12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        l13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        l14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        l15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M2_1ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // The close icon goes through onBackPressed, so it acts exactly like the system back key.
        final ImageView btClose = findViewById(R.id.buttonClose);
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The menu icon builds a MenuDialog with this activity as its argument.
        final ImageView btnMenu = findViewById(R.id.buttonMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(M2_1ActReps.this);
            }
        });

        // The info icon opens InfoDialog, which shows the routine values chosen earlier in
        // onCreate.
        final ImageView btnInfo = findViewById(R.id.buttonInfo);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(M2_1ActReps.this);
            }
        });

        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());

        // The check circles are looked up only after all row and button listeners are attached.
        // Any method that touches them, such as checkAllChecked or resetCheckBoxes, relies on this
        // step having run.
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

        // Every circle calls the same checkAllChecked whichever way it changes, and the checked
        // argument is ignored. Unchecking a circle calls it too, but the all-checked test then
        // fails and nothing opens.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                checkAllChecked();
            }
        });
    }

    /**
     * Works out the adaptive banner size from the ad container's width, converted from pixels to
     * density-independent units.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // Once the container has been laid out, getWidth() returns its width in pixels.
        float adWidthPixels = adContainer.getWidth();

        // A width of 0 means the container is not laid out yet, so the full screen width in pixels
        // is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Example: with a width of 1080 px and a density of 2.75, 1080 / 2.75 = 392.7, which the
        // int cast truncates to 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Asks the SDK for an anchored banner size suited to the current orientation, which is
        // always portrait here.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Returns the stored boolean for key in the "MyPrf2023_1" file, or false when the key is
     * absent.
     */
    public boolean isBooleanPrefTrue(String key) {
        SharedPreferences prf = getPrefs();
        boolean bol = prf.getBoolean(key, false);
        return bol;
    }

    /**
     * Reads the same file the same way as isBooleanPrefTrue; the two return the same value for any
     * key. onCreate uses this one for the three plan keys.
     */
    public boolean isSubscriptionPrefSet(String key) {
        SharedPreferences prefs = getPrefs();
        boolean isSet = prefs.getBoolean(key, false);
        return isSet;
    }

    /**
     * The subscription flags live in this file, not in the "Workout" file that holds the routine
     * settings.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView each time it is called and replaces whatever the container held before.
     * adView always points to the latest one, which the lifecycle methods pause, resume and
     * destroy.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // removeAllViews() clears the container before the new view is added, so repeated calls
        // never stack banners.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set after the view is attached and before the request is made. A banner
        // needs its size before loadAd is called.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Instead of returning to the previous stack entry, this finishes the screen and starts M2Act
     * fresh. Both the back key and the close icon end up here.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(this, M2Act.class);
        startActivity(intent);
    }

    /**
     * Checks for null because adView is created only after the posted runnable runs, which may not
     * have happened yet. The ad is paused before the superclass pause.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * The ad is resumed only after the superclass resume, and only if loadAd has already created
     * it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Releases the AdView's resources before the activity is torn down. The null check covers
     * screens closed before loadAd ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Opens a bottom sheet that repeats the routine title, description, reps, rest time and an
     * equipment note. Everything it shows comes from the static fields, so it assumes onCreate has
     * filled them.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The window background is made transparent, so only the layout's own background shows
            // behind the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // The dialog spans the full width, wraps its content in height, slides in with
            // DialogAnimation and sits at the bottom of the screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // These setText calls take resource ids, so routineTitleRes and routineDescRes must be
            // valid string ids when the dialog opens.
            TextView tit=dialog.findViewById(R.id.textRutina);
            tit.setText(routineTitleRes);

            TextView desc=dialog.findViewById(R.id.textDesc);
            desc.setText(routineDescRes);

            // Despite the view names, the first field shows the repetition count as plain text and
            // the second shows the rest time.
            TextView tmpEx=dialog.findViewById(R.id.textTimeEx);
            tmpEx.setText(repsText);
            TextView tmpRt=dialog.findViewById(R.id.textTimeRest);
            tmpRt.setText(restTimeText);

            // The coach row is set to the rep-based variant: the sinEquipo note, the hint_reps
            // caption and the ic_coach_reps icon.
            TextView coach=dialog.findViewById(R.id.textCoach);
            coach.setText(R.string.sinEquipo);

            TextView coach_txt=dialog.findViewById(R.id.tittle_time_reps);
            coach_txt.setText(R.string.hint_reps);

            ImageView coach_icon=dialog.findViewById(R.id.ImgCoach);
            coach_icon.setImageResource(R.drawable.ic_coach_reps);

            // The OK button only dismisses the dialog. Because the dialog is cancelable, tapping
            // outside it or pressing back also closes it.
            Button accept =dialog.findViewById(R.id.buttonOk);
            accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * The finish dialog, opened by checkAllChecked once all fifteen circles are checked. It sets
     * the fields konfettiView and drawableShape before it calls launchConfetti, which depends on
     * them.
     */
    public class FinalDialog {
        FinalDialog(final Context context) {
            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTittle, tDesc;
            // Shows the routine's title and description using the same resource ids as the info
            // dialog.
            textTittle = dialog.findViewById(R.id.tTittle);
            textTittle.setText(routineTitleRes);

            tDesc = dialog.findViewById(R.id.tDesc);
            tDesc.setText(routineDescRes);

            // The trophy image runs the breath animation as soon as the dialog is built.
            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            Animation aniSlide = AnimationUtils.loadAnimation(context,R.anim.breath);
            trofeo.startAnimation(aniSlide);

            Button salir =dialog.findViewById(R.id.buttonSalir);
            salir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Starts the cool-down screen without dismissing this dialog or finishing the
            // activity.
            Button stretching =dialog.findViewById(R.id.buttonStretching);
            stretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });

            // Unchecks all fifteen circles and then closes the dialog, so the workout can be
            // ticked off again from the start.
            Button doItAgain =dialog.findViewById(R.id.DoItAgain);
            doItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            // Shares the url_App string as plain text through the system chooser, which is titled
            // "Share with".
            ImageButton shareApp = dialog.findViewById(R.id.buttonShare);
            shareApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(sharingIntent, "Share with"));
                }
            });

            // The logo drawable becomes a particle shape. It is stored in a field so that
            // launchConfetti can use it as well.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            drawableShape = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);

            konfettiView = dialog.findViewById(R.id.konfettiView);
            // The tap burst emits 50 particles per second for 5 seconds, about 250 in all.
            nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // Particles leave at angle 270 with a spread of 90, at speeds between 1 and 5. Each
            // lives 2000 ms and is either a small rectangle or the logo. They start anywhere along
            // the top edge, from relative x 0.0 to 1.0 at y 0.0.
            nl.dionsegijn.konfetti.core.Party party =
                    new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                            .angle(270)
                            .spread(90)
                            .setSpeedBetween(1f, 5f)
                            .timeToLive(2000L)
                            .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), drawableShape)
                            .position(0.0, 0.0, 1.0, 0.0)
                            .build();

            // Each tap on the confetti view starts this burst again, on top of any particles that
            // are still falling.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    konfettiView.start(party);
                }
            });

            // The opening burst is started before the dialog is shown, so konfettiView must
            // already hold the view found above.
            launchConfetti();
            dialog.show();
        }
    }

    /**
     * Unchecks all fifteen circles. Because checkAllChecked needs every circle checked, the finish
     * dialog cannot reopen until all fifteen have been ticked again.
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

    /**
     * Starts the opening burst in konfettiView, which FinalDialog sets. If this runs before any
     * FinalDialog has been built, konfettiView is still null.
     */
    public void launchConfetti() {
        // This burst emits 100 particles per second for 5 seconds, about 500 in all, twice the
        // rate of the tap burst.
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        int angle = 90;
        int spread = 360;
        // Particles are chosen from squares, circles and the logo shape, with the four listed
        // color values. A spread of 360 sends them out in every direction from the launch angle.
        List<nl.dionsegijn.konfetti.core.models.Shape> shapes = Arrays.asList(nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, drawableShape);
        List<Integer> colorList = Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def);
        float speed = 15f;
        // Speeds range from 0 to 15. Particles spawn along the top edge, between the relative
        // positions (0.0, 0.0) and (1.0, 0.0).
        nl.dionsegijn.konfetti.core.Party party2 = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                .angle(angle)
                .spread(spread)
                .shapes(shapes)
                .colors(colorList)
                .setSpeedBetween(0f, speed)
                .position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0)))
                .build();

        // Starts the burst at once in whichever view the latest FinalDialog assigned.
        konfettiView.start(party2);
    }

    /**
     * Runs on every circle change and tests all fifteen circles. The && chain stops at the first
     * unchecked one, so the dialog opens only when all are checked.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() &&
                checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() &&
                checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() &&
                checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() &&
                checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked()) {
            // Each time the fifteenth circle becomes checked, a new FinalDialog is built and
            // shown.
            new FinalDialog(this);
        }
    }

}
