/*
 * Runs the day-28 screen of a stretch plan: it fills public static fields with fifteen exercises'
 * titles, descriptions, GIF and video references, shows them as rows with a shared duration, and
 * passes the same arrays to StretchRoutine. A ten-second countdown, started by the start button,
 * updates a progress bar and a label. When it finishes it may beep and speak the first exercise,
 * then opens ActFrags and closes this activity and the ones below it with the same affinity. The
 * flags paused and leaving are shared by the buttons, row clicks, back handling and lifecycle
 * methods, and the timer checks them on every tick. An adaptive banner is loaded after layout, and
 * its container is hidden when any subscription flag in the private preference file is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Plan5Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;
import app.stretch.StretchRoutine;

/**
 * Single activity for one plan day; the exercise data lives in static fields, so each run of
 * onCreate here overwrites what an earlier instance stored.
 */
public class Dia28 extends AppCompatActivity {


    /**
     * Log tag used only for the ad SDK version line in onCreate.
     */
    private static final String TAG = "MyActivity";
    /**
     * Holder view for the banner; loadAdBanner clears it and adds a fresh AdView, and its measured
     * width sets the banner size.
     */
    private FrameLayout adContainer;
    /**
     * Null until the posted loadAdBanner runs, which is why onPause, onResume and onDestroy check
     * it before use.
     */
    private AdView adView;
    /**
     * Resource IDs for the day's header and info dialog; set once in onCreate and read back by
     * InfoDialog through setText(int).
     */
    public static int imageRes, titleRes, descRes, coachRes, dayTitleRes, planTitleRes ;
    /**
     * Created and initialised in onCreate before any button can call speak, and used by
     * startCountdown, its onFinish and the pause button.
     */
    private  TextToSpeaker speech = null;
    /**
     * Set by pause, info, settings and row clicks; a running countdown cancels itself at its next
     * tick while this is true, and onPause then leaves it stopped.
     */
    private  boolean paused = false;
    /**
     * Set on back press and row clicks; it has the same effect on the timer as paused, and
     * onFinish also returns early so ActFrags is never opened after leaving.
     */
    private boolean leaving = false;
    /**
     * timerText shows whole seconds left; timerText2 holds the start prompt until the first tick
     * blanks it.
     */
    private TextView timerText, timerText2;
    private ProgressBar progressBar;
    /**
     * Countdown length in milliseconds, 10000 = 10 s. Each tick stores the remaining time here, so
     * a later startCountdown resumes from where it stopped instead of from 10 s.
     */
    private long timeLeftMillis = 10000;
    /**
     * The current countdown; startCountdown cancels any previous one before replacing it, so two
     * timers never tick the same views.
     */
    private TickCountdown countDownTimer;
    /**
     * Set only by onPause when it had to stop a running countdown; onResume clears it and restarts
     * from timeLeftMillis.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences holding the "pito" and "voz" sound switches; assigned in onCreate
     * and read by startCountdown and the pause button. It is a different store from the one
     * getPrefs returns.
     */
    private SharedPreferences prefs;


    /**
     * Titles of the fifteen exercises in list order; title 01 is also the text spoken when the
     * countdown ends.
     */
    public static String
            exerciseTitle01,
            exerciseTitle02,
            exerciseTitle03,
            exerciseTitle04,
            exerciseTitle05,
            exerciseTitle06,
            exerciseTitle07,
            exerciseTitle08,
            exerciseTitle09,
            exerciseTitle10,
            exerciseTitle11,
            exerciseTitle12,
            exerciseTitle13,
            exerciseTitle14,
            exerciseTitle15;

    /**
     * Day-wide values kept as strings because they are placed straight into TextViews: exercise
     * and rest seconds, and the day number.
     */
    public static String
            exerciseSeconds,
            restSeconds,
            dayNumber;

