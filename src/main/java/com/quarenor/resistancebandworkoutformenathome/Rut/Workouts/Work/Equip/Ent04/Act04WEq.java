/*
 * Shows one resistance-band workout plan as fifteen exercise slots and runs a ten-second countdown
 * that, when it runs out, opens ActFrags and finishes this screen. onCreate reads the duration and
 * level from the "Workout" preferences. It stores titles, descriptions, image paths, seconds and
 * resource ids in public static fields and binds them to the layout; the info dialog and the
 * detail intents read the same fields later. Two flags, interrupted and leaving, are the shared
 * state that stops the timer: a tick that sees either one cancels it, and onFinish then does
 * nothing. remainingMillis carries the time left across pauses so play continues where the last
 * tick stopped, and onPause/onResume cancel and rebuild a running timer when the screen goes to
 * the background. A banner ad is requested once the ad container is laid out, and the container is
 * hidden when a subscription flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent04;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Act04WEq extends AppCompatActivity {

    /**
     * Default app preferences: "pito" turns the alert sound on and "voz" the spoken cues, and both
     * count as on when the key is absent. It is assigned late in onCreate, after listeners that
     * read it are registered but before any of them can run.
     */
    private SharedPreferences settingsPrefs;
    /**
     * The "Workout" preferences file whose boolean keys pick the plan's duration (15min, 20min,
     * 25min) and level (level1 to level3).
     */
    SharedPreferences stepPrefs;

    /**
     * Holds the banner; its laid-out width sets the ad size, and it is hidden for subscribers.
     */
    private FrameLayout adContainer;

    /**
     * Fifteen exercise slots, each with title, description, image and video fields. Because they
     * are static, the values outlive this instance and are shared by every instance until the next
     * onCreate overwrites them.
     */
    public static String
            exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title,
            exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title,
            exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title;

    public static String
            exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc,
            exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc,
            exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc;

    public static String
            exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif,
            exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif,
            exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif;

    public static String
            exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video,
            exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video,
            exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video;

    /**
     * Exercise and rest lengths as decimal strings, only ever shown as text; both keep their
     * previous values when no duration and level pair matches in onCreate.
     */
    public static String exerciseSeconds, restSeconds;

    /**
     * Resource ids for the header and the info dialog; levelRes and descriptionRes are set only
     * when the matching preference flags are on, otherwise they keep earlier values.
     */
    public static int exerciseImageRes, titleRes, descriptionRes, levelRes, coachTextRes;

    private ProgressBar progressBar;
    private TextView timerText;
    private TextView startText;
    private TextToSpeaker voiceSpeaker = null;

    /**
     * Set by pause, info, edit and the exercise rows; a set flag makes the next tick cancel the
     * timer, and remainingMillis keeps that tick's value for resuming.
     */
    private boolean interrupted = false;
    /**
     * Set when navigating away (an exercise row or back); it has the same effect on the timer as
     * interrupted, and startCountdown clears both.
     */
    private boolean leaving = false;
    /**
     * Milliseconds left on the countdown, starting at ten seconds; each tick writes the current
     * value so a new timer continues from it. Example: paused at 4300 ms, the next play starts a
     * 4300 ms timer.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set by onPause only when it stopped a running timer, so onResume restarts that case and
     * never a timer the user paused on purpose.
     */
    private boolean restartOnResume = false;
    private AdView adView;

    //******************** //MAKE AD WORK ****************************************************

    private AdSize buildAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // The adaptive banner size is computed from the container width converted to dp. Example:
        // a container 1080 px wide at density 2.75 gives (int)(1080 / 2.75) = 392 dp.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {                        // If the ad hasn't been laid out, default to the full screen width.
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        // Return the AdSize instance.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * A separate private preferences file holding the subscription flags read by isSubscribed and
     * getBooleanPref; a missing key reads as false.
     */
    private SharedPreferences getAppPrefs() { return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);}
    /**
     * Builds a fresh AdView on each call and replaces whatever the container held. It must run
     * after the container is laid out so buildAdSize sees a real width, which is why onCreate
     * posts it instead of calling it directly.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    //******************** //START COUNTDOWN ************************************************

    private void startCountdown() {
        // Both flags are cleared so the new timer is not cancelled on its first tick. An earlier
        // timer that is still running is cancelled below.
        interrupted = false;
        leaving = false;

        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms starting from remainingMillis. The progress value is tenths of a
        // second left, so 10000 ms gives 100 and 4300 ms gives 43, while the text shows whole
        // seconds truncated, so 9950 ms reads 9.
        countdown = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onFinish() {
                // A flag set after the last tick still blocks the end actions, so pausing or
                // leaving during the final interval does not open the next screen.
                if (interrupted || leaving) return;

                if (settingsPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (settingsPrefs.getBoolean("voz", true)) {
                    // Speaks the title stored in slot 1, read from the static field at the moment
                    // the timer ends.
                    String sounData1 = exercise1Title;
                    voiceSpeaker.speak(sounData1);
                }
                // Empties the bar, since the last tick's value can still be above zero.
                progressBar.setProgress(0);
                // The next screen opens with no transition animation, and finishAffinity closes
                // this activity together with those beneath it in the task that share its
                // affinity, so back does not return here.
                Intent doneIntent  = new Intent(Act04WEq.this, ActFrags.class);
                startActivity(doneIntent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick rechecks both flags; the pause button only sets a flag, so this check
                // is what actually stops the timer, within one 100 ms interval. The start prompt
                // is blanked on the first tick.
                if (!interrupted && !leaving) {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    startText.setText("");
                    progressBar.setProgress((int)(millisUntilFinished / 100));
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }
        };
        countdown.start();

        // The start cue is spoken after the timer starts, on every start, including a resume after
        // pause and a restart from onResume.
        if (settingsPrefs.getBoolean("voz", true)) {
            String sounData1 = getResources().getString(R.string.start2);
            voiceSpeaker.speak(sounData1);
        }
    }

    /**
     * Both helpers do the same lookup in the same file with a false default; they differ only in
     * name.
     */
    public boolean getBooleanPref(String key) { return getAppPrefs().getBoolean(key, false); }
    public boolean isSubscribed(String subscriptionType) { return getAppPrefs().getBoolean(subscriptionType, false);}


    //******************** ON CREATE ********************************************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The order is: ads setup, plan choice from preferences, filling the static exercise
        // fields, binding them to views, then wiring the controls. Views are bound from the
        // statics, so the fields must be filled first.
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_efect);

        // The SDK is initialized without waiting for completion; the banner request is posted
        // separately below.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Settings for test Device
        RequestConfiguration config =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // Applies the test device list to every ad request made after this call, including the
        // banner loaded below.
        MobileAds.setRequestConfiguration(config);

        // AD IMPLEMENTATION - BEGIN:
        //------------------------------------------------------------------------------------------
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the three subscription flags or the active flag hides the container. The
        // banner is still requested by the post below in both cases; only the visibility differs.
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || getBooleanPref(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        }
        else { adContainer.setVisibility(View.VISIBLE); }

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });
        //------------------------------------------------------------------------------------------
        // AD IMPLEMENTATION - END

        stepPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Duration flags are checked in the order 15, 20, 25 minutes and levels in the order 1, 2,
        // 3, so if several are set the first one wins. Example: 20min and level2 set gives 35 s
        // exercise and 45 s rest.
        boolean stepone = stepPrefs.getBoolean("15min", false);
        boolean steptwo = stepPrefs.getBoolean("20min", false);
        boolean stepthree = stepPrefs.getBoolean("25min", false);
        boolean level1 = stepPrefs.getBoolean("level1", false);
        boolean level2 = stepPrefs.getBoolean("level2", false);
        boolean level3 = stepPrefs.getBoolean("level3", false);

        // Within each duration, exercise plus rest stays constant: 60 s for 15min (20+40, 25+35,
        // 30+30), 80 s for 20min and 100 s for 25min. If no duration flag, or no level flag, is
        // set, the related statics keep their previous values.
        if (stepone) {
            descriptionRes = R.string.Desc_PorMusculo_15;
            if (level1) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (level2) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (level3) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (steptwo) {
            descriptionRes = R.string.Desc_PorMusculo_20;
            if (level1) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (level2) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (level3) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (stepthree) {
            descriptionRes = R.string.Desc_PorMusculo_25;
            if (level1) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (level2) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (level3) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // These three ids are the same whatever plan flags are set.
        exerciseImageRes = R.drawable.bandas_04;
        titleRes = R.string.clases_04;
        coachTextRes = R.string.coach_workout;

        ImageView imageView = findViewById(R.id.image);
        TextView titulo = findViewById(R.id.titulo);
        TextView desc = findViewById(R.id.desc);
        TextView level = findViewById(R.id.level);
        imageView.setImageResource(exerciseImageRes);
        titulo.setText(titleRes);
        desc.setText(descriptionRes);
        level.setText(levelRes);

        ///--///

        exercise1Title = getResources().getString(R.string.bandas_04);
        // Every slot's description reuses its title's string resource. The slots cycle through
        // four exercises in a fixed order (04, 28, 29, 31), so slots 1, 5, 9 and 13 repeat the
        // first and slot 15 ends on the third.
        exercise1Desc = getResources().getString(R.string.bandas_04);
        exercise1Gif = ExerciseImages.resistanceBandImage04;
        exercise1Video = StringConstants.resistanceBandVideo04;

        exercise2Title = getResources().getString(R.string.bandas_28);
        exercise2Desc = getResources().getString(R.string.bandas_28);
        exercise2Gif = ExerciseImages.resistanceBandImage28;
        exercise2Video = StringConstants.resistanceBandVideo28;

        exercise3Title = getResources().getString(R.string.bandas_29);
        exercise3Desc = getResources().getString(R.string.bandas_29);
        exercise3Gif = ExerciseImages.resistanceBandImage29;
        exercise3Video = StringConstants.resistanceBandVideo29;

        exercise4Title = getResources().getString(R.string.bandas_31);
        exercise4Desc = getResources().getString(R.string.bandas_31);
        exercise4Gif = ExerciseImages.resistanceBandImage31;
        exercise4Video = StringConstants.resistanceBandVideo31;

        exercise5Title = getResources().getString(R.string.bandas_04);
        exercise5Desc = getResources().getString(R.string.bandas_04);
        exercise5Gif = ExerciseImages.resistanceBandImage04;
        exercise5Video = StringConstants.resistanceBandVideo04;

        exercise6Title = getResources().getString(R.string.bandas_28);
        exercise6Desc = getResources().getString(R.string.bandas_28);
        exercise6Gif = ExerciseImages.resistanceBandImage28;
        exercise6Video = StringConstants.resistanceBandVideo28;

        exercise7Title = getResources().getString(R.string.bandas_29);
        exercise7Desc = getResources().getString(R.string.bandas_29);
        exercise7Gif = ExerciseImages.resistanceBandImage29;
        exercise7Video = StringConstants.resistanceBandVideo29;

        exercise8Title = getResources().getString(R.string.bandas_31);
        exercise8Desc = getResources().getString(R.string.bandas_31);
        exercise8Gif = ExerciseImages.resistanceBandImage31;
        exercise8Video = StringConstants.resistanceBandVideo31;

        exercise9Title = getResources().getString(R.string.bandas_04);
        exercise9Desc = getResources().getString(R.string.bandas_04);
        exercise9Gif = ExerciseImages.resistanceBandImage04;
        exercise9Video = StringConstants.resistanceBandVideo04;

        exercise10Title = getResources().getString(R.string.bandas_28);
        exercise10Desc = getResources().getString(R.string.bandas_28);
        exercise10Gif = ExerciseImages.resistanceBandImage28;
        exercise10Video = StringConstants.resistanceBandVideo28;

        exercise11Title = getResources().getString(R.string.bandas_29);
        exercise11Desc = getResources().getString(R.string.bandas_29);
        exercise11Gif = ExerciseImages.resistanceBandImage29;
        exercise11Video = StringConstants.resistanceBandVideo29;

        exercise12Title = getResources().getString(R.string.bandas_31);
        exercise12Desc = getResources().getString(R.string.bandas_31);
        exercise12Gif = ExerciseImages.resistanceBandImage31;
        exercise12Video = StringConstants.resistanceBandVideo31;

        exercise13Title = getResources().getString(R.string.bandas_04);
        exercise13Desc = getResources().getString(R.string.bandas_04);
        exercise13Gif = ExerciseImages.resistanceBandImage04;
        exercise13Video = StringConstants.resistanceBandVideo04;

        exercise14Title = getResources().getString(R.string.bandas_28);
        exercise14Desc = getResources().getString(R.string.bandas_28);
        exercise14Gif = ExerciseImages.resistanceBandImage28;
        exercise14Video = StringConstants.resistanceBandVideo28;

        exercise15Title = getResources().getString(R.string.bandas_29);
        exercise15Desc = getResources().getString(R.string.bandas_29);
        exercise15Gif = ExerciseImages.resistanceBandImage29;
        exercise15Video = StringConstants.resistanceBandVideo29;

        ///--///

        TextView text01 = findViewById(R.id.text01);
        // Rows 1 to 15 show the titles stored above; the view ids follow the slot numbers.
        text01.setText(exercise1Title);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(exercise2Title);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(exercise3Title);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(exercise4Title);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(exercise5Title);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(exercise6Title);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(exercise7Title);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(exercise8Title);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(exercise9Title);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(exercise10Title);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(exercise11Title);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(exercise12Title);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(exercise13Title);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(exercise14Title);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(exercise15Title);

        ///--///

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each stored image path into the matching GifImageView, with the request tied
        // to this activity's lifecycle.
        com.bumptech.glide.Glide.with(this).load(exercise1Gif).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exercise2Gif).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exercise3Gif).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exercise4Gif).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exercise5Gif).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exercise6Gif).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exercise7Gif).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exercise8Gif).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exercise9Gif).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exercise10Gif).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exercise11Gif).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exercise12Gif).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exercise13Gif).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exercise14Gif).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exercise15Gif).into(gif15);

        ///--///

        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exercise length chosen from the plan flags; when no pair
        // matched, it shows the earlier static value, or empty text if none was ever set.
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

        ///--///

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

        // Each row sets both flags before opening the detail screen, so a running timer cancels on
        // its next tick and onPause does not schedule a restart; on return the user presses play
        // to continue from remainingMillis. The four extras carry that slot's static values.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { interrupted = true; leaving = true;
                Intent i01 = new Intent(Act04WEq.this, DetailActCls.class);
                i01.putExtra("titulo", exercise1Title);
                i01.putExtra("desc", exercise1Desc);
                i01.putExtra("gif", exercise1Gif);
                i01.putExtra("video", exercise1Video);
                startActivity(i01);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { interrupted = true; leaving = true;
                Intent i02 = new Intent(Act04WEq.this, DetailActCls.class);
                i02.putExtra("titulo", exercise2Title);
                i02.putExtra("desc", exercise2Desc);
                i02.putExtra("gif", exercise2Gif);
                i02.putExtra("video", exercise2Video);
                startActivity(i02);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { interrupted = true; leaving = true;
                Intent i03 = new Intent(Act04WEq.this, DetailActCls.class);
                i03.putExtra("titulo", exercise3Title);
                i03.putExtra("desc", exercise3Desc);
                i03.putExtra("gif", exercise3Gif);
                i03.putExtra("video", exercise3Video);
                startActivity(i03);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { interrupted = true; leaving = true;
                Intent i04 = new Intent(Act04WEq.this, DetailActCls.class);
                i04.putExtra("titulo", exercise4Title);
                i04.putExtra("desc", exercise4Desc);
                i04.putExtra("gif", exercise4Gif);
                i04.putExtra("video", exercise4Video);
                startActivity(i04);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { interrupted = true; leaving = true;
                Intent i05 = new Intent(Act04WEq.this, DetailActCls.class);
                i05.putExtra("titulo", exercise5Title);
                i05.putExtra("desc", exercise5Desc);
                i05.putExtra("gif", exercise5Gif);
                i05.putExtra("video", exercise5Video);
                startActivity(i05);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { interrupted = true; leaving = true;
                Intent i06 = new Intent(Act04WEq.this, DetailActCls.class);
                i06.putExtra("titulo", exercise6Title);
                i06.putExtra("desc", exercise6Desc);
                i06.putExtra("gif", exercise6Gif);
                i06.putExtra("video", exercise6Video);
                startActivity(i06);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { interrupted = true; leaving = true;
                Intent i07 = new Intent(Act04WEq.this, DetailActCls.class);
                i07.putExtra("titulo", exercise7Title);
                i07.putExtra("desc", exercise7Desc);
                i07.putExtra("gif", exercise7Gif);
                i07.putExtra("video", exercise7Video);
                startActivity(i07);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { interrupted = true; leaving = true;
                Intent i08 = new Intent(Act04WEq.this, DetailActCls.class);
                i08.putExtra("titulo", exercise8Title);
                i08.putExtra("desc", exercise8Desc);
                i08.putExtra("gif", exercise8Gif);
                i08.putExtra("video", exercise8Video);
                startActivity(i08);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { interrupted = true; leaving = true;
                Intent i09 = new Intent(Act04WEq.this, DetailActCls.class);
                i09.putExtra("titulo", exercise9Title);
                i09.putExtra("desc", exercise9Desc);
                i09.putExtra("gif", exercise9Gif);
                i09.putExtra("video", exercise9Video);
                startActivity(i09);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { interrupted = true; leaving = true;
                Intent i10 = new Intent(Act04WEq.this, DetailActCls.class);
                i10.putExtra("titulo", exercise10Title);
                i10.putExtra("desc", exercise10Desc);
                i10.putExtra("gif", exercise10Gif);
                i10.putExtra("video", exercise10Video);
                startActivity(i10);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { interrupted = true; leaving = true;
                Intent i11 = new Intent(Act04WEq.this, DetailActCls.class);
                i11.putExtra("titulo", exercise11Title);
                i11.putExtra("desc", exercise11Desc);
                i11.putExtra("gif", exercise11Gif);
                i11.putExtra("video", exercise11Video);
                startActivity(i11);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { interrupted = true; leaving = true;
                Intent i12 = new Intent(Act04WEq.this, DetailActCls.class);
                i12.putExtra("titulo", exercise12Title);
                i12.putExtra("desc", exercise12Desc);
                i12.putExtra("gif", exercise12Gif);
                i12.putExtra("video", exercise12Video);
                startActivity(i12);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { interrupted = true; leaving = true;
                Intent i13 = new Intent(Act04WEq.this, DetailActCls.class);
                i13.putExtra("titulo", exercise13Title);
                i13.putExtra("desc", exercise13Desc);
                i13.putExtra("gif", exercise13Gif);
                i13.putExtra("video", exercise13Video);
                startActivity(i13);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { interrupted = true; leaving = true;
                Intent i14 = new Intent(Act04WEq.this, DetailActCls.class);
                i14.putExtra("titulo", exercise14Title);
                i14.putExtra("desc", exercise14Desc);
                i14.putExtra("gif", exercise14Gif);
                i14.putExtra("video", exercise14Video);
                startActivity(i14);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) { interrupted = true; leaving = true;
                Intent i15 = new Intent(Act04WEq.this, DetailActCls.class);
                i15.putExtra("titulo", exercise15Title);
                i15.putExtra("desc", exercise15Desc);
                i15.putExtra("gif", exercise15Gif);
                i15.putExtra("video", exercise15Video);
                startActivity(i15);
            }
        });

        // Rotated by 180 degrees, so the shrinking progress value drains from the opposite side.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick blanks it.
        startText.setText(R.string.start);

        // Created and initialized here, before play can be pressed, because startCountdown and the
        // pause button speak through it.
        voiceSpeaker = new TextToSpeaker();
        voiceSpeaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Closing goes through onBackPressed, so it also sets leaving and opens the
                // workouts tabs screen.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The menu dialog gets this activity as its context; neither timer flag is
                // touched, so a running countdown keeps going.
                MenuDialog alert = new MenuDialog(Act04WEq.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opening the info dialog pauses a running timer through interrupted only; play
                // resumes it from remainingMillis.
                interrupted = true;
                InfoDialog alert = new InfoDialog(Act04WEq.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opening settings pauses the timer the same way, and because interrupted is set,
                // onPause schedules no restart, so the user presses play on return.
                interrupted = true;
                Intent eti  = new Intent(Act04WEq.this.getApplication(), UserSettingsActivity.class);
                startActivity(eti);
            }
        });

        // get shared preference:
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonPlay = findViewById(R.id.continuar);
        buttonPlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Play always builds a new timer from remainingMillis; pressing it while one runs
                // cancels the old timer and restarts from the last tick's value, speaking the
                // start cue again.
                startCountdown();
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The pause cue is spoken even when no timer is running.
                if (settingsPrefs.getBoolean("voz", true)) {
                    String sounData1 = getResources().getString(R.string.sn_pause);
                    voiceSpeaker.speak(sounData1);
                }
                // Only sets the flag; the timer stops on its next tick, and remainingMillis keeps
                // that tick's value.
                interrupted = true;
            }
        });

        // Hands the launch intent to onNewIntent once all views and listeners exist.
        onNewIntent(getIntent());
    }

    /**
     * Bottom-anchored dialog showing the plan title, description, and exercise and rest seconds
     * taken from the static fields. The constructor builds and shows it, so creating an instance
     * is all a caller needs; OK dismisses it, and setCancelable lets back dismiss it too.
     */
    public class InfoDialog {

        InfoDialog(Context context) {

            final Dialog alert = new Dialog(context);
            alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alert.setCancelable(true);
            // The transparent window background lets the layout's own shape show, and match_parent
            // width with bottom gravity anchors it full width at the bottom of the screen.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.setContentView(R.layout.dialog_info);
            alert.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            alert.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView)alert.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView)alert.findViewById(R.id.textDesc)).setText(descriptionRes);
            ((TextView)alert.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView)alert.findViewById(R.id.textTimeRest)).setText(restSeconds);
            Button dialogButton = alert.findViewById(R.id.buttonOk);

            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });

            alert.show();

        }
    }

    /**
     * The banner is paused first. A timer already stopped by a flag is left alone, so it is not
     * restarted on return.
     */
    @Override
    public void onPause() { if (adView != null) { adView.pause(); }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || leaving)) {
            countdown.cancel();
            // remainingMillis already holds the last tick's value, so the restart loses at most
            // one tick interval.
            restartOnResume = true;
        }
        super.onPause();}
    /**
     * Restarts only a timer that onPause stopped; the flag is cleared first so a later resume does
     * not start it again.
     */
    @Override
    public void onResume() { super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) { adView.resume();} }
    /**
     * The banner is destroyed before the activity's own teardown.
     */
    @Override
    public void onDestroy() { if (adView != null) { adView.destroy();} super.onDestroy(); }
    /**
     * Setting leaving makes a timer that is still ticking cancel on its next tick and keeps its
     * onFinish from acting. The screen then finishes and opens the workouts tabs instead of the
     * default back behaviour.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        Intent myIntent = new Intent(this, WokoutsActTabs.class);
        this.startActivity(myIntent);
    }
}
