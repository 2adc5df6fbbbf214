/*
 * Runs one exercise routine screen. It locks the screen to portrait, puts an ExerciseFragment into
 * the content_main container on first creation, and wires a header image, an info button and a
 * close button that read static data from WaEnt07. The banner container's visibility and the
 * interstitial display both check the same four flags in one private SharedPreferences file, so
 * any true flag hides the banner and stops the interstitial. The back key and the close button
 * both open a bottom dialog. Its exit button finishes this activity, starts WaEnt07 and then shows
 * the interstitial if the load callback has stored one. The banner AdView is created only after
 * the container is laid out, and it follows the activity's pause, resume and destroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est07.w;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est07.WaEnt07;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.bumptech.glide.Glide;
import fragments.ExerciseFragment;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ActivityFrags extends AppCompatActivity {

    /**
     * Stays null until the runnable posted in onCreate calls loadBannerAd, which is why onPause,
     * onResume and onDestroy check it for null first.
     */
    private AdView bannerAd;
    /**
     * Assigned in onCreate before the post that loads the banner; computeAdSize and loadBannerAd
     * dereference it, so they must not run before that assignment.
     */
    private FrameLayout adContainer;
    /**
     * Filled by the load callback on success and set to null on failure; showInterstitialAd does
     * nothing while it is null.
     */
    private InterstitialAd interstitialAd;

    /**
     * Every flag lookup goes through this one private file, so a key that was never written reads
     * as the default false below.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Reads the flag with default false, so a missing key counts as not purchased.
     */
    public boolean isPurchasedKey(String key) {
        return getPrefs().getBoolean(key, false);
    }
    /**
     * Performs the same boolean lookup as isPurchasedKey, with false for a missing key.
     */
    public boolean isSubscribedKey(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Converts the container width from pixels to dp for the adaptive banner. For example, a 1080
     * px container at density 2.75 gives 392.7, and the int cast truncates that to 392 dp, which
     * is then sized for the current orientation.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Fall back to the screen width while the container has not been laid out yet
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Removes any earlier child from the container before adding the new AdView, so repeated calls
     * leave one banner. The size is set before loadAd because an AdView needs its size before it
     * can load.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        AdSize adSize = computeAdSize();
        bannerAd.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    /**
     * Replace removes whatever fragment currently sits in content_main. Commit is queued and runs
     * later on the main thread; committing after the activity has saved its state throws
     * IllegalStateException.
     */
    public void showFragment(Fragment fragment) {
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    /**
     * An inner, non-static class, because the exit handler calls the enclosing activity's finish,
     * startActivity and showInterstitialAd. The constructor builds and shows the dialog, so
     * callers only need to create an instance.
     */
    private class CloseRoutineDialog {

        private CloseRoutineDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Being cancelable, the back key or a touch outside also dismisses it, with the same
            // effect as the close and continue buttons.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show. setLayout after
            // setContentView stretches the dialog to full width, and bottom gravity anchors it to
            // the screen edge.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView buttonCloseDialog = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);

            buttonCloseDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Finishes first, then starts WaEnt07, then shows the interstitial on this activity if
            // one is loaded and no subscription flag is set.
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    startActivity(new Intent(getApplicationContext(), WaEnt07.class));
                    showInterstitialAd();
                }
            });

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
     * Static, so it needs only a Context. It fills fifteen rows from WaEnt07's static fields: a
     * title, a GIF loaded through Glide, and the same exerciseSeconds text in every row.
     */
    public static class NoEquipmentDialog {

        public NoEquipmentDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView closeButton = dialog.findViewById(R.id.buttonCerrar);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // The layout must contain text01 to text15, gif01 to gif15 and secs01 to secs15; a
            // missing id makes findViewById return null, and the next call on it throws.
            TextView text01 = dialog.findViewById(R.id.text01); text01.setText(WaEnt07.exercise1Title);
            TextView text02 = dialog.findViewById(R.id.text02); text02.setText(WaEnt07.exercise2Title);
            TextView text03 = dialog.findViewById(R.id.text03); text03.setText(WaEnt07.exercise3Title);
            TextView text04 = dialog.findViewById(R.id.text04); text04.setText(WaEnt07.exercise4Title);
            TextView text05 = dialog.findViewById(R.id.text05); text05.setText(WaEnt07.exercise5Title);
            TextView text06 = dialog.findViewById(R.id.text06); text06.setText(WaEnt07.exercise6Title);
            TextView text07 = dialog.findViewById(R.id.text07); text07.setText(WaEnt07.exercise7Title);
            TextView text08 = dialog.findViewById(R.id.text08); text08.setText(WaEnt07.exercise8Title);
            TextView text09 = dialog.findViewById(R.id.text09); text09.setText(WaEnt07.exercise9Title);
            TextView text10 = dialog.findViewById(R.id.text10); text10.setText(WaEnt07.exercise10Title);
            TextView text11 = dialog.findViewById(R.id.text11); text11.setText(WaEnt07.exercise11Title);
            TextView text12 = dialog.findViewById(R.id.text12); text12.setText(WaEnt07.exercise12Title);
            TextView text13 = dialog.findViewById(R.id.text13); text13.setText(WaEnt07.exercise13Title);
            TextView text14 = dialog.findViewById(R.id.text14); text14.setText(WaEnt07.exercise14Title);
            TextView text15 = dialog.findViewById(R.id.text15); text15.setText(WaEnt07.exercise15Title);

            GifImageView gif01 = dialog.findViewById(R.id.gif01); Glide.with(context).load(WaEnt07.exercise1Gif).into(gif01);
            GifImageView gif02 = dialog.findViewById(R.id.gif02); Glide.with(context).load(WaEnt07.exercise2Gif).into(gif02);
            GifImageView gif03 = dialog.findViewById(R.id.gif03); Glide.with(context).load(WaEnt07.exercise3Gif).into(gif03);
            GifImageView gif04 = dialog.findViewById(R.id.gif04); Glide.with(context).load(WaEnt07.exercise4Gif).into(gif04);
            GifImageView gif05 = dialog.findViewById(R.id.gif05); Glide.with(context).load(WaEnt07.exercise5Gif).into(gif05);
            GifImageView gif06 = dialog.findViewById(R.id.gif06); Glide.with(context).load(WaEnt07.exercise6Gif).into(gif06);
            GifImageView gif07 = dialog.findViewById(R.id.gif07); Glide.with(context).load(WaEnt07.exercise7Gif).into(gif07);
            GifImageView gif08 = dialog.findViewById(R.id.gif08); Glide.with(context).load(WaEnt07.exercise8Gif).into(gif08);
            GifImageView gif09 = dialog.findViewById(R.id.gif09); Glide.with(context).load(WaEnt07.exercise9Gif).into(gif09);
            GifImageView gif10 = dialog.findViewById(R.id.gif10); Glide.with(context).load(WaEnt07.exercise10Gif).into(gif10);
            GifImageView gif11 = dialog.findViewById(R.id.gif11); Glide.with(context).load(WaEnt07.exercise11Gif).into(gif11);
            GifImageView gif12 = dialog.findViewById(R.id.gif12); Glide.with(context).load(WaEnt07.exercise12Gif).into(gif12);
            GifImageView gif13 = dialog.findViewById(R.id.gif13); Glide.with(context).load(WaEnt07.exercise13Gif).into(gif13);
            GifImageView gif14 = dialog.findViewById(R.id.gif14); Glide.with(context).load(WaEnt07.exercise14Gif).into(gif14);
            GifImageView gif15 = dialog.findViewById(R.id.gif15); Glide.with(context).load(WaEnt07.exercise15Gif).into(gif15);

            TextView secs01 = dialog.findViewById(R.id.secs01); secs01.setText(WaEnt07.exerciseSeconds);
            TextView secs02 = dialog.findViewById(R.id.secs02); secs02.setText(WaEnt07.exerciseSeconds);
            TextView secs03 = dialog.findViewById(R.id.secs03); secs03.setText(WaEnt07.exerciseSeconds);
            TextView secs04 = dialog.findViewById(R.id.secs04); secs04.setText(WaEnt07.exerciseSeconds);
            TextView secs05 = dialog.findViewById(R.id.secs05); secs05.setText(WaEnt07.exerciseSeconds);
            TextView secs06 = dialog.findViewById(R.id.secs06); secs06.setText(WaEnt07.exerciseSeconds);
            TextView secs07 = dialog.findViewById(R.id.secs07); secs07.setText(WaEnt07.exerciseSeconds);
            TextView secs08 = dialog.findViewById(R.id.secs08); secs08.setText(WaEnt07.exerciseSeconds);
            TextView secs09 = dialog.findViewById(R.id.secs09); secs09.setText(WaEnt07.exerciseSeconds);
            TextView secs10 = dialog.findViewById(R.id.secs10); secs10.setText(WaEnt07.exerciseSeconds);
            TextView secs11 = dialog.findViewById(R.id.secs11); secs11.setText(WaEnt07.exerciseSeconds);
            TextView secs12 = dialog.findViewById(R.id.secs12); secs12.setText(WaEnt07.exerciseSeconds);
            TextView secs13 = dialog.findViewById(R.id.secs13); secs13.setText(WaEnt07.exerciseSeconds);
            TextView secs14 = dialog.findViewById(R.id.secs14); secs14.setText(WaEnt07.exerciseSeconds);
            TextView secs15 = dialog.findViewById(R.id.secs15); secs15.setText(WaEnt07.exerciseSeconds);

            dialog.show();
        }

    }

    /**
     * Replaces the default finish with the confirmation dialog, so leaving through back requires
     * pressing its exit button.
     */
    @Override
    public void onBackPressed() {
        new CloseRoutineDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested before the content view is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Vertical
        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing here waits for initialization before
        // requesting ads.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) { }
        });

        // Devices whose ids match this list receive test ads instead of live ones.
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);

        // Banner Ad
        adContainer = findViewById(R.id.ad_view_container);
        // If any of the four flags is true the container becomes GONE; only when all four are
        // false is it VISIBLE.
        adContainer.setVisibility(
                isSubscribedKey(SubsActivity.PREF_SUB_MONTHLY) ||
                        isSubscribedKey(SubsActivity.PREF_SUB_YEARLY) ||
                        isSubscribedKey(SubsActivity.PREF_SUB_LIFETIME) ||
                        isPurchasedKey(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);
        // Posting defers the load until after the layout pass, so computeAdSize sees the
        // container's measured width instead of falling back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Only on first creation. On recreation the fragment manager restores the previous
        // fragment, and replacing it here would throw away its restored state.
        if (savedInstanceState == null) {
            showFragment(new ExerciseFragment());
        }
        ImageView buttonInfoClases = findViewById(R.id.buttonInfoClases);
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new NoEquipmentDialog(ActivityFrags.this);
            }
        });

        // The header image is taken from WaEnt07's static resource id.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(WaEnt07.imageResId);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CloseRoutineDialog(ActivityFrags.this);
            }
        });

        // Interstitial Ad
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) { }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, and the unit id comes from a string resource. Until a callback
        // fires, interstitialAd stays null, so an exit before then shows no ad.
        InterstitialAd.load(this,
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }
    // Interstitial Ad
    private void showInterstitialAd() {
        // The ad is shown only when all four flags are false and an ad has loaded; otherwise the
        // call does nothing.
        if (!isSubscribedKey(SubsActivity.PREF_SUB_MONTHLY) &&
                !isSubscribedKey(SubsActivity.PREF_SUB_YEARLY) &&
                !isSubscribedKey(SubsActivity.PREF_SUB_LIFETIME) &&
                !isPurchasedKey(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) { interstitialAd.show(this); }}
    }
    // AD
    @Override
    public void onDestroy() {
        // The AdView is destroyed before super.onDestroy so the banner's resources are released
        // while the activity still exists.
        if (bannerAd != null) { bannerAd.destroy(); }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses, and in onResume it resumes after
        // super.onResume, mirroring the lifecycle order.
        if (bannerAd != null) { bannerAd.pause(); }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) { bannerAd.resume(); }
    }

}
