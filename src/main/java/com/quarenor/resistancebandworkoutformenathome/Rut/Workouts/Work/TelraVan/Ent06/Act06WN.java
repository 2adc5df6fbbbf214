/*
 * Shows one fixed plan of fifteen exercise rows and runs a short countdown before handing off to
 * the workout player activity. onCreate reads duration and level flags from the "Workout"
 * preferences to pick the work and rest seconds, fills the rows with titles, GIFs and seconds, and
 * wires every button; a row tap opens a detail screen with that exercise's extras. The countdown
 * state is shared by remainingMillis, paused, exiting and restartOnResume: pausing or leaving
 * actions set a flag, the tick handler then cancels itself, and startCountdown resumes from the
 * last ticked value. When the countdown ends it may beep and speak, then starts ActFrags. A banner
 * ad is loaded after layout, and its container is hidden when any of four subscription flags is
 * set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent06;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * The plan lives in public static fields, so their values outlive any one instance within the
 * process and any code can read them once onCreate has set them.
 */
@SuppressWarnings("deprecation")
public class Act06WN extends AppCompatActivity {
    /**
     * Default preferences, read for the "voz" switch that gates speech and the "pito" switch that
     * gates the alert sound; both default to true when absent. Assigned in onCreate before any
     * handler can read it.
     */
    private SharedPreferences defaultPrefs;
    /**
     * The "Workout" file whose six boolean keys select duration and level; this class only reads
     * it.
     */
    SharedPreferences workoutPrefs;
    /**
     * Seconds are kept as strings because they go straight into TextViews. Each numbered group of
     * title, description, GIF and video fills one row and becomes the extras of that row's detail
     * screen.
     */
    public static String exerciseSeconds, restSeconds, exerciseTitle01, exerciseDesc01, exerciseGif01, exerciseVideo01, exerciseTitle02, exerciseDesc02, exerciseGif02, exerciseVideo02, exerciseTitle03,
            exerciseDesc03, exerciseGif03, exerciseVideo03, exerciseTitle04, exerciseDesc04, exerciseGif04, exerciseVideo04, exerciseTitle05, exerciseDesc05,
            exerciseGif05, exerciseVideo05, exerciseTitle06, exerciseDesc06, exerciseGif06, exerciseVideo06, exerciseTitle07, exerciseDesc07, exerciseGif07,
            exerciseVideo07, exerciseTitle08, exerciseDesc08, exerciseGif08, exerciseVideo08, exerciseTitle09, exerciseDesc09, exerciseGif09, exerciseVideo09,
            exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10, exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11, exerciseTitle12,
            exerciseDesc12, exerciseGif12, exerciseVideo12, exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13, exerciseTitle14, exerciseDesc14,
            exerciseGif14, exerciseVideo14, exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;

    /**
     * Whole seconds left, rewritten on every tick.
     */
    private android.widget.TextView timerText;
    /**
     * Shows the start prompt until the first tick empties it.
     */
    private android.widget.TextView startText;
    /**
     * Fed with tenths of a second left by onTick and reset to 0 in onFinish.
     */
    private android.widget.ProgressBar progressBar;
    /**
     * Created once in onCreate and shared by the pause button, the start announcement and the
     * finish handler.
     */
    private app.timer.TextToSpeaker speaker = null;

    /**
     * Resource ids for the header image, title, duration description, level label and coach text;
     * InfoDialog reads titleRes and descRes again.
     */
    public static int headerImageRes, titleRes, descRes, levelRes, coachWorkoutRes;

    /**
     * Set by the pause, info, edit and row actions; a running countdown cancels itself on its next
     * tick while this is true, and only startCountdown clears it.
     */
    private boolean paused = false;

    /**
     * Set when leaving for another screen. Like paused, it stops the countdown and keeps onPause
     * from arranging a restart, so coming back does not resume automatically.
     */
    private boolean exiting = false;

