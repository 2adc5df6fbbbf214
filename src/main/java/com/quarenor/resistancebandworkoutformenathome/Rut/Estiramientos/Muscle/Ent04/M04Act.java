package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent04;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent04.w.ActivityFrags;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

/**
 * This screen lists fifteen stretching exercises for one routine. It runs a countdown that leads
 * to ActivityFrags and shows a banner ad unless a premium flag is set.
 */
public class M04Act extends AppCompatActivity {

    private SharedPreferences prefs;
    private TextView timerText;
    private TextView timerHint;
    private ProgressBar progressBar;
    private TextToSpeaker voice = null;
    /**
     * While this is true, onTick cancels the countdown. Only startTimer sets it back to false.
     */
    private boolean userInterrupted = false; // Interruptor controlado por el usuario
    /**
     * Works together with userInterrupted, and either flag alone cancels the countdown. The edit,
     * info and pause buttons set only userInterrupted.
     */
    private boolean leaving = false; // Evita llamadas tras salir de la vista
    /**
     * This is the only source of the countdown length. startTimer always reads it, and onTick
     * overwrites it, so after a pause it holds the time left rather than 10000.
     */
    private long remainingMillis = 10000; // Tiempo restante, 10 segundos inicialmente
    private TickCountdown timer;
    private boolean restartOnResume = false;

    /**
     * These are static, so they are shared by every instance. The most recent onCreate overwrites
     * them, and InfoDialog reads them from here.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;

    /**
     * The title fields are static and set in onCreate. Click listeners and onFinish read them at
     * click time, not at registration time.
     */
    public static String titleEx01;
    public static String titleEx02;
    public static String titleEx03;
    public static String titleEx04;
    public static String titleEx05;
    public static String titleEx06;
    public static String titleEx07;
    public static String titleEx08;
    public static String titleEx09;
    public static String titleEx10;
    public static String titleEx11;
    public static String titleEx12;
    public static String titleEx13;
    public static String titleEx14;
    public static String titleEx15;

    public static String descEx01;
    public static String descEx02;
    public static String descEx03;
    public static String descEx04;
    public static String descEx05;
    public static String descEx06;
    public static String descEx07;
    public static String descEx08;
    public static String descEx09;
    public static String descEx10;
    public static String descEx11;
    public static String descEx12;
    public static String descEx13;
    public static String descEx14;
    public static String descEx15;

