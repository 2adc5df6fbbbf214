/*
 * Shows one fixed workout day of a plan as a list of fifteen exercise slots, with a countdown that
 * starts at ten seconds and an optional banner ad. onCreate reads the level and equipment flags
 * from the "Plan02" preferences, fills the public static title, description, gif and video fields
 * for each slot, binds them to the layout and wires the buttons. The continue button calls
 * startCountdown. Its ticks update the timer text and progress bar, and they cancel themselves
 * once paused or detailOpened is set. onFinish opens ActFrags and calls finishAffinity. The time
 * left is kept in remainingMillis, so a restart resumes where the countdown stopped, and
 * onPause/onResume cancel and restart a countdown that was still running.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S2.Dia08;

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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.Plan2Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan5.Plan5Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan8.Plan8Act;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

/**
 * The instance fields track the countdown and the ad for this screen. The static exercise fields
 * are filled in onCreate and keep their values across instances for as long as the process lives.
 */
public class Dia08ActTime extends AppCompatActivity {

    /**
     * Default preferences that hold the "pito" (beep) and "voz" (voice) switches, both read with a
     * default of true. The field is assigned in onCreate before any click can reach
     * startCountdown.
     */
    private SharedPreferences defaultPrefs;

    /**
     * Set by the pause, settings, info and exercise-row buttons. Only startCountdown clears it.
     * While it is true, the next tick cancels the countdown and onFinish does nothing.
     */
    private boolean paused = false;

    /**
     * Preferences file "Plan02", which holds the level1..level3 and equip1/equip2 flags. It is
     * read in onCreate and read again in onBackPressed.
     */
    SharedPreferences planPrefs;
    /**
     * Created and initialised in onCreate. It must exist before startCountdown or the pause button
     * speaks.
     */
    private TextToSpeaker speechHelper = null;

    /**
     * Slot n of the video, gif, title and description groups describes the same exercise. Because
     * the fields are static, values from an earlier run stay in place when neither equipment flag
     * is set.
     */
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5,
            exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10,
            exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;

    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5,
            exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10,
            exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15;

    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5,
            exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10,
            exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15;

    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5,
            exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10,
            exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15  ;

    /**
     * Plain text shown in the list and the info dialog, not parsed. Each level pair adds up to
     * 100, for example 35 + 65.
     */
    public static String exerciseSeconds, restSeconds, equipmentName;
    public static String dayNumber;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Android resource ids for the header and info dialog. A value of 0 means it was never
     * assigned in this process.
     */
    public static int routineRes, levelRes, imageRes, coachRes, descRes, planesRes, dayRes;

    private TextView timerText, statusText;
    private ProgressBar progressBar;
    /**
     * True once an exercise row opens the detail screen. Like paused, it stops the ticks, and it
     * also keeps onPause from scheduling a restart.
     */
    private boolean detailOpened = false;

    /**
     * Milliseconds left on the countdown. It starts at 10000 (ten seconds) and is overwritten on
     * every tick that updates the display, so a new TickCountdown built from it continues from the
     * last shown time.
     */
    private long remainingMillis = 10000;
    /**
     * Only one countdown is active at a time. startCountdown cancels the previous one before it
     * replaces it.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that was running, and consumed by the next
     * onResume.
     */
    private boolean restartOnResume = false;

