/*
 * Shows day 26 of a stretching plan and runs a short countdown that hands off to the exercise
 * player. onCreate loads fifteen exercises from string resources, ExerciseImages and
 * StringConstants into public static fields and passes them to StretchRoutine. It fills the list
 * rows with titles, animated images loaded by Glide and the exercise seconds, and opens
 * DetailActCls for a tapped row. The countdown resumes from remainingMs, stops itself on the tick
 * after userInteracting or leaving becomes true, and on finish starts ActFrags. onPause and
 * onResume use restartOnResume to pause and restart it, and a banner ad is loaded after the layout
 * pass.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * Activity for one plan day, backed by the layout activity_clase_est_planes, which must contain
 * every view id looked up in onCreate; a missing id makes findViewById return null and the next
 * setText or setOnClickListener call throws.
 */
public class Dia26 extends AppCompatActivity {

    /**
     * Static so the values outlive this instance and can be read without a reference to it, as
     * InfoDialog does. Every onCreate overwrites them, so they hold whatever the most recently
     * created activity of this class stored. Slot nn of the titles, descriptions, images and
     * videos always describes the same exercise.
     */
    public static String dayNumber, exerciseSeconds, restSeconds,
            exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15,
            exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15,
            exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15,
            exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15;

    /**
     * Resource ids set in onCreate and read again by InfoDialog through getString, so they must be
     * assigned before the info button can be pressed.
     */
    public static int planImageRes, routineTitleRes, routineDescRes, coachTextRes, dayTitleRes, planTitleRes;

    /**
     * Kept so that onPause, onResume and onDestroy can forward lifecycle calls to the banner; it
     * stays null until the posted loadBanner runs.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Created and initialised near the end of onCreate; both the countdown and the pause button
     * call speak on it.
     */
    private TextToSpeaker speech = null;
    private TextView timerView;
    private TextView timerSubtitle;
    private ProgressBar progressBar;
    private SharedPreferences prefs;

    /**
     * Set by the pause, info, edit and row handlers; once true, the next onTick cancels the
     * countdown, onFinish returns early and onPause does not schedule a restart.
     */
    private boolean userInteracting = false;
    /**
     * Set by onBackPressed and by the row handlers to show the screen is being left; it has the
     * same stopping effect as userInteracting, and startCountdown clears both.
     */
    private boolean leaving = false;

    /**
     * Milliseconds left on the countdown. It starts at 10000, so the first run lasts ten seconds,
     * and each tick stores the latest value so that a later startCountdown continues from where
     * the timer stopped instead of starting over.
     */
    private long remainingMs = 10000;
    /**
     * The only live timer; startCountdown cancels the previous one before creating a new one, so
     * two timers never update the views at the same time.
     */
    private TickCountdown countdown;
    /**
     * True only between an onPause that cancelled a running countdown and the following onResume,
     * which clears it and starts the countdown again.
     */
    private boolean restartOnResume = false;