    /**
     * Description, GIF reference and video reference for each exercise, with the same numbering as
     * the titles; a row click sends the matching set to DetailActCls.
     */
    public static String
            exerciseVideo01,
            exerciseDesc01,
            exerciseGif01,
            exerciseVideo02,
            exerciseDesc02,
            exerciseGif02,
            exerciseVideo03,
            exerciseDesc03,
            exerciseGif03,
            exerciseVideo04,
            exerciseDesc04,
            exerciseGif04,
            exerciseVideo05,
            exerciseDesc05,
            exerciseGif05,
            exerciseVideo06,
            exerciseDesc06,
            exerciseGif06,
            exerciseVideo07,
            exerciseDesc07,
            exerciseGif07,
            exerciseVideo08,
            exerciseDesc08,
            exerciseGif08,
            exerciseVideo09,
            exerciseDesc09,
            exerciseGif09,
            exerciseVideo10,
            exerciseDesc10,
            exerciseGif10,
            exerciseVideo11,
            exerciseDesc11,
            exerciseGif11,
            exerciseVideo12,
            exerciseDesc12,
            exerciseGif12,
            exerciseVideo13,
            exerciseDesc13,
            exerciseGif13,
            exerciseVideo14,
            exerciseDesc14,
            exerciseGif14,
            exerciseVideo15,
            exerciseDesc15,
            exerciseGif15;

    /**
     * Works out the banner size in density-independent pixels from the container width. For
     * example, a 1080 px wide container at density 2.75 gives (int)(1080 / 2.75) = 392 dp, and the
     * SDK picks a banner height for that width in the current orientation.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // Before layout getWidth returns 0, so the screen width in pixels is used as a
            // fallback.
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preference file that holds the subscription flags read by isSettingOn and
     * isSettingSet.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences(
                "MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView each time and replaces whatever the container held, so calling it again
     * never stacks two banners. The size is computed after the view is attached, from the
     * container width.
     */
    private void loadAdBanner() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the countdown from timeLeftMillis. It clears both stop flags first;
     * otherwise the new timer would cancel itself on its first tick.
     */
    private void startCountdown() {
        paused = false;
        leaving = false;
        // A second press of start while a timer runs cancels the old one, so only the new one
        // drives the views.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new TickCountdown(timeLeftMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stopping is polled rather than pushed: the flags are set elsewhere, and the
                // timer cancels itself here at its next tick, leaving timeLeftMillis at the last
                // displayed value.
                if (paused || leaving) {
                    this.cancel();
                } else {
                    // Integer division shows whole seconds: 7350 ms left shows 7.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerText2.setText("");
                    // Remaining time in tenths of a second: 10000 ms gives 100 and 7350 ms gives
                    // 73, so the bar shrinks toward 0 over the ten seconds.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    timeLeftMillis = millisUntilFinished;

                }
            }

