/*
 * Shows day 7 of a stretching plan: onCreate fills public static fields with the day's texts,
 * resource ids and fifteen exercise entries, draws them into the list layout, and hands the same
 * arrays to StretchRoutine. A 10-second start countdown, driven by startCountdown and stopped
 * through the paused and leaving flags, opens ActFrags and clears the task when it ends. Each
 * exercise row opens DetailActCls with that row's four values. onPause and onResume cancel and
 * restart a running countdown from remainingMillis. A banner ad is sized from the container's
 * width once it is laid out, and hidden when a subscription flag is stored.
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

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import app.stretch.StretchRoutine;

/**
 * The static fields below are written in onCreate and read later by the click listeners, the
 * countdown callbacks and InfoDialog, so they hold whatever the last created instance assigned.
 */
public class Dia07 extends AppCompatActivity {
    /**
     * Set by the pause, info, edit and exercise-row buttons; onTick cancels the countdown on the
     * next tick when it is set, and startCountdown clears it.
     */
    private boolean paused = false;
    /**
     * Marks that the screen is being left (back, close or an exercise row); like paused it stops
     * the countdown, and it also makes onFinish return before opening the next screen.
     */
    private boolean leaving = false;
    /**
     * Milliseconds still to count. onTick overwrites it every tick, so a cancelled countdown
     * restarts from the last reported value rather than from 10 seconds.
     */
    private long remainingMillis = 10000; // 10 segundos iniciales
    /**
     * Only one countdown is kept; startCountdown cancels the old one before replacing it so two
     * never tick at once.
     */
    private TickCountdown countdown;
    /**
     * True only when onPause stopped a countdown that was still running; onResume uses it to start
     * the countdown again.
     */
    private boolean restartOnResume = false;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Default shared preferences, assigned near the end of onCreate; the "pito" and "voz" keys
     * read here default to true when absent.
     */
    private SharedPreferences prefs;
    /**
     * Created and initialised in onCreate before any button can start the countdown, which calls
     * speak on it.
     */
    private TextToSpeaker ttsHelper = null;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timer2Text;
    /**
     * String resource ids are stored here and passed to setText(int), which resolves them at
     * display time.
     */
    public static int planDescriptionRes;
    public static int planNameRes;
    public static int routineNameRes;
    public static int descriptionRes;
    public static int coachTextRes;
    public static int imageRes;
    /**
     * Titles, descriptions, image references and video references are kept as parallel fields:
     * entry N of each group belongs to the same exercise and to row N of the layout.
     */
    public static String exerciseTitle01;
    public static String exerciseTitle02;
    public static String exerciseTitle03;
    public static String exerciseTitle04;
    public static String exerciseTitle05;
    public static String exerciseTitle06;
    public static String exerciseTitle07;
    public static String exerciseTitle08;
    public static String exerciseTitle09;
    public static String exerciseTitle10;
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    public static String exerciseTitle15;
    /**
     * Localised descriptions, read from resources in onCreate, sent to DetailActCls under the
     * "desc" extra.
     */
    public static String exerciseDesc01;
    public static String exerciseDesc02;
    public static String exerciseDesc03;
    public static String exerciseDesc04;
    public static String exerciseDesc05;
    public static String exerciseDesc06;
    public static String exerciseDesc07;
    public static String exerciseDesc08;
    public static String exerciseDesc09;
    public static String exerciseDesc10;
    public static String exerciseDesc11;
    public static String exerciseDesc12;
    public static String exerciseDesc13;
    public static String exerciseDesc14;
    public static String exerciseDesc15;
    /**
     * Loaded into the GifImageView rows with Glide and sent to DetailActCls under the "gif" extra.
     */
    public static String exerciseGif01;
    public static String exerciseGif02;
    public static String exerciseGif03;
    public static String exerciseGif04;
    public static String exerciseGif05;
    public static String exerciseGif06;
    public static String exerciseGif07;
    public static String exerciseGif08;
    public static String exerciseGif09;
    public static String exerciseGif10;
    public static String exerciseGif11;
    public static String exerciseGif12;
    public static String exerciseGif13;
    public static String exerciseGif14;
    public static String exerciseGif15;
    /**
     * Sent to DetailActCls under the "video" extra and handed to StretchRoutine in the video
     * array.
     */
    public static String exerciseVideo01;
    public static String exerciseVideo02;
    public static String exerciseVideo03;
    public static String exerciseVideo04;
    public static String exerciseVideo05;
    public static String exerciseVideo06;
    public static String exerciseVideo07;
    public static String exerciseVideo08;
    public static String exerciseVideo09;
    public static String exerciseVideo10;
    public static String exerciseVideo11;
    public static String exerciseVideo12;
    public static String exerciseVideo13;
    public static String exerciseVideo14;
    public static String exerciseVideo15;
    /**
     * Seconds per exercise and per rest, kept as text because they go straight into TextViews and
     * into StretchRoutine.set.
     */
    public static String exerciseTime;
    public static String restTime;
    /**
     * Day number shown in the header and in InfoDialog.
     */
    public static String dayText;

