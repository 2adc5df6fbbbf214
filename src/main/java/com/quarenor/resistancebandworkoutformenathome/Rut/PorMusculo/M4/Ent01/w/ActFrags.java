/*
 * Runs one exercise routine screen. onCreate reads which of seven routines is selected in the
 * "Workout" preferences, copies that routine's image, fifteen titles, fifteen GIF URLs and one
 * seconds label into static fields, and puts an ExerciseTimerFragment in the content area. Those
 * static fields are the shared state that ClassInfoDialog reads, so that dialog shows correct data
 * only after onCreate has filled them. Ads come in two forms: an adaptive banner built after the
 * first layout pass, whose container is hidden when any subscription flag is set, and an
 * interstitial loaded in the background and shown when the user leaves through ExitRoutineDialog,
 * which also reopens the selected routine's activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.w;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.workout2.ExerciseTimerFragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.M4_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent02.M4_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent03.M4_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent04.M4_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent05.M4_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent06.M4_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent07.M4_7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ActFrags extends AppCompatActivity {
    /**
     * Hosts the banner. Its measured width drives getAdSize, and it is set to GONE in onCreate for
     * subscribers.
     */
    private FrameLayout adContainer;
    /**
     * The routineText fields are static so the static ClassInfoDialog can read them without an
     * activity reference. Each onCreate overwrites them from the selected routine. If no routine
     * flag matches, they keep whatever an earlier run stored, or null.
     */
    public static String routineText01;
    public static String routineText02;
    public static String routineText03;
    public static String routineText04;
    public static String routineText05;
    public static String routineText06;
    public static String routineText07;
    public static String routineText08;
    public static String routineText09;
    public static String routineText10;
    public static String routineText11;
    public static String routineText12;
    public static String routineText13;
    public static String routineText14;
    public static String routineText15;
    /**
     * Drawable resource id of the selected routine, copied in onCreate and then applied to the
     * header image.
     */
    public static int imageResId;

    /**
     * GIF addresses for the fifteen exercise rows, handed to Glide by ClassInfoDialog in the same
     * order as the titles.
     */
    public static String gifUrl01, gifUrl02, gifUrl03, gifUrl04, gifUrl05, gifUrl06, gifUrl07,
            gifUrl08, gifUrl09, gifUrl10, gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15;

    /**
     * A single duration label that ClassInfoDialog writes beside all fifteen exercises, not one
     * value per exercise.
     */
    public static String secondsText;
    /**
     * Created only inside loadBannerAd, which runs from a posted Runnable. It can still be null
     * when the lifecycle callbacks fire, which is why each of them checks it.
     */
    private AdView bannerAd;
    /**
     * Filled asynchronously by the load callback in onCreate. It stays null until loading
     * succeeds, and is reset to null if loading fails.
     */
    private InterstitialAd interstitialAd;


    /**
     * Converts the container width from pixels to density-independent pixels, which is the unit
     * the adaptive banner API expects. For example, a 1080 px container at density 2.75 gives
     * 392.7, and the cast truncates it to 392 dp. Because the activity is locked to portrait, the
     * current-orientation size is the portrait size.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth returns 0 until the view has been measured and laid out.
        float adWidthPixels = adContainer.getWidth();

        // Falls back to the screen width while the container is not laid out yet.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The int cast drops the fraction, so the banner is never wider than the available space.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription flags live in this preferences file, which is separate from the "Workout" file
     * that stores the routine selection.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Each call builds a fresh AdView. removeAllViews drops any earlier banner, so the container
     * never holds two. The view is attached before the size is computed, and the size is set
     * before loadAd, because the SDK requires both the ad unit and the size before a request is
     * made.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        AdSize adSize = getAdSize();
        bannerAd.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }


    /**
     * Shows the interstitial only when all four subscription flags are false and an ad has
     * finished loading. Otherwise it returns silently, so a subscriber or a slow load simply means
     * no ad.
     */
    private void showInterstitialAd() {
        if (!isSubscribedFlagSet(SubsActivity.PREF_SUB_MONTHLY)
                && !isSubscribedFlagSet(SubsActivity.PREF_SUB_YEARLY) && !isSubscribedFlagSet(SubsActivity.PREF_SUB_LIFETIME)
                && !isPremiumFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                // The activity itself is passed as the host the full-screen ad is shown over.
                interstitialAd.show(ActFrags.this);
            }
        }
    }

    /**
     * A missing key reads as false, so a user with no stored flags is treated as non-subscribed
     * and sees ads.
     */
    public boolean isPremiumFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Reads the same preferences file with the same false default as isPremiumFlagSet. The two
     * differ only in the key that callers pass in.
     */
    public boolean isSubscribedFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }


    /**
     * replace removes whatever fragment currently sits in content_main before adding the new one.
     * commit is asynchronous, so the fragment is attached on a later main-thread pass, not inside
     * this call.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }


    /**
     * The back key never closes the screen directly, because super is not called. It opens the
     * exit dialog instead, and only that dialog's exit button finishes the activity.
     */
    @Override
    public void onBackPressed() {
        new ExitRoutineDialog(ActFrags.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Portrait lock. It also keeps the width used by getAdSize tied to a single orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts SDK initialization asynchronously. The empty callback means nothing here waits
        // for it to complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        // The request configuration applies to ad requests made after it is set, which covers both
        // the banner and the interstitial below.
        RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);

        // The same four-flag test as showInterstitialAd. If any flag is true the banner area
        // collapses with GONE and takes no space in the layout.
        if (isSubscribedFlagSet(SubsActivity.PREF_SUB_MONTHLY)
                || isSubscribedFlagSet(SubsActivity.PREF_SUB_YEARLY) || isSubscribedFlagSet(SubsActivity.PREF_SUB_LIFETIME)
                || isPremiumFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers the banner until after the first layout pass, so adContainer.getWidth in
        // getAdSize usually returns a real width rather than 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        // This file holds the routine selection, keys act01 to act07, written outside this
        // activity.
        SharedPreferences sharedPref = getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // act01 defaults to true and the others to false, so with no saved choice the first
        // routine is used. If several flags are true, the first match in the if chain below wins.
        // For example, act01 set false with act03 and act05 true selects routine 3.
        final boolean[] isCh01Selected = {sharedPref.getBoolean("act01", true)};
        final boolean[] isCh02Selected = {sharedPref.getBoolean("act02", false)};
        final boolean[] isCh03Selected = {sharedPref.getBoolean("act03", false)};
        final boolean[] isCh04Selected = {sharedPref.getBoolean("act04", false)};
        final boolean[] isCh05Selected = {sharedPref.getBoolean("act05", false)};
        final boolean[] isCh06Selected = {sharedPref.getBoolean("act06", false)};
        final boolean[] isCh07Selected = {sharedPref.getBoolean("act07", false)};

        // Copy the selected routine's data into the shared fields read by the dialogs.
        if (isCh01Selected[0]) {
            // Every branch fills the same slots: image, fifteen titles, fifteen GIFs and seconds.
            // Only the source class and its field names differ. Title n in each source maps to
            // routineText n and gifUrl n, so a reorder in one branch would misalign the dialog
            // rows.
            imageResId = M4_1Act.imageRes;
            routineText01 = M4_1Act.title1;
            routineText02 = M4_1Act.title2;
            routineText03 = M4_1Act.title3;
            routineText04 = M4_1Act.title4;
            routineText05 = M4_1Act.title5;
            routineText06 = M4_1Act.title6;
            routineText07 = M4_1Act.title7;
            routineText08 = M4_1Act.title8;
            routineText09 = M4_1Act.title9;
            routineText10 = M4_1Act.title10;
            routineText11 = M4_1Act.title11;
            routineText12 = M4_1Act.title12;
            routineText13 = M4_1Act.title13;
            routineText14 = M4_1Act.title14;
            routineText15 = M4_1Act.title15;

            gifUrl01 = M4_1Act.gif1Url;
            gifUrl02 = M4_1Act.gif2Url;
            gifUrl03 = M4_1Act.gif3Url;
            gifUrl04 = M4_1Act.gif4Url;
            gifUrl05 = M4_1Act.gif5Url;
            gifUrl06 = M4_1Act.gif6Url;
            gifUrl07 = M4_1Act.gif7Url;
            gifUrl08 = M4_1Act.gif8Url;
            gifUrl09 = M4_1Act.gif9Url;
            gifUrl10 = M4_1Act.gif10Url;
            gifUrl11 = M4_1Act.gif11Url;
            gifUrl12 = M4_1Act.gif12Url;
            gifUrl13 = M4_1Act.gif13Url;
            gifUrl14 = M4_1Act.gif14Url;
            gifUrl15 = M4_1Act.gif15Url;

            // Only one seconds value is copied per routine, and the dialog repeats it for every
            // exercise.
            secondsText = M4_1Act.exerciseSecs;

        } else if (isCh02Selected[0]) {
            imageResId = M4_2Act.imageRes;
            routineText01 = M4_2Act.exerciseTitle1;
            routineText02 = M4_2Act.exerciseTitle2;
            routineText03 = M4_2Act.exerciseTitle3;
            routineText04 = M4_2Act.exerciseTitle4;
            routineText05 = M4_2Act.exerciseTitle5;
            routineText06 = M4_2Act.exerciseTitle6;
            routineText07 = M4_2Act.exerciseTitle7;
            routineText08 = M4_2Act.exerciseTitle8;
            routineText09 = M4_2Act.exerciseTitle9;
            routineText10 = M4_2Act.exerciseTitle10;
            routineText11 = M4_2Act.exerciseTitle11;
            routineText12 = M4_2Act.exerciseTitle12;
            routineText13 = M4_2Act.exerciseTitle13;
            routineText14 = M4_2Act.exerciseTitle14;
            routineText15 = M4_2Act.exerciseTitle15;

            gifUrl01 = M4_2Act.exerciseGif1;
            gifUrl02 = M4_2Act.exerciseGif2;
            gifUrl03 = M4_2Act.exerciseGif3;
            gifUrl04 = M4_2Act.exerciseGif4;
            gifUrl05 = M4_2Act.exerciseGif5;
            gifUrl06 = M4_2Act.exerciseGif6;
            gifUrl07 = M4_2Act.exerciseGif7;
            gifUrl08 = M4_2Act.exerciseGif8;
            gifUrl09 = M4_2Act.exerciseGif9;
            gifUrl10 = M4_2Act.exerciseGif10;
            gifUrl11 = M4_2Act.exerciseGif11;
            gifUrl12 = M4_2Act.exerciseGif12;
            gifUrl13 = M4_2Act.exerciseGif13;
            gifUrl14 = M4_2Act.exerciseGif14;
            gifUrl15 = M4_2Act.exerciseGif15;

            secondsText = M4_2Act.exerciseSecs;

        } else if (isCh03Selected[0]) {
            imageResId = M4_3Act.image;
            routineText01 = M4_3Act.exercise01Title;
            routineText02 = M4_3Act.exercise02Title;
            routineText03 = M4_3Act.exercise03Title;
            routineText04 = M4_3Act.exercise04Title;
            routineText05 = M4_3Act.exercise05Title;
            routineText06 = M4_3Act.exercise06Title;
            routineText07 = M4_3Act.exercise07Title;
            routineText08 = M4_3Act.exercise08Title;
            routineText09 = M4_3Act.exercise09Title;
            routineText10 = M4_3Act.exercise10Title;
            routineText11 = M4_3Act.exercise11Title;
            routineText12 = M4_3Act.exercise12Title;
            routineText13 = M4_3Act.exercise13Title;
            routineText14 = M4_3Act.exercise14Title;
            routineText15 = M4_3Act.exercise15Title;

            gifUrl01 = M4_3Act.exercise01Gif;
            gifUrl02 = M4_3Act.exercise02Gif;
            gifUrl03 = M4_3Act.exercise03Gif;
            gifUrl04 = M4_3Act.exercise04Gif;
            gifUrl05 = M4_3Act.exercise05Gif;
            gifUrl06 = M4_3Act.exercise06Gif;
            gifUrl07 = M4_3Act.exercise07Gif;
            gifUrl08 = M4_3Act.exercise08Gif;
            gifUrl09 = M4_3Act.exercise09Gif;
            gifUrl10 = M4_3Act.exercise10Gif;
            gifUrl11 = M4_3Act.exercise11Gif;
            gifUrl12 = M4_3Act.exercise12Gif;
            gifUrl13 = M4_3Act.exercise13Gif;
            gifUrl14 = M4_3Act.exercise14Gif;
            gifUrl15 = M4_3Act.exercise15Gif;

            secondsText = M4_3Act.timeSecs01;

        } else if (isCh04Selected[0]) {
            imageResId = M4_4Act.imageRes;

            routineText01 = M4_4Act.exercise1Title;
            routineText02 = M4_4Act.exercise2Title;
            routineText03 = M4_4Act.exercise3Title;
            routineText04 = M4_4Act.exercise4Title;
            routineText05 = M4_4Act.exercise5Title;
            routineText06 = M4_4Act.exercise6Title;
            routineText07 = M4_4Act.exercise7Title;
            routineText08 = M4_4Act.exercise8Title;
            routineText09 = M4_4Act.exercise9Title;
            routineText10 = M4_4Act.exercise10Title;
            routineText11 = M4_4Act.exercise11Title;
            routineText12 = M4_4Act.exercise12Title;
            routineText13 = M4_4Act.exercise13Title;
            routineText14 = M4_4Act.exercise14Title;
            routineText15 = M4_4Act.exercise15Title;

            gifUrl01 = M4_4Act.exercise1Gif;
            gifUrl02 = M4_4Act.exercise2Gif;
            gifUrl03 = M4_4Act.exercise3Gif;
            gifUrl04 = M4_4Act.exercise4Gif;
            gifUrl05 = M4_4Act.exercise5Gif;
            gifUrl06 = M4_4Act.exercise6Gif;
            gifUrl07 = M4_4Act.exercise7Gif;
            gifUrl08 = M4_4Act.exercise8Gif;
            gifUrl09 = M4_4Act.exercise9Gif;
            gifUrl10 = M4_4Act.exercise10Gif;
            gifUrl11 = M4_4Act.exercise11Gif;
            gifUrl12 = M4_4Act.exercise12Gif;
            gifUrl13 = M4_4Act.exercise13Gif;
            gifUrl14 = M4_4Act.exercise14Gif;
            gifUrl15 = M4_4Act.exercise15Gif;

            secondsText = M4_4Act.workTimeSecs;

        } else if (isCh05Selected[0]) {
            imageResId = M4_5Act.imageResId;

            routineText01 = M4_5Act.exercise1Title;
            routineText02 = M4_5Act.exercise2Title;
            routineText03 = M4_5Act.exercise3Title;
            routineText04 = M4_5Act.exercise4Title;
            routineText05 = M4_5Act.exercise5Title;
            routineText06 = M4_5Act.exercise6Title;
            routineText07 = M4_5Act.exercise7Title;
            routineText08 = M4_5Act.exercise8Title;
            routineText09 = M4_5Act.exercise9Title;
            routineText10 = M4_5Act.exercise10Title;
            routineText11 = M4_5Act.exercise11Title;
            routineText12 = M4_5Act.exercise12Title;
            routineText13 = M4_5Act.exercise13Title;
            routineText14 = M4_5Act.exercise14Title;
            routineText15 = M4_5Act.exercise15Title;

            gifUrl01 = M4_5Act.exercise1Gif;
            gifUrl02 = M4_5Act.exercise2Gif;
            gifUrl03 = M4_5Act.exercise3Gif;
            gifUrl04 = M4_5Act.exercise4Gif;
            gifUrl05 = M4_5Act.exercise5Gif;
            gifUrl06 = M4_5Act.exercise6Gif;
            gifUrl07 = M4_5Act.exercise7Gif;
            gifUrl08 = M4_5Act.exercise8Gif;
            gifUrl09 = M4_5Act.exercise9Gif;
            gifUrl10 = M4_5Act.exercise10Gif;
            gifUrl11 = M4_5Act.exercise11Gif;
            gifUrl12 = M4_5Act.exercise12Gif;
            gifUrl13 = M4_5Act.exercise13Gif;
            gifUrl14 = M4_5Act.exercise14Gif;
            gifUrl15 = M4_5Act.exercise15Gif;

            secondsText = M4_5Act.exerciseSeconds;

        } else if (isCh06Selected[0]) {
            imageResId = M4_6Act.workoutImageRes;

            routineText01 = M4_6Act.exerciseTitle1;
            routineText02 = M4_6Act.exerciseTitle2;
            routineText03 = M4_6Act.exerciseTitle3;
            routineText04 = M4_6Act.exerciseTitle4;
            routineText05 = M4_6Act.exerciseTitle5;
            routineText06 = M4_6Act.exerciseTitle6;
            routineText07 = M4_6Act.exerciseTitle7;
            routineText08 = M4_6Act.exerciseTitle8;
            routineText09 = M4_6Act.exerciseTitle9;
            routineText10 = M4_6Act.exerciseTitle10;
            routineText11 = M4_6Act.exerciseTitle11;
            routineText12 = M4_6Act.exerciseTitle12;
            routineText13 = M4_6Act.exerciseTitle13;
            routineText14 = M4_6Act.exerciseTitle14;
            routineText15 = M4_6Act.exerciseTitle15;

            gifUrl01 = M4_6Act.exerciseGif1;
            gifUrl02 = M4_6Act.exerciseGif2;
            gifUrl03 = M4_6Act.exerciseGif3;
            gifUrl04 = M4_6Act.exerciseGif4;
            gifUrl05 = M4_6Act.exerciseGif5;
            gifUrl06 = M4_6Act.exerciseGif6;
            gifUrl07 = M4_6Act.exerciseGif7;
            gifUrl08 = M4_6Act.exerciseGif8;
            gifUrl09 = M4_6Act.exerciseGif9;
            gifUrl10 = M4_6Act.exerciseGif10;
            gifUrl11 = M4_6Act.exerciseGif11;
            gifUrl12 = M4_6Act.exerciseGif12;
            gifUrl13 = M4_6Act.exerciseGif13;
            gifUrl14 = M4_6Act.exerciseGif14;
            gifUrl15 = M4_6Act.exerciseGif15;

            secondsText = M4_6Act.exerciseSeconds;

        } else if (isCh07Selected[0]) {
            imageResId = M4_7Act.imageRes;

            routineText01 = M4_7Act.exerciseTitle01;
            routineText02 = M4_7Act.exerciseTitle02;
            routineText03 = M4_7Act.exerciseTitle03;
            routineText04 = M4_7Act.exerciseTitle04;
            routineText05 = M4_7Act.exerciseTitle05;
            routineText06 = M4_7Act.exerciseTitle06;
            routineText07 = M4_7Act.exerciseTitle07;
            routineText08 = M4_7Act.exerciseTitle08;
            routineText09 = M4_7Act.exerciseTitle09;
            routineText10 = M4_7Act.exerciseTitle10;
            routineText11 = M4_7Act.exerciseTitle11;
            routineText12 = M4_7Act.exerciseTitle12;
            routineText13 = M4_7Act.exerciseTitle13;
            routineText14 = M4_7Act.exerciseTitle14;
            routineText15 = M4_7Act.exerciseTitle15;

            gifUrl01 = M4_7Act.exerciseGif01;
            gifUrl02 = M4_7Act.exerciseGif02;
            gifUrl03 = M4_7Act.exerciseGif03;
            gifUrl04 = M4_7Act.exerciseGif04;
            gifUrl05 = M4_7Act.exerciseGif05;
            gifUrl06 = M4_7Act.exerciseGif06;
            gifUrl07 = M4_7Act.exerciseGif07;
            gifUrl08 = M4_7Act.exerciseGif08;
            gifUrl09 = M4_7Act.exerciseGif09;
            gifUrl10 = M4_7Act.exerciseGif10;
            gifUrl11 = M4_7Act.exerciseGif11;
            gifUrl12 = M4_7Act.exerciseGif12;
            gifUrl13 = M4_7Act.exerciseGif13;
            gifUrl14 = M4_7Act.exerciseGif14;
            gifUrl15 = M4_7Act.exerciseGif15;

            secondsText = M4_7Act.exerciseSecs;
        }

        // On a recreation, savedInstanceState is non-null and the FragmentManager restores the
        // previous fragment itself. Skipping this call keeps that restored timer instead of
        // replacing it with a fresh one.
        if (savedInstanceState == null) {
            showFragment(new ExerciseTimerFragment());
        }

        ImageView imageView = findViewById(R.id.image);
        // Relies on imageResId having been set by the selection chain above. When no branch
        // matched, it uses the value left from an earlier run.
        imageView.setImageResource(imageResId);

        // The same local variable is reused for the info and close buttons, which are looked up as
        // ImageViews.
        imageView = findViewById(R.id.buttonInfoClases);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog reads the static fields filled above, so it shows the routine chosen
                // in this onCreate.
                new ClassInfoDialog(ActFrags.this);
            }
        });

        imageView = findViewById(R.id.buttonClose);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button goes through the same confirmation dialog as the back key.
                new ActFrags.ExitRoutineDialog(ActFrags.this);
            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // Loads one interstitial per activity creation, using the unit id from a string resource.
        // The result arrives in the callback on a later main-thread pass, so showInterstitialAd
        // does nothing until then.
        InterstitialAd.load(
                ActFrags.this,
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field makes showInterstitialAd skip showing an ad after a
                        // failed load.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // From here on, the next exit through the dialog can show this ad.
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * A non-static inner class, because its handlers call finish, startActivity,
     * getSharedPreferences and showInterstitialAd on the enclosing activity. Constructing it
     * builds and shows the dialog at once, and callers keep no reference to it.
     */
    private class ExitRoutineDialog {
        private ExitRoutineDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own shape show. The
            // following lines stretch the dialog to full width, size its height to content, and
            // anchor it to the bottom with the slide animation style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Reads the selection again from preferences when the dialog opens, rather than using
            // the static fields, so the return target follows the current stored choice.
            SharedPreferences sharedPref = getSharedPreferences("Workout", Context.MODE_PRIVATE);

            // Uses the same defaults and the same first-true-wins order as onCreate, so the exit
            // target matches the routine that was loaded.
            final boolean[] isCh01Selected = {sharedPref.getBoolean("act01", true)};
            final boolean[] isCh02Selected = {sharedPref.getBoolean("act02", false)};
            final boolean[] isCh03Selected = {sharedPref.getBoolean("act03", false)};
            final boolean[] isCh04Selected = {sharedPref.getBoolean("act04", false)};
            final boolean[] isCh05Selected = {sharedPref.getBoolean("act05", false)};
            final boolean[] isCh06Selected = {sharedPref.getBoolean("act06", false)};
            final boolean[] isCh07Selected = {sharedPref.getBoolean("act07", false)};

            ImageView closeButton = dialog.findViewById(R.id.buttonCerrar);
            Button salirButton = dialog.findViewById(R.id.buttonSalir);
            Button continuarButton = dialog.findViewById(R.id.buttonContinuar);

            // The close icon and the continue button both just dismiss the dialog, leaving the
            // routine and its timer running.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            salirButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish only schedules this activity to close, so the startActivity and
                    // showInterstitialAd calls below still run from it afterwards.
                    finish();
                    dialog.dismiss();

                    if (isCh01Selected[0]) {
                        // The application context is used to build the intent for the routine's
                        // own screen. Each branch then tries the interstitial after starting that
                        // screen.
                        Intent intent = new Intent(ActFrags.this.getApplicationContext(), M4_1Act.class);
                        startActivity(intent);
                        showInterstitialAd();
                    } else if (isCh02Selected[0]) {
                        Intent intent = new Intent(ActFrags.this.getApplicationContext(), M4_2Act.class);
                        startActivity(intent);
                        showInterstitialAd();
                    } else if (isCh03Selected[0]) {
                        Intent intent = new Intent(ActFrags.this.getApplicationContext(), M4_3Act.class);
                        startActivity(intent);
                        showInterstitialAd();
                    } else if (isCh04Selected[0]) {
                        Intent intent = new Intent(ActFrags.this.getApplicationContext(), M4_4Act.class);
                        startActivity(intent);
                        showInterstitialAd();
                    } else if (isCh05Selected[0]) {
                        Intent intent = new Intent(ActFrags.this.getApplicationContext(), M4_5Act.class);
                        startActivity(intent);
                        showInterstitialAd();
                    } else if (isCh06Selected[0]) {
                        Intent intent = new Intent(ActFrags.this.getApplicationContext(), M4_6Act.class);
                        startActivity(intent);
                        showInterstitialAd();
                    } else if (isCh07Selected[0]) {
                        Intent intent = new Intent(ActFrags.this.getApplicationContext(), M4_7Act.class);
                        startActivity(intent);
                        showInterstitialAd();
                    } else {
                        // With no routine flag set, no screen is started. The activity still
                        // finishes, and the interstitial is attempted.
                        showInterstitialAd();
                    }
                }
            });

            continuarButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Nothing is shown until this call. Every view lookup and listener is set up before
            // it.
            dialog.show();
        }
    }


    /**
     * A static nested class, so it can reach only the static routine fields and the context passed
     * in, which serves both as the Dialog owner and as the Glide scope. It shows fifteen rows of
     * title, animated GIF and seconds for whichever routine onCreate last loaded.
     */
    public static class ClassInfoDialog {
        public ClassInfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // This layout reuses the buttonCerrar id. Here it only dismisses the dialog.
            ImageView closeButton = dialog.findViewById(R.id.buttonCerrar);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Views text01 to text15 match routineText01 to routineText15 one to one. The layout
            // must contain all fifteen ids, because each one is dereferenced below.
            TextView textView01 = dialog.findViewById(R.id.text01);
            TextView textView02 = dialog.findViewById(R.id.text02);
            TextView textView03 = dialog.findViewById(R.id.text03);
            TextView textView04 = dialog.findViewById(R.id.text04);
            TextView textView05 = dialog.findViewById(R.id.text05);
            TextView textView06 = dialog.findViewById(R.id.text06);
            TextView textView07 = dialog.findViewById(R.id.text07);
            TextView textView08 = dialog.findViewById(R.id.text08);
            TextView textView09 = dialog.findViewById(R.id.text09);
            TextView textView10 = dialog.findViewById(R.id.text10);
            TextView textView11 = dialog.findViewById(R.id.text11);
            TextView textView12 = dialog.findViewById(R.id.text12);
            TextView textView13 = dialog.findViewById(R.id.text13);
            TextView textView14 = dialog.findViewById(R.id.text14);
            TextView textView15 = dialog.findViewById(R.id.text15);

            // TextView.setText treats a null value as empty text, so an unset title shows as a
            // blank row.
            textView01.setText(routineText01);
            textView02.setText(routineText02);
            textView03.setText(routineText03);
            textView04.setText(routineText04);
            textView05.setText(routineText05);
            textView06.setText(routineText06);
            textView07.setText(routineText07);
            textView08.setText(routineText08);
            textView09.setText(routineText09);
            textView10.setText(routineText10);
            textView11.setText(routineText11);
            textView12.setText(routineText12);
            textView13.setText(routineText13);
            textView14.setText(routineText14);
            textView15.setText(routineText15);

            GifImageView gifImageView01 = dialog.findViewById(R.id.gif01);
            GifImageView gifImageView02 = dialog.findViewById(R.id.gif02);
            GifImageView gifImageView03 = dialog.findViewById(R.id.gif03);
            GifImageView gifImageView04 = dialog.findViewById(R.id.gif04);
            GifImageView gifImageView05 = dialog.findViewById(R.id.gif05);
            GifImageView gifImageView06 = dialog.findViewById(R.id.gif06);
            GifImageView gifImageView07 = dialog.findViewById(R.id.gif07);
            GifImageView gifImageView08 = dialog.findViewById(R.id.gif08);
            GifImageView gifImageView09 = dialog.findViewById(R.id.gif09);
            GifImageView gifImageView10 = dialog.findViewById(R.id.gif10);
            GifImageView gifImageView11 = dialog.findViewById(R.id.gif11);
            GifImageView gifImageView12 = dialog.findViewById(R.id.gif12);
            GifImageView gifImageView13 = dialog.findViewById(R.id.gif13);
            GifImageView gifImageView14 = dialog.findViewById(R.id.gif14);
            GifImageView gifImageView15 = dialog.findViewById(R.id.gif15);

            // Glide loads each GIF asynchronously and binds the request to the given context's
            // lifecycle. The dialog appears at once, and the animations fill in as the loads
            // finish.
            Glide.with(context).load(gifUrl01).into(gifImageView01);
            Glide.with(context).load(gifUrl02).into(gifImageView02);
            Glide.with(context).load(gifUrl03).into(gifImageView03);
            Glide.with(context).load(gifUrl04).into(gifImageView04);
            Glide.with(context).load(gifUrl05).into(gifImageView05);
            Glide.with(context).load(gifUrl06).into(gifImageView06);
            Glide.with(context).load(gifUrl07).into(gifImageView07);
            Glide.with(context).load(gifUrl08).into(gifImageView08);
            Glide.with(context).load(gifUrl09).into(gifImageView09);
            Glide.with(context).load(gifUrl10).into(gifImageView10);
            Glide.with(context).load(gifUrl11).into(gifImageView11);
            Glide.with(context).load(gifUrl12).into(gifImageView12);
            Glide.with(context).load(gifUrl13).into(gifImageView13);
            Glide.with(context).load(gifUrl14).into(gifImageView14);
            Glide.with(context).load(gifUrl15).into(gifImageView15);

            // Seconds views secs01 to secs15 sit in the same rows as the titles and GIFs.
            TextView secsTextView01 = dialog.findViewById(R.id.secs01);
            TextView secsTextView02 = dialog.findViewById(R.id.secs02);
            TextView secsTextView03 = dialog.findViewById(R.id.secs03);
            TextView secsTextView04 = dialog.findViewById(R.id.secs04);
            TextView secsTextView05 = dialog.findViewById(R.id.secs05);
            TextView secsTextView06 = dialog.findViewById(R.id.secs06);
            TextView secsTextView07 = dialog.findViewById(R.id.secs07);
            TextView secsTextView08 = dialog.findViewById(R.id.secs08);
            TextView secsTextView09 = dialog.findViewById(R.id.secs09);
            TextView secsTextView10 = dialog.findViewById(R.id.secs10);
            TextView secsTextView11 = dialog.findViewById(R.id.secs11);
            TextView secsTextView12 = dialog.findViewById(R.id.secs12);
            TextView secsTextView13 = dialog.findViewById(R.id.secs13);
            TextView secsTextView14 = dialog.findViewById(R.id.secs14);
            TextView secsTextView15 = dialog.findViewById(R.id.secs15);

            // All fifteen rows get the same seconds string, because each routine supplies only one
            // value.
            secsTextView01.setText(secondsText);
            secsTextView02.setText(secondsText);
            secsTextView03.setText(secondsText);
            secsTextView04.setText(secondsText);
            secsTextView05.setText(secondsText);
            secsTextView06.setText(secondsText);
            secsTextView07.setText(secondsText);
            secsTextView08.setText(secondsText);
            secsTextView09.setText(secondsText);
            secsTextView10.setText(secondsText);
            secsTextView11.setText(secondsText);
            secsTextView12.setText(secondsText);
            secsTextView13.setText(secondsText);
            secsTextView14.setText(secondsText);
            secsTextView15.setText(secondsText);

            // The dialog is shown after all fields are set, so it never appears half filled.
            dialog.show();
        }
    }


    /**
     * Pauses the banner before super.onPause. The null check covers a pause that arrives before
     * the posted loadBannerAd has run.
     */
    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume runs first, then the banner resumes. This mirrors the order in onPause.
        super.onResume();

        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Destroying the AdView releases its resources before the activity goes away. bannerAd is
        // null if the posted load never ran.
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        super.onDestroy();
    }
}
