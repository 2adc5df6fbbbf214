/*
 * Shows day 9 of the stretch plan keyed EstPlan2 as a list of 15 exercise rows, and runs a short
 * countdown that hands over to ActFrags. onCreate writes the day's labels and each row's title,
 * description, image and video reference into public static fields. It then fills the layout from
 * those fields, passes the same values to StretchRoutine and wires every button. Row taps, the
 * pause, info and settings buttons and back all stop the countdown through the suspended and
 * exiting flags, which each tick polls. Only the continue button and onResume start it again,
 * through restartCountdown, resuming from timeLeft. A banner ad is loaded after layout and is
 * visible only when none of four subscription preferences is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.stretch.StretchRoutine;

/**
 * Activity locked to portrait. The static fields below are shared with InfoDialog and the
 * countdown and are overwritten every time onCreate runs, so the most recently created instance's
 * values are the ones read.
 */
public class Dia09 extends AppCompatActivity {

    /**
     * Slot 1 of 15: the resolved title and description text plus the image and video references
     * taken from ExerciseImages and StringConstants. Slots 2 to 15 below have the same four-field
     * shape. All of them are assigned in onCreate before any click listener or the info dialog can
     * read them, and they are null until then.
     */
    public static String exerciseTitle1;
    public static String exerciseDesc1;
    public static String exerciseGif1;
    public static String exerciseVideo1;

    public static String exerciseTitle2;
    public static String exerciseDesc2;
    public static String exerciseGif2;
    public static String exerciseVideo2;

    public static String exerciseTitle3;
    public static String exerciseDesc3;
    public static String exerciseGif3;
    public static String exerciseVideo3;

    public static String exerciseTitle4;
    public static String exerciseDesc4;
    public static String exerciseGif4;
    public static String exerciseVideo4;

    public static String exerciseTitle5;
    public static String exerciseDesc5;
    public static String exerciseGif5;
    public static String exerciseVideo5;

    public static String exerciseTitle6;
    public static String exerciseDesc6;
    public static String exerciseGif6;
    public static String exerciseVideo6;

    public static String exerciseTitle7;
    public static String exerciseDesc7;
    public static String exerciseGif7;
    public static String exerciseVideo7;

    public static String exerciseTitle8;
    public static String exerciseDesc8;
    public static String exerciseGif8;
    public static String exerciseVideo8;

    public static String exerciseTitle9;
    public static String exerciseDesc9;
    public static String exerciseGif9;
    public static String exerciseVideo9;

    public static String exerciseTitle10;
    public static String exerciseDesc10;
    public static String exerciseGif10;
    public static String exerciseVideo10;

    public static String exerciseTitle11;
    public static String exerciseDesc11;
    public static String exerciseGif11;
    public static String exerciseVideo11;

    public static String exerciseTitle12;
    public static String exerciseDesc12;
    public static String exerciseGif12;
    public static String exerciseVideo12;

    public static String exerciseTitle13;
    public static String exerciseDesc13;
    public static String exerciseGif13;
    public static String exerciseVideo13;

    public static String exerciseTitle14;
    public static String exerciseDesc14;
    public static String exerciseGif14;
    public static String exerciseVideo14;

    public static String exerciseTitle15;
    public static String exerciseDesc15;
    public static String exerciseGif15;
    public static String exerciseVideo15;

    /**
     * Exercise and rest lengths held as display text only, "30" and "15" after onCreate. They
     * label the rows and the info dialog and are passed to StretchRoutine, but the countdown here
     * takes its length from timeLeft, not from these.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    private TextView timerText;
    private TextView startText;
    private ProgressBar progressBar;

    /**
     * Created and initialised in onCreate before any button can be tapped. The pause button,
     * restartCountdown and onFinish all speak through it when the "voz" preference is true, which
     * is its default.
     */
    private TextToSpeaker speaker = null;
    /**
     * suspended and exiting are read in onTick and onFinish, so setting either one stops a running
     * countdown at its next tick, not at once.
     */
    private boolean suspended = false; // Flag para controlar la ejecución del temporizador
    private boolean exiting = false; // Flag para controlar la salida de la actividad
    /**
     * Milliseconds the next countdown starts from: 10000 on a new instance, then overwritten on
     * every tick, so a restart continues from the last value seen. Example: stopped after a tick
     * reported 6300, continue starts a new 6300 ms countdown.
     */
    private long timeLeft = 10000; // Tiempo restante en milisegundos
    private TickCountdown countdown;
    /**
     * Set in onPause only when a countdown exists and neither flag is set. onResume clears it and
     * restarts, so a countdown the user stopped stays stopped across a pause.
     */
    private boolean restartOnResume = false;



