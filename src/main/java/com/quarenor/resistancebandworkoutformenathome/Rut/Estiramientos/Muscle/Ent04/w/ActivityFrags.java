/*
 * Runs one workout routine screen and the ads around it. onCreate locks the screen to portrait,
 * places a ContentFragment in the content area on first creation, shows the routine image taken
 * from M04Act, and wires the info and close buttons to two bottom-anchored dialogs. A banner is
 * built once the ad container has been laid out, and an interstitial is loaded in the background
 * into a field. The interstitial is shown only when the user confirms leaving and none of the four
 * purchase flags read from the "MyPrf2023_1" preferences is true. Pause, resume and destroy are
 * passed on to the banner once it exists.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent04.w;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent04.M04Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import fragments.ContentFragment;

/**
 * Activity that owns both ad objects and the ad container; the nested dialogs below read the
 * routine data as static fields of M04Act.
 */
public class ActivityFrags extends AppCompatActivity {

    /**
     * Stays null until loadBannerAd runs from the posted runnable, so each lifecycle callback
     * checks for null before using it.
     */
    private AdView bannerAd;
    /**
     * Set only by the load callback in onCreate and reset to null on a failed load; until the load
     * finishes it is null and showInterstitialAd does nothing.
     */
    private InterstitialAd interstitialAd;
    /**
     * Assigned in onCreate before the runnable is posted; getAdSize reads its width, so it must be
     * set before any banner is built.
     */
    private FrameLayout adContainer;

    /**
     * Turns the container width from pixels into density-independent units for an anchored
     * adaptive banner. Example: a width of 1080 px at density 2.625 gives 411 after the cast, and
     * that number is passed to the size lookup.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // The width is 0 when the container has not been measured or is GONE; in that case the
        // full screen width is used so the size request never gets zero.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast drops the fraction, so the requested width is rounded down and never wider than
        // the space available.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Both lookup methods read this same private preferences file; the keys are constants defined
     * in SubsActivity.
     */
    private SharedPreferences getPrefs() {
        SharedPreferences prefs = getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return prefs;
    }

    private void loadBannerAd() {
        bannerAd = new AdView(this);
        // The unit id is set before the view is placed and loaded, since a load needs it.
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Eliminar cualquier vista anterior
        adContainer.removeAllViews();

        // Agregar el nuevo banner al contenedor de anuncios
        adContainer.addView(bannerAd);

        // Runs after the banner is added, but the size comes from the container's own width, which
        // is known at this point because the call comes through the posted runnable.
        AdSize adSize = getAdSize();
        bannerAd.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    /**
     * Shows the interstitial only when all four flags are false; any single true flag skips the
     * ad.
     */
    private void showInterstitialAd() {
        // Verificar si se compró una de las suscripciones o el producto
        if (!isSubscriptionStored(SubsActivity.PREF_SUB_MONTHLY) &&
                !isSubscriptionStored(SubsActivity.PREF_SUB_YEARLY) &&
                !isSubscriptionStored(SubsActivity.PREF_SUB_LIFETIME) &&
                !isPurchaseStored(SubsActivity.PREF_SUB_ACTIVE)) {

            // Null means no ad has loaded yet or the last load failed, so leaving the routine then
            // shows nothing.
            if (interstitialAd != null) {
                interstitialAd.show(ActivityFrags.this);
            }
        }
    }

    /**
     * Missing keys read as false, so a device with no stored purchase is treated as not having
     * bought anything.
     */
    public boolean isPurchaseStored(String productId) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(productId, false);
    }

