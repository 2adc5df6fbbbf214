/*
 * Shows a fixed routine of fifteen stretches, runs a ten-second start countdown and, when it runs
 * out, opens ActivityFrags. onCreate fills the public static title, description, GIF and video
 * fields and copies them into the rows on screen. It also hands them to StretchRoutine as four
 * parallel arrays, where index i belongs to entry i+1, and then wires the buttons. startCountdown,
 * the tick callback, onPause and onResume share isPaused, isLeaving, remainingMillis and
 * restartOnResume: buttons only set flags, the next tick cancels, and play or onResume start a new
 * countdown from the saved remainder. A banner ad is built after layout and hidden when any
 * subscription flag is saved.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent05;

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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent05.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

/**
 * Portrait activity whose views come from activity_clase; the per-exercise fields are public and
 * static, so they outlive any one instance and hold whatever the most recent onCreate assigned.
 */
public class WEnt05 extends AppCompatActivity
{

    /**
     * Titles by position: entry NN is exerciseTitleNN, filled from string resources in onCreate;
     * exerciseTitle01 is also the text onFinish speaks aloud.
     */
    public static String exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    /**
     * Each GIF value is copied from an ExerciseImages field and then used twice, by Glide for the
     * row image and as the gif extra for the detail screen.
     */
    public static String exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    /**
     * Video values come from StringConstants and only travel onward, as the video extra and in the
     * StretchRoutine arrays; this screen never plays them.
     */
    public static String exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * Descriptions are not shown in the rows; they only go out as the desc extra and in the
     * StretchRoutine arrays.
     */
    public static String exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    /**
     * Kept as strings, here "30" and "15", because they go straight into TextViews and into
     * StretchRoutine as text; every row shows the same exerciseSeconds.
     */
    public static String exerciseSeconds, restSeconds;
    /**
     * Resource ids rather than text: the header views, InfoDialog and StretchRoutine receive the
     * ids and resolve them themselves.
     */
    public static int headerImageRes, headerTitleRes, headerDescRes, coachTipRes;
    /**
     * timerText gets whole seconds on each tick; statusText shows the start prompt until the first
     * tick blanks it.
     */
    private TextView timerText, statusText;
    /**
     * Progress is set from the remaining time in 100 ms steps and reset to 0 when the countdown
     * finishes.
     */
    private ProgressBar progressBar;
    /**
     * Default shared preferences: the pito switch gates AlertSound and the voz switch gates
     * speech, both defaulting to true. It is assigned late in onCreate, and only click and
     * countdown callbacks read it.
     */
    private SharedPreferences prefs;
    /**
     * Created and initialised in onCreate; each speak call is made only when voz is on.
     */
    private TextToSpeaker speech = null;
    /**
     * isPaused and isLeaving are checked on the next countdown tick or at its finish. Setting
     * either one stops the countdown within one tick rather than right away.
     */
    private boolean isPaused = false, isLeaving = false;
    /**
     * Time left in milliseconds, starting at 10 000. Each tick stores millisUntilFinished here, so
     * a restart resumes from the last tick rather than from the top, and startCountdown never
     * resets it.
     */
    private long remainingMillis = 10000;
    /**
     * At most one live countdown: startCountdown cancels the old one before replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stops a countdown that was running with neither flag set;
     * onResume clears it and restarts.
     */
    private boolean restartOnResume = false;

    /* -- Banners ---------------------------------------------------------------------- */
    private AdView adView;
    /**
     * Holds the banner; its visibility follows the subscription flags, and loadBannerAd replaces
     * its children with a fresh AdView.
     */
    private FrameLayout adContainer;

    /* =====================================================================
       ----------  BANNER HELPERS  ----------
       ===================================================================== */

