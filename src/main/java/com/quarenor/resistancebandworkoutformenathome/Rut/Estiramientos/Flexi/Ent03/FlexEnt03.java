/*
 * Runs one fifteen-stretch flexibility routine screen: onCreate fills the header, writes each
 * stretch's title, description, gif and video into static slot fields, copies them into the rows,
 * registers the routine with StretchRoutine in slot order, and wires the row and toolbar buttons.
 * A countdown of remainingMillis (ten seconds at first) is first started only by the continue
 * button. The paused and leaving flags are shared by the button handlers, the timer callbacks and
 * onPause; they stop the countdown at its next tick and keep a late finish from acting. When the
 * countdown runs out it may beep and speak the first stretch's name, then opens ActivityFrags and
 * calls finishAffinity. A banner ad is requested after layout, and its container is hidden when
 * any stored subscription or purchase flag is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Flexi.Ent03;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Flexi.Ent03.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Flexi.FlexiAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * Lifecycle work is split: onCreate builds everything and leaves the timer stopped, startTimer is
 * the only place a countdown begins, and onPause/onResume restart only a countdown that was
 * running with neither flag set.
 */
public class FlexEnt03 extends AppCompatActivity {

    /**
     * Countdown views are looked up late in onCreate, after the row listeners; after onCreate only
     * the timer callbacks update them, and no tick can run before onCreate ends.
     */
    private ProgressBar progressBar;
    private TextView countdownText;
    private TextView statusText;

    /**
     * Created and initialised in onCreate; it speaks the start, pause and first-stretch prompts
     * when the voz preference is on, which defaults to true.
     */
    private TextToSpeaker tts = null;
    /**
     * Set by the rows and the pause, info and edit buttons; startTimer clears it. A running timer
     * notices it on its next tick and cancels itself, so pausing takes effect within one tick
     * rather than at once.
     */
    private boolean paused = false;
    /**
     * Set by the rows and by onBackPressed. With either flag set, onPause does not arrange a
     * restart and onFinish does nothing.
     */
    private boolean leaving = false;
    

    /**
     * Default shared preferences holding the pito switch for AlertSound and the voz switch for
     * speech; both are read with a default of true.
     */
    private SharedPreferences prefs;

    /**
     * Time left in the countdown. Each tick stores the latest value, so continue after a pause
     * restarts from there: paused with 6420 ms left, the new timer runs 6420 ms. It starts at
     * 10000, giving a ten-second count; the 30 and 15 second strings set in onCreate do not feed
     * it.
     */
    private long remainingMillis = 10000;
    /**
     * The one live countdown; startTimer cancels the old one before replacing it, so a double tap
     * on continue cannot leave two timers updating the same views.
     */
    private TickCountdown timer;
    /**
     * Set in onPause when it cancelled a running, unflagged countdown; onResume clears it and
     * restarts from remainingMillis.
     */
    private boolean restartOnResume = false;

    /**
     * Holder for the banner; only its visibility follows the stored subscription and purchase
     * flags.
     */
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Static, so the values written by onCreate are shared by every instance of this class and
     * read by InfoDialog and the timer callbacks without an instance reference; a later onCreate
     * overwrites them.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;

    /**
     * Display strings only: shown in every row's seconds label and in the info dialog, and passed
     * to StretchRoutine; this class never parses them.
     */
    public static String restSecs;
    public static String exerciseSecs;

    /**
     * Slots 1 to 15 each hold one stretch as title, description, gif source and video value. The
     * slot number, not the resource name, fixes the row the stretch appears in and its index (slot
     * minus one) in the parallel arrays handed to StretchRoutine.
     */
    public static String exerciseTitle1;
    public static String exerciseDesc1;
    public static String exerciseGif1;
    public static String exerciseVideo1;

    public static String exerciseTitle2;
    public static String exerciseDesc2;
    public static String exerciseGif2;
    public static String exerciseVideo2;

    public static String exerciseTitle3;
    public static String exerciseDesc3;
    public static String exerciseGif3;
    public static String exerciseVideo3;

