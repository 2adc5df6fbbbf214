/*
 * Hosts one exercise routine screen. It locks portrait orientation, places an ExerciseFragment in
 * the content area, sets a header image from WEnt05, and wires buttons to two bottom-anchored
 * dialogs: one lists fifteen exercises and the other confirms leaving. A banner is loaded into
 * adContainer after the container is laid out. An interstitial is loaded in the background into
 * the interstitialAd field and is offered only when the user confirms leaving. Four boolean flags
 * read from one private preferences file decide whether ads appear, and any flag set to true
 * suppresses both the banner container and the interstitial.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent05.w;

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
import android.widget.LinearLayout;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent05.WEnt05;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import fragments.ExerciseFragment;

public class ActivityFrags extends AppCompatActivity {

    /**
     * Assigned in onCreate before anything reads it. getAdSize and loadBannerAd both dereference
     * it, so they must only run after onCreate has found the view.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the runnable posted in onCreate runs loadBannerAd, which is why each
     * lifecycle callback checks it before use.
     */
    private AdView bannerAd;
    /**
     * Filled asynchronously by the load callback in onCreate and set back to null on failure.
     * showInterstitialAd does nothing while it is null, for example when the user leaves before
     * loading finishes.
     */
    private InterstitialAd interstitialAd;

    /**
     * Computes an anchored adaptive banner size from the container width converted to
     * density-independent pixels. Example: a container 0 px wide on a 1080 px screen at density
     * 2.75 falls back to 1080, and 1080 / 2.75 = 392.7 truncates to 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // The width is 0 when the container has not been laid out yet, so the full screen width is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);

        return adSize;
    }

    /**
     * Every purchase and subscription check reads this single private preferences file, so the
     * flags only take effect if they are written under this same file name.
     */
    private SharedPreferences getPreferences() {
        SharedPreferences EnterancePrf = getSharedPreferences("MyPrf2023_1",MODE_PRIVATE);
        return EnterancePrf;
    }

    /**
     * Returns false when the key was never stored, so a fresh install counts as having no
     * purchase.
     */
    public boolean hasPurchaseFlag(String SkuItem) {
        SharedPreferences sharedPreferences = getPreferences();
        return sharedPreferences.getBoolean(SkuItem, false);
    }


    /**
     * Reads the same file with the same false default as hasPurchaseFlag; the result depends only
     * on the key the caller passes.
     */
    public boolean hasSubscriptionFlag(String subscriptionSku) {
        SharedPreferences sharedPreferences = getPreferences();
        return sharedPreferences.getBoolean(subscriptionSku, false);
    }

    /**
     * Builds a new AdView on each call and clears the container first, so calling it again
     * replaces the shown banner instead of stacking a second one. The size has to be set on the
     * AdView before loadAd is called.
     */
    private void loadBannerAd () {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        AdSize adSize = getAdSize();
        bannerAd.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        bannerAd.loadAd(adRequest);

    }

    /**
     * Shows the interstitial only when none of the four flags is true and a loaded ad is held.
     * Example: a user with only the lifetime flag set gets showAds false and sees nothing, even if
     * an ad has loaded.
     */
    private void showInterstitialAd() {
        boolean showAds = true;

        if (hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY)) {
            showAds = false;
        }

        if (hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY)) {
            showAds = false;
        }

        if (hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME)) {
            showAds = false;
        }

        if (hasPurchaseFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            showAds = false;
        }

        if (showAds) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }

    }

    /**
     * Replaces whatever fragment occupies R.id.content_main. The commit is asynchronous, so the
     * new fragment is not yet attached when this method returns.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Back does not leave the screen directly. Because super is never called, the activity closes
     * only through the exit dialog's leave button.
     */
    @Override
    public void onBackPressed() {

        new CloseRoutineDialog(this);

    }
    /**
     * An inner, not static, class, so its listeners can call finish, startActivity and
     * showInterstitialAd on the enclosing activity. All the work happens in the constructor; the
     * object itself is not kept, while the Dialog lives on in its own window.
     */
    private class CloseRoutineDialog {
        private CloseRoutineDialog(Context context) {
            // Inflate and set the layout for the dialog
            final Dialog dialog = new Dialog(context);
            // The title feature has to be requested before setContentView, or the platform throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);

            // Applied after setContentView, so the dialog spans the full width and wraps its
            // height; with bottom gravity it sits along the lower edge of the screen.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            final WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

            wmlp.windowAnimations = R.style.DialogAnimation;

            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // These ids must exist in dialog_cerrar_rutina. If one is missing, findViewById
            // returns null and the setOnClickListener call below throws.
            final ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);

            final Button buttonSalir = dialog.findViewById(R.id.buttonSalir);

            final Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);


            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // finish only schedules the close, so startActivity and showInterstitialAd
                    // still run afterwards in this same click, with the interstitial call coming
                    // last.
                    finish();

                    Intent intent = new Intent(getApplicationContext(), WEnt05.class);
                    startActivity(intent);

                    showInterstitialAd();
                }
            });

            // Continuing only dismisses the dialog and leaves the routine in place. Because the
            // dialog is cancelable, back also dismisses it.
            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialization runs asynchronously and the completion callback does nothing, so the ad
        // loads below do not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        // Register test devices
        List<String> deviceList = Arrays.asList(new String[]{"ABCDEF012345"});

        // The test-device list is registered here, before any ad request in this activity is
        // built, so those requests carry it.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(deviceList).build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Declare ad view container
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags being true hides the banner container. With all four absent
        // they read false and the container stays visible. Example: only the yearly flag true
        // gives showAds false and View.GONE.
        boolean showAds = true;

        if (hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY)) {
            showAds = false;
        }

        if (hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY)) {
            showAds = false;
        }

        if (hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME)) {
            showAds = false;
        }

        if (hasPurchaseFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            showAds = false;
        }

        if (showAds) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }

        // Posting to the container defers loadBannerAd until the view is attached and laid out, so
        // getAdSize normally reads the container's real width rather than the screen-width
        // fallback. This runs whatever showAds decided; a hidden container simply does not display
        // the banner.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // The exercise fragment is attached on first creation only; on recreation from saved
        // state the restored one stays.
        if (savedInstanceState == null) {
            // showFragment commits the transaction, so this must run after setContentView has
            // created R.id.content_main.
            showFragment(new ExerciseFragment());
        }

        ImageView btnInfo = findViewById(R.id.image);
        // The header image resource comes from a static field on WEnt05, so this screen shows the
        // artwork that class defines.
        btnInfo.setImageResource(WEnt05.headerImageRes);

        ImageView buttonInfoClase = findViewById(R.id.buttonInfoClases);
        buttonInfoClase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is given the activity rather than the application context, since it
                // attaches its window to this activity.
                new NoEquipmentInfoDialog(ActivityFrags.this);
            }
        });

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon opens the same exit dialog as the back button.
                new CloseRoutineDialog(ActivityFrags.this);

            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        // The interstitial unit id comes from string resources, while the banner's id is set in
        // code in loadBannerAd.
        String interstitialAdUnitId = getResources().getString(R.string.interstitial_ad_unit_id);

        // The load is asynchronous and its callbacks only update the field. If the user exits
        // before it completes, no interstitial is shown.
        InterstitialAd.load(this, interstitialAdUnitId, adRequest,
        new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
            @Override
            public void onAdLoaded(InterstitialAd newInterstitialAd) {
                interstitialAd = newInterstitialAd;
            }
        });

    }

    /**
     * Releases the banner's resources before the activity is torn down. The null check covers an
     * exit before the posted load ran.
     */
    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the activity pauses. onResume mirrors this in reverse order,
     * calling super first and then resuming the banner.
     */
    @Override
    public void onPause() {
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
     * Static, and built only from a Context plus static WEnt05 fields, so it can be opened from
     * any activity. The layout dialog_clases_no_equip must provide fifteen title, GIF and seconds
     * views with the ids used below, or findViewById returns null and the next call throws.
     */
    public static class NoEquipmentInfoDialog {

        public NoEquipmentInfoDialog(Context context) {
            // Inflate and set the layout for the dialog
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);

            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            final WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            final ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            final TextView text01 = dialog.findViewById(R.id.text01);
            // Rows are filled one per id, from exerciseTitle01 through exerciseTitle15. Adding a
            // row means adding both a layout view and a matching WEnt05 field.
            text01.setText(WEnt05.exerciseTitle01);

            final TextView text02 = dialog.findViewById(R.id.text02);
            text02.setText(WEnt05.exerciseTitle02);

            final TextView text03 = dialog.findViewById(R.id.text03);
            text03.setText(WEnt05.exerciseTitle03);

            final TextView text04 = dialog.findViewById(R.id.text04);
            text04.setText(WEnt05.exerciseTitle04);

            final TextView text05 = dialog.findViewById(R.id.text05);
            text05.setText(WEnt05.exerciseTitle05);

            final TextView text06 = dialog.findViewById(R.id.text06);
            text06.setText(WEnt05.exerciseTitle06);

            final TextView text07 = dialog.findViewById(R.id.text07);
            text07.setText(WEnt05.exerciseTitle07);

            final TextView text08 = dialog.findViewById(R.id.text08);
            text08.setText(WEnt05.exerciseTitle08);

            final TextView text09 = dialog.findViewById(R.id.text09);
            text09.setText(WEnt05.exerciseTitle09);

            final TextView text10 = dialog.findViewById(R.id.text10);
            text10.setText(WEnt05.exerciseTitle10);

            final TextView text11 = dialog.findViewById(R.id.text11);
            text11.setText(WEnt05.exerciseTitle11);

            final TextView text12 = dialog.findViewById(R.id.text12);
            text12.setText(WEnt05.exerciseTitle12);

            final TextView text13 = dialog.findViewById(R.id.text13);
            text13.setText(WEnt05.exerciseTitle13);

            final TextView text14 = dialog.findViewById(R.id.text14);
            text14.setText(WEnt05.exerciseTitle14);

            final TextView text15 = dialog.findViewById(R.id.text15);
            text15.setText(WEnt05.exerciseTitle15);


            GifImageView gif01 = dialog.findViewById(R.id.gif01);
            // Glide loads each GIF source into its GifImageView asynchronously, bound to the
            // lifecycle of the given context.
            com.bumptech.glide.Glide.with(context).load(WEnt05.exerciseGif01).into(gif01);

            GifImageView gif02 = dialog.findViewById(R.id.gif02);
            com.bumptech.glide.Glide.with(context).load(WEnt05.exerciseGif02).into(gif02);

            GifImageView gif03 = dialog.findViewById(R.id.gif03);
            com.bumptech.glide.Glide.with(context).load(WEnt05.exerciseGif03).into(gif03);

            GifImageView gif04 = dialog.findViewById(R.id.gif04);
            com.bumptech.glide.Glide.with(context).load(WEnt05.exerciseGif04).into(gif04);

            GifImageView gif05 = dialog.findViewById(R.id.gif05);
            com.bumptech.glide.Glide.with(context).load(WEnt05.exerciseGif05).into(gif05);

            GifImageView gif06 = dialog.findViewById(R.id.gif06);
            com.bumptech.glide.Glide.with(context).load(WEnt05.exerciseGif06).into(gif06);

            GifImageView gif07 = dialog.findViewById(R.id.gif07);
            com.bumptech.glide.Glide.with(context).load(WEnt05.exerciseGif07).into(gif07);

            GifImageView gif08 = dialog.findViewById(R.id.gif08);
            com.bumptech.glide.Glide.with(context).load(WEnt05.exerciseGif08).into(gif08);

            GifImageView gif09 = dialog.findViewById(R.id.gif09);
            com.bumptech.glide.Glide.with(context).load(WEnt05.exerciseGif09).into(gif09);

            GifImageView gif10 = dialog.findViewById(R.id.gif10);
            com.bumptech.glide.Glide.with(context).load(WEnt05.exerciseGif10).into(gif10);

            GifImageView gif11 = dialog.findViewById(R.id.gif11);
            com.bumptech.glide.Glide.with(context).load(WEnt05.exerciseGif11).into(gif11);

            GifImageView gif12 = dialog.findViewById(R.id.gif12);
            com.bumptech.glide.Glide.with(context).load(WEnt05.exerciseGif12).into(gif12);

            GifImageView gif13 = dialog.findViewById(R.id.gif13);
            com.bumptech.glide.Glide.with(context).load(WEnt05.exerciseGif13).into(gif13);

            GifImageView gif14 = dialog.findViewById(R.id.gif14);
            com.bumptech.glide.Glide.with(context).load(WEnt05.exerciseGif14).into(gif14);

            GifImageView gif15 = dialog.findViewById(R.id.gif15);
            com.bumptech.glide.Glide.with(context).load(WEnt05.exerciseGif15).into(gif15);

            // Every row shows the same WEnt05.exerciseSeconds value.
            final TextView secs01 = dialog.findViewById(R.id.secs01);
            secs01.setText(WEnt05.exerciseSeconds);

            final TextView secs02 = dialog.findViewById(R.id.secs02);
            secs02.setText(WEnt05.exerciseSeconds);

            final TextView secs03 = dialog.findViewById(R.id.secs03);
            secs03.setText(WEnt05.exerciseSeconds);

            final TextView secs04 = dialog.findViewById(R.id.secs04);
            secs04.setText(WEnt05.exerciseSeconds);

            final TextView secs05 = dialog.findViewById(R.id.secs05);
            secs05.setText(WEnt05.exerciseSeconds);

            final TextView secs06 = dialog.findViewById(R.id.secs06);
            secs06.setText(WEnt05.exerciseSeconds);

            final TextView secs07 = dialog.findViewById(R.id.secs07);
            secs07.setText(WEnt05.exerciseSeconds);

            final TextView secs08 = dialog.findViewById(R.id.secs08);
            secs08.setText(WEnt05.exerciseSeconds);

            final TextView secs09 = dialog.findViewById(R.id.secs09);
            secs09.setText(WEnt05.exerciseSeconds);

            final TextView secs10 = dialog.findViewById(R.id.secs10);
            secs10.setText(WEnt05.exerciseSeconds);

            final TextView secs11 = dialog.findViewById(R.id.secs11);
            secs11.setText(WEnt05.exerciseSeconds);

            final TextView secs12 = dialog.findViewById(R.id.secs12);
            secs12.setText(WEnt05.exerciseSeconds);

            final TextView secs13 = dialog.findViewById(R.id.secs13);
            secs13.setText(WEnt05.exerciseSeconds);

            final TextView secs14 = dialog.findViewById(R.id.secs14);
            secs14.setText(WEnt05.exerciseSeconds);

            final TextView secs15 = dialog.findViewById(R.id.secs15);
            secs15.setText(WEnt05.exerciseSeconds);

            // Shown only after every view has been populated, although the Glide loads may still
            // finish after the dialog appears.
            dialog.show();

        }
    }
}
