/*
 * Runs one day of a twelve-day workout plan together with its ads. onCreate picks the first true
 * day flag in "Plan01" and copies that day's titles, GIF URLs, times and resource ids from its
 * Dia01ActTime to Dia12ActTime class into the static fields. It then shows ExerciseFragment in
 * content_main. ClassInfoDialog reads those statics to list the day's fifteen exercises. Back and
 * the close button both open CloseRoutineDialog, whose exit button finishes the activity, starts
 * the day screen chosen from the same flags and may show the interstitial loaded in onCreate.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia01.w;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia01.Dia01ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia02.Dia02ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia03.Dia03ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia04.Dia04ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia05.Dia05ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia06.Dia06ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia07.Dia07ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia08.Dia08ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia09.Dia09ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia10.Dia10ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia11.Dia11ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia12.Dia12ActTime;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;


import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Hosts one workout day of "Plan01". The day is picked from stored flags in onCreate, and its data
 * is copied into the static fields below for the dialogs and fragment to read.
 */
public class ActFrags extends AppCompatActivity {
    /**
     * Set only by the load callback in onCreate. It is null until that load succeeds and again
     * after a failed load.
     */
    private InterstitialAd interstitialAd;

    /**
     * The banner slot from the layout. onCreate sets its visibility from the subscription flags,
     * and loadBannerAd places the AdView inside it.
     */
    private FrameLayout adContainer;


    /**
     * Replaced on every loadBannerAd call. The lifecycle overrides act on whichever view was
     * created last.
     */
    private AdView bannerAdView;

    /**
     * The width comes from the container when it has one, otherwise from the display. It is
     * converted from pixels to the unit passed on.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics fills outMetrics with the display's width in pixels and its density. The
        // fallback width and the conversion below both use these values.
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // getWidth() is 0 until the container has been laid out, or if it is GONE. The full
        // display width is the fallback in that case.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent units, truncating toward zero. For example, 1080
        // px at density 2.75 gives 392.7, stored as 392.
        int adWidth = (int) (adWidthPixels / density);
        // The helper returns a banner size for the current orientation at the given dp width, and
        // the SDK chooses the height.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Ad and subscription flags live in this file. Day progress lives in "Plan01".
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The view is attached to the container before the size is computed and the request is made.
     * Calling this again discards the earlier view and creates a new one.
     */
    private void loadBannerAd() {
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clearing first means a repeated call replaces the previous view instead of stacking a
        // second one in the container.
        adContainer.removeAllViews();
        adContainer.addView(bannerAdView);

        AdSize adSize = buildAdSize();
        // The size has to be on the view before loadAd. The Mobile Ads SDK rejects a load on an
        // AdView with no ad size.
        bannerAdView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd returns at once. The ad arrives asynchronously and is drawn in the view that is
        // already attached to the container.
        bannerAdView.loadAd(adRequest);
    }

    private void showInterstitialIfNeeded() {
        // This must match the check in onCreate that hides the ad container; if the two drift
        // apart, a user could get a hidden container but still see the full-screen ad. It does
        // nothing while interstitialAd is null, which covers both "still loading" and "load
        // failed".
        if (!isFlagSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isFlagSet(SubsActivity.PREF_SUB_YEARLY) && !isFlagSet(SubsActivity.PREF_SUB_LIFETIME) && !isSubscribed(SubsActivity.PREF_SUB_ACTIVE) &&
                interstitialAd != null) {

            // The only caller in this class is the exit button of CloseRoutineDialog, so the
            // full-screen ad is tied to leaving the routine, never to opening it.
            interstitialAd.show(this);
        }
    }

