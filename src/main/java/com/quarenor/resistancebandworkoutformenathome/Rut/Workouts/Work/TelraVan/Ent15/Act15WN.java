/*
 * Shows a hard-coded fifteen-exercise band routine as a pre-start screen with a short countdown
 * before the workout itself begins. onCreate reads the chosen duration and level from the
 * "Workout" prefs to pick the description, the level label and the per-exercise work and rest
 * seconds, fills fifteen rows with titles, animated images and seconds, and wires each row to a
 * detail screen. A countdown, started by the play control, starts at ten seconds and ticks every
 * 100 ms into the timer text and a flipped progress bar. When it ends it can beep and speak the
 * first exercise name, then opens ActFrags and finishes the task's activities. The navigating and
 * leaving flags are the shared state that stops the countdown: pause, info, edit, detail and back
 * set them, startCountdown clears them, and onPause and onResume read them to decide whether to
 * restart.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent15;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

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
import android.view.View.OnClickListener;
import android.view.Window;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

/**
 * The countdown state below persists between pauses, so a stopped countdown resumes where it
 * stopped. Exercise data is kept in public static fields that every onCreate rewrites.
 */
public class Act15WN extends AppCompatActivity {

    /**
     * Shows whole seconds left, written on each tick; timerText2 holds the start prompt and is
     * cleared on the first tick.
     */
    private TextView timerText;
    private TextView timerText2;
    /**
     * Set to remaining tenths of a second on each tick and to 0 on finish; it is rotated 180
     * degrees in onCreate, so it drains in the opposite direction.
     */
    private ProgressBar progressBar;
    /**
     * Default prefs, read for "pito" (beep) and "voz" (voice) each time they are needed with a
     * default of true, so a change made in the settings screen applies at the next finish without
     * recreating this screen.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Opened once in onCreate to read the duration and level flags that select the routine's
     * timings.
     */
    SharedPreferences workoutPrefs;
    /**
     * Holds the banner; hidden when a subscription flag is set, and replaced by a new AdView on
     * each loadAd call.
     */
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Created and initialised in onCreate; startCountdown, onFinish and the pause handler call
     * speak on it only when the "voz" pref is on.
     */
    private TextToSpeaker speaker = null;
    /**
     * Set by pause, info, edit and detail taps; once true, the next tick cancels the countdown and
     * onPause does not schedule a restart.
     */
    private boolean navigating = false;
    /**
     * Set by back and by detail taps; it stops the countdown the same way as navigating, and
     * onFinish returns early when either flag is set.
     */
    private boolean leaving = false;
    /**
     * Time left on the countdown, starting at 10,000 ms and overwritten on every tick, so a
     * restarted countdown continues from the last tick rather than from ten seconds.
     */
    private long remainingMillis = 10_000;
    /**
     * The running countdown, or null before the first start; startCountdown cancels any previous
     * one before replacing it so two timers never tick together.
     */
    private TickCountdown countdown;
    /**
     * Set only when onPause stops a countdown that no flag had stopped; onResume clears it and
     * starts the countdown again.
     */
    private boolean restartOnResume = false;


    /**
     * Each exerciseN group holds the title, description, image reference and video reference for
     * row N. They are public static, so they outlive this instance, and each onCreate overwrites
     * them.
     */
    public static String exercise15Desc, exercise15Gif, exercise15Title, exercise15Video;
    public static String exercise10Desc, exercise10Gif, exercise10Title, exercise10Video;
    public static String exercise14Desc, exercise14Gif, exercise14Title, exercise14Video;
    public static String exercise9Desc, exercise9Gif, exercise9Title, exercise9Video;
    public static String exercise13Desc, exercise13Gif, exercise13Title, exercise13Video;
    public static String exercise8Desc, exercise8Gif, exercise8Title, exercise8Video;
    public static String exercise12Desc, exercise12Gif, exercise12Title, exercise12Video;
    public static String exercise7Desc, exercise7Gif, exercise7Title, exercise7Video;
    public static String exercise11Desc, exercise11Gif, exercise11Title, exercise11Video;
    public static String exercise6Desc, exercise6Gif, exercise6Title, exercise6Video;
    public static String exercise5Desc, exercise5Gif, exercise5Title, exercise5Video;
    public static String exercise4Desc, exercise4Gif, exercise4Title, exercise4Video;
    public static String exercise3Desc, exercise3Gif, exercise3Title, exercise3Video;
    public static String exercise2Desc, exercise2Gif, exercise2Title, exercise2Video;
    public static String exercise1Desc, exercise1Gif, exercise1Title, exercise1Video;

