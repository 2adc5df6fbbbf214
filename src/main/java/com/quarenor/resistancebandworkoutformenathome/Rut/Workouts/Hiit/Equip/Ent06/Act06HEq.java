/*
 * Shows one HIIT routine before it starts and runs a short pre-start countdown. onCreate reads the
 * difficulty flags from the "Workout" preferences to choose the exercise and rest seconds. It then
 * fills the public static exercise fields for ten slots, numbered 1–9 and 15, draws them into list
 * rows, and wires each row to open DetailActCls. The countdown is driven by startCountdown
 * together with the interrupted and exiting flags and remainingMillis, which the pause, continue,
 * navigation and lifecycle handlers share. When it finishes it plays optional cues, opens ActFrags
 * and clears the task. A banner ad is shown only when none of the purchase or subscription flags
 * is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent06;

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

import androidx.appcompat.app.AppCompatActivity;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

public class Act06HEq extends AppCompatActivity {

    /**
     * Holds the banner. buildAdSize measures its width to size the ad, and onCreate hides it for
     * paying users.
     */
    private FrameLayout adContainer;
    /**
     * Created only in loadBannerAd, so it stays null until the posted runnable runs; this is why
     * the lifecycle methods check it before use.
     */
    private AdView bannerAd;

    /**
     * The "Workout" preferences file, read once in onCreate for the level1/level2/level3 flags.
     */
    SharedPreferences workoutPrefs;

    /**
     * Created and initialised in onCreate; startCountdown, the countdown's onFinish and the pause
     * button all speak through it.
     */
    private TextToSpeaker speaker = null;

    /**
     * Set by pause, info, edit and row taps. A running countdown cancels itself on its next tick,
     * and onFinish returns early; startCountdown clears it again.
     */
    private boolean interrupted = false;
    /**
     * Set by back/close and row taps. It stops the countdown the same way as interrupted, and it
     * also keeps onPause from scheduling a restart.
     */
    private boolean exiting = false;
    /**
     * Time left in ms, starting at 10 s. Each tick overwrites it, so a later startCountdown
     * resumes rather than restarting. For example, pausing at 6.3 s left makes the next start
     * count down 6.3 s.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set in onPause only when a countdown was running and not already stopping; onResume consumes
     * it.
     */
    private boolean restartOnResume = false;

    /**
     * Default preferences, holding the "pito" and "voz" switches, both read with default true. It
     * is assigned in onCreate before the continue button that starts the countdown is wired.
     */
    private SharedPreferences defaultPrefs;

    private ProgressBar progressBar;
    private TextView countdownText;
    private TextView statusText;

    /**
     * Resource ids for the routine header. Being static, they are also read by InfoDialog and stay
     * set after this instance is gone.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int levelRes;
    public static int coachRes;

    /**
     * Slot titles. Each slot N has a title, description, gif and video assigned together in
     * onCreate and sent as extras by the matching row.
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseTitle9;
    public static String exerciseTitle15;


    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseDesc9;
    public static String exerciseDesc15;

    /**
     * Shown as text, so they are strings. Only a level flag assigns them; when none of the three
     * is true they keep any earlier value or stay null.
     */
    public static String exerciseSecs;
    public static String restSecs;

    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseGif9;
    public static String exerciseGif15;


    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;
    public static String exerciseVideo9;
    public static String exerciseVideo15;



    /**
     * Converts the container width from pixels to dp for an anchored adaptive banner. For example,
     * 1080 px at density 2.75 gives 392 dp. A width of 0 means the container is not laid out yet,
     * so the screen width is used instead.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Separate private file holding the purchase and subscription booleans written under the
     * SubsActivity keys.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Replaces whatever the container held with a new AdView. The size must be set before loadAd,
     * and buildAdSize depends on adContainer already being measured.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        AdSize adSize = buildAdSize();
        bannerAd.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        bannerAd.loadAd(adRequest);
    }

    /**
     * Starts or resumes the countdown from remainingMillis with 100 ms ticks. Clearing both flags
     * first lets it restart after a pause or a row tap.
     */
    private void startCountdown() {
        interrupted = false;
        exiting = false;
        // Cancels any previous timer so two countdowns never tick into the same views and
        // remainingMillis.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This flag check is how pause, back and the other handlers stop the timer: they
                // only set flags, and the timer cancels itself here within about 100 ms.
                if (interrupted || exiting) {
                    cancel();
                    return;
                }
                // Integer division truncates, so 6300 ms shows "6" and the last 999 ms shows "0".
                countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                // Clears the start prompt that onCreate placed in statusText.
                statusText.setText("");
                // Progress is counted in tenths of a second: 10000 ms gives 100 and 6300 ms gives
                // 63. The bar is rotated 180° in onCreate, so it drains in the reversed direction.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                // Saving the value on each tick is what makes a pause resumable; the value can lag
                // the real time left by up to one tick.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A timer stopped by a flag exactly as it expires must not navigate away.
                if (interrupted || exiting) return;

                // The alert sound plays unless "pito" is explicitly false.
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                // Announces the slot-1 title through TextToSpeaker when "voz" is not false.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String textToSpeak = exerciseTitle1;
                    speaker.speak(textToSpeak);
                }

                progressBar.setProgress(0);

                // Moves on to ActFrags without a transition animation. finishAffinity then removes
                // this screen and the ones below it in the task, so back cannot return to the
                // countdown.
                Intent mainIntent = new Intent(Act06HEq.this, ActFrags.class);
                startActivity(mainIntent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // Spoken on every start, including the automatic restart from onResume and repeated
        // continue taps.
        if (defaultPrefs.getBoolean("voz", true)) {
            String startText = this.getResources().getString(R.string.start2);
            speaker.speak(startText);
        }
    }

    /**
     * Reads the flag from the purchase file; a missing key counts as false.
     */
    public boolean hasSubscriptionPref(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Same lookup as hasSubscriptionPref, against the same file and with the same false default.
     */
    public boolean hasPurchasePref(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Marking exiting first makes a running countdown cancel on its next tick and prevents onPause
     * from arranging a restart. After finish, the routine tabs screen is opened.
     */
    @Override
    public void onBackPressed() {
        exiting = true;
        finish();
        startActivity(new Intent(this, HiitActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the Mobile Ads SDK; the completion callback does nothing, and the banner request
        // is issued later from a posted runnable.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The request configuration is set here, before loadBannerAd runs, so it applies to the
        // banner request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Crear banner
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags being true hides the banner container. All four default to
        // false when absent.
        boolean billingPurchasedSubConsumable = hasPurchasePref(SubsActivity.PREF_SUB_MONTHLY);
        boolean billingPurchasedProUnlimited = hasPurchasePref(SubsActivity.PREF_SUB_YEARLY);
        boolean billingPurchasedTokens = hasPurchasePref(SubsActivity.PREF_SUB_LIFETIME);
        boolean hasActiveSubscription = hasSubscriptionPref(SubsActivity.PREF_SUB_ACTIVE);

        // Check if there is a purchase or any subscription
        if (billingPurchasedSubConsumable || billingPurchasedProUnlimited ||
                billingPurchasedTokens || hasActiveSubscription) {
            // If the user has made any purchase or has any subscription,
            // hide the ad container
            adContainer.setVisibility(View.GONE);
        } else {
            // If the user hasn't made any purchase or doesn't have any subscription,
            // show the ad container
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loading until after the first layout pass, so adContainer.getWidth() in
        // buildAdSize is usually already non-zero.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        // Each flag is read once; later changes to these preferences are not seen until the screen
        // is recreated.
        workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        boolean[] whichLevel1 = {workoutPrefs.getBoolean("level1",false)};
        boolean[] whichLevel2 = {workoutPrefs.getBoolean("level2",false)};
        boolean[] whichLevel3 = {workoutPrefs.getBoolean("level3",false)};


        // The first true flag wins, so level1 takes priority over level2 and level3. For example,
        // only level2 set gives 45 s of exercise and 45 s of rest.
        if (whichLevel1[0]) {
        levelRes = R.string.levelFacil;
        exerciseSecs = "35";
        restSecs="55";
        }
        else if (whichLevel2[0]) {
        levelRes = R.string.levelMedio;
        exerciseSecs = "45";
        restSecs="45";
        }
        else if (whichLevel3[0]) {
        levelRes = R.string.levelDificil;
        exerciseSecs = "55";
        restSecs="35";
        }


        // Header resources are fixed for this routine and do not depend on the level.
        imageRes = R.drawable.bandas_06;
        titleRes = R.string.hiit_06;
        descRes = R.string.Desc_hiits;
        coachRes = R.string.coach_hiit;




        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);
        ((TextView) findViewById(R.id.desc)).setText(descRes);
        ((TextView) findViewById(R.id.level)).setText(levelRes);


        // Slot 1 takes its title and its description from the same string id; the title is also
        // what onFinish speaks.
        exerciseTitle1 = getResources().getString(R.string.bandas_31);
        exerciseDesc1 = getResources().getString(R.string.bandas_31);
        exerciseGif1 = ExerciseImages.resistanceBandImage31;
        exerciseVideo1 = StringConstants.resistanceBandVideo31;

        exerciseTitle2 = getResources().getString(R.string.bandas_06);
        exerciseDesc2 = getResources().getString(R.string.bandas_06);
        exerciseGif2 = ExerciseImages.resistanceBandImage06;
        exerciseVideo2 = StringConstants.resistanceBandVideo06;

        exerciseTitle3 = getResources().getString(R.string.bandas_06);
        exerciseDesc3 = getResources().getString(R.string.bandas_06);
        exerciseGif3 = ExerciseImages.resistanceBandImage06;
        exerciseVideo3 = StringConstants.resistanceBandVideo06;

        exerciseTitle4 = getResources().getString(R.string.bandas_17);
        exerciseDesc4 = getResources().getString(R.string.bandas_17);
        exerciseGif4 = ExerciseImages.resistanceBandImage17;
        exerciseVideo4 = StringConstants.resistanceBandVideo17;

        exerciseTitle5 = getResources().getString(R.string.bandas_17);
        exerciseDesc5 = getResources().getString(R.string.bandas_17);
        exerciseGif5 = ExerciseImages.resistanceBandImage17;
        exerciseVideo5 = StringConstants.resistanceBandVideo17;

        // From slot 6 on, titles and descriptions come from separate string ids.
        exerciseTitle6 = getResources().getString(R.string.z40);
        exerciseDesc6 = getResources().getString(R.string.Desc_z40);
        exerciseGif6 = ExerciseImages.exerciseImage40;
        exerciseVideo6 = StringConstants.exerciseVideo40;

        exerciseTitle7 = getResources().getString(R.string.z55);
        exerciseDesc7 = getResources().getString(R.string.Desc_z55);
        exerciseGif7 = ExerciseImages.exerciseImage55;
        exerciseVideo7 = StringConstants.exerciseVideo55;

        exerciseTitle8 = getResources().getString(R.string.z56);
        exerciseDesc8 = getResources().getString(R.string.Desc_z56);
        exerciseGif8 = ExerciseImages.exerciseImage56;
        exerciseVideo8 = StringConstants.exerciseVideo56;

        exerciseTitle9 = getResources().getString(R.string.z75);
        exerciseDesc9 = getResources().getString(R.string.Desc_z75);
        exerciseGif9 = ExerciseImages.exerciseImage75;
        exerciseVideo9 = StringConstants.exerciseVideo75;

        // Slot 15 is filled and wired like slots 1–9, with views named 15.
        exerciseTitle15 = getResources().getString(R.string.z91);
        exerciseDesc15 = getResources().getString(R.string.Desc_z91);
        exerciseGif15 = ExerciseImages.exerciseImage91;
        exerciseVideo15 = StringConstants.exerciseVideo91;

        ((TextView) findViewById(R.id.text01)).setText(exerciseTitle1);
        ((TextView) findViewById(R.id.text02)).setText(exerciseTitle2);
        ((TextView) findViewById(R.id.text03)).setText(exerciseTitle3);
        ((TextView) findViewById(R.id.text04)).setText(exerciseTitle4);
        ((TextView) findViewById(R.id.text05)).setText(exerciseTitle5);
        ((TextView) findViewById(R.id.text06)).setText(exerciseTitle6);
        ((TextView) findViewById(R.id.text07)).setText(exerciseTitle7);
        ((TextView) findViewById(R.id.text08)).setText(exerciseTitle8);
        ((TextView) findViewById(R.id.text09)).setText(exerciseTitle9);
        ((TextView) findViewById(R.id.text15)).setText(exerciseTitle15);

        // Glide loads each slot's gif model into its GifImageView, tied to this activity's
        // lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(exerciseGif1).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif2).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif3).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif4).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif5).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif6).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif7).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(exerciseGif8).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(exerciseGif9).into(gif09);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gif15);

        ((TextView) findViewById(R.id.secs01)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSecs);


        // Each row opens the detail screen for its own slot's four fields.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Tapping a row stops the countdown through both flags before leaving. Returning does not
        // restart it; the continue button resumes from remainingMillis.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act06HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        // Same stop-and-open pattern, using slot 2's fields.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act06HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act06HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act06HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act06HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act06HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act06HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act06HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act06HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", exerciseGif9);
                intent.putExtra("video", exerciseVideo9);
                startActivity(intent);
            }
        });

        // Slot 15 uses the same pattern, passing the exerciseTitle15 group.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                exiting = true;
                Intent intent = new Intent(Act06HEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video", exerciseVideo15);
                startActivity(intent);
            }
        });


        //Inicializa progress bar
        progressBar = findViewById(R.id.progressBar);
        // Rotating 180° flips the bar's direction, and onTick lowers progress over time.
        progressBar.setRotation(180f);
        countdownText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // Stays visible until the first tick clears it.
        statusText.setText(R.string.start);

        // Must run before any start, pause or finish code calls speak.
        speaker = new TextToSpeaker();
        speaker.init(this);

        //Inicializar botón salir
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Routes through onBackPressed so the close button sets exiting the same way the back key
        // does.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //Inicializar botón menu
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MenuDialog menuDialog = new MenuDialog(Act06HEq.this);

            }
        });
        //Inicializar botón editar
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        // Only interrupted is set, which is enough to stop the timer and to keep onPause from
        // scheduling a restart.
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Assigned here, before the continue button, the only path into startCountdown, is wired.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        //Inicializar botón info
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the info dialog stops the countdown; dismissing it does not resume it.
                interrupted = true;
                Act06HEq.InfoDialog infoDialog = new Act06HEq.InfoDialog(Act06HEq.this);
            }
        });
        // Inicializar botón continuar
        ImageView buttonContinuar = findViewById(R.id.continuar);
        // Each tap cancels any running timer and starts again from the saved remainingMillis,
        // speaking the start text again.
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startCountdown();
            }
        });
        // Inicializar botón pausa
        ImageView buttonPausa = findViewById(R.id.pausa);
        // Speaks the pause text, then sets the flag; the timer cancels on its next tick and keeps
        // the last saved time.
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (defaultPrefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_pause);
                    speaker.speak(textToSpeak);
                }
                interrupted = true;
            }
        });

        // Obtener Intent
        Intent intent = getIntent();

        // onNewIntent is not overridden in this class, so this passes the launch intent to the
        // inherited handler.
        onNewIntent(intent);
    }

    // Esta clase crea un cuadro de diálogo por encima de la pantalla de actividad actual

    public class InfoDialog {
        // Inicializar contexto y clase de cuadro de diálogo
        InfoDialog(Context context) {
            //inicializar cuadro de diálogo
            final Dialog dialog = new Dialog(context);
            // establecer el contenido
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The back key can dismiss the dialog as well as the OK button.
            dialog.setCancelable(true);
            // A transparent window background lets the dialog_info layout supply its own shape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The content must be set before the findViewById calls below can find the text views.
            dialog.setContentView(R.layout.dialog_info);
            //Animación y posición
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Full width and bottom gravity, with the DialogAnimation style for showing and
            // hiding.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Reads the static header and level fields set in onCreate, so it shows the current
            // routine and timings.
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSecs);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSecs);

            // establece el botón
            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            //mostrar cuadro de diálogo
            dialog.show();
        }
    }


    @Override
    public void onDestroy() {
        // Releases the banner's resources before the activity is torn down.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses banner activity while the screen is not in the foreground.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || exiting)) {
            countdown.cancel();
            // Only a countdown that was still running is remembered; one already stopped by a flag
            // stays stopped.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts from the saved remainingMillis. For example, leaving at 4.2 s resumes at about
        // 4.2 s, and the start text is spoken again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // Resumes the banner paused in onPause.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }


}
