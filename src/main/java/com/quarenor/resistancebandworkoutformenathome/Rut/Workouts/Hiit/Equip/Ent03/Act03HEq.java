/*
 * Shows one resistance-band HIIT routine, lists its ten exercises, and runs a short start
 * countdown before the workout screen opens. onCreate picks the work and rest seconds from three
 * level flags in the "Workout" preferences, fills static fields with each exercise's title,
 * description, GIF and video, and binds those values to the views. The pause, continue, back and
 * detail-row handlers share the paused and leaving flags with startCountdown's tick callbacks, and
 * remainingMillis carries the time left from one countdown run to the next. When the countdown
 * ends, it plays the sound and voice cues the user has enabled, opens ActFrags and closes this
 * task's activities. A banner ad is sized to its container after layout, and it stays hidden when
 * any subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent03;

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
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Lifecycle callbacks, button handlers and the countdown all run on the main thread, so the flags
 * below are read and written without locking.
 */
public class Act03HEq extends AppCompatActivity {
    private TextView timerText;
    private TextView timerLabel;
    private ProgressBar progressBar;
    private SharedPreferences defaultPrefs;
    private TextToSpeaker speechHelper = null;
    /**
     * Set by the pause button, the settings and info buttons and the exercise rows. The next
     * onTick then cancels the countdown, and onFinish returns without acting.
     */
    private boolean paused = false;
    /**
     * Set when this screen is being left for an exercise detail or by going back. It stops the
     * countdown in the same way as paused, and startCountdown clears both flags.
     */
    private boolean leaving = false;
    /**
     * Time left in milliseconds. It starts at 10 seconds and each live tick overwrites it, so
     * pressing continue resumes from the last tick rather than from the start.
     */
    private long remainingMillis = 10000;
    /**
     * Only one countdown is kept. startCountdown cancels the previous one before it replaces it,
     * so two timers never drive the same views.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stops a countdown that was running, and cleared by onResume as
     * it restarts that countdown.
     */
    private boolean restartOnResume = false;

