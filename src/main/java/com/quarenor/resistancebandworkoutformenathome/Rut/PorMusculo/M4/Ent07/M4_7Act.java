package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent07;

import com.bumptech.glide.Glide;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.M4Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;

public class M4_7Act extends AppCompatActivity {

    /**
     * Whole seconds left, written as tick / 1000 on each tick; for example, a tick of 7350 shows
     * 7.
     */
    private TextView countdownText;
    /**
     * Shows the start prompt until the first tick blanks it.
     */
    private TextView labelText;
    /**
     * Rotated 180 degrees in onCreate and set to tick / 100 on each tick, so it drains as the
     * countdown runs; onFinish sets it to 0.
     */
    private ProgressBar progressBar;
    /**
     * Speaks the pause, start and first-exercise prompts when the voz preference is on; created
     * and initialised in onCreate before any handler can use it.
     */
    private TextToSpeaker tts=null;
    /**
     * Default preferences; the voz and pito keys are read with true as the default, so voice and
     * beep stay on until false is stored.
     */
    private SharedPreferences prefs;

    /**
     * Set by the pause, info, settings and row taps and cleared only by startTimer; while it is
     * true, the next tick cancels the countdown, onFinish does nothing and onPause does not arm a
     * restart.
     */
    private boolean interacting = false;
    /**
     * Set by back and by row taps, with the same effect on the countdown as interacting; it is
     * also cleared only by startTimer.
     */
    private boolean leaving = false;
    /**
     * Time left on the countdown: it starts at 10000 ms and is overwritten on each tick, so every
     * new TickCountdown picks up where the last one stopped instead of from the full ten seconds.
     */
    private long remainingMillis = 10000;
    /**
     * The current countdown; startTimer cancels it before replacing it, so two never tick at once.
     */
    private TickCountdown countdown;
    /**
     * Armed by onPause only when onPause itself had to stop a running countdown; consumed by
     * onResume.
     */
    private boolean restartOnResume = false;
/**
 * Store holding the duration and level flags, read once in onCreate.
 */
SharedPreferences workoutPrefs;
    /**
     * Exercise and rest seconds are kept as text because they are shown unchanged in every secs
     * row and in the info dialog; when no duration or level flag matches, they keep their previous
     * values.
     */
    public static String exerciseSecs;
    public static String restSecs;
    /**
     * descRes, titleRes and levelRes are string resource ids and imageRes is a drawable id;
     * descRes and titleRes are also read by InfoDialog.
     */
    public static int descRes;
    public static int titleRes;
    public static int imageRes;
    public static int levelRes;



    /**
     * Fifteen slots of title, description, GIF and video strings, filled in onCreate; the matching
     * row tap passes them to DetailActCls as the titulo, desc, gif and video extras, and onFinish
     * speaks the title of slot 01.
     */
    public  static String exerciseTitle01;
    public  static String exerciseDesc01;
    public  static String exerciseGif01;
    public  static String exerciseVideo01;

    public  static String exerciseTitle02;
    public  static String exerciseDesc02;
    public  static String exerciseGif02;
    public  static String exerciseVideo02;
    public  static String exerciseTitle03;
    public  static String exerciseDesc03;
    public  static String exerciseGif03;
    public  static String exerciseVideo03;

    public  static String exerciseTitle04;
    public  static String exerciseDesc04;
    public  static String exerciseGif04;
    public  static String exerciseVideo04;

    public  static String exerciseTitle05;
    public  static String exerciseDesc05;
    public  static String exerciseGif05;
    public  static String exerciseVideo05;


    public  static String exerciseTitle06;
    public  static String exerciseDesc06;
    public  static String exerciseGif06;
    public  static String exerciseVideo06;
    public  static String exerciseTitle07;
    public  static String exerciseDesc07;
    public  static String exerciseGif07;
    public  static String exerciseVideo07;

    public  static String exerciseTitle08;
    public  static String exerciseDesc08;
    public  static String exerciseGif08;
    public  static String exerciseVideo08;
    public  static String exerciseTitle09;
    public  static String exerciseDesc09;
    public  static String exerciseGif09;
    public  static String exerciseVideo09;

