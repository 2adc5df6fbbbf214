/*
 * Runs one exercise screen in portrait: it places a ContentFragment in the content area and shows
 * ads unless a stored subscription flag is set. onCreate reads boolean flags from a private
 * SharedPreferences file to hide or show the banner container. It waits until that container is
 * laid out before loading a banner, and starts loading an interstitial whose result is kept in a
 * field. The back key and the close icon both open a bottom-anchored exit dialog; leaving finishes
 * this screen, starts M01Act and shows the interstitial if one has loaded and no flag is set. An
 * info dialog fills fifteen rows from static fields of M01Act, and the banner follows the
 * activity's pause, resume and destroy callbacks.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent01.w;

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

import com.bumptech.glide.Glide;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent01.M01Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import fragments.ContentFragment;

import java.util.Arrays;

public class ActivityFrags extends AppCompatActivity {

    /**
     * A new banner is created on each loadBannerAd call. It stays null until the runnable posted
     * in onCreate runs, which is why the lifecycle callbacks check it first.
     */
    private AdView adView;
    /**
     * Set in onCreate before the banner load is posted; getAdSize reads its width, so it must be
     * assigned before any banner is loaded.
     */
    private FrameLayout adContainer;
    /**
     * Holds the interstitial once its load callback succeeds and is reset to null on failure.
     * While it is null, for example if the user exits before loading finishes, showInterstitialAd
     * shows nothing.
     */
    private InterstitialAd interstitialAd;

    /**
     * Converts the container width from pixels to density-independent units, as the adaptive
     * anchored banner size requires. Example: a 1080 px container at density 2.625 gives 411.43,
     * truncated to 411 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // A container that has not been laid out yet reports width 0, so the full screen width in
        // pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Every flag check reads this one private preferences file, so the plan and subscription
     * checks see the same stored values.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Called whether or not the container is visible. The banner is added to the container before
     * its size is computed, and it is sized from the container's width.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first means repeated calls leave exactly one banner in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void showInterstitialAd() {
        // Shows the ad only when all four flags read false and an interstitial has loaded;
        // otherwise the exit goes ahead without an ad.
        if (!isPlanFlagSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isPlanFlagSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isPlanFlagSet(SubsActivity.PREF_SUB_LIFETIME) &&
                !isSubscriptionFlagSet(SubsActivity.PREF_SUB_ACTIVE) &&
                interstitialAd != null) {
            interstitialAd.show(ActivityFrags.this);
        }
    }

    /**
     * Returns false when the key has never been stored, so a user with no saved entry counts as
     * unsubscribed.
     */
    public boolean isSubscriptionFlagSet(String sub) {

        SharedPreferences prf = getPrefs();
        boolean flagState = prf.getBoolean(sub, false);
        return flagState;
    }

    /**
     * Reads the same store in the same way as isSubscriptionFlagSet; only the key passed in
     * differs.
     */
    public boolean isPlanFlagSet(String plan) {

        SharedPreferences prf = getPrefs();
        boolean flagState = prf.getBoolean(plan, false);
        return flagState;
    }

    /**
     * Back does not finish the activity directly; it opens the exit dialog, and that dialog
     * decides whether to leave.
     */
    @Override
    public void onBackPressed() {
        new ExitDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Fija el modo vertical
        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        //AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is empty, so nothing below waits for initialization before
            // requesting ads.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // The test-device list is applied globally before any ad request in this method is built.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // GONE if any of the four flags is true, for example when only the yearly flag is set;
        // VISIBLE only when all four are false.
        int visibility = (isPlanFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isPlanFlagSet(SubsActivity.PREF_SUB_YEARLY) || isPlanFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isSubscriptionFlagSet(SubsActivity.PREF_SUB_ACTIVE)) ? View.GONE : View.VISIBLE;
        adContainer.setVisibility(visibility);

        // Posting defers the banner load until after the layout pass, so getAdSize usually sees
        // the container's measured width rather than 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // On recreation the fragment manager restores the previous fragment, so a fresh
        // ContentFragment is added only on first creation.
        if (savedInstanceState == null) {
            showFragment(new ContentFragment());
        }

        ImageView imagen = findViewById(R.id.image);
        // The image comes from a static field of M01Act, so it shows whatever value that field
        // holds when this screen is created.
        imagen.setImageResource(M01Act.imageRes);

        ImageView buttonInfoClases = findViewById(R.id.buttonInfoClases);
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the exercise list dialog; InfoDialog needs only this activity as its
                // Context.
                new InfoDialog(ActivityFrags.this);
            }
        });

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the same exit dialog as the back key.
                new ExitDialog(ActivityFrags.this);
            }
        });

        //AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Loading is asynchronous, and the ad unit id comes from a string resource. The field is
        // assigned only when a callback later fires.
        AdRequest adRequest2 = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,getResources().getString(R.string.interstitial_ad_unit_id),adRequest2,new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field on failure stops showInterstitialAd from using an ad
                        // that did not load.
                        interstitialAd = null;}

                    @Override
                    public void onAdLoaded(InterstitialAd interstitial) {
                        interstitialAd = interstitial;}
                });
    }

    /**
     * Replaces any fragment in content_main with the given one. commit() only schedules the
     * change, and it throws if called after the activity's state has been saved.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();

        fragmentTransaction.replace(R.id.content_main, fragment);

        fragmentTransaction.commit();
    }

    /**
     * This is an inner class, so its listeners can call finish, startActivity and
     * showInterstitialAd on the enclosing activity. The constructor builds and shows the dialog,
     * and callers do not keep the object.
     */
    private class ExitDialog {
        private ExitDialog(Context context) {

            final Dialog dialog2 = new Dialog(context);
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Because the dialog is cancelable, back or a tap outside dismisses it, the same as
            // Continuar does.
            dialog2.setCancelable(true);
            // A transparent window background lets the layout's own shape show. The window is then
            // set to full width and content height, anchored at the bottom with a slide animation
            // style.
            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog2.setContentView(R.layout.dialog_cerrar_rutina);

            dialog2.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog2.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog2.getWindow().setGravity(Gravity.BOTTOM);

            // These lookups must follow setContentView; before it, the dialog has no views to
            // find.
            ImageView buttonCerrar = dialog2.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog2.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog2.findViewById(R.id.buttonContinuar);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    dialog2.dismiss();
                }
            });

            // The handler asks this activity to finish, starts M01Act, then requests the
            // interstitial if allowed. The activity only finishes after the handler returns, so
            // all three calls run.
            buttonSalir.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    finish();
                    startActivity(new Intent(getApplicationContext(), M01Act.class));
                    showInterstitialAd();
                }
            });

            // Continuar and the close icon both just dismiss the dialog and leave the screen
            // unchanged.
            buttonContinuar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    dialog2.dismiss();
                }
            });

            dialog2.show();
        }
    }

    /**
     * A static class needing only a Context; all its content comes from static fields of M01Act.
     * It fills fifteen rows, each with a title, an animated image and a duration label.
     */
    public static class InfoDialog {
        public InfoDialog(Context context) {

            final Dialog dialog2 = new Dialog(context);
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog2.setCancelable(true);
            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog2.setContentView(R.layout.dialog_clases_no_equip);

            dialog2.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog2.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog2.getWindow().setGravity(Gravity.BOTTOM);

            ImageView buttonCerrar = dialog2.findViewById(R.id.buttonCerrar);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    dialog2.dismiss();
                }
            });

            // Each title view is paired by number with the M01Act title field of the same number.
            TextView text01 = dialog2.findViewById(R.id.text01);
            text01.setText(M01Act.exerciseTitle01);
            TextView text02 = dialog2.findViewById(R.id.text02);
            text02.setText(M01Act.exerciseTitle02);
            TextView text03 = dialog2.findViewById(R.id.text03);
            text03.setText(M01Act.exerciseTitle03);
            TextView text04 = dialog2.findViewById(R.id.text04);
            text04.setText(M01Act.exerciseTitle04);
            TextView text05 = dialog2.findViewById(R.id.text05);
            text05.setText(M01Act.exerciseTitle05);
            TextView text06 = dialog2.findViewById(R.id.text06);
            text06.setText(M01Act.exerciseTitle06);
            TextView text07 = dialog2.findViewById(R.id.text07);
            text07.setText(M01Act.exerciseTitle07);
            TextView text08 = dialog2.findViewById(R.id.text08);
            text08.setText(M01Act.exerciseTitle08);
            TextView text09 = dialog2.findViewById(R.id.text09);
            text09.setText(M01Act.exerciseTitle09);
            TextView text10 = dialog2.findViewById(R.id.text10);
            text10.setText(M01Act.exerciseTitle10);
            TextView text11 = dialog2.findViewById(R.id.text11);
            text11.setText(M01Act.exerciseTitle11);
            TextView text12 = dialog2.findViewById(R.id.text12);
            text12.setText(M01Act.exerciseTitle12);
            TextView text13 = dialog2.findViewById(R.id.text13);
            text13.setText(M01Act.exerciseTitle13);
            TextView text14 = dialog2.findViewById(R.id.text14);
            text14.setText(M01Act.exerciseTitle14);
            TextView text15 = dialog2.findViewById(R.id.text15);
            text15.setText(M01Act.exerciseTitle15);

            // Glide loads each animation into its GifImageView and ties each request to the
            // lifecycle of the given context.
            GifImageView gifImageView01 = dialog2.findViewById(R.id.gif01);
            Glide.with(context)
                    .load(M01Act.exerciseGif01)
                    .into(gifImageView01);

            GifImageView gifImageView02 = dialog2.findViewById(R.id.gif02);
            Glide.with(context)
                    .load(M01Act.exerciseGif02)
                    .into(gifImageView02);

            GifImageView gifImageView03 = dialog2.findViewById(R.id.gif03);
            Glide.with(context)
                    .load(M01Act.exerciseGif03)
                    .into(gifImageView03);

            GifImageView gifImageView04 = dialog2.findViewById(R.id.gif04);
            Glide.with(context)
                    .load(M01Act.exerciseGif04)
                    .into(gifImageView04);

            GifImageView gifImageView05 = dialog2.findViewById(R.id.gif05);
            Glide.with(context)
                    .load(M01Act.exerciseGif05)
                    .into(gifImageView05);

            GifImageView gifImageView06 = dialog2.findViewById(R.id.gif06);
            Glide.with(context)
                    .load(M01Act.exerciseGif06)
                    .into(gifImageView06);

            GifImageView gifImageView07 = dialog2.findViewById(R.id.gif07);
            Glide.with(context)
                    .load(M01Act.exerciseGif07)
                    .into(gifImageView07);

            GifImageView gifImageView08 = dialog2.findViewById(R.id.gif08);
            Glide.with(context)
                    .load(M01Act.exerciseGif08)
                    .into(gifImageView08);

            GifImageView gifImageView09 = dialog2.findViewById(R.id.gif09);
            Glide.with(context)
                    .load(M01Act.exerciseGif09)
                    .into(gifImageView09);

            GifImageView gifImageView10 = dialog2.findViewById(R.id.gif10);
            Glide.with(context)
                    .load(M01Act.exerciseGif10)
                    .into(gifImageView10);

            GifImageView gifImageView11 = dialog2.findViewById(R.id.gif11);
            Glide.with(context)
                    .load(M01Act.exerciseGif11)
                    .into(gifImageView11);

            GifImageView gifImageView12 = dialog2.findViewById(R.id.gif12);
            Glide.with(context)
                    .load(M01Act.exerciseGif12)
                    .into(gifImageView12);

            GifImageView gifImageView13 = dialog2.findViewById(R.id.gif13);
            Glide.with(context)
                    .load(M01Act.exerciseGif13)
                    .into(gifImageView13);

            GifImageView gifImageView14 = dialog2.findViewById(R.id.gif14);
            Glide.with(context)
                    .load(M01Act.exerciseGif14)
                    .into(gifImageView14);

            GifImageView gifImageView15 = dialog2.findViewById(R.id.gif15);
            Glide.with(context)
                    .load(M01Act.exerciseGif15)
                    .into(gifImageView15);

            // All fifteen rows show the same M01Act.workSeconds value.
            TextView secs01 = dialog2.findViewById(R.id.secs01);
            secs01.setText(M01Act.workSeconds);
            TextView secs02 = dialog2.findViewById(R.id.secs02);
            secs02.setText(M01Act.workSeconds);
            TextView secs03 = dialog2.findViewById(R.id.secs03);
            secs03.setText(M01Act.workSeconds);
            TextView secs04 = dialog2.findViewById(R.id.secs04);
            secs04.setText(M01Act.workSeconds);
            TextView secs05 = dialog2.findViewById(R.id.secs05);
            secs05.setText(M01Act.workSeconds);
            TextView secs06 = dialog2.findViewById(R.id.secs06);
            secs06.setText(M01Act.workSeconds);
            TextView secs07 = dialog2.findViewById(R.id.secs07);
            secs07.setText(M01Act.workSeconds);
            TextView secs08 = dialog2.findViewById(R.id.secs08);
            secs08.setText(M01Act.workSeconds);
            TextView secs09 = dialog2.findViewById(R.id.secs09);
            secs09.setText(M01Act.workSeconds);
            TextView secs10 = dialog2.findViewById(R.id.secs10);
            secs10.setText(M01Act.workSeconds);
            TextView secs11 = dialog2.findViewById(R.id.secs11);
            secs11.setText(M01Act.workSeconds);
            TextView secs12 = dialog2.findViewById(R.id.secs12);
            secs12.setText(M01Act.workSeconds);
            TextView secs13 = dialog2.findViewById(R.id.secs13);
            secs13.setText(M01Act.workSeconds);
            TextView secs14 = dialog2.findViewById(R.id.secs14);
            secs14.setText(M01Act.workSeconds);
            TextView secs15 = dialog2.findViewById(R.id.secs15);
            secs15.setText(M01Act.workSeconds);

            // The dialog is shown only after every row has been filled.
            dialog2.show();
        }
    }

    @Override
    public void onDestroy() {

        // The null check covers the case where the activity is destroyed before the posted banner
        // load ran. The banner is destroyed before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {

        // The banner is paused before the activity pauses.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner resumes after super.onResume, mirroring the order used in onPause.
        if (adView != null) {
            adView.resume();
        }
    }
}