            @Override
            public void onFinish() {
                // A timer that reaches its end after a pause or an exit must not beep, speak or
                // open the next screen.
                if (paused || leaving) return;
                // Both sound switches default to true, so a missing preference still plays the
                // beep and the voice.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    CharSequence next = exerciseTitle01;
                    speech.speak((String) next);
                }
                // Empties the bar, starts ActFrags with no transition animation and closes this
                // activity together with the activities below it in the same affinity, so back
                // from ActFrags does not return to this list.
                progressBar.setProgress(0);
                Intent i = new Intent(Dia28.this, ActFrags.class);
                startActivity(i);
                overridePendingTransition (0, 0);
                finishAffinity();
            }
        };
        countDownTimer.start();
        // The spoken start prompt follows timer.start, so speech is not waited on before the
        // countdown begins.
        if (prefs.getBoolean("voz", true)) {
            CharSequence next = getResources().getString(R.string.start2);
            speech.speak((String) next);
        }
    }

    /**
     * Reads a boolean from the private subscription file, false when the key is absent; its body
     * matches isSettingSet.
     */
    public boolean isSettingOn(String s) {
        boolean useLocation = getPrefs().getBoolean(s, false);
        return useLocation;
    }

    /**
     * Same lookup as isSettingOn: a missing key counts as false.
     */
    public boolean isSettingSet(String s) {
        boolean b = getPrefs().getBoolean(s, false);
        return b;

    }

    /**
     * Setting leaving before finishing makes a running countdown cancel at its next tick and makes
     * onFinish do nothing, then the plan screen Plan5Est is opened in place of the system back
     * behaviour.
     */
    @Override public void onBackPressed() {
        leaving =true;
        Dia28.this.finish();
        Intent i = new Intent(Dia28.this, Plan5Est.class);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Locked to portrait, so rotation never recreates the activity and never resets the
        // countdown state.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Log the Mobile Ads SDK version.
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK; the completion callback is empty, so loading the banner does not
        // wait for it.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });
        // Registers a list of test device IDs with the SDK for every later ad request from the
        // app.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.

        adContainer = findViewById(R.id.ad_view_container);

        // The container is shown only when none of the four subscription flags is true; if any one
        // of them is true it is GONE. The banner is still requested by the posted call below
        // either way.
        adContainer.setVisibility(
                (!(isSettingSet(SubsActivity.PREF_SUB_MONTHLY) || isSettingSet(SubsActivity.PREF_SUB_YEARLY) || isSettingSet(SubsActivity.PREF_SUB_LIFETIME) || isSettingOn(
                        SubsActivity.PREF_SUB_ACTIVE)) ? View.VISIBLE : View.GONE));

        // Posting defers the banner load until after the first layout pass, when the container has
        // a width for computeAdSize.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAdBanner();
                    }
                });

        // These statics feed the header views below and the info dialog; dayNumber is text, the
        // others are resource IDs.
        dayNumber = "28";
        dayTitleRes = R.string.dia28;
        titleRes = R.string.est_warm_09;
        coachRes = R.string.est_plans_05_desc;
        descRes = R.string.Desc_estiramientob;
        planTitleRes = R.string.est_plans_05;
        imageRes = R.drawable.est_plans_05;

        final ImageView imageView;
        imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        final TextView tituloTextView;
        tituloTextView = findViewById(R.id.titulo);
        tituloTextView.setText(titleRes);
        final TextView descTextView;
        descTextView = findViewById(R.id.desc);
        descTextView.setText(descRes);
        final TextView diaTextView;
        diaTextView = findViewById(R.id.textDia);
        diaTextView.setText(dayNumber);

        // Every exercise row shows the same exercise time; rest time appears only in the info
        // dialog and in the data passed to StretchRoutine.
        exerciseSeconds = "20";
        restSeconds = "15";

        // Exercise slots 01 to 15 fix the order in the list, in the StretchRoutine arrays and in
        // the detail screen; each slot takes its title and description from resources and its GIF
        // and video from the shared constant classes.
        exerciseTitle01 = getResources().getString(R.string.est_74);
        exerciseDesc01 = getResources().getString(R.string.Desc_est_74);
        exerciseGif01 = ExerciseImages.stabilityImage74;
        exerciseVideo01 = StringConstants.stabilityVideo74;

        exerciseTitle02 = getResources().getString(R.string.est_73);
        exerciseDesc02 = getResources().getString(R.string.Desc_est_73);
        exerciseGif02 = ExerciseImages.stabilityImage73;
        exerciseVideo02 = StringConstants.stabilityVideo73;

        exerciseTitle03 = getResources().getString(R.string.est_72);
        exerciseDesc03 = getResources().getString(R.string.Desc_est_72);
        exerciseGif03 = ExerciseImages.stabilityImage72;
        exerciseVideo03 = StringConstants.stabilityVideo72;

        exerciseTitle04 = getResources().getString(R.string.est_71);
        exerciseDesc04 = getResources().getString(R.string.Desc_est_71);
        exerciseGif04 = ExerciseImages.stabilityImage71;
        exerciseVideo04 = StringConstants.stabilityVideo71;

        exerciseTitle05 = getResources().getString(R.string.est_70);
        exerciseDesc05 = getResources().getString(R.string.Desc_est_70);
        exerciseGif05 = ExerciseImages.stabilityImage70;
        exerciseVideo05 = StringConstants.stabilityVideo70;

        exerciseTitle06 = getResources().getString(R.string.est_63);
        exerciseDesc06 = getResources().getString(R.string.Desc_est_63);
        exerciseGif06 = ExerciseImages.stabilityImage63;
        exerciseVideo06 = StringConstants.stabilityVideo63;

        exerciseTitle07 = getResources().getString(R.string.est_46);
        exerciseDesc07 = getResources().getString(R.string.Desc_est_46);
        exerciseGif07 = ExerciseImages.stabilityImage46;
        exerciseVideo07 = StringConstants.stabilityVideo46;

        exerciseTitle08 = getResources().getString(R.string.est_45);
        exerciseDesc08 = getResources().getString(R.string.Desc_est_45);
        exerciseGif08 = ExerciseImages.stabilityImage45;
        exerciseVideo08 = StringConstants.stabilityVideo45;

        exerciseTitle09 = getResources().getString(R.string.est_32);
        exerciseDesc09 = getResources().getString(R.string.Desc_est_32);
        exerciseGif09 = ExerciseImages.stabilityImage32;
        exerciseVideo09 = StringConstants.stabilityVideo32;

        exerciseTitle10 = getResources().getString(R.string.est_30);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_30);
        exerciseGif10 = ExerciseImages.stabilityImage30;
        exerciseVideo10 = StringConstants.stabilityVideo30;

        exerciseTitle11 = getResources().getString(R.string.est_27);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_27);
        exerciseGif11 = ExerciseImages.stabilityImage27;
        exerciseVideo11 = StringConstants.stabilityVideo27;

        exerciseTitle12 = getResources().getString(R.string.est_26);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_26);
        exerciseGif12 = ExerciseImages.stabilityImage26;
        exerciseVideo12 = StringConstants.stabilityVideo26;

        exerciseTitle13 = getResources().getString(R.string.est_20);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_20);
        exerciseGif13 = ExerciseImages.stabilityImage20;
        exerciseVideo13 = StringConstants.stabilityVideo20;

        exerciseTitle14 = getResources().getString(R.string.est_19);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_19);
        exerciseGif14 = ExerciseImages.stabilityImage19;
        exerciseVideo14 = StringConstants.stabilityVideo19;

        exerciseTitle15 = getResources().getString(R.string.est_06);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_06);
        exerciseGif15 = ExerciseImages.stabilityImage06;
        exerciseVideo15 = StringConstants.stabilityVideo06;

        final TextView exerciseTextView01, exerciseTextView02, exerciseTextView03, exerciseTextView04, exerciseTextView05,
                exerciseTextView06,exerciseTextView07,exerciseTextView08,exerciseTextView09,exerciseTextView10,
                exerciseTextView11,exerciseTextView12,exerciseTextView13,exerciseTextView14,exerciseTextView15;

        // Each row title view gets the title of the same slot; the view IDs text01 to text15 must
        // exist in the layout or findViewById returns null and setText throws.
        exerciseTextView01 =  (TextView) findViewById(R.id.text01);
        exerciseTextView01.setText(exerciseTitle01);

        exerciseTextView02 =  (TextView) findViewById(R.id.text02);
        exerciseTextView02.setText(exerciseTitle02);

        exerciseTextView03 =  (TextView) findViewById(R.id.text03);
        exerciseTextView03.setText(exerciseTitle03);

        exerciseTextView04 =  (TextView) findViewById(R.id.text04);
        exerciseTextView04.setText(exerciseTitle04);

        exerciseTextView05 =  (TextView) findViewById(R.id.text05);
        exerciseTextView05.setText(exerciseTitle05);

        exerciseTextView06 =  (TextView) findViewById(R.id.text06);
        exerciseTextView06.setText(exerciseTitle06);

        exerciseTextView07 =  (TextView) findViewById(R.id.text07);
        exerciseTextView07.setText(exerciseTitle07);

        exerciseTextView08 =  (TextView) findViewById(R.id.text08);
        exerciseTextView08.setText(exerciseTitle08);

        exerciseTextView09 =  (TextView) findViewById(R.id.text09);
        exerciseTextView09.setText(exerciseTitle09);

        exerciseTextView10 =  (TextView) findViewById(R.id.text10);
        exerciseTextView10.setText(exerciseTitle10);

        exerciseTextView11 =  (TextView) findViewById(R.id.text11);
        exerciseTextView11.setText(exerciseTitle11);

        exerciseTextView12 =  (TextView) findViewById(R.id.text12);
        exerciseTextView12.setText(exerciseTitle12);

        exerciseTextView13 =  (TextView) findViewById(R.id.text13);
        exerciseTextView13.setText(exerciseTitle13);

        exerciseTextView14 =  (TextView) findViewById(R.id.text14);
        exerciseTextView14.setText(exerciseTitle14);

        exerciseTextView15 =  (TextView) findViewById(R.id.text15);
        exerciseTextView15.setText(exerciseTitle15);

        GifImageView gifImageView01, gifImageView02, gifImageView03, gifImageView04, gifImageView05,
                gifImageView06, gifImageView07, gifImageView08, gifImageView09, gifImageView10,
                gifImageView11, gifImageView12, gifImageView13, gifImageView14, gifImageView15;

        // Glide loads each slot's GIF reference into the matching view; loading is asynchronous
        // and tied to this activity's lifecycle.
        gifImageView01 = (GifImageView) findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif01).into(gifImageView01);

        gifImageView02 = (GifImageView) findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(gifImageView02);

        gifImageView03 = (GifImageView) findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(gifImageView03);

        gifImageView04 = (GifImageView) findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(gifImageView04);

        gifImageView05 = (GifImageView) findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(gifImageView05);

        gifImageView06 = (GifImageView) findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(gifImageView06);

        gifImageView07 = (GifImageView) findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(gifImageView07);

        gifImageView08 = (GifImageView) findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(gifImageView08);

        gifImageView09 = (GifImageView) findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(gifImageView09);

        gifImageView10 = (GifImageView) findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gifImageView10);

        gifImageView11 = (GifImageView) findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gifImageView11);

        gifImageView12 = (GifImageView) findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gifImageView12);

        gifImageView13 = (GifImageView) findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gifImageView13);

        gifImageView14 = (GifImageView) findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gifImageView14);

        gifImageView15 = (GifImageView) findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gifImageView15);

        final TextView exerciseSecondsTextView01, exerciseSecondsTextView02, exerciseSecondsTextView03, exerciseSecondsTextView04,
                exerciseSecondsTextView05, exerciseSecondsTextView06,exerciseSecondsTextView07,exerciseSecondsTextView08,
                exerciseSecondsTextView09,exerciseSecondsTextView10,exerciseSecondsTextView11,exerciseSecondsTextView12,
                exerciseSecondsTextView13,exerciseSecondsTextView14,exerciseSecondsTextView15;

        // Duration labels for the fifteen rows, looked up first and then all set to the same
        // exerciseSeconds value.
        exerciseSecondsTextView01 =  (TextView) findViewById(R.id.secs01);
        exerciseSecondsTextView02 =  (TextView) findViewById(R.id.secs02);
        exerciseSecondsTextView03 =  (TextView) findViewById(R.id.secs03);
        exerciseSecondsTextView04 =  (TextView) findViewById(R.id.secs04);
        exerciseSecondsTextView05 =  (TextView) findViewById(R.id.secs05);
        exerciseSecondsTextView06 =  (TextView) findViewById(R.id.secs06);
        exerciseSecondsTextView07 =  (TextView) findViewById(R.id.secs07);
        exerciseSecondsTextView08 =  (TextView) findViewById(R.id.secs08);
        exerciseSecondsTextView09 =  (TextView) findViewById(R.id.secs09);
        exerciseSecondsTextView10 =  (TextView) findViewById(R.id.secs10);
        exerciseSecondsTextView11 =  (TextView) findViewById(R.id.secs11);
        exerciseSecondsTextView12 =  (TextView) findViewById(R.id.secs12);
        exerciseSecondsTextView13 =  (TextView) findViewById(R.id.secs13);
        exerciseSecondsTextView14 =  (TextView) findViewById(R.id.secs14);
        exerciseSecondsTextView15 =  (TextView) findViewById(R.id.secs15);

        exerciseSecondsTextView01.setText(exerciseSeconds);
        exerciseSecondsTextView02.setText(exerciseSeconds);
        exerciseSecondsTextView03.setText(exerciseSeconds);
        exerciseSecondsTextView04.setText(exerciseSeconds);
        exerciseSecondsTextView05.setText(exerciseSeconds);
        exerciseSecondsTextView06.setText(exerciseSeconds);
        exerciseSecondsTextView07.setText(exerciseSeconds);
        exerciseSecondsTextView08.setText(exerciseSeconds);
        exerciseSecondsTextView09.setText(exerciseSeconds);
        exerciseSecondsTextView10.setText(exerciseSeconds);
        exerciseSecondsTextView11.setText(exerciseSeconds);
        exerciseSecondsTextView12.setText(exerciseSeconds);
        exerciseSecondsTextView13.setText(exerciseSeconds);
        exerciseSecondsTextView14.setText(exerciseSeconds);
        exerciseSecondsTextView15.setText(exerciseSeconds);

        // Whole-row containers; clicking one opens that exercise's details.
        LinearLayout entLinearLayout01 =  findViewById(R.id.layoutEjer01);
        LinearLayout entLinearLayout02 =  findViewById(R.id.layoutEjer02);
        LinearLayout entLinearLayout03 =  findViewById(R.id.layoutEjer03);
        LinearLayout entLinearLayout04 =  findViewById(R.id.layoutEjer04);
        LinearLayout entLinearLayout05 =  findViewById(R.id.layoutEjer05);
        LinearLayout entLinearLayout06 =  findViewById(R.id.layoutEjer06);
        LinearLayout entLinearLayout07 =  findViewById(R.id.layoutEjer07);
        LinearLayout entLinearLayout08 =  findViewById(R.id.layoutEjer08);
        LinearLayout entLinearLayout09 =  findViewById(R.id.layoutEjer09);
        LinearLayout entLinearLayout10 =  findViewById(R.id.layoutEjer10);
        LinearLayout entLinearLayout11 =  findViewById(R.id.layoutEjer11);
        LinearLayout entLinearLayout12 =  findViewById(R.id.layoutEjer12);
        LinearLayout entLinearLayout13 =  findViewById(R.id.layoutEjer13);
        LinearLayout entLinearLayout14 =  findViewById(R.id.layoutEjer14);
        LinearLayout entLinearLayout15 =  findViewById(R.id.layoutEjer15);

        // Opening an exercise's details stops the countdown on its next tick. Returning does not
        // restart it; the user presses start, which resumes from timeLeftMillis.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // Records the plan key "EstPlan5" and day 28 with StretchRoutine right after the exercise
        // arrays are handed over.
        StretchRoutine.planDay("EstPlan5", 28);
        // Each row click sets both stop flags before leaving, then sends the slot's title,
        // description, GIF and video under the keys titulo, desc, gif and video. Because paused is
        // set, onPause will not schedule a restart.
        entLinearLayout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video", exerciseVideo01);
                startActivity(intent);
            }
        });

        entLinearLayout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video", exerciseVideo02);
                startActivity(intent);
            }
        });

        entLinearLayout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video", exerciseVideo03);
                startActivity(intent);
            }
        });

        entLinearLayout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);
                startActivity(intent);
            }
        });

        entLinearLayout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video", exerciseVideo05);
                startActivity(intent);
            }
        });

        entLinearLayout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video", exerciseVideo06);
                startActivity(intent);
            }
        });

        entLinearLayout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video", exerciseVideo07);
                startActivity(intent);
            }
        });

        entLinearLayout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", exerciseGif08);
                intent.putExtra("video", exerciseVideo08);
                startActivity(intent);
            }
        });

        entLinearLayout09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", exerciseGif09);
                intent.putExtra("video", exerciseVideo09);
                startActivity(intent);
            }
        });

        entLinearLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", exerciseGif10);
                intent.putExtra("video", exerciseVideo10);
                startActivity(intent);
            }
        });

        entLinearLayout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", exerciseGif11);
                intent.putExtra("video", exerciseVideo11);
                startActivity(intent);
            }
        });

        entLinearLayout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", exerciseGif12);
                intent.putExtra("video", exerciseVideo12);
                startActivity(intent);
            }
        });

        entLinearLayout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", exerciseGif13);
                intent.putExtra("video", exerciseVideo13);
                startActivity(intent);
            }
        });

        entLinearLayout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", exerciseGif14);
                intent.putExtra("video", exerciseVideo14);
                startActivity(intent);
            }
        });

        entLinearLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });

        // Rotating the bar 180 degrees draws its fill from the opposite end, so the falling
        // progress value shrinks it from that side.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerText2 = findViewById(R.id.timer2);
        // The start prompt stays until the first tick of a countdown clears it.
        timerText2.setText(R.string.start);
        // The speaker is created before any listener that can reach speak is attached, so every
        // click path finds it ready.
        speech = new TextToSpeaker();
        speech.init(this);

        // The close icon goes through onBackPressed, so it also stops the countdown and opens the
        // plan screen.
        final ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

        final ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Only the constructor call matters here; the local reference is never read.
                @SuppressWarnings("unused")
                MenuDialog menudialog = new MenuDialog(Dia28.this);
            }
        });

        final ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Only paused is set, so a running countdown stops at its next tick and onPause
                // does not schedule a restart; after returning from settings the user presses
                // start to resume.
                paused = true;
                Intent settingsActivity =
                        new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(settingsActivity);

            }
        });

        // Assigned before any click can run startCountdown or the pause handler, both of which
        // read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        final ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Pauses like the settings button; the countdown stays stopped after the dialog is
                // dismissed until start is pressed.
                paused = true;
                new InfoDialog(Dia28.this);
            }
        });

        final ImageView buttonStart = findViewById(R.id.continuar);
        buttonStart.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Resumes from the saved timeLeftMillis; on a first press this is the full 10 s.
                startCountdown();
            }
        });

        final ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The spoken notice comes before the flag is set; the countdown itself stops at
                // its next tick.
                if (prefs.getBoolean("voz", true)) {
                    CharSequence next = getResources().getString(R.string.sn_pause);
                    speech.speak((String) next);
                }
                paused = true;
            }

        });


        // Hands the launching intent to onNewIntent once every view and listener above is in
        // place.
        onNewIntent(getIntent());
    }


    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner before the activity is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pauses the banner together with the activity; the countdown handling follows.
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(paused || leaving)) {
            countDownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The flag is cleared before startCountdown, so one pause-resume cycle restarts the timer
        // only once. For example, home at 6.4 s left, then return: the countdown resumes from
        // about 6.4 s.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            // Resumes the banner that onPause paused.
            adView.resume();
        }
    }

    /**
     * Inner class so it can read the activity's static day data; building an instance shows the
     * dialog at once and no reference needs to be kept.
     */
    public class InfoDialog
    {
        InfoDialog(Context context)
        {
            // No title, transparent background, full width, content height, pinned to the bottom
            // with the slide style; setCancelable lets the back key close it as well.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planTitleRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);

            // The OK button only dismisses; it does not clear paused, so the countdown stays
            // stopped until start is pressed.
            Button ok = ((Button)dialog.findViewById(R.id.buttonOk));
            ok.setOnClickListener(new Button.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            // Shown from inside the constructor, so creating an instance is all the caller does.
            dialog.show();
        }
    }
}
