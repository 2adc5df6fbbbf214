/*
 * Shows day 5 of the first stretching plan: a list of fifteen stretches with their images and
 * durations, a 10 second start countdown, and an ad banner that is hidden for subscribers.
 * onCreate fills public static fields with the day's titles, descriptions, image and video
 * references, binds them to the list, hands the same data to StretchRoutine and wires every
 * button. When the countdown in startCountdown finishes, it plays the alert and voice cues, opens
 * ActFrags and closes this screen's activities. Two flags, pausa and previsualizar, are shared by
 * the buttons, the timer callbacks and onPause; either one set stops the timer on its next tick,
 * and only the continue button or onResume after a system pause starts it again from millisLeft.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.timer.TickCountdown;
import app.timer.TextToSpeaker;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.stretch.StretchRoutine;

/**
 * Keeps no saved instance state, so a recreated screen rebuilds everything in onCreate and its
 * countdown starts again only from continue, at the initial 10000 ms.
 */
public class Dia05 extends AppCompatActivity {

    /**
     * Created fresh by each loadBanner call and null until the posted loadBanner has run, which is
     * why onPause, onResume and onDestroy check it before use.
     */
    private AdView adView;

    /**
     * Hidden for subscribers in onCreate; loadBanner still replaces its children with a new AdView
     * whether it is visible or not.
     */
    private FrameLayout adContainer;
    /**
     * Its progress is millisUntilFinished / 100, so the 10 s start runs from 100 down to 0;
     * onCreate rotates it 180 degrees.
     */
    private ProgressBar progressBar;
    /**
     * secondsText shows whole seconds left, and statusText shows the start prompt until the first
     * running tick clears it.
     */
    private TextView secondsText, statusText;
    /**
     * Created and initialised in onCreate after the views; startCountdown, onFinish and the pause
     * button speak through it only when the "voz" preference is on.
     */
    private TextToSpeaker textToSpeaker = null;

    /**
     * Public static, so one set of values is held per class, not per screen instance; each
     * onCreate overwrites them, and the list, the row listeners, InfoDialog and StretchRoutine.set
     * all read them back. Entries 12 to 15 keep their descriptions in desc12 to desc15.
     */
    public static String dayNumber, exerciseSeconds, restSeconds,
            exerciseTitle01, exerciseDesc01, gifUrl1, videoUrl1,
            exerciseTitle02, exerciseDesc02, gifUrl2, videoUrl2,
            exerciseTitle03, exerciseDesc03, gifUrl3, videoUrl3,
            exerciseTitle04, exerciseDesc04, gifUrl4, videoUrl4,
            exerciseTitle05, exerciseDesc05, gifUrl5, videoUrl5,
            exerciseTitle06, exerciseDesc06, gifUrl6, videoUrl6,
            exerciseTitle07, exerciseDesc07, gifUrl7, videoUrl7,
            exerciseTitle08, exerciseDesc08, gifUrl8, videoUrl8,
            exerciseTitle09, exerciseDesc09, gifUrl9, videoUrl9,
            exerciseTitle10, exerciseDesc10, gifUrl10, videoUrl10,
            exerciseTitle11, exerciseDesc11, gifUrl11, videoUrl11,
            exerciseTitle12, desc12, gifUrl12, videoUrl12,
            exerciseTitle13, desc13, gifUrl13, videoUrl13,
            exerciseTitle14, desc14, gifUrl14, videoUrl14,
            exerciseTitle15, desc15, gifUrl15, videoUrl15;

    /**
     * Resource ids, not text: all are string ids except imageRes, which is a drawable id. onCreate
     * assigns them, and the header and InfoDialog pass them to setText or setImageResource.
     */
    public static int dayTitleRes, titleRes, coachRes, descRes, planIndexRes, imageRes;

    /**
     * Default shared preferences holding the "pito" switch that gates AlertSound.playAlert and the
     * "voz" switch that gates speech, both read with a default of true. It is assigned near the
     * end of onCreate; startCountdown needs it and is only reached from clicks or onResume, which
     * come after onCreate returns.
     */
    private SharedPreferences prefs;

    /**
     * Set by the pause, edit and info buttons and by each exercise row, and cleared only by
     * startCountdown. While it is true the next tick cancels the timer and onFinish returns early.
     */
    private boolean pausa = false;
    /**
     * Set by each exercise row and by onBackPressed; it acts on the timer exactly like pausa, and
     * startCountdown clears both.
     */
    private boolean previsualizar = false;

