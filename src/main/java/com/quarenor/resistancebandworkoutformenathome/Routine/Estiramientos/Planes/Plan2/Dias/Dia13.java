/*
 * Shows day 13 of the second stretching plan as a screen of fifteen exercise rows, publishes the
 * day's exercise data to StretchRoutine and to public static fields, and runs a short start
 * countdown that hands off to ActFrags. onCreate assigns every static field before it builds views
 * and click handlers, and the row handlers and InfoDialog read those fields later. startCountdown
 * drives the timer: each tick writes the remaining time back into timeLeft, so a stopped run
 * continues where it left off. The suspended and exiting flags, set by the pause button, row taps,
 * settings, info and back, make the next tick cancel the timer. onPause and onResume stop and
 * restart a running countdown through restartOnResume, and the banner ad, visible only when none
 * of the four subscription flags is set, follows the activity's pause, resume and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias;

import android.app.ActionBar;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

public class Dia13 extends AppCompatActivity {

    /**
     * Created and initialised near the end of onCreate; the pause button and startCountdown speak
     * through it only when the "voz" preference is true, which is also its default.
     */
    private TextToSpeaker tts = null;
    /**
     * Set by back and by row taps to stop the timer for good on this screen; startCountdown clears
     * it again, so any later run of the timer resets it.
     */
    private boolean exiting = false;
    /**
     * Set by pause, settings, info and row taps; the next tick sees it and cancels the timer while
     * timeLeft keeps the remaining time, and startCountdown clears it.
     */
    private boolean suspended = false;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerStatus;
    /**
     * Remaining countdown time in milliseconds, starting at ten seconds; onTick overwrites it on
     * each tick, so a restarted timer begins from the last value seen rather than from 10000.
     */
    private long timeLeft = 10000;
    /**
     * Only one timer is kept; startCountdown cancels the previous one before replacing it, so two
     * timers never tick into the same views.
     */
    private TickCountdown countdown;
    /**
     * True only between an onPause that cancelled a running timer and the following onResume,
     * which clears it and restarts the timer.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences, read for the "voz" and "pito" switches; it is assigned in
     * onCreate after the listeners that use it are created, which works because those listeners
     * run only after onCreate returns.
     */
    private SharedPreferences prefs;

    //-----Estiramientos-----
    public static String title1, title2, title3, title4, title5,
            title6, title7, title8, title9, title10, title11, title12, title13, title14, title15;

    /**
     * Entry n of the title, video, gif and desc fields describes the same exercise; all of them
     * are public static, so they hold the values of the last Dia13 onCreate and are shared by
     * every instance.
     */
    public static String    video1, video2, video3, video4, video5,
            video6, video7, video8, video9, video10, video11, video12, video13, video14, video15;

    /**
     * Each gif value is handed to Glide as the source for the matching row image and also passed
     * to the detail screen as the "gif" extra.
     */
    public static String   gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10, gif11, gif12, gif13, gif14, gif15;

    /**
     * Loaded from string resources in onCreate, so they follow the device language at the time the
     * screen was created.
     */
    public static String desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9,
            desc10, desc11, desc12, desc13, desc14, desc15;

    /**
     * Stored as strings because they go straight into TextViews and into StretchRoutine;
     * exerciseSeconds is shown on every one of the fifteen rows.
     */
    public static String exerciseSeconds, restSeconds, dayNumber;

    //Dialog
    public static int imageRes, titleRes, descRes, coachRes, planRes, dayRes;
    //anuncios
    private AdView adView;
    /**
     * Holds the banner; its width, once laid out, sets the ad size in computeAdSize.
     */
    private FrameLayout adContainer;

    /**
     * Builds the whole screen in one pass: ad setup, static plan and exercise data, row views,
     * click handlers, timer views and finally the intent hand-off, so the static fields are filled
     * before any handler that reads them can run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         /*Bloquea la rotacion- Para que no se cargue OnCreate*/
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come before any findViewById below, which all look up views in this layout.
        setContentView(R.layout.activity_clase_est_planes);

        //-----------------------------------------------------------------
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the Mobile Ads SDK; the completion callback is empty, so nothing here waits for
        // initialisation before loadAd runs.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //Guardarlos en mi aparato para obtener anuncios de prueba
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // Applied before loadAd runs, so the first banner request already uses this configuration.
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);

        // The banner shows only when all four subscription flags read false, and a missing key
        // counts as false; any one of them being true hides the container.
        if ((!isFlagSet(SubsActivity.PREF_SUB_MONTHLY)) && (!isFlagSet(SubsActivity.PREF_SUB_YEARLY))
                && (!isFlagSet(SubsActivity.PREF_SUB_LIFETIME))
                && (!isFlagOn(SubsActivity.PREF_SUB_ACTIVE))) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }

        // Posting defers loadAd until the container has gone through layout and has a width; a
        // hidden (GONE) container still gets a banner, and computeAdSize then falls back to the
        // screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // These values feed the header views here and InfoDialog later, and titleRes and descRes
        // are also handed to StretchRoutine.
        dayNumber = "13";
        dayRes = R.string.dia13;
        titleRes = R.string.HeightIncrease;
        coachRes = R.string.est_plans_02_desc;
        descRes = R.string.Desc_estiramientoa;
        planRes = R.string.est_plans_02;
        imageRes = R.drawable.est_plans_02;

        ImageView flagImageView = findViewById(R.id.image);
        flagImageView.setImageResource(imageRes);

        TextView titleText = findViewById(R.id.titulo);
        titleText.setText(titleRes);

        TextView descText = findViewById(R.id.desc);
        descText.setText(descRes);

        TextView dayText = findViewById(R.id.textDia);
        dayText.setText(dayNumber);

        // Both durations are fixed for this day; restSeconds is not shown on the rows but goes to
        // StretchRoutine and the info dialog.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Each block of four lines fills one exercise slot from a string resource pair plus the
        // image and video constants with the same number, so slot n and row n must always be
        // edited together.
        title1 = getResources().getString(R.string.est_69);
        desc1 = getResources().getString(R.string.Desc_est_69);
        gif1 = ExerciseImages.stabilityImage69;
        video1 = StringConstants.stabilityVideo69;

        title2 = getResources().getString(R.string.est_63);
        desc2 = getResources().getString(R.string.Desc_est_63);
        gif2 = ExerciseImages.stabilityImage63;
        video2 = StringConstants.stabilityVideo63;

        title3 = getResources().getString(R.string.est_75);
        desc3 = getResources().getString(R.string.Desc_est_75);
        gif3 = ExerciseImages.stabilityImage75;
        video3 = StringConstants.stabilityVideo75;

        title4 = getResources().getString(R.string.est_76);
        desc4 = getResources().getString(R.string.Desc_est_76);
        gif4 = ExerciseImages.stabilityImage76;
        video4 = StringConstants.stabilityVideo76;

        title5 = getResources().getString(R.string.est_19);
        desc5 = getResources().getString(R.string.Desc_est_19);
        gif5 = ExerciseImages.stabilityImage19;
        video5 = StringConstants.stabilityVideo19;

        title6 = getResources().getString(R.string.est_20);
        desc6 = getResources().getString(R.string.Desc_est_20);
        gif6 = ExerciseImages.stabilityImage20;
        video6 = StringConstants.stabilityVideo20;

        title7 = getResources().getString(R.string.est_10);
        desc7 = getResources().getString(R.string.Desc_est_10);
        gif7 = ExerciseImages.stabilityImage10;
        video7 = StringConstants.stabilityVideo10;

        title8 = getResources().getString(R.string.est_11);
        desc8 = getResources().getString(R.string.Desc_est_11);
        gif8 = ExerciseImages.stabilityImage11;
        video8 = StringConstants.stabilityVideo11;

        title9 = getResources().getString(R.string.est_26);
        desc9 = getResources().getString(R.string.Desc_est_26);
        gif9 = ExerciseImages.stabilityImage26;
        video9 = StringConstants.stabilityVideo26;

        title10 = getResources().getString(R.string.est_27);
        desc10 = getResources().getString(R.string.Desc_est_27);
        gif10 = ExerciseImages.stabilityImage27;
        video10 = StringConstants.stabilityVideo27;

        title11 = getResources().getString(R.string.est_02);
        desc11 = getResources().getString(R.string.Desc_est_02);
        gif11 = ExerciseImages.stabilityImage02;
        video11 = StringConstants.stabilityVideo02;

        // Slots 12 and 13 repeat the exercises of slots 9 and 10, so those stretches appear twice
        // in the sequence.
        title12 = getResources().getString(R.string.est_26);
        desc12 = getResources().getString(R.string.Desc_est_26);
        gif12 = ExerciseImages.stabilityImage26;
        video12 = StringConstants.stabilityVideo26;

        title13 = getResources().getString(R.string.est_27);
        desc13 = getResources().getString(R.string.Desc_est_27);
        gif13 = ExerciseImages.stabilityImage27;
        video13 = StringConstants.stabilityVideo27;

        title14 = getResources().getString(R.string.est_14);
        desc14 = getResources().getString(R.string.Desc_est_14);
        gif14 = ExerciseImages.stabilityImage14;
        video14 = StringConstants.stabilityVideo14;

        // The last slot repeats the first exercise, so the day opens and closes with the same
        // stretch.
        title15 = getResources().getString(R.string.est_69);
        desc15 = getResources().getString(R.string.Desc_est_69);
        gif15 = ExerciseImages.stabilityImage69;
        video15 = StringConstants.stabilityVideo69;

        // Row n's label takes titlen; the view ids text01 to text15 must line up with the slot
        // numbers above.
        TextView tv1 = findViewById(R.id.text01);
        tv1.setText(title1);

        TextView tv2 = findViewById(R.id.text02);
        tv2.setText(title2);

        TextView tv3 = findViewById(R.id.text03);
        tv3.setText(title3);

        TextView tv4 = findViewById(R.id.text04);
        tv4.setText(title4);

        TextView tv5 = findViewById(R.id.text05);
        tv5.setText(title5);

        TextView tv6 = findViewById(R.id.text06);
        tv6.setText(title6);

        TextView tv7 = findViewById(R.id.text07);
        tv7.setText(title7);

        TextView tv8 = findViewById(R.id.text08);
        tv8.setText(title8);

        TextView tv9 = findViewById(R.id.text09);
        tv9.setText(title9);

        TextView tv10 = findViewById(R.id.text10);
        tv10.setText(title10);

        TextView tv11 = findViewById(R.id.text11);
        tv11.setText(title11);

        TextView tv12 = findViewById(R.id.text12);
        tv12.setText(title12);

        TextView tv13 = findViewById(R.id.text13);
        tv13.setText(title13);

        TextView tv14 = findViewById(R.id.text14);
        tv14.setText(title14);

        TextView tv15 = findViewById(R.id.text15);
        tv15.setText(title15);

        // Glide loads each gif source into its row image asynchronously and is tied to this
        // activity's lifecycle, so loads stop when the activity is destroyed.
        GifImageView imageView1 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(gif1).into(imageView1);

        GifImageView imageView2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gif2).into(imageView2);

        GifImageView imageView3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gif3).into(imageView3);

        GifImageView imageView4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gif4).into(imageView4);

        GifImageView imageView5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gif5).into(imageView5);

        GifImageView imageView6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gif6).into(imageView6);

        GifImageView imageView7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gif7).into(imageView7);

        GifImageView imageView8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(gif8).into(imageView8);

        GifImageView imageView9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(gif9).into(imageView9);

        GifImageView imageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(gif10).into(imageView10);

        GifImageView imageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(gif11).into(imageView11);

        GifImageView imageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(gif12).into(imageView12);

        GifImageView imageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(gif13).into(imageView13);

        GifImageView imageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(gif14).into(imageView14);

        GifImageView imageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(gif15).into(imageView15);

        // Every row shows the same exerciseSeconds value, "30" for this day, since no exercise has
        // its own duration.
        TextView sec01 = findViewById(R.id.secs01);
        sec01.setText(exerciseSeconds);

        TextView sec02 = findViewById(R.id.secs02);
        sec02.setText(exerciseSeconds);

        TextView sec03 = findViewById(R.id.secs03);
        sec03.setText(exerciseSeconds);

        TextView sec04 = findViewById(R.id.secs04);
        sec04.setText(exerciseSeconds);

        TextView sec05 = findViewById(R.id.secs05);
        sec05.setText(exerciseSeconds);

        TextView sec06 = findViewById(R.id.secs06);
        sec06.setText(exerciseSeconds);

        TextView sec07 = findViewById(R.id.secs07);
        sec07.setText(exerciseSeconds);

        TextView sec08 = findViewById(R.id.secs08);
        sec08.setText(exerciseSeconds);

        TextView sec09 = findViewById(R.id.secs09);
        sec09.setText(exerciseSeconds);

        TextView sec10 = findViewById(R.id.secs10);
        sec10.setText(exerciseSeconds);

        TextView sec11 = findViewById(R.id.secs11);
        sec11.setText(exerciseSeconds);

        TextView sec12 = findViewById(R.id.secs12);
        sec12.setText(exerciseSeconds);

        TextView sec13 = findViewById(R.id.secs13);
        sec13.setText(exerciseSeconds);

        TextView sec14 = findViewById(R.id.secs14);
        sec14.setText(exerciseSeconds);

        TextView sec15 = findViewById(R.id.secs15);
        sec15.setText(exerciseSeconds);

        // The fifteen row containers become the tap targets that open the detail screen for their
        // slot.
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


