/*
 * Shows a portrait HIIT screen with three swipeable tabs backed by ViewPager2, each holding a list
 * fragment. The last selected tab is saved as the int "frags" in the "HiitOrden" preferences and
 * reopened on the next launch. An info button opens a bottom dialog with the HIIT title and coach
 * text. The banner logic matches the other screens: four subscription flags in "MyPrf2023_1" hide
 * the container, and a posted loadBanner sizes the banner from the container width. Close and back
 * both finish this screen and start MainActivity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit;

import android.annotation.SuppressLint;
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
import android.view.ViewGroup;
import android.view.Window;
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
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.WorkoutListFragment;
import menu.MenuDialog;
import app.exercise16.ExerciseListFragment;

public class HiitActTabs extends AppCompatActivity {

    /**
     * Holds only the int "frags", the last selected tab position, which is 0, 1 or 2.
     */
    SharedPreferences orderPrefs;

    ViewPager2 pager;
    WorkoutPagerAdapter pagerAdapter;
    private FrameLayout adContainer;
    private AdView bAdView;
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workouts_tabs);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        if (isPrefTrueForKey(SubsActivity.PREF_SUB_MONTHLY) || isPrefTrueForKey(SubsActivity.PREF_SUB_YEARLY) || isPrefTrueForKey(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE))
        {
            adContainer.setVisibility(View.GONE);
        }
        else{
            adContainer.setVisibility(View.VISIBLE);
        }
        // Deferred until after layout so computeAdSize can read the container's real width.
        adContainer.post(this::loadBanner);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                new MenuDialog(HiitActTabs.this);
            }
        });

        ImageView imageView1 = findViewById(R.id.image);
        imageView1.setImageResource(R.drawable.home_toolbar);

        TextView tText = findViewById(R.id.t_titulo);
        tText.setText(R.string.HIIT);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                new HiitActTabs.InfoDialog(HiitActTabs.this);
            }
        });

        // These preferences are separate from the subscription flags file, so the tab choice
        // survives independently of subscription state.
        orderPrefs = getSharedPreferences("HiitOrden", Context.MODE_PRIVATE);
        pager = findViewById(R.id.pager);
        // The adapter takes the activity's lifecycle and fragment manager, so ViewPager2 can
        // create and restore the tab fragments across recreation.
        pagerAdapter = new WorkoutPagerAdapter(getSupportFragmentManager(), getLifecycle());
        pagerAdapter.notifyDataSetChanged();
        pager.setAdapter(pagerAdapter);

        int currentPosition;
        // Defaults to 0, the first tab, when no tab has ever been selected.
        currentPosition = orderPrefs.getInt("frags", 0);
        // The page is set before the mediator attaches. When attach runs, it selects the tab that
        // matches the pager's current item.
        pager.setCurrentItem(currentPosition);

        TabLayout tabs = findViewById(R.id.tabs);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                tabs, pager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Labels are upper-cased resource strings; only positions 0 to 2 exist, because
                // getItemCount returns 3.
                switch (position) {
                    case 0:
                        tab.setText(getResources().getString(R.string.sinEquipo).toUpperCase());
                        break;
                    case 1:
                        tab.setText(getResources().getString(R.string.Equipo).toUpperCase());
                        break;
                    case 2:
                        tab.setText(getResources().getString(R.string.Mix).toUpperCase());
                        break;
                }
            }
        });
        tabLayoutMediator.attach();

        // The listener is added after attach, so the tab selected during restoration does not
        // write the preference again; only later user selections do.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Remember the tab position for the next launch
                switch (tab.getPosition()){
                    case 0:
                        // apply() saves the position in the background without blocking the tab
                        // switch.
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
     * Supplies the three pages in a fixed order that must match the tab labels in onConfigureTab
     * and the saved "frags" positions.
     */
    class WorkoutPagerAdapter extends FragmentStateAdapter {

        ArrayList<Fragment> fragments = new ArrayList<>();

        public WorkoutPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public Fragment createFragment(int position) {

            // The plain Fragment is only a fallback for a position outside 0 to 2, which
            // getItemCount never produces.
            Fragment fragment = new Fragment();

            switch (position){
                case 0:
                    fragment= new ExerciseListFragment();
                    break;
                case 1:
                    fragment= new WorkoutListFragment();
                    break;
                case 2:
                    // This is fully qualified because app.adapter.WorkoutListFragment is already
                    // imported under the same simple name.
                    fragment= new app.workout3.WorkoutListFragment();
                    break;
            }

            return fragment;
        }

        @Override
        public int getItemCount() {
            // Changing this count also needs a matching case in createFragment and a label in
            // onConfigureTab, or new pages fall back to a blank fragment and an empty tab.
            return 3;
        }
    }
    /**
     * Builds and shows the dialog inside its constructor, so callers only need to create it.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show. Full width,
            // bottom gravity and the animation style make the dialog slide in like a bottom sheet.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_workouts);
            // The window layout is set after setContentView so the full-width, wrap-height size
            // applies to the inflated content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView text1 = dialog.findViewById(R.id.textRutina);
            text1.setText(R.string.HIIT);
            TextView text2 = dialog.findViewById(R.id.textCoach);
            text2.setText(R.string.coach_hiit);
            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener () {
                @Override
                public void onClick(View v) {
                    // The dialog is also cancelable, so the back action or an outside tap closes
                    // it just as this button does.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    /**
     * Reads a subscription flag with false as the default, the same lookup as isPrefTrueForKey.
     */
    public boolean isPrefTrue(String key) {
        return getPrefs().getBoolean(key, false);

    }
    private SharedPreferences getPrefs(){
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    public boolean isPrefTrueForKey(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Converts the container width from pixels to dp for an anchored adaptive banner. For example,
     * 720 px at density 2.0 gives 360 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // A GONE or not-yet-measured container reports width 0, so the screen width in pixels is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    private void loadBanner() {
        // Create a new ad view.
        bAdView = new AdView(this);
        bAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Replace ad container with new ad view.
        adContainer.removeAllViews();
        // Clearing the container first ensures it holds only this one AdView.
        adContainer.addView(bAdView);

        // Calculate the adaptive ad size.
        AdSize adSize = computeAdSize();

        // Set the adaptive ad size on the ad view.
        bAdView.setAdSize(adSize);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        bAdView.loadAd(adRequest);
    }
    @Override
    public void onPause() {
        // The banner exists only after the posted loadBanner has run, so a pause before then is
        // skipped.
        if (bAdView != null) {
            bAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bAdView != null) {
            bAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Destroying the banner before super.onDestroy releases its resources while the activity
        // is still valid.
        if (bAdView != null) {
            bAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back finishes this screen and explicitly opens MainActivity instead of returning to the
        // previous activity.
        finish();
        Intent i = new Intent(HiitActTabs.this, MainActivity.class);
        startActivity(i);
    }
}
