/*
 * Hosts one workout screen: it locks the screen to portrait, inflates the exercise layout, puts a
 * ContentFragment into the content area on first creation, and wires an info button and a close
 * button to dialogs anchored at the bottom. Purchase state comes from one private preferences file
 * through isSubscriptionActive and isProductPurchased. Those flags decide whether the banner
 * container is visible and whether the interstitial appears when the user leaves. The banner is
 * built after the container's first layout pass, sized from the container's width, and paused,
 * resumed and destroyed with the activity. The interstitial is requested once in onCreate and kept
 * in a field that the exit dialog reads.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent05.w;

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
import androidx.fragment.app.FragmentTransaction;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent05.M05Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import fragments.ContentFragment;
import com.bumptech.glide.Glide;
import java.util.Arrays;
import java.util.List;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ActivityFrags extends AppCompatActivity {

    /**
     * Null until loadBannerAd runs from the runnable posted in onCreate, which is why every
     * lifecycle method checks it before use.
     */
    private AdView bannerAd;

    /**
     * Filled only by the load callback in onCreate; it stays null before loading finishes or after
     * a failure, and showInterstitialIfNeeded then shows nothing.
     */
    private InterstitialAd interstitialAd;

    /**
     * Assigned in onCreate before the posted banner load, so computeAdSize and loadBannerAd may
     * read it without a null check.
     */
    private FrameLayout adContainer;


    /**
     * Turns the container width from pixels into density-independent pixels for an adaptive
     * anchored banner. For example, 1080 px at density 2.625 gives 411.43, which is truncated to
     * 411 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();


        // A width of zero means the container has no measured size yet, so the full display width
        // is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates toward zero, so the banner is never wider than the space measured.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Every purchase check in this class reads this one file, with keys taken from SubsActivity
     * constants.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a fresh AdView and clears the container first, so at most one banner is
     * attached at a time.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000"); // REPLACE THIS WITH YOUR BANNER AD UNIT ID
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        // The size is set before loadAd, because an AdView needs its size before it can request an
        // ad.
        AdSize adSize = computeAdSize();
        bannerAd.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    /**
     * Shows the ad only when all four purchase flags are false and an interstitial has finished
     * loading; in any other case the call does nothing.
     */
    private void showInterstitialIfNeeded() {
        // Show Interstitial Ad only if no purchases are active
        if (!isSubscriptionActive(SubsActivity.PREF_SUB_MONTHLY) &&
                !isSubscriptionActive(SubsActivity.PREF_SUB_YEARLY) &&
                !isSubscriptionActive(SubsActivity.PREF_SUB_LIFETIME) &&
                !isProductPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(ActivityFrags.this);
            }
        }
    }

    /**
     * A missing key reads as false, so a flag that was never written counts as not purchased.
     */
    public boolean isProductPurchased(String productId) {
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean(productId, false);
    }

    /**
     * Same lookup as isProductPurchased, reading the same preferences file; only the key passed in
     * differs.
     */
    public boolean isSubscriptionActive(String subscriptionId) {
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean(subscriptionId, false); // Default to false if not set
    }

    /**
     * replace removes whatever fragment is in content_main before adding this one; commit
     * schedules the change rather than running it at once.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Back does not close the screen directly; it opens the exit dialog, whose exit button is the
     * only path in this class that calls finish.
     */
    @Override
    public void onBackPressed() {
        new ExitDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        /** AD MOB3 **/
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The request configuration is set before any banner or interstitial request is built
        // further down.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Check if there is any active purchase
        boolean isSubscriptionActive = isSubscriptionActive(SubsActivity.PREF_SUB_MONTHLY)
                || isSubscriptionActive(SubsActivity.PREF_SUB_YEARLY)
                || isSubscriptionActive(SubsActivity.PREF_SUB_LIFETIME)
                || isProductPurchased(SubsActivity.PREF_SUB_ACTIVE);

        // If subscription is not active and no product is purchased, show the banner container
        if (!isSubscriptionActive) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            // Hide the ad container if any purchase is active
            adContainer.setVisibility(View.GONE);
        }
        // Load the banner once the container has been laid out
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Create a new instance of the fragment
        Fragment fragment = new ContentFragment();

        // Show the fragment in the activity
        if (savedInstanceState == null) {
            showFragment(fragment);
        }

        // The header image comes from the static M05Act.imageRes field, read at creation time.
        ImageView iconoImagen = findViewById(R.id.image);
        // Establecer la imagen en el ImageView usando el recurso de drawable
        iconoImagen.setImageResource(M05Act.imageRes);

        ImageView buttonInfoClases = findViewById(R.id.buttonInfoClases);
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor builds and shows the dialog itself, so the reference is not
                // kept.
                InfoDialog dialog = new InfoDialog(ActivityFrags.this);
            }
        });

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExitDialog dialog = new ExitDialog(ActivityFrags.this);
            }
        });

        /** AD MOB4 **/
        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Create an AdRequest
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load the interstitial ad
        InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves the field null, which showInterstitialIfNeeded
                        // treats as nothing to show.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down; the null check covers an activity
        // destroyed before the posted load ran.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity's own pause, which stops its refresh while the
        // screen is in the background.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumed only after super.onResume so the banner restarts once the activity is back in
        // the foreground.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    /**
     * Non-static so its listeners can call finish, startActivity and showInterstitialIfNeeded on
     * the enclosing activity. The close icon and the continue button only dismiss the dialog; the
     * exit button leaves the screen.
     */
    private class ExitDialog {
        private ExitDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            // The layout is set after setContentView so the dialog spans the full width, wraps its
            // content height and sits at the bottom via setGravity.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The current screen finishes, M05Act is started, and then the interstitial is
                    // offered, in that order.
                    finish();
                    startActivity(new Intent(getApplicationContext(), M05Act.class));
                    showInterstitialIfNeeded();
                }
            });

            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }


    /**
     * Static and given any Context, so it can be opened from other screens too. It fills fifteen
     * rows from static M05Act fields: a title, an animated image loaded with Glide, and a duration
     * text. The layout must contain every id used here, or findViewById returns null and setText
     * fails.
     */
    public static class InfoDialog {
        public InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            //TEXTOS
            TextView text01 = dialog.findViewById(R.id.text01);
            text01.setText(M05Act.titleEx01);
            TextView text02 = dialog.findViewById(R.id.text02);
            text02.setText(M05Act.titleEx02);
            TextView text03 = dialog.findViewById(R.id.text03);
            text03.setText(M05Act.titleEx03);
            TextView text04 = dialog.findViewById(R.id.text04);
            text04.setText(M05Act.titleEx04);
            TextView text05 = dialog.findViewById(R.id.text05);
            text05.setText(M05Act.titleEx05);
            TextView text06 = dialog.findViewById(R.id.text06);
            text06.setText(M05Act.titleEx06);
            TextView text07 = dialog.findViewById(R.id.text07);
            text07.setText(M05Act.titleEx07);
            TextView text08 = dialog.findViewById(R.id.text08);
            text08.setText(M05Act.titleEx08);
            TextView text09 = dialog.findViewById(R.id.text09);
            text09.setText(M05Act.titleEx09);
            TextView text10 = dialog.findViewById(R.id.text10);
            text10.setText(M05Act.titleEx10);
            TextView text11 = dialog.findViewById(R.id.text11);
            text11.setText(M05Act.titleEx11);
            TextView text12 = dialog.findViewById(R.id.text12);
            text12.setText(M05Act.titleEx12);
            TextView text13 = dialog.findViewById(R.id.text13);
            text13.setText(M05Act.titleEx13);
            TextView text14 = dialog.findViewById(R.id.text14);
            text14.setText(M05Act.titleEx14);
            TextView text15 = dialog.findViewById(R.id.text15);
            text15.setText(M05Act.titleEx15);

            //GIFS
            GifImageView gif01 = dialog.findViewById(R.id.gif01);
            // Glide ties each load to the given context's lifecycle, so pending loads are
            // cancelled when that context goes away.
            Glide.with(context).load(M05Act.gifEx01).into(gif01);
            GifImageView gif02 = dialog.findViewById(R.id.gif02);
            Glide.with(context).load(M05Act.gifEx02).into(gif02);
            GifImageView gif03 = dialog.findViewById(R.id.gif03);
            Glide.with(context).load(M05Act.gifEx03).into(gif03);
            GifImageView gif04 = dialog.findViewById(R.id.gif04);
            Glide.with(context).load(M05Act.gifEx04).into(gif04);
            GifImageView gif05 = dialog.findViewById(R.id.gif05);
            Glide.with(context).load(M05Act.gifEx05).into(gif05);
            GifImageView gif06 = dialog.findViewById(R.id.gif06);
            Glide.with(context).load(M05Act.gifEx06).into(gif06);
            GifImageView gif07 = dialog.findViewById(R.id.gif07);
            Glide.with(context).load(M05Act.gifEx07).into(gif07);
            GifImageView gif08 = dialog.findViewById(R.id.gif08);
            Glide.with(context).load(M05Act.gifEx08).into(gif08);
            GifImageView gif09 = dialog.findViewById(R.id.gif09);
            Glide.with(context).load(M05Act.gifEx09).into(gif09);
            GifImageView gif10 = dialog.findViewById(R.id.gif10);
            Glide.with(context).load(M05Act.gifEx10).into(gif10);
            GifImageView gif11 = dialog.findViewById(R.id.gif11);
            Glide.with(context).load(M05Act.gifEx11).into(gif11);
            GifImageView gif12 = dialog.findViewById(R.id.gif12);
            Glide.with(context).load(M05Act.gifEx12).into(gif12);
            GifImageView gif13 = dialog.findViewById(R.id.gif13);
            Glide.with(context).load(M05Act.gifEx13).into(gif13);
            GifImageView gif14 = dialog.findViewById(R.id.gif14);
            Glide.with(context).load(M05Act.gifEx14).into(gif14);
            GifImageView gif15 = dialog.findViewById(R.id.gif15);
            Glide.with(context).load(M05Act.gifEx15).into(gif15);

            //TIEMPOS/REPS
            TextView a01 = dialog.findViewById(R.id.secs01);
            // Every row gets the same M05Act.secondsExercise value; there is no per-exercise
            // duration.
            a01.setText(M05Act.secondsExercise);
            TextView a02 = dialog.findViewById(R.id.secs02);
            a02.setText(M05Act.secondsExercise);
            TextView a03 = dialog.findViewById(R.id.secs03);
            a03.setText(M05Act.secondsExercise);
            TextView a04 = dialog.findViewById(R.id.secs04);
            a04.setText(M05Act.secondsExercise);
            TextView a05 = dialog.findViewById(R.id.secs05);
            a05.setText(M05Act.secondsExercise);
            TextView a06 = dialog.findViewById(R.id.secs06);
            a06.setText(M05Act.secondsExercise);
            TextView a07 = dialog.findViewById(R.id.secs07);
            a07.setText(M05Act.secondsExercise);
            TextView a08 = dialog.findViewById(R.id.secs08);
            a08.setText(M05Act.secondsExercise);
            TextView a09 = dialog.findViewById(R.id.secs09);
            a09.setText(M05Act.secondsExercise);
            TextView a10 = dialog.findViewById(R.id.secs10);
            a10.setText(M05Act.secondsExercise);
            TextView a11 = dialog.findViewById(R.id.secs11);
            a11.setText(M05Act.secondsExercise);
            TextView a12 = dialog.findViewById(R.id.secs12);
            a12.setText(M05Act.secondsExercise);
            TextView a13 = dialog.findViewById(R.id.secs13);
            a13.setText(M05Act.secondsExercise);
            TextView a14 = dialog.findViewById(R.id.secs14);
            a14.setText(M05Act.secondsExercise);
            TextView a15 = dialog.findViewById(R.id.secs15);
            a15.setText(M05Act.secondsExercise);

            // Shown only after all fifteen rows are filled, so the dialog never appears partly
            // populated.
            dialog.show();
        }
    }
}
