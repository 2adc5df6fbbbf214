/*
 * Shows one resistance-band HIIT routine: it picks exercise and rest seconds from the stored
 * difficulty level, fills ten exercise rows with titles, animated images and durations, and runs a
 * ten-second get-ready countdown before opening ActFrags. onCreate writes the routine data into
 * public static fields, and the row click handlers, InfoDialog and the countdown callbacks read
 * those fields back. Two flags, isNavigating and isFinishing, control the countdown: any handler
 * that leaves the screen or pauses sets one of them, and the next tick cancels the timer. onPause
 * and onResume stop a running countdown and restart it from the last remaining time, and the
 * banner ad is shown only when no subscription flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent08;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * The routine data lives in static fields, so it can be reached without an instance, as InfoDialog
 * does through the class name.
 */
public class Act08HEq extends AppCompatActivity {

    private TextView timerText, restTimerText;
    private ProgressBar progressBar;
    private SharedPreferences defaultPrefs;
    private TextToSpeaker speechHelper = null;
    /**
     * isNavigating and isFinishing are the stop signals for the countdown: if either is true,
     * onTick cancels the timer and onFinish does nothing. Only isFinishing has an explicit initial
     * value, but both start false as boolean fields.
     */
    private boolean isNavigating, isFinishing = false;
    /**
     * Milliseconds left on the get-ready countdown, 10000 at first. onTick writes each new value
     * here, so a restart resumes where the last timer stopped, for example at 6400 after 3.6
     * seconds.
     */
    private long timeRemaining = 10000;
    /**
     * The single live timer. startCountdown cancels the old one before replacing it, so a second
     * start does not leave two timers ticking.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it cancelled a running countdown, and cleared by onResume before it
     * restarts it.
     */
    private boolean restartOnResume = false;

    /**
     * Routine display resources chosen in onCreate. InfoDialog reads the title and description ids
     * from here.
     */
    public static int imageRes;
    public static int routineTitleRes;
    public static int routineDescRes;

    public static int coachRes;

    /**
     * String id for the difficulty label. It is assigned only when one of the three level flags is
     * true.
     */
    public static int levelRes;

    /**
     * Durations are kept as text because they are only passed to setText. Each level's pair adds
     * up to 90 seconds, for example 35 plus 55 on the easy level.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Title, description, image and video for each of the ten rows, numbered 01 to 09 and 15 to
     * match the layout ids. Each row's click handler packs its four values into the Intent for
     * DetailActCls.
     */
    public static String exerciseTitle01;
    public static String exerciseDesc01;
    public static String exerciseGif01;
    public static String exerciseVideo01;

    public static String exerciseTitle02;
    public static String exerciseDesc02;
    public static String exerciseGif02;
    public static String exerciseVideo02;

    public static String exerciseTitle03;
    public static String exerciseDesc03;
    public static String exerciseGif03;
    public static String exerciseVideo03;

    public static String exerciseTitle04;
    public static String exerciseDesc04;
    public static String exerciseGif04;
    public static String exerciseVideo04;

    public static String exerciseTitle05;
    public static String exerciseDesc05;
    public static String exerciseGif05;
    public static String exerciseVideo05;

    public static String exerciseTitle06;
    public static String exerciseDesc06;
    public static String exerciseGif06;
    public static String exerciseVideo06;

    public static String exerciseTitle07;
    public static String exerciseDesc07;
    public static String exerciseGif07;
    public static String exerciseVideo07;

    public static String exerciseTitle08;
    public static String exerciseDesc08;
    public static String exerciseGif08;
    public static String exerciseVideo08;

    public static String exerciseTitle09;
    public static String exerciseDesc09;
    public static String exerciseGif09;
    public static String exerciseVideo09;

    public static String exerciseTitle15;
    public static String exerciseDesc15;
    public static String exerciseGif15;
    public static String exerciseVideo15;

