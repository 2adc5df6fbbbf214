/*
 * Shows one fixed fifteen-exercise workout with a start countdown, a banner ad for users without a
 * subscription flag, and links to each exercise's detail screen. onCreate picks exercise and rest
 * seconds from the duration and level flags in the "Workout" preferences. It fills fifteen rows
 * from string resources and the ExerciseImages and StringConstants tables, and stores everything
 * in public static fields that InfoDialog also reads. The countdown state lives in remainingMillis
 * and the suspended and leaving flags: click handlers set the flags, the next tick cancels the
 * timer, and startCountdown clears them and resumes from remainingMillis. When the countdown
 * finishes it beeps, speaks the first exercise title, opens ActFrags and finishes this activity
 * together with those below it of the same affinity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent04;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Timer and view state are kept in private instance fields, while workout data sits in static
 * fields that outlive the instance and are overwritten by every onCreate.
 */
public class Act04WN extends AppCompatActivity {

    /**
     * Opened on the "Workout" file in onCreate and read only there, for the duration and level
     * flags.
     */
    SharedPreferences workoutPrefs;
    /**
     * Default preferences holding the "pito" beep and "voz" voice switches, both read with a
     * default of true. It is assigned late in onCreate but before any click can run, which
     * startCountdown and the pause handler rely on.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Created and initialised in onCreate; startCountdown, onFinish and the pause button call
     * speak on it, so it must not be used before that point.
     */
    private TextToSpeaker voiceSpeaker = null;
    private ProgressBar progressBar;
    private TextView countdownText;
    private TextView countdownLabel;
    /**
     * Banner host: hidden for premium users, and its measured width sizes the ad.
     */
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Resource ids chosen in onCreate. descResId and levelResId depend on the Workout flags, and
     * the image, title and coach ids are fixed for this screen. InfoDialog reads titleResId and
     * descResId.
     */
    public static int imageResId, titleResId, descResId, levelResId, coachWorkoutResId;

    /**
     * Exercise and rest durations in seconds, kept as text because they are only shown in
     * TextViews; onCreate explains how the pair is chosen.
     */
    public static String exerciseSecs;
    public static String restSecs;

    /**
     * Slot n of the four groups numbered 1 to 15 describes one exercise, in the same order as the
     * text, gif, secs and layoutEjer views. Because the fields are static, they hold whatever the
     * latest onCreate loaded.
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
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    public static String exerciseTitle15;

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
    public static String exerciseDesc11;
    public static String exerciseDesc12;
    public static String exerciseDesc13;
    public static String exerciseDesc14;
    public static String exerciseDesc15;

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
    public static String exerciseGif11;
    public static String exerciseGif12;
    public static String exerciseGif13;
    public static String exerciseGif14;
    public static String exerciseGif15;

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
    public static String exerciseVideo11;
    public static String exerciseVideo12;
    public static String exerciseVideo13;
    public static String exerciseVideo14;
    public static String exerciseVideo15;

    /**
     * Converts the container width from pixels to dp for an anchored adaptive banner. A width of
     * 0, as before layout, falls back to the full screen width. Example: 1080 px at density 2.625
     * gives (int) 411.43, so the banner is 411 dp wide.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float widthPixels = adContainer.getWidth();
        if (widthPixels == 0) widthPixels = outMetrics.widthPixels;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Private preferences file holding the subscription flags. Both flag readers below use it with
     * a default of false, so a missing key counts as not subscribed.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call and removes whatever the container held, so the container
     * keeps a single banner. The size is computed after the view is added, and the request is sent
     * last.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize size = buildAdSize();
        adView.setAdSize(size);

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    /// countdownTimer
    private long remainingMillis = 1000 * 10;
    /**
     * The single live timer. remainingMillis above starts at 10 000 ms and is overwritten on every
     * tick, so a restart resumes from the last tick rather than from 10 s.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause when it cancels a running timer, and consumed once by onResume.
     */
    private boolean restartOnResume = false;
    /**
     * Soft stop, set by the pause, info, edit and detail clicks. The running timer cancels itself
     * on its next tick, and remainingMillis keeps the last value.
     */
    private boolean suspended = false;
    /**
     * Set by detail clicks and by back. Like suspended, it stops the ticks and also blocks
     * onFinish.
     */
    private boolean leaving = false;