//---------------------------------------------------------------------------------------------
        //Abre un tutorial del ejercicio en la clase DetailActCls
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11, title12, title13, title14, title15},
                new String[]{desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10, desc11, desc12, desc13, desc14, desc15},
                new String[]{gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10, gif11, gif12, gif13, gif14, gif15},
                new String[]{video1, video2, video3, video4, video5, video6, video7, video8, video9, video10, video11, video12, video13, video14, video15});
        // Together with the set call above, this passes the day's data in slot order (titles,
        // descriptions, gifs and videos as four parallel arrays of fifteen) and tags it as day 13
        // of "EstPlan2" for the player.
        StretchRoutine.planDay("EstPlan2", 13);
        // Each row handler follows the same pattern, sending its own slot's title, description,
        // gif and video as the "titulo", "desc", "gif" and "video" extras to DetailActCls.
        layout01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Setting both flags before leaving makes the next tick cancel a running timer,
                // and onPause then skips setting restartOnResume, so the countdown stays stopped
                // after the detail screen closes until continue is pressed.
                suspended = true;
                exiting = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title1);
                myIntent.putExtra("desc", desc1);
                myIntent.putExtra("gif", gif1);
                myIntent.putExtra("video", video1);
                Dia13.this.startActivity(myIntent);
            }
        });