    /**
     * Reads a boolean flag from the private "MyPrf2023_1" file; a key that was never written
     * counts as false.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Same lookup as isFlagSet, used with the product keys from SubsActivity; any one of them
     * being true hides the ad container in onCreate.
     */
    public boolean isSubscribed(String productId) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(productId, false);
    }

    /**
     * Both subscription checks read this one private preferences file, so whatever writes those
     * keys must use the same name.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds an anchored adaptive banner size for the current orientation from the container width
     * converted from pixels to dp.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // getWidth is 0 until the container has been laid out, which is why loadBannerAd runs from
        // a posted Runnable.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to screen width
        if (adWidthPixels == 0) {
            // Fallback to the full screen width in pixels when the container still reports 0.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels divided by density give dp, truncated by the cast: 1080 px at density 2.75 gives
        // 392.7, stored as 392.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK derives the banner height from this dp width and the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Replaces anything in the container with a new AdView, sizes it and starts an ad request;
     * onPause, onResume and onDestroy forward to the AdView stored here.
     */
    private void loadBannerAd() {
        // Tell the Google Mobile Ads SDK that we have a FrameLayout container for a
        // banner ad.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first keeps a single AdView in it if this method runs more than
        // once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Determine the screen width to use for the ad width.
        AdSize adSize = buildAdSize();
        // The size is set before loadAd, because the request uses it.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the countdown from remainingMillis. prefs and ttsHelper must already be
     * assigned, so it is only reachable from buttons wired in onCreate or from onResume after
     * onCreate has finished.
     */
    private void startCountdown() {
        paused = false;
        leaving = false;

        // Cancels a countdown that is still running so that a repeated tap on continue does not
        // leave two timers updating the same views.
        if (countdown != null) countdown.cancel();
        // Crear el contador con el último tiempo guardado
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A countdown can still reach its end after the user paused or left; this guard
                // stops it from opening the next screen in that case.
                if (paused || leaving) return;
                // Beep at the end unless the "pito" preference was turned off; a missing key
                // counts as on.
                if (prefs.getBoolean("pito", true))
                {
                    // tick sound
                    AlertSound.playAlert(getApplicationContext());
                }
                // Stays empty when voice is off, so nothing is spoken.
                String textToSpeak1 = "";
                if (prefs.getBoolean("voz", true))
                {
                    // Announces the first exercise, the one ActFrags is opened for next.
                    textToSpeak1 = exerciseTitle01;
                    ttsHelper.speak(textToSpeak1);
                }
                // Empties the progress bar before the screen changes.
                progressBar.setProgress(0);
                // Quitar actividad de la pila y abrir el siguiente ejercicio
                Intent intent = new Intent(Dia07.this, ActFrags.class);
                // No transition animation is shown, and finishAffinity then removes this activity
                // and the ones below it in the same task, so back from ActFrags does not return
                // here.
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Actualizar progress bar y timers continuamente
                if (!paused && !leaving) {
                    // Integer division shows whole seconds, so 7350 ms remaining shows "7".
                    String text = String.valueOf(millisUntilFinished / 1000);
                    timerText.setText(text);
                    timer2Text.setText("");
                    // Progress counts in tenths of a second: 10000 ms gives 100 and 7350 ms gives
                    // 73. The bar is rotated 180 degrees in onCreate, so it empties in the other
                    // direction.
                    int progress2 = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress2);
                    // Saved on every tick so a cancel keeps the last value for the next
                    // startCountdown.
                    remainingMillis = millisUntilFinished; // ← Guardar tiempo restante
                }
                else cancel();
            }
        };
        // Started before the spoken "start" prompt so that prompt overlaps the first ticks.
        countdown.start();
        // Speaks the start prompt only when the "voz" preference is on (on by default).
        if (prefs.getBoolean("voz", true))
        {
            String textToSpeak1 = getResources().getString(R.string.start2);
            ttsHelper.speak(textToSpeak1);
        }
    }

    /**
     * Back, and the close button that calls it, set leaving so a running countdown cancels on its
     * next tick and onFinish returns early, then go back to the Plan1Est screen.
     */
    @Override
    public void onBackPressed() {
        // Set before finish so onPause, which runs as the activity goes away, does not ask
        // onResume to restart the countdown.
        leaving = true;
        finish();
        Intent intent = new Intent(this, Plan1Est.class);
        startActivity(intent);
    }

    //---------------------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before any findViewById below; every lookup in onCreate depends on it.
        super.onCreate(savedInstanceState);

        // Disable landscape orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        //Banner-------------------------------------------------------------------
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Set your test devices.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        String testDeviceId = "ABCDEF012345";
        // Registers the listed test device id for ad requests before any banner is loaded.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList(testDeviceId))
                .build();
        MobileAds.setRequestConfiguration(configuration);
        // Get the Ad View
        adContainer = findViewById(R.id.ad_view_container);
        // The container is hidden when any of the monthly, yearly or lifetime keys, or the active
        // flag, is true; with none of them set it stays visible.
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) adContainer.setVisibility(View.GONE);
        else adContainer.setVisibility(View.VISIBLE);

        // Since we're loading the banner based on the adContainerView size, we need
        // to wait until this view is laid out before we can get the width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the container has been laid out, so buildAdSize can read a non-zero
                // width.
                loadBannerAd();
            }
        });
        //End Banner-------------------------------------------------------------------

