/*
 * Shows one workout routine screen. It reads the chosen duration and level from the "Workout"
 * preferences and fills fifteen exercise rows with titles, GIFs and one shared repetition count,
 * and the user ticks one check box per exercise. When a change leaves all fifteen boxes ticked,
 * checkAllChecked builds a FinalResultDialog, which first sets the confetti view and shape that
 * showConfetti then uses; its repeat button calls resetChecks. A banner ad is hidden or shown by
 * subscription flags kept in a separate preference file, loaded only after its container is laid
 * out, and paused, resumed and destroyed with the activity. Row taps open DetailActCls with that
 * row's texts, GIF and video, and InfoDialog summarises the routine.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent06;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.M1Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Screen state is split in two: public static fields, filled in onCreate and read by the row click
 * handlers and both dialogs, and per-instance fields for views, ad objects and check boxes.
 */
public class M1_6ActReps extends AppCompatActivity {


    /**
     * Per-slot data for the fifteen exercise rows, numbered 1 to 15 by name suffix, plus the reps
     * and rest values for the whole routine. Being static, every value is shared by all instances
     * of this activity and is rewritten on each onCreate. repsCount and restTime hold numbers as
     * text because they go straight into TextView.setText; the one repsCount is shown on all
     * fifteen rows and in the info dialog.
     */
    public static String
            exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15 /* titulo */,
            exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15/*  desc  */,
            exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15/* img  */,
            exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15/* video */,
            repsCount /* Reps */,
            restTime;

    /**
     * Resource IDs for the header and the dialogs. As static ints they start at 0, and only
     * descRes and levelRes depend on the stored duration and level.
     */
    public static int
            titleRes,
            descRes,
            imageRes,
            levelRes
            ;


    /**
     * Set by the FinalResultDialog constructor from its own layout and null until then, so
     * showConfetti may only run after a result dialog has started building.
     */
    KonfettiView confettiView= null;
    /**
     * Particle shape made from the logo drawable, also assigned by FinalResultDialog before
     * showConfetti reads it.
     */
    Shape.DrawableShape confettiShape = null;
    /**
     * Holds the duration and level choices that onCreate reads.
     */
    SharedPreferences workoutPrefs;

    /**
     * Created by loadAd, which only runs from the posted layout callback, so this is null for a
     * while after onCreate; the lifecycle methods check for that.
     */
    private AdView adView;
    /**
     * Banner host from the layout: it is hidden when any subscription flag is set, and its
     * measured width sizes the ad.
     */
    private FrameLayout adContainer;

    /**
     * One box per exercise row, in the same order as the exercise slots; checkAllChecked needs all
     * fifteen assigned and ticked.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7, checkBox8, checkBox9, checkBox10, checkBox11, checkBox12, checkBox13, checkBox14, checkBox15;


    /**
     * Converts the banner container's width from pixels to density-independent pixels and asks the
     * ads SDK for an anchored adaptive size for that width in the current orientation. For
     * example, a 1080-pixel container at density 2.75 gives 1080 / 2.75 = 392.7, which is
     * truncated to 392.
     */
    private AdSize adSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // getWidth returns 0 before layout or while the container is GONE, and that triggers the
        // screen-width fallback below.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        // The int cast truncates rather than rounds, so the requested width never exceeds the
        // measured space.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Preference file that holds the subscription flags; mode 0 is MODE_PRIVATE.
     */
    private SharedPreferences appPrefs() {
        return getSharedPreferences("MyPrf2023_1",0);
    }


