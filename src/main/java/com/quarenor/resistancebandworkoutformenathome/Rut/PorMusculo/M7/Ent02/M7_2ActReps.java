/*
 * Shows one resistance-band routine as a checklist of fifteen exercises, each with a name, an
 * animated image loaded through Glide and a repetition count that comes from the saved duration
 * and level choices. onCreate reads the "Workout" preferences into static routine fields, binds
 * them to the layout, makes each exercise row open DetailActCls with that exercise's extras, and
 * hooks every check box to checkAllDone. When all fifteen boxes are checked, the nested
 * FilesDialog opens, sets the confetti view and drawable fields, and only then plays confetti.
 * InfoDialog shows the same static values on request, and a banner ad is sized after layout and
 * follows the activity's pause, resume and destroy calls.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent02;

import com.bumptech.glide.Glide;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.M7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Activity for one routine screen; its static fields hold the routine currently shown, and the two
 * inner dialog classes read them.
 */
public class M7_2ActReps extends AppCompatActivity {

    /**
     * Holder for the banner; loadAd clears it and adds a fresh AdView, and computeAdSize reads its
     * laid-out width.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadAd runs, which is why every lifecycle method checks it
     * before use.
     */
    private AdView adView;

    /**
     * Works out an anchored adaptive banner size from the container width in density-independent
     * pixels, so the banner fills the container's width.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // getWidth is in raw pixels and is 0 until the view has been measured.
        float adWidthPx = adContainer.getWidth();

        // A width of 0 means the container is not laid out or is GONE; the full display width then
        // stands in, so the banner still spans the screen.
        if (adWidthPx == 0) adWidthPx = outMetrics.widthPixels;

        // Divides the container's pixel width by the display density to get density-independent
        // pixels. For example, 1080 px at density 2.75 gives 392.7, which is truncated to 392.
        int adWidth = (int) (adWidthPx / density);

        // The SDK picks a banner height for this width in the current orientation, which onCreate
        // locks to portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a new AdView, puts it in the container, sizes it and requests an ad; the ad size must
     * be set before loadAd is called on the view.
     */
    private void loadAd() {

        // A new view is created on each call, and the field then points to the latest one, which
        // is the one the lifecycle methods pause, resume and destroy.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps at most one banner in the container if loadAd runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed after the view is attached, reading the container width at that
        // moment.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        // A default request with no extra targeting; test-device handling comes from the
        // configuration set in onCreate.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Title, description, image source and video source for each of the fifteen exercises;
     * onCreate rewrites all of them and the row click listeners read them at click time, so the
     * extras sent always match the last onCreate.
     */
    public static String exercise01Title, exercise01Desc,exercise01Gif,exercise01Video, exercise02Title, exercise02Desc,exercise02Gif, exercise02Video,exercise03Title, exercise03Desc,exercise03Gif,exercise03Video, exercise04Title, exercise04Desc,exercise04Gif, exercise04Video,
            exercise05Title, exercise05Desc,exercise05Gif, exercise05Video,exercise06Title, exercise06Desc,exercise06Gif, exercise06Video,
            exercise07Title, exercise07Desc,exercise07Gif, exercise07Video,exercise08Title, exercise08Desc,exercise08Gif, exercise08Video,
            exercise09Title, exercise09Desc, exercise09Gif, exercise09Video,exercise10Title, exercise10Desc, exercise10Gif, exercise10Video,exercise11Title, exercise11Desc, exercise11Gif, exercise11Video,
            exercise12Title, exercise12Desc, exercise12Gif, exercise12Video,exercise13Title, exercise13Desc, exercise13Gif, exercise13Video,exercise14Title, exercise14Desc, exercise14Gif, exercise14Video,
            exercise15Title, exercise15Desc, exercise15Gif, exercise15Video;

    /**
     * Repetition count and rest value as display text, picked from the duration and level flags;
     * both TextViews and InfoDialog show them as they are.
     */
    public static String repsText, restText;

    /**
     * String and drawable resource ids for the routine header; FilesDialog and InfoDialog pass
     * them straight to setText or setImageResource.
     */
    public static int routineTitleRes, routineDescRes, routineImageRes, levelRes;

    /**
     * Header buttons: close goes back through onBackPressed, menu opens MenuDialog, info opens
     * InfoDialog.
     */
    ImageView buttonClose, buttonMenu, buttonInfo;

    /**
     * Both stay null until FilesDialog assigns them, and playConfetti depends on that order.
     */
    KonfettiView confettiView = null;
    Shape.DrawableShape confettiDrawable = null;
    /**
     * Preference file holding the duration and level flags read in onCreate.
     */
    SharedPreferences workoutPrefs;

    /**
     * Sets the orientation, ads, routine values, exercise rows, header buttons and check boxes in
     * that order; the check box fields must be assigned before their listeners can call
     * checkAllDone.
     */
    @SuppressLint("CutPasteId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested before the layout is inflated, so the screen and the adaptive
        // banner are sized for portrait.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialisation runs in the background and its completion callback does nothing; the
        // banner request does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
        });

