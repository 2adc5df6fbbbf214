/*
 * Runs one stretching routine in a portrait screen: onCreate puts the first StretchStepFragment
 * into the content frame, shows the routine's header image from M06Act and connects an info button
 * and a close button to two bottom-sheet style dialogs. Ads depend on four boolean flags read from
 * one private SharedPreferences file. If any flag is true, the banner container is hidden and no
 * interstitial is shown. The banner is built after layout through a posted Runnable, and the
 * interstitial is loaded in onCreate and shown from the exit dialog. bannerAd and interstitialAd
 * are the state shared between the ad callbacks, the exit path and the lifecycle overrides.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent06.w;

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

import app.completion.CompletionFragment;
import app.stretch.StretchRoutine;
import app.stretch.StretchStepFragment;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent06.M06Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;

public class ActivityFrags extends AppCompatActivity {

    /**
     * Frame that hosts the banner. getAdSize measures its width, and onCreate sets its visibility
     * from the premium flags.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadBannerAd runs, so onPause, onResume and onDestroy check for
     * null before forwarding to it.
     */
    private AdView bannerAd;

    // Anuncios
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /**
     * Converts the container width from pixels to the dp value that AdSize.a receives. The divisor is
     * the display density, so 1080 px at density 2.75 gives 392 (392.7, truncated by the cast).
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The width is 0 before the container has been laid out, so the full screen width is used
        // instead; on a 1080 px wide screen that gives 1080.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        // The adaptive anchored height is chosen for the current orientation, which onCreate locks
        // to portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * A non-static inner class, so its listeners can call finish, startActivity and
     * showInterstitialAd on the enclosing activity. The constructor builds and shows the dialog
     * itself, and callers do not need to keep the returned object.
     */
    private class ExitRoutineDialog {

        private ExitRoutineDialog(Context c) {

            final Dialog d = new Dialog(c);
            // FEATURE_NO_TITLE has to be requested before setContentView.
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setCancelable(true);
            // The window background is made transparent so only the inflated layout's own
            // background is drawn.
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.setContentView(R.layout.dialog_cerrar_rutina);
            // Full width, height fitted to the content.
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The enter and exit animation is set on the window attributes after the layout has
            // been applied.
            d.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            d.getWindow().setGravity(Gravity.BOTTOM);

            ImageView buttonCerrar = d.findViewById(R.id.buttonCerrar);
            Button buttonSalir = d.findViewById(R.id.buttonSalir);
            Button buttonContinuar = d.findViewById(R.id.buttonContinuar);

            // Cierra el Dialog
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    d.dismiss();
                }
            });

            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The exit path closes this screen, opens M06Act, and then tries the
                    // interstitial. That ad appears only for free users and only if it has already
                    // loaded.
                    finish();
                    //lanza el intent de la siguiente actividad
                    startActivity(new Intent(getApplicationContext(), M06Act.class));

                    showInterstitialAd();//anuncios
                }
            });

            // Continue only dismisses the dialog, so the current step fragment keeps running.
            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    d.dismiss();
                }
            });

            d.show();
        }
    }

    /**
     * A static class that needs only a Context. It fills fifteen rows with the titles and GIF
     * sources held in M06Act's static fields and gives every row the single shared duration
     * string.
     */
    public static class NoEquipmentInfoDialog {

        public NoEquipmentInfoDialog(Context c) {

            final Dialog d = new Dialog(c);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setCancelable(true);
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.setContentView(R.layout.dialog_clases_no_equip);
            d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            d.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            d.getWindow().setGravity(Gravity.BOTTOM);

            ImageView buttonCerrar = d.findViewById(R.id.buttonCerrar);

            // Cierra el Dialog
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    d.dismiss();
                }
            });

            //Cargar info de texto
            ((TextView) d.findViewById(R.id.text01)).setText(M06Act.exerciseTitle1);
            ((TextView) d.findViewById(R.id.text02)).setText(M06Act.exerciseTitle2);
            ((TextView) d.findViewById(R.id.text03)).setText(M06Act.exerciseTitle3);
            ((TextView) d.findViewById(R.id.text04)).setText(M06Act.exerciseTitle4);
            ((TextView) d.findViewById(R.id.text05)).setText(M06Act.exerciseTitle5);
            ((TextView) d.findViewById(R.id.text06)).setText(M06Act.exerciseTitle6);
            ((TextView) d.findViewById(R.id.text07)).setText(M06Act.exerciseTitle7);
            ((TextView) d.findViewById(R.id.text08)).setText(M06Act.exerciseTitle8);
            ((TextView) d.findViewById(R.id.text09)).setText(M06Act.exerciseTitle9);
            ((TextView) d.findViewById(R.id.text10)).setText(M06Act.exerciseTitle10);
            ((TextView) d.findViewById(R.id.text11)).setText(M06Act.exerciseTitle11);
            ((TextView) d.findViewById(R.id.text12)).setText(M06Act.exerciseTitle12);
            ((TextView) d.findViewById(R.id.text13)).setText(M06Act.exerciseTitle13);
            ((TextView) d.findViewById(R.id.text14)).setText(M06Act.exerciseTitle14);
            ((TextView) d.findViewById(R.id.text15)).setText(M06Act.exerciseTitle15);


            //Carga gifs
            GifImageView gif01 = d.findViewById(R.id.gif01);
            // Glide loads each GIF into its view asynchronously, with the request bound to the
            // lifetime of context c.
            com.bumptech.glide.Glide.with(c).load(M06Act.exerciseGif1).into(gif01);
            GifImageView gif02 = d.findViewById(R.id.gif02);
            com.bumptech.glide.Glide.with(c).load(M06Act.exerciseGif2).into(gif02);
            GifImageView gif03 = d.findViewById(R.id.gif03);
            com.bumptech.glide.Glide.with(c).load(M06Act.exerciseGif3).into(gif03);
            GifImageView gif04 = d.findViewById(R.id.gif04);
            com.bumptech.glide.Glide.with(c).load(M06Act.exerciseGif4).into(gif04);
            GifImageView gif05 = d.findViewById(R.id.gif05);
            com.bumptech.glide.Glide.with(c).load(M06Act.exerciseGif5).into(gif05);
            GifImageView gif06 = d.findViewById(R.id.gif06);
            com.bumptech.glide.Glide.with(c).load(M06Act.exerciseGif6).into(gif06);
            GifImageView gif07 = d.findViewById(R.id.gif07);
            com.bumptech.glide.Glide.with(c).load(M06Act.exerciseGif7).into(gif07);
            GifImageView gif08 = d.findViewById(R.id.gif08);
            com.bumptech.glide.Glide.with(c).load(M06Act.exerciseGif8).into(gif08);
            GifImageView gif09 = d.findViewById(R.id.gif09);
            com.bumptech.glide.Glide.with(c).load(M06Act.exerciseGif9).into(gif09);
            GifImageView gif10 = d.findViewById(R.id.gif10);
            com.bumptech.glide.Glide.with(c).load(M06Act.exerciseGif10).into(gif10);
            GifImageView gif11 = d.findViewById(R.id.gif11);
            com.bumptech.glide.Glide.with(c).load(M06Act.exerciseGif11).into(gif11);
            GifImageView gif12 = d.findViewById(R.id.gif12);
            com.bumptech.glide.Glide.with(c).load(M06Act.exerciseGif12).into(gif12);
            GifImageView gif13 = d.findViewById(R.id.gif13);
            com.bumptech.glide.Glide.with(c).load(M06Act.exerciseGif13).into(gif13);
            GifImageView gif14 = d.findViewById(R.id.gif14);
            com.bumptech.glide.Glide.with(c).load(M06Act.exerciseGif14).into(gif14);
            GifImageView gif15 = d.findViewById(R.id.gif15);
            com.bumptech.glide.Glide.with(c).load(M06Act.exerciseGif15).into(gif15);

            // Todos los ejercicios muestran la misma duracion
            ((TextView) d.findViewById(R.id.secs01)).setText(M06Act.exerciseSeconds);
            ((TextView) d.findViewById(R.id.secs02)).setText(M06Act.exerciseSeconds);
            ((TextView) d.findViewById(R.id.secs03)).setText(M06Act.exerciseSeconds);
            ((TextView) d.findViewById(R.id.secs04)).setText(M06Act.exerciseSeconds);
            ((TextView) d.findViewById(R.id.secs05)).setText(M06Act.exerciseSeconds);
            ((TextView) d.findViewById(R.id.secs06)).setText(M06Act.exerciseSeconds);
            ((TextView) d.findViewById(R.id.secs07)).setText(M06Act.exerciseSeconds);
            ((TextView) d.findViewById(R.id.secs08)).setText(M06Act.exerciseSeconds);
            ((TextView) d.findViewById(R.id.secs09)).setText(M06Act.exerciseSeconds);
            ((TextView) d.findViewById(R.id.secs10)).setText(M06Act.exerciseSeconds);
            ((TextView) d.findViewById(R.id.secs11)).setText(M06Act.exerciseSeconds);
            ((TextView) d.findViewById(R.id.secs12)).setText(M06Act.exerciseSeconds);
            ((TextView) d.findViewById(R.id.secs13)).setText(M06Act.exerciseSeconds);
            ((TextView) d.findViewById(R.id.secs14)).setText(M06Act.exerciseSeconds);
            ((TextView) d.findViewById(R.id.secs15)).setText(M06Act.exerciseSeconds);

            d.show();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back always opens the exit dialog. The activity
        // only closes through that dialog's exit button.
        ExitRoutineDialog x = new ExitRoutineDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked before the layout is inflated, and getAdSize relies on this
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so the banner and interstitial requests below are made
        // without waiting for initialization to finish.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        //Configureacion en modo depuraci√≥n (dispositivo prueba)
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        // The test-device configuration is applied before the posted banner request and the
        // interstitial load later in onCreate.
        MobileAds.setRequestConfiguration(configuration);


        //Referencia
        adContainer = findViewById(R.id.ad_view_container);
        // If any one of the three plan flags or the unlock flag is true, the banner container is
        // hidden. A missing key counts as false.
        if (isPlanFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isPlanFlagSet(SubsActivity.PREF_SUB_YEARLY) || isPlanFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isUnlockFlagSet(SubsActivity.PREF_SUB_ACTIVE) ){//Anuncios NO para miembros Premium
                adContainer.setVisibility(View.GONE);
        } else adContainer.setVisibility(View.VISIBLE); //SI para NO Premium

        // Posting defers the banner until the container has been measured, so getAdSize can use
        // the container's real width rather than the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // The static finale field is set to CompletionFragment before the first step fragment is
        // added.
        StretchRoutine.finale = CompletionFragment.class;
        // After recreation the fragment manager restores the previous fragment, so a new first
        // step is added only on a fresh start.
        if (savedInstanceState == null) {
            showFragment(new StretchStepFragment());
        }
        ImageView imgCType = findViewById(R.id.image);
        // The header image comes from the static M06Act.imageResId.
        imgCType.setImageResource(M06Act.imageResId);

        //Info Dialog
        ImageView buttonInfoClases = findViewById(R.id.buttonInfoClases);
        buttonInfoClases.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {

                // Each tap builds and shows a new info dialog.
                NoEquipmentInfoDialog x = new NoEquipmentInfoDialog(ActivityFrags.this);

            }
        });

        /* Close Button*/
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The close icon leads to the same exit dialog as the Back button.
                new ExitRoutineDialog(ActivityFrags.this);
            }
        });

        // Anuncios
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // One interstitial is requested per onCreate. The field stays null until onAdLoaded, and a
        // failed load sets it to null, so showInterstitialAd then does nothing.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this,getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Uses the negation of the banner check in onCreate: the ad is shown only when all four flags
     * are false and an ad has been loaded.
     */
    private void showInterstitialAd() {

        //Only SHOW interstitial FREE users (premium no ads)
        if (!isPlanFlagSet(SubsActivity.PREF_SUB_MONTHLY)  && !isPlanFlagSet(SubsActivity.PREF_SUB_YEARLY)  && !isPlanFlagSet(SubsActivity.PREF_SUB_LIFETIME)  && !isUnlockFlagSet(SubsActivity.PREF_SUB_ACTIVE)){

            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }

    /**
     * Returns the stored boolean for the key, or false when the key is missing.
     */
    public boolean isUnlockFlagSet(String SUnLockFlag) {
        SharedPreferences prf = getPreferences();
        boolean flag = prf.getBoolean(SUnLockFlag, false);
        return flag;
    }

    /**
     * Works the same way as isUnlockFlagSet, reading the same preferences file.
     */
    public boolean isPlanFlagSet(String SPlanFlag) {
        SharedPreferences prf = getPreferences();
        boolean flag = prf.getBoolean(SPlanFlag, false);
        return flag;
    }

    private SharedPreferences getPreferences() {
        // All flags live in the "MyPrf2023_1" file. Mode 0 is Context.MODE_PRIVATE. Whatever
        // file name.
        return getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * Creates a new AdView on each call and replaces any earlier view in the container, so
     * repeated calls never stack banners.
     */
    private void loadBannerAd() {
        // e.g. ca-app-pub-3940256099942544/6300978111.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // First init the ad container and add banner.
        adContainer.removeAllViews();
        // The view is added before its size is set, and getAdSize then reads the container's
        // width.
        adContainer.addView(bannerAd);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        AdSize adSize = getAdSize();

        // Step 4 - Set the adaptive ad size on the ad view.
        bannerAd.setAdSize(adSize);

        // Step 5 - Start loading the ad in the background.
        AdRequest bannerAdRequest = new AdRequest.Builder().build();
        // The banner loads asynchronously after the ad unit and size have both been set.
        bannerAd.loadAd(bannerAdRequest);
    }

    // Replace frame layout with selected fragment object
    public void showFragment(Fragment fragment) {

        // Replace removes whatever fragment is in content_main before adding the new one. commit
        // is asynchronous, and here it is called from onCreate before any state is saved.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragment);
        ft.commit();
    }

    //Ads
    @Override
    public void onDestroy() {
        // The banner is released before super.onDestroy tears down the activity.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausing the banner before super.onPause stops its refresh while the screen is in the
        // background.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is resumed only after super.onResume has run, which mirrors the order used in
        // onPause.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }
}
