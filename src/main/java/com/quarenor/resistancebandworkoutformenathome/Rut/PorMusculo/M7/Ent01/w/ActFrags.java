/*
 * Runs one workout routine screen. On creation it reads which of seven routines is selected in the
 * "Workout" preferences. It copies that routine's picture, fifteen exercise titles, fifteen
 * animation sources and one duration string from the matching routine class into public static
 * fields, then puts ExerciseTimerFragment into the content_main container. The info button opens
 * ExerciseInfoDialog, which reads those static fields back, so they must be filled before it is
 * built. The close button and the back key open CloseRoutineDialog, whose exit path finishes this
 * activity, starts the selected routine's activity and may show an interstitial ad; ad display
 * depends on subscription flags in the "MyPrf2023_1" preferences.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.w;

import com.bumptech.glide.Glide;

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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent01.M7_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent02.M7_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent03.M7_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent04.M7_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent05.M7_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent06.M7_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent07.M7_7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.exercise13.ExerciseTimerFragment;

import java.util.Arrays;

/**
 * The static fields carry the selected routine's data from onCreate to ExerciseInfoDialog. Because
 * they are static, each new instance of this activity overwrites them. If no routine flag is true,
 * none is assigned, and they keep whatever values they held before.
 */
public class ActFrags extends AppCompatActivity {

    /**
     * Exercise titles one to fifteen of the selected routine; the info dialog writes line n into
     * its text0n or textn view.
     */
    public static String line1Text, line2Text, line3Text, line4Text, line5Text;
    public static String line6Text, line7Text, line8Text, line9Text, line10Text;
    public static String line11Text, line12Text, line13Text, line14Text, line15Text;
    /**
     * Drawable resource id of the routine picture, set on the R.id.image view in onCreate; as a
     * static int it stays 0 until a routine branch assigns it.
     */
    public static int imageResId;
    /**
     * Animation sources for exercises one to fifteen, handed to Glide by the info dialog in the
     * same order as the titles.
     */
    public static String gif1Url, gif2Url, gif3Url, gif4Url, gif5Url;
    public static String gif6Url, gif7Url, gif8Url, gif9Url, gif10Url;
    public static String gif11Url, gif12Url, gif13Url, gif14Url, gif15Url;
    /**
     * A single duration text per routine; the info dialog puts this same value into all fifteen
     * secs views.
     */
    public static String secondsText;
    /**
     * Assigned by the load callback in onCreate and reset to null when loading fails;
     * showInterstitialAd shows nothing while it is null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created anew on each loadBannerAd call. It stays null until the posted load runs, which is
     * why onPause, onResume and onDestroy check for null.
     */
    private AdView bannerAdView;
    /**
     * Holder for the banner, looked up in onCreate; getAdSize reads its measured width, so it must
     * be assigned before the posted banner load runs.
     */
    private FrameLayout adContainer;

