/*
 * Builds the full-body resistance-band routine screen and the countdown that leads into the guided
 * workout. onCreate reads the chosen duration and level from the "Workout" preferences and fills
 * the public static routine fields. It then lays out the fifteen exercise rows, each opening the
 * detail screen, and wires the header buttons and the timer controls. startCountdown runs a
 * ten-second lead-in whose remaining time lives in remainingMillis. The interrupted and leaving
 * flags stop it, onPause and onResume restart it across backgrounding, and onFinish hands off to
 * ActFrags. A banner ad is sized to the container's width and shown unless a subscription flag is
 * stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01;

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

import androidx.annotation.NonNull;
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
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

/**
 * Screen state lives in instance fields for views, timer and flags, and in public static fields
 * for the routine's resources, durations and exercise data. Any field can be read and written from
 * outside the instance.
 */
public class Act01Full extends AppCompatActivity {

    /**
     * Created fresh on each loadBanner call; onPause, onResume and onDestroy forward to it only
     * when it is non-null.
     */
    private AdView adView;
    /**
     * Holds the banner; its visibility is chosen from the subscription flags in onCreate and its
     * width drives createAdSize.
     */
    private FrameLayout adContainer;
    /**
     * Converts the container width from pixels to density-independent units, which is what the
     * adaptive banner size call expects. Example: 1080 px at density 2.625 gives 1080 / 2.625 =
     * 411.4, truncated to 411.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Before layout the container reports width 0, so the full screen width is used instead of
        // asking for a zero-width ad.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Private preference file whose boolean subscription flags decide whether ads are shown.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Replaces anything in the container with a new AdView, then sizes and loads it. Sizing
     * happens after adding, so createAdSize can read the container's measured width.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


        // Clearing first keeps at most one banner in the container even if this method runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Reads a boolean from the app preference file, treating a missing key as false.
     */
    public  boolean isPrefEnabled(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup as isPrefEnabled: a missing key counts as not set.
     */
    public boolean isPrefSet(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    // Text to Speak
    private TextToSpeaker speaker = null;

    // Timer
    private SharedPreferences defaultPrefs;
    /**
     * Drawn rotated by 180 degrees, so it fills in the mirrored direction; onTick sets its
     * progress in tenths of a second.
     */
    private ProgressBar progressBar;
    /**
     * Shows whole seconds left, updated on each tick.
     */
    private TextView timerText;
    /**
     * Shows the start prompt until the first tick clears it.
     */
    private TextView startText;
    /**
     * Set by pause, info, edit and exercise-row taps; the next tick cancels the timer, and
     * startCountdown clears it.
     */
    private boolean interrupted = false; // Botón Continuar
    /**
     * Set by back and exercise-row taps; it stops the timer like interrupted, and startCountdown
     * clears it.
     */
    private boolean leaving = false; // Botón Atrás


    /**
     * The "Workout" preference file, holding the duration flags (15min, 20min, 25min) and level
     * flags (level1 to level3) read in onCreate.
     */
    SharedPreferences workoutPrefs;
    // Variables Icono
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachLevelRes;
    /**
     * Kept as strings because they go straight into TextViews here and in InfoDialog.
     */
    public static String exerciseSeconds, restSeconds;
    // Variables Ejercicio
    public static String exercise01Title, exercise02Title, exercise03Title, exercise04Title, exercise05Title, exercise06Title, exercise07Title, exercise08Title, exercise09Title,
            exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title; //ImportanteTitle
    /**
     * The description fields are filled from the same string resources as the matching titles.
     */
    public static String exercise01Desc, exercise02Desc, exercise03Desc, exercise04Desc, exercise05Desc, exercise06Desc, exercise07Desc, exercise08Desc, exercise09Desc, exercise10Desc,
            exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc; //ImportanteDesc
    public static String exercise01Gif, exercise02Gif, exercise03Gif, exercise04Gif, exercise05Gif, exercise06Gif, exercise07Gif, exercise08Gif, exercise09Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif; //ImportanteGif
    public static String exercise01Video, exercise02Video, exercise03Video, exercise04Video, exercise05Video, exercise06Video, exercise07Video, exercise08Video, exercise09Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video; //ImportanteVideo


    /**
     * Marks the screen as leaving so any running tick cancels the timer, then closes it and opens
     * the main screen. The close button routes through here too.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Everything runs in one pass. Ads are set up, the routine is chosen from preferences, all
     * views are filled, and every listener is attached before the launch intent is handed to
     * onNewIntent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed to portrait, so rotation never recreates the activity mid-countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK; the completion callback does nothing, and the banner load is not
        // tied to it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device IDs as test devices for every later ad request.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Wait until the ad container is drawn, then load the banner
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // The posted runnable runs after the container's layout pass, so createAdSize can read a
        // real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        boolean min15 = workoutPrefs.getBoolean("15min", false);
        boolean min20 = workoutPrefs.getBoolean("20min", false);
        boolean min25 = workoutPrefs.getBoolean("25min", false);
        boolean level1 = workoutPrefs.getBoolean("level1", false);
        boolean level2 = workoutPrefs.getBoolean("level2", false);
        boolean level3 = workoutPrefs.getBoolean("level3", false);
        // Duration decides the description, then level decides the coach label and the exercise
        // and rest seconds. Flags are tested in order, so if several are true the first wins.
        // Example: 20min with level2 gives 35 s exercise and 45 s rest. If no flag matches, the
        // static fields keep earlier values.
        if (min15) {
            descRes = R.string.Desc_PorMusculo_15;
            if (level1) {
                coachLevelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (level2) {
                coachLevelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (level3) {
                coachLevelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (min20) {
            descRes = R.string.Desc_PorMusculo_20;
            if (level1) {
                coachLevelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (level2) {
                coachLevelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (level3) {
                coachLevelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (min25) {
            descRes = R.string.Desc_PorMusculo_25;
            if (level1) {
                coachLevelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (level2) {
                coachLevelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (level3) {
                coachLevelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }
        // Image and title are the same for every duration and level; only the description, level
        // label and seconds change.
        imageRes = R.drawable.bandas_04;
        titleRes = R.string.bandas;
        // Asignar la imagen al ImageView
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        // Asignar el title a un TextView
        TextView titleTextView = findViewById(R.id.titulo);
        titleTextView.setText(titleRes);
        // Asignar el desc a un TextView
        TextView descTextView = findViewById(R.id.desc);
        descTextView.setText(descRes);
        // Asignar el coachLevel a un TextView
        TextView coachLevelTextView = findViewById(R.id.level);
        coachLevelTextView.setText(coachLevelRes);
        // Fifteen slots, each taking title and description from one string resource plus a GIF and
        // a video reference from the menu constants. Some exercises repeat: slots 1 and 13 use set
        // 12, 4 and 14 use 11, 7 and 12 use 18, and 10 and 11 use 24.
        exercise01Title = getResources().getString(R.string.bandas_12);
        exercise01Desc = getResources().getString(R.string.bandas_12); //ImportanteDesc
        exercise01Gif = ExerciseImages.resistanceBandImage12; //ImportanteGif
        exercise01Video = StringConstants.resistanceBandVideo12; //ImportanteVideo
        exercise02Title = getResources().getString(R.string.bandas_14);
        exercise02Desc = getResources().getString(R.string.bandas_14); //ImportanteDesc
        exercise02Gif = ExerciseImages.resistanceBandImage14; //ImportanteGif
        exercise02Video = StringConstants.resistanceBandVideo14; //ImportanteVideo
        exercise03Title = getResources().getString(R.string.bandas_01);
        exercise03Desc = getResources().getString(R.string.bandas_01); //ImportanteDesc
        exercise03Gif = ExerciseImages.resistanceBandImage01; //ImportanteGif
        exercise03Video = StringConstants.resistanceBandVideo01; //ImportanteVideo
        exercise04Title = getResources().getString(R.string.bandas_11);
        exercise04Desc = getResources().getString(R.string.bandas_11); //ImportanteDesc
        exercise04Gif = ExerciseImages.resistanceBandImage11; //ImportanteGif
        exercise04Video = StringConstants.resistanceBandVideo11; //ImportanteVideo
        exercise05Title = getResources().getString(R.string.bandas_13);
        exercise05Desc = getResources().getString(R.string.bandas_13); //ImportanteDesc
        exercise05Gif = ExerciseImages.resistanceBandImage13; //ImportanteGif
        exercise05Video = StringConstants.resistanceBandVideo13; //ImportanteVideo
        exercise06Title = getResources().getString(R.string.bandas_15);
        exercise06Desc = getResources().getString(R.string.bandas_15); //ImportanteDesc
        exercise06Gif = ExerciseImages.resistanceBandImage15; //ImportanteGif
        exercise06Video = StringConstants.resistanceBandVideo15; //ImportanteVideo
        exercise07Title = getResources().getString(R.string.bandas_18);
        exercise07Desc = getResources().getString(R.string.bandas_18); //ImportanteDesc
        exercise07Gif = ExerciseImages.resistanceBandImage18; //ImportanteGif
        exercise07Video = StringConstants.resistanceBandVideo18; //ImportanteVideo
        exercise08Title = getResources().getString(R.string.bandas_23);
        exercise08Desc = getResources().getString(R.string.bandas_23); //ImportanteDesc
        exercise08Gif = ExerciseImages.resistanceBandImage23; //ImportanteGif
        exercise08Video = StringConstants.resistanceBandVideo23; //ImportanteVideo
        exercise09Title = getResources().getString(R.string.bandas_30);
        exercise09Desc = getResources().getString(R.string.bandas_30); //ImportanteDesc
        exercise09Gif = ExerciseImages.resistanceBandImage30; //ImportanteGif
        exercise09Video = StringConstants.resistanceBandVideo30; //ImportanteVideo
        exercise10Title = getResources().getString(R.string.bandas_24);
        exercise10Desc = getResources().getString(R.string.bandas_24); //ImportanteDesc
        exercise10Gif = ExerciseImages.resistanceBandImage24; //ImportanteGif
        exercise10Video = StringConstants.resistanceBandVideo24; //ImportanteVideo
        exercise11Title = getResources().getString(R.string.bandas_24);
        exercise11Desc = getResources().getString(R.string.bandas_24); //ImportanteDesc
        exercise11Gif = ExerciseImages.resistanceBandImage24; //ImportanteGif
        exercise11Video = StringConstants.resistanceBandVideo24; //ImportanteVideo
        exercise12Title = getResources().getString(R.string.bandas_18);
        exercise12Desc = getResources().getString(R.string.bandas_18);
        exercise12Gif = ExerciseImages.resistanceBandImage18; //ImportanteGif
        exercise12Video = StringConstants.resistanceBandVideo18; //ImportanteVideo
        exercise13Title = getResources().getString(R.string.bandas_12);
        exercise13Desc = getResources().getString(R.string.bandas_12);
        exercise13Gif = ExerciseImages.resistanceBandImage12; //ImportanteGif
        exercise13Video = StringConstants.resistanceBandVideo12; //ImportanteVideo
        exercise14Title = getResources().getString(R.string.bandas_11);
        exercise14Desc = getResources().getString(R.string.bandas_11); //ImportanteDesc
        exercise14Gif = ExerciseImages.resistanceBandImage11; //ImportanteGif
        exercise14Video = StringConstants.resistanceBandVideo11; //ImportanteVideo
        exercise15Title = getResources().getString(R.string.bandas_22);
        exercise15Desc = getResources().getString(R.string.bandas_22); //ImportanteDesc
        exercise15Gif = ExerciseImages.resistanceBandImage22; //ImportanteGif
        exercise15Video = StringConstants.resistanceBandVideo22; //ImportanteVideo

        // Asignar el exercise title a un TextView
        TextView Text01 = findViewById(R.id.text01);
        // Row N's text view shows slot N's title; the view IDs and the field numbers must stay in
        // step.
        Text01.setText(exercise01Title);
        TextView Text02 = findViewById(R.id.text02);
        Text02.setText(exercise02Title);
        TextView Text03 = findViewById(R.id.text03);
        Text03.setText(exercise03Title);
        TextView Text04 = findViewById(R.id.text04);
        Text04.setText(exercise04Title);
        TextView Text05 = findViewById(R.id.text05);
        Text05.setText(exercise05Title);
        TextView Text06 = findViewById(R.id.text06);
        Text06.setText(exercise06Title);
        TextView Text07 = findViewById(R.id.text07);
        Text07.setText(exercise07Title);
        TextView Text08 = findViewById(R.id.text08);
        Text08.setText(exercise08Title);
        TextView Text09 = findViewById(R.id.text09);
        Text09.setText(exercise09Title);
        TextView Text10 = findViewById(R.id.text10);
        Text10.setText(exercise10Title);
        TextView Text11 = findViewById(R.id.text11);
        Text11.setText(exercise11Title);
        TextView Text12 = findViewById(R.id.text12);
        Text12.setText(exercise12Title);
        TextView Text13 = findViewById(R.id.text13);
        Text13.setText(exercise13Title);
        TextView Text14 = findViewById(R.id.text14);
        Text14.setText(exercise14Title);
        TextView Text15 = findViewById(R.id.text15);
        Text15.setText(exercise15Title);

        // Glide loads each slot's GIF reference into its row's image view, tied to this activity's
        // lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(Act01Full.this).load(exercise01Gif).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(Act01Full.this).load(exercise02Gif).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(Act01Full.this).load(exercise03Gif).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(Act01Full.this).load(exercise04Gif).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(Act01Full.this).load(exercise05Gif).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(Act01Full.this).load(exercise06Gif).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(Act01Full.this).load(exercise07Gif).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(Act01Full.this).load(exercise08Gif).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(Act01Full.this).load(exercise09Gif).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(Act01Full.this).load(exercise10Gif).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(Act01Full.this).load(exercise11Gif).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(Act01Full.this).load(exercise12Gif).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(Act01Full.this).load(exercise13Gif).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(Act01Full.this).load(exercise14Gif).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(Act01Full.this).load(exercise15Gif).into(gif15);

        // Every row shows the same per-exercise seconds chosen by the duration and level branch
        // above.
        TextView Secs01 = findViewById(R.id.secs01);
        Secs01.setText(exerciseSeconds);
        TextView Secs02 = findViewById(R.id.secs02);
        Secs02.setText(exerciseSeconds);
        TextView Secs03 = findViewById(R.id.secs03);
        Secs03.setText(exerciseSeconds);
        TextView Secs04 = findViewById(R.id.secs04);
        Secs04.setText(exerciseSeconds);
        TextView Secs05 = findViewById(R.id.secs05);
        Secs05.setText(exerciseSeconds);
        TextView Secs06 = findViewById(R.id.secs06);
        Secs06.setText(exerciseSeconds);
        TextView Secs07 = findViewById(R.id.secs07);
        Secs07.setText(exerciseSeconds);
        TextView Secs08 = findViewById(R.id.secs08);
        Secs08.setText(exerciseSeconds);
        TextView Secs09 = findViewById(R.id.secs09);
        Secs09.setText(exerciseSeconds);
        TextView Secs10 = findViewById(R.id.secs10);
        Secs10.setText(exerciseSeconds);
        TextView Secs11 = findViewById(R.id.secs11);
        Secs11.setText(exerciseSeconds);
        TextView Secs12 = findViewById(R.id.secs12);
        Secs12.setText(exerciseSeconds);
        TextView Secs13 = findViewById(R.id.secs13);
        Secs13.setText(exerciseSeconds);
        TextView Secs14 = findViewById(R.id.secs14);
        Secs14.setText(exerciseSeconds);
        TextView Secs15 = findViewById(R.id.secs15);
        Secs15.setText(exerciseSeconds);

        // Each row layout acts as a button that opens that exercise's details.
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

        // The fifteen listeners are alike. Each sets both flags so a running lead-in cancels on
        // its next tick, then passes the slot's title, description, GIF and video to DetailActCls
        // under the keys "titulo", "desc", "gif" and "video".
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act01Full.this, DetailActCls.class);
                intent.putExtra("titulo", exercise01Title);
                intent.putExtra("desc", exercise01Desc);
                intent.putExtra("gif", exercise01Gif);
                intent.putExtra("video", exercise01Video);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act01Full.this, DetailActCls.class);
                intent.putExtra("titulo", exercise02Title);
                intent.putExtra("desc", exercise02Desc);
                intent.putExtra("gif", exercise02Gif);
                intent.putExtra("video", exercise02Video);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act01Full.this, DetailActCls.class);
                intent.putExtra("titulo", exercise03Title);
                intent.putExtra("desc", exercise03Desc);
                intent.putExtra("gif", exercise03Gif);
                intent.putExtra("video", exercise03Video);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act01Full.this, DetailActCls.class);
                intent.putExtra("titulo", exercise04Title);
                intent.putExtra("desc", exercise04Desc);
                intent.putExtra("gif", exercise04Gif);
                intent.putExtra("video", exercise04Video);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act01Full.this, DetailActCls.class);
                intent.putExtra("titulo", exercise05Title);
                intent.putExtra("desc", exercise05Desc);
                intent.putExtra("gif", exercise05Gif);
                intent.putExtra("video", exercise05Video);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act01Full.this, DetailActCls.class);
                intent.putExtra("titulo", exercise06Title);
                intent.putExtra("desc", exercise06Desc);
                intent.putExtra("gif", exercise06Gif);
                intent.putExtra("video", exercise06Video);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act01Full.this, DetailActCls.class);
                intent.putExtra("titulo", exercise07Title);
                intent.putExtra("desc", exercise07Desc);
                intent.putExtra("gif", exercise07Gif);
                intent.putExtra("video", exercise07Video);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act01Full.this, DetailActCls.class);
                intent.putExtra("titulo", exercise08Title);
                intent.putExtra("desc", exercise08Desc);
                intent.putExtra("gif", exercise08Gif);
                intent.putExtra("video", exercise08Video);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act01Full.this, DetailActCls.class);
                intent.putExtra("titulo", exercise09Title);
                intent.putExtra("desc", exercise09Desc);
                intent.putExtra("gif", exercise09Gif);
                intent.putExtra("video", exercise09Video);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act01Full.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act01Full.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act01Full.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act01Full.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act01Full.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act01Full.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        // Timer
        progressBar = findViewById(R.id.progressBar);
        // The rotation makes the bar run in the opposite direction from its default.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        startText.setText(R.string.start);

        // Initialised before any button can trigger speech, since pause, play and finish all call
        // speak on it.
        speaker = new TextToSpeaker();
        speaker.init(this);

        // Delegates to onBackPressed, so the close icon and the system back behave the same.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Opens the shared menu dialog; the countdown is not interrupted.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Act01Full.this);
            }
        });
        // Interrupts the countdown and opens the user settings screen. leaving stays false, so
        // onPause does not schedule an automatic restart.
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        // Default preferences hold the "voz" (speech) and "pito" (alert sound) switches, both read
        // with a default of true.
        defaultPrefs  = PreferenceManager.getDefaultSharedPreferences(this);

        // Interrupts the countdown, then shows the routine summary dialog.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                new InfoDialog(Act01Full.this);
            }
        });
        ImageView buttonPlay = findViewById(R.id.continuar);
        buttonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play always starts a new timer from remainingMillis. The previous timer is
                // cancelled first.
                startCountdown();
            }
        });
        // Pausing only raises the flag: the running timer cancels itself on its next tick, at most
        // 100 ms later. remainingMillis keeps the last tick's value for Play to resume from.
        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (defaultPrefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                interrupted = true;
            }
        });
        // Passes the launching intent through onNewIntent; this class does not override it.
        onNewIntent(getIntent());
    }


    /**
     * Lead-in time left, starting at 10 s. Each tick updates it, so a restarted timer continues
     * from where the last one stopped rather than from 10 s.
     */
    private long remainingMillis = 10000;
    /**
     * At most one live timer: startCountdown cancels the previous one before replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stopped a running timer; consumed once by onResume.
     */
    private boolean restartOnResume = false;
    /**
     * Clears both stop flags, replaces any running timer with one that ticks every 100 ms from
     * remainingMillis, starts it, and optionally announces the start. Every restart re-announces.
     */
    private void startCountdown() {
        interrupted = false;
        leaving = false;
        if (countdown != null) countdown.cancel();
        // Crear un nuevo temporizador con los milisegundos restantes
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stop flags are checked on every tick, so a flag raised anywhere stops the timer
                // within one interval, without a reference to it.
                if (interrupted || leaving) {
                    cancel();
                } else {
                    // Integer division shows whole seconds: 7350 ms displays "7".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    startText.setText("");
                    // Progress is in tenths of a second: 10000 ms gives 100 and 7350 ms gives 73.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Guardar los milisegundos restantes
                    remainingMillis = millisUntilFinished;
                }
            }
            // Runs when the time runs out, unless a stop flag was raised.
            @Override
            public void onFinish() {
                // Guards against finishing after a pause or navigation that came between the last
                // tick and the end.
                if (interrupted || leaving) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the first exercise's title as the workout begins.
                    String text = exercise01Title;
                    speaker.speak(text);
                }
                progressBar.setProgress(0);
                // Opens the workout runner without a transition animation.
                Intent intent = new Intent(Act01Full.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Finishes this activity and every activity below it in the same task, so back
                // from the runner does not return here.
                finishAffinity();
            }
        };
        countdown.start();
        // Speech starts right after the timer, so the announcement overlaps the first seconds of
        // the countdown.
        if (defaultPrefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            speaker.speak(text);
        }
    }

