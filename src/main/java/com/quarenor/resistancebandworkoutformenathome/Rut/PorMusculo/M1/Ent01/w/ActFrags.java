/*
 * Runs one workout routine screen. onCreate reads which of seven routine flags is set in the
 * "Workout" preferences and copies that routine's image, fifteen exercise titles, fifteen GIF
 * addresses and seconds label from the matching M1_*Act class into public static fields. It then
 * places an ExerciseFragment in the content area. The static InfoDialog reads those fields when
 * the info button is tapped, so they must be filled first. Ads depend on four flags in a second
 * preferences file: a banner loads after the container is posted, and an interstitial is loaded
 * once and shown only when leaving through ExitDialog.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.w;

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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.M1_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent02.M1_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent03.M1_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent04.M1_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent05.M1_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent06.M1_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent07.M1_7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import exercise.ui2.ExerciseFragment;
import com.bumptech.glide.Glide;

import java.util.Arrays;

/**
 * Portrait-only activity that hosts the exercise fragment and adds the routine image, an info
 * button and a close button of its own.
 */
public class ActFrags extends AppCompatActivity {

    /**
     * Null until the load callback in onCreate delivers an ad, and set back to null if loading
     * fails; showInterstitialIfNeeded skips showing while it is null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Assigned in onCreate; it is hidden for subscribers but is still used to size and host the
     * banner.
     */
    private FrameLayout adContainer;
    /**
     * Created in loadBannerAd, so it stays null until that posted runnable runs, which is why the
     * lifecycle methods check it before pause, resume and destroy.
     */
    private AdView bannerView;

    /**
     * Filled by onCreate from the selected routine and read by InfoDialog; being static and
     * public, the values outlive this activity instance and keep the last routine copied until
     * another onCreate overwrites them.
     */
    public static int imageRes;
    public static String line01;
    public static String line02;
    public static String line03;
    public static String line04;
    public static String line05;
    public static String line06;
    public static String line07;
    public static String line08;
    public static String line09;
    public static String line10;
    public static String line11;
    public static String line12;
    public static String line13;
    public static String line14;
    public static String line15;
    public static String gif01Url;
    public static String gif02Url;
    public static String gif03Url;
    public static String gif04Url;
    public static String gif05Url;
    public static String gif06Url;
    public static String gif07Url;
    public static String gif08Url;
    public static String gif09Url;
    public static String gif10Url;
    public static String gif11Url;
    public static String gif12Url;
    public static String gif13Url;
    public static String gif14Url;
    public static String gif15Url;
    /**
     * One seconds label shared by all fifteen rows of the info dialog rather than one per
     * exercise.
     */
    public static String secondsText;

    /**
     * Converts the container width from pixels to density-independent units and asks the ads
     * library for an anchored adaptive banner of that width for the current orientation. Example:
     * a 1080-pixel container at density 2.75 gives 1080 / 2.75 = 392.7, truncated to 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Width is 0 when the container has not been laid out yet or is GONE for subscribers; the
        // full screen width is used then.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The int cast truncates toward zero rather than rounding.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription flags live in this file, separate from the "Workout" file that holds the
     * routine-selection flags.
     */
    private SharedPreferences getWorkoutPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Returns false when the key was never written, so a fresh install counts as not subscribed;
     * hasBooleanPref reads the same file with the same default.
     */
    public boolean hasSubscriptionPref(String key) {
        return getWorkoutPrefs().getBoolean(key, false);
    }

    public boolean hasBooleanPref(String key) {
        return getWorkoutPrefs().getBoolean(key, false);
    }

    /**
     * Must run after adContainer is assigned in onCreate; it is invoked through adContainer.post
     * so the width read in getAdSize is more likely to be the laid-out value.
     */
    private void loadBannerAd() {
        bannerView = new AdView(this);
        bannerView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing first keeps the container to a single banner if this method runs again.
        adContainer.removeAllViews();
        adContainer.addView(bannerView);

        // The size is set after the view is attached and before loadAd, since the ads library
        // needs a size before a request is made.
        AdSize adSize = getAdSize();
        bannerView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        bannerView.loadAd(adRequest);
    }

