/*
 * Runs one exercise routine screen: it locks the screen to portrait, places an ExerciseFragment in
 * the content area, shows the plan image from M03Act, and wires an info button and a close button
 * to bottom-anchored dialogs. Ads depend on four boolean flags read from the "MyPrf2023_1"
 * preferences file. If any flag is true, the banner container is hidden and the interstitial is
 * skipped. The banner is built after the container is first laid out, the interstitial loads
 * asynchronously during onCreate, and the close dialog's exit button returns to M03Act and then
 * shows the interstitial if it has arrived. The banner's pause, resume and destroy calls follow
 * the activity lifecycle.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent03.w;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Muscle.Ent03.M03Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import com.bumptech.glide.Glide;
import workout.ExerciseFragment;

public class ActivityFrags extends AppCompatActivity {


    /**
     * Stays null until loadBannerAd runs from the posted Runnable, which is why each lifecycle
     * override checks it first.
     */
    private AdView bannerAd;
    /**
     * Holds the banner; loadBannerAd clears it each time, so only the newest AdView is ever
     * attached.
     */
    private FrameLayout adContainer;
    /**
     * Set only by the load callback in onCreate: null before the load finishes and after a
     * failure, so showing it must be guarded.
     */
    private InterstitialAd interstitialAd;
    /**
     * Returns an anchored adaptive size for the current orientation, with the width converted to
     * dp. For example, a 1080 px wide container at density 2.75 gives 1080 / 2.75 = 392.7, which
     * is truncated to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // Falls back to the screen width while the container has not been laid out yet
        float adWidthPixels = adContainer.getWidth();
        // When the container is GONE its width also stays 0, so the full screen width in pixels is
        // used instead.
        float screenWidthDp = (adWidthPixels == 0.0F ? outMetrics.widthPixels : adWidthPixels) / density;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) screenWidthDp);
    }

    /**
     * Both flag readers use this one private file, so the subscription screen has to write its
     * flags here for the ad gating to see them.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Reads the same file as isSubscriptionActive and also defaults to false. A missing key
     * therefore counts as not unlocked, and ads stay enabled.
     */
    public boolean isLifetimeUnlocked(String step) {
        return getPrefs().getBoolean(step, false);
    }

    /**
     * Returns false when the key was never written, so on a fresh install every flag reads false.
     */
    public boolean isSubscriptionActive(String nombre){
        SharedPreferences prefs1 = getPrefs();
        return prefs1.getBoolean(nombre, false);
    }

    /**
     * Runs only after the container's first layout pass (see onCreate), so getAdSize can use a
     * real measured width when one exists.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing first keeps banners from stacking if this method runs more than once.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        // The size is set before loadAd, because an AdView needs its size before it can load.
        AdSize adSize = getAdSize();
        bannerAd.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        bannerAd.loadAd(adRequest);
    }
    /**
     * Reads the same four flags as onCreate and shows the ad only when all of them are false. It
     * does nothing if the interstitial has not loaded yet or failed to load.
     */
    private void showInterstitialIfNeeded() {
        boolean isStartCompleted = isSubscriptionActive(SubsActivity.PREF_SUB_MONTHLY);
        boolean isStartPlusCompleted = isSubscriptionActive(SubsActivity.PREF_SUB_YEARLY);
        boolean isEliteCompleted = isSubscriptionActive(SubsActivity.PREF_SUB_LIFETIME);
        boolean isLifetimeUnlocked = isLifetimeUnlocked(SubsActivity.PREF_SUB_ACTIVE);

        if (!isStartCompleted && !isStartPlusCompleted && !isEliteCompleted && !isLifetimeUnlocked) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }

    /**
     * Replaces whatever fragment is in R.id.content_main rather than adding to it, and does not
     * add the change to the back stack.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    /**
     * Does not call super, so Back never closes the screen directly; it only opens the
     * close-routine dialog, and the user leaves through that dialog's exit button.
     */
    @Override
    public void onBackPressed() {
        new CloseRoutineDialog(ActivityFrags.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is inflated in portrait from the start.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Set before any ad request in this method, so both the banner and interstitial requests
        // use this configuration.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // Must come after setContentView, because findViewById searches the inflated layout.
        adContainer = findViewById(R.id.ad_view_container);

        boolean isStartCompleted = isSubscriptionActive(SubsActivity.PREF_SUB_MONTHLY);
        boolean isStartPlusCompleted = isSubscriptionActive(SubsActivity.PREF_SUB_YEARLY);
        boolean isEliteCompleted = isSubscriptionActive(SubsActivity.PREF_SUB_LIFETIME);
        boolean isLifetimeUnlocked = isLifetimeUnlocked(SubsActivity.PREF_SUB_ACTIVE);
        // One true flag is enough to hide the banner.
        if (isStartCompleted || isStartPlusCompleted || isEliteCompleted || isLifetimeUnlocked) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers the banner until the container has been measured. This is what lets
        // getAdSize read a non-zero width instead of falling back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        Fragment ejercicio1 = new ExerciseFragment();
        // On recreation the fragment manager restores the fragment it already had. Skipping the
        // replace here keeps a second ExerciseFragment from being placed; the fragment created
        // above is then simply not used.
        if (savedInstanceState == null) {
            showFragment(ejercicio1);
        }

        ImageView mImageView = findViewById(R.id.image);
        // Reads a static field of M03Act, so the image shown depends on what M03Act set before
        // this screen opened.
        mImageView.setImageResource(M03Act.musclePlanImage);

        ImageView btn_infoEjercicio = findViewById(R.id.buttonInfoClases);
        btn_infoEjercicio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new NoEquipmentDialog(ActivityFrags.this);
            }
        });


        ImageView btn_base = findViewById(R.id.buttonClose);
        btn_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new CloseRoutineDialog(ActivityFrags.this);
            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequestInter = new AdRequest.Builder().build();


        // Loads asynchronously: the callback fills the field later. Until then,
        // showInterstitialIfNeeded finds it null and shows nothing.
        InterstitialAd.load(this,
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequestInter, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The field is reset to null so a failed load never leaves an earlier ad
                        // in place.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAdq) {
                        interstitialAd = interstitialAdq;
                    }
                });
    }

    /**
     * A non-static inner class because its buttons call the activity's finish, startActivity and
     * showInterstitialIfNeeded. The constructor builds and shows the dialog, and no instance is
     * kept afterwards.
     */
    private class CloseRoutineDialog {

        private CloseRoutineDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets the dialog layout's own shape show at the
            // bottom of the screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Cancelable, so Back or a tap outside dismisses it just like the close and continue
            // buttons.
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_cerrar_rutina);

            // Full width and only as tall as its content; together with the BOTTOM gravity below,
            // it appears as a bottom panel.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            Button buttonXd = dialog.findViewById(R.id.buttonSalir);
            Button buttonCo = dialog.findViewById(R.id.buttonContinuar);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // finish only asks for the activity to close, so the lines after it still run. M03Act
            // is started, and then the interstitial is shown if it is loaded and no flag is set.
            buttonXd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    startActivity(new Intent(getApplicationContext(), M03Act.class));
                    showInterstitialIfNeeded();
                }
            });

            buttonCo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Static because it uses only the Context passed in and M03Act's static fields. The activity's
     * back handler and close button are not involved.
     */
    public static class NoEquipmentDialog {

        public NoEquipmentDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            // The layout must contain text01–text15, gif01–gif15 and secs01–secs15, because each
            // lookup below is used without a null check.
            dialog.setContentView(R.layout.dialog_clases_no_equip);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Each of the fifteen title rows takes the matching static title from M03Act, so these
            // must be set before the dialog opens.
            TextView text01 = dialog.findViewById(R.id.text01);
            text01.setText(M03Act.exercise01Title);
            TextView text02 = dialog.findViewById(R.id.text02);
            text02.setText(M03Act.exercise02Title);
            TextView text03 = dialog.findViewById(R.id.text03);
            text03.setText(M03Act.exercise03Title);
            TextView text04 = dialog.findViewById(R.id.text04);
            text04.setText(M03Act.exercise04Title);
            TextView text05 = dialog.findViewById(R.id.text05);
            text05.setText(M03Act.exercise05Title);
            TextView text06 = dialog.findViewById(R.id.text06);
            text06.setText(M03Act.exercise06Title);
            TextView text07 = dialog.findViewById(R.id.text07);
            text07.setText(M03Act.exercise07Title);
            TextView text08 = dialog.findViewById(R.id.text08);
            text08.setText(M03Act.exercise08Title);
            TextView text09 = dialog.findViewById(R.id.text09);
            text09.setText(M03Act.exercise09Title);
            TextView text010 = dialog.findViewById(R.id.text10);
            text010.setText(M03Act.exercise10Title);
            TextView text011 = dialog.findViewById(R.id.text11);
            text011.setText(M03Act.exercise11Title);
            TextView text012 = dialog.findViewById(R.id.text12);
            text012.setText(M03Act.exercise12Title);
            TextView text013 = dialog.findViewById(R.id.text13);
            text013.setText(M03Act.exercise13Title);
            TextView text014 = dialog.findViewById(R.id.text14);
            text014.setText(M03Act.exercise14Title);
            TextView text015 = dialog.findViewById(R.id.text15);
            text015.setText(M03Act.exercise15Title);


            // Glide loads each GIF asynchronously into its view, so the dialog can appear before
            // the animations have loaded.
            GifImageView gif01 = dialog.findViewById(R.id.gif01);
            Glide.with(context).load(M03Act.exercise01Gif).into(gif01);
            GifImageView gif02 = dialog.findViewById(R.id.gif02);
            Glide.with(context).load(M03Act.exercise02Gif).into(gif02);
            GifImageView gif03 = dialog.findViewById(R.id.gif03);
            Glide.with(context).load(M03Act.exercise03Gif).into(gif03);
            GifImageView gif04 = dialog.findViewById(R.id.gif04);
            Glide.with(context).load(M03Act.exercise04Gif).into(gif04);
            GifImageView gif05 = dialog.findViewById(R.id.gif05);
            Glide.with(context).load(M03Act.exercise05Gif).into(gif05);
            GifImageView gif06 = dialog.findViewById(R.id.gif06);
            Glide.with(context).load(M03Act.exercise06Gif).into(gif06);
            GifImageView gif07 = dialog.findViewById(R.id.gif07);
            Glide.with(context).load(M03Act.exercise07Gif).into(gif07);
            GifImageView gif08 = dialog.findViewById(R.id.gif08);
            Glide.with(context).load(M03Act.exercise08Gif).into(gif08);
            GifImageView gif09 = dialog.findViewById(R.id.gif09);
            Glide.with(context).load(M03Act.exercise09Gif).into(gif09);
            GifImageView gif10 = dialog.findViewById(R.id.gif10);
            Glide.with(context).load(M03Act.exercise10Gif).into(gif10);
            GifImageView gif11 = dialog.findViewById(R.id.gif11);
            Glide.with(context).load(M03Act.exercise11Gif).into(gif11);
            GifImageView gif12 = dialog.findViewById(R.id.gif12);
            Glide.with(context).load(M03Act.exercise12Gif).into(gif12);
            GifImageView gif13 = dialog.findViewById(R.id.gif13);
            Glide.with(context).load(M03Act.exercise13Gif).into(gif13);
            GifImageView gif14 = dialog.findViewById(R.id.gif14);
            Glide.with(context).load(M03Act.exercise14Gif).into(gif14);
            GifImageView gif15 = dialog.findViewById(R.id.gif15);
            Glide.with(context).load(M03Act.exercise15Gif).into(gif15);

            // Every row shows the same M03Act.exerciseSeconds value, so all fifteen exercises display one
            // shared duration.
            TextView secs01 = dialog.findViewById(R.id.secs01);
            secs01.setText(M03Act.exerciseSeconds);
            TextView secs02 = dialog.findViewById(R.id.secs02);
            secs02.setText(M03Act.exerciseSeconds);
            TextView secs03 = dialog.findViewById(R.id.secs03);
            secs03.setText(M03Act.exerciseSeconds);
            TextView secs04 = dialog.findViewById(R.id.secs04);
            secs04.setText(M03Act.exerciseSeconds);
            TextView secs05 = dialog.findViewById(R.id.secs05);
            secs05.setText(M03Act.exerciseSeconds);
            TextView secs06 = dialog.findViewById(R.id.secs06);
            secs06.setText(M03Act.exerciseSeconds);
            TextView secs07 = dialog.findViewById(R.id.secs07);
            secs07.setText(M03Act.exerciseSeconds);
            TextView secs08 = dialog.findViewById(R.id.secs08);
            secs08.setText(M03Act.exerciseSeconds);
            TextView secs09 = dialog.findViewById(R.id.secs09);
            secs09.setText(M03Act.exerciseSeconds);
            TextView secs10 = dialog.findViewById(R.id.secs10);
            secs10.setText(M03Act.exerciseSeconds);
            TextView secs11 = dialog.findViewById(R.id.secs11);
            secs11.setText(M03Act.exerciseSeconds);
            TextView secs12 = dialog.findViewById(R.id.secs12);
            secs12.setText(M03Act.exerciseSeconds);
            TextView secs13 = dialog.findViewById(R.id.secs13);
            secs13.setText(M03Act.exerciseSeconds);
            TextView secs14 = dialog.findViewById(R.id.secs14);
            secs14.setText(M03Act.exerciseSeconds);
            TextView secs15 = dialog.findViewById(R.id.secs15);
            secs15.setText(M03Act.exerciseSeconds);
            // Shown only after all forty-five views are filled, so the user never sees an empty
            // row.
            dialog.show();
        }
    }

    /**
     * Frees the banner before super.onDestroy. The null check covers the case where the screen is
     * destroyed before the posted banner load ran.
     */
    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the superclass pause, so it stops refreshing while the screen is
     * not in front.
     */
    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    /**
     * Calls super first and then resumes the banner, in the reverse order of onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }
}
