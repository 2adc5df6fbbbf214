/*
 * Builds a workout-routine screen and runs a countdown that can be paused. onCreate reads duration
 * and level flags from the "Workout" preferences to choose the work and rest seconds. It fills
 * fifteen exercise rows from string resources and image constants, and wires each row to a detail
 * screen. The countdown is driven by the shared fields remainingMillis, interrupted and exiting:
 * pause and navigation clicks raise the flags so the running timer cancels itself on its next
 * tick, continue starts a new one from remainingMillis, and onPause and onResume stop and restart
 * it. When it runs out, an optional beep and spoken exercise name come before a switch to
 * ActFrags, and a banner ad sits in a container that is hidden when a purchase flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent06;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.M2Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

/**
 * One activity owns the countdown, the banner, the routine statics and every row and toolbar
 * listener; the inner InfoDialog reads the same statics.
 */
public class M2_6Act extends AppCompatActivity {
    /**
     * Set from the remaining time in tenths of a second on each tick and set to 0 when the
     * countdown finishes.
     */
    private ProgressBar progressBar;
    /**
     * Shows whole seconds left; for example 7450 ms remaining displays "7", because integer
     * division drops the fraction.
     */
    private TextView timerText;
    /**
     * Starts with R.string.start and is set to an empty string on each tick, so the start prompt
     * disappears once counting begins.
     */
    private TextView statusText;
    /**
     * Created and initialised in onCreate; it speaks only when the "voz" setting is on, which
     * defaults to true.
     */
    private TextToSpeaker speaker = null;
    /**
     * Default shared preferences holding "pito" and "voz"; it is assigned in onCreate before any
     * button that reads it can be pressed.
     */
    private SharedPreferences settingsPrefs;

    /**
     * Set by pause and by the info, edit and exercise-row clicks; the running countdown checks it
     * on each tick and cancels itself, and startCountdown clears it.
     */
    private boolean interrupted = false;
    /**
     * Set by back navigation and the exercise rows; like interrupted it stops the countdown, it
     * makes onFinish return without navigating, and it keeps onPause from scheduling a restart.
     */
    private boolean exiting = false;

    /**
     * Time left in the countdown. It starts at 10000 ms (ten seconds), is overwritten on every
     * tick, and is the length each new countdown starts from, so pause then continue resumes
     * instead of starting over.
     */
    private long remainingMillis = 10000;
    /**
     * Only the latest countdown is referenced; startCountdown cancels the previous one before
     * replacing it, so two timers never update the views at once.
     */
    private TickCountdown countdown;
    /**
     * Set in onPause only when a live countdown was cancelled there; onResume consumes it once and
     * clears it.
     */
    private boolean restartOnResume = false;

    /**
     * Public statics filled in onCreate: fifteen exercise slots of title, description, image and
     * video strings, plus the work and rest seconds as text. Being static, they outlive this
     * instance and keep their last values for as long as the process runs.
     */
    public static String exerciseTitle1, exerciseDesc1, exerciseGif1, exerciseVideo1,
            exerciseTitle2, exerciseDesc2, exerciseGif2, exerciseVideo2,
            exerciseTitle3, exerciseDesc3, exerciseGif3, exerciseVideo3,
            exerciseTitle4, exerciseDesc4, exerciseGif4, exerciseVideo4,
            exerciseTitle5, exerciseDesc5, exerciseGif5, exerciseVideo5,
            exerciseTitle6, exerciseDesc6, exerciseGif6, exerciseVideo6,
            exerciseTitle7, exerciseDesc7, exerciseGif7, exerciseVideo7,
            exerciseTitle8, exerciseDesc8, exerciseGif8, exerciseVideo8,
            exerciseTitle9, exerciseDesc9, exerciseGif9, exerciseVideo9,
            exerciseTitle10, exerciseDesc10, exerciseGif10, exerciseVideo10,
            exerciseTitle11, exerciseDesc11, exerciseGif11, exerciseVideo11,
            exerciseTitle12, exerciseDesc12, exerciseGif12, exerciseVideo12,
            exerciseTitle13, exerciseDesc13, exerciseGif13, exerciseVideo13,
            exerciseTitle14, exerciseDesc14, exerciseGif14, exerciseVideo14,
            exerciseTitle15, exerciseDesc15, exerciseGif15, exerciseVideo15,
            timeExerciseSecs, timeRestSecs;

