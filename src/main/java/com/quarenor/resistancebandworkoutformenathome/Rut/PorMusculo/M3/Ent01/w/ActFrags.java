/*
 * Runs one workout screen for the routine chosen through the "Workout" preferences: onCreate
 * copies that routine's image, fifteen titles, fifteen GIF references and one seconds value from
 * the matching M3_nAct class into static fields. It then places WorkoutTimerFragment in the
 * content container, and wires the info and close buttons to bottom-sheet style dialogs.
 * InfoDialog reads the static fields, so it shows whatever the most recent onCreate stored. Ads
 * are shown only when none of the four subscription flags in the "MyPrf2023_1" preferences is
 * true. The adaptive banner loads after the first layout pass, and the interstitial is requested
 * in onCreate and shown only when the user leaves through the exit dialog.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.w;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.exercise21.WorkoutTimerFragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.M3_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent02.M3_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent03.M3_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent04.M3_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent05.M3_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent06.M3_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent07.M3_7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ActFrags extends AppCompatActivity {

    /**
     * Drawable resource id for the header image, copied from the selected routine class in
     * onCreate and set on R.id.image right after the copy.
     */
    public static int imageRes;
    /**
     * Static so that the static InfoDialog can read them without an activity reference. If no
     * routine flag matches, they keep the values from the previous onCreate, or null before any
     * assignment.
     */
    public static String caption01,caption02,caption03,caption04,caption05,
            caption06,caption07,caption08,caption09,caption10,
            caption11,caption12,caption13,caption14, caption15,
            gifUrl01,gifUrl02,gifUrl03,gifUrl04,gifUrl05,
            gifUrl06,gifUrl07,gifUrl08,gifUrl09,gifUrl10,
            gifUrl11,gifUrl12,gifUrl13,gifUrl14,gifUrl15,seconds;

    /**
     * Created only when the posted runnable runs loadBannerAd, so it is null until then and the
     * lifecycle methods must check for null.
     */
    private AdView bannerAd;
    /**
     * Holds the banner; its visibility reflects the subscription state, and its measured width
     * drives the banner size.
     */
    private FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the orientation-specific adaptive banner size is
        // computed for portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);


        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts SDK initialization asynchronously with an empty callback. Ad loads below do not
        // wait for it to complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed device id as a test device in the global request configuration, so
        // requests from that device receive test ads.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one true flag counts as subscribed, and each flag defaults to false when unset. For
        // example, only the yearly flag being true is enough to hide the container.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isBoolPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        }else{
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers the banner load until after the container has been laid out, so that
        // buildAdSize can read a real width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        // Routine selection flags. Only act01 defaults to true, so with nothing stored the first
        // routine is used.
        SharedPreferences prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        // Each flag sits in a one-element array; the arrays are read only once, by the if/else
        // chain below.
        boolean[] act01 = {prefs.getBoolean("act01", true)};
        boolean[] act02 = {prefs.getBoolean("act02", false)};
        boolean[] act03 = {prefs.getBoolean("act03", false)};
        boolean[] act04 = {prefs.getBoolean("act04", false)};
        boolean[] act05 = {prefs.getBoolean("act05", false)};
        boolean[] act06 = {prefs.getBoolean("act06", false)};
        boolean[] act07 = {prefs.getBoolean("act07", false)};

        // The first true flag in the order act01 to act07 wins. If act01 and act04 are both true,
        // routine 1 is loaded and act04 is ignored.
        if (act01[0]) {
            imageRes = M3_1Act.imageResId;
            caption01 = M3_1Act.exerciseTitle1;
            caption02 = M3_1Act.exerciseTitle2;
            caption03 = M3_1Act.exerciseTitle3;
            caption04 = M3_1Act.exerciseTitle4;
            caption05 = M3_1Act.exerciseTitle5;
            caption06 = M3_1Act.exerciseTitle6;
            caption07 = M3_1Act.exerciseTitle7;
            caption08 = M3_1Act.exerciseTitle8;
            caption09 = M3_1Act.exerciseTitle9;
            caption10 = M3_1Act.exerciseTitle10;
            caption11 = M3_1Act.exerciseTitle11;
            caption12 = M3_1Act.exerciseTitle12;
            caption13 = M3_1Act.exerciseTitle13;
            caption14 = M3_1Act.exerciseTitle14;
            caption15 = M3_1Act.exerciseTitle15;
            gifUrl01 = M3_1Act.exerciseGif1;
            gifUrl02 = M3_1Act.exerciseGif2;
            gifUrl03 = M3_1Act.exerciseGif3;
            gifUrl04 = M3_1Act.exerciseGif4;
            gifUrl05 = M3_1Act.exerciseGif5;
            gifUrl06 = M3_1Act.exerciseGif6;
            gifUrl07 = M3_1Act.exerciseGif7;
            gifUrl08 = M3_1Act.exerciseGif8;
            gifUrl09 = M3_1Act.exerciseGif9;
            gifUrl10 = M3_1Act.exerciseGif10;
            gifUrl11 = M3_1Act.exerciseGif11;
            gifUrl12 = M3_1Act.exerciseGif12;
            gifUrl13 = M3_1Act.exerciseGif13;
            gifUrl14 = M3_1Act.exerciseGif14;
            gifUrl15 = M3_1Act.exerciseGif15;
            // seconds is a single String for the whole routine; InfoDialog writes it into all
            // fifteen rows.
            seconds = M3_1Act.workSeconds;
        }else if (act02[0]) {
            imageRes = M3_2Act.imageResId;
            caption01 = M3_2Act.exerciseTitle01;
            caption02 = M3_2Act.exerciseTitle02;
            caption03 = M3_2Act.exerciseTitle03;
            caption04 = M3_2Act.exerciseTitle04;
            caption05 = M3_2Act.exerciseTitle05;
            caption06 = M3_2Act.exerciseTitle06;
            caption07 = M3_2Act.exerciseTitle07;
            caption08 = M3_2Act.exerciseTitle08;
            caption09 = M3_2Act.exerciseTitle09;
            caption10 = M3_2Act.exerciseTitle10;
            caption11 = M3_2Act.exerciseTitle11;
            caption12 = M3_2Act.exerciseTitle12;
            caption13 = M3_2Act.exerciseTitle13;
            caption14 = M3_2Act.exerciseTitle14;
            caption15 = M3_2Act.exerciseTitle15;
            gifUrl01 = M3_2Act.exerciseGif01;
            gifUrl02 = M3_2Act.exerciseGif02;
            gifUrl03 = M3_2Act.exerciseGif03;
            gifUrl04 = M3_2Act.exerciseGif04;
            gifUrl05 = M3_2Act.exerciseGif05;
            gifUrl06 = M3_2Act.exerciseGif06;
            gifUrl07 = M3_2Act.exerciseGif07;
            gifUrl08 = M3_2Act.exerciseGif08;
            gifUrl09 = M3_2Act.exerciseGif09;
            gifUrl10 = M3_2Act.exerciseGif10;
            gifUrl11 = M3_2Act.exerciseGif11;
            gifUrl12 = M3_2Act.exerciseGif12;
            gifUrl13 = M3_2Act.exerciseGif13;
            gifUrl14 = M3_2Act.exerciseGif14;
            gifUrl15 = M3_2Act.exerciseGif15;
            seconds = M3_2Act.exerciseSeconds;
        }else if (act03[0]) {
            imageRes = M3_3Act.imageRes;
            caption01 = M3_3Act.exerciseTitle1;
            caption02 = M3_3Act.exerciseTitle2;
            caption03 = M3_3Act.exerciseTitle3;
            caption04 = M3_3Act.exerciseTitle4;
            caption05 = M3_3Act.exerciseTitle5;
            caption06 = M3_3Act.exerciseTitle6;
            caption07 = M3_3Act.exerciseTitle7;
            caption08 = M3_3Act.exerciseTitle8;
            caption09 = M3_3Act.exerciseTitle9;
            caption10 = M3_3Act.exerciseTitle11;
            caption11 = M3_3Act.exerciseTitle12;
            caption12 = M3_3Act.exerciseTitle13;
            caption13 = M3_3Act.exerciseTitle14;
            caption14 = M3_3Act.exerciseTitle15;
            caption15 = M3_3Act.exerciseTitle16;
            gifUrl01 = M3_3Act.exerciseGif1;
            gifUrl02 = M3_3Act.exerciseGif2;
            gifUrl03 = M3_3Act.exerciseGif3;
            gifUrl04 = M3_3Act.exerciseGif4;
            gifUrl05 = M3_3Act.exerciseGif5;
            gifUrl06 = M3_3Act.exerciseGif6;
            gifUrl07 = M3_3Act.exerciseGif7;
            gifUrl08 = M3_3Act.exerciseGif8;
            gifUrl09 = M3_3Act.exerciseGif9;
            gifUrl10 = M3_3Act.exerciseGif10;
            gifUrl11 = M3_3Act.exerciseGif11;
            gifUrl12 = M3_3Act.exerciseGif12;
            gifUrl13 = M3_3Act.exerciseGif13;
            gifUrl14 = M3_3Act.exerciseGif14;
            gifUrl15 = M3_3Act.exerciseGif15;
            seconds = M3_3Act.exerciseSeconds;
        }else if (act04[0]) {
            imageRes = M3_4Act.imageRes;
            caption01 = M3_4Act.exerciseTitle1;
            caption02 = M3_4Act.exerciseTitle2;
            caption03 = M3_4Act.exerciseTitle3;
            caption04 = M3_4Act.exerciseTitle4;
            caption05 = M3_4Act.exerciseTitle5;
            caption06 = M3_4Act.exerciseTitle6;
            caption07 = M3_4Act.exerciseTitle7;
            caption08 = M3_4Act.exerciseTitle8;
            caption09 = M3_4Act.exerciseTitle9;
            caption10 = M3_4Act.exerciseTitle10;
            caption11 = M3_4Act.exerciseTitle11;
            caption12 = M3_4Act.exerciseTitle12;
            caption13 = M3_4Act.exerciseTitle13;
            caption14 = M3_4Act.exerciseTitle14;
            caption15 = M3_4Act.exerciseTitle15;
            gifUrl01 = M3_4Act.exerciseGif1;
            gifUrl02 = M3_4Act.exerciseGif2;
            gifUrl03 = M3_4Act.exerciseGif3;
            gifUrl04 = M3_4Act.exerciseGif4;
            gifUrl05 = M3_4Act.exerciseGif5;
            gifUrl06 = M3_4Act.exerciseGif6;
            gifUrl07 = M3_4Act.exerciseGif7;
            gifUrl08 = M3_4Act.exerciseGif8;
            gifUrl09 = M3_4Act.exerciseGif9;
            gifUrl10 = M3_4Act.exerciseGif10;
            gifUrl11 = M3_4Act.exerciseGif11;
            gifUrl12 = M3_4Act.exerciseGif12;
            gifUrl13 = M3_4Act.exerciseGif13;
            gifUrl14 = M3_4Act.exerciseGif14;
            gifUrl15 = M3_4Act.exerciseGif15;
            seconds = M3_4Act.workSeconds;
        }else if (act05[0]) {
            imageRes = M3_5Act.imageResId;
            caption01 = M3_5Act.exerciseTitle01;
            caption02 = M3_5Act.exerciseTitle02;
            caption03 = M3_5Act.exerciseTitle03;
            caption04 = M3_5Act.exerciseTitle04;
            caption05 = M3_5Act.exerciseTitle05;
            caption06 = M3_5Act.exerciseTitle06;
            caption07 = M3_5Act.exerciseTitle07;
            caption08 = M3_5Act.exerciseTitle08;
            caption09 = M3_5Act.exerciseTitle09;
            caption10 = M3_5Act.exerciseTitle10;
            caption11 = M3_5Act.exerciseTitle11;
            caption12 = M3_5Act.exerciseTitle12;
            caption13 = M3_5Act.exerciseTitle13;
            caption14 = M3_5Act.exerciseTitle14;
            caption15 = M3_5Act.exerciseTitle15;
            gifUrl01 = M3_5Act.exerciseGif01;
            gifUrl02 = M3_5Act.exerciseGif02;
            gifUrl03 = M3_5Act.exerciseGif03;
            gifUrl04 = M3_5Act.exerciseGif04;
            gifUrl05 = M3_5Act.exerciseGif05;
            gifUrl06 = M3_5Act.exerciseGif06;
            gifUrl07 = M3_5Act.exerciseGif07;
            gifUrl08 = M3_5Act.exerciseGif08;
            gifUrl09 = M3_5Act.exerciseGif09;
            gifUrl10 = M3_5Act.exerciseGif10;
            gifUrl11 = M3_5Act.exerciseGif11;
            gifUrl12 = M3_5Act.exerciseGif12;
            gifUrl13 = M3_5Act.exerciseGif13;
            gifUrl14 = M3_5Act.exerciseGif14;
            gifUrl15 = M3_5Act.exerciseGif15;
            seconds = M3_5Act.timeExercise;
        }else if (act06[0]) {
            imageRes = M3_6Act.exerciseImageRes;
            caption01 = M3_6Act.exercise01Title;
            caption02 = M3_6Act.exercise02Title;
            caption03 = M3_6Act.exercise03Title;
            caption04 = M3_6Act.exercise04Title;
            caption05 = M3_6Act.exercise05Title;
            caption06 = M3_6Act.exercise06Title;
            caption07 = M3_6Act.exercise07Title;
            caption08 = M3_6Act.exercise08Title;
            caption09 = M3_6Act.exercise09Title;
            caption10 = M3_6Act.exercise10Title;
            caption11 = M3_6Act.exercise11Title;
            caption12 = M3_6Act.exercise12Title;
            caption13 = M3_6Act.exercise13Title;
            caption14 = M3_6Act.exercise14Title;
            caption15 = M3_6Act.exercise15Title;
            gifUrl01 = M3_6Act.exercise01Gif;
            gifUrl02 = M3_6Act.exercise02Gif;
            gifUrl03 = M3_6Act.exercise03Gif;
            gifUrl04 = M3_6Act.exercise04Gif;
            gifUrl05 = M3_6Act.exercise05Gif;
            gifUrl06 = M3_6Act.exercise06Gif;
            gifUrl07 = M3_6Act.exercise07Gif;
            gifUrl08 = M3_6Act.exercise08Gif;
            gifUrl09 = M3_6Act.exercise09Gif;
            gifUrl10 = M3_6Act.exercise10Gif;
            gifUrl11 = M3_6Act.exercise11Gif;
            gifUrl12 = M3_6Act.exercise12Gif;
            gifUrl13 = M3_6Act.exercise13Gif;
            gifUrl14 = M3_6Act.exercise14Gif;
            gifUrl15 = M3_6Act.exercise15Gif;
            seconds = M3_6Act.exerciseSeconds;
        }else if (act07[0]) {
            imageRes = M3_7Act.routineImage;
            caption01 = M3_7Act.exerciseTitle1;
            caption02 = M3_7Act.exerciseTitle2;
            caption03 = M3_7Act.exerciseTitle3;
            caption04 = M3_7Act.exerciseTitle4;
            caption05 = M3_7Act.exerciseTitle5;
            caption06 = M3_7Act.exerciseTitle6;
            caption07 = M3_7Act.exerciseTitle7;
            caption08 = M3_7Act.exerciseTitle8;
            caption09 = M3_7Act.exerciseTitle9;
            caption10 = M3_7Act.exerciseTitle10;
            caption11 = M3_7Act.exerciseTitle11;
            caption12 = M3_7Act.exerciseTitle12;
            caption13 = M3_7Act.exerciseTitle13;
            caption14 = M3_7Act.exerciseTitle14;
            caption15 = M3_7Act.exerciseTitle15;
            gifUrl01 = M3_7Act.exerciseGif1;
            gifUrl02 = M3_7Act.exerciseGif2;
            gifUrl03 = M3_7Act.exerciseGif3;
            gifUrl04 = M3_7Act.exerciseGif4;
            gifUrl05 = M3_7Act.exerciseGif5;
            gifUrl06 = M3_7Act.exerciseGif6;
            gifUrl07 = M3_7Act.exerciseGif7;
            gifUrl08 = M3_7Act.exerciseGif8;
            gifUrl09 = M3_7Act.exerciseGif9;
            gifUrl10 = M3_7Act.exerciseGif10;
            gifUrl11 = M3_7Act.exerciseGif11;
            gifUrl12 = M3_7Act.exerciseGif12;
            gifUrl13 = M3_7Act.exerciseGif13;
            gifUrl14 = M3_7Act.exerciseGif14;
            gifUrl15 = M3_7Act.exerciseGif15;
            // If none of the seven flags is true, no branch runs and every static field keeps its
            // earlier value.
            seconds = M3_7Act.timeExercise;
        }


            //mostrar fragmento
        if (savedInstanceState == null) {
            // Adds the timer fragment only on first creation. After recreation the fragment
            // manager restores the existing fragment, and replacing it here would discard that
            // restored instance and its state.
            showFragment(new WorkoutTimerFragment());
        }

        //reemplazo la imagen
        ImageView iv = findViewById(R.id.image);
        // Uses the imageRes chosen above. It must come after the routine copy, or it would show
        // the previous routine's image.
        iv.setImageResource(imageRes);

        ImageView buttonInfo = findViewById(R.id.buttonInfoClases);
        //click on info button
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shows itself from its constructor, so creating the instance is all
                // that is needed.
                new InfoDialog(ActFrags.this);
            }
        });
        //click on close button
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon and the back button both open the same exit confirmation.
                new ExitDialog(ActFrags.this);
            }
        });




        //inicializar anuncio
        MobileAds.initialize(this, new OnInitializationCompleteListener(){
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Interstitial loading starts as soon as the screen opens, so that an ad may be ready by
        // the time the user exits.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Stores the loaded ad for showInterstitialIfAllowed. If the user exits
                        // before this callback fires, no interstitial is shown.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clears any reference on failure, so the show step skips the ad instead
                        // of using a stale object.
                        interstitialAd = null;
                    }
                });

    }

    /**
     * Written only by the load callbacks and read only by showInterstitialIfAllowed; it stays null
     * until a load succeeds.
     */
    private InterstitialAd interstitialAd;

    /**
     * Converts the available width from pixels to density-independent units, which is what the
     * adaptive banner API expects.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth returns 0 before layout, and also when the container is GONE for subscribers.
        // Both cases fall back to the full screen width.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Worked example: a 1080 px width at density 2.625 gives 411.43, which the int cast
        // truncates to 411 dp.
        int adWidth = (int) (adWidthPixels / density);
        // Returns an anchored adaptive banner size for the current orientation at that width; the
        // SDK chooses the height.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a fresh AdView each time it is called, and the SDK requires the unit id and size to
     * be set before loadAd.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first means repeated calls leave only the newest banner attached.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        // The size is computed after the AdView is attached but from the container's width, so it
        // reflects the post-layout measurement.
        AdSize adSize = buildAdSize();
        bannerAd.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    /**
     * Subscription flags live in their own preferences file, separate from the "Workout" file that
     * holds the routine flags.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Returns false when the key is missing, so a user with no stored subscription data is treated
     * as not subscribed.
     */
    public boolean isPrefEnabled(String prefKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefKey, false);
    }

    /**
     * Reads from the same file with the same default of false; it is used for the
     * active-subscription flag.
     */
    public boolean isBoolPrefTrue(String prefKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefKey, false);
    }

    /**
     * Applies the same four-flag subscription check as onCreate, then shows the ad only if a load
     * has completed. Otherwise it does nothing.
     */
    private void showInterstitialIfAllowed() {
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY)
                || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME)
                || isBoolPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            return;
        }
        if (interstitialAd != null) {
            // Shown after the exit handler has already called finish and started the routine
            // screen. The ad is displayed over the activity that is closing.
            interstitialAd.show(ActFrags.this);
        }
    }

    /** Mostrar fragmento en contenedor **/
    public void showFragment(Fragment fragmento) {
        // Replaces whatever sits in R.id.content_main with the given fragment.
        FragmentTransaction transaccion = getSupportFragmentManager().beginTransaction();
        transaccion.replace(R.id.content_main, fragmento);
        // commit is asynchronous, so the fragment is attached on a later main-thread pass rather
        // than before this method returns.
        transaccion.commit();
    }

    //el botón atrás muestra el diálogo de salida
    @Override
    public void onBackPressed() {
        // Does not call super, so back never closes the screen directly; the user must confirm
        // with the exit button in the dialog.
        new ExitDialog(this);
    }

    /** pop up para finish **/
    private class ExitDialog {
        /**
         * Builds and shows a bottom-anchored, full-width, untitled dialog with a transparent
         * background. Each call creates a new dialog.
         */
        private ExitDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so tapping outside the dialog or pressing back dismisses it, the same as
            // the close icon and the continue button.
            dialog.setCancelable(true);
            // Window settings depend on setContentView and the title feature request;
            // requestWindowFeature must come before content is set, or the platform throws.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The routine flags are re-read when the dialog is built, so the exit target matches
            // the preferences at that moment, not at onCreate.
            SharedPreferences prefs = getSharedPreferences("Workout", MODE_PRIVATE);
            boolean[] act01 = {prefs.getBoolean("act01", true)};
            boolean[] act02 = {prefs.getBoolean("act02", false)};
            boolean[] act03 = {prefs.getBoolean("act03", false)};
            boolean[] act04 = {prefs.getBoolean("act04", false)};
            boolean[] act05 = {prefs.getBoolean("act05", false)};
            boolean[] act06 = {prefs.getBoolean("act06", false)};
            boolean[] act07 = {prefs.getBoolean("act07", false)};

            ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
            Button buttonExit = dialog.findViewById(R.id.buttonSalir);
            Button buttonNext = dialog.findViewById(R.id.buttonContinuar);

            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            buttonExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish only marks this activity to close once the click returns, so the
                    // startActivity calls below still run from it.
                    finish();
                    dialog.dismiss();
                    // Uses the same first-true-wins order as onCreate, so the user returns to the
                    // overview of the routine they were running.
                    if (act01[0]) {
                        Intent start = new Intent(getApplicationContext(), M3_1Act.class);
                        startActivity(start);
                    }else if (act02[0]) {
                        Intent start = new Intent(getApplicationContext(), M3_2Act.class);
                        startActivity(start);
                    }else if (act03[0]) {
                        Intent start = new Intent(getApplicationContext(), M3_3Act.class);
                        startActivity(start);
                    }else if (act04[0]) {
                        Intent start = new Intent(getApplicationContext(), M3_4Act.class);
                        startActivity(start);
                    }else if (act05[0]) {
                        Intent start = new Intent(getApplicationContext(), M3_5Act.class);
                        startActivity(start);
                    }else if (act06[0]) {
                        Intent start = new Intent(getApplicationContext(), M3_6Act.class);
                        startActivity(start);
                    }else if (act07[0]) {
                        Intent start = new Intent(getApplicationContext(), M3_7Act.class);
                        startActivity(start);
                    }else {
                        showInterstitialIfAllowed();
                        return;
                    }
                    // Every exit path runs the ad check once, after navigation has been requested.
                    showInterstitialIfAllowed();
                }
            });
            // Continue only closes the dialog and leaves the workout running.
            buttonNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Nothing is returned to the caller; the dialog lives on through its own window until
            // dismissed.
            dialog.show();
        }
    }

    /** muestra el dialog de intrucciones **/
    public static class InfoDialog {
        /**
         * Fills fifteen title, GIF and seconds rows from the static fields, so it reflects the
         * routine chosen by the latest onCreate. The layout must contain every id used below, or
         * the matching findViewById returns null and the setText or into call fails.
         */
        public InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            TextView info01 = dialog.findViewById(R.id.text01);
            TextView info02 = dialog.findViewById(R.id.text02);
            TextView info03 = dialog.findViewById(R.id.text03);
            TextView info04 = dialog.findViewById(R.id.text04);
            TextView info05 = dialog.findViewById(R.id.text05);
            TextView info06 = dialog.findViewById(R.id.text06);
            TextView info07 = dialog.findViewById(R.id.text07);
            TextView info08 = dialog.findViewById(R.id.text08);
            TextView info09 = dialog.findViewById(R.id.text09);
            TextView info10 = dialog.findViewById(R.id.text10);
            TextView info11 = dialog.findViewById(R.id.text11);
            TextView info12 = dialog.findViewById(R.id.text12);
            TextView info13 = dialog.findViewById(R.id.text13);
            TextView info14 = dialog.findViewById(R.id.text14);
            TextView info15 = dialog.findViewById(R.id.text15);

            // Row n takes captionNN, matched by number; the routine branches in onCreate decide
            // which source field lands in each slot.
            info01.setText(caption01);
            info02.setText(caption02);
            info03.setText(caption03);
            info04.setText(caption04);
            info05.setText(caption05);
            info06.setText(caption06);
            info07.setText(caption07);
            info08.setText(caption08);
            info09.setText(caption09);
            info10.setText(caption10);
            info11.setText(caption11);
            info12.setText(caption12);
            info13.setText(caption13);
            info14.setText(caption14);
            info15.setText(caption15);

            GifImageView gif01 = dialog.findViewById(R.id.gif01);
            // Glide loads each GIF asynchronously and binds the request to the given context, so
            // the loads follow that context's lifecycle.
            Glide.with(context).load(gifUrl01).into(gif01);
            GifImageView gif02 = dialog.findViewById(R.id.gif02);
            Glide.with(context).load(gifUrl02).into(gif02);
            GifImageView gif03 = dialog.findViewById(R.id.gif03);
            Glide.with(context).load(gifUrl03).into(gif03);
            GifImageView gif04 = dialog.findViewById(R.id.gif04);
            Glide.with(context).load(gifUrl04).into(gif04);
            GifImageView gif05 = dialog.findViewById(R.id.gif05);
            Glide.with(context).load(gifUrl05).into(gif05);
            GifImageView gif06 = dialog.findViewById(R.id.gif06);
            Glide.with(context).load(gifUrl06).into(gif06);
            GifImageView gif07 = dialog.findViewById(R.id.gif07);
            Glide.with(context).load(gifUrl07).into(gif07);
            GifImageView gif08 = dialog.findViewById(R.id.gif08);
            Glide.with(context).load(gifUrl08).into(gif08);
            GifImageView gif09 = dialog.findViewById(R.id.gif09);
            Glide.with(context).load(gifUrl09).into(gif09);
            GifImageView gif10 = dialog.findViewById(R.id.gif10);
            Glide.with(context).load(gifUrl10).into(gif10);
            GifImageView gif11 = dialog.findViewById(R.id.gif11);
            Glide.with(context).load(gifUrl11).into(gif11);
            GifImageView gif12 = dialog.findViewById(R.id.gif12);
            Glide.with(context).load(gifUrl12).into(gif12);
            GifImageView gif13 = dialog.findViewById(R.id.gif13);
            Glide.with(context).load(gifUrl13).into(gif13);
            GifImageView gif14 = dialog.findViewById(R.id.gif14);
            Glide.with(context).load(gifUrl14).into(gif14);
            GifImageView gif15 = dialog.findViewById(R.id.gif15);
            Glide.with(context).load(gifUrl15).into(gif15);

            TextView sec01 = dialog.findViewById(R.id.secs01);
            TextView sec02 = dialog.findViewById(R.id.secs02);
            TextView sec03 = dialog.findViewById(R.id.secs03);
            TextView sec04 = dialog.findViewById(R.id.secs04);
            TextView sec05 = dialog.findViewById(R.id.secs05);
            TextView sec06 = dialog.findViewById(R.id.secs06);
            TextView sec07 = dialog.findViewById(R.id.secs07);
            TextView sec08 = dialog.findViewById(R.id.secs08);
            TextView sec09 = dialog.findViewById(R.id.secs09);
            TextView sec10 = dialog.findViewById(R.id.secs10);
            TextView sec11 = dialog.findViewById(R.id.secs11);
            TextView sec12 = dialog.findViewById(R.id.secs12);
            TextView sec13 = dialog.findViewById(R.id.secs13);
            TextView sec14 = dialog.findViewById(R.id.secs14);
            TextView sec15 = dialog.findViewById(R.id.secs15);

            // Every row shows the same routine-wide seconds string, since only one value is copied
            // per routine.
            sec01.setText(seconds);
            sec02.setText(seconds);
            sec03.setText(seconds);
            sec04.setText(seconds);
            sec05.setText(seconds);
            sec06.setText(seconds);
            sec07.setText(seconds);
            sec08.setText(seconds);
            sec09.setText(seconds);
            sec10.setText(seconds);
            sec11.setText(seconds);
            sec12.setText(seconds);
            sec13.setText(seconds);
            sec14.setText(seconds);
            sec15.setText(seconds);

            // Shown only after all fifteen rows are filled, so the user never sees empty
            // placeholders replaced in place.
            dialog.show();
        }
    }

    //método para destruir el banner AdView en la transición de actividad.
    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down; the null check covers a close that
        // happens before the posted load ran.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    //Método anulado para pausar el bannerAD AdView.
    @Override
    public void onPause() {
        // Pauses the banner before calling super, so ad refresh and processing stop while the
        // screen is not in front.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    //Método anulado para reanudar el bannerAD AdView.
    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner only after super.onResume. On the first resume the banner may still
        // be null because its load is posted.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }


}
