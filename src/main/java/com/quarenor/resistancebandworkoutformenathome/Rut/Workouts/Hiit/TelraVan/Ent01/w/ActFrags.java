/*
 * Runs one workout session screen. onCreate reads unlock flags from the "Workout" preferences and
 * picks the first unlocked routine in order from 01 to 10. It copies that routine's header image,
 * ten exercise titles, ten GIF URLs and one seconds string into static fields, then hosts an
 * ExerciseFragment in the content container. The static fields are the state shared with
 * InfoDialog, which is a static nested class and can reach nothing else. Ads depend on purchase
 * flags in a separate preference file: an adaptive banner is attached once the container is laid
 * out, and an interstitial is preloaded and shown only when the user leaves through CloseDialog.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.w;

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
import androidx.fragment.app.FragmentManager;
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
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.Act01HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent02.Act02HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent03.Act03HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent04.Act04HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent05.Act05HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent06.Act06HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent07.Act07HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent08.Act08HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent09.Act09HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent10.Act10HN;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.workout.timer2.ExerciseFragment;
import com.bumptech.glide.Glide;
import java.util.Arrays;

/**
 * The banner view and the preloaded interstitial are per-instance state. The lifecycle callbacks
 * near the end forward resume, pause and destroy to the banner, and the exit button in CloseDialog
 * consumes the interstitial.
 */
public class ActFrags extends AppCompatActivity {
    private FrameLayout adContainer;
    private AdView bannerAd;
    /**
     * These fields are static so that the static InfoDialog can read them. onCreate overwrites
     * them on each launch. If every unlock flag reads false, no branch runs and the fields keep
     * their earlier values, which are 0 or null in a fresh process.
     */
    public static int imageResId;
    public static String text01;
    public static String text02;
    public static String text03;
    public static String text04;
    public static String text05;
    public static String text06;
    public static String text07;
    public static String text08;
    public static String text09;
    /**
     * This is the tenth title slot. Each routine branch fills it from its own tenth field,
     * whatever that field is called.
     */
    public static String text15;
    public static String gif01Url;
    public static String gif02Url;
    public static String gif03Url;
    public static String gif04Url;
    public static String gif05Url;
    public static String gif06Url;
    public static String gif07Url;
    public static String gif08Url;
    public static String gif09Url;
    public static String gif15Url;
    /**
     * One duration string is shared by all ten exercise rows in InfoDialog.
     */
    public static String secsText;

