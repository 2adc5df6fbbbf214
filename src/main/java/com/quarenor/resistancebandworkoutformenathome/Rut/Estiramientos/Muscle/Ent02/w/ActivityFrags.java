/*
 * Runs one step screen of a muscle stretch routine. It hosts StretchStepFragment in the
 * content_main container, shows a header image, and builds its exercise list dialog from static
 * fields on M02Act. Four boolean flags in one private preferences file decide whether the bottom
 * banner container is visible, and they also decide whether the interstitial is shown when the
 * user leaves. onCreate starts one interstitial load and posts the banner load until after layout,
 * and the adView field then receives the lifecycle calls. The only way out is CloseDialog, opened
 * by back or the close icon; its exit button finishes this screen, opens M02Act and runs the
 * interstitial check.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent02.w;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.stretch.StretchStepFragment;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent02.M02Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import java.util.Arrays;

/**
 * Each instance keeps its own banner, banner container and interstitial. Nothing here is static
 * except the dialog class ExerciseInfoDialog.
 */
public class ActivityFrags extends AppCompatActivity {
    /**
     * Null until loadBannerAd runs from the posted runnable, and replaced by a new instance on
     * each call.
     */
    private AdView adView;
    /**
     * Assigned in onCreate before the visibility call and the post, and read later by loadBannerAd
     * and getAdSize.
     */
    private FrameLayout adContainer;
    /**
     * Written only by the load callback in onCreate and read only by showInterstitialIfNeeded. It
     * stays null while the request is pending and after a failure.
     */
    private InterstitialAd interstitialAd;

