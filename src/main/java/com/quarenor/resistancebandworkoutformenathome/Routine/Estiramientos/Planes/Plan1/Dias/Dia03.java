/*
 * Shows day 3 of a stretching plan as a list of fifteen exercises, each with a title, an animated
 * image and the same 30-second duration, and runs a 10-second start countdown that opens ActFrags
 * when it ends. onCreate fills the public static title, desc, gif and video fields from resources
 * and constant holders, binds them to the numbered list rows, and registers the same arrays with
 * StretchRoutine. Two flags, interrupted and exiting, are shared by the click handlers and the
 * countdown: when either is set, the next tick cancels the timer while remainingMillis keeps the
 * resume point. onPause cancels a countdown that is running unpaused and onResume starts it again,
 * and an adaptive banner is loaded after layout unless a subscription flag is set.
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

import androidx.appcompat.app.AppCompatActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * All screen state lives in this instance except the public static day and exercise fields, which
 * keep the values written by the latest onCreate.
 */
public class Dia03 extends AppCompatActivity {


    /**
     * Progress is set in tenths of a second left, so the starting 10000 ms maps to 100; onCreate
     * rotates the bar 180 degrees so it appears mirrored.
     */
    private ProgressBar progressBar;
    private TextView timerText, timerLabel;
    /**
     * Countdown length and resume point in milliseconds. Each tick overwrites it, so a stopped
     * timer restarts from the last value seen rather than from 10000.
     */
    private long remainingMillis = 10000;
    /**
     * Current timer. startCountdown cancels any earlier one before replacing it, so two timers
     * don't tick at once.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it stopped a countdown that was running unpaused; onResume reads
     * it, clears it and restarts the timer.
     */
    private boolean restartOnResume = false;
    /**
     * Exercise and rest durations as text, shown in every secsNN row and in InfoDialog, and passed
     * to StretchRoutine.
     */
    public static String seconds;
    public static String restSeconds;
    private SharedPreferences preferences;
    /**
     * Created and initialised in onCreate; startCountdown, onFinish and the pause button speak
     * through it.
     */
    private TextToSpeaker speaker = null;
    /**
     * Index n in titleN, descN, gifN and videoN describes one exercise and list row n; the fields
     * are static, so they stay readable outside this instance.
     */
    public static String title1, title2, title3, title4, title5, title6, title7, title8, title9, title10;
    public static String title11, title12, title13, title14, title15;
    public static String desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10;
    public static String desc11, desc12, desc13, desc14, desc15;
    public static String gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10;
    public static String gif11, gif12, gif13, gif14, gif15;
    public static String video1, video2, video3, video4, video5, video6, video7, video8, video9, video10;
    public static String video11, video12, video13, video14, video15;
    /**
     * Day label and resource ids for this day, read by the header views and by InfoDialog;
     * titleRes and descRes are also passed to StretchRoutine.
     */
    public static String day;
    public static int dayRes;
    public static int titleRes,  coachRes;
    public static int descRes, plansRes;
    public static int imageRes;
    /**
     * Set by the pause, info, settings and row buttons. While it is true, the next tick cancels
     * the timer and onFinish returns without doing anything.
     */
    private boolean interrupted = false;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Set by back and by the row taps. Like interrupted, it stops ticking, and onPause does not
     * arm a restart while either flag is true.
     */
    private boolean exiting = false;


    /**
     * Converts the container width from pixels to dp. For example, 1080 px at density 2.75 gives
     * 392 dp after the cast drops the fraction. A container that is not laid out yet, or is GONE,
     * reports width 0, so the full screen width is used instead.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);

        // Anchored adaptive sizes depend on orientation, and onCreate locks this screen to
        // portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preferences file that holds the subscription flags. It is separate from the default
     * preferences that hold the sound and voice switches.
     */
    private SharedPreferences getPrefs(){
        return getSharedPreferences("MyPrf2023_1",Context.MODE_PRIVATE);
    }
    /**
     * Builds a new AdView on each call. It has to run after layout so createAdSize can read the
     * real container width, which is why onCreate posts it.
     */
    private void loadAd(){
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first means repeated calls replace the banner instead of stacking
        // views.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = createAdSize();
        // The size has to be set on the view before loadAd is called.
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the timer from remainingMillis with 100 ms ticks. Both flags are cleared
     * first; otherwise, after a pause or a row tap, the new timer would cancel itself on its first
     * tick. Needs preferences and speaker, which onCreate assigns.
     */
    private void startCountdown() {
        interrupted = false;
        exiting = false;

        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!interrupted && !exiting) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerLabel.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved on every tick, so a pause loses at most one 100 ms step.
                    remainingMillis = millisUntilFinished;
                } else {
                    // Paused or leaving: stop ticking, remainingMillis keeps the resume point
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (interrupted || exiting) return;
                // pito and voz both default to true, so the beep and the spoken first exercise
                // title play unless the user turned them off.
                if (preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (preferences.getBoolean("voz",true)){
                    String text = Dia03.title1;
                    speaker.speak(text);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Dia03.this, ActFrags.class);
                startActivity(intent);
                // Passing 0 for both animations opens ActFrags with no transition.
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the ones below it in the task with the
                // same affinity, so back from ActFrags does not return to this list.
                finishAffinity();
            }
        };
        countdown.start();