    public  static String exerciseTitle10;
    public  static String exerciseDesc10;
    public  static String exerciseGif10;
    public  static String exerciseVideo10;

    public  static String exerciseTitle11;
    public  static String exerciseDesc11;
    public  static String exerciseGif11;
    public  static String exerciseVideo11;


    public  static String exerciseTitle12;
    public  static String exerciseDesc12;
    public  static String exerciseGif12;
    public  static String exerciseVideo12;
    public  static String exerciseTitle13;
    public  static String exerciseDesc13;
    public  static String exerciseGif13;
    public  static String exerciseVideo13;

    public  static String exerciseTitle14;
    public  static String exerciseDesc14;
    public  static String exerciseGif14;
    public  static String exerciseVideo14;

    public  static String exerciseTitle15;
    public  static String exerciseDesc15;
    public  static String exerciseGif15;
    public  static String exerciseVideo15;


    /**
     * Created by loadBannerAd; it stays null until that posted call runs, which is why the
     * lifecycle methods check it.
     */
    private com.google.android.gms.ads.AdView adView;
    /**
     * Holder for the banner; its measured width sizes the ad, and it is hidden for subscribers.
     */
    private FrameLayout adContainer;
    /**
     * Converts the container width from pixels to density-independent units and asks the Google
     * Mobile Ads SDK for an anchored adaptive banner size at that width for the current
     * orientation.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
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

        // Pixels divided by density gives dp, truncated: a 1080-pixel container at density 2.625
        // gives 411.
        int adWidth = (int) (adWidthPixels / density);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Private store holding the subscription flags that onCreate checks.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call, puts it in the container in place of whatever was there,
     * sizes it from the container and requests an ad; adContainer must already be assigned, and
     * the width is only real after layout.
     */
    private void loadBannerAd() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps repeated calls from stacking banners in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is taken from the container's width, not from the new AdView's.
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Sets leaving so that a running countdown cancels on its next tick and cannot open ActFrags,
     * then closes this screen and opens M4Act.
     */
    @Override
public void onBackPressed() {
        leaving = true;
        finish();
    startActivity(new Intent(this, M4Act.class));
}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locked to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            // Empty callback: nothing here waits for initialization to complete; the banner
            // request is deferred only by the post below.
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        // Register the test device ids for ad requests.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // Applies the device list to every ad request made after this call, including the banner
        // below.
        MobileAds.setRequestConfiguration(configuration);


        // Must be assigned before the posted loadBannerAd runs, because both getAdSize and
        // loadBannerAd use it.
        adContainer = findViewById(R.id.ad_view_container);

        // Any of the three plan flags or the active flag hides the container; each reads false
        // when its key is missing, so the container shows until one is stored as true.
        if (isSubscribedFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isSubscribedFlagSet(SubsActivity.PREF_SUB_YEARLY)  || isSubscribedFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isPremiumFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }


