/*
 * Runs one workout session screen for the exercise routine chosen in the "Workout" preferences and
 * manages its ads. onCreate checks the "act01" to "act07" flags in order, copies the first
 * matching routine's image, fifteen instruction lines, fifteen GIF addresses and seconds label
 * into static fields, and shows Exercise1Fragment in the content area. ExerciseInfoDialog reads
 * those static fields to fill its fifteen rows. CloseRoutineDialog, opened by the close icon or
 * the back key, either dismisses itself or finishes this screen, reopens the matching routine
 * activity and may show an interstitial. Subscription flags in "MyPrf2023_1" hide the banner
 * container and block the interstitial.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01.w;

import com.bumptech.glide.Glide;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.exercise9.Exercise1Fragment;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01.M6_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent02.M6_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent03.M6_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent04.M6_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent05.M6_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent06.M6_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent07.M6_7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

public class ActFrags extends AppCompatActivity {

    /**
     * Drawable resource id for the header image, set in onCreate. Because it is static it outlives
     * this instance, so when no routine flag matches it still holds the value from an earlier run,
     * or 0 if none ran.
     */
    public static int imageResId;
    /**
     * The fifteen exercise titles of the chosen routine, in display order. ExerciseInfoDialog is a
     * static nested class, so it can only reach this data through these static fields.
     */
    public static String instructionLine1, instructionLine2, instructionLine3, instructionLine4, instructionLine5, instructionLine6, instructionLine7, instructionLine8, instructionLine9, instructionLine10, instructionLine11, instructionLine12, instructionLine13, instructionLine14, instructionLine15;
    /**
     * GIF sources for the fifteen exercises, matched by number to instructionLine1 to
     * instructionLine15 and handed to Glide in ExerciseInfoDialog.
     */
    public static String gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5, gifUrl6, gifUrl7, gifUrl8, gifUrl9, gifUrl10, gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15;
    /**
     * One duration label taken from the chosen routine and shown on all fifteen rows of the info
     * dialog.
     */
    public static String secondsLabel;

    /**
     * Filled only by the load callback in onCreate. It stays null until loading succeeds and is
     * reset to null if loading fails, which is why showInterstitialIfAllowed checks it before use.
     */
    private InterstitialAd interstitialAd;

    /**
     * Swaps the fragment in R.id.content_main with a replace transaction, so at most one fragment
     * added this way occupies the container. commit() runs the change asynchronously, on the next
     * pass of the main thread.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Layout frame that holds the banner. loadBannerAd rebuilds its children, and its visibility
     * is set from the subscription flags.
     */
    private FrameLayout adContainer;
    /**
     * Created in loadBannerAd, so it is null until the posted runnable has run. The lifecycle
     * methods therefore check it before use.
     */
    private AdView bannerAdView;

    /**
     * Works out an adaptive banner size from the container's width in dp and the current
     * orientation.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density = metrics.density;
        // getWidth() and widthPixels are both pixel counts, and the division below turns them into
        // dp. For example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to
        // 392 dp.
        float adWidthPixels = adContainer.getWidth();
        // Falls back to the screen width while the container is not laid out yet
        if (adWidthPixels == 0) {
            adWidthPixels = metrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        // The SDK picks the banner height for this dp width. Because the width comes from the
        // container, the banner fills the frame's width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a new AdView on each call, puts it into adContainer and requests an ad. It runs from
     * the runnable posted in onCreate, so the container has usually been laid out by then.
     */
    private void loadBannerAd() {
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // Clears the frame first, so a repeated call replaces the old banner instead of stacking a
        // second one beside it.
        adContainer.removeAllViews();
        adContainer.addView(bannerAdView);

        // The size is measured only after the view is in the container, and it must be set before
        // loadAd is called.
        AdSize adSize = createAdSize();
        bannerAdView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    /**
     * Shows the interstitial only when all four subscription keys are false, which is the exact
     * negation of the check in onCreate. For example, with only the yearly key true, nothing is
     * shown. Nothing is shown either if the ad has not loaded yet or failed to load.
     */
    private void showInterstitialIfAllowed() {
        if (!isFlagSet(SubsActivity.PREF_SUB_MONTHLY) && !isFlagSet(SubsActivity.PREF_SUB_YEARLY) && !isFlagSet(SubsActivity.PREF_SUB_LIFETIME) && !isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }

    /**
     * Does not call super, so the back key never closes the screen directly. It always asks
     * through the close dialog first.
     */
    @Override
    public void onBackPressed() {
        new CloseRoutineDialog(ActFrags.this);
    }

    /**
     * Every subscription flag lives in the private preferences file "MyPrf2023_1". A missing key
     * reads as false.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Reads a boolean from getPrefs() with false as the default. It gives the same result as
     * isFlagSet for the same key.
     */
    public boolean isFlagEnabled(String flagName) {
        return getPrefs().getBoolean(flagName, false);
    }

    /**
     * Same lookup as isFlagEnabled. onCreate and showInterstitialIfAllowed use it for the monthly,
     * yearly and lifetime keys.
     */
    public boolean isFlagSet(String flagName) {
        return getPrefs().getBoolean(flagName, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated, so the ad width is always
        // measured in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        // Debug log of the ad SDK version. It has no effect on behaviour.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK. The completion listener is empty, so later ad requests do not wait
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // Registers a test device list for the ad requests made after this point, the banner and
        // the interstitial included.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // If any one of the four subscription keys is true the banner frame is GONE; if all are
        // false it is VISIBLE. The banner is still requested in both cases.
        if (isFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                isFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBannerAd until the frame has been attached and usually laid out, so
        // createAdSize can read a real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Read which workout is selected from SharedPreferences
        SharedPreferences workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Only "act01" defaults to true. So when nothing has been stored, or act01 was never set
        // to false, routine 1 is picked even if a later flag is also true.
        boolean[] workout_act01 = {workoutPrefs.getBoolean("act01", true)};
        boolean[] workout_act02 = {workoutPrefs.getBoolean("act02", false)};
        boolean[] workout_act03 = {workoutPrefs.getBoolean("act03", false)};
        boolean[] workout_act04 = {workoutPrefs.getBoolean("act04", false)};
        boolean[] workout_act05 = {workoutPrefs.getBoolean("act05", false)};
        boolean[] workout_act06 = {workoutPrefs.getBoolean("act06", false)};
        boolean[] workout_act07 = {workoutPrefs.getBoolean("act07", false)};

        // Determine which routine to show based on SharedPreferences flags
        if (workout_act01[0]) {
            // The branches copy the same set of values from each routine activity's static fields,
            // only under different names. For example, with act01=false, act02=false and
            // act03=true, the M6_3Act fields are used. Only the first true flag counts.
            imageResId = M6_1Act.imageRes;
            instructionLine1 = M6_1Act.title1;
            instructionLine2 = M6_1Act.title2;
            instructionLine3 = M6_1Act.title3;
            instructionLine4 = M6_1Act.title4;
            instructionLine5 = M6_1Act.title5;
            instructionLine6 = M6_1Act.title6;
            instructionLine7 = M6_1Act.title7;
            instructionLine8 = M6_1Act.title8;
            instructionLine9 = M6_1Act.title9;
            instructionLine10 = M6_1Act.title10;
            instructionLine11 = M6_1Act.title11;
            instructionLine12 = M6_1Act.title12;
            instructionLine13 = M6_1Act.title13;
            instructionLine14 = M6_1Act.title14;
            instructionLine15 = M6_1Act.title15;
            gifUrl1 = M6_1Act.gif1;
            gifUrl2 = M6_1Act.gif2;
            gifUrl3 = M6_1Act.gif3;
            gifUrl4 = M6_1Act.gif4;
            gifUrl5 = M6_1Act.gif5;
            gifUrl6 = M6_1Act.gif6;
            gifUrl7 = M6_1Act.gif7;
            gifUrl8 = M6_1Act.gif8;
            gifUrl9 = M6_1Act.gif9;
            gifUrl10 = M6_1Act.gif10;
            gifUrl11 = M6_1Act.gif11;
            gifUrl12 = M6_1Act.gif12;
            gifUrl13 = M6_1Act.gif13;
            gifUrl14 = M6_1Act.gif14;
            gifUrl15 = M6_1Act.gif15;
            // The routine's one seconds value, later shown beside every exercise in the info
            // dialog.
            secondsLabel = M6_1Act.exerciseSecs;
        } else if (workout_act02[0]) {
            imageResId = M6_2Act.imageRes;
            instructionLine1 = M6_2Act.title1;
            instructionLine2 = M6_2Act.title2;
            instructionLine3 = M6_2Act.title3;
            instructionLine4 = M6_2Act.title4;
            instructionLine5 = M6_2Act.title5;
            instructionLine6 = M6_2Act.title6;
            instructionLine7 = M6_2Act.title7;
            instructionLine8 = M6_2Act.title8;
            instructionLine9 = M6_2Act.title9;
            instructionLine10 = M6_2Act.title10;
            instructionLine11 = M6_2Act.title11;
            instructionLine12 = M6_2Act.title12;
            instructionLine13 = M6_2Act.title13;
            instructionLine14 = M6_2Act.title14;
            instructionLine15 = M6_2Act.title15;
            gifUrl1 = M6_2Act.gifUrl1;
            gifUrl2 = M6_2Act.gifUrl2;
            gifUrl3 = M6_2Act.gifUrl3;
            gifUrl4 = M6_2Act.gifUrl4;
            gifUrl5 = M6_2Act.gifUrl5;
            gifUrl6 = M6_2Act.gifUrl6;
            gifUrl7 = M6_2Act.gifUrl7;
            gifUrl8 = M6_2Act.gifUrl8;
            gifUrl9 = M6_2Act.gifUrl9;
            gifUrl10 = M6_2Act.gifUrl10;
            gifUrl11 = M6_2Act.gifUrl11;
            gifUrl12 = M6_2Act.gifUrl12;
            gifUrl13 = M6_2Act.gifUrl13;
            gifUrl14 = M6_2Act.gifUrl14;
            gifUrl15 = M6_2Act.gifUrl15;
            secondsLabel = M6_2Act.exerciseSeconds;
        } else if (workout_act03[0]) {
            imageResId = M6_3Act.imageResId;
            instructionLine1 = M6_3Act.exerciseTitle01;
            instructionLine2 = M6_3Act.exerciseTitle02;
            instructionLine3 = M6_3Act.exerciseTitle03;
            instructionLine4 = M6_3Act.exerciseTitle04;
            instructionLine5 = M6_3Act.exerciseTitle05;
            instructionLine6 = M6_3Act.exerciseTitle06;
            instructionLine7 = M6_3Act.exerciseTitle07;
            instructionLine8 = M6_3Act.exerciseTitle08;
            instructionLine9 = M6_3Act.exerciseTitle09;
            instructionLine10 = M6_3Act.exerciseTitle10;
            instructionLine11 = M6_3Act.exerciseTitle11;
            instructionLine12 = M6_3Act.exerciseTitle12;
            instructionLine13 = M6_3Act.exerciseTitle13;
            instructionLine14 = M6_3Act.exerciseTitle14;
            instructionLine15 = M6_3Act.exerciseTitle15;
            gifUrl1 = M6_3Act.exerciseGif01;
            gifUrl2 = M6_3Act.exerciseGif02;
            gifUrl3 = M6_3Act.exerciseGif03;
            gifUrl4 = M6_3Act.exerciseGif04;
            gifUrl5 = M6_3Act.exerciseGif05;
            gifUrl6 = M6_3Act.exerciseGif06;
            gifUrl7 = M6_3Act.exerciseGif07;
            gifUrl8 = M6_3Act.exerciseGif08;
            gifUrl9 = M6_3Act.exerciseGif09;
            gifUrl10 = M6_3Act.exerciseGif10;
            gifUrl11 = M6_3Act.exerciseGif11;
            gifUrl12 = M6_3Act.exerciseGif12;
            gifUrl13 = M6_3Act.exerciseGif13;
            gifUrl14 = M6_3Act.exerciseGif14;
            gifUrl15 = M6_3Act.exerciseGif15;
            secondsLabel = M6_3Act.exerciseSeconds;
        } else if (workout_act04[0]) {
            imageResId = M6_4Act.imageRes;
            instructionLine1 = M6_4Act.exerciseTitle1;
            instructionLine2 = M6_4Act.exerciseTitle2;
            instructionLine3 = M6_4Act.exerciseTitle3;
            instructionLine4 = M6_4Act.exerciseTitle4;
            instructionLine5 = M6_4Act.exerciseTitle5;
            instructionLine6 = M6_4Act.exerciseTitle6;
            instructionLine7 = M6_4Act.exerciseTitle7;
            instructionLine8 = M6_4Act.exerciseTitle8;
            instructionLine9 = M6_4Act.exerciseTitle9;
            instructionLine10 = M6_4Act.exerciseTitle10;
            instructionLine11 = M6_4Act.exerciseTitle11;
            instructionLine12 = M6_4Act.exerciseTitle12;
            instructionLine13 = M6_4Act.exerciseTitle13;
            instructionLine14 = M6_4Act.exerciseTitle14;
            instructionLine15 = M6_4Act.exerciseTitle15;
            gifUrl1 = M6_4Act.exerciseGif1;
            gifUrl2 = M6_4Act.exerciseGif2;
            gifUrl3 = M6_4Act.exerciseGif3;
            gifUrl4 = M6_4Act.exerciseGif4;
            gifUrl5 = M6_4Act.exerciseGif5;
            gifUrl6 = M6_4Act.exerciseGif6;
            gifUrl7 = M6_4Act.exerciseGif7;
            gifUrl8 = M6_4Act.exerciseGif8;
            gifUrl9 = M6_4Act.exerciseGif9;
            gifUrl10 = M6_4Act.exerciseGif10;
            gifUrl11 = M6_4Act.exerciseGif11;
            gifUrl12 = M6_4Act.exerciseGif12;
            gifUrl13 = M6_4Act.exerciseGif13;
            gifUrl14 = M6_4Act.exerciseGif14;
            gifUrl15 = M6_4Act.exerciseGif15;
            secondsLabel = M6_4Act.timeExercise;
        } else if (workout_act05[0]) {
            imageResId = M6_5Act.imageResId;
            instructionLine1 = M6_5Act.title01;
            instructionLine2 = M6_5Act.title02;
            instructionLine3 = M6_5Act.title03;
            instructionLine4 = M6_5Act.title04;
            instructionLine5 = M6_5Act.title05;
            instructionLine6 = M6_5Act.title06;
            instructionLine7 = M6_5Act.title07;
            instructionLine8 = M6_5Act.title08;
            instructionLine9 = M6_5Act.title09;
            instructionLine10 = M6_5Act.title10;
            instructionLine11 = M6_5Act.title11;
            instructionLine12 = M6_5Act.title12;
            instructionLine13 = M6_5Act.title13;
            instructionLine14 = M6_5Act.title14;
            instructionLine15 = M6_5Act.title15;
            gifUrl1 = M6_5Act.gif01;
            gifUrl2 = M6_5Act.gif02;
            gifUrl3 = M6_5Act.gif03;
            gifUrl4 = M6_5Act.gif04;
            gifUrl5 = M6_5Act.gif05;
            gifUrl6 = M6_5Act.gif06;
            gifUrl7 = M6_5Act.gif07;
            gifUrl8 = M6_5Act.gif08;
            gifUrl9 = M6_5Act.gif09;
            gifUrl10 = M6_5Act.gif10;
            gifUrl11 = M6_5Act.gif11;
            gifUrl12 = M6_5Act.gif12;
            gifUrl13 = M6_5Act.gif13;
            gifUrl14 = M6_5Act.gif14;
            gifUrl15 = M6_5Act.gif15;
            secondsLabel = M6_5Act.timeExercise;
        } else if (workout_act06[0]) {
            imageResId = M6_6Act.imageRes;
            instructionLine1 = M6_6Act.exerciseTitle1;
            instructionLine2 = M6_6Act.exerciseTitle2;
            instructionLine3 = M6_6Act.exerciseTitle3;
            instructionLine4 = M6_6Act.exerciseTitle4;
            instructionLine5 = M6_6Act.exerciseTitle5;
            instructionLine6 = M6_6Act.exerciseTitle6;
            instructionLine7 = M6_6Act.exerciseTitle7;
            instructionLine8 = M6_6Act.exerciseTitle8;
            instructionLine9 = M6_6Act.exerciseTitle9;
            instructionLine10 = M6_6Act.exerciseTitle10;
            instructionLine11 = M6_6Act.exerciseTitle11;
            instructionLine12 = M6_6Act.exerciseTitle12;
            instructionLine13 = M6_6Act.exerciseTitle13;
            instructionLine14 = M6_6Act.exerciseTitle14;
            instructionLine15 = M6_6Act.exerciseTitle15;
            gifUrl1 = M6_6Act.exerciseGif1;
            gifUrl2 = M6_6Act.exerciseGif2;
            gifUrl3 = M6_6Act.exerciseGif3;
            gifUrl4 = M6_6Act.exerciseGif4;
            gifUrl5 = M6_6Act.exerciseGif5;
            gifUrl6 = M6_6Act.exerciseGif6;
            gifUrl7 = M6_6Act.exerciseGif7;
            gifUrl8 = M6_6Act.exerciseGif8;
            gifUrl9 = M6_6Act.exerciseGif9;
            gifUrl10 = M6_6Act.exerciseGif10;
            gifUrl11 = M6_6Act.exerciseGif11;
            gifUrl12 = M6_6Act.exerciseGif12;
            gifUrl13 = M6_6Act.exerciseGif13;
            gifUrl14 = M6_6Act.exerciseGif14;
            gifUrl15 = M6_6Act.exerciseGif15;
            secondsLabel = M6_6Act.exerciseSeconds;
        } else if (workout_act07[0]) {
            imageResId = M6_7Act.imageRes;
            instructionLine1 = M6_7Act.exerciseTitle1;
            instructionLine2 = M6_7Act.exerciseTitle2;
            instructionLine3 = M6_7Act.exerciseTitle3;
            instructionLine4 = M6_7Act.exerciseTitle4;
            instructionLine5 = M6_7Act.exerciseTitle5;
            instructionLine6 = M6_7Act.exerciseTitle6;
            instructionLine7 = M6_7Act.exerciseTitle7;
            instructionLine8 = M6_7Act.exerciseTitle8;
            instructionLine9 = M6_7Act.exerciseTitle9;
            instructionLine10 = M6_7Act.exerciseTitle10;
            instructionLine11 = M6_7Act.exerciseTitle11;
            instructionLine12 = M6_7Act.exerciseTitle12;
            instructionLine13 = M6_7Act.exerciseTitle13;
            instructionLine14 = M6_7Act.exerciseTitle14;
            instructionLine15 = M6_7Act.exerciseTitle15;
            gifUrl1 = M6_7Act.exerciseGif1;
            gifUrl2 = M6_7Act.exerciseGif2;
            gifUrl3 = M6_7Act.exerciseGif3;
            gifUrl4 = M6_7Act.exerciseGif4;
            gifUrl5 = M6_7Act.exerciseGif5;
            gifUrl6 = M6_7Act.exerciseGif6;
            gifUrl7 = M6_7Act.exerciseGif7;
            gifUrl8 = M6_7Act.exerciseGif8;
            gifUrl9 = M6_7Act.exerciseGif9;
            gifUrl10 = M6_7Act.exerciseGif10;
            gifUrl11 = M6_7Act.exerciseGif11;
            gifUrl12 = M6_7Act.exerciseGif12;
            gifUrl13 = M6_7Act.exerciseGif13;
            gifUrl14 = M6_7Act.exerciseGif14;
            gifUrl15 = M6_7Act.exerciseGif15;
            // If all seven flags are false, no branch runs and every static field keeps its
            // earlier value.
            secondsLabel = M6_7Act.exerciseSeconds;
        }

        // After recreation the fragment manager restores the fragment that was showing, so adding
        // the first exercise again would reset progress. Only a fresh start adds it.
        if (savedInstanceState == null) {
            // The session always starts from the first exercise fragment.
            showFragment(new Exercise1Fragment());
        }

        ((ImageView) findViewById(R.id.image)).setImageResource(imageResId);

        ((ImageView) findViewById(R.id.buttonInfoClases)).setOnClickListener(new View.OnClickListener() {
            // The info dialog is filled from the static fields set above, so it shows the routine
            // chosen in this onCreate.
            @Override
            public void onClick(View v) {
                new ExerciseInfoDialog(ActFrags.this);
            }
        });

        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same confirmation dialog as the back key.
                new CloseRoutineDialog(ActFrags.this);
            }
        });

        // Second call to initialize with an empty listener. The interstitial request below does
        // not wait for it either.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        AdRequest interstitialAdRequest = new AdRequest.Builder().build();

        // Loads asynchronously with the unit id from string resources. Until the callback stores
        // the ad, showInterstitialIfAllowed does nothing, so exiting early shows no ad.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), interstitialAdRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Keeps the loaded ad for showInterstitialIfAllowed. No other load happens
                        // in this activity.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field makes a later exit skip the ad instead of showing a
                        // failed one.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Resumes the banner after the activity itself resumes. It is null-checked because the posted
     * load may not have run yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    /**
     * Pauses the banner before super.onPause, so the ad stops while the activity is still fully
     * active.
     */
    @Override
    public void onPause() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    /**
     * Releases the banner before the activity is torn down. A banner that was never created is
     * skipped.
     */
    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * An inner, non-static class, so its listeners can call the activity's finish, startActivity,
     * getSharedPreferences and showInterstitialIfAllowed. All its work happens in the constructor,
     * and callers discard the instance.
     */
    private class CloseRoutineDialog {
        private CloseRoutineDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature must be requested before setContentView, because window features
            // cannot change once content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            // Full width and content height, pinned to the bottom by the gravity below and
            // animated by the DialogAnimation style.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The routine flags are read once, when the dialog is built. A change made while it is
            // open does not affect which activity Exit opens.
            SharedPreferences workoutPrefs = getSharedPreferences("Workout", MODE_PRIVATE);
            boolean[] workout_act01 = {workoutPrefs.getBoolean("act01", true)};
            boolean[] workout_act02 = {workoutPrefs.getBoolean("act02", false)};
            boolean[] workout_act03 = {workoutPrefs.getBoolean("act03", false)};
            boolean[] workout_act04 = {workoutPrefs.getBoolean("act04", false)};
            boolean[] workout_act05 = {workoutPrefs.getBoolean("act05", false)};
            boolean[] workout_act06 = {workoutPrefs.getBoolean("act06", false)};
            boolean[] workout_act07 = {workoutPrefs.getBoolean("act07", false)};

            // These ids must exist in dialog_cerrar_rutina, or the listener calls below fail on
            // null views.
            ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
            Button buttonExit = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinue = dialog.findViewById(R.id.buttonContinuar);

            // The close icon only dismisses the dialog; the session goes on.
            buttonClose.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Exit ends the session. It finishes this screen, starts the routine activity for the
            // first true flag (the same order as in onCreate) and then tries the interstitial.
            buttonExit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // finish() only marks the activity to close, so the startActivity and dialog
                    // calls that follow still run in this handler.
                    finish();
                    dialog.dismiss();

                    // An application context is used for the intent. For example, with act01
                    // stored as false and act05 true, M6_5Act is opened.
                    if (workout_act01[0]) {
                        startActivity(new Intent(getApplicationContext(), M6_1Act.class));
                    } else if (workout_act02[0]) {
                        startActivity(new Intent(getApplicationContext(), M6_2Act.class));
                    } else if (workout_act03[0]) {
                        startActivity(new Intent(getApplicationContext(), M6_3Act.class));
                    } else if (workout_act04[0]) {
                        startActivity(new Intent(getApplicationContext(), M6_4Act.class));
                    } else if (workout_act05[0]) {
                        startActivity(new Intent(getApplicationContext(), M6_5Act.class));
                    } else if (workout_act06[0]) {
                        startActivity(new Intent(getApplicationContext(), M6_6Act.class));
                    } else if (workout_act07[0]) {
                        startActivity(new Intent(getApplicationContext(), M6_7Act.class));
                    } else {
                        // With no flag true, no routine activity is started. The interstitial is
                        // still tried, and the return skips the call below so it is not tried
                        // twice.
                        showInterstitialIfAllowed();
                        return;
                    }
                    // Reached after one routine activity has started, so at most one interstitial
                    // attempt is made per click.
                    showInterstitialIfAllowed();
                }
            });

            // Continue only closes the dialog and leaves the current fragment as it is.
            buttonContinue.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }


    /**
     * Static, so it depends only on the Context passed in and the static routine fields, which
     * onCreate must fill before it is built. Like CloseRoutineDialog, it does all its work in the
     * constructor.
     */
    public static class ExerciseInfoDialog {
        public ExerciseInfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This layout must provide text01 to text15, gif01 to gif15, secs01 to secs15 and
            // buttonCerrar, because each is looked up by id and used without a null check.
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Dismissing is the only action. setCancelable(true) also lets back or an outside tap
            // close the dialog.
            ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
            buttonClose.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            ((TextView) dialog.findViewById(R.id.text01)).setText(instructionLine1);
            ((TextView) dialog.findViewById(R.id.text02)).setText(instructionLine2);
            ((TextView) dialog.findViewById(R.id.text03)).setText(instructionLine3);
            ((TextView) dialog.findViewById(R.id.text04)).setText(instructionLine4);
            ((TextView) dialog.findViewById(R.id.text05)).setText(instructionLine5);
            ((TextView) dialog.findViewById(R.id.text06)).setText(instructionLine6);
            ((TextView) dialog.findViewById(R.id.text07)).setText(instructionLine7);
            ((TextView) dialog.findViewById(R.id.text08)).setText(instructionLine8);
            ((TextView) dialog.findViewById(R.id.text09)).setText(instructionLine9);
            ((TextView) dialog.findViewById(R.id.text10)).setText(instructionLine10);
            ((TextView) dialog.findViewById(R.id.text11)).setText(instructionLine11);
            ((TextView) dialog.findViewById(R.id.text12)).setText(instructionLine12);
            ((TextView) dialog.findViewById(R.id.text13)).setText(instructionLine13);
            ((TextView) dialog.findViewById(R.id.text14)).setText(instructionLine14);
            ((TextView) dialog.findViewById(R.id.text15)).setText(instructionLine15);

            // Each GIF row is loaded by Glide into its own view, using the passed context for the
            // request lifecycle. Row n gets gifUrln, so the rows line up with the titles above.
            GifImageView gif01 = dialog.findViewById(R.id.gif01);
            Glide.with(context).load(gifUrl1).into(gif01);
            GifImageView gif02 = dialog.findViewById(R.id.gif02);
            Glide.with(context).load(gifUrl2).into(gif02);
            GifImageView gif03 = dialog.findViewById(R.id.gif03);
            Glide.with(context).load(gifUrl3).into(gif03);
            GifImageView gif04 = dialog.findViewById(R.id.gif04);
            Glide.with(context).load(gifUrl4).into(gif04);
            GifImageView gif05 = dialog.findViewById(R.id.gif05);
            Glide.with(context).load(gifUrl5).into(gif05);
            GifImageView gif06 = dialog.findViewById(R.id.gif06);
            Glide.with(context).load(gifUrl6).into(gif06);
            GifImageView gif07 = dialog.findViewById(R.id.gif07);
            Glide.with(context).load(gifUrl7).into(gif07);
            GifImageView gif08 = dialog.findViewById(R.id.gif08);
            Glide.with(context).load(gifUrl8).into(gif08);
            GifImageView gif09 = dialog.findViewById(R.id.gif09);
            Glide.with(context).load(gifUrl9).into(gif09);
            GifImageView gif10 = dialog.findViewById(R.id.gif10);
            Glide.with(context).load(gifUrl10).into(gif10);
            GifImageView gif11 = dialog.findViewById(R.id.gif11);
            Glide.with(context).load(gifUrl11).into(gif11);
            GifImageView gif12 = dialog.findViewById(R.id.gif12);
            Glide.with(context).load(gifUrl12).into(gif12);
            GifImageView gif13 = dialog.findViewById(R.id.gif13);
            Glide.with(context).load(gifUrl13).into(gif13);
            GifImageView gif14 = dialog.findViewById(R.id.gif14);
            Glide.with(context).load(gifUrl14).into(gif14);
            GifImageView gif15 = dialog.findViewById(R.id.gif15);
            Glide.with(context).load(gifUrl15).into(gif15);

            ((TextView) dialog.findViewById(R.id.secs01)).setText(secondsLabel);
            ((TextView) dialog.findViewById(R.id.secs02)).setText(secondsLabel);
            ((TextView) dialog.findViewById(R.id.secs03)).setText(secondsLabel);
            ((TextView) dialog.findViewById(R.id.secs04)).setText(secondsLabel);
            ((TextView) dialog.findViewById(R.id.secs05)).setText(secondsLabel);
            ((TextView) dialog.findViewById(R.id.secs06)).setText(secondsLabel);
            ((TextView) dialog.findViewById(R.id.secs07)).setText(secondsLabel);
            ((TextView) dialog.findViewById(R.id.secs08)).setText(secondsLabel);
            ((TextView) dialog.findViewById(R.id.secs09)).setText(secondsLabel);
            ((TextView) dialog.findViewById(R.id.secs10)).setText(secondsLabel);
            ((TextView) dialog.findViewById(R.id.secs11)).setText(secondsLabel);
            ((TextView) dialog.findViewById(R.id.secs12)).setText(secondsLabel);
            ((TextView) dialog.findViewById(R.id.secs13)).setText(secondsLabel);
            ((TextView) dialog.findViewById(R.id.secs14)).setText(secondsLabel);
            ((TextView) dialog.findViewById(R.id.secs15)).setText(secondsLabel);

            // Shown only after every row is filled. The Glide loads may still finish after the
            // dialog appears.
            dialog.show();
        }
    }
}
