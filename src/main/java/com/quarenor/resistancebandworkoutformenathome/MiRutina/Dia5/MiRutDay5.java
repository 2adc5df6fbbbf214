/*
 * Shows a screen that swaps one of three exercise fragment sets into a shared container as the
 * user turns a three-image carousel, with an adaptive banner ad area below it that stays visible
 * unless stored subscription flags hide it. onCreate starts the ad SDK, sets the container's
 * visibility from the preferences read by isOptionEnabled and isFlagEnabled, posts loadBannerAd so
 * it runs after layout, and shows the first fragment. loadBannerAd creates the AdView held in
 * checkBox3 and sizes it through getAdSize from the container's measured width. The pause, resume
 * and destroy callbacks drive that AdView once it exists, and back or the close button lead to
 * FavouriteListActivity5.
 */
package com.quarenor.resistancebandworkoutformenathome.MiRutina.Dia5;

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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.favouriteList.FavouriteListActivity5;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import in.goodiebag.carouselpicker.CarouselPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.exercise3.MuscleTabsFragment;
import app.routine.TabsFragment;
import stretching.StretchingTabsFragment;
import menu.MenuDialog;

public class MiRutDay5 extends AppCompatActivity {

    /**
     * Title text that changes with each carousel selection.
     */
    TextView checkBox1;
    /**
     * Banner container; subscription flags set its visibility and its laid-out width sets the ad
     * size.
     */
    private FrameLayout checkBox2;
    CarouselPicker carouselPicker;
    /**
     * Null until the posted loadBannerAd has run, which is why the lifecycle methods check it
     * before use.
     */
    private com.google.android.gms.ads.AdView checkBox3;

    /**
     * Finishes this activity and opens FavouriteListActivity5 instead, so back always lands on
     * that list; the close button calls this too.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent j;
        j = new Intent(getApplicationContext(), FavouriteListActivity5.class);
        startActivity(j);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirutday);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the SDK asynchronously; the empty listener means nothing here waits for
        // initialization before the banner request.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Requests from the listed device id are treated as test requests; the setting is global
        // to the SDK.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build());

        checkBox2 = findViewById(R.id.ad_view_container);
        // True for any of the three subscription options or the active flag hides the container;
        // missing keys read as false, so with nothing stored it stays visible.
        if (isOptionEnabled(SubsActivity.PREF_SUB_MONTHLY) || isOptionEnabled(SubsActivity.PREF_SUB_YEARLY) || isOptionEnabled(SubsActivity.PREF_SUB_LIFETIME) || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            checkBox2.setVisibility(View.GONE);
        } else {
            checkBox2.setVisibility(View.VISIBLE);
        }

        // The banner size depends on the container width, so wait until it is laid out.
        checkBox2.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Runs after the container's layout pass; a GONE container still reports
                        // width 0, and getAdSize then uses the screen width.
                        loadBannerAd();
                    }
                });

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        checkBox1 = findViewById(R.id.t_titulo);

        // Shows the set that matches carousel position 0; the title text is not changed until a
        // page is selected.
        showFragment(new TabsFragment());

        // Button Close
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Abrir menú dialog
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the dialog against this activity; the local reference is not kept.
                MenuDialog menuDialog = new MenuDialog(MiRutDay5.this);
            }
        });

        carouselPicker = findViewById(R.id.carouselPicker1);

        // Positions 0, 1 and 2 in onPageSelected follow the order of these three images.
        List<CarouselPicker.PickerItem> items = new ArrayList<>();
        items.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_8));
        items.add(new CarouselPicker.DrawableItem(R.drawable.ic_est1));
        items.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_14));

        CarouselPicker.CarouselViewAdapter imageAdapter = new CarouselPicker.CarouselViewAdapter(this, items, 0);

        carouselPicker.setAdapter(imageAdapter);

        carouselPicker.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change replaces the shown fragment with a new instance; for example,
                // position 2 shows MuscleTabsFragment with the bands title, and any other position
                // leaves screen and title unchanged.
                switch (position) {
                    case 0:
                        showFragment(new TabsFragment());
                        checkBox1.setText(R.string.sinEquipo);
                        break;
                    case 1:
                        showFragment(new StretchingTabsFragment());
                        checkBox1.setText(R.string.estiramientos);
                        break;
                    case 2:
                        showFragment(new MuscleTabsFragment());
                        checkBox1.setText(R.string.bandas);
                        break;
                }
            }

        });

    }

    /**
     * Swaps the fragment in content_main_mirut without adding to the back stack, so back leaves
     * the activity instead of undoing a selection; commit takes effect asynchronously.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main_mirut, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Single private preferences file for every subscription lookup; keys stored under a different
     * file name are not seen here.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences(
                "MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Stored boolean for optionKey, or false if it was never written.
     */
    public boolean isOptionEnabled(String optionKey) {
        // Valor predeterminado si la opción no está establecida
        boolean defaultValue = false;
        // Recuperar el valor almacenado en SharedPreferences
        return getPrefs().getBoolean(optionKey, defaultValue);
    }

    /**
     * Same file and same false default as isOptionEnabled, so both give the same answer for a key.
     */
    public boolean isFlagEnabled(String flagKey) {
        SharedPreferences prefs = getPrefs();
        // Valor predeterminado si la bandera no está establecida
        boolean defaultValue = false;
        // Comprobar si la bandera está establecida en SharedPreferences
        return prefs.getBoolean(flagKey, defaultValue);
    }

    // Request an ad
    private void loadBannerAd(){
        // Create a new ad view.
        checkBox3 = new com.google.android.gms.ads.AdView(this);
        checkBox3.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Removing earlier children keeps only this AdView in the container if loading repeats.
        checkBox2.removeAllViews();
        checkBox2.addView(checkBox3);

        // Computed after attaching, once the container has a laid-out width, and set before
        // loadAd.
        AdSize adSize = getAdSize();
        // Set the ad size for the ad view.
        checkBox3.setAdSize(adSize);

        // Create an ad request to load the ad into the ad view.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad into the ad view.
        checkBox3.loadAd(adRequest);
    }

    // Determine the screen width (less decorations) to use for the ad width.
    // If the ad hasn't been laid out, default to the full screen width.
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Pixel width from the latest layout; 0 if not laid out yet or GONE.
        float adWidthPixels = checkBox2.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels divided by density, truncated to whole dp: 720 px at density 2.0 gives 360 dp,
        // and 1080 px at density 2.75 gives 392.7, stored as 392.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK returns an anchored adaptive banner size for that width, with a height chosen
        // for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (checkBox3 != null) {
            // Frees the AdView's resources before the activity is torn down; skipped if no ad was
            // ever created.
            checkBox3.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (checkBox3 != null) {
            // The ad pauses before the activity does, and in onResume it resumes only after
            // super.onResume.
            checkBox3.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Still null if the posted load has not run yet.
        if (checkBox3 != null) {
            checkBox3.resume();
        }
    }

}