//-------------------------------------------------------------------------------------------------------
        //texto del día
        dayText = "7";
        //Nombre del plan
        planNameRes = R.string.dia7;
        //Nombre de estiramiento
        routineNameRes = R.string.musculo_6;
        //Descripción
        descriptionRes = R.string.Desc_estiramientoa;
        //Splash del estiramiento
        coachTextRes = R.string.est_flexibility;
        //Descripcion del plan
        planDescriptionRes = R.string.est_plans_01;
        //Foto de descripción
        imageRes = R.drawable.est_plans_01;

        // Asignar nombre a ejercicios------------------------------------------------------------------------
        ImageView imagen =
                (ImageView) findViewById(R.id.image);
        // These header values were assigned just above; the views read resource ids, so the text
        // follows the device language.
        imagen.setImageResource(imageRes);

        TextView titulo =
                (TextView) findViewById(R.id.titulo);
        titulo.setText(routineNameRes);

        TextView desc =
                (TextView) findViewById(R.id.desc);
        desc.setText(descriptionRes);

        //Text dia
        TextView paso =
                (TextView) findViewById(R.id.textDia);
        paso.setText(dayText);

        //Tiempo de ejercicio
        exerciseTime = "30";
        //Tiempo de descanso
        restTime = "15";

        // Ejercicio 1-------------------------------------------------------------------------
        exerciseTitle01 = getResources().getString(R.string.est_07);
        // Each exercise block fills the four parallel fields for one slot; the order of these
        // blocks sets the order of the rows, the gifs and the StretchRoutine arrays.
        exerciseDesc01 = getResources().getString(R.string.Desc_est_07);
        exerciseGif01 = ExerciseImages.stabilityImage07; //gif
        exerciseVideo01 = StringConstants.stabilityVideo07; //dirección al video

        // Ejercicio 2------------------------------------------------------------------------------------
        exerciseTitle02 = getResources().getString(R.string.est_28);
        exerciseDesc02 = getResources().getString(R.string.Desc_est_28);
        exerciseGif02 = ExerciseImages.stabilityImage28; //gif
        exerciseVideo02 = StringConstants.stabilityVideo28; //dirección al video

        // Ejercicio 3------------------------------------------------------------------------------------
        exerciseTitle03 = getResources().getString(R.string.est_29);
        exerciseDesc03 = getResources().getString(R.string.Desc_est_29);
        exerciseGif03 = ExerciseImages.stabilityImage29; //gif
        exerciseVideo03 = StringConstants.stabilityVideo29; //dirección al video


        // Ejercicio 4------------------------------------------------------------------------------------
        exerciseTitle04 = getResources().getString(R.string.est_33);
        exerciseDesc04 = getResources().getString(R.string.Desc_est_33);
        exerciseGif04 = ExerciseImages.stabilityImage33; //gif
        exerciseVideo04 = StringConstants.stabilityVideo33; //dirección al video

        // Ejercicio 5------------------------------------------------------------------------------------
        exerciseTitle05 = getResources().getString(R.string.est_34);
        exerciseDesc05 = getResources().getString(R.string.Desc_est_34);
        exerciseGif05 = ExerciseImages.stabilityImage34; //gif
        exerciseVideo05 = StringConstants.stabilityVideo34; //dirección al video

        // Ejercicio 6------------------------------------------------------------------------------------
        exerciseTitle06 = getResources().getString(R.string.est_35);
        exerciseDesc06 = getResources().getString(R.string.Desc_est_35);
        exerciseGif06 = ExerciseImages.stabilityImage35; //gif
        exerciseVideo06 = StringConstants.stabilityVideo35; //dirección al video


        // Ejercicio 7------------------------------------------------------------------------------------
        exerciseTitle07 = getResources().getString(R.string.est_36);
        exerciseDesc07 = getResources().getString(R.string.Desc_est_36);
        exerciseGif07 = ExerciseImages.stabilityImage36; //gif
        exerciseVideo07 = StringConstants.stabilityVideo36; //dirección al video

        // Ejercicio 8------------------------------------------------------------------------------------
        exerciseTitle08 = getResources().getString(R.string.est_37);
        exerciseDesc08 = getResources().getString(R.string.Desc_est_37);
        exerciseGif08 = ExerciseImages.stabilityImage37; //gif
        exerciseVideo08 = StringConstants.stabilityVideo37; //dirección al video

        // Ejercicio 9-------------------------------------------------------------------------
        exerciseTitle09 = getResources().getString(R.string.est_38);
        exerciseDesc09 = getResources().getString(R.string.Desc_est_38);
        exerciseGif09 = ExerciseImages.stabilityImage38; //gif
        exerciseVideo09 = StringConstants.stabilityVideo38; //dirección al video

        //Ejercicio 10-------------------------------------------------------------------------------------
        exerciseTitle10 = getResources().getString(R.string.est_43);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_43);
        exerciseGif10 = ExerciseImages.stabilityImage43; //gif
        exerciseVideo10 = StringConstants.stabilityVideo43; //dirección al video

        //Ejercicio 11-------------------------------------------------------------------------------------
        exerciseTitle11 = getResources().getString(R.string.est_44);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_44);
        exerciseGif11 = ExerciseImages.stabilityImage44; //gif
        exerciseVideo11 = StringConstants.stabilityVideo44; //dirección al video

        //Ejercicio 12-------------------------------------------------------------------------------------
        exerciseTitle12 = getResources().getString(R.string.est_56);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_56);
        exerciseGif12 = ExerciseImages.stabilityImage56; //gif
        exerciseVideo12 = StringConstants.stabilityVideo56; //dirección al video


        //Ejercicio 13-------------------------------------------------------------------------------------
        exerciseTitle13 = getResources().getString(R.string.est_57);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_57);
        exerciseGif13 = ExerciseImages.stabilityImage57; //gif
        exerciseVideo13 = StringConstants.stabilityVideo57; //dirección al video

        //Ejercicio 14-------------------------------------------------------------------------------------
        exerciseTitle14 = getResources().getString(R.string.est_63);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_63);
        exerciseGif14 = ExerciseImages.stabilityImage63; //gif
        exerciseVideo14 = StringConstants.stabilityVideo63; //dirección al video

        //Ejercicio 15-------------------------------------------------------------------------------------
        exerciseTitle15 = getResources().getString(R.string.est_07);
        // Slot 15 uses the same title, description, gif and video as slot 1.
        exerciseDesc15 = getResources().getString(R.string.Desc_est_07);
        exerciseGif15 = ExerciseImages.stabilityImage07; //gif
        exerciseVideo15 = StringConstants.stabilityVideo07; //dirección al video

        // Row N's title view gets exercise title N; the ids text01 to text15 must exist in
        // activity_clase_est_planes.
        TextView text01 =
                (TextView) findViewById(R.id.text01);
        text01.setText(exerciseTitle01);

        TextView text02 =
                (TextView) findViewById(R.id.text02);
        text02.setText(exerciseTitle02);

        TextView text03 =
                (TextView) findViewById(R.id.text03);
        text03.setText(exerciseTitle03);

        TextView text04 =
                (TextView) findViewById(R.id.text04);
        text04.setText(exerciseTitle04);

        TextView text05 =
                (TextView) findViewById(R.id.text05);
        text05.setText(exerciseTitle05);

        TextView text06 =
                (TextView) findViewById(R.id.text06);
        text06.setText(exerciseTitle06);

        TextView text07 =
                (TextView) findViewById(R.id.text07);
        text07.setText(exerciseTitle07);

        TextView text08 =
                (TextView) findViewById(R.id.text08);
        text08.setText(exerciseTitle08);

        TextView text09 =
                (TextView) findViewById(R.id.text09);
        text09.setText(exerciseTitle09);

        TextView text10 =
                (TextView) findViewById(R.id.text10);
        text10.setText(exerciseTitle10);

        TextView text11 =
                (TextView) findViewById(R.id.text11);
        text11.setText(exerciseTitle11);

        TextView text12 =
                (TextView) findViewById(R.id.text12);
        text12.setText(exerciseTitle12);

        TextView text13 =
                (TextView) findViewById(R.id.text13);
        text13.setText(exerciseTitle13);

        TextView text14 =
                (TextView) findViewById(R.id.text14);
        text14.setText(exerciseTitle14);

        TextView text15 =
                (TextView) findViewById(R.id.text15);
        text15.setText(exerciseTitle15);

        // Asignar archivos gif y mostrarlos----------------------------------------
        GifImageView gif =
                (GifImageView) findViewById(R.id.gif01);
        // Glide loads each image reference asynchronously into its row and ties the request to
        // this activity's lifecycle.
        Glide.with(Dia07.this).load(exerciseGif01).into(gif);

        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(Dia07.this).load(exerciseGif02).into(gif2);

        //Gif03
        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(Dia07.this).load(exerciseGif03).into(gif3);

        //Gif04
        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(Dia07.this).load(exerciseGif04).into(gif4);

        //Gif05
        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(Dia07.this).load(exerciseGif05).into(gif5);

        //Gif06
        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(Dia07.this).load(exerciseGif06).into(gif6);

        //Gif07
        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(Dia07.this).load(exerciseGif07).into(gif7);

        //Gif08
        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(Dia07.this).load(exerciseGif08).into(gif8);

        //Gif09
        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(Dia07.this).load(exerciseGif09).into(gif9);

        //Gif10
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(Dia07.this).load(exerciseGif10).into(gif10);

        //Gif11
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(Dia07.this).load(exerciseGif11).into(gif11);

        //Gif12
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(Dia07.this).load(exerciseGif12).into(gif12);

        //Gif13
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(Dia07.this).load(exerciseGif13).into(gif13);

        //Gif14
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(Dia07.this).load(exerciseGif14).into(gif14);

        //Gif15
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(Dia07.this).load(exerciseGif15).into(gif15);
//--------------------------------------------------------------------------------------

        //Asignar time de ejercicios----------------------------------------
        TextView secs01 =
                (TextView) findViewById(R.id.secs01);
        // All fifteen rows show the same exercise time, since the plan uses one duration for every
        // exercise.
        secs01.setText(exerciseTime);

        TextView secs02 =
                (TextView) findViewById(R.id.secs02);
        secs02.setText(exerciseTime);

        TextView secs03 =
                (TextView) findViewById(R.id.secs03);
        secs03.setText(exerciseTime);

        TextView secs04 =
                (TextView) findViewById(R.id.secs04);
        secs04.setText(exerciseTime);

        TextView secs05 =
                (TextView) findViewById(R.id.secs05);
        secs05.setText(exerciseTime);

        TextView secs06 =
                (TextView) findViewById(R.id.secs06);
        secs06.setText(exerciseTime);

        TextView secs07 =
                (TextView) findViewById(R.id.secs07);
        secs07.setText(exerciseTime);

        TextView secs08 =
                (TextView) findViewById(R.id.secs08);
        secs08.setText(exerciseTime);

        TextView secs09 =
                (TextView) findViewById(R.id.secs09);
        secs09.setText(exerciseTime);

        TextView secs10 =
                (TextView) findViewById(R.id.secs10);
        secs10.setText(exerciseTime);

        TextView secs11 =
                (TextView) findViewById(R.id.secs11);
        secs11.setText(exerciseTime);

        TextView secs12 =
                (TextView) findViewById(R.id.secs12);
        secs12.setText(exerciseTime);

        TextView secs13 =
                (TextView) findViewById(R.id.secs13);
        secs13.setText(exerciseTime);

        TextView secs14 =
                (TextView) findViewById(R.id.secs14);
        secs14.setText(exerciseTime);

        TextView secs15 =
                (TextView) findViewById(R.id.secs15);
        secs15.setText(exerciseTime);
