/*
 * Runs one workout session screen. On creation it reads which of ten routines is flagged in the
 * "Workout" preferences. It copies that routine's header image, eight titles, eight GIF addresses
 * and one seconds label into static fields, then puts an ExerciseFragment in the content area.
 * Those static fields are the shared state that InfoDialog reads, so they must be filled before
 * the info button opens it. Ads depend on purchase flags kept in a second preferences file: an
 * adaptive banner loads after layout, and an interstitial is requested up front and shown only
 * when the user leaves through CloseDialog, which finishes this screen and starts the flagged
 * routine's activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.w;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.exercise5.ExerciseFragment;

import com.bumptech.glide.Glide;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.Act01TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent02.Act02TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent03.Act03TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent04.Act04TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent05.Act05TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent06.Act06TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent07.Act07TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent08.Act08TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent09.Act09TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent10.Act10TEq;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

public class ActFrags extends AppCompatActivity {
    /**
     * Set in onCreate from the chosen routine's class and drawn into R.id.image. Because it is
     * static it outlives the activity: if no routine flag is true, the value from an earlier
     * session stays, or 0 on a process's first run.
     */
    public static int imageResId;
    /**
     * text1 to text7 and text15 hold the routine's eight titles; text15 receives each routine's
     * eighth title. secondsText is a single value that InfoDialog writes into all eight seconds
     * rows.
     */
    public static String text1, text2, text3, text4, text5, text6, text7, text15, secondsText;
    /**
     * Eight GIF addresses paired by position with the titles above; gif15Url holds the eighth one.
     * All are static so the static InfoDialog can read them without an activity reference.
     */
    public static String gif1Url, gif2Url, gif3Url, gif4Url, gif5Url, gif6Url, gif7Url, gif15Url;
    /**
     * Created only inside loadBannerAd, which runs from a posted runnable, so it can still be null
     * during the lifecycle callbacks; that is why each of them checks it first.
     */
    private AdView bannerAd;
    /**
     * Filled asynchronously by the load callback in onCreate and reset to null on failure. It
     * stays null until loading finishes, and showInterstitial then does nothing.
     */
    private InterstitialAd interstitialAd;
    private FrameLayout adContainer;

    private AdSize createBannerAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // getWidth is 0 until the container has been laid out, or when it is GONE, so the check
        // below matters in both cases.
        float adWidthPixels = adContainer.getWidth();

        // Si el width aún no está listo, usa el ancho de la pantalla
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent units, truncating toward zero. Example: a 1080 px
        // width at density 2.75 gives 392.7, which becomes 392 dp for the adaptive size lookup.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Looks up a boolean stored under the product id in the purchase preferences file. A missing
     * key yields false, so a fresh install counts as not subscribed.
     */
    public boolean isSubscribed(String productId) {
        return getPrefs().getBoolean(productId, false);
    }

    /**
     * Uses the same lookup and store as isSubscribed and differs only in name; callers pass the
     * ad-free key here.
     */
    public boolean isAdFreePurchased(String productId) {
        return getPrefs().getBoolean(productId, false);
    }

    // Obtener SharedPreferences
    private SharedPreferences getPrefs() {
        // Every purchase check goes through this one file name, so changing it changes what all
        // four flag checks read.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }


    /**
     * Builds a new AdView on each call. The size is computed after the view is attached and set
     * before loadAd, because the ads library needs a size before a request.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing the container first keeps repeated calls from stacking several banners in it.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        AdSize adSize = createBannerAdSize();
        bannerAd.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }

    /**
     * Shows the interstitial only if none of the three subscription flags or the ad-free flag is
     * set, and only if an ad has already loaded; otherwise it silently does nothing. It is called
     * from the exit button after the next activity has been started.
     */
    private void showInterstitial() {
        if (!isSubscribed(SubsActivity.PREF_SUB_MONTHLY)
                && !isSubscribed(SubsActivity.PREF_SUB_YEARLY)
                && !isSubscribed(SubsActivity.PREF_SUB_LIFETIME)
                && !isAdFreePurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }

    }


    /**
     * Replaces whatever fragment currently sits in content_main. commit schedules the transaction,
     * so the fragment is attached a little later, not during this call.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    /**
     * super is not called, so the back key never closes the screen by itself; it only opens the
     * exit confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        new CloseDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);


        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so ad requests below go ahead without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        // Registers device ids for which the ads library serves test ads instead of live ones.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(
                                Arrays.asList(
                                        "ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // If any of the four purchase flags is set, the container is hidden. The posted banner
        // load below still runs, measuring the screen width because a GONE container reports width
        // 0.
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY)
                || isSubscribed(SubsActivity.PREF_SUB_YEARLY)
                || isSubscribed(SubsActivity.PREF_SUB_LIFETIME)
                || isAdFreePurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBannerAd until after the first layout pass, so createBannerAdSize can
        // read the container's real measured width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        // carga los datos desde el archivo SharedPreferences
        SharedPreferences prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The flags are read once here. act01 defaults to true, so if nothing has been stored yet,
        // routine 1 is chosen. The chain below takes the first true flag: if act01 and act05 are
        // both true, routine 1 wins.
        final boolean[] act01 = {prefs.getBoolean("act01", true)};
        final boolean[] act02 = {prefs.getBoolean("act02", false)};
        final boolean[] act03 = {prefs.getBoolean("act03", false)};
        final boolean[] act04 = {prefs.getBoolean("act04", false)};
        final boolean[] act05 = {prefs.getBoolean("act05", false)};
        final boolean[] act06 = {prefs.getBoolean("act06", false)};
        final boolean[] act07 = {prefs.getBoolean("act07", false)};
        final boolean[] act08 = {prefs.getBoolean("act08", false)};
        final boolean[] act09 = {prefs.getBoolean("act09", false)};
        final boolean[] act10 = {prefs.getBoolean("act10", false)};
        // Every branch copies the same seventeen values. Only the source field names differ from
        // class to class, so a new routine needs its own branch here and a matching branch in
        // CloseDialog.
        if (act01[0]) {
            ActFrags.imageResId = Act01TEq.imageRes;
            ActFrags.text1 = Act01TEq.title1;
            ActFrags.text2 = Act01TEq.title2;
            ActFrags.text3 = Act01TEq.title3;
            ActFrags.text4 = Act01TEq.title4;
            ActFrags.text5 = Act01TEq.title5;
            ActFrags.text6 = Act01TEq.title6;
            ActFrags.text7 = Act01TEq.title7;
            // text15 receives the eighth title; the matching layout ids in InfoDialog are text15,
            // gif15 and secs15.
            ActFrags.text15 = Act01TEq.title8;
            ActFrags.gif1Url = Act01TEq.gifUrl1;
            ActFrags.gif2Url = Act01TEq.gifUrl2;
            ActFrags.gif3Url = Act01TEq.gifUrl3;
            ActFrags.gif4Url = Act01TEq.gifUrl4;
            ActFrags.gif5Url = Act01TEq.gifUrl5;
            ActFrags.gif6Url = Act01TEq.gifUrl6;
            ActFrags.gif7Url = Act01TEq.gifUrl7;
            ActFrags.gif15Url = Act01TEq.gifUrl8;
            ActFrags.secondsText = Act01TEq.exerciseSeconds;
        } else if (act02[0]) {
            ActFrags.imageResId = Act02TEq.exerciseImageRes;
            ActFrags.text1 = Act02TEq.exerciseTitle1;
            ActFrags.text2 = Act02TEq.exerciseTitle2;
            ActFrags.text3 = Act02TEq.exerciseTitle3;
            ActFrags.text4 = Act02TEq.exerciseTitle4;
            ActFrags.text5 = Act02TEq.exerciseTitle5;
            ActFrags.text6 = Act02TEq.exerciseTitle6;
            ActFrags.text7 = Act02TEq.exerciseTitle7;
            ActFrags.text15 = Act02TEq.exerciseTitle8;
            ActFrags.gif1Url = Act02TEq.exerciseGif1;
            ActFrags.gif2Url = Act02TEq.exerciseGif2;
            ActFrags.gif3Url = Act02TEq.exerciseGif3;
            ActFrags.gif4Url = Act02TEq.exerciseGif4;
            ActFrags.gif5Url = Act02TEq.exerciseGif5;
            ActFrags.gif6Url = Act02TEq.exerciseGif6;
            ActFrags.gif7Url = Act02TEq.exerciseGif7;
            ActFrags.gif15Url = Act02TEq.exerciseGif8;
            ActFrags.secondsText = Act02TEq.workSeconds;
        } else if (act03[0]) {
            ActFrags.imageResId = Act03TEq.exerciseImageRes;
            ActFrags.text1 = Act03TEq.exercise1Title;
            ActFrags.text2 = Act03TEq.exercise2Title;
            ActFrags.text3 = Act03TEq.exercise3Title;
            ActFrags.text4 = Act03TEq.exercise4Title;
            ActFrags.text5 = Act03TEq.exercise5Title;
            ActFrags.text6 = Act03TEq.exercise6Title;
            ActFrags.text7 = Act03TEq.exercise7Title;
            ActFrags.text15 = Act03TEq.exercise8Title;
            ActFrags.gif1Url = Act03TEq.exercise1GifUrl;
            ActFrags.gif2Url = Act03TEq.exercise2GifUrl;
            ActFrags.gif3Url = Act03TEq.exercise3GifUrl;
            ActFrags.gif4Url = Act03TEq.exercise4GifUrl;
            ActFrags.gif5Url = Act03TEq.exercise5GifUrl;
            ActFrags.gif6Url = Act03TEq.exercise6GifUrl;
            ActFrags.gif7Url = Act03TEq.exercise7GifUrl;
            ActFrags.gif15Url = Act03TEq.exercise8GifUrl;
            ActFrags.secondsText = Act03TEq.exerciseSeconds;
        } else if (act04[0]) {
            ActFrags.imageResId = Act04TEq.IMAGE_MAIN;
            ActFrags.text1 = Act04TEq.title1;
            ActFrags.text2 = Act04TEq.title2;
            ActFrags.text3 = Act04TEq.title3;
            ActFrags.text4 = Act04TEq.title4;
            ActFrags.text5 = Act04TEq.title5;
            ActFrags.text6 = Act04TEq.title6;
            ActFrags.text7 = Act04TEq.title7;
            ActFrags.text15 = Act04TEq.title8;
            ActFrags.gif1Url = Act04TEq.gif1;
            ActFrags.gif2Url = Act04TEq.gif2;
            ActFrags.gif3Url = Act04TEq.gif3;
            ActFrags.gif4Url = Act04TEq.gif4;
            ActFrags.gif5Url = Act04TEq.gif5;
            ActFrags.gif6Url = Act04TEq.gif6;
            ActFrags.gif7Url = Act04TEq.gif7;
            ActFrags.gif15Url = Act04TEq.gif8;
            // Routine 4 takes its seconds label from a field with a different name; the value
            // plays the same role as exerciseSeconds in the other branches.
            ActFrags.secondsText = Act04TEq.segundos1;
        } else if (act05[0]) {
            ActFrags.imageResId = Act05TEq.imageRes;
            ActFrags.text1 = Act05TEq.exerciseTitle1;
            ActFrags.text2 = Act05TEq.exerciseTitle2;
            ActFrags.text3 = Act05TEq.exerciseTitle3;
            ActFrags.text4 = Act05TEq.exerciseTitle4;
            ActFrags.text5 = Act05TEq.exerciseTitle5;
            ActFrags.text6 = Act05TEq.exerciseTitle6;
            ActFrags.text7 = Act05TEq.exerciseTitle7;
            ActFrags.text15 = Act05TEq.exerciseTitle8;
            ActFrags.gif1Url = Act05TEq.exerciseGif1;
            ActFrags.gif2Url = Act05TEq.exerciseGif2;
            ActFrags.gif3Url = Act05TEq.exerciseGif3;
            ActFrags.gif4Url = Act05TEq.exerciseGif4;
            ActFrags.gif5Url = Act05TEq.exerciseGif5;
            ActFrags.gif6Url = Act05TEq.exerciseGif6;
            ActFrags.gif7Url = Act05TEq.exerciseGif7;
            ActFrags.gif15Url = Act05TEq.exerciseGif8;
            ActFrags.secondsText = Act05TEq.exerciseSeconds;
        } else if (act06[0]) {
            ActFrags.imageResId = Act06TEq.imageRes;
            ActFrags.text1 = Act06TEq.exerciseTitle1;
            ActFrags.text2 = Act06TEq.exerciseTitle2;
            ActFrags.text3 = Act06TEq.exerciseTitle3;
            ActFrags.text4 = Act06TEq.exerciseTitle4;
            ActFrags.text5 = Act06TEq.exerciseTitle5;
            ActFrags.text6 = Act06TEq.exerciseTitle6;
            ActFrags.text7 = Act06TEq.exerciseTitle7;
            ActFrags.text15 = Act06TEq.exerciseTitle8;
            ActFrags.gif1Url = Act06TEq.exerciseGif1;
            ActFrags.gif2Url = Act06TEq.exerciseGif2;
            ActFrags.gif3Url = Act06TEq.exerciseGif3;
            ActFrags.gif4Url = Act06TEq.exerciseGif4;
            ActFrags.gif5Url = Act06TEq.exerciseGif5;
            ActFrags.gif6Url = Act06TEq.exerciseGif6;
            ActFrags.gif7Url = Act06TEq.exerciseGif7;
            ActFrags.gif15Url = Act06TEq.exerciseGif8;
            ActFrags.secondsText = Act06TEq.exerciseSeconds;
        } else if (act07[0]) {
            ActFrags.imageResId = Act07TEq.imageResId;
            ActFrags.text1 = Act07TEq.title1;
            ActFrags.text2 = Act07TEq.title2;
            ActFrags.text3 = Act07TEq.title3;
            ActFrags.text4 = Act07TEq.title4;
            ActFrags.text5 = Act07TEq.title5;
            ActFrags.text6 = Act07TEq.title6;
            ActFrags.text7 = Act07TEq.title7;
            ActFrags.text15 = Act07TEq.title8;
            ActFrags.gif1Url = Act07TEq.gif1Url;
            ActFrags.gif2Url = Act07TEq.gif2Url;
            ActFrags.gif3Url = Act07TEq.gif3Url;
            ActFrags.gif4Url = Act07TEq.gif4Url;
            ActFrags.gif5Url = Act07TEq.gif5Url;
            ActFrags.gif6Url = Act07TEq.gif6Url;
            ActFrags.gif7Url = Act07TEq.gif7Url;
            ActFrags.gif15Url = Act07TEq.gif8Url;
            ActFrags.secondsText = Act07TEq.timeExercise;
        } else if (act08[0]) {
            ActFrags.imageResId = Act08TEq.exerciseImageRes;
            ActFrags.text1 = Act08TEq.exercise1Title;
            ActFrags.text2 = Act08TEq.exercise2Title;
            ActFrags.text3 = Act08TEq.exercise3Title;
            ActFrags.text4 = Act08TEq.exercise4Title;
            ActFrags.text5 = Act08TEq.exercise5Title;
            ActFrags.text6 = Act08TEq.exercise6Title;
            ActFrags.text7 = Act08TEq.exercise7Title;
            ActFrags.text15 = Act08TEq.exercise8Title;
            ActFrags.gif1Url = Act08TEq.exercise1Gif;
            ActFrags.gif2Url = Act08TEq.exercise2Gif;
            ActFrags.gif3Url = Act08TEq.exercise3Gif;
            ActFrags.gif4Url = Act08TEq.exercise4Gif;
            ActFrags.gif5Url = Act08TEq.exercise5Gif;
            ActFrags.gif6Url = Act08TEq.exercise6Gif;
            ActFrags.gif7Url = Act08TEq.exercise7Gif;
            ActFrags.gif15Url = Act08TEq.exercise8Gif;
            ActFrags.secondsText = Act08TEq.exerciseSeconds;
        } else if (act09[0]) {
            ActFrags.imageResId = Act09TEq.headerImageRes;
            ActFrags.text1 = Act09TEq.exercise1Title;
            ActFrags.text2 = Act09TEq.exercise2Title;
            ActFrags.text3 = Act09TEq.exercise3Title;
            ActFrags.text4 = Act09TEq.exercise4Title;
            ActFrags.text5 = Act09TEq.exercise5Title;
            ActFrags.text6 = Act09TEq.exercise6Title;
            ActFrags.text7 = Act09TEq.exercise7Title;
            ActFrags.text15 = Act09TEq.exercise8Title;
            ActFrags.gif1Url = Act09TEq.exercise1Gif;
            ActFrags.gif2Url = Act09TEq.exercise2Gif;
            ActFrags.gif3Url = Act09TEq.exercise3Gif;
            ActFrags.gif4Url = Act09TEq.exercise4Gif;
            ActFrags.gif5Url = Act09TEq.exercise5Gif;
            ActFrags.gif6Url = Act09TEq.exercise6Gif;
            ActFrags.gif7Url = Act09TEq.exercise7Gif;
            ActFrags.gif15Url = Act09TEq.exercise8Gif;
            ActFrags.secondsText = Act09TEq.workSeconds;
        } else if (act10[0]) {
            ActFrags.imageResId = Act10TEq.imageRes;
            ActFrags.text1 = Act10TEq.exerciseTitle1;
            ActFrags.text2 = Act10TEq.exerciseTitle2;
            ActFrags.text3 = Act10TEq.exerciseTitle3;
            ActFrags.text4 = Act10TEq.exerciseTitle4;
            ActFrags.text5 = Act10TEq.exerciseTitle5;
            ActFrags.text6 = Act10TEq.exerciseTitle6;
            ActFrags.text7 = Act10TEq.exerciseTitle7;
            ActFrags.text15 = Act10TEq.exerciseTitle8;
            ActFrags.gif1Url = Act10TEq.exerciseGif1;
            ActFrags.gif2Url = Act10TEq.exerciseGif2;
            ActFrags.gif3Url = Act10TEq.exerciseGif3;
            ActFrags.gif4Url = Act10TEq.exerciseGif4;
            ActFrags.gif5Url = Act10TEq.exerciseGif5;
            ActFrags.gif6Url = Act10TEq.exerciseGif6;
            ActFrags.gif7Url = Act10TEq.exerciseGif7;
            ActFrags.gif15Url = Act10TEq.exerciseGif8;
            ActFrags.secondsText = Act10TEq.exerciseSeconds;
        }

        // savedInstanceState is null only on a fresh creation. On recreation the fragment manager
        // restores the fragment it already holds, so adding another here would stack a second
        // copy.
        if (savedInstanceState == null) {
            ExerciseFragment exerciseFragment = new ExerciseFragment();
            showFragment(exerciseFragment);
        }

        ImageView image = findViewById(R.id.image);
        // Uses whatever the branch chain set. If no branch ran, this falls back to the leftover
        // static value, or 0 on a process's first run.
        image.setImageResource(ActFrags.imageResId);

        ImageView button = findViewById(R.id.buttonInfoClases);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a dialog that reads the static fields filled above, so it reflects the
                // routine chosen when this activity was created.
                new InfoDialog(ActFrags.this);
            }
        });

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CloseDialog(ActFrags.this);
            }
        });

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // Request a new interstitial ad
        AdRequest adRequest = new AdRequest.Builder().build();
        // The unit id comes from a string resource. The result arrives later through the callback,
        // so an exit tapped before loading finishes shows no interstitial.
        InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field on failure makes showInterstitial skip the ad rather
                        // than show a stale one.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;

                    }
                });

    }

    // clase para el dialog de cerrar la rutina
    private class CloseDialog {
        /**
         * Built only for its side effect: the constructor configures and shows the dialog, and the
         * created object is not kept. As an inner class it reaches the activity's preferences,
         * finish, startActivity and showInterstitial.
         */
        private CloseDialog(Context context) {
            // configura el dialog
            final Dialog dialog = new Dialog(context);
            // The no-title window feature must be requested before setContentView, otherwise
            // Android rejects it. The remaining window settings give a full-width, content-height
            // dialog anchored to the bottom with a transparent background and the DialogAnimation
            // style.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // carga los datos desde el archivo SharedPreferences
            SharedPreferences prefs1 = getSharedPreferences("Workout", Context.MODE_PRIVATE);
            // The flags are read again each time the dialog opens, so the exit target follows the
            // current preferences rather than the values read in onCreate. Single-element arrays
            // satisfy Java's rule that values captured by the anonymous listener be effectively
            // final.
            final boolean[] act01 = {prefs1.getBoolean("act01", true)};
            final boolean[] act02 = {prefs1.getBoolean("act02", false)};
            final boolean[] act03 = {prefs1.getBoolean("act03", false)};
            final boolean[] act04 = {prefs1.getBoolean("act04", false)};
            final boolean[] act05 = {prefs1.getBoolean("act05", false)};
            final boolean[] act06 = {prefs1.getBoolean("act06", false)};
            final boolean[] act07 = {prefs1.getBoolean("act07", false)};
            final boolean[] act08 = {prefs1.getBoolean("act08", false)};
            final boolean[] act09 = {prefs1.getBoolean("act09", false)};
            final boolean[] act10 = {prefs1.getBoolean("act10", false)};

            // obtiene las vistas del dialog
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            // These ids must exist in dialog_cerrar_rutina; otherwise findViewById returns null
            // and the setOnClickListener calls below throw.
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);

            // configura el botón para cerrar el dialog
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            // configura el botón para salir de la rutina
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order: finishing is requested, the dialog is dismissed, the flagged
                    // routine's activity is started, and then the interstitial is shown with this
                    // activity as host.
                    ActFrags.this.finish();
                    dialog.dismiss();

                    // Same priority order and the same act01 default as in onCreate, so the screen
                    // returned to matches the routine whose data was loaded, unless the flags
                    // changed in the meantime.
                    if (act01[0]) {
                        startActivity(new Intent(getApplicationContext(), Act01TEq.class));
                    } else if (act02[0]) {
                        startActivity(new Intent(getApplicationContext(), Act02TEq.class));
                    } else if (act03[0]) {
                        startActivity(new Intent(getApplicationContext(), Act03TEq.class));
                    } else if (act04[0]) {
                        startActivity(new Intent(getApplicationContext(), Act04TEq.class));
                    } else if (act05[0]) {
                        startActivity(new Intent(getApplicationContext(), Act05TEq.class));
                    } else if (act06[0]) {
                        startActivity(new Intent(getApplicationContext(), Act06TEq.class));
                    } else if (act07[0]) {
                        startActivity(new Intent(getApplicationContext(), Act07TEq.class));
                    } else if (act08[0]) {
                        startActivity(new Intent(getApplicationContext(), Act08TEq.class));
                    } else if (act09[0]) {
                        startActivity(new Intent(getApplicationContext(), Act09TEq.class));
                    } else if (act10[0]) {
                        startActivity(new Intent(getApplicationContext(), Act10TEq.class));
                    }
                    // muestra el InterstitialAd si está cargado y no hay suscripción
                    showInterstitial();
                }
            });

            // configura el botón para continuar la rutina
            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dismisses the dialog; the session and its fragment continue untouched.
                    dialog.dismiss();
                }
            });

            // muestra el dialog
            dialog.show();
        }
    }


    /**
     * Static, so it holds no reference to an ActFrags instance and reads only the static fields.
     * Any caller with a Context can open it; that Context is also what Glide uses.
     */
    public static class InfoDialog {
        public InfoDialog(Context context) {
            // configura el dialog
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The layout must contain every id looked up below. A missing id makes findViewById
            // return null and the following setText or Glide call fail.
            dialog.setContentView(R.layout.dialog_clases_no_equip_quarotia);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            // configura el botón para cerrar el dialog
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Titles are bound in the same order as the GIFs and seconds rows, so index 01 to 07
            // and 15 line up across the three groups.
            TextView txtText01 = dialog.findViewById(R.id.text01);
            txtText01.setText(ActFrags.text1);
            TextView txtText02 = dialog.findViewById(R.id.text02);
            txtText02.setText(ActFrags.text2);
            TextView txtText03 = dialog.findViewById(R.id.text03);
            txtText03.setText(ActFrags.text3);
            TextView txtText04 = dialog.findViewById(R.id.text04);
            txtText04.setText(ActFrags.text4);
            TextView txtText05 = dialog.findViewById(R.id.text05);
            txtText05.setText(ActFrags.text5);
            TextView txtText06 = dialog.findViewById(R.id.text06);
            txtText06.setText(ActFrags.text6);
            TextView txtText07 = dialog.findViewById(R.id.text07);
            txtText07.setText(ActFrags.text7);
            TextView txtText15 = dialog.findViewById(R.id.text15);
            txtText15.setText(ActFrags.text15);

            // Load each GIF into its GifImageView using Glide
            GifImageView gifImageView1 = dialog.findViewById(R.id.gif01);
            // Each Glide load starts asynchronously and fills its view when the GIF arrives; the
            // dialog is shown without waiting for any of them.
            Glide.with(context).load(ActFrags.gif1Url).into(gifImageView1);
            GifImageView gifImageView2 = dialog.findViewById(R.id.gif02);
            Glide.with(context).load(ActFrags.gif2Url).into(gifImageView2);
            GifImageView gifImageView3 = dialog.findViewById(R.id.gif03);
            Glide.with(context).load(ActFrags.gif3Url).into(gifImageView3);
            GifImageView gifImageView4 = dialog.findViewById(R.id.gif04);
            Glide.with(context).load(ActFrags.gif4Url).into(gifImageView4);
            GifImageView gifImageView5 = dialog.findViewById(R.id.gif05);
            Glide.with(context).load(ActFrags.gif5Url).into(gifImageView5);
            GifImageView gifImageView6 = dialog.findViewById(R.id.gif06);
            Glide.with(context).load(ActFrags.gif6Url).into(gifImageView6);
            GifImageView gifImageView7 = dialog.findViewById(R.id.gif07);
            Glide.with(context).load(ActFrags.gif7Url).into(gifImageView7);
            GifImageView gifImageView15 = dialog.findViewById(R.id.gif15);
            Glide.with(context).load(ActFrags.gif15Url).into(gifImageView15);

            // Every row shows the same secondsText, so all eight exercises display one shared
            // duration taken from the routine's class.
            TextView title01 = dialog.findViewById(R.id.secs01);
            title01.setText(ActFrags.secondsText);
            TextView title02 = dialog.findViewById(R.id.secs02);
            title02.setText(ActFrags.secondsText);
            TextView title03 = dialog.findViewById(R.id.secs03);
            title03.setText(ActFrags.secondsText);
            TextView title04 = dialog.findViewById(R.id.secs04);
            title04.setText(ActFrags.secondsText);
            TextView title05 = dialog.findViewById(R.id.secs05);
            title05.setText(ActFrags.secondsText);
            TextView title06 = dialog.findViewById(R.id.secs06);
            title06.setText(ActFrags.secondsText);
            TextView title07 = dialog.findViewById(R.id.secs07);
            title07.setText(ActFrags.secondsText);
            TextView title15 = dialog.findViewById(R.id.secs15);
            title15.setText(ActFrags.secondsText);

            // muestra el dialog
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is released before super so its resources go with the activity. The field is
        // still null if the posted load never ran.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses banner refresh while the activity is not in the foreground, before the superclass
        // pauses.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the banner after the superclass has resumed, mirroring the pause order above.
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }


}