//---------------------------------------------------------------------------------------------
        layout02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title2);
                myIntent.putExtra("desc", desc2);
                myIntent.putExtra("gif", gif2);
                myIntent.putExtra("video", video2);
                Dia13.this.startActivity(myIntent);
            }
        });
//---------------------------------------------------------------------------------------------
        layout03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title3);
                myIntent.putExtra("desc", desc3);
                myIntent.putExtra("gif", gif3);
                myIntent.putExtra("video", video3);
                Dia13.this.startActivity(myIntent);
            }
        });
//---------------------------------------------------------------------------------------------
        layout04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title4);
                myIntent.putExtra("desc", desc4);
                myIntent.putExtra("gif", gif4);
                myIntent.putExtra("video", video4);
                Dia13.this.startActivity(myIntent);
            }
        });
//---------------------------------------------------------------------------------------------
        layout05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title5);
                myIntent.putExtra("desc", desc5);
                myIntent.putExtra("gif", gif5);
                myIntent.putExtra("video", video5);
                Dia13.this.startActivity(myIntent);
            }
        });
//---------------------------------------------------------------------------------------------
        layout06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title6);
                myIntent.putExtra("desc", desc6);
                myIntent.putExtra("gif", gif6);
                myIntent.putExtra("video", video6);
                Dia13.this.startActivity(myIntent);
            }
        });
