/*
 * Shows one day's list of fifteen stretching exercises and runs a short start countdown before
 * handing over to the exercise player screen. onCreate fills the public static exercise fields
 * from string resources and media constants, writes them into the list rows and into
 * StretchRoutine, and wires each row to a detail screen. The countdown keeps its remaining time in
 * a field. It is stopped through the paused and exiting flags, which row clicks, the pause button,
 * the dialogs and back set. When it ends it opens ActFrags and closes this activity and those
 * below it in the task. A banner ad is loaded into its container after the first layout pass, and
 * the container is hidden when any subscription flag is set.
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

/**
 * Countdown state lives in instance fields, while the exercise data lives in static fields that
 * InfoDialog reads as Dia02 fields; every onCreate of this class overwrites those statics.
 */
public class Dia02 extends AppCompatActivity {

    /**
     * Created and initialised near the end of onCreate; startCountdown and the pause button both
     * speak through it.
     */
    private TextToSpeaker tts = null;
    private TextView timerText;
    private TextView timerHint;
    private ProgressBar progressBar;
    /**
     * Set by the pause button, row clicks and the edit and info buttons; the running countdown
     * checks it on every tick and cancels itself. Only startCountdown clears it.
     */
    private boolean paused = false;
    /**
     * Set when leaving through back or a row click; like paused, it stops the countdown on its
     * next tick, and it also makes onFinish return without speaking or navigating.
     */
    private boolean exiting = false;
    /**
     * Milliseconds the countdown starts from; every tick stores the time left here, so a countdown
     * stopped at 6,400 ms starts again from 6,400 ms rather than the full 10,000 ms.
     */
    private long remainingMillis = 10000;
    /**
     * Holds only the newest countdown; startCountdown cancels the previous one before replacing
     * it, so two countdowns do not write the same fields at once.
     */
    private TickCountdown timer;
    /**
     * Set by onPause only when a countdown was left running; onResume clears it and restarts from
     * remainingMillis.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences holding the "pito" and "voz" switches, both read as on when
     * absent; a different store from the private file getPrefs opens for subscription flags.
     */
    private SharedPreferences prefs;
    /**
     * Stays null until the posted loadBannerAd runs, which is why onPause, onResume and onDestroy
     * check it before use.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Exercise n is described by exerciseTitleN, exerciseDescN, gifUrlN and videoUrlN;
     * exerciseSeconds and restSeconds are text, shown as-is in the rows and dialog and passed to
     * StretchRoutine.
     */
    public static String dayNumber, exerciseTitle1, exerciseDesc1, gifUrl1, videoUrl1, exerciseTitle2, exerciseDesc2, gifUrl2, videoUrl2, exerciseTitle3,
            exerciseDesc3, gifUrl3, videoUrl3, exerciseTitle4, exerciseDesc4, gifUrl4, videoUrl4, exerciseTitle5, exerciseDesc5, gifUrl5, videoUrl5,
            exerciseTitle6, exerciseDesc6, gifUrl6, videoUrl6, exerciseTitle7, exerciseDesc7, gifUrl7, videoUrl7, exerciseTitle8, exerciseDesc8, gifUrl8,
            videoUrl8, exerciseTitle9, exerciseDesc9, gifUrl9, videoUrl9, exerciseTitle10, exerciseDesc10, gifUrl10, videoUrl10, exerciseTitle11,
            exerciseDesc11, gifUrl11, videoUrl11, exerciseTitle12, exerciseDesc12, gifUrl12, videoUrl12, exerciseTitle13, exerciseDesc13, gifUrl13, videoUrl13,
            exerciseTitle14, exerciseDesc14, gifUrl14, videoUrl14, exerciseTitle15, exerciseDesc15, gifUrl15, videoUrl15,
            exerciseSeconds, restSeconds;

    /**
     * Resource ids rather than text, passed to setText(int) so the string is resolved from
     * resources when it is shown.
     */
    public static int titleRes, planesRes, coachRes, descRes, dayRes, imageRes;