    public static String exerciseSeconds;
    public static String restSeconds;
    public static String gifEx01;
    public static String gifEx02;
    public static String gifEx03;
    public static String gifEx04;
    public static String gifEx05;
    public static String gifEx06;
    public static String gifEx07;
    public static String gifEx08;
    public static String gifEx09;
    public static String gifEx10;
    public static String gifEx11;
    public static String gifEx12;
    public static String gifEx13;
    public static String gifEx14;
    public static String gifEx15;
    public static String videoEx01;
    public static String videoEx02;
    public static String videoEx03;
    public static String videoEx04;
    public static String videoEx05;
    public static String videoEx06;
    public static String videoEx07;
    public static String videoEx08;
    public static String videoEx09;
    public static String videoEx10;
    public static String videoEx11;
    public static String videoEx12;
    public static String videoEx13;
    public static String videoEx14;
    public static String videoEx15;


    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Returns an adaptive size whose width in dp matches the ad container, or the full screen
     * width if the container has not been laid out yet.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // This converts physical pixels to density-independent pixels for the adaptive size. For
        // example, 1080 px at density 2.625 gives 411.4, which the int cast truncates to 411.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * This named store holds the premium flags and is separate from the default preferences read
     * at "prefs". Keys such as "voz" and "pito" are not found here.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Método para verificar si una preferencia está activada
    public boolean isPrefEnabled(String prefKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefKey, false);
    }

    // Método para verificar si una preferencia está marcada
    public boolean isPrefChecked(String prefKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefKey, false);
    }


    @Override
    public void onBackPressed() {
        // Setting this flag makes a running countdown cancel on its next tick instead of updating
        // views after finish().
        leaving = true; // Marca que se está saliendo de la vista
        finish();
        startActivity(new Intent(this, EstActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        // Configura los dispositivos de prueba.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build();

        // The test-device list applies to ad requests made after this call.
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Hide the Ad for premium users.
        adContainer.setVisibility(
                isPrefChecked(SubsActivity.PREF_SUB_MONTHLY) ||
                        isPrefChecked(SubsActivity.PREF_SUB_YEARLY) ||
                        isPrefChecked(SubsActivity.PREF_SUB_LIFETIME) ||
                        isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)
                        ? View.GONE : View.VISIBLE);

        // Posting delays loadAd until after the first layout pass. By then the container has a
        // real width for getAdSize, which otherwise reads 0.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });


        imageRes = (R.drawable.hiit_08);
        titleRes = (R.string.musculo_5);
        descRes = (R.string.Desc_estiramientoa);
        coachRes = (R.string.est_plans_01_coach);

        ImageView imageRutina01 = findViewById(R.id.image);
        imageRutina01.setImageResource(imageRes);

        TextView label_title = findViewById(R.id.titulo);
        label_title.setText(titleRes);

        TextView label_desc = findViewById(R.id.desc);
        label_desc.setText(descRes);

        // These strings are only displayed, in the rows and in InfoDialog. The countdown length
        // comes from remainingMillis, not from these values.
        exerciseSeconds = "30";
        restSeconds = "15";

        // The title, description, GIF and video with the same number belong to one exercise. Slot
        // N fills row textN, gifN, secsN and layoutEjerN, so they must stay aligned.
        titleEx01 = getResources().getString(R.string.est_02);
        descEx01 = getResources().getString(R.string.Desc_est_02);
        gifEx01 = ExerciseImages.stabilityImage02;
        videoEx01 = StringConstants.stabilityVideo02;

        titleEx02 = getResources().getString(R.string.est_12);
        descEx02 = getResources().getString(R.string.Desc_est_12);
        gifEx02 = ExerciseImages.stabilityImage12;
        videoEx02 = StringConstants.stabilityVideo12;

        titleEx03 = getResources().getString(R.string.est_13);
        descEx03 = getResources().getString(R.string.Desc_est_13);
        gifEx03 = ExerciseImages.stabilityImage13;
        videoEx03 = StringConstants.stabilityVideo13;

        titleEx04 = getResources().getString(R.string.est_15);
        descEx04 = getResources().getString(R.string.Desc_est_15);
        gifEx04 = ExerciseImages.stabilityImage15;
        videoEx04 = StringConstants.stabilityVideo15;

        titleEx05 = getResources().getString(R.string.est_16);
        descEx05 = getResources().getString(R.string.Desc_est_16);
        gifEx05 = ExerciseImages.stabilityImage16;
        videoEx05 = StringConstants.stabilityVideo16;

        titleEx06 = getResources().getString(R.string.est_22);
        descEx06 = getResources().getString(R.string.Desc_est_22);
        gifEx06 = ExerciseImages.stabilityImage22;
        videoEx06 = StringConstants.stabilityVideo22;

        titleEx07 = getResources().getString(R.string.est_24);
        descEx07 = getResources().getString(R.string.Desc_est_24);
        gifEx07 = ExerciseImages.stabilityImage24;
        videoEx07 = StringConstants.stabilityVideo24;

        titleEx08 = getResources().getString(R.string.est_25);
        descEx08 = getResources().getString(R.string.Desc_est_25);
        gifEx08 = ExerciseImages.stabilityImage25;
        videoEx08 = StringConstants.stabilityVideo25;

        titleEx09 = getResources().getString(R.string.est_60);
        descEx09 = getResources().getString(R.string.Desc_est_60);
        gifEx09 = ExerciseImages.stabilityImage60;
        videoEx09 = StringConstants.stabilityVideo60;

        titleEx10 = getResources().getString(R.string.est_62);
        descEx10 = getResources().getString(R.string.Desc_est_62);
        gifEx10 = ExerciseImages.stabilityImage62;
        videoEx10 = StringConstants.stabilityVideo62;

        titleEx11 = getResources().getString(R.string.est_65);
        descEx11 = getResources().getString(R.string.Desc_est_65);
        gifEx11 = ExerciseImages.stabilityImage65;
        videoEx11 = StringConstants.stabilityVideo65;

        titleEx12 = getResources().getString(R.string.est_66);
        descEx12 = getResources().getString(R.string.Desc_est_66);
        gifEx12 = ExerciseImages.stabilityImage66;
        videoEx12 = StringConstants.stabilityVideo66;

        titleEx13 = getResources().getString(R.string.est_75);
        descEx13 = getResources().getString(R.string.Desc_est_75);
        gifEx13 = ExerciseImages.stabilityImage75;
        videoEx13 = StringConstants.stabilityVideo75;

        titleEx14 = getResources().getString(R.string.est_76);
        descEx14 = getResources().getString(R.string.Desc_est_76);
        gifEx14 = ExerciseImages.stabilityImage76;
        videoEx14 = StringConstants.stabilityVideo76;

        titleEx15 = getResources().getString(R.string.est_77);
        descEx15 = getResources().getString(R.string.Desc_est_77);
        gifEx15 = ExerciseImages.stabilityImage77;
        videoEx15 = StringConstants.stabilityVideo77;


        TextView textEx01 = findViewById(R.id.text01);
        textEx01.setText(titleEx01);

        TextView textEx02 = findViewById(R.id.text02);
        textEx02.setText(titleEx02);

        TextView textEx03 = findViewById(R.id.text03);
        textEx03.setText(titleEx03);

        TextView textEx04 = findViewById(R.id.text04);
        textEx04.setText(titleEx04);

        TextView textEx05 = findViewById(R.id.text05);
        textEx05.setText(titleEx05);

        TextView textEx06 = findViewById(R.id.text06);
        textEx06.setText(titleEx06);

        TextView textEx07 = findViewById(R.id.text07);
        textEx07.setText(titleEx07);

        TextView textEx08 = findViewById(R.id.text08);
        textEx08.setText(titleEx08);

        TextView textEx09 = findViewById(R.id.text09);
        textEx09.setText(titleEx09);

        TextView textEx10 = findViewById(R.id.text10);
        textEx10.setText(titleEx10);

        TextView textEx11 = findViewById(R.id.text11);
        textEx11.setText(titleEx11);

        TextView textEx12 = findViewById(R.id.text12);
        textEx12.setText(titleEx12);

        TextView textEx13 = findViewById(R.id.text13);
        textEx13.setText(titleEx13);

        TextView textEx14 = findViewById(R.id.text14);
        textEx14.setText(titleEx14);

        TextView textEx15 = findViewById(R.id.text15);
        textEx15.setText(titleEx15);

        // Cargar el GIF de cada ejercicio
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this)
                .load(gifEx01)
                .into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(gifEx02)
                .into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(gifEx03)
                .into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(gifEx04)
                .into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(gifEx05)
                .into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(gifEx06)
                .into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(gifEx07)
                .into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(gifEx08)
                .into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(gifEx09)
                .into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(gifEx10)
                .into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(gifEx11)
                .into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(gifEx12)
                .into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(gifEx13)
                .into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(gifEx14)
                .into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(gifEx15)
                .into(gifImageView15);

        TextView textSecs01 = findViewById(R.id.secs01);
        textSecs01.setText(exerciseSeconds);

        TextView textSecs02 = findViewById(R.id.secs02);
        textSecs02.setText(exerciseSeconds);

        TextView textSecs03 = findViewById(R.id.secs03);
        textSecs03.setText(exerciseSeconds);

        TextView textSecs04 = findViewById(R.id.secs04);
        textSecs04.setText(exerciseSeconds);

        TextView textSecs05 = findViewById(R.id.secs05);
        textSecs05.setText(exerciseSeconds);

        TextView textSecs06 = findViewById(R.id.secs06);
        textSecs06.setText(exerciseSeconds);

        TextView textSecs07 = findViewById(R.id.secs07);
        textSecs07.setText(exerciseSeconds);

        TextView textSecs08 = findViewById(R.id.secs08);
        textSecs08.setText(exerciseSeconds);

        TextView textSecs09 = findViewById(R.id.secs09);
        textSecs09.setText(exerciseSeconds);

        TextView textSecs10 = findViewById(R.id.secs10);
        textSecs10.setText(exerciseSeconds);

        TextView textSecs11 = findViewById(R.id.secs11);
        textSecs11.setText(exerciseSeconds);

        TextView textSecs12 = findViewById(R.id.secs12);
        textSecs12.setText(exerciseSeconds);

        TextView textSecs13 = findViewById(R.id.secs13);
        textSecs13.setText(exerciseSeconds);

        TextView textSecs14 = findViewById(R.id.secs14);
        textSecs14.setText(exerciseSeconds);

        TextView textSecs15 = findViewById(R.id.secs15);
        textSecs15.setText(exerciseSeconds);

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

        // Establecer un listener de clic en el LinearLayout
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{titleEx01, titleEx02, titleEx03, titleEx04, titleEx05, titleEx06, titleEx07, titleEx08, titleEx09, titleEx10, titleEx11, titleEx12, titleEx13, titleEx14, titleEx15},
                new String[]{descEx01, descEx02, descEx03, descEx04, descEx05, descEx06, descEx07, descEx08, descEx09, descEx10, descEx11, descEx12, descEx13, descEx14, descEx15},
                new String[]{gifEx01, gifEx02, gifEx03, gifEx04, gifEx05, gifEx06, gifEx07, gifEx08, gifEx09, gifEx10, gifEx11, gifEx12, gifEx13, gifEx14, gifEx15},
                new String[]{videoEx01, videoEx02, videoEx03, videoEx04, videoEx05, videoEx06, videoEx07, videoEx08, videoEx09, videoEx10, videoEx11, videoEx12, videoEx13, videoEx14, videoEx15});
        layoutEjer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abrir el detalle del ejercicio cuando se hace clic en el LinearLayout
                userInterrupted = true; // Interrumpe el timer al seleccionar un ejercicio
                leaving = true; // Marca que se está saliendo de la vista
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx01);
                intent.putExtra("desc", descEx01);
                intent.putExtra("gif", gifEx01);
                intent.putExtra("video", videoEx01);
                startActivity(intent);
            }
        });

        // Establecer un listener de clic en el LinearLayout
        layoutEjer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abrir el detalle del ejercicio cuando se hace clic en el LinearLayout
                userInterrupted = true; // Interrumpe el timer al seleccionar un ejercicio
                leaving = true; // Marca que se está saliendo de la vista
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx02);
                intent.putExtra("desc", descEx02);
                intent.putExtra("gif", gifEx02);
                intent.putExtra("video", videoEx02);
                startActivity(intent);
            }
        });

        // Establecer un listener de clic en el LinearLayout
        layoutEjer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abrir el detalle del ejercicio cuando se hace clic en el LinearLayout
                userInterrupted = true; // Interrumpe el timer al seleccionar un ejercicio
                leaving = true; // Marca que se está saliendo de la vista
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx03);
                intent.putExtra("desc", descEx03);
                intent.putExtra("gif", gifEx03);
                intent.putExtra("video", videoEx03);
                startActivity(intent);
            }
        });

        // Establecer un listener de clic en el LinearLayout
        layoutEjer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abrir el detalle del ejercicio cuando se hace clic en el LinearLayout
                userInterrupted = true; // Interrumpe el timer al seleccionar un ejercicio
                leaving = true; // Marca que se está saliendo de la vista
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx04);
                intent.putExtra("desc", descEx04);
                intent.putExtra("gif", gifEx04);
                intent.putExtra("video", videoEx04);
                startActivity(intent);
            }
        });

        // Establecer un listener de clic en el LinearLayout
        layoutEjer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abrir el detalle del ejercicio cuando se hace clic en el LinearLayout
                userInterrupted = true; // Interrumpe el timer al seleccionar un ejercicio
                leaving = true; // Marca que se está saliendo de la vista
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx05);
                intent.putExtra("desc", descEx05);
                intent.putExtra("gif", gifEx05);
                intent.putExtra("video", videoEx05);
                startActivity(intent);
            }
        });

        // Establecer un listener de clic en el LinearLayout
        layoutEjer6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abrir el detalle del ejercicio cuando se hace clic en el LinearLayout
                userInterrupted = true; // Interrumpe el timer al seleccionar un ejercicio
                leaving = true; // Marca que se está saliendo de la vista
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx06);
                intent.putExtra("desc", descEx06);
                intent.putExtra("gif", gifEx06);
                intent.putExtra("video", videoEx06);
                startActivity(intent);
            }
        });

        // Establecer un listener de clic en el LinearLayout
        layoutEjer7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abrir el detalle del ejercicio cuando se hace clic en el LinearLayout
                userInterrupted = true; // Interrumpe el timer al seleccionar un ejercicio
                leaving = true; // Marca que se está saliendo de la vista
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx07);
                intent.putExtra("desc", descEx07);
                intent.putExtra("gif", gifEx07);
                intent.putExtra("video", videoEx07);
                startActivity(intent);
            }
        });

        // Establecer un listener de clic en el LinearLayout
        layoutEjer8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abrir el detalle del ejercicio cuando se hace clic en el LinearLayout
                userInterrupted = true; // Interrumpe el timer al seleccionar un ejercicio
                leaving = true; // Marca que se está saliendo de la vista
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx08);
                intent.putExtra("desc", descEx08);
                intent.putExtra("gif", gifEx08);
                intent.putExtra("video", videoEx08);
                startActivity(intent);
            }
        });

        // Establecer un listener de clic en el LinearLayout
        layoutEjer9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abrir el detalle del ejercicio cuando se hace clic en el LinearLayout
                userInterrupted = true; // Interrumpe el timer al seleccionar un ejercicio
                leaving = true; // Marca que se está saliendo de la vista
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx09);
                intent.putExtra("desc", descEx09);
                intent.putExtra("gif", gifEx09);
                intent.putExtra("video", videoEx09);
                startActivity(intent);
            }
        });

        // Establecer un listener de clic en el LinearLayout
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abrir el detalle del ejercicio cuando se hace clic en el LinearLayout
                userInterrupted = true; // Interrumpe el timer al seleccionar un ejercicio
                leaving = true; // Marca que se está saliendo de la vista
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx10);
                intent.putExtra("desc", descEx10);
                intent.putExtra("gif", gifEx10);
                intent.putExtra("video", videoEx10);
                startActivity(intent);
            }
        });

        // Establecer un listener de clic en el LinearLayout
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abrir el detalle del ejercicio cuando se hace clic en el LinearLayout
                userInterrupted = true; // Interrumpe el timer al seleccionar un ejercicio
                leaving = true; // Marca que se está saliendo de la vista
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx11);
                intent.putExtra("desc", descEx11);
                intent.putExtra("gif", gifEx11);
                intent.putExtra("video", videoEx11);
                startActivity(intent);
            }
        });

        // Establecer un listener de clic en el LinearLayout
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abrir el detalle del ejercicio cuando se hace clic en el LinearLayout
                userInterrupted = true; // Interrumpe el timer al seleccionar un ejercicio
                leaving = true; // Marca que se está saliendo de la vista
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx12);
                intent.putExtra("desc", descEx12);
                intent.putExtra("gif", gifEx12);
                intent.putExtra("video", videoEx12);
                startActivity(intent);
            }
        });

        // Establecer un listener de clic en el LinearLayout
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abrir el detalle del ejercicio cuando se hace clic en el LinearLayout
                userInterrupted = true; // Interrumpe el timer al seleccionar un ejercicio
                leaving = true; // Marca que se está saliendo de la vista
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx13);
                intent.putExtra("desc", descEx13);
                intent.putExtra("gif", gifEx13);
                intent.putExtra("video", videoEx13);
                startActivity(intent);
            }
        });

        // Establecer un listener de clic en el LinearLayout
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abrir el detalle del ejercicio cuando se hace clic en el LinearLayout
                userInterrupted = true; // Interrumpe el timer al seleccionar un ejercicio
                leaving = true; // Marca que se está saliendo de la vista
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx14);
                intent.putExtra("desc", descEx14);
                intent.putExtra("gif", gifEx14);
                intent.putExtra("video", videoEx14);
                startActivity(intent);
            }
        });

        // Establecer un listener de clic en el LinearLayout
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abrir el detalle del ejercicio cuando se hace clic en el LinearLayout
                userInterrupted = true; // Interrumpe el timer al seleccionar un ejercicio
                leaving = true; // Marca que se está saliendo de la vista
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", titleEx15);
                intent.putExtra("desc", descEx15);
                intent.putExtra("gif", gifEx15);
                intent.putExtra("video", videoEx15);
                startActivity(intent);
            }
        });

        // Rotating the bar 180 degrees mirrors it, so it drains from the opposite side as progress
        // falls.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180); // 180 grados

        timerText = findViewById(R.id.timer);

        timerHint = findViewById(R.id.timer2);
        // This hint shows until the first uninterrupted tick clears it.
        timerHint.setText(R.string.start); // Mostrar el texto inicial

        // The voice must be initialised before the pause button or the countdown can call speak.
        voice = new TextToSpeaker();
        voice.init(this);

        ImageView btnClose = findViewById(R.id.buttonClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Closing goes through onBackPressed, so it also sets leaving and returns to
                // EstActivity.
                onBackPressed();
            }
        });

        ImageView btnMenu = findViewById(R.id.buttonMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Constructing MenuDialog with this activity is all that the button does.
                new MenuDialog(M04Act.this);
            }
        });

        ImageView btnEditar = findViewById(R.id.buttonEditar);
        btnEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Indicar que el usuario ha interrumpido el temporizador
                userInterrupted = true; // Actualizar el estado de userInterrupted
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // This is the default preference store, where "voz" and "pito" live. It must be assigned
        // before startTimer or the pause button can read it, and that holds because clicks arrive
        // only after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView btnInfo = findViewById(R.id.buttonInfo);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indicar que el usuario ha interrumpido el temporizador
                userInterrupted = true; // Actualizar el estado de userInterrupted
                new InfoDialog(M04Act.this);
            }
        });

        ImageView btnContinuar = findViewById(R.id.continuar);
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap clears both flags and builds a new countdown from remainingMillis.
                startTimer(); // Reinicia o continúa el timer
            }
        });

        ImageView btnPausa = findViewById(R.id.pausa);
        btnPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indicar que el usuario ha interrumpido el temporizador

                if(prefs.getBoolean("voz", true)) {
                    String pausa = getResources().getString(R.string.sn_pause);
                    voice.speak(pausa);
                }

                // Pausing only raises the flag, and the countdown stops on its next tick. The
                // spoken cue comes first and plays even if no timer is running.
                userInterrupted = true; // Actualizar el estado
            }
        });

        // This runs after every listener and prefs are set up, so whatever onNewIntent does with
        // the launching intent can rely on them.
        onNewIntent(getIntent());

    }

    @Override
    public void onPause() {
        // adView stays null until the posted loadAd runs, so every lifecycle hook checks for null.
        // The ad is paused before super.onPause().
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (timer != null && !(userInterrupted || leaving)) {
            timer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        // The ad resumes after super.onResume(), mirroring the order used in onPause.
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // The ad view is released before the activity is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called to load an ad in the ad container. */
    private void loadAd() {
        // Create an ad view.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Replace ad container with new ad view.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Calculate the adaptive ad size.
        AdSize adSize = getAdSize();

        // The size is set after the view is attached and before the request is made.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is built with no extra parameters.
        adView.loadAd(adRequest);

    }

    /**
     * This is an inner class, so it needs an M04Act instance. Constructing it builds and shows the
     * dialog at once, and it reads the static routine fields set in onCreate.
     */
    public class InfoDialog {

        InfoDialog (Context context){
            // Crear el objeto Dialog
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show. It goes
            // through getWindow(), which is available once the Dialog is constructed.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info); // Cargar el archivo XML
            // The width is set after setContentView so it fills the screen while the height wraps
            // the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); // Ajustar el ancho

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Together with the animation style, this slides the dialog in from the bottom edge.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textEx = dialog.findViewById(R.id.textTimeEx);
            // Exercise and rest times are shown as the raw strings set in onCreate.
            textEx.setText(exerciseSeconds);

            TextView textRest = dialog.findViewById(R.id.textTimeRest);
            textRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            Button btnOk = dialog.findViewById(R.id.buttonOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Dismissing the dialog does not restart the countdown that the info button
                    // interrupted.
                    dialog.dismiss();
                }
            });

            // Mostrar el diálogo
            dialog.show();
        }
    }

    /**
     * Every call creates and starts a fresh TickCountdown with a 100 ms interval. Both flags are
     * cleared first so that its first tick is not cancelled.
     */
    private void startTimer() {
        userInterrupted = false; // Resetear el estado para reiniciar el temporizador
        leaving = false; // Resetear el estado para reiniciar el temporizador

        // Usar el tiempo restante si se pausó el timer antes
        long duration = remainingMillis;

        if (timer != null) timer.cancel();
        // The first argument is the total length in ms and the second is the tick interval in ms.
        timer = new TickCountdown(duration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This check runs on every 100 ms tick, so setting userInterrupted or leaving does
                // not stop the countdown at once. The timer cancels itself on the next tick, up to
                // 100 ms later, and that tick neither updates the screen nor saves the remaining
                // time.
                if (!userInterrupted && !leaving) { // Verifica que el usuario no haya interrumpido y que no esté saliendo
                    // Actualiza el texto con los segundos restantes
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerHint.setText("");
                    // Progress is counted in tenths of a second. For example, 9950 ms gives 99,
                    // and the initial 10000 ms gives at most 100.
                    int progress = (int)(millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // The remaining time is saved only on ticks that were not interrupted. The
                    // next startTimer call therefore resumes from the last value shown instead of
                    // restarting from the full length.
                    remainingMillis = millisUntilFinished; // Guarda el tiempo restante
                } else {
                    // Cancelling from inside onTick stops further ticks of this countdown only.
                    cancel(); // Cancela el timer si se interrumpe
                }
            }

            @Override
            public void onFinish() {
                if (userInterrupted || leaving) return;

                // The alert sound defaults to on when the "pito" key has never been saved.
                if(prefs.getBoolean("pito", true)) { AlertSound.playAlert(getApplicationContext()); }

                if(prefs.getBoolean("voz", true)) {
                    // At the end the voice always says the first exercise's title, regardless of
                    // which row was opened.
                    String voz = titleEx01;
                    voice.speak(voz);
                }

                // The bar is emptied, since the last tick may have left it above 0.
                progressBar.setProgress(0);

                Intent intent = new Intent(M04Act.this, ActivityFrags.class);
                startActivity(intent);
                // Passing zero for both animations removes the transition. finishAffinity then
                // closes this activity and the ones below it in the task, so Back from
                // ActivityFrags does not return here.
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };

        timer.start(); // Inicia el nuevo temporizador

        // The start cue is spoken on every call, including a resume after a pause.
        if(prefs.getBoolean("voz", true)) {
            String voz = getResources().getString(R.string.start2);
            voice.speak(voz);
        }

    }

}
