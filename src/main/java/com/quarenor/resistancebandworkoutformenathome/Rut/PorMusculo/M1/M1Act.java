/*
 * Shows one muscle-group screen built from activity_m_rutinas and turns taps on its rows Wb1 to
 * Wb7 into dialogs, each followed by a chance to show an interstitial ad. onCreate runs in a set
 * order: it sets up the ads library, hides or shows the ad container depending on the subscription
 * flags, posts the banner load, starts the first interstitial load, and then fills the views and
 * attaches listeners. The interstitialAd field is shared by the asynchronous load callback, which
 * fills or clears it, and showInterstitial, which uses it once and then asks for the next one. The
 * lifecycle overrides pause, resume and destroy the banner.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1;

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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent03.M1_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent03.M1_3ActReps;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent04.M1_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent04.M1_4ActReps;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent05.M1_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent05.M1_5ActReps;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent06.M1_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent06.M1_6ActReps;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent07.M1_7Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent07.M1_7ActReps;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import app.dialog6.LevelDialog;
import menu.MenuDialog;
import ui.dialog.muscle.MuscleWorkout2LevelDialog;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;

public class M1Act extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created only in loadBannerAd, so it stays null until the posted runnable runs; that is why
     * every lifecycle method checks for null.
     */
    private com.google.android.gms.ads.AdView bannerAd;
    private FrameLayout adContainer;
    /**
     * Holds at most one loaded interstitial, and is null while loading, after a failed load, or
     * after one has been shown.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /**
     * Kept as fields so that onClick can match these two rows by view identity instead of by id.
     */
    LinearLayout firstOption, secondOption;
    SharedPreferences wordPrefs;
    /**
     * Converts the container width from pixels to density-independent units for the adaptive
     * banner, e.g. a 1080 px container at density 2.75 gives 1080 / 2.75 = 392.7, which the int
     * cast truncates to 392.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * isPurchased and isSubscribed both read this one private file, so subscription and purchase
     * flags share one key space.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * The unit id and size are set before loadAd, because the ads library needs both before a
     * request.
     */
    private void loadBannerAd() {
        bannerAd = new com.google.android.gms.ads.AdView(this);

        String adUnitId = "ca-app-pub-0000000000000000/0000000000";
        bannerAd.setAdUnitId(adUnitId);

        adContainer.removeAllViews(); // Clear previous ad views to avoid duplicates
        adContainer.addView(bannerAd);

        com.google.android.gms.ads.AdSize adSize = getAdSize();
        bannerAd.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }
    /**
     * Skipped entirely when any of the three subscription flags or the active-purchase flag is
     * true. Otherwise an ad is shown only if a load has already finished, and the field is cleared
     * so that ad is shown once. If nothing has loaded yet, the tap passes with no ad.
     */
    private void showInterstitial() {

        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY)
                || isSubscribed(SubsActivity.PREF_SUB_YEARLY)
                || isSubscribed(SubsActivity.PREF_SUB_LIFETIME)
                || isPurchased(SubsActivity.PREF_SUB_ACTIVE) ) {
        } else   {
            if (interstitialAd != null) {
                interstitialAd.show(this);
                interstitialAd = null;
                loadNextInterstitial();
            }
        }

    }

    /**
     * Returns at once, and the callback later stores the ad or null. The unit id comes from the
     * interstitial_ad_unit_id string resource, not from a literal like the banner's.
     */
    private void loadNextInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(M1Act.this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interAd) {
                interstitialAd = interAd;

            }
        });
    }
    public boolean isPurchased(String productId) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(productId, false); // default false if the key is not found
    }

    /**
     * Does the same lookup as isPurchased, and only the call sites tell the two apart.
     */
    public boolean isSubscribed(String subscriptionId) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(subscriptionId, false); // default false if the key is not found
    }
    /**
     * Finishes this screen and starts a new MainActivity instead of popping the back stack. The
     * close button also comes here.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Wb1 and Wb2 are matched by their stored views, and each opens a dialog that takes only this
     * activity. Wb3 to Wb7 are matched by id, and each opens a LevelDialog with that row's Act and
     * ActReps classes and its number; e.g. Wb5 passes M1_5Act, M1_5ActReps and 5.
     */
    @Override
    public void onClick(View view) {
        if (view == firstOption) {
            new LevelDialog(this);
        } else if (view == secondOption) {
            new MuscleWorkout2LevelDialog(this);
        } else if (view.getId() == R.id.Wb3) {
            new LevelDialog(this, M1_3Act.class, M1_3ActReps.class, 3);
        } else if (view.getId() == R.id.Wb4) {
            new LevelDialog(this, M1_4Act.class, M1_4ActReps.class, 4);
        } else if (view.getId() == R.id.Wb5) {
            new LevelDialog(this, M1_5Act.class, M1_5ActReps.class, 5);
        } else if (view.getId() == R.id.Wb6) {
            new LevelDialog(this, M1_6Act.class, M1_6ActReps.class, 6);
        } else if (view.getId() == R.id.Wb7) {
            new LevelDialog(this, M1_7Act.class, M1_7ActReps.class, 7);
        } else {
            // Any other view leaves here, so no interstitial is attempted for it.
            return;
        }

        // Runs after the dialog has been constructed, for any of the seven rows.
        showInterstitial();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_rutinas);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + (com.google.android.gms.ads.MobileAds.getVersion()));

        // Initialize Mobile Ads SDK
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device id as a test device for ad requests; this is set before this
        // method builds any request.
        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);


        // Looked up before the visibility check and the posted banner load, because both of them
        // use it.
        adContainer = findViewById(R.id.ad_view_container);

        // Hide the banner for subscribed or purchased users
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY)
                || isSubscribed(SubsActivity.PREF_SUB_YEARLY)
                || isSubscribed(SubsActivity.PREF_SUB_LIFETIME)
                || isPurchased(SubsActivity.PREF_SUB_ACTIVE) ) {

            adContainer.setVisibility(View.GONE);
        } else   {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Set up the banner ad once the view's dimensions are known
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread after the current message, by which time the container
                // has usually been laid out. If its width is still 0, getAdSize falls back to the
                // screen width.
                loadBannerAd();
            }
        });
        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Starts preloading so that an ad may be ready by the first row tap.
        loadNextInterstitial();

        wordPrefs = getSharedPreferences("spWords",MODE_PRIVATE);

        // Initialize and set values to ImageView and TextViews
        ImageView muscleImage = findViewById(R.id.muscle_image);
        // These image and title resources are what mark this screen as the first muscle group.
        muscleImage.setImageResource(R.drawable.musculo1);

        // Initialize and set values to TextViews
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(R.string.musculo_1);

        // Initialize and set values to other ImageViews
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(R.drawable.hiit_06);

        // Set up click listeners for ImageViews
        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the close button also restarts MainActivity.
                M1Act.this.onBackPressed();
            }
        });
        ImageView menuButton = findViewById(R.id.buttonMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(M1Act.this);
            }
        });

        firstOption = findViewById(R.id.Wb1);
        secondOption = findViewById(R.id.Wb2);

        // Set on click listeners for each LinearLayout
        firstOption.setOnClickListener(this);
        secondOption.setOnClickListener(this);
        // These rows need no fields because onClick matches them by id.
        for (int row : new int[]{R.id.Wb3, R.id.Wb4, R.id.Wb5, R.id.Wb6, R.id.Wb7}) {
            findViewById(row).setOnClickListener(this);
        }

    }

    @Override
    public void onDestroy() {
        // Releases the banner before the superclass destroys the activity. The null check covers a
        // destroy that comes before the posted load ran.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner before super.onPause, while onResume resumes it after super.onResume,
        // the reverse order.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }
}
