/*
 * Runs a stretch routine screen that shows the first step fragment, a header image, an exit dialog
 * and an info dialog, and hosts a banner and an interstitial ad. Four boolean entries in one
 * private SharedPreferences file decide whether ads appear: any true entry hides the banner
 * container and suppresses the interstitial. The banner is built after the first layout pass and
 * is paused, resumed and destroyed with the activity. The interstitial is loaded in onCreate and
 * shown only when the user confirms leaving. The image, titles, animations and durations come from
 * static fields of PainEnt04, which must be filled before this activity or InfoDialog runs.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent04.w;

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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent04.PainEnt04;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.stretch.StretchRoutine;
import app.stretch.StretchStepFragment;
import finish.FinishedFragment;
import java.util.Arrays;

public class ActivityFrags extends AppCompatActivity {

    /**
     * Set only by the load callback in onCreate. It stays null until an ad loads and after a
     * failed load, and while it is null showInterstitialAd does nothing.
     */
    private InterstitialAd interstitialAd;

    /**
     * Created in loadBannerAd from a posted runnable, so the lifecycle callbacks below can run
     * while it is still null.
     */
    private AdView bannerAd;
    private FrameLayout adContainer;

    /**
     * Converts the container width from pixels to dp for an anchored adaptive banner. If the
     * container has not been measured (width 0, as when it is GONE), the full screen width is used
     * instead. Example: 1080 px at density 2.75 gives 392.7, which the cast truncates to 392 dp.
     */
    private AdSize adSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Every subscription and flag check reads this one private file, so the SubsActivity keys only
     * take effect here when they are written to this file.
     */
    private SharedPreferences preferences() {
        return getSharedPreferences("MyPrf2023_1",  MODE_PRIVATE);
    }

    /**
     * Replaces anything already in the container with a new AdView before sizing it. adSize reads
     * the container width, so this must run after layout, which is why onCreate posts the call.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        AdSize adSize = adSize();
        bannerAd.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    /**
     * Shows the ad only when none of the four keys is true and an ad has finished loading.
     * Otherwise nothing is shown and nothing is queued for later.
     */
    private void showInterstitialAd() {

        if (!hasSubscription(SubsActivity.PREF_SUB_MONTHLY) && !hasSubscription(SubsActivity.PREF_SUB_YEARLY)
                && !hasSubscription(SubsActivity.PREF_SUB_LIFETIME) && !hasFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }

    /**
     * Both lookups read a boolean from the same file and treat a missing key as false.
     */
    public boolean hasFlag(String id) {
        return preferences().getBoolean(id, false);
    }

    public boolean hasSubscription(String id) {
        return preferences().getBoolean(id, false);
    }

    /**
     * Replaces whatever fragment is in content_main without adding to the back stack, so back does
     * not step through earlier fragments.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    /**
     * Back never closes the screen directly; it always goes through ExitDialog.
     */
    @Override
    public void onBackPressed() {
        new ExitDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Requests from the listed test device receive test ads. The configuration covers requests
        // made after it is set, including the banner and interstitial below.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // The banner is hidden for subscribers and when ads are disabled
        adContainer.setVisibility(hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY)
                || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasFlag(SubsActivity.PREF_SUB_ACTIVE)
                ? View.GONE
                : View.VISIBLE);

        // Posting defers the load until after the first layout pass, so adSize can read a measured
        // container width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Assigned on every create, recreation included, before any step fragment is added.
        StretchRoutine.finale = FinishedFragment.class;
        // On recreation the fragment manager restores the current step itself. Adding one here
        // would replace it with the first step.
        if (savedInstanceState == null) {
            showFragment(new StretchStepFragment());
        }

        // The picture comes from the static PainEnt04.imageResId. That field has to hold a valid
        // drawable id before this activity starts.
        ImageView image = findViewById(R.id.image);
        int imgRes = PainEnt04.imageResId;
        image.setImageResource(imgRes);

        // The info and close buttons each open a dialog; neither closes the screen by itself.
        ImageView buttonInfoClases = findViewById(R.id.buttonInfoClases);
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InfoDialog(ActivityFrags.this);
            }
        });

        ImageView bt07 = findViewById(R.id.buttonClose);
        bt07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ExitDialog(ActivityFrags.this);
            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The interstitial unit id comes from string resources, while the banner's is set in code.
        String adUnitId = getResources().getString(R.string.interstitial_ad_unit_id);
        InterstitialAd.load(this, adUnitId,
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        // Keeps the field null so showInterstitialAd skips showing.
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {

                        interstitialAd = ad;
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before the posted banner load has run.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before super here and resumed after super in onResume, so it stays
        // inactive the whole time the activity is out of the foreground.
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
     * Non-static so its buttons can call this activity's finish, startActivity and
     * showInterstitialAd. The constructor builds and shows the dialog at once, and callers keep no
     * reference, so each call opens a separate dialog.
     */
    private class ExitDialog {
        private ExitDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            // The transparent window background lets the layout's own shape show. The full width,
            // bottom gravity and custom animation style anchor the dialog to the bottom edge, and
            // they are applied after setContentView on the same window.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView bt = dialog.findViewById(R.id.buttonCerrar);
            Button btSalir01 = dialog.findViewById(R.id.buttonSalir);
            Button btCerrar01 = dialog.findViewById(R.id.buttonContinuar);

            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Finishes this screen, opens PainEnt04, then tries the interstitial. finish() only
            // takes effect after this handler returns, so the interstitial is still shown from
            // this activity.
            btSalir01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    Intent intent = new Intent(getApplicationContext(), PainEnt04.class);
                    startActivity(intent);
                    showInterstitialAd();
                }
            });

            // Continue and the close icon both only dismiss, leaving the routine where it was.
            btCerrar01.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Static, so it needs only a Context and can be opened from outside this activity. All content
     * comes from PainEnt04's static fields, which must be set before it is built. It fills 15
     * fixed rows, each with a title, an animated image and a duration.
     */
    public static class InfoDialog {
        public InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView bt = dialog.findViewById(R.id.buttonCerrar);

            bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            /*----------------------Text---------------------*/

            TextView text01 = dialog.findViewById(R.id.text01);
            // Rows are filled one by one by view id. Adding a row needs a new view id in
            // dialog_clases_no_equip and a matching PainEnt04 field.
            text01.setText(PainEnt04.exTitle1);
            TextView text02 = dialog.findViewById(R.id.text02);
            text02.setText(PainEnt04.exTitle2);
            TextView text03 = dialog.findViewById(R.id.text03);
            text03.setText(PainEnt04.exTitle3);
            TextView text04 = dialog.findViewById(R.id.text04);
            text04.setText(PainEnt04.exTitle4);
            TextView text05 = dialog.findViewById(R.id.text05);
            text05.setText(PainEnt04.exTitle5);
            TextView text06 = dialog.findViewById(R.id.text06);
            text06.setText(PainEnt04.exTitle6);
            TextView text07 = dialog.findViewById(R.id.text07);
            text07.setText(PainEnt04.exTitle7);
            TextView text08 = dialog.findViewById(R.id.text08);
            text08.setText(PainEnt04.exTitle8);
            TextView text09 = dialog.findViewById(R.id.text09);
            text09.setText(PainEnt04.exTitle9);
            TextView text10 = dialog.findViewById(R.id.text10);
            text10.setText(PainEnt04.exTitle10);
            TextView text11 = dialog.findViewById(R.id.text11);
            text11.setText(PainEnt04.exTitle11);
            TextView text12 = dialog.findViewById(R.id.text12);
            text12.setText(PainEnt04.exTitle12);
            TextView text13 = dialog.findViewById(R.id.text13);
            text13.setText(PainEnt04.exTitle13);
            TextView text14 = dialog.findViewById(R.id.text14);
            text14.setText(PainEnt04.exTitle14);
            TextView text15 = dialog.findViewById(R.id.text15);
            text15.setText(PainEnt04.exTitle15);

            /*----------------------Gifs---------------------*/

            GifImageView gifImageView01 = dialog.findViewById(R.id.gif01);
            // When the context is an activity, Glide ties each of these loads to that activity's
            // lifecycle.
            com.bumptech.glide.Glide.with(context).load(PainEnt04.exGif1).into(gifImageView01);
            GifImageView gifImageView02 = dialog.findViewById(R.id.gif02);
            com.bumptech.glide.Glide.with(context).load(PainEnt04.exGif2).into(gifImageView02);
            GifImageView gifImageView03 = dialog.findViewById(R.id.gif03);
            com.bumptech.glide.Glide.with(context).load(PainEnt04.exGif3).into(gifImageView03);
            GifImageView gifImageView04 = dialog.findViewById(R.id.gif04);
            com.bumptech.glide.Glide.with(context).load(PainEnt04.exGif4).into(gifImageView04);
            GifImageView gifImageView05 = dialog.findViewById(R.id.gif05);
            com.bumptech.glide.Glide.with(context).load(PainEnt04.exGif5).into(gifImageView05);
            GifImageView gifImageView06 = dialog.findViewById(R.id.gif06);
            com.bumptech.glide.Glide.with(context).load(PainEnt04.exGif6).into(gifImageView06);
            GifImageView gifImageView07 = dialog.findViewById(R.id.gif07);
            com.bumptech.glide.Glide.with(context).load(PainEnt04.exGif7).into(gifImageView07);
            GifImageView gifImageView08 = dialog.findViewById(R.id.gif08);
            com.bumptech.glide.Glide.with(context).load(PainEnt04.exGif8).into(gifImageView08);
            GifImageView gifImageView09 = dialog.findViewById(R.id.gif09);
            com.bumptech.glide.Glide.with(context).load(PainEnt04.exGif9).into(gifImageView09);
            GifImageView gifImageView10 = dialog.findViewById(R.id.gif10);
            com.bumptech.glide.Glide.with(context).load(PainEnt04.exGif10).into(gifImageView10);
            GifImageView gifImageView11 = dialog.findViewById(R.id.gif11);
            com.bumptech.glide.Glide.with(context).load(PainEnt04.exGif11).into(gifImageView11);
            GifImageView gifImageView12 = dialog.findViewById(R.id.gif12);
            com.bumptech.glide.Glide.with(context).load(PainEnt04.exGif12).into(gifImageView12);
            GifImageView gifImageView13 = dialog.findViewById(R.id.gif13);
            com.bumptech.glide.Glide.with(context).load(PainEnt04.exGif13).into(gifImageView13);
            GifImageView gifImageView14 = dialog.findViewById(R.id.gif14);
            com.bumptech.glide.Glide.with(context).load(PainEnt04.exGif14).into(gifImageView14);
            GifImageView gifImageView15 = dialog.findViewById(R.id.gif15);
            com.bumptech.glide.Glide.with(context).load(PainEnt04.exGif15).into(gifImageView15);

            /*------------Configuración_de_tiempo-----------*/

            TextView secs01 = dialog.findViewById(R.id.secs01);
            // Every row shows the same PainEnt04.exerciseSecs value. The rows have no per-exercise
            // durations.
            secs01.setText(PainEnt04.exerciseSecs);
            TextView secs02 = dialog.findViewById(R.id.secs02);
            secs02.setText(PainEnt04.exerciseSecs);
            TextView secs03 = dialog.findViewById(R.id.secs03);
            secs03.setText(PainEnt04.exerciseSecs);
            TextView secs04 = dialog.findViewById(R.id.secs04);
            secs04.setText(PainEnt04.exerciseSecs);
            TextView secs05 = dialog.findViewById(R.id.secs05);
            secs05.setText(PainEnt04.exerciseSecs);
            TextView secs06 = dialog.findViewById(R.id.secs06);
            secs06.setText(PainEnt04.exerciseSecs);
            TextView secs07 = dialog.findViewById(R.id.secs07);
            secs07.setText(PainEnt04.exerciseSecs);
            TextView secs08 = dialog.findViewById(R.id.secs08);
            secs08.setText(PainEnt04.exerciseSecs);
            TextView secs09 = dialog.findViewById(R.id.secs09);
            secs09.setText(PainEnt04.exerciseSecs);
            TextView secs10 = dialog.findViewById(R.id.secs10);
            secs10.setText(PainEnt04.exerciseSecs);
            TextView secs11 = dialog.findViewById(R.id.secs11);
            secs11.setText(PainEnt04.exerciseSecs);
            TextView secs12 = dialog.findViewById(R.id.secs12);
            secs12.setText(PainEnt04.exerciseSecs);
            TextView secs13 = dialog.findViewById(R.id.secs13);
            secs13.setText(PainEnt04.exerciseSecs);
            TextView secs14 = dialog.findViewById(R.id.secs14);
            secs14.setText(PainEnt04.exerciseSecs);
            TextView secs15 = dialog.findViewById(R.id.secs15);
            secs15.setText(PainEnt04.exerciseSecs);

            // Shown only after every row has been filled.
            dialog.show();
        }
    }

}
