/*
 * Runs one routine's exercise screen. onCreate reads the "Workout" preference flags and picks the
 * first routine whose flag is set. It copies that routine's header image, eight titles, eight gif
 * sources and seconds label into static fields, then shows ExerciseTimerFragment in the content
 * area. InfoDialog is static and reads only those fields, so it shows whatever routine onCreate
 * last selected. Back and the close button both open CloseDialog; its exit button ends this
 * screen, starts the matching ActNNTN screen using the same flag order, then tries the
 * interstitial. Whether ads are shown depends on boolean flags kept in the private preferences
 * file read by getPrefs.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent01.w;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent01.Act01TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent02.Act02TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent03.Act03TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent04.Act04TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent05.Act05TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent06.Act06TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent07.Act07TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent08.Act08TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent09.Act09TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent10.Act10TN;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;
import app.workout.ui.ExerciseTimerFragment;

/**
 * Keeps the selected routine in static fields rather than instance fields, so the static
 * InfoDialog can read them without a reference to this activity.
 */
public class ActFrags extends AppCompatActivity {

    /**
     * Static, so the value is shared with InfoDialog and outlives this instance. onCreate
     * overwrites it only when a routine flag matches; otherwise it keeps the last value set, which
     * is 0 or null before any.
     */
    public static int imageResId;
    /**
     * There are eight titles in all. title15 carries each routine's eighth title, not a fifteenth
     * one.
     */
    public static String title01;
    public static String title02;
    public static String title03;
    public static String title04;
    public static String title05;
    public static String title06;
    public static String title07;
    public static String title15;

    /**
     * Sources handed to Glide in InfoDialog, paired by index with title01 to title07 and title15.
     */
    public static String demoGif01Url;
    public static String demoGif02Url;
    public static String demoGif03Url;
    public static String demoGif04Url;
    public static String demoGif05Url;
    public static String demoGif06Url;
    public static String demoGif07Url;
    public static String demoGif15Url;
    /**
     * A single label shared by all eight secs views in InfoDialog.
     */
    public static String secondsText;

    /**
     * Null until the load callback in onCreate succeeds, and set back to null on a failed load.
     * showInterstitialAd shows it only when it is non-null.
     */
    private InterstitialAd interstitialAd;

    /** The banner ad view. */
    private AdView bannerAd;

    /** The container in which the ad will be shown. */
    private FrameLayout adContainer;


    /**
     * Converts the container width from pixels to density-independent units for the anchored
     * adaptive banner. For example, a 1080 px container at density 2.75 gives 392.7, which the int
     * cast truncates to 392.
     */
    private AdSize buildAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Reads zero when the container has not been measured yet, which is why loadBannerAd runs
        // from a posted runnable.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // The returned size depends on the current orientation; onCreate locks the screen to
        // portrait, so it stays valid for the life of the activity.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * All subscription and purchase flags come from this one private file, so isPurchasedFlag and
     * isSubscribedFlag differ only in the key the caller passes.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on every call and clears the container first, so repeated calls never
     * stack banners. It must run after layout so that buildAdSize sees the real container width.
     */
    private void loadBannerAd() {
        // Create a new ad view.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing before adding leaves exactly one child, the new banner, in the container.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        // Determine the adaptive ad size for this device.
        AdSize adSize = buildAdSize();

        // Set the adaptive ad size on the ad view.
        bannerAd.setAdSize(adSize);

        // Create an ad request to load the ad into the view.
        AdRequest adRequest =
                new AdRequest.Builder().build();

        // Start loading the ad into the ad view.
        bannerAd.loadAd(adRequest);
    }


    /**
     * Called from the exit button after the next screen has been requested. It does nothing for
     * subscribers or buyers, or when no interstitial has loaded yet.
     */
    private void showInterstitialAd() {

        // Any one of the three subscription keys being true is enough; keys that were never
        // written read as false.
        boolean isSubscribed = isSubscribedFlag(SubsActivity.PREF_SUB_MONTHLY) ||
                isSubscribedFlag(SubsActivity.PREF_SUB_YEARLY) ||
                isSubscribedFlag(SubsActivity.PREF_SUB_LIFETIME);

        boolean isPurchased = isPurchasedFlag(SubsActivity.PREF_SUB_ACTIVE);

        // The same gate onCreate uses to hide the banner container.
        if (isSubscribed || isPurchased) {
            return;
        } else if (interstitialAd != null) {

            interstitialAd.show(ActFrags.this);

        }

    }

