/*
 * Shows day 9 of a stretching plan as a list of fifteen stretches, with a start countdown that
 * opens the exercise player when it runs out. onCreate fills public static fields with the day's
 * texts and the gif and video references, writes them into the views, and passes them to
 * StretchRoutine as four parallel arrays. Countdown state is shared through paused, finished and
 * remainingMillis. startCountdown clears both flags, onTick saves the time left or cancels once
 * either flag is set, and onPause and onResume stop and restart a countdown the system
 * interrupted. A banner ad is requested after layout, and its container is hidden when a
 * subscription flag is found in a private preference file.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.stretch.StretchRoutine;

/**
 * The click handlers and lifecycle methods coordinate through paused and finished. Setting either
 * flag makes the next countdown tick cancel the timer, and makes onFinish return without playing
 * anything or opening a screen.
 */
public class Dia09 extends AppCompatActivity {
    private ProgressBar progressBar;
    private TextView timerText,timerLabel;
    private SharedPreferences prefs;
    private TextToSpeaker speech = null;
    private boolean paused = false, finished = false;
    /**
     * Countdown length in milliseconds. onTick overwrites it with the time left, so after a pause
     * startCountdown resumes from the last saved tick instead of from 10 seconds. It starts at
     * 10000 only when a new instance is created.
     */
    private long remainingMillis = 10000;
    /**
     * startCountdown cancels this timer before replacing it, so the object it creates never ticks
     * alongside an older one.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stops a countdown that was still running. onResume clears it and
     * restarts the timer.
     */
    private boolean restartOnResume = false;
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * These statics are rewritten by every onCreate and read by the click handlers and InfoDialog.
     * A later Dia09 instance overwrites what an earlier one stored.
     */
    public static int titleRes, descRes, dayRes, imageRes, planRes, coachRes;
    /**
     * Slot n holds a title, a description, a gif reference and a video reference. Slots 14 and 15
     * keep their descriptions in exerciseDesc49 and exerciseDesc61. exerciseSeconds and
     * restSeconds hold the times as text.
     */
    public static String dayText, exerciseDesc1, exerciseDesc2,
            exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11,
            exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11,
            exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11,
            exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12,
            exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13,
            exerciseTitle14, exerciseDesc49, exerciseGif14, exerciseVideo14,
            exerciseTitle15, exerciseDesc61, exerciseGif15, exerciseVideo15,
            exerciseVideo1,exerciseVideo2,exerciseVideo3,exerciseVideo4,exerciseVideo5,exerciseVideo6,exerciseVideo7,exerciseVideo8,exerciseVideo9,exerciseVideo10,exerciseVideo11,
            exerciseSeconds, restSeconds;

    /**
     * Computes the adaptive banner width in dp by dividing the container's pixel width by the
     * screen density. For example, 1080 px at density 2.625 gives 411.43, which the int cast
     * truncates to 411. If the container has not been measured yet, its width is 0 and the full
     * screen width is used instead.
     */
    private AdSize getAdSize() {
        android.view.Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);
        float density  = outMetrics.density;
        float adWidthPixels  = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels  = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the private preference file that holds the subscription flags read by isPrefSet and
     * isPrefEnabled. This is separate from the default preferences in prefs, which hold the voice
     * and sound settings.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new AdView and replaces whatever the container held. The size comes from
     * getAdSize, which reads the container width, and it is set before the request because the SDK
     * needs a size before loadAd.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking to portrait means a rotation does not recreate the activity and lose the running
        // countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK. The completion callback is empty, so nothing here waits for
        // initialization before continuing.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed device ID as a test device for every ad request made after this
        // configuration is applied.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);


        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags hides the banner. Every lookup defaults to false, so with an
        // empty preference file the banner stays visible.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting to the container's queue runs loadAd after the first layout pass, when
        // adContainer.getWidth() can return the measured width that getAdSize prefers over the
        // screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        /*Variables*/
        dayText = "9";
        // These resources fill the header below and are shown again by InfoDialog.
        dayRes = R.string.dia9;
        titleRes = R.string.est_warm_01;
        coachRes = R.string.est_plans_03_desc;
        descRes = R.string.Desc_estiramientoa;
        planRes = R.string.est_plans_03;
        imageRes = R.drawable.est_plans_03;

