/*
 * Shows a routine of fifteen exercise rows and runs a 10-second lead-in countdown. When the
 * countdown completes, it sounds an alert, speaks the first exercise and hands over to ActFrags.
 * onCreate chooses the level text and the work and rest seconds from the "Workout" preference
 * flags, fills the static exercise fields, binds them to the rows and wires the buttons. Row
 * clicks, pause, info, settings and back set interrupted or leaving, so the running TickCountdown
 * cancels itself on its next tick. remainingMillis carries the time left, so Start or onResume can
 * build a new timer from it. A banner ad is hidden for subscribers and loaded after layout.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent07;

import com.bumptech.glide.Glide;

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
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.M6Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

public class M6_7Act extends AppCompatActivity {


    /**
     * The three countdown views are looked up near the end of onCreate. Only the timer touches
     * them, and no timer exists before Start is clicked, so they are always set by the time a tick
     * uses them.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView statusText;
    /**
     * Stays null until onCreate creates and initialises it. startCountdown, onFinish and the pause
     * button all call speak on it.
     */
    private TextToSpeaker speaker = null;

    /**
     * Together with leaving, this makes onTick cancel and onFinish return early. startCountdown is
     * the only place that sets both flags back to false.
     */
    private boolean interrupted = false;
    /**
     * Set by back, close and every row click, that is, by each action that moves to another
     * screen.
     */
    private boolean leaving = false;
    /**
     * Time left in the lead-in countdown, in milliseconds. It starts at 10000 and each tick lowers
     * it, so a new TickCountdown starts from the last value shown, for example 4300 after a pause
     * at 4.3 s. Nothing sets it back to 10000, so within one instance the countdown only ever
     * continues and never starts over.
     */
    private long remainingMillis = 10000; // tiempo final de la entrada
    /**
     * Holds at most one live timer, because startCountdown cancels the previous one before
     * replacing it. onPause also cancels it when it is running freely.
     */
    private TickCountdown entradaTimer;
    /**
     * Only onPause sets this, and only when it cancels a timer that no flag had stopped. onResume
     * clears it before restarting the countdown.
     */
    private boolean restartOnResume = false;
    /**
     * The default preferences that hold the "pito" and "voz" switches. This field is assigned late
     * in onCreate, after the click listeners are registered but before any click can arrive.
     */
    private SharedPreferences defaultPrefs;
    /**
     * The "Workout" preferences file, which holds the duration and level flags that onCreate
     * reads.
     */
    SharedPreferences workoutPrefs;

    /**
     * These are static, so they outlive this instance and hold what the last onCreate of this
     * class assigned. onCreate fills them before any click handler or the info dialog reads them.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15, exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15, exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15, exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15, exerciseSeconds, restSeconds;
    /**
     * Resource ids, which stay 0 until onCreate assigns them.
     */
    public static int imageRes, routineTitleRes, routineDescRes, levelRes;

    /**
     * Created by loadBannerAd, so it stays null until the runnable posted in onCreate has run.
     * Each call to loadBannerAd replaces it with a new view.
     */
    private com.google.android.gms.ads.AdView bannerAdView;
    /**
     * Looked up in onCreate before its visibility is chosen and before the banner load is posted.
     */
    private FrameLayout adContainer;

    /**
     * Returns a banner size for the container width in dp. Before layout, or while the container
     * is GONE, getWidth() is 0, so the full screen width is used instead.
     */
    private com.google.android.gms.ads.AdSize computeAdSize() {
        // The display metrics provide both the pixel density for the dp conversion and the
        // fallback width in pixels.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp, e.g. 1080 px at density 2.75 gives 392 dp after truncation.
        int adWidth = (int) (adWidthPixels / density);

        // Tamaño del banner según el ancho disponible
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Every premium and subscription flag below is read from this one private preferences file.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences(
                "MyPrf2023_1",
                Context.MODE_PRIVATE
        );
    }

    /**
     * A missing key reads as false, so a user with no stored flag is treated as not premium.
     * isSubFlag reads the same file the same way.
     */
    public boolean isPremiumFlag(String pref) {
        return getPrefs().getBoolean(pref, false);
    }

    public boolean isSubFlag(String pref) {
        return getPrefs().getBoolean(pref, false);
    }

    /**
     * Builds a new AdView, puts it into the emptied container, sizes it and requests an ad. The
     * view is added before computeAdSize reads the container width, and the size is set before
     * loadAd, because a banner needs its size before it can be loaded.
     */
    private void loadBannerAd() {

        bannerAdView = new com.google.android.gms.ads.AdView(this);
        bannerAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clearing the container first keeps exactly one banner view in it if this runs again.
        adContainer.removeAllViews();
        adContainer.addView(bannerAdView);

        // computeAdSize reads the container's current width, so calling this after layout gives a
        // banner as wide as the container. Called earlier, the banner would be as wide as the
        // screen.
        com.google.android.gms.ads.AdSize adSize = computeAdSize();
        bannerAdView.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);

    }

    /**
     * Starts or resumes the lead-in. It clears both stop flags, replaces any earlier timer with
     * one that counts down remainingMillis, and speaks the start prompt when voice is on. The
     * Start button and onResume both call it.
     */
    private void startCountdown() {
        // Both flags must be cleared, because onTick cancels if either one is set. Without this, a
        // timer started after a pause or a detail view would stop on its first tick.
        interrupted = false;   // reanudar
        leaving = false;

        // Cancelling the old timer first means two quick presses of Start leave only one timer
        // running. Otherwise both timers would write to remainingMillis and to the views on every
        // tick.
        if (entradaTimer != null) entradaTimer.cancel();
        // Counts down from remainingMillis rather than a fixed 10 s, with a tick every 100 ms.
        // Each tick saves the time left, so after a pause a new timer picks up where the old one
        // stopped.
        entradaTimer = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pause and navigation only set flags, and the timer stops on its next tick, up to
                // about 100 ms later. That tick no longer touches the UI or remainingMillis, so
                // the saved value is the last one shown.
                if (interrupted || leaving) {
                    cancel(); // detener el timer
                } else {
                    // Integer division truncates, so 9950 ms shows "9" and the last second shows
                    // "0".
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the R.string.start prompt set in onCreate, so the status line stays
                    // empty while the countdown runs.
                    statusText.setText("");
                    // One unit per 100 ms: 10000 ms gives 100, and 4550 ms gives 45.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished; // guardar progreso
                }
            }

            @Override
            public void onFinish() {
                // A flag set in the last 100 ms, after the final tick, is never seen by onTick.
                // This return stops such a timer from sounding or opening ActFrags when it reaches
                // its end.
                if (interrupted || leaving) return;

                // "pito" and "voz" both default to true, so sound and voice stay on until the
                // settings store false. The voice then reads exerciseTitle1.
                if (defaultPrefs.getBoolean("pito", true))
                    AlertSound.playAlert(getApplicationContext());

                if (defaultPrefs.getBoolean("voz", true)) {
                    String text = exerciseTitle1;
                    speaker.speak(text);
                }

                // No tick follows onFinish, so without this the bar would keep showing the small
                // value from the last tick.
                progressBar.setProgress(0);
                // finishAffinity closes this activity and the ones beneath it in the task that
                // share its affinity. Back from ActFrags therefore does not return to this
                // countdown.
                Intent intent = new Intent(M6_7Act.this, ActFrags.class);
                startActivity(intent);
                // Passing zero for both animations turns off the transition, so ActFrags appears
                // at once.
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };

        // Inicia el timer
        entradaTimer.start();

        // Comentario inicial
        if (defaultPrefs.getBoolean("voz", true)) {
            // The prompt is spoken on every start, including a resume after pause and a restart
            // from onResume, not only on the first run.
            String text = getResources().getString(R.string.start2);
            speaker.speak(text);
        }

    }

    @Override
    public void onBackPressed() {
        // Setting leaving makes a running countdown cancel on its next tick, so it never reaches
        // onFinish and opens ActFrags.
        leaving = true;
        // finish only marks the activity to close. The next line still runs, so M6Act is started
        // while this activity is already finishing.
        finish();
        startActivity(new Intent(this, M6Act.class));
    }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       // Locking to portrait keeps device rotation from changing the configuration. This matters
       // because the countdown state lives only in instance fields and is never saved in a Bundle.
       setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
       setContentView(R.layout.activity_clase_efect);


       //Obtener la version del SDK
       Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

       // Initialisation runs asynchronously and its callback is empty, so the banner load posted
       // below does not wait for it.
       MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
           @Override
           public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
           }
       });

       // 🔥 DEVICE IDs
       com.google.android.gms.ads.RequestConfiguration configuration =
               new com.google.android.gms.ads.RequestConfiguration.Builder()
                       .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                       .build();

       // Applied here in onCreate, before the posted loadBannerAd makes its first request, so that
       // request already carries this configuration.
       MobileAds.setRequestConfiguration(configuration);

       adContainer = findViewById(R.id.ad_view_container);

       // 💎 Si es premium o sub, ocultar
       if (isPremiumFlag(SubsActivity.PREF_SUB_MONTHLY)
               || isPremiumFlag(SubsActivity.PREF_SUB_YEARLY)
               || isPremiumFlag(SubsActivity.PREF_SUB_LIFETIME)
               || isSubFlag(SubsActivity.PREF_SUB_ACTIVE)) {

           // GONE also removes the container from layout, so its width stays 0 and computeAdSize
           // falls back to the screen width.
           adContainer.setVisibility(View.GONE);
       } else {
           // Chosen whenever all four flags are false or missing.
           adContainer.setVisibility(View.VISIBLE);
       }

       // Posted so it runs after the container is attached and usually measured, which gives
       // computeAdSize a real width. Until it runs, bannerAdView stays null.
       adContainer.post(new Runnable() {
           @Override
           public void run() {
               loadBannerAd();
           }
       });

        // The flags are read only here, so a later change to them shows on this screen only after
        // onCreate runs again.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // A key missing from the "Workout" file reads as false for every duration and level flag.
        final boolean min15[] = {workoutPrefs.getBoolean("15min", false)};
        final boolean min20[] = {workoutPrefs.getBoolean("20min", false)};
        final boolean min25[] = {workoutPrefs.getBoolean("25min", false)};

        final boolean level1[] = {workoutPrefs.getBoolean("level1", false)};
        final boolean level2[] = {workoutPrefs.getBoolean("level2", false)};
        final boolean level3[] = {workoutPrefs.getBoolean("level3", false)};


        // Durations are checked in the order 15, 20, 25 and levels in the order 1, 2, 3, so the
        // first true flag wins. If no duration flag is set, routineDescRes, levelRes,
        // exerciseSeconds and restSeconds keep whatever the static fields already held. The same
        // holds for the level fields when a duration is set but no level is.
        if (min15[0]) {
            // Every level here adds up to 60 s per exercise (20+40, 25+35, 30+30), and 15
            // exercises x 60 s = 900 s = 15 min.
            routineDescRes = R.string.Desc_PorMusculo_15;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                // Seconds are kept as strings because they go straight into TextView.setText, both
                // for the rows and in the info dialog.
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (min20[0]) {
            // Every level here adds up to 80 s per exercise (30+50, 35+45, 40+40), and 15 x 80 s =
            // 1200 s = 20 min.
            routineDescRes = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (min25[0]) {
            // Every level here adds up to 100 s per exercise (35+65, 40+60, 45+55), and 15 x 100 s
            // = 1500 s = 25 min.
            routineDescRes = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (level2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (level3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

       // Unlike the description and the level, the image and the title never depend on the
       // preference flags.
       imageRes = R.drawable.clases_02;
       routineTitleRes = R.string.musculo_7;

       ImageView imageView = findViewById(R.id.image);
       imageView.setImageResource(imageRes);

       TextView tituloTextView = findViewById(R.id.titulo);
       TextView descTextView = findViewById(R.id.desc);
       TextView levelTextView = findViewById(R.id.level);

       // setText with a resource id needs a real id. The three ids used here must have been chosen
       // by the flag checks above, either in this onCreate or in an earlier one, because a static
       // int that was never assigned is still 0.
       tituloTextView.setText(routineTitleRes);
       descTextView.setText(routineDescRes);
       levelTextView.setText(levelRes);

       exerciseTitle1 = getResources().getString(R.string.bosu_14);
       // For every exercise the title and the description come from the same string resource.
       exerciseDesc1 = getResources().getString(R.string.bosu_14);
       // The gif and video values are copied from the ExerciseImages and StringConstants fields.
       // They go unchanged to Glide and into the detail Intent.
       exerciseGif1 = ExerciseImages.bosuImage14;
       exerciseVideo1 = StringConstants.bosuVideo14;

       exerciseTitle2 = getResources().getString(R.string.bosu_17);
       exerciseDesc2 = getResources().getString(R.string.bosu_17);
       exerciseGif2 = ExerciseImages.bosuImage17;
       exerciseVideo2 = StringConstants.bosuVideo17;

       exerciseTitle3 = getResources().getString(R.string.bosu_20);
       exerciseDesc3 = getResources().getString(R.string.bosu_20);
       exerciseGif3 = ExerciseImages.bosuImage20;
       exerciseVideo3 = StringConstants.bosuVideo20;

       exerciseTitle4 = getResources().getString(R.string.bosu_21);
       exerciseDesc4 = getResources().getString(R.string.bosu_21);
       exerciseGif4 = ExerciseImages.bosuImage21;
       exerciseVideo4 = StringConstants.bosuVideo21;

       exerciseTitle5 = getResources().getString(R.string.bosu_29);
       exerciseDesc5 = getResources().getString(R.string.bosu_29);
       exerciseGif5 = ExerciseImages.bosuImage29;
       exerciseVideo5 = StringConstants.bosuVideo29;

       exerciseTitle6 = getResources().getString(R.string.bosu_55);
       exerciseDesc6 = getResources().getString(R.string.bosu_55);
       exerciseGif6 = ExerciseImages.bosuImage55;
       exerciseVideo6 = StringConstants.bosuVideo55;

       exerciseTitle7 = getResources().getString(R.string.bosu_58);
       exerciseDesc7 = getResources().getString(R.string.bosu_58);
       exerciseGif7 = ExerciseImages.bosuImage58;
       exerciseVideo7 = StringConstants.bosuVideo58;

       // From exercise 8 on, the run of exercises 1 to 7 starts again, so exercise 8 matches
       // exercise 1 and exercise 9 matches exercise 2.
       exerciseTitle8 = getResources().getString(R.string.bosu_14);
       exerciseDesc8 = getResources().getString(R.string.bosu_14);
       exerciseGif8 = ExerciseImages.bosuImage14;
       exerciseVideo8 = StringConstants.bosuVideo14;

       exerciseTitle9 = getResources().getString(R.string.bosu_17);
       exerciseDesc9 = getResources().getString(R.string.bosu_17);
       exerciseGif9 = ExerciseImages.bosuImage17;
       exerciseVideo9 = StringConstants.bosuVideo17;

       // Exercises 10 to 15 reuse the strings and media of exercises 1 to 6 in the same order, so
       // the first six run a second time.
       exerciseTitle10 = getResources().getString(R.string.bosu_20);
       exerciseDesc10 = getResources().getString(R.string.bosu_20);
       exerciseGif10 = ExerciseImages.bosuImage20;
       exerciseVideo10 = StringConstants.bosuVideo20;

       exerciseTitle11 = getResources().getString(R.string.bosu_21);
       exerciseDesc11 = getResources().getString(R.string.bosu_21);
       exerciseGif11 = ExerciseImages.bosuImage21;
       exerciseVideo11 = StringConstants.bosuVideo21;

       exerciseTitle12 = getResources().getString(R.string.bosu_29);
       exerciseDesc12 = getResources().getString(R.string.bosu_29);
       exerciseGif12 = ExerciseImages.bosuImage29;
       exerciseVideo12 = StringConstants.bosuVideo29;

       exerciseTitle13 = getResources().getString(R.string.bosu_55);
       exerciseDesc13 = getResources().getString(R.string.bosu_55);
       exerciseGif13 = ExerciseImages.bosuImage55;
       exerciseVideo13 = StringConstants.bosuVideo55;

       exerciseTitle14 = getResources().getString(R.string.bosu_58);
       exerciseDesc14 = getResources().getString(R.string.bosu_58);
       exerciseGif14 = ExerciseImages.bosuImage58;
       exerciseVideo14 = StringConstants.bosuVideo58;

       // Exercise 15 is bosu_14 again, its third use after exercises 1 and 8.
       exerciseTitle15 = getResources().getString(R.string.bosu_14);
       exerciseDesc15 = getResources().getString(R.string.bosu_14);
       exerciseGif15 = ExerciseImages.bosuImage14;
       exerciseVideo15 = StringConstants.bosuVideo14;


       // The view ids text01 to text15 pair with the fields 1 to 15 by number. Changing the
       // exercise order therefore only needs the assignments above to change.
       TextView textView1 = findViewById(R.id.text01);
       textView1.setText(exerciseTitle1);

       TextView textView2 = findViewById(R.id.text02);
       textView2.setText(exerciseTitle2);

       TextView textView3 = findViewById(R.id.text03);
       textView3.setText(exerciseTitle3);

       TextView textView4 = findViewById(R.id.text04);
       textView4.setText(exerciseTitle4);

       TextView textView5 = findViewById(R.id.text05);
       textView5.setText(exerciseTitle5);

       TextView textView6 = findViewById(R.id.text06);
       textView6.setText(exerciseTitle6);

       TextView textView7 = findViewById(R.id.text07);
       textView7.setText(exerciseTitle7);

       TextView textView8 = findViewById(R.id.text08);
       textView8.setText(exerciseTitle8);

       TextView textView9 = findViewById(R.id.text09);
       textView9.setText(exerciseTitle9);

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


       // Glide.with(this) ties each load to this activity's lifecycle. Every request runs in the
       // background and fills its view later, so onCreate does not wait for any image.
       GifImageView imageView01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(imageView01);

        GifImageView imageView02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(imageView02);

        GifImageView imageView03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(imageView03);

        GifImageView imageView04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(imageView04);

        GifImageView imageView05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(imageView05);

        GifImageView imageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(imageView06);

        GifImageView imageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(imageView07);

        GifImageView imageView08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(imageView08);

        GifImageView imageView09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(imageView09);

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


        // Every row shows the same exerciseSeconds, chosen by duration and level above.
        TextView secsTextView1 = findViewById(R.id.secs01);
        // If no duration and level pair has ever been chosen, exerciseSeconds is still null.
        // setText(null) then shows an empty value instead of failing.
        secsTextView1.setText(exerciseSeconds);

        TextView secsTextView2 = findViewById(R.id.secs02);
        secsTextView2.setText(exerciseSeconds);

        TextView secsTextView3 = findViewById(R.id.secs03);
        secsTextView3.setText(exerciseSeconds);

        TextView secsTextView4 = findViewById(R.id.secs04);
        secsTextView4.setText(exerciseSeconds);

        TextView secsTextView5 = findViewById(R.id.secs05);
        secsTextView5.setText(exerciseSeconds);

        TextView secsTextView6 = findViewById(R.id.secs06);
        secsTextView6.setText(exerciseSeconds);

        TextView secsTextView7 = findViewById(R.id.secs07);
        secsTextView7.setText(exerciseSeconds);

        TextView secsTextView8 = findViewById(R.id.secs08);
        secsTextView8.setText(exerciseSeconds);

        TextView secsTextView9 = findViewById(R.id.secs09);
        secsTextView9.setText(exerciseSeconds);

        TextView secsTextView10 = findViewById(R.id.secs10);
        secsTextView10.setText(exerciseSeconds);

        TextView secsTextView11 = findViewById(R.id.secs11);
        secsTextView11.setText(exerciseSeconds);

        TextView secsTextView12 = findViewById(R.id.secs12);
        secsTextView12.setText(exerciseSeconds);

        TextView secsTextView13 = findViewById(R.id.secs13);
        secsTextView13.setText(exerciseSeconds);

        TextView secsTextView14 = findViewById(R.id.secs14);
        secsTextView14.setText(exerciseSeconds);

        TextView secsTextView15 = findViewById(R.id.secs15);
        secsTextView15.setText(exerciseSeconds);


        // The whole row layout is the click target. Each one is looked up once here and gets its
        // own listener below.
        LinearLayout ejercicio01Layout = findViewById(R.id.layoutEjer01);
        LinearLayout ejercicio02Layout = findViewById(R.id.layoutEjer02);
        LinearLayout ejercicio03Layout = findViewById(R.id.layoutEjer03);
        LinearLayout ejercicio04Layout = findViewById(R.id.layoutEjer04);
        LinearLayout ejercicio05Layout = findViewById(R.id.layoutEjer05);
        LinearLayout ejercicio06Layout = findViewById(R.id.layoutEjer06);
        LinearLayout ejercicio07Layout = findViewById(R.id.layoutEjer07);
        LinearLayout ejercicio08Layout = findViewById(R.id.layoutEjer08);
        LinearLayout ejercicio09Layout = findViewById(R.id.layoutEjer09);
        LinearLayout ejercicio10Layout = findViewById(R.id.layoutEjer10);
        LinearLayout ejercicio11Layout = findViewById(R.id.layoutEjer11);
        LinearLayout ejercicio12Layout = findViewById(R.id.layoutEjer12);
        LinearLayout ejercicio13Layout = findViewById(R.id.layoutEjer13);
        LinearLayout ejercicio14Layout = findViewById(R.id.layoutEjer14);
        LinearLayout ejercicio15Layout = findViewById(R.id.layoutEjer15);


        ejercicio01Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All fifteen rows follow this pattern. Setting both flags stops a running
                // countdown on its next tick, and remainingMillis is kept, so Start later resumes
                // from there.
                interrupted = true; // pausa el timer
                leaving = true;

                // The detail screen receives this row's values as Intent extras, so it does not
                // depend on the static fields.
                Intent intent = new Intent(M6_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1); // Pasa el título como un extra
                intent.putExtra("desc", exerciseDesc1); // Pasa la descripción como un extra
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                // DetailActCls opens on top of this screen. onPause then finds the flags set and
                // does not schedule a restart, so the user has to press Start after coming back.
                startActivity(intent);
            }
        });

        // Works like row 1 but passes exercise 2's fields, which leaves the countdown stopped in
        // the same way.
        ejercicio02Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // pausa el timer
                leaving = true;

                Intent intent = new Intent(M6_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2); // Pasa el título como un extra
                intent.putExtra("desc", exerciseDesc2); // Pasa la descripción como un extra
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        ejercicio03Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // pausa el timer
                leaving = true;

                Intent intent = new Intent(M6_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3); // Pasa el título como un extra
                intent.putExtra("desc", exerciseDesc3); // Pasa la descripción como un extra
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        ejercicio04Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // pausa el timer
                leaving = true;

                Intent intent = new Intent(M6_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4); // Pasa el título como un extra
                intent.putExtra("desc", exerciseDesc4); // Pasa la descripción como un extra
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        // Row 5 passes bosu_29, which row 12 passes again.
        ejercicio05Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // pausa el timer
                leaving = true;

                Intent intent = new Intent(M6_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5); // Pasa el título como un extra
                intent.putExtra("desc", exerciseDesc5); // Pasa la descripción como un extra
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        ejercicio06Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // pausa el timer
                leaving = true;

                Intent intent = new Intent(M6_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6); // Pasa el título como un extra
                intent.putExtra("desc", exerciseDesc6); // Pasa la descripción como un extra
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        ejercicio07Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // pausa el timer
                leaving = true;

                Intent intent = new Intent(M6_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7); // Pasa el título como un extra
                intent.putExtra("desc", exerciseDesc7); // Pasa la descripción como un extra
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        ejercicio08Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // pausa el timer
                leaving = true;

                Intent intent = new Intent(M6_7Act.this, DetailActCls.class);
                // Row 8 passes the same title, gif and video as row 1, because both use bosu_14.
                intent.putExtra("titulo", exerciseTitle8); // Pasa el título como un extra
                intent.putExtra("desc", exerciseDesc8); // Pasa la descripción como un extra
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        ejercicio09Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // pausa el timer
                leaving = true;

                Intent intent = new Intent(M6_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9); // Pasa el título como un extra
                intent.putExtra("desc", exerciseDesc9); // Pasa la descripción como un extra
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        // Rows 10 to 15 pass the same values as rows 3 to 7 and 1, in that order.
        ejercicio10Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // pausa el timer
                leaving = true;

                Intent intent = new Intent(M6_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10); // Pasa el título como un extra
                intent.putExtra("desc", exerciseDesc10); // Pasa la descripción como un extra
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        ejercicio11Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // pausa el timer
                leaving = true;

                Intent intent = new Intent(M6_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11); // Pasa el título como un extra
                intent.putExtra("desc", exerciseDesc11); // Pasa la descripción como un extra
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        ejercicio12Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // pausa el timer
                leaving = true;

                Intent intent = new Intent(M6_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12); // Pasa el título como un extra
                intent.putExtra("desc", exerciseDesc12); // Pasa la descripción como un extra
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        ejercicio13Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // pausa el timer
                leaving = true;

                Intent intent = new Intent(M6_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13); // Pasa el título como un extra
                intent.putExtra("desc", exerciseDesc13); // Pasa la descripción como un extra
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        ejercicio14Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // pausa el timer
                leaving = true;

                Intent intent = new Intent(M6_7Act.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14); // Pasa el título como un extra
                intent.putExtra("desc", exerciseDesc14); // Pasa la descripción como un extra
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        ejercicio15Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // pausa el timer
                leaving = true;

                Intent intent = new Intent(M6_7Act.this, DetailActCls.class);
                // Row 15 also passes the bosu_14 values, as rows 1 and 8 do.
                intent.putExtra("titulo", exerciseTitle15); // Pasa el título como un extra
                intent.putExtra("desc", exerciseDesc15); // Pasa la descripción como un extra
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar is drawn from the opposite end while the countdown
        // lowers its progress.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // The status line shows this prompt until the first tick clears it.
        statusText.setText(R.string.start);

        // Created before any button can start the countdown, because startCountdown, onFinish and
        // pause all speak through it.
        speaker = new TextToSpeaker();
        speaker.init(this);


        // Button de cerrar
        ImageView CButton = findViewById(R.id.buttonClose);
        CButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close goes through onBackPressed, so it sets leaving, finishes and opens M6Act
                // exactly as the back key does.
                onBackPressed();
            }
        });


        // Button menu
        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu dialog leaves both flags untouched, so a running countdown keeps going
                // behind it.
                new MenuDialog(M6_7Act.this);
            }
        });


        // Button de configuraciones
        ImageView SButton = findViewById(R.id.buttonEditar);
        SButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting only interrupted is enough to stop the timer, since onTick checks either
                // flag.
                interrupted = true;
                // After returning from settings the countdown stays stopped. onPause saw
                // interrupted set and left restartOnResume false, so Start must be pressed again.
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // The click handlers below use this field, but clicks arrive only after onCreate returns,
        // so startCountdown and the pause button always see it set.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);


        // Button de info
        ImageView infoButton = findViewById(R.id.buttonInfo);
        // A dialog does not pause the activity, so onPause does not run while it is open and the
        // banner keeps running. Only the flag set here stops the countdown.
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown stops on its next tick while the dialog is open, and Start is
                // needed to resume it.
                interrupted = true;
                // Mostrar el cuadro de diálogo cuando se hace clic en el botón de información
                new InfoDialog(M6_7Act.this);
            }
        });


        // Button de inicio
        ImageView startButton = findViewById(R.id.continuar);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press clears the flags and builds a new timer from the saved
                // remainingMillis.
                startCountdown();
            }
        });


        // Button de pausa
        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause notice is spoken even when no countdown is running. interrupted only
                // affects a timer that has already started.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                // Pause leaves remainingMillis and the bar alone, so both keep the last tick's
                // values until Start builds a new timer from them.
                interrupted = true;
            }
        });

       onNewIntent(getIntent());

    }


   @Override
   public void onDestroy() {
       // bannerAdView is null until the posted loadBannerAd has run, so each lifecycle hook checks
       // it first.
       if (bannerAdView != null) {
           // onPause always runs before onDestroy, so a timer that was running freely has already
           // been cancelled by then. A timer stopped through the flags had cancelled itself even
           // earlier.
           bannerAdView.destroy();
       }
       super.onDestroy();
   }


   @Override
   public void onPause() {
       // Banner refreshing stops while the screen is hidden and resumes in onResume.
       if (bannerAdView != null) {
           bannerAdView.pause();
       }
       // Home or another app stops a running countdown; onResume starts it again.
       if (entradaTimer != null && !(interrupted || leaving)) {
           entradaTimer.cancel();
           // This flag is what tells onResume to rebuild the timer from the remainingMillis saved
           // by the last tick. A timer that a flag had already stopped is not marked, so it stays
           // stopped after the user returns.
           restartOnResume = true;
       }
       super.onPause();
   }


   @Override
   public void onResume() {
       // super.onResume runs first. The countdown then restarts, and startCountdown speaks the
       // start prompt again when voice is on.
       super.onResume();
       if (restartOnResume) {
           // Cleared before restarting, so a later onResume with no onPause in between does not
           // start the countdown again.
           restartOnResume = false;
           startCountdown();
       }
       if (bannerAdView != null) {
           bannerAdView.resume();
       }
   }





    // Dialog de info
    public class InfoDialog {
        /**
         * The constructor builds and shows the dialog, and callers keep no reference to it. It
         * closes with OK or, since it is cancelable, with Back.
         */
        InfoDialog(Context context) {


            // The activity is the dialog's context, so the dialog is shown over this activity's
            // window.
            final Dialog dialog = new Dialog(context);
            // The title must be removed before setContentView adds content, because window
            // features have to be requested first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background show through.
            // With MATCH_PARENT width and bottom gravity, the dialog sits full-width at the bottom
            // of the screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation; // Aplicar la animación personalizada
            dialog.getWindow().setGravity(Gravity.BOTTOM); // Establecer la posición en la parte inferior de la ventana


            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // The title and description ids are the static fields set in onCreate. They hold this
            // screen's values unless another instance of this class has run onCreate since then.
            textRutina.setText(routineTitleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDescRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Shows the static strings set in onCreate, plain second counts with no unit attached.
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            // The rest seconds appear only here, because the rows show exerciseSeconds alone.
            textTimeRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            // The coach line always shows R.string.trx, whatever the flags are.
            textCoach.setText(R.string.trx);

            // Botón OK
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss(); // Cerrar el cuadro de diálogo al hacer clic en "OK"
                }
            });

            // show is the last step, so every text and listener is already in place when the
            // dialog appears.
            dialog.show(); // Mostrar el cuadro de diálogo
        }
    }


}
