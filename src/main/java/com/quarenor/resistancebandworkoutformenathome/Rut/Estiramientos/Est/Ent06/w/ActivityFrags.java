/*
 * Runs one stretching routine screen: it locks portrait orientation, places a starting fragment in
 * the content area, and wires buttons that open bottom-anchored dialogs listing the routine's
 * exercises or confirming exit. Ad behaviour depends on boolean flags read from one private
 * preferences file. When any subscription or purchase flag is true the banner container is hidden,
 * and the interstitial is shown only when all of them are false. The banner is built after the
 * container is posted for layout so its adaptive width can be measured, and the lifecycle
 * callbacks pause, resume and destroy it. The interstitial loads asynchronously in onCreate into a
 * field that the exit dialog later reads.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent06.w;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent06.WEnt06;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import fragments.ContentFragment;
import java.util.Arrays;
import java.util.List;

public class ActivityFrags extends AppCompatActivity {

    /**
     * Stays null until the posted runnable in onCreate calls loadBannerAd, which is why every
     * lifecycle method checks it before use.
     */
    private AdView bannerAd;
    /**
     * Assigned in onCreate and used for two jobs: it carries the visibility decision and supplies
     * the width for the adaptive banner size.
     */
    private FrameLayout adContainer;
    /**
     * Set by the load callback on success and reset to null on failure. Until loading finishes it
     * is null, so showInterstitialAd quietly does nothing.
     */
    private InterstitialAd interstitialAd;

    /**
     * Every purchase and subscription lookup reads this single file, so a flag stored under any
     * other file name is never seen here.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Converts the container width from pixels to density-independent units, which the adaptive
     * banner API takes. Example: a 1080-pixel container at density 2.75 gives 1080 / 2.75 ≈ 392.7,
     * and the cast truncates that to 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // Fall back to the screen width while the container is not laid out yet
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Must run after adContainer is assigned. Clearing the container first leaves only the newest
     * banner inside it, even if this is called again.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        AdSize adSize = getAdSize();
        // The size is set before loadAd because an AdView needs both its size and its ad unit
        // fixed before a request is made.
        bannerAd.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    /**
     * All four flags must be false; any single true flag suppresses the ad. A null check follows
     * because the ad may still be loading or may have failed.
     */
    private void showInterstitialAd() {
        if (!isSubscribed(SubsActivity.PREF_SUB_MONTHLY) && !isSubscribed(SubsActivity.PREF_SUB_YEARLY) && !isSubscribed(SubsActivity.PREF_SUB_LIFETIME) && !isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            // Show the interstitial ad
            if (interstitialAd  != null) {
                interstitialAd.show(ActivityFrags.this);
            }
        }
    }
    /**
     * Get' boolean on product.
     * @param productId the product id
     */
    public boolean isPurchased(String productId) {
        SharedPreferences prf = getPreferences();
        return prf.getBoolean(productId, false);
    }

    /**
     * Get' boolean on subscription.
     * @param productId the product id
     */
    public boolean isSubscribed(String productId) {
        SharedPreferences prf = getPreferences();
        return prf.getBoolean(productId, false);
    }


    /**
     * Replaces the content area with the given fragment.
     *
     * @param fragToShow the fragment to show
     */
    public void showFragment(Fragment fragToShow) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment currently occupies content_main before adding the new
        // one. commit only schedules the change, so the fragment is not attached when this method
        // returns.
        transaction.replace(R.id.content_main, fragToShow);
        transaction.commit();
    }

    /**
     * Creating an instance shows the dialog at once; the constructor is all of its behaviour and
     * callers keep no reference. It reads titles, GIF sources and a duration text from static
     * fields of WEnt06 at the moment it opens.
     */
    public static class NoEquipmentDialog {

        public NoEquipmentDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            // Full width, wrap-content height and bottom gravity make the dialog sit along the
            // bottom edge. These window calls come after setContentView.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);
            cerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Fifteen fixed rows pair each view id textNN with exerciseTitleNN. Adding a row needs
            // a matching id in dialog_clases_no_equip, or findViewById returns null and setText
            // throws.
            TextView textSHow01 = dialog.findViewById(R.id.text01);
            textSHow01.setText(WEnt06.exerciseTitle1);

            TextView textSHow02 = dialog.findViewById(R.id.text02);
            textSHow02.setText(WEnt06.exerciseTitle2);

            TextView textSHow03 = dialog.findViewById(R.id.text03);
            textSHow03.setText(WEnt06.exerciseTitle3);

            TextView textSHow04 = dialog.findViewById(R.id.text04);
            textSHow04.setText(WEnt06.exerciseTitle4);

            TextView textSHow05 = dialog.findViewById(R.id.text05);
            textSHow05.setText(WEnt06.exerciseTitle5);

            TextView textSHow06 = dialog.findViewById(R.id.text06);
            textSHow06.setText(WEnt06.exerciseTitle6);

            TextView textSHow07 = dialog.findViewById(R.id.text07);
            textSHow07.setText(WEnt06.exerciseTitle7);

            TextView textSHow08 = dialog.findViewById(R.id.text08);
            textSHow08.setText(WEnt06.exerciseTitle8);

            TextView textSHow09 = dialog.findViewById(R.id.text09);
            textSHow09.setText(WEnt06.exerciseTitle9);

            TextView textSHow10 = dialog.findViewById(R.id.text10);
            textSHow10.setText(WEnt06.exerciseTitle10);

            TextView textSHow11 = dialog.findViewById(R.id.text11);
            textSHow11.setText(WEnt06.exerciseTitle11);

            TextView textSHow12 = dialog.findViewById(R.id.text12);
            textSHow12.setText(WEnt06.exerciseTitle12);

            TextView textSHow13 = dialog.findViewById(R.id.text13);
            textSHow13.setText(WEnt06.exerciseTitle13);

            TextView textSHow14 = dialog.findViewById(R.id.text14);
            textSHow14.setText(WEnt06.exerciseTitle14);

            TextView textSHow15 = dialog.findViewById(R.id.text15);
            textSHow15.setText(WEnt06.exerciseTitle15);

            // Glide loads each GIF source into its view asynchronously, tied to the lifecycle of
            // the context passed in.
            GifImageView gifImageView01 = dialog.findViewById(R.id.gif01);
            com.bumptech.glide.Glide.with(context)
                    .load(WEnt06.exerciseGif1).into(gifImageView01);

            GifImageView gifImageView02 = dialog.findViewById(R.id.gif02);
            com.bumptech.glide.Glide.with(context)
                    .load(WEnt06.exerciseGif2).into(gifImageView02);

            GifImageView gifImageView03 = dialog.findViewById(R.id.gif03);
            com.bumptech.glide.Glide.with(context)
                    .load(WEnt06.exerciseGif3).into(gifImageView03);

            GifImageView gifImageView04 = dialog.findViewById(R.id.gif04);
            com.bumptech.glide.Glide.with(context)
                    .load(WEnt06.exerciseGif4).into(gifImageView04);

            GifImageView gifImageView05 = dialog.findViewById(R.id.gif05);
            com.bumptech.glide.Glide.with(context)
                    .load(WEnt06.exerciseGif5).into(gifImageView05);

            GifImageView gifImageView06 = dialog.findViewById(R.id.gif06);
            com.bumptech.glide.Glide.with(context)
                    .load(WEnt06.exerciseGif6).into(gifImageView06);

            GifImageView gifImageView07 = dialog.findViewById(R.id.gif07);
            com.bumptech.glide.Glide.with(context)
                    .load(WEnt06.exerciseGif7).into(gifImageView07);

            GifImageView gifImageView08 = dialog.findViewById(R.id.gif08);
            com.bumptech.glide.Glide.with(context)
                    .load(WEnt06.exerciseGif8).into(gifImageView08);

            GifImageView gifImageView09 = dialog.findViewById(R.id.gif09);
            com.bumptech.glide.Glide.with(context)
                    .load(WEnt06.exerciseGif9).into(gifImageView09);

            GifImageView gifImageView10 = dialog.findViewById(R.id.gif10);
            com.bumptech.glide.Glide.with(context)
                    .load(WEnt06.exerciseGif10).into(gifImageView10);

            GifImageView gifImageView11 = dialog.findViewById(R.id.gif11);
            com.bumptech.glide.Glide.with(context)
                    .load(WEnt06.exerciseGif11).into(gifImageView11);

            GifImageView gifImageView12 = dialog.findViewById(R.id.gif12);
            com.bumptech.glide.Glide.with(context)
                    .load(WEnt06.exerciseGif12).into(gifImageView12);

            GifImageView gifImageView13 = dialog.findViewById(R.id.gif13);
            com.bumptech.glide.Glide.with(context)
                    .load(WEnt06.exerciseGif13).into(gifImageView13);

            GifImageView gifImageView14 = dialog.findViewById(R.id.gif14);
            com.bumptech.glide.Glide.with(context)
                    .load(WEnt06.exerciseGif14).into(gifImageView14);

            GifImageView gifImageView15 = dialog.findViewById(R.id.gif15);
            com.bumptech.glide.Glide.with(context)
                    .load(WEnt06.exerciseGif15).into(gifImageView15);


            // Every row shows the same exerciseSeconds text; there is no duration per exercise.
            TextView ind01 = dialog.findViewById(R.id.secs01);
            ind01.setText(WEnt06.exerciseSeconds);

            TextView ind02 = dialog.findViewById(R.id.secs02);
            ind02.setText(WEnt06.exerciseSeconds);

            TextView ind03 = dialog.findViewById(R.id.secs03);
            ind03.setText(WEnt06.exerciseSeconds);

            TextView ind04 = dialog.findViewById(R.id.secs04);
            ind04.setText(WEnt06.exerciseSeconds);

            TextView ind05 = dialog.findViewById(R.id.secs05);
            ind05.setText(WEnt06.exerciseSeconds);

            TextView ind06 = dialog.findViewById(R.id.secs06);
            ind06.setText(WEnt06.exerciseSeconds);

            TextView ind07 = dialog.findViewById(R.id.secs07);
            ind07.setText(WEnt06.exerciseSeconds);

            TextView ind08 = dialog.findViewById(R.id.secs08);
            ind08.setText(WEnt06.exerciseSeconds);

            TextView ind09 = dialog.findViewById(R.id.secs09);
            ind09.setText(WEnt06.exerciseSeconds);

            TextView ind10 = dialog.findViewById(R.id.secs10);
            ind10.setText(WEnt06.exerciseSeconds);

            TextView ind11 = dialog.findViewById(R.id.secs11);
            ind11.setText(WEnt06.exerciseSeconds);

            TextView ind12 = dialog.findViewById(R.id.secs12);
            ind12.setText(WEnt06.exerciseSeconds);

            TextView ind13 = dialog.findViewById(R.id.secs13);
            ind13.setText(WEnt06.exerciseSeconds);

            TextView ind14 = dialog.findViewById(R.id.secs14);
            ind14.setText(WEnt06.exerciseSeconds);

            TextView ind15 = dialog.findViewById(R.id.secs15);
            ind15.setText(WEnt06.exerciseSeconds);

            dialog.show();
        }
    }
    @Override
    public void onBackPressed() {
        new CloseRoutineDialog(ActivityFrags.this);
    }

    /**
     * An inner, non-static class, so its listeners can call finish, startActivity and
     * showInterstitialAd on the enclosing activity.
     */
    private class CloseRoutineDialog {

        private CloseRoutineDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ImageView cerrard = dialog.findViewById(R.id.buttonCerrar);


            Button btnSalir = dialog.findViewById(R.id.buttonSalir);
            Button btnContinuar = dialog.findViewById(R.id.buttonContinuar);

            cerrard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }

            });

            // Leaving first finishes this activity, then opens the WEnt06 screen, then shows the
            // interstitial when no subscription flag is set and an ad has loaded.
            btnSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    Intent e01 = new Intent(getApplicationContext(), WEnt06.class);
                    startActivity(e01);
                    showInterstitialAd();
                }
            });

            // Continue and the close icon both only dismiss the dialog and leave the routine
            // running.
            btnContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking portrait keeps the fixed layout, and the banner width measured for it, from
        // changing with rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        final String TAG = "MyActivity";
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing below waits for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The listed identifiers are registered as test devices in the global request
        // configuration, which applies to every later ad request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Visibility is decided once per creation. A purchase made while this screen is open does
        // not change it until the activity is created again.
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY)|| isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME)|| isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // post defers the banner build until the container is attached and normally measured. If
        // its width is still zero, getAdSize falls back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment(new ContentFragment());
        }

        ImageView imageIV = findViewById(R.id.image);
        // The header image resource is read from a static field of WEnt06 instead of being fixed
        // in the layout.
        imageIV.setImageResource(WEnt06.warmupImageRes);

        ImageView infoclases = findViewById(R.id.buttonInfoClases);
        infoclases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NoEquipmentDialog(ActivityFrags.this);
            }
        });

        ImageView closed = findViewById(R.id.buttonClose);
        closed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CloseRoutineDialog(ActivityFrags.this);
            }
        });


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous. The ad unit id comes from string resources, and the result
        // reaches the field only through the callback below.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        ActivityFrags.this.interstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        ActivityFrags.this.interstitialAd = null;
                    }
                });
    }
    /**
     * The banner is destroyed before super.onDestroy so its resources are released while the
     * activity still exists.
     */
    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausing before super and resuming after super mirrors the lifecycle order, so the banner
        // is never active while the activity is paused.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }
}
