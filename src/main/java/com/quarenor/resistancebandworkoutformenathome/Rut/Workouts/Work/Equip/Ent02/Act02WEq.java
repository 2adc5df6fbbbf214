/*
 * Shows the pre-start screen for a resistance band routine of fifteen exercise cards, and runs a
 * countdown that, when it runs out, beeps and speaks according to preferences, then opens ActFrags
 * and calls finishAffinity. onCreate reads duration and level flags from the "Workout" preferences
 * into public static fields for exercise seconds, rest seconds, level and description. It then
 * fills fifteen exercise slots by cycling through five string resources with their images and
 * videos, and binds them to the views. The countdown starts only from the continue button, or from
 * onResume after onPause interrupted it. skipRequested and leaving are checked on every tick and
 * in onFinish, so a card tap, pause, info, settings or back action stops it without moving to the
 * next screen. A banner ad is loaded once the layout has run, and its container is hidden when any
 * of four subscription flags is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent02;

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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * The static fields are written in onCreate and outlive the instance, so the last onCreate to run
 * decides what they hold. The countdown state (remainingMillis, countdown, restartOnResume and the
 * two flags) belongs to each instance and starts fresh with it.
 */
public class Act02WEq extends AppCompatActivity {
    /**
     * Driven by onTick with the remaining time in tenths of a second, and set to 0 in onFinish.
     */
    private ProgressBar progressBar;
    private TextView timerText, startText;
    /**
     * Stays null until onCreate assigns it, and every speak call sits in a callback that can only
     * run after that.
     */
    private TextToSpeaker voice = null;

    /**
     * The "Workout" file, read once in onCreate for the three duration flags and the three level
     * flags.
     */
    SharedPreferences workoutPrefs;
    /**
     * Default shared preferences, assigned near the end of onCreate. "pito" controls the alert
     * sound and "voz" controls speech, and both count as true when the key is absent.
     */
    private SharedPreferences prefs;

    private boolean skipRequested = false;   // set when user taps a card or a button
    private boolean leaving       = false;   // set when leaving the screen; stops the countdown


    //______________________________________________________________________________ Rutina_________________________
    public static int imageRes;
    /**
     * Resource ids for the routine header. titleRes and descRes are read again by InfoDialog, and
     * descRes and levelRes change only when a duration flag matches in onCreate.
     */
    public static int titleRes;
    public static int descRes;
    public static int levelRes;
    public static int coachRes;
    /**
     * Card titles for the fifteen slots. exerciseTitle1 is also the text spoken when the countdown
     * finishes.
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
     * Each description is loaded from the same string resource as the title in its slot, so the
     * two always match.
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
     * Per-exercise and rest durations kept as text. They go straight into TextViews and the info
     * dialog and are never parsed here, and they stay null until some duration and level pair
     * matches.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Image references from ExerciseImages, loaded into the card GifImageViews by Glide and passed
     * to the detail screen as the "gif" extra.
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
     * Video references from StringConstants, passed on only as the "video" extra when a card is
     * tapped.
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
     * Holds the banner. It is hidden for subscribers, and its measured width sets the banner size.
     */
    private FrameLayout adContainer;

