/*
 * Shows a portrait screen for one muscle group with an image, a title and seven workout rows, each
 * of which opens a level-choice dialog and then may show a full-screen interstitial ad. Ads depend
 * on four boolean subscription flags read from the "MyPrf2023_1" preferences. If any flag is true,
 * the banner container is hidden and no interstitial is shown. The banner is built in a posted
 * task so the container's measured width can size it. One interstitial is preloaded at start and
 * reloaded after each show. The close button and the back action both finish this screen and start
 * MainActivity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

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
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent03.M7_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent03.M7_3ActReps;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent04.M7_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent04.M7_4ActReps;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent05.M7_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent05.M7_5ActReps;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent06.M7_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent06.M7_6ActReps;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent07.M7_7Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent07.M7_7ActReps;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import app.dialog6.LevelDialog;
import menu.MenuDialog;
import app.dialog.muscle2.MuscleWorkout2LevelDialog;
import welmeria.MuscleWorkoutLevelDialog;

public class M7Act extends AppCompatActivity implements View.OnClickListener {
    SharedPreferences prefs;
    /**
     * Holds the preloaded interstitial. It is null until a load succeeds, after a failed load, and
     * right after it is shown, so showInterstitial checks it before use.
     */
    private InterstitialAd mInterstitialAd;
    private FrameLayout adContainer;
    private AdView bAdView;
    /**
     * Rows 1 and 2 are kept as fields because onClick matches them by reference; rows 3 to 7 are
     * matched by view id instead.
     */
    LinearLayout Wb1, Wb2;
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        setContentView(R.layout.activity_m_rutinas);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // A key that was never written reads as false, so a fresh install counts as unsubscribed
        // and sees the banner.
        if (isPrefTrueForKey(SubsActivity.PREF_SUB_MONTHLY) || isPrefTrueForKey(SubsActivity.PREF_SUB_YEARLY) || isPrefTrueForKey(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE))
        {
            adContainer.setVisibility(View.GONE);
        }
        else{
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadBanner until after the first layout pass, so adContainer.getWidth()
        // returns a measured width instead of 0.
        adContainer.post(this::loadBanner);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        // Preloading here gives the ad time to arrive before the first row tap; if it is not ready
        // yet, that tap shows nothing.
        loadNextInterstitial();

        prefs = getSharedPreferences("spWords", MODE_PRIVATE);
        ImageView imageView = findViewById(R.id.muscle_image);
        imageView.setImageResource(R.drawable.musculo9);
        TextView textView = findViewById(R.id.titulo);
        textView.setText(R.string.musculo_13);
        ImageView imageView1 = findViewById(R.id.image);
        imageView1.setImageResource(R.drawable.clases_06);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                new MenuDialog(M7Act.this);
            }
        });
        Wb1 = findViewById(R.id.Wb1);
        Wb1.setOnClickListener(this);
        Wb2 = findViewById(R.id.Wb2);
        Wb2.setOnClickListener(this);
        // These rows are not stored in fields; onClick recognises them by their ids.
        for (int row : new int[]{R.id.Wb3, R.id.Wb4, R.id.Wb5, R.id.Wb6, R.id.Wb7}) {
            findViewById(row).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch builds a dialog and keeps no reference to it, so the constructors are relied
        // on to show themselves.
        if (v == Wb1){
            MuscleWorkoutLevelDialog dialog2 = new MuscleWorkoutLevelDialog(this);
        }
        else if (v == Wb2){
            MuscleWorkout2LevelDialog dialog2 = new MuscleWorkout2LevelDialog(this);
        } else if (v.getId() == R.id.Wb3) {
            // The two activity classes and the row number are passed on, so the dialog can start
            // either the timed or the reps variant of entry 3.
            new LevelDialog(this, M7_3Act.class, M7_3ActReps.class, 3);
        } else if (v.getId() == R.id.Wb4) {
            new LevelDialog(this, M7_4Act.class, M7_4ActReps.class, 4);
        } else if (v.getId() == R.id.Wb5) {
            new LevelDialog(this, M7_5Act.class, M7_5ActReps.class, 5);
        } else if (v.getId() == R.id.Wb6) {
            new LevelDialog(this, M7_6Act.class, M7_6ActReps.class, 6);
        } else if (v.getId() == R.id.Wb7) {
            new LevelDialog(this, M7_7Act.class, M7_7ActReps.class, 7);
        }
        else {
            // A view that matches no row returns here, so an interstitial only follows a real row
            // tap.
            return;
        }
        // Runs after the dialog is created, so an ad, when one is ready, appears over the dialog
        // the user just opened.
        showInterstitial();
    }
    /**
     * The subscription flags live in their own file, separate from the "spWords" preferences held
     * in prefs.
     */
    private SharedPreferences getPrefs(){
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Does the same lookup as isPrefTrueForKey, with false as the default for a missing key.
     */
    public boolean isPrefTrue(String key) {
        return getPrefs().getBoolean(key, false);

    }
    public boolean isPrefTrueForKey(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Returns an anchored adaptive banner size for the container's width in dp. For example, a
     * width of 1080 px at density 2.75 gives (int) 392.7 = 392 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // The width is still 0 when the container is GONE for subscribers or not yet laid out, so
        // the full screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    private void loadBanner() {
        // Create a new ad view.
        bAdView = new AdView(this);
        bAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Replace ad container with new ad view.
        adContainer.removeAllViews();
        // Because the container is cleared first, it never holds more than one AdView even if
        // loadBanner runs again.
        adContainer.addView(bAdView);

        // Calculate the adaptive ad size.
        AdSize adSize = computeAdSize();

        // Set the adaptive ad size on the ad view.
        bAdView.setAdSize(adSize);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        bAdView.loadAd(adRequest);
    }
    @Override
    public void onPause() {
        // bAdView stays null until the posted loadBanner has run, so each lifecycle hook guards
        // against an early pause, resume or destroy.
        if (bAdView != null) {
            bAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bAdView != null) {
            bAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (bAdView != null) {
            bAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is replaced by finish plus an explicit start of MainActivity, so leaving this
        // screen always lands on the main screen rather than on whatever was underneath.
        finish();
        Intent i = new Intent(M7Act.this, MainActivity.class);
        startActivity(i);
    }
    private void showInterstitial(){
        // An ad is shown only when all four subscription flags are false, the exact opposite of
        // the banner-hiding test in onCreate.
        if (!isPrefTrueForKey(SubsActivity.PREF_SUB_MONTHLY) && !isPrefTrueForKey(SubsActivity.PREF_SUB_YEARLY) && !isPrefTrueForKey(SubsActivity.PREF_SUB_LIFETIME) && !isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)){
            if (mInterstitialAd != null) {
                mInterstitialAd.show(M7Act.this);
                // The reference is cleared before the reload starts, so a second tap before the
                // new ad arrives finds null and shows nothing.
                mInterstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest1 = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest1,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field on failure means showInterstitial simply skips the
                        // ad; no retry is made until the next successful show.
                        mInterstitialAd = null;
                    }
                });
    }
}