    /** Returns an adaptive AdSize fitted to the banner container width. */
    private AdSize getAdSize() {
        // Step 1 - determine screen density and the FrameLayout width
        Display display = getWindowManager().getDefaultDisplay();
        // The default display's metrics supply the density for the px-to-dp conversion and the
        // fallback width.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        // The container reports 0 until it has been laid out, which is why loadBannerAd is posted
        // rather than called straight from onCreate.
        float adWidthPixels = adContainer.getWidth();
        // With no measured width, the whole screen width is used instead.
        if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels; // fallback

        // Pixels divided by density gives dp, truncated: 1080 px at density 2.75 is 392.7, so 392
        // dp is requested.
        int adWidthDp = (int) (adWidthPixels / density);

        // Step 2 - get the banner size for that width
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

    /** Returns the app's private preferences file. */
    private SharedPreferences getPrefs() {
        // A named private file, separate from the default preferences held in prefs; only the
        // subscription flags are read from it.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /** Initializes and shows the adaptive banner. */
    private void loadBannerAd() {

        // A new AdView is made on every call, so the container only ever holds the latest one.
        adView = new AdView(this);
        // The ad unit id and, below, the size are both set before loadAd runs.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing first keeps a repeated call from stacking banners in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Measured now, after the container is attached, so getAdSize can use its real width.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // A plain request; the test device configuration set globally in onCreate applies to it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the countdown from remainingMillis: it clears both stop flags, replaces
     * any earlier countdown and announces the start when voz is on. The play button and onResume
     * call it, and each call speaks the prompt again.
     */
    private void startCountdown() {
        isPaused = false;
        isLeaving = false;

        // Without this cancel, a second play press would leave the earlier countdown ticking with
        // the flags cleared, and both would write remainingMillis and the views.
        if (countdown != null) countdown.cancel();
        // Counts remainingMillis down with 100 as the tick interval, the same unit the progress
        // math below divides by.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Apart from a restart, this is the only place a running countdown stops early.
                // Pause, back and the exercise taps all work by setting one of these flags.
                if (isPaused || isLeaving) {
                    cancel(); // stop countdown if paused or leaving
                    // remainingMillis keeps the value from the tick before, so resuming later
                    // gives back at most one tick of time.
                    return;
                }

                // Integer division truncates: 9 950 ms shows 9, and the final second shows 0.
                int remainingSeconds = (int) ((millisUntilFinished / 1000));
                timerText.setText(String.valueOf(remainingSeconds));
                // Clears the start prompt set in onCreate.
                statusText.setText("");
                // One progress step per 100 ms: 9 950 ms gives 99 and 10 000 would give 100, so
                // the bar shrinks on every tick.
                int estimatedMax = (int) (millisUntilFinished / 100);
                progressBar.setProgress(estimatedMax);
                // Saved after the views are updated; this is the value startCountdown resumes
                // from.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A countdown that reaches its end while a flag is set still neither navigates nor
                // makes a sound.
                if (isPaused || isLeaving) return;
                // Beeps through AlertSound unless the pito switch is off; a missing key counts as
                // on.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces exerciseTitle01, the first entry of the routine.
                    speech.speak(exerciseTitle01);
                }

                // Shows an empty bar before the screen is left.
                progressBar.setProgress(0);

                // ActivityFrags is started with no extras attached.
                Intent newIntent = new Intent(WEnt05.this, ActivityFrags.class);
                startActivity(newIntent);
                // Zero for both animations switches screens without a transition.
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so back from ActivityFrags does not land here.
                finishAffinity();
            }
        };
        countdown.start();
        // Spoken on every start, including the automatic restart from onResume.
        if (prefs.getBoolean("voz", true)) {
            String tts = getResources().getString(R.string.start2);
            speech.speak(tts);
        }
    }

    // Función para indicar el valor SharedPreferences a leer.
    public boolean hasSavedFlag(String key) {
        // A key that was never saved reads as false, so without saved flags the banner stays
        // visible.
        return getPrefs().getBoolean(key, false);
    }