//---------------------------------------------------------------------------------------------
        layout07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title7);
                myIntent.putExtra("desc", desc7);
                myIntent.putExtra("gif", gif7);
                myIntent.putExtra("video", video7);
                Dia13.this.startActivity(myIntent);
            }
        });
//---------------------------------------------------------------------------------------------
        layout08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title8);
                myIntent.putExtra("desc", desc8);
                myIntent.putExtra("gif", gif8);
                myIntent.putExtra("video", video8);
                Dia13.this.startActivity(myIntent);
            }
        });
//---------------------------------------------------------------------------------------------
        layout09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title9);
                myIntent.putExtra("desc", desc9);
                myIntent.putExtra("gif", gif9);
                myIntent.putExtra("video", video9);
                Dia13.this.startActivity(myIntent);
            }
        });
//---------------------------------------------------------------------------------------------
        layout10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title10);
                myIntent.putExtra("desc", desc10);
                myIntent.putExtra("gif", gif10);
                myIntent.putExtra("video", video10);
                Dia13.this.startActivity(myIntent);
            }
        });
//---------------------------------------------------------------------------------------------
        layout11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title11);
                myIntent.putExtra("desc", desc11);
                myIntent.putExtra("gif", gif11);
                myIntent.putExtra("video", video11);
                Dia13.this.startActivity(myIntent);
            }
        });
