/*
 * Shows one resistance-band routine as fifteen exercise rows, each with a name, an animated image,
 * a repetition count and a completion check circle, plus an adaptive banner ad for users with no
 * stored purchase flag. onCreate reads the chosen duration and level from the "Workout"
 * preferences into static fields, fills the rows, wires each row to open DetailActCls, and wires
 * each check circle to checkAllCompleted. When all fifteen circles are checked, FinishDialog
 * opens, assigns the shared confetti view and shape, and calls showConfettiBurst; its repeat
 * button calls resetCheckBoxes. The static fields written in onCreate are the state that
 * FinishDialog, InfoDialog and the row click handlers read later, so onCreate has to run before
 * any of them.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent08;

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

import androidx.annotation.NonNull;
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

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import menu.ExerciseImages;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;

/**
 * Routine data lives in public static fields, so it lasts only as long as the process and is
 * overwritten by each onCreate of this activity.
 */
public class Act08WEqReps  extends AppCompatActivity {
    /**
     * Holds the banner; its laid-out width sizes the ad, and the purchase flags decide its
     * visibility.
     */
    private FrameLayout adContainer;
    /**
     * Opened in onCreate on the "Workout" file, which supplies the duration and level booleans.
     */
    SharedPreferences workoutPrefs;
    // The AdView instance.
    private AdView adView;
    /**
     * Header image resource, set to the same drawable on every onCreate.
     */
    public static int imageResId;
    /**
     * Routine title resource, shown in the header and again by FinishDialog and InfoDialog.
     */
    public static int titleResId;
    /**
     * Chosen by duration; if none of the three duration flags is true it keeps its earlier static
     * value, which is 0 in a fresh process.
     */
    public static int descResId;
    /**
     * Chosen by the level flag inside the matching duration branch; unchanged when no level flag
     * is true.
     */
    public static int levelResId;
    public static int coachWorkoutResId;

    /**
     * Row N of the layout uses field N; the same value is sent as the "titulo" extra when that row
     * is tapped.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5,
            exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10,
            exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    /**
     * Sent as the "desc" extra when the matching row is tapped; it is not shown in the list
     * itself.
     */
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5,
            exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10,
            exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    /**
     * Handed to Glide for the row's GifImageView and also sent as the "gif" extra.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5,
            exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10,
            exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    /**
     * Not shown on this screen; only forwarded as the "video" extra to the detail screen.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5,
            exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10,
            exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;

    // Variables para niveles y tiempos
    public static String repCount,restTime;

    /**
     * Bound near the end of onCreate; checkAllCompleted requires all fifteen to be checked, and
     * resetCheckBoxes clears all fifteen.
     */
    CircleCheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,checkBox8,checkBox9,checkBox10,
            checkBox11,checkBox12,checkBox13,checkBox14,checkBox15;

