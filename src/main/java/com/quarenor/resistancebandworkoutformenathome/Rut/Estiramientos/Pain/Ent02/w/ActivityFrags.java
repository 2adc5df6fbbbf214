package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent02.w;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent02.PainEnt02;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import fragments.ContentFragment;
import com.bumptech.glide.Glide;
import java.util.Arrays;
import java.util.List;

public class ActivityFrags extends AppCompatActivity {

    private AdView bannerAd;
    private FrameLayout adContainer;
    private InterstitialAd interstitialAd;

    // Obtiene el tamaño adaptable del anuncio
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // Before layout the container reports 0, so the full screen width is used instead.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The adaptive size API expects density-independent pixels. For example, 1080 px at
        // density 2.625 gives 411.43, which the cast truncates to 411 dp.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks the banner height for the current orientation. Because onCreate locks the
        // screen to portrait, this size stays valid for the life of the activity.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Obtiene las preferencias compartidas
    private SharedPreferences getPrefs() {
        // Every subscription and purchase check reads this file. Reading a different name would
        // make each check return false.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Carga el anuncio de banner
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // Clearing the container first means a repeated call replaces the banner rather than
        // stacking a second AdView.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        AdSize adSize = getAdSize();
        bannerAd.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    // Muestra el anuncio intersticial
    private void showInterstitialAd() {
        // The interstitial appears only when all four flags are false. Missing keys read as false,
        // so a fresh install shows ads. This condition must stay in step with the one in onCreate.
        if (!isSubscriptionActive(SubsActivity.PREF_SUB_MONTHLY) &&
                !isSubscriptionActive(SubsActivity.PREF_SUB_YEARLY) &&
                !isSubscriptionActive(SubsActivity.PREF_SUB_LIFETIME) &&
                !isPurchaseActive(SubsActivity.PREF_SUB_ACTIVE)) {
            // interstitialAd stays null until the load callback succeeds and is reset to null on
            // failure. In either of those cases nothing is shown.
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }

    // Verifica si una compra está activa
    public boolean isPurchaseActive(String prefSubscribeCode) {
        // An absent key yields false, so a user counts as a buyer only once the flag has been
        // stored as true.
        return getPrefs().getBoolean(prefSubscribeCode, false);
    }

    // Verifica si una suscripción está activa
    public boolean isSubscriptionActive(String prefSubscribeCode) {
        return getPrefs().getBoolean(prefSubscribeCode, false);
    }

    // Muestra el fragmento en el contenedor de contenido
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is currently in content_main. commit only schedules
        // the change; it does not apply it immediately.
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back button never closes the screen directly. Leaving always
        // goes through the dialog.
        new CloseRoutineDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is fixed before the layout is inflated, so the ad size is computed for
        // portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        // Imprime la versión del SDK de Google Mobile Ads
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Inicializa el SDK de Google Mobile Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Configura los identificadores de prueba
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Si no hay una suscripción activa, muestra el contenedor de anuncios
        boolean showAd = true;
        // This is the same four-flag test as in showInterstitialAd. Any one active flag hides the
        // banner area.
        if (isSubscriptionActive(SubsActivity.PREF_SUB_MONTHLY) ||
                isSubscriptionActive(SubsActivity.PREF_SUB_YEARLY) ||
                isSubscriptionActive(SubsActivity.PREF_SUB_LIFETIME) ||
                isPurchaseActive(SubsActivity.PREF_SUB_ACTIVE)) {
            showAd = false;
        }
        // GONE also removes the container from layout, so the content takes the freed space.
        adContainer.setVisibility(showAd ? View.VISIBLE : View.GONE);

        // Posting defers the banner load until after the first layout pass, so that
        // adContainer.getWidth() in getAdSize() returns the measured width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // This has to run after setContentView, because content_main must exist before the
        // transaction is committed.
        if (savedInstanceState == null) {
            showFragment(new ContentFragment());
        }

        final ImageView image = findViewById(R.id.image);
        image.setImageResource(PainEnt02.drawableRes);

        ImageView buttonInfoClases = findViewById(R.id.buttonInfoClases);
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(ActivityFrags.this);
            }
        });

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CloseRoutineDialog(ActivityFrags.this);
            }
        });

        // Inicializa el SDK de Google Mobile Ads para el intersticial
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequestI = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequestI,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the reference makes showInterstitialAd skip, instead of showing
                        // an ad that was loaded earlier.
                        interstitialAd = null;
                    }
                });
    }

    // Lógica para diálogo de cerrar rutina
    private class CloseRoutineDialog {
        /**
         * This is an inner class because its buttons call finish, startActivity and
         * showInterstitialAd on the enclosing activity. The constructor builds and shows the
         * dialog, so creating it with new is enough.
         */
        private CloseRoutineDialog(Context mContext) {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show. Together with
            // full width and bottom gravity, the dialog sits as a sheet at the bottom of the
            // screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The animation style is set before show() so that it applies to the entry animation.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exiting ends this activity, opens PainEnt02 and shows an interstitial for
                    // non-subscribers only.
                    finish();
                    startActivity(new Intent(getApplicationContext(), PainEnt02.class));
                    showInterstitialAd();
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

    // Clase para mostrar información del ejercicio
    public static class InfoDialog {
        /**
         * This class is static and needs only a Context, so any screen can open it. All of its
         * content comes from static fields on PainEnt02.
         */
        public InfoDialog(Context mContext) {
            final Dialog dialog = new Dialog(mContext);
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

            ((TextView) dialog.findViewById(R.id.text01)).setText(PainEnt02.exerciseTitle1);
            ((TextView) dialog.findViewById(R.id.text02)).setText(PainEnt02.exerciseTitle2);
            ((TextView) dialog.findViewById(R.id.text03)).setText(PainEnt02.exerciseTitle3);
            ((TextView) dialog.findViewById(R.id.text04)).setText(PainEnt02.exerciseTitle4);
            ((TextView) dialog.findViewById(R.id.text05)).setText(PainEnt02.exerciseTitle5);
            ((TextView) dialog.findViewById(R.id.text06)).setText(PainEnt02.exerciseTitle6);
            ((TextView) dialog.findViewById(R.id.text07)).setText(PainEnt02.exerciseTitle7);
            ((TextView) dialog.findViewById(R.id.text08)).setText(PainEnt02.exerciseTitle8);
            ((TextView) dialog.findViewById(R.id.text09)).setText(PainEnt02.exerciseTitle9);
            ((TextView) dialog.findViewById(R.id.text10)).setText(PainEnt02.exerciseTitle10);
            ((TextView) dialog.findViewById(R.id.text11)).setText(PainEnt02.exerciseTitle11);
            ((TextView) dialog.findViewById(R.id.text12)).setText(PainEnt02.exerciseTitle12);
            ((TextView) dialog.findViewById(R.id.text13)).setText(PainEnt02.exerciseTitle13);
            ((TextView) dialog.findViewById(R.id.text14)).setText(PainEnt02.exerciseTitle14);
            ((TextView) dialog.findViewById(R.id.text15)).setText(PainEnt02.exerciseTitle15);

            GifImageView gifImageView01 = dialog.findViewById(R.id.gif01);
            Glide.with(mContext).load(PainEnt02.gifUrl1).into(gifImageView01);
            GifImageView gifImageView02 = dialog.findViewById(R.id.gif02);
            Glide.with(mContext).load(PainEnt02.gifUrl2).into(gifImageView02);
            GifImageView gifImageView03 = dialog.findViewById(R.id.gif03);
            Glide.with(mContext).load(PainEnt02.gifUrl3).into(gifImageView03);
            GifImageView gifImageView04 = dialog.findViewById(R.id.gif04);
            Glide.with(mContext).load(PainEnt02.gifUrl4).into(gifImageView04);
            GifImageView gifImageView05 = dialog.findViewById(R.id.gif05);
            Glide.with(mContext).load(PainEnt02.gifUrl5).into(gifImageView05);
            GifImageView gifImageView06 = dialog.findViewById(R.id.gif06);
            Glide.with(mContext).load(PainEnt02.gifUrl6).into(gifImageView06);
            GifImageView gifImageView07 = dialog.findViewById(R.id.gif07);
            Glide.with(mContext).load(PainEnt02.gifUrl7).into(gifImageView07);
            GifImageView gifImageView08 = dialog.findViewById(R.id.gif08);
            Glide.with(mContext).load(PainEnt02.gifUrl8).into(gifImageView08);
            GifImageView gifImageView09 = dialog.findViewById(R.id.gif09);
            Glide.with(mContext).load(PainEnt02.gifUrl9).into(gifImageView09);
            GifImageView gifImageView10 = dialog.findViewById(R.id.gif10);
            Glide.with(mContext).load(PainEnt02.gifUrl10).into(gifImageView10);
            GifImageView gifImageView11 = dialog.findViewById(R.id.gif11);
            Glide.with(mContext).load(PainEnt02.gifUrl11).into(gifImageView11);
            GifImageView gifImageView12 = dialog.findViewById(R.id.gif12);
            Glide.with(mContext).load(PainEnt02.gifUrl12).into(gifImageView12);
            GifImageView gifImageView13 = dialog.findViewById(R.id.gif13);
            Glide.with(mContext).load(PainEnt02.gifUrl13).into(gifImageView13);
            GifImageView gifImageView14 = dialog.findViewById(R.id.gif14);
            Glide.with(mContext).load(PainEnt02.gifUrl14).into(gifImageView14);
            GifImageView gifImageView15 = dialog.findViewById(R.id.gif15);
            Glide.with(mContext).load(PainEnt02.gifUrl15).into(gifImageView15);

            ((TextView) dialog.findViewById(R.id.secs01)).setText(PainEnt02.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs02)).setText(PainEnt02.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs03)).setText(PainEnt02.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs04)).setText(PainEnt02.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs05)).setText(PainEnt02.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs06)).setText(PainEnt02.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs07)).setText(PainEnt02.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs08)).setText(PainEnt02.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs09)).setText(PainEnt02.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs10)).setText(PainEnt02.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs11)).setText(PainEnt02.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs12)).setText(PainEnt02.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs13)).setText(PainEnt02.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs14)).setText(PainEnt02.exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.secs15)).setText(PainEnt02.exerciseSeconds);

            dialog.show();
        }
    }

    @Override
    public void onPause() {
        // bannerAd stays null until the posted load runs, so each lifecycle hook checks for null
        // first.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        // The banner is paused before super.onPause() and resumed after super.onResume(), keeping
        // the two in mirror order.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
