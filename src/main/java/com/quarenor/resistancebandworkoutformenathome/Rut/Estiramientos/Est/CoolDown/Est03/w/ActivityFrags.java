/*
 * Runs one cool-down stretching routine screen: it locks portrait, shows the routine's first
 * fragment in the content_main container, and wires an info dialog and an exit dialog. Ads are
 * gated by four boolean keys in the private SharedPreferences file "MyPrf2023_1"; only when all
 * are false is the banner container made visible and the interstitial shown. The banner is built
 * after the first layout pass so its width can be measured, while the interstitial is loaded once
 * in onCreate into a field that the exit dialog's leave button later reads. The lifecycle
 * callbacks pass pause, resume and destroy on to the banner once it exists.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est03.w;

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

import app.exercise8.StretchExerciseFragment;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est03.CoolEnt03;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;
import app.stretch.StretchRoutine;

public class ActivityFrags extends AppCompatActivity {

    /**
     * Set asynchronously by the load callback in onCreate; it stays null until a load succeeds and
     * is reset to null on failure, so showInterstitialAd has to null-check it.
     */
    private InterstitialAd interstitialAd;
    /**
     * Null until the posted loadBannerAd runs, which is why the lifecycle callbacks guard it.
     */
    private AdView bannerAd;
    private FrameLayout adContainer;

    /**
     * Converts the container's pixel width to dp for an adaptive anchored banner; for example,
     * 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been laid out, or is GONE, so the full screen
        // width is used instead.
        if (adWidthPixels == 0.0f) {
            adWidthPixels = widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * All ad gating reads come from this one file; a key that was never written reads as false.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Creates a fresh AdView each call and clears the container first, so calling it again
     * replaces the banner rather than stacking a second one.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        // Sizing happens after the view is added but before loadAd, because the SDK needs the size
        // set before a request.
        AdSize adSize = computeAdSize();
        bannerAd.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    /**
     * Shows the ad only when none of the four subscription keys is true and a load has already
     * finished successfully; otherwise it does nothing.
     */
    private void showInterstitialAd() {
        if (!hasFlag(SubsActivity.PREF_SUB_MONTHLY) && !hasFlag(SubsActivity.PREF_SUB_YEARLY) && !hasFlag(SubsActivity.PREF_SUB_LIFETIME) ) {
            if (!hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                }
            }
        }
    }
    /**
     * Reads the same preference file as hasFlag, with the same default of false.
     */
    public boolean hasPurchase(String productId) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(productId, false);
    }
    public boolean hasFlag(String tipo) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(tipo, false);
    }


    /**
     * Uses replace, so any fragment already in content_main is removed. No back-stack entry is
     * added, so Back does not return to it.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it opens the same confirmation dialog as the
        // close button.
        new ExitDialog(ActivityFrags.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is inflated for portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The empty listener means nothing waits for initialization; the banner and interstitial
        // requests below are issued regardless.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Applies to ad requests made after setRequestConfiguration, which is why it runs before
        // either ad is requested.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);

        // Either subscription branch hides the container; for example, a true yearly key skips the
        // inner check and sets GONE.
        if (!hasFlag(SubsActivity.PREF_SUB_MONTHLY) && !hasFlag(SubsActivity.PREF_SUB_YEARLY) && !hasFlag(SubsActivity.PREF_SUB_LIFETIME) ) {
            if (!hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
                adContainer.setVisibility(View.VISIBLE);
            } else  adContainer.setVisibility(View.GONE);
        } else  adContainer.setVisibility(View.GONE);

        // Posting defers loading until after the first layout, so computeAdSize can usually read a
        // real container width. It runs whichever visibility was chosen above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // the routine's own stretch and pause fragments, where the first commit has them
        StretchRoutine.ownStep(0, app.exercise8.StretchExerciseFragment.class);
        // These registrations run on every onCreate, including recreation after a configuration
        // change, unlike the fragment commit below.
        StretchRoutine.ownRest(8, app.cooldown.CoolDownPauseFragment.class);
        StretchRoutine.ownRest(9, app.cooldown.RestBeforeTenthFragment.class);
        StretchRoutine.ownStep(9, app.exercise8.ExerciseFragment.class);
        Fragment fragment = new StretchExerciseFragment();
        // On recreation the FragmentManager restores the fragment that was shown before, so
        // committing again would replace the user's current step with the first one.
        if (savedInstanceState == null) {
            showFragment(fragment);
        }

        ImageView img = findViewById(R.id.image);
        // The header image comes from a static resource field on CoolEnt03, shared with that
        // screen.
        img.setImageResource(CoolEnt03.imageRes);

        ImageView buttonInfoClases = findViewById(R.id.buttonInfoClases);
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap; the InfoDialog object is not kept.
                new InfoDialog(ActivityFrags.this);
            }
        });

        ImageView buttonClose= findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon and the back key lead to the same dialog, so both exits pass
                // through the same confirmation.
                new ExitDialog(ActivityFrags.this);
            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete (InitializationStatus initializationStatus){
            }
        });

        // One interstitial is requested per onCreate, and nothing reloads it after it is shown or
        // fails.
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = getResources().getString(R.string.interstitial_ad_unit_id);

        InterstitialAd.load(this, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Storing the ad here is what makes showInterstitialAd able to display it
                        // later from the exit dialog.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field means a failed load leaves nothing to show, even if
                        // an earlier ad was stored.
                        interstitialAd = null;
                    }
                }
        );
    }

    /**
     * Non-static so its button listeners can call the activity's finish, startActivity and
     * showInterstitialAd. The constructor builds and shows the dialog itself, and callers discard
     * the object.
     */
    private class ExitDialog {
        private ExitDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key or an outside touch dismisses it, the same as the close
            // and continue buttons.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.dialog_cerrar_rutina);
            // Full width and content height, anchored to the bottom with the slide style set next.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = com.quarenor.resistancebandworkoutformenathome.R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView buttonCerrar = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonContinuar);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only closes the dialog; the routine and its current fragment stay as they
                    // are.
                    dialog.dismiss();
                }
            });

            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Leaving ends this activity, opens CoolEnt03, and then lets non-subscribers
                    // see the interstitial if one has loaded.
                    finish();
                    Intent intent = new Intent(getApplicationContext(), CoolEnt03.class);
                    startActivity(intent);
                    showInterstitialAd();
                }
            });

            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same effect as the close icon: the user stays in the routine.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    /**
     * Static and needs only a Context, so any caller can open it; all content comes from static
     * fields on CoolEnt03. Every id looked up below must exist in dialog_clases_no_equip, because
     * a missing one yields null and the next setText or into call would throw.
     */
    public static class InfoDialog {
        public InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = com.quarenor.resistancebandworkoutformenathome.R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView buttonCerrar = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonCerrar);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Set TextViews' text from CoolEnt03
            TextView text01 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text01);
            // The fifteen title, gif and secs views are filled row by row, text01 through text15
            // matching title1 through title15.
            text01.setText(CoolEnt03.title1);
            TextView text02 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text02);
            text02.setText(CoolEnt03.title2);
            TextView text03 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text03);
            text03.setText(CoolEnt03.title3);
            TextView text04 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text04);
            text04.setText(CoolEnt03.title4);
            TextView text05 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text05);
            text05.setText(CoolEnt03.title5);
            TextView text06 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text06);
            text06.setText(CoolEnt03.title6);
            TextView text07 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text07);
            text07.setText(CoolEnt03.title7);
            TextView text08 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text08);
            text08.setText(CoolEnt03.title8);
            TextView text09 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text09);
            text09.setText(CoolEnt03.title9);
            TextView text10 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text10);
            text10.setText(CoolEnt03.title10);
            TextView text11 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text11);
            text11.setText(CoolEnt03.title11);
            TextView text12 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text12);
            text12.setText(CoolEnt03.title12);
            TextView text13 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text13);
            text13.setText(CoolEnt03.title13);
            TextView text14 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text14);
            text14.setText(CoolEnt03.title14);
            TextView text15 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text15);
            text15.setText(CoolEnt03.title15);

            // Load each GIF into its view
            GifImageView gif01 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif01);
            // Glide is bound to the given context, so loads are tied to that context's lifecycle;
            // each gif field is loaded into the matching GifImageView.
            com.bumptech.glide.Glide.with(context).load(CoolEnt03.gif1).into(gif01);
            GifImageView gif02 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif02);
            com.bumptech.glide.Glide.with(context).load(CoolEnt03.gif2).into(gif02);
            GifImageView gif03 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif03);
            com.bumptech.glide.Glide.with(context).load(CoolEnt03.gif3).into(gif03);
            GifImageView gif04 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif04);
            com.bumptech.glide.Glide.with(context).load(CoolEnt03.gif4).into(gif04);
            GifImageView gif05 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif05);
            com.bumptech.glide.Glide.with(context).load(CoolEnt03.gif5).into(gif05);
            GifImageView gif06 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif06);
            com.bumptech.glide.Glide.with(context).load(CoolEnt03.gif6).into(gif06);
            GifImageView gif07 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif07);
            com.bumptech.glide.Glide.with(context).load(CoolEnt03.gif7).into(gif07);
            GifImageView gif08 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif08);
            com.bumptech.glide.Glide.with(context).load(CoolEnt03.gif8).into(gif08);
            GifImageView gif09 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif09);
            com.bumptech.glide.Glide.with(context).load(CoolEnt03.gif9).into(gif09);
            GifImageView gif10 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif10);
            com.bumptech.glide.Glide.with(context).load(CoolEnt03.gif10).into(gif10);
            GifImageView gif11 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif11);
            com.bumptech.glide.Glide.with(context).load(CoolEnt03.gif11).into(gif11);
            GifImageView gif12 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif12);
            com.bumptech.glide.Glide.with(context).load(CoolEnt03.gif12).into(gif12);
            GifImageView gif13 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif13);
            com.bumptech.glide.Glide.with(context).load(CoolEnt03.gif13).into(gif13);
            GifImageView gif14 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif14);
            com.bumptech.glide.Glide.with(context).load(CoolEnt03.gif14).into(gif14);
            GifImageView gif15 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif15);
            com.bumptech.glide.Glide.with(context).load(CoolEnt03.gif15).into(gif15);

            TextView secs01 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs01);
            // All fifteen rows show the same CoolEnt03.exerciseSeconds value.
            secs01.setText(CoolEnt03.exerciseSeconds);
            TextView secs02 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs02);
            secs02.setText(CoolEnt03.exerciseSeconds);
            TextView secs03 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs03);
            secs03.setText(CoolEnt03.exerciseSeconds);
            TextView secs04 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs04);
            secs04.setText(CoolEnt03.exerciseSeconds);
            TextView secs05 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs05);
            secs05.setText(CoolEnt03.exerciseSeconds);
            TextView secs06 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs06);
            secs06.setText(CoolEnt03.exerciseSeconds);
            TextView secs07 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs07);
            secs07.setText(CoolEnt03.exerciseSeconds);
            TextView secs08 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs08);
            secs08.setText(CoolEnt03.exerciseSeconds);
            TextView secs09 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs09);
            secs09.setText(CoolEnt03.exerciseSeconds);
            TextView secs10 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs10);
            secs10.setText(CoolEnt03.exerciseSeconds);
            TextView secs11 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs11);
            secs11.setText(CoolEnt03.exerciseSeconds);
            TextView secs12 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs12);
            secs12.setText(CoolEnt03.exerciseSeconds);
            TextView secs13 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs13);
            secs13.setText(CoolEnt03.exerciseSeconds);
            TextView secs14 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs14);
            secs14.setText(CoolEnt03.exerciseSeconds);
            TextView secs15 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs15);
            secs15.setText(CoolEnt03.exerciseSeconds);

            // Shown only after every row is filled, so the dialog never appears half populated.
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Null when the posted banner load has not run yet, for example if the activity is
        // destroyed before its first layout.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (bannerAd != null) {
            // The banner is paused before super.onPause, while the activity is still fully active.
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume runs after super.onResume, the reverse of the order used in onPause.
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }
}
