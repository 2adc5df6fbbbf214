/*
 * Builds the day-17 screen of a stretching plan: a fixed list of 15 stretches, each row showing a
 * title, an animated image and a duration, plus a 10-second lead-in countdown. onCreate fills
 * class-wide static fields with the day's data, draws the rows, hands the same data to
 * StretchRoutine and wires the buttons. The countdown starts only from the Continuar button. When
 * it runs out it plays the enabled sound and speech cues and opens ActFrags. The suspended and
 * leaving flags are shared by the click handlers, the lifecycle methods and the timer, and decide
 * whether a tick, the finish step or a resume may act; remainingMillis carries the time left
 * between stops and restarts.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias;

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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * Every field declared static here belongs to the class, not the instance, so each onCreate
 * overwrites the values and they stay set after this activity is finished.
 */
public class Dia17 extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Shows whole seconds left, rewritten on each tick.
     */
    private TextView timerText ;
    /**
     * Holds the start label set in onCreate until the first tick clears it.
     */
    private TextView startText ;

    /**
     * Kept as text because it goes straight into TextViews here and in InfoDialog.
     */
    public static String dayLabel;
    /**
     * Seconds per exercise and per rest, as text, shown on every row and in InfoDialog and passed
     * to StretchRoutine.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * String and drawable resource ids for the header and InfoDialog, assigned in onCreate before
     * any dialog can open.
     */
    public static int dayTitleRes;
    public static int titleRes;
    public static int coachTextRes;
    public static int descRes;
    public static int planTitleRes;
    public static int imageRes;

    /**
     * Each numbered slot has four values: a title and a description from string resources, an
     * image path from ExerciseImages and a video value from StringConstants. Slot N feeds row N's
     * views, row N's click extras and index N-1 of the arrays given to StretchRoutine.
     */
    public static String exercise1Title;
    public static String exercise1Gif;
    public static String exercise1Desc;
    public static String exercise1Video;

    public static String exercise2Title;
    public static String exercise2Gif;
    public static String exercise2Video;
    public static String exercise2Desc;

    public static String exercise3Title;
    public static String exercise3Gif;
    public static String exercise3Desc;
    public static String exercise3Video;

    public static String exercise4Title;
    public static String exercise4Gif;
    public static String exercise4Desc;
    public static String exercise4Video;

    public static String exercise5Title;
    public static String exercise5Gif;
    public static String exercise5Desc;
    public static String exercise5Video;

    public static String exercise6Title;
    public static String exercise6Gif;
    public static String exercise6Desc;
    public static String exercise6Video;

    public static String exercise7Title;
    public static String exercise7Gif;
    public static String exercise7Desc;
    public static String exercise7Video;

    public static String exercise8Title;
    public static String exercise8Gif;
    public static String exercise8Desc;
    public static String exercise8Video;

    public static String exercise9Title;
    public static String exercise9Gif;
    public static String exercise9Desc;
    public static String exercise9Video;

    public static String exercise10Title;
    public static String exercise10Gif;
    public static String exercise10Desc;
    public static String exercise10Video;

    public static String exercise11Title;
    public static String exercise11Desc;
    public static String exercise11Gif;
    public static String exercise11Video;

    public static String exercise12Title;
    public static String exercise12Gif;
    public static String exercise12Video;
    public static String exercise12Desc;

    public static String exercise13Title;
    public static String exercise13Gif;
    public static String exercise13Video;
    public static String exercise13Desc;

    public static String exercise14Title;
    public static String exercise14Gif;
    public static String exercise14Video;
    public static String exercise14Desc;

    public static String exercise15Title;
    public static String exercise15Gif;
    public static String exercise15Video;
    public static String exercise15Desc;

    /**
     * Scaled so the full 10000 ms reads as progress 100, since each tick sets millis divided by
     * 100.
     */
    private ProgressBar progressBar;

    /**
     * The default shared preferences, read for the "pito" and "voz" cue switches; this is a
     * different store from the private file returned by getPrefs.
     */
    private SharedPreferences prefs;

    /**
     * Created and initialised in onCreate before any button can start the countdown, so the
     * countdown callbacks can use it.
     */
    private TextToSpeaker speaker = null;

    /**
     * Null until loadBanner runs, which is why the lifecycle methods check it before calling
     * pause, resume or destroy.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Set by Pausa, Info, edit and the row taps; a tick that sees it true cancels the timer, and
     * startCountdown clears it.
     */
    private boolean suspended = false;
    /**
     * Set by back and the row taps; besides stopping the timer it keeps onPause from scheduling a
     * restart.
     */
    private boolean leaving   = false;
    /**
     * Time left for the next start, updated on every tick that passes the flag check. Example:
     * pausing when the last tick saved 6300 ms makes Continuar restart from 6300 ms, not 10000.
     */
    private long remainingMillis = 10000;
    /**
     * startCountdown cancels any previous instance before making a new one, so at most one is
     * started from here at a time.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stops a running countdown; onResume clears it and restarts.
     */
    private boolean restartOnResume = false;


    /**
     * Turns the banner container's pixel width into density-independent pixels for an anchored
     * adaptive banner. Example: a 1080 px container at density 2.75 gives 1080 / 2.75 = 392.7,
     * truncated to 392 dp.
     */
    private AdSize buildAdSize() {

        // The display metrics give the density and the full screen width used as a fallback.
        Display  display  = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm   = new DisplayMetrics();
        display.getMetrics(dm);
        float density    = dm.density;

        // Fall back to the screen width while the container is not laid out yet
        float adWdp = adContainer.getWidth();
        // A container that has not been laid out reports width 0, so the whole screen width stands
        // in.
        if (adWdp == 0) adWdp = dm.widthPixels;
        // The int cast drops the fraction rather than rounding.
        int   adWpx = (int)(adWdp / density);
        // The SDK picks the banner height for this width in the current orientation; the screen is
        // locked to portrait in onCreate.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWpx);
    }

    /**
     * A private preferences file separate from the default one in prefs; only the subscription
     * keys are read from it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences(
                "MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Makes a fresh AdView on each call and clears the container first, so the container never
     * holds more than one banner.
     */
    private void loadBanner() {

        adView = new AdView(this);

        adView.setAdUnitId(
                "ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Size and unit id are both set before loadAd, which the ads SDK requires of an AdView.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest =
                new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or restarts the lead-in from remainingMillis; used by Continuar and by onResume.
     */
    private void startCountdown() {

        // Clearing both flags means Continuar overrides any earlier pause, dialog, detail visit or
        // back press on this instance.
        leaving   = false;
        suspended = false;

        // Cancelling the previous timer keeps a second one from ticking in parallel when Continuar
        // is tapped repeatedly.
        if (countdown != null) countdown.cancel();
        // Given the saved time left and 100, matching the divide-by-100 progress scale; it reports
        // time remaining to onTick.
        countdown = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Stop ticking once paused or leaving the screen
                if (suspended || leaving) {
                    this.cancel();
                    return;
                }

                // Integer division shows whole seconds only. Example: 9950 ms displays 9, and 999
                // ms displays 0.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                startText.setText("");

                // Example: 4500 ms left gives progress 45 out of the 100 that 10000 ms would give.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);

                // Saved so that Pausa or onPause followed by a restart continues from this point.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A timer that ran out after a flag was set does nothing, so no cue plays and no
                // screen opens.
                if (suspended || leaving) return;

                // Both cue switches default to true when the key was never stored.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // The spoken cue is the first exercise's title.
                    String Rx = exercise1Title;
                    speaker.speak(Rx);
                }

                progressBar.setProgress(0);

                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so back from ActFrags does not return here.
                Intent intent = new Intent(Dia17.this,
                        ActFrags.class);
                startActivity(intent);
                // Zero animation ids turn off the transition between the two screens.
                overridePendingTransition(0, 0);
                finishAffinity();
            }

        };
        // The timer starts before the spoken start cue is requested.
        countdown.start();

        // Runs on every start, so a resume after onPause also replays the spoken start cue.
        if (prefs.getBoolean("voz", true)) {
            String Rx = getResources().getString(R.string.start2);
            speaker.speak(Rx);
        }
    }

    /**
     * True only when the key is stored as true in the private file; a missing key reads false.
     */
    public boolean isPrefSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Reads the same private file with the same false default as isPrefSet.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Also reached from the close button. It returns to Plan2Est instead of whatever screen lies
     * below in the back stack.
     */
    @Override
    public void onBackPressed() {
        // Setting leaving first makes any pending tick or finish step a no-op and stops onPause
        // from flagging a restart.
        leaving = true;
        finish();
        Intent i = new Intent(this, Plan2Est.class);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Locks portrait, so the banner size computed later is always for the portrait width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity",
                "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so the banner load does not wait for initialisation to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        // Applied before loadBanner, which is only posted further down, so the first ad request
        // already carries this configuration.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // Subscribers do not see the banner
        adContainer = findViewById(R.id.ad_view_container);
        // The container is hidden when any of the four subscription keys reads true in the private
        // file; loadBanner is posted either way.
        adContainer.setVisibility(
                (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                        isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                        isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                        isPrefSet(SubsActivity.PREF_SUB_ACTIVE))
                        ? View.GONE : View.VISIBLE);
        // post defers the load until after layout, so buildAdSize usually sees the container's
        // real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() { loadBanner(); }
        });

        // Day metadata is stored in the static fields first because the header views below and
        // InfoDialog read it from there.
        dayLabel       = "17";
        dayTitleRes    = R.string.dia17;
        titleRes       = R.string.HeightIncrease;
        coachTextRes   = R.string.est_plans_02_desc;
        descRes        = R.string.Desc_estiramientoa;
        planTitleRes   = R.string.est_plans_02;
        imageRes       = R.drawable.est_plans_02;

        ((ImageView) findViewById(R.id.image))
                .setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo))
                .setText(titleRes);
        ((TextView) findViewById(R.id.desc))
                .setText(descRes);
        ((TextView) findViewById(R.id.textDia))
                .setText(dayLabel);

        // Text, not numbers, because each value goes straight into setText.
        exerciseSeconds = "30";
        restSeconds     = "15";

        // Some slots reuse the same resources: 1 and 15, 9 and 12, 10 and 13 share titles,
        // descriptions, images and videos, so those rows look and behave the same.
        exercise1Title  = getResources().getString(R.string.est_69);
        exercise1Desc   = getResources().getString(R.string.Desc_est_69);
        exercise1Gif    = ExerciseImages.stabilityImage69;
        exercise1Video  = StringConstants.stabilityVideo69;

        exercise2Title  = getResources().getString(R.string.est_63);
        exercise2Desc   = getResources().getString(R.string.Desc_est_63);
        exercise2Gif    = ExerciseImages.stabilityImage63;
        exercise2Video  = StringConstants.stabilityVideo63;

        exercise3Title  = getResources().getString(R.string.est_75);
        exercise3Desc   = getResources().getString(R.string.Desc_est_75);
        exercise3Gif    = ExerciseImages.stabilityImage75;
        exercise3Video  = StringConstants.stabilityVideo75;

        exercise4Title  = getResources().getString(R.string.est_76);
        exercise4Desc   = getResources().getString(R.string.Desc_est_76);
        exercise4Gif    = ExerciseImages.stabilityImage76;
        exercise4Video  = StringConstants.stabilityVideo76;

        exercise5Title  = getResources().getString(R.string.est_19);
        exercise5Desc   = getResources().getString(R.string.Desc_est_19);
        exercise5Gif    = ExerciseImages.stabilityImage19;
        exercise5Video  = StringConstants.stabilityVideo19;

        exercise6Title  = getResources().getString(R.string.est_20);
        exercise6Desc   = getResources().getString(R.string.Desc_est_20);
        exercise6Gif    = ExerciseImages.stabilityImage20;
        exercise6Video  = StringConstants.stabilityVideo20;

        exercise7Title  = getResources().getString(R.string.est_10);
        exercise7Desc   = getResources().getString(R.string.Desc_est_10);
        exercise7Gif    = ExerciseImages.stabilityImage10;
        exercise7Video  = StringConstants.stabilityVideo10;

        exercise8Title  = getResources().getString(R.string.est_11);
        exercise8Desc   = getResources().getString(R.string.Desc_est_11);
        exercise8Gif    = ExerciseImages.stabilityImage11;
        exercise8Video  = StringConstants.stabilityVideo11;

        exercise9Title  = getResources().getString(R.string.est_26);
        exercise9Desc   = getResources().getString(R.string.Desc_est_26);
        exercise9Gif    = ExerciseImages.stabilityImage26;
        exercise9Video  = StringConstants.stabilityVideo26;

        exercise10Title = getResources().getString(R.string.est_27);
        exercise10Desc  = getResources().getString(R.string.Desc_est_27);
        exercise10Gif   = ExerciseImages.stabilityImage27;
        exercise10Video = StringConstants.stabilityVideo27;

        exercise11Title = getResources().getString(R.string.est_02);
        exercise11Desc  = getResources().getString(R.string.Desc_est_02);
        exercise11Gif   = ExerciseImages.stabilityImage02;
        exercise11Video = StringConstants.stabilityVideo02;

        exercise12Title  = getResources().getString(R.string.est_26);
        exercise12Desc   = getResources().getString(R.string.Desc_est_26);
        exercise12Gif    = ExerciseImages.stabilityImage26;
        exercise12Video  = StringConstants.stabilityVideo26;

        exercise13Title  = getResources().getString(R.string.est_27);
        exercise13Desc   = getResources().getString(R.string.Desc_est_27);
        exercise13Gif    = ExerciseImages.stabilityImage27;
        exercise13Video  = StringConstants.stabilityVideo27;

        exercise14Title  = getResources().getString(R.string.est_14);
        exercise14Desc   = getResources().getString(R.string.Desc_est_14);
        exercise14Gif    = ExerciseImages.stabilityImage14;
        exercise14Video  = StringConstants.stabilityVideo14;

        exercise15Title  = getResources().getString(R.string.est_69);
        exercise15Desc   = getResources().getString(R.string.Desc_est_69);
        exercise15Gif    = ExerciseImages.stabilityImage69;
        exercise15Video  = StringConstants.stabilityVideo69;

        // Row N's title view receives slot N's title; the ids run text01 to text15.
        TextView text1 = findViewById(R.id.text01);
        text1.setText(exercise1Title);
        TextView text2 = findViewById(R.id.text02);
        text2.setText(exercise2Title);
        TextView text3 = findViewById(R.id.text03);
        text3.setText(exercise3Title);
        TextView text4 = findViewById(R.id.text04);
        text4.setText(exercise4Title);
        TextView text5 = findViewById(R.id.text05);
        text5.setText(exercise5Title);
        TextView text6 = findViewById(R.id.text06);
        text6.setText(exercise6Title);
        TextView text7 = findViewById(R.id.text07);
        text7.setText(exercise7Title);
        TextView text8 = findViewById(R.id.text08);
        text8.setText(exercise8Title);
        TextView text9 = findViewById(R.id.text09);
        text9.setText(exercise9Title);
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

        // Glide loads each slot's image value into its view and is bound to this activity's
        // lifecycle through with(this).
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(exercise1Gif).into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exercise2Gif).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exercise3Gif).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exercise4Gif).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exercise5Gif).into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exercise6Gif).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exercise7Gif).into(gifImageView7);
        GifImageView gifImageView8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exercise8Gif).into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exercise9Gif).into(gifImageView9);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(this).load(exercise10Gif).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(this).load(exercise11Gif).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(this).load(exercise12Gif).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(this).load(exercise13Gif).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(this).load(exercise14Gif).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exercise15Gif).into(gifImageView15);

        // Every row shows the same per-exercise duration, since all slots share exerciseSeconds.
        TextView secs1 = findViewById(R.id.secs01);
        secs1.setText(exerciseSeconds);
        TextView secs2 = findViewById(R.id.secs02);
        secs2.setText(exerciseSeconds);
        TextView secs3 = findViewById(R.id.secs03);
        secs3.setText(exerciseSeconds);
        TextView secs4 = findViewById(R.id.secs04);
        secs4.setText(exerciseSeconds);
        TextView secs5 = findViewById(R.id.secs05);
        secs5.setText(exerciseSeconds);
        TextView secs6 = findViewById(R.id.secs06);
        secs6.setText(exerciseSeconds);
        TextView secs7 = findViewById(R.id.secs07);
        secs7.setText(exerciseSeconds);
        TextView secs8 = findViewById(R.id.secs08);
        secs8.setText(exerciseSeconds);
        TextView secs9 = findViewById(R.id.secs09);
        secs9.setText(exerciseSeconds);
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

        // The row containers become the tap targets that open each stretch's detail screen.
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
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
        new String[]{exercise1Desc, exercise2Desc, exercise3Desc, exercise4Desc, exercise5Desc, exercise6Desc, exercise7Desc, exercise8Desc, exercise9Desc, exercise10Desc, exercise11Desc, exercise12Desc, exercise13Desc, exercise14Desc, exercise15Desc},
        new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
        new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