    /**
     * Resource ids for the routine header; InfoDialog reads titleRes and descRes after onCreate
     * has set them.
     */
    public static int titleRes, descRes, imageRes, levelRes;

    /**
     * The "Workout" preferences file that carries the duration and level flags.
     */
    SharedPreferences workoutPrefs;

    /**
     * Created in loadAd; it stays null until the posted load runs, so the lifecycle methods check
     * for null first.
     */
    private AdView adView;

    /**
     * Holds the banner; its visibility depends on the purchase flags checked in onCreate.
     */
    private FrameLayout adContainer;

    /**
     * Computes an anchored adaptive banner size for the current orientation. The pixel width is
     * the screen width unless the container has already been laid out, in which case the
     * container's own width is used. Dividing by density gives dp: 1080 px at density 2.75 is
     * 392.7, and the int cast makes it 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // A width of 0 means the container has not been measured yet, so the screen width stays in
        // use.
        if (adContainer.getWidth() != 0) {
            widthPixels = adContainer.getWidth();
        }

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(M2_6Act.this, adWidth);
    }

    /**
     * Opens the private "MyPrf2023_1" file that holds the subscription flags; isSettingEnabled and
     * isPurchaseFlagSet both read from it.
     */
    private SharedPreferences getAppPrefs() {
        return M2_6Act.this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView, makes it the container's only child and requests an ad. It runs from
     * the post in onCreate, so the container is attached when getAdSize reads its width.
     */
    private void loadAd() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first means a repeated call cannot stack a second banner in it.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set on the view before loadAd, as the ads SDK requires.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or restarts the countdown from remainingMillis. Both flags are cleared first; without
     * that, the new timer would cancel itself on its first tick. It is called only from the
     * continue button and from onResume after onPause stopped a running timer.
     */
    private void startCountdown() {
        interrupted = false;
        exiting = false;

        // Cancelling the old countdown before the reference is replaced leaves no timer running
        // unreferenced and still writing to the views.
        if (countdown != null) countdown.cancel();
        // Built with remainingMillis as its length, so a resumed countdown picks up at the value
        // saved by the last tick.
        countdown = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {

                // The flags are read on every tick; once pause, back or a row click sets one, the
                // else branch runs instead and the views stop changing.
                if (!interrupted && !exiting) {
                    // Whole seconds only, so the display steps down once per second even though
                    // ticks arrive more often.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));

                    // An empty message clears the start prompt shown by onCreate.
                    String statusMessage = "";

                    statusText.setText(statusMessage);

                    // Tenths of a second left; 6300 ms gives progress 63, and the first tick of a
                    // full run gives a value near 100.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // Saving the value on every tick is what lets continue resume. If the last
                    // tick before a pause saw 6300 ms, the next countdown runs 6300 ms.
                    remainingMillis = millisUntilFinished;

                } else{
                        // Cancelling from inside the tick ends this timer without touching the
                        // views, so remainingMillis keeps the value from the previous tick.
                        cancel();
                    }
            }

            @Override
            public void onFinish() {
                // The same flags guard the finish, so a stopped or abandoned countdown does not
                // beep, speak or navigate.
                if (interrupted || exiting) return;
                // "pito" defaults to true, so the alert plays unless the setting has been switched
                // off.
                if (settingsPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                // Announces the title in the first exercise slot, which onCreate set from
                // R.string.trx_02.
                if (settingsPrefs.getBoolean("voz", true)) {
                    String count = exerciseTitle1;
                    speaker.speak(count);
                }

                // The bar is emptied before the screen is left.
                progressBar.setProgress(0);

                // Opens ActFrags without a transition animation. finishAffinity then closes this
                // activity together with the activities below it in the task that share its
                // affinity, so back from ActFrags does not return here.
                Intent intent = new Intent(M2_6Act.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();
                 // The start prompt is spoken just after the timer starts, on every call,
                 // including the restart that onResume triggers.
                 if (settingsPrefs.getBoolean("voz", true)) {
                     String count = getResources().getString(R.string.start2);
                     speaker.speak(count);
                 }
        }

    /**
     * Reads a boolean from the private prefs file and returns false when the key is missing; it is
     * used for the active-subscription flag.
     */
    public boolean isSettingEnabled(String settingKey) { return getAppPrefs().getBoolean(settingKey, false); }

    /**
     * Same lookup as isSettingEnabled, used for the monthly, yearly and lifetime purchase flags.
     */
    public boolean isPurchaseFlagSet(String flagKey) { return getAppPrefs().getBoolean(flagKey, false); }

    /**
     * Marks the screen as exiting, so the countdown cancels on its next tick and onPause skips the
     * restart. It then closes this activity and opens M2Act in its place.
     */
    @Override
    public void onBackPressed() {
        exiting = true;
        finish();
        Intent i = new Intent(this, M2Act.class);
        startActivity(i);
    }

    /**
     * Sets up the ads, the routine data, the exercise rows, the countdown controls and the
     * dialogs, in that order. The countdown is not started here; the first start comes from the
     * continue button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is locked before the content view is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_efect);

        // Logs the ads SDK version under the "MyActivity" tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialises the ads SDK; the completion callback is empty, so nothing here waits for it
        // before the banner is requested.
        MobileAds.initialize(M2_6Act.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Marks the listed device id as a test device for the requests that follow.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        // Applied globally to the SDK, so it also covers the request made later in loadAd.
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the three purchase flags, or the active flag, hides the banner. A missing key
        // counts as false, so a fresh install shows it.
        if (isPurchaseFlagSet(SubsActivity.PREF_SUB_MONTHLY)
                || isPurchaseFlagSet(SubsActivity.PREF_SUB_YEARLY)
                || isPurchaseFlagSet(SubsActivity.PREF_SUB_LIFETIME)
                || isSettingEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadAd until the container's message queue runs, after the view is
        // attached, so getAdSize can read a laid-out width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // The duration flags are checked in the order 15, 20, 25 and the first true one wins;
        // inside it the levels are checked in the order 1, 2, 3. If no duration flag is set, or no
        // level flag within the chosen duration, the affected statics keep the values they held
        // before.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        boolean _15min = workoutPrefs.getBoolean("15min", false);
        boolean _20min = workoutPrefs.getBoolean("20min", false);
        boolean _25min = workoutPrefs.getBoolean("25min", false);
        boolean level1 = workoutPrefs.getBoolean("level1", false);
        boolean level2 = workoutPrefs.getBoolean("level2", false);
        boolean level3 = workoutPrefs.getBoolean("level3", false);

        // Within each duration, work plus rest stays constant across levels: 60 s for 15, 80 s for
        // 20 and 100 s for 25. For example, 20 minutes at level 2 gives 35 + 45.
        if (_15min) {
            descRes = (R.string.Desc_PorMusculo_15);
            if (level1) {
                levelRes = R.string.levelFacil;
                // The times are kept as text because they are only ever put into TextViews.
                timeExerciseSecs = "20";
                timeRestSecs = "40";
            } else if (level2) {
                levelRes = R.string.levelMedio;
                timeExerciseSecs = "25";
                timeRestSecs = "35";
            } else if (level3) {
                levelRes = R.string.levelDificil;
                timeExerciseSecs = "30";
                timeRestSecs = "30";
            }
        } else if (_20min) {
            descRes = (R.string.Desc_PorMusculo_20);
            if (level1) {
                levelRes = R.string.levelFacil;
                timeExerciseSecs = "30";
                timeRestSecs = "50";
            } else if (level2) {
                levelRes = R.string.levelMedio;
                timeExerciseSecs = "35";
                timeRestSecs = "45";
            } else if (level3) {
                levelRes = R.string.levelDificil;
                timeExerciseSecs = "40";
                timeRestSecs = "40";
            }
        } else if (_25min) {
            descRes = (R.string.Desc_PorMusculo_25);
            if (level1) {
                levelRes = R.string.levelFacil;
                timeExerciseSecs = "35";
                timeRestSecs = "65";
            } else if (level2) {
                levelRes = R.string.levelMedio;
                timeExerciseSecs = "40";
                timeRestSecs = "60";
            } else if (level3) {
                levelRes = R.string.levelDificil;
                timeExerciseSecs = "45";
                timeRestSecs = "55";
            }
        }

        // The header image and title are fixed for this routine, whatever the duration and level.
        imageRes = R.drawable.hiit_04;
        titleRes = R.string.musculo_2;

        // The header views show the resources chosen above; passing an int to setText looks up a
        // string resource id.
        ImageView imageImageView = findViewById(R.id.image);
        imageImageView.setImageResource(imageRes);
        TextView tituloTextView = findViewById(R.id.titulo);
        tituloTextView.setText(titleRes);
        TextView textDescTextView = findViewById(R.id.desc);
        textDescTextView.setText(descRes);
        TextView textLevelTextView = findViewById(R.id.level);
        textLevelTextView.setText(levelRes);

        // The fifteen slots cycle through seven entries in the order trx_02, 06, 12, 13, 14, 22,
        // 24, so slots 8 to 14 repeat slots 1 to 7 and slot 15 repeats slot 1. Each description
        // reads the same string resource as its title, and the image and video values come from
        // the ExerciseImages and StringConstants fields with matching numbers.
        exerciseTitle1 = getResources().getString(R.string.trx_02);
        exerciseDesc1 = getResources().getString(R.string.trx_02);
        exerciseGif1 = ExerciseImages.trxImage02;
        exerciseVideo1 = StringConstants.trxVideo02;
        exerciseTitle2 = getResources().getString(R.string.trx_06);
        exerciseDesc2 = getResources().getString(R.string.trx_06);
        exerciseGif2 = ExerciseImages.trxImage06;
        exerciseVideo2 = StringConstants.trxVideo06;
        exerciseTitle3 = getResources().getString(R.string.trx_12);
        exerciseDesc3 = getResources().getString(R.string.trx_12);
        exerciseGif3 = ExerciseImages.trxImage12;
        exerciseVideo3 = StringConstants.trxVideo12;
        exerciseTitle4 = getResources().getString(R.string.trx_13);
        exerciseDesc4 = getResources().getString(R.string.trx_13);
        exerciseGif4 = ExerciseImages.trxImage13;
        exerciseVideo4 = StringConstants.trxVideo13;
        exerciseTitle5 = getResources().getString(R.string.trx_14);
        exerciseDesc5 = getResources().getString(R.string.trx_14);
        exerciseGif5 = ExerciseImages.trxImage14;
        exerciseVideo5 = StringConstants.trxVideo14;
        exerciseTitle6 = getResources().getString(R.string.trx_22);
        exerciseDesc6 = getResources().getString(R.string.trx_22);
        exerciseGif6 = ExerciseImages.trxImage22;
        exerciseVideo6 = StringConstants.trxVideo22;
        exerciseTitle7 = getResources().getString(R.string.trx_24);
        exerciseDesc7 = getResources().getString(R.string.trx_24);
        exerciseGif7 = ExerciseImages.trxImage24;
        exerciseVideo7 = StringConstants.trxVideo24;
        exerciseTitle8 = getResources().getString(R.string.trx_02);
        exerciseDesc8 = getResources().getString(R.string.trx_02);
        exerciseGif8 = ExerciseImages.trxImage02;
        exerciseVideo8 = StringConstants.trxVideo02;
        exerciseTitle9 = getResources().getString(R.string.trx_06);
        exerciseDesc9 = getResources().getString(R.string.trx_06);
        exerciseGif9 = ExerciseImages.trxImage06;
        exerciseVideo9 = StringConstants.trxVideo06;
        exerciseTitle10 = getResources().getString(R.string.trx_12);
        exerciseDesc10 = getResources().getString(R.string.trx_12);
        exerciseGif10 = ExerciseImages.trxImage12;
        exerciseVideo10 = StringConstants.trxVideo12;
        exerciseTitle11 = getResources().getString(R.string.trx_13);
        exerciseDesc11 = getResources().getString(R.string.trx_13);
        exerciseGif11 = ExerciseImages.trxImage13;
        exerciseVideo11 = StringConstants.trxVideo13;
        exerciseTitle12 = getResources().getString(R.string.trx_14);
        exerciseDesc12 = getResources().getString(R.string.trx_14);
        exerciseGif12 = ExerciseImages.trxImage14;
        exerciseVideo12 = StringConstants.trxVideo14;
        exerciseTitle13 = getResources().getString(R.string.trx_22);
        exerciseDesc13 = getResources().getString(R.string.trx_22);
        exerciseGif13 = ExerciseImages.trxImage22;
        exerciseVideo13 = StringConstants.trxVideo22;
        exerciseTitle14 = getResources().getString(R.string.trx_24);
        exerciseDesc14 = getResources().getString(R.string.trx_24);
        exerciseGif14 = ExerciseImages.trxImage24;
        exerciseVideo14 = StringConstants.trxVideo24;
        exerciseTitle15 = getResources().getString(R.string.trx_02);
        exerciseDesc15 = getResources().getString(R.string.trx_02);
        exerciseGif15 = ExerciseImages.trxImage02;
        exerciseVideo15 = StringConstants.trxVideo02;

        //EJERCICIOS

        TextView textTitle01TextView = findViewById(R.id.text01);
        // Row titles text01 to text15 map one to one onto slots 1 to 15.
        textTitle01TextView.setText(exerciseTitle1);
        TextView textTitle02TextView = findViewById(R.id.text02);
        textTitle02TextView.setText(exerciseTitle2);
        TextView textTitle03TextView = findViewById(R.id.text03);
        textTitle03TextView.setText(exerciseTitle3);
        TextView textTitle04TextView = findViewById(R.id.text04);
        textTitle04TextView.setText(exerciseTitle4);
        TextView textTitle05TextView = findViewById(R.id.text05);
        textTitle05TextView.setText(exerciseTitle5);
        TextView textTitle06TextView = findViewById(R.id.text06);
        textTitle06TextView.setText(exerciseTitle6);
        TextView textTitle07TextView = findViewById(R.id.text07);
        textTitle07TextView.setText(exerciseTitle7);
        TextView textTitle08TextView = findViewById(R.id.text08);
        textTitle08TextView.setText(exerciseTitle8);
        TextView textTitle09TextView = findViewById(R.id.text09);
        textTitle09TextView.setText(exerciseTitle9);
        TextView textTitle10TextView = findViewById(R.id.text10);
        textTitle10TextView.setText(exerciseTitle10);
        TextView textTitle11TextView = findViewById(R.id.text11);
        textTitle11TextView.setText(exerciseTitle11);
        TextView textTitle12TextView = findViewById(R.id.text12);
        textTitle12TextView.setText(exerciseTitle12);
        TextView textTitle13TextView = findViewById(R.id.text13);
        textTitle13TextView.setText(exerciseTitle13);
        TextView textTitle14TextView = findViewById(R.id.text14);
        textTitle14TextView.setText(exerciseTitle14);
        TextView textTitle15TextView = findViewById(R.id.text15);
        textTitle15TextView.setText(exerciseTitle15);

        // Glide loads each slot's image string into its GifImageView. The requests are bound to
        // this activity, so Glide stops them when the activity is destroyed.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);

        // Every row shows the same work time, the one chosen from the duration and level.
        TextView textSecs01TextView = findViewById(R.id.secs01);
        textSecs01TextView.setText(timeExerciseSecs);
        TextView textSecs02TextView = findViewById(R.id.secs02);
        textSecs02TextView.setText(timeExerciseSecs);
        TextView textSecs03TextView = findViewById(R.id.secs03);
        textSecs03TextView.setText(timeExerciseSecs);
        TextView textSecs04TextView = findViewById(R.id.secs04);
        textSecs04TextView.setText(timeExerciseSecs);
        TextView textSecs05TextView = findViewById(R.id.secs05);
        textSecs05TextView.setText(timeExerciseSecs);
        TextView textSecs06TextView = findViewById(R.id.secs06);
        textSecs06TextView.setText(timeExerciseSecs);
        TextView textSecs07TextView = findViewById(R.id.secs07);
        textSecs07TextView.setText(timeExerciseSecs);
        TextView textSecs08TextView = findViewById(R.id.secs08);
        textSecs08TextView.setText(timeExerciseSecs);
        TextView textSecs09TextView = findViewById(R.id.secs09);
        textSecs09TextView.setText(timeExerciseSecs);
        TextView textSecs10TextView = findViewById(R.id.secs10);
        textSecs10TextView.setText(timeExerciseSecs);
        TextView textSecs11TextView = findViewById(R.id.secs11);
        textSecs11TextView.setText(timeExerciseSecs);
        TextView textSecs12TextView = findViewById(R.id.secs12);
        textSecs12TextView.setText(timeExerciseSecs);
        TextView textSecs13TextView = findViewById(R.id.secs13);
        textSecs13TextView.setText(timeExerciseSecs);
        TextView textSecs14TextView = findViewById(R.id.secs14);
        textSecs14TextView.setText(timeExerciseSecs);
        TextView textSecs15TextView = findViewById(R.id.secs15);
        textSecs15TextView.setText(timeExerciseSecs);

        // Rows layoutEjer01 to layoutEjer15 open the detail screen for slots 1 to 15.
        LinearLayout layoutEjer01LinearLayout = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02LinearLayout = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03LinearLayout = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04LinearLayout = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05LinearLayout = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06LinearLayout = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07LinearLayout = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08LinearLayout = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09LinearLayout = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10LinearLayout = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11LinearLayout = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12LinearLayout = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13LinearLayout = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14LinearLayout = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15LinearLayout = findViewById(R.id.layoutEjer15);

        // Each row click sets both flags, so the countdown stops on its next tick and onPause will
        // not schedule a restart; after coming back, the user resumes with continue. The extras
        // "titulo", "desc", "gif" and "video" carry the slot's four strings to DetailActCls.
        layoutEjer01LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent startIntent = new Intent(M2_6Act.this, DetailActCls.class);
                startIntent.putExtra("titulo", exerciseTitle1);
                startIntent.putExtra("desc", exerciseDesc1);
                startIntent.putExtra("gif", exerciseGif1);
                startIntent.putExtra("video", exerciseVideo1);
                startActivity(startIntent);
            }
        });
        // Same pattern as row 1, carrying slot 2.
        layoutEjer02LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent startIntent = new Intent(M2_6Act.this, DetailActCls.class);
                startIntent.putExtra("titulo", exerciseTitle2);
                startIntent.putExtra("desc", exerciseDesc2);
                startIntent.putExtra("gif", exerciseGif2);
                startIntent.putExtra("video", exerciseVideo2);
                startActivity(startIntent);
            }
        });
        layoutEjer03LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent startIntent = new Intent(M2_6Act.this, DetailActCls.class);
                startIntent.putExtra("titulo", exerciseTitle3);
                startIntent.putExtra("desc", exerciseDesc3);
                startIntent.putExtra("gif", exerciseGif3);
                startIntent.putExtra("video", exerciseVideo3);
                startActivity(startIntent);
            }
        });
        layoutEjer04LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent startIntent = new Intent(M2_6Act.this, DetailActCls.class);
                startIntent.putExtra("titulo", exerciseTitle4);
                startIntent.putExtra("desc", exerciseDesc4);
                startIntent.putExtra("gif", exerciseGif4);
                startIntent.putExtra("video", exerciseVideo4);
                startActivity(startIntent);
            }
        });
        layoutEjer05LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent startIntent = new Intent(M2_6Act.this, DetailActCls.class);
                startIntent.putExtra("titulo", exerciseTitle5);
                startIntent.putExtra("desc", exerciseDesc5);
                startIntent.putExtra("gif", exerciseGif5);
                startIntent.putExtra("video", exerciseVideo5);
                startActivity(startIntent);
            }
        });
        layoutEjer06LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent startIntent = new Intent(M2_6Act.this, DetailActCls.class);
                startIntent.putExtra("titulo", exerciseTitle6);
                startIntent.putExtra("desc", exerciseDesc6);
                startIntent.putExtra("gif", exerciseGif6);
                startIntent.putExtra("video", exerciseVideo6);
                startActivity(startIntent);
            }
        });
        layoutEjer07LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent startIntent = new Intent(M2_6Act.this, DetailActCls.class);
                startIntent.putExtra("titulo", exerciseTitle7);
                startIntent.putExtra("desc", exerciseDesc7);
                startIntent.putExtra("gif", exerciseGif7);
                startIntent.putExtra("video", exerciseVideo7);
                startActivity(startIntent);
            }
        });
        layoutEjer08LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent startIntent = new Intent(M2_6Act.this, DetailActCls.class);
                startIntent.putExtra("titulo", exerciseTitle8);
                startIntent.putExtra("desc", exerciseDesc8);
                startIntent.putExtra("gif", exerciseGif8);
                startIntent.putExtra("video", exerciseVideo8);
                startActivity(startIntent);
            }
        });
        layoutEjer09LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent startIntent = new Intent(M2_6Act.this, DetailActCls.class);
                startIntent.putExtra("titulo", exerciseTitle9);
                startIntent.putExtra("desc", exerciseDesc9);
                startIntent.putExtra("gif", exerciseGif9);
                startIntent.putExtra("video", exerciseVideo9);
                startActivity(startIntent);
            }
        });
        // Slot 10 holds the same strings as slot 3, so both rows open identical detail screens.
        layoutEjer10LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent startIntent = new Intent(M2_6Act.this, DetailActCls.class);
                startIntent.putExtra("titulo", exerciseTitle10);
                startIntent.putExtra("desc", exerciseDesc10);
                startIntent.putExtra("gif", exerciseGif10);
                startIntent.putExtra("video", exerciseVideo10);
                startActivity(startIntent);
            }
        });
        layoutEjer11LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent startIntent = new Intent(M2_6Act.this, DetailActCls.class);
                startIntent.putExtra("titulo", exerciseTitle11);
                startIntent.putExtra("desc", exerciseDesc11);
                startIntent.putExtra("gif", exerciseGif11);
                startIntent.putExtra("video", exerciseVideo11);
                startActivity(startIntent);
            }
        });
        layoutEjer12LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent startIntent = new Intent(M2_6Act.this, DetailActCls.class);
                startIntent.putExtra("titulo", exerciseTitle12);
                startIntent.putExtra("desc", exerciseDesc12);
                startIntent.putExtra("gif", exerciseGif12);
                startIntent.putExtra("video", exerciseVideo12);
                startActivity(startIntent);
            }
        });
        layoutEjer13LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent startIntent = new Intent(M2_6Act.this, DetailActCls.class);
                startIntent.putExtra("titulo", exerciseTitle13);
                startIntent.putExtra("desc", exerciseDesc13);
                startIntent.putExtra("gif", exerciseGif13);
                startIntent.putExtra("video", exerciseVideo13);
                startActivity(startIntent);
            }
        });
        layoutEjer14LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent startIntent = new Intent(M2_6Act.this, DetailActCls.class);
                startIntent.putExtra("titulo", exerciseTitle14);
                startIntent.putExtra("desc", exerciseDesc14);
                startIntent.putExtra("gif", exerciseGif14);
                startIntent.putExtra("video", exerciseVideo14);
                startActivity(startIntent);
            }
        });
        // The last row carries slot 15, which holds the same strings as slot 1.
        layoutEjer15LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                exiting = true;
                Intent startIntent = new Intent(M2_6Act.this, DetailActCls.class);
                startIntent.putExtra("titulo", exerciseTitle15);
                startIntent.putExtra("desc", exerciseDesc15);
                startIntent.putExtra("gif", exerciseGif15);
                startIntent.putExtra("video", exerciseVideo15);
                startActivity(startIntent);
            }
        });
        // Rotating the bar 180 degrees draws it mirrored, so it drains toward the opposite end as
        // progress falls.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText =  findViewById(R.id.timer2);
        // The start prompt stays until the first tick clears it.
        statusText.setText(R.string.start);

        // Created and initialised here, before any click can start a countdown or a pause that
        // needs it to speak.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView buttonCloseImageView = findViewById(R.id.buttonClose);
        buttonCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close behaves exactly like the system back action.
                onBackPressed();
            }
        });

        ImageView buttonMenuImageView = findViewById(R.id.buttonMenu);
        buttonMenuImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A MenuDialog is constructed with this activity as its context; the reference is
                // not kept.
                MenuDialog go = new MenuDialog(M2_6Act.this);
            }
        });

        ImageView buttonEditarImageView = findViewById(R.id.buttonEditar);
        buttonEditarImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only interrupted is set. That is enough to stop the countdown, and because
                // onPause checks either flag, the timer is not restarted automatically when the
                // user comes back from settings.
                interrupted = true;
                Intent i = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(i);
            }
        });
        // Assigned here, after some listeners are registered but before any of them can fire,
        // because clicks are delivered only after onCreate returns.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(M2_6Act.this);
        ImageView buttonInfoImageView = findViewById(R.id.buttonInfo);
        buttonInfoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                // Created with an outer-instance qualifier because InfoDialog is an inner class
                // tied to this activity; the countdown stops just as it does for pause.
                M2_6Act.this.new InfoDialog(M2_6Act.this);
            }
        });

        // This is the only click that starts the countdown, so the first press after the screen
        // opens runs the full ten seconds.
        ImageView continuarImageView = findViewById(R.id.continuar);
        continuarImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resumes from remainingMillis. Pressing this while a countdown is running
                // replaces it.
                startCountdown();
            }
        });

        ImageView pausaImageView = findViewById(R.id.pausa);
        pausaImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Speaks the pause prompt when "voz" is on, then sets interrupted. The timer stops
                // at its next tick, not at once, and remainingMillis keeps that earlier tick's
                // value for continue.
                if (settingsPrefs.getBoolean("voz", true)) {
                    String countPause = getResources().getString(R.string.sn_pause);
                    speaker.speak(countPause);
                }
                interrupted = true;
            }
        });

        onNewIntent(getIntent());

    }

    /**
     * The banner is destroyed before the superclass teardown so it releases its resources with the
     * activity.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner, then stops a live countdown and remembers to restart it. A timer already
     * stopped by a flag is left alone and restartOnResume stays false, so only a countdown that
     * was actually running comes back.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || exiting)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Restarts a countdown that onPause stopped, continuing from remainingMillis; through
     * startCountdown this also repeats the spoken start prompt when "voz" is on. The banner is
     * resumed afterwards.
     */
    @Override
    public void onResume() {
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
     * A dialog anchored at the bottom of the screen that shows the routine's title, description,
     * work and rest seconds and a fixed coach string. It builds and shows itself in its
     * constructor, and its OK button or, since it is cancelable, the back key closes it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature must be removed before setContentView, which is why this call
            // comes first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show at its edges.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width and content height, slid in with the DialogAnimation style and held to
            // the bottom by the gravity below.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The values come from the outer statics, so the dialog shows what onCreate last
            // chose.
            TextView textRutinaTextView = dialog.findViewById(R.id.textRutina);
            textRutinaTextView.setText(titleRes);
            TextView textDescTextView = dialog.findViewById(R.id.textDesc);
            textDescTextView.setText(descRes);
            TextView textTimeExTextView = dialog.findViewById(R.id.textTimeEx);
            // timeExerciseSecs and timeRestSecs are strings, so these calls set plain text, not
            // resource lookups.
            textTimeExTextView.setText(timeExerciseSecs);
            TextView textTimeRestTextView = dialog.findViewById(R.id.textTimeRest);
            textTimeRestTextView.setText(timeRestSecs);
            TextView textCoachTextView = dialog.findViewById(R.id.textCoach);
            textCoachTextView.setText(R.string.trx);
            Button buttonOkButton = dialog.findViewById(R.id.buttonOk);
            buttonOkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing only closes the dialog; interrupted stays set, so the countdown
                    // waits for continue.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

}