    /**
     * Returns an anchored adaptive banner size for the container's width, converted to
     * density-independent pixels, in the current orientation.
     */
    private AdSize computeAdSize() {
        // Step 1: Get current display metrics
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Pixels per density-independent pixel; dividing a width in pixels by it gives the width
        // in dp that the ad SDK expects.
        float density = outMetrics.density;

        // Step 2: get ad container layout width
        float widthPixels = adContainer.getWidth();

        // Step 3: If container width is 0, use screen width as fallback. This can happen if the
        // banner container has not been laid out yet when compute ad size is called.
        if (widthPixels == 0) {
            // The container reads 0 wide before layout or when it is GONE, as it is for
            // subscribers; the full screen width in pixels stands in then.
            widthPixels = outMetrics.widthPixels;
        }
        // Step 4: get adSize using widthPixels
        int adWidth = (int) (widthPixels / density);
        // Worked example: a 1080 px container at density 2.625 gives 1080 / 2.625 = 411.4,
        // truncated to 411 dp, and the SDK picks the banner height for that width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Private preference file from which hasFlag and isFlagOn read the subscription flags.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView, puts it alone in the container, sizes it and requests an ad. It runs
     * from the Runnable posted in onCreate, after that method's work is done, so the container has
     * normally been measured when computeAdSize reads its width.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        // Clearing first keeps exactly one AdView in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Compute adaptive banner size based on the container's width
        AdSize adSize = computeAdSize();
        // Unit id and size are both set before loadAd, which needs them in place.
        adView.setAdSize(adSize);
        // Request a new ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or restarts the countdown from remainingMillis, ticking every 100 ms. The start
     * button calls it, and so does onResume after onPause stopped a running countdown. It uses
     * prefs, tts and the timer views, which all exist once onCreate has returned.
     */
    private void startCountdown() {

        // Clearing both flags is what lets a countdown stopped by pause, a dialog or a row click
        // run again; otherwise the new timer would cancel itself on its first tick.
        paused = false;
        exiting = false;

        if (timer != null) timer.cancel();
        // The 100 ms interval matches the progress scale below, which counts tenths of a second
        // left.
        timer = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flags are acted on only inside a tick, so pause, exit or a detail click stops
                // the countdown within one 100 ms interval, not at once.
                if (paused || exiting) {
                    cancel();
                } else {
                    // Integer division floors the value: 7,950 ms shows 7, and the last second
                    // shows 0 before onFinish.
                    int seconds = (int) (millisUntilFinished / 1000);
                    timerText.setText(String.valueOf(seconds));
                    timerHint.setText("");
                    // A full 10,000 ms countdown starts near 100 and falls by about one per tick.
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    // Storing the time left here is what lets a later startCountdown resume
                    // instead of starting over at ten seconds.
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // Guard so that a countdown the user stopped or left never speaks or opens the
                // next screen.
                if (paused || exiting) return;
                // Alert sound and speech each count as on when the user never changed the setting.
                if (prefs.getBoolean("pito", true))
                    AlertSound.playAlert(getApplicationContext());
                if (prefs.getBoolean("voz", true)) {
                    // Announces exercise 1's title as the countdown hands over.
                    String textToSpeak = exerciseTitle1;
                    tts.speak(textToSpeak);
                }
                progressBar.setProgress(0);
                // The intent carries no extras; the day's data was already published in onCreate
                // through the static fields and StretchRoutine.
                Intent nextImage = new Intent(Dia02.this, ActFrags.class);
                startActivity(nextImage);
                // Zero enter and exit animations make the switch instant.
                overridePendingTransition(0, 0);
                // Finishes this activity and the ones below it in the task that share its
                // affinity, so back from the next screen does not land on this countdown.
                finishAffinity();
            }
        };
        timer.start();
        // Spoken right after the timer starts, on every start press and on every restart from
        // onResume.
        if (prefs.getBoolean("voz", true)) {
            String textToSpeak = getResources().getString(R.string.start2);
            tts.speak(textToSpeak);
        }

    }

