/*
 * Shows day 8 of a stretching plan and runs a short countdown that hands off to the ActFrags
 * screen. onCreate fills static fields with the day's data and fifteen exercise slots, then copies
 * them into the layout rows, into StretchRoutine and into the InfoDialog. It also sets up a banner
 * ad, which is hidden when any subscription flag is stored. The countdown is driven by two flags,
 * interrupted and leaving, which the buttons, the row taps and back navigation set. startCountdown
 * clears both flags and resumes from remainingMillis, and onPause/onResume stop and restart a
 * countdown that the user did not stop themselves.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

public class Dia08 extends AppCompatActivity {

    private FrameLayout adContainer;
    private AdView adView;
    private TextToSpeaker tts = null;
    private TextView timerLabel;
    private TextView timerText;
    private ProgressBar progressBar;
    /**
     * Set by the pause, info and edit buttons and by every exercise row tap. It is read on each
     * tick, in onFinish and in onPause. Only startCountdown clears it.
     */
    private boolean interrupted = false;
    /**
     * Set by back navigation and by the exercise row taps, and cleared only by startCountdown.
     * Like interrupted, it stops the next tick, makes onFinish return early, and keeps onPause
     * from arranging a restart.
     */
    private boolean leaving = false;
    private SharedPreferences prefs;
    /**
     * Static, so these values belong to the class rather than to one screen instance and are
     * overwritten on every onCreate. InfoDialog and the detail-screen intents read them after
     * onCreate has filled them. Times are whole seconds stored as text.
     */
    public static String exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo1, exerciseTime;
    public static String exerciseTitle2, exerciseDesc2, exerciseGif2, exerciseVideo2, restTime;
    public static String exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo3, dayNumber;
    public static String exerciseTitle4, exerciseDesc4, exerciseGif4, exerciseVideo4;
    public static String exerciseTitle5, exerciseDesc5, exerciseGif5, exerciseVideo5;
    public static String exerciseTitle6, exerciseDesc6, exerciseGif6, exerciseVideo6;
    public static String exerciseTitle7, exerciseDesc7, exerciseGif7, exerciseVideo7;
    public static String exerciseTitle8, exerciseDesc8, exerciseGif8, exerciseVideo8;
    public static String exerciseTitle9, exerciseDesc9, exerciseGif9, exerciseVideo9;
    public static String exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10;
    public static String exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11;
    public static String exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12;
    public static String exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13;
    public static String exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo14;
    public static String exerciseTitle15, exerciseDesc15, exerciseGif15,  exerciseVideo15;

    /**
     * Resource ids for the day, routine, coach and plan. They are set in onCreate and read by
     * InfoDialog and StretchRoutine.set.
     */
    public static int coachRes, dayRes, routineTitleRes, routineDescRes, planRes, planImage;
    /**
     * The countdown length starts at 10000 ms and is overwritten on every tick. A later
     * startCountdown therefore resumes from the last value shown instead of starting over.
     */
    private long remainingMillis = 10000;
    /**
     * startCountdown cancels any previous instance before creating a new one, so at most one
     * countdown is driven from this field at a time.
     */
    private TickCountdown timer;
    /**
     * Set only in onPause when a countdown was running without either stop flag. onResume consumes
     * it once and clears it.
     */
    private boolean restartOnResume = false;


    /**
     * Subscription flags live in this named private file, which is separate from the default
     * preferences used for the voice and beep settings.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as false here, so a device with no stored subscription data keeps ads
     * visible.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Reads the same file as isFlagSet, also defaulting to false, so the two behave the same for
     * any key.
     */
    public boolean isSettingEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Converts the container width from pixels to density-independent units, because the adaptive
     * banner size is requested in that unit for the current orientation.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // The width is 0 until the container has been laid out, which is why loadAd is posted from
        // onCreate rather than called directly.
        float adWidthPixels = adContainer.getWidth();

        // If the width is still 0, the full screen width is used instead. For example, 1080 px at
        // density 2.75 gives (int) 392.7 = 392 units.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a new AdView on every call. Clearing the container first stops repeated calls from
     * stacking banners, and the old view is simply dropped.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        // The size has to be set on the view before the request is made, so computeAdSize runs
        // before loadAd.
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * leaving is set before finish so that a countdown still ticking cancels itself on its next
     * tick, and its onFinish cannot open ActFrags afterwards. The plan screen is then started
     * explicitly rather than relying on the back stack.
     */
    @Override
    public void onBackPressed(){
        leaving = true;
        finish();
        startActivity(new Intent(this, Plan1Est.class));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, which also avoids a rotation recreating the activity in
        // the middle of a countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing in this screen waits for initialization
        // before requesting an ad.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Requests made from devices in this list are treated by the ads SDK as test requests.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four stored flags is enough to hide the banner container. All four
        // default to false.
        boolean hasBillingAlgo = isSettingEnabled(SubsActivity.PREF_SUB_MONTHLY);
        boolean hasBillingData = isSettingEnabled(SubsActivity.PREF_SUB_YEARLY);
        boolean hasBillingSug = isSettingEnabled(SubsActivity.PREF_SUB_LIFETIME);
        boolean hasBillingPm = isFlagSet(SubsActivity.PREF_SUB_ACTIVE);

        if (hasBillingAlgo || hasBillingData || hasBillingSug || hasBillingPm) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting to the container queues loadAd until after the layout pass, so computeAdSize can
        // read a measured width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Day metadata shown in the header and reused by InfoDialog. dayNumber is text, while the
        // others are resource ids.
        dayNumber = "8";
        dayRes = R.string.dia8;
        routineTitleRes = R.string.musculo_7;
        coachRes = R.string.est_flexibility;
        routineDescRes = R.string.Desc_estiramientoa;
        planRes = R.string.est_plans_01;
        planImage = R.drawable.est_plans_01;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(planImage);

        TextView plan = findViewById(R.id.titulo);
        plan.setText(routineTitleRes);

        TextView text11 = findViewById(R.id.desc);
        text11.setText(routineDescRes);

        TextView text00 = findViewById(R.id.textDia);
        text00.setText(dayNumber);

        // Both times are in seconds. exerciseTime fills every row's seconds label and the info
        // dialog, and both are passed on to StretchRoutine.
        exerciseTime = "30";
        restTime = "15";

        // Each slot takes its title and description from string resources, and its image and video
        // values from ExerciseImages and StringConstants.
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


        // Slots 11 to 15 load the same five exercises as slots 1 to 5, in the same order, so those
        // rows repeat titles, images and videos.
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


        // Row n shows slot n. The local names text01 to text05 further down belong to rows 11 to
        // 15.
        TextView text1 = findViewById(R.id.text01);
        text1.setText(exerciseTitle1);

        TextView text2 = findViewById(R.id.text02);
        text2.setText(exerciseTitle2);

        TextView text3 = findViewById(R.id.text03);
        text3.setText(exerciseTitle3);

        TextView text4 = findViewById(R.id.text04);
        text4.setText(exerciseTitle4);

        TextView text5 = findViewById(R.id.text05);
        text5.setText(exerciseTitle5);

        TextView text6 = findViewById(R.id.text06);
        text6.setText(exerciseTitle6);

        TextView text7 = findViewById(R.id.text07);
        text7.setText(exerciseTitle7);

        TextView text8 = findViewById(R.id.text08);
        text8.setText(exerciseTitle8);

        TextView text9 = findViewById(R.id.text09);
        text9.setText(exerciseTitle9);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(exerciseTitle10);

        TextView text01 = findViewById(R.id.text11);
        text01.setText(exerciseTitle11);

        TextView text02 = findViewById(R.id.text12);
        text02.setText(exerciseTitle12);

        TextView text03 = findViewById(R.id.text13);
        text03.setText(exerciseTitle13);

        TextView text04 = findViewById(R.id.text14);
        text04.setText(exerciseTitle14);

        TextView text05 = findViewById(R.id.text15);
        text05.setText(exerciseTitle15);


        // Glide loads each image value into its row's GifImageView. The request is bound to this
        // activity, so it follows the activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif1)
                .into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif2)
                .into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif3)
                .into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif4)
                .into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif5)
                .into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif6)
                .into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif7)
                .into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif8)
                .into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif9)
                .into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif10)
                .into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif11)
                .into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif12)
                .into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif13)
                .into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif14)
                .into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif15)
                .into(gif15);

        // Every row shows the same exerciseTime. No slot has its own duration.
        TextView time1 = findViewById(R.id.secs01);
        time1.setText(exerciseTime);

        TextView time2 = findViewById(R.id.secs02);
        time2.setText(exerciseTime);

        TextView time3 = findViewById(R.id.secs03);
        time3.setText(exerciseTime);

        TextView time4 = findViewById(R.id.secs04);
        time4.setText(exerciseTime);

        TextView time5 = findViewById(R.id.secs05);
        time5.setText(exerciseTime);

        TextView time6 = findViewById(R.id.secs06);
        time6.setText(exerciseTime);

        TextView time7 = findViewById(R.id.secs07);
        time7.setText(exerciseTime);

        TextView time8 = findViewById(R.id.secs08);
        time8.setText(exerciseTime);

        TextView time9 = findViewById(R.id.secs09);
        time9.setText(exerciseTime);

        TextView time10 = findViewById(R.id.secs10);
        time10.setText(exerciseTime);

        TextView time01 = findViewById(R.id.secs11);
        time01.setText(exerciseTime);

        TextView time02 = findViewById(R.id.secs12);
        time02.setText(exerciseTime);

        TextView time03 = findViewById(R.id.secs13);
        time03.setText(exerciseTime);

        TextView time04 = findViewById(R.id.secs14);
        time04.setText(exerciseTime);

        TextView time05 = findViewById(R.id.secs15);
        time05.setText(exerciseTime);

        // One layout per row. Each one receives a click listener below that opens that slot's
        // detail screen.
        LinearLayout exerciseLayout1 = findViewById(R.id.layoutEjer01);
        LinearLayout exerciseLayout2 = findViewById(R.id.layoutEjer02);
        LinearLayout exerciseLayout3 = findViewById(R.id.layoutEjer03);
        LinearLayout exerciseLayout4 = findViewById(R.id.layoutEjer04);
        LinearLayout exerciseLayout5 = findViewById(R.id.layoutEjer05);
        LinearLayout exerciseLayout6 = findViewById(R.id.layoutEjer06);
        LinearLayout exerciseLayout7 = findViewById(R.id.layoutEjer07);
        LinearLayout exerciseLayout8 = findViewById(R.id.layoutEjer08);
        LinearLayout exerciseLayout9 = findViewById(R.id.layoutEjer09);
        LinearLayout exerciseLayout10 = findViewById(R.id.layoutEjer10);
        LinearLayout exerciseLayout11 = findViewById(R.id.layoutEjer11);
        LinearLayout exerciseLayout12 = findViewById(R.id.layoutEjer12);
        LinearLayout exerciseLayout13 = findViewById(R.id.layoutEjer13);
        LinearLayout exerciseLayout14 = findViewById(R.id.layoutEjer14);
        LinearLayout exerciseLayout15 = findViewById(R.id.layoutEjer15);

        // Click listeners para cada ejercicio
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(routineTitleRes, routineDescRes, String.valueOf(exerciseTime), String.valueOf(restTime),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // Passes the plan key "EstPlan1" and day 8 to StretchRoutine, after the slot arrays above
        // have been handed over in slot order 1 to 15.
        StretchRoutine.planDay("EstPlan1", 8);
        // Setting both flags makes a running countdown cancel itself on its next tick. When this
        // screen pauses, onPause sees the flags and does not arrange a restart, so after returning
        // the user must tap continue to resume from remainingMillis.
        exerciseLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true; // <-- park timer while the detail screen is open
                // The four extras carry this slot's values under the keys titulo, desc, gif and
                // video.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",  exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        exerciseLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true; // <-- park timer while the detail screen is open
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",  exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        exerciseLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true; // <-- park timer while the detail screen is open
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",  exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        exerciseLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true; // <-- park timer while the detail screen is open
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",  exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        exerciseLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true; // <-- park timer while the detail screen is open
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",  exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        exerciseLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true; // <-- park timer while the detail screen is open
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",  exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        exerciseLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true; // <-- park timer while the detail screen is open
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",  exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        exerciseLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true; // <-- park timer while the detail screen is open
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",  exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        exerciseLayout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true; // <-- park timer while the detail screen is open
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",  exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        exerciseLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true; // <-- park timer while the detail screen is open
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",  exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        exerciseLayout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true; // <-- park timer while the detail screen is open
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",  exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        exerciseLayout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true; // <-- park timer while the detail screen is open
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",  exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        exerciseLayout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true; // <-- park timer while the detail screen is open
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",  exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        exerciseLayout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true; // <-- park timer while the detail screen is open
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",  exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        // The last row shows slot 15, which repeats slot 5's exercise.
        exerciseLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true; // <-- park timer while the detail screen is open
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo",  exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Turns the bar by 180 degrees, so it drains from the opposite end as progress falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The label shows the start text only until the first tick clears it.
        timerLabel.setText(R.string.start);

        // Inicializar TTS
        tts = new TextToSpeaker();
        // The speaker is created before any listener can run, because the pause button and
        // startCountdown call speak without a null check.
        tts.init(this);

        // Close button
        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button shares back navigation's flag handling and its return to the
                // plan screen.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu dialog is built and left to show itself. No reference is kept, and the
                // countdown is not paused for it.
                new MenuDialog(Dia08.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;          // pause countdown loop
                // Only interrupted is set here. Because that flag is set, onPause arranges no
                // restart, so on return the countdown stays stopped until continue is tapped.
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Default preferences hold the voice ("voz") and beep ("pito") switches, both treated as
        // on when missing. This is assigned during onCreate, before any click listener can read
        // it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;          // pause countdown loop
                // The dialog reads the static day fields, so it shows whatever the most recent
                // onCreate stored.
                new InfoDialog(Dia08.this);
            }
        });

        ImageView buttonContinue = findViewById(R.id.continuar);
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue resumes from remainingMillis. The first tap counts down the full 10000
                // ms; a tap after a pause counts down the time that was left.
                startCountdown();
            }
        });

        ImageView pausar = findViewById(R.id.pausa);
        pausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause announcement is spoken only when voice is on, while the flag below is
                // set either way.
                boolean isTTSEnabled = prefs.getBoolean("voz", true);
                if (isTTSEnabled) {
                    String exerciseText = getResources().getString(R.string.sn_pause);
                    tts.speak(exerciseText);
                }
                // The running countdown notices this flag on its next tick and cancels itself,
                // leaving remainingMillis at the last ticked value.
                interrupted = true;
            }
        });

        // Hands the launching intent to onNewIntent once at the end of setup.
        Intent newIntent = getIntent();
        onNewIntent(newIntent);
    }


    /**
     * Each call clears both stop flags, replaces any earlier countdown with a new one that starts
     * from remainingMillis, and then announces the start. It is reached from the continue button
     * and from onResume.
     */
    private void startCountdown() {
        // Reset flags so a fresh countdown can run after returning from a paused session
        interrupted = false;
        leaving = false;
        // Reading remainingMillis here is what lets a paused session resume where it stopped.
        long duration = remainingMillis;
        // Cancelling the previous countdown keeps two countdowns from updating the same views and
        // remainingMillis.
        if (timer != null) timer.cancel();
        timer = new TickCountdown(duration, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags cannot stop a countdown from outside, so each tick checks them and
                // cancels itself. The screen and remainingMillis keep the values from the previous
                // tick.
                if (interrupted || leaving) {
                    this.cancel();
                    return;
                }
                // For example, 7350 ms left shows "7" and sets progress to 73. The starting 10000
                // ms gives progress 100.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timerLabel.setText("");
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // track remainder so we can resume from where we left off
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A countdown stopped by a flag must not open the next screen, so onFinish returns
                // early here too.
                if (interrupted || leaving) return;
                // The beep setting defaults to on when it is missing.
                boolean isBeepEnabled = prefs.getBoolean("pito", true);
                if (isBeepEnabled) {
                    AlertSound.playAlert(getApplicationContext());
                }
                boolean isTTSEnabled = prefs.getBoolean("voz", true);
                if (isTTSEnabled) {
                    // When voice is on, the first slot's title is spoken as the countdown ends.
                    String exerciseText =  exerciseTitle1;
                    tts.speak(exerciseText);
                }
                progressBar.setProgress(0);
                // Opens ActFrags with no transition animation. finishAffinity then closes this
                // activity and the ones below it that share its affinity, so back does not return
                // to this day screen.
                Intent intent = new Intent(Dia08.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };

        // Starts counting from the duration read above. The spoken start below follows the start
        // call.
        timer.start();

        if (prefs.getBoolean("voz", true)) {
            String exerciseText = getResources().getString(R.string.start2);
            tts.speak(exerciseText);
        }
    }

    /**
     * Inner class whose constructor builds and shows a bottom sheet-style dialog with this day's
     * summary. Creating one is enough to display it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The content must be set before the views are looked up and the window is sized.
            // Sizing and gravity then make the dialog span the full width at the bottom of the
            // screen.
            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            // Set dialog to take up the full width of the screen
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            // Apply the dialog animation style
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            // Set gravity to bottom
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Initialize the TextViews and set the text
            TextView textDia = dialog.findViewById(R.id.textDia);
            // The values come from the static fields filled in onCreate. setText is given a String
            // for the day and times and a resource id for the rest.
            textDia.setText(dayNumber);

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planRes);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDescRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseTime);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restTime);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes); // Usa el recurso de entrenador correspondiente

            // OK only dismisses the dialog. The interrupted flag set by the info button stays set,
            // so the countdown remains stopped until continue is tapped.
            Button closeButton = dialog.findViewById(R.id.buttonOk);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // The dialog is cancelable, so tapping outside or pressing back also closes it.
            dialog.show();
        }
    }

    /**
     * Pauses the banner, then stops a countdown that is running without a stop flag and remembers
     * to restart it. Countdowns the user stopped stay stopped.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (timer != null && !(interrupted || leaving)) {
            // Cancelling here and restarting in onResume continues from remainingMillis, so time
            // spent away from the screen is not counted.
            timer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * The restart happens after super.onResume. startCountdown clears both flags and announces the
     * start again when voice is on.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The banner resumes only if it was ever created, matching the null check in onPause.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * The banner is destroyed before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
