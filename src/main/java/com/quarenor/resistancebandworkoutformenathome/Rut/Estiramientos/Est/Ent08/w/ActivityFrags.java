/*
 * Runs one stretching routine screen. onCreate locks the screen to portrait, sets up ads, passes
 * fourteen pause fragment classes to StretchRoutine, and places the first ExerciseStepFragment
 * into content_main. A banner and an interstitial are loaded, but the banner container is hidden
 * when any of four subscription flags in a private preference file is true, and the same check
 * decides whether the interstitial is shown. Two bottom-anchored dialogs hang off the header
 * buttons. The first lists fifteen exercises with titles, GIFs and durations. The second confirms
 * leaving, which finishes this screen, opens WEnt08 and may show the interstitial. Back presses
 * open that confirmation instead of closing the screen.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent08.w;

import android.annotation.SuppressLint;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent08.WEnt08;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import fragments.ExerciseStepFragment;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.stretch.StretchRoutine;

/**
 * Holds the ad views and the loaded interstitial as fields so the lifecycle callbacks and the
 * close dialog can reach them after onCreate returns.
 */
public class ActivityFrags extends AppCompatActivity {

    /**
     * Stays null until the load callback in onCreate succeeds, and is set back to null on failure.
     * showInterstitial checks it for null before use, so an exit tapped before loading finishes
     * shows nothing.
     */
    private InterstitialAd mInterstitialAd;

    @SuppressLint({"MissingInflatedId", "LocalSuppress"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixes the screen to portrait. Because the orientation never changes, the
        // orientation-based banner size in computeAdSize always refers to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        // Only writes the ads SDK version to the debug log and has no effect on behaviour.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

            // The completion listener is empty, so the banner and interstitial requests below are
            // issued without waiting for initialization to finish.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                }
            });

