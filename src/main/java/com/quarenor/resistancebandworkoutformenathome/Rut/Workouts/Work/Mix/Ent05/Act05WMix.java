/*
 * Runs one fixed resistance-band workout screen: onCreate reads the chosen duration and level from
 * the "Workout" preferences, fills fifteen exercise rows, and, unless a subscription flag is set,
 * shows an adaptive banner. A short countdown, ten seconds at first, is started by the continue
 * button through startCountdown, and when it finishes it opens ActFrags and closes this task's
 * activities. The flags paused and leaving are shared by the click handlers, the TickCountdown
 * callbacks and onPause, and the countdown cancels itself on its next tick once either is set.
 * millisLeft carries the remaining time across pauses, so each restart resumes rather than starts
 * over. The results are also stored in public static fields, which keep their values after this
 * activity ends.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent05;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import java.util.List;

/**
 * Nearly all work happens in onCreate. The countdown is driven by button clicks and by the
 * onPause/onResume pair, and InfoDialog reads the static fields that onCreate has filled.
 */
public class Act05WMix extends AppCompatActivity {

    /**
     * Holds the banner. It is hidden for subscribers and sizes the ad through its laid-out width.
     */
    private FrameLayout adContainer;
    /**
     * Created by loadAd. It stays null until the posted runnable has run, so onPause, onResume and
     * onDestroy each check it for null first.
     */
    private com.google.android.gms.ads.AdView adView;
    /**
     * Converts the container's pixel width to density-independent units and asks the ads SDK for
     * an anchored adaptive banner of that width in the current orientation. For example, 1080 px
     * at density 2.75 gives (int) 392.7 = 392 dp.
     */
    private com.google.android.gms.ads.AdSize computeAdSize() {

        // Step 2 - Determine the screen width (less decorations) to use for the ad width.

        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();

        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // The width is 0 until a layout pass has measured the container. It is also 0 while the
        // container is GONE, which happens for subscribers.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {

            // Falls back to the full display width in pixels, so the banner is never asked for
            // with a width of 0.
            adWidthPixels = outMetrics.widthPixels;

        }
        // The cast truncates toward zero. The SDK's adaptive size call takes dp, not pixels.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    SharedPreferences workoutPrefs;
    /**
     * Subscription flags live in their own private preferences file. It is separate from
     * workoutPrefs and defaultPrefs.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Reads the flag with a default of false, so a key that was never written counts as not
     * subscribed.
     */
    public boolean isPrefTrue(String prefName) {
        return getPrefs().getBoolean(prefName, false);
    }
    /**
     * Same lookup and default as isPrefTrue, against the same file.
     */
    public boolean isPrefEnabled(String prefName) {
        return getPrefs().getBoolean(prefName, false);
    }
    /**
     * Builds a fresh AdView each time it runs. It is called once from a runnable posted in
     * onCreate, after the container has had a chance to be laid out.
     */
    private void loadAd() {

        adView = new com.google.android.gms.ads.AdView(this);

        String ADMOB_AD_UNIT_ID2 = "ca-app-pub-0000000000000000/0000000000";
        adView.setAdUnitId(ADMOB_AD_UNIT_ID2);
        // Clears the container first, so a second call would replace the banner rather than stack
        // two of them.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Step 3 - Dynamically calculate the ad width.
        com.google.android.gms.ads.AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Rotated 180 degrees in onCreate, so its fill shrinks from the opposite end as the countdown
     * runs down.
     */
    private ProgressBar progressBar;

    private TextView timerText;
    /**
     * Shows the start prompt until the first tick clears it.
     */
    private TextView timer2Text;

    /**
     * Created and initialised in onCreate before any button can call speak.
     */
    private TextToSpeaker tts = null;

    /**
     * Assigned near the end of onCreate. startCountdown reads it, so any countdown may only start
     * after onCreate has finished.
     */
    private SharedPreferences defaultPrefs;

    /**
     * Set by the pause, info, edit and row clicks, and cleared only by startCountdown. While it is
     * true, the next tick cancels the countdown and onFinish does nothing.
     */
    private boolean paused = false;
    /**
     * Set when this screen is left for a detail page or the back action. It has the same stopping
     * effect as paused, and it also keeps onPause from scheduling a restart.
     */
    private boolean leaving = false;

    /**
     * Remaining countdown time in milliseconds. onTick overwrites it every 100 ms, so a restart
     * resumes from the last tick. For example, pausing at 6 430 ms makes the next run count from 6
     * 430.
     */
    private long millisLeft = 10000;
    private TickCountdown countdown;
    /**
     * Set only when onPause stopped a countdown that was actually running. onResume consumes it
     * once.
     */
    private boolean restartOnResume = false;
    /**
     * Clears both stop flags, cancels any earlier countdown so two never run together, and starts
     * a new one from millisLeft with a 100 ms tick. It then announces the start by voice when the
     * "voz" setting allows.
     */
    private void startCountdown() {

        paused = false;
        leaving = false;

        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(millisLeft , 100) {
            @Override
            public void onFinish() {
                // A countdown stopped by pause or by leaving must not advance the workout, even if
                // its last interval elapses.
                if(paused || leaving) return;

                // Both sound settings default to true, so they are on until the user turns them
                // off.
                if(defaultPrefs.getBoolean("pito", true)){
                    AlertSound.playAlert(getApplicationContext());
                }
                if(defaultPrefs.getBoolean("voz", true)){
                    // Speaks the first exercise's title, which is read from the static field
                    // filled in onCreate.
                    String s = title01;
                    tts.speak(s);
                }
                progressBar.setProgress(0);
                Intent Act02Siguiente = new Intent(Act05WMix.this, ActFrags.class);
                startActivity(Act02Siguiente);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and the ones below it in the task, so going
                // back from ActFrags does not return to this list.
                finishAffinity();

            }

            @Override
            public void onTick(long millisUntilFinished) {

                // Only a running countdown updates the views and millisLeft. Otherwise the else
                // branch cancels it, leaving millisLeft at the last running tick.
                if(!paused && !leaving) {

                    // use the `millisUntilFinished` to do some other task
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timer2Text.setText("");

                    // One progress unit per 100 ms. For example, 7 350 ms gives 73, and the
                    // initial 10 000 ms gives 100.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    millisLeft = millisUntilFinished;
                }else{
                    // stop this countdown once paused or leaving; the remaining time is kept
                    cancel();
                }
            }
        };
        // Started before the voice prompt, so timing does not wait for speech.
        countdown.start();

        if(defaultPrefs.getBoolean("voz", true)){
            String s = getResources().getString(R.string.start2);
            tts.speak(s);
        }
    }

    /**
     * Entries 01 to 15 hold each row's title, description, image and video. They are static, so
     * they keep the last values written by onCreate and other classes can read them directly.
     */
    public static String title01,  title02,  title03,  title04,  title05,  title06,  title07,  title08,  title09,  title10,  title11,  title12,  title13,  title14,  title15;
    public static String desc01,  desc02,  desc03,  desc04,  desc05,  desc06,   desc07,  desc08,  desc09,  desc10,  desc11,  desc12,  desc13,  desc14,  desc15;
    public static String gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08, gif09, gif10, gif11, gif12, gif13, gif14, gif15;
    public static String video01, video02, video03, video04, video05, video06, video07, video08, video09, video10, video11, video12, video13, video14, video15;

    /**
     * String resource ids chosen in onCreate. InfoDialog reads titleRes and descRes again later.
     */
    public static int titleRes;
    public static int descRes;
    public static int levelRes;

    /**
     * Stored as text because they go straight into TextViews. They are set only when one duration
     * flag and one level flag are both true.
     */
    public static String exerciseSecs;
    public static String restSecs;
    public static int imageRes;

    public static int coachRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so a rotation does not recreate the activity and reset the
        // countdown fields.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK. The completion callback is empty, and loading does not wait for it.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");

        com.google.android.gms.ads.RequestConfiguration configuration =

                new com.google.android.gms.ads.RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();

        // Applies the configured test device list to every later ad request from this process.
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);


