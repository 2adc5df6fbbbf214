/*
 * Shows a screen that swaps one of three exercise fragment sets into a shared container as the
 * user turns a three-image carousel, with an adaptive banner ad area below it that stays visible
 * unless stored subscription flags hide it. onCreate wires everything: it starts the ad SDK, sets
 * the container's visibility from the preferences read by isOptionEnabled and isFlagEnabled, posts
 * loadBannerAd so it runs after layout, and shows the first fragment. loadBannerAd builds the
 * AdView held in checkBox3 and sizes it through getAdSize from the container's measured width. The
 * lifecycle callbacks pause, resume and destroy that AdView once it exists, and back or the close
 * button leave for FavouriteListActivity4.
 */
package com.quarenor.resistancebandworkoutformenathome.MiRutina.Dia4;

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
import com.quarenor.resistancebandworkoutformenathome.MiRutina.favouriteList.FavouriteListActivity4;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import in.goodiebag.carouselpicker.CarouselPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.exercise20.TabsFragment;
import stretch.StretchesTabsFragment;
import app.workout.ExercisesTabsFragment;
import menu.MenuDialog;

public class MiRutDay4 extends AppCompatActivity {

    /**
     * Title text, rewritten to match the fragment set chosen in the carousel.
     */
    TextView checkBox1;
    /**
     * Container that hosts the banner; its visibility follows the subscription flags and its width
     * sets the ad size.
     */
    private FrameLayout checkBox2;
    CarouselPicker carouselPicker;
    /**
     * Created only when the posted loadBannerAd runs, so it stays null until then; every lifecycle
     * method below checks for that.
     */
    private com.google.android.gms.ads.AdView checkBox3;

    /**
     * Closes this activity and starts FavouriteListActivity4 in its place, so back leads to that
     * list screen rather than to whatever was beneath; the close button reuses this path.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent j;
        j = new Intent(getApplicationContext(), FavouriteListActivity4.class);
        startActivity(j);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirutday);
        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialization runs asynchronously; the empty listener means nothing here waits for it
        // before loadBannerAd requests an ad.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Marks requests from the listed device id as test requests; this configuration applies to
        // the whole SDK, not just this screen.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build());

        checkBox2 = findViewById(R.id.ad_view_container);
        // Any one of the three subscription options or the active flag being true hides the
        // container; keys never written read as false, so with no stored values the container is
        // shown.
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
                        // If the container is GONE its width is 0, and getAdSize then falls back
                        // to the full screen width.
                        loadBannerAd();
                    }
                });

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        checkBox1 = findViewById(R.id.t_titulo);

        // Starts on the fragment set for carousel position 0; the title keeps its layout text
        // until a page is selected.
        showFragment(new ExercisesTabsFragment());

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
                // The dialog is built with this activity as its context; no reference to it is
                // kept here.
                MenuDialog menuDialog = new MenuDialog(MiRutDay4.this);
            }
        });

        carouselPicker = findViewById(R.id.carouselPicker1);

        // The order of these three images fixes the positions 0, 1 and 2 that onPageSelected maps
        // to fragments.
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
                // Each selection builds a new fragment and replaces the current one; for example,
                // swiping to the middle image gives position 1, which shows StretchesTabsFragment
                // and the stretches title, and any other position leaves screen and title
                // unchanged.
                switch (position) {
                    case 0:
                        showFragment(new ExercisesTabsFragment());
                        checkBox1.setText(R.string.sinEquipo);
                        break;
                    case 1:
                        showFragment(new StretchesTabsFragment());
                        checkBox1.setText(R.string.estiramientos);
                        break;
                    case 2:
                        showFragment(new TabsFragment());
                        checkBox1.setText(R.string.bandas);
                        break;
                }
            }

        });

    }

    /**
     * Replaces whatever fragment occupies content_main_mirut; the transaction is not added to the
     * back stack, so back does not step through earlier selections, and commit applies it
     * asynchronously.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main_mirut, fragment);
        fragmentTransaction.commit();
    }

    /**
     * All subscription lookups read this one private preferences file, so a key only counts if it
     * is stored under this same file name.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences(
                "MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns the stored boolean for optionKey, or false when the key is absent.
     */
    public boolean isOptionEnabled(String optionKey) {
        // Valor predeterminado si la opción no está establecida
        boolean defaultValue = false;
        // Recuperar el valor almacenado en SharedPreferences
        return getPrefs().getBoolean(optionKey, defaultValue);
    }

    /**
     * Reads the same file with the same false default as isOptionEnabled; the two give the same
     * result for the same key.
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

        // Clearing first keeps a single AdView in the container if this method runs more than
        // once.
        checkBox2.removeAllViews();
        checkBox2.addView(checkBox3);

        // The size is set before loadAd and computed once the view is attached and the container
        // has been laid out.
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

        // Width in pixels from the last layout pass; it is 0 before layout or when the container
        // is GONE.
        float adWidthPixels = checkBox2.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts to density-independent pixels and truncates: a 1080 px container at density
        // 2.75 gives 392.7, cast to 392 dp; width 0 on a 1440 px screen at density 3.5 gives 411.
        int adWidth = (int) (adWidthPixels / density);

        // Asks the SDK for an anchored adaptive banner of that width, with a height chosen for the
        // current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (checkBox3 != null) {
            // Releases the AdView before the activity goes away; null means the posted load never
            // ran.
            checkBox3.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (checkBox3 != null) {
            // The ad is paused before super.onPause and resumed after super.onResume, so it stops
            // with the activity and restarts only once the activity is running again.
            checkBox3.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (checkBox3 != null) {
            checkBox3.resume();
        }
    }

}