    /**
     * Null until a FinishDialog is built; showConfettiBurst calls start on it, so that method may
     * only run after FinishDialog has assigned it.
     */
    KonfettiView konfettiView = null;
    /**
     * Particle shape made from the logo inside FinishDialog and shared by both confetti parties.
     */
    Shape.DrawableShape confettiRenderer = null;
    /**
     * Converts the container width from pixels to density-independent pixels, then asks the ads
     * SDK for an anchored adaptive banner of that width in the current orientation.
     */
    private AdSize computeAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // The metrics give both the density for the conversion and the full screen width used as a
        // fallback.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // For example, a container that has not been laid out yet on a 1080 px wide screen is
            // treated as 1080 px wide.
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates: 1080 px at density 2.75 is 392.7, so the banner is requested 392 dp
        // wide.
        int adWidth = (int) (adWidthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Builds a fresh AdView on each call and makes it the container's only child; it runs from the
     * post in onCreate, after layout, so computeAdSize can read a real container width.
     */
    private void loadAdBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps repeated calls from stacking several banners inside the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        // The ads SDK requires the size and unit id to be set before loadAd is called, so this
        // line has to stay ahead of the request.
        adView.setAdSize(adSize);

        // A default request with no extra targeting.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Both flag readers go through this one private preferences file.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Returns false when the key is absent, so a user with no stored flag is treated as not
     * subscribed.
     */
    public boolean isSubscriptionFlagSet(String flag) {
        return getAppPrefs().getBoolean(flag, false);
    }

    /**
     * Same lookup as isSubscriptionFlagSet on the same file; the two differ only in name.
     */
    public boolean isPurchaseFlagSet(String flag) {
        return getAppPrefs().getBoolean(flag, false);
    }

    /**
     * Builds the whole screen in one pass; the row handlers, the dialogs and the check circle
     * listeners all depend on fields this method assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + com.google.android.gms.ads.MobileAds.getVersion());

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        // Configure test devices
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        // Applies the test device list built above to the ad requests made after this point.
        com.google.android.gms.ads.MobileAds.setRequestConfiguration(configuration);

        // ads_shared
        adContainer = findViewById(R.id.ad_view_container);
        // The banner stays visible unless at least one of the monthly, yearly or lifetime purchase
        // flags, or the active-subscription flag, is true; a missing key counts as false.
        if (!(isPurchaseFlagSet(SubsActivity.PREF_SUB_MONTHLY)
                || isPurchaseFlagSet(SubsActivity.PREF_SUB_YEARLY)
                || isPurchaseFlagSet(SubsActivity.PREF_SUB_LIFETIME)
                || isSubscriptionFlagSet(SubsActivity.PREF_SUB_ACTIVE))) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        // Posting defers loadAdBanner until the container has gone through layout, so
        // computeAdSize normally sees a non-zero width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAdBanner();
            }
        });

        ////////////////////////////////////////////////////////////////////////
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is read once here; later changes to the preferences do not reach this screen
        // until it is created again.
        boolean[] is15min = {workoutPrefs.getBoolean("15min", false)};
        boolean[] is20min = {workoutPrefs.getBoolean("20min", false)};
        boolean[] is25min = {workoutPrefs.getBoolean("25min", false)};
        boolean[] isLevel1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] isLevel2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] isLevel3 = {workoutPrefs.getBoolean("level3", false)};

        // Duration flags are tested in the order 15, 20, 25 and the first true one wins; inside it
        // the level flags are tested 1, 2, 3 the same way. For example, the 20 minute flag with
        // level 2 gives a rep count of 20 and a rest value of 45.
        if (is15min[0]) {
            descResId = R.string.Desc_PorMusculo_15;
            if (isLevel1[0]) {
                levelResId = R.string.levelFacil;
                repCount = "10";
                restTime = "40";
            } else if (isLevel2[0]) {
                levelResId = R.string.levelMedio;
                repCount = "15";
                restTime = "35";
            } else if (isLevel3[0]) {
                levelResId = R.string.levelDificil;
                repCount = "20";
                restTime = "30";
            }
        } else if (is20min[0]) {
            descResId = R.string.Desc_PorMusculo_20;
            if (isLevel1[0]) {
                levelResId = R.string.levelFacil;
                repCount = "15";
                restTime = "50";
            } else if (isLevel2[0]) {
                levelResId = R.string.levelMedio;
                repCount = "20";
                restTime = "45";
            } else if (isLevel3[0]) {
                levelResId = R.string.levelDificil;
                repCount = "25";
                restTime = "40";
            }
        } else if (is25min[0]) {
            // In this branch the rep counts match the 20 minute branch, and each rest value is 15
            // higher than its 20 minute counterpart: 65 against 50, 60 against 45, 55 against 40.
            descResId = R.string.Desc_PorMusculo_25;
            if (isLevel1[0]) {
                levelResId = R.string.levelFacil;
                repCount = "15";
                restTime = "65";
            } else if (isLevel2[0]) {
                levelResId = R.string.levelMedio;
                repCount = "20";
                restTime = "60";
            } else if (isLevel3[0]) {
                levelResId = R.string.levelDificil;
                repCount = "25";
                restTime = "55";
            }
        }

        // Header resources are fixed for this routine and do not depend on duration or level.
        imageResId = R.drawable.clases_08;
        titleResId = R.string.clases_08;
        coachWorkoutResId = R.string.coach_workout;

        ImageView imageView2 = findViewById(R.id.image);
        imageView2.setImageResource(imageResId);

        TextView tittulo = findViewById(R.id.titulo);
        TextView desc = findViewById(R.id.desc);
        TextView level = findViewById(R.id.level);
        tittulo.setText(titleResId);
        desc.setText(descResId);
        level.setText(levelResId);

        //**************************************************************************************//
        exerciseTitle1 = getResources().getString(R.string.bandas_01);
        // Row 1 of 15; each following block fills the same four fields for the next row, reading
        // the title and description from one string resource and the media references from
        // ExerciseImages and StringConstants.
        exerciseDesc1 = getResources().getString(R.string.bandas_01);
        exerciseGif1 = ExerciseImages.resistanceBandImage01;
        exerciseVideo1 = StringConstants.resistanceBandVideo01;

        exerciseTitle2 = getResources().getString(R.string.bandas_05);
        exerciseDesc2 = getResources().getString(R.string.bandas_05);
        exerciseGif2 = ExerciseImages.resistanceBandImage05;
        exerciseVideo2 = StringConstants.resistanceBandVideo05;

        exerciseTitle3 = getResources().getString(R.string.bandas_06);
        exerciseDesc3 = getResources().getString(R.string.bandas_06);
        exerciseGif3 = ExerciseImages.resistanceBandImage06;
        exerciseVideo3 = StringConstants.resistanceBandVideo06;

        exerciseTitle4 = getResources().getString(R.string.bandas_09);
        exerciseDesc4 = getResources().getString(R.string.bandas_09);
        exerciseGif4 = ExerciseImages.resistanceBandImage09;
        exerciseVideo4 = StringConstants.resistanceBandVideo09;

        exerciseTitle5 = getResources().getString(R.string.bandas_10);
        exerciseDesc5 = getResources().getString(R.string.bandas_10);
        exerciseGif5 = ExerciseImages.resistanceBandImage10;
        exerciseVideo5 = StringConstants.resistanceBandVideo10;

        exerciseTitle6 = getResources().getString(R.string.bandas_15);
        exerciseDesc6 = getResources().getString(R.string.bandas_15);
        exerciseGif6 = ExerciseImages.resistanceBandImage15;
        exerciseVideo6 = StringConstants.resistanceBandVideo15;

        exerciseTitle7 = getResources().getString(R.string.bandas_18);
        exerciseDesc7 = getResources().getString(R.string.bandas_18);
        exerciseGif7 = ExerciseImages.resistanceBandImage18;
        exerciseVideo7 = StringConstants.resistanceBandVideo18;

        exerciseTitle8 = getResources().getString(R.string.bandas_23);
        exerciseDesc8 = getResources().getString(R.string.bandas_23);
        exerciseGif8 = ExerciseImages.resistanceBandImage23;
        exerciseVideo8 = StringConstants.resistanceBandVideo23;

        exerciseTitle9 = getResources().getString(R.string.bandas_24);
        exerciseDesc9 = getResources().getString(R.string.bandas_24);
        exerciseGif9 = ExerciseImages.resistanceBandImage24;
        exerciseVideo9 = StringConstants.resistanceBandVideo24;

        exerciseTitle10 = getResources().getString(R.string.bandas_27);
        exerciseDesc10 = getResources().getString(R.string.bandas_27);
        exerciseGif10 = ExerciseImages.resistanceBandImage27;
        exerciseVideo10 = StringConstants.resistanceBandVideo27;

        exerciseTitle11 = getResources().getString(R.string.bandas_28);
        exerciseDesc11 = getResources().getString(R.string.bandas_28);
        exerciseGif11 = ExerciseImages.resistanceBandImage28;
        exerciseVideo11 = StringConstants.resistanceBandVideo28;

        exerciseTitle12 = getResources().getString(R.string.bandas_30);
        exerciseDesc12 = getResources().getString(R.string.bandas_30);
        exerciseGif12 = ExerciseImages.resistanceBandImage30;
        exerciseVideo12 = StringConstants.resistanceBandVideo30;

        exerciseTitle13 = getResources().getString(R.string.bandas_32);
        exerciseDesc13 = getResources().getString(R.string.bandas_32);
        exerciseGif13 = ExerciseImages.resistanceBandImage32;
        exerciseVideo13 = StringConstants.resistanceBandVideo32;

        exerciseTitle14 = getResources().getString(R.string.bandas_23);
        exerciseDesc14 = getResources().getString(R.string.bandas_23);
        exerciseGif14 = ExerciseImages.resistanceBandImage23;
        exerciseVideo14 = StringConstants.resistanceBandVideo23;

        exerciseTitle15 = getResources().getString(R.string.bandas_23);
        exerciseDesc15 = getResources().getString(R.string.bandas_23);
        exerciseGif15 = ExerciseImages.resistanceBandImage23;
        exerciseVideo15 = StringConstants.resistanceBandVideo23;

        // Establecer el título del nombre del ejercicio
        TextView textView01 = findViewById(R.id.text01);
        // Titles go into the row text views 1 to 15 in the same order the fields were filled, so
        // field N always appears in row N.
        textView01.setText(exerciseTitle1);

        TextView textView02 = findViewById(R.id.text02);
        textView02.setText(exerciseTitle2);

        TextView textView03 = findViewById(R.id.text03);
        textView03.setText(exerciseTitle3);

        TextView textView04 = findViewById(R.id.text04);
        textView04.setText(exerciseTitle4);

        TextView textView05 = findViewById(R.id.text05);
        textView05.setText(exerciseTitle5);

        TextView textView06 = findViewById(R.id.text06);
        textView06.setText(exerciseTitle6);

        TextView textView07 = findViewById(R.id.text07);
        textView07.setText(exerciseTitle7);

        TextView textView08 = findViewById(R.id.text08);
        textView08.setText(exerciseTitle8);

        TextView textView09 = findViewById(R.id.text09);
        textView09.setText(exerciseTitle9);

        TextView textView10 = findViewById(R.id.text10);
        textView10.setText(exerciseTitle10);

        TextView textView11 = findViewById(R.id.text11);
        textView11.setText(exerciseTitle11);

        TextView textView12 = findViewById(R.id.text12);
        textView12.setText(exerciseTitle12);

        TextView textView13 = findViewById(R.id.text13);
        textView13.setText(exerciseTitle13);

        TextView textView14 = findViewById(R.id.text14);
        textView14.setText(exerciseTitle14);

        TextView textView15 = findViewById(R.id.text15);
        textView15.setText(exerciseTitle15);

        // Carga el GIF
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide loads each image reference asynchronously into its row view, and Glide.with(this)
        // ties each request to this activity's lifecycle.
        Glide.with(this).load(exerciseGif1).into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifImageView15);

