/*
 * Shows one band routine before it begins. It reads the chosen duration and level from the
 * "Workout" preferences to set the work and rest seconds, fills fifteen rows with exercise titles,
 * GIFs and durations, and runs a short intro countdown that opens ActFrags when it ends. onCreate
 * writes the routine data into public static fields, which InfoDialog and the countdown callbacks
 * read later. Row taps, the edit and info buttons and the pause button set the interrupted or
 * exiting flags, and the running TickCountdown cancels itself on its next tick when it sees them.
 * startCountdown clears both flags and resumes from remainingMillis, while a banner ad loads after
 * layout unless a subscription flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01;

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

import com.bumptech.glide.Glide;

import app.sound.AlertSound;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * The per-instance state here is only the timer, speech and ad fields; the routine content lives
 * in static fields shared by every instance of the class.
 */
public class M3_1Act extends AppCompatActivity {

    /**
     * titleResId and imageResId are the same for every setting, while descResId and levelResId
     * depend on the stored duration and level. InfoDialog reads titleResId and descResId again
     * when it opens.
     */
    public static int titleResId, imageResId, descResId, levelResId;
    /**
     * Exercise titles in routine order, loaded from string resources in onCreate. Row N shows
     * exerciseTitleN and passes it to the detail screen, and onFinish speaks exerciseTitle1.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    /**
     * Work and rest lengths in seconds, kept as text because they go straight into TextViews; for
     * example, 20 minutes at level 2 gives "35" and "45". The rows show only the work value, and
     * the rest value appears only in InfoDialog.
     */
    public static String workSeconds, restSeconds;
    /**
     * Image references taken from ExerciseImages; Glide loads them into the rows, and a tap passes
     * them on as the "gif" extra.
     */
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    /**
     * Video references from StringConstants; nothing here plays them, and a tap passes them on
     * only as the "video" extra.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * Descriptions from string resources; they are not shown on this screen and only travel as the
     * "desc" extra.
     */
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    /**
     * Name of the preferences file that holds the duration flags (15min, 20min, 25min) and level
     * flags (level1 to level3) read in onCreate.
     */
    static final String PREFS_NAME = "Workout";
    SharedPreferences workoutPrefs;
    /**
     * Created and initialised in onCreate before any button can speak. It announces start, pause
     * and the first exercise when the "voz" setting is on.
     */
    private TextToSpeaker speechHelper = null;
    /**
     * Default app preferences holding the "voz" (speech) and "pito" (alert sound) switches. Both
     * are read with true as the default, so speech and sound stay on until they are stored as
     * false.
     */
    private SharedPreferences defaultPrefs;

    /**
     * timerText shows whole seconds left. timerText2 shows the start label until the first tick
     * clears it.
     */
    private TextView timerText;
    private TextView timerText2;