    /**
     * Builds a fresh AdView, puts it in the container and starts an asynchronous request. It must
     * run after layout because adSize reads the container width, which is why onCreate posts it to
     * the container instead of calling it directly.
     */
    private void loadAd() {

        adView = new AdView(/* context =*/this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Replace ad container with new ad view.

        adContainer.removeAllViews();
        // The container was cleared on the line before, so it holds only this AdView even if
        // loadAd runs more than once.
        adContainer.addView(adView);

        // Calculate the adaptive ad size.
        AdSize adSize = adSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The size is set before this request because an AdView's size can be set only once; the
        // request itself completes in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Back, and the close button that calls this method, always finish this screen and open M1Act,
     * instead of returning to whichever activity launched this one.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, M1Act.class));
    }

    /**
     * Unticks every box; the result dialog's repeat button uses it. Once checkBox1 is cleared, any
     * checkAllChecked run set off by these calls finds the condition false, so clearing cannot
     * reopen the result dialog.
     */
    public void resetChecks(){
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
     * Runs the setup in a fixed order: layout, ads, routine values from preferences, header,
     * exercise slots, rows, buttons, then check boxes. The static values must be assigned before
     * the views that display them and before any click handler can read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks this screen to portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_reps);


        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts SDK initialisation. The completion callback is empty, so nothing here waits for
        // it before the ad request is posted below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });


        // Set your test devices.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // Marks requests from the listed device IDs as test requests; this applies to requests
        // made after this call, including the posted loadAd.
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags in the app preference file hides the banner. A missing key
        // counts as false, so with no flags stored the banner is shown.
        if (hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY) || hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY) || hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME) || hasPremiumFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);

        }

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread after the container's pending layout pass, when getWidth
                // returns its measured width.
                loadAd();
            }
        });


        // The "Workout" preference file supplies one duration flag and one level flag; each key
        // reads as false when it is absent.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

        boolean min15 = false;
        boolean min20 = false;
        boolean min25 = false;
        boolean level1 = false;
        boolean level2 = false;
        boolean level3 = false;

        min15 = workoutPrefs.getBoolean("15min", false);
        min20 = workoutPrefs.getBoolean("20min", false);
        min25 = workoutPrefs.getBoolean("25min", false);
        level1 = workoutPrefs.getBoolean("level1", false);
        level2 = workoutPrefs.getBoolean("level2", false);
        level3 = workoutPrefs.getBoolean("level3", false);

        // Duration is picked by the first true flag in the order 15, 20, 25, and the level by the
        // first true of level1, level2, level3, so when two flags are true the earlier one wins.
        // For example, 20 with level2 gives 20 reps and rest 45. At level1 the rest rises 40, 50,
        // 65 across the three durations. If no duration flag or no level flag is true, the
        // affected static fields keep their previous values, because nothing here resets them.
        if (min15) {
            descRes = R.string.Desc_PorMusculo_15;
            if (level1) {
                levelRes = R.string.levelFacil;
                repsCount = "10";
                restTime = "40";
            } else if (level2) {
                levelRes = R.string.levelMedio;
                repsCount = "15";
                restTime = "35";

            } else if (level3) {
                levelRes = R.string.levelDificil;
                repsCount = "20";
                restTime = "30";

            }
        } else if (min20) {
            descRes = R.string.Desc_PorMusculo_20;

            if (level1) {
                levelRes = R.string.levelFacil;
                repsCount = "15";
                restTime = "50";
            } else if (level2) {
                levelRes = R.string.levelMedio;

                repsCount = "20";
                restTime = "45";
            } else if (level3) {
                levelRes = R.string.levelDificil;

                repsCount = "25";
                restTime = "40";
            }
        }else if (min25) {
            descRes = R.string.Desc_PorMusculo_25;

            if (level1) {
                levelRes = R.string.levelFacil;
                repsCount = "15";
                restTime = "65";
            } else if (level2) {
                levelRes = R.string.levelMedio;
                repsCount = "20";
                restTime = "60";
            } else if (level3) {
                levelRes = R.string.levelDificil;
                repsCount = "25";
                restTime = "55";
            }
        }


        // The header image and title are fixed for this routine; only the description and level
        // vary with the stored choices.
        imageRes = R.drawable.hiit_06;
        titleRes = R.string.musculo_1;

        ImageView imageID = findViewById(R.id.image);
        TextView tituloID = findViewById(R.id.titulo);
        TextView descID = findViewById(R.id.desc);
        TextView levelID = findViewById(R.id.level);

        // Asignar recursos
        imageID.setImageResource(imageRes);
        // setText with an int treats it as a string resource ID, so titleRes, descRes and levelRes
        // must hold real resource IDs when these lines run.
        tituloID.setText(titleRes);
        descID.setText(descRes);
        levelID.setText(levelRes);


        // The fifteen slots cycle through five exercises three times, in the order trx_03, trx_13,
        // trx_16, trx_17, trx_18. Slot n uses the same exercise as slot n + 5, so slots 1, 6 and
        // 11 all get trx_03 with its GIF and video.
        exerciseTitle1 = getResources().getString(R.string.trx_03);
        exerciseDesc1 = getResources().getString(R.string.trx_03);
        exerciseGif1 = ExerciseImages.trxImage03;
        exerciseVideo1 = StringConstants.trxVideo03;

        exerciseTitle2 = getResources().getString(R.string.trx_13);
        exerciseDesc2 = getResources().getString(R.string.trx_13);
        exerciseGif2 = ExerciseImages.trxImage13;
        exerciseVideo2 = StringConstants.trxVideo13;

        exerciseTitle3 = getResources().getString(R.string.trx_16);
        exerciseDesc3 = getResources().getString(R.string.trx_16);
        exerciseGif3 = ExerciseImages.trxImage16;
        exerciseVideo3 = StringConstants.trxVideo16;

        exerciseTitle4 = getResources().getString(R.string.trx_17);
        exerciseDesc4 = getResources().getString(R.string.trx_17);
        exerciseGif4 = ExerciseImages.trxImage17;
        exerciseVideo4 = StringConstants.trxVideo17;

        exerciseTitle5 = getResources().getString(R.string.trx_18);
        exerciseDesc5 = getResources().getString(R.string.trx_18);
        exerciseGif5 = ExerciseImages.trxImage18;
        exerciseVideo5 = StringConstants.trxVideo18;

        exerciseTitle6 = getResources().getString(R.string.trx_03);
        exerciseDesc6 = getResources().getString(R.string.trx_03);
        exerciseGif6 = ExerciseImages.trxImage03;
        exerciseVideo6 = StringConstants.trxVideo03;

        exerciseTitle7 = getResources().getString(R.string.trx_13);
        exerciseDesc7 = getResources().getString(R.string.trx_13);
        exerciseGif7 = ExerciseImages.trxImage13;
        exerciseVideo7 = StringConstants.trxVideo13;

        exerciseTitle8 = getResources().getString(R.string.trx_16);
        exerciseDesc8 = getResources().getString(R.string.trx_16);
        exerciseGif8 = ExerciseImages.trxImage16;
        exerciseVideo8 = StringConstants.trxVideo16;

        exerciseTitle9 = getResources().getString(R.string.trx_17);
        exerciseDesc9 = getResources().getString(R.string.trx_17);
        exerciseGif9 = ExerciseImages.trxImage17;
        exerciseVideo9 = StringConstants.trxVideo17;

        exerciseTitle10 = getResources().getString(R.string.trx_18);
        exerciseDesc10 = getResources().getString(R.string.trx_18);
        exerciseGif10 = ExerciseImages.trxImage18;
        exerciseVideo10 = StringConstants.trxVideo18;

        exerciseTitle11 = getResources().getString(R.string.trx_03);
        exerciseDesc11 = getResources().getString(R.string.trx_03);
        exerciseGif11 = ExerciseImages.trxImage03;
        exerciseVideo11 = StringConstants.trxVideo03;

        exerciseTitle12 = getResources().getString(R.string.trx_13);
        exerciseDesc12 = getResources().getString(R.string.trx_13);
        exerciseGif12 = ExerciseImages.trxImage13;
        exerciseVideo12 = StringConstants.trxVideo13;

        exerciseTitle13 = getResources().getString(R.string.trx_16);
        exerciseDesc13 = getResources().getString(R.string.trx_16);
        exerciseGif13 = ExerciseImages.trxImage16;
        exerciseVideo13 = StringConstants.trxVideo16;

        exerciseTitle14 = getResources().getString(R.string.trx_17);
        exerciseDesc14 = getResources().getString(R.string.trx_17);
        exerciseGif14 = ExerciseImages.trxImage17;
        exerciseVideo14 = StringConstants.trxVideo17;

        exerciseTitle15 = getResources().getString(R.string.trx_18);
        exerciseDesc15 = getResources().getString(R.string.trx_18);
        exerciseGif15 = ExerciseImages.trxImage18;
        exerciseVideo15 = StringConstants.trxVideo18;

        // Ejercicio
        TextView ejer01 = findViewById(R.id.text01);
        // Row labels show the slot titles in slot order, matching the ids text01 to text15.
        ejer01.setText(exerciseTitle1);
        TextView ejer02 = findViewById(R.id.text02);
        ejer02.setText(exerciseTitle2);
        TextView ejer03 = findViewById(R.id.text03);
        ejer03.setText(exerciseTitle3);
        TextView ejer04 = findViewById(R.id.text04);
        ejer04.setText(exerciseTitle4);
        TextView ejer05 = findViewById(R.id.text05);
        ejer05.setText(exerciseTitle5);
        TextView ejer06 = findViewById(R.id.text06);
        ejer06.setText(exerciseTitle6);
        TextView ejer07 = findViewById(R.id.text07);
        ejer07.setText(exerciseTitle7);
        TextView ejer08 = findViewById(R.id.text08);
        ejer08.setText(exerciseTitle8);
        TextView ejer09 = findViewById(R.id.text09);
        ejer09.setText(exerciseTitle9);
        TextView ejer10 = findViewById(R.id.text10);
        ejer10.setText(exerciseTitle10);
        TextView ejer11 = findViewById(R.id.text11);
        ejer11.setText(exerciseTitle11);
        TextView ejer12 = findViewById(R.id.text12);
        ejer12.setText(exerciseTitle12);
        TextView ejer13 = findViewById(R.id.text13);
        ejer13.setText(exerciseTitle13);
        TextView ejer14 = findViewById(R.id.text14);
        ejer14.setText(exerciseTitle14);
        TextView ejer15 = findViewById(R.id.text15);
        ejer15.setText(exerciseTitle15);

        // Cargar los GIF en cada GifImageView
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each GIF reference into its view asynchronously. Glide.with(this) binds the
        // request to this activity's lifecycle, so loads stop when the activity is destroyed.
        Glide.with(this).load(exerciseGif1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);

        // Repeticiones
        TextView numero01 = findViewById(R.id.reps01);
        // Every row shows the same repsCount, chosen from the stored duration and level; if it is
        // still null, setText shows empty text.
        numero01.setText(repsCount);
        TextView numero02 = findViewById(R.id.reps02);
        numero02.setText(repsCount);
        TextView numero03 = findViewById(R.id.reps03);
        numero03.setText(repsCount);
        TextView numero04 = findViewById(R.id.reps04);
        numero04.setText(repsCount);
        TextView numero05 = findViewById(R.id.reps05);
        numero05.setText(repsCount);
        TextView numero06 = findViewById(R.id.reps06);
        numero06.setText(repsCount);
        TextView numero07 = findViewById(R.id.reps07);
        numero07.setText(repsCount);
        TextView numero08 = findViewById(R.id.reps08);
        numero08.setText(repsCount);
        TextView numero09 = findViewById(R.id.reps09);
        numero09.setText(repsCount);
        TextView numero10 = findViewById(R.id.reps10);
        numero10.setText(repsCount);
        TextView numero11 = findViewById(R.id.reps11);
        numero11.setText(repsCount);
        TextView numero12 = findViewById(R.id.reps12);
        numero12.setText(repsCount);
        TextView numero13 = findViewById(R.id.reps13);
        numero13.setText(repsCount);
        TextView numero14 = findViewById(R.id.reps14);
        numero14.setText(repsCount);
        TextView numero15 = findViewById(R.id.reps15);
        numero15.setText(repsCount);


        // The row containers are the tap targets that open exercise details.
        LinearLayout exer01 = findViewById(R.id.layoutEjer01);
        LinearLayout exer02 = findViewById(R.id.layoutEjer02);
        LinearLayout exer03 = findViewById(R.id.layoutEjer03);
        LinearLayout exer04 = findViewById(R.id.layoutEjer04);
        LinearLayout exer05 = findViewById(R.id.layoutEjer05);
        LinearLayout exer06 = findViewById(R.id.layoutEjer06);
        LinearLayout exer07 = findViewById(R.id.layoutEjer07);
        LinearLayout exer08 = findViewById(R.id.layoutEjer08);
        LinearLayout exer09 = findViewById(R.id.layoutEjer09);
        LinearLayout exer10 = findViewById(R.id.layoutEjer10);
        LinearLayout exer11 = findViewById(R.id.layoutEjer11);
        LinearLayout exer12 = findViewById(R.id.layoutEjer12);
        LinearLayout exer13 = findViewById(R.id.layoutEjer13);
        LinearLayout exer14 = findViewById(R.id.layoutEjer14);
        LinearLayout exer15 = findViewById(R.id.layoutEjer15);

        // Each row opens DetailActCls with four string extras keyed titulo, desc, gif and video.
        // The values are read from the static slot fields when the tap happens, not when the
        // listener is created. The other fourteen listeners differ only in the slot number they
        // read.
        exer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M1_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);

                startActivity(intent);
            }
        });
        exer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M1_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);

                startActivity(intent);
            }
        });
        exer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M1_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);

                startActivity(intent);
            }
        });
        exer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M1_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);

                startActivity(intent);
            }
        });
        exer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M1_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);

                startActivity(intent);
            }
        });
        // Slot 6 holds the same exercise as slot 1, so this row sends the same extras as the first
        // row.
        exer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M1_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);

                startActivity(intent);
            }
        });
        exer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M1_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);

                startActivity(intent);
            }
        });
        exer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M1_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);

                startActivity(intent);
            }
        });
        exer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M1_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);

                startActivity(intent);
            }
        });
        exer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M1_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);

                startActivity(intent);
            }
        });
        exer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M1_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);

                startActivity(intent);
            }
        });
        exer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M1_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);

                startActivity(intent);
            }
        });
        exer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M1_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);

                startActivity(intent);
            }
        });
        exer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M1_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);

                startActivity(intent);
            }
        });
        exer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(M1_6ActReps.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);

                startActivity(intent);
            }
        });

        // Close takes the same route as the back key and ends on M1Act.
        ImageView buttonClose = findViewById(R.id.buttonClose);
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
                // The constructed object is not stored; all of its effect comes from its
                // constructor, which receives this activity as the context.
                new MenuDialog(M1_6ActReps.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InfoDialog builds and shows its dialog inside its constructor, so creating it is
                // enough.
                new InfoDialog(M1_6ActReps.this);
            }
        });

        Intent intent = getIntent();
        onNewIntent(intent);

        // The check boxes are looked up only after the rows are set up, and all fifteen are
        // assigned before any listener is attached. This matters because each listener reads every
        // box.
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


        // Every box gets the same listener, which ignores the new state and checks all fifteen
        // again. The result dialog therefore appears on whichever tick completes the set, in any
        // order.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox8.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox9.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkAllChecked();
            }
        });
    }



    /**
     * Reads a boolean flag from the app preference file; a missing key gives false.
     * hasSubscriptionFlag does the same lookup, and onCreate ORs four such reads together.
     */
    public boolean hasPremiumFlag(String flag) {
        boolean booleanFlag = false;

        booleanFlag = appPrefs().getBoolean(flag, false);
        return booleanFlag;
    }

    /**
     * Returns true only when the key is stored as true in the app preference file.
     */
    public boolean hasSubscriptionFlag(String flag) {
        boolean booleanFlag = false;
        booleanFlag = appPrefs().getBoolean(flag, false);
        return booleanFlag;
    }

    /**
     * Opens a new result dialog each time a change leaves all fifteen boxes ticked, so unticking
     * one box and ticking it again opens another dialog. Every check box field must already be
     * assigned, which onCreate does before attaching the listeners.
     */
    public void checkAllChecked() {
        if (checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked() && checkBox4.isChecked() && checkBox5.isChecked() && checkBox6.isChecked() && checkBox7.isChecked() && checkBox8.isChecked() && checkBox9.isChecked() && checkBox10.isChecked() && checkBox11.isChecked() && checkBox12.isChecked() && checkBox13.isChecked() && checkBox14.isChecked() && checkBox15.isChecked() ) {
            new FinalResultDialog(this);
        }
    }

    /**
     * Starts a burst on confettiView that includes confettiShape among the particle shapes. The
     * FinalResultDialog constructor sets both just before calling this, so calling it any earlier
     * would use a null view. The emitter releases up to 100 particles over 5 seconds from anywhere
     * along the top edge (relative x from 0 to 1 at y 0), with a full 360-degree spread and speeds
     * between 0 and 15.
     */
    public void showConfetti(){
        EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).max(100);
        confettiView.start(new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new Position.Relative(0.0, 0.0)
                        .between(new Position.Relative(1.0, 0.0)))
                .build()
        );
    }

    /**
     * Resumes the banner only if loadAd has already created it; on the first resume the posted
     * loadAd may not have run yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resume the AdView.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Pauses the ad before the superclass call, the reverse of the order used in onResume.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Frees the AdView before the activity is torn down; nothing happens when no ad was created.
     */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * An inner (non-static) class, so it can read the outer routine fields. All the work happens
     * in the constructor, which builds, fills and shows a bottom-anchored dialog summarising the
     * routine.
     */
    public class InfoDialog {
        InfoDialog(Context c) {

            Dialog infoDialog = new Dialog(c);
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            infoDialog.setCancelable(true);
            // Replaces the default dialog frame with a transparent background, so only the
            // inflated layout is drawn.
            infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            infoDialog.setContentView(R.layout.dialog_info);



            // Ajustar el ancho de la ventana
            WindowManager.LayoutParams layoutParams = infoDialog.getWindow().getAttributes();
            // A width of MATCH_PARENT makes the dialog span the window. The edited params take
            // effect only when they are written back with setAttributes.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // Esto hace que la altura se ajuste al contenido
            infoDialog.getWindow().setAttributes(layoutParams);


            // Together with the bottom gravity on the next line, this places the dialog at the
            // bottom of the screen and gives it the DialogAnimation style.
            infoDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            infoDialog.getWindow().setGravity(Gravity.BOTTOM);


            TextView rutName = infoDialog.findViewById(R.id.textRutina);
            rutName.setText(titleRes);

            TextView rutDesc = infoDialog.findViewById(R.id.textDesc);
            rutDesc.setText(descRes);

            TextView textTimeEx = infoDialog.findViewById(R.id.textTimeEx);
            // The exercise field shows repsCount, and its heading below is set to the hint_reps
            // string to match.
            textTimeEx.setText(repsCount);

            TextView textTimeRest = infoDialog.findViewById(R.id.textTimeRest);
            // Shows the rest value chosen from duration and level, or empty text if no level flag
            // set it.
            textTimeRest.setText(restTime);

            TextView textCoach = infoDialog.findViewById(R.id.textCoach);
            textCoach.setText(R.string.trx);

            TextView tittleTimeReps = infoDialog.findViewById(R.id.tittle_time_reps);
            tittleTimeReps.setText(R.string.hint_reps);

            ImageView imgCoach = infoDialog.findViewById(R.id.ImgCoach);
            imgCoach.setImageResource(R.drawable.ic_coach_reps);

            Button okButton = infoDialog.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The OK button only dismisses; the routine state and check boxes are not
                    // touched.
                    infoDialog.dismiss();
                }
            });

            // The dialog is shown only after every view is filled. Because setCancelable is true,
            // the back key also closes it.
            infoDialog.show();


        }
    }

    /**
     * A completion dialog that is built and shown in its constructor. It also assigns confettiView
     * and confettiShape in the outer activity, and those assignments must stay before the
     * showConfetti call.
     */
    public class FinalResultDialog {
        FinalResultDialog(Context c2) {
            final Dialog results = new Dialog(c2);
            results.requestWindowFeature(Window.FEATURE_NO_TITLE);
            results.setCancelable(true);
            results.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            results.setContentView(R.layout.dialog_final);

            // Ajustar el ancho de la ventana
            WindowManager.LayoutParams layoutParams = results.getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // Esto hace que la altura se ajuste al contenido
            results.getWindow().setAttributes(layoutParams);

            results.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            results.getWindow().setGravity(Gravity.BOTTOM);

            TextView rutName = results.findViewById(R.id.tTittle);
            // Shows the routine title and the description that depends on duration.
            rutName.setText(titleRes);

            TextView rutDesc = results.findViewById(R.id.tDesc);
            rutDesc.setText(descRes);

            ImageView imgCup = results.findViewById(R.id.trofeo);
            // Starts the breath animation on the trophy image as the dialog is built.
            Animation animation = AnimationUtils.loadAnimation(c2, R.anim.breath);
            imgCup.startAnimation(animation);


            Button buttonOk = results.findViewById(R.id.buttonSalir);
            buttonOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Closing leaves all boxes ticked, so a later change that leaves all fifteen
                    // ticked opens this dialog again.
                    results.dismiss();
                }
            });

            Button buttonStretching = results.findViewById(R.id.buttonStretching);
            buttonStretching.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Starts the cool-down screen with the dialog's context. This dialog stays
                    // open and this activity is not finished.
                    c2.startActivity(new Intent(c2, CoolDownAct.class));
                }
            });

            Button buttonNext = results.findViewById(R.id.DoItAgain);
            buttonNext.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    // Boxes are cleared before dismissing, which restarts the routine on the same
                    // screen.
                    resetChecks();
                    results.dismiss();

                }
            });



            ImageButton buttonShare = results.findViewById(R.id.buttonShare);
            buttonShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares the url_App string as plain text through the system chooser.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");

                    String shareText = c2.getResources().getString(R.string.url_App);

                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);

                    c2.startActivity(Intent.createChooser(shareIntent, "Share with"));
                }
            });

            // Drawable from your drawable resource
            Drawable drawable = ContextCompat.getDrawable(c2, R.drawable.logo);
            // The logo drawable becomes a particle shape, stored in the outer field so that
            // showConfetti can include it.
            confettiShape = new Shape.DrawableShape(drawable, true);
            // Initialize the KonfettiView
            confettiView= results.findViewById(R.id.konfettiView);
            EmitterConfig emitterConfig = new Emitter(5, TimeUnit.SECONDS).max(50);
            // A second, gentler party used only for taps on the confetti view: up to 50 particles
            // over 5 seconds from along the top edge, aimed at 270 degrees with a 90-degree
            // spread, speeds 1 to 5, each particle living 2000 ms.
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            confettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap starts this party again.
                    confettiView.start(party);
                }
            });
            // The automatic burst when the dialog opens uses the showConfetti settings, not the
            // party built above.
            showConfetti();

            // Shown last, once the listeners and confetti are set up.
            results.show();
        }

    }

}
