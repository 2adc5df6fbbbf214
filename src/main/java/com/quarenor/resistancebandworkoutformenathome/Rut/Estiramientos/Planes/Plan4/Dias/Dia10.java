/*
 * Shows one day of a stretching plan and runs a short countdown before the workout starts.
 * onCreate stores fifteen exercises in static fields and lists them on screen. It passes the same
 * data, in slot order, to StretchRoutine. Tapping a row opens DetailActCls for that exercise, and
 * the continue button starts a TickCountdown. The flags timerPaused and timerStopped are shared by
 * the click handlers, the lifecycle callbacks and the countdown callbacks: setting either one
 * makes the running countdown cancel itself on its next tick. When the countdown ends, the
 * activity plays an alert and speaks the first exercise title if the settings allow, then opens
 * ActFrags. A banner ad is loaded after layout, and its container is hidden when a subscription
 * flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias;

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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

/**
 * The static fields below are overwritten by every onCreate, so they hold whatever this activity
 * last set, and they stay set after it is gone.
 */
public class Dia10 extends AppCompatActivity  {

    /**
     * The three views below are bound in onCreate and updated from the countdown's onTick.
     */
    private TextView timerText;
    private TextView timerSubText;
    private ProgressBar progressBar;

    /**
     * Created and initialised in onCreate before any button can call speak.
     */
    private TextToSpeaker speaker=null;
    private SharedPreferences prefs;

    /**
     * Set by the pause, info, edit and row handlers. The countdown checks it on each tick and in
     * onFinish, and startCountdown clears it.
     */
    private boolean timerPaused = false;
    /**
     * Set by the row handlers and onBackPressed, and cleared by startCountdown. Together with
     * timerPaused, it tells onPause whether a countdown is really running.
     */
    private boolean timerStopped = false;
    /**
     * Time left in milliseconds, starting at 10 seconds. onTick keeps it current, so a new
     * countdown continues where the last one stopped: pausing at 6400 left starts the next
     * TickCountdown at 6400 instead of 10000.
     */
    private long timeLeftMillis = 10000;
    /**
     * Holds the current countdown so it can be cancelled before a new one starts, or when the
     * activity pauses.
     */
    private TickCountdown countdown;
    /**
     * Set only when onPause cancels a countdown that was really running. onResume clears it and
     * starts the countdown again.
     */
    private boolean restartOnResume = false;

    /**
     * The per-exercise fields run in slots 01 to 15, each with a title, description, GIF source
     * and video reference. The slot number fixes the list row, the detail extras and the position
     * in the StretchRoutine arrays.
     */
    public static String dayNumber, restSeconds, exerciseSeconds,exerciseTitle01,exerciseDesc01,
            exerciseGifUrl01,exerciseVideoUrl01,exerciseTitle02,exerciseDesc02,exerciseGifUrl02,exerciseVideoUrl02,
            exerciseTitle03,exerciseDesc03,exerciseGifUrl03,exerciseVideoUrl03,exerciseTitle04,exerciseDesc04,
            exerciseGifUrl04,exerciseVideoUrl04,exerciseTitle05,exerciseDesc05,exerciseGifUrl05,exerciseVideoUrl05,
            exerciseTitle06,exerciseDesc06,exerciseGifUrl06,exerciseVideoUrl06,exerciseTitle07,
            exerciseDesc07,exerciseGifUrl07,exerciseVideoUrl07,exerciseTitle08,exerciseDesc08,exerciseGifUrl08,
            exerciseVideoUrl08,exerciseTitle09,exerciseDesc09,exerciseGifUrl09,exerciseVideoUrl09,exerciseTitle10,
            exerciseDesc10,exerciseGifUrl10,exerciseVideoUrl10,exerciseTitle11,exerciseDesc11,exerciseGifUrl11,
            exerciseVideoUrl11,exerciseTitle12,exerciseDesc12,exerciseGifUrl12,exerciseVideoUrl12,exerciseTitle13,
            exerciseDesc13,exerciseGifUrl13,exerciseVideoUrl13,exerciseTitle14,exerciseDesc14,exerciseGifUrl14,
            exerciseVideoUrl14,exerciseTitle15,exerciseDesc15,exerciseGifUrl15,exerciseVideoUrl15;
    /**
     * String and drawable resource ids for the day header. InfoDialog reads them again when it is
     * opened.
     */
    public static int titleRes, descRes, dayTitleRes, coachRes, planTitleRes, imageRes;
    private com.google.android.gms.ads.AdView adView;
    private FrameLayout adContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so a rotation does not recreate the activity and reset the
        // countdown state.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());