        // Create a new RequestConfiguration.Builder with the desired test device IDs
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList(
                                "ABCDEF012345"))
                        .build();
        // Set test device IDs
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Find the banner ad container and hide it for subscribers
        adContainer = findViewById(R.id.ad_view_container);
        // The container is shown only when all four preference checks return false. GONE, unlike
        // INVISIBLE, also removes the space the container would take in the layout.
        adContainer.setVisibility((hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) ? View.GONE : View.VISIBLE);
        // Posting defers loadBanner until after the container has been attached and laid out, so
        // adContainer.getWidth() in computeAdSize can return a measured width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // A new ExerciseStepFragment is placed into content_main on first creation only.
        // the routine's own stretch and pause fragments, where the first commit has them
        StretchRoutine.ownRest(1, exercise.pause.PauseExerciseTwoFragment.class);
        StretchRoutine.ownRest(2, exercise.pause.PauseExerciseThreeFragment.class);
        StretchRoutine.ownRest(3, exercise.pause.RestFirst.class);
        StretchRoutine.ownRest(4, exercise.pause.RestSecond.class);
        StretchRoutine.ownRest(5, exercise.pause.RestThird.class);
        StretchRoutine.ownRest(6, exercise.pause.RestFirst2.class);
        StretchRoutine.ownRest(7, exercise.pause.RestSecond2.class);
        StretchRoutine.ownRest(8, exercise.pause.RestThird2.class);
        StretchRoutine.ownRest(9, exercise.pause.Ent08PauseFragment.class);
        StretchRoutine.ownRest(10, exercise.pause.Ent08SecondPauseFragment.class);
        StretchRoutine.ownRest(11, exercise.pause.PauseFragment12.class);
        StretchRoutine.ownRest(12, exercise.pause.PauseFragment13.class);
        StretchRoutine.ownRest(13, exercise.pause.PauseFragment14.class);
        StretchRoutine.ownRest(14, exercise.pause.PauseExerciseOneFragment.class);
        // The ownRest calls above run on every onCreate, including after a rotation or process
        // recreation. The first fragment is added only on a fresh start because the
        // FragmentManager restores the previous fragment from savedInstanceState; adding it again
        // would place a second fragment over the restored one.
        if (savedInstanceState == null) {
            showFragment(new ExerciseStepFragment());
        }
        // The header picture comes from a static resource id held by WEnt08, so this screen shows
        // whatever WEnt08.routineImageRes holds when onCreate runs.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(WEnt08.routineImageRes);

        findViewById(R.id.buttonInfoClases).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor builds and shows the dialog itself, so the created object is not
                // kept.
                new ExerciseInfoDialog(ActivityFrags.this);

            }
        });
        findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same confirmation that onBackPressed opens, so both ways out of the
                // routine go through one dialog.
                new CloseRoutineDialog(ActivityFrags.this);
            }
        });

            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                }
            });
        AdRequest adRequest = new AdRequest.Builder().build();

        // The interstitial is requested once per onCreate. The callback only stores or clears
        // mInterstitialAd, and nothing here requests a new ad after one is shown.
        InterstitialAd.load(this, this.getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });

    }

    // Configure Ad Banner output
    private AdView adView;

    /**
     * Assigned in onCreate before the posted loadBanner runs, so loadBanner and computeAdSize can
     * use it without a null check.
     */
    private FrameLayout adContainer;

    /**
     * Rebuilds the banner from scratch. removeAllViews keeps repeated calls from stacking several
     * AdViews in the container, and the unit id and size are set before loadAd because the AdView
     * needs both before a request.
     */
    private void loadBanner() {
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // add responsive support
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // getWidth returns 0 before the first layout pass and also when the container is GONE for
        // subscribers. In both cases the full screen width from the display metrics is used
        // instead.
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // This converts pixels to dp by dividing by the density, and the int cast truncates. For
        // example, 1080 px at density 2.75 gives 392.7, stored as 392.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks the banner height for the given width in dp and the current orientation.
        // The result is applied in loadBanner before the request.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Pauses the banner before the activity pauses. adView can still be null here if the posted
     * loadBanner has not run yet, hence the guard.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Resumes the banner only after the activity itself has resumed, which mirrors the order used
     * in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Releases the banner before the activity is torn down. The null guard covers a screen
     * destroyed before loadBanner ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Opens a private preference file whose keys are the constants taken from SubsActivity. Every
     * subscription check in this class reads from this one file.
     */
    private SharedPreferences getPrefs() {  // Use sharedPrefs for subscription info
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key was never written, so a device with no stored purchase counts as
     * unsubscribed and sees ads.
     */
    public boolean hasSubscription(String subId) {
        SharedPreferences sharedPref = getPrefs();
        return sharedPref.getBoolean(subId, false);
    }
    /**
     * Uses the same lookup as hasSubscription: a boolean under the given key, with false when the
     * key is absent.
     */
    public boolean hasPurchase(String subId) {
        SharedPreferences sharedPref = getPrefs();
        return sharedPref.getBoolean(subId, false);
    }

    // Call Fragment
    public void showFragment(Fragment fragment) {
        // replace removes whatever fragment currently sits in content_main before adding the new
        // one. The commit runs asynchronously, and the standard commit throws
        // IllegalStateException if called after the activity has saved its state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    /**
     * A static nested class that needs only a Context, so it cannot call back into the activity.
     * Constructing it is enough to display the dialog.
     */
    public static class ExerciseInfoDialog {
        public ExerciseInfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background and shape show.
            // setLayout runs after setContentView so the window spans the full width and wraps its
            // height.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Setting windowAnimations on the window attributes applies the slide style when the
            // dialog enters and leaves. Together with BOTTOM gravity, the dialog appears as a
            // sheet attached to the screen's lower edge.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Rows text01 to text15 are filled one-to-one from exercise1Title to exercise15Title,
            // so the layout must contain all fifteen ids.
            TextView text01 = dialog.findViewById(R.id.text01);
            text01.setText(WEnt08.exercise1Title);
            TextView text02 = dialog.findViewById(R.id.text02);
            text02.setText(WEnt08.exercise2Title);
            TextView text03 = dialog.findViewById(R.id.text03);
            text03.setText(WEnt08.exercise3Title);
            TextView text04 = dialog.findViewById(R.id.text04);
            text04.setText(WEnt08.exercise4Title);
            TextView text05 = dialog.findViewById(R.id.text05);
            text05.setText(WEnt08.exercise5Title);
            TextView text06 = dialog.findViewById(R.id.text06);
            text06.setText(WEnt08.exercise6Title);
            TextView text07 = dialog.findViewById(R.id.text07);
            text07.setText(WEnt08.exercise7Title);
            TextView text08 = dialog.findViewById(R.id.text08);
            text08.setText(WEnt08.exercise8Title);
            TextView text09 = dialog.findViewById(R.id.text09);
            text09.setText(WEnt08.exercise9Title);
            TextView text10 = dialog.findViewById(R.id.text10);
            text10.setText(WEnt08.exercise10Title);
            TextView text11 = dialog.findViewById(R.id.text11);
            text11.setText(WEnt08.exercise11Title);
            TextView text12 = dialog.findViewById(R.id.text12);
            text12.setText(WEnt08.exercise12Title);
            TextView text13 = dialog.findViewById(R.id.text13);
            text13.setText(WEnt08.exercise13Title);
            TextView text14 = dialog.findViewById(R.id.text14);
            text14.setText(WEnt08.exercise14Title);
            TextView text15 = dialog.findViewById(R.id.text15);
            text15.setText(WEnt08.exercise15Title);

            GifImageView gif01= dialog.findViewById(R.id.gif01);
            // Glide loads each GIF asynchronously into its view and ties the request to the given
            // Context's lifecycle. Images can therefore appear after the dialog is already
            // visible.
            Glide.with(context).load(WEnt08.exercise1Gif).into(gif01);
            GifImageView gif02= dialog.findViewById(R.id.gif02);
            Glide.with(context).load(WEnt08.exercise2Gif).into(gif02);
            GifImageView gif03= dialog.findViewById(R.id.gif03);
            Glide.with(context).load(WEnt08.exercise3Gif).into(gif03);
            GifImageView gif04= dialog.findViewById(R.id.gif04);
            Glide.with(context).load(WEnt08.exercise4Gif).into(gif04);
            GifImageView gif05= dialog.findViewById(R.id.gif05);
            Glide.with(context).load(WEnt08.exercise5Gif).into(gif05);
            GifImageView gif06= dialog.findViewById(R.id.gif06);
            Glide.with(context).load(WEnt08.exercise6Gif).into(gif06);
            GifImageView gif07= dialog.findViewById(R.id.gif07);
            Glide.with(context).load(WEnt08.exercise7Gif).into(gif07);
            GifImageView gif08= dialog.findViewById(R.id.gif08);
            Glide.with(context).load(WEnt08.exercise8Gif).into(gif08);
            GifImageView gif09= dialog.findViewById(R.id.gif09);
            Glide.with(context).load(WEnt08.exercise9Gif).into(gif09);
            GifImageView gif10= dialog.findViewById(R.id.gif10);
            Glide.with(context).load(WEnt08.exercise10Gif).into(gif10);
            GifImageView gif11= dialog.findViewById(R.id.gif11);
            Glide.with(context).load(WEnt08.exercise11Gif).into(gif11);
            GifImageView gif12= dialog.findViewById(R.id.gif12);
            Glide.with(context).load(WEnt08.exercise12Gif).into(gif12);
            GifImageView gif13= dialog.findViewById(R.id.gif13);
            Glide.with(context).load(WEnt08.exercise13Gif).into(gif13);
            GifImageView gif14= dialog.findViewById(R.id.gif14);
            Glide.with(context).load(WEnt08.exercise14Gif).into(gif14);
            GifImageView gif15= dialog.findViewById(R.id.gif15);
            Glide.with(context).load(WEnt08.exercise15Gif).into(gif15);

            TextView secs01 = dialog.findViewById(R.id.secs01);
            // Every one of the fifteen duration labels receives the same WEnt08.exerciseSeconds
            // value, so all rows show an identical duration.
            secs01.setText(WEnt08.exerciseSeconds);
            TextView secs02 = dialog.findViewById(R.id.secs02);
            secs02.setText(WEnt08.exerciseSeconds);
            TextView secs03 = dialog.findViewById(R.id.secs03);
            secs03.setText(WEnt08.exerciseSeconds);
            TextView secs04 = dialog.findViewById(R.id.secs04);
            secs04.setText(WEnt08.exerciseSeconds);
            TextView secs05 = dialog.findViewById(R.id.secs05);
            secs05.setText(WEnt08.exerciseSeconds);
            TextView secs06 = dialog.findViewById(R.id.secs06);
            secs06.setText(WEnt08.exerciseSeconds);
            TextView secs07 = dialog.findViewById(R.id.secs07);
            secs07.setText(WEnt08.exerciseSeconds);
            TextView secs08 = dialog.findViewById(R.id.secs08);
            secs08.setText(WEnt08.exerciseSeconds);
            TextView secs09 = dialog.findViewById(R.id.secs09);
            secs09.setText(WEnt08.exerciseSeconds);
            TextView secs10 = dialog.findViewById(R.id.secs10);
            secs10.setText(WEnt08.exerciseSeconds);
            TextView secs11 = dialog.findViewById(R.id.secs11);
            secs11.setText(WEnt08.exerciseSeconds);
            TextView secs12 = dialog.findViewById(R.id.secs12);
            secs12.setText(WEnt08.exerciseSeconds);
            TextView secs13 = dialog.findViewById(R.id.secs13);
            secs13.setText(WEnt08.exerciseSeconds);
            TextView secs14 = dialog.findViewById(R.id.secs14);
            secs14.setText(WEnt08.exerciseSeconds);
            TextView secs15 = dialog.findViewById(R.id.secs15);
            secs15.setText(WEnt08.exerciseSeconds);
            // show is called only after every view has been filled, so the dialog opens with
            // titles and durations already in place.
            dialog.show();
        }
    }

    /**
     * An inner, non-static class, so its click handlers can call finish, startActivity and
     * showInterstitial on the enclosing activity.
     */
    private class CloseRoutineDialog {  // Confirms leaving the routine
        private CloseRoutineDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The close icon, the continue button and a cancel tap outside the dialog all just
            // dismiss it and leave the routine running. Only buttonSalir leaves.
            ImageView closeButton = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);

            closeButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // finish only schedules this activity to close once the handler returns. The WEnt08
            // launch and the interstitial that follow therefore still run against a live activity.
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    finish();
                    startActivity(new Intent(getApplicationContext(), WEnt08.class));
                    showInterstitial();
                }
            });
            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * The condition is the same one used for the banner in onCreate. Subscribers fall into the
     * empty branch and see nothing, while others see an interstitial only if one finished loading.
     */
    private void showInterstitial() {
        if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {

        } else {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(this);
            }
        }
    }

    /**
     * super is not called, so the default back handling never finishes the activity. Leaving
     * requires the exit button in the confirmation dialog.
     */
    @Override
    public void onBackPressed() {    // Ask before closing the routine
        new CloseRoutineDialog(ActivityFrags.this);
    }

}
