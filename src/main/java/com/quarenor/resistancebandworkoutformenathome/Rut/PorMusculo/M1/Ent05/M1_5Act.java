/*
 * Shows one routine of fifteen exercise slots with a start countdown, then hands off to the
 * exercise screen when the countdown ends. onCreate reads the duration and level flags from the
 * "Workout" preferences to choose work and rest seconds, fills the public static exercise fields,
 * and binds them to the list rows, each of which opens a detail screen. startTimer runs a
 * TickCountdown from remainingMillis and updates the text and progress bar on each tick. Pause,
 * info, settings, detail and back set interrupted or finishing so the next tick cancels the
 * countdown, while onPause and onResume stop and restart one that was still running. A banner ad
 * is loaded after layout, and its container is hidden when any subscription flag is set in the app
 * preferences.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent05;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.M1Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;

/**
 * The activity owns the countdown, the speech helper and the banner. It also writes every routine
 * and exercise value into static fields, so those values stay in place after the activity ends.
 */
public class M1_5Act extends AppCompatActivity {


    /**
     * Created anew by each loadAd call. The lifecycle methods pause, resume and destroy it only
     * after it exists, so they check it for null first.
     */
    private AdView adView;
    /**
     * The banner's parent view. Its measured width sets the banner size, and its visibility
     * follows the subscription flags.
     */
    private FrameLayout adContainer;

    /**
     * Preferences named "Workout". onCreate reads the 15/20/25 minute flags and the level1/2/3
     * flags from them.
     */
    SharedPreferences workoutPrefs;
    /**
     * The default preferences, holding the "pito" beep switch and the "voz" voice switch, both
     * read with a default of true. This field is only set near the end of onCreate, so nothing may
     * read it earlier; the click listeners and startTimer run after onCreate returns.
     */
    private SharedPreferences defaultPrefs;
    /**
     * The preference file that isSubscriptionFlagSet and isPremiumFlagSet both read through
     * getAppPrefs.
     */
    private final static String SHARED_PREFS_NAME = "MyPrf2023_1";

    /**
     * The routine header values are static. They therefore keep what the last onCreate in this
     * process stored, including when no duration or level flag matches.
     */
    public static int mainImageRes;
    public static int routineDescRes;
    public static int routineTitleRes;
    /**
     * Kept as decimal strings so they can go straight into the secs rows and the info dialog.
     */
    public static String restSeconds;
    public static String exerciseSeconds;
    public static int levelRes;

    /**
     * Slot titles 1 to 15. onFinish also speaks exerciseTitle1.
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
     * Slot descriptions. This set has no exerciseDesc11. Slot 10 stores its description in
     * exerciseDesc102 and slot 11 stores its description in exerciseDesc10, and the click
     * listeners read them the same way.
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
    public static String exerciseDesc102;
    public static String exerciseDesc10;
    public static String exerciseDesc12;
    public static String exerciseDesc13;
    public static String exerciseDesc14;
    public static String exerciseDesc15;

    /**
     * Slot image references. Glide loads these into the gif views, and they also go to the detail
     * screen under the key "gif".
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
     * Slot video references. They are only forwarded to the detail screen under the key "video".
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
     * timerText shows whole seconds left. timerText2 shows the start prompt until the first tick
     * clears it.
     */
    private TextView timerText;
    private TextView timerText2;
    private ProgressBar progressBar;
    /**
     * Initialised in onCreate before any listener can call speak.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, settings and the detail clicks. Any tick that sees it set cancels the
     * countdown, and startTimer clears it again.
     */
    private boolean interrupted = false;
    /**
     * Set by back and the detail clicks. onTick and onFinish treat it like interrupted. onPause
     * also checks it, so a countdown stopped this way is not restarted on resume.
     */
    private boolean finishing = false;