    /**
     * Turns the container width into density-independent pixels for an anchored adaptive banner.
     * Example: a container 1080 pixels wide at density 2.75 gives (int)(1080 / 2.75) = 392, so the
     * size is requested for width 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The container has no width until it is laid out; use the screen width then
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast truncates rather than rounds, so a fractional width such as 392.7 becomes 392
        // and the banner never asks for more room than the container has.
        int adWidth = (int) (adWidthPixels / density);
        // The ads library picks the height for this width in the current orientation; onCreate
        // requests portrait, so this is normally a portrait size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * All subscription flags come from this one private preferences file; each call returns a
     * handle, and a key that was never written reads as the default passed by the caller.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Puts a new AdView into the container and starts a request. The size must be set before
     * loadAd, and getAdSize needs the container already measured, which is why onCreate runs this
     * through adContainer.post instead of calling it directly.
     */
    private void loadBannerAd() {
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps the container to a single banner even if this method runs more than
        // once.
        adContainer.removeAllViews();
        adContainer.addView(bannerAdView);
        AdSize adSize = getAdSize();
        // The size is taken after the view is added, from the width the container has at this
        // moment.
        bannerAdView.setAdSize(adSize);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    /**
     * Shows the interstitial only when all four subscription keys read false and a loaded ad is
     * held; in any other case it does nothing. The exit button calls it right after starting the
     * routine's activity.
     */
    private void showInterstitialAd() {
        // Users with a subscription or purchase get no interstitial ads
        if (!isFlagSet(SubsActivity.PREF_SUB_MONTHLY)
                && !isFlagSet(SubsActivity.PREF_SUB_YEARLY)
                && !isFlagSet(SubsActivity.PREF_SUB_LIFETIME)
                && !isFlagTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            // The ad may still be loading or may have failed; both cases leave this null, and the
            // exit then proceeds with no ad.
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }

    /**
     * Reads a boolean from MyPrf2023_1, giving false for a key that was never stored.
     */
    public boolean isFlagTrue(String b) {
        return getPrefs().getBoolean(b, false);
    }

    /**
     * Same read as isFlagTrue: a stored true gives true, while a stored false or a missing key
     * gives false.
     */
    public boolean isFlagSet(String b) {
        return getPrefs().getBoolean(b, false);
    }

    /**
     * Swaps whatever fragment occupies content_main for the given one. commit schedules the
     * transaction on the main thread instead of running it immediately.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(
                com.quarenor.resistancebandworkoutformenathome.R.id.content_main, fragment
        );
        fragmentTransaction.commit();
    }

    /**
     * The back key never leaves the screen directly; it opens the close dialog, and only that
     * dialog's exit button finishes the activity.
     */
    @Override
    public void onBackPressed() {
        new CloseRoutineDialog(this);
    }

    /**
     * The order of steps matters. The layout is set before any findViewById, the routine data is
     * copied into the static fields before the picture is set and before the info button can open
     * its dialog, and the interstitial load starts last, its result usable only after onAdLoaded
     * runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is requested before the layout is set, so the banner size computed later
        // matches a portrait width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(
                com.quarenor.resistancebandworkoutformenathome.R.layout.activity_clase_ejercicio
        );

        // Logs the ads SDK version under the MyActivity tag for debugging.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing waits for initialization; the banner and
        // interstitial requests below are issued without checking its status.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // The request configuration is applied before the posted banner request and the
        // interstitial request are built, so both use it.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(
                com.quarenor.resistancebandworkoutformenathome.R.id.ad_view_container
        );

        // A true value under any one of the four subscription keys hides the banner area; only
        // when all four read false is it visible.
        if (isFlagSet(SubsActivity.PREF_SUB_MONTHLY)
                || isFlagSet(SubsActivity.PREF_SUB_YEARLY)
                || isFlagSet(SubsActivity.PREF_SUB_LIFETIME)
                || isFlagTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting delays the banner load until the container has been attached and laid out, so
        // getAdSize can usually read a real width instead of falling back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Routine selection flags: act01 defaults to true and the others to false, so with nothing
        // stored the first routine is used. If several are true, the first in the chain below
        // wins; for example act02 and act05 both true selects M7_2Act.
        SharedPreferences pref1 = getSharedPreferences("Workout", MODE_PRIVATE);
        boolean[] a_details_1 = {pref1.getBoolean("act01", true)};
        boolean[] a_details_2 = {pref1.getBoolean("act02", false)};
        boolean[] a_details_3 = {pref1.getBoolean("act03", false)};
        boolean[] a_details_4 = {pref1.getBoolean("act04", false)};
        boolean[] a_details_5 = {pref1.getBoolean("act05", false)};
        boolean[] a_details_6 = {pref1.getBoolean("act06", false)};
        boolean[] a_details_7 = {pref1.getBoolean("act07", false)};

        // Take the texts, animations and duration of the currently selected routine
        if (a_details_1[0]) {
            // Each branch sets all 32 shared fields: the image id, fifteen titles, fifteen
            // animation sources and the duration. A branch that skipped one would leave the
            // previous routine's value in that field.
            imageResId = M7_1Act.routineImageRes;
            line1Text = M7_1Act.exercise1Title;
            line2Text = M7_1Act.exercise2Title;
            line3Text = M7_1Act.exercise3Title;
            line4Text = M7_1Act.exercise4Title;
            line5Text = M7_1Act.exercise5Title;
            line6Text = M7_1Act.exercise6Title;
            line7Text = M7_1Act.exercise7Title;
            line8Text = M7_1Act.exercise8Title;
            line9Text = M7_1Act.exercise9Title;
            line10Text = M7_1Act.exercise10Title;
            line11Text = M7_1Act.exercise11Title;
            line12Text = M7_1Act.exercise12Title;
            line13Text = M7_1Act.exercise13Title;
            line14Text = M7_1Act.exercise14Title;
            line15Text = M7_1Act.exercise15Title;
            gif1Url = M7_1Act.exercise1Gif;
            gif2Url = M7_1Act.exercise2Gif;
            gif3Url = M7_1Act.exercise3Gif;
            gif4Url = M7_1Act.exercise4Gif;
            gif5Url = M7_1Act.exercise5Gif;
            gif6Url = M7_1Act.exercise6Gif;
            gif7Url = M7_1Act.exercise7Gif;
            gif8Url = M7_1Act.exercise8Gif;
            gif9Url = M7_1Act.exercise9Gif;
            gif10Url = M7_1Act.exercise10Gif;
            gif11Url = M7_1Act.exercise11Gif;
            gif12Url = M7_1Act.exercise12Gif;
            gif13Url = M7_1Act.exercise13Gif;
            gif14Url = M7_1Act.exercise14Gif;
            gif15Url = M7_1Act.exercise15Gif;
            // One duration for the whole routine; no per-exercise time is copied.
            secondsText = M7_1Act.exerciseSeconds;

        } else if (a_details_2[0]) {
            // Second routine: the same 32 fields, read from M7_2Act, whose static field names
            // differ from M7_1Act's.
            imageResId = M7_2Act.imageResId;
            line1Text = M7_2Act.title1;
            line2Text = M7_2Act.title2;
            line3Text = M7_2Act.title3;
            line4Text = M7_2Act.title4;
            line5Text = M7_2Act.title5;
            line6Text = M7_2Act.title6;
            line7Text = M7_2Act.title7;
            line8Text = M7_2Act.title8;
            line9Text = M7_2Act.title9;
            line10Text = M7_2Act.title10;
            line11Text = M7_2Act.title11;
            line12Text = M7_2Act.title12;
            line13Text = M7_2Act.title13;
            line14Text = M7_2Act.title14;
            line15Text = M7_2Act.title15;
            gif1Url = M7_2Act.gifUrl1;
            gif2Url = M7_2Act.gifUrl2;
            gif3Url = M7_2Act.gifUrl3;
            gif4Url = M7_2Act.gifUrl4;
            gif5Url = M7_2Act.gifUrl5;
            gif6Url = M7_2Act.gifUrl6;
            gif7Url = M7_2Act.gifUrl7;
            gif8Url = M7_2Act.gifUrl8;
            gif9Url = M7_2Act.gifUrl9;
            gif10Url = M7_2Act.gifUrl10;
            gif11Url = M7_2Act.gifUrl11;
            gif12Url = M7_2Act.gifUrl12;
            gif13Url = M7_2Act.gifUrl13;
            gif14Url = M7_2Act.gifUrl14;
            gif15Url = M7_2Act.gifUrl15;
            secondsText = M7_2Act.exerciseSecs;

        } else if (a_details_3[0]) {
            // Third routine: the same fields, read from M7_3Act's two-digit numbered statics.
            imageResId = M7_3Act.imageRes;
            line1Text = M7_3Act.title01;
            line2Text = M7_3Act.title02;
            line3Text = M7_3Act.title03;
            line4Text = M7_3Act.title04;
            line5Text = M7_3Act.title05;
            line6Text = M7_3Act.title06;
            line7Text = M7_3Act.title07;
            line8Text = M7_3Act.title08;
            line9Text = M7_3Act.title09;
            line10Text = M7_3Act.title10;
            line11Text = M7_3Act.title11;
            line12Text = M7_3Act.title12;
            line13Text = M7_3Act.title13;
            line14Text = M7_3Act.title14;
            line15Text = M7_3Act.title15;
            gif1Url = M7_3Act.gif01;
            gif2Url = M7_3Act.gif02;
            gif3Url = M7_3Act.gif03;
            gif4Url = M7_3Act.gif04;
            gif5Url = M7_3Act.gif05;
            gif6Url = M7_3Act.gif06;
            gif7Url = M7_3Act.gif07;
            gif8Url = M7_3Act.gif08;
            gif9Url = M7_3Act.gif09;
            gif10Url = M7_3Act.gif10;
            gif11Url = M7_3Act.gif11;
            gif12Url = M7_3Act.gif12;
            gif13Url = M7_3Act.gif13;
            gif14Url = M7_3Act.gif14;
            gif15Url = M7_3Act.gif15;
            secondsText = M7_3Act.exerciseSeconds;

        } else if (a_details_4[0]) {
            // Fourth routine: the same fields from M7_4Act; its tenth title is read from
            // exercise10TitleText while the other titles use the exerciseNTitle pattern.
            imageResId = M7_4Act.imageRes;
            line1Text = M7_4Act.exercise1Title;
            line2Text = M7_4Act.exercise2Title;
            line3Text = M7_4Act.exercise3Title;
            line4Text = M7_4Act.exercise4Title;
            line5Text = M7_4Act.exercise5Title;
            line6Text = M7_4Act.exercise6Title;
            line7Text = M7_4Act.exercise7Title;
            line8Text = M7_4Act.exercise8Title;
            line9Text = M7_4Act.exercise9Title;
            line10Text = M7_4Act.exercise10TitleText;
            line11Text = M7_4Act.exercise11Title;
            line12Text = M7_4Act.exercise12Title;
            line13Text = M7_4Act.exercise13Title;
            line14Text = M7_4Act.exercise14Title;
            line15Text = M7_4Act.exercise15Title;
            gif1Url = M7_4Act.exercise1Gif;
            gif2Url = M7_4Act.exercise2Gif;
            gif3Url = M7_4Act.exercise3Gif;
            gif4Url = M7_4Act.exercise4Gif;
            gif5Url = M7_4Act.exercise5Gif;
            gif6Url = M7_4Act.exercise6Gif;
            gif7Url = M7_4Act.exercise7Gif;
            gif8Url = M7_4Act.exercise8Gif;
            gif9Url = M7_4Act.exercise9Gif;
            gif10Url = M7_4Act.exercise10Gif;
            gif11Url = M7_4Act.exercise11Gif;
            gif12Url = M7_4Act.exercise12Gif;
            gif13Url = M7_4Act.exercise13Gif;
            gif14Url = M7_4Act.exercise14Gif;
            gif15Url = M7_4Act.exercise15Gif;
            secondsText = M7_4Act.exerciseSeconds;

        } else if (a_details_5[0]) {
            // Fifth routine: the same fields from M7_5Act.
            imageResId = M7_5Act.imageResId;
            line1Text = M7_5Act.title1;
            line2Text = M7_5Act.title2;
            line3Text = M7_5Act.title3;
            line4Text = M7_5Act.title4;
            line5Text = M7_5Act.title5;
            line6Text = M7_5Act.title6;
            line7Text = M7_5Act.title7;
            line8Text = M7_5Act.title8;
            line9Text = M7_5Act.title9;
            line10Text = M7_5Act.title10;
            line11Text = M7_5Act.title11;
            line12Text = M7_5Act.title12;
            line13Text = M7_5Act.title13;
            line14Text = M7_5Act.title14;
            line15Text = M7_5Act.title15;
            gif1Url = M7_5Act.gif1;
            gif2Url = M7_5Act.gif2;
            gif3Url = M7_5Act.gif3;
            gif4Url = M7_5Act.gif4;
            gif5Url = M7_5Act.gif5;
            gif6Url = M7_5Act.gif6;
            gif7Url = M7_5Act.gif7;
            gif8Url = M7_5Act.gif8;
            gif9Url = M7_5Act.gif9;
            gif10Url = M7_5Act.gif10;
            gif11Url = M7_5Act.gif11;
            gif12Url = M7_5Act.gif12;
            gif13Url = M7_5Act.gif13;
            gif14Url = M7_5Act.gif14;
            gif15Url = M7_5Act.gif15;
            secondsText = M7_5Act.exerciseSecs;

        } else if (a_details_6[0]) {
            // Sixth routine: the same fields from M7_6Act.
            imageResId = M7_6Act.imageRes;
            line1Text = M7_6Act.exerciseTitle1;
            line2Text = M7_6Act.exerciseTitle2;
            line3Text = M7_6Act.exerciseTitle3;
            line4Text = M7_6Act.exerciseTitle4;
            line5Text = M7_6Act.exerciseTitle5;
            line6Text = M7_6Act.exerciseTitle6;
            line7Text = M7_6Act.exerciseTitle7;
            line8Text = M7_6Act.exerciseTitle8;
            line9Text = M7_6Act.exerciseTitle9;
            line10Text = M7_6Act.exerciseTitle10;
            line11Text = M7_6Act.exerciseTitle11;
            line12Text = M7_6Act.exerciseTitle12;
            line13Text = M7_6Act.exerciseTitle13;
            line14Text = M7_6Act.exerciseTitle14;
            line15Text = M7_6Act.exerciseTitle15;
            gif1Url = M7_6Act.exerciseGif1;
            gif2Url = M7_6Act.exerciseGif2;
            gif3Url = M7_6Act.exerciseGif3;
            gif4Url = M7_6Act.exerciseGif4;
            gif5Url = M7_6Act.exerciseGif5;
            gif6Url = M7_6Act.exerciseGif6;
            gif7Url = M7_6Act.exerciseGif7;
            gif8Url = M7_6Act.exerciseGif8;
            gif9Url = M7_6Act.exerciseGif9;
            gif10Url = M7_6Act.exerciseGif10;
            gif11Url = M7_6Act.exerciseGif11;
            gif12Url = M7_6Act.exerciseGif12;
            gif13Url = M7_6Act.exerciseGif13;
            gif14Url = M7_6Act.exerciseGif14;
            gif15Url = M7_6Act.exerciseGif15;
            secondsText = M7_6Act.exerciseSeconds;

        } else if (a_details_7[0]) {
            // Seventh and last routine: the same fields from M7_7Act, with its duration read from
            // timeExercise.
            imageResId = M7_7Act.imageRes;
            line1Text = M7_7Act.exercise1Title;
            line2Text = M7_7Act.exercise2Title;
            line3Text = M7_7Act.exercise3Title;
            line4Text = M7_7Act.exercise4Title;
            line5Text = M7_7Act.exercise5Title;
            line6Text = M7_7Act.exercise6Title;
            line7Text = M7_7Act.exercise7Title;
            line8Text = M7_7Act.exercise8Title;
            line9Text = M7_7Act.exercise9Title;
            line10Text = M7_7Act.exercise10Title;
            line11Text = M7_7Act.exercise11Title;
            line12Text = M7_7Act.exercise12Title;
            line13Text = M7_7Act.exercise13Title;
            line14Text = M7_7Act.exercise14Title;
            line15Text = M7_7Act.exercise15Title;
            gif1Url = M7_7Act.exercise1Gif;
            gif2Url = M7_7Act.exercise2Gif;
            gif3Url = M7_7Act.exercise3Gif;
            gif4Url = M7_7Act.exercise4Gif;
            gif5Url = M7_7Act.exercise5Gif;
            gif6Url = M7_7Act.exercise6Gif;
            gif7Url = M7_7Act.exercise7Gif;
            gif8Url = M7_7Act.exercise8Gif;
            gif9Url = M7_7Act.exercise9Gif;
            gif10Url = M7_7Act.exercise10Gif;
            gif11Url = M7_7Act.exercise11Gif;
            gif12Url = M7_7Act.exercise12Gif;
            gif13Url = M7_7Act.exercise13Gif;
            gif14Url = M7_7Act.exercise14Gif;
            gif15Url = M7_7Act.exercise15Gif;
            secondsText = M7_7Act.timeExercise;
        }

        // The timer fragment is added only on a fresh start. After the activity is recreated, for
        // example on a configuration change, the fragment manager restores the existing fragment,
        // and replacing it here would discard the restored one.
        if (savedInstanceState == null) {
            ExerciseTimerFragment exerciseTimerFragment = new ExerciseTimerFragment();
            showFragment(exerciseTimerFragment);
        }

        // Shows the picture of the routine chosen above; if no branch ran, imageResId still holds
        // its previous value.
        ImageView img = findViewById(
                com.quarenor.resistancebandworkoutformenathome.R.id.image);
        img.setImageResource(imageResId);

        ImageView buttonInfoClases = findViewById(
                com.quarenor.resistancebandworkoutformenathome.R.id.buttonInfoClases);
        // The info dialog reads only the static fields, so it shows whichever routine was last
        // copied into them.
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ExerciseInfoDialog(ActFrags.this);
            }
        });

        ImageView buttonCerrar = findViewById(
                com.quarenor.resistancebandworkoutformenathome.R.id.buttonClose);
        // Same action as the back key: the close dialog, not an immediate exit.
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CloseRoutineDialog(ActFrags.this);
            }
        });

        // Initialization is requested again here with an empty callback, and the interstitial
        // request below does not wait for it.
        MobileAds.initialize(ActFrags.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        com.google.android.gms.ads.AdRequest adRequestIntersticial =
                new com.google.android.gms.ads.AdRequest.Builder().build();

        // The ad unit id comes from the interstitial_ad_unit_id string resource. The load runs
        // asynchronously: interstitialAd stays null until onAdLoaded, so an exit before then shows
        // no ad.
        InterstitialAd.load(
                this,
                getResources()
                        .getString(
                                com.quarenor.resistancebandworkoutformenathome.R.string
                                        .interstitial_ad_unit_id),
                adRequestIntersticial,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field keeps showInterstitialAd from showing anything after
                        // a failed load.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(
                            @NonNull com.google.android.gms.ads.interstitial.InterstitialAd ia) {
                        // Stored for showInterstitialAd, which reads it when the user leaves
                        // through the exit button.
                        interstitialAd = ia;
                    }
                });
    }

    /**
     * Releases the banner's resources before the activity is torn down; bannerAdView is null if
     * the posted load never ran.
     */
    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The banner is paused before the superclass pause runs.
     */
    @Override
    public void onPause() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    /**
     * Resumed only after the superclass resume, so the banner runs only while the activity is in
     * the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    /**
     * Bottom-anchored dialog asking whether to leave the routine. It is an inner class so its
     * handlers can finish this activity and call showInterstitialAd. Constructing one builds it
     * and shows it at once; the constructor is its only entry point.
     */
    private class CloseRoutineDialog {
        private CloseRoutineDialog(Context context) {
            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key dismisses it just as the stay and close buttons do, and
            // the workout keeps running.
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow()
                    .setBackgroundDrawable(
                            new ColorDrawable(
                                    android.graphics.Color.TRANSPARENT));
            dialog.setContentView(
                    com.quarenor.resistancebandworkoutformenathome.R.layout.dialog_cerrar_rutina);
            // Full width with height fitted to the content; the layout is set after setContentView
            // so it applies to the inflated view.
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // The DialogAnimation style drives the enter and exit animation, and gravity BOTTOM
            // pins the dialog to the screen's lower edge.
            dialog.getWindow().getAttributes().windowAnimations =
                    com.quarenor.resistancebandworkoutformenathome.R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The flags are read again when the dialog opens, with the same defaults as in
            // onCreate, so the exit target follows the preference values at that moment.
            SharedPreferences pref1 = getSharedPreferences("Workout", MODE_PRIVATE);
            boolean[] a_details_1 = {pref1.getBoolean("act01", true)};
            boolean[] a_details_2 = {pref1.getBoolean("act02", false)};
            boolean[] a_details_3 = {pref1.getBoolean("act03", false)};
            boolean[] a_details_4 = {pref1.getBoolean("act04", false)};
            boolean[] a_details_5 = {pref1.getBoolean("act05", false)};
            boolean[] a_details_6 = {pref1.getBoolean("act06", false)};
            boolean[] a_details_7 = {pref1.getBoolean("act07", false)};

            // These views must exist in dialog_cerrar_rutina; findViewById returns null otherwise,
            // and the setOnClickListener calls below would throw.
            ImageView btnBack = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.buttonCerrar);
            Button btnExit = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.buttonSalir);
            Button btnStay = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.buttonContinuar);

            // The close icon only dismisses the dialog and leaves the workout running.
            btnBack.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View p1) {
                            dialog.dismiss();
                        }
                    }
            );

            // The exit path closes the workout, returns to the selected routine's screen and then
            // tries the interstitial.
            btnExit.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View p1) {
                            // finish only marks the activity to close; this handler keeps running,
                            // so the activity start and the ad show below still use this activity
                            // as their context.
                            ActFrags.this.finish();
                            dialog.dismiss();

                            // Go back to the overview of the selected routine
                            if (a_details_1[0]) {
                                // The Intent is built with the application context but started
                                // from the activity, so it opens as a normal activity start
                                // without a new-task flag.
                                Intent aa1 = new Intent(
                                        ActFrags.this.getApplicationContext(),
                                        M7_1Act.class
                                );
                                ActFrags.this.startActivity(aa1);
                            } else if (a_details_2[0]) {
                                Intent aa2 = new Intent(
                                        ActFrags.this.getApplicationContext(),
                                        M7_2Act.class
                                );
                                ActFrags.this.startActivity(aa2);
                            } else if (a_details_3[0]) {
                                Intent aa3 = new Intent(
                                        ActFrags.this.getApplicationContext(),
                                        M7_3Act.class
                                );
                                ActFrags.this.startActivity(aa3);
                            } else if (a_details_4[0]) {
                                Intent aa4 = new Intent(
                                        ActFrags.this.getApplicationContext(),
                                        M7_4Act.class
                                );
                                ActFrags.this.startActivity(aa4);
                            } else if (a_details_5[0]) {
                                Intent aa5 = new Intent(
                                        ActFrags.this.getApplicationContext(),
                                        M7_5Act.class
                                );
                                ActFrags.this.startActivity(aa5);
                            } else if (a_details_6[0]) {
                                Intent aa6 = new Intent(
                                        ActFrags.this.getApplicationContext(),
                                        M7_6Act.class
                                );
                                ActFrags.this.startActivity(aa6);
                            } else if (a_details_7[0]) {
                                Intent aa7 = new Intent(
                                        ActFrags.this.getApplicationContext(),
                                        M7_7Act.class
                                );
                                ActFrags.this.startActivity(aa7);
                            }

                            // Runs after the routine's activity has been started; when no
                            // subscription key is set and an ad has loaded, the interstitial is
                            // shown with this activity as its host.
                            showInterstitialAd();
                        }
                    }
            );

            // Staying only closes the dialog; the activity and its timer fragment are left as they
            // were.
            btnStay.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View p1) {
                            dialog.dismiss();
                        }
                    }
            );

            dialog.show();
        }
    }

    /**
     * Static nested class, so it holds no reference to an ActFrags instance and any Context can
     * open it. It reads all its data from the ActFrags static fields, which onCreate must have
     * filled first. The dialog_clases_no_equip layout must contain text01 to text15, gif01 to
     * gif15 and secs01 to secs15.
     */
    public static class ExerciseInfoDialog {
        public ExerciseInfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key closes it like the close icon does.
            dialog.setCancelable(true);
            dialog.getWindow()
                    .setBackgroundDrawable(
                            new ColorDrawable(
                                    android.graphics.Color.TRANSPARENT));
            dialog.setContentView(
                    com.quarenor.resistancebandworkoutformenathome.R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            dialog.getWindow().getAttributes().windowAnimations =
                    com.quarenor.resistancebandworkoutformenathome.R.style.DialogAnimation;
            // Uses the same animation, full-width layout and bottom gravity as the close dialog,
            // so the two look alike.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView btnBack = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.buttonCerrar);

            // The close icon is the only button here, and it only dismisses.
            btnBack.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View p1) {
                            dialog.dismiss();
                        }
                    }
            );

            // Row n shows line nText; for example text03 gets line3Text, and a null title leaves
            // the view empty.
            TextView text01 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.text01);
            text01.setText(ActFrags.line1Text);
            TextView text02 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.text02);
            text02.setText(ActFrags.line2Text);
            TextView text03 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.text03);
            text03.setText(ActFrags.line3Text);
            TextView text04 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.text04);
            text04.setText(ActFrags.line4Text);
            TextView text05 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.text05);
            text05.setText(ActFrags.line5Text);
            TextView text06 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.text06);
            text06.setText(ActFrags.line6Text);
            TextView text07 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.text07);
            text07.setText(ActFrags.line7Text);
            TextView text08 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.text08);
            text08.setText(ActFrags.line8Text);
            TextView text09 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.text09);
            text09.setText(ActFrags.line9Text);
            TextView text10 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.text10);
            text10.setText(ActFrags.line10Text);
            TextView text11 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.text11);
            text11.setText(ActFrags.line11Text);
            TextView text12 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.text12);
            text12.setText(ActFrags.line12Text);
            TextView text13 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.text13);
            text13.setText(ActFrags.line13Text);
            TextView text14 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.text14);
            text14.setText(ActFrags.line14Text);
            TextView text15 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.text15);
            text15.setText(ActFrags.line15Text);

            // Each GifImageView gets the matching gif source through Glide. When the context is an
            // Activity, Glide ties these requests to that activity's lifecycle.
            GifImageView giff01 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.gif01);
            Glide.with(context).load(ActFrags.gif1Url).into(giff01);
            GifImageView giff02 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.gif02);
            Glide.with(context).load(ActFrags.gif2Url).into(giff02);
            GifImageView giff03 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.gif03);
            Glide.with(context).load(ActFrags.gif3Url).into(giff03);
            GifImageView giff04 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.gif04);
            Glide.with(context).load(ActFrags.gif4Url).into(giff04);
            GifImageView giff05 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.gif05);
            Glide.with(context).load(ActFrags.gif5Url).into(giff05);
            GifImageView giff06 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.gif06);
            Glide.with(context).load(ActFrags.gif6Url).into(giff06);
            GifImageView giff07 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.gif07);
            Glide.with(context).load(ActFrags.gif7Url).into(giff07);
            GifImageView giff08 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.gif08);
            Glide.with(context).load(ActFrags.gif8Url).into(giff08);
            GifImageView giff09 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.gif09);
            Glide.with(context).load(ActFrags.gif9Url).into(giff09);
            GifImageView giff10 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.gif10);
            Glide.with(context).load(ActFrags.gif10Url).into(giff10);
            GifImageView giff11 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.gif11);
            Glide.with(context).load(ActFrags.gif11Url).into(giff11);
            GifImageView giff12 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.gif12);
            Glide.with(context).load(ActFrags.gif12Url).into(giff12);
            GifImageView giff13 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.gif13);
            Glide.with(context).load(ActFrags.gif13Url).into(giff13);
            GifImageView giff14 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.gif14);
            Glide.with(context).load(ActFrags.gif14Url).into(giff14);
            GifImageView giff15 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.gif15);
            Glide.with(context).load(ActFrags.gif15Url).into(giff15);

            // All fifteen secs views show the same secondsText, since each routine has a single
            // duration.
            TextView seconds01 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.secs01);
            seconds01.setText(ActFrags.secondsText);
            TextView seconds02 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.secs02);
            seconds02.setText(ActFrags.secondsText);
            TextView seconds03 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.secs03);
            seconds03.setText(ActFrags.secondsText);
            TextView seconds04 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.secs04);
            seconds04.setText(ActFrags.secondsText);
            TextView seconds05 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.secs05);
            seconds05.setText(ActFrags.secondsText);
            TextView seconds06 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.secs06);
            seconds06.setText(ActFrags.secondsText);
            TextView seconds07 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.secs07);
            seconds07.setText(ActFrags.secondsText);
            TextView seconds08 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.secs08);
            seconds08.setText(ActFrags.secondsText);
            TextView seconds09 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.secs09);
            seconds09.setText(ActFrags.secondsText);
            TextView seconds10 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.secs10);
            seconds10.setText(ActFrags.secondsText);
            TextView seconds11 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.secs11);
            seconds11.setText(ActFrags.secondsText);
            TextView seconds12 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.secs12);
            seconds12.setText(ActFrags.secondsText);
            TextView seconds13 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.secs13);
            seconds13.setText(ActFrags.secondsText);
            TextView seconds14 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.secs14);
            seconds14.setText(ActFrags.secondsText);
            TextView seconds15 = dialog.findViewById(
                    com.quarenor.resistancebandworkoutformenathome.R.id.secs15);
            seconds15.setText(ActFrags.secondsText);

            // The dialog is shown only after every view is filled, so the text appears at once
            // while the animations may still be loading.
            dialog.show();
        }
    }
}