    /**
     * Shows the interstitial only when all four subscription flags are false; any one of monthly,
     * yearly, lifetime or active suppresses it.
     */
    private void showInterstitialIfNeeded() {
        if (!hasSubscriptionPref(SubsActivity.PREF_SUB_MONTHLY)
                && !hasSubscriptionPref(SubsActivity.PREF_SUB_YEARLY)
                && !hasSubscriptionPref(SubsActivity.PREF_SUB_LIFETIME)
                && !hasBooleanPref(SubsActivity.PREF_SUB_ACTIVE)) {
            // Nothing is shown if the ad has not finished loading or failed to load, and the call
            // is not retried later.
            if (interstitialAd != null) {
                interstitialAd.show(ActFrags.this);
            }
        }
    }

    /**
     * Replaces whatever is in content_main with the given fragment. commit is asynchronous, and
     * calling it after the activity state has been saved throws IllegalStateException.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    /**
     * Back never closes the activity directly because super is not called; it opens the exit
     * confirmation instead, whose constructor shows the dialog itself.
     */
    @Override
    public void onBackPressed() {
        ExitDialog exitDialog = new ExitDialog(this);
    }

    /**
     * Order matters here. The layout must be set before any findViewById, and adContainer must be
     * assigned before the posted banner load runs. The static routine fields must be filled before
     * the image is set and before InfoDialog can be opened.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locking to portrait also means rotation does not recreate the activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK; the completion callback does nothing, so the loads below do not wait
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Initialization complete
            }
        });
        // Registers a test device list so requests from a matching device get test ads.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one subscription flag hides the banner container; otherwise it is made visible.
        if (hasSubscriptionPref(SubsActivity.PREF_SUB_MONTHLY)
                || hasSubscriptionPref(SubsActivity.PREF_SUB_YEARLY)
                || hasSubscriptionPref(SubsActivity.PREF_SUB_LIFETIME)
                || hasBooleanPref(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Deferred to the view's message queue so it runs after the container is attached, by
        // which time its width is usually measured.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Routine flags come from the "Workout" file; the flag that is true tells which of the
        // seven routines this screen runs.
        SharedPreferences sharedPreferences = getSharedPreferences("Workout", MODE_PRIVATE);
        // act01 defaults to true and the others to false, so when nothing has been stored routine
        // 1 is used.
        boolean[] activity1 = {sharedPreferences.getBoolean("act01", true)};
        boolean[] activity2 = {sharedPreferences.getBoolean("act02", false)};
        boolean[] activity3 = {sharedPreferences.getBoolean("act03", false)};
        boolean[] activity4 = {sharedPreferences.getBoolean("act04", false)};
        boolean[] activity5 = {sharedPreferences.getBoolean("act05", false)};
        boolean[] activity6 = {sharedPreferences.getBoolean("act06", false)};
        boolean[] activity7 = {sharedPreferences.getBoolean("act07", false)};

        // Copy the content of the selected routine into the shared fields read by InfoDialog
        if (activity1[0]) {
            // The first true flag wins, checked from act01 to act07. Example: act01 stored false,
            // act02 false and act03 true selects M1_3Act, while act01 and act05 both true takes
            // routine 1 and ignores act05. If all seven are false, no branch runs and the fields
            // keep their previous values.
            imageRes = M1_1Act.imageRes;
            line01 = M1_1Act.title01;
            line02 = M1_1Act.title02;
            line03 = M1_1Act.title03;
            line04 = M1_1Act.title04;
            line05 = M1_1Act.title05;
            line06 = M1_1Act.title06;
            line07 = M1_1Act.title07;
            line08 = M1_1Act.title08;
            line09 = M1_1Act.title09;
            line10 = M1_1Act.title10;
            line11 = M1_1Act.title11;
            line12 = M1_1Act.title12;
            line13 = M1_1Act.title13;
            line14 = M1_1Act.title14;
            line15 = M1_1Act.title15;

            gif01Url = M1_1Act.gif01;
            gif02Url = M1_1Act.gif02;
            gif03Url = M1_1Act.gif03;
            gif04Url = M1_1Act.gif04;
            gif05Url = M1_1Act.gif05;
            gif06Url = M1_1Act.gif06;
            gif07Url = M1_1Act.gif07;
            gif08Url = M1_1Act.gif08;
            gif09Url = M1_1Act.gif09;
            gif10Url = M1_1Act.gif10;
            gif11Url = M1_1Act.gif11;
            gif12Url = M1_1Act.gif12;
            gif13Url = M1_1Act.gif13;
            gif14Url = M1_1Act.gif14;
            gif15Url = M1_1Act.gif15;

            // Each routine class uses its own field names, so each branch maps them onto the same
            // title, gif and secondsText slots; adding a routine means another branch here and in
            // ExitDialog.
            secondsText = M1_1Act.exerciseSeconds;
        } else if (activity2[0]) {
            imageRes = M1_2Act.imageDrawableRes;
            line01 = M1_2Act.exerciseName1;
            line02 = M1_2Act.exerciseName2;
            line03 = M1_2Act.exerciseName3;
            line04 = M1_2Act.exerciseName4;
            line05 = M1_2Act.exerciseName5;
            line06 = M1_2Act.exerciseName6;
            line07 = M1_2Act.exerciseName7;
            line08 = M1_2Act.exerciseName8;
            line09 = M1_2Act.exerciseName9;
            line10 = M1_2Act.exerciseName10;
            line11 = M1_2Act.exerciseName11;
            line12 = M1_2Act.exerciseName12;
            line13 = M1_2Act.exerciseName13;
            line14 = M1_2Act.exerciseName14;
            line15 = M1_2Act.exerciseName15;

            gif01Url = M1_2Act.exerciseGif1;
            gif02Url = M1_2Act.exerciseGif2;
            gif03Url = M1_2Act.exerciseGif3;
            gif04Url = M1_2Act.exerciseGif4;
            gif05Url = M1_2Act.exerciseGif5;
            gif06Url = M1_2Act.exerciseGif6;
            gif07Url = M1_2Act.exerciseGif7;
            gif08Url = M1_2Act.exerciseGif8;
            gif09Url = M1_2Act.exerciseGif9;
            gif10Url = M1_2Act.exerciseGif10;
            gif11Url = M1_2Act.exerciseGif11;
            gif12Url = M1_2Act.exerciseGif12;
            gif13Url = M1_2Act.exerciseGif13;
            gif14Url = M1_2Act.exerciseGif14;
            gif15Url = M1_2Act.exerciseGif15;

            secondsText = M1_2Act.exerciseSeconds;
        } else if (activity3[0]) {
            imageRes = M1_3Act.image;
            line01 = M1_3Act.exerciseTitle1;
            line02 = M1_3Act.exerciseTitle2;
            line03 = M1_3Act.exerciseTitle3;
            line04 = M1_3Act.exerciseTitle4;
            line05 = M1_3Act.exerciseTitle5;
            line06 = M1_3Act.exerciseTitle6;
            line07 = M1_3Act.exerciseTitle7;
            line08 = M1_3Act.exerciseTitle8;
            line09 = M1_3Act.exerciseTitle9;
            line10 = M1_3Act.exerciseTitle10;
            line11 = M1_3Act.exerciseTitle11;
            line12 = M1_3Act.exerciseTitle12;
            line13 = M1_3Act.exerciseTitle13;
            line14 = M1_3Act.exerciseTitle14;
            line15 = M1_3Act.exerciseTitle15;

            gif01Url = M1_3Act.exerciseImage1;
            gif02Url = M1_3Act.exerciseImage2;
            gif03Url = M1_3Act.exerciseImage3;
            gif04Url = M1_3Act.exerciseImage4;
            gif05Url = M1_3Act.exerciseImage5;
            gif06Url = M1_3Act.exerciseImage6;
            gif07Url = M1_3Act.exerciseImage7;
            gif08Url = M1_3Act.exerciseImage8;
            gif09Url = M1_3Act.exerciseImage9;
            gif10Url = M1_3Act.exerciseImage10;
            gif11Url = M1_3Act.exerciseImage11;
            gif12Url = M1_3Act.exerciseImage12;
            gif13Url = M1_3Act.exerciseImage13;
            gif14Url = M1_3Act.exerciseImage14;
            gif15Url = M1_3Act.exerciseImage15;

            secondsText = M1_3Act.textSec;
        } else if (activity4[0]) {
            imageRes = M1_4Act.imageResId;
            line01 = M1_4Act.Exercise01Title;
            line02 = M1_4Act.Exercise02Title;
            line03 = M1_4Act.Exercise03Title;
            line04 = M1_4Act.Exercise04Title;
            line05 = M1_4Act.Exercise05Title;
            line06 = M1_4Act.Exercise06Title;
            line07 = M1_4Act.Exercise07Title;
            line08 = M1_4Act.Exercise08Title;
            line09 = M1_4Act.Exercise09Title;
            line10 = M1_4Act.Exercise10Title;
            line11 = M1_4Act.Exercise11Title2;
            line12 = M1_4Act.Exercise12Title;
            line13 = M1_4Act.Exercise13Title;
            line14 = M1_4Act.Exercise14Title;
            line15 = M1_4Act.Exercise15Title;

            gif01Url = M1_4Act.Exercise01GifUrl;
            gif02Url = M1_4Act.Exercise02GifUrl;
            gif03Url = M1_4Act.Exercise03GifUrl;
            gif04Url = M1_4Act.Exercise04GifUrl;
            gif05Url = M1_4Act.Exercise05GifUrl;
            gif06Url = M1_4Act.Exercise06GifUrl;
            gif07Url = M1_4Act.Exercise07GifUrl;
            gif08Url = M1_4Act.Exercise08GifUrl;
            gif09Url = M1_4Act.Exercise09GifUrl;
            gif10Url = M1_4Act.Exercise10GifUrl;
            gif11Url = M1_4Act.Exercise11GifUrl;
            gif12Url = M1_4Act.Exercise12GifUrl;
            gif13Url = M1_4Act.Exercise13GifUrl;
            gif14Url = M1_4Act.Exercise14GifUrl;
            gif15Url = M1_4Act.Exercise15GifUrl;

            secondsText = M1_4Act.timeExerciseSeconds;
        } else if (activity5[0]) {
            imageRes = M1_5Act.mainImageRes;
            line01 = M1_5Act.exerciseTitle1;
            line02 = M1_5Act.exerciseTitle2;
            line03 = M1_5Act.exerciseTitle3;
            line04 = M1_5Act.exerciseTitle4;
            line05 = M1_5Act.exerciseTitle5;
            line06 = M1_5Act.exerciseTitle6;
            line07 = M1_5Act.exerciseTitle7;
            line08 = M1_5Act.exerciseTitle8;
            line09 = M1_5Act.exerciseTitle9;
            line10 = M1_5Act.exerciseTitle10;
            line11 = M1_5Act.exerciseTitle11;
            line12 = M1_5Act.exerciseTitle12;
            line13 = M1_5Act.exerciseTitle13;
            line14 = M1_5Act.exerciseTitle14;
            line15 = M1_5Act.exerciseTitle15;

            gif01Url = M1_5Act.exerciseGif1;
            gif02Url = M1_5Act.exerciseGif2;
            gif03Url = M1_5Act.exerciseGif3;
            gif04Url = M1_5Act.exerciseGif4;
            gif05Url = M1_5Act.exerciseGif5;
            gif06Url = M1_5Act.exerciseGif6;
            gif07Url = M1_5Act.exerciseGif7;
            gif08Url = M1_5Act.exerciseGif8;
            gif09Url = M1_5Act.exerciseGif9;
            gif10Url = M1_5Act.exerciseGif10;
            gif11Url = M1_5Act.exerciseGif11;
            gif12Url = M1_5Act.exerciseGif12;
            gif13Url = M1_5Act.exerciseGif13;
            gif14Url = M1_5Act.exerciseGif14;
            gif15Url = M1_5Act.exerciseGif15;

            secondsText = M1_5Act.exerciseSeconds;
        } else if (activity6[0]) {
            imageRes = M1_6Act.imageRes;
            line01 = M1_6Act.title01;
            line02 = M1_6Act.title02;
            line03 = M1_6Act.title03;
            line04 = M1_6Act.title04;
            line05 = M1_6Act.title05;
            line06 = M1_6Act.title06;
            line07 = M1_6Act.title07;
            line08 = M1_6Act.title08;
            line09 = M1_6Act.title09;
            line10 = M1_6Act.title10;
            line11 = M1_6Act.title11;
            line12 = M1_6Act.title12;
            line13 = M1_6Act.title13;
            line14 = M1_6Act.title14;
            line15 = M1_6Act.title15;

            gif01Url = M1_6Act.gif01Url;
            gif02Url = M1_6Act.gif02Url;
            gif03Url = M1_6Act.gif03Url;
            gif04Url = M1_6Act.gif04Url;
            gif05Url = M1_6Act.gif05Url;
            gif06Url = M1_6Act.gif06Url;
            gif07Url = M1_6Act.gif07Url;
            gif08Url = M1_6Act.gif08Url;
            gif09Url = M1_6Act.gif09Url;
            gif10Url = M1_6Act.gif10Url;
            gif11Url = M1_6Act.gif11Url;
            gif12Url = M1_6Act.gif12Url;
            gif13Url = M1_6Act.gif13Url;
            gif14Url = M1_6Act.gif14Url;
            gif15Url = M1_6Act.gif15Url;

            secondsText = M1_6Act.exerciseSecs;
        } else if (activity7[0]) {
            imageRes = M1_7Act.routineImageRes;
            line01 = M1_7Act.exercise1Title;
            line02 = M1_7Act.exercise2Title;
            line03 = M1_7Act.exercise3Title;
            line04 = M1_7Act.exercise4Title;
            line05 = M1_7Act.exercise5Title;
            line06 = M1_7Act.exercise6Title;
            line07 = M1_7Act.exercise7Title;
            line08 = M1_7Act.exercise8Title;
            line09 = M1_7Act.exercise9Title;
            line10 = M1_7Act.exercise10Title;
            line11 = M1_7Act.exercise11Title;
            line12 = M1_7Act.exercise12Title;
            line13 = M1_7Act.exercise13Title;
            line14 = M1_7Act.exercise14Title;
            line15 = M1_7Act.exercise15Title;

            gif01Url = M1_7Act.exercise1GifUrl;
            gif02Url = M1_7Act.exercise2GifUrl;
            gif03Url = M1_7Act.exercise3GifUrl;
            gif04Url = M1_7Act.exercise4GifUrl;
            gif05Url = M1_7Act.exercise5GifUrl;
            gif06Url = M1_7Act.exercise6GifUrl;
            gif07Url = M1_7Act.exercise7GifUrl;
            gif08Url = M1_7Act.exercise8GifUrl;
            gif09Url = M1_7Act.exercise9GifUrl;
            gif10Url = M1_7Act.exercise10GifUrl;
            gif11Url = M1_7Act.exercise11GifUrl;
            gif12Url = M1_7Act.exercise12GifUrl;
            gif13Url = M1_7Act.exercise13GifUrl;
            gif14Url = M1_7Act.exercise14GifUrl;
            gif15Url = M1_7Act.exercise15GifUrl;

            secondsText = M1_7Act.exerciseSeconds;
        }

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it here would discard that restored instance.
        if (savedInstanceState == null) {
            showFragment(new ExerciseFragment());
        }

        // Uses the imageRes just copied, so this must stay after the selection block.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        // InfoDialog shows itself from its constructor, so the reference is not kept.
        ImageView buttonInfoClases = findViewById(R.id.buttonInfoClases);
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InfoDialog infoDialog = new InfoDialog(ActFrags.this);
            }
        });

        // The close button takes the same path as back.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExitDialog exitDialog = new ExitDialog(ActFrags.this);
            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Initialization complete
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Requests one interstitial with the unit id from string resources. The result arrives
        // asynchronously through the callback, and showInterstitialIfNeeded uses whatever is in
        // the field when the exit button is pressed.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load leaves no ad, so exiting later shows nothing.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd newInterstitialAd) {
                interstitialAd = newInterstitialAd;
            }
        });
    }

    /**
     * Destroys the banner before the activity is torn down; bannerView is null if the posted load
     * never ran.
     */
    @Override
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the activity pauses; onResume mirrors this by resuming it after
     * super.
     */
    @Override
    public void onPause() {
        if (bannerView != null) {
            bannerView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    /**
     * Inner, non-static class because its listeners call the activity's getSharedPreferences,
     * finish, startActivity and showInterstitialIfNeeded. All work happens in the constructor,
     * which builds, wires and shows a bottom-aligned, full-width dialog with a transparent
     * background.
     */
    private class ExitDialog {

        private ExitDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Flags are read again from the same "Workout" file, with the same defaults as
            // onCreate, when the dialog is built. The routine it returns to therefore matches the
            // one onCreate chose unless the file changed in between.
            SharedPreferences sharedPreferences = getSharedPreferences("Workout", Context.MODE_PRIVATE);

            boolean[] activity1 = {sharedPreferences.getBoolean("act01", true)};
            boolean[] activity2 = {sharedPreferences.getBoolean("act02", false)};
            boolean[] activity3 = {sharedPreferences.getBoolean("act03", false)};
            boolean[] activity4 = {sharedPreferences.getBoolean("act04", false)};
            boolean[] activity5 = {sharedPreferences.getBoolean("act05", false)};
            boolean[] activity6 = {sharedPreferences.getBoolean("act06", false)};
            boolean[] activity7 = {sharedPreferences.getBoolean("act07", false)};

            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);

            // The close icon and the continue button only dismiss the dialog, leaving the workout
            // running.
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Leaving finishes this activity, opens the overview activity of the selected routine,
            // then offers the interstitial.
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // finish only marks the activity to close; the statements after it still run
                    // in this click, so the new activity is started and the ad shown from this
                    // same instance.
                    finish();
                    dialog.dismiss();
                    // Same first-true-wins order as onCreate; the Intent is built from the
                    // application context.
                    if (activity1[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), M1_1Act.class));
                    } else if (activity2[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), M1_2Act.class));
                    } else if (activity3[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), M1_3Act.class));
                    } else if (activity4[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), M1_4Act.class));
                    } else if (activity5[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), M1_5Act.class));
                    } else if (activity6[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), M1_6Act.class));
                    } else if (activity7[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), M1_7Act.class));
                    } else {
                        // When no flag is set, no routine activity is started, yet the
                        // interstitial is still offered before returning.
                        showInterstitialIfNeeded();
                        return;
                    }

                    showInterstitialIfNeeded();
                }
            });

            // Continue behaves like the close icon and keeps the current exercise screen.
            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Shown at the end of the constructor, so creating an ExitDialog is all a caller needs
            // to do.
            dialog.show();
        }
    }

    /**
     * Static nested class, so it holds no reference to ActFrags and gets all its content from the
     * static fields. It can be built with any Context but shows whatever the fields hold, so it
     * must be opened after onCreate has filled them.
     */
    public static class InfoDialog {

        /**
         * Builds an untitled, cancelable, bottom-aligned, full-width dialog with the same window
         * setup as ExitDialog, fills fifteen rows and shows itself.
         */
        public InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The close icon is the only control; tapping outside also dismisses because the
            // dialog is cancelable.
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Row n gets lineNN as its title; ids text01 to text15 must exist in
            // dialog_clases_no_equip, or findViewById returns null and setText throws.
            TextView text01 = dialog.findViewById(R.id.text01);
            text01.setText(line01);
            TextView text02 = dialog.findViewById(R.id.text02);
            text02.setText(line02);
            TextView text03 = dialog.findViewById(R.id.text03);
            text03.setText(line03);
            TextView text04 = dialog.findViewById(R.id.text04);
            text04.setText(line04);
            TextView text05 = dialog.findViewById(R.id.text05);
            text05.setText(line05);
            TextView text06 = dialog.findViewById(R.id.text06);
            text06.setText(line06);
            TextView text07 = dialog.findViewById(R.id.text07);
            text07.setText(line07);
            TextView text08 = dialog.findViewById(R.id.text08);
            text08.setText(line08);
            TextView text09 = dialog.findViewById(R.id.text09);
            text09.setText(line09);
            TextView text10 = dialog.findViewById(R.id.text10);
            text10.setText(line10);
            TextView text11 = dialog.findViewById(R.id.text11);
            text11.setText(line11);
            TextView text12 = dialog.findViewById(R.id.text12);
            text12.setText(line12);
            TextView text13 = dialog.findViewById(R.id.text13);
            text13.setText(line13);
            TextView text14 = dialog.findViewById(R.id.text14);
            text14.setText(line14);
            TextView text15 = dialog.findViewById(R.id.text15);
            text15.setText(line15);

            // Each GIF address is loaded asynchronously by Glide into the matching gifNN view,
            // with the request tied to the lifecycle of the given context.
            GifImageView imageViewGif01 = dialog.findViewById(R.id.gif01);
            Glide.with(context).load(gif01Url).into(imageViewGif01);
            GifImageView imageViewGif02 = dialog.findViewById(R.id.gif02);
            Glide.with(context).load(gif02Url).into(imageViewGif02);
            GifImageView imageViewGif03 = dialog.findViewById(R.id.gif03);
            Glide.with(context).load(gif03Url).into(imageViewGif03);
            GifImageView imageViewGif04 = dialog.findViewById(R.id.gif04);
            Glide.with(context).load(gif04Url).into(imageViewGif04);
            GifImageView imageViewGif05 = dialog.findViewById(R.id.gif05);
            Glide.with(context).load(gif05Url).into(imageViewGif05);
            GifImageView imageViewGif06 = dialog.findViewById(R.id.gif06);
            Glide.with(context).load(gif06Url).into(imageViewGif06);
            GifImageView imageViewGif07 = dialog.findViewById(R.id.gif07);
            Glide.with(context).load(gif07Url).into(imageViewGif07);
            GifImageView imageViewGif08 = dialog.findViewById(R.id.gif08);
            Glide.with(context).load(gif08Url).into(imageViewGif08);
            GifImageView imageViewGif09 = dialog.findViewById(R.id.gif09);
            Glide.with(context).load(gif09Url).into(imageViewGif09);
            GifImageView imageViewGif10 = dialog.findViewById(R.id.gif10);
            Glide.with(context).load(gif10Url).into(imageViewGif10);
            GifImageView imageViewGif11= dialog.findViewById(R.id.gif11);
            Glide.with(context).load(gif11Url).into(imageViewGif11);
            GifImageView imageViewGif12 = dialog.findViewById(R.id.gif12);
            Glide.with(context).load(gif12Url).into(imageViewGif12);
            GifImageView imageViewGif13 = dialog.findViewById(R.id.gif13);
            Glide.with(context).load(gif13Url).into(imageViewGif13);
            GifImageView imageViewGif14 = dialog.findViewById(R.id.gif14);
            Glide.with(context).load(gif14Url).into(imageViewGif14);
            GifImageView imageViewGif15 = dialog.findViewById(R.id.gif15);
            Glide.with(context).load(gif15Url).into(imageViewGif15);

            // Every row gets the same secondsText, so all fifteen exercises show one duration.
            TextView secs01 = dialog.findViewById(R.id.secs01);
            secs01.setText(secondsText);
            TextView secs02 = dialog.findViewById(R.id.secs02);
            secs02.setText(secondsText);
            TextView secs03 = dialog.findViewById(R.id.secs03);
            secs03.setText(secondsText);
            TextView secs04 = dialog.findViewById(R.id.secs04);
            secs04.setText(secondsText);
            TextView secs05 = dialog.findViewById(R.id.secs05);
            secs05.setText(secondsText);
            TextView secs06 = dialog.findViewById(R.id.secs06);
            secs06.setText(secondsText);
            TextView secs07 = dialog.findViewById(R.id.secs07);
            secs07.setText(secondsText);
            TextView secs08 = dialog.findViewById(R.id.secs08);
            secs08.setText(secondsText);
            TextView secs09 = dialog.findViewById(R.id.secs09);
            secs09.setText(secondsText);
            TextView secs10 = dialog.findViewById(R.id.secs10);
            secs10.setText(secondsText);
            TextView secs11 = dialog.findViewById(R.id.secs11);
            secs11.setText(secondsText);
            TextView secs12 = dialog.findViewById(R.id.secs12);
            secs12.setText(secondsText);
            TextView secs13 = dialog.findViewById(R.id.secs13);
            secs13.setText(secondsText);
            TextView secs14 = dialog.findViewById(R.id.secs14);
            secs14.setText(secondsText);
            TextView secs15 = dialog.findViewById(R.id.secs15);
            secs15.setText(secondsText);

            // Shown only after all forty-five views are filled, so the dialog never appears
            // half-populated.
            dialog.show();
        }
    }
}
