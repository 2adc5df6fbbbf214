/*
 * Shows the screen for day 27 of a stretch routine: fifteen stretch rows, each with a title, an
 * animated image, a seconds label and a tap that opens a detail screen, plus a banner ad that is
 * hidden for subscribers. onCreate fills public static fields with the day's texts and resource
 * ids, binds them to the views, and registers the same fifteen entries, in the same order, with
 * StretchRoutine. The continue button starts a ten-second countdown whose position is kept in
 * remainingMs. Taps on pause, back, detail, edit or info set userInterrupted or leaving, and the
 * tick callback reads these flags to cancel itself. onPause and onResume suspend and restart a
 * countdown that is still running. When the countdown runs out, it can beep and speak the first
 * stretch's title, then opens ActFrags and closes this task's activities.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * Runs on the main thread only: the view setup, the click listeners and the countdown callbacks
 * all read and write the same mutable fields without any locking.
 */
public class Dia27 extends AppCompatActivity {
    private TextView timerText, statusText;
    private ProgressBar progressBar;
    private SharedPreferences prefs;
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Stays null until onCreate creates and initialises it. The pause listener, onFinish and
     * startCountdown call speak on it only after that point.
     */
    private TextToSpeaker tts = null;
    /**
     * Every check in this class reads userInterrupted together with leaving as "userInterrupted ||
     * leaving", so the two flags stop a countdown in the same way. Pause, edit and info set only
     * this flag, a detail tap sets both, and back sets only leaving.
     */
    private boolean userInterrupted = false;
    private boolean leaving = false;
    /**
     * Starts at 10000 ms, which is ten seconds. Each tick overwrites it with the time left, so a
     * new countdown after a pause starts from the last shown value rather than from ten seconds.
     */
    private long remainingMs = 10000;
    /**
     * Holds the only live countdown. startCountdown cancels the previous one before replacing it,
     * and onPause cancels it without clearing the reference.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it had to stop a running countdown. onResume reads it and clears
     * it, so each pause causes at most one restart.
     */
    private boolean restartOnResume = false;

    /**
     * Each stretch uses four values: a title and a description read from string resources, and an
     * image and a video value copied from ExerciseImages and StringConstants. The fields are
     * static and public, so they live on the class rather than on one screen instance. They are
     * overwritten on every onCreate, and InfoDialog and StretchRoutine.set read them after that.
     */
    public static String exerciseSecs, restSecs, dayNumber,
            titleEst07, descEst07, gifEst07, videoEst07, titleEst28, descEst28, gifEst28, videoEst28, titleEst29, descEst29, gifEst29, videoEst29, titleEst33, descEst33, gifEst33, videoEst33,
            titleEst34, descEst34, gifEst34, videoEst34, titleEst35, descEst35, gifEst35, videoEst35, titleEst36, descEst36, gifEst36, videoEst36, titleEst37, descEst37, gifEst37, videoEst37,
            titleEst38, descEst38, gifEst38, videoEst38, titleEst43, descEst43, gifEst43, videoEst43, titleEst44, descEst44, gifEst44, videoEst44,
            titleEst56, descEst56, gifEst56, videoEst56, titleEst57, descEst57, gifEst57, videoEst57,
            titleEst63, descEst63, gifEst63, videoEst63, titleEst07Alt, descEst07Alt, gifEst07Alt, videoEst07Alt;

    /**
     * Resource ids assigned once per onCreate. The header views, InfoDialog and StretchRoutine.set
     * use them as passed to setText and setImageResource.
     */
    public static int titleRes, coachRes, descRes, dayRes, planRes, imageRes;

    /**
     * Computes an anchored adaptive banner size in dp from the container's pixel width divided by
     * the screen density. For example, 1080 px at density 2.75 gives (int) 392.7, which is 392 dp.
     */
    private AdSize calcularTamano() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float densidad = outMetrics.density;
        float anchuraPixeles = adContainer.getWidth();