    //AD
    private FrameLayout adContainer;
    /**
     * Null until the posted loadAd runs, which is why the lifecycle methods check it for null.
     */
    private AdView adView;


    /**
     * Converts the container's width from pixels to dp, the unit the adaptive banner size takes.
     * Example: a container still 0 px wide on a 1080 px screen at density 2.625 falls back to 1080
     * px and gives (int)(1080 / 2.625) = 411 dp.
     */
    private AdSize adSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth stays 0 until the container has been laid out, and also while it is GONE.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    //preferences
    private SharedPreferences preferences;
    /**
     * Subscription flags are read from this named private preference file, separate from the
     * default preferences that hold the "voz" and "pito" switches; it is looked up on each call.
     */
    private SharedPreferences prefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }


    /**
     * This and isPrefSet both return the stored boolean for Key, or false when the key is absent,
     * so a flag that was never saved counts as not subscribed.
     */
    public boolean isPrefEnabled(String Key) {
        return prefs().getBoolean(Key, false);
    }

    public boolean isPrefSet(String Key) {
        return prefs().getBoolean(Key, false);
    }
    /**
     * Sets exiting before finishing, so a countdown still running cancels at its next tick instead
     * of reaching onFinish and opening ActFrags. super.onBackPressed is not called; Plan2Est is
     * opened instead.
     */
    @Override
    public void onBackPressed() {
        exiting = true; // Establecer flag de salida
        finish();
        Intent intent = new Intent(this, Plan2Est.class);
        // finish only schedules the close, so this activity can still start Plan2Est after calling
        // it.
        startActivity(intent);
    }


    /**
     * Day metadata: dayNumber is display text, and the rest are string or drawable resource ids.
     * They are set in onCreate and read later by InfoDialog, so the dialog shows whatever the most
     * recent onCreate wrote.
     */
    public static String dayNumber;
    public static int titleRes;
    public static int dayNameRes;
    public static int descRes;
    public static int coachRes;
    public static int planRes;
    public static int imageRes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        //NO hay ROTACION
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        // Every findViewById in this method depends on this layout being set first.
        setContentView(R.layout.activity_clase_est_planes);



