/*
 * Runs one routine's preview-and-countdown screen, then hands off to the exercise flow. onCreate
 * reads duration and level flags from the "Workout" preferences to choose the description, level
 * label and the exercise and rest seconds. It fills fifteen exercise rows with titles, GIFs and
 * seconds, and points each row at DetailActCls. The continue button starts a countdown that
 * updates a timer text and a progress bar. When the countdown ends it opens ActFrags and closes
 * the task's activities. The paused and abandoned flags are shared by the row listeners, the
 * buttons, the countdown callbacks and onPause/onResume, and decide whether a tick, a finish or a
 * resume may act.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10;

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

/**
 * Screen state lives in instance fields, while the routine's data sits in public static fields
 * that onCreate overwrites on every launch.
 */
public class Act10WN extends AppCompatActivity {

    /**
     * The "Workout" preference file that onCreate reads the 15min/20min/25min and
     * level1/level2/level3 flags from.
     */
    SharedPreferences workoutPrefs;

    private ProgressBar progressBar;
    private TextView timerText;
    private TextView statusText;

    private TextToSpeaker textToSpeaker = null;
    private SharedPreferences defaultPrefs;

    /**
     * Set by the pause, info and edit buttons; the next onTick sees it and cancels the countdown,
     * and onFinish returns early.
     */
    private boolean paused = false;
    /**
     * Set when the user leaves through back or opens an exercise detail; like paused, it stops
     * ticks and finish, and onPause also skips scheduling a restart.
     */
    private boolean abandoned = false;
    /**
     * Milliseconds still to count; every live tick overwrites it, so a new countdown built by
     * startCountdown resumes from the last tick instead of from the full 10 s.
     */
    private long remainingMillis = 10000; // Inicializar con el tiempo deseado
    private TickCountdown countdown;
    /**
     * True only when onPause cancelled a countdown that was actually running; onResume clears it
     * and restarts.
     */
    private boolean restartOnResume = false;

    /**
     * Resource ids and second strings chosen in onCreate from the workout flags and read back by
     * InfoDialog.
     */
    public static int levelRes;
    public static String secsExercise, secsRest;
    public static int descRes;
    public static int drawableRes, titleRes;
    public static int coachRes;

    /**
     * Title, description, GIF and video for each of the fifteen rows, filled in onCreate and
     * passed as extras when a row is tapped; title01 is also spoken when the countdown ends.
     */
    public static String title01, desc01, gif01, video01;
    public static String title02, desc02, gif02, video02;
    public static String title03, desc03, gif03, video03;
    public static String title04, desc04, gif04, video04;
    public static String title05, desc05, gif05, video05;
    public static String title06, desc06, gif06, video06;
    public static String title07, desc07, gif07, video07;
    public static String title08, desc08, gif08, video08;
    public static String title09, desc09, gif09, video09;
    public static String title10, desc10, gif10, video10;
    public static String title11, desc11, gif11, video11;
    public static String title12, desc12, gif12, video12;
    public static String title13, desc13, gif13, video13;
    public static String title14, desc14, gif14, video14;
    public static String title15, desc15, gif15, video15;

    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Converts the container width from pixels to dp for an adaptive anchored banner. For example,
     * 1080 px at density 2.75 gives 392 dp, because the cast truncates 392.7.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // The container may not be measured yet and report 0; the full screen width is used
        // instead in that case.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription flags live in this separate preference file, which the two lookup helpers read.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }


