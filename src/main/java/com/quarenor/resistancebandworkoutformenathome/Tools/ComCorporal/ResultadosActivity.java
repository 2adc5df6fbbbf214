/*
 * Displays the four figures computed by ComCorporalActivity. It reads them as string extras keyed
 * textView_a to textView_d and puts each into the TextView with the same id. No calculation
 * happens here; if the launch carries no extras, the TextViews keep their layout text. A banner is
 * built in a Runnable posted to its container, and the container's visibility depends on four
 * boolean flags in the MyPrf2023_1 preference file. The banner is paused, resumed and destroyed
 * along with the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.ComCorporal;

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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.quarenor.resistancebandworkoutformenathome.Tools.ComCorporal.Pliegue.PliegueActivity;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import menu.MenuDialog;

public class ResultadosActivity extends AppCompatActivity {

    /**
     * Null until the posted Runnable runs loadBannerAd; the lifecycle hooks check it before use.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Uses the container width in pixels, or the screen width while the container still reports 0,
     * and divides by density before the int cast. For example, 1080 px at density 2.75 gives 392.
     */
    private AdSize getAdSize() {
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

    private SharedPreferences getSharedPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Empties the container and attaches a new banner, whose size is set before loadAd as the ads
     * SDK requires.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = this.getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Both readers look up MyPrf2023_1 with false as the default. They return the same result for
     * the same key, so the choice between them in a check does not change the outcome.
     */
    public boolean isPremiumFlagSet(String purchaseFlag) {
        SharedPreferences prefs = getSharedPrefs();
        return prefs.getBoolean(purchaseFlag, false);
    }

    public boolean isAdFreeFlagSet(String flag) {
        SharedPreferences prefs = getSharedPrefs();
        return prefs.getBoolean(flag, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comcorporal_res);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        List<String> testDevices = Arrays.asList("ABCDEF012345");
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDevices)
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Any one of the four flags being true hides the container; only when all read false is it
        // made visible.
        adContainer = findViewById(R.id.ad_view_container);
        if (isAdFreeFlagSet(SubsActivity.PREF_SUB_MONTHLY)) {
            adContainer.setVisibility(View.GONE);
        } else if (isAdFreeFlagSet(SubsActivity.PREF_SUB_YEARLY)) {
            adContainer.setVisibility(View.GONE);
        } else if (isAdFreeFlagSet(SubsActivity.PREF_SUB_LIFETIME)) {
            adContainer.setVisibility(View.GONE);
        } else if (isPremiumFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Deferred until layout, so the container usually has a measured width when the banner
        // size is computed.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        final TextView textView_a = findViewById(R.id.textView_a);
        final TextView textView_b = findViewById(R.id.textView_b);
        final TextView textView_c = findViewById(R.id.textView_c);
        final TextView textView_d = findViewById(R.id.textView_d);

        // The values arrive already formatted as strings. When the intent has no extras, the
        // TextViews are left as the layout defines them. A missing key yields null, which setText
        // shows as empty text.
        final Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            final String a0 = (String) extras.get("textView_a");
            final String b0 = (String) extras.get("textView_b");
            final String c0 = (String) extras.get("textView_c");
            final String d0 = (String) extras.get("textView_d");

            textView_a.setText(a0);
            textView_b.setText(b0);
            textView_c.setText(c0);
            textView_d.setText(d0);
        }

        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new MenuDialog(ResultadosActivity.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens PliegueActivity through the application context; the intent carries no
                // extras.
                Intent myIntent = new Intent(getApplicationContext(), PliegueActivity.class);
                startActivity(myIntent);
            }
        });

    }

    @Override
    public void onDestroy() {
        // adView stays null if the activity ends before the posted Runnable has run, so each
        // lifecycle hook checks it first.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
