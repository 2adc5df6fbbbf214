/*
 * Builds one routine's overview screen and a 10-second start countdown that leads into the
 * exercise sequence. onCreate reads duration and level flags from the "Workout" preferences to
 * pick the exercise and rest seconds and the description. It then fills fifteen exercise rows from
 * static fields that the row taps, InfoDialog and the countdown read back. The countdown is shared
 * state: startCountdown creates the timer, and the paused and leaving flags, set by click handlers
 * and lifecycle callbacks, stop it at its next tick or finish. When the countdown finishes, it can
 * beep and speak, then opens ActFrags and closes the task's activities.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent18;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Instance fields belong to one screen, but the public static fields are overwritten by each run
 * of onCreate, so the last created instance decides what InfoDialog and the row taps see.
 */
public class Act18WMix extends AppCompatActivity {

    //...........................................................................
    private TextToSpeaker tts = null;
    /**
     * Its progress is the number of tenths of a second left, so a fresh 10000 ms countdown starts
     * at 100 and falls toward 0.
     */
    private ProgressBar progressBar;
    /**
     * Shows whole seconds left, truncated from the tick value.
     */
    private TextView timerView;
    /**
     * Holds the start text until the first tick clears it.
     */
    private TextView startLabel;

    /**
     * Set by row taps, the info, edit and pause buttons; onTick cancels the timer when it sees
     * this, and only startCountdown clears it.
     */
    private boolean paused = false;          // pausa la cuenta atrás
    /**
     * Set by back and by row taps so neither onTick nor onFinish acts after the user leaves; only
     * startCountdown clears it.
     */
    private boolean leaving = false;        // detiene la cuenta atrás al salir
    /**
     * Updated on every tick so a restarted countdown resumes from the last shown value: pausing at
     * a tick of 6400 ms makes the next start build TickCountdown(6400, 100).
     */
    private long remainingMillis = 10000;     // cuenta atrás
    /**
     * Only the latest timer is kept; startCountdown cancels the previous one before replacing it
     * so two timers never tick at once.
     */
    private TickCountdown countdown;
    /**
     * True only when onPause itself cancelled a running countdown, telling onResume to restart it.
     */
    private boolean restartOnResume = false;

    /**
     * Resource ids shown in the header; titleResId and descResId are also read by InfoDialog.
     */
    public static int imageResId;
    public static int titleResId;
    public static int descResId;
    public static int levelResId;
    public static int coachResId;

    /**
     * Kept as strings because they go straight into TextViews; they keep the value from an earlier
     * assignment when no duration and level flag pair matches.
     */
    public static String exerciseSeconds;        // tiempo ejercicio
    public static String restSeconds;        // tiempo descanso
    /**
     * Opened in onCreate on the "Workout" file, which supplies the duration and level booleans.
     */
    SharedPreferences workoutPrefs;
    //............................................................................
    public static String exerciseTitle01;     public static String exerciseDesc01;    public static String exerciseGif01; public static String exerciseVideo01;
    public static String exerciseTitle02;     public static String exerciseDesc02;    public static String exerciseGif02; public static String exerciseVideo02;
    public static String exerciseTitle03;     public static String exerciseDesc03;    public static String exerciseGif03; public static String exerciseVideo03;
    public static String exerciseTitle04;     public static String exerciseDesc04;    public static String exerciseGif04; public static String exerciseVideo04;
    public static String exerciseTitle05;     public static String exerciseDesc05;    public static String exerciseGif05; public static String exerciseVideo05;
    public static String exerciseTitle06;     public static String exerciseDesc06;    public static String exerciseGif06; public static String exerciseVideo06;
    public static String exerciseTitle07;     public static String exerciseDesc07;    public static String exerciseGif07; public static String exerciseVideo07;
    public static String exerciseTitle08;     public static String exerciseDesc08;    public static String exerciseGif08; public static String exerciseVideo08;

    public static String exerciseTitle09;     public static String exerciseDesc09;    public static String exerciseGif09; public static String exerciseVideo09;
    public static String exerciseTitle10;     public static String exerciseDesc10;    public static String exerciseGif10; public static String exerciseVideo10;
    public static String exerciseTitle11;     public static String exerciseDesc11;    public static String exerciseGif11; public static String exerciseVideo11;
    public static String exerciseTitle12;     public static String exerciseDesc12;    public static String exerciseGif12; public static String exerciseVideo12;
    public static String exerciseTitle13;     public static String exerciseDesc13;    public static String exerciseGif13; public static String exerciseVideo13;
    public static String exerciseTitle14;     public static String exerciseDesc14;    public static String exerciseGif14; public static String exerciseVideo14;
    public static String exerciseTitle15;     public static String exerciseDesc15;    public static String exerciseGif15; public static String exerciseVideo15;