    /**
     * Stays null until loadAd runs, so onPause, onResume and onDestroy check for null before
     * touching it.
     */
    private AdView adView;
    /**
     * Builds a banner size from the container width in dp: a 1080 px container at density 3.0 gives
     * 360 dp.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // A container that has not been laid out reports width 0, as can happen when it is GONE.
        // The full screen width in pixels is used instead, so the ad size is never computed from
        // 0.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates the dp width, for example 1079 px / 2.75 = 392.4, which becomes 392.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * The file behind the subscription flags. Both flag readers use it, and each reads it again on
     * every call.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call and makes it the container's only child. Its size comes
     * from buildAdSize, so this should run after the container has been laid out.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clears any earlier banner so that repeated calls do not stack views.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size has to be set on the AdView before loadAd is called on it.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }
    // ── Countdown segundos ────────────────────────────────────────────────
    private long remainingMillis = 10000L;
    /**
     * Stays null until the first startCountdown. A cancelled instance stays referenced, which is
     * why onPause checks the flags and not just null.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when a running countdown was stopped by the activity leaving the
     * foreground, and cleared by onResume when it restarts the countdown.
     */
    private boolean restartOnResume = false;
    /**
     * Starts or restarts the countdown from remainingMillis, which begins at 10000 ms and is
     * overwritten on every tick. After a pause, continue therefore resumes from the last shown
     * time and not from 10 s. Both flags are cleared first, so a stop request made earlier cannot
     * cancel the new timer on its first tick.
     */
    private void startCountdown() {
        skipRequested = false;
        leaving       = false;
        // Replacing the timer without cancelling it would leave two timers writing remainingMillis
        // and both able to reach onFinish and open the next screen twice.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override public void onTick(long ms) {
                // Stops are polled here and not applied directly, so a pause takes effect at the
                // next tick and the last value stored in remainingMillis stays in place for a
                // resume.
                if (skipRequested || leaving) { cancel(); return; }
                // Whole seconds are truncated. For example 6400 ms shows "6" and 900 ms shows "0".
                timerText.setText(String.valueOf(ms / 1000));
                startText.setText("");
                // Tenths of a second, so 10000 ms gives 100 and 6400 ms gives 64.
                progressBar.setProgress((int)(ms / 100));
                // Saving the remaining time here is what lets pause, continue and the
                // onPause/onResume restart continue from the same point.
                remainingMillis = ms;
            }
            @Override public void onFinish() {
                // A stop that arrives after the last tick but before onFinish still blocks the
                // beep, the speech and the screen change.
                if (skipRequested || leaving) return;
                if (prefs.getBoolean("pito", true))
                    AlertSound.playAlert(getApplicationContext());

                if (prefs.getBoolean("voz", true))
                    voice.speak(exerciseTitle1);

                progressBar.setProgress(0);
                Intent intent1 = new Intent(Act02WEq.this, ActFrags.class);
                startActivity(intent1);
                overridePendingTransition(0, 0);
                // Finishes this activity and those below it that share its affinity, so going back
                // from ActFrags does not return to this countdown.
                finishAffinity();
            }
        };
        countdown.start();
        // Spoken on every start, including each press of continue and each restart from onResume,
        // not only the first.
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            voice.speak(text);
        }
    }
    /**
     * Reads a key from getPrefs with default false, so a flag that was never written counts as not
     * subscribed.
     */
    public boolean readFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }
    /**
     * Same lookup and same false default as readFlag.
     */
    public boolean readBooleanFlag(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
    // ── Botón atrás ───────────────────────────────────────────────────────
    @Override
    public void onBackPressed() {
        // Setting leaving makes a running countdown cancel on its next tick and keeps onPause from
        // arming a restart while the activity finishes.
        leaving        = true;
        finish();
        // super.onBackPressed is not called. finish closes this screen and the tabs screen is
        // started explicitly in its place.
        startActivity(new Intent(Act02WEq.this, WokoutsActTabs.class));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so rotation never recreates the activity and loses the
        // countdown state.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, and loadAd is posted without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Registers the listed device ids as test devices for every ad request made after this
        // configuration is set.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();

        MobileAds.setRequestConfiguration(configuration);
        adContainer        = findViewById(R.id.ad_view_container);




        // Any one of the four subscription flags hides the banner. With none set, or with none
        // ever written, the container stays visible.
        if (readBooleanFlag(SubsActivity.PREF_SUB_MONTHLY) ||
                readBooleanFlag(SubsActivity.PREF_SUB_YEARLY) ||
                readBooleanFlag(SubsActivity.PREF_SUB_LIFETIME) || readFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // Only the container is hidden. loadAd below is still posted and fills the hidden
            // container.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting to the container defers loadAd until after the current layout pass, so
        // buildAdSize can usually read a real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Uses its own preference file, separate from getPrefs and the default preferences.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag sits in a one-element final array. Each is read once here, and the arrays are
        // never written afterwards.
        final boolean[] m15min = {workoutPrefs.getBoolean("15min", false)};
        final boolean[] m20min = {workoutPrefs.getBoolean("20min", false)};
        final boolean[] m25min = {workoutPrefs.getBoolean("25min", false)};

        final boolean[] p1 = {workoutPrefs.getBoolean("level1", false)};
        final boolean[] p2 = {workoutPrefs.getBoolean("level2", false)};
        final boolean[] p3 = {workoutPrefs.getBoolean("level3", false)};
//___________________________________________________________________DIFICULTAD___________________________________
        if (m15min[0]) {
            // In the 15-minute branch, exercise plus rest is 60 s at every level, and with fifteen
            // cards that gives 15 × 60 = 900 s, or 15 minutes. The checks run 15, 20, 25, so if
            // several duration flags are true, the shortest one wins.
            descRes = R.string.Desc_PorMusculo_15;
            // Levels are checked 1, 2, 3, and the first true one wins. Each step up moves 5 s from
            // rest to exercise, for example 20/40, then 25/35, then 30/30.
            if (p1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (p2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (p3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (m20min[0]) {
            // In the 20-minute branch, every level adds up to 80 s, so 15 × 80 = 1200 s. If no
            // level flag is set, levelRes and both durations keep their earlier values.
            descRes = R.string.Desc_PorMusculo_20;
            if (p1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (p2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (p3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (m25min[0]) {
            // In the 25-minute branch, every level adds up to 100 s, so 15 × 100 = 1500 s.
            descRes = R.string.Desc_PorMusculo_25;
            if (p1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (p2[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (p3[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }
        // The image, title and coach resource are the same whatever the flags are. If no duration
        // flag is true, descRes, levelRes, exerciseSeconds and restSeconds keep whatever earlier
        // runs left in these static fields.
        imageRes = R.drawable.bandas_02;
        titleRes = R.string.clases_02;
        coachRes = R.string.coach_workout;

        // Encuentra los elementos del diseño de la actividad
        ImageView imageView = findViewById(R.id.image);
        TextView textTitulo = findViewById(R.id.titulo);
        TextView textClase = findViewById(R.id.desc);
        TextView textLevel = findViewById(R.id.level);

        // Establece los valores para la actividad
        imageView.setImageResource(imageRes);
        // These setText calls take resource ids, so titleRes, descRes and levelRes must hold real
        // string ids by this point.
        textTitulo.setText(titleRes);
        textClase.setText(descRes);
        textLevel.setText(levelRes);
        // Five resources, bandas_11 to bandas_15, fill the fifteen slots in order three times
        // over. Slot n uses the resource at position (n − 1) mod 5, so slot 7 gets bandas_12.
        exerciseTitle1= getResources().getString(R.string.bandas_11);
        exerciseDesc1 = getResources().getString(R.string.bandas_11);
        exerciseGif1 = ExerciseImages.resistanceBandImage11;
        exerciseVideo1 = StringConstants.resistanceBandVideo11;
        exerciseTitle2= getResources().getString(R.string.bandas_12);
        exerciseDesc2 = getResources().getString(R.string.bandas_12);
        exerciseGif2 = ExerciseImages.resistanceBandImage12;
        exerciseVideo2= StringConstants.resistanceBandVideo12;
        exerciseTitle3= getResources().getString(R.string.bandas_13);
        exerciseDesc3 = getResources().getString(R.string.bandas_13);
        exerciseGif3 = ExerciseImages.resistanceBandImage13;
        exerciseVideo3= StringConstants.resistanceBandVideo13;
        exerciseTitle4= getResources().getString(R.string.bandas_14);
        exerciseDesc4 = getResources().getString(R.string.bandas_14);
        exerciseGif4 = ExerciseImages.resistanceBandImage14;
        exerciseVideo4= StringConstants.resistanceBandVideo14;
        exerciseTitle5= getResources().getString(R.string.bandas_15);
        exerciseDesc5 = getResources().getString(R.string.bandas_15);
        exerciseGif5 = ExerciseImages.resistanceBandImage15;
        exerciseVideo5= StringConstants.resistanceBandVideo15;
        // From slot 6 on, the cycle starts again, so slots 1, 6 and 11 share a title, description,
        // image and video.
        exerciseTitle6= getResources().getString(R.string.bandas_11);
        exerciseDesc6 = getResources().getString(R.string.bandas_11);
        exerciseGif6 = ExerciseImages.resistanceBandImage11;
        exerciseVideo6= StringConstants.resistanceBandVideo11;
        exerciseTitle7= getResources().getString(R.string.bandas_12);
        exerciseDesc7 = getResources().getString(R.string.bandas_12);
        exerciseGif7 = ExerciseImages.resistanceBandImage12;
        exerciseVideo7= StringConstants.resistanceBandVideo12;
        exerciseTitle8= getResources().getString(R.string.bandas_13);
        exerciseDesc8 = getResources().getString(R.string.bandas_13);
        exerciseGif8 = ExerciseImages.resistanceBandImage13;
        exerciseVideo8= StringConstants.resistanceBandVideo13;
        exerciseTitle9= getResources().getString(R.string.bandas_14);
        exerciseDesc9 = getResources().getString(R.string.bandas_14);
        exerciseGif9 = ExerciseImages.resistanceBandImage14;
        exerciseVideo9 = StringConstants.resistanceBandVideo14;
        exerciseTitle10= getResources().getString(R.string.bandas_15);
        exerciseDesc10 = getResources().getString(R.string.bandas_15);
        exerciseGif10 = ExerciseImages.resistanceBandImage15;
        exerciseVideo10= StringConstants.resistanceBandVideo15;
        exerciseTitle11= getResources().getString(R.string.bandas_11);
        exerciseDesc11 = getResources().getString(R.string.bandas_11);
        exerciseGif11 = ExerciseImages.resistanceBandImage11;
        exerciseVideo11= StringConstants.resistanceBandVideo11;
        exerciseTitle12= getResources().getString(R.string.bandas_12);
        exerciseDesc12 = getResources().getString(R.string.bandas_12);
        exerciseGif12 = ExerciseImages.resistanceBandImage12;
        exerciseVideo12 = StringConstants.resistanceBandVideo12;
        exerciseTitle13= getResources().getString(R.string.bandas_13);
        exerciseDesc13 = getResources().getString(R.string.bandas_13);
        exerciseGif13 = ExerciseImages.resistanceBandImage13;
        exerciseVideo13= StringConstants.resistanceBandVideo13;
        exerciseTitle14= getResources().getString(R.string.bandas_14);
        exerciseDesc14 = getResources().getString(R.string.bandas_14);
        exerciseGif14 = ExerciseImages.resistanceBandImage14;
        exerciseVideo14= StringConstants.resistanceBandVideo14;
        exerciseTitle15= getResources().getString(R.string.bandas_15);
        exerciseDesc15 = getResources().getString(R.string.bandas_15);
        exerciseGif15 = ExerciseImages.resistanceBandImage15;
        exerciseVideo15= StringConstants.resistanceBandVideo15;

        // Encuentra los elementos del diseño de la actividad
        TextView textTitulo01 = findViewById(R.id.text01);
        // Card n shows exerciseTitlen. The view ids text01 to text15 follow the same slot order as
        // the fields.
        textTitulo01.setText(exerciseTitle1);
        TextView textTitulo02 = findViewById(R.id.text02);
        textTitulo02.setText(exerciseTitle2);
        TextView textTitulo03 = findViewById(R.id.text03);
        textTitulo03.setText(exerciseTitle3);
        TextView textTitulo04 = findViewById(R.id.text04);
        textTitulo04.setText(exerciseTitle4);
        TextView textTitulo05 = findViewById(R.id.text05);
        textTitulo05.setText(exerciseTitle5);
        TextView textTitulo06 = findViewById(R.id.text06);
        textTitulo06.setText(exerciseTitle6);
        TextView textTitulo07 = findViewById(R.id.text07);
        textTitulo07.setText(exerciseTitle7);
        TextView textTitulo08 = findViewById(R.id.text08);
        textTitulo08.setText(exerciseTitle8);
        TextView textTitulo09 = findViewById(R.id.text09);
        textTitulo09.setText(exerciseTitle9);
        TextView textTitulo10 = findViewById(R.id.text10);
        textTitulo10.setText(exerciseTitle10);
        TextView textTitulo11 = findViewById(R.id.text11);
        textTitulo11.setText(exerciseTitle11);
        TextView textTitulo12 = findViewById(R.id.text12);
        textTitulo12.setText(exerciseTitle12);
        TextView textTitulo13= findViewById(R.id.text13);
        textTitulo13.setText(exerciseTitle13);
        TextView textTitulo14 = findViewById(R.id.text14);
        textTitulo14.setText(exerciseTitle14);
        TextView textTitulo15 = findViewById(R.id.text15);
        textTitulo15.setText(exerciseTitle15);

        GifImageView gif = findViewById(R.id.gif01);
        // Glide loads each image reference into its card view, tied to this activity's lifecycle
        // through Glide.with.
        Glide.with(Act02WEq.this).load(exerciseGif1).into(gif);
        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(Act02WEq.this).load(exerciseGif2).into(gif2);
        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(Act02WEq.this).load(exerciseGif3).into(gif3);
        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(Act02WEq.this).load(exerciseGif4).into(gif4);
        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(Act02WEq.this).load(exerciseGif5).into(gif5);
        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(Act02WEq.this).load(exerciseGif6).into(gif6);
        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(Act02WEq.this).load(exerciseGif7).into(gif7);
        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(Act02WEq.this).load(exerciseGif8).into(gif8);
        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(Act02WEq.this).load(exerciseGif9).into(gif9);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(Act02WEq.this).load(exerciseGif10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(Act02WEq.this).load(exerciseGif11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(Act02WEq.this).load(exerciseGif12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(Act02WEq.this).load(exerciseGif13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(Act02WEq.this).load(exerciseGif14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(Act02WEq.this).load(exerciseGif15).into(gif15);




        TextView segundos01 = findViewById(R.id.secs01);
        // Every card shows the same exerciseSeconds, because the duration depends only on the
        // duration and level choice and not on the exercise.
        segundos01.setText(exerciseSeconds);
        TextView segundos02 = findViewById(R.id.secs02);
        segundos02.setText(exerciseSeconds);
        TextView segundos03 = findViewById(R.id.secs03);
        segundos03.setText(exerciseSeconds);
        TextView segundos04 = findViewById(R.id.secs04);
        segundos04.setText(exerciseSeconds);
        TextView segundos05 = findViewById(R.id.secs05);
        segundos05.setText(exerciseSeconds);
        TextView segundos06 = findViewById(R.id.secs06);
        segundos06.setText(exerciseSeconds);
        TextView segundos07= findViewById(R.id.secs07);
        segundos07.setText(exerciseSeconds);
        TextView segundos08 = findViewById(R.id.secs08);
        segundos08.setText(exerciseSeconds);
        TextView segundos09= findViewById(R.id.secs09);
        segundos09.setText(exerciseSeconds);
        TextView segundos10 = findViewById(R.id.secs10);
        segundos10.setText(exerciseSeconds);
        TextView segundos11= findViewById(R.id.secs11);
        segundos11.setText(exerciseSeconds);
        TextView segundos12 = findViewById(R.id.secs12);
        segundos12.setText(exerciseSeconds);
        TextView segundos13= findViewById(R.id.secs13);
        segundos13.setText(exerciseSeconds);
        TextView segundos14 = findViewById(R.id.secs14);
        segundos14.setText(exerciseSeconds);
        TextView segundos15= findViewById(R.id.secs15);
        segundos15.setText(exerciseSeconds);

        // Encuentra los elementos del diseño de la actividad
        LinearLayout layoutEjer01= findViewById(R.id.layoutEjer01);
        // The fifteen card containers. Tapping one opens its slot's details.
        LinearLayout layoutEjer02= findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03= findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04= findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05= findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06= findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07= findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08= findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09= findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10= findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11= findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12= findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13= findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14= findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15= findViewById(R.id.layoutEjer15);

        // Agrega un OnClickListener a cada LinearLayout
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set: the countdown stops on its next tick, and onPause will not
                // arm a restart. When the user comes back, the timer stays stopped until continue
                // is pressed.
                skipRequested = true;
                leaving        = true;
                // Opens the detail screen with the keys "titulo", "desc", "gif" and "video" for
                // slot 1. Every card below uses the same keys with its own slot's fields.
                Intent intent = new Intent(Act02WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);

                startActivity(intent);
            }
        });

        // Same stop-and-open pattern as card 1, for slot 2.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipRequested = true;
                leaving        = true;
                Intent intent = new Intent(Act02WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);

                startActivity(intent);
            }
        });

        // Slot 3. Same text and image as slots 8 and 13, because the five exercises repeat.
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipRequested = true;
                leaving        = true;
                Intent intent = new Intent(Act02WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);

                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipRequested = true;
                leaving        = true;
                Intent intent = new Intent(Act02WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);

                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipRequested = true;
                leaving        = true;
                Intent intent = new Intent(Act02WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);

                startActivity(intent);
            }
        });


        // Slot 6 sends the same extras as slot 1, since it repeats the first exercise.
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipRequested = true;
                leaving        = true;
                Intent intent = new Intent(Act02WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);

                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipRequested = true;
                leaving        = true;
                Intent intent = new Intent(Act02WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);

                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipRequested = true;
                leaving        = true;
                Intent intent = new Intent(Act02WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);

                startActivity(intent);
            }
        });
        // Slot 9. Same pattern: both flags are set before the detail screen opens.
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipRequested = true;
                leaving        = true;
                Intent intent = new Intent(Act02WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);

                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipRequested = true;
                leaving        = true;
                Intent intent = new Intent(Act02WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);

                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipRequested = true;
                leaving        = true;
                Intent intent = new Intent(Act02WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);

                startActivity(intent);
            }
        });
        // Slot 12 repeats slot 2's content.
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipRequested = true;
                leaving        = true;
                Intent intent = new Intent(Act02WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);

                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipRequested = true;
                leaving        = true;
                Intent intent = new Intent(Act02WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);

                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipRequested = true;
                leaving        = true;
                Intent intent = new Intent(Act02WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);

                startActivity(intent);
            }
        });
        // The last card, slot 15, repeats slot 5's content.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipRequested = true;
                leaving        = true;
                Intent intent = new Intent(Act02WEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);

                startActivity(intent);
            }
        });
        // The progress bar and the two timer texts have to be found before any countdown starts,
        // since onTick writes to them directly.
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees makes it fill from the opposite end, so it appears to drain
        // as the progress value falls.
        progressBar.setRotation(180);
        timerText      = findViewById(R.id.timer);
        startText      = findViewById(R.id.timer2);
        // The start prompt stays until the first tick clears it.
        startText.setText(R.string.start);

        // Created before any callback can call speak: the continue and pause buttons, and
        // startCountdown through onResume.
        voice = new TextToSpeaker();
        voice.init(this);

        ImageView btnClose = findViewById(R.id.buttonClose);
        ImageView btnMenu = findViewById(R.id.buttonMenu);
        ImageView btnInfo = findViewById(R.id.buttonInfo);
        ImageView btnEditar = findViewById(R.id.buttonEditar);
        ImageView btnPausar = findViewById(R.id.pausa);
        ImageView btnContinuar = findViewById(R.id.continuar);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, so the close button also sets leaving and returns to
                // the tabs screen.
                onBackPressed();
            }
        });

        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is a dialog and does not change the flags, so a running countdown keeps
                // going underneath it.
                new MenuDialog(Act02WEq.this);
            }
        });

        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops a running countdown at its next tick. Closing the dialog does not restart
                // it, and only continue does.
                skipRequested = true;
                new InfoDialog(Act02WEq.this);
            }
        });

        btnEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting skipRequested before leaving makes onPause skip the auto-restart, so the
                // countdown stays stopped when the user comes back from settings.
                skipRequested = true;
                Intent intent1 = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent1);
            }
        });
        // Assigned after the listeners are created. They read prefs only when clicked, and that
        // cannot happen until onCreate has returned.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the countdown, or resumes it from remainingMillis after a pause or a
                // return from another screen.
                startCountdown();
            }
        });

        btnPausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause phrase is spoken right away, but the timer only stops at its next
                // tick, when onTick sees skipRequested.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    voice.speak(text);
                }
                // remainingMillis keeps the last tick's value, so a later continue resumes from
                // there.
                skipRequested = true;
            }
        });

        onNewIntent(getIntent());
    }

    /**
     * Inner class, so its constructor can read the routine's static title, description and
     * durations directly. Creating an instance builds and shows the dialog at once.
     */
    public class InfoDialog {

        InfoDialog(final Context context) {
            // Setting the background to transparent lets the dialog layout's own background show.
            // The window is full width, sized to its content, animated with DialogAnimation and
            // placed at the bottom.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key also closes the dialog without touching the OK button.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTitulo = dialog.findViewById(R.id.textRutina);
            // Shows the same titleRes and descRes as the header, so it reflects whichever duration
            // branch last set them.
            textTitulo.setText(titleRes);
            TextView textclase = dialog.findViewById(R.id.textDesc);
            textclase.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // exerciseSeconds and restSeconds are shown as stored, so null is shown if no duration
            // and level pair ever matched.
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            final Button imageButton = dialog.findViewById(R.id.buttonOk);
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only closes the dialog. The countdown that was stopped when the dialog
                    // opened stays stopped.
                    dialog.dismiss();
                }
            });

            // The dialog is shown as the last step of the constructor, after every view has been
            // filled.
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Frees the banner if loadAd created one. loadAd is posted, so it may not have run before
        // the activity is destroyed.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before the countdown is handled, and onResume resumes it last.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(skipRequested || leaving)) {
            countdown.cancel();
            // Only a countdown that no user action had stopped is marked for restart. One stopped
            // by pause, a card, info, settings or back stays stopped after the return.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before startCountdown, so each interruption triggers one restart.
        if (restartOnResume) {
            restartOnResume = false;
            // Continues from remainingMillis and speaks the start phrase again when voice is on.
            startCountdown();
        }
        if (adView != null) {
            // Resumes the banner after the countdown handling, mirroring the order in onPause.
            adView.resume();
        }
    }
}
