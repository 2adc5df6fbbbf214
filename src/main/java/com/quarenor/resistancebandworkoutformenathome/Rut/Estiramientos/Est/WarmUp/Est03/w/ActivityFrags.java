/*
 * Runs one exercise screen in portrait. It loads the layout, puts a ContentFragment into the
 * content area on first creation, shows the exercise image held in WaEnt03, and wires an info
 * button and a close button to two dialogs that slide up from the bottom. Ads depend on four
 * subscription flags read from one private SharedPreferences file. If every flag is false, the
 * banner container is shown and an interstitial may appear when the user leaves; if any flag is
 * true, the container is hidden. The banner is built from a Runnable posted to its container so
 * the container's width can be measured, and its pause, resume and destroy calls follow the
 * activity lifecycle. The interstitial loads asynchronously in onCreate and is kept in a field
 * that the exit dialog reads later.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est03.w;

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
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est03.WaEnt03;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import fragments.ContentFragment;
import java.util.Arrays;

/**
 * Every way out of the screen, whether the back key or the close icon, goes through
 * ExitRoutineDialog rather than closing the activity directly.
 */
public class ActivityFrags extends AppCompatActivity {
    /**
     * Found in onCreate and used twice: its measured width sizes the banner, and it holds the
     * single AdView.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted Runnable runs loadBannerAd, so the lifecycle overrides check for
     * null because they can run before that happens.
     */
    private AdView bannerAd;
    /**
     * Set by the load callback in onCreate, and null until loading succeeds or after it fails;
     * showInterstitialAd skips showing while it is null.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;


    //Implementacion del Banner

    private AdSize computeAdSize() {
        // Declarating variables
        Display display = getWindowManager().getDefaultDisplay();
        // Turns the container's pixel width into dp for an anchored adaptive banner. For example,
        // a container not yet laid out on a 1080 px wide screen with density 2.75 gives 1080 /
        // 2.75 = 392.7, which the int cast truncates to 392 dp.
        DisplayMetrics outMetrics = new DisplayMetrics();
        int adWidth;
        float adWidthPixels;
        //Getting current screen size
        display.getMetrics(outMetrics);

        // Getting the density to convert pixel to dp
        float density = outMetrics.density;

        // Getting the adContainer width. This is what the ad will match parent.
        adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out.
        if (adWidthPixels == 0) {
            // Before the first layout pass getWidth() returns 0, so the full screen width stands
            // in for the container width.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Calculating the final width to convert to dp
        adWidth = (int) (adWidthPixels / density);
        // Returnig the AdSize value
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    //Iniciando las preferencias
    private SharedPreferences getAppPrefs() {
        // isPrefEnabled and isUnlockFlagSet both read this same file, so every subscription flag
        // checked in this class comes from one place.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    //Carga el banner
    private void loadBannerAd() {
        // Builds a new AdView on each call. It is called only from the Runnable posted in
        // onCreate.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first makes sure it holds only the banner just created.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        // The size is worked out after the view is added, and the SDK needs both the size and the
        // unit id set before loadAd is called.
        AdSize adSize = computeAdSize();
        bannerAd.setAdSize(adSize);

        // Creando la solicitud para el anuncio de banner
        AdRequest adRequest = new AdRequest.Builder().build();

        // Cargando el anuncio de banner
        bannerAd.loadAd(adRequest);
    }



    // Verificando si las preferencais estan activadas
    public boolean isPrefEnabled(String key) {
        // The default of false means a missing key, such as on a fresh install, counts as not
        // subscribed.
        return getAppPrefs().getBoolean(key, false);
    }

    private void showInterstitialAd() {
        // Shows the ad only when all four flags are false and an ad has finished loading; in any
        // other case the call does nothing and requests no new ad.
        if (!isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) && !isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) &&
                !isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) && !isUnlockFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {

            if (interstitialAd != null) {
                interstitialAd.show(ActivityFrags.this);
            }
        }
    }

    /**
     * Performs the same lookup as isPrefEnabled, with a default of false.
     */
    public boolean isUnlockFlagSet(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    // Muestra el fragment
    public void showFragment(Fragment fragment) {
        // replace removes whatever fragment is currently in content_main. commit only schedules
        // the transaction, so the change is applied later on the main thread.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }


    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the activity itself; each press opens
        // a new exit dialog instead.
        new ExitRoutineDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixes the screen to portrait, so the banner width taken from the display always matches
        // that orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initializando el SDK de Mobile Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Tabla de los identificadores del dispositivo de prueba
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();

        // The test device list applies to every ad request made afterwards, which includes both
        // the banner and the interstitial below.
        MobileAds.setRequestConfiguration(configuration);

        // Busca el contenedor del anuncio
        adContainer = findViewById(R.id.ad_view_container);
        // These are the same four flags that showInterstitialAd checks: any one of them being true
        // hides the banner area.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                isUnlockFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Publicacion de un ejecutable en el contenedor del anuncio
        // para cargar el anuncio de banner cuando la activity inicie
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // After a recreation the FragmentManager restores the previous fragment itself, so a new
        // one is added only on the first creation.
        if (savedInstanceState == null) {
            showFragment(new ContentFragment());
        }
        //Imagen del ejercicio
        ImageView imageViewVideoPlayer = findViewById(R.id.image);
        // The image comes from a static field on WaEnt03, so this screen shows whatever that class
        // currently holds.
        imageViewVideoPlayer.setImageResource(WaEnt03.imageResId);


        ImageView imageViewTelraVan = findViewById(R.id.buttonInfoClases);
        imageViewTelraVan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor builds and shows the dialog itself, so the object is not kept.
                new NoEquipmentDialog(ActivityFrags.this);
            }

        });

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same confirmation as the back key.
                new ExitRoutineDialog(ActivityFrags.this);
            }
        });

        //Defenicion y despliegue del intersticial
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        //Solicitud del intersticial
        AdRequest adRequest = new AdRequest.Builder().build();

        // Requested once each time the activity is created, with the unit id taken from a string
        // resource. The result arrives later through the callback, so interstitialAd can still be
        // null when the user leaves.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(ActivityFrags.this,
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clears the field so a failed load is never shown.
                        interstitialAd = null;
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Destruye el banner
        if (bannerAd != null) {
            // The banner is destroyed before super.onDestroy() so it is released while the
            // activity still exists.
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausa el banner
        if (bannerAd != null) {
            // The banner is paused before the activity pauses.
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Si se tiene un anuncio de banner activo, reanudar su ciclo
        if (bannerAd != null) {
            // The banner resumes only after super.onResume() has run.
            bannerAd.resume();
        }
    }



    /**
     * Holds no state beyond its constructor, which builds and shows the dialog. Being a non-static
     * inner class lets its listeners call finish, startActivity and showInterstitialAd on the
     * activity.
     */
    private class ExitRoutineDialog {
        private ExitRoutineDialog(Context context) {
            final Dialog dialog;
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show. Full width,
            // bottom gravity and DialogAnimation together make it appear as a bottom panel.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);


            // The close icon and the continue button both just dismiss the dialog and leave the
            // exercise screen running.
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Leaving runs three steps in this order: finish() only marks the activity to close,
            // then WaEnt03 is started, and then the interstitial is offered through the activity's
            // showInterstitialAd.
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    Intent W_exir = new Intent(getApplicationContext(), WaEnt03.class);
                    startActivity(W_exir);
                    showInterstitialAd();
                }
            });

            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                    @Override
                public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


            // The dialog is shown only after all three listeners are set.
            dialog.show();
        }
    }


    /**
     * Static, so it touches no activity state and works with any Context. Every title, GIF and
     * duration it shows comes from static fields on WaEnt03.
     */
    public static  class NoEquipmentDialog {

        public NoEquipmentDialog(Context context) {
            final Dialog dialog;
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This layout has to contain views with ids text01 to text15, gif01 to gif15 and
            // secs01 to secs15; findViewById returns null for an id it cannot find, and the
            // setText or into call after it would then throw.
            dialog.setContentView(R.layout.dialog_clases_no_equip);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { dialog.dismiss(); }
            });
            //Lista de los ejercicios
            TextView text01 = dialog.findViewById(R.id.text01);
            // Row n shows WaEnt03.titleN, and the same pattern repeats for all fifteen rows.
            text01.setText(WaEnt03.title1);

            TextView text02 =dialog.findViewById(R.id.text02);
            text02.setText(WaEnt03.title2);

            TextView text03 = dialog.findViewById(R.id.text03);
            text03.setText(WaEnt03.title3);

            TextView text04 = dialog.findViewById(R.id.text04);
            text04.setText(WaEnt03.title4);

            TextView text05 = dialog.findViewById(R.id.text05);
            text05.setText(WaEnt03.title5);

            TextView text06 = dialog.findViewById(R.id.text06);
            text06.setText(WaEnt03.title6);

            TextView text07 = dialog.findViewById(R.id.text07);
            text07.setText(WaEnt03.title7);

            TextView text08 =dialog.findViewById(R.id.text08);
            text08.setText(WaEnt03.title8);

            TextView text09 =dialog.findViewById(R.id.text09);
            text09.setText(WaEnt03.title9);

            TextView text10 =dialog.findViewById(R.id.text10);
            text10.setText(WaEnt03.title10);

            TextView text11 =dialog.findViewById(R.id.text11);
            text11.setText(WaEnt03.title11);

            TextView text12 =dialog.findViewById(R.id.text12);
            text12.setText(WaEnt03.title12);

            TextView text13 =dialog.findViewById(R.id.text13);
            text13.setText(WaEnt03.title13);

            TextView text14 =dialog.findViewById(R.id.text14);
            text14.setText(WaEnt03.title14);

            TextView text15 =dialog.findViewById(R.id.text15);
            text15.setText(WaEnt03.title15);

            //Gif de los ejercicio
            GifImageView gifImageView01 = dialog.findViewById(R.id.gif01);
            // Glide is tied to the context's lifecycle and loads each gifUrlN in the background,
            // so a GIF may appear after the dialog is already visible.
            com.bumptech.glide.Glide.with(context).load(WaEnt03.gifUrl1).into(gifImageView01);

            GifImageView gifImageView02 = dialog.findViewById(R.id.gif02);
            com.bumptech.glide.Glide.with(context).load(WaEnt03.gifUrl2).into(gifImageView02);

            GifImageView gifImageView03 = dialog.findViewById(R.id.gif03);
            com.bumptech.glide.Glide.with(context).load(WaEnt03.gifUrl3).into(gifImageView03);

            GifImageView gifImageView04 = dialog.findViewById(R.id.gif04);
            com.bumptech.glide.Glide.with(context).load(WaEnt03.gifUrl4).into(gifImageView04);

            GifImageView gifImageView05 = dialog.findViewById(R.id.gif05);
            com.bumptech.glide.Glide.with(context).load(WaEnt03.gifUrl5).into(gifImageView05);

            GifImageView gifImageView06 = dialog.findViewById(R.id.gif06);
            com.bumptech.glide.Glide.with(context).load(WaEnt03.gifUrl6).into(gifImageView06);

            GifImageView gifImageView07 = dialog.findViewById(R.id.gif07);
            com.bumptech.glide.Glide.with(context).load(WaEnt03.gifUrl7).into(gifImageView07);

            GifImageView gifImageView08 = dialog.findViewById(R.id.gif08);
            com.bumptech.glide.Glide.with(context).load(WaEnt03.gifUrl8).into(gifImageView08);

            GifImageView gifImageView09 = dialog.findViewById(R.id.gif09);
            com.bumptech.glide.Glide.with(context).load(WaEnt03.gifUrl9).into(gifImageView09);

            GifImageView gifImageView10 = dialog.findViewById(R.id.gif10);
            com.bumptech.glide.Glide.with(context).load(WaEnt03.gifUrl10).into(gifImageView10);

            GifImageView gifImageView11 = dialog.findViewById(R.id.gif11);
            com.bumptech.glide.Glide.with(context).load(WaEnt03.gifUrl11).into(gifImageView11);

            GifImageView gifImageView12 = dialog.findViewById(R.id.gif12);
            com.bumptech.glide.Glide.with(context).load(WaEnt03.gifUrl12).into(gifImageView12);

            GifImageView gifImageView13 = dialog.findViewById(R.id.gif13);
            com.bumptech.glide.Glide.with(context).load(WaEnt03.gifUrl13).into(gifImageView13);

            GifImageView gifImageView14 = dialog.findViewById(R.id.gif14);
            com.bumptech.glide.Glide.with(context).load(WaEnt03.gifUrl14).into(gifImageView14);

            GifImageView gifImageView15 = dialog.findViewById(R.id.gif15);
            com.bumptech.glide.Glide.with(context).load(WaEnt03.gifUrl15).into(gifImageView15);

            //Panel de los valores de las repeticiones
            TextView secs01 = dialog.findViewById(R.id.secs01);
            // Every row shows the same value, WaEnt03.exerciseSeconds.
            secs01.setText(WaEnt03.exerciseSeconds);

            TextView secs02 = dialog.findViewById(R.id.secs02);
            secs02.setText(WaEnt03.exerciseSeconds);

            TextView secs03 = dialog.findViewById(R.id.secs03);
            secs03.setText(WaEnt03.exerciseSeconds);

            TextView secs04 = dialog.findViewById(R.id.secs04);
            secs04.setText(WaEnt03.exerciseSeconds);

            TextView secs05 = dialog.findViewById(R.id.secs05);
            secs05.setText(WaEnt03.exerciseSeconds);

            TextView secs06 = dialog.findViewById(R.id.secs06);
            secs06.setText(WaEnt03.exerciseSeconds);

            TextView secs07 = dialog.findViewById(R.id.secs07);
            secs07.setText(WaEnt03.exerciseSeconds);

            TextView secs08 = dialog.findViewById(R.id.secs08);
            secs08.setText(WaEnt03.exerciseSeconds);

            TextView secs09 = dialog.findViewById(R.id.secs09);
            secs09.setText(WaEnt03.exerciseSeconds);

            TextView secs10 = dialog.findViewById(R.id.secs10);
            secs10.setText(WaEnt03.exerciseSeconds);

            TextView secs11 = dialog.findViewById(R.id.secs11);
            secs11.setText(WaEnt03.exerciseSeconds);

            TextView secs12 = dialog.findViewById(R.id.secs12);
            secs12.setText(WaEnt03.exerciseSeconds);

            TextView secs13 = dialog.findViewById(R.id.secs13);
            secs13.setText(WaEnt03.exerciseSeconds);

            TextView secs14 = dialog.findViewById(R.id.secs14);
            secs14.setText(WaEnt03.exerciseSeconds);

            TextView secs15 = dialog.findViewById(R.id.secs15);
            secs15.setText(WaEnt03.exerciseSeconds);
            // The dialog is shown once all forty-five views have been filled or had their loads
            // started.
            dialog.show();
        }
    }
}