        TextView repsTextView01 = findViewById(R.id.reps01);
        // Every row shows the same repCount; the count depends only on duration and level, not on
        // the exercise.
        repsTextView01.setText(repCount);

        TextView repsTextView02 = findViewById(R.id.reps02);
        repsTextView02.setText(repCount);

        TextView repsTextView03 = findViewById(R.id.reps03);
        repsTextView03.setText(repCount);

        TextView repsTextView04 = findViewById(R.id.reps04);
        repsTextView04.setText(repCount);

        TextView repsTextView05 = findViewById(R.id.reps05);
        repsTextView05.setText(repCount);

        TextView repsTextView06 = findViewById(R.id.reps06);
        repsTextView06.setText(repCount);

        TextView repsTextView07 = findViewById(R.id.reps07);
        repsTextView07.setText(repCount);

        TextView repsTextView08 = findViewById(R.id.reps08);
        repsTextView08.setText(repCount);

        TextView repsTextView09 = findViewById(R.id.reps09);
        repsTextView09.setText(repCount);

        TextView repsTextView10 = findViewById(R.id.reps10);
        repsTextView10.setText(repCount);

        TextView repsTextView11 = findViewById(R.id.reps11);
        repsTextView11.setText(repCount);

        TextView repsTextView12 = findViewById(R.id.reps12);
        repsTextView12.setText(repCount);

