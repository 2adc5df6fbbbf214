/*
 * Builds a portrait screen for one muscle group with seven option rows, and each row opens a
 * dialog when tapped. Row 1 opens a workout level dialog, row 2 a coach dialog, and rows 3 to 7
 * each open a LevelDialog with a pair of activity classes and that row's number. Ads depend on
 * four boolean flags in one preferences file: onCreate uses them to hide or show the banner
 * container, posts the banner load until after layout, and starts an interstitial load. Each
 * handled click checks the flags again and shows a ready interstitial before requesting the next
 * one. The banner follows the activity's pause, resume and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent03.M4_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent03.M4_3ActReps;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent04.M4_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent04.M4_4ActReps;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent05.M4_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent05.M4_5ActReps;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent06.M4_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent06.M4_6ActReps;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent07.M4_7Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent07.M4_7ActReps;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import app.coach2.CoachDialog;
import app.dialog6.LevelDialog;
import menu.MenuDialog;
import melberen.MuscleWorkout1LevelDialog;


/**
 * Screen for one muscle group. It offers seven options, each opening a dialog, and shows ads unless
 * a purchase or subscription flag is set.
 */
public class M4Act extends AppCompatActivity implements View.OnClickListener {

    /**
     * Null until loadBannerAd runs from the runnable posted in onCreate, hence the null checks in
     * the lifecycle methods.
     */
    private AdView bannerAd;
    /**
     * Holds one ready interstitial or null: the load callback sets it, and showing it or a failed
     * load clears it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Set in onCreate before the banner load is posted. Its width drives the banner size, and its
     * visibility follows the purchase flags.
     */
    private FrameLayout adContainer;

    SharedPreferences wordPrefs;
    /**
     * These are matched by reference in onClick, so they must be set before their listeners are
     * attached.
     */
    LinearLayout firstOptionLayout;
    LinearLayout secondOptionLayout;