    // Adaptive banner size from the container width (screen width if not laid out yet)
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // getWidth is zero while the container has not been laid out, and then the full screen
        // width is used instead.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        // Converts pixels to dp because the adaptive size API takes a width in dp; for example, a
        // 1080 px wide screen at density 2.75 gives 392.7, which the cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Reads a private preferences file that is separate from the default preferences held in
     * prefs; the subscription flags are read from this file.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Creates a new AdView on every call and places it as the only child of the container. The
     * size must be set before loadAd, and it is computed after the view has been added so that the
     * container width can be used.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing first keeps a single banner in the container if this method runs more than
        // once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the countdown from remainingMs. The first run goes from 10000 ms, a run
     * after a pause goes from the last value a tick stored, and a run after onResume goes from the
     * value stored before onPause cancelled the timer.
     */
    private void startCountdown() {
        // Clears both flags, because otherwise the first tick would cancel the new timer straight
        // away after a pause, a row tap or the info dialog had set them.
        userInteracting = false;
        leaving = false;

        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms, which matches the progress value, counted in tenths of a second.
        countdown = new TickCountdown(remainingMs, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing never cancels the timer directly; the flag is set and the next tick
                // cancels it, so remainingMs keeps the last value that was shown.
                if (userInteracting || leaving) {
                    this.cancel();
                } else {
                    // Integer division truncates the value: 7340 ms shows "7", and anything under
                    // 1000 ms shows "0". Clearing the subtitle removes the start text set in
                    // onCreate.
                    timerView.setText(String.valueOf(millisUntilFinished / 1000));
                    timerSubtitle.setText("");

                    // One step per 100 ms, so 10000 ms gives 100 and 7340 ms gives 73. The bar is
                    // rotated 180 degrees in onCreate, so it shrinks from the other side.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    remainingMs = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A final callback can still arrive after a pause or a back press, and the same
                // flags stop the hand-off in that case.
                if (userInteracting || leaving) return;
                // A missing "pito" or "voz" key counts as true, so the sound and the speech are on
                // until the user turns them off.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Announces the title of the first exercise, which is the one the player
                    // starts with.
                    speech.speak(exerciseTitle01);
                }

                progressBar.setProgress(0);

                // Opens the player with no transition animation. finishAffinity then closes this
                // activity together with the activities below it that share its affinity, so Back
                // from the player does not come back to this countdown.
                Intent intent = new Intent(Dia26.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // The preparation prompt is spoken after start is called, so it plays while the timer is
        // already running.
        if (prefs.getBoolean("voz", true)) {
            String prep = getResources().getString(R.string.start2);
            speech.speak(prep);
        }
    }

    /**
     * Returns false when the key is absent from the private preferences file.
     */
    public boolean hasPref(String id) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(id, false);
    }

    /**
     * Same lookup as hasPref: the private preferences file, with false for a missing key.
     */
    public boolean isPrefSet(String id) {
        SharedPreferences sp = getPrefs();
        return sp.getBoolean(id, false);
    }

    @Override
    public void onBackPressed() {
        // Setting leaving before finish makes any pending tick cancel the timer, so onFinish
        // cannot launch the player after the plan screen has been opened.
        leaving = true;
        finish();
        startActivity(new Intent(Dia26.this, Plan4Est.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the activity is not recreated on rotation and the timer
        // state is not reset by a turn of the device.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback does nothing; loadBanner does not wait for it.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // No-op
            }
        });

        // Test devices config
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // Applies to ad requests made after this call, including the banner posted below.
        MobileAds.setRequestConfiguration(configuration);

        // Banner container
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the three plan flags, or the active flag, hides the banner container; when
        // none of them is set it stays visible.
        boolean sub1 = isPrefSet(SubsActivity.PREF_SUB_MONTHLY);
        boolean sub2 = isPrefSet(SubsActivity.PREF_SUB_YEARLY);
        boolean sub3 = isPrefSet(SubsActivity.PREF_SUB_LIFETIME);

        if (sub1 || sub2 || sub3 || hasPref(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadBanner until after the first layout pass, so computeAdSize can
        // usually read the real container width instead of falling back to the screen width. The
        // call is posted whether the container is visible or hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // These static values must be set before the info dialog can open, because it reads them
        // without checking.
        dayNumber = "26";
        dayTitleRes = R.string.dia26;
        routineTitleRes = R.string.est_warm_02;
        coachTextRes = R.string.est_plans_04_desc;
        routineDescRes = R.string.Desc_estiramientoa;
        planTitleRes = R.string.est_plans_04;

        // The same drawable id is also stored statically in planImageRes.
        planImageRes = R.drawable.est_plans_04;
        ImageView imgFondo = findViewById(R.id.image);
        imgFondo.setImageResource(planImageRes);

        TextView viewTituloy = findViewById(R.id.titulo);
        String tituloc3 = getResources().getString(routineTitleRes);
        viewTituloy.setText(tituloc3);

        TextView viewDesc2 = findViewById(R.id.desc);
        String desc_01 = getResources().getString(routineDescRes);
        viewDesc2.setText(desc_01);

        // Shows the raw day number string, not the dia26 resource.
        TextView viewDia = findViewById(R.id.textDia);
        String textDia = dayNumber;
        viewDia.setText(textDia);


        // Kept as strings because they go straight into setText and StretchRoutine; every row
        // shows the same 30 seconds.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Each slot takes a title and a description from matching string resources plus an image
        // and a video entry with the same number. The resource numbers skip values, so slot 03
        // uses est_08; changing a slot means changing all four lines together.
        exerciseTitle01 = getResources().getString(R.string.est_01);
        exerciseDesc01 = getResources().getString(R.string.Desc_est_01);
        exerciseGif01 = ExerciseImages.stabilityImage01;
        exerciseVideo01 = StringConstants.stabilityVideo01;

        exerciseTitle02 = getResources().getString(R.string.est_02);
        exerciseDesc02 = getResources().getString(R.string.Desc_est_02);
        exerciseGif02 = ExerciseImages.stabilityImage02;
        exerciseVideo02 = StringConstants.stabilityVideo02;

        exerciseTitle03 = getResources().getString(R.string.est_08);
        exerciseDesc03 = getResources().getString(R.string.Desc_est_08);
        exerciseGif03 = ExerciseImages.stabilityImage08;
        exerciseVideo03 = StringConstants.stabilityVideo08;

        exerciseTitle04 = getResources().getString(R.string.est_09);
        exerciseDesc04 = getResources().getString(R.string.Desc_est_09);
        exerciseGif04 = ExerciseImages.stabilityImage09;
        exerciseVideo04 = StringConstants.stabilityVideo09;

        exerciseTitle05 = getResources().getString(R.string.est_12);
        exerciseDesc05 = getResources().getString(R.string.Desc_est_12);
        exerciseGif05 = ExerciseImages.stabilityImage12;
        exerciseVideo05 = StringConstants.stabilityVideo12;

        exerciseTitle06 = getResources().getString(R.string.est_13);
        exerciseDesc06 = getResources().getString(R.string.Desc_est_13);
        exerciseGif06 = ExerciseImages.stabilityImage13;
        exerciseVideo06 = StringConstants.stabilityVideo13;

        exerciseTitle07 = getResources().getString(R.string.est_15);
        exerciseDesc07 = getResources().getString(R.string.Desc_est_15);
        exerciseGif07 = ExerciseImages.stabilityImage15;
        exerciseVideo07 = StringConstants.stabilityVideo15;

        exerciseTitle08 = getResources().getString(R.string.est_16);
        exerciseDesc08 = getResources().getString(R.string.Desc_est_16);
        exerciseGif08 = ExerciseImages.stabilityImage16;
        exerciseVideo08 = StringConstants.stabilityVideo16;

        exerciseTitle09 = getResources().getString(R.string.est_17);
        exerciseDesc09 = getResources().getString(R.string.Desc_est_17);
        exerciseGif09 = ExerciseImages.stabilityImage17;
        exerciseVideo09 = StringConstants.stabilityVideo17;

        exerciseTitle10 = getResources().getString(R.string.est_18);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_18);
        exerciseGif10 = ExerciseImages.stabilityImage18;
        exerciseVideo10 = StringConstants.stabilityVideo18;

        exerciseTitle11 = getResources().getString(R.string.est_19);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_19);
        exerciseGif11 = ExerciseImages.stabilityImage19;
        exerciseVideo11 = StringConstants.stabilityVideo19;

        exerciseTitle12 = getResources().getString(R.string.est_20);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_20);
        exerciseGif12 = ExerciseImages.stabilityImage20;
        exerciseVideo12 = StringConstants.stabilityVideo20;