/////AD ad///////

        // Log the SDK version
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        // Configure authorized test devices.
        RequestConfiguration configuration =
                new RequestConfiguration
                        .Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // The request configuration is set before any ad is requested, because loadAd only runs
        // later from the posted Runnable; every request from this screen therefore uses it.
        MobileAds.setRequestConfiguration(configuration);


        adContainer = findViewById(R.id.ad_view_container);

        // The container is visible only when all four subscription preferences are false, and any
        // one of them being true hides it. Example: monthly false and yearly true gives GONE at
        // the yearly check, without reading lifetime or active.
        if (!isPrefSet(SubsActivity.PREF_SUB_MONTHLY)) {
            if (!isPrefSet(SubsActivity.PREF_SUB_YEARLY)) {
                if (!isPrefSet(SubsActivity.PREF_SUB_LIFETIME)) {
                    if (!isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
                        adContainer.setVisibility(View.VISIBLE);
                    } else {
                        adContainer.setVisibility(View.GONE);
                    }
                } else {
                    adContainer.setVisibility(View.GONE);
                }
            } else {
                adContainer.setVisibility(View.GONE);
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }

        // Posting defers loadAd until after the layout pass, so adSize can read the container's
        // real width. The ad is loaded even when the container is GONE; its width then stays 0 and
        // adSize falls back to the full screen width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });

        //////AD//////////

        dayNumber="9";
        // The day's metadata is written before the header views below read it and before
        // InfoDialog can be opened.
        dayNameRes = R.string.dia9;
        titleRes = R.string.HeightIncrease;
        coachRes = R.string.est_plans_02_desc;
        descRes = R.string.Desc_estiramientoa;
        planRes = R.string.est_plans_02;
        imageRes = R.drawable.est_plans_02;

        ImageView imagen = findViewById(R.id.image);
        imagen.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText( titleRes );

        TextView desc = findViewById(R.id.desc);
        desc.setText( descRes );

        TextView TextoDia = findViewById(R.id.textDia);
        // dayNumber is a String, so setText shows it as given, while the other header calls pass
        // resource ids that setText resolves.
        TextoDia.setText( dayNumber );


        exerciseSeconds = "30";
        restSeconds = "15";

        // Titles and descriptions are resolved to strings here because they travel on as plain
        // text in intents and arrays. Image and video references come from constant classes and
        // are passed to Glide and the intents as they are.
        exerciseTitle1 = getResources().getString(R.string.est_06);
        exerciseDesc1 = getResources().getString(R.string.Desc_est_06);
        exerciseGif1 = ExerciseImages.stabilityImage06;
        exerciseVideo1 = StringConstants.stabilityVideo06;

        exerciseTitle2 = getResources().getString(R.string.est_26);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_26);
        exerciseGif2 = ExerciseImages.stabilityImage26;
        exerciseVideo2 = StringConstants.stabilityVideo26;

        exerciseTitle3 = getResources().getString(R.string.est_27);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_27);
        exerciseGif3 = ExerciseImages.stabilityImage27;
        exerciseVideo3 = StringConstants.stabilityVideo27;

        exerciseTitle4 = getResources().getString(R.string.est_31);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_31);
        exerciseGif4 = ExerciseImages.stabilityImage31;
        exerciseVideo4 = StringConstants.stabilityVideo31;

        exerciseTitle5 = getResources().getString(R.string.est_32);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_32);
        exerciseGif5 = ExerciseImages.stabilityImage32;
        exerciseVideo5 = StringConstants.stabilityVideo32;

        exerciseTitle6 = getResources().getString(R.string.est_39);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_39);
        exerciseGif6 = ExerciseImages.stabilityImage39;
        exerciseVideo6 = StringConstants.stabilityVideo39;

        exerciseTitle7 = getResources().getString(R.string.est_45);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_45);
        exerciseGif7 = ExerciseImages.stabilityImage45;
        exerciseVideo7 = StringConstants.stabilityVideo45;

        exerciseTitle8 = getResources().getString(R.string.est_46);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_46);
        exerciseGif8 = ExerciseImages.stabilityImage46;
        exerciseVideo8 = StringConstants.stabilityVideo46;

        exerciseTitle9 = getResources().getString(R.string.est_58);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_58);
        exerciseGif9 = ExerciseImages.stabilityImage58;
        exerciseVideo9 = StringConstants.stabilityVideo58;

        exerciseTitle10 = getResources().getString(R.string.est_64);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_64);
        exerciseGif10 = ExerciseImages.stabilityImage64;
        exerciseVideo10 = StringConstants.stabilityVideo64;

        // Slots 11 to 15 reuse exactly the resources of slots 1 to 5, so the list shows and passes
        // on those five stretches a second time in the same order.
        exerciseTitle11 = getResources().getString(R.string.est_06);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_06);
        exerciseGif11 = ExerciseImages.stabilityImage06;
        exerciseVideo11 = StringConstants.stabilityVideo06;

        exerciseTitle12 = getResources().getString(R.string.est_26);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_26);
        exerciseGif12 = ExerciseImages.stabilityImage26;
        exerciseVideo12 = StringConstants.stabilityVideo26;

        exerciseTitle13 = getResources().getString(R.string.est_27);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_27);
        exerciseGif13 = ExerciseImages.stabilityImage27;
        exerciseVideo13 = StringConstants.stabilityVideo27;

        exerciseTitle14 = getResources().getString(R.string.est_31);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_31);
        exerciseGif14 = ExerciseImages.stabilityImage31;
        exerciseVideo14 = StringConstants.stabilityVideo31;

        exerciseTitle15 = getResources().getString(R.string.est_32);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_32);
        exerciseGif15 = ExerciseImages.stabilityImage32;
        exerciseVideo15 = StringConstants.stabilityVideo32;

        //TITULOS TEXTO EJER
        TextView text01 = findViewById(R.id.text01);
        // Each title view is paired with the slot whose number appears in its id, text01 with slot
        // 1 through text15 with slot 15.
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

        //GIFS

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each slot's image reference asynchronously into its GifImageView, bound to
        // this activity's lifecycle.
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

        //TIME
        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exerciseSeconds text, because this day uses one length for all
        // 15 stretches.
        secs01.setText(exerciseSeconds);

        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSeconds);

        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSeconds);

        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSeconds);

        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSeconds);

        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSeconds);

        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSeconds);

        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSeconds);

        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSeconds);

        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSeconds);

        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSeconds);

        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSeconds);

        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSeconds);

        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSeconds);

        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);




//DETAIL CLASS
        LinearLayout layoutEjercicio01 = findViewById(R.id.layoutEjer01);
        // These 15 row containers are the tap targets for the detail screen; each listener below
        // reads one slot's static fields when it fires.
        LinearLayout layoutEjercicio02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjercicio03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjercicio04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjercicio05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjercicio06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjercicio07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjercicio08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjercicio09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjercicio10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjercicio11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjercicio12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjercicio13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjercicio14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjercicio15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
        new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
        new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
