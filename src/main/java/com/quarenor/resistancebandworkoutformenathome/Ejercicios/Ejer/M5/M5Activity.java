/*
 * Builds one exercise group's screen: a fixed header image, title and picture, a two-page pager of
 * exercise fragments with icon tabs, and an adaptive banner that is hidden when any subscription
 * flag in shared preferences reads true. onCreate wires everything in a set order: ads setup,
 * banner visibility, a posted banner load, header content, buttons, then the pager, tabs and
 * description text. The pager, its tab mediator and the tab listener all depend on the same two
 * positions that ExerciseTabAdapter.getItemCount returns. The AdView exists only after the posted
 * load runs, so the pause, resume and destroy overrides check it for null.
 */
package com.quarenor.resistancebandworkoutformenathome.Ejercicios.Ejer.M5;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.exercises3.ExerciseListFragment;
import app.exercises3.ExercisesFragment;
import menu.MenuDialog;

/**
 * All screen state is built in onCreate. After that, only adContainer and adView are shared,
 * between the banner methods and the lifecycle overrides.
 */
public class M5Activity extends AppCompatActivity {

    /**
     * Holds R.id.pager after onCreate. The adapter and the tab mediator both attach to this one
     * instance.
     */
    ViewPager2 viewPager;
    /**
     * Supplies two pages, and that count must match the tab and description switches in onCreate.
     */
    ExerciseTabAdapter pagerAdapter;

