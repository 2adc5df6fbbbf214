/*
 * Shows a fifteen-entry cool-down stretch list with a ten-second countdown that, when it reaches
 * zero, opens ActivityFrags and closes this activity and those below it in its affinity. onCreate
 * fills public static title, description, GIF and video fields, shows them in rows, hands them to
 * StretchRoutine as parallel arrays, and wires each row to DetailActCls. The countdown shares
 * isPaused, isLeaving and timeLeftMs with the buttons and lifecycle methods: setting either flag
 * makes the next tick cancel it, and timeLeftMs lets startCountdown resume where it stopped. A
 * banner ad is loaded after layout and hidden when a subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est10;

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
import android.view.WindowManager;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est10.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

public class CoolEnt10 extends AppCompatActivity {

    /**
     * String resource ids for the routine heading, its description and coach line. Being static,
     * they keep the last values set by onCreate, and InfoDialog reads them back when it is built.
     */
    public static int titleRes;
    public static int descRes;
    public static int coachRes;
    /**
     * Default shared preferences, read for the "voz" speech and "pito" alert switches, both of
     * which default to true when absent.
     */
    private SharedPreferences prefs;
    private TextToSpeaker speaker = null;
    /**
     * Exercise length in seconds as display text, shown in every row and in the info dialog and
     * passed to StretchRoutine; the countdown on this screen does not use it and runs from
     * timeLeftMs instead.
     */
    public static String exerciseSecs;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView startText;
    /**
     * Set by the pause, info and settings buttons and by row taps; while true, the next onTick
     * cancels the countdown and onFinish does nothing. Only startCountdown clears it.
     */
    private boolean isPaused = false;
    public static int imageRes;
    private AdView adView;
    /**
     * Milliseconds left on the countdown: 10000 at first, then overwritten on every tick that
     * runs, so a restart continues from the last shown value rather than from ten seconds.
     */
    private long timeLeftMs = 10000;
    private TickCountdown countdown;
    /**
     * Set by onPause when it interrupts a running countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;
    /**
     * Fifteen numbered slots per kind: slot n feeds row layoutEjer n and element n-1 of each array
     * handed to StretchRoutine.
     */
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    /**
     * Set when the screen is being left (row tap, back); it stops the countdown the same way
     * isPaused does, and either flag keeps onPause from arming an automatic restart.
     */
    private boolean isLeaving = false;
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * Rest length as display text, used only by StretchRoutine and the info dialog.
     */
    public static String restSecs;

    /**
     * Parent for the banner; its measured width sizes the ad in buildAdSize.
     */
    private FrameLayout adContainer;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        // Initialize the Mobile Ads SDK.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing here waits for initialization before loadAd
        // sends its request.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {}
        });

        // Configura el RequestConfiguration
        RequestConfiguration config = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        // The configuration applies to later ad requests from the SDK, including the one built in
        // loadAd.
        MobileAds.setRequestConfiguration(config);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four booleans in the private prefs file hides the banner; each reads
        // false when absent, so a fresh install shows it.
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isFlagOn(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility( View.GONE );
        }else{
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until after the first layout pass, so adContainer normally has a
        // real width by the time buildAdSize reads it.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });


        // The header image, title and description come from these static ids, which InfoDialog
        // reads again later.
        imageRes = R.drawable.est_pain_05;
        titleRes = R.string.est_posWorkout_10;
        descRes = R.string.Desc_estiramientoa;
        coachRes = R.string.est_plans_04_coach;
        ImageView mImageView = findViewById(R.id.image);
        mImageView.setImageResource(imageRes);
        TextView mTextView = this.findViewById(R.id.titulo);
        mTextView.setText(titleRes);
        TextView mTextView2 = this.findViewById(R.id.desc);
        mTextView2.setText(descRes);


        // Both durations are plain strings; the same "30" appears in all fifteen rows.
        exerciseSecs = "30";
        restSecs = "15";

        // Each group of four lines fills one slot from string resources and from the
        // ExerciseImages and StringConstants tables.
        exerciseTitle1 = getResources().getString(R.string.est_06);
        exerciseDesc1 = getResources().getString(R.string.Desc_est_06);
        exerciseGif1 = ExerciseImages.stabilityImage06;
        exerciseVideo1 = StringConstants.stabilityVideo06;
        exerciseTitle2 = getResources().getString(R.string.est_26);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_26);
        exerciseGif2 = ExerciseImages.stabilityImage26;
        exerciseVideo2 = StringConstants.stabilityVideo26;
        exerciseTitle3 = getResources().getString(R.string.est_27);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_27);
        exerciseGif3 = ExerciseImages.stabilityImage27;
        exerciseVideo3 = StringConstants.stabilityVideo27;
        exerciseTitle4 = getResources().getString(R.string.est_31);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_31);
        exerciseGif4 = ExerciseImages.stabilityImage31;
        exerciseVideo4 = StringConstants.stabilityVideo31;
        exerciseTitle5 = getResources().getString(R.string.est_32);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_32);
        exerciseGif5 = ExerciseImages.stabilityImage32;
        exerciseVideo5 = StringConstants.stabilityVideo32;
        exerciseTitle6 = getResources().getString(R.string.est_39);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_39);
        exerciseGif6 = ExerciseImages.stabilityImage39;
        exerciseVideo6 = StringConstants.stabilityVideo39;
        exerciseTitle7 = getResources().getString(R.string.est_45);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_45);
        exerciseGif7 = ExerciseImages.stabilityImage45;
        exerciseVideo7 = StringConstants.stabilityVideo45;
        exerciseTitle8 = getResources().getString(R.string.est_46);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_46);
        exerciseGif8 = ExerciseImages.stabilityImage46;
        exerciseVideo8 = StringConstants.stabilityVideo46;
        exerciseTitle9 = getResources().getString(R.string.est_58);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_58);
        exerciseGif9 = ExerciseImages.stabilityImage58;
        exerciseVideo9 = StringConstants.stabilityVideo58;
        exerciseTitle10 = getResources().getString(R.string.est_64);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_64);
        exerciseGif10 = ExerciseImages.stabilityImage64;
        exerciseVideo10 = StringConstants.stabilityVideo64;
        // Slots 11 to 15 use the same resources as slots 1 to 5, so the list repeats its first
        // five stretches.
        exerciseTitle11 = getResources().getString(R.string.est_06);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_06);
        exerciseGif11 = ExerciseImages.stabilityImage06;
        exerciseVideo11 = StringConstants.stabilityVideo06;
        exerciseTitle12 = getResources().getString(R.string.est_26);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_26);
        exerciseGif12 = ExerciseImages.stabilityImage26;
        exerciseVideo12 = StringConstants.stabilityVideo26;
        exerciseTitle13 = getResources().getString(R.string.est_27);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_27);
        exerciseGif13 = ExerciseImages.stabilityImage27;
        exerciseVideo13 = StringConstants.stabilityVideo27;
        exerciseTitle14 = getResources().getString(R.string.est_31);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_31);
        exerciseGif14 = ExerciseImages.stabilityImage31;
        exerciseVideo14 = StringConstants.stabilityVideo31;
        exerciseTitle15 = getResources().getString(R.string.est_32);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_32);
        exerciseGif15 = ExerciseImages.stabilityImage32;
        exerciseVideo15 = StringConstants.stabilityVideo32;

        // TextViews text01 to text15 show the titles in slot order.
        TextView mTextView3 = this.findViewById(R.id.text01);
        mTextView3.setText(exerciseTitle1);
        TextView mTextView4 = this.findViewById(R.id.text02);
        mTextView4.setText(exerciseTitle2);
        TextView mTextView5 = this.findViewById(R.id.text03);
        mTextView5.setText(exerciseTitle3);
        TextView mTextView6 = this.findViewById(R.id.text04);
        mTextView6.setText(exerciseTitle4);
        TextView mTextView7 = this.findViewById(R.id.text05);
        mTextView7.setText(exerciseTitle5);
        TextView mTextView8 = this.findViewById(R.id.text06);
        mTextView8.setText(exerciseTitle6);
        TextView mTextView9 = this.findViewById(R.id.text07);
        mTextView9.setText(exerciseTitle7);
        TextView mTextView10 = this.findViewById(R.id.text08);
        mTextView10.setText(exerciseTitle8);
        TextView mTextView11 = this.findViewById(R.id.text09);
        mTextView11.setText(exerciseTitle9);
        TextView mTextView12 = this.findViewById(R.id.text10);
        mTextView12.setText(exerciseTitle10);

        TextView mTextView23 = this.findViewById(R.id.text11);
        mTextView23.setText(exerciseTitle11);
        TextView mTextView24 = this.findViewById(R.id.text12);
        mTextView24.setText(exerciseTitle12);
        TextView mTextView25 = this.findViewById(R.id.text13);
        mTextView25.setText(exerciseTitle13);
        TextView mTextView26 = this.findViewById(R.id.text14);
        mTextView26.setText(exerciseTitle14);
        TextView mTextView27 = this.findViewById(R.id.text15);
        mTextView27.setText(exerciseTitle15);

        // Glide loads each slot's GIF reference into its GifImageView asynchronously, tied to this
        // activity's lifecycle.
        GifImageView gif1 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gif1);
        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif2);
        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif3);
        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif4);
        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif5);
        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif6);
        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif7);
        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif8);
        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif9);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);

        // Every row shows the same exerciseSecs; there is no per-exercise duration.
        TextView mTextView13 = this.findViewById(R.id.secs01);
        mTextView13.setText(exerciseSecs);
        TextView mTextView14 = this.findViewById(R.id.secs02);
        mTextView14.setText(exerciseSecs);
        TextView mTextView15 = this.findViewById(R.id.secs03);
        mTextView15.setText(exerciseSecs);
        TextView mTextView16 = this.findViewById(R.id.secs04);
        mTextView16.setText(exerciseSecs);
        TextView mTextView17 = this.findViewById(R.id.secs05);
        mTextView17.setText(exerciseSecs);
        TextView mTextView18 = this.findViewById(R.id.secs06);
        mTextView18.setText(exerciseSecs);
        TextView mTextView19 = this.findViewById(R.id.secs07);
        mTextView19.setText(exerciseSecs);
        TextView mTextView20 = this.findViewById(R.id.secs08);
        mTextView20.setText(exerciseSecs);
        TextView mTextView21 = this.findViewById(R.id.secs09);
        mTextView21.setText(exerciseSecs);
        TextView mTextView22 = this.findViewById(R.id.secs10);
        mTextView22.setText(exerciseSecs);

        TextView mTextView28 = this.findViewById(R.id.secs11);
        mTextView28.setText(exerciseSecs);
        TextView mTextView29 = this.findViewById(R.id.secs12);
        mTextView29.setText(exerciseSecs);
        TextView mTextView30 = this.findViewById(R.id.secs13);
        mTextView30.setText(exerciseSecs);
        TextView mTextView31 = this.findViewById(R.id.secs14);
        mTextView31.setText(exerciseSecs);
        TextView mTextView32 = this.findViewById(R.id.secs15);
        mTextView32.setText(exerciseSecs);

        // Row containers; each gets a click listener below that opens that slot's detail screen.
        LinearLayout ejercicio1Layout = findViewById(R.id.layoutEjer01);
        LinearLayout ejercicio2Layout = findViewById(R.id.layoutEjer02);
        LinearLayout ejercicio3Layout = findViewById(R.id.layoutEjer03);
        LinearLayout ejercicio4Layout = findViewById(R.id.layoutEjer04);
        LinearLayout ejercicio5Layout = findViewById(R.id.layoutEjer05);
        LinearLayout ejercicio6Layout = findViewById(R.id.layoutEjer06);
        LinearLayout ejercicio7Layout = findViewById(R.id.layoutEjer07);
        LinearLayout ejercicio8Layout = findViewById(R.id.layoutEjer08);
        LinearLayout ejercicio9Layout = findViewById(R.id.layoutEjer09);
        LinearLayout ejercicio10Layout = findViewById(R.id.layoutEjer10);
        LinearLayout ejercicio11Layout = findViewById(R.id.layoutEjer11);
        LinearLayout ejercicio12Layout = findViewById(R.id.layoutEjer12);
        LinearLayout ejercicio13Layout = findViewById(R.id.layoutEjer13);
        LinearLayout ejercicio14Layout = findViewById(R.id.layoutEjer14);
        LinearLayout ejercicio15Layout = findViewById(R.id.layoutEjer15);

        // Each row sets both flags so the countdown stops on its next tick. The row then opens the
        // detail screen for that entry.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSecs), String.valueOf(restSecs),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // Every row passes its slot's fields under the same four keys: titulo, desc, gif and
        // video.
        ejercicio1Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Setting isLeaving as well as isPaused means onPause, which runs as the detail
                // screen opens, does not arm restartOnResume, so after returning the countdown
                // stays stopped until continuar is tapped.
                isPaused = true;
                isLeaving = true;
                Intent i = new Intent(CoolEnt10.this.getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exerciseTitle1);
                i.putExtra("desc", exerciseDesc1);
                i.putExtra("gif", exerciseGif1);
                i.putExtra("video", exerciseVideo1);
                startActivity(i);
            }
        });
        ejercicio2Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                isPaused = true;
                isLeaving = true;
                Intent e2 = new Intent(CoolEnt10.this.getApplicationContext(), DetailActCls.class);
                e2.putExtra("titulo", exerciseTitle2);
                e2.putExtra("desc", exerciseDesc2);
                e2.putExtra("gif", exerciseGif2);
                e2.putExtra("video", exerciseVideo2);
                startActivity(e2);
            }
        });
        ejercicio3Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                isPaused = true;
                isLeaving = true;
                Intent i3 = new Intent(CoolEnt10.this.getApplicationContext(), DetailActCls.class);
                i3.putExtra("titulo", exerciseTitle3);
                i3.putExtra("desc", exerciseDesc3);
                i3.putExtra("gif", exerciseGif3);
                i3.putExtra("video", exerciseVideo3);
                startActivity(i3);
            }
        });
        ejercicio4Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                isPaused = true;
                isLeaving = true;
                Intent i4 = new Intent(CoolEnt10.this.getApplicationContext(), DetailActCls.class);
                i4.putExtra("titulo", exerciseTitle4);
                i4.putExtra("desc", exerciseDesc4);
                i4.putExtra("gif", exerciseGif4);
                i4.putExtra("video", exerciseVideo4);
                startActivity(i4);
            }
        });
        ejercicio5Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                isPaused = true;
                isLeaving = true;
                Intent i5 = new Intent(CoolEnt10.this.getApplicationContext(), DetailActCls.class);
                i5.putExtra("titulo", exerciseTitle5);
                i5.putExtra("desc", exerciseDesc5);
                i5.putExtra("gif", exerciseGif5);
                i5.putExtra("video", exerciseVideo5);
                startActivity(i5);
            }
        });
        ejercicio6Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                isPaused = true;
                isLeaving = true;
                Intent i6 = new Intent(CoolEnt10.this.getApplicationContext(), DetailActCls.class);
                i6.putExtra("titulo", exerciseTitle6);
                i6.putExtra("desc", exerciseDesc6);
                i6.putExtra("gif", exerciseGif6);
                i6.putExtra("video", exerciseVideo6);
                startActivity(i6);
            }
        });
        ejercicio7Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                isPaused = true;
                isLeaving = true;
                Intent i7 = new Intent(CoolEnt10.this.getApplicationContext(), DetailActCls.class);
                i7.putExtra("titulo", exerciseTitle7);
                i7.putExtra("desc", exerciseDesc7);
                i7.putExtra("gif", exerciseGif7);
                i7.putExtra("video", exerciseVideo7);
                startActivity(i7);
            }
        });
        ejercicio8Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                isPaused = true;
                isLeaving = true;
                Intent i8 = new Intent(CoolEnt10.this.getApplicationContext(), DetailActCls.class);
                i8.putExtra("titulo", exerciseTitle8);
                i8.putExtra("desc", exerciseDesc8);
                i8.putExtra("gif", exerciseGif8);
                i8.putExtra("video", exerciseVideo8);
                startActivity(i8);
            }
        });
        ejercicio9Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                isPaused = true;
                isLeaving = true;
                Intent i9 = new Intent(CoolEnt10.this.getApplicationContext(), DetailActCls.class);
                i9.putExtra("titulo", exerciseTitle9);
                i9.putExtra("desc", exerciseDesc9);
                i9.putExtra("gif", exerciseGif9);
                i9.putExtra("video", exerciseVideo9);
                startActivity(i9);
            }
        });
        ejercicio10Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                isPaused = true;
                isLeaving = true;
                Intent i10 = new Intent(CoolEnt10.this.getApplicationContext(), DetailActCls.class);
                i10.putExtra("titulo", exerciseTitle10);
                i10.putExtra("desc", exerciseDesc10);
                i10.putExtra("gif", exerciseGif10);
                i10.putExtra("video", exerciseVideo10);
                startActivity(i10);
            }
        });

        // Slots 11 to 15 open the same detail content as slots 1 to 5, because their fields hold
        // the same values.
        ejercicio11Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                isPaused = true;
                isLeaving = true;
                Intent i11 = new Intent(CoolEnt10.this.getApplicationContext(), DetailActCls.class);
                i11.putExtra("titulo", exerciseTitle11);
                i11.putExtra("desc", exerciseDesc11);
                i11.putExtra("gif", exerciseGif11);
                i11.putExtra("video", exerciseVideo11);
                startActivity(i11);
            }
        });
        ejercicio12Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                isPaused = true;
                isLeaving = true;
                Intent i12 = new Intent(CoolEnt10.this.getApplicationContext(), DetailActCls.class);
                i12.putExtra("titulo", exerciseTitle12);
                i12.putExtra("desc", exerciseDesc12);
                i12.putExtra("gif", exerciseGif12);
                i12.putExtra("video", exerciseVideo12);
                startActivity(i12);
            }
        });
        ejercicio13Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                isPaused = true;
                isLeaving = true;
                Intent i13 = new Intent(CoolEnt10.this.getApplicationContext(), DetailActCls.class);
                i13.putExtra("titulo", exerciseTitle13);
                i13.putExtra("desc", exerciseDesc13);
                i13.putExtra("gif", exerciseGif13);
                i13.putExtra("video", exerciseVideo13);
                startActivity(i13);
            }
        });
        ejercicio14Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                isPaused = true;
                isLeaving = true;
                Intent i14 = new Intent(CoolEnt10.this.getApplicationContext(), DetailActCls.class);
                i14.putExtra("titulo", exerciseTitle14);
                i14.putExtra("desc", exerciseDesc14);
                i14.putExtra("gif", exerciseGif14);
                i14.putExtra("video", exerciseVideo14);
                startActivity(i14);
            }
        });
        ejercicio15Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                isPaused = true;
                isLeaving = true;
                Intent i15 = new Intent(CoolEnt10.this.getApplicationContext(), DetailActCls.class);
                i15.putExtra("titulo", exerciseTitle15);
                i15.putExtra("desc", exerciseDesc15);
                i15.putExtra("gif", exerciseGif15);
                i15.putExtra("video", exerciseVideo15);
                startActivity(i15);
            }
        });

        // The bar is rotated 180 degrees so it drains from the opposite side; onTick sets it to
        // millisUntilFinished/100, so 10000 ms gives 100 and 2500 ms gives 25.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        // The start prompt stays until the first tick clears it.
        startText.setText(R.string.start);

        // The speaker is set up once here and used for the pause, start and finish announcements.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener( new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so closing also sets isLeaving and returns to
                // CoolDownAct.
                onBackPressed();
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                MenuDialog dialog = new MenuDialog(CoolEnt10.this);
            }
        });
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // Pauses without setting isLeaving; onPause then sees isPaused and skips the
                // automatic restart, so after the settings screen the user resumes with continuar.
                isPaused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        // Assigned after the listeners are registered, which is enough because none of them, and
        // no countdown, can run before onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // The countdown is stopped before the dialog opens, and dismissing the dialog does
                // not restart it.
                isPaused = true;
                InfoDialog dialog = new InfoDialog(CoolEnt10.this);
            }
        });

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // Starts or resumes from timeLeftMs; tapping while already running replaces the
                // old countdown with a new one from the last tick value.
                startCountdown();
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // The pause announcement is spoken only when "voz" is on, which it is by default.
                if(prefs.getBoolean("voz", true)){
                    String speak = getResources().getString(R.string.sn_pause);
                    speaker.speak(speak);
                }
                // The countdown keeps running until its next onTick sees this flag and cancels
                // itself; the time saved by the last tick is kept for continuar.
                isPaused = true;

            }
        });

        // Passes the launch intent to onNewIntent; this class does not override it, so the
        // inherited Activity behaviour applies.
        onNewIntent(getIntent());
    }


    /**
     * Building an instance shows a bottom-anchored info dialog as a side effect of construction.
     * It reads the static routine fields, so it reflects whatever onCreate last stored.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background leaves only the dialog_info layout's own
            // background visible; with match-parent width and bottom gravity, the dialog spans the
            // foot of the screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView rutina = dialog.findViewById(R.id.textRutina);
            rutina.setText(titleRes);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);
            TextView secs = dialog.findViewById(R.id.textTimeEx);
            secs.setText(exerciseSecs);
            TextView rests = dialog.findViewById(R.id.textTimeRest);
            rests.setText(restSecs);
            TextView coach = dialog.findViewById(R.id.textCoach);
            coach.setText(coachRes);

            // OK only dismisses; since setCancelable is true, back or an outside tap also closes
            // it, and none of these restarts the countdown.
            View closeView = dialog.findViewById(R.id.buttonOk);
            closeView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Clears both flags, then runs a fresh TickCountdown for timeLeftMs with an interval argument
     * of 100. For example, after a pause at 6400 ms, a later call counts down from 6400 and first
     * shows 6.
     */
    private void startCountdown() {

        isPaused = false;
        isLeaving = false;
        final long durationMillis = timeLeftMs;
        // Cancelling first matters when continuar is tapped while a countdown is running;
        // otherwise the old instance would keep ticking alongside the new one, and both would
        // write timeLeftMs.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(durationMillis, 100) {
            @Override
            public void onFinish () {
                // Covers a pause or exit that lands after the last tick, which would otherwise
                // still play the alert and leave the screen.
                if (isPaused || isLeaving) return;

                //TIMER 0:00

                if(prefs.getBoolean("pito", true)) {
                    // The alert plays only when "pito" is on, which it is by default.
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first entry of the list by its title when voice is on.
                    String speak = exerciseTitle1;
                    speaker.speak(speak);
                }
                progressBar.setProgress(0);

                // ActivityFrags opens with no transition animation, and finishAffinity closes this
                // activity and those below it with the same affinity, so back does not return
                // here.
                Intent i = new Intent(CoolEnt10.this, ActivityFrags.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
            @Override
            public void onTick ( long millisUntilFinished){

                // Both flags are checked on every tick; either one makes this tick cancel the
                // countdown without updating the display or timeLeftMs.
                if (!isPaused) {
                    if(!isLeaving){
                        // Integer division floors the seconds: 9950 ms shows 9 and 950 ms shows 0,
                        // so the display reads 0 for up to a second before onFinish.
                        timerText.setText(String.valueOf(millisUntilFinished/1000));
                        startText.setText("");
                        int progress = (int)(millisUntilFinished/100);
                        progressBar.setProgress(progress);
                        // Saving the remaining time here is what lets startCountdown resume from
                        // the pause point.
                        timeLeftMs = millisUntilFinished;
                    }else{cancel();}
                }else{cancel();}
            }
        };
        countdown.start();

        // The start announcement follows every call, so it is spoken on resumes as well as on the
        // first start.
        if (prefs.getBoolean("voz", true)) {
            String speak = getResources().getString(R.string.start2);
            speaker.speak(speak);
        }
    }

    /**
     * Converts the container width from pixels to density-independent units for an anchored
     * adaptive banner; for example, 1080 px at density 2.75 gives 392. If the container has not
     * been measured yet (width 0), the full screen width is used instead.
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
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this /* context */, adWidth);
    }

    /**
     * Private preferences file holding the subscription booleans, separate from the default prefs
     * used for voice and alert.
     */
    private SharedPreferences getPrefs(){
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * True only if the named key is stored as true; a missing key reads as false.
     */
    public boolean isSubscribed(String name){
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(name,false);
    }

    /**
     * Reads the same file in the same way as isSubscribed, with a missing key reading as false;
     * onCreate uses it for the active-subscription key.
     */
    public boolean isFlagOn(String name){
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(name,false);
    }

    /**
     * Clears the container before adding a new AdView, so a repeated call does not stack banners.
     * The size must be set before loadAd is called, and buildAdSize relies on the container having
     * been laid out.
     */
    private void loadAd() {
            adView = new AdView(this);
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            adContainer.removeAllViews();
            adContainer.addView(adView);
            AdSize adSize = buildAdSize();
            adView.setAdSize(adSize);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a countdown that onPause interrupted; the flag is cleared first, so each
        // interruption leads to exactly one restart.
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
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isPaused || isLeaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed(){
        isLeaving = true;
        finish();
        Intent i = new Intent(this, CoolDownAct.class);
        startActivity(i);
    }

}