// Runs after StretchRoutine.set, whose four arrays list the slots in order: index 0 holds slot 1
// and index 14 holds slot 15. This call passes the plan key and day number 9.
StretchRoutine.planDay("EstPlan2", 9);

        // Each row listener sets both flags before leaving, so a running countdown cancels at its
        // next tick and onPause does not arm restartOnResume. Returning from the detail screen
        // therefore leaves the countdown stopped until continue is tapped. The slot's four values
        // travel as the extras titulo, desc, gif and video.
        layoutEjercicio01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                suspended = true; // Establecer flag de suspensión
                exiting = true; // Establecer flag de salida

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);

                startActivity(intent);
            }
        });

        layoutEjercicio02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true; // Establecer flag de suspensión
                exiting = true; // Establecer flag de salida

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);

                startActivity(intent);
            }
        });

        layoutEjercicio03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true; // Establecer flag de suspensión
                exiting = true; // Establecer flag de salida

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);

                startActivity(intent);
            }
        });

        layoutEjercicio04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true; // Establecer flag de suspensión
                exiting = true; // Establecer flag de salida

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);

                startActivity(intent);
            }
        });

        layoutEjercicio05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true; // Establecer flag de suspensión
                exiting = true; // Establecer flag de salida

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);

                startActivity(intent);
            }
        });

        layoutEjercicio06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true; // Establecer flag de suspensión
                exiting = true; // Establecer flag de salida

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);

                startActivity(intent);
            }
        });

        layoutEjercicio07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true; // Establecer flag de suspensión
                exiting = true; // Establecer flag de salida

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);

                startActivity(intent);
            }
        });

        layoutEjercicio08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true; // Establecer flag de suspensión
                exiting = true; // Establecer flag de salida

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);

                startActivity(intent);
            }
        });

        layoutEjercicio09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true; // Establecer flag de suspensión
                exiting = true; // Establecer flag de salida

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);

                startActivity(intent);
            }
        });

        layoutEjercicio10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true; // Establecer flag de suspensión
                exiting = true; // Establecer flag de salida

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);

                startActivity(intent);
            }
        });

        layoutEjercicio11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true; // Establecer flag de suspensión
                exiting = true; // Establecer flag de salida

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);

                startActivity(intent);
            }
        });

        layoutEjercicio12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true; // Establecer flag de suspensión
                exiting = true; // Establecer flag de salida

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);

                startActivity(intent);
            }
        });

        layoutEjercicio13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true; // Establecer flag de suspensión
                exiting = true; // Establecer flag de salida

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);

                startActivity(intent);
            }
        });

        layoutEjercicio14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true; // Establecer flag de suspensión
                exiting = true; // Establecer flag de salida

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);

                startActivity(intent);
            }
        });

        // Slot 15 holds the same stretch as slot 5, so both rows open identical detail screens.
        layoutEjercicio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true; // Establecer flag de suspensión
                exiting = true; // Establecer flag de salida

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);

                startActivity(intent);
            }
        });


        //CODIGO CONTADOR
        //Progress Bar
        progressBar = findViewById(R.id.progressBar);
        // The 180 degree rotation mirrors the bar, so it fills and drains from the opposite end as
        // progress falls from 100 toward 0.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        // The start label stays until the first tick of a countdown clears it.
        startText.setText(R.string.start);

        // Utilizamos TextToSpeaker para la voz
        speaker = new TextToSpeaker();
        // init must run before any speak call. The pause button, restartCountdown and onFinish all
        // use speaker, and none of them can run before onCreate reaches this point.
        speaker.init(this);

//BOTON SALIR
        ImageView exit = findViewById(R.id.buttonClose);

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon takes onBackPressed's path: set exiting, finish, open Plan2Est.
                onBackPressed();

            }
        });
// BOTON MENU EJERCICIOS
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This listener sets neither flag, unlike the info and settings buttons.
                new MenuDialog(Dia09.this);
            }
        });

        ImageView editar = findViewById(R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting only suspended is enough both to cancel the countdown at its next tick
                // and to keep onPause from arming restartOnResume when the settings screen covers
                // this one.
                suspended = true; // Establecer flag de suspensión
                Intent inEditar = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(inEditar);
            }
        });

        // CONFIGURACION DE PREFERENCIAS  (PITO)
        preferences = PreferenceManager.getDefaultSharedPreferences(this) ;


//BOTON INFO PLAN
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info dialog reads the static day fields. suspended stays true after the
                // dialog is dismissed, so the countdown resumes only through continue.
                suspended = true; // Establecer flag de suspensión
                new InfoDialog(Dia09.this);
            }
        });


        // BOTON CONTINUAR

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap clears both flags and starts a new countdown from timeLeft, replacing
                // any one already running, so repeated taps do not stack timers.
                restartCountdown();
            }
        });