    /**
     * Starts or resumes the countdown from remainingMillis. Both flags are cleared first, or the
     * new timer's first tick would cancel it again. Any earlier timer is cancelled so that two
     * never update the views at once.
     */
    private void startCountdown() {
        suspended = false;
        leaving = false;
        long durationMillis = remainingMillis;

        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(durationMillis, 100) {

            @Override
            public void onTick(long millisRemaining) {
                // The flags are checked on every tick, so a stop requested by any handler takes
                // effect on the next tick.
                if (suspended || leaving) {
                    cancel();
                } else {
                    // Worked example at 7 350 ms remaining: the label shows 7 because integer
                    // division truncates, progress becomes 73, and 7 350 is saved so a resume
                    // starts from there. From the initial 10 000 ms, progress counts down from
                    // 100.
                    long seconds = millisRemaining / 1000;
                    countdownText.setText(String.valueOf(seconds));
                    // Clears the start prompt set in onCreate once ticking begins.
                    countdownLabel.setText("");
                    int progress = (int) (millisRemaining / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisRemaining;
                }
            }

            @Override
            public void onFinish() {
                // A timer stopped by either flag never plays sounds or navigates.
                if (suspended || leaving) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces exerciseTitle1, the first of the fifteen titles, as the countdown
                    // ends.
                    String textToSpeak = exerciseTitle1;
                    voiceSpeaker.speak(textToSpeak);
                }
                progressBar.setProgress(0);
                //Intento para pasar al siguiente activity al finalizar
                Intent intent = new Intent(Act04WN.this, ActFrags.class);
                // overridePendingTransition(0, 0) removes the switch animation. finishAffinity
                // closes this activity and the activities beneath it in the task that share its
                // affinity, so back from ActFrags does not return here.
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();
        // Spoken right after start, so speech and countdown begin together.
        if (defaultPrefs.getBoolean("voz", true)) {
            String textToSpeak = getResources().getString(R.string.start2);
            voiceSpeaker.speak(textToSpeak);
        }
    }

    /**
     * Same lookup as isPremiumFlag; onCreate uses it for the active-subscription key.
     */
    public boolean isFlagSet(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    public boolean isPremiumFlag(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Bottom-anchored, full-width dialog that summarises the workout. Building an instance shows
     * it at once, so callers drop the reference. It reads the static fields, so it shows whatever
     * the latest onCreate stored.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // With a transparent window background, only the layout's own background is drawn.
            // Width MATCH_PARENT and gravity BOTTOM place it along the bottom edge.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // setText with an int looks up a string resource, so titleResId and descResId must
            // hold valid string ids. The two time fields are plain text.
            textRutina.setText(titleResId);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSecs);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSecs);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing leaves suspended set, so the timer stays stopped until the start
                    // button calls startCountdown.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }


    // onBackPressed
    @Override
    public void onBackPressed() {
        // Setting leaving stops ticks and blocks onFinish before the activity goes away;
        // WokoutsActTabs is then opened in its place.
        leaving = true;
        //Intento para pasar atras
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));

    }

    // onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locked to portrait, so rotation never recreates the activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_efect);