    /**
     * Resource ids for the routine header. descRes and levelRes are assigned only when a matching
     * duration and level flag is set; otherwise they keep their earlier static values.
     */
    public static int imageRes, titleRes, descRes, levelRes, coachRes;

    /**
     * Kept as strings because they go straight into setText on the rows and the info dialog.
     */
    public static String exerciseSeconds, restSeconds;

    /**
     * Builds an anchored adaptive banner size from the container width converted from pixels to
     * density-independent units.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // Before layout the container reports a width of 0, so the full screen width is used
        // instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp: a 1080 px wide container at density 2.75 gives 392 dp after
        // truncation.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private SharedPreferences getPrefs() {
        // Private prefs file holding the subscription flags checked in onCreate; it is looked up
        // by name on each call.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    private void loadAd() {
        // A fresh AdView is created each call; clearing the container first keeps exactly one
        // banner in it.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed after the view is added; loadAd runs from a posted Runnable, so by
        // then the container has usually been laid out and has a real width.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void startCountdown() {
        // Clearing both flags re-arms the countdown after a pause, info, edit or detail tap had
        // stopped it.
        navigating = false;
        leaving = false;
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms. Pausing works only through the flags below, so it stops up to one
        // tick after a flag is set.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

                // The only pause mechanism: a flag set by any handler cancels this timer on its
                // next tick, and remainingMillis keeps the value from the tick before.
                if (navigating || leaving) {
                    this.cancel();
                    return;
                }

                // Integer division floors the seconds: 9,950 ms left shows "9", and 999 ms left
                // shows "0".
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timerText2.setText("");
                // Progress counts tenths of a second: 10,000 ms gives 100 at the start, and 4,350
                // ms gives 43.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Saved so startCountdown and onResume can restart from here instead of from the
                // initial ten seconds.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A flag set after the last tick but before finish prevents the beep, the voice
                // and the navigation below.
                if (navigating || leaving) return;
                // The beep is on unless the "pito" pref is explicitly false.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces exercise 1, the first exercise of this routine, as the workout
                    // starts.
                    String ejercMezcla = exercise1Title;
                    speaker.speak(ejercMezcla);
                }
                progressBar.setProgress(0);
                // Opens the workout screen without a transition animation, then finishAffinity
                // closes this activity and those below it in the task with the same affinity, so
                // back from ActFrags does not land here.
                Intent intent = new Intent(Act15WN.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();
        // Spoken after the timer is started, so the first tick is not held up by the voice call.
        if (defaultPrefs.getBoolean("voz", true)) {
            String readyStart = getResources().getString(R.string.start2);
            speaker.speak(readyStart);
        }
    }

    /**
     * Reads a flag from the private prefs file with false as default; onCreate uses it for the
     * active-subscription flag.
     */
    public boolean isSettingOn(String s) {
        return getPrefs().getBoolean(s, false);
    }

    /**
     * Same lookup as isSettingOn against the same file and default; onCreate uses it for the
     * monthly, yearly and lifetime flags.
     */
    public boolean isOptionSet(String someOption) {
        return getPrefs().getBoolean(someOption, false);
    }

