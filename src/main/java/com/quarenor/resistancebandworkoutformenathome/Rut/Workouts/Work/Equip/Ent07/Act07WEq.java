/*
 * Shows one fixed resistance-band routine of fifteen exercises with a ten-second countdown; when
 * the countdown runs out, it opens ActFrags to start the session. onCreate reads the duration and
 * level flags from the "Workout" preferences to pick exercise and rest seconds. It then fills
 * public static fields with titles, GIF and video values and binds them to the layout, and
 * InfoDialog and the exercise rows read those static fields later. The flags paused and salida are
 * shared by the click handlers, the countdown callbacks and the lifecycle methods: setting either
 * one makes the next tick cancel the countdown, and milis keeps the remaining time so
 * startCountdown can continue from it. A banner ad is loaded into a container that stays hidden
 * while any subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent07;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

/**
 * Per-screen state lives in instance fields and routine data in static fields. The static ones
 * outlive the instance, so values from an earlier launch remain until onCreate overwrites them.
 */
public class Act07WEq extends AppCompatActivity {

    /**
     * Created and initialised in onCreate. The pause button, startCountdown and the countdown's
     * onFinish all speak through it, so it must exist before any of those run.
     */
    private TextToSpeaker voz = null;
    /**
     * Receives millisUntilFinished / 100 on each tick, so a full 10000 ms countdown maps to 100
     * and 2500 ms maps to 25.
     */
    private ProgressBar progressBar;
    /**
     * Shows whole seconds left. Integer division makes 9999 ms display as 9.
     */
    private TextView countdownText;
    /**
     * Starts with the start string from onCreate and is emptied on the first tick that runs while
     * not paused.
     */
    private TextView statusText;
    /**
     * Set by the pause, info and edit buttons and by every exercise row; cleared only in
     * startCountdown. onTick, onFinish and onPause all check it, so setting it stops the countdown
     * at the next tick without touching milis.
     */
    private boolean paused = false;
    /**
     * Set when the screen is being left (back, close, exercise rows). It has the same stopping
     * effect on the countdown as paused and is likewise cleared only in startCountdown.
     */
    private boolean salida = false;
    /**
     * Remaining countdown time in milliseconds. It starts at 10000 and each live tick overwrites
     * it, so a new countdown picks up where the last one stopped. Example: stopped at 6400 ms, the
     * continue button starts a 6400 ms countdown that shows 6.
     */
    private long milis = 10000;
    /**
     * The countdown currently running, if any. startCountdown cancels it before replacing it, so
     * two instances never write to the views at once.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause, when it had to stop a countdown that was still live. onResume reads and
     * clears it.
     */
    private boolean restartOnResume = false;
    /**
     * Default preferences. The keys "voz" (speech) and "pito" (alert sound) are read with a
     * default of true, so both are on until something stores false.
     */
    private SharedPreferences sharedPreferences;

    /**
     * The "Workout" file whose duration and level flags decide the timing below. It is read once,
     * in onCreate.
     */
    SharedPreferences workoutPreferences;
    /**
     * These resource ids are 0 until onCreate assigns them. routineDescRes and levelRes are
     * assigned only when a matching duration flag and level flag are set; otherwise they keep
     * whatever an earlier launch stored.
     */
    public static int routineTitleRes;
    public static int routineDescRes;
    public static int coachTitleRes;
    public static int levelRes;

    /**
     * Seconds kept as strings because they go straight into TextViews. They are assigned only
     * inside the duration/level branches of onCreate.
     */
    public static String restSeconds;
    public static String exerciseSeconds;

    /**
     * Fifteen exercise slots, each holding a title, description, GIF source and video value. Slot
     * n feeds text row n, GIF view n, and the detail screen opened from row n.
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
     * Header image id, set to the same drawable on every onCreate.
     */
    public static int imageRes;






