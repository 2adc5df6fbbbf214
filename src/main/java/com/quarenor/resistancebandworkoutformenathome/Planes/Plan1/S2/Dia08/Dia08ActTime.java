/*
 * Shows one workout day's list of fifteen exercises and runs a short lead-in countdown that opens
 * ActFrags when it reaches zero. onCreate reads the level and equipment flags from the Plan01
 * preferences, fills the public static day, timing and exercise fields, draws the fifteen rows
 * from them, and wires every button. InfoDialog and the countdown's finish step read those same
 * static fields later. The countdown is a TickCountdown built by startCountdown, and it shares the
 * stopped, navigating and remainingMillis fields with the click handlers and lifecycle methods, so
 * a pause or a row tap halts it and the next start resumes from the last tick. An adaptive banner
 * sits in a container that is hidden when a subscription flag is set, and onPause, onResume and
 * onDestroy keep the banner and the timer in step with the activity's lifecycle.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia08;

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
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.Plan1Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan4.Plan4Act;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan7.Plan7Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Each instance holds its own view references and timer state, while the exercise data lives in
 * static fields that every instance of this class shares.
 */
public class Dia08ActTime extends AppCompatActivity   {
    /**
     * Assigned near the end of onCreate together with timerText and statusText. Every tick writes
     * to all three, so a countdown must not start before onCreate has set them.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView statusText;
    /**
     * Created and initialised in onCreate. startCountdown, the finish step and the pause button
     * call speak on it only when the "voz" preference is on, which defaults to true.
     */
    private TextToSpeaker speaker = null;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Raised by the pause, settings, info and row buttons, and cleared only by startCountdown.
     * While it is true, the next tick cancels the timer, onFinish returns at once and onPause does
     * not schedule a restart.
     */
    private boolean stopped = false;
    /**
     * Raised together with stopped by the exercise rows and cleared by startCountdown. onTick,
     * onFinish and onPause check it alongside stopped.
     */
    private boolean navigating = false;
    /**
     * Length of the next countdown run in milliseconds. It starts at 10 seconds and each tick
     * overwrites it with millisUntilFinished, so a run paused after 3.6 s restarts from about 6400
     * instead of 10000.
     */
    private long remainingMillis = 10000;
    /**
     * Null until the first startCountdown. Each start cancels the previous instance before
     * replacing it.
     */
    private TickCountdown countDownTimer;
    /**
     * Raised by onPause only when a live run was cut off, and cleared by onResume before it
     * restarts that run.
     */
    private boolean restartOnResume = false;
    /**
     * App-wide default preferences holding the "pito" and "voz" switches. It is assigned in
     * onCreate before the continue and pause buttons that read it can be tapped.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Opens the same private preferences file on every call. Both subscription checks read their
     * boolean flags from it.
     */
    private SharedPreferences getMyPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Converts the container width from pixels to density-independent pixels for an anchored
     * adaptive banner in the current orientation. Before layout the container reports a width of
     * 0, so the full screen width is used instead. For example, 1080 px at density 2.75 gives
     * 392.7, which becomes 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        float adWidthPx = adContainer.getWidth();
        if (adWidthPx == 0.0F) {
            adWidthPx = displayMetrics.widthPixels;
        }
        // The int cast truncates rather than rounds, so the banner is never wider than the
        // measured space.
        int adWidth = (int) (adWidthPx / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Public static, so these values outlive this activity and any class can read them. onCreate
     * reassigns them each time this screen is created, and onFinish speaks exercise1Title from
     * here.
     */
    public static String  dayNumber, equipmentLabel,restSeconds,exerciseSeconds,
    exercise1Title,exercise1Desc,exercise1Gif,exercise1Video,exercise2Title,exercise2Desc,exercise2Gif,exercise2Video,exercise3Title,exercise3Desc,exercise3Gif,exercise3Video,
    exercise4Title,exercise4Desc,exercise4Gif,exercise4Video,exercise5Title,exercise5Desc,exercise5Gif,exercise5Video,exercise6Title,exercise6Desc,exercise6Gif,exercise6Video,
    exercise7Title,exercise7Desc,exercise7Gif,exercise7Video,exercise8Title,exercise8Desc,exercise8Gif,exercise8Video,exercise9Title,exercise9Desc,exercise9Gif,exercise9Video,
            exercise10Title,exercise10Desc,exercise10Gif,exercise10Video,exercise11Title,exercise11Desc,exercise11Gif,exercise11Video,exercise12Title,exercise12Desc,exercise12Gif,exercise12Video,
            exercise13Title,exercise13Desc,exercise13Gif,exercise13Video,exercise14Title,exercise14Desc,exercise14Gif,exercise14Video,exercise15Title,exercise15Desc,exercise15Gif,exercise15Video;

    /**
     * Resource IDs for strings and the header drawable, chosen in onCreate and passed to setText,
     * setImageResource and InfoDialog.
     */
    public static int  levelRes,dayRes,routineTitleRes,descRes,coachRes,imageRes,planTitleRes;

    /**
     * Returns the stored boolean for the key, or false when the key has never been written.
     */
    public boolean isPrefEnabled(String str) {
        SharedPreferences pref =getMyPrefs();
        boolean limit = pref.getBoolean(str, false);
        return limit;
    }
    /**
     * Reads the same file with the same false default as isPrefEnabled. onCreate uses the two
     * together to decide whether the ad area is shown.
     */
    public boolean isPrefSet(String str) {
        SharedPreferences pref =getMyPrefs();
        boolean limit = pref.getBoolean(str, false);
        return limit;
    }
    /**
     * Builds a fresh AdView, makes it the container's only child, sizes it with getAdSize and
     * requests an ad. It needs the container to be laid out to get a real width, which is why
     * onCreate runs it through post.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first keeps repeated calls from stacking several banners on top
        // of each other.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // The request is built and sent only after both the ad unit and the size are set, as the
        // ads library requires before loading.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Starts or restarts the countdown from remainingMillis, with ticks every 100 ms. Clearing
     * both flags first is what lets a paused run go again; without it, the first tick of the new
     * timer would cancel it. Any timer still alive is cancelled, so two timers never update the
     * views at once. When "voz" is on, the spoken start cue follows the start call.
     */
    private void startCountdown() {
        stopped = false;
        navigating = false;
        long totalMillis = remainingMillis;
        // A 100 ms interval gives ten ticks per second, which matches the progress scale of one
        // unit per 100 ms used in onTick.
        long tickInterval = 100;
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new TickCountdown(totalMillis, tickInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are checked here and in onFinish, so pausing or leaving the screen
                // stops the timer on its next tick, up to 100 ms later, not at once.
                if (stopped || navigating) {
                    this.cancel();
                } else {
                    // Integer division floors the value, so 9950 ms shows 9 and the last partial
                    // second shows 0.
                    long seconds = millisUntilFinished / 1000;
                    timerText.setText(String.valueOf(seconds));
                    statusText.setText("");
                    // One progress unit per 100 ms remaining. A full 10000 ms run begins near 100
                    // and drops by about one unit on each tick.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saving the value here is what lets a paused run resume where it stopped
                    // instead of from the initial 10 seconds.
                    remainingMillis = millisUntilFinished;
                }
            }
            @Override
            public void onFinish() {
                // A run that was halted but not yet cancelled by a tick must not play cues or
                // navigate away.
                if (stopped || navigating) return;
                // Both sound switches default to true until the user changes them in settings.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the title of the first listed exercise as the countdown ends.
                    speaker.speak(exercise1Title);
                }
                // The last tick can leave a small non-zero value, so the bar is cleared before the
                // screen changes.
                progressBar.setProgress(0);
                // ActFrags is started with no extras. finishAffinity then closes this activity and
                // the ones below it in the task that share its affinity, so Back does not return
                // here.
                Intent intent = new Intent(Dia08ActTime.this, ActFrags.class);
                startActivity(intent);
                // Passing 0 for both animations removes the transition between the two screens.
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countDownTimer.start();
        // The cue is spoken after start, so the timer is already running while the cue plays.
        if (defaultPrefs.getBoolean("voz", true)) {
            String str = getResources().getString(R.string.start2);
            speaker.speak(str);
        }
    }

    /**
     * Closes this screen, then opens the plan list for the current level. The Plan01 flags are
     * checked in the same order as in onCreate: level1 (default true), then level2, then level3.
     * If none is true, only finish runs and no screen is opened.
     */
    @Override
    public void onBackPressed() {
        finish();
        SharedPreferences prefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        planPrefs = prefs;
        boolean level1 = prefs.getBoolean("level1", true);
        boolean level2 = prefs.getBoolean("level2", false);
        boolean level3 = prefs.getBoolean("level3", false);
        if (level1) {
            Intent intent = new Intent(this, Plan1Act.class);
            startActivity(intent);
        } else if (level2) {
            Intent intent = new Intent(this, Plan4Act.class);
            startActivity(intent);
        } else if (level3) {
            Intent intent = new Intent(this, Plan7Act.class);
            startActivity(intent);
        }
    }

    SharedPreferences planPrefs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking to portrait also means that turning the device does not recreate the activity
        // and lose remainingMillis.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing waits for initialisation; the banner
        // request is issued separately once layout is done.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed device ID as a test device for ad requests made after this call.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // Any of the three purchase flags, or the active flag, hides the ad area. All four default
        // to false, so the area shows until one of them is written as true.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE))
            adContainer.setVisibility(View.GONE);
        else
            adContainer.setVisibility(View.VISIBLE);
        // Posting defers loadBanner until after the first layout pass, when the container has a
        // measured width for getAdSize to use.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
        // The level flags are checked in order, so if several are true, the first one wins. If
        // none is true, levelRes and the two seconds strings keep whatever static values they held
        // before.
        SharedPreferences prefs = getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        planPrefs=prefs;
        boolean level1 = prefs.getBoolean("level1", true);
        boolean level2 = prefs.getBoolean("level2", false);
        boolean level3 = prefs.getBoolean("level3", false);
        boolean equip1 = prefs.getBoolean("equip1", true);
        boolean equip2 = prefs.getBoolean("equip2", false);
        // With the default level1, every row shows 35, and the info dialog shows 35 s of work and
        // 65 s of rest. Harder levels trade rest for work, and each pair sums to 100.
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
        // The day, routine title, header image, plan, coach and description are the same for this
        // screen whatever the level or equipment.
        dayNumber = "2";
        dayRes = R.string.dia2;
        routineTitleRes = R.string.Upper_Body;
        imageRes = R.drawable.efective_03;
        planTitleRes = R.string.planes_01;
        coachRes = R.string.planes_01_coach;
        descRes = R.string.Desc_PorMusculo_25;
        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(routineTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);
        // equip1 (default true) selects the no-equipment list, and equip2 counts only when equip1
        // is false. If neither is true, the fifteen exercises and equipmentLabel keep their
        // previous static values.
        if (equip1) {
            equipmentLabel = getResources().getString(R.string.sinEquipo);

            // Each exercise takes four values: a localised title and description from resources,
            // an image reference from ExerciseImages and a video reference from StringConstants.
            // The same numbered group is used for all four.
            exercise1Title = getResources().getString(R.string.z37);
            exercise1Desc = getResources().getString(R.string.Desc_z37);
            exercise1Gif = ExerciseImages.exerciseImage37;
            exercise1Video = StringConstants.exerciseVideo37;

            exercise2Title = getResources().getString(R.string.z40);
            exercise2Desc = getResources().getString(R.string.Desc_z40);
            exercise2Gif = ExerciseImages.exerciseImage40;
            exercise2Video = StringConstants.exerciseVideo40;

            exercise3Title = getResources().getString(R.string.z49);
            exercise3Desc = getResources().getString(R.string.Desc_z49);
            exercise3Gif = ExerciseImages.exerciseImage49;
            exercise3Video = StringConstants.exerciseVideo49;

            exercise4Title = getResources().getString(R.string.z50);
            exercise4Desc = getResources().getString(R.string.Desc_z50);
            exercise4Gif = ExerciseImages.exerciseImage50;
            exercise4Video = StringConstants.exerciseVideo50;

            exercise5Title = getResources().getString(R.string.z54);
            exercise5Desc = getResources().getString(R.string.Desc_z54);
            exercise5Gif = ExerciseImages.exerciseImage54;
            exercise5Video = StringConstants.exerciseVideo54;

            exercise6Title = getResources().getString(R.string.z55);
            exercise6Desc = getResources().getString(R.string.Desc_z55);
            exercise6Gif = ExerciseImages.exerciseImage55;
            exercise6Video = StringConstants.exerciseVideo55;

            exercise7Title = getResources().getString(R.string.z56);
            exercise7Desc = getResources().getString(R.string.Desc_z56);
            exercise7Gif = ExerciseImages.exerciseImage56;
            exercise7Video = StringConstants.exerciseVideo56;

            exercise8Title = getResources().getString(R.string.z59);
            exercise8Desc = getResources().getString(R.string.Desc_z59);
            exercise8Gif = ExerciseImages.exerciseImage59;
            exercise8Video = StringConstants.exerciseVideo59;

            exercise9Title = getResources().getString(R.string.z75);
            exercise9Desc = getResources().getString(R.string.Desc_z75);
            exercise9Gif = ExerciseImages.exerciseImage75;
            exercise9Video = StringConstants.exerciseVideo75;

            exercise10Title = getResources().getString(R.string.z80);
            exercise10Desc = getResources().getString(R.string.Desc_z80);
            exercise10Gif = ExerciseImages.exerciseImage80;
            exercise10Video = StringConstants.exerciseVideo80;

            exercise11Title = getResources().getString(R.string.z88);
            exercise11Desc = getResources().getString(R.string.Desc_z88);
            exercise11Gif = ExerciseImages.exerciseImage88;
            exercise11Video = StringConstants.exerciseVideo88;

            exercise12Title = getResources().getString(R.string.z89);
            exercise12Desc = getResources().getString(R.string.Desc_z89);
            exercise12Gif = ExerciseImages.exerciseImage89;
            exercise12Video = StringConstants.exerciseVideo89;

            exercise13Title = getResources().getString(R.string.z91);
            exercise13Desc = getResources().getString(R.string.Desc_z91);
            exercise13Gif = ExerciseImages.exerciseImage91;
            exercise13Video = StringConstants.exerciseVideo91;

            exercise14Title = getResources().getString(R.string.z101);
            exercise14Desc = getResources().getString(R.string.Desc_z101);
            exercise14Gif = ExerciseImages.exerciseImage101;
            exercise14Video = StringConstants.exerciseVideo101;

            exercise15Title = getResources().getString(R.string.z105);;
            exercise15Desc = getResources().getString(R.string.Desc_z105);
            exercise15Gif = ExerciseImages.exerciseImage105;
            exercise15Video = StringConstants.exerciseVideo105;
        } else if (equip2) {
            equipmentLabel = getResources().getString(R.string.bandas);

            // In the band list, both the title and the description of each exercise come from the
            // same string resource.
            exercise1Title = getResources().getString(R.string.bandas_02);
            exercise1Desc = getResources().getString(R.string.bandas_02);
            exercise1Gif = ExerciseImages.resistanceBandImage02;
            exercise1Video = StringConstants.resistanceBandVideo02;

            exercise2Title = getResources().getString(R.string.bandas_03);
            exercise2Desc = getResources().getString(R.string.bandas_03);
            exercise2Gif = ExerciseImages.resistanceBandImage03;
            exercise2Video = StringConstants.resistanceBandVideo03;

            exercise3Title = getResources().getString(R.string.bandas_04);
            exercise3Desc = getResources().getString(R.string.bandas_04);
            exercise3Gif = ExerciseImages.resistanceBandImage04;
            exercise3Video = StringConstants.resistanceBandVideo04;

            exercise4Title = getResources().getString(R.string.bandas_16);
            exercise4Desc = getResources().getString(R.string.bandas_16);
            exercise4Gif = ExerciseImages.resistanceBandImage16;
            exercise4Video = StringConstants.resistanceBandVideo16;

            exercise5Title = getResources().getString(R.string.bandas_20);
            exercise5Desc = getResources().getString(R.string.bandas_20);
            exercise5Gif = ExerciseImages.resistanceBandImage20;
            exercise5Video = StringConstants.resistanceBandVideo20;

            exercise6Title = getResources().getString(R.string.bandas_21);
            exercise6Desc = getResources().getString(R.string.bandas_21);
            exercise6Gif = ExerciseImages.resistanceBandImage21;
            exercise6Video = StringConstants.resistanceBandVideo21;

            exercise7Title = getResources().getString(R.string.bandas_22);
            exercise7Desc = getResources().getString(R.string.bandas_22);
            exercise7Gif = ExerciseImages.resistanceBandImage22;
            exercise7Video = StringConstants.resistanceBandVideo22;

            exercise8Title = getResources().getString(R.string.bandas_25);
            exercise8Desc = getResources().getString(R.string.bandas_25);
            exercise8Gif = ExerciseImages.resistanceBandImage25;
            exercise8Video = StringConstants.resistanceBandVideo25;

            exercise9Title = getResources().getString(R.string.bandas_07);
            exercise9Desc = getResources().getString(R.string.bandas_07);
            exercise9Gif = ExerciseImages.resistanceBandImage07;
            exercise9Video = StringConstants.resistanceBandVideo07;

            exercise10Title = getResources().getString(R.string.bandas_08);
            exercise10Desc = getResources().getString(R.string.bandas_08);
            exercise10Gif = ExerciseImages.resistanceBandImage08;
            exercise10Video = StringConstants.resistanceBandVideo08;

            exercise11Title = getResources().getString(R.string.bandas_12);
            exercise11Desc = getResources().getString(R.string.bandas_12);
            exercise11Gif = ExerciseImages.resistanceBandImage12;
            exercise11Video = StringConstants.resistanceBandVideo12;

            exercise12Title = getResources().getString(R.string.bandas_13);
            exercise12Desc = getResources().getString(R.string.bandas_13);
            exercise12Gif = ExerciseImages.resistanceBandImage13;
            exercise12Video = StringConstants.resistanceBandVideo13;

            exercise13Title = getResources().getString(R.string.bandas_14);
            exercise13Desc = getResources().getString(R.string.bandas_14);
            exercise13Gif = ExerciseImages.resistanceBandImage14;
            exercise13Video = StringConstants.resistanceBandVideo14;

            exercise14Title = getResources().getString(R.string.bandas_28);
            exercise14Desc = getResources().getString(R.string.bandas_28);
            exercise14Gif = ExerciseImages.resistanceBandImage28;
            exercise14Video = StringConstants.resistanceBandVideo28;

            exercise15Title = getResources().getString(R.string.bandas_31);
            exercise15Desc = getResources().getString(R.string.bandas_31);
            exercise15Gif = ExerciseImages.resistanceBandImage31;
            exercise15Video = StringConstants.resistanceBandVideo31;
        }
        ((TextView) findViewById(R.id.text01)).setText(exercise1Title);
        ((TextView) findViewById(R.id.text02)).setText(exercise2Title);
        ((TextView) findViewById(R.id.text03)).setText(exercise3Title);
        ((TextView) findViewById(R.id.text04)).setText(exercise4Title);
        ((TextView) findViewById(R.id.text05)).setText(exercise5Title);
        ((TextView) findViewById(R.id.text06)).setText(exercise6Title);
        ((TextView) findViewById(R.id.text07)).setText(exercise7Title);
        ((TextView) findViewById(R.id.text08)).setText(exercise8Title);
        ((TextView) findViewById(R.id.text09)).setText(exercise9Title);
        ((TextView) findViewById(R.id.text10)).setText(exercise10Title);
        ((TextView) findViewById(R.id.text11)).setText(exercise11Title);
        ((TextView) findViewById(R.id.text12)).setText(exercise12Title);
        ((TextView) findViewById(R.id.text13)).setText(exercise13Title);
        ((TextView) findViewById(R.id.text14)).setText(exercise14Title);
        ((TextView) findViewById(R.id.text15)).setText(exercise15Title);
        // Glide loads each exercise's image reference into its row's GifImageView. Binding Glide
        // to this activity ties the loads to its lifecycle.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise1Gif).into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gifImageView9);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gifImageView15);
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
        // The fifteen row containers are looked up here so each can get its own click handler
        // below. Row n always opens exercise n's values.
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
        // Each row handler halts the countdown by raising both flags, then opens DetailActCls with
        // the row's title, desc, gif and video extras. Because the flags are raised first, onPause
        // schedules no restart, so after returning from the detail screen the timer stays paused
        // until continue is pressed.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopped=true;
                navigating=true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopped=true;
                navigating=true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped=true;
                navigating=true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped=true;
                navigating=true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped=true;
                navigating=true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped=true;
                navigating=true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped=true;
                navigating=true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped=true;
                navigating=true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped=true;
                navigating=true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise9Title);
                intent.putExtra("desc", exercise9Desc);
                intent.putExtra("gif", exercise9Gif);
                intent.putExtra("video", exercise9Video);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped=true;
                navigating=true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise10Title);
                intent.putExtra("desc", exercise10Desc);
                intent.putExtra("gif", exercise10Gif);
                intent.putExtra("video", exercise10Video);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopped=true;
                navigating=true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopped=true;
                navigating=true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopped=true;
                navigating=true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopped=true;
                navigating=true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });
        // Last row. Its extras keys are the same as every other row's, so DetailActCls reads all
        // fifteen rows the same way.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopped=true;
                navigating=true;
                Intent intent = new Intent(Dia08ActTime.this, DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });
        progressBar = findViewById(R.id.progressBar);
        // Turning the bar by 180 degrees makes it fill and empty from the opposite end.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // The start prompt stays in statusText until the first tick of a run clears it.
        statusText.setText(R.string.start);
        // Initialised here, before any button that calls speak can be tapped.
        speaker = new TextToSpeaker();
        speaker.init(Dia08ActTime.this);
        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the back path, so the close button also opens the plan list for the
                // current level.
                onBackPressed();
            }
        });
        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No flag is raised here, so a running countdown keeps ticking behind the menu.
                new MenuDialog(Dia08ActTime.this);
            }
        });
        ((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only stopped is raised. The timer halts on its next tick, and onPause, which
                // sees the flag, schedules no restart when settings opens.
                stopped=true;
                Intent i = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(i);
            }
        });
        // Must be assigned before the continue or pause button is tapped, because both read the
        // "voz" switch from it.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the info panel halts a running countdown; continue must be pressed to
                // resume it from the saved time.
                stopped=true;
                new InfoDialog(Dia08ActTime.this);

            }
        });
        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every press builds a new timer from remainingMillis and cancels a running one.
                startCountdown();
            }
        });
        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken pause cue plays first, then stopped is raised. remainingMillis keeps
                // the last tick's value, so the next continue starts from there.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                stopped=true;
            }
        });
        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    /**
     * Builds and shows a bottom-anchored sheet from the current static day, plan, routine,
     * description and timing values; creating an instance is enough to show it. As an inner class,
     * it can only be created through an enclosing activity instance.
     */
    public class InfoDialog {
        InfoDialog(Context c) {
            Dialog d = new Dialog(c);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setCancelable(true);
            // A transparent window background lets the layout's own background show without the
            // default dialog frame.
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.setContentView(R.layout.dialog_info_planes_rutina);
            // Width fills the screen and height wraps the content. This is set after
            // setContentView so it applies to the inflated layout.
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            d.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            d.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView) d.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) d.findViewById(R.id.textPlanes)).setText(planTitleRes);
            ((TextView) d.findViewById(R.id.textRutina)).setText(routineTitleRes);
            ((TextView) d.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) d.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) d.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((Button) d.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Because the dialog is cancelable, Back also closes it without this button.
                    d.dismiss();
                }
            });
            d.show();
        }
    }

    /**
     * Pauses the banner, then, if a run is live, cancels it and schedules a restart. A run already
     * halted by a button is left as it is, so it does not resume by itself on return.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(stopped || navigating)) {
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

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

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