    /**
     * Set by pause, info, edit and row taps. While it is true the running timer cancels itself at
     * its next tick and onFinish does nothing; only startCountdown clears it.
     */
    private boolean interrupted = false;
    /**
     * Set by back navigation and row taps. The timer treats it just like interrupted, and either
     * flag keeps onPause from scheduling a restart.
     */
    private boolean exiting = false;
    /**
     * Time still to count, updated on every tick so that a new timer after a stop resumes where
     * the old one left off. A new instance starts from 10000 ms, and finishing does not reset it.
     */
    private long remainingMillis = 10000; // Default: 10 seconds
    /**
     * The current countdown. Each startCountdown cancels it and replaces it, and it stays non-null
     * after it finishes or is cancelled.
     */
    private TickCountdown timer;
    /**
     * Set by onPause when it cancels a running countdown, and consumed once by onResume to start a
     * new one from remainingMillis.
     */
    private boolean restartOnResume = false;
    private ProgressBar progressBar; // Define progressBar at class level
    /**
     * Sets exiting so the countdown cancels at its next tick and onFinish is skipped, then closes
     * this screen and opens M3Act. super.onBackPressed is never called, so these two steps replace
     * the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        // Set a flag to indicate that the user is navigating back
        exiting = true;
        finish();
        // Return to the routine screen
        startActivity(new Intent(M3_1Act.this, M3Act.class));
    }


    /**
     * Builds the whole screen in one pass: ads, routine lookup, the fifteen rows, click handlers,
     * then timer views and speech. The static routine fields are set before any listener or
     * InfoDialog reads them, because clicks are only delivered after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        // Log the SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK with an empty completion callback, so nothing here waits for it. The
        // banner request is made later, from a posted runnable.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Marks the listed device ids as test devices for every later ad request. This is set
        // before loadBannerAd builds its request.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        // Retrieve the FrameLayout container.

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the three plan flags, or the active flag, hides the banner container; all are
        // read from the settings file with false as the default. With none of them set, the
        // container is shown.
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME)
                || isFlagStored(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers the banner load until the container has been laid out, so computeAdSize
        // can use its measured width. The runnable runs whether the container is visible or gone.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        //workout prefs
        workoutPrefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Each flag is read once into a one-element array, and only element 0 is ever used. When
        // several flags are true, the if-chain decides: 15 min wins over 20 and 25, and level1
        // wins over level2 and level3.
        boolean[] min15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] min20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] min25 = {workoutPrefs.getBoolean("25min", false)};
        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

        // Each duration has its own description and a work/rest pair per level, and within a
        // duration work plus rest is constant. That sum is 60 s for 15 min (20+40, 25+35, 30+30),
        // 80 s for 20 min and 100 s for 25 min. If no duration flag or no level flag is set, the
        // static fields keep whatever value an earlier assignment in this process left.
        if (min15[0]) {

            descResId = R.string.Desc_PorMusculo_15;

            // Aplicar cambios según la selección de "level"
            if (level1[0]) {
                levelResId = R.string.levelFacil;
                workSeconds = "20";
                restSeconds = "40";

            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                workSeconds = "25";
                restSeconds = "35";

            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                workSeconds = "30";
                restSeconds = "30";

            }

        } else if (min20[0]) {

            descResId = R.string.Desc_PorMusculo_20;

            // Aplicar cambios según la selección de "level"
            if (level1[0]) {
                levelResId = R.string.levelFacil;
                workSeconds = "30";
                restSeconds = "50";

            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                workSeconds = "35";
                restSeconds = "45";

            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                workSeconds = "40";
                restSeconds = "40";
            }

        } else if (min25[0]) {

            descResId = R.string.Desc_PorMusculo_25;

            // Aplicar cambios según la selección de "level"
            if (level1[0]) {
                levelResId = R.string.levelFacil;
                workSeconds = "35";
                restSeconds = "65";

            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                workSeconds = "40";
                restSeconds = "60";

            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                workSeconds = "45";
                restSeconds = "55";
            }

        }

        // The header image and title are the same for every duration and level.
        imageResId = R.drawable.hiit_07; //img 1
        titleResId = R.string.musculo_12; //título ejer
        // Configurar el ImageView y TextView...
        ImageView image = findViewById(R.id.image);
        TextView tituloTextView = findViewById(R.id.titulo);
        TextView descTextView = findViewById(R.id.desc);
        TextView levelTextView = findViewById(R.id.level);

        image.setImageResource(imageResId);
        tituloTextView.setText(titleResId);
        descTextView.setText(descResId);
        levelTextView.setText(levelResId);

        //títulos
        exerciseTitle1 = getResources().getString(R.string.z04); //título 1
        // Each of the fifteen slots takes a title and a description from string resources, and a
        // GIF and a video reference from shared constants. The slot order here is both the order
        // of the rows on screen and the order of the data a tap passes on.
        exerciseDesc1 = getResources().getString(R.string.Desc_z04); //desc 1
        exerciseGif1 = ExerciseImages.exerciseImage04; //gif 1
        exerciseVideo1 = StringConstants.exerciseVideo04; //vídeo 1

        exerciseTitle2 = getResources().getString(R.string.z05); //título 2
        exerciseDesc2 = getResources().getString(R.string.Desc_z05); //desc 2
        exerciseGif2 = ExerciseImages.exerciseImage05; //gif 2
        exerciseVideo2 = StringConstants.exerciseVideo05; //vídeo 2

        exerciseTitle3 = getResources().getString(R.string.z06); //título 3
        exerciseDesc3 = getResources().getString(R.string.Desc_z06); //desc 3
        exerciseGif3 = ExerciseImages.exerciseImage06; //gif 3
        exerciseVideo3 = StringConstants.exerciseVideo06; //vídeo 3

        exerciseTitle4 = getResources().getString(R.string.z08); //título 4
        exerciseDesc4 = getResources().getString(R.string.Desc_z08); //desc 4
        exerciseGif4 = ExerciseImages.exerciseImage08; //gif 4
        exerciseVideo4  = StringConstants.exerciseVideo08; //vídeo 4

        exerciseTitle5 = getResources().getString(R.string.z09); //título 5
        exerciseDesc5 = getResources().getString(R.string.Desc_z09); //desc 5
        exerciseGif5 = ExerciseImages.exerciseImage09; //gif 5
        exerciseVideo5 = StringConstants.exerciseVideo09; //vídeo 5

        exerciseTitle6 = getResources().getString(R.string.z10); //título 6
        exerciseDesc6 = getResources().getString(R.string.Desc_z10); //desc 6
        exerciseGif6 = ExerciseImages.exerciseImage10; //gif 6
        exerciseVideo6 = StringConstants.exerciseVideo10; //vídeo 6

        exerciseTitle7 = getResources().getString(R.string.z12); //título 7
        exerciseDesc7 = getResources().getString(R.string.Desc_z12); //desc 7
        exerciseGif7 = ExerciseImages.exerciseImage12; //gif 7
        exerciseVideo7 = StringConstants.exerciseVideo12; //vídeo 7

        exerciseTitle8 = getResources().getString(R.string.z13); //título 8
        exerciseDesc8 = getResources().getString(R.string.Desc_z13); //desc 8
        exerciseGif8 = ExerciseImages.exerciseImage13; //gif 8
        exerciseVideo8 = StringConstants.exerciseVideo13; //vídeo 8

        exerciseTitle9 = getResources().getString(R.string.z14); //título 9
        exerciseDesc9 = getResources().getString(R.string.Desc_z14); //desc 9
        exerciseGif9 = ExerciseImages.exerciseImage14; //gif 9
        exerciseVideo9 = StringConstants.exerciseVideo14; //vídeo 9

        exerciseTitle10 = getResources().getString(R.string.z15); //título 10
        exerciseDesc10 = getResources().getString(R.string.Desc_z15); //desc 10
        exerciseGif10 = ExerciseImages.exerciseImage15; //gif 10
        exerciseVideo10 = StringConstants.exerciseVideo15; //vídeo 10

        exerciseTitle11 = getResources().getString(R.string.z76); //título 11
        exerciseDesc11 = getResources().getString(R.string.Desc_z76); //desc 11
        exerciseGif11 = ExerciseImages.exerciseImage76; //gif 11
        exerciseVideo11 = StringConstants.exerciseVideo76; //vídeo 11

        exerciseTitle12 = getResources().getString(R.string.z77); //título 12
        exerciseDesc12 = getResources().getString(R.string.Desc_z77); //desc 12
        exerciseGif12 = ExerciseImages.exerciseImage77; //gif 12
        exerciseVideo12 = StringConstants.exerciseVideo77; //vídeo 12

        exerciseTitle13 = getResources().getString(R.string.z78); //título 13
        exerciseDesc13 = getResources().getString(R.string.Desc_z78); //desc 13
        exerciseGif13 = ExerciseImages.exerciseImage78; //gif 13
        exerciseVideo13 = StringConstants.exerciseVideo78; //vídeo 13

        exerciseTitle14 = getResources().getString(R.string.z79); //título 14
        exerciseDesc14 = getResources().getString(R.string.Desc_z79); //desc 14
        exerciseGif14 = ExerciseImages.exerciseImage79; //gif 14
        exerciseVideo14 = StringConstants.exerciseVideo79; //vídeo 14

        exerciseTitle15 = getResources().getString(R.string.z45); //título 15
        exerciseDesc15 = getResources().getString(R.string.Desc_z45); //desc 15
        exerciseGif15 = ExerciseImages.exerciseImage45; //gif 15
        exerciseVideo15 = StringConstants.exerciseVideo45; //vídeo 15



        //EJERCICIO 1
        TextView text01 = findViewById(R.id.text01);
        // Row title views text01 to text15 map one-to-one to exerciseTitle1 to exerciseTitle15.
        text01.setText(exerciseTitle1);

        //EJERCICIO 2
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle2);

        //EJERCICIO 3
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle3);

        //EJERCICIO 4
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle4);

        //EJERCICIO 5
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle5);

        //EJERCICIO 6
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle6);

        //EJERCICIO 7
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle7);

        //EJERCICIO 8
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle8);

        //EJERCICIO 9
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle9);

        //EJERCICIO 10
        TextView text10 = findViewById(R.id.text10);
        text10.setText(exerciseTitle10);

        //EJERCICIO 11
        TextView text11 = findViewById(R.id.text11);
        text11.setText(exerciseTitle11);

        //EJERCICIO 12
        TextView text12 = findViewById(R.id.text12);
        text12.setText(exerciseTitle12);

        //EJERCICIO 13
        TextView text13 = findViewById(R.id.text13);
        text13.setText(exerciseTitle13);

        //EJERCICIO 14
        TextView text14 = findViewById(R.id.text14);
        text14.setText(exerciseTitle14);

        //EJERCICIO 15
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle15);

        //GIF 1
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each GIF reference asynchronously into its GifImageView, so these calls
        // return before the images appear.
        Glide.with(this).load(exerciseGif1).into(gif01);
        //GIF 2
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif02);
        //GIF 3
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif03);
        //GIF 4
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif04);
        //GIF 5
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif05);
        //GIF 6
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif06);
        //GIF 7
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif07);
        //GIF 8
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif08);
        //GIF 9
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif09);
        //GIF 10
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);
        //GIF 11
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);
        //GIF 12
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);
        //GIF 13
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);
        //GIF 14
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);
        //GIF 15
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);

        //Text segundos
        TextView secs01 = findViewById(R.id.secs01);
        TextView secs02 = findViewById(R.id.secs02);
        TextView secs03 = findViewById(R.id.secs03);
        TextView secs04 = findViewById(R.id.secs04);
        TextView secs05 = findViewById(R.id.secs05);
        TextView secs06 = findViewById(R.id.secs06);
        TextView secs07 = findViewById(R.id.secs07);
        TextView secs08 = findViewById(R.id.secs08);
        TextView secs09 = findViewById(R.id.secs09);
        TextView secs10 = findViewById(R.id.secs10);
        TextView secs11 = findViewById(R.id.secs11);
        TextView secs12 = findViewById(R.id.secs12);
        TextView secs13 = findViewById(R.id.secs13);
        TextView secs14 = findViewById(R.id.secs14);
        TextView secs15 = findViewById(R.id.secs15);

        // All fifteen rows show the same workSeconds, because one work length applies to each
        // duration and level pair.
        secs01.setText(workSeconds);
        secs02.setText(workSeconds);
        secs03.setText(workSeconds);
        secs04.setText(workSeconds);
        secs05.setText(workSeconds);
        secs06.setText(workSeconds);
        secs07.setText(workSeconds);
        secs08.setText(workSeconds);
        secs09.setText(workSeconds);
        secs10.setText(workSeconds);
        secs11.setText(workSeconds);
        secs12.setText(workSeconds);
        secs13.setText(workSeconds);
        secs14.setText(workSeconds);
        secs15.setText(workSeconds);

        //layouts ejercicios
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

        // EJERCICIO 1
        layoutEjer01.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Setting both flags stops the countdown at its next tick and keeps
                        // onPause from scheduling a restart. The tap then opens DetailActCls with
                        // this row's data under the keys titulo, desc, gif and video. On return
                        // the timer stays stopped until start is pressed.
                        interrupted = true; // Set interrupted flag to true
                        exiting = true; // Set exiting flag to true
                        Intent intent = new Intent(M3_1Act.this, DetailActCls.class);

                        // Pasar datos como extras en el Intent
                        intent.putExtra("titulo", exerciseTitle1);
                        intent.putExtra("desc", exerciseDesc1);
                        intent.putExtra("gif", exerciseGif1);
                        intent.putExtra("video", exerciseVideo1);
                        // Iniciar la nueva actividad
                        startActivity(intent);
                    }
                });

        // EJERCICIO 2
        layoutEjer02.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same pattern as row 1, with slot 2. Each listener reads the static slot
                        // fields at tap time rather than capturing values, so it always passes
                        // whatever the last onCreate stored.
                        interrupted = true; // Set interrupted flag to true
                        exiting = true; // Set exiting flag to true
                        Intent intent = new Intent(M3_1Act.this, DetailActCls.class);

                        // Pasar datos como extras en el Intent
                        intent.putExtra("titulo", exerciseTitle2);
                        intent.putExtra("desc", exerciseDesc2);
                        intent.putExtra("gif", exerciseGif2);
                        intent.putExtra("video", exerciseVideo2);
                        // Iniciar la nueva actividad
                        startActivity(intent);
                    }
                });

        // EJERCICIO 3
        layoutEjer03.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interrupted = true; // Set interrupted flag to true
                        exiting = true; // Set exiting flag to true
                        Intent intent = new Intent(M3_1Act.this, DetailActCls.class);

                        // Pasar datos como extras en el Intent
                        intent.putExtra("titulo", exerciseTitle3);
                        intent.putExtra("desc", exerciseDesc3);
                        intent.putExtra("gif", exerciseGif3);
                        intent.putExtra("video", exerciseVideo3);
                        // Iniciar la nueva actividad
                        startActivity(intent);
                    }
                });

        // EJERCICIO 4
        layoutEjer04.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same pattern with slot 4; the same two flags are set before the detail
                        // screen opens.
                        interrupted = true; // Set interrupted flag to true
                        exiting = true; // Set exiting flag to true
                        Intent intent = new Intent(M3_1Act.this, DetailActCls.class);

                        // Pasar datos como extras en el Intent
                        intent.putExtra("titulo", exerciseTitle4);
                        intent.putExtra("desc", exerciseDesc4);
                        intent.putExtra("gif", exerciseGif4);
                        intent.putExtra("video", exerciseVideo4);
                        // Iniciar la nueva actividad
                        startActivity(intent);
                    }
                });

        // EJERCICIO 5
        layoutEjer05.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interrupted = true; // Set interrupted flag to true
                        exiting = true; // Set exiting flag to true
                        Intent intent = new Intent(M3_1Act.this, DetailActCls.class);

                        // Pasar datos como extras en el Intent
                        intent.putExtra("titulo", exerciseTitle5);
                        intent.putExtra("desc", exerciseDesc5);
                        intent.putExtra("gif", exerciseGif5);
                        intent.putExtra("video", exerciseVideo5);
                        // Iniciar la nueva actividad
                        startActivity(intent);
                    }
                });

        // EJERCICIO 6
        layoutEjer06.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interrupted = true; // Set interrupted flag to true
                        exiting = true; // Set exiting flag to true
                        Intent intent = new Intent(M3_1Act.this, DetailActCls.class);

                        // Pasar datos como extras en el Intent
                        intent.putExtra("titulo", exerciseTitle6);
                        intent.putExtra("desc", exerciseDesc6);
                        intent.putExtra("gif", exerciseGif6);
                        intent.putExtra("video", exerciseVideo6);
                        // Iniciar la nueva actividad
                        startActivity(intent);
                    }
                });

        // EJERCICIO 7
        layoutEjer07.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same pattern with slot 7.
                        interrupted = true; // Set interrupted flag to true
                        exiting = true; // Set exiting flag to true
                        Intent intent = new Intent(M3_1Act.this, DetailActCls.class);

                        // Pasar datos como extras en el Intent
                        intent.putExtra("titulo", exerciseTitle7);
                        intent.putExtra("desc", exerciseDesc7);
                        intent.putExtra("gif", exerciseGif7);
                        intent.putExtra("video", exerciseVideo7);
                        // Iniciar la nueva actividad
                        startActivity(intent);
                    }
                });

        // EJERCICIO 8
        layoutEjer08.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interrupted = true; // Set interrupted flag to true
                        exiting = true; // Set exiting flag to true
                        Intent intent = new Intent(M3_1Act.this, DetailActCls.class);

                        // Pasar datos como extras en el Intent
                        intent.putExtra("titulo", exerciseTitle8);
                        intent.putExtra("desc", exerciseDesc8);
                        intent.putExtra("gif", exerciseGif8);
                        intent.putExtra("video", exerciseVideo8);
                        // Iniciar la nueva actividad
                        startActivity(intent);
                    }
                });

        // EJERCICIO 9
        layoutEjer09.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interrupted = true; // Set interrupted flag to true
                        exiting = true; // Set exiting flag to true
                        Intent intent = new Intent(M3_1Act.this, DetailActCls.class);

                        // Pasar datos como extras en el Intent
                        intent.putExtra("titulo", exerciseTitle9);
                        intent.putExtra("desc", exerciseDesc9);
                        intent.putExtra("gif", exerciseGif9);
                        intent.putExtra("video", exerciseVideo9);
                        // Iniciar la nueva actividad
                        startActivity(intent);
                    }
                });

        // EJERCICIO 10
        layoutEjer10.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same pattern with slot 10.
                        interrupted = true; // Set interrupted flag to true
                        exiting = true; // Set exiting flag to true
                        Intent intent = new Intent(M3_1Act.this, DetailActCls.class);

                        // Pasar datos como extras en el Intent
                        intent.putExtra("titulo", exerciseTitle10);
                        intent.putExtra("desc", exerciseDesc10);
                        intent.putExtra("gif", exerciseGif10);
                        intent.putExtra("video", exerciseVideo10);
                        // Iniciar la nueva actividad
                        startActivity(intent);
                    }
                });
        // EJERCICIO 11
        layoutEjer11.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interrupted = true; // Set interrupted flag to true
                        exiting = true; // Set exiting flag to true
                        Intent intent = new Intent(M3_1Act.this, DetailActCls.class);

                        // Pasar datos como extras en el Intent
                        intent.putExtra("titulo", exerciseTitle11);
                        intent.putExtra("desc", exerciseDesc11);
                        intent.putExtra("gif", exerciseGif11);
                        intent.putExtra("video", exerciseVideo11);
                        // Iniciar la nueva actividad
                        startActivity(intent);
                    }
                });

        // EJERCICIO 12
        layoutEjer12.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interrupted = true; // Set interrupted flag to true
                        exiting = true; // Set exiting flag to true
                        Intent intent = new Intent(M3_1Act.this, DetailActCls.class);

                        // Pasar datos como extras en el Intent
                        intent.putExtra("titulo", exerciseTitle12);
                        intent.putExtra("desc", exerciseDesc12);
                        intent.putExtra("gif", exerciseGif12);
                        intent.putExtra("video", exerciseVideo12);
                        // Iniciar la nueva actividad
                        startActivity(intent);
                    }
                });

        // EJERCICIO 13
        layoutEjer13.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same pattern with slot 13.
                        interrupted = true; // Set interrupted flag to true
                        exiting = true; // Set exiting flag to true
                        Intent intent = new Intent(M3_1Act.this, DetailActCls.class);

                        // Pasar datos como extras en el Intent
                        intent.putExtra("titulo", exerciseTitle13);
                        intent.putExtra("desc", exerciseDesc13);
                        intent.putExtra("gif", exerciseGif13);
                        intent.putExtra("video", exerciseVideo13);
                        // Iniciar la nueva actividad
                        startActivity(intent);
                    }
                });

        // EJERCICIO 14
        layoutEjer14.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        interrupted = true; // Set interrupted flag to true
                        exiting = true; // Set exiting flag to true
                        Intent intent = new Intent(M3_1Act.this, DetailActCls.class);

                        // Pasar datos como extras en el Intent
                        intent.putExtra("titulo", exerciseTitle14);
                        intent.putExtra("desc", exerciseDesc14);
                        intent.putExtra("gif", exerciseGif14);
                        intent.putExtra("video", exerciseVideo14);
                        // Iniciar la nueva actividad
                        startActivity(intent);
                    }
                });

        // EJERCICIO 15
        layoutEjer15.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The last row, following the same pattern with the slot 15 fields.
                        interrupted = true; // Set interrupted flag to true
                        exiting = true; // Set exiting flag to true
                        Intent intent = new Intent(M3_1Act.this, DetailActCls.class);

                        // Pasar datos como extras en el Intent
                        intent.putExtra("titulo", exerciseTitle15);
                        intent.putExtra("desc", exerciseDesc15);
                        intent.putExtra("gif", exerciseGif15);
                        intent.putExtra("video", exerciseVideo15);
                        // Iniciar la nueva actividad
                        startActivity(intent);
                    }
                });

        //TIMER
        progressBar = findViewById(R.id.progressBar);
        // The 180 degree rotation draws the bar flipped, so it fills from the other end. Its
        // progress is set from the remaining time in tenths of a second.
        progressBar.setRotation(180f);
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        timerText2.setText(R.string.start);

        // Initialised with this activity as context before any click handler can call speak.
        speechHelper = new TextToSpeaker();
        speechHelper.init(this);

        ImageView close = findViewById(R.id.buttonClose);
        //salir de la curr act
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the same path as back: it sets exiting, finishes and opens M3Act.
                onBackPressed();
            }
        });

        //abrir menu
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing MenuDialog is the whole action, and the instance is not kept.
                // Neither flag is set here, so the countdown keeps running.
                MenuDialog dialog = new MenuDialog(M3_1Act.this);
            }
        });

        ImageView editar = findViewById(R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                // Only interrupted is set, so the timer stops at its next tick and onPause skips
                // the restart. After returning from the settings screen the countdown stays
                // stopped until start is pressed.
                interrupted = true;
                // Intent a actividad de edicion
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned here, after the listeners are registered but before any of them can fire. The
        // pause handler, onFinish and startCountdown all read it.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // Opening the info sheet stops the countdown at its next tick. A Dialog does not
                // pause the activity, so this flag is the only thing that stops it.
                interrupted = true;

                //dialog de info de la rutina
                InfoDialog dialog = new InfoDialog(M3_1Act.this);
            }
        });

        ImageView start = findViewById(R.id.continuar);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears both flags and builds a new timer from remainingMillis. A second tap
                // while the timer runs restarts from the last stored tick rather than adding a
                // second timer.
                startCountdown(); // Method to start or resume the countdown
            }
        });

        ImageView pause = findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The pause phrase is spoken at once, but the timer only stops on its next tick.
                // remainingMillis keeps the last ticked value, for example 6420 ms, and start
                // resumes from there.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String countdown = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(countdown);
                }

                interrupted = true;
            }
        });

        onNewIntent(getIntent());

    }

    //info dialog
    public class InfoDialog {

        /**
         * Builds and shows a bottom sheet inside the constructor, so creating an instance is
         * enough. It reads the static routine fields at that moment, so it reflects the duration
         * and level set by the last onCreate.
         */
        InfoDialog(Context ctx) {
            final Dialog dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background means only the inflated layout draws.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Size, animation and gravity are set on the window after setContentView: full width,
            // content height, anchored to the bottom edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleResId);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);

            TextView ejerTime = dialog.findViewById(R.id.textTimeEx);
            // Work and rest seconds come from the same strings the rows use, and this is the only
            // place restSeconds is displayed.
            ejerTime.setText(workSeconds);

            TextView descTime = dialog.findViewById(R.id.textTimeRest);
            descTime.setText(restSeconds);

            TextView entLevel = dialog.findViewById(R.id.textCoach);
            // The equipment line shows the sinEquipo string whatever level was chosen.
            entLevel.setText(R.string.sinEquipo);

            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only closes the sheet. The countdown stays stopped because
                    // interrupted was set when the sheet opened.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    // Get AdSize;
    private AdSize computeAdSize() {
        // Converts the container width to density-independent pixels for an anchored adaptive
        // banner. For example, 1080 px at density 2.625 gives 411 dp after the int cast truncates.
        // A width of 0 means the container has not been laid out or is gone, and then the full
        // screen width is used instead.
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

    private SharedPreferences getSettingsPrefs() {
        // Subscription flags live in this separate file, not in the default preferences or in
        // Workout. Both flag readers below go through this method.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * adContainer is assigned in onCreate. adView stays null until the posted loadBannerAd runs,
     * which is why the lifecycle methods check it.
     */
    private FrameLayout adContainer;
    private AdView adView;

    private void loadBannerAd() {
        // A new AdView is built on each call, and the container's existing children are removed
        // first, so it holds only one banner at a time.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Retrieve the computed adSize
        AdSize adSize = computeAdSize();
        // The size must be set before loadAd. It is computed once per load, so a later width
        // change does not resize this banner.
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Both readers return the named boolean from the settings file, or false when it is absent.
     * onCreate uses isFlagEnabled for the plan flags and isFlagStored for the active flag.
     */
    public boolean isFlagStored(String flagName) {
        SharedPreferences prefs = getSettingsPrefs();
        return prefs.getBoolean(flagName, false);
    }

    public boolean isFlagEnabled(String flagName) {
        return getSettingsPrefs().getBoolean(flagName, false);
    }

    @Override
    public void onDestroy() {
        // adView is still null if the activity is destroyed before the posted banner load has run.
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
        if (timer != null && !(interrupted || exiting)) {
            timer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // startCountdown also speaks the start phrase, so returning from another app announces the
        // restart.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    private void startCountdown() {
        // Reset the interrupted flag if resuming the countdown
        interrupted = false;
        // Both flags must be cleared before the new timer exists, because its onTick cancels at
        // once if either one is still set.
        exiting = false;

        // Use the remaining time if resuming, or start a fresh timer
        long millisInFuture = remainingMillis;

        // Cancelling the old timer keeps two timers from writing the same views and
        // remainingMillis.
        if (timer != null) timer.cancel();
        // Ticks every 100 ms. A timer stops when onTick sees interrupted or exiting, when it runs
        // out, or when the next call to this method cancels it and builds a new timer.
        timer = new TickCountdown(millisInFuture, 100) {
            @Override
            public void onFinish() {
                // Guards the launch of the next screen: if either flag is set when the time runs
                // out, nothing happens and this activity stays open.
                if (interrupted || exiting) return;

                // The "pito" switch controls the alert sound and "voz" controls speech,
                // independently, and both default to on.
                if (defaultPrefs.getBoolean("pito", true)) {
                    // Play the alert sound when counter is complete
                    AlertSound.playAlert(getApplicationContext());
                }

                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the title of the first exercise as the routine begins.
                    String countdown = exerciseTitle1;
                    speechHelper.speak(countdown);
                }

                // Reset the progress bar value to 0
                progressBar.setProgress(0);

                // Move to the next activity with no animation
                Intent intent = new Intent(M3_1Act.this, ActFrags.class);
                // ActFrags is started before finishAffinity and with no transition. This activity
                // is closed right after, so back from ActFrags does not land here.
                startActivity(intent);
                overridePendingTransition(0, 0); // No transition animations

                // Finish the current activity and all others below it in the backstack
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Worked example: at 7350 ms left the text shows 7 (integer division by 1000) and
                // the bar gets 73 (division by 100). A 10000 ms countdown therefore starts the bar
                // near 100.
                if (!interrupted && !exiting) {
                    // Update the countdown text and progress bar
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerText2.setText("");
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    remainingMillis = millisUntilFinished; // Store remaining time
                } else {
                    // Cancelling inside onTick leaves remainingMillis at the previous tick's
                    // value, which is where the next startCountdown picks up.
                    cancel(); // Cancel the timer if an interruption occurs
                }
            }
        };

        timer.start(); // Start the countdown

        // The start phrase is spoken right after the timer starts, on every call, including the
        // automatic restart from onResume.
        if (defaultPrefs.getBoolean("voz", true)) {
            String countdown = getResources().getString(R.string.start2);
            speechHelper.speak(countdown);
        }
    }
}