        exerciseTitle13 = getResources().getString(R.string.est_21);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_21);
        exerciseGif13 = ExerciseImages.stabilityImage21;
        exerciseVideo13 = StringConstants.stabilityVideo21;

        exerciseTitle14 = getResources().getString(R.string.est_22);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_22);
        exerciseGif14 = ExerciseImages.stabilityImage22;
        exerciseVideo14 = StringConstants.stabilityVideo22;

        exerciseTitle15 = getResources().getString(R.string.est_23);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_23);
        exerciseGif15 = ExerciseImages.stabilityImage23;
        exerciseVideo15 = StringConstants.stabilityVideo23;

        // the player (app.stretch) plays these stretches
        StretchRoutine.set(tituloc3, desc_01, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // Records the plan key and day number with the routine that has just been set.
        StretchRoutine.planDay("EstPlan4", 26);
        // Row n shows title n; the text, gif, secs and layoutEjer ids with the same number belong
        // to the same row.
        TextView viewId1 = findViewById(R.id.text01);
        viewId1.setText(exerciseTitle01);

        TextView viewId2 = findViewById(R.id.text02);
        viewId2.setText(exerciseTitle02);

        TextView viewId3 = findViewById(R.id.text03);
        viewId3.setText(exerciseTitle03);

        TextView viewId4 = findViewById(R.id.text04);
        viewId4.setText(exerciseTitle04);

        TextView viewId5 = findViewById(R.id.text05);
        viewId5.setText(exerciseTitle05);

        TextView viewId6 = findViewById(R.id.text06);
        viewId6.setText(exerciseTitle06);

        TextView viewId7 = findViewById(R.id.text07);
        viewId7.setText(exerciseTitle07);

        TextView viewId8 = findViewById(R.id.text08);
        viewId8.setText(exerciseTitle08);

        TextView viewId9 = findViewById(R.id.text09);
        viewId9.setText(exerciseTitle09);

        TextView viewId10 = findViewById(R.id.text10);
        viewId10.setText(exerciseTitle10);

        TextView viewId11 = findViewById(R.id.text11);
        viewId11.setText(exerciseTitle11);

        TextView viewId12 = findViewById(R.id.text12);
        viewId12.setText(exerciseTitle12);

        TextView viewId13 = findViewById(R.id.text13);
        viewId13.setText(exerciseTitle13);

        TextView viewId14 = findViewById(R.id.text14);
        viewId14.setText(exerciseTitle14);

        TextView viewId15 = findViewById(R.id.text15);
        viewId15.setText(exerciseTitle15);

        // Glide loads each image string into its row's view; no placeholder or error image is set,
        // so a failed load leaves that view empty.
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        String url01 = exerciseGif01;
        com.bumptech.glide.Glide.with(this)
                .load(url01)
                .into(gifImageView01);

        GifImageView gifImageView02 = findViewById(R.id.gif02);
        String url02 = exerciseGif02;
        com.bumptech.glide.Glide.with(this)
                .load(url02)
                .into(gifImageView02);

        GifImageView gifImageView03 = findViewById(R.id.gif03);
        String url03 = exerciseGif03;
        com.bumptech.glide.Glide.with(this)
                .load(url03)
                .into(gifImageView03);

        GifImageView gifImageView04 = findViewById(R.id.gif04);
        String url04 = exerciseGif04;
        com.bumptech.glide.Glide.with(this)
                .load(url04)
                .into(gifImageView04);

        GifImageView gifImageView05 = findViewById(R.id.gif05);
        String url05 = exerciseGif05;
        com.bumptech.glide.Glide.with(this)
                .load(url05)
                .into(gifImageView05);

        GifImageView gifImageView06 = findViewById(R.id.gif06);
        String url06 = exerciseGif06;
        com.bumptech.glide.Glide.with(this)
                .load(url06)
                .into(gifImageView06);

        GifImageView gifImageView07 = findViewById(R.id.gif07);
        String url07 = exerciseGif07;
        com.bumptech.glide.Glide.with(this)
                .load(url07)
                .into(gifImageView07);

        GifImageView gifImageView08 = findViewById(R.id.gif08);
        String url08 = exerciseGif08;
        com.bumptech.glide.Glide.with(this)
                .load(url08)
                .into(gifImageView08);

        GifImageView gifImageView09 = findViewById(R.id.gif09);
        String url09 = exerciseGif09;
        com.bumptech.glide.Glide.with(this)
                .load(url09)
                .into(gifImageView09);

        GifImageView gifImageView10 = findViewById(R.id.gif10);
        String url10 = exerciseGif10;
        com.bumptech.glide.Glide.with(this)
                .load(url10)
                .into(gifImageView10);

        GifImageView gifImageView11 = findViewById(R.id.gif11);
        String url11 = exerciseGif11;
        com.bumptech.glide.Glide.with(this)
                .load(url11)
                .into(gifImageView11);

        GifImageView gifImageView12 = findViewById(R.id.gif12);
        String url12 = exerciseGif12;
        com.bumptech.glide.Glide.with(this)
                .load(url12)
                .into(gifImageView12);

        GifImageView gifImageView13 = findViewById(R.id.gif13);
        String url13 = exerciseGif13;
        com.bumptech.glide.Glide.with(this)
                .load(url13)
                .into(gifImageView13);

        GifImageView gifImageView14 = findViewById(R.id.gif14);
        String url14 = exerciseGif14;
        com.bumptech.glide.Glide.with(this)
                .load(url14)
                .into(gifImageView14);

        GifImageView gifImageView15 = findViewById(R.id.gif15);
        String url15 = exerciseGif15;
        com.bumptech.glide.Glide.with(this)
                .load(url15)
                .into(gifImageView15);

        // Each row shows exerciseSeconds, not restSeconds.
        TextView viewSecs01 = findViewById(R.id.secs01);
        viewSecs01.setText(exerciseSeconds);

        TextView viewSecs02 = findViewById(R.id.secs02);
        viewSecs02.setText(exerciseSeconds);

        TextView viewSecs03 = findViewById(R.id.secs03);
        viewSecs03.setText(exerciseSeconds);

        TextView viewSecs04 = findViewById(R.id.secs04);
        viewSecs04.setText(exerciseSeconds);

        TextView viewSecs05 = findViewById(R.id.secs05);
        viewSecs05.setText(exerciseSeconds);

        TextView viewSecs06 = findViewById(R.id.secs06);
        viewSecs06.setText(exerciseSeconds);

        TextView viewSecs07 = findViewById(R.id.secs07);
        viewSecs07.setText(exerciseSeconds);

        TextView viewSecs08 = findViewById(R.id.secs08);
        viewSecs08.setText(exerciseSeconds);

        TextView viewSecs09 = findViewById(R.id.secs09);
        viewSecs09.setText(exerciseSeconds);

        TextView viewSecs10 = findViewById(R.id.secs10);
        viewSecs10.setText(exerciseSeconds);

        TextView viewSecs11 = findViewById(R.id.secs11);
        viewSecs11.setText(exerciseSeconds);

        TextView viewSecs12 = findViewById(R.id.secs12);
        viewSecs12.setText(exerciseSeconds);

        TextView viewSecs13 = findViewById(R.id.secs13);
        viewSecs13.setText(exerciseSeconds);

        TextView viewSecs14 = findViewById(R.id.secs14);
        viewSecs14.setText(exerciseSeconds);

        TextView viewSecs15 = findViewById(R.id.secs15);
        viewSecs15.setText(exerciseSeconds);

        // Tapping anywhere on a row opens that exercise's detail screen.
        LinearLayout layoutTodo01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutTodo02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutTodo03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutTodo04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutTodo05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutTodo06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutTodo07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutTodo08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutTodo09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutTodo10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutTodo11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutTodo12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutTodo13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutTodo14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutTodo15 = findViewById(R.id.layoutEjer15);

        // Each row handler copies its slot's four values into extras named titulo, desc, gif and
        // video, which the detail screen must read under those names.
        layoutTodo01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are set, so the countdown stops on its next tick and onPause does not
                // arrange a restart; after returning, the user has to press continue.
                userInteracting = true;
                leaving = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle01);
                myIntent.putExtra("desc", exerciseDesc01);
                myIntent.putExtra("gif", exerciseGif01);
                myIntent.putExtra("video", exerciseVideo01);
                startActivity(myIntent);
            }
        });

        layoutTodo02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle02);
                myIntent.putExtra("desc", exerciseDesc02);
                myIntent.putExtra("gif", exerciseGif02);
                myIntent.putExtra("video", exerciseVideo02);
                startActivity(myIntent);
            }
        });

        layoutTodo03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle03);
                myIntent.putExtra("desc", exerciseDesc03);
                myIntent.putExtra("gif", exerciseGif03);
                myIntent.putExtra("video", exerciseVideo03);
                startActivity(myIntent);
            }
        });

        layoutTodo04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle04);
                myIntent.putExtra("desc", exerciseDesc04);
                myIntent.putExtra("gif", exerciseGif04);
                myIntent.putExtra("video", exerciseVideo04);
                startActivity(myIntent);
            }
        });

        layoutTodo05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle05);
                myIntent.putExtra("desc", exerciseDesc05);
                myIntent.putExtra("gif", exerciseGif05);
                myIntent.putExtra("video", exerciseVideo05);
                startActivity(myIntent);
            }
        });

        layoutTodo06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle06);
                myIntent.putExtra("desc", exerciseDesc06);
                myIntent.putExtra("gif", exerciseGif06);
                myIntent.putExtra("video", exerciseVideo06);
                startActivity(myIntent);
            }
        });

        layoutTodo07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle07);
                myIntent.putExtra("desc", exerciseDesc07);
                myIntent.putExtra("gif", exerciseGif07);
                myIntent.putExtra("video", exerciseVideo07);
                startActivity(myIntent);
            }
        });

        layoutTodo08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle08);
                myIntent.putExtra("desc", exerciseDesc08);
                myIntent.putExtra("gif", exerciseGif08);
                myIntent.putExtra("video", exerciseVideo08);
                startActivity(myIntent);
            }
        });

        layoutTodo09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle09);
                myIntent.putExtra("desc", exerciseDesc09);
                myIntent.putExtra("gif", exerciseGif09);
                myIntent.putExtra("video", exerciseVideo09);
                startActivity(myIntent);
            }
        });

        layoutTodo10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle10);
                myIntent.putExtra("desc", exerciseDesc10);
                myIntent.putExtra("gif", exerciseGif10);
                myIntent.putExtra("video", exerciseVideo10);
                startActivity(myIntent);
            }
        });

        layoutTodo11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle11);
                myIntent.putExtra("desc", exerciseDesc11);
                myIntent.putExtra("gif", exerciseGif11);
                myIntent.putExtra("video", exerciseVideo11);
                startActivity(myIntent);
            }
        });

        layoutTodo12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle12);
                myIntent.putExtra("desc", exerciseDesc12);
                myIntent.putExtra("gif", exerciseGif12);
                myIntent.putExtra("video", exerciseVideo12);
                startActivity(myIntent);
            }
        });

        layoutTodo13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle13);
                myIntent.putExtra("desc", exerciseDesc13);
                myIntent.putExtra("gif", exerciseGif13);
                myIntent.putExtra("video", exerciseVideo13);
                startActivity(myIntent);
            }
        });

        layoutTodo14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle14);
                myIntent.putExtra("desc", exerciseDesc14);
                myIntent.putExtra("gif", exerciseGif14);
                myIntent.putExtra("video", exerciseVideo14);
                startActivity(myIntent);
            }
        });

        layoutTodo15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", exerciseTitle15);
                myIntent.putExtra("desc", exerciseDesc15);
                myIntent.putExtra("gif", exerciseGif15);
                myIntent.putExtra("video", exerciseVideo15);
                startActivity(myIntent);
            }
        });

        // Rotated 180 degrees, so the bar fills and empties from the opposite side.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        timerView = findViewById(R.id.timer);

        TextView tv2 = findViewById(R.id.timer2);
        timerSubtitle = tv2;
        // The subtitle shows the start text until the first tick clears it.
        timerSubtitle.setText(R.string.start);

        // Must be initialised before the continue button can be pressed, because startCountdown
        // speaks through it.
        speech = new TextToSpeaker();
        speech.init(this);

        ImageView buttonClose = this.findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the close icon through the same path as the system Back key.
                onBackPressed();
            }
        });

        ImageView buttonMenu = this.findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only constructs the menu with this activity; no flag is set, so a running
                // countdown keeps going behind it.
                new MenuDialog(Dia26.this);
            }
        });

        ImageView buttonEditar = this.findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only userInteracting is set, which stops the countdown and also keeps onPause
                // from scheduling a restart when the settings screen opens.
                userInteracting = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned after the button listeners are created, but no handler that reads prefs can run
        // before onCreate returns, so every countdown sees a non-null value.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown while the dialog is open; closing the dialog does not
                // restart it.
                userInteracting = true;
                new InfoDialog(Dia26.this);
            }
        });

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same button both starts and resumes: startCountdown continues from
                // remainingMs.
                startCountdown();
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause prompt is spoken before the flag is set, and the timer itself stops on
                // its next tick.
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    speech.speak(pause);
                }
                userInteracting = true;
            }
        });

        final Intent intent = getIntent();
        // Hands the launch intent to onNewIntent, which this class does not override.
        onNewIntent(intent);
    }

    @Override
    public void onDestroy() {
        // The banner is created only after the posted loadBanner runs, so it may still be null
        // here.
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
        if (countdown != null && !(userInteracting || leaving)) {
            // Cancelling here stops a timer that is still counting while the app is in the
            // background; remainingMs keeps the last tick's value for the restart.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag before restarting, so a later resume without a new pause does not start
        // a second run.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Inner class, so it can call getString and read this activity's state; constructing it builds
     * and shows the dialog immediately and keeps no reference to it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so Back or a tap outside also closes the dialog.
            dialog.setCancelable(true);
            // The transparent window background lets the rounded shape of the layout show;
            // getWindow is called after the dialog is created, which makes it non-null here.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            // Full width and content height, anchored to the bottom with the DialogAnimation
            // style.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            String textoDia = dayNumber;
            textDia.setText(textoDia);

            TextView textPlan = dialog.findViewById(R.id.textPlanes);
            String textoPlan = getString(planTitleRes);
            textPlan.setText(textoPlan);

            TextView textTitle = dialog.findViewById(R.id.textRutina);
            String textoTitle = getString(routineTitleRes);
            textTitle.setText(textoTitle);

            TextView textExer = dialog.findViewById(R.id.textDesc);
            String textoExer = getString(routineDescRes);
            textExer.setText(textoExer);

            TextView textSets = dialog.findViewById(R.id.textTimeEx);
            // Despite the variable names, textSets shows the exercise seconds and textReps shows
            // the rest seconds.
            String textoSets = exerciseSeconds;
            textSets.setText(textoSets);

            TextView textReps = dialog.findViewById(R.id.textTimeRest);
            String textoReps = restSeconds;
            textReps.setText(textoReps);

            TextView textHint = dialog.findViewById(R.id.textCoach);
            String textoHint = getString(coachTextRes);
            textHint.setText(textoHint);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Shown from the constructor, so a caller only needs new InfoDialog(context).
            dialog.show();
        }
    }
}
