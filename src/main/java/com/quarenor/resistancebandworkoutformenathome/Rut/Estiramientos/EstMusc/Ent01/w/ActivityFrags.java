/*
 * Runs one stretching routine screen. onCreate locks the screen to portrait, puts a
 * StretchStepFragment into content_main and shows EstMusc01's image. It also wires the info and
 * close buttons to dialogs that slide up from the bottom. Ads depend on four boolean flags in the
 * "MyPrf2023_1" preferences, using keys from SubsActivity: if any flag is true, the banner
 * container is hidden and the interstitial is never shown. The banner is built after the first
 * layout pass, and the interstitial loads in the background into a field that the exit button
 * reads. The banner's pause, resume and destroy follow the activity lifecycle.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstMusc.Ent01.w;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstMusc.Ent01.EstMusc01;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.stretch.StretchStepFragment;
import com.bumptech.glide.Glide;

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
     * Stays null until the runnable posted in onCreate calls loadBannerAd, which is why each
     * lifecycle method checks it before use.
     */
    private AdView bannerAd;
    /**
     * Assigned in onCreate before the runnable is posted; computeAdSize reads its width, so it
     * must be set before the banner is built.
     */
    private FrameLayout adContainer;
    /**
     * Written only by the load callback in onCreate: it holds the ad once loaded and is null
     * before that or after a failed load.
     */
    private InterstitialAd interstitialAd;

    /**
     * Converts the container width from pixels to dp, because the adaptive banner API takes a dp
     * width. For example, 1080 px at density 2.75 gives 392.7, which is cast to 392.
     */
    private AdSize computeAdSize() {
        Display dsp = getWindowManager().getDefaultDisplay();
        DisplayMetrics mtr = new DisplayMetrics();
        dsp.getMetrics(mtr);

        float density = mtr.density;
        float width = adContainer.getWidth();
        // A view that has not been laid out yet reports width 0, so the full display width in
        // pixels is used instead.
        if (width == 0f) {width = mtr.widthPixels;}

        // The int cast truncates rather than rounds, so the requested banner is never wider than
        // the space.
        int adWidth = (int) (width / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Both flag helpers read this one private preferences file, so a subscription flag must be
     * written under this name to affect ads here.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView each call and clears the container first, so the container holds only
     * the newest banner. The ad size is set before loadAd, as the AdView requires.
     */
    private void loadBannerAd() {

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        // The size comes from the container's width, not the new AdView's, so adding the view
        // first does not change the result.
        AdSize adSize = computeAdSize();
        bannerAd.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    /**
     * Returns early if any subscription flag is set. Otherwise it shows the ad only if loading has
     * finished, so a tap before the ad loads (or after a failed load) shows nothing.
     */
    private void showInterstitialAd() {
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {return;}

        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    /**
     * Returns false when the key is absent, so a user with no stored flag counts as not
     * subscribed.
     */
    public boolean isPrefTrue(String key) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Reads the same file with the same false default as isPrefTrue, so the two give the same
     * answer for any key.
     */
    public boolean isFlagEnabled(String flagKey) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(flagKey, false);
    }

    /**
     * An inner class, not a static one, so its listeners can call finish, startActivity and
     * showInterstitialAd on this activity. Building an instance shows the dialog at once, and the
     * instance itself is not kept.
     */
    private class CloseRoutineDialog {
        private CloseRoutineDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout draw its own shape; the full
            // width, wrapped height and bottom gravity make it a panel along the bottom edge.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Sets the animation style on the window's current attributes object before show is
            // called.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Referencia a botones
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);

            // Configur listeners de botones
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // "Salir" leaves the routine: finish only asks for this activity to close, so the
            // intent and ad calls below still run in this same click.
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();

                    // Iniciar nueva activity
                    Intent intent = new Intent(getApplicationContext(), EstMusc01.class);
                    // Starts EstMusc01 with a new intent, so the routine screen is reopened rather
                    // than reached by going back.
                    startActivity(intent);

                    // Mostrar anuncio
                    showInterstitialAd();
                }
            });
            // "Continuar" and the close icon both just dismiss; because the dialog is cancelable,
            // back and outside taps dismiss it too.
            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Replaces whatever fragment is in content_main. commit schedules the change rather than doing
     * it at once, and committing after the activity has saved its state throws
     * IllegalStateException.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Static, so it touches no activity state: everything comes from the passed context and
     * EstMusc01's static fields. It fills fifteen fixed rows, each with a title, an animated GIF
     * and a duration.
     */
    public static class NoEquipmentClassesDialog {

        public NoEquipmentClassesDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Referencia a botones
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Configurar textos TextViews
            TextView text01 = dialog.findViewById(R.id.text01);
            // The row count is fixed by the layout ids text01 to text15. Adding an exercise needs
            // a new view id and a new EstMusc01 field, not just new data.
            text01.setText(EstMusc01.exercise1Title);
            TextView text02 = dialog.findViewById(R.id.text02);
            text02.setText(EstMusc01.exercise2Title);
            TextView text03 = dialog.findViewById(R.id.text03);
            text03.setText(EstMusc01.exercise3Title);
            TextView text04 = dialog.findViewById(R.id.text04);
            text04.setText(EstMusc01.exercise4Title);
            TextView text05 = dialog.findViewById(R.id.text05);
            text05.setText(EstMusc01.exercise5Title);
            TextView text06 = dialog.findViewById(R.id.text06);
            text06.setText(EstMusc01.exercise6Title);
            TextView text07 = dialog.findViewById(R.id.text07);
            text07.setText(EstMusc01.exercise7Title);
            TextView text08 = dialog.findViewById(R.id.text08);
            text08.setText(EstMusc01.exercise8Title);
            TextView text09 = dialog.findViewById(R.id.text09);
            text09.setText(EstMusc01.exercise9Title);
            TextView text10 = dialog.findViewById(R.id.text10);
            text10.setText(EstMusc01.exercise10Title);
            TextView text11 = dialog.findViewById(R.id.text11);
            text11.setText(EstMusc01.exercise11Title);
            TextView text12 = dialog.findViewById(R.id.text12);
            text12.setText(EstMusc01.exercise12Title);
            TextView text13 = dialog.findViewById(R.id.text13);
            text13.setText(EstMusc01.exercise13Title);
            TextView text14 = dialog.findViewById(R.id.text14);
            text14.setText(EstMusc01.exercise14Title);
            TextView text15 = dialog.findViewById(R.id.text15);
            text15.setText(EstMusc01.exercise15Title);

            // Configurar gif ImageViews
            GifImageView imageViewGif01 = dialog.findViewById(R.id.gif01);
            // Glide.with(context) ties each load to the lifecycle of that context, so loads still
            // in progress are dropped when it ends.
            Glide.with(context).load(EstMusc01.exercise1Gif).into(imageViewGif01);
            GifImageView imageViewGif02 = dialog.findViewById(R.id.gif02);
            Glide.with(context).load(EstMusc01.exercise2Gif).into(imageViewGif02);
            GifImageView imageViewGif03 = dialog.findViewById(R.id.gif03);
            Glide.with(context).load(EstMusc01.exercise3Gif).into(imageViewGif03);
            GifImageView imageViewGif04 = dialog.findViewById(R.id.gif04);
            Glide.with(context).load(EstMusc01.exercise4Gif).into(imageViewGif04);
            GifImageView imageViewGif05 = dialog.findViewById(R.id.gif05);
            Glide.with(context).load(EstMusc01.exercise5Gif).into(imageViewGif05);
            GifImageView imageViewGif06 = dialog.findViewById(R.id.gif06);
            Glide.with(context).load(EstMusc01.exercise6Gif).into(imageViewGif06);
            GifImageView imageViewGif07 = dialog.findViewById(R.id.gif07);
            Glide.with(context).load(EstMusc01.exercise7Gif).into(imageViewGif07);
            GifImageView imageViewGif08 = dialog.findViewById(R.id.gif08);
            Glide.with(context).load(EstMusc01.exercise8Gif).into(imageViewGif08);
            GifImageView imageViewGif09 = dialog.findViewById(R.id.gif09);
            Glide.with(context).load(EstMusc01.exercise9Gif).into(imageViewGif09);
            GifImageView imageViewGif10 = dialog.findViewById(R.id.gif10);
            Glide.with(context).load(EstMusc01.exercise10Gif).into(imageViewGif10);
            GifImageView imageViewGif11 = dialog.findViewById(R.id.gif11);
            Glide.with(context).load(EstMusc01.exercise11Gif).into(imageViewGif11);
            GifImageView imageViewGif12 = dialog.findViewById(R.id.gif12);
            Glide.with(context).load(EstMusc01.exercise12Gif).into(imageViewGif12);
            GifImageView imageViewGif13 = dialog.findViewById(R.id.gif13);
            Glide.with(context).load(EstMusc01.exercise13Gif).into(imageViewGif13);
            GifImageView imageViewGif14 = dialog.findViewById(R.id.gif14);
            Glide.with(context).load(EstMusc01.exercise14Gif).into(imageViewGif14);
            GifImageView imageViewGif15 = dialog.findViewById(R.id.gif15);
            Glide.with(context).load(EstMusc01.exercise15Gif).into(imageViewGif15);

            // Configurar tiempos secs TextViews
            TextView secs01 = dialog.findViewById(R.id.secs01);
            // Every row shows the same EstMusc01.exerciseSeconds value; no row has its own
            // duration.
            secs01.setText(EstMusc01.exerciseSeconds);
            TextView secs02 = dialog.findViewById(R.id.secs02);
            secs02.setText(EstMusc01.exerciseSeconds);
            TextView secs03 = dialog.findViewById(R.id.secs03);
            secs03.setText(EstMusc01.exerciseSeconds);
            TextView secs04 = dialog.findViewById(R.id.secs04);
            secs04.setText(EstMusc01.exerciseSeconds);
            TextView secs05 = dialog.findViewById(R.id.secs05);
            secs05.setText(EstMusc01.exerciseSeconds);
            TextView secs06 = dialog.findViewById(R.id.secs06);
            secs06.setText(EstMusc01.exerciseSeconds);
            TextView secs07 = dialog.findViewById(R.id.secs07);
            secs07.setText(EstMusc01.exerciseSeconds);
            TextView secs08 = dialog.findViewById(R.id.secs08);
            secs08.setText(EstMusc01.exerciseSeconds);
            TextView secs09 = dialog.findViewById(R.id.secs09);
            secs09.setText(EstMusc01.exerciseSeconds);
            TextView secs10 = dialog.findViewById(R.id.secs10);
            secs10.setText(EstMusc01.exerciseSeconds);
            TextView secs11 = dialog.findViewById(R.id.secs11);
            secs11.setText(EstMusc01.exerciseSeconds);
            TextView secs12 = dialog.findViewById(R.id.secs12);
            secs12.setText(EstMusc01.exerciseSeconds);
            TextView secs13 = dialog.findViewById(R.id.secs13);
            secs13.setText(EstMusc01.exerciseSeconds);
            TextView secs14 = dialog.findViewById(R.id.secs14);
            secs14.setText(EstMusc01.exerciseSeconds);
            TextView secs15 = dialog.findViewById(R.id.secs15);
            secs15.setText(EstMusc01.exerciseSeconds);

            dialog.show();
        }
    }

    /**
     * super is not called, so back never closes the screen directly; it always asks first through
     * CloseRoutineDialog.
     */
    @Override
    public void onBackPressed() {
        new CloseRoutineDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is fixed before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        // Configurar SDK de google mobile ads
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing here waits for initialization before asking
        // for ads.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // The listed test device ids apply to every later ad request in the process, both banner
        // and interstitial.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(configuration);

        // Configurar banner ad
        adContainer = findViewById(R.id.ad_view_container);
        // Hidden with GONE, the container takes no space. The posted runnable below still runs
        // whatever the visibility.
        adContainer.setVisibility(
                isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                        isPrefTrue(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE
        );
        // Posting to the container defers loadBannerAd until after layout, when getWidth usually
        // returns the real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Mostrar ExerciseFragment con showFragment() method
        if (savedInstanceState == null) {
            StretchStepFragment fragment = new StretchStepFragment();
            showFragment(fragment);
        }

        // Configurar ImageView image
        ImageView image = findViewById(R.id.image);
        // The header image is whichever resource EstMusc01.imageRes holds when this screen is
        // created.
        image.setImageResource(EstMusc01.imageRes);

        // Configurar ImageView buttonInfoClases
        ImageView buttonInfoClasses = findViewById(R.id.buttonInfoClases);
        // Each tap builds and shows a new exercise-list dialog.
        buttonInfoClasses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NoEquipmentClassesDialog(ActivityFrags.this);
            }
        });

        // Configurar ImageView buttonClose
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // The on-screen close icon opens the same confirmation dialog as the back button.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CloseRoutineDialog(ActivityFrags.this);
            }
        });

        // Iniciar AdMob SDK y cargar interstitial ad
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Loads in the background with a unit id taken from string resources; the result reaches
        // interstitialAd only through the callback below.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Setting null on failure makes showInterstitialAd do nothing rather than
                        // show a stale ad.
                        interstitialAd = null;
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy so its resources go while the activity is
        // still valid.
        if (bannerAd != null) {bannerAd.destroy();}
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses, and resumed only after super.onResume
        // below, so it runs only while the activity is in front.
        if (bannerAd != null) {bannerAd.pause();}
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {bannerAd.resume();}
    }

}
