/*
 * Lists 23 tips in a one-column grid and opens the detail screen for the one tapped. loadTips
 * fills tipItems, the same list the adapter reads, in order from articulo01 to articulo23, so
 * adapter position n maps to tipItems index n. On a tap, onItemClick writes that item's title,
 * text and image resource ids into the "spWords" preferences and only then starts
 * DetailActivityTip, which reads them back. The banner follows the same flow as on the detail
 * screen: hidden when a subscription flag is set, built after its container is laid out, and
 * paused, resumed and destroyed with the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.Tips;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.MenuDialog;
import model.MeasureItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class TipsActivity extends AppCompatActivity
        implements TipAdapter.OnTipClickListener {
    TipAdapter adapter;
    /**
     * Created here and shared by reference with the adapter; adding to it is how rows appear.
     */
    private List<MeasureItem> tipItems;
    /**
     * The "spWords" preferences used to hand the selected tip's resource ids to DetailActivityTip.
     */
    private SharedPreferences prefs;
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Converts the container's pixel width into dp for an anchored adaptive banner, falling back
     * to the screen width. For example, 720 px at density 2.0 gives 360 dp.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription flags live in "MyPrf2023_1", separate from the "spWords" file used for the
     * selected tip.
     */
    private SharedPreferences getPreferences() {
        String SHARED_PREF_NAME = "MyPrf2023_1";
        SharedPreferences p = getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        return p;
    }

    // Load an ad into the AdMob banner view.
    private void loadBannerAd() {
        // Creates a new banner on each call and clears the container first, so only this banner is
        // attached before it is sized and loaded.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Appends the 23 tips, each built from a title string, a body string and a drawable with the
     * same number. The add order fixes list positions, so index 0 is articulo01 and index 22 is
     * articulo23. Calling it a second time would append a second copy of every tip.
     */
    private void loadTips() {
        // 1
        MeasureItem itemTip1 = new MeasureItem(
                R.string.articulo01, R.string.articulo01texto,
                R.drawable.articulo01);
        tipItems.add(itemTip1);

        // DOS
        MeasureItem itemTip2 = new MeasureItem(
                R.string.articulo02, R.string.articulo02texto,
                R.drawable.articulo02);
        tipItems.add(itemTip2);

        // 3
        MeasureItem itemTip3 = new MeasureItem(
                R.string.articulo03, R.string.articulo03texto,
                R.drawable.articulo03);
        tipItems.add(itemTip3);

        // 4
        MeasureItem itemTip4 = new MeasureItem(
                R.string.articulo04, R.string.articulo04texto,
                R.drawable.articulo04);
        tipItems.add(itemTip4);

        //5
        MeasureItem itemTip5 = new MeasureItem(
                R.string.articulo05, R.string.articulo05texto,
                R.drawable.articulo05);
        tipItems.add(itemTip5);

        //6
        MeasureItem itemTip6 = new MeasureItem(
                R.string.articulo06, R.string.articulo06texto,
                R.drawable.articulo06);
        tipItems.add(itemTip6);

        //7
        MeasureItem itemTip7 = new MeasureItem(
                R.string.articulo07, R.string.articulo07texto,
                R.drawable.articulo07);
        tipItems.add(itemTip7);

        //8
        MeasureItem itemTip8 = new MeasureItem(
                R.string.articulo08, R.string.articulo08texto,
                R.drawable.articulo08);
        tipItems.add(itemTip8);

        //9
        MeasureItem itemTip9 = new MeasureItem(
                R.string.articulo09, R.string.articulo09texto,
                R.drawable.articulo09);
        tipItems.add(itemTip9);

        //10
        MeasureItem itemTip10 = new MeasureItem(
                R.string.articulo10, R.string.articulo10texto,
                R.drawable.articulo10);
        tipItems.add(itemTip10);

        //11
        MeasureItem itemTip11 = new MeasureItem(
                R.string.articulo11, R.string.articulo11texto,
                R.drawable.articulo11);
        tipItems.add(itemTip11);

        //12
        MeasureItem itemTip12 = new MeasureItem(
                R.string.articulo12, R.string.articulo12texto,
                R.drawable.articulo12);
        tipItems.add(itemTip12);

        //13
        MeasureItem itemTip13 = new MeasureItem(
                R.string.articulo13, R.string.articulo13texto,
                R.drawable.articulo13);
        tipItems.add(itemTip13);

        //14
        MeasureItem itemTip14 = new MeasureItem(
                R.string.articulo14, R.string.articulo14texto,
                R.drawable.articulo14);
        tipItems.add(itemTip14);

        //15
        MeasureItem itemTip15 = new MeasureItem(
                R.string.articulo15, R.string.articulo15texto,
                R.drawable.articulo15);
        tipItems.add(itemTip15);

        //16
        MeasureItem itemTip16 = new MeasureItem(
                R.string.articulo16, R.string.articulo16texto,
                R.drawable.articulo16);
        tipItems.add(itemTip16);

        //17
        MeasureItem itemTip17 = new MeasureItem(
                R.string.articulo17, R.string.articulo17texto,
                R.drawable.articulo17);
        tipItems.add(itemTip17);

        //18
        MeasureItem itemTip18 = new MeasureItem(
                R.string.articulo18, R.string.articulo18texto,
                R.drawable.articulo18);
        tipItems.add(itemTip18);

        //19
        MeasureItem itemTip19 = new MeasureItem(
                R.string.articulo19, R.string.articulo19texto,
                R.drawable.articulo19);
        tipItems.add(itemTip19);

        //20
        MeasureItem itemTip20 = new MeasureItem(
                R.string.articulo20, R.string.articulo20texto,
                R.drawable.articulo20);
        tipItems.add(itemTip20);

        //21
        MeasureItem itemTip21 = new MeasureItem(
                R.string.articulo21, R.string.articulo21texto,
                R.drawable.articulo21);
        tipItems.add(itemTip21);

        //22
        MeasureItem itemTip22 = new MeasureItem(
                R.string.articulo22, R.string.articulo22texto,
                R.drawable.articulo22);
        tipItems.add(itemTip22);

        //23
        MeasureItem itemTip23 = new MeasureItem(
                R.string.articulo23, R.string.articulo23texto,
                R.drawable.articulo23);
        tipItems.add(itemTip23);
    }

    /**
     * Returns the stored flag, or false when the key has never been written; isPrefEnabled below
     * behaves the same.
     */
    public boolean isPrefTrue(String spName) {
        SharedPreferences p = getPreferences();
        boolean rt = p.getBoolean(spName, false);
        return rt;
    }

    public boolean isPrefEnabled(String spName) {
        SharedPreferences p = getPreferences();
        boolean rt = p.getBoolean(spName, false);
        return rt;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // position comes from the adapter and indexes the same list it displays. For example,
        // tapping the first row stores the ids of articulo01, articulo01texto and the articulo01
        // drawable.
        MeasureItem measureItem = tipItems.get(position);
        // Int resource id's
        int titleRes = measureItem.getTitleRes();
        int descRes = measureItem.getDescRes();
        int imgRes = measureItem.getImageRes();

        SharedPreferences.Editor e = prefs.edit();
        e.putInt("name", titleRes);
        e.putInt("desc", descRes);
        e.putInt("image", imgRes);
        // commit writes synchronously, so the three ids are saved before the detail activity is
        // started and reads them in its onResume.
        e.commit();

        // DetailActivityTip receives no intent extras; everything it shows comes from the three
        // keys just written.
        startActivity(new Intent(getApplication(), DetailActivityTip.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
        // Configure the global RequestConfiguration.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();

        MobileAds.setRequestConfiguration(requestConfiguration);
        adContainer = findViewById(R.id.ad_view_container);
        // Any of the monthly, yearly, lifetime or active flags hides the banner area. With no
        // flags stored, the area stays visible.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers the load until the container has been measured, so createAdSize can use
        // its real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // The name "spWords" and the mode must match what DetailActivityTip opens, or the detail
        // screen reads nothing.
        prefs = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        Toolbar toolbar = (Toolbar) findViewById
                (R.id.toolbar);
        setSupportActionBar(toolbar); // Setting toolbar as the ActionBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.tips);
        // The list is created before the adapter, so both hold the same reference.
        tipItems = new ArrayList<>();
        RecyclerView rv = findViewById(R.id.reciclador);

        adapter = new TipAdapter(getApplicationContext(), tipItems);
        rv.setHasFixedSize(true);
        adapter.setOnTipClickListener(this);
        rv.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the rows out as a single column.
        rv.setLayoutManager(new GridLayoutManager(this, 1));
        rv.setAdapter(adapter);
        // Tips are added after the adapter is attached, but still within onCreate and before the
        // first layout pass, so the RecyclerView sees all 23 rows when it first asks for the
        // count.
        loadTips();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the superclass teardown. adView is null if the posted
        // load never ran, hence the check.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items return true, so the event stops here; any other item goes to the
        // superclass.
        if (item.getItemId() == R.id.action_menu) {
            MenuDialog menuDialog = new MenuDialog(TipsActivity.this);
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            Log.i("ActionBar", "Atrás!");
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Pausing and resuming the banner with the activity stops ad refreshes while the screen is
        // in the background.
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
