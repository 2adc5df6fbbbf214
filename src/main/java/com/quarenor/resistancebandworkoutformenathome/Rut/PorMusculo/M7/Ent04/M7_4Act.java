/*
 * Runs the screen for one muscle-group routine: it lists fifteen exercises, and a short start
 * countdown leads into the workout screen. onCreate reads duration and level flags from the
 * "Workout" preferences and fills the public static routine fields. Those fields feed the header
 * views, the exercise rows, the detail-screen extras and InfoDialog. The countdown is not started
 * in onCreate; the resume button or onResume starts it through startCountdown. The interrupted and
 * finishing flags are shared by every click handler, the timer callbacks and onPause, and they
 * decide whether a tick stops the timer and whether onFinish may leave for ActFrags.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent04;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.M7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

public class M7_4Act extends AppCompatActivity {

    /**
     * Stays null until onCreate creates and initialises it, so startCountdown and the pause
     * handler must only run after onCreate has finished.
     */
    private TextToSpeaker speech = null;
    private TextView statusText;
    private TextView countdownText;
    private ProgressBar progressBar;
    /**
     * Set by the pause, info, edit and exercise-row handlers and cleared only by startCountdown;
     * while it is true the next tick cancels the timer and onFinish does nothing.
     */
    private boolean interrupted = false;
    /**
     * Set by onBackPressed and the exercise-row handlers and cleared only by startCountdown; it
     * has the same stopping effect on the timer as interrupted.
     */
    private boolean finishing = false;
    /**
     * These statics are class-wide, so a value assigned by one instance stays visible to later
     * instances until onCreate assigns it again.
     */
    public static int imageRes;
    public static int routineTitleRes;
    public static int routineDescriptionRes;
    public static int levelRes;
    /**
     * Held as digit strings so they can be shown directly in TextViews; onCreate assigns them only
     * when a duration flag and a level flag are both set.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    /**
     * Each description receives the same string resource as its title, and the pair is forwarded
     * unchanged as the "titulo" and "desc" extras.
     */
    public static String exercise1Title, exerciseDesc1, exercise2Title, exerciseDesc2;
    public static String exercise3Title, exerciseDesc3, exercise4Title, exerciseDesc4;
    public static String exercise5Title, exerciseDesc5, exercise6Title, exerciseDesc6;
    public static String exercise7Title, exerciseDesc7, exercise8Title, exerciseDesc8;
    public static String exercise9Title, exerciseDesc9, exercise10TitleText, exerciseDesc10;
    public static String exercise11Title, exerciseDesc11, exercise12Title, exercise12Description;
    public static String exercise13Title, exercise13Description, exercise14Title, exercise14Description;
    public static String exercise15Title, exercise15Description;
    /**
     * Filled from ExerciseImages, handed to Glide for the row previews and forwarded as the "gif"
     * extra.
     */
    public static String exercise1Gif;
    public static String exercise2Gif;
    public static String exercise3Gif;
    public static String exercise4Gif;
    public static String exercise5Gif;
    public static String exercise6Gif;
    public static String exercise7Gif;
    public static String exercise8Gif;
    public static String exercise9Gif;
    public static String exercise10Gif;
    public static String exercise11Gif;
    public static String exercise12Gif;
    public static String exercise13Gif;
    public static String exercise14Gif;
    public static String exercise15Gif;
    /**
     * Filled from StringConstants and used only as the "video" extra for the detail screen.
     */
    public static String exercise1Video;
    public static String exercise2Video;
    public static String exercise3Video;
    public static String exercise4Video;
    public static String exercise5Video;
    public static String exercise6Video;
    public static String exercise7Video;
    public static String exercise8Video;
    public static String exercise9Video;
    public static String exercise10Video;
    public static String exercise11Video;
    public static String exercise12Video;
    public static String exercise13Video;
    public static String exercise14Video;
    public static String exercise15Video;
    /**
     * Remains null until the runnable posted in onCreate runs loadBannerAd, which is why onResume,
     * onPause and onDestroy check it first.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Holds the "Workout" file whose duration and level flags choose the timings in onCreate.
     */
    SharedPreferences workoutPrefs;
    /**
     * Default shared preferences, assigned in onCreate; the keys "pito" and "voz" control the
     * alert sound and voice prompts, and both default to true.
     */
    private SharedPreferences settings;

    /**
     * Works out the banner width in density-independent pixels from the container width, because
     * the anchored adaptive size call expects dp rather than raw pixels.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Before layout, or when the container is GONE, its width is 0, so the full screen width
        // in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast truncates the result; for example, 1080 px at density 2.75 gives 392.7, so the
        // banner is sized to 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Every premium and subscription flag is read from this one private preferences file.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Creates a new AdView, puts it in the container, gives it a size and requests an ad. It runs
     * whether or not the container was hidden for a subscriber.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears the container so that a repeat call leaves only the new AdView in it.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = buildAdSize();
        // The size is set before loadAd because an AdView must have its size before a request is
        // made.
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Returns the stored boolean for the given key, and false when the key has never been written.
     */
    public boolean isPremiumPref(String KEY_PREMIUM)
    {
        return (getAppPrefs().getBoolean(KEY_PREMIUM, false));
    }

    /**
     * Does the same lookup as isPremiumPref on the same file with the same default; onCreate uses
     * both to decide whether to hide the ad container.
     */
    public boolean isSubscribedPref(String KEY_PREMIUM)
    {
        return (getAppPrefs().getBoolean(KEY_PREMIUM, false));
    }

    /**
     * Starts at 10 seconds and is overwritten on every tick, so a countdown rebuilt after a pause
     * continues from the last shown value instead of starting again at 10 seconds.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only when onPause stops a running countdown, and consumed by onResume so the restart
     * happens once.
     */
    private boolean restartOnResume = false;

    /**
     * Clears both stop flags and then builds and starts a fresh countdown from remainingMillis. It
     * is the single entry point used by the resume button and by onResume.
     */
    private void startCountdown() {
        interrupted = false;
        finishing = false;
        // Cancels any earlier countdown first, so pressing resume twice cannot leave two timers
        // running and both calling onFinish.
        if (countdown != null) countdown.cancel();
        // The 100 ms interval matches the progress scale below, where one progress unit equals 100
        // ms.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override public void onTick(long millisUntilFinished)
            {
                // A pause or a navigation only raises a flag, and the timer stops itself here on
                // its next tick; remainingMillis keeps the last value written.
                if (interrupted || finishing)
                {
                    cancel();
                }
                else
                {
                    // Integer division drops the fraction, so 9,950 ms shows "9" and anything
                    // under 1,000 ms shows "0".
                    countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                    statusText.setText("");
                    // For the starting 10,000 ms this runs from about 100 down toward 0; the
                    // 180-degree rotation set in onCreate flips which end the bar drains from.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }
            @Override public void onFinish()
            {
                // The flag check keeps a cancelled or navigated-away countdown from playing sounds
                // or opening the next screen.
                if (interrupted || finishing) return;
                if (settings.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                // When voice is on, the first exercise's title is spoken as the workout begins.
                if (settings.getBoolean("voz",true)) {
                    String msg = exercise1Title;
                    speech.speak(msg);
                }
                progressBar.setProgress(0);
                // Opens the workout screen with no transition animation. finishAffinity then
                // finishes this activity and the activities below it in the task that share its
                // affinity, so back does not return here.
                Intent intent = new Intent(M7_4Act.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // Speaker INICIAR
        if (settings.getBoolean("voz",true)) {
            // Spoken every time startCountdown runs, which includes each resume after a pause and
            // each restart from onResume.
            String msg = getResources().getString(R.string.start2);
            speech.speak(msg);
        }
    }

    /**
     * Replaces the default back handling: finishing is set so that a running countdown cancels on
     * its next tick and cannot open ActFrags, and then the routine list screen M7Act is opened.
     */
    @Override
    public void onBackPressed() {
        finishing = true;
        finish();
        Intent intent = new Intent(M7_4Act.this, M7Act.class);
        startActivity(intent);
    }

    @Override public void onDestroy()
    {
        // The AdView only exists if the posted runnable has already run, so it is destroyed only
        // when it was created.
        if (adView != null)
        {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds the whole screen in a fixed order. Ads are set up first, then timings are chosen from
     * preferences, then the fifteen rows are filled and wired, and finally the timer views, speech
     * and settings are prepared for startCountdown.
     */
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Locks the activity to portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so the banner load posted below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() { @Override public void onInitializationComplete(InitializationStatus initializationStatus) {} });
        // Ad requests from the listed device ID are treated as test requests.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // If any one of the monthly, yearly, lifetime or active flags is true, the banner area is
        // hidden.
        if (isSubscribedPref(SubsActivity.PREF_SUB_MONTHLY)||isSubscribedPref(SubsActivity.PREF_SUB_YEARLY)||isSubscribedPref(SubsActivity.PREF_SUB_LIFETIME)||isPremiumPref(SubsActivity.PREF_SUB_ACTIVE))
        {
            adContainer.setVisibility(View.GONE);
        } else
        {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posted to the container so that the load runs after the current layout work, when the
        // container may already have a measured width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });




        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Each flag is read once into a one-element array; when a flag is absent it counts as
        // false.
        boolean[]min15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[]min20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[]min25 = {workoutPrefs.getBoolean("25min", false)};
        boolean[]level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[]level2 = {workoutPrefs.getBoolean("level2",false)};
        boolean[]level3 = {workoutPrefs.getBoolean("level3",false)};


        // The first true duration flag wins, checked 15 before 20 before 25 minutes. Exercise plus
        // rest seconds add up to 60, 80 and 100 at every level of the three durations, so fifteen
        // rounds give 900 s, 1,200 s and 1,500 s, which are 15, 20 and 25 minutes. If no duration
        // flag is set, the description, level and seconds statics keep whatever values they last
        // held.
        if (min15[0]){
            routineDescriptionRes = R.string.Desc_PorMusculo_15;
            // Within a duration the level flags are checked in order, 1 before 2 before 3; if none
            // is set, only the description changes.
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            }
            else
                if (level2[0])
                {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";

                }
                else
                    if (level3[0]){
                    levelRes = R.string.levelDificil;
                    exerciseSeconds = "30";
                    restSeconds = "30";
                }

        } else if (min20[0]){
            routineDescriptionRes = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            }
            else
                if (level2[0])
                {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";

                }
                else
                    if (level3[0]){
                    levelRes = R.string.levelDificil;
                    exerciseSeconds = "40";
                    restSeconds = "40";
                }

        }
        else
            if (min25[0])
            {
            // 25-minute routine: each level's exercise and rest seconds add up to 100 (35+65,
            // 40+60, 45+55).
            routineDescriptionRes = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            }
            else
                if (level2[0])
                {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";

                }
                else
                    if (level3[0]){
                    levelRes = R.string.levelDificil;
                    exerciseSeconds = "45";
                    restSeconds = "55";
                }
        }

        // The image and title are fixed for this routine, unlike the description and level, which
        // depend on the preferences.
        imageRes = R.drawable.clases_06;

        routineTitleRes = R.string.musculo_13;
        // The four header views are filled from the statics just assigned; InfoDialog reads the
        // same statics later.
        ImageView image = findViewById(R.id.image);image.setImageResource(imageRes);
        TextView title = findViewById(R.id.titulo);title.setText(routineTitleRes);
        TextView desc = findViewById(R.id.desc);desc.setText(routineDescriptionRes);
        TextView level = findViewById(R.id.level);level.setText(levelRes);

        // Display
        exercise1Title = getResources().getString(R.string.kett_37);
        // Odd-numbered slots take the kett_37 string, image and video, and even-numbered slots
        // take kett_38, so slots 1 to 15 alternate between the two, with eight of the first and
        // seven of the second.
        exerciseDesc1 = getResources().getString(R.string.kett_37);
        exercise1Gif = ExerciseImages.kettlebellImage37;
        exercise1Video = StringConstants.kettlebellVideo37;
        exercise2Title = getResources().getString(R.string.kett_38);
        exerciseDesc2 = getResources().getString(R.string.kett_38);
        exercise2Gif  = ExerciseImages.kettlebellImage38;
        exercise2Video = StringConstants.kettlebellVideo38;

        exercise3Title = getResources().getString(R.string.kett_37);
        exerciseDesc3 = getResources().getString(R.string.kett_37);
        exercise3Gif = ExerciseImages.kettlebellImage37;
        exercise3Video = StringConstants.kettlebellVideo37;
        exercise4Title = getResources().getString(R.string.kett_38);
        exerciseDesc4 = getResources().getString(R.string.kett_38);
        exercise4Gif  = ExerciseImages.kettlebellImage38;
        exercise4Video = StringConstants.kettlebellVideo38;

        exercise5Title = getResources().getString(R.string.kett_37);
        exerciseDesc5 = getResources().getString(R.string.kett_37);
        exercise5Gif = ExerciseImages.kettlebellImage37;
        exercise5Video = StringConstants.kettlebellVideo37;
        exercise6Title = getResources().getString(R.string.kett_38);
        exerciseDesc6 = getResources().getString(R.string.kett_38);
        exercise6Gif  = ExerciseImages.kettlebellImage38;
        exercise6Video = StringConstants.kettlebellVideo38;

        exercise7Title = getResources().getString(R.string.kett_37);
        exerciseDesc7 = getResources().getString(R.string.kett_37);
        exercise7Gif = ExerciseImages.kettlebellImage37;
        exercise7Video = StringConstants.kettlebellVideo37;
        exercise8Title = getResources().getString(R.string.kett_38);
        exerciseDesc8 = getResources().getString(R.string.kett_38);
        exercise8Gif  = ExerciseImages.kettlebellImage38;
        exercise8Video = StringConstants.kettlebellVideo38;

        exercise9Title = getResources().getString(R.string.kett_37);
        exerciseDesc9 = getResources().getString(R.string.kett_37);
        exercise9Gif = ExerciseImages.kettlebellImage37;
        exercise9Video = StringConstants.kettlebellVideo37;
        exercise10TitleText = getResources().getString(R.string.kett_38);
        exerciseDesc10 = getResources().getString(R.string.kett_38);
        exercise10Gif  = ExerciseImages.kettlebellImage38;
        exercise10Video = StringConstants.kettlebellVideo38;

        exercise11Title = getResources().getString(R.string.kett_37);
        exerciseDesc11 = getResources().getString(R.string.kett_37);
        exercise11Gif = ExerciseImages.kettlebellImage37;
        exercise11Video = StringConstants.kettlebellVideo37;
        exercise12Title = getResources().getString(R.string.kett_38);
        exercise12Description = getResources().getString(R.string.kett_38);
        exercise12Gif  = ExerciseImages.kettlebellImage38;
        exercise12Video = StringConstants.kettlebellVideo38;

        exercise13Title = getResources().getString(R.string.kett_37);
        exercise13Description = getResources().getString(R.string.kett_37);
        exercise13Gif = ExerciseImages.kettlebellImage37;
        exercise13Video = StringConstants.kettlebellVideo37;
        exercise14Title = getResources().getString(R.string.kett_38);
        exercise14Description = getResources().getString(R.string.kett_38);
        exercise14Gif  = ExerciseImages.kettlebellImage38;
        exercise14Video = StringConstants.kettlebellVideo38;

        exercise15Title = getResources().getString(R.string.kett_37);
        exercise15Description = getResources().getString(R.string.kett_37);
        exercise15Gif = ExerciseImages.kettlebellImage37;
        exercise15Video = StringConstants.kettlebellVideo37;

        ((TextView) findViewById(R.id.text01)).setText(exercise1Title);
        ((TextView) findViewById(R.id.text02)).setText(exercise2Title);
        ((TextView) findViewById(R.id.text03)).setText(exercise3Title);
        ((TextView) findViewById(R.id.text04)).setText(exercise4Title);
        ((TextView) findViewById(R.id.text05)).setText(exercise5Title);
        ((TextView) findViewById(R.id.text06)).setText(exercise6Title);
        ((TextView) findViewById(R.id.text07)).setText(exercise7Title);
        ((TextView) findViewById(R.id.text08)).setText(exercise8Title);
        ((TextView) findViewById(R.id.text09)).setText(exercise9Title);
        ((TextView) findViewById(R.id.text10)).setText(exercise10TitleText);
        ((TextView) findViewById(R.id.text11)).setText(exercise11Title);
        ((TextView) findViewById(R.id.text12)).setText(exercise12Title);
        ((TextView) findViewById(R.id.text13)).setText(exercise13Title);
        ((TextView) findViewById(R.id.text14)).setText(exercise14Title);
        ((TextView) findViewById(R.id.text15)).setText(exercise15Title);

        // Glide is bound to this activity, so these loads follow the activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);Glide.with(this).load(exercise1Gif).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);Glide.with(this).load(exercise2Gif).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);Glide.with(this).load(exercise3Gif).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);Glide.with(this).load(exercise4Gif).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);Glide.with(this).load(exercise5Gif).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);Glide.with(this).load(exercise6Gif).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);Glide.with(this).load(exercise7Gif).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);Glide.with(this).load(exercise8Gif).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);Glide.with(this).load(exercise9Gif).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);Glide.with(this).load(exercise10Gif).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);Glide.with(this).load(exercise11Gif).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);Glide.with(this).load(exercise12Gif).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);Glide.with(this).load(exercise13Gif).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);Glide.with(this).load(exercise14Gif).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);Glide.with(this).load(exercise15Gif).into(gif15);

        ((TextView) findViewById(R.id.secs01)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs10)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSeconds);

        // Each of the fifteen rows opens the detail screen for its own slot's fields, and the rows
        // differ only in which static fields they pass.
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

        // Setting both flags stops a running countdown on its next tick. Because they are still
        // set when onPause runs, restartOnResume stays false, and after returning the user must
        // press resume.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                // The extra keys "titulo", "desc", "gif" and "video" are what the detail screen
                // receives; renaming one here changes what it can look up.
                Intent intent = new Intent(M7_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });


        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M7_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });


        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M7_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M7_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M7_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M7_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M7_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M7_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M7_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M7_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10TitleText);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M7_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M7_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Description);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M7_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Description);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M7_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Description);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                finishing = true;
                Intent intent = new Intent(M7_4Act.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Description);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        // Rotating the bar by 180 degrees makes it drain from the opposite side as the progress
        // value falls in onTick.
        progressBar = findViewById(R.id.progressBar);int rotationAngle = 180;progressBar.setRotation(rotationAngle);
        countdownText = findViewById(R.id.timer);
        // Shows the start prompt until the first tick replaces it with an empty string.
        statusText = findViewById(R.id.timer2);statusText.setText(R.string.start);
        // Speech must be initialised here, before any handler that calls speak can run.
        speech = new TextToSpeaker();
        speech.init(this);
        // Close goes through onBackPressed so that it stops the timer and navigates the same way
        // as the back key.
        ImageView buttonClose = findViewById(R.id.buttonClose);buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creating a MenuDialog is the whole action; the object is not kept.
                new MenuDialog(M7_4Act.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Only interrupted is set, so the countdown stops and onPause does not schedule a
                // restart; when the user comes back, the resume button starts the timer again from
                // remainingMillis.
                interrupted = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned here, after the handlers are registered but before any of them can run, because
        // startCountdown and the pause handler both read it.
        settings = PreferenceManager.getDefaultSharedPreferences(this); // Preferencias

        ImageView buttonInfo = findViewById(R.id.buttonInfo);buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown stops, and the info sheet opens over this activity with the
                // current routine values.
                interrupted = true;
                new InfoDialog(M7_4Act.this);
            }
        });

        ImageView buttonResume = findViewById(R.id.continuar);buttonResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from remainingMillis, so after a pause the timer continues from where it
                // stopped, and the first press starts it from 10 seconds.
                startCountdown();
            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken pause prompt comes first, and then the flag is raised; the timer
                // actually stops at its next tick.
                if (settings.getBoolean("voz",true)) {
                    String msg = getResources().getString(R.string.sn_pause);
                    speech.speak(msg);
                }
                interrupted = true;
            }
        });
        // Passes the launch intent to onNewIntent, which this class does not override, so the base
        // class handles it.
        onNewIntent(getIntent());
    }



    // DIALOGO INFO
    public class InfoDialog{
        /**
         * Builds and shows the sheet inside the constructor, so creating an instance is enough to
         * display it; the instance keeps no reference to the dialog.
         */
        InfoDialog(Context context){
            final Dialog dialog;
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A cancelable dialog can be closed with back or an outside tap as well as with the OK
            // button.
            dialog.setCancelable(true);
            // The window background is made transparent so that only the layout's own background
            // shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // The sheet spans the full width and is only as tall as its content, and it is
            // anchored to the bottom by the gravity set below.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(routineTitleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(routineDescriptionRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx))
                    .setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest))
                    .setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(R.string.kettbell);

            // OK only dismisses the sheet; the countdown stays stopped because the info button
            // already set interrupted.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onResume() {
            super.onResume();
            // Restarts only a countdown that onPause had to stop, and it continues from
            // remainingMillis; a countdown the user paused or left through a row stays stopped.
            if (restartOnResume) {
                restartOnResume = false;
                startCountdown();
            }
            if (adView != null) {
                adView.resume();
            }
    }

    @Override
    public void onPause() {
            // The ad is paused before the countdown check, and super.onPause is called last.
            if (adView != null) {
                adView.pause();
            }
            // Home or another app stops a running countdown; onResume starts it again.
            if (countdown != null && !(interrupted || finishing)) {
                countdown.cancel();
                // remainingMillis is left as it is, so the restart in onResume continues from the
                // last tick rather than from 10 seconds.
                restartOnResume = true;
            }
            super.onPause();
    }
}