        TextView repsTextView13 = findViewById(R.id.reps13);
        repsTextView13.setText(repCount);

        TextView repsTextView14 = findViewById(R.id.reps14);
        repsTextView14.setText(repCount);

        TextView repsTextView15 = findViewById(R.id.reps15);
        repsTextView15.setText(repCount);

        //Detalle del Ejercicio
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

        // Agregar el OnClickListener a layoutEjer01
        layoutEjer01.setOnClickListener(view -> {
            // The handler reads the static fields when the row is tapped, not when it is
            // registered, so it sends whatever values they hold at that moment.
            Intent intent = new Intent(Act08WEqReps.this, DetailActCls.class);
            // Aquí puedes poner el título, descripción y referencia al GIF del ejercicio correspondiente
            intent.putExtra("titulo", exerciseTitle1);
            intent.putExtra("desc", exerciseDesc1);
            intent.putExtra("gif", exerciseGif1);
            intent.putExtra("video", exerciseVideo1);
            // These four extras are the whole payload handed to DetailActCls.
            startActivity(intent);
        });
        // Rows 2 to 15 repeat the row 1 handler with their own numbered fields.
        layoutEjer02.setOnClickListener(view -> {
            Intent intent = new Intent(Act08WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle2);
            intent.putExtra("desc", exerciseDesc2);
            intent.putExtra("gif", exerciseGif2);
            intent.putExtra("video", exerciseVideo2);
            startActivity(intent);
        });
        layoutEjer03.setOnClickListener(view -> {
            Intent intent = new Intent(Act08WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle3);
            intent.putExtra("desc", exerciseDesc3);
            intent.putExtra("gif", exerciseGif3);
            intent.putExtra("video", exerciseVideo3);
            startActivity(intent);
        });
        layoutEjer04.setOnClickListener(view -> {
            Intent intent = new Intent(Act08WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle4);
            intent.putExtra("desc", exerciseDesc4);
            intent.putExtra("gif", exerciseGif4);
            intent.putExtra("video", exerciseVideo4);
            startActivity(intent);
        });
        layoutEjer05.setOnClickListener(view -> {
            Intent intent = new Intent(Act08WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle5);
            intent.putExtra("desc", exerciseDesc5);
            intent.putExtra("gif", exerciseGif5);
            intent.putExtra("video", exerciseVideo5);
            startActivity(intent);
        });
        layoutEjer06.setOnClickListener(view -> {
            Intent intent = new Intent(Act08WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle6);
            intent.putExtra("desc", exerciseDesc6);
            intent.putExtra("gif", exerciseGif6);
            intent.putExtra("video", exerciseVideo6);
            startActivity(intent);
        });
        layoutEjer07.setOnClickListener(view -> {
            Intent intent = new Intent(Act08WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle7);
            intent.putExtra("desc", exerciseDesc7);
            intent.putExtra("gif", exerciseGif7);
            intent.putExtra("video", exerciseVideo7);
            startActivity(intent);
        });
        layoutEjer08.setOnClickListener(view -> {
            Intent intent = new Intent(Act08WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle8);
            intent.putExtra("desc", exerciseDesc8);
            intent.putExtra("gif", exerciseGif8);
            intent.putExtra("video", exerciseVideo8);
            startActivity(intent);
        });
        layoutEjer09.setOnClickListener(view -> {
            Intent intent = new Intent(Act08WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle9);
            intent.putExtra("desc", exerciseDesc9);
            intent.putExtra("gif", exerciseGif9);
            intent.putExtra("video", exerciseVideo9);
            startActivity(intent);
        });
        layoutEjer10.setOnClickListener(view -> {
            Intent intent = new Intent(Act08WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle10);
            intent.putExtra("desc", exerciseDesc10);
            intent.putExtra("gif", exerciseGif10);
            intent.putExtra("video", exerciseVideo10);
            startActivity(intent);
        });
        layoutEjer11.setOnClickListener(view -> {
            Intent intent = new Intent(Act08WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle11);
            intent.putExtra("desc", exerciseDesc11);
            intent.putExtra("gif", exerciseGif11);
            intent.putExtra("video", exerciseVideo11);
            startActivity(intent);
        });
        layoutEjer12.setOnClickListener(view -> {
            Intent intent = new Intent(Act08WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle12);
            intent.putExtra("desc", exerciseDesc12);
            intent.putExtra("gif", exerciseGif12);
            intent.putExtra("video", exerciseVideo12);
            startActivity(intent);
        });
        layoutEjer13.setOnClickListener(view -> {
            Intent intent = new Intent(Act08WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle13);
            intent.putExtra("desc", exerciseDesc13);
            intent.putExtra("gif", exerciseGif13);
            intent.putExtra("video", exerciseVideo13);
            startActivity(intent);
        });
        layoutEjer14.setOnClickListener(view -> {
            Intent intent = new Intent(Act08WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle14);
            intent.putExtra("desc", exerciseDesc14);
            intent.putExtra("gif", exerciseGif14);
            intent.putExtra("video", exerciseVideo14);
            startActivity(intent);
        });
        layoutEjer15.setOnClickListener(view -> {
            Intent intent = new Intent(Act08WEqReps.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle15);
            intent.putExtra("desc", exerciseDesc15);
            intent.putExtra("gif", exerciseGif15);
            intent.putExtra("video", exerciseVideo15);
            startActivity(intent);
        });