    /**
     * Reads a boolean from the private file of getPrefs, false when the key is absent.
     */
    public boolean hasFlag(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Same file and default as hasFlag; both feed the subscription check in onCreate.
     */
    public boolean isFlagOn(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Stops the countdown, closes this screen and opens the plan screen; the close button also
     * goes through here.
     */
    @Override
    public void onBackPressed() {
        // Set before finish so that the countdown stops on its next tick instead of running on to
        // onFinish.
        exiting = true;
        finish();
        Intent intent = new Intent(this, Plan4Est.class);
        startActivity(intent);
    }

    /**
     * Views and data are filled first, then the listeners are wired, then tts and prefs are
     * created; the clicks that use prefs or tts cannot fire before this method returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so the anchored banner is always sized for portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty; the banner load does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Ad requests from the listed test device id are served as test ads.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        /*-----------------------------------Ads-----------------------------------*/
        adContainer = findViewById(R.id.ad_view_container);
        // A user counts as subscribed if any of the monthly, yearly, lifetime or active flags is
        // true; absent flags read false, so a fresh install shows the container.
        boolean subscribed = this.isFlagOn(SubsActivity.PREF_SUB_MONTHLY) || this.isFlagOn(SubsActivity.PREF_SUB_YEARLY) || this.isFlagOn(SubsActivity.PREF_SUB_LIFETIME);
        boolean subscribed2 = this.hasFlag(SubsActivity.PREF_SUB_ACTIVE);
        if (subscribed || subscribed2) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // The posted load runs whether the container is visible or not.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        // dayNumber is shown here and in the header of InfoDialog.
        dayNumber = "2";
        dayRes = R.string.dia2;
        titleRes = R.string.est_warm_02;
        coachRes = R.string.est_plans_04_desc;
        descRes = R.string.Desc_estiramientoa;
        planesRes = R.string.est_plans_04;
        imageRes = R.drawable.est_plans_04;
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView textView = findViewById(R.id.titulo);
        TextView descView = findViewById(R.id.desc);
        TextView textDia = findViewById(R.id.textDia);
        textView.setText(titleRes);
        descView.setText(descRes);
        textDia.setText(dayNumber);

        // Every row shows the same 30; both values stay strings because they go straight into
        // TextViews and StretchRoutine.
        exerciseSeconds = "30";
        restSeconds = "15";

        // The slot number, not the resource number, sets the order: slot 1 is resource 06, slot 2
        // is 72, down to slot 15 with 08. Each slot pairs the title and description strings with
        // the image and video constants of the same number.
        exerciseTitle1 = getResources().getString(R.string.est_06);
        exerciseDesc1 = getResources().getString(R.string.Desc_est_06);
        gifUrl1 = ExerciseImages.stabilityImage06;
        videoUrl1 = StringConstants.stabilityVideo06;

        exerciseTitle2 = getResources().getString(R.string.est_72);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_72);
        gifUrl2 = ExerciseImages.stabilityImage72;
        videoUrl2 = StringConstants.stabilityVideo72;

        exerciseTitle3 = getResources().getString(R.string.est_71);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_71);
        gifUrl3 = ExerciseImages.stabilityImage71;
        videoUrl3 = StringConstants.stabilityVideo71;

