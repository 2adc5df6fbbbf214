/*
 * Sets up the screen for one workout day of a twelve-day plan. It reads the "Plan03" preferences
 * and picks the first day flag that is true, with dia01 defaulting to true. It copies that day's
 * image, fifteen exercise titles, fifteen GIF sources and one seconds label into static fields,
 * then puts an ExerciseFragment into content_main. The static fields are the state shared with
 * ClassInfoDialog, so that dialog shows whatever the last onCreate assigned. A banner and an
 * interstitial ad are loaded, gated by four flags in "MyPrf2023_1". The back key and the close
 * button open CloseRoutineDialog, whose exit button finishes this screen, starts the selected
 * day's activity again and may show the interstitial.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.w;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.exercise2.ExerciseFragment;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.Dia01ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia02.Dia02ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia03.Dia03ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia04.Dia04ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia05.Dia05ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia06.Dia06ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia07.Dia07ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia08.Dia08ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia09.Dia09ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia10.Dia10ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia11.Dia11ActTime;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia12.Dia12ActTime;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Portrait-locked screen that hosts the routine fragment and owns the ad objects. Its day data
 * lives in public static fields, so other code can read it without holding a reference to this
 * activity.
 */
public class ActFrags extends AppCompatActivity {
    /**
     * Opens the private "MyPrf2023_1" store on every call instead of caching it. Both flag checks
     * below read through this method.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored boolean for the key subId, or false when the key is absent. A user with
     * nothing stored therefore counts as not subscribed, and ads are allowed.
     */
    public boolean hasSubscriptionFlag(String subId) {
        return getPrefs().getBoolean(subId, false);
    }
    /**
     * Performs the same lookup as hasSubscriptionFlag, reading the same key from the same store.
     * Callers may pass any preference key to either method and get the same result.
     */
    public boolean hasPurchaseFlag(String subId) {
        return getPrefs().getBoolean(subId, false);
    }
    /**
     * Created by loadBannerAd once layout has run. It stays null before then, which is why
     * onPause, onResume and onDestroy check it before forwarding lifecycle calls.
     */
    private AdView bannerAd;
    /**
     * Assigned in onCreate from ad_view_container. createBannerSize reads its measured width, so
     * the container must be laid out before that method gives a useful width.
     */
    private FrameLayout adContainer;

    /**
     * Replace removes whatever fragment currently sits in content_main and adds the given one.
     * commit schedules the change instead of running it at once. Calling it after the activity has
     * saved its state makes the fragment manager throw.
     */
    public void showFragment(Fragment fragment){

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();

    }
    /**
     * The back key does not close the screen. It opens the same confirmation dialog as the close
     * button, so leaving the routine goes through the dialog's exit button.
     */
    @Override
    public void onBackPressed(){
        new CloseRoutineDialog(this);
    }
    /**
     * Drawable id of the selected day's header image, copied from that day's activity class in
     * onCreate. If no day flag is true, none of these static fields is assigned in onCreate. They
     * then keep the values an earlier onCreate in the same process left, or 0 and null on the
     * first run.
     */
    public static int imageResId;
    /**
     * Titles 01 to 15 map one to one onto text01 to text15 in ClassInfoDialog. Changing the number
     * of exercises means changing these fields, the copy branches and the dialog layout together.
     */
    public static String exerciseName01;
    public static String exerciseName02;
    public static String exerciseName03;
    public static String exerciseName04;
    public static String exerciseName05;
    public static String exerciseName06;
    public static String exerciseName07;
    public static String exerciseName08;
    public static String exerciseName09;
    public static String exerciseName10;
    public static String exerciseName11;
    public static String exerciseName12;
    public static String exerciseName13;
    public static String exerciseName14;
    public static String exerciseName15;
    /**
     * Sources 01 to 15 are handed to Glide for gif01 to gif15 in ClassInfoDialog, in the same
     * order as the titles.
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
    /**
     * One label per day, not per exercise. ClassInfoDialog writes this same text into all fifteen
     * secs rows.
     */
    public static String secondsLabel;