    /**
     * Starts at 10000, so the first start runs ten seconds. Each tick overwrites it, so a restart
     * continues from the last tick rather than from ten seconds.
     */
    private long remainingMillis = 10000;
    /**
     * Null until the first start; startCountdown replaces it and onPause may cancel it.
     */
    private app.timer.TickCountdown countdown;
    /**
     * Set only by onPause when it stops a countdown that was neither paused nor exiting, and
     * consumed by onResume.
     */
    private boolean restartOnResume = false;

    /**
     * Banner host from the layout; hidden for paying users.
     */
    private FrameLayout adContainer;
    /**
     * Created in loadBannerAd and null until then, which is why every lifecycle method checks it.
     */
    private AdView adView;


    /**
     * Reads a boolean from the "MyPrf2023_1" file, false when the key is absent; used for the
     * three subscription plan keys.
     */
    public boolean hasOption(String option) {
        return getAppPrefs().getBoolean(option, false);
    }

    /**
     * Same lookup as hasOption; used for the active-subscription key.
     */
    public boolean hasFlag(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Opens the private "MyPrf2023_1" file on each call; both flag readers go through it.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }


    /**
     * Setting exiting first makes a running countdown cancel itself on its next tick and stops
     * onPause from arranging a restart. The activity then finishes and the workout tabs screen
     * opens; the close button also goes through here.
     */
    @Override
    public void onBackPressed() {
        exiting = true;
        finish();
        Intent intent = new Intent(this, WokoutsActTabs.class);
        startActivity(intent);
    }