//---------------------------------------------------------------------------

        // layoutEjer01---------------------------------------------------------------------
        LinearLayout ejer01 =
                (LinearLayout) findViewById(R.id.layoutEjer01);

        // layoutEjer02---------------------------------------------------------------------
        LinearLayout ejer02 =
                (LinearLayout) findViewById(R.id.layoutEjer02);

        // layoutEjer03---------------------------------------------------------------------
        LinearLayout ejer03 =
                (LinearLayout) findViewById(R.id.layoutEjer03);

        // layoutEjer04---------------------------------------------------------------------
        LinearLayout ejer04 =
                (LinearLayout) findViewById(R.id.layoutEjer04);

        //layoutEjer05---------------------------------------------------------------------
        LinearLayout ejer05 =
                (LinearLayout) findViewById(R.id.layoutEjer05);

        //layoutEjer06---------------------------------------------------------------------
        LinearLayout ejer06 =
                (LinearLayout) findViewById(R.id.layoutEjer06);

        //layoutEjer07---------------------------------------------------------------------
        LinearLayout ejer07 =
                (LinearLayout) findViewById(R.id.layoutEjer07);

        //layoutEjer08---------------------------------------------------------------------
        LinearLayout ejer08 =
                (LinearLayout) findViewById(R.id.layoutEjer08);

        //layoutEjer09---------------------------------------------------------------------
        LinearLayout ejer09 =
                (LinearLayout) findViewById(R.id.layoutEjer09);

        //layoutEjer10---------------------------------------------------------------------
        LinearLayout ejer10 =
                (LinearLayout) findViewById(R.id.layoutEjer10);

        //layoutEjer11---------------------------------------------------------------------
        LinearLayout ejer11 =
                (LinearLayout) findViewById(R.id.layoutEjer11);

        //layoutEjer12---------------------------------------------------------------------
        LinearLayout ejer12 =
                (LinearLayout) findViewById(R.id.layoutEjer12);

        //layoutEjer13---------------------------------------------------------------------
        LinearLayout ejer13 =
                (LinearLayout) findViewById(R.id.layoutEjer13);

        //layoutEjer14---------------------------------------------------------------------
        LinearLayout ejer14 =
                (LinearLayout) findViewById(R.id.layoutEjer14);

        //layoutEjer15---------------------------------------------------------------------
        LinearLayout ejer15 =
                (LinearLayout) findViewById(R.id.layoutEjer15);
