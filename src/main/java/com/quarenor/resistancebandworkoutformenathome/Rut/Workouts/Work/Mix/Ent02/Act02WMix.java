/*
 * Shows one mixed workout routine of fifteen exercises, with a short countdown that leads into the
 * workout screen ActFrags. In onCreate it reads the chosen length and level from the "Workout"
 * preferences to set the per-exercise and rest seconds. It writes the routine's texts, images and
 * videos into static fields and fills the list rows from them; tapping a row opens DetailActCls
 * for that exercise. The start button builds a fresh countdown from remainingMillis, and the
 * paused and leaving flags stop it on its next tick; onPause and onResume stop and restart it
 * through restartOnResume. A banner ad container is hidden when any of four subscription flags is
 * set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent02;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

public class Act02WMix extends AppCompatActivity {
    /**
     * Resource ids for the header image, title, description, level label and coach text. They are
     * static, so they keep the values from an earlier instance until onCreate sets them again, and
     * other classes can read them.
     */
    public static int headerImageRes, titleRes, descRes, levelRes, coachRes;

    /**
     * Static routine data filled in onCreate: for each slot n from 1 to 15, titleN, descN, gifN
     * and videoN describe one exercise row, and a row's click handler sends all four to the detail
     * screen. exerciseSeconds and restSeconds hold whole seconds as text and are set by the length
     * and level choice.
     */
    public static String title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11, title12, title13, title14, title15,
            desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10, desc11, desc12, desc13, desc14, desc15,
            gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10, gif11, gif12, gif13, gif14, gif15,
            video1, video2, video3, video4, video5, video6, video7, video8, video9, video10, video11, video12, video13, video14, video15,
            exerciseSeconds, restSeconds;

    /**
     * Private "Workout" preferences file that holds the length flags (15min, 20min, 25min) and
     * level flags (level1 to level3) read in onCreate.
     */
    SharedPreferences workoutPrefs;

    /**
     * Speech helper created and initialised near the end of onCreate; every speak call comes from
     * a click or timer callback, which can only run after that.
     */
    private TextToSpeaker tts = null;
    /**
     * Default shared preferences, assigned in onCreate before the start button gets its listener;
     * "pito" and "voz" are read from it at each use, not cached.
     */
    private SharedPreferences prefs;
    private TextView secondsLabel;
    private TextView statusText;
    private ProgressBar progressBar;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Set by pause, info, settings and exercise-row clicks; a running countdown checks it on each
     * tick and cancels itself.
     */
    private boolean paused = false;
    /**
     * Set when the user leaves for a detail screen or goes back; like paused, it stops the
     * countdown, and it also keeps onPause from scheduling a restart.
     */
    private boolean leaving = false;
    /**
     * Time left in the countdown, starting at 10,000 ms; each tick overwrites it, so a stopped
     * countdown can be restarted from where it stood.
     */
    private long remainingMillis = 10_000L;
    /**
     * Current countdown; replaced on every start, so at most one instance is ticking after
     * startCountdown returns.
     */
    private TickCountdown timer;
    /**
     * True only after onPause stopped a countdown that was running on its own; onResume clears it
     * and starts the countdown again.
     */
    private boolean restartOnResume = false;


    /**
     * Works out an anchored adaptive banner size from the container width in density-independent
     * pixels.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // getWidth is 0 until the container has been laid out; that is why the load is posted from
        // onCreate, and why the screen width is used as a fallback.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp, truncating: a 1080 px width at density 2.75 gives 392.7, so
        // adWidth is 392.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Private preferences file read by both flag helpers below.
     */
    private android.content.SharedPreferences getAppPrefs() { return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE); }
    /**
     * Builds a new AdView on each call and places it as the only child of the container, then
     * requests an ad at the size measured for that container.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Removes any earlier banner so repeated calls do not stack views.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is taken after the view is attached and the container has been measured, since
        // getAdSize reads the container width.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }
    /**
     * Starts or resumes the pre-workout countdown from remainingMillis, ticking every 100 ms; it
     * is called by the start button and by onResume.
     */
    private void startCountdown() {
        // Clearing both flags here is what lets a countdown stopped by pause, a detail screen or
        // info resume when start is pressed.
        paused = false;   // Enable text updates again
        leaving = false;

        // First start runs the full 10,000 ms; after a pause at 4,200 ms the next start runs 4,200
        // ms.
        long countdownLength = remainingMillis;

        // Cancels the previous countdown so two timers never write remainingMillis and the views
        // at once.
        if (timer != null) timer.cancel();
        timer = new TickCountdown(countdownLength, 100) {

            @Override
            public void onTick(long millisUntilFinished) {

                // The flags are checked here and in onFinish, so a pause or exit takes effect on
                // the next tick, up to 100 ms later. Once cancelled, this timer never resumes, and
                // a new start builds another one.
                if (paused || leaving) {
                    cancel(); // Stop the countdown
                    return;
                }

                // Whole seconds, truncated: 7,350 ms shows "7", and any value under 1,000 ms shows
                // "0".
                secondsLabel.setText(String.valueOf(millisUntilFinished / 1000));
                // Clears the start prompt that onCreate put in the status text.
                statusText.setText("");

                // One progress step per 100 ms: 7,350 ms gives 73, and a full 10,000 ms gives 100.
                int progress = (int)(millisUntilFinished / 100);
                progressBar.setProgress(progress);

                // Saved so a later startCountdown resumes from the last tick rather than from the
                // beginning.
                remainingMillis = millisUntilFinished; // store remaining time
            }

            @Override
            public void onFinish() {
                // A countdown already marked as paused or leaving ends here without sound, speech
                // or navigation.
                if (paused || leaving) return;

                // Alert sound is on by default: a missing "pito" preference counts as true.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise of the routine, read from the static title1 set
                    // in onCreate.
                    String texto = title1;
                    tts.speak(texto);
                }

                // Empties the bar before moving on to the workout screen.
                progressBar.setProgress(0);
                Intent i2 = new Intent(Act02WMix.this, ActFrags.class);
                startActivity(i2);
                overridePendingTransition(0, 0);

                // Closes this activity and those below it in the same task, so going back from
                // ActFrags does not return to this list.
                finishAffinity();
            }
        };

        timer.start();

        // Spoken on every start, including a restart from onResume, right after the timer starts.
        if (prefs.getBoolean("voz", true)) {
            String texto1 = getResources().getString(R.string.start2);
            tts.speak(texto1);
        }
    }
    /**
     * Reads a boolean from the app preferences file; a missing key reads as false.
     */
    public boolean hasFlag(String key) {
        return getAppPrefs().getBoolean(key, false);
    }
    /**
     * Same lookup as hasFlag, on the same file with the same false default.
     */
    public boolean hasStoredFlag(String key) {
        return getAppPrefs().getBoolean(key, false);
    }
    /**
     * Goes back to the workout tabs rather than to the previous activity; the close button calls
     * this too.
     */
    @Override
    public void onBackPressed() {
        // Set before finishing so a pending tick cancels the countdown and onPause does not
        // schedule a restart.
        leaving = true;
        finish();
        startActivity(new Intent(this, WokoutsActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK with a callback that does nothing; the banner request does not wait
        // for it.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });

        // Applied before any ad request, since loadBannerAd runs later through the posted
        // Runnable.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);
        // The container is hidden when any one of the four stored purchase flags is true, and
        // shown otherwise.
        boolean limited = hasStoredFlag(SubsActivity.PREF_SUB_MONTHLY);
        boolean subscribed2 = hasStoredFlag(SubsActivity.PREF_SUB_YEARLY);
        boolean subscribed3 = hasStoredFlag(SubsActivity.PREF_SUB_LIFETIME);
        boolean purchased = hasFlag(SubsActivity.PREF_SUB_ACTIVE);
        if (limited || subscribed2 || subscribed3 || purchased) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting delays the load until after layout, so getAdSize can read the container's real
        // width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Length and level are each one of three flags; in each if-else chain below the first flag
        // that is true wins.
        boolean[] timeCheck = new boolean[3];
        timeCheck[0] = workoutPrefs.getBoolean("15min", false);
        timeCheck[1] = workoutPrefs.getBoolean("20min", false);
        timeCheck[2] = workoutPrefs.getBoolean("25min", false);

        boolean[] levelCheck = new boolean[3];
        levelCheck[0] = workoutPrefs.getBoolean("level1", false);
        levelCheck[1] = workoutPrefs.getBoolean("level2", false);
        levelCheck[2] = workoutPrefs.getBoolean("level3", false);

        // Each length keeps exercise plus rest fixed: 60 s for 15min, 80 s for 20min, 100 s for
        // 25min. A harder level moves 5 s from rest to exercise; for example 20min with level2
        // gives 35 s of work and 45 s of rest. If no flag matches, the static fields keep their
        // earlier values.
        if (timeCheck[0]) {

            descRes = R.string.Desc_PorMusculo_15;

            if (levelCheck[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (levelCheck[1]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (levelCheck[2]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }

        } else if (timeCheck[1]) {

            descRes = R.string.Desc_PorMusculo_20;

            if (levelCheck[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (levelCheck[1]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (levelCheck[2]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }

        } else if (timeCheck[2]) {

            descRes = R.string.Desc_PorMusculo_25;

            if (levelCheck[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (levelCheck[1]) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (levelCheck[2]) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // Header image and title resources for this routine; they are shown on screen below and
        // used again by InfoDialog.
        headerImageRes = R.drawable.bandas_02;

        titleRes = R.string.clases_02;

        // ===== COACH TEXT =====
        coachRes = R.string.coach_workout;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(headerImageRes);

        TextView t = findViewById(R.id.titulo);
        t.setText(titleRes);

        TextView dd = findViewById(R.id.desc);
        dd.setText(descRes);

        TextView ll = findViewById(R.id.level);
        ll.setText(levelRes);

        // Exercise slots 1 to 7 take their title and description from paired string resources,
        // with a matching image and video reference.
        title1 = getResources().getString(R.string.z04);
        desc1 = getResources().getString(R.string.Desc_z04);
        gif1 = ExerciseImages.exerciseImage04;
        video1 = StringConstants.exerciseVideo04;

        title2 = getResources().getString(R.string.z19);
        desc2 = getResources().getString(R.string.Desc_z19);
        gif2 = ExerciseImages.exerciseImage19;
        video2 = StringConstants.exerciseVideo19;

        title3 = getResources().getString(R.string.z21);
        desc3 = getResources().getString(R.string.Desc_z21);
        gif3 = ExerciseImages.exerciseImage21;
        video3 = StringConstants.exerciseVideo21;

        title4 = getResources().getString(R.string.z28);
        desc4 = getResources().getString(R.string.Desc_z28);
        gif4 = ExerciseImages.exerciseImage28;
        video4 = StringConstants.exerciseVideo28;

        title5 = getResources().getString(R.string.z38);
        desc5 = getResources().getString(R.string.Desc_z38);
        gif5 = ExerciseImages.exerciseImage38;
        video5 = StringConstants.exerciseVideo38;

        title6 = getResources().getString(R.string.z39);
        desc6 = getResources().getString(R.string.Desc_z39);
        gif6 = ExerciseImages.exerciseImage39;
        video6 = StringConstants.exerciseVideo39;

        title7 = getResources().getString(R.string.z44);
        desc7 = getResources().getString(R.string.Desc_z44);
        gif7 = ExerciseImages.exerciseImage44;
        video7 = StringConstants.exerciseVideo44;

        // Slots 8 to 12 use one string resource for both title and description.
        title8 = getResources().getString(R.string.bandas_11);
        desc8 = getResources().getString(R.string.bandas_11);
        gif8 = ExerciseImages.resistanceBandImage11;
        video8 = StringConstants.resistanceBandVideo11;

        title9 = getResources().getString(R.string.bandas_12);
        desc9 = getResources().getString(R.string.bandas_12);
        gif9 = ExerciseImages.resistanceBandImage12;
        video9 = StringConstants.resistanceBandVideo12;

        title10 = getResources().getString(R.string.bandas_13);
        desc10 = getResources().getString(R.string.bandas_13);
        gif10 = ExerciseImages.resistanceBandImage13;
        video10 = StringConstants.resistanceBandVideo13;

        title11 = getResources().getString(R.string.bandas_14);
        desc11 = getResources().getString(R.string.bandas_14);
        gif11 = ExerciseImages.resistanceBandImage14;
        video11 = StringConstants.resistanceBandVideo14;

        title12 = getResources().getString(R.string.bandas_15);
        desc12 = getResources().getString(R.string.bandas_15);
        gif12 = ExerciseImages.resistanceBandImage15;
        video12 = StringConstants.resistanceBandVideo15;

        // Slots 13 to 15 reuse the resources of slots 8 to 10.
        title13 = getResources().getString(R.string.bandas_11);
        desc13 = getResources().getString(R.string.bandas_11);
        gif13 = ExerciseImages.resistanceBandImage11;
        video13 = StringConstants.resistanceBandVideo11;

        title14 = getResources().getString(R.string.bandas_12);
        desc14 = getResources().getString(R.string.bandas_12);
        gif14 = ExerciseImages.resistanceBandImage12;
        video14 = StringConstants.resistanceBandVideo12;

        title15 = getResources().getString(R.string.bandas_13);
        desc15 = getResources().getString(R.string.bandas_13);
        gif15 = ExerciseImages.resistanceBandImage13;
        video15 = StringConstants.resistanceBandVideo13;

        // Each row's title view is filled from the static title of the same number.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(title1);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(title2);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(title3);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(title4);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(title5);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(title6);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(title7);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(title8);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(title9);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(title10);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(title11);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(title12);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(title13);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(title14);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(title15);

        // Glide loads each image reference into the row's GifImageView, tied to this activity's
        // lifecycle.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this)
                .load(gif1)
                .into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(gif2)
                .into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(gif3)
                .into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(gif4)
                .into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(gif5)
                .into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(gif6)
                .into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(gif7)
                .into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this)
                .load(gif8)
                .into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this)
                .load(gif9)
                .into(gifImageView9);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this)
                .load(gif10)
                .into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this)
                .load(gif11)
                .into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this)
                .load(gif12)
                .into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this)
                .load(gif13)
                .into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this)
                .load(gif14)
                .into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(gif15)
                .into(gifImageView15);

        // Every row shows the same duration, the exerciseSeconds chosen from length and level.
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText(exerciseSeconds);
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSeconds);
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSeconds);
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSeconds);
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSeconds);
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSeconds);
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSeconds);
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSeconds);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSeconds);
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSeconds);
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSeconds);
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSeconds);
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSeconds);
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSeconds);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);

        LinearLayout linearLayoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout linearLayoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout linearLayoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout linearLayoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout linearLayoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout linearLayoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout linearLayoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout linearLayoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout linearLayoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout linearLayoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout linearLayoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout linearLayoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout linearLayoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout linearLayoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout linearLayoutEjer15 = findViewById(R.id.layoutEjer15);

        // Both flags are set before the detail screen opens, so the countdown cancels on its next
        // tick and onPause does not set restartOnResume; after returning, the user must press
        // start to resume. Rows 2 to 15 below follow the same pattern with their own slot's data.
        linearLayoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act02WMix.this, DetailActCls.class);
                i.putExtra("titulo", title1);
                i.putExtra("desc", desc1);
                i.putExtra("gif", gif1);
                i.putExtra("video", video1);
                startActivity(i);
            }
        });

        linearLayoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act02WMix.this, DetailActCls.class);
                i.putExtra("titulo", title2);
                i.putExtra("desc", desc2);
                i.putExtra("gif", gif2);
                i.putExtra("video", video2);
                startActivity(i);
            }
        });

        linearLayoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act02WMix.this, DetailActCls.class);
                i.putExtra("titulo", title3);
                i.putExtra("desc", desc3);
                i.putExtra("gif", gif3);
                i.putExtra("video", video3);
                startActivity(i);
            }
        });

        linearLayoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act02WMix.this, DetailActCls.class);
                i.putExtra("titulo", title4);
                i.putExtra("desc", desc4);
                i.putExtra("gif", gif4);
                i.putExtra("video", video4);
                startActivity(i);
            }
        });

        linearLayoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act02WMix.this, DetailActCls.class);
                i.putExtra("titulo", title5);
                i.putExtra("desc", desc5);
                i.putExtra("gif", gif5);
                i.putExtra("video", video5);
                startActivity(i);
            }
        });

        linearLayoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act02WMix.this, DetailActCls.class);
                i.putExtra("titulo", title6);
                i.putExtra("desc", desc6);
                i.putExtra("gif", gif6);
                i.putExtra("video", video6);
                startActivity(i);
            }
        });

        linearLayoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act02WMix.this, DetailActCls.class);
                i.putExtra("titulo", title7);
                i.putExtra("desc", desc7);
                i.putExtra("gif", gif7);
                i.putExtra("video", video7);
                startActivity(i);
            }
        });

        linearLayoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act02WMix.this, DetailActCls.class);
                i.putExtra("titulo", title8);
                i.putExtra("desc", desc8);
                i.putExtra("gif", gif8);
                i.putExtra("video", video8);
                startActivity(i);
            }
        });

        linearLayoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act02WMix.this, DetailActCls.class);
                i.putExtra("titulo", title9);
                i.putExtra("desc", desc9);
                i.putExtra("gif", gif9);
                i.putExtra("video", video9);
                startActivity(i);
            }
        });

        linearLayoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act02WMix.this, DetailActCls.class);
                i.putExtra("titulo", title10);
                i.putExtra("desc", desc10);
                i.putExtra("gif", gif10);
                i.putExtra("video", video10);
                startActivity(i);
            }
        });

        linearLayoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act02WMix.this, DetailActCls.class);
                i.putExtra("titulo", title11);
                i.putExtra("desc", desc11);
                i.putExtra("gif", gif11);
                i.putExtra("video", video11);
                startActivity(i);
            }
        });

        linearLayoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act02WMix.this, DetailActCls.class);
                i.putExtra("titulo", title12);
                i.putExtra("desc", desc12);
                i.putExtra("gif", gif12);
                i.putExtra("video", video12);
                startActivity(i);
            }
        });

        linearLayoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act02WMix.this, DetailActCls.class);
                i.putExtra("titulo", title13);
                i.putExtra("desc", desc13);
                i.putExtra("gif", gif13);
                i.putExtra("video", video13);
                startActivity(i);
            }
        });

        linearLayoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act02WMix.this, DetailActCls.class);
                i.putExtra("titulo", title14);
                i.putExtra("desc", desc14);
                i.putExtra("gif", gif14);
                i.putExtra("video", video14);
                startActivity(i);
            }
        });

        linearLayoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent i = new Intent(Act02WMix.this, DetailActCls.class);
                i.putExtra("titulo", title15);
                i.putExtra("desc", desc15);
                i.putExtra("gif", gif15);
                i.putExtra("video", video15);
                startActivity(i);
            }
        });

        // Rotated 180 degrees, so the bar fills from the opposite end.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        secondsLabel = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // Prompt shown until the first tick clears it.
        statusText.setText(R.string.start);
        tts = new TextToSpeaker();
        tts.init(this);

        // Close does the same as the back button.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog(Act02WMix.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Stops the countdown on its next tick; dismissing the dialog does not restart it,
                // so start must be pressed again.
                paused = true;
                Act02WMix.this.new InfoDialog(Act02WMix.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Pauses the countdown before opening settings; because paused is already true,
                // onPause will not schedule a restart.
                paused = true;
                startActivity(new Intent(
                        Act02WMix.this.getApplication(),
                        UserSettingsActivity.class));
            }
        });

        // Must be assigned before startCountdown or the pause listener run, as both read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonStart = findViewById(R.id.continuar);
        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startCountdown(); // Start again with current remainingMillis
            }
        });

        ImageView pausar = findViewById(R.id.pausa);
        pausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Speech is on by default: a missing "voz" preference counts as true.
                if (prefs.getBoolean("voz", true)) {
                    String texto = getResources().getString(R.string.sn_pause);
                    tts.speak(texto);
                }
                // Only sets the flag; the timer cancels itself on its next tick, and
                // remainingMillis keeps the time of the last tick.
                paused = true;
            }
        });

        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    /**
     * Inner class, so it reads the activity's static routine fields; constructing it builds and
     * shows the dialog at once.
     */
    public class InfoDialog {

        /**
         * Shows the routine's title, description, exercise seconds and rest seconds in a
         * full-width dialog at the bottom of the screen.
         */
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a tap outside also closes it, as the OK button does.
            dialog.setCancelable(true);
            // Transparent window background so only the layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            // Window animation applied from the DialogAnimation style.
            wmlp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The seconds are plain text such as "35" taken from the static fields; no unit is
            // added here.
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            Button okButton = dialog.findViewById(R.id.buttonOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Shown immediately; the caller keeps no reference to the dialog.
            dialog.show();
        }
    }
    /**
     * Restarts a countdown that onPause stopped, resuming from remainingMillis.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // adView is null until the posted load has run, hence the check.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (timer != null && !(paused || leaving)) {
            // Cancelling here does not reset remainingMillis, so onResume continues from the last
            // tick.
            timer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is destroyed; skipped when no ad view was
        // created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