    /**
     * Builds the screen in one pass: ad setup, plan selection, row contents, row click handlers,
     * countdown views and buttons. Nothing in onCreate starts the countdown itself; the continue
     * button does that through startCountdown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, and the banner load below does not wait for it.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed id as a test device. It is set before loadBannerAd runs because
        // that call is posted and only runs after onCreate returns.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        // banner container
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four keys being true counts as paying; all default to false, so a missing
        // preferences file means ads are shown.
        boolean isProUser =
                hasOption(SubsActivity.PREF_SUB_MONTHLY) ||
                        hasOption(SubsActivity.PREF_SUB_YEARLY) ||
                        hasOption(SubsActivity.PREF_SUB_LIFETIME) ||
                        hasFlag(SubsActivity.PREF_SUB_ACTIVE);

        // Only visibility is chosen here; the posted load below runs in both cases, so a hidden
        // container still receives an AdView.
        if (isProUser) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // defer ad loading so the container has its width
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        // get shared preferences
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // get values from shared preferences
        boolean[] duration15min = {workoutPrefs.getBoolean("15min", false)};
        // Durations are tested in the order 15, 20, 25 and levels in the order 1, 2, 3, so when
        // several flags are true the first one in that order wins.
        boolean[] duration20min = {workoutPrefs.getBoolean("20min", false)};
        boolean[] duration25min = {workoutPrefs.getBoolean("25min", false)};
        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

        // construct the workout plan based on the preferences

        if (duration15min[0]) {
            // Each duration keeps work plus rest constant across levels: 20+40, 25+35 and 30+30
            // all give 60 seconds, and fifteen rows of 60 seconds make 900 seconds, the 15 minutes
            // of the key. A harder level only moves seconds from rest to work.
            descRes = R.string.Desc_PorMusculo_15;
            // If a duration matches but no level flag is set, levelRes and both second strings
            // keep whatever values the statics already held.
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (duration20min[0]) {
            // 80 seconds per row here (30+50, 35+45, 40+40); 15 × 80 = 1200 seconds, or 20
            // minutes.
            descRes = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (duration25min[0]) {
            // 100 seconds per row here (35+65, 40+60, 45+55); 15 × 100 = 1500 seconds, or 25
            // minutes.
            descRes = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }
    // These three ids are fixed for this plan, unlike descRes and levelRes, which depend on the
    // flags above.
    headerImageRes = R.drawable.clases_06;
    titleRes = R.string.clases_06;
    coachWorkoutRes = R.string.coach_workout;

    ImageView image = findViewById(R.id.image);
    image.setImageResource(headerImageRes);

    TextView titulo = findViewById(R.id.titulo);
    titulo.setText(titleRes);

    TextView desc = findViewById(R.id.desc);
    // descRes and levelRes come from the branches above; when no flag matched they still hold what
    // an earlier run of this class left, or 0 on a first run.
    desc.setText(descRes);

    TextView level = findViewById(R.id.level);
    level.setText(levelRes);


    // configuration exercises
    exerciseTitle01 = getResources().getString(R.string.z11);
    // Titles and descriptions are resolved to strings now, while the GIF and video fields copy
    // values from menu.ExerciseImages and menu.StringConstants.
    exerciseDesc01 = getResources().getString(R.string.Desc_z11);
    exerciseGif01 = menu.ExerciseImages.exerciseImage11;
    exerciseVideo01 = menu.StringConstants.exerciseVideo11;

    exerciseTitle02 = getResources().getString(R.string.z15);
    exerciseDesc02 = getResources().getString(R.string.Desc_z15);
    exerciseGif02 = menu.ExerciseImages.exerciseImage15;
    exerciseVideo02 = menu.StringConstants.exerciseVideo15;

    exerciseTitle03 = getResources().getString(R.string.z17);
    exerciseDesc03 = getResources().getString(R.string.Desc_z17);
    exerciseGif03 = menu.ExerciseImages.exerciseImage17;
    exerciseVideo03 = menu.StringConstants.exerciseVideo17;

    exerciseTitle04 = getResources().getString(R.string.z18);
    exerciseDesc04 = getResources().getString(R.string.Desc_z18);
    exerciseGif04 = menu.ExerciseImages.exerciseImage18;
    exerciseVideo04 = menu.StringConstants.exerciseVideo18;

    exerciseTitle05 = getResources().getString(R.string.z21);
    exerciseDesc05 = getResources().getString(R.string.Desc_z21);
    exerciseGif05 = menu.ExerciseImages.exerciseImage21;
    exerciseVideo05 = menu.StringConstants.exerciseVideo21;

    exerciseTitle06 = getResources().getString(R.string.z23);
    exerciseDesc06 = getResources().getString(R.string.Desc_z23);
    exerciseGif06 = menu.ExerciseImages.exerciseImage23;
    exerciseVideo06 = menu.StringConstants.exerciseVideo23;

    exerciseTitle07 = getResources().getString(R.string.z34);
    exerciseDesc07 = getResources().getString(R.string.Desc_z34);
    exerciseGif07 = menu.ExerciseImages.exerciseImage34;
    exerciseVideo07 = menu.StringConstants.exerciseVideo34;

    exerciseTitle08 = getResources().getString(R.string.z37);
    exerciseDesc08 = getResources().getString(R.string.Desc_z37);
    exerciseGif08 = menu.ExerciseImages.exerciseImage37;
    exerciseVideo08 = menu.StringConstants.exerciseVideo37;

    exerciseTitle09 = getResources().getString(R.string.z40);
    exerciseDesc09 = getResources().getString(R.string.Desc_z40);
    exerciseGif09 = menu.ExerciseImages.exerciseImage40;
    exerciseVideo09 = menu.StringConstants.exerciseVideo40;

    exerciseTitle10 = getResources().getString(R.string.z50);
    exerciseDesc10 = getResources().getString(R.string.Desc_z50);
    exerciseGif10 = menu.ExerciseImages.exerciseImage50;
    exerciseVideo10 = menu.StringConstants.exerciseVideo50;

    // Rows 11 to 15 reuse exactly the resources of rows 1 to 5 (z11, z15, z17, z18, z21), so the
    // last five rows repeat the first five.
    exerciseTitle11 = getResources().getString(R.string.z11);
    exerciseDesc11 = getResources().getString(R.string.Desc_z11);
    exerciseGif11 = menu.ExerciseImages.exerciseImage11;
    exerciseVideo11 = menu.StringConstants.exerciseVideo11;

    exerciseTitle12 = getResources().getString(R.string.z15);
    exerciseDesc12 = getResources().getString(R.string.Desc_z15);
    exerciseGif12 = menu.ExerciseImages.exerciseImage15;
    exerciseVideo12 = menu.StringConstants.exerciseVideo15;

    exerciseTitle13 = getResources().getString(R.string.z17);
    exerciseDesc13 = getResources().getString(R.string.Desc_z17);
    exerciseGif13 = menu.ExerciseImages.exerciseImage17;
    exerciseVideo13 = menu.StringConstants.exerciseVideo17;

    exerciseTitle14 = getResources().getString(R.string.z18);
    exerciseDesc14 = getResources().getString(R.string.Desc_z18);
    exerciseGif14 = menu.ExerciseImages.exerciseImage18;
    exerciseVideo14 = menu.StringConstants.exerciseVideo18;

    exerciseTitle15 = getResources().getString(R.string.z21);
    exerciseDesc15 = getResources().getString(R.string.Desc_z21);
    exerciseGif15 = menu.ExerciseImages.exerciseImage21;
    exerciseVideo15 = menu.StringConstants.exerciseVideo21;

    //Titulo
    TextView tiempoEjercicio01 = findViewById(R.id.text01);
    // Ids text01 to text15 map one to one onto the fifteen groups; row N shows exerciseTitleN.
    tiempoEjercicio01.setText(exerciseTitle01);

    TextView tiempoEjercicio02 = findViewById(R.id.text02);
    tiempoEjercicio02.setText(exerciseTitle02);

    TextView tiempoEjercicio03 = findViewById(R.id.text03);
    tiempoEjercicio03.setText(exerciseTitle03);

    TextView tiempoEjercicio04 = findViewById(R.id.text04);
    tiempoEjercicio04.setText(exerciseTitle04);

    TextView tiempoEjercicio05 = findViewById(R.id.text05);
    tiempoEjercicio05.setText(exerciseTitle05);

    TextView tiempoEjercicio06 = findViewById(R.id.text06);
    tiempoEjercicio06.setText(exerciseTitle06);

    TextView tiempoEjercicio07 = findViewById(R.id.text07);
    tiempoEjercicio07.setText(exerciseTitle07);

    TextView tiempoEjercicio08 = findViewById(R.id.text08);
    tiempoEjercicio08.setText(exerciseTitle08);

    TextView tiempoEjercicio09 = findViewById(R.id.text09);
    tiempoEjercicio09.setText(exerciseTitle09);

    TextView tiempoEjercicio10 = findViewById(R.id.text10);
    tiempoEjercicio10.setText(exerciseTitle10);

    TextView tiempoEjercicio11 = findViewById(R.id.text11);
    tiempoEjercicio11.setText(exerciseTitle11);

    TextView tiempoEjercicio12 = findViewById(R.id.text12);
    tiempoEjercicio12.setText(exerciseTitle12);

    TextView tiempoEjercicio13 = findViewById(R.id.text13);
    tiempoEjercicio13.setText(exerciseTitle13);

    TextView tiempoEjercicio14 = findViewById(R.id.text14);
    tiempoEjercicio14.setText(exerciseTitle14);

    TextView tiempoEjercicio15 = findViewById(R.id.text15);
    tiempoEjercicio15.setText(exerciseTitle15);


    //GIF
    GifImageView gifImageView01 = findViewById(R.id.gif01);
    // Glide loads each GIF value asynchronously into its view, tied to this activity's lifecycle.
    com.bumptech.glide.Glide.with(this).load(exerciseGif01).into(gifImageView01);

    GifImageView gifImageView02 = findViewById(R.id.gif02);
    com.bumptech.glide.Glide.with(this).load(exerciseGif02).into(gifImageView02);

    GifImageView gifImageView03 = findViewById(R.id.gif03);
    com.bumptech.glide.Glide.with(this).load(exerciseGif03).into(gifImageView03);

    GifImageView gifImageView04 = findViewById(R.id.gif04);
    com.bumptech.glide.Glide.with(this).load(exerciseGif04).into(gifImageView04);

    GifImageView gifImageView05 = findViewById(R.id.gif05);
    com.bumptech.glide.Glide.with(this).load(exerciseGif05).into(gifImageView05);

    GifImageView gifImageView06 = findViewById(R.id.gif06);
    com.bumptech.glide.Glide.with(this).load(exerciseGif06).into(gifImageView06);

    GifImageView gifImageView07 = findViewById(R.id.gif07);
    com.bumptech.glide.Glide.with(this).load(exerciseGif07).into(gifImageView07);

    GifImageView gifImageView08 = findViewById(R.id.gif08);
    com.bumptech.glide.Glide.with(this).load(exerciseGif08).into(gifImageView08);

    GifImageView gifImageView09 = findViewById(R.id.gif09);
    com.bumptech.glide.Glide.with(this).load(exerciseGif09).into(gifImageView09);

    GifImageView gifImageView10 = findViewById(R.id.gif10);
    com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gifImageView10);

    GifImageView gifImageView11 = findViewById(R.id.gif11);
    com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gifImageView11);

    GifImageView gifImageView12 = findViewById(R.id.gif12);
    com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gifImageView12);

    GifImageView gifImageView13 = findViewById(R.id.gif13);
    com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gifImageView13);

    GifImageView gifImageView14 = findViewById(R.id.gif14);
    com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gifImageView14);

    GifImageView gifImageView15 = findViewById(R.id.gif15);
    com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gifImageView15);


    //segundos

    TextView tiempo01 = findViewById(R.id.secs01);
    // Every row shows the same exercise seconds because the plan uses one work time for all
    // fifteen exercises; rest seconds appear only in InfoDialog.
    tiempo01.setText(exerciseSeconds);
    TextView tiempo02 = findViewById(R.id.secs02);
    tiempo02.setText(exerciseSeconds);
    TextView tiempo03 = findViewById(R.id.secs03);
    tiempo03.setText(exerciseSeconds);
    TextView tiempo04 = findViewById(R.id.secs04);
    tiempo04.setText(exerciseSeconds);
    TextView tiempo05 = findViewById(R.id.secs05);
    tiempo05.setText(exerciseSeconds);
    TextView tiempo06 = findViewById(R.id.secs06);
    tiempo06.setText(exerciseSeconds);
    TextView tiempo07 = findViewById(R.id.secs07);
    tiempo07.setText(exerciseSeconds);
    TextView tiempo08 = findViewById(R.id.secs08);
    tiempo08.setText(exerciseSeconds);
    TextView tiempo09 = findViewById(R.id.secs09);
    tiempo09.setText(exerciseSeconds);
    TextView tiempo10 = findViewById(R.id.secs10);
    tiempo10.setText(exerciseSeconds);
    TextView tiempo11 = findViewById(R.id.secs11);
    tiempo11.setText(exerciseSeconds);
    TextView tiempo12 = findViewById(R.id.secs12);
    tiempo12.setText(exerciseSeconds);
    TextView tiempo13 = findViewById(R.id.secs13);
    tiempo13.setText(exerciseSeconds);
    TextView tiempo14 = findViewById(R.id.secs14);
    tiempo14.setText(exerciseSeconds);
    TextView tiempo15 = findViewById(R.id.secs15);
    tiempo15.setText(exerciseSeconds);

    //INTENT para la otra actividad
    LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
    // Each row layout opens the detail screen for its own exercise group.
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

    // Setting both flags stops a running countdown on its next tick and keeps onPause from
    // arranging a restart, so after returning the countdown stays where it stopped until continue
    // is pressed. The extras use the keys titulo, desc, gif and video; the handlers for all
    // fifteen rows follow this pattern and differ only in the group number.
    layoutEjer01.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            paused = true;
            exiting = true;
            // Create an Intent to start the destination activity
            Intent intent = new Intent(Act06WN.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle01);
            intent.putExtra("desc", exerciseDesc01);
            intent.putExtra("gif", exerciseGif01);
            intent.putExtra("video", exerciseVideo01);
            startActivity(intent);
        }
    });

    layoutEjer02.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            paused = true;
            exiting = true;
            // Create an Intent to start the destination activity
            Intent intent = new Intent(Act06WN.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle02);
            intent.putExtra("desc", exerciseDesc02);
            intent.putExtra("gif", exerciseGif02);
            intent.putExtra("video", exerciseVideo02);
            startActivity(intent);
        }
    });

    layoutEjer03.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            paused = true;
            exiting = true;
            // Create an Intent to start the destination activity
            Intent intent = new Intent(Act06WN.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle03);
            intent.putExtra("desc", exerciseDesc03);
            intent.putExtra("gif", exerciseGif03);
            intent.putExtra("video", exerciseVideo03);
            startActivity(intent);
        }
    });
    layoutEjer04.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            paused = true;
            exiting = true;
            // Create an Intent to start the destination activity
            Intent intent = new Intent(Act06WN.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle04);
            intent.putExtra("desc", exerciseDesc04);
            intent.putExtra("gif", exerciseGif04);
            intent.putExtra("video", exerciseVideo04);
            startActivity(intent);
        }
    });
    layoutEjer05.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            paused = true;
            exiting = true;
            // Create an Intent to start the destination activity
            Intent intent = new Intent(Act06WN.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle05);
            intent.putExtra("desc", exerciseDesc05);
            intent.putExtra("gif", exerciseGif05);
            intent.putExtra("video", exerciseVideo05);
            startActivity(intent);
        }
    });
    layoutEjer06.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            paused = true;
            exiting = true;
            // Create an Intent to start the destination activity
            Intent intent = new Intent(Act06WN.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle06);
            intent.putExtra("desc", exerciseDesc06);
            intent.putExtra("gif", exerciseGif06);
            intent.putExtra("video", exerciseVideo06);
            startActivity(intent);
        }
    });
    layoutEjer07.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            paused = true;
            exiting = true;
            // Create an Intent to start the destination activity
            Intent intent = new Intent(Act06WN.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle07);
            intent.putExtra("desc", exerciseDesc07);
            intent.putExtra("gif", exerciseGif07);
            intent.putExtra("video", exerciseVideo07);
            startActivity(intent);
        }
    });
    layoutEjer08.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            paused = true;
            exiting = true;
            // Create an Intent to start the destination activity
            Intent intent = new Intent(Act06WN.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle08);
            intent.putExtra("desc", exerciseDesc08);
            intent.putExtra("gif", exerciseGif08);
            intent.putExtra("video", exerciseVideo08);
            startActivity(intent);
        }
    });
    layoutEjer09.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            paused = true;
            exiting = true;
            // Create an Intent to start the destination activity
            Intent intent = new Intent(Act06WN.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle09);
            intent.putExtra("desc", exerciseDesc09);
            intent.putExtra("gif", exerciseGif09);
            intent.putExtra("video", exerciseVideo09);
            startActivity(intent);
        }
    });
    layoutEjer10.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            paused = true;
            exiting = true;
            // Create an Intent to start the destination activity
            Intent intent = new Intent(Act06WN.this, DetailActCls.class);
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
            exiting = true;
            // Create an Intent to start the destination activity
            Intent intent = new Intent(Act06WN.this, DetailActCls.class);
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
            exiting = true;
            // Create an Intent to start the destination activity
            Intent intent = new Intent(Act06WN.this, DetailActCls.class);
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
            exiting = true;
            // Create an Intent to start the destination activity
            Intent intent = new Intent(Act06WN.this, DetailActCls.class);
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
            exiting = true;
            // Create an Intent to start the destination activity
            Intent intent = new Intent(Act06WN.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle14);
            intent.putExtra("desc", exerciseDesc14);
            intent.putExtra("gif", exerciseGif14);
            intent.putExtra("video", exerciseVideo14);
            startActivity(intent);
        }
    });
    // Last row; its extras come from group 15, whose values equal those of group 5.
    layoutEjer15.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            paused = true;
            exiting = true;
            // Create an Intent to start the destination activity
            Intent intent = new Intent(Act06WN.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle15);
            intent.putExtra("desc", exerciseDesc15);
            intent.putExtra("gif", exerciseGif15);
            intent.putExtra("video", exerciseVideo15);
            startActivity(intent);
        }
    });

    //TIMER

    //PROGRESS
    progressBar = findViewById(R.id.progressBar);
    // Turned half a turn so the bar is drawn from the opposite end; its values are tenths of a
    // second supplied by onTick.
    progressBar.setRotation(180);

    //COUNT DOWN TIMER
    timerText = findViewById(R.id.timer);

    startText = findViewById(R.id.timer2);
    startText.setText(R.string.start);

    //TEXT TO SPEECH
    speaker = new app.timer.TextToSpeaker();
    // Initialised before any button or countdown can speak through it.
    speaker.init(this);

    ImageView buttonClose = findViewById(R.id.buttonClose);
    buttonClose.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reuses the back logic, including setting exiting.
            onBackPressed();
        }
    });

    ImageView buttonMenu = findViewById(R.id.buttonMenu);
    buttonMenu.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unlike the info and edit handlers, this one sets no flag, so a running countdown
            // keeps ticking while the menu is open.
            new menu.MenuDialog(Act06WN.this);
        }
    });


    ImageView buttonInfo = findViewById(R.id.buttonInfo);
    buttonInfo.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only paused is set: the countdown halts on its next tick, and closing the dialog
            // does not restart it.
            paused = true;
            new InfoDialog(Act06WN.this);
        }
    });

    ImageView buttonEditar = findViewById(R.id.buttonEditar);
    buttonEditar.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // paused alone stops the countdown, and because onPause then sees it set, no automatic
            // restart happens on return from settings.
            paused=true;
            Intent i = new Intent(getApplication(), UserSettingsActivity.class);
            startActivity(i);
        }
    });



    //Default preferences
    defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

    // Resumes from remainingMillis; pressing it while a countdown runs replaces that countdown
    // with a fresh one from the last ticked value.
    ImageView buttonRestart = findViewById(R.id.continuar);
    buttonRestart.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startCountdown();
        }
    });

    ImageView buttonPause = findViewById(R.id.pausa);
    buttonPause.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The pause is announced before the flag is set, and only when "voz" is on.
            if (defaultPrefs.getBoolean("voz", true)) {
                String textPause = getResources().getString(R.string.sn_pause);
                speaker.speak(textPause);
            }
            // The countdown sees this on its next tick and cancels itself, leaving remainingMillis
            // at the previous tick's value.
            paused = true;
        }
    });

    // Hands the launch intent to onNewIntent once all views and handlers are in place.
    Intent intent = getIntent();
    onNewIntent(intent);
}

    /**
     * Inner class whose constructor builds and shows the dialog, so callers just discard the
     * instance. It reads the outer statics and so shows the plan chosen in onCreate.
     */
    public class InfoDialog {

        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own background show
            // through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Full width and content height, anchored at the bottom and animated with the
            // DialogAnimation style.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Both times are the plain second strings, such as "25" and "35" for 15 minutes at
            // level 2.
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing does not restart the countdown; only the continue button does.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Starts a new countdown from remainingMillis. Both flags are cleared first because the tick
     * handler cancels itself as soon as either is true. Each call cancels the running countdown
     * and creates a new one. Otherwise a running one stops only when paused or exiting is set, and
     * it notices on its next tick, up to 100 ms later.
     */
    private void startCountdown() {
        paused = false;

        exiting = false;

        // Read before the old countdown is cancelled. Example: the last tick wrote 6300, the next
        // tick at 6200 saw paused and returned, so a restart here runs for 6.3 seconds.
        long startTimeInMillis = remainingMillis;

        // Start counting down
        if (countdown != null) countdown.cancel();
        // The second argument, 100 ms, matches the progress scale of one step per tenth of a
        // second.
        countdown = new app.timer.TickCountdown(startTimeInMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Apart from a restart, this is the only place a countdown stops. The pause, info,
                // edit and back actions and the exercise rows only set flags, and the countdown
                // cancels itself here.
                // remainingMillis keeps the value from the previous tick.
                if (paused || exiting) {
                    cancel();
                    return;
                }

                // Integer division truncates: 6300 ms shows 6, and anything under 1000 ms shows 0.
                int secondsUntilFinished = (int) (millisUntilFinished / 1000);

                // Display remaining seconds
                timerText.setText(String.valueOf(secondsUntilFinished));

                // Clear the start text
                startText.setText("");

                //ProgressBar
                int progressValue = (int) (millisUntilFinished / 100);
                // Tenths left: 10000 ms gives 100 and 6300 ms gives 63, so the ten-second start
                // never sets more than 100.
                progressBar.setProgress(progressValue);

                // Written last, so a restart resumes from this tick.
                remainingMillis = millisUntilFinished;
            }

                @Override
                public void onFinish() {
                    // A pause or exit that arrives after the last tick still blocks the beep,
                    // speech and navigation.
                    if (paused || exiting) return;
                    // Beep after finishing the countdown
                    if (defaultPrefs.getBoolean("pito", true)) {
                        // Plays only while "pito" is on.
                        app.sound.AlertSound.playAlert(getApplicationContext());
                    }

                    // Speak the name of the first exercise
                    if(defaultPrefs.getBoolean("voz",true)) {
                        // Announces the title of row 1.
                        String textEx1 = exerciseTitle01;
                        speaker.speak(textEx1);
                    }

                    // Cleared before leaving the screen.
                    progressBar.setProgress(0);

                    // The intent carries no extras, and overridePendingTransition(0, 0) turns off
                    // the transition animation.
                    Intent intent = new Intent(Act06WN.this, ActFrags.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finishAffinity(); // Finish this activity and those below it in the task
                }
        };
        countdown.start();

        // Text to Speech start workout
        if(defaultPrefs.getBoolean("voz",true)) {
            // Spoken on every start, including the automatic restart from onResume and each press
            // of continue.
            String text02 = getResources().getString(R.string.start2);
            speaker.speak(text02);
        }

    }