        // The start cue is spoken after the timer begins. Resuming after a pause, or restarting in
        // onResume, announces it again.
        if (preferences.getBoolean("voz",true)){
            String text = getResources().getString(R.string.start2);
            speaker.speak(text);
        }
    }

    /**
     * Reads a boolean from the private file with default false, so a missing key counts as not
     * set.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }
    /**
     * Same lookup as isFlagSet; onCreate uses both for the subscription check.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }



    @Override
    public void onBackPressed() {
        exiting = true;
        finish();
        Intent intent = new Intent(this, Plan1Est.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds the whole screen in one pass. preferences is assigned only after some listeners
        // are registered, which works because no listener runs before onCreate returns.
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK. The empty listener ignores the initialization result, so the posted
        // banner request is not held back waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers a test device id; it applies to later ad requests, including the one loadAd
        // makes.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // The four flags are ORed. Any true flag hides the banner, and the banner stays visible
        // only when all four are false or missing.
        adContainer = findViewById(R.id.ad_view_container);
        // The banner is hidden while any subscription is active
        adContainer
                .setVisibility(
                        (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY)||
                                isFlagEnabled(SubsActivity.PREF_SUB_YEARLY)||
                                isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME)||
                                isFlagSet(SubsActivity.PREF_SUB_ACTIVE))
                                ? View.GONE
                                : View.VISIBLE);

        // Posting defers loadAd until the container has been laid out and has a width. The request
        // is still made when the container is GONE.
        Dia03.this.adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });


        // These are static so InfoDialog can read them without being given arguments.
        day = "3";
        dayRes = R.string.dia3;
        titleRes = R.string.est_warm_02;
        coachRes = R.string.est_flexibility;
        descRes = R.string.Desc_estiramientoa;
        plansRes = R.string.est_plans_01;
        imageRes =  R.drawable.est_plans_01;
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView textTitulo = findViewById(R.id.titulo);
        textTitulo.setText(titleRes);
        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(descRes);
        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(day);

        // The durations are text because they go straight into TextViews and the info dialog.
        seconds = "30";
        restSeconds = "15";

        // Exercises are filled in display order. The number in each field name is the list
        // position, not the resource suffix; for example, exercise 3 is est_37.
        title1 = getResources().getString(R.string.est_50);
        desc1 = getResources().getString(R.string.Desc_est_50);
        gif1 = ExerciseImages.stabilityImage50;
        video1 = StringConstants.video50;
        title2 = getResources().getString(R.string.est_51);
        desc2 = getResources().getString(R.string.Desc_est_51);
        gif2 = ExerciseImages.stabilityImage51;
        video2 = StringConstants.video51;
        title3 = getResources().getString(R.string.est_37);
        desc3 = getResources().getString(R.string.Desc_est_37);
        gif3 = ExerciseImages.stabilityImage37;
        video3 = StringConstants.video37;
        title4 = getResources().getString(R.string.est_38);
        desc4 = getResources().getString(R.string.Desc_est_38);
        gif4 = ExerciseImages.stabilityImage38;
        video4 = StringConstants.video38;
        title5 = getResources().getString(R.string.est_75);
        desc5 = getResources().getString(R.string.Desc_est_75);
        gif5 = ExerciseImages.stabilityImage75;
        video5 = StringConstants.video75;
        title6 = getResources().getString(R.string.est_76);
        desc6 = getResources().getString(R.string.Desc_est_76);
        gif6 = ExerciseImages.stabilityImage76;
        video6 = StringConstants.video76;
        title7 = getResources().getString(R.string.est_06);
        desc7 = getResources().getString(R.string.Desc_est_06);
        gif7 = ExerciseImages.stabilityImage06;
        video7 = StringConstants.video06;
        title8 = getResources().getString(R.string.est_07);
        desc8 = getResources().getString(R.string.Desc_est_07);
        gif8 = ExerciseImages.stabilityImage07;
        video8 = StringConstants.video07;
        title9 = getResources().getString(R.string.est_35);
        desc9 = getResources().getString(R.string.Desc_est_35);
        gif9 = ExerciseImages.stabilityImage35;
        video9 = StringConstants.video35;
        title10 = getResources().getString(R.string.est_36);
        desc10 = getResources().getString(R.string.Desc_est_36);
        gif10 = ExerciseImages.stabilityImage36;
        video10 = StringConstants.video36;
        title11 = getResources().getString(R.string.est_40);
        desc11 = getResources().getString(R.string.Desc_est_40);
        gif11 = ExerciseImages.stabilityImage40;
        video11 = StringConstants.video40;
        title12 = getResources().getString(R.string.est_63);
        desc12 = getResources().getString(R.string.Desc_est_63);
        gif12 = ExerciseImages.stabilityImage63;
        video12 = StringConstants.video63;
        title13 = getResources().getString(R.string.est_39);
        desc13 = getResources().getString(R.string.Desc_est_39);
        gif13 = ExerciseImages.stabilityImage39;
        video13 = StringConstants.video39;
        title14 = getResources().getString(R.string.est_14);
        desc14 = getResources().getString(R.string.Desc_est_14);
        gif14 = ExerciseImages.stabilityImage14;
        video14 = StringConstants.video14;
        title15 = getResources().getString(R.string.est_30);
        desc15 = getResources().getString(R.string.Desc_est_30);
        gif15 = ExerciseImages.stabilityImage30;
        video15 = StringConstants.video30;

        // Each title goes into the row with the same number. Fields and rows must stay aligned,
        // because the row listeners below read the fields by that same number.
        TextView t1 =  findViewById(R.id.text01);
        t1.setText(title1);
        TextView t2 =  findViewById(R.id.text02);
        t2.setText(title2);
        TextView t3 =  findViewById(R.id.text03);
        t3.setText(title3);
        TextView t4 =  findViewById(R.id.text04);
        t4.setText(title4);
        TextView t5 =  findViewById(R.id.text05);
        t5.setText(title5);
        TextView t6 =  findViewById(R.id.text06);
        t6.setText(title6);
        TextView t7 =  findViewById(R.id.text07);
        t7.setText(title7);
        TextView t8 =  findViewById(R.id.text08);
        t8.setText(title8);
        TextView t9 =  findViewById(R.id.text09);
        t9.setText(title9);
        TextView t10 =  findViewById(R.id.text10);
        t10.setText(title10);
        TextView t11 =  findViewById(R.id.text11);
        t11.setText(title11);
        TextView t12 =  findViewById(R.id.text12);
        t12.setText(title12);
        TextView t13 =  findViewById(R.id.text13);
        t13.setText(title13);
        TextView t14 =  findViewById(R.id.text14);
        t14.setText(title14);
        TextView t15 =  findViewById(R.id.text15);
        t15.setText(title15);

        // Glide loads each gif string into its row image asynchronously, tied to this activity's
        // lifecycle.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(gif1)
                .into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(gif2)
                .into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(gif3)
                .into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(gif4)
                .into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(gif5)
                .into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(gif6)
                .into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(gif7)
                .into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(gif8)
                .into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(gif9)
                .into(gifImageView9);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(gif10)
                .into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(gif11)
                .into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(gif12)
                .into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(gif13)
                .into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(gif14)
                .into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(gif15)
                .into(gifImageView15);

        // Every row shows the same duration string.
        TextView s1 =  findViewById(R.id.secs01);
        s1.setText(seconds);
        TextView s2 =  findViewById(R.id.secs02);
        s2.setText(seconds);
        TextView s3 =  findViewById(R.id.secs03);
        s3.setText(seconds);
        TextView s4 =  findViewById(R.id.secs04);
        s4.setText(seconds);
        TextView s5 =  findViewById(R.id.secs05);
        s5.setText(seconds);
        TextView s6 =  findViewById(R.id.secs06);
        s6.setText(seconds);
        TextView s7 =  findViewById(R.id.secs07);
        s7.setText(seconds);
        TextView s8 =  findViewById(R.id.secs08);
        s8.setText(seconds);
        TextView s9 =  findViewById(R.id.secs09);
        s9.setText(seconds);
        TextView s10 =  findViewById(R.id.secs10);
        s10.setText(seconds);
        TextView s11 =  findViewById(R.id.secs11);
        s11.setText(seconds);
        TextView s12 =  findViewById(R.id.secs12);
        s12.setText(seconds);
        TextView s13 =  findViewById(R.id.secs13);
        s13.setText(seconds);
        TextView s14 =  findViewById(R.id.secs14);
        s14.setText(seconds);
        TextView s15 =  findViewById(R.id.secs15);
        s15.setText(seconds);

        // Whole-row containers that serve as tap targets for the detail screen.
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

        // Sets both flags so a running countdown cancels on its next tick before the detail screen
        // opens. Returning does not restart it, and play resumes from remainingMillis.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(seconds), String.valueOf(restSeconds),
                new String[]{title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11, title12, title13, title14, title15},
                new String[]{desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10, desc11, desc12, desc13, desc14, desc15},
                new String[]{gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10, gif11, gif12, gif13, gif14, gif15},
                new String[]{video1, video2, video3, video4, video5, video6, video7, video8, video9, video10, video11, video12, video13, video14, video15});
        // Passes the plan key and day number 3, following the routine registered just above.
        StretchRoutine.planDay("EstPlan1", 3);
        // Each row opens DetailActCls with its own exercise's title, description, gif and video
        // under the titulo, desc, gif and video extras.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gif1);
                intent.putExtra("video", video1);
                startActivity(intent);
            }
        });
        // Same as row 1 but for exercise 2. The pattern repeats through row 15, each row reading
        // its own numbered fields.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gif2);
                intent.putExtra("video", video2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gif3);
                intent.putExtra("video", video3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gif4);
                intent.putExtra("video", video4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gif5);
                intent.putExtra("video", video5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gif6);
                intent.putExtra("video", video6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gif7);
                intent.putExtra("video", video7);
                startActivity(intent);
            }
        });
        // Row 8 follows the same pattern. After a row tap, coming back does not resume the timer
        // by itself; the user has to press play.
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gif8);
                intent.putExtra("video", video8);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gif9);
                intent.putExtra("video", video9);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });



        // The timer views are looked up here. Only the countdown uses them, and it cannot start
        // before onCreate finishes.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // Start hint, shown until the first tick clears it.
        timerLabel.setText(R.string.start);
        // Initialised once and reused for every spoken cue on this screen.
        speaker = new TextToSpeaker();
        speaker.init(this);


        ImageView buttonClose = findViewById (R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close behaves exactly like back: it stops the timer and opens Plan1Est.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById (R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike info and settings, opening the menu leaves the countdown running.
                new MenuDialog(Dia03.this);
            }
        });
        final ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets only interrupted, so the timer stops on its next tick. onPause then sees
                // the flag, so returning from settings does not restart it, and the user presses
                // play again.
                interrupted = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        // Default preferences hold the pito and voz switches read by the countdown and the pause
        // button.
        preferences = PreferenceManager.getDefaultSharedPreferences(Dia03.this);
        final ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening info pauses the timer the same way; play resumes it.
                interrupted = true;
                new InfoDialog(Dia03.this);
            }
        });
        final ImageView buttonPlay = findViewById(R.id.continuar);
        buttonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play starts the first countdown and also resumes after a pause, in both cases
                // from remainingMillis.
                startCountdown();
            }
        });
        final ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause cue is spoken even when no countdown is running.
                if (preferences.getBoolean("voz", true)) {
                    speaker.speak(getResources().getString(R.string.sn_pause));
                }
                // Only the flag is set here. The timer cancels on its next tick, within 100 ms,
                // and remainingMillis keeps that tick's value.
                interrupted = true;
            }
        });



        // Hands the launching intent to onNewIntent once all views and listeners exist.
        onNewIntent(getIntent());

    }

    /**
     * The constructor does all the work: creating an instance builds and shows a bottom dialog
     * with the day, plan, routine, description, durations and coach taken from the static fields.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // Android accepts window feature requests only before content is added, so this has to
            // come before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width and content height, anchored to the bottom, with the DialogAnimation
            // style for its enter and exit.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            final TextView textTitulo = dialog.findViewById(R.id.textDia);
            // Every value shown comes from static fields set in onCreate, so the dialog always
            // reflects the latest day loaded.
            textTitulo.setText(day);
            final TextView textPlan = dialog.findViewById(R.id.textPlanes);
            textPlan.setText(plansRes);
            final TextView textDia = dialog.findViewById(R.id.textRutina);
            textDia.setText(titleRes);
            final TextView textSeg = dialog.findViewById(R.id.textDesc);
            textSeg.setText(descRes);
            final TextView textEx = dialog.findViewById(R.id.textTimeEx);
            textEx.setText(seconds);
            final TextView textR = dialog.findViewById(R.id.textTimeRest);
            textR.setText(restSeconds);
            final TextView textC = dialog.findViewById(R.id.textCoach);
            textC.setText(coachRes);

            final Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // OK only dismisses. The countdown stays paused because the info button
                    // already set interrupted.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    @Override
    public void onDestroy() {
        // Releases the banner. adView is still null if the posted loadAd never ran before
        // destruction.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner along with the activity.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || exiting)) {
            // Cancels only a countdown that is not already paused or exiting, so it neither ticks
            // nor opens ActFrags in the background. A countdown stopped by a button is left alone
            // and is not restarted.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts from remainingMillis: a countdown at 6200 ms when the app went to the
        // background resumes at 6200 ms, and the start cue is spoken again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            // The banner resumes after the timer decision, whatever the countdown state.
            adView.resume();
        }
    }
}