    /**
     * Same lookup as isPurchaseStored; the two names only tell apart which SubsActivity key the
     * caller passes.
     */
    public boolean isSubscriptionStored(String productId) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(productId, false);
    }

    //Inicia Frags

    public void showFragment(Fragment fragment) {
        // A replace removes whatever fragment is in content_main; no back stack entry is added, so
        // Back cannot return to an earlier fragment.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Reemplazar el fragment actual por el nuevo fragment
        fragmentTransaction.replace(R.id.content_main, fragment);
        // commit schedules the change to run later on the main thread, not at once.
        fragmentTransaction.commit();
    }

    /**
     * Back opens the leave confirmation instead of closing the screen; super is not called, so
     * Back alone never finishes the activity.
     */
    @Override
    public void onBackPressed() {
        CloseRoutineDialog closeRoutineDialog = new CloseRoutineDialog(ActivityFrags.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: the layout must be set before any findViewById, and adContainer
        // must be assigned before the runnable that builds the banner.
        super.onCreate(savedInstanceState);

        //Establecemos la orientacion de la pantalla
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Provides content_main, ad_view_container, image and the two button views looked up
        // below.
        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so the ad requests further down do not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Configurar los dispositivos de prueba
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // Applied before any ad request in this method, so both the banner and the interstitial
        // requests use this configuration.
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one true flag hides the container; the banner is still built afterwards, but a GONE
        // container keeps it off screen.
        adContainer.setVisibility(isSubscriptionStored(SubsActivity.PREF_SUB_MONTHLY) || isSubscriptionStored(SubsActivity.PREF_SUB_YEARLY) || isSubscriptionStored(SubsActivity.PREF_SUB_LIFETIME) || isPurchaseStored(SubsActivity.PREF_SUB_ACTIVE)
                ? View.GONE : View.VISIBLE);

        // Configurar el contenedor de anuncios
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting delays the call until after the container's layout pass, so getAdSize
                // can usually read a real width instead of 0.
                loadBannerAd();
            }
        });

        // Mostrar el primer fragmento al cargar la actividad
        Fragment initialFragment = new ContentFragment(); // Inicializa tu fragmento inicial
        // After a recreation the fragment manager restores the earlier fragment itself; adding a
        // new one here would place a second copy over it.
        if (savedInstanceState == null) {
            showFragment(initialFragment);
        }

        ImageView intro = findViewById(R.id.image);
        // Reads a static resource id from M04Act, so that field must hold a valid drawable id
        // before this screen opens.
        intro.setImageResource(M04Act.imageRes);

        ImageView resInfoClase = findViewById(R.id.buttonInfoClases);
        resInfoClase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor builds and shows the dialog itself; the returned object is not
                // kept.
                InfoDialog infoDialog = new InfoDialog(ActivityFrags.this);
            }
        });

        //Personalizar el popup de dialogo que pregunta si quiere salir de la rutina?
        ImageView closeRoutine = findViewById(R.id.buttonClose);
        closeRoutine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same confirmation path as the Back key.
                CloseRoutineDialog closeRoutineDialog = new CloseRoutineDialog(ActivityFrags.this);
            }
        });

        // Inicializar el SDK de Mobile Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // El SDK de Mobile Ads se ha inicializado
            }
        });

        // Cargar el anuncio intersticial
        AdRequest adRequest = new AdRequest.Builder().build();
        // The unit id comes from a string resource; the result arrives later through the callback,
        // so a user who leaves quickly may see no interstitial.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // El anuncio intersticial se ha cargado correctamente
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Error al cargar el anuncio intersticial
                        interstitialAd = null;
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Destroyed before super so the ad view releases its resources while the activity is still
        // valid.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // The banner is paused before the activity pauses and, in onResume, resumed only after it
        // has resumed.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    //Personalizar el popup de dialogo que pregunta si quiere salir de la rutina?
    private class CloseRoutineDialog {
        /**
         * Non-static inner class, so its button handlers can call finish, startActivity and
         * showInterstitialAd on the enclosing activity. Creating an instance builds and shows the
         * dialog at once.
         */
        private CloseRoutineDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // Must come before setContentView, since window features cannot be requested after
            // content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the shape drawn by the dialog layout
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            // Full width and content height, set after the content; with bottom gravity the dialog
            // sits along the lower edge.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Changes the attributes object directly; it takes effect because the dialog is not
            // shown until the end of the constructor.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView buttonCerrarDialog = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);

            buttonCerrarDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishes this screen, opens M04Act, and then tries to show the interstitial
                    // with this activity as host; when any purchase flag is set or no ad is
                    // loaded, the user just lands on M04Act.
                    finish();
                    startActivity(new Intent(getApplicationContext(), M04Act.class));
                    showInterstitialAd();
                }
            });

            // Continue and the close icon both only dismiss, leaving the routine running.
            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    //Personalizar el popup de dialogo con la informacion de la clase
    public static class InfoDialog {
        /**
         * Static, so it depends only on the passed context and M04Act's static fields. It fills
         * fifteen rows with a title, an animation and a duration each; the layout must hold every
         * text, gif and secs id used, or findViewById returns null and the matching setText or
         * load call throws.
         */
        public InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView btnCerrar = dialog.findViewById(R.id.buttonCerrar);
            btnCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            TextView textView01 = dialog.findViewById(R.id.text01);
            // Row N takes its title from titleExN, so rows and fields must stay numbered in step.
            textView01.setText(M04Act.titleEx01);

            TextView textView02 = dialog.findViewById(R.id.text02);
            textView02.setText(M04Act.titleEx02);

            TextView textView03 = dialog.findViewById(R.id.text03);
            textView03.setText(M04Act.titleEx03);

            TextView textView04 = dialog.findViewById(R.id.text04);
            textView04.setText(M04Act.titleEx04);

            TextView textView05 = dialog.findViewById(R.id.text05);
            textView05.setText(M04Act.titleEx05);

            TextView textView06 = dialog.findViewById(R.id.text06);
            textView06.setText(M04Act.titleEx06);

            TextView textView07 = dialog.findViewById(R.id.text07);
            textView07.setText(M04Act.titleEx07);

            TextView textView08 = dialog.findViewById(R.id.text08);
            textView08.setText(M04Act.titleEx08);

            TextView textView09 = dialog.findViewById(R.id.text09);
            textView09.setText(M04Act.titleEx09);

            TextView textView10 = dialog.findViewById(R.id.text10);
            textView10.setText(M04Act.titleEx10);

            TextView textView11 = dialog.findViewById(R.id.text11);
            textView11.setText(M04Act.titleEx11);

            TextView textView12 = dialog.findViewById(R.id.text12);
            textView12.setText(M04Act.titleEx12);

            TextView textView13 = dialog.findViewById(R.id.text13);
            textView13.setText(M04Act.titleEx13);

            TextView textView14 = dialog.findViewById(R.id.text14);
            textView14.setText(M04Act.titleEx14);

            TextView textView15 = dialog.findViewById(R.id.text15);
            textView15.setText(M04Act.titleEx15);

            //Carga la animacion del gif
            GifImageView gif01 = dialog.findViewById(R.id.gif01);
            // Glide loads each gifExN value into its view; requests started with this context are
            // tied to that context's lifecycle.
            com.bumptech.glide.Glide.with(context).load(M04Act.gifEx01).into(gif01);

            GifImageView gif02 = dialog.findViewById(R.id.gif02);
            com.bumptech.glide.Glide.with(context).load(M04Act.gifEx02).into(gif02);

            GifImageView gif03 = dialog.findViewById(R.id.gif03);
            com.bumptech.glide.Glide.with(context).load(M04Act.gifEx03).into(gif03);

            GifImageView gif04 = dialog.findViewById(R.id.gif04);
            com.bumptech.glide.Glide.with(context).load(M04Act.gifEx04).into(gif04);

            GifImageView gif05 = dialog.findViewById(R.id.gif05);
            com.bumptech.glide.Glide.with(context).load(M04Act.gifEx05).into(gif05);

            GifImageView gif06 = dialog.findViewById(R.id.gif06);
            com.bumptech.glide.Glide.with(context).load(M04Act.gifEx06).into(gif06);

            GifImageView gif07 = dialog.findViewById(R.id.gif07);
            com.bumptech.glide.Glide.with(context).load(M04Act.gifEx07).into(gif07);

            GifImageView gif08 = dialog.findViewById(R.id.gif08);
            com.bumptech.glide.Glide.with(context).load(M04Act.gifEx08).into(gif08);

            GifImageView gif09 = dialog.findViewById(R.id.gif09);
            com.bumptech.glide.Glide.with(context).load(M04Act.gifEx09).into(gif09);

            GifImageView gif10 = dialog.findViewById(R.id.gif10);
            com.bumptech.glide.Glide.with(context).load(M04Act.gifEx10).into(gif10);

            GifImageView gif11 = dialog.findViewById(R.id.gif11);
            com.bumptech.glide.Glide.with(context).load(M04Act.gifEx11).into(gif11);

            GifImageView gif12 = dialog.findViewById(R.id.gif12);
            com.bumptech.glide.Glide.with(context).load(M04Act.gifEx12).into(gif12);

            GifImageView gif13 = dialog.findViewById(R.id.gif13);
            com.bumptech.glide.Glide.with(context).load(M04Act.gifEx13).into(gif13);

            GifImageView gif14 = dialog.findViewById(R.id.gif14);
            com.bumptech.glide.Glide.with(context).load(M04Act.gifEx14).into(gif14);

            GifImageView gif15 = dialog.findViewById(R.id.gif15);
            com.bumptech.glide.Glide.with(context).load(M04Act.gifEx15).into(gif15);

            TextView secs01 = dialog.findViewById(R.id.secs01);
            // Every row shows the same exerciseSeconds value; no row has its own duration.
            secs01.setText(M04Act.exerciseSeconds);
            TextView secs02 = dialog.findViewById(R.id.secs02);
            secs02.setText(M04Act.exerciseSeconds);
            TextView secs03 = dialog.findViewById(R.id.secs03);
            secs03.setText(M04Act.exerciseSeconds);
            TextView secs04 = dialog.findViewById(R.id.secs04);
            secs04.setText(M04Act.exerciseSeconds);
            TextView secs05 = dialog.findViewById(R.id.secs05);
            secs05.setText(M04Act.exerciseSeconds);
            TextView secs06 = dialog.findViewById(R.id.secs06);
            secs06.setText(M04Act.exerciseSeconds);
            TextView secs07 = dialog.findViewById(R.id.secs07);
            secs07.setText(M04Act.exerciseSeconds);
            TextView secs08 = dialog.findViewById(R.id.secs08);
            secs08.setText(M04Act.exerciseSeconds);
            TextView secs09 = dialog.findViewById(R.id.secs09);
            secs09.setText(M04Act.exerciseSeconds);
            TextView secs10 = dialog.findViewById(R.id.secs10);
            secs10.setText(M04Act.exerciseSeconds);
            TextView secs11 = dialog.findViewById(R.id.secs11);
            secs11.setText(M04Act.exerciseSeconds);
            TextView secs12 = dialog.findViewById(R.id.secs12);
            secs12.setText(M04Act.exerciseSeconds);
            TextView secs13 = dialog.findViewById(R.id.secs13);
            secs13.setText(M04Act.exerciseSeconds);
            TextView secs14 = dialog.findViewById(R.id.secs14);
            secs14.setText(M04Act.exerciseSeconds);
            TextView secs15 = dialog.findViewById(R.id.secs15);
            secs15.setText(M04Act.exerciseSeconds);

            // Shown only after all fifteen rows are filled, so the dialog never opens with empty
            // rows.
            dialog.show();
        }
    }
}