    public static String exerciseTitle4;
    public static String exerciseDesc4;
    public static String exerciseGif4;
    public static String exerciseVideo4;

    public static String exerciseTitle5;
    public static String exerciseDesc5;
    public static String exerciseGif5;
    public static String exerciseVideo5;

    public static String exerciseTitle6;
    public static String exerciseDesc6;
    public static String exerciseGif6;
    public static String exerciseVideo6;

    public static String exerciseTitle7;
    public static String exerciseDesc7;
    public static String exerciseGif7;
    public static String exerciseVideo7;

    public static String exerciseTitle8;
    public static String exerciseDesc8;
    public static String exerciseGif8;
    public static String exerciseVideo8;

    public static String exerciseTitle9;
    public static String exerciseDesc9;
    public static String exerciseGif9;
    public static String exerciseVideo9;

    public static String exerciseTitle10;
    public static String exerciseDesc10;
    public static String exerciseGif10;
    public static String exerciseVideo10;

    public static String exerciseTitle11;
    public static String exerciseDesc11;
    public static String exerciseGif11;
    public static String exerciseVideo11;

    public static String exerciseTitle12;
    public static String exerciseDesc12;
    public static String exerciseGif12;
    public static String exerciseVideo12;

    public static String exerciseTitle13;
    public static String exerciseDesc13;
    public static String exerciseGif13;
    public static String exerciseVideo13;

    public static String exerciseTitle14;
    public static String exerciseDesc14;
    public static String exerciseGif14;
    public static String exerciseVideo14;

    /**
     * Slot 15 is the last; a sixteenth stretch would need new fields, matching views looked up in
     * onCreate, and a longer array for every StretchRoutine argument.
     */
    public static String exerciseTitle15;
    public static String exerciseDesc15;
    public static String exerciseGif15;
    public static String exerciseVideo15;

    /**
     * Returns an anchored adaptive banner size for the current orientation from a width in dp. The
     * container's own width is preferred; before layout it is 0, so the full screen width is used
     * instead. Example: 1080 px at density 2.75 gives 392 dp, because the cast truncates 392.7.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = adContainer.getWidth();
        if (widthPixels == 0) {
            widthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (widthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * A private preferences file separate from the default one held in prefs; only the purchase
     * and subscription checks read it.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call and removes whatever the container held first, so a
     * repeated call does not stack banners.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size must be on the AdView before loadAd; it is computed here, after the view is in
        // the container, from the container's width.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    /**
     * Begins or resumes the countdown from remainingMillis. Both flags are cleared first, because
     * a flag left set would make the first tick cancel the new timer at once.
     */
    private void startTimer() {
        paused = false;
        leaving = false;

        if (timer != null) timer.cancel();
        timer = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Handlers only set flags; the timer stops itself here on its next tick, and
                // returning skips the view updates so the last shown values stay on screen.
                if (paused || leaving) {
                    cancel();
                    return;
                }

                // Whole seconds by integer division: 7340 ms shows 7, and anything under 1000 ms
                // shows 0.
                countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                // Clears the status line that onCreate filled with the start prompt.
                statusText.setText("");

                // Tenths of a second left: 10000 ms gives 100 and 7340 ms gives 73, so a full
                // ten-second run moves the bar from 100 down toward 0.
                int progress = (int) ((millisUntilFinished / 100));
                progressBar.setProgress(progress);
                // Saved so that a pause or an onPause restart resumes from the last tick rather
                // than from ten seconds.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A finish arriving after pause or leaving is dropped, so it cannot launch the
                // next screen behind a detail screen or after going back.
                if (paused || leaving) return;
                // pito and voz both default to true, so when neither key has been stored the user
                // gets the sound and the spoken name.
                if(prefs.getBoolean("pito",true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces slot 1, the first stretch, read from the static field set in
                    // onCreate.
                    String trainName = exerciseTitle1;
                    tts.speak(trainName);
                }
                progressBar.setProgress(0);
                // Hands over to ActivityFrags with no transition animation; finishAffinity then
                // closes this activity and those below it in the task that share its affinity, so
                // back does not return here.
                Intent intent = new Intent(FlexEnt03.this, ActivityFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };

        timer.start();
        // The start prompt is spoken after timer.start() on every start, including a resume after
        // a pause or an onPause restart.
        if (prefs.getBoolean("voz",true)) {
            String trainName = getResources().getString(R.string.start2);
            tts.speak(trainName);
        }
    }

    /**
     * Both checks read the same file with a default of false, so a key never written counts as not
     * set.
     */
    public boolean isSubscriptionFlagSet(String subscriptionTag) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(subscriptionTag, false);
    }

