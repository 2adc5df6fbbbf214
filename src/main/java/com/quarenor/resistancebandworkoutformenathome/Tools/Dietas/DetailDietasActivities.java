/*
 * Shows a seven-day diet plan as swipeable pages with a matching tab strip, plus close, share and
 * menu buttons and a bottom banner. The banner follows the same steps as in PliegueActivity: four
 * subscription flags from the "MyPrf2023_1" preferences decide whether the container is visible,
 * and loadAd is posted to run after layout. The header title and time text are read from the
 * "DIETAS" preferences in onResume, so they refresh each time the screen returns to the
 * foreground. DietaPagerAdapter creates one fragment per day, and the TabLayoutMediator labels the
 * tabs for the same seven positions.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.Dietas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.diet2.DietDetailFragment;
import app.diet2.DietFragment;
import app.diet2.DietFragment2;
import app.diet2.DietFragment3;
import app.diet2.DietFragment4;
import app.diet2.MealDetailFragment;
import app.diet2.MealDetailFragment2;
import menu.MenuDialog;

import java.util.ArrayList;

public class DetailDietasActivities extends AppCompatActivity {
    /**
     * Opened in onCreate on the "DIETAS" file and read in onResume; onCreate always runs first, so
     * it is set by then.
     */
    SharedPreferences prefs;
    TextView titleView;
    TextView timeView;
    DietaPagerAdapter pagerAdapter;
    ViewPager2 viewPager;

    /**
     * Returns false when the key is missing; it uses the same file and default as readStoredFlag.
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

    /**
     * Shared source for both flag readers, distinct from the "DIETAS" file held in prefs.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Null until the posted loadAd runs, which is why onResume, onPause and onDestroy all check it
     * first.
     */
    private com.google.android.gms.ads.AdView adView;
    /**
     * The width in dp is the container width in pixels divided by density, truncated; for example,
     * 720 px at density 2.0 gives 360 dp. A container that is not yet measured, or is set to GONE,
     * reports 0, so the screen width is used instead.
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
     * Each call makes a new AdView and clears the container first, so only one banner is attached;
     * the size is set before the request is loaded, as AdView requires.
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
    private FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.activity_detail_dietass);
        // FORZAR LA ORIENTACION.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + com.google.android.gms.ads.MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK
        com.google.android.gms.ads.MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                // Do nothing.
            }
        });

        // The test device list applies to every later request from the ads library, so it is set
        // before the posted loadAd issues its request.
        com.google.android.gms.ads.RequestConfiguration configuration =
                new com.google.android.gms.ads.RequestConfiguration.Builder()
                        .setTestDeviceIds(java.util.Arrays.asList("ABCDEF012345"))
                        .build();
        com.google.android.gms.ads.MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ad_view_container);
        // The banner is hidden if any one of the four flags is true; absent keys read as false, so
        // by default it is shown.
        if ((readStoredFlag(SubsActivity.PREF_SUB_MONTHLY)) || (readStoredFlag(SubsActivity.PREF_SUB_YEARLY)) || (readStoredFlag(SubsActivity.PREF_SUB_LIFETIME)) || (readFlag(SubsActivity.PREF_SUB_ACTIVE))) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Runs loadAd after the container has been laid out so getAdSize sees a real width; it is
        // queued even when the container is GONE.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        prefs = getSharedPreferences("DIETAS", Context.MODE_PRIVATE);

        titleView = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.t_titulo);
        timeView = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.t_tiempo);
        ImageView closeBtn = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonClose);
        ImageView shareBtn = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonShare);
        ImageView menuBtn = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonMenu);

        // Close simply finishes this activity and returns no result.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shares the app's url_App string as plain text through a chooser, so the user
                // picks the target app each time.
                Intent myIntent = new Intent(Intent.ACTION_SEND);
                myIntent.setType("text/plain");
                myIntent.putExtra(Intent.EXTRA_TEXT,
                        getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.url_App));
                startActivity(Intent.createChooser(myIntent, "Share with"));
            }
        });
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Constructing MenuDialog is the whole handler, with this activity passed as its
                // context.
                new MenuDialog(DetailDietasActivities.this);
            }
        });

        viewPager = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.pager);
        // FragmentStateAdapter ties page fragments to this activity's FragmentManager and
        // lifecycle, creating them as pages are needed and saving and restoring their state.
        pagerAdapter = new DetailDietasActivities.DietaPagerAdapter(getSupportFragmentManager(), getLifecycle());
        pagerAdapter.notifyDataSetChanged();
        // The adapter must be set before TabLayoutMediator.attach below, which throws
        // IllegalStateException if the ViewPager2 has no adapter.
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.tabs);
        new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager,
                new com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {
                        // Positions 0 to 6 match the seven pages from DietaPagerAdapter; each tab
                        // gets that day's icon and its title uppercased with the device's default
                        // locale. A position outside 0 to 6 would get no icon or text.
                        switch (position){
                            case 0 : tab.setIcon(com.quarenor.resistancebandworkoutformenathome.R.drawable.dia1); tab.setText(getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.dia1).toUpperCase()); break;
                            case 1 : tab.setIcon(com.quarenor.resistancebandworkoutformenathome.R.drawable.dia2); tab.setText(getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.dia2).toUpperCase()); break;
                            case 2 : tab.setIcon(com.quarenor.resistancebandworkoutformenathome.R.drawable.dia3); tab.setText(getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.dia3).toUpperCase()); break;
                            case 3 : tab.setIcon(com.quarenor.resistancebandworkoutformenathome.R.drawable.dia4); tab.setText(getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.dia4).toUpperCase()); break;
                            case 4 : tab.setIcon(com.quarenor.resistancebandworkoutformenathome.R.drawable.dia5); tab.setText(getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.dia5).toUpperCase()); break;
                            case 5 : tab.setIcon(com.quarenor.resistancebandworkoutformenathome.R.drawable.dia6); tab.setText(getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.dia6).toUpperCase()); break;
                            case 6 : tab.setIcon(com.quarenor.resistancebandworkoutformenathome.R.drawable.dia7); tab.setText(getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.dia7).toUpperCase()); break;
                        }
                    }
                }).attach();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // titulo must hold a string resource id, because setText(int) resolves it as one, and the
        // default 0 names no resource; tiempo is plain text and falls back to "Data N/A".
        int titleRes = prefs.getInt("titulo", 0);
        String timeText = prefs.getString("tiempo", "Data N/A");
        String caloriesText = prefs.getString("calorias", "Data N/A");

        titleView.setText(titleRes);
        timeView.setText(timeText);
        // Resumes the banner paused in onPause, once loadAd has created it.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Static nested, so it holds no reference to the enclosing activity; the page count is fixed
     * at seven.
     */
    static class DietaPagerAdapter extends FragmentStateAdapter {
        ArrayList<Fragment> fragments = new ArrayList<>();

        public DietaPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        /**
         * Maps each page position to its own new fragment instance; the plain Fragment default is
         * returned only for positions outside 0 to 6, which getItemCount never produces.
         */
        @Override
        public Fragment createFragment(int position) {
            Fragment adapterSelectedFragment = new Fragment();
            switch (position) {
                case 0:
                    adapterSelectedFragment = new MealDetailFragment();
                    break;
                case 1:
                    adapterSelectedFragment = new DietFragment();
                    break;
                case 2:
                    adapterSelectedFragment = new DietFragment2();
                    break;
                case 3:
                    adapterSelectedFragment = new DietFragment3();
                    break;
                case 4:
                    adapterSelectedFragment = new DietDetailFragment();
                    break;
                case 5:
                    adapterSelectedFragment = new DietFragment4();
                    break;
                case 6:
                    adapterSelectedFragment = new MealDetailFragment2();
                    break;
            }
            return adapterSelectedFragment;
        }

        @Override
        public int getItemCount() {
            return 7;
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the banner before the activity is torn down, and is skipped if loadAd never
        // ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // Pauses the banner while the screen is in the background; onResume resumes it.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
}
