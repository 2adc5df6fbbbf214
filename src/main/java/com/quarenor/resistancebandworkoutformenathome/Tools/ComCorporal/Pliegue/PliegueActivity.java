/*
 * Shows a single-column list of six body-measurement entries. When one is tapped, it writes that
 * entry's title, description and image resource ids into the "spWords" preferences and opens
 * DetailActivityTip. onCreate builds the list, registers this activity as the adapter's click
 * listener, and reads four subscription flags from the "MyPrf2023_1" preferences to decide whether
 * the bottom banner container is shown. The banner itself is created later by loadAd, which is
 * posted to the container so its measured width is available; getAdSize turns that width into an
 * adaptive size. onPause pauses the banner once it exists.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.ComCorporal.Pliegue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.quarenor.resistancebandworkoutformenathome.Tools.Tips.DetailActivityTip;

import menu.MenuDialog;
import model.MeasureItem;

import java.util.ArrayList;
import java.util.List;

public class PliegueActivity extends AppCompatActivity implements PliegueAdapter.OnItemClickListener {

    /**
     * Both readFlag and readStoredFlag go through this, so every subscription flag comes from the
     * same private preferences file, separate from the "spWords" file used to pass the selected
     * item.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Replaced on every loadAd call, so only the latest instance is the one paused.
     */
    private com.google.android.gms.ads.AdView adView;

    /**
     * Converts the container's width from pixels to density-independent pixels and asks the ads
     * library for an anchored adaptive banner of that width. If the container has not been
     * measured, or is GONE, its width is 0 and the full screen width is used instead. Example:
     * 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392 dp.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        android.view.Display display = getWindowManager().getDefaultDisplay();
        android.util.DisplayMetrics outMetrics = new android.util.DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Builds a fresh AdView on each call and swaps it into the emptied container, so repeated
     * calls leave only one banner attached. The size is computed after the view is added, from the
     * container's current width, and must be set before loadAd is called on the view.
     */
    private void loadAd() {
        // Create a new ad view.
        adView = new com.google.android.gms.ads.AdView(this);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Replace the ad container's content with the new ad view.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        com.google.android.gms.ads.AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        com.google.android.gms.ads.AdRequest adRequest =
                new com.google.android.gms.ads.AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }
    /**
     * Backing list shared by reference with the adapter; populateMeasures fills it and onItemClick
     * indexes it by the tapped position.
     */
    List<MeasureItem> measureItems;
    PliegueAdapter adapter;
    /**
     * The "spWords" preferences, assigned in onCreate and written by onItemClick to pass on the
     * selected item's resource ids.
     */
    SharedPreferences prefs;
    private FrameLayout adContainer;
    /**
     * Appends six items in display order, each pairing a title string, a description string and a
     * drawable; an item's index here is the position onItemClick later receives for it.
     */
    private void populateMeasures() {
        MeasureItem item1 = new MeasureItem(com.quarenor.resistancebandworkoutformenathome.R.string.medida1, com.quarenor.resistancebandworkoutformenathome.R.string.medida1text , com.quarenor.resistancebandworkoutformenathome.R.drawable.medida1);
        measureItems.add(item1);

        MeasureItem item2 = new MeasureItem( com.quarenor.resistancebandworkoutformenathome.R.string.medida2, com.quarenor.resistancebandworkoutformenathome.R.string.medida2text, com.quarenor.resistancebandworkoutformenathome.R.drawable.medida2);
        measureItems.add(item2);

        MeasureItem item4 = new MeasureItem(com.quarenor.resistancebandworkoutformenathome.R.string.medida3, com.quarenor.resistancebandworkoutformenathome.R.string.medida3text, com.quarenor.resistancebandworkoutformenathome.R.drawable.medida3);
        measureItems.add(item4);

        MeasureItem item5 = new MeasureItem(com.quarenor.resistancebandworkoutformenathome.R.string.medida4, com.quarenor.resistancebandworkoutformenathome.R.string.medida4text, com.quarenor.resistancebandworkoutformenathome.R.drawable.medida4);
        measureItems.add(item5);

        MeasureItem item6 = new MeasureItem( com.quarenor.resistancebandworkoutformenathome.R.string.medida5,  com.quarenor.resistancebandworkoutformenathome.R.string.medida5text, com.quarenor.resistancebandworkoutformenathome.R.drawable.medida5);
        measureItems.add(item6);

        MeasureItem item7 = new MeasureItem( com.quarenor.resistancebandworkoutformenathome.R.string.medida6, com.quarenor.resistancebandworkoutformenathome.R.string.medida6text, com.quarenor.resistancebandworkoutformenathome.R.drawable.medida6);
        measureItems.add(item7);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes straight from the view holder, so it must be a valid index into
        // measureItems.
        MeasureItem myMeasureItem = measureItems.get(position);
        int trainName = myMeasureItem.getTitleRes();
        int trainDescripcion = myMeasureItem.getDescRes();
        int trainId = myMeasureItem.getImageRes();

        // Stores resource ids, not text, under the keys name, desc and image, overwriting whatever
        // selection was stored before.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("name", trainName);
        editor.putInt("desc", trainDescripcion);
        editor.putInt("image", trainId);
        // commit writes synchronously, so the values are stored before the next screen is started.
        editor.commit();

        Intent detailActivity = new Intent(getApplication(), DetailActivityTip.class);
        startActivity(detailActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.activity_news);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + com.google.android.gms.ads.MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK
        com.google.android.gms.ads.MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                // Do nothing.
            }
        });

        // The test device list is global to the ads library, so it is set here, before the posted
        // loadAd builds its request.
        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder()
                        .setTestDeviceIds(java.util.Arrays.asList("ABCDEF012345"))
                        .build();
        com.google.android.gms.ads.MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ad_view_container);
        // Any one of the three stored subscription flags or the active flag hides the banner; all
        // four read as false when absent, so with no stored data the banner is shown.
        if ((readStoredFlag(SubsActivity.PREF_SUB_MONTHLY)) || (readStoredFlag(SubsActivity.PREF_SUB_YEARLY)) || (readStoredFlag(SubsActivity.PREF_SUB_LIFETIME)) || (readFlag(SubsActivity.PREF_SUB_ACTIVE))) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // post defers loadAd until after the container's layout pass so getAdSize can read its
        // real width; it is queued whether or not the container was hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // FORZAR LA ORIENTACION.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        prefs = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        androidx.appcompat.widget.Toolbar toolbar = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//show back button
        getSupportActionBar().setTitle(com.quarenor.resistancebandworkoutformenathome.R.string.Pliegues);

        // The adapter is built on this still-empty list, and items are added only after
        // setAdapter. Because the adapter reads the same list object and the first layout happens
        // after onCreate returns, all six items appear without a notify call.
        measureItems = new ArrayList<>();
        RecyclerView recyclerView = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.reciclador);
        adapter = new PliegueAdapter(getApplicationContext(), measureItems);
        recyclerView.setHasFixedSize(true);
        // Stores this activity in the adapter's static listener, so row taps reach onItemClick.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);

        populateMeasures();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.quarenor.resistancebandworkoutformenathome.R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The overflow action opens MenuDialog; returning true marks the selection as handled.
        if (id == com.quarenor.resistancebandworkoutformenathome.R.id.action_menu) {
            new MenuDialog(this);
            return true;
        }

        // android.R.id.home is the up arrow enabled in onCreate, and it behaves like the back
        // button.
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // adView is null until the posted loadAd has run, so a pause before then does nothing to
        // the banner.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Returns false for a missing key; it reads the same file with the same default as
     * readStoredFlag.
     */
    public boolean readFlag(String TeamName) {
        SharedPreferences prefs = getPrefs();
        boolean prefTeam = prefs.getBoolean(TeamName, false);
        return prefTeam;
    }

    public boolean readStoredFlag(String TeamName) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(TeamName, false);
    }
}
