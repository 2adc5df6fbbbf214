/*
 * Shows one supplement's information as two swipeable text pages with matching tabs, under a
 * toolbar and cover image, and manages a banner ad beside them. onCreate sets up the ads SDK and
 * its request configuration, then hides or shows the ad container from four boolean flags in
 * shared preferences. It then posts loadAd to run after layout. loadAd builds an AdView, places it
 * in the container, sizes it through computeAdSize from the container or display width, and starts
 * the request. The lifecycle methods forward resume, pause and destroy to that AdView once it
 * exists, while TabsAdapter feeds the pager whose titles the TabLayout mirrors.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.Sups.O;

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
import supplements.SupplementTextFragment;

/**
 * Portrait-only activity whose content, cover image and title all come from resources fixed in
 * onCreate and setupViewPager.
 */
public class SubO extends AppCompatActivity {

	 /**
	  * The pager whose adapter supplies both the pages and, through getPageTitle, the tab labels.
	  */
	 private ViewPager _viewPager;
	 /**
	  * Used only for the debug log of the ads SDK version in onCreate.
	  */
	 private String TAG = "MyActivity";
	 /**
	  * Assigned in onCreate and read later by loadAd and computeAdSize, so it must be set before
	  * the posted runnable runs.
	  */
	 private FrameLayout adContainer;
	 /**
	  * Stays null until loadAd runs, and is replaced by a fresh AdView on every loadAd call.
	  */
	 private AdView adView;


	 /**
	  * Returns an anchored adaptive banner size for the available width in dp, with the height
	  * chosen by the SDK for the current orientation.
	  */
	 private AdSize computeAdSize() {
		// Step 2 - Determine the screen width (less decorations) to use for the ad width.
			Display display = getWindowManager().getDefaultDisplay();
			DisplayMetrics outMetrics = new DisplayMetrics();
			// getMetrics fills outMetrics with the default display's pixel size and density, both
			// of which are read below.
			display.getMetrics(outMetrics);

			float density = outMetrics.density;

			// Kept as a float so the division by density below is done in floating point before
			// truncation. For example, a GONE container reports 0, so a 720 px display at density
			// 2.0 gives 360 dp.
			float adWidthPixels = adContainer.getWidth();
			// The container's width is 0 until it has been laid out, and stays 0 while it is GONE,
			// so the full display width is used instead.
			if (adWidthPixels == 0) {
				adWidthPixels = outMetrics.widthPixels;
			}
			// Pixels divided by density give dp, truncated by the int cast: a 1080 px width at
			// density 2.75 gives 392 dp.
			int adWidth = (int) (adWidthPixels / density);
		// Step 3 - Get adaptive ad size and return for setting on the ad view.
			return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	/**
	 * Runs only from the runnable posted in onCreate. The order of steps is create, attach, size,
	 * then request, because the size must already be set when loadAd is called on the view.
	 */
	private void loadAd() {
		// Step 1 - Create an AdView and set the ad unit ID on it.
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// The container is cleared first so that it only ever holds the AdView created here.
		adContainer.removeAllViews();
		adContainer.addView(adView);

		// The width is read after the AdView is added, so it comes from the container as currently
		// laid out.
		AdSize adSize = computeAdSize();
		adView.setAdSize(adSize);

	   // Step 4 - Start loading the ad in the background.

		AdRequest adRequest = new AdRequest.Builder().build();
		// The request runs asynchronously, and no listener is attached, so success or failure is
		// not observed here.
		adView.loadAd(adRequest);
	}

    /**
     * All flags are read from this one private file. A missing key reads as false, so the ad area
     * stays visible when none of the keys are stored.
     */
    private SharedPreferences getPrefs() {return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE); }
    /**
     * getPreferenceFlag and getFlag do the same lookup in the same file and differ only in name.
     */
    public boolean getPreferenceFlag(String settingName) {return getPrefs().getBoolean(settingName, false);}
    public boolean getFlag(String act) {return getPrefs().getBoolean(act, false);}