        // create a new AdView and add it to the view hierarchy
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers the load until after onCreate returns, by which point the
                // container has normally been laid out and getAdSize can read its width; if the
                // width is still 0, getAdSize falls back to the screen width.
                loadBannerAd();
            }
        });


        // Only true values matter below; every key defaults to false.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

        boolean[] minutos15Var = {workoutPrefs.getBoolean("15min", false)};
        boolean[] minutos20Var = {workoutPrefs.getBoolean("20min", false)};
        boolean[] minutos25Var = {workoutPrefs.getBoolean("25min", false)};
        boolean[] level1Var = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2Var = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3Var = {workoutPrefs.getBoolean("level3", false)};
        // Duration is checked first, with 15 minutes winning over 20 and 25, and within it level1
        // wins over level2 and level3. Each pair sums to a fixed total per duration: 60 s for 15
        // minutes, 80 s for 20 and 100 s for 25. For example, 20 minutes at level2 gives 35 s of
        // exercise and 45 s of rest. With no duration flag set, descRes, levelRes and both second
        // counts stay as they were.
        if(minutos15Var[0]){
            descRes = R.string.Desc_PorMusculo_15;
            if(level1Var[0]){
                levelRes = R.string.levelFacil;
                exerciseSecs = "20";
                restSecs = "40";
            }else if(level2Var[0]){
                levelRes = R.string.levelMedio;
                exerciseSecs = "25";
                restSecs = "35";
            }else if(level3Var[0]){
                levelRes = R.string.levelDificil;
                exerciseSecs = "30";
                restSecs = "30";
            }
        }else if(minutos20Var[0]){
            descRes = R.string.Desc_PorMusculo_20;
            if(level1Var[0]){
                levelRes = R.string.levelFacil;
                exerciseSecs = "30";
                restSecs = "50";
            }else if(level2Var[0]){
                levelRes = R.string.levelMedio;
                exerciseSecs = "35";
                restSecs = "45";
            }else if(level3Var[0]){
                levelRes = R.string.levelDificil;
                exerciseSecs = "40";
                restSecs = "40";
            }
        }else if(minutos25Var[0]){
            descRes = R.string.Desc_PorMusculo_25;
            if(level1Var[0]){
                levelRes = R.string.levelFacil;
                exerciseSecs = "35";
                restSecs = "65";
            }else if(level2Var[0]){
                levelRes = R.string.levelMedio;
                exerciseSecs = "40";
                restSecs = "60";
            }else if(level3Var[0]){
                levelRes = R.string.levelDificil;
                exerciseSecs = "45";
                restSecs = "55";
            }
        }
        // The header image and title do not depend on the stored choices.
        imageRes = R.drawable.hiit_08;
        titleRes = R.string.musculo_5;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);

        // Slots alternate between two exercises, with odd slots using bosu_05 and even slots
        // bosu_06; each slot's description is read from the same string resource as its title.
        exerciseTitle01 = getResources().getString(R.string.bosu_05);
        exerciseDesc01 = getResources().getString(R.string.bosu_05);
        // The GIF and video values are string constants from menu.ExerciseImages and
        // menu.StringConstants, passed unchanged to Glide and to the detail extras.
        exerciseGif01 = menu.ExerciseImages.bosuImage05;
        exerciseVideo01 = menu.StringConstants.bosuVideo05;

        exerciseTitle02 = getResources().getString(R.string.bosu_06);
        exerciseDesc02 = getResources().getString(R.string.bosu_06);
        exerciseGif02 = menu.ExerciseImages.bosuImage06;
        exerciseVideo02 = menu.StringConstants.bosuVideo06;

        exerciseTitle03 = getResources().getString(R.string.bosu_05);
        exerciseDesc03 = getResources().getString(R.string.bosu_05);
        exerciseGif03 = menu.ExerciseImages.bosuImage05;
        exerciseVideo03 =  menu.StringConstants.bosuVideo05;

        exerciseTitle04 = getResources().getString(R.string.bosu_06);
        exerciseDesc04 = getResources().getString(R.string.bosu_06);
        exerciseGif04 = menu.ExerciseImages.bosuImage06;
        exerciseVideo04 = menu.StringConstants.bosuVideo06;

        exerciseTitle05 = getResources().getString(R.string.bosu_05);
        exerciseDesc05 = getResources().getString(R.string.bosu_05);
        exerciseGif05 =menu.ExerciseImages.bosuImage05;
        exerciseVideo05 = menu.StringConstants.bosuVideo05;

        exerciseTitle06 = getResources().getString(R.string.bosu_06);
        exerciseDesc06 = getResources().getString(R.string.bosu_06);
        exerciseGif06 = menu.ExerciseImages.bosuImage06;
        exerciseVideo06 = menu.StringConstants.bosuVideo06;

        exerciseTitle07 = getResources().getString(R.string.bosu_05);
        exerciseDesc07 = getResources().getString(R.string.bosu_05);
        exerciseGif07 = menu.ExerciseImages.bosuImage05;
        exerciseVideo07 = menu.StringConstants.bosuVideo05;

        exerciseTitle08 = getResources().getString(R.string.bosu_06);
        exerciseDesc08 = getResources().getString(R.string.bosu_06);
        exerciseGif08 = menu.ExerciseImages.bosuImage06;
        exerciseVideo08 = menu.StringConstants.bosuVideo06;

        exerciseTitle09 = getResources().getString(R.string.bosu_05);
        exerciseDesc09 = getResources().getString(R.string.bosu_05);
        exerciseGif09 = menu.ExerciseImages.bosuImage05;
        exerciseVideo09 = menu.StringConstants.bosuVideo05;

        exerciseTitle10 = getResources().getString(R.string.bosu_06);
        exerciseDesc10 = getResources().getString(R.string.bosu_06);
        exerciseGif10 = menu.ExerciseImages.bosuImage06;
        exerciseVideo10 = menu.StringConstants.bosuVideo06;

        exerciseTitle11 = getResources().getString(R.string.bosu_05);
        exerciseDesc11 = getResources().getString(R.string.bosu_05);
        exerciseGif11 = menu.ExerciseImages.bosuImage05;
        exerciseVideo11 = menu.StringConstants.bosuVideo05;

        exerciseTitle12 = getResources().getString(R.string.bosu_06);
        exerciseDesc12 = getResources().getString(R.string.bosu_06);
        exerciseGif12 = menu.ExerciseImages.bosuImage06;
        exerciseVideo12 = menu.StringConstants.bosuVideo06;

        exerciseTitle13 = getResources().getString(R.string.bosu_05);
        exerciseDesc13 = getResources().getString(R.string.bosu_05);
        exerciseGif13 = menu.ExerciseImages.bosuImage05;
        exerciseVideo13 = menu.StringConstants.bosuVideo05;

        exerciseTitle14 = getResources().getString(R.string.bosu_06);
        exerciseDesc14 = getResources().getString(R.string.bosu_06);
        exerciseGif14 = menu.ExerciseImages.bosuImage06;
        exerciseVideo14 = menu.StringConstants.bosuVideo06;

        exerciseTitle15 = getResources().getString(R.string.bosu_05);
        exerciseDesc15 = getResources().getString(R.string.bosu_05);
        exerciseGif15 = menu.ExerciseImages.bosuImage05;
        exerciseVideo15 =menu.StringConstants.bosuVideo05;


        // Asignar el texto de los TextView con el nombre del ejercicio
        TextView exercise1TextView = findViewById(R.id.text01);
        // Row titles come from the statics just filled, so these assignments must follow them.
        exercise1TextView.setText(exerciseTitle01);

        TextView exercise2TextView = findViewById(R.id.text02);
        exercise2TextView.setText(exerciseTitle02);

        TextView exercise3TextView = findViewById(R.id.text03);
        exercise3TextView.setText(exerciseTitle03);

        TextView exercise4TextView = findViewById(R.id.text04);
        exercise4TextView.setText(exerciseTitle04);

        TextView exercise5TextView = findViewById(R.id.text05);
        exercise5TextView.setText(exerciseTitle05);

        TextView exercise6TextView = findViewById(R.id.text06);
        exercise6TextView.setText(exerciseTitle06);

        TextView exercise7TextView = findViewById(R.id.text07);
        exercise7TextView.setText(exerciseTitle07);

        TextView exercise8TextView = findViewById(R.id.text08);
        exercise8TextView.setText(exerciseTitle08);

        TextView exercise9TextView = findViewById(R.id.text09);
        exercise9TextView.setText(exerciseTitle09);

        TextView exercise10TextView = findViewById(R.id.text10);
        exercise10TextView.setText(exerciseTitle10);

        TextView exercise11TextView = findViewById(R.id.text11);
        exercise11TextView.setText(exerciseTitle11);

        TextView exercise12TextView = findViewById(R.id.text12);
        exercise12TextView.setText(exerciseTitle12);

        TextView exercise13TextView = findViewById(R.id.text13);
        exercise13TextView.setText(exerciseTitle13);

        TextView exercise14TextView = findViewById(R.id.text14);
        exercise14TextView.setText(exerciseTitle14);

        TextView exercise15TextView = findViewById(R.id.text15);
        exercise15TextView.setText(exerciseTitle15);


        // Cargar las imágenes .gif en los GifImageView correspondientes
        GifImageView gifImageView = findViewById(R.id.gif01);
        // Glide loads each slot's GIF string into its view, and Glide.with(this) ties each request
        // to this activity's lifecycle.
        Glide.with(this).load(exerciseGif01).into(gifImageView);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(gifImageView9);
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


        TextView tiempo01 = findViewById(R.id.secs01);
        // Every row shows the same exerciseSecs text chosen by the duration and level branch
        // above.
        tiempo01.setText(exerciseSecs);
        TextView tiempo02 = findViewById(R.id.secs02);
        tiempo02.setText(exerciseSecs);
        TextView tiempo03= findViewById(R.id.secs03);
        tiempo03.setText(exerciseSecs);
        TextView tiempo04 = findViewById(R.id.secs04);
        tiempo04.setText(exerciseSecs);
        TextView tiempo05 = findViewById(R.id.secs05);
        tiempo05.setText(exerciseSecs);
        TextView tiempo06 = findViewById(R.id.secs06);
        tiempo06.setText(exerciseSecs);
        TextView tiempo07 = findViewById(R.id.secs07);
        tiempo07.setText(exerciseSecs);
        TextView tiempo08 = findViewById(R.id.secs08);
        tiempo08.setText(exerciseSecs);
        TextView tiempo09 = findViewById(R.id.secs09);
        tiempo09.setText(exerciseSecs);
        TextView tiempo10 = findViewById(R.id.secs10);
        tiempo10.setText(exerciseSecs);
        TextView tiempo11 = findViewById(R.id.secs11);
        tiempo11.setText(exerciseSecs);
        TextView tiempo12 = findViewById(R.id.secs12);
        tiempo12.setText(exerciseSecs);
        TextView tiempo13 = findViewById(R.id.secs13);
        tiempo13.setText(exerciseSecs);
        TextView tiempo14 = findViewById(R.id.secs14);
        tiempo14.setText(exerciseSecs);
        TextView tiempo15 = findViewById(R.id.secs15);
        tiempo15.setText(exerciseSecs);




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


        // A row tap sets both flags so the countdown stops at its next tick and onPause does not
        // arm a restart, then opens DetailActCls with that slot's four strings; on return, the
        // countdown stays stopped until continuar is tapped.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interacting = true;
                leaving = true;
                Intent intent = new Intent(M4_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interacting = true;
                leaving = true;
                Intent intent = new Intent(M4_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interacting = true;
                leaving = true;
                Intent intent = new Intent(M4_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interacting = true;
                leaving = true;
                Intent intent = new Intent(M4_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interacting = true;
                leaving = true;
                Intent intent = new Intent(M4_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interacting = true;
                leaving = true;
                Intent intent = new Intent(M4_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interacting = true;
                leaving = true;
                Intent intent = new Intent(M4_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interacting = true;
                leaving = true;
                Intent intent = new Intent(M4_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interacting = true;
                leaving = true;
                Intent intent = new Intent(M4_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interacting = true;
                leaving = true;
                Intent intent = new Intent(M4_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interacting = true;
                leaving = true;
                Intent intent = new Intent(M4_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interacting = true;
                leaving = true;
                Intent intent = new Intent(M4_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interacting = true;
                leaving = true;
                Intent intent = new Intent(M4_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interacting = true;
                leaving = true;
                Intent intent = new Intent(M4_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interacting = true;
                leaving = true;
                Intent intent = new Intent(M4_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });


        // Rotated so that it drains from the opposite end; onTick feeds it tick / 100, so a full
        // 10000 ms countdown starts at 100 and moves toward 0.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);

        labelText = findViewById(R.id.timer2);
        // Start prompt, shown until the first tick clears it.
        labelText.setText(R.string.start);

        // Speech is set up once here, and every later speak call in this class goes through this
        // instance.
        tts = new TextToSpeaker();
        tts.init(this);

        ImageView cancelButton = findViewById(R.id.buttonClose);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button goes through the same path as the back action, so it also sets
                // leaving.
                onBackPressed();
            }
        });

        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the menu dialog without setting interacting, so a running countdown keeps
                // going behind it.
                new menu.MenuDialog(M4_7Act.this);
            }
        });

        ImageView editButton = findViewById(R.id.buttonEditar);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interacting = true;
                // Only interacting is set: the countdown stops at its next tick and onPause does
                // not arm a restart, so after returning from settings it stays stopped until
                // continuar is tapped.
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned before any timer or pause handler can run; the voz and pito lookups in
        // startTimer, onFinish and the pause handler read it.
        prefs =  PreferenceManager.getDefaultSharedPreferences(this);
        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interacting = true;
                // The dialog shows itself from its constructor, so the instance is not kept.
                new InfoDialog(M4_7Act.this);
            }
        });

        // Obtener referencia al ImageView del botón "Continuar"
        ImageView btnContinuar = findViewById(R.id.continuar);

        // Establecer el listener de clic en el botón "Continuar"
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts or resumes from remainingMillis; tapping again while the countdown runs
                // cancels it and starts a new one from the last tick value.
                startTimer();

            }
        });

// Obtener referencia al ImageView del botón "Pausa"
        ImageView btnPausar = findViewById(R.id.pausa);

// Establecer el listener de clic en el botón "Pausa"
        btnPausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pause only speaks and sets interacting: the countdown's own next onTick cancels
                // it, and remainingMillis keeps the previous tick's value for continuar to resume
                // from.
                if(prefs.getBoolean("voz", true)) {
                    String s = getResources().getString(R.string.sn_pause);
                    tts.speak(s);
                }
                interacting = true;

            }
        });


        onNewIntent(getIntent());
    }

    /**
     * Full-width dialog pinned to the bottom of the screen, with a transparent window background
     * and the DialogAnimation style; it shows the routine title, description, and exercise and
     * rest seconds from the statics, and Ok or the back action dismisses it.
     */
    public class InfoDialog {
        InfoDialog(Context context){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSecs);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSecs);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(R.string.bosu);

            Button closedialogButton = dialog.findViewById(R.id.buttonOk);
            closedialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Clears both flags first, so a stale pause or row tap cannot cancel the new countdown, then
     * cancels any previous countdown and builds a new one from remainingMillis.
     */
    private void startTimer() {
        interacting = false;
        leaving = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A tap that set either flag after the last tick still blocks everything here,
                // including the jump to ActFrags.
                if(interacting || leaving) return;
                // Beep and voice each stay on unless their preference is stored as false.
                if(prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
            if(prefs.getBoolean("voz", true)) {
                // Announces the title of slot 01, the first exercise in the list.
                String s = exerciseTitle01;
                tts.speak(s);
            }
                progressBar.setProgress(0);
                // Opens ActFrags without a transition animation; finishAffinity then finishes this
                // activity and those below it in the task with the same affinity, so back from
                // ActFrags does not return here.
                Intent intent = new Intent(M4_7Act.this, ActFrags.class);
                startActivity(intent);
                // Desactivar la animación de transición
                overridePendingTransition(0, 0);
                // Finalizar la actividad actual
                finishAffinity();
            }

            @Override
            public void onTick(long tick) {
                // This cancel is how pause, settings, info, row taps and back actually stop the
                // countdown; remainingMillis is not updated on this tick.
                if(interacting || leaving) {
                    this.cancel();
                }else {
                    countdownText.setText(String.valueOf(tick / 1000));
                    labelText.setText("");

                    // Example: a tick of 7350 ms shows 7 and sets progress to 73; a fresh 10000 ms
                    // countdown starts at 100.
                    int progress = (int) (tick / 100);
                    progressBar.setProgress(progress);
                    // Saved so that a later startTimer, after a pause or leaving, resumes from
                    // this value.
                    remainingMillis = tick;
                }
            }

        };
        countdown.start();
        // The start prompt follows countdown.start(), so it plays both on a fresh start and on a
        // resume.
        if(prefs.getBoolean("voz", true)) {
            String s = getResources().getString(R.string.start2);
            tts.speak(s);
        }

    }


    /**
     * Reads a flag from the private store, returning false when the key is missing.
     */
    public boolean isSubscribedFlagSet(String flagName) {
        return getPrefs().getBoolean(flagName, false);
    }

    /**
     * Same lookup as isSubscribedFlagSet, used here for the active-subscription key.
     */
    public boolean isPremiumFlagSet(String flagName) {
        return getPrefs().getBoolean(flagName, false);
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
        if (countdown != null && !(interacting || leaving)) {
            // A countdown already stopped by a tap is left alone, so it stays stopped after
            // resume.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts through startTimer, which also clears interacting and leaving and picks up from
        // remainingMillis.
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        // The banner resumes after the activity and any countdown have.
        if (adView != null) {
            adView.resume();
        }
    }

}
