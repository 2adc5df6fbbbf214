/*
 * Runs one exercise session for whichever of seven routines is marked active in the "Workout"
 * preferences. onCreate reads the act01 to act07 flags and copies the chosen routine's image,
 * fifteen titles, fifteen GIF addresses and one seconds text from that routine's activity class
 * into static fields. It then places ExerciseFragment in the content area. The static fields are
 * shared state: InfoDialog reads them when it opens, so onCreate must have filled them first. A
 * banner is loaded once the container is laid out, and an interstitial is loaded in onCreate and
 * shown when the user stops. The back key and the close icon both open CloseDialog, whose stop
 * button ends this screen and opens the active routine's activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.w;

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

import androidx.annotation.NonNull;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.M2_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent02.M2_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent03.M2_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent04.M2_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent05.M2_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent06.M2_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent07.M2_7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;
import exercise6.ExerciseFragment;

import java.util.Arrays;
import java.util.List;

/**
 * Routine choice follows a fixed priority, act01 first through act07 last, both in onCreate and in
 * CloseDialog, so when several flags are true the lowest-numbered one wins.
 */
public class ActFrags extends AppCompatActivity {
    /**
     * Stays null until the load callback in onCreate delivers an ad, and is set back to null if
     * loading fails; showInterstitial checks for null before showing.
     */
    private InterstitialAd interstitialAd;

    /**
     * Created only inside loadBannerAd, which runs from a posted Runnable, so the lifecycle
     * methods below may run while this is still null and must check it.
     */
    private AdView bannerAd;
    /**
     * Banner host view from the layout; its visibility depends on the purchase flags, and its
     * laid-out width sets the banner size.
     */
    private FrameLayout adContainer;