    /**
     * Turns the container width from pixels into dp for an anchored adaptive banner. Before
     * layout, or while GONE, the width is 0 and the screen width is used; for example 720 px at
     * density 2.0 gives 360 dp.
     */
    private AdSize getBannerSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Función para obtener el SharedPreferences correcto
    private SharedPreferences getAppPrefs() {
        // Every flag check goes through this file, and a missing key reads as false, so ads show
        // unless a flag was stored as true.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    // Función para cargar el banner
    private void loadBannerAd() {
        // Each call builds a new AdView and replaces the container's children with it. The banner
        // is sized and requested even when the container is GONE.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        AdSize adSize = getBannerSize();
        bannerAd.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    // Función para verificar suscripciones/compras
    public boolean isSubscriptionEnabled(String productId) {
        // A plain boolean lookup with false as the default, the same as isPurchaseEnabled; only
        // the keys passed in differ.
        return getAppPrefs().getBoolean(productId, false);
    }

    public boolean isPurchaseEnabled(String productId) {
        return getAppPrefs().getBoolean(productId, false);
    }

    // Función reutilizable para mostrar anuncios intersticiales
    private void showInterstitialIfAllowed() {
        // The flags are read on every call, so a purchase stored while this screen is open takes
        // effect on the next click. If no ad has loaded yet, the click shows nothing.
        if (!isPurchaseEnabled(SubsActivity.PREF_SUB_MONTHLY) &&
                !isPurchaseEnabled(SubsActivity.PREF_SUB_YEARLY) &&
                !isPurchaseEnabled(SubsActivity.PREF_SUB_LIFETIME) &&
                !isSubscriptionEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(M4Act.this);
                // Setting the field to null right after show stops a second show of the same ad,
                // and a new load starts at once.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * The request completes later through the callback, so until then the field stays null. A
     * failed load does not trigger another request here, so the field stays null while this
     * activity lives.
     */
    private void loadNextInterstitial() {
        AdRequest adRequestI = new AdRequest.Builder().build();
        InterstitialAd.load(M4Act.this, getResources().getString(R.string.interstitial_ad_unit_id),
                adRequestI, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The callback parameter hides the field, so M4Act.this is needed to store
                        // the ad.
                        M4Act.this.interstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Nothing in this callback is named interstitialAd, so this clears the
                        // activity's field.
                        interstitialAd = null;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // finish() only schedules the close, so MainActivity is still started afterwards; the
        // default back behaviour from super is skipped.
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        return;
    }

    @Override
    public void onClick(View v) {
        // Rows 1 and 2 are recognized by object reference, and rows 3 to 7 by view id. The last
        // argument to LevelDialog is the row's digit.
        if (v == firstOptionLayout) {
            new MuscleWorkout1LevelDialog(this);
        } else if (v == secondOptionLayout) {
            new CoachDialog(this);
        } else if (v.getId() == R.id.Wb3) {
            new LevelDialog(this, M4_3Act.class, M4_3ActReps.class, 3);
        } else if (v.getId() == R.id.Wb4) {
            new LevelDialog(this, M4_4Act.class, M4_4ActReps.class, 4);
        } else if (v.getId() == R.id.Wb5) {
            new LevelDialog(this, M4_5Act.class, M4_5ActReps.class, 5);
        } else if (v.getId() == R.id.Wb6) {
            new LevelDialog(this, M4_6Act.class, M4_6ActReps.class, 6);
        } else if (v.getId() == R.id.Wb7) {
            new LevelDialog(this, M4_7Act.class, M4_7ActReps.class, 7);
        } else {
            // Returns for any other view, so only the seven options lead to an interstitial. Each
            // dialog is opened before the ad.
            return;
        }

        showInterstitialIfAllowed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to exist before the findViewById calls that follow.
        setContentView(R.layout.activity_m_rutinas);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        MobileAds.initialize(M4Act.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // This applies to the interstitial and banner requests made later in this method and in
        // the posted runnable.
        RequestConfiguration.Builder configBuilder = new RequestConfiguration.Builder();
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        configBuilder.setTestDeviceIds(testDeviceIds);

        RequestConfiguration configuration = configBuilder.build();
        MobileAds.setRequestConfiguration(configuration);

        // Configuración del contenedor de anuncios
        adContainer = findViewById(R.id.ad_view_container);

        // Verificación de suscripciones/compras (usando SharedPreferences correctos)
        if (isPurchaseEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isPurchaseEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isPurchaseEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                isSubscriptionEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // Hiding the container does not skip the banner: it is still built below, sized from
            // the screen width and requested.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Cargar banner
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the container's layout pass, so its measured width is normally
                // available to getBannerSize.
                loadBannerAd();
            }
        });

        // Inicializar AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Cargar intersticial

        loadNextInterstitial();

        wordPrefs = this.getSharedPreferences("spWords", Context.MODE_PRIVATE);

        ImageView imageView = this.findViewById(R.id.muscle_image);
        imageView.setImageResource(R.drawable.musculo5);

        TextView titleTextView = this.findViewById(R.id.titulo);
        titleTextView.setText(R.string.musculo_5);

        ImageView buttonMenu = this.findViewById(R.id.buttonMenu);

        // Reuses the local variable, which now points at the view with id image rather than
        // muscle_image.
        imageView = this.findViewById(R.id.image);
        imageView.setImageResource(R.drawable.hiit_08);

        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button uses the back handler, so it also finishes this screen and
                // opens MainActivity.
                M4Act.this.onBackPressed();
                return;
            }
        });

        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(M4Act.this);
            }
        });

        // These must be set before the listeners below so that the reference checks in onClick
        // work.
        firstOptionLayout = this.findViewById(R.id.Wb1);
        secondOptionLayout = this.findViewById(R.id.Wb2);

        firstOptionLayout.setOnClickListener(this);
        secondOptionLayout.setOnClickListener(this);
        // Rows 3 to 7 are looked up only to attach the listener; onClick identifies them by id.
        for (int row : new int[]{R.id.Wb3, R.id.Wb4, R.id.Wb5, R.id.Wb6, R.id.Wb7}) {
            findViewById(row).setOnClickListener(this);
        }
    }

    @Override
    public void onDestroy() {
        // Still null if the screen is destroyed before the posted banner load has run.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAd != null) {
            // The banner pauses before super.onPause and resumes after super.onResume, so it runs
            // only while the activity is in the foreground.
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
