/*
 * Runs one stretch-routine screen: it locks the screen to portrait, shows StretchStepFragment in
 * content_main, and loads a banner and an interstitial ad. Whether the user has paid is read from
 * four boolean keys in one private SharedPreferences file. Any key set to true hides the banner
 * container and stops the interstitial from showing. The close button and the back key both open a
 * bottom dialog; its exit button ends this activity, starts PainEnt03 and then tries the
 * interstitial. The info button opens a dialog listing fifteen exercises, all read from static
 * fields on PainEnt03.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent03.w;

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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.result.FinalResultFragment;
import app.stretch.StretchRoutine;
import app.stretch.StretchStepFragment;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent03.PainEnt03;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

public class ActivityFrags extends AppCompatActivity {
    /**
     * Set only by the load callback in onCreate: it holds the ad after a successful load and is
     * null before that or after a failed load, and showInterstitialAd skips the show while it is
     * null.
     */
    private InterstitialAd interstitialAd;

    /**
     * Assigned in onCreate, and adSize reads its width, so every method that uses it must run
     * after onCreate.
     */
    private FrameLayout adContainer;
    /**
     * Replaced with a new view on each loadBannerAd call and null until the posted load runs,
     * which is why the lifecycle methods check it before use.
     */
    private AdView bannerAd;

    // Banner width in dp: the container's width, or the screen width before layout.
    private AdSize adSize() {
        // Display metrics give both the density for the pixel-to-dp step and the full screen width
        // used as a fallback.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth is 0 until the container has been laid out, and it stays 0 while the container
        // is GONE, so the screen width is used instead.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp and truncates, e.g. 1080 px at density 2.75 gives 392.7, stored as
        // 392.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks the banner height for this width in the current orientation, which is
        // fixed to portrait here.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Every purchase check reads this one file, so the keys must match the SubsActivity constants
     * used to write them; a missing key reads as false.
     */
    private SharedPreferences prefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView each call and clears the container first, so at most one banner is
     * attached at a time.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        // The size is set after the view is attached and before loadAd, because the ad request
        // needs a size; it uses the container width, which is why onCreate posts this method
        // instead of calling it.
        AdSize adSize = adSize();
        bannerAd.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    /**
     * Shows the ad only when all four flags are false and an ad has loaded; for example, a stored
     * yearly flag of true makes this method do nothing.
     */
    private void showInterstitialAd() {
        boolean isPremium = isSubscriptionActive(SubsActivity.PREF_SUB_MONTHLY);
        boolean premium2 = isSubscriptionActive(SubsActivity.PREF_SUB_YEARLY);
        boolean premium3 = isSubscriptionActive(SubsActivity.PREF_SUB_LIFETIME);
        boolean ex = isFeatureUnlocked(SubsActivity.PREF_SUB_ACTIVE);

        if (!isPremium && !premium2 && !premium3 && !ex) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }

    /**
     * Reads the same preference file as isSubscriptionActive, returning false when the key was
     * never written.
     */
    public boolean isFeatureUnlocked(String featureId) {
        boolean featureUnlocked = prefs().getBoolean(featureId, false);
        return featureUnlocked;
    }

    public boolean isSubscriptionActive(String productId) {
        boolean active = prefs().getBoolean(productId, false);
        return active;
    }

    /**
     * Replacing, rather than adding, keeps a single fragment in content_main; no back-stack entry
     * is added, and commit runs the change asynchronously.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment replaces whatever is in content_main.
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Back never ends the activity directly and super is not called; the user must choose the
        // exit button in the dialog.
        new CloseDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, so the layout is first inflated for portrait.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The listener is empty, so the ad loads below do not wait for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Set before any ad request is built in this method, so the banner and the interstitial
        // requests both use this configuration.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Same four flags as showInterstitialAd; for example, a stored lifetime flag of true sets
        // the container to GONE.
        boolean isPremium = isSubscriptionActive(SubsActivity.PREF_SUB_MONTHLY);
        boolean premium2 = isSubscriptionActive(SubsActivity.PREF_SUB_YEARLY);
        boolean premium3 = isSubscriptionActive(SubsActivity.PREF_SUB_LIFETIME);
        boolean ex = isFeatureUnlocked(SubsActivity.PREF_SUB_ACTIVE);

        int vis = View.VISIBLE;
        if (isPremium || premium2 || premium3 || ex) {
            vis = View.GONE;
        }

        adContainer.setVisibility(vis);

        // Posting defers loadBannerAd until the container has been attached and laid out, so
        // adSize can read a real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // finale is a static field, so this assignment is shared with every user of
        // StretchRoutine; it is redone on each onCreate, before the first step fragment is
        // created.
        StretchRoutine.finale = FinalResultFragment.class;
        // After a recreation the fragment manager restores the current fragment itself, and
        // replacing it here would restart the routine from a new StretchStepFragment.
        if (savedInstanceState == null) {
            showFragment(new StretchStepFragment());
        }

        ImageView imageView = findViewById(R.id.image);
        // The header image comes from a static field on PainEnt03, so it must be set before this
        // activity starts.
        imageView.setImageResource(PainEnt03.imageRes);

        ImageView infoButton = findViewById(R.id.buttonInfoClases);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The constructor builds and shows the dialog itself; the reference is not used
                // afterwards.
                NoEquipmentDialog dialog = new NoEquipmentDialog(ActivityFrags.this);
            }
        });

        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CloseDialog dialog = new CloseDialog(ActivityFrags.this);
            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from a string resource, and the load starts whatever the purchase
        // flags say; the flags are checked only when showInterstitialAd runs.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    interstitialAd = null;
                }
            }
        );
    }

    @Override
    public void onDestroy() {
        // Null when the posted banner load never ran, for example when the activity is destroyed
        // before its first layout.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses; onResume does the reverse, resuming the
        // banner after super.onResume.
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
     * An inner class, so its handlers can call finish, startActivity and showInterstitialAd on the
     * enclosing activity; all of the work happens in the constructor.
     */
    private class CloseDialog {
        private CloseDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            // A transparent window background lets the layout's own background show; the
            // full-width layout and bottom gravity below make it a sheet at the bottom of the
            // screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // These ids must exist in dialog_cerrar_rutina, or findViewById returns null and the
            // setOnClickListener calls below throw.
            ImageView imageButton = dialog.findViewById(R.id.buttonCerrar);
            Button salirButton = dialog.findViewById(R.id.buttonSalir);
            Button continuarButton = dialog.findViewById(R.id.buttonContinuar);

            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { dialog.dismiss(); }
            });

            salirButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish only asks for the activity to end, so the calls after it still run
                    // within this click.
                    finish();

                    Intent intent = new Intent(getApplicationContext(), PainEnt03.class);
                    startActivity(intent);

                    // Runs after PainEnt03 has been started, with this activity as the host for
                    // the ad, and is skipped for paying users or when no ad loaded.
                    showInterstitialAd();
                }
            });

            continuarButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { dialog.dismiss(); }
            });

            dialog.show();
        }
    }

    /**
     * Static, so it needs only a Context; each of the fifteen rows pairs the ids textNN, gifNN and
     * secsNN with the matching exNNTitle and exNNGif fields on PainEnt03.
     */
    public static class NoEquipmentDialog {
        public NoEquipmentDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The close icon is the only way out besides cancelling, because setCancelable(true)
            // also lets back or an outside tap dismiss the dialog.
            ImageView imageButton = dialog.findViewById(R.id.buttonCerrar);

            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Titles are read from PainEnt03 when the dialog opens, so changes to those static
            // fields show up the next time the info button is pressed.
            TextView text01 = dialog.findViewById(R.id.text01);
            text01.setText(PainEnt03.ex01Title);
            TextView text02 = dialog.findViewById(R.id.text02);
            text02.setText(PainEnt03.ex02Title);
            TextView text03 = dialog.findViewById(R.id.text03);
            text03.setText(PainEnt03.ex03Title);
            TextView text04 = dialog.findViewById(R.id.text04);
            text04.setText(PainEnt03.ex04Title);
            TextView text05 = dialog.findViewById(R.id.text05);
            text05.setText(PainEnt03.ex05Title);
            TextView text06 = dialog.findViewById(R.id.text06);
            text06.setText(PainEnt03.ex06Title);
            TextView text07 = dialog.findViewById(R.id.text07);
            text07.setText(PainEnt03.ex07Title);
            TextView text08 = dialog.findViewById(R.id.text08);
            text08.setText(PainEnt03.ex08Title);

            TextView text09 = dialog.findViewById(R.id.text09);
            text09.setText(PainEnt03.ex09Title);
            TextView text10 = dialog.findViewById(R.id.text10);
            text10.setText(PainEnt03.ex10Title);
            TextView text11 = dialog.findViewById(R.id.text11);
            text11.setText(PainEnt03.ex11Title);
            TextView text12 = dialog.findViewById(R.id.text12);
            text12.setText(PainEnt03.ex12Title);
            TextView text13 = dialog.findViewById(R.id.text13);
            text13.setText(PainEnt03.ex13Title);
            TextView text14 = dialog.findViewById(R.id.text14);
            text14.setText(PainEnt03.ex14Title);
            TextView text15 = dialog.findViewById(R.id.text15);
            text15.setText(PainEnt03.ex15Title);

            GifImageView gifImageView1 = dialog.findViewById(R.id.gif01);
            // Glide loads each GIF asynchronously, tied to the given context, so the dialog can
            // open before the images arrive.
            Glide.with(context).load(PainEnt03.ex01Gif).into(gifImageView1);
            GifImageView gifImageView2 = dialog.findViewById(R.id.gif02);
            Glide.with(context).load(PainEnt03.ex02Gif).into(gifImageView2);
            GifImageView gifImageView3 = dialog.findViewById(R.id.gif03);
            Glide.with(context).load(PainEnt03.ex03Gif).into(gifImageView3);
            GifImageView gifImageView4 = dialog.findViewById(R.id.gif04);
            Glide.with(context).load(PainEnt03.ex04Gif).into(gifImageView4);
            GifImageView gifImageView5 = dialog.findViewById(R.id.gif05);
            Glide.with(context).load(PainEnt03.ex05Gif).into(gifImageView5);
            GifImageView gifImageView6 = dialog.findViewById(R.id.gif06);
            Glide.with(context).load(PainEnt03.ex06Gif).into(gifImageView6);
            GifImageView gifImageView7 = dialog.findViewById(R.id.gif07);
            Glide.with(context).load(PainEnt03.ex07Gif).into(gifImageView7);
            GifImageView gifImageView8 = dialog.findViewById(R.id.gif08);
            Glide.with(context).load(PainEnt03.ex08Gif).into(gifImageView8);
            GifImageView gifImageView9 = dialog.findViewById(R.id.gif09);
            Glide.with(context).load(PainEnt03.ex09Gif).into(gifImageView9);
            GifImageView gifImageView10 = dialog.findViewById(R.id.gif10);
            Glide.with(context).load(PainEnt03.ex10Gif).into(gifImageView10);
            GifImageView gifImageView11 = dialog.findViewById(R.id.gif11);
            Glide.with(context).load(PainEnt03.ex11Gif).into(gifImageView11);
            GifImageView gifImageView12 = dialog.findViewById(R.id.gif12);
            Glide.with(context).load(PainEnt03.ex12Gif).into(gifImageView12);
            GifImageView gifImageView13 = dialog.findViewById(R.id.gif13);
            Glide.with(context).load(PainEnt03.ex13Gif).into(gifImageView13);
            GifImageView gifImageView14 = dialog.findViewById(R.id.gif14);
            Glide.with(context).load(PainEnt03.ex14Gif).into(gifImageView14);
            GifImageView gifImageView15 = dialog.findViewById(R.id.gif15);
            Glide.with(context).load(PainEnt03.ex15Gif).into(gifImageView15);

            // All fifteen duration labels show the same PainEnt03.execSeconds value. No per-exercise
            // duration is shown.
            TextView t01 = dialog.findViewById(R.id.secs01);
            t01.setText(PainEnt03.execSeconds);
            TextView t02 = dialog.findViewById(R.id.secs02);
            t02.setText(PainEnt03.execSeconds);
            TextView t03 = dialog.findViewById(R.id.secs03);
            t03.setText(PainEnt03.execSeconds);
            TextView t04 = dialog.findViewById(R.id.secs04);
            t04.setText(PainEnt03.execSeconds);
            TextView t05 = dialog.findViewById(R.id.secs05);
            t05.setText(PainEnt03.execSeconds);

            TextView t06 = dialog.findViewById(R.id.secs06);
            t06.setText(PainEnt03.execSeconds);
            TextView t07 = dialog.findViewById(R.id.secs07);
            t07.setText(PainEnt03.execSeconds);
            TextView t08 = dialog.findViewById(R.id.secs08);
            t08.setText(PainEnt03.execSeconds);
            TextView t09 = dialog.findViewById(R.id.secs09);
            t09.setText(PainEnt03.execSeconds);
            TextView t10 = dialog.findViewById(R.id.secs10);
            t10.setText(PainEnt03.execSeconds);

            TextView t11 = dialog.findViewById(R.id.secs11);
            t11.setText(PainEnt03.execSeconds);
            TextView t12 = dialog.findViewById(R.id.secs12);
            t12.setText(PainEnt03.execSeconds);
            TextView t13 = dialog.findViewById(R.id.secs13);
            t13.setText(PainEnt03.execSeconds);
            TextView t14 = dialog.findViewById(R.id.secs14);
            t14.setText(PainEnt03.execSeconds);
            TextView t15 = dialog.findViewById(R.id.secs15);
            t15.setText(PainEnt03.execSeconds);

            // Shown only after every row has been filled, so each of the fifteen rows has its
            // title and duration set from the first frame.
            dialog.show();
        }
    }
}