    /**
     * This is null until the load callback in onCreate succeeds, and it is set back to null on
     * failure. showInterstitialIfNeeded checks for null before calling show.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /**
     * This private file holds the purchase flags, separate from the "Workout" unlock file. It is
     * fetched on every call, and the framework returns the same cached instance for the same name.
     */
    private SharedPreferences sharedPrefs() {
        return this.getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    @Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is requested before the layout is inflated, so the screen is built only for
        // that orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The layout must be set before any findViewById below, or those lookups return null.
        this.setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.activity_clase_ejercicio);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so nothing waits for initialization, and the ad
        // requests later in this method are issued right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        // This configuration applies process-wide to every ad request made after it, both banner
        // and interstitial.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // If any of the four flags is true, the container is hidden. Every flag defaults to false,
        // so a missing key counts as not purchased.
        if (hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY) || hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY) || hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME) || hasPurchaseFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers the banner load until after the first layout pass. At that point
        // buildAdSize can read the container's measured width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // --- A partir de aquí va tu lógica de cada ejercicio (Fragment, listeners, etc.) ---
        SharedPreferences statePreferences = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true while the rest default to false, so a fresh install with nothing
        // stored lands on routine 01. The if/else chain below takes the first true flag in order.
        // For example, if both act01 and act05 are true, routine 01 is loaded.
        final boolean act01Unlocked = statePreferences.getBoolean("act01", true);
        final boolean act02Unlocked = statePreferences.getBoolean("act02", false);
        final boolean act03Unlocked = statePreferences.getBoolean("act03", false);
        final boolean act04Unlocked = statePreferences.getBoolean("act04", false);
        final boolean act05Unlocked = statePreferences.getBoolean("act05", false);
        final boolean act06Unlocked = statePreferences.getBoolean("act06", false);
        final boolean act07Unlocked = statePreferences.getBoolean("act07", false);
        final boolean act08Unlocked = statePreferences.getBoolean("act08", false);
        final boolean act09Unlocked = statePreferences.getBoolean("act09", false);
        final boolean act10Unlocked = statePreferences.getBoolean("act10", false);

        // Each branch copies one routine's static fields into the same slots: image, ten titles,
        // ten GIF URLs and the seconds string. Field names differ between routine classes, but the
        // slot order is the same.
        if (act01Unlocked) {
            imageResId = Act01HN.imageResId;
            text01 = Act01HN.exerciseTitle01;
            text02 = Act01HN.exerciseTitle02;
            text03 = Act01HN.exerciseTitle03;
            text04 = Act01HN.exerciseTitle04;
            text05 = Act01HN.exerciseTitle05;
            text06 = Act01HN.exerciseTitle06;
            text07 = Act01HN.exerciseTitle07;
            text08 = Act01HN.exerciseTitle08;
            text09 = Act01HN.exerciseTitle09;
            text15 = Act01HN.exerciseTitle10;

            gif01Url = Act01HN.exerciseGif01;
            gif02Url = Act01HN.exerciseGif02;
            gif03Url = Act01HN.exerciseGif03;
            gif04Url = Act01HN.exerciseGif04;
            gif05Url = Act01HN.exerciseGif05;
            gif06Url = Act01HN.exerciseGif06;
            gif07Url = Act01HN.exerciseGif07;
            gif08Url = Act01HN.exerciseGif08;
            gif09Url = Act01HN.exerciseGif09;
            gif15Url = Act01HN.exerciseGif10;

            secsText = Act01HN.exerciseSeconds;
        } else if (act02Unlocked) {
            imageResId = Act02HN.imageResId;
            text01 = Act02HN.exerciseTitle01;
            text02 = Act02HN.exerciseTitle02;
            text03 = Act02HN.exerciseTitle03;
            text04 = Act02HN.exerciseTitle04;
            text05 = Act02HN.exerciseTitle05;
            text06 = Act02HN.exerciseTitle06;
            text07 = Act02HN.exerciseTitle07;
            text08 = Act02HN.exerciseTitle08;
            text09 = Act02HN.exerciseTitle09;
            text15 = Act02HN.exerciseTitle10;

            gif01Url = Act02HN.exerciseGif01;
            gif02Url = Act02HN.exerciseGif02;
            gif03Url = Act02HN.exerciseGif03;
            gif04Url = Act02HN.exerciseGif04;
            gif05Url = Act02HN.exerciseGif05;
            gif06Url = Act02HN.exerciseGif06;
            gif07Url = Act02HN.exerciseGif07;
            gif08Url = Act02HN.exerciseGif08;
            gif09Url = Act02HN.exerciseGif09;
            gif15Url = Act02HN.exerciseGif10;

            secsText = Act02HN.exerciseSeconds;
        } else if (act03Unlocked) {
            // Routine 03 uses imageRes and exerciseNameNN fields, but they map into the same slots
            // as the other branches.
            imageResId = Act03HN.imageRes;
            text01 = Act03HN.exerciseName01;
            text02 = Act03HN.exerciseName02;
            text03 = Act03HN.exerciseName03;
            text04 = Act03HN.exerciseName04;
            text05 = Act03HN.exerciseName05;
            text06 = Act03HN.exerciseName06;
            text07 = Act03HN.exerciseName07;
            text08 = Act03HN.exerciseName08;
            text09 = Act03HN.exerciseName09;
            text15 = Act03HN.exerciseName15;

            gif01Url = Act03HN.gifUrl01;
            gif02Url = Act03HN.gifUrl02;
            gif03Url = Act03HN.gifUrl03;
            gif04Url = Act03HN.gifUrl04;
            gif05Url = Act03HN.gifUrl05;
            gif06Url = Act03HN.gifUrl06;
            gif07Url = Act03HN.gifUrl07;
            gif08Url = Act03HN.gifUrl08;
            gif09Url = Act03HN.gifUrl09;
            gif15Url = Act03HN.gifUrl15;

            secsText = Act03HN.exerciseSecs;
        } else if (act04Unlocked) {
            imageResId = Act04HN.imageResId;
            text01 = Act04HN.exerciseTitle1;
            text02 = Act04HN.exerciseTitle2;
            text03 = Act04HN.exerciseTitle3;
            text04 = Act04HN.exerciseTitle4;
            text05 = Act04HN.exerciseTitle5;
            text06 = Act04HN.exerciseTitle6;
            text07 = Act04HN.exerciseTitle7;
            text08 = Act04HN.exerciseTitle8;
            text09 = Act04HN.exerciseTitle9;
            text15 = Act04HN.exerciseTitle10;

            gif01Url = Act04HN.gifUrl1;
            gif02Url = Act04HN.gifUrl2;
            gif03Url = Act04HN.gifUrl3;
            gif04Url = Act04HN.gifUrl4;
            gif05Url = Act04HN.gifUrl5;
            gif06Url = Act04HN.gifUrl6;
            gif07Url = Act04HN.gifUrl7;
            gif08Url = Act04HN.gifUrl8;
            gif09Url = Act04HN.gifUrl9;
            gif15Url = Act04HN.gifUrl10;

            secsText = Act04HN.exerciseSeconds;
        } else if (act05Unlocked) {
            imageResId = Act05HN.exerciseImageRes;
            text01 = Act05HN.exercise1Title;
            text02 = Act05HN.exercise2Title;
            text03 = Act05HN.exercise3Title;
            text04 = Act05HN.exercise4Title;
            text05 = Act05HN.exercise5Title;
            text06 = Act05HN.exercise6Title;
            text07 = Act05HN.exercise7Title;
            text08 = Act05HN.exercise8Title;
            text09 = Act05HN.exercise9Title;
            text15 = Act05HN.exercise15Title;

            gif01Url = Act05HN.exercise1Gif;
            gif02Url = Act05HN.exercise2Gif;
            gif03Url = Act05HN.exercise3Gif;
            gif04Url = Act05HN.exercise4Gif;
            gif05Url = Act05HN.exercise5Gif;
            gif06Url = Act05HN.exercise6Gif;
            gif07Url = Act05HN.exercise7Gif;
            gif08Url = Act05HN.exercise8Gif;
            gif09Url = Act05HN.exercise9Gif;
            gif15Url = Act05HN.exercise15Gif;

            secsText = Act05HN.exerciseSeconds;
        } else if (act06Unlocked) {
            imageResId = Act06HN.routineImage;
            text01 = Act06HN.title1;
            text02 = Act06HN.title2;
            text03 = Act06HN.title3;
            text04 = Act06HN.title4;
            text05 = Act06HN.title5;
            text06 = Act06HN.title6;
            text07 = Act06HN.title7;
            text08 = Act06HN.title8;
            text09 = Act06HN.title9;
            text15 = Act06HN.title15;

            gif01Url = Act06HN.gif1Url;
            gif02Url = Act06HN.gif2Url;
            gif03Url = Act06HN.gif3Url;
            gif04Url = Act06HN.gif4Url;
            gif05Url = Act06HN.gif5Url;
            gif06Url = Act06HN.gif6Url;
            gif07Url = Act06HN.gif7Url;
            gif08Url = Act06HN.gif8Url;
            gif09Url = Act06HN.gif9Url;
            gif15Url = Act06HN.gif15Url;

            secsText = Act06HN.exerciseSeconds;
        } else if (act07Unlocked) {
            imageResId = Act07HN.headerImageRes;
            text01 = Act07HN.exercise1Title;
            text02 = Act07HN.exercise2Title;
            text03 = Act07HN.exercise3Title;
            text04 = Act07HN.exercise4Title;
            text05 = Act07HN.exercise5Title;
            text06 = Act07HN.exercise6Title;
            text07 = Act07HN.exercise7Title;
            text08 = Act07HN.exercise8Title;
            text09 = Act07HN.exercise9Title;
            text15 = Act07HN.exercise10Title;

            gif01Url = Act07HN.exercise1Gif;
            gif02Url = Act07HN.exercise2Gif;
            gif03Url = Act07HN.exercise3Gif;
            gif04Url = Act07HN.exercise4Gif;
            gif05Url = Act07HN.exercise5Gif;
            gif06Url = Act07HN.exercise6Gif;
            gif07Url = Act07HN.exercise7Gif;
            gif08Url = Act07HN.exercise8Gif;
            gif09Url = Act07HN.exercise9Gif;
            gif15Url = Act07HN.exercise10Gif;

            secsText = Act07HN.exerciseSeconds;
        } else if (act08Unlocked) {
            imageResId = Act08HN.imageRes;
            text01 = Act08HN.title01;
            text02 = Act08HN.title02;
            text03 = Act08HN.title03;
            text04 = Act08HN.title04;
            text05 = Act08HN.title05;
            text06 = Act08HN.title06;
            text07 = Act08HN.title07;
            text08 = Act08HN.title08;
            text09 = Act08HN.title09;
            text15 = Act08HN.title15;

            gif01Url = Act08HN.gifUrl01;
            gif02Url = Act08HN.gifUrl02;
            gif03Url = Act08HN.gifUrl03;
            gif04Url = Act08HN.gifUrl04;
            gif05Url = Act08HN.gifUrl05;
            gif06Url = Act08HN.gifUrl06;
            gif07Url = Act08HN.gifUrl07;
            gif08Url = Act08HN.gifUrl08;
            gif09Url = Act08HN.gifUrl09;
            gif15Url = Act08HN.gifUrl15;

            secsText = Act08HN.exerciseSecs;
        } else if (act09Unlocked) {
            imageResId = Act09HN.imageResId;
            text01 = Act09HN.exercise1Title;
            text02 = Act09HN.exercise2Title;
            text03 = Act09HN.exercise3Title;
            text04 = Act09HN.exercise4Title;
            text05 = Act09HN.exercise5Title;
            text06 = Act09HN.exercise6Title;
            text07 = Act09HN.exercise7Title;
            text08 = Act09HN.exercise8Title;
            text09 = Act09HN.exercise9Title;
            text15 = Act09HN.exercise15Title;

            gif01Url = Act09HN.exercise1Gif;
            gif02Url = Act09HN.exercise2Gif;
            gif03Url = Act09HN.exercise3Gif;
            gif04Url = Act09HN.exercise4Gif;
            gif05Url = Act09HN.exercise5Gif;
            // From the sixth slot on, routine 09 switches from exerciseNGif to gifNUrl fields.
            // They still fill gif06Url through gif15Url in order.
            gif06Url = Act09HN.gif6Url;
            gif07Url = Act09HN.gif7Url;
            gif08Url = Act09HN.gif8Url;
            gif09Url = Act09HN.gif9Url;
            gif15Url = Act09HN.gif15Url;

            secsText = Act09HN.exerciseSeconds;
        } else if (act10Unlocked) {
            imageResId = Act10HN.exerciseImage;
            text01 = Act10HN.title1;
            text02 = Act10HN.title2;
            text03 = Act10HN.title3;
            text04 = Act10HN.title4;
            text05 = Act10HN.title5;
            text06 = Act10HN.title6;
            text07 = Act10HN.title7;
            text08 = Act10HN.title8;
            text09 = Act10HN.title9;
            text15 = Act10HN.title15;

            gif01Url = Act10HN.gif1;
            gif02Url = Act10HN.gif2;
            gif03Url = Act10HN.gif3;
            gif04Url = Act10HN.gif4;
            gif05Url = Act10HN.gif5;
            gif06Url = Act10HN.gif6;
            gif07Url = Act10HN.gif7;
            gif08Url = Act10HN.gif8;
            gif09Url = Act10HN.gif9;
            gif15Url = Act10HN.gif15;

            secsText = Act10HN.exerciseSeconds;
        }

        //MAIN FRAGMENT EXERCISE INSTANCE
        if (savedInstanceState == null) {
            ExerciseFragment fragment = new ExerciseFragment();
            showFragment(fragment);
        }

        ImageView imagen = findViewById(R.id.image);
        // This must run after the chain above, because that chain is where imageResId is set.
        imagen.setImageResource(imageResId);

        ImageView infoBtn = findViewById(R.id.buttonInfoClases);
        infoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The InfoDialog constructor builds and shows the dialog itself. The object is not
                // kept, and the dialog reads the static fields filled in onCreate.
                new InfoDialog(ActFrags.this);
            }
        });

        ImageView cerrarBtn = findViewById(R.id.buttonClose);
        cerrarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same dialog that the back button opens, so closing from the icon and
                // pressing back behave the same way.
                new CloseDialog(ActFrags.this);
            }
        });



        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });


        // Prepara la petición del anuncio
        com.google.android.gms.ads.AdRequest adRequest = new AdRequest.Builder().build();

        // Carga el intersticial de manera asíncrona
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this,
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    // The loaded ad is stored for showInterstitialIfNeeded, which runs only from
                    // the exit button in CloseDialog.
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadError) {
                        // Clearing the field on failure makes showInterstitialIfNeeded skip the
                        // interstitial instead of showing a stale ad.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Each call creates a fresh AdView. removeAllViews keeps exactly one banner in the container.
     * The size and unit are set before loadAd, which the SDK needs to build the request.
     */
    private void loadBannerAd() {
        AdRequest adRequest;
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        AdSize adSize = buildAdSize();
        bannerAd.setAdSize(adSize);
        adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    /**
     * Converts the container width to density-independent pixels for the adaptive banner. For
     * example, a 1080 px container at density 2.75 gives 392.7, which the int cast truncates to
     * 392 dp.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been measured yet, so the full screen width in
        // pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks the banner height for this width in the current orientation, which here is
        // always portrait.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    //MANAGE FRAGMENTS
    public void showFragment(Fragment fragment){
        // replace swaps out whatever fragment is in content_main. commit runs later on the main
        // thread and throws if called after the activity has saved its state. Calling it from
        // onCreate is before that point.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content_main, fragment);
        ft.commit();
    }

    /**
     * Reads from the purchase file with default false. It does exactly the same lookup as
     * hasPurchaseFlag; only the name differs.
     */
    public boolean hasSubscriptionFlag(String key) {
        return sharedPrefs().getBoolean(key, false);
    }

    /**
     * This is the same lookup as hasSubscriptionFlag. Its callers use it for the
     * active-subscription key.
     */
    public boolean hasPurchaseFlag(String key) {
        return sharedPrefs().getBoolean(key, false);
    }

    //Boton Salir
    @Override
    public void onBackPressed() {
        // super is not called, so back never leaves the screen directly. Leaving goes through the
        // exit button in CloseDialog, which also picks the return routine and may show the
        // interstitial.
        new CloseDialog(ActFrags.this);
    }

    /**
     * This is an inner, non-static class so its listeners can call the activity's finish,
     * startActivity, getSharedPreferences and showInterstitialIfNeeded.
     */
    private class CloseDialog{
        private  CloseDialog(final Context mContext){
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Being cancelable lets the back key dismiss the dialog, the same as the close icon
            // and the continue button.
            dialog.setCancelable(true);
            // The transparent window background lets the shape drawn in the dialog layout show
            // through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina); //Aqui ponemos el Xml que diseñamos
            // setLayout is called after setContentView so the window takes full width and only the
            // height its content needs.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
            // This changes the window's attribute object in place to attach the open and close
            // animation style.
            wlp.windowAnimations = R.style.DialogAnimation; // style id
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            SharedPreferences statePreferences = getSharedPreferences("Workout", Context.MODE_PRIVATE);
            // The flags are read again when the dialog is built, with the same defaults and order
            // as onCreate. That way the exit button returns to the routine whose data this screen
            // loaded.
            final boolean act01Unlocked = statePreferences.getBoolean("act01", true);
            final boolean act02Unlocked = statePreferences.getBoolean("act02", false);
            final boolean act03Unlocked = statePreferences.getBoolean("act03", false);
            final boolean act04Unlocked = statePreferences.getBoolean("act04", false);
            final boolean act05Unlocked = statePreferences.getBoolean("act05", false);
            final boolean act06Unlocked = statePreferences.getBoolean("act06", false);
            final boolean act07Unlocked = statePreferences.getBoolean("act07", false);
            final boolean act08Unlocked = statePreferences.getBoolean("act08", false);
            final boolean act09Unlocked = statePreferences.getBoolean("act09", false);
            final boolean act10Unlocked = statePreferences.getBoolean("act10", false);

            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);

            // The close icon and the continue button both just dismiss the dialog, leaving the
            // workout running.
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish only schedules teardown, so the dismiss, startActivity and
                    // interstitial calls below still run within this click.
                    finish();
                    dialog.dismiss();
                    if (act01Unlocked) {
                        // Only the first true flag opens a routine screen. If every flag is false,
                        // no activity is started and this screen still finishes.
                        startActivity(new Intent(getApplicationContext(), Act01HN.class));
                    } else if (act02Unlocked) {
                        startActivity(new Intent(getApplicationContext(), Act02HN.class));
                    } else if (act03Unlocked) {
                        startActivity(new Intent(getApplicationContext(), Act03HN.class));
                    } else if (act04Unlocked) {
                        startActivity(new Intent(getApplicationContext(), Act04HN.class));
                    } else if (act05Unlocked) {
                        startActivity(new Intent(getApplicationContext(), Act05HN.class));
                    } else if (act06Unlocked) {
                        startActivity(new Intent(getApplicationContext(), Act06HN.class));
                    } else if (act07Unlocked) {
                        startActivity(new Intent(getApplicationContext(), Act07HN.class));
                    } else if (act08Unlocked) {
                        startActivity(new Intent(getApplicationContext(), Act08HN.class));
                    } else if (act09Unlocked) {
                        startActivity(new Intent(getApplicationContext(), Act09HN.class));
                    } else if (act10Unlocked) {
                        startActivity(new Intent(getApplicationContext(), Act10HN.class));
                    }
                    // Runs after the routine screen is launched. Any subscription or purchase flag
                    // suppresses the interstitial.
                    showInterstitialIfNeeded();
                }
            });

            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The dialog is shown only after all three button listeners are attached.
            dialog.show();
        }
    }

    /**
     * Being static, this class sees only the static fields, so its content is whatever the most
     * recent ActFrags.onCreate copied in.
     */
    public static class InfoDialog {
        public InfoDialog(Context mContext) {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip_hiit); //Aqui ponemos el Xml que diseñamos
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
            wlp.windowAnimations = R.style.DialogAnimation; // style id
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The close icon is the only control in this dialog. The back key also dismisses it
            // because it is cancelable.
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Aplicar los textos al TextView
            TextView text01View = dialog.findViewById(R.id.text01);
            // Title slots are filled in the same order as onCreate copied them, and the tenth slot
            // goes to text15.
            text01View.setText(text01);

            TextView text02View = dialog.findViewById(R.id.text02);
            text02View.setText(text02);

            TextView text03View = dialog.findViewById(R.id.text03);
            text03View.setText(text03);

            TextView text04View = dialog.findViewById(R.id.text04);
            text04View.setText(text04);

            TextView text05View = dialog.findViewById(R.id.text05);
            text05View.setText(text05);

            TextView text06View = dialog.findViewById(R.id.text06);
            text06View.setText(text06);

            TextView text07View = dialog.findViewById(R.id.text07);
            text07View.setText(text07);

            TextView text08View = dialog.findViewById(R.id.text08);
            text08View.setText(text08);

            TextView text09View = dialog.findViewById(R.id.text09);
            text09View.setText(text09);

            TextView text15View = dialog.findViewById(R.id.text15);
            text15View.setText(text15);

            //GIF01
            GifImageView gif01 = dialog.findViewById(R.id.gif01);
            // Glide loads each GIF asynchronously and binds the request to the passed context.
            // Each view fills in once its image is decoded, and the dialog is shown without
            // waiting.
            Glide.with(mContext).load(gif01Url).into(gif01);
            //GIF02
            GifImageView gif02 = dialog.findViewById(R.id.gif02);
            Glide.with(mContext).load(gif02Url).into(gif02);
            //GIF03
            GifImageView gif03 = dialog.findViewById(R.id.gif03);
            Glide.with(mContext).load(gif03Url).into(gif03);
            //GIF04
            GifImageView gif04 = dialog.findViewById(R.id.gif04);
            Glide.with(mContext).load(gif04Url).into(gif04);
            //GIF05
            GifImageView gif05 = dialog.findViewById(R.id.gif05);
            Glide.with(mContext).load(gif05Url).into(gif05);
            //GIF06
            GifImageView gif06 = dialog.findViewById(R.id.gif06);
            Glide.with(mContext).load(gif06Url).into(gif06);
            //GIF07
            GifImageView gif07 = dialog.findViewById(R.id.gif07);
            Glide.with(mContext).load(gif07Url).into(gif07);
            //GIF08
            GifImageView gif08 = dialog.findViewById(R.id.gif08);
            Glide.with(mContext).load(gif08Url).into(gif08);
            //GIF09
            GifImageView gif09 = dialog.findViewById(R.id.gif09);
            Glide.with(mContext).load(gif09Url).into(gif09);
            //GIF15
            GifImageView gif15 = dialog.findViewById(R.id.gif15);
            Glide.with(mContext).load(gif15Url).into(gif15);

            //TIEMPO
            TextView secs01View = dialog.findViewById(R.id.secs01);
            // Every row shows the same secsText, since each routine provides a single seconds
            // string rather than one per exercise.
            secs01View.setText(secsText);
            TextView secs02View = dialog.findViewById(R.id.secs02);
            secs02View.setText(secsText);
            TextView secs03View = dialog.findViewById(R.id.secs03);
            secs03View.setText(secsText);
            TextView secs04View = dialog.findViewById(R.id.secs04);
            secs04View.setText(secsText);
            TextView secs05View = dialog.findViewById(R.id.secs05);
            secs05View.setText(secsText);
            TextView secs06View = dialog.findViewById(R.id.secs06);
            secs06View.setText(secsText);
            TextView secs07View = dialog.findViewById(R.id.secs07);
            secs07View.setText(secsText);
            TextView secs08View = dialog.findViewById(R.id.secs08);
            secs08View.setText(secsText);
            TextView secs09View = dialog.findViewById(R.id.secs09);
            secs09View.setText(secsText);
            TextView secs15View = dialog.findViewById(R.id.secs15);
            secs15View.setText(secsText);

            // The dialog is shown last, after all text and image requests are set up.
            dialog.show();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // bannerAd is assigned only inside the posted runnable, so it can still be null here if
        // resume comes before that runnable has run.
        if (bannerAd != null) bannerAd.resume();
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause so it stops refreshing while the screen is
        // hidden.
        if (bannerAd != null) bannerAd.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy to release its resources while the view
        // still exists.
        if (bannerAd != null) bannerAd.destroy();
        super.onDestroy();
    }

    /**
     * Applies the same four-flag gate as the banner. For example, if the monthly flag is true, the
     * method returns and the preloaded ad is kept but never shown.
     */
    private void showInterstitialIfNeeded() {
        // No mostrar si tiene cualquier suscripción o compra premium
        if (hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY)
                || hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY)
                || hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME)
                || hasPurchaseFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            return;
        }
        if (interstitialAd != null) {
            // show presents the preloaded ad over this activity. The ad object is not cleared
            // after showing.
            interstitialAd.show(this);
        }
    }

}