    //...........................................................................
    private SharedPreferences prefs;
    /**
     * Opens the "MyPrf2023_1" private file on every call, so each check sees the current stored
     * value.
     */
    private SharedPreferences getPrefs() { return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);}
    /**
     * Missing keys read as false, so a device with no purchase data shows the ad container.
     */
    public boolean isPrefTrue(String key) {return getPrefs().getBoolean(key, false); }
    /**
     * Same lookup as isPrefTrue with the same false default.
     */
    public boolean isPrefEnabled(String key) { return getPrefs().getBoolean(key, false); }

    //...........................................................................................
    private AdView adView;
    /**
     * Holds the banner; its measured width decides the ad size.
     */
    private FrameLayout adContainer;

    /**
     * Converts the available width from pixels to dp for the adaptive banner. For example, a 1080
     * px container at density 2.75 gives 392 dp, because the cast truncates 392.7.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // Reads zero before the first layout pass.
        float adWidthPixels = adContainer.getWidth();

        // Falls back to the full screen width when the container has not been measured yet.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Creates a new AdView on each call and empties the container first, so the container never
     * holds more than one banner.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached, which is why onCreate posts this call
        // to run after layout.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }


    //....................................................................................
    @Override
    public void onBackPressed() {
        // Setting leaving first makes any tick or finish still queued return without navigating.
        leaving = true;
        // Closes this screen and opens the tabs screen in its place.
        finish();
        startActivity(new Intent(Act18WMix.this, WokoutsActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_clase_efect);

        String TAG="MyActivity";
        // Logs the Mobile Ads SDK version.
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so banner loading does not wait for initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // The test device list is applied before any ad request is built.
        List<String> testDeviceList = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceList).build();
        MobileAds.setRequestConfiguration(configuration);

        // Container that hosts the banner; its visibility depends on the subscription flags.
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the container; the banner is still created
        // by the posted call below.
        if (isPrefTrue(SubsActivity.PREF_SUB_MONTHLY) || isPrefTrue(SubsActivity.PREF_SUB_YEARLY) || isPrefTrue(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)){
            // Si la compra está realizada, oculta el adContainer
            adContainer.setVisibility(View.GONE);
        } else {
            // Si la compra NO está realizada, muestra el adContainer
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loading until after the first layout, so computeAdSize sees the
        // container's real width instead of zero.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        //....................................................................
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        
        // Each flag defaults to false, so a key that was never written counts as not chosen.
        boolean t15 = workoutPrefs.getBoolean("15min", false);
        boolean t20 = workoutPrefs.getBoolean("20min", false);
        boolean t25 = workoutPrefs.getBoolean("25min", false);

        // Level flags; the first true one in the order level1, level2, level3 wins.
        boolean facil = workoutPrefs.getBoolean("level1", false);
        boolean medio = workoutPrefs.getBoolean("level2", false);
        boolean dificil = workoutPrefs.getBoolean("level3", false);

        // The duration picks the description, and the level splits a fixed block between exercise
        // and rest. For 15 min every level totals 60 s (20+40, 25+35, 30+30), for 20 min 80 s, for
        // 25 min 100 s. If no duration flag is true, nothing here is assigned.
        if (t15){
            descResId= R.string.Desc_PorMusculo_15;
            if (facil){
                levelResId = R.string.levelFacil;
                exerciseSeconds="20";
                restSeconds="40";
            } else if (medio) {
                levelResId = R.string.levelMedio;
                exerciseSeconds="25";
                restSeconds="35";
            } else if (dificil) {
                levelResId = R.string.levelDificil;
                exerciseSeconds="30";
                restSeconds="30";
            }
        } else if (t20) {
            descResId= R.string.Desc_PorMusculo_20;
            if (facil){
                levelResId = R.string.levelFacil;
                exerciseSeconds="30";
                restSeconds="50";
            } else if (medio) {
                levelResId = R.string.levelMedio;
                exerciseSeconds="35";
                restSeconds="45";
            } else if (dificil) {
                levelResId = R.string.levelDificil;
                exerciseSeconds="40";
                restSeconds="40";
            }
        } else if (t25) {
            descResId= R.string.Desc_PorMusculo_25;
            if (facil){
                levelResId = R.string.levelFacil;
                exerciseSeconds="35";
                restSeconds="65";
            } else if (medio) {
                levelResId = R.string.levelMedio;
                exerciseSeconds="40";
                restSeconds="60";
            } else if (dificil) {
                levelResId = R.string.levelDificil;
                exerciseSeconds="45";
                restSeconds="55";
            }
        }
        //.......................... Imagen y textos principales......................................................
        imageResId = R.drawable.ic_tool_14;
        // Header title and coach ids for this routine.
        titleResId = R.string.clases_18;
        coachResId = R.string.coach_workout;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageResId);
        ((TextView) findViewById(R.id.titulo)).setText(titleResId);
        ((TextView) findViewById(R.id.desc)).setText(descResId);
        ((TextView) findViewById(R.id.level)).setText(levelResId);

        //.......................... gif y textos ..................................................................

        exerciseTitle01 = getResources().getString(R.string.bandas_07); exerciseDesc01 = getResources().getString(R.string.bandas_07); exerciseGif01 = ExerciseImages.resistanceBandImage07; exerciseVideo01 = StringConstants.resistanceBandVideo07;
        exerciseTitle02 = getResources().getString(R.string.bandas_08); exerciseDesc02 = getResources().getString(R.string.bandas_08); exerciseGif02 = ExerciseImages.resistanceBandImage08; exerciseVideo02 = StringConstants.resistanceBandVideo08;
        exerciseTitle03 = getResources().getString(R.string.bandas_12); exerciseDesc03 = getResources().getString(R.string.bandas_12); exerciseGif03 = ExerciseImages.resistanceBandImage12; exerciseVideo03 = StringConstants.resistanceBandVideo12;
        exerciseTitle04 = getResources().getString(R.string.bandas_13); exerciseDesc04 = getResources().getString(R.string.bandas_13); exerciseGif04 = ExerciseImages.resistanceBandImage13; exerciseVideo04 = StringConstants.resistanceBandVideo13;
        exerciseTitle05 = getResources().getString(R.string.bandas_20); exerciseDesc05 = getResources().getString(R.string.bandas_20); exerciseGif05 = ExerciseImages.resistanceBandImage20; exerciseVideo05 = StringConstants.resistanceBandVideo20;
        exerciseTitle06 = getResources().getString(R.string.bandas_21); exerciseDesc06 = getResources().getString(R.string.bandas_21); exerciseGif06 = ExerciseImages.resistanceBandImage21; exerciseVideo06 = StringConstants.resistanceBandVideo21;
        exerciseTitle07 = getResources().getString(R.string.bandas_22); exerciseDesc07 = getResources().getString(R.string.bandas_22); exerciseGif07 = ExerciseImages.resistanceBandImage22; exerciseVideo07 = StringConstants.resistanceBandVideo22;
        exerciseTitle08 = getResources().getString(R.string.bandas_25); exerciseDesc08 = getResources().getString(R.string.bandas_25); exerciseGif08 = ExerciseImages.resistanceBandImage25; exerciseVideo08 = StringConstants.resistanceBandVideo25;

        // Rows 9 to 15 take their descriptions from separate Desc_ strings, while rows 1 to 8
        // above reuse the title string as the description.
        exerciseTitle09 = getResources().getString(R.string.z75); exerciseDesc09 = getResources().getString(R.string.Desc_z75); exerciseGif09 = ExerciseImages.exerciseImage75; exerciseVideo09 = StringConstants.exerciseVideo75;
        exerciseTitle10 = getResources().getString(R.string.z80); exerciseDesc10 = getResources().getString(R.string.Desc_z80); exerciseGif10 = ExerciseImages.exerciseImage80; exerciseVideo10 = StringConstants.exerciseVideo80;
        exerciseTitle11 = getResources().getString(R.string.z88); exerciseDesc11 = getResources().getString(R.string.Desc_z88); exerciseGif11 = ExerciseImages.exerciseImage88; exerciseVideo11 = StringConstants.exerciseVideo88;
        exerciseTitle12 = getResources().getString(R.string.z89); exerciseDesc12 = getResources().getString(R.string.Desc_z89); exerciseGif12 = ExerciseImages.exerciseImage89; exerciseVideo12 = StringConstants.exerciseVideo89;
        exerciseTitle13 = getResources().getString(R.string.z91); exerciseDesc13 = getResources().getString(R.string.Desc_z91); exerciseGif13 = ExerciseImages.exerciseImage91; exerciseVideo13 = StringConstants.exerciseVideo91;
        exerciseTitle14 = getResources().getString(R.string.z101); exerciseDesc14 = getResources().getString(R.string.Desc_z101); exerciseGif14 = ExerciseImages.exerciseImage101; exerciseVideo14 = StringConstants.exerciseVideo101;
        exerciseTitle15 = getResources().getString(R.string.z105); exerciseDesc15 = getResources().getString(R.string.Desc_z105); exerciseGif15 = ExerciseImages.exerciseImage105; exerciseVideo15 = StringConstants.exerciseVideo105;

        //...Text ...............................................................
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

        //...gif....................................................................
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide.with(this) binds each image request to this activity's lifecycle, so loads stop
        // when the activity is destroyed.
        com.bumptech.glide.Glide.with(this).load(exerciseGif01).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif02).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif03).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif04).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif05).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif06).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif07).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif08).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif09).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        // Last of the fifteen image slots; each pairs gifNN with exerciseGifNN.
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gif15);


        //...Segundos...............................................................
        ((TextView) findViewById(R.id.secs01)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs10)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSeconds);

        //............. Lista de lecciones..........................................................
        final LinearLayout container01 = findViewById(R.id.layoutEjer01);
        // Row containers 1 to 15 map one-to-one to the exercise slots of the same number.
        final LinearLayout container02 = findViewById(R.id.layoutEjer02);
        final LinearLayout container03 = findViewById(R.id.layoutEjer03);
        final LinearLayout container04 = findViewById(R.id.layoutEjer04);
        final LinearLayout container05 = findViewById(R.id.layoutEjer05);

        final LinearLayout container06 = findViewById(R.id.layoutEjer06);
        final LinearLayout container07 = findViewById(R.id.layoutEjer07);
        final LinearLayout container08 = findViewById(R.id.layoutEjer08);
        final LinearLayout container09 = findViewById(R.id.layoutEjer09);
        final LinearLayout container10 = findViewById(R.id.layoutEjer10);

        final LinearLayout container11 = findViewById(R.id.layoutEjer11);
        final LinearLayout container12 = findViewById(R.id.layoutEjer12);
        final LinearLayout container13 = findViewById(R.id.layoutEjer13);
        final LinearLayout container14 = findViewById(R.id.layoutEjer14);
        final LinearLayout container15 = findViewById(R.id.layoutEjer15);

        //...Detalle de cada ejercicio..................................................................

        container01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Setting both flags makes a running countdown cancel at its next tick. Because
            // onPause then sees the flags, it does not ask onResume for a restart, so the
            // countdown stays stopped after returning until Continuar is tapped.
            paused = true;
            leaving = true;
            // The four extras carry this slot's title, description, image and video under the keys
            // titulo, desc, gif and video.
            Intent i = new Intent(Act18WMix.this, DetailActCls.class);
            i.putExtra("titulo", exerciseTitle01);
            i.putExtra("desc", exerciseDesc01);
            i.putExtra("gif", exerciseGif01);
            i.putExtra("video", exerciseVideo01);

            startActivity(i);
            }
        });

        container02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same stop-then-open sequence as row 1, with slot 02's data.
                paused = true;
                leaving = true;
                Intent i = new Intent(Act18WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle02);
                i.putExtra("desc", exerciseDesc02);
                i.putExtra("gif", exerciseGif02);
                i.putExtra("video", exerciseVideo02);

                startActivity(i);
            }
        });

        container03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 3 follows the same pattern.
                paused = true;
                leaving = true;
                Intent i = new Intent(Act18WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle03);
                i.putExtra("desc", exerciseDesc03);
                i.putExtra("gif", exerciseGif03);
                i.putExtra("video", exerciseVideo03);

                startActivity(i);
            }
        });

        container04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 4 follows the same pattern.
                paused = true;
                leaving = true;
                Intent i = new Intent(Act18WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle04);
                i.putExtra("desc", exerciseDesc04);
                i.putExtra("gif", exerciseGif04);
                i.putExtra("video", exerciseVideo04);
                startActivity(i);
            }
        });

        container05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 5 follows the same pattern.
                paused = true;
                leaving = true;
                Intent i = new Intent(Act18WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle05);
                i.putExtra("desc", exerciseDesc05);
                i.putExtra("gif", exerciseGif05);
                i.putExtra("video", exerciseVideo05);
                startActivity(i);
            }
        });

        container06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 6 follows the same pattern.
                paused = true;
                leaving = true;
                Intent i = new Intent(Act18WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle06);
                i.putExtra("desc", exerciseDesc06);
                i.putExtra("gif", exerciseGif06);
                i.putExtra("video", exerciseVideo06);
                startActivity(i);
            }
        });

        container07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 7 follows the same pattern.
                paused = true;
                leaving = true;
                Intent i = new Intent(Act18WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle07);
                i.putExtra("desc", exerciseDesc07);
                i.putExtra("gif", exerciseGif07);
                i.putExtra("video", exerciseVideo07);
                startActivity(i);
            }
        });

        container08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 8, the last of the band exercises.
                paused = true;
                leaving = true;
                Intent i = new Intent(Act18WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle08);
                i.putExtra("desc", exerciseDesc08);
                i.putExtra("gif", exerciseGif08);
                i.putExtra("video", exerciseVideo08);
                startActivity(i);
            }
        });

        container09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 9, the first slot with its own description string.
                paused = true;
                leaving = true;
                Intent i = new Intent(Act18WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle09);
                i.putExtra("desc", exerciseDesc09);
                i.putExtra("gif", exerciseGif09);
                i.putExtra("video", exerciseVideo09);
                startActivity(i);
            }
        });

        container10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // Row 10 follows the same pattern.
            paused = true;
            leaving = true;
            Intent i = new Intent(Act18WMix.this, DetailActCls.class);
            i.putExtra("titulo", exerciseTitle10);
            i.putExtra("desc", exerciseDesc10);
            i.putExtra("gif", exerciseGif10);
            i.putExtra("video", exerciseVideo10);
            startActivity(i);
            }
        });

        container11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 11 follows the same pattern.
                paused = true;
                leaving = true;
                Intent i = new Intent(Act18WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle11);
                i.putExtra("desc", exerciseDesc11);
                i.putExtra("gif", exerciseGif11);
                i.putExtra("video", exerciseVideo11);
                startActivity(i);
            }
        });

        container12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 12 follows the same pattern.
                paused = true;
                leaving = true;
                Intent i = new Intent(Act18WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle12);
                i.putExtra("desc", exerciseDesc12);
                i.putExtra("gif", exerciseGif12);
                i.putExtra("video", exerciseVideo12);
                startActivity(i);
            }
        });

        container13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 13 follows the same pattern.
                paused = true;
                leaving = true;
                Intent i = new Intent(Act18WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle13);
                i.putExtra("desc", exerciseDesc13);
                i.putExtra("gif", exerciseGif13);
                i.putExtra("video", exerciseVideo13);
                startActivity(i);
            }
        });

        container14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 14 follows the same pattern.
                paused = true;
                leaving = true;
                Intent i = new Intent(Act18WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle14);
                i.putExtra("desc", exerciseDesc14);
                i.putExtra("gif", exerciseGif14);
                i.putExtra("video", exerciseVideo14);
                startActivity(i);
            }
        });

        container15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 15, the last slot; any new slot needs its own container, fields and handler
                // like these.
                paused = true;
                leaving = true;
                Intent i = new Intent(Act18WMix.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle15);
                i.putExtra("desc", exerciseDesc15);
                i.putExtra("gif", exerciseGif15);
                i.putExtra("video", exerciseVideo15);
                startActivity(i);
            }
        });



        //-------------------------- contador ---------------------------------------------

        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the bar so it drains the other way as the remaining tenths
        // fall.
        progressBar.setRotation(180.0F);

        timerView   = findViewById(R.id.timer);

        startLabel = findViewById(R.id.timer2);
        // The label shows start text until the first onTick empties it.
        startLabel.setText(R.string.start);
        // The speaker is created and initialized before any handler can call speak on it.
        tts =  new TextToSpeaker();
        tts.init(this);


        //...............................................................
        //Cerrar
        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            // Close takes the same path as the back button, including setting leaving.
            @Override
            public void onClick(View v) {onBackPressed();}
        });

        //..Menu..............................................................
        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuDialog md = new MenuDialog(Act18WMix.this);
               }
        });

        //info.................................................................................
        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set, so the countdown stops at its next tick; dismissing the
                // dialog does not clear it, so Continuar is needed to go on.
                paused = true;
                InfoDialog md = new InfoDialog(Act18WMix.this);
            }
        });

        //Editar
        ((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {paused = true;startActivity(new Intent(getApplication(), UserSettingsActivity.class));}});

        //.....Preferencias ..................
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        //Continuar
        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts from remainingMillis rather than from 10 s, and clears both stop flags.
                startCountdown();
            }
        });

        //..... Pausa .........................................
        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Voice prompts default to on when the "voz" key is missing.
                if(prefs.getBoolean("voz", true)){
                    String mes07 = getResources().getString(R.string.sn_pause);
                    tts.speak(mes07);
                }
                // The timer is not cancelled here; onTick sees the flag within about 100 ms and
                // cancels itself.
                paused = true;
            }
        });


//.................................... PasarParametros.................

        Intent intent = getIntent();
        // Passes the launch intent through onNewIntent.
        onNewIntent(intent);


}

    //....................................Muestra la informacion basica sobre el entrenamieto ..............

    public class InfoDialog {

        /**
         * Builds and shows the dialog inside the constructor, so creating an instance is enough to
         * display it. It reads the static title, description and seconds fields, so it must run
         * after onCreate has assigned them.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);

            // The title feature is requested before setContentView, as Android requires window
            // features to be set before content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Full width, content height, anchored at the bottom with the slide animation style.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView)dialog.findViewById(R.id.textRutina)).setText(titleResId);
            ((TextView)dialog.findViewById(R.id.textDesc)).setText(descResId);
            ((TextView)dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView)dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);

            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only closes the dialog; the paused flag set by the info button
                    // stays set.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }// End Class InfoDialog

    //-----------------------------------------------------------------------------------------------
    //------ cuenta atras pro tiempo --- estados y elementos de control ----------------------------
    //----------------------------------------------------------------------------------------------
    private void startCountdown() {
        // Clearing both flags first lets a timer created here run even after a row tap or a pause.
        paused = false;
        leaving = false;
        // Cancels the previous timer so a double tap on Continuar does not leave two timers
        // driving the same views.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms from the stored remaining time.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
               // A finish arriving after a pause or exit must not navigate away.
               if (paused || leaving) return;
               // The beep defaults to on when the "pito" key is missing.
               if (prefs.getBoolean("pito", true)) {AlertSound.playAlert(getApplicationContext());}

               if (prefs.getBoolean("voz", true)){
                   // Announces the first exercise's title as the sequence begins.
                   String mes = exerciseTitle01;
                   tts.speak(mes);
                }
                progressBar.setProgress(0);
             //.... continuar a la siguente acti/.........
                Intent i = new Intent(Act18WMix.this, ActFrags.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
            @Override
            public void onTick(long i) {
                // Cancelling here leaves remainingMillis at the previous tick's value, which the
                // next start resumes from.
                if (paused || leaving) {
                    cancel();
                    return;
                }
                // Integer division truncates, so a tick at 9950 ms shows "9" and one at 6400 ms
                // shows "6".
                timerView.setText(String.valueOf(i / 1000L) );
                startLabel.setText("");
                // Tenths of a second left; 6400 ms gives progress 64.
                int timePassed = (int)(i / 100);
                progressBar.setProgress(timePassed);
                // Stored last so a restart resumes from the value the views just showed.
                remainingMillis = i;
            }
        };
        countdown.start();

        // The start prompt is spoken after the timer starts, so speech does not delay the first
        // tick.
        if(prefs.getBoolean("voz", true)){
            String mes = getResources().getString(R.string.start2);
            tts.speak(mes);
        }

    }

    //----- Ciclo de vida del anuncio ----------------------------------------
    @Override
    public void onPause() {
        // Pauses the banner together with the activity.
        if (adView != null) { adView.pause();}
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            // Cancelling without setting paused keeps this automatic stop separate from user
            // pauses, which onResume leaves stopped.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so a later resume does not start the countdown
        // twice; startCountdown also speaks the start prompt again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // Resumes the banner after the countdown check.
        if (adView != null) {    adView.resume(); }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the superclass tears down the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
