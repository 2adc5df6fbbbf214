/*
 * Hosts a routine screen that pairs a three-page carousel with a swappable content area and an
 * optional banner ad. onCreate sets up the Mobile Ads SDK and shows or hides the banner container
 * from subscription flags kept in private shared preferences. It then posts the banner load so
 * that it runs after layout, and shows the first fragment. Each carousel page selection replaces
 * the fragment through showFragment and updates the title text. adView is only assigned once the
 * posted load runs, so the lifecycle overrides check it for null before passing pause, resume and
 * destroy on to it.
 */
package com.quarenor.resistancebandworkoutformenathome.MiRutina.Dia6;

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
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.favouriteList.FavouriteListActivity6;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import in.goodiebag.carouselpicker.CarouselPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import velsaro.BandTabsFragment;
import stretching6.StretchFragment;
import app.workout6.MuscleTabsFragment;
import menu.MenuDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MiRutDay6 extends AppCompatActivity{

    // Banner ad variables....
    private FrameLayout adContainer;
    /**
     * Stays null until the Runnable posted in onCreate calls loadBannerAd, and each call replaces
     * it with a new instance.
     */
    private AdView adView;
    CarouselPicker carouselPicker;
    TextView titleView;


    /**
     * Computes an anchored adaptive banner size for the current orientation from the container
     * width in density-independent pixels. For example, a 1080-pixel container at density 2.75
     * gives (int)(1080 / 2.75) = 392.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A container that has not been laid out, or one set to GONE, reports a width of 0, so the
        // full display width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Return the optimal size depends on your container width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MiRutDay6.this, (int) (adWidthPixels / density));
    }

    /**
     * Opens the app-private preferences store that both flag readers query. The store is looked up
     * by name on each call rather than held in a field.
     */
    private SharedPreferences getPrefs(){
        SharedPreferences prf = getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
        return prf;
    }

    /**
     * Builds a fresh AdView, makes it the container's only child, sizes it and requests an ad. It
     * reads the container width, so it depends on the post in onCreate to run after layout.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");  // Remplace con tu ID de bloque de anuncios
        // Clearing existing children keeps a repeated call from stacking banners inside the
        // container.
        adContainer.removeAllViews();  // Limpiar cualquier vista existente
        adContainer.addView(adView);

        // The size is set before loadAd because the ad request needs a size already assigned to
        // the AdView.
        AdSize adSize = buildAdSize();

        // Set the ad size of the banner.
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Returns the stored boolean for key, or false when the key is absent. readBooleanFlag below
     * reads the same store in the same way.
     */
    public boolean readBooleanPref(String key)
    {
        Boolean result = getPrefs().getBoolean(key, false);

        return result;
    }

    public boolean readBooleanFlag(String key)
    {
        Boolean result = getPrefs().getBoolean(key, false);

        return  result;
    }

    /**
     * Finishes this screen and then launches FavouriteListActivity6, so leaving always opens that
     * list. The close button reuses this path.
     */
    @Override
    public void onBackPressed() {

        finish();
        startActivity(new Intent(getApplicationContext(), FavouriteListActivity6.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirutday);

        String versionSDK = MobileAds.getVersion();
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + versionSDK);

        // The completion callback is empty, so nothing waits for initialization before the banner
        // load is posted.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device ID as a test device for ad requests made after this point,
        // including the posted banner load.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());


        // Banner ad declarations
        adContainer = findViewById(R.id.ad_view_container);

        // If any of the four subscription keys is true, the banner area is hidden. A missing key
        // reads as false, so with no stored flags the banner shows.
        if (readBooleanFlag(SubsActivity.PREF_SUB_MONTHLY) || readBooleanFlag(SubsActivity.PREF_SUB_YEARLY) || readBooleanFlag(SubsActivity.PREF_SUB_LIFETIME)
                || readBooleanPref(SubsActivity.PREF_SUB_ACTIVE)) {

            adContainer.setVisibility(View.GONE);
        }
        else
        {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBannerAd until the container is attached and measured, so buildAdSize
        // can read a real width. The load runs whether the container is visible or GONE.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Kept in a field because the carousel listener rewrites the title on every page change.
        titleView = findViewById(R.id.t_titulo);

        // Inicializar el contenedor del fragmento con el primer fragmento
        showFragment(new MuscleTabsFragment());


        // BOTON CERRAR
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Close delegates to onBackPressed, so both exits finish this screen and open the
        // favourites list.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // BOTON MENU
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new MenuDialog is constructed on every tap, with this activity passed to it.
                new MenuDialog(MiRutDay6.this);
            }
        });

        // CAROUSEL PICKER

        carouselPicker = findViewById(R.id.carouselPicker1);

        // The order of the items fixes the page indices used in onPageSelected: 0, 1 and 2 match
        // the three fragments in the switch, in the same order.
        List<CarouselPicker.PickerItem> items = new ArrayList<>();

        items.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_8));
        items.add(new CarouselPicker.DrawableItem(R.drawable.ic_est1));
        items.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_14));


        CarouselPicker.CarouselViewAdapter adapter = new CarouselPicker.CarouselViewAdapter(this, items, 0);
        carouselPicker.setAdapter(adapter);

        // Carousel listener

        carouselPicker.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageSelected(int state) {  // en que fragmento vamos a estar

                // The argument is the index of the newly selected page. Each selection builds a
                // new fragment and replaces the current one, so nothing is kept across switches.
                // For example, index 2 shows BandTabsFragment with the bands title. Any index
                // outside 0–2 changes nothing.
                switch (state) {
                    case 0 :
                        showFragment(new MuscleTabsFragment());
                        titleView.setText(R.string.sinEquipo);
                        break;
                    case 1 :
                        showFragment(new StretchFragment());
                        titleView.setText(R.string.estiramientos);
                        break;
                    case 2 :
                        showFragment(new BandTabsFragment());
                        titleView.setText(R.string.bandas);
                        break;
                }
            }
        });
    }

    /**
     * Replaces whatever fills the content container with the given fragment. commit schedules the
     * change rather than running it at once, and it throws if called after the activity state has
     * been saved.
     */
    public void showFragment(Fragment fragment) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main_mirut, fragment);
        transaction.commit();
    }

    @Override
    public void onDestroy() {
        // adView is null here if the posted load never ran, so the destroy is skipped in that
        // case.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner before the superclass pause, the reverse of the order used in
        // onResume.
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
