/*
 * Shows day 2 of stretching plan 5: fills fifteen exercise rows with names, animated images and a
 * shared exercise time, and hands the same data to StretchRoutine. A play button runs a lead-in
 * countdown (TickCountdown) that updates a number and a progress bar every 100 ms. When the
 * countdown ends with no pause, it optionally beeps and speaks the first exercise's name, then
 * opens ActFrags and closes this screen. Two flags, timerPaused and leaving, are shared by the
 * row, pause, info, settings and back handlers and by the lifecycle methods: setting either stops
 * the countdown on its next tick, and only startCountdown clears them. A banner ad is shown unless
 * a subscription preference in the app's own preference file is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias;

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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Plan5Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * The countdown, its stop flags and the ad view are per instance. The day and exercise data live
 * in public static fields, which each onCreate overwrites.
 */
public class Dia02 extends AppCompatActivity {

    private ProgressBar progressBar;
    /**
     * Shows the whole seconds left. timerText2 holds the start prompt until the first shown tick
     * clears it.
     */
    private TextView timerText;
    private TextView timerText2;
    private SharedPreferences prefs;
    /**
     * Created in onCreate before play can be pressed. startCountdown, onFinish and the pause
     * button call speak on it, but only when the voz preference is on, which defaults to true.
     */
    private TextToSpeaker speech = null;
    /**
     * Set by the pause, info and settings buttons and by row taps. A running countdown cancels
     * itself when it sees this on a tick, and onPause then does not arrange a restart.
     */
    private boolean timerPaused = false;
    /**
     * Set by back and by row taps. The countdown and onPause treat it the same way as timerPaused.
     */
    private boolean leaving = false;

    /**
     * Time left in the lead-in, overwritten on every shown tick, so play continues where a pause
     * stopped it. For example, if the pause lands after the tick that showed 6300 ms, the next
     * play builds a 6300 ms countdown.
     */
    private long remainingMillis = 10000; // 10 segundos por defecto
    private TickCountdown countdown;
    /**
     * Set only by onPause, when it cancels a countdown that was running with neither flag set.
     * onResume clears it and starts the countdown again.
     */
    private boolean restartOnResume = false;

    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Resource ids written in onCreate and read again by InfoDialog. Because the fields are
     * static, they outlive this instance, and the most recent onCreate of any instance decides
     * their values.
     */
    public static int dayRes, titleRes, coachRes, descRes, planRes, imageRes;
    /**
     * Shown as-is in text views. exerciseSeconds appears on every row and in InfoDialog, and
     * restSeconds appears only in InfoDialog.
     */
    public static String exerciseSeconds, restSeconds, dayNumber;

    /**
     * Fifteen groups of four parallel fields, one group per row. Names and descriptions come from
     * string resources; images and videos come from ExerciseImages and StringConstants. Each group
     * feeds its row's text and image, its click handler and the matching index of the arrays
     * passed to StretchRoutine.
     */
    public static String exerciseName01, exerciseDesc01, exerciseGif01, exerciseVideo01;
    public static String exerciseName02, exerciseDesc02, exerciseGif02, exerciseVideo02;
    public static String exerciseName03, exerciseDesc03, exerciseGif03, exerciseVideo03;
    public static String exerciseName04, exerciseDesc04, exerciseGif04, exerciseVideo04;
    public static String exerciseName05, exerciseDesc05, exerciseGif05, exerciseVideo05;
    public static String exerciseName06, exerciseDesc06, exerciseGif06, exerciseVideo06;
    public static String exerciseName07, exerciseDesc07, exerciseGif07, exerciseVideo07;
    public static String exerciseName08, exerciseDesc08, exerciseGif08, exerciseVideo08;
    public static String exerciseName09, exerciseDesc09, exerciseGif09, exerciseVideo09;
    public static String exerciseName10, exerciseDesc10, exerciseGif10, exerciseVideo10;
    public static String exerciseName11, exerciseDesc11, exerciseGif11, exerciseVideo11;
    public static String exerciseName12, exerciseDesc12, exerciseGif12, exerciseVideo12;
    public static String exerciseName13, exerciseDesc13, exerciseGif13, exerciseVideo13;
    public static String exerciseName14, exerciseDesc14, exerciseGif14, exerciseVideo14;
    public static String exerciseName15, exerciseDesc15, exerciseGif15, exerciseVideo15;



