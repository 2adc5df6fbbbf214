/*
 * Runs one cool-down stretching routine screen. onCreate locks portrait, shows the banner
 * container only when no subscription or purchase flag is stored, queues the banner load until
 * after layout, places the first step fragment and wires the info and close buttons. It also
 * starts an interstitial load whose result lands in a field later read when the user exits through
 * CloseDialog. The banner AdView is created by the queued load and then paused, resumed and
 * destroyed by the lifecycle callbacks. InfoDialog fills fifteen fixed rows from static fields of
 * CoolEnt04.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est04.w;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est04.CoolEnt04;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import app.exercise.fragment.CoolDownStepFragment;
import java.util.Arrays;
import java.util.List;
import app.stretch.StretchRoutine;

public class ActivityFrags extends AppCompatActivity {

    /**
     * Found in onCreate; its visibility follows the subscription check and its width sizes the
     * banner, while the queued banner load runs whatever that visibility is.
     */
    private FrameLayout adContainer;
    /**
     * Null until the load callback in onCreate delivers an ad and reset to null on failure, so
     * showInterstitialIfNeeded must check for null before showing.
     */
    private InterstitialAd interstitialAd;
    /**
     * Stays null until the queued loadBannerAd runs, which is why each lifecycle callback guards
     * against null.
     */
    private AdView adView; // Reference to the AdView

    /**
     * A key that was never written reads as false, so a fresh install counts as not subscribed for
     * every key.
     */
    public boolean isSubscribed(String subname) {
        return getPrefs().getBoolean(subname, false);
    }

    /**
     * Does the same lookup as isSubscribed; it is kept separate only for the purchase key used in
     * the ad checks.
     */
    public boolean hasPurchased(String subname) {
        return getPrefs().getBoolean(subname, false);
    }

    /**
     * Back never leaves directly: super is not called, so the activity stays until the user picks
     * exit in CloseDialog.
     */
    @Override
    public void onBackPressed() {

        new CloseDialog(ActivityFrags.this);
    }

    /**
     * Swaps out whatever fragment sits in content_main without adding to the back stack; commit is
     * asynchronous, so the fragment attaches on a later frame.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so the layout is inflated for portrait from the start.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // These ids go into the request configuration set here, which applies to the banner and
        // interstitial requests built later in this activity.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Ads show only when all four keys read false; for example, with only the yearly key true
        // the second test fails and the container becomes GONE.
        if (!isSubscribed(SubsActivity.PREF_SUB_MONTHLY) && !isSubscribed(SubsActivity.PREF_SUB_YEARLY) && !isSubscribed(SubsActivity.PREF_SUB_LIFETIME) && !hasPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }

        // Post loading the banner ad when the layout is prepared
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // A new CoolDownStepFragment is placed on first creation only, so after the activity is
        // recreated the restored fragment stays.
        // the routine's own stretch and pause fragments, where the first commit has them
        StretchRoutine.ownStep(0, app.exercise.fragment.CoolDownStepFragment.class);
        StretchRoutine.ownRest(9, app.exercise.pause2.PausePlanFragment.class);
        StretchRoutine.ownStep(9, app.exercise.fragment.CoolDownStepAltFragment.class);
        // savedInstanceState is null only on first creation; otherwise the fragment manager
        // restores the earlier fragment, and committing a new one would replace it.
        if (savedInstanceState == null) {
            showFragment(new CoolDownStepFragment());
        }

        ImageView flagID = findViewById(R.id.image);
        // The header image comes from a static resource id held on CoolEnt04, so this screen and
        // that class must agree on it.
        flagID.setImageResource(CoolEnt04.planImageRes);

        ImageView info = findViewById(R.id.buttonInfoClases);

        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(ActivityFrags.this);
            }
        });

        ImageView cerrar = findViewById(R.id.buttonClose);
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CloseDialog(ActivityFrags.this);
            }
        });

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loaded once per creation; the callback arrives later, so if the user exits before it
        // does, interstitialAd is still null and no ad is shown.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                ActivityFrags.this.interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                ActivityFrags.this.interstitialAd = null;
            }
        });
    }

    /**
     * Each call builds a fresh AdView and clears the container first, so only one banner child
     * exists and the field always points at the latest one.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Unit id and size are set before loadAd because the SDK needs both before an AdView can
        // load.
        AdSize adSize = adaptiveAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Converts the container width from pixels to dp for the anchored adaptive size; for example,
     * 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392 dp.
     */
    private AdSize adaptiveAdSize() {
        // Get the default display
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float density = displayMetrics.density;

        // Width of the ad container in pixels
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }

        // Convert the ad width to dp
        int adWidth = (int) (adWidthPixels / density);

        // Create and return the adaptive ad size object
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * All subscription and purchase flags are read from this single private preferences file, with
     * key names taken from SubsActivity constants.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Uses the same four-key test as the banner visibility in onCreate, then also requires that an
     * interstitial has loaded.
     */
    private void showInterstitialIfNeeded() {
        if (!isSubscribed(SubsActivity.PREF_SUB_MONTHLY) && !isSubscribed(SubsActivity.PREF_SUB_YEARLY) && !isSubscribed(SubsActivity.PREF_SUB_LIFETIME) && !hasPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(ActivityFrags.this);
            }
        }
    }

    @Override
    public void onPause() {
        // Pause the adView to avoid loading new ads when not visible.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume the adView.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Destroy the adView to release resources.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Built purely for its side effect: the constructor creates and shows the dialog. Being a
     * non-static inner class lets its buttons call finish, startActivity and
     * showInterstitialIfNeeded on the activity.
     */
    private class CloseDialog {

        private CloseDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show, and the
            // match-parent width with bottom gravity makes the dialog a full-width panel at the
            // screen's foot.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);
            Button salir = dialog.findViewById(R.id.buttonSalir);
            Button continuar = dialog.findViewById(R.id.buttonContinuar);

            // The close icon and the continue button both only dismiss, leaving the routine
            // running.
            cerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            salir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Exit finishes this activity, opens CoolEnt04, then tries the interstitial;
                    // showInterstitialIfNeeded does nothing when the user is subscribed or no ad
                    // has loaded.
                    finish();
                    startActivity(new Intent(getApplicationContext(), CoolEnt04.class));
                    showInterstitialIfNeeded();

                }
            });
            continuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }


    /**
     * Static and needing only a Context, it is opened from the info button with this activity;
     * like CloseDialog, it shows itself from the constructor.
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
            ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);
            cerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Each row pairs a numbered text view with a CoolEnt04 title field, and this code sets
            // the row order: the field numbers are not sequential, so row 10 shows exerciseTitle04
            // and row 15 shows exerciseTitle40Repeat.
            TextView text01 = dialog.findViewById(R.id.text01);
            text01.setText(CoolEnt04.exerciseTitle10);
            TextView text02 = dialog.findViewById(R.id.text02);
            text02.setText(CoolEnt04.exerciseTitle11);
            TextView text03 = dialog.findViewById(R.id.text03);
            text03.setText(CoolEnt04.exerciseTitle19);
            //text04
            TextView text04 = dialog.findViewById(R.id.text04);
            text04.setText(CoolEnt04.exerciseTitle20);
            //text05
            TextView text05 = dialog.findViewById(R.id.text05);
            text05.setText(CoolEnt04.exerciseTitle30);
            //text06
            TextView text06 = dialog.findViewById(R.id.text06);
            text06.setText(CoolEnt04.exerciseTitle39);
            //text07
            TextView text07 = dialog.findViewById(R.id.text07);
            text07.setText(CoolEnt04.exerciseTitle40);
            //text08
            TextView text08 = dialog.findViewById(R.id.text08);
            text08.setText(CoolEnt04.exerciseTitle67);
            //text09
            TextView text09 = dialog.findViewById(R.id.text09);
            text09.setText(CoolEnt04.exerciseTitle68);
            //text10
            TextView text10 = dialog.findViewById(R.id.text10);
            text10.setText(CoolEnt04.exerciseTitle04);
            //text11
            TextView text11 = dialog.findViewById(R.id.text11);
            text11.setText(CoolEnt04.exerciseTitle63);
            //text12
            TextView text12 = dialog.findViewById(R.id.text12);
            text12.setText(CoolEnt04.exerciseTitle14);
            //text13
            TextView text13 = dialog.findViewById(R.id.text13);
            text13.setText(CoolEnt04.exerciseTitle75);
            //text14
            TextView text14 = dialog.findViewById(R.id.text14);
            text14.setText(CoolEnt04.exerciseTitle76);
            //text15
            TextView text15 = dialog.findViewById(R.id.text15);
            text15.setText(CoolEnt04.exerciseTitle40Repeat);

            // The GIF rows follow the same field order as the titles above, so row N's image
            // matches row N's title; Glide.with(context) ties each load to that context.
            GifImageView gif01 = dialog.findViewById(R.id.gif01);
            Glide.with(context).load(CoolEnt04.exerciseGif10).into(gif01);
            GifImageView gif02 = dialog.findViewById(R.id.gif02);
            Glide.with(context).load(CoolEnt04.exerciseGif11).into(gif02);
            GifImageView gif03 = dialog.findViewById(R.id.gif03);
            Glide.with(context).load(CoolEnt04.exerciseGif19).into(gif03);
            GifImageView gif04 = dialog.findViewById(R.id.gif04);
            Glide.with(context).load(CoolEnt04.exerciseGif20).into(gif04);
            GifImageView gif05 = dialog.findViewById(R.id.gif05);
            Glide.with(context).load(CoolEnt04.exerciseGif30).into(gif05);
            GifImageView gif06 = dialog.findViewById(R.id.gif06);
            Glide.with(context).load(CoolEnt04.exerciseGif39).into(gif06);
            GifImageView gif07 = dialog.findViewById(R.id.gif07);
            Glide.with(context).load(CoolEnt04.exerciseGif40).into(gif07);
            GifImageView gif08 = dialog.findViewById(R.id.gif08);
            Glide.with(context).load(CoolEnt04.exerciseGif67).into(gif08);
            GifImageView gif09 = dialog.findViewById(R.id.gif09);
            Glide.with(context).load(CoolEnt04.exerciseGif68).into(gif09);
            GifImageView gif10 = dialog.findViewById(R.id.gif10);
            Glide.with(context).load(CoolEnt04.exerciseGif04).into(gif10);
            GifImageView gif11 = dialog.findViewById(R.id.gif11);
            Glide.with(context).load(CoolEnt04.exerciseGif63).into(gif11);
            GifImageView gif12 = dialog.findViewById(R.id.gif12);
            Glide.with(context).load(CoolEnt04.exerciseGif14).into(gif12);
            GifImageView gif13 = dialog.findViewById(R.id.gif13);
            Glide.with(context).load(CoolEnt04.exerciseGif75).into(gif13);
            GifImageView gif14 = dialog.findViewById(R.id.gif14);
            Glide.with(context).load(CoolEnt04.exerciseGif76).into(gif14);
            GifImageView gif15 = dialog.findViewById(R.id.gif15);
            Glide.with(context).load(CoolEnt04.exerciseGif40Repeat).into(gif15);

            // All fifteen duration rows show the same CoolEnt04.exerciseSeconds value; there is no
            // per-exercise duration here.
            TextView secs01 = dialog.findViewById(R.id.secs01);
            secs01.setText(CoolEnt04.exerciseSeconds);
            TextView secs02 = dialog.findViewById(R.id.secs02);
            secs02.setText(CoolEnt04.exerciseSeconds);
            TextView secs03 = dialog.findViewById(R.id.secs03);
            secs03.setText(CoolEnt04.exerciseSeconds);
            TextView secs04 = dialog.findViewById(R.id.secs04);
            secs04.setText(CoolEnt04.exerciseSeconds);
            TextView secs05 = dialog.findViewById(R.id.secs05);
            secs05.setText(CoolEnt04.exerciseSeconds);
            TextView secs06 = dialog.findViewById(R.id.secs06);
            secs06.setText(CoolEnt04.exerciseSeconds);
            TextView secs07 = dialog.findViewById(R.id.secs07);
            secs07.setText(CoolEnt04.exerciseSeconds);
            TextView secs08 = dialog.findViewById(R.id.secs08);
            secs08.setText(CoolEnt04.exerciseSeconds);
            TextView secs09 = dialog.findViewById(R.id.secs09);
            secs09.setText(CoolEnt04.exerciseSeconds);
            TextView secs10 = dialog.findViewById(R.id.secs10);
            secs10.setText(CoolEnt04.exerciseSeconds);
            TextView secs11 = dialog.findViewById(R.id.secs11);
            secs11.setText(CoolEnt04.exerciseSeconds);
            TextView secs12 = dialog.findViewById(R.id.secs12);
            secs12.setText(CoolEnt04.exerciseSeconds);
            TextView secs13 = dialog.findViewById(R.id.secs13);
            secs13.setText(CoolEnt04.exerciseSeconds);
            TextView secs14 = dialog.findViewById(R.id.secs14);
            secs14.setText(CoolEnt04.exerciseSeconds);
            TextView secs15 = dialog.findViewById(R.id.secs15);
            secs15.setText(CoolEnt04.exerciseSeconds);

            // Shown only after every row has been filled, so the dialog opens complete.
            dialog.show();

        }

    }
}
