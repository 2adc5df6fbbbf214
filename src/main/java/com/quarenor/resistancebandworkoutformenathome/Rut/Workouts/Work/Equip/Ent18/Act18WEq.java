/*
 * Shows the preview screen of one resistance band routine: it reads the chosen duration and level
 * from the "Workout" preferences, fills static fields with the exercise and rest seconds and the
 * fifteen exercise titles, descriptions, image and video references, and lists them with their
 * animated images. A ten second countdown, started by the continue button, drives a timer text and
 * a progress bar; when it ends unstopped it may beep and speak the first exercise title, then
 * opens ActFrags and calls finishAffinity. Two flags, interrupted and leaving, are the shared
 * state that stops the count: pause, info, settings, the exercise rows and back raise them, and
 * the next tick cancels the timer. onPause stops a count that is still running and onResume starts
 * it again, while a banner ad is loaded after layout into a container hidden when any subscription
 * flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent18;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;

public class Act18WEq extends AppCompatActivity {

    //////////////////////////////////// DEFAULT
    private SharedPreferences defaultPrefs;
    /**
     * Preferences file whose boolean flags 15min, 20min, 25min and level1 to level3 decide in
     * onCreate which description, level text and timing this screen uses.
     */
    SharedPreferences workoutPrefs;
    private FrameLayout adContainer;
    private AdView adView;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timer2Text;
    /**
     * Stays null until onCreate creates and initialises it; startCountdown, onFinish and the pause
     * handler call speak on it, so they depend on onCreate having run first.
     */
    private TextToSpeaker speaker = null;

    //////////////////////////////////// CONTROL
    public static String exerciseSeconds;
    /**
     * Together with exerciseSeconds, holds whole seconds as text, set in onCreate from duration
     * and level and shown in the secs views and in InfoDialog. Being static, both keep their
     * values between instances of this screen and are visible to other classes.
     */
    public static String restSeconds;


    /**
     * Raised by pause, info, settings and the exercise rows. A running countdown checks it on each
     * tick and cancels itself, onFinish returns early while it is set, and startCountdown clears
     * it again.
     */
    private boolean interrupted = false;
    /**
     * Raised by back and by the exercise rows; it stops the countdown in the same way as
     * interrupted and also keeps onPause from planning a restart.
     */
    private boolean leaving = false;
    /**
     * Each tick copies its remaining time here, so the next startCountdown goes on from where the
     * last tick left off: a pause after a tick reported 6300 gives a 6300 ms count on continue,
     * not a fresh one.
     */
    private long remainingMillis = 10000; // primera cuenta 10 segundos
    /**
     * Null until the first start; startCountdown cancels the previous instance before replacing
     * it, so an older timer does not keep writing the views.
     */
    private TickCountdown counter;
    /**
     * Set by onPause only when it cancelled a count that was still running, and consumed by
     * onResume, which clears it and calls startCountdown.
     */
    private boolean restartOnResume = false;

    /////////////////////////////////// LAYOUT
    public static int coachWorkoutRes;
    /**
     * Together with the other layout ids, set once in onCreate; titleRes and descRes are read
     * again by InfoDialog. descRes and levelRes depend on the preferences, imageRes and titleRes
     * are fixed for this routine.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int levelRes;

    //////////////////////////////////// DATA
    public static String exercise1Title;
    /**
     * The fifteen title fields hold the exercises in routine order, filled from string resources
     * in onCreate; exercise1Title is also spoken when the countdown finishes.
     */
    public static String exercise2Title;
    public static String exercise3Title;
    public static String exercise4Title;
    public static String exercise5Title;
    public static String exercise6Title;
    public static String exercise7Title;
    public static String exercise8Title;
    public static String exercise9Title;
    public static String exercise10Title;
    public static String exercise11Title;
    public static String exercise12Title;
    public static String exercise13Title;
    public static String exercise14Title;
    public static String exercise15Title;

    /**
     * Descriptions paired by number with the titles; in onCreate each is loaded from the same
     * string resource as its title, and each row tap passes it to DetailActCls under "desc".
     */
    public static String exercise1Desc;
    public static String exercise2Desc;
    public static String exercise3Desc;
    public static String exercise4Desc;
    public static String exercise5Desc;
    public static String exercise6Desc;
    public static String exercise7Desc;
    public static String exercise8Desc;
    public static String exercise9Desc;
    public static String exercise10Desc;
    public static String exercise11Desc;
    public static String exercise12Desc;
    public static String exercise13Desc;
    public static String exercise14Desc;
    public static String exercise15Desc;

    /**
     * Image references taken from ExerciseImages, which Glide loads into the matching gif views
     * and which the row taps pass on under "gif".
     */
    public static String exercise1Gif;
    public static String exercise2Gif;
    public static String exercise3Gif;
    public static String exercise4Gif;
    public static String exercise5Gif;
    public static String exercise6Gif;
    public static String exercise7Gif;
    public static String exercise8Gif;
    public static String exercise9Gif;
    public static String exercise10Gif;
    public static String exercise11Gif;
    public static String exercise12Gif;
    public static String exercise13Gif;
    public static String exercise14Gif;
    public static String exercise15Gif;
    /**
     * Video references taken from StringConstants; they are not shown on this screen and are only
     * passed under "video" when a row is tapped.
     */
    public static String exercise1Video;
    public static String exercise2Video;
    public static String exercise3Video;
    public static String exercise4Video;
    public static String exercise5Video;
    public static String exercise6Video;
    public static String exercise7Video;
    public static String exercise8Video;
    public static String exercise9Video;
    public static String exercise10Video;
    public static String exercise11Video;
    public static String exercise12Video;
    public static String exercise13Video;
    public static String exercise14Video;
    public static String exercise15Video;




    //////////////////////////////////// LOADER
    private AdSize buildAdSize()
    {
        // Works out the banner width in density-independent pixels: the container width in pixels,
        // or the screen width when the container is not measured yet, divided by the screen
        // density. For example 1080 pixels at density 2.75 gives (int)(1080 / 2.75) = 392, which
        // the SDK turns into an anchored adaptive size for the current orientation.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // A width of 0 means the container has no layout yet, so the full screen width is used in
        // its place.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates, so 392.7 becomes 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preferences file read by isPrefTrue and isPrefSet for the subscription flags checked
     * in onCreate.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Called through adContainer.post in onCreate, by which time buildAdSize can read a measured
     * container width; it creates a new AdView, sizes it and requests an ad.
     */
    private void loadBanner()
    {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Emptying the container first means a repeated call replaces the banner rather than
        // stacking a second one.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    //////////////////////////////////// FUNCTIONALS
    private void startCountdown() {
        // Clears both stop flags and starts a count for remainingMillis, so the first call runs
        // ten seconds and later calls continue from the last tick. Called by the continue button
        // and by onResume after onPause stopped a running count.
        interrupted = false;
        leaving = false;

        // Needed when continue is tapped while a count is already running; without it two timers
        // would both write the timer text and progress bar.
        if (counter != null) counter.cancel();
        // Inicia la cuenta regresiva (TickCountdown)
        counter = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // Returns early when a stop flag was raised after the last tick, so no sound,
                // speech or navigation happens once the user paused or left.
                if (interrupted || leaving) return;

                // "pito" and "voz" are default-preference switches read as on when never stored;
                // "voz" also gates the spoken start phrase and the pause phrase.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (defaultPrefs.getBoolean("voz", true)) {
                    // The first exercise is announced at the hand-over, since the next screen
                    // starts with it.
                    String startText = Act18WEq.exercise1Title;
                    speaker.speak(startText); // Habla el primer ejercicio
                }

                // Actualizar UI y pasar a la siguiente actividad
                progressBar.setProgress(0);
                // Opens ActFrags with no transition animation, then finishAffinity closes this
                // activity and those below it in the task that share its affinity, so back on the
                // next screen does not come here.
                Intent intent = new Intent(Act18WEq.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks keep arriving after a stop flag is raised, so each tick checks the flags
                // and cancels the timer itself; a pause therefore takes effect at the next tick.
                if (!interrupted && !leaving) {
                    // Actualizar el tiempo de countdown en TextView
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timer2Text.setText("");  // No es necesario actualizar timer2 durante el countdown
                    // Progress is the remaining time in tenths of a second: 10000 ms gives 100 at
                    // the start and 5000 gives 50 halfway.
                    progressBar.setProgress((int) (millisUntilFinished / 100));

                    // Kept so that a later startCountdown resumes from this point.
                    remainingMillis = millisUntilFinished;
                } else {
                    // The timer's own cancel, ending this count once a flag is set.
                    cancel();
                }
            }
        };
        counter.start();

        // Habla el texto de "start" cuando se inicia el countdown
        if (defaultPrefs.getBoolean("voz", true)) {
            // Spoken on every call, including a resume after a pause or after onPause, not only at
            // the first start.
            String startText = getResources().getString(R.string.start2);
            speaker.speak(startText);
        }
    }




    //////////////////////////////////// CODE
    public boolean isPrefTrue(String key)
    {
        // Reads a boolean from the subscription file, with a missing key read as false.
        SharedPreferences pref = getPrefs();
        return pref.getBoolean(key,false);
    }

    public boolean isPrefSet(String key)
    {
        // The same lookup as isPrefTrue: a boolean with false as the default, so an unset
        // subscription key counts as not subscribed.
        SharedPreferences pref = getPrefs();
        return pref.getBoolean(key,false);
    }

    /**
     * Also used by the close button. Raising leaving makes a pending tick cancel the count and
     * keeps onFinish from navigating; the activity is finished and WokoutsActTabs opened. super is
     * not called, so this replaces the default back handling.
     */
    @Override
    public void onBackPressed()
    {
        leaving = true; // Asegúrate de marcar que estás saliendo
        finish();
        Intent intent = new Intent(this, WokoutsActTabs.class);
        startActivity(intent);
    }





    //////////////////////////////////// MAIN
    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Builds the screen in one pass: portrait lock and layout, ad setup, timing from the
        // Workout preferences, header texts, the fifteen exercise rows with their tap handlers,
        // countdown views, speech helper and buttons. The countdown itself does not start here; it
        // waits for the continue button.
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        ////////////// AD
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so nothing waits for initialisation; the banner is
        // requested from the posted runnable below.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed id as a test device for later ad requests made by this app.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // The container is hidden when any of the three plan flags or the active flag is true;
        // with no stored flags all four read false and the container stays visible.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME)||isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {adContainer.setVisibility(View.VISIBLE);}
        // Use post to ensure we get a non-zero width when we ask for our container size
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });



        ////////////// CONTROL CODE
        {
            // Recuperar los datos guardados de SharedPreferences
            workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
            // Duration is checked before level, and in each case the first true flag wins: 15
            // before 20 before 25, level1 before level2 before level3. With no duration flag set,
            // descRes, levelRes and both second fields keep the static values they held before.
            boolean is15min = workoutPrefs.getBoolean("15min", false);
            boolean is20min = workoutPrefs.getBoolean("20min", false);
            boolean is25min = workoutPrefs.getBoolean("25min", false);
            boolean level1 = workoutPrefs.getBoolean("level1", false);
            boolean level2 = workoutPrefs.getBoolean("level2", false);
            boolean level3 = workoutPrefs.getBoolean("level3", false);

            // Aquí puedes usar los valores según la duración y nivel
            if (is15min) {
                // Within one duration exercise and rest add up to the same cycle: 20+40, 25+35 and
                // 30+30 are each 60 s. Fifteen exercises times 60 s is 900 s, the 15 minutes of
                // this branch.
                descRes = R.string.Desc_PorMusculo_15;

                // If no level flag is true, levelRes and both second fields keep their earlier
                // static values while descRes is still updated.
                if (level1) {
                    levelRes = R.string.levelFacil;
                    exerciseSeconds = "20";
                    restSeconds = "40";
                } else if (level2) {
                    levelRes = R.string.levelMedio;
                    exerciseSeconds = "25";
                    restSeconds = "35";

                } else if (level3) {
                    levelRes = R.string.levelDificil;
                    exerciseSeconds = "30";
                    restSeconds = "30";
                }
            } else if (is20min) {
                // Each pair here adds to 80 s (30+50, 35+45, 40+40); fifteen exercises give 1200
                // s, which is 20 minutes.
                descRes = R.string.Desc_PorMusculo_20;

                if (level1) {
                    levelRes = R.string.levelFacil;
                    exerciseSeconds = "30";
                    restSeconds = "50";
                } else if (level2) {
                    levelRes = R.string.levelMedio;
                    exerciseSeconds = "35";
                    restSeconds = "45";


                } else if (level3) {
                    levelRes = R.string.levelDificil;
                    exerciseSeconds = "40";
                    restSeconds = "40";
                }
            } else if (is25min) {
                // Each pair here adds to 100 s (35+65, 40+60, 45+55); fifteen exercises give 1500
                // s, which is 25 minutes.
                descRes = R.string.Desc_PorMusculo_25;

                if (level1) {
                    levelRes = R.string.levelFacil;
                    exerciseSeconds = "35";
                    restSeconds = "65";
                } else if (level2) {
                    levelRes = R.string.levelMedio;
                    exerciseSeconds = "40";
                    restSeconds = "60";
                } else if (level3) {
                    levelRes = R.string.levelDificil;
                    exerciseSeconds = "45";
                    restSeconds = "55";
                }
            }
        }



        ////////////// IMAGEN
        {
            // Fixed for this routine, unlike descRes and levelRes, which came from the preferences
            // above.
            imageRes = R.drawable.bandas_07;
            titleRes = R.string.clases_18;
            coachWorkoutRes = R.string.coach_workout;
        }

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);



        ////////////// TEXTOS Y DESCRIPCION
        {
            // The fifteen slots repeat one pattern five times: one exercise from bandas_14
            // followed by two from bandas_22. Each slot's title and description come from the same
            // string resource, and its image and video from the constants with the same number.
            exercise1Title = getResources().getString(R.string.bandas_14);
            exercise1Desc = getResources().getString(R.string.bandas_14);
            exercise1Gif = ExerciseImages.resistanceBandImage14;
            exercise1Video = StringConstants.resistanceBandVideo14;

            exercise2Title = getResources().getString(R.string.bandas_22);
            exercise2Desc = getResources().getString(R.string.bandas_22);
            exercise2Gif = ExerciseImages.resistanceBandImage22;
            exercise2Video = StringConstants.resistanceBandVideo22;

            exercise3Title = getResources().getString(R.string.bandas_22);
            exercise3Desc = getResources().getString(R.string.bandas_22);
            exercise3Gif = ExerciseImages.resistanceBandImage22;
            exercise3Video = StringConstants.resistanceBandVideo22;

            exercise4Title = getResources().getString(R.string.bandas_14);
            exercise4Desc = getResources().getString(R.string.bandas_14);
            exercise4Gif = ExerciseImages.resistanceBandImage14;
            exercise4Video = StringConstants.resistanceBandVideo14;

            exercise5Title = getResources().getString(R.string.bandas_22);
            exercise5Desc = getResources().getString(R.string.bandas_22);
            exercise5Gif = ExerciseImages.resistanceBandImage22;
            exercise5Video = StringConstants.resistanceBandVideo22;

            exercise6Title = getResources().getString(R.string.bandas_22);
            exercise6Desc = getResources().getString(R.string.bandas_22);
            exercise6Gif = ExerciseImages.resistanceBandImage22;
            exercise6Video = StringConstants.resistanceBandVideo22;

            exercise7Title = getResources().getString(R.string.bandas_14);
            exercise7Desc = getResources().getString(R.string.bandas_14);
            exercise7Gif = ExerciseImages.resistanceBandImage14;
            exercise7Video = StringConstants.resistanceBandVideo14;

            exercise8Title = getResources().getString(R.string.bandas_22);
            exercise8Desc = getResources().getString(R.string.bandas_22);
            exercise8Gif = ExerciseImages.resistanceBandImage22;
            exercise8Video = StringConstants.resistanceBandVideo22;

            exercise9Title = getResources().getString(R.string.bandas_22);
            exercise9Desc = getResources().getString(R.string.bandas_22);
            exercise9Gif = ExerciseImages.resistanceBandImage22;
            exercise9Video = StringConstants.resistanceBandVideo22;

            exercise10Title = getResources().getString(R.string.bandas_14);
            exercise10Desc = getResources().getString(R.string.bandas_14);
            exercise10Gif = ExerciseImages.resistanceBandImage14;
            exercise10Video = StringConstants.resistanceBandVideo14;

            exercise11Title = getResources().getString(R.string.bandas_22);
            exercise11Desc = getResources().getString(R.string.bandas_22);
            exercise11Gif = ExerciseImages.resistanceBandImage22;
            exercise11Video = StringConstants.resistanceBandVideo22;

            exercise12Title = getResources().getString(R.string.bandas_22);
            exercise12Desc = getResources().getString(R.string.bandas_22);
            exercise12Gif = ExerciseImages.resistanceBandImage22;
            exercise12Video = StringConstants.resistanceBandVideo22;

            exercise13Title = getResources().getString(R.string.bandas_14);
            exercise13Desc = getResources().getString(R.string.bandas_14);
            exercise13Gif = ExerciseImages.resistanceBandImage14;
            exercise13Video = StringConstants.resistanceBandVideo14;

            exercise14Title = getResources().getString(R.string.bandas_22);
            exercise14Desc = getResources().getString(R.string.bandas_22);
            exercise14Gif = ExerciseImages.resistanceBandImage22;
            exercise14Video = StringConstants.resistanceBandVideo22;

            exercise15Title = getResources().getString(R.string.bandas_22);
            exercise15Desc = getResources().getString(R.string.bandas_22);
            exercise15Gif = ExerciseImages.resistanceBandImage22;
            exercise15Video = StringConstants.resistanceBandVideo22;










            ((TextView) findViewById(R.id.text01)).setText(exercise1Title);
            ((TextView) findViewById(R.id.text02)).setText(exercise2Title);
            ((TextView) findViewById(R.id.text03)).setText(exercise3Title);
            ((TextView) findViewById(R.id.text04)).setText(exercise4Title);
            ((TextView) findViewById(R.id.text05)).setText(exercise5Title);
            ((TextView) findViewById(R.id.text06)).setText(exercise6Title);
            ((TextView) findViewById(R.id.text07)).setText(exercise7Title);
            ((TextView) findViewById(R.id.text08)).setText(exercise8Title);
            ((TextView) findViewById(R.id.text09)).setText(exercise9Title);
            ((TextView) findViewById(R.id.text10)).setText(exercise10Title);
            ((TextView) findViewById(R.id.text11)).setText(exercise11Title);
            ((TextView) findViewById(R.id.text12)).setText(exercise12Title);
            ((TextView) findViewById(R.id.text13)).setText(exercise13Title);
            ((TextView) findViewById(R.id.text14)).setText(exercise14Title);
            ((TextView) findViewById(R.id.text15)).setText(exercise15Title);

            ////////////// GIFS
            GifImageView gif01 = findViewById(R.id.gif01);
            // Glide is bound to this activity, so each load follows its lifecycle; each gif view
            // gets the image at the same position as its title text.
            Glide.with(this).load(exercise1Gif).into(gif01);

            GifImageView gif02 = findViewById(R.id.gif02);
            Glide.with(this).load(exercise2Gif).into(gif02);

            GifImageView gif03 = findViewById(R.id.gif03);
            Glide.with(this).load(exercise3Gif).into(gif03);

            GifImageView gif04 = findViewById(R.id.gif04);
            Glide.with(this).load(exercise4Gif).into(gif04);

            GifImageView gif05 = findViewById(R.id.gif05);
            Glide.with(this).load(exercise5Gif).into(gif05);

            GifImageView gif06 = findViewById(R.id.gif06);
            Glide.with(this).load(exercise6Gif).into(gif06);

            GifImageView gif07 = findViewById(R.id.gif07);
            Glide.with(this).load(exercise7Gif).into(gif07);

            GifImageView gif08 = findViewById(R.id.gif08);
            Glide.with(this).load(exercise8Gif).into(gif08);

            GifImageView gif09 = findViewById(R.id.gif09);
            Glide.with(this).load(exercise9Gif).into(gif09);

            GifImageView gif10 = findViewById(R.id.gif10);
            Glide.with(this).load(exercise10Gif).into(gif10);

            GifImageView gif11 = findViewById(R.id.gif11);
            Glide.with(this).load(exercise11Gif).into(gif11);

            GifImageView gif12 = findViewById(R.id.gif12);
            Glide.with(this).load(exercise12Gif).into(gif12);

            GifImageView gif13 = findViewById(R.id.gif13);
            Glide.with(this).load(exercise13Gif).into(gif13);

            GifImageView gif14 = findViewById(R.id.gif14);
            Glide.with(this).load(exercise14Gif).into(gif14);

            GifImageView gif15 = findViewById(R.id.gif15);
            Glide.with(this).load(exercise15Gif).into(gif15);




            ////////////// TIME
            ((TextView) findViewById(R.id.secs01)).setText(exerciseSeconds);
            ((TextView) findViewById(R.id.secs02)).setText(exerciseSeconds);
            ((TextView) findViewById(R.id.secs03)).setText(exerciseSeconds);
            ((TextView) findViewById(R.id.secs04)).setText(exerciseSeconds);
            ((TextView) findViewById(R.id.secs05)).setText(exerciseSeconds);
            ((TextView) findViewById(R.id.secs06)).setText(exerciseSeconds);
            ((TextView) findViewById(R.id.secs07)).setText(exerciseSeconds);
            ((TextView) findViewById(R.id.secs08)).setText(exerciseSeconds);
            ((TextView) findViewById(R.id.secs09)).setText(exerciseSeconds);
            ((TextView) findViewById(R.id.secs10)).setText(exerciseSeconds);
            ((TextView) findViewById(R.id.secs11)).setText(exerciseSeconds);
            ((TextView) findViewById(R.id.secs12)).setText(exerciseSeconds);
            ((TextView) findViewById(R.id.secs13)).setText(exerciseSeconds);
            ((TextView) findViewById(R.id.secs14)).setText(exerciseSeconds);
            ((TextView) findViewById(R.id.secs15)).setText(exerciseSeconds);

            ////////////// LAYOUTS
            LinearLayout layout01 = findViewById(R.id.layoutEjer01);
            LinearLayout layout02 = findViewById(R.id.layoutEjer02);
            LinearLayout layout03 = findViewById(R.id.layoutEjer03);
            LinearLayout layout04 = findViewById(R.id.layoutEjer04);
            LinearLayout layout05 = findViewById(R.id.layoutEjer05);
            LinearLayout layout06 = findViewById(R.id.layoutEjer06);
            LinearLayout layout07 = findViewById(R.id.layoutEjer07);
            LinearLayout layout08 = findViewById(R.id.layoutEjer08);
            LinearLayout layout09 = findViewById(R.id.layoutEjer09);
            LinearLayout layout10 = findViewById(R.id.layoutEjer10);
            LinearLayout layout11 = findViewById(R.id.layoutEjer11);
            LinearLayout layout12 = findViewById(R.id.layoutEjer12);
            LinearLayout layout13 = findViewById(R.id.layoutEjer13);
            LinearLayout layout14 = findViewById(R.id.layoutEjer14);
            LinearLayout layout15 = findViewById(R.id.layoutEjer15);

            // Every row handler does the same: raise both flags so a running count stops at its
            // next tick and onPause plans no restart, then open DetailActCls with that row's
            // values under "titulo", "desc", "gif" and "video". On return the count stays stopped
            // until continue is tapped, which resumes from remainingMillis.
            layout01.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    interrupted = true;
                    leaving = true;
                    Intent intent = new Intent(Act18WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise1Title);
                    intent.putExtra("desc", exercise1Desc);
                    intent.putExtra("gif", exercise1Gif);
                    intent.putExtra("video", exercise1Video);
                    startActivity(intent);
                }
            });

            layout02.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    interrupted = true;
                    leaving = true;
                    Intent intent = new Intent(Act18WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise2Title);
                    intent.putExtra("desc", exercise2Desc);
                    intent.putExtra("gif", exercise2Gif);
                    intent.putExtra("video", exercise2Video);
                    startActivity(intent);
                }
            });

            layout03.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    interrupted = true;
                    leaving = true;
                    Intent intent = new Intent(Act18WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise3Title);
                    intent.putExtra("desc", exercise3Desc);
                    intent.putExtra("gif", exercise3Gif);
                    intent.putExtra("video", exercise3Video);
                    startActivity(intent);
                }
            });

            layout04.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    interrupted = true;
                    leaving = true;
                    Intent intent = new Intent(Act18WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise4Title);
                    intent.putExtra("desc", exercise4Desc);
                    intent.putExtra("gif", exercise4Gif);
                    intent.putExtra("video", exercise4Video);
                    startActivity(intent);
                }
            });

            layout05.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    interrupted = true;
                    leaving = true;
                    Intent intent = new Intent(Act18WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise5Title);
                    intent.putExtra("desc", exercise5Desc);
                    intent.putExtra("gif", exercise5Gif);
                    intent.putExtra("video", exercise5Video);
                    startActivity(intent);
                }
            });

            layout06.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    interrupted = true;
                    leaving = true;
                    Intent intent = new Intent(Act18WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise6Title);
                    intent.putExtra("desc", exercise6Desc);
                    intent.putExtra("gif", exercise6Gif);
                    intent.putExtra("video", exercise6Video);
                    startActivity(intent);
                }
            });

            layout07.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    interrupted = true;
                    leaving = true;
                    Intent intent = new Intent(Act18WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise7Title);
                    intent.putExtra("desc", exercise7Desc);
                    intent.putExtra("gif", exercise7Gif);
                    intent.putExtra("video", exercise7Video);
                    startActivity(intent);
                }
            });

            layout08.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    interrupted = true;
                    leaving = true;
                    Intent intent = new Intent(Act18WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise8Title);
                    intent.putExtra("desc", exercise8Desc);
                    intent.putExtra("gif", exercise8Gif);
                    intent.putExtra("video", exercise8Video);
                    startActivity(intent);
                }
            });

            layout09.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    interrupted = true;
                    leaving = true;
                    Intent intent = new Intent(Act18WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise9Title);
                    intent.putExtra("desc", exercise9Desc);
                    intent.putExtra("gif", exercise9Gif);
                    intent.putExtra("video", exercise9Video);
                    startActivity(intent);
                }
            });

            layout10.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    interrupted = true;
                    leaving = true;
                    Intent intent = new Intent(Act18WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise10Title);
                    intent.putExtra("desc", exercise10Desc);
                    intent.putExtra("gif", exercise10Gif);
                    intent.putExtra("video", exercise10Video);
                    startActivity(intent);
                }
            });

            layout11.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    interrupted = true;
                    leaving = true;
                    Intent intent = new Intent(Act18WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise11Title);
                    intent.putExtra("desc", exercise11Desc);
                    intent.putExtra("gif", exercise11Gif);
                    intent.putExtra("video", exercise11Video);
                    startActivity(intent);
                }
            });

            layout12.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    interrupted = true;
                    leaving = true;
                    Intent intent = new Intent(Act18WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise12Title);
                    intent.putExtra("desc", exercise12Desc);
                    intent.putExtra("gif", exercise12Gif);
                    intent.putExtra("video", exercise12Video);
                    startActivity(intent);
                }
            });

            layout13.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    interrupted = true;
                    leaving = true;
                    Intent intent = new Intent(Act18WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise13Title);
                    intent.putExtra("desc", exercise13Desc);
                    intent.putExtra("gif", exercise13Gif);
                    intent.putExtra("video", exercise13Video);
                    startActivity(intent);
                }
            });

            layout14.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    interrupted = true;
                    leaving = true;
                    Intent intent = new Intent(Act18WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise14Title);
                    intent.putExtra("desc", exercise14Desc);
                    intent.putExtra("gif", exercise14Gif);
                    intent.putExtra("video", exercise14Video);
                    startActivity(intent);
                }
            });

            // Last row; the layout, text, gif and secs ids all run from 01 to 15 in the same order
            // as the exercise fields.
            layout15.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    interrupted = true;
                    leaving = true;
                    Intent intent = new Intent(Act18WEq.this, DetailActCls.class);
                    intent.putExtra("titulo", exercise15Title);
                    intent.putExtra("desc", exercise15Desc);
                    intent.putExtra("gif", exercise15Gif);
                    intent.putExtra("video", exercise15Video);
                    startActivity(intent);
                }
            });



        }



        // Configurar el ProgressBar
        progressBar = findViewById(R.id.progressBar);
        // Turning the bar 180 degrees makes it empty from the other end as progress falls from 100
        // toward 0.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timer2Text = findViewById(R.id.timer2);
        // Before any count starts timer2 shows the start string; the first tick clears it.
        timer2Text.setText(R.string.start);


        // Inicializar TextToSpeaker
        speaker = new TextToSpeaker();
        // Must be ready before continue or pause can be tapped, since both call speak.
        speaker.init(this);




        //botones
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Runs the same path as the back key.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();

            }
        });


        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // Unlike info and settings, this handler raises no stop flag, so a running count is not
        // stopped by it.
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MenuDialog menuDialog = new MenuDialog(Act18WEq.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The flag stops the count at its next tick and stays set after the dialog closes,
                // so the countdown remains stopped until continue is tapped.
                interrupted = true;
                InfoDialog infoDialog = new InfoDialog(Act18WEq.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Because interrupted is raised first, onPause sees a stopped count and plans no
                // restart, so returning from settings leaves the countdown paused.
                interrupted = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned after the other listeners but before onCreate returns, so it is in place before
        // any tap can reach startCountdown or the pause handler.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonContinuar = findViewById(R.id.continuar);
        // Each tap starts from remainingMillis; tapping while a count runs cancels it and starts
        // another from the same point.
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startCountdown(); // Inicia el countdown
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        // Only raises the flag: the timer stops on its next tick, and remainingMillis keeps that
        // last tick's value for continue.
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (defaultPrefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);

                    // Usa tu speaker para leer el texto
                    speaker.speak(text);
                }

                // Establecer que la cuenta regresiva ha sido interrumpida
                interrupted = true;
            }
        });


        // Passes the launch intent to onNewIntent, which this class does not override.
        onNewIntent(this.getIntent());
    }


    ////////////////////////////////////LAYOUT DIALOG
    public class InfoDialog {
        /**
         * Constructing it builds and shows a full-width dialog anchored at the bottom of the
         * screen; the object itself is not kept. It reads the static titleRes, descRes,
         * exerciseSeconds and restSeconds, so it shows the routine and timing chosen in onCreate.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title bar is removed before setContentView, as window features have to be
            // requested before content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the dialog_info layout's own background
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Set after setContentView: full width, height wrapping the content, an animation
            // style and bottom gravity.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


                ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
                ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
                ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
                ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);

        // Configurar botón de cerrar
        Button offButton = dialog.findViewById(R.id.buttonOk);
        // The OK button only dismisses; since the dialog is cancelable, back also closes it.
        // Neither clears interrupted.
        offButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();}
            });
            dialog.show();
        }
    }


    /////////////////////////////////////OTHER CODE
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before starting, so a later resume does not start the count again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // adView stays null until the posted loadBanner has run, hence the null checks here and in
        // onPause and onDestroy.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused on each onPause, whatever the countdown state.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (counter != null && !(interrupted || leaving)) {
            // remainingMillis already holds the last tick's value, so the count started by
            // onResume continues from there.
            counter.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
