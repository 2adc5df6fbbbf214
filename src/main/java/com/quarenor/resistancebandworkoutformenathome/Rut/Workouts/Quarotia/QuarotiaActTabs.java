/*
 * Hosts a portrait-only screen with three swipeable tabs of exercise and workout lists, a header
 * with close, menu and info buttons, and an adaptive banner ad. onCreate wires everything
 * together. It reads subscription flags from one preference store to show or hide the ad
 * container, defers the ad load until the container is laid out, and restores the last selected
 * tab from a second store. A tab listener writes each new selection back under the key "frags", so
 * the screen reopens on that tab. The AdView is created lazily by loadAd, and the lifecycle
 * overrides pause, resume and destroy it only once it exists.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.workout.catalog.WorkoutListFragment;
import app.workout.list.ExerciseListFragment;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.MenuDialog;

import java.util.ArrayList;
import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class QuarotiaActTabs extends AppCompatActivity {
    QuarotiaPagerAdapter pagerAdapter;
    androidx.viewpager2.widget.ViewPager2 viewPager;
    /**
     * Store that holds only the last selected tab index; it is assigned in onCreate before the tab
     * listener that writes to it is registered.
     */
    SharedPreferences orderPrefs;

    /**
     * Stays null until the runnable posted in onCreate calls loadAd, which is why every lifecycle
     * override checks for null first.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Converts the container width from pixels to dp for the adaptive banner size, e.g. a 1080 px
     * container at density 2.625 gives 411 dp. The int cast truncates.
     */
    private AdSize getAdSize() {
        Display windowManager = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidth = adContainer.getWidth();

        // Before the container has been laid out its width is 0, so the full screen width in
        // pixels is used instead.
        if (adWidth == 0) {
            adWidth = outMetrics.widthPixels;
        }

        int adWidthDp = (int) (adWidth / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

    /**
     * Shared store for the subscription and no-ads flags; both lookup methods below read from it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private void loadAd() {
        // A new AdView is built on each call, and removeAllViews drops any earlier one so the
        // container holds a single banner.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set before loadAd because an AdView needs a size before it can request an
        // ad.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
    }

    public boolean isPrefEnabled(String PrefNoAds) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(PrefNoAds, false);
    }

    /**
     * Same lookup as isPrefEnabled: a missing key reads as false, so with no flags stored the user
     * counts as not subscribed.
     */
    public boolean isSubscriptionFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    @Override
    public void onBackPressed() {
        // Both the back key and the close button end here, which finishes this screen and starts
        // MainActivity.
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.activity_workouts_tabs);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is left empty, so nothing here waits for initialization before
        // the banner is requested.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The configuration is applied in onCreate, while the ad request is only built later in
        // the posted loadAd call.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ad_view_container);

        // Any one of the four flags is enough to hide the container; for example, with only the
        // yearly flag true it becomes GONE.
        if (isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(android.view.View.GONE);
        } else {
            adContainer.setVisibility(android.view.View.VISIBLE);
        }

        // Posting delays loadAd until after layout, so getAdSize can read the container's measured
        // width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        ImageView buttonClose = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonClose);
        buttonClose.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonMenu);
        buttonMenu.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                MenuDialog menuDialog = new MenuDialog(QuarotiaActTabs.this);
            }
        });

        ImageView image = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.image);
        image.setImageResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.home_toolbar);

        TextView t_titulo = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.t_titulo);
        t_titulo.setText(com.quarenor.resistancebandworkoutformenathome.R.string.QUAROTIA);

        ImageView buttonInfo = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonInfo);
        buttonInfo.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // The InfoDialog constructor builds and shows the dialog itself, so the reference
                // is not used afterwards.
                InfoDialog infoDialog = new InfoDialog(QuarotiaActTabs.this);
            }
        });

        orderPrefs = getSharedPreferences("QuarotiaOrden", MODE_PRIVATE);

        viewPager = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.pager);
        pagerAdapter = new QuarotiaPagerAdapter(getSupportFragmentManager(), getLifecycle());
        pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);

        // Defaults to 0, the first tab, when no selection has been saved yet.
        int lastTabPosition = orderPrefs.getInt("frags", 0);
        viewPager.setCurrentItem(lastTabPosition);

        TabLayout tabLayout = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.tabs);
        // Titles follow the same position order as createFragment: 0 ExerciseListFragment, 1
        // WorkoutListFragment, 2 the ui2 list.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                switch (position) {
                    case 0:
                        tab.setText(getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sinEquipo).toUpperCase());
                        break;
                    case 1:
                        tab.setText(getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Equipo).toUpperCase());
                        break;
                    case 2:
                        tab.setText(getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.Mix).toUpperCase());
                        break;
                }
            }
        });

        // attach requires the pager to already have its adapter, which is why setAdapter runs
        // earlier; it also selects the tab matching the current item.
        tabLayoutMediator.attach();

        // The listener is added after attach, so the tab selected while restoring is not saved
        // again; only later changes made by tapping or swiping are written.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Save the tab position
                switch (tab.getPosition()) {
                    // The stored value always equals the tab position, and only positions 0 to 2
                    // exist because getItemCount returns 3.
                    case 0:
                        orderPrefs.edit().putInt("frags", 0).apply();
                        break;
                    case 1:
                        orderPrefs.edit().putInt("frags", 1).apply();
                        break;
                    case 2:
                        orderPrefs.edit().putInt("frags", 2).apply();
                        break;
                }
            }
        });
    }

    /**
     * The fragments are created on demand by position, and the state adapter keeps their saved
     * state across page changes.
     */
    class QuarotiaPagerAdapter extends FragmentStateAdapter {
        ArrayList<Fragment> fragments = new ArrayList<>();

        public QuarotiaPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // A plain empty Fragment is the fallback for any position outside 0 to 2, which
            // getItemCount never produces.
            Fragment fragment = new Fragment();
            switch (position) {
                case 0:
                    fragment = new ExerciseListFragment();
                    break;
                case 1:
                    fragment = new WorkoutListFragment();
                    break;
                case 2:
                    // Fully qualified because its simple name clashes with the imported catalog
                    // WorkoutListFragment.
                    fragment = new app.workout.ui2.WorkoutListFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Must stay in step with the three cases in createFragment and onConfigureTab, or the
            // extra pages would get a blank fragment and no title.
            return 3; // Number of tabs
        }
    }

    public class InfoDialog {
        InfoDialog(Context context) {
            // The dialog opens without a title, with a transparent window background so only the
            // layout is drawn, at full width and anchored to the bottom.
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.dialog_info_workouts);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The animation style is set on the window attributes before show, so it applies when
            // the dialog opens.
            dialog.getWindow().getAttributes().windowAnimations = com.quarenor.resistancebandworkoutformenathome.R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView text_rutina = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textRutina);
            text_rutina.setText(com.quarenor.resistancebandworkoutformenathome.R.string.QUAROTIA);
            TextView text_coach = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textCoach);
            text_coach.setText(com.quarenor.resistancebandworkoutformenathome.R.string.coach_quarotia);
            ((Button) dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The OK button closes the dialog; because it is cancelable, back or an
                    // outside tap also closes it.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Destroyed before super so the banner is released while the activity still exists; it is
        // skipped if loadAd never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner as the screen leaves the foreground, skipped if the ad view has not
        // been created yet.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes after super, mirroring onPause, and does nothing if the posted ad load has not
        // run yet.
        if (adView != null) {
            adView.resume();
        }
    }
}
