/*
 * Shows day 15 of a stretching plan: a header, fifteen exercise rows with names, animated images
 * and durations, a banner ad for non-subscribers, and a lead-in countdown that opens the exercise
 * player when it ends. onCreate fills public static fields with each exercise's title,
 * description, image and video references, hands them to StretchRoutine as four parallel arrays,
 * and wires each row tap to a detail screen. The countdown is steered by two flags, interrupted
 * and finishing. Any action that pauses or leaves the screen sets one of them, the next tick then
 * cancels the timer, and remainingMillis keeps the time left so the start button resumes from it.
 * onPause and onResume stop and restart a countdown that was running untouched, and pass pause,
 * resume and destroy on to the banner.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

public class Dia15 extends AppCompatActivity {

    //Contador
    private ProgressBar progressBar;
    /**
     * timerText shows the whole seconds left on each tick. countdownLabel shows the start prompt
     * set in onCreate until the first tick clears it.
     */
    private TextView timerText;
    private TextView countdownLabel;
    /**
     * These are strings, not numbers: onCreate sets them to "30" and "15". They are shown as text
     * in every row and in InfoDialog, and passed to StretchRoutine. Being static, they keep the
     * values from the latest onCreate of this class.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    /**
     * Created and initialised in onCreate. speak is only called after checking the "voz"
     * preference, which defaults to true.
     */
    private TextToSpeaker ttsHelper = null;
    private AdView adView;
    //Detectar si esta o no en el activity
    private boolean interrupted = false;
    /**
     * finishing is set together with interrupted when the screen is being left (back, close, row
     * tap), while pause, settings and info set interrupted alone. Either flag makes onTick cancel
     * the timer, makes onFinish return without navigating, and keeps onPause from scheduling a
     * restart. Only startCountdown clears them.
     */
    private boolean finishing = false;
    /**
     * Starts as a ten-second lead-in and is overwritten on every tick with the time left. If the
     * user pauses at 6400 ms, the next start counts down from 6400, not 10000. Nothing sets it
     * back to 10000 once ticks have run.
     */
    private long remainingMillis = 10000;
    /**
     * The single live timer. startCountdown cancels the previous one before replacing it, so
     * repeated taps on start never leave two timers ticking.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause, when it cancels a countdown that was running without either flag set.
     * onResume consumes it once and starts the countdown again.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences, read for "voz" (spoken prompts) and "pito" (alert sound), both
     * treated as true when absent.
     */
    private SharedPreferences prefs;

    //Ads
    private FrameLayout adContainer;

    //Declaraciones
    public static String exerciseTitle01;
    /**
     * There are fifteen groups of four strings, one group per row, in row order. The title and
     * description come from string resources, the image and video references from ExerciseImages
     * and StringConstants. Group n is element n-1 of each array given to StretchRoutine. Several
     * groups hold the same exercise: 1 and 11, 2 and 12, 3 and 13, 4, 6 and 14, 5 and 15, and 9
     * and 10.
     */
    public static String exerciseDesc01;
    public static String exerciseGifUrl01;
    public static String exerciseVideoUrl01;
    public static String exerciseTitle02;
    public static String exerciseDesc02;
    public static String exerciseGifUrl02;
    public static String exerciseVideoUrl02;
    public static String exerciseTitle03;
    public static String exerciseDesc03;
    public static String exerciseGifUrl03;
    public static String exerciseVideoUrl03;
    public static String exerciseTitle04;
    public static String exerciseDesc04;
    public static String exerciseGifUrl04;
    public static String exerciseVideoUrl04;
    public static String exerciseTitle05;
    public static String exerciseDesc05;
    public static String exerciseGifUrl05;
    public static String exerciseVideoUrl05;
    public static String exerciseTitle06;
    public static String exerciseDesc06;
    public static String exerciseGifUrl06;
    public static String exerciseVideoUrl06;
    public static String exerciseTitle07;
    public static String exerciseDesc07;
    public static String exerciseGifUrl07;
    public static String exerciseVideoUrl07;
    public static String exerciseTitle08;
    public static String exerciseDesc08;
    public static String exerciseGifUrl08;
    public static String exerciseVideoUrl08;
    public static String exerciseTitle09;
    public static String exerciseDesc09;
    public static String exerciseGifUrl09;
    public static String exerciseVideoUrl09;
    public static String exerciseTitle10;
    public static String exerciseDesc10;
    public static String exerciseGifUrl10;
    public static String exerciseVideoUrl10;
    public static String exerciseTitle11;
    public static String exerciseDesc11;
    public static String exerciseGifUrl11;
    public static String exerciseVideoUrl11;
    public static String exerciseTitle12;
    public static String exerciseDesc12;
    public static String exerciseGifUrl12;
    public static String exerciseVideoUrl12;
    public static String exerciseTitle13;
    public static String exerciseDesc13;
    public static String exerciseGifUrl13;
    public static String exerciseVideoUrl13;
    public static String exerciseTitle14;
    public static String exerciseDesc14;
    public static String exerciseGifUrl14;
    public static String exerciseVideoUrl14;
    public static String exerciseTitle15;
    public static String exerciseDesc15;
    public static String exerciseGifUrl15;
    public static String exerciseVideoUrl15;

    /**
     * These are the header and dialog values set in onCreate. dayLabel is the visible day text.
     * The int fields are resource ids that InfoDialog reads later, so they must be assigned before
     * the info button can open it.
     */
    public static String dayLabel;
    public static int dayRes;
    public static int titleRes;
    public static int coachDescRes;
    public static int descRes;
    public static int planRes;
    public static int drawableRes;


    /**
     * Builds an anchored adaptive banner size for the current orientation from a width in dp. For
     * example, a 1080 px wide container at density 2.75 gives 1080 / 2.75 = 392 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // A width of 0 means the container has not been laid out yet. In that case the full
        // display width from the metrics above is used instead.
        if (this.adContainer.getWidth() != 0) {
            widthPixels = this.adContainer.getWidth();
        }
        // The int cast truncates, so 392.7 dp becomes 392.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / density));
    }

    @Override
    public void onBackPressed() {
        // Setting finishing stops a running countdown at its next tick and keeps onPause from
        // arming a restart. The activity finishes and the plan overview Plan3Est is opened, so
        // back never returns to the screen below in the stack.
        finishing = true;
        finish();
        Intent intent = new Intent(this, Plan3Est.class);
        startActivity(intent);
    }

    /**
     * All subscription flags are read from this private preference file, separate from the default
     * preferences held in prefs.
     */
    private SharedPreferences getPrifs(){
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key was never written, so a user with no stored subscription state
     * sees ads.
     */
    public boolean isPrefEnabled(String prefKey) {
        SharedPreferences prefs = getPrifs();
        return prefs.getBoolean(prefKey, false);
    }
    /**
     * Reads the same preference file with the same false default as isPrefEnabled, so the two give
     * the same answer for the same key.
     */
    public boolean isPrefEnabledAlt(String prefKey) {
        SharedPreferences prefs2 = getPrifs();
        return prefs2.getBoolean(prefKey, false);
    }


    /**
     * Creates a new AdView on every call and puts it in adContainer. The size is taken from
     * getAdSize after the view is attached, so the container's laid-out width can be used.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears any earlier banner so repeated calls leave exactly one AdView in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();

        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep the screen in portrait mode
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);


        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {@Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}});

        // Registers the listed device id as a test device for all later ad requests, so that
        // device receives test ads.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(
                Arrays.asList("ABCDEF012345")
        ).build());



        // Inicializar el FrameLayout
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the banner area. Only when all four are
        // false or missing is it shown.
        if (isPrefEnabledAlt(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabledAlt(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabledAlt(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting to the container queues loadBannerAd behind the current layout work on the main
        // thread. getAdSize then usually sees a nonzero container width rather than falling back
        // to the display width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Fills the header views from the static day fields. They are assigned first because
        // InfoDialog reads the same fields later.
        dayLabel = "15";
        dayRes = R.string.dia15;
        titleRes = R.string.est_warm_01;
        coachDescRes = R.string.est_plans_03_desc;
        descRes = R.string.Desc_estiramientoa;
        planRes = R.string.est_plans_03;
        drawableRes = R.drawable.est_plans_03;
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(drawableRes);
        TextView title = findViewById(R.id.titulo);
        title.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayLabel);

        //Calcular el tiempo de entrenamiento
        exerciseSeconds = "30";
        restSeconds = "15";


        //Asignar a cada TextView el Gif y el nombre el Ejercicio
        //Ejercicio 01 [0]
        exerciseTitle01 = getResources().getString(R.string.est_59);
        exerciseDesc01 = getResources().getString(R.string.Desc_est_59);
        exerciseGifUrl01 = ExerciseImages.stabilityImage59;
        exerciseVideoUrl01 = StringConstants.stabilityVideo59;
        //Ejercicio 02 [1]
        exerciseTitle02 = getResources().getString(R.string.est_61);
        exerciseDesc02 = getResources().getString(R.string.Desc_est_61);
        exerciseGifUrl02 = ExerciseImages.stabilityImage61;
        exerciseVideoUrl02 = StringConstants.stabilityVideo61;
        //Ejercicio 03 [2]
        exerciseTitle03 = getResources().getString(R.string.est_49);
        exerciseDesc03 = getResources().getString(R.string.Desc_est_49);
        exerciseGifUrl03 = ExerciseImages.stabilityImage49;
        exerciseVideoUrl03 = StringConstants.stabilityVideo49;
        //Ejercicio 04 [3]
        exerciseTitle04 = getResources().getString(R.string.est_06);
        exerciseDesc04 = getResources().getString(R.string.Desc_est_06);
        exerciseGifUrl04 = ExerciseImages.stabilityImage06;
        exerciseVideoUrl04 = StringConstants.stabilityVideo06;
        //Ejercicio 05 [4]
        exerciseTitle05 = getResources().getString(R.string.est_63);
        exerciseDesc05 = getResources().getString(R.string.Desc_est_63);
        exerciseGifUrl05 = ExerciseImages.stabilityImage63;
        exerciseVideoUrl05 = StringConstants.stabilityVideo63;
        //Ejercicio 06 [5]
        exerciseTitle06 = getResources().getString(R.string.est_06);
        exerciseDesc06 = getResources().getString(R.string.Desc_est_06);
        exerciseGifUrl06 = ExerciseImages.stabilityImage06;
        exerciseVideoUrl06 = StringConstants.stabilityVideo06;
        //Ejercicio 07 [6]
        exerciseTitle07 = getResources().getString(R.string.est_73);
        exerciseDesc07 = getResources().getString(R.string.Desc_est_73);
        exerciseGifUrl07 = ExerciseImages.stabilityImage73;
        exerciseVideoUrl07 = StringConstants.stabilityVideo73;
        //Ejercicio 08 [7]
        exerciseTitle08 = getResources().getString(R.string.est_74);
        exerciseDesc08 = getResources().getString(R.string.Desc_est_74);
        exerciseGifUrl08 = ExerciseImages.stabilityImage74;
        exerciseVideoUrl08 = StringConstants.stabilityVideo74;
        //Ejercicio 09 [8]
        exerciseTitle09 = getResources().getString(R.string.est_12);
        exerciseDesc09 = getResources().getString(R.string.Desc_est_12);
        exerciseGifUrl09 = ExerciseImages.stabilityImage12;
        exerciseVideoUrl09 = StringConstants.stabilityVideo12;
        //Ejercicio 10 [9]
        exerciseTitle10 = getResources().getString(R.string.est_12);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_12);
        exerciseGifUrl10 = ExerciseImages.stabilityImage12;
        exerciseVideoUrl10 = StringConstants.stabilityVideo12;
        //Ejercicio 11 [10]
        exerciseTitle11 = getResources().getString(R.string.est_59);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_59);
        exerciseGifUrl11 = ExerciseImages.stabilityImage59;
        exerciseVideoUrl11 = StringConstants.stabilityVideo59;
        //Ejercicio 12 [11]
        exerciseTitle12 = getResources().getString(R.string.est_61);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_61);
        exerciseGifUrl12 = ExerciseImages.stabilityImage61;
        exerciseVideoUrl12 = StringConstants.stabilityVideo61;
        //Ejercicio 13 [12]
        exerciseTitle13 = getResources().getString(R.string.est_49);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_49);
        exerciseGifUrl13 = ExerciseImages.stabilityImage49;
        exerciseVideoUrl13 = StringConstants.stabilityVideo49;
        //Ejercicio 14 [13]
        exerciseTitle14 = getResources().getString(R.string.est_06);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_06);
        exerciseGifUrl14 = ExerciseImages.stabilityImage06;
        exerciseVideoUrl14 = StringConstants.stabilityVideo06;
        //Ejercicio 15 [14]
        exerciseTitle15 = getResources().getString(R.string.est_63);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_63);
        exerciseGifUrl15 = ExerciseImages.stabilityImage63;
        exerciseVideoUrl15 = StringConstants.stabilityVideo63;

        //Asignar los nombres
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exerciseTitle01);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle02);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle03);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle04);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle05);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle06);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle07);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle08);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle09);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(exerciseTitle10);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(exerciseTitle11);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(exerciseTitle12);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(exerciseTitle13);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(exerciseTitle14);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle15);

        //Asignar los Gifs
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each image request to this activity's lifecycle. Rows that share
        // an exercise load the same reference twice.
        Glide.with(this)
                .load(exerciseGifUrl01)
                .into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGifUrl02)
                .into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGifUrl03)
                .into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGifUrl04)
                .into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGifUrl05)
                .into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGifUrl06)
                .into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGifUrl07)
                .into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGifUrl08)
                .into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGifUrl09)
                .into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGifUrl10)
                .into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGifUrl11)
                .into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGifUrl12)
                .into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGifUrl13)
                .into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGifUrl14)
                .into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGifUrl15)
                .into(gif15);

        //Asignar Tiempos
        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exercise time. The rest time appears only in InfoDialog and in
        // what is passed to StretchRoutine.
        secs01.setText(exerciseSeconds);

        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSeconds);

        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSeconds);

        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSeconds);

        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSeconds);

        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSeconds);

        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSeconds);

        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSeconds);

        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSeconds);

        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSeconds);

        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSeconds);

        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSeconds);

        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSeconds);

        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSeconds);

        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);

        //Asignar los LinearLayout
        LinearLayout Layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout Layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout Layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout Layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout Layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout Layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout Layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout Layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout Layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout Layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout Layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout Layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout Layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout Layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout Layout15 = findViewById(R.id.layoutEjer15);

        //ABRIR_ACTIVIT_INFO_EJERCICIO
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGifUrl01, exerciseGifUrl02, exerciseGifUrl03, exerciseGifUrl04, exerciseGifUrl05, exerciseGifUrl06, exerciseGifUrl07, exerciseGifUrl08, exerciseGifUrl09, exerciseGifUrl10, exerciseGifUrl11, exerciseGifUrl12, exerciseGifUrl13, exerciseGifUrl14, exerciseGifUrl15},
                new String[]{exerciseVideoUrl01, exerciseVideoUrl02, exerciseVideoUrl03, exerciseVideoUrl04, exerciseVideoUrl05, exerciseVideoUrl06, exerciseVideoUrl07, exerciseVideoUrl08, exerciseVideoUrl09, exerciseVideoUrl10, exerciseVideoUrl11, exerciseVideoUrl12, exerciseVideoUrl13, exerciseVideoUrl14, exerciseVideoUrl15});
        // Passes the plan key and this day's number, which matches dayLabel.
        StretchRoutine.planDay("EstPlan3", 15);
        // Each row tap opens DetailActCls with the matching group's title, description, image and
        // video under the extras "titulo", "desc", "gif" and "video". The other fourteen rows
        // repeat this with their own group.
        Layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set so a running countdown cancels on its next tick and onPause
                // does not restart it. On return, the user must tap start to continue from
                // remainingMillis.
                interrupted = true;
                finishing = true;
                // Aquí abrimos la nueva Activity
                Intent  intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGifUrl01);
                intent.putExtra("video", exerciseVideoUrl01);
                startActivity(intent);
            }
        });
        Layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                // Aquí abrimos la nueva Activity
                Intent  intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGifUrl02);
                intent.putExtra("video", exerciseVideoUrl02);
                startActivity(intent);
            }
        });
        Layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                // Aquí abrimos la nueva Activity
                Intent  intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGifUrl03);
                intent.putExtra("video", exerciseVideoUrl03);
                startActivity(intent);
            }
        });
        Layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                // Aquí abrimos la nueva Activity
                Intent  intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGifUrl04);
                intent.putExtra("video", exerciseVideoUrl04);
                startActivity(intent);
            }
        });
        Layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                // Aquí abrimos la nueva Activity
                Intent  intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGifUrl05);
                intent.putExtra("video", exerciseVideoUrl05);
                startActivity(intent);
            }
        });
        Layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                // Aquí abrimos la nueva Activity
                Intent  intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGifUrl06);
                intent.putExtra("video", exerciseVideoUrl06);
                startActivity(intent);
            }
        });
        Layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                // Aquí abrimos la nueva Activity
                Intent  intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGifUrl07);
                intent.putExtra("video", exerciseVideoUrl07);
                startActivity(intent);
            }
        });
        Layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                // Aquí abrimos la nueva Activity
                Intent  intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGifUrl08);
                intent.putExtra("video", exerciseVideoUrl08);
                startActivity(intent);
            }
        });
        Layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                // Aquí abrimos la nueva Activity
                Intent  intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGifUrl09);
                intent.putExtra("video", exerciseVideoUrl09);
                startActivity(intent);
            }
        });
        Layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                // Aquí abrimos la nueva Activity
                Intent  intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGifUrl10);
                intent.putExtra("video", exerciseVideoUrl10);
                startActivity(intent);
            }
        });
        Layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                // Aquí abrimos la nueva Activity
                Intent  intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGifUrl11);
                intent.putExtra("video", exerciseVideoUrl11);
                startActivity(intent);
            }
        });
        Layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                // Aquí abrimos la nueva Activity
                Intent  intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGifUrl12);
                intent.putExtra("video", exerciseVideoUrl12);
                startActivity(intent);
            }
        });
        Layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                // Aquí abrimos la nueva Activity
                Intent  intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGifUrl13);
                intent.putExtra("video", exerciseVideoUrl13);
                startActivity(intent);
            }
        });
        Layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                // Aquí abrimos la nueva Activity
                Intent  intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGifUrl14);
                intent.putExtra("video", exerciseVideoUrl14);
                startActivity(intent);
            }
        });
        // The last row follows the same pattern as the first and uses group 15, which repeats
        // exercise 5.
        Layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                // Aquí abrimos la nueva Activity
                Intent  intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGifUrl15);
                intent.putExtra("video", exerciseVideoUrl15);
                startActivity(intent);
            }
        });


        //Cuenta Regresiva Ejercicio o descanso
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees makes it fill and drain from the opposite end. Its progress
        // is written in onTick and reset to 0 in onFinish.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        countdownLabel = findViewById(R.id.timer2);
        // The start prompt stays until the first tick writes an empty string here.
        countdownLabel.setText(R.string.start);
        // The speaker is initialised once here and reused by the pause button and by
        // startCountdown's start and finish prompts.
        ttsHelper = new TextToSpeaker();
        ttsHelper.init(this);

        //Cerrar el Activity
        ImageView close = findViewById(R.id.buttonClose);
        // Close goes through onBackPressed, so it sets finishing and returns to Plan3Est exactly
        // like the system back action.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {onBackPressed();
            }
        });

        //Abrir el dialog menu
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {new MenuDialog(Dia15.this);
            }
        });

        //Abrir Activity settings
        ImageView editar = findViewById(R.id.buttonEditar);
        // Opening settings sets only interrupted: the countdown stops at its next tick, and
        // finishing stays clear.
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                // Aquí abrimos la nueva Activity
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        //Cargar valores del settings
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        //Abrir el dialog info
        ImageView info = findViewById(R.id.buttonInfo);
        // prefs is assigned just above this, before onCreate returns, so it is set by the time any
        // click listener or countdown callback reads it.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info dialog pauses the countdown the same way the pause button does.
                // Dismissing the dialog does not resume it; the start button does.
                interrupted = true;
                new InfoDialog(Dia15.this);
            }
        });

        // The start button is also the resume button: startCountdown clears both flags and counts
        // down from whatever remainingMillis holds.
        ImageView Iniciar = findViewById(R.id.continuar);
        Iniciar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });
        ImageView Parar = findViewById(R.id.pausa);
        Parar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken pause prompt depends on "voz". Setting interrupted is what actually
                // stops the timer, because the next onTick sees it and cancels.
                if (prefs.getBoolean("voz", true)) {
                    String text = (getResources().getString(R.string.sn_pause));
                    ttsHelper.speak(text);
                }
                // The countdown is not cancelled directly here. Up to one more tick interval
                // passes before onTick cancels it, and that tick does not update remainingMillis.
                interrupted = true;
            }
        });
        onNewIntent(getIntent());
    }

    /**
     * Clears both flags, replaces any existing timer with one that runs for remainingMillis,
     * starts it, and then speaks the start prompt if "voz" is on. Clearing the flags must come
     * before start, or the first tick would cancel the new timer at once.
     */
    private void startCountdown() {
        interrupted = false;
        finishing = false;
        long time = remainingMillis;
        if (countdown != null) countdown.cancel();
        // The timer is built from the remaining milliseconds and 100, the same divisor onTick uses
        // to turn milliseconds into progress.
        countdown = new TickCountdown(time, 100) {
            @Override
            public void onFinish() {
                // The check guards against a finish that arrives after the screen was paused or
                // left. Without it, the player would open over the detail or settings screen.
                if (interrupted || finishing) return;
                // Se dispara cuando termina la cuenta regresiva
                // Cerrar el Activity actual
                if (prefs.getBoolean("pito", true)) {
                    // Reproducir un sonido de alerta
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // The prompt spoken on finish is always the first exercise's title, because
                    // the player opened next starts with it.
                    String text = exerciseTitle01;
                    ttsHelper.speak(text);
                }
                progressBar.setProgress(0);
                // Crear el Intent para abrir el nuevo Activity
                Intent intent = new Intent(Dia15.this, ActFrags.class);

                // Abrir el nuevo Activity
                startActivity(intent);
                // The player opens without a transition animation. finishAffinity then closes this
                // activity and the others below it with the same affinity, so back from the player
                // does not land on this list.
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Actualiza el TextView con el tiempo restante
                if (!interrupted && !finishing) {
                    // Integer division floors the seconds: 4300 ms shows "4" and sets progress to
                    // 43. With the starting 10000 ms, progress begins near 100 and falls toward 0.
                    long segundosRestantes = millisUntilFinished / 1000;
                    timerText.setText(String.valueOf(segundosRestantes));
                    countdownLabel.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // The time left is saved only on ticks that run with both flags clear. This is
                    // the value a later startCountdown resumes from.
                    remainingMillis = millisUntilFinished;
                } else {
                    // A flag was set since the last tick, so the timer stops here, and
                    // remainingMillis keeps the value from the previous tick.
                    cancel();
                }
            }
        };
        countdown.start();
        // Verificar la preferencia "voz"
        if (prefs.getBoolean("voz", true)) {
            String text = (getResources().getString(R.string.start2));
            ttsHelper.speak(text);
        }
    }

    /**
     * Builds and shows the plan info dialog as soon as it is constructed. As an inner class it
     * reads the static day fields, the exercise and rest seconds, and the resource ids set in
     * onCreate.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // The layout spans the full width, sits at the bottom of the screen and uses
            // DialogAnimation. The window is set up after setContentView so these settings apply
            // to the inflated layout.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The dialog shows the same day text as the header, plus the plan name, routine title,
            // description, both times and the coach text.
            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayLabel);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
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
            textCoach.setText(coachDescRes);

            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // setCancelable(true) also lets back or a tap outside close it. Closing it does not
            // clear interrupted, so the countdown stays paused.
            dialog.show();
        }
    }


    @Override
    public void onPause() {
        // The banner is paused before the rest of onPause. adView stays null only if loadBannerAd
        // has not yet run.
        if (this.adView != null) {
            this.adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || finishing)) {
            // Only a countdown that was running untouched is cancelled and armed for restart. One
            // already stopped by pause, info, settings or a row tap stays stopped after returning.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so a second onResume without an onPause in between
        // does not start another timer. startCountdown resumes from remainingMillis and speaks the
        // start prompt again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner when the activity is destroyed, which happens after finish from back
        // or close, or through finishAffinity when the countdown ends.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }
}