    /*********************** ModBanner **********************/
    private AdView adView;
    /**
     * Looked up in onCreate. getAdSize reads its width, and loadBannerAd replaces its children
     * with the new banner.
     */
    private FrameLayout adContainer;
    // Determine the screen width (less decorations) to use for the ad width.
    private AdSize getAdSize() {
        // Screen metrics supply both the density for the dp conversion and the fallback width.
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Width is 0 before layout, and also when the container is GONE, which happens for
        // subscribers. In that case the full screen width in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp, dropping any fraction: 1080 px at density 2.75 gives 392.7,
        // truncated to 392.
        int adWidth = (int) (adWidthPixels / density);
        // Asks the ads library for an anchored adaptive banner size that fits the given dp width
        // in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /********************** ModBanner ***********************/




    private SharedPreferences getAppPrefs() {
        // Private preferences file that both flag checks below read. Nothing in this class writes
        // to it.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

//________________________________ ModBanner __________________________________________

    private void loadBannerAd() {
        // Create the ad
        adView = new AdView(this);
        // Builds a new AdView on each call. The old container contents are removed next, so
        // repeated calls leave a single banner.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        // The size is applied before loadAd, because the request is made for a banner of that
        // size.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
//-----------______________________________ ModBanner ______________________________________

    public boolean isFlagSet(String flag) {
        // A missing key counts as false, so without stored subscription data the banner container
        // stays visible.
        SharedPreferences appPrefs = getAppPrefs();
        return appPrefs.getBoolean(flag, false);
    }

    /**
     * Same lookup and default as isFlagSet.
     */
    public boolean isFlagOn(String flag) {
        SharedPreferences appPrefs = getAppPrefs();
        return appPrefs.getBoolean(flag, false);
    }


    @Override
    public void onBackPressed() {
        // Raising salida before finishing makes any pending tick cancel the countdown and any
        // onFinish return early. It also keeps onPause from scheduling a restart.
        salida = true;
        finish();
        // The workout tabs screen is started explicitly rather than relying on whatever is below
        // in the back stack.
        startActivity(new Intent(Act07WEq.this, WokoutsActTabs.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so the layout and the ad width are only ever computed for that
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        /** MOD - BANNER**/
        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialisation completes asynchronously. The listener is empty, and banner loading does
        // not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Ad requests from devices whose ids appear in this list are treated as test requests by
        // the ads library.
        RequestConfiguration.Builder requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(
                Arrays.asList("ABCDEF012345"));
        MobileAds.setRequestConfiguration(requestConfiguration.build());

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags hides the container. It is shown only when all four read
        // false, including when none is stored.
        if(isFlagOn(SubsActivity.PREF_SUB_MONTHLY) || isFlagOn(SubsActivity.PREF_SUB_YEARLY) || isFlagOn(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        }else{
            adContainer.setVisibility(View.VISIBLE);
        }

        // Since we're loading the banner based on the adContainer size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs in both branches above. When the container is GONE, its width is 0, so
                // getAdSize falls back to the screen width.
                loadBannerAd();
            }
        });

        /** MOD - BANNER**/


        workoutPreferences = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Single-element arrays, read only through index 0 in this method.
        boolean[] is15Min = {workoutPreferences.getBoolean("15min", false)};
        boolean[] is20Min = {workoutPreferences.getBoolean("20min", false)};
        boolean[] is25Min = {workoutPreferences.getBoolean("25min", false)};

        boolean[] isLevel1 = {workoutPreferences.getBoolean("level1", false)};
        boolean[] isLevel2 = {workoutPreferences.getBoolean("level2", false)};
        boolean[] isLevel3 = {workoutPreferences.getBoolean("level3", false)};

        // Durations are tested in the order 15, 20, 25, so the first flag that is true wins if
        // several are set. If none is set, the description, level and both second values keep
        // their previous values.
        if (is15Min[0]) {
            // Rutina de 15 minutos
            routineDescRes = R.string.Desc_PorMusculo_15;
            // Levels are tested in the order 1, 2, 3 in every duration branch. With no level flag,
            // only routineDescRes changes.
            if (isLevel1[0]) {
                levelRes = R.string.levelFacil;
                // Exercise plus rest is 20 + 40 = 60 s at every 15-minute level, and 15 exercises
                // × 60 s = 900 s, which is 15 minutes.
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (isLevel2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (isLevel3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }

        } else if (is20Min[0]) {
            // Rutina de 20 minutos
            routineDescRes = R.string.Desc_PorMusculo_20;
            if (isLevel1[0]) {
                levelRes = R.string.levelFacil;
                // Every 20-minute pair sums to 80 s (for example 30 + 50), and 15 × 80 = 1200 s,
                // which is 20 minutes.
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (isLevel2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (isLevel3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }

        } else if (is25Min[0]) {
            // Rutina de 25 minutos
            routineDescRes = R.string.Desc_PorMusculo_25;
            if (isLevel1[0]) {
                levelRes = R.string.levelFacil;
                // Every 25-minute pair sums to 100 s (for example 35 + 65), and 15 × 100 = 1500 s,
                // which is 25 minutes.
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (isLevel2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (isLevel3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // Usar los identificadores de recursos para acceder a los datos deseados
        imageRes = R.drawable.bandas_07;
        // Unlike the description and level, the title, coach title and image do not depend on the
        // stored flags.
        routineTitleRes = R.string.clases_07;
        coachTitleRes = R.string.coach_workout;

        // Actualizar la interfaz de usuario con los datos obtenidos
        ImageView imageView = findViewById(R.id.image);
        // The header views are filled from the static ids just assigned, so they reflect this
        // launch's duration and level.
        imageView.setImageResource(imageRes);
        TextView titleRutina = findViewById(R.id.titulo);
        titleRutina.setText(routineTitleRes);
        TextView descriptionRutina = findViewById(R.id.desc);
        descriptionRutina.setText(routineDescRes);
        TextView textLevel = findViewById(R.id.level);
        textLevel.setText(levelRes);


        /*********************BandasCual_*******************/
        exerciseTitle1 = getResources().getString(R.string.bandas_12);
        // Each description is loaded from the same string resource as its title, so the detail
        // screen receives identical "titulo" and "desc" extras.
        exerciseDesc1 = getResources().getString(R.string.bandas_12);
        // GIF values are later passed to Glide.load as strings, and video values only travel as
        // intent extras.
        exerciseGif1 = ExerciseImages.resistanceBandImage12;
        exerciseVideo1 = StringConstants.resistanceBandVideo12;

        exerciseTitle2 = getResources().getString(R.string.bandas_16);
        exerciseDesc2 = getResources().getString(R.string.bandas_16);
        exerciseGif2 = ExerciseImages.resistanceBandImage16;
        exerciseVideo2 = StringConstants.resistanceBandVideo16;

        exerciseTitle3 = getResources().getString(R.string.bandas_26);
        exerciseDesc3 = getResources().getString(R.string.bandas_26);
        exerciseGif3 = ExerciseImages.resistanceBandImage26;
        exerciseVideo3 = StringConstants.resistanceBandVideo26;

        exerciseTitle4 = getResources().getString(R.string.bandas_09);
        exerciseDesc4 = getResources().getString(R.string.bandas_09);
        exerciseGif4 = ExerciseImages.resistanceBandImage09;
        exerciseVideo4 = StringConstants.resistanceBandVideo09;

        exerciseTitle5 = getResources().getString(R.string.bandas_23);
        exerciseDesc5 = getResources().getString(R.string.bandas_23);
        exerciseGif5 = ExerciseImages.resistanceBandImage23;
        exerciseVideo5 = StringConstants.resistanceBandVideo23;

        exerciseTitle6 = getResources().getString(R.string.bandas_10);
        exerciseDesc6 = getResources().getString(R.string.bandas_10);
        exerciseGif6 = ExerciseImages.resistanceBandImage10;
        exerciseVideo6 = StringConstants.resistanceBandVideo10;

        // Slot 7 reuses the bandas_16 resources of slot 2, so both rows show the same title, GIF
        // and video.
        exerciseTitle7 = getResources().getString(R.string.bandas_16);
        exerciseDesc7 = getResources().getString(R.string.bandas_16);
        exerciseGif7 = ExerciseImages.resistanceBandImage16;
        exerciseVideo7 = StringConstants.resistanceBandVideo16;

        exerciseTitle8 = getResources().getString(R.string.bandas_17);
        exerciseDesc8 = getResources().getString(R.string.bandas_17);
        exerciseGif8 = ExerciseImages.resistanceBandImage17;
        exerciseVideo8 = StringConstants.resistanceBandVideo17;

        exerciseTitle9 = getResources().getString(R.string.bandas_18);
        exerciseDesc9 = getResources().getString(R.string.bandas_18);
        exerciseGif9 = ExerciseImages.resistanceBandImage18;
        exerciseVideo9 = StringConstants.resistanceBandVideo18;

        exerciseTitle10 = getResources().getString(R.string.bandas_19);
        exerciseDesc10 = getResources().getString(R.string.bandas_19);
        exerciseGif10 = ExerciseImages.resistanceBandImage19;
        exerciseVideo10 = StringConstants.resistanceBandVideo19;

        exerciseTitle11 = getResources().getString(R.string.bandas_20);
        exerciseDesc11 = getResources().getString(R.string.bandas_20);
        exerciseGif11 = ExerciseImages.resistanceBandImage20;
        exerciseVideo11 = StringConstants.resistanceBandVideo20;

        exerciseTitle12 = getResources().getString(R.string.bandas_21);
        exerciseDesc12 = getResources().getString(R.string.bandas_21);
        exerciseGif12 = ExerciseImages.resistanceBandImage21;
        exerciseVideo12 = StringConstants.resistanceBandVideo21;

        exerciseTitle13 = getResources().getString(R.string.bandas_22);
        exerciseDesc13 = getResources().getString(R.string.bandas_22);
        exerciseGif13 = ExerciseImages.resistanceBandImage22;
        exerciseVideo13 = StringConstants.resistanceBandVideo22;

        exerciseTitle14 = getResources().getString(R.string.bandas_25);
        exerciseDesc14 = getResources().getString(R.string.bandas_25);
        exerciseGif14 = ExerciseImages.resistanceBandImage25;
        exerciseVideo14 = StringConstants.resistanceBandVideo25;

        // Slot 15 reuses the bandas_26 resources of slot 3.
        exerciseTitle15 = getResources().getString(R.string.bandas_26);
        exerciseDesc15 = getResources().getString(R.string.bandas_26);
        exerciseGif15 = ExerciseImages.resistanceBandImage26;
        exerciseVideo15 = StringConstants.resistanceBandVideo26;


        // Text row n shows exerciseTitle n, which is assigned in the block above, so this binding
        // must stay after it.
        TextView textView01 = findViewById(R.id.text01);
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



        GifImageView gif = findViewById(R.id.gif01); // inicializa el GifImageView
        // Glide.with(this) ties each load to this activity's lifecycle, and the fifteen GIFs load
        // independently and asynchronously.
        Glide.with(this).load(exerciseGif1).into(gif); // carga el GIF en el GifImageView
        GifImageView gif2 = findViewById(R.id.gif02); // inicializa el GifImageView
        Glide.with(this).load(exerciseGif2).into(gif2); // carga el GIF en el GifImageView
        GifImageView gif3 = findViewById(R.id.gif03); // inicializa el GifImageView
        Glide.with(this).load(exerciseGif3).into(gif3); // carga el GIF en el GifImageView
        GifImageView gif4 = findViewById(R.id.gif04); // inicializa el GifImageView
        Glide.with(this).load(exerciseGif4).into(gif4); // carga el GIF en el GifImageView
        GifImageView gif5 = findViewById(R.id.gif05); // inicializa el GifImageView
        Glide.with(this).load(exerciseGif5).into(gif5); // carga el GIF en el GifImageView
        GifImageView gif6 = findViewById(R.id.gif06); // inicializa el GifImageView
        Glide.with(this).load(exerciseGif6).into(gif6);
        GifImageView gif7 = findViewById(R.id.gif07); // inicializa el GifImageView
        Glide.with(this).load(exerciseGif7).into(gif7);
        GifImageView gif8 = findViewById(R.id.gif08); // inicializa el GifImageView
        Glide.with(this).load(exerciseGif8).into(gif8);
        GifImageView gif9 = findViewById(R.id.gif09); // inicializa el GifImageView
        Glide.with(this).load(exerciseGif9).into(gif9);
        GifImageView gif10 = findViewById(R.id.gif10); // inicializa el GifImageView
        Glide.with(this).load(exerciseGif10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11); // inicializa el GifImageView
        Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12); // inicializa el GifImageView
        Glide.with(this).load(exerciseGif12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13); // inicializa el GifImageView
        Glide.with(this).load(exerciseGif13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14); // inicializa el GifImageView
        Glide.with(this).load(exerciseGif14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15); // inicializa el GifImageView
        Glide.with(this).load(exerciseGif15).into(gif15);


        // Every row shows the same exerciseSeconds. Rest time appears only in InfoDialog.
        TextView textView001 = findViewById(R.id.secs01);
        textView001.setText(exerciseSeconds);
        TextView textView002 = findViewById(R.id.secs02);
        textView002.setText(exerciseSeconds);
        TextView textView003 = findViewById(R.id.secs03);
        textView003.setText(exerciseSeconds);
        TextView textView004 = findViewById(R.id.secs04);
        textView004.setText(exerciseSeconds);
        TextView textView005 = findViewById(R.id.secs05);
        textView005.setText(exerciseSeconds);
        TextView textView006 = findViewById(R.id.secs06);
        textView006.setText(exerciseSeconds);
        TextView textView007 = findViewById(R.id.secs07);
        textView007.setText(exerciseSeconds);
        TextView textView008 = findViewById(R.id.secs08);
        textView008.setText(exerciseSeconds);
        TextView textView009 = findViewById(R.id.secs09);
        textView009.setText(exerciseSeconds);
        TextView textView010 = findViewById(R.id.secs10);
        textView010.setText(exerciseSeconds);
        TextView textView011 = findViewById(R.id.secs11);
        textView011.setText(exerciseSeconds);
        TextView textView012 = findViewById(R.id.secs12);
        textView012.setText(exerciseSeconds);
        TextView textView013 = findViewById(R.id.secs13);
        textView013.setText(exerciseSeconds);
        TextView textView014 = findViewById(R.id.secs14);
        textView014.setText(exerciseSeconds);
        TextView textView015 = findViewById(R.id.secs15);
        textView015.setText(exerciseSeconds);


        // Each row opens the detail screen for its own slot. The listeners below differ only in
        // the slot number they read.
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


        layoutEjer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are raised before leaving. The running countdown then cancels on its
                // next tick, and onPause does not schedule a restart, so on return the user must
                // press continue.
                paused = true;
                salida = true;
                // The detail screen receives this slot's title, description, GIF and video under
                // the keys "titulo", "desc", "gif" and "video".
                Intent intent = new Intent(Act07WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1); // Agregamos el título como un extra
                intent.putExtra("desc", exerciseDesc1); // Agregamos la descripción como un extra
                intent.putExtra("gif", exerciseGif1); // Agregamos el GIF como un extra
                intent.putExtra("video", exerciseVideo1); // Agregamos el video como un extra

                startActivity(intent);

            }
        });

        layoutEjer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                salida = true;
                Intent intent = new Intent(Act07WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2); // Agregamos el título como un extra
                intent.putExtra("desc", exerciseDesc2); // Agregamos la descripción como un extra
                intent.putExtra("gif", exerciseGif2); // Agregamos el GIF como un extra
                intent.putExtra("video", exerciseVideo2); // Agregamos el video como un extra

                startActivity(intent);

            }
        });

        layoutEjer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                salida = true;
                Intent intent = new Intent(Act07WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3); // Agregamos el título como un extra
                intent.putExtra("desc", exerciseDesc3); // Agregamos la descripción como un extra
                intent.putExtra("gif", exerciseGif3); // Agregamos el GIF como un extra
                intent.putExtra("video", exerciseVideo3); // Agregamos el video como un extra

                startActivity(intent);

            }
        });

        layoutEjer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                salida = true;
                Intent intent = new Intent(Act07WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4); // Agregamos el título como un extra
                intent.putExtra("desc", exerciseDesc4); // Agregamos la descripción como un extra
                intent.putExtra("gif", exerciseGif4); // Agregamos el GIF como un extra
                intent.putExtra("video", exerciseVideo4); // Agregamos el video como un extra

                startActivity(intent);

            }
        });

        layoutEjer5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                salida = true;
                Intent intent = new Intent(Act07WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5); // Agregamos el título como un extra
                intent.putExtra("desc", exerciseDesc5); // Agregamos la descripción como un extra
                intent.putExtra("gif", exerciseGif5); // Agregamos el GIF como un extra
                intent.putExtra("video", exerciseVideo5); // Agregamos el video como un extra

                startActivity(intent);

            }
        });

        layoutEjer6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                salida = true;
                Intent intent = new Intent(Act07WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6); // Agregamos el título como un extra
                intent.putExtra("desc", exerciseDesc6); // Agregamos la descripción como un extra
                intent.putExtra("gif", exerciseGif6); // Agregamos el GIF como un extra
                intent.putExtra("video", exerciseVideo6); // Agregamos el video como un extra

                startActivity(intent);

            }
        });

        layoutEjer7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                salida = true;
                Intent intent = new Intent(Act07WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7); // Agregamos el título como un extra
                intent.putExtra("desc", exerciseDesc7); // Agregamos la descripción como un extra
                intent.putExtra("gif", exerciseGif7); // Agregamos el GIF como un extra
                intent.putExtra("video", exerciseVideo7); // Agregamos el video como un extra

                startActivity(intent);

            }
        });

        layoutEjer8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                salida = true;
                Intent intent = new Intent(Act07WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8); // Agregamos el título como un extra
                intent.putExtra("desc", exerciseDesc8); // Agregamos la descripción como un extra
                intent.putExtra("gif", exerciseGif8); // Agregamos el GIF como un extra
                intent.putExtra("video", exerciseVideo8); // Agregamos el video como un extra

                startActivity(intent);

            }
        });

        layoutEjer9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                salida = true;
                Intent intent = new Intent(Act07WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9); // Agregamos el título como un extra
                intent.putExtra("desc", exerciseDesc9); // Agregamos la descripción como un extra
                intent.putExtra("gif", exerciseGif9); // Agregamos el GIF como un extra
                intent.putExtra("video", exerciseVideo9); // Agregamos el video como un extra

                startActivity(intent);

            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                salida = true;
                Intent intent = new Intent(Act07WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10); // Agregamos el título como un extra
                intent.putExtra("desc", exerciseDesc10); // Agregamos la descripción como un extra
                intent.putExtra("gif", exerciseGif10); // Agregamos el GIF como un extra
                intent.putExtra("video", exerciseVideo10); // Agregamos el video como un extra

                startActivity(intent);

            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                salida = true;
                Intent intent = new Intent(Act07WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11); // Agregamos el título como un extra
                intent.putExtra("desc", exerciseDesc11); // Agregamos la descripción como un extra
                intent.putExtra("gif", exerciseGif11); // Agregamos el GIF como un extra
                intent.putExtra("video", exerciseVideo11); // Agregamos el video como un extra

                startActivity(intent);

            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                salida = true;
                Intent intent = new Intent(Act07WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12); // Agregamos el título como un extra
                intent.putExtra("desc", exerciseDesc12); // Agregamos la descripción como un extra
                intent.putExtra("gif", exerciseGif12); // Agregamos el GIF como un extra
                intent.putExtra("video", exerciseVideo12); // Agregamos el video como un extra

                startActivity(intent);

            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                salida = true;
                Intent intent = new Intent(Act07WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13); // Agregamos el título como un extra
                intent.putExtra("desc", exerciseDesc13); // Agregamos la descripción como un extra
                intent.putExtra("gif", exerciseGif13); // Agregamos el GIF como un extra
                intent.putExtra("video", exerciseVideo13); // Agregamos el video como un extra

                startActivity(intent);

            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                salida = true;
                Intent intent = new Intent(Act07WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14); // Agregamos el título como un extra
                intent.putExtra("desc", exerciseDesc14); // Agregamos la descripción como un extra
                intent.putExtra("gif", exerciseGif14); // Agregamos el GIF como un extra
                intent.putExtra("video", exerciseVideo14); // Agregamos el video como un extra

                startActivity(intent);

            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                salida = true;
                Intent intent = new Intent(Act07WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15); // Agregamos el título como un extra
                intent.putExtra("desc", exerciseDesc15); // Agregamos la descripción como un extra
                intent.putExtra("gif", exerciseGif15); // Agregamos el GIF como un extra
                intent.putExtra("video", exerciseVideo15); // Agregamos el video como un extra

                startActivity(intent);

            }
        });


        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees makes the bar fill from the opposite end, so the falling
        // progress values from onTick drain in that direction.
        progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        statusText.setText(R.string.start);
        // The speaker is set up here, before any button that speaks can be pressed.
        voz = new TextToSpeaker();
        voz.init(this);