//-----------------------------------------------------------------------------------------------------------------------

//-------------------------------------------------Enviar datos a la siguiente ventana----------------------------------------------------------
// the player (app.stretch) plays these stretches
StretchRoutine.set(routineNameRes, descriptionRes, String.valueOf(exerciseTime), String.valueOf(restTime),
        new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
        new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
        new String[]{exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
        new String[]{exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
// Passes the day number 7 with the "EstPlan1" key.
StretchRoutine.planDay("EstPlan1", 7);

        // Each row listener sends the four values of its own slot; row 1 sends slot 1 and so on up
        // to row 15.
        ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Both flags are set before leaving so the countdown cancels on its next tick and
                // onPause does not plan a restart; after returning, the user must tap continue.
                paused = true;
                leaving = true;
                //enviar datos a la actividad detalle actividad
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // The extra keys "titulo", "desc", "gif" and "video" are the names DetailActCls is
                // given here for the four values.
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);
                // Started on top of this activity, which stays in the back stack, so back from the
                // detail screen returns to this list.
                Dia07.this.startActivity(intent);
            }
        });
        //Ejer02----------------------------------------

        ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                paused = true;
                leaving = true;
                //enviar datos a la actividad detalle actividad
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);
                Dia07.this.startActivity(intent);
            }
        });
        //Ejer03----------------------------------------

        ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                paused = true;
                leaving = true;
                //enviar datos a la actividad detalle actividad
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);
                Dia07.this.startActivity(intent);
            }
        });
        //Ejer04----------------------------------------

        ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                paused = true;
                leaving = true;
                //enviar datos a la actividad detalle actividad
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);
                Dia07.this.startActivity(intent);
            }
        });