        // Starts SDK initialisation with an empty completion callback, so the ad load posted below
        // does not wait for it to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });


        // Registers the request configuration before any ad request. loadAd runs later through
        // post, so this order holds.
        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // The banner container is hidden for users with an active subscription or purchase
        if (hasPrefFlag(SubsActivity.PREF_SUB_MONTHLY) || hasPrefFlag(SubsActivity.PREF_SUB_YEARLY) || hasPrefFlag(SubsActivity.PREF_SUB_LIFETIME) || hasPrefFlagAlt(SubsActivity.PREF_SUB_ACTIVE)) {
            // This only changes visibility. The post below runs in both branches.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until the container has been laid out, so buildAdSize can read its
        // real width instead of zero.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Day metadata shared with InfoDialog. Changing the day also means changing the 10 passed
        // to planDay below.
        dayNumber = "10";
        dayTitleRes  = R.string.dia10;
        titleRes     = R.string.est_warm_02;
        coachRes     = R.string.est_plans_04_desc;
        descRes      = R.string.Desc_estiramientoa;
        planTitleRes = R.string.est_plans_04;
        imageRes     = R.drawable.est_plans_04;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView)  findViewById(R.id.titulo)).setText(titleRes);
        ((TextView)  findViewById(R.id.desc)).setText(descRes);
        ((TextView)  findViewById(R.id.textDia)).setText(dayNumber);

        // Durations are kept as strings because they go straight into TextViews and
        // StretchRoutine. Every row shows the same exercise time.
        exerciseSeconds = "30";
        restSeconds     = "15";

        // Slot 01 is also the title spoken when the countdown finishes, because onFinish reads
        // exerciseTitle01.
        exerciseTitle01   = getResources().getString(R.string.est_10);
        exerciseDesc01    = getResources().getString(R.string.Desc_est_10);
        exerciseGifUrl01  = ExerciseImages.stabilityImage10;
        exerciseVideoUrl01 = StringConstants.video10;

        exerciseTitle02    = getResources().getString(R.string.est_11);
        exerciseDesc02     = getResources().getString(R.string.Desc_est_11);
        exerciseGifUrl02   = ExerciseImages.stabilityImage11;
        exerciseVideoUrl02 = StringConstants.video11;

        exerciseTitle03    = getResources().getString(R.string.est_06);
        exerciseDesc03     = getResources().getString(R.string.Desc_est_06);
        exerciseGifUrl03   = ExerciseImages.stabilityImage06;
        exerciseVideoUrl03 = StringConstants.video06;

        exerciseTitle04    = getResources().getString(R.string.est_04);
        exerciseDesc04     = getResources().getString(R.string.Desc_est_04);
        exerciseGifUrl04   = ExerciseImages.stabilityImage04;
        exerciseVideoUrl04 = StringConstants.video04;

        exerciseTitle05    = getResources().getString(R.string.est_23);
        exerciseDesc05     = getResources().getString(R.string.Desc_est_23);
        exerciseGifUrl05   = ExerciseImages.stabilityImage23;
        exerciseVideoUrl05 = StringConstants.video23;

        exerciseTitle06    = getResources().getString(R.string.est_37);
        exerciseDesc06     = getResources().getString(R.string.Desc_est_37);
        exerciseGifUrl06   = ExerciseImages.stabilityImage37;
        exerciseVideoUrl06 = StringConstants.video37;

        exerciseTitle07    = getResources().getString(R.string.est_38);
        exerciseDesc07     = getResources().getString(R.string.Desc_est_38);
        exerciseGifUrl07   = ExerciseImages.stabilityImage38;
        exerciseVideoUrl07 = StringConstants.video38;

        exerciseTitle08    = getResources().getString(R.string.est_67);
        exerciseDesc08     = getResources().getString(R.string.Desc_est_67);
        exerciseGifUrl08   = ExerciseImages.stabilityImage67;
        exerciseVideoUrl08 = StringConstants.video67;

        exerciseTitle09    = getResources().getString(R.string.est_68);
        exerciseDesc09     = getResources().getString(R.string.Desc_est_68);
        exerciseGifUrl09   = ExerciseImages.stabilityImage68;
        exerciseVideoUrl09 = StringConstants.video68;

        exerciseTitle10    = getResources().getString(R.string.est_65);
        exerciseDesc10     = getResources().getString(R.string.Desc_est_65);
        exerciseGifUrl10   = ExerciseImages.stabilityImage65;
        exerciseVideoUrl10 = StringConstants.video65;

        exerciseTitle11    = getResources().getString(R.string.est_66);
        exerciseDesc11     = getResources().getString(R.string.Desc_est_66);
        exerciseGifUrl11   = ExerciseImages.stabilityImage66;
        exerciseVideoUrl11 = StringConstants.video66;

        exerciseTitle12    = getResources().getString(R.string.est_63);
        exerciseDesc12     = getResources().getString(R.string.Desc_est_63);
        exerciseGifUrl12   = ExerciseImages.stabilityImage63;
        exerciseVideoUrl12 = StringConstants.video63;

        exerciseTitle13    = getResources().getString(R.string.est_02);
        exerciseDesc13     = getResources().getString(R.string.Desc_est_02);
        exerciseGifUrl13   = ExerciseImages.stabilityImage02;
        exerciseVideoUrl13 = StringConstants.video02;

        exerciseTitle14    = getResources().getString(R.string.est_27);
        exerciseDesc14     = getResources().getString(R.string.Desc_est_27);
        exerciseGifUrl14   = ExerciseImages.stabilityImage27;
        exerciseVideoUrl14 = StringConstants.video27;

        exerciseTitle15    = getResources().getString(R.string.est_26);
        exerciseDesc15     = getResources().getString(R.string.Desc_est_26);
        exerciseGifUrl15   = ExerciseImages.stabilityImage26;
        exerciseVideoUrl15 = StringConstants.video26;

        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle01);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle02);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle03);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle04);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle05);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle06);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle07);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle08);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle09);
        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);

        // Glide.with(this) ties each GIF load to this activity's lifecycle, so pending loads stop
        // when it is destroyed.
        GifImageView gif01  = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl01).into(gif01);
        GifImageView gif02  = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl02).into(gif02);
        GifImageView gif03  = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl03).into(gif03);
        GifImageView gif04  = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl04).into(gif04);
        GifImageView gif05  = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl05).into(gif05);
        GifImageView gif06  = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl06).into(gif06);
        GifImageView gif07  = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl07).into(gif07);
        GifImageView gif08  = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl08).into(gif08);
        GifImageView gif09  = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl09).into(gif09);
        GifImageView gif10  = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl10).into(gif10);
        GifImageView gif11  = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl11).into(gif11);
        GifImageView gif12  = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl12).into(gif12);
        GifImageView gif13  = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl13).into(gif13);
        GifImageView gif14  = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl14).into(gif14);
        GifImageView gif15  = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGifUrl15).into(gif15);



        ((TextView)  findViewById(R.id.secs01)).setText(exerciseSeconds);
        ((TextView)  findViewById(R.id.secs02)).setText(exerciseSeconds);
        ((TextView)  findViewById(R.id.secs03)).setText(exerciseSeconds);
        ((TextView)  findViewById(R.id.secs04)).setText(exerciseSeconds);
        ((TextView)  findViewById(R.id.secs05)).setText(exerciseSeconds);
        ((TextView)  findViewById(R.id.secs06)).setText(exerciseSeconds);
        ((TextView)  findViewById(R.id.secs07)).setText(exerciseSeconds);
        ((TextView)  findViewById(R.id.secs08)).setText(exerciseSeconds);
        ((TextView)  findViewById(R.id.secs09)).setText(exerciseSeconds);
        ((TextView)  findViewById(R.id.secs10)).setText(exerciseSeconds);
        ((TextView)  findViewById(R.id.secs11)).setText(exerciseSeconds);
        ((TextView)  findViewById(R.id.secs12)).setText(exerciseSeconds);
        ((TextView)  findViewById(R.id.secs13)).setText(exerciseSeconds);
        ((TextView)  findViewById(R.id.secs14)).setText(exerciseSeconds);
        ((TextView)  findViewById(R.id.secs15)).setText(exerciseSeconds);

        // The row containers that receive the click handlers below. Their ids pair with slots 01
        // to 15.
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
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
        new String[]{exerciseGifUrl01, exerciseGifUrl02, exerciseGifUrl03, exerciseGifUrl04, exerciseGifUrl05, exerciseGifUrl06, exerciseGifUrl07, exerciseGifUrl08, exerciseGifUrl09, exerciseGifUrl10, exerciseGifUrl11, exerciseGifUrl12, exerciseGifUrl13, exerciseGifUrl14, exerciseGifUrl15},
        new String[]{exerciseVideoUrl01, exerciseVideoUrl02, exerciseVideoUrl03, exerciseVideoUrl04, exerciseVideoUrl05, exerciseVideoUrl06, exerciseVideoUrl07, exerciseVideoUrl08, exerciseVideoUrl09, exerciseVideoUrl10, exerciseVideoUrl11, exerciseVideoUrl12, exerciseVideoUrl13, exerciseVideoUrl14, exerciseVideoUrl15});