        // ADMOB
        // -----------------------------------------
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + com.google.android.gms.ads.MobileAds.getVersion());
        // The ads SDK is initialised on every creation with an empty completion callback, and the
        // banner request does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Puedes inicializar aquí cualquier configuración adicional después de la inicialización
            }
        });
        // The test device configuration is in place before the first request, because loadBannerAd
        // runs later through post.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build());

        adContainer = findViewById(R.id.ad_view_container);

        //  Premium
        boolean premium;
        // Any one of the four flags marks the user as premium. Checking stops at the first true
        // flag, and each flag defaults to false.
        if (isPremiumFlag(SubsActivity.PREF_SUB_MONTHLY)) {
            premium = true;
        } else if (isPremiumFlag(SubsActivity.PREF_SUB_YEARLY)) {
            premium = true;
        } else if (isPremiumFlag(SubsActivity.PREF_SUB_LIFETIME)) {
            premium = true;
        } else if (isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            premium = true;
        } else {
            premium = false;
        }

        // hide banner for premium users
        if (premium) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Load banner
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posted to run after the current work on the UI thread, so the container has
                // normally been laid out and buildAdSize gets a real width.
                loadBannerAd();
            }
        });


        // WORKOUTS DATOS GENERALES
        // -----------------------------------------
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag sits in a one-element array, and only index 0 is read below.
        boolean[] workout15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] workout20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] workout25 = {workoutPrefs.getBoolean("25min", false)};
        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

        // Duration flags are tested in the order 15, 20, 25 and level flags in the order 1, 2, 3,
        // so the first true one wins if several are set. Within a duration, each level trades rest
        // for exercise at a fixed sum: 60 s for 15min (20+40, 25+35, 30+30), 80 s for 20min and
        // 100 s for 25min. Fifteen rounds of 60 s make 900 s, which is 15 minutes. With no
        // matching flag, the static fields keep their earlier values.
        if (workout15[0]) {
            descResId = R.string.Desc_PorMusculo_15;
            if (level1[0]) {
                levelResId = R.string.levelFacil;
                exerciseSecs = "20";
                restSecs = "40";
            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                exerciseSecs = "25";
                restSecs = "35";
            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                exerciseSecs = "30";
                restSecs = "30";
            }
        } else if (workout20[0]) {
            descResId = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelResId = R.string.levelFacil;
                exerciseSecs = "30";
                restSecs = "50";
            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                exerciseSecs = "35";
                restSecs = "45";
            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                exerciseSecs = "40";
                restSecs = "40";
            }
        } else if (workout25[0]) {
            descResId = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                levelResId = R.string.levelFacil;
                exerciseSecs = "35";
                restSecs = "65";
            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                exerciseSecs = "40";
                restSecs = "60";
            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                exerciseSecs = "45";
                restSecs = "55";
            }
        }

        // Image, title and coach resources are fixed for this screen, whatever the flags say.
        imageResId = R.drawable.clases_04;
        titleResId = R.string.clases_04;
        coachWorkoutResId = R.string.coach_workout;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleResId);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descResId);

        TextView level = findViewById(R.id.level);
        // levelResId is assigned only when a level flag matched, so this relies on one having been
        // set in this or an earlier run.
        level.setText(levelResId);


        // Ejercicios por rutina
        // -------------------------------------------------------------
        exerciseTitle1 = getResources().getString(R.string.z61);
        // Each slot pairs title and description resources with ExerciseImages and StringConstants
        // entries that carry the same number. That number, not the slot position, decides which
        // exercise appears.
        exerciseDesc1 = getResources().getString(R.string.Desc_z61);
        exerciseGif1 = ExerciseImages.exerciseImage61;
        exerciseVideo1 = StringConstants.exerciseVideo61;

        exerciseTitle2 = getResources().getString(R.string.z63);
        exerciseDesc2 = getResources().getString(R.string.Desc_z63);
        exerciseGif2 = ExerciseImages.exerciseImage63;
        exerciseVideo2 = StringConstants.exerciseVideo63;

        exerciseTitle3 = getResources().getString(R.string.z64);
        exerciseDesc3 = getResources().getString(R.string.Desc_z64);
        exerciseGif3 = ExerciseImages.exerciseImage64;
        exerciseVideo3 = StringConstants.exerciseVideo64;

        exerciseTitle4 = getResources().getString(R.string.z73);
        exerciseDesc4 = getResources().getString(R.string.Desc_z73);
        exerciseGif4 = ExerciseImages.exerciseImage73;
        exerciseVideo4 = StringConstants.exerciseVideo73;

        exerciseTitle5 = getResources().getString(R.string.z75);
        exerciseDesc5 = getResources().getString(R.string.Desc_z75);
        exerciseGif5 = ExerciseImages.exerciseImage75;
        exerciseVideo5 = StringConstants.exerciseVideo75;

        exerciseTitle6 = getResources().getString(R.string.z79);
        exerciseDesc6 = getResources().getString(R.string.Desc_z79);
        exerciseGif6 = ExerciseImages.exerciseImage79;
        exerciseVideo6 = StringConstants.exerciseVideo79;

        exerciseTitle7 = getResources().getString(R.string.z83);
        exerciseDesc7 = getResources().getString(R.string.Desc_z83);
        exerciseGif7 = ExerciseImages.exerciseImage83;
        exerciseVideo7 = StringConstants.exerciseVideo83;


        exerciseTitle8 = getResources().getString(R.string.z92);
        exerciseDesc8 = getResources().getString(R.string.Desc_z92);
        exerciseGif8 = ExerciseImages.exerciseImage92;
        exerciseVideo8 = StringConstants.exerciseVideo92;

        exerciseTitle9 = getResources().getString(R.string.z01);
        exerciseDesc9 = getResources().getString(R.string.Desc_z01);
        exerciseGif9 = ExerciseImages.exerciseImage01;
        exerciseVideo9 = StringConstants.exerciseVideo01;

        exerciseTitle10 = getResources().getString(R.string.z07);
        exerciseDesc10 = getResources().getString(R.string.Desc_z07);
        exerciseGif10 = ExerciseImages.exerciseImage07;
        exerciseVideo10 = StringConstants.exerciseVideo07;


        exerciseTitle11 = getResources().getString(R.string.z15);
        exerciseDesc11 = getResources().getString(R.string.Desc_z15);
        exerciseGif11 = ExerciseImages.exerciseImage15;
        exerciseVideo11 = StringConstants.exerciseVideo15;

        exerciseTitle12 = getResources().getString(R.string.z19);
        exerciseDesc12 = getResources().getString(R.string.Desc_z19);
        exerciseGif12 = ExerciseImages.exerciseImage19;
        exerciseVideo12 = StringConstants.exerciseVideo19;

        exerciseTitle13 = getResources().getString(R.string.z22);
        exerciseDesc13 = getResources().getString(R.string.Desc_z22);
        exerciseGif13 = ExerciseImages.exerciseImage22;
        exerciseVideo13 = StringConstants.exerciseVideo22;

        exerciseTitle14 = getResources().getString(R.string.z32);
        exerciseDesc14 = getResources().getString(R.string.Desc_z32);
        exerciseGif14 = ExerciseImages.exerciseImage32;
        exerciseVideo14 = StringConstants.exerciseVideo32;

        exerciseTitle15 = getResources().getString(R.string.z34);
        exerciseDesc15 = getResources().getString(R.string.Desc_z34);
        exerciseGif15 = ExerciseImages.exerciseImage34;
        exerciseVideo15 = StringConstants.exerciseVideo34;


        // LISTA EJERCICIOS
        // -----------------------------------------
        //Nombres
        TextView text01 = findViewById(R.id.text01);
        // Titles are shown in slot order, text01 to text15.
        text01.setText(exerciseTitle1);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle2);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle3);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle4);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle5);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle6);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle7);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle8);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle9);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(exerciseTitle10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(exerciseTitle11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(exerciseTitle12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(exerciseTitle13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(exerciseTitle14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle15);

        //Imagenes
        GifImageView gifView1 = findViewById(R.id.gif01);
        // Glide, bound to this activity's lifecycle, loads each gif value into its GifImageView.
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gifView1);

        GifImageView gifView2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gifView2);

        GifImageView gifView3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gifView3);

        GifImageView gifView4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gifView4);

        GifImageView gifView5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gifView5);

        GifImageView gifView6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gifView6);

        GifImageView gifView7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gifView7);

        GifImageView gifView8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gifView8);

        GifImageView gifView9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(gifView9);

        GifImageView gifView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gifView10);

        GifImageView gifView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gifView11);

        GifImageView gifView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gifView12);

        GifImageView gifView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gifView13);

        GifImageView gifView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gifView14);

        GifImageView gifView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gifView15);

        //Tiempos ejercicio
        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exerciseSecs value; the rest time appears only in InfoDialog.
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


        // DETALLE EJERCICIO
        // -----------------------------------------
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


        //Ejercicio1
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are set before the detail screen opens. The timer cancels itself on
                // its next tick and onPause schedules no restart, so on return the timer stays
                // stopped until start is pressed. Slot 1's title, description, gif and video go
                // out under the keys "titulo", "desc", "gif" and "video".
                suspended = true;
                leaving = true;
                Intent intent = new Intent(Act04WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        //Ejercicio2
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern for slot 2 and every later slot; only the index of the static
                // fields changes.
                suspended = true;
                leaving = true;
                Intent intent = new Intent(Act04WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        //Ejercicio3
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(Act04WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        //Ejercicio4
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(Act04WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });


        //Ejercicio5
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(Act04WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        //Ejercicio6
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(Act04WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        //Ejercicio7
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(Act04WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        //Ejercicio8
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(Act04WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        //Ejercicio9
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(Act04WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        //Ejercicio10
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(Act04WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        //Ejercicio11
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(Act04WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        //Ejercicio12
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(Act04WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        //Ejercicio13
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(Act04WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        //Ejercicio14
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(Act04WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        //Ejercicio15
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(Act04WN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });


        // BOTONES Y TEXTOS
        // -----------------------------------------

        // ProgressBar
        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar is drawn mirrored while onTick sets plain remaining-time
        // values.
        progressBar.setRotation(180);

        // Textos cuenta regresiva
        countdownText = findViewById(R.id.timer);
        countdownLabel = findViewById(R.id.timer2);
        // Start prompt, shown until the first tick clears it.
        countdownLabel.setText(R.string.start);

        // Texto a voz
        voiceSpeaker = new TextToSpeaker();
        // Must run before startCountdown, onFinish or the pause button call speak.
        voiceSpeaker.init(this);


        // Menu usuario
        // -------------------------------------------------------------
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close goes through onBackPressed, so it sets leaving and opens WokoutsActTabs in
                // the same way.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike info and edit, opening the menu leaves suspended unchanged, so a running
                // countdown continues.
                new MenuDialog(Act04WN.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting suspended stops the timer on its next tick, and remainingMillis keeps
                // the time left for a later start.
                suspended = true;
                InfoDialog dialog = new InfoDialog(Act04WN.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings is opened with the application context. Because suspended is set,
                // onPause schedules no restart and the timer stays stopped on return.
                suspended = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });


        // Inicializar cuenta regresiva y reproducir Audttoxt
        // -------------------------------------------------------------
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // defaultPrefs is assigned just above, before the start and pause handlers that read it
        // are installed.
        ImageView buttonStart = findViewById(R.id.continuar);
        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs from remainingMillis: 10 s the first time, or the time left after a pause.
                startCountdown();
            }
        });


        // Boton pausar
        // -----------------------------------------
        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause phrase is spoken first; the timer then stops on its next tick.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_pause);
                    voiceSpeaker.speak(textToSpeak);
                }
                // remainingMillis keeps the last tick's value, so the next start resumes rather
                // than restarting from 10 s.
                suspended = true;
            }
        });

        // Hands the launching intent to onNewIntent, which this class inherits.
        onNewIntent(getIntent());
    } // onCreate

    @Override
    public void onDestroy() {
        // The banner exists only after the posted loadBannerAd has run, hence the null checks here
        // and in onPause and onResume.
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
        if (countdown != null && !(suspended || leaving)) {
            // Only a running timer with neither flag set is cancelled here. One already stopped by
            // pause, info, edit, detail or back is left alone, so returning does not restart it.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before startCountdown, so a later onResume does not restart again.
        // startCountdown clears suspended and leaving and resumes from remainingMillis.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
}