    /**
     * Opened in onCreate from the file named Workout. Only the three level flags are read from it.
     */
    SharedPreferences workoutPrefs;
    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Works out the anchored adaptive banner size from the container width in density-independent
     * pixels. It uses the container width when layout has happened and falls back to the full
     * screen width when that width is still zero. For example, a 1080 pixel screen at density 3.0
     * gives an ad width of 360.
     */
    private AdSize getAdSize() {
        Display display=getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics=new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density=outMetrics.density;
        float adWidthPixels=adContainerView.getWidth();
        if(adWidthPixels==0){
            adWidthPixels=outMetrics.widthPixels;
        }
        // The cast drops any fraction, so 1000 pixels at density 2.75 gives 363, not 363.6.
        int adWidth=(int)(adWidthPixels/density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }

    /**
     * Creates a fresh AdView, makes it the only child of the container and requests an ad. It runs
     * from the post in onCreate, once the container has a measured width that getAdSize can use.
     */
    private void loadBanner(){
        adView=new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first keeps a second call from stacking another banner beside the
        // first.
        adContainerView.removeAllViews();
            adContainerView.addView(adView);

        AdSize adSize=getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Opens the private preference file that holds the purchase and subscription flags. Both
     * checks below read from it.
     */
    private SharedPreferences getPrefsC(){
        SharedPreferences prefsC;
        final String prefiC="MyPrf2023_1";
        prefsC=getSharedPreferences(prefiC,Context.MODE_PRIVATE);
        return prefsC;
    }

    /**
     * Returns the stored boolean for key, or false when the key was never written.
     */
    public boolean ifBtnVideoPressed(String key){
        boolean a;
        SharedPreferences prefsCompra=getPrefsC();
        a=prefsCompra.getBoolean(key,false);
        return a;
    }

    /**
     * Does the same lookup as ifBtnVideoPressed. onCreate uses it for the three plan flags and
     * ifBtnVideoPressed for the active flag.
     */
    public boolean check02(String key){
        boolean a;
        SharedPreferences prefsCompra=getPrefsC();
        a=prefsCompra.getBoolean(key,false);
        return a;
    }

    /**
     * Back, and the close button through it, sets isFinishing so a running countdown cancels on
     * its next tick instead of launching the workout. It then returns to HiitActTabs.
     */
    @Override
    public void onBackPressed() {
        isFinishing = true;
        finish();
        startActivity(new Intent(this, HiitActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the layout and the banner width are worked out for one
        // orientation only.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_hiit);

        Log.d("MyActivity","Google Mobile Ads SDK Version: "+ MobileAds.getVersion());
        // Starts the ads library. The completion callback is empty, so no code here depends on it
        // finishing.
        MobileAds.initialize(this,new OnInitializationCompleteListener(){
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus){}
        });
        // Registers the listed device id as a test device for ad requests made after this point.
        RequestConfiguration configuration=
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainerView = findViewById(R.id.ad_view_container);
        // If any one of the four stored flags is true, the banner container is hidden; if all four
        // are false, it is shown. Missing keys read as false.
        boolean compro00 = check02(SubsActivity.PREF_SUB_MONTHLY);
        boolean compro01 = check02(SubsActivity.PREF_SUB_YEARLY);
        boolean compro02 = check02(SubsActivity.PREF_SUB_LIFETIME);
        boolean compro03 = ifBtnVideoPressed(SubsActivity.PREF_SUB_ACTIVE);
        if (compro00||compro01||compro02||compro03){
            adContainerView.setVisibility(View.GONE);
        } else {
            adContainerView.setVisibility(View.VISIBLE);
        }
        // The banner is built once the container has been laid out, so its width is known
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag is wrapped in a one-element array, and only element zero is read, in the order
        // checked below.
        final boolean[] levelOne = {workoutPrefs.getBoolean("level1", false)};
        final boolean[] levelTwo = {workoutPrefs.getBoolean("level2", false)};
        final boolean[] levelThree = {workoutPrefs.getBoolean("level3", false)};

        // The first true flag wins, so if level1 and level2 were both true the easy values would
        // be used. If none is true, levelRes and the two duration strings keep whatever the static
        // fields already held.
        if (levelOne[0]){
            levelRes = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "55";

        } else if (levelTwo[0]){
            levelRes = R.string.levelMedio;
            exerciseSeconds = "45";
            restSeconds = "45";

        } else if (levelThree[0]){
            levelRes = R.string.levelDificil;
            exerciseSeconds = "55";
            restSeconds = "35";
        }

        // The image, title and description are fixed for this routine and do not depend on the
        // level.
        imageRes = R.drawable.bandas_03;
        routineTitleRes = R.string.hiit_08;
        routineDescRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        TextView textTitulo = findViewById(R.id.titulo);
        textTitulo.setText(routineTitleRes);

        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(routineDescRes);

        TextView textLevel = findViewById(R.id.level);
        textLevel.setText(levelRes);

        // Each slot gets the same string resource for both title and description, plus the
        // matching image and video constants.
        exerciseTitle01 = getResources().getString(R.string.bandas_23);
        exerciseDesc01 = getResources().getString(R.string.bandas_23);
        exerciseGif01 = ExerciseImages.resistanceBandImage23;
        exerciseVideo01 = StringConstants.resistanceBandVideo23;

        exerciseTitle02 = getResources().getString(R.string.bandas_23);
        exerciseDesc02 = getResources().getString(R.string.bandas_23);
        exerciseGif02 = ExerciseImages.resistanceBandImage23;
        exerciseVideo02 = StringConstants.resistanceBandVideo23;

        exerciseTitle03 = getResources().getString(R.string.bandas_23);
        exerciseDesc03 = getResources().getString(R.string.bandas_23);
        exerciseGif03 = ExerciseImages.resistanceBandImage23;
        exerciseVideo03 = StringConstants.resistanceBandVideo23;

        exerciseTitle04 = getResources().getString(R.string.bandas_23);
        exerciseDesc04 = getResources().getString(R.string.bandas_23);
        exerciseGif04 = ExerciseImages.resistanceBandImage23;
        exerciseVideo04 = StringConstants.resistanceBandVideo23;

        exerciseTitle05 = getResources().getString(R.string.bandas_23);
        exerciseDesc05 = getResources().getString(R.string.bandas_23);
        exerciseGif05 = ExerciseImages.resistanceBandImage23;
        exerciseVideo05 = StringConstants.resistanceBandVideo23;

        exerciseTitle06 = getResources().getString(R.string.bandas_23);
        exerciseDesc06 = getResources().getString(R.string.bandas_23);
        exerciseGif06 = ExerciseImages.resistanceBandImage23;
        exerciseVideo06 = StringConstants.resistanceBandVideo23;

        exerciseTitle07 = getResources().getString(R.string.bandas_23);
        exerciseDesc07 = getResources().getString(R.string.bandas_23);
        exerciseGif07 = ExerciseImages.resistanceBandImage23;
        exerciseVideo07 = StringConstants.resistanceBandVideo23;

        exerciseTitle08 = getResources().getString(R.string.bandas_23);
        exerciseDesc08 = getResources().getString(R.string.bandas_23);
        exerciseGif08 = ExerciseImages.resistanceBandImage23;
        exerciseVideo08 = StringConstants.resistanceBandVideo23;

        exerciseTitle09 = getResources().getString(R.string.bandas_23);
        exerciseDesc09 = getResources().getString(R.string.bandas_23);
        exerciseGif09 = ExerciseImages.resistanceBandImage23;
        exerciseVideo09 = StringConstants.resistanceBandVideo23;

        exerciseTitle15 = getResources().getString(R.string.bandas_23);
        exerciseDesc15 = getResources().getString(R.string.bandas_23);
        exerciseGif15 = ExerciseImages.resistanceBandImage23;
        exerciseVideo15 = StringConstants.resistanceBandVideo23;

        // Row labels show only the titles. Descriptions are used only in the Intent sent when a
        // row is opened.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exerciseTitle01);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle02);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle03);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle04);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle05);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle06);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle07);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle08);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle09);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle15);

        // Glide loads each exercise image into its GifImageView. Glide.with(this) ties each load
        // to this activity's lifecycle.
        GifImageView img01 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(exerciseGif01)
                .into(img01);

        GifImageView img02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif02)
                .into(img02);

        GifImageView img03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif03)
                .into(img03);

        GifImageView img04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif04)
                .into(img04);

        GifImageView img05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif05)
                .into(img05);

