/*
 * Shows day 17 of a stretching plan as an Android screen. onCreate fills public static fields with
 * the day's metadata and fifteen exercises, binds them to the layout's numbered rows, hands the
 * same data to StretchRoutine as parallel arrays, and wires the buttons. A ten-second start
 * countdown, driven by TickCountdown and two stop flags, either finishes and opens ActFrags or
 * stops when the user pauses, opens a row, edits settings, opens the info panel or leaves. onPause
 * and onResume stop and restart a running countdown through restartOnResume, and they also pause,
 * resume and destroy the banner AdView. The banner is hidden when any stored subscription flag is
 * true, and its width is taken from the container once layout has run.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

/**
 * State is split in two. Public static fields outlive the instance and are read back by InfoDialog
 * and by the StretchRoutine call. Private instance fields hold the views, the countdown, its stop
 * flags and the ad.
 */
public class Dia17 extends AppCompatActivity {

    // ---------- Ad ----------
    private FrameLayout adContainer;
    /**
     * Created anew by each loadBannerAd call and null until the runnable posted in onCreate has
     * run, which is why every lifecycle hook checks it before use.
     */
    private AdView adView;

    // ---------- Static metadata ----------
    public static String dayNumber;
    /**
     * Resource ids rather than text: they go to TextView.setText(int), which resolves the string
     * when the view is filled.
     */
    public static int dayTitleResId;
    public static int routineTitleResId;
    public static int coachResId;
    public static int routineDescResId;
    public static int plansTitleResId;
    public static int imageResId;

    // ===== Ejercicio 01 =====
    public static String exerciseTitle01;
    public static String exerciseDesc01;
    public static String gifUrl01;
    public static String videoUrl01;
    /**
     * Duration of each exercise and of the rest, as text in seconds. These two sit in the first
     * exercise block but are shared by all fifteen rows, the info dialog and StretchRoutine.
     */
    public static String exerciseTime;
    public static String restTime;

    // ===== Ejercicio 02 =====
    public static String exerciseTitle02;
    public static String exerciseDesc02;
    public static String gifUrl02;
    public static String videoUrl02;

    // ===== Ejercicio 03 =====
    public static String exerciseTitle03;
    public static String exerciseDesc03;
    public static String gifUrl03;
    public static String videoUrl03;

    // ===== Ejercicio 04 =====
    public static String exerciseTitle04;
    public static String exerciseDesc04;
    public static String gifUrl04;
    public static String videoUrl04;

    // ===== Ejercicio 05 =====
    public static String exerciseTitle05;
    public static String exerciseDesc05;
    public static String gifUrl05;
    public static String videoUrl05;

    // ===== Ejercicio 06 =====
    public static String exerciseTitle06;
    public static String exerciseDesc06;
    public static String gifUrl06;
    public static String videoUrl06;

    // ===== Ejercicio 07 =====
    public static String exerciseTitle07;
    public static String exerciseDesc07;
    public static String gifUrl07;
    public static String videoUrl07;

    // ===== Ejercicio 08 =====
    public static String exerciseTitle08;
    public static String exerciseDesc08;
    public static String gifUrl08;
    public static String videoUrl08;

    // ===== Ejercicio 09 =====
    public static String exerciseTitle09;
    public static String exerciseDesc09;
    public static String gifUrl09;
    public static String videoUrl09;

    // ===== Ejercicio 10 =====
    public static String exerciseTitle10;
    public static String exerciseDesc10;
    public static String gifUrl10;
    public static String videoUrl10;

    // ===== Ejercicio 11 =====
    public static String exerciseTitle11;
    public static String exerciseDesc11;
    public static String gifUrl11;
    public static String videoUrl11;

    // ===== Ejercicio 12 =====
    public static String exerciseTitle12;
    public static String exerciseDesc12;
    public static String gifUrl12;
    public static String videoUrl12;