    private FrameLayout adContainer;
    /**
     * Each loadBannerAd call creates a new one, so it is null from onCreate until the posted load
     * runs.
     */
    private AdView adView;
    /**
     * Gets an anchored adaptive banner size from the container's width in dp, and falls back to
     * the display width when the container has no width yet.
     */
    private AdSize getAdSize() {
        // outMetrics receives the display density, used as the divisor, and the display pixel
        // width, used as the fallback.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The division below turns pixels into dp. For example, a 1080 px container at density 2.75
        // gives 392 dp.
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // The container reports a width of 0 until it has been laid out, so the full screen width
        // is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        // Asks the ads library for a banner height suited to adWidth dp in the current
        // orientation. The result goes to setAdSize before loadAd.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Opens the file by name in private mode on every call. isPrefEnabled reads through this
     * method, while isFlagSet opens the same file directly.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences(
                "MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Runs only from the Runnable posted in onCreate, after layout, so getAdSize can read a real
     * container width.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears any earlier view, so the container holds only the ad view created here.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is set after the view joins the container, and setAdSize has to run before
        // loadAd on an AdView.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // A default request with no extras. The test device list registered in onCreate applies to
        // it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Reads the shared "MyPrf2023_1" file and returns false for a key that was never written.
     */
    public boolean isPrefEnabled(String flag) {
        return getPrefs().getBoolean(flag, false);
    }
    /**
     * Same file and default as isPrefEnabled, so both return the same value for the same key.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences prefs = getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        boolean flagValue = prefs.getBoolean(flag, false);

        return flagValue;
    }
    /**
     * Order matters here: the request configuration is set before the posted banner load, and
     * view2 gets its first text before the tab listener is added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so nothing here waits for initialization, and the
        // banner load is posted independently.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
        });
        // Registers the test device ID globally before any ad request from this screen.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // All four flags come from the "MyPrf2023_1" file and read false when absent, so a fresh
        // install shows the banner. Any one set to true hides the container.
        boolean PreVenta = isFlagSet(SubsActivity.PREF_SUB_MONTHLY);
        boolean PreVentaM = isFlagSet(SubsActivity.PREF_SUB_YEARLY);
        boolean PreVentaA = isFlagSet(SubsActivity.PREF_SUB_LIFETIME);
        boolean Semanal = isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE);
        // The container is visible only when all four flags are false. For example, if only the
        // yearly flag is true, PreVentaM is true and the container becomes GONE.
        if (!PreVenta && !PreVentaA && !PreVentaM && !Semanal) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        // Posting defers the load until after the first layout pass, when adContainer.getWidth()
        // can return a measured width for getAdSize().
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread whatever visibility was chosen above. While the container
                // is GONE its width reads 0, and getAdSize uses the display width.
                loadBannerAd();
            }
        });

        //Forzar la orientación del dispositivo en modo vertical
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The musculo6 image, the musculo_6 title and the hiit_09 picture are the only header
        // values that differ from M6Activity, which uses the same activity_m layout.
        ImageView muscleImage = findViewById(R.id.muscle_image);
        muscleImage.setImageResource(R.drawable.musculo6);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(R.string.musculo_6);

        ImageView image = findViewById(R.id.image);
        image.setImageResource(R.drawable.hiit_09);

        //Cerrar la actividad
        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Closes only this screen and returns to the activity below it in the task.
                finish();
            }
        });
        ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // An ACTION_SEND intent with a text/plain type lets any app that accepts shared
                // text receive the link.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Sends the app link from R.string.url_App as plain text through the system
                // chooser.
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                // createChooser shows the system app picker, titled "Share with", on every tap
                // instead of using a default app.
                startActivity(Intent.createChooser(intent, "Share with"));
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The MenuDialog instance is not kept; the only action here is constructing it
                // with this activity.
                new MenuDialog(M5Activity.this);
            }
        });

        //Tabs
        viewPager = findViewById(R.id.pager);
        // FragmentStateAdapter ties page fragments to the activity's fragment manager and
        // lifecycle, and builds each one through createFragment when its page is needed.
        pagerAdapter = new ExerciseTabAdapter(getSupportFragmentManager(), getLifecycle());
        pagerAdapter.notifyDataSetChanged();
        // Once the adapter is set, the pager reads getItemCount and shows pages 0 and 1, starting
        // at 0.
        viewPager.setAdapter(pagerAdapter);

        // Each tab needs its own inflated view, because a view can be attached to only one parent.
        // Inflating with a null parent leaves the attaching to the tab.
        View firstTabView = getLayoutInflater().inflate(R.layout.customtab, null);
        View firstTabIcon = firstTabView.findViewById(R.id.icon);
        firstTabIcon.setBackgroundResource(R.drawable.ic_tool_11);

        View secondTabView = getLayoutInflater().inflate(R.layout.customtab, null);
        View secondTabIcon = secondTabView.findViewById(R.id.icon);
        secondTabIcon.setBackgroundResource(R.drawable.ic_tool_14);

        TabLayout tabLayut = findViewById(R.id.tabs);
        // The mediator creates one tab per adapter page and keeps tab selection in step with the
        // pager position, so a swipe also fires onTabSelected below.
        new TabLayoutMediator(tabLayut, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                // Positions match getItemCount() of 2, and any other position keeps the default
                // tab look.
                switch (position) {
                    case 0:
                        tab.setCustomView(firstTabView);
                        break;
                    case 1:
                        tab.setCustomView(secondTabView);
                        break;
                }
            }
        }).attach();

        // Declared final so the anonymous listener below can capture it.
        final TextView view2 = findViewById(R.id.titulo_desc);
        // Matches page 0, where the pager starts, so the description is right before any tab
        // callback runs.
        view2.setText(R.string.sinEquipo);
        // This listener only changes the description, because the page itself switches through the
        // mediator. Unselected and reselected events are ignored.
        tabLayut.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab arg0) {}
            @Override
            public void onTabReselected(TabLayout.Tab n) {}
            @Override
            public void onTabSelected(TabLayout.Tab tab0) {
                // Cases 0 and 1 mirror the page and tab positions, so they must change together
                // when pages are added.
                switch (tab0.getPosition()) {
                    case 0: view2.setText(R.string.sinEquipo);
                        break;
                    case 1: view2.setText(R.string.bandas);
                        break;
                }
            }
        });

    }

    /**
     * Releases the AdView before the activity's own teardown in super.onDestroy.
     */
    @Override
    public void onDestroy() {
        // adView stays null until the posted loadBannerAd has run, so a pause, resume or destroy
        // before then skips the ad calls.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The ad is paused before super.onPause, and onResume resumes it after super.onResume, so it
     * runs only while the activity is resumed.
     */
    @Override
    public void onPause() {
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

    /**
     * An inner class, so each instance holds a reference to the enclosing activity. Pages are
     * created on demand through createFragment.
     */
    class ExerciseTabAdapter extends FragmentStateAdapter {
        public ExerciseTabAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        ArrayList<Fragment> fragments = new ArrayList<>();

        /**
         * The pager calls this with 0 or 1. Position 0 gives a new ExercisesFragment and position
         * 1 gives a new ExerciseListFragment.
         */
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Positions other than 0 and 1 fall back to an empty Fragment, so the @NonNull return
            // always holds. With getItemCount() at 2, those positions are not requested.
            Fragment fragment = new Fragment();
            switch (position) {
                case 0: fragment = new ExercisesFragment(); break;
                case 1: fragment = new ExerciseListFragment(); break;
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Must stay equal to the positions handled in createFragment, onConfigureTab and the
            // tab listener below.
            return 2;
        }
    }



}
