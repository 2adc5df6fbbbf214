/*
 * Runs the screen for day 27 of the fifth stretching plan. It lists fifteen stretches with their
 * titles, images and durations, counts down from ten seconds before handing over to the exercise
 * player, and shows a banner ad unless a subscription flag is set. onCreate fills the public
 * static fields from string resources, ExerciseImages and StringConstants, then passes them to
 * StretchRoutine and binds them to the views. The countdown is controlled by shared state: the
 * interrupted and navigating flags and remainingMillis are written by the buttons, the row taps
 * and onPause, and read by startCountdown, its tick callbacks and onResume. The speaker and prefs
 * must be set in onCreate before any countdown can run, and the countdown starts only from the
 * continue button or from onResume.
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Plan5Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.stretch.StretchRoutine;

//Rutina Plan 5

public class Dia27 extends AppCompatActivity {
    //Ids
    private TextView timerText;
    /**
     * Shows the start prompt set in onCreate; every countdown tick clears it, so only the seconds
     * in timerText stay visible while the timer runs.
     */
    private TextView statusText;

    //Imagenes
    public static int drawableRes;
    /**
     * Image sources for the fifteen rows, read from ExerciseImages in onCreate. Glide loads them
     * into the gif views, and they are also passed to StretchRoutine and to the detail screen.
     * Slots 10 to 15 hold the same images as slots 1 to 6.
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
     * Video sources for the fifteen rows, read from StringConstants in onCreate. They are used
     * only as data passed on to StretchRoutine.set and to DetailActCls, never shown here. Like the
     * images, slots 10 to 15 repeat slots 1 to 6.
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

    //Ejercicios
    public static int titleRes;
    /**
     * String resource id for the routine description. onCreate shows it in the header next to
     * titleRes, and both are reused by InfoDialog and StretchRoutine.set.
     */
    public static int descRes;
    /**
     * Per-row titles and descriptions, resolved to text in onCreate. Each slot is assigned on its
     * own, so rows 10 to 15 repeat rows 1 to 6 only because the same resources are read again.
     * exerciseTitle1 is also what onFinish speaks aloud.
     */
    public static String exerciseTitle1;
    public static String exerciseDesc1;
    public static String exerciseTitle2;
    public static String exerciseDesc2;
    public static String exerciseTitle3;
    public static String exerciseDesc3;
    public static String exerciseTitle4;
    public static String exerciseDesc4;
    public static String exerciseTitle5;
    public static String exerciseDesc5;
    public static String exerciseTitle6;
    public static String exerciseDesc6;
    public static String exerciseTitle7;
    public static String exerciseDesc7;
    public static String exerciseTitle8;
    public static String exerciseDesc8;
    public static String exerciseTitle9;
    public static String exerciseDesc9;
    public static String exerciseTitle10;
    public static String exerciseDesc10;
    public static String exerciseTitle11;
    public static String exerciseDesc11;
    public static String exerciseTitle12;
    public static String exerciseDesc12;
    public static String exerciseTitle13;
    public static String exerciseDesc13;
    public static String exerciseTitle14;
    public static String exerciseDesc14;
    public static String exerciseTitle15;
    public static String exerciseDesc15;
    /**
     * Per-exercise duration, kept as text ("20") so it can go straight into the fifteen seconds
     * labels and the info dialog. StretchRoutine.set receives it through String.valueOf, which
     * returns a String argument's own text.
     */
    public static String exerciseSeconds;


    //Dialogos
    public static String restSeconds;
    /**
     * Day label "27", shown in the header and in InfoDialog. restSeconds above ("15") is only
     * displayed and forwarded; this screen's countdown does not use it.
     */
    public static String dayNumber;
    /**
     * Resource ids for the coach text, the plan name and the day name, all assigned in onCreate.
     * InfoDialog reads coachRes and planTitleRes.
     */
    public static int coachRes;
    public static int planTitleRes;
    public static int dayTitleRes;


    //Parametros
    private SharedPreferences prefs;

    //Temporizador
    private ProgressBar progressBar;
    /**
     * Created and initialised in onCreate before any button can start a countdown. startCountdown,
     * onFinish and the pause button speak through it, but only when the "voz" preference is on,
     * which defaults to true.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, info and settings buttons and by row taps. The next tick then cancels the
     * running timer, and onFinish skips its alert, speech and navigation. remainingMillis keeps
     * the last ticked value so continue can resume from it.
     */
    private boolean interrupted = false;
    /**
     * Set when this screen is being left for another one (back or a row tap). It has the same
     * effect as interrupted on ticks and onFinish, and onPause treats either flag as a stop the
     * user chose, so onResume does not restart the timer.
     */
    private boolean navigating = false;
    /**
     * Time left in the pre-start countdown, ten seconds at first. Each tick overwrites it, so a
     * new countdown picks up where the last one stopped: a stop at 6,400 ms restarts from 6,400 ms
     * and shows "6".
     */
    private long remainingMillis = 10_000L;
    /**
     * The timer currently in use. startCountdown cancels any previous one before replacing it, so
     * two timers never update the views together.
     */
    private TickCountdown countdown;
    /**
     * True only when onPause cancelled a timer that no flag had stopped. onResume clears it and
     * starts a new countdown from remainingMillis.
     */
    private boolean restartOnResume = false;

    //Ad
    private AdView adView;
    /**
     * Holds the banner. Its visibility follows the subscription flags, and loadAdBanner replaces
     * its children with a new AdView.
     */
    private FrameLayout adContainer;
    /**
     * Converts the container width from pixels to density-independent units and asks for an
     * anchored adaptive banner of that width. An unmeasured or GONE container reports width 0, so
     * the screen width is used instead: 1080 px at density 2.75 gives 392.7, which the int cast
     * turns into 392.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Opens the private preference file that stores the subscription keys read by isFlagSet and
     * isFlagEnabled. This file is separate from the default preferences held in prefs, which store
     * the beep and voice switches.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Builds a new AdView, puts it alone in the container, sizes it and requests an ad. It runs
     * from a post on the container, after onCreate's pass, so createAdSize can read a laid-out
     * width when the container has one.
     */
    private void loadAdBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first means it holds only one banner even if this method runs
        // again.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is set after the view is attached and before loadAd, because the ad request
        // needs a size.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    //Cuenta
    private void startCountdown() {
        // Clearing both flags lets the new timer tick. The continue button and onResume are the
        // only callers, so this is how every kind of stop, whether the user's or the lifecycle's,
        // is undone.
        interrupted = false;
        navigating = false;
        // Cancelling the earlier timer stops a second press of continue from leaving two timers
        // that both update the views and both reach onFinish.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A stop request takes effect here rather than where it is made. Setting a flag
                // does not cancel the timer; the next tick does, so the display and
                // remainingMillis stay at the last value shown.
                if (interrupted || navigating) {
                    cancel();
                    return;
                }
                // Whole seconds left, truncated: 9,950 ms shows "9", and any value below 1,000 ms
                // shows "0".
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                statusText.setText("");

                // One progress unit per 100 ms left, so 10,000 ms gives 100 and 2,350 ms gives 23.
                // The bar is rotated half a turn in onCreate.
                int pr = (int) (millisUntilFinished / 100);
                progressBar.setProgress(pr);
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A stop that arrives after the last tick still suppresses the alert, the speech
                // and the move to the next screen.
                if (interrupted || navigating) return;
                // The beep ("pito") and voice ("voz") switches come from the default preferences
                // and both count as on when never set.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Speaks the first exercise's title as the player screen is opened.
                    String textSpeech = exerciseTitle1;
                    speaker.speak(textSpeech);
                }
                progressBar.setProgress(0);
                // Opens the exercise player without a transition animation. finishAffinity then
                // closes this activity and those below it in the task with the same affinity, so
                // going back from the player does not land here.
                Intent siguiente_ejercicio = new Intent(Dia27.this, ActFrags.class);
                startActivity(siguiente_ejercicio);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        // The spoken start prompt follows the start of the timer and only plays when the voice
        // switch is on.
        countdown.start();
        if (prefs.getBoolean("voz", true)) {
            String textSpeech = this.getResources().getString(R.string.start2);
            speaker.speak(textSpeech);
        }
    }

    /**
     * Reads a boolean from the subscription file, false when the key is missing. isFlagEnabled
     * below performs the same read, and onCreate combines calls to both across four keys.
     */
    public boolean isFlagSet(String id) {
        SharedPreferences shared_pref = getPrefs();
        return shared_pref.getBoolean(id, false);
    }
    public boolean isFlagEnabled(String id) {
        SharedPreferences shared_pref = getPrefs();
        return shared_pref.getBoolean(id, false);
    }
    /**
     * Sets navigating first, so a pending tick cancels the timer instead of letting it reach
     * onFinish. It then closes this screen and opens the plan overview. The close button routes
     * here too.
     */
    @Override
    public void onBackPressed() {
        navigating = true;
        finish();
        Intent intent =  new Intent(this, Plan5Est.class);
        startActivity(intent);
    }

    /**
     * Builds the screen in a fixed order: ads, header, exercise data, row listeners, timer views
     * and speaker, buttons, then the default preferences. No countdown starts here;
     * restartOnResume is still false, so the first onResume does nothing to the timer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        //Publicidad
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The SDK initialisation listener does no work, and the banner request made later does not
        // wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Registers the listed id as a test device for every later ad request in this process.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        adContainer = findViewById(R.id.ad_view_container);
        // The banner container is hidden if any one of the four subscription keys is true, and
        // shown when all four are false or missing.
        if(isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY)|| isFlagEnabled(SubsActivity.PREF_SUB_YEARLY)|| isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME)|| isFlagSet(SubsActivity.PREF_SUB_ACTIVE))
        {
            adContainer.setVisibility(View.GONE);
        }
        else
        {
            adContainer.setVisibility(View.VISIBLE);
        }
        // The post runs whatever visibility was chosen above, so a banner is also built and
        // requested into a hidden container.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAdBanner();
            }
        });

        //Rutina
        dayNumber = "27";
        dayTitleRes = R.string.dia27;
        titleRes = R.string.est_warm_09;
        coachRes = R.string.est_plans_05_desc;
        descRes = R.string.Desc_estiramientob;
        planTitleRes = R.string.est_plans_05;
        drawableRes = R.drawable.est_plans_05;
        ImageView imageui = findViewById(R.id.image);
        imageui.setImageResource(drawableRes);
        TextView titulo_rutina = findViewById(R.id.titulo);
        titulo_rutina.setText(titleRes);
        TextView desc_rutina = findViewById(R.id.desc);
        desc_rutina.setText(descRes);
        TextView num_dia = findViewById(R.id.textDia);
        num_dia.setText(dayNumber);

        //Ejercicios
        exerciseSeconds = "20";
        restSeconds = "15";

        // Slot 1 of fifteen. Each slot pairs a title and a description string resource with an
        // image from ExerciseImages and a video from StringConstants.
        exerciseTitle1 = this.getResources().getString(R.string.est_27);
        exerciseDesc1 = this.getResources().getString(R.string.Desc_est_27);
        exerciseGif1 = ExerciseImages.stabilityImage27;
        exerciseVideo1 = StringConstants.stabilityVideo27;

        exerciseTitle2 = this.getResources().getString(R.string.est_26);
        exerciseDesc2 = this.getResources().getString(R.string.Desc_est_26);
        exerciseGif2 = ExerciseImages.stabilityImage26;
        exerciseVideo2 = StringConstants.stabilityVideo26;

        exerciseTitle3 = this.getResources().getString(R.string.est_20);
        exerciseDesc3 = this.getResources().getString(R.string.Desc_est_20);
        exerciseGif3 = ExerciseImages.stabilityImage20;
        exerciseVideo3 = StringConstants.stabilityVideo20;

        exerciseTitle4 = this.getResources().getString(R.string.est_19);
        exerciseDesc4 = this.getResources().getString(R.string.Desc_est_19);
        exerciseGif4 = ExerciseImages.stabilityImage19;
        exerciseVideo4 = StringConstants.stabilityVideo19;

        exerciseTitle5 = this.getResources().getString(R.string.est_11);
        exerciseDesc5 = this.getResources().getString(R.string.Desc_est_11);
        exerciseGif5 = ExerciseImages.stabilityImage11;
        exerciseVideo5 = StringConstants.stabilityVideo11;

        exerciseTitle6 = this.getResources().getString(R.string.est_10);
        exerciseDesc6 = this.getResources().getString(R.string.Desc_est_10);
        exerciseGif6 = ExerciseImages.stabilityImage10;
        exerciseVideo6 = StringConstants.stabilityVideo10;

        exerciseTitle7 = this.getResources().getString(R.string.est_46);
        exerciseDesc7 = this.getResources().getString(R.string.Desc_est_46);
        exerciseGif7 = ExerciseImages.stabilityImage46;
        exerciseVideo7 = StringConstants.stabilityVideo46;

        exerciseTitle8 = this.getResources().getString(R.string.est_45);
        exerciseDesc8 = this.getResources().getString(R.string.Desc_est_45);
        exerciseGif8 = ExerciseImages.stabilityImage45;
        exerciseVideo8 = StringConstants.stabilityVideo45;

        exerciseTitle9 = this.getResources().getString(R.string.est_30);
        exerciseDesc9 = this.getResources().getString(R.string.Desc_est_30);
        exerciseGif9 = ExerciseImages.stabilityImage30;
        exerciseVideo9 = StringConstants.stabilityVideo30;

        // Slots 10 to 15 start a second round that repeats slots 1 to 6 in the same order.
        exerciseTitle10 = this.getResources().getString(R.string.est_27);
        exerciseDesc10 = this.getResources().getString(R.string.Desc_est_27);
        exerciseGif10 = ExerciseImages.stabilityImage27;
        exerciseVideo10 = StringConstants.stabilityVideo27;

        exerciseTitle11 = this.getResources().getString(R.string.est_26);
        exerciseDesc11 = this.getResources().getString(R.string.Desc_est_26);
        exerciseGif11 = ExerciseImages.stabilityImage26;
        exerciseVideo11 = StringConstants.stabilityVideo26;

        exerciseTitle12 = this.getResources().getString(R.string.est_20);
        exerciseDesc12 = this.getResources().getString(R.string.Desc_est_20);
        exerciseGif12 = ExerciseImages.stabilityImage20;
        exerciseVideo12 = StringConstants.stabilityVideo20;

        exerciseTitle13 = this.getResources().getString(R.string.est_19);
        exerciseDesc13 = this.getResources().getString(R.string.Desc_est_19);
        exerciseGif13 = ExerciseImages.stabilityImage19;
        exerciseVideo13 = StringConstants.stabilityVideo19;

        exerciseTitle14 = this.getResources().getString(R.string.est_11);
        exerciseDesc14 = this.getResources().getString(R.string.Desc_est_11);
        exerciseGif14 = ExerciseImages.stabilityImage11;
        exerciseVideo14 = StringConstants.stabilityVideo11;

        exerciseTitle15 = this.getResources().getString(R.string.est_10);
        exerciseDesc15 = this.getResources().getString(R.string.Desc_est_10);
        exerciseGif15 = ExerciseImages.stabilityImage10;
        exerciseVideo15 = StringConstants.stabilityVideo10;

        // The view ids text01 to text15 match the slot numbers, so row n shows exerciseTitle n.
        TextView exercise1 = findViewById(R.id.text01);
        exercise1.setText(exerciseTitle1);
        TextView exercise2 = findViewById(R.id.text02);
        exercise2.setText(exerciseTitle2);
        TextView exercise3 = findViewById(R.id.text03);
        exercise3.setText(exerciseTitle3);
        TextView exercise4 = findViewById(R.id.text04);
        exercise4.setText(exerciseTitle4);
        TextView exercise5 = findViewById(R.id.text05);
        exercise5.setText(exerciseTitle5);
        TextView exercise6 = findViewById(R.id.text06);
        exercise6.setText(exerciseTitle6);
        TextView exercise7 = findViewById(R.id.text07);
        exercise7.setText(exerciseTitle7);
        TextView exercise8 = findViewById(R.id.text08);
        exercise8.setText(exerciseTitle8);
        TextView exercise9 = findViewById(R.id.text09);
        exercise9.setText(exerciseTitle9);
        TextView exercise10 = findViewById(R.id.text10);
        exercise10.setText(exerciseTitle10);
        TextView exercise11 = findViewById(R.id.text11);
        exercise11.setText(exerciseTitle11);
        TextView exercise12 = findViewById(R.id.text12);
        exercise12.setText(exerciseTitle12);
        TextView exercise13 = findViewById(R.id.text13);
        exercise13.setText(exerciseTitle13);
        TextView exercise14 = findViewById(R.id.text14);
        exercise14.setText(exerciseTitle14);
        TextView exercise15 = findViewById(R.id.text15);
        exercise15.setText(exerciseTitle15);

        // Glide loads each slot's image source into the gif view with the matching number, tied to
        // this activity's lifecycle.
        GifImageView imageView1 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(imageView1);
        GifImageView imageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(imageView2);
        GifImageView imageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(imageView3);
        GifImageView imageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(imageView4);
        GifImageView imageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(imageView5);
        GifImageView imageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(imageView6);
        GifImageView imageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(imageView7);
        GifImageView imageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(imageView8);
        GifImageView imageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(imageView9);
        GifImageView imageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(imageView10);
        GifImageView imageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(imageView11);
        GifImageView imageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(imageView12);
        GifImageView imageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(imageView13);
        GifImageView imageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(imageView14);
        GifImageView imageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(imageView15);

        // Every row shows the same duration, because all fifteen slots share exerciseSeconds.
        TextView exercise1_secs = findViewById(R.id.secs01);
        exercise1_secs.setText(exerciseSeconds);
        TextView exercise2_secs = findViewById(R.id.secs02);
        exercise2_secs.setText(exerciseSeconds);
        TextView exercise3_secs = findViewById(R.id.secs03);
        exercise3_secs.setText(exerciseSeconds);
        TextView exercise4_secs = findViewById(R.id.secs04);
        exercise4_secs.setText(exerciseSeconds);
        TextView exercise5_secs = findViewById(R.id.secs05);
        exercise5_secs.setText(exerciseSeconds);
        TextView exercise6_secs = findViewById(R.id.secs06);
        exercise6_secs.setText(exerciseSeconds);
        TextView exercise7_secs = findViewById(R.id.secs07);
        exercise7_secs.setText(exerciseSeconds);
        TextView exercise8_secs = findViewById(R.id.secs08);
        exercise8_secs.setText(exerciseSeconds);
        TextView exercise9_secs = findViewById(R.id.secs09);
        exercise9_secs.setText(exerciseSeconds);
        TextView exercise10_secs = findViewById(R.id.secs10);
        exercise10_secs.setText(exerciseSeconds);
        TextView exercise11_secs = findViewById(R.id.secs11);
        exercise11_secs.setText(exerciseSeconds);
        TextView exercise12_secs = findViewById(R.id.secs12);
        exercise12_secs.setText(exerciseSeconds);
        TextView exercise13_secs = findViewById(R.id.secs13);
        exercise13_secs.setText(exerciseSeconds);
        TextView exercise14_secs = findViewById(R.id.secs14);
        exercise14_secs.setText(exerciseSeconds);
        TextView exercise15_secs = findViewById(R.id.secs15);
        exercise15_secs.setText(exerciseSeconds);

        // The layouts are the tap targets for the fifteen rows, and each one is wired to its
        // slot's data below.
        LinearLayout exerciseLayout1 = findViewById(R.id.layoutEjer01);
        LinearLayout exerciseLayout2 = findViewById(R.id.layoutEjer02);
        LinearLayout exerciseLayout3 = findViewById(R.id.layoutEjer03);
        LinearLayout exerciseLayout4 = findViewById(R.id.layoutEjer04);
        LinearLayout exerciseLayout5 = findViewById(R.id.layoutEjer05);
        LinearLayout exerciseLayout6 = findViewById(R.id.layoutEjer06);
        LinearLayout exerciseLayout7 = findViewById(R.id.layoutEjer07);
        LinearLayout exerciseLayout8 = findViewById(R.id.layoutEjer08);
        LinearLayout exerciseLayout9 = findViewById(R.id.layoutEjer09);
        LinearLayout exerciseLayout10 = findViewById(R.id.layoutEjer10);
        LinearLayout exerciseLayout11 = findViewById(R.id.layoutEjer11);
        LinearLayout exerciseLayout12 = findViewById(R.id.layoutEjer12);
        LinearLayout exerciseLayout13 = findViewById(R.id.layoutEjer13);
        LinearLayout exerciseLayout14 = findViewById(R.id.layoutEjer14);
        LinearLayout exerciseLayout15 = findViewById(R.id.layoutEjer15);

        // Tapping a row stops the countdown with both flags before opening the detail screen. The
        // remaining time stays saved, so the continue button resumes from it.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // Passes the plan key "EstPlan5" and day 27 to StretchRoutine after the routine's content
        // has been set.
        StretchRoutine.planDay("EstPlan5", 27);
        // Each row listener opens DetailActCls with its slot's title, description, image and video
        // under the extras "titulo", "desc", "gif" and "video". The fifteen listeners differ only
        // in the slot number they read.
        exerciseLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent detalle_ejer = new Intent(getApplicationContext(), DetailActCls.class);
                detalle_ejer.putExtra("titulo", exerciseTitle1);
                detalle_ejer.putExtra("desc", exerciseDesc1);
                detalle_ejer.putExtra("gif", exerciseGif1);
                detalle_ejer.putExtra("video", exerciseVideo1);
                startActivity(detalle_ejer);
            }
        });
        exerciseLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent detalle_ejer = new Intent(getApplicationContext(), DetailActCls.class);
                detalle_ejer.putExtra("titulo", exerciseTitle2);
                detalle_ejer.putExtra("desc", exerciseDesc2);
                detalle_ejer.putExtra("gif", exerciseGif2);
                detalle_ejer.putExtra("video", exerciseVideo2);
                startActivity(detalle_ejer);
            }
        });
        exerciseLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent detalle_ejer = new Intent(getApplicationContext(), DetailActCls.class);
                detalle_ejer.putExtra("titulo", exerciseTitle3);
                detalle_ejer.putExtra("desc", exerciseDesc3);
                detalle_ejer.putExtra("gif", exerciseGif3);
                detalle_ejer.putExtra("video", exerciseVideo3);
                startActivity(detalle_ejer);
            }
        });
        exerciseLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent detalle_ejer = new Intent(getApplicationContext(), DetailActCls.class);
                detalle_ejer.putExtra("titulo", exerciseTitle4);
                detalle_ejer.putExtra("desc", exerciseDesc4);
                detalle_ejer.putExtra("gif", exerciseGif4);
                detalle_ejer.putExtra("video", exerciseVideo4);
                startActivity(detalle_ejer);
            }
        });
        exerciseLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent detalle_ejer = new Intent(getApplicationContext(), DetailActCls.class);
                detalle_ejer.putExtra("titulo", exerciseTitle5);
                detalle_ejer.putExtra("desc", exerciseDesc5);
                detalle_ejer.putExtra("gif", exerciseGif5);
                detalle_ejer.putExtra("video", exerciseVideo5);
                startActivity(detalle_ejer);
            }
        });
        exerciseLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent detalle_ejer = new Intent(getApplicationContext(), DetailActCls.class);
                detalle_ejer.putExtra("titulo", exerciseTitle6);
                detalle_ejer.putExtra("desc", exerciseDesc6);
                detalle_ejer.putExtra("gif", exerciseGif6);
                detalle_ejer.putExtra("video", exerciseVideo6);
                startActivity(detalle_ejer);
            }
        });
        exerciseLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent detalle_ejer = new Intent(getApplicationContext(), DetailActCls.class);
                detalle_ejer.putExtra("titulo", exerciseTitle7);
                detalle_ejer.putExtra("desc", exerciseDesc7);
                detalle_ejer.putExtra("gif", exerciseGif7);
                detalle_ejer.putExtra("video", exerciseVideo7);
                startActivity(detalle_ejer);
            }
        });
        exerciseLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent detalle_ejer = new Intent(getApplicationContext(), DetailActCls.class);
                detalle_ejer.putExtra("titulo", exerciseTitle8);
                detalle_ejer.putExtra("desc", exerciseDesc8);
                detalle_ejer.putExtra("gif", exerciseGif8);
                detalle_ejer.putExtra("video", exerciseVideo8);
                startActivity(detalle_ejer);
            }
        });
        exerciseLayout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent detalle_ejer = new Intent(getApplicationContext(), DetailActCls.class);
                detalle_ejer.putExtra("titulo", exerciseTitle9);
                detalle_ejer.putExtra("desc", exerciseDesc9);
                detalle_ejer.putExtra("gif", exerciseGif9);
                detalle_ejer.putExtra("video", exerciseVideo9);
                startActivity(detalle_ejer);
            }
        });
        // Rows 10 to 15 send the same extras as rows 1 to 6, because those slots hold the same
        // exercises.
        exerciseLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent detalle_ejer = new Intent(getApplicationContext(), DetailActCls.class);
                detalle_ejer.putExtra("titulo", exerciseTitle10);
                detalle_ejer.putExtra("desc", exerciseDesc10);
                detalle_ejer.putExtra("gif", exerciseGif10);
                detalle_ejer.putExtra("video", exerciseVideo10);
                startActivity(detalle_ejer);
            }
        });
        exerciseLayout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent detalle_ejer = new Intent(getApplicationContext(), DetailActCls.class);
                detalle_ejer.putExtra("titulo", exerciseTitle11);
                detalle_ejer.putExtra("desc", exerciseDesc11);
                detalle_ejer.putExtra("gif", exerciseGif11);
                detalle_ejer.putExtra("video", exerciseVideo11);
                startActivity(detalle_ejer);
            }
        });
        exerciseLayout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent detalle_ejer = new Intent(getApplicationContext(), DetailActCls.class);
                detalle_ejer.putExtra("titulo", exerciseTitle12);
                detalle_ejer.putExtra("desc", exerciseDesc12);
                detalle_ejer.putExtra("gif", exerciseGif12);
                detalle_ejer.putExtra("video", exerciseVideo12);
                startActivity(detalle_ejer);
            }
        });
        exerciseLayout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent detalle_ejer = new Intent(getApplicationContext(), DetailActCls.class);
                detalle_ejer.putExtra("titulo", exerciseTitle13);
                detalle_ejer.putExtra("desc", exerciseDesc13);
                detalle_ejer.putExtra("gif", exerciseGif13);
                detalle_ejer.putExtra("video", exerciseVideo13);
                startActivity(detalle_ejer);
            }
        });
        exerciseLayout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent detalle_ejer = new Intent(getApplicationContext(), DetailActCls.class);
                detalle_ejer.putExtra("titulo", exerciseTitle14);
                detalle_ejer.putExtra("desc", exerciseDesc14);
                detalle_ejer.putExtra("gif", exerciseGif14);
                detalle_ejer.putExtra("video", exerciseVideo14);
                startActivity(detalle_ejer);
            }
        });
        exerciseLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                navigating = true;
                Intent detalle_ejer = new Intent(getApplicationContext(), DetailActCls.class);
                detalle_ejer.putExtra("titulo", exerciseTitle15);
                detalle_ejer.putExtra("desc", exerciseDesc15);
                detalle_ejer.putExtra("gif", exerciseGif15);
                detalle_ejer.putExtra("video", exerciseVideo15);
                startActivity(detalle_ejer);
            }
        });

        //Temporizador
        progressBar = findViewById(R.id.progressBar);
        // The bar is rotated half a turn, so its fill runs from the edge opposite its default one
        // as the progress values set by onTick change.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // The start prompt stays until the first tick clears it.
        statusText.setText(R.string.start);
        // Initialised with this activity before any listener can call speak on it.
        speaker = new TextToSpeaker();
        speaker.init(this);

        //Botones
        ImageView button_return = findViewById(R.id.buttonClose);
        // The close icon behaves exactly like the back button.
        button_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing MenuDialog with this activity is the whole action. No flag is set,
                // so a running countdown keeps going.
                new MenuDialog(Dia27.this);
            }
        });
        ImageView edit = findViewById(R.id.buttonEditar);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only interrupted is set, so the timer stops at its next tick. Because onPause
                // then sees a stop the user chose, returning from settings does not restart the
                // timer, and continue must be pressed.
                interrupted = true;
                Intent settings = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(settings);
            }
        });
        // Default preferences for the beep and voice switches. They are assigned last, but every
        // reader runs from a click or from onResume, after onCreate has returned.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The info dialog stops the countdown, and dismissing the dialog leaves it stopped
                // until continue is pressed.
                interrupted = true;
                new InfoDialog(Dia27.this);
            }
        });
        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resumes from remainingMillis, which is ten seconds on the first press.
                startCountdown();
            }
        });
        ImageView pausar = findViewById(R.id.pausa);
        pausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause prompt is spoken when voice is on. The flag set afterwards stops the
                // timer at its next tick, and the remaining time is kept for continue.
                if (prefs.getBoolean("voz",true)) {
                    String textSpeech = getResources().getString(R.string.sn_pause);
                    speaker.speak(textSpeech);
                }
                interrupted = true;
            }
        });

        // Passes the launching intent through onNewIntent once during creation.
        onNewIntent(getIntent());
    }

    //Ad
    @Override
    public void onDestroy() {
        // Releases the banner when the activity ends, if loadAdBanner has already created one.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // The banner is paused before the timer check. A timer already stopped by a flag is left
        // alone, so only a running countdown is marked for restart.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || navigating)) {
            // The flags stay false here, so the restart in onResume resumes from the saved
            // remainingMillis.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the restart, so a second resume without a pause in between
        // does not start another timer.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The banner resumes after the timer restart, when one exists.
        if (adView != null) {
            adView.resume();
        }
    }

    //Dialogo
    public class InfoDialog {
        /**
         * Building an InfoDialog also shows it, so creating one is enough to display it. The
         * dialog has no title and a transparent background, spans the full width and sits at the
         * bottom with the DialogAnimation style. Back or a tap outside closes it, as does OK.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The dialog reads the static fields filled in onCreate: the day, plan and routine
            // names and the description.
            TextView dialog_dia = dialog.findViewById(R.id.textDia);
            dialog_dia.setText(dayNumber);
            TextView dialog_plan = dialog.findViewById(R.id.textPlanes);
            dialog_plan.setText(planTitleRes);
            TextView dialog_ejer = dialog.findViewById(R.id.textRutina);
            dialog_ejer.setText(titleRes);
            TextView dialog_desc = dialog.findViewById(R.id.textDesc);
            dialog_desc.setText(descRes);

            // The exercise and rest durations appear as the raw text "20" and "15"; nothing in
            // this dialog adds units to them.
            TextView dialog_time_desc= dialog.findViewById(R.id.textTimeEx);
            dialog_time_desc.setText(exerciseSeconds);
            TextView dialog_time_rest= dialog.findViewById(R.id.textTimeRest);
            dialog_time_rest.setText(restSeconds);
            TextView dialog_coach= dialog.findViewById(R.id.textCoach);
            dialog_coach.setText(coachRes);
            // OK only dismisses the dialog. The interrupted flag stays set, so the countdown
            // remains stopped until continue is tapped.
            Button okButton = dialog.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