//Ejer05----------------------------------------

        ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                paused = true;
                leaving = true;
                //enviar datos a la actividad detalle actividad
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);
                Dia07.this.startActivity(intent);
            }
        });
//Ejer06----------------------------------------
        ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                paused = true;
                leaving = true;
                //enviar datos a la actividad detalle actividad
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);
                Dia07.this.startActivity(intent);
            }
        });
//Ejer07---------------------------------------

        ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                paused = true;
                leaving = true;
                //enviar datos a la actividad detalle actividad
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);
                Dia07.this.startActivity(intent);
            }
        });
//Ejer08----------------------------------------
        ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                paused = true;
                leaving = true;
                //enviar datos a la actividad detalle actividad
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);
                Dia07.this.startActivity(intent);
            }
        });
//Ejer09----------------------------------------
        ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                paused = true;
                leaving = true;
                //enviar datos a la actividad detalle actividad
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);
                Dia07.this.startActivity(intent);
            }
        });

//Ejer10----------------------------------------
        ejer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                paused = true;
                leaving = true;
                //enviar datos a la actividad detalle actividad
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                Dia07.this.startActivity(intent);
            }
        });
        //Ejer11----------------------------------------
        ejer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                paused = true;
                leaving = true;
                //enviar datos a la actividad detalle actividad
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                Dia07.this.startActivity(intent);
            }
        });
