/*
 * Shows a two-column grid of 79 stretching exercises with a banner ad and an interstitial ad, and
 * passes a tapped exercise's data on to WordActivity. onCreate sets up the ads, the fixed header
 * views, the buttons and the list, and loadExercises then fills the list in display order.
 * onItemClick reads the entry at the tapped position, writes its fields into the "spWords"
 * preferences file, starts WordActivity and then tries to show an interstitial. Ads are gated by
 * four boolean flags read from a separate preferences file through getPrefs; any one of them set
 * to true hides the banner container and stops interstitials from showing. The banner is built
 * only in a runnable posted to its container, and a new interstitial load starts each time one is
 * shown.
 */
package com.quarenor.resistancebandworkoutformenathome.Ejercicios.Est.M;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.word.list.WordListAdapter;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.model2.WordGym;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The activity is both the screen and the grid's click listener. Registering itself with the
 * adapter routes every tap to onItemClick with the adapter position, so that position must line up
 * with the index into exercises.
 */
public class AllActivityEst extends AppCompatActivity implements WordListAdapter.OnItemClickListener {
    /**
     * Created only in loadBannerAd, which runs from a runnable posted in onCreate, so it stays
     * null from onCreate until that runnable runs; the lifecycle callbacks check for null for this
     * reason.
     */
    private AdView bannerAdView;
    /**
     * Holds one loaded interstitial that has not been shown yet, or null. The load callback sets
     * it on success and clears it on failure, and showInterstitialAd clears it right after
     * showing, so one loaded ad is shown at most once.
     */
    private InterstitialAd interstitialAd;
    /**
     * Parent view for the banner. Its measured width decides the banner size, and its visibility
     * follows the subscription flags checked in onCreate.
     */
    private FrameLayout adContainer;
    /**
     * Backing list for the grid: index i is the exercise shown at adapter position i. It is
     * created empty in onCreate and filled once by loadExercises in a fixed order.
     */
    private List<WordGym> exercises;
    WordListAdapter adapter;
    /**
     * Handle on the "spWords" file opened in onCreate, which onItemClick uses to pass the selected
     * exercise along. It is a different file from the one getPrefs opens for the subscription
     * flags.
     */
    private SharedPreferences prefs;