// Tells StretchRoutine the plan key and day number. The int 10 repeats dayNumber, which is a
// string.
StretchRoutine.planDay("EstPlan4", 10);

        // Both flags are set so a running countdown cancels itself on its next tick, and onPause
        // does not schedule a restart. After returning from DetailActCls, the user must press
        // continue, which resumes from timeLeftMillis. The extra keys titulo, desc, gif and video
        // carry this slot's fields.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                timerStopped = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc",   exerciseDesc01);
                intent.putExtra("gif",    exerciseGifUrl01);
                intent.putExtra("video",  exerciseVideoUrl01);
                startActivity(intent);
            }
        });

        // Rows 02 to 15 repeat row 01's handler with their own slot's fields and the same four
        // extra keys.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused=true;
                timerStopped= true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc",   exerciseDesc02);
                intent.putExtra("gif",    exerciseGifUrl02);
                intent.putExtra("video",  exerciseVideoUrl02);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused=true;
                timerStopped= true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc",   exerciseDesc03);
                intent.putExtra("gif",    exerciseGifUrl03);
                intent.putExtra("video",  exerciseVideoUrl03);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused=true;
                timerStopped= true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc",   exerciseDesc04);
                intent.putExtra("gif",    exerciseGifUrl04);
                intent.putExtra("video",  exerciseVideoUrl04);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused=true;
                timerStopped= true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc",   exerciseDesc05);
                intent.putExtra("gif",    exerciseGifUrl05);
                intent.putExtra("video",  exerciseVideoUrl05);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused=true;
                timerStopped= true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc",   exerciseDesc06);
                intent.putExtra("gif",    exerciseGifUrl06);
                intent.putExtra("video",  exerciseVideoUrl06);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused=true;
                timerStopped= true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc",   exerciseDesc07);
                intent.putExtra("gif",    exerciseGifUrl07);
                intent.putExtra("video",  exerciseVideoUrl07);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused=true;
                timerStopped= true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc",   exerciseDesc08);
                intent.putExtra("gif",    exerciseGifUrl08);
                intent.putExtra("video",  exerciseVideoUrl08);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused=true;
                timerStopped= true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc",   exerciseDesc09);
                intent.putExtra("gif",    exerciseGifUrl09);
                intent.putExtra("video",  exerciseVideoUrl09);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused=true;
                timerStopped= true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc",   exerciseDesc10);
                intent.putExtra("gif",    exerciseGifUrl10);
                intent.putExtra("video",  exerciseVideoUrl10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused=true;
                timerStopped= true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc",   exerciseDesc11);
                intent.putExtra("gif",    exerciseGifUrl11);
                intent.putExtra("video",  exerciseVideoUrl11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused=true;
                timerStopped= true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc",   exerciseDesc12);
                intent.putExtra("gif",    exerciseGifUrl12);
                intent.putExtra("video",  exerciseVideoUrl12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused=true;
                timerStopped= true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc",   exerciseDesc13);
                intent.putExtra("gif",    exerciseGifUrl13);
                intent.putExtra("video",  exerciseVideoUrl13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused=true;
                timerStopped= true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc",   exerciseDesc14);
                intent.putExtra("gif",    exerciseGifUrl14);
                intent.putExtra("video",  exerciseVideoUrl14);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused=true;
                timerStopped= true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc",   exerciseDesc15);
                intent.putExtra("gif",    exerciseGifUrl15);
                intent.putExtra("video",  exerciseVideoUrl15);
                startActivity(intent);
            }
        });

        // Rotating the bar by 180 degrees mirrors it, so the shrinking progress from onTick drains
        // from the opposite side.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerSubText = findViewById(R.id.timer2);
        // Shows the start label until the first tick, because onTick clears this text.
        timerSubText.setText(R.string.start);

        // The speaker gets the activity as context, and init runs before any handler that speaks.
        speaker=new TextToSpeaker();
        speaker.init(Dia10.this);

        ImageView btnClose = findViewById(R.id.buttonClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            // Close goes through onBackPressed, so it also stops the countdown and returns to
            // Plan4Est.
            @Override public void onClick(View view) { onBackPressed(); }
        });
        ImageView btnMenu = findViewById(R.id.buttonMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { new MenuDialog(Dia10.this); }
        });

        // Editing sets only timerPaused. timerStopped keeps its value, and nothing restarts the
        // countdown on return.
        ImageView btnEditar = findViewById(R.id.buttonEditar);
        btnEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerPaused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        // These are the default preferences, separate from the file behind getAppPrefs. The keys
        // "voz" (speech) and "pito" (alert sound) default to true. They are read only when a
        // handler or callback runs, which is after onCreate finishes.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView btnInfo = findViewById(R.id.buttonInfo);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown pauses while the dialog is open. Dismissing the dialog does not
                // resume it.
                timerPaused = true;
                new InfoDialog(Dia10.this); }
        });

        // Continue restarts from the saved timeLeftMillis, or from 10 seconds on the first press.
        ImageView btnCont = findViewById(R.id.continuar);
        btnCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startCountdown();
            }
        });

        // The pause message is spoken first. The flag then stops the countdown within one tick
        // interval of 100 ms.
        ImageView btnPause = findViewById(R.id.pausa);
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("voz", true)) {
                    String stopMessage = getResources().getString(R.string.sn_pause);
                    speaker.speak(stopMessage);
                }
                timerPaused = true;
            }

        });

        // Dia10 declares no onNewIntent, so the inherited method receives the launching intent.
        onNewIntent(getIntent());

    }
    // Adaptive banner size from the container width, or the screen width before layout
    private com.google.android.gms.ads.AdSize buildAdSize() {
        // Before layout the container width is 0, so the screen width is used instead. Example:
        // 1080 pixels at density 2.75 gives 1080 / 2.75 = 392.7, which the cast truncates to 392
        // dp for the adaptive banner.
        Display display = getWindowManager().getDefaultDisplay();
        android.util.DisplayMetrics outMetrics = new android.util.DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * A private preferences file, distinct from the default preferences held in prefs.
     */
    private android.content.SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * Returns false when the key is absent, so with no stored purchase the banner stays visible.
     */
    public boolean hasPrefFlag(String key) {
        return getAppPrefs().getBoolean(key, false);
    }
    /**
     * Reads the same file and default as hasPrefFlag.
     */
    public boolean hasPrefFlagAlt(String key) {
        return getAppPrefs().getBoolean(key, false);
    }
    /**
     * Clearing the container first keeps a repeated call from stacking a second banner. The size
     * is set before loadAd, as the ads library requires for an AdView.
     */
    private void loadAd() {
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        com.google.android.gms.ads.AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    public void onBackPressed() {
        // Setting timerStopped first cancels a running countdown on its next tick. It also keeps
        // onPause, which runs during finish, from scheduling a restart.
        timerStopped = true;
        finish();
        startActivity(new Intent(Dia10.this, Plan4Est.class));
    }
    @Override
    public void onDestroy() {
        // Only non-null once loadAd has run, which happens after the first layout pass.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // Pauses the banner together with the activity. onResume resumes it.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(timerPaused || timerStopped)) {
            // A countdown that was paused or stopped by the user is left alone. Only a live
            // countdown is cancelled and marked for restart.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Example: leaving with 4300 ms left cancels the countdown in onPause. On return, a new
        // countdown starts from the 4300 that was saved on the last tick.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
    // Starts (or resumes) the countdown before the workout; when it ends the exercise screen opens
    private void startCountdown() {
        // Both flags are cleared first. Otherwise the new countdown would see a pause left over
        // from before and cancel on its first tick.
        timerPaused = false;
        timerStopped = false;

        // Cancelling the old countdown stops two countdowns from ticking at once and both writing
        // timeLeftMillis.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(timeLeftMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // This is how every pause path takes effect: the countdown cancels itself and
                // leaves timeLeftMillis at the last unpaused value.
                if (timerPaused || timerStopped) {
                    cancel();
                } else {
                    // Integer division shows whole seconds and progress counts tenths of a second.
                    // Example: 6400 ms shows 6 and sets progress to 64, while 10000 sets it to
                    // 100.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerSubText.setText("");
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    timeLeftMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // onFinish repeats the flag check, so a pause set after the last tick does not
                // open the workout.
                if (timerPaused || timerStopped) return;
                if (prefs.getBoolean("pito", true))
                    AlertSound.playAlert(getApplicationContext());

                if (prefs.getBoolean("voz", true)) {
                    // The title is queued for speech as the workout screen opens.
                    speaker.speak(exerciseTitle01);
                }

                progressBar.setProgress(0);
                // overridePendingTransition(0, 0) turns off the switch animation. finishAffinity
                // then closes this activity and any below it in the same task with the same
                // affinity, so back does not return here.
                Intent intent = new Intent(Dia10.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

        };
        countdown.start();

        // The start message is spoken on every call, including the restart that onResume triggers.
        if (prefs.getBoolean("voz", true)) {
            String startMessage = getResources().getString(R.string.start2);
            speaker.speak(startMessage);
        }
    }

    /**
     * An inner class whose constructor builds and shows the dialog; no reference to it needs to be
     * kept. Its fields come from the activity's static fields, which onCreate has already set
     * before any click.
     */
    public class InfoDialog {
        InfoDialog(Context context){
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background shape show.
            dialog.getWindow().setBackgroundDrawable(new

                    ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width and content height, anchored to the bottom of the screen, with the
            // animation style applied through the window attributes.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planTitleRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);
            // OK only dismisses the dialog. Because the dialog is cancelable, back or an outside
            // tap closes it too, and none of these restarts the countdown.
            Button okButton = dialog.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

}