        ImageView imageViewMenu = findViewById(R.id.buttonClose);
        // The close button shares onBackPressed, so it also leads to the workouts tabs.
        imageViewMenu.setOnClickListener(view -> onBackPressed());

        ImageView imageViewVideo = findViewById(R.id.buttonMenu);
        // The buttonMenu view opens menu.MenuDialog, built with this activity as its context.
        imageViewVideo.setOnClickListener(view -> {
            // Crear el diálogo
            new menu.MenuDialog(Act08WEqReps.this);
        });
        //Info Dialog
        ImageView menu = findViewById(R.id.buttonInfo);
        // InfoDialog reads titleResId, descResId, repCount and restTime at the moment it is
        // opened, so it shows the values chosen above.
        menu.setOnClickListener(v -> new InfoDialog(Act08WEqReps.this));
        //  CheckBox con el listener
        onNewIntent(getIntent());

        // The check circle fields stay null until these lookups, so checkAllCompleted and
        // resetCheckBoxes cannot run before this point.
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

        // Each listener ignores isChecked and re-checks all fifteen circles, so checking them in
        // any order opens the dialog once the last unchecked one is checked.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });

        // Listener for the last circle, with the same rule as the other fourteen.
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllCompleted();
            }
        });
    }

    ///FINAL DIALOG
    public class FinishDialog {
        /**
         * Builds and shows the completion dialog each time it is constructed. It also assigns the
         * activity's konfettiView and confettiRenderer, which showConfettiBurst needs.
         */
        FinishDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature has to be requested before setContentView, so this call comes
            // first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The window background is transparent, so only the layout's own background is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            // Full width with content height; the gravity set below anchors the dialog to the
            // bottom of the screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // Applies the DialogAnimation style to the window's open and close transitions.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Repeats the routine title and duration description from the static fields.
            TextView tittle = dialog.findViewById(R.id.tTittle);
            tittle.setText(titleResId);
            TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(descResId);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            // The breath animation starts on the trophy as soon as the dialog is built, before
            // show is called.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.breath);
            trofeo.startAnimation(animation);

            // Exit only dismisses the dialog; the circles stay checked.
            Button button = dialog.findViewById(R.id.buttonSalir);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            Button button2 = dialog.findViewById(R.id.buttonStretching);
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the cool-down screen without dismissing this dialog.
                    context.startActivity(new Intent(context, CoolDownAct.class));
                }
            });

            Button button3 = dialog.findViewById(R.id.DoItAgain);
            button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Clearing the circles cannot reopen this dialog: once the first circle is
                    // unchecked, the condition in checkAllCompleted is false for every later
                    // change.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });

            ImageButton share = dialog.findViewById(R.id.buttonShare);
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the app link text from R.string.url_App as plain text through the
                    // system chooser titled "Share with".
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources()
                            .getString(R.string.url_App));
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            // The logo drawable becomes a confetti shape used by both parties.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.logo);
            confettiRenderer = new Shape.DrawableShape(drawable, true);
            // Get view from the dialog
            konfettiView = dialog.findViewById(R.id.konfettiView);

            // Use the emitter on how much party you want
            final EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            // This party runs only when the confetti view is tapped: 50 particles per second for 5
            // seconds, 250 in all, each living 2000 ms, launched at angle 270 with a 90 degree
            // spread from points along the top edge.
            final Party party = new PartyFactory(emitterConfig)
                    .angle(270).spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(
                            new Shape.Rectangle(0.2f),
                            confettiRenderer)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Set the onClickListener to konfettiView
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap starts the tap party again.
                    konfettiView.start(party);
                }
            });

            // Must come after konfettiView and confettiRenderer are assigned above, because
            // showConfettiBurst uses both.
            showConfettiBurst();

            dialog.show();
        }
    }
    // Method to show confetti burst
    public void showConfettiBurst() {
        // Emits 100 particles per second for 5 seconds, 500 in all, at angle 90 with a full 360
        // degree spread from points along the top edge, with speeds between 0 and 15 and the four
        // listed colours. It calls start on konfettiView, so calling it before any FinishDialog
        // exists throws a NullPointerException.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        konfettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,
                        confettiRenderer))
                .colors(Arrays.asList(
                        0xFCE18A,
                        0xFF726D,
                        0xF4306D,
                        0xB48DEF))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0)
                        .between(new Position.Relative(1.0, 0.0))
                )
                .build());
    }
    // Method to reset all checkboxes C:
    public void resetCheckBoxes() {
        // Sets each circle to unchecked; nothing else on the screen changes.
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
     * Shows a new FinishDialog only when all fifteen circles are checked and does nothing
     * otherwise. It runs on every change, so unchecking and rechecking one circle after completion
     * opens the dialog again.
     */
    public void checkAllCompleted() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() &&
                checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() &&
                checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() &&
                checkBox14.isChecked() && checkBox15.isChecked()
        ) {
            // Si todos los ejercicios están marcados como completos entonces has terminado tu mision
            new FinishDialog(Act08WEqReps.this);
        }
    }

    ///info Dialog
    public class InfoDialog {
        /**
         * Builds and shows a bottom-anchored dialog that summarises the routine from the static
         * fields.
         */
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Each view is looked up in the dialog's own layout, not in the activity's.
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleResId);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);
            // The rep count goes into the textTimeEx view, and the heading view is switched to the
            // reps hint so that the number is labelled as repetitions.
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(repCount);
            // restTime appears only here; the exercise rows never display it.
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);
            TextView tittle_time_reps = dialog.findViewById(R.id.tittle_time_reps);
            tittle_time_reps.setText(R.string.hint_reps);
            ImageView imageView = dialog.findViewById(R.id.ImgCoach);
            imageView.setImageResource(R.drawable.ic_coach_reps);
            Button button = dialog.findViewById(R.id.buttonOk);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }


    @Override
    public void onBackPressed() {
        // Finishes this screen and starts WokoutsActTabs, so Back and the close button both end on
        // the workouts tabs.
        finish();
        startActivity(new Intent(Act08WEqReps.this, WokoutsActTabs.class));
    }

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // adView stays null until the posted loadAdBanner has run, so each lifecycle hook checks
        // it first.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        // super.onResume runs first and the ad resumes after it, the reverse of the order in
        // onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner's resources before the activity itself is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }
}
