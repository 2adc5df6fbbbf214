/*
 * Shows one cool-down stretch routine: a list of fifteen stretches with titles, animated images
 * and durations, a 10-second start countdown, and a banner ad that is hidden for users with a
 * purchase flag. onCreate fills the public static fields, binds them into the views, passes the
 * same values to StretchRoutine.set and wires every button; tapping a row opens a detail screen
 * for that stretch. startCountdown drives the countdown: each tick updates the timer text, the
 * progress bar and timerMillis, and the finish launches ActivityFrags and finishes this activity
 * and those below it with the same affinity. The timerSuspended and timerCancelled flags are
 * shared by the listeners, the countdown callbacks and onPause/onResume, which use them to decide
 * whether to stop or restart the countdown.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est07;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est07.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.RequestConfiguration;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

public class CoolEnt07 extends AppCompatActivity{

    /**
     * Created and initialised in onCreate; it speaks the start, pause and first-stretch prompts
     * when the "voz" preference is on.
     */
    private TextToSpeaker speaker = null;
    /**
     * Rotated 180 degrees in onCreate and set to remaining milliseconds divided by 100 on each
     * tick, so it shrinks as time runs out.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerLabel;
    /**
     * Set by pause, settings, info and row taps; the next tick cancels the countdown, and onFinish
     * does nothing while it is true. Only startCountdown clears it.
     */
    private boolean timerSuspended = false;
    /**
     * Set by row taps and onBackPressed. It has the same effect on the countdown as
     * timerSuspended, and startCountdown also clears it.
     */
    private boolean timerCancelled = false;
    /**
     * Default shared preferences, read for the "voz" (spoken prompts) and "pito" (alert sound)
     * switches, both true when missing. The purchase flags are read from a different, named file
     * through getPrefs.
     */
    private SharedPreferences prefs;
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Remaining countdown time in milliseconds. It starts at 10000, is overwritten on every tick
     * and is the starting value of each new countdown, so pausing at 6400 ms and pressing start
     * again counts down from 6400 ms.
     */
    private long timerMillis = 10000;
    /**
     * The running countdown, or null before the first start. startCountdown cancels the previous
     * one before replacing it, so only one runs at a time.
     */
    private TickCountdown countdown;
    /**
     * True only between an onPause that stopped a running countdown and the next onResume, which
     * restarts it and clears the flag.
     */
    private boolean restartOnResume = false;

    /**
     * Static, so each onCreate overwrites them; InfoDialog reads titleResId, descResId and
     * coachResId, and StretchRoutine.set receives titleResId and descResId.
     */
    public static int imageResId;
    public static int titleResId;
    public static int descResId;
    public static int coachResId;
    /**
     * Titles, descriptions, image references and video references of the fifteen stretches, filled
     * in onCreate and read by the row listeners, onFinish and StretchRoutine.set. Slot N of each
     * group belongs to the same stretch.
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
    /**
     * Stretch and rest durations as text in seconds. They are only displayed and passed to
     * StretchRoutine.set; the start countdown uses timerMillis instead.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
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

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK; the completion callback is empty, so the banner request does not
        // wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers a test device list with the ads SDK before any ad request is built, so it
        // applies to the banner loaded later.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);
        // Hidden when any of the four purchase flags in the named preference file is true; each
        // flag is false when missing, so a new install shows the banner.
        adContainer = this.findViewById(R.id.ad_view_container);
        // The banner stays hidden when any purchase flag is set
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagStored(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Queued instead of called directly so computeAdSize runs after onCreate returns and can
        // read the container's width. It is posted in both branches, so an AdView is also created
        // when the container is hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Header image, routine title, routine description and coach text for this routine;
        // InfoDialog shows the last three.
        imageResId = R.drawable.est_warm_09;
        titleResId = R.string.est_posWorkout_07;
        descResId = R.string.Desc_estiramientoa;
        coachResId = R.string.est_plans_04_coach;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageResId);

        TextView title = findViewById(R.id.titulo);
        title.setText(titleResId);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descResId);

        // The same two values are shown in all fifteen duration fields and in the info dialog.
        CoolEnt07.exerciseSeconds = "30";
        CoolEnt07.restSeconds = "15";

        // Each block loads one slot's title and description from string resources and its image
        // and video references from ExerciseImages and StringConstants.
        CoolEnt07.exerciseTitle1 = getResources().getString(R.string.est_04);
        CoolEnt07.exerciseDesc1 = getResources().getString(R.string.Desc_est_04);
        CoolEnt07.exerciseGif1 = ExerciseImages.stabilityImage04;
        CoolEnt07.exerciseVideo1 = StringConstants.stabilityVideo04;

        CoolEnt07.exerciseTitle2 = getResources().getString(R.string.est_05);
        CoolEnt07.exerciseDesc2 = getResources().getString(R.string.Desc_est_05);
        CoolEnt07.exerciseGif2 = ExerciseImages.stabilityImage05;
        CoolEnt07.exerciseVideo2 = StringConstants.stabilityVideo05;

        CoolEnt07.exerciseTitle3 = getResources().getString(R.string.est_30);
        CoolEnt07.exerciseDesc3 = getResources().getString(R.string.Desc_est_30);
        CoolEnt07.exerciseGif3 = ExerciseImages.stabilityImage30;
        CoolEnt07.exerciseVideo3 = StringConstants.stabilityVideo30;

        CoolEnt07.exerciseTitle4 = getResources().getString(R.string.est_39);
        CoolEnt07.exerciseDesc4 = getResources().getString(R.string.Desc_est_39);
        CoolEnt07.exerciseGif4 = ExerciseImages.stabilityImage39;
        CoolEnt07.exerciseVideo4 = StringConstants.stabilityVideo39;

        CoolEnt07.exerciseTitle5 = getResources().getString(R.string.est_40);
        CoolEnt07.exerciseDesc5 = getResources().getString(R.string.Desc_est_40);
        CoolEnt07.exerciseGif5 = ExerciseImages.stabilityImage40;
        CoolEnt07.exerciseVideo5 = StringConstants.stabilityVideo40;

        CoolEnt07.exerciseTitle6 = getResources().getString(R.string.est_50);
        CoolEnt07.exerciseDesc6 = getResources().getString(R.string.Desc_est_50);
        CoolEnt07.exerciseGif6 = ExerciseImages.stabilityImage50;
        CoolEnt07.exerciseVideo6 = StringConstants.stabilityVideo50;

        CoolEnt07.exerciseTitle7 = getResources().getString(R.string.est_51);
        CoolEnt07.exerciseDesc7 = getResources().getString(R.string.Desc_est_51);
        CoolEnt07.exerciseGif7 = ExerciseImages.stabilityImage51;
        CoolEnt07.exerciseVideo7 = StringConstants.stabilityVideo51;

        CoolEnt07.exerciseTitle8 = getResources().getString(R.string.est_67);
        CoolEnt07.exerciseDesc8 = getResources().getString(R.string.Desc_est_67);
        CoolEnt07.exerciseGif8 = ExerciseImages.stabilityImage67;
        CoolEnt07.exerciseVideo8 = StringConstants.stabilityVideo67;

        CoolEnt07.exerciseTitle9 = getResources().getString(R.string.est_68);
        CoolEnt07.exerciseDesc9 = getResources().getString(R.string.Desc_est_68);
        CoolEnt07.exerciseGif9 = ExerciseImages.stabilityImage68;
        CoolEnt07.exerciseVideo9 = StringConstants.stabilityVideo68;

        // Slots 10 to 15 use the same resources as slots 1 to 6, so the list shows the first nine
        // stretches and then repeats the first six.
        CoolEnt07.exerciseTitle10 = getResources().getString(R.string.est_04);
        CoolEnt07.exerciseDesc10 = getResources().getString(R.string.Desc_est_04);
        CoolEnt07.exerciseGif10 = ExerciseImages.stabilityImage04;
        CoolEnt07.exerciseVideo10 = StringConstants.stabilityVideo04;

        CoolEnt07.exerciseTitle11 = getResources().getString(R.string.est_05);
        CoolEnt07.exerciseDesc11 = getResources().getString(R.string.Desc_est_05);
        CoolEnt07.exerciseGif11 = ExerciseImages.stabilityImage05;
        CoolEnt07.exerciseVideo11 = StringConstants.stabilityVideo05;

        CoolEnt07.exerciseTitle12 = getResources().getString(R.string.est_30);
        CoolEnt07.exerciseDesc12 = getResources().getString(R.string.Desc_est_30);
        CoolEnt07.exerciseGif12 = ExerciseImages.stabilityImage30;
        CoolEnt07.exerciseVideo12 = StringConstants.stabilityVideo30;

        CoolEnt07.exerciseTitle13 = getResources().getString(R.string.est_39);
        CoolEnt07.exerciseDesc13 = getResources().getString(R.string.Desc_est_39);
        CoolEnt07.exerciseGif13 = ExerciseImages.stabilityImage39;
        CoolEnt07.exerciseVideo13 = StringConstants.stabilityVideo39;

        CoolEnt07.exerciseTitle14 = getResources().getString(R.string.est_40);
        CoolEnt07.exerciseDesc14 = getResources().getString(R.string.Desc_est_40);
        CoolEnt07.exerciseGif14 = ExerciseImages.stabilityImage40;
        CoolEnt07.exerciseVideo14 = StringConstants.stabilityVideo40;

        CoolEnt07.exerciseTitle15 = getResources().getString(R.string.est_50);
        CoolEnt07.exerciseDesc15 = getResources().getString(R.string.Desc_est_50);
        CoolEnt07.exerciseGif15 = ExerciseImages.stabilityImage50;
        CoolEnt07.exerciseVideo15 = StringConstants.stabilityVideo50;

        // Row N of the layout shows slot N's title; the view ids run text01 to text15 in the same
        // order as the fields.
        TextView textView1 = findViewById(R.id.text01);
        textView1.setText(CoolEnt07.exerciseTitle1);
        TextView textView2 = findViewById(R.id.text02);
        textView2.setText(CoolEnt07.exerciseTitle2);
        TextView textView3 = findViewById(R.id.text03);
        textView3.setText(CoolEnt07.exerciseTitle3);
        TextView textView4 = findViewById(R.id.text04);
        textView4.setText(CoolEnt07.exerciseTitle4);
        TextView textView5 = findViewById(R.id.text05);
        textView5.setText(CoolEnt07.exerciseTitle5);
        TextView textView6 = findViewById(R.id.text06);
        textView6.setText(CoolEnt07.exerciseTitle6);
        TextView textView7 = findViewById(R.id.text07);
        textView7.setText(CoolEnt07.exerciseTitle7);
        TextView textView8 = findViewById(R.id.text08);
        textView8.setText(CoolEnt07.exerciseTitle8);
        TextView textView9 = findViewById(R.id.text09);
        textView9.setText(CoolEnt07.exerciseTitle9);
        TextView textView10 = findViewById(R.id.text10);
        textView10.setText(CoolEnt07.exerciseTitle10);
        TextView textView11 = findViewById(R.id.text11);
        textView11.setText(CoolEnt07.exerciseTitle11);
        TextView textView12 = findViewById(R.id.text12);
        textView12.setText(CoolEnt07.exerciseTitle12);
        TextView textView13 = findViewById(R.id.text13);
        textView13.setText(CoolEnt07.exerciseTitle13);
        TextView textView14 = findViewById(R.id.text14);
        textView14.setText(CoolEnt07.exerciseTitle14);
        TextView textView15 = findViewById(R.id.text15);
        textView15.setText(CoolEnt07.exerciseTitle15);

        // Glide loads each slot's image reference into the matching GifImageView, bound to this
        // activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif09);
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

        // Every row shows the same exerciseSeconds value.
        TextView exerciseTime01 = findViewById(R.id.secs01);
        exerciseTime01.setText(CoolEnt07.exerciseSeconds);
        TextView exerciseTime02 = findViewById(R.id.secs02);
        exerciseTime02.setText(CoolEnt07.exerciseSeconds);
        TextView exerciseTime03 = findViewById(R.id.secs03);
        exerciseTime03.setText(CoolEnt07.exerciseSeconds);
        TextView exerciseTime04 = findViewById(R.id.secs04);
        exerciseTime04.setText(CoolEnt07.exerciseSeconds);
        TextView exerciseTime05 = findViewById(R.id.secs05);
        exerciseTime05.setText(CoolEnt07.exerciseSeconds);
        TextView exerciseTime06 = findViewById(R.id.secs06);
        exerciseTime06.setText(CoolEnt07.exerciseSeconds);
        TextView exerciseTime07 = findViewById(R.id.secs07);
        exerciseTime07.setText(CoolEnt07.exerciseSeconds);
        TextView exerciseTime08 = findViewById(R.id.secs08);
        exerciseTime08.setText(CoolEnt07.exerciseSeconds);
        TextView exerciseTime09 = findViewById(R.id.secs09);
        exerciseTime09.setText(CoolEnt07.exerciseSeconds);
        TextView exerciseTime10 = findViewById(R.id.secs10);
        exerciseTime10.setText(CoolEnt07.exerciseSeconds);
        TextView exerciseTime11 = findViewById(R.id.secs11);
        exerciseTime11.setText(CoolEnt07.exerciseSeconds);
        TextView exerciseTime12 = findViewById(R.id.secs12);
        exerciseTime12.setText(CoolEnt07.exerciseSeconds);
        TextView exerciseTime13 = findViewById(R.id.secs13);
        exerciseTime13.setText(CoolEnt07.exerciseSeconds);
        TextView exerciseTime14 = findViewById(R.id.secs14);
        exerciseTime14.setText(CoolEnt07.exerciseSeconds);
        TextView exerciseTime15 = findViewById(R.id.secs15);
        exerciseTime15.setText(CoolEnt07.exerciseSeconds);

        // Whole-row containers; each one gets a click listener below that opens that slot's detail
        // screen.
        LinearLayout layoutDetails01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutDetails02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutDetails03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutDetails04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutDetails05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutDetails06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutDetails07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutDetails08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutDetails09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutDetails10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutDetails11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutDetails12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutDetails13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutDetails14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutDetails15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleResId, descResId, String.valueOf(CoolEnt07.exerciseSeconds), String.valueOf(CoolEnt07.restSeconds),
        new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
        new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
        new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});

        // Setting both flags makes the next tick cancel a running countdown and stops onPause from
        // scheduling a restart, so returning from the detail screen leaves the timer stopped until
        // start is pressed. The same pattern repeats for rows 2 to 15 with their own slot.
        layoutDetails01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerSuspended = true;
                timerCancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        // Same as row 1, for slot 2.
        layoutDetails02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerSuspended = true;
                timerCancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layoutDetails03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerSuspended = true;
                timerCancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        layoutDetails04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerSuspended = true;
                timerCancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        layoutDetails05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerSuspended = true;
                timerCancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        layoutDetails06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerSuspended = true;
                timerCancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        layoutDetails07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerSuspended = true;
                timerCancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layoutDetails08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerSuspended = true;
                timerCancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        layoutDetails09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerSuspended = true;
                timerCancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        layoutDetails10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerSuspended = true;
                timerCancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layoutDetails11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerSuspended = true;
                timerCancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layoutDetails12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerSuspended = true;
                timerCancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layoutDetails13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerSuspended = true;
                timerCancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layoutDetails14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerSuspended = true;
                timerCancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        // Same as row 1, for slot 15, the last row.
        layoutDetails15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerSuspended = true;
                timerCancelled = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar makes it fill from the opposite side.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick clears it.
        timerLabel.setText(R.string.start);

        // Created once per activity instance; the start, pause and finish paths all use this one
        // object.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the overridden onBackPressed, so the close icon also cancels the
                // countdown and opens CoolDownAct.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Building the menu is all this listener does; unlike info and settings it does
                // not suspend the countdown.
                new MenuDialog(CoolEnt07.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only timerSuspended is set, so the countdown stops on its next tick and does not
                // restart on return; pressing start resumes it from timerMillis.
                timerSuspended = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Must be assigned before any countdown or pause callback runs; both are only reachable
        // from clicks, which come after onCreate.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerSuspended = true;
                // Suspends the countdown first, then builds the info dialog from the static
                // routine fields.
                new InfoDialog(CoolEnt07.this);
            }
        });

        ImageView buttonStart = findViewById(R.id.continuar);
        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarts from the remaining time in timerMillis, so pressing start after a pause
                // resumes instead of resetting.
                startCountdown();
            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Announces the pause only when the "voz" preference is on (default on); the
                // countdown itself stops on its next tick, when onTick sees the flag.
                if(prefs.getBoolean("voz", true) == true) {
                    String pause = getResources().getString(R.string.sn_pause);
                    speaker.speak(pause);
                }
                timerSuspended = true;
            }
        });

        // Passes the launching intent through onNewIntent, which this class does not override.
        onNewIntent(getIntent());

    }

    /**
     * Purchase flags are kept in this named private file, separate from the default preferences
     * that hold the voice and sound switches.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Converts the container width from pixels to density-independent pixels and asks the ads SDK
     * for an anchored adaptive banner of that width in the current orientation.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Before layout the container has no width yet; fall back to the screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Example: a 1080 px wide container at density 2.75 gives 392 dp; the cast drops the
        // fraction.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Reads a boolean flag from the purchase preference file, false when the key is missing.
     */
    public boolean isFlagStored(String flag) {
        return getPrefs().getBoolean(flag, false);
    }
    /**
     * Same lookup as isFlagStored: same file and the same false default.
     */
    public boolean isFlagEnabled(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Builds a fresh AdView each time it is called and stores it in adView so the lifecycle
     * methods can pause, resume and destroy it.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears any previous child so the container only ever holds the newest AdView.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Sized after the view is attached, so computeAdSize sees the container after layout when
        // possible.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }

    /**
     * Cancels the countdown so a late onFinish cannot launch ActivityFrags, then replaces this
     * screen with CoolDownAct.
     */
    @Override
    public void onBackPressed() {
        timerCancelled = true;
        this.finish();
        // Started after finish(); the activity is still usable as a context until it is destroyed,
        // so the launch still goes through.
        Intent intent = new Intent(this, CoolDownAct.class);
        this.startActivity(intent);
    }

    /**
     * Clears both stop flags first; otherwise the first tick of the new countdown would see a
     * leftover flag and cancel it at once.
     */
    private void startCountdown() {
        timerSuspended = false;
        timerCancelled = false;
        // Read once here; later ticks change timerMillis but not this countdown's length.
        final long total = timerMillis;
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms; the remaining time is kept so a paused countdown resumes where it stopped
        countdown = new TickCountdown(total, 100) {
            @Override
            public void onFinish() {
                // A countdown stopped by pause, settings, a row tap or back must not advance to
                // the stretch player.
                if(timerSuspended || timerCancelled) return;
                // Alert sound is on unless the "pito" preference is false.
                boolean sound = prefs.getBoolean("pito", true);
                if(sound) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if(prefs.getBoolean("voz", true) == true) {
                    // Announces the first stretch of the list, slot 1.
                    String mesagge = CoolEnt07.exerciseTitle1;
                    speaker.speak(mesagge);
                }
                progressBar.setProgress(0);
                // Opens ActivityFrags without a transition animation, then finishAffinity finishes
                // this activity and those below it in the task with the same affinity, so back
                // does not return to this list.
                Intent intent = new Intent(CoolEnt07.this, ActivityFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
            @Override
            public void onTick(long msecs) {
                // Stopping is done here rather than in the listeners: they only set flags, and the
                // next tick cancels this countdown.
                if(timerSuspended || timerCancelled) {
                    this.cancel();
                } else {
                    // Whole seconds left, truncated: 7350 ms shows 7.
                    timerText.setText(String.valueOf(msecs / 1000));
                    timerLabel.setText("");
                    // Progress is remaining tenths of a second: 10000 ms gives 100 and 7350 ms
                    // gives 73.
                    int progress = (int) (msecs / 100);
                    progressBar.setProgress(progress);
                    // Saving the remaining time on every tick is what lets startCountdown resume
                    // from the point where the countdown stopped.
                    timerMillis = msecs;
                }
            }
        };
        countdown.start();
        // The start announcement comes after start(), so it is spoken while the countdown is
        // already running.
        if(prefs.getBoolean("voz", true) == true) {
            String start = getResources().getString(R.string.start2);
            speaker.speak(start);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity goes away; adView is null if the posted load
        // never ran.
        BaseAdView adLife = adView;
        if (adLife != null) {
            adLife.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner while the activity is not in the foreground.
        BaseAdView adLife = adView;
        if (adLife != null) {
            adLife.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(timerSuspended || timerCancelled)) {
            // Cancelled only when the countdown is actually running; a countdown already stopped
            // by a flag is left stopped and not restarted later.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before restarting so a later resume does not start a second countdown.
        if (restartOnResume) {
            restartOnResume = false;
            // Continues from timerMillis, the time left when onPause stopped it.
            startCountdown();
        }
        BaseAdView adLife = adView;
        if (adLife != null) {
            // Resumes the banner paused in onPause.
            adLife.resume();
        }
    }

    /**
     * Builds and shows a full-width dialog anchored to the bottom of the screen with a transparent
     * background and a slide animation, filled from the static routine fields set in onCreate:
     * routine title, description, stretch and rest seconds and coach text. The only button
     * dismisses it, and because it is cancelable a tap outside or back also closes it. The caller
     * suspends the countdown before creating it, and closing the dialog does not restart it.
     */
    public class InfoDialog { InfoDialog(Context mContext) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_info);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        TextView textRoutine = dialog.findViewById(R.id.textRutina);
        textRoutine.setText(CoolEnt07.titleResId);
        TextView textDesc = dialog.findViewById(R.id.textDesc);
        textDesc.setText(CoolEnt07.descResId);
        TextView textTimeExercise = dialog.findViewById(R.id.textTimeEx);
        textTimeExercise.setText(CoolEnt07.exerciseSeconds);
        TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
        textTimeRest.setText(CoolEnt07.restSeconds);
        TextView textCoach = dialog.findViewById(R.id.textCoach);
        textCoach.setText(CoolEnt07.coachResId);
        Button buttonOk = dialog.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show(); }
    }

}
