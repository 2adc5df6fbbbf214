/*
 * Shows day 21 of the second stretching plan. onCreate fills public static fields with fifteen
 * exercises, draws them into a fixed list of rows and hands the same arrays to StretchRoutine. A
 * 10-second start countdown, begun by the Continuar button, runs on 100 ms ticks. If nothing has
 * stopped it, it plays an alert, speaks the first exercise title, opens ActFrags and closes this
 * activity and the ones beneath it. The paused and leaving flags link buttons, row clicks,
 * lifecycle callbacks and the countdown: either one makes the countdown cancel itself on its next
 * tick and skip its finish work, while remainingMillis keeps the time left for a later startTimer.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.stretch.StretchRoutine;

/**
 * The exercise and plan fields are static, so InfoDialog and the countdown's finish read them
 * through the class; each onCreate overwrites every one of them.
 */
public class Dia21 extends AppCompatActivity {

    /**
     * One group per exercise slot: title and description come from string resources, gif and video
     * are strings from ExerciseImages and StringConstants. Slot n's four values travel together,
     * into row n and into index n-1 of each array given to StretchRoutine.
     */
    public static String title1, desc1, gif1, video1;
    public static String title2, desc2, gif2, video2;
    public static String title3, desc3, gif3, video3;
    public static String title4, desc4, gif4, video4;
    public static String title5, desc5, gif5, video5;
    public static String title6, desc6, gif6, video6;
    public static String title7, desc7, gif7, video7;
    public static String title8, desc8, gif8, video8;
    public static String title9, desc9, gif9, video9;
    public static String title10, desc10, gif10, video10;
    public static String title11, desc11, gif11, video11;
    public static String title12, desc12, gif12, video12;
    public static String title13, desc13, gif13, video13;
    public static String title14, desc14, gif14, video14;
    public static String title15, desc15, gif15, video15;

    /**
     * Kept as text because they go straight into TextViews, both on the rows and in InfoDialog.
     */
    public static String exerciseSecs, restSecs, diaNumber;
    /**
     * Resource ids rather than text; InfoDialog and the header pass them to setText(int), which
     * resolves them in the current locale.
     */
    public static int planesRes, coachRes, diaRes, titleRes, descRes, imageRes;

    /**
     * timerText shows whole seconds left; statusText shows the start prompt until the first tick
     * clears it.
     */
    private TextView timerText, statusText;
    private ProgressBar progressBar;
    private TextToSpeaker tts = null;
    /**
     * Set by the Pausa, Info and Editar buttons and by row clicks, and cleared only by startTimer.
     */
    private boolean paused = false;
    /**
     * Marks that the screen is being left; onBackPressed and row clicks set it, and it blocks
     * onFinish just as paused does.
     */
    private boolean leaving = false;
    /**
     * Time left in milliseconds, starting at 10 seconds and overwritten by every tick that runs. A
     * restart resumes from the last shown value, e.g. a pause seen at 6,300 ms restarts a 6,300 ms
     * countdown.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cut a running countdown short, so onResume restarts what the
     * lifecycle stopped but never undoes a user pause.
     */
    private boolean restartOnResume = false;
    /**
     * Default preferences holding the sound switches: voz for speech and pito for the end beep,
     * both treated as on when unset.
     */
    private SharedPreferences prefs;
    /**
     * Subscription flags live in this separate private preferences file, not in prefs.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", 0);
    }
    /**
     * A key that was never written reads as false, so with no stored flags the banner container
     * stays visible.
     */
    public boolean isPrefSet(String key) {
        SharedPreferences pref = getPrefs();
        return pref.getBoolean(key, false);
    }
    /**
     * Reads the same file the same way as isPrefSet; a missing key also reads as false.
     */
    public boolean isPrefOn(String key) {
        SharedPreferences pref = getPrefs();
        return pref.getBoolean(key, false);
    }

    private AdView adView;
    /**
     * Its width sizes the banner, and its visibility follows the subscription flags.
     */
    private FrameLayout adContainer;

