/*
 * Shows one muscle's workout list in portrait, runs AdMob banner and interstitial ads, and sends
 * taps on seven rows to level-choice dialogs. onCreate starts the ads SDK and hides or shows the
 * banner container from purchase flags read through getPrefs. It posts loadBanner to run after
 * layout, so computeAdSize can read a measured width, and it requests the first interstitial. Each
 * row tap builds a dialog and then calls showInterstitial, which checks the same flags again,
 * shows the ready ad once, clears the field and requests the next one. The interstitialAd field is
 * written by the asynchronous load callback and read on click, while bannerAd is created by the
 * posted task and then paused, resumed and destroyed with the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5;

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

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent03.M5_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent03.M5_3ActReps;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent04.M5_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent04.M5_4ActReps;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent05.M5_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent05.M5_5ActReps;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent06.M5_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent06.M5_6ActReps;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent07.M5_7Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent07.M5_7ActReps;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.dialog6.LevelDialog;
import menu.MenuDialog;
import app.dialog.muscle.MuscleWorkout1LevelDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import app.dialogs.WorkoutLevelDialog;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Workout screen for one muscle entry. Its seven workout rows open level dialogs. Banner and
 * interstitial ads appear only when no subscription or premium flag is set.
 */
public class M5Act extends AppCompatActivity implements View.OnClickListener {
    /**
     * Kept as fields because onClick matches these two rows by object identity, while rows 3 to 7
     * are matched by view id.
     */
    LinearLayout workout1Layout, workout2Layout;
    SharedPreferences wordsPrefs;
    /**
     * Holds at most one ready interstitial. The load callback sets it, and it is cleared after the
     * ad is shown or when a load fails, so null means no ad is ready.
     */
    private InterstitialAd interstitialAd;
    private FrameLayout adContainer;
    /**
     * Stays null until the task posted in onCreate runs loadBanner, which is why each lifecycle
     * method checks it first.
     */
    private AdView bannerAd;

    /**
     * The layout must be set before any findViewById call, and the flags are read before the
     * banner task is posted.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_rutinas);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so nothing below waits for initialization to finish
        // and ad loads are requested right away.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
        // Marks the listed device id as a test device for later ad requests.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);

        // Subscribers and buyers see no banner
        if (isSubFlag(SubsActivity.PREF_SUB_MONTHLY) || isSubFlag(SubsActivity.PREF_SUB_YEARLY) || isSubFlag(SubsActivity.PREF_SUB_LIFETIME) || isPremiumFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadBanner until the container has been laid out, so computeAdSize can
        // read its real width. The banner is loaded whichever visibility was chosen above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });


        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
        // Starts the first interstitial load now, so one may be ready by the time a row is tapped.
        loadNextInterstitial();


        wordsPrefs = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        ImageView imageline = findViewById(R.id.muscle_image);
        TextView t = findViewById(R.id.titulo);
        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.hiit_01);
        imageline.setImageResource(R.drawable.musculo6);
        t.setText(R.string.musculo_6);
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Goes through the overridden onBackPressed, so closing opens MainActivity.
                onBackPressed();
            }
        });
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only constructs the menu dialog with this activity; the reference is not kept.
                MenuDialog menuDialog = new MenuDialog(M5Act.this);
            }
        });


        workout1Layout = findViewById(R.id.Wb1);
        workout1Layout.setOnClickListener(this);
        workout2Layout = findViewById(R.id.Wb2);
        workout2Layout.setOnClickListener(this);
        // Rows 3 to 7 are not stored; onClick tells them apart by id.
        for (int row : new int[]{R.id.Wb3, R.id.Wb4, R.id.Wb5, R.id.Wb6, R.id.Wb7}) {
            findViewById(row).setOnClickListener(this);
        }
    }

    /**
     * Returns an ad size for the container width in dp. A 1080 px container at density 2.75 gives
     * 392 dp, because the cast truncates 392.7.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been measured yet, so the full screen width is
        // used instead. For example, 1440 px at density 3.5 gives 411 dp, with 411.43 truncated.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Finishes this screen and starts MainActivity, so back leads to MainActivity rather than to
     * whatever screen opened this one.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Builds a fresh AdView each time it runs and makes it the container's only child.
     */
    private void loadBanner() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing first keeps the container to a single banner view if this runs again.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        // The unit id and the size are both set before loadAd, which the ads SDK requires for a
        // banner.
        AdSize adSize = computeAdSize();
        bannerAd.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    /**
     * Shows the ready interstitial at most once, because the field is cleared right after show and
     * a new load is requested. If any flag is set, or no ad has loaded, the call does nothing and
     * starts no load.
     */
    private void showInterstitial() {
        if (!isSubFlag(SubsActivity.PREF_SUB_MONTHLY) && !isSubFlag(SubsActivity.PREF_SUB_YEARLY) && !isSubFlag(SubsActivity.PREF_SUB_LIFETIME) && !isPremiumFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous; the callback fills or clears interstitialAd later, on success
        // or failure.
        InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError i) {
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Both flag checks read this same private preferences file on every call, so a change to it
     * takes effect at the next check.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Returns the boolean stored under the given key, or false when the key is absent.
     */
    public boolean isPremiumFlag(String product) {
        SharedPreferences wordsPrefs = getPrefs();
        boolean isPurchased = wordsPrefs.getBoolean(product, false);
        if (isPurchased) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the same file as isPremiumFlag and also returns false for a missing key. The four
     * purchase checks differ only in the key passed.
     */
    public boolean isSubFlag(String product) {
        SharedPreferences wordsPrefs = getPrefs();
        boolean isPurchased = wordsPrefs.getBoolean(product, false);
        if (isPurchased) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The first two rows open their own dialog types. Rows 3 to 7 open LevelDialog with the row's
     * two activity classes and its number; for example, Wb5 passes M5_5Act, M5_5ActReps and 5.
     */
    @Override
    public void onClick(View v) {
        if(v==workout1Layout){
            MuscleWorkout1LevelDialog wl= new MuscleWorkout1LevelDialog(this);
        }else if(v==workout2Layout){
            WorkoutLevelDialog wl = new WorkoutLevelDialog(this);
        } else if (v.getId() == R.id.Wb3) {
            new LevelDialog(this, M5_3Act.class, M5_3ActReps.class, 3);
        } else if (v.getId() == R.id.Wb4) {
            new LevelDialog(this, M5_4Act.class, M5_4ActReps.class, 4);
        } else if (v.getId() == R.id.Wb5) {
            new LevelDialog(this, M5_5Act.class, M5_5ActReps.class, 5);
        } else if (v.getId() == R.id.Wb6) {
            new LevelDialog(this, M5_6Act.class, M5_6ActReps.class, 6);
        } else if (v.getId() == R.id.Wb7) {
            new LevelDialog(this, M5_7Act.class, M5_7ActReps.class, 7);
        }else{
            // Any other view returns here, so only the seven rows reach the interstitial step.
            return;
        }
        // Called only after a row's dialog has been created.
        showInterstitial();
    }
    /**
     * Pauses the banner before the superclass call, and onResume resumes it after the superclass
     * call.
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
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }
    /**
     * Destroys the banner before the activity itself is torn down. The null check covers a destroy
     * that comes before the posted loadBanner has run.
     */
    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

}