        // Devices listed here receive test ads instead of live ones; the setting applies to every
        // request made after this call.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // Must be found before the subscription check and before the posted loadAd, both of which
        // use it.
        adContainer = findViewById(R.id.ad_view_container);

        // Subscribers do not see the banner
        if (readPrefFlagAlt(SubsActivity.PREF_SUB_MONTHLY) ||
                readPrefFlagAlt(SubsActivity.PREF_SUB_YEARLY) ||
                readPrefFlagAlt(SubsActivity.PREF_SUB_LIFETIME) ||
                readPrefFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // A missing subscription key counts as false in readPrefFlag and readPrefFlagAlt, so
            // only a saved true value hides the container.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after the first layout pass, so computeAdSize normally sees
        // the container's measured width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Read privately under the name "Workout"; every flag below falls back to false when the
        // key is missing.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag sits in a one-element array read once here; the branches below only read index
        // 0.
        boolean[] boolTime15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] boolTime20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] boolTime25 = {workoutPrefs.getBoolean("25min", false)};

        // Level flags are checked in order 1, 2, 3 inside whichever duration branch matches, so
        // the first true one wins.
        boolean[] boolLevel1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] boolLevel2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] boolLevel3 = {workoutPrefs.getBoolean("level3", false)};

        // Reps and rest depend on the chosen duration and level
        if (boolTime15[0]) {
            // Durations are also checked in order 15, 20, 25; if none is true, routineDescRes,
            // levelRes, repsText and restText keep whatever the static fields already held.
            routineDescRes = R.string.Desc_PorMusculo_15;

            if (boolLevel1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "10";
                restText = "40";
            } else if (boolLevel2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "15";
                restText = "35";
            } else if (boolLevel3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "20";
                restText = "30";
            }
        } else if (boolTime20[0]) {
            // For example, with both "20min" and "level2" saved as true, this branch sets 20 reps
            // and 45 rest, even if "25min" is also true.
            routineDescRes = R.string.Desc_PorMusculo_20;

            if (boolLevel1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "50";
            } else if (boolLevel2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "45";
            } else if (boolLevel3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "40";
            }
        } else if (boolTime25[0]) {
            // Reached only when neither the 15 nor the 20 minute flag is set; within each duration
            // the rep count rises with the level while the rest value falls.
            routineDescRes = R.string.Desc_PorMusculo_25;

            if (boolLevel1[0]) {
                levelRes = R.string.levelFacil;
                repsText = "15";
                restText = "65";
            } else if (boolLevel2[0]) {
                levelRes = R.string.levelMedio;
                repsText = "20";
                restText = "60";
            } else if (boolLevel3[0]) {
                levelRes = R.string.levelDificil;
                repsText = "25";
                restText = "55";
            }
        }

        // Image and title are fixed for this routine and do not depend on the flags.
        routineImageRes = R.drawable.clases_06;
        routineTitleRes = R.string.musculo_13;

        // The header views take the resource ids chosen above; levelRes and routineDescRes must
        // hold valid ids by this point.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(routineImageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDescRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // Each exercise uses one string resource for both its title and its description, plus
        // matching image and video constants from ExerciseImages and StringConstants.
        exercise01Title = getResources().getString(R.string.bandas_07);
        exercise01Desc = getResources().getString(R.string.bandas_07);
        exercise01Gif = ExerciseImages.resistanceBandImage07;
        exercise01Video = StringConstants.resistanceBandVideo07;

        exercise02Title = getResources().getString(R.string.bandas_08);
        exercise02Desc = getResources().getString(R.string.bandas_08);
        exercise02Gif = ExerciseImages.resistanceBandImage08;
        exercise02Video = StringConstants.resistanceBandVideo08;

        exercise03Title = getResources().getString(R.string.bandas_12);
        exercise03Desc = getResources().getString(R.string.bandas_12);
        exercise03Gif = ExerciseImages.resistanceBandImage12;
        exercise03Video = StringConstants.resistanceBandVideo12;

        exercise04Title = getResources().getString(R.string.bandas_13);
        exercise04Desc = getResources().getString(R.string.bandas_13);
        exercise04Gif = ExerciseImages.resistanceBandImage13;
        exercise04Video = StringConstants.resistanceBandVideo13;

        exercise05Title = getResources().getString(R.string.bandas_14);
        exercise05Desc = getResources().getString(R.string.bandas_14);
        exercise05Gif = ExerciseImages.resistanceBandImage14;
        exercise05Video = StringConstants.resistanceBandVideo14;

        exercise06Title = getResources().getString(R.string.bandas_28);
        exercise06Desc = getResources().getString(R.string.bandas_28);
        exercise06Gif = ExerciseImages.resistanceBandImage28;
        exercise06Video = StringConstants.resistanceBandVideo28;

        exercise07Title = getResources().getString(R.string.bandas_31);
        exercise07Desc = getResources().getString(R.string.bandas_31);
        exercise07Gif = ExerciseImages.resistanceBandImage31;
        exercise07Video = StringConstants.resistanceBandVideo31;

        exercise08Title = getResources().getString(R.string.bandas_02);
        exercise08Desc = getResources().getString(R.string.bandas_02);
        exercise08Gif = ExerciseImages.resistanceBandImage02;
        exercise08Video = StringConstants.resistanceBandVideo02;

        exercise09Title = getResources().getString(R.string.bandas_03);
        exercise09Desc = getResources().getString(R.string.bandas_03);
        exercise09Gif = ExerciseImages.resistanceBandImage03;
        exercise09Video = StringConstants.resistanceBandVideo03;

        exercise10Title = getResources().getString(R.string.bandas_04);
        exercise10Desc = getResources().getString(R.string.bandas_04);
        exercise10Gif = ExerciseImages.resistanceBandImage04;
        exercise10Video = StringConstants.resistanceBandVideo04;

        exercise11Title = getResources().getString(R.string.bandas_16);
        exercise11Desc = getResources().getString(R.string.bandas_16);
        exercise11Gif = ExerciseImages.resistanceBandImage16;
        exercise11Video = StringConstants.resistanceBandVideo16;

        exercise12Title = getResources().getString(R.string.bandas_20);
        exercise12Desc = getResources().getString(R.string.bandas_20);
        exercise12Gif = ExerciseImages.resistanceBandImage20;
        exercise12Video = StringConstants.resistanceBandVideo20;

        exercise13Title = getResources().getString(R.string.bandas_21);
        exercise13Desc = getResources().getString(R.string.bandas_21);
        exercise13Gif = ExerciseImages.resistanceBandImage21;
        exercise13Video = StringConstants.resistanceBandVideo21;

        exercise14Title = getResources().getString(R.string.bandas_22);
        exercise14Desc = getResources().getString(R.string.bandas_22);
        exercise14Gif = ExerciseImages.resistanceBandImage22;
        exercise14Video = StringConstants.resistanceBandVideo22;

        exercise15Title = getResources().getString(R.string.bandas_25);
        exercise15Desc = getResources().getString(R.string.bandas_25);
        exercise15Gif = ExerciseImages.resistanceBandImage25;
        exercise15Video = StringConstants.resistanceBandVideo25;

        // Row labels text01 to text15 show titles in the same order as the exercise fields, so row
        // n matches exerciseNN everywhere below.
        TextView t1 = findViewById(R.id.text01);
        t1.setText(exercise01Title);

        TextView t2 = findViewById(R.id.text02);
        t2.setText(exercise02Title);

        TextView t3 = findViewById(R.id.text03);
        t3.setText(exercise03Title);

        TextView t4 = findViewById(R.id.text04);
        t4.setText(exercise04Title);

        TextView t5 = findViewById(R.id.text05);
        t5.setText(exercise05Title);

        TextView t6 = findViewById(R.id.text06);
        t6.setText(exercise06Title);

        TextView t7 = findViewById(R.id.text07);
        t7.setText(exercise07Title);

        TextView t8 = findViewById(R.id.text08);
        t8.setText(exercise08Title);

        TextView t9 = findViewById(R.id.text09);
        t9.setText(exercise09Title);

        TextView t10 = findViewById(R.id.text10);
        t10.setText(exercise10Title);

        TextView t11 = findViewById(R.id.text11);
        t11.setText(exercise11Title);

        TextView t12 = findViewById(R.id.text12);
        t12.setText(exercise12Title);

        TextView t13 = findViewById(R.id.text13);
        t13.setText(exercise13Title);

        TextView t14 = findViewById(R.id.text14);
        t14.setText(exercise14Title);

        TextView t15 = findViewById(R.id.text15);
        t15.setText(exercise15Title);

        //gif
        GifImageView GifImageView1 = findViewById(R.id.gif01);
        // Glide loads each image source into its view tied to this activity's lifecycle; the
        // sources are the exerciseNNGif strings set above.
        Glide.with(this).load(exercise01Gif).into(GifImageView1);

        GifImageView GifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise02Gif).into(GifImageView2);

        GifImageView GifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise03Gif).into(GifImageView3);

        GifImageView GifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise04Gif).into(GifImageView4);

        GifImageView GifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise05Gif).into(GifImageView5);

        GifImageView GifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise06Gif).into(GifImageView6);

        GifImageView GifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise07Gif).into(GifImageView7);

        GifImageView GifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise08Gif).into(GifImageView8);

        GifImageView GifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise09Gif).into(GifImageView9);

        GifImageView GifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(GifImageView10);

        GifImageView GifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(GifImageView11);

        GifImageView GifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(GifImageView12);

        GifImageView GifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(GifImageView13);

        GifImageView GifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(GifImageView14);

        GifImageView GifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(GifImageView15);

        // Every row shows the same repetition count, since one repsText serves the whole routine.
        TextView tReps1 = findViewById(R.id.reps01);
        tReps1.setText(repsText);

        TextView tReps2 = findViewById(R.id.reps02);
        tReps2.setText(repsText);

        TextView tReps3 = findViewById(R.id.reps03);
        tReps3.setText(repsText);

        TextView tReps4 = findViewById(R.id.reps04);
        tReps4.setText(repsText);

        TextView tReps5 = findViewById(R.id.reps05);
        tReps5.setText(repsText);

        TextView tReps6 = findViewById(R.id.reps06);
        tReps6.setText(repsText);

        TextView tReps7 = findViewById(R.id.reps07);
        tReps7.setText(repsText);

        TextView tReps8 = findViewById(R.id.reps08);
        tReps8.setText(repsText);

        TextView tReps9 = findViewById(R.id.reps09);
        tReps9.setText(repsText);

        TextView tReps10 = findViewById(R.id.reps10);
        tReps10.setText(repsText);

        TextView tReps11 = findViewById(R.id.reps11);
        tReps11.setText(repsText);

        TextView tReps12 = findViewById(R.id.reps12);
        tReps12.setText(repsText);

        TextView tReps13 = findViewById(R.id.reps13);
        tReps13.setText(repsText);

        TextView tReps14 = findViewById(R.id.reps14);
        tReps14.setText(repsText);

        TextView tReps15 = findViewById(R.id.reps15);
        tReps15.setText(repsText);

        // Each row layout is the tap target for its exercise; the ids run 01 to 15 in the same
        // order as the labels and images.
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

        // Every row listener builds the same intent to DetailActCls with the keys "titulo",
        // "desc", "gif" and "video", differing only in which exercise fields it sends.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise01Title);
                intent.putExtra("desc", exercise01Desc);
                intent.putExtra("gif", exercise01Gif);
                intent.putExtra("video", exercise01Video);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise02Title);
                intent.putExtra("desc",exercise02Desc);
                intent.putExtra("gif", exercise02Gif);
                intent.putExtra("video", exercise02Video);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise03Title);
                intent.putExtra("desc", exercise03Desc);
                intent.putExtra("gif", exercise03Gif);
                intent.putExtra("video", exercise03Video);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise04Title);
                intent.putExtra("desc",exercise04Desc);
                intent.putExtra("gif", exercise04Gif);
                intent.putExtra("video", exercise04Video);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise05Title);
                intent.putExtra("desc", exercise05Desc);
                intent.putExtra("gif", exercise05Gif);
                intent.putExtra("video", exercise05Video);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise06Title);
                intent.putExtra("desc", exercise06Desc);
                intent.putExtra("gif", exercise06Gif);
                intent.putExtra("video", exercise06Video);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise07Title);
                intent.putExtra("desc", exercise07Desc);
                intent.putExtra("gif", exercise07Gif);
                intent.putExtra("video", exercise07Video);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise08Title);
                intent.putExtra("desc",exercise08Desc);
                intent.putExtra("gif", exercise08Gif);
                intent.putExtra("video", exercise08Video);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo",exercise09Title);
                intent.putExtra("desc", exercise09Desc);
                intent.putExtra("gif", exercise09Gif);
                intent.putExtra("video", exercise09Video);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc",exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc",exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(M7_2ActReps.this, DetailActCls.class);
                intent.putExtra("titulo",exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });


        // Close shares onBackPressed, so it also finishes this screen and opens M7Act.
        buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {onBackPressed();
            }
        });

        // A new MenuDialog is built on each tap; what it shows is decided by that class.
        buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(M7_2ActReps.this);
            }

        });

        // Each tap builds and shows a new InfoDialog filled from the current static routine
        // values.
        buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(M7_2ActReps.this);
            }

        });

        // Passes the launching intent to the activity's onNewIntent, which this class does not
        // override.
        onNewIntent(getIntent());

        // Field assignment happens here, after the rows are wired; checkAllDone reads all fifteen,
        // so every id must resolve in the layout.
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

        // Every box gets the same listener, which ignores the new state and rechecks all fifteen,
        // so the dialog opens whenever the last unchecked box becomes checked.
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
     * Declared after onCreate but used as instance fields; they are null until onCreate assigns
     * them, so uncheckAll and checkAllDone need onCreate to have run.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8,
            checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;

    /**
     * Clears all fifteen boxes for another round; if setChecked notifies the listener,
     * checkAllDone then finds unchecked boxes and opens nothing.
     */
    public void uncheckAll() {
        checkBox1.setChecked(false);checkBox2.setChecked(false);
        checkBox3.setChecked(false);checkBox4.setChecked(false);
        checkBox5.setChecked(false);checkBox6.setChecked(false);
        checkBox7.setChecked(false);checkBox8.setChecked(false);
        checkBox9.setChecked(false);checkBox10.setChecked(false);
        checkBox11.setChecked(false);checkBox12.setChecked(false);
        checkBox13.setChecked(false);checkBox14.setChecked(false);
        checkBox15.setChecked(false);
    }

    /**
     * Opens the private preference file that holds the subscription flags, separate from the
     * "Workout" file.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns the saved boolean for the key, or false when it is absent.
     */
    public boolean readPrefFlag(String key) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Reads the same file the same way as readPrefFlag, with the same false default.
     */
    public boolean readPrefFlagAlt(String key) {

        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Starts a burst on confettiView using confettiDrawable among the shapes; FilesDialog assigns
     * both before calling this, and calling it earlier would reach a null view.
     */
    public void playConfetti() {
        // The emitter runs for 5 seconds at 100 pieces per second, so about 500 pieces in total.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        // Angle 90 with a 360 spread sends pieces in every direction from points along the top
        // edge, from relative x 0.0 to 1.0 at y 0.0, at speeds between 0 and 15, with the four
        // listed colours.
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiDrawable))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0.0f, 15f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build());
    }

    // Shows the completion dialog once every exercise is ticked
    public void checkAllDone() {
        // The && chain stops at the first unchecked box, so with box 1 clear the remaining
        // fourteen are not even read.
        if (checkBox1.isChecked()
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
                && checkBox15.isChecked()){
            // A new dialog instance is built each time the condition holds; nothing here stops a
            // second one if the boxes are cleared and all checked again.
            new FilesDialog(this);
        }
    }

    /**
     * The banner is paused before the superclass call, and skipped if loadAd has not run yet.
     */
    @Override
    public void onPause() {
        if (adView != null) adView.pause();
        super.onPause();
    }

    /**
     * Resume mirrors onPause in reverse order, after the superclass call.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }

    /**
     * Destroying the AdView releases the banner before the activity itself is destroyed.
     */
    @Override
    public void onDestroy() {
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    /**
     * Back does not pop to the previous screen; it finishes this one and always opens M7Act.
     */
    @Override
    public void onBackPressed() {
        // finish runs first, so this screen is not left on the back stack under the new M7Act.
        finish();
        startActivity(new Intent(M7_2ActReps.this, M7Act.class));
    }

    /**
     * Completion dialog built and shown from its constructor; it uses the outer activity's routine
     * fields and sets its confetti fields.
     */
    public class FilesDialog {
        /**
         * Sets up the window, fills the title and description, wires four buttons and the
         * confetti, then plays confetti and shows the dialog.
         */
        FilesDialog(Context context) {

            // The dialog is local, and the button listeners capture it to dismiss it.
            Dialog dialog = new Dialog(context);

            // The title feature must be dropped before setContentView, or the request has no
            // effect.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background and shape show at
            // the edges.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Full width, height from content; setLayout works on the window after the content
            // view is set.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The animation style is set on the window attributes before show, so it applies when
            // the dialog enters and leaves.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Shows the routine title and description from the static ids chosen in onCreate.
            TextView subTitulo = dialog.findViewById(R.id.tTittle);
            subTitulo.setText(routineTitleRes);

            TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(routineDescRes);

            // The trophy image plays the breath animation from the moment the dialog is built.
            ImageView confetto = dialog.findViewById(R.id.trofeo);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            confetto.startAnimation(animation);

            // Dismiss only closes the dialog; the boxes stay checked.
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Starts CoolDownAct from the dialog's context without dismissing the dialog or
            // finishing this screen.
            Button buttonStretching = dialog.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            // Clears the boxes first and then closes, so the routine starts again with every box
            // clear.
            Button DoItAgain = dialog.findViewById(R.id.DoItAgain);
            DoItAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uncheckAll();
                    dialog.dismiss();
                }
            });

            // Sends the app link as plain text through a share chooser.
            ImageButton button = dialog.findViewById(R.id.buttonShare);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_SEND with type text/plain lets any app that accepts plain text
                    // receive the link.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");

                    // The link comes from a string resource, so it can differ per locale.
                    String url = context.getResources().getString(R.string.url_App);

                    shareIntent.putExtra(Intent.EXTRA_TEXT, url);

                    context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });

            // The logo drawable becomes a confetti shape used both by this dialog's tap burst and
            // by playConfetti.
            int id = R.drawable.logo;
            Drawable drawable = ContextCompat.getDrawable(context, id);
            // Assigned to the outer field, which must happen before playConfetti reads it below.
            confettiDrawable = new Shape.DrawableShape(drawable, true);

            // Found in this dialog's layout and also stored in the outer field that playConfetti
            // uses.
            confettiView = dialog.findViewById(R.id.konfettiView);
            // A second emitter, 5 seconds at 50 pieces per second, about 250 pieces per tap.
            final EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // Angle 270 with a 90 spread aims pieces across a quarter turn from the top edge,
            // living 2000 ms each, and mixes thin rectangles with the logo shape.
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1.0f, 5.0f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiDrawable)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();
            // Each tap on the confetti view starts this same party again, on top of any burst
            // still running.
            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {confettiView.start(party);
                }
            });

            // The opening burst starts before the dialog is shown, right after both outer confetti
            // fields have been set.
            playConfetti();
            // show is the last step, so every view and listener is ready when the dialog appears.
            dialog.show();
        }
    }

    /**
     * Information dialog showing the routine title, description, rep count, rest value and coach
     * label in the same window style as FilesDialog.
     */
    public class InfoDialog {
        /**
         * Builds, fills and shows the dialog; all values come from the static fields set in
         * onCreate.
         */
        InfoDialog(Context context) {

            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Title and description use the same resource ids as the header and the completion
            // dialog.
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDescRes);

            // The exercise and rest fields show repsText and restText as they are; if no duration
            // and level were saved, they hold whatever the static fields last held.
            TextView textEx = dialog.findViewById(R.id.textTimeEx);
            textEx.setText(repsText);

            TextView textRest = dialog.findViewById(R.id.textTimeRest);
            textRest.setText(restText);

            // The coach label, section header and coach icon are fixed resources, so every routine
            // of this screen shows the same ones.
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(R.string.bandas);

            TextView titleTime = dialog.findViewById(R.id.tittle_time_reps);
            titleTime.setText(R.string.hint_reps);

            ImageView imgCoach = dialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            // OK only dismisses the dialog; nothing on the screen changes.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // A new dialog is shown on each info tap; earlier ones are not closed by this code.
            dialog.show();
        }
    }
}