/********************** Buttons Up **********************************/
        ImageView closeButton = findViewById(R.id.buttonClose);
        // Closing uses the same path as the back key: salida is raised, this screen finishes, and
        // the workout tabs open.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu leaves paused and salida unchanged, so a running countdown keeps going
                // while it is open.
                new MenuDialog(Act07WEq.this);
            }
        });


        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A dialog does not pause the activity, so raising paused is what stops the
                // countdown at its next tick.
                paused = true;
                new InfoDialog(Act07WEq.this);
            }
        });

        ImageView editButton = findViewById(R.id.buttonEditar);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // paused is raised before opening settings, so onPause leaves restartOnResume
                // false and the countdown stays stopped on return.
                paused = true;
                Intent nextScreen = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(nextScreen);
            }
        });


        // Read before any click can arrive, because the pause handler and the countdown callbacks
        // use it.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView continuarButton = findViewById(R.id.continuar);
        continuarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts or resumes from the current milis, so after a pause it continues rather
                // than restarting at 10 s.
                startCountdown();
            }
        });

        ImageView pausaButton = findViewById(R.id.pausa);
        pausaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken message depends on "voz". The actual stop happens when the next tick
                // sees paused.
                if (sharedPreferences.getBoolean("voz", true)) {
                    String msj = getResources().getString(R.string.sn_pause);
                    voz.speak(msj); }
                paused = true;
            }
        });


        // onNewIntent is not overridden in this class, so the inherited handler receives the
        // launch intent.
        onNewIntent(getIntent());

    }


    /**
     * Clears both stop flags, cancels any previous countdown and starts a new one from milis. This
     * method is the only place where paused and salida become false.
     */
    private void startCountdown() {
        paused = false;
        salida = false;
        if (countdown != null) countdown.cancel();
        // The countdown length is the current milis. The 100 is passed alongside it, and onTick's
        // progress math assumes 100 ms steps out of a 10000 ms total.
        countdown = new TickCountdown(milis, 100) {
            @Override
            public void onFinish() {
                // If a pause or exit was raised just before completion, nothing happens and the
                // screen stays put.
                if (paused || salida) return;
                // The alert sound and the voice each follow their own preference, both defaulting
                // to on.
                if (sharedPreferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (sharedPreferences.getBoolean("voz", true)) {
                    // The announcement on completion is always the first exercise's title,
                    // whatever slot was last viewed.
                    String msj = exerciseTitle1;
                    voz.speak(msj); }

                // The bar is reset to empty because the last tick may not have reached 0.
                progressBar.setProgress(0);
                Intent nextScreen = new Intent(Act07WEq.this, ActFrags.class);
                startActivity(nextScreen);
                overridePendingTransition(0, 0);
                // No transition animation is played. finishAffinity closes this activity together
                // with the activities below it in the task that share its affinity, so back from
                // ActFrags does not return here.
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // A tick updates the views only while neither flag is set. Otherwise it cancels
                // the countdown and leaves milis at the last live value.
                if (!paused && !salida) {
                    countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                    statusText.setText(""); // Limpiar el texto al iniciar la cuenta atrás
                    // Example: 5300 ms left gives progress 53 and a displayed 5.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saving the remaining time here is what lets continue, and onResume, restart
                    // from this point.
                    milis = millisUntilFinished;

                } else {
                    // Cancelling from inside the tick is what actually stops a countdown after
                    // paused or salida is set elsewhere.
                    cancel(); // Cancelar el contador si está pausado o se salió
                }
            }
        };
        countdown.start();

        // The start message is spoken after the countdown starts, so speech does not delay the
        // first tick.
        if (sharedPreferences.getBoolean("voz", true)) {
            String msj = getResources().getString(R.string.start2);
            voz.speak(msj); }
    }



    // Definir el diálogo como una clase interna
    public class InfoDialog {
        /**
         * Building the object shows the dialog right away. Callers keep no reference, and the
         * dialog dismisses itself.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width, content height, anchored to the bottom, with the DialogAnimation style
            // for entering and leaving.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Asignar los recursos deseados a los controles del diálogo
            TextView textTitle = dialog.findViewById(R.id.textRutina);
            // Reads the static ids and seconds set in onCreate, so it shows the duration and level
            // chosen for this launch.
            textTitle.setText(routineTitleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDescRes);
            TextView textEx = dialog.findViewById(R.id.textTimeEx);
            textEx.setText(exerciseSeconds);
            TextView textRest = dialog.findViewById(R.id.textTimeRest);
            // Rest seconds are shown only here.
            textRest.setText(restSeconds);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing does not clear paused, so the countdown stays stopped until
                    // continue is pressed.
                    dialog.dismiss();
                }
            });

            // setCancelable(true) also lets back or a touch outside close it, with the same effect
            // as OK.
            dialog.show();
        }
    }



    @Override
    public void onDestroy() {
        // The ad view is released before the superclass tears the activity down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // The banner is paused while the screen is not in the foreground.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || salida)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so a later resume does not start a second
        // countdown. The restart continues from the saved milis.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            // The banner resumes in every case, independent of the countdown.
            adView.resume();
        }
    }

}