// The four arrays handed over just above share one order, index 0 holding slot 1; keep them
// aligned when a slot is added or moved. The plan key "EstPlan2" and day 17 are then passed to
// StretchRoutine.
StretchRoutine.planDay("EstPlan2", 17);

        // Each row handler sets both flags so a running countdown stops on its next tick and
        // onPause does not restart it, then opens DetailActCls with the keys titulo, desc, gif and
        // video. On return the countdown stays stopped until Continuar.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                // leaving stays true after DetailActCls returns, so only startCountdown clears it.
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });

        // Same flag handling as row 1, with slot 2's data as extras.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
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
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise11Title);
                intent.putExtra("desc", exercise11Desc);
                intent.putExtra("gif", exercise11Gif);
                intent.putExtra("video", exercise11Video);
                startActivity(intent);
            }
        });

        // Slot 12 sends the same extras as slot 9.
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise12Title);
                intent.putExtra("desc", exercise12Desc);
                intent.putExtra("gif", exercise12Gif);
                intent.putExtra("video", exercise12Video);
                startActivity(intent);
            }
        });

        // Slot 13 sends the same extras as slot 10.
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise13Title);
                intent.putExtra("desc", exercise13Desc);
                intent.putExtra("gif", exercise13Gif);
                intent.putExtra("video", exercise13Video);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise14Title);
                intent.putExtra("desc", exercise14Desc);
                intent.putExtra("gif", exercise14Gif);
                intent.putExtra("video", exercise14Video);
                startActivity(intent);
            }
        });

        // Slot 15 sends the same extras as slot 1.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                suspended = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exercise15Title);
                intent.putExtra("desc", exercise15Desc);
                intent.putExtra("gif", exercise15Gif);
                intent.putExtra("video", exercise15Video);
                startActivity(intent);
            }
        });

        // The 180-degree rotation flips the bar, so it drains from the opposite side as progress
        // falls.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180f);
        timerText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        // Shown until the first tick replaces the timer text and clears this label.
        startText.setText(R.string.start);

        // Created before any handler can call startCountdown, which uses it for the spoken cues.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Routing close through onBackPressed gives it the same leaving flag and the same return
        // to Plan2Est.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onBackPressed(); }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        // This handler sets no flag, so a running countdown keeps ticking while the menu is open.
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { new MenuDialog(Dia17.this); }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only suspended is set, so the timer stops, but leaving stays false.
                suspended = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned after the listeners above that read it, but those handlers only run on later
        // taps, after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown stays stopped after the dialog is dismissed, because nothing in
                // InfoDialog clears suspended.
                suspended = true;
                new InfoDialog(Dia17.this);
            }
        });

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {startCountdown();
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause phrase is spoken first; the flag then makes the next tick cancel the
                // timer and keep the time left.
                if (prefs.getBoolean("voz", true)) {
                    String Rx = getResources().getString(R.string.sn_pause);
                    speaker.speak(Rx);
                }
                suspended = true;
            }
        });

        // Passes the launching intent to onNewIntent.
        onNewIntent(getIntent());
    }

    /**
     * Pauses the banner, if one exists, before the countdown handling.
     */
    @Override public void onPause()   { if (adView != null) adView.pause();
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(suspended || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        // super.onPause runs last, after the ad and countdown are stopped.
        super.onPause(); }
    @Override public void onResume()  { super.onResume();
        // Restarts from remainingMillis. Example: leaving for the home screen with 4200 ms saved
        // restarts at 4200 ms and speaks the start cue again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The banner resumes after super.onResume.
        if (adView != null) adView.resume(); }
    /**
     * Releases the banner before the activity is torn down.
     */
    @Override public void onDestroy() { if (adView != null) adView.destroy();   super.onDestroy(); }

    /**
     * Constructing an instance builds and shows the dialog at once. It reads the static fields, so
     * it shows the values from the most recent onCreate of this class.
     */
    public class InfoDialog {

        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            // The no-title feature is requested before setContentView, since Android rejects
            // window features requested after content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width with height fitting the content, combined with bottom gravity below,
            // makes a bottom sheet.
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The enter and exit animations come from the DialogAnimation style.
            dialog.getWindow().getAttributes().windowAnimations =
                    R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Fills the dialog from the day's static fields: day label, plan title, routine title,
            // description, exercise and rest seconds, and coach text.
            TextView textDia      = dialog.findViewById(R.id.textDia);
            textDia.setText(dayLabel);
            TextView textPlanes   = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planTitleRes);
            TextView textRutina   = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc     = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx   = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            TextView textCoach    = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachTextRes);

            // OK dismisses the dialog; setCancelable(true) also lets back or an outside tap close
            // it.
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { dialog.dismiss(); }
            });

            // Shown as soon as it is built; callers only create the instance and keep no
            // reference.
            dialog.show();
        }
    }
}