    /**
     * Builds a fresh AdView each time and swaps it into the container, so the container holds a
     * single banner.
     */
    private void loadBannerAd() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clears any earlier banner before adding the new one.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached, and loadBannerAd runs from a post, so
        // the container width is normally known by now.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Resets both flags, so one press of continue both starts a new countdown and resumes after a
     * pause.
     */
    private void startCountdown() {
        paused = false;
        abandoned = false;

        // Cancels the earlier countdown before replacing it, so pressing continue twice never
        // leaves two timers updating the same views.
        if (countdown != null) countdown.cancel();
        // Counts down from remainingMillis with an interval of 100, which matches the divide by
        // 100 used for the progress value in onTick.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A countdown that reaches zero after the user paused or left must not navigate,
                // beep or speak.
                if (paused || abandoned) return;
                // The "pito" and "voz" switches come from the default preferences and count as on
                // when they are absent.
                boolean isPitoOn = defaultPrefs.getBoolean("pito", true);
                if (isPitoOn) {
                    AlertSound.playAlert(getApplicationContext());
                }
                boolean isVozOn = defaultPrefs.getBoolean("voz", true);
                if (isVozOn) {
                    String sn_nextex = Act10WN.title01;
                    textToSpeaker.speak(sn_nextex);
                }
                progressBar.setProgress(0);
                // Opens ActFrags without an animation. finishAffinity then closes this screen and
                // the activities below it in the task, so back does not return here.
                Intent intent = new Intent(Act10WN.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick either refreshes the display or, once a flag is set, stops this
                // countdown. Because of this, a pause takes effect at the next tick rather than at
                // once.
                if (!paused && !abandoned) {
                    // Shows whole seconds by integer division. For example, 7450 ms shows "7".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the start prompt set in onCreate once counting begins.
                    statusText.setText("");
                    // One progress unit per 100 ms, so the default 10000 ms starts at 100 and
                    // falls to 0.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished; // Guardar el tiempo restante para reanudar tras una pausa
                } else {
                    cancel();
                }
            }
        };
        countdown.start();
        // The start prompt is spoken after start() returns, so it plays while the first ticks
        // arrive.
        boolean isVozOn = defaultPrefs.getBoolean("voz", true);
        if (isVozOn) {
            String start = getResources().getString(R.string.start2);
            textToSpeaker.speak(start);
        }
    }

    /**
     * Reads a subscription flag from the separate preference file, with false when the key is
     * absent; isPrefEnabled below reads the same way.
     */
    public boolean isPrefTrue(String key) {
        SharedPreferences prefs = getPrefs();
        boolean flag = prefs.getBoolean(key, false);
        return flag;
    }

    public boolean isPrefEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        boolean flag = prefs.getBoolean(key, false);
        return flag;
    }


    /**
     * Marks the screen abandoned before leaving, so a countdown still running does nothing more.
     * It then finishes and opens the workouts tabs instead of using the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        abandoned = true;
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is only used in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK with an empty completion callback; the banner request is made later
        // from the posted runnable.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any of the monthly, yearly or lifetime flags, or the active flag, hides the ad
        // container; with none set it stays visible.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting to the container waits until layout has run, so createAdSize can read a real
        // width. The post happens whether or not the container was hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Only the first true duration flag and, inside it, the first true level flag are used.
        // When nothing matches, descRes, levelRes and the second strings keep what an earlier
        // launch left in the static fields.
        boolean[] m1 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] m2 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] m3 = {workoutPrefs.getBoolean("25min", false)};
        boolean[] be = {workoutPrefs.getBoolean("level1", false)};
        boolean[] in = {workoutPrefs.getBoolean("level2", false)};
        boolean[] ad = {workoutPrefs.getBoolean("level3", false)};

        // Exercise plus rest seconds per exercise is the same for each level within a duration:
        // 20+40, 25+35 and 30+30 all make 60 s for the 15-minute plan.
        if (m1[0]) {
            descRes = R.string.Desc_PorMusculo_15;
            if (be[0]) {
                levelRes = R.string.levelFacil;
                secsExercise = "20";
                secsRest = "40";
            } else if (in[0]) {
                levelRes = R.string.levelMedio;
                secsExercise = "25";
                secsRest = "35";
            } else if (ad[0]) {
                levelRes = R.string.levelDificil;
                secsExercise = "30";
                secsRest = "30";
            }
        }
        else if (m2[0]) {
            descRes = R.string.Desc_PorMusculo_20;
            if (be[0]) {
                levelRes = R.string.levelFacil;
                secsExercise = "30";
                secsRest = "50";
            } else if (in[0]) {
                levelRes = R.string.levelMedio;
                secsExercise = "35";
                secsRest = "45";
            } else if (ad[0]) {
                levelRes = R.string.levelDificil;
                secsExercise = "40";
                secsRest = "40";
            }
        } else if (m3[0]) {
            descRes = R.string.Desc_PorMusculo_25;
            if (be[0]) {
                levelRes = R.string.levelFacil;
                secsExercise = "35";
                secsRest = "65";
            } else if (in[0]) {
                levelRes = R.string.levelMedio;
                secsExercise = "40";
                secsRest = "60";
            } else if (ad[0]) {
                levelRes = R.string.levelDificil;
                secsExercise = "45";
                secsRest = "55";
            }
        }

        // Header image, title and coach text for this routine; coachRes is stored but not shown on
        // this screen.
        drawableRes = R.drawable.clases_10;
        titleRes = R.string.clases_10;
        coachRes = R.string.coach_workout;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(drawableRes);
        TextView textViewtitulo = findViewById(R.id.titulo);
        textViewtitulo.setText(titleRes);
        TextView textViewdesc = findViewById(R.id.desc);
        textViewdesc.setText(descRes);
        TextView textViewlevel = findViewById(R.id.level);
        textViewlevel.setText(levelRes);

        // Slots 01 to 15 draw on a fixed subset of the shared exercise catalogue: z01, z02, z03,
        // z07, z08, z11, z15, z17, z18, z21, z22, z23, z28, z32 and z34. Changing a slot means
        // changing its title, description, GIF and video together.
        title01 = getResources().getString(R.string.z01);
        desc01 = getResources().getString(R.string.Desc_z01);
        gif01 = ExerciseImages.exerciseImage01;
        video01 = StringConstants.exerciseVideo01;

        title02 = getResources().getString(R.string.z02);
        desc02 = getResources().getString(R.string.Desc_z02);
        gif02 = ExerciseImages.exerciseImage02;
        video02 = StringConstants.exerciseVideo02;

        title03 = getResources().getString(R.string.z03);
        desc03 = getResources().getString(R.string.Desc_z03);
        gif03 = ExerciseImages.exerciseImage03;
        video03 = StringConstants.exerciseVideo03;

        title04 = getResources().getString(R.string.z07);
        desc04 = getResources().getString(R.string.Desc_z07);
        gif04 = ExerciseImages.exerciseImage07;
        video04 = StringConstants.exerciseVideo07;

        title05 = getResources().getString(R.string.z08);
        desc05 = getResources().getString(R.string.Desc_z08);
        gif05 = ExerciseImages.exerciseImage08;
        video05 = StringConstants.exerciseVideo08;

        title06 = getResources().getString(R.string.z11);
        desc06 = getResources().getString(R.string.Desc_z11);
        gif06 = ExerciseImages.exerciseImage11;
        video06 = StringConstants.exerciseVideo11;

        title07 = getResources().getString(R.string.z15);
        desc07 = getResources().getString(R.string.Desc_z15);
        gif07 = ExerciseImages.exerciseImage15;
        video07 = StringConstants.exerciseVideo15;

        title08 = getResources().getString(R.string.z17);
        desc08 = getResources().getString(R.string.Desc_z17);
        gif08 = ExerciseImages.exerciseImage17;
        video08 = StringConstants.exerciseVideo17;

        title09 = getResources().getString(R.string.z18);
        desc09 = getResources().getString(R.string.Desc_z18);
        gif09 = ExerciseImages.exerciseImage18;
        video09 = StringConstants.exerciseVideo18;

        title10 = getResources().getString(R.string.z21);
        desc10 = getResources().getString(R.string.Desc_z21);
        gif10 = ExerciseImages.exerciseImage21;
        video10 = StringConstants.exerciseVideo21;

        title11 = getResources().getString(R.string.z22);
        desc11 = getResources().getString(R.string.Desc_z22);
        gif11 = ExerciseImages.exerciseImage22;
        video11 = StringConstants.exerciseVideo22;

        title12 = getResources().getString(R.string.z23);
        desc12 = getResources().getString(R.string.Desc_z23);
        gif12 = ExerciseImages.exerciseImage23;
        video12 = StringConstants.exerciseVideo23;

        title13 = getResources().getString(R.string.z28);
        desc13 = getResources().getString(R.string.Desc_z28);
        gif13 = ExerciseImages.exerciseImage28;
        video13 = StringConstants.exerciseVideo28;

        title14 = getResources().getString(R.string.z32);
        desc14 = getResources().getString(R.string.Desc_z32);
        gif14 = ExerciseImages.exerciseImage32;
        video14 = StringConstants.exerciseVideo32;

        title15 = getResources().getString(R.string.z34);
        desc15 = getResources().getString(R.string.Desc_z34);
        gif15 = ExerciseImages.exerciseImage34;
        video15 = StringConstants.exerciseVideo34;


        // Row texts are set from the statics just filled, so this must stay after the assignments
        // above.
        TextView textview01 = findViewById(R.id.text01);
        textview01.setText(title01);
        TextView textview02 = findViewById(R.id.text02);
        textview02.setText(title02);
        TextView textview03 = findViewById(R.id.text03);
        textview03.setText(title03);
        TextView textview04 = findViewById(R.id.text04);
        textview04.setText(title04);
        TextView textview05 = findViewById(R.id.text05);
        textview05.setText(title05);
        TextView textview06 = findViewById(R.id.text06);
        textview06.setText(title06);
        TextView textview07 = findViewById(R.id.text07);
        textview07.setText(title07);
        TextView textview08 = findViewById(R.id.text08);
        textview08.setText(title08);
        TextView textview09 = findViewById(R.id.text09);
        textview09.setText(title09);
        TextView textview10 = findViewById(R.id.text10);
        textview10.setText(title10);
        TextView textview11 = findViewById(R.id.text11);
        textview11.setText(title11);
        TextView textview12 = findViewById(R.id.text12);
        textview12.setText(title12);
        TextView textview13 = findViewById(R.id.text13);
        textview13.setText(title13);
        TextView textview14 = findViewById(R.id.text14);
        textview14.setText(title14);
        TextView textview15 = findViewById(R.id.text15);
        textview15.setText(title15);

        // Glide loads each GIF reference string into its row's GifImageView, tied to this
        // activity's lifecycle.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this)
                .load(gif01)
                .into(gifImageView01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(gif02)
                .into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(gif03)
                .into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(gif04)
                .into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(gif05)
                .into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(gif06)
                .into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(gif07)
                .into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(gif08)
                .into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(gif09)
                .into(gifImageView09);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(gif10)
                .into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(gif11)
                .into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(gif12)
                .into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(gif13)
                .into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(gif14)
                .into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(gif15)
                .into(gifImageView15);

        // Every row shows the same exercise seconds, since the routine uses one duration per
        // level.
        TextView textsecs01 = findViewById(R.id.secs01);
        textsecs01.setText(secsExercise);
        TextView textsecs02 = findViewById(R.id.secs02);
        textsecs02.setText(secsExercise);
        TextView textsecs03 = findViewById(R.id.secs03);
        textsecs03.setText(secsExercise);
        TextView textsecs04 = findViewById(R.id.secs04);
        textsecs04.setText(secsExercise);
        TextView textsecs05 = findViewById(R.id.secs05);
        textsecs05.setText(secsExercise);
        TextView textsecs06 = findViewById(R.id.secs06);
        textsecs06.setText(secsExercise);
        TextView textsecs07 = findViewById(R.id.secs07);
        textsecs07.setText(secsExercise);
        TextView textsecs08 = findViewById(R.id.secs08);
        textsecs08.setText(secsExercise);
        TextView textsecs09 = findViewById(R.id.secs09);
        textsecs09.setText(secsExercise);
        TextView textsecs10 = findViewById(R.id.secs10);
        textsecs10.setText(secsExercise);
        TextView textsecs11 = findViewById(R.id.secs11);
        textsecs11.setText(secsExercise);
        TextView textsecs12 = findViewById(R.id.secs12);
        textsecs12.setText(secsExercise);
        TextView textsecs13 = findViewById(R.id.secs13);
        textsecs13.setText(secsExercise);
        TextView textsecs14 = findViewById(R.id.secs14);
        textsecs14.setText(secsExercise);
        TextView textsecs15 = findViewById(R.id.secs15);
        textsecs15.setText(secsExercise);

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

        // Each row sets both flags before opening the detail screen. The running countdown then
        // cancels on its next tick, and onPause does not schedule a restart, so the timer stays
        // stopped until continue is pressed.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                abandoned = true;
                // DetailActCls receives the row's data under the keys "titulo", "desc", "gif" and
                // "video"; the other fourteen rows repeat this with their own slot.
                Intent intent = new Intent(Act10WN.this, DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gif01);
                intent.putExtra("video", video01);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                abandoned = true;
                Intent intent = new Intent(Act10WN.this, DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gif02);
                intent.putExtra("video", video02);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                abandoned = true;
                Intent intent = new Intent(Act10WN.this, DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gif03);
                intent.putExtra("video", video03);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                abandoned = true;
                Intent intent = new Intent(Act10WN.this, DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gif04);
                intent.putExtra("video", video04);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                abandoned = true;
                Intent intent = new Intent(Act10WN.this, DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gif05);
                intent.putExtra("video", video05);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                abandoned = true;
                Intent intent = new Intent(Act10WN.this, DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gif06);
                intent.putExtra("video", video06);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                abandoned = true;
                Intent intent = new Intent(Act10WN.this, DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gif07);
                intent.putExtra("video", video07);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                abandoned = true;
                Intent intent = new Intent(Act10WN.this, DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gif08);
                intent.putExtra("video", video08);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                abandoned = true;
                Intent intent = new Intent(Act10WN.this, DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gif09);
                intent.putExtra("video", video09);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                abandoned = true;
                Intent intent = new Intent(Act10WN.this, DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                abandoned = true;
                Intent intent = new Intent(Act10WN.this, DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                abandoned = true;
                Intent intent = new Intent(Act10WN.this, DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                abandoned = true;
                Intent intent = new Intent(Act10WN.this, DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                abandoned = true;
                Intent intent = new Intent(Act10WN.this, DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                abandoned = true;
                Intent intent = new Intent(Act10WN.this, DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });

        // These views must be found before continue can start a countdown, because onTick and
        // onFinish write to them.
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees makes the bar empty from the opposite side as the progress value
        // drops.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        statusText.setText(R.string.start);

        // The speaker must be initialised here because startCountdown, onFinish and the pause
        // button call speak on it.
        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(this);

        ImageView buttonClose=findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonmenu = findViewById(R.id.buttonMenu);
        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing the dialog is the whole action; the reference is not kept.
                MenuDialog menuDialog = new MenuDialog(Act10WN.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set, so the countdown stops at its next tick and can later be
                // resumed with continue, without counting as leaving the screen.
                paused = true;
                InfoDialog dialog = new InfoDialog(Act10WN.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown is paused before the settings screen opens. Because paused is set,
                // onPause will not schedule an automatic restart.
                paused = true;
                startActivity(new Intent(Act10WN.this.getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned before any listener can fire; the countdown callbacks and the pause button read
        // the "voz" and "pito" switches from it.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        ((ImageView)findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });
        ((ImageView)findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause announcement is spoken before the flag is set. The countdown itself
                // only stops at the next tick.
                boolean isVozOn = defaultPrefs.getBoolean("voz", true);
                if (isVozOn) {
                    String sn_pause = Act10WN.this.getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(sn_pause);
                }
                paused = true;
            }
        });
        // Passes the launching intent to onNewIntent. This class does not override it, so the
        // inherited behaviour applies.
        onNewIntent(getIntent());
    }

    /**
     * Bottom sheet that summarises the routine from the static fields set in onCreate: title,
     * description, exercise seconds and rest seconds.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show, and MATCH_PARENT
            // width with bottom gravity makes it span the screen's lower edge.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView nombre = dialog.findViewById(R.id.textRutina);
            nombre.setText(titleRes);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);
            TextView secsEx = dialog.findViewById(R.id.textTimeEx);
            secsEx.setText(secsExercise);
            TextView secsRe = dialog.findViewById(R.id.textTimeRest);
            secsRe.setText(secsRest);

            Button buttonOkDialog = dialog.findViewById(R.id.buttonOk);
            buttonOkDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing leaves paused set, so the user resumes the countdown with the
                    // continue button.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down; adView stays null until the posted
        // load has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner along with the activity; onResume resumes it.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || abandoned)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts from the last remainingMillis saved by onTick, and clears the flag first so a
        // later resume does not start the countdown again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }


}