    /**
     * Converts the container width from pixels to density-independent units for the adaptive
     * banner. For example, a width of 1080 px at density 2.75 gives (int)(1080 / 2.75) = 392.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A container that is not yet laid out, or that is hidden with GONE, reports width 0. In
        // that case the full screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Separate preferences file that stores the subscription flags read by readBoolPref and
     * readFlagPref.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView each time it is called and replaces whatever the container held. The
     * view is attached before the size is computed, so computeAdSize measures the container that
     * now holds it.
     */
    private void loadAd() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Determine the screen width (less decorations) to use for the ad width.
        AdSize adSize = computeAdSize();
        // Set the ad size and load the ad.
        adView.setAdSize(adSize);
        AdRequest adRequest =
                new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the countdown from remainingMillis. Clearing both flags first is required,
     * because with either flag still true the first tick would cancel the new timer straight away.
     */
    private void startCountdown() {
        paused = false;
        detailOpened = false;

        // Without this cancel, pressing continue twice would leave two timers ticking and both
        // would reach onFinish.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms. Both the text and the bar are derived from the remaining
        // milliseconds.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing works through the flags, not by cancelling directly: the next tick after
                // paused or detailOpened is set cancels the timer. remainingMillis then keeps the
                // last displayed value.
                if (!paused && !detailOpened) {
                    // Integer division truncates, so 9950 ms shows as 9 and anything under 1000 ms
                    // shows as 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the start prompt that onCreate placed in statusText.
                    statusText.setText("");
                    // One progress unit per 100 ms. 10000 ms gives 100, and 5300 ms gives 53.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // A countdown whose flags were set after its last tick must not move on to the
                // next screen.
                if (paused || detailOpened) return;
                // The beep plays unless the user has turned "pito" off. A missing key counts as
                // on.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {

                    // Speaks the title of slot 1 as the countdown ends and ActFrags opens.
                    String speechText = exerciseTitle1;
                    speechHelper.speak(speechText);
                }
                progressBar.setProgress(0);
                // Moves on to ActFrags with no transition animation. finishAffinity then finishes
                // this activity and the activities below it in the task that share its affinity,
                // so Back does not return here.
                Intent intent = new Intent(Dia08ActTime.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // Announces the start right after the timer begins, whether this is the first run or a
        // resume.
        if (defaultPrefs.getBoolean("voz", true)) {

            String startString = getResources().getString(R.string.start2);
            speechHelper.speak(startString);

        }
    }

    /**
     * Both readers look up the same file with a default of false, so a key that was never written
     * counts as not subscribed.
     */
    public boolean readBoolPref(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public boolean readFlagPref(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Finishes this screen and then opens the plan list that matches the first true level flag.
     * level1 defaults to true, so with no stored flags it goes to Plan2Act. If all three flags are
     * false, nothing is opened and the screen just closes.
     */
    @Override
    public void onBackPressed() {
        finish();
        planPrefs = getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        // Each one-element array only wraps the flag, and the code reads element [0].
        boolean[] level1 = new boolean[]{planPrefs.getBoolean("level1", true)};
        boolean[] level2 = new boolean[]{planPrefs.getBoolean("level2", false)};
        boolean[] level3 = new boolean[]{planPrefs.getBoolean("level3", false)};

        if (level1[0]) {
            Intent intent = new Intent(this, Plan2Act.class);
            startActivity(intent);
        } else if (level2[0]) {
            Intent intent = new Intent(this, Plan5Act.class);
            startActivity(intent);
        } else if (level3[0]) {
            Intent intent = new Intent(this, Plan8Act.class);
            startActivity(intent);
        }
    }

    /**
     * Builds the whole screen. The order is ads, level and day data, exercise slots, list views,
     * click handlers, then the timer views and speech helper.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed to portrait, so rotation does not recreate the activity and reset the countdown
        // fields.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Initialize test devices.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four subscription flags hides the banner container. Otherwise it is made
        // visible.
        if (readFlagPref(SubsActivity.PREF_SUB_MONTHLY) ||
                readFlagPref(SubsActivity.PREF_SUB_YEARLY) ||
                readFlagPref(SubsActivity.PREF_SUB_LIFETIME) ||
                readBoolPref(SubsActivity.PREF_SUB_ACTIVE)) {

            adContainer.setVisibility(View.GONE);

        }else{

            adContainer.setVisibility(View.VISIBLE);
        }

        // Since we're loading the banner based on the adContainer size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer
                .post(
                        new Runnable() {
                            @Override
                            public void run() {
                                loadAd();
                            }
                        });

        // level1 and equip1 default to true, so a fresh install gets the first level and the first
        // equipment set.
        planPrefs = getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        boolean[] level1 = new boolean[]{planPrefs.getBoolean("level1", true)};
        boolean[] level2 = new boolean[]{planPrefs.getBoolean("level2", false)};
        boolean[] level3 = new boolean[]{planPrefs.getBoolean("level3", false)};
        boolean[] equip1 = new boolean[]{planPrefs.getBoolean("equip1", true)};
        boolean[] equip2 = new boolean[]{planPrefs.getBoolean("equip2", false)};


        // Only the first true flag applies: level1 35/65 s, level2 40/60 s, level3 45/55 s. If
        // none is set, levelRes and the seconds fields keep whatever an earlier run assigned.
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

        // Day, routine, image, plan, coach and description are fixed for this screen and do not
        // depend on the level.
        dayNumber = "2";
        dayRes = R.string.dia2;
        routineRes = R.string.Quads;
        imageRes = R.drawable.clases_16;
        planesRes = R.string.planes_02;
        coachRes = R.string.planes_02_coach;
        descRes = R.string.Desc_PorMusculo_25;

        // These header views show the values chosen above, so they must be filled after the level
        // branch.
        ImageView imageID = findViewById(R.id.image);
        imageID.setImageResource(imageRes);

        TextView textViewTitulo = findViewById(R.id.titulo);
        textViewTitulo.setText(routineRes);

        TextView textViewDesc = findViewById(R.id.desc);
        textViewDesc.setText(descRes);

        TextView textViewLevel = findViewById(R.id.level);
        textViewLevel.setText(levelRes);

        TextView textViewDia = findViewById(R.id.textDia);
        textViewDia.setText(dayNumber);


        // equip1 fills fifteen slots. Slots 9–15 repeat slot 1 and then slots 3–8 in the same
        // order. Each slot takes its title, description, gif and video from the same numbered
        // entry, so all four stay in sync.
        if (equip1[0]) {

            equipmentName = getResources().getString(R.string.sinEquipo);

            exerciseTitle1 = getResources().getString(R.string.z78);
            exerciseDesc1 = getResources().getString(R.string.Desc_z78);
            exerciseGif1 = ExerciseImages.exerciseImage78;
            exerciseVideo1 = StringConstants.exerciseVideo78;

            exerciseTitle2 = getResources().getString(R.string.z90);
            exerciseDesc2 = getResources().getString(R.string.Desc_z90);
            exerciseGif2 = ExerciseImages.exerciseImage90;
            exerciseVideo2 = StringConstants.exerciseVideo90;

            exerciseTitle3 = getResources().getString(R.string.z39);
            exerciseDesc3 = getResources().getString(R.string.Desc_z39);
            exerciseGif3 = ExerciseImages.exerciseImage39;
            exerciseVideo3 = StringConstants.exerciseVideo39;

            exerciseTitle4 = getResources().getString(R.string.z51);
            exerciseDesc4 = getResources().getString(R.string.Desc_z51);
            exerciseGif4 = ExerciseImages.exerciseImage51;
            exerciseVideo4 = StringConstants.exerciseVideo51;

            exerciseTitle5 = getResources().getString(R.string.z62);
            exerciseDesc5 = getResources().getString(R.string.Desc_z62);
            exerciseGif5 = ExerciseImages.exerciseImage62;
            exerciseVideo5 = StringConstants.exerciseVideo62;

            exerciseTitle6 = getResources().getString(R.string.z74);
            exerciseDesc6 = getResources().getString(R.string.Desc_z74);
            exerciseGif6 = ExerciseImages.exerciseImage74;
            exerciseVideo6 = StringConstants.exerciseVideo74;

            exerciseTitle7 = getResources().getString(R.string.z76);
            exerciseDesc7 = getResources().getString(R.string.Desc_z76);
            exerciseGif7 = ExerciseImages.exerciseImage76;
            exerciseVideo7 = StringConstants.exerciseVideo76;

            exerciseTitle8 = getResources().getString(R.string.z77);
            exerciseDesc8 = getResources().getString(R.string.Desc_z77);
            exerciseGif8 = ExerciseImages.exerciseImage77;
            exerciseVideo8 = StringConstants.exerciseVideo77;

            exerciseTitle9 = getResources().getString(R.string.z78);
            exerciseDesc9 = getResources().getString(R.string.Desc_z78);
            exerciseGif9 = ExerciseImages.exerciseImage78;
            exerciseVideo9 = StringConstants.exerciseVideo78;

            exerciseTitle10 = getResources().getString(R.string.z39);
            exerciseDesc10 = getResources().getString(R.string.Desc_z39);
            exerciseGif10 = ExerciseImages.exerciseImage39;
            exerciseVideo10 = StringConstants.exerciseVideo39;

            exerciseTitle11 = getResources().getString(R.string.z51);
            exerciseDesc11 = getResources().getString(R.string.Desc_z51);
            exerciseGif11 = ExerciseImages.exerciseImage51;
            exerciseVideo11 = StringConstants.exerciseVideo51;

            exerciseTitle12 = getResources().getString(R.string.z62);
            exerciseDesc12 = getResources().getString(R.string.Desc_z62);
            exerciseGif12 = ExerciseImages.exerciseImage62;
            exerciseVideo12 = StringConstants.exerciseVideo62;

            exerciseTitle13 = getResources().getString(R.string.z74);
            exerciseDesc13 = getResources().getString(R.string.Desc_z74);
            exerciseGif13 = ExerciseImages.exerciseImage74;
            exerciseVideo13 = StringConstants.exerciseVideo74;

            exerciseTitle14 = getResources().getString(R.string.z76);
            exerciseDesc14 = getResources().getString(R.string.Desc_z76);
            exerciseGif14 = ExerciseImages.exerciseImage76;
            exerciseVideo14 = StringConstants.exerciseVideo76;

            exerciseTitle15 = getResources().getString(R.string.z77);
            exerciseDesc15 = getResources().getString(R.string.Desc_z77);
            exerciseGif15 = ExerciseImages.exerciseImage77;
            exerciseVideo15 = StringConstants.exerciseVideo77;

        } else if (equip2[0]) {

            equipmentName = getResources().getString(R.string.bandas);

            exerciseTitle1 = getResources().getString(R.string.bandas_15);
            exerciseDesc1 = getResources().getString(R.string.bandas_15);
            exerciseGif1 = ExerciseImages.resistanceBandImage15;
            exerciseVideo1 = StringConstants.resistanceBandVideo15;

            exerciseTitle2 = getResources().getString(R.string.bandas_15);
            exerciseDesc2 = getResources().getString(R.string.bandas_15);
            exerciseGif2 = ExerciseImages.resistanceBandImage15;
            exerciseVideo2 = StringConstants.resistanceBandVideo15;

            exerciseTitle3 = getResources().getString(R.string.z76);
            exerciseDesc3 = getResources().getString(R.string.z76);
            exerciseGif3 = ExerciseImages.exerciseImage76;
            exerciseVideo3 = StringConstants.exerciseVideo76;

            exerciseTitle4 = getResources().getString(R.string.z77);
            exerciseDesc4 = getResources().getString(R.string.z77);
            exerciseGif4 = ExerciseImages.exerciseImage77;
            exerciseVideo4 = StringConstants.exerciseVideo77;

            exerciseTitle5 = getResources().getString(R.string.bandas_15);
            exerciseDesc5 = getResources().getString(R.string.bandas_15);
            exerciseGif5 = ExerciseImages.resistanceBandImage15;
            exerciseVideo5 = StringConstants.resistanceBandVideo15;

            exerciseTitle6 = getResources().getString(R.string.bandas_15);
            exerciseDesc6 = getResources().getString(R.string.bandas_15);
            exerciseGif6 = ExerciseImages.resistanceBandImage15;
            exerciseVideo6 = StringConstants.resistanceBandVideo15;

            exerciseTitle7 = getResources().getString(R.string.z76);
            exerciseDesc7 = getResources().getString(R.string.z76);
            exerciseGif7 = ExerciseImages.exerciseImage76;
            exerciseVideo7 = StringConstants.exerciseVideo76;

            exerciseTitle8 = getResources().getString(R.string.z77);
            exerciseDesc8 = getResources().getString(R.string.z77);
            exerciseGif8 = ExerciseImages.exerciseImage77;
            exerciseVideo8 = StringConstants.exerciseVideo77;

            exerciseTitle9 = getResources().getString(R.string.bandas_15);
            exerciseDesc9 = getResources().getString(R.string.bandas_15);
            exerciseGif9 = ExerciseImages.resistanceBandImage15;
            exerciseVideo9 = StringConstants.resistanceBandVideo15;

            exerciseTitle10 = getResources().getString(R.string.bandas_15);
            exerciseDesc10 = getResources().getString(R.string.bandas_15);
            exerciseGif10 = ExerciseImages.resistanceBandImage15;
            exerciseVideo10 = StringConstants.resistanceBandVideo15;

            exerciseTitle11 = getResources().getString(R.string.z76);
            exerciseDesc11 = getResources().getString(R.string.z76);
            exerciseGif11 = ExerciseImages.exerciseImage76;
            exerciseVideo11 = StringConstants.exerciseVideo76;

            exerciseTitle12 = getResources().getString(R.string.z77);
            exerciseDesc12 = getResources().getString(R.string.z77);
            exerciseGif12 = ExerciseImages.exerciseImage77;
            exerciseVideo12 = StringConstants.exerciseVideo77;

            exerciseTitle13 = getResources().getString(R.string.bandas_15);
            exerciseDesc13 = getResources().getString(R.string.bandas_15);
            exerciseGif13 = ExerciseImages.resistanceBandImage15;
            exerciseVideo13 = StringConstants.resistanceBandVideo15;

            exerciseTitle14 = getResources().getString(R.string.bandas_15);
            exerciseDesc14 = getResources().getString(R.string.bandas_15);
            exerciseGif14 = ExerciseImages.resistanceBandImage15;
            exerciseVideo14 = StringConstants.resistanceBandVideo15;

            exerciseTitle15 = getResources().getString(R.string.bandas_15);
            exerciseDesc15 = getResources().getString(R.string.bandas_15);
            exerciseGif15 = ExerciseImages.resistanceBandImage15;
            exerciseVideo15 = StringConstants.resistanceBandVideo15;
        }

        // Title rows 01–15 match slots 1–15. Both equipment branches assign every slot, so after
        // either branch no row is left with a value from a different equipment set.
        TextView textViewEjer01 = findViewById(R.id.text01);
        textViewEjer01.setText(exerciseTitle1);
        TextView textViewEjer02 = findViewById(R.id.text02);
        textViewEjer02.setText(exerciseTitle2);
        TextView textViewEjer03 = findViewById(R.id.text03);
        textViewEjer03.setText(exerciseTitle3);
        TextView textViewEjer04 = findViewById(R.id.text04);
        textViewEjer04.setText(exerciseTitle4);
        TextView textViewEjer05 = findViewById(R.id.text05);
        textViewEjer05.setText(exerciseTitle5);
        TextView textViewEjer06 = findViewById(R.id.text06);
        textViewEjer06.setText(exerciseTitle6);
        TextView textViewEjer07 = findViewById(R.id.text07);
        textViewEjer07.setText(exerciseTitle7);
        TextView textViewEjer08 = findViewById(R.id.text08);
        textViewEjer08.setText(exerciseTitle8);
        TextView textViewEjer09 = findViewById(R.id.text09);
        textViewEjer09.setText(exerciseTitle9);
        TextView textViewEjer10 = findViewById(R.id.text10);
        textViewEjer10.setText(exerciseTitle10);
        TextView textViewEjer11 = findViewById(R.id.text11);
        textViewEjer11.setText(exerciseTitle11);
        TextView textViewEjer12 = findViewById(R.id.text12);
        textViewEjer12.setText(exerciseTitle12);
        TextView textViewEjer13 = findViewById(R.id.text13);
        textViewEjer13.setText(exerciseTitle13);
        TextView textViewEjer14 = findViewById(R.id.text14);
        textViewEjer14.setText(exerciseTitle14);
        TextView textViewEjer15 = findViewById(R.id.text15);
        textViewEjer15.setText(exerciseTitle15);

        // Glide loads each slot's gif value into its matching GifImageView, one request per slot,
        // tied to this activity's lifecycle.
        GifImageView gifView1 = findViewById(R.id.gif01);
        Glide.with(this)
                .load(exerciseGif1)
                .into(gifView1);

        GifImageView gifView2 = findViewById(R.id.gif02);
        Glide.with(this)
                .load(exerciseGif2)
                .into(gifView2);

        GifImageView gifView3 = findViewById(R.id.gif03);
        Glide.with(this)
                .load(exerciseGif3)
                .into(gifView3);

        GifImageView gifView4 = findViewById(R.id.gif04);
        Glide.with(this)
                .load(exerciseGif4)
                .into(gifView4);

        GifImageView gifView5 = findViewById(R.id.gif05);
        Glide.with(this)
                .load(exerciseGif5)
                .into(gifView5);

        GifImageView gifView6 = findViewById(R.id.gif06);
        Glide.with(this)
                .load(exerciseGif6)
                .into(gifView6);

        GifImageView gifView7 = findViewById(R.id.gif07);
        Glide.with(this)
                .load(exerciseGif7)
                .into(gifView7);

        GifImageView gifView8 = findViewById(R.id.gif08);
        Glide.with(this)
                .load(exerciseGif8)
                .into(gifView8);

        GifImageView gifView9 = findViewById(R.id.gif09);
        Glide.with(this)
                .load(exerciseGif9)
                .into(gifView9);

        GifImageView gifView10 = findViewById(R.id.gif10);
        Glide.with(this)
                .load(exerciseGif10)
                .into(gifView10);

        GifImageView gifView11 = findViewById(R.id.gif11);
        Glide.with(this)
                .load(exerciseGif11)
                .into(gifView11);

        GifImageView gifView12 = findViewById(R.id.gif12);
        Glide.with(this)
                .load(exerciseGif12)
                .into(gifView12);

        GifImageView gifView13 = findViewById(R.id.gif13);
        Glide.with(this)
                .load(exerciseGif13)
                .into(gifView13);

        GifImageView gifView14 = findViewById(R.id.gif14);
        Glide.with(this)
                .load(exerciseGif14)
                .into(gifView14);

        GifImageView gifView15 = findViewById(R.id.gif15);
        Glide.with(this)
                .load(exerciseGif15)
                .into(gifView15);

        // Every row shows the same work time, because the duration depends only on the level and
        // not on the exercise.
        TextView textViewSecs01 = findViewById(R.id.secs01);
        textViewSecs01.setText(exerciseSeconds);
        TextView textViewSecs02 = findViewById(R.id.secs02);
        textViewSecs02.setText(exerciseSeconds);
        TextView textViewSecs03 = findViewById(R.id.secs03);
        textViewSecs03.setText(exerciseSeconds);
        TextView textViewSecs04 = findViewById(R.id.secs04);
        textViewSecs04.setText(exerciseSeconds);
        TextView textViewSecs05 = findViewById(R.id.secs05);
        textViewSecs05.setText(exerciseSeconds);
        TextView textViewSecs06 = findViewById(R.id.secs06);
        textViewSecs06.setText(exerciseSeconds);
        TextView textViewSecs07 = findViewById(R.id.secs07);
        textViewSecs07.setText(exerciseSeconds);
        TextView textViewSecs08 = findViewById(R.id.secs08);
        textViewSecs08.setText(exerciseSeconds);
        TextView textViewSecs09 = findViewById(R.id.secs09);
        textViewSecs09.setText(exerciseSeconds);
        TextView textViewSecs10 = findViewById(R.id.secs10);
        textViewSecs10.setText(exerciseSeconds);
        TextView textViewSecs11 = findViewById(R.id.secs11);
        textViewSecs11.setText(exerciseSeconds);
        TextView textViewSecs12 = findViewById(R.id.secs12);
        textViewSecs12.setText(exerciseSeconds);
        TextView textViewSecs13 = findViewById(R.id.secs13);
        textViewSecs13.setText(exerciseSeconds);
        TextView textViewSecs14 = findViewById(R.id.secs14);
        textViewSecs14.setText(exerciseSeconds);
        TextView textViewSecs15 = findViewById(R.id.secs15);
        textViewSecs15.setText(exerciseSeconds);

        // Each layout row opens the detail screen for its slot. The fifteen handlers differ only
        // in the slot number they read.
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

        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting both flags makes the next tick cancel the countdown. Because
                // detailOpened is set, onPause will not schedule a restart, so the user presses
                // continue to resume when they come back.
                paused = true;
                detailOpened = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                // The four extras use the keys "titulo", "desc", "gif" and "video". A screen that
                // reads them must use the same keys.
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
                detailOpened = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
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
                detailOpened = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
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
                detailOpened = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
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
                detailOpened = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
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
                detailOpened = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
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
                detailOpened = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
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
                detailOpened = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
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
                detailOpened = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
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
                detailOpened = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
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
                detailOpened = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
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
                detailOpened = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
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
                detailOpened = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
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
                detailOpened = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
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
                detailOpened = true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // Obtener referencias a la barra de progreso y al TextView del temporizador
        progressBar = findViewById(R.id.progressBar);
        // Rotated half a turn, so the bar drains from the opposite end as the progress value falls
        // from 100 toward 0.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick clears it.
        statusText.setText(R.string.start);

        // Must be initialised here, before any countdown or the pause button can call speak.
        speechHelper = new TextToSpeaker();
        speechHelper.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the level-based navigation in onBackPressed, so closing and Back behave
                // the same way.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The MenuDialog constructor is called for its effect alone. The countdown keeps
                // running.
                new MenuDialog(Dia08ActTime.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses without setting detailOpened. The next tick cancels the timer, and
                // onPause then sees paused and does not schedule a restart.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned after the click handlers are registered but still inside onCreate. Handlers
        // only run after onCreate returns, so they always see it set.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown stays paused after the dialog is dismissed. Only the continue
                // button restarts it.
                paused = true;
                new InfoDialog(Dia08ActTime.this);
            }
        });


        ImageView buttonOk = findViewById(R.id.continuar);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Also works as resume after any pause, because startCountdown clears both flags
                // and continues from remainingMillis.
                startCountdown();

            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks the pause message before setting the flag. The timer stops on its next
                // tick, not immediately.
                if (defaultPrefs.getBoolean("voz", true)) {

                    String speechText = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(speechText);
                }
               paused = true;
            }
        });

        onNewIntent(getIntent());

    }

    /**
     * Inner class, so it can read the activity's static day and level values. Constructing it is
     * enough, because the constructor builds and shows the dialog.
     */
    public class InfoDialog {
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Tapping outside or pressing Back dismisses the dialog, just as the OK button does.
            dialog.setCancelable(true);
            // The window background is transparent, so only the background drawn by the dialog
            // layout is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width, with height fitted to content, anchored to the bottom of the screen,
            // with the DialogAnimation style for entry and exit.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Fills the dialog from the fields set in onCreate. It shows exercise and rest seconds
            // for the selected level.
            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayNumber);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planesRes);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textEjer = dialog.findViewById(R.id.textTimeEx);
            textEjer.setText(exerciseSeconds);
            TextView textDesc2 = dialog.findViewById(R.id.textTimeRest);
            textDesc2.setText(restSeconds);

            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        }
    }

    /**
     * Releases the ad and stops any countdown, so a timer cannot call onFinish and start ActFrags
     * after the screen is gone.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (countdown != null) countdown.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || detailOpened)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * super.onResume runs first. Then a countdown cut off by onPause restarts from
     * remainingMillis, and the flag is cleared so only one restart happens.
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

}
