/*
 * Runs one step of a stretching warm-up routine. It locks the screen to portrait, places a
 * StretchStepFragment in the main content area, sets an image from WaEnt08, and wires an info
 * button and a close button to two dialogs pinned to the bottom of the screen. Four flags in one
 * SharedPreferences file decide whether ads show: if any flag is true, the banner container is
 * hidden and the interstitial is skipped. An interstitial is loaded at creation and offered only
 * when the user exits through the close dialog. The banner follows the activity's pause, resume
 * and destroy callbacks.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est08.w;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est08.WaEnt08;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import java.util.Arrays;
import java.util.List;

import app.stretch.StretchStepFragment;

public class ActivityFrags extends AppCompatActivity {

    /**
     * Null until the load callback stores an ad, and set back to null if loading fails, so an exit
     * before loading finishes shows no interstitial.
     */
    private InterstitialAd interstitialAd;
    /**
     * Looked up in onCreate; createAdSize reads its width, so it must be assigned before
     * loadBannerAd runs.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until loadBannerAd runs from the posted runnable, so every lifecycle callback
     * checks for null before using it.
     */
    private AdView bannerAdView;

    /**
     * A non-static inner class so its handlers can call this activity's finish, startActivity and
     * showInterstitialIfAllowed. Building an instance builds and shows the dialog at once, and no
     * reference to it is kept.
     */
    private class CloseRoutineDialog {
        private CloseRoutineDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            // Full width, wrapped height, and bottom gravity pins it to the bottom edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The close icon and the continue button only dismiss, so the routine keeps running;
            // only the exit button leaves the activity.
            ImageView closeMyDialog = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);

            closeMyDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exit path: finish the activity, open WaEnt08, then offer the interstitial.
                    // finish only asks for the activity to close, so the lines after it still run
                    // in this handler.
                    finish();
                    startActivity(new Intent(getApplicationContext(), WaEnt08 .class));
                    showInterstitialIfAllowed();
                }
            });

            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Static, so any Context can build it. It fills fifteen numbered rows from WaEnt08's static
     * fields: a title, a GIF URL and the same shared seconds text in every row.
     */
    public static class NoEquipmentDialog {
        public NoEquipmentDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((ImageView) dialog.findViewById(R.id.buttonCerrar)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            ((TextView) dialog.findViewById(R.id.text01)).setText(WaEnt08.title1);
            ((TextView) dialog.findViewById(R.id.text02)).setText(WaEnt08.title2);
            ((TextView) dialog.findViewById(R.id.text03)).setText(WaEnt08.title3);
            ((TextView) dialog.findViewById(R.id.text04)).setText(WaEnt08.title4);
            ((TextView) dialog.findViewById(R.id.text05)).setText(WaEnt08.title5);
            ((TextView) dialog.findViewById(R.id.text06)).setText(WaEnt08.title6);
            ((TextView) dialog.findViewById(R.id.text07)).setText(WaEnt08.title7);
            ((TextView) dialog.findViewById(R.id.text08)).setText(WaEnt08.title8);
            ((TextView) dialog.findViewById(R.id.text09)).setText(WaEnt08.title9);
            ((TextView) dialog.findViewById(R.id.text10)).setText(WaEnt08.title10);
            ((TextView) dialog.findViewById(R.id.text11)).setText(WaEnt08.title11);
            ((TextView) dialog.findViewById(R.id.text12)).setText(WaEnt08.title12);
            ((TextView) dialog.findViewById(R.id.text13)).setText(WaEnt08.title13);
            ((TextView) dialog.findViewById(R.id.text14)).setText(WaEnt08.title14);
            ((TextView) dialog.findViewById(R.id.text15)).setText(WaEnt08.title15);

            // Each Glide call loads its URL asynchronously into the view, so images can arrive
            // after the dialog is already on screen.
            GifImageView g_gif01 = dialog.findViewById(R.id.gif01);
            com.bumptech.glide.Glide.with(context).load(WaEnt08.gifUrl1).into(g_gif01);

            GifImageView g_gif02 = dialog.findViewById(R.id.gif02);
            com.bumptech.glide.Glide.with(context).load(WaEnt08.gifUrl2).into(g_gif02);

            GifImageView g_gif03 = dialog.findViewById(R.id.gif03);
            com.bumptech.glide.Glide.with(context).load(WaEnt08.gifUrl3).into(g_gif03);

            GifImageView g_gif04 = dialog.findViewById(R.id.gif04);
            com.bumptech.glide.Glide.with(context).load(WaEnt08.gifUrl4).into(g_gif04);

            GifImageView g_gif05 = dialog.findViewById(R.id.gif05);
            com.bumptech.glide.Glide.with(context).load(WaEnt08.gifUrl5).into(g_gif05);

            GifImageView g_gif06 = dialog.findViewById(R.id.gif06);
            com.bumptech.glide.Glide.with(context).load(WaEnt08.gifUrl6).into(g_gif06);

            GifImageView g_gif07 = dialog.findViewById(R.id.gif07);
            com.bumptech.glide.Glide.with(context).load(WaEnt08.gifUrl7).into(g_gif07);

            GifImageView g_gif08 = dialog.findViewById(R.id.gif08);
            com.bumptech.glide.Glide.with(context).load(WaEnt08.gifUrl8).into(g_gif08);

            GifImageView g_gif09 = dialog.findViewById(R.id.gif09);
            com.bumptech.glide.Glide.with(context).load(WaEnt08.gifUrl9).into(g_gif09);

            GifImageView g_gif10 = dialog.findViewById(R.id.gif10);
            com.bumptech.glide.Glide.with(context).load(WaEnt08.gifUrl10).into(g_gif10);

            GifImageView g_gif11 = dialog.findViewById(R.id.gif11);
            com.bumptech.glide.Glide.with(context).load(WaEnt08.gifUrl11).into(g_gif11);

            GifImageView g_gif12 = dialog.findViewById(R.id.gif12);
            com.bumptech.glide.Glide.with(context).load(WaEnt08.gifUrl12).into(g_gif12);

            GifImageView g_gif13 = dialog.findViewById(R.id.gif13);
            com.bumptech.glide.Glide.with(context).load(WaEnt08.gifUrl13).into(g_gif13);

            GifImageView g_gif14 = dialog.findViewById(R.id.gif14);
            com.bumptech.glide.Glide.with(context).load(WaEnt08.gifUrl14).into(g_gif14);

            GifImageView g_gif15 = dialog.findViewById(R.id.gif15);
            com.bumptech.glide.Glide.with(context).load(WaEnt08.gifUrl15).into(g_gif15);

            ((TextView) dialog.findViewById(R.id.secs01)).setText(WaEnt08.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs02)).setText(WaEnt08.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs03)).setText(WaEnt08.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs04)).setText(WaEnt08.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs05)).setText(WaEnt08.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs06)).setText(WaEnt08.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs07)).setText(WaEnt08.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs08)).setText(WaEnt08.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs09)).setText(WaEnt08.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs10)).setText(WaEnt08.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs11)).setText(WaEnt08.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs12)).setText(WaEnt08.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs13)).setText(WaEnt08.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs14)).setText(WaEnt08.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs15)).setText(WaEnt08.exerciseSeconds);

            // Shown only after every row has been bound, so the user never sees an empty row
            // waiting for its text.
            dialog.show();
        }
    }

    /**
     * Converts the container width from pixels to dp for an anchored adaptive banner. For example,
     * 1080 px at density 2.75 gives 392.7, which the cast cuts to 392 dp.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidth = adContainer.getWidth();

        // Fall back to the screen width while the container is not laid out yet
        if (adWidth == 0) {
            // A view that has not been laid out reports width 0, and the full screen width in
            // pixels is used in that case.
            adWidth = outMetrics.widthPixels;
        }

        // The int cast truncates toward zero, so the banner never asks for more width than is
        // available.
        int adWidthDp = (int) (adWidth / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

    /**
     * One private preferences file holds every subscription and purchase flag; this class only
     * reads those flags.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private void loadBannerAd() {
        bannerAdView = new AdView(this);
        // The unit id has to be set before loadAd is called.
        bannerAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing the container first means a repeated call replaces the banner instead of
        // stacking a second one.
        adContainer.removeAllViews();
        adContainer.addView(bannerAdView);

        // The size is set after the view is attached and before loadAd, which needs a size to make
        // the request.
        AdSize adSize = createAdSize();
        bannerAdView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    /**
     * An absent key reads as false, so a flag that was never written counts as not bought.
     */
    public boolean isPurchased(String productId) {
        SharedPreferences purchasePrefs = getPreferences();
        return purchasePrefs.getBoolean(productId, false);
    }

    /**
     * Same file and same false default as isPurchased; the two lookups differ only in name.
     */
    public boolean isSubscribed(String productId) {
        SharedPreferences subscriptionPrefs = getPreferences();
        return subscriptionPrefs.getBoolean(productId, false);
    }

    /**
     * replace removes any fragment already in content_main. commit schedules the change, so the
     * new fragment is not attached when this method returns.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // super is never called, so Back opens the exit confirmation instead of closing the
        // activity.
        this.new CloseRoutineDialog(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set before setContentView so the layout is inflated in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Devices on this list get test ads. The configuration is applied before the banner and
        // interstitial requests made later in this method.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Subscribers and buyers see no banner
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            // GONE takes the container out of layout, so the fragment area can use that space.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // post defers the call until after the view's layout pass, so createAdSize can usually
        // read a real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Runs on every creation, so a recreated activity gets a fresh fragment in place of any
        // restored one.
        replaceFragment(new StretchStepFragment());

        ((ImageView) findViewById(R.id.image)).setImageResource(WaEnt08.imageResId);

        ((ImageView) findViewById(R.id.buttonInfoClases)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each tap builds and shows a new dialog instance.
                new NoEquipmentDialog(ActivityFrags.this);
            }
        });

        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The qualified form is needed to create the inner class from inside an anonymous
                // listener.
                ActivityFrags.this.new CloseRoutineDialog(ActivityFrags.this);
            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous, and the callback only stores or clears the field. Nothing is
        // shown until showInterstitialIfAllowed runs.
        InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * Repeats onCreate's four-flag check and returns early for any subscriber or buyer, then shows
     * only an ad that has finished loading.
     */
    private void showInterstitialIfAllowed() {
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            return;
        }
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner's resources before the activity is torn down.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, so it runs
        // only while the activity is in the foreground.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null when the posted loadBannerAd has not run yet.
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }
}