    public boolean isPurchaseFlagSet(String purchaseTag) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(purchaseTag, false);
    }

    /**
     * Marks leaving before finishing so that any pending tick or finish does nothing, then opens
     * FlexiAct explicitly instead of calling the default back handling; the close icon takes this
     * same path.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        startActivity(new Intent(FlexEnt03.this, FlexiAct.class));

    }

    /**
     * Portrait is requested before the layout is set, so the adaptive banner is sized for
     * portrait. The countdown views and prefs are ready before onCreate returns, which is before
     * any click can reach startTimer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty; the banner request does not wait for initialisation to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Marks the listed device id as a test device for ad requests made after this call.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build());

        adContainer = findViewById(R.id.ad_view_container);

        // Ads show only when none of the four stored flags is true; any one of them hides the
        // container.
        boolean isNotSubscribed = !isPurchaseFlagSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isPurchaseFlagSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isPurchaseFlagSet(SubsActivity.PREF_SUB_LIFETIME) &&
                !isSubscriptionFlagSet(SubsActivity.PREF_SUB_ACTIVE);

        adContainer.setVisibility(isNotSubscribed ? View.VISIBLE : View.GONE);

        // Posting defers the load until the main thread reaches this runnable, normally after the
        // first layout has sized the container that getAdSize reads; if its width is still 0, the
        // screen width is used.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Main configuration
        imageRes = R.drawable.est_flex_03;
        // These header values are static and are read again by InfoDialog.
        titleRes = R.string.est_flex_03;
        descRes = R.string.Desc_estiramientoa;
        coachRes = R.string.est_flexibility;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        // Exercise config
        exerciseSecs = "30";
        // Both strings are shown as given; the countdown started by continue is not derived from
        // them.
        restSecs = "15";

        // Slots are filled in row order from string resources and the ExerciseImages and
        // StringConstants tables; the resource numbers do not follow row order, so only the slot
        // number tells which row a stretch lands in.
        exerciseTitle1 = getResources().getString(R.string.est_50);
        exerciseDesc1 = getResources().getString(R.string.Desc_est_50);
        exerciseGif1 = ExerciseImages.stabilityImage50;
        exerciseVideo1 = StringConstants.stabilityVideo50;

        exerciseTitle2 = getResources().getString(R.string.est_51);
        exerciseDesc2 = getResources().getString(R.string.Desc_est_51);
        exerciseGif2 = ExerciseImages.stabilityImage51;
        exerciseVideo2 = StringConstants.stabilityVideo51;

        exerciseTitle3 = getResources().getString(R.string.est_37);
        exerciseDesc3 = getResources().getString(R.string.Desc_est_37);
        exerciseGif3 = ExerciseImages.stabilityImage37;
        exerciseVideo3 = StringConstants.stabilityVideo37;

        exerciseTitle4 = getResources().getString(R.string.est_38);
        exerciseDesc4 = getResources().getString(R.string.Desc_est_38);
        exerciseGif4 = ExerciseImages.stabilityImage38;
        exerciseVideo4 = StringConstants.stabilityVideo38;

        exerciseTitle5 = getResources().getString(R.string.est_75);
        exerciseDesc5 = getResources().getString(R.string.Desc_est_75);
        exerciseGif5 = ExerciseImages.stabilityImage75;
        exerciseVideo5 = StringConstants.stabilityVideo75;

        exerciseTitle6 = getResources().getString(R.string.est_76);
        exerciseDesc6 = getResources().getString(R.string.Desc_est_76);
        exerciseGif6 = ExerciseImages.stabilityImage76;
        exerciseVideo6 = StringConstants.stabilityVideo76;

        exerciseTitle7 = getResources().getString(R.string.est_06);
        exerciseDesc7 = getResources().getString(R.string.Desc_est_06);
        exerciseGif7 = ExerciseImages.stabilityImage06;
        exerciseVideo7 = StringConstants.stabilityVideo06;

        exerciseTitle8 = getResources().getString(R.string.est_07);
        exerciseDesc8 = getResources().getString(R.string.Desc_est_07);
        exerciseGif8 = ExerciseImages.stabilityImage07;
        exerciseVideo8 = StringConstants.stabilityVideo07;

        exerciseTitle9 = getResources().getString(R.string.est_35);
        exerciseDesc9 = getResources().getString(R.string.Desc_est_35);
        exerciseGif9 = ExerciseImages.stabilityImage35;
        exerciseVideo9 = StringConstants.stabilityVideo35;

        exerciseTitle10 = getResources().getString(R.string.est_36);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_36);
        exerciseGif10 = ExerciseImages.stabilityImage36;
        exerciseVideo10 = StringConstants.stabilityVideo36;

        exerciseTitle11 = getResources().getString(R.string.est_40);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_40);
        exerciseGif11 = ExerciseImages.stabilityImage40;
        exerciseVideo11 = StringConstants.stabilityVideo40;

        exerciseTitle12 = getResources().getString(R.string.est_63);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_63);
        exerciseGif12 = ExerciseImages.stabilityImage63;
        exerciseVideo12 = StringConstants.stabilityVideo63;

        exerciseTitle13 = getResources().getString(R.string.est_39);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_39);
        exerciseGif13 = ExerciseImages.stabilityImage39;
        exerciseVideo13 = StringConstants.stabilityVideo39;

        exerciseTitle14 = getResources().getString(R.string.est_14);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_14);
        exerciseGif14 = ExerciseImages.stabilityImage14;
        exerciseVideo14 = StringConstants.stabilityVideo14;

        exerciseTitle15 = getResources().getString(R.string.est_30);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_30);
        exerciseGif15 = ExerciseImages.stabilityImage30;
        exerciseVideo15 = StringConstants.stabilityVideo30;

        // Exercises
        TextView title1 = findViewById(R.id.text01);
        // Ids text01 to text15 pair with slots 1 to 15, and the gif and secs views below follow
        // the same numbering.
        title1.setText(exerciseTitle1);

        TextView title2 = findViewById(R.id.text02);
        title2.setText(exerciseTitle2);

        TextView title3 = findViewById(R.id.text03);
        title3.setText(exerciseTitle3);

        TextView title4 = findViewById(R.id.text04);
        title4.setText(exerciseTitle4);

        TextView title5 = findViewById(R.id.text05);
        title5.setText(exerciseTitle5);

        TextView title6 = findViewById(R.id.text06);
        title6.setText(exerciseTitle6);

        TextView title7 = findViewById(R.id.text07);
        title7.setText(exerciseTitle7);

        TextView title8 = findViewById(R.id.text08);
        title8.setText(exerciseTitle8);

        TextView title9 = findViewById(R.id.text09);
        title9.setText(exerciseTitle9);

        TextView title10 = findViewById(R.id.text10);
        title10.setText(exerciseTitle10);

        TextView title11 = findViewById(R.id.text11);
        title11.setText(exerciseTitle11);

        TextView title12 = findViewById(R.id.text12);
        title12.setText(exerciseTitle12);

        TextView title13 = findViewById(R.id.text13);
        title13.setText(exerciseTitle13);

        TextView title14 = findViewById(R.id.text14);
        title14.setText(exerciseTitle14);

        TextView title15 = findViewById(R.id.text15);
        title15.setText(exerciseTitle15);

        // Gifs
        GifImageView gif1 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle, so pending loads stop when
        // it is destroyed.
        Glide.with(this).load(exerciseGif1).into(gif1);

        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif2);

        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif3);

        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif4);

        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif5);

        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif6);

        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif7);

        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif8).into(gif8);

        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif9).into(gif9);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);

        // Secs
        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exercise duration string.
        secs01.setText(exerciseSecs);

        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSecs);

        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSecs);

        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSecs);

        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSecs);

        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSecs);

        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSecs);

        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSecs);

        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSecs);

        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSecs);

        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSecs);

        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSecs);

        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSecs);

        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSecs);

        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSecs);

        // Onclicks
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

        // Every row sets both flags before opening the detail screen, so the countdown stops
        // instead of finishing in the background. The user has to tap continue to resume it.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSecs), String.valueOf(restSecs),
                new String[]{exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8, exerciseTitle9, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8, exerciseDesc9, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8, exerciseGif9, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8, exerciseVideo9, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        // Tapping a row opens the detail screen for that slot, with its title, description, gif
        // and video as the titulo, desc, gif and video extras; all fifteen listeners repeat this
        // and differ only in the slot they read.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                // The intent is built from the application context but started from this activity,
                // so the detail screen opens in this task.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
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

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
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

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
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

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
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

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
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

        // Slot 15's extras come from the same fields that filled its title and gif views, so
        // changing a slot updates both the row and its detail screen.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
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

        // Rotated by 180 degrees, so the bar is drawn flipped end to end while its value falls as
        // time runs out.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);

        // Shows the start prompt until the first tick clears it.
        statusText.setText(R.string.start);

        // One speaker per activity instance; startTimer, onFinish and the pause button all use it.
        tts = new TextToSpeaker();
        tts.init(this);

        ImageView pestana_close = findViewById(R.id.buttonClose);
        pestana_close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The menu does not touch paused or leaving, so a running countdown keeps going
                // behind it.
                new MenuDialog(FlexEnt03.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only paused is set; when the settings screen covers this one, onPause sees the
                // flag and does not schedule a restart, so the user must tap continue after
                // returning.
                paused = true;
                Intent editarIntent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(editarIntent);
            }
        });

        // Assigned after the listeners are registered but before onCreate returns, so no click
        // handler or timer callback reads it while it is null.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Like the edit button, the info dialog stops the countdown at its next tick, and
                // dismissing the dialog does not resume it.
                paused = true;
                new InfoDialog(FlexEnt03.this);
            }
        });

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The only button that starts the countdown; with no earlier run it counts from
                // 10000 ms.
                startTimer();
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The pause prompt is spoken even when no countdown is running.
                if (prefs.getBoolean("voz",true)) {
                    String trainName = getResources().getString(R.string.sn_pause);
                    tts.speak(trainName);
                }
                // The timer is not cancelled here; its next tick sees the flag and stops, leaving
                // remainingMillis at the value of the last tick.
                paused = true;
            }
        });

        // Passes the launching intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());

    }

    /**
     * Non-static inner class: constructing it builds and shows the dialog at once, so callers just
     * create it and keep no reference.
     */
    public class InfoDialog {
        InfoDialog(Context contexto) {
            final Dialog dialog = new Dialog(contexto);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            // A transparent window background lets the layout's own background show, placed full
            // width at the bottom by the settings that follow.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // Values come from the static routine fields, so the dialog shows whatever the latest
            // onCreate wrote.
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSecs);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSecs);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Releases the banner before the activity is torn down; adView stays null if loadBannerAd
     * never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The banner is paused before super.onPause here and resumed after super.onResume in onResume.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (timer != null && !(paused || leaving)) {
            // Cancelled here because onTick would not stop a countdown with neither flag set.
            // Flagged countdowns are skipped: they already stop themselves and must stay stopped
            // when the user comes back.
            timer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before restarting, so one cancel in onPause leads to exactly one restart here.
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        if (adView != null) {
            adView.resume();
        }
    }
}
