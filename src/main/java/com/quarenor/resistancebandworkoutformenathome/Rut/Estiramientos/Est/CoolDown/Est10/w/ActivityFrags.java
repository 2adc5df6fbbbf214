/*
 * Runs one cool-down exercise screen. It puts an exercise fragment in the main content area and
 * fixes the header image. An info button opens a dialog listing fifteen exercises, and both the
 * close button and Back open an exit dialog that can leave for CoolEnt10. All exercise data comes
 * from static fields of CoolEnt10, which must be filled before this screen or its info dialog
 * opens. Ads run alongside: a banner sized to the container once it is laid out, and an
 * interstitial loaded in onCreate and shown on exit only when none of four stored flags in one
 * private preferences file is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est10.w;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est10.CoolEnt10;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import fragments.ExerciseFragment;

import java.util.Arrays;
import java.util.List;

public class ActivityFrags extends AppCompatActivity {
    private FrameLayout adContainer;
    private AdView adView;
    private InterstitialAd interstitialAd;

    /**
     * Returns an anchored adaptive banner size whose width, in dp, matches the ad container. The
     * width is converted from pixels to dp by dividing by the screen density. For example, 1080 px
     * at density 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // This reads zero until the container has been measured, which is why loadBannerAd is
        // posted from onCreate rather than called directly.
        float widthPixels = adContainer.getWidth();

        // Fall back to the screen width while the container has not been laid out yet
        if (widthPixels == 0) { widthPixels = outMetrics.widthPixels;}
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Both flag readers use this same private preferences file, so every purchase and subscription
     * flag this screen checks must be written to it by the code that records them.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A key that was never written reads as false. A user with no stored record is therefore
     * treated as not having bought anything.
     */
    public boolean isPurchaseFlagSet(String str) {
        return getPrefs().getBoolean(str, false);
    }

    /**
     * Reads the same file with the same false default as isPurchaseFlagSet. Both exist only so
     * call sites read by flag kind.
     */
    public boolean isSubscriptionFlagSet(String str) { return getPrefs().getBoolean(str, false);
    }

    /**
     * Builds a fresh AdView each time it runs. Clearing the container first keeps repeated calls
     * from stacking several banners.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size depends on the container's current width, so it is computed only after the
        // AdView is attached. It must be set before loadAd, because the SDK refuses to load an
        // AdView that has no size.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * The ad appears only when all four flags are false and a load has already succeeded. If the
     * load is still running or failed, the field is null and nothing happens.
     */
    private void showInterstitialIfNeeded() {
        if (!isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY) && !isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY) && !isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME) && !isPurchaseFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {interstitialAd.show(this);}
        }
    }

    /**
     * Replace removes whatever fragment currently fills R.id.content_main, so at most one fragment
     * this method added shows there. The commit runs asynchronously on the main thread, not inside
     * this call.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.content_main, fragment);
        beginTransaction.commit();
    }

    /**
     * A non-static inner class so its button handlers can call finish, startActivity and
     * showInterstitialIfNeeded on the enclosing activity. The constructor builds and shows the
     * dialog itself, so creating an instance is all a caller needs to do.
     */
    private class ExitConfirmDialog {
        private ExitConfirmDialog(Context context) {
            Dialog dialog = new Dialog(context);
            // Dropping the title must happen before setContentView, because a window feature
            // cannot be requested once content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            // The window gets full width and content height and sits at the bottom of the screen.
            // With the animation style, the dialog behaves like a bottom sheet.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The layout must contain all three ids. A missing one makes findViewById return null
            // and the listener setup below throw.
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {dialog.dismiss();}
            });
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exit order: this activity is finished, CoolEnt10 is started, and then the
                    // interstitial may appear on top. Closing with the X or Continuar only
                    // dismisses the dialog and leaves the session running.
                    finish();
                    startActivity(new Intent(getApplicationContext(), CoolEnt10.class));
                    showInterstitialIfNeeded();
                }
            });
            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {dialog.dismiss();}
            });
            dialog.show();
        }
    }

    /**
     * Static and given any Context, so it holds no reference to this activity beyond the one
     * passed in. Like the exit dialog, it shows itself from the constructor.
     */
    public static class NoEquipmentInfoDialog {
        public NoEquipmentInfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The layout must provide buttonCerrar, text01 to text15, gif01 to gif15 and secs01 to
            // secs15. Any id it lacks returns null and crashes the setText or Glide call that uses
            // it.
            ImageView close_dialog = dialog.findViewById(R.id.buttonCerrar);
            close_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {dialog.dismiss();}
            });

            // Title slot N always gets CoolEnt10.exerciseTitleN, so the order of those fields sets
            // the order of the list shown.
            TextView textView;
            textView = dialog.findViewById(R.id.text01);
            textView.setText(CoolEnt10.exerciseTitle1);
            textView = dialog.findViewById(R.id.text02);
            textView.setText(CoolEnt10.exerciseTitle2);
            textView = dialog.findViewById(R.id.text03);
            textView.setText(CoolEnt10.exerciseTitle3);
            textView = dialog.findViewById(R.id.text04);
            textView.setText(CoolEnt10.exerciseTitle4);
            textView = dialog.findViewById(R.id.text05);
            textView.setText(CoolEnt10.exerciseTitle5);
            textView = dialog.findViewById(R.id.text06);
            textView.setText(CoolEnt10.exerciseTitle6);
            textView = dialog.findViewById(R.id.text07);
            textView.setText(CoolEnt10.exerciseTitle7);
            textView = dialog.findViewById(R.id.text08);
            textView.setText(CoolEnt10.exerciseTitle8);
            textView = dialog.findViewById(R.id.text09);
            textView.setText(CoolEnt10.exerciseTitle9);
            textView = dialog.findViewById(R.id.text10);
            textView.setText(CoolEnt10.exerciseTitle10);
            textView = dialog.findViewById(R.id.text11);
            textView.setText(CoolEnt10.exerciseTitle11);
            textView = dialog.findViewById(R.id.text12);
            textView.setText(CoolEnt10.exerciseTitle12);
            textView = dialog.findViewById(R.id.text13);
            textView.setText(CoolEnt10.exerciseTitle13);
            textView = dialog.findViewById(R.id.text14);
            textView.setText(CoolEnt10.exerciseTitle14);
            textView = dialog.findViewById(R.id.text15);
            textView.setText(CoolEnt10.exerciseTitle15);

            // Glide.with(context) ties each load to that context's lifecycle. The loads are
            // asynchronous, so the dialog can appear before its animations do.
            GifImageView gifImageView = dialog.findViewById(R.id.gif01);
            com.bumptech.glide.Glide.with(context)
                    .load(CoolEnt10.exerciseGif1)
                    .into(gifImageView);
            gifImageView = dialog.findViewById(R.id.gif02);
            com.bumptech.glide.Glide.with(context)
                    .load(CoolEnt10.exerciseGif2)
                    .into(gifImageView);
            gifImageView = dialog.findViewById(R.id.gif03);
            com.bumptech.glide.Glide.with(context)
                    .load(CoolEnt10.exerciseGif3)
                    .into(gifImageView);
            gifImageView = dialog.findViewById(R.id.gif04);
            com.bumptech.glide.Glide.with(context)
                    .load(CoolEnt10.exerciseGif4)
                    .into(gifImageView);
            gifImageView = dialog.findViewById(R.id.gif05);
            com.bumptech.glide.Glide.with(context)
                    .load(CoolEnt10.exerciseGif5)
                    .into(gifImageView);
            gifImageView = dialog.findViewById(R.id.gif06);
            com.bumptech.glide.Glide.with(context)
                    .load(CoolEnt10.exerciseGif6)
                    .into(gifImageView);
            gifImageView = dialog.findViewById(R.id.gif07);
            com.bumptech.glide.Glide.with(context)
                    .load(CoolEnt10.exerciseGif7)
                    .into(gifImageView);
            gifImageView = dialog.findViewById(R.id.gif08);
            com.bumptech.glide.Glide.with(context)
                    .load(CoolEnt10.exerciseGif8)
                    .into(gifImageView);
            gifImageView = dialog.findViewById(R.id.gif09);
            com.bumptech.glide.Glide.with(context)
                    .load(CoolEnt10.exerciseGif9)
                    .into(gifImageView);
            gifImageView = dialog.findViewById(R.id.gif10);
            com.bumptech.glide.Glide.with(context)
                    .load(CoolEnt10.exerciseGif10)
                    .into(gifImageView);
            gifImageView = dialog.findViewById(R.id.gif11);
            com.bumptech.glide.Glide.with(context)
                    .load(CoolEnt10.exerciseGif11)
                    .into(gifImageView);
            gifImageView = dialog.findViewById(R.id.gif12);
            com.bumptech.glide.Glide.with(context)
                    .load(CoolEnt10.exerciseGif12)
                    .into(gifImageView);
            gifImageView = dialog.findViewById(R.id.gif13);
            com.bumptech.glide.Glide.with(context)
                    .load(CoolEnt10.exerciseGif13)
                    .into(gifImageView);
            gifImageView = dialog.findViewById(R.id.gif14);
            com.bumptech.glide.Glide.with(context)
                    .load(CoolEnt10.exerciseGif14)
                    .into(gifImageView);
            gifImageView = dialog.findViewById(R.id.gif15);
            com.bumptech.glide.Glide.with(context)
                    .load(CoolEnt10.exerciseGif15)
                    .into(gifImageView);

            TextView secsView;
            // Every seconds slot gets the same CoolEnt10.exerciseSecs value.
            secsView = dialog.findViewById(R.id.secs01); secsView.setText(CoolEnt10.exerciseSecs);
            secsView = dialog.findViewById(R.id.secs02); secsView.setText(CoolEnt10.exerciseSecs);
            secsView = dialog.findViewById(R.id.secs03); secsView.setText(CoolEnt10.exerciseSecs);
            secsView = dialog.findViewById(R.id.secs04); secsView.setText(CoolEnt10.exerciseSecs);
            secsView = dialog.findViewById(R.id.secs05); secsView.setText(CoolEnt10.exerciseSecs);
            secsView = dialog.findViewById(R.id.secs06); secsView.setText(CoolEnt10.exerciseSecs);
            secsView = dialog.findViewById(R.id.secs07); secsView.setText(CoolEnt10.exerciseSecs);
            secsView = dialog.findViewById(R.id.secs08); secsView.setText(CoolEnt10.exerciseSecs);
            secsView = dialog.findViewById(R.id.secs09); secsView.setText(CoolEnt10.exerciseSecs);
            secsView = dialog.findViewById(R.id.secs10); secsView.setText(CoolEnt10.exerciseSecs);
            secsView = dialog.findViewById(R.id.secs11); secsView.setText(CoolEnt10.exerciseSecs);
            secsView = dialog.findViewById(R.id.secs12); secsView.setText(CoolEnt10.exerciseSecs);
            secsView = dialog.findViewById(R.id.secs13); secsView.setText(CoolEnt10.exerciseSecs);
            secsView = dialog.findViewById(R.id.secs14); secsView.setText(CoolEnt10.exerciseSecs);
            secsView = dialog.findViewById(R.id.secs15); secsView.setText(CoolEnt10.exerciseSecs);

            dialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking orientation before the layout is inflated keeps the screen in portrait, and the
        // banner size is computed for that orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing here waits for initialization before the ad
        // requests below are made.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Requests from devices whose IDs are in this list are served test ads instead of live
        // ones.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Must be assigned before the posted runnable runs, because computeAdSize and loadBannerAd
        // both read it.
        adContainer = findViewById(R.id.ad_view_container);

        // Subscribers and buyers don't see the banner
        if (isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY) || isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isPurchaseFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadBannerAd until after the container is attached and laid out, so
        // computeAdSize usually sees a real width instead of falling back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() { loadBannerAd();}
        });

        // After a recreation the fragment manager restores the existing fragment itself. Adding a
        // new one here would replace it and lose its state.
        if (savedInstanceState == null) {
            showFragment(new ExerciseFragment());
        }

        ImageView image;
        image = findViewById(R.id.image);
        // The header image comes from a static resource id that CoolEnt10 must set before this
        // activity starts.
        image.setImageResource(CoolEnt10.imageRes);


        ImageView buttonInfo = findViewById(R.id.buttonInfoClases);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shows itself in its constructor, so the local variable is never used
                // again.
                NoEquipmentInfoDialog infoDialog = new NoEquipmentInfoDialog(ActivityFrags.this);
            }
        });

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { new ExitConfirmDialog(ActivityFrags.this);}
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous. The callback either stores the loaded ad or resets the field to
        // null, and showInterstitialIfNeeded checks that field when the user exits. The ad unit id
        // comes from a string resource, unlike the banner's id.
        InterstitialAd.load(this,
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {interstitialAd = ad;}
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) { interstitialAd = null;}
                });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen directly. Leaving happens only
        // through the dialog's Salir button, which also opens CoolEnt10.
        ExitConfirmDialog exitConfirmDialog = new ExitConfirmDialog(this);
    }

    @Override
    public void onDestroy() {
        // adView is null until the posted banner load has run, so an activity destroyed before
        // then has nothing to destroy.
        if (adView != null) {adView.destroy();}
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses, and in onResume it is resumed only
        // after the activity does. This mirrors the lifecycle order on both sides.
        if (adView != null) {adView.pause();}
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same null check as onPause, because a resume can come before the posted banner load
        // has created the view.
        if (adView != null) {adView.resume();}
    }
}
