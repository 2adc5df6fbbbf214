/*
 * Hosts a timed stretch routine in a fragment container, with a bottom banner and, on exit, an
 * interstitial for users with no subscription flag set. onCreate locks portrait, starts the Mobile
 * Ads SDK and hides or shows the banner container from four saved boolean flags. It then posts
 * loadAd for after layout, registers step and rest fragment classes with StretchRoutine, commits
 * StretchTimerFragment only on a fresh start and requests an interstitial. The interstitial's load
 * callback fills interstitialAd, which showInterstitialIfNeeded reads later. Back and the close
 * icon both open CloseDialog, whose exit button finishes this screen, starts CoolEnt01 and may
 * show the interstitial; ExerciseInfoDialog lists fifteen exercises from CoolEnt01's static
 * fields.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est01.w;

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

import app.stretch.StretchTimerFragment;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est01.CoolEnt01;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import com.bumptech.glide.Glide;
import app.stretch.StretchRoutine;

public class ActivityFrags extends AppCompatActivity {
    /**
     * Written only by the load callback: the loaded ad on success, null on failure, and null
     * before either callback fires, so every reader must check it.
     */
    private InterstitialAd interstitialAd;
    private AdView adView; // Para el banner
    /**
     * Set in onCreate before the posted loadAd runs; getAdSize reads its measured width.
     */
    private FrameLayout adContainer;

    /**
     * Converts the container width from pixels to dp for the adaptive banner; for example 720 px
     * at density 2.0 gives 360 dp, and any fraction is dropped by the int cast.
     */
    private AdSize getAdSize() {
        // Obtiene la densidad de la pantalla
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // Si el ancho es 0, usa el ancho de la pantalla
        if (adWidthPixels == 0) {
            // Width 0 means not yet measured or GONE, so the whole screen width is used.
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private SharedPreferences getPrefs() {
        // All subscription flags here are read from this one private preferences file.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    public boolean getPrefFlag(String key) {
        // Missing keys read as false, so no stored flag means ads are shown.
        return getPrefs().getBoolean(key, false);
    }
    public boolean getPrefFlagAlt(String key) {
        // Identical lookup to getPrefFlag; both return the same value for the same key.
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Creates a new AdView on every call and replaces whatever the container held, so adView
     * always points at the attached banner.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest); // El método para cargar el anuncio de banner

    }
    /**
     * replace removes whatever fragment occupies content_main and puts the given one there. commit
     * runs asynchronously on the main thread, and committing after the activity's state has been
     * saved throws IllegalStateException.
     */
    public void showFragment(Fragment fragmentClass) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragmentClass);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: it opens the close confirmation, which shows itself from its
        // constructor.
        ActivityFrags.CloseDialog dialog =  new ActivityFrags.CloseDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Orientation is requested before the layout is inflated.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // PORTRAIT
        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing below waits for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        // Test device ids are registered before the banner and interstitial requests are built.
        MobileAds.setRequestConfiguration(configuration);

        // Obtiene la referencia al FrameLayout
        adContainer = findViewById(R.id.ad_view_container);

        // --- CONTROL DE VISIBILIDAD DEL FRAME ---
        boolean isEnt = getPrefFlagAlt(SubsActivity.PREF_SUB_MONTHLY) ||
                getPrefFlagAlt(SubsActivity.PREF_SUB_YEARLY) ||
                getPrefFlagAlt(SubsActivity.PREF_SUB_LIFETIME) ||
                getPrefFlag(SubsActivity.PREF_SUB_ACTIVE);

        // Any one of the four flags hides the banner container; all false or absent shows it.
        if (isEnt) {
            // Si tiene suscripción, ocultamos el contenedor
            adContainer.setVisibility(View.GONE);
        } else {
            // Si NO tiene suscripción, mostramos el contenedor
            adContainer.setVisibility(View.VISIBLE);
        }
        // --- FIN CONTROL DE VISIBILIDAD ---


            // Después de medir el layout, carga el banner
            adContainer.post(new Runnable() {
                @Override
                public void run() {
                    // Posted so it runs after layout; it runs whether the container is VISIBLE or
                    // GONE.
                    loadAd();
                }
            });

        // the routine's own stretch and pause fragments, where the first commit has them
        StretchRoutine.ownStep(0, app.stretch.StretchTimerFragment.class);
        // These registrations run on every onCreate, including after recreation, and always before
        // the fragment commit below.
        StretchRoutine.ownRest(9, app.stretch.fragments.ExerciseTimerFragment.class);
        StretchRoutine.ownStep(9, app.stretch.StretchTimerAltFragment.class);
        StretchRoutine.ownRest(10, app.stretch.fragments.ExerciseTimerAltFragment.class);
        StretchTimerFragment f = new StretchTimerFragment();
        // The fragment is created each time but committed only on a fresh start; after recreation
        // the FragmentManager restores the fragment it had, and another replace would swap in a
        // new instance.
        if (savedInstanceState == null) {
            showFragment(f);
        }


        ((ImageView)findViewById(R.id.image)).setImageResource(CoolEnt01.imageRes);

        ((ImageView)findViewById(R.id.buttonInfoClases)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ExerciseInfoDialog constructor shows the dialog itself, so the instance is not
                // kept.
                ExerciseInfoDialog dialog = new ExerciseInfoDialog(ActivityFrags.this);

            }
        });

        ((ImageView)findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon leads to the same confirmation as back.
                CloseDialog dialog = new CloseDialog(ActivityFrags.this);
            }
        });
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The interstitial is requested on every onCreate, even when a subscription flag is set;
        // the flags are checked only when the ad is about to be shown.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {

                        // Kept for showInterstitialIfNeeded; nothing is shown at load time.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Cleared so a later exit shows nothing instead of a stale ad.
                        interstitialAd = null;
                    }
                }
        );
    }
    @Override
    public void onPause() {
        // adView stays null until the posted loadAd has run, so each lifecycle hook checks it
        // first.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner before the activity is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Reads the flags again when called rather than reusing the onCreate result, so a flag saved
     * after onCreate still suppresses the ad. Nothing is shown if the load failed or has not
     * finished yet.
     */
    private void showInterstitialIfNeeded() {
        // Cualquiera de estas suscripciones indica que el usuario no debe ver anuncios.
        boolean noads = getPrefFlagAlt(SubsActivity.PREF_SUB_MONTHLY) ||
                getPrefFlagAlt(SubsActivity.PREF_SUB_YEARLY) ||
                getPrefFlagAlt(SubsActivity.PREF_SUB_LIFETIME) ||
                getPrefFlag(SubsActivity.PREF_SUB_ACTIVE);

        if (noads) {
            // No mostrar anuncio si el usuario tiene cualquiera de las suscripciones
        } else {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }


    /**
     * Inner class, so its listeners can call finish, startActivity and showInterstitialIfNeeded on
     * the enclosing activity; the constructor builds and shows the dialog.
     */
    private class CloseDialog {
        private CloseDialog(Context c){
            final Dialog dialog = new Dialog(c);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent background lets the layout draw its own shape instead of the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            // Full width, height of the content, pinned to the bottom with the DialogAnimation
            // style; these settings are applied after setContentView.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The close icon and the continue button only dismiss the dialog and leave the routine
            // running; only the exit button leaves.
            ImageView close = dialog.findViewById(R.id.buttonCerrar);
            Button exit = dialog.findViewById(R.id.buttonSalir);
            Button continuar = dialog.findViewById(R.id.buttonContinuar);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Exit runs three steps in order: it ends this screen, starts CoolEnt01 and
                    // then asks for the interstitial.
                    finish();
                    startActivity(new Intent(getApplicationContext(), CoolEnt01.class));
                    showInterstitialIfNeeded();

                }
            });
            continuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Shown only after all three listeners are attached.
            dialog.show();


        }
    }

    /**
     * Static: it needs only a Context and CoolEnt01's static fields. The constructor fills and
     * shows the dialog. All fifteen secs rows get the same CoolEnt01.exerciseTime value.
     */
    public static class ExerciseInfoDialog {
        public ExerciseInfoDialog(Context c) {
            final Dialog dialog = new Dialog(c);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Every id looked up below must exist in this layout; a missing one returns null, and
            // the call on it throws NullPointerException.
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Only the close icon is wired; the dialog is also cancelable by back or an outside
            // tap.
            ImageView close = dialog.findViewById(R.id.buttonCerrar);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            ((TextView) dialog.findViewById(R.id.text01)).setText(CoolEnt01.title12);
            ((TextView) dialog.findViewById(R.id.text02)).setText(CoolEnt01.title02);
            ((TextView) dialog.findViewById(R.id.text03)).setText(CoolEnt01.title03);
            ((TextView) dialog.findViewById(R.id.text04)).setText(CoolEnt01.title04);
            ((TextView) dialog.findViewById(R.id.text05)).setText(CoolEnt01.title05);
            ((TextView) dialog.findViewById(R.id.text06)).setText(CoolEnt01.title06);
            ((TextView) dialog.findViewById(R.id.text07)).setText(CoolEnt01.title07);
            ((TextView) dialog.findViewById(R.id.text08)).setText(CoolEnt01.title08);
            ((TextView) dialog.findViewById(R.id.text09)).setText(CoolEnt01.title09);
            ((TextView) dialog.findViewById(R.id.text10)).setText(CoolEnt01.title10);
            ((TextView) dialog.findViewById(R.id.text11)).setText(CoolEnt01.title11);
            ((TextView) dialog.findViewById(R.id.text12)).setText(CoolEnt01.title122);
            ((TextView) dialog.findViewById(R.id.text13)).setText(CoolEnt01.title13);
            ((TextView) dialog.findViewById(R.id.text14)).setText(CoolEnt01.title14);
            ((TextView) dialog.findViewById(R.id.text15)).setText(CoolEnt01.title15);

            // Each of the fifteen animations is loaded through Glide with the dialog's
            // Context.
            GifImageView mGifImageView01 = dialog.findViewById(R.id.gif01);
            // Here c is the activity, so Glide ties each of these requests to that activity's
            // lifecycle.
            Glide.with(c).load(CoolEnt01.gifUrl01).into(mGifImageView01);

            GifImageView mGifImageView02 = dialog.findViewById(R.id.gif02);
            Glide.with(c).load(CoolEnt01.gifUrl02).into(mGifImageView02);

            GifImageView mGifImageView03 = dialog.findViewById(R.id.gif03);
            Glide.with(c).load(CoolEnt01.gifUrl03).into(mGifImageView03);

            GifImageView mGifImageView04 = dialog.findViewById(R.id.gif04);
            Glide.with(c).load(CoolEnt01.gifUrl04).into(mGifImageView04);

            GifImageView mGifImageView05 = dialog.findViewById(R.id.gif05);
            Glide.with(c).load(CoolEnt01.gifUrl05).into(mGifImageView05);

            GifImageView mGifImageView06 = dialog.findViewById(R.id.gif06);
            Glide.with(c).load(CoolEnt01.gifUrl06).into(mGifImageView06);

            GifImageView mGifImageView07 = dialog.findViewById(R.id.gif07);
            Glide.with(c).load(CoolEnt01.gifUrl07).into(mGifImageView07);

            GifImageView mGifImageView08 = dialog.findViewById(R.id.gif08);
            Glide.with(c).load(CoolEnt01.gifUrl08).into(mGifImageView08);

            GifImageView mGifImageView09 = dialog.findViewById(R.id.gif09);
            Glide.with(c).load(CoolEnt01.gifUrl09).into(mGifImageView09);

            GifImageView mGifImageView10 = dialog.findViewById(R.id.gif10);
            Glide.with(c).load(CoolEnt01.gifUrl10).into(mGifImageView10);

            GifImageView mGifImageView11 = dialog.findViewById(R.id.gif11);
            Glide.with(c).load(CoolEnt01.gifUrl11).into(mGifImageView11);

            GifImageView mGifImageView12 = dialog.findViewById(R.id.gif12);
            Glide.with(c).load(CoolEnt01.gifUrl12).into(mGifImageView12);

            GifImageView mGifImageView13 = dialog.findViewById(R.id.gif13);
            Glide.with(c).load(CoolEnt01.gifUrl13).into(mGifImageView13);

            GifImageView mGifImageView14 = dialog.findViewById(R.id.gif14);
            Glide.with(c).load(CoolEnt01.gifUrl14).into(mGifImageView14);

            GifImageView mGifImageView15 = dialog.findViewById(R.id.gif15);
            Glide.with(c).load(CoolEnt01.gifUrl15).into(mGifImageView15);

            ((TextView) dialog.findViewById(R.id.secs01)).setText(CoolEnt01.exerciseTime);
            ((TextView) dialog.findViewById(R.id.secs02)).setText(CoolEnt01.exerciseTime);
            ((TextView) dialog.findViewById(R.id.secs03)).setText(CoolEnt01.exerciseTime);
            ((TextView) dialog.findViewById(R.id.secs04)).setText(CoolEnt01.exerciseTime);
            ((TextView) dialog.findViewById(R.id.secs05)).setText(CoolEnt01.exerciseTime);
            ((TextView) dialog.findViewById(R.id.secs06)).setText(CoolEnt01.exerciseTime);
            ((TextView) dialog.findViewById(R.id.secs07)).setText(CoolEnt01.exerciseTime);
            ((TextView) dialog.findViewById(R.id.secs08)).setText(CoolEnt01.exerciseTime);
            ((TextView) dialog.findViewById(R.id.secs09)).setText(CoolEnt01.exerciseTime);
            ((TextView) dialog.findViewById(R.id.secs10)).setText(CoolEnt01.exerciseTime);
            ((TextView) dialog.findViewById(R.id.secs11)).setText(CoolEnt01.exerciseTime);
            ((TextView) dialog.findViewById(R.id.secs12)).setText(CoolEnt01.exerciseTime);
            ((TextView) dialog.findViewById(R.id.secs13)).setText(CoolEnt01.exerciseTime);
            ((TextView) dialog.findViewById(R.id.secs14)).setText(CoolEnt01.exerciseTime);
            ((TextView) dialog.findViewById(R.id.secs15)).setText(CoolEnt01.exerciseTime);

            // Shown after all fifteen titles, animations and times have been assigned.
            dialog.show();

        }
    }
}