    // remaining countdown time, kept when the timer is paused
    private long remainingMillis = 10 * 1000;
    /**
     * The countdown currently in use, if any. startTimer cancels it before replacing it, so two
     * countdowns never tick at once.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stops a live countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;


    /**
     * Returns an anchored adaptive banner size for the container width in dp. For example, a
     * container 1080 px wide at density 2.625 gives (int)(1080 / 2.625) = 411 dp.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Before layout, or when the container is GONE, its width is 0. The code then falls back
        // to the full screen width in pixels.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Returns the MODE_PRIVATE preference file named by SHARED_PREFS_NAME.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView, puts it in the container, sizes it, and requests an ad. It runs from
     * the Runnable posted in onCreate, after the container has been measured.
     */
    private void loadAd()
    {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears earlier children so a second call does not stack banners in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed after the view is attached, from the container width at that
        // moment.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


    }
    /**
     * Starts or resumes the countdown from remainingMillis, which is 10,000 ms at first and later
     * the value of the last tick. Calling it again while a countdown is running replaces that
     * countdown from the last stored value. It also announces the start when voice is on.
     */
    private void startTimer() {
        // Both flags are cleared first. Otherwise the new countdown would cancel itself on its
        // first tick after a pause or a detail visit.
        interrupted = false;
        finishing = false;
        // Stops the old countdown so only the new one updates the views.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing does not cancel the countdown directly. The flag is seen here at most
                // one 100 ms interval later, and the countdown cancels itself then.
                if (interrupted || finishing) {
                    cancel();
                } else {

                    // Integer division truncates. For example, 9,950 ms left shows "9".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerText2.setText("");
                    // One progress step per 100 ms. For example, 9,950 ms gives 99 and the initial
                    // 10,000 ms gives 100. The bar is rotated 180 degrees in onCreate, so it
                    // drains from the other side.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saving the value on every tick lets startTimer and onResume continue from
                    // the last displayed time instead of starting over at 10 seconds.
                    remainingMillis = millisUntilFinished;


                }
            }