    /**
     * Order matters here: the layout must be set before any findViewById, and the static fields
     * must be filled before the header image is set and before either dialog can be opened.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every findViewById below depends on this layout. Calling them earlier would return null
        // and fail when the listeners are attached.
        setContentView(R.layout.activity_clase_ejercicio);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK with an empty completion callback. Nothing waits for it; the banner
        // and interstitial requests below are issued without waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers device ids to be treated as test devices. It applies to ad requests made after
        // setRequestConfiguration, which is why it runs before the banner is posted.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);

// Verificar condiciones y decidir si se muestra o no el AdView
        boolean shouldShowAdView = !hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY)
                && !hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY)
                && !hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME)
                && !hasPurchaseFlag(SubsActivity.PREF_SUB_ACTIVE);

        // GONE when any one of the four flags is true. For example, if PREF_SUB_YEARLY is stored
        // as true, shouldShowAdView is false and the container takes no space. The banner below is
        // still created and requested into the hidden container; only visibility depends on the
        // flags.
        adContainer.setVisibility(shouldShowAdView ? FrameLayout.VISIBLE : FrameLayout.GONE);

// Cargar el banner de anuncios
        adContainer.post(new Runnable() {
            // Posted to the container's queue so it runs after the first layout pass. By then
            // adContainer.getWidth() usually holds the real width that createBannerSize needs.
            @Override
            public void run() {
                loadBannerAd();
            }

        });
        // This store records which day of plan 3 is current. CloseRoutineDialog reads the same
        // keys with the same defaults, so both pick the same day.
        SharedPreferences sharedPreferences = getSharedPreferences("Plan03", Context.MODE_PRIVATE);

        // Each single-element array holds one day flag read below.
        boolean[] dia01 = new boolean[1];
        boolean[] dia02 = new boolean[1];
        boolean[] dia03 = new boolean[1];
        boolean[] dia04 = new boolean[1];
        boolean[] dia05 = new boolean[1];
        boolean[] dia06 = new boolean[1];
        boolean[] dia07 = new boolean[1];
        boolean[] dia08 = new boolean[1];
        boolean[] dia09 = new boolean[1];
        boolean[] dia10 = new boolean[1];
        boolean[] dia11 = new boolean[1];
        boolean[] dia12 = new boolean[1];

        // dia01 defaults to true and the other days default to false, so a store with no keys
        // selects day 1. For example, with dia01=false, dia02..dia04 absent and dia05=true, the
        // chain below falls through to the day 5 branch.
        dia01[0] = sharedPreferences.getBoolean("dia01", true);
        dia02[0] = sharedPreferences.getBoolean("dia02", false);
        dia03[0] = sharedPreferences.getBoolean("dia03", false);
        dia04[0] = sharedPreferences.getBoolean("dia04", false);
        dia05[0] = sharedPreferences.getBoolean("dia05", false);
        dia06[0] = sharedPreferences.getBoolean("dia06", false);
        dia07[0] = sharedPreferences.getBoolean("dia07", false);
        dia08[0] = sharedPreferences.getBoolean("dia08", false);
        dia09[0] = sharedPreferences.getBoolean("dia09", false);
        dia10[0] = sharedPreferences.getBoolean("dia10", false);
        dia11[0] = sharedPreferences.getBoolean("dia11", false);
        dia12[0] = sharedPreferences.getBoolean("dia12", false);

        // The first true flag in order 1 to 12 wins. If dia01 and dia03 are both true, day 1's
        // data is used and day 3 is ignored. Each branch copies 31 values: the image, fifteen
        // titles, fifteen GIF sources and the seconds label.
        if (dia01[0]){
            imageResId = Dia01ActTime.imageRes;
            exerciseName01 = Dia01ActTime.exerciseTitle1;
            exerciseName02 = Dia01ActTime.exerciseTitle2;
            exerciseName03 = Dia01ActTime.exerciseTitle3;
            exerciseName04 = Dia01ActTime.exerciseTitle4;
            exerciseName05 = Dia01ActTime.exerciseTitle5;
            exerciseName06 = Dia01ActTime.exerciseTitle6;
            exerciseName07 = Dia01ActTime.exerciseTitle7;
            exerciseName08 = Dia01ActTime.exerciseTitle8;
            exerciseName09 = Dia01ActTime.exerciseTitle9;
            exerciseName10 = Dia01ActTime.exerciseTitle10;
            exerciseName11 = Dia01ActTime.exerciseTitle11;
            exerciseName12 = Dia01ActTime.exerciseTitle12;
            exerciseName13 = Dia01ActTime.exerciseTitle13;
            exerciseName14 = Dia01ActTime.exerciseTitle14;
            exerciseName15 = Dia01ActTime.exerciseTitle15;

            gifUrl01 = Dia01ActTime.exerciseGifUrl1;
            gifUrl02 = Dia01ActTime.exerciseGifUrl2;
            gifUrl03 = Dia01ActTime.exerciseGifUrl3;
            gifUrl04 = Dia01ActTime.exerciseGifUrl4;
            gifUrl05 = Dia01ActTime.exerciseGifUrl5;
            gifUrl06 = Dia01ActTime.exerciseGifUrl6;
            gifUrl07 = Dia01ActTime.exerciseGifUrl7;
            gifUrl08 = Dia01ActTime.exerciseGifUrl8;
            gifUrl09 = Dia01ActTime.exerciseGifUrl9;
            gifUrl10 = Dia01ActTime.exerciseGifUrl10;
            gifUrl11 = Dia01ActTime.exerciseGifUrl11;
            gifUrl12 = Dia01ActTime.exerciseGifUrl12;
            gifUrl13 = Dia01ActTime.exerciseGifUrl13;
            gifUrl14 = Dia01ActTime.exerciseGifUrl14;
            gifUrl15 = Dia01ActTime.exerciseGifUrl15;

            secondsLabel = Dia01ActTime.exerciseSeconds;

        }else if (dia02[0]){
            // Day 2 names its sources exerciseGifN, not exerciseGifUrlN as day 1 does. Each day
            // class uses its own field names, so a new day needs its own mapping.
            imageResId = Dia02ActTime.imageRes;
            exerciseName01 = Dia02ActTime.exerciseTitle1;
            exerciseName02 = Dia02ActTime.exerciseTitle2;
            exerciseName03 = Dia02ActTime.exerciseTitle3;
            exerciseName04 = Dia02ActTime.exerciseTitle4;
            exerciseName05 = Dia02ActTime.exerciseTitle5;
            exerciseName06 = Dia02ActTime.exerciseTitle6;
            exerciseName07 = Dia02ActTime.exerciseTitle7;
            exerciseName08 = Dia02ActTime.exerciseTitle8;
            exerciseName09 = Dia02ActTime.exerciseTitle9;
            exerciseName10 = Dia02ActTime.exerciseTitle10;
            exerciseName11 = Dia02ActTime.exerciseTitle11;
            exerciseName12 = Dia02ActTime.exerciseTitle12;
            exerciseName13 = Dia02ActTime.exerciseTitle13;
            exerciseName14 = Dia02ActTime.exerciseTitle14;
            exerciseName15 = Dia02ActTime.exerciseTitle15;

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

            secondsLabel = Dia02ActTime.exerciseSeconds;

        }else if (dia03[0]){

            // Days 3 and 7 use two-digit names, titleNN and gifNN, and day 3's seconds label is
            // exerciseSecs.
            imageResId = Dia03ActTime.imageRes;
            exerciseName01 = Dia03ActTime.title01;
            exerciseName02 = Dia03ActTime.title02;
            exerciseName03 = Dia03ActTime.title03;
            exerciseName04 = Dia03ActTime.title04;
            exerciseName05 = Dia03ActTime.title05;
            exerciseName06 = Dia03ActTime.title06;
            exerciseName07 = Dia03ActTime.title07;
            exerciseName08 = Dia03ActTime.title08;
            exerciseName09 = Dia03ActTime.title09;
            exerciseName10 = Dia03ActTime.title10;
            exerciseName11 = Dia03ActTime.title11;
            exerciseName12 = Dia03ActTime.title12;
            exerciseName13 = Dia03ActTime.title13;
            exerciseName14 = Dia03ActTime.title14;
            exerciseName15 = Dia03ActTime.title15;

            gifUrl01 = Dia03ActTime.gif01;
            gifUrl02 = Dia03ActTime.gif02;
            gifUrl03 = Dia03ActTime.gif03;
            gifUrl04 = Dia03ActTime.gif04;
            gifUrl05 = Dia03ActTime.gif05;
            gifUrl06 = Dia03ActTime.gif06;
            gifUrl07 = Dia03ActTime.gif07;
            gifUrl08 = Dia03ActTime.gif08;
            gifUrl09 = Dia03ActTime.gif09;
            gifUrl10 = Dia03ActTime.gif10;
            gifUrl11 = Dia03ActTime.gif11;
            gifUrl12 = Dia03ActTime.gif12;
            gifUrl13 = Dia03ActTime.gif13;
            gifUrl14 = Dia03ActTime.gif14;
            gifUrl15 = Dia03ActTime.gif15;

            secondsLabel = Dia03ActTime.exerciseSecs;

        }else if (dia04[0]){
            // Day 4 follows day 2's naming: exerciseTitleN, exerciseGifN and exerciseSeconds.
            imageResId = Dia04ActTime.imageRes;
            exerciseName01 = Dia04ActTime.exerciseTitle1;
            exerciseName02 = Dia04ActTime.exerciseTitle2;
            exerciseName03 = Dia04ActTime.exerciseTitle3;
            exerciseName04 = Dia04ActTime.exerciseTitle4;
            exerciseName05 = Dia04ActTime.exerciseTitle5;
            exerciseName06 = Dia04ActTime.exerciseTitle6;
            exerciseName07 = Dia04ActTime.exerciseTitle7;
            exerciseName08 = Dia04ActTime.exerciseTitle8;
            exerciseName09 = Dia04ActTime.exerciseTitle9;
            exerciseName10 = Dia04ActTime.exerciseTitle10;
            exerciseName11 = Dia04ActTime.exerciseTitle11;
            exerciseName12 = Dia04ActTime.exerciseTitle12;
            exerciseName13 = Dia04ActTime.exerciseTitle13;
            exerciseName14 = Dia04ActTime.exerciseTitle14;
            exerciseName15 = Dia04ActTime.exerciseTitle15;

            gifUrl01 = Dia04ActTime.exerciseGif1;
            gifUrl02 = Dia04ActTime.exerciseGif2;
            gifUrl03 = Dia04ActTime.exerciseGif3;
            gifUrl04 = Dia04ActTime.exerciseGif4;
            gifUrl05 = Dia04ActTime.exerciseGif5;
            gifUrl06 = Dia04ActTime.exerciseGif6;
            gifUrl07 = Dia04ActTime.exerciseGif7;
            gifUrl08 = Dia04ActTime.exerciseGif8;
            gifUrl09 = Dia04ActTime.exerciseGif9;
            gifUrl10 = Dia04ActTime.exerciseGif10;
            gifUrl11 = Dia04ActTime.exerciseGif11;
            gifUrl12 = Dia04ActTime.exerciseGif12;
            gifUrl13 = Dia04ActTime.exerciseGif13;
            gifUrl14 = Dia04ActTime.exerciseGif14;
            gifUrl15 = Dia04ActTime.exerciseGif15;

            secondsLabel = Dia04ActTime.exerciseSeconds;

        }else if (dia05[0]){
            // Day 5 matches day 4's title and GIF names, but its seconds label is timeExercise.
            imageResId = Dia05ActTime.imageRes;
            exerciseName01 = Dia05ActTime.exerciseTitle1;
            exerciseName02 = Dia05ActTime.exerciseTitle2;
            exerciseName03 = Dia05ActTime.exerciseTitle3;
            exerciseName04 = Dia05ActTime.exerciseTitle4;
            exerciseName05 = Dia05ActTime.exerciseTitle5;
            exerciseName06 = Dia05ActTime.exerciseTitle6;
            exerciseName07 = Dia05ActTime.exerciseTitle7;
            exerciseName08 = Dia05ActTime.exerciseTitle8;
            exerciseName09 = Dia05ActTime.exerciseTitle9;
            exerciseName10 = Dia05ActTime.exerciseTitle10;
            exerciseName11 = Dia05ActTime.exerciseTitle11;
            exerciseName12 = Dia05ActTime.exerciseTitle12;
            exerciseName13 = Dia05ActTime.exerciseTitle13;
            exerciseName14 = Dia05ActTime.exerciseTitle14;
            exerciseName15 = Dia05ActTime.exerciseTitle15;

            gifUrl01 = Dia05ActTime.exerciseGif1;
            gifUrl02 = Dia05ActTime.exerciseGif2;
            gifUrl03 = Dia05ActTime.exerciseGif3;
            gifUrl04 = Dia05ActTime.exerciseGif4;
            gifUrl05 = Dia05ActTime.exerciseGif5;
            gifUrl06 = Dia05ActTime.exerciseGif6;
            gifUrl07 = Dia05ActTime.exerciseGif7;
            gifUrl08 = Dia05ActTime.exerciseGif8;
            gifUrl09 = Dia05ActTime.exerciseGif9;
            gifUrl10 = Dia05ActTime.exerciseGif10;
            gifUrl11 = Dia05ActTime.exerciseGif11;
            gifUrl12 = Dia05ActTime.exerciseGif12;
            gifUrl13 = Dia05ActTime.exerciseGif13;
            gifUrl14 = Dia05ActTime.exerciseGif14;
            gifUrl15 = Dia05ActTime.exerciseGif15;

            secondsLabel = Dia05ActTime.timeExercise;

        }else if (dia06[0]){
            // Days 6 and 11 put the number in the middle of the name, as exerciseNTitle and
            // exerciseNGif.
            imageResId = Dia06ActTime.imageRes;
            exerciseName01 = Dia06ActTime.exercise1Title;
            exerciseName02 = Dia06ActTime.exercise2Title;
            exerciseName03 = Dia06ActTime.exercise3Title;
            exerciseName04 = Dia06ActTime.exercise4Title;
            exerciseName05 = Dia06ActTime.exercise5Title;
            exerciseName06 = Dia06ActTime.exercise6Title;
            exerciseName07 = Dia06ActTime.exercise7Title;
            exerciseName08 = Dia06ActTime.exercise8Title;
            exerciseName09 = Dia06ActTime.exercise9Title;
            exerciseName10 = Dia06ActTime.exercise10Title;
            exerciseName11 = Dia06ActTime.exercise11Title;
            exerciseName12 = Dia06ActTime.exercise12Title;
            exerciseName13 = Dia06ActTime.exercise13Title;
            exerciseName14 = Dia06ActTime.exercise14Title;
            exerciseName15 = Dia06ActTime.exercise15Title;

            gifUrl01 = Dia06ActTime.exercise1Gif;
            gifUrl02 = Dia06ActTime.exercise2Gif;
            gifUrl03 = Dia06ActTime.exercise3Gif;
            gifUrl04 = Dia06ActTime.exercise4Gif;
            gifUrl05 = Dia06ActTime.exercise5Gif;
            gifUrl06 = Dia06ActTime.exercise6Gif;
            gifUrl07 = Dia06ActTime.exercise7Gif;
            gifUrl08 = Dia06ActTime.exercise8Gif;
            gifUrl09 = Dia06ActTime.exercise9Gif;
            gifUrl10 = Dia06ActTime.exercise10Gif;
            gifUrl11 = Dia06ActTime.exercise11Gif;
            gifUrl12 = Dia06ActTime.exercise12Gif;
            gifUrl13 = Dia06ActTime.exercise13Gif;
            gifUrl14 = Dia06ActTime.exercise14Gif;
            gifUrl15 = Dia06ActTime.exercise15Gif;

            secondsLabel = Dia06ActTime.exerciseSeconds;
        }else if (dia07[0]){

            imageResId = Dia07ActTime.imageRes;
            exerciseName01 = Dia07ActTime.title01;
            exerciseName02 = Dia07ActTime.title02;
            exerciseName03 = Dia07ActTime.title03;
            exerciseName04 = Dia07ActTime.title04;
            exerciseName05 = Dia07ActTime.title05;
            exerciseName06 = Dia07ActTime.title06;
            exerciseName07 = Dia07ActTime.title07;
            exerciseName08 = Dia07ActTime.title08;
            exerciseName09 = Dia07ActTime.title09;
            exerciseName10 = Dia07ActTime.title10;
            exerciseName11 = Dia07ActTime.title11;
            exerciseName12 = Dia07ActTime.title12;
            exerciseName13 = Dia07ActTime.title13;
            exerciseName14 = Dia07ActTime.title14;
            exerciseName15 = Dia07ActTime.title15;

            gifUrl01 = Dia07ActTime.gif01;
            gifUrl02 = Dia07ActTime.gif02;
            gifUrl03 = Dia07ActTime.gif03;
            gifUrl04 = Dia07ActTime.gif04;
            gifUrl05 = Dia07ActTime.gif05;
            gifUrl06 = Dia07ActTime.gif06;
            gifUrl07 = Dia07ActTime.gif07;
            gifUrl08 = Dia07ActTime.gif08;
            gifUrl09 = Dia07ActTime.gif09;
            gifUrl10 = Dia07ActTime.gif10;
            gifUrl11 = Dia07ActTime.gif11;
            gifUrl12 = Dia07ActTime.gif12;
            gifUrl13 = Dia07ActTime.gif13;
            gifUrl14 = Dia07ActTime.gif14;
            gifUrl15 = Dia07ActTime.gif15;

            secondsLabel = Dia07ActTime.exerciseSeconds;

        }else if (dia08[0]){
            // Days 8 and 12 use short single-number names, titleN and gifN. Day 12's seconds label
            // is secondsExercise.
            imageResId = Dia08ActTime.imageRes;
            exerciseName01 = Dia08ActTime.title1;
            exerciseName02 = Dia08ActTime.title2;
            exerciseName03 = Dia08ActTime.title3;
            exerciseName04 = Dia08ActTime.title4;
            exerciseName05 = Dia08ActTime.title5;
            exerciseName06 = Dia08ActTime.title6;
            exerciseName07 = Dia08ActTime.title7;
            exerciseName08 = Dia08ActTime.title8;
            exerciseName09 = Dia08ActTime.title9;
            exerciseName10 = Dia08ActTime.title10;
            exerciseName11 = Dia08ActTime.title11;
            exerciseName12 = Dia08ActTime.title12;
            exerciseName13 = Dia08ActTime.title13;
            exerciseName14 = Dia08ActTime.title14;
            exerciseName15 = Dia08ActTime.title15;

            gifUrl01 = Dia08ActTime.gif1;
            gifUrl02 = Dia08ActTime.gif2;
            gifUrl03 = Dia08ActTime.gif3;
            gifUrl04 = Dia08ActTime.gif4;
            gifUrl05 = Dia08ActTime.gif5;
            gifUrl06 = Dia08ActTime.gif6;
            gifUrl07 = Dia08ActTime.gif7;
            gifUrl08 = Dia08ActTime.gif8;
            gifUrl09 = Dia08ActTime.gif9;
            gifUrl10 = Dia08ActTime.gif10;
            gifUrl11 = Dia08ActTime.gif11;
            gifUrl12 = Dia08ActTime.gif12;
            gifUrl13 = Dia08ActTime.gif13;
            gifUrl14 = Dia08ActTime.gif14;
            gifUrl15 = Dia08ActTime.gif15;

            secondsLabel = Dia08ActTime.exerciseSeconds;

        }else if (dia09[0]){
            // Day 9 uses exerciseTitleN and exerciseGifN with exerciseSeconds.
            imageResId = Dia09ActTime.imageRes;
            exerciseName01 = Dia09ActTime.exerciseTitle1;
            exerciseName02 = Dia09ActTime.exerciseTitle2;
            exerciseName03 = Dia09ActTime.exerciseTitle3;
            exerciseName04 = Dia09ActTime.exerciseTitle4;
            exerciseName05 = Dia09ActTime.exerciseTitle5;
            exerciseName06 = Dia09ActTime.exerciseTitle6;
            exerciseName07 = Dia09ActTime.exerciseTitle7;
            exerciseName08 = Dia09ActTime.exerciseTitle8;
            exerciseName09 = Dia09ActTime.exerciseTitle9;
            exerciseName10 = Dia09ActTime.exerciseTitle10;
            exerciseName11 = Dia09ActTime.exerciseTitle11;
            exerciseName12 = Dia09ActTime.exerciseTitle12;
            exerciseName13 = Dia09ActTime.exerciseTitle13;
            exerciseName14 = Dia09ActTime.exerciseTitle14;
            exerciseName15 = Dia09ActTime.exerciseTitle15;

            gifUrl01 = Dia09ActTime.exerciseGif1;
            gifUrl02 = Dia09ActTime.exerciseGif2;
            gifUrl03 = Dia09ActTime.exerciseGif3;
            gifUrl04 = Dia09ActTime.exerciseGif4;
            gifUrl05 = Dia09ActTime.exerciseGif5;
            gifUrl06 = Dia09ActTime.exerciseGif6;
            gifUrl07 = Dia09ActTime.exerciseGif7;
            gifUrl08 = Dia09ActTime.exerciseGif8;
            gifUrl09 = Dia09ActTime.exerciseGif9;
            gifUrl10 = Dia09ActTime.exerciseGif10;
            gifUrl11 = Dia09ActTime.exerciseGif11;
            gifUrl12 = Dia09ActTime.exerciseGif12;
            gifUrl13 = Dia09ActTime.exerciseGif13;
            gifUrl14 = Dia09ActTime.exerciseGif14;
            gifUrl15 = Dia09ActTime.exerciseGif15;

            secondsLabel = Dia09ActTime.exerciseSeconds;


        }else if (dia10[0]){

            // Day 10 pads its numbers to two digits, as exerciseTitle01 and exerciseGif01, unlike
            // days 2, 4, 5 and 9.
            imageResId = Dia10ActTime.imageRes;
            exerciseName01 = Dia10ActTime.exerciseTitle01;
            exerciseName02 = Dia10ActTime.exerciseTitle02;
            exerciseName03 = Dia10ActTime.exerciseTitle03;
            exerciseName04 = Dia10ActTime.exerciseTitle04;
            exerciseName05 = Dia10ActTime.exerciseTitle05;
            exerciseName06 = Dia10ActTime.exerciseTitle06;
            exerciseName07 = Dia10ActTime.exerciseTitle07;
            exerciseName08 = Dia10ActTime.exerciseTitle08;
            exerciseName09 = Dia10ActTime.exerciseTitle09;
            exerciseName10 = Dia10ActTime.exerciseTitle10;
            exerciseName11 = Dia10ActTime.exerciseTitle11;
            exerciseName12 = Dia10ActTime.exerciseTitle12;
            exerciseName13 = Dia10ActTime.exerciseTitle13;
            exerciseName14 = Dia10ActTime.exerciseTitle14;
            exerciseName15 = Dia10ActTime.exerciseTitle15;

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

            secondsLabel = Dia10ActTime.exerciseSeconds;

        }else if (dia11[0]){

            imageResId = Dia11ActTime.imageRes;
            exerciseName01 = Dia11ActTime.exercise1Title;
            exerciseName02 = Dia11ActTime.exercise2Title;
            exerciseName03 = Dia11ActTime.exercise3Title;
            exerciseName04 = Dia11ActTime.exercise4Title;
            exerciseName05 = Dia11ActTime.exercise5Title;
            exerciseName06 = Dia11ActTime.exercise6Title;
            exerciseName07 = Dia11ActTime.exercise7Title;
            exerciseName08 = Dia11ActTime.exercise8Title;
            exerciseName09 = Dia11ActTime.exercise9Title;
            exerciseName10 = Dia11ActTime.exercise10Title;
            exerciseName11 = Dia11ActTime.exercise11Title;
            exerciseName12 = Dia11ActTime.exercise12Title;
            exerciseName13 = Dia11ActTime.exercise13Title;
            exerciseName14 = Dia11ActTime.exercise14Title;
            exerciseName15 = Dia11ActTime.exercise15Title;

            gifUrl01 = Dia11ActTime.exercise1Gif;
            gifUrl02 = Dia11ActTime.exercise2Gif;
            gifUrl03 = Dia11ActTime.exercise3Gif;
            gifUrl04 = Dia11ActTime.exercise4Gif;
            gifUrl05 = Dia11ActTime.exercise5Gif;
            gifUrl06 = Dia11ActTime.exercise6Gif;
            gifUrl07 = Dia11ActTime.exercise7Gif;
            gifUrl08 = Dia11ActTime.exercise8Gif;
            gifUrl09 = Dia11ActTime.exercise9Gif;
            gifUrl10 = Dia11ActTime.exercise10Gif;
            gifUrl11 = Dia11ActTime.exercise11Gif;
            gifUrl12 = Dia11ActTime.exercise12Gif;
            gifUrl13 = Dia11ActTime.exercise13Gif;
            gifUrl14 = Dia11ActTime.exercise14Gif;
            gifUrl15 = Dia11ActTime.exercise15Gif;

            secondsLabel = Dia11ActTime.exerciseSeconds;

        }else if (dia12[0]){

            imageResId = Dia12ActTime.imageRes;
            exerciseName01 = Dia12ActTime.title1;
            exerciseName02 = Dia12ActTime.title2;
            exerciseName03 = Dia12ActTime.title3;
            exerciseName04 = Dia12ActTime.title4;
            exerciseName05 = Dia12ActTime.title5;
            exerciseName06 = Dia12ActTime.title6;
            exerciseName07 = Dia12ActTime.title7;
            exerciseName08 = Dia12ActTime.title8;
            exerciseName09 = Dia12ActTime.title9;
            exerciseName10 = Dia12ActTime.title10;
            exerciseName11 = Dia12ActTime.title11;
            exerciseName12 = Dia12ActTime.title12;
            exerciseName13 = Dia12ActTime.title13;
            exerciseName14 = Dia12ActTime.title14;
            exerciseName15 = Dia12ActTime.title15;

            gifUrl01 = Dia12ActTime.gif1;
            gifUrl02 = Dia12ActTime.gif2;
            gifUrl03 = Dia12ActTime.gif3;
            gifUrl04 = Dia12ActTime.gif4;
            gifUrl05 = Dia12ActTime.gif5;
            gifUrl06 = Dia12ActTime.gif6;
            gifUrl07 = Dia12ActTime.gif7;
            gifUrl08 = Dia12ActTime.gif8;
            gifUrl09 = Dia12ActTime.gif9;
            gifUrl10 = Dia12ActTime.gif10;
            gifUrl11 = Dia12ActTime.gif11;
            gifUrl12 = Dia12ActTime.gif12;
            gifUrl13 = Dia12ActTime.gif13;
            gifUrl14 = Dia12ActTime.gif14;
            gifUrl15 = Dia12ActTime.gif15;

            secondsLabel = Dia12ActTime.secondsExercise;

        }

        // Runs only on first creation. On recreation the fragment manager restores the previous
        // ExerciseFragment together with its state. Replacing it again here would throw that state
        // away and start the exercise flow from scratch.
        if (savedInstanceState == null) {
            showFragment(new ExerciseFragment());
        }

        ImageView image = findViewById(R.id.image);
        // With no day flag true on a first run, imageResId is still 0 here, and the image view is
        // given resource id 0.
        image.setImageResource(imageResId);

        // Opens ClassInfoDialog, which reads the static fields filled above. That is why the
        // listener is attached only after the day branch has run.
        ImageView buttonInfoClases = findViewById(R.id.buttonInfoClases);
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Crear la instancia del diálogo personalizado y mostrarlo
                new ClassInfoDialog(ActFrags.this);
            }
        });
        // Opens the same confirmation dialog as the back key, so both exits share one path.
        ImageView buttonClose =  findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Crear la instancia del diálogo personalizado y mostrarlo
                new CloseRoutineDialog(ActFrags.this);
            }
        });
        // Runs SDK initialization a second time with an empty callback, right before the
        // interstitial request.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // A plain request with no extras, sent with the interstitial unit id read from the string
        // resources.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    // A failed load leaves the field null, which makes showInterstitial do
                    // nothing. No retry is scheduled, so one failure means no interstitial on this
                    // screen.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The callback parameter has the same name as the field. The ActFrags.this
                        // qualifier makes the assignment reach the field instead of the parameter.
                        ActFrags.this.interstitialAd = interstitialAd;

                    }
                });

    }

    /**
     * Shows the ad only when all four stored flags are false and an ad has finished loading. For
     * example, with no flags stored and onAdLoaded already run, the ad is shown. If
     * PREF_SUB_LIFETIME is true, or the load failed or is still pending, the call returns without
     * doing anything.
     */
    private void showInterstitial() {
        if (!hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY) &&
                !hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY) &&
                !hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME) &&
                !hasPurchaseFlag(SubsActivity.PREF_SUB_ACTIVE)) {

            if (interstitialAd != null) {
                interstitialAd.show(ActFrags.this);
            }
        }
    }
    /**
     * Null until onAdLoaded assigns it, and set back to null by onAdFailedToLoad.
     */
    private InterstitialAd interstitialAd;
    /**
     * Converts the available width from pixels to density-independent pixels, which is the unit
     * the adaptive banner API expects.
     */
    private AdSize createBannerSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // Zero when the container has not been measured yet. In that case the full screen width is
        // used instead.
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates toward zero. For example, a 1080 px container at density 2.75 gives
        // 392.7, which becomes 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks a banner height that suits this width in the current orientation. Because
        // this screen is locked to portrait, that is the portrait height.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a new AdView on each call. removeAllViews clears any earlier child, so the container
     * holds at most one banner afterwards.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        // The ad unit id must be set before loadAd runs, and the SDK accepts it only once per
        // AdView.
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000"); // Agregar aquí el ID del bloque de anuncios
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        // Sizing happens after the view is added to the container, and the size must be set before
        // loadAd or the request cannot be made.
        AdSize adSize = createBannerSize();
        bannerAd.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    /**
     * The banner is destroyed before the activity tears down, so it stops its work while its
     * context is still valid.
     */
    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner's refresh and processing while the screen is not in the foreground. The
     * null check covers a pause that happens before the posted loadBannerAd has run.
     */
    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner after the activity itself has resumed, which mirrors the order used in
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    /**
     * A static nested class, so it can be built from any Context. It reads only the static day
     * fields. The constructor builds and shows the dialog, so the returned object holds nothing
     * and is discarded by callers.
     */
    public static class ClassInfoDialog {
        public ClassInfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // requestWindowFeature must be called before setContentView, or the window rejects the
            // feature request.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            // Full width and content height, anchored to the bottom edge with the DialogAnimation
            // style. setLayout comes after setContentView so the window already has its content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The close icon dismisses the dialog. setCancelable(true) also lets the back key and
            // outside touches dismiss it.
            ImageView cerrarDialogo = dialog.findViewById(R.id.buttonCerrar);
            cerrarDialogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Rows 01 to 15 take exerciseName01 to exerciseName15 as onCreate assigned them. If a
            // field is null, its row shows no text.
            TextView exerciseText01 = dialog.findViewById(R.id.text01);
            exerciseText01.setText(exerciseName01);

            TextView exerciseText02 = dialog.findViewById(R.id.text02);
            exerciseText02.setText(exerciseName02);

            TextView exerciseText03 = dialog.findViewById(R.id.text03);
            exerciseText03.setText(exerciseName03);

            TextView exerciseText04 = dialog.findViewById(R.id.text04);
            exerciseText04.setText(exerciseName04);

            TextView exerciseText05 = dialog.findViewById(R.id.text05);
            exerciseText05.setText(exerciseName05);

            TextView exerciseText06 = dialog.findViewById(R.id.text06);
            exerciseText06.setText(exerciseName06);

            TextView exerciseText07 = dialog.findViewById(R.id.text07);
            exerciseText07.setText(exerciseName07);

            TextView exerciseText08 = dialog.findViewById(R.id.text08);
            exerciseText08.setText(exerciseName08);

            TextView exerciseText09 = dialog.findViewById(R.id.text09);
            exerciseText09.setText(exerciseName09);

            TextView exerciseText10 = dialog.findViewById(R.id.text10);
            exerciseText10.setText(exerciseName10);

            TextView exerciseText11 = dialog.findViewById(R.id.text11);
            exerciseText11.setText(exerciseName11);

            TextView exerciseText12 = dialog.findViewById(R.id.text12);
            exerciseText12.setText(exerciseName12);

            TextView exerciseText13 = dialog.findViewById(R.id.text13);
            exerciseText13.setText(exerciseName13);

            TextView exerciseText14 = dialog.findViewById(R.id.text14);
            exerciseText14.setText(exerciseName14);

            TextView exerciseText15 = dialog.findViewById(R.id.text15);
            exerciseText15.setText(exerciseName15);

            GifImageView gifImage01 = dialog.findViewById(R.id.gif01);
            // Glide.with(context) ties each load to the lifecycle of the passed context. The
            // fifteen images load asynchronously and may appear after the dialog is already
            // visible.
            Glide.with(context).load(gifUrl01).into(gifImage01);

            GifImageView gifImage02 = dialog.findViewById(R.id.gif02);
            Glide.with(context).load(gifUrl02).into(gifImage02);

            GifImageView gifImage03 = dialog.findViewById(R.id.gif03);
            Glide.with(context).load(gifUrl03).into(gifImage03);

            GifImageView gifImage04 = dialog.findViewById(R.id.gif04);
            Glide.with(context).load(gifUrl04).into(gifImage04);

            GifImageView gifImage05 = dialog.findViewById(R.id.gif05);
            Glide.with(context).load(gifUrl05).into(gifImage05);

            GifImageView gifImage06 = dialog.findViewById(R.id.gif06);
            Glide.with(context).load(gifUrl06).into(gifImage06);

            GifImageView gifImage07 = dialog.findViewById(R.id.gif07);
            Glide.with(context).load(gifUrl07).into(gifImage07);

            GifImageView gifImage08 = dialog.findViewById(R.id.gif08);
            Glide.with(context).load(gifUrl08).into(gifImage08);

            GifImageView gifImage09 = dialog.findViewById(R.id.gif09);
            Glide.with(context).load(gifUrl09).into(gifImage09);

            GifImageView gifImage10 = dialog.findViewById(R.id.gif10);
            Glide.with(context).load(gifUrl10).into(gifImage10);

            GifImageView gifImage11 = dialog.findViewById(R.id.gif11);
            Glide.with(context).load(gifUrl11).into(gifImage11);

            GifImageView gifImage12 = dialog.findViewById(R.id.gif12);
            Glide.with(context).load(gifUrl12).into(gifImage12);

            GifImageView gifImage13 = dialog.findViewById(R.id.gif13);
            Glide.with(context).load(gifUrl13).into(gifImage13);

            GifImageView gifImage14 = dialog.findViewById(R.id.gif14);
            Glide.with(context).load(gifUrl14).into(gifImage14);

            GifImageView gifImage15 = dialog.findViewById(R.id.gif15);
            Glide.with(context).load(gifUrl15).into(gifImage15);

            // All fifteen secs rows receive the same secondsLabel, because only one duration is
            // stored per day.
            TextView text01 = dialog.findViewById(R.id.secs01);
            text01.setText(secondsLabel);

            TextView text02 = dialog.findViewById(R.id.secs02);
            text02.setText(secondsLabel);

            TextView text03 = dialog.findViewById(R.id.secs03);
            text03.setText(secondsLabel);

            TextView text04 = dialog.findViewById(R.id.secs04);
            text04.setText(secondsLabel);

            TextView text05 = dialog.findViewById(R.id.secs05);
            text05.setText(secondsLabel);

            TextView text06 = dialog.findViewById(R.id.secs06);
            text06.setText(secondsLabel);

            TextView text07 = dialog.findViewById(R.id.secs07);
            text07.setText(secondsLabel);

            TextView text08 = dialog.findViewById(R.id.secs08);
            text08.setText(secondsLabel);

            TextView text09 = dialog.findViewById(R.id.secs09);
            text09.setText(secondsLabel);

            TextView text10 = dialog.findViewById(R.id.secs10);
            text10.setText(secondsLabel);

            TextView text11 = dialog.findViewById(R.id.secs11);
            text11.setText(secondsLabel);

            TextView text12 = dialog.findViewById(R.id.secs12);
            text12.setText(secondsLabel);

            TextView text13 = dialog.findViewById(R.id.secs13);
            text13.setText(secondsLabel);

            TextView text14 = dialog.findViewById(R.id.secs14);
            text14.setText(secondsLabel);

            TextView text15 = dialog.findViewById(R.id.secs15);
            text15.setText(secondsLabel);

            // Shown last, after every text and image request has been set up, so the dialog never
            // appears half configured.
            dialog.show();
        }
    }
    /**
     * A non-static inner class, because its listeners call getSharedPreferences, finish,
     * startActivity and showInterstitial on the enclosing activity. The private constructor is
     * still reachable from ActFrags.
     */
    private class CloseRoutineDialog {
        private CloseRoutineDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The day flags are read once, when the dialog is built, not when exit is pressed. A
            // flag changed while the dialog is open does not affect which activity starts.
            SharedPreferences sharedPreferences = getSharedPreferences("Plan03", Context.MODE_PRIVATE);

            // The listeners capture these arrays, which is allowed because the local variables are
            // effectively final.
            boolean[] dia01 = new boolean[1];
            boolean[] dia02 = new boolean[1];
            boolean[] dia03 = new boolean[1];
            boolean[] dia04 = new boolean[1];
            boolean[] dia05 = new boolean[1];
            boolean[] dia06 = new boolean[1];
            boolean[] dia07 = new boolean[1];
            boolean[] dia08 = new boolean[1];
            boolean[] dia09 = new boolean[1];
            boolean[] dia10 = new boolean[1];
            boolean[] dia11 = new boolean[1];
            boolean[] dia12 = new boolean[1];

            // The defaults are the same as in onCreate, so with nothing stored both places resolve
            // to day 1.
            dia01[0] = sharedPreferences.getBoolean("dia01", true);
            dia02[0] = sharedPreferences.getBoolean("dia02", false);
            dia03[0] = sharedPreferences.getBoolean("dia03", false);
            dia04[0] = sharedPreferences.getBoolean("dia04", false);
            dia05[0] = sharedPreferences.getBoolean("dia05", false);
            dia06[0] = sharedPreferences.getBoolean("dia06", false);
            dia07[0] = sharedPreferences.getBoolean("dia07", false);
            dia08[0] = sharedPreferences.getBoolean("dia08", false);
            dia09[0] = sharedPreferences.getBoolean("dia09", false);
            dia10[0] = sharedPreferences.getBoolean("dia10", false);
            dia11[0] = sharedPreferences.getBoolean("dia11", false);
            dia12[0] = sharedPreferences.getBoolean("dia12", false);

            // Dismisses the dialog without leaving, the same as the continue button.
            ImageView cerrarDialogo = dialog.findViewById(R.id.buttonCerrar);
            cerrarDialogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            Button exit = dialog.findViewById(R.id.buttonSalir);
            exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish only marks the activity for closing. The rest of this handler still
                    // runs, so the new activity start and the interstitial below happen after this
                    // call.
                    finish();
                    dialog.dismiss();
                    // Starts the first day whose flag is true, checked in the same order as
                    // onCreate. For example, with dia01=false and dia02=true, the handler starts
                    // Dia02ActTime and then reaches showInterstitial.
                    if (dia01[0]) {
                        // Uses the application context for the Intent's component, while the start
                        // itself goes through the enclosing activity's startActivity.
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Dia01ActTime.class));
                    } else if (dia02[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Dia02ActTime.class));
                    } else if (dia03[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Dia03ActTime.class));
                    } else if (dia04[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Dia04ActTime.class));
                    } else if (dia05[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Dia05ActTime.class));
                    } else if (dia06[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Dia06ActTime.class));
                    } else if (dia07[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Dia07ActTime.class));
                    } else if (dia08[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Dia08ActTime.class));
                    } else if (dia09[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Dia09ActTime.class));
                    } else if (dia10[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Dia10ActTime.class));
                    } else if (dia11[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Dia11ActTime.class));
                    } else if (dia12[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Dia12ActTime.class));
                    }else {
                        // Reached when no day flag is true: no activity is started, the
                        // interstitial may still show, and return skips the shared call below so
                        // it runs only once.
                        showInterstitial();
                        return;
                    }
                    // Runs after any of the twelve day activities has been started. It is subject
                    // to the same subscription and loaded checks as every other call to
                    // showInterstitial.
                    showInterstitial();
                }
            });
            // Dismisses the dialog and leaves the routine and its fragment running as they were.
            Button continueBtn = dialog.findViewById(R.id.buttonContinuar);
            continueBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shown after all three buttons have their listeners, so each one works from the
            // moment the dialog appears.
            dialog.show();
        }
    }
}