    /**
     * The order matters: the layout is set before any lookups, the ad container is configured
     * before the load is posted, and the pager is filled before the tabs are linked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come first, because every findViewById below searches this layout.
        setContentView(R.layout.activity_tabs_scroll_fondo);

		Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

		// Initialization finishes asynchronously. The empty listener means nothing here waits for
		// it before the posted load.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {}});

		// Requests made from devices whose IDs are in this list are served as test ads by the SDK.
		List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
		RequestConfiguration configuration =
				new RequestConfiguration.Builder()
						.setTestDeviceIds(testDeviceIds).build();
		// This is set before the posted load, so it applies to that request.
		MobileAds.setRequestConfiguration(configuration);

		// This is the FrameLayout that loadAd fills and computeAdSize measures.
		adContainer = findViewById(R.id.ad_view_container);

		// The keys are constants from SubsActivity. Only their combined OR below affects
		// behaviour, not which variable holds which.
		boolean subs_22 = getPreferenceFlag(SubsActivity.PREF_SUB_MONTHLY);
		boolean subs_30 = getPreferenceFlag(SubsActivity.PREF_SUB_YEARLY);
		boolean subs_10 = getPreferenceFlag(SubsActivity.PREF_SUB_LIFETIME);
		boolean subs_5 = getFlag(SubsActivity.PREF_SUB_ACTIVE);

		// Any one of the four flags hides the ad area. The posted load still runs either way.
		adContainer.setVisibility(subs_30||subs_22||subs_10||subs_5? View.GONE: View.VISIBLE);

		// Posted so that loadAd runs after onCreate returns, when layout has usually given the
		// container a width. adContainer must be assigned before this point.
		adContainer.post(new Runnable() {
			@Override
			public void run() {
				loadAd();
			}
		});

		// Locks this activity to portrait.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ImageView cover = findViewById(R.id.profile_image);
        // Each supplement screen sets its own cover drawable here.
        cover.setImageResource(R.drawable.suo);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // This must come before getSupportActionBar, which has no action bar to return until the
        // toolbar is installed.
        setSupportActionBar(toolbar);

        // The Up arrow's press reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(R.string.suplemento15);

        _viewPager = findViewById(R.id.pager);
        setupViewPager(_viewPager);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // This must follow setupViewPager, since the tabs are built here from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(_viewPager);


    }

    private void setupViewPager(ViewPager viewPager) {
        // The adapter uses this activity's fragment manager, which holds the page fragments once
        // the pager has added them.
        TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager());
        // Each page is a SupplementTextFragment built from one text resource. This first page's
        // tab is labelled with R.string.quees and the second with R.string.beneficios.
        adapter.addFragment(SupplementTextFragment.newInstance(R.string.suplemento15_1), getResources().getString(R.string.quees));
        adapter.addFragment(SupplementTextFragment.newInstance(R.string.suplemento15_2), getResources().getString(R.string.beneficios));
        // All pages are added before setAdapter, because the adapter is never notified of later
        // additions.
        viewPager.setAdapter(adapter);
    }

    /** Adaptador */
    class TabsAdapter extends FragmentPagerAdapter {
        /**
         * These are parallel lists. Position i picks both the fragment and its tab title.
         * addFragment keeps the two lists the same length, and the order of adding is the order of
         * the tabs.
         */
        private final List<Fragment> _fragments = new ArrayList<>();
        private final List<String> _titles = new ArrayList<>();

        public TabsAdapter(FragmentManager fm) {
            super(fm);
        }
        /**
         * Equals the number of addFragment calls, so it is two here.
         */
        @Override public int getCount() {
            return _fragments.size();
        }
        /**
         * Positions are 0 and 1 here. Any other position makes ArrayList.get throw
         * IndexOutOfBoundsException.
         */
        @Override public CharSequence getPageTitle(int position) {
            return _titles.get(position);
        }
        /**
         * Returns the instance built in setupViewPager rather than creating a new one.
         * FragmentPagerAdapter asks for it only when it has no fragment stored for that position.
         */
        @Override public Fragment getItem(int position) {
            return _fragments.get(position);
        }
        /**
         * Duplicates are not checked, so adding the same fragment twice would give it two
         * positions.
         */
        public void addFragment(Fragment frag, String title) {
            _fragments.add(frag);
            _titles.add(title);
        }
    }

    /**
     * menu_share supplies the action_share and action_menu items that are handled in
     * onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate( R.menu.menu_share, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    /**
     * The superclass runs first on resume, while onPause and onDestroy act on the ad before
     * calling super, mirroring this order.
     */
    @Override
    public void onResume() {
        super.onResume();
        // adView stays null until the posted loadAd has run, so each lifecycle method checks it
        // first.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * The ad is paused before the activity itself pauses.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * After destroy, the AdView is not used again by this activity.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    /**
     * Returns true for share and Up. Every other item, action_menu included, ends at the
     * superclass call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        final int itemId = item.getItemId();

        /** share the app */
        if (itemId == R.id.action_share) {
            // An ACTION_SEND intent with plain text carries the url_App string, and the chooser
            // lets the user pick the receiving app.
            Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
            startActivity(Intent.createChooser(share, "Share with"));
            return true;
        }
        // This builds a MenuDialog for this activity. There is no return here, so control goes on
        // to the home check and then to the superclass.
        if (itemId == R.id.action_menu) {
			final MenuDialog menuDialog = new MenuDialog(this);
		}


        // The toolbar's Up button is handled as a back press.
        if (item.getItemId()==android.R.id.home){
            // The tag and message go to the info log before the back press is performed.
            Log.i("ActionBar", "Atrás!");
            onBackPressed();
            return true;
        }
        // Items not handled above go to the superclass for default handling.
        return super.onOptionsItemSelected(item);
    }

}
