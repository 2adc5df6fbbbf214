/*
 * Runs one stretching-routine screen. It hosts a RoutineFragment, shows a banner, and loads an
 * interstitial unless stored subscription or purchase flags are set. It also offers two
 * bottom-anchored dialogs. onCreate wires everything in order: it reads the flags to hide or show
 * the ad container, posts the banner load so the container can be measured first, starts the
 * interstitial load (its callbacks fill a shared field), and attaches click handlers. Back and the
 * close icon both open the exit dialog, whose exit button finishes this screen, starts EstMusc03
 * and then tries the interstitial. The lifecycle overrides forward pause, resume and destroy to
 * the banner once it exists.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstMusc.Ent03.w;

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
import androidx.fragment.app.FragmentManager;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstMusc.Ent03.EstMusc03;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import fragments.RoutineFragment;

public class ActivityFrags extends AppCompatActivity {

    /**
     * Stays null until the posted loadBannerAd call runs, so every lifecycle override checks it
     * before use.
     */
    private AdView bannerAdView;
    /**
     * Set only by the load callbacks: the loaded ad on success, null on failure. It is also null
     * while the load is still pending, which showInterstitialAd treats as nothing to show.
     */
    private InterstitialAd interstitialAd;
    /**
     * Assigned in onCreate before the banner load is posted; getAdSize and loadBannerAd both read
     * it and would fail if it were still null.
     */
    private FrameLayout adContainer;


    /**
     * Turns the container's pixel width into density-independent pixels for an adaptive banner.
     * For example, a container of 0 px on a 1080 px screen with density 2.75 falls back to 1080,
     * and 1080 / 2.75 = 392.7 is truncated to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // Width is 0 when the container has not been laid out yet, so the full screen width stands
        // in for it.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ActivityFrags.this, adWidth);
    }
    /**
     * A missing key reads as false, so a fresh install counts as having no purchase. Both flag
     * readers query the same preference file the same way.
     */
    public boolean hasPurchaseFlag(String prefKey) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(prefKey, false);
    }
    public boolean hasSubscriptionFlag(String prefKey) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(prefKey, false);
    }
    /**
     * This no-argument overload sits beside Activity.getPreferences(int) and does not use the
     * activity's default file. It opens a named file, so flags written elsewhere under that name
     * are visible here.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Builds a new AdView on each call. Clearing the container first keeps it holding one banner
     * at most.
     */
    private void loadBannerAd() {
        bannerAdView = new AdView(this);
        String adUnitId = "ca-app-pub-0000000000000000/0000000000";
        bannerAdView.setAdUnitId(adUnitId);

        adContainer.removeAllViews(); // Remove any existing ads from the container
        adContainer.addView(bannerAdView);

        // The size must be on the AdView before loadAd; the SDK rejects a load without one.
        AdSize adSize = getAdSize(); // Get the dynamic ad size
        bannerAdView.setAdSize(adSize); // Set the dynamic ad size
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    /**
     * Shows only when all four flags read false. With no loaded ad (still pending or failed), the
     * call quietly does nothing.
     */
    private void showInterstitialAd() {
       if (!hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY) && !hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY)
               && !hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME) && !hasPurchaseFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }    }

    /**
     * Replace removes whatever fragment currently sits in content_main. The commit is queued, not
     * run immediately, so the new fragment is not attached when this method returns.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }


    /**
     * super is not called, so Back never closes the screen directly; leaving goes through the exit
     * button of the dialog.
     */
    @Override
    public void onBackPressed() {

        new CloseRoutineDialog(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before the layout is set, so the screen is built in portrait from the start.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so nothing waits for initialization; the banner and
        // interstitial requests below are issued regardless.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Applies to ad requests made after this call, including both loads in this method.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);

        // Set the ad container visibility based on subscription flags and purchase flag
        if (hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY) ||
                hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY) ||
                hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME) ||
                hasPurchaseFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // The flags are read once here, so a purchase made while this screen is open only
            // hides the container on the next creation.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // post queues the load on the container's message queue, so it runs after onCreate
        // returns, usually once layout has given the container a real width for getAdSize.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // A fresh RoutineFragment is placed on first creation only; after recreation the
        // FragmentManager restores the step that was showing.
        if (savedInstanceState == null) {
            showFragment(new RoutineFragment());
        }

        ImageView image = findViewById(R.id.image);
        // The header image comes from a static field on EstMusc03 rather than from the layout.
        image.setImageResource(EstMusc03.imageRes);

        ImageView infoButton = findViewById(R.id.buttonInfoClases);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear y mostrar la ventana emergente
                ExerciseInfoDialog dialog = new ExerciseInfoDialog(ActivityFrags.this);
            }
        });




        // The close icon opens the same exit dialog that Back does.
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crear y mostrar la ventana emergente
                new CloseRoutineDialog(ActivityFrags.this);


            }
        });


        // Google admob interstitial

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // One interstitial load is started per onCreate. Its result arrives later through the
        // callbacks, and until onAdLoaded runs, showInterstitialAd shows nothing.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * Not static, so its button handlers can call finish, startActivity and showInterstitialAd on
     * the enclosing activity. Constructing it builds and shows the dialog, and the instance itself
     * is discarded.
     */
    private class CloseRoutineDialog {
        private CloseRoutineDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // Window features must be requested before setContentView, so this order has to stay.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // Ventana sin título
            dialog.setCancelable(true); // Cerrable con clic fuera del cuadro de diálogo
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // Fondo transparente
            dialog.setContentView(R.layout.dialog_cerrar_rutina); // Establecer el diseño de la vista

            // Personalizar el tamaño y la posición de la ventana emergente
            Window window = dialog.getWindow();
            // Sizing is applied after the content is set, filling the width while the height
            // follows the layout.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Animación de entrada para la ventana emergente
            window.getAttributes().windowAnimations = R.style.DialogAnimation;

            // Hacer que la ventana emergente aparezca desde abajo
            window.setGravity(Gravity.BOTTOM);

            // Configurar los eventos de los botones en la vista
            ImageView closeButton = dialog.findViewById(R.id.buttonCerrar);
            Button exitButton = dialog.findViewById(R.id.buttonSalir);
            Button continueButton = dialog.findViewById(R.id.buttonContinuar);

            // The close icon and the continue button both just dismiss, leaving the routine
            // running underneath.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish only marks the activity to close, so the statements after it still
                    // run on this instance.
                    finish();
                    startActivity(new Intent(getApplicationContext(), EstMusc03.class));
                    // Tried last; nothing appears if any flag is set or the interstitial has not
                    // loaded.
                    showInterstitialAd();
                }
            });

            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Mostrar el diálogo emergente
            dialog.show();
        }
    }

    /**
     * Static and needing only a Context, so it is usable without this activity. Its layout must
     * contain text01–text15, gif01–gif15 and secs01–secs15, otherwise findViewById returns null
     * and the next setText or load call throws.
     */
    public static class ExerciseInfoDialog {
        public ExerciseInfoDialog(Context context) {
            // Uses the same window setup as the exit dialog: no title, transparent background,
            // full width, anchored at the bottom.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // Ventana sin título
            dialog.setCancelable(true); // Cerrable con clic fuera del cuadro de diálogo
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // Fondo transparente
            dialog.setContentView(R.layout.dialog_clases_no_equip);

            // Personalizar el tamaño y la posición de la ventana emergente
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Animación de entrada para la ventana emergente
            window.getAttributes().windowAnimations = R.style.DialogAnimation;

            // Hacer que la ventana emergente aparezca desde abajo
            window.setGravity(Gravity.BOTTOM);

            // Configurar los eventos de los botones en la vista

            ImageView close = dialog.findViewById(R.id.buttonCerrar);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            TextView text01 = dialog.findViewById(R.id.text01);
            // Row n takes EstMusc03.exerciseTitleN, so adding or removing an exercise means
            // editing the layout ids and these lines together.
            text01.setText(EstMusc03.exerciseTitle1);
            TextView text02 = dialog.findViewById(R.id.text02);
            text02.setText(EstMusc03.exerciseTitle2);
            TextView text03 = dialog.findViewById(R.id.text03);
            text03.setText(EstMusc03.exerciseTitle3);
            TextView text04 = dialog.findViewById(R.id.text04);
            text04.setText(EstMusc03.exerciseTitle4);
            TextView text05 = dialog.findViewById(R.id.text05);
            text05.setText(EstMusc03.exerciseTitle5);
            TextView text06 = dialog.findViewById(R.id.text06);
            text06.setText(EstMusc03.exerciseTitle6);
            TextView text07 = dialog.findViewById(R.id.text07);
            text07.setText(EstMusc03.exerciseTitle7);
            TextView text08 = dialog.findViewById(R.id.text08);
            text08.setText(EstMusc03.exerciseTitle8);
            TextView text09 = dialog.findViewById(R.id.text09);
            text09.setText(EstMusc03.exerciseTitle9);
            TextView text10 = dialog.findViewById(R.id.text10);
            text10.setText(EstMusc03.exerciseTitle10);
            TextView text11 = dialog.findViewById(R.id.text11);
            text11.setText(EstMusc03.exerciseTitle11);
            TextView text12 = dialog.findViewById(R.id.text12);
            text12.setText(EstMusc03.exerciseTitle12);
            TextView text13 = dialog.findViewById(R.id.text13);
            text13.setText(EstMusc03.exerciseTitle13);
            TextView text14 = dialog.findViewById(R.id.text14);
            text14.setText(EstMusc03.exerciseTitle14);
            TextView text15 = dialog.findViewById(R.id.text15);
            text15.setText(EstMusc03.exerciseTitle15);

            GifImageView gif01 = dialog.findViewById(R.id.gif01);
            // Glide.with(context) ties each request to that context's lifecycle, so the loads stop
            // when it is destroyed.
            com.bumptech.glide.Glide.with(context).load(EstMusc03.exerciseGif1).into(gif01);

            GifImageView gif02 = dialog.findViewById(R.id.gif02);
            com.bumptech.glide.Glide.with(context).load(EstMusc03.exerciseGif2).into(gif02);

            GifImageView gif03 = dialog.findViewById(R.id.gif03);
            com.bumptech.glide.Glide.with(context).load(EstMusc03.exerciseGif3).into(gif03);

            GifImageView gif04 = dialog.findViewById(R.id.gif04);
            com.bumptech.glide.Glide.with(context).load(EstMusc03.exerciseGif4).into(gif04);

            GifImageView gif05 = dialog.findViewById(R.id.gif05);
            com.bumptech.glide.Glide.with(context).load(EstMusc03.exerciseGif5).into(gif05);

            GifImageView gif06 = dialog.findViewById(R.id.gif06);
            com.bumptech.glide.Glide.with(context).load(EstMusc03.exerciseGif6).into(gif06);

            GifImageView gif07 = dialog.findViewById(R.id.gif07);
            com.bumptech.glide.Glide.with(context).load(EstMusc03.exerciseGif7).into(gif07);

            GifImageView gif08 = dialog.findViewById(R.id.gif08);
            com.bumptech.glide.Glide.with(context).load(EstMusc03.exerciseGif8).into(gif08);

            GifImageView gif09 = dialog.findViewById(R.id.gif09);
            com.bumptech.glide.Glide.with(context).load(EstMusc03.exerciseGif9).into(gif09);

            GifImageView gif10 = dialog.findViewById(R.id.gif10);
            com.bumptech.glide.Glide.with(context).load(EstMusc03.exerciseGif10).into(gif10);

            GifImageView gif11 = dialog.findViewById(R.id.gif11);
            com.bumptech.glide.Glide.with(context).load(EstMusc03.exerciseGif11).into(gif11);

            GifImageView gif12 = dialog.findViewById(R.id.gif12);
            com.bumptech.glide.Glide.with(context).load(EstMusc03.exerciseGif12).into(gif12);

            GifImageView gif13 = dialog.findViewById(R.id.gif13);
            com.bumptech.glide.Glide.with(context).load(EstMusc03.exerciseGif13).into(gif13);

            GifImageView gif14 = dialog.findViewById(R.id.gif14);
            com.bumptech.glide.Glide.with(context).load(EstMusc03.exerciseGif14).into(gif14);

            GifImageView gif15 = dialog.findViewById(R.id.gif15);
            // Fifteen GIF loads start at once when the dialog opens, each filling its view when it
            // finishes.
            com.bumptech.glide.Glide.with(context).load(EstMusc03.exerciseGif15).into(gif15);

            // Every row shows the same EstMusc03.exerciseSeconds value, not a duration for each exercise.
            TextView secs01 = dialog.findViewById(R.id.secs01);
            secs01.setText(EstMusc03.exerciseSeconds);
            TextView secs02 = dialog.findViewById(R.id.secs02);
            secs02.setText(EstMusc03.exerciseSeconds);
            TextView secs03 = dialog.findViewById(R.id.secs03);
            secs03.setText(EstMusc03.exerciseSeconds);
            TextView secs04 = dialog.findViewById(R.id.secs04);
            secs04.setText(EstMusc03.exerciseSeconds);
            TextView secs05 = dialog.findViewById(R.id.secs05);
            secs05.setText(EstMusc03.exerciseSeconds);
            TextView secs06 = dialog.findViewById(R.id.secs06);
            secs06.setText(EstMusc03.exerciseSeconds);
            TextView secs07 = dialog.findViewById(R.id.secs07);
            secs07.setText(EstMusc03.exerciseSeconds);
            TextView secs08 = dialog.findViewById(R.id.secs08);
            secs08.setText(EstMusc03.exerciseSeconds);
            TextView secs09 = dialog.findViewById(R.id.secs09);
            secs09.setText(EstMusc03.exerciseSeconds);
            TextView secs10 = dialog.findViewById(R.id.secs10);
            secs10.setText(EstMusc03.exerciseSeconds);
            TextView secs11 = dialog.findViewById(R.id.secs11);
            secs11.setText(EstMusc03.exerciseSeconds);
            TextView secs12 = dialog.findViewById(R.id.secs12);
            secs12.setText(EstMusc03.exerciseSeconds);
            TextView secs13 = dialog.findViewById(R.id.secs13);
            secs13.setText(EstMusc03.exerciseSeconds);
            TextView secs14 = dialog.findViewById(R.id.secs14);
            secs14.setText(EstMusc03.exerciseSeconds);
            TextView secs15 = dialog.findViewById(R.id.secs15);
            secs15.setText(EstMusc03.exerciseSeconds);


            // Mostrar el diálogo emergente
            dialog.show();
        }
    }

    /**
     * Releases the banner before the activity is torn down. It stays null if the posted load never
     * ran, for example when the screen closes immediately.
     */
    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The banner is paused before super.onPause so it stops while the activity is still fully in
     * place.
     */
    @Override
    public void onPause() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    /**
     * The banner is resumed only after super.onResume has brought the activity back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }
}