    @Override
    public void onBackPressed() {
        // Setting leaving stops a running countdown on its next tick and keeps onPause from
        // scheduling a restart before this activity finishes and the tabs screen opens.
        leaving = true;
        this.finish();
        Intent intent = new Intent(this, WokoutsActTabs.class);
        startActivity(intent);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking to portrait keeps rotation from recreating the activity, which would rebuild the
        // rows and reset the countdown state.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so ad loading below does not wait for initialisation
        // to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // No need to add anything here
            }
        });

        // Marks the listed device id as a test device for all ad requests made after this call.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        //ADMOB
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the banner; with all four false or absent
        // it is shown.
        if (isOptionSet(SubsActivity.PREF_SUB_MONTHLY)
                || isOptionSet(SubsActivity.PREF_SUB_YEARLY)
                || isOptionSet(SubsActivity.PREF_SUB_LIFETIME)
                || isSettingOn(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until the container has been attached and measured, so getAdSize
        // can read its real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag is read once into a one-element final array, and only index 0 is used below.
        final boolean[] rutina15min = {workoutPrefs.getBoolean("15min", false)};
        final boolean[] rutina20min = {workoutPrefs.getBoolean("20min", false)};
        final boolean[] rutina25min = {workoutPrefs.getBoolean("25min", false)};
        final boolean[] workoutLevelBeginner = {workoutPrefs.getBoolean("level1", false)};
        final boolean[] workoutLevelIntermed = {workoutPrefs.getBoolean("level2", false)};
        final boolean[] workoutLevelAdvanced = {workoutPrefs.getBoolean("level3", false)};

        // Duration picks the description; level picks the label and timings. Work plus rest per
        // exercise times fifteen exercises gives the duration: 15 min beginner is 20 + 40 = 60 s ×
        // 15 = 900 s, 20 min is 80 s × 15 = 1200 s, and 25 min is 100 s × 15 = 1500 s. Each level
        // in a duration keeps the same sum.
        if (rutina15min[0]) {
            descRes = R.string.Desc_PorMusculo_15;
            if (workoutLevelBeginner[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (workoutLevelIntermed[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (workoutLevelAdvanced[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (rutina20min[0]) {
            descRes = R.string.Desc_PorMusculo_20;
            if (workoutLevelBeginner[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (workoutLevelIntermed[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (workoutLevelAdvanced[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }

        } else if (rutina25min[0]) {
            descRes = R.string.Desc_PorMusculo_25;
            if (workoutLevelBeginner[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (workoutLevelIntermed[0]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (workoutLevelAdvanced[0]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // Global
        imageRes = R.drawable.clases_15;
        titleRes = R.string.clases_15;
        coachRes = R.string.coach_workout;

        // Setters
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        TextView level = findViewById(R.id.level);
        level.setText(levelRes);

        // Routine content: row N takes its strings from resource pairs zXX and Desc_zXX and its
        // image and video from the matching numbered constants. The rows in order use 08, 09, 10,
        // 12, 13, 14, 16, 20, 24, 25, 26, 27, 29, 30 and 31.
        exercise1Title = getResources().getString(R.string.z08);
        exercise1Desc = getResources().getString(R.string.Desc_z08);
        exercise1Gif = ExerciseImages.exerciseImage08;
        exercise1Video = StringConstants.exerciseVideo08;

        exercise2Title = getResources().getString(R.string.z09);
        exercise2Desc = getResources().getString(R.string.Desc_z09);
        exercise2Gif = ExerciseImages.exerciseImage09;
        exercise2Video = StringConstants.exerciseVideo09;

        exercise3Title = getResources().getString(R.string.z10);
        exercise3Desc = getResources().getString(R.string.Desc_z10);
        exercise3Gif = ExerciseImages.exerciseImage10;
        exercise3Video = StringConstants.exerciseVideo10;

        exercise4Title = getResources().getString(R.string.z12);
        exercise4Desc = getResources().getString(R.string.Desc_z12);
        exercise4Gif = ExerciseImages.exerciseImage12;
        exercise4Video = StringConstants.exerciseVideo12;

        exercise5Title = getResources().getString(R.string.z13);
        exercise5Desc = getResources().getString(R.string.Desc_z13);
        exercise5Gif = ExerciseImages.exerciseImage13;
        exercise5Video = StringConstants.exerciseVideo13;

        exercise6Title = getResources().getString(R.string.z14);
        exercise6Desc = getResources().getString(R.string.Desc_z14);
        exercise6Gif = ExerciseImages.exerciseImage14;
        exercise6Video = StringConstants.exerciseVideo14;

        exercise7Title = getResources().getString(R.string.z16);
        exercise7Desc = getResources().getString(R.string.Desc_z16);
        exercise7Gif = ExerciseImages.exerciseImage16;
        exercise7Video = StringConstants.exerciseVideo16;

        exercise8Title = getResources().getString(R.string.z20);
        exercise8Desc = getResources().getString(R.string.Desc_z20);
        exercise8Gif = ExerciseImages.exerciseImage20;
        exercise8Video = StringConstants.exerciseVideo20;

        exercise9Title = getResources().getString(R.string.z24);
        exercise9Desc = getResources().getString(R.string.Desc_z24);
        exercise9Gif = ExerciseImages.exerciseImage24;
        exercise9Video = StringConstants.exerciseVideo24;

        exercise10Title = getResources().getString(R.string.z25);
        exercise10Desc = getResources().getString(R.string.Desc_z25);
        exercise10Gif = ExerciseImages.exerciseImage25;
        exercise10Video = StringConstants.exerciseVideo25;

        exercise11Title = getResources().getString(R.string.z26);
        exercise11Desc = getResources().getString(R.string.Desc_z26);
        exercise11Gif = ExerciseImages.exerciseImage26;
        exercise11Video = StringConstants.exerciseVideo26;

        exercise12Title = getResources().getString(R.string.z27);
        exercise12Desc = getResources().getString(R.string.Desc_z27);
        exercise12Gif = ExerciseImages.exerciseImage27;
        exercise12Video = StringConstants.exerciseVideo27;

        exercise13Title = getResources().getString(R.string.z29);
        exercise13Desc = getResources().getString(R.string.Desc_z29);
        exercise13Gif = ExerciseImages.exerciseImage29;
        exercise13Video = StringConstants.exerciseVideo29;

        exercise14Title = getResources().getString(R.string.z30);
        exercise14Desc = getResources().getString(R.string.Desc_z30);
        exercise14Gif = ExerciseImages.exerciseImage30;
        exercise14Video = StringConstants.exerciseVideo30;

        exercise15Title = getResources().getString(R.string.z31);
        exercise15Desc = getResources().getString(R.string.Desc_z31);
        exercise15Gif = ExerciseImages.exerciseImage31;
        exercise15Video = StringConstants.exerciseVideo31;

        // Row titles come from the static fields just filled, so these lines must stay after the
        // assignments above.
        TextView t1 = findViewById(R.id.text01);
        t1.setText(exercise1Title);
        TextView t2 = findViewById(R.id.text02);
        t2.setText(exercise2Title);
        TextView t3 = findViewById(R.id.text03);
        t3.setText(exercise3Title);
        TextView t4 = findViewById(R.id.text04);
        t4.setText(exercise4Title);
        TextView t5 = findViewById(R.id.text05);
        t5.setText(exercise5Title);
        TextView t6 = findViewById(R.id.text06);
        t6.setText(exercise6Title);
        TextView t7 = findViewById(R.id.text07);
        t7.setText(exercise7Title);
        TextView t8 = findViewById(R.id.text08);
        t8.setText(exercise8Title);
        TextView t9 = findViewById(R.id.text09);
        t9.setText(exercise9Title);
        TextView t10 = findViewById(R.id.text10);
        t10.setText(exercise10Title);
        TextView t11 = findViewById(R.id.text11);
        t11.setText(exercise11Title);
        TextView t12 = findViewById(R.id.text12);
        t12.setText(exercise12Title);
        TextView t13 = findViewById(R.id.text13);
        t13.setText(exercise13Title);
        TextView t14 = findViewById(R.id.text14);
        t14.setText(exercise14Title);
        TextView t15 = findViewById(R.id.text15);
        t15.setText(exercise15Title);

        // Glide loads each row's image reference into its view and ties the request to this
        // activity's lifecycle.
        GifImageView g1 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise1Gif)
                .into(g1);
        GifImageView g2 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif)
                .into(g2);
        GifImageView g3 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif)
                .into(g3);
        GifImageView g4 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif)
                .into(g4);
        GifImageView g5 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif)
                .into(g5);
        GifImageView g6 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif)
                .into(g6);
        GifImageView g7 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif)
                .into(g7);
        GifImageView g8 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif)
                .into(g8);
        GifImageView g9 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif)
                .into(g9);
        GifImageView g10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif)
                .into(g10);
        GifImageView g11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif)
                .into(g11);
        GifImageView g12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif)
                .into(g12);
        GifImageView g13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif)
                .into(g13);
        GifImageView g14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif)
                .into(g14);
        GifImageView g15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif)
                .into(g15);

        // Every row shows the same work seconds chosen by the level table; if no flags matched,
        // this is the previous static value.
        TextView seg1 = findViewById(R.id.secs01);
        seg1.setText(exerciseSeconds);
        TextView seg2 = findViewById(R.id.secs02);
        seg2.setText(exerciseSeconds);
        TextView seg3 = findViewById(R.id.secs03);
        seg3.setText(exerciseSeconds);
        TextView seg4 = findViewById(R.id.secs04);
        seg4.setText(exerciseSeconds);
        TextView seg5 = findViewById(R.id.secs05);
        seg5.setText(exerciseSeconds);
        TextView seg6 = findViewById(R.id.secs06);
        seg6.setText(exerciseSeconds);
        TextView seg7 = findViewById(R.id.secs07);
        seg7.setText(exerciseSeconds);
        TextView seg8 = findViewById(R.id.secs08);
        seg8.setText(exerciseSeconds);
        TextView seg9 = findViewById(R.id.secs09);
        seg9.setText(exerciseSeconds);
        TextView seg10 = findViewById(R.id.secs10);
        seg10.setText(exerciseSeconds);
        TextView seg11 = findViewById(R.id.secs11);
        seg11.setText(exerciseSeconds);
        TextView seg12 = findViewById(R.id.secs12);
        seg12.setText(exerciseSeconds);
        TextView seg13 = findViewById(R.id.secs13);
        seg13.setText(exerciseSeconds);
        TextView seg14 = findViewById(R.id.secs14);
        seg14.setText(exerciseSeconds);
        TextView seg15 = findViewById(R.id.secs15);
        seg15.setText(exerciseSeconds);


        // Layout para detalles de ejercicios
        LinearLayout LayoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout LayoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout LayoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout LayoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout LayoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout LayoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout LayoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout LayoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout LayoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout LayoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout LayoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout LayoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout LayoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout LayoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout LayoutEjer15 = findViewById(R.id.layoutEjer15);


        // Each row handler sets both flags, which stops the countdown and keeps onPause from
        // scheduling a restart, then opens the detail screen with that row's title, description,
        // image and video extras. On return the countdown stays stopped until the play control is
        // tapped.
        OnClickListener listener01 = new OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act15WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        };
        OnClickListener listener02 = new OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act15WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        };
        OnClickListener listener03 = new OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act15WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        };
        OnClickListener listener04 = new OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act15WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        };
        OnClickListener listener05 = new OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act15WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        };
        OnClickListener listener06 = new OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act15WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        };
        OnClickListener listener07 = new OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act15WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        };
        OnClickListener listener08 = new OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act15WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        };
        OnClickListener listener09 = new OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act15WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        };
        OnClickListener listener10 = new OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act15WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        };
        OnClickListener listener11 = new OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act15WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        };
        OnClickListener listener12 = new OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act15WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        };
        OnClickListener listener13 = new OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act15WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        };
        OnClickListener listener14 = new OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act15WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        };
        OnClickListener listener15 = new OnClickListener() {
            @Override
            public void onClick(View view) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(Act15WN.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        };

        // Row N's container gets listener N, so row order here must match the exercise numbering
        // above.
        LayoutEjer01.setOnClickListener(listener01);
        LayoutEjer02.setOnClickListener(listener02);
        LayoutEjer03.setOnClickListener(listener03);
        LayoutEjer04.setOnClickListener(listener04);
        LayoutEjer05.setOnClickListener(listener05);
        LayoutEjer06.setOnClickListener(listener06);
        LayoutEjer07.setOnClickListener(listener07);
        LayoutEjer08.setOnClickListener(listener08);
        LayoutEjer09.setOnClickListener(listener09);
        LayoutEjer10.setOnClickListener(listener10);
        LayoutEjer11.setOnClickListener(listener11);
        LayoutEjer12.setOnClickListener(listener12);
        LayoutEjer13.setOnClickListener(listener13);
        LayoutEjer14.setOnClickListener(listener14);
        LayoutEjer15.setOnClickListener(listener15);

        // Views are looked up before the play control is wired, so the countdown's onTick never
        // sees null views.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        timerText2.setText(R.string.start);

        // Initialised before any click handler can call speak on it.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView buttonCerrar = findViewById(R.id.buttonClose);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Routed through onBackPressed so the close button also sets leaving and opens the
                // tabs screen.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Sets no flag, so a running countdown keeps ticking while the menu is open.
                new MenuDialog(Act15WN.this);
            }
        });

        ImageView buttonInfo= findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stops the countdown on its next tick; closing the dialog does not restart it.
                navigating = true;
                new InfoDialog(Act15WN.this);
            }
        });

        ImageView buttonEditar= findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Setting navigating before starting the settings activity makes onPause skip the
                // restart, so the countdown stays stopped on return until play is tapped.
                navigating = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned before the play and pause handlers are wired; startCountdown and the pause
        // handler read it, so it must not move below them.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Tapping again while a timer is running cancels it and starts another.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Speaks the pause prompt when the voice pref is on; this happens even if no
                // countdown is running.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String readyPause = getResources().getString(R.string.sn_pause);
                    speaker.speak(readyPause);
                }
                // The timer cancels itself on its next tick; remainingMillis keeps the last ticked
                // value, so play resumes from there.
                navigating = true;
            }
        });

        // Passes the launch intent to onNewIntent; this class does not override it.
        onNewIntent(getIntent());

    }

    /**
     * Inner class whose constructor builds and shows the routine summary dialog at once; callers
     * create it and keep no reference.
     */
    public class InfoDialog {
        InfoDialog(Context activity) {
            // Built on the context passed in, which onCreate gives as this activity.
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a tap outside dismisses it, in the same way as the OK button.
            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own shape show; full width
            // and bottom gravity, set below, anchor it as a bottom sheet.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView titleDialog = dialog.findViewById(R.id.textRutina);
            // Shows the routine header and timings computed in onCreate, so the dialog matches the
            // duration and level flags read there.
            titleDialog.setText(titleRes);

            TextView descDialog = dialog.findViewById(R.id.textDesc);
            descDialog.setText(descRes);

            TextView timeExercise = dialog.findViewById(R.id.textTimeEx);
            timeExercise.setText(exerciseSeconds);

            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restSeconds);

            Button btn_ver = dialog.findViewById(R.id.buttonOk);
            btn_ver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Dismissing only closes the dialog; the countdown stopped by the info tap
                    // stays stopped until play is tapped.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down; adView is null only if the posted
        // loadAd never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner before the countdown check; both happen before super.onPause.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(navigating || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume runs first; then a countdown stopped by onPause restarts from
        // remainingMillis, which also repeats the start announcement when the voice pref is on.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

}