        GifImageView img06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif06)
                .into(img06);

        GifImageView img07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif07)
                .into(img07);

        GifImageView img08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif08)
                .into(img08);

        GifImageView img09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif09)
                .into(img09);

        GifImageView img15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(img15);

        // Mostrar los segundos para cada ejercicio
        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exercise duration, the level-dependent string chosen above.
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

        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);

        // The ten row containers. Tapping one opens that row's exercise details.
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Opening details sets both stop flags. A running countdown therefore cancels on its next
        // tick, and onPause does not mark it for restart. Pressing start again resumes from the
        // stored remaining time.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isFinishing = true;
                Intent intent = new Intent(Act08HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent);
            }
        });

        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isFinishing = true;
                Intent intent = new Intent(Act08HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);
                startActivity(intent);
            }
        });

        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isFinishing = true;
                Intent intent = new Intent(Act08HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);
                startActivity(intent);
            }
        });

        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isFinishing = true;
                Intent intent = new Intent(Act08HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);
                startActivity(intent);
            }
        });

        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isFinishing = true;
                Intent intent = new Intent(Act08HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                // Reads the static field through the class name. It is the same field the other
                // rows read without the prefix.
                intent.putExtra("desc", Act08HEq.exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);
                startActivity(intent);
            }
        });

        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isFinishing = true;
                Intent intent = new Intent(Act08HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", Act08HEq.exerciseDesc06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);
                startActivity(intent);
            }
        });

        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isFinishing = true;
                Intent intent = new Intent(Act08HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);
                startActivity(intent);
            }
        });

        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isFinishing = true;
                Intent intent = new Intent(Act08HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);
                startActivity(intent);
            }
        });

        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isFinishing = true;
                Intent intent = new Intent(Act08HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);
                startActivity(intent);
            }
        });

        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNavigating = true;
                isFinishing = true;
                Intent intent = new Intent(Act08HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // onTick sets the progress to the remaining tenths of a second, 100 at a full ten seconds,
        // so the bar empties as the countdown runs.
        progressBar = findViewById(R.id.progressBar);
        // Turning the bar half a turn puts its filled part at the opposite end.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        restTimerText = findViewById(R.id.timer2);
        // The second timer text shows the start label until the first tick clears it.
        restTimerText.setText(R.string.start);

        // The speech helper is initialised here, before any voice prompt below calls speak.
        speechHelper = new TextToSpeaker();
        speechHelper.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shares the back-button path, so closing also cancels the countdown.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike the other buttons, opening the menu leaves the stop flags alone, so a
                // running countdown keeps going behind it.
                new MenuDialog(Act08HEq.this);
            }
        });

        ImageView buttonEdit = findViewById(R.id.buttonEditar);
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only isNavigating is set. The countdown stops, and onPause leaves
                // restartOnResume false, so returning from settings needs a press of start.
                isNavigating = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Default preferences hold the voice and beep switches. A missing key counts as on, since
        // each read defaults to true.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing the info sheet also stops a running countdown, because isNavigating is
                // set. The countdown starts again only from the start button.
                isNavigating = true;
                new InfoDialog(Act08HEq.this);
            }
        });
        // start countdown timer when continue button is clicked
        ImageView startButton = findViewById(R.id.continuar);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press builds a new timer from timeRemaining, so after a pause the countdown
                // continues rather than starting again at ten seconds.
                startCountdown();
            }
        });

        // pause: the running countdown stops on its next tick
        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (defaultPrefs.getBoolean("voz", true)){
                    String text = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(text);
                }
                // Setting isNavigating is what pauses. The next onTick sees it and cancels, and
                // timeRemaining keeps the last ticked value for the next start.
                isNavigating = true;
            }
        });

        onNewIntent(getIntent());
    }

    // DIALOG INFORMACION

    public class InfoDialog{
        /**
         * Builds and shows the dialog as soon as it is constructed, so creating an instance is the
         * whole call. It reads the routine texts and both durations from the static fields set in
         * onCreate.
         */
        InfoDialog(Context context){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The back key also closes the dialog, because it is cancelable.
            dialog.setCancelable(true);
            // The transparent window background leaves only the layout's own drawing visible. The
            // following lines make the dialog full width, animated and anchored to the bottom
            // edge.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTitulo = dialog.findViewById(R.id.textRutina);
            textTitulo.setText(Act08HEq.routineTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(Act08HEq.routineDescRes);

            // The exercise and rest seconds come from the level chosen in onCreate.
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(Act08HEq.exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(Act08HEq.restSeconds);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Clears both stop flags and replaces any existing timer with one that runs from
     * timeRemaining, ticking every 100 ms. It then announces the start by voice when voice is
     * enabled. It is reached from the start button and from onResume.
     */
    private void startCountdown() {
        isNavigating = false;
        isFinishing = false;
        // Cancelling first matters on a second press. Otherwise the old timer would keep ticking,
        // and both timers would write timeRemaining and the views.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(timeRemaining, 100) {

            @Override
            public void onFinish() {
                // A stop flag set after the last tick still prevents the hand-off to the workout.
                if (isNavigating || isFinishing) return;

                // The beep and voice switches both default to on.
                if (defaultPrefs.getBoolean("pito", true)==true)
                    AlertSound.playAlert(getApplicationContext());
                if (defaultPrefs.getBoolean("voz", true)==true)
                {
                    // Announces the first slot's title just before the screen switches.
                    String text = exerciseTitle01;
                    speechHelper.speak(text);
                }

                progressBar.setProgress(0);

                // Start a new activity after countdown is finished
                Intent intent = new Intent(Act08HEq.this, ActFrags.class);
                startActivity(intent);
                // The zero arguments turn off the switch animation.
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity together with the ones below it that share
                // its affinity, so back from the workout does not return here.
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {

                // Back, row taps, settings, info and pause all end up here. The timer cancels
                // itself on the next tick and leaves timeRemaining at the previous tick's value.
                if (isNavigating || isFinishing) {
                    cancel();
                    return;
                }

                // Integer division truncates, so 9950 ms shows 9, and anything under 1000 ms shows
                // 0.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                restTimerText.setText("");
                // Remaining tenths of a second: 10000 ms gives 100, and 6400 gives 64.
                int progress = (int)(millisUntilFinished/100);
                progressBar.setProgress(progress);

                // Update the remaining time
                timeRemaining = millisUntilFinished;
            }
        };
        countdown.start();
        // A restart from onResume also speaks the start prompt again.
        if (defaultPrefs.getBoolean("voz", true)==true)
        {
            String text = getResources().getString(R.string.start2);
            speechHelper.speak(text);
        }
    }

    /**
     * Destroys the banner along with the activity. adView is null only if the posted loadBanner
     * never ran.
     */
    @Override
    public void onDestroy() {
        if (adView!=null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner. If a countdown exists and no stop flag is set, it cancels the countdown
     * and asks onResume to restart it. A timer already stopped by a flag is left alone, so
     * returning to the app does not restart a countdown the user stopped.
     */
    @Override
    public void onPause() {
        if (adView!=null){
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isNavigating || isFinishing)) {
            countdown.cancel();
            // timeRemaining still holds the last tick's value, so the restart continues from
            // there.
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Restarts a countdown that onPause cancelled, through startCountdown, which also clears the
     * stop flags. It then resumes the banner.
     */
    @Override
    public void onResume(){
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView!=null){
            adView.resume();
        }
    }
}
