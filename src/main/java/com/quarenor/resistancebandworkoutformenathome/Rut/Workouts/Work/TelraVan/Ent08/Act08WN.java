/*
 * Shows a fixed fifteen-exercise band workout, sets exercise and rest seconds from the time and
 * level flags in the "Workout" preferences, and runs a ten-second start countdown that hands over
 * to ActFrags. onCreate fills public static exercise fields and resource ids, binds them to the
 * rows, and wires each row to DetailActCls and the icons to menu, info, settings, play and pause.
 * The paused and leaving flags make the next tick cancel the timer. remainingMillis keeps the last
 * ticked value for resuming, and onPause/onResume restart a countdown that was interrupted while
 * running. A banner ad loads after the first layout, and its container is hidden for subscribers.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent08;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Act08WN extends AppCompatActivity {

    /**
     * Created and initialised in onCreate. The pause button, startCountdown and onFinish speak
     * through it only when the "voz" preference is true, which defaults to true.
     */
    private TextToSpeaker speech = null;
    /**
     * The "Workout" preference file whose time and level flags decide descRes, levelRes and the
     * two second strings.
     */
    SharedPreferences workoutPrefs;
    /**
     * Slots 01 to 15 each hold a title, description, GIF URL and video URL. Being public static,
     * they keep the values written by the latest onCreate and can be read from other classes
     * without an instance. titleText01 is also what onFinish speaks when the countdown ends.
     */
    public static String titleText01, descText01, gifUrl01, videoUrl01;
    public static String titleText02, descText02, gifUrl02, videoUrl02;
    public static String titleText03, descText03, gifUrl03, videoUrl03;
    public static String titleText04, descText04, gifUrl04, videoUrl04;
    public static String titleText05, descText05, gifUrl05, videoUrl05;
    public static String titleText06, descText06, gifUrl06, videoUrl06;
    public static String titleText07, descText07, gifUrl07, videoUrl07;
    public static String titleText08, descText08, gifUrl08, videoUrl08;
    public static String titleText09, descText09, gifUrl09, videoUrl09;
    public static String titleText10, descText10, gifUrl10, videoUrl10;
    public static String titleText11, descText11, gifUrl11, videoUrl11;
    public static String titleText12, descText12, gifUrl12, videoUrl12;
    public static String titleText13, descText13, gifUrl13, videoUrl13;
    public static String titleText14, descText14, gifUrl14, videoUrl14;
    public static String titleText15, descText15, gifUrl15, videoUrl15;
    /**
     * Whole seconds as strings, shown as text on every row and in the info dialog. Within one time
     * setting their sum is the same at every level, as traced in onCreate.
     */
    public static String exerciseSecs, restSecs;
    /**
     * Android resource ids set in onCreate and reused by InfoDialog. descRes and levelRes keep
     * their last value when no matching flag is true, and they start at 0 on the first run.
     */
    public static int titleRes, descRes, coachRes, imageRes, levelRes;
    /**
     * Default preference file holding the "voz" and "pito" switches, each read with a default of
     * true.
     */
    private SharedPreferences defaultPrefs;
    /**
     * adView is created only in loadBannerAd, so onResume, onPause and onDestroy check it for null
     * before passing the lifecycle call on.
     */
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Rotated 180 degrees in onCreate and given millisUntilFinished / 100, so 10000 ms remaining
     * gives 100 and the value falls as the countdown runs.
     */
    private ProgressBar progressBar;
    /**
     * timerText shows the whole seconds left; timerText2 shows the start label until the first
     * active tick blanks it.
     */
    private TextView timerText, timerText2;
    /**
     * Set by pause, info, settings and row taps. onTick cancels the timer when it sees this flag,
     * and only startCountdown clears it.
     */
    private boolean paused = false;
    /**
     * Set when opening a detail screen or going back. It blocks onTick, onFinish and the restart
     * in onPause just as paused does, and startCountdown clears it.
     */
    private boolean leaving = false;
    /**
     * Milliseconds left in the start countdown: 10000 ms (ten seconds) at first, then updated on
     * each active tick. A new startCountdown therefore continues from the last shown value; for
     * example, a pause at 6400 restarts a 6400 ms countdown that shows 6.
     */
    private long remainingMillis = 10000L;
    /**
     * The current countdown. startCountdown cancels the old one before creating and starting a
     * replacement.
     */
    private TickCountdown timer;
    /**
     * Set by onPause only when it cancels a running countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialisation starts without waiting for its result. The listener does nothing, and the
        // banner request in loadBannerAd is not tied to this callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The test device list goes into the global request configuration before loadBannerAd
        // builds any ad request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // The banner container is hidden when any of the three plan flags or the active flag is
        // true in the "MyPrf2023_1" file. Missing keys count as false, so with no stored flags the
        // banner is shown.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY)
                || isPrefSet(SubsActivity.PREF_SUB_YEARLY)
                || isPrefSet(SubsActivity.PREF_SUB_LIFETIME)
                || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting delays loading until after the first layout pass, so buildAdSize can read the
        // container's measured width. A hidden container still gets an AdView, but its width is 0,
        // so buildAdSize falls back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        //========================WORKOUT PREFS ============================/
        this.workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is read with a default of false; the one-element arrays only wrap the values.
        boolean time15min[] = new boolean[]{this.workoutPrefs.getBoolean("15min", false)};
        boolean time20min[] = new boolean[]{this.workoutPrefs.getBoolean("20min", false)};
        boolean time25min[] = new boolean[]{this.workoutPrefs.getBoolean("25min", false)};

        boolean level1[] = new boolean[]{this.workoutPrefs.getBoolean("level1", false)};
        boolean level2[] = new boolean[]{this.workoutPrefs.getBoolean("level2", false)};
        boolean level3[] = new boolean[]{this.workoutPrefs.getBoolean("level3", false)};

        // Time flags are checked in the order 15, 20, 25 minutes and levels in the order 1, 2, 3,
        // so the first true flag wins when several are set. Within each time setting, exercise
        // plus rest is constant: 20+40, 25+35 and 30+30 all make 60 s, and fifteen slots of 60 s
        // give 900 s, that is 15 minutes. The 20 and 25 minute branches sum to 80 s and 100 s,
        // giving 1200 s and 1500 s.
        if (time15min[0]) {
            descRes = R.string.Desc_PorMusculo_15;

            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "20";
                restSecs = "40";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "25";
                restSecs = "35";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "30";
                restSecs = "30";
            }
        } else if (time20min[0]) {
            descRes = R.string.Desc_PorMusculo_20;

            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "30";
                restSecs = "50";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "35";
                restSecs = "45";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "40";
                restSecs = "40";
            }
        } else if (time25min[0]) {
            // When neither this nor the two earlier time flags is true, descRes, levelRes and both
            // second strings keep what the previous onCreate stored in these static fields. On the
            // first run that is 0 and null. The same holds for the level fields when a time flag
            // is set but no level flag is.
            descRes = R.string.Desc_PorMusculo_25;

            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSecs = "35";
                restSecs = "65";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSecs = "40";
                restSecs = "60";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSecs = "45";
                restSecs = "55";
            }
        }

        // Image, title and coach text are the same for every time and level setting.
        imageRes = R.drawable.clases_08;
        titleRes = R.string.clases_08;
        coachRes = R.string.coach_workout;

        // The header views show the workout image, title, time description and level label chosen
        // above.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // Each slot pairs strings from resources with GIF and video URLs from the ExerciseImages
        // and StringConstants tables. Slot numbers run 01 to 15 while the source entries skip some
        // numbers, and the screen rows follow slot order.
        titleText01 = getResources().getString(R.string.z04);
        descText01 = getResources().getString(R.string.Desc_z04);
        gifUrl01 = ExerciseImages.exerciseImage04;
        videoUrl01 = StringConstants.exerciseVideo04;
        titleText02 = getResources().getString(R.string.z05);
        descText02 = getResources().getString(R.string.Desc_z05);
        gifUrl02 = ExerciseImages.exerciseImage05;
        videoUrl02 = StringConstants.exerciseVideo05;
        titleText03 = getResources().getString(R.string.z06);
        descText03 = getResources().getString(R.string.Desc_z06);
        gifUrl03 = ExerciseImages.exerciseImage06;
        videoUrl03 = StringConstants.exerciseVideo06;
        titleText04 = getResources().getString(R.string.z08);
        descText04 = getResources().getString(R.string.Desc_z08);
        gifUrl04 = ExerciseImages.exerciseImage08;
        videoUrl04 = StringConstants.exerciseVideo08;
        titleText05 = getResources().getString(R.string.z09);
        descText05 = getResources().getString(R.string.Desc_z09);
        gifUrl05 = ExerciseImages.exerciseImage09;
        videoUrl05 = StringConstants.exerciseVideo09;
        titleText06 = getResources().getString(R.string.z10);
        descText06 = getResources().getString(R.string.Desc_z10);
        gifUrl06 = ExerciseImages.exerciseImage10;
        videoUrl06 = StringConstants.exerciseVideo10;
        titleText07 = getResources().getString(R.string.z12);
        descText07 = getResources().getString(R.string.Desc_z12);
        gifUrl07 = ExerciseImages.exerciseImage12;
        videoUrl07 = StringConstants.exerciseVideo12;
        titleText08 = getResources().getString(R.string.z13);
        descText08 = getResources().getString(R.string.Desc_z13);
        gifUrl08 = ExerciseImages.exerciseImage13;
        videoUrl08 = StringConstants.exerciseVideo13;
        titleText09 = getResources().getString(R.string.z14);
        descText09 = getResources().getString(R.string.Desc_z14);
        gifUrl09 = ExerciseImages.exerciseImage14;
        videoUrl09 = StringConstants.exerciseVideo14;
        titleText10 = getResources().getString(R.string.z15);
        descText10 = getResources().getString(R.string.Desc_z15);
        gifUrl10 = ExerciseImages.exerciseImage15;
        videoUrl10 = StringConstants.exerciseVideo15;
        titleText11 = getResources().getString(R.string.z16);
        descText11 = getResources().getString(R.string.Desc_z16);
        gifUrl11 = ExerciseImages.exerciseImage16;
        videoUrl11 = StringConstants.exerciseVideo16;
        titleText12 = getResources().getString(R.string.z20);
        descText12 = getResources().getString(R.string.Desc_z20);
        gifUrl12 = ExerciseImages.exerciseImage20;
        videoUrl12 = StringConstants.exerciseVideo20;
        titleText13 = getResources().getString(R.string.z33);
        descText13 = getResources().getString(R.string.Desc_z33);
        gifUrl13 = ExerciseImages.exerciseImage33;
        videoUrl13 = StringConstants.exerciseVideo33;
        titleText14 = getResources().getString(R.string.z39);
        descText14 = getResources().getString(R.string.Desc_z39);
        gifUrl14 = ExerciseImages.exerciseImage39;
        videoUrl14 = StringConstants.exerciseVideo39;
        titleText15 = getResources().getString(R.string.z45);
        descText15 = getResources().getString(R.string.Desc_z45);
        gifUrl15 = ExerciseImages.exerciseImage45;
        videoUrl15 = StringConstants.exerciseVideo45;

        // Row text shows only the title; the description and video URL reach DetailActCls only
        // when the row is tapped.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(titleText01);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(titleText02);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(titleText03);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(titleText04);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(titleText05);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(titleText06);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(titleText07);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(titleText08);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(titleText09);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(titleText10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(titleText11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(titleText12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(titleText13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(titleText14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(titleText15);

        // Glide loads each GIF URL asynchronously into its row view, and the requests are tied to
        // this activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(gifUrl01).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(gifUrl02).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(gifUrl03).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(gifUrl04).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(gifUrl05).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(gifUrl06).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(gifUrl07).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(gifUrl08).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(gifUrl09).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(gifUrl10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(gifUrl11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(gifUrl12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(gifUrl13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(gifUrl14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(gifUrl15).into(gif15);

        // Every row shows the same exercise duration; restSecs appears only in the info dialog.
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText(exerciseSecs);
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSecs);
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSecs);
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSecs);
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSecs);
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSecs);
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSecs);
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSecs);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSecs);
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSecs);
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSecs);
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSecs);
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSecs);
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSecs);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSecs);

        // Row containers are the tap targets, and the listeners below differ only in their slot
        // number.
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Opening details sets paused and leaving, so the running tick cancels the countdown and
        // onPause does not arm a restart. On return the user presses play, which resumes from
        // remainingMillis. DetailActCls receives the slot's four values under the extras keys
        // titulo, desc, gif and video.
        layout01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act08WN.this, DetailActCls.class);
                i.putExtra("titulo", titleText01);
                i.putExtra("desc", descText01);
                i.putExtra("gif", gifUrl01);
                i.putExtra("video", videoUrl01);
                startActivity(i);
            }
        });
        layout02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act08WN.this, DetailActCls.class);
                i.putExtra("titulo", titleText02);
                i.putExtra("desc", descText02);
                i.putExtra("gif", gifUrl02);
                i.putExtra("video", videoUrl02);
                startActivity(i);
            }
        });
        layout03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act08WN.this, DetailActCls.class);
                i.putExtra("titulo", titleText03);
                i.putExtra("desc", descText03);
                i.putExtra("gif", gifUrl03);
                i.putExtra("video", videoUrl03);
                startActivity(i);
            }
        });
        layout04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act08WN.this, DetailActCls.class);
                i.putExtra("titulo", titleText04);
                i.putExtra("desc", descText04);
                i.putExtra("gif", gifUrl04);
                i.putExtra("video", videoUrl04);
                startActivity(i);
            }
        });
        layout05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act08WN.this, DetailActCls.class);
                i.putExtra("titulo", titleText05);
                i.putExtra("desc", descText05);
                i.putExtra("gif", gifUrl05);
                i.putExtra("video", videoUrl05);
                startActivity(i);
            }
        });
        layout06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act08WN.this, DetailActCls.class);
                i.putExtra("titulo", titleText06);
                i.putExtra("desc", descText06);
                i.putExtra("gif", gifUrl06);
                i.putExtra("video", videoUrl06);
                startActivity(i);
            }
        });
        layout07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act08WN.this, DetailActCls.class);
                i.putExtra("titulo", titleText07);
                i.putExtra("desc", descText07);
                i.putExtra("gif", gifUrl07);
                i.putExtra("video", videoUrl07);
                startActivity(i);
            }
        });
        layout08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act08WN.this, DetailActCls.class);
                i.putExtra("titulo", titleText08);
                i.putExtra("desc", descText08);
                i.putExtra("gif", gifUrl08);
                i.putExtra("video", videoUrl08);
                startActivity(i);
            }
        });
        layout09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act08WN.this, DetailActCls.class);
                i.putExtra("titulo", titleText09);
                i.putExtra("desc", descText09);
                i.putExtra("gif", gifUrl09);
                i.putExtra("video", videoUrl09);
                startActivity(i);
            }
        });
        layout10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act08WN.this, DetailActCls.class);
                i.putExtra("titulo", titleText10);
                i.putExtra("desc", descText10);
                i.putExtra("gif", gifUrl10);
                i.putExtra("video", videoUrl10);
                startActivity(i);
            }
        });
        layout11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act08WN.this, DetailActCls.class);
                i.putExtra("titulo", titleText11);
                i.putExtra("desc", descText11);
                i.putExtra("gif", gifUrl11);
                i.putExtra("video", videoUrl11);
                startActivity(i);
            }
        });
        layout12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act08WN.this, DetailActCls.class);
                i.putExtra("titulo", titleText12);
                i.putExtra("desc", descText12);
                i.putExtra("gif", gifUrl12);
                i.putExtra("video", videoUrl12);
                startActivity(i);
            }
        });
        layout13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act08WN.this, DetailActCls.class);
                i.putExtra("titulo", titleText13);
                i.putExtra("desc", descText13);
                i.putExtra("gif", gifUrl13);
                i.putExtra("video", videoUrl13);
                startActivity(i);
            }
        });
        layout14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act08WN.this, DetailActCls.class);
                i.putExtra("titulo", titleText14);
                i.putExtra("desc", descText14);
                i.putExtra("gif", gifUrl14);
                i.putExtra("video", videoUrl14);
                startActivity(i);
            }
        });
        layout15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act08WN.this, DetailActCls.class);
                i.putExtra("titulo", titleText15);
                i.putExtra("desc", descText15);
                i.putExtra("gif", gifUrl15);
                i.putExtra("video", videoUrl15);
                startActivity(i);
            }
        });

        // The rotation turns the bar around so it matches the decreasing progress values set in
        // onTick.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        // The second timer text shows the start label until the first active tick replaces it.
        timerText2.setText(R.string.start);

        // Speech is initialised once here and shared by the pause button, startCountdown and
        // onFinish.
        speech = new TextToSpeaker();
        speech.init(this);

        //BUTTONS
        ImageView close = findViewById(R.id.buttonClose);
        // The close icon goes through the same path as the system back key.
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // MenuDialog gets this activity as its context, and the countdown keeps running
                // while it is shown.
                new MenuDialog(Act08WN.this);
            }
        });
        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Info pauses the countdown before the dialog opens, so the countdown stays
                // stopped after the dialog is dismissed until play is pressed.
                paused = true;
                new InfoDialog(Act08WN.this);
            }
        });
        ImageView editarRutina = findViewById(R.id.buttonEditar);
        editarRutina.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opening settings pauses the countdown, and because paused is set, onPause does
                // not arm a restart.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        // Read before the play and pause listeners are attached, since both use it when tapped.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView play = findViewById(R.id.continuar);
        play.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Play starts or resumes the countdown from remainingMillis. Tapping it while a
                // countdown runs cancels that timer and starts a fresh one from the last ticked
                // value.
                startCountdown();
            }
        });
        ImageView pause = findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Pause only sets the flag. The next onTick that sees it cancels the timer, and
                // remainingMillis keeps the value of the last active tick.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String textToSay = getResources().getString(R.string.sn_pause);
                    speech.speak(textToSay);
                }
                paused = true;
            }
        });


        // The launching intent is handed to the inherited onNewIntent, which this class does not
        // override.
        onNewIntent(getIntent());
    }

    /**
     * Clears both stop flags, cancels any previous timer and builds a new one that counts down
     * remainingMillis in 100 ms steps, then announces the start when "voz" is on. A tick that
     * arrives while paused or leaving is true cancels the timer instead of updating the screen.
     * onFinish returns early under the same flags, so only an uninterrupted run hands over to
     * ActFrags.
     */
    private void startCountdown() {
        paused = false;
        leaving = false;
        if (timer != null) timer.cancel();
        timer = new TickCountdown(remainingMillis, 100L) {
            @Override
            public void onFinish() {
                // Skips the handover when the finish arrives after pause, detail, info, settings
                // or back.
                if (paused || leaving) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    String textToSay = titleText01;
                    speech.speak(textToSay);
                }

                // Resets the bar and opens ActFrags with no transition animation. finishAffinity
                // then closes this activity and those below it in the task with the same affinity,
                // so back from ActFrags does not return here.
                progressBar.setProgress(0);
                Intent intent = new Intent(Act08WN.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!paused && !leaving) {
                    // Integer division truncates, so 9999 ms shows 9 and the final 999 ms show 0.
                    // Progress is counted in tenths of a second, so 6400 ms gives 64.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerText2.setText("");
                    int progress = (int) (millisUntilFinished / 100L);
                    progressBar.setProgress(progress);

                    // Saved only during active ticks, so after a pause startCountdown continues
                    // from the last displayed time.
                    remainingMillis = millisUntilFinished;
                } else {
                    // Cancelling from inside the tick stops further ticks once either stop flag is
                    // set.
                    cancel();
                }
            }
        };
        timer.start();
        // The start phrase is spoken after the timer starts, on every play press including
        // resumes.
        if (defaultPrefs.getBoolean("voz", true)) {
            String textToSay = getResources().getString(R.string.start2);
            speech.speak(textToSay);
        }
    }

    @Override
    public void onBackPressed() {
        leaving = true;
        this.finish();
        Intent i = new Intent(this, WokoutsActTabs.class);
        startActivity(i);
    }

    /**
     * Inner class whose constructor alone builds and shows the dialog. The dialog stays open until
     * OK is tapped or the user presses back.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Being cancelable, the dialog can also be closed with the back key, not only with OK.
            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own background show. The
            // window takes the full width, wraps its content in height, uses DialogAnimation and
            // sits at the bottom.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Shows the static values set in onCreate: workout title, time description, exercise
            // seconds and rest seconds.
            TextView text01 = dialog.findViewById(R.id.textRutina);
            text01.setText(titleRes);
            TextView text02 = dialog.findViewById(R.id.textDesc);
            text02.setText(descRes);
            TextView text03 = dialog.findViewById(R.id.textTimeEx);
            text03.setText(exerciseSecs);
            TextView text04 = dialog.findViewById(R.id.textTimeRest);
            text04.setText(restSecs);

            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    //BANNER ADS
    private void loadBannerAd() {
        // A new AdView replaces any earlier child of the container, so repeated calls leave a
        // single banner.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set before loadAd, and the adaptive height comes from the width computed by
        // buildAdSize.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Converts the container width from pixels to density-independent units for an anchored
     * adaptive banner; for example, a 1080 px container at density 2.75 gives 392 dp after
     * truncation. When the container has no width yet or is hidden, the full screen width in
     * pixels is used instead.
     */
    private AdSize buildAdSize() {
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

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a countdown that onPause cancelled while it was running; a paused
        // countdown waits for play.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner while the activity is in the background.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (timer != null && !(paused || leaving)) {
            timer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is destroyed.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    //SHARED PREFS
    private SharedPreferences getAppPrefs() {
        // Subscription state lives in the "MyPrf2023_1" file, separate from the "Workout" and
        // default preference files.
        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Reads a boolean from that file and returns false when the key is absent. isPrefTrue below
     * reads the same way, so both return the same result for the same key.
     */
    public boolean isPrefSet(String pref) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(pref, false);
    }

    public boolean isPrefTrue(String pref) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(pref, false);
    }
}