//Ejer12----------------------------------------
        ejer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                paused = true;
                leaving = true;
                //enviar datos a la actividad detalle actividad
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                Dia07.this.startActivity(intent);
            }
        });
//Ejer13-------------------------------------------
        ejer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                paused = true;
                leaving = true;
                //enviar datos a la actividad detalle actividad
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                Dia07.this.startActivity(intent);
            }
        });
//Ejer14-----------------------------------------
        ejer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                paused = true;
                leaving = true;
                //enviar datos a la actividad detalle actividad
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                Dia07.this.startActivity(intent);
            }
        });

//Ejer15-------------------------------------------------------------------------
        ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                paused = true;
                leaving = true;
                //enviar datos a la actividad detalle actividad
                final Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                Dia07.this.startActivity(intent);
            }
        });
        //------------------------------------------------------------------------------------------------------

        progressBar = findViewById(R.id.progressBar);
        // Invertir la dirección del progreso
        progressBar.setRotation(180f);

        // timerText shows whole seconds while counting; timer2Text holds the start label until the
        // first tick clears it.
        timerText = findViewById(R.id.timer);
        timer2Text = findViewById(R.id.timer2);
        // Set before the countdown has ever run; onTick replaces it with an empty string.
        timer2Text.setText(R.string.start);
        // Must be ready before startCountdown, which calls speak, can be reached.
        ttsHelper = new TextToSpeaker();
        ttsHelper.init(this);

        // Agregar un listener al botón de cierre
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // The close button shares onBackPressed, so it also sets leaving and opens Plan1Est.
        buttonClose.setOnClickListener(v -> {
            // Quitar la actividad del stack cuando se presiona el botón
            onBackPressed();
        });

        // Agregar un listener al botón de menú
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // Building a MenuDialog is all that is done here; the countdown is not paused.
        buttonMenu.setOnClickListener(v -> {
            // Mostrar el menú flotante cuando se presiona el botón
            new MenuDialog(Dia07.this);
        });
        // Agregar un listener al botón de editar
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        // Only paused is set, so the countdown stops at its next tick, and onPause sees paused and
        // does not schedule a restart; the user resumes with continue.
        buttonEditar.setOnClickListener(v -> {
            // pausar cuenta
            paused = true;
            Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
            startActivity(intent);
        });

        // Assigned after the listeners above but still inside onCreate, before any click can run
        // startCountdown or the pause listener, which read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        // Pauses first so the countdown stops while the routine info dialog is open.
        buttonInfo.setOnClickListener(v -> {
            paused = true;
            new InfoDialog(Dia07.this);
        });
        ImageView buttonContinuar = findViewById(R.id.continuar);
        // Continue restarts from remainingMillis whether the countdown was paused, never started
        // or still running, because startCountdown cancels any current one first.
        buttonContinuar.setOnClickListener(v -> {
            // si está pausada, continúa
            startCountdown();
        });
        // Pausar cuenta regresiva
        ImageView buttonPausa = findViewById(R.id.pausa);
        // Speaks the pause prompt when voice is on, then sets paused; the countdown stops on its
        // next tick, within about 100 ms, keeping the last remainingMillis.
        buttonPausa.setOnClickListener(v -> {
            if (prefs.getBoolean("voz", true))
            {
                String textToSpeak1 = getResources().getString(R.string.sn_pause);
                ttsHelper.speak(textToSpeak1);
            }
            paused = true;
        });
        // Passes the launching intent to onNewIntent at the end of setup.
        Intent intent = getIntent();
        onNewIntent(intent);
    }
    //---------------------------------------------------------------------------------

    //--------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onDestroy() {
        // The AdView exists only once the posted loadBannerAd has run, hence the null checks here
        // and in onPause and onResume.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner while the screen is not in the foreground.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            // Only a countdown that is actually running is stopped and marked; one already stopped
            // by pause, a row or back stays stopped across the restart.
            countdown.cancel();
            // remainingMillis already holds the last tick's value, so the restart continues where
            // this one stopped.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so a later pause and resume does not trigger a
        // second restart.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The banner resumes after any countdown restart.
        if (adView != null) {
            adView.resume();
        }
    }

    //info de rutina de dialogo
    public class InfoDialog {

        /**
         * Builds and shows a bottom-anchored, full-width dialog with the day's plan, routine,
         * description, times and coach text read from the static fields set in onCreate.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context );
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The user can close the dialog with back or by tapping outside, as well as with the
            // OK button.
            dialog.setCancelable(true);
            // A transparent window background lets the shape of the dialog layout show instead of
            // the default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT) );
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full screen width, height sized to the content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchors the window to the bottom edge; the DialogAnimation style is applied just
            // above.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textView1 = dialog.findViewById(R.id.textDia);
            // dayText, exerciseTime and restTime are plain strings, while the other fields are
            // resource ids passed to setText(int).
            textView1.setText(dayText);
            TextView textView2 = dialog.findViewById(R.id.textPlanes);
            // The plan description resource fills the textPlanes view.
            textView2.setText(planDescriptionRes);
            TextView textView3 = dialog.findViewById(R.id.textRutina);
            textView3.setText(routineNameRes);
            TextView textView4 = dialog.findViewById(R.id.textDesc);
            textView4.setText(descriptionRes);
            TextView textView5 = dialog.findViewById(R.id.textTimeEx);
            textView5.setText(exerciseTime);
            TextView textView6 = dialog.findViewById(R.id.textTimeRest);
            textView6.setText(restTime);
            TextView textView7 = dialog.findViewById(R.id.textCoach);
            textView7.setText(coachTextRes);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // OK only dismisses the dialog; the countdown stays paused until continue is tapped.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shown right away from the constructor, so creating an InfoDialog is all a caller
            // needs to do.
            dialog.show();
        }
    }
}