    /**
     * Converts the container width from pixels to dp for an adaptive anchored banner; if the
     * container has no width yet, the full screen width is used. Example: 1080 px at density 2.625
     * gives (int) 411.4 = 411 dp.
     */
    private com.google.android.gms.ads.AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        android.util.DisplayMetrics outMetrics = new android.util.DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidth = adContainer.getWidth();
        if (adWidth == 0) {
            adWidth = outMetrics.widthPixels;
        }
        int adWidthDp = (int) (adWidth / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

    /**
     * Clears the container first so a repeated call replaces the banner instead of stacking a
     * second one. The size is set before the request because an AdView needs one before loadAd.
     */
    private void loadBannerAd() {
        // create a new banner ad
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        com.google.android.gms.ads.AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        // create a new ad request
        com.google.android.gms.ads.AdRequest adRequest =
                new com.google.android.gms.ads.AdRequest.Builder().build();

        // load the ad
        adView.loadAd(adRequest);
    }

    /**
     * Only a running countdown with no flag set is stopped and marked for restart; a countdown
     * already halted by a flag is left for the next startCountdown.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || exiting)) {
            // The last tick's value stays in remainingMillis, so the restart in onResume continues
            // from there.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Restarts a countdown that onPause stopped, from the last ticked millis; the flag is cleared
     * first so a later resume does not restart it again.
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

    /**
     * Releases the banner before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
