/*
 * Hosts one stretching routine screen. It locks portrait orientation, fills the content area with
 * a ContentFragment and shows a header image taken from a static field of WEnt03. Ads depend on
 * flags in the "MyPrf2023_1" preferences file. When none of the four subscription or purchase keys
 * is true, the banner container is made visible, and an interstitial loaded during onCreate can be
 * shown on exit. The banner is built after layout so its adaptive width can be measured, and the
 * lifecycle callbacks pause, resume and destroy it. Two bottom-anchored dialogs confirm leaving
 * the routine and list its fifteen exercises.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent03.w;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent03.WEnt03;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import fragments.ContentFragment;

import com.bumptech.glide.Glide;

import java.util.Arrays;

public class ActivityFrags extends AppCompatActivity {

    //AdMobConfiguracion
    private AdView bannerAdView;
    /**
     * Null until the load callback in onCreate delivers an ad, and set back to null if loading
     * fails. showInterstitialIfNeeded checks for null, so exiting before the load finishes shows
     * nothing.
     */
    private InterstitialAd interstitialAd;
    /**
     * Looked up in onCreate. Its visibility is where subscription state affects the banner, and
     * loadBannerAd replaces its children with a fresh AdView on each call.
     */
    private FrameLayout adContainer;

    /**
     * Every entitlement check reads this one private preferences file. Android returns the same
     * cached instance for the same name within a process, so repeated calls are cheap.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    public boolean isSubscriptionActive(String productId) {
        // Returns the stored boolean for the key and defaults to false when the key was never
        // written, so a fresh install counts as having no subscription.
        return getPrefs().getBoolean(productId, false);
    }

    public boolean isProductPurchased(String productId) {
        // Does exactly the same lookup as isSubscriptionActive; the key passed in is what gives
        // the check its meaning.
        return getPrefs().getBoolean(productId, false);
    }

    //ORIENTACIÒN
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is inflated for portrait from the start.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Must come before every findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_clase_ejercicio);


        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Inicializar MobileAds
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) { }
        });

        // Configurar dispositivos de prueba
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        // Applies the test-device list globally to ad requests made after this point, which
        // includes both the banner and the interstitial requests further down.
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);

        // Mostrar el banner solo si no hay una suscripción o compra del producto
        if (!isSubscriptionActive(SubsActivity.PREF_SUB_MONTHLY) && !isSubscriptionActive(SubsActivity.PREF_SUB_YEARLY) &&
                !isSubscriptionActive(SubsActivity.PREF_SUB_LIFETIME) &&!isProductPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            // The container is shown only when all four keys read false. For example, a stored
            // PREF_SUB_YEARLY = true makes the second test fail and the container becomes GONE.
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }

        // Cargar el banner cuando el contenedor ya tenga su ancho
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Queued on the container so it runs after the view has been attached and
                // measured, letting getAdSize read a real width instead of 0.
                loadBannerAd();
            }
        });

        // El resto de la configuración de la actividad
        if (savedInstanceState == null) {
            // Only on a fresh start. After recreation the fragment manager restores the existing
            // fragment, and replacing it again would discard that restored state.
            showFragment(new ContentFragment());
        }
        ImageView image = findViewById(R.id.image);
        // The header image is a resource id held in a static field of WEnt03, so this screen shows
        // whatever that field holds when onCreate runs.
        image.setImageResource(WEnt03.headerImageRes);

        // Configurar el botón de información
        ImageView buttonInfo = findViewById(R.id.buttonInfoClases);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog builds and shows itself in its constructor, so the new object is not
                // kept.
                new NoEquipmentInfoDialog(ActivityFrags.this);
            }
        });

        // Configurar el botón de cierre (X)
        ImageView buttonCerrar = findViewById(R.id.buttonClose);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same exit confirmation as the back button.
                new ActivityFrags.ExitDialog(ActivityFrags.this);
            }
        });

        // Inicializar el SDK de AdMob y cargar el anuncio intersticial
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) { }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // Loads asynchronously. The callback only stores or clears the field, and showing is left
        // to showInterstitialIfNeeded at exit time.
        InterstitialAd.load(this,
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field makes a later exit skip the interstitial instead of
                        // showing a stale ad.
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    private void loadBannerAd() {
        // Creates a new AdView on every call. removeAllViews below ensures the container holds
        // only this one banner.
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(bannerAdView);
        // The size depends on the container width at the moment this runs, which is why this
        // method is reached through the posted runnable.
        AdSize adSize = getAdSize();
        // Size and unit id must both be set before loadAd, which the SDK requires.
        bannerAdView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Turns the available width from pixels into density-independent units, which the adaptive
        // banner API expects.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been laid out or is GONE, so the full screen
        // width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Example: a container 1080 px wide at density 2.75 gives 392.7, and the cast truncates it
        // to 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        // The SDK chooses the height for that width in the current orientation, which on this
        // screen is always portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Public, so any code holding this activity can swap what is shown in content_main. Each call
     * replaces the previous fragment there.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // The commit is scheduled asynchronously. Committing after the activity state has been
        // saved throws IllegalStateException.
        transaction.commit();
    }

    /* ***************BOTÓN ATRÁS****************/
    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly. It only opens the
        // confirmation, and leaving happens through that dialog's exit button.
        new ActivityFrags.ExitDialog(this);
    }

    /**
     * A non-static inner class, because its exit handler calls finish, startActivity and
     * showInterstitialIfNeeded on the enclosing activity. The constructor builds the dialog and
     * shows it immediately.
     */
    private class ExitDialog {
        private ExitDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // Must precede setContentView; Android throws if a window feature is requested after
            // content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout draw its own shape, while the full
            // width, bottom gravity and DialogAnimation style make it appear as a sheet from the
            // bottom edge.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The X image, the continue button and back (setCancelable(true)) all simply dismiss.
            // Only buttonSalir leaves the routine.
            ImageView buttonExit = dialog.findViewById(R.id.buttonCerrar);
            Button buttonClose = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinue = dialog.findViewById(R.id.buttonContinuar);

            buttonExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ends this screen and opens WEnt03 as a new activity. The interstitial is
                    // then attempted only when no entitlement key is true.
                    finish();
                    startActivity(new Intent(getApplicationContext(), WEnt03.class));
                    showInterstitialIfNeeded();
                }
            });
            buttonContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Static because it needs no activity instance; it uses only the passed context and static
     * WEnt03 fields. Rows 01 through 15 each get a title, an animation and a seconds label.
     */
    public static class NoEquipmentInfoDialog {
        public NoEquipmentInfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // Uses the same sheet styling as ExitDialog, so both dialogs look and animate alike.
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);

            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            TextView text01 = dialog.findViewById(R.id.text01);
            // Each title comes from the matching numbered static field of WEnt03. Changing the
            // routine's exercises means editing those fields, not this dialog.
            text01.setText(WEnt03.exercise1Title);
            TextView text02 = dialog.findViewById(R.id.text02);
            text02.setText(WEnt03.exercise2Title);
            TextView text03 = dialog.findViewById(R.id.text03);
            text03.setText(WEnt03.exercise3Title);
            TextView text04 = dialog.findViewById(R.id.text04);
            text04.setText(WEnt03.exercise4Title);
            TextView text05 = dialog.findViewById(R.id.text05);
            text05.setText(WEnt03.exercise5Title);
            TextView text06 = dialog.findViewById(R.id.text06);
            text06.setText(WEnt03.exercise6Title);
            TextView text07 = dialog.findViewById(R.id.text07);
            text07.setText(WEnt03.exercise7Title);
            TextView text08 = dialog.findViewById(R.id.text08);
            text08.setText(WEnt03.exercise8Title);
            TextView text09 = dialog.findViewById(R.id.text09);
            text09.setText(WEnt03.exercise9Title);
            TextView text10 = dialog.findViewById(R.id.text10);
            text10.setText(WEnt03.exercise10Title);
            TextView text11 = dialog.findViewById(R.id.text11);
            text11.setText(WEnt03.exercise11Title);
            TextView text12 = dialog.findViewById(R.id.text12);
            text12.setText(WEnt03.exercise12Title);
            TextView text13 = dialog.findViewById(R.id.text13);
            text13.setText(WEnt03.exercise13Title);
            TextView text14 = dialog.findViewById(R.id.text14);
            text14.setText(WEnt03.exercise14Title);
            TextView text15 = dialog.findViewById(R.id.text15);
            text15.setText(WEnt03.exercise15Title);

            GifImageView gif01 = dialog.findViewById(R.id.gif01);
            // Glide loads each animation asynchronously into its view. Binding to the given
            // context ties the loads to that context's lifecycle.
            Glide.with(context).load(WEnt03.exercise1Gif).into(gif01);
            GifImageView gif02 = dialog.findViewById(R.id.gif02);
            Glide.with(context).load(WEnt03.exercise2Gif).into(gif02);
            GifImageView gif03 = dialog.findViewById(R.id.gif03);
            Glide.with(context).load(WEnt03.exercise3Gif).into(gif03);
            GifImageView gif04 = dialog.findViewById(R.id.gif04);
            Glide.with(context).load(WEnt03.exercise4Gif).into(gif04);
            GifImageView gif05 = dialog.findViewById(R.id.gif05);
            Glide.with(context).load(WEnt03.exercise5Gif).into(gif05);
            GifImageView gif06 = dialog.findViewById(R.id.gif06);
            Glide.with(context).load(WEnt03.exercise6Gif).into(gif06);
            GifImageView gif07 = dialog.findViewById(R.id.gif07);
            Glide.with(context).load(WEnt03.exercise7Gif).into(gif07);

            GifImageView gif08 = dialog.findViewById(R.id.gif08);
            Glide.with(context).load(WEnt03.exercise8Gif).into(gif08);
            GifImageView gif09 = dialog.findViewById(R.id.gif09);
            Glide.with(context).load(WEnt03.exercise9Gif).into(gif09);
            GifImageView gif10 = dialog.findViewById(R.id.gif10);
            Glide.with(context).load(WEnt03.exercise10Gif).into(gif10);
            GifImageView gif11 = dialog.findViewById(R.id.gif11);
            Glide.with(context).load(WEnt03.exercise11Gif).into(gif11);
            GifImageView gif12 = dialog.findViewById(R.id.gif12);
            Glide.with(context).load(WEnt03.exercise12Gif).into(gif12);
            GifImageView gif13 = dialog.findViewById(R.id.gif13);
            Glide.with(context).load(WEnt03.exercise13Gif).into(gif13);

            GifImageView gif14 = dialog.findViewById(R.id.gif14);
            Glide.with(context).load(WEnt03.exercise14Gif).into(gif14);
            GifImageView gif15 = dialog.findViewById(R.id.gif15);
            Glide.with(context).load(WEnt03.exercise15Gif).into(gif15);

            TextView secs01 = dialog.findViewById(R.id.secs01);
            // Every one of the fifteen rows shows the same WEnt03.exerciseSeconds value; no
            // per-exercise durations are read.
            secs01.setText(WEnt03.exerciseSeconds);
            TextView secs02 = dialog.findViewById(R.id.secs02);
            secs02.setText(WEnt03.exerciseSeconds);
            TextView secs03 = dialog.findViewById(R.id.secs03);
            secs03.setText(WEnt03.exerciseSeconds);
            TextView secs04 = dialog.findViewById(R.id.secs04);
            secs04.setText(WEnt03.exerciseSeconds);
            TextView secs05 = dialog.findViewById(R.id.secs05);
            secs05.setText(WEnt03.exerciseSeconds);
            TextView secs06 = dialog.findViewById(R.id.secs06);
            secs06.setText(WEnt03.exerciseSeconds);
            TextView secs07 = dialog.findViewById(R.id.secs07);
            secs07.setText(WEnt03.exerciseSeconds);
            TextView secs08 = dialog.findViewById(R.id.secs08);
            secs08.setText(WEnt03.exerciseSeconds);
            TextView secs09 = dialog.findViewById(R.id.secs09);
            secs09.setText(WEnt03.exerciseSeconds);
            TextView secs10 = dialog.findViewById(R.id.secs10);
            secs10.setText(WEnt03.exerciseSeconds);
            TextView secs11 = dialog.findViewById(R.id.secs11);
            secs11.setText(WEnt03.exerciseSeconds);
            TextView secs12 = dialog.findViewById(R.id.secs12);
            secs12.setText(WEnt03.exerciseSeconds);
            TextView secs13 = dialog.findViewById(R.id.secs13);
            secs13.setText(WEnt03.exerciseSeconds);
            TextView secs14 = dialog.findViewById(R.id.secs14);
            secs14.setText(WEnt03.exerciseSeconds);
            TextView secs15 = dialog.findViewById(R.id.secs15);
            secs15.setText(WEnt03.exerciseSeconds);

            // Shown only after every row has been filled, although the Glide loads may still be
            // finishing.
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // bannerAdView is assigned only once the posted runnable has run, so the activity can be
        // destroyed while it is still null.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAdView != null) {
            // Pauses the banner before calling super, mirroring the resume order below.
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes after super.onResume, so the activity is already in the resumed state when the
        // banner restarts.
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    private void showInterstitialIfNeeded() {
        // Repeats the four-key check from onCreate. A stored PREF_SUB_LIFETIME = true, for
        // example, skips the ad entirely.
        if (!isSubscriptionActive(SubsActivity.PREF_SUB_MONTHLY) && !isSubscriptionActive(SubsActivity.PREF_SUB_YEARLY) &&
                !isSubscriptionActive(SubsActivity.PREF_SUB_LIFETIME) && !isProductPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            // Null when the load has not finished or has failed; in either case nothing is shown.
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }
}