    // ===== Ejercicio 13 =====
    public static String exerciseTitle13;
    public static String exerciseDesc13;
    public static String gifUrl13;
    public static String videoUrl13;

    // ===== Ejercicio 14 =====
    public static String exerciseTitle14;
    public static String exerciseDesc14;
    public static String gifUrl14;
    public static String videoUrl14;

    // ===== Ejercicio 15 =====
    public static String exerciseTitle15;
    public static String exerciseDesc15;
    public static String gifUrl15;
    public static String videoUrl15;

    // ===== UI/Timer =====
    private ProgressBar progressBar;
    /**
     * timerText shows the whole seconds left. timerLabel holds the start prompt until the first
     * tick clears it.
     */
    private TextView timerText;
    private TextView timerLabel;

    /**
     * Created and initialised in onCreate. startCountdown, onFinish and the pause button call it
     * only when the "voz" preference is true, and that preference defaults to true.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, info and settings buttons and by every row. While it is true, the running
     * timer cancels itself on its next tick and onFinish returns without acting.
     */
    private boolean interrupted = false;
    /**
     * Set by the back path and by every row, with the same effect on the timer as interrupted.
     * Only startCountdown clears either flag.
     */
    private boolean cancelled = false;

    /**
     * Time left for the next start. Each tick overwrites it, so a new startCountdown continues
     * from where the last timer stopped rather than from the full ten seconds.
     */
    private long remainingMillis = 10_000; // 10s countdown
    /**
     * At most one timer runs at a time: startCountdown cancels the old one before replacing it,
     * and onPause cancels it while it is running.
     */
    private TickCountdown tickCountdown;
    /**
     * Set only by onPause when it stopped a running timer. onResume therefore restarts just that
     * case and never a timer the user had already paused.
     */
    private boolean restartOnResume = false;

    /**
     * Default shared preferences holding the "pito" and "voz" switches. This is a different store
     * from the named file that getPrefs opens for the subscription flags.
     */
    private SharedPreferences prefs;

    // --- Ad sizing ---
    private com.google.android.gms.ads.AdSize buildAdSize() {
        // Computes an anchored adaptive banner size for the current orientation from a width in
        // dp. The container width is used when it is known. It is 0 before layout and while the
        // container is GONE, and then the screen width is used instead.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp and truncates: a 1080-pixel width at density 2.75 gives 392.7,
        // which the cast turns into 392.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the private named preferences file that holds the subscription flags read by
     * isStoredFlagOn and isStoredFlagSet. It is looked up on each call.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView, makes it the only child of the container, sizes it and requests an ad.
     * The size must be set before loadAd. Because buildAdSize reads the container width, this runs
     * from the runnable posted in onCreate.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing the container first keeps a single banner in it even if this runs more than
        // once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        com.google.android.gms.ads.AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or continues the countdown from remainingMillis, with a tick every 100 ms. It needs
     * speaker and prefs, both set in onCreate, and is reached from the start button and from
     * onResume.
     */
    private void startCountdown() {
        // Both flags are cleared first. Otherwise a timer that had been paused or left would
        // cancel itself on its very first tick.
        interrupted = false;
        cancelled = false;

        // The old timer is cancelled so that two never tick at once, for example after a double
        // tap on start.
        if (tickCountdown != null) tickCountdown.cancel();
        tickCountdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A timer stopped by either flag must not play the alert or open the next screen.
                if (interrupted || cancelled) return;
                // Finished
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // The announcement uses exercise 01's title, read from the static field that
                    // onCreate filled.
                    speaker.speak(Dia17.exerciseTitle01);
                }

                progressBar.setProgress(0);

                // Opens ActFrags without a transition animation. finishAffinity then closes this
                // activity and those below it in the task that share its affinity, so the back key
                // does not return here.
                Intent intent = new Intent(Dia17.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The stop flags are polled here, so a pause or leave takes effect within one 100
                // ms tick rather than at once.
                if (interrupted || cancelled) {
                    cancel();
                } else {
                    // Whole seconds by integer division: 7350 ms shows 7, and the last 999 ms show
                    // 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000L));
                    timerLabel.setText("");
                    // Progress in tenths of a second: the starting 10000 ms gives 100, and 7350 ms
                    // gives 73.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Save remaining so pause -> continue works
                    remainingMillis = millisUntilFinished;
                }
            }
        };