    /**
     * Returns false for a key never written, so a fresh install counts as not purchased.
     */
    public boolean isPurchasedFlag(String MY_SKU) {

        return getPrefs().getBoolean(MY_SKU, false);
    }
    /**
     * Same lookup and same default of false as isPurchasedFlag.
     */
    public boolean isSubscribedFlag(String sub) {
        return getPrefs().getBoolean(sub, false);
    }

    /**
     * Replaces whatever sits in content_main, so only one fragment added through here occupies it.
     * commit schedules the change, so the fragment attaches a moment later on the main thread.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    /**
     * super.onBackPressed is never called, so Back never leaves the screen directly; leaving
     * always goes through the dialog's exit button.
     */
    @Override
    public void onBackPressed() {
        new CloseDialog(ActFrags.this);
    }

    /**
     * An inner class rather than a static one, because its listeners call finish, startActivity
     * and showInterstitialAd on the enclosing activity. Constructing it shows the dialog; there is
     * nothing else to call.
     */
    private class CloseDialog {

        private CloseDialog(final Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so pressing Back while the dialog is up just dismisses it and keeps the
            // workout screen.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Re-reads the flags at the moment the dialog opens, so the target screen follows the
            // values stored then. act01 defaults to true, so with no stored flags the exit goes to
            // Act01TN.
            SharedPreferences preferences = getSharedPreferences("Workout", Context.MODE_PRIVATE);
            final boolean[] act01 = {preferences.getBoolean("act01", true)};
            final boolean[] act02 = {preferences.getBoolean("act02", false)};
            final boolean[] act03 = {preferences.getBoolean("act03", false)};
            final boolean[] act04 = {preferences.getBoolean("act04", false)};
            final boolean[] act05 = {preferences.getBoolean("act05", false)};
            final boolean[] act06 = {preferences.getBoolean("act06", false)};
            final boolean[] act07 = {preferences.getBoolean("act07", false)};
            final boolean[] act08 = {preferences.getBoolean("act08", false)};
            final boolean[] act09 = {preferences.getBoolean("act09", false)};
            final boolean[] act10 = {preferences.getBoolean("act10", false)};

            ImageView close = dialog.findViewById(R.id.buttonCerrar);
            Button exit = dialog.findViewById(R.id.buttonSalir);
            Button back = dialog.findViewById(R.id.buttonContinuar);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // finish only marks the activity to close. The code after it still runs, so
                    // the next screen is still started and the interstitial still tried from this
                    // handler.
                    finish();
                    dialog.dismiss();

                    // The first set flag in this order wins, the same order onCreate uses. For
                    // example, act01 false with act04 and act07 true opens Act04TN. If all ten are
                    // false, no screen is started and only this activity closes.
                    if (act01[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Act01TN.class));
                    } else if (act02[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Act02TN.class));
                    } else if (act03[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Act03TN.class));
                    } else if (act04[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Act04TN.class));
                    } else if (act05[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Act05TN.class));
                    } else if (act06[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Act06TN.class));
                    } else if (act07[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Act07TN.class));
                    } else if (act08[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Act08TN.class));
                    } else if (act09[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Act09TN.class));
                    } else if (act10[0]) {
                        startActivity(new Intent(ActFrags.this.getApplicationContext(), Act10TN.class));
                    }

                    // Tried last, after the dialog is dismissed and the next screen requested,
                    // with this activity still passed as the host.
                    showInterstitialAd();

                }
            });

            // Same effect as the close icon: the dialog is dismissed and the screen stays.
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Static, so it holds no reference to an ActFrags instance and accepts any Context. It depends
     * only on the static fields, so it shows whatever they last held, normally what onCreate just
     * selected.
     */
    public static class InfoDialog {

        /**
         * Constructing it shows the dialog. It uses the same untitled, transparent-backed,
         * bottom-anchored full-width sheet as CloseDialog, filled with the routine's eight
         * exercises.
         */
        public InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip_quarotia);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView close = dialog.findViewById(R.id.buttonCerrar);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Views pair with fields by suffix: text15, gif15 and secs15 show the eighth entry.
            TextView text01 = dialog.findViewById(R.id.text01);
            text01.setText(title01);
            TextView text02 = dialog.findViewById(R.id.text02);
            text02.setText(title02);
            TextView text03 = dialog.findViewById(R.id.text03);
            text03.setText(title03);
            TextView text04 = dialog.findViewById(R.id.text04);
            text04.setText(title04);
            TextView text05 = dialog.findViewById(R.id.text05);
            text05.setText(title05);
            TextView text06 = dialog.findViewById(R.id.text06);
            text06.setText(title06);
            TextView text07 = dialog.findViewById(R.id.text07);
            text07.setText(title07);
            TextView text15 = dialog.findViewById(R.id.text15);
            text15.setText(title15);


            // GIFS

            GifImageView gif01 = dialog.findViewById(R.id.gif01);
            // Glide loads asynchronously, so the dialog appears before the gifs finish loading and
            // each view fills in as its load completes.
            com.bumptech.glide.Glide.with(context).load(demoGif01Url).into(gif01);


            GifImageView gif02 = dialog.findViewById(R.id.gif02);
            com.bumptech.glide.Glide.with(context).load(demoGif02Url).into(gif02);


            GifImageView gif03 = dialog.findViewById(R.id.gif03);
            com.bumptech.glide.Glide.with(context).load(demoGif03Url).into(gif03);


            GifImageView gif04 = dialog.findViewById(R.id.gif04);
            com.bumptech.glide.Glide.with(context).load(demoGif04Url).into(gif04);


            GifImageView gif05 = dialog.findViewById(R.id.gif05);
            com.bumptech.glide.Glide.with(context).load(demoGif05Url).into(gif05);


            GifImageView gif06 = dialog.findViewById(R.id.gif06);
            com.bumptech.glide.Glide.with(context).load(demoGif06Url).into(gif06);


            GifImageView gif07 = dialog.findViewById(R.id.gif07);
            com.bumptech.glide.Glide.with(context).load(demoGif07Url).into(gif07);

            GifImageView gif15 = dialog.findViewById(R.id.gif15);
            com.bumptech.glide.Glide.with(context).load(demoGif15Url).into(gif15);


            // Every exercise row gets the same seconds label; this dialog has no per-exercise
            // duration.
            TextView secs01 = dialog.findViewById(R.id.secs01);
            secs01.setText(secondsText);
            TextView secs02 = dialog.findViewById(R.id.secs02);
            secs02.setText(secondsText);
            TextView secs03 = dialog.findViewById(R.id.secs03);
            secs03.setText(secondsText);
            TextView secs04 = dialog.findViewById(R.id.secs04);
            secs04.setText(secondsText);
            TextView secs05 = dialog.findViewById(R.id.secs05);
            secs05.setText(secondsText);
            TextView secs06 = dialog.findViewById(R.id.secs06);
            secs06.setText(secondsText);
            TextView secs07 = dialog.findViewById(R.id.secs07);
            secs07.setText(secondsText);
            TextView secs15 = dialog.findViewById(R.id.secs15);
            secs15.setText(secondsText);

            // Called after every view is filled, so the sheet opens with its text already set.
            dialog.show();
        }
    }

    /**
     * Order matters here. The static fields must be set before the header image is applied and
     * before the info button can open InfoDialog. adContainer must be found before the posted
     * banner load runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locking to portrait keeps the orientation-specific banner size from buildAdSize valid.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // This configuration applies to every later ad request in the process, the banner and the
        // interstitial alike.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);


        // The subscription check below changes only the container's visibility; the banner load
        // posted after it runs in either case.
        adContainer = findViewById(R.id.ad_view_container);
        // Remove ADS if user does sub. or in app purchase
        boolean isSubscribed = isSubscribedFlag(SubsActivity.PREF_SUB_MONTHLY) ||
                isSubscribedFlag(SubsActivity.PREF_SUB_YEARLY) ||
                isSubscribedFlag(SubsActivity.PREF_SUB_LIFETIME);

        boolean isPurchased = isPurchasedFlag(SubsActivity.PREF_SUB_ACTIVE);

        if (isSubscribed || isPurchased) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Once the ad container's layout has finished, we can get the
        // width of the ad and load the ad.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Runs after the current layout pass, so adContainer.getWidth is normally
                        // non-zero by then. When the container is GONE its width stays zero, and
                        // buildAdSize falls back to the screen width.
                        loadBannerAd();
                    }
                });

        // Flags written elsewhere select the routine this screen shows. Only act01 defaults to
        // true, so with nothing stored, routine 1 is used.
        SharedPreferences preferences = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final boolean[] act01 = {preferences.getBoolean("act01", true)};
        final boolean[] act02 = {preferences.getBoolean("act02", false)};
        final boolean[] act03 = {preferences.getBoolean("act03", false)};
        final boolean[] act04 = {preferences.getBoolean("act04", false)};
        final boolean[] act05 = {preferences.getBoolean("act05", false)};
        final boolean[] act06 = {preferences.getBoolean("act06", false)};
        final boolean[] act07 = {preferences.getBoolean("act07", false)};
        final boolean[] act08 = {preferences.getBoolean("act08", false)};
        final boolean[] act09 = {preferences.getBoolean("act09", false)};
        final boolean[] act10 = {preferences.getBoolean("act10", false)};

        // The first true flag wins. For example, act01 and act02 false with act03 and act09 true
        // selects Act03TN. When all are false, no branch runs and the static fields keep their
        // previous values.
        if (act01[0]) {
            // Each ActNNTN names its fields differently, but every branch fills the same eighteen
            // statics: one image, eight titles, eight gifs and one seconds label.
            imageResId = Act01TN.imageRes;
            title01 = Act01TN.title1;
            title02 = Act01TN.title2;
            title03 = Act01TN.title3;
            title04 = Act01TN.title4;
            title05 = Act01TN.title5;
            title06 = Act01TN.title6;
            title07 = Act01TN.title7;
            // The routine's eighth title goes into title15, matching the text15 view in
            // InfoDialog.
            title15 = Act01TN.title8;

            demoGif01Url = Act01TN.gif1;
            demoGif02Url = Act01TN.gif2;
            demoGif03Url = Act01TN.gif3;
            demoGif04Url = Act01TN.gif4;
            demoGif05Url = Act01TN.gif5;
            demoGif06Url = Act01TN.gif6;
            demoGif07Url = Act01TN.gif7;
            demoGif15Url = Act01TN.gif8;
            secondsText = Act01TN.workSeconds;

        } else if (act02[0]) {
            imageResId = Act02TN.imageRes;
            title01 = Act02TN.exerciseTitle1;
            title02 = Act02TN.exerciseTitle2;
            title03 = Act02TN.exerciseTitle3;
            title04 = Act02TN.exerciseTitle4;
            title05 = Act02TN.exerciseTitle5;
            title06 = Act02TN.exerciseTitle6;
            title07 = Act02TN.exerciseTitle7;
            title15 = Act02TN.exerciseTitle8;

            demoGif01Url = Act02TN.exerciseGif1;
            demoGif02Url = Act02TN.exerciseGif2;
            demoGif03Url = Act02TN.exerciseGif3;
            demoGif04Url = Act02TN.exerciseGif4;
            demoGif05Url = Act02TN.exerciseGif5;
            demoGif06Url = Act02TN.exerciseGif6;
            demoGif07Url = Act02TN.exerciseGif7;
            demoGif15Url = Act02TN.exerciseGif8;
            secondsText = Act02TN.workSeconds;

        } else if (act03[0]) {
            imageResId = Act03TN.routineImage;
            title01 = Act03TN.exerciseTitle1;
            title02 = Act03TN.exerciseTitle2;
            title03 = Act03TN.exerciseTitle3;
            title04 = Act03TN.exerciseTitle4;
            title05 = Act03TN.exerciseTitle5;
            title06 = Act03TN.exerciseTitle6;
            title07 = Act03TN.exerciseTitle7;
            title15 = Act03TN.exerciseTitle8;

            demoGif01Url = Act03TN.exerciseGif1;
            demoGif02Url = Act03TN.exerciseGif2;
            demoGif03Url = Act03TN.exerciseGif3;
            demoGif04Url = Act03TN.exerciseGif4;
            demoGif05Url = Act03TN.exerciseGif5;
            demoGif06Url = Act03TN.exerciseGif6;
            demoGif07Url = Act03TN.exerciseGif7;
            demoGif15Url = Act03TN.exerciseGif8;
            secondsText = Act03TN.exerciseSecs;

        } else if (act04[0]) {
            imageResId = Act04TN.imagen_Tab;
            title01 = Act04TN.titulo01;
            title02 = Act04TN.titulo02;
            title03 = Act04TN.titulo03;
            title04 = Act04TN.titulo04;
            title05 = Act04TN.titulo05;
            title06 = Act04TN.titulo06;
            title07 = Act04TN.titulo07;
            title15 = Act04TN.titulo15;

            demoGif01Url = Act04TN.imagen01;
            demoGif02Url = Act04TN.imagen02;
            demoGif03Url = Act04TN.imagen03;
            demoGif04Url = Act04TN.imagen04;
            demoGif05Url = Act04TN.imagen05;
            demoGif06Url = Act04TN.imagen06;
            demoGif07Url = Act04TN.imagen07;
            demoGif15Url = Act04TN.imagen15;
            secondsText = Act04TN.secs_ejercicio;

        } else if (act05[0]) {
            imageResId = Act05TN.imageResId;
            title01 = Act05TN.exercise1Title;
            title02 = Act05TN.exercise2Title;
            title03 = Act05TN.exercise3Title;
            title04 = Act05TN.exercise4Title;
            title05 = Act05TN.exercise5Title;
            title06 = Act05TN.exercise6Title;
            title07 = Act05TN.exercise7Title;
            title15 = Act05TN.exercise8Title;

            demoGif01Url = Act05TN.exercise1Gif;
            demoGif02Url = Act05TN.exercise2Gif;
            demoGif03Url = Act05TN.exercise3Gif;
            demoGif04Url = Act05TN.exercise4Gif;
            demoGif05Url = Act05TN.exercise5Gif;
            demoGif06Url = Act05TN.exercise6Gif;
            demoGif07Url = Act05TN.exercise7Gif;
            demoGif15Url = Act05TN.exercise8Gif;
            secondsText = Act05TN.exerciseSeconds;

        } else if (act06[0]) {
            imageResId = Act06TN.imageResId;
            title01 = Act06TN.exercise1Title;
            title02 = Act06TN.exercise2Title;
            title03 = Act06TN.exercise3Title;
            title04 = Act06TN.exercise4Title;
            title05 = Act06TN.exercise5Title;
            title06 = Act06TN.exercise6Title;
            title07 = Act06TN.exercise7Title;
            title15 = Act06TN.exercise8Title;

            demoGif01Url = Act06TN.exercise1Gif;
            demoGif02Url = Act06TN.exercise2Gif;
            demoGif03Url = Act06TN.exercise3Gif;
            demoGif04Url = Act06TN.exercise4Gif;
            demoGif05Url = Act06TN.exercise5Gif;
            demoGif06Url = Act06TN.exercise6Gif;
            demoGif07Url = Act06TN.exercise7Gif;
            demoGif15Url = Act06TN.exercise8Gif;
            secondsText = Act06TN.exerciseSeconds;

        } else if (act07[0]) {
            imageResId = Act07TN.imageResId;
            title01 = Act07TN.title01;
            title02 = Act07TN.title02;
            title03 = Act07TN.title03;
            title04 = Act07TN.title04;
            title05 = Act07TN.title05;
            title06 = Act07TN.title06;
            title07 = Act07TN.title07;
            title15 = Act07TN.title08;

            demoGif01Url = Act07TN.gif01;
            demoGif02Url = Act07TN.gif02;
            demoGif03Url = Act07TN.gif03;
            demoGif04Url = Act07TN.gif04;
            demoGif05Url = Act07TN.gif05;
            demoGif06Url = Act07TN.gif06;
            demoGif07Url = Act07TN.gif07;
            demoGif15Url = Act07TN.gif08;
            secondsText = Act07TN.exerciseSeconds;

        } else if (act08[0]) {
            imageResId = Act08TN.imageRes;
            title01 = Act08TN.exerciseTitle1;
            title02 = Act08TN.exerciseTitle2;
            title03 = Act08TN.exerciseTitle3;
            title04 = Act08TN.exerciseTitle4;
            title05 = Act08TN.exerciseTitle5;
            title06 = Act08TN.exerciseTitle6;
            title07 = Act08TN.exerciseTitle7;
            title15 = Act08TN.exerciseTitle8;

            demoGif01Url = Act08TN.exerciseGif1;
            demoGif02Url = Act08TN.exerciseGif2;
            demoGif03Url = Act08TN.exerciseGif3;
            demoGif04Url = Act08TN.exerciseGif4;
            demoGif05Url = Act08TN.exerciseGif5;
            demoGif06Url = Act08TN.exerciseGif6;
            demoGif07Url = Act08TN.exerciseGif7;
            demoGif15Url = Act08TN.exerciseGif8;
            secondsText = Act08TN.exerciseSeconds;

        } else if (act09[0]) {
            imageResId = Act09TN.imageRes;
            title01 = Act09TN.exerciseOneTitle;
            title02 = Act09TN.exerciseTwoTitle;
            title03 = Act09TN.exerciseThreeTitle;
            title04 = Act09TN.exerciseFourTitle;
            title05 = Act09TN.exerciseFiveTitle;
            title06 = Act09TN.exerciseSixTitle;
            title07 = Act09TN.exerciseSevenTitle;
            title15 = Act09TN.exerciseEightTitle;

            demoGif01Url = Act09TN.exerciseOneGif;
            demoGif02Url = Act09TN.exerciseTwoGif;
            demoGif03Url = Act09TN.exerciseThreeGif;
            demoGif04Url = Act09TN.exerciseFourGif;
            demoGif05Url = Act09TN.exerciseFiveGif;
            demoGif06Url = Act09TN.exerciseSixGif;
            demoGif07Url = Act09TN.exerciseSevenGif;
            demoGif15Url = Act09TN.exerciseEightGif;
            secondsText = Act09TN.exerciseSeconds;

        } else if (act10[0]) {
            imageResId = Act10TN.imageResId;
            title01 = Act10TN.exerciseTitle1;
            title02 = Act10TN.exerciseTitle2;
            title03 = Act10TN.exerciseTitle3;
            title04 = Act10TN.exerciseTitle4;
            title05 = Act10TN.exerciseTitle5;
            title06 = Act10TN.exerciseTitle6;
            title07 = Act10TN.exerciseTitle7;
            title15 = Act10TN.exerciseTitle8;

            demoGif01Url = Act10TN.exerciseGif1;
            demoGif02Url = Act10TN.exerciseGif2;
            demoGif03Url = Act10TN.exerciseGif3;
            demoGif04Url = Act10TN.exerciseGif4;
            demoGif05Url = Act10TN.exerciseGif5;
            demoGif06Url = Act10TN.exerciseGif6;
            demoGif07Url = Act10TN.exerciseGif7;
            demoGif15Url = Act10TN.exerciseGif8;
            secondsText = Act10TN.workSeconds;

        }

        // On recreation the fragment manager restores the existing fragment, so a new
        // ExerciseTimerFragment is added only on a fresh start, never twice.
        if (savedInstanceState == null) {
            showFragment(new ExerciseTimerFragment());
        }

        // Uses the imageResId just selected; if no flag was set, it is whatever value the static
        // field still holds.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(ActFrags.imageResId);

        // Opens InfoDialog with this activity as its context; the dialog reads the static fields
        // set above.
        ImageView buttonInfoClases = findViewById(R.id.buttonInfoClases);
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(ActFrags.this);
            }
        });

        // Opens the same dialog as Back, so both ways out share one confirmation path.
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CloseDialog(ActFrags.this);
            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // The interstitial is requested once per onCreate whatever the subscription flags say;
        // those flags are checked only when it is about to be shown.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load an ad.
        InterstitialAd.load(this,
                getResources()
                        .getString(R.string.interstitial_ad_unit_id), adRequest,

                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field makes showInterstitialAd skip showing.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialThis) {
                        // Stored for showInterstitialAd. The callback arrives later, so an exit
                        // pressed before it returns shows no interstitial.
                        interstitialAd = interstitialThis;

                    }
                });

    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // bannerAd is created only when the posted runnable runs, so it can still be null if the
        // activity pauses first.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause: the banner is resumed only once it has been created.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Releases the banner; the same null check covers a screen destroyed before the posted
        // load ran.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }


}
