/*
 * Hosts the timed workout screen for whichever of ten mix routines is selected, with ads hidden
 * from paying users. In onCreate it reads the boolean flags in the "Workout" preferences, copies
 * the chosen routine's image, eight titles, eight GIF sources and seconds text into public static
 * fields, then shows ExerciseTimerFragment. The nested InfoDialog lists those static values, so
 * the fields must be filled before it opens. Back and the close button open ExitDialog, which
 * returns to the routine's own screen and may then show an interstitial. Banner and interstitial
 * ads are shown only when none of the purchase flags in a separate preferences file is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01.w;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01.Act01TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent02.Act02TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent03.Act03TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent04.Act04TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent05.Act05TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent06.Act06TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent07.Act07TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent08.Act08TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent09.Act09TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent10.Act10TMix;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import exercise.ui3.ExerciseTimerFragment;

import java.util.Arrays;

public class ActFrags extends AppCompatActivity {

    /**
     * Image resource id of the selected routine. It is set in onCreate and read there and by
     * InfoDialog.
     */
    public static int imageRes;
    /**
     * Routine data copied from one of the ten routine classes in onCreate. Being static, these
     * keep their last values across instances in the same process. The eighth exercise is held in
     * title15 and gif15, and one seconds string serves every exercise.
     */
    public static String title01, title02, title03, title04, title05, title06, title07, title15, gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif15, seconds;

    /**
     * Null until onAdLoaded delivers an ad, and set back to null if loading fails.
     * showInterstitial checks for null, so an exit before loading finishes shows no ad.
     */
    private InterstitialAd interstitialAd;

    /**
     * Container that holds the banner. Its measured width sets the banner size.
     */
    private FrameLayout adContainerView;
    /**
     * Created in loadBanner and kept so the lifecycle methods can pause, resume and destroy it.
     */
    private AdView adView;

    /**
     * Converts the container width from pixels to dp and asks the Ads SDK for an anchored adaptive
     * banner size for the current orientation at that width.
     */
    private AdSize getAdSize() {
        // Obtener el ancho de la pantalla en dp
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // getWidth returns 0 until the view is laid out. In that case the full screen width is
        // used.
        float adWidthPixels = adContainerView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Dividing by density gives dp, and the cast drops the fraction: 1080 px at density 2.75
        // is 392.7, so the width becomes 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * All purchase flags are read from this one private preferences file, opened in mode 0.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", 0);
    }
    /**
     * Returns the stored flag for the given key, or false when the key has never been written. A
     * user with no saved state therefore counts as not subscribed.
     */
    public boolean isSubscriptionActive(String stringAVerificar){
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(stringAVerificar, false);
    }
    /**
     * Same lookup as isSubscriptionActive, against the same file and with the same false default.
     */
    public boolean isPurchaseActive(String stringAVerificar){
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(stringAVerificar, false);
    }
    /**
     * Runs from the post in onCreate, so the container is normally laid out and getAdSize can use
     * its real width.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first means calling this again replaces the banner rather than
        // stacking a second one.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);


        // Configurar un tamaño de anuncio dinámico
        AdSize adSize = getAdSize();
        // The AdView needs its size and unit id before loadAd is called, so both are set above the
        // request.
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Replaces whatever fragment is in content_main with the given one. No back-stack entry is
     * added, so Back does not undo the swap and reaches onBackPressed instead.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(com.quarenor.resistancebandworkoutformenathome.R.id.content_main, fragment);
        // commit is asynchronous, so the fragment is attached on a later pass of the main thread,
        // not by the time this returns.
        transaction.commit();
    }

    /**
     * Shows the loaded interstitial only to users with no purchase flag set. Any one of the four
     * flags being true makes this do nothing.
     */
    private void showInterstitial() {
        if (isSubscriptionActive(SubsActivity.PREF_SUB_MONTHLY) || isSubscriptionActive(SubsActivity.PREF_SUB_YEARLY) || isSubscriptionActive(SubsActivity.PREF_SUB_LIFETIME) || isPurchaseActive(SubsActivity.PREF_SUB_ACTIVE)) {

        } else {
            // If no ad has arrived yet, or loading failed, nothing is shown and nothing is
            // retried.
            if (interstitialAd != null) {
                interstitialAd.show(ActFrags.this);
            }
        }
    }

    /**
     * Back never closes the screen directly. It opens the same exit dialog as the close button,
     * and leaving happens only through that dialog's exit button.
     */
    @Override
    public void onBackPressed() {
        new ExitDialog(ActFrags.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait, so rotation does not recreate the activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        // Marks the listed device ids as test devices for every later ad request in the process.
        RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        MobileAds.setRequestConfiguration(requestConfiguration);

        adContainerView = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.ad_view_container);

        // Same four-flag test as showInterstitial. It only hides or shows the container; the post
        // below runs in both cases.
        if (isSubscriptionActive(SubsActivity.PREF_SUB_MONTHLY) || isSubscriptionActive(SubsActivity.PREF_SUB_YEARLY) || isSubscriptionActive(SubsActivity.PREF_SUB_LIFETIME) || isPurchaseActive(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainerView.setVisibility(View.GONE);
        } else {adContainerView.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBanner until after the first layout pass, so getAdSize can read a
        // nonzero container width.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // Only one flag is expected to be true at a time. It names which of the ten Quarotia Mix
        // workouts is running.
        SharedPreferences sharedPreferences = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true while the other nine default to false. If the file has no flags
        // yet, routine 1 is chosen.
        boolean[] act01 = {sharedPreferences.getBoolean("act01", true)};
        boolean[] act02 = {sharedPreferences.getBoolean("act02", false)};
        boolean[] act03 = {sharedPreferences.getBoolean("act03", false)};
        boolean[] act04 = {sharedPreferences.getBoolean("act04", false)};
        boolean[] act05 = {sharedPreferences.getBoolean("act05", false)};
        boolean[] act06 = {sharedPreferences.getBoolean("act06", false)};
        boolean[] act07 = {sharedPreferences.getBoolean("act07", false)};
        boolean[] act08 = {sharedPreferences.getBoolean("act08", false)};
        boolean[] act09 = {sharedPreferences.getBoolean("act09", false)};
        boolean[] act10 = {sharedPreferences.getBoolean("act10", false)};

        // Checked from act01 to act10, and the first true flag wins. For example, if both act03
        // and act07 were true, routine 3 would load. If none is true, no field is assigned, and
        // the static fields keep earlier values or stay null.
        if (act01[0]) {
            imageRes = Act01TMix.imageRes;
            title01 = Act01TMix.title01;
            title02 = Act01TMix.title02;
            title03 = Act01TMix.title03;
            title04 = Act01TMix.title04;
            title05 = Act01TMix.title05;
            title06 = Act01TMix.title06;
            title07 = Act01TMix.title07;
            title15 = Act01TMix.title15;

            gif01 = Act01TMix.gif01;
            gif02 = Act01TMix.gif02;
            gif03 = Act01TMix.gif03;
            gif04 = Act01TMix.gif04;
            gif05 = Act01TMix.gif05;
            gif06 = Act01TMix.gif06;
            gif07 = Act01TMix.gif07;
            gif15 = Act01TMix.gif15;
            seconds = Act01TMix.exerciseSeconds;
        } else if (act02[0]) {
            imageRes = Act02TMix.imageRes;
            title01 = Act02TMix.title1;
            title02 = Act02TMix.title2;
            title03 = Act02TMix.title3;
            title04 = Act02TMix.title4;
            title05 = Act02TMix.title5;
            title06 = Act02TMix.title6;
            title07 = Act02TMix.title7;
            title15 = Act02TMix.title8;

            gif01 = Act02TMix.gif1;
            gif02 = Act02TMix.gif2;
            gif03 = Act02TMix.gif3;
            gif04 = Act02TMix.gif4;
            gif05 = Act02TMix.gif5;
            gif06 = Act02TMix.gif6;
            gif07 = Act02TMix.gif7;
            gif15 = Act02TMix.gif8;
            seconds = Act02TMix.exerciseSeconds;
        } else if (act03[0]) {
            imageRes = Act03TMix.imageRes;
            title01 = Act03TMix.ex1Title;
            title02 = Act03TMix.ex2Title;
            title03 = Act03TMix.ex3Title;
            title04 = Act03TMix.ex4Title;
            title05 = Act03TMix.ex5Title;
            title06 = Act03TMix.ex6Title;
            title07 = Act03TMix.ex7Title;
            title15 = Act03TMix.ex8Title;

            gif01 = Act03TMix.ex1Gif;
            gif02 = Act03TMix.ex2Gif;
            gif03 = Act03TMix.ex3Gif;
            gif04 = Act03TMix.ex4Gif;
            gif05 = Act03TMix.ex5Gif;
            gif06 = Act03TMix.ex6Gif;
            gif07 = Act03TMix.ex7Gif;
            gif15 = Act03TMix.ex8Gif;
            seconds = Act03TMix.exerciseSeconds;
        } else if (act04[0]) {
            imageRes = Act04TMix.imageRes;
            title01 = Act04TMix.title1;
            title02 = Act04TMix.title2;
            title03 = Act04TMix.title3;
            title04 = Act04TMix.title4;
            title05 = Act04TMix.title5;
            title06 = Act04TMix.title6;
            title07 = Act04TMix.title7;
            title15 = Act04TMix.title8;

            gif01 = Act04TMix.gif1;
            gif02 = Act04TMix.gif2;
            gif03 = Act04TMix.gif3;
            gif04 = Act04TMix.gif4;
            gif05 = Act04TMix.gif5;
            gif06 = Act04TMix.gif6;
            gif07 = Act04TMix.gif7;
            gif15 = Act04TMix.gif8;
            seconds = Act04TMix.exerciseSeconds;
        } else if (act05[0]) {
            imageRes = Act05TMix.imageRes;
            title01 = Act05TMix.exercise1Title;
            title02 = Act05TMix.exercise2Title;
            title03 = Act05TMix.exercise3Title;
            title04 = Act05TMix.exercise4Title;
            title05 = Act05TMix.exercise5Title;
            title06 = Act05TMix.exercise6Title;
            title07 = Act05TMix.exercise7Title;
            title15 = Act05TMix.exercise8Title;

            gif01 = Act05TMix.exercise1Gif;
            gif02 = Act05TMix.exercise2Gif;
            gif03 = Act05TMix.exercise3Gif;
            gif04 = Act05TMix.exercise4Gif;
            gif05 = Act05TMix.exercise5Gif;
            gif06 = Act05TMix.exercise6Gif;
            gif07 = Act05TMix.exercise7Gif;
            gif15 = Act05TMix.exercise8Gif;
            seconds = Act05TMix.exerciseSeconds;
        } else if (act06[0]) {
            imageRes = Act06TMix.imageRes;
            title01 = Act06TMix.exerciseTitle1;
            title02 = Act06TMix.exerciseTitle2;
            title03 = Act06TMix.exerciseTitle3;
            title04 = Act06TMix.exerciseTitle4;
            title05 = Act06TMix.exerciseTitle5;
            title06 = Act06TMix.exerciseTitle6;
            title07 = Act06TMix.exerciseTitle7;
            title15 = Act06TMix.exerciseTitle8;

            gif01 = Act06TMix.exerciseGif1;
            gif02 = Act06TMix.exerciseGif2;
            gif03 = Act06TMix.exerciseGif3;
            gif04 = Act06TMix.exerciseGif4;
            gif05 = Act06TMix.exerciseGif5;
            gif06 = Act06TMix.exerciseGif6;
            gif07 = Act06TMix.exerciseGif7;
            gif15 = Act06TMix.exerciseGif8;
            // Routines 6, 9 and 10 supply their seconds text through a field named workSeconds,
            // not exerciseSeconds.
            seconds = Act06TMix.workSeconds;
        } else if (act07[0]) {
            imageRes = Act07TMix.imageRes;
            title01 = Act07TMix.exerciseTitle1;
            title02 = Act07TMix.exerciseTitle2;
            title03 = Act07TMix.exerciseTitle3;
            title04 = Act07TMix.exerciseTitle4;
            title05 = Act07TMix.exerciseTitle5;
            title06 = Act07TMix.exerciseTitle6;
            title07 = Act07TMix.exerciseTitle7;
            title15 = Act07TMix.exerciseTitle8;

            gif01 = Act07TMix.exerciseGif1;
            gif02 = Act07TMix.exerciseGif2;
            gif03 = Act07TMix.exerciseGif3;
            gif04 = Act07TMix.exerciseGif4;
            gif05 = Act07TMix.exerciseGif5;
            gif06 = Act07TMix.exerciseGif6;
            gif07 = Act07TMix.exerciseGif7;
            gif15 = Act07TMix.exerciseGif8;
            seconds = Act07TMix.exerciseSeconds;
        } else if (act08[0]) {
            imageRes = Act08TMix.imageRes;
            title01 = Act08TMix.title1;
            title02 = Act08TMix.title2;
            title03 = Act08TMix.title3;
            title04 = Act08TMix.title4;
            title05 = Act08TMix.title5;
            title06 = Act08TMix.title6;
            title07 = Act08TMix.title7;
            title15 = Act08TMix.title8;

            gif01 = Act08TMix.gif1;
            gif02 = Act08TMix.gif2;
            gif03 = Act08TMix.gif3;
            gif04 = Act08TMix.gif4;
            gif05 = Act08TMix.gif5;
            gif06 = Act08TMix.gif6;
            gif07 = Act08TMix.gif7;
            gif15 = Act08TMix.gif8;
            seconds = Act08TMix.exerciseSeconds;
        } else if (act09[0]) {
            imageRes = Act09TMix.imageRes;
            title01 = Act09TMix.exerciseTitle1;
            title02 = Act09TMix.exerciseTitle2;
            title03 = Act09TMix.exerciseTitle3;
            title04 = Act09TMix.exerciseTitle4;
            title05 = Act09TMix.exerciseTitle5;
            title06 = Act09TMix.exerciseTitle6;
            title07 = Act09TMix.exerciseTitle7;
            title15 = Act09TMix.exerciseTitle8;

            gif01 = Act09TMix.exerciseGif1;
            gif02 = Act09TMix.exerciseGif2;
            gif03 = Act09TMix.exerciseGif3;
            gif04 = Act09TMix.exerciseGif4;
            gif05 = Act09TMix.exerciseGif5;
            gif06 = Act09TMix.exerciseGif6;
            gif07 = Act09TMix.exerciseGif7;
            gif15 = Act09TMix.exerciseGif8;
            seconds = Act09TMix.workSeconds;
        } else if (act10[0]) {
            // Routine 10 exposes its image through imageResId, not imageRes.
            imageRes = Act10TMix.imageResId;
            title01 = Act10TMix.exercise1Title;
            title02 = Act10TMix.exercise2Title;
            title03 = Act10TMix.exercise3Title;
            title04 = Act10TMix.exercise4Title;
            title05 = Act10TMix.exercise5Title;
            title06 = Act10TMix.exercise6Title;
            title07 = Act10TMix.exercise7Title;
            title15 = Act10TMix.exercise8Title;

            gif01 = Act10TMix.exercise1Gif;
            gif02 = Act10TMix.exercise2Gif;
            gif03 = Act10TMix.exercise3Gif;
            gif04 = Act10TMix.exercise4Gif;
            gif05 = Act10TMix.exercise5Gif;
            gif06 = Act10TMix.exercise6Gif;
            gif07 = Act10TMix.exercise7Gif;
            gif15 = Act10TMix.exercise8Gif;
            seconds = Act10TMix.workSeconds;
        }

        // On a recreate, the fragment manager restores the fragment it already has. Adding a new
        // one only on first creation avoids replacing that restored state.
        if (savedInstanceState == null) {
            showFragment(new ExerciseTimerFragment());
        }
        ImageView imageView = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.image);
        // Uses the imageRes picked by the chain above.
        imageView.setImageResource(imageRes);

        ImageView buttonInfoClases = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonInfoClases);
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // InfoDialog is static and reads the static fields, so it shows whichever routine
                // onCreate loaded last.
                new InfoDialog(ActFrags.this);
            }
        });

        ImageView close = findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ExitDialog(ActFrags.this);
            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loaded on every onCreate with the unit id from string resources. The result arrives
        // asynchronously through the callback.
        InterstitialAd.load(this, getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Clearing the field makes showInterstitial skip the ad, and no new load is
                // attempted here.
                ActFrags.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The callback parameter shadows the field, so the qualified ActFrags.this is
                // needed to store it.
                ActFrags.this.interstitialAd = interstitialAd;
            }
        });

    }

    @Override
    public void onDestroy() {
        // Only an AdView that loadBanner actually created is destroyed. The destroy comes before
        // super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausing the banner before the activity pauses stops ad refresh while the screen is
        // hidden.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is resumed after super.onResume, the reverse order of onPause.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * The constructor builds the dialog, wires its three buttons and shows it. The instance is not
     * kept, and callers use it only for these side effects.
     */
    private class ExitDialog {
        private ExitDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Being cancelable lets Back or an outside tap dismiss the dialog, which, like the
            // close and continue buttons, leaves the workout running.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.dialog_cerrar_rutina);
            // Full width and wrap-content height, anchored to the bottom, give a bottom sheet look
            // with the shared DialogAnimation style.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = com.quarenor.resistancebandworkoutformenathome.R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The flags are read again when the dialog is created, with the same defaults and
            // priority as onCreate. The click handler uses these snapshots, not values read at
            // click time.
            SharedPreferences sharedPreferences = getSharedPreferences("Workout", Context.MODE_PRIVATE);
            boolean[] act01 = {sharedPreferences.getBoolean("act01", true)};
            boolean[] act02 = {sharedPreferences.getBoolean("act02", false)};
            boolean[] act03 = {sharedPreferences.getBoolean("act03", false)};
            boolean[] act04 = {sharedPreferences.getBoolean("act04", false)};
            boolean[] act05 = {sharedPreferences.getBoolean("act05", false)};
            boolean[] act06 = {sharedPreferences.getBoolean("act06", false)};
            boolean[] act07 = {sharedPreferences.getBoolean("act07", false)};
            boolean[] act08 = {sharedPreferences.getBoolean("act08", false)};
            boolean[] act09 = {sharedPreferences.getBoolean("act09", false)};
            boolean[] act10 = {sharedPreferences.getBoolean("act10", false)};

            ImageView close = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonCerrar);
            Button salir = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonSalir);
            Button continuar = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonContinuar);
            // Close and continue both only dismiss the dialog and leave the workout running.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Exit finishes this activity, dismisses the dialog, starts the selected routine's
            // screen and then tries the interstitial.
            salir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish only marks the activity to close once the handler returns, so the
                    // startActivity and showInterstitial calls below still run against it.
                    finish();
                    dialog.dismiss();
                    // Same first-true priority as onCreate, with act01 first, so each exit returns
                    // to the routine that was loaded.
                    if (act01[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Act01TMix.class));
                    } else if (act02[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Act02TMix.class));
                    } else if (act03[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Act03TMix.class));
                    } else if (act04[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Act04TMix.class));
                    } else if (act05[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Act05TMix.class));
                    } else if (act06[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Act06TMix.class));
                    } else if (act07[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Act07TMix.class));
                    } else if (act08[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Act08TMix.class));
                    }   else if (act09[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Act09TMix.class));
                    }else if (act10[0]) {
                            startActivity(new Intent(ActFrags.this.getApplicationContext(), Act10TMix.class));
                    } else {
                        // When no flag is true, no screen is started and only the interstitial is
                        // tried. The early return skips the second showInterstitial call.
                        showInterstitial();
                        return;
                    }
                    // Runs after the routine's screen has been started, so the ad, when shown,
                    // appears on top of that transition.
                    showInterstitial();
                }
            });
            continuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        }
    }

    /**
     * Static, so it depends on this activity only through the static fields and the Context passed
     * in. They must have been filled by onCreate before it is opened.
     */
    public static class InfoDialog {
        public InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The layout must contain every id looked up below: eight title views, eight GIF
            // views, eight seconds views and the close button.
            dialog.setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.dialog_clases_no_equip_quarotia);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = com.quarenor.resistancebandworkoutformenathome.R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView closeButton = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonCerrar);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            TextView textView01 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text01);
            // Text slots text01 to text07 and then text15 hold the eight titles in order.
            textView01.setText(title01);
            TextView textView02 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text02);
            textView02.setText(title02);
            TextView textView03 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text03);
            textView03.setText(title03);
            TextView textView04 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text04);
            textView04.setText(title04);
            TextView textView05 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text05);
            textView05.setText(title05);
            TextView textView06 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text06);
            textView06.setText(title06);
            TextView textView07 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text07);
            textView07.setText(title07);
            TextView textView15 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.text15);
            textView15.setText(title15);


            GifImageView gifImageView01 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif01);
            // Glide loads each GIF source string into its view asynchronously, tied to the given
            // context's lifecycle.
            com.bumptech.glide.Glide.with(context).load(gif01).into(gifImageView01);
            GifImageView gifImageView02 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif02);
            com.bumptech.glide.Glide.with(context).load(gif02).into(gifImageView02);
            GifImageView gifImageView03 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif03);
            com.bumptech.glide.Glide.with(context).load(gif03).into(gifImageView03);
            GifImageView gifImageView04 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif04);
            com.bumptech.glide.Glide.with(context).load(gif04).into(gifImageView04);
            GifImageView gifImageView05 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif05);
            com.bumptech.glide.Glide.with(context).load(gif05).into(gifImageView05);
            GifImageView gifImageView06 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif06);
            com.bumptech.glide.Glide.with(context).load(gif06).into(gifImageView06);
            GifImageView gifImageView07 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif07);
            com.bumptech.glide.Glide.with(context).load(gif07).into(gifImageView07);
            GifImageView gifImageView15 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.gif15);
            com.bumptech.glide.Glide.with(context).load(gif15).into(gifImageView15);

            TextView segs01 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs01);
            // Every exercise row shows the same seconds string, since the routines supply only one
            // value.
            segs01.setText(seconds);
            TextView segs02 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs02);
            segs02.setText(seconds);
            TextView segs03 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs03);
            segs03.setText(seconds);
            TextView segs04 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs04);
            segs04.setText(seconds);
            TextView segs05 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs05);
            segs05.setText(seconds);
            TextView segs06 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs06);
            segs06.setText(seconds);
            TextView segs07 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs07);
            segs07.setText(seconds);
            TextView segs15 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.secs15);
            segs15.setText(seconds);

            // The dialog is shown as soon as its views are filled, while the GIFs are still
            // loading.
            dialog.show();
        }
    }

}
