/*
 * Shows one muscle-group screen with a fixed image, title and description, and two tabs in a
 * ViewPager2 that host ExerciseListFragment and ExercisesFragment. The header has close, share and
 * menu buttons. An adaptive banner ad is loaded into a container after the first layout pass, and
 * the container is hidden when any subscription flag in shared preferences is true. Choosing a tab
 * swaps the description text. The activity's pause, resume and destroy callbacks are passed on to
 * the banner.
 */
package com.quarenor.resistancebandworkoutformenathome.Ejercicios.Ejer.M7;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.Arrays;

import menu.MenuDialog;
import app.exercises6.ExerciseListFragment;
import app.exercises6.ExercisesFragment;

public class M7Activity extends AppCompatActivity {

    ViewPager2 viewPager;
    TabPagerAdapter pagerAdapter;
    /**
     * Created only inside loadBannerAd, so it stays null until the posted runnable has run; every
     * lifecycle callback below checks for null first.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Converts the container width from pixels to dp and asks for an anchored adaptive banner of
     * that width. For example, a width of 1080 px at density 2.75 gives 392.7, which the int cast
     * truncates to 392 dp.
     */
    private AdSize computeAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Dividing pixels by the density gives dp, the unit the adaptive size call takes.
        float density = outMetrics.density;

        // This is 0 before the first layout pass, and also while the container is GONE, so the
        // fallback below uses the full screen width.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription flags are read from this private preferences file; FavouriteListActivity opens
     * the same file name.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * removeAllViews runs before addView, so a repeated call leaves only the newest AdView in the
     * container. The size is set before loadAd is called.
     */
    private void loadBannerAd() {
        String adUnitId;

        // Step 1 - Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        adUnitId ="ca-app-pub-0000000000000000/0000000000";
        adView.setAdUnitId(adUnitId);
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Reads the same boolean as isPrefSet. A missing key counts as false, which means not
     * subscribed.
     */
    public boolean isPrefEnabled(String pref){
        return getPrefs().getBoolean(pref,false);
    }

    public boolean isPrefSet(String pref) {
        return getPrefs().getBoolean(pref,false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so banner loading does not wait for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());

        // BEGIN MAKING BANNER

        adContainer = findViewById(R.id.ad_view_container);
        // If any one flag is true, the banner container is hidden. Visibility is decided only
        // here, once per onCreate.
        if(isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY)  ||  isPrefSet(SubsActivity.PREF_SUB_LIFETIME)  ||  isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE) )
            adContainer.setVisibility(View.GONE);
        else
            adContainer.setVisibility(View.VISIBLE);
        //banner setup
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting to the container delays this call until after layout, so computeAdSize
                // can read the real width. It runs even when the container is GONE, and in that
                // case the screen-width fallback applies.
                loadBannerAd();
            }
        });

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ImageView imageView = findViewById(R.id.muscle_image);
        imageView.setImageResource(R.drawable.musculo8);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(R.string.musculo_13);



        ImageView clases = findViewById(R.id.image);
        clases.setImageResource(R.drawable.clases_05);
        ImageView bc = findViewById(R.id.buttonClose);
        bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ImageView shareButton = findViewById(R.id.buttonShare);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the app's link as plain text through the system chooser.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                sendIntent.setType("text/plain");

                Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                startActivity(shareIntent);}

        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);

        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MenuDialog dlg = new MenuDialog(M7Activity.this);
            }
        });

        viewPager = findViewById(R.id.pager);
        // The adapter is tied to this activity's fragment manager and lifecycle, so ViewPager2 can
        // save and restore the page fragments with the activity.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),getLifecycle());

        pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);
        LayoutInflater li1 = getLayoutInflater();
        // Each tab view is inflated once and given to exactly one tab in onConfigureTab, because a
        // view can have only one parent.
        View tabViewOne = li1.inflate(R.layout.customtab, null);
        tabViewOne.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_tool_11);
        LayoutInflater li2 = getLayoutInflater();
        View tabViewTwo = li2.inflate(R.layout.customtab, null);
        tabViewTwo.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_tool_14);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // The mediator makes one tab for each adapter item, two here, and passes positions 0 and 1
        // to this strategy.
        TabLayoutMediator taLayout = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                switch(position){

                    case 0: tab.setCustomView(tabViewOne);
                        break;
                    case 1: tab.setCustomView(tabViewTwo);
                        break;
                }
            }});
        // attach must come after viewPager.setAdapter, because TabLayoutMediator throws if the
        // pager has no adapter yet.
        taLayout.attach();
        TextView desc = findViewById(R.id.titulo_desc);
        // Matches tab 0, which is selected first; after that the listener below keeps the text in
        // step with the tab.
        desc.setText(R.string.sinEquipo);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // Uses the same position order as onConfigureTab and createFragment: 0 for the
                // first list, 1 for the second.
                switch(tab.getPosition()){

                    case 0: desc.setText(R.string.sinEquipo);
                        break;
                    case 1: desc.setText(R.string.bandas);
                        break;
                }
            }
        });

    }

    /**
     * Builds a new fragment each time ViewPager2 asks for a page; the fragments list is never
     * filled or read.
     */
    class TabPagerAdapter extends FragmentStateAdapter {

        ArrayList<Fragment> fragments = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager,lifecycle);
        }

        @Override
        public Fragment createFragment(int position) {

            // This plain Fragment is returned only for positions other than 0 and 1, and
            // getItemCount stops ViewPager2 from asking for those.
            Fragment fragment = new Fragment();

            switch (position) {
                case 0: fragment = new ExerciseListFragment();
                    break;
                case 1: fragment = new ExercisesFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy; a null check covers the case where the
        // posted load never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused before the activity's own pause handling and resumed after
            // super.onResume below.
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
