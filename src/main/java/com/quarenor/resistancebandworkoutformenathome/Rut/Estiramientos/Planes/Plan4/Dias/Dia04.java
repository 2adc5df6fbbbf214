/*
 * Builds the screen for day 4 of stretching plan 4. It fills a 15-row exercise list and a banner
 * ad, and runs a short voiced countdown that hands off to ActFrags when it ends. onCreate fills
 * the static exercise fields and the day and plan resource fields, copies them into views and into
 * StretchRoutine, and wires every button. The countdown only starts when the continue button calls
 * startCountdown. The countdown, the row taps, the pause, edit and info buttons, back, and the
 * onPause/onResume pair share two flags, isPaused2 and LeavingTheActivity. A set flag makes the
 * next tick cancel the timer, and timeRemaining keeps the time left so the next start resumes from
 * that point.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias;

import android.annotation.SuppressLint;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import app.sound.AlertSound;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

public class Dia04 extends AppCompatActivity {
    /**
     * Holds the banner AdView. Its measured width in pixels is what getAdSize turns into the
     * banner width in dp.
     */
    private FrameLayout adContainerView;
    private AdView adView;
    /**
     * Stays null until onCreate creates and initialises it. startCountdown, its onFinish and the
     * pause button all call speak on it, so none of them may run before onCreate has reached that
     * point.
     */
    private TextToSpeaker voice = null;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerSubText;
    /**
     * Default SharedPreferences, read for the "pito" (alert sound) and "voz" (voice) switches,
     * both defaulting to true. It is a different store from the named file that getPrefs opens for
     * the subscription flags.
     */
    private SharedPreferences prefs;
    /**
     * Set when a tap or back press leaves the screen. Like isPaused2, it makes the next onTick
     * cancel the timer and makes onFinish return early, and onPause skips the restart while it is
     * set. Only startCountdown clears it.
     */
    private boolean LeavingTheActivity = false;
    /**
     * Milliseconds left on the countdown, starting at 10000. Each live tick overwrites it, so a
     * countdown paused at 6400 restarts from 6400 rather than from 10000.
     */
    private long timeRemaining = 10000;
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stops a countdown that was still running. onResume clears it and
     * restarts the countdown, so leaving through Home and coming back continues the timer.
     */
    private boolean restartOnResume = false;
    /**
     * User-requested pause, set by the pause, edit and info buttons and by every row tap. It has
     * the same stopping effect as LeavingTheActivity, and startCountdown is the only place that
     * clears it.
     */
    private boolean isPaused2 = false;
    /**
     * Fifteen exercise slots, each holding four parallel values: title, description, gif path and
     * video value. They are static, so every instance of this class shares one copy, and each
     * onCreate overwrites all of them.
     */
    public static String exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo1;
    public static String exerciseTitle2, exerciseDesc2, exerciseGif2, exerciseVideo2;
    public static String exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo3;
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
    public static String exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15;
    /**
     * Kept as strings because they go straight into TextViews. exerciseSeconds fills every row's
     * seconds label and the info dialog, restSeconds only the dialog, and dayNumber the day label
     * in both places.
     */
    public static String exerciseSeconds, restSeconds, dayNumber;
    /**
     * Resource ids rather than text. setText resolves them at display time, so InfoDialog can
     * reuse the values set in onCreate.
     */
    public static int dayTitleRes, coachDescRes, planTitleRes, titleRes, descRes, imageRes;

    /**
     * Banner size based on the container width in dp.
     */
    private AdSize getAdSize() {
        // Reads the default display's metrics only for the density and for the screen-width
        // fallback below.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Calculate the width using the view
        float widthPixels = adContainerView.getWidth();
        // A container that has not been laid out, or that is GONE for subscribers, reports width
        // 0. In that case the full screen width in pixels is used instead.
        if (widthPixels == 0) {
            // If the ad hasn't been laid out, default to the full screen width
            widthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp. For example, 1080 px at density 2.75 gives 392.7, which the int
        // cast truncates to 392.
        int adWidth = (int) (widthPixels / density);

        // The Mobile Ads SDK chooses an anchored adaptive banner height for this width in the
        // current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private SharedPreferences getPrefs() {
        // A private named preferences file, separate from the default store in prefs. Only the
        // subscription flag lookups read it.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    private void loadBannerAd() {
        // A fresh AdView is built on each call. The ad unit id must be set before loadAd runs.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clearing the container first means a repeat call replaces the old banner instead of
        // stacking a second one next to it.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // The size is taken only after the container exists in the laid-out hierarchy, because
        // getAdSize depends on its width.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void startCountdown() {
        // Reiniciar el estado de pausa
        isPaused2 = false;
        // Both flags are cleared before the new timer exists. Its callbacks check them, so
        // continue works again after a pause, a row tap, the info dialog or the edit screen.
        LeavingTheActivity = false;
        // Cancelling any previous timer stops two timers from ticking at once and both writing
        // timeRemaining.
        if (countdown != null) countdown.cancel();
        // Crear un nuevo objeto de cuenta atrás con el tiempo restante
        countdown = new TickCountdown(timeRemaining, 100) {
            @Override
            public void onFinish() {
                // A countdown that ends while paused or leaving must not play the alert, speak or
                // navigate to the next screen.
                if (isPaused2 || LeavingTheActivity) return;
                // The alert sound plays unless the user has turned "pito" off, since a missing key
                // counts as on.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // At hand-off the first exercise's title is spoken, which names the stretch
                    // the routine begins with.
                    String messageToRead = exerciseTitle1;
                    voice.speak(messageToRead);
                }
                // The bar is emptied before the next screen opens.
                progressBar.setProgress(0);
                Intent intent = new Intent(Dia04.this, ActFrags.class);
                startActivity(intent);
                // Sin animación de transición
                overridePendingTransition(0, 0);
                // finishAffinity closes this screen together with the activities beneath it in the
                // task that share its affinity. Back from ActFrags therefore does not return here.
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Cancelling from inside the tick stops the timer at the first tick after a flag
                // is set. timeRemaining then keeps the previous tick's value.
                if (isPaused2 || LeavingTheActivity) {
                    cancel();
                } else {
                    // Integer division truncates the time, so 7350 ms shows "7" and anything under
                    // 1000 ms shows "0". Clearing the sub-text removes the start prompt on the
                    // first live tick.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerSubText.setText("");
                    // One progress unit per 100 ms: 10000 ms gives 100 and 7350 ms gives 73.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saving the value here is what lets a later startCountdown resume from the
                    // point reached.
                    timeRemaining = millisUntilFinished;
                }
            }
        };
        // The timer starts before the spoken cue, so the cue plays while the countdown is already
        // running.
        countdown.start();
        // Anunciar por voz si es necesario

        if (prefs.getBoolean("voz", true)) {
            // The start cue is spoken on every start, including restarts made from onResume.
            String messageToRead = getResources().getString(R.string.start2);
            voice.speak(messageToRead);
        }
    }

    /**
     * Reads a boolean from the named subscription file. A missing key counts as false, meaning not
     * subscribed.
     */
    public boolean isFlagEnabled(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Reads the same file in the same way as isFlagEnabled, with false for a missing key.
     */
    public boolean isFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    @Override
    public void onBackPressed() {
        // Aquí se maneja lo que sucede cuando se presiona the botón de back
        // Si quieres dejar el botón sin efecto, simplemente no llames a super.onBackPressed()
        LeavingTheActivity = true;
        // Setting the flag first makes a running timer cancel at its next tick and skip its
        // onFinish. super.onBackPressed is not called; this screen finishes and Plan4Est opens in
        // its place.
        finish(); // Cerrar la actividad actual si es necesario
        Intent intent = new Intent(this, Plan4Est.class);
        startActivity(intent);
    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The orientation is fixed to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The listener is empty, so nothing waits for initialisation. The banner load is scheduled
        // separately on the container.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });
        // Registers the listed device id as a test device for the ad requests this app makes.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build());

        adContainerView = findViewById(R.id.ad_view_container);

        // The container is hidden if any one of the four subscription flags is true. For example,
        // a lifetime flag alone is enough to give View.GONE.
        adContainerView.setVisibility(
                isFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
                        isFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                        isFlagSet(SubsActivity.PREF_SUB_LIFETIME) ||
                        isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)
                        ? View.GONE : View.VISIBLE);

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // This runs after layout whatever visibility was chosen. For a GONE
                        // container the width is 0, so the banner is sized to the screen width.
                        loadBannerAd();
                    }
                });

        // Day and plan settings for this screen. The views below and InfoDialog read them later.
        dayNumber = "4";
        dayTitleRes = R.string.dia4;
        titleRes = R.string.est_warm_02;
        coachDescRes = R.string.est_plans_04_desc;
        descRes = R.string.Desc_estiramientoa;
        planTitleRes = R.string.est_plans_04;
        imageRes = R.drawable.est_plans_04;
        // Establecer de la Imagen...
        ImageView imageView = findViewById(R.id.image);
        // The image and title come from the resources assigned just above, so changing those ids
        // changes both the list header and the info dialog.
        imageView.setImageResource(imageRes);
        // Establecer del Nombre del Plan...
        TextView titleTextView = findViewById(R.id.titulo);
        titleTextView.setText(titleRes);
        // Establecer de la Descripción...
        TextView descTextView = findViewById(R.id.desc);
        descTextView.setText(descRes);

        //Establecer del número de día...
        TextView dayTe = findViewById(R.id.textDia);
        dayTe.setText(dayNumber);

        // Asignar valores a las variables
        exerciseSeconds = "30"; // Tiempo de duración de los ejercicios en la rutina
        // The same exercise and rest times apply to every row of the day.
        restSeconds = "15"; //Tiempo de descanso entre cada ejercicio
        // Each slot takes its title and description from string resources and its gif and video
        // from ExerciseImages and StringConstants. Slot n of each kind must describe the same
        // exercise.
        exerciseTitle1 = getResources().getString(R.string.est_69);
        exerciseDesc1 = getResources().getString(R.string.Desc_est_69);
        exerciseGif1 = ExerciseImages.stabilityImage69;
        exerciseVideo1 = StringConstants.video69;
        exerciseTitle2 = getResources().getString(R.string.est_63);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_63);
        exerciseGif2 = ExerciseImages.stabilityImage63;
        exerciseVideo2 = StringConstants.video63;
        exerciseTitle3 = getResources().getString(R.string.est_75);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_75);
        exerciseGif3 = ExerciseImages.stabilityImage75;
        exerciseVideo3 = StringConstants.video75;
        exerciseTitle4 = getResources().getString(R.string.est_76);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_76);
        exerciseGif4 = ExerciseImages.stabilityImage76;
        exerciseVideo4 = StringConstants.video76;
        exerciseTitle5 = getResources().getString(R.string.est_19);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_19);
        exerciseGif5 = ExerciseImages.stabilityImage19;
        exerciseVideo5 = StringConstants.video19;
        exerciseTitle6 = getResources().getString(R.string.est_20);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_20);
        exerciseGif6 = ExerciseImages.stabilityImage20;
        exerciseVideo6 = StringConstants.video20;
        exerciseTitle7 = getResources().getString(R.string.est_10);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_10);
        exerciseGif7 = ExerciseImages.stabilityImage10;
        exerciseVideo7 = StringConstants.video10;
        exerciseTitle8 = getResources().getString(R.string.est_11);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_11);
        exerciseGif8 = ExerciseImages.stabilityImage11;
        exerciseVideo8 = StringConstants.video11;
        exerciseTitle9 = getResources().getString(R.string.est_26);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_26);
        exerciseGif9 = ExerciseImages.stabilityImage26;
        exerciseVideo9 = StringConstants.video26;
        exerciseTitle10 = getResources().getString(R.string.est_27);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_27);
        exerciseGif10 = ExerciseImages.stabilityImage27;
        exerciseVideo10 = StringConstants.video27;
        exerciseTitle11 = getResources().getString(R.string.est_02);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_02);
        exerciseGif11 = ExerciseImages.stabilityImage02;
        exerciseVideo11 = StringConstants.video02;
        // Slots 12 and 13 hold the same four values as slots 9 and 10, so those exercises appear
        // twice in the list.
        exerciseTitle12 = getResources().getString(R.string.est_26);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_26);
        exerciseGif12 = ExerciseImages.stabilityImage26;
        exerciseVideo12 = StringConstants.video26;
        exerciseTitle13 = getResources().getString(R.string.est_27);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_27);
        exerciseGif13 = ExerciseImages.stabilityImage27;
        exerciseVideo13 = StringConstants.video27;
        exerciseTitle14 = getResources().getString(R.string.est_14);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_14);
        exerciseGif14 = ExerciseImages.stabilityImage14;
        exerciseVideo14 = StringConstants.video14;
        // Slot 15 repeats slot 1.
        exerciseTitle15 = getResources().getString(R.string.est_69);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_69);
        exerciseGif15 = ExerciseImages.stabilityImage69;
        exerciseVideo15 = StringConstants.video69;
        // Actualizar los TextView y los GIF según corresponda
        final TextView text01 = findViewById(R.id.text01);
        // Row n's title view shows exerciseTitlen. The row views are matched to slots only by
        // their ids.
        text01.setText(exerciseTitle1);
        final TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle2);
        final TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle3);
        final TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle4);
        final TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle5);
        final TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle6);
        final TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle7);
        final TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle8);
        final TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle9);
        final TextView text10 = findViewById(R.id.text10);
        text10.setText(exerciseTitle10);
        final TextView text11 = findViewById(R.id.text11);
        text11.setText(exerciseTitle11);
        final TextView text12 = findViewById(R.id.text12);
        text12.setText(exerciseTitle12);
        final TextView text13 = findViewById(R.id.text13);
        text13.setText(exerciseTitle13);
        final TextView text14 = findViewById(R.id.text14);
        text14.setText(exerciseTitle14);
        final TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle15);

        GifImageView imageGif1 = findViewById(R.id.gif01);
        // Glide loads each slot's gif value into its row's GifImageView. Loading is asynchronous,
        // so the rows may show before their images.
        Glide.with(this).load(exerciseGif1).into(imageGif1);
        GifImageView imageGif2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(imageGif2);
        GifImageView imageGif3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(imageGif3);
        GifImageView imageGif4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(imageGif4);
        GifImageView imageGif5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(imageGif5);
        GifImageView imageGif6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(imageGif6);
        GifImageView imageGif7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(imageGif7);
        GifImageView imageGif8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(imageGif8);
        GifImageView imageGif9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(imageGif9);
        GifImageView imageGif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(imageGif10);
        GifImageView imageGif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(imageGif11);
        GifImageView imageGif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(imageGif12);
        GifImageView imageGif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(imageGif13);
        GifImageView imageGif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(imageGif14);
        GifImageView imageGif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(imageGif15);

        final TextView secs1 = findViewById(R.id.secs01);
        // Every row shows the same exerciseSeconds value.
        secs1.setText(exerciseSeconds);
        final TextView secs2 = findViewById(R.id.secs02);
        secs2.setText(exerciseSeconds);
        final TextView secs3 = findViewById(R.id.secs03);
        secs3.setText(exerciseSeconds);
        final TextView secs4 = findViewById(R.id.secs04);
        secs4.setText(exerciseSeconds);
        final TextView secs5 = findViewById(R.id.secs05);
        secs5.setText(exerciseSeconds);
        final TextView secs6 = findViewById(R.id.secs06);
        secs6.setText(exerciseSeconds);
        final TextView secs7 = findViewById(R.id.secs07);
        secs7.setText(exerciseSeconds);
        final TextView secs8 = findViewById(R.id.secs08);
        secs8.setText(exerciseSeconds);
        final TextView secs9 = findViewById(R.id.secs09);
        secs9.setText(exerciseSeconds);
        final TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSeconds);
        final TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSeconds);
        final TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSeconds);
        final TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSeconds);
        final TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSeconds);
        final TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);

        // Rows are looked up by id, and the click listeners below hand each row its own slot's
        // values.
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
        // Tapping an exercise row sets both flags so the countdown stops before DetailActCls
        // opens. Nothing restarts the countdown on return; the user has to press continue. The
        // exercise is passed as the extras "titulo", "desc", "gif" and "video".
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // The four arrays passed just above keep slot order, with index 0 holding exercise 1 and
        // index 14 exercise 15. This call passes the key "EstPlan4" and day 4, which matches
        // dayNumber.
        StretchRoutine.planDay("EstPlan4", 4);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausar la cuenta atrás y marcar la salida de la actividad
                isPaused2 = true;
                // Setting both flags here stops a running countdown at its next tick. Because they
                // are set before onPause runs, onPause does not schedule a restart.
                LeavingTheActivity = true;
                // The extras carry slot 1's four values, so DetailActCls receives them as strings
                // with no further lookup.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows 2 to 15 repeat row 1's handler; only the slot number changes.
                isPaused2 = true;
                LeavingTheActivity = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused2 = true;
                LeavingTheActivity = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });
        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused2 = true;
                LeavingTheActivity = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });
        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused2 = true;
                LeavingTheActivity = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });
        layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused2 = true;
                LeavingTheActivity = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });
        layout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused2 = true;
                LeavingTheActivity = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });
        layout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused2 = true;
                LeavingTheActivity = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });
        layout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused2 = true;
                LeavingTheActivity = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });
        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused2 = true;
                LeavingTheActivity = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });
        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused2 = true;
                LeavingTheActivity = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });
        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused2 = true;
                LeavingTheActivity = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });
        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused2 = true;
                LeavingTheActivity = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });
        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused2 = true;
                LeavingTheActivity = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused2 = true;
                LeavingTheActivity = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // The bar is found here, so the countdown must never run before this point; onCreate only
        // wires continue after this line.
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees mirrors it, so the filled part shrinks toward the opposite
        // edge as progress goes from 100 to 0.
        progressBar.setRotation(180);

        // Conexión y preparación del tiempo en pantalla
        timerText = findViewById(R.id.timer);
        // The sub-text shows the start prompt until the first live tick clears it.
        timerSubText = findViewById(R.id.timer2);
        timerSubText.setText(R.string.start);

        // Inicializar voz
        voice = new TextToSpeaker();
        // The speaker is ready before any button that speaks can be pressed.
        voice.init(this);

        // Inicializar botones
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close goes through onBackPressed, so it sets the same flag and opens the same
                // screen as the system back key.
                onBackPressed();
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the menu leaves both flags untouched, so a running countdown keeps going
                // while the menu is shown.
                new MenuDialog(Dia04.this);
            }
        });
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only isPaused2 is set here. That is enough for onPause to skip restartOnResume,
                // so after returning from settings the timer stays stopped until continue is
                // pressed.
                isPaused2 = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Initialize SharedPreferences
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // prefs is already assigned at this point. startCountdown reads it, and the only callers
        // that can start the countdown run after onCreate returns.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info dialog pauses a running countdown. Dismissing the dialog does
                // not resume it.
                isPaused2 = true;
                new InfoDialog(Dia04.this);
            }
        });

        // Iniciar la cuenta atrás
        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue is the only button that starts or resumes the countdown, using the
                // current timeRemaining.
                startCountdown();
            }
        });
        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause cue is spoken whenever "voz" is on, even if no countdown is running.
                if (prefs.getBoolean("voz", true)) {
                    String messageToRead = getResources().getString(R.string.sn_pause);
                    voice.speak(messageToRead);
                }
                // The pause takes effect at the next tick. timeRemaining keeps the value from the
                // tick before.
                isPaused2 = true;
            }
        });

        // Manejo de la entrada recibida
        final Intent in = getIntent();
        // The launch intent is routed through onNewIntent. This class does not override it, so the
        // inherited handling applies.
        onNewIntent(in);
    }

    @Override
    public void onDestroy() {
        // adView stays null if the posted banner load never ran, so it is checked before destroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // Pausing the banner first stops its refresh while the screen is hidden.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isPaused2 || LeavingTheActivity)) {
            // The countdown is cancelled only when it would otherwise keep ticking. A screen left
            // after a user pause, a row tap or back does not restart by itself.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so a later resume does not start the countdown a
        // second time.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    // Diálogo con la información del plan
    public class InfoDialog {
        /**
         * Builds and shows the dialog as soon as it is constructed. Callers only need to create
         * it; no reference is kept.
         */
        InfoDialog(Context context) {
            final Dialog dialogInfo = new Dialog(context);
            // The title bar must be removed before setContentView; requesting a window feature
            // after the content is set throws.
            dialogInfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogInfo.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialogInfo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogInfo.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width, content height and bottom gravity make the dialog sit along the bottom
            // edge like a sheet.
            dialogInfo.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialogInfo.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialogInfo.getWindow().setGravity(Gravity.BOTTOM);

            TextView dayText = dialogInfo.findViewById(R.id.textDia);
            // These values come from the static fields and resource ids set in onCreate, so the
            // dialog shows whatever the last onCreate assigned.
            dayText.setText(dayNumber);
            TextView titlePlanes = dialogInfo.findViewById(R.id.textPlanes);
            titlePlanes.setText(planTitleRes);
            TextView titleRutina = dialogInfo.findViewById(R.id.textRutina);
            titleRutina.setText(titleRes);
            TextView planDesc = dialogInfo.findViewById(R.id.textDesc);
            planDesc.setText(descRes);
            TextView totalSeconds = dialogInfo.findViewById(R.id.textTimeEx);
            totalSeconds.setText(exerciseSeconds);
            TextView restTime = dialogInfo.findViewById(R.id.textTimeRest);
            restTime.setText(restSeconds);
            TextView coachComment = dialogInfo.findViewById(R.id.textCoach);
            coachComment.setText(coachDescRes);
            Button okButton = dialogInfo.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only closes the dialog. A countdown paused when the dialog opened
                    // stays paused until continue is pressed.
                    dialogInfo.dismiss();
                }
            });
            // show runs last, after every view is filled and the button is wired.
            dialogInfo.show();
        }

    }
}
