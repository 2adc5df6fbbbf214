/*
 * Shows one fixed fifteen-exercise routine and runs a short lead-in countdown before opening
 * ActFrags. onCreate first picks the work and rest seconds from the duration and level flags in
 * the "Workout" preferences. It then fills the public static routine fields, binds them to the
 * views, makes each exercise row open DetailActCls and wires the control buttons. startCountdown
 * owns the countdown, and the paused and exiting flags are shared by every button, both countdown
 * callbacks and onPause: setting either flag stops the countdown at its next tick. A banner ad is
 * loaded once the container is laid out, and the container is hidden when a subscription flag is
 * stored in the app's preference file.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.M2Act;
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

public class M2_1Act extends AppCompatActivity {

    /**
     * The "Workout" preference file holding the duration and level flags; onCreate reads it once,
     * so changes made elsewhere only show after the activity is created again.
     */
    SharedPreferences workoutPrefs;

    /**
     * The fifteen title, description, image and video slots are public static, so their values
     * outlive this instance; onCreate overwrites all of them on every creation, and each row click
     * forwards its own slot's four values to DetailActCls.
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
    public static String exerciseTitle10;
    public static String exerciseDesc10;
    public static String exerciseGif10;
    public static String exerciseVideo10;
    public static String exerciseTitle11;
    public static String exerciseDesc11;
    public static String exerciseGif11;
    public static String exerciseVideo11;
    public static String exerciseTitle12;
    public static String exerciseDesc12;
    public static String exerciseGif12;
    public static String exerciseVideo12;
    public static String exerciseTitle13;
    public static String exerciseDesc13;
    public static String exerciseGif13;
    public static String exerciseVideo13;
    public static String exerciseTitle14;
    public static String exerciseDesc14;
    public static String exerciseGif14;
    public static String exerciseVideo14;
    public static String exerciseTitle15;
    public static String exerciseDesc15;
    public static String exerciseGif15;
    public static String exerciseVideo15;

    /**
     * Routine-level values, also static: three resource ids and two second counts that onCreate
     * picks and InfoDialog reads back through the class name.
     */
    public static int workoutImageRes;
    public static int routineTitleRes;
    public static int routineDescRes;
    public static int levelRes;
    /**
     * Work and rest seconds are kept as text; this class only displays them and never does
     * arithmetic with them.
     */
    public static String exerciseTimeText;
    public static String restTimeText;

    private TextView timerText ;
    private TextView secondaryTimerText ;
    private ProgressBar progressBar;
    private SharedPreferences defaultPrefs;
    private com.google.android.gms.ads.AdView adView;
    private FrameLayout adContainer;
    /**
     * Created and initialised in onCreate, before any button or countdown callback can speak
     * through it.
     */
    private TextToSpeaker speech = null;
    /**
     * Set by the pause, info and edit buttons and by every exercise row; a set flag makes the next
     * tick cancel the countdown and keeps onPause from scheduling a restart.
     */
    private boolean paused = false;
    /**
     * Marks that the screen is being left through back or an exercise row; like paused it stops
     * ticks, and it also blocks onFinish from launching the workout. Only startCountdown clears
     * both flags.
     */
    private boolean exiting = false;
    /**
     * Time left in the lead-in, starting at 10,000 ms; each live tick stores its value here, so a
     * later start resumes from that point instead of from ten seconds.
     */
    private long remainingMillis = 10 * 1000;
    /**
     * The current countdown, kept so startCountdown and onPause can cancel it; null until the
     * first start.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it cancels a countdown that was running unpaused; onResume clears
     * it and restarts from remainingMillis.
     */
    private boolean restartOnResume = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so turning the device does not recreate the activity and reset
        // remainingMillis to ten seconds.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d(
                "MyActivity",
                "Google Mobile Ads SDK Version: "
                        + MobileAds.getVersion());
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });

        // [START set_test_device]

        com.google.android.gms.ads.RequestConfiguration requestConfiguration
                = new com.google.android.gms.ads.RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        MobileAds.setRequestConfiguration(requestConfiguration);
        // [END set_test_device]


        adContainer = findViewById(R.id.ad_view_container);

        // Any of the four subscription flags in the app preference file hides the ad container; a
        // missing key reads as false, so with nothing stored the container is shown. The banner is
        // still posted below in both cases, only the container's visibility differs.
        if (isPrefSetAlt(SubsActivity.PREF_SUB_MONTHLY)|| isPrefSetAlt(SubsActivity.PREF_SUB_YEARLY) || isPrefSetAlt(SubsActivity.PREF_SUB_LIFETIME) || isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBanner();
                    }
                });

        // Read-only use: the flags are copied out once below and this file is not written by this
        // class.
        workoutPrefs  = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Each flag is read once into a one-element array and only index 0 is ever used; a missing
        // key counts as false.
        boolean[] minutos15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] minutos20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] minutos25 = {workoutPrefs.getBoolean("25min", false)};

        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

        // Duration precedence is 15 over 20 over 25 minutes, and inside each duration level1 wins
        // over level2 over level3. Work plus rest always totals 60 s for 15 minutes, 80 s for 20
        // and 100 s for 25, so fifteen exercises fill the routine exactly: for example level1 at
        // 20 minutes gives 15 × (30 + 50) = 1,200 s = 20 min.
        if (!minutos15[0]){
            // When no duration flag matches, or no level flag does inside a branch, the matching
            // static fields are not assigned and keep their earlier values, or 0 and null the
            // first time the class is used.
            if(minutos20[0]){
                routineDescRes = R.string.Desc_PorMusculo_20;
                // The negated test only reorders the branches; level1 still takes priority,
                // exactly as in the 25-minute branch below.
                if(!level1[0]){
                    if(level2[0]){
                        levelRes = R.string.levelMedio;
                        exerciseTimeText = "35";
                        restTimeText = "45";
                    } else if(level3[0]){
                        levelRes = R.string.levelDificil;
                        exerciseTimeText = "40";
                        restTimeText = "40";
                    }
                }else {
                    levelRes = R.string.levelFacil;
                    exerciseTimeText = "30";
                    restTimeText = "50";
                }
            } else if(minutos25[0]) {
                routineDescRes = R.string.Desc_PorMusculo_25;
                if(level1[0]){
                    levelRes = R.string.levelFacil;
                    exerciseTimeText = "35";
                    restTimeText = "65";
                } else if(level2[0]){
                    levelRes = R.string.levelMedio;
                    exerciseTimeText = "40";
                    restTimeText = "60";
                } else if(level3[0]){
                    levelRes = R.string.levelDificil;
                    exerciseTimeText = "45";
                    restTimeText = "55";
                }
            }
        } else {
            routineDescRes = R.string.Desc_PorMusculo_15;
            if (!level1[0]){
                if(level2[0]){
                    levelRes = R.string.levelMedio;
                    exerciseTimeText = "25";
                    restTimeText = "35";
                } else if(level3[0]){
                    levelRes = R.string.levelDificil;
                    exerciseTimeText = "30";
                    restTimeText = "30";
                }
            }else {
                levelRes = R.string.levelFacil;
                exerciseTimeText = "20";
                restTimeText = "40";
            }
        }
        // Image and title are fixed for this routine, unlike the description, level and timings
        // chosen above.
        workoutImageRes = R.drawable.hiit_04;
        routineTitleRes = R.string.musculo_2;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(workoutImageRes);

        // The header views are filled from the static ids just chosen, so this must run after the
        // selection block.
        TextView tituloRut = findViewById(R.id.titulo);
        tituloRut.setText(routineTitleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDescRes);
        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        //ejercicios
        exerciseTitle01 = getResources().getString(R.string.z18);
        exerciseDesc01 = getResources().getString(R.string.Desc_z18);
        exerciseGif01 = ExerciseImages.exerciseImage18;
        exerciseVideo01 = StringConstants.videoZ18;

        exerciseTitle02 = getResources().getString(R.string.z34);
        exerciseDesc02 = getResources().getString(R.string.Desc_z34);
        exerciseGif02 = ExerciseImages.exerciseImage34;
        exerciseVideo02 = StringConstants.videoZ34;

        exerciseTitle03 = getResources().getString(R.string.z56);
        exerciseDesc03 = getResources().getString(R.string.Desc_z56);
        exerciseGif03 = ExerciseImages.exerciseImage56;
        exerciseVideo03 = StringConstants.videoZ56;

        exerciseTitle04 = getResources().getString(R.string.z59);
        exerciseDesc04 = getResources().getString(R.string.Desc_z59);
        exerciseGif04 = ExerciseImages.exerciseImage59;
        exerciseVideo04 = StringConstants.videoZ59;

        exerciseTitle05 = getResources().getString(R.string.z86);
        exerciseDesc05 = getResources().getString(R.string.Desc_z86);
        exerciseGif05 = ExerciseImages.exerciseImage86;
        exerciseVideo05 = StringConstants.videoZ86;

        exerciseTitle06 = getResources().getString(R.string.z100);
        exerciseDesc06 = getResources().getString(R.string.Desc_z100);
        exerciseGif06 = ExerciseImages.exerciseImage100;
        exerciseVideo06 = StringConstants.videoZ100;

        exerciseTitle07 = getResources().getString(R.string.z101);
        exerciseDesc07 = getResources().getString(R.string.Desc_z101);
        exerciseGif07 = ExerciseImages.exerciseImage101;
        exerciseVideo07 = StringConstants.videoZ101;

        exerciseTitle08 = getResources().getString(R.string.z08);
        exerciseDesc08 = getResources().getString(R.string.Desc_z08);
        exerciseGif08 = ExerciseImages.exerciseImage08;
        exerciseVideo08 = StringConstants.videoZ08;

        exerciseTitle09 = getResources().getString(R.string.z56);
        exerciseDesc09 = getResources().getString(R.string.Desc_z56);
        exerciseGif09 = ExerciseImages.exerciseImage56;
        exerciseVideo09 = StringConstants.videoZ56;

        exerciseTitle10 = getResources().getString(R.string.z52);
        exerciseDesc10 = getResources().getString(R.string.Desc_z52);
        exerciseGif10 = ExerciseImages.exerciseImage52;
        exerciseVideo10 = StringConstants.videoZ52;

        exerciseTitle11 = getResources().getString(R.string.z93);
        exerciseDesc11 = getResources().getString(R.string.Desc_z93);
        exerciseGif11 = ExerciseImages.exerciseImage93;
        exerciseVideo11 = StringConstants.videoZ93;

        exerciseTitle12 = getResources().getString(R.string.z44);
        exerciseDesc12 = getResources().getString(R.string.Desc_z44);
        exerciseGif12 = ExerciseImages.exerciseImage44;
        exerciseVideo12 = StringConstants.videoZ44;

        exerciseTitle13 = getResources().getString(R.string.z48);
        exerciseDesc13 = getResources().getString(R.string.Desc_z48);
        exerciseGif13 = ExerciseImages.exerciseImage48;
        exerciseVideo13 = StringConstants.videoZ48;

        exerciseTitle14 = getResources().getString(R.string.z18);
        exerciseDesc14 = getResources().getString(R.string.Desc_z18);
        exerciseGif14 = ExerciseImages.exerciseImage18;
        exerciseVideo14 = StringConstants.videoZ18;

        exerciseTitle15 = getResources().getString(R.string.z34);
        exerciseDesc15 = getResources().getString(R.string.Desc_z34);
        exerciseGif15 = ExerciseImages.exerciseImage34;
        exerciseVideo15 = StringConstants.videoZ34;

        //nombre ejercicios
        TextView nombreEjercicio01 = findViewById(R.id.text01);
        nombreEjercicio01.setText(exerciseTitle01);
        TextView nombreEjercicio02 = findViewById(R.id.text02);
        nombreEjercicio02.setText(exerciseTitle02);
        TextView nombreEjercicio03 = findViewById(R.id.text03);
        nombreEjercicio03.setText(exerciseTitle03);
        TextView nombreEjercicio04 = findViewById(R.id.text04);
        nombreEjercicio04.setText(exerciseTitle04);
        TextView nombreEjercicio05 = findViewById(R.id.text05);
        nombreEjercicio05.setText(exerciseTitle05);
        TextView nombreEjercicio06 = findViewById(R.id.text06);
        nombreEjercicio06.setText(exerciseTitle06);
        TextView nombreEjercicio07 = findViewById(R.id.text07);
        nombreEjercicio07.setText(exerciseTitle07);
        TextView nombreEjercicio08 = findViewById(R.id.text08);
        nombreEjercicio08.setText(exerciseTitle08);
        TextView nombreEjercicio09 = findViewById(R.id.text09);
        nombreEjercicio09.setText(exerciseTitle09);
        TextView nombreEjercicio10 = findViewById(R.id.text10);
        nombreEjercicio10.setText(exerciseTitle10);
        TextView nombreEjercicio11 = findViewById(R.id.text11);
        nombreEjercicio11.setText(exerciseTitle11);
        TextView nombreEjercicio12 = findViewById(R.id.text12);
        nombreEjercicio12.setText(exerciseTitle12);
        TextView nombreEjercicio13 = findViewById(R.id.text13);
        nombreEjercicio13.setText(exerciseTitle13);
        TextView nombreEjercicio14 = findViewById(R.id.text14);
        nombreEjercicio14.setText(exerciseTitle14);
        TextView nombreEjercicio15 = findViewById(R.id.text15);
        nombreEjercicio15.setText(exerciseTitle15);

        //imagenes ejercicios
        GifImageView imageGifEj01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif01).into(imageGifEj01);
        GifImageView imageGifEj02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(imageGifEj02);
        GifImageView imageGifEj03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(imageGifEj03);
        GifImageView imageGifEj04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(imageGifEj04);
        GifImageView imageGifEj05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(imageGifEj05);
        GifImageView imageGifEj06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(imageGifEj06);
        GifImageView imageGifEj07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(imageGifEj07);
        GifImageView imageGifEj08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(imageGifEj08);
        GifImageView imageGifEj09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(imageGifEj09);
        GifImageView imageGifEj10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(imageGifEj10);
        GifImageView imageGifEj11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(imageGifEj11);
        GifImageView imageGifEj12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(imageGifEj12);
        GifImageView imageGifEj13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(imageGifEj13);
        GifImageView imageGifEj14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(imageGifEj14);
        GifImageView imageGifEj15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(imageGifEj15);

        //segundos ejercicios
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText(exerciseTimeText);
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseTimeText);
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseTimeText);
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseTimeText);
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseTimeText);
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseTimeText);
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseTimeText);
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseTimeText);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseTimeText);
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseTimeText);
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseTimeText);
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseTimeText);
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseTimeText);
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseTimeText);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseTimeText);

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

        // Every row works the same way: setting both flags makes a running countdown cancel itself
        // on its next tick and keeps onPause from scheduling a restart, then DetailActCls opens
        // with the slot's values under the keys titulo, desc, gif and video. On return the
        // countdown stays stopped until the start button is pressed.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(M2_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent);
            }
        });
        // Same as the first row, with slot 2's values; the remaining rows repeat the pattern, each
        // with its own numbered slot.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(M2_1Act.this, DetailActCls.class);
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
                paused = true;
                exiting = true;
                Intent intent = new Intent(M2_1Act.this, DetailActCls.class);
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
                paused = true;
                exiting = true;
                Intent intent = new Intent(M2_1Act.this, DetailActCls.class);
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
                paused = true;
                exiting = true;
                Intent intent = new Intent(M2_1Act.this, DetailActCls.class);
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
                paused = true;
                exiting = true;
                Intent intent = new Intent(M2_1Act.this, DetailActCls.class);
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
                paused = true;
                exiting = true;
                Intent intent = new Intent(M2_1Act.this, DetailActCls.class);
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
                paused = true;
                exiting = true;
                Intent intent = new Intent(M2_1Act.this, DetailActCls.class);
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
                paused = true;
                exiting = true;
                Intent intent = new Intent(M2_1Act.this, DetailActCls.class);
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
                paused = true;
                exiting = true;
                Intent intent = new Intent(M2_1Act.this, DetailActCls.class);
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
                paused = true;
                exiting = true;
                Intent intent = new Intent(M2_1Act.this, DetailActCls.class);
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
                paused = true;
                exiting = true;
                Intent intent = new Intent(M2_1Act.this, DetailActCls.class);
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
                paused = true;
                exiting = true;
                Intent intent = new Intent(M2_1Act.this, DetailActCls.class);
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
                paused = true;
                exiting = true;
                Intent intent = new Intent(M2_1Act.this, DetailActCls.class);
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
                paused = true;
                exiting = true;
                Intent intent = new Intent(M2_1Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // Ticks set the progress to the remaining tenths of a second, so the bar shrinks as time
        // runs out; the 180-degree rotation draws it mirrored.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        secondaryTimerText = findViewById(R.id.timer2);
        // Shows the start label until the first live tick clears it.
        secondaryTimerText.setText(R.string.start);
        speech = new TextToSpeaker();
        speech.init(this);

        // Close runs the same path as the system back button, including the return to M2Act.
        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu dialog does not touch either flag, so a running countdown keeps going
                // while it is open.
                new MenuDialog(M2_1Act.this);
            }
        });

        ImageView buttonEdit = findViewById(R.id.buttonEditar);
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set, so leaving for settings stops the countdown and onPause
                // schedules no restart; exiting stays false.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Holds the voz and pito switches, both read with a default of true, used by the pause
        // button and the countdown callbacks.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                // Opening the info sheet pauses the countdown; dismissing it does not resume, the
                // start button has to be pressed again.
                new InfoDialog(M2_1Act.this);
            }
        });

        ImageView countdownButton = findViewById(R.id.continuar);
        countdownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press resumes from remainingMillis; startCountdown cancels any existing
                // countdown first, so repeated presses never leave two running.
                startCountdown();
            }
        });

        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Voice feedback is on unless voz is stored as false. The flag alone does the
                // pausing: the countdown cancels on its next tick and remainingMillis keeps the
                // last tick's value.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String stopSentence = getResources().getString(R.string.sn_pause);
                    speech.speak(stopSentence);
                }
                paused = true;
            }
        });

        // Passes the launch intent to onNewIntent, which this class does not override, so only the
        // inherited handling runs.
        onNewIntent(getIntent());
    }

    @Override
    public void onBackPressed() {
        // exiting is set first so a countdown that is still running finds it on its next tick or
        // at finish and neither updates views nor launches the workout; M2Act is then started to
        // take this screen's place.
        exiting = true;
        finish();
        startActivity(new Intent(M2_1Act.this, M2Act.class));
    }

    private void startCountdown() {
        // Clearing both flags here is the only way a stopped countdown becomes live again; the
        // start button and onResume both come through this method.
        paused = false;
        exiting = false;

        // Cancelling before replacing keeps the old countdown from ticking on in parallel with the
        // new one.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onFinish() {
                // A finish after a pause or exit is ignored, so the workout only opens after an
                // uninterrupted run. Otherwise it beeps if pito is on and speaks the first slot's
                // title if voz is on, then starts ActFrags with no transition and finishes this
                // activity along with those below it in the task that share its affinity.
                if (paused || exiting) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    String exerciseTitle = exerciseTitle01;
                    speech.speak(exerciseTitle);
                }

                progressBar.setProgress(0);
                Intent intent = new Intent(M2_1Act.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with 7,250 ms left the timer shows 7 and the bar gets 72. When a flag
                // is set the tick cancels instead of updating, so remainingMillis keeps the
                // previous tick's value for the next start.
                if (!paused && !exiting) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    secondaryTimerText.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }
        };
        countdown.start();

        // The start phrase is spoken right after the countdown starts, on every start, including
        // the automatic restart from onResume.
        if (defaultPrefs.getBoolean("voz", true)) {
            String startSentence = getResources().getString(R.string.start2);
            speech.speak(startSentence);
        }
    }

    /**
     * App-wide preference file holding the subscription flags that onCreate checks through
     * isPrefSet and isPrefSetAlt.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences(
                "MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Lee una preferencia booleana de la memoria de la app
    public boolean isPrefSet(String key) {
        SharedPreferences prefs;
        prefs = getAppPrefs();
        return prefs.getBoolean(key, false);
    }
    /**
     * Reads the same file with the same false default as isPrefSet, so both return the same result
     * for a given key.
     */
    public boolean isPrefSetAlt(String key) {
        SharedPreferences prefs;
        prefs = getAppPrefs();
        return prefs.getBoolean(key, false);
    }
    /** Se invoca luego de que se cree el XML del toplayout
     * define el banner y lo despliega en la ventana
     */
    private void loadBanner() {
        // Create a new ad view.
        adView = new com.google.android.gms.ads.AdView(this);
        // The unit id and size are both set before loadAd; the container is emptied first so it
        // ends up holding only this banner.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // computeAdSize reads the container width, so the view is attached before the size is
        // computed.
        com.google.android.gms.ads.AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        // Create an ad request.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        // Start loading the ad.
        adView.loadAd(adRequest);
    }
    /** METODO PARA PAUSAR EL DESPLIEGUE DEL ADVIEW
     */
    @Override
    public void onPause() {
        // adView stays null until the posted loadBanner has run, hence the check.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || exiting)) {
            // A countdown that the user paused or left is not marked for restart, so a user pause
            // survives leaving the app; a null countdown means none has been started yet.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /** METODO PARA ACTIVAR EL DESPLIEGUE DEL ADVIEW
     */
    @Override
    public void onResume() {
        // The restart goes through startCountdown after super.onResume, so it clears both flags,
        // resumes from remainingMillis and speaks the start phrase again.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /** Destruye el AdView antes de destruir la actividad
     */
    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy; adView is null if the posted load never
        // ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Determina el tamano del banner
     * Usa el ancho del contenedor o, si aun no tiene ancho,
     * el ancho total de la pantalla
     */
    private com.google.android.gms.ads.AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // A zero width means the container has not been laid out yet, so the full screen width is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        // Example: a 1,080 px screen at density 2.75 with an unmeasured container gives 1080 /
        // 2.75 = 392.7, truncated to 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks the banner height for this dp width in the current orientation.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The constructor builds, fills and shows the dialog; callers create it only for that effect
     * and keep no reference. Being an inner class, it is tied to an activity instance, but it
     * reads the routine values through the static fields.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back button also closes the sheet, not only the OK button.
            dialog.setCancelable(true);
            // Transparent background, full width, bottom gravity and the custom animation make the
            // dialog appear as a sheet rising from the bottom of the screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations= R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            //Dialog UI
            TextView textRuti = dialog.findViewById(R.id.textRutina);
            // Values come from the static fields set in onCreate, so the sheet reflects the
            // duration and level chosen when the activity was last created.
            textRuti.setText(M2_1Act.routineTitleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(M2_1Act.routineDescRes);
            TextView textTime = dialog.findViewById(R.id.textTimeEx);
            textTime.setText(M2_1Act.exerciseTimeText);
            TextView textTimer = dialog.findViewById(R.id.textTimeRest);
            textTimer.setText(M2_1Act.restTimeText);
            TextView coach = dialog.findViewById(R.id.textCoach);
            // The coach line is a fixed resource, independent of any preference.
            coach.setText(R.string.sinEquipo);

            Button btnOk = dialog.findViewById(R.id.buttonOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Shown only after every field is filled, so the sheet never appears half-populated.
            dialog.show();
        }
    }
}
