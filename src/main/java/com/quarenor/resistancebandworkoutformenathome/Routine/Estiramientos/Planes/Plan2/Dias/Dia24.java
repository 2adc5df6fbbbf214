/*
 * Builds the screen for day 24 of the second stretching plan. onCreate fills public static fields
 * with the day's texts and with 15 exercise titles, descriptions, GIF references and video
 * references, then shows them, registers them with StretchRoutine and links each exercise row to
 * DetailActCls. A 10-second start countdown runs on TickCountdown and is stopped through the
 * paused and finishing flags, which every tick, onFinish and onPause read. countdownMillis keeps
 * the remaining time, so a later start resumes from it. When the countdown ends, ActFrags is
 * opened and this activity is finished with finishAffinity, and an adaptive banner is shown only
 * when no subscription flag is stored.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;
import app.stretch.StretchRoutine;

/**
 * Each exercise uses the same index n across its title, description, GIF and video fields, and
 * that index matches the layout ids layoutEjerNN, textNN, gifNN and secsNN. Adding, removing or
 * reordering an exercise means editing all of these together, and the arrays passed to
 * StretchRoutine too. The static fields belong to the class, so every onCreate of this activity
 * overwrites them, and InfoDialog reads them back later.
 */
public class Dia24 extends AppCompatActivity {

    // Variables globales
    private SharedPreferences prefs;

    // Nombres de ejercicios
    public static String
            exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5,
            exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10,
            exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;

    // Descripción de ejercicios
    public static String
            exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5,
            exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10,
            exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;

    // Gifs de ejercicios
    public static String
            exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5,
            exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10,
            exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;

    // Videos de Ejercicios
    public static String
            exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5,
            exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10,
            exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;

    // Diario
    public static String dayNumber;
    public static int dayTitleResId;
    /**
     * titleResId, coachResId, descResId, planTitleResId and the day title field hold string
     * resource ids, not text. They go to the int overload of setText, which looks the id up, so
     * assigning them anything but R.string ids would fail at that lookup.
     */
    public static int titleResId;
    public static int coachResId;
    public static int descResId;
    // Rutina
    public static int planTitleResId;
    /**
     * A drawable resource id, set as the header image in onCreate.
     */
    public static int imageResId;

    // Segundos
    public static String exerciseSeconds, restSeconds;


    /**
     * Rotated 180 degrees in onCreate and fed millisUntilFinished / 100 on each running tick. At
     * the 10000 ms start it is set to 100, and onFinish sets it to 0.
     */
    private ProgressBar progressBar;
    /**
     * Shows the "start" prompt until the first running tick clears it.
     */
    private TextView timerLabel;
    /**
     * Shows whole seconds remaining, from integer division of the tick's milliseconds.
     */
    private TextView timerText;

    // TextToSpeak
    private TextToSpeaker speaker = null;

    // Variables de control para saber si el temporizador está pausado o terminando
    private boolean paused = false;
    /**
     * Set by the close/back path and by every exercise row. Like paused, it makes the next tick
     * cancel the countdown, makes onFinish return early and keeps onPause from scheduling a
     * restart. Only startCountdown clears it.
     */
    private boolean finishing = false;
    /**
     * Starts at 10000 ms and is overwritten only by ticks that pass the flag check. For example,
     * stopping after a tick that reported 6300 ms makes the next startCountdown build its
     * countdown from 6300 ms, and it does not go back to 10000 within this instance.
     */
    private long countdownMillis = 10000;  // Tiempo inicial de 10 segundos
    /**
     * Null until the first startCountdown; onPause checks for null so leaving the screen before
     * any start does nothing.
     */
    private TickCountdown countDownTimer;
    /**
     * Set only by onPause when it cancels a countdown that was running, and cleared by onResume
     * before restarting it, so each interruption causes one restart.
     */
    private boolean restartOnResume = false;

    // AdMob – banner ancla adaptativo
    private AdView adView;
    /**
     * Holds the banner. Its visibility follows the subscription flags, and its measured width
     * decides the ad size.
     */
    private FrameLayout adContainer;

