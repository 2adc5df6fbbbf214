/*
 * Runs a timed exercise session for one of seven routines and its ads. In onCreate, the "Workout"
 * preference flags act01 to act07 are checked in order, and the first true one picks the routine.
 * That routine's header image, fifteen titles, fifteen GIF URLs and seconds text are copied into
 * this class's public static fields, which ClassInfoDialog reads later. A TimedExerciseFragment is
 * placed in the content area, a banner is loaded, and an interstitial is loaded in the background.
 * The back key and the close icon both open ExitConfirmDialog, which finishes this screen, reopens
 * the chosen routine using the same flag order, and may show the interstitial. Banners are hidden
 * and interstitials skipped when any subscription flag in "MyPrf2023_1" is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.w;

import com.bumptech.glide.Glide;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.M5_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent02.M5_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent03.M5_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent04.M5_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent05.M5_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent06.M5_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent07.M5_7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.Objects;

import app.exercise4.TimedExerciseFragment;

public class ActFrags extends AppCompatActivity {
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Static state shared with ClassInfoDialog: the fifteen GIF URLs of the routine picked in
     * onCreate. Because the fields are static, they keep the values from the most recent onCreate,
     * and they stay null if no routine branch has ever run.
     */
    public static String gifUrl1,gifUrl2,gifUrl3,gifUrl4,gifUrl5,gifUrl6,gifUrl7,gifUrl8,gifUrl9,gifUrl10,gifUrl11,
            gifUrl12,gifUrl13,gifUrl14,gifUrl15;
    /**
     * secondsText is one value per routine, shown in all fifteen seconds slots; instructionText1
     * to instructionText15 fill the dialog's text01 to text15 in that order.
     */
    public static String secondsText,instructionText1,instructionText2,instructionText3,instructionText4,instructionText5,
            instructionText6,instructionText7,instructionText8,instructionText9,instructionText10,instructionText11,
            instructionText12,instructionText13,instructionText14,instructionText15;
    /**
     * Header image resource of the chosen routine, applied to R.id.image in onCreate. If no branch
     * runs, it keeps its earlier value, which is 0 on first use.
     */
    public static int imageResId;
    /**
     * Stays null until the load callback in onCreate delivers an ad, and is set back to null when
     * loading fails; showInterstitialIfNeeded relies on that null check.
     */
    private InterstitialAd interstitialAd;

    /**
     * Converts the container's pixel width into dp for an anchored adaptive banner. Example: a
     * 1080 px container at density 2.625 gives 411.43, which the int cast truncates to 411 dp. A
     * container that is not laid out yet, or is GONE, reports width 0, so the full display width
     * is used instead.
     */
    private AdSize computeAdSize() {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float scale = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / scale);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription flags live in "MyPrf2023_1", a separate file from the "Workout" file that holds
     * the routine flags.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * A missing key reads as false, so a fresh install counts as not subscribed.
     */
    public boolean isFlagSet(String flagKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flagKey, false);
    }
    /**
     * Builds a new AdView on each call, and removeAllViews keeps only one banner in the container.
     * The ad unit and size are set before loadAd, because the ads SDK needs both before it can
     * load a request. This runs whether the container is VISIBLE or GONE.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Reads the same preference file with the same false default as isFlagSet;
     * showInterstitialIfNeeded and onCreate use both methods together on the four subscription
     * keys.
     */
    public boolean isSubscriptionFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * replace removes whatever fragment currently sits in R.id.content_main. commit only schedules
     * the transaction, and committing after the activity's state has been saved throws
     * IllegalStateException.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    /**
     * super is not called, so the back key never closes the screen directly; leaving happens only
     * through the dialog's exit button.
     */
    @Override
    public void onBackPressed() {
        new ExitConfirmDialog(ActFrags.this);
    }

    /**
     * An inner (non-static) class, because its listeners call the activity's finish, startActivity
     * and showInterstitialIfNeeded. The constructor builds and shows the dialog, and the instance
     * itself is not kept.
     */
    private class ExitConfirmDialog {

        private ExitConfirmDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature must be requested before setContentView, or the platform throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The window's transparent background lets the layout's own shape and corners show.
            Objects.requireNonNull(dialog.getWindow())
                    .setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            // setLayout is applied after the content is set: full width, height wrapped to
            // content. Combined with bottom gravity, the dialog sits along the bottom edge.
            Objects.requireNonNull(dialog.getWindow()).setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.BOTTOM);
            // Flags are re-read when the dialog opens, so the exit target follows the current
            // stored values. They are held in final one-element arrays that the anonymous
            // listeners can capture.
            SharedPreferences prefs = getSharedPreferences("Workout", MODE_PRIVATE);
            final boolean[] act01 = {prefs.getBoolean("act01", true)};
            final boolean[] act02 = {prefs.getBoolean("act02", false)};
            final boolean[] act03 = {prefs.getBoolean("act03", false)};
            final boolean[] act04 = {prefs.getBoolean("act04", false)};
            final boolean[] act05 = {prefs.getBoolean("act05", false)};
            final boolean[] act06 = {prefs.getBoolean("act06", false)};
            final boolean[] act07 = {prefs.getBoolean("act07", false)};
            // The close icon and the continue button only dismiss the dialog; with
            // setCancelable(true), the back key and outside taps also dismiss it.
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Picks the target with the same first-true order that onCreate used, so the user
            // returns to the routine whose data was shown. Example: act01 false, act02 false,
            // act03 true opens M5_3Act, and the later flags are not checked.
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish only marks the activity to close; the rest of this handler still
                    // runs, so the dismiss, the startActivity and the interstitial attempt all
                    // happen.
                    finish();
                    dialog.dismiss();
                    if (act01[0]) {
                        startActivity(new Intent(getApplicationContext(), M5_1Act.class));
                    } else if (act02[0]) {
                        startActivity(new Intent(getApplicationContext(), M5_2Act.class));
                    } else if (act03[0]) {
                        startActivity(new Intent(getApplicationContext(), M5_3Act.class));
                    } else if (act04[0]) {
                        startActivity(new Intent(getApplicationContext(), M5_4Act.class));
                    } else if (act05[0]) {
                        startActivity(new Intent(getApplicationContext(), M5_5Act.class));
                    } else if (act06[0]) {
                        startActivity(new Intent(getApplicationContext(), M5_6Act.class));
                    } else if (act07[0]) {
                        startActivity(new Intent(getApplicationContext(), M5_7Act.class));
                    } else {
                        // When no flag is true, no activity is started, but the interstitial is
                        // still attempted; return keeps it from being attempted a second time
                        // below.
                        showInterstitialIfNeeded();
                        return;
                    }
                    showInterstitialIfNeeded();
                }
            });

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
     * Shows the ad only when all four subscription keys read false and a load has succeeded.
     * Example: monthly, yearly and lifetime false but active true gives no ad. If the load is
     * still in flight, interstitialAd is null and nothing shows.
     */
    private void showInterstitialIfNeeded() {
        if (!isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY) && !isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY)
                && !isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME) && !isFlagSet(SubsActivity.PREF_SUB_ACTIVE) && interstitialAd != null) {
            interstitialAd.show(ActFrags.this);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so rotation does not recreate this activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Inicializar el SDK de AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Applied before any ad request in this method, so requests from the listed device are
        // served as test ads.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")) // Añadir el ID de dispositivo de prueba aquí
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Visibility is decided once per onCreate. A subscription flag changed while this screen
        // is open takes effect only when the activity is created again.
        adContainer = findViewById(R.id.ad_view_container);  
        if (isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY) || isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE); 
        }

        // Cargar el banner cuando el contenedor ya tenga su ancho
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // With no stored values, act01 defaults to true and the rest to false, so routine 1 is
        // chosen. The order act01 to act07 must match the exit dialog's order.
        SharedPreferences prefs = getSharedPreferences("Workout", MODE_PRIVATE);
        final boolean[] act01 = {prefs.getBoolean("act01", true)};
        final boolean[] act02 = {prefs.getBoolean("act02", false)};
        final boolean[] act03 = {prefs.getBoolean("act03", false)};
        final boolean[] act04 = {prefs.getBoolean("act04", false)};
        final boolean[] act05 = {prefs.getBoolean("act05", false)};
        final boolean[] act06 = {prefs.getBoolean("act06", false)};
        final boolean[] act07 = {prefs.getBoolean("act07", false)};
        // Each branch copies the same set of values from one routine class: a header image,
        // fifteen titles, fifteen GIF URLs and one seconds text. The source field names differ per
        // class. Adding a routine means another branch here and one in the same position in
        // ExitConfirmDialog.
        if (act01[0]) {
            imageResId = M5_1Act.imageRes;
            instructionText1 = M5_1Act.exerciseTitle1;
            instructionText2 = M5_1Act.exerciseTitle2;
            instructionText3 = M5_1Act.exerciseTitle3;
            instructionText4 = M5_1Act.exerciseTitle4;
            instructionText5 = M5_1Act.exerciseTitle5;
            instructionText6 = M5_1Act.exerciseTitle6;
            instructionText7 = M5_1Act.exerciseTitle7;
            instructionText8 = M5_1Act.exerciseTitle8;
            instructionText9 = M5_1Act.exerciseTitle9;
            instructionText10 = M5_1Act.exerciseTitle10;
            instructionText11 = M5_1Act.exerciseTitle11;
            instructionText12 = M5_1Act.exerciseTitle12;
            instructionText13 = M5_1Act.exerciseTitle13;
            instructionText14 = M5_1Act.exerciseTitle14;
            instructionText15 = M5_1Act.exerciseTitle15;
            gifUrl1 = M5_1Act.exerciseGifUrl1;
            gifUrl2 = M5_1Act.exerciseGifUrl2;
            gifUrl3 = M5_1Act.exerciseGifUrl3;
            gifUrl4 = M5_1Act.exerciseGifUrl4;
            gifUrl5 = M5_1Act.exerciseGifUrl5;
            gifUrl6 = M5_1Act.exerciseGifUrl6;
            gifUrl7 = M5_1Act.exerciseGifUrl7;
            gifUrl8 = M5_1Act.exerciseGifUrl8;
            gifUrl9 = M5_1Act.exerciseGifUrl9;
            gifUrl10 = M5_1Act.exerciseGifUrl10;
            gifUrl11 = M5_1Act.exerciseGifUrl11;
            gifUrl12 = M5_1Act.exerciseGifUrl12;
            gifUrl13 = M5_1Act.exerciseGifUrl13;
            gifUrl14 = M5_1Act.exerciseGifUrl14;
            gifUrl15 = M5_1Act.exerciseGifUrl15;
            secondsText = M5_1Act.exerciseSeconds;
        }else if (act02[0]) {
            imageResId = M5_2Act.imageRes;
            instructionText1 = M5_2Act.exercise01Title;
            instructionText2 = M5_2Act.exercise02Title;
            instructionText3 = M5_2Act.exercise03Title;
            instructionText4 = M5_2Act.exercise04Title;
            instructionText5 = M5_2Act.exercise05Title;
            instructionText6 = M5_2Act.exercise06Title;
            instructionText7 = M5_2Act.exercise07Title;
            instructionText8 = M5_2Act.exercise08Title;
            instructionText9 = M5_2Act.exercise09Title;
            instructionText10 = M5_2Act.exercise10Title;
            instructionText11 = M5_2Act.exercise11Title;
            instructionText12 = M5_2Act.exercise12Title;
            instructionText13 = M5_2Act.exercise13Title;
            instructionText14 = M5_2Act.exercise14Title;
            instructionText15 = M5_2Act.exercise15Title;
            gifUrl1 = M5_2Act.exercise01Gif;
            gifUrl2 = M5_2Act.exercise02Gif;
            gifUrl3 = M5_2Act.exercise03Gif;
            gifUrl4 = M5_2Act.exercise04Gif;
            gifUrl5 = M5_2Act.exercise05Gif;
            gifUrl6 = M5_2Act.exercise06Gif;
            gifUrl7 = M5_2Act.exercise07Gif;
            gifUrl8 = M5_2Act.exercise08Gif;
            gifUrl9 = M5_2Act.exercise09Gif;
            gifUrl10 = M5_2Act.exercise10Gif;
            gifUrl11 = M5_2Act.exercise11Gif;
            gifUrl12 = M5_2Act.exercise12Gif;
            gifUrl13 = M5_2Act.exercise13Gif;
            gifUrl14 = M5_2Act.exercise14Gif;
            gifUrl15 = M5_2Act.exercise15Gif;
            secondsText = M5_2Act.exerciseSeconds;
        }else if (act03[0]) {
            imageResId = M5_3Act.headerImageRes;
            instructionText1 = M5_3Act.exerciseTitle1;
            instructionText2 = M5_3Act.exerciseTitle2;
            instructionText3 = M5_3Act.exerciseTitle3;
            instructionText4 = M5_3Act.exerciseTitle4;
            instructionText5 = M5_3Act.exerciseTitle5;
            instructionText6 = M5_3Act.exerciseTitle6;
            instructionText7 = M5_3Act.exerciseTitle7;
            instructionText8 = M5_3Act.exerciseTitle8;
            instructionText9 = M5_3Act.exerciseTitle9;
            instructionText10 = M5_3Act.exerciseTitle10;
            instructionText11 = M5_3Act.exerciseTitle11;
            instructionText12 = M5_3Act.exerciseTitle12;
            instructionText13 = M5_3Act.exerciseTitle13;
            instructionText14 = M5_3Act.exerciseTitle14;
            instructionText15 = M5_3Act.exerciseTitle15;
            gifUrl1 = M5_3Act.exerciseGif1;
            gifUrl2 = M5_3Act.exerciseGif2;
            gifUrl3 = M5_3Act.exerciseGif3;
            gifUrl4 = M5_3Act.exerciseGif4;
            gifUrl5 = M5_3Act.exerciseGif5;
            gifUrl6 = M5_3Act.exerciseGif6;
            gifUrl7 = M5_3Act.exerciseGif7;
            gifUrl8 = M5_3Act.exerciseGif8;
            gifUrl9 = M5_3Act.exerciseGif9;
            gifUrl10 = M5_3Act.exerciseGif10;
            gifUrl11 = M5_3Act.exerciseGif11;
            gifUrl12 = M5_3Act.exerciseGif12;
            gifUrl13 = M5_3Act.exerciseGif13;
            gifUrl14 = M5_3Act.exerciseGif14;
            gifUrl15 = M5_3Act.exerciseGif15;
            secondsText = M5_3Act.workSeconds;
        }else if (act04[0]) {
            imageResId = M5_4Act.imageRes;
            instructionText1 = M5_4Act.exerciseTitle1;
            instructionText2 = M5_4Act.exerciseTitle2;
            instructionText3 = M5_4Act.exerciseTitle3;
            instructionText4 = M5_4Act.exerciseTitle4;
            instructionText5 = M5_4Act.exerciseTitle5;
            instructionText6 = M5_4Act.exerciseTitle6;
            instructionText7 = M5_4Act.exerciseTitle7;
            instructionText8 = M5_4Act.exerciseTitle8;
            instructionText9 = M5_4Act.exerciseTitle9;
            instructionText10 = M5_4Act.exerciseTitle10;
            instructionText11 = M5_4Act.exerciseTitle11;
            instructionText12 = M5_4Act.exerciseTitle12;
            instructionText13 = M5_4Act.exerciseTitle13;
            instructionText14 = M5_4Act.exerciseTitle14;
            instructionText15 = M5_4Act.exerciseTitle15;
            gifUrl1 = M5_4Act.exerciseGif1;
            gifUrl2 = M5_4Act.exerciseGif2;
            gifUrl3 = M5_4Act.exerciseGif3;
            gifUrl4 = M5_4Act.exerciseGif4;
            gifUrl5 = M5_4Act.exerciseGif5;
            gifUrl6 = M5_4Act.exerciseGif6;
            gifUrl7 = M5_4Act.exerciseGif7;
            gifUrl8 = M5_4Act.exerciseGif8;
            gifUrl9 = M5_4Act.exerciseGif9;
            gifUrl10 = M5_4Act.exerciseGif10;
            gifUrl11 = M5_4Act.exerciseGif11;
            gifUrl12 = M5_4Act.exerciseGif12;
            gifUrl13 = M5_4Act.exerciseGif13;
            gifUrl14 = M5_4Act.exerciseGif14;
            gifUrl15 = M5_4Act.exerciseGif15;
            secondsText = M5_4Act.exerciseSecs;
        }else if (act05[0]) {
            imageResId = M5_5Act.exerciseImageRes;
            instructionText1 = M5_5Act.exerciseTitle1;
            instructionText2 = M5_5Act.exerciseTitle2;
            instructionText3 = M5_5Act.exerciseTitle3;
            instructionText4 = M5_5Act.exerciseTitle4;
            instructionText5 = M5_5Act.exerciseTitle5;
            instructionText6 = M5_5Act.exerciseTitle6;
            instructionText7 = M5_5Act.exerciseTitle7;
            instructionText8 = M5_5Act.exerciseTitle8;
            instructionText9 = M5_5Act.exerciseTitle9;
            instructionText10 = M5_5Act.exerciseTitle10;
            instructionText11 = M5_5Act.exerciseTitle11;
            instructionText12 = M5_5Act.exerciseTitle12;
            instructionText13 = M5_5Act.exerciseTitle13;
            instructionText14 = M5_5Act.exerciseTitle14;
            instructionText15 = M5_5Act.exerciseTitle15;
            gifUrl1 = M5_5Act.exerciseGif1;
            gifUrl2 = M5_5Act.exerciseGif2;
            gifUrl3 = M5_5Act.exerciseGif3;
            gifUrl4 = M5_5Act.exerciseGif4;
            gifUrl5 = M5_5Act.exerciseGif5;
            gifUrl6 = M5_5Act.exerciseGif6;
            gifUrl7 = M5_5Act.exerciseGif7;
            gifUrl8 = M5_5Act.exerciseGif8;
            gifUrl9 = M5_5Act.exerciseGif9;
            gifUrl10 = M5_5Act.exerciseGif10;
            gifUrl11 = M5_5Act.exerciseGif11;
            gifUrl12 = M5_5Act.exerciseGif12;
            gifUrl13 = M5_5Act.exerciseGif13;
            gifUrl14 = M5_5Act.exerciseGif14;
            gifUrl15 = M5_5Act.exerciseGif15;
            secondsText = M5_5Act.exerciseSecs;
        }else if (act06[0]) {
            imageResId = M5_6Act.imageResId;
            instructionText1 = M5_6Act.exercise01Title;
            instructionText2 = M5_6Act.exercise02Title;
            instructionText3 = M5_6Act.exercise03Title;
            instructionText4 = M5_6Act.exercise04Title;
            instructionText5 = M5_6Act.exercise05Title;
            instructionText6 = M5_6Act.exercise06Title;
            instructionText7 = M5_6Act.exercise07Title;
            instructionText8 = M5_6Act.exercise08Title;
            instructionText9 = M5_6Act.exercise09Title;
            instructionText10 = M5_6Act.exercise10Title;
            instructionText11 = M5_6Act.exercise11Title;
            instructionText12 = M5_6Act.exercise12Title;
            instructionText13 = M5_6Act.exercise13Title;
            instructionText14 = M5_6Act.exercise14Title;
            instructionText15 = M5_6Act.exercise15Title;
            gifUrl1 = M5_6Act.exercise01Gif;
            gifUrl2 = M5_6Act.exercise02Gif;
            gifUrl3 = M5_6Act.exercise03Gif;
            gifUrl4 = M5_6Act.exercise04Gif;
            gifUrl5 = M5_6Act.exercise05Gif;
            gifUrl6 = M5_6Act.exercise06Gif;
            gifUrl7 = M5_6Act.exercise07Gif;
            gifUrl8 = M5_6Act.exercise08Gif;
            gifUrl9 = M5_6Act.exercise09Gif;
            gifUrl10 = M5_6Act.exercise10Gif;
            gifUrl11 = M5_6Act.exercise11Gif;
            gifUrl12 = M5_6Act.exercise12Gif;
            gifUrl13 = M5_6Act.exercise13Gif;
            gifUrl14 = M5_6Act.exercise14Gif;
            gifUrl15 = M5_6Act.exercise15Gif;
            secondsText = M5_6Act.exerciseSeconds;
        }else if (act07[0]) {
            imageResId = M5_7Act.imageRes;
            instructionText1 = M5_7Act.title1;
            instructionText2 = M5_7Act.title2;
            instructionText3 = M5_7Act.title3;
            instructionText4 = M5_7Act.title4;
            instructionText5 = M5_7Act.title5;
            instructionText6 = M5_7Act.title6;
            instructionText7 = M5_7Act.title7;
            instructionText8 = M5_7Act.title8;
            instructionText9 = M5_7Act.title9;
            instructionText10 = M5_7Act.title10;
            instructionText11 = M5_7Act.title11;
            instructionText12 = M5_7Act.title12;
            instructionText13 = M5_7Act.title13;
            instructionText14 = M5_7Act.title14;
            instructionText15 = M5_7Act.title15;
            gifUrl1 = M5_7Act.gif1;
            gifUrl2 = M5_7Act.gif2;
            gifUrl3 = M5_7Act.gif3;
            gifUrl4 = M5_7Act.gif4;
            gifUrl5 = M5_7Act.gif5;
            gifUrl6 = M5_7Act.gif6;
            gifUrl7 = M5_7Act.gif7;
            gifUrl8 = M5_7Act.gif8;
            gifUrl9 = M5_7Act.gif9;
            gifUrl10 = M5_7Act.gif10;
            gifUrl11 = M5_7Act.gif11;
            gifUrl12 = M5_7Act.gif12;
            gifUrl13 = M5_7Act.gif13;
            gifUrl14 = M5_7Act.gif14;
            gifUrl15 = M5_7Act.gif15;
            secondsText = M5_7Act.timeExRes;
        }

        // A new fragment is created on first creation only and placed in R.id.content_main after
        // the static fields have been filled.
        if (savedInstanceState == null) {
            // On recreation, the fragment manager restores the existing fragment, so skipping this
            // keeps it instead of replacing it with a fresh one that would lose its state.
            TimedExerciseFragment timedExerciseFragment  = new TimedExerciseFragment();
            showFragment(timedExerciseFragment);
        }

        // The header image is set after the static fields are filled, from the routine chosen
        // above.
        ImageView im = findViewById(R.id.image);
        im.setImageResource(imageResId);

        // The info dialog reads the static fields when tapped, so it shows whatever routine the
        // latest onCreate loaded.
        ImageView buttonInfoClases = findViewById(R.id.buttonInfoClases);
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ClassInfoDialog(ActFrags.this);
            }
        });

        // The close icon opens the same exit dialog as the back key.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ExitConfirmDialog(ActFrags.this);
            }
        });

        // Inicializar el SDK de AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Crear solicitud de publicidad
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit comes from a string resource. Loading is asynchronous and happens for
        // subscribers too; showInterstitialIfNeeded filters at show time.
        String interstitialAdUnitId = getResources().getString(R.string.interstitial_ad_unit_id);

        InterstitialAd.load(this, interstitialAdUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clearing the field on failure makes showInterstitialIfNeeded skip the show.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Stores the ad for the exit path; it is only shown from ExitConfirmDialog's exit
                // button.
                interstitialAd = ad;
            }
        });
    }
    /**
     * Static nested, so it needs no activity reference: it reads only the static fields and draws
     * with the given context. Building it shows the dialog at once.
     */
    public static class ClassInfoDialog {
        public ClassInfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            Objects.requireNonNull(dialog.getWindow()).setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            // getWindow was already checked non-null on the lines above, so it is used directly
            // here.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // One TextView variable is reused for every slot; text01 to text15 receive
            // instructionText1 to instructionText15. A null title shows as empty text, because
            // TextView treats null as empty.
            TextView fullExerciseList = dialog.findViewById(R.id.text01);
            fullExerciseList.setText(instructionText1);
            fullExerciseList = dialog.findViewById(R.id.text02);
            fullExerciseList.setText(instructionText2);
            fullExerciseList = dialog.findViewById(R.id.text03);
            fullExerciseList.setText(instructionText3);
            fullExerciseList = dialog.findViewById(R.id.text04);
            fullExerciseList.setText(instructionText4);
            fullExerciseList = dialog.findViewById(R.id.text05);
            fullExerciseList.setText(instructionText5);
            fullExerciseList = dialog.findViewById(R.id.text06);
            fullExerciseList.setText(instructionText6);
            fullExerciseList = dialog.findViewById(R.id.text07);
            fullExerciseList.setText(instructionText7);
            fullExerciseList = dialog.findViewById(R.id.text08);
            fullExerciseList.setText(instructionText8);
            fullExerciseList = dialog.findViewById(R.id.text09);
            fullExerciseList.setText(instructionText9);
            fullExerciseList = dialog.findViewById(R.id.text10);
            fullExerciseList.setText(instructionText10);
            fullExerciseList = dialog.findViewById(R.id.text11);
            fullExerciseList.setText(instructionText11);
            fullExerciseList = dialog.findViewById(R.id.text12);
            fullExerciseList.setText(instructionText12);
            fullExerciseList = dialog.findViewById(R.id.text13);
            fullExerciseList.setText(instructionText13);
            fullExerciseList = dialog.findViewById(R.id.text14);
            fullExerciseList.setText(instructionText14);
            fullExerciseList = dialog.findViewById(R.id.text15);
            fullExerciseList.setText(instructionText15);
            // Each Glide load runs asynchronously and is tied to the given context, so the dialog
            // appears before the GIFs finish loading. gif01 to gif15 pair with gifUrl1 to
            // gifUrl15.
            GifImageView gifImageView1 = dialog.findViewById(R.id.gif01);
            Glide.with(context).load(gifUrl1).into(gifImageView1);
            GifImageView gifImageView2 = dialog.findViewById(R.id.gif02);
            Glide.with(context).load(gifUrl2).into(gifImageView2);
            GifImageView gifImageView3 = dialog.findViewById(R.id.gif03);
            Glide.with(context).load(gifUrl3).into(gifImageView3);
            GifImageView gifImageView4 = dialog.findViewById(R.id.gif04);
            Glide.with(context).load(gifUrl4).into(gifImageView4);
            GifImageView gifImageView5 = dialog.findViewById(R.id.gif05);
            Glide.with(context).load(gifUrl5).into(gifImageView5);
            GifImageView gifImageView6 = dialog.findViewById(R.id.gif06);
            Glide.with(context).load(gifUrl6).into(gifImageView6);
            GifImageView gifImageView7 = dialog.findViewById(R.id.gif07);
            Glide.with(context).load(gifUrl7).into(gifImageView7);
            GifImageView gifImageView8 = dialog.findViewById(R.id.gif08);
            Glide.with(context).load(gifUrl8).into(gifImageView8);
            GifImageView gifImageView9 = dialog.findViewById(R.id.gif09);
            Glide.with(context).load(gifUrl9).into(gifImageView9);
            GifImageView gifImageView10 = dialog.findViewById(R.id.gif10);
            Glide.with(context).load(gifUrl10).into(gifImageView10);
            GifImageView gifImageView11 = dialog.findViewById(R.id.gif11);
            Glide.with(context).load(gifUrl11).into(gifImageView11);
            GifImageView gifImageView12 = dialog.findViewById(R.id.gif12);
            Glide.with(context).load(gifUrl12).into(gifImageView12);
            GifImageView gifImageView13 = dialog.findViewById(R.id.gif13);
            Glide.with(context).load(gifUrl13).into(gifImageView13);
            GifImageView gifImageView14 = dialog.findViewById(R.id.gif14);
            Glide.with(context).load(gifUrl14).into(gifImageView14);
            GifImageView gifImageView15 = dialog.findViewById(R.id.gif15);
            Glide.with(context).load(gifUrl15).into(gifImageView15);
            // Every seconds slot, secs01 to secs15, shows the same secondsText; the routine
            // classes give one duration per routine.
            fullExerciseList = dialog.findViewById(R.id.secs01);
            fullExerciseList.setText(secondsText);
            fullExerciseList = dialog.findViewById(R.id.secs02);
            fullExerciseList.setText(secondsText);
            fullExerciseList = dialog.findViewById(R.id.secs03);
            fullExerciseList.setText(secondsText);
            fullExerciseList = dialog.findViewById(R.id.secs04);
            fullExerciseList.setText(secondsText);
            fullExerciseList = dialog.findViewById(R.id.secs05);
            fullExerciseList.setText(secondsText);
            fullExerciseList = dialog.findViewById(R.id.secs06);
            fullExerciseList.setText(secondsText);
            fullExerciseList = dialog.findViewById(R.id.secs07);
            fullExerciseList.setText(secondsText);
            fullExerciseList = dialog.findViewById(R.id.secs08);
            fullExerciseList.setText(secondsText);
            fullExerciseList = dialog.findViewById(R.id.secs09);
            fullExerciseList.setText(secondsText);
            fullExerciseList = dialog.findViewById(R.id.secs10);
            fullExerciseList.setText(secondsText);
            fullExerciseList = dialog.findViewById(R.id.secs11);
            fullExerciseList.setText(secondsText);
            fullExerciseList = dialog.findViewById(R.id.secs12);
            fullExerciseList.setText(secondsText);
            fullExerciseList = dialog.findViewById(R.id.secs13);
            fullExerciseList.setText(secondsText);
            fullExerciseList = dialog.findViewById(R.id.secs14);
            fullExerciseList.setText(secondsText);
            fullExerciseList = dialog.findViewById(R.id.secs15);
            fullExerciseList.setText(secondsText);
            // Shown only after every slot is filled, so no empty view is visible while setup is
            // running.
            dialog.show();
        }
    }

    @Override
    public void onPause() {
        // adView is null until the posted banner task runs, so pause, resume and destroy all check
        // it. Pausing happens before super.onPause, and resuming after super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Destroying the banner before super.onDestroy releases its resources while the activity
        // is still valid.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