// BOTON PAUSAR
        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Utilizamos TextToSpeaker para la voz al pulsar Pausa
                if (preferences.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(pause);
                }
                // timeLeft keeps the last tick's value, so continue resumes from there. At most
                // one 100 ms tick interval is counted again.
                suspended = true; // Establecer flag de suspensión
            }
        });

        onNewIntent(getIntent());
    }


    /**
     * Inner class whose constructor alone builds and shows an untitled, cancelable dialog anchored
     * to the bottom, so callers only construct it. Every text comes from the static day fields and
     * the two seconds strings, which is why it must be opened after onCreate has set them.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width, with the height of the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The animation style is placed on the window attributes before show, so it applies to
            // this dialog's appearance and dismissal.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            // dayNumber and the two seconds values are Strings shown as given, while planRes,
            // titleRes, descRes and coachRes are resource ids that setText resolves.
            textDia.setText(dayNumber);

            TextView PlanesText = dialog.findViewById(R.id.textPlanes);
            PlanesText.setText(planRes);

            TextView RutinaText = dialog.findViewById(R.id.textRutina);
            RutinaText.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);


            Button not = dialog.findViewById(R.id.buttonOk);
            not.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing does not clear suspended. Because the dialog is cancelable,
                    // tapping outside it or pressing back also closes it.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Starts a fresh TickCountdown from timeLeft. Each call cancels the running instance and
     * creates a new one; otherwise the two flags are the only thing in this class that stops one.
     */
    private void restartCountdown() {
        suspended = false; // Reiniciar el estado de suspensión
        exiting = false; // Reiniciar el estado de salida

        // The new countdown's length is whatever timeLeft holds: 10000 on the first start, or the
        // last ticked value after a stop.
        long distance = timeLeft; // Actualizar con el tiempo restante

        // Cancelling the previous instance first matters because this method has just cleared the
        // flags; without the cancel, the old countdown would keep ticking alongside the new one,
        // and both would write timeLeft and the views.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms. Dividing by the same 100 ms for progress maps the full 10000 ms to
        // progress 100.
        countdown = new TickCountdown(distance, 100)
        {
            @Override
            public void onTick(long millisUntilFinished) {
                if(suspended || exiting) { // Usar nuestra propia bandera de suspensión y salida
                    cancel();
                } else {
                    // Integer division floors the seconds: 6300 ms shows "6", and anything under
                    // 1000 ms shows "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    startText.setText("");
                    // Example: 6300 ms remaining gives progress 63, and 10000 gives 100.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    timeLeft = millisUntilFinished; // Guardar el tiempo restante
                }
            }

            @Override
            public void onFinish() {
                // A countdown stopped by either flag ends here without sound, speech or
                // navigation.
                if(suspended || exiting) return;
                // The beep plays when "pito" was never saved, because the default is true.
                if (preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(Dia09.this.getApplicationContext());
                }
                if (preferences.getBoolean("voz", true)) {
                    // The announcement is always slot 1's title, spoken just before ActFrags is
                    // opened.
                    String title = exerciseTitle1;
                    speaker.speak(title);
                }
                // The bar is set to 0 explicitly because the last tick may have left a small
                // positive value.
                progressBar.setProgress(0);

                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so back from ActFrags does not return here. The zero transition
                // animations make the switch immediate.
                Intent intent = new Intent(Dia09.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // Utilizamos TextToSpeaker para dar la señal de inicio
        if (preferences.getBoolean("voz", true)) {
            // The start phrase is spoken after start on every restart, including the automatic one
            // from onResume.
            String start = getResources().getString(R.string.start2);
            speaker.speak(start);
        }
    }



//AD

    private void loadAd() {
        // Create an ad view.
        adView = new AdView(this);
        // Each call creates a new AdView; removeAllViews first leaves exactly one ad view in the
        // container.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Determine the screen width (less decorations) to use for the ad width.
        AdSize adSize = adSize();

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // The ad is paused before super.onPause and resumed after super.onResume, so it sits
        // inside the activity's own lifecycle.
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(suspended || exiting)) {
            // The flag check skips countdowns the user already stopped. A row tap, pause, info,
            // settings or back each set a flag first, so restartOnResume stays false for them.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // restartCountdown resumes from timeLeft, the last ticked value, and speaks the start
        // phrase again.
        if (restartOnResume) {
            restartOnResume = false;
            restartCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // The ad view is destroyed before super.onDestroy, the same ordering as in onPause.
            adView.destroy();
        }
        super.onDestroy();
    }
}
