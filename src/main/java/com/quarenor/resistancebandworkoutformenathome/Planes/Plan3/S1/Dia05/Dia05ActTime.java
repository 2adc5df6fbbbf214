/*
 * Shows day five of a training plan: reads the user's level and equipment choice from the "Plan03"
 * preferences, fills fifteen exercise rows and the header texts from string resources, and
 * publishes the choices in static fields. onCreate does all the setup and wires the buttons. The
 * "continuar" button calls startCountdown, whose ticks update the timer text and progress bar;
 * when it finishes it plays an alert and speech, starts ActFrags, and finishes this activity along
 * with those below it of the same affinity. The paused and navigating flags, with remainingMillis
 * and restartOnResume, are the shared state that lets the pause button, row taps, onPause and
 * onResume stop the same countdown and later resume it from where it stopped. A banner ad is built
 * once the layout has been measured, and its container is hidden when any subscription flag is
 * set.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia05;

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

import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.Plan3Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan6.Plan6Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan9.Plan9Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.MenuDialog;

import java.util.Arrays;
import java.util.List;

/**
 * Row data lives in the numbered static fields: index n feeds the views text0n/textn, gif0n/gifn,
 * secs0n/secsn and layoutEjer0n/layoutEjern, and the click listener for row n passes the matching
 * title, description, gif and video.
 */
public class Dia05ActTime extends AppCompatActivity {

    /**
     * Handle to the "Plan03" preferences. Both onCreate and onBackPressed assign it before reading
     * the level flags, so neither depends on the other having run.
     */
    SharedPreferences planPrefs;
    private TextView timerText, timer2Text;
    private ProgressBar progressBar;
    private SharedPreferences defaultPrefs;
    /**
     * Created and initialised in onCreate before any listener can fire. startCountdown, the
     * countdown's onFinish and the pause button all call speak on it.
     */
    private app.timer.TextToSpeaker speaker = null;
    /**
     * paused and navigating are read in onTick and onFinish. Setting either one stops the running
     * countdown on its next tick.
     */
    private boolean paused = false;
    private boolean navigating = false;
    /**
     * Milliseconds still to count, starting at 10000 (ten seconds). Each tick overwrites it, so a
     * restarted countdown continues from the last shown value, not from ten seconds.
     */
    private long remainingMillis = 10000;
    /**
     * Only startCountdown assigns this. Any earlier instance is cancelled first, so at most one
     * countdown created here is ever live.
     */
    private app.timer.TickCountdown countdown;
    /**
     * Set only by onPause when it stops a countdown that was running freely. onResume reads it and
     * clears it, so one pause leads to at most one restart.
     */
    private boolean restartOnResume = false;

    /**
     * Seconds as text, chosen by level in onCreate: "35"/"65", "40"/"60" or "45"/"55". They are
     * shown in every secs row and in InfoDialog.
     */
    public static String timeExercise, timeRest;
    /**
     * Exercise n of the day, for n from 1 to 15. onCreate fills these from either the no-equipment
     * set or the band set, and the row listeners and onFinish read them back.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15;
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;
    /**
     * Localised label for the chosen equipment set. It is assigned in both equipment branches and
     * not read anywhere in this class.
     */
    public static String equipmentLabel;
    public static String dayNumber;
    /**
     * Resource ids for the header and the info dialog. onCreate assigns them before setting any
     * view, and InfoDialog reads them when it builds its texts.
     */
    public static int dayRes, titleRes, levelRes, planeRes, coachRes, imageRes, descRes;

    private AdView adView;
    /**
     * Holder view for the banner. It is hidden when a subscription flag is set, and loadBannerAd
     * clears it before adding a fresh AdView.
     */
    private FrameLayout adContainer;

