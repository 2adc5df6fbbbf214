/*
 * Runs one fixed routine of fifteen exercises and, once a start countdown runs out, opens the
 * ActivityFrags workout screen. onCreate stores each exercise's title, description, GIF and video
 * strings in the class's public static fields. It writes them into the list rows, passes them to
 * StretchRoutine as parallel arrays, and wires every button. The countdown's state lives in
 * remainingMillis, paused and leaving: handlers that pause or open another screen only set a flag,
 * the next tick cancels the timer, and continuar builds a new one from the saved remaining time. A
 * banner ad is requested after layout and hidden when any stored subscription flag is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent01;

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

import com.bumptech.glide.Glide;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent01.workout.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.PainAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.stretch.StretchRoutine;

/**
 * Single-screen activity whose exercise data sits in public static fields, readable without an
 * instance; onCreate overwrites them each time the screen is created, so they hold whatever the
 * most recently created instance stored.
 */
public class PainEnt01 extends AppCompatActivity {
    /**
     * These four hold resource ids, not text: the header views and InfoDialog pass them to setText
     * as ids, while exerciseSeconds and restSeconds are plain strings.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;
    /**
     * Titles 1 to 15, with the matching Desc, Gif and Video fields, form fifteen slots. Slot n's
     * four values feed row n of the layout and the click handler of layoutEjer n, and sit at index
     * n-1 of each array given to StretchRoutine.
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseTitle9;
    public static String exerciseTitle10;
    public static String exerciseTitle11;
    public static String exerciseTitle12;
    public static String exerciseTitle13;
    public static String exerciseTitle14;
    public static String exerciseTitle15;
    /**
     * Not shown in the list rows; each description only travels as the desc extra to DetailActCls
     * and in the StretchRoutine array.
     */
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseDesc9;
    public static String exerciseDesc10;
    public static String exerciseDesc11;
    public static String exerciseDesc12;
    public static String exerciseDesc13;
    public static String exerciseDesc14;
    public static String exerciseDesc15;
    /**
     * Each value is handed to Glide for the matching gifNN view and also sent as the gif extra
     * when its row is tapped.
     */
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseGif9;
    public static String exerciseGif10;
    public static String exerciseGif11;
    public static String exerciseGif12;
    public static String exerciseGif13;
    public static String exerciseGif14;
    public static String exerciseGif15;
    /**
     * Never displayed here; each is only forwarded as the video extra and in the StretchRoutine
     * array.
     */
    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;
    public static String exerciseVideo9;
    public static String exerciseVideo10;
    public static String exerciseVideo11;
    public static String exerciseVideo12;
    public static String exerciseVideo13;
    public static String exerciseVideo14;
    public static String exerciseVideo15;
    /**
     * Both durations are strings set to 30 and 15 in onCreate; this class only shows them as text
     * and never parses them, so changing them affects labels, not the countdown length.
     */
    public static String restSeconds; //TIEMPO DE DESCANSO
    public static String exerciseSeconds; // TIEMPO EN SEGUNDOS DEL EJERCICIO
    /**
     * Assigned late in onCreate, after the row listeners. startCountdown only runs from a button
     * click or from onResume after onPause, both of which follow onCreate, so these are set before
     * any tick touches them.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerLabel;
    /**
     * Created and initialised in onCreate; speak is called for the start, pause and finish
     * messages only when the "voz" preference is true, which is its default.
     */
    private TextToSpeaker tts = null;
    /**
     * paused is set by the pause, info, settings and row clicks; leaving by the back/close path
     * and the row clicks. Only startCountdown clears them. Either one makes the next tick cancel
     * the timer, makes onFinish return early and keeps onPause from scheduling a restart.
     */
    private boolean paused = false;
    private boolean leaving = false;
    /**
     * Starts at 10000 ms and is overwritten on every live tick, so a rebuilt countdown continues
     * from the last shown value instead of the start. Example: stopped at 6300 ms, pressing
     * continuar starts a new countdown of 6300 ms.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only by onPause when it had to stop a live countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences holding the "pito" and "voz" toggles; assigned near the end of
     * onCreate, and read only inside handlers and the countdown, which run later.
     */
    private SharedPreferences preferences;
    /**
     * Banner holder; its visibility comes from the subscription flags and its measured width sizes
     * the ad.
     */
    private FrameLayout adContainerView;
    /**
     * A new instance is created in each loadAd call and released in onDestroy; it stays null until
     * the posted loadAd runs, which is why the lifecycle methods check it.
     */
    private AdView adView;

