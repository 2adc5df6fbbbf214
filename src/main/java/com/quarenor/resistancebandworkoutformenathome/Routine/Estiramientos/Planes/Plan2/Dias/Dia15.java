/*
 * Shows day 15 of the second stretching plan as an Android screen: it lists fifteen stretches with
 * titles, GIFs and durations, runs a 10-second lead-in countdown, and then opens the exercise
 * player. onCreate fills public static fields with the day's data, copies it into the layout,
 * hands the same fifteen items to StretchRoutine, and wires buttons to the detail screen,
 * settings, menu, info dialog, play and pause. The countdown is controlled by two flags, paused
 * and exiting: click handlers set them, the next tick cancels the timer, and remainingMillis keeps
 * the point where it stopped so play can resume from there. onPause and onResume stop a running
 * countdown and restart it, and a banner ad is shown unless a subscription flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * The single activity for this day; InfoDialog is an inner class, so it can read the static fields
 * and is built with this activity as its context.
 */
public class Dia15 extends AppCompatActivity {

    // Exercise data for this day's routine, shared with the info dialog.
    public static String title1;
    public static String title2;
    public static String title3;
    public static String title4;
    public static String title5;
    public static String title6;
    public static String title7;
    public static String title8;
    public static String title9;
    public static String title10;
    public static String title11;
    public static String title12;
    public static String title13;
    public static String title14;
    public static String title15;
    public static String desc1;
    public static String desc2;
    public static String desc3;
    public static String desc4;
    public static String desc5;
    public static String desc6;
    public static String desc7;
    public static String desc8;
    public static String desc9;
    public static String desc10;
    public static String desc11;
    public static String desc12;
    public static String desc13;
    public static String desc14;
    public static String desc15;
    public static String gifUrl1;
    public static String gifUrl2;
    public static String gifUrl3;
    public static String gifUrl4;
    public static String gifUrl5;
    public static String gifUrl6;
    public static String gifUrl7;
    public static String gifUrl8;
    public static String gifUrl9;
    public static String gifUrl10;
    public static String gifUrl11;
    public static String gifUrl12;
    public static String gifUrl13;
    public static String gifUrl14;
    public static String gifUrl15;
    public static String videoUrl1;
    public static String videoUrl2;
    public static String videoUrl3;
    public static String videoUrl4;
    public static String videoUrl5;
    public static String videoUrl6;
    public static String videoUrl7;
    public static String videoUrl8;
    public static String videoUrl9;
    public static String videoUrl10;
    public static String videoUrl11;
    public static String videoUrl12;
    public static String videoUrl13;
    public static String videoUrl14;
    public static String videoUrl15;
    /**
     * Durations are kept as strings of whole seconds because they go straight into setText;
     * timeExercise is shown in every row, while timeRest appears only in the info dialog and in
     * the data passed to StretchRoutine.
     */
    public static String timeExercise;
    public static String timeRest;
    public static String dayText;
    /**
     * Resource ids, not text: they are assigned in onCreate and resolved when setText(int) or
     * setImageResource runs, both on this screen and in InfoDialog.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;
    public static int dayRes;
    public static int plansRes;

    /**
     * Created in onCreate and initialised with this activity before any speak call can run, since
     * every speak comes from a click or from the countdown.
     */
    private TextToSpeaker tts = null;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerLabel;
    /**
     * True once the user pauses or opens another screen; the next countdown tick sees it and
     * cancels the timer, and onFinish returns early while it is set.
     */
    private boolean paused = false;
    /**
     * Milliseconds left in the lead-in countdown. It starts at 10000 (10 s), is updated on every
     * tick while running, and is the start value for each new TickCountdown, so pressing play
     * after a pause continues from the last tick instead of from 10 s.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that was still running; onResume clears it
     * and starts the countdown again from remainingMillis.
     */
    private boolean restartOnResume = false;

    /**
     * Set when the user leaves this screen (detail rows, back); like paused it stops the
     * countdown, and it also keeps onPause from scheduling a restart.
     */
    private boolean exiting = false;
    /**
     * Default shared preferences, read for the "voz" (speech) and "pito" (alert sound) switches,
     * both defaulting to true when absent.
     */
    private SharedPreferences prefs = null;

    private AdView adView;
    private FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The test-device list is applied globally before any banner request is built in
        // loadBannerAd.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer = findViewById(R.id.ad_view_container);