            @Override
            public void onFinish() {
                // A countdown that was paused or left should not beep, speak or navigate, even if
                // its finish callback still arrives.
                if (interrupted || finishing) return;


                //  alerta y sonido del sonidero
                if (defaultPrefs.getBoolean("pito", true)) {

                    // Plays only when the "pito" switch is on. A missing key counts as on.
                    AlertSound.playAlert(getApplicationContext());

                }


                // nota de voz de la leccion
                if (defaultPrefs.getBoolean("voz", true)) {

                    // Announces the first slot's title because the hand-off below starts the
                    // exercise sequence.
                    String texto_tv = exerciseTitle1;
                    speaker.speak(texto_tv);
                }

                progressBar.setProgress(0);


                // avanzamos al fragment con los ejercicios
                Intent myIntent = new Intent(M1_5Act.this, ActFrags.class);
                M1_5Act.this.startActivity(myIntent);
                M1_5Act.this.overridePendingTransition(0, 0);
                M1_5Act.this.finishAffinity();


            }


        };
        countdown.start();

        // Spoken right after start(), so the prompt plays when the countdown begins or resumes,
        // including the restart from onResume.
        if (defaultPrefs.getBoolean("voz", true)) {

            String rest2 = getResources().getString(R.string.start2);
            speaker.speak(rest2);
        }
    }

    /**
     * Reads a boolean from the app preference file and returns false when the key is absent. It
     * has the same body as isPremiumFlagSet, so either one works for any key.
     */
    public boolean isSubscriptionFlagSet(String subscriptionName) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(subscriptionName, false);
    }

    public boolean isPremiumFlagSet(String premiumName) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(premiumName, false);
    }

    /**
     * Setting finishing stops the countdown at its next tick and stops onPause from arming a
     * restart. The activity then finishes and opens M1Act.
     */
    @Override
    public void onBackPressed() {
        finishing = true;
        finish();
        Intent myIntent = new Intent(M1_5Act.this, M1Act.class);
        startActivity(myIntent);
    }


    /**
     * Sets up ads, chooses the routine timing, fills and binds the fifteen slots, and wires the
     * buttons. defaultPrefs is assigned near the end, which works because nothing reads it until
     * after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Locks the screen to portrait, so rotation does not recreate the activity while it is in
        // use.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });


        // Marks the listed device id as a test device for ad requests made after this call.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // The container must be found before the visibility check and before the posted loadAd
        // call use it.
        adContainer =  findViewById(R.id.ad_view_container);

        // Any one of the four flags in the app preference file hides the banner container. All of
        // them default to false, so with none set the banner is shown.
        if (isPremiumFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isPremiumFlagSet(SubsActivity.PREF_SUB_YEARLY) || isPremiumFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isSubscriptionFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);

        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting delays loadAd until after the first layout pass, so buildAdSize can read a
        // measured container width. The post runs whether or not the container is visible.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });



        // recibe los datos del Workour
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag is read once into a one-element array, and only index 0 is used below.
        boolean[] min15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] min20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] min25 = {workoutPrefs.getBoolean("25min", false)};
        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};


        // Duration is checked first in the order 15, 20, 25, and then level in the order 1, 2, 3,
        // so the first true flag wins each time. If nothing matches, the static fields keep their
        // earlier values. Work plus rest is constant for each duration: 60 s for 15 minutes, 80 s
        // for 20 and 100 s for 25. Across 15 slots that gives 15 × 60 s = 900 s.
        if (min15[0]) {
            routineDescRes = R.string.Desc_PorMusculo_15; // 15 minutos
            if (level1[0]) {
                levelRes = R.string.levelFacil; // level 1
                exerciseSeconds = String.valueOf(20);
                restSeconds = String.valueOf(40);

            } else if (level2[0]) {
                levelRes = R.string.levelMedio; // level 2
                exerciseSeconds = String.valueOf(25);
                restSeconds = String.valueOf(35);

            } else if (level3[0]) {
                levelRes = R.string.levelDificil; // level 3
                exerciseSeconds = String.valueOf(30);
                restSeconds = String.valueOf(30);

            }


        } else if (min20[0]) {
            // For example, 20 minutes with level2 gives 35 s of work and 45 s of rest, which is 80
            // s per slot and 15 × 80 s = 1,200 s in total.
            routineDescRes = R.string.Desc_PorMusculo_20; // 20 minutos
            if (level1[0]) {
                levelRes = R.string.levelFacil; // level 1
                exerciseSeconds = String.valueOf(30);
                restSeconds = String.valueOf(50);

            } else if (level2[0]) {
                levelRes = R.string.levelMedio; // level 2
                exerciseSeconds = String.valueOf(35);
                restSeconds = String.valueOf(45);

            } else if (level3[0]) {
                levelRes = R.string.levelDificil; // level 3
                exerciseSeconds = String.valueOf(40);
                restSeconds = String.valueOf(40);

            }

        } else if (min25[0]) {
            // For example, 25 minutes with level3 gives 45 s of work and 55 s of rest, which is
            // 100 s per slot and 1,500 s over the 15 slots.
            routineDescRes = R.string.Desc_PorMusculo_25; // 25 minutos
            if (level1[0]) {
                levelRes = R.string.levelFacil; // level 1
                exerciseSeconds = String.valueOf(35);
                restSeconds = String.valueOf(65);

            } else if (level2[0]) {
                levelRes = R.string.levelMedio; // level 2
                exerciseSeconds = String.valueOf(40);
                restSeconds = String.valueOf(60);

            } else if (level3[0]) {
                levelRes = R.string.levelDificil; // level 3
                exerciseSeconds = String.valueOf(45);
                restSeconds = String.valueOf(55);

            }
        }

        // The image and title are fixed for this routine, while the description and level come
        // from the flags above.
        mainImageRes = R.drawable.hiit_06;
        routineTitleRes = R.string.musculo_1;

        ImageView img = findViewById(R.id.image);
        img.setImageResource(mainImageRes);
        TextView title = findViewById(R.id.titulo);
        title.setText(routineTitleRes);
        TextView description = findViewById(R.id.desc);
        description.setText(routineDescRes);
        TextView level = findViewById(R.id.level);
        // levelRes is only assigned when a level flag matched, in this run or an earlier one.
        level.setText(levelRes);


        // asignamos la info de los ejercicios
        exerciseTitle1 = getResources().getString(R.string.swiss_15);
        // Each slot uses the same string resource for both its title and its description.
        exerciseDesc1 = getResources().getString(R.string.swiss_15);
        exerciseGif1 = ExerciseImages.swissBallImage15;
        exerciseVideo1 = StringConstants.swissBallVideo15;

        exerciseTitle2 = getResources().getString(R.string.swiss_16);
        exerciseDesc2 = getResources().getString(R.string.swiss_16);
        exerciseGif2 = ExerciseImages.swissBallImage16;
        exerciseVideo2 = StringConstants.swissBallVideo16;

        exerciseTitle3 = getResources().getString(R.string.swiss_24);
        exerciseDesc3 = getResources().getString(R.string.swiss_24);
        exerciseGif3 = ExerciseImages.swissBallImage24;
        exerciseVideo3 = StringConstants.swissBallVideo24;

        exerciseTitle4 = getResources().getString(R.string.swiss_28);
        exerciseDesc4 = getResources().getString(R.string.swiss_28);
        exerciseGif4 = ExerciseImages.swissBallImage28;
        exerciseVideo4 = StringConstants.swissBallVideo28;

        exerciseTitle5 = getResources().getString(R.string.swiss_33);
        exerciseDesc5 = getResources().getString(R.string.swiss_33);
        exerciseGif5 = ExerciseImages.swissBallImage33;
        exerciseVideo5 = StringConstants.swissBallVideo33;


        // Slots 6 to 10 repeat the same five exercises as slots 1 to 5, in the same order.
        exerciseTitle6 = getResources().getString(R.string.swiss_15);
        exerciseDesc6 = getResources().getString(R.string.swiss_15);
        exerciseGif6 = ExerciseImages.swissBallImage15;
        exerciseVideo6 = StringConstants.swissBallVideo15;

        exerciseTitle7 = getResources().getString(R.string.swiss_16);
        exerciseDesc7 = getResources().getString(R.string.swiss_16);
        exerciseGif7 = ExerciseImages.swissBallImage16;
        exerciseVideo7 = StringConstants.swissBallVideo16;

        exerciseTitle8 = getResources().getString(R.string.swiss_24);
        exerciseDesc8 = getResources().getString(R.string.swiss_24);
        exerciseGif8 = ExerciseImages.swissBallImage24;
        exerciseVideo8 = StringConstants.swissBallVideo24;

        exerciseTitle9 = getResources().getString(R.string.swiss_28);
        exerciseDesc9 = getResources().getString(R.string.swiss_28);
        exerciseGif9 = ExerciseImages.swissBallImage28;
        exerciseVideo9 = StringConstants.swissBallVideo28;

        exerciseTitle10 = getResources().getString(R.string.swiss_33);
        // Slot 10's description goes into exerciseDesc102, and its click listener reads it from
        // there.
        exerciseDesc102 = getResources().getString(R.string.swiss_33);
        exerciseGif10 = ExerciseImages.swissBallImage33;
        exerciseVideo10 = StringConstants.swissBallVideo33;


        // Slots 11 to 15 repeat the five exercises a third time.
        exerciseTitle11 = getResources().getString(R.string.swiss_15);
        // Slot 11's description goes into exerciseDesc10, and its click listener reads it from
        // there.
        exerciseDesc10 = getResources().getString(R.string.swiss_15);
        exerciseGif11 = ExerciseImages.swissBallImage15;
        exerciseVideo11 = StringConstants.swissBallVideo15;

        exerciseTitle12 = getResources().getString(R.string.swiss_16);
        exerciseDesc12= getResources().getString(R.string.swiss_16);
        exerciseGif12 = ExerciseImages.swissBallImage16;
        exerciseVideo12 = StringConstants.swissBallVideo16;

        exerciseTitle13= getResources().getString(R.string.swiss_24);
        exerciseDesc13 = getResources().getString(R.string.swiss_24);
        exerciseGif13 = ExerciseImages.swissBallImage24;
        exerciseVideo13 = StringConstants.swissBallVideo24;

        exerciseTitle14 = getResources().getString(R.string.swiss_28);
        exerciseDesc14 = getResources().getString(R.string.swiss_28);
        exerciseGif14 = ExerciseImages.swissBallImage28;
        exerciseVideo14 = StringConstants.swissBallVideo28;

        exerciseTitle15 = getResources().getString(R.string.swiss_33);
        exerciseDesc15 = getResources().getString(R.string.swiss_33);
        exerciseGif15 = ExerciseImages.swissBallImage33;
        exerciseVideo15 = StringConstants.swissBallVideo33;


        // Row n shows exerciseTitle n for n from 1 to 15.
        TextView textEjer01 = findViewById(R.id.text01);
        textEjer01.setText(exerciseTitle1);

        TextView textEjer02 = findViewById(R.id.text02);
        textEjer02.setText(exerciseTitle2);

        TextView textEjer03 = findViewById(R.id.text03);
        textEjer03.setText(exerciseTitle3);

        TextView textEjer04 = findViewById(R.id.text04);
        textEjer04.setText(exerciseTitle4);

        TextView textEjer05 = findViewById(R.id.text05);
        textEjer05.setText(exerciseTitle5);

        TextView textEjer06 = findViewById(R.id.text06);
        textEjer06.setText(exerciseTitle6);

        TextView textEjer07 = findViewById(R.id.text07);
        textEjer07.setText(exerciseTitle7);

        TextView textEjer08 = findViewById(R.id.text08);
        textEjer08.setText(exerciseTitle8);

        TextView textEjer09 = findViewById(R.id.text09);
        textEjer09.setText(exerciseTitle9);

        TextView textEjer10 = findViewById(R.id.text10);
        textEjer10.setText(exerciseTitle10);

        TextView textEjer11 = findViewById(R.id.text11);
        textEjer11.setText(exerciseTitle11);

        TextView textEjer12 = findViewById(R.id.text12);
        textEjer12.setText(exerciseTitle12);

        TextView textEjer13 = findViewById(R.id.text13);
        textEjer13.setText(exerciseTitle13);

        TextView textEjer14 = findViewById(R.id.text14);
        textEjer14.setText(exerciseTitle14);

        TextView textEjer15 = findViewById(R.id.text15);
        textEjer15.setText(exerciseTitle15);


        // Glide loads each slot's image reference into its GifImageView. Each load is tied to this
        // activity's lifecycle through Glide.with(this).
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gifImageView1);

        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gifImageView2);

        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gifImageView3);

        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gifImageView4);

        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gifImageView5);

        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gifImageView6);

        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gifImageView7);

        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gifImageView8);

        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gifImageView9);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifImageView15);

        // Every row shows the same work time, exerciseSeconds, because all slots share one level
        // setting.
        TextView secs01 = findViewById(R.id.secs01);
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


        // Each whole row is the tap target for its slot.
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


        // intent para el ejercicio 1
        layoutEjer01.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Both flags are set before the detail screen opens. The countdown cancels at its
                // next tick, and onPause skips the restart. After returning, the timer stays
                // stopped at remainingMillis until start is pressed again.
                interrupted = true;
                finishing = true;
                // DetailActCls receives the slot's values under the keys "titulo", "desc", "gif"
                // and "video". The other fourteen listeners use the same keys.
                Intent activity = new Intent(M1_5Act.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle1);
                activity.putExtra("desc", exerciseDesc1);
                activity.putExtra("gif", exerciseGif1);
                activity.putExtra("video", exerciseVideo1);
                startActivity(activity);
            }
        });

        // intent para el ejercicio 2
        layoutEjer02.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                interrupted = true;
                finishing = true;
                Intent activity = new Intent(M1_5Act.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle2);
                activity.putExtra("desc", exerciseDesc2);
                activity.putExtra("gif", exerciseGif2);
                activity.putExtra("video", exerciseVideo2);
                startActivity(activity);
            }
        });

        // intent para el ejercicio 3
        layoutEjer03.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                interrupted = true;
                finishing = true;
                Intent activity = new Intent(M1_5Act.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle3);
                activity.putExtra("desc", exerciseDesc3);
                activity.putExtra("gif", exerciseGif3);
                activity.putExtra("video", exerciseVideo3);
                startActivity(activity);
            }
        });

        // intent para el ejercicio 4
        layoutEjer04.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                interrupted = true;
                finishing = true;
                Intent activity = new Intent(M1_5Act.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle4);
                activity.putExtra("desc", exerciseDesc4);
                activity.putExtra("gif", exerciseGif4);
                activity.putExtra("video", exerciseVideo4);
                startActivity(activity);
            }
        });

        // intent para el ejercicio 5
        layoutEjer05.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                interrupted = true;
                finishing = true;
                Intent activity = new Intent(M1_5Act.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle5);
                activity.putExtra("desc", exerciseDesc5);
                activity.putExtra("gif", exerciseGif5);
                activity.putExtra("video", exerciseVideo5);
                startActivity(activity);
            }
        });

        // Slots 6 to 15 repeat the same pattern with their own static fields.
        layoutEjer06.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                interrupted = true;
                finishing = true;
                Intent activity = new Intent(M1_5Act.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle6);
                activity.putExtra("desc", exerciseDesc6);
                activity.putExtra("gif", exerciseGif6);
                activity.putExtra("video", exerciseVideo6);
                startActivity(activity);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                interrupted = true;
                finishing = true;
                Intent activity = new Intent(M1_5Act.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle7);
                activity.putExtra("desc", exerciseDesc7);
                activity.putExtra("gif", exerciseGif7);
                activity.putExtra("video", exerciseVideo7);
                startActivity(activity);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                interrupted = true;
                finishing = true;
                Intent activity = new Intent(M1_5Act.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle8);
                activity.putExtra("desc", exerciseDesc8);
                activity.putExtra("gif", exerciseGif8);
                activity.putExtra("video", exerciseVideo8);
                startActivity(activity);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                interrupted = true;
                finishing = true;
                Intent activity = new Intent(M1_5Act.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle9);
                activity.putExtra("desc", exerciseDesc9);
                activity.putExtra("gif", exerciseGif9);
                activity.putExtra("video", exerciseVideo9);
                startActivity(activity);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                interrupted = true;
                finishing = true;
                Intent activity = new Intent(M1_5Act.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle10);
                // Slot 10 passes exerciseDesc102 as "desc", which matches where onCreate stored
                // its description.
                activity.putExtra("desc", exerciseDesc102);
                activity.putExtra("gif", exerciseGif10);
                activity.putExtra("video", exerciseVideo10);
                startActivity(activity);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                interrupted = true;
                finishing = true;
                Intent activity = new Intent(M1_5Act.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle11);
                // Slot 11 passes exerciseDesc10 as "desc", which matches where onCreate stored its
                // description.
                activity.putExtra("desc", exerciseDesc10);
                activity.putExtra("gif", exerciseGif11);
                activity.putExtra("video", exerciseVideo11);
                startActivity(activity);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                interrupted = true;
                finishing = true;
                Intent activity = new Intent(M1_5Act.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle12);
                activity.putExtra("desc", exerciseDesc12);
                activity.putExtra("gif", exerciseGif12);
                activity.putExtra("video", exerciseVideo12);
                startActivity(activity);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                interrupted = true;
                finishing = true;
                Intent activity = new Intent(M1_5Act.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle13);
                activity.putExtra("desc", exerciseDesc13);
                activity.putExtra("gif", exerciseGif13);
                activity.putExtra("video", exerciseVideo13);
                startActivity(activity);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                interrupted = true;
                finishing = true;
                Intent activity = new Intent(M1_5Act.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle14);
                activity.putExtra("desc", exerciseDesc14);
                activity.putExtra("gif", exerciseGif14);
                activity.putExtra("video", exerciseVideo14);
                startActivity(activity);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                interrupted = true;
                finishing = true;
                Intent activity = new Intent(M1_5Act.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle15);
                activity.putExtra("desc", exerciseDesc15);
                activity.putExtra("gif", exerciseGif15);
                activity.putExtra("video", exerciseVideo15);
                startActivity(activity);
            }
        });





        // These views must be bound before startTimer can run, because onTick writes to them.
        progressBar = findViewById(R.id.progressBar);
        // A rotation of 180 degrees mirrors the bar, so falling progress drains from the opposite
        // end.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        // The start prompt stays until the first tick sets timerText2 to an empty string.
        timerText2.setText(R.string.start);

        // The speaker is initialised here, before any button can trigger startTimer, onFinish or
        // the pause announcement, all of which call speak.
        speaker = new TextToSpeaker();
        speaker.init(this);


        // The close button runs the same path as the system back action.
        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener only constructs a MenuDialog with this activity and keeps no
                // reference to it.
                MenuDialog menuDialog = new MenuDialog(M1_5Act.this);
            }
        });

        ImageView editarButton = findViewById(R.id.buttonEditar);
        editarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only interrupted is set here. That is enough to stop the countdown at its next
                // tick and to keep onPause from arming a restart while the settings screen is
                // open.
                interrupted = true;
                Intent myIntent = new Intent(M1_5Act.this.getApplication(), (com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity.class));
                M1_5Act.this.startActivity(myIntent);
            }
        });

        // Default preferences are used for the "pito" and "voz" switches, which are read on every
        // start, finish and pause.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);


        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown stops before the dialog appears. The InfoDialog constructor shows
                // the dialog itself, so no reference needs to be kept.
                interrupted = true;
                InfoDialog infoDialog = new InfoDialog(M1_5Act.this);
            }
        });


        // Start resumes from remainingMillis, so pressing it after a pause continues from the last
        // displayed second.
        ImageView startButton = findViewById(R.id.continuar);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startTimer();
            }
        });

        // The pause message is spoken first. Setting interrupted then cancels the countdown at its
        // next tick and leaves remainingMillis at the last ticked value.
        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (defaultPrefs.getBoolean("voz", true)) {

                    String texto_tv = getResources().getString(R.string.sn_pause);
                    speaker.speak(texto_tv);
                }

                interrupted = true;

            }
        });
        // Passes the launch intent to the onNewIntent inherited from the superclass, since this
        // class does not override it.
        onNewIntent(getIntent());
    }

    /**
     * The constructor builds and shows a bottom-anchored, full-width dialog. It fills the dialog
     * from the current static routine fields.
     */
    public class InfoDialog {
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog_info layout's own background show,
            // without the default frame around it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The animation style is set on the window attributes before show, so it applies when
            // the dialog appears and is dismissed.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // It shows the same title and description resources as the screen header, together
            // with the work and rest strings chosen in onCreate.
            TextView rutina = dialog.findViewById(R.id.textRutina);
            rutina.setText(routineTitleRes);

            TextView description = dialog.findViewById(R.id.textDesc);
            description.setText(routineDescRes);

            TextView timeEx = dialog.findViewById(R.id.textTimeEx);
            timeEx.setText(exerciseSeconds);

            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restSeconds );

            TextView coach = dialog.findViewById(R.id.textCoach);
            coach.setText(R.string.swisBall);


            // The OK button only dismisses the dialog. It does not restart the countdown that
            // opening the dialog stopped.
            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Releases the banner before the superclass tears down the activity.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner, and stops a countdown that is still live when the activity goes to the
     * background.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || finishing)) {
            // A countdown counts as live when neither flag is set. Cancelling it and recording
            // restartOnResume lets onResume continue from remainingMillis.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before startTimer runs, so each pause causes at most one restart.
        // startTimer also clears interrupted and finishing and announces the start again when
        // voice is on.
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        // Resumes the banner only if loadAd has already created it.
        if (adView != null) {
            adView.resume();
        }
    }
}