    /**
     * Reads the "MyPrf2023_1" file, not "Plan01". A missing key returns false. This behaves the
     * same as isFlagSet.
     */
    public boolean isSubscribed(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Same lookup as isSubscribed: the "MyPrf2023_1" file, false when the key is absent.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Método independiente para mostrar el fragmento
     */
    public void showFragment(Fragment fragment) {
        // Places the given fragment in R.id.content_main. onCreate calls this once, after the
        // static day fields are filled.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in content_main before adding this one, so the
        // container holds a single fragment.
        fragmentTransaction.replace(R.id.content_main, fragment);
        // commit schedules the transaction rather than running it at once, and it throws
        // IllegalStateException if called after the activity's state has been saved. onCreate is
        // within that window.
        fragmentTransaction.commit();
    }

    /**
     * These statics carry the selected day's data to ClassInfoDialog, which is static and has no
     * instance to read from. They belong to the class, not to an activity instance. They survive
     * across ActFrags instances until the next onCreate overwrites them.
     */
    public static int imageResId;
    /**
     * The day's exercise duration, copied as text. This class only displays it and never parses it
     * as a number.
     */
    public static String secondsText;
    /**
     * The day's rest time as text, taken from each day class's timeRest or restSeconds field.
     */
    public static String restSecondsText;
    /**
     * titleResId and descResId are resource ids, so 0 means nothing was assigned. Depending on the
     * day class, they come from titleRes, routineNameRes or routineTitleRes, and from descRes or
     * descriptionRes.
     */
    public static int titleResId;
    public static int descResId;
    /**
     * exerciseText01 to exerciseText15 fill text01 to text15 in ClassInfoDialog slot for slot, so
     * exerciseText07 goes to text07.
     */
    public static String exerciseText01;
    public static String exerciseText02;
    public static String exerciseText03;
    public static String exerciseText04;
    public static String exerciseText05;
    public static String exerciseText06;
    public static String exerciseText07;
    public static String exerciseText08;
    public static String exerciseText09;
    public static String exerciseText10;
    public static String exerciseText11;
    public static String exerciseText12;
    public static String exerciseText13;
    public static String exerciseText14;
    public static String exerciseText15;
    /**
     * gifUrl01 to gifUrl15 go to Glide for gif01 to gif15, paired by number in the same way as the
     * titles.
     */
    public static String gifUrl01;
    public static String gifUrl02;
    public static String gifUrl03;
    public static String gifUrl04;
    public static String gifUrl05;
    public static String gifUrl06;
    public static String gifUrl07;
    public static String gifUrl08;
    public static String gifUrl09;
    public static String gifUrl10;
    public static String gifUrl11;
    public static String gifUrl12;
    public static String gifUrl13;
    public static String gifUrl14;
    public static String gifUrl15;

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is never called, so Back alone never closes this screen. Only the
        // dialog's exit button calls finish().
        new CloseRoutineDialog(this);  // Mostrar el diálogo personalizado
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so a rotation does not recreate the activity through this path.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout has to be set before any findViewById below, because every view lookup in
        // onCreate depends on it.
        setContentView(R.layout.activity_clase_ejercicio);

        // Logs only to the debug log under the tag "MyActivity".
        android.util.Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialization runs asynchronously and the listener does nothing, so onCreate does not
        // wait for it before starting the banner and interstitial loads.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        // The configuration is set before the banner and interstitial loads further down, so it
        // applies to both requests.
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of these four stored flags hides the ad container. Missing keys count as false,
        // so a fresh install shows it.
        if (isFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isFlagSet(SubsActivity.PREF_SUB_YEARLY) || isFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isSubscribed(SubsActivity.PREF_SUB_ACTIVE)) {
            // GONE takes the container out of layout completely, so it uses no space. INVISIBLE
            // would keep the space.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBannerAd until after the first layout pass, so adContainer.getWidth()
        // in buildAdSize has a real value. This runs whether or not the container was set to GONE
        // above. A GONE container is never laid out, so its width stays 0 and the screen width is
        // used instead.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        // Recuperar el estado de los días desde SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("Plan01", MODE_PRIVATE);
        // Only the first day flag that is true is used, checked in order dia01 to dia12. dia01
        // defaults to true, so with no stored value day 1 is picked. If dia01 is stored false and
        // every other flag is false or missing, no branch runs and all the static fields keep
        // whatever they last held. In a fresh process imageResId is then 0 and every string is
        // null.
        final boolean[] dia01 = {sharedPreferences.getBoolean("dia01", true)};
        // Every flag is read once here. A later change to "Plan01" does not affect this screen
        // until onCreate runs again.
        final boolean[] dia02 = {sharedPreferences.getBoolean("dia02", false)};
        final boolean[] dia03 = {sharedPreferences.getBoolean("dia03", false)};
        final boolean[] dia04 = {sharedPreferences.getBoolean("dia04", false)};
        final boolean[] dia05 = {sharedPreferences.getBoolean("dia05", false)};
        final boolean[] dia06 = {sharedPreferences.getBoolean("dia06", false)};
        final boolean[] dia07 = {sharedPreferences.getBoolean("dia07", false)};
        final boolean[] dia08 = {sharedPreferences.getBoolean("dia08", false)};
        final boolean[] dia09 = {sharedPreferences.getBoolean("dia09", false)};
        final boolean[] dia10 = {sharedPreferences.getBoolean("dia10", false)};
        final boolean[] dia11 = {sharedPreferences.getBoolean("dia11", false)};
        final boolean[] dia12 = {sharedPreferences.getBoolean("dia12", false)};


        // Asignar el valor en función del día seleccionado como true
        if (dia01[0]) {
            // Each day class names its fields differently (exercise1Title, exerciseTitle1,
            // ex1Title, title01, gif1 and so on). Every branch must still assign all 15 titles,
            // all 15 GIFs, the seconds text and the image. A slot left out keeps the value from
            // the previously loaded day.
            imageResId = Dia01ActTime.imageRes;
            exerciseText01 = Dia01ActTime.exerciseTitle1;
            exerciseText02 = Dia01ActTime.exerciseTitle2;
            exerciseText03 = Dia01ActTime.exerciseTitle3;
            exerciseText04 = Dia01ActTime.exerciseTitle4;
            exerciseText05 = Dia01ActTime.exerciseTitle5;
            exerciseText06 = Dia01ActTime.exerciseTitle6;
            exerciseText07 = Dia01ActTime.exerciseTitle7;
            exerciseText08 = Dia01ActTime.exerciseTitle8;
            exerciseText09 = Dia01ActTime.exerciseTitle9;
            exerciseText10 = Dia01ActTime.exerciseTitle10;
            exerciseText11 = Dia01ActTime.exerciseTitle11;
            exerciseText12 = Dia01ActTime.exerciseTitle12;
            exerciseText13 = Dia01ActTime.exerciseTitle13;
            exerciseText14 = Dia01ActTime.exerciseTitle14;
            exerciseText15 = Dia01ActTime.exerciseTitle15;
            gifUrl01 = Dia01ActTime.exerciseGif1;
            gifUrl02 = Dia01ActTime.exerciseGif2;
            gifUrl03 = Dia01ActTime.exerciseGif3;
            gifUrl04 = Dia01ActTime.exerciseGif4;
            gifUrl05 = Dia01ActTime.exerciseGif5;
            gifUrl06 = Dia01ActTime.exerciseGif6;
            gifUrl07 = Dia01ActTime.exerciseGif7;
            gifUrl08 = Dia01ActTime.exerciseGif8;
            gifUrl09 = Dia01ActTime.exerciseGif9;
            gifUrl10 = Dia01ActTime.exerciseGif10;
            gifUrl11 = Dia01ActTime.exerciseGif11;
            gifUrl12 = Dia01ActTime.exerciseGif12;
            gifUrl13 = Dia01ActTime.exerciseGif13;
            gifUrl14 = Dia01ActTime.exerciseGif14;
            gifUrl15 = Dia01ActTime.exerciseGif15;
            // Day 1 keeps its times in timeExercise and timeRest, the same names Dia10ActTime
            // uses. The other day classes use exerciseSeconds and restSeconds.
            secondsText = Dia01ActTime.timeExercise;
            restSecondsText = Dia01ActTime.timeRest;
            titleResId = Dia01ActTime.titleRes;
            descResId = Dia01ActTime.descRes;
        } else if (dia02[0]) {
            // Day 2 is reached only when dia01 is stored false. For example, dia01=false,
            // dia02=true and dia03=true picks day 2, and the later flags are never looked at.
            imageResId = Dia02ActTime.imageRes;
            exerciseText01 = Dia02ActTime.exerciseTitle1;
            exerciseText02 = Dia02ActTime.exerciseTitle2;
            exerciseText03 = Dia02ActTime.exerciseTitle3;
            exerciseText04 = Dia02ActTime.exerciseTitle4;
            exerciseText05 = Dia02ActTime.exerciseTitle5;
            exerciseText06 = Dia02ActTime.exerciseTitle6;
            exerciseText07 = Dia02ActTime.exerciseTitle7;
            exerciseText08 = Dia02ActTime.exerciseTitle8;
            exerciseText09 = Dia02ActTime.exerciseTitle9;
            exerciseText10 = Dia02ActTime.exerciseTitle10;
            exerciseText11 = Dia02ActTime.exerciseTitle11;
            exerciseText12 = Dia02ActTime.exerciseTitle12;
            exerciseText13 = Dia02ActTime.exerciseTitle13;
            exerciseText14 = Dia02ActTime.exerciseTitle14;
            exerciseText15 = Dia02ActTime.exerciseTitle15;
            gifUrl01 = Dia02ActTime.exerciseGif1;
            gifUrl02 = Dia02ActTime.exerciseGif2;
            gifUrl03 = Dia02ActTime.exerciseGif3;
            gifUrl04 = Dia02ActTime.exerciseGif4;
            gifUrl05 = Dia02ActTime.exerciseGif5;
            gifUrl06 = Dia02ActTime.exerciseGif6;
            gifUrl07 = Dia02ActTime.exerciseGif7;
            gifUrl08 = Dia02ActTime.exerciseGif8;
            gifUrl09 = Dia02ActTime.exerciseGif9;
            gifUrl10 = Dia02ActTime.exerciseGif10;
            gifUrl11 = Dia02ActTime.exerciseGif11;
            gifUrl12 = Dia02ActTime.exerciseGif12;
            gifUrl13 = Dia02ActTime.exerciseGif13;
            gifUrl14 = Dia02ActTime.exerciseGif14;
            gifUrl15 = Dia02ActTime.exerciseGif15;
            secondsText = Dia02ActTime.exerciseSeconds;
            restSecondsText = Dia02ActTime.restSeconds;
            // Day 2, like days 3 and 11, names its description descriptionRes. Every other day
            // class uses descRes.
            titleResId = Dia02ActTime.routineNameRes;
            descResId = Dia02ActTime.descriptionRes;
        } else if (dia03[0]) {
            // Dia03ActTime uses exactly the field names of Dia02ActTime, so these two branches
            // differ only in the class they read.
            imageResId = Dia03ActTime.imageRes;
            exerciseText01 = Dia03ActTime.exerciseTitle1;
            exerciseText02 = Dia03ActTime.exerciseTitle2;
            exerciseText03 = Dia03ActTime.exerciseTitle3;
            exerciseText04 = Dia03ActTime.exerciseTitle4;
            exerciseText05 = Dia03ActTime.exerciseTitle5;
            exerciseText06 = Dia03ActTime.exerciseTitle6;
            exerciseText07 = Dia03ActTime.exerciseTitle7;
            exerciseText08 = Dia03ActTime.exerciseTitle8;
            exerciseText09 = Dia03ActTime.exerciseTitle9;
            exerciseText10 = Dia03ActTime.exerciseTitle10;
            exerciseText11 = Dia03ActTime.exerciseTitle11;
            exerciseText12 = Dia03ActTime.exerciseTitle12;
            exerciseText13 = Dia03ActTime.exerciseTitle13;
            exerciseText14 = Dia03ActTime.exerciseTitle14;
            exerciseText15 = Dia03ActTime.exerciseTitle15;
            gifUrl01 = Dia03ActTime.exerciseGif1;
            gifUrl02 = Dia03ActTime.exerciseGif2;
            gifUrl03 = Dia03ActTime.exerciseGif3;
            gifUrl04 = Dia03ActTime.exerciseGif4;
            gifUrl05 = Dia03ActTime.exerciseGif5;
            gifUrl06 = Dia03ActTime.exerciseGif6;
            gifUrl07 = Dia03ActTime.exerciseGif7;
            gifUrl08 = Dia03ActTime.exerciseGif8;
            gifUrl09 = Dia03ActTime.exerciseGif9;
            gifUrl10 = Dia03ActTime.exerciseGif10;
            gifUrl11 = Dia03ActTime.exerciseGif11;
            gifUrl12 = Dia03ActTime.exerciseGif12;
            gifUrl13 = Dia03ActTime.exerciseGif13;
            gifUrl14 = Dia03ActTime.exerciseGif14;
            gifUrl15 = Dia03ActTime.exerciseGif15;
            secondsText = Dia03ActTime.exerciseSeconds;
            restSecondsText = Dia03ActTime.restSeconds;
            titleResId = Dia03ActTime.routineNameRes;
            descResId = Dia03ActTime.descriptionRes;
        } else if (dia04[0]) {
            imageResId = Dia04ActTime.imageRes;
            // Dia04ActTime puts the number in the middle of its names (exercise1Title,
            // exercise1Gif). Dia07ActTime, Dia08ActTime and Dia12ActTime follow the same pattern.
            exerciseText01 = Dia04ActTime.exercise1Title;
            exerciseText02 = Dia04ActTime.exercise2Title;
            exerciseText03 = Dia04ActTime.exercise3Title;
            exerciseText04 = Dia04ActTime.exercise4Title;
            exerciseText05 = Dia04ActTime.exercise5Title;
            exerciseText06 = Dia04ActTime.exercise6Title;
            exerciseText07 = Dia04ActTime.exercise7Title;
            exerciseText08 = Dia04ActTime.exercise8Title;
            exerciseText09 = Dia04ActTime.exercise9Title;
            exerciseText10 = Dia04ActTime.exercise10Title;
            exerciseText11 = Dia04ActTime.exercise11Title;
            exerciseText12 = Dia04ActTime.exercise12Title;
            exerciseText13 = Dia04ActTime.exercise13Title;
            exerciseText14 = Dia04ActTime.exercise14Title;
            exerciseText15 = Dia04ActTime.exercise15Title;
            gifUrl01 = Dia04ActTime.exercise1Gif;
            gifUrl02 = Dia04ActTime.exercise2Gif;
            gifUrl03 = Dia04ActTime.exercise3Gif;
            gifUrl04 = Dia04ActTime.exercise4Gif;
            gifUrl05 = Dia04ActTime.exercise5Gif;
            gifUrl06 = Dia04ActTime.exercise6Gif;
            gifUrl07 = Dia04ActTime.exercise7Gif;
            gifUrl08 = Dia04ActTime.exercise8Gif;
            gifUrl09 = Dia04ActTime.exercise9Gif;
            gifUrl10 = Dia04ActTime.exercise10Gif;
            gifUrl11 = Dia04ActTime.exercise11Gif;
            gifUrl12 = Dia04ActTime.exercise12Gif;
            gifUrl13 = Dia04ActTime.exercise13Gif;
            gifUrl14 = Dia04ActTime.exercise14Gif;
            gifUrl15 = Dia04ActTime.exercise15Gif;
            secondsText = Dia04ActTime.exerciseSeconds;
            restSecondsText = Dia04ActTime.restSeconds;
            // Day 4's title field is routineNameRes, not the routineTitleRes used by days 7 and 8.
            titleResId = Dia04ActTime.routineNameRes;
            descResId = Dia04ActTime.descRes;
        } else if (dia05[0]) {
            imageResId = Dia05ActTime.imageRes;
            // Dia05ActTime puts a two-digit suffix after the kind (titleEx01, gifEx01). No other
            // day class here uses that pattern.
            exerciseText01 = Dia05ActTime.titleEx01;
            exerciseText02 = Dia05ActTime.titleEx02;
            exerciseText03 = Dia05ActTime.titleEx03;
            exerciseText04 = Dia05ActTime.titleEx04;
            exerciseText05 = Dia05ActTime.titleEx05;
            exerciseText06 = Dia05ActTime.titleEx06;
            exerciseText07 = Dia05ActTime.titleEx07;
            exerciseText08 = Dia05ActTime.titleEx08;
            exerciseText09 = Dia05ActTime.titleEx09;
            exerciseText10 = Dia05ActTime.titleEx10;
            exerciseText11 = Dia05ActTime.titleEx11;
            exerciseText12 = Dia05ActTime.titleEx12;
            exerciseText13 = Dia05ActTime.titleEx13;
            exerciseText14 = Dia05ActTime.titleEx14;
            exerciseText15 = Dia05ActTime.titleEx15;
            gifUrl01 = Dia05ActTime.gifEx01;
            gifUrl02 = Dia05ActTime.gifEx02;
            gifUrl03 = Dia05ActTime.gifEx03;
            gifUrl04 = Dia05ActTime.gifEx04;
            gifUrl05 = Dia05ActTime.gifEx05;
            gifUrl06 = Dia05ActTime.gifEx06;
            gifUrl07 = Dia05ActTime.gifEx07;
            gifUrl08 = Dia05ActTime.gifEx08;
            gifUrl09 = Dia05ActTime.gifEx09;
            gifUrl10 = Dia05ActTime.gifEx10;
            gifUrl11 = Dia05ActTime.gifEx11;
            gifUrl12 = Dia05ActTime.gifEx12;
            gifUrl13 = Dia05ActTime.gifEx13;
            gifUrl14 = Dia05ActTime.gifEx14;
            gifUrl15 = Dia05ActTime.gifEx15;
            secondsText = Dia05ActTime.exerciseSeconds;
            restSecondsText = Dia05ActTime.restSeconds;
            titleResId = Dia05ActTime.titleRes;
            descResId = Dia05ActTime.descRes;
        } else if (dia06[0]) {
            // Day 6 uses the same title, GIF, titleRes and descRes names as day 1, but its times
            // come from exerciseSeconds and restSeconds instead of timeExercise and timeRest.
            imageResId = Dia06ActTime.imageRes;
            exerciseText01 = Dia06ActTime.exerciseTitle1;
            exerciseText02 = Dia06ActTime.exerciseTitle2;
            exerciseText03 = Dia06ActTime.exerciseTitle3;
            exerciseText04 = Dia06ActTime.exerciseTitle4;
            exerciseText05 = Dia06ActTime.exerciseTitle5;
            exerciseText06 = Dia06ActTime.exerciseTitle6;
            exerciseText07 = Dia06ActTime.exerciseTitle7;
            exerciseText08 = Dia06ActTime.exerciseTitle8;
            exerciseText09 = Dia06ActTime.exerciseTitle9;
            exerciseText10 = Dia06ActTime.exerciseTitle10;
            exerciseText11 = Dia06ActTime.exerciseTitle11;
            exerciseText12 = Dia06ActTime.exerciseTitle12;
            exerciseText13 = Dia06ActTime.exerciseTitle13;
            exerciseText14 = Dia06ActTime.exerciseTitle14;
            exerciseText15 = Dia06ActTime.exerciseTitle15;
            gifUrl01 = Dia06ActTime.exerciseGif1;
            gifUrl02 = Dia06ActTime.exerciseGif2;
            gifUrl03 = Dia06ActTime.exerciseGif3;
            gifUrl04 = Dia06ActTime.exerciseGif4;
            gifUrl05 = Dia06ActTime.exerciseGif5;
            gifUrl06 = Dia06ActTime.exerciseGif6;
            gifUrl07 = Dia06ActTime.exerciseGif7;
            gifUrl08 = Dia06ActTime.exerciseGif8;
            gifUrl09 = Dia06ActTime.exerciseGif9;
            gifUrl10 = Dia06ActTime.exerciseGif10;
            gifUrl11 = Dia06ActTime.exerciseGif11;
            gifUrl12 = Dia06ActTime.exerciseGif12;
            gifUrl13 = Dia06ActTime.exerciseGif13;
            gifUrl14 = Dia06ActTime.exerciseGif14;
            gifUrl15 = Dia06ActTime.exerciseGif15;
            secondsText = Dia06ActTime.exerciseSeconds;
            restSecondsText = Dia06ActTime.restSeconds;
            titleResId = Dia06ActTime.titleRes;
            descResId = Dia06ActTime.descRes;
        } else if (dia07[0]) {
            // The first day imported from the S2 package. It is picked only when dia01 to dia06
            // are all false.
            imageResId = Dia07ActTime.imageRes;
            exerciseText01 = Dia07ActTime.exercise1Title;
            exerciseText02 = Dia07ActTime.exercise2Title;
            exerciseText03 = Dia07ActTime.exercise3Title;
            exerciseText04 = Dia07ActTime.exercise4Title;
            exerciseText05 = Dia07ActTime.exercise5Title;
            exerciseText06 = Dia07ActTime.exercise6Title;
            exerciseText07 = Dia07ActTime.exercise7Title;
            exerciseText08 = Dia07ActTime.exercise8Title;
            exerciseText09 = Dia07ActTime.exercise9Title;
            exerciseText10 = Dia07ActTime.exercise10Title;
            exerciseText11 = Dia07ActTime.exercise11Title;
            exerciseText12 = Dia07ActTime.exercise12Title;
            exerciseText13 = Dia07ActTime.exercise13Title;
            exerciseText14 = Dia07ActTime.exercise14Title;
            exerciseText15 = Dia07ActTime.exercise15Title;
            gifUrl01 = Dia07ActTime.exercise1Gif;
            gifUrl02 = Dia07ActTime.exercise2Gif;
            gifUrl03 = Dia07ActTime.exercise3Gif;
            gifUrl04 = Dia07ActTime.exercise4Gif;
            gifUrl05 = Dia07ActTime.exercise5Gif;
            gifUrl06 = Dia07ActTime.exercise6Gif;
            gifUrl07 = Dia07ActTime.exercise7Gif;
            gifUrl08 = Dia07ActTime.exercise8Gif;
            gifUrl09 = Dia07ActTime.exercise9Gif;
            gifUrl10 = Dia07ActTime.exercise10Gif;
            gifUrl11 = Dia07ActTime.exercise11Gif;
            gifUrl12 = Dia07ActTime.exercise12Gif;
            gifUrl13 = Dia07ActTime.exercise13Gif;
            gifUrl14 = Dia07ActTime.exercise14Gif;
            gifUrl15 = Dia07ActTime.exercise15Gif;
            secondsText = Dia07ActTime.exerciseSeconds;
            restSecondsText = Dia07ActTime.restSeconds;
            // routineTitleRes is a title name that only Dia07ActTime and Dia08ActTime use.
            titleResId = Dia07ActTime.routineTitleRes;
            descResId = Dia07ActTime.descRes;
        } else if (dia08[0]) {
            // Dia08ActTime shares every field name with Dia07ActTime.
            imageResId = Dia08ActTime.imageRes;
            exerciseText01 = Dia08ActTime.exercise1Title;
            exerciseText02 = Dia08ActTime.exercise2Title;
            exerciseText03 = Dia08ActTime.exercise3Title;
            exerciseText04 = Dia08ActTime.exercise4Title;
            exerciseText05 = Dia08ActTime.exercise5Title;
            exerciseText06 = Dia08ActTime.exercise6Title;
            exerciseText07 = Dia08ActTime.exercise7Title;
            exerciseText08 = Dia08ActTime.exercise8Title;
            exerciseText09 = Dia08ActTime.exercise9Title;
            exerciseText10 = Dia08ActTime.exercise10Title;
            exerciseText11 = Dia08ActTime.exercise11Title;
            exerciseText12 = Dia08ActTime.exercise12Title;
            exerciseText13 = Dia08ActTime.exercise13Title;
            exerciseText14 = Dia08ActTime.exercise14Title;
            exerciseText15 = Dia08ActTime.exercise15Title;
            gifUrl01 = Dia08ActTime.exercise1Gif;
            gifUrl02 = Dia08ActTime.exercise2Gif;
            gifUrl03 = Dia08ActTime.exercise3Gif;
            gifUrl04 = Dia08ActTime.exercise4Gif;
            gifUrl05 = Dia08ActTime.exercise5Gif;
            gifUrl06 = Dia08ActTime.exercise6Gif;
            gifUrl07 = Dia08ActTime.exercise7Gif;
            gifUrl08 = Dia08ActTime.exercise8Gif;
            gifUrl09 = Dia08ActTime.exercise9Gif;
            gifUrl10 = Dia08ActTime.exercise10Gif;
            gifUrl11 = Dia08ActTime.exercise11Gif;
            gifUrl12 = Dia08ActTime.exercise12Gif;
            gifUrl13 = Dia08ActTime.exercise13Gif;
            gifUrl14 = Dia08ActTime.exercise14Gif;
            gifUrl15 = Dia08ActTime.exercise15Gif;
            secondsText = Dia08ActTime.exerciseSeconds;
            restSecondsText = Dia08ActTime.restSeconds;
            titleResId = Dia08ActTime.routineTitleRes;
            descResId = Dia08ActTime.descRes;
        } else if (dia09[0]) {
            imageResId = Dia09ActTime.imageRes;
            // Dia09ActTime shortens the prefix to ex (ex1Title, ex1Gif). Its title field is
            // titleRes, as in days 1, 5 and 6.
            exerciseText01 = Dia09ActTime.ex1Title;
            exerciseText02 = Dia09ActTime.ex2Title;
            exerciseText03 = Dia09ActTime.ex3Title;
            exerciseText04 = Dia09ActTime.ex4Title;
            exerciseText05 = Dia09ActTime.ex5Title;
            exerciseText06 = Dia09ActTime.ex6Title;
            exerciseText07 = Dia09ActTime.ex7Title;
            exerciseText08 = Dia09ActTime.ex8Title;
            exerciseText09 = Dia09ActTime.ex9Title;
            exerciseText10 = Dia09ActTime.ex10Title;
            exerciseText11 = Dia09ActTime.ex11Title;
            exerciseText12 = Dia09ActTime.ex12Title;
            exerciseText13 = Dia09ActTime.ex13Title;
            exerciseText14 = Dia09ActTime.ex14Title;
            exerciseText15 = Dia09ActTime.ex15Title;
            gifUrl01 = Dia09ActTime.ex1Gif;
            gifUrl02 = Dia09ActTime.ex2Gif;
            gifUrl03 = Dia09ActTime.ex3Gif;
            gifUrl04 = Dia09ActTime.ex4Gif;
            gifUrl05 = Dia09ActTime.ex5Gif;
            gifUrl06 = Dia09ActTime.ex6Gif;
            gifUrl07 = Dia09ActTime.ex7Gif;
            gifUrl08 = Dia09ActTime.ex8Gif;
            gifUrl09 = Dia09ActTime.ex9Gif;
            gifUrl10 = Dia09ActTime.ex10Gif;
            gifUrl11 = Dia09ActTime.ex11Gif;
            gifUrl12 = Dia09ActTime.ex12Gif;
            gifUrl13 = Dia09ActTime.ex13Gif;
            gifUrl14 = Dia09ActTime.ex14Gif;
            gifUrl15 = Dia09ActTime.ex15Gif;
            secondsText = Dia09ActTime.exerciseSeconds;
            restSecondsText = Dia09ActTime.restSeconds;
            titleResId = Dia09ActTime.titleRes;
            descResId = Dia09ActTime.descRes;
        } else if (dia10[0]) {
            imageResId = Dia10ActTime.imageRes;
            // Dia10ActTime and Dia11ActTime zero-pad the number (exerciseTitle01, exerciseGif01).
            // Unlike day 11, day 10 takes its times from timeExercise and timeRest.
            exerciseText01 = Dia10ActTime.exerciseTitle01;
            exerciseText02 = Dia10ActTime.exerciseTitle02;
            exerciseText03 = Dia10ActTime.exerciseTitle03;
            exerciseText04 = Dia10ActTime.exerciseTitle04;
            exerciseText05 = Dia10ActTime.exerciseTitle05;
            exerciseText06 = Dia10ActTime.exerciseTitle06;
            exerciseText07 = Dia10ActTime.exerciseTitle07;
            exerciseText08 = Dia10ActTime.exerciseTitle08;
            exerciseText09 = Dia10ActTime.exerciseTitle09;
            exerciseText10 = Dia10ActTime.exerciseTitle10;
            exerciseText11 = Dia10ActTime.exerciseTitle11;
            exerciseText12 = Dia10ActTime.exerciseTitle12;
            exerciseText13 = Dia10ActTime.exerciseTitle13;
            exerciseText14 = Dia10ActTime.exerciseTitle14;
            exerciseText15 = Dia10ActTime.exerciseTitle15;
            gifUrl01 = Dia10ActTime.exerciseGif01;
            gifUrl02 = Dia10ActTime.exerciseGif02;
            gifUrl03 = Dia10ActTime.exerciseGif03;
            gifUrl04 = Dia10ActTime.exerciseGif04;
            gifUrl05 = Dia10ActTime.exerciseGif05;
            gifUrl06 = Dia10ActTime.exerciseGif06;
            gifUrl07 = Dia10ActTime.exerciseGif07;
            gifUrl08 = Dia10ActTime.exerciseGif08;
            gifUrl09 = Dia10ActTime.exerciseGif09;
            gifUrl10 = Dia10ActTime.exerciseGif10;
            gifUrl11 = Dia10ActTime.exerciseGif11;
            gifUrl12 = Dia10ActTime.exerciseGif12;
            gifUrl13 = Dia10ActTime.exerciseGif13;
            gifUrl14 = Dia10ActTime.exerciseGif14;
            gifUrl15 = Dia10ActTime.exerciseGif15;
            secondsText = Dia10ActTime.timeExercise;
            restSecondsText = Dia10ActTime.timeRest;
            titleResId = Dia10ActTime.routineNameRes;
            descResId = Dia10ActTime.descRes;
        } else if (dia11[0]) {
            imageResId = Dia11ActTime.imageRes;
            // Day 11 uses the same zero-padded names as day 10, but takes its times from
            // exerciseSeconds and restSeconds and its description from descriptionRes.
            exerciseText01 = Dia11ActTime.exerciseTitle01;
            exerciseText02 = Dia11ActTime.exerciseTitle02;
            exerciseText03 = Dia11ActTime.exerciseTitle03;
            exerciseText04 = Dia11ActTime.exerciseTitle04;
            exerciseText05 = Dia11ActTime.exerciseTitle05;
            exerciseText06 = Dia11ActTime.exerciseTitle06;
            exerciseText07 = Dia11ActTime.exerciseTitle07;
            exerciseText08 = Dia11ActTime.exerciseTitle08;
            exerciseText09 = Dia11ActTime.exerciseTitle09;
            exerciseText10 = Dia11ActTime.exerciseTitle10;
            exerciseText11 = Dia11ActTime.exerciseTitle11;
            exerciseText12 = Dia11ActTime.exerciseTitle12;
            exerciseText13 = Dia11ActTime.exerciseTitle13;
            exerciseText14 = Dia11ActTime.exerciseTitle14;
            exerciseText15 = Dia11ActTime.exerciseTitle15;
            gifUrl01 = Dia11ActTime.exerciseGif01;
            gifUrl02 = Dia11ActTime.exerciseGif02;
            gifUrl03 = Dia11ActTime.exerciseGif03;
            gifUrl04 = Dia11ActTime.exerciseGif04;
            gifUrl05 = Dia11ActTime.exerciseGif05;
            gifUrl06 = Dia11ActTime.exerciseGif06;
            gifUrl07 = Dia11ActTime.exerciseGif07;
            gifUrl08 = Dia11ActTime.exerciseGif08;
            gifUrl09 = Dia11ActTime.exerciseGif09;
            gifUrl10 = Dia11ActTime.exerciseGif10;
            gifUrl11 = Dia11ActTime.exerciseGif11;
            gifUrl12 = Dia11ActTime.exerciseGif12;
            gifUrl13 = Dia11ActTime.exerciseGif13;
            gifUrl14 = Dia11ActTime.exerciseGif14;
            gifUrl15 = Dia11ActTime.exerciseGif15;
            secondsText = Dia11ActTime.exerciseSeconds;
            restSecondsText = Dia11ActTime.restSeconds;
            titleResId = Dia11ActTime.routineNameRes;
            descResId = Dia11ActTime.descriptionRes;
        } else if (dia12[0]) {
            // Dia12ActTime uses the same names as Dia04ActTime, including routineNameRes and
            // descRes.
            imageResId = Dia12ActTime.imageRes;
            exerciseText01 = Dia12ActTime.exercise1Title;
            exerciseText02 = Dia12ActTime.exercise2Title;
            exerciseText03 = Dia12ActTime.exercise3Title;
            exerciseText04 = Dia12ActTime.exercise4Title;
            exerciseText05 = Dia12ActTime.exercise5Title;
            exerciseText06 = Dia12ActTime.exercise6Title;
            exerciseText07 = Dia12ActTime.exercise7Title;
            exerciseText08 = Dia12ActTime.exercise8Title;
            exerciseText09 = Dia12ActTime.exercise9Title;
            exerciseText10 = Dia12ActTime.exercise10Title;
            exerciseText11 = Dia12ActTime.exercise11Title;
            exerciseText12 = Dia12ActTime.exercise12Title;
            exerciseText13 = Dia12ActTime.exercise13Title;
            exerciseText14 = Dia12ActTime.exercise14Title;
            exerciseText15 = Dia12ActTime.exercise15Title;
            gifUrl01 = Dia12ActTime.exercise1Gif;
            gifUrl02 = Dia12ActTime.exercise2Gif;
            gifUrl03 = Dia12ActTime.exercise3Gif;
            gifUrl04 = Dia12ActTime.exercise4Gif;
            gifUrl05 = Dia12ActTime.exercise5Gif;
            gifUrl06 = Dia12ActTime.exercise6Gif;
            gifUrl07 = Dia12ActTime.exercise7Gif;
            gifUrl08 = Dia12ActTime.exercise8Gif;
            gifUrl09 = Dia12ActTime.exercise9Gif;
            gifUrl10 = Dia12ActTime.exercise10Gif;
            gifUrl11 = Dia12ActTime.exercise11Gif;
            gifUrl12 = Dia12ActTime.exercise12Gif;
            gifUrl13 = Dia12ActTime.exercise13Gif;
            gifUrl14 = Dia12ActTime.exercise14Gif;
            gifUrl15 = Dia12ActTime.exercise15Gif;
            secondsText = Dia12ActTime.exerciseSeconds;
            restSecondsText = Dia12ActTime.restSeconds;
            titleResId = Dia12ActTime.routineNameRes;
            descResId = Dia12ActTime.descRes;
        }

        // Mostrar el fragmento
        if (savedInstanceState == null) {
            // On a fresh start only. After a restore, the fragment manager re-adds the saved
            // fragment itself. The statics above are still refilled either way, because they are
            // not part of the saved state.
            showFragment(new ExerciseFragment());
        }
        // Mostrar la imagen del día seleccionado
        ImageView buttonClases = findViewById(R.id.image);
        // imageResId must be set by one of the branches above. Otherwise it keeps the previous
        // day's image, or 0 if nothing was ever assigned.
        buttonClases.setImageResource(imageResId);

        // The info dialog reads the static fields at the moment it is opened, so it always shows
        // the day picked in the latest onCreate.
        ImageView buttonInfoClases = findViewById(R.id.buttonInfoClases);
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ClassInfoDialog(ActFrags.this);  // Mostrar el diálogo personalizado
            }
        });

        // Configurar el botón buttonCerrar
        ImageView buttonCerrar = findViewById(R.id.buttonClose);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same dialog that Back opens, so both routes end in one of two ways:
                // a dismiss, or leaving through salir.
                new CloseRoutineDialog(ActFrags.this);  // Mostrar el diálogo "Cerrar Rutina"
            }
        });

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Built here for the interstitial alone. The banner builds its own request in
        // loadBannerAd.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The interstitial loads in the background from onCreate on. Until the success callback
        // runs, interstitialAd stays null and showInterstitialIfNeeded skips it.
        InterstitialAd.load(this,
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    // A failed load sets the field to null, so a stale ad is never shown.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        interstitialAd = null;
                    }

                    // This ad object is what showInterstitialIfNeeded later uses with this
                    // activity.
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                    }
                });

    }

    @Override
    public void onDestroy() {
        // bannerAdView is assigned only inside the posted runnable. It can still be null if the
        // activity is destroyed before that runnable runs, hence the null checks here and in
        // onPause and onResume.
        if (bannerAdView != null) {
            // The view is destroyed before super.onDestroy, while the activity it was created with
            // still exists.
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is handled before super.onPause, while the activity is still fully active. In
        // onResume it is handled after super.onResume.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same null case as in onDestroy: the posted load may not have run yet.
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    /**
     * Static nested class that reads only the static fields of ActFrags. The context passed in
     * must be able to host a dialog window, as an Activity can.
     */
    public static class ClassInfoDialog {

        /**
         * Used only for its side effect. Each construction builds, fills and shows one dialog, so
         * two taps on the info button give two dialogs.
         */
        public ClassInfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            // requestWindowFeature has to run before setContentView. Android rejects window
            // feature requests once content has been set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so Back or a tap outside closes the dialog with no other effect.
            dialog.setCancelable(true);

            // The transparent background lets the layout's own shape show in place of the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Inflar el layout del diálogo
            dialog.setContentView(R.layout.dialog_clases_no_equip);

            // The size is set after setContentView so the full-width, wrap-height layout applies
            // to the inflated content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);

            // Set before show(), so the enter animation applies to this showing.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            // Gravity BOTTOM and the animation style make the dialog appear anchored to the bottom
            // edge of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Referencias a los componentes del layout
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss only closes the dialog. The static fields it displayed are left
                    // untouched.
                    dialog.dismiss();
                }
            });

            // Actualizar textos
            TextView text01 = dialog.findViewById(R.id.text01);
            // The layout must contain text01 through text15. A missing id would make findViewById
            // return null and this call would throw.
            text01.setText(exerciseText01);

            TextView text02 = dialog.findViewById(R.id.text02);
            // Each exerciseTextNN goes to textNN with the same number. A null value shows as an
            // empty view, because TextView treats null text as empty.
            text02.setText(exerciseText02);

            TextView text03 = dialog.findViewById(R.id.text03);
            text03.setText(exerciseText03);

            TextView text04 = dialog.findViewById(R.id.text04);
            text04.setText(exerciseText04);

            TextView text05 = dialog.findViewById(R.id.text05);
            text05.setText(exerciseText05);

            TextView text06 = dialog.findViewById(R.id.text06);
            text06.setText(exerciseText06);

            TextView text07 = dialog.findViewById(R.id.text07);
            text07.setText(exerciseText07);

            TextView text08 = dialog.findViewById(R.id.text08);
            text08.setText(exerciseText08);

            TextView text09 = dialog.findViewById(R.id.text09);
            text09.setText(exerciseText09);

            TextView text10 = dialog.findViewById(R.id.text10);
            text10.setText(exerciseText10);

            TextView text11 = dialog.findViewById(R.id.text11);
            text11.setText(exerciseText11);

            TextView text12 = dialog.findViewById(R.id.text12);
            text12.setText(exerciseText12);

            TextView text13 = dialog.findViewById(R.id.text13);
            text13.setText(exerciseText13);

            TextView text14 = dialog.findViewById(R.id.text14);
            text14.setText(exerciseText14);

            TextView text15 = dialog.findViewById(R.id.text15);
            text15.setText(exerciseText15);

            // Cargar los GIFs de cada ejercicio
            GifImageView gif01 = dialog.findViewById(R.id.gif01);

            // Each of the 15 GIF slots gets its own URL from the matching static field. A null URL
            // comes straight from a day branch that did not run.
            Glide.with(context)
                    .load(gifUrl01)
                    .into(gif01);

            GifImageView gif02 = dialog.findViewById(R.id.gif02);

            // Each request is bound to the context passed in, here the ActFrags activity, not to
            // the dialog.
            Glide.with(context)
                    .load(gifUrl02)
                    .into(gif02);

            GifImageView gif03 = dialog.findViewById(R.id.gif03);

            Glide.with(context)
                    .load(gifUrl03)
                    .into(gif03);

            GifImageView gif04 = dialog.findViewById(R.id.gif04);

            Glide.with(context)
                    .load(gifUrl04)
                    .into(gif04);

            GifImageView gif05 = dialog.findViewById(R.id.gif05);

            Glide.with(context)
                    .load(gifUrl05)
                    .into(gif05);

            GifImageView gif06 = dialog.findViewById(R.id.gif06);

            Glide.with(context)
                    .load(gifUrl06)
                    .into(gif06);

            GifImageView gif07 = dialog.findViewById(R.id.gif07);

            Glide.with(context)
                    .load(gifUrl07)
                    .into(gif07);

            GifImageView gif08 = dialog.findViewById(R.id.gif08);

            Glide.with(context)
                    .load(gifUrl08)
                    .into(gif08);

            GifImageView gif09 = dialog.findViewById(R.id.gif09);

            Glide.with(context)
                    .load(gifUrl09)
                    .into(gif09);

            GifImageView gif10 = dialog.findViewById(R.id.gif10);

            Glide.with(context)
                    .load(gifUrl10)
                    .into(gif10);

            GifImageView gif11 = dialog.findViewById(R.id.gif11);

            Glide.with(context)
                    .load(gifUrl11)
                    .into(gif11);

            GifImageView gif12 = dialog.findViewById(R.id.gif12);

            Glide.with(context)
                    .load(gifUrl12)
                    .into(gif12);

            GifImageView gif13 = dialog.findViewById(R.id.gif13);

            Glide.with(context)
                    .load(gifUrl13)
                    .into(gif13);

            GifImageView gif14 = dialog.findViewById(R.id.gif14);

            Glide.with(context)
                    .load(gifUrl14)
                    .into(gif14);

            // gif15 receives gifUrl15. The slots must stay paired by number, since a swapped id
            // would put one exercise's animation next to another's name.
            GifImageView gif15 = dialog.findViewById(R.id.gif15);

            Glide.with(context)
                    .load(gifUrl15)
                    .into(gif15);

            // All 15 slots show the same secondsText. Each day has one duration shared by every
            // exercise.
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

            // Nothing is kept after show(). The dialog lives until it is dismissed or its activity
            // goes away.
            dialog.show();
        }
    }

    /**
     * An inner class, not a static one, because it calls the activity's getSharedPreferences,
     * finish and startActivity.
     */
    private class CloseRoutineDialog {
        /**
         * Each Back press or close tap builds a fresh dialog and reads "Plan01" again at that
         * moment.
         */
        private CloseRoutineDialog(final Context context) {
            // context is used only to build the Dialog. The preference read, finish and
            // startActivity all go through the enclosing ActFrags.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so Back or a tap outside only dismisses the dialog and the routine keeps
            // running, the same as continuar.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The content is set after requestWindowFeature, as in ClassInfoDialog, and before the
            // window size, animation and gravity below.
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
            );
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Recuperar el estado de los días desde SharedPreferences
            SharedPreferences sharedPreferences = getSharedPreferences("Plan01", MODE_PRIVATE);
            // The one-element arrays are final references, so the click listeners below can
            // capture them. The values are read once, here.
            final boolean[] dia01 = {sharedPreferences.getBoolean("dia01", true)};
            final boolean[] dia02 = {sharedPreferences.getBoolean("dia02", false)};
            final boolean[] dia03 = {sharedPreferences.getBoolean("dia03", false)};
            final boolean[] dia04 = {sharedPreferences.getBoolean("dia04", false)};
            final boolean[] dia05 = {sharedPreferences.getBoolean("dia05", false)};
            final boolean[] dia06 = {sharedPreferences.getBoolean("dia06", false)};
            final boolean[] dia07 = {sharedPreferences.getBoolean("dia07", false)};
            final boolean[] dia08 = {sharedPreferences.getBoolean("dia08", false)};
            final boolean[] dia09 = {sharedPreferences.getBoolean("dia09", false)};
            final boolean[] dia10 = {sharedPreferences.getBoolean("dia10", false)};
            final boolean[] dia11 = {sharedPreferences.getBoolean("dia11", false)};
            // These use the same defaults as onCreate, dia01 true and the rest false. With no keys
            // stored, salir therefore starts Dia01ActTime.
            final boolean[] dia12 = {sharedPreferences.getBoolean("dia12", false)};

            // The close icon and "continuar" only dismiss the dialog and leave the routine
            // running. Only "salir" leaves the activity.
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            // These are looked up on the dialog, not the activity, because the buttons live in
            // dialog_cerrar_rutina.
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);

            buttonCerrar.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Only closes the dialog. This activity and its fragment keep running.
                    dialog.dismiss();
                }
            });

            // Finalizar la actividad y volver a la pantalla del día seleccionado
            buttonSalir.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    // finish() does not return early. The rest of this handler still runs, so the
                    // dismiss, the next screen and the interstitial check all happen after it.
                    finish();  // Finaliza la actividad actual

                    // Dismissing after finish() still works because the dialog's window has not
                    // been torn down yet at this point.
                    dialog.dismiss();

                    // The flags were read when the dialog was built, not at click time. A change
                    // to "Plan01" while the dialog is open is not seen here. If no flag is true,
                    // no screen is started and the activity only finishes.
                    if (dia01[0]) {
                        // The application context only names the target component in the Intent.
                        // startActivity is the activity's own, so no new-task flag is needed.
                        startActivity(new Intent(getApplicationContext(), Dia01ActTime.class));
                    } else if (dia02[0]) {
                        startActivity(new Intent(getApplicationContext(), Dia02ActTime.class));
                    } else if (dia03[0]) {
                        // Example: flags read as dia01=false, dia02=false and dia03=true start
                        // Dia03ActTime, whatever the later flags hold.
                        startActivity(new Intent(getApplicationContext(), Dia03ActTime.class));
                    } else if (dia04[0]) {
                        startActivity(new Intent(getApplicationContext(), Dia04ActTime.class));
                    } else if (dia05[0]) {
                        startActivity(new Intent(getApplicationContext(), Dia05ActTime.class));
                    } else if (dia06[0]) {
                        startActivity(new Intent(getApplicationContext(), Dia06ActTime.class));
                    } else if (dia07[0]) {
                        startActivity(new Intent(getApplicationContext(), Dia07ActTime.class));
                    } else if (dia08[0]) {
                        startActivity(new Intent(getApplicationContext(), Dia08ActTime.class));
                    } else if (dia09[0]) {
                        startActivity(new Intent(getApplicationContext(), Dia09ActTime.class));
                    } else if (dia10[0]) {
                        startActivity(new Intent(getApplicationContext(), Dia10ActTime.class));
                    } else if (dia11[0]) {
                        startActivity(new Intent(getApplicationContext(), Dia11ActTime.class));
                    } else if (dia12[0]) {
                        startActivity(new Intent(getApplicationContext(), Dia12ActTime.class));
                    }
                    // This runs after the day screen has been requested, with this finishing
                    // activity passed in.
                    showInterstitialIfNeeded();
                }
            });
            buttonContinuar.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The same as the close icon: dismiss only, so the user stays in the routine.
                    dialog.dismiss();
                }
            });

            // show() comes last, after every listener is attached, so no button is ever visible
            // without its handler.
            dialog.show();
        }
    }
}
