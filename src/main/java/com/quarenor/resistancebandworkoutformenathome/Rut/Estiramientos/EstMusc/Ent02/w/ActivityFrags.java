/*
 * Hosts one exercise routine screen. onCreate locks portrait, reads four boolean flags from the
 * "MyPrf2023_1" preferences to show or hide the banner container, posts the banner load until
 * after layout, puts a ContentFragment into content_main on first creation, and starts an
 * asynchronous interstitial load. The banner AdView is created in loadBannerAd, then paused,
 * resumed and destroyed by the lifecycle callbacks. Back press and the close button both open
 * CloseRoutineDialog, whose exit button finishes this screen, starts EstMusc02 and shows the
 * interstitial only when no flag is set. ExerciseInfoDialog fills fifteen rows from static fields
 * of EstMusc02.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstMusc.Ent02.w;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstMusc.Ent02.EstMusc02;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.bumptech.glide.Glide;
import fragments.ContentFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ActivityFrags extends AppCompatActivity {
    /**
     * Null until onAdLoaded stores a loaded ad, and set back to null when loading fails;
     * showInterstitialAd checks for null, so an exit before loading finishes shows nothing.
     */
    private InterstitialAd interstitialAd;
    /**
     * Assigned only inside the runnable posted in onCreate, so it can still be null in onPause,
     * onResume or onDestroy if that runnable has not run; hence their null checks.
     */
    private AdView bannerAd;
    /**
     * Set in onCreate before the post that calls loadBannerAd, which needs it non-null both to
     * host the AdView and to measure its width.
     */
    private FrameLayout adContainer;

    /**
     * Converts the container width from pixels to dp by dividing by the screen density, e.g. 1080
     * px at density 2.75 gives 392.7, truncated to 392 dp, and asks for an anchored adaptive
     * banner of that width in the current orientation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The width is 0 before the container is laid out, and it stays 0 when the container is
        // GONE, so the full screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; isSubscriptionFlagSet opens the same file by name, so all
     * flag reads in this class hit one store.
     */
    private SharedPreferences getPreferences () {
        return getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * Must run after layout so getAdSize can read a real container width; removeAllViews keeps
     * only the newest AdView in the container if this is called again.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        AdSize adSize = getAdSize();
        // The ad unit and size are set before loadAd is called, which AdView needs before it can
        // load.
        bannerAd.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    /**
     * Shows the ad only when all four flags read false and an ad has finished loading; in every
     * other case the call does nothing and nothing is retried later.
     */
    private void showInterstitialAd() {
        if (!isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME) &&
                !isPurchaseFlagSet(SubsActivity.PREF_SUB_ACTIVE) && interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    /**
     * A missing key yields false, so a user with no stored flags is treated as not subscribed and
     * gets ads.
     */
    public boolean isPurchaseFlagSet(String title) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(title, false);
    }

    /**
     * Reads the same store and uses the same false default as isPurchaseFlagSet; it differs only
     * in opening the preferences directly.
     */
    public boolean isSubscriptionFlagSet(String title) {
        SharedPreferences prefs = getSharedPreferences("MyPrf2023_1", 0);
        return prefs.getBoolean(title, false);
    }

    /**
     * replace removes whatever fragment is in content_main before adding the new one; commit only
     * schedules the transaction, which runs later on the main thread.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    /**
     * super is not called, so back never closes the activity directly; each press builds and shows
     * a new confirmation dialog, and leaving happens only through its exit button.
     */
    @Override
    public void onBackPressed() {
        new CloseRoutineDialog(ActivityFrags.this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Código para establecer RequestedOrientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ImageView imageView;
        // Has to come before every findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Aquí se puede agregar código después de que el SDK de MobileAds haya sido inicializado.
            }
        });
        // The configuration applies to ad requests built after it is set, so it precedes both the
        // banner request and the interstitial request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        // Código para añadir AdContainer
        adContainer = findViewById(R.id.ad_view_container);
        // Any single true flag is enough to hide the container.
        if (isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY)
                || isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY)
                || isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME)
                || isPurchaseFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE); // Ocultar el contenedor de anuncios
        } else {
            adContainer.setVisibility(View.VISIBLE); // Mostrar el contenedor de anuncios
        }

        // Código para retrasar la carga de bannerAd hasta que el diseño esté listo
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs whether or not the container was hidden, so bannerAd is created and loaded
                // in both cases; with the container GONE its width is 0 and getAdSize falls back
                // to the screen width.
                loadBannerAd();
            }
        });


        // On recreation the fragment manager restores the existing ContentFragment, so a new one
        // is added only on a fresh start to keep that restored state.
        if (savedInstanceState == null) {
            showFragment(new ContentFragment());
        }

       // One ImageView variable is reused for three different views: the exercise image, the info
       // button and the close button.
       imageView = findViewById(R.id.image);
        // Uses whatever value EstMusc02.imageResId holds at the moment onCreate runs.
        imageView.setImageResource(EstMusc02.imageResId);

        // Asignación del vector gráfico de información
        imageView = findViewById(R.id.buttonInfoClases);
        // Add a click listener to open the dialog when needed
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds and shows a separate dialog; nothing keeps a reference to
                // earlier ones.
                new ExerciseInfoDialog(ActivityFrags.this);
            }
        });

        // Código para añadir bontón de cierre
        imageView = findViewById(R.id.buttonClose);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same confirmation flow as onBackPressed.
                new CloseRoutineDialog(ActivityFrags.this);
            }
        });

        //               APLICACIÓN DE PUBLICIDAD INTERSTITIAL                ///
        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // This callback will be triggered when the SDK is initialized
            }
        });
        // Load an ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource; loading is asynchronous, so interstitialAd
        // stays null until one of the callbacks below runs.
        InterstitialAd.load(this,getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // Handle the error
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Kept for showInterstitialAd, which is the only place it is shown.
                        interstitialAd = ad;
                    }
                });

    }

    @Override
    public void onDestroy() {
        // Frees the banner's resources before the activity is torn down.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausing before super and resuming after super keeps the banner inactive for the whole
        // time the activity is not in the foreground.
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

     /**
      * Non-static inner class so its listeners can call finish, startActivity and
      * showInterstitialAd on the enclosing activity; the constructor builds and shows the dialog,
      * and the object itself is not kept.
      */
     private class CloseRoutineDialog {
        private CloseRoutineDialog(Context c) {
            final Dialog dialog = new Dialog(c);
            // Window features must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape and corners show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            // Applied after setContentView, this makes the dialog full width with content height,
            // and gravity pins it to the bottom.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // All three ids must exist in dialog_cerrar_rutina; a missing one makes findViewById
            // return null and setOnClickListener throw.
            ImageView buttonCerrarRutina = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir  = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar  = dialog.findViewById(R.id.buttonContinuar);

            // Añadir LISTENER a los botones
            buttonCerrarRutina.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v){
                    dialog.dismiss();
                }
            });

            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v){
                    // finish does not return early, so startActivity and showInterstitialAd still
                    // run after it in this handler.
                    finish();
                    Intent myIntent = new Intent(getApplicationContext(), EstMusc02.class);
                    startActivity(myIntent);
                    showInterstitialAd();
                }
            });

            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v){
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Static nested class, so it can reach no activity state; every value it shows comes from
     * static fields of EstMusc02, and the passed context is used both for the dialog and for
     * Glide.
     */
    public static class ExerciseInfoDialog {
        public ExerciseInfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            // This layout must contain buttonCerrar plus text01 to text15, gif01 to gif15 and
            // secs01 to secs15, because each is dereferenced without a null check.
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView buttonCerrarRutina = dialog.findViewById(R.id.buttonCerrar);
            TextView title01  = dialog.findViewById(R.id.text01);
            TextView title02  = dialog.findViewById(R.id.text02);
            TextView title03  = dialog.findViewById(R.id.text03);
            TextView title04  = dialog.findViewById(R.id.text04);
            TextView title05  = dialog.findViewById(R.id.text05);
            TextView title06  = dialog.findViewById(R.id.text06);
            TextView title07  = dialog.findViewById(R.id.text07);
            TextView title08  = dialog.findViewById(R.id.text08);
            TextView title09  = dialog.findViewById(R.id.text09);
            TextView title10  = dialog.findViewById(R.id.text10);
            TextView title11  = dialog.findViewById(R.id.text11);
            TextView title12  = dialog.findViewById(R.id.text12);
            TextView title13  = dialog.findViewById(R.id.text13);
            TextView title14  = dialog.findViewById(R.id.text14);
            TextView title15  = dialog.findViewById(R.id.text15);


            GifImageView gifImageView01 = dialog.findViewById(R.id.gif01);
            // Glide loads each GIF asynchronously into its view, tied to the given context's
            // lifecycle, so images may appear after the dialog is already visible.
            Glide.with(context)
                    .load(EstMusc02.gif01)
                    .into(gifImageView01);
            GifImageView gifImageView02 = dialog.findViewById(R.id.gif02);
            Glide.with(context)
                    .load(EstMusc02.gif02)
                    .into(gifImageView02);
            GifImageView gifImageView03 = dialog.findViewById(R.id.gif03);
            Glide.with(context)
                    .load(EstMusc02.gif03)
                    .into(gifImageView03);
            GifImageView gifImageView04 = dialog.findViewById(R.id.gif04);
            Glide.with(context).load(EstMusc02.gif04).into(gifImageView04);
            GifImageView gifImageView05 = dialog.findViewById(R.id.gif05);
            Glide.with(context).load(EstMusc02.gif05).into(gifImageView05);
            GifImageView gifImageView06 = dialog.findViewById(R.id.gif06);
            Glide.with(context).load(EstMusc02.gif06).into(gifImageView06);
            GifImageView gifImageView07 = dialog.findViewById(R.id.gif07);
            Glide.with(context).load(EstMusc02.gif07).into(gifImageView07);
            GifImageView gifImageView08 = dialog.findViewById(R.id.gif08);
            Glide.with(context).load(EstMusc02.gif08).into(gifImageView08);
            GifImageView gifImageView09 = dialog.findViewById(R.id.gif09);
            Glide.with(context).load(EstMusc02.gif09).into(gifImageView09);
            GifImageView gifImageView10 = dialog.findViewById(R.id.gif10);
            Glide.with(context).load(EstMusc02.gif10).into(gifImageView10);
            GifImageView gifImageView11 = dialog.findViewById(R.id.gif11);
            Glide.with(context).load(EstMusc02.gif11).into(gifImageView11);
            GifImageView gifImageView12 = dialog.findViewById(R.id.gif12);
            Glide.with(context).load(EstMusc02.gif12).into(gifImageView12);
            GifImageView gifImageView13 = dialog.findViewById(R.id.gif13);
            Glide.with(context).load(EstMusc02.gif13).into(gifImageView13);
            GifImageView gifImageView14 = dialog.findViewById(R.id.gif14);
            Glide.with(context).load(EstMusc02.gif14).into(gifImageView14);
            GifImageView gifImageView15 = dialog.findViewById(R.id.gif15);
            Glide.with(context).load(EstMusc02.gif15).into(gifImageView15);

            TextView secs01  = dialog.findViewById(R.id.secs01);
            TextView secs02  = dialog.findViewById(R.id.secs02);
            TextView secs03  = dialog.findViewById(R.id.secs03);
            TextView secs04  = dialog.findViewById(R.id.secs04);
            TextView secs05  = dialog.findViewById(R.id.secs05);
            TextView secs06  = dialog.findViewById(R.id.secs06);
            TextView secs07  = dialog.findViewById(R.id.secs07);
            TextView secs08  = dialog.findViewById(R.id.secs08);
            TextView secs09  = dialog.findViewById(R.id.secs09);
            TextView secs10  = dialog.findViewById(R.id.secs10);
            TextView secs11  = dialog.findViewById(R.id.secs11);
            TextView secs12  = dialog.findViewById(R.id.secs12);
            TextView secs13  = dialog.findViewById(R.id.secs13);
            TextView secs14  = dialog.findViewById(R.id.secs14);
            TextView secs15  = dialog.findViewById(R.id.secs15);

            // Añadir LISTENER a los botones
            buttonCerrarRutina.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v){
                    dialog.dismiss();
                }
            });

            // Row n takes EstMusc02.titleNN, so a routine with fewer than fifteen exercises still
            // needs values for every field.
            title01.setText(EstMusc02.title01);
            title02.setText(EstMusc02.title02);
            title03.setText(EstMusc02.title03);
            title04.setText(EstMusc02.title04);
            title05.setText(EstMusc02.title05);
            title06.setText(EstMusc02.title06);
            title07.setText(EstMusc02.title07);
            title08.setText(EstMusc02.title08);
            title09.setText(EstMusc02.title09);
            title10.setText(EstMusc02.title10);
            title11.setText(EstMusc02.title11);
            title12.setText(EstMusc02.title12);
            title13.setText(EstMusc02.title13);
            title14.setText(EstMusc02.title14);
            title15.setText(EstMusc02.title15);

            // Every row shows the same EstMusc02.exerciseSeconds. There is no per-exercise
            // duration.
            secs01.setText(EstMusc02.exerciseSeconds);
            secs02.setText(EstMusc02.exerciseSeconds);
            secs03.setText(EstMusc02.exerciseSeconds);
            secs04.setText(EstMusc02.exerciseSeconds);
            secs05.setText(EstMusc02.exerciseSeconds);
            secs06.setText(EstMusc02.exerciseSeconds);
            secs07.setText(EstMusc02.exerciseSeconds);
            secs08.setText(EstMusc02.exerciseSeconds);
            secs09.setText(EstMusc02.exerciseSeconds);
            secs10.setText(EstMusc02.exerciseSeconds);
            secs11.setText(EstMusc02.exerciseSeconds);
            secs12.setText(EstMusc02.exerciseSeconds);
            secs13.setText(EstMusc02.exerciseSeconds);
            secs14.setText(EstMusc02.exerciseSeconds);
            secs15.setText(EstMusc02.exerciseSeconds);
            // Shown only after all texts are set and all image loads are started.
            dialog.show();
        }
    }
}
