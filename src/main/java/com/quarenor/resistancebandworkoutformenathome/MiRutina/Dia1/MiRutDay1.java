/*
 * Routine day screen that fills a shared content area with one of three fragments, picked by a
 * three-item image carousel, with a title view that follows the choice. onCreate sets up ads,
 * hides the banner container when any subscription flag is true, posts the banner load, shows
 * TabsFragment first, then wires the close, menu and carousel controls. showFragment is the single
 * path for swapping content, and onBackPressed is the single exit, reached from both the back key
 * and the close button. The AdView is created only by the posted load, so the lifecycle overrides
 * guard it against null.
 */
package com.quarenor.resistancebandworkoutformenathome.MiRutina.Dia1;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.favouriteList.FavouriteListActivity1;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import in.goodiebag.carouselpicker.CarouselPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import menu.MenuDialog;
import app.exercise10.TabsFragment;
import app.routine.ui.MuscleTabsFragment;

/**
 * Day 1 routine screen. A carousel of three sections swaps the fragment in the content area, and a
 * banner shows below unless a subscription flag is set.
 */
public class MiRutDay1 extends AppCompatActivity {
	/**
	 * Bound in onCreate. Its adapter holds three drawable items, and their indexes drive
	 * onPageSelected.
	 */
	CarouselPicker carouselPicker;
	private FrameLayout adContainer;
	private AdView adView;
	/**
	 * Looked up in onCreate and rewritten by onPageSelected for each carousel item.
	 */
	TextView titleView;
	private AdSize getAdSize() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		// Turns the container width from pixels into dp. For example, 1080 px at density 2.625
		// gives 411 after truncation.
		float density = outMetrics.density;
		float adWidthPixels = adContainer.getWidth();

		// The width is 0 before layout or while the container is GONE, so the full display width
		// is used then.
		if (adWidthPixels == 0) {
			adWidthPixels = outMetrics.widthPixels;
		}

		int adWidth = (int) (adWidthPixels / density);

		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	private SharedPreferences getPrefs() {
		return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
	}

	/**
	 * Called only from the Runnable posted in onCreate. Each call creates a new AdView and
	 * replaces whatever the container held.
	 */
	private void loadBannerAd() {
		adView = new AdView(this);
		adView.setAdUnitId("YOUR_AD_UNIT_ID");

		// Añade el adView al contenedor
		adContainer.removeAllViews();
		adContainer.addView(adView);

		// Obtén el tamaño dinámico del anuncio
		AdSize adSize = getAdSize();
		// An AdView's size has to be set before its loadAd call.
		adView.setAdSize(adSize);

		// Enviar solicitud de anuncio
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Both flag readers treat a missing key as false, so a fresh install counts as unsubscribed.
	 */
	public boolean hasPrefFlag(String pref) {

		return getPrefs().getBoolean(pref, false);
	}

	public boolean hasPrefEnabled(String pref) {

		return getPrefs().getBoolean(pref, false);
	}

	/**
	 * Every section goes into R.id.content_main_mirut, for the initial fragment and the carousel
	 * alike.
	 */
	public void showFragment(Fragment fragment) {
		// replace removes the fragment currently in the container, so only one section shows at a
		// time. commit applies the change asynchronously.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.content_main_mirut, fragment);
		ft.commit();
	}

	@Override
	public void onBackPressed() {
		// Does not call super. Back always finishes this screen and opens FavouriteListActivity1,
		// and the close button takes the same path.
		finish();
		// finish() does not end this method, so the new activity still starts, launched through
		// the application context.
		Intent intent = new Intent(getApplicationContext(), FavouriteListActivity1.class);
		startActivity(intent);
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mirutday);

		Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(final InitializationStatus initializationStatus) {
				// Realiza cualquier acción inmediata después de la inicialización.
			}
		});

		// Set here so it is in place before the posted loadBannerAd sends the first request.
		RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
				.setTestDeviceIds(Arrays.asList("ABCDEF012345"))
				.build();
		MobileAds.setRequestConfiguration(requestConfiguration);

		adContainer = findViewById(R.id.ad_view_container);

		//region <--- Anuncios --->
		// Verificar el estado de suscripción
		if (hasPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || hasPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || hasPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || hasPrefFlag(SubsActivity.PREF_SUB_ACTIVE)) {
			adContainer.setVisibility(View.GONE); // Esconde el banner
		} else {
			adContainer.setVisibility(View.VISIBLE); // Muestra el banner
		}

		// adView stays null until this posted call runs, and the lifecycle methods check for that.
		adContainer.post(new Runnable() {
			@Override
			public void run() {
				loadBannerAd(); // Carga el anuncio cuando la vista ya está renderizada
			}
		});
		//endregion
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		titleView = findViewById(R.id.t_titulo);

		// Same fragment as case 0, so the start screen matches the carousel's first item.
		TabsFragment fragment = new TabsFragment();
		showFragment(fragment);

		ImageView buttonClose = findViewById(R.id.buttonClose);
		buttonClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		ImageView buttonMenu = findViewById(R.id.buttonMenu);
		buttonMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MenuDialog menuDialog = new MenuDialog(MiRutDay1.this);
			}
		});

		carouselPicker = findViewById(R.id.carouselPicker1);

		List<CarouselPicker.PickerItem> items1 = new ArrayList<>();
		items1.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_8));
		items1.add(new CarouselPicker.DrawableItem(R.drawable.ic_est1));
		items1.add(new CarouselPicker.DrawableItem(R.drawable.ic_tool_14));

		CarouselPicker.CarouselViewAdapter adapter1 = new CarouselPicker.CarouselViewAdapter(this, items1, 0);

		carouselPicker.setAdapter(adapter1);

		// Only onPageSelected does any work; the scroll and state callbacks are empty.
		carouselPicker.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {}

			@Override
			public void onPageSelected(int position) {
				// position indexes items1 in insertion order (ic_tool_8, ic_est1, ic_tool_14). Any
				// other value changes nothing.
				switch (position) {
					case 0:
						// Every selection builds a new fragment instance, so going back to an item
						// rebuilds that section rather than restoring the earlier one.
						TabsFragment fragment = new TabsFragment();
						showFragment(fragment);
						titleView.setText(R.string.sinEquipo);
						break;
					case 1:
						StretchingFragment fragment1 = new StretchingFragment();
						showFragment(fragment1);
						titleView.setText(R.string.estiramientos);
						break;
					case 2:
						MuscleTabsFragment fragment2 = new MuscleTabsFragment();
						showFragment(fragment2);
						titleView.setText(R.string.bandas);
						break;
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {}
		});
    }

	@Override
	public void onDestroy() {
		// adView is still null if the screen closes before the posted loadBannerAd has run.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * The ad pauses before super.onPause and resumes after super.onResume, so it runs only while
	 * the screen is resumed.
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
}
