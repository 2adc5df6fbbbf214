/*
 * Runs one exercise screen in portrait: a swappable fragment area, an image and texts taken from
 * static fields of CoolEnt09, info and close buttons, and ads. Four boolean flags read from one
 * private preferences file gate the ads; if any is true the banner container is hidden and the
 * interstitial is skipped. onCreate sets up the ads SDK, defers banner loading until after layout,
 * and starts an asynchronous interstitial load whose result lands in a field that
 * showInterstitialIfNeeded reads later. Leaving through the back key or the close button always
 * goes through CloseDialog, and the banner follows the activity's pause, resume and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est09.w;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est09.CoolEnt09;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import fragments.ContentFragment;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;

public class ActivityFrags extends AppCompatActivity {

    /**
     * Created only inside loadBannerAd, so it stays null until the posted runnable has run; the
     * lifecycle callbacks check for null for that reason.
     */
    private AdView adView;            // banner existente
    private FrameLayout adContainer;
    /**
     * Set by the load callback in onCreate: the loaded ad on success, null on failure, and also
     * null while the load is still pending.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /**
     * Every flag lookup goes through this one file, so the banner check and the interstitial check
     * always see the same values.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Returns false when the key was never written, so a user with no stored flag counts as not
     * subscribed.
     */
    public boolean isSubscribed(String idProducto) {
        return getPrefs().getBoolean(idProducto, false);
    }

    /**
     * Performs exactly the same lookup and default as isSubscribed; the two names differ only in
     * which keys callers pass.
     */
    public boolean isPurchased(String idProducto) {
        return getPrefs().getBoolean(idProducto, false);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is inflated, so the screen is built in portrait from the start.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + com.google.android.gms.ads.MobileAds.getVersion());
        // The completion listener is empty, so nothing here waits for initialization before
        // requesting ads.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Applied globally through setRequestConfiguration, so it affects every ad request made
        // after this point, including the banner and interstitial below.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // GONE when any of the four flags is true, e.g. only the yearly flag stored as true gives
        // GONE; with all four false or absent the banner shows. showInterstitialIfNeeded uses the
        // negation of this same condition, so both must be kept in step.
        adContainer.setVisibility(
                (isSubscribed(SubsActivity.PREF_SUB_MONTHLY)
                        || isSubscribed(SubsActivity.PREF_SUB_YEARLY)
                        || isSubscribed(SubsActivity.PREF_SUB_LIFETIME)
                        || isPurchased(SubsActivity.PREF_SUB_ACTIVE))
                        ? View.GONE : View.VISIBLE
        );

        // Posting delays the banner until the container has been laid out, so getAdSize can read a
        // real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        /***********************************  FRAGMENT ********************************************/
        if (savedInstanceState == null) {
            // Only on first creation; after recreation the fragment manager restores the fragment
            // it already held, and adding here again would replace it with a fresh instance.
            showFragment(new ContentFragment()); //Fragment aÃ±adido
        }
        /*********************************** CONTENIDO DE LA CLASE *******************************/
        ImageView image = findViewById(R.id.image);
        // The image resource comes from a static field, so its value is whatever CoolEnt09 holds
        // when this line runs.
        image.setImageResource(CoolEnt09.exerciseImageRes);

        /*********************************** INFO BUTTON ACTIONS *********************************/
        ImageView buttonInfoClases = findViewById(R.id.buttonInfoClases);
        // Constructing InfoDialog builds and shows the dialog in one step; the object itself is
        // not kept.
        buttonInfoClases.setOnClickListener(v -> new InfoDialog(ActivityFrags.this));

        /*********************************** CLOSE BUTTON ACTIONS ********************************/
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Same pattern as the info button: the constructor shows the exit confirmation dialog.
        buttonClose.setOnClickListener(v -> new ActivityFrags.CloseDialog(ActivityFrags.this));

        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous; until a callback fires, interstitialAd stays null, so an exit
        // made that early shows no interstitial.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this,
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });

    }

    /**
     * Builds a new AdView on each call and puts it into the container; the size must be set before
     * loadAd is called.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing first keeps at most one banner view in the container if this runs more than
        // once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Converts the container width from pixels to dp for the adaptive banner. Example: a 1080 px
     * container at density 2.625 gives 411.4, cast to 411 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float widthPx = adContainer.getWidth();

        // A width of 0 means the container has not been measured yet; the full display width is
        // then used instead.
        if (widthPx == 0) widthPx = outMetrics.widthPixels;
        // The int cast truncates, so the requested width never exceeds the space available.
        int adWidth = (int) (widthPx / density);

        // Returns an anchored adaptive size for the current orientation; the SDK picks the height
        // for the given dp width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Muestra interstitial si procede.
    private void showInterstitialIfNeeded() {
        // True only when all four flags are false or absent, the exact inverse of the condition
        // that hides the banner.
        boolean shouldShowAd =
                !(isSubscribed(SubsActivity.PREF_SUB_MONTHLY)
                        || isSubscribed(SubsActivity.PREF_SUB_YEARLY)
                        || isSubscribed(SubsActivity.PREF_SUB_LIFETIME)
                        || isPurchased(SubsActivity.PREF_SUB_ACTIVE));

        // Both parts must hold; a failed or still pending load leaves the field null and no ad is
        // shown.
        if (shouldShowAd && interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    /*********************************** OTRAS FUNCIONES *****************************************/
    @Override
    public void onPause() {
        // The banner is paused before the superclass call and resumed after it, so it is only
        // active while the activity is in the foreground.
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down; skipped when the posted runnable
        // never created one.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    /**
     * Non-static inner class so its listeners can reach this activity's finish, startActivity and
     * showInterstitialIfNeeded. The constructor builds, wires and shows a bottom-anchored dialog.
     */
    private class CloseDialog {
        
        private CloseDialog(final Context context) {
            
            final Dialog dialog = new Dialog(context);
            
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background shape be the only
            // visible frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            // Set after setContentView so the dialog spans the full width while its height follows
            // the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            
            ImageView ButtonClose = dialog.findViewById(R.id.buttonCerrar);
            Button ButtonClose2 = dialog.findViewById(R.id.buttonSalir);
            Button ButtonContinue = dialog.findViewById(R.id.buttonContinuar);
            
            // The close icon and the continue button both only dismiss the dialog and leave the
            // activity running.
            ButtonClose.setOnClickListener(v -> dialog.dismiss());

            // Exit order: finish the activity, start CoolEnt09, then try the interstitial. finish
            // does not destroy the activity at once, so it can still host the interstitial.
            ButtonClose2.setOnClickListener(v -> {
                ActivityFrags.this.finish();
                Intent intent = new Intent(ActivityFrags.this.getApplicationContext(),
                        CoolEnt09.class);
                startActivity(intent);
                showInterstitialIfNeeded();          // <-- show Ads after exit
            });
            
            ButtonContinue.setOnClickListener(v -> dialog.dismiss());
            
            dialog.show();
            
        }
    }

    /**
     * Static and given only a Context, it fills fifteen title texts, fifteen animated views and
     * fifteen seconds labels from static fields of CoolEnt09, then shows the dialog.
     */
    public static class InfoDialog {
        
        public InfoDialog(Context context) {
            
            final Dialog dialog = new Dialog(context);
            
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The layout must contain every id looked up below; findViewById returns null for a
            // missing one and the following setText or into call would then fail.
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            
            ImageView ButtonClose = dialog.findViewById(R.id.buttonCerrar);
            
            ButtonClose.setOnClickListener(v -> dialog.dismiss());
            
            TextView text01 = dialog.findViewById(R.id.text01);
            
            text01.setText(CoolEnt09.exerciseTitle1);

            TextView text02 = dialog.findViewById(R.id.text02);

            text02.setText(CoolEnt09.exerciseTitle2);

            TextView text03 = dialog.findViewById(R.id.text03);

            text03.setText(CoolEnt09.exerciseTitle3);

            TextView text04 = dialog.findViewById(R.id.text04);

            text04.setText(CoolEnt09.exerciseTitle4);

            TextView text05 = dialog.findViewById(R.id.text05);

            text05.setText(CoolEnt09.exerciseTitle5);

            TextView text06 = dialog.findViewById(R.id.text06);

            text06.setText(CoolEnt09.exerciseTitle6);

            TextView text07 = dialog.findViewById(R.id.text07);

            text07.setText(CoolEnt09.exerciseTitle7);

            TextView text08 = dialog.findViewById(R.id.text08);

            text08.setText(CoolEnt09.exerciseTitle8);

            TextView text09 = dialog.findViewById(R.id.text09);

            text09.setText(CoolEnt09.exerciseTitle9);

            TextView text10 = dialog.findViewById(R.id.text10);

            text10.setText(CoolEnt09.exerciseTitle10);

            TextView text11 = dialog.findViewById(R.id.text11);

            text11.setText(CoolEnt09.exerciseTitle11);

            TextView text12 = dialog.findViewById(R.id.text12);

            text12.setText(CoolEnt09.exerciseTitle12);

            TextView text13 = dialog.findViewById(R.id.text13);

            text13.setText(CoolEnt09.exerciseTitle13);

            TextView text14 = dialog.findViewById(R.id.text14);

            text14.setText(CoolEnt09.exerciseTitle14);

            TextView text15 = dialog.findViewById(R.id.text15);

            text15.setText(CoolEnt09.exerciseTitle15);

            GifImageView gifView01 = dialog.findViewById(R.id.gif01);
            // Glide ties each load to the given context's lifecycle, and the fifteen loads run
            // independently.
            com.bumptech.glide.Glide.with(context).load(CoolEnt09.exerciseGif1).into(gifView01);

            GifImageView gifView02 = dialog.findViewById(R.id.gif02);
            com.bumptech.glide.Glide.with(context).load(CoolEnt09.exerciseGif2).into(gifView02);

            GifImageView gifView03 = dialog.findViewById(R.id.gif03);
            com.bumptech.glide.Glide.with(context).load(CoolEnt09.exerciseGif3).into(gifView03);

            GifImageView gifView04 = dialog.findViewById(R.id.gif04);
            com.bumptech.glide.Glide.with(context).load(CoolEnt09.exerciseGif4).into(gifView04);

            GifImageView gifView05 = dialog.findViewById(R.id.gif05);
            com.bumptech.glide.Glide.with(context).load(CoolEnt09.exerciseGif5).into(gifView05);

            GifImageView gifView06 = dialog.findViewById(R.id.gif06);
            com.bumptech.glide.Glide.with(context).load(CoolEnt09.exerciseGif6).into(gifView06);

            GifImageView gifView07 = dialog.findViewById(R.id.gif07);
            com.bumptech.glide.Glide.with(context).load(CoolEnt09.exerciseGif7).into(gifView07);

            GifImageView gifView08 = dialog.findViewById(R.id.gif08);
            com.bumptech.glide.Glide.with(context).load(CoolEnt09.exerciseGif8).into(gifView08);

            GifImageView gifView09 = dialog.findViewById(R.id.gif09);
            com.bumptech.glide.Glide.with(context).load(CoolEnt09.exerciseGif9).into(gifView09);

            GifImageView gifView10 = dialog.findViewById(R.id.gif10);
            com.bumptech.glide.Glide.with(context).load(CoolEnt09.exerciseGif10).into(gifView10);

            GifImageView gifView11 = dialog.findViewById(R.id.gif11);
            com.bumptech.glide.Glide.with(context).load(CoolEnt09.exerciseGif11).into(gifView11);

            GifImageView gifView12 = dialog.findViewById(R.id.gif12);
            com.bumptech.glide.Glide.with(context).load(CoolEnt09.exerciseGif12).into(gifView12);

            GifImageView gifView13 = dialog.findViewById(R.id.gif13);
            com.bumptech.glide.Glide.with(context).load(CoolEnt09.exerciseGif13).into(gifView13);

            GifImageView gifView14 = dialog.findViewById(R.id.gif14);
            com.bumptech.glide.Glide.with(context).load(CoolEnt09.exerciseGif14).into(gifView14);

            GifImageView gifView15 = dialog.findViewById(R.id.gif15);
            com.bumptech.glide.Glide.with(context).load(CoolEnt09.exerciseGif15).into(gifView15);

            // All fifteen secs fields show the same value, CoolEnt09.exerciseSeconds.
            TextView secs01 = dialog.findViewById(R.id.secs01);

            secs01.setText(CoolEnt09.exerciseSeconds);

            TextView secs02 = dialog.findViewById(R.id.secs02);

            secs02.setText(CoolEnt09.exerciseSeconds);

            TextView secs03 = dialog.findViewById(R.id.secs03);

            secs03.setText(CoolEnt09.exerciseSeconds);

            TextView secs04 = dialog.findViewById(R.id.secs04);

            secs04.setText(CoolEnt09.exerciseSeconds);

            TextView secs05 = dialog.findViewById(R.id.secs05);

            secs05.setText(CoolEnt09.exerciseSeconds);

            TextView secs06 = dialog.findViewById(R.id.secs06);

            secs06.setText(CoolEnt09.exerciseSeconds);

            TextView secs07 = dialog.findViewById(R.id.secs07);

            secs07.setText(CoolEnt09.exerciseSeconds);

            TextView secs08 = dialog.findViewById(R.id.secs08);

            secs08.setText(CoolEnt09.exerciseSeconds);

            TextView secs09 = dialog.findViewById(R.id.secs09);

            secs09.setText(CoolEnt09.exerciseSeconds);

            TextView secs10 = dialog.findViewById(R.id.secs10);

            secs10.setText(CoolEnt09.exerciseSeconds);

            TextView secs11 = dialog.findViewById(R.id.secs11);

            secs11.setText(CoolEnt09.exerciseSeconds);

            TextView secs12 = dialog.findViewById(R.id.secs12);

            secs12.setText(CoolEnt09.exerciseSeconds);

            TextView secs13 = dialog.findViewById(R.id.secs13);

            secs13.setText(CoolEnt09.exerciseSeconds);

            TextView secs14 = dialog.findViewById(R.id.secs14);

            secs14.setText(CoolEnt09.exerciseSeconds);

            TextView secs15 = dialog.findViewById(R.id.secs15);

            secs15.setText(CoolEnt09.exerciseSeconds);
            
            // Shown only after all views are filled, so the dialog never appears half populated.
            dialog.show();
            
        }
    }
    
    @Override
    public void onBackPressed() {
        
        // The superclass method is never called, so the back key alone never closes the screen;
        // leaving requires the exit button in the dialog.
        new CloseDialog(this);
        
    }
    
    /*********************************** FRAGMENT ACCESS *****************************************/
    public void showFragment(Fragment fragment) {
        
        // replace removes whatever fragment currently sits in content_main before adding the new
        // one, so only one is shown at a time.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        // commit schedules the transaction rather than running it immediately, so the new fragment
        // is not attached when this method returns.
        transaction.commit();
        
    }
    
}