    /**
     * Static so that they outlive this instance. InfoDialog reads them to show the routine's
     * title, description and timings.
     */
    public static int imageResId;
    public static int titleResId;
    public static int descResId;
    public static int coachResId;
    public static int levelResId;
    /**
     * Seconds are kept as strings because they go straight into TextViews through setText.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Titles 1 to 10 line up with rows text01 to text09 and text15. Number 1 is also the phrase
     * spoken when the countdown ends.
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseTitle9;
    public static String exerciseTitle10;

    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseDesc9;
    public static String exerciseDesc10;

    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;
    public static String exerciseVideo9;
    public static String exerciseVideo10;

    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseGif9;
    public static String exerciseGif10;
    /**
     * Holds the level flags read in onCreate. The file only reads it and never writes it.
     */
    SharedPreferences workoutPrefs;

    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Works out the adaptive banner size from the container's width in dp, and uses the full
     * screen width when the container has not been laid out yet.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The division below turns pixels into dp. For example, a 1080 px wide container at density
        // 2.75 gives 392 dp.
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been measured. This can happen if loadAd runs
        // before layout, so the screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The store for subscription flags, read by isPrefSet and isPrefEnabled.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a new AdView, puts it into the container, sizes it from the container and requests an
     * ad.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clears the container first, so a later call swaps the banner for a new one instead of
        // stacking several.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is added, and loadAd runs from adContainer.post, so
        // by then the container usually has a real width.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Sets up ads, reads the level, fills and binds the ten exercises, wires every button, and
     * prepares the countdown views without starting the countdown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait, so a rotation does not recreate the activity in the
        // middle of a countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so nothing waits for initialization before loadAd is
        // posted below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Marks the listed device as a test device, so ad requests from it are served as test ads.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Verificación de suscripción
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME)
                || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four subscription flags hides the banner. The flags are read with a
            // default of false, so a missing key shows the banner.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until after the first layout pass, so buildAdSize can use the
        // container's measured width. This happens whether the container is visible or not.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        boolean[] level1 = new boolean[1];
        boolean[] level2 = new boolean[1];
        boolean[] level3 = new boolean[1];

        // The flags are checked in order easy, medium, hard, so if more than one is true the
        // easier level wins. If none is true, the static level and seconds fields keep their
        // earlier values.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        level1[0] = workoutPrefs.getBoolean("level1", false);
        level2[0] = workoutPrefs.getBoolean("level2", false);
        level3[0] = workoutPrefs.getBoolean("level3", false);

        // ##################  nivel facil  ############################################
        if (level1[0]) {
            // On the easy level each exercise lasts 35 seconds with 55 seconds of rest. On the
            // medium level the split is 45 and 45, and on the hard level it is 55 and 35.
            levelResId = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "55";
        }// ##################  nivel medio  ############################################
        else if (level2[0]) {
            levelResId = R.string.levelMedio;
            exerciseSeconds = "45";
            restSeconds = "45";
        }// ##################  nivel dificil  ############################################
        else if (level3[0]) {
            levelResId = R.string.levelDificil;
            exerciseSeconds = "55";
            restSeconds = "35";
        }

        // The routine's picture, title, description and coach text are fixed for this screen and
        // do not depend on the level.
        imageResId = R.drawable.bandas_10;
        titleResId = R.string.hiit_03;
        descResId = R.string.Desc_hiits;
        coachResId = R.string.coach_hiit;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageResId);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleResId);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descResId);
        TextView level = findViewById(R.id.level);
        level.setText(levelResId);

        // ##################  EJERCICIO 01 #############################################
        exerciseTitle1 = getResources().getString(R.string.bandas_01);
        exerciseDesc1 = getResources().getString(R.string.bandas_01);
        // The GIF and video values come from shared constants. They are passed as they are to
        // Glide and to the detail screen.
        exerciseGif1 = ExerciseImages.resistanceBandImage01;
        exerciseVideo1 = StringConstants.resistanceBandVideo01;
        // ##################  EJERCICIO 02 #############################################
        exerciseTitle2 = getResources().getString(R.string.bandas_02);
        exerciseDesc2 = getResources().getString(R.string.bandas_02);
        exerciseGif2 = ExerciseImages.resistanceBandImage02;
        exerciseVideo2 = StringConstants.resistanceBandVideo02;
        // ##################  EJERCICIO 03 #############################################
        exerciseTitle3 = getResources().getString(R.string.bandas_03);
        exerciseDesc3 = getResources().getString(R.string.bandas_03);
        exerciseGif3 = ExerciseImages.resistanceBandImage03;
        exerciseVideo3 = StringConstants.resistanceBandVideo03;
        // ##################  EJERCICIO 04 #############################################
        exerciseTitle4 = getResources().getString(R.string.bandas_04);
        exerciseDesc4 = getResources().getString(R.string.bandas_04);
        exerciseGif4 = ExerciseImages.resistanceBandImage04;
        exerciseVideo4 = StringConstants.resistanceBandVideo04;
        // ##################  EJERCICIO 05 #############################################
        exerciseTitle5 = getResources().getString(R.string.bandas_05);
        exerciseDesc5 = getResources().getString(R.string.bandas_05);
        exerciseGif5 = ExerciseImages.resistanceBandImage05;
        exerciseVideo5 = StringConstants.resistanceBandVideo05;
        // ##################  EJERCICIO 06 #############################################
        exerciseTitle6 = getResources().getString(R.string.bandas_06);
        exerciseDesc6 = getResources().getString(R.string.bandas_06);
        exerciseGif6 = ExerciseImages.resistanceBandImage06;
        exerciseVideo6 = StringConstants.resistanceBandVideo06;
        // ##################  EJERCICIO 07 #############################################
        exerciseTitle7 = getResources().getString(R.string.bandas_07);
        exerciseDesc7 = getResources().getString(R.string.bandas_07);
        exerciseGif7 = ExerciseImages.resistanceBandImage07;
        exerciseVideo7 = StringConstants.resistanceBandVideo07;
        // ##################  EJERCICIO 08 #############################################
        exerciseTitle8 = getResources().getString(R.string.bandas_08);
        exerciseDesc8 = getResources().getString(R.string.bandas_08);
        exerciseGif8 = ExerciseImages.resistanceBandImage08;
        exerciseVideo8 = StringConstants.resistanceBandVideo08;
        // ##################  EJERCICIO 09 #############################################
        exerciseTitle9 = getResources().getString(R.string.bandas_09);
        exerciseDesc9 = getResources().getString(R.string.bandas_09);
        exerciseGif9 = ExerciseImages.resistanceBandImage09;
        exerciseVideo9 = StringConstants.resistanceBandVideo09;
        // ##################  EJERCICIO 10 #############################################
        exerciseTitle10 = getResources().getString(R.string.bandas_10);
        exerciseDesc10 = getResources().getString(R.string.bandas_10);
        exerciseGif10 = ExerciseImages.resistanceBandImage10;
        exerciseVideo10 = StringConstants.resistanceBandVideo10;
        // #########################################################################

        TextView textEj1 = findViewById(R.id.text01);
        // The tenth row uses the ids ending in 15, not 10. The same holds for its GIF, seconds and
        // layout views below.
        textEj1.setText(exerciseTitle1);
        TextView textEj2 = findViewById(R.id.text02);
        textEj2.setText(exerciseTitle2);
        TextView textEj3 = findViewById(R.id.text03);
        textEj3.setText(exerciseTitle3);
        TextView textEj4 = findViewById(R.id.text04);
        textEj4.setText(exerciseTitle4);
        TextView textEj5 = findViewById(R.id.text05);
        textEj5.setText(exerciseTitle5);
        TextView textEj6 = findViewById(R.id.text06);
        textEj6.setText(exerciseTitle6);
        TextView textEj7 = findViewById(R.id.text07);
        textEj7.setText(exerciseTitle7);
        TextView textEj8 = findViewById(R.id.text08);
        textEj8.setText(exerciseTitle8);
        TextView textEj9 = findViewById(R.id.text09);
        textEj9.setText(exerciseTitle9);
        TextView textEj10 = findViewById(R.id.text15);
        textEj10.setText(exerciseTitle10);

        GifImageView gifImageView1 = findViewById(R.id.gif01);
        // Glide loads each GIF from the string in its static field and ties the request to this
        // activity's lifecycle.
        Glide.with(this).load(exerciseGif1).into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifImageView9);
        GifImageView gifImageView10 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif10).into(gifImageView10);

        TextView textSec1 = findViewById(R.id.secs01);
        // Every row shows the same work time, because all ten exercises share the level's
        // exerciseSeconds.
        textSec1.setText(exerciseSeconds);
        TextView textSec2 = findViewById(R.id.secs02);
        textSec2.setText(exerciseSeconds);
        TextView textSec3 = findViewById(R.id.secs03);
        textSec3.setText(exerciseSeconds);
        TextView textSec4 = findViewById(R.id.secs04);
        textSec4.setText(exerciseSeconds);
        TextView textSec5 = findViewById(R.id.secs05);
        textSec5.setText(exerciseSeconds);
        TextView textSec6 = findViewById(R.id.secs06);
        textSec6.setText(exerciseSeconds);
        TextView textSec7 = findViewById(R.id.secs07);
        textSec7.setText(exerciseSeconds);
        TextView textSec8 = findViewById(R.id.secs08);
        textSec8.setText(exerciseSeconds);
        TextView textSec9 = findViewById(R.id.secs09);
        textSec9.setText(exerciseSeconds);
        TextView textSec10 = findViewById(R.id.secs15);
        textSec10.setText(exerciseSeconds);

        // Each row opens the detail screen for its own exercise. The ten listeners differ only in
        // which static fields they send.
        LinearLayout layEj1 = findViewById(R.id.layoutEjer01);
        LinearLayout layEj2 = findViewById(R.id.layoutEjer02);
        LinearLayout layEj3 = findViewById(R.id.layoutEjer03);
        LinearLayout layEj4 = findViewById(R.id.layoutEjer04);
        LinearLayout layEj5 = findViewById(R.id.layoutEjer05);
        LinearLayout layEj6 = findViewById(R.id.layoutEjer06);
        LinearLayout layEj7 = findViewById(R.id.layoutEjer07);
        LinearLayout layEj8 = findViewById(R.id.layoutEjer08);
        LinearLayout layEj9 = findViewById(R.id.layoutEjer09);
        LinearLayout layEj10 = findViewById(R.id.layoutEjer15);
        layEj1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Setting both flags before leaving makes a running countdown stop at its next
                // tick. It also keeps onPause from scheduling a restart, so after coming back the
                // user must press continue.
                paused = true;
                leaving = true;
                // The detail screen receives the title, description, GIF and video under the keys
                // "titulo", "desc", "gif" and "video".
                Intent intent = new Intent(Act03HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        layEj2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act03HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layEj3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act03HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        layEj4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act03HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        layEj5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act03HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        layEj6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act03HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        layEj7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act03HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layEj8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act03HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        layEj9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act03HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        layEj10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act03HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });


        // ##################  cuenta atras  ################################################
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees makes it fill from the opposite side, so it visibly shrinks
        // as the progress value counts down.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // Until the first tick the label shows the start prompt. onTick then clears it and writes
        // the seconds into timerText.
        timerLabel.setText(R.string.start);

        // The speech helper is created once here and used for the start, pause and finish phrases.
        speechHelper = new TextToSpeaker();
        speechHelper.init(this);

        // ##################  Boton Back #############################################
        ImageView boton_close = findViewById(R.id.buttonClose);
        boton_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden onBackPressed, so the close icon also stops the
                // countdown and opens the HIIT tabs screen.
                onBackPressed();
            }
        });
        // ##################  Boton Menu #############################################
        ImageView boton_menu = findViewById(R.id.buttonMenu);
        boton_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the menu dialog, with no further work done here.
                new MenuDialog(Act03HEq.this);
            }
        });
        // ##################  Boton Settings #############################################
        ImageView boton_settings = findViewById(R.id.buttonEditar);
        boton_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set here, not leaving. If the countdown was running, it cancels
                // itself at the next tick and waits for the continue button.
                paused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Holds the "voz" and "pito" switches. It is assigned before any listener that reads it
        // can run, since clicks come only after onCreate returns.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView boton_info = findViewById(R.id.buttonInfo);
        boton_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown is paused before the dialog opens, so the dialog does not cover a
                // timer that is still running.
                paused = true;
                new InfoDialog(Act03HEq.this);
            }
        });
        // ##################  continuar timmer  ######################################
        ImageView boton_continuar = findViewById(R.id.continuar);
        boton_continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same entry point starts the first run and resumes after a pause, and both
                // begin from remainingMillis.
                startCountdown();
            }
        });
        // ##################  pausa timmer  ######################################
        ImageView boton_pausa = findViewById(R.id.pausa);
        boton_pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause phrase is spoken only when the "voz" preference is on, which it is by
                // default. The flag is set either way.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String string = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(string);
                }
                // Pausing only raises the flag. The countdown object is cancelled at its next
                // onTick, and remainingMillis keeps the value from the last live tick.
                paused = true;
            }
        });

        // Passes the launching intent through onNewIntent once setup is done.
        onNewIntent(this.getIntent());
    }

    /**
     * Builds and shows a bottom sheet style dialog with the routine's title, description and work
     * and rest seconds, taken from the static fields. Creating an instance is enough to show it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width and content height, which together with BOTTOM gravity below anchors the
            // dialog to the lower edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView titleTextView = dialog.findViewById(R.id.textRutina);
            // setText takes resource ids here, so titleResId and descResId must already be set by
            // onCreate.
            titleTextView.setText(titleResId);
            TextView descTextView = dialog.findViewById(R.id.textDesc);
            descTextView.setText(descResId);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            // The OK button only dismisses the dialog. It does not clear the paused flag set
            // before opening, so the countdown stays stopped until continue is pressed.
            Button btncancelar = dialog.findViewById(R.id.buttonOk);
            btncancelar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Clears both flags, replaces any existing countdown with a new one that runs from
     * remainingMillis in 100 ms steps, starts it, and speaks the start phrase when voice is on.
     */
    private void startCountdown() {
        paused = false;
        leaving = false;
        // For example, after a pause at 6.4 seconds the new run starts at 6400 ms, not 10000.
        long startTime = remainingMillis;
        long interval = 100;

        // Cancelling first keeps an old countdown from ticking into the same views after it has
        // been replaced.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(startTime, interval) {
            @Override
            public void onFinish() {
                // A countdown that reaches zero after a pause or a navigation away does nothing,
                // so it cannot open ActFrags behind another screen.
                if (paused || leaving) return;
                // Play sound effect when the timer reaches 0
                if (defaultPrefs.getBoolean("pito", true))
                    AlertSound.playAlert(getApplicationContext());
                if (defaultPrefs.getBoolean("voz", true)) {
                    // The phrase spoken is always the first exercise's title, since it is the one
                    // that starts the workout.
                    String string = exerciseTitle1;
                    speechHelper.speak(string);
                }

                // Update UI elements
                progressBar.setProgress(0);

                // Intent to navigate to ActFrags
                Intent intent = new Intent(Act03HEq.this, ActFrags.class);
                // The workout screen opens with no transition animation.
                startActivity(intent);
                overridePendingTransition(0, 0);

                // Finish activity
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Each live tick shows whole seconds and a progress value in 100 ms units, and
                // saves the time left. For example, 4350 ms shows "4" and progress 43, and the
                // first tick of a 10000 ms run gives at most 100. When a flag is set the tick
                // cancels the countdown instead, leaving remainingMillis at the last live value.
                if (!paused && !leaving) {
                    // Update UI elements
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText(""); // Clear timer label

                    int progress = (int) (millisUntilFinished / interval); // Calculate progress bar value
                    progressBar.setProgress(progress);

                    // Save remaining time
                    remainingMillis = millisUntilFinished;
                } else
                    cancel();
            }
        };
        // The start phrase is spoken just after start(), so it can overlap the first ticks.
        countdown.start();

        // Speak the start text if sound preference is enabled
        if (defaultPrefs.getBoolean("voz", true)) {
            String string = getResources().getString(R.string.start2);
            speechHelper.speak(string);
        }
    }

    /**
     * Reads a boolean from the subscription store, with false when the key is absent.
     */
    public boolean isPrefEnabled(String prefName) {
        SharedPreferences subsPref = getAppPrefs();
        return subsPref.getBoolean(prefName, false);
    }

    /**
     * Same lookup as isPrefEnabled: a boolean from the subscription store, with false when absent.
     */
    public boolean isPrefSet(String prefName) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(prefName, false);
    }

    /**
     * Setting leaving stops a running countdown at its next tick and keeps onFinish from opening
     * ActFrags. The activity then finishes and the HIIT tabs screen is started explicitly, rather
     * than returning to whatever was below.
     */
    public void onBackPressed() {
        leaving = true;
        finish();
        Intent intent = new Intent(this, HiitActTabs.class);
        startActivity(intent);
    }

    /**
     * Releases the banner if loadAd created one. The null check covers teardown before the posted
     * loadAd has run.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused along with the activity and resumed in onResume.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            // Only a countdown that is actually running is cancelled and marked for restart. One
            // already stopped by a flag stays stopped.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before startCountdown, so a single onPause leads to exactly one
        // restart, from remainingMillis.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // Resumes the banner paused in onPause, if one exists.
        if (adView != null) {
            adView.resume();
        }
    }
}