    /**
     * Milliseconds left in the countdown: 10000 means 10 s. Each tick
     * writes the remaining time back here, so a restart resumes from where the pause happened.
     */
    private long millisLeft = 10000;
    /**
     * The current timer; startCountdown cancels the previous one before replacing it, so an older
     * timer stops before a new one starts writing to the same views.
     */
    private TickCountdown countdown;
    /**
     * One-shot flag: onPause sets it only when it cancelled a running timer, and onResume clears
     * it before restarting.
     */
    private boolean restartOnResume = false;

    /**
     * Computes an anchored adaptive banner size for the current orientation from the container
     * width converted to dp. Example: a 1080 px container at density 2.75 gives (int)(1080 / 2.75)
     * = 392 dp.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The container reports 0 before it has been laid out; the full screen width in pixels is
        // used instead so the banner still gets a usable size.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Returns the same private preferences file that isPrefTrue and isPrefEnabled open for the
     * subscription flags.
     */
    private SharedPreferences getSubscriptionPrefs() {
        return getSharedPreferences("MyPrf2023_1",  Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView, makes it the container's only child and requests an ad. It runs from
     * the Runnable posted in onCreate, so the container is attached by the time createAdSize reads
     * its width.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing first keeps a single banner in the container even if this runs more than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = createAdSize();
        // The size has to be set before loadAd, and it comes from the container's width at this
        // moment.
        adView.setAdSize(adSize);
        // Create an ad request.
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();

        // Loading is asynchronous; nothing here waits for the result or reacts to a failure.
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the countdown from the remaining milliseconds in `millisLeft`, ticking every
     * 100 ms.
     */
    private void startCountdown() {

        // Clearing both flags first is what lets a restarted timer run: its ticks see them false
        // and update the views instead of cancelling.
        pausa = false;
        previsualizar = false;

        // Stops any earlier timer, so pressing continue while one is already running does not
        // leave two timers updating the views.
        if (countdown != null) countdown.cancel();
        // Each call creates a new timer object. The duration is whatever `millisLeft` held at the
        // last tick before a pause, so it can be up to one 100 ms interval longer than the time
        // really left.
        countdown = new TickCountdown(millisLeft, 100) {
            // Runs once the remaining time is used up. If a pause or preview landed after the last
            // tick, the flag check returns and the screen stays open; continue then restarts from
            // the small millisLeft saved by that last tick.
            @Override
            public void onFinish() {
                if(pausa || previsualizar) return;
                // The alert and the voice cue each depend on their own preference, both on by
                // default; the voice announces exerciseTitle01, the first entry of the list.
                if (prefs.getBoolean("pito", true))
                    AlertSound.playAlert(getApplicationContext());
                if (prefs.getBoolean("voz", true)) {
                    String start = exerciseTitle01;
                    textToSpeaker.speak(start);
                }

                progressBar.setProgress(0); // Set the progress to zero

                // Opens ActFrags with no transition animation, then finishAffinity closes this
                // activity and those below it in the task that share its affinity.
                Intent comenzar2 = new Intent(Dia05.this, ActFrags.class);
                startActivity(comenzar2);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
            // Called every 100 ms with the time still left.
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing works by cancelling from inside the tick, so a pause takes effect within
                // about 100 ms. The last value saved in `millisLeft` is kept for the next
                // startCountdown.
                if(pausa || previsualizar) {
                    cancel();
                } else {
                    // Integer division truncates, so 9950 ms shows 9 and 999 ms shows 0; the
                    // display can read 0 for up to a second before onFinish.
                    secondsText.setText(String.valueOf(millisUntilFinished / 1000));
                    statusText.setText("");
                    // 10000 ms gives 100 and 7350 ms gives 73, so the bar drops one step per 100
                    // ms tick.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    // Saved only on running ticks; a cancelling tick leaves the earlier value in
                    // place for the next startCountdown.
                    millisLeft = millisUntilFinished;
                }
            }
        };
        countdown.start();
        // The start cue is spoken right after the timer starts on every call, including restarts
        // after a pause and from onResume.
        if (prefs.getBoolean("voz", true)) {
            String start = getResources().getString(R.string.start2);
            textToSpeaker.speak(start);
        }
    }

    /**
     * Reads a subscription flag from the private preferences file; a missing key counts as false,
     * so the banner container stays visible.
     */
    public boolean isPrefTrue(String key) {
        SharedPreferences prefs = getSharedPreferences("MyPrf2023_1",  Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    /**
     * Same lookup as isPrefTrue, with false for a missing key.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences prefs = getSharedPreferences("MyPrf2023_1",  Context.MODE_PRIVATE);
        return prefs.getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // Setting previsualizar makes a timer that is still ticking cancel itself and keeps a late
        // onFinish from opening the player; the screen then closes and starts Plan1Est directly
        // instead of calling the default back handling.
        previsualizar = true;
        finish();
        startActivity(new Intent(this, Plan1Est.class));
    }

    /**
     * Builds the screen in one pass: ads, day data, the list, the shared routine data, then the
     * listeners. prefs is assigned after the listeners are registered, which works because none of
     * them can fire before onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the Mobile Ads SDK; the callback is empty, so nothing in this class waits for
        // initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Registers the listed device id as a test device, so ad requests from that device receive
        // test ads.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);


        adContainer = this.findViewById(R.id.ad_view_container);


        // Any one of the monthly, yearly, lifetime or active flags hides the banner container, and
        // only all four false shows it. The banner is still created and requested below in both
        // cases.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBanner until the container is attached and normally measured, so
        // createAdSize can use its real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        //Poner todo los strings

        dayNumber = "5";

        // Resource ids for the header set just below and for InfoDialog.
        dayTitleRes = R.string.dia5;
        titleRes = R.string.musculo_2;
        coachRes = R.string.est_flexibility;
        descRes = R.string.Desc_estiramientoa;


        // planIndexRes appears only in InfoDialog; imageRes is the header picture.
        planIndexRes = R.string.est_plans_01;
        imageRes = R.drawable.est_plans_01;


        ((ImageView) this.findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) this.findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) this.findViewById(R.id.desc)).setText(descRes);
        ((TextView) this.findViewById(R.id.textDia)).setText(dayNumber);

        // These are display strings for the list and the info dialog only. The start countdown is
        // driven by `millisLeft`, not by these values.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Each exercise n gets four values that share one source id: a title and description from
        // string resources, an image reference from ExerciseImages and a video reference from
        // StringConstants. Exercise 4, for example, uses est_07, Desc_est_07, stabilityImage07 and
        // stabilityVideo07, so changing a stretch means changing all four together.
        exerciseTitle01 = getResources().getString(R.string.est_03);
        exerciseDesc01 = getResources().getString(R.string.Desc_est_03);
        gifUrl1 = ExerciseImages.stabilityImage03;
        videoUrl1 = StringConstants.stabilityVideo03;
        exerciseTitle02 = getResources().getString(R.string.est_04);
        exerciseDesc02 = getResources().getString(R.string.Desc_est_04);
        gifUrl2 = ExerciseImages.stabilityImage04;
        videoUrl2 = StringConstants.stabilityVideo04;
        exerciseTitle03 = getResources().getString(R.string.est_05);
        exerciseDesc03 = getResources().getString(R.string.Desc_est_05);
        gifUrl3 = ExerciseImages.stabilityImage05;
        videoUrl3 = StringConstants.stabilityVideo05;
        exerciseTitle04 = getResources().getString(R.string.est_07);
        exerciseDesc04 = getResources().getString(R.string.Desc_est_07);
        gifUrl4 = ExerciseImages.stabilityImage07;
        videoUrl4 = StringConstants.stabilityVideo07;
        exerciseTitle05 = getResources().getString(R.string.est_14);
        exerciseDesc05 = getResources().getString(R.string.Desc_est_14);
        gifUrl5 = ExerciseImages.stabilityImage14;
        videoUrl5 = StringConstants.stabilityVideo14;
        exerciseTitle06 = getResources().getString(R.string.est_28);
        exerciseDesc06 = getResources().getString(R.string.Desc_est_28);
        gifUrl6 = ExerciseImages.stabilityImage28;
        videoUrl6 = StringConstants.stabilityVideo28;
        exerciseTitle07 = getResources().getString(R.string.est_29);
        exerciseDesc07 = getResources().getString(R.string.Desc_est_29);
        gifUrl7 = ExerciseImages.stabilityImage29;
        videoUrl7 = StringConstants.stabilityVideo29;
        exerciseTitle08 = getResources().getString(R.string.est_30);
        exerciseDesc08 = getResources().getString(R.string.Desc_est_30);
        gifUrl8 = ExerciseImages.stabilityImage30;
        videoUrl8 =StringConstants.stabilityVideo30;
        exerciseTitle09 = getResources().getString(R.string.est_33);
        exerciseDesc09 = getResources().getString(R.string.Desc_est_33);
        gifUrl9 = ExerciseImages.stabilityImage33;
        videoUrl9 = StringConstants.stabilityVideo33;
        exerciseTitle10 = getResources().getString(R.string.est_34);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_34);
        gifUrl10 = ExerciseImages.stabilityImage34;
        videoUrl10 = StringConstants.stabilityVideo34;
        exerciseTitle11 = getResources().getString(R.string.est_35);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_35);
        gifUrl11 = ExerciseImages.stabilityImage35;
        videoUrl11 = StringConstants.stabilityVideo35;
        exerciseTitle12 = getResources().getString(R.string.est_36);
        desc12 = getResources().getString(R.string.Desc_est_36);
        gifUrl12 = ExerciseImages.stabilityImage36;
        videoUrl12 = StringConstants.stabilityVideo36;
        exerciseTitle13 = getResources().getString(R.string.est_37);
        desc13 = getResources().getString(R.string.Desc_est_37);
        gifUrl13 = ExerciseImages.stabilityImage37;
        videoUrl13 = StringConstants.stabilityVideo37;
        exerciseTitle14 = getResources().getString(R.string.est_38);
        desc14 = getResources().getString(R.string.Desc_est_38);
        gifUrl14 = ExerciseImages.stabilityImage38;
        videoUrl14 = StringConstants.stabilityVideo38;
        exerciseTitle15 = getResources().getString(R.string.est_40);
        desc15 = getResources().getString(R.string.Desc_est_40);
        gifUrl15 = ExerciseImages.stabilityImage40;
        videoUrl15 = StringConstants.stabilityVideo40;



        ((TextView) this.findViewById(R.id.text01)).setText(exerciseTitle01);
        ((TextView) this.findViewById(R.id.text02)).setText(exerciseTitle02);
        ((TextView) this.findViewById(R.id.text03)).setText(exerciseTitle03);
        ((TextView) this.findViewById(R.id.text04)).setText(exerciseTitle04);
        ((TextView) this.findViewById(R.id.text05)).setText(exerciseTitle05);
        ((TextView) this.findViewById(R.id.text06)).setText(exerciseTitle06);
        ((TextView) this.findViewById(R.id.text07)).setText(exerciseTitle07);
        ((TextView) this.findViewById(R.id.text08)).setText(exerciseTitle08);
        ((TextView) this.findViewById(R.id.text09)).setText(exerciseTitle09);
        ((TextView) this.findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) this.findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) this.findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) this.findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) this.findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) this.findViewById(R.id.text15)).setText(exerciseTitle15);


        // Glide loads each image reference into its row's view; the requests are tied to this
        // activity's lifecycle, so they stop when it is destroyed.
        GifImageView gifImageView01 = this.findViewById(R.id.gif01);
        Glide.with(this).load(gifUrl1).into(gifImageView01);

        GifImageView gifImageView02 = this.findViewById(R.id.gif02);
        Glide.with(this).load(gifUrl2).into(gifImageView02);

        GifImageView gifImageView03 = this.findViewById(R.id.gif03);
        Glide.with(this).load(gifUrl3).into(gifImageView03);

        GifImageView gifImageView04 = this.findViewById(R.id.gif04);
        Glide.with(this).load(gifUrl4).into(gifImageView04);

        GifImageView gifImageView05 = this.findViewById(R.id.gif05);
        Glide.with(this).load(gifUrl5).into(gifImageView05);

        GifImageView gifImageView06 = this.findViewById(R.id.gif06);
        Glide.with(this).load(gifUrl6).into(gifImageView06);

        GifImageView gifImageView07 = this.findViewById(R.id.gif07);
        Glide.with(this).load(gifUrl7).into(gifImageView07);

        GifImageView gifImageView08 = this.findViewById(R.id.gif08);
        Glide.with(this).load(gifUrl8).into(gifImageView08);

        GifImageView gifImageView09 = this.findViewById(R.id.gif09);
        Glide.with(this).load(gifUrl9).into(gifImageView09);

        GifImageView gifImageView10 = this.findViewById(R.id.gif10);
        Glide.with(this).load(gifUrl10).into(gifImageView10);

        GifImageView gifImageView11 = this.findViewById(R.id.gif11);
        Glide.with(this).load(gifUrl11).into(gifImageView11);

        GifImageView gifImageView12 = this.findViewById(R.id.gif12);
        Glide.with(this).load(gifUrl12).into(gifImageView12);

        GifImageView gifImageView13 = this.findViewById(R.id.gif13);
        Glide.with(this).load(gifUrl13).into(gifImageView13);

        GifImageView gifImageView14 = this.findViewById(R.id.gif14);
        Glide.with(this).load(gifUrl14).into(gifImageView14);

        GifImageView gifImageView15 = this.findViewById(R.id.gif15);
        Glide.with(this).load(gifUrl15).into(gifImageView15);

        ((TextView) this.findViewById(R.id.secs01)).setText(exerciseSeconds);
        ((TextView) this.findViewById(R.id.secs02)).setText(exerciseSeconds);
        ((TextView) this.findViewById(R.id.secs03)).setText(exerciseSeconds);
        ((TextView) this.findViewById(R.id.secs04)).setText(exerciseSeconds);
        ((TextView) this.findViewById(R.id.secs05)).setText(exerciseSeconds);
        ((TextView) this.findViewById(R.id.secs06)).setText(exerciseSeconds);
        ((TextView) this.findViewById(R.id.secs07)).setText(exerciseSeconds);
        ((TextView) this.findViewById(R.id.secs08)).setText(exerciseSeconds);
        ((TextView) this.findViewById(R.id.secs09)).setText(exerciseSeconds);
        ((TextView) this.findViewById(R.id.secs10)).setText(exerciseSeconds);
        ((TextView) this.findViewById(R.id.secs11)).setText(exerciseSeconds);
        ((TextView) this.findViewById(R.id.secs12)).setText(exerciseSeconds);
        ((TextView) this.findViewById(R.id.secs13)).setText(exerciseSeconds);
        ((TextView) this.findViewById(R.id.secs14)).setText(exerciseSeconds);
        ((TextView) this.findViewById(R.id.secs15)).setText(exerciseSeconds);


        // Previsualizar Ejercicio

        LinearLayout layoutEjer01 = this.findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = this.findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = this.findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = this.findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = this.findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = this.findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = this.findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = this.findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = this.findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = this.findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = this.findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = this.findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = this.findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = this.findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = this.findViewById(R.id.layoutEjer15);


        // Each row sets both flags before opening details, so a running countdown stops on its
        // next tick. The user has to press continue to resume, which clears the flags.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, desc12, desc13, desc14, desc15},
                new String[]{gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5, gifUrl6, gifUrl7, gifUrl8, gifUrl9, gifUrl10, gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15},
                new String[]{videoUrl1, videoUrl2, videoUrl3, videoUrl4, videoUrl5, videoUrl6, videoUrl7, videoUrl8, videoUrl9, videoUrl10, videoUrl11, videoUrl12, videoUrl13, videoUrl14, videoUrl15});
        // Registers this screen as day 5 of "EstPlan1", matching dayNumber. The four arrays passed
        // just above are parallel: index i holds exercise i + 1 in each.
        StretchRoutine.planDay("EstPlan1", 5);
        // Each of the 15 row listeners sends its row's title, description, image and video to
        // DetailActCls under the keys "titulo", "desc", "gif" and "video"; row n reads the fields
        // numbered n.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausa = true;
                previsualizar = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle01);
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", gifUrl1);
                intent.putExtra("video", videoUrl1);
                // Starting the detail screen triggers onPause, and because both flags are already
                // set, onPause does not arm restartOnResume, so the timer is still stopped on
                // return.
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausa = true;
                previsualizar = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", gifUrl2);
                intent.putExtra("video", videoUrl2);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausa = true;
                previsualizar = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", gifUrl3);
                intent.putExtra("video", videoUrl3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausa = true;
                previsualizar = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", gifUrl4);
                intent.putExtra("video", videoUrl4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausa = true;
                previsualizar = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", gifUrl5);
                intent.putExtra("video", videoUrl5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausa = true;
                previsualizar = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", gifUrl6);
                intent.putExtra("video", videoUrl6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausa = true;
                previsualizar = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", gifUrl7);
                intent.putExtra("video", videoUrl7);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausa = true;
                previsualizar = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle08);
                intent.putExtra("desc", exerciseDesc08);
                intent.putExtra("gif", gifUrl8);
                intent.putExtra("video", videoUrl8);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausa = true;
                previsualizar = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle09);
                intent.putExtra("desc", exerciseDesc09);
                intent.putExtra("gif", gifUrl9);
                intent.putExtra("video", videoUrl9);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausa = true;
                previsualizar = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", videoUrl10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausa = true;
                previsualizar = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", gifUrl11);
                intent.putExtra("video", videoUrl11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausa = true;
                previsualizar = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                // From row 12 on, the description comes from desc12 to desc15 instead of
                // exerciseDescNN.
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gifUrl12);
                intent.putExtra("video", videoUrl12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausa = true;
                previsualizar = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gifUrl13);
                intent.putExtra("video", videoUrl13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausa = true;
                previsualizar = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gifUrl14);
                intent.putExtra("video", videoUrl14);
                startActivity(intent);
            }
        });

        // Last row; the list has exactly 15 entries, the same length as each array given to
        // StretchRoutine.set.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pausa = true;
                previsualizar = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);
                startActivity(intent);
            }
        });

        // The timer views are looked up here, before any listener can fire, because startCountdown
        // and its callbacks write to them.
        progressBar = this.findViewById(R.id.progressBar);
        // Rotating the bar 180 degrees makes it fill from the opposite end, so it empties from
        // that side as progress falls.
        progressBar.setRotation(180);
        secondsText = this.findViewById(R.id.timer);
        statusText = this.findViewById(R.id.timer2);
        // Start prompt shown until the first running tick replaces it with an empty string.
        statusText.setText(R.string.start);

        // One speech helper for the screen, used by startCountdown, onFinish and the pause button.
        textToSpeaker = new TextToSpeaker();
        textToSpeaker.init(this);

        ((ImageView) this.findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button goes through the same path as the back key, including setting
                // previsualizar.
                onBackPressed();
            }
        });

        ((ImageView) this.findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only constructs the dialog; this button does not set pausa, so a running
                // countdown keeps going behind it.
                MenuDialog mMenuDialog = new MenuDialog(Dia05.this);

            }
        });

        ((ImageView) this.findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting pausa before leaving means onPause does not arm restartOnResume, so
                // after the settings screen the timer stays stopped until continue is pressed.
                pausa = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Read by startCountdown, onFinish and the pause button for the "pito" and "voz" switches.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ((ImageView) this.findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The timer stops on its next tick while the info sheet is open, and closing the
                // sheet does not restart it.
                pausa = true;
                // Constructing InfoDialog builds and shows the sheet, so no reference is kept.
                InfoDialog mInfoDialog = new InfoDialog(Dia05.this);
            }
        });

        ((ImageView) this.findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resumes from millisLeft: after a pause saved at 6420 ms, the new timer runs 6420
                // ms and its first tick shows 6.
                startCountdown();
            }
        });

        ((ImageView) this.findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause cue is spoken even when no timer is running; setting pausa only
                // matters once a timer ticks or finishes.
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(pause);
                }
                pausa = true;
            }
        });

        // Dia05 does not override onNewIntent, so this passes the launch intent to the inherited
        // handler.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // Destroys the banner before the activity goes away; adView is null if the posted
        // loadBanner never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Only a running timer is cancelled and marked for restart; if pausa or previsualizar is set,
     * the timer is already stopping and continue has to restart it.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(pausa || previsualizar)) {
            // Cancelling leaves millisLeft at the last tick's value, so the restart in onResume
            // resumes from there.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume runs first, then the timer restart, then the banner resume.
        super.onResume();
        if (restartOnResume) {
            // Cleared before startCountdown so one pause and resume cycle restarts the timer once.
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Bottom sheet with the day's plan details, built and shown entirely in the constructor from
     * the activity's static fields and resource ids.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key closes it as well as the OK button.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background show; the sheet is
            // full width, content height, anchored to the bottom and animated with
            // DialogAnimation.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planIndexRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);



            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only closes the sheet; pausa stays set, so the countdown stays
                    // stopped until continue.
                    dialog.dismiss();
                }
            });

            // Shown at once from the constructor; the caller does not need the instance
            // afterwards.
            dialog.show();
        }
    }
}