        exerciseTitle4 = getResources().getString(R.string.est_70);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_70);
        gifUrl4 = ExerciseImages.stabilityImage70;
        videoUrl4 = StringConstants.stabilityVideo70;

        exerciseTitle5 = getResources().getString(R.string.est_63);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_63);
        gifUrl5 = ExerciseImages.stabilityImage63;
        videoUrl5 = StringConstants.stabilityVideo63;

        exerciseTitle6 = getResources().getString(R.string.est_52);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_52);
        gifUrl6 = ExerciseImages.stabilityImage52;
        videoUrl6 = StringConstants.stabilityVideo52;

        exerciseTitle7 = getResources().getString(R.string.est_32);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_32);
        gifUrl7 = ExerciseImages.stabilityImage32;
        videoUrl7 = StringConstants.stabilityVideo32;

        exerciseTitle8 = getResources().getString(R.string.est_30);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_30);
        gifUrl8 = ExerciseImages.stabilityImage30;
        videoUrl8 = StringConstants.stabilityVideo30;

        exerciseTitle9 = getResources().getString(R.string.est_29);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_29);
        gifUrl9 = ExerciseImages.stabilityImage29;
        videoUrl9 = StringConstants.stabilityVideo29;

        exerciseTitle10 = getResources().getString(R.string.est_28);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_28);
        gifUrl10 = ExerciseImages.stabilityImage28;
        videoUrl10 = StringConstants.stabilityVideo28;

        exerciseTitle11 = getResources().getString(R.string.est_27);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_27);
        gifUrl11 = ExerciseImages.stabilityImage27;
        videoUrl11 = StringConstants.stabilityVideo27;

        exerciseTitle12 = getResources().getString(R.string.est_26);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_26);
        gifUrl12 = ExerciseImages.stabilityImage26;
        videoUrl12 = StringConstants.stabilityVideo26;

        exerciseTitle13 = getResources().getString(R.string.est_22);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_22);
        gifUrl13 = ExerciseImages.stabilityImage22;
        videoUrl13 = StringConstants.stabilityVideo22;

        exerciseTitle14 = getResources().getString(R.string.est_09);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_09);
        gifUrl14 = ExerciseImages.stabilityImage09;
        videoUrl14 = StringConstants.stabilityVideo09;

        exerciseTitle15 = getResources().getString(R.string.est_08);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_08);
        gifUrl15 = ExerciseImages.stabilityImage08;
        videoUrl15 = StringConstants.stabilityVideo08;

        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle8);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle9);
        ((TextView) findViewById(R.id.text10)).setText(exerciseTitle10);
        ((TextView) findViewById(R.id.text11)).setText(exerciseTitle11);
        ((TextView) findViewById(R.id.text12)).setText(exerciseTitle12);
        ((TextView) findViewById(R.id.text13)).setText(exerciseTitle13);
        ((TextView) findViewById(R.id.text14)).setText(exerciseTitle14);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);

        // Glide loads each image source into the matching view, gif01 for slot 1 and so on to
        // gif15.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(gifUrl1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(gifUrl2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(gifUrl3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(gifUrl4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(gifUrl5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(gifUrl6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(gifUrl7).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(gifUrl8).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(gifUrl9).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(gifUrl10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(gifUrl11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(gifUrl12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(gifUrl13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(gifUrl14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(gifUrl15).into(gif15);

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

        // Each row layout acts as the button for its exercise; layoutEjer n maps to slot n.
        LinearLayout myButton01 = findViewById(R.id.layoutEjer01);
        LinearLayout myButton02 = findViewById(R.id.layoutEjer02);
        LinearLayout myButton03 = findViewById(R.id.layoutEjer03);
        LinearLayout myButton04 = findViewById(R.id.layoutEjer04);
        LinearLayout myButton05 = findViewById(R.id.layoutEjer05);
        LinearLayout myButton06 = findViewById(R.id.layoutEjer06);
        LinearLayout myButton07 = findViewById(R.id.layoutEjer07);
        LinearLayout myButton08 = findViewById(R.id.layoutEjer08);
        LinearLayout myButton09 = findViewById(R.id.layoutEjer09);
        LinearLayout myButton10 = findViewById(R.id.layoutEjer10);
        LinearLayout myButton11 = findViewById(R.id.layoutEjer11);
        LinearLayout myButton12 = findViewById(R.id.layoutEjer12);
        LinearLayout myButton13 = findViewById(R.id.layoutEjer13);
        LinearLayout myButton14 = findViewById(R.id.layoutEjer14);
        LinearLayout myButton15 = findViewById(R.id.layoutEjer15);

        // Setting both flags cancels a running countdown on its next tick before the detail screen
        // opens. Nothing restarts it when the user returns; the start button must be pressed
        // again.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(Dia02.exerciseSeconds), String.valueOf(Dia02.restSeconds),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5, gifUrl6, gifUrl7, gifUrl8, gifUrl9, gifUrl10, gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15},
                new String[]{videoUrl1, videoUrl2, videoUrl3, videoUrl4, videoUrl5, videoUrl6, videoUrl7, videoUrl8, videoUrl9, videoUrl10, videoUrl11, videoUrl12, videoUrl13, videoUrl14, videoUrl15});
        // Tags the routine stored just above with plan key EstPlan4 and day 2, the day also shown
        // in dayNumber.
        StretchRoutine.planDay("EstPlan4", 2);
        // All fifteen listeners have the same shape: set both flags, then open the detail screen
        // with the slot's title, description, image and video under the keys titulo, desc, gif and
        // video.
        myButton01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                // The application context only names the target class; startActivity is called on
                // this activity.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", gifUrl1);
                intent.putExtra("video", videoUrl1);
                startActivity(intent);
            }
        });

        myButton02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", gifUrl2);
                intent.putExtra("video", videoUrl2);
                startActivity(intent);
            }
        });

        myButton03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", gifUrl3);
                intent.putExtra("video", videoUrl3);
                startActivity(intent);
            }
        });

        myButton04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", gifUrl4);
                intent.putExtra("video", videoUrl4);
                startActivity(intent);
            }
        });

        myButton05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", gifUrl5);
                intent.putExtra("video", videoUrl5);
                startActivity(intent);
            }
        });

        myButton06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", gifUrl6);
                intent.putExtra("video", videoUrl6);
                startActivity(intent);
            }
        });

        myButton07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", gifUrl7);
                intent.putExtra("video", videoUrl7);
                startActivity(intent);
            }
        });

        myButton08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", gifUrl8);
                intent.putExtra("video", videoUrl8);
                startActivity(intent);
            }
        });

        myButton09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", gifUrl9);
                intent.putExtra("video", videoUrl9);
                startActivity(intent);
            }
        });

        myButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", videoUrl10);
                startActivity(intent);
            }
        });

        myButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle11);
                intent.putExtra("desc", exerciseDesc11);
                intent.putExtra("gif", gifUrl11);
                intent.putExtra("video", videoUrl11);
                startActivity(intent);
            }
        });

        myButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle12);
                intent.putExtra("desc", exerciseDesc12);
                intent.putExtra("gif", gifUrl12);
                intent.putExtra("video", videoUrl12);
                startActivity(intent);
            }
        });

        myButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle13);
                intent.putExtra("desc", exerciseDesc13);
                intent.putExtra("gif", gifUrl13);
                intent.putExtra("video", videoUrl13);
                startActivity(intent);
            }
        });

        myButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle14);
                intent.putExtra("desc", exerciseDesc14);
                intent.putExtra("gif", gifUrl14);
                intent.putExtra("video", videoUrl14);
                startActivity(intent);
            }
        });

        // Last slot; index 14 of each array given to StretchRoutine holds the same exercise.
        myButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                exiting = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);
                startActivity(intent);
            }
        });


        // Inicializar ProgressBar
        progressBar = findViewById(R.id.progressBar);
        // Rotated half a turn, so the bar drains from the opposite end to its default.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerHint = findViewById(R.id.timer2);
        // Shown until the first tick clears it.
        timerHint.setText(R.string.start);
        // Created before any click can reach startCountdown, which speaks through it.
        tts = new TextToSpeaker();
        tts.init(this);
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
                // The menu leaves paused and exiting untouched, so a running countdown keeps going
                // behind it.
                new MenuDialog(Dia02.this);
            }
        });
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set, so the countdown stops; onPause then sees paused and does
                // not mark it for restart, and start must be pressed on return.
                paused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });
        // Assigned after the listeners are registered; none of them can run before onCreate
        // returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(Dia02.this);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the countdown while the info sheet is open; closing the sheet does not
                // restart it.
                paused = true;
                new InfoDialog(Dia02.this);
            }
        });

        ImageView start = findViewById(R.id.continuar);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A press during a running countdown replaces it and carries on from the stored
                // time left.
                startCountdown();
            }
        });

        ImageView pause = findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause announcement plays even when no countdown is running.
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_pause);
                    tts.speak(textToSpeak);
                }
                // The countdown stops on its next tick and keeps its remaining time for the next
                // start.
                paused = true;
            }
        });

        // No onNewIntent override appears in this class, so the launch intent goes to the
        // inherited handler.
        onNewIntent(getIntent());

    }// end onCreate

    @Override
    public void onDestroy() {
        // destroy releases the AdView when the posted load created one.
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
        if (timer != null && !(paused || exiting)) {
            timer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // Continuing the example, returning restarts from about 4,200 ms and speaks the start
        // announcement again.
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }


    /**
     * Info Dialog Class
     **/
    public class InfoDialog {
        /**
         * Builds and shows the sheet in the constructor, so callers only create it; every value
         * comes from the static fields set in onCreate.
         */
        InfoDialog(Context context) {

            final Dialog infoDialog = new Dialog(context);
            // Requested before setContentView, since a Dialog's window features must be set before
            // its content.
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a tap outside also closes it.
            infoDialog.setCancelable(true);
            Window window = infoDialog.getWindow();
            // A transparent window background lets the layout's own background show at its edges.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            infoDialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width and content height, docked to the bottom and animated with the
            // DialogAnimation style.
            infoDialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            infoDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            infoDialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) infoDialog.findViewById(R.id.textDia)).setText(Dia02.dayNumber);
            ((TextView) infoDialog.findViewById(R.id.textPlanes)).setText(Dia02.planesRes);
            ((TextView) infoDialog.findViewById(R.id.textRutina)).setText(Dia02.titleRes);
            ((TextView) infoDialog.findViewById(R.id.textDesc)).setText(Dia02.descRes);
            ((TextView) infoDialog.findViewById(R.id.textTimeEx)).setText(Dia02.exerciseSeconds);
            ((TextView) infoDialog.findViewById(R.id.textTimeRest)).setText(Dia02.restSeconds);
            ((TextView) infoDialog.findViewById(R.id.textCoach)).setText(Dia02.coachRes);

            (infoDialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only dismisses; the countdown stays stopped until start is pressed.
                    infoDialog.dismiss();
                }
            });
            // Shown as soon as it is built.
            infoDialog.show();
        }
    }

}