        tickCountdown.start();

        // The start prompt is spoken after the timer is already running, so the speech and the
        // first ticks overlap.
        if (prefs.getBoolean("voz", true)) {
            String string = getResources().getString(R.string.start2);
            speaker.speak(string);
        }
    }

    /**
     * Reads a boolean from the subscription preferences file; a missing key counts as false.
     */
    public boolean isStoredFlagOn(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Performs the same read as isStoredFlagOn. onCreate uses it for three of the four
     * subscription keys.
     */
    public boolean isStoredFlagSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Marks the countdown cancelled so that it stops at its next tick and cannot finish. It then
     * closes this screen and opens Plan3Est. The close button also comes here.
     */
    @Override
    public void onBackPressed() {
        cancelled = true;
        finish();
        Intent i = new Intent(this, Plan3Est.class);
        startActivity(i);
    }

    /**
     * Builds the whole screen in this order: orientation and layout, ads, static day data,
     * exercise data, row bindings, StretchRoutine, timer views and buttons. The static fields must
     * be filled before the binding steps and the StretchRoutine call that read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lock orientation to portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // ---------- Google Mobile Ads init ----------
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialisation does not block: the completion listener does nothing, and the banner
        // request is issued later from the posted runnable.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // no-op
            }
        });

        // Test device settings
        RequestConfiguration configuration = new RequestConfiguration
                .Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        // The request configuration is applied globally before this screen issues any ad request.
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Ads are hidden when any of the four subscription keys is true. When all are absent they
        // read as false and the banner shows. For example, only the yearly flag set to true gives
        // GONE.
        int visibility = (isStoredFlagSet(SubsActivity.PREF_SUB_MONTHLY)
                || isStoredFlagSet(SubsActivity.PREF_SUB_YEARLY)
                || isStoredFlagSet(SubsActivity.PREF_SUB_LIFETIME)
                || isStoredFlagOn(SubsActivity.PREF_SUB_ACTIVE)) ? View.GONE : View.VISIBLE;
        adContainer.setVisibility(visibility);

        // Load the banner once the container has been laid out
        adContainer.post(new Runnable() {
            // Posting defers the load until after the first layout pass, when the container width
            // used by buildAdSize is normally known.
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        // ---------- End Ad ----------

        // ---- Static day/coach info ----
        dayNumber = "17";
        // Static day data read back by InfoDialog. Each resource id resolves to its text when
        // setText(int) is called.
        dayTitleResId = R.string.dia17;
        routineTitleResId = R.string.est_warm_01;
        coachResId = R.string.est_plans_03_desc;
        routineDescResId = R.string.Desc_estiramientoa;
        plansTitleResId = R.string.est_plans_03;
        imageResId = R.drawable.est_plans_03;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId);

        TextView title = findViewById(R.id.titulo);
        title.setText(routineTitleResId);

        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDescResId);

        TextView daynumberofplan = findViewById(R.id.textDia);
        daynumberofplan.setText(dayNumber);

        // ---- Exercise timing ----
        exerciseTime = "30";
        // Both times are plain text. They are shown as they are in the rows and in the info
        // dialog, and passed to StretchRoutine.
        restTime = "15";

        // ===== Ejercicio 01 =====
        exerciseTitle01 = getResources().getString(R.string.est_19);
        // Titles and descriptions are resolved to strings once, here. They keep the text of the
        // locale in effect when onCreate ran.
        exerciseDesc01 = getResources().getString(R.string.Desc_est_19);
        // Images and videos come from constants in ExerciseImages and StringConstants, not from
        // resources.
        gifUrl01 = ExerciseImages.stabilityImage19;
        videoUrl01 = StringConstants.stabilityVideo19;

        // ===== Ejercicio 02 =====
        exerciseTitle02 = getResources().getString(R.string.est_20);
        exerciseDesc02 = getResources().getString(R.string.Desc_est_20);
        gifUrl02 = ExerciseImages.stabilityImage20;
        videoUrl02 = StringConstants.stabilityVideo20;

        // ===== Ejercicio 03 =====
        exerciseTitle03 = getResources().getString(R.string.est_26);
        exerciseDesc03 = getResources().getString(R.string.Desc_est_26);
        gifUrl03 = ExerciseImages.stabilityImage26;
        videoUrl03 = StringConstants.stabilityVideo26;

        // ===== Ejercicio 04 =====
        exerciseTitle04 = getResources().getString(R.string.est_27);
        exerciseDesc04 = getResources().getString(R.string.Desc_est_27);
        gifUrl04 = ExerciseImages.stabilityImage27;
        videoUrl04 = StringConstants.stabilityVideo27;

        // ===== Ejercicio 05 =====
        exerciseTitle05 = getResources().getString(R.string.est_32);
        exerciseDesc05 = getResources().getString(R.string.Desc_est_32);
        gifUrl05 = ExerciseImages.stabilityImage32;
        videoUrl05 = StringConstants.stabilityVideo32;

        // ===== Ejercicio 06 =====
        exerciseTitle06 = getResources().getString(R.string.est_49);
        exerciseDesc06 = getResources().getString(R.string.Desc_est_49);
        gifUrl06 = ExerciseImages.stabilityImage49;
        videoUrl06 = StringConstants.stabilityVideo49;

        // ===== Ejercicio 07 =====
        exerciseTitle07 = getResources().getString(R.string.est_61);
        exerciseDesc07 = getResources().getString(R.string.Desc_est_61);
        gifUrl07 = ExerciseImages.stabilityImage61;
        videoUrl07 = StringConstants.stabilityVideo61;

        // ===== Ejercicio 08 =====
        exerciseTitle08 = getResources().getString(R.string.est_47);
        exerciseDesc08 = getResources().getString(R.string.Desc_est_47);
        gifUrl08 = ExerciseImages.stabilityImage47;
        videoUrl08 = StringConstants.stabilityVideo47;

        // ===== Ejercicio 09 =====
        exerciseTitle09 = getResources().getString(R.string.est_63);
        exerciseDesc09 = getResources().getString(R.string.Desc_est_63);
        gifUrl09 = ExerciseImages.stabilityImage63;
        videoUrl09 = StringConstants.stabilityVideo63;

        // ===== Ejercicio 10 =====
        exerciseTitle10 = getResources().getString(R.string.z02);
        // From exercise 10 on, entries come from the z-prefixed strings and the exerciseImage and
        // exerciseVideo constants instead of the stability ones.
        exerciseDesc10 = getResources().getString(R.string.Desc_z02);
        gifUrl10 = ExerciseImages.exerciseImage02;
        videoUrl10 = StringConstants.exerciseVideo02;

        // ===== Ejercicio 11 =====
        exerciseTitle11 = getResources().getString(R.string.z03);
        exerciseDesc11 = getResources().getString(R.string.Desc_z03);
        gifUrl11 = ExerciseImages.exerciseImage03;
        videoUrl11 = StringConstants.exerciseVideo03;

        // ===== Ejercicio 12 =====
        exerciseTitle12 = getResources().getString(R.string.z04);
        exerciseDesc12 = getResources().getString(R.string.Desc_z04);
        gifUrl12 = ExerciseImages.exerciseImage04;
        videoUrl12 = StringConstants.exerciseVideo04;

        // ===== Ejercicio 13 =====
        exerciseTitle13 = getResources().getString(R.string.z02);
        // Exercises 13 to 15 reuse the entries of exercises 10 to 12, so the list shows fifteen
        // rows built from twelve distinct exercises.
        exerciseDesc13 = getResources().getString(R.string.Desc_z02);
        gifUrl13 = ExerciseImages.exerciseImage02;
        videoUrl13 = StringConstants.exerciseVideo02;

        // ===== Ejercicio 14 =====
        exerciseTitle14 = getResources().getString(R.string.z03);
        exerciseDesc14 = getResources().getString(R.string.Desc_z03);
        gifUrl14 = ExerciseImages.exerciseImage03;
        videoUrl14 = StringConstants.exerciseVideo03;

        // ===== Ejercicio 15 =====
        exerciseTitle15 = getResources().getString(R.string.z04);
        exerciseDesc15 = getResources().getString(R.string.Desc_z04);
        gifUrl15 = ExerciseImages.exerciseImage04;
        videoUrl15 = StringConstants.exerciseVideo04;

        // ===== Bind titles =====
        TextView text01 = findViewById(R.id.text01);
        // Rows are bound through the numbered ids text01 to text15. The layout must contain each
        // id, or findViewById returns null and setText throws.
        text01.setText(exerciseTitle01);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle02);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle03);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle04);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle05);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle06);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle07);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle08);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle09);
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

        // ===== Bind gifs =====
        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each gif named by its constant into its GifImageView. The load is tied to
        // this activity's lifecycle, so it stops when the activity is destroyed.
        com.bumptech.glide.Glide.with(this).load(gifUrl01).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gifUrl02).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gifUrl03).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gifUrl04).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gifUrl05).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gifUrl06).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gifUrl07).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(gifUrl08).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(gifUrl09).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(gifUrl10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(gifUrl11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(gifUrl12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(gifUrl13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(gifUrl14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(gifUrl15).into(gif15);

        // ===== Bind exercise time =====
        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exerciseTime. The rest time is not shown per row.
        secs01.setText(exerciseTime);
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseTime);
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseTime);
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseTime);
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseTime);
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseTime);
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseTime);
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseTime);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseTime);
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseTime);
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseTime);
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseTime);
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseTime);
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseTime);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseTime);

        // ===== Bind onClick listeners =====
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

        // Each row stops the countdown (pause and cancel flags) before it opens the detail screen.
        // It passes title, description, gif and video under the keys "titulo", "desc", "gif" and
        // "video".
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(routineTitleResId, routineDescResId, String.valueOf(Dia17.exerciseTime), String.valueOf(Dia17.restTime),
                new String[]{Dia17.exerciseTitle01, Dia17.exerciseTitle02, Dia17.exerciseTitle03, Dia17.exerciseTitle04, Dia17.exerciseTitle05, Dia17.exerciseTitle06, Dia17.exerciseTitle07, Dia17.exerciseTitle08, Dia17.exerciseTitle09, Dia17.exerciseTitle10, Dia17.exerciseTitle11, Dia17.exerciseTitle12, Dia17.exerciseTitle13, Dia17.exerciseTitle14, Dia17.exerciseTitle15},
                new String[]{Dia17.exerciseDesc01, Dia17.exerciseDesc02, Dia17.exerciseDesc03, Dia17.exerciseDesc04, Dia17.exerciseDesc05, Dia17.exerciseDesc06, Dia17.exerciseDesc07, Dia17.exerciseDesc08, Dia17.exerciseDesc09, Dia17.exerciseDesc10, Dia17.exerciseDesc11, Dia17.exerciseDesc12, Dia17.exerciseDesc13, Dia17.exerciseDesc14, Dia17.exerciseDesc15},
                new String[]{Dia17.gifUrl01, Dia17.gifUrl02, Dia17.gifUrl03, Dia17.gifUrl04, Dia17.gifUrl05, Dia17.gifUrl06, Dia17.gifUrl07, Dia17.gifUrl08, Dia17.gifUrl09, Dia17.gifUrl10, Dia17.gifUrl11, Dia17.gifUrl12, Dia17.gifUrl13, Dia17.gifUrl14, Dia17.gifUrl15},
                new String[]{Dia17.videoUrl01, Dia17.videoUrl02, Dia17.videoUrl03, Dia17.videoUrl04, Dia17.videoUrl05, Dia17.videoUrl06, Dia17.videoUrl07, Dia17.videoUrl08, Dia17.videoUrl09, Dia17.videoUrl10, Dia17.videoUrl11, Dia17.videoUrl12, Dia17.videoUrl13, Dia17.videoUrl14, Dia17.videoUrl15});
        // Passes the plan key "EstPlan3" and day 17 right after the routine arrays, so both calls
        // describe the same day. The arrays are parallel: index 0 of each holds exercise 01, and
        // index 14 holds exercise 15.
        StretchRoutine.planDay("EstPlan3", 17);
        // Opening a row sets both flags. onPause therefore arms no restart, and the countdown
        // stays stopped on return until start continues it from remainingMillis.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia17.exerciseTitle01);
                i.putExtra("desc", Dia17.exerciseDesc01);
                i.putExtra("gif", Dia17.gifUrl01);
                i.putExtra("video", Dia17.videoUrl01);
                startActivity(i);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia17.exerciseTitle02);
                i.putExtra("desc", Dia17.exerciseDesc02);
                i.putExtra("gif", Dia17.gifUrl02);
                i.putExtra("video", Dia17.videoUrl02);
                startActivity(i);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia17.exerciseTitle03);
                i.putExtra("desc", Dia17.exerciseDesc03);
                i.putExtra("gif", Dia17.gifUrl03);
                i.putExtra("video", Dia17.videoUrl03);
                startActivity(i);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia17.exerciseTitle04);
                i.putExtra("desc", Dia17.exerciseDesc04);
                i.putExtra("gif", Dia17.gifUrl04);
                i.putExtra("video", Dia17.videoUrl04);
                startActivity(i);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia17.exerciseTitle05);
                i.putExtra("desc", Dia17.exerciseDesc05);
                i.putExtra("gif", Dia17.gifUrl05);
                i.putExtra("video", Dia17.videoUrl05);
                startActivity(i);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia17.exerciseTitle06);
                i.putExtra("desc", Dia17.exerciseDesc06);
                i.putExtra("gif", Dia17.gifUrl06);
                i.putExtra("video", Dia17.videoUrl06);
                startActivity(i);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia17.exerciseTitle07);
                i.putExtra("desc", Dia17.exerciseDesc07);
                i.putExtra("gif", Dia17.gifUrl07);
                i.putExtra("video", Dia17.videoUrl07);
                startActivity(i);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia17.exerciseTitle08);
                i.putExtra("desc", Dia17.exerciseDesc08);
                i.putExtra("gif", Dia17.gifUrl08);
                i.putExtra("video", Dia17.videoUrl08);
                startActivity(i);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia17.exerciseTitle09);
                i.putExtra("desc", Dia17.exerciseDesc09);
                i.putExtra("gif", Dia17.gifUrl09);
                i.putExtra("video", Dia17.videoUrl09);
                startActivity(i);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia17.exerciseTitle10);
                i.putExtra("desc", Dia17.exerciseDesc10);
                i.putExtra("gif", Dia17.gifUrl10);
                i.putExtra("video", Dia17.videoUrl10);
                startActivity(i);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia17.exerciseTitle11);
                i.putExtra("desc", Dia17.exerciseDesc11);
                i.putExtra("gif", Dia17.gifUrl11);
                i.putExtra("video", Dia17.videoUrl11);
                startActivity(i);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia17.exerciseTitle12);
                i.putExtra("desc", Dia17.exerciseDesc12);
                i.putExtra("gif", Dia17.gifUrl12);
                i.putExtra("video", Dia17.videoUrl12);
                startActivity(i);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia17.exerciseTitle13);
                i.putExtra("desc", Dia17.exerciseDesc13);
                i.putExtra("gif", Dia17.gifUrl13);
                i.putExtra("video", Dia17.videoUrl13);
                startActivity(i);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia17.exerciseTitle14);
                i.putExtra("desc", Dia17.exerciseDesc14);
                i.putExtra("gif", Dia17.gifUrl14);
                i.putExtra("video", Dia17.videoUrl14);
                startActivity(i);
            }
        });
        // The last row opens exercise 15, whose extras match those of exercise 12.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                cancelled = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", Dia17.exerciseTitle15);
                i.putExtra("desc", Dia17.exerciseDesc15);
                i.putExtra("gif", Dia17.gifUrl15);
                i.putExtra("video", Dia17.videoUrl15);
                startActivity(i);
            }
        });

        // ---------- Timer UI ----------
        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar fills and drains from the opposite end.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The start prompt stays until the first tick clears the label.
        timerLabel.setText(R.string.start);

        // The speaker is created before any button can start the countdown that uses it.
        speaker = new TextToSpeaker();
        speaker.init(this);

        // Close goes through onBackPressed, so it cancels the countdown and opens Plan3Est exactly
        // as the back key does.
        ImageView quit = findViewById(R.id.buttonClose);
        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only constructed; the instance is not kept.
                new MenuDialog(Dia17.this);
            }
        });

        ImageView editar = findViewById(R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only interrupted is set, so the countdown stops at its next tick. Later, onPause
                // sees a flag set and arms no restart, so the countdown is not resumed on return.
                interrupted = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Assigned after the listeners are attached but before any of them can run, since clicks
        // are handled only after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info panel pauses the countdown; closing it does not start the
                // countdown again.
                interrupted = true;
                new InfoDialog(Dia17.this);
            }
        });

        // Start button -> begin countdown
        ImageView start = findViewById(R.id.continuar);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing start while the countdown runs cancels the live timer, starts a new one
                // from the last saved tick and speaks the start prompt again.
                startCountdown();
            }
        });

        // Pause button
        ImageView pause = findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause announcement is spoken even when no countdown is running.
                if (prefs.getBoolean("voz", true)) {
                    String string = getResources().getString(R.string.sn_pause);
                    speaker.speak(string);
                }
                // The timer is not cancelled here. onTick sees the flag and cancels within 100 ms,
                // which leaves remainingMillis at the last tick's value.
                interrupted = true;
            }
        });

        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    // Ad lifecycle hooks
    @Override
    public void onDestroy() {
        // adView is still null if the activity is destroyed before the posted runnable has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (tickCountdown != null && !(interrupted || cancelled)) {
            // A timer stopped by a flag is left alone, so a user's pause stays in place across
            // leaving the app. For example, if Home is pressed at about 4 s left, the timer is
            // cancelled and the flag armed, and onResume continues from about 4 s.
            tickCountdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super runs first. The flag is cleared before startCountdown, so one pause and resume
        // restarts the countdown once, from remainingMillis.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Builds and shows the day's info dialog from its constructor alone. It reads the static day
     * fields, so onCreate must already have filled them. As an inner class it keeps a reference to
     * the enclosing Dia17.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            // No title bar and a transparent window background, so only the layout's own views and
            // shapes show.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // The window size is set after setContentView. Full width, wrap height and bottom
            // gravity pin the dialog to the lower edge of the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Animation style used when the dialog is shown and dismissed.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(Dia17.dayNumber);

            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            // setText(int) takes resource ids for the plan, routine, description and coach, while
            // dayNumber, exerciseTime and restTime are plain strings.
            textPlanes.setText(Dia17.plansTitleResId);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(Dia17.routineTitleResId);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(Dia17.routineDescResId);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(Dia17.exerciseTime);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(Dia17.restTime);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(Dia17.coachResId);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing leaves the countdown flags untouched, so the countdown stays
                    // stopped until start is pressed.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
}