    /**
     * Computes an anchored adaptive banner size for the current orientation from the container
     * width in density-independent pixels.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Before layout the container can report width 0, so the full screen width is used
        // instead.
        if (adWidthPixels == 0f) { adWidthPixels = outMetrics.widthPixels; }
        // Converts pixels to dp. For example, 1080 px at density 2.75 gives 392.7, which the int
        // cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the private preferences file that holds the subscription flags. It is read again on
     * each call, so a flag changed elsewhere is seen on the next read.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView, places it in the container, sizes it with buildAdSize and requests an
     * ad. onCreate runs it through adContainer.post, so the container has usually been measured by
     * then.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first keeps a second call from stacking two banners.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts, or resumes, the countdown from remainingMillis. Resetting both flags here is what
     * makes a countdown stopped by pause, a row tap, the edit button or the info button runnable
     * again.
     */
    private void startCountdown() {
        paused = false;
        navigating = false;
        // Cancels any earlier countdown so two timers never update the same views and
        // remainingMillis together.
        if (countdown != null) countdown.cancel();
        // The remaining time is fixed when the object is built, and 100 is passed as the second
        // argument. Later changes to remainingMillis only take effect on the next startCountdown.
        countdown = new app.timer.TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // Checks the flags again because a flag may have been set after the last tick. In
                // that case nothing is played and the screen stays open.
                if (paused || navigating) return;
                // The "pito" and "voz" settings both default to true when they are missing from
                // the default preferences.
                if (defaultPrefs.getBoolean("pito", true)) {
                    app.sound.AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the first exercise of the day, the one ActFrags follows on to.
                    String exercise1 = Dia05ActTime.exerciseTitle1;
                    speaker.speak(exercise1);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Dia05ActTime.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Ends this activity and the ones beneath it of the same affinity, so back from
                // ActFrags does not return to this countdown.
                finishAffinity();
            }
            @Override
            public void onTick(long millisUntilFinished) {
                // On a live tick, shows whole seconds and maps tenths of a second to progress. For
                // example, 4530 ms shows "4" and sets progress 45.
                if (!paused && !navigating) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the start prompt that onCreate put in timer2Text, on every live tick.
                    timer2Text.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saves the position so onPause, the pause button or a row tap can stop here
                    // and startCountdown can pick up from this value.
                    remainingMillis = millisUntilFinished;
                } else {
                    // Any tick that sees a flag set stops this timer. Pausing therefore takes
                    // effect within one tick, not at the moment the flag is set.
                    this.cancel();
                }
            }
        };
        countdown.start();
        // The spoken start prompt plays after the timer has started, including each time a paused
        // countdown is resumed.
        boolean voice = defaultPrefs.getBoolean("voz", true);
        if (voice) {
            String str1 = this.getResources().getString(R.string.start2);
            speaker.speak(str1);
        }
    }

    /**
     * Reads a boolean from the subscription preferences, defaulting to false. hasFlagSet below
     * returns the same value for the same name.
     */
    public boolean hasFlag(String flagName) {
        return getPrefs().getBoolean(flagName, false);
    }

    public boolean hasFlagSet(String flagName) {
        return getPrefs().getBoolean(flagName, false);
    }

    /**
     * Returns to the plan screen that matches the level stored in "Plan03". level1 defaults to
     * true, so a missing entry leads to Plan3Act.
     */
    @Override
    public void onBackPressed() {
        this.finish();
        planPrefs = getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        boolean level1 = planPrefs.getBoolean("level1", true);
        boolean level2 = planPrefs.getBoolean("level2", false);
        boolean level3 = planPrefs.getBoolean("level3", false);
        // Only the first true flag in the order level1, level2, level3 is used. If none is true,
        // the activity finishes and nothing else is started.
        if (level1) {
            Intent intent = new Intent(this, Plan3Act.class);
            this.startActivity(intent);
        } else if (level2) {
            Intent intent = new Intent(this, Plan6Act.class);
            this.startActivity(intent);
        } else if (level3) {
            Intent intent = new Intent(this, Plan9Act.class);
            this.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing in this class waits for initialisation
        // before the banner is requested.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        // Registers the listed device ids as ad test devices for every later request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags hides the ad container. The banner load is still
        // posted below whichever branch runs.
        boolean freeFlag = hasFlagSet(SubsActivity.PREF_SUB_MONTHLY);
        boolean month6Flag = hasFlagSet(SubsActivity.PREF_SUB_YEARLY);
        boolean month12Flag = hasFlagSet(SubsActivity.PREF_SUB_LIFETIME);
        boolean ltdFlag = hasFlag(SubsActivity.PREF_SUB_ACTIVE);
        if (freeFlag || month6Flag || month12Flag || ltdFlag) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadBannerAd until the container has been through layout, so buildAdSize
        // can usually read a real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() { loadBannerAd(); }
        });
        planPrefs = getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        // Missing entries default to level 1 and to the no-equipment set.
        boolean level1 = planPrefs.getBoolean("level1", true);
        boolean level2 = planPrefs.getBoolean("level2", false);
        boolean level3 = planPrefs.getBoolean("level3", false);
        boolean equip1 = planPrefs.getBoolean("equip1", true);
        boolean equip2 = planPrefs.getBoolean("equip2", false);
        // The first true level flag wins. If none is true, levelRes, timeExercise and timeRest are
        // not reassigned and keep whatever an earlier assignment left in these static fields.
        if (level1) {
            levelRes = R.string.levelFacil;
            timeExercise = "35";
            timeRest = "65";
        } else if (level2) {
            levelRes = R.string.levelMedio;
            timeExercise = "40";
            timeRest = "60";
        } else if (level3) {
            levelRes = R.string.levelDificil;
            timeExercise = "45";
            timeRest = "55";
        }
        // These header values are the same for every level and equipment choice.
        dayNumber = "5";
        dayRes = R.string.dia5;
        titleRes = R.string.Full_Body;
        imageRes = R.drawable.quarotia_06;
        planeRes = R.string.planes_03;
        coachRes = R.string.planes_03_coach;
        descRes = R.string.Desc_PorMusculo_25;
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);
        TextView levelText = findViewById(R.id.level);
        levelText.setText(levelRes);
        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);
        // The no-equipment set wins if both flags are true. If neither is true, none of the
        // exercise fields are reassigned and they keep their earlier static values.
        if (equip1) {
            equipmentLabel = getResources().getString(R.string.sinEquipo);
            exerciseTitle1 = getResources().getString(R.string.z15);
            exerciseDesc1 = getResources().getString(R.string.Desc_z15);
            exerciseGif1 = menu.ExerciseImages.exerciseImage15;
            exerciseVideo1 = menu.StringConstants.exerciseVideo15;
            exerciseTitle2 = getResources().getString(R.string.z33);
            exerciseDesc2 = getResources().getString(R.string.Desc_z33);
            exerciseGif2 = menu.ExerciseImages.exerciseImage33;
            exerciseVideo2 = menu.StringConstants.exerciseVideo33;
            exerciseTitle3 = getResources().getString(R.string.z38);
            exerciseDesc3 = getResources().getString(R.string.Desc_z38);
            exerciseGif3 = menu.ExerciseImages.exerciseImage38;
            exerciseVideo3 = menu.StringConstants.exerciseVideo38;
            exerciseTitle4 = getResources().getString(R.string.z39);
            exerciseDesc4 = getResources().getString(R.string.Desc_z39);
            exerciseGif4 = menu.ExerciseImages.exerciseImage39;
            exerciseVideo4 = menu.StringConstants.exerciseVideo39;
            exerciseTitle5 = getResources().getString(R.string.z43);
            exerciseDesc5 = getResources().getString(R.string.Desc_z43);
            exerciseGif5 = menu.ExerciseImages.exerciseImage43;
            exerciseVideo5 = menu.StringConstants.exerciseVideo43;
            exerciseTitle6 = getResources().getString(R.string.z49);
            exerciseDesc6 = getResources().getString(R.string.Desc_z49);
            exerciseGif6 = menu.ExerciseImages.exerciseImage49;
            exerciseVideo6 = menu.StringConstants.exerciseVideo49;
            exerciseTitle7 = getResources().getString(R.string.z52);
            exerciseDesc7 = getResources().getString(R.string.Desc_z52);
            exerciseGif7 = menu.ExerciseImages.exerciseImage52;
            exerciseVideo7 = menu.StringConstants.exerciseVideo52;
            exerciseTitle8 = getResources().getString(R.string.z86);
            exerciseDesc8 = getResources().getString(R.string.Desc_z86);
            exerciseGif8 = menu.ExerciseImages.exerciseImage86;
            exerciseVideo8 = menu.StringConstants.exerciseVideo86;
            exerciseTitle9 = getResources().getString(R.string.z88);
            exerciseDesc9 = getResources().getString(R.string.Desc_z88);
            exerciseGif9 = menu.ExerciseImages.exerciseImage88;
            exerciseVideo9 = menu.StringConstants.exerciseVideo88;
            exerciseTitle10 = getResources().getString(R.string.z64);
            exerciseDesc10 = getResources().getString(R.string.Desc_z64);
            exerciseGif10 = menu.ExerciseImages.exerciseImage64;
            exerciseVideo10 = menu.StringConstants.exerciseVideo64;
            exerciseTitle11 = getResources().getString(R.string.z32);
            exerciseDesc11 = getResources().getString(R.string.Desc_z32);
            exerciseGif11 = menu.ExerciseImages.exerciseImage32;
            exerciseVideo11 = menu.StringConstants.exerciseVideo32;
            exerciseTitle12 = getResources().getString(R.string.z17);
            exerciseDesc12 = getResources().getString(R.string.Desc_z17);
            exerciseGif12 = menu.ExerciseImages.exerciseImage17;
            exerciseVideo12 = menu.StringConstants.exerciseVideo17;
            exerciseTitle13 = getResources().getString(R.string.z23);
            exerciseDesc13 = getResources().getString(R.string.Desc_z23);
            exerciseGif13 = menu.ExerciseImages.exerciseImage23;
            exerciseVideo13 = menu.StringConstants.exerciseVideo23;
            exerciseTitle14 = getResources().getString(R.string.z20);
            exerciseDesc14 = getResources().getString(R.string.Desc_z20);
            exerciseGif14 = menu.ExerciseImages.exerciseImage20;
            exerciseVideo14 = menu.StringConstants.exerciseVideo20;
            exerciseTitle15 = getResources().getString(R.string.z45);
            exerciseDesc15 = getResources().getString(R.string.Desc_z45);
            exerciseGif15 = menu.ExerciseImages.exerciseImage45;
            exerciseVideo15 = menu.StringConstants.exerciseVideo45;
        } else if (equip2) {
            equipmentLabel = getResources().getString(R.string.bandas);
            exerciseTitle1 = getResources().getString(R.string.bandas_30);
            exerciseDesc1 = getResources().getString(R.string.bandas_30);
            exerciseGif1 = menu.ExerciseImages.resistanceBandImage30;
            exerciseVideo1 = menu.StringConstants.resistanceBandVideo30;
            exerciseTitle2 = getResources().getString(R.string.bandas_24);
            exerciseDesc2 = getResources().getString(R.string.bandas_24);
            exerciseGif2 = menu.ExerciseImages.resistanceBandImage24;
            exerciseVideo2 = menu.StringConstants.resistanceBandVideo24;
            exerciseTitle3 = getResources().getString(R.string.bandas_24);
            exerciseDesc3 = getResources().getString(R.string.bandas_24);
            exerciseGif3 = menu.ExerciseImages.resistanceBandImage24;
            exerciseVideo3 = menu.StringConstants.resistanceBandVideo24;
            exerciseTitle4 = getResources().getString(R.string.bandas_18);
            exerciseDesc4 = getResources().getString(R.string.bandas_18);
            exerciseGif4 = menu.ExerciseImages.resistanceBandImage18;
            exerciseVideo4 = menu.StringConstants.resistanceBandVideo18;
            exerciseTitle5 = getResources().getString(R.string.bandas_12);
            exerciseDesc5 = getResources().getString(R.string.bandas_12);
            exerciseGif5 = menu.ExerciseImages.resistanceBandImage12;
            exerciseVideo5 = menu.StringConstants.resistanceBandVideo12;
            exerciseTitle6 = getResources().getString(R.string.bandas_11);
            exerciseDesc6 = getResources().getString(R.string.bandas_11);
            exerciseGif6 = menu.ExerciseImages.resistanceBandImage11;
            exerciseVideo6 = menu.StringConstants.resistanceBandVideo11;
            exerciseTitle7 = getResources().getString(R.string.bandas_22);
            exerciseDesc7 = getResources().getString(R.string.bandas_22);
            exerciseGif7 = menu.ExerciseImages.resistanceBandImage22;
            exerciseVideo7 = menu.StringConstants.resistanceBandVideo22;
            exerciseTitle8 = getResources().getString(R.string.bandas_12);
            exerciseDesc8 = getResources().getString(R.string.bandas_12);
            exerciseGif8 = menu.ExerciseImages.resistanceBandImage12;
            exerciseVideo8 = menu.StringConstants.resistanceBandVideo12;
            exerciseTitle9 = getResources().getString(R.string.bandas_14);
            exerciseDesc9 = getResources().getString(R.string.bandas_14);
            exerciseGif9 = menu.ExerciseImages.resistanceBandImage14;
            exerciseVideo9 = menu.StringConstants.resistanceBandVideo14;
            exerciseTitle10 = getResources().getString(R.string.bandas_01);
            exerciseDesc10 = getResources().getString(R.string.bandas_01);
            exerciseGif10 = menu.ExerciseImages.resistanceBandImage01;
            exerciseVideo10 = menu.StringConstants.resistanceBandVideo01;
            exerciseTitle11 = getResources().getString(R.string.bandas_11);
            exerciseDesc11 = getResources().getString(R.string.bandas_11);
            exerciseGif11 = menu.ExerciseImages.resistanceBandImage11;
            exerciseVideo11 = menu.StringConstants.resistanceBandVideo11;
            exerciseTitle12 = getResources().getString(R.string.bandas_13);
            exerciseDesc12 = getResources().getString(R.string.bandas_13);
            exerciseGif12 = menu.ExerciseImages.resistanceBandImage13;
            exerciseVideo12 = menu.StringConstants.resistanceBandVideo13;
            exerciseTitle13 = getResources().getString(R.string.bandas_15);
            exerciseDesc13 = getResources().getString(R.string.bandas_15);
            exerciseGif13 = menu.ExerciseImages.resistanceBandImage15;
            exerciseVideo13 = menu.StringConstants.resistanceBandVideo15;
            exerciseTitle14 = getResources().getString(R.string.bandas_18);
            exerciseDesc14 = getResources().getString(R.string.bandas_18);
            exerciseGif14 = menu.ExerciseImages.resistanceBandImage18;
            exerciseVideo14 = menu.StringConstants.resistanceBandVideo18;
            exerciseTitle15 = getResources().getString(R.string.bandas_23);
            exerciseDesc15 = getResources().getString(R.string.bandas_23);
            exerciseGif15 = menu.ExerciseImages.resistanceBandImage23;
            exerciseVideo15 = menu.StringConstants.resistanceBandVideo23;
        }

        // Row titles are shown in the same order as the numbered static fields, which is also the
        // order the detail screens receive them.
        TextView ejer01 = findViewById(R.id.text01);
        ejer01.setText(exerciseTitle1);
        TextView ejer02 = findViewById(R.id.text02);
        ejer02.setText(exerciseTitle2);
        TextView ejer03 = findViewById(R.id.text03);
        ejer03.setText(exerciseTitle3);
        TextView ejer04 = findViewById(R.id.text04);
        ejer04.setText(exerciseTitle4);
        TextView ejer05 = findViewById(R.id.text05);
        ejer05.setText(exerciseTitle5);
        TextView ejer06 = findViewById(R.id.text06);
        ejer06.setText(exerciseTitle6);
        TextView ejer07 = findViewById(R.id.text07);
        ejer07.setText(exerciseTitle7);
        TextView ejer08 = findViewById(R.id.text08);
        ejer08.setText(exerciseTitle8);
        TextView ejer09 = findViewById(R.id.text09);
        ejer09.setText(exerciseTitle9);
        TextView ejer10 = findViewById(R.id.text10);
        ejer10.setText(exerciseTitle10);
        TextView ejer11 = findViewById(R.id.text11);
        ejer11.setText(exerciseTitle11);
        TextView ejer12 = findViewById(R.id.text12);
        ejer12.setText(exerciseTitle12);
        TextView ejer13 = findViewById(R.id.text13);
        ejer13.setText(exerciseTitle13);
        TextView ejer14 = findViewById(R.id.text14);
        ejer14.setText(exerciseTitle14);
        TextView ejer15 = findViewById(R.id.text15);
        ejer15.setText(exerciseTitle15);
        GifImageView gif1 = findViewById(R.id.gif01);
        // Glide is given the stored value of each exerciseGif field, whatever kind of source it
        // is, and loads it into the matching view.
        Glide.with(this).load(exerciseGif1).into(gif1);
        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif2);
        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif3);
        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif4);
        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif5);
        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif6);
        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif7);
        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif8);
        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif9);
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
        // All fifteen rows show the same per-exercise time chosen by level.
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText(timeExercise);
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(timeExercise);
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(timeExercise);
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(timeExercise);
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(timeExercise);
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(timeExercise);
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(timeExercise);
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(timeExercise);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(timeExercise);
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(timeExercise);
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(timeExercise);
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(timeExercise);
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(timeExercise);
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(timeExercise);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(timeExercise);

        LinearLayout exer1 = findViewById(R.id.layoutEjer01);
        LinearLayout exer2 = findViewById(R.id.layoutEjer02);
        LinearLayout exer3 = findViewById(R.id.layoutEjer03);
        LinearLayout exer4 = findViewById(R.id.layoutEjer04);
        LinearLayout exer5 = findViewById(R.id.layoutEjer05);
        LinearLayout exer6 = findViewById(R.id.layoutEjer06);
        LinearLayout exer7 = findViewById(R.id.layoutEjer07);
        LinearLayout exer8 = findViewById(R.id.layoutEjer08);
        LinearLayout exer9 = findViewById(R.id.layoutEjer09);
        LinearLayout exer10 = findViewById(R.id.layoutEjer10);
        LinearLayout exer11 = findViewById(R.id.layoutEjer11);
        LinearLayout exer12 = findViewById(R.id.layoutEjer12);
        LinearLayout exer13 = findViewById(R.id.layoutEjer13);
        LinearLayout exer14 = findViewById(R.id.layoutEjer14);
        LinearLayout exer15 = findViewById(R.id.layoutEjer15);

        // Each of the fifteen listeners opens DetailActCls for its own row, passing the extras
        // "titulo", "desc", "gif" and "video".
        exer1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Setting both flags stops a running countdown on its next tick and keeps onPause
                // from scheduling a restart, so after the detail screen the user must press
                // continue.
                paused = true;
                navigating = true;
                Intent activity = new Intent(Dia05ActTime.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle1);
                activity.putExtra("desc", exerciseDesc1);
                activity.putExtra("gif", exerciseGif1);
                activity.putExtra("video", exerciseVideo1);
                startActivity(activity);
            }
        });
        exer2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent activity = new Intent(Dia05ActTime.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle2);
                activity.putExtra("desc", exerciseDesc2);
                activity.putExtra("gif", exerciseGif2);
                activity.putExtra("video", exerciseVideo2);
                startActivity(activity);
            }
        });
        exer3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent activity = new Intent(Dia05ActTime.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle3);
                activity.putExtra("desc", exerciseDesc3);
                activity.putExtra("gif", exerciseGif3);
                activity.putExtra("video", exerciseVideo3);
                startActivity(activity);
            }
        });
        exer4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent activity = new Intent(Dia05ActTime.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle4);
                activity.putExtra("desc", exerciseDesc4);
                activity.putExtra("gif", exerciseGif4);
                activity.putExtra("video", exerciseVideo4);
                startActivity(activity);
            }
        });
        exer5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent activity = new Intent(Dia05ActTime.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle5);
                activity.putExtra("desc", exerciseDesc5);
                activity.putExtra("gif", exerciseGif5);
                activity.putExtra("video", exerciseVideo5);
                startActivity(activity);
            }
        });
        exer6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent activity = new Intent(Dia05ActTime.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle6);
                activity.putExtra("desc", exerciseDesc6);
                activity.putExtra("gif", exerciseGif6);
                activity.putExtra("video", exerciseVideo6);
                startActivity(activity);
            }
        });
        exer7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent activity = new Intent(Dia05ActTime.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle7);
                activity.putExtra("desc", exerciseDesc7);
                activity.putExtra("gif", exerciseGif7);
                activity.putExtra("video", exerciseVideo7);
                startActivity(activity);
            }
        });
        exer8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent activity = new Intent(Dia05ActTime.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle8);
                activity.putExtra("desc", exerciseDesc8);
                activity.putExtra("gif", exerciseGif8);
                activity.putExtra("video", exerciseVideo8);
                startActivity(activity);
            }
        });
        exer9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent activity = new Intent(Dia05ActTime.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle9);
                activity.putExtra("desc", exerciseDesc9);
                activity.putExtra("gif", exerciseGif9);
                activity.putExtra("video", exerciseVideo9);
                startActivity(activity);
            }
        });
        exer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent activity = new Intent(Dia05ActTime.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle10);
                activity.putExtra("desc", exerciseDesc10);
                activity.putExtra("gif", exerciseGif10);
                activity.putExtra("video", exerciseVideo10 );
                startActivity(activity);
            }
        });
        exer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent activity = new Intent(Dia05ActTime.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle11);
                activity.putExtra("desc", exerciseDesc11);
                activity.putExtra("gif", exerciseGif11);
                activity.putExtra("video", exerciseVideo11);
                startActivity(activity);
            }
        });
        exer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent activity = new Intent(Dia05ActTime.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle12);
                activity.putExtra("desc", exerciseDesc12);
                activity.putExtra("gif", exerciseGif12);
                activity.putExtra("video", exerciseVideo12);
                startActivity(activity);
            }
        });
        exer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent activity = new Intent(Dia05ActTime.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle13);
                activity.putExtra("desc", exerciseDesc13);
                activity.putExtra("gif", exerciseGif13);
                activity.putExtra("video", exerciseVideo13);
                startActivity(activity);
            }
        });
        exer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent activity = new Intent(Dia05ActTime.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle14);
                activity.putExtra("desc", exerciseDesc14);
                activity.putExtra("gif", exerciseGif14);
                activity.putExtra("video", exerciseVideo14);
                startActivity(activity);
            }
        });
        exer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                navigating = true;
                Intent activity = new Intent(Dia05ActTime.this, DetailActCls.class);
                activity.putExtra("titulo", exerciseTitle15);
                activity.putExtra("desc", exerciseDesc15);
                activity.putExtra("gif", exerciseGif15);
                activity.putExtra("video", exerciseVideo15);
                startActivity(activity);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotating 180 degrees makes the bar fill from the opposite end and drain the other way as
        // progress falls.
        progressBar.setRotation(180f);
        timerText = findViewById(R.id.timer);
        timer2Text = findViewById(R.id.timer2);
        // Shows the start prompt until the first live tick clears it.
        timer2Text.setText(R.string.start);
        speaker = new app.timer.TextToSpeaker();
        // init receives this activity as its context before any listener can call speak.
        speaker.init(this);
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // The close icon follows the same path as the system back button.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { onBackPressed(); }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu dialog does not touch paused, so a running countdown keeps going behind
                // it.
                new MenuDialog(Dia05ActTime.this);
            }
        });
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting paused alone is enough to stop the countdown on its next tick and to
                // keep onPause from scheduling a restart, so it stays stopped after the settings
                // screen.
                paused = true;
                Intent buttondesc = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(buttondesc);
            }
        });
        // Assigned after the listeners that read it are registered. This works because none of
        // them, and not startCountdown either, can run before onCreate returns.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Showing the info dialog stops the countdown. Dismissing it does not resume, so
                // the continue button is needed.
                paused = true;
                new InfoDialog(Dia05ActTime.this);
            }
        });
        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always builds a new countdown from remainingMillis, so tapping while a countdown
                // is already running starts it again from the last ticked value.
                startCountdown();
            }
        });
        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause prompt is spoken before the flag is set. The timer itself stops at its
                // next tick.
                boolean voz = defaultPrefs.getBoolean("voz", true);
                if (voz) {
                    String ready = getResources().getString(R.string.sn_pause);
                    speaker.speak(ready);
                }
                paused = true;
            }
        });
        // This class does not override onNewIntent, so the call runs the inherited implementation
        // with the launching intent.
        onNewIntent(getIntent());
    }

    /**
     * Building an instance is enough: the constructor creates, fills and shows the dialog, and no
     * reference to it is kept.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background shape show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width, with height sized to its content, anchored to the bottom and using the
            // DialogAnimation style for its transitions.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textNumday = dialog.findViewById(R.id.textDia);
            // The texts come from the static fields that onCreate set, so they reflect the level
            // and day last assigned there.
            textNumday.setText(dayNumber);
            TextView textPlan = dialog.findViewById(R.id.textPlanes);
            textPlan.setText(planeRes);
            TextView textTitulo = dialog.findViewById(R.id.textRutina);
            textTitulo.setText(titleRes);
            TextView textDescrip = dialog.findViewById(R.id.textDesc);
            textDescrip.setText(descRes);
            TextView textTie1 = dialog.findViewById(R.id.textTimeEx);
            textTie1.setText(timeExercise);
            TextView textTie2 = dialog.findViewById(R.id.textTimeRest);
            textTie2.setText(timeRest);
            Button buttonOK = dialog.findViewById(R.id.buttonOk);
            buttonOK.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Dismissing only closes the dialog. paused stays true until startCountdown
                    // clears it.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onPause() {
        // Pauses the ad view along with the activity.
        if (adView != null) { adView.pause(); }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || navigating)) {
            // Cancels only a countdown that was running freely. One already stopped by a flag is
            // left alone, and restartOnResume stays false for it.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume runs before the restart, so the countdown begins with the activity
        // already resumed.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            // Resumes from the last ticked remainingMillis. startCountdown also plays the spoken
            // start prompt again when "voz" is on.
            startCountdown();
        }
        if (adView != null) { adView.resume(); }
    }

    @Override
    public void onDestroy() {
        // Destroys the ad view and cancels the countdown so no later tick or finish callback
        // touches views or starts ActFrags after this activity is gone.
        if (adView != null) { adView.destroy(); }
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }
}