    /**
     * Back does not call super. It always opens the close confirmation, so the user can only leave
     * through its exit button.
     */
    @Override
    public void onBackPressed() {
        // Building a CloseDialog shows it, and no reference to it is kept.
        new CloseDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the banner size computed later in getAdSize is always
        // for portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The layout must contain ad_view_container, content_main, image, buttonInfoClases and
        // buttonClose. Each is looked up and used without a null check.
        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Inicializar AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // This configuration is applied before the banner (posted) and the interstitial (below)
        // build their requests, so both requests pick it up.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // Applies process-wide, so every request built after this point carries the test device
        // list.
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // The banner area is hidden when any of the three subscription flags or the premium flag
        // is true. It is shown when all four are false or absent.
        adContainer.setVisibility(hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPremiumAccess(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);
        // The banner is created in a posted runnable so that it runs after the current layout
        // pass. By then getAdSize can usually read the container's real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        // The cooldown fragment goes into the content_main container. The header image comes from
        // the static M02Act.imageRes.
        if (savedInstanceState == null) {
            // Runs only on a fresh start. After a recreation the fragment manager restores the
            // fragment it already holds, so a second one is not created.
            showFragment(new StretchStepFragment());
        }
        ImageView fullImage = findViewById(R.id.image);
        // Reads whatever value the static field holds at creation. A later change to
        // M02Act.imageRes does not update this view.
        fullImage.setImageResource(M02Act.imageRes);
        ImageView info = findViewById(R.id.buttonInfoClases);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static dialog class receives this activity both as the Dialog's Context and
                // as the Context given to Glide.
                new ExerciseInfoDialog(ActivityFrags.this);
            }
        });
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same confirmation as back, so both routes reach the same exit button.
                new CloseDialog(ActivityFrags.this);
            }
        });
        // This callback is also empty. Nothing in this class waits for either initialization call
        // to finish.
        MobileAds.initialize(ActivityFrags.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Sent once per onCreate whatever the subscription flags say. The flags are checked only
        // at show time, in showInterstitialIfNeeded.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The loaded ad is kept in interstitialAd. A failure resets it to null, which
        // showInterstitialIfNeeded treats as nothing to show.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * Each call builds a fresh AdView and empties the container first, so the container holds at
     * most one banner. The request is sent even when the container is GONE.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        String adUnitId = "ca-app-pub-0000000000000000/0000000000";
        adView.setAdUnitId(adUnitId);
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Sized after addView, from the container width as measured by the time the posted
        // runnable runs.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Converts the banner width from pixels to dp. For example, a 1080 px container at density
     * 2.625 gives 411.43, which the int cast truncates to 411 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Reads the container rather than the new AdView, because the AdView has not been measured
        // yet.
        float adWidthPixels = adContainer.getWidth();
        // The width is 0 until the container has been laid out. In that case the full screen width
        // is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        // The SDK chooses the banner height for this dp width in the current orientation, which
        // onCreate fixes to portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onDestroy() {
        // adView stays null until the posted runnable has run, so each lifecycle call checks for
        // null first. This call runs before super.onDestroy().
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Called before super.onPause().
        if (adView != null) {
            adView.pause();
        }
        // The banner is paused before the framework's own pause handling runs.
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called after super.onResume(), the reverse order of onPause.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Every flag is read from the same private preferences file.
     */
    private SharedPreferences getPrefs() {
        // Both hasSubscription and hasPremiumAccess read this file. A different name here would
        // make every flag read as false, because missing keys default to false.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    public boolean hasSubscription(String subscriptionId) {
        // If the key has never been written, this returns false, which counts as no subscription.
        return getPrefs().getBoolean(subscriptionId, false);
    }

    /**
     * Reads exactly as hasSubscription does, with the same file and the same default; the two
     * differ only in name.
     */
    public boolean hasPremiumAccess(String clave3) {
        // If the key has never been written, this returns false, which counts as no premium
        // access.
        return getPrefs().getBoolean(clave3, false);
    }

    /**
     * Shows the interstitial only if one has loaded and none of the three subscription flags or
     * the premium flag is set. A failed or pending load leaves interstitialAd null, so nothing is
     * shown.
     */
    private void showInterstitialIfNeeded() {
        // Example: monthly false and yearly true make the whole condition false, so nothing is
        // shown even if an ad has loaded. Only when all four flags are false or absent is the null
        // check reached.
        if (!hasSubscription(SubsActivity.PREF_SUB_MONTHLY) && !hasSubscription(SubsActivity.PREF_SUB_YEARLY) && !hasSubscription(SubsActivity.PREF_SUB_LIFETIME) && !hasPremiumAccess(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }

    /**
     * Hands the given fragment to the content_main container in a single transaction.
     */
    public void showFragment(Fragment fragment) {
        // replace removes whatever fragment content_main currently holds before adding the new
        // one.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragment);
        // commit is asynchronous, so the fragment is attached on a later pass rather than when
        // this method returns. Committing after the activity's state has been saved throws
        // IllegalStateException.
        ft.commit();
    }

    /**
     * This class is static, so it works from any Context. Building the object shows the dialog;
     * the instance itself is not kept.
     */
    public static class ExerciseInfoDialog {
        /**
         * The Context is passed both to Dialog and to Glide.with. Passing an activity ties the
         * fifteen image loads to that activity's lifecycle.
         */
        public ExerciseInfoDialog(Context activity) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a touch outside dismisses it, in addition to the close icon.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Comes after requestWindowFeature. Every findViewById on the dialog below depends on
            // this content having been set.
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            // The dialog spans the full width and its content height, anchored to the bottom. A
            // transparent background lets the layout's own shape show.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((ImageView) dialog.findViewById(R.id.buttonCerrar)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing is all the close icon does; the activity underneath is left
                    // unchanged.
                    dialog.dismiss();
                }
            });
            ((TextView) dialog.findViewById(R.id.text01)).setText(M02Act.exerciseTitle01);
            ((TextView) dialog.findViewById(R.id.text02)).setText(M02Act.exerciseTitle02);
            ((TextView) dialog.findViewById(R.id.text03)).setText(M02Act.exerciseTitle03);
            ((TextView) dialog.findViewById(R.id.text04)).setText(M02Act.exerciseTitle04);
            ((TextView) dialog.findViewById(R.id.text05)).setText(M02Act.exerciseTitle05);
            ((TextView) dialog.findViewById(R.id.text06)).setText(M02Act.exerciseTitle06);
            ((TextView) dialog.findViewById(R.id.text07)).setText(M02Act.exerciseTitle07);
            ((TextView) dialog.findViewById(R.id.text08)).setText(M02Act.exerciseTitle08);
            ((TextView) dialog.findViewById(R.id.text09)).setText(M02Act.exerciseTitle09);
            ((TextView) dialog.findViewById(R.id.text10)).setText(M02Act.exerciseTitle10);
            ((TextView) dialog.findViewById(R.id.text11)).setText(M02Act.exerciseTitle11);
            ((TextView) dialog.findViewById(R.id.text12)).setText(M02Act.exerciseTitle12);
            ((TextView) dialog.findViewById(R.id.text13)).setText(M02Act.exerciseTitle13);
            ((TextView) dialog.findViewById(R.id.text14)).setText(M02Act.exerciseTitle14);
            ((TextView) dialog.findViewById(R.id.text15)).setText(M02Act.exerciseTitle15);

            // Each of the fifteen rows pairs textNN, gifNN and secsNN. The layout must contain
            // every id, or the cast call throws on a null view.
            GifImageView gif01 = dialog.findViewById(R.id.gif01);
            // Glide loads each exerciseGif resource into its GifImageView asynchronously. All
            // fifteen loads start before show, and images may appear after the dialog is already
            // visible.
            Glide.with(activity).load(M02Act.exerciseGif01).into(gif01);
            GifImageView gif02 = dialog.findViewById(R.id.gif02);
            Glide.with(activity).load(M02Act.exerciseGif02).into(gif02);
            GifImageView gif03 = dialog.findViewById(R.id.gif03);
            Glide.with(activity).load(M02Act.exerciseGif03).into(gif03);
            GifImageView gif04 = dialog.findViewById(R.id.gif04);
            Glide.with(activity).load(M02Act.exerciseGif04).into(gif04);
            GifImageView gif05 = dialog.findViewById(R.id.gif05);
            Glide.with(activity).load(M02Act.exerciseGif05).into(gif05);
            GifImageView gif06 = dialog.findViewById(R.id.gif06);
            Glide.with(activity).load(M02Act.exerciseGif06).into(gif06);
            GifImageView gif07 = dialog.findViewById(R.id.gif07);
            Glide.with(activity).load(M02Act.exerciseGif07).into(gif07);
            GifImageView gif08 = dialog.findViewById(R.id.gif08);
            Glide.with(activity).load(M02Act.exerciseGif08).into(gif08);
            GifImageView gif09 = dialog.findViewById(R.id.gif09);
            Glide.with(activity).load(M02Act.exerciseGif09).into(gif09);
            GifImageView gif10 = dialog.findViewById(R.id.gif10);
            Glide.with(activity).load(M02Act.exerciseGif10).into(gif10);
            GifImageView gif11 = dialog.findViewById(R.id.gif11);
            Glide.with(activity).load(M02Act.exerciseGif11).into(gif11);
            GifImageView gif12 = dialog.findViewById(R.id.gif12);
            Glide.with(activity).load(M02Act.exerciseGif12).into(gif12);
            GifImageView gif13 = dialog.findViewById(R.id.gif13);
            Glide.with(activity).load(M02Act.exerciseGif13).into(gif13);
            GifImageView gif14 = dialog.findViewById(R.id.gif14);
            Glide.with(activity).load(M02Act.exerciseGif14).into(gif14);
            GifImageView gif15 = dialog.findViewById(R.id.gif15);
            Glide.with(activity).load(M02Act.exerciseGif15).into(gif15);

            ((TextView) dialog.findViewById(R.id.secs01)).setText(M02Act.exerciseSecs);
            ((TextView) dialog.findViewById(R.id.secs02)).setText(M02Act.exerciseSecs);
            ((TextView) dialog.findViewById(R.id.secs03)).setText(M02Act.exerciseSecs);
            ((TextView) dialog.findViewById(R.id.secs04)).setText(M02Act.exerciseSecs);
            ((TextView) dialog.findViewById(R.id.secs05)).setText(M02Act.exerciseSecs);
            ((TextView) dialog.findViewById(R.id.secs06)).setText(M02Act.exerciseSecs);
            ((TextView) dialog.findViewById(R.id.secs07)).setText(M02Act.exerciseSecs);
            ((TextView) dialog.findViewById(R.id.secs08)).setText(M02Act.exerciseSecs);
            ((TextView) dialog.findViewById(R.id.secs09)).setText(M02Act.exerciseSecs);
            ((TextView) dialog.findViewById(R.id.secs10)).setText(M02Act.exerciseSecs);
            ((TextView) dialog.findViewById(R.id.secs11)).setText(M02Act.exerciseSecs);
            ((TextView) dialog.findViewById(R.id.secs12)).setText(M02Act.exerciseSecs);
            ((TextView) dialog.findViewById(R.id.secs13)).setText(M02Act.exerciseSecs);
            ((TextView) dialog.findViewById(R.id.secs14)).setText(M02Act.exerciseSecs);
            ((TextView) dialog.findViewById(R.id.secs15)).setText(M02Act.exerciseSecs);
            // Shown last, once all fifteen rows have been filled.
            dialog.show();
        }
    }

    /**
     * This is an inner class because exit needs the enclosing activity's finish, startActivity and
     * showInterstitialIfNeeded.
     */
    private class CloseDialog {

        /**
         * The Context is used only to build the Dialog. The exit actions call finish,
         * startActivity and showInterstitialIfNeeded on the enclosing ActivityFrags.
         */
        private CloseDialog(Context activity) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Same bottom-panel setup as ExerciseInfoDialog: full width, content height,
            // transparent background, DialogAnimation.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);
            // Three exits from the dialog: the close icon and continue only dismiss it, and salir
            // leaves the screen.
            Button salir = dialog.findViewById(R.id.buttonSalir);
            Button resume = dialog.findViewById(R.id.buttonContinuar);
            cerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same action as the continue button and as cancelling with back: the
                    // routine is left untouched.
                    dialog.dismiss();
                }
            });
            salir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishes this screen, opens M02Act, and then runs the interstitial check,
                    // in that order.
                    finish();
                    // The Intent uses the application Context, but startActivity is the enclosing
                    // activity's method.
                    startActivity(new Intent(getApplicationContext(), M02Act.class));
                    showInterstitialIfNeeded();
                }
            });
            // Continue only dismisses the dialog and leaves the routine where it was.
            resume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Shown at the end, once all three listeners are attached.
            dialog.show();
        }
    }
}
