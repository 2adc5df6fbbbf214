/*
 * Presents a portrait detail screen made of a cover image, a toolbar title, two tabs in a
 * ViewPager driven by a TabLayout, and a bottom adaptive banner. onCreate configures the Mobile
 * Ads SDK and shows or hides the ad container from four stored subscription flags. It then
 * schedules loadAd with post so the banner size is worked out from the laid-out container width.
 * The adView field links loading to the lifecycle methods, which guard against it still being
 * null. Menu handling covers sharing the app link, constructing the menu dialog and navigating
 * back.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.Sups.V;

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
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.tabs.TabLayout;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import menu.MenuDialog;
import subvtabs.BenefitsFragment;
import subvtabs.WhatIsFragment;

public class SubV extends AppCompatActivity {

    private ViewPager _viewPager;
	private String TAG = "MyActivity";
	private FrameLayout adContainer;
	private AdView adView;


	/**
	 * Converts the container width from pixels to dp. For instance, 720 px at density 2.0 is
	 * exactly 360 dp, while fractions are cut off by the int cast.
	 */
	private AdSize computeAdSize() {
		// Step 2 - Determine the screen width (less decorations) to use for the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float density = outMetrics.density;

		float adWidthPixels = adContainer.getWidth();
		// A zero width means the container has not been measured yet or is GONE, so the display
		// width in pixels stands in.
		if (adWidthPixels == 0) {
			adWidthPixels = outMetrics.widthPixels;
		}
		int adWidth = (int) (adWidthPixels / density);
		// Step 3 - Get adaptive ad size and return for setting on the ad view.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	/**
	 * Creates the banner, swaps it in as the only child of adContainer, sizes it and starts the
	 * request. adContainer must be set first, because computeAdSize reads its width.
	 */
	private void loadAd() {
		// Step 1 - Create an AdView and set the ad unit ID on it.
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adContainer.removeAllViews();
		adContainer.addView(adView);

		AdSize adSize = computeAdSize();
		adView.setAdSize(adSize);

		// Step 4 - Start loading the ad in the background.

		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Two getters over one private preferences file. Each returns false for an absent key.
	 */
	private SharedPreferences getPrefs() {return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE); }
	public boolean getPreferenceFlag(String settingName) {return getPrefs().getBoolean(settingName, false);}
	public boolean getFlag(String act) {return getPrefs().getBoolean(act, false);}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_scroll_fondo);

        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Nothing happens on completion, and the ad request is not made to wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers these ids as test devices for all subsequent requests, and this runs before
        // the posted loadAd.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

	    adContainer = findViewById(R.id.ad_view_container);

		boolean subs_22 = getPreferenceFlag(SubsActivity.PREF_SUB_MONTHLY);
		boolean subs_30 = getPreferenceFlag(SubsActivity.PREF_SUB_YEARLY);
		boolean subs_10 = getPreferenceFlag(SubsActivity.PREF_SUB_LIFETIME);
		boolean subs_5 = getFlag(SubsActivity.PREF_SUB_ACTIVE);

		// The container is GONE if at least one flag is true, and VISIBLE only when all four are
		// false.
		adContainer.setVisibility(subs_30||subs_22||subs_10||subs_5? View.GONE: View.VISIBLE);

		// Running loadAd via post puts it after the layout pass, so the width read in
		// computeAdSize is the measured one.
		adContainer.post(new Runnable() {
			@Override
			public void run() {
				loadAd();
			}
		});

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ImageView cover = findViewById(R.id.profile_image);
        cover.setImageResource(R.drawable.suv);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The action bar exists at this point because setSupportActionBar was just called with the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(R.string.suplemento22);

        _viewPager = findViewById(R.id.pager);
        setupViewPager(_viewPager);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(_viewPager);


    }


    private void setupViewPager(ViewPager viewPager) {
        // Pages appear in insertion order: index 0 WhatIsFragment, index 1 BenefitsFragment, with
        // titles from resources.
        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager());
        adapter.addFragment(new WhatIsFragment(), getResources().getString(R.string.quees));
        adapter.addFragment(new BenefitsFragment(), getResources().getString(R.string.beneficios));
        viewPager.setAdapter(adapter);
    }

    /** Adaptador */
    class TabsAdapter extends FragmentPagerAdapter {
        /**
         * Parallel lists kept aligned by addFragment, so getItem and getPageTitle use the same
         * index. The count equals the number of added pages.
         */
        private final List<Fragment> _fragments = new ArrayList<>();
        private final List<String> _titles = new ArrayList<>();

        public TabsAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override public int getCount() {
            return _fragments.size();
        }
        @Override public CharSequence getPageTitle(int position) {
            return _titles.get(position);
        }
        @Override public Fragment getItem(int position) {
            return _fragments.get(position);
        }
        public void addFragment(Fragment frag, String title) {
            _fragments.add(frag);
            _titles.add(title);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate( R.menu.menu_share, menu);
        // True lets the share menu show in the action bar.
        return true;
    }

	@Override
	public void onResume() {
		super.onResume();
		// Null until loadAd has run from the posted runnable, so the call is skipped before then.
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onPause() {
		// Pauses the banner before the activity pauses.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			// Frees the banner's resources ahead of super.onDestroy.
			adView.destroy();
		}
		super.onDestroy();
	}


	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        final int itemId = item.getItemId();

        /** share the app */
        if (itemId == R.id.action_share) {
            // Shares the app link string as plain text via a system chooser.
            Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
            startActivity(Intent.createChooser(share, "Share with"));
            return true;
        }
        // No return follows, so control continues to the home check and then the superclass
        // handler.
        if (itemId == R.id.action_menu) {
			final MenuDialog menuDialog = new MenuDialog(this);
		}


        // Up arrow from setDisplayHomeAsUpEnabled, treated as back navigation.
        if (item.getItemId()==android.R.id.home){
            Log.i("ActionBar", "Atrás!");
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
