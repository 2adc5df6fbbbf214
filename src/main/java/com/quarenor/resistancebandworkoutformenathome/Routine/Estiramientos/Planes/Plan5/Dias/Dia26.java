/*
 * Builds and runs the screen for day 26 of a stretching plan. onCreate fills public static fields
 * with the day's settings and fifteen exercises, shows them as tappable cards, hands the same data
 * to StretchRoutine, and wires the buttons. A start countdown (10 seconds initially) is driven by
 * startCountdown and stopped through two shared flags, pause and leave, which onTick, onFinish,
 * onPause and onResume all check. When the countdown finishes it opens ActFrags and closes the
 * task's activities. A banner ad is loaded into a container after layout, and the container is
 * hidden when any subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Plan5Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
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

import java.util.Arrays;
import app.stretch.StretchRoutine;

public class Dia26 extends AppCompatActivity  {

    /**
     * Text-to-speech helper, created and initialised near the end of onCreate; the pause button
     * and startCountdown speak through it only when the "voz" preference is on.
     */
    private TextToSpeaker ts = null;

    /**
     * Static fields, so InfoDialog, the card listeners and onFinish read them without passing data
     * around; each onCreate overwrites them with day 26's values, and slot NN of every ex* group
     * describes the same exercise.
     */
    public static String dayNumber, restSecs, exerciseSecs, exTitle01, exTitle02, exTitle03, exTitle04, exTitle05, exTitle06, exTitle07, exTitle08, exTitle09, exTitle10, exTitle11, exTitle12, exTitle13, exTitle14, exTitle15;
    public static String exDesc01, exDesc02, exDesc03, exDesc04, exDesc05, exDesc06, exDesc07, exDesc08, exDesc09, exDesc10, exDesc11, exDesc12, exDesc13, exDesc14, exDesc15;
    public static String exGif01, exGif02, exGif03, exGif04, exGif05, exGif06, exGif07, exGif08, exGif09, exGif10, exGif11, exGif12, exGif13, exGif14, exGif15;
    public static String exVideo01, exVideo02, exVideo03, exVideo04, exVideo05, exVideo06, exVideo07, exVideo08, exVideo09, exVideo10, exVideo11, exVideo12, exVideo13, exVideo14, exVideo15;
    /**
     * String and drawable resource ids, not text; the views and the dialog resolve them through
     * setText(int) or setImageResource.
     */
    public static int dayTitleRes, titleRes, coachRes, descRes, planTitleRes, planImageRes;


    /**
     * Set by the pause button and by navigation handlers; while true, the next countdown tick
     * cancels the countdown and onFinish does nothing.
     */
    private boolean pause = false;
    /**
     * Milliseconds still left on the start countdown. onTick updates it, so a later startCountdown
     * resumes from the last tick instead of from 10000.
     */
    private long timeRemaining = 10000L;
    /**
     * The running countdown, if any; null until startCountdown is first called.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it had to cancel a countdown the user did not stop; onResume clears
     * it and restarts.
     */
    private boolean restartOnResume = false;
    private TextView countdownText, actionText;
    private ProgressBar countdownProgressBar;
    private AdView mAdView;
    private FrameLayout adContainerView;
    /**
     * Default shared preferences, read for "voz" (spoken cues) and "pito" (alert sound), both
     * defaulting to true.
     */
    private SharedPreferences preferences;

    /**
     * Reads a subscription flag from the "MyPrf2023_1" preferences file; a missing key counts as
     * false.
     */
    public boolean readBooleanPref(String key) {
        SharedPreferences prefs = getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    /**
     * True once the user navigates away (back, close, or opening an exercise card). It blocks the
     * countdown the same way pause does and keeps onPause from scheduling a restart.
     */
    private boolean leave = false;

    /**
     * Same lookup as readBooleanPref: the "MyPrf2023_1" file with false for an absent key.
     */
    public boolean getReadBooleanPref(String key) {
        SharedPreferences prefs = getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // Setting leave before finish means the onPause that follows sees the flag, so it neither
        // cancels-and-restarts nor flags a restart for a running countdown.
        this.leave = true;

        finish();

        startActivity(new Intent(this, Plan5Est.class));

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait for this activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the Mobile Ads SDK. The completion callback is empty, so nothing here waits for
        // initialisation before the banner is requested.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Registers the listed device ids as test devices for every ad request made after this
        // call.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);


        adContainerView = findViewById(R.id.ad_view_container);

        // The last operand negates the flag and compares it to false, so it is true exactly when
        // PREF_SUB_ACTIVE is true. The container is therefore hidden if any of the four flags is
        // stored as true, and shown only when all four are false or missing.
        if (readBooleanPref(SubsActivity.PREF_SUB_MONTHLY)==true ||
                readBooleanPref(SubsActivity.PREF_SUB_YEARLY)==true ||
                readBooleanPref(SubsActivity.PREF_SUB_LIFETIME)==true ||
                !getReadBooleanPref(SubsActivity.PREF_SUB_ACTIVE)==false) {
            adContainerView.setVisibility(View.GONE);
        } else {
            adContainerView.setVisibility(View.VISIBLE);
        }
        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

            // Per-day settings. Seconds are kept as strings because they go straight into
            // TextViews and into StretchRoutine.set.
            dayNumber = "26";
            restSecs = "15";
            exerciseSecs = "20";
            dayTitleRes = R.string.dia26;
            titleRes = R.string.est_warm_09;
            coachRes = R.string.est_plans_05_desc;
            descRes = R.string.Desc_estiramientob;
            planTitleRes = R.string.est_plans_05;
            planImageRes = R.drawable.est_plans_05;

        ((ImageView) findViewById(R.id.image)).setImageResource(planImageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);

            // Fifteen exercise slots, each taking title and description from resources plus a gif
            // and video reference from ExerciseImages and StringConstants. Slot order here is the
            // order on screen, in the arrays passed to StretchRoutine, and in the card listeners.
            exTitle01 = getResources().getString(R.string.est_70);
            exDesc01 = getResources().getString(R.string.Desc_est_70);
            exGif01 = ExerciseImages.stabilityImage70;
            exVideo01 = StringConstants.stabilityVideo70;

            exTitle02 = getResources().getString(R.string.est_71);
            exDesc02 = getResources().getString(R.string.Desc_est_71);
            exGif02 = ExerciseImages.stabilityImage71;
            exVideo02 = StringConstants.stabilityVideo71;

            exTitle03 = getResources().getString(R.string.est_72);
            exDesc03 = getResources().getString(R.string.Desc_est_72);
            exGif03 = ExerciseImages.stabilityImage72;
            exVideo03 = StringConstants.stabilityVideo72;

            exTitle04 = getResources().getString(R.string.est_73);
            exDesc04 = getResources().getString(R.string.Desc_est_73);
            exGif04 = ExerciseImages.stabilityImage73;
            exVideo04 = StringConstants.stabilityVideo73;

            exTitle05 = getResources().getString(R.string.est_74);
            exDesc05 = getResources().getString(R.string.Desc_est_74);
            exGif05 = ExerciseImages.stabilityImage74;
            exVideo05 = StringConstants.stabilityVideo74;

            exTitle06 = getResources().getString(R.string.est_45);
            exDesc06 = getResources().getString(R.string.Desc_est_45);
            exGif06 = ExerciseImages.stabilityImage45;
            exVideo06 = StringConstants.stabilityVideo45;

            exTitle07 = getResources().getString(R.string.est_46);
            exDesc07 = getResources().getString(R.string.Desc_est_46);
            exGif07 = ExerciseImages.stabilityImage46;
            exVideo07 = StringConstants.stabilityVideo46;

            exTitle08 = getResources().getString(R.string.est_40);
            exDesc08 = getResources().getString(R.string.Desc_est_40);
            exGif08 = ExerciseImages.stabilityImage40;
            exVideo08 = StringConstants.stabilityVideo40;

            exTitle09 = getResources().getString(R.string.est_32);
            exDesc09 = getResources().getString(R.string.Desc_est_32);
            exGif09 = ExerciseImages.stabilityImage32;
            exVideo09 = StringConstants.stabilityVideo32;

            exTitle10 = getResources().getString(R.string.est_30);
            exDesc10 = getResources().getString(R.string.Desc_est_30);
            exGif10 = ExerciseImages.stabilityImage30;
            exVideo10 = StringConstants.stabilityVideo30;

            exTitle11 = getResources().getString(R.string.est_27);
            exDesc11 = getResources().getString(R.string.Desc_est_27);
            exGif11 = ExerciseImages.stabilityImage27;
            exVideo11 = StringConstants.stabilityVideo27;

            exTitle12 = getResources().getString(R.string.est_26);
            exDesc12 = getResources().getString(R.string.Desc_est_26);
            exGif12 = ExerciseImages.stabilityImage26;
            exVideo12 = StringConstants.stabilityVideo26;

            exTitle13 = getResources().getString(R.string.est_20);
            exDesc13 = getResources().getString(R.string.Desc_est_20);
            exGif13 = ExerciseImages.stabilityImage20;
            exVideo13 = StringConstants.stabilityVideo20;

            exTitle14 = getResources().getString(R.string.est_19);
            exDesc14 = getResources().getString(R.string.Desc_est_19);
            exGif14 = ExerciseImages.stabilityImage19;
            exVideo14 = StringConstants.stabilityVideo19;

            exTitle15 = getResources().getString(R.string.est_06);
            exDesc15 = getResources().getString(R.string.Desc_est_06);
            exGif15 = ExerciseImages.stabilityImage06;
            exVideo15 = StringConstants.stabilityVideo06;

        ((TextView) findViewById(R.id.text01)).setText(exTitle01);
        ((TextView) findViewById(R.id.text02)).setText(exTitle02);
        ((TextView) findViewById(R.id.text03)).setText(exTitle03);
        ((TextView) findViewById(R.id.text04)).setText(exTitle04);
        ((TextView) findViewById(R.id.text05)).setText(exTitle05);
        ((TextView) findViewById(R.id.text06)).setText(exTitle06);
        ((TextView) findViewById(R.id.text07)).setText(exTitle07);
        ((TextView) findViewById(R.id.text08)).setText(exTitle08);
        ((TextView) findViewById(R.id.text09)).setText(exTitle09);
        ((TextView) findViewById(R.id.text10)).setText(exTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exTitle15);

        // Glide loads each gif reference into its matching GifImageView, with requests bound to
        // this activity's lifecycle.
        com.bumptech.glide.Glide.with(this).load(exGif01).into(((GifImageView) findViewById(R.id.gif01)));
        com.bumptech.glide.Glide.with(this).load(exGif02).into(((GifImageView) findViewById(R.id.gif02)));
        com.bumptech.glide.Glide.with(this).load(exGif03).into(((GifImageView) findViewById(R.id.gif03)));
        com.bumptech.glide.Glide.with(this).load(exGif04).into(((GifImageView) findViewById(R.id.gif04)));
        com.bumptech.glide.Glide.with(this).load(exGif05).into(((GifImageView) findViewById(R.id.gif05)));
        com.bumptech.glide.Glide.with(this).load(exGif06).into(((GifImageView) findViewById(R.id.gif06)));
        com.bumptech.glide.Glide.with(this).load(exGif07).into(((GifImageView) findViewById(R.id.gif07)));
        com.bumptech.glide.Glide.with(this).load(exGif08).into(((GifImageView) findViewById(R.id.gif08)));
        com.bumptech.glide.Glide.with(this).load(exGif09).into(((GifImageView) findViewById(R.id.gif09)));
        com.bumptech.glide.Glide.with(this).load(exGif10).into(((GifImageView) findViewById(R.id.gif10)));
        com.bumptech.glide.Glide.with(this).load(exGif11).into(((GifImageView) findViewById(R.id.gif11)));
        com.bumptech.glide.Glide.with(this).load(exGif12).into(((GifImageView) findViewById(R.id.gif12)));
        com.bumptech.glide.Glide.with(this).load(exGif13).into(((GifImageView) findViewById(R.id.gif13)));
        com.bumptech.glide.Glide.with(this).load(exGif14).into(((GifImageView) findViewById(R.id.gif14)));
        com.bumptech.glide.Glide.with(this).load(exGif15).into(((GifImageView) findViewById(R.id.gif15)));

          ((TextView) findViewById(R.id.secs01)).setText(exerciseSecs);
          ((TextView) findViewById(R.id.secs02)).setText(exerciseSecs);
          ((TextView) findViewById(R.id.secs03)).setText(exerciseSecs);
          ((TextView) findViewById(R.id.secs04)).setText(exerciseSecs);
          ((TextView) findViewById(R.id.secs05)).setText(exerciseSecs);
          ((TextView) findViewById(R.id.secs06)).setText(exerciseSecs);
          ((TextView) findViewById(R.id.secs07)).setText(exerciseSecs);
          ((TextView) findViewById(R.id.secs08)).setText(exerciseSecs);
          ((TextView) findViewById(R.id.secs09)).setText(exerciseSecs);
          ((TextView) findViewById(R.id.secs10)).setText(exerciseSecs);
          ((TextView) findViewById(R.id.secs11)).setText(exerciseSecs);
          ((TextView) findViewById(R.id.secs12)).setText(exerciseSecs);
          ((TextView) findViewById(R.id.secs13)).setText(exerciseSecs);
          ((TextView) findViewById(R.id.secs14)).setText(exerciseSecs);
          ((TextView) findViewById(R.id.secs15)).setText(exerciseSecs);

        // Each layoutEjerNN row is the clickable card for exercise NN; the listeners below open
        // its detail screen.
        LinearLayout cardView1 = findViewById(R.id.layoutEjer01);
        LinearLayout cardView2 = findViewById(R.id.layoutEjer02);
        LinearLayout cardView3 = findViewById(R.id.layoutEjer03);
        LinearLayout cardView4 = findViewById(R.id.layoutEjer04);
        LinearLayout cardView5 = findViewById(R.id.layoutEjer05);
        LinearLayout cardView6 = findViewById(R.id.layoutEjer06);
        LinearLayout cardView7 = findViewById(R.id.layoutEjer07);
        LinearLayout cardView8 = findViewById(R.id.layoutEjer08);
        LinearLayout cardView9 = findViewById(R.id.layoutEjer09);
        LinearLayout cardView10 = findViewById(R.id.layoutEjer10);
        LinearLayout cardView11 = findViewById(R.id.layoutEjer11);
        LinearLayout cardView12 = findViewById(R.id.layoutEjer12);
        LinearLayout cardView13 = findViewById(R.id.layoutEjer13);
        LinearLayout cardView14 = findViewById(R.id.layoutEjer14);
        LinearLayout cardView15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSecs), String.valueOf(restSecs),
        new String[]{exTitle01, exTitle02, exTitle03, exTitle04, exTitle05, exTitle06, exTitle07, exTitle08, exTitle09, exTitle10, exTitle11, exTitle12, exTitle13, exTitle14, exTitle15},
        new String[]{exDesc01, exDesc02, exDesc03, exDesc04, exDesc05, exDesc06, exDesc07, exDesc08, exDesc09, exDesc10, exDesc11, exDesc12, exDesc13, exDesc14, exDesc15},
        new String[]{exGif01, exGif02, exGif03, exGif04, exGif05, exGif06, exGif07, exGif08, exGif09, exGif10, exGif11, exGif12, exGif13, exGif14, exGif15},
        new String[]{exVideo01, exVideo02, exVideo03, exVideo04, exVideo05, exVideo06, exVideo07, exVideo08, exVideo09, exVideo10, exVideo11, exVideo12, exVideo13, exVideo14, exVideo15});