    /**
     * Converts the container width from pixels to density-independent units for the adaptive
     * banner. Example: a 1080 px wide container at density 2.625 gives (int)(1080 / 2.625) = 411.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Reads 0 while the container has not been laid out, and also when it is GONE, as it is
        // for subscribers.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // The fallback keeps the width from being 0 when it is divided below.
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates toward zero, so 1079 px at density 2.625 (411.05) also becomes 411.
        int adWidth = (int) (adWidthPixels / density);

        // Get Adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Separate named preference file, private to the app, holding the subscription flags; the
     * sound toggles live in the default preferences instead.
     */
    private SharedPreferences prefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Replaces the container's contents with a new AdView, sizes it and requests an ad. The size
     * comes from the container's measured width, so this runs from the post in onCreate, and it is
     * set before loadAd is called.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing first means a repeated call leaves one banner in the container instead of
        // stacking several.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

       AdSize adSize = getAdSize();

         adView.setAdSize(adSize);

        // A default request; the test-device list set earlier in onCreate through
        // MobileAds.setRequestConfiguration applies to it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears both stop flags, cancels any previous timer and starts a new one covering
     * remainingMillis, so the same method serves the first start and every resume. It also speaks
     * the start phrase each time, including restarts from onResume.
     */
    private void startCountdown() {

        paused = false;
        leaving = false;
        // Without this cancel, a second press of continuar would leave two timers updating the
        // same views.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This check is how pausing works: handlers only set a flag, and the first tick
                // that sees it cancels this timer, leaving remainingMillis at the last live value.
                if (!paused && !leaving) {
                    // Integer division floors the value: 7450 ms shows 7, and the final stretch
                    // under one second shows 0.
                    int sec = (int) (millisUntilFinished / 1000);
                    timerText.setText(String.valueOf(sec));
                    // Clears the start text that onCreate put in the label, once the countdown is
                    // visibly running.
                    timerLabel.setText("");
                    // One progress step per 100 ms: the default 10000 ms start gives 100, and 7450
                    // ms gives 74.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Without this guard, a pause or exit just before the end would still play the
                // sound, speak, and navigate away.
                if (paused || leaving) return;
                // Both toggles default to true when the key has never been stored.
                if (preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (preferences.getBoolean("voz", true)) {
                    // Announces exerciseTitle1, the first entry of the routine.
                    String message = exerciseTitle1;
                    tts.speak(message);
                }
                // Resets the bar, then opens ActivityFrags with no transition animation and
                // finishes this activity along with the activities below it in the task that share
                // its affinity, so back from ActivityFrags does not return here.
                progressBar.setProgress(0);
                Intent intent = new Intent(PainEnt01.this, ActivityFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();
        // Runs after start() on every call, so the start phrase is spoken again after each resume
        // from pause or from onResume.
        if (preferences.getBoolean("voz", true)) {

        String message = getResources().getString(R.string.start2);
        tts.speak(message);

        }
    }
    /**
     * Reads a boolean from the prefs() file, counting a missing key as false. It performs the same
     * lookup as isFlagActive; onCreate combines both in the subscription check.
     */
    public boolean isFlagEnabled(String propKey) {
        return prefs().getBoolean(propKey, false) == true;
    }
    /**
     * Same lookup as isFlagEnabled: a missing key reads as false.
     */
    public boolean isFlagActive(String propKey) {
        return prefs().getBoolean(propKey, false) == true;
    }

    /**
     * Creating an instance shows the dialog at once; no reference is kept. It fills the
     * bottom-aligned, full-width dialog_info layout with the routine's title, description, coach
     * text and the two durations, and closes on OK or on back, since it is cancelable. Closing it
     * does not clear paused, so a countdown stopped by the info button stays stopped.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background replaces the default dialog frame, so only the
            // layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Width and height are set after setContentView, so the window spans the screen width
            // and is as tall as its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);


            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    //EVITA REGRESAR
    @Override
    public void onBackPressed() {
        // Setting leaving first makes a running countdown cancel on its next tick and turns
        // onFinish into a no-op, so the workout cannot start after the user has left. No super
        // call is made; the activity closes and PainAct is opened in its place.
        leaving = true;
        finish();
        startActivity(new Intent(this, PainAct.class ));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // DESHABILITA ORIENTACION LANDSCAPE EN LOS DISPOSITIVOS
        setContentView(R.layout.activity_clase);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialisation starts without waiting, since the completion callback is empty; the
        // banner request happens later, from the posted loadAd.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        //TEST DEVICES
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // Applied before the posted loadAd builds its request, so the listed device receives test
        // ads.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainerView = findViewById(R.id.ad_view_container);

        // Any one true subscription flag hides the banner, and the banner shows only if all four
        // are false or missing. The post below runs in both cases.
        if (isFlagActive(SubsActivity.PREF_SUB_MONTHLY)
                || isFlagActive(SubsActivity.PREF_SUB_YEARLY)
                || isFlagActive(SubsActivity.PREF_SUB_LIFETIME)
                || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainerView.setVisibility(View.GONE);
        } else {
            adContainerView.setVisibility(View.VISIBLE);
        }

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });

        // Stored in statics as well as applied to the header views, because InfoDialog and
        // StretchRoutine read them later.
        imageRes = R.drawable.est_pain_01;
        titleRes = R.string.est_pain_01;
        descRes = R.string.Desc_estiramientoa;
        coachRes = R.string.est_reliefPain;

        ImageView objImage = findViewById(R.id.image);
        objImage.setImageResource(imageRes);

        TextView objTitulo = findViewById(R.id.titulo);
        objTitulo.setText(titleRes);

        TextView objDesc = findViewById(R.id.desc);
        objDesc.setText((descRes));

        // Written unchanged into every secsNN row, the info dialog and StretchRoutine; all fifteen
        // exercises share these two durations.
        exerciseSeconds = "30"; //precargar
        restSeconds = "15"; //precargar

        // Slots are filled in display order. Position here, not the number in the resource name,
        // decides the row: slot 1 uses est_37 and slot 4 uses est_14.
        exerciseTitle1 = getResources().getString(R.string.est_37);
        exerciseDesc1 = getResources().getString(R.string.Desc_est_37);
        exerciseGif1 = ExerciseImages.stabilityImage37;
        exerciseVideo1 = StringConstants.stabilityVideo37;

        exerciseTitle2 = getResources().getString(R.string.est_38);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_38);
        exerciseGif2 = ExerciseImages.stabilityImage38;
        exerciseVideo2 = StringConstants.stabilityVideo38;

        exerciseTitle3 = getResources().getString(R.string.est_40);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_40);
        exerciseGif3 = ExerciseImages.stabilityImage40;
        exerciseVideo3 = StringConstants.stabilityVideo40;

        exerciseTitle4 = getResources().getString(R.string.est_14);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_14);
        exerciseGif4 = ExerciseImages.stabilityImage14;
        exerciseVideo4 = StringConstants.stabilityVideo14;

        exerciseTitle5 = getResources().getString(R.string.est_58);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_58);
        exerciseGif5 = ExerciseImages.stabilityImage58;
        exerciseVideo5 = StringConstants.stabilityVideo58;

        exerciseTitle6 = getResources().getString(R.string.est_75);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_75);
        exerciseGif6 = ExerciseImages.stabilityImage75;
        exerciseVideo6 = StringConstants.stabilityVideo75;

        exerciseTitle7 = getResources().getString(R.string.est_03);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_03);
        exerciseGif7 = ExerciseImages.stabilityImage03;
        exerciseVideo7 = StringConstants.stabilityVideo03;

        exerciseTitle8 = getResources().getString(R.string.est_04);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_04);
        exerciseGif8 = ExerciseImages.stabilityImage04;
        exerciseVideo8 = StringConstants.stabilityVideo04;

        exerciseTitle9 = getResources().getString(R.string.est_05);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_05);
        exerciseGif9 = ExerciseImages.stabilityImage05;
        exerciseVideo9 = StringConstants.stabilityVideo05;

        exerciseTitle10 = getResources().getString(R.string.est_77);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_77);
        exerciseGif10 = ExerciseImages.stabilityImage77;
        exerciseVideo10 = StringConstants.stabilityVideo77;

        exerciseTitle11 = getResources().getString(R.string.est_78);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_78);
        exerciseGif11 = ExerciseImages.stabilityImage78;
        exerciseVideo11 = StringConstants.stabilityVideo78;

        exerciseTitle12 = getResources().getString(R.string.est_39);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_39);
        exerciseGif12 = ExerciseImages.stabilityImage39;
        exerciseVideo12 = StringConstants.stabilityVideo39;

        exerciseTitle13 = getResources().getString(R.string.est_40);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_40);
        exerciseGif13 = ExerciseImages.stabilityImage40;
        exerciseVideo13 = StringConstants.stabilityVideo40;

        exerciseTitle14= getResources().getString(R.string.est_02);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_02);
        exerciseGif14 = ExerciseImages.stabilityImage02;
        exerciseVideo14 = StringConstants.stabilityVideo02;

        exerciseTitle15 = getResources().getString(R.string.est_76);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_76);
        exerciseGif15 = ExerciseImages.stabilityImage76;
        exerciseVideo15 = StringConstants.stabilityVideo76;

        //NOMBRES DE LOS EJERCICIOS
        TextView text1 = findViewById(R.id.text01);
        // Row n's title view gets slot n's title; these views are only filled here, so they keep
        // the text from this onCreate.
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

        //GIFS
        GifImageView gifImageView = findViewById(R.id.gif01);
        // with(this) ties each load to this activity's lifecycle, so Glide stops pending requests
        // when the activity is destroyed.
        Glide.with(this)
                .load(exerciseGif1)
                .into(gifImageView);

        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif2)
                .into(gifImageView2);

        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif3)
                .into(gifImageView3);

        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif4)
                .into(gifImageView4);

        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif5)
                .into(gifImageView5);

        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif6)
                .into(gifImageView6);

        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif7)
                .into(gifImageView7);

        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif8)
                .into(gifImageView8);

        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif9)
                .into(gifImageView9);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGif10)
                .into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGif11)
                .into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGif12)
                .into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGif13)
                .into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGif14)
                .into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(gifImageView15);

        //TIEMPO
        TextView time1 = findViewById(R.id.secs01);
        // Every row shows the same shared exerciseSeconds string.
        time1.setText(exerciseSeconds);

        TextView time2 = findViewById(R.id.secs02);
        time2.setText(exerciseSeconds);

        TextView time3 = findViewById(R.id.secs03);
        time3.setText(exerciseSeconds);

        TextView time4 = findViewById(R.id.secs04);
        time4.setText(exerciseSeconds);

        TextView time5 = findViewById(R.id.secs05);
        time5.setText(exerciseSeconds);

        TextView time6 = findViewById(R.id.secs06);
        time6.setText(exerciseSeconds);

        TextView time7 = findViewById(R.id.secs07);
        time7.setText(exerciseSeconds);

        TextView time8 = findViewById(R.id.secs08);
        time8.setText(exerciseSeconds);

        TextView time9 = findViewById(R.id.secs09);
        time9.setText(exerciseSeconds);

        TextView time10 = findViewById(R.id.secs10);
        time10.setText(exerciseSeconds);

        TextView time11 = findViewById(R.id.secs11);
        time11.setText(exerciseSeconds);

        TextView time12 = findViewById(R.id.secs12);
        time12.setText(exerciseSeconds);

        TextView time13 = findViewById(R.id.secs13);
        time13.setText(exerciseSeconds);

        TextView time14 = findViewById(R.id.secs14);
        time14.setText(exerciseSeconds);

        TextView time15 = findViewById(R.id.secs15);
        time15.setText(exerciseSeconds);

        // The rows are looked up here but get their listeners only after StretchRoutine has been
        // given the arrays below.
        LinearLayout ejercicio1 = findViewById(R.id.layoutEjer01);
        LinearLayout ejercicio2 = findViewById(R.id.layoutEjer02);
        LinearLayout ejercicio3 = findViewById(R.id.layoutEjer03);
        LinearLayout ejercicio4 = findViewById(R.id.layoutEjer04);
        LinearLayout ejercicio5 = findViewById(R.id.layoutEjer05);
        LinearLayout ejercicio6 = findViewById(R.id.layoutEjer06);
        LinearLayout ejercicio7 = findViewById(R.id.layoutEjer07);
        LinearLayout ejercicio8 = findViewById(R.id.layoutEjer08);
        LinearLayout ejercicio9 = findViewById(R.id.layoutEjer09);
        LinearLayout ejercicio10 = findViewById(R.id.layoutEjer10);
        LinearLayout ejercicio11 = findViewById(R.id.layoutEjer11);
        LinearLayout ejercicio12 = findViewById(R.id.layoutEjer12);
        LinearLayout ejercicio13 = findViewById(R.id.layoutEjer13);
        LinearLayout ejercicio14 = findViewById(R.id.layoutEjer14);
        LinearLayout ejercicio15 = findViewById(R.id.layoutEjer15);

        // Opening an exercise's detail stops the countdown. It only resumes when the user presses
        // continuar again; nothing restarts it on return.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, (descRes), String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // A row click stops the countdown through both flags and opens DetailActCls with that
        // slot's four values under the keys titulo, desc, gif and video. Because leaving is set,
        // onPause does not schedule a restart.
        ejercicio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        // Rows 2 to 15 repeat row 1's handler, each reading its own slot's static fields at click
        // time, so a tap sends whatever onCreate last stored in them.
        ejercicio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        ejercicio3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        ejercicio4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        ejercicio5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        ejercicio6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        ejercicio7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        ejercicio8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        ejercicio9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        ejercicio10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        ejercicio11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        ejercicio12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        ejercicio13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        ejercicio14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        ejercicio15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // The timer views and speech are set up after the row listeners; none of them is used
        // until a click or onResume, which both come after onCreate.
        progressBar = findViewById(R.id.progressBar);
        // A half-turn rotation makes the bar fill from the opposite end to its default.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // Start text shown before any tick; the first live tick blanks it.
        timerLabel.setText(R.string.start);
        // tts must be initialised before startCountdown, the pause handler or onFinish calls
        // speak.
        tts = new TextToSpeaker();
        tts.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon reuses the back path, so it also sets leaving and opens PainAct.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No flag is set, so a running countdown keeps going while the menu is open.
                new MenuDialog(PainEnt01.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set. onPause therefore schedules no restart, and after returning
                // from UserSettingsActivity the countdown stays stopped until continuar is
                // pressed.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Every reader of preferences runs later, in a handler or the countdown, so assigning it
        // after those are created is enough.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info dialog stops the countdown through paused; dismissing it leaves the
                // countdown stopped.
                paused = true;
               new InfoDialog(PainEnt01.this) ;
            }
        });

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from remainingMillis, so this one button both begins the initial 10000 ms
                // countdown and resumes after any pause.
                startCountdown();
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phrase is spoken before paused is set; the timer stops on its next tick, and
                // remainingMillis keeps the value from the last tick before that.
                if (preferences.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_pause);
                    tts.speak(message);
                }
                // Only paused is set, so a later onPause does not schedule a restart and continuar
                // is needed to go on.
                paused = true;
            }
        });



        // This class does not override onNewIntent, so the launching intent goes to the inherited
        // handler.
        onNewIntent(getIntent());
    }
    @Override
    public void onDestroy() {
        // adView is still null if the activity is destroyed before the posted loadAd has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before any countdown handling, alongside the activity leaving the
        // foreground.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            // The flag test records only a running countdown; one already stopped by pause, info,
            // settings, a row tap or back stays stopped after the app returns.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The restart follows super.onResume and resumes from the remainingMillis saved by the
        // last tick before onPause. Through startCountdown, it clears both flags and repeats the
        // start phrase.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The ad resumes after any countdown restart, reversing the pause done in onPause.
        if (adView != null) {
            adView.resume();
        }
    }
}
