/*
 * Runs one session of a saved resistance-band workout, shows its exercise list on request, and
 * places banner and interstitial ads for users without a purchase. On creation it reads seven
 * flags from the "Workout" preferences and copies the chosen workout's header image, fifteen
 * exercise titles, fifteen GIF addresses and one seconds label from the matching Act0NFull class
 * into static fields. It then puts an ExerciseFragment into the content container. Purchase flags
 * from a second preferences file decide whether the banner container is visible and whether the
 * interstitial appears when the user leaves. The back key and the close button open ExitDialog,
 * and the info button opens InfoDialog. InfoDialog reads only the static fields, so onCreate must
 * have filled them before it opens.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.w;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.Act01Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent02.Act02Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent03.Act03Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent04.Act04Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent05.Act05Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent06.Act06Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent07.Act07Full;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.exercise6.ExerciseFragment;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;

public class ActFrags extends AppCompatActivity {

    /**
     * A new AdView is created on each loadBannerAd call. It stays null until the runnable posted
     * in onCreate runs, which is why every lifecycle method checks it for null first.
     */
    private AdView adView;
    /**
     * Assigned in onCreate before the banner work is posted. createAdSize reads its width, and
     * loadBannerAd uses it as the banner's parent.
     */
    private FrameLayout adContainer;

    /**
     * Set by the load callback in onCreate: the loaded ad on success, null on failure. It is also
     * null until loading finishes, and in both cases showInterstitialAd shows nothing.
     */
    private InterstitialAd interstitialAd;

    /**
     * Converts the container's pixel width into density-independent units for the adaptive banner
     * API. For example, a 1080 px wide container at density 2.75 gives 1080 / 2.75 = 392.7, which
     * the cast truncates to 392 dp. The SDK then returns the anchored banner height that suits
     * that width in the current orientation.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // The width is 0 when the container has not been laid out yet or is GONE, which is the
        // case for purchasers. The full screen width in pixels is then used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The purchase flags live in this preferences file, separate from the "Workout" file that
     * holds the workout selection. Both flag readers below go through here.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Puts a fresh AdView into the container and requests a banner. The size must be set on the
     * view before loadAd is called. Only the runnable posted in onCreate calls this method.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first means it holds exactly one AdView, even if this method runs
        // more than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached, from the container's measured width or,
        // when that width is 0, from the screen width.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        // Request the banner ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }
    /**
     * Shows the interstitial only when all four purchase flags (monthly, yearly, lifetime and the
     * active-product key) are false and an ad has finished loading. In every other case the call
     * does nothing.
     */
    private void showInterstitialAd() {
        if (!isSubscriptionActive(SubsActivity.PREF_SUB_MONTHLY) &&
                !isSubscriptionActive(SubsActivity.PREF_SUB_YEARLY) &&
                !isSubscriptionActive(SubsActivity.PREF_SUB_LIFETIME) &&
                !isProductUnlocked(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }
    /**
     * A key that is missing counts as false, so a user with no stored purchase is treated as not
     * having unlocked the product.
     */
    public boolean isProductUnlocked(String product) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(product, false);
    }
    /**
     * Reads the same preferences file, with the same false default, as isProductUnlocked. The two
     * methods differ only in name.
     */
    public boolean isSubscriptionActive(String subscription) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(subscription, false);
    }

    /**
     * Replaces whatever fragment currently sits in R.id.content_main. commit schedules the
     * transaction rather than running it at once. Calling it after the activity has saved its
     * state throws an IllegalStateException.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit(); }

    /**
     * The workout data is held in static fields, so it survives across instances of this activity
     * and can be read by the static InfoDialog, which has no reference to an activity instance.
     * onCreate overwrites these fields only when one of the seven flags is true; otherwise they
     * keep their previous values, or null and 0 on first use.
     */
    public static int imageResId;
    /**
     * exerciseName01 to exerciseName15 fill InfoDialog's text01 to text15 in the same order.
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
     * gifUrl01 to gifUrl15 are loaded by Glide into gif01 to gif15 in the same order.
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
     * This single label is shown next to every one of the fifteen exercises.
     */
    public static String secondsText;

    /**
     * The back key does not call super, so it never closes the activity by itself. Only the exit
     * dialog's leave button finishes the activity.
     */
    @Override
    public void onBackPressed(){
        new ExitDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is locked to portrait. As long as that lock holds, a device rotation does
        // not recreate it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing in this class waits for the SDK to finish
        // initializing before building ad requests.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // The listed device id is registered as a test device. Setting the configuration through
        // MobileAds applies it to every later ad request in the process, not just this activity's
        // requests.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        MobileAds.setRequestConfiguration(requestConfiguration);

        // This must be assigned before the visibility check and before the post below, because
        // both use it.
        adContainer = findViewById(R.id.ad_view_container);
        // Any single true purchase flag hides the banner area. Without a purchase the area stays
        // visible.
        if (isSubscriptionActive(SubsActivity.PREF_SUB_MONTHLY) ||
                isSubscriptionActive(SubsActivity.PREF_SUB_YEARLY) ||
                isSubscriptionActive(SubsActivity.PREF_SUB_LIFETIME) ||
                isProductUnlocked(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting to the container delays loadBannerAd until the view is attached, so createAdSize
        // can usually read a real width. The runnable runs whichever visibility was set above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // act01 defaults to true and the others default to false. A user with no saved selection
        // therefore gets the first workout. The exit dialog reads the same keys again when it
        // opens.
        SharedPreferences prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] act01 = {prefs.getBoolean("act01", true)};
        final boolean[] act02 = {prefs.getBoolean("act02", false)};
        final boolean[] act03 = {prefs.getBoolean("act03", false)};
        final boolean[] act04 = {prefs.getBoolean("act04", false)};
        final boolean[] act05 = {prefs.getBoolean("act05", false)};
        final boolean[] act06 = {prefs.getBoolean("act06", false)};
        final boolean[] act07 = {prefs.getBoolean("act07", false)};

        // Take the data of the selected workout
        if (act01[0]) {
            // The slots map in order: the source's title N goes to exerciseNameN, its GIF N goes
            // to gifUrlN, and its seconds field goes to secondsText.
            imageResId = Act01Full.imageRes;
            exerciseName01 = Act01Full.exercise01Title;
            exerciseName02 = Act01Full.exercise02Title;
            exerciseName03 = Act01Full.exercise03Title;
            exerciseName04 = Act01Full.exercise04Title;
            exerciseName05 = Act01Full.exercise05Title;
            exerciseName06 = Act01Full.exercise06Title;
            exerciseName07 = Act01Full.exercise07Title;
            exerciseName08 = Act01Full.exercise08Title;
            exerciseName09 = Act01Full.exercise09Title;
            exerciseName10 = Act01Full.exercise10Title;
            exerciseName11 = Act01Full.exercise11Title;
            exerciseName12 = Act01Full.exercise12Title;
            exerciseName13 = Act01Full.exercise13Title;
            exerciseName14 = Act01Full.exercise14Title;
            exerciseName15 = Act01Full.exercise15Title;
            gifUrl01 = Act01Full.exercise01Gif;
            gifUrl02 = Act01Full.exercise02Gif;
            gifUrl03 = Act01Full.exercise03Gif;
            gifUrl04 = Act01Full.exercise04Gif;
            gifUrl05 = Act01Full.exercise05Gif;
            gifUrl06 = Act01Full.exercise06Gif;
            gifUrl07 = Act01Full.exercise07Gif;
            gifUrl08 = Act01Full.exercise08Gif;
            gifUrl09 = Act01Full.exercise09Gif;
            gifUrl10 = Act01Full.exercise10Gif;
            gifUrl11 = Act01Full.exercise11Gif;
            gifUrl12 = Act01Full.exercise12Gif;
            gifUrl13 = Act01Full.exercise13Gif;
            gifUrl14 = Act01Full.exercise14Gif;
            gifUrl15 = Act01Full.exercise15Gif;
            secondsText = Act01Full.exerciseSeconds;
        } else if (act02[0]) {
            // Act02Full uses unpadded names (exerciseTitle1, exerciseGifUrl1) and exerciseWorkSecs
            // for the seconds text. The slot order is unchanged.
            imageResId = Act02Full.imageRes;
            exerciseName01 = Act02Full.exerciseTitle1;
            exerciseName02 = Act02Full.exerciseTitle2;
            exerciseName03 = Act02Full.exerciseTitle3;
            exerciseName04 = Act02Full.exerciseTitle4;
            exerciseName05 = Act02Full.exerciseTitle5;
            exerciseName06 = Act02Full.exerciseTitle6;
            exerciseName07 = Act02Full.exerciseTitle7;
            exerciseName08 = Act02Full.exerciseTitle8;
            exerciseName09 = Act02Full.exerciseTitle9;
            exerciseName10 = Act02Full.exerciseTitle10;
            exerciseName11 = Act02Full.exerciseTitle11;
            exerciseName12 = Act02Full.exerciseTitle12;
            exerciseName13 = Act02Full.exerciseTitle13;
            exerciseName14 = Act02Full.exerciseTitle14;
            exerciseName15 = Act02Full.exerciseTitle15;
            gifUrl01 = Act02Full.exerciseGifUrl1;
            gifUrl02 = Act02Full.exerciseGifUrl2;
            gifUrl03 = Act02Full.exerciseGifUrl3;
            gifUrl04 = Act02Full.exerciseGifUrl4;
            gifUrl05 = Act02Full.exerciseGifUrl5;
            gifUrl06 = Act02Full.exerciseGifUrl6;
            gifUrl07 = Act02Full.exerciseGifUrl7;
            gifUrl08 = Act02Full.exerciseGifUrl8;
            gifUrl09 = Act02Full.exerciseGifUrl9;
            gifUrl10 = Act02Full.exerciseGifUrl10;
            gifUrl11 = Act02Full.exerciseGifUrl11;
            gifUrl12 = Act02Full.exerciseGifUrl12;
            gifUrl13 = Act02Full.exerciseGifUrl13;
            gifUrl14 = Act02Full.exerciseGifUrl14;
            gifUrl15 = Act02Full.exerciseGifUrl15;
            secondsText = Act02Full.exerciseWorkSecs;
        } else if (act03[0]) {
            // Act03Full exposes its data as title01, gif01 and so on, with exerciseTime as the
            // seconds text.
            imageResId = Act03Full.imageRes;
            exerciseName01 = Act03Full.title01;
            exerciseName02 = Act03Full.title02;
            exerciseName03 = Act03Full.title03;
            exerciseName04 = Act03Full.title04;
            exerciseName05 = Act03Full.title05;
            exerciseName06 = Act03Full.title06;
            exerciseName07 = Act03Full.title07;
            exerciseName08 = Act03Full.title08;
            exerciseName09 = Act03Full.title09;
            exerciseName10 = Act03Full.title10;
            exerciseName11 = Act03Full.title11;
            exerciseName12 = Act03Full.title12;
            exerciseName13 = Act03Full.title13;
            exerciseName14 = Act03Full.title14;
            exerciseName15 = Act03Full.title15;
            gifUrl01 = Act03Full.gif01;
            gifUrl02 = Act03Full.gif02;
            gifUrl03 = Act03Full.gif03;
            gifUrl04 = Act03Full.gif04;
            gifUrl05 = Act03Full.gif05;
            gifUrl06 = Act03Full.gif06;
            gifUrl07 = Act03Full.gif07;
            gifUrl08 = Act03Full.gif08;
            gifUrl09 = Act03Full.gif09;
            gifUrl10 = Act03Full.gif10;
            gifUrl11 = Act03Full.gif11;
            gifUrl12 = Act03Full.gif12;
            gifUrl13 = Act03Full.gif13;
            gifUrl14 = Act03Full.gif14;
            gifUrl15 = Act03Full.gif15;
            secondsText = Act03Full.exerciseTime;
        } else if (act04[0]) {
            // Act04Full names its image field imageResId. Act05Full to Act07Full use imageRes with
            // the same title and GIF names as Act04Full.
            imageResId = Act04Full.imageResId;
            exerciseName01 = Act04Full.exerciseTitle1;
            exerciseName02 = Act04Full.exerciseTitle2;
            exerciseName03 = Act04Full.exerciseTitle3;
            exerciseName04 = Act04Full.exerciseTitle4;
            exerciseName05 = Act04Full.exerciseTitle5;
            exerciseName06 = Act04Full.exerciseTitle6;
            exerciseName07 = Act04Full.exerciseTitle7;
            exerciseName08 = Act04Full.exerciseTitle8;
            exerciseName09 = Act04Full.exerciseTitle9;
            exerciseName10 = Act04Full.exerciseTitle10;
            exerciseName11 = Act04Full.exerciseTitle11;
            exerciseName12 = Act04Full.exerciseTitle12;
            exerciseName13 = Act04Full.exerciseTitle13;
            exerciseName14 = Act04Full.exerciseTitle14;
            exerciseName15 = Act04Full.exerciseTitle15;
            gifUrl01 = Act04Full.exerciseGif1;
            gifUrl02 = Act04Full.exerciseGif2;
            gifUrl03 = Act04Full.exerciseGif3;
            gifUrl04 = Act04Full.exerciseGif4;
            gifUrl05 = Act04Full.exerciseGif5;
            gifUrl06 = Act04Full.exerciseGif6;
            gifUrl07 = Act04Full.exerciseGif7;
            gifUrl08 = Act04Full.exerciseGif8;
            gifUrl09 = Act04Full.exerciseGif9;
            gifUrl10 = Act04Full.exerciseGif10;
            gifUrl11 = Act04Full.exerciseGif11;
            gifUrl12 = Act04Full.exerciseGif12;
            gifUrl13 = Act04Full.exerciseGif13;
            gifUrl14 = Act04Full.exerciseGif14;
            gifUrl15 = Act04Full.exerciseGif15;
            secondsText = Act04Full.exerciseSeconds;
        } else if (act05[0]) {
            // Act05Full follows the same exerciseTitleN and exerciseGifN pattern as Act04Full and
            // Act06Full.
            imageResId = Act05Full.imageRes;
            exerciseName01 = Act05Full.exerciseTitle1;
            exerciseName02 = Act05Full.exerciseTitle2;
            exerciseName03 = Act05Full.exerciseTitle3;
            exerciseName04 = Act05Full.exerciseTitle4;
            exerciseName05 = Act05Full.exerciseTitle5;
            exerciseName06 = Act05Full.exerciseTitle6;
            exerciseName07 = Act05Full.exerciseTitle7;
            exerciseName08 = Act05Full.exerciseTitle8;
            exerciseName09 = Act05Full.exerciseTitle9;
            exerciseName10 = Act05Full.exerciseTitle10;
            exerciseName11 = Act05Full.exerciseTitle11;
            exerciseName12 = Act05Full.exerciseTitle12;
            exerciseName13 = Act05Full.exerciseTitle13;
            exerciseName14 = Act05Full.exerciseTitle14;
            exerciseName15 = Act05Full.exerciseTitle15;
            gifUrl01 = Act05Full.exerciseGif1;
            gifUrl02 = Act05Full.exerciseGif2;
            gifUrl03 = Act05Full.exerciseGif3;
            gifUrl04 = Act05Full.exerciseGif4;
            gifUrl05 = Act05Full.exerciseGif5;
            gifUrl06 = Act05Full.exerciseGif6;
            gifUrl07 = Act05Full.exerciseGif7;
            gifUrl08 = Act05Full.exerciseGif8;
            gifUrl09 = Act05Full.exerciseGif9;
            gifUrl10 = Act05Full.exerciseGif10;
            gifUrl11 = Act05Full.exerciseGif11;
            gifUrl12 = Act05Full.exerciseGif12;
            gifUrl13 = Act05Full.exerciseGif13;
            gifUrl14 = Act05Full.exerciseGif14;
            gifUrl15 = Act05Full.exerciseGif15;
            secondsText = Act05Full.exerciseSeconds;
        } else if (act06[0]) {
            imageResId = Act06Full.imageRes;
            exerciseName01 = Act06Full.exerciseTitle1;
            exerciseName02 = Act06Full.exerciseTitle2;
            exerciseName03 = Act06Full.exerciseTitle3;
            exerciseName04 = Act06Full.exerciseTitle4;
            exerciseName05 = Act06Full.exerciseTitle5;
            exerciseName06 = Act06Full.exerciseTitle6;
            exerciseName07 = Act06Full.exerciseTitle7;
            exerciseName08 = Act06Full.exerciseTitle8;
            exerciseName09 = Act06Full.exerciseTitle9;
            exerciseName10 = Act06Full.exerciseTitle10;
            exerciseName11 = Act06Full.exerciseTitle11;
            exerciseName12 = Act06Full.exerciseTitle12;
            exerciseName13 = Act06Full.exerciseTitle13;
            exerciseName14 = Act06Full.exerciseTitle14;
            exerciseName15 = Act06Full.exerciseTitle15;
            gifUrl01 = Act06Full.exerciseGif1;
            gifUrl02 = Act06Full.exerciseGif2;
            gifUrl03 = Act06Full.exerciseGif3;
            gifUrl04 = Act06Full.exerciseGif4;
            gifUrl05 = Act06Full.exerciseGif5;
            gifUrl06 = Act06Full.exerciseGif6;
            gifUrl07 = Act06Full.exerciseGif7;
            gifUrl08 = Act06Full.exerciseGif8;
            gifUrl09 = Act06Full.exerciseGif9;
            gifUrl10 = Act06Full.exerciseGif10;
            gifUrl11 = Act06Full.exerciseGif11;
            gifUrl12 = Act06Full.exerciseGif12;
            gifUrl13 = Act06Full.exerciseGif13;
            gifUrl14 = Act06Full.exerciseGif14;
            gifUrl15 = Act06Full.exerciseGif15;
            secondsText = Act06Full.exerciseSeconds;
        } else if (act07[0]) {
            // This last branch is reached only when act01 to act06 are all stored as false and
            // act07 is true.
            imageResId = Act07Full.imageRes;
            exerciseName01 = Act07Full.exerciseTitle1;
            exerciseName02 = Act07Full.exerciseTitle2;
            exerciseName03 = Act07Full.exerciseTitle3;
            exerciseName04 = Act07Full.exerciseTitle4;
            exerciseName05 = Act07Full.exerciseTitle5;
            exerciseName06 = Act07Full.exerciseTitle6;
            exerciseName07 = Act07Full.exerciseTitle7;
            exerciseName08 = Act07Full.exerciseTitle8;
            exerciseName09 = Act07Full.exerciseTitle9;
            exerciseName10 = Act07Full.exerciseTitle10;
            exerciseName11 = Act07Full.exerciseTitle11;
            exerciseName12 = Act07Full.exerciseTitle12;
            exerciseName13 = Act07Full.exerciseTitle13;
            exerciseName14 = Act07Full.exerciseTitle14;
            exerciseName15 = Act07Full.exerciseTitle15;
            gifUrl01 = Act07Full.exerciseGif1;
            gifUrl02 = Act07Full.exerciseGif2;
            gifUrl03 = Act07Full.exerciseGif3;
            gifUrl04 = Act07Full.exerciseGif4;
            gifUrl05 = Act07Full.exerciseGif5;
            gifUrl06 = Act07Full.exerciseGif6;
            gifUrl07 = Act07Full.exerciseGif7;
            gifUrl08 = Act07Full.exerciseGif8;
            gifUrl09 = Act07Full.exerciseGif9;
            gifUrl10 = Act07Full.exerciseGif10;
            gifUrl11 = Act07Full.exerciseGif11;
            gifUrl12 = Act07Full.exerciseGif12;
            gifUrl13 = Act07Full.exerciseGif13;
            gifUrl14 = Act07Full.exerciseGif14;
            gifUrl15 = Act07Full.exerciseGif15;
            secondsText = Act07Full.exerciseSeconds;
        }

        // Show the exercise fragment
        if (savedInstanceState == null) {
            showFragment(new ExerciseFragment());
        }

        // This must run after the selection chain, because imageResId is only set there.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageResId);

        // InfoDialog receives only this activity as its context. Everything else it shows comes
        // from the static fields filled above.
        ImageView infoImage = findViewById(R.id.buttonInfoClases);
        infoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(ActFrags.this);
            }
        });

        // The close button opens the same exit dialog as the back key, so both ways out go through
        // one confirmation path.
        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ExitDialog(ActFrags.this);
            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // This is a fresh request used only for the interstitial. The banner builds its own
        // request in loadBannerAd.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The interstitial unit id comes from a string resource, unlike the banner's id, which is
        // set in code. Loading is asynchronous and its outcome arrives only through the callback
        // below.
        InterstitialAd.load(this,
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field on failure makes showInterstitialAd skip showing an
                        // ad rather than use a stale one.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // From this point showInterstitialAd can show this ad, provided the user
                        // has no purchase flag set.
                        interstitialAd = ad;
                    }
                });

    }

    /**
     * The banner is paused before the activity itself pauses. The null check covers a pause that
     * comes before the posted banner runnable has run.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * The banner is resumed after the activity resumes, mirroring the order used in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Destroying the AdView releases the banner's resources. The check skips this when the banner
     * was never created.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * A non-static inner class, so its handlers can call finish, startActivity,
     * getSharedPreferences and showInterstitialAd on the enclosing activity. The constructor
     * builds and shows the dialog; callers keep no reference to the object.
     */
    private class ExitDialog {
        private ExitDialog(Context activityContext) {
            final Dialog dialog = new Dialog(activityContext);
            // The no-title feature must be requested before setContentView; requesting it
            // afterwards throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show. Full width,
            // bottom gravity and the animation style together make the dialog slide in as a panel
            // along the bottom edge.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The flags are read again here, at the moment the dialog opens. The destination
            // therefore follows the current preferences, using the same defaults as onCreate.
            SharedPreferences prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
            final boolean[] act01 = {prefs.getBoolean("act01", true)};
            final boolean[] act02 = {prefs.getBoolean("act02", false)};
            final boolean[] act03 = {prefs.getBoolean("act03", false)};
            final boolean[] act04 = {prefs.getBoolean("act04", false)};
            final boolean[] act05 = {prefs.getBoolean("act05", false)};
            final boolean[] act06 = {prefs.getBoolean("act06", false)};
            final boolean[] act07 = {prefs.getBoolean("act07", false)};

            ImageView closeButtonImage = dialog.findViewById(R.id.buttonCerrar);

            Button backTo = dialog.findViewById(R.id.buttonSalir);
            Button continueRoutine = dialog.findViewById(R.id.buttonContinuar);

            // The close icon only hides the dialog, and the workout session continues.
            closeButtonImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Leaves the session: it finishes this activity, then opens the Act0NFull activity for
            // the first true flag, in the same 01 to 07 order as onCreate, and then tries the
            // interstitial. The final else runs only when all seven keys are stored as false. In
            // that case no activity is started and only the ad attempt happens.
            backTo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish only marks the activity for closing; the rest of this handler still
                    // runs. That is why the activity start and the ad call below still take
                    // effect.
                    finish();
                    dialog.dismiss();
                    if (act01[0]) {
                        // The application context only identifies the target class for the intent.
                        // startActivity itself is called on the enclosing activity.
                        Intent intent = new Intent(getApplicationContext(), Act01Full.class);
                        startActivity(intent);
                        showInterstitialAd();
                    } else if (act02[0]) {
                        Intent intent = new Intent(getApplicationContext(), Act02Full.class);
                        startActivity(intent);
                        showInterstitialAd();
                    } else if (act03[0]) {
                        Intent intent = new Intent(getApplicationContext(), Act03Full.class);
                        startActivity(intent);
                        showInterstitialAd();
                    } else if (act04[0]) {
                        Intent intent = new Intent(getApplicationContext(), Act04Full.class);
                        startActivity(intent);
                        showInterstitialAd();
                    } else if (act05[0]) {
                        Intent intent = new Intent(getApplicationContext(), Act05Full.class);
                        startActivity(intent);
                        showInterstitialAd();
                    } else if (act06[0]) {
                        Intent intent = new Intent(getApplicationContext(), Act06Full.class);
                        startActivity(intent);
                        showInterstitialAd();
                    } else if (act07[0]) {
                        Intent intent = new Intent(getApplicationContext(), Act07Full.class);
                        startActivity(intent);
                        showInterstitialAd();
                    } else {
                        showInterstitialAd();
                    }
                }
            });

            // Continuing only dismisses the dialog, which leaves the activity and its fragment
            // exactly as they were.
            continueRoutine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Static and public, so it can be built from any context. It uses no activity instance state:
     * everything it shows comes from ActFrags' static fields. It therefore always shows the
     * workout that the last onCreate loaded.
     */
    public static class InfoDialog {
        public InfoDialog(Context activityContext) {
            final Dialog dialog = new Dialog(activityContext);
            // As in ExitDialog, the title feature is removed before the content view is set, and
            // the window is then styled as a full-width panel at the bottom.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView closeButton = dialog.findViewById(R.id.buttonCerrar);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // These fifteen views match exerciseName01 to exerciseName15 one to one. A null name
            // is displayed as empty text.
            final TextView text01 = dialog.findViewById(R.id.text01);
            final TextView text02 = dialog.findViewById(R.id.text02);
            final TextView text03 = dialog.findViewById(R.id.text03);
            final TextView text04 = dialog.findViewById(R.id.text04);
            final TextView text05 = dialog.findViewById(R.id.text05);
            final TextView text06 = dialog.findViewById(R.id.text06);
            final TextView text07 = dialog.findViewById(R.id.text07);
            final TextView text08 = dialog.findViewById(R.id.text08);
            final TextView text09 = dialog.findViewById(R.id.text09);
            final TextView text10 = dialog.findViewById(R.id.text10);
            final TextView text11 = dialog.findViewById(R.id.text11);
            final TextView text12 = dialog.findViewById(R.id.text12);
            final TextView text13 = dialog.findViewById(R.id.text13);
            final TextView text14 = dialog.findViewById(R.id.text14);
            final TextView text15 = dialog.findViewById(R.id.text15);
            text01.setText(exerciseName01);
            text02.setText(exerciseName02);
            text03.setText(exerciseName03);
            text04.setText(exerciseName04);
            text05.setText(exerciseName05);
            text06.setText(exerciseName06);
            text07.setText(exerciseName07);
            text08.setText(exerciseName08);
            text09.setText(exerciseName09);
            text10.setText(exerciseName10);
            text11.setText(exerciseName11);
            text12.setText(exerciseName12);
            text13.setText(exerciseName13);
            text14.setText(exerciseName14);
            text15.setText(exerciseName15);

            // Each Glide request is tied to the given context's lifecycle and loads its GIF
            // asynchronously. The image may therefore appear after the dialog is already visible.
            GifImageView gifImageView01 = dialog.findViewById(R.id.gif01);
            Glide.with(activityContext).load(gifUrl01).into(gifImageView01);

            GifImageView gifImageView02 = dialog.findViewById(R.id.gif02);
            Glide.with(activityContext).load(gifUrl02).into(gifImageView02);

            GifImageView gifImageView03 = dialog.findViewById(R.id.gif03);
            Glide.with(activityContext).load(gifUrl03).into(gifImageView03);

            GifImageView gifImageView04 = dialog.findViewById(R.id.gif04);
            Glide.with(activityContext).load(gifUrl04).into(gifImageView04);

            GifImageView gifImageView05 = dialog.findViewById(R.id.gif05);
            Glide.with(activityContext).load(gifUrl05).into(gifImageView05);

            GifImageView gifImageView06 = dialog.findViewById(R.id.gif06);
            Glide.with(activityContext).load(gifUrl06).into(gifImageView06);

            GifImageView gifImageView07 = dialog.findViewById(R.id.gif07);
            Glide.with(activityContext).load(gifUrl07).into(gifImageView07);

            GifImageView gifImageView08 = dialog.findViewById(R.id.gif08);
            Glide.with(activityContext).load(gifUrl08).into(gifImageView08);

            GifImageView gifImageView09 = dialog.findViewById(R.id.gif09);
            Glide.with(activityContext).load(gifUrl09).into(gifImageView09);

            GifImageView gifImageView10 = dialog.findViewById(R.id.gif10);
            Glide.with(activityContext).load(gifUrl10).into(gifImageView10);

            GifImageView gifImageView11 = dialog.findViewById(R.id.gif11);
            Glide.with(activityContext).load(gifUrl11).into(gifImageView11);

            GifImageView gifImageView12 = dialog.findViewById(R.id.gif12);
            Glide.with(activityContext).load(gifUrl12).into(gifImageView12);

            GifImageView gifImageView13 = dialog.findViewById(R.id.gif13);
            Glide.with(activityContext).load(gifUrl13).into(gifImageView13);

            GifImageView gifImageView14 = dialog.findViewById(R.id.gif14);
            Glide.with(activityContext).load(gifUrl14).into(gifImageView14);

            GifImageView gifImageView15 = dialog.findViewById(R.id.gif15);
            Glide.with(activityContext).load(gifUrl15).into(gifImageView15);

            // Every row gets the same secondsText, so all fifteen exercises show one shared
            // duration label.
            final TextView secs01 = dialog.findViewById(R.id.secs01);
            secs01.setText(secondsText);
            final TextView secs02 = dialog.findViewById(R.id.secs02);
            secs02.setText(secondsText);
            final TextView secs03 = dialog.findViewById(R.id.secs03);
            secs03.setText(secondsText);
            final TextView secs04 = dialog.findViewById(R.id.secs04);
            secs04.setText(secondsText);
            final TextView secs05 = dialog.findViewById(R.id.secs05);
            secs05.setText(secondsText);
            final TextView secs06 = dialog.findViewById(R.id.secs06);
            secs06.setText(secondsText);
            final TextView secs07 = dialog.findViewById(R.id.secs07);
            secs07.setText(secondsText);
            final TextView secs08 = dialog.findViewById(R.id.secs08);
            secs08.setText(secondsText);
            final TextView secs09 = dialog.findViewById(R.id.secs09);
            secs09.setText(secondsText);
            final TextView secs10 = dialog.findViewById(R.id.secs10);
            secs10.setText(secondsText);
            final TextView secs11 = dialog.findViewById(R.id.secs11);
            secs11.setText(secondsText);
            final TextView secs12 = dialog.findViewById(R.id.secs12);
            secs12.setText(secondsText);
            final TextView secs13 = dialog.findViewById(R.id.secs13);
            secs13.setText(secondsText);
            final TextView secs14 = dialog.findViewById(R.id.secs14);
            secs14.setText(secondsText);
            final TextView secs15 = dialog.findViewById(R.id.secs15);
            secs15.setText(secondsText);

            // The dialog is shown only after every text is set and every image load has been
            // started. The Glide loads continue to fill in after it appears.
            dialog.show();

        }
    }
}