        // The width is 0 when the container has not been measured, or when it is GONE for
        // subscribers. In that case the full screen width from the display metrics is used
        // instead.
        if (anchuraPixeles == 0) {
            anchuraPixeles = outMetrics.widthPixels;
        }
        int anchuraAnuncioDp = (int) (anchuraPixeles / densidad);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, anchuraAnuncioDp);
    }

    /**
     * A private preference file separate from the default preferences read later in onCreate. The
     * subscription flags are looked up here, while the voice and beep settings come from the
     * default store.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false for a missing key and otherwise the stored boolean. With a default of false,
     * this gives the same result as isPrefEnabled for boolean values.
     */
    public boolean isPrefSet(String key) {
        SharedPreferences settings = getPrefs();
        boolean valor = false;
        if (settings.contains(key)) {
            valor = settings.getBoolean(key, false);
        }
        return valor;
    }

    /**
     * A missing key reads as false, so an install that has never stored a subscription counts as
     * not subscribed.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Builds a fresh AdView on every call. removeAllViews runs first so a repeated call replaces
     * the banner instead of stacking a second one. The size is set only after the view is in the
     * container, because calcularTamano reads the container width.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = calcularTamano();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Sets leaving so a running countdown cancels on its next tick, and so onPause does not
     * schedule a restart. The screen is finished and Plan4Est is started in its place, not
     * revealed from the back stack.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        Intent i = new Intent(this, Plan4Est.class);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait. Without this, rotation would recreate the activity and
        // reset the countdown fields.
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so nothing here waits for initialisation. The banner
        // load further down proceeds independently.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers a test device id with the ads SDK. This is applied before any AdRequest is
        // built in loadBannerAd.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the monthly, yearly or lifetime flags, or the active flag, hides the banner
        // container.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers the load until after the first layout pass, so calcularTamano can read a
        // measured container width. The load runs in both branches of the check above. When the
        // container is GONE, its width stays 0 and the screen width is used.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // The static header values must be assigned before the header views, InfoDialog and
        // StretchRoutine.set read them, and they are assigned before any of those.
        dayNumber = "27";
        dayRes = R.string.dia27;
        titleRes = R.string.est_warm_02;
        coachRes = R.string.est_plans_04_desc;
        descRes = R.string.Desc_estiramientoa;
        planRes = R.string.est_plans_04;
        imageRes = R.drawable.est_plans_04;

        //Importar texto e imagen desde la actividad
        ImageView icono = findViewById(R.id.image);
        icono.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);


        // Kept as strings because they go straight into setText and the intent arrays. restSecs is
        // shown only in InfoDialog and passed to StretchRoutine; the countdown here does not use
        // it.
        exerciseSecs = "30";
        restSecs = "15";

        titleEst07 = getResources().getString(R.string.est_07);
        descEst07 = getResources().getString(R.string.Desc_est_07);
        gifEst07 = ExerciseImages.stabilityImage07;
        videoEst07 = StringConstants.stabilityVideo07;

        titleEst28 = getResources().getString(R.string.est_28);
        descEst28 = getResources().getString(R.string.Desc_est_28);
        gifEst28 = ExerciseImages.stabilityImage28;
        videoEst28 = StringConstants.stabilityVideo28;

        titleEst29 = getResources().getString(R.string.est_29);
        descEst29 = getResources().getString(R.string.Desc_est_29);
        gifEst29 = ExerciseImages.stabilityImage29;
        videoEst29 = StringConstants.stabilityVideo29;

        titleEst33 = getResources().getString(R.string.est_33);
        descEst33 = getResources().getString(R.string.Desc_est_33);
        gifEst33 = ExerciseImages.stabilityImage33;
        videoEst33 = StringConstants.stabilityVideo33;

        titleEst34 = getResources().getString(R.string.est_34);
        descEst34 = getResources().getString(R.string.Desc_est_34);
        gifEst34 = ExerciseImages.stabilityImage34;
        videoEst34 = StringConstants.stabilityVideo34;

        titleEst35 = getResources().getString(R.string.est_35);
        descEst35 = getResources().getString(R.string.Desc_est_35);
        gifEst35 = ExerciseImages.stabilityImage35;
        videoEst35 = StringConstants.stabilityVideo35;

        titleEst36 = getResources().getString(R.string.est_36);
        descEst36 = getResources().getString(R.string.Desc_est_36);
        gifEst36 = ExerciseImages.stabilityImage36;
        videoEst36 = StringConstants.stabilityVideo36;

        titleEst37 = getResources().getString(R.string.est_37);
        descEst37 = getResources().getString(R.string.Desc_est_37);
        gifEst37 = ExerciseImages.stabilityImage37;
        videoEst37 = StringConstants.stabilityVideo37;

        titleEst38 = getResources().getString(R.string.est_38);
        descEst38 = getResources().getString(R.string.Desc_est_38);
        gifEst38 = ExerciseImages.stabilityImage38;
        videoEst38 = StringConstants.stabilityVideo38;

        titleEst43 = getResources().getString(R.string.est_43);
        descEst43 = getResources().getString(R.string.Desc_est_43);
        gifEst43 = ExerciseImages.stabilityImage43;
        videoEst43 = StringConstants.stabilityVideo43;

        titleEst44 = getResources().getString(R.string.est_44);
        descEst44 = getResources().getString(R.string.Desc_est_44);
        gifEst44 = ExerciseImages.stabilityImage44;
        videoEst44 = StringConstants.stabilityVideo44;

        titleEst56 = getResources().getString(R.string.est_56);
        descEst56 = getResources().getString(R.string.Desc_est_56);
        gifEst56 = ExerciseImages.stabilityImage56;
        videoEst56 = StringConstants.stabilityVideo56;

        titleEst57 = getResources().getString(R.string.est_57);
        descEst57 = getResources().getString(R.string.Desc_est_57);
        gifEst57 = ExerciseImages.stabilityImage57;
        videoEst57 = StringConstants.stabilityVideo57;

        titleEst63 = getResources().getString(R.string.est_63);
        descEst63 = getResources().getString(R.string.Desc_est_63);
        gifEst63 = ExerciseImages.stabilityImage63;
        videoEst63 = StringConstants.stabilityVideo63;

        // The fifteenth entry loads the same resources and constants as the first, so the list
        // starts and ends with the same stretch.
        titleEst07Alt = getResources().getString(R.string.est_07);
        descEst07Alt = getResources().getString(R.string.Desc_est_07);
        gifEst07Alt = ExerciseImages.stabilityImage07;
        videoEst07Alt = StringConstants.stabilityVideo07;


        // text01 to text15 take the titles in the same order as the arrays passed to
        // StretchRoutine.set. Row n here is index n−1 there.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(titleEst07);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(titleEst28);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(titleEst29);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(titleEst33);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(titleEst34);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(titleEst35);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(titleEst36);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(titleEst37);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(titleEst38);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(titleEst43);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(titleEst44);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(titleEst56);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(titleEst57);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(titleEst63);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(titleEst07Alt);

        // Glide loads each image value into its view, asynchronously and tied to this activity's
        // lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(Dia27.this).load(gifEst07).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(Dia27.this).load(gifEst28).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(Dia27.this).load(gifEst29).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(Dia27.this).load(gifEst33).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(Dia27.this).load(gifEst34).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(Dia27.this).load(gifEst35).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(Dia27.this).load(gifEst36).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(Dia27.this).load(gifEst37).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(Dia27.this).load(gifEst38).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(Dia27.this).load(gifEst43).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(Dia27.this).load(gifEst44).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(Dia27.this).load(gifEst56).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(Dia27.this).load(gifEst57).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(Dia27.this).load(gifEst63).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(Dia27.this).load(gifEst07Alt).into(gif15);

        // Every row shows the same exerciseSecs value, 30.
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText(exerciseSecs);
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSecs);
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSecs);
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSecs);
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSecs);
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSecs);
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSecs);
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSecs);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSecs);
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

        // The row layouts are only used as click targets. Their order matches the title, image and
        // seconds views above.
        LinearLayout exer01 = findViewById(R.id.layoutEjer01);
        LinearLayout exer02 = findViewById(R.id.layoutEjer02);
        LinearLayout exer03 = findViewById(R.id.layoutEjer03);
        LinearLayout exer04 = findViewById(R.id.layoutEjer04);
        LinearLayout exer05 = findViewById(R.id.layoutEjer05);
        LinearLayout exer06 = findViewById(R.id.layoutEjer06);
        LinearLayout exer07 = findViewById(R.id.layoutEjer07);
        LinearLayout exer08 = findViewById(R.id.layoutEjer08);
        LinearLayout exer09 = findViewById(R.id.layoutEjer09);
        LinearLayout exer10 = findViewById(R.id.layoutEjer10);
        LinearLayout exer11 = findViewById(R.id.layoutEjer11);

        LinearLayout exer12 = findViewById(R.id.layoutEjer12);
        LinearLayout exer13 = findViewById(R.id.layoutEjer13);
        LinearLayout exer14 = findViewById(R.id.layoutEjer14);

        LinearLayout exer15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSecs), String.valueOf(restSecs),
        new String[]{titleEst07, titleEst28, titleEst29, titleEst33, titleEst34, titleEst35, titleEst36, titleEst37, titleEst38, titleEst43, titleEst44, titleEst56, titleEst57, titleEst63, titleEst07Alt},
        new String[]{descEst07, descEst28, descEst29, descEst33, descEst34, descEst35, descEst36, descEst37, descEst38, descEst43, descEst44, descEst56, descEst57, descEst63, descEst07Alt},
        new String[]{gifEst07, gifEst28, gifEst29, gifEst33, gifEst34, gifEst35, gifEst36, gifEst37, gifEst38, gifEst43, gifEst44, gifEst56, gifEst57, gifEst63, gifEst07Alt},
        new String[]{videoEst07, videoEst28, videoEst29, videoEst33, videoEst34, videoEst35, videoEst36, videoEst37, videoEst38, videoEst43, videoEst44, videoEst56, videoEst57, videoEst63, videoEst07Alt});
// Called right after set, with a plan key and this screen's day, 27, which matches dayNumber.
StretchRoutine.planDay("EstPlan4", 27);

        // Each row listener sets both flags before opening the detail screen. A running countdown
        // therefore cancels on its next tick, and onPause does not schedule a restart. After
        // returning, the user has to press continue, which resumes from remainingMs. The extras
        // use the keys titulo, desc, gif and video.
        exer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", titleEst07);
                i.putExtra("desc", descEst07);
                i.putExtra("gif", gifEst07);
                i.putExtra("video", videoEst07);
                startActivity(i);
            }
        });
        exer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", titleEst28);
                i.putExtra("desc", descEst28);
                i.putExtra("gif", gifEst28);
                i.putExtra("video", videoEst28);
                startActivity(i);
            }
        });
        exer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", titleEst29);
                i.putExtra("desc", descEst29);
                i.putExtra("gif", gifEst29);
                i.putExtra("video", videoEst29);
                startActivity(i);
            }
        });
        exer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", titleEst33);
                i.putExtra("desc", descEst33);
                i.putExtra("gif", gifEst33);
                i.putExtra("video", videoEst33);
                startActivity(i);
            }
        });
        exer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", titleEst34);
                i.putExtra("desc", descEst34);
                i.putExtra("gif", gifEst34);
                i.putExtra("video", videoEst34);
                startActivity(i);
            }
        });
        exer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", titleEst35);
                i.putExtra("desc", descEst35);
                i.putExtra("gif", gifEst35);
                i.putExtra("video", videoEst35);
                startActivity(i);
            }
        });
        exer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", titleEst36);
                i.putExtra("desc", descEst36);
                i.putExtra("gif", gifEst36);
                i.putExtra("video", videoEst36);
                startActivity(i);
            }
        });
        exer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", titleEst37);
                i.putExtra("desc", descEst37);
                i.putExtra("gif", gifEst37);
                i.putExtra("video", videoEst37);
                startActivity(i);
            }
        });
        exer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", titleEst38);
                i.putExtra("desc", descEst38);
                i.putExtra("gif", gifEst38);
                i.putExtra("video", videoEst38);
                startActivity(i);
            }
        });
        exer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", titleEst43);
                i.putExtra("desc", descEst43);
                i.putExtra("gif", gifEst43);
                i.putExtra("video", videoEst43);
                startActivity(i);
            }
        });
        exer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", titleEst44);
                i.putExtra("desc", descEst44);
                i.putExtra("gif", gifEst44);
                i.putExtra("video", videoEst44);
                startActivity(i);
            }
        });

        exer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", titleEst56);
                i.putExtra("desc", descEst56);
                i.putExtra("gif", gifEst56);
                i.putExtra("video", videoEst56);
                startActivity(i);
            }
        });
        exer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", titleEst57);
                i.putExtra("desc", descEst57);
                i.putExtra("gif", gifEst57);
                i.putExtra("video", videoEst57);
                startActivity(i);
            }
        });
        exer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", titleEst63);
                i.putExtra("desc", descEst63);
                i.putExtra("gif", gifEst63);
                i.putExtra("video", videoEst63);
                startActivity(i);
            }
        });


        // Opens the same detail content as the first row, through the Alt copies of its values.
        exer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", titleEst07Alt);
                i.putExtra("desc", descEst07Alt);
                i.putExtra("gif", gifEst07Alt);
                i.putExtra("video", videoEst07Alt);
                startActivity(i);
            }
        });

        // The progress value written on each tick is the remaining time in tenths of a second.
        // With the rotation, the bar runs down from the opposite side.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);  // hace la barra de progreso rotada 180 grados
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        statusText.setText(R.string.start);  // establece el texto del statusText
        tts = new TextToSpeaker();  // inicializa el objeto TextToSpeaker
        tts.init(this);  // inicializa TextToSpeaker con el contexto actual

        // Shares onBackPressed, so closing stops the countdown and goes to Plan4Est in the same
        // way as the back key.
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();  // llama al método onBackPressed cuando se hace clic en el botón de cerrar
            }
        });

        // Sets no flag, so a running countdown keeps ticking while the menu is shown.
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Dia27.this);  // muestra el diálogo del menú cuando se hace clic en el botón de menú
            }
        });

        // Sets only userInterrupted. When the settings screen covers this one, onPause finds the
        // flag set and does not schedule a restart, so the countdown stays stopped on return.
        ImageView editar = findViewById(R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;  // establece userInterrupted a true cuando se hace clic en el botón de editar
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);  // crea un intent para UserSettingsActivity
                startActivity(intent);  // inicia la actividad
            }
        });

        // The default preference store holds the "voz" and "pito" switches. Both read as true when
        // missing, so voice and beep are on until changed.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);  // inicializa las preferencias

        // Sets userInterrupted, so showing the dialog stops a running countdown at its next tick.
        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInterrupted = true;  // establece userInterrupted a true cuando se hace clic en el botón de info
                new InfoDialog(Dia27.this);  // muestra el diálogo de información con el contexto proporcionado
            }
        });

        // Calls startCountdown, which starts at ten seconds on the first tap and resumes from the
        // last tick after a pause.
        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });

        // Does not cancel the timer directly. The flag makes the next tick call cancel, and
        // remainingMs keeps the value from the last tick that ran.
        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {  // chequea si la voz está activada en las preferencias
                    String stringSN = getResources().getString(R.string.sn_pause);
                    tts.speak(stringSN);  // habla el string proporcionado
                }
                userInterrupted = true;  // establece userInterrupted a true cuando se hace clic en el botón de pausa
            }
        });

        // Passes the launching intent to onNewIntent. This class does not override that method, so
        // the superclass behaviour applies.
        onNewIntent(getIntent());

    }

    /**
     * Constructing the object is what shows the dialog, so callers only write new
     * InfoDialog(context). It is an inner class, so it can read the outer activity's fields, and
     * it fills its views from the static day fields set in onCreate.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background shape show
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            // Full width and wrapped height, anchored to the bottom edge with the DialogAnimation
            // style. These are set after setContentView, on the dialog's window.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView dia = dialog.findViewById(R.id.textDia);
            // dayNumber, exerciseSecs and restSecs are strings, so their text shows as is. The Res
            // fields are ids, so setText resolves them through resources.
            dia.setText(dayNumber);
            TextView plan = dialog.findViewById(R.id.textPlanes);
            plan.setText(planRes);
            TextView rutina = dialog.findViewById(R.id.textRutina);
            rutina.setText(titleRes);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);
            TextView time = dialog.findViewById(R.id.textTimeEx);
            time.setText(exerciseSecs);
            TextView timer = dialog.findViewById(R.id.textTimeRest);
            timer.setText(restSecs);
            TextView coach = dialog.findViewById(R.id.textCoach);
            coach.setText(coachRes);

            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // setCancelable(true) lets back or an outside tap close the dialog as well as the OK
            // button.
            dialog.show();
        }
    }

    /**
     * Starts, or restarts, the countdown from remainingMs.
     */
    private void startCountdown() {
        // The flags are cleared first. Otherwise a flag left over from a pause or a detail tap
        // would make the new countdown cancel on its first tick.
        userInterrupted = false;
        leaving = false;
        // Cancelling the old timer keeps two timers from running together. Two timers would both
        // write the views, and both could reach onFinish and open ActFrags twice.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMs, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stopping is cooperative. The flags are read here and in onFinish, so a pause, a
                // back press or a detail tap takes effect on the next tick, up to 100 ms later.
                if (userInterrupted || leaving) {// Detiene el contador si el usuario ha interrumpido o el usuario ha presionado el botón de regreso
                    cancel();
                } else {
                    // Integer division truncates. 9950 ms shows 9, and the whole last second shows
                    // 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));  // Establece el texto del timer al tiempo restante en segundos
                    statusText.setText("");  // Limpia el texto de estado

                    // For example, 7450 ms gives 74 and 10000 ms gives 100. The value falls to 0
                    // as time runs out.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // This is the only place remainingMs changes, so a cancelled countdown leaves
                    // the value from the last tick that got through.
                    remainingMs = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Repeats the flag check because a countdown can end between ticks after a pause
                // or a back press. Without it, the next screen could open after the user stopped.
                if (userInterrupted || leaving) return;
                // The beep plays only while "pito" is on, and a missing setting counts as on.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Announces the first stretch of the list, titleEst07, as the one that comes
                    // next.
                    String nextExercise = titleEst07;
                    tts.speak(nextExercise);
                }
                // Resets the bar before leaving. overridePendingTransition(0, 0) turns off the
                // transition animation for the switch to ActFrags.
                progressBar.setProgress(0);
                Intent intent = new Intent(Dia27.this, ActFrags.class);// Pasamos a la siguiente actividad
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the ones below it in the task, so back
                // from ActFrags does not return to this screen.
                finishAffinity();// Cierra todas las actividades anteriores
            }
        };
        countdown.start();

        // Spoken after countdown.start, so the voice prompt and the first ticks overlap.
        if (prefs.getBoolean("voz", true)) {
            String stringid = getResources().getString(R.string.start2);
            tts.speak(stringid);
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy. The null check covers the case where the
        // posted loadBannerAd never ran.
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
        if (countdown != null && !(userInterrupted || leaving)) {
            // This runs only when the countdown was not already stopped by a flag, so a screen the
            // user paused or left is not restarted when it comes back.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume. The flag is cleared before startCountdown, so a later pause
        // can set it again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // Resumes the banner that onPause paused. The null check covers a banner that was never
        // created.
        if (adView != null) {
            adView.resume();
        }
    }
}