        // subscribers get no ads
        if(isPrefTrue(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefTrue(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefTrue(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE) ){
            adContainer.setVisibility(View.GONE);
        }else{
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting to the container delays loadAd until after the current layout pass, so
        // computeAdSize can usually read a real width. The post happens whether or not the
        // container is hidden.
        adContainer.post(new Runnable() {

            @Override
            public void run() {
                loadAd();
            }
        });


// -------------------- Get a SharedPreferences-2- -----------------------------
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each array holds one flag read once from "Workout". Only index 0 is ever used.
        boolean min15[] = {workoutPrefs.getBoolean("15min", false)};
        boolean min20[] = {workoutPrefs.getBoolean("20min",false)};
        boolean min25[] = {workoutPrefs.getBoolean("25min",false)};
        boolean level1[] = {workoutPrefs.getBoolean("level1",false)};
        boolean level2[] = {workoutPrefs.getBoolean("level2",false)};
        boolean level3[] = {workoutPrefs.getBoolean("level3",false)};

        // The 15-minute flag takes precedence, then 20, then 25. Inside each duration, level1
        // beats level2, which beats level3. For example, 20 minutes with level2 gives descRes
        // Desc_PorMusculo_20, 35 s of exercise and 45 s of rest.
        if (!min15[0]) {
            if (!min20[0]) {
                // When none of the three duration flags is set, the static fields keep whatever
                // values they already held.
                if (!min25[0]) {//Ningún codo marcado
                }else{//---------------------------------------  25 minutos
                    descRes = R.string.Desc_PorMusculo_25;
                    if(level1[0]){//facil
                        levelRes = R.string.levelFacil;
                        exerciseSecs = "35";
                        restSecs = "65";
                    }else if(level2[0]){//medio
                        levelRes = R.string.levelMedio;
                        exerciseSecs = "40";
                        restSecs = "60";
                    }else if(level3[0]){//dificil
                        levelRes = R.string.levelDificil;
                        exerciseSecs = "45";
                        restSecs = "55";
                    }
                }
            }else{//---------------------------------------  20 minutos
                // In each 20-minute level, exercise plus rest adds up to 80 s.
                descRes = R.string.Desc_PorMusculo_20;
                if(level1[0]){//facil
                    levelRes = R.string.levelFacil;
                    exerciseSecs = "30";
                    restSecs = "50";
                }else if(level2[0]){//medio
                    levelRes = R.string.levelMedio;
                    exerciseSecs = "35";
                    restSecs = "45";
                }else if(level3[0]){//dificil
                    levelRes = R.string.levelDificil;
                    exerciseSecs = "40";
                    restSecs = "40";
                }
            }
        }else{//----------------------------------------  15 minutos
            // In each 15-minute level, exercise plus rest adds up to 60 s. In each 25-minute level
            // above, it adds up to 100 s.
            descRes = R.string.Desc_PorMusculo_15;
            if(level1[0]){//facil
                levelRes = R.string.levelFacil;
                exerciseSecs = "20";
                restSecs = "40";
            }else if(level2[0]){//medio
                levelRes = R.string.levelMedio;
                exerciseSecs = "25";
                restSecs = "35";
            }else if(level3[0]){//dificil
                levelRes = R.string.levelDificil;
                exerciseSecs = "30";
                restSecs = "30";
            }
        }


        // These three resources are fixed for this workout. They do not depend on the duration or
        // level.
        imageRes = R.drawable.bandas_05;
        titleRes = R.string.clases_05;
        coachRes = R.string.coach_workout;
        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);

        // Rows 01 to 04 use their own z-series title and description strings, paired with the
        // matching image and video constants.
        title01 = this.getResources().getString(R.string.z02);
        desc01 = this.getResources().getString(R.string.Desc_z02);
        gif01 = ExerciseImages.exerciseImage02;
        video01 = StringConstants.exerciseVideo02;

        title02 = this.getResources().getString(R.string.z03);
        desc02 = this.getResources().getString(R.string.Desc_z03);
        gif02 = ExerciseImages.exerciseImage03;
        video02 = StringConstants.exerciseVideo03;

        title03 = this.getResources().getString(R.string.z08);
        desc03 = this.getResources().getString(R.string.Desc_z08);
        gif03 = ExerciseImages.exerciseImage08;
        video03 = StringConstants.exerciseVideo08;

        title04 = this.getResources().getString(R.string.z11);
        desc04 = this.getResources().getString(R.string.Desc_z11);
        gif04 = ExerciseImages.exerciseImage11;
        video04 = StringConstants.exerciseVideo11;

        // From row 05 on, the rows alternate between bandas_14 and bandas_22. The title string is
        // reused as the description, so the detail page shows the same text twice.
        title05 = this.getResources().getString(R.string.bandas_14);
        desc05 = this.getResources().getString(R.string.bandas_14);
        gif05 = ExerciseImages.resistanceBandImage14;
        video05 = StringConstants.resistanceBandVideo14;

        title06 = this.getResources().getString(R.string.bandas_22);
        desc06 = this.getResources().getString(R.string.bandas_22);
        gif06 = ExerciseImages.resistanceBandImage22;
        video06 = StringConstants.resistanceBandVideo22;

        title07 = this.getResources().getString(R.string.bandas_14);
        desc07 = this.getResources().getString(R.string.bandas_14);
        gif07 = ExerciseImages.resistanceBandImage14;
        video07 = StringConstants.resistanceBandVideo14;

        title08 = this.getResources().getString(R.string.bandas_22);
        desc08 = this.getResources().getString(R.string.bandas_22);
        gif08 = ExerciseImages.resistanceBandImage22;
        video08 = StringConstants.resistanceBandVideo22;

        title09 = this.getResources().getString(R.string.bandas_14);
        desc09 = this.getResources().getString(R.string.bandas_14);
        gif09 = ExerciseImages.resistanceBandImage14;
        video09 = StringConstants.resistanceBandVideo14;

        title10 = this.getResources().getString(R.string.bandas_22);
        desc10 = this.getResources().getString(R.string.bandas_22);
        gif10 = ExerciseImages.resistanceBandImage22;
        video10 = StringConstants.resistanceBandVideo22;

        title11 = this.getResources().getString(R.string.bandas_14);
        desc11 = this.getResources().getString(R.string.bandas_14);
        gif11 = ExerciseImages.resistanceBandImage14;
        video11 = StringConstants.resistanceBandVideo14;

        title12 = this.getResources().getString(R.string.bandas_22);
        desc12 = this.getResources().getString(R.string.bandas_22);
        gif12 = ExerciseImages.resistanceBandImage22;
        video12 = StringConstants.resistanceBandVideo22;

        title13 = this.getResources().getString(R.string.bandas_14);
        desc13 = this.getResources().getString(R.string.bandas_14);
        gif13 = ExerciseImages.resistanceBandImage14;
        video13 = StringConstants.resistanceBandVideo14;

        title14 = this.getResources().getString(R.string.bandas_22);
        desc14 = this.getResources().getString(R.string.bandas_22);
        gif14 = ExerciseImages.resistanceBandImage22;
        video14 = StringConstants.resistanceBandVideo22;

        title15 = this.getResources().getString(R.string.bandas_14);
        desc15 = this.getResources().getString(R.string.bandas_14);
        gif15 = ExerciseImages.resistanceBandImage14;
        video15 = StringConstants.resistanceBandVideo14;


        ((TextView) findViewById (R.id.text01)).setText(title01);
        ((TextView) findViewById (R.id.text02)).setText(title02);
        ((TextView) findViewById (R.id.text03)).setText(title03);
        ((TextView) findViewById (R.id.text04)).setText(title04);
        ((TextView) findViewById (R.id.text05)).setText(title05);
        ((TextView) findViewById (R.id.text06)).setText(title06);
        ((TextView) findViewById (R.id.text07)).setText(title07);
        ((TextView) findViewById (R.id.text08)).setText(title08);
        ((TextView) findViewById (R.id.text09)).setText(title09);
        ((TextView) findViewById (R.id.text10)).setText(title10);
        ((TextView) findViewById (R.id.text11)).setText(title11);
        ((TextView) findViewById (R.id.text12)).setText(title12);
        ((TextView) findViewById (R.id.text13)).setText(title13);
        ((TextView) findViewById (R.id.text14)).setText(title14);
        ((TextView) findViewById (R.id.text15)).setText(title15);

        ///  ------------LOS GIFS------------------------------

        GifImageView gifView01 = findViewById(R.id.gif01);
        // Glide loads each image reference from the ExerciseImages constants into its view, tied
        // to this activity's lifecycle.
        com.bumptech.glide.Glide.with(this).load(gif01).into(gifView01);
        GifImageView gifView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gif02).into(gifView02);
        GifImageView gifView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gif03).into(gifView03);
        GifImageView gifView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gif04).into(gifView04);
        GifImageView gifView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gif05).into(gifView05);
        GifImageView gifView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gif06).into(gifView06);
        GifImageView gifView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gif07).into(gifView07);
        GifImageView gifView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(gif08).into(gifView08);
        GifImageView gifView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(gif09).into(gifView09);
        GifImageView gifView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(gif10).into(gifView10);
        GifImageView gifView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(gif11).into(gifView11);
        GifImageView gifView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(gif12).into(gifView12);
        GifImageView gifView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(gif13).into(gifView13);
        GifImageView gifView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(gif14).into(gifView14);
        GifImageView gifView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(gif15).into(gifView15);

        ((TextView) findViewById(R.id.secs01)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs10)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSecs);

        // Each row layout is the tap target that opens the detail page for its own entry.
        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout08 = findViewById(R.id.layoutEjer08);
        LinearLayout layout09 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Setting both flags makes the running countdown cancel itself on its next tick. Because
        // leaving is set, onPause does not schedule a restart, and the user must press continue
        // after coming back. The extras keys "titulo", "desc", "gif" and "video" are what the
        // detail activity receives.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent startDetailAct =
                        new Intent(Act05WMix.this, DetailActCls.class);
                startDetailAct.putExtra("titulo", title01);
                startDetailAct.putExtra("desc", desc01);
                startDetailAct.putExtra("gif", gif01);
                startDetailAct.putExtra("video", video01);
                startActivity(startDetailAct);
            }
        });

        // Same pattern as row 01, passing the 02 fields. Every later row does the same with its
        // own index.
        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent startDetailAct =
                        new Intent(Act05WMix.this, DetailActCls.class);
                startDetailAct.putExtra("titulo", title02);
                startDetailAct.putExtra("desc", desc02);
                startDetailAct.putExtra("gif", gif02);
                startDetailAct.putExtra("video", video02);
                startActivity(startDetailAct);
            }
        });

        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent startDetailAct =
                        new Intent(Act05WMix.this, DetailActCls.class);
                startDetailAct.putExtra("titulo", title03);
                startDetailAct.putExtra("desc", desc03);
                startDetailAct.putExtra("gif", gif03);
                startDetailAct.putExtra("video", video03);
                startActivity(startDetailAct);
            }
        });

        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent startDetailAct =
                        new Intent(Act05WMix.this, DetailActCls.class);
                startDetailAct.putExtra("titulo", title04);
                startDetailAct.putExtra("desc", desc04);
                startDetailAct.putExtra("gif", gif04);
                startDetailAct.putExtra("video", video04);
                startActivity(startDetailAct);
            }
        });

        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent startDetailAct =
                        new Intent(Act05WMix.this, DetailActCls.class);
                startDetailAct.putExtra("titulo", title05);
                startDetailAct.putExtra("desc", desc05);
                startDetailAct.putExtra("gif", gif05);
                startDetailAct.putExtra("video", video05);
                startActivity(startDetailAct);
            }
        });

        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent startDetailAct =
                        new Intent(Act05WMix.this, DetailActCls.class);
                startDetailAct.putExtra("titulo", title06);
                startDetailAct.putExtra("desc", desc06);
                startDetailAct.putExtra("gif", gif06);
                startDetailAct.putExtra("video", video06);
                startActivity(startDetailAct);
            }
        });

        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent startDetailAct =
                        new Intent(Act05WMix.this, DetailActCls.class);
                startDetailAct.putExtra("titulo", title07);
                startDetailAct.putExtra("desc", desc07);
                startDetailAct.putExtra("gif", gif07);
                startDetailAct.putExtra("video", video07);
                startActivity(startDetailAct);
            }
        });

        layout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent startDetailAct =
                        new Intent(Act05WMix.this, DetailActCls.class);
                startDetailAct.putExtra("titulo", title08);
                startDetailAct.putExtra("desc", desc08);
                startDetailAct.putExtra("gif", gif08);
                startDetailAct.putExtra("video", video08);
                startActivity(startDetailAct);
            }
        });

        layout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent startDetailAct =
                        new Intent(Act05WMix.this, DetailActCls.class);
                startDetailAct.putExtra("titulo", title09);
                startDetailAct.putExtra("desc", desc09);
                startDetailAct.putExtra("gif", gif09);
                startDetailAct.putExtra("video", video09);
                startActivity(startDetailAct);
            }
        });

        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent startDetailAct =
                        new Intent(Act05WMix.this, DetailActCls.class);
                startDetailAct.putExtra("titulo", title10);
                startDetailAct.putExtra("desc", desc10);
                startDetailAct.putExtra("gif", gif10);
                startDetailAct.putExtra("video", video10);
                startActivity(startDetailAct);
            }
        });

        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent startDetailAct =
                        new Intent(Act05WMix.this, DetailActCls.class);
                startDetailAct.putExtra("titulo", title11);
                startDetailAct.putExtra("desc", desc11);
                startDetailAct.putExtra("gif", gif11);
                startDetailAct.putExtra("video", video11);
                startActivity(startDetailAct);
            }
        });

        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent startDetailAct =
                        new Intent(Act05WMix.this, DetailActCls.class);
                startDetailAct.putExtra("titulo", title12);
                startDetailAct.putExtra("desc", desc12);
                startDetailAct.putExtra("gif", gif12);
                startDetailAct.putExtra("video", video12);
                startActivity(startDetailAct);
            }
        });

        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent startDetailAct =
                        new Intent(Act05WMix.this, DetailActCls.class);
                startDetailAct.putExtra("titulo", title13);
                startDetailAct.putExtra("desc", desc13);
                startDetailAct.putExtra("gif", gif13);
                startDetailAct.putExtra("video", video13);
                startActivity(startDetailAct);
            }
        });

        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent startDetailAct =
                        new Intent(Act05WMix.this, DetailActCls.class);
                startDetailAct.putExtra("titulo", title14);
                startDetailAct.putExtra("desc", desc14);
                startDetailAct.putExtra("gif", gif14);
                startDetailAct.putExtra("video", video14);
                startActivity(startDetailAct);
            }
        });

        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent startDetailAct =
                        new Intent(Act05WMix.this, DetailActCls.class);
                startDetailAct.putExtra("titulo", title15);
                startDetailAct.putExtra("desc", desc15);
                startDetailAct.putExtra("gif", gif15);
                startDetailAct.putExtra("video", video15);
                startActivity(startDetailAct);
            }
        });


        // These views are looked up after the row handlers are set, but before any countdown can
        // be started by a click.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timer2Text = findViewById(R.id.timer2);
        // The tick handler clears this prompt on its first update.
        timer2Text.setText(R.string.start);

        tts = new TextToSpeaker();
        // init receives this activity, and the instance is used for every later speak call on this
        // screen.
        tts.init(this);

        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the close button through the same path as the system back action.
                onBackPressed();
            }
        });

        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is built and shown by its constructor, and the instance is not kept.
                new MenuDialog(Act05WMix.this);
            }
        });

        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set, so onPause will not restart a countdown while the dialog is
                // open. The countdown stays stopped after the dialog is dismissed until continue
                // is pressed.
                paused = true;

                new InfoDialog(Act05WMix.this);
            }
        });

        ((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pausing before opening settings means the countdown is not resumed automatically
                // on return.
                paused = true;

                Intent myIntent = new Intent(getApplication(),
                        com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity.class);
                startActivity(myIntent);
            }
        });

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Restarts from millisLeft, so pressing continue after a pause resumes the
                // remaining time. Pressing it while a countdown runs restarts from the latest tick
                // value.
                startCountdown();
            }
        });

        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(defaultPrefs.getBoolean("voz", true)) {
                    String s = getResources().getString(R.string.sn_pause);
                    tts.speak(s);
                }
                // Setting paused is enough. The countdown cancels itself on its next tick, within
                // 100 ms, and keeps the remaining time.
                paused = true;

            }
        });

        // Hands the launch intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    @Override
    public void onBackPressed() {

        // Setting leaving stops the countdown at its next tick, and it keeps onPause from
        // scheduling a restart during finish.
        leaving = true;
        finish();
        // Opens the workout tabs screen in place of the default back behaviour, which is not
        // called.
        Intent startActTabs = new Intent(Act05WMix.this, WokoutsActTabs.class);
        startActivity(startActTabs);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner only if loadAd has already created it.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner's own refresh along with the activity.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The superclass runs first. The countdown then resumes from millisLeft, which the last
        // tick saved before onPause cancelled it.
        super.onResume();
        // The flag is cleared before startCountdown, so one pause gives exactly one restart.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Bottom-sheet style summary of the routine. It is an inner class, so it reads the static
     * title, description and timing fields directly, and the constructor both builds and shows the
     * dialog.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show through. The width
            // then fills the screen while the height wraps the content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The animation style and bottom gravity are applied to the window attributes before
            // show, so the first appearance already uses them.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSecs);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSecs);

            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Dismissing only closes the dialog. The countdown stays paused until continue
                    // is pressed.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

}
