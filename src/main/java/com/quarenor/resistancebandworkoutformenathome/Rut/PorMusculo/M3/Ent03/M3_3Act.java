/*
 * Shows one portrait workout screen that lists fifteen exercises, works out exercise and rest
 * seconds from stored duration and level flags, and runs a ten second start countdown that then
 * opens ActFrags. onCreate fills the public static fields (resource ids, timing strings, and each
 * exercise's title, description, gif and video reference). The row listeners send these to
 * DetailActCls as intent extras, and InfoDialog reads them directly. startCountdown drives the
 * timer views from remainingMillis, and the paused and leaving flags stop it on its next tick.
 * onPause and onResume cancel and restart a running countdown. A banner ad is loaded into a
 * container that is hidden when any subscription flag is stored as true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent03;

import com.bumptech.glide.Glide;

import android.annotation.SuppressLint;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.M3Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

public class M3_3Act extends AppCompatActivity {

    /**
     * Drawable id for the header image, set in onCreate; being static, it is shared by every
     * instance of this class.
     */
    public static int imageRes;
    /**
     * Seconds per exercise as text, such as "25" for the 15 minute, level 2 case. It is assigned
     * only when one duration flag and one level flag are true; otherwise it keeps the last value
     * assigned, which is null on a first run.
     */
    public static String exerciseSeconds;
    /**
     * Rest seconds as text, paired with exerciseSeconds by the same branch; only InfoDialog
     * displays it.
     */
    public static String restSeconds;
    /**
     * Holder for the banner; it is emptied and refilled on each loadBannerAd call and hidden for
     * subscribers.
     */
    private FrameLayout adContainer;
    /**
     * Created only when the posted loadBannerAd runs, so the lifecycle methods below check it for
     * null first.
     */
    private AdView adView;
    private TextView timerText;
    private TextView timerLabel;
    private ProgressBar progressBar;
    /**
     * Speech helper created and initialised in onCreate; the pause button, startCountdown and
     * onFinish speak through it when the "voz" setting allows.
     */
    private TextToSpeaker voiceHelper = null;
    /**
     * Set by the pause, edit, info and row-click handlers, and cleared only in startCountdown;
     * while true, the countdown cancels itself on its next tick and onFinish does nothing.
     */
    private boolean paused = false;
    /**
     * Marks that the screen is navigating away (back or row click). It stops the countdown just
     * like paused, and it keeps onPause from scheduling a restart.
     */
    private boolean leaving = false;
    /**
     * Length of the next countdown run. onTick overwrites it on every tick, so a restart continues
     * from where the last tick left off: a pause at 6400 ms resumes with 6400 ms left, not ten
     * seconds.
     */
    private long remainingMillis = 10000; // 10 seconds
    /**
     * Current timer, replaced on every startCountdown call after the previous one is cancelled.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when a live, unpaused countdown was cancelled there; onResume consumes
     * it to start the countdown again.
     */
    private boolean restartOnResume = false;
    /**
     * "Workout" preferences file holding the duration flags (15min, 20min, 25min) and the level
     * flags (level1 to level3).
     */
    SharedPreferences workoutPrefs;
    /**
     * String id for the routine title, shown in the header and in InfoDialog.
     */
    public static int titleRes;
    /**
     * String id for the duration description. It is assigned only when one of the three duration
     * flags is true.
     */
    public static int descRes;
    /**
     * String id for the difficulty label. It is assigned only when both a duration flag and a
     * level flag are true.
     */
    public static int levelRes;

    /* Nombres de Ejercicios */
    public static String exerciseTitle10;
    /**
     * Titles 1 to 9 label rows 1 to 9, and titles 11 to 16 label rows 10 to 15. exerciseTitle10 is
     * not shown on a row; row 11 sends it as the "desc" extra.
     */
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    public static String exerciseTitle15;
    public static String exerciseTitle16;

    /* Descripciones de Ejercicios */
    public static String exerciseDesc10;
    /**
     * Each description holds the same string resource as its row's title. Desc11, Desc10, Desc12,
     * Desc14 and Desc15 are sent by rows 10, 12, 13, 14 and 15.
     */
    public static String exerciseDesc11;
    public static String exerciseDesc12;
    public static String exerciseDesc14;
    public static String exerciseDesc15;

    /* Nombres de Ejercicios */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseTitle9;

    /* Descripciones de Ejercicios */
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseDesc9;

    /* Gif Ejercicios */
    public static String exerciseGif10;
    /**
     * Gifs 10 to 15 feed rows 10 to 15 in order, both for the row image and the "gif" extra.
     */
    public static String exerciseGif11;
    public static String exerciseGif12;
    public static String exerciseGif13;
    public static String exerciseGif14;
    public static String exerciseGif15;

    /* Gif Ejercicios */
    public static String exerciseGif1;
    /**
     * Gifs 1 to 9 feed rows 1 to 9 in order.
     */
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseGif9;

    /* Video Ejercicios */
    public static String exerciseVideo10;
    /**
     * Videos 10 to 15 are sent as the "video" extra by rows 10 to 15 in order.
     */
    public static String exerciseVideo11;
    public static String exerciseVideo12;
    public static String exerciseVideo13;
    public static String exerciseVideo14;
    public static String exerciseVideo15;

    /* Video Ejercicios */
    public static String exerciseVideo1;
    /**
     * Videos 1 to 9 are sent by rows 1 to 9 in order.
     */
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;
    public static String exerciseVideo9;

    /**
     * Turns the banner width into density-independent pixels for an adaptive anchored size in the
     * current orientation. For example, a 1080 px container at density 2.625 gives (int) 411.4,
     * which is 411 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidth = adContainer.getWidth();
        // The container reports 0 before it has been laid out; in that case the full screen width
        // in pixels is used instead.
        if (adWidth == 0) {
            adWidth = outMetrics.widthPixels;
        }

        int adWidthDp = (int) (adWidth / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

    /**
     * Private "MyPrf2023_1" file where the subscription flags read by isPrefSet and isPrefEnabled
     * are stored.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView each time and swaps it into the container. The size is set after the
     * view is attached and before loadAd, because getAdSize reads the container's width.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clears any earlier banner so the container never holds more than one AdView.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Load a new ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Returns the stored boolean for the key, or false when the key is absent.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Reads the same file with the same false default as isPrefEnabled, so both return the same
     * value for any key.
     */
    public boolean isPrefSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * App-wide default preferences that hold the "voz" (speech) and "pito" (alert sound) toggles,
     * each read with a default of true.
     */
    private SharedPreferences defaultPrefs;

    /**
     * Sets leaving so that a running countdown cancels on its next tick and onPause does not
     * schedule a restart. It then closes this screen and opens M3Act directly instead of calling
     * the superclass.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        startActivity(new Intent(this, M3Act.class));
    }

    /**
     * Runs in a fixed order: ads setup, timing choice, header, the fifteen rows with their
     * listeners, and then the timer widgets and buttons. The rows depend on the static fields
     * filled just before them.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, which the SourceLockedOrientationActivity suppression
        // refers to.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing here waits for initialisation before the
        // banner is requested.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The test device list is set before any ad request is built in loadBannerAd.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);


        adContainer = this.findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags being true hides the banner area.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY)
                || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBannerAd until the container is attached and measured, so getAdSize
        // can usually read a real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        /* Obtener Configuaraciones Guardadas */
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag is read once into a one-element array, and only index 0 is used below.
        boolean [] min15 = new boolean[]{workoutPrefs.getBoolean("15min", false)};
        boolean [] min20 = new boolean[]{workoutPrefs.getBoolean("20min", false)};
        boolean [] min25 = new boolean[]{workoutPrefs.getBoolean("25min", false)};
        boolean [] level1 = new boolean[]{workoutPrefs.getBoolean("level1", false)};
        boolean [] level2 = new boolean[]{workoutPrefs.getBoolean("level2", false)};
        boolean [] level3 = new boolean[]{workoutPrefs.getBoolean("level3", false)};


        // Duration flags are checked in the order 15, 20, 25, and level flags in the order 1, 2,
        // 3, so the first true flag wins. Exercise plus rest always adds up per duration: 20+40,
        // 25+35 and 30+30 give 60 s for the 15 minute option, and the later branches give 80 s and
        // 100 s.
        if (min15[0]) {
            descRes = R.string.Desc_PorMusculo_15;
            if (level1[0]){
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (level2[0]){
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (level3[0]){
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }

        } else if (min20[0]) {
            descRes = R.string.Desc_PorMusculo_20;
            if (level1[0]){
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (level2[0]){
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (level3[0]){
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }

        } else if (min25[0]) {
            descRes = R.string.Desc_PorMusculo_25;
            if (level1[0]){
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (level2[0]){
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (level3[0]){
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }

        }
        // Header image and title are fixed for this routine, whatever the settings.
        imageRes = R.drawable.hiit_07;
        titleRes = R.string.musculo_12; // Titulo de la Actividad

        ImageView imageView = this.findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView textView = this.findViewById(R.id.titulo);
        textView.setText(titleRes);

        TextView textView2 = this.findViewById(R.id.desc);
        textView2.setText(descRes);

        TextView textView3 = this.findViewById(R.id.level);
        textView3.setText(levelRes);



        /* Nombres de Ejercicios */
        exerciseTitle1 = getResources().getString(R.string.mbalon_03);
        // Every exercise takes its title and description from one string resource, and its gif and
        // video from the ExerciseImages and StringConstants entries with the same numeric suffix.
        exerciseDesc1 = getResources().getString(R.string.mbalon_03);
        exerciseGif1 = ExerciseImages.medicineBallImage03;
        exerciseVideo1 = StringConstants.medicineBallVideo03;

        exerciseTitle2 = getResources().getString(R.string.mbalon_08);
        exerciseDesc2 = getResources().getString(R.string.mbalon_08);
        exerciseGif2 = ExerciseImages.medicineBallImage08;
        exerciseVideo2 = StringConstants.medicineBallVideo08;

        exerciseTitle3 = getResources().getString(R.string.mbalon_09);
        exerciseDesc3 = getResources().getString(R.string.mbalon_09);
        exerciseGif3 = ExerciseImages.medicineBallImage09;
        exerciseVideo3 = StringConstants.medicineBallVideo09;

        exerciseTitle4 = getResources().getString(R.string.mbalon_11);
        exerciseDesc4 = getResources().getString(R.string.mbalon_11);
        exerciseGif4 = ExerciseImages.medicineBallImage11;
        exerciseVideo4 = StringConstants.medicineBallVideo11;

        exerciseTitle5 = getResources().getString(R.string.mbalon_12);
        exerciseDesc5 = getResources().getString(R.string.mbalon_12);
        exerciseGif5 = ExerciseImages.medicineBallImage12;
        exerciseVideo5 = StringConstants.medicineBallVideo12;

        exerciseTitle6 = getResources().getString(R.string.mbalon_15);
        exerciseDesc6 = getResources().getString(R.string.mbalon_15);
        exerciseGif6 = ExerciseImages.medicineBallImage15;
        exerciseVideo6 = StringConstants.medicineBallVideo15;

        exerciseTitle7 = getResources().getString(R.string.mbalon_16);
        exerciseDesc7 = getResources().getString(R.string.mbalon_16);
        exerciseGif7 = ExerciseImages.medicineBallImage16;
        exerciseVideo7 = StringConstants.medicineBallVideo16;

        exerciseTitle8 = getResources().getString(R.string.mbalon_18);
        exerciseDesc8 = getResources().getString(R.string.mbalon_18);
        exerciseGif8 = ExerciseImages.medicineBallImage18;
        exerciseVideo8 = StringConstants.medicineBallVideo18;

        exerciseTitle9 = getResources().getString(R.string.mbalon_19);
        exerciseDesc9 = getResources().getString(R.string.mbalon_19);
        exerciseGif9 = ExerciseImages.medicineBallImage19;
        exerciseVideo9 = StringConstants.medicineBallVideo19;

        // From here the field numbers shift: the mbalon_22 exercise is row 10 but is stored in
        // exerciseTitle11, exerciseDesc11, exerciseGif10 and exerciseVideo10.
        exerciseTitle11 = getResources().getString(R.string.mbalon_22);
        exerciseDesc11 = getResources().getString(R.string.mbalon_22);
        exerciseGif10 = ExerciseImages.medicineBallImage22;
        exerciseVideo10 = StringConstants.medicineBallVideo22;

        exerciseTitle12 = getResources().getString(R.string.mbalon_23);
        // The mbalon_23 text goes both to exerciseTitle12 (the row 11 label) and to
        // exerciseTitle10 (the row 11 "desc" extra).
        exerciseTitle10 = getResources().getString(R.string.mbalon_23);
        exerciseGif11 = ExerciseImages.medicineBallImage23;
        exerciseVideo11 = StringConstants.medicineBallVideo23;

        exerciseTitle13 = getResources().getString(R.string.mbalon_24);
        // Row 12 pairs exerciseTitle13 with exerciseDesc10, both holding mbalon_24.
        exerciseDesc10 = getResources().getString(R.string.mbalon_24);
        exerciseGif12 = ExerciseImages.medicineBallImage24;
        exerciseVideo12 = StringConstants.medicineBallVideo24;

        exerciseTitle14 = getResources().getString(R.string.mbalon_25);
        exerciseDesc12 = getResources().getString(R.string.mbalon_25);
        exerciseGif13 = ExerciseImages.medicineBallImage25;
        exerciseVideo13 = StringConstants.medicineBallVideo25;

        exerciseTitle15 = getResources().getString(R.string.mbalon_26);
        exerciseDesc14 = getResources().getString(R.string.mbalon_26);
        exerciseGif14 = ExerciseImages.medicineBallImage26;
        exerciseVideo14 = StringConstants.medicineBallVideo26;

        exerciseTitle16 = getResources().getString(R.string.mbalon_27);
        exerciseDesc15 = getResources().getString(R.string.mbalon_27);
        exerciseGif15 = ExerciseImages.medicineBallImage27;
        exerciseVideo15 = StringConstants.medicineBallVideo27;


        /* Obtener TextView */
        TextView objText01 = this.findViewById(R.id.text01);
        // Rows 1 to 9 are labelled with titles 1 to 9.
        objText01.setText(exerciseTitle1);
        TextView objText02 = this.findViewById(R.id.text02);
        objText02.setText(exerciseTitle2);
        TextView objText03 = this.findViewById(R.id.text03);
        objText03.setText(exerciseTitle3);
        TextView objText04 = this.findViewById(R.id.text04);
        objText04.setText(exerciseTitle4);
        TextView objText05 = this.findViewById(R.id.text05);
        objText05.setText(exerciseTitle5);
        TextView objText06 = this.findViewById(R.id.text06);
        objText06.setText(exerciseTitle6);
        TextView objText07 = this.findViewById(R.id.text07);
        objText07.setText(exerciseTitle7);
        TextView objText08 = this.findViewById(R.id.text08);
        objText08.setText(exerciseTitle8);
        TextView objText09 = this.findViewById(R.id.text09);
        objText09.setText(exerciseTitle9);

        TextView objText10 = this.findViewById(R.id.text10);
        // Rows 10 to 15 are labelled with titles 11 to 16, matching the shifted fields above.
        objText10.setText(exerciseTitle11);
        TextView objText11 = this.findViewById(R.id.text11);
        objText11.setText(exerciseTitle12);
        TextView objText12 = this.findViewById(R.id.text12);
        objText12.setText(exerciseTitle13);
        TextView objText13 = this.findViewById(R.id.text13);
        objText13.setText(exerciseTitle14);
        TextView objText14 = this.findViewById(R.id.text14);
        objText14.setText(exerciseTitle15);
        TextView objText15 = this.findViewById(R.id.text15);
        objText15.setText(exerciseTitle16);

        GifImageView objGifImgSub1 = this.findViewById(R.id.gif01);
        // Glide.with(activity) ties each load to this activity's lifecycle; each view gets the gif
        // reference with the same row number.
        Glide.with(M3_3Act.this).load(exerciseGif1).into(objGifImgSub1);
        GifImageView objGifImgSub2 = this.findViewById(R.id.gif02);
        Glide.with(M3_3Act.this).load(exerciseGif2).into(objGifImgSub2);
        GifImageView objGifImgSub3 = this.findViewById(R.id.gif03);
        Glide.with(M3_3Act.this).load(exerciseGif3).into(objGifImgSub3);
        GifImageView objGifImgSub4 = this.findViewById(R.id.gif04);
        Glide.with(M3_3Act.this).load(exerciseGif4).into(objGifImgSub4);
        GifImageView objGifImgSub5 = this.findViewById(R.id.gif05);
        Glide.with(M3_3Act.this).load(exerciseGif5).into(objGifImgSub5);
        GifImageView objGifImgSub6 = this.findViewById(R.id.gif06);
        Glide.with(M3_3Act.this).load(exerciseGif6).into(objGifImgSub6);
        GifImageView objGifImgSub7 = this.findViewById(R.id.gif07);
        Glide.with(M3_3Act.this).load(exerciseGif7).into(objGifImgSub7);
        GifImageView objGifImgSub8 = this.findViewById(R.id.gif08);
        Glide.with(M3_3Act.this).load(exerciseGif8).into(objGifImgSub8);
        GifImageView objGifImgSub9 = this.findViewById(R.id.gif09);
        Glide.with(M3_3Act.this).load(exerciseGif9).into(objGifImgSub9);

        GifImageView objGifImgSub10 = this.findViewById(R.id.gif10);
        Glide.with(M3_3Act.this).load(exerciseGif10).into(objGifImgSub10);
        GifImageView objGifImgSub11 = this.findViewById(R.id.gif11);
        Glide.with(M3_3Act.this).load(exerciseGif11).into(objGifImgSub11);
        GifImageView objGifImgSub12 = this.findViewById(R.id.gif12);
        Glide.with(M3_3Act.this).load(exerciseGif12).into(objGifImgSub12);
        GifImageView objGifImgSub13 = this.findViewById(R.id.gif13);
        Glide.with(M3_3Act.this).load(exerciseGif13).into(objGifImgSub13);
        GifImageView objGifImgSub14 = this.findViewById(R.id.gif14);
        Glide.with(M3_3Act.this).load(exerciseGif14).into(objGifImgSub14);
        GifImageView objGifImgSub15 = this.findViewById(R.id.gif15);
        Glide.with(M3_3Act.this).load(exerciseGif15).into(objGifImgSub15);

        /* Obtener Número de Segundos */
        TextView objSecText01 = this.findViewById(R.id.secs01);
        // Every row shows the same per-exercise seconds chosen by the duration and level branch.
        objSecText01.setText(exerciseSeconds);
        TextView objSecText02 = this.findViewById(R.id.secs02);
        objSecText02.setText(exerciseSeconds);
        TextView objSecText03 = this.findViewById(R.id.secs03);
        objSecText03.setText(exerciseSeconds);
        TextView objSecText04 = this.findViewById(R.id.secs04);
        objSecText04.setText(exerciseSeconds);
        TextView objSecText05 = this.findViewById(R.id.secs05);
        objSecText05.setText(exerciseSeconds);
        TextView objSecText06 = this.findViewById(R.id.secs06);
        objSecText06.setText(exerciseSeconds);
        TextView objSecText07 = this.findViewById(R.id.secs07);
        objSecText07.setText(exerciseSeconds);
        TextView objSecText08 = this.findViewById(R.id.secs08);
        objSecText08.setText(exerciseSeconds);
        TextView objSecText09 = this.findViewById(R.id.secs09);
        objSecText09.setText(exerciseSeconds);

        TextView objSecText10 = this.findViewById(R.id.secs10);
        objSecText10.setText(exerciseSeconds);
        TextView objSecText11 = this.findViewById(R.id.secs11);
        objSecText11.setText(exerciseSeconds);
        TextView objSecText12 = this.findViewById(R.id.secs12);
        objSecText12.setText(exerciseSeconds);
        TextView objSecText13 = this.findViewById(R.id.secs13);
        objSecText13.setText(exerciseSeconds);
        TextView objSecText14 = this.findViewById(R.id.secs14);
        objSecText14.setText(exerciseSeconds);
        TextView objSecText15 = this.findViewById(R.id.secs15);
        objSecText15.setText(exerciseSeconds);

        /* Layout para Abrir Actividad al Clickear */
        final LinearLayout layout_1 = findViewById(R.id.layoutEjer01);
        final LinearLayout layout_2 = findViewById(R.id.layoutEjer02);
        final LinearLayout layout_3 = findViewById(R.id.layoutEjer03);
        final LinearLayout layout_4 = findViewById(R.id.layoutEjer04);
        final LinearLayout layout_5 = findViewById(R.id.layoutEjer05);
        final LinearLayout layout_6 = findViewById(R.id.layoutEjer06);
        final LinearLayout layout_7 = findViewById(R.id.layoutEjer07);
        final LinearLayout layout_8 = findViewById(R.id.layoutEjer08);
        final LinearLayout layout_9 = findViewById(R.id.layoutEjer09);

        final LinearLayout layout_10 = findViewById(R.id.layoutEjer10);
        final LinearLayout layout_11 = findViewById(R.id.layoutEjer11);
        final LinearLayout layout_12 = findViewById(R.id.layoutEjer12);
        final LinearLayout layout_13 = findViewById(R.id.layoutEjer13);
        final LinearLayout layout_14 = findViewById(R.id.layoutEjer14);
        final LinearLayout layout_15 = findViewById(R.id.layoutEjer15);

        // Every row listener sets paused and leaving before it opens DetailActCls. The countdown
        // therefore cancels on its next tick and onPause does not schedule a restart, so after
        // returning the timer stays stopped until continue is pressed. The extras keys "titulo",
        // "desc", "gif" and "video" are what the detail screen receives.
        layout_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M3_3Act.this, DetailActCls.class);
                /* Pasar Variable a Actividad Detalle */
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        layout_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M3_3Act.this, DetailActCls.class);
                /* Pasar Variable a Actividad Detalle */
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layout_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M3_3Act.this, DetailActCls.class);
                /* Pasar Variable a Actividad Detalle */
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layout_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M3_3Act.this, DetailActCls.class);
                /* Pasar Variable a Actividad Detalle */
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layout_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M3_3Act.this, DetailActCls.class);
                /* Pasar Variable a Actividad Detalle */
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layout_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M3_3Act.this, DetailActCls.class);
                /* Pasar Variable a Actividad Detalle */
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layout_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M3_3Act.this, DetailActCls.class);
                /* Pasar Variable a Actividad Detalle */
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layout_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M3_3Act.this, DetailActCls.class);
                /* Pasar Variable a Actividad Detalle */
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        layout_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M3_3Act.this, DetailActCls.class);
                /* Pasar Variable a Actividad Detalle */
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        // Row 10 sends the fields numbered 11 for title and description, but 10 for gif and video.
        layout_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M3_3Act.this, DetailActCls.class);
                /* Pasar Variable a Actividad Detalle */
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        // Row 11 sends exerciseTitle12 as the title and exerciseTitle10 as the "desc" extra; both
        // hold mbalon_23.
        layout_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M3_3Act.this, DetailActCls.class);
                /* Pasar Variable a Actividad Detalle */
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseTitle10);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        layout_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M3_3Act.this, DetailActCls.class);
                /* Pasar Variable a Actividad Detalle */
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        layout_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M3_3Act.this, DetailActCls.class);
                /* Pasar Variable a Actividad Detalle */
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        layout_14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M3_3Act.this, DetailActCls.class);
                /* Pasar Variable a Actividad Detalle */
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        layout_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(M3_3Act.this, DetailActCls.class);
                /* Pasar Variable a Actividad Detalle */
                intent.putExtra("titulo", exerciseTitle16);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });


        // Rotating the bar 180 degrees flips its fill direction, so the falling progress value
        // drains it from the opposite end.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);

        timerLabel = findViewById(R.id.timer2);
        // Shows the start text until the first tick clears it.
        timerLabel.setText(R.string.start);

        // Pass TTS object of activity
        voiceHelper = new TextToSpeaker();
        // The speech helper is initialised with this activity before any handler or countdown can
        // call speak.
        voiceHelper.init(this);


        // Boton para Cerrar
        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button goes through onBackPressed, so it sets leaving and returns to
                // M3Act in the same way as the back key.
                onBackPressed();
            }
        });

        // Boton de PopUp con MENU
        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            // Opening the menu leaves paused and leaving unchanged, so a running countdown keeps
            // going behind the dialog.
            @Override
            public void onClick(View v) {
                // Iniciar el Cuadro de Dialogo
                new MenuDialog(M3_3Act.this);
            }
        });

        ((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets paused but not leaving: the countdown stops on its next tick, and onPause
                // does not schedule a restart, so the user must press continue on return.
                paused = true;
                startActivity(new Intent(M3_3Act.this.getApplication(), UserSettingsActivity.class));

            }
        });

        // Assigned before onCreate returns, so it is set before any click handler or countdown
        // callback that reads it can run.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info dialog stops the countdown on its next tick, and the dialog
                // itself never restarts it.
                paused = true;
                // Iniciar el Cuadro de Dialogo
                new InfoDialog(M3_3Act.this);
            }
        });

        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts or resumes the countdown from remainingMillis; repeated taps replace the
                // timer rather than stacking timers.
                startCountdown();
            }
        });

        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause prompt is spoken only when "voz" is true, or when the key is absent.
                // The countdown stops within one 100 ms tick, and remainingMillis keeps the value
                // from the last tick.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String snPause = getResources().getString(R.string.sn_pause);
                    voiceHelper.speak(snPause);
                }
                paused = true;
            }
        });

        // Hands the launching intent to onNewIntent once all views and listeners are set up.
        onNewIntent(getIntent());
    }

    /////////////////////////  Iniciar PopUp Pantalla Información Ejercicios ////////////////////////////
    public class InfoDialog {
        /**
         * Building the object shows the dialog straight away; callers only construct it. The
         * dialog has no title, a transparent background, full width, and sits at the bottom of the
         * screen. It reads the static fields set in onCreate.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView objTextRutina = dialog.findViewById(R.id.textRutina);
            objTextRutina.setText(titleRes); // Insertar Objetivo

            TextView objTextDesc = dialog.findViewById(R.id.textDesc);
            objTextDesc.setText(descRes); // Insertar Descripción

            TextView objTextTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Shows the same exercise and rest strings as the chosen duration and level branch;
            // these are text, not numbers.
            objTextTimeEx.setText(exerciseSeconds); // Insertar tiempo Repeticion Ejercicios

            TextView objTextTimeRest = dialog.findViewById(R.id.textTimeRest);
            objTextTimeRest.setText(restSeconds); // Insertar tiempo Descanso Ejercicios

            TextView objTextCoach = dialog.findViewById(R.id.textCoach);
            objTextCoach.setText(R.string.medBall); //// Indicar Categoria del Entrenamiento

            Button btnAceptar = dialog.findViewById(R.id.buttonOk);
            // OK closes the dialog; because it is cancelable, the back key also dismisses it.
            btnAceptar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    // Inicializar Cuenta Regresiva
    private void startCountdown() {
        // Both flags are cleared before the timer is built; otherwise the first onTick would see
        // them set and cancel at once.
        paused = false;
        leaving = false;

        // Cancelling the previous timer keeps only one timer writing to the views and to
        // remainingMillis.
        if (countdown != null) countdown.cancel();
        // Countdown with a tick every 100 ms
        countdown = new TickCountdown(remainingMillis, 100) {

            // Callback function, fired on regular interval
            @Override
            public void onTick(long millisUntilFinished) {
                // A set flag cancels the timer from inside its own tick, so stopping takes effect
                // within about 100 ms, and the views keep their last values.
                if (paused || leaving) {
                    cancel();
                } else {
                    // Set the current progress to countdown text
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // Clear the countdown state label
                    timerLabel.setText("");

                    // Display the remaining progress value in progress bar
                    progressBar.setProgress((int) (millisUntilFinished / 100));

                    // Saves progress for a later restart. For example, at 7300 ms left the text
                    // shows 7 (integer division by 1000) and the bar value is 73, out of 100 at
                    // the ten-second start.
                    remainingMillis = millisUntilFinished;
                }
            }

            // Callback function, fired
            // When the time is over
            @Override
            public void onFinish() {
                // If the timer was stopped just before finishing, no sound, speech or navigation
                // happens.
                if (paused || leaving) return;

                // The alert plays unless "pito" is stored as false.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (defaultPrefs.getBoolean("voz", true)) {
                    // When speech is on, the first exercise's title is spoken as the countdown
                    // ends.
                    String snTimeUp = exerciseTitle1;
                    voiceHelper.speak(snTimeUp);
                }

                // Reset the progress bar
                progressBar.setProgress(0);

                // Opens ActFrags with no transition animation, then finishAffinity closes this
                // activity and the ones below it in the task that share its affinity.
                Intent myIntent = new Intent(M3_3Act.this, ActFrags.class);
                startActivity(myIntent);
                overridePendingTransition(0, 0); // No tengo Animación entre ventanas
                finishAffinity();
            }

        };
        // The timer starts before the start prompt is spoken, so speech does not delay the first
        // tick.
        countdown.start();

        if (defaultPrefs.getBoolean("voz", true)) {
            String snStart = getResources().getString(R.string.start2);
            voiceHelper.speak(snStart);
        }
    }

    /**
     * The banner is destroyed before the superclass teardown; the null check covers the case where
     * the posted load never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner and also stops a countdown that is still running. Only a countdown whose
     * paused and leaving flags are both false schedules a restart, so stops caused by the user or
     * by navigation stay stopped.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * The flag is cleared before startCountdown so the restart happens once, continuing from the
     * saved remainingMillis; the banner is then resumed if one exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
}