//---------------------------------------------------------------------------------------------
        layout12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title12);
                myIntent.putExtra("desc", desc12);
                myIntent.putExtra("gif", gif12);
                myIntent.putExtra("video", video12);
                Dia13.this.startActivity(myIntent);
            }
        });
//---------------------------------------------------------------------------------------------
        layout13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title13);
                myIntent.putExtra("desc", desc13);
                myIntent.putExtra("gif", gif13);
                myIntent.putExtra("video", video13);
                Dia13.this.startActivity(myIntent);
            }
        });
//---------------------------------------------------------------------------------------------
        layout14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title14);
                myIntent.putExtra("desc", desc14);
                myIntent.putExtra("gif", gif14);
                myIntent.putExtra("video", video14);
                Dia13.this.startActivity(myIntent);
            }
        });
//---------------------------------------------------------------------------------------------
        layout15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                exiting = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title15);
                myIntent.putExtra("desc", desc15);
                myIntent.putExtra("gif", gif15);
                myIntent.putExtra("video", video15);
                Dia13.this.startActivity(myIntent);
            }
        });

        // The progress value set in onTick is the remaining time in tenths of a second, so the bar
        // shrinks as the countdown runs.
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by half a turn mirrors the direction in which it fills.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerStatus = findViewById(R.id.timer2);
        timerStatus.setText(R.string.start);
        // The speaker is initialised with this activity before any handler can call speak.
        tts = new TextToSpeaker();
        tts.init(this);

        ImageView back = findViewById(R.id.buttonClose);
        // Routes the close icon through onBackPressed so it sets exiting and opens the plan screen
        // the same way as the system back action.
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new MenuDialog(Dia13.this);
            }
        });

        // Only suspended is set here, which stops a running timer at its next tick; exiting stays
        // as it was.
        ImageView config = findViewById(R.id.buttonEditar);
        config.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                Dia13.this.startActivity(new Intent(Dia13.this.getApplication(), UserSettingsActivity.class));
            }
        });

        // Listeners created above read this field lazily, which is why assigning it this late in
        // onCreate is enough.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Opening the info dialog also stops the timer, since the dialog sits over this activity
        // without pausing it and onPause would not stop the countdown.
        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                suspended = true;
                new InfoDialog(Dia13.this);
            }
        });

        // Continue starts or restarts the timer from timeLeft; pressing it again while running
        // cancels the current timer and starts a new one from the last saved time.
        ImageView c = findViewById(R.id.continuar);
        c.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startCountdown();
            }
        });

        // Pause only announces and sets suspended; the timer itself cancels on its next tick, and
        // timeLeft keeps the time for continue.
        ImageView p = findViewById(R.id.pausa);
        p.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Speech is on unless the "voz" preference has been stored as false.
                if (prefs.getBoolean("voz", true)) {
                    String title = getResources().getString(R.string.sn_pause);
                    tts.speak(title);
                }
                suspended = true;
            }
        });

        // Hands the launching intent to onNewIntent; this class has no override of it, so the call
        // reaches the inherited implementation.
        onNewIntent(getIntent());
    }

    //-----------------
    private AdSize computeAdSize() {
        // Works out an adaptive anchored banner size from the container width in
        // density-independent pixels.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Width is 0 when the container has not been laid out or is GONE, which the check below
        // handles.
        float widthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp for the ad size call; for example a 1080 px width at density 2.75
        // gives 392.7, truncated to 392.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a fresh banner each time and replaces whatever the container held; it relies on
     * adContainer having been assigned in onCreate.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.removeAllViews();
        // The banner is added before its size is computed, but computeAdSize reads the container's
        // width, not the banner's.
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    //-----Shared Prefs-----

    private SharedPreferences getPrefs() {
        // The subscription flags live in this private, named preferences file, separate from the
        // default preferences used for sound and voice.
        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false for a missing key; isFlagSet reads the same file with the same default, so
     * both return the same value for any key.
     */
    public boolean isFlagOn(String flag) {
        return this.getPrefs().getBoolean(flag, false);
    }

    public boolean isFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Replaces the default back behaviour: super is not called; instead exiting stops the timer,
     * this activity finishes and the plan overview is started.
     */
    @Override
    public void onBackPressed() {
        exiting = true;
        Dia13.this.finish();
        // The plan screen is started after finish is requested, so it opens as a new activity
        // rather than by returning to an earlier one in the stack.
        startActivity(new Intent(this, Plan2Est.class));
    }

    /**
     * Clears both stop flags, replaces any existing timer with one that starts from timeLeft, and
     * announces the start when voice is on; pause, resume and continue all go through here.
     */
    private void startCountdown() {
        suspended = false;
        exiting = false;
        // Cancelling first keeps a second press of continue from leaving two timers updating the
        // same views.
        if (countdown != null) countdown.cancel();
        // The timer is built from the remaining time and a step of 100; onTick receives the
        // milliseconds still left.
        countdown = new TickCountdown(timeLeft, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Checking the flags on each tick is how pause, row taps, settings, info and back
                // stop the timer; the early return leaves timeLeft at the value from the previous
                // tick.
                if (suspended || exiting) {
                    cancel();
                    return;
                }
                // Integer division drops the fraction, so 7450 ms left shows "7" and gives
                // progress 74 below; the status text is cleared once ticking starts.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timerStatus.setText("");
                int progressTime = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progressTime);
                // Saving the remaining time here is what lets a stopped run continue: pausing at
                // 6300 ms means the next startCountdown begins from 6300 ms rather than from
                // 10000.
                timeLeft = millisUntilFinished;
            }

            // Guarded by the same flags as onTick, since no tick sees one set in the last
            // interval.
            @Override
            public void onFinish() {
                if (suspended || exiting) return;
                // The alert sound plays unless the "pito" preference has been stored as false.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise of the day by name; title1 is static, so it
                    // holds whatever the latest onCreate assigned.
                    String title = title1;
                    tts.speak(title);
                }
                progressBar.setProgress(0);
                Intent myIntent = new Intent(Dia13.this, ActFrags.class);
                Dia13.this.startActivity(myIntent);
                Dia13.this.overridePendingTransition(0, 0);//Funciona para evitar el flash al abrir las clases
                // finishAffinity finishes this activity and the ones below it in the task that
                // share its affinity, so going back from ActFrags does not land on this countdown
                // screen.
                finishAffinity();
            }
        };
        countdown.start();
        // The start announcement is spoken after the timer starts, so speech and the first ticks
        // overlap.
        if (prefs.getBoolean("voz", true)) {
            String title = getResources().getString(R.string.start2);
            tts.speak(title);
        }
    }

    /**
     * Builds and shows a bottom-sheet style dialog as a side effect of construction; callers just
     * create an instance, and it reads the static fields that onCreate filled.
     */
    public class InfoDialog {

        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own background and shape
            // show instead of the default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width and content height combined with bottom gravity pin the dialog to the
            // bottom edge of the screen.
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView dayText = dialog.findViewById(R.id.textDia);
            // Day, plan, title, description, both durations and coach text all come from the
            // static fields set in onCreate, so the dialog shows the data of the last Dia13
            // created.
            dayText.setText(dayNumber);

            TextView planText = dialog.findViewById(R.id.textPlanes);
            planText.setText(planRes);

            TextView tvStartTitle = dialog.findViewById(R.id.textRutina);
            tvStartTitle.setText(titleRes);

            TextView tvDesc = dialog.findViewById(R.id.textDesc);
            tvDesc.setText(descRes);

            TextView tvTimeEx = dialog.findViewById(R.id.textTimeEx);
            tvTimeEx.setText(exerciseSeconds);

            TextView tvTimeRest = dialog.findViewById(R.id.textTimeRest);
            tvTimeRest.setText(restSeconds);

            TextView tvCoach = dialog.findViewById(R.id.textCoach);
            tvCoach.setText(coachRes);

            Button dialogButton_ok = dialog.findViewById(R.id.buttonOk);
            dialogButton_ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    //--------------------------------------------------------------------------
    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy; the null check covers the case where the
        // posted loadAd never ran.
        BaseAdView banner = adView;
        if (banner != null) {
            banner.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner and, when a timer is running and was not already stopped by a flag,
     * cancels it and marks it for restart.
     */
    @Override
    public void onPause() {
        BaseAdView banner = adView;
        if (banner != null) {
            banner.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(suspended || exiting)) {
            // A run already stopped by pause, a row tap, settings, info or back has a flag set, so
            // it stays stopped and is not restarted on return.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Restarts a timer that onPause cancelled, then resumes the banner.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before startCountdown so that a later onPause decides afresh;
        // startCountdown also clears suspended and exiting and continues from the saved timeLeft.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        BaseAdView banner = adView;
        if (banner != null) {
            banner.resume();
        }
    }

}
