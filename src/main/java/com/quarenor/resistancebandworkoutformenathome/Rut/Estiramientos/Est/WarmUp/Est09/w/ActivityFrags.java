/*
 * Runs the screen for one warm-up stretching routine. On creation it locks portrait, puts the
 * first stretch fragment into the content area, and wires the close button and the back key to an
 * exit confirmation dialog and an info button to an exercise list dialog. The banner container is
 * hidden and the interstitial is skipped when any subscription flag in the preferences file is
 * true. The banner is loaded once the container has been laid out, and the interstitial is
 * preloaded for the exit button to show. The lifecycle overrides pause, resume and destroy the
 * banner only once it exists. The info dialog reads its titles, animations and duration from
 * static fields of WaEnt09.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est09.w;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est09.WaEnt09;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import fragments.FirstStretchFragment;

import com.bumptech.glide.Glide;

import java.util.Arrays;

public class ActivityFrags extends AppCompatActivity {

    /**
     * Swaps whatever fragment currently sits in R.id.content_main for f, so only one step is on
     * screen at a time. No back-stack entry is added, so the back key goes to onBackPressed
     * instead of popping the previous fragment.
     */
    public void showFragment(Fragment f){
        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, f);
        fragmentTransaction.commit();
    }

    /**
     * Set by the load callback in onCreate and reset to null on failure; null means there is
     * nothing to show.
     */
    private InterstitialAd interstitialAd;
    /**
     * The banner view; it stays null until the posted loadBannerAd runs, which is why every
     * lifecycle override checks it first.
     */
    private AdView checkBox2;
    /**
     * Layout slot that holds the banner; its measured width decides the banner size.
     */
    private FrameLayout adViewContainer;
    /**
     * Converts the available width from pixels to density-independent pixels, which the adaptive
     * banner API expects. The container width is used once measured, and a width of 0 (not laid
     * out yet, or GONE) falls back to the full screen width. Example: 1080 px at density 2.75
     * gives (int)(1080 / 2.75) = 392 dp, with the cast truncating toward zero.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adViewContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Every purchase and subscription check in this class reads this one private file, so a flag
     * stored under another file name is not seen here.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Builds a new AdView on each call and clears the container first, so a second call replaces
     * the banner instead of stacking two. The size is computed after the view is added, from the
     * container width at that moment.
     */
    private void loadBannerAd() {
        checkBox2 = new AdView(this);
        checkBox2.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adViewContainer.removeAllViews();
        adViewContainer.addView(checkBox2);
        AdSize adSize = getAdSize();
        checkBox2.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        checkBox2.loadAd(adRequest);
    }
    private void showInterstitialAd() {
        // Shows nothing to entitled users, and nothing while interstitialAd is still null because
        // the interstitial has not loaded yet or failed to load.
        if (!(isFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isFlagSet(SubsActivity.PREF_SUB_YEARLY)
                || isFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isProductPurchased(SubsActivity.PREF_SUB_ACTIVE))) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }
    /**
     * A key that was never written reads as false, so a fresh install counts as not purchased.
     */
    public boolean isProductPurchased(String productId) {
        SharedPreferences sharedPreferences = getPreferences();
        return sharedPreferences.getBoolean(productId, false);
    }
    /**
     * Performs the same lookup as isProductPurchased on the same file. The two names only separate
     * the period flags from the active-product flag at the call sites.
     */
    public boolean isFlagSet(String key) {
        SharedPreferences sharedPreferences = getPreferences();
        return sharedPreferences.getBoolean(key, false);
    }
    @Override
    public void onBackPressed() {
        // Back never leaves directly. super is not called, so the default finish is replaced by
        // the confirmation dialog, and that dialog decides whether to exit.
        new CloseRoutineDialog(ActivityFrags.this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed to portrait, so rotation does not recreate the activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: "
                + MobileAds.getVersion());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Ad requests from the listed device id are served as test ads.
        RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);
        adViewContainer = findViewById(R.id.ad_view_container);
        // Hidden when any one of the four entitlement flags is true; for example, a lifetime flag
        // alone is enough to hide it.
        adViewContainer.setVisibility(isFlagSet(SubsActivity.PREF_SUB_MONTHLY)
                || isFlagSet(SubsActivity.PREF_SUB_YEARLY) || isFlagSet(SubsActivity.PREF_SUB_LIFETIME)
                || isProductPurchased(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);
        // Posting defers loading until the container has been through layout, so getAdSize can
        // read a real width instead of 0.
        adViewContainer.post(new Runnable() {
            @Override
            public void run() { loadBannerAd();
            }
        });
        // On recreation the fragment manager restores the previous fragment itself, so adding one
        // here would restart the routine at the first stretch.
        if (savedInstanceState == null) {
            FirstStretchFragment f1 = new FirstStretchFragment();
            showFragment(f1);
        }
        ImageView image = findViewById(R.id.image);
        // The header image comes from a static resource id kept on WaEnt09.
        image.setImageResource(WaEnt09.imageResId);
        ImageView buttonInfoClases = findViewById(R.id.buttonInfoClases);
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new NoEquipmentDialog(ActivityFrags.this);
            }
        });
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CloseRoutineDialog(ActivityFrags.this);
            }
        });
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(
                    InitializationStatus initializationStatus
            ) {}
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The interstitial is loaded only here, once per creation of the activity. The callbacks
        // arrive later, so tapping exit before loading finishes shows no ad.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
            }
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }
    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, keeping it
        // inactive whenever the activity is.
        if (checkBox2 != null) {
            checkBox2.pause();
        }
        super.onPause();
    }
    @Override
    public void onDestroy() {
        if (checkBox2 != null) {
            // Releases the banner's resources; this is skipped when the banner was never created.
            checkBox2.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (checkBox2 != null) {
            checkBox2.resume();
        }
    }
    /**
     * Non-static, so its buttons can call finish, startActivity and showInterstitialAd on the
     * enclosing activity. All the work happens in the constructor, and the object itself is not
     * kept.
     */
    private class CloseRoutineDialog {
        private CloseRoutineDialog(Context context){
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key or a tap outside dismisses it, with the same effect as
            // the close icon and the continue button.
            dialog.setCancelable(true);
            // A transparent window background lets only the layout's own background show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            // Full width with bottom gravity and the slide animation style makes the dialog appear
            // as a sheet along the bottom edge.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            //ANIMATION
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            //WIDGETS CLOSE ROUTINE DIALOG
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);
            //BUTTON CERRAR
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            //BUTTON SALIR
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Exit ends this screen and opens the WaEnt09 entry screen. The interstitial
                    // is then shown only if one has loaded and the user has no entitlement.
                    finish();
                    startActivity(new Intent(getApplicationContext(), WaEnt09.class));
                    showInterstitialAd();
                    //FINALIZAR RUTINA
                }
            });
            //BUTTON CONTINUAR
            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    /**
     * Static and public, so it needs only a Context. It takes everything it shows from WaEnt09
     * static fields and touches no activity state.
     */
    public static class NoEquipmentDialog {
        public NoEquipmentDialog(Context context){
            // The layout must provide every id looked up below; a missing id makes findViewById
            // return null, and the following call then throws.
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            //ANIMATION
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            //WIDGETS INFO DIALOG
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            //BUTTON CERRAR
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            //GENERAL INFO
            TextView text01  = dialog.findViewById(R.id.text01);
            // Rows 01 to 15 map one-to-one to exerciseNTitle and exerciseNGif, plus the shared
            // duration. A sixteenth exercise would need both a layout row and matching fields.
            text01.setText(WaEnt09.exercise1Title);
            TextView text02  = dialog.findViewById(R.id.text02);
            text02.setText(WaEnt09.exercise2Title);
            TextView text03  = dialog.findViewById(R.id.text03);
            text03.setText(WaEnt09.exercise3Title);
            TextView text04  = dialog.findViewById(R.id.text04);
            text04.setText(WaEnt09.exercise4Title);
            TextView text05  = dialog.findViewById(R.id.text05);
            text05.setText(WaEnt09.exercise5Title);
            TextView text06  = dialog.findViewById(R.id.text06);
            text06.setText(WaEnt09.exercise6Title);
            TextView text07  = dialog.findViewById(R.id.text07);
            text07.setText(WaEnt09.exercise7Title);
            TextView text08  = dialog.findViewById(R.id.text08);
            text08.setText(WaEnt09.exercise8Title);
            TextView text09  = dialog.findViewById(R.id.text09);
            text09.setText(WaEnt09.exercise9Title);
            TextView text10  = dialog.findViewById(R.id.text10);
            text10.setText(WaEnt09.exercise10Title);
            TextView text11  = dialog.findViewById(R.id.text11);
            text11.setText(WaEnt09.exercise11Title);
            TextView text12  = dialog.findViewById(R.id.text12);
            text12.setText(WaEnt09.exercise12Title);
            TextView text13  = dialog.findViewById(R.id.text13);
            text13.setText(WaEnt09.exercise13Title);
            TextView text14  = dialog.findViewById(R.id.text14);
            text14.setText(WaEnt09.exercise14Title);
            TextView text15  = dialog.findViewById(R.id.text15);
            text15.setText(WaEnt09.exercise15Title);
            /**WIDGETS DIALOG*/
            GifImageView gif01 = dialog.findViewById(R.id.gif01);
            // Glide loads each animation asynchronously into its view, so some may still be
            // loading when the dialog appears.
            Glide.with(context).load(WaEnt09.exercise1Gif).into(gif01);
            GifImageView gif02 = dialog.findViewById(R.id.gif02);
            Glide.with(context).load(WaEnt09.exercise2Gif).into(gif02);
            GifImageView gif03 = dialog.findViewById(R.id.gif03);
            Glide.with(context).load(WaEnt09.exercise3Gif).into(gif03);
            GifImageView gif04 = dialog.findViewById(R.id.gif04);
            Glide.with(context).load(WaEnt09.exercise4Gif).into(gif04);
            GifImageView gif05 = dialog.findViewById(R.id.gif05);
            Glide.with(context).load(WaEnt09.exercise5Gif).into(gif05);
            GifImageView gif06 = dialog.findViewById(R.id.gif06);
            Glide.with(context).load(WaEnt09.exercise6Gif).into(gif06);
            GifImageView gif07 = dialog.findViewById(R.id.gif07);
            Glide.with(context).load(WaEnt09.exercise7Gif).into(gif07);
            GifImageView gif08 = dialog.findViewById(R.id.gif08);
            Glide.with(context).load(WaEnt09.exercise8Gif).into(gif08);
            GifImageView gif09 = dialog.findViewById(R.id.gif09);
            Glide.with(context).load(WaEnt09.exercise9Gif).into(gif09);
            GifImageView gif10 = dialog.findViewById(R.id.gif10);
            Glide.with(context).load(WaEnt09.exercise10Gif).into(gif10);
            GifImageView gif11 = dialog.findViewById(R.id.gif11);
            Glide.with(context).load(WaEnt09.exercise11Gif).into(gif11);
            GifImageView gif12 = dialog.findViewById(R.id.gif12);
            Glide.with(context).load(WaEnt09.exercise12Gif).into(gif12);
            GifImageView gif13 = dialog.findViewById(R.id.gif13);
            Glide.with(context).load(WaEnt09.exercise13Gif).into(gif13);
            GifImageView gif14 = dialog.findViewById(R.id.gif14);
            Glide.with(context).load(WaEnt09.exercise14Gif).into(gif14);
            GifImageView gif15 = dialog.findViewById(R.id.gif15);
            Glide.with(context).load(WaEnt09.exercise15Gif).into(gif15);
            //NUMBER OF DURATION EXERCISES
            TextView secs01 = dialog.findViewById(R.id.secs01);
            // Every one of the fifteen rows shows the same WaEnt09.exerciseSeconds value.
            secs01.setText(WaEnt09.exerciseSeconds);
            TextView secs02 = dialog.findViewById(R.id.secs02);
            secs02.setText(WaEnt09.exerciseSeconds);
            TextView secs03 = dialog.findViewById(R.id.secs03);
            secs03.setText(WaEnt09.exerciseSeconds);
            TextView secs04 = dialog.findViewById(R.id.secs04);
            secs04.setText(WaEnt09.exerciseSeconds);
            TextView secs05 = dialog.findViewById(R.id.secs05);
            secs05.setText(WaEnt09.exerciseSeconds);
            TextView secs06 = dialog.findViewById(R.id.secs06);
            secs06.setText(WaEnt09.exerciseSeconds);
            TextView secs07 = dialog.findViewById(R.id.secs07);
            secs07.setText(WaEnt09.exerciseSeconds);
            TextView secs08 = dialog.findViewById(R.id.secs08);
            secs08.setText(WaEnt09.exerciseSeconds);
            TextView secs09 = dialog.findViewById(R.id.secs09);
            secs09.setText(WaEnt09.exerciseSeconds);
            TextView secs10 = dialog.findViewById(R.id.secs10);
            secs10.setText(WaEnt09.exerciseSeconds);
            TextView secs11 = dialog.findViewById(R.id.secs11);
            secs11.setText(WaEnt09.exerciseSeconds);
            TextView secs12 = dialog.findViewById(R.id.secs12);
            secs12.setText(WaEnt09.exerciseSeconds);
            TextView secs13 = dialog.findViewById(R.id.secs13);
            secs13.setText(WaEnt09.exerciseSeconds);
            TextView secs14 = dialog.findViewById(R.id.secs14);
            secs14.setText(WaEnt09.exerciseSeconds);
            TextView secs15 = dialog.findViewById(R.id.secs15);
            secs15.setText(WaEnt09.exerciseSeconds);
            // The dialog is shown only after all fifteen rows are filled.
            dialog.show();
        }
    }
}
