/*
 * Hosts the screen for one cool-down stretch routine: it shows the first exercise fragment in a
 * single container, shows two bottom-sheet dialogs (exit confirmation and a routine summary), and
 * places an adaptive banner and an interstitial ad. Preference flags for subscription or purchase
 * state decide whether the banner container is hidden and whether the interstitial is shown. The
 * banner is built only after the container has been laid out, because its width drives the ad
 * size. The interstitial is loaded once in onCreate and kept in a field until the exit dialog's
 * leave button asks for it. The summary dialog reads all its text and images from static fields of
 * CoolEnt06.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est06.w;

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

import app.exercise.ui.ExerciseFragment;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est06.CoolEnt06;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import app.stretch.StretchRoutine;

public class ActivityFrags extends AppCompatActivity {
    /*interstitial ad*/
    private InterstitialAd interstitialAd;

    /**
     * Inner, non-static class so its button handlers can call finish(), startActivity() and
     * showInterstitialAd() on the enclosing activity.
     */
    private class ExitDialog //Dialog 1
    {
        /**
         * The constructor does all the work, building and showing the dialog, so callers only need
         * to create the object and can drop the reference.
         */
        private ExitDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            //dialog elements
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);

            //actions
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Leaving has three effects: this activity finishes, the routine's entry screen
            // CoolEnt06 opens, and an interstitial may appear.
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // finish() only marks the activity to close, so the following calls still run
                    // on a live activity, and showInterstitialAd(this) can still use it to show
                    // the ad.
                    ActivityFrags.this.finish();
                    Intent intent = new Intent(getApplicationContext(), CoolEnt06.class);//ir hacia entreno
                    startActivity(intent);

                    // Intersticial, si aplica //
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
     * Static, so it can be built from any Context; nothing in it uses the enclosing activity's
     * state, only CoolEnt06's static fields.
     */
    public static class NoEquipmentInfoDialog //Dialog 2
    {
        /**
         * The layout holds three blocks of five text views (text01 to text15), filled in order
         * from exerciseTitle01 to exerciseTitle15. It also holds fifteen GIF views and fifteen
         * seconds labels, so any change to the item count has to match the layout ids.
         */
        public NoEquipmentInfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            //dialog elements
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            //actions
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            //dialog elements
            TextView textServiceNombre01 = dialog.findViewById(R.id.text01);
            TextView textServiceInfo01 = dialog.findViewById(R.id.text02);
            TextView textServicePo01 = dialog.findViewById(R.id.text03);
            TextView textServiceSets01 = dialog.findViewById(R.id.text04);
            TextView textServicePauseOrRest01 = dialog.findViewById(R.id.text05);
            //dialog content
            textServiceNombre01.setText(CoolEnt06.exerciseTitle01);
            textServiceInfo01.setText(CoolEnt06.exerciseTitle02);
            textServicePo01.setText(CoolEnt06.exerciseTitle03);
            textServiceSets01.setText(CoolEnt06.exerciseTitle04);
            textServicePauseOrRest01.setText(CoolEnt06.exerciseTitle05);
            //dialog elements
            TextView textServiceNombre02 = dialog.findViewById(R.id.text06);
            TextView textServiceInfo02 = dialog.findViewById(R.id.text07);
            TextView textServicePo02 = dialog.findViewById(R.id.text08);
            TextView textServiceSets02 = dialog.findViewById(R.id.text09);
            TextView textServicePauseOrRest02 = dialog.findViewById(R.id.text10);
            //dialog content
            textServiceNombre02.setText(CoolEnt06.exerciseTitle06);
            textServiceInfo02.setText(CoolEnt06.exerciseTitle07);
            textServicePo02.setText(CoolEnt06.exerciseTitle08);
            textServiceSets02.setText(CoolEnt06.exerciseTitle09);
            textServicePauseOrRest02.setText(CoolEnt06.exerciseTitle10);
            //dialog elements
            TextView textServiceNombre03 = dialog.findViewById(R.id.text11);
            TextView textServiceInfo03 = dialog.findViewById(R.id.text12);
            TextView textServicePo03 = dialog.findViewById(R.id.text13);
            TextView textServiceSets03 = dialog.findViewById(R.id.text14);
            TextView textServicePauseOrRest03 = dialog.findViewById(R.id.text15);
            //dialog content
            textServiceNombre03.setText(CoolEnt06.exerciseTitle11);
            textServiceInfo03.setText(CoolEnt06.exerciseTitle12);
            textServicePo03.setText(CoolEnt06.exerciseTitle13);
            textServiceSets03.setText(CoolEnt06.exerciseTitle14);
            textServicePauseOrRest03.setText(CoolEnt06.exerciseTitle15);

            //DIALOG GIFs//
            GifImageView Nogif01 = dialog.findViewById(R.id.gif01);
            // Glide loads each of the fifteen exerciseGif values asynchronously into its
            // GifImageView, tied to the given context's lifecycle.
            Glide.with(context).load(CoolEnt06.exerciseGif01).into(Nogif01);
            GifImageView Nogif02 = dialog.findViewById(R.id.gif02);
            Glide.with(context).load(CoolEnt06.exerciseGif02).into(Nogif02);
            GifImageView Nogif03 = dialog.findViewById(R.id.gif03);
            Glide.with(context).load(CoolEnt06.exerciseGif03).into(Nogif03);
            GifImageView Nogif04 = dialog.findViewById(R.id.gif04);
            Glide.with(context).load(CoolEnt06.exerciseGif04).into(Nogif04);
            GifImageView Nogif05 = dialog.findViewById(R.id.gif05);
            Glide.with(context).load(CoolEnt06.exerciseGif05).into(Nogif05);
            GifImageView Nogif06 = dialog.findViewById(R.id.gif06);
            Glide.with(context).load(CoolEnt06.exerciseGif06).into(Nogif06);
            GifImageView Nogif07 = dialog.findViewById(R.id.gif07);
            Glide.with(context).load(CoolEnt06.exerciseGif07).into(Nogif07);
            GifImageView Nogif08 = dialog.findViewById(R.id.gif08);
            Glide.with(context).load(CoolEnt06.exerciseGif08).into(Nogif08);
            GifImageView Nogif09 = dialog.findViewById(R.id.gif09);
            Glide.with(context).load(CoolEnt06.exerciseGif09).into(Nogif09);
            GifImageView Nogif10 = dialog.findViewById(R.id.gif10);
            Glide.with(context).load(CoolEnt06.exerciseGif10).into(Nogif10);
            GifImageView Nogif11 = dialog.findViewById(R.id.gif11);
            Glide.with(context).load(CoolEnt06.exerciseGif11).into(Nogif11);
            GifImageView Nogif12 = dialog.findViewById(R.id.gif12);
            Glide.with(context).load(CoolEnt06.exerciseGif12).into(Nogif12);
            GifImageView Nogif13 = dialog.findViewById(R.id.gif13);
            Glide.with(context).load(CoolEnt06.exerciseGif13).into(Nogif13);
            GifImageView Nogif14 = dialog.findViewById(R.id.gif14);
            Glide.with(context).load(CoolEnt06.exerciseGif14).into(Nogif14);
            GifImageView Nogif15 = dialog.findViewById(R.id.gif15);
            Glide.with(context).load(CoolEnt06.exerciseGif15).into(Nogif15);
            //DIALOG GIFs//

            //GIF/TextView
            TextView Nosecs01 = dialog.findViewById(R.id.secs01);
            // All fifteen labels get the same exerciseSeconds text, so each listed exercise shows
            // the same duration.
            Nosecs01.setText(CoolEnt06.exerciseSeconds);
            TextView Nosecs02 = dialog.findViewById(R.id.secs02);
            Nosecs02.setText(CoolEnt06.exerciseSeconds);
            TextView Nosecs03 = dialog.findViewById(R.id.secs03);
            Nosecs03.setText(CoolEnt06.exerciseSeconds);
            TextView Nosecs04 = dialog.findViewById(R.id.secs04);
            Nosecs04.setText(CoolEnt06.exerciseSeconds);
            TextView Nosecs05 = dialog.findViewById(R.id.secs05);
            Nosecs05.setText(CoolEnt06.exerciseSeconds);
            TextView Nosecs06 = dialog.findViewById(R.id.secs06);
            Nosecs06.setText(CoolEnt06.exerciseSeconds);
            TextView Nosecs07 = dialog.findViewById(R.id.secs07);
            Nosecs07.setText(CoolEnt06.exerciseSeconds);
            TextView Nosecs08 = dialog.findViewById(R.id.secs08);
            Nosecs08.setText(CoolEnt06.exerciseSeconds);
            TextView Nosecs09 = dialog.findViewById(R.id.secs09);
            Nosecs09.setText(CoolEnt06.exerciseSeconds);
            TextView Nosecs10 = dialog.findViewById(R.id.secs10);
            Nosecs10.setText(CoolEnt06.exerciseSeconds);
            TextView Nosecs11 = dialog.findViewById(R.id.secs11);
            Nosecs11.setText(CoolEnt06.exerciseSeconds);
            TextView Nosecs12 = dialog.findViewById(R.id.secs12);
            Nosecs12.setText(CoolEnt06.exerciseSeconds);
            TextView Nosecs13 = dialog.findViewById(R.id.secs13);
            Nosecs13.setText(CoolEnt06.exerciseSeconds);
            TextView Nosecs14 = dialog.findViewById(R.id.secs14);
            Nosecs14.setText(CoolEnt06.exerciseSeconds);
            TextView Nosecs15 = dialog.findViewById(R.id.secs15);
            Nosecs15.setText(CoolEnt06.exerciseSeconds);

            dialog.show();
        }
    }

    /*banner ad*/
    private AdView adView;
    /**
     * Parent of the banner AdView. It is assigned in onCreate before the posted loadBannerAd runs,
     * which relies on it being non-null.
     */
    private FrameLayout adContainer;

    /**
     * Converts the container width from pixels to density-independent units, which the adaptive
     * banner API expects. Example: a 1080 px container at density 2.75 gives (int)(1080 / 2.75) =
     * 392, so a 392-wide anchored banner is requested.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth() returns 0 until layout has run, which is why loadBannerAd is posted to the
        // container instead of being called directly in onCreate.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates, so the width never rounds up past the space available.
        int adWidth = (int) (adWidthPixels / density);

        // Return the banner size for this width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Both flag checks read this one private preferences file, so any key written there by another
     * screen is seen here.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as false, so with no stored flags the user is treated as not paying and
     * ads stay on.
     */
    public boolean isPurchaseFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Has the same body as isPurchaseFlagSet, so the two names only label which kind of flag the
     * caller means.
     */
    public boolean isSubscriptionFlagSet(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    ////// FRAGMENT
    public void showFragment(Fragment fragment) {
        // replace() removes any fragment already in content_main before adding the new one, so
        // only one fragment sits there at a time.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // puts the fragment into content_main
        fragmentTransaction.replace(R.id.content_main, fragment);
        // commit() schedules the transaction rather than running it at once, so the fragment is
        // not attached yet when this method returns.
        fragmentTransaction.commit();
    }

    /**
     * super.onBackPressed() is never called, so Back never closes the screen directly; it always
     * opens the exit dialog, and leaving happens only through its leave button.
     */
    @Override
    public void onBackPressed() {//back button
        ActivityFrags.ExitDialog dialogExit = new ActivityFrags.ExitDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking portrait also keeps rotation from recreating the activity, which would otherwise
        // rebuild the ads and the dialogs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        //BANNER AD CODE//
        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Test device ids set just after this make requests from matching devices return test ads.
        MobileAds.initialize(this, initializationStatus -> {});//initialization status not needed
        RequestConfiguration configuration = new RequestConfiguration
                .Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        // setTestDeviceIds : add the logcat test device ID as parameter to test the ads
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // If any of the four flags is true the banner container is hidden. Example: only
        // PREF_SUB_YEARLY stored as true is enough to hide it.
        if (isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY)
                || isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY)
                || isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME)
                || isPurchaseFlagSet(SubsActivity.PREF_SUB_ACTIVE))
            adContainer.setVisibility(View.GONE);
        else adContainer.setVisibility(View.VISIBLE);

        // Since we're loading the banner based on the adContainer size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        //*BANNER AD CODE*//


        //FRAGMENT//
        // the routine's own stretch and pause fragments, where the first commit has them
        StretchRoutine.ownStep(0, app.exercise.ui.ExerciseFragment.class);
        // These calls run on every onCreate, including recreation, and they come before the first
        // showFragment commit below.
        StretchRoutine.ownRest(9, pause2.PauseFragment.class);
        StretchRoutine.ownStep(9, app.exercise.ui.ExerciseFragment2.class);
        StretchRoutine.ownRest(10, pause2.AltPauseFragment.class);
        // On recreation the FragmentManager restores the fragment already in content_main, so a
        // fresh one is only committed when there is no saved state; committing again would replace
        // the restored one.
        Fragment newFragment = new ExerciseFragment();
        if (savedInstanceState == null) {
            showFragment(newFragment);
        }

        //DialogParams////////////////////////////////////////////////////////////
        ImageView image = findViewById(R.id.image);
        // The header image comes from a static drawable id on CoolEnt06, so CoolEnt06 has to set
        // it before this screen starts.
        image.setImageResource(CoolEnt06.drawableRes);

        //click
        ImageView buttonInfoClases = findViewById(R.id.buttonInfoClases);
        // Each tap builds and shows a new summary dialog, and every build starts its fifteen Glide
        // loads again.
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //mensaje explicando cada ejercicio mostrando el contenido del entreno
                ActivityFrags.NoEquipmentInfoDialog telraVanInfo = new ActivityFrags.NoEquipmentInfoDialog(ActivityFrags.this);
            }
        });

        //---Dialog 1---//
        ImageView close = findViewById(R.id.buttonClose);
        //click
        close.setOnClickListener(new View.OnClickListener() {
            // The close icon and the Back key lead to the same exit dialog.
            @Override
            public void onClick(View view) {
                //mensaje si desea salir de la rutina
                ActivityFrags.ExitDialog exitDialog = new ActivityFrags.ExitDialog(ActivityFrags.this);
            }
        });
        //DialogParams////////////////////////////////////////////////////////////

        //interstitial ad
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Kept separate from the banner's request; this one serves only the interstitial load
        // below.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous: until a callback runs, interstitialAd stays null, and
        // showInterstitialAd skips showing in that case.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd_) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = interstitialAd_;
                    }
                    // Resetting to null on failure keeps showInterstitialAd from showing an ad
                    // from any earlier load.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }
                });
    }

    //BANNER AD//
    private void loadBannerAd() {
        // Step 1: Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        // A new AdView is created on each call, and the field then points to it, so the lifecycle
        // methods act on the latest banner.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Step 2: Add the AdView to the view hierarchy.
        adContainer.removeAllViews();
        // removeAllViews() just before this keeps repeated calls from stacking several banners in
        // the container.
        adContainer.addView(adView);

        // Step 3: Set the AdSize.
        AdSize adSize = getAdSize();
        // The size is set before loadAd, and it comes from the container's width measured at this
        // moment.
        adView.setAdSize(adSize);

        // Step 4: Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Step 5: Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        // adView stays null until the posted loadBannerAd runs, so every lifecycle hook checks for
        // null before using it.
        if(adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity's own pause and resumed after super.onResume(),
        // so it is active only while the activity is in the foreground.
        if(adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(adView != null) {
            adView.resume();
        }
    }
    //*BANNER AD*//

    private void showInterstitialAd(){
        // The empty statement is the subscriber branch: with any flag set nothing happens.
        // Otherwise the ad is shown only if a load has succeeded, and nothing here loads a new one
        // after it is shown.
        if (isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY)
                || isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY)
                || isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME)
                || isPurchaseFlagSet(SubsActivity.PREF_SUB_ACTIVE))
            ;//then we dont show ads
        else if(interstitialAd != null)
            interstitialAd.show(this);
    }
}