        // The ad container is GONE when any of the four stored subscription flags is true and
        // VISIBLE when all are false or missing, because both helpers return false for an absent
        // key.
        int isSubscribed = (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) ? View.GONE : View.VISIBLE;
        adContainer.setVisibility(isSubscribed);

        // loadBannerAd is posted whatever the visibility is; getAdSize falls back to the screen
        // width when the container still has zero width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBannerAd();
                    }
                });

        // These statics are what InfoDialog displays later, so they must be assigned before the
        // info button can be clicked, which holds because clicks are only handled after onCreate
        // returns.
        dayText = "15";
        dayRes = R.string.dia15;
        titleRes = R.string.HeightIncrease;
        coachRes = R.string.est_plans_02_desc;
        descRes = R.string.Desc_estiramientoa;
        plansRes = R.string.est_plans_02;
        imageRes = R.drawable.est_plans_02;

        ImageView img = findViewById(R.id.image);
        img.setImageResource(imageRes);

        TextView text;
        text = findViewById(R.id.titulo);
        text.setText(titleRes);

        text = findViewById(R.id.desc);
        text.setText(descRes);

        text = findViewById(R.id.textDia);
        text.setText(dayText);

        /// Inicia la sección ////////////
        timeExercise = "30";
        // Both values are whole seconds: 30 s per stretch and 15 s of rest.
        timeRest = "15";

        //////////////// Estiramiento 1 /////////////
        title1 = getResources().getString(R.string.est_24);
        desc1 = getResources().getString(R.string.Desc_est_24);
        gifUrl1 = ExerciseImages.stabilityImage24;
        videoUrl1 = StringConstants.videoUrl24;

        //////////////// Estiramiento 2 /////////////
        title2 = getResources().getString(R.string.est_25);
        desc2 = getResources().getString(R.string.Desc_est_25);
        gifUrl2 = ExerciseImages.stabilityImage25;
        videoUrl2 = StringConstants.videoUrl25;

        //////////////// Estiramiento 3 /////////////
        title3 = getResources().getString(R.string.est_41);
        desc3 = getResources().getString(R.string.Desc_est_41);
        gifUrl3 = ExerciseImages.stabilityImage41;
        videoUrl3 = StringConstants.videoUrl41;

        //////////////// Estiramiento 4 /////////////
        title4 = getResources().getString(R.string.est_42);
        desc4 = getResources().getString(R.string.Desc_est_42);
        gifUrl4 = ExerciseImages.stabilityImage42;
        videoUrl4 = StringConstants.videoUrl42;

        //////////////// Estiramiento 5 /////////////
        title5 = getResources().getString(R.string.est_43);
        desc5 = getResources().getString(R.string.Desc_est_43);
        gifUrl5 = ExerciseImages.stabilityImage43;
        videoUrl5 = StringConstants.videoUrl43;

        //////////////// Estiramiento 6 /////////////
        title6 = getResources().getString(R.string.est_44);
        desc6 = getResources().getString(R.string.Desc_est_44);
        gifUrl6 = ExerciseImages.stabilityImage44;
        videoUrl6 = StringConstants.videoUrl44;

        //////////////// Estiramiento 7 /////////////
        title7 = getResources().getString(R.string.est_47);
        desc7 = getResources().getString(R.string.Desc_est_47);
        gifUrl7 = ExerciseImages.stabilityImage47;
        videoUrl7 = StringConstants.videoUrl47;

        //////////////// Estiramiento 8 /////////////
        title8 = getResources().getString(R.string.est_48);
        desc8 = getResources().getString(R.string.Desc_est_48);
        gifUrl8 = ExerciseImages.stabilityImage48;
        videoUrl8 = StringConstants.videoUrl48;

        //////////////// Estiramiento 9 /////////////
        title9 = getResources().getString(R.string.est_49);
        desc9 = getResources().getString(R.string.Desc_est_49);
        gifUrl9 = ExerciseImages.stabilityImage49;
        videoUrl9 = StringConstants.videoUrl49;

        //////////////// Estiramiento 10 /////////////
        title10 = getResources().getString(R.string.est_52);
        desc10 = getResources().getString(R.string.Desc_est_52);
        gifUrl10 = ExerciseImages.stabilityImage52;
        videoUrl10 = StringConstants.videoUrl52;

        //////////////// Estiramiento 11 /////////////
        title11 = getResources().getString(R.string.est_53);
        desc11 = getResources().getString(R.string.Desc_est_53);
        gifUrl11 = ExerciseImages.stabilityImage53;
        videoUrl11 = StringConstants.videoUrl53;

        //////////////// Estiramiento 12 /////////////
        title12 = getResources().getString(R.string.est_54);
        desc12 = getResources().getString(R.string.Desc_est_54);
        gifUrl12 = ExerciseImages.stabilityImage54;
        videoUrl12 = StringConstants.videoUrl54;

        //////////////// Estiramiento 13 /////////////
        title13 = getResources().getString(R.string.est_58);
        desc13 = getResources().getString(R.string.Desc_est_58);
        gifUrl13 = ExerciseImages.stabilityImage58;
        videoUrl13 = StringConstants.videoUrl58;

        //////////////// Estiramiento 14 /////////////
        title14 = getResources().getString(R.string.est_59);
        desc14 = getResources().getString(R.string.Desc_est_59);
        gifUrl14 = ExerciseImages.stabilityImage59;
        videoUrl14 = StringConstants.videoUrl59;

        //////////////// Estiramiento 15 /////////////
        title15 = getResources().getString(R.string.est_30);
        desc15 = getResources().getString(R.string.Desc_est_30);
        gifUrl15 = ExerciseImages.stabilityImage30;
        videoUrl15 = StringConstants.videoUrl30;

        // ejercicio 1//////////////
        text = findViewById(R.id.text01);
        // Row TextViews text01 to text15 map one-to-one to slots 1 to 15; a new slot needs a
        // matching row in activity_clase_est_planes.
        text.setText(title1);

        // ejercicio 2//////////////
        text = findViewById(R.id.text02);
        text.setText(title2);

        // ejercicio 3//////////////
        text = findViewById(R.id.text03);
        text.setText(title3);

        // ejercicio 4//////////////
        text = findViewById(R.id.text04);
        text.setText(title4);

        // ejercicio 5//////////////
        text = findViewById(R.id.text05);
        text.setText(title5);

        // ejercicio 6//////////////
        text = findViewById(R.id.text06);
        text.setText(title6);

        // ejercicio 7//////////////
        text = findViewById(R.id.text07);
        text.setText(title7);

        // ejercicio 8//////////////
        text = findViewById(R.id.text08);
        text.setText(title8);

        // ejercicio 9//////////////
        text = findViewById(R.id.text09);
        text.setText(title9);

        // ejercicio 10//////////////
        text = findViewById(R.id.text10);
        text.setText(title10);

        // ejercicio 11//////////////
        text = findViewById(R.id.text11);
        text.setText(title11);

        // ejercicio 12//////////////
        text = findViewById(R.id.text12);
        text.setText(title12);

        // ejercicio 13//////////////
        text = findViewById(R.id.text13);
        text.setText(title13);

        // ejercicio 14//////////////
        text = findViewById(R.id.text14);
        text.setText(title14);

        // ejercicio 15//////////////
        text = findViewById(R.id.text15);
        text.setText(title15);

        GifImageView gifView;

        gifView = findViewById(R.id.gif01);
        // Glide loads each GIF URL asynchronously into its row and ties the request to this
        // activity, so loads still pending when it is destroyed are dropped.
        Glide.with(this)
                .load(gifUrl1)
                .into(gifView);

        gifView = findViewById(R.id.gif02);
        Glide.with(this)
                .load(gifUrl2)
                .into(gifView);

        gifView = findViewById(R.id.gif03);
        Glide.with(this)
                .load(gifUrl3)
                .into(gifView);

        gifView = findViewById(R.id.gif04);
        Glide.with(this)
                .load(gifUrl4)
                .into(gifView);

        gifView = findViewById(R.id.gif05);
        Glide.with(this)
                .load(gifUrl5)
                .into(gifView);

        gifView = findViewById(R.id.gif06);
        Glide.with(this)
                .load(gifUrl6)
                .into(gifView);

        gifView = findViewById(R.id.gif07);
        Glide.with(this)
                .load(gifUrl7)
                .into(gifView);

        gifView = findViewById(R.id.gif08);
        Glide.with(this)
                .load(gifUrl8)
                .into(gifView);

        gifView = findViewById(R.id.gif09);
        Glide.with(this)
                .load(gifUrl9)
                .into(gifView);

        gifView = findViewById(R.id.gif10);
        Glide.with(this)
                .load(gifUrl10)
                .into(gifView);

        gifView = findViewById(R.id.gif11);
        Glide.with(this)
                .load(gifUrl11)
                .into(gifView);

        gifView = findViewById(R.id.gif12);
        Glide.with(this)
                .load(gifUrl12)
                .into(gifView);

        gifView = findViewById(R.id.gif13);
        Glide.with(this)
                .load(gifUrl13)
                .into(gifView);

        gifView = findViewById(R.id.gif14);
        Glide.with(this)
                .load(gifUrl14)
                .into(gifView);

        gifView = findViewById(R.id.gif15);
        Glide.with(this)
                .load(gifUrl15)
                .into(gifView);

        // Every row shows the same exercise duration, because the day uses a single timeExercise
        // value.
        TextView timert  = findViewById(R.id.secs01);
        timert.setText(timeExercise);

        timert  = findViewById(R.id.secs02);
        timert.setText(timeExercise);

        timert  = findViewById(R.id.secs03);
        timert.setText(timeExercise);

        timert  = findViewById(R.id.secs04);
        timert.setText(timeExercise);

        timert  = findViewById(R.id.secs05);
        timert.setText(timeExercise);

        timert  = findViewById(R.id.secs06);
        timert.setText(timeExercise);

        timert  = findViewById(R.id.secs07);
        timert.setText(timeExercise);

        timert  = findViewById(R.id.secs08);
        timert.setText(timeExercise);

        timert  = findViewById(R.id.secs09);
        timert.setText(timeExercise);

        timert  = findViewById(R.id.secs10);
        timert.setText(timeExercise);

        timert  = findViewById(R.id.secs11);
        timert.setText(timeExercise);

        timert  = findViewById(R.id.secs12);
        timert.setText(timeExercise);

        timert  = findViewById(R.id.secs13);
        timert.setText(timeExercise);

        timert  = findViewById(R.id.secs14);
        timert.setText(timeExercise);

        timert  = findViewById(R.id.secs15);
        timert.setText(timeExercise);

        // These containers are the whole clickable row of each exercise and receive the
        // detail-screen listeners below.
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


        // Sets both flags so a running countdown cancels on its next tick rather than finishing
        // while the detail screen is open. DetailActCls receives these four extras under these
        // keys, and renaming a key here changes what it is given.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(timeExercise), String.valueOf(timeRest),
                new String[]{title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11, title12, title13, title14, title15},
                new String[]{desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10, desc11, desc12, desc13, desc14, desc15},
                new String[]{gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5, gifUrl6, gifUrl7, gifUrl8, gifUrl9, gifUrl10, gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15},
                new String[]{videoUrl1, videoUrl2, videoUrl3, videoUrl4, videoUrl5, videoUrl6, videoUrl7, videoUrl8, videoUrl9, videoUrl10, videoUrl11, videoUrl12, videoUrl13, videoUrl14, videoUrl15});
        // Passes the plan key and the day number 15, which matches dayText.
        StretchRoutine.planDay("EstPlan2", 15);
        // The fifteen row listeners are identical except for the slot they read; each sets both
        // flags so the countdown cancels on its next tick, then opens DetailActCls for that
        // stretch.
        layout01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                exiting = true;

                // getApplicationContext is used as the Intent's context; startActivity still runs
                // on this activity.
                Intent nextScreen = new Intent(getApplicationContext(), DetailActCls.class);
                nextScreen.putExtra("titulo", title1);
                nextScreen.putExtra("desc", desc1);
                nextScreen.putExtra("gif", gifUrl1);
                nextScreen.putExtra("video", videoUrl1);
                startActivity(nextScreen);
            }
        });
        layout02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent nextScreen = new Intent(getApplicationContext(), DetailActCls.class);
                nextScreen.putExtra("titulo", title2);
                nextScreen.putExtra("desc", desc2);
                nextScreen.putExtra("gif", gifUrl2);
                nextScreen.putExtra("video", videoUrl2);
                startActivity(nextScreen);
            }
        });
        layout03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent nextScreen = new Intent(getApplicationContext(), DetailActCls.class);
                nextScreen.putExtra("titulo", title3);
                nextScreen.putExtra("desc", desc3);
                nextScreen.putExtra("gif", gifUrl3);
                nextScreen.putExtra("video", videoUrl3);
                startActivity(nextScreen);
            }
        });
        layout04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent nextScreen = new Intent(getApplicationContext(), DetailActCls.class);
                nextScreen.putExtra("titulo", title4);
                nextScreen.putExtra("desc", desc4);
                nextScreen.putExtra("gif", gifUrl4);
                nextScreen.putExtra("video", videoUrl4);
                startActivity(nextScreen);
            }
        });

        layout05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent nextScreen = new Intent(getApplicationContext(), DetailActCls.class);
                nextScreen.putExtra("titulo", title5);
                nextScreen.putExtra("desc", desc5);
                nextScreen.putExtra("gif", gifUrl5);
                nextScreen.putExtra("video", videoUrl5);
                startActivity(nextScreen);
            }
        });

        layout06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent nextScreen = new Intent(getApplicationContext(), DetailActCls.class);
                nextScreen.putExtra("titulo", title6);
                nextScreen.putExtra("desc", desc6);
                nextScreen.putExtra("gif", gifUrl6);
                nextScreen.putExtra("video", videoUrl6);
                startActivity(nextScreen);
            }
        });

        layout07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent nextScreen = new Intent(getApplicationContext(), DetailActCls.class);
                nextScreen.putExtra("titulo", title7);
                nextScreen.putExtra("desc", desc7);
                nextScreen.putExtra("gif", gifUrl7);
                nextScreen.putExtra("video", videoUrl7);
                startActivity(nextScreen);
            }
        });

        layout08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent nextScreen = new Intent(getApplicationContext(), DetailActCls.class);
                nextScreen.putExtra("titulo", title8);
                nextScreen.putExtra("desc", desc8);
                nextScreen.putExtra("gif", gifUrl8);
                nextScreen.putExtra("video", videoUrl8);
                startActivity(nextScreen);
            }
        });

        layout09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent nextScreen = new Intent(getApplicationContext(), DetailActCls.class);
                nextScreen.putExtra("titulo", title9);
                nextScreen.putExtra("desc", desc9);
                nextScreen.putExtra("gif", gifUrl9);
                nextScreen.putExtra("video", videoUrl9);
                startActivity(nextScreen);
            }
        });

        layout10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent nextScreen = new Intent(getApplicationContext(), DetailActCls.class);
                nextScreen.putExtra("titulo", title10);
                nextScreen.putExtra("desc", desc10);
                nextScreen.putExtra("gif", gifUrl10);
                nextScreen.putExtra("video", videoUrl10);
                startActivity(nextScreen);
            }
        });

        layout11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent nextScreen = new Intent(getApplicationContext(), DetailActCls.class);
                nextScreen.putExtra("titulo", title11);
                nextScreen.putExtra("desc", desc11);
                nextScreen.putExtra("gif", gifUrl11);
                nextScreen.putExtra("video", videoUrl11);
                startActivity(nextScreen);
            }
        });

        layout12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent nextScreen = new Intent(getApplicationContext(), DetailActCls.class);
                nextScreen.putExtra("titulo", title12);
                nextScreen.putExtra("desc", desc12);
                nextScreen.putExtra("gif", gifUrl12);
                nextScreen.putExtra("video", videoUrl12);
                startActivity(nextScreen);
            }
        });

        layout13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent nextScreen = new Intent(getApplicationContext(), DetailActCls.class);
                nextScreen.putExtra("titulo", title13);
                nextScreen.putExtra("desc", desc13);
                nextScreen.putExtra("gif", gifUrl13);
                nextScreen.putExtra("video", videoUrl13);
                startActivity(nextScreen);
            }
        });

        layout14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent nextScreen = new Intent(getApplicationContext(), DetailActCls.class);
                nextScreen.putExtra("titulo", title14);
                nextScreen.putExtra("desc", desc14);
                nextScreen.putExtra("gif", gifUrl14);
                nextScreen.putExtra("video", videoUrl14);
                startActivity(nextScreen);
            }
        });

        layout15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                exiting = true;

                Intent nextScreen = new Intent(getApplicationContext(), DetailActCls.class);
                nextScreen.putExtra("titulo", title15);
                nextScreen.putExtra("desc", desc15);
                nextScreen.putExtra("gif", gifUrl15);
                nextScreen.putExtra("video", videoUrl15);
                startActivity(nextScreen);
            }
        });

        // The countdown ticks every 100 ms and sets progress to millisUntilFinished / 100, so a
        // full 10 s countdown spans progress 100 down to 0.
        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar appears to empty from the opposite end.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        timerLabel.setText(R.string.start);

        // TextToSpeaker must be initialised with this activity before speak is called;
        // startCountdown, the pause button and onFinish all rely on this.
        tts = new TextToSpeaker();
        // Make sure to call the init method that is pass your activity instance
        tts.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // The close icon takes the same path as the system back key: it stops the
                // countdown and returns to the plan screen.
                onBackPressed();
            }
        });

        ImageView buttonMore = findViewById(R.id.buttonMenu);
        buttonMore.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // The menu dialog is given this activity as its context; the countdown flags are
                // not touched.
                new MenuDialog(Dia15.this);
            }
        });

        ImageView buttonEdit= findViewById(R.id.buttonEditar);
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // Only paused is set, so the countdown stops and onPause schedules no restart; the
                // user must press play again when returning from settings.
                paused = true;

                Intent nextScreen = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(nextScreen);
            }
        });

        // Assigned after the click listeners are registered; they read prefs only when clicked,
        // which cannot happen before onCreate finishes.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo= findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // Stops the countdown on its next tick before InfoDialog opens; dismissing the
                // dialog does not resume it.
                paused = true;

                new InfoDialog(Dia15.this);
            }
        });

        ImageView buttonPlay= findViewById(R.id.continuar);
        buttonPlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // Each press builds a new timer from remainingMillis, so play after pause
                // continues from the last value and play while running restarts from the current
                // value.
                startCountdown();
            }
        });

        ImageView buttonPause= findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // The spoken pause message depends on the "voz" switch; the pause itself happens
                // either way.
                if (prefs.getBoolean("voz", true)) {
                    String thingToSay = getResources().getString(R.string.sn_pause);
                    tts.speak(thingToSay);
                }

                // The timer is not cancelled here; the next onTick, at most 100 ms later, sees the
                // flag and cancels it, leaving remainingMillis at the last tick's value.
                paused = true;
            }
        });

        // ------------ Handle Received Intent Actions:
        Intent receivedIntent = getIntent();
        // Passes the launching intent through onNewIntent, so the first launch goes through the
        // same path as intents delivered later.
        onNewIntent(receivedIntent);
    }

    /**
     * Converts the container width from pixels to density-independent pixels for an anchored
     * adaptive banner; for example, 1080 px at density 2.625 gives (int)(411.43) = 411 dp.
     */
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Zero means the container has not been laid out (or is hidden), so the full screen width
        // in pixels is used instead.
        float adWidthPixels = adContainer.getWidth();
        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * A private preference file separate from the default preferences in prefs; it holds the
     * subscription flags read by isPrefEnabled and isFlagEnabled.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences("MyPrf2023_1", android.content.Context.MODE_PRIVATE);
    }

    /**
     * Runs from the posted Runnable so the container has usually been measured when getAdSize
     * reads its width; onPause, onResume and onDestroy use the adView field set here.
     */
    private void loadBannerAd() {

        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        // Clearing the container first ensures it holds only the AdView created by this call.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Determine the screen width to use for the ad width.
        AdSize adSize = getAdSize();

        // Set the ad size for the ad view.
        adView.setAdSize(adSize);

        // Create an ad request to load the ad into the ad view.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad into the ad view.
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the lead-in countdown from remainingMillis; clearing both flags first is
     * required, because the new timer's onTick cancels itself as soon as either flag is true.
     */
    private void startCountdown() {
        paused = false;
        exiting = false;

        // Read once, so later ticks of this timer do not change its start value; they only update
        // remainingMillis for the next call.
        long startTime = remainingMillis;

        // Cancelling the previous timer keeps two countdowns from ticking at once and writing
        // remainingMillis in turn.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms; on each tick the remaining time is shown in whole seconds and as a 0
        // to 100 progress value.
        countdown = new TickCountdown(startTime, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // While running, each tick updates the views and remainingMillis; once either flag
                // is set, the else branch cancels this timer without changing remainingMillis,
                // which is how pause, leaving and onPause take effect.
                if(!paused && !exiting) {
                    // Integer division truncates, so 9950 ms shows 9 and 999 ms shows 0; the
                    // display reaches 0 about a second before onFinish runs.
                    long seconds = millisUntilFinished / 1000;
                    timerText.setText(String.valueOf(seconds));
                    timerLabel.setText("");

                    // For example, 4370 ms gives progress 43; the bar therefore moves in steps of
                    // 1 per 100 ms tick.
                    int progries = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progries);

                    remainingMillis = millisUntilFinished;
                }
                else cancel();
            }

            @Override
            public  void onFinish() {
                // If a flag was set when the timer finished, no sound, speech or navigation
                // happens.
                if(paused || exiting) return;
                // The alert sound and the speech below are controlled separately, by "pito" and
                // "voz".
                boolean isPito = prefs.getBoolean("pito", true);
                if (isPito)
                {
                    AlertSound.playAlert(getApplicationContext());
                }

                boolean isVoz = prefs.getBoolean("voz", true);
                if (isVoz)
                {
                    // Announces the first stretch of the routine as the player screen opens.
                    String thingToSay = Dia15.title1;
                    tts.speak(thingToSay);
                }

                progressBar.setProgress(0);

                // Opens the exercise player, which takes its data from StretchRoutine as set in
                // onCreate.
                Intent nextScreen = new Intent(Dia15.this, com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags.class);
                startActivity(nextScreen);
                overridePendingTransition(0, 0);
                // finishAffinity also closes the activities below this one in the task that share
                // its affinity, so back from the player does not return to this countdown.
                finishAffinity();
            }
        };
        countdown.start();

        // The spoken start cue follows the "voz" switch and plays on every call, including
        // restarts from onResume.
        boolean isVoz = prefs.getBoolean("voz", true);
        if (isVoz)
        {
            String thingToSay = getResources().getString(R.string.start2);
            tts.speak(thingToSay);
        }
    }

    /**
     * Reads a boolean from the private preference file and returns false when the key is absent.
     */
    public boolean isPrefEnabled(String pref) {
        boolean isActive = getPrefs().getBoolean(pref, false);
        return isActive;
    }

    /**
     * Reads the private preference file in exactly the same way as isPrefEnabled.
     */
    public boolean isFlagEnabled(String flag) {
        boolean isActive = getPrefs().getBoolean(flag, false);
        return isActive;
    }

    /**
     * Setting exiting first makes the next countdown tick cancel, and it also keeps onPause from
     * scheduling a restart for this finishing activity.
     */
    @Override
    public void onBackPressed() {
        exiting = true;
        finish();
        // The plan screen is started explicitly after finish, so leaving always goes back to the
        // plan list rather than to whatever opened this day.
        Intent i = new Intent(Dia15.this, Plan2Est.class);
        startActivity(i);
    }

    /**
     * The ad is paused together with the activity; the countdown is handled separately below.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || exiting)) {
            countdown.cancel();
            // Only this path sets the flag; because paused and exiting stay false, the restarted
            // timer is not cancelled on its first tick.
            restartOnResume = true;
        }
        super.onPause();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null) {
            // Releases the banner created in loadBannerAd; the null check covers the case where
            // the posted load never ran.
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The countdown restarts only when onPause actually stopped it; a countdown paused by the user
     * stays paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the restart, so a later resume does not start a second timer.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * A bottom-anchored dialog summarising the day; it reads only the static fields, so it shows
     * what the latest onCreate assigned to them.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            // The transparent window background lets the rounded or custom background in the
            // dialog layout show through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            // Full width and only as tall as its content, so together with bottom gravity it opens
            // as a sheet along the bottom edge.
            int width = LinearLayout.LayoutParams.MATCH_PARENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;

            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Bottom gravity fixes the dialog to the lower edge of the screen; DialogAnimation
            // supplies its enter and exit animation.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView text;
            // dayText, timeExercise and timeRest are strings, while plansRes, titleRes, descRes
            // and coachRes are resource ids resolved by setText(int).
            text = dialog.findViewById(R.id.textDia);
            text.setText(dayText);

            text = dialog.findViewById(R.id.textPlanes);
            text.setText(plansRes);

            text = dialog.findViewById(R.id.textRutina);
            text.setText(titleRes);

            text = dialog.findViewById(R.id.textDesc);
            text.setText(descRes);

            text = dialog.findViewById(R.id.textTimeEx);
            text.setText(timeExercise);

            text = dialog.findViewById(R.id.textTimeRest);
            text.setText(timeRest);

            text = dialog.findViewById(R.id.textCoach);
            text.setText(coachRes);

            // ----------------- Dialog Button: OK ----------------- //
            Button button_ok = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses the dialog; setCancelable(true) also lets back or an outside tap
            // close it, and neither resumes the countdown.
            button_ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
