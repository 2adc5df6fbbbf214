/*
 * Runs one stretching routine screen. onCreate locks the screen to portrait, reads entitlement
 * flags from private SharedPreferences to show or hide the banner container, puts a
 * StretchStepFragment in content_main on a fresh start, and begins loading an interstitial ad in
 * the background. Back press and the close icon both open the same bottom-anchored confirmation
 * dialog. Choosing exit there finishes this activity, opens M07Act and shows the interstitial if
 * it has loaded and no entitlement flag is set. The info dialog fills fifteen rows from static
 * fields of M07Act. The banner AdView is created after layout and then follows the activity's
 * pause, resume and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent07.w;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent07.M07Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;

import app.stretch.StretchStepFragment;

public class ActivityFrags extends AppCompatActivity {
    /**
     * Stays null until the posted runnable in onCreate runs loadBannerAd, which is why onPause,
     * onResume and onDestroy each check it before use.
     */
    private AdView bannerAd;
    private FrameLayout adContainer;
    /**
     * Converts the container's pixel width to density-independent pixels and asks the SDK for an
     * anchored adaptive banner size for the current orientation. For example, 1080 px at density
     * 2.75 gives 392.7, and the int cast truncates that to 392 dp.
     */
    private AdSize adaptiveAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Anchura del contenedor del anuncio
        float adWidthPixels = adContainer.getWidth();

        // Si no tiene ancho todavía (puede ocurrir si la vista aún no se ha medido)
        if (adWidthPixels == 0) {
            // Falls back to the full screen width so the SDK is never asked for a zero-width
            // banner. This also covers a container set to GONE, which is never measured and keeps
            // width 0.
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Both entitlement checks read this one private file. A key that was never written reads as
     * false, so a fresh install counts as having no subscription or purchase.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    // Verifica si el usuario tiene suscripción desde SharedPreferences
    public boolean hasSubscription(String productId) {
        return getPrefs().getBoolean(productId, false);
    }

    // Verifica si el usuario tiene compra desde SharedPreferences
    public boolean hasPurchase(String productId) {
        // Same lookup in the same file as hasSubscription. The separate name only labels which
        // kind of key the caller passes.
        return getPrefs().getBoolean(productId, false);
    }
    /**
     * Builds a new AdView on every call and empties the container first, so a repeat call replaces
     * the banner instead of stacking a second one. The size is set after the view is attached and
     * before loadAd, because the SDK needs a size before it loads.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); // tu ID de banner
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        AdSize adSize = adaptiveAdSize();
        bannerAd.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }
    private InterstitialAd interstitialAd;

    /**
     * Uses the same four-flag test as onCreate: any single true flag suppresses the ad. If the
     * load failed or has not finished, interstitialAd is null and nothing is shown, and no retry
     * is made.
     */
    private void showInterstitialAd() {
        if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY)
                || hasSubscription(SubsActivity.PREF_SUB_YEARLY)
                || hasSubscription(SubsActivity.PREF_SUB_LIFETIME)
                || hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
            return; // No mostrar anuncios
        }
        if (interstitialAd != null) {
            interstitialAd.show(ActivityFrags.this);
        }
    }
    /**
     * Replace removes whatever fragment currently sits in content_main. commit only schedules the
     * transaction for a later main-thread pass, and committing after the activity state is saved
     * throws IllegalStateException.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_main, fragment);
        ft.commit();
    }
    /**
     * super is not called, so back never closes the screen directly. The dialog's exit button is
     * the only path out here.
     */
    @Override
    public void onBackPressed() {
        new CloseRoutineDialog(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is inflated, so the screen is built in portrait from the start.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

// Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        // Ad requests from devices whose ID appears in this list are served as test ads by the
        // SDK.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
// Load a banner ad.
        adContainer = findViewById(R.id.ad_view_container);
        // Evaluated once at creation. A purchase made while this screen is open does not change
        // the container's visibility until the activity is created again.
        boolean hideAds = hasSubscription(SubsActivity.PREF_SUB_MONTHLY)
                || hasSubscription(SubsActivity.PREF_SUB_YEARLY)
                || hasSubscription(SubsActivity.PREF_SUB_LIFETIME)
                || hasPurchase(SubsActivity.PREF_SUB_ACTIVE);
        adContainer.setVisibility(hideAds ? View.GONE : View.VISIBLE);
        // Posting defers the banner load until the container has been through layout, so
        // adaptiveAdSize can read a measured width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        // On recreation the FragmentManager restores the previous fragment itself. Replacing it
        // here would throw away the restored step and start the routine over.
        if (savedInstanceState == null) {
            showFragment(new StretchStepFragment());
        }

        ImageView buttonLike = findViewById(R.id.image);
        // The image comes from a static field of M07Act, so that field must be set before this
        // activity starts.
        buttonLike.setImageResource(M07Act.imageResId);

        ImageView buttonInfo = findViewById(R.id.buttonInfoClases);
        buttonInfo.setOnClickListener(v -> {
            new InfoDialog(ActivityFrags.this);
        });

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(v -> {
            // Show CloseRoutine dialog
            new CloseRoutineDialog(ActivityFrags.this);
        });

        // Initialize MobileAds SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // Carga el anuncio intersticial
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading runs asynchronously, and the callbacks only set or clear the field. An exit
        // tapped before loading completes finds it null and shows no ad.
        InterstitialAd.load(this,
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // El anuncio no se pudo cargar
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // El anuncio se ha cargado correctamente, se puede mostrar al usuario
                        interstitialAd = ad;
                    }
                });

    }


    /**
     * A non-static inner class so its listeners can call finish, startActivity and
     * showInterstitialAd on the enclosing activity. All the work happens in the constructor:
     * creating the object builds and shows the dialog, and callers do not keep the instance.
     */
    private class CloseRoutineDialog {
        private CloseRoutineDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a touch outside dismisses it, the same result as the close
            // icon or continue.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show. setLayout comes
            // after setContentView to stretch the dialog to full width, and gravity pins it to the
            // bottom edge.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout (WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
            Button buttonExit = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinue = dialog.findViewById(R.id.buttonContinuar);

            buttonClose.setOnClickListener(v -> dialog.dismiss());

            // finish only schedules the close, so this activity can still start M07Act and act as
            // the host passed to show during this callback.
            buttonExit.setOnClickListener(v -> {
                finish();
                Intent intent = new Intent(getApplicationContext(), M07Act.class);
                startActivity(intent);
                showInterstitialAd();
            });

            buttonContinue.setOnClickListener(v -> dialog.dismiss());

            dialog.show();
        }
    }

    /**
     * Static, so any caller with a Context can open it. It reads only the static title, GIF and
     * seconds fields of M07Act. The layout must contain text01–text15, gif01–gif15 and
     * secs01–secs15; otherwise findViewById returns null and the next call throws
     * NullPointerException.
     */
    public static class InfoDialog {
        public InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
            buttonClose.setOnClickListener(v -> dialog.dismiss());

            TextView text01 = dialog.findViewById(R.id.text01);
            // Titles are copied once when the dialog opens. Changing the M07Act fields later does
            // not update a dialog that is already showing.
            text01.setText(M07Act.exercise1Title);
            TextView text02 = dialog.findViewById(R.id.text02);
            text02.setText(M07Act.exercise2Title);
            TextView text03 = dialog.findViewById(R.id.text03);
            text03.setText(M07Act.exercise3Title);
            TextView text04 = dialog.findViewById(R.id.text04);
            text04.setText(M07Act.exercise4Title);
            TextView text05 = dialog.findViewById(R.id.text05);
            text05.setText(M07Act.exercise5Title);
            TextView text06 = dialog.findViewById(R.id.text06);
            text06.setText(M07Act.exercise6Title);
            TextView text07 = dialog.findViewById(R.id.text07);
            text07.setText(M07Act.exercise7Title);
            TextView text08 = dialog.findViewById(R.id.text08);
            text08.setText(M07Act.exercise8Title);
            TextView text09 = dialog.findViewById(R.id.text09);
            text09.setText(M07Act.exercise9Title);
            TextView text10 = dialog.findViewById(R.id.text10);
            text10.setText(M07Act.exercise10Title);
            TextView text11 = dialog.findViewById(R.id.text11);
            text11.setText(M07Act.exercise11Title);
            TextView text12 = dialog.findViewById(R.id.text12);
            text12.setText(M07Act.exercise12Title);
            TextView text13 = dialog.findViewById(R.id.text13);
            text13.setText(M07Act.exercise13Title);
            TextView text14 = dialog.findViewById(R.id.text14);
            text14.setText(M07Act.exercise14Title);
            TextView text15 = dialog.findViewById(R.id.text15);
            text15.setText(M07Act.exercise15Title);

            GifImageView viewImage01 = dialog.findViewById(R.id.gif01);
            // Glide loads each GIF asynchronously into its view and ties the request to the given
            // context's lifecycle, so rows can appear before their animations finish loading.
            Glide.with(context).load(M07Act.exercise1Gif).into(viewImage01);
            GifImageView viewImage02 = dialog.findViewById(R.id.gif02);
            Glide.with(context).load(M07Act.exercise2Gif).into(viewImage02);
            GifImageView viewImage03 = dialog.findViewById(R.id.gif03);
            Glide.with(context).load(M07Act.exercise3Gif).into(viewImage03);
            GifImageView viewImage04 = dialog.findViewById(R.id.gif04);
            Glide.with(context).load(M07Act.exercise4Gif).into(viewImage04);
            GifImageView viewImage05 = dialog.findViewById(R.id.gif05);
            Glide.with(context).load(M07Act.exercise5Gif).into(viewImage05);
            GifImageView viewImage06 = dialog.findViewById(R.id.gif06);
            Glide.with(context).load(M07Act.exercise6Gif).into(viewImage06);
            GifImageView viewImage07 = dialog.findViewById(R.id.gif07);
            Glide.with(context).load(M07Act.exercise7Gif).into(viewImage07);
            GifImageView viewImage08 = dialog.findViewById(R.id.gif08);
            Glide.with(context).load(M07Act.exercise8Gif).into(viewImage08);
            GifImageView viewImage09 = dialog.findViewById(R.id.gif09);
            Glide.with(context).load(M07Act.exercise9Gif).into(viewImage09);
            GifImageView viewImage10 = dialog.findViewById(R.id.gif10);
            Glide.with(context).load(M07Act.exercise10Gif).into(viewImage10);
            GifImageView viewImage11 = dialog.findViewById(R.id.gif11);
            Glide.with(context).load(M07Act.exercise11Gif).into(viewImage11);
            GifImageView viewImage12 = dialog.findViewById(R.id.gif12);
            Glide.with(context).load(M07Act.exercise12Gif).into(viewImage12);
            GifImageView viewImage13 = dialog.findViewById(R.id.gif13);
            Glide.with(context).load(M07Act.exercise13Gif).into(viewImage13);
            GifImageView viewImage14 = dialog.findViewById(R.id.gif14);
            Glide.with(context).load(M07Act.exercise14Gif).into(viewImage14);
            GifImageView viewImage15 = dialog.findViewById(R.id.gif15);
            Glide.with(context).load(M07Act.exercise15Gif).into(viewImage15);

            // All fifteen rows show the same M07Act.exerciseSeconds.
            TextView tvTotalSecs01 = dialog.findViewById(R.id.secs01);
            tvTotalSecs01.setText(M07Act.exerciseSeconds);
            TextView tvTotalSecs02 = dialog.findViewById(R.id.secs02);
            tvTotalSecs02.setText(M07Act.exerciseSeconds);
            TextView tvTotalSecs03 = dialog.findViewById(R.id.secs03);
            tvTotalSecs03.setText(M07Act.exerciseSeconds);
            TextView tvTotalSecs04 = dialog.findViewById(R.id.secs04);
            tvTotalSecs04.setText(M07Act.exerciseSeconds);
            TextView tvTotalSecs05 = dialog.findViewById(R.id.secs05);
            tvTotalSecs05.setText(M07Act.exerciseSeconds);
            TextView tvTotalSecs06 = dialog.findViewById(R.id.secs06);
            tvTotalSecs06.setText(M07Act.exerciseSeconds);
            TextView tvTotalSecs07 = dialog.findViewById(R.id.secs07);
            tvTotalSecs07.setText(M07Act.exerciseSeconds);
            TextView tvTotalSecs08 = dialog.findViewById(R.id.secs08);
            tvTotalSecs08.setText(M07Act.exerciseSeconds);
            TextView tvTotalSecs09 = dialog.findViewById(R.id.secs09);
            tvTotalSecs09.setText(M07Act.exerciseSeconds);
            TextView tvTotalSecs10 = dialog.findViewById(R.id.secs10);
            tvTotalSecs10.setText(M07Act.exerciseSeconds);
            TextView tvTotalSecs11 = dialog.findViewById(R.id.secs11);
            tvTotalSecs11.setText(M07Act.exerciseSeconds);
            TextView tvTotalSecs12 = dialog.findViewById(R.id.secs12);
            tvTotalSecs12.setText(M07Act.exerciseSeconds);
            TextView tvTotalSecs13 = dialog.findViewById(R.id.secs13);
            tvTotalSecs13.setText(M07Act.exerciseSeconds);
            TextView tvTotalSecs14 = dialog.findViewById(R.id.secs14);
            tvTotalSecs14.setText(M07Act.exerciseSeconds);
            TextView tvTotalSecs15 = dialog.findViewById(R.id.secs15);
            tvTotalSecs15.setText(M07Act.exerciseSeconds);
            // The dialog is shown only after all forty-five views are filled, so it never appears
            // half populated.
            dialog.show();
        }
    }

    /**
     * The banner is released before super so its resources are freed while the activity is still
     * being torn down. The null check covers a destroy that arrives before the posted load ever
     * ran.
     */
    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume runs after super, the mirror of onPause, so the banner restarts only once the
        // activity is active again.
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }
}
