/*
 * Runs one cool-down stretching routine screen: it locks portrait, puts the first exercise
 * fragment into content_main and lets later steps be swapped in through showFragment. A banner is
 * sized and loaded once the ad container is laid out, and an interstitial is loaded in the
 * background and kept in a field for later. Both ad paths read the same four boolean flags from
 * one private preferences file; when any flag is true the banner container is hidden and the
 * interstitial is skipped. Back and the close button both open a bottom dialog whose exit button
 * finishes this screen, opens CoolEnt02 and then tries the interstitial.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est02.w;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est02.CoolEnt02;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import cooldown.ExerciseOneFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import app.stretch.StretchRoutine;

public class ActivityFrags extends AppCompatActivity {

    /**
     * Set by the load callback in onCreate. It stays null until loading succeeds and is cleared on
     * a failed load; in both cases showInterstitialAd shows nothing.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /**
     * Created only in loadBannerAd, which runs from a posted runnable, so it can still be null
     * when a lifecycle method runs; each of them checks for that.
     */
    private AdView bannerAd;
    private FrameLayout adContainer;

    /**
     * Converts the container width from pixels to density-independent pixels, which the adaptive
     * banner call takes. For example, a 1080 px container at density 2.75 gives (int)(1080 / 2.75)
     * = 392, with the cast dropping the fraction.
     */
    private AdSize computeAdSize() {

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the container hasn't been laid out yet, fall back to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // The SDK keeps the given width and picks a banner height suited to the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Both entitlement checks read this one file, so a key reads true only if other code stored
     * true under it.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key was never stored, so a fresh install counts as not subscribed.
     */
    public boolean hasSubscription(String subscriptionId) {
        return getPreferences().getBoolean(subscriptionId, false);
    }

    /**
     * Performs the same lookup in the same file as hasSubscription; the two differ only in the key
     * their callers pass.
     */
    public boolean hasPurchase(String productId) {
        return getPreferences().getBoolean(productId, false);
    }

    /**
     * Each call builds a new AdView and replaces whatever the container held, so the field always
     * refers to the view on screen.
     */
    private void loadBannerAd() {

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        // The size is taken from the container's current width and must be set before loadAd,
        // which is why it sits between attaching the view and loading.
        AdSize adSize = computeAdSize();
        bannerAd.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    /**
     * Shows the interstitial only when none of the four flags is true and a loaded ad is held. The
     * empty first branch is the entitled case, where nothing happens.
     */
    private void showInterstitialAd() {
        if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY)
                || hasSubscription(SubsActivity.PREF_SUB_LIFETIME)
                || hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {} else {
            if (interstitialAd != null) {
                interstitialAd.show(ActivityFrags.this);
            }
        }
    }

    /**
     * Replaces whatever fragment is in content_main with f. The commit runs asynchronously on a
     * later main-thread pass, and nothing is added to the back stack, so Back never returns to the
     * previous step.
     */
    public void showFragment(Fragment f) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, f);
        transaction.commit();
    }

    /**CERRAR RUTINA DIALOG**/
    private class CloseRoutineDialog {
        /**
         * The dialog is built and shown from the constructor, so callers only create an instance.
         * As a non-static inner class, its listeners can call finish, startActivity and
         * showInterstitialAd on the enclosing activity.
         */
        private CloseRoutineDialog(Context activityContext) {

            Dialog dialog = new Dialog(activityContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Because the dialog is cancelable, Back or a tap outside also dismisses it, with the
            // same effect as the close and continue buttons.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show. Together with full
            // width, wrapped height and bottom gravity below, this makes the dialog a sheet at the
            // bottom of the screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            Button salirRutina = dialog.findViewById(R.id.buttonSalir);
            Button continuarSesion = dialog.findViewById(R.id.buttonContinuar);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            salirRutina.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The routine screen is asked to finish first and CoolEnt02 is started next.
                    // The interstitial is requested last, with this activity as its host.
                    finish();
                    startActivity(new Intent(getApplicationContext(), CoolEnt02.class));
                    showInterstitialAd();
                }
            });

            continuarSesion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }//CERRAR RUTINA DIALOG

    /**
     * Being static, it holds no reference to the activity beyond the context passed in, which is
     * used for both the dialog and the Glide loads.
     */
    public static class NoEquipmentDialog {
        public NoEquipmentDialog(Context activityContext) {

            Dialog dialog = new Dialog(activityContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            //ATRAS
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Fills fifteen rows from static fields of CoolEnt02. The layout must contain every id
            // from text01 to text15, because a missing one makes findViewById return null and
            // setText throw.
            TextView text01 = dialog.findViewById(R.id.text01);
            text01.setText(CoolEnt02.exercise1Title);

            TextView text02 = dialog.findViewById(R.id.text02);
            text02.setText(CoolEnt02.exercise2Title);

            TextView text03 = dialog.findViewById(R.id.text03);
            text03.setText(CoolEnt02.exercise3Title);

            TextView text04 = dialog.findViewById(R.id.text04);
            text04.setText(CoolEnt02.exercise4Title);

            TextView text05 = dialog.findViewById(R.id.text05);
            text05.setText(CoolEnt02.exercise5Title);

            TextView text06 = dialog.findViewById(R.id.text06);
            text06.setText(CoolEnt02.exercise6Title);

            TextView text07 = dialog.findViewById(R.id.text07);
            text07.setText(CoolEnt02.exercise7Title);

            TextView text08 = dialog.findViewById(R.id.text08);
            text08.setText(CoolEnt02.exercise8Title);

            TextView text09 = dialog.findViewById(R.id.text09);
            text09.setText(CoolEnt02.exercise9Title);

            TextView text10 = dialog.findViewById(R.id.text10);
            text10.setText(CoolEnt02.exercise10Title);

            TextView text11 = dialog.findViewById(R.id.text11);
            text11.setText(CoolEnt02.exercise11Title);

            TextView text12 = dialog.findViewById(R.id.text12);
            text12.setText(CoolEnt02.exercise12Title);

            TextView text13 = dialog.findViewById(R.id.text13);
            text13.setText(CoolEnt02.exercise13Title);

            TextView text14 = dialog.findViewById(R.id.text14);
            text14.setText(CoolEnt02.exercise14Title);

            TextView text15 = dialog.findViewById(R.id.text15);
            text15.setText(CoolEnt02.exercise15Title);

            GifImageView gif01 = dialog.findViewById(R.id.gif01);
            // Glide loads each GIF into its row, with the request tied to the lifecycle of
            // activityContext.
            com.bumptech.glide.Glide.with(activityContext).load(CoolEnt02.exercise1Gif).into(gif01);

            GifImageView gif02 = dialog.findViewById(R.id.gif02);
            com.bumptech.glide.Glide.with(activityContext).load(CoolEnt02.exercise2Gif).into(gif02);

            GifImageView gif03 = dialog.findViewById(R.id.gif03);
            com.bumptech.glide.Glide.with(activityContext).load(CoolEnt02.exercise3Gif).into(gif03);

            GifImageView gif04 = dialog.findViewById(R.id.gif04);
            com.bumptech.glide.Glide.with(activityContext).load(CoolEnt02.exercise4Gif).into(gif04);

            GifImageView gif05 = dialog.findViewById(R.id.gif05);
            com.bumptech.glide.Glide.with(activityContext).load(CoolEnt02.exercise5Gif).into(gif05);

            GifImageView gif06 = dialog.findViewById(R.id.gif06);
            com.bumptech.glide.Glide.with(activityContext).load(CoolEnt02.exercise6Gif).into(gif06);

            GifImageView gif07 = dialog.findViewById(R.id.gif07);
            com.bumptech.glide.Glide.with(activityContext).load(CoolEnt02.exercise7Gif).into(gif07);

            GifImageView gif08 = dialog.findViewById(R.id.gif08);
            com.bumptech.glide.Glide.with(activityContext).load(CoolEnt02.exercise8Gif).into(gif08);

            GifImageView gif09 = dialog.findViewById(R.id.gif09);
            com.bumptech.glide.Glide.with(activityContext).load(CoolEnt02.exercise9Gif).into(gif09);

            GifImageView gif10 = dialog.findViewById(R.id.gif10);
            com.bumptech.glide.Glide.with(activityContext).load(CoolEnt02.exercise10Gif).into(gif10);

            GifImageView gif11 = dialog.findViewById(R.id.gif11);
            com.bumptech.glide.Glide.with(activityContext).load(CoolEnt02.exercise11Gif).into(gif11);

            GifImageView gif12 = dialog.findViewById(R.id.gif12);
            com.bumptech.glide.Glide.with(activityContext).load(CoolEnt02.exercise12Gif).into(gif12);

            GifImageView gif13 = dialog.findViewById(R.id.gif13);
            com.bumptech.glide.Glide.with(activityContext).load(CoolEnt02.exercise13Gif).into(gif13);

            GifImageView gif14 = dialog.findViewById(R.id.gif14);
            com.bumptech.glide.Glide.with(activityContext).load(CoolEnt02.exercise14Gif).into(gif14);

            GifImageView gif15 = dialog.findViewById(R.id.gif15);
            com.bumptech.glide.Glide.with(activityContext).load(CoolEnt02.exercise15Gif).into(gif15);

            TextView secs01 = dialog.findViewById(R.id.secs01);
            // Every row gets the same CoolEnt02.exerciseSeconds value, so all fifteen rows show
            // one shared duration.
            secs01.setText(CoolEnt02.exerciseSeconds);

            TextView secs02 = dialog.findViewById(R.id.secs02);
            secs02.setText(CoolEnt02.exerciseSeconds);

            TextView secs03 = dialog.findViewById(R.id.secs03);
            secs03.setText(CoolEnt02.exerciseSeconds);

            TextView secs04 = dialog.findViewById(R.id.secs04);
            secs04.setText(CoolEnt02.exerciseSeconds);

            TextView secs05 = dialog.findViewById(R.id.secs05);
            secs05.setText(CoolEnt02.exerciseSeconds);

            TextView secs06 = dialog.findViewById(R.id.secs06);
            secs06.setText(CoolEnt02.exerciseSeconds);

            TextView secs07 = dialog.findViewById(R.id.secs07);
            secs07.setText(CoolEnt02.exerciseSeconds);

            TextView secs08 = dialog.findViewById(R.id.secs08);
            secs08.setText(CoolEnt02.exerciseSeconds);

            TextView secs09 = dialog.findViewById(R.id.secs09);
            secs09.setText(CoolEnt02.exerciseSeconds);

            TextView secs10 = dialog.findViewById(R.id.secs10);
            secs10.setText(CoolEnt02.exerciseSeconds);

            TextView secs11 = dialog.findViewById(R.id.secs11);
            secs11.setText(CoolEnt02.exerciseSeconds);

            TextView secs12 = dialog.findViewById(R.id.secs12);
            secs12.setText(CoolEnt02.exerciseSeconds);

            TextView secs13 = dialog.findViewById(R.id.secs13);
            secs13.setText(CoolEnt02.exerciseSeconds);

            TextView secs14 = dialog.findViewById(R.id.secs14);
            secs14.setText(CoolEnt02.exerciseSeconds);

            TextView secs15 = dialog.findViewById(R.id.secs15);
            secs15.setText(CoolEnt02.exerciseSeconds);

            dialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is requested before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts SDK initialization with an empty completion listener, so the ad loads that follow
        // do not wait for it to finish.
        MobileAds.initialize(
                this,
                new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
                });

        // Registers the listed id as a test device for every ad request made after this call.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // The container must be found before the visibility check and the posted banner load,
        // because both use it.
        adContainer = findViewById(R.id.ad_view_container);

        // Subscribers and buyers get no banner.
        adContainer.setVisibility(hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY)
                || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);
        // Posting defers loadBannerAd until the container has been attached and laid out, so
        // computeAdSize usually gets a real width instead of the zero-width fallback.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBannerAd();
                    }
                });

        // The first exercise fragment is placed in content_main when the activity is first
        // created.
        // the routine's own stretch and pause fragments, where the first commit has them
        StretchRoutine.ownStep(0, cooldown.ExerciseOneFragment.class);
        // These registrations run on every creation, including recreation, and always before the
        // first fragment commit below.
        StretchRoutine.ownRest(9, garvera.RestBeforeTenthFragment.class);
        StretchRoutine.ownStep(9, cooldown.ExerciseTenFragment.class);
        StretchRoutine.ownRest(10, garvera.RestFragmentAlt.class);
        // On recreation the fragment manager restores the fragment that was showing, so the first
        // exercise is added only on a fresh start. Adding it again would send the routine back to
        // step one after a rotation or a restore.
        if (savedInstanceState == null) {
            showFragment(new ExerciseOneFragment());
        }

        ImageView image = findViewById(R.id.image);
        // The header image comes from a static resource id held by CoolEnt02.
        image.setImageResource(CoolEnt02.imageRes);

        ImageView buttonInfoClases = findViewById(R.id.buttonInfoClases);
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates and shows a new dialog instance.
                new NoEquipmentDialog(ActivityFrags.this);
            }
        });
        //QUIT
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CloseRoutineDialog(ActivityFrags.this);
            }
        });

        //ADS
        MobileAds.initialize(this,
                new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
                });

        // The interstitial is requested once per creation of the activity. The callback below
        // stores the result, and that stored ad is what showInterstitialAd later checks.
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this,getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field on failure makes showInterstitialAd skip the show.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd) {
                        interstitialAd = mInterstitialAd;
                    }
                });
    }

    //ADS
    @Override
    public void onPause() {
        // The banner is paused before the superclass call, which mirrors the resume in onResume
        // that comes after it.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroying the banner releases it before the activity goes away. It is skipped if the
        // posted load never ran.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is resumed only after the activity itself has resumed.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    //BACK BUTTON
    @Override
    public void onBackPressed() {
        // This replaces the default Back behaviour, which would finish the activity. Because super
        // is not called, Back only opens the confirmation dialog.
        new CloseRoutineDialog(ActivityFrags.this);
    }

}