    /**
     * Returns an anchored adaptive banner size for the current orientation, which the SDK computes
     * from a width in density-independent pixels. The container width is in physical pixels, so it
     * is divided by the screen density. For example, a 1080 px container at density 2.75 gives
     * 392.7, and the int cast truncates that to 392 dp.
     */
    private AdSize getBannerAdSize() {
        // Obtén las dimensiones de la pantalla
        Display display = getWindowManager().getDefaultDisplay();
        // The metrics supply both the density used for the pixel-to-dp conversion and the full
        // screen width used as a fallback.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth returns 0 while the view has not been laid out, and also while it is GONE,
        // which onCreate sets for subscribed users.
        float adWidthPixels = adContainer.getWidth();

        // En caso de que el ancho del adContainer sea 0, podemos asumir el ancho total de la pantalla
        if (adWidthPixels == 0) {
            // Falls back to the full screen width in pixels. On a 1080 px wide screen at density
            // 2.75 this still yields 392 dp, so the request carries a real width instead of zero.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Integer truncation always rounds down, so the banner never asks for more dp than the
        // container or screen provides.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks a height that suits this width in the current orientation; the AdSize
        // returned here is passed to setAdSize before the ad is loaded.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Opens the private preferences file that holds the subscription flags. Both flag readers go
     * through this method, so every flag check in the class reads the same file.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }


    /**
     * Builds a new banner, puts it into the container and requests an ad. It is called only from
     * the runnable posted in onCreate, so the container has had a chance to be measured before
     * getBannerAdSize reads its width.
     */
    private void loadBannerAd() {
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clears any earlier children, so the container holds only the banner created on this
        // call.
        adContainer.removeAllViews();
        adContainer.addView(bannerAdView);

        // The size is computed after the banner is attached because it depends on the container's
        // width, not on the banner. The SDK needs the size set before loadAd is called, so these
        // two lines must stay ahead of the request.
        AdSize adSize = getBannerAdSize();
        bannerAdView.setAdSize(adSize);

        // A default request with no extra targeting. The test-device list set in onCreate applies
        // through the SDK's global request configuration, not through this builder.
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }
    /**
     * Shows the stored interstitial only when none of the four flags is set. For example, with
     * monthly, yearly, lifetime and active all false, the negated conditions are all true and the
     * ad shows; if any one flag is true, nothing happens. When no ad is loaded, the method also
     * does nothing and does not start a new load.
     */
    private void showInterstitialAd() {
        // Si alguna de las siguientes variables está configurada en true, entonces el anuncio no se mostrará.
        if (!isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY) && !isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY) && !isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME) && !isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // interstitialAd is null while a load is still pending, after a load failed, or right
            // after an ad was shown.
            if (interstitialAd != null) {
                interstitialAd.show(AllActivityEst.this);
                // Clearing the field before the next load arrives means a second tap in the
                // meantime finds null and shows nothing, instead of showing the same ad object
                // again.
                interstitialAd = null;
                // The next load starts at once so an ad can be ready for a later tap. Loads start
                // only here and from onCreate.
                loadNextInterstitial();
            }
        }
    }

    /**
     * Requests an interstitial asynchronously: the method returns at once, and the result arrives
     * later in one of the two callbacks, which write the shared interstitialAd field. The ad unit
     * id comes from string resources, while the banner's id is a literal in loadBannerAd.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    // On success, keeps the ad in the activity's field (qualified with
                    // AllActivityEst.this because the parameter shadows it), so showInterstitialAd
                    // can show it on a later tap.
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        // Se asigna la referencia del interstitialAd para poder mostrarlo más tarde.

                        AllActivityEst.this.interstitialAd = interstitialAd;

                    }

                    // On failure, sets the field to null so showInterstitialAd skips showing.
                    // There is no retry here, so after a failed load no interstitial is available
                    // until loadNextInterstitial is called again.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        // En caso de que no sea posible cargar el anuncio.
                        AllActivityEst.this.interstitialAd = null;

                    }

                });
    }


    /**
     * Appends the 79 exercises in grid order, so list index 0 holds est_01 and index 78 holds
     * est_79. Each entry takes a StringConstants value, an est_NN string, the shared espacio
     * string, a stabilityImageNN from ExerciseImages, a Desc_est_NN string and four key names of
     * the form "Est_All_<field>_est_NN". Entries 1–30 use cerrado constants and entries 31–79 use
     * saltando constants. Every argument of an entry carries the same NN, so renumbering an
     * exercise means changing all of them together.
     */
    private void loadExercises() {
        // First entry, adapter position 0, shown at the top left of the grid.
        WordGym exe1 = new WordGym(StringConstants.cerradoW, R.string.est_01, R.string.espacio, ExerciseImages.stabilityImage01, R.string.Desc_est_01, "Est_All_Notas_est_01", "Est_All_Reps_est_01", "Est_All_Series_est_01", "Est_All_Peso_est_01");
        exercises.add(exe1);

        WordGym exe2 = new WordGym(StringConstants.cerradoX, R.string.est_02, R.string.espacio, ExerciseImages.stabilityImage02, R.string.Desc_est_02, "Est_All_Notas_est_02", "Est_All_Reps_est_02", "Est_All_Series_est_02", "Est_All_Peso_est_02");
        exercises.add(exe2);

        // The variables skip exe3 and exe4, so exeN is not position N-1: exe5 is the third entry,
        // at index 2, and holds est_03.
        WordGym exe5 = new WordGym(StringConstants.cerrado01, R.string.est_03, R.string.espacio, ExerciseImages.stabilityImage03, R.string.Desc_est_03, "Est_All_Notas_est_03", "Est_All_Reps_est_03", "Est_All_Series_est_03", "Est_All_Peso_est_03");
        exercises.add(exe5);

        WordGym exe6 = new WordGym(StringConstants.cerrado02, R.string.est_04, R.string.espacio, ExerciseImages.stabilityImage04, R.string.Desc_est_04, "Est_All_Notas_est_04", "Est_All_Reps_est_04", "Est_All_Series_est_04", "Est_All_Peso_est_04");
        exercises.add(exe6);

        WordGym exe7 = new WordGym(StringConstants.cerrado03, R.string.est_05, R.string.espacio, ExerciseImages.stabilityImage05, R.string.Desc_est_05, "Est_All_Notas_est_05", "Est_All_Reps_est_05", "Est_All_Series_est_05", "Est_All_Peso_est_05");
        exercises.add(exe7);

        WordGym exe8 = new WordGym(StringConstants.cerrado04, R.string.est_06, R.string.espacio, ExerciseImages.stabilityImage06, R.string.Desc_est_06, "Est_All_Notas_est_06", "Est_All_Reps_est_06", "Est_All_Series_est_06", "Est_All_Peso_est_06");
        exercises.add(exe8);

        WordGym exe9 = new WordGym(StringConstants.cerrado05, R.string.est_07, R.string.espacio, ExerciseImages.stabilityImage07, R.string.Desc_est_07, "Est_All_Notas_est_07", "Est_All_Reps_est_07", "Est_All_Series_est_07", "Est_All_Peso_est_07");
        exercises.add(exe9);

        WordGym exe10 = new WordGym(StringConstants.cerrado06, R.string.est_08, R.string.espacio, ExerciseImages.stabilityImage08, R.string.Desc_est_08, "Est_All_Notas_est_08", "Est_All_Reps_est_08", "Est_All_Series_est_08", "Est_All_Peso_est_08");
        exercises.add(exe10);

        WordGym exe11 = new WordGym(StringConstants.cerrado07, R.string.est_09, R.string.espacio, ExerciseImages.stabilityImage09, R.string.Desc_est_09, "Est_All_Notas_est_09", "Est_All_Reps_est_09", "Est_All_Series_est_09", "Est_All_Peso_est_09");
        exercises.add(exe11);

        WordGym exe12 = new WordGym(StringConstants.cerrado08, R.string.est_10, R.string.espacio, ExerciseImages.stabilityImage10, R.string.Desc_est_10, "Est_All_Notas_est_10", "Est_All_Reps_est_10", "Est_All_Series_est_10", "Est_All_Peso_est_10");
        exercises.add(exe12);

        WordGym exe13 = new WordGym(StringConstants.cerrado09, R.string.est_11, R.string.espacio, ExerciseImages.stabilityImage11, R.string.Desc_est_11, "Est_All_Notas_est_11", "Est_All_Reps_est_11", "Est_All_Series_est_11", "Est_All_Peso_est_11");
        exercises.add(exe13);

        // Fourteenth entry (index 13): the cerradoNN suffix lags the est number by two from exe5
        // on, since the first two entries use cerradoW and cerradoX.
        WordGym exe14 = new WordGym(StringConstants.cerrado10, R.string.est_12, R.string.espacio, ExerciseImages.stabilityImage12, R.string.Desc_est_12, "Est_All_Notas_est_12", "Est_All_Reps_est_12", "Est_All_Series_est_12", "Est_All_Peso_est_12");
        exercises.add(exe14);

        WordGym exe15 = new WordGym(StringConstants.cerrado11, R.string.est_13, R.string.espacio, ExerciseImages.stabilityImage13, R.string.Desc_est_13, "Est_All_Notas_est_13", "Est_All_Reps_est_13", "Est_All_Series_est_13", "Est_All_Peso_est_13");
        exercises.add(exe15);

        WordGym exe16 = new WordGym(StringConstants.cerrado12, R.string.est_14, R.string.espacio, ExerciseImages.stabilityImage14, R.string.Desc_est_14, "Est_All_Notas_est_14", "Est_All_Reps_est_14", "Est_All_Series_est_14", "Est_All_Peso_est_14");
        exercises.add(exe16);

        WordGym exe17 = new WordGym(StringConstants.cerrado13, R.string.est_15, R.string.espacio, ExerciseImages.stabilityImage15, R.string.Desc_est_15, "Est_All_Notas_est_15", "Est_All_Reps_est_15", "Est_All_Series_est_15", "Est_All_Peso_est_15");
        exercises.add(exe17);

        WordGym exe18 = new WordGym(StringConstants.cerrado14, R.string.est_16, R.string.espacio, ExerciseImages.stabilityImage16, R.string.Desc_est_16, "Est_All_Notas_est_16", "Est_All_Reps_est_16", "Est_All_Series_est_16", "Est_All_Peso_est_16");
        exercises.add(exe18);

        WordGym exe19 = new WordGym(StringConstants.cerrado15, R.string.est_17, R.string.espacio, ExerciseImages.stabilityImage17, R.string.Desc_est_17, "Est_All_Notas_est_17", "Est_All_Reps_est_17", "Est_All_Series_est_17", "Est_All_Peso_est_17");
        exercises.add(exe19);

        WordGym exe20 = new WordGym(StringConstants.cerrado16, R.string.est_18, R.string.espacio, ExerciseImages.stabilityImage18, R.string.Desc_est_18, "Est_All_Notas_est_18", "Est_All_Reps_est_18", "Est_All_Series_est_18", "Est_All_Peso_est_18");
        exercises.add(exe20);

        WordGym exe21 = new WordGym(StringConstants.cerrado17, R.string.est_19, R.string.espacio, ExerciseImages.stabilityImage19, R.string.Desc_est_19, "Est_All_Notas_est_19", "Est_All_Reps_est_19", "Est_All_Series_est_19", "Est_All_Peso_est_19");
        exercises.add(exe21);

        WordGym exe22 = new WordGym(StringConstants.cerrado18, R.string.est_20, R.string.espacio, ExerciseImages.stabilityImage20, R.string.Desc_est_20, "Est_All_Notas_est_20", "Est_All_Reps_est_20", "Est_All_Series_est_20", "Est_All_Peso_est_20");
        exercises.add(exe22);



        // Entries continue unchanged after the blank lines; exe23 sits at index 20 and holds
        // est_21.
        WordGym exe23 = new WordGym(StringConstants.cerrado19, R.string.est_21, R.string.espacio, ExerciseImages.stabilityImage21, R.string.Desc_est_21, "Est_All_Notas_est_21", "Est_All_Reps_est_21", "Est_All_Series_est_21", "Est_All_Peso_est_21");
        exercises.add(exe23);

        WordGym exe24 = new WordGym(StringConstants.cerrado20, R.string.est_22, R.string.espacio, ExerciseImages.stabilityImage22, R.string.Desc_est_22, "Est_All_Notas_est_22", "Est_All_Reps_est_22", "Est_All_Series_est_22", "Est_All_Peso_est_22");
        exercises.add(exe24);

        WordGym exe25 = new WordGym(StringConstants.cerrado21, R.string.est_23, R.string.espacio, ExerciseImages.stabilityImage23, R.string.Desc_est_23, "Est_All_Notas_est_23", "Est_All_Reps_est_23", "Est_All_Series_est_23", "Est_All_Peso_est_23");
        exercises.add(exe25);

        WordGym exe26 = new WordGym(StringConstants.cerrado22, R.string.est_24, R.string.espacio, ExerciseImages.stabilityImage24, R.string.Desc_est_24, "Est_All_Notas_est_24", "Est_All_Reps_est_24", "Est_All_Series_est_24", "Est_All_Peso_est_24");
        exercises.add(exe26);

        WordGym exe27 = new WordGym(StringConstants.cerrado23, R.string.est_25, R.string.espacio, ExerciseImages.stabilityImage25, R.string.Desc_est_25, "Est_All_Notas_est_25", "Est_All_Reps_est_25", "Est_All_Series_est_25", "Est_All_Peso_est_25");
        exercises.add(exe27);

        WordGym exe28 = new WordGym(StringConstants.cerrado24, R.string.est_26, R.string.espacio, ExerciseImages.stabilityImage26, R.string.Desc_est_26, "Est_All_Notas_est_26", "Est_All_Reps_est_26", "Est_All_Series_est_26", "Est_All_Peso_est_26");
        exercises.add(exe28);

        WordGym exe29 = new WordGym(StringConstants.cerrado25, R.string.est_27, R.string.espacio, ExerciseImages.stabilityImage27, R.string.Desc_est_27, "Est_All_Notas_est_27", "Est_All_Reps_est_27", "Est_All_Series_est_27", "Est_All_Peso_est_27");
        exercises.add(exe29);

        WordGym exe30 = new WordGym(StringConstants.cerrado26, R.string.est_28, R.string.espacio, ExerciseImages.stabilityImage28, R.string.Desc_est_28, "Est_All_Notas_est_28", "Est_All_Reps_est_28", "Est_All_Series_est_28", "Est_All_Peso_est_28");
        exercises.add(exe30);

        WordGym exe31 = new WordGym(StringConstants.cerrado27, R.string.est_29, R.string.espacio, ExerciseImages.stabilityImage29, R.string.Desc_est_29, "Est_All_Notas_est_29", "Est_All_Reps_est_29", "Est_All_Series_est_29", "Est_All_Peso_est_29");
        exercises.add(exe31);

        // Last cerrado entry, index 29; it uses cerrado28 with est_30.
        WordGym exe32 = new WordGym(StringConstants.cerrado28, R.string.est_30, R.string.espacio, ExerciseImages.stabilityImage30, R.string.Desc_est_30, "Est_All_Notas_est_30", "Est_All_Reps_est_30", "Est_All_Series_est_30", "Est_All_Peso_est_30");
        exercises.add(exe32);


        // First saltando entry, index 30. From here, saltandoNN plus 30 gives the est number, for
        // example saltando01 with est_31.
        WordGym exe33 = new WordGym(StringConstants.saltando01, R.string.est_31, R.string.espacio, ExerciseImages.stabilityImage31, R.string.Desc_est_31, "Est_All_Notas_est_31", "Est_All_Reps_est_31", "Est_All_Series_est_31", "Est_All_Peso_est_31");
        exercises.add(exe33);

        WordGym exe34 = new WordGym(StringConstants.saltando02, R.string.est_32, R.string.espacio, ExerciseImages.stabilityImage32, R.string.Desc_est_32, "Est_All_Notas_est_32", "Est_All_Reps_est_32", "Est_All_Series_est_32", "Est_All_Peso_est_32");
        exercises.add(exe34);

        WordGym exe35 = new WordGym(StringConstants.saltando03, R.string.est_33, R.string.espacio, ExerciseImages.stabilityImage33, R.string.Desc_est_33, "Est_All_Notas_est_33", "Est_All_Reps_est_33", "Est_All_Series_est_33", "Est_All_Peso_est_33");
        exercises.add(exe35);

        WordGym exe36 = new WordGym(StringConstants.saltando04, R.string.est_34, R.string.espacio, ExerciseImages.stabilityImage34, R.string.Desc_est_34, "Est_All_Notas_est_34", "Est_All_Reps_est_34", "Est_All_Series_est_34", "Est_All_Peso_est_34");
        exercises.add(exe36);

        WordGym exe37 = new WordGym(StringConstants.saltando05, R.string.est_35, R.string.espacio, ExerciseImages.stabilityImage35, R.string.Desc_est_35, "Est_All_Notas_est_35", "Est_All_Reps_est_35", "Est_All_Series_est_35", "Est_All_Peso_est_35");
        exercises.add(exe37);

        WordGym exe38 = new WordGym(StringConstants.saltando06, R.string.est_36, R.string.espacio, ExerciseImages.stabilityImage36, R.string.Desc_est_36, "Est_All_Notas_est_36", "Est_All_Reps_est_36", "Est_All_Series_est_36", "Est_All_Peso_est_36");
        exercises.add(exe38);

        WordGym exe39 = new WordGym(StringConstants.saltando07, R.string.est_37, R.string.espacio, ExerciseImages.stabilityImage37, R.string.Desc_est_37, "Est_All_Notas_est_37", "Est_All_Reps_est_37", "Est_All_Series_est_37", "Est_All_Peso_est_37");
        exercises.add(exe39);

        WordGym exe40 = new WordGym(StringConstants.saltando08, R.string.est_38, R.string.espacio, ExerciseImages.stabilityImage38, R.string.Desc_est_38, "Est_All_Notas_est_38", "Est_All_Reps_est_38", "Est_All_Series_est_38", "Est_All_Peso_est_38");
        exercises.add(exe40);

        WordGym exe41 = new WordGym(StringConstants.saltando09, R.string.est_39, R.string.espacio, ExerciseImages.stabilityImage39, R.string.Desc_est_39, "Est_All_Notas_est_39", "Est_All_Reps_est_39", "Est_All_Series_est_39", "Est_All_Peso_est_39");
        exercises.add(exe41);

        WordGym exe42 = new WordGym(StringConstants.saltando10, R.string.est_40, R.string.espacio, ExerciseImages.stabilityImage40, R.string.Desc_est_40, "Est_All_Notas_est_40", "Est_All_Reps_est_40", "Est_All_Series_est_40", "Est_All_Peso_est_40");
        exercises.add(exe42);




        // Index 40: saltando11 with est_41, following the plus-30 offset.
        WordGym exe43 = new WordGym(StringConstants.saltando11, R.string.est_41, R.string.espacio, ExerciseImages.stabilityImage41, R.string.Desc_est_41, "Est_All_Notas_est_41", "Est_All_Reps_est_41", "Est_All_Series_est_41", "Est_All_Peso_est_41");
        exercises.add(exe43);

        WordGym exe44 = new WordGym(StringConstants.saltando12, R.string.est_42, R.string.espacio, ExerciseImages.stabilityImage42, R.string.Desc_est_42, "Est_All_Notas_est_42", "Est_All_Reps_est_42", "Est_All_Series_est_42", "Est_All_Peso_est_42");
        exercises.add(exe44);

        WordGym exe45 = new WordGym(StringConstants.saltando13, R.string.est_43, R.string.espacio, ExerciseImages.stabilityImage43, R.string.Desc_est_43, "Est_All_Notas_est_43", "Est_All_Reps_est_43", "Est_All_Series_est_43", "Est_All_Peso_est_43");
        exercises.add(exe45);

        WordGym exe46 = new WordGym(StringConstants.saltando14, R.string.est_44, R.string.espacio, ExerciseImages.stabilityImage44, R.string.Desc_est_44, "Est_All_Notas_est_44", "Est_All_Reps_est_44", "Est_All_Series_est_44", "Est_All_Peso_est_44");
        exercises.add(exe46);

        WordGym exe47 = new WordGym(StringConstants.saltando15, R.string.est_45, R.string.espacio, ExerciseImages.stabilityImage45, R.string.Desc_est_45, "Est_All_Notas_est_45", "Est_All_Reps_est_45", "Est_All_Series_est_45", "Est_All_Peso_est_45");
        exercises.add(exe47);

        WordGym exe48 = new WordGym(StringConstants.saltando16, R.string.est_46, R.string.espacio, ExerciseImages.stabilityImage46, R.string.Desc_est_46, "Est_All_Notas_est_46", "Est_All_Reps_est_46", "Est_All_Series_est_46", "Est_All_Peso_est_46");
        exercises.add(exe48);

        WordGym exe49 = new WordGym(StringConstants.saltando17, R.string.est_47, R.string.espacio, ExerciseImages.stabilityImage47, R.string.Desc_est_47, "Est_All_Notas_est_47", "Est_All_Reps_est_47", "Est_All_Series_est_47", "Est_All_Peso_est_47");
        exercises.add(exe49);

        WordGym exe50 = new WordGym(StringConstants.saltando18, R.string.est_48, R.string.espacio, ExerciseImages.stabilityImage48, R.string.Desc_est_48, "Est_All_Notas_est_48", "Est_All_Reps_est_48", "Est_All_Series_est_48", "Est_All_Peso_est_48");
        exercises.add(exe50);

        WordGym exe51 = new WordGym(StringConstants.saltando19, R.string.est_49, R.string.espacio, ExerciseImages.stabilityImage49, R.string.Desc_est_49, "Est_All_Notas_est_49", "Est_All_Reps_est_49", "Est_All_Series_est_49", "Est_All_Peso_est_49");
        exercises.add(exe51);

        WordGym exe52 = new WordGym(StringConstants.saltando20, R.string.est_50, R.string.espacio, ExerciseImages.stabilityImage50, R.string.Desc_est_50, "Est_All_Notas_est_50", "Est_All_Reps_est_50", "Est_All_Series_est_50", "Est_All_Peso_est_50");
        exercises.add(exe52);



        WordGym exe53 = new WordGym(StringConstants.saltando21, R.string.est_51, R.string.espacio, ExerciseImages.stabilityImage51, R.string.Desc_est_51, "Est_All_Notas_est_51", "Est_All_Reps_est_51", "Est_All_Series_est_51", "Est_All_Peso_est_51");
        exercises.add(exe53);

        WordGym exe54 = new WordGym(StringConstants.saltando22, R.string.est_52, R.string.espacio, ExerciseImages.stabilityImage52, R.string.Desc_est_52, "Est_All_Notas_est_52", "Est_All_Reps_est_52", "Est_All_Series_est_52", "Est_All_Peso_est_52");
        exercises.add(exe54);

        WordGym exe55 = new WordGym(StringConstants.saltando23, R.string.est_53, R.string.espacio, ExerciseImages.stabilityImage53, R.string.Desc_est_53, "Est_All_Notas_est_53", "Est_All_Reps_est_53", "Est_All_Series_est_53", "Est_All_Peso_est_53");
        exercises.add(exe55);

        WordGym exe56 = new WordGym(StringConstants.saltando24, R.string.est_54, R.string.espacio, ExerciseImages.stabilityImage54, R.string.Desc_est_54, "Est_All_Notas_est_54", "Est_All_Reps_est_54", "Est_All_Series_est_54", "Est_All_Peso_est_54");
        exercises.add(exe56);

        WordGym exe57 = new WordGym(StringConstants.saltando25, R.string.est_55, R.string.espacio, ExerciseImages.stabilityImage55, R.string.Desc_est_55, "Est_All_Notas_est_55", "Est_All_Reps_est_55", "Est_All_Series_est_55", "Est_All_Peso_est_55");
        exercises.add(exe57);

        WordGym exe58 = new WordGym(StringConstants.saltando26, R.string.est_56, R.string.espacio, ExerciseImages.stabilityImage56, R.string.Desc_est_56, "Est_All_Notas_est_56", "Est_All_Reps_est_56", "Est_All_Series_est_56", "Est_All_Peso_est_56");
        exercises.add(exe58);

        WordGym exe59 = new WordGym(StringConstants.saltando27, R.string.est_57, R.string.espacio, ExerciseImages.stabilityImage57, R.string.Desc_est_57, "Est_All_Notas_est_57", "Est_All_Reps_est_57", "Est_All_Series_est_57", "Est_All_Peso_est_57");
        exercises.add(exe59);

        WordGym exe60 = new WordGym(StringConstants.saltando28, R.string.est_58, R.string.espacio, ExerciseImages.stabilityImage58, R.string.Desc_est_58, "Est_All_Notas_est_58", "Est_All_Reps_est_58", "Est_All_Series_est_58", "Est_All_Peso_est_58");
        exercises.add(exe60);

        WordGym exe61 = new WordGym(StringConstants.saltando29, R.string.est_59, R.string.espacio, ExerciseImages.stabilityImage59, R.string.Desc_est_59, "Est_All_Notas_est_59", "Est_All_Reps_est_59", "Est_All_Series_est_59", "Est_All_Peso_est_59");
        exercises.add(exe61);

        WordGym exe62 = new WordGym(StringConstants.saltando30, R.string.est_60, R.string.espacio, ExerciseImages.stabilityImage60, R.string.Desc_est_60, "Est_All_Notas_est_60", "Est_All_Reps_est_60", "Est_All_Series_est_60", "Est_All_Peso_est_60");
        exercises.add(exe62);



        // Index 60: saltando31 with est_61.
        WordGym exe63 = new WordGym(StringConstants.saltando31, R.string.est_61, R.string.espacio, ExerciseImages.stabilityImage61, R.string.Desc_est_61, "Est_All_Notas_est_61", "Est_All_Reps_est_61", "Est_All_Series_est_61", "Est_All_Peso_est_61");
        exercises.add(exe63);

        WordGym exe64 = new WordGym(StringConstants.saltando32, R.string.est_62, R.string.espacio, ExerciseImages.stabilityImage62, R.string.Desc_est_62, "Est_All_Notas_est_62", "Est_All_Reps_est_62", "Est_All_Series_est_62", "Est_All_Peso_est_62");
        exercises.add(exe64);

        WordGym exe65 = new WordGym(StringConstants.saltando33, R.string.est_63, R.string.espacio, ExerciseImages.stabilityImage63, R.string.Desc_est_63, "Est_All_Notas_est_63", "Est_All_Reps_est_63", "Est_All_Series_est_63", "Est_All_Peso_est_63");
        exercises.add(exe65);

        WordGym exe66 = new WordGym(StringConstants.saltando34, R.string.est_64, R.string.espacio, ExerciseImages.stabilityImage64, R.string.Desc_est_64, "Est_All_Notas_est_64", "Est_All_Reps_est_64", "Est_All_Series_est_64", "Est_All_Peso_est_64");
        exercises.add(exe66);

        WordGym exe67 = new WordGym(StringConstants.saltando35, R.string.est_65, R.string.espacio, ExerciseImages.stabilityImage65, R.string.Desc_est_65, "Est_All_Notas_est_65", "Est_All_Reps_est_65", "Est_All_Series_est_65", "Est_All_Peso_est_65");
        exercises.add(exe67);

        WordGym exe68 = new WordGym(StringConstants.saltando36, R.string.est_66, R.string.espacio, ExerciseImages.stabilityImage66, R.string.Desc_est_66, "Est_All_Notas_est_66", "Est_All_Reps_est_66", "Est_All_Series_est_66", "Est_All_Peso_est_66");
        exercises.add(exe68);

        WordGym exe69 = new WordGym(StringConstants.saltando37, R.string.est_67, R.string.espacio, ExerciseImages.stabilityImage67, R.string.Desc_est_67, "Est_All_Notas_est_67", "Est_All_Reps_est_67", "Est_All_Series_est_67", "Est_All_Peso_est_67");
        exercises.add(exe69);

        WordGym exe70 = new WordGym(StringConstants.saltando38, R.string.est_68, R.string.espacio, ExerciseImages.stabilityImage68, R.string.Desc_est_68, "Est_All_Notas_est_68", "Est_All_Reps_est_68", "Est_All_Series_est_68", "Est_All_Peso_est_68");
        exercises.add(exe70);

        WordGym exe71 = new WordGym(StringConstants.saltando39, R.string.est_69, R.string.espacio, ExerciseImages.stabilityImage69, R.string.Desc_est_69, "Est_All_Notas_est_69", "Est_All_Reps_est_69", "Est_All_Series_est_69", "Est_All_Peso_est_69");
        exercises.add(exe71);

        WordGym exe72 = new WordGym(StringConstants.saltando40, R.string.est_70, R.string.espacio, ExerciseImages.stabilityImage70, R.string.Desc_est_70, "Est_All_Notas_est_70", "Est_All_Reps_est_70", "Est_All_Series_est_70", "Est_All_Peso_est_70");
        exercises.add(exe72);



        // Index 70: saltando41 with est_71.
        WordGym exe73 = new WordGym(StringConstants.saltando41, R.string.est_71, R.string.espacio, ExerciseImages.stabilityImage71, R.string.Desc_est_71, "Est_All_Notas_est_71", "Est_All_Reps_est_71", "Est_All_Series_est_71", "Est_All_Peso_est_71");
        exercises.add(exe73);

        WordGym exe74 = new WordGym(StringConstants.saltando42, R.string.est_72, R.string.espacio, ExerciseImages.stabilityImage72, R.string.Desc_est_72, "Est_All_Notas_est_72", "Est_All_Reps_est_72", "Est_All_Series_est_72", "Est_All_Peso_est_72");
        exercises.add(exe74);

        WordGym exe75 = new WordGym(StringConstants.saltando43, R.string.est_73, R.string.espacio, ExerciseImages.stabilityImage73, R.string.Desc_est_73, "Est_All_Notas_est_73", "Est_All_Reps_est_73", "Est_All_Series_est_73", "Est_All_Peso_est_73");
        exercises.add(exe75);

        WordGym exe76 = new WordGym(StringConstants.saltando44, R.string.est_74, R.string.espacio, ExerciseImages.stabilityImage74, R.string.Desc_est_74, "Est_All_Notas_est_74", "Est_All_Reps_est_74", "Est_All_Series_est_74", "Est_All_Peso_est_74");
        exercises.add(exe76);

        WordGym exe77 = new WordGym(StringConstants.saltando45, R.string.est_75, R.string.espacio, ExerciseImages.stabilityImage75, R.string.Desc_est_75, "Est_All_Notas_est_75", "Est_All_Reps_est_75", "Est_All_Series_est_75", "Est_All_Peso_est_75");
        exercises.add(exe77);

        WordGym exe78 = new WordGym(StringConstants.saltando46, R.string.est_76, R.string.espacio, ExerciseImages.stabilityImage76, R.string.Desc_est_76, "Est_All_Notas_est_76", "Est_All_Reps_est_76", "Est_All_Series_est_76", "Est_All_Peso_est_76");
        exercises.add(exe78);

        WordGym exe79 = new WordGym(StringConstants.saltando47, R.string.est_77, R.string.espacio, ExerciseImages.stabilityImage77, R.string.Desc_est_77, "Est_All_Notas_est_77", "Est_All_Reps_est_77", "Est_All_Series_est_77", "Est_All_Peso_est_77");
        exercises.add(exe79);

        WordGym exe80 = new WordGym(StringConstants.saltando48, R.string.est_78, R.string.espacio, ExerciseImages.stabilityImage78, R.string.Desc_est_78, "Est_All_Notas_est_78", "Est_All_Reps_est_78", "Est_All_Series_est_78", "Est_All_Peso_est_78");
        exercises.add(exe80);

        // Final entry, index 78. In the two-column grid it sits alone in the left column of row
        // 40.
        WordGym exe81 = new WordGym(StringConstants.saltando49, R.string.est_79, R.string.espacio, ExerciseImages.stabilityImage79, R.string.Desc_est_79, "Est_All_Notas_est_79", "Est_All_Reps_est_79", "Est_All_Series_est_79", "Est_All_Peso_est_79");
        exercises.add(exe81);

    }
    /**
     * Reads one boolean flag from the subscription preferences file. A key that was never written
     * reads as false, so a fresh install counts as having no subscription and sees ads.
     */
    public boolean isFlagEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
    /**
     * Releases the banner before the activity is torn down. The null check covers an activity
     * destroyed before the posted runnable created the banner.
     */
    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses the banner before the superclass pause, so it stops its activity while the screen is
     * still in the foreground state.
     */
    @Override
    public void onPause() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }


    /**
     * Resumes the banner only after the superclass resume; no banner exists yet on the first
     * resume if the posted runnable has not run.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    /**
     * Same lookup as isFlagEnabled, against the same file and with default false. onCreate and
     * showInterstitialAd use it for the monthly, yearly and lifetime flags, and isFlagEnabled for
     * the active flag.
     */
    public boolean isSubscriptionFlagSet(String subscriptionFlag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(subscriptionFlag, false);
    }

    /**
     * Passes the tapped exercise on through the spWords preferences file rather than intent
     * extras. position comes from the adapter and indexes exercises directly; a value outside
     * 0..78 makes get throw IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(View view, int position) {
        // For example, a tap on the third cell (position 2) reads the exe5 entry, est_03.
        WordGym exercise = exercises.get(position);
        int word = exercise.getTitleId();
        int pos = exercise.getMuscleId();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        String video = exercise.getVideo();
        String notas = exercise.getNotesKey();
        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();

        // Each tap overwrites the same nine keys, so spWords holds only the most recently selected
        // exercise; any reader must use exactly these key names.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // commit writes synchronously and returns only once the write is done, so the values are
        // stored before startActivity runs; apply would write in the background.
        editor.commit();

        // The intent carries no extras, so the selection travels only through spWords. The
        // interstitial is requested after the new activity is started.
        Intent i = new Intent(getApplicationContext(), WordActivity.class);
        startActivity(i);

        // Mostrar el anuncio intersticial
        showInterstitialAd();
    }@Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up ads first, then the fixed header views and buttons, then the list. adContainer
        // must be looked up before the flag check and the posted banner load, and prefs must be
        // assigned before the adapter can deliver any click.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ejercicios);

        // Logs the SDK version under the tag MyActivity at debug level.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts SDK initialization with an empty completion listener, so nothing here waits for
        // it; the ad loads later in onCreate are issued without waiting.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device ids as test devices. The configuration is global to the SDK
        // and applies to every ad request made after this call, including the banner and
        // interstitial loads in this activity.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);


        // Configura el contenedor del anuncio (bannerAd)
        adContainer = findViewById(R.id.ad_view_container);

        // Comprueba si alguna de las suscripciones o el indicador sin anuncios están activados
        if (isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {

            // Oculta el contenedor del anuncio si alguna de las condiciones se cumple
            adContainer.setVisibility(View.GONE);
        } else {
            // Asegúrate de que el contenedor del anuncio sea visible
            adContainer.setVisibility(View.VISIBLE);
        }

        // Carga el banner cuando el contenedor ya está dispuesto
        adContainer.post(new Runnable() {
            // post queues this run on the container's message queue, so it executes after onCreate
            // returns rather than during it. If the container still has no width then, or is GONE,
            // getBannerAdSize falls back to the screen width.
            @Override
            public void run() {
                    loadBannerAd();
            }
        });


        // Requests portrait display for this screen. The banner size is computed for whatever
        // orientation is current when the posted runnable runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Cambiar el icono en la imageView
        ImageView muscleImageView = findViewById(R.id.muscle_image);
        // Header icon, title and image are fixed resources for this all-stretching list and do not
        // depend on the exercise data.
        muscleImageView.setImageResource(R.drawable.ic_est1);


        // Cambia el texto en la TextView
        TextView tituloTextView = findViewById(R.id.titulo);
        tituloTextView.setText(R.string.AllStretching);
        // Cambia la imagen
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(R.drawable.est_warm_09);


        // The close button finishes this activity, returning to whatever screen is below it in the
        // back stack.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The share button sends plain text with no subject, only the app link string from
        // resources.
        ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with text/plain lets any app that accepts plain text receive the
                // link.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                // createChooser shows a picker titled "Share with" on every tap, even if the user
                // set a default app for this action.
                startActivity(Intent.createChooser(intent, "Share with"));


            }
        });
        // Each tap of the menu button constructs a MenuDialog with this activity as its argument.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuDialog menuDialog = new MenuDialog(AllActivityEst.this);


            }
        });


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // First interstitial load. Later loads start only after an ad is shown, so if this load
        // fails, interstitialAd stays null for the life of this activity instance.
        loadNextInterstitial();


        // Opened through the application context under the name "spWords". The file is shared by
        // name across the app, so other screens that open "spWords" read the values onItemClick
        // writes.
        prefs = getApplicationContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Initializing a new empty ArrayList to hold WordGym objects
        exercises = new ArrayList<>();
        // Initializing a new WordListAdapter with the empty ArrayList
        RecyclerView rv = findViewById(R.id.recicladort);
        // The adapter is built around the list while it is still empty; loadExercises adds the
        // entries at the end of onCreate.
        adapter = new WordListAdapter(getApplicationContext(), exercises);
        // setHasFixedSize tells the RecyclerView that adapter content changes never change its own
        // size, so it can skip a full relayout when items change.
        rv.setHasFixedSize(true);
        // Registers this activity as the listener, so taps arrive in onItemClick with positions
        // that index exercises.
        adapter.setOnItemClickListener(AllActivityEst.this);
        // The default animator handles item add, remove and move animations in the grid.
        rv.setItemAnimator(new DefaultItemAnimator());
        // Setting the LayoutManager of the RecyclerView
        rv.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        // Setting the adapter for the RecyclerView
        rv.setAdapter(adapter);
        // Calling the method to load exercises (populate the exercises ArrayList)
        loadExercises();

    }


}