        ImageView ivImage = findViewById(R.id.image);
        ivImage.setImageResource(imageRes);

        TextView ivTitulo = findViewById(R.id.titulo);
        ivTitulo.setText(titleRes);

        TextView ivDescTit = findViewById(R.id.desc);
        ivDescTit.setText(descRes);

        TextView ivDay = findViewById(R.id.textDia);
        ivDay.setText(dayText);

        /*Times*/
        exerciseSeconds = "30";
        // Both times are strings because they go straight into TextViews, InfoDialog and
        // StretchRoutine. Every row shows the same exercise time.
        restSeconds = "15";

        /*Exercise titles and descriptions from strings.xml, gif and video references from constants.*/
        exerciseTitle1 = getResources().getString(R.string.est_01);
        // Slots 1 to 13 pair the title and description string resources with gif and video
        // constants of the same number, for example _01 for slot 1.
        exerciseDesc1 = getResources().getString(R.string.Desc_est_01);
        exerciseGif1 = ExerciseImages.stabilityImage01;
        exerciseVideo1 = StringConstants.stabilityVideo01;

        exerciseTitle2 = getResources().getString(R.string.est_02);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_02);
        exerciseGif2 = ExerciseImages.stabilityImage02;
        exerciseVideo2 = StringConstants.stabilityVideo02;

        exerciseTitle3 = getResources().getString(R.string.est_03);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_03);
        exerciseGif3 = ExerciseImages.stabilityImage03;
        exerciseVideo3 = StringConstants.stabilityVideo03;

        exerciseTitle4 = getResources().getString(R.string.est_04);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_04);
        exerciseGif4 = ExerciseImages.stabilityImage04;
        exerciseVideo4 = StringConstants.stabilityVideo04;

        exerciseTitle5 = getResources().getString(R.string.est_05);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_05);
        exerciseGif5 = ExerciseImages.stabilityImage05;
        exerciseVideo5 = StringConstants.stabilityVideo05;

        exerciseTitle6 = getResources().getString(R.string.est_06);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_06);
        exerciseGif6 = ExerciseImages.stabilityImage06;
        exerciseVideo6 = StringConstants.stabilityVideo06;

        exerciseTitle7 = getResources().getString(R.string.est_07);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_07);
        exerciseGif7 = ExerciseImages.stabilityImage07;
        exerciseVideo7 = StringConstants.stabilityVideo07;

        exerciseTitle8 = getResources().getString(R.string.est_08);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_08);
        exerciseGif8 = ExerciseImages.stabilityImage08;
        exerciseVideo8 = StringConstants.stabilityVideo08;

        exerciseTitle9 = getResources().getString(R.string.est_09);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_09);
        exerciseGif9 = ExerciseImages.stabilityImage09;
        exerciseVideo9 = StringConstants.stabilityVideo09;

        exerciseTitle10 = getResources().getString(R.string.est_10);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_10);
        exerciseGif10 = ExerciseImages.stabilityImage10;
        exerciseVideo10 = StringConstants.stabilityVideo10;

        exerciseTitle11 = getResources().getString(R.string.est_11);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_11);
        exerciseGif11 = ExerciseImages.stabilityImage11;
        exerciseVideo11 = StringConstants.stabilityVideo11;

        exerciseTitle12 = getResources().getString(R.string.est_12);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_12);
        exerciseGif12 = ExerciseImages.stabilityImage12;
        exerciseVideo12 = StringConstants.stabilityVideo12;

        exerciseTitle13 = getResources().getString(R.string.est_13);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_13);
        exerciseGif13 = ExerciseImages.stabilityImage13;
        exerciseVideo13 = StringConstants.stabilityVideo13;

        // Slot 14 is filled from the 49 resources and slot 15 from the 61 ones, so from here on
        // the slot number and the resource number differ.
        exerciseTitle14 = getResources().getString(R.string.est_49);
        exerciseDesc49 = getResources().getString(R.string.Desc_est_49);
        exerciseGif14 = ExerciseImages.stabilityImage49;
        exerciseVideo14 = StringConstants.stabilityVideo49;

        exerciseTitle15 = getResources().getString(R.string.est_61);
        exerciseDesc61 = getResources().getString(R.string.Desc_est_61);
        exerciseGif15 = ExerciseImages.stabilityImage61;
        exerciseVideo15 = StringConstants.stabilityVideo61;

        /*TextView*/
        TextView ivEx1 = findViewById(R.id.text01);
        // Row views text01 to text15 take the titles in slot order, and that order matches the
        // arrays passed to StretchRoutine.
        ivEx1.setText(exerciseTitle1);
        TextView ivEx2 = findViewById(R.id.text02);
        ivEx2.setText(exerciseTitle2);
        TextView ivEx3 = findViewById(R.id.text03);
        ivEx3.setText(exerciseTitle3);
        TextView ivEx4 = findViewById(R.id.text04);
        ivEx4.setText(exerciseTitle4);
        TextView ivEx5 = findViewById(R.id.text05);
        ivEx5.setText(exerciseTitle5);
        TextView ivEx6 = findViewById(R.id.text06);
        ivEx6.setText(exerciseTitle6);
        TextView ivEx7 = findViewById(R.id.text07);
        ivEx7.setText(exerciseTitle7);
        TextView ivEx8 = findViewById(R.id.text08);
        ivEx8.setText(exerciseTitle8);
        TextView ivEx9 = findViewById(R.id.text09);
        ivEx9.setText(exerciseTitle9);
        TextView ivEx10 = findViewById(R.id.text10);
        ivEx10.setText(exerciseTitle10);
        TextView ivEx11 = findViewById(R.id.text11);
        ivEx11.setText(exerciseTitle11);
        TextView ivEx12 = findViewById(R.id.text12);
        ivEx12.setText(exerciseTitle12);
        TextView ivEx13 = findViewById(R.id.text13);
        ivEx13.setText(exerciseTitle13);
        TextView ivEx14 = findViewById(R.id.text14);
        ivEx14.setText(exerciseTitle14);
        TextView ivEx15 = findViewById(R.id.text15);
        ivEx15.setText(exerciseTitle15);

        /*ImageView*/
        GifImageView iv01 = findViewById(R.id.gif01);
        // Glide loads each gif reference asynchronously into its GifImageView. Glide.with(this)
        // ties each request to this activity's lifecycle.
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(iv01);
        GifImageView iv02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(iv02);
        GifImageView iv03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(iv03);
        GifImageView iv04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(iv04);
        GifImageView iv05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(iv05);
        GifImageView iv06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(iv06);
        GifImageView iv07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(iv07);
        GifImageView iv08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(iv08);
        GifImageView iv09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(iv09);
        GifImageView iv10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(iv10);
        GifImageView iv11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(iv11);
        GifImageView iv12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(iv12);
        GifImageView iv13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(iv13);
        GifImageView iv14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(iv14);
        GifImageView iv15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(iv15);

        /*TextView seconds*/
        TextView sc01 = findViewById(R.id.secs01);
        // Every row shows exerciseSeconds, which is the single duration used for the whole day.
        sc01.setText(exerciseSeconds);
        TextView sc02 = findViewById(R.id.secs02);
        sc02.setText(exerciseSeconds);
        TextView sc03 = findViewById(R.id.secs03);
        sc03.setText(exerciseSeconds);
        TextView sc04 = findViewById(R.id.secs04);
        sc04.setText(exerciseSeconds);
        TextView sc05 = findViewById(R.id.secs05);
        sc05.setText(exerciseSeconds);
        TextView sc06 = findViewById(R.id.secs06);
        sc06.setText(exerciseSeconds);
        TextView sc07 = findViewById(R.id.secs07);
        sc07.setText(exerciseSeconds);
        TextView sc08 = findViewById(R.id.secs08);
        sc08.setText(exerciseSeconds);
        TextView sc09 = findViewById(R.id.secs09);
        sc09.setText(exerciseSeconds);
        TextView sc10 = findViewById(R.id.secs10);
        sc10.setText(exerciseSeconds);
        TextView sc11 = findViewById(R.id.secs11);
        sc11.setText(exerciseSeconds);
        TextView sc12 = findViewById(R.id.secs12);
        sc12.setText(exerciseSeconds);
        TextView sc13 = findViewById(R.id.secs13);
        sc13.setText(exerciseSeconds);
        TextView sc14 = findViewById(R.id.secs14);
        sc14.setText(exerciseSeconds);
        TextView sc15 = findViewById(R.id.secs15);
        sc15.setText(exerciseSeconds);

        /*LinearLayout*/
        LinearLayout button01 = findViewById(R.id.layoutEjer01);
        LinearLayout button02 = findViewById(R.id.layoutEjer02);
        LinearLayout button03 = findViewById(R.id.layoutEjer03);
        LinearLayout button04 = findViewById(R.id.layoutEjer04);
        LinearLayout button05 = findViewById(R.id.layoutEjer05);
        LinearLayout button06 = findViewById(R.id.layoutEjer06);
        LinearLayout button07 = findViewById(R.id.layoutEjer07);
        LinearLayout button08 = findViewById(R.id.layoutEjer08);
        LinearLayout button09 = findViewById(R.id.layoutEjer09);
        LinearLayout button10 = findViewById(R.id.layoutEjer10);
        LinearLayout button11 = findViewById(R.id.layoutEjer11);
        LinearLayout button12 = findViewById(R.id.layoutEjer12);
        LinearLayout button13 = findViewById(R.id.layoutEjer13);
        LinearLayout button14 = findViewById(R.id.layoutEjer14);
        LinearLayout button15 = findViewById(R.id.layoutEjer15);
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc49, exerciseDesc61},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // The set call takes four 15-entry arrays, and index i in each one describes slot i+1, so
        // they must stay the same length and order. String.valueOf on these strings returns their
        // own text. planDay then receives the plan key "EstPlan3" and day 9.
        StretchRoutine.planDay("EstPlan3", 9);
        // Each row click sets both flags, so a running countdown cancels on its next tick and
        // onPause does not schedule a restart. Coming back leaves the timer stopped until
        // continuar is tapped. The detail screen receives the row's data under the keys titulo,
        // desc, gif and video.
        button01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finished = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle1);
                detailIntent.putExtra("desc", exerciseDesc1);
                detailIntent.putExtra("gif", exerciseGif1);
                detailIntent.putExtra("video", exerciseVideo1);
                startActivity(detailIntent);
            }
        });
        button02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finished = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle2);
                detailIntent.putExtra("desc", exerciseDesc2);
                detailIntent.putExtra("gif", exerciseGif2);
                detailIntent.putExtra("video", exerciseVideo2);
                startActivity(detailIntent);
            }
        });
        button03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finished = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle3);
                detailIntent.putExtra("desc", exerciseDesc3);
                detailIntent.putExtra("gif", exerciseGif3);
                detailIntent.putExtra("video", exerciseVideo3);
                startActivity(detailIntent);
            }
        });
        button04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finished = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle4);
                detailIntent.putExtra("desc", exerciseDesc4);
                detailIntent.putExtra("gif", exerciseGif4);
                detailIntent.putExtra("video", exerciseVideo4);
                startActivity(detailIntent);
            }
        });
        button05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finished = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle5);
                detailIntent.putExtra("desc", exerciseDesc5);
                detailIntent.putExtra("gif", exerciseGif5);
                detailIntent.putExtra("video", exerciseVideo5);
                startActivity(detailIntent);
            }
        });
        button06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finished = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle6);
                detailIntent.putExtra("desc", exerciseDesc6);
                detailIntent.putExtra("gif", exerciseGif6);
                detailIntent.putExtra("video", exerciseVideo6);
                startActivity(detailIntent);
            }
        });
        button07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finished = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle7);
                detailIntent.putExtra("desc", exerciseDesc7);
                detailIntent.putExtra("gif", exerciseGif7);
                detailIntent.putExtra("video", exerciseVideo7);
                startActivity(detailIntent);
            }
        });
        button08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finished = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle8);
                detailIntent.putExtra("desc", exerciseDesc8);
                detailIntent.putExtra("gif", exerciseGif8);
                detailIntent.putExtra("video", exerciseVideo8);
                startActivity(detailIntent);
            }
        });
        button09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finished = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle9);
                detailIntent.putExtra("desc", exerciseDesc9);
                detailIntent.putExtra("gif", exerciseGif9);
                detailIntent.putExtra("video", exerciseVideo9);
                startActivity(detailIntent);
            }
        });
        button10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finished = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle10);
                detailIntent.putExtra("desc", exerciseDesc10);
                detailIntent.putExtra("gif", exerciseGif10);
                detailIntent.putExtra("video", exerciseVideo10);
                startActivity(detailIntent);
            }
        });
        button11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finished = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle11);
                detailIntent.putExtra("desc", exerciseDesc11);
                detailIntent.putExtra("gif", exerciseGif11);
                detailIntent.putExtra("video", exerciseVideo11);
                startActivity(detailIntent);
            }
        });
        button12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finished = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle12);
                detailIntent.putExtra("desc", exerciseDesc12);
                detailIntent.putExtra("gif", exerciseGif12);
                detailIntent.putExtra("video", exerciseVideo12);
                startActivity(detailIntent);
            }
        });
        button13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finished = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle13);
                detailIntent.putExtra("desc", exerciseDesc13);
                detailIntent.putExtra("gif", exerciseGif13);
                detailIntent.putExtra("video", exerciseVideo13);
                startActivity(detailIntent);
            }
        });
        button14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finished = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle14);
                // Row 14 sends exerciseDesc49, which matches slot 14 being filled from the 49
                // resources.
                detailIntent.putExtra("desc", exerciseDesc49);
                detailIntent.putExtra("gif", exerciseGif14);
                detailIntent.putExtra("video", exerciseVideo14);
                startActivity(detailIntent);

            }
        });
        button15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                finished = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                detailIntent.putExtra("titulo", exerciseTitle15);
                // Row 15 sends exerciseDesc61, which matches slot 15 being filled from the 61
                // resources.
                detailIntent.putExtra("desc", exerciseDesc61);
                detailIntent.putExtra("gif", exerciseGif15);
                detailIntent.putExtra("video", exerciseVideo15);
                startActivity(detailIntent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // The 180 degree rotation draws the bar mirrored. It drains visually as onTick lowers the
        // progress value.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The label shows the start text until the first tick clears it.
        timerLabel.setText(R.string.start);
        // One speech helper is created here and reused for the pause, start and finish
        // announcements.
        speech = new TextToSpeaker();
        speech.init(this);

        ImageView cerrar = findViewById(R.id.buttonClose);
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close takes the same path as the Back button: it sets finished, ends this screen
                // and opens Plan3Est.
                onBackPressed();
            }
        });

        ImageView Menu = findViewById(R.id.buttonMenu);
        Menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog(Dia09.this);
            }
        });

        ImageView editar = findViewById(R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set here. The countdown cancels on its next tick, and because
                // paused is true, onPause will not schedule a restart. On return, remainingMillis
                // still holds the time left, and continuar resumes from it.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // The default preferences supply "voz" (spoken cues) and "pito" (alert sound). Both are
        // read with a default of true, so the cues play until the user turns them off.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // paused is set before the dialog opens, so the countdown halts on its next tick.
                // Dismissing the dialog does not restart it.
                new InfoDialog(Dia09.this);
            }
        });

        ImageView continuarButton = findViewById(R.id.continuar);
        continuarButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Resumes from remainingMillis. Tapping while a countdown is already running
                // cancels that timer and starts a new one from the last saved tick.
                startCountdown();
            }
        });

        ImageView stopButton = findViewById(R.id.pausa);
        stopButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The announcement is spoken first, and only when "voz" is on. After paused is
                // set, the next tick cancels the timer without saving, so remainingMillis keeps
                // the previous tick's value.
                if (prefs.getBoolean("voz", true)) {
                    String stop = getResources().getString(R.string.sn_pause);
                    speech.speak(stop);
                }
                paused = true;
            }
        });
        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // adView stays null until the posted loadAd runs, so the check covers an activity
        // destroyed before its first layout.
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
        if (countdown != null && !(paused || finished)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first so a later resume does not start the timer again.
        // startCountdown continues from the last saved tick; for example, a countdown stopped at
        // 6400 ms resumes with 6400 ms left.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Reads a flag from the subscription file. A missing key counts as false.
     */
    public boolean isPrefEnabled(String nombre) {
        SharedPreferences sp = getPrefs();
        return sp.getBoolean(nombre, false);
    }

    /**
     * Reads the same file the same way as isPrefEnabled, so a missing key also counts as false.
     */
    public boolean isPrefSet(String nombre) {
        SharedPreferences sp = getPrefs();
        return sp.getBoolean(nombre, false);
    }

    /**
     * Both flags are cleared first because onTick and onFinish bail out while either is set. The
     * new timer is created with the saved remainingMillis and 100, and onTick divides the
     * remaining time by 100 to get progress.
     */
    private void startCountdown() {
        paused = false;
        finished = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // If Back, a row click, settings, info or pause set a flag just before time ran
                // out, no sound plays and no screen opens.
                if (paused || finished) return;
                if (prefs.getBoolean("pito", true)) { AlertSound.playAlert(getApplicationContext()); }
                // The spoken cue is the first stretch's title, exerciseTitle1.
                if (prefs.getBoolean("voz", true)) { String finish = exerciseTitle1; speech.speak(finish); }
                progressBar.setProgress(0);
                // Opens ActFrags with no transition animation. finishAffinity then closes this
                // activity and the ones below it in the task, so pressing Back from the player
                // does not return here.
                Intent detailIntent = new Intent(Dia09.this, ActFrags.class);
                startActivity(detailIntent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long remainingTime) {
                // Cancelling here skips the save below, so remainingMillis keeps the previous
                // tick's value for the next startCountdown.
                if (paused || finished) {
                    cancel(); // Cancel the timer
                } else {
                    // Worked example: remainingTime 7450 shows "7" through integer division and
                    // sets progress to 74. From the 10000 start, progress runs from 100 down
                    // toward 0.
                    timerText.setText(String.valueOf(remainingTime / 1000));
                    timerLabel.setText("");
                    int progress = (int) (remainingTime / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = remainingTime; // Save the remaining time
                }
            }
        };
        countdown.start();
        // The start announcement follows timer.start() and plays only when "voz" is on.
        if (prefs.getBoolean("voz", true)) { String start = getResources().getString(R.string.start2); speech.speak(start); }
    }

    @Override
    public void onBackPressed() {
        // finished is set before leaving, so a running countdown cancels on its next tick and
        // onFinish cannot open ActFrags afterwards. onPause then sees the flag and leaves
        // restartOnResume false.
        finished = true;
        finish();
        startActivity(new Intent(this, Plan3Est.class));
    }

    /**
     * Inner class whose constructor builds and shows the dialog at once. It is full width,
     * anchored to the bottom, has a transparent window background and is filled from the static
     * fields. Because it is cancelable, tapping outside or pressing Back dismisses it, and OK does
     * the same.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayText);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            // The int overload of setText is used for resource ids such as planRes, titleRes,
            // descRes and coachRes. The String overload is used for dayText and the two time
            // strings.
            textPlanes.setText(planRes);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            }); dialog.show();
        }
    }
}