// Tags the routine registered just above with plan key "EstPlan5" and day 26.
StretchRoutine.planDay("EstPlan5", 26);

        // Every card listener follows the same pattern and differs only in which exercise slot it
        // sends.
        cardView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags before leaving makes the running countdown cancel on its next
                // tick, and stops onPause from scheduling a restart. On return, onResume leaves
                // the countdown stopped until the user presses continue.
                pause = true;
                leave = true;
                // DetailActCls receives the slot's data under the extra keys "titulo", "desc",
                // "gif" and "video".
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exTitle01);
                intent.putExtra("desc", exDesc01);
                intent.putExtra("gif", exGif01);
                intent.putExtra("video", exVideo01);
                startActivity(intent);
            }
        });

        cardView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause = true;
                leave = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exTitle02);
                intent.putExtra("desc", exDesc02);
                intent.putExtra("gif", exGif02);
                intent.putExtra("video", exVideo02);
                startActivity(intent);
            }
        });

        cardView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause = true;
                leave = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exTitle03);
                intent.putExtra("desc", exDesc03);
                intent.putExtra("gif", exGif03);
                intent.putExtra("video", exVideo03);
                startActivity(intent);
            }
        });

        cardView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause = true;
                leave = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exTitle04);
                intent.putExtra("desc", exDesc04);
                intent.putExtra("gif", exGif04);
                intent.putExtra("video", exVideo04);
                startActivity(intent);
            }
        });

        cardView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause = true;
                leave = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exTitle05);
                intent.putExtra("desc", exDesc05);
                intent.putExtra("gif", exGif05);
                intent.putExtra("video", exVideo05);
                startActivity(intent);
            }
        });

        cardView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause = true;
                leave = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exTitle06);
                intent.putExtra("desc", exDesc06);
                intent.putExtra("gif", exGif06);
                intent.putExtra("video", exVideo06);
                startActivity(intent);
            }
        });

        cardView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause = true;
                leave = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exTitle07);
                intent.putExtra("desc", exDesc07);
                intent.putExtra("gif", exGif07);
                intent.putExtra("video", exVideo07);
                startActivity(intent);
            }
        });

        cardView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause = true;
                leave = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exTitle08);
                intent.putExtra("desc", exDesc08);
                intent.putExtra("gif", exGif08);
                intent.putExtra("video", exVideo08);
                startActivity(intent);
            }
        });

        cardView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause = true;
                leave = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exTitle09);
                intent.putExtra("desc", exDesc09);
                intent.putExtra("gif", exGif09);
                intent.putExtra("video", exVideo09);
                startActivity(intent);
            }
        });

        cardView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause = true;
                leave = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exTitle10);
                intent.putExtra("desc", exDesc10);
                intent.putExtra("gif", exGif10);
                intent.putExtra("video", exVideo10);
                startActivity(intent);
            }
        });

        cardView11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause = true;
                leave = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exTitle11);
                intent.putExtra("desc", exDesc11);
                intent.putExtra("gif", exGif11);
                intent.putExtra("video", exVideo11);
                startActivity(intent);
            }
        });

        cardView12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause = true;
                leave = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exTitle12);
                intent.putExtra("desc", exDesc12);
                intent.putExtra("gif", exGif12);
                intent.putExtra("video", exVideo12);
                startActivity(intent);
            }
        });

        cardView13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause = true;
                leave = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exTitle13);
                intent.putExtra("desc", exDesc13);
                intent.putExtra("gif", exGif13);
                intent.putExtra("video", exVideo13);
                startActivity(intent);
            }
        });

        cardView14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause = true;
                leave = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exTitle14);
                intent.putExtra("desc", exDesc14);
                intent.putExtra("gif", exGif14);
                intent.putExtra("video", exVideo14);
                startActivity(intent);
            }
        });

        cardView15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pause = true;
                leave = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exTitle15);
                intent.putExtra("desc", exDesc15);
                intent.putExtra("gif", exGif15);
                intent.putExtra("video", exVideo15);
                startActivity(intent);
            }
        });

        countdownProgressBar = findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees makes it fill from the opposite end. Its progress is set
        // from the remaining time in onTick.
        countdownProgressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);
        actionText = findViewById(R.id.timer2);
        actionText.setText(R.string.start);
        // Must run before any click handler that speaks, because the pause button and
        // startCountdown use ts without a null check.
        ts = new TextToSpeaker();
        ts.init(this);

        // The close button takes the same route as the system back button, including the leave
        // flag and the return to Plan5Est.
        findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dia26.this.onBackPressed();
            }
        });

        // Opens the shared MenuDialog on this activity. It does not touch pause or leave, so a
        // running countdown keeps going.
        findViewById(R.id.buttonMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Dia26.this);
            }
        });

        findViewById(R.id.buttonEditar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only pause is set, so the countdown stops on its next tick. After returning from
                // settings, continue resumes from the saved timeRemaining.
                pause = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned before the continue and pause listeners are registered. startCountdown and
        // onFinish read preferences and are reached only through those clicks, or through onResume
        // after a countdown has already run.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        findViewById(R.id.buttonInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing before showing the dialog stops the countdown while the user reads; it
                // stays stopped after the dialog closes until continue is pressed.
                pause = true;
                new InfoDialog(Dia26.this);
            }
        });

        // Starts the countdown, or resumes it from timeRemaining after a pause.
        findViewById(R.id.continuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });

        findViewById(R.id.pausa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken cue comes before the flag is set; the countdown itself halts at its
                // next tick, keeping the last timeRemaining it stored.
                if (preferences.getBoolean("voz", true)){
                    String pause2 = getResources().getString(R.string.sn_pause);
                    ts.speak(pause2);
                }
                pause = true;
            }
        });

        // Passes the launching intent through onNewIntent at the end of setup.
        Intent in = getIntent();
        onNewIntent(in);
    }

    /**
     * Called from the post() in onCreate so the container already has a measured width when
     * getAdSize reads it.
     */
    private void loadBannerAd() {
        // Create the banner view and load an ad request into it.
        mAdView = new AdView(this);
        mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first leaves only the newly created AdView in it.
        adContainerView.removeAllViews();
        adContainerView.addView(mAdView);

        AdSize adSize = getAdSize();
        mAdView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Computes an anchored adaptive banner size from the container width in density-independent
     * pixels.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp for the SDK. For example, a 1080-pixel container at density 2.75
        // gives (int)(1080 / 2.75) = 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }



    /**
     * Runs on every pause of the activity, including when another activity of this app is opened.
     */
    @Override
    public void onPause() {
        // The banner exists only after the posted loadBannerAd has run, so it can still be null if
        // the activity pauses first.
        if (this.mAdView != null){
            this.mAdView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(pause || leave)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Releases the banner. A countdown is not cancelled here, so its stopping depends on the pause
     * and leave flags or on onPause.
     */
    @Override
    public void onDestroy() {
        if (this.mAdView != null) {
            this.mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The superclass call comes first, then a countdown that onPause interrupted is restarted from
     * the stored timeRemaining.
     */
    @Override
    public void onResume() {

        super.onResume();
        // Clearing the flag before restarting makes the restart happen once per interruption.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (this.mAdView != null){
            this.mAdView.resume();
        }
    }

    /**
     * Clears both stop flags, replaces any existing countdown with one starting from
     * timeRemaining, and announces the start if voice is on. Every start or resume goes through
     * this method.
     */
    private void startCountdown() {
        pause = false;
        leave = false;
        // Captures the value before the new countdown exists; the countdown later writes its
        // progress back into the field through Dia26.this.
        final  long timeRemaining = this.timeRemaining;
       // Cancelling the previous countdown keeps two countdowns from updating the same views, for
       // example when continue is pressed twice.
       if (countdown != null) countdown.cancel();
       // The second argument, 100, matches the divisor used for progress in onTick.
       countdown = new TickCountdown(timeRemaining, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

                // When a stop flag is set, the tick neither updates views nor stores time; it
                // cancels instead, so timeRemaining keeps the last value written while running.
                if (!pause && !leave){

                    countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                    actionText.setText("");

                    // Progress is in tenths of a second: 10000 ms gives 100, and 4350 ms gives 43.
                    // The seconds label uses integer division, so 4350 ms shows "4".
                    int progress = (int)  (millisUntilFinished / 100);
                    countdownProgressBar.setProgress(progress);

                    // Writes to the outer field, because the local timeRemaining above holds only
                    // the start value.
                    Dia26.this.timeRemaining = millisUntilFinished;
                } else cancel();
            }

            @Override
            public void onFinish() {
                // Guards the case where a stop flag is set and the countdown still reaches its end
                // without a tick cancelling it.
                if (pause || leave) return;

                // Sounds the alert unless the "pito" preference is switched off.
                if (preferences.getBoolean("pito", true))
                    AlertSound.playAlert(getApplicationContext());


                if (preferences.getBoolean("voz", true)) {

                    // Announces the first exercise by reading the static title set in onCreate.
                    String next = Dia26.exTitle01;
                    ts.speak(next);
                }

                countdownProgressBar.setProgress(0);

                // Opens ActFrags with no transition animation, then finishAffinity closes this
                // activity along with the others below it in the task. Back from ActFrags
                // therefore does not return here.
                Intent intent = new Intent(Dia26.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
       countdown.start();

        // The start phrase is requested after countdown.start(), so speech and counting begin
        // together.
        if (preferences.getBoolean("voz", true)){
            String begin = getResources().getString(R.string.start2);
           ts.speak(begin);
        }
    }

    /**
     * Inner class whose constructor builds and shows the plan info dialog. It reads the outer
     * static day fields, so it must be created after onCreate has set them.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A cancelable dialog can also be closed with back or an outside tap, besides the OK
            // button.
            dialog.setCancelable(true);
            // A transparent window background lets only the layout's own background show around
            // the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // A full-width dialog whose height fits its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Gravity.BOTTOM pins the dialog to the bottom edge.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planTitleRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSecs);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSecs);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);

            // OK only dismisses the dialog; it does not clear pause, so the countdown stays
            // stopped after closing.
            dialog.findViewById(R.id.buttonOk).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // The constructor shows the dialog itself, so callers only need to instantiate
            // InfoDialog.
            dialog.show();
        }
    }

}
