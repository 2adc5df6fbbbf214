/*
 * Runs one HIIT routine screen. On creation it reads which of ten routine flags is set in the
 * "Workout" preferences, copies that routine's cover image, ten exercise titles, ten GIF sources
 * and one duration string into static fields, and then places an ExerciseFragment in the content
 * area. InfoDialog reads those static fields when it opens, so they must be assigned before it is
 * shown. Ads depend on purchase flags kept in a second preference file: a banner is loaded into
 * its container, and an interstitial loads in the background and is shown when the user leaves
 * through ExitDialog. Back press and the close button both open ExitDialog, whose exit button
 * finishes this screen and starts the matching routine activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.w;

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

import app.hiit.ExerciseFragment;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.Act01HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent02.Act02HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent03.Act03HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent04.Act04HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent05.Act05HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent06.Act06HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent07.Act07HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent08.Act08HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent09.Act09HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent10.Act10HMix;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;

public class ActFrags extends AppCompatActivity {
    /**
     * Purchase flags live in this private file, separate from the "Workout" file that holds
     * routine flags; isSubscribed and isProductUnlocked both read through it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Holds the banner. onCreate sets its visibility from the purchase flags, and its measured
     * width drives getAdSize.
     */
    private FrameLayout adContainer;
    /**
     * Created only when the posted loadBannerAd runs, so it can still be null in onPause, onResume
     * or onDestroy, which each check for null.
     */
    private com.google.android.gms.ads.AdView bannerAd;

    /**
     * Returns an anchored adaptive banner size for the current orientation, with the width in dp.
     * The width is taken from the container when it has been laid out, otherwise from the full
     * screen width.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A container that has not been laid out yet reports width 0, so the screen width in
        // pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp, as the adaptive size call expects. For example, 1080 px at
        // density 2.75 gives 392.7, which the cast truncates to 392.
        int adWidth = (int)(adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a fresh AdView on each call and clears the container first, so repeated calls leave
     * only one banner in it. The size is computed after the view is added, from the container's
     * current width.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        AdSize adSize = getAdSize();
        bannerAd.setAdSize(adSize);
        // A plain request with no extras. The ad size was set on the line before, and that must
        // happen before loadAd.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }
    /**
     * Set by the load callback at the end of onCreate, or reset to null on failure. It stays null
     * until loading finishes, so leaving before then shows no interstitial.
     */
    private InterstitialAd interstitialAd;
    /**
     * Static so the static InfoDialog, which holds no reference to this activity, can read the
     * selected routine's data. Each field is written only by the onCreate branch whose flag is the
     * first one true. If no flag is true, the fields keep whatever an earlier onCreate left, or
     * their default.
     */
    public static int imageResId;
    /**
     * Slots 01 to 09 take a routine's first nine exercises, and the slot named 15 takes its tenth.
     * Each holds the source that Glide loads in InfoDialog.
     */
    public static String gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08, gif09, gif15;
    /**
     * One duration string per routine; InfoDialog writes it next to every exercise.
     */
    public static String seconds;
    /**
     * Exercise titles, using the same slot layout as the GIF fields.
     */
    public static String text01, text02, text03, text04, text05, text06, text07, text08, text09, text15;

    /**
     * Swaps whatever is in the content_main container for the given fragment. The layout must
     * already be set, so onCreate calls this only after setContentView. commit schedules the
     * change rather than running it at once.
     */
    public void replaceContentFragment(Fragment newFragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, newFragment);
        fragmentTransaction.commit();
    }
    /**
     * The superclass is not called, so back never closes this screen by itself. It only opens the
     * exit dialog, and leaving happens through that dialog's exit button.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // Lanzar el diálogo al presionar el botón "Atrás"
        new ExitDialog(this);
    }
    /**
     * Shows the interstitial only when all four purchase flags are false and an ad has finished
     * loading. A missing key counts as false, so a user with no stored purchase sees the ad.
     */
    private void showInterstitialAd() {
        if (!isSubscribed(SubsActivity.PREF_SUB_MONTHLY) && !isSubscribed(SubsActivity.PREF_SUB_YEARLY) && !isSubscribed(SubsActivity.PREF_SUB_LIFETIME) && !isProductUnlocked(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(ActFrags.this);
            }
        }
    }
    /**
     * Reads one boolean from the purchase file, false when the key is absent. This is the same
     * lookup as isSubscribed, used here for the active-subscription key.
     */
    public boolean isProductUnlocked(String productId) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(productId, false);
    }
    /**
     * Same lookup under another name, used for the monthly, yearly and lifetime keys.
     */
    public boolean isSubscribed(String sku) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(sku, false);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced before the layout is set. setContentView must come before every
        // findViewById below.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        String TAG = "MyActivity";
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The initialization result is ignored; the ad loads below do not wait for this callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Configurar request con dispositivos de prueba
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // Registered before the banner runnable and the interstitial load run, so both requests
        // carry this configuration.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build();
        MobileAds.setRequestConfiguration(configuration);

        // Looked up before the purchase check, because that check sets its visibility.
        adContainer = findViewById(R.id.ad_view_container);

        // Verificar si se ha comprado cualquier suscripción o el producto
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isProductUnlocked(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four purchase flags hides the banner area; it is visible only when
            // all four are false.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Cargar el banner después de que se haya determinado la visibilidad
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers the load until after layout, so getAdSize can read a real
                // container width. The runnable is posted in both branches. When the container has
                // not been laid out, its width reads 0 and getAdSize falls back to the screen
                // width.
                loadBannerAd();
            }
        });


        // Obtén las preferencias compartidas
        SharedPreferences preferences = getSharedPreferences("Workout", MODE_PRIVATE);

        // Define cada variable persistente con su valor predeterminado inicial
        final boolean[] act01 = {preferences.getBoolean("act01", true)};
        // Only act01 defaults to true, so with no stored flags the first routine is chosen.
        // One-element arrays keep the values reachable from lambdas; here the flags are only read,
        // never written.
        final boolean[] act02 = {preferences.getBoolean("act02", false)};
        final boolean[] act03 = {preferences.getBoolean("act03", false)};
        final boolean[] act04 = {preferences.getBoolean("act04", false)};
        final boolean[] act05 = {preferences.getBoolean("act05", false)};
        final boolean[] act06 = {preferences.getBoolean("act06", false)};
        final boolean[] act07 = {preferences.getBoolean("act07", false)};
        final boolean[] act08 = {preferences.getBoolean("act08", false)};
        final boolean[] act09 = {preferences.getBoolean("act09", false)};
        final boolean[] act10 = {preferences.getBoolean("act10", false)};

        // Cargar los datos de la rutina activa
        if (act01[0]) {
            // The chain takes the first true flag in order from act01 to act10, so if several are
            // stored true the lowest number wins. Each routine class names its fields differently,
            // but every branch fills the same set: one image, ten titles, ten GIFs and one seconds
            // string.
            imageResId = Act01HMix.imageRes;

            text01 = Act01HMix.exercise1Title;
            text02 = Act01HMix.exercise2Title;
            text03 = Act01HMix.exercise3Title;
            text04 = Act01HMix.exercise4Title;
            text05 = Act01HMix.exercise5Title;
            text06 = Act01HMix.exercise6Title;
            text07 = Act01HMix.exercise7Title;
            text08 = Act01HMix.exercise8Title;
            text09 = Act01HMix.exercise9Title;
            // text15 receives the routine's tenth exercise; every branch maps the tenth title and
            // GIF into the 15 slots this way.
            text15 = Act01HMix.exercise10Title;

            gif01 = Act01HMix.exercise1Gif;
            gif02 = Act01HMix.exercise2Gif;
            gif03 = Act01HMix.exercise3Gif;
            gif04 = Act01HMix.exercise4Gif;
            gif05 = Act01HMix.exercise5Gif;
            gif06 = Act01HMix.exercise6Gif;
            gif07 = Act01HMix.exercise7Gif;
            gif08 = Act01HMix.exercise8Gif;
            gif09 = Act01HMix.exercise9Gif;
            gif15 = Act01HMix.exercise10Gif;

            seconds = Act01HMix.exerciseSeconds;

        } else if (act02[0]) {

            imageResId = Act02HMix.imageResId;

            text01 = Act02HMix.exerciseTitle1;
            text02 = Act02HMix.exerciseTitle2;
            text03 = Act02HMix.exerciseTitle3;
            text04 = Act02HMix.exerciseTitle4;
            text05 = Act02HMix.exerciseTitle5;
            text06 = Act02HMix.exerciseTitle6;
            text07 = Act02HMix.exerciseTitle7;
            text08 = Act02HMix.exerciseTitle8;
            text09 = Act02HMix.exerciseTitle9;
            text15 = Act02HMix.exerciseTitle15;

            gif01 = Act02HMix.exerciseGif01;
            gif02 = Act02HMix.exerciseGif02;
            gif03 = Act02HMix.exerciseGif03;
            gif04 = Act02HMix.exerciseGif04;
            gif05 = Act02HMix.exerciseGif05;
            gif06 = Act02HMix.exerciseGif06;
            gif07 = Act02HMix.exerciseGif07;
            gif08 = Act02HMix.exerciseGif08;
            gif09 = Act02HMix.exerciseGif09;
            gif15 = Act02HMix.exerciseGif15;

            seconds = Act02HMix.exerciseSeconds;

        } else if (act03[0]) {

            imageResId = Act03HMix.coverImageRes;

            text01 = Act03HMix.exercise1Title;
            text02 = Act03HMix.exercise2Title;
            text03 = Act03HMix.exercise3Title;
            text04 = Act03HMix.exercise4Title;
            text05 = Act03HMix.exercise5Title;
            text06 = Act03HMix.exercise6Title;
            text07 = Act03HMix.exercise7Title;
            text08 = Act03HMix.exercise8Title;
            text09 = Act03HMix.exercise9Title;
            text15 = Act03HMix.exercise10Title;

            gif01 = Act03HMix.exercise1Gif;
            gif02 = Act03HMix.exercise2Gif;
            gif03 = Act03HMix.exercise3Gif;
            gif04 = Act03HMix.exercise4Gif;
            gif05 = Act03HMix.exercise5Gif;
            gif06 = Act03HMix.exercise6Gif;
            gif07 = Act03HMix.exercise7Gif;
            gif08 = Act03HMix.exercise8Gif;
            gif09 = Act03HMix.exercise9Gif;
            gif15 = Act03HMix.exercise10Gif;

            seconds = Act03HMix.exerciseTime;

        } else if (act04[0]) {

            imageResId = Act04HMix.routineImage;

            text01 = Act04HMix.exerciseTitle01;
            text02 = Act04HMix.exerciseTitle02;
            text03 = Act04HMix.exerciseTitle03;
            text04 = Act04HMix.exerciseTitle04;
            text05 = Act04HMix.exerciseTitle05;
            text06 = Act04HMix.exerciseTitle06;
            text07 = Act04HMix.exerciseTitle07;
            text08 = Act04HMix.exerciseTitle08;
            text09 = Act04HMix.exerciseTitle09;
            text15 = Act04HMix.exerciseTitle15;

            gif01 = Act04HMix.exerciseGif01;
            gif02 = Act04HMix.exerciseGif02;
            gif03 = Act04HMix.exerciseGif03;
            gif04 = Act04HMix.exerciseGif04;
            gif05 = Act04HMix.exerciseGif05;
            gif06 = Act04HMix.exerciseGif06;
            gif07 = Act04HMix.exerciseGif07;
            gif08 = Act04HMix.exerciseGif08;
            gif09 = Act04HMix.exerciseGif09;
            gif15 = Act04HMix.exerciseGif15;

            seconds = Act04HMix.exerciseSeconds;

        } else if (act05[0]) {

            imageResId = Act05HMix.routineImageRes;

            text01 = Act05HMix.exercise1Title;
            text02 = Act05HMix.exercise2Title;
            text03 = Act05HMix.exercise3Title;
            text04 = Act05HMix.exercise4Title;
            text05 = Act05HMix.exercise5Title;
            text06 = Act05HMix.exercise6Title;
            text07 = Act05HMix.exercise7Title;
            text08 = Act05HMix.exercise8Title;
            text09 = Act05HMix.exercise9Title;
            text15 = Act05HMix.exercise15Title;

            gif01 = Act05HMix.exercise1Gif;
            gif02 = Act05HMix.exercise2Gif;
            gif03 = Act05HMix.exercise3Gif;
            gif04 = Act05HMix.exercise4Gif;
            gif05 = Act05HMix.exercise5Gif;
            gif06 = Act05HMix.exercise6Gif;
            gif07 = Act05HMix.exercise7Gif;
            gif08 = Act05HMix.exercise8Gif;
            gif09 = Act05HMix.exercise9Gif;
            gif15 = Act05HMix.exercise15Gif;

            seconds = Act05HMix.exerciseSeconds;

        } else if (act06[0]) {

            imageResId = Act06HMix.imageResId;

            text01 = Act06HMix.exercise01Title;
            text02 = Act06HMix.exercise02Title;
            text03 = Act06HMix.exercise03Title;
            text04 = Act06HMix.exercise04Title;
            text05 = Act06HMix.exercise05Title;
            text06 = Act06HMix.exercise06Title;
            text07 = Act06HMix.exercise07Title;
            text08 = Act06HMix.exercise08Title;
            text09 = Act06HMix.exercise09Title;
            text15 = Act06HMix.exercise15Title;

            gif01 = Act06HMix.exercise01Gif;
            gif02 = Act06HMix.exercise02Gif;
            gif03 = Act06HMix.exercise03Gif;
            gif04 = Act06HMix.exercise04Gif;
            gif05 = Act06HMix.exercise05Gif;
            gif06 = Act06HMix.exercise06Gif;
            gif07 = Act06HMix.exercise07Gif;
            gif08 = Act06HMix.exercise08Gif;
            gif09 = Act06HMix.exercise09Gif;
            gif15 = Act06HMix.exercise15Gif;

            seconds = Act06HMix.exerciseSeconds;

        } else if (act07[0]) {

            imageResId = Act07HMix.imageRes;

            text01 = Act07HMix.title01;
            text02 = Act07HMix.title02;
            text03 = Act07HMix.title03;
            text04 = Act07HMix.title04;
            text05 = Act07HMix.title05;
            text06 = Act07HMix.title06;
            text07 = Act07HMix.title07;
            text08 = Act07HMix.title08;
            text09 = Act07HMix.title09;
            text15 = Act07HMix.title15;

            gif01 = Act07HMix.gifUrl01;
            gif02 = Act07HMix.gifUrl02;
            gif03 = Act07HMix.gifUrl03;
            gif04 = Act07HMix.gifUrl04;
            gif05 = Act07HMix.gifUrl05;
            gif06 = Act07HMix.gifUrl06;
            gif07 = Act07HMix.gifUrl07;
            gif08 = Act07HMix.gifUrl08;
            gif09 = Act07HMix.gifUrl09;
            gif15 = Act07HMix.gifUrl15;

            seconds = Act07HMix.exerciseSeconds;

        } else if (act08[0]) {

            imageResId = Act08HMix.imageRes;

            text01 = Act08HMix.title01;
            text02 = Act08HMix.title02;
            text03 = Act08HMix.title03;
            text04 = Act08HMix.title04;
            text05 = Act08HMix.title05;
            text06 = Act08HMix.title06;
            text07 = Act08HMix.title07;
            text08 = Act08HMix.title08;
            text09 = Act08HMix.title09;
            text15 = Act08HMix.title15;

            gif01 = Act08HMix.gif01Url;
            gif02 = Act08HMix.gif02Url;
            gif03 = Act08HMix.gif03Url;
            gif04 = Act08HMix.gif04Url;
            gif05 = Act08HMix.gif05Url;
            gif06 = Act08HMix.gif06Url;
            gif07 = Act08HMix.gif07Url;
            gif08 = Act08HMix.gif08Url;
            gif09 = Act08HMix.gif09Url;
            gif15 = Act08HMix.gif15Url;

            seconds = Act08HMix.exerciseSeconds;

        } else if (act09[0]) {

            imageResId = Act09HMix.imageResId;

            text01 = Act09HMix.ex01Title;
            text02 = Act09HMix.ex02Title;
            text03 = Act09HMix.ex03Title;
            text04 = Act09HMix.ex04Title;
            text05 = Act09HMix.ex05Title;
            text06 = Act09HMix.ex06Title;
            text07 = Act09HMix.ex07Title;
            text08 = Act09HMix.ex08Title;
            text09 = Act09HMix.ex09Title;
            text15 = Act09HMix.ex10Title;

            gif01 = Act09HMix.ex01Gif;
            gif02 = Act09HMix.ex02Gif;
            gif03 = Act09HMix.ex03Gif;
            gif04 = Act09HMix.ex04Gif;
            gif05 = Act09HMix.ex05Gif;
            gif06 = Act09HMix.ex06Gif;
            gif07 = Act09HMix.ex07Gif;
            gif08 = Act09HMix.ex08Gif;
            gif09 = Act09HMix.ex09Gif;
            gif15 = Act09HMix.ex10Gif;

            seconds = Act09HMix.exerciseSeconds;

        } else if (act10[0]) {

            imageResId = Act10HMix.imageRes;

            text01 = Act10HMix.title01;
            text02 = Act10HMix.title02;
            text03 = Act10HMix.title03;
            text04 = Act10HMix.title04;
            text05 = Act10HMix.title05;
            text06 = Act10HMix.title06;
            text07 = Act10HMix.title07;
            text08 = Act10HMix.title08;
            text09 = Act10HMix.title09;
            text15 = Act10HMix.title15;

            gif01 = Act10HMix.gif01;
            gif02 = Act10HMix.gif02;
            gif03 = Act10HMix.gif03;
            gif04 = Act10HMix.gif04;
            gif05 = Act10HMix.gif05;
            gif06 = Act10HMix.gif06;
            gif07 = Act10HMix.gif07;
            gif08 = Act10HMix.gif08;
            gif09 = Act10HMix.gif09;
            gif15 = Act10HMix.gif15;

            seconds = Act10HMix.exerciseSeconds;

        }

        // All static fields are assigned above before the fragment is created, and the cover image
        // reads imageResId only after that assignment.
        replaceContentFragment(new ExerciseFragment());
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageResId);

        ImageView buttonInfoClases = findViewById(R.id.buttonInfoClases);
        // InfoDialog reads the static fields at the moment it is opened, so it shows whichever
        // routine the last onCreate selected.
        buttonInfoClases.setOnClickListener(v -> new InfoDialog(ActFrags.this));

        // Configurar el botón de cerrar para mostrar el diálogo de salida
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Opens the same dialog as the back press.
        buttonClose.setOnClickListener(view -> new ExitDialog(ActFrags.this));

        // Inicializar el SDK de Google AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Loads the interstitial in the background from the unit id in resources. The callback
        // only stores the result; showing happens later in showInterstitialAd.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves the field null, which showInterstitialAd treats as
                        // nothing to show.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * A non-static inner class, so its handlers can call finish, startActivity and
     * showInterstitialAd on the enclosing activity. All work happens in the constructor, which
     * builds, wires and shows the dialog; the instance itself is not kept.
     */
    private class ExitDialog {

        private ExitDialog(Context context) {
            // Crear la vista del diálogo
            final Dialog dialog = new Dialog(context);
            // The no-title feature must be requested before setContentView. The transparent
            // background, full width, bottom gravity and animation style together give a panel
            // anchored to the bottom edge.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Obtén las preferencias compartidas
            SharedPreferences preferences = getSharedPreferences("Workout", MODE_PRIVATE);

            // Define cada variable persistente con su valor predeterminado inicial
            final boolean[] act01 = {preferences.getBoolean("act01", true)};
            // The flags are read again when the dialog opens, with the same defaults as onCreate,
            // and the exit handler below captures them.
            final boolean[] act02 = {preferences.getBoolean("act02", false)};
            final boolean[] act03 = {preferences.getBoolean("act03", false)};
            final boolean[] act04 = {preferences.getBoolean("act04", false)};
            final boolean[] act05 = {preferences.getBoolean("act05", false)};
            final boolean[] act06 = {preferences.getBoolean("act06", false)};
            final boolean[] act07 = {preferences.getBoolean("act07", false)};
            final boolean[] act08 = {preferences.getBoolean("act08", false)};
            final boolean[] act09 = {preferences.getBoolean("act09", false)};
            final boolean[] act10 = {preferences.getBoolean("act10", false)};


            // Configurar los botones del diálogo
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);

            // The close icon and the continue button both only dismiss the dialog, leaving the
            // workout screen in place.
            buttonCerrar.setOnClickListener(view -> dialog.dismiss());
            // finish() only marks this activity to close, so the code after it still runs: the
            // dialog is dismissed, the routine activity for the first true flag is started, and
            // then showInterstitialAd is called. With act01 defaulting to true, the else branch
            // runs only when act01 is stored false and no later flag is true. That branch starts
            // nothing but still calls showInterstitialAd.
            buttonSalir.setOnClickListener(view -> {
                // Finalizar la actividad actual
                finish();

                dialog.dismiss(); // Cerrar el diálogo

                // Lógica para seleccionar la actividad
                if (act01[0]) {
                    // Each branch opens the routine class matching the one onCreate used to fill
                    // the static fields, as long as the stored flags have not changed in between.
                    Intent intent = new Intent(getApplicationContext(), Act01HMix.class);
                    startActivity(intent);
                } else if (act02[0]) {
                    Intent intent = new Intent(getApplicationContext(), Act02HMix.class);
                    startActivity(intent);
                } else if (act03[0]) {
                    Intent intent = new Intent(getApplicationContext(), Act03HMix.class);
                    startActivity(intent);
                } else if (act04[0]) {
                    Intent intent = new Intent(getApplicationContext(), Act04HMix.class);
                    startActivity(intent);
                } else if (act05[0]) {
                    Intent intent = new Intent(getApplicationContext(), Act05HMix.class);
                    startActivity(intent);
                } else if (act06[0]) {
                    Intent intent = new Intent(getApplicationContext(), Act06HMix.class);
                    startActivity(intent);
                } else if (act07[0]) {
                    Intent intent = new Intent(getApplicationContext(), Act07HMix.class);
                    startActivity(intent);
                } else if (act08[0]) {
                    Intent intent = new Intent(getApplicationContext(), Act08HMix.class);
                    startActivity(intent);
                } else if (act09[0]) {
                    Intent intent = new Intent(getApplicationContext(), Act09HMix.class);
                    startActivity(intent);
                } else if (act10[0]) {
                    Intent intent = new Intent(getApplicationContext(), Act10HMix.class);
                    startActivity(intent);
                } else {

                    // Lógica para mostrar el anuncio intersticial
                    showInterstitialAd();

                    // Returns right after the ad call so the shared showInterstitialAd call below
                    // is not reached a second time.
                    return;
                }

                // Lógica para mostrar el anuncio intersticial
                showInterstitialAd();
            });

            buttonContinuar.setOnClickListener(v -> dialog.dismiss());

            // Mostrar el diálogo
            dialog.show();
        }
    }

    /**
     * A static class taking any Context. It has no link to an activity instance and gets the
     * routine data only from ActFrags' static fields. The constructor builds and shows the dialog
     * at once, so callers just create an instance.
     */
    public static class InfoDialog {

        public InfoDialog( Context context) {
            // Crear la vista del diálogo
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The layout must contain every id looked up below: ten titles, ten GIF views and ten
            // seconds labels. For a missing one, findViewById returns null and the next call on it
            // throws.
            dialog.setContentView(R.layout.dialog_clases_no_equip_hiit);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Configurar el botón para cerrar el diálogo
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);

            buttonCerrar.setOnClickListener(view -> dialog.dismiss());

            // Titles go in slot order 01 to 09 and then 15, matching the static fields one to one.
            TextView text01 = dialog.findViewById(R.id.text01);
            text01.setText(ActFrags.text01);
            TextView text02 = dialog.findViewById(R.id.text02);
            text02.setText(ActFrags.text02);
            TextView text03 = dialog.findViewById(R.id.text03);
            text03.setText(ActFrags.text03);
            TextView text04 = dialog.findViewById(R.id.text04);
            text04.setText(ActFrags.text04);
            TextView text05 = dialog.findViewById(R.id.text05);
            text05.setText(ActFrags.text05);
            TextView text06 = dialog.findViewById(R.id.text06);
            text06.setText(ActFrags.text06);
            TextView text07 = dialog.findViewById(R.id.text07);
            text07.setText(ActFrags.text07);
            TextView text08 = dialog.findViewById(R.id.text08);
            text08.setText(ActFrags.text08);
            TextView text09 = dialog.findViewById(R.id.text09);
            text09.setText(ActFrags.text09);
            TextView text15 = dialog.findViewById(R.id.text15);
            text15.setText(ActFrags.text15);

            // Glide loads each GIF source asynchronously into its view, tied to the lifecycle of
            // the given context, so the loads do not hold up showing the dialog.
            GifImageView gifImage01 = dialog.findViewById(R.id.gif01);
            Glide.with(context).load(ActFrags.gif01).into(gifImage01);

            GifImageView gifImage02 = dialog.findViewById(R.id.gif02);
            Glide.with(context).load(ActFrags.gif02).into(gifImage02);

            GifImageView gifImage03 = dialog.findViewById(R.id.gif03);
            Glide.with(context).load(ActFrags.gif03).into(gifImage03);

            GifImageView gifImage04 = dialog.findViewById(R.id.gif04);
            Glide.with(context).load(ActFrags.gif04).into(gifImage04);

            GifImageView gifImage05 = dialog.findViewById(R.id.gif05);
            Glide.with(context).load(ActFrags.gif05).into(gifImage05);

            GifImageView gifImage06 = dialog.findViewById(R.id.gif06);
            Glide.with(context).load(ActFrags.gif06).into(gifImage06);

            GifImageView gifImage07 = dialog.findViewById(R.id.gif07);
            Glide.with(context).load(ActFrags.gif07).into(gifImage07);

            GifImageView gifImage08 = dialog.findViewById(R.id.gif08);
            Glide.with(context).load(ActFrags.gif08).into(gifImage08);

            GifImageView gifImage09 = dialog.findViewById(R.id.gif09);
            Glide.with(context).load(ActFrags.gif09).into(gifImage09);

            GifImageView gifImage15 = dialog.findViewById(R.id.gif15);
            Glide.with(context).load(ActFrags.gif15).into(gifImage15);

            // Every exercise row shows the same seconds value, because each routine stores one
            // duration for all of its exercises.
            TextView secs01 = dialog.findViewById(R.id.secs01);
            secs01.setText(ActFrags.seconds);
            TextView secs02 = dialog.findViewById(R.id.secs02);
            secs02.setText(ActFrags.seconds);
            TextView secs03 = dialog.findViewById(R.id.secs03);
            secs03.setText(ActFrags.seconds);
            TextView secs04 = dialog.findViewById(R.id.secs04);
            secs04.setText(ActFrags.seconds);
            TextView secs05 = dialog.findViewById(R.id.secs05);
            secs05.setText(ActFrags.seconds);
            TextView secs06 = dialog.findViewById(R.id.secs06);
            secs06.setText(ActFrags.seconds);
            TextView secs07 = dialog.findViewById(R.id.secs07);
            secs07.setText(ActFrags.seconds);
            TextView secs08 = dialog.findViewById(R.id.secs08);
            secs08.setText(ActFrags.seconds);
            TextView secs09 = dialog.findViewById(R.id.secs09);
            secs09.setText(ActFrags.seconds);
            TextView secs15 = dialog.findViewById(R.id.secs15);
            secs15.setText(ActFrags.seconds);

            // Mostrar el diálogo
            dialog.show();
        }
    }
    /**
     * Pauses the banner before the superclass call. bannerAd is null if the posted load has not
     * run yet.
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
        // Resumes the banner after the superclass call, the reverse of the order in onPause.
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the banner before the superclass call, so it is released along with the
        // activity; the interstitial is not handled here.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
