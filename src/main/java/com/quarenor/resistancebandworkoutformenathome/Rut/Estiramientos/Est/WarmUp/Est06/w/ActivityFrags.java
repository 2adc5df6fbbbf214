/*
 * Runs one warm-up exercise screen. onCreate locks the screen to portrait, sets up the Mobile Ads
 * SDK, places an ExerciseFragment in content_main, and wires the info and close buttons to dialogs
 * that slide up from the bottom. Four boolean keys in the "MyPrf2023_1" preferences decide
 * subscription state: if any is true, the banner container is hidden and the interstitial is never
 * shown. The banner is built in a posted runnable, and the interstitial is stored only when its
 * asynchronous load succeeds. The back key and the close button both open CloseRoutineDialog,
 * whose exit button returns to WaEnt06.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est06.w;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est06.WaEnt06;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import fragments.ExerciseFragment;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;
import java.util.List;

public class ActivityFrags extends AppCompatActivity {

    /**
     * Holds the banner. Its laid-out width sets the banner size. Subscribers get it set to GONE,
     * but loadBannerAd still fills it.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the runnable posted in onCreate has run, so each lifecycle override checks
     * it before use.
     */
    private AdView bannerAd;

    /**
     * Set by the load callback on success and reset to null on failure. While it is null,
     * showInterstitialAd does nothing.
     */
    private InterstitialAd interstitialAd;

    /**
     * Turns the container width from pixels into dp for an adaptive anchored banner. For example,
     * a 1080 px width at density 2.75 gives 392.7, which the cast truncates to 392 dp. If the
     * container has width 0 (not laid out yet, or GONE), the full screen width in pixels is used
     * instead.
     */
    private AdSize getAdSize() {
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
     * Every subscription check reads this single private preferences file.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call. removeAllViews first makes sure the container holds only
     * this banner. The size is set from the container before loadAd sends the request.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        AdSize adSize = getAdSize();
        bannerAd.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    /**
     * Shows the ad only when all four subscription flags are false and a loaded ad exists. This is
     * the exact negation of the condition onCreate uses to hide the banner.
     */
    private void showInterstitialAd() {
        if (!isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) &&
                !isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) &&
                !isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) &&
                !isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }



    /**
     * A missing key reads as false, so a user with no stored subscription data is treated as
     * unsubscribed.
     */
    public boolean isPrefSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Same read and same default as isPrefSet; the two are interchangeable for any key.
     */
    public boolean isFlagEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }



    public void showFragment(Fragment fragment) {
        // Called from onCreate, on first creation only, with a new ExerciseFragment placed in the
        // content_main container.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is already in content_main. commit only schedules the
        // transaction, so the fragment is attached later, not before this method returns.
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    /**
     * super is not called, so the back key never closes the activity by itself. The user must
     * confirm in the dialog.
     */
    @Override
    public void onBackPressed() {
        new CloseRoutineDialog(ActivityFrags.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize Mobile Ads SDK.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });
        // These test device IDs are applied before any ad request below, so requests from a
        // matching device are served as test ads.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);


        // Must be looked up before the posted runnable runs, because getAdSize and loadBannerAd
        // both use it.
        adContainer = findViewById(R.id.ad_view_container);

        // One true flag is enough to hide the banner container. The banner request below is still
        // made either way.
        if (isFlagEnabled((SubsActivity.PREF_SUB_MONTHLY)) ||
                isFlagEnabled((SubsActivity.PREF_SUB_YEARLY)) ||
                isFlagEnabled((SubsActivity.PREF_SUB_LIFETIME)) ||
                isPrefSet((SubsActivity.PREF_SUB_ACTIVE))) {
            // Ocultar el contenedor del anuncio
            adContainer.setVisibility(View.GONE);
        } else {
            // Mostrar el contenedor del anuncio
            adContainer.setVisibility(View.VISIBLE);
        }

        // Inicializar anuncios basados en banner
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the view is laid out, so a visible container reports its real width
                // to getAdSize. When the container is GONE, its width stays 0 and the screen width
                // is used instead.
                loadBannerAd();
            }
        });


        // Mostrar el fragmento ExerciseFragment
        if (savedInstanceState == null) {
            // On recreation, the fragment manager restores the earlier fragment itself, so adding
            // a new one here would stack a duplicate.
            showFragment(new ExerciseFragment());
        }

        ImageView bitMap = findViewById(R.id.image);
        // The header image comes from a static field on WaEnt06, so it always matches that class's
        // current value.
        bitMap.setImageResource(WaEnt06.imageResId);

        ImageView buttonInfoClases = findViewById(R.id.buttonInfoClases);
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NoEquipmentInfoDialog(ActivityFrags.this);
            }
        });

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the same confirmation path as the back key.
                new CloseRoutineDialog(ActivityFrags.this);
            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Create the InterstitialAd and set the adUnitId.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous, so interstitialAd is null until onAdLoaded runs. If the user
        // exits before then, no interstitial is shown.
        InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        interstitialAd = null;
                    }
                });

    }


    /**
     * An inner class rather than a static one, because its exit button calls this activity's
     * finish, startActivity and showInterstitialAd. All the work happens in the constructor, which
     * builds the dialog and shows it.
     */
    private class CloseRoutineDialog {
        private CloseRoutineDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);

            // The layout size and gravity are applied after setContentView. The dialog spans the
            // full width, wraps its content height and sits at the bottom with the custom
            // animation.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // finish only marks the activity to close, so it can still start WaEnt06 and
                    // host the interstitial in the lines below. The interstitial is shown last,
                    // over the screen that was just started.
                    finish();
                    Intent MainActivity = new Intent(getApplicationContext(), WaEnt06.class);
                    startActivity(MainActivity);
                    showInterstitialAd();
                }
            });

            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Continue, like the close icon, only dismisses the dialog; the routine
                    // carries on underneath.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }


    /**
     * Static, since it needs only a Context. It fills fifteen rows in dialog_clases_no_equip from
     * static fields on WaEnt06: each row has a title, an animated image and a duration.
     */
    public static class NoEquipmentInfoDialog {
        public NoEquipmentInfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView buttonCerrar2 = dialog.findViewById(R.id.buttonCerrar);
            buttonCerrar2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Row N reads WaEnt06.titleN; the view IDs text01 to text15 line up one-to-one with
            // title1 to title15.
            TextView Text01 = dialog.findViewById(R.id.text01);
            Text01.setText(WaEnt06.title1);
            TextView Text02 = dialog.findViewById(R.id.text02);
            Text02.setText(WaEnt06.title2);
            TextView Text03 = dialog.findViewById(R.id.text03);
            Text03.setText(WaEnt06.title3);
            TextView Text04 = dialog.findViewById(R.id.text04);
            Text04.setText(WaEnt06.title4);
            TextView Text05 = dialog.findViewById(R.id.text05);
            Text05.setText(WaEnt06.title5);
            TextView Text06 = dialog.findViewById(R.id.text06);
            Text06.setText(WaEnt06.title6);
            TextView Text07 = dialog.findViewById(R.id.text07);
            Text07.setText(WaEnt06.title7);
            TextView Text08 = dialog.findViewById(R.id.text08);
            Text08.setText(WaEnt06.title8);
            TextView Text09 = dialog.findViewById(R.id.text09);
            Text09.setText(WaEnt06.title9);
            TextView Text10 = dialog.findViewById(R.id.text10);
            Text10.setText(WaEnt06.title10);
            TextView Text11 = dialog.findViewById(R.id.text11);
            Text11.setText(WaEnt06.title11);
            TextView Text12 = dialog.findViewById(R.id.text12);
            Text12.setText(WaEnt06.title12);
            TextView Text13 = dialog.findViewById(R.id.text13);
            Text13.setText(WaEnt06.title13);
            TextView Text14 = dialog.findViewById(R.id.text14);
            Text14.setText(WaEnt06.title14);
            TextView Text15 = dialog.findViewById(R.id.text15);
            Text15.setText(WaEnt06.title15);


            GifImageView gif01 = dialog.findViewById(R.id.gif01);
            // Each Glide request loads gifUrlN asynchronously into the matching gif view and is
            // tied to the lifecycle of the given context, so images may appear after the dialog is
            // already showing.
            Glide.with(context).load(WaEnt06.gifUrl1).into(gif01);
            GifImageView gif02 = dialog.findViewById(R.id.gif02);
            Glide.with(context).load(WaEnt06.gifUrl2).into(gif02);
            GifImageView gif03 = dialog.findViewById(R.id.gif03);
            Glide.with(context).load(WaEnt06.gifUrl3).into(gif03);
            GifImageView gif04 = dialog.findViewById(R.id.gif04);
            Glide.with(context).load(WaEnt06.gifUrl4).into(gif04);
            GifImageView gif05 = dialog.findViewById(R.id.gif05);
            Glide.with(context).load(WaEnt06.gifUrl5).into(gif05);
            GifImageView gif06 = dialog.findViewById(R.id.gif06);
            Glide.with(context).load(WaEnt06.gifUrl6).into(gif06);
            GifImageView gif07 = dialog.findViewById(R.id.gif07);
            Glide.with(context).load(WaEnt06.gifUrl7).into(gif07);
            GifImageView gif08 = dialog.findViewById(R.id.gif08);
            Glide.with(context).load(WaEnt06.gifUrl8).into(gif08);
            GifImageView gif09 = dialog.findViewById(R.id.gif09);
            Glide.with(context).load(WaEnt06.gifUrl9).into(gif09);
            GifImageView gif10 = dialog.findViewById(R.id.gif10);
            Glide.with(context).load(WaEnt06.gifUrl10).into(gif10);
            GifImageView gif11 = dialog.findViewById(R.id.gif11);
            Glide.with(context).load(WaEnt06.gifUrl11).into(gif11);
            GifImageView gif12 = dialog.findViewById(R.id.gif12);
            Glide.with(context).load(WaEnt06.gifUrl12).into(gif12);
            GifImageView gif13 = dialog.findViewById(R.id.gif13);
            Glide.with(context).load(WaEnt06.gifUrl13).into(gif13);
            GifImageView gif14 = dialog.findViewById(R.id.gif14);
            Glide.with(context).load(WaEnt06.gifUrl14).into(gif14);
            GifImageView gif15 = dialog.findViewById(R.id.gif15);
            Glide.with(context).load(WaEnt06.gifUrl15).into(gif15);

            // Every row shows the same WaEnt06.exerciseSeconds value.
            TextView secs01 = dialog.findViewById(R.id.secs01);
            secs01.setText(WaEnt06.exerciseSeconds);
            TextView secs02 = dialog.findViewById(R.id.secs02);
            secs02.setText(WaEnt06.exerciseSeconds);
            TextView secs03 = dialog.findViewById(R.id.secs03);
            secs03.setText(WaEnt06.exerciseSeconds);
            TextView secs04 = dialog.findViewById(R.id.secs04);
            secs04.setText(WaEnt06.exerciseSeconds);
            TextView secs05 = dialog.findViewById(R.id.secs05);
            secs05.setText(WaEnt06.exerciseSeconds);
            TextView secs06 = dialog.findViewById(R.id.secs06);
            secs06.setText(WaEnt06.exerciseSeconds);
            TextView secs07 = dialog.findViewById(R.id.secs07);
            secs07.setText(WaEnt06.exerciseSeconds);
            TextView secs08 = dialog.findViewById(R.id.secs08);
            secs08.setText(WaEnt06.exerciseSeconds);
            TextView secs09 = dialog.findViewById(R.id.secs09);
            secs09.setText(WaEnt06.exerciseSeconds);
            TextView secs10 = dialog.findViewById(R.id.secs10);
            secs10.setText(WaEnt06.exerciseSeconds);
            TextView secs11 = dialog.findViewById(R.id.secs11);
            secs11.setText(WaEnt06.exerciseSeconds);
            TextView secs12 = dialog.findViewById(R.id.secs12);
            secs12.setText(WaEnt06.exerciseSeconds);
            TextView secs13 = dialog.findViewById(R.id.secs13);
            secs13.setText(WaEnt06.exerciseSeconds);
            TextView secs14 = dialog.findViewById(R.id.secs14);
            secs14.setText(WaEnt06.exerciseSeconds);
            TextView secs15 = dialog.findViewById(R.id.secs15);
            secs15.setText(WaEnt06.exerciseSeconds);


            // Shown only after every row has been filled, so the dialog never appears with empty
            // rows.
            dialog.show();
        }
    }

    /**
     * The banner is destroyed before super.onDestroy. The null check covers an activity destroyed
     * before the posted runnable created the banner.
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
        // Pausing the banner before super.onPause, and resuming it after super.onResume, keeps it
        // active only while the activity is in the foreground.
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

}
