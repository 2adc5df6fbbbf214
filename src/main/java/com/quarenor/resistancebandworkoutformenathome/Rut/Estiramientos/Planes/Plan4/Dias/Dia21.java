/*
 * Shows day 21 of a stretching plan. onCreate fills the static fields with fifteen exercise
 * titles, descriptions, GIF and video references, puts them on screen and passes them as arrays to
 * StretchRoutine. Tapping a row opens DetailActCls for that exercise, and the start button runs a
 * ten-second TickCountdown whose end opens ActFrags. The interrupted and navigating flags are
 * shared by the click handlers, the countdown and the lifecycle methods: setting either makes a
 * running countdown cancel itself on its next tick. A banner ad is loaded after layout, and its
 * container is hidden when a stored subscription flag is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias;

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

import androidx.appcompat.app.AppCompatActivity;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

//DIAS EJERCICIOS
public class Dia21 extends AppCompatActivity {

    /**
     * Banner created in loadBannerAd. It stays null until the posted load runs, which is why
     * onPause, onResume and onDestroy check it before passing on the lifecycle call.
     */
    private AdView adView;
    /**
     * Holds the banner. Its measured width sizes the ad, and its visibility depends on the
     * subscription flags read in onCreate.
     */
    private FrameLayout adContainer;

    /**
     * Speech helper set up in onCreate. Each speak call below is gated on the "voz" preference,
     * which counts as on when the key is missing.
     */
    private TextToSpeaker speaker = null;
    /**
     * Remaining countdown time in milliseconds, starting at 10,000. Each tick overwrites it, so a
     * restart after a pause continues from the last tick's value instead of from ten seconds.
     */
    private long countdownMillis = 10* 1000;
    /**
     * Current timer. startCountdown cancels and replaces it, and it stays non-null after it stops.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that no flag had stopped. onResume clears it
     * and restarts the countdown.
     */
    private boolean restartOnResume = false;
    /**
     * Set by the pause, info, edit and exercise-row handlers. A running countdown cancels itself
     * on its next tick while this or navigating is true, and startCountdown clears both.
     */
    private boolean interrupted = false;
    /**
     * Set when leaving the screen through an exercise row or back. Besides stopping the countdown,
     * it keeps onPause from scheduling a restart.
     */
    private boolean navigating = false;
    /**
     * Countdown views: a progress bar, a label with the remaining whole seconds, and a second
     * label that shows the start prompt until the first tick blanks it.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerText2;

    /**
     * Default preferences holding the beep and voice switches ("pito", "voz"). This is a different
     * store from the one getPrefs opens. It is assigned midway through onCreate, and the handlers
     * that read it run only on later clicks.
     */
    private SharedPreferences prefs;

    /**
     * Returns the anchored adaptive banner size for the container width, converted to
     * density-independent pixels. When the container has no laid-out width, including when it is
     * GONE, the full screen width is used. For example, 1080 px at density 2.625 is 411.43, and
     * the int cast truncates it to 411 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * These fields are static, so one set of day values is shared by every instance and read by
     * InfoDialog. onCreate rewrites them each time it runs. The durations are strings because they
     * go straight into TextViews and StretchRoutine.
     */
    public static String dayNumber,exerciseSeconds,restSeconds;
    /**
     * Each line is one exercise slot: localized title, localized description, GIF reference and
     * video reference, all resolved in onCreate.
     */
    public static String exerciseTitle01,exerciseDesc01,exerciseGifUrl01,exerciseVideoUrl01;
    public static String exerciseTitle02,exerciseDesc02,exerciseGifUrl02,exerciseVideoUrl02;
    public static String exerciseTitle03,exerciseDesc03,exerciseGifUrl03,exerciseVideoUrl03;
    public static String exerciseTitle04,exerciseDesc04,exerciseGifUrl04,exerciseVideoUrl04;
    public static String exerciseTitle05,exerciseDesc05,exerciseGifUrl05,exerciseVideoUrl05;
    public static String exerciseTitle06,exerciseDesc06,exerciseGifUrl06,exerciseVideoUrl06;
    public static String exerciseTitle07,exerciseDesc07,exerciseGifUrl07,exerciseVideoUrl07;
    public static String exerciseTitle08,exerciseDesc08,exerciseGifUrl08,exerciseVideoUrl08;
    public static String exerciseTitle09,exerciseDesc09,exerciseGifUrl09,exerciseVideoUrl09;
    public static String exerciseTitle10,exerciseDesc10,exerciseGifUrl10,exerciseVideoUrl10;
    public static String exerciseTitle11,exerciseDesc11,exerciseGifUrl11,exerciseVideoUrl11;
    public static String exerciseTitle12,exerciseDesc12,exerciseGifUrl12,exerciseVideoUrl12;
    public static String exerciseTitle13,exerciseDesc13,exerciseGifUrl13,exerciseVideoUrl13;
    public static String exerciseTitle14,exerciseDesc14,exerciseGifUrl14,exerciseVideoUrl14;
    public static String exerciseTitle15,exerciseDesc15,exerciseGifUrl15,exerciseVideoUrl15;
    /**
     * These are resource IDs, not text. titleRes, descRes, plansRes and coachRes are passed to
     * setText(int) here and in InfoDialog, imageRes sets the header image, and dayNameRes is only
     * assigned.
     */
    public static int dayNameRes, titleRes,coachRes,descRes,plansRes, imageRes;

    /**
     * Builds the screen in one pass: ad setup, day header, exercise data, row listeners, timer
     * views, speech and toolbar buttons. The order matters because the exercise fields must be
     * filled before the title views, GIF loads, StretchRoutine arrays and click listeners read
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bloquear orientación a vertical
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before any findViewById below, or those lookups would find no
        // views.
        setContentView(R.layout.activity_clase_est_planes);

        // Logs the version string returned by MobileAds.getVersion().
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK without waiting for it. The empty callback means nothing here depends
        // on initialization finishing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Configuración de dispositivos de prueba
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        // The configuration is applied before any ad request, because loadBannerAd runs only later
        // from the posted runnable.
        MobileAds.setRequestConfiguration(configuration);

        // Configurar AdMob
        adContainer = findViewById(R.id.ad_view_container);
        // Hides the banner if any of four stored subscription flags is true. Each flag defaults to
        // false, so missing keys leave the ad visible.
        adContainer.setVisibility(isPrefActive(SubsActivity.PREF_SUB_MONTHLY) || isPrefActive(SubsActivity.PREF_SUB_YEARLY) || isPrefActive(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)
                ? View.GONE
                : View.VISIBLE);
        // Posting defers the load until after the first layout pass, so getAdSize can read a real
        // container width. The load is queued whichever visibility was chosen above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        //TITULOS DIA
        dayNumber="21";
        // Header data for the day. plansRes and coachRes appear only in InfoDialog.
        dayNameRes=R.string.dia21;
        titleRes=R.string.est_warm_02;
        coachRes=R.string.est_plans_04_desc;
        descRes=R.string.Desc_estiramientoa;
        plansRes=R.string.est_plans_04;
        imageRes = R.drawable.est_plans_04;
        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);

        //TIMER EN SEGUNDOS
        exerciseSeconds="30";
        // The 30-second exercise time and 15-second rest are shown on every row and in InfoDialog,
        // and passed to StretchRoutine. The start countdown uses countdownMillis instead.
        restSeconds="15";

        // TITULONS, DESCRIPCIONES Y IMAGENES DE CADA EJERCICIO
        exerciseTitle01=getResources().getString(R.string.est_69);
        exerciseDesc01=getResources().getString(R.string.Desc_est_69);
        exerciseGifUrl01=ExerciseImages.stabilityImage69;
        exerciseVideoUrl01= StringConstants.videoUrl69;

        exerciseTitle02=getResources().getString(R.string.est_63);
        exerciseDesc02=getResources().getString(R.string.Desc_est_63);
        exerciseGifUrl02=ExerciseImages.stabilityImage63;
        exerciseVideoUrl02=StringConstants.videoUrl63;

        exerciseTitle03=getResources().getString(R.string.est_75);
        exerciseDesc03=getResources().getString(R.string.Desc_est_75);
        exerciseGifUrl03=ExerciseImages.stabilityImage75;
        exerciseVideoUrl03=StringConstants.videoUrl75;

        exerciseTitle04=getResources().getString(R.string.est_76);
        exerciseDesc04=getResources().getString(R.string.Desc_est_76);
        exerciseGifUrl04=ExerciseImages.stabilityImage76;
        exerciseVideoUrl04=StringConstants.videoUrl76;

        exerciseTitle05=getResources().getString(R.string.est_19);
        exerciseDesc05=getResources().getString(R.string.Desc_est_19);
        exerciseGifUrl05=ExerciseImages.stabilityImage19;
        exerciseVideoUrl05=StringConstants.videoUrl19;

        exerciseTitle06=getResources().getString(R.string.est_20);
        exerciseDesc06=getResources().getString(R.string.Desc_est_20);
        exerciseGifUrl06=ExerciseImages.stabilityImage20;
        exerciseVideoUrl06=StringConstants.videoUrl20;

        exerciseTitle07=getResources().getString(R.string.est_10);;
        exerciseDesc07=getResources().getString(R.string.Desc_est_10);
        exerciseGifUrl07=ExerciseImages.stabilityImage10;
        exerciseVideoUrl07=StringConstants.videoUrl10;

        exerciseTitle08=getResources().getString(R.string.est_11);;
        exerciseDesc08=getResources().getString(R.string.Desc_est_11);
        exerciseGifUrl08=ExerciseImages.stabilityImage11;
        exerciseVideoUrl08=StringConstants.videoUrl11;

        exerciseTitle09=getResources().getString(R.string.est_26);;
        exerciseDesc09=getResources().getString(R.string.Desc_est_26);
        exerciseGifUrl09=ExerciseImages.stabilityImage26;
        exerciseVideoUrl09=StringConstants.videoUrl26;

        exerciseTitle10=getResources().getString(R.string.est_27);;
        exerciseDesc10=getResources().getString(R.string.Desc_est_27);
        exerciseGifUrl10=ExerciseImages.stabilityImage27;
        exerciseVideoUrl10=StringConstants.videoUrl27;

        exerciseTitle11=getResources().getString(R.string.est_02);;
        exerciseDesc11=getResources().getString(R.string.Desc_est_02);
        exerciseGifUrl11=ExerciseImages.stabilityImage02;
        exerciseVideoUrl11=StringConstants.videoUrl02;

        exerciseTitle12=getResources().getString(R.string.est_26);
        exerciseDesc12=getResources().getString(R.string.Desc_est_26);
        exerciseGifUrl12=ExerciseImages.stabilityImage26;
        exerciseVideoUrl12=StringConstants.videoUrl26;

        exerciseTitle13=getResources().getString(R.string.est_27);;
        exerciseDesc13=getResources().getString(R.string.Desc_est_27);
        exerciseGifUrl13=ExerciseImages.stabilityImage27;
        exerciseVideoUrl13=StringConstants.videoUrl27;

        exerciseTitle14=getResources().getString(R.string.est_14);
        exerciseDesc14=getResources().getString(R.string.Desc_est_14);
        exerciseGifUrl14=ExerciseImages.stabilityImage14;
        exerciseVideoUrl14=StringConstants.videoUrl14;

        exerciseTitle15=getResources().getString(R.string.est_69);
        exerciseDesc15=getResources().getString(R.string.Desc_est_69);
        exerciseGifUrl15=ExerciseImages.stabilityImage69;
        exerciseVideoUrl15= StringConstants.videoUrl69;

        //AGREGAR TITULOS POR POSICION
        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle01);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle02);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle03);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle04);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle05);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle06);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle07);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle08);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle09);
        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);

        //AGREGAR GIFS POR POSICION
        GifImageView imageView01 = findViewById(R.id.gif01);
        // Glide fetches each slot's GIF reference into the matching view. Passing the activity
        // ties each request to this activity's lifecycle.
        Glide.with(Dia21.this)
                .load(exerciseGifUrl01)
                .into(imageView01);
        GifImageView imageView02 = findViewById(R.id.gif02);
        Glide.with(Dia21.this)
                .load(exerciseGifUrl02)
                .into(imageView02);
        GifImageView imageView03 = findViewById(R.id.gif03);
        Glide.with(Dia21.this)
                .load(exerciseGifUrl03)
                .into(imageView03);
        GifImageView imageView04 = findViewById(R.id.gif04);
        Glide.with(Dia21.this)
                .load(exerciseGifUrl04)
                .into(imageView04);
        GifImageView imageView05 = findViewById(R.id.gif05);
        Glide.with(Dia21.this)
                .load(exerciseGifUrl05)
                .into(imageView05);
        GifImageView imageView06 = findViewById(R.id.gif06);
        Glide.with(Dia21.this)
                .load(exerciseGifUrl06)
                .into(imageView06);
        GifImageView imageView07 = findViewById(R.id.gif07);
        Glide.with(Dia21.this)
                .load(exerciseGifUrl07)
                .into(imageView07);
        GifImageView imageView08 = findViewById(R.id.gif08);
        Glide.with(Dia21.this)
                .load(exerciseGifUrl08)
                .into(imageView08);
        GifImageView imageView09 = findViewById(R.id.gif09);
        Glide.with(Dia21.this)
                .load(exerciseGifUrl09)
                .into(imageView09);
        GifImageView imageView10 = findViewById(R.id.gif10);
        Glide.with(Dia21.this)
                .load(exerciseGifUrl10)
                .into(imageView10);
        GifImageView imageView11 = findViewById(R.id.gif11);
        Glide.with(Dia21.this)
                .load(exerciseGifUrl11)
                .into(imageView11);
        GifImageView imageView12 = findViewById(R.id.gif12);
        Glide.with(Dia21.this)
                .load(exerciseGifUrl12)
                .into(imageView12);
        GifImageView imageView13 = findViewById(R.id.gif13);
        Glide.with(Dia21.this)
                .load(exerciseGifUrl13)
                .into(imageView13);
        GifImageView imageView14 = findViewById(R.id.gif14);
        Glide.with(Dia21.this)
                .load(exerciseGifUrl14)
                .into(imageView14);
        GifImageView imageView15 = findViewById(R.id.gif15);
        Glide.with(Dia21.this)
                .load(exerciseGifUrl15)
                .into(imageView15);

        //ASIGNAR SEGUNDOS DE CADA EJERCICIO
        ((TextView)findViewById(R.id.secs01)).setText(exerciseSeconds);
        ((TextView)findViewById(R.id.secs02)).setText(exerciseSeconds);
        ((TextView)findViewById(R.id.secs03)).setText(exerciseSeconds);
        ((TextView)findViewById(R.id.secs04)).setText(exerciseSeconds);
        ((TextView)findViewById(R.id.secs05)).setText(exerciseSeconds);
        ((TextView)findViewById(R.id.secs06)).setText(exerciseSeconds);
        ((TextView)findViewById(R.id.secs07)).setText(exerciseSeconds);
        ((TextView)findViewById(R.id.secs08)).setText(exerciseSeconds);
        ((TextView)findViewById(R.id.secs09)).setText(exerciseSeconds);
        ((TextView)findViewById(R.id.secs10)).setText(exerciseSeconds);
        ((TextView)findViewById(R.id.secs11)).setText(exerciseSeconds);
        ((TextView)findViewById(R.id.secs12)).setText(exerciseSeconds);
        ((TextView)findViewById(R.id.secs13)).setText(exerciseSeconds);
        ((TextView)findViewById(R.id.secs14)).setText(exerciseSeconds);
        ((TextView)findViewById(R.id.secs15)).setText(exerciseSeconds);

        // Encuentra los LinearLayout por su ID
        LinearLayout layoutEjer1 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer2 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer3 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer4 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer5 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer6 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer7 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer8 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer9 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        //ENVIAR DATOS DE CADA EJERCICIO
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGifUrl01, exerciseGifUrl02, exerciseGifUrl03, exerciseGifUrl04, exerciseGifUrl05, exerciseGifUrl06, exerciseGifUrl07, exerciseGifUrl08, exerciseGifUrl09, exerciseGifUrl10, exerciseGifUrl11, exerciseGifUrl12, exerciseGifUrl13, exerciseGifUrl14, exerciseGifUrl15},
                new String[]{exerciseVideoUrl01, exerciseVideoUrl02, exerciseVideoUrl03, exerciseVideoUrl04, exerciseVideoUrl05, exerciseVideoUrl06, exerciseVideoUrl07, exerciseVideoUrl08, exerciseVideoUrl09, exerciseVideoUrl10, exerciseVideoUrl11, exerciseVideoUrl12, exerciseVideoUrl13, exerciseVideoUrl14, exerciseVideoUrl15});
        // Runs after set received the header IDs, the durations and four parallel arrays in which
        // index i holds slot i+1. Those arrays must keep the same length and slot order. This call
        // then records the plan key "EstPlan4" and day 21.
        StretchRoutine.planDay("EstPlan4", 21);
        // Each row handler sets both flags, so a running countdown stops on its next tick and
        // onPause schedules no restart. It then opens DetailActCls with that slot's four values
        // under "titulo", "desc", "gif" and "video". The fifteen handlers differ only in the slot
        // number.
        layoutEjer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGifUrl01);
                intent.putExtra("video", exerciseVideoUrl01);
                startActivity(intent);
            }
        });

        layoutEjer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGifUrl02);
                intent.putExtra("video", exerciseVideoUrl02);
                startActivity(intent);
            }
        });

        layoutEjer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGifUrl03);
                intent.putExtra("video", exerciseVideoUrl03);
                startActivity(intent);
            }
        });

        layoutEjer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGifUrl04);
                intent.putExtra("video", exerciseVideoUrl04);
                startActivity(intent);
            }
        });

        layoutEjer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGifUrl05);
                intent.putExtra("video", exerciseVideoUrl05);
                startActivity(intent);
            }
        });

        layoutEjer6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGifUrl06);
                intent.putExtra("video", exerciseVideoUrl06);
                startActivity(intent);
            }
        });

        layoutEjer7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGifUrl07);
                intent.putExtra("video", exerciseVideoUrl07);
                startActivity(intent);
            }
        });

        layoutEjer8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGifUrl08);
                intent.putExtra("video", exerciseVideoUrl08);
                startActivity(intent);
            }
        });

        layoutEjer9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGifUrl09);
                intent.putExtra("video", exerciseVideoUrl09);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGifUrl10);
                intent.putExtra("video", exerciseVideoUrl10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGifUrl11);
                intent.putExtra("video", exerciseVideoUrl11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGifUrl12);
                intent.putExtra("video", exerciseVideoUrl12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGifUrl13);
                intent.putExtra("video", exerciseVideoUrl13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGifUrl14);
                intent.putExtra("video", exerciseVideoUrl14);
                startActivity(intent);
            }
        });

        // The last slot holds the same data as the first, so both rows open the same detail
        // content.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGifUrl15);
                intent.putExtra("video", exerciseVideoUrl15);
                startActivity(intent);
            }
        });

        // progressBar y timer
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees mirrors the bar, so the shrinking progress recedes from the
        // opposite end.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick blanks this label.
        timerText2.setText(R.string.start);

        //TEXTO A VOZ--------------------------------------------------------------
        speaker = new TextToSpeaker();
        // Initialized here, before any button can trigger speech.
        speaker.init(this);

        //BUTTON CERRAR----------------------------------------------------------------------
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden onBackPressed, so the close button and the system
                // back key take the same path.
                onBackPressed();
            }
        });

        //BUTTON MENU---------------------------------------------------------------------------

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler sets neither flag, so opening the menu does not stop a running
                // countdown.
                new MenuDialog(Dia21.this);
            }
        });

        //BUTTON EDITAR USER--------------------------------------------------------------------

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only interrupted is set. The countdown stops on its next tick, and because the
                // flag also keeps onPause from scheduling a restart, the timer stays stopped after
                // returning until start is pressed.
                interrupted = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        //BUTTON INFO--------------------------------------------------------------------
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // Stops the countdown, then shows the day's details. Closing the dialog does not restart
        // the timer.
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                new InfoDialog(Dia21.this);
            }
        });

        //CONTINUAR TIMER--------------------UTILIZAR FUNCTION
        ImageView startButton = findViewById(R.id.continuar);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from countdownMillis: 10,000 ms the first time, or the last ticked value
                // after a pause.
                startCountdown();
            }
        });

        //PAUSE TEXT TO VOICE-------------------------------------------------------------------------------
        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken cue is optional, but the countdown stops either way. The remaining
                // time stays in countdownMillis for the next start.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                interrupted = true;
            }
        });
        onNewIntent(getIntent());
    }

    //TEXT TO VOICE ONCOUNT --------------------------------------------------------------
    private void startCountdown() {
        // Both flags must be cleared first. The new timer's onTick checks them and would cancel
        // itself at once if an earlier pause or navigation had left one set.
        interrupted = false;
        navigating = false;
        // Cancels any earlier timer, so two never run at once or write countdownMillis together.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms, counting down the remaining time.
        countdown = new TickCountdown(countdownMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Cancelling inside the tick means the stop takes effect up to 100 ms after a flag
                // is set. The views keep the values from the last tick that ran.
                if (interrupted || navigating) {
                    cancel();
                } else {
                    // Whole seconds come from integer division, and progress is in tenths of a
                    // second. At 7,350 ms the label shows 7 and the bar gets 73. A fresh
                    // ten-second run starts near 100.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerText2.setText("");

                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved on each tick, so a later startCountdown resumes from this point.
                    countdownMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A finish that arrives while either flag is set leaves the screen unchanged.
                if (interrupted || navigating) return;
                // The beep depends on "pito" and the voice on "voz". Both count as on unless
                // stored as false.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise by name as the routine begins.
                    String text = exerciseTitle01;
                    speaker.speak(text);
                }
                progressBar.setProgress(0);

                // Opens ActFrags with no transition animation. finishAffinity then closes this
                // activity and those below it in the task with the same affinity, so back does not
                // return here.
                Intent intent = new Intent(Dia21.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();
        // The start cue is spoken on every start, including restarts from onResume and the start
        // button after a pause.
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            speaker.speak(text);
        }
    }

    /**
     * This method and isPrefActive read the same boolean from getPrefs with default false. They
     * differ only in name.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(key, false);
    }

    public boolean isPrefActive(String key) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Opens a private named preferences file holding the subscription flags. It is separate from
     * the default preferences in prefs.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call and replaces whatever the container held, so a second call
     * leaves only the newer banner. The size is set before loadAd, after the view is attached.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    //DIALOGO INFO
    public class InfoDialog {
        /**
         * An inner class, so it can read the day's static fields. Constructing one builds and
         * shows a title-less dialog anchored at the bottom and stretched to full width, which
         * closes through back or its OK button.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Applies the DialogAnimation style to the dialog window's enter and exit.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Configurar textos
            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(plansRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);

            // Configurar botón OK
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

    //CAMBIAR BACKBOTON
    @Override
    public void onBackPressed() {
        // Does not call super. Setting navigating stops the countdown on its next tick and keeps
        // onPause from scheduling a restart. The method then closes this screen and opens
        // Plan4Est.
        navigating = true;
        finish();
        Intent intent = new Intent(Dia21.this, Plan4Est.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // The banner is null if the posted load never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || navigating)) {
            // A set flag means the timer is already stopped or stopping. So only a run that
            // nothing had stopped is cancelled and marked for restart.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The restart goes through startCountdown, which clears the flags and continues from
        // countdownMillis. For example, leaving with 4,200 ms remaining resumes with 4 on screen.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The banner resumes after super.onResume, the reverse of onPause, which pauses it before
        // super.
        if (adView != null) {
            adView.resume();
        }
    }
}