    /**
     * Subscription flags are read from this private, named preference file, which is separate from
     * the default preferences holding "voz" and "pito". Both isFlagSet and isFlagEnabled go
     * through here.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Tamaño de anuncio adaptativo para el ancho actual del contenedor.
     */
    private AdSize computeAdSize() {
        // getMetrics fills outMetrics with the display's width in pixels and its density, which
        // are used to convert pixels to dp below.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The width is 0 when the container has not been measured yet or is GONE (no ads), and the
        // full screen width is used in that case. For example, 1080 px at density 2.625 gives 1080
        // / 2.625 = 411.4, which is cast to 411 dp.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        // The adaptive banner API takes a width in dp, hence the division by density above. The
        // size is for the current orientation, which onCreate fixes to portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBannerAd() {
        // A fresh AdView is made on each call, so the container is emptied first to keep banners
        // from stacking in it.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Limpia contenedor, añade vista y configura tamaño
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is added and is set before loadAd, since the request
        // needs a size on the view.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous, and its result is not observed here; the banner fills the
        // container if an ad arrives.
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Deshabilita la rotación automática y fuerza orientación vertical
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before any findViewById below, or each lookup would return null
        // and the following setText or listener call would throw.
        setContentView(R.layout.activity_clase_est_planes);
        // ===== AdMob
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so nothing waits for initialization; the banner
        // request is made later from the posted runnable either way.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Requests coming from the devices in this list get test ads. The configuration is set
        // here, before the posted load builds its request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Mostrar banner si no tiene suscripción
        boolean isAdEnabled =
                !isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY)
                        && !isFlagEnabled(SubsActivity.PREF_SUB_YEARLY)
                        && !isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME)
                        && !isFlagSet(SubsActivity.PREF_SUB_ACTIVE);

        // The banner shows only when all four stored flags are false. A missing key reads as
        // false, so a device with nothing stored shows ads.
        adContainer.setVisibility(isAdEnabled ? View.VISIBLE : View.GONE);

        // Posting defers loadBannerAd until after the first layout pass, when adContainer has a
        // measured width for computeAdSize. The runnable is posted whatever the visibility, and a
        // GONE container falls back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        // ===== FIN AdMob

        //Texto del día  y rutina
        dayNumber = "24";
        // These day and plan values are rewritten on every creation of this screen, and InfoDialog
        // reads them when opened.
        dayTitleResId = R.string.dia24;
        titleResId = R.string.HeightIncrease;
        coachResId = R.string.est_plans_02_desc;
        descResId = R.string.Desc_estiramientoa;
        planTitleResId = R.string.est_plans_02;
        imageResId = R.drawable.est_plans_02;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageResId);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleResId);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descResId);

        // XML IDs
        TextView textDia = findViewById(R.id.textDia);
        // dayNumber is a String, so setText displays "24"; an int here would be treated as a
        // resource id.
        textDia.setText(dayNumber);


        // Tiempos de descanso:
        exerciseSeconds = "30"; // Segundos del ejercicio
        // Kept as Strings so the row labels and dialog show "30" and "15" directly. The countdown
        // does not use them; it runs on countdownMillis.
        restSeconds = "15"; // Segundos del descanso

        // Títulos de ejercicios
        exerciseTitle1 = getResources().getString(R.string.est_01);
        // The resource suffixes skip numbers (01, 02, 08, 09, 12 …). Only the position decides
        // which row and array index a title lands on, and it must match the description, GIF and
        // video at the same index.
        exerciseTitle2 = getResources().getString(R.string.est_02);
        exerciseTitle3 = getResources().getString(R.string.est_08);
        exerciseTitle4 = getResources().getString(R.string.est_09);
        exerciseTitle5 = getResources().getString(R.string.est_12);
        exerciseTitle6 = getResources().getString(R.string.est_13);
        exerciseTitle7 = getResources().getString(R.string.est_15);
        exerciseTitle8 = getResources().getString(R.string.est_16);
        exerciseTitle9 = getResources().getString(R.string.est_17);
        exerciseTitle10 = getResources().getString(R.string.est_18);
        exerciseTitle11 = getResources().getString(R.string.est_19);
        exerciseTitle12 = getResources().getString(R.string.est_20);
        exerciseTitle13 = getResources().getString(R.string.est_21);
        exerciseTitle14 = getResources().getString(R.string.est_22);
        exerciseTitle15 = getResources().getString(R.string.est_23);

        // Desc de ejercicios
        exerciseDesc1 = getResources().getString(R.string.Desc_est_01);
        // The descriptions follow the same suffix order as the titles above, one per index.
        exerciseDesc2 = getResources().getString(R.string.Desc_est_02);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_08);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_09);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_12);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_13);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_15);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_16);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_17);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_18);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_19);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_20);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_21);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_22);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_23);

        // Gifs de ejercicios
        exerciseGif1 = ExerciseImages.stabilityImage01;
        // GIF references come from ExerciseImages in the same suffix order and are handed to Glide
        // below as strings.
        exerciseGif2 = ExerciseImages.stabilityImage02;
        exerciseGif3 = ExerciseImages.stabilityImage08;
        exerciseGif4 = ExerciseImages.stabilityImage09;
        exerciseGif5 = ExerciseImages.stabilityImage12;
        exerciseGif6 = ExerciseImages.stabilityImage13;
        exerciseGif7 = ExerciseImages.stabilityImage15;
        exerciseGif8 = ExerciseImages.stabilityImage16;
        exerciseGif9 = ExerciseImages.stabilityImage17;
        exerciseGif10 = ExerciseImages.stabilityImage18;
        exerciseGif11 = ExerciseImages.stabilityImage19;
        exerciseGif12 = ExerciseImages.stabilityImage20;
        exerciseGif13 = ExerciseImages.stabilityImage21;
        exerciseGif14 = ExerciseImages.stabilityImage22;
        exerciseGif15 = ExerciseImages.stabilityImage23;

        // Videos de Ejercicios
        exerciseVideo1 = StringConstants.stabilityVideo01;
        // Video references come from StringConstants in the same order. They are only passed on,
        // in the detail intents and to StretchRoutine.
        exerciseVideo2 = StringConstants.stabilityVideo02;
        exerciseVideo3 = StringConstants.stabilityVideo08;
        exerciseVideo4 = StringConstants.stabilityVideo09;
        exerciseVideo5 = StringConstants.stabilityVideo12;
        exerciseVideo6 = StringConstants.stabilityVideo13;
        exerciseVideo7 = StringConstants.stabilityVideo15;
        exerciseVideo8 = StringConstants.stabilityVideo16;
        exerciseVideo9 = StringConstants.stabilityVideo17;
        exerciseVideo10 = StringConstants.stabilityVideo18;
        exerciseVideo11 = StringConstants.stabilityVideo19;
        exerciseVideo12 = StringConstants.stabilityVideo20;
        exerciseVideo13 = StringConstants.stabilityVideo21;
        exerciseVideo14 = StringConstants.stabilityVideo22;
        exerciseVideo15 = StringConstants.stabilityVideo23;

        // Títulos y textos de ejercicios
        TextView textView01 = findViewById(R.id.text01);
        // Each textNN view receives exerciseTitleN for the same N.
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

        // Gifs de Ejercicios
        GifImageView imageGif01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle, so pending loads stop when
        // the activity is destroyed.
        Glide.with(this).load(exerciseGif1).into(imageGif01);
        GifImageView imageGif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(imageGif02);
        GifImageView imageGif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(imageGif03);
        GifImageView imageGif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(imageGif04);
        GifImageView imageGif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(imageGif05);
        GifImageView imageGif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(imageGif06);
        GifImageView imageGif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(imageGif07);
        GifImageView imageGif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(imageGif08);
        GifImageView imageGif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(imageGif09);
        GifImageView imageGif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(imageGif10);
        GifImageView imageGif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(imageGif11);
        GifImageView imageGif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(imageGif12);
        GifImageView imageGif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(imageGif13);
        GifImageView imageGif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(imageGif14);
        GifImageView imageGif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(imageGif15);

        // Pondr tiempo a ejercicios
        TextView secs01 = findViewById(R.id.secs01);
        // All 15 rows show the same exerciseSeconds value, so changing that one field changes
        // every row.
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

        // IDs de los layouts
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        // These row layouts are only looked up to attach the click listeners below.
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

        // Detalle de ejercicio
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleResId, descResId, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // Passes the plan key and this day's number, the same 24 that dayNumber holds as text.
        StretchRoutine.planDay("EstPlan2", 24);
        // Every row listener sets both flags before opening the detail screen. A running countdown
        // then cancels on its next tick, and onPause sees the flags and schedules no restart.
        // After returning, the timer stays stopped until the continue button calls startCountdown,
        // which clears both flags.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                // The extra keys "titulo", "desc", "gif" and "video" are written out as literals
                // in each of the 15 listeners, so renaming one means editing all of them.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // ---- Temporizador
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees mirrors the bar, so its shrinking progress runs from the
        // opposite side.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The prompt stays until the first running tick replaces it with an empty string.
        timerLabel.setText(R.string.start);
        // ---- FIN Temporizador

        // ---- TextToSpeaker
        speaker = new TextToSpeaker();
        // The speaker is created once per screen, and each speak call below runs only when "voz"
        // is on.
        speaker.init(this);

        //Button Close clase
        ImageView buttonCloseClase = findViewById(R.id.buttonClose);
        buttonCloseClase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button goes through onBackPressed, so it sets finishing, closes this
                // screen and opens Plan2Est, the same as system back.
                onBackPressed(); // Usamos el botón "atrás" existente
            }
        });

        // Abrir menú dialog
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the menu does not touch paused or finishing, so a running countdown
                // keeps going behind it.
                new MenuDialog(Dia24.this);
            }
        });
        // Abrir Settings
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set, so onPause schedules no restart and the countdown stays
                // stopped after settings are closed.
                paused = true; // Pausar el temporizador
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        // Obtenemos las preferencias compartidas
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        //InfoDialog
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Llamar al diálogo
                paused = true; // Pausar el temporizador
                // Dismissing the dialog does not clear paused, so the countdown stays stopped
                // until continue is pressed.
                new InfoDialog(Dia24.this);
            }
        });

        //Continuar Timer
        ImageView iniciar = findViewById(R.id.continuar);
        iniciar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pressing continue while a countdown runs replaces it with a new one built from
                // the last saved countdownMillis.
                startCountdown();
            }
        });
        // Pausar Timer
        ImageView parar = findViewById(R.id.pausa);
        parar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "voz" defaults to true, so speech is on unless the preference was stored as
                // false.
                if (prefs.getBoolean("voz", true)) {
                    // Hablar con Android
                    String message = getResources().getString(R.string.sn_pause);
                    speaker.speak(message);
                }
                // This flag stops the timer on its next tick.
                paused = true; // Pausar el temporizador
            }
        });

        // Calls ----
        onNewIntent(getIntent());
    }

    // Método para iniciar el temporizador
    private void startCountdown() {
        // Asegúrate de reanudar el temporizador
        paused = false;
        // Both flags must be cleared before the new countdown exists, or its first tick would see
        // them and cancel it at once.
        finishing = false;
        // Keeps a single countdown alive, so two would not both update the views or both reach
        // onFinish.
        if (countDownTimer != null) countDownTimer.cancel();
        // Temporizador con el tiempo restante, avisando cada 100 ms
        countDownTimer = new TickCountdown(countdownMillis, 100) {
            // A fresh countdown is made on every start, with a tick every 100 ms. A new start
            // cancels it; otherwise stopping depends on the flags read in onTick.
            @Override
            public void onTick(long millisUntilFinished) {
                // Verificar si está pausado
                if (!paused && !finishing) {
                    // Integer division: 9450 ms shows "9", and the final stretch under one second
                    // shows "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    // Only ticks that pass the flag check save the time, so after a stop this
                    // holds the value from the last running tick.
                    countdownMillis = millisUntilFinished;  // Guardar el tiempo restante
                    // 10000 ms gives 100 and 5000 ms gives 50; the value drops by one each 100 ms
                    // tick.
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                } else {
                    // This is where a flag set by a button actually stops the countdown.
                    // countdownMillis keeps the last saved value for the next start.
                    cancel();  // Si está pausado, cancelar el temporizador
                }
            }
            @Override
            public void onFinish() {
                // A stop or exit that happens between the last tick and the end skips the sound,
                // the speech and the move to ActFrags.
                if (paused || finishing) return;
                // "pito" also defaults to true, so the alert plays unless it was stored as false.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Hablar con Android
                    String message = exerciseTitle1;
                    // Announces the first exercise's title as the routine begins.
                    speaker.speak(message);
                }
                progressBar.setProgress(0);
                // ActFrags is opened with no extras; this method passes it no data.
                Intent intent = new Intent(Dia24.this, ActFrags.class);
                startActivity(intent);
                // Passing 0 for both animations makes the switch to ActFrags happen without a
                // transition.
                overridePendingTransition(0, 0);
                // finishAffinity finishes this activity and the activities below it in the task
                // with the same affinity, so back from ActFrags does not return to this countdown.
                finishAffinity();
            }
        };
        // Started before the spoken prompt, so speech does not delay the first tick.
        countDownTimer.start();
        // Hablar con Android
        if (prefs.getBoolean("voz", true)) {
            // Hablar con Android
            String message = getResources().getString(R.string.start2);
            // Says the start message each time a countdown begins, including on restarts from
            // onResume.
            speaker.speak(message);
        }
    }

    //InfoDialog
    public class InfoDialog {

        /**
         * An inner class whose constructor builds and shows the dialog at once; the instance
         * itself is not kept. It reads the static day, plan and seconds fields, so it relies on
         * onCreate having filled them.
         */
        InfoDialog(Context context) {
            // Configuración de la ventana de diálogo
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background means only the layout's own background is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // Together with full width, wrapped height and bottom gravity, the dialog is anchored
            // at the bottom and uses the given animation style.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Asignar textos directamente
            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planTitleResId);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleResId);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descResId);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachResId);

            // Botón OK para cerrar el diálogo
            Button btnOK = dialog.findViewById(R.id.buttonOk);
            // The OK button only dismisses the dialog. Because the dialog is cancelable, back also
            // closes it, and neither path resumes the countdown.
            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Mostrar el diálogo
            dialog.show();
        }
    }

    // Método que verifica si una preferencia específica está establecida (verdadera)
    public boolean isFlagSet(String preferenceKey) {
        // Obtiene el valor de la preferencia
        boolean value = getPrefs().getBoolean(preferenceKey, false);
        // Devuelve el valor de la preferencia
        return value;
    }//FIN isFlagSet

    //  ---- Conexion con Suscripciones
    public boolean isFlagEnabled(String key) {
        // Reads the same private file as isFlagSet with the same false default, so a missing key
        // returns false. onCreate uses this method for the three plan keys and isFlagSet for the
        // active key.
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Handles both system back and the close button. Instead of the inherited behaviour, it sets
     * finishing so any countdown cancels on its next tick and onFinish skips, then opens Plan2Est.
     */
    @Override
    public void onBackPressed() {
        // Marcar la actividad como terminando para detener el temporizador
        finishing = true;
        // Cerrar la actividad
        finish();
        // Abrir la actividad correcta (aquí especificas a qué actividad regresar)
        Intent intent = new Intent(this, Plan2Est.class);
        // Starting an activity after finish() still works, because finish only schedules this
        // activity to close.
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only when onPause cut off a running countdown. The flag is cleared first, so
        // later resumes do not restart again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The banner's own pause and resume follow this activity's lifecycle, and the check skips
        // it before the posted load has run.
        if (adView != null) adView.resume();
    }

    @Override
    public void onPause() {
        // The banner is paused before the countdown logic and before super.onPause.
        if (adView != null) adView.pause();
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(paused || finishing)) {
            // The flags stay false here, so the restart in onResume runs from the saved
            // countdownMillis. For example, leaving after a tick at 4200 ms resumes with about 4
            // seconds left.
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy, and the null check covers a destroy that
        // happens before the posted load ran.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }
}//FIN CLASS