    /** Calcula el tamaño del banner adaptativo. */
    private AdSize computeAdSize() {
        // Reads the screen metrics only for the density and as a fallback width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // The container reports 0 before it has been laid out. In that case the full screen width
        // is used instead.
        float widthPixels = adContainer.getWidth();
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }
        // Pixels are converted to density-independent units, which the adaptive banner API
        // expects. For example, 1080 px at density 2.75 gives 392.7, which the int cast truncates
        // to 392.
        int adWidth = (int) (widthPixels / density);

        // The SDK picks the banner height for the current orientation from this width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Returns the app's own named preference file, which is separate from the default preferences
     * held in prefs. Only the subscription checks read this file.
     */
    private SharedPreferences getPrefs() {
        //Get the preference values
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on every call and replaces whatever the container held, so repeated
     * calls do not stack banners. adContainer must already be set, because computeAdSize reads its
     * width.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set before loadAd, as AdView requires.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the lead-in from remainingMillis. Both flags are cleared first so the new
     * countdown can run after a pause, row tap or back press; otherwise it would cancel itself on
     * its first tick.
     */
    private void startCountdown() {

        timerPaused = false;
        leaving = false;

        if (countdown != null) countdown.cancel();
        // A new countdown is built from remainingMillis on every play and ticks every 100 ms. The
        // old one is cancelled first.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked at each tick and in onFinish, so a pause takes effect up to
                // 100 ms later. remainingMillis then keeps the value from the last tick that was
                // shown.
                if (!timerPaused && !leaving) {
                    // Integer division truncates, so 9950 ms shows "9" and 950 ms shows "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the start prompt that onCreate placed there.
                    timerText2.setText("");

                    // One progress unit per 100 ms, so 10000 ms maps to 100 and 4500 ms maps to
                    // 45.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    remainingMillis = millisUntilFinished;

                } else {
                    // Stops only this timer object. The flags stay set until the next play.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // When either flag is set, the countdown ends with no sound, no speech and no
                // navigation.
                if (timerPaused || leaving) return;

                // Both the pito and voz switches default to true when they have never been saved.
                if (prefs.getBoolean("pito", true)) {
                    //Fin del sonido timer - sonido de listo
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {

                    //Siguiente Ejercicio
                    String siguiente = exerciseName01;
                    // Announces the name in the first row.
                    speech.speak(siguiente);
                }

                // Empties the bar before leaving.
                progressBar.setProgress(0);

                //Abrir pantalla de Ejercicios
                Intent open = new Intent(Dia02.this, ActFrags.class);
                startActivity(open);
                // Disables the transition animation between the two screens.
                overridePendingTransition(0, 0);
                // Finishes this activity and the activities below it in the task that share its
                // affinity, so back from ActFrags does not return here.
                finishAffinity();
            }
        };
        // Ticking begins before the start phrase is requested.
        countdown.start();

        if (prefs.getBoolean("voz", true)) {

            String nombre = getResources().getString(R.string.start2);
            speech.speak(nombre);

        }
    }

    public boolean isPrefSet(String pref) {
        // Returns false when the key is missing. isPrefEnabled below reads the same file in the
        // same way, so the two methods give the same answer for any key.
        return getPrefs().getBoolean(pref, false);
    }

    public boolean isPrefEnabled(String pref) {
        return getPrefs().getBoolean(pref, false);
    }

    @Override
    public void onBackPressed() {
        // Marks the screen as being left, so a running countdown cancels on its next tick and
        // onPause does not schedule a restart. The plan screen is then opened in place of this
        // one.
        leaving = true;
        finish();
        Intent open = new Intent(this, Plan5Est.class);
        startActivity(open);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the view to the orientation you require.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Inicializar AdMob
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) { }
                });
        // Establecer la configuración de prueba
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());

        // Configurar el contenedor del banner y la visibilidad
        adContainer = findViewById(R.id.ad_view_container);

        // Ads show by default. Any one of the four subscription flags read through getPrefs hides
        // the container.
        boolean showAds = true;

        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY)
                || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME)
                || isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {
            showAds = false;
        }

        // GONE also frees the space the banner would take.
        adContainer.setVisibility(showAds ? View.VISIBLE : View.GONE);

        // Publicar la carga del banner en el MessageQueue
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting runs loadAd later from the message queue rather than inside onCreate,
                // when the container has no width yet. computeAdSize still falls back to the
                // screen width if it reads 0.
                loadAd();
            }
        });


        // Day number and text resources for this screen. InfoDialog reads the same fields when it
        // is opened.
        dayNumber = "2";

        dayRes = R.string.dia2;
        titleRes = R.string.est_warm_09;
        coachRes = R.string.est_plans_05_desc;
        descRes = R.string.Desc_estiramientob;
        planRes = R.string.est_plans_05;
        imageRes = R.drawable.est_plans_05;

        ImageView view = findViewById(R.id.image);
        // setImageResource and setText with an int use the resource-id overloads, so these views
        // show the resolved image and strings.
        view.setImageResource(imageRes);
        TextView title = findViewById(R.id.titulo);
        title.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView day = findViewById(R.id.textDia);
        day.setText(dayNumber);

        // Every row shows this same exercise time.
        exerciseSeconds = "20";
        restSeconds = "15";

        // These assignments fix the row order. Exercise 01 is also the name spoken when the
        // lead-in ends.
        exerciseName01 = getResources().getString(R.string.est_08);
        exerciseDesc01 = getResources().getString(R.string.Desc_est_08);
        exerciseGif01 = ExerciseImages.stabilityImage08;
        exerciseVideo01 = StringConstants.est08;

        exerciseName02 = getResources().getString(R.string.est_09);
        exerciseDesc02 = getResources().getString(R.string.Desc_est_09);
        exerciseGif02 = ExerciseImages.stabilityImage09;
        exerciseVideo02 = StringConstants.est09;

        exerciseName03 = getResources().getString(R.string.est_22);
        exerciseDesc03 = getResources().getString(R.string.Desc_est_22);
        exerciseGif03 = ExerciseImages.stabilityImage22;
        exerciseVideo03 = StringConstants.est22;

        exerciseName04 = getResources().getString(R.string.est_26);
        exerciseDesc04 = getResources().getString(R.string.Desc_est_26);
        exerciseGif04 = ExerciseImages.stabilityImage26;
        exerciseVideo04 = StringConstants.est26;

        exerciseName05 = getResources().getString(R.string.est_27);
        exerciseDesc05 = getResources().getString(R.string.Desc_est_27);
        exerciseGif05 = ExerciseImages.stabilityImage27;
        exerciseVideo05 = StringConstants.est27;

        exerciseName06 = getResources().getString(R.string.est_28);
        exerciseDesc06 = getResources().getString(R.string.Desc_est_28);
        exerciseGif06 = ExerciseImages.stabilityImage28;
        exerciseVideo06 = StringConstants.est28;

        exerciseName07 = getResources().getString(R.string.est_29);
        exerciseDesc07 = getResources().getString(R.string.Desc_est_29);
        exerciseGif07 = ExerciseImages.stabilityImage29;
        exerciseVideo07 = StringConstants.est29;

        exerciseName08 = getResources().getString(R.string.est_30);
        exerciseDesc08 = getResources().getString(R.string.Desc_est_30);
        exerciseGif08 = ExerciseImages.stabilityImage30;
        exerciseVideo08 = StringConstants.est30;

        exerciseName09 = getResources().getString(R.string.est_32);
        exerciseDesc09 = getResources().getString(R.string.Desc_est_32);
        exerciseGif09 = ExerciseImages.stabilityImage32;
        exerciseVideo09 = StringConstants.est32;

        exerciseName10 = getResources().getString(R.string.est_52);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_52);
        exerciseGif10 = ExerciseImages.stabilityImage52;
        exerciseVideo10 = StringConstants.est52;

        exerciseName11 = getResources().getString(R.string.est_63);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_63);
        exerciseGif11 = ExerciseImages.stabilityImage63;
        exerciseVideo11 = StringConstants.est63;

        exerciseName12 = getResources().getString(R.string.est_70);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_70);
        exerciseGif12 = ExerciseImages.stabilityImage70;
        exerciseVideo12 = StringConstants.est70;

        exerciseName13 = getResources().getString(R.string.est_71);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_71);
        exerciseGif13 = ExerciseImages.stabilityImage71;
        exerciseVideo13 = StringConstants.est71;

        exerciseName14 = getResources().getString(R.string.est_72);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_72);
        exerciseGif14 = ExerciseImages.stabilityImage72;
        exerciseVideo14 = StringConstants.est72;

        exerciseName15 = getResources().getString(R.string.est_06);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_06);
        exerciseGif15 = ExerciseImages.stabilityImage06;
        exerciseVideo15 = StringConstants.est06;

        TextView txt01 = findViewById(R.id.text01);
        // Each textNN view takes the name of exercise NN.
        txt01.setText(exerciseName01);
        TextView txt02 = findViewById(R.id.text02);
        txt02.setText(exerciseName02);
        TextView txt03 = findViewById(R.id.text03);
        txt03.setText(exerciseName03);
        TextView txt04 = findViewById(R.id.text04);
        txt04.setText(exerciseName04);
        TextView txt05 = findViewById(R.id.text05);
        txt05.setText(exerciseName05);
        TextView txt06 = findViewById(R.id.text06);
        txt06.setText(exerciseName06);
        TextView txt07 = findViewById(R.id.text07);
        txt07.setText(exerciseName07);
        TextView txt08 = findViewById(R.id.text08);
        txt08.setText(exerciseName08);
        TextView txt09 = findViewById(R.id.text09);
        txt09.setText(exerciseName09);
        TextView txt10 = findViewById(R.id.text10);
        txt10.setText(exerciseName10);
        TextView txt11 = findViewById(R.id.text11);
        txt11.setText(exerciseName11);
        TextView txt12 = findViewById(R.id.text12);
        txt12.setText(exerciseName12);
        TextView txt13 = findViewById(R.id.text13);
        txt13.setText(exerciseName13);
        TextView txt14 = findViewById(R.id.text14);
        txt14.setText(exerciseName14);
        TextView txt15 = findViewById(R.id.text15);
        txt15.setText(exerciseName15);

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each image string into its GifImageView asynchronously and ties the request
        // to this activity's lifecycle.
        Glide.with(this)
                .load(exerciseGif01)
                .into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif02)
                .into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif03)
                .into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif04)
                .into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif05)
                .into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif06)
                .into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif07)
                .into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif08)
                .into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif09)
                .into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGif10)
                .into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGif11)
                .into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGif12)
                .into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGif13)
                .into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGif14)
                .into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(gif15);

        TextView ex01 = findViewById(R.id.secs01);
        // The same exerciseSeconds string goes into each of the fifteen secsNN views.
        ex01.setText(exerciseSeconds);
        TextView ex02 = findViewById(R.id.secs02);
        ex02.setText(exerciseSeconds);
        TextView ex03 = findViewById(R.id.secs03);
        ex03.setText(exerciseSeconds);
        TextView ex04 = findViewById(R.id.secs04);
        ex04.setText(exerciseSeconds);
        TextView ex05 = findViewById(R.id.secs05);
        ex05.setText(exerciseSeconds);
        TextView ex06 = findViewById(R.id.secs06);
        ex06.setText(exerciseSeconds);
        TextView ex07 = findViewById(R.id.secs07);
        ex07.setText(exerciseSeconds);
        TextView ex08 = findViewById(R.id.secs08);
        ex08.setText(exerciseSeconds);
        TextView ex09 = findViewById(R.id.secs09);
        ex09.setText(exerciseSeconds);
        TextView ex10 = findViewById(R.id.secs10);
        ex10.setText(exerciseSeconds);
        TextView ex11 = findViewById(R.id.secs11);
        ex11.setText(exerciseSeconds);
        TextView ex12 = findViewById(R.id.secs12);
        ex12.setText(exerciseSeconds);
        TextView ex13 = findViewById(R.id.secs13);
        ex13.setText(exerciseSeconds);
        TextView ex14 = findViewById(R.id.secs14);
        ex14.setText(exerciseSeconds);
        TextView ex15 = findViewById(R.id.secs15);
        ex15.setText(exerciseSeconds);

        //Detalle de Ejercicio
        LinearLayout ejer01 = findViewById(R.id.layoutEjer01);
        // Row containers. Each one gets a click listener below that opens the detail screen for
        // its own exercise.
        LinearLayout ejer02 = findViewById(R.id.layoutEjer02);
        LinearLayout ejer03 = findViewById(R.id.layoutEjer03);
        LinearLayout ejer04 = findViewById(R.id.layoutEjer04);
        LinearLayout ejer05 = findViewById(R.id.layoutEjer05);
        LinearLayout ejer06 = findViewById(R.id.layoutEjer06);
        LinearLayout ejer07 = findViewById(R.id.layoutEjer07);
        LinearLayout ejer08 = findViewById(R.id.layoutEjer08);
        LinearLayout ejer09 = findViewById(R.id.layoutEjer09);
        LinearLayout ejer10 = findViewById(R.id.layoutEjer10);
        LinearLayout ejer11 = findViewById(R.id.layoutEjer11);
        LinearLayout ejer12 = findViewById(R.id.layoutEjer12);
        LinearLayout ejer13 = findViewById(R.id.layoutEjer13);
        LinearLayout ejer14 = findViewById(R.id.layoutEjer14);
        LinearLayout ejer15 = findViewById(R.id.layoutEjer15);

        // Tapping a row sets both flags, so any running countdown cancels on its next tick. Only
        // play clears them again.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseName01, exerciseName02, exerciseName03, exerciseName04, exerciseName05, exerciseName06, exerciseName07, exerciseName08, exerciseName09, exerciseName10, exerciseName11, exerciseName12, exerciseName13, exerciseName14, exerciseName15},
                new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // Called after set, with the plan key and this screen's day number, 2.
        StretchRoutine.planDay("EstPlan5", 2);
        // Each row handler sets both flags before opening DetailActCls, so onPause leaves
        // restartOnResume false. On return the lead-in stays stopped until play is pressed, then
        // continues from remainingMillis. The exercise is passed in the extras titulo, desc, gif
        // and video.
        ejer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                timerPaused = true;
                leaving = true;
                Intent open = new Intent(getApplicationContext(), DetailActCls.class);
                open.putExtra("titulo", exerciseName01);
                open.putExtra("desc", exerciseDesc01);
                open.putExtra("gif", exerciseGif01);
                open.putExtra("video", exerciseVideo01);
                startActivity(open);
            }
        });
        ejer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                timerPaused = true;
                leaving = true;
                Intent open = new Intent(getApplicationContext(), DetailActCls.class);
                open.putExtra("titulo", exerciseName02);
                open.putExtra("desc", exerciseDesc02);
                open.putExtra("gif", exerciseGif02);
                open.putExtra("video", exerciseVideo02);
                startActivity(open);
            }
        });
        ejer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                timerPaused = true;
                leaving = true;
                Intent open = new Intent(getApplicationContext(), DetailActCls.class);
                open.putExtra("titulo", exerciseName03);
                open.putExtra("desc", exerciseDesc03);
                open.putExtra("gif", exerciseGif03);
                open.putExtra("video", exerciseVideo03);
                startActivity(open);
            }
        });
        ejer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                timerPaused = true;
                leaving = true;
                Intent open = new Intent(getApplicationContext(), DetailActCls.class);
                open.putExtra("titulo", exerciseName04);
                open.putExtra("desc", exerciseDesc04);
                open.putExtra("gif", exerciseGif04);
                open.putExtra("video", exerciseVideo04);
                startActivity(open);
            }
        });
        ejer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                timerPaused = true;
                leaving = true;
                Intent open = new Intent(getApplicationContext(), DetailActCls.class);
                open.putExtra("titulo", exerciseName05);
                open.putExtra("desc", exerciseDesc05);
                open.putExtra("gif", exerciseGif05);
                open.putExtra("video", exerciseVideo05);
                startActivity(open);
            }
        });
        ejer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                timerPaused = true;
                leaving = true;
                Intent open = new Intent(getApplicationContext(), DetailActCls.class);
                open.putExtra("titulo", exerciseName06);
                open.putExtra("desc", exerciseDesc06);
                open.putExtra("gif", exerciseGif06);
                open.putExtra("video", exerciseVideo06);
                startActivity(open);
            }
        });

        // Rows 07 to 15 repeat the same pattern, each one reading its own group of fields.
        ejer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                timerPaused = true;
                leaving = true;
                Intent open = new Intent(getApplicationContext(), DetailActCls.class);
                open.putExtra("titulo", exerciseName07);
                open.putExtra("desc", exerciseDesc07);
                open.putExtra("gif", exerciseGif07);
                open.putExtra("video", exerciseVideo07);
                startActivity(open);
            }
        });
        ejer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                timerPaused = true;
                leaving = true;
                Intent open = new Intent(getApplicationContext(), DetailActCls.class);
                open.putExtra("titulo", exerciseName08);
                open.putExtra("desc", exerciseDesc08);
                open.putExtra("gif", exerciseGif08);
                open.putExtra("video", exerciseVideo08);
                startActivity(open);
            }
        });

        ejer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                timerPaused = true;
                leaving = true;
                Intent open = new Intent(getApplicationContext(), DetailActCls.class);
                open.putExtra("titulo", exerciseName09);
                open.putExtra("desc", exerciseDesc09);
                open.putExtra("gif", exerciseGif09);
                open.putExtra("video", exerciseVideo09);
                startActivity(open);
            }
        });
        ejer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                timerPaused = true;
                leaving = true;
                Intent open = new Intent(getApplicationContext(), DetailActCls.class);
                open.putExtra("titulo", exerciseName10);
                open.putExtra("desc", exerciseDesc10);
                open.putExtra("gif", exerciseGif10);
                open.putExtra("video", exerciseVideo10);
                startActivity(open);
            }
        });
        ejer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                timerPaused = true;
                leaving = true;
                Intent open = new Intent(getApplicationContext(), DetailActCls.class);
                open.putExtra("titulo", exerciseName11);
                open.putExtra("desc", exerciseDesc11);
                open.putExtra("gif", exerciseGif11);
                open.putExtra("video", exerciseVideo11);
                startActivity(open);
            }
        });
        ejer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                timerPaused = true;
                leaving = true;
                Intent open = new Intent(getApplicationContext(), DetailActCls.class);
                open.putExtra("titulo", exerciseName12);
                open.putExtra("desc", exerciseDesc12);
                open.putExtra("gif", exerciseGif12);
                open.putExtra("video", exerciseVideo12);
                startActivity(open);
            }
        });
        ejer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                timerPaused = true;
                leaving = true;
                Intent open = new Intent(getApplicationContext(), DetailActCls.class);
                open.putExtra("titulo", exerciseName13);
                open.putExtra("desc", exerciseDesc13);
                open.putExtra("gif", exerciseGif13);
                open.putExtra("video", exerciseVideo13);
                startActivity(open);
            }
        });
        ejer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                timerPaused = true;
                leaving = true;
                Intent open = new Intent(getApplicationContext(), DetailActCls.class);
                open.putExtra("titulo", exerciseName14);
                open.putExtra("desc", exerciseDesc14);
                open.putExtra("gif", exerciseGif14);
                open.putExtra("video", exerciseVideo14);
                startActivity(open);
            }
        });
        ejer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                timerPaused = true;
                leaving = true;
                Intent open = new Intent(getApplicationContext(), DetailActCls.class);
                open.putExtra("titulo", exerciseName15);
                open.putExtra("desc", exerciseDesc15);
                open.putExtra("gif", exerciseGif15);
                open.putExtra("video", exerciseVideo15);
                startActivity(open);
            }
        });

        // The timer views are looked up after the row listeners are set. They are used only after
        // play is pressed, so this order is safe for them.
        progressBar = findViewById(R.id.progressBar);
        // Rotated half a turn, so the bar's fill runs from the opposite edge.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        // The start prompt stays until the first shown tick clears it.
        timerText2.setText(R.string.start);

        speech = new TextToSpeaker();
        speech.init(this);

        //Cerrar
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The close icon behaves exactly like the back button.
                onBackPressed();
            }
        });

        //Botones
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The flags are not changed here, so a running countdown keeps going behind the
                // menu.
                new MenuDialog(Dia02.this); //Dialog
            }
        });

        ImageView editar = findViewById(R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only timerPaused is set. The countdown stops on its next tick, onPause does not
                // schedule a restart, and play resumes it afterwards.
                timerPaused = true;
                Intent intentprf = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intentprf);
            }
        });

        // Default preferences that hold the pito and voz switches. They are set before play can be
        // pressed, so onFinish and the pause handler can read them.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Pauses before showing the dialog. Closing the dialog does not restart the timer.
                timerPaused = true;
                new InfoDialog(Dia02.this); //Dialog
            }
        });

        ImageView play = findViewById(R.id.continuar);
        play.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Play also resumes, because remainingMillis carries over from the last shown
                // tick.
                startCountdown(); //Play
            }
        });

        ImageView stop = findViewById(R.id.pausa);
        stop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The pause phrase is spoken whether or not a countdown is running.
                if (prefs.getBoolean("voz", true)) {

                    String finRoutine = getResources().getString(R.string.sn_pause);
                    speech.speak(finRoutine);
                }

                // Stops the countdown through the tick check rather than by calling cancel
                // directly.
                timerPaused = true;
            }
        });

        // Passes the launching intent through onNewIntent once, at the end of setup.
        onNewIntent(getIntent());

    }


    /**
     * An inner class whose constructor builds, fills and shows the dialog in one step, so callers
     * only write new InfoDialog and keep no reference to it. It reads the static day, plan and
     * time fields that onCreate set.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);

            // FEATURE_NO_TITLE must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back can close the dialog, as well as the OK button.
            dialog.setCancelable(true);
            // A transparent window background, so only the layout's own drawing shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Window settings applied after setContentView: full width, content height, the dialog
            // animation style, and anchored to the bottom.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView day = dialog.findViewById(R.id.textDia);
            day.setText(dayNumber);
            TextView plan = dialog.findViewById(R.id.textPlanes);
            // planRes, titleRes, descRes and coachRes are resource ids, so the int overload shows
            // the resolved strings.
            plan.setText(planRes);
            TextView title_dialog = dialog.findViewById(R.id.textRutina);
            title_dialog.setText(titleRes);
            TextView desc_dialog = dialog.findViewById(R.id.textDesc);
            desc_dialog.setText(descRes);
            TextView timeEx = dialog.findViewById(R.id.textTimeEx);
            // exerciseSeconds and restSeconds are plain strings, so they are shown exactly as
            // assigned.
            timeEx.setText(exerciseSeconds);
            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restSeconds);
            TextView coach = dialog.findViewById(R.id.textCoach);
            coach.setText(coachRes);

            //Boton Aceptar
            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss(); //close Dialog
                }
            });
            dialog.show();

        }
    }

    @Override
    public void onDestroy() {

        // adView is null only if loadAd never ran.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }
    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        // True only after onPause cancelled a countdown that was running unpaused. The flag is
        // cleared before the restart, so a later resume without a new pause does not restart the
        // countdown again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }

        if (adView != null) {
            // Resumes the banner that onPause paused.
            adView.resume();
        }
    }
    /** Called when leaving the activity */
    @Override
    public void onPause() {

        // The ad is paused whether or not a countdown is running.
        if (adView != null) {
            adView.pause();
        }

        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(timerPaused || leaving)) {
            countdown.cancel();
            // The countdown is restarted by onResume from remainingMillis, the value of the last
            // shown tick.
            restartOnResume = true;
        }
        super.onPause();
    }
}