    /**
     * Inner class, so it can read the outer activity's static routine fields; the constructor
     * alone builds and shows the dialog, and callers keep no reference.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a tap outside dismisses it as well as the OK button.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width, content height, anchored to the bottom with the slide animation style.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Fills the summary from the static fields set in onCreate: title, duration
            // description, exercise seconds, rest seconds and coach level.
            TextView titleTextView = dialog.findViewById(R.id.textRutina);
            titleTextView.setText(titleRes);
            TextView descTextView = dialog.findViewById(R.id.textDesc);
            descTextView.setText(descRes);
            TextView secsTextView = dialog.findViewById(R.id.textTimeEx);
            secsTextView.setText(exerciseSeconds);
            TextView restTextView = dialog.findViewById(R.id.textTimeRest);
            restTextView.setText(restSeconds);
            TextView levelTextView = dialog.findViewById(R.id.textCoach);
            levelTextView.setText(coachLevelRes);

            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shows right away on construction; the timer stays stopped because the info button
            // set interrupted.
            dialog.show();
        }
    }

    /**
     * Pauses the banner and, if the countdown is still running, stops it and asks onResume to
     * restart it.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || leaving)) {
            // remainingMillis holds the last tick's value, so the restart continues from there.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    /**
     * Restarts the countdown only after a pause that cut off a running timer, then resumes the
     * banner.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Cleared before restarting so a later resume does not restart again unless onPause sets
        // it.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
    /**
     * Destroys the banner, if one was created, before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
