/*
 * Shows day 12 of stretching plan 5 as a screen that lists fifteen stretches, each with a title,
 * an animated image and a duration, above a countdown that runs before the routine starts.
 * onCreate fills the public static fields with the day's texts, resource ids and media references,
 * draws them into the layout, hands the same fifteen entries to StretchRoutine and wires every
 * button. startTimer drives the countdown through the paused and leaving flags and timeLeftMillis,
 * which the row, pause, info, editar and back handlers and the onPause/onResume pair all read or
 * set. When it runs out without being stopped, it alerts the user and opens ActFrags. A banner ad
 * is loaded into a container that is hidden when any subscription flag in a private preferences
 * file is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Plan5Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.quarenor.resistancebandworkoutformenathome.R;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import app.stretch.StretchRoutine;

public class Dia12 extends AppCompatActivity {

    //Sonido audio
    private TextToSpeaker tts = null;

    /**
     * Default shared preferences, read for the "pito" (alert sound) and "voz" (spoken prompts)
     * switches, both of which default to true when unset. This is a different store from the
     * private file that getPrefs opens. It is assigned near the end of onCreate, and startTimer
     * dereferences it, so the timer must not start before onCreate has run.
     */
    private SharedPreferences prefs;
    //Tiempo del rutinón
    private boolean paused = false;
    /**
     * Both flags are checked in onTick and onFinish, so a running countdown stops at its next tick,
     * up to 100 ms after a flag is set. startTimer clears both flags again.
     */
    private boolean leaving = false;
    /**
     * Milliseconds the countdown still has to run, starting at 10000 (10 seconds). Each live tick
     * overwrites it, so a restarted countdown continues from the last tick's value instead of
     * starting again from 10 seconds.
     */
    private long timeLeftMillis = 10000;
    /**
     * Only the most recent countdown is kept here. startTimer cancels it before creating the next
     * one, so two countdowns never update the views at once.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause, when it cancels a countdown that was actually running. onResume clears
     * it and calls startTimer, so a countdown the user had already paused or left stays stopped
     * after the app returns.
     */
    private boolean restartOnResume = false;
    /**
     * Shows the remaining time in tenths of a second. onCreate rotates it by 180 degrees, so it
     * fills from the opposite side.
     */
    private ProgressBar progressBar;
    /**
     * Receives the whole seconds left on each tick, truncated; 7350 ms shows "7".
     */
    private TextView timerText;
    /**
     * Shows the start prompt until the first live tick clears it.
     */
    private TextView startText;

    // ID -> Ads
    private AdView adView;
    /**
     * Holds the banner AdView. It is hidden for subscribers and is also the width reference for
     * the adaptive banner size.
     */
    private FrameLayout adContainer;

    /**
     * Opens the private preferences file on every call. isFlagSet and hasSubscription both read
     * subscription booleans from it, and a missing key reads as false.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", AppCompatActivity.MODE_PRIVATE);
    }

    /**
     * True only when the flag was stored as true in the private file. Used with the
     * active-subscription key to decide whether ads are shown.
     */
    public boolean isFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Works out the adaptive anchored banner size from the container width converted to
     * density-independent pixels, for the current orientation.
     */
    private AdSize getAdSize() {
        // Screen metrics, used for the density and as the fallback width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Pixels per dp, used to turn the pixel width into the dp width that the ads API expects.
        float density = outMetrics.density;

        // Current laid-out width of the container in pixels. It reads 0 before layout or while the
        // view is GONE.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // The fallback covers a container that has no width yet, and also the subscriber case
            // where the container is GONE.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Truncating division: a 1080 px width at density 2.75 gives 392.7, which is stored as 392
        // dp.
        int adWidth = (int) (adWidthPixels / density);

        // The returned height depends on the device and orientation. The width is the dp value
        // computed above.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a fresh AdView, places it as the container's only child, sizes it and requests an ad.
     * It runs from the Runnable posted in onCreate, so the container has usually been measured by
     * then.
     */
    private void loadAd() {

        // Create an ad request.
        adView = new AdView(this);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first ensures that a repeated load leaves exactly one banner view
        // in it.
        adContainer.removeAllViews();
        // The view is added before the size is computed, but getAdSize reads the container width,
        // not the AdView's.
        adContainer.addView(adView);

        // The ads API requires the size to be set before loadAd is called on the view.
        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

    }

    /**
     * Starts or resumes the pre-routine countdown from timeLeftMillis. It relies on prefs and tts
     * having been set in onCreate.
     */
    private void startTimer() {
        paused = false;
        leaving = false;
        // Without this cancel, a second tap on "continuar" would leave the old countdown running
        // next to the new one, and both would write to the views and to timeLeftMillis.
        if (countdown != null) countdown.cancel();
        // A new countdown object is created on every call. Pausing only works through the flags
        // checked in onTick.
        countdown = new TickCountdown(timeLeftMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Cancelling from inside the callback ends this countdown at the first tick after
                // a flag is set. timeLeftMillis keeps the value from the last live tick.
                if (paused || leaving) {
                    this.cancel();
                } else {
                    // Integer division truncates: 9950 ms shows "9", and anything under 1000 ms
                    // shows "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    startText.setText("");
                    // Tenths of a second remaining: 7350 ms gives progress 73, and the initial
                    // 10000 ms would give 100.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saving the remaining time here is what lets pause, the row taps and onPause
                    // resume later from the same point.
                    timeLeftMillis = millisUntilFinished;
                }
            }

            // Like onTick, onFinish checks paused and leaving.
            @Override
            public void onFinish() {
                // A countdown that was stopped by a flag must not open the next screen.
                if (paused || leaving) return;
                // The "pito" preference gates the alert sound and is on by default.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // The spoken text is the first exercise's title, read from the static field
                    // that onCreate filled.
                    String temp = exerciseTitle01;
                    tts.speak(temp);
                }
                // The bar is emptied before the transition so it does not show a stale value.
                progressBar.setProgress(0);
                // ActFrags is opened when the countdown ends; the two-zero transition call below
                // removes the switch animation.
                Intent intent = new Intent(Dia12.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Finishing the affinity closes this activity together with the activities below
                // it in the same task, so back from ActFrags does not return here.
                finishAffinity();
            }
        };
        // The spoken "start" prompt below follows every start, including automatic restarts from
        // onResume.
        countdown.start();
        if (prefs.getBoolean("voz", true)) {
            String temp = getResources().getString(R.string.start2);
            tts.speak(temp);
        }
    }

    @Override
    public void onBackPressed() {
        // Setting leaving before finish makes any remaining tick or onFinish of the running
        // countdown stop without opening ActFrags.
        leaving = true;
        finish();
        // After this screen finishes, the plan 5 overview is shown. The close button reaches this
        // same path.
        Intent intent = new Intent(this, Plan5Est.class);
        startActivity(intent);
    }

    /**
     * Public static day data is shared with InfoDialog and any other class that reads it. Each
     * onCreate overwrites it, so it always reflects the most recently created instance.
     */
    public static String dayNumber;
    public static int dayTitleRes;
    public static int planRes;
    public static int titleRes;
    public static int descRes;
    public static int imageRes;
    public static int coachRes;
    public static String exerciseSeconds;
    /**
     * Exercise and rest durations in seconds, kept as text because they are shown directly in
     * TextViews.
     */
    public static String restSeconds;

    //Ejercicio 01
    public static String exerciseVideo01;
    /**
     * Each numbered group holds the title, description, image reference and video reference of one
     * exercise. The fifteen groups are passed to StretchRoutine in this numeric order and are
     * attached to the row intents one by one.
     */
    public static String exerciseTitle01;
    public static String exerciseDesc01;
    public static String exerciseGif01;

    //Ejercicio 02
    public static String exerciseVideo02;
    public static String exerciseTitle02;
    public static String exerciseDesc02;
    public static String exerciseGif02;

    //Ejercicio 03
    public static String exerciseVideo03;
    public static String exerciseTitle03;
    public static String exerciseDesc03;
    public static String exerciseGif03;

    //Ejercicio 04
    public static String exerciseVideo04;
    public static String exerciseTitle04;
    public static String exerciseDesc04;
    public static String exerciseGif04;

    //Ejercicio 05
    public static String exerciseVideo05;
    public static String exerciseTitle05;
    public static String exerciseDesc05;
    public static String exerciseGif05;

    //Ejercicio 06
    public static String exerciseVideo06;
    public static String exerciseTitle06;
    public static String exerciseDesc06;
    public static String exerciseGif06;

    //Ejercicio 07
    public static String exerciseVideo07;
    public static String exerciseTitle07;
    public static String exerciseDesc07;
    public static String exerciseGif07;

    //Ejercicio 08
    public static String exerciseVideo08;
    public static String exerciseTitle08;
    public static String exerciseDesc08;
    public static String exerciseGif08;

    //Ejercicio 09
    public static String exerciseVideo09;
    public static String exerciseTitle09;
    public static String exerciseDesc09;
    public static String exerciseGif09;

    //Ejercicio 10
    public static String exerciseVideo10;
    public static String exerciseTitle10;
    public static String exerciseDesc10;
    public static String exerciseGif10;

    //Ejercicio 11
    public static String exerciseVideo11;
    public static String exerciseTitle11;
    public static String exerciseDesc11;
    public static String exerciseGif11;

    //Ejercicio 12
    public static String exerciseVideo12;
    public static String exerciseTitle12;
    public static String exerciseDesc12;
    public static String exerciseGif12;

    //Ejercicio 13
    public static String exerciseVideo13;
    public static String exerciseTitle13;
    public static String exerciseDesc13;
    public static String exerciseGif13;

    //Ejercicio 14
    public static String exerciseVideo14;
    public static String exerciseTitle14;
    public static String exerciseDesc14;
    public static String exerciseGif14;

    //Ejercicio 15
    public static String exerciseVideo15;
    public static String exerciseTitle15;
    public static String exerciseDesc15;
    public static String exerciseGif15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Orientación vertical
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must be set before any findViewById call below, and every view lookup in this
        // method depends on it.
        setContentView(R.layout.activity_clase_est_planes);

        Log.d(
                "MyActivity",
                "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing here waits for the ads SDK to finish
        // initialising.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
        // Configures the listed device ids as test devices for later ad requests.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // The configuration applies to every ad request made after this call, including the one
        // from loadAd.
        MobileAds.setRequestConfiguration(configuration);

        // Lookup your FrameLayout adContainer in your layout.
        adContainer = findViewById(R.id.ad_view_container);

        // Ads are hidden for subscribers
        boolean fullVersion = hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE);
        // Any one of the three stored subscription flags, or the active flag, hides the ad
        // container.
        adContainer.setVisibility(fullVersion ? View.GONE : View.VISIBLE);
        // Posting defers loadAd to the container's message queue, so it usually runs after the
        // first layout pass, when the container has a width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });
        // --------------------------------------------------------------------------


        //Text Desc
        dayNumber = "12";
        // Resource ids are stored in statics and set directly below; InfoDialog resolves them
        // again when it opens.
        dayTitleRes = R.string.dia12;
        titleRes = R.string.est_warm_09;
        coachRes = R.string.est_plans_05_desc;
        descRes = R.string.Desc_estiramientob;
        planRes = R.string.est_plans_05;
        imageRes = R.drawable.est_plans_05;

        //ImageView
        ImageView imageRutina = findViewById(R.id.image);
        // The day's image and headings come from the resource ids assigned just above.
        imageRutina.setImageResource(imageRes);

        //Text día
        TextView text = findViewById(R.id.titulo);
        text.setText(titleRes);

        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(descRes);

        //Text día
        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);


        //EJERCICIOS
        //Ejercicio times
        exerciseSeconds = "20";

        // Both values are shown in each row and in the info dialog, and they are also handed to
        // StretchRoutine.
        restSeconds = "15";

        //Ejercicio 01
        exerciseTitle01 = getResources().getString(R.string.est_08);
        // Titles and descriptions are resolved from string resources, so they follow the device
        // language. The image and video references come from the static constants in
        // ExerciseImages and StringConstants.
        exerciseDesc01 = getResources().getString(R.string.Desc_est_08);
        exerciseGif01 = ExerciseImages.stabilityImage08;
        exerciseVideo01 = StringConstants.stabilityVideo08;

        //Ejercicio 02
        exerciseTitle02 = getResources().getString(R.string.est_09);
        exerciseDesc02 = getResources().getString(R.string.Desc_est_09);
        exerciseGif02 = ExerciseImages.stabilityImage09;
        exerciseVideo02 = StringConstants.stabilityVideo09;

        //Ejercicio 03
        exerciseTitle03 = getResources().getString(R.string.est_22);
        exerciseDesc03 = getResources().getString(R.string.Desc_est_22);
        exerciseGif03 = ExerciseImages.stabilityImage22;
        exerciseVideo03 = StringConstants.stabilityVideo22;

        //Ejercicio 04
        exerciseTitle04 = getResources().getString(R.string.est_26);
        exerciseDesc04 = getResources().getString(R.string.Desc_est_26);
        exerciseGif04 = ExerciseImages.stabilityImage26;
        exerciseVideo04 = StringConstants.stabilityVideo26;

        //Ejercicio 05
        exerciseTitle05 = getResources().getString(R.string.est_27);
        exerciseDesc05 = getResources().getString(R.string.Desc_est_27);
        exerciseGif05 = ExerciseImages.stabilityImage27;
        exerciseVideo05 = StringConstants.stabilityVideo27;

        //Ejercicio 06
        exerciseTitle06 = getResources().getString(R.string.est_28);
        exerciseDesc06 = getResources().getString(R.string.Desc_est_28);
        exerciseGif06 = ExerciseImages.stabilityImage28;
        exerciseVideo06 = StringConstants.stabilityVideo28;

        //Ejercicio 07
        exerciseTitle07 = getResources().getString(R.string.est_29);
        exerciseDesc07 = getResources().getString(R.string.Desc_est_29);
        exerciseGif07 = ExerciseImages.stabilityImage29;
        exerciseVideo07 = StringConstants.stabilityVideo29;

        //Ejercicio 08
        exerciseTitle08 = getResources().getString(R.string.est_30);
        exerciseDesc08 = getResources().getString(R.string.Desc_est_30);
        exerciseGif08 = ExerciseImages.stabilityImage30;
        exerciseVideo08 = StringConstants.stabilityVideo30;

        //Ejercicio 09
        exerciseTitle09 = getResources().getString(R.string.est_32);
        exerciseDesc09 = getResources().getString(R.string.Desc_est_32);
        exerciseGif09 = ExerciseImages.stabilityImage32;
        exerciseVideo09 = StringConstants.stabilityVideo32;

        //Ejercicio 10
        exerciseTitle10 = getResources().getString(R.string.est_52);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_52);
        exerciseGif10 = ExerciseImages.stabilityImage52;
        exerciseVideo10 = StringConstants.stabilityVideo52;

        //Ejercicio 11
        exerciseTitle11 = getResources().getString(R.string.est_63);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_63);
        exerciseGif11 = ExerciseImages.stabilityImage63;
        exerciseVideo11 = StringConstants.stabilityVideo63;

        //Ejercicio 12
        exerciseTitle12 = getResources().getString(R.string.est_70);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_70);
        exerciseGif12 = ExerciseImages.stabilityImage70;
        exerciseVideo12 = StringConstants.stabilityVideo70;

        //Ejercicio 13
        exerciseTitle13 = getResources().getString(R.string.est_71);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_71);
        exerciseGif13 = ExerciseImages.stabilityImage71;
        exerciseVideo13 = StringConstants.stabilityVideo71;

        //Ejercicio 14
        exerciseTitle14 = getResources().getString(R.string.est_72);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_72);
        exerciseGif14 = ExerciseImages.stabilityImage72;
        exerciseVideo14 = StringConstants.stabilityVideo72;

        //Ejercicio 15
        exerciseTitle15 = getResources().getString(R.string.est_06);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_06);
        exerciseGif15 = ExerciseImages.stabilityImage06;
        exerciseVideo15 = StringConstants.stabilityVideo06;
        //----------------------------------------------------------------------------------------//


        //Título TextView -------------------------------------------------------------------------
        TextView textView01 = findViewById(R.id.text01);
        // Title rows text01 to text15 are filled in the same order as the exercise fields.
        textView01.setText(exerciseTitle01);

        TextView textView02 = findViewById(R.id.text02);
        textView02.setText(exerciseTitle02);

        TextView textView03 = findViewById(R.id.text03);
        textView03.setText(exerciseTitle03);

        TextView textView04 = findViewById(R.id.text04);
        textView04.setText(exerciseTitle04);

        TextView textView05 = findViewById(R.id.text05);
        textView05.setText(exerciseTitle05);

        TextView textView06 = findViewById(R.id.text06);
        textView06.setText(exerciseTitle06);

        TextView textView07 = findViewById(R.id.text07);
        textView07.setText(exerciseTitle07);

        TextView textView08 = findViewById(R.id.text08);
        textView08.setText(exerciseTitle08);

        TextView textView09 = findViewById(R.id.text09);
        textView09.setText(exerciseTitle09);

        TextView textView10 = findViewById(R.id.text10);
        textView10.setText(exerciseTitle10);

        TextView textView11 = findViewById(R.id.text11);
        textView11.setText(exerciseTitle11);

        TextView textView12 = findViewById(R.id.text12);
        textView12.setText(exerciseTitle12);

        TextView textView13 = findViewById(R.id.text13);
        textView13.setText(exerciseTitle13);

        TextView textView14 = findViewById(R.id.text14);
        textView14.setText(exerciseTitle14);

        TextView textView15 = findViewById(R.id.text15);
        textView15.setText(exerciseTitle15);
        //----------------------------------------------------------------------------------------//

        //Imagen GifImageView ---------------------------------------------------------------------
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide loads each animated image reference asynchronously into its GifImageView, and the
        // request is tied to this activity's lifecycle.
        com.bumptech.glide.Glide.with(this).load(exerciseGif01).into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif02).into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif03).into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif04).into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif05).into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif06).into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif07).into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif08).into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif09).into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exerciseGif10).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exerciseGif11).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exerciseGif12).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exerciseGif13).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exerciseGif14).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gifImageView15);
        //----------------------------------------------------------------------------------------//

        //Text Segundos ------------------------------------------------
        TextView textSecs01 = findViewById(R.id.secs01);
        // All fifteen rows show the same exercise duration, because only one value is defined for
        // the day.
        textSecs01.setText(exerciseSeconds);

        TextView textSecs02 = findViewById(R.id.secs02);
        textSecs02.setText(exerciseSeconds);

        TextView textSecs03 = findViewById(R.id.secs03);
        textSecs03.setText(exerciseSeconds);

        TextView textSecs04 = findViewById(R.id.secs04);
        textSecs04.setText(exerciseSeconds);

        TextView textSecs05 = findViewById(R.id.secs05);
        textSecs05.setText(exerciseSeconds);

        TextView textSecs06 = findViewById(R.id.secs06);
        textSecs06.setText(exerciseSeconds);

        TextView textSecs07 = findViewById(R.id.secs07);
        textSecs07.setText(exerciseSeconds);

        TextView textSecs08 = findViewById(R.id.secs08);
        textSecs08.setText(exerciseSeconds);

        TextView textSecs09 = findViewById(R.id.secs09);
        textSecs09.setText(exerciseSeconds);

        TextView textSecs10 = findViewById(R.id.secs10);
        textSecs10.setText(exerciseSeconds);

        TextView textSecs11 = findViewById(R.id.secs11);
        textSecs11.setText(exerciseSeconds);

        TextView textSecs12 = findViewById(R.id.secs12);
        textSecs12.setText(exerciseSeconds);

        TextView textSecs13 = findViewById(R.id.secs13);
        textSecs13.setText(exerciseSeconds);

        TextView textSecs14 = findViewById(R.id.secs14);
        textSecs14.setText(exerciseSeconds);

        TextView textSecs15 = findViewById(R.id.secs15);
        textSecs15.setText(exerciseSeconds);
        //----------------------------------------------------------------------------------------//

        //EXERCISES LAYOUT ------------------------------------------------------------------------
        final LinearLayout exercise01 = findViewById(R.id.layoutEjer01);
        // The row layouts are final because the anonymous click listeners below are created in
        // this method.
        final LinearLayout exercise02 = findViewById(R.id.layoutEjer02);
        final LinearLayout exercise03 = findViewById(R.id.layoutEjer03);
        final LinearLayout exercise04 = findViewById(R.id.layoutEjer04);
        final LinearLayout exercise05 = findViewById(R.id.layoutEjer05);
        final LinearLayout exercise06 = findViewById(R.id.layoutEjer06);
        final LinearLayout exercise07 = findViewById(R.id.layoutEjer07);
        final LinearLayout exercise08 = findViewById(R.id.layoutEjer08);
        final LinearLayout exercise09 = findViewById(R.id.layoutEjer09);
        final LinearLayout exercise10 = findViewById(R.id.layoutEjer10);
        final LinearLayout exercise11 = findViewById(R.id.layoutEjer11);
        final LinearLayout exercise12 = findViewById(R.id.layoutEjer12);
        final LinearLayout exercise13 = findViewById(R.id.layoutEjer13);
        final LinearLayout exercise14 = findViewById(R.id.layoutEjer14);
        final LinearLayout exercise15 = findViewById(R.id.layoutEjer15);

        // Each row stops the countdown through both flags before opening the detail screen. The
        // remaining time is kept, so "continuar" resumes where it stopped.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // Together with the set call just above, this gives the stretch player the day's titles,
        // descriptions, images and videos as parallel arrays, where index 0 is exercise 01 and
        // index 14 is exercise 15. This call passes the plan key and the day number 12.
        StretchRoutine.planDay("EstPlan5", 12);
        // Each row listener sends its own exercise to DetailActCls under the extras "titulo",
        // "desc", "gif" and "video". Each one reads the static fields at tap time, not at setup
        // time.
        exercise01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent);
            }
        });

        // Same pattern as row 01, with the second exercise's fields.
        exercise02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);
                startActivity(intent);
            }
        });

        exercise03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);
                startActivity(intent);
            }
        });

        // Rows 04 to 15 repeat the same flag-then-intent steps. Only the suffix of the fields they
        // pass changes.
        exercise04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);
                startActivity(intent);
            }
        });

        exercise05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);
                startActivity(intent);
            }
        });

        exercise06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);
                startActivity(intent);
            }
        });

        exercise07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                paused = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);
                startActivity(intent);
            }
        });
        exercise08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);
                startActivity(intent);
            }
        });

        exercise09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);
                startActivity(intent);
            }
        });

        exercise10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        exercise11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
        exercise12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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

        exercise13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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

        exercise14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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

        // The last row passes exercise 15, which is also the last entry in the arrays given to
        // StretchRoutine.
        exercise15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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

        //----------------------------------------------------------------------------------------//

        //Barra de progreso del tiempo
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the bar, so it fills and empties from the opposite side.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        startText.setText(R.string.start);

        // The speaker is created and initialised here, before any button can start the timer that
        // speaks through it.
        tts = new TextToSpeaker();
        tts.init(this);

        //Cerrar actividad
        ImageView close = findViewById(R.id.buttonClose);
        // Closing uses the same path as the back key, so it sets leaving and returns to the plan
        // overview.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ImageView menu = findViewById(R.id.buttonMenu);
        // Unlike info and editar, opening the menu leaves the flags unchanged, so a running
        // countdown keeps going underneath.
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog(Dia12.this);
            }
        });

        ImageView editar = findViewById(R.id.buttonEditar);
        // Only paused is set, so the countdown stops at its next tick. Because onPause then sees
        // paused, returning from settings does not restart it on its own.
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                Intent toList = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(toList);
            }
        });

        // prefs is assigned only here, after the listeners above have been registered. They read
        // it only when they fire, which is after onCreate.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView info = findViewById(R.id.buttonInfo);
        // Sets paused before showing the dialog, so the countdown stops at its next tick and the
        // user resumes it with "continuar".
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                paused = true;
                new InfoDialog(Dia12.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        // startTimer clears both flags and resumes from timeLeftMillis. After a pause at 6400 ms
        // it counts on from 6.4 seconds instead of 10.
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startTimer();
            }
        });

        //Pausar actividad
        ImageView pause = findViewById(R.id.pausa);
        // The spoken "pause" prompt respects the "voz" switch. Setting paused stops the countdown
        // at its next tick and leaves timeLeftMillis at the last shown value.
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (prefs.getBoolean("voz", true)) {
                    String temp = getResources().getString(R.string.sn_pause);
                    tts.speak(temp);
                }
                paused = true;
            }
        });

        // get intent and call super
        final Intent thisIntent = getIntent();
        // Passes the intent that launched this activity to the superclass's onNewIntent as the
        // last step of creation.
        super.onNewIntent(thisIntent);
    }

    /**
     * Builds and shows a bottom-anchored dialog with the day's details, read from the static
     * fields. Creating an instance is enough to display it.
     */
    public class InfoDialog {
        InfoDialog(Context c) {
            final Dialog dialog = new Dialog(c);
            // The title bar is removed and the background made transparent, so only the inflated
            // layout is visible.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width and content height. Combined with bottom gravity, this makes the dialog
            // appear as a sheet at the bottom of the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // All values come from the statics that onCreate set, so the dialog must only be
            // created after onCreate has filled them.
            TextView text = dialog.findViewById(R.id.textDia);
            text.setText(dayNumber);
            TextView textplan = dialog.findViewById(R.id.textPlanes);
            textplan.setText(planRes);
            TextView textOne = dialog.findViewById(R.id.textRutina);
            textOne.setText(titleRes);
            TextView textdesc = dialog.findViewById(R.id.textDesc);
            textdesc.setText(descRes);
            TextView textTwo = dialog.findViewById(R.id.textTimeEx);
            textTwo.setText(exerciseSeconds);
            TextView textThree = dialog.findViewById(R.id.textTimeRest);
            textThree.setText(restSeconds);
            TextView textFour = dialog.findViewById(R.id.textCoach);
            textFour.setText(coachRes);
            Button bt = dialog.findViewById(R.id.buttonOk);
            // Dismissing only closes the dialog. The countdown that the info button paused stays
            // paused until "continuar" is tapped.
            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // The dialog can also be closed with back or an outside tap, because it was made
            // cancelable.
            dialog.show();
        }
    }

    /**
     * Subscriptions.
     */
    public boolean hasSubscription(String subscriptionSkuId) {
        // Reads a subscription flag from the private preferences file, keyed by the given id. An
        // absent key means not subscribed.
        return getPrefs().getBoolean(subscriptionSkuId, false);
    }


    @Override
    public void onDestroy() {
        // adView stays null until the posted loadAd runs, so it is checked before use.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // The banner is paused along with the activity, and onResume resumes it.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            // Only a countdown that is actually running is cancelled and marked for restart. One
            // that was already stopped by a flag stays stopped.
            countdown.cancel();
            // timeLeftMillis already holds the last tick's value, so the restart continues from
            // there.
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before startTimer runs, so one onPause leads to exactly one restart.
        if (restartOnResume) {
            restartOnResume = false;
            // startTimer clears both flags, restarts from timeLeftMillis and speaks the start
            // prompt again if "voz" is on.
            startTimer();
        }

        // The banner view is resumed after the timer has been handled. It is null until loadAd has
        // run.
        if (adView != null) {
            adView.resume();
        }
    }
}
