/*
 * Shows one resistance-band workout screen with fifteen exercise rows, a start countdown, an
 * optional banner ad and an info popup. onCreate reads duration and level flags from the "Workout"
 * preferences to pick the description, level label and exercise and rest seconds. It stores those
 * values and the fifteen exercises' strings in static fields, fills the views and wires the click
 * handlers. The paused and leaving flags are shared by the click handlers, the lifecycle callbacks
 * and the countdown: setting either one makes the countdown cancel itself on its next tick and
 * keeps onPause from scheduling a restart. When the countdown runs to zero undisturbed, it plays
 * the alert and voice cues, opens ActFrags and calls finishAffinity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent17;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Act17WEq extends AppCompatActivity {

    // SOUNDS: Init values
    private TextToSpeaker tts = null;
    /**
     * Set by the pause, info, settings and exercise-row handlers and cleared only by
     * startCountdown. While it is true, onTick cancels the timer, onFinish returns early and
     * onPause schedules no restart.
     */
    private boolean paused = false;
    /**
     * Set by onBackPressed and the exercise-row handlers and cleared only by startCountdown. It
     * has the same effect on the countdown as paused and is checked alongside it in onPause,
     * onTick and onFinish.
     */
    private boolean leaving   = false;
    // ══════════════════════════════════════════════════════════════════════════
    // AD BLOCK — NO TOCAR NADA EN ESTA SECCIÓN
    // ══════════════════════════════════════════════════════════════════════════
    private FrameLayout adContainer;
    /**
     * Created fresh by each loadBannerAd call. onPause, onResume and onDestroy forward to it only
     * when it is non-null, that is, after the posted load has run.
     */
    private AdView      adView;
    /**
     * Works out the adaptive banner width in dp. It takes the container's pixel width, or the full
     * screen width when the container still reports 0 because it has not been measured, and
     * divides it by the display density. For example, 1080 px at density 2.75 gives (int) 392.7 =
     * 392 dp, which is passed to the anchored adaptive size for the current orientation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density    = outMetrics.density;
        float adWidthPx  = adContainer.getWidth();
        if (adWidthPx == 0) {
            adWidthPx = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPx / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Builds a new AdView on each call, replaces whatever the container held, sizes the view from
     * the container width and issues one request. onCreate posts it whether or not the container
     * was hidden for subscribers.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first means a repeated call leaves at most one AdView in it.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        // The ad size must be set before loadAd, so it is computed after the view is attached and
        // before the request is built.
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Only a countdown that is neither paused nor leaving is remembered for restart. A countdown
     * the user paused, or one stopped by opening an exercise or going back, stays stopped after
     * the user returns.
     */
    @Override
    public void onPause()   { if (adView != null) adView.pause();
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            countdown.cancel();
            // The flag lasts until onResume, which clears it before restarting, so one pause leads
            // to at most one restart. The new timer starts from remainingMillis, the last value
            // onTick stored.
            restartOnResume = true;
        }
        super.onPause();   }
    @Override
    public void onResume()  { super.onResume();
        if (restartOnResume) {
            // Cleared before the restart so that a later onPause can set it again without a stale
            // value.
            restartOnResume = false;
            // startCountdown resets paused and leaving, so the resumed timer runs; it also replays
            // the start voice cue when "voz" is on.
            startCountdown();
        }
        if (adView != null) adView.resume();  }
    /**
     * The banner is destroyed only when loadBannerAd has already created it.
     */
    @Override
    public void onDestroy() { if (adView != null) adView.destroy();  super.onDestroy();  }
    // ══════════════════════════════════════════════════════════════════════════
    // HOME
    // ══════════════════════════════════════════════════════════════════════════

    private TextView timerText,statusText;
    /**
     * Rotated 180 degrees in onCreate, so its fill is drawn mirrored. Its value comes from the
     * remaining tenths of a second.
     */
    private ProgressBar progressBar;
    /**
     * Time still to run in the start countdown. onTick overwrites it on every tick, so a stopped
     * countdown resumes from where it stopped rather than from 10 s. Nothing in this class sets it
     * back to 10000 while the instance lives.
     */
    private long remainingMillis = 10000; // 10 seconds
    /**
     * Replaced on every startCountdown call. The previous instance is cancelled first, so two of
     * these timers never tick at once.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancelled a running countdown, and consumed by onResume.
     */
    private boolean restartOnResume = false;

    /**
     * These static fields are overwritten by each onCreate and outlive the activity instance.
     * InfoDialog reads titleResId, descResId, exerciseSecs and restSecs from them when it is
     * built.
     */
    public static int imageResId;
    public static int titleResId;
    public static int descResId;
    public static int coachResId;
    public static int levelResId;
    /**
     * Rest seconds as display text, chosen together with exerciseSecs from the duration and level
     * flags. In this class it is shown only in InfoDialog.
     */
    public static String restSecs;

    /**
     * Titles 1 to 15 come from string resources bandas_01 to bandas_15. Title 1 is also the text
     * spoken when the countdown finishes.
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
     * Each description is read from the same bandas_NN resource as its matching title. It is sent
     * to DetailActCls under the "desc" key.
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
     * Exercise seconds kept as text and passed straight to setText for all fifteen rows and the
     * info popup.
     */
    public static String exerciseSecs;

    /**
     * Video references copied from StringConstants and forwarded to DetailActCls under the "video"
     * key.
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
     * Image references copied from ExerciseImages, loaded with Glide into the row views and
     * forwarded under the "gif" key.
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
     * Default preferences. The "voz" key gates every tts.speak call in this class and "pito" gates
     * the alert sound; both count as true when absent.
     */
    private SharedPreferences defaultPrefs;
    /**
     * The "Workout" preferences file, read once in onCreate for the duration and level flags.
     */
    SharedPreferences workoutPrefs;

    // ═════════════════════════════════════════════════════════════════════════
    // SUBSCRIPTION LOGIC
    // ═════════════════════════════════════════════════════════════════════════

    // Define a SharedPreferences instance to be used by all methods
    private SharedPreferences getPrefs() {
        // isSettingOn and isSubscribed both read booleans from this same private "MyPrf2023_1"
        // file with a default of false, so a missing key counts as not subscribed and not active.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Check if a setting is enabled
    public boolean isSettingOn(String key) {
        return getPrefs().getBoolean(key, false); // `false` is the default value if not found
    }

    // Check if a subscription is active
    public boolean isSubscribed(String key1) {
        // This is the same lookup as isSettingOn; the two names only separate the subscription
        // keys from the active-setting key in onCreate.
        return getPrefs().getBoolean(key1, false); // `false` is the default value if not found
    }

    /**
     * leaving is set before finish, so a running countdown cancels itself on its next tick, its
     * onFinish does nothing and onPause does not schedule a restart. The workouts tab screen is
     * then started explicitly. The close button also routes here.
     */
    @Override
    public void onBackPressed() {
        leaving   = true;
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        // ═════════════════════════════════════════════════════════════════════════
        // AD BLOCK
        // ═════════════════════════════════════════════════════════════════════════

        // Debug Google Mobile Ads Version
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty, so the banner load posted below does not wait for
            // initialization to finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Register the test device ids
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build()
        );

        // Must be looked up before the subscription check and the posted load, since both use it.
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the three subscription keys or the active flag hides the banner area; GONE
        // also removes the space it takes in the layout. The ad is still requested below in either
        // case.
        if (isSubscribed(com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity.PREF_SUB_YEARLY) || isSubscribed(com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity.PREF_SUB_LIFETIME) || isSettingOn(com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE); // Hide the ad container if either subscription or setting is active
        } else {
            adContainer.setVisibility(View.VISIBLE); // Show the ad container
        }

        // Posting defers loadBannerAd to the UI thread's queue, by which point the container has
        // usually been laid out and getAdSize can read its width. If the width still reads 0,
        // getAdSize falls back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd(); // Load the ad
            }
        });
        // ═════════════════════════════════════════════════════════════════════════
        // TIMES
        // ═════════════════════════════════════════════════════════════════════════

        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);

        // Each flag is read once, so later changes to the "Workout" preferences take effect only
        // when this activity is created again.
        boolean[] uses15min = new boolean[] {workoutPrefs.getBoolean("15min", false)};
        boolean[] uses20min = new boolean[] {workoutPrefs.getBoolean("20min", false)};
        boolean[] uses25min = new boolean[] {workoutPrefs.getBoolean("25min", false)};
        boolean[] uses1 = new boolean[] {workoutPrefs.getBoolean("level1", false)};
        boolean[] uses2 = new boolean[] {workoutPrefs.getBoolean("level2", false)};
        boolean[] uses3 = new boolean[] {workoutPrefs.getBoolean("level3", false)};

        // Duration flags are tested in the order 15, 20, 25 minutes, and the first true one wins.
        // If all three are false, nothing in this block is assigned and the static fields keep
        // their earlier values, which are 0 or null on the first run in the process.
        if (uses15min[0] == false) {
            if (uses20min[0] == false) {
                if (uses25min[0] == false) {
                } else {
                    // The 25-minute pairs each add up to 100 seconds: 35 + 65, 40 + 60 and 45 +
                    // 55.
                    descResId=R.string.Desc_PorMusculo_25;
                    // Levels are tested in the order 1, 2, 3. If none is true, only descResId is
                    // set in this branch, and levelResId, exerciseSecs and restSecs keep their
                    // earlier values.
                    if (uses1[0] == true) {
                        levelResId=R.string.levelFacil;
                        exerciseSecs = "35";
                        restSecs = "65";
                    } else if (uses2[0] == true) {
                        levelResId=R.string.levelMedio;
                        exerciseSecs = "40";
                        restSecs = "60";
                    } else if (uses3[0] == true) {
                        levelResId=R.string.levelDificil;
                        exerciseSecs = "45";
                        restSecs = "55";
                    }
                }
            } else {
                // The 20-minute pairs each add up to 80 seconds. With 20min and level2 both true,
                // the description becomes Desc_PorMusculo_20, every row shows "35" and the info
                // popup shows 35 and 45.
                descResId=R.string.Desc_PorMusculo_20;
                if (uses1[0] == true) {
                    levelResId=R.string.levelFacil;
                    exerciseSecs = "30";
                    restSecs = "50";
                } else if (uses2[0] == true) {
                    levelResId=R.string.levelMedio;
                    exerciseSecs = "35";
                    restSecs = "45";
                } else if (uses3[0] == true) {
                    levelResId=R.string.levelDificil;
                    exerciseSecs = "40";
                    restSecs = "40";
                }
            }
        } else {
            // The 15-minute pairs each add up to 60 seconds: 20 + 40, 25 + 35 and 30 + 30. level1
            // is tested through the negated check here, so the level order is still 1, then 2,
            // then 3, as in the other branches.
            descResId=R.string.Desc_PorMusculo_15;
            if (uses1[0] == false) {
                if (uses2[0] == true) {
                    levelResId=R.string.levelMedio;
                    exerciseSecs = "25";
                    restSecs = "35";
                } else if (uses3[0] == true) {
                    levelResId=R.string.levelDificil;
                    exerciseSecs = "30";
                    restSecs = "30";
                }
            } else {
                levelResId=R.string.levelFacil;
                exerciseSecs = "20";
                restSecs = "40";
            }
        }

        // Image, title and coach resources are fixed for this screen; only the description, level
        // and seconds depend on the preferences.
        imageResId=R.drawable.bandas_18;
        titleResId=R.string.clases_17;
        coachResId=R.string.coach_workout;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageResId);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleResId);
        TextView desc = findViewById(R.id.desc);
        // setText with an int resolves a string resource, so descResId and levelResId must hold
        // valid ids by this point.
        desc.setText(descResId);
        TextView level = findViewById(R.id.level);
        level.setText(levelResId);

        // ═════════════════════════════════════════════════════════════════════════
        // STRINGS: PRUEBAS
        // ═════════════════════════════════════════════════════════════════════════

        exerciseTitle1=getResources().getString(R.string.bandas_01);
        // Title and description both read bandas_01. Only the title is shown on this screen; the
        // description goes to DetailActCls.
        exerciseDesc1=getResources().getString(R.string.bandas_01);
        // Image and video values come from static fields of other classes, not from resources.
        exerciseGif1=ExerciseImages.resistanceBandImage01;
        exerciseVideo1=StringConstants.resistanceBandVideo01;

        exerciseTitle2=getResources().getString(R.string.bandas_02);
        exerciseDesc2=getResources().getString(R.string.bandas_02);
        exerciseGif2=ExerciseImages.resistanceBandImage02;
        exerciseVideo2=StringConstants.resistanceBandVideo02;

        exerciseTitle3=getResources().getString(R.string.bandas_03);
        exerciseDesc3=getResources().getString(R.string.bandas_03);
        exerciseGif3=ExerciseImages.resistanceBandImage03;
        exerciseVideo3=StringConstants.resistanceBandVideo03;

        exerciseTitle4=getResources().getString(R.string.bandas_04);
        exerciseDesc4=getResources().getString(R.string.bandas_04);
        exerciseGif4=ExerciseImages.resistanceBandImage04;
        exerciseVideo4=StringConstants.resistanceBandVideo04;

        exerciseTitle5=getResources().getString(R.string.bandas_05);
        exerciseDesc5=getResources().getString(R.string.bandas_05);
        exerciseGif5=ExerciseImages.resistanceBandImage05;
        exerciseVideo5=StringConstants.resistanceBandVideo05;

        exerciseTitle6=getResources().getString(R.string.bandas_06);
        exerciseDesc6=getResources().getString(R.string.bandas_06);
        exerciseGif6=ExerciseImages.resistanceBandImage06;
        exerciseVideo6=StringConstants.resistanceBandVideo06;

        exerciseTitle7=getResources().getString(R.string.bandas_07);
        exerciseDesc7=getResources().getString(R.string.bandas_07);
        exerciseGif7=ExerciseImages.resistanceBandImage07;
        exerciseVideo7=StringConstants.resistanceBandVideo07;

        exerciseTitle8=getResources().getString(R.string.bandas_08);
        exerciseDesc8=getResources().getString(R.string.bandas_08);
        exerciseGif8=ExerciseImages.resistanceBandImage08;
        exerciseVideo8=StringConstants.resistanceBandVideo08;

        exerciseTitle9=getResources().getString(R.string.bandas_09);
        exerciseDesc9=getResources().getString(R.string.bandas_09);
        exerciseGif9=ExerciseImages.resistanceBandImage09;
        exerciseVideo9=StringConstants.resistanceBandVideo09;

        exerciseTitle10=getResources().getString(R.string.bandas_10);
        exerciseDesc10=getResources().getString(R.string.bandas_10);
        exerciseGif10=ExerciseImages.resistanceBandImage10;
        exerciseVideo10=StringConstants.resistanceBandVideo10;

        exerciseTitle11=getResources().getString(R.string.bandas_11);
        exerciseDesc11=getResources().getString(R.string.bandas_11);
        exerciseGif11=ExerciseImages.resistanceBandImage11;
        exerciseVideo11=StringConstants.resistanceBandVideo11;

        exerciseTitle12=getResources().getString(R.string.bandas_12);
        exerciseDesc12=getResources().getString(R.string.bandas_12);
        exerciseGif12=ExerciseImages.resistanceBandImage12;
        exerciseVideo12=StringConstants.resistanceBandVideo12;

        exerciseTitle13=getResources().getString(R.string.bandas_13);
        exerciseDesc13=getResources().getString(R.string.bandas_13);
        exerciseGif13=ExerciseImages.resistanceBandImage13;
        exerciseVideo13=StringConstants.resistanceBandVideo13;

        exerciseTitle14=getResources().getString(R.string.bandas_14);
        exerciseDesc14=getResources().getString(R.string.bandas_14);
        exerciseGif14=ExerciseImages.resistanceBandImage14;
        exerciseVideo14=StringConstants.resistanceBandVideo14;

        exerciseTitle15=getResources().getString(R.string.bandas_15);
        exerciseDesc15=getResources().getString(R.string.bandas_15);
        exerciseGif15=ExerciseImages.resistanceBandImage15;
        exerciseVideo15=StringConstants.resistanceBandVideo15;

        // ═════════════════════════════════════════════════════════════════════════
        // TITULOS
        // ═════════════════════════════════════════════════════════════════════════

        TextView textTextView1 =findViewById(R.id.text01);
        // Row N shows exerciseTitleN in the view textNN with the same index, so the order of rows
        // on screen follows the numbering of the fields.
        textTextView1.setText(exerciseTitle1);
        TextView textTextView2 =findViewById(R.id.text02);
        textTextView2.setText(exerciseTitle2);
        TextView textTextView3 =findViewById(R.id.text03);
        textTextView3.setText(exerciseTitle3);
        TextView textTextView4 =findViewById(R.id.text04);
        textTextView4.setText(exerciseTitle4);
        TextView textTextView5 =findViewById(R.id.text05);
        textTextView5.setText(exerciseTitle5);
        TextView textTextView6 =findViewById(R.id.text06);
        textTextView6.setText(exerciseTitle6);
        TextView textTextView7 =findViewById(R.id.text07);
        textTextView7.setText(exerciseTitle7);
        TextView textTextView8 =findViewById(R.id.text08);
        textTextView8.setText(exerciseTitle8);
        TextView textTextView9 =findViewById(R.id.text09);
        textTextView9.setText(exerciseTitle9);
        TextView textTextView10 =findViewById(R.id.text10);
        textTextView10.setText(exerciseTitle10);
        TextView textTextView11 =findViewById(R.id.text11);
        textTextView11.setText(exerciseTitle11);
        TextView textTextView12 =findViewById(R.id.text12);
        textTextView12.setText(exerciseTitle12);
        TextView textTextView13 =findViewById(R.id.text13);
        textTextView13.setText(exerciseTitle13);
        TextView textTextView14 =findViewById(R.id.text14);
        textTextView14.setText(exerciseTitle14);
        TextView textTextView15 =findViewById(R.id.text15);
        textTextView15.setText(exerciseTitle15);

        // =========================================================================
        // IMAGENES
        // =========================================================================

        GifImageView gifImageView1 =findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle, so the requests are paused
        // or cleared along with it. Each GifImageView receives whatever value its exerciseGifN
        // field holds.
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif1)
                .into(gifImageView1);
        GifImageView gifImageView2 =findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif2)
                .into(gifImageView2);
        GifImageView gifImageView3 =findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif3)
                .into(gifImageView3);
        GifImageView gifImageView4 =findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif4)
                .into(gifImageView4);
        GifImageView gifImageView5 =findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif5)
                .into(gifImageView5);
        GifImageView gifImageView6 =findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif6)
                .into(gifImageView6);
        GifImageView gifImageView7 =findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif7)
                .into(gifImageView7);
        GifImageView gifImageView8 =findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif8)
                .into(gifImageView8);
        GifImageView gifImageView9 =findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif9)
                .into(gifImageView9);
        GifImageView gifImageView10 =findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif10)
                .into(gifImageView10);
        GifImageView gifImageView11 =findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif11)
                .into(gifImageView11);
        GifImageView gifImageView12 =findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif12)
                .into(gifImageView12);
        GifImageView gifImageView13 =findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif13)
                .into(gifImageView13);
        GifImageView gifImageView14 =findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif14)
                .into(gifImageView14);
        GifImageView gifImageView15 =findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif15)
                .into(gifImageView15);

        // =========================================================================
        // TIEMPOS
        // =========================================================================

        TextView secsTextView01 =findViewById(R.id.secs01);
        // All fifteen rows receive the same exerciseSecs text chosen in the duration and level
        // block.
        secsTextView01.setText(exerciseSecs);
        TextView secsTextView02 =findViewById(R.id.secs02);
        secsTextView02.setText(exerciseSecs);
        TextView secsTextView03 =findViewById(R.id.secs03);
        secsTextView03.setText(exerciseSecs);
        TextView secsTextView04 =findViewById(R.id.secs04);
        secsTextView04.setText(exerciseSecs);
        TextView secsTextView05 =findViewById(R.id.secs05);
        secsTextView05.setText(exerciseSecs);
        TextView secsTextView06 =findViewById(R.id.secs06);
        secsTextView06.setText(exerciseSecs);
        TextView secsTextView07 =findViewById(R.id.secs07);
        secsTextView07.setText(exerciseSecs);
        TextView secsTextView08 =findViewById(R.id.secs08);
        secsTextView08.setText(exerciseSecs);
        TextView secsTextView09 =findViewById(R.id.secs09);
        secsTextView09.setText(exerciseSecs);
        TextView secsTextView10 =findViewById(R.id.secs10);
        secsTextView10.setText(exerciseSecs);
        TextView secsTextView11 =findViewById(R.id.secs11);
        secsTextView11.setText(exerciseSecs);
        TextView secsTextView12 =findViewById(R.id.secs12);
        secsTextView12.setText(exerciseSecs);
        TextView secsTextView13 =findViewById(R.id.secs13);
        secsTextView13.setText(exerciseSecs);
        TextView secsTextView14 =findViewById(R.id.secs14);
        secsTextView14.setText(exerciseSecs);
        TextView secsTextView15 =findViewById(R.id.secs15);
        secsTextView15.setText(exerciseSecs);

        // Find the LinearLayout elements by their IDs for the different exercises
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

        // Set OnClickListener for each LinearLayout to open the exercise detail
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            // Setting both flags before leaving stops any running countdown on its next tick and
            // keeps onPause from scheduling a restart. On return, the timer waits for the continue
            // button at its stored remaining time.
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;

                // Extras are looked up by key on the receiving side, so "titulo", "desc", "gif"
                // and "video" form the contract with DetailActCls. Each row below repeats this
                // with its own index.
                Intent intent = new Intent(Act17WEq.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);

                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act17WEq.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);

                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act17WEq.this, DetailActCls.class);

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
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act17WEq.this, DetailActCls.class);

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
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act17WEq.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);

                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act17WEq.this, DetailActCls.class);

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
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act17WEq.this, DetailActCls.class);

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
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act17WEq.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);

                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act17WEq.this, DetailActCls.class);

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
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act17WEq.this, DetailActCls.class);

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
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act17WEq.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);

                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act17WEq.this, DetailActCls.class);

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
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act17WEq.this, DetailActCls.class);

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
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act17WEq.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);

                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;

                Intent intent = new Intent(Act17WEq.this, DetailActCls.class);

                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);

                startActivity(intent);
            }
        });

        // TIMER: Setup the progress bar and the timer texts
        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees flips the bar's fill direction. onTick feeds it millisLeft /
        // 100, which starts near 100 for the 10-second countdown and falls toward 0.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // The start label stays until the first tick clears statusText.
        statusText.setText(R.string.start);

        // One TextToSpeaker is created per activity and reused by every voice cue in this class.
        tts = new TextToSpeaker();
        tts.init(this);

        // MENU CLICKS: Setup click handler for popup buttons
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the back logic, including setting leaving and starting the workouts tab
                // screen.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown flags are left untouched here, so a running countdown keeps going
                // while this menu is open.
                new MenuDialog(Act17WEq.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // paused is set here and is not cleared when the dialog is dismissed, so the
                // countdown stays stopped until the continue button calls startCountdown.
                paused = true;
                new InfoDialog(Act17WEq.this);
            }
        });

        ImageView buttonGirar = findViewById(R.id.buttonEditar);
        buttonGirar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set, so onPause schedules no restart and the countdown stays
                // stopped after returning from the settings screen.
                paused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // SOUNDS: Setup default shared Preferences for Voice
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // TIMER: Setup click handler for clock buttons
        ImageView buttonReset = findViewById(R.id.continuar);
        // startCountdown always builds a new timer from remainingMillis. Pressing this while the
        // timer is running therefore restarts it from the current point and replays the start cue.
        buttonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);
        // The pause cue is spoken before the flag is set. The countdown actually stops on its next
        // tick, at most about one 100 ms interval later, and remainingMillis keeps the last ticked
        // value for the next start.
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SOUNDS: Play Paused sound
                if (defaultPrefs.getBoolean("voz", true)) {
                    String audio = getResources().getString(R.string.sn_pause);
                    tts.speak(audio);
                }

                // TIMER: Pause the Countdown
                paused = true;
            }
        });


        // Passes the launching intent through onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    // TIMER: Start or resume the countdown from the remaining time
    private void startCountdown() {
        // Both flags are cleared first so the new timer's ticks can run; if either stayed true,
        // onTick would cancel the timer on its first tick.
        paused = false;
        leaving = false;

        // Cancelling the old timer keeps two timers from both writing remainingMillis and both
        // reaching onFinish.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onTick(long millisLeft) {
                // Pausing works by flag: the timer cancels itself from inside a tick once it sees
                // either flag, and remainingMillis keeps the value from the previous tick.
                if (paused || leaving) {
                    cancel();
                } else {
                    // Show Remaining Time
                    timerText.setText(String.valueOf(millisLeft / 1000));
                    statusText.setText("");
                    // Update progress
                    int progress = (int)(millisLeft / 100);
                    // Both divisions truncate: with 4550 ms left, the text shows "4" and the
                    // progress becomes 45.
                    progressBar.setProgress(progress);
                    // Store remaining time
                    remainingMillis = millisLeft;
                }
            }

            @Override
            public void onFinish() {
                // A timer that reaches zero after a pause or a navigation request does nothing: no
                // sound, no speech and no screen change.
                if (paused || leaving) return;
                // The alert sound is gated by "pito" and the spoken name by "voz", and both are on
                // by default.
                if (defaultPrefs.getBoolean("pito", true)) AlertSound.playAlert(getApplicationContext());
                if (defaultPrefs.getBoolean("voz", true)) {
                    // The name announced at the end of the countdown is always exercise 1's title.
                    String audio = exerciseTitle1;
                    tts.speak(audio);
                }
                progressBar.setProgress(0);

                // ActFrags is opened without extras. overridePendingTransition(0, 0) suppresses
                // the transition animation, and finishAffinity closes this activity along with
                // those below it in the task that share its affinity.
                Intent intent = new Intent(Act17WEq.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        // The start cue is spoken right after the timer starts, so every call, whether from the
        // continue button or from onResume, announces it when "voz" is on.
        countdown.start();
        if (defaultPrefs.getBoolean("voz", true)) {
            String audio = getResources().getString(R.string.start2);
            tts.speak(audio);
        }
    }

    //==================================================================================================================================
    //==================================================================================================================================
    // POPUPS: Popup info dialog

    public class InfoDialog {
        /**
         * Constructing an InfoDialog shows it at once; callers keep no reference to it. The dialog
         * reads the static workout fields as they are at that moment.
         */
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            // The no-title feature has to be requested before setContentView, so it comes first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog_info layout's own background define
            // the visible shape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info);

            // Setup Dialog Window
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The animation style is set on the window attributes before show(), together with
            // full width and bottom gravity, so the popup appears as a sheet along the bottom
            // edge.
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.DialogAnimation;
            // Set dialog position
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Set Dialog description
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // setText with an int looks up a string resource, so these two fields must already
            // hold the ids set by onCreate.
            textRutina.setText(Act17WEq.titleResId);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(Act17WEq.descResId);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Exercise and rest seconds are shown as the raw strings chosen in onCreate.
            textTimeEx.setText(exerciseSecs);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSecs);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only closes the dialog; setCancelable(true) also lets the back key close it.
                    // Neither path resumes the countdown.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

    }
}