    /**
     * Both flag readers go through this one private preferences file, so a key missing from it
     * reads as false.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Returns false when the key was never written, which shows ads by default.
     */
    public boolean isSubsFlagSet(String key) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(key, false);
    }
    /**
     * Same lookup as isSubsFlagSet; the separate name is only used for the active-purchase key in
     * the checks below.
     */
    public boolean isPurchaseFlagSet(String key) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(key, false);
    }

    /**
     * replace removes whatever fragment is in content_main before adding the new one, so repeated
     * calls never stack fragments; commit only schedules the change, so the fragment attaches
     * after this method returns.
     */
    public void showFragment(Fragment fragment){
        FragmentTransaction transactio2 = getSupportFragmentManager().beginTransaction();
        transactio2.replace(R.id.content_main, fragment);
        transactio2.commit();

    }

    /**
     * super is not called, so the back key never closes the screen directly; the dialog decides
     * whether to leave.
     */
    @Override
    public void onBackPressed() {
        // Building a CloseDialog also shows it; no reference is kept.
        new CloseDialog(this);
    }

    /**
     * Static fields live for the whole process and are overwritten on each onCreate; InfoDialog
     * reads them without an activity instance, and if no routine flag is true they keep the values
     * of the previous session.
     */
    public static int imageRes;
    public static String label01, label02, label03, label04, label05;
    public static String label06, label07, label08, label09, label10;
    public static String label11, label12, label13, label14, label15;
    public static String gifUrl01, gifUrl02, gifUrl03, gifUrl04, gifUrl05;
    public static String gifUrl06, gifUrl07, gifUrl08, gifUrl09,gifUrl10;
    public static String gifUrl11, gifUrl12, gifUrl13, gifUrl14,gifUrl15;
    /**
     * One seconds text for the whole routine; InfoDialog writes it into all fifteen rows.
     */
    public static String secondsText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Establecer la orientación vertical
        setContentView(R.layout.activity_clase_ejercicio);

        // Logs the ads library version for debugging.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing waits for initialization; the ad loads
        // below are started right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // The listed device ids receive test ads; the configuration applies to requests made after
        // it is set.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // Set before the banner and interstitial requests below so both use it.
        MobileAds.setRequestConfiguration(configuration);

        // Contenedor del banner
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four purchase flags hides the banner container; this changes only
        // visibility, and the posted loadBannerAd below runs in both cases.
        if (isSubsFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isSubsFlagSet(SubsActivity.PREF_SUB_YEARLY) || isSubsFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isPurchaseFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loading until the container has gone through layout, so computeAdSize can
        // read its real width; a GONE container still reports width 0 and takes the screen-width
        // fallback.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // SharedPrefs
        SharedPreferences prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Rutina activa
        final boolean[] act01 = { prefs.getBoolean("act01", true) };
        // act01 defaults to true while the rest default to false, so a fresh preferences file
        // selects routine 1.
        final boolean[] act02 = { prefs.getBoolean("act02", false) };
        final boolean[] act03 = { prefs.getBoolean("act03", false) };
        final boolean[] act04 = { prefs.getBoolean("act04", false) };
        final boolean[] act05 = { prefs.getBoolean("act05", false) };
        final boolean[] act06 = { prefs.getBoolean("act06", false) };
        final boolean[] act07 = { prefs.getBoolean("act07", false) };
        // First true flag wins. For example, act01 stored false with act03 and act05 true fills
        // the fields from routine 3; with every flag false no branch runs and the static fields
        // keep earlier values.
        if (act01[0]) {
            // Each routine class names its fields differently; every branch maps them onto the
            // same fifteen label and GIF slots so the dialog code stays routine-independent.
            imageRes = M2_1Act.workoutImageRes;
            label01 = M2_1Act.exerciseTitle01;
            label02 = M2_1Act.exerciseTitle02;
            label03 = M2_1Act.exerciseTitle03;
            label04 = M2_1Act.exerciseTitle04;
            label05 = M2_1Act.exerciseTitle05;
            label06 = M2_1Act.exerciseTitle06;
            label07 = M2_1Act.exerciseTitle07;
            label08 = M2_1Act.exerciseTitle08;
            label09 = M2_1Act.exerciseTitle09;
            label10 = M2_1Act.exerciseTitle10;
            label11 = M2_1Act.exerciseTitle11;
            label12 = M2_1Act.exerciseTitle12;
            label13 = M2_1Act.exerciseTitle13;
            label14 = M2_1Act.exerciseTitle14;
            label15 = M2_1Act.exerciseTitle15;
            gifUrl01 = M2_1Act.exerciseGif01;
            gifUrl02 = M2_1Act.exerciseGif02;
            gifUrl03 = M2_1Act.exerciseGif03;
            gifUrl04 = M2_1Act.exerciseGif04;
            gifUrl05 = M2_1Act.exerciseGif05;
            gifUrl06 = M2_1Act.exerciseGif06;
            gifUrl07 = M2_1Act.exerciseGif07;
            gifUrl08 = M2_1Act.exerciseGif08;
            gifUrl09 = M2_1Act.exerciseGif09;
            gifUrl10 = M2_1Act.exerciseGif10;
            gifUrl11 = M2_1Act.exerciseGif11;
            gifUrl12 = M2_1Act.exerciseGif12;
            gifUrl13 = M2_1Act.exerciseGif13;
            gifUrl14 = M2_1Act.exerciseGif14;
            gifUrl15 = M2_1Act.exerciseGif15;
            secondsText = M2_1Act.exerciseTimeText;

        } else if (act02[0]) {
            // Routine 2 uses single-digit suffixes on its field names; the slot order is the same
            // as in routine 1.
            imageRes = M2_2Act.imageRes;
            label01 = M2_2Act.exerciseTitle1;
            label02 = M2_2Act.exerciseTitle2;
            label03 = M2_2Act.exerciseTitle3;
            label04 = M2_2Act.exerciseTitle4;
            label05 = M2_2Act.exerciseTitle5;
            label06 = M2_2Act.exerciseTitle6;
            label07 = M2_2Act.exerciseTitle7;
            label08 = M2_2Act.exerciseTitle8;
            label09 = M2_2Act.exerciseTitle9;
            label10 = M2_2Act.exerciseTitle10;
            label11 = M2_2Act.exerciseTitle11;
            label12 = M2_2Act.exerciseTitle12;
            label13 = M2_2Act.exerciseTitle13;
            label14 = M2_2Act.exerciseTitle14;
            label15 = M2_2Act.exerciseTitle15;
            gifUrl01 = M2_2Act.exerciseGif1;
            gifUrl02 = M2_2Act.exerciseGif2;
            gifUrl03 = M2_2Act.exerciseGif3;
            gifUrl04 = M2_2Act.exerciseGif4;
            gifUrl05 = M2_2Act.exerciseGif5;
            gifUrl06 = M2_2Act.exerciseGif6;
            gifUrl07 = M2_2Act.exerciseGif7;
            gifUrl08 = M2_2Act.exerciseGif8;
            gifUrl09 = M2_2Act.exerciseGif9;
            gifUrl10 = M2_2Act.exerciseGif10;
            gifUrl11 = M2_2Act.exerciseGif11;
            gifUrl12 = M2_2Act.exerciseGif12;
            gifUrl13 = M2_2Act.exerciseGif13;
            gifUrl14 = M2_2Act.exerciseGif14;
            gifUrl15 = M2_2Act.exerciseGif15;
            secondsText = M2_2Act.exerciseSeconds;

        } else if (act03[0]) {
            imageRes = M2_3Act.imageRes;
            label01 = M2_3Act.exerciseTitle01;
            label02 = M2_3Act.exerciseTitle02;
            label03 = M2_3Act.exerciseTitle03;
            label04 = M2_3Act.exerciseTitle04;
            label05 = M2_3Act.exerciseTitle05;
            label06 = M2_3Act.exerciseTitle06;
            label07 = M2_3Act.exerciseTitle07;
            label08 = M2_3Act.exerciseTitle08;
            label09 = M2_3Act.exerciseTitle09;
            label10 = M2_3Act.exerciseTitle10;
            label11 = M2_3Act.exerciseTitle11;
            label12 = M2_3Act.exerciseTitle12;
            label13 = M2_3Act.exerciseTitle13;
            label14 = M2_3Act.exerciseTitle14;
            label15 = M2_3Act.exerciseTitle15;
            // Routine 3 stores its GIF addresses under Url-suffixed names; they go into the same
            // gifUrl slots.
            gifUrl01 = M2_3Act.exerciseGifUrl01;
            gifUrl02 = M2_3Act.exerciseGifUrl02;
            gifUrl03 = M2_3Act.exerciseGifUrl03;
            gifUrl04 = M2_3Act.exerciseGifUrl04;
            gifUrl05 = M2_3Act.exerciseGifUrl05;
            gifUrl06 = M2_3Act.exerciseGifUrl06;
            gifUrl07 = M2_3Act.exerciseGifUrl07;
            gifUrl08 = M2_3Act.exerciseGifUrl08;
            gifUrl09 = M2_3Act.exerciseGifUrl09;
            gifUrl10 = M2_3Act.exerciseGifUrl10;
            gifUrl11 = M2_3Act.exerciseGifUrl11;
            gifUrl12 = M2_3Act.exerciseGifUrl12;
            gifUrl13 = M2_3Act.exerciseGifUrl13;
            gifUrl14 = M2_3Act.exerciseGifUrl14;
            gifUrl15 = M2_3Act.exerciseGifUrl15;
            secondsText = M2_3Act.exerciseSeconds;

        } else if (act04[0]) {
            imageRes = M2_4Act.imageRes;
            label01 = M2_4Act.exerciseTitle1;
            label02 = M2_4Act.exerciseTitle2;
            label03 = M2_4Act.exerciseTitle3;
            label04 = M2_4Act.exerciseTitle4;
            label05 = M2_4Act.exerciseTitle5;
            label06 = M2_4Act.exerciseTitle6;
            label07 = M2_4Act.exerciseTitle7;
            label08 = M2_4Act.exerciseTitle8;
            label09 = M2_4Act.exerciseTitle9;
            label10 = M2_4Act.exerciseTitle10;
            label11 = M2_4Act.exerciseTitle11;
            label12 = M2_4Act.exerciseTitle12;
            label13 = M2_4Act.exerciseTitle13;
            label14 = M2_4Act.exerciseTitle14;
            label15 = M2_4Act.exerciseTitle15;
            gifUrl01 = M2_4Act.exerciseGif1;
            gifUrl02 = M2_4Act.exerciseGif2;
            gifUrl03 = M2_4Act.exerciseGif3;
            gifUrl04 = M2_4Act.exerciseGif4;
            gifUrl05 = M2_4Act.exerciseGif5;
            gifUrl06 = M2_4Act.exerciseGif6;
            gifUrl07 = M2_4Act.exerciseGif7;
            gifUrl08 = M2_4Act.exerciseGif8;
            gifUrl09 = M2_4Act.exerciseGif9;
            gifUrl10 = M2_4Act.exerciseGif10;
            gifUrl11 = M2_4Act.exerciseGif11;
            gifUrl12 = M2_4Act.exerciseGif12;
            gifUrl13 = M2_4Act.exerciseGif13;
            gifUrl14 = M2_4Act.exerciseGif14;
            gifUrl15 = M2_4Act.exerciseGif15;
            secondsText = M2_4Act.exerciseSeconds;

        } else if (act05[0]) {
            imageRes = M2_5Act.imageRes;
            label01 = M2_5Act.exerciseTitle01;
            label02 = M2_5Act.exerciseTitle02;
            label03 = M2_5Act.exerciseTitle03;
            label04 = M2_5Act.exerciseTitle04;
            label05 = M2_5Act.exerciseTitle05;
            label06 = M2_5Act.exerciseTitle06;
            label07 = M2_5Act.exerciseTitle07;
            label08 = M2_5Act.exerciseTitle08;
            label09 = M2_5Act.exerciseTitle09;
            label10 = M2_5Act.exerciseTitle10;
            label11 = M2_5Act.exerciseTitle11;
            label12 = M2_5Act.exerciseTitle12;
            label13 = M2_5Act.exerciseTitle13;
            label14 = M2_5Act.exerciseTitle14;
            label15 = M2_5Act.exerciseTitle15;
            gifUrl01 = M2_5Act.exerciseGif01;
            gifUrl02 = M2_5Act.exerciseGif02;
            gifUrl03 = M2_5Act.exerciseGif03;
            gifUrl04 = M2_5Act.exerciseGif04;
            gifUrl05 = M2_5Act.exerciseGif05;
            gifUrl06 = M2_5Act.exerciseGif06;
            gifUrl07 = M2_5Act.exerciseGif07;
            gifUrl08 = M2_5Act.exerciseGif08;
            gifUrl09 = M2_5Act.exerciseGif09;
            gifUrl10 = M2_5Act.exerciseGif10;
            gifUrl11 = M2_5Act.exerciseGif11;
            gifUrl12 = M2_5Act.exerciseGif12;
            gifUrl13 = M2_5Act.exerciseGif13;
            gifUrl14 = M2_5Act.exerciseGif14;
            gifUrl15 = M2_5Act.exerciseGif15;
            // This routine's seconds text comes from a differently named field but fills the same
            // secondsText slot.
            secondsText = M2_5Act.workSeconds;

        } else if (act06[0]) {
            imageRes = M2_6Act.imageRes;
            label01 = M2_6Act.exerciseTitle1;
            label02 = M2_6Act.exerciseTitle2;
            label03 = M2_6Act.exerciseTitle3;
            label04 = M2_6Act.exerciseTitle4;
            label05 = M2_6Act.exerciseTitle5;
            label06 = M2_6Act.exerciseTitle6;
            label07 = M2_6Act.exerciseTitle7;
            label08 = M2_6Act.exerciseTitle8;
            label09 = M2_6Act.exerciseTitle9;
            label10 = M2_6Act.exerciseTitle10;
            label11 = M2_6Act.exerciseTitle11;
            label12 = M2_6Act.exerciseTitle12;
            label13 = M2_6Act.exerciseTitle13;
            label14 = M2_6Act.exerciseTitle14;
            label15 = M2_6Act.exerciseTitle15;
            gifUrl01 = M2_6Act.exerciseGif1;
            gifUrl02 = M2_6Act.exerciseGif2;
            gifUrl03 = M2_6Act.exerciseGif3;
            gifUrl04 = M2_6Act.exerciseGif4;
            gifUrl05 = M2_6Act.exerciseGif5;
            gifUrl06 = M2_6Act.exerciseGif6;
            gifUrl07 = M2_6Act.exerciseGif7;
            gifUrl08 = M2_6Act.exerciseGif8;
            gifUrl09 = M2_6Act.exerciseGif9;
            gifUrl10 = M2_6Act.exerciseGif10;
            gifUrl11 = M2_6Act.exerciseGif11;
            gifUrl12 = M2_6Act.exerciseGif12;
            gifUrl13 = M2_6Act.exerciseGif13;
            gifUrl14 = M2_6Act.exerciseGif14;
            gifUrl15 = M2_6Act.exerciseGif15;
            // Same mapping as above; only the source field name for the seconds text differs.
            secondsText = M2_6Act.timeExerciseSecs;

        } else if (act07[0]) {
            imageRes = M2_7Act.imageRes;
            label01 = M2_7Act.exerciseTitle1;
            label02 = M2_7Act.exerciseTitle2;
            label03 = M2_7Act.exerciseTitle3;
            label04 = M2_7Act.exerciseTitle4;
            label05 = M2_7Act.exerciseTitle5;
            label06 = M2_7Act.exerciseTitle6;
            label07 = M2_7Act.exerciseTitle7;
            label08 = M2_7Act.exerciseTitle8;
            label09 = M2_7Act.exerciseTitle9;
            label10 = M2_7Act.exerciseTitle10;
            label11 = M2_7Act.exerciseTitle11;
            label12 = M2_7Act.exerciseTitle12;
            label13 = M2_7Act.exerciseTitle13;
            label14 = M2_7Act.exerciseTitle14;
            label15 = M2_7Act.exerciseTitle15;
            // Routine 7's GIF fields are named gifUrl1 to gifUrl15 and map one to one onto the
            // slots here.
            gifUrl01 = M2_7Act.gifUrl1;
            gifUrl02 = M2_7Act.gifUrl2;
            gifUrl03 = M2_7Act.gifUrl3;
            gifUrl04 = M2_7Act.gifUrl4;
            gifUrl05 = M2_7Act.gifUrl5;
            gifUrl06 = M2_7Act.gifUrl6;
            gifUrl07 = M2_7Act.gifUrl7;
            gifUrl08 = M2_7Act.gifUrl8;
            gifUrl09 = M2_7Act.gifUrl9;
            gifUrl10 = M2_7Act.gifUrl10;
            gifUrl11 = M2_7Act.gifUrl11;
            gifUrl12 = M2_7Act.gifUrl12;
            gifUrl13 = M2_7Act.gifUrl13;
            gifUrl14 = M2_7Act.gifUrl14;
            gifUrl15 = M2_7Act.gifUrl15;
            secondsText = M2_7Act.exerciseSeconds;

        }

        // After recreation the fragment manager restores the earlier fragment itself; replacing it
        // again would discard its restored state.
        if (savedInstanceState == null) {
            Fragment exercise = new ExerciseFragment();
            showFragment(exercise);
        }
        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);

        // InfoDialog
        ImageView buttonInfo = findViewById(R.id.buttonInfoClases);
        // InfoDialog reads the static fields filled above, so opening it before the routine branch
        // ran would show empty entries.
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Open the Dialog:
                new InfoDialog(ActFrags.this);
            }
        });

        // CLOSE:
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Same confirmation dialog as the back key, so both exits go through one path.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Open the Dialog:
                new CloseDialog(ActFrags.this);
            }
        });

        // Callback is empty here as well; the interstitial load below does not depend on it.
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
                });

        // A fresh request object for the interstitial, built after the test device configuration
        // was set.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The interstitial unit id comes from a string resource, unlike the banner unit id set in
        // loadBannerAd.
        String adUnitId = getResources().getString(R.string.interstitial_ad_unit_id);

        // Loading runs in the background; until onAdLoaded fires, interstitialAd is null, so
        // stopping early shows no interstitial.
        InterstitialAd.load(this, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Keep the loaded ad for later.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // Loading failed: no ad to show.
                        interstitialAd = null;
                    }
                });

    }
    /**
     * Resumes the banner only if loadBannerAd has already run.
     */
    @Override
    public void onResume() {
        super.onResume();
        // bannerAd is null when the posted load has not run yet.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    /**
     * Pauses the banner before the activity's own pause work.
     */
    @Override
    public void onPause() {
        // Same null guard as onResume, for a banner that was never created.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    // Called before the activity is destroyed.
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (bannerAd != null) {
            // Releases the banner's resources; after this the AdView must not be reused.
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * The division turns pixels into dp. For example, a 1080 px container at density 2.75 gives 392
     * dp, since the cast truncates 392.7.
     */
    private AdSize computeAdSize() {
        // Display metrics supply the density and the fallback width in pixels.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // Reads 0 before layout or when the container is GONE.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            // Falls back to the full screen width, for example 1080 px on a 1080 px wide screen.
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        // The library picks the banner height for this width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a new AdView on each call; removeAllViews first ensures the container never holds
     * more than one banner.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        // The unit id is set before the AdView loads, as the library requires.
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        // The AdView is added before sizing so it sits in the container whose width is measured
        // next.
        adContainer.addView(bannerAd);

        // Ancho adaptable
        AdSize adSize = computeAdSize();
        // The size must be set before loadAd and only once per AdView, which is why each call
        // creates a fresh view.
        bannerAd.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is sent whether or not the container is visible.
        bannerAd.loadAd(adRequest);

    }

    /**
     * Does nothing for users with any of the four purchase flags, and nothing while no
     * interstitial has loaded.
     */
    private void showInterstitial() {
        // Show the ad if it's ready; subscribers and buyers see none.
        if (isSubsFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isSubsFlagSet(SubsActivity.PREF_SUB_YEARLY) || isSubsFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isPurchaseFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
        } else {
            if (interstitialAd != null) {
                // A loaded interstitial is meant to be shown once; interstitialAd keeps the same
                // object after showing.
                interstitialAd.show(this);
            }
        }
    }

    /**
     * Non-static so its buttons can call finish, startActivity and showInterstitial on the
     * enclosing activity; the constructor builds and shows the dialog in one step.
     */
    private class CloseDialog {
        private CloseDialog(Context context) {
            // The window feature must be requested before setContentView, or the call fails.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            // Full width, content height, bottom gravity and a slide style make it appear as a
            // bottom sheet.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Flags are read again when the dialog opens, so the stop button follows the routine
            // that is active at that moment rather than at onCreate.
            SharedPreferences prefs = getSharedPreferences("Workout", MODE_PRIVATE);
            // Rutina activa
            final boolean[] act01 = { prefs.getBoolean("act01", true) };
            // One-element final arrays let the click listener below read the values; they are read
            // once and not changed.
            final boolean[] act02 = { prefs.getBoolean("act02", false) };
            final boolean[] act03 = { prefs.getBoolean("act03", false) };
            final boolean[] act04 = { prefs.getBoolean("act04", false) };
            final boolean[] act05 = { prefs.getBoolean("act05", false) };
            final boolean[] act06 = { prefs.getBoolean("act06", false) };
            final boolean[] act07 = { prefs.getBoolean("act07", false) };

            //    This will dismiss the dialog when click on close button
            ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
            // The layout must define buttonCerrar, buttonSalir and buttonContinuar, or the
            // listener calls below throw.
            Button buttonDetener = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);

            // Closing the dialog leaves the session running.
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Stop ends this screen and returns to the active routine's screen.
            buttonDetener.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish only marks the activity to close; startActivity and showInterstitial
                    // still run on it afterwards.
                    finish();
                    dialog.dismiss();

                    // Same priority as in onCreate. For example, act04 true with act01 to act03
                    // false opens M2_4Act; with no flag true nothing is started and the screen
                    // just closes.
                    if (act01[0]) {
                        startActivity(new Intent(getApplicationContext(), M2_1Act.class));
                    }
                    else if (act02[0]) {
                        startActivity(new Intent(getApplicationContext(), M2_2Act.class));
                    }
                    else if (act03[0]) {
                        startActivity(new Intent(getApplicationContext(), M2_3Act.class));
                    }
                    else if (act04[0]) {
                        startActivity(new Intent(getApplicationContext(), M2_4Act.class));
                    }
                    else if (act05[0]) {
                        startActivity(new Intent(getApplicationContext(), M2_5Act.class));
                    }
                    else if (act06[0]) {
                        startActivity(new Intent(getApplicationContext(), M2_6Act.class));
                    }
                    else if (act07[0]) {
                        startActivity(new Intent(getApplicationContext(), M2_7Act.class));
                    }

                    // Shown after the routine screen is started, and only if an ad loaded and no
                    // purchase flag is set.
                    showInterstitial();
                }
            });

            // Continue behaves like the close icon: the dialog goes away and the session goes on.
            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shown last, after all listeners are in place.
            dialog.show();
        }
    }
    /**
     * Static because it uses only the context passed in and the static routine fields, so it can
     * be built from any context once onCreate has filled those fields.
     */
    public static class InfoDialog {

        public InfoDialog(Context context) {
            // Same bottom-sheet setup as CloseDialog, with a different layout.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This layout must contain text01 to text15, gif01 to gif15 and secs01 to secs15,
            // since every id is looked up without a null check.
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            //    This will dismiss the dialog when click on close button
            ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
            // Close only dismisses; the dialog holds no other state.
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            ((TextView) dialog.findViewById(R.id.text01)).setText(label01);
            ((TextView) dialog.findViewById(R.id.text02)).setText(label02);
            ((TextView) dialog.findViewById(R.id.text03)).setText(label03);
            ((TextView) dialog.findViewById(R.id.text04)).setText(label04);
            ((TextView) dialog.findViewById(R.id.text05)).setText(label05);
            ((TextView) dialog.findViewById(R.id.text06)).setText(label06);
            ((TextView) dialog.findViewById(R.id.text07)).setText(label07);
            ((TextView) dialog.findViewById(R.id.text08)).setText(label08);
            ((TextView) dialog.findViewById(R.id.text09)).setText(label09);
            ((TextView) dialog.findViewById(R.id.text10)).setText(label10);
            ((TextView) dialog.findViewById(R.id.text11)).setText(label11);
            ((TextView) dialog.findViewById(R.id.text12)).setText(label12);
            ((TextView) dialog.findViewById(R.id.text13)).setText(label13);
            ((TextView) dialog.findViewById(R.id.text14)).setText(label14);
            ((TextView) dialog.findViewById(R.id.text15)).setText(label15);

            // Glide loads each address in the background and fills the view later, tied to the
            // given context's lifecycle, so the dialog appears before the GIFs finish loading.
            GifImageView gifImageView01 = dialog.findViewById(R.id.gif01);
            Glide.with(context).load(gifUrl01).into(gifImageView01);
            GifImageView gifImageView02 = dialog.findViewById(R.id.gif02);
            Glide.with(context).load(gifUrl02).into(gifImageView02);
            GifImageView gifImageView03 = dialog.findViewById(R.id.gif03);
            Glide.with(context).load(gifUrl03).into(gifImageView03);
            GifImageView gifImageView04 = dialog.findViewById(R.id.gif04);
            Glide.with(context).load(gifUrl04).into(gifImageView04);
            GifImageView gifImageView05 = dialog.findViewById(R.id.gif05);
            Glide.with(context).load(gifUrl05).into(gifImageView05);
            GifImageView gifImageView06 = dialog.findViewById(R.id.gif06);
            Glide.with(context).load(gifUrl06).into(gifImageView06);
            GifImageView gifImageView07 = dialog.findViewById(R.id.gif07);
            Glide.with(context).load(gifUrl07).into(gifImageView07);
            GifImageView gifImageView08 = dialog.findViewById(R.id.gif08);
            Glide.with(context).load(gifUrl08).into(gifImageView08);
            GifImageView gifImageView09 = dialog.findViewById(R.id.gif09);
            Glide.with(context).load(gifUrl09).into(gifImageView09);
            GifImageView gifImageView10 = dialog.findViewById(R.id.gif10);
            Glide.with(context).load(gifUrl10).into(gifImageView10);
            GifImageView gifImageView11 = dialog.findViewById(R.id.gif11);
            Glide.with(context).load(gifUrl11).into(gifImageView11);
            GifImageView gifImageView12 = dialog.findViewById(R.id.gif12);
            Glide.with(context).load(gifUrl12).into(gifImageView12);
            GifImageView gifImageView13 = dialog.findViewById(R.id.gif13);
            Glide.with(context).load(gifUrl13).into(gifImageView13);
            GifImageView gifImageView14 = dialog.findViewById(R.id.gif14);
            Glide.with(context).load(gifUrl14).into(gifImageView14);
            GifImageView gifImageView15 = dialog.findViewById(R.id.gif15);
            Glide.with(context).load(gifUrl15).into(gifImageView15);
            ((TextView) dialog.findViewById(R.id.secs01)).setText(secondsText);
            ((TextView) dialog.findViewById(R.id.secs02)).setText(secondsText);
            ((TextView) dialog.findViewById(R.id.secs03)).setText(secondsText);
            ((TextView) dialog.findViewById(R.id.secs04)).setText(secondsText);
            ((TextView) dialog.findViewById(R.id.secs05)).setText(secondsText);
            ((TextView) dialog.findViewById(R.id.secs06)).setText(secondsText);
            ((TextView) dialog.findViewById(R.id.secs07)).setText(secondsText);
            ((TextView) dialog.findViewById(R.id.secs08)).setText(secondsText);
            ((TextView) dialog.findViewById(R.id.secs09)).setText(secondsText);
            ((TextView) dialog.findViewById(R.id.secs10)).setText(secondsText);
            ((TextView) dialog.findViewById(R.id.secs11)).setText(secondsText);
            ((TextView) dialog.findViewById(R.id.secs12)).setText(secondsText);
            ((TextView) dialog.findViewById(R.id.secs13)).setText(secondsText);
            ((TextView) dialog.findViewById(R.id.secs14)).setText(secondsText);
            ((TextView) dialog.findViewById(R.id.secs15)).setText(secondsText);
            // Shown after every field is filled, so the list appears complete apart from GIFs
            // still loading.
            dialog.show();
        }
    }
}