    /**
     * Adaptive banners take a width in dp: container width in pixels divided by density. For
     * example, 1080 px at density 2.75 gives 392 dp after the int cast truncates 392.7. Before
     * layout the container width is 0, so the full screen width is used instead.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadAd() {

        // A new AdView is built on each call and the container is emptied first, so only one
        // banner sits in it.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is set after the view is in the container, so getAdSize can read its width, and
        // before loadAd, which needs a size.
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Fixes the screen to portrait, so turning the device does not switch the layout's
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        String TAG = "MyActivity";
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The initialisation result is not used; the banner request is made later either way.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        // Ad requests from devices in this list receive test ads instead of live ones.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four stored flags hides the container; GONE also removes the space it
        // would take in the layout.
        if (isPrefOn(SubsActivity.PREF_SUB_MONTHLY) || isPrefOn(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefOn(SubsActivity.PREF_SUB_LIFETIME) || isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        }
        else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Queued so loadAd runs after onCreate returns, once the container has had a chance to be
        // measured for getAdSize. It runs whether the container is visible or gone.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        //Carga día 21
        diaNumber = "21";
        // Day-level resources for the header and for InfoDialog; they describe the plan day as a
        // whole, not a single exercise.
        diaRes = R.string.dia21;
        titleRes = R.string.HeightIncrease;
        coachRes = R.string.est_plans_02_desc;
        descRes = R.string.Desc_estiramientoa;
        planesRes = R.string.est_plans_02;
        imageRes = R.drawable.est_plans_02;
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView t = findViewById(R.id.titulo);
        t.setText(titleRes);
        TextView d = findViewById(R.id.desc);
        d.setText(descRes);
        TextView dia = findViewById(R.id.textDia);
        dia.setText(diaNumber);

        // Every row shows exerciseSecs; restSecs appears only in InfoDialog and in the
        // StretchRoutine call.
        exerciseSecs = "30";
        restSecs = "15";

        //Cargar datos + Videos ejercicios
        //Seleccionar 15 ejercicios
        title1 = getResources().getString(R.string.est_06);
        desc1 = getResources().getString(R.string.Desc_est_06);
        gif1 = ExerciseImages.stabilityImage06;
        video1 = StringConstants.stabilityVideo06;

        title2 = getResources().getString(R.string.est_30);
        desc2 = getResources().getString(R.string.Desc_est_30);
        gif2 = ExerciseImages.stabilityImage30;
        video2 = StringConstants.stabilityVideo30;

        title3 = getResources().getString(R.string.est_39);
        desc3 = getResources().getString(R.string.Desc_est_39);
        gif3 = ExerciseImages.stabilityImage39;
        video3 = StringConstants.stabilityVideo39;

        title4 = getResources().getString(R.string.est_40);
        desc4 = getResources().getString(R.string.Desc_est_40);
        gif4 = ExerciseImages.stabilityImage40;
        video4 = StringConstants.stabilityVideo40;

        title5 = getResources().getString(R.string.est_41);
        desc5 = getResources().getString(R.string.Desc_est_41);
        gif5 = ExerciseImages.stabilityImage41;
        video5 = StringConstants.stabilityVideo41;

        title6 = getResources().getString(R.string.est_42);
        desc6 = getResources().getString(R.string.Desc_est_42);
        gif6 = ExerciseImages.stabilityImage42;
        video6 = StringConstants.stabilityVideo42;

        title7 = getResources().getString(R.string.est_14);
        desc7 = getResources().getString(R.string.Desc_est_14);
        gif7 = ExerciseImages.stabilityImage14;
        video7 = StringConstants.stabilityVideo14;

        title8 = getResources().getString(R.string.est_65);
        desc8 = getResources().getString(R.string.Desc_est_65);
        gif8 = ExerciseImages.stabilityImage65;
        video8 = StringConstants.stabilityVideo65;

        title9 = getResources().getString(R.string.est_66);
        desc9 = getResources().getString(R.string.Desc_est_66);
        gif9 = ExerciseImages.stabilityImage66;
        video9 = StringConstants.stabilityVideo66;

        title10 = getResources().getString(R.string.est_06);
        desc10 = getResources().getString(R.string.Desc_est_06);
        gif10 = ExerciseImages.stabilityImage06;
        video10 = StringConstants.stabilityVideo06;

        title11 = getResources().getString(R.string.est_30);
        desc11 = getResources().getString(R.string.Desc_est_30);
        gif11 = ExerciseImages.stabilityImage30;
        video11 = StringConstants.stabilityVideo30;

        title12 = getResources().getString(R.string.est_39);
        desc12 = getResources().getString(R.string.Desc_est_39);
        gif12 = ExerciseImages.stabilityImage39;
        video12 = StringConstants.stabilityVideo39;

        title13 = getResources().getString(R.string.est_40);
        desc13 = getResources().getString(R.string.Desc_est_40);
        gif13 = ExerciseImages.stabilityImage40;
        video13 = StringConstants.stabilityVideo40;

        title14 = getResources().getString(R.string.est_41);
        desc14 = getResources().getString(R.string.Desc_est_41);
        gif14 = ExerciseImages.stabilityImage41;
        video14 = StringConstants.stabilityVideo41;

        title15 = getResources().getString(R.string.est_42);
        desc15 = getResources().getString(R.string.Desc_est_42);
        gif15 = ExerciseImages.stabilityImage42;
        video15 = StringConstants.stabilityVideo42;

        // Rows are filled through fixed ids text01 to text15, so the layout must contain each one;
        // a missing id makes findViewById return null and setText throw.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(title1);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(title2);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(title3);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(title4);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(title5);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(title6);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(title7);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(title8);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(title9);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(title10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(title11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(title12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(title13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(title14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(title15);

        // Glide loads each gif string into its GifImageView and is bound to this activity's
        // lifecycle, so pending loads stop when the activity is destroyed.
        GifImageView gif_Img1 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(gif1).into(gif_Img1);
        GifImageView gif_Img2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gif2).into(gif_Img2);
        GifImageView gif_Img3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gif3).into(gif_Img3);
        GifImageView gif_Img4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gif4).into(gif_Img4);
        GifImageView gif_Img5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gif5).into(gif_Img5);
        GifImageView gif_Img6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gif6).into(gif_Img6);
        GifImageView gif_Img7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gif7).into(gif_Img7);
        GifImageView gif_Img8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(gif8).into(gif_Img8);
        GifImageView gif_Img9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(gif9).into(gif_Img9);
        GifImageView gif_Img10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(gif10).into(gif_Img10);
        GifImageView gif_Img11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(gif11).into(gif_Img11);
        GifImageView gif_Img12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(gif12).into(gif_Img12);
        GifImageView gif_Img13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(gif13).into(gif_Img13);
        GifImageView gif_Img14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(gif14).into(gif_Img14);
        GifImageView gif_Img15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(gif15).into(gif_Img15);

        // Every row shows the same per-exercise time, 30, as set above.
        TextView secs1 = findViewById(R.id.secs01);
        secs1.setText(exerciseSecs);
        TextView secs2 = findViewById(R.id.secs02);
        secs2.setText(exerciseSecs);
        TextView secs3 = findViewById(R.id.secs03);
        secs3.setText(exerciseSecs);
        TextView secs4 = findViewById(R.id.secs04);
        secs4.setText(exerciseSecs);
        TextView secs5 = findViewById(R.id.secs05);
        secs5.setText(exerciseSecs);
        TextView secs6 = findViewById(R.id.secs06);
        secs6.setText(exerciseSecs);
        TextView secs7 = findViewById(R.id.secs07);
        secs7.setText(exerciseSecs);
        TextView secs8 = findViewById(R.id.secs08);
        secs8.setText(exerciseSecs);
        TextView secs9 = findViewById(R.id.secs09);
        secs9.setText(exerciseSecs);
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSecs);
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSecs);
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSecs);
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSecs);
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSecs);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSecs);

        // Each row layout is the click target that opens its slot's detail screen.
        LinearLayout layout1 = findViewById(R.id.layoutEjer01);
        LinearLayout layout2 = findViewById(R.id.layoutEjer02);
        LinearLayout layout3 = findViewById(R.id.layoutEjer03);
        LinearLayout layout4 = findViewById(R.id.layoutEjer04);
        LinearLayout layout5 = findViewById(R.id.layoutEjer05);
        LinearLayout layout6 = findViewById(R.id.layoutEjer06);
        LinearLayout layout7 = findViewById(R.id.layoutEjer07);
        LinearLayout layout8 = findViewById(R.id.layoutEjer08);
        LinearLayout layout9 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Opening an exercise sets both flags, so a running countdown is cancelled on its next
        // tick. The time left stays saved for when Continuar is pressed again.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSecs), String.valueOf(restSecs),
                new String[]{title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11, title12, title13, title14, title15},
                new String[]{desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10, desc11, desc12, desc13, desc14, desc15},
                new String[]{gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10, gif11, gif12, gif13, gif14, gif15},
                new String[]{video1, video2, video3, video4, video5, video6, video7, video8, video9, video10, video11, video12, video13, video14, video15});
        // Passes the plan key and this day's number, 21, after the exercise arrays have been
        // handed over.
        StretchRoutine.planDay("EstPlan2", 21);
        // Each row passes its slot's four values under the extras keys titulo, desc, gif and
        // video; the fifteen listeners differ only in the slot index.
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gif1);
                intent.putExtra("video", video1);
                startActivity(intent);
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gif2);
                intent.putExtra("video", video2);
                startActivity(intent);
            }
        });
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gif3);
                intent.putExtra("video", video3);
                startActivity(intent);
            }
        });
        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gif4);
                intent.putExtra("video", video4);
                startActivity(intent);
            }
        });
        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gif5);
                intent.putExtra("video", video5);
                startActivity(intent);
            }
        });
        layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gif6);
                intent.putExtra("video", video6);
                startActivity(intent);
            }
        });
        layout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gif7);
                intent.putExtra("video", video7);
                startActivity(intent);
            }
        });
        layout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gif8);
                intent.putExtra("video", video8);
                startActivity(intent);
            }
        });
        layout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gif9);
                intent.putExtra("video", video9);
                startActivity(intent);
            }
        });
        // Row 10 carries the same values as row 1, so both open the same exercise.
        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });
        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });
        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });
        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });
        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }
        });
        // Last slot, which repeats slot 6, so this row and row 6 open the same exercise.
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });

        // Turned 180 degrees, so the bar shrinks toward the opposite end from an unrotated bar as
        // progress falls.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // Start prompt shown until the first tick blanks statusText.
        statusText.setText(R.string.start);
        // One speaker, created here and reused by the Pausa button, startTimer and onFinish.
        tts = new TextToSpeaker();
        tts.init(this);

        findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the close button through the same exit as the system back key, including
                // setting leaving.
                onBackPressed();
            }
        });

        findViewById(R.id.buttonMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { new MenuDialog(Dia21.this); }
        });

        findViewById(R.id.buttonEditar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses without setting leaving. The countdown stops on its next tick and stays
                // stopped after returning, because onPause sees paused and does not arm
                // restartOnResume.
                paused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Read at each use rather than cached, so a change to voz or pito made while this screen
        // exists applies at the next announcement.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        findViewById(R.id.buttonInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same effect as a user pause; closing the dialog does not restart the countdown,
                // so Continuar is needed.
                paused = true;
                new InfoDialog(Dia21.this);
            }
        });

        findViewById(R.id.continuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts or resumes from remainingMillis; pressing it while a countdown runs
                // cancels and replaces that countdown.
                startTimer();
            }
        });

        findViewById(R.id.pausa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause is announced before the flag is set. The countdown stops on its next
                // tick, up to 100 ms later, and remainingMillis keeps the value from the tick
                // before.
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    tts.speak(pause);
                }
                paused = true;
            }
        });

        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    private void startTimer() {

        // Both flags are cleared first; otherwise the new countdown's first tick would see them
        // and cancel at once.
        paused = false;
        leaving = false;
        // Cancelling the previous countdown keeps two from running at once and both writing
        // remainingMillis.
        if (countdown != null) countdown.cancel();
        // Counts down from whatever time is left, ticking every 100 ms.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisLeft) {
                if (!paused && !leaving) {
                    // Integer division floors the value, e.g. 7,450 ms shows 7 seconds and sets
                    // progress 74; a full 10,000 ms gives progress 100.
                    timerText.setText(String.valueOf(millisLeft / 1000));
                    statusText.setText("");
                    int progres = (int) (millisLeft / 100);
                    progressBar.setProgress(progres);
                    remainingMillis = millisLeft;
                } else {
                    // This is the countdown's own cancel; remainingMillis stays at the last tick
                    // that ran unpaused.
                    cancel();
                }
            }
            @Override
            public void onFinish() {
                // A countdown stopped by either flag must not move on, so finish does nothing
                // then.
                if (paused || leaving) return;

                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise by reading the static field set in onCreate.
                    tts.speak(Dia21.title1);
                }
                progressBar.setProgress(0);

                // Opens ActFrags with the transition animation turned off. finishAffinity then
                // closes this activity and those below it in the task with the same affinity, so
                // back from ActFrags does not return here.
                Intent intent = new Intent(Dia21.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();
        // Spoken on every start, so the prompt is repeated whenever the countdown resumes,
        // including from onResume.
        if (prefs.getBoolean("voz", true)) {
            String start = getResources().getString(R.string.start2);
            tts.speak(start);
        }
    }

    @Override
    public void onBackPressed() {
        // Setting leaving before finishing makes a running countdown cancel on its next tick and
        // keeps onFinish from opening ActFrags after the user has left.
        leaving = true;
        finish();
        // The plan screen is started explicitly and super.onBackPressed is not called, so back
        // always lands on Plan2Est.
        startActivity(new Intent(this, Plan2Est.class));   }

    //Dialog información
    public class InfoDialog {
        /**
         * Constructing one builds and shows the dialog at once; the object itself is not kept by
         * the caller.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background shape show at its
            // edges.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            // Full width, content height and bottom gravity place the dialog as a sheet along the
            // bottom of the screen; these are applied to the window after setContentView.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Shows what onCreate stored for this day: day number, plan, title, description,
            // exercise and rest seconds, and coach text.
            TextView dialogDia = dialog.findViewById(R.id.textDia);
            dialogDia.setText(diaNumber);
            TextView dialogPlanes = dialog.findViewById(R.id.textPlanes);
            dialogPlanes.setText(planesRes);
            TextView dialogTitulo = dialog.findViewById(R.id.textRutina);
            dialogTitulo.setText(titleRes);
            TextView dialogDesc = dialog.findViewById(R.id.textDesc);
            dialogDesc.setText(descRes);
            TextView dialogEjerTime = dialog.findViewById(R.id.textTimeEx);
            dialogEjerTime.setText(exerciseSecs);
            TextView dialogDescTime = dialog.findViewById(R.id.textTimeRest);
            dialogDescTime.setText(restSecs);
            TextView dialogCoach = dialog.findViewById(R.id.textCoach);
            dialogCoach.setText(coachRes);

            dialog.findViewById(R.id.buttonOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only dismisses; the countdown stays paused until Continuar.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner while the activity is not in front.
        if (adView != null) {
            adView.pause();
        }

        // The ad view is called before super.onPause here, and after super.onResume in onResume.
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            // Runs only when neither flag is set, so remainingMillis still holds the last tick for
            // the restart.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // startTimer clears both flags, continues from remainingMillis and speaks the start prompt
        // again when voz is on.
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public void onDestroy() {
        // Releases the banner when the activity is destroyed.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
