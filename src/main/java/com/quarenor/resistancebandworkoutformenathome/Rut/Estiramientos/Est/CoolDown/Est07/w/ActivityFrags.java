/*
 * Runs one exercise session screen: it places an ExerciseFragment in R.id.content_main, shows the
 * header image and an info dialog filled from CoolEnt07's static fields, and shows ads. A banner
 * and an interstitial are set up in onCreate, but four boolean flags in the "MyPrf2023_1"
 * preferences decide whether the banner container is visible and whether the interstitial is
 * shown. Both the back key and the close button open ExitConfirmDialog. Its exit button ends this
 * screen, opens CoolEnt07 and may show the interstitial. The banner is built in a posted runnable
 * so its width can come from the laid-out container, and pause, resume and destroy are passed on
 * to it.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est07.w;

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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est07.CoolEnt07;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import fragments.ExerciseFragment;

public class ActivityFrags extends AppCompatActivity {
    /**
     * Null until the load callback in onCreate delivers an ad, and set back to null if loading
     * fails; showInterstitialAd checks for null, so a tap on exit before loading ends shows
     * nothing.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /**
     * Stays null until the posted loadBannerAd runs, which is why every lifecycle override checks
     * it first.
     */
    private AdView bannerAd;

    /**
     * Assigned in onCreate before the runnable that reads it is posted; getAdSize and loadBannerAd
     * both depend on that order.
     */
    private FrameLayout adContainer;

    /**
     * Turns a pixel width into density-independent pixels for an adaptive anchored banner.
     * Example: a 1080 px container at density 2.75 gives 1080 / 2.75 = 392.7, cast down to 392 dp.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // The width is 0 before layout or when the container is GONE, so the full screen width is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Every purchase and subscription check reads this one private file, so the keys used here
     * must match the ones written elsewhere under SubsActivity's constants.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Returns false when the key was never stored, so a user with no saved entry counts as not
     * subscribed; the body is identical to isPurchaseSaved.
     */
    public boolean isSubscriptionSaved(String subscriptionId) {
        return getPrefs().getBoolean(subscriptionId, false);
    }

    public boolean isPurchaseSaved(String purchaseId) {
        return getPrefs().getBoolean(purchaseId, false);
    }

    //Anuncios-------------------------------------------------
    private void loadBannerAd() {
        // A fresh AdView is made on each call, and the container is emptied below so it never
        // holds more than one banner.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        // The size is worked out after the view is in the container and set before loadAd, since
        // the SDK needs an ad size before a request is made.
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        bannerAd.setAdSize(adSize);

        // The banner is built and loaded even when the container was set GONE for subscribers; it
        // just stays out of sight.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    private void showInterstitialAd() {
        // The interstitial is shown only when all four flags are false and an ad has finished
        // loading; any saved flag skips it without a message.
        if (!isPurchaseSaved(SubsActivity.PREF_SUB_MONTHLY) && !isPurchaseSaved(SubsActivity.PREF_SUB_YEARLY) && !isPurchaseSaved(SubsActivity.PREF_SUB_LIFETIME) && !isSubscriptionSaved(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(ActivityFrags.this);
            }
        }
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace drops whatever fragment is in content_main first, so only one fragment fills
        // that slot at a time.
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the screen directly; leaving goes only
        // through the dialog's exit button.
        new ExitConfirmDialog(this);
    }

    /**
     * Builds a bottom sheet style dialog listing fifteen entries taken from CoolEnt07's static
     * fields. Each entry pairs text01..15 with gif01..15. All fifteen secs labels show the same
     * CoolEnt07.exerciseSeconds value.
     */
    public static class NoEquipmentDialog {
        /**
         * Being static, the dialog can be built from any Context, but the layout must contain
         * every id looked up below, or findViewById returns null and the following setText or
         * Glide call throws.
         */
        public NoEquipmentDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background shape show at the
            // screen bottom.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            // The window size is set after setContentView, making the sheet full width and only as
            // tall as its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ImageView imgClose = dialog.findViewById(R.id.buttonCerrar);
            imgClose.setOnClickListener(view -> dialog.dismiss());

            TextView heading01 = dialog.findViewById(R.id.text01);
            heading01.setText(CoolEnt07.exerciseTitle1);
            TextView heading02 = dialog.findViewById(R.id.text02);
            heading02.setText(CoolEnt07.exerciseTitle2);
            TextView heading03 = dialog.findViewById(R.id.text03);
            heading03.setText(CoolEnt07.exerciseTitle3);
            TextView heading04 = dialog.findViewById(R.id.text04);
            heading04.setText(CoolEnt07.exerciseTitle4);
            TextView heading05 = dialog.findViewById(R.id.text05);
            heading05.setText(CoolEnt07.exerciseTitle5);
            TextView heading06 = dialog.findViewById(R.id.text06);
            heading06.setText(CoolEnt07.exerciseTitle6);
            TextView heading07 = dialog.findViewById(R.id.text07);
            heading07.setText(CoolEnt07.exerciseTitle7);
            TextView heading08 = dialog.findViewById(R.id.text08);
            heading08.setText(CoolEnt07.exerciseTitle8);
            TextView heading09 = dialog.findViewById(R.id.text09);
            heading09.setText(CoolEnt07.exerciseTitle9);
            TextView heading10 = dialog.findViewById(R.id.text10);
            heading10.setText(CoolEnt07.exerciseTitle10);
            TextView heading11 = dialog.findViewById(R.id.text11);
            heading11.setText(CoolEnt07.exerciseTitle11);
            TextView heading12 = dialog.findViewById(R.id.text12);
            heading12.setText(CoolEnt07.exerciseTitle12);
            TextView heading13 = dialog.findViewById(R.id.text13);
            heading13.setText(CoolEnt07.exerciseTitle13);
            TextView heading14 = dialog.findViewById(R.id.text14);
            heading14.setText(CoolEnt07.exerciseTitle14);
            TextView heading15 = dialog.findViewById(R.id.text15);
            heading15.setText(CoolEnt07.exerciseTitle15);

            GifImageView gif01 = dialog.findViewById(R.id.gif01);
            // Glide loads each image asynchronously into its view, tied to the given context's
            // lifecycle, so the dialog may appear before the animations do.
            com.bumptech.glide.Glide.with(context).load(CoolEnt07.exerciseGif1).into(gif01);

            GifImageView gif02 = dialog.findViewById(R.id.gif02);
            com.bumptech.glide.Glide.with(context).load(CoolEnt07.exerciseGif2).into(gif02);

            GifImageView gif03 = dialog.findViewById(R.id.gif03);
            com.bumptech.glide.Glide.with(context).load(CoolEnt07.exerciseGif3).into(gif03);

            GifImageView gif04 = dialog.findViewById(R.id.gif04);
            com.bumptech.glide.Glide.with(context).load(CoolEnt07.exerciseGif4).into(gif04);

            GifImageView gif05 = dialog.findViewById(R.id.gif05);
            com.bumptech.glide.Glide.with(context).load(CoolEnt07.exerciseGif5).into(gif05);

            GifImageView gif06 = dialog.findViewById(R.id.gif06);
            com.bumptech.glide.Glide.with(context).load(CoolEnt07.exerciseGif6).into(gif06);

            GifImageView gif07 = dialog.findViewById(R.id.gif07);
            com.bumptech.glide.Glide.with(context).load(CoolEnt07.exerciseGif7).into(gif07);

            GifImageView gif08 = dialog.findViewById(R.id.gif08);
            com.bumptech.glide.Glide.with(context).load(CoolEnt07.exerciseGif8).into(gif08);

            GifImageView gif09 = dialog.findViewById(R.id.gif09);
            com.bumptech.glide.Glide.with(context).load(CoolEnt07.exerciseGif9).into(gif09);

            GifImageView gif10 = dialog.findViewById(R.id.gif10);
            com.bumptech.glide.Glide.with(context).load(CoolEnt07.exerciseGif10).into(gif10);

            GifImageView gif11 = dialog.findViewById(R.id.gif11);
            com.bumptech.glide.Glide.with(context).load(CoolEnt07.exerciseGif11).into(gif11);

            GifImageView gif12 = dialog.findViewById(R.id.gif12);
            com.bumptech.glide.Glide.with(context).load(CoolEnt07.exerciseGif12).into(gif12);

            GifImageView gif13 = dialog.findViewById(R.id.gif13);
            com.bumptech.glide.Glide.with(context).load(CoolEnt07.exerciseGif13).into(gif13);

            GifImageView gif14 = dialog.findViewById(R.id.gif14);
            com.bumptech.glide.Glide.with(context).load(CoolEnt07.exerciseGif14).into(gif14);

            GifImageView gif15 = dialog.findViewById(R.id.gif15);
            com.bumptech.glide.Glide.with(context).load(CoolEnt07.exerciseGif15).into(gif15);

            TextView secs01 = dialog.findViewById(R.id.secs01);
            secs01.setText(CoolEnt07.exerciseSeconds);
            TextView secs02 = dialog.findViewById(R.id.secs02);
            secs02.setText(CoolEnt07.exerciseSeconds);
            TextView secs03 = dialog.findViewById(R.id.secs03);
            secs03.setText(CoolEnt07.exerciseSeconds);
            TextView secs04 = dialog.findViewById(R.id.secs04);
            secs04.setText(CoolEnt07.exerciseSeconds);
            TextView secs05 = dialog.findViewById(R.id.secs05);
            secs05.setText(CoolEnt07.exerciseSeconds);
            TextView secs06 = dialog.findViewById(R.id.secs06);
            secs06.setText(CoolEnt07.exerciseSeconds);
            TextView secs07 = dialog.findViewById(R.id.secs07);
            secs07.setText(CoolEnt07.exerciseSeconds);
            TextView secs08 = dialog.findViewById(R.id.secs08);
            secs08.setText(CoolEnt07.exerciseSeconds);
            TextView secs09 = dialog.findViewById(R.id.secs09);
            secs09.setText(CoolEnt07.exerciseSeconds);
            TextView secs10 = dialog.findViewById(R.id.secs10);
            secs10.setText(CoolEnt07.exerciseSeconds);
            TextView secs11 = dialog.findViewById(R.id.secs11);
            secs11.setText(CoolEnt07.exerciseSeconds);
            TextView secs12 = dialog.findViewById(R.id.secs12);
            secs12.setText(CoolEnt07.exerciseSeconds);
            TextView secs13 = dialog.findViewById(R.id.secs13);
            secs13.setText(CoolEnt07.exerciseSeconds);
            TextView secs14 = dialog.findViewById(R.id.secs14);
            secs14.setText(CoolEnt07.exerciseSeconds);
            TextView secs15 = dialog.findViewById(R.id.secs15);
            secs15.setText(CoolEnt07.exerciseSeconds);

            // show comes last, after every text and image request has been set up on the content
            // view.
            dialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lock the screen to portrait mode
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + com.google.android.gms.ads.MobileAds.getVersion());

        // The completion callback is empty, so the ad loads below do not wait for initialization
        // to finish.
        com.google.android.gms.ads.MobileAds.initialize(this,
                new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                    }
                });

        // Devices in this list receive test ads, and the configuration applies to every later
        // request in the process.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        com.google.android.gms.ads.MobileAds.setRequestConfiguration(requestConfiguration);

        adContainer = findViewById(R.id.ad_view_container);

        // If any one of the four flags is true the ad area is removed from layout; otherwise it is
        // shown.
        adContainer.setVisibility((isPurchaseSaved(SubsActivity.PREF_SUB_MONTHLY) ||
                isPurchaseSaved(SubsActivity.PREF_SUB_YEARLY) ||
                isPurchaseSaved(SubsActivity.PREF_SUB_LIFETIME) ||
                isSubscriptionSaved(SubsActivity.PREF_SUB_ACTIVE)) ? View.GONE : View.VISIBLE);


        // post delays loadBannerAd until after the first layout pass, so adContainer.getWidth() in
        // getAdSize usually holds a real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // The exercise fragment is placed into R.id.content_main on first creation only; when the
        // activity is recreated, the restored one stays.
        if (savedInstanceState == null) {
            ActivityFrags.this.showFragment(new ExerciseFragment());
        }

        ImageView imageView = findViewById(R.id.image);
        // The header image comes from a static resource id on CoolEnt07, so its value must be set
        // before this activity starts.
        imageView.setImageResource(CoolEnt07.imageResId);

        ImageView buttonInfo = findViewById(R.id.buttonInfoClases);
        // Each tap builds and shows a new dialog; an earlier one is not reused.
        buttonInfo.setOnClickListener(view -> new NoEquipmentDialog(ActivityFrags.this));

        ImageView btnClose = findViewById(R.id.buttonClose);
        // The close button and the back key open the same confirmation dialog.
        btnClose.setOnClickListener(v -> new ExitConfirmDialog(ActivityFrags.this));

        com.google.android.gms.ads.MobileAds.initialize(
                this,
                new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                    }
                });

        // One request object, with no extra targeting, is used for the interstitial load below.
        com.google.android.gms.ads.AdRequest adRequest =
                new com.google.android.gms.ads.AdRequest.Builder().build();

        // The interstitial is loaded whatever the subscription flags say; the flags are only
        // checked when it is about to be shown. Its unit id comes from a string resource, while
        // the banner's is written inline.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        // The outer field is named explicitly because the callback parameter
                        // shadows it.
                        ActivityFrags.this.interstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                        ActivityFrags.this.interstitialAd = null;
                    }
                });

    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy so its resources are released while the
        // activity still exists.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausing the banner before super and resuming it after super mirrors the activity's own
        // pause and resume order.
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
     * Unlike NoEquipmentDialog this class is not static, because its buttons call finish,
     * startActivity and showInterstitialAd on the enclosing activity.
     */
    private class ExitConfirmDialog {
        private ExitConfirmDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Being cancelable lets a tap outside or the back key close the dialog, which works
            // the same as the continue and close buttons.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ImageView imgClose = dialog.findViewById(R.id.buttonCerrar);
            Button btnExit = dialog.findViewById(R.id.buttonSalir);
            Button btnContinue = dialog.findViewById(R.id.buttonContinuar);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            btnExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This screen is finished, CoolEnt07 is started, and only then is the
                    // interstitial asked to show; the dialog is not dismissed here and goes away
                    // with the finishing activity.
                    ActivityFrags.this.finish();
                    startActivity(new Intent(getApplicationContext(), CoolEnt07.class));
                    ActivityFrags.this.showInterstitialAd();
                }
            });
            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Continue only closes the dialog, leaving the fragment and its state
                    // untouched.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