    public boolean hasSavedPref(String key) {
        // Reads the same file with the same default as hasSavedFlag; onCreate uses both in the
        // banner check.
        return getPrefs().getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // Flags the countdown, so its next tick cancels and onFinish cannot open ActivityFrags
        // after this screen has closed.
        isLeaving = true;
        // There is no super call: the default back handling is replaced by finishing and then
        // opening EstActivity explicitly.
        finish();
        Intent I = new Intent(WEnt05.this, EstActivity.class);
        startActivity(I);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        // Logs the ads SDK version under the MyActivity tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialisation runs with an empty completion callback; the banner load does not wait for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // The test device list is applied globally before any ad request is built.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(configuration);

        /* ----------  Banner setup  ---------- */
        adContainer = findViewById(R.id.ad_view_container);

        // Show/hide according to paid-version flags
        adContainer.setVisibility(
                hasSavedPref(SubsActivity.PREF_SUB_MONTHLY) ||
                        hasSavedPref(SubsActivity.PREF_SUB_YEARLY) ||
                        hasSavedPref(SubsActivity.PREF_SUB_LIFETIME) ||
                        hasSavedFlag(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);

        /* -------------------------------------------------------------------------------------
           EXERCISE SECTION

           Each of the 15 exercises gets a title, a description, an illustration GIF and a
           preview video; all of them share the same duration in seconds.
         ------------------------------------------------------------------------------------- */

        // Load activity banner.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posted to the container's queue, so it runs after onCreate once the view can be
                // measured; the banner is created and loaded even when the container is GONE.
                loadBannerAd();
            }
        });

        // Header resources are kept in statics, so InfoDialog and StretchRoutine reuse the same
        // ids as the header views.
        headerImageRes = R.drawable.est_warm_05;
        headerTitleRes = R.string.est_warm_05;
        headerDescRes = R.string.Desc_estiramientoa;
        coachTipRes = R.string.est_plans_03_coach;

        ImageView heroImage = findViewById(R.id.image);
        heroImage.setImageResource(headerImageRes);

        TextView nameTitle = findViewById(R.id.titulo);
        nameTitle.setText(headerTitleRes);

        TextView nameDesc = findViewById(R.id.desc);
        nameDesc.setText(headerDescRes);

        // Configure exercise and rest durations.
        exerciseSeconds = "30";
        // The rest length appears only in InfoDialog and StretchRoutine; no row shows it.
        restSeconds = "15";

        // Exercise titles, descriptions, GIFs (from ExerciseImages) and videos (from StringConstants)
        exerciseTitle01 = getResources().getString(R.string.est_19);
        // Within an entry all four values use the same suffix, so swapping an exercise means
        // changing all four lines together.
        exerciseDesc01 = getResources().getString(R.string.Desc_est_19);
        exerciseGif01 = ExerciseImages.stabilityImage19;
        exerciseVideo01 = StringConstants.stabilityVideo19;

        exerciseTitle02 = getResources().getString(R.string.est_20);
        exerciseDesc02 = getResources().getString(R.string.Desc_est_20);
        exerciseGif02 = ExerciseImages.stabilityImage20;
        exerciseVideo02 = StringConstants.stabilityVideo20;

        exerciseTitle03 = getResources().getString(R.string.est_21);
        exerciseDesc03 = getResources().getString(R.string.Desc_est_21);
        exerciseGif03 = ExerciseImages.stabilityImage21;
        exerciseVideo03 = StringConstants.stabilityVideo21;

        exerciseTitle04 = getResources().getString(R.string.est_22);
        exerciseDesc04 = getResources().getString(R.string.Desc_est_22);
        exerciseGif04 = ExerciseImages.stabilityImage22;
        exerciseVideo04 = StringConstants.stabilityVideo22;

        exerciseTitle05 = getResources().getString(R.string.est_61);
        exerciseDesc05 = getResources().getString(R.string.Desc_est_61);
        exerciseGif05 = ExerciseImages.stabilityImage61;
        exerciseVideo05 = StringConstants.stabilityVideo61;

        exerciseTitle06 = getResources().getString(R.string.est_49);
        exerciseDesc06 = getResources().getString(R.string.Desc_est_49);
        exerciseGif06 = ExerciseImages.stabilityImage49;
        exerciseVideo06 = StringConstants.stabilityVideo49;

        // Entry 07 is the same exercise as entry 05.
        exerciseTitle07 = getResources().getString(R.string.est_61);
        exerciseDesc07 = getResources().getString(R.string.Desc_est_61);
        exerciseGif07 = ExerciseImages.stabilityImage61;
        exerciseVideo07 = StringConstants.stabilityVideo61;

        // Entries 08 to 14 repeat entries 01 to 07 in the same order.
        exerciseTitle08 = getResources().getString(R.string.est_19);
        exerciseDesc08 = getResources().getString(R.string.Desc_est_19);
        exerciseGif08 = ExerciseImages.stabilityImage19;
        exerciseVideo08 = StringConstants.stabilityVideo19;

        exerciseTitle09 = getResources().getString(R.string.est_20);
        exerciseDesc09 = getResources().getString(R.string.Desc_est_20);
        exerciseGif09 = ExerciseImages.stabilityImage20;
        exerciseVideo09 = StringConstants.stabilityVideo20;

        exerciseTitle10 = getResources().getString(R.string.est_21);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_21);
        exerciseGif10 = ExerciseImages.stabilityImage21;
        exerciseVideo10 = StringConstants.stabilityVideo21;

        exerciseTitle11 = getResources().getString(R.string.est_22);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_22);
        exerciseGif11 = ExerciseImages.stabilityImage22;
        exerciseVideo11 = StringConstants.stabilityVideo22;

        exerciseTitle12 = getResources().getString(R.string.est_61);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_61);
        exerciseGif12 = ExerciseImages.stabilityImage61;
        exerciseVideo12 = StringConstants.stabilityVideo61;

        exerciseTitle13 = getResources().getString(R.string.est_49);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_49);
        exerciseGif13 = ExerciseImages.stabilityImage49;
        exerciseVideo13 = StringConstants.stabilityVideo49;

        exerciseTitle14 = getResources().getString(R.string.est_61);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_61);
        exerciseGif14 = ExerciseImages.stabilityImage61;
        exerciseVideo14 = StringConstants.stabilityVideo61;

        // Entry 15 is the only one using the 63 exercise.
        exerciseTitle15 = getResources().getString(R.string.est_63);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_63);
        exerciseGif15 = ExerciseImages.stabilityImage63;
        exerciseVideo15 = StringConstants.stabilityVideo63;

        // Load the title of the exercises that will be visible to the users.
        TextView textView1 = findViewById(R.id.text01);
        // Row NN shows exerciseTitleNN; the ids text01 to text15 have to follow the same order as
        // the entries.
        textView1.setText(exerciseTitle01);

        TextView textView2 = findViewById(R.id.text02);
        textView2.setText(exerciseTitle02);

        TextView textView3 = findViewById(R.id.text03);
        textView3.setText(exerciseTitle03);

        TextView textView4 = findViewById(R.id.text04);
        textView4.setText(exerciseTitle04);

        TextView textView5 = findViewById(R.id.text05);
        textView5.setText(exerciseTitle05);

        TextView textView6 = findViewById(R.id.text06);
        textView6.setText(exerciseTitle06);

        TextView textView7 = findViewById(R.id.text07);
        textView7.setText(exerciseTitle07);

        TextView textView8 = findViewById(R.id.text08);
        textView8.setText(exerciseTitle08);

        TextView textView9 = findViewById(R.id.text09);
        textView9.setText(exerciseTitle09);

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


        // Load the GIF's that will illustrate the execution of each exercise.
        GifImageView loadGif01 = findViewById(R.id.gif01);
        // Glide loads the ExerciseImages value into the row's GifImageView, and each load is bound
        // to this activity's lifecycle.
        Glide.with(this).load(exerciseGif01).into(loadGif01);

        GifImageView loadGif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(loadGif02);

        GifImageView loadGif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(loadGif03);

        GifImageView loadGif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(loadGif04);

        GifImageView loadGif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(loadGif05);

        GifImageView loadGif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(loadGif06);

        GifImageView loadGif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(loadGif07);

        GifImageView loadGif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(loadGif08);

        GifImageView loadGif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(loadGif09);

        GifImageView loadGif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(loadGif10);

        GifImageView loadGif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(loadGif11);

        GifImageView loadGif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(loadGif12);

        GifImageView loadGif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(loadGif13);

        GifImageView loadGif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(loadGif14);

        GifImageView loadGif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(loadGif15);


        // Duration in seconds of each exercise.
        TextView textSeconds01 = findViewById(R.id.secs01);
        // The same shared duration string goes into every row.
        textSeconds01.setText(exerciseSeconds);

        TextView textSeconds02 = findViewById(R.id.secs02);
        textSeconds02.setText(exerciseSeconds);

        TextView textSeconds03 = findViewById(R.id.secs03);
        textSeconds03.setText(exerciseSeconds);

        TextView textSeconds04 = findViewById(R.id.secs04);
        textSeconds04.setText(exerciseSeconds);

        TextView textSeconds05 = findViewById(R.id.secs05);
        textSeconds05.setText(exerciseSeconds);

        TextView textSeconds06 = findViewById(R.id.secs06);
        textSeconds06.setText(exerciseSeconds);

        TextView textSeconds07 = findViewById(R.id.secs07);
        textSeconds07.setText(exerciseSeconds);

        TextView textSeconds08 = findViewById(R.id.secs08);
        textSeconds08.setText(exerciseSeconds);

        TextView textSeconds09 = findViewById(R.id.secs09);
        textSeconds09.setText(exerciseSeconds);

        TextView textSeconds10 = findViewById(R.id.secs10);
        textSeconds10.setText(exerciseSeconds);

        TextView textSeconds11 = findViewById(R.id.secs11);
        textSeconds11.setText(exerciseSeconds);

        TextView textSeconds12 = findViewById(R.id.secs12);
        textSeconds12.setText(exerciseSeconds);

        TextView textSeconds13 = findViewById(R.id.secs13);
        textSeconds13.setText(exerciseSeconds);

        TextView textSeconds14 = findViewById(R.id.secs14);
        textSeconds14.setText(exerciseSeconds);

        TextView textSeconds15 = findViewById(R.id.secs15);
        textSeconds15.setText(exerciseSeconds);

        //Activates the click per exercise so that the user can access the exercise video page.
        LinearLayout exercise1 = findViewById(R.id.layoutEjer01);
        // The row layouts layoutEjer01 to layoutEjer15 are paired with entries 01 to 15 by number.
        LinearLayout exercise2 = findViewById(R.id.layoutEjer02);
        LinearLayout exercise3 = findViewById(R.id.layoutEjer03);
        LinearLayout exercise4 = findViewById(R.id.layoutEjer04);
        LinearLayout exercise5 = findViewById(R.id.layoutEjer05);
        LinearLayout exercise6 = findViewById(R.id.layoutEjer06);
        LinearLayout exercise7 = findViewById(R.id.layoutEjer07);
        LinearLayout exercise8 = findViewById(R.id.layoutEjer08);
        LinearLayout exercise9 = findViewById(R.id.layoutEjer09);
        LinearLayout exercise10 = findViewById(R.id.layoutEjer10);
        LinearLayout exercise11 = findViewById(R.id.layoutEjer11);
        LinearLayout exercise12 = findViewById(R.id.layoutEjer12);
        LinearLayout exercise13 = findViewById(R.id.layoutEjer13);
        LinearLayout exercise14 = findViewById(R.id.layoutEjer14);
        LinearLayout exercise15 = findViewById(R.id.layoutEjer15);

        // To change the exercise videos you only need to edit it in the StringConstants.class
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(headerTitleRes, headerDescRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // A row tap opens DetailActCls for one entry; every row listener below follows this
        // pattern with its own number.
        exercise1.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View paramView)
            {
                // Both flags stop the countdown at its next tick, and because they are set before
                // onPause runs, no restart is armed; after coming back, the user has to press play
                // again.
                isPaused = true;
                isLeaving = true;
                // Extras use the keys titulo, desc, gif and video; anything reading this intent
                // needs these same keys.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent);
            }
        });

        exercise2.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View paramView)
            {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);
                startActivity(intent);
            }
        });

        exercise3.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View paramView)
            {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);
                startActivity(intent);
            }
        });

        exercise4.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View paramView)
            {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);
                startActivity(intent);
            }
        });

        exercise5.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View paramView)
            {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);
                startActivity(intent);
            }
        });

        exercise6.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View paramView)
            {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);
                startActivity(intent);
            }
        });

        exercise7.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View paramView)
            {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);
                startActivity(intent);
            }
        });

        exercise8.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View paramView)
            {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);
                startActivity(intent);
            }
        });

        exercise9.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View paramView)
            {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);
                startActivity(intent);
            }
        });

        exercise10.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View paramView)
            {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        exercise11.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View paramView)
            {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        exercise12.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View paramView)
            {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        exercise13.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View paramView)
            {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        exercise14.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View paramView)
            {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        // The last row. A sixteenth entry would need its own fields, row ids, array slots and a
        // listener like this one.
        exercise15.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View paramView)
            {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // The countdown views are looked up here; startCountdown and its callbacks use them, and
        // they can only run after onCreate.
        progressBar = findViewById(R.id.progressBar);
        // Rotated half a turn, so the bar is drawn mirrored and the shrinking value runs the
        // opposite way.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // The start prompt stays until the first tick clears it.
        statusText.setText(R.string.start);

        // init runs here, before any button can trigger speech.
        speech = new TextToSpeaker();
        speech.init(this);

        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Close goes through onBackPressed, so it also flags the countdown and opens
                // EstActivity.
                onBackPressed();
            }
        });

        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new OnClickListener() {
            // Leaves both flags untouched, so a running countdown keeps going while the menu is
            // open.
            public void onClick(View v) {
                // trigger the menu dialog.
                new MenuDialog(WEnt05.this);
            }
        });

        ImageView settingsButton = findViewById(R.id.buttonEditar);
        settingsButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Only isPaused is set: the countdown stops, and onPause sees the flag and arms no
                // restart, so play is needed after settings close. Changed pito or voz values are
                // picked up by later prefs reads.
                isPaused = true;
                // The intent is built from the application context.
                Context context = getApplication();
                Intent I = new Intent(context, UserSettingsActivity.class);
                startActivity(I);
            }
        });
        // Default preferences hold the pito and voz switches. This is set before any click can
        // arrive, since clicks are only delivered after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Opening the info dialog pauses the countdown; dismissing it does not resume,
                // only play does.
                isPaused = true;
                // show the routine info dialog.
                new InfoDialog(WEnt05.this);
            }
        });

        ImageView play = findViewById(R.id.continuar);
        play.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                // Resumes from remainingMillis, so after a pause the count continues instead of
                // restarting at ten seconds.
                startCountdown();
            }
        });

        ImageView pause = findViewById(R.id.pausa);
        pause.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                // The pause prompt is spoken before the flag is set; the countdown itself stops at
                // its next tick.
                if (prefs.getBoolean("voz", true))
                {
                    String tts = getResources().getString(R.string.sn_pause);
                    speech.speak(tts);
                }
                isPaused = true;
            }
        });
        onNewIntent(getIntent());
    }
    /**
     * Builds and shows the dialog in its constructor, so creating an instance is all a caller
     * does. It reads the static header and duration fields and shows whatever onCreate last
     * assigned.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The back key closes it as well as the OK button.
            dialog.setCancelable(true);
            // A transparent window background leaves the dialog_info layout's own background as
            // the only visible shape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width, with height wrapped to the content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Enter and exit use the DialogAnimation style.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchored to the bottom edge of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(headerTitleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(headerDescRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The durations are set as text, not as resource ids, unlike the title, description
            // and coach tip.
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachTipRes);
            Button button = dialog.findViewById(R.id.buttonOk);
            button.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // Dismissing changes no countdown state; play is still needed after the info
                    // button paused it.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onPause()
    {
        // Pauses the banner while the screen is not in front.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isPaused || isLeaving)) {
            // Cancelling here means onFinish cannot fire in the background and open ActivityFrags
            // while this screen is hidden.
            countdown.cancel();
            // Never armed before the first play press, because countdown is still null then.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The restart runs after super.onResume from the remainingMillis saved by the last tick,
        // and it speaks the start prompt again when voz is on.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            // Resumes the banner paused in onPause.
            adView.resume();
        }
    }



    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Releases the banner made by loadBannerAd; adView is still null if the posted load never
        // ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
