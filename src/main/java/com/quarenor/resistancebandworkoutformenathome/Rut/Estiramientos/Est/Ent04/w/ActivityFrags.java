/*
 * Runs one stretching routine screen. onCreate locks portrait and reads four subscription booleans
 * from a private preferences file to decide whether the banner container is visible. It then
 * schedules the adaptive banner load, places a StretchStepFragment into content_main, and starts
 * loading an interstitial into a field. Back and the close icon both open a bottom-anchored dialog
 * whose exit button finishes this activity, opens the WEnt04 screen and shows the interstitial
 * only when none of the four flags is set. The info icon opens a dialog that fills fifteen rows
 * from WEnt04 static fields.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent04.w;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent04.WEnt04;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.bumptech.glide.Glide;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchStepFragment;

public class ActivityFrags extends AppCompatActivity {

    /**
     * Holds the loaded interstitial. The load callback in onCreate sets it, and a load failure
     * resets it to null. It stays null until a load succeeds, so showInterstitialAd does nothing
     * before then.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created only in loadBannerAd, which runs after a post from onCreate, so the lifecycle
     * methods below must allow for it still being null.
     */
    private AdView adView;
    /**
     * Banner host from the layout. Its visibility follows the subscription flags, and loadBannerAd
     * replaces its children.
     */
    private FrameLayout adContainer;

    /**
     * Replaces the default back behaviour without calling super, so back never leaves directly; it
     * opens the confirmation dialog, and only that dialog's exit button finishes the activity.
     */
    @Override
    public void onBackPressed() {
        new CloseRoutineDialog(ActivityFrags.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Inicializa el SDK de MobileAds
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device id so that requests from that device get test ads. It is set
        // before any ad request below is built.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
            .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
            .build());

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags counts as a paying user. A key that was never written reads as
        // false, so a fresh install shows the banner.
        boolean isP_Male = isSubscribedFlag(SubsActivity.PREF_SUB_MONTHLY);
        boolean isP_Male_plus = isSubscribedFlag(SubsActivity.PREF_SUB_YEARLY);
        boolean isPlusPack_F = isSubscribedFlag(SubsActivity.PREF_SUB_LIFETIME);
        boolean isF_Total = isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE);

        if (isP_Male || isP_Male_plus || isPlusPack_F || isF_Total) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Deferred with post so the container is attached, and usually laid out, before getAdSize
        // reads its width. The banner loads whether or not the container is visible; a GONE
        // container has width 0, so getAdSize then falls back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // This runs on first creation only; after recreation the restored fragment stays in
        // content_main. commit is asynchronous, so the fragment attaches after this method returns.
        if (savedInstanceState == null) {
            showFragment(new StretchStepFragment());
        }

        ImageView exImage = findViewById(R.id.image);
        // The header image is a static resource id held by WEnt04, so this screen shows whatever
        // that field holds at creation.
        exImage.setImageResource(WEnt04.headerImageRes);

        ImageView buttonInfoClases = findViewById(R.id.buttonInfoClases);
        buttonInfoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NoEquipmentInfoDialog(ActivityFrags.this);
            }
        });

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CloseRoutineDialog(ActivityFrags.this);
            }
        });

        // Inicializa el SDK de AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Solicita un anuncio
        AdRequest adRequest = new AdRequest.Builder().build();

        // Carga un anuncio intersticial
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    // Runs asynchronously after onCreate has returned. The ad is only stored here,
                    // and showInterstitialAd displays it later.
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field makes the null check in showInterstitialAd skip the
                        // show.
                        interstitialAd = null;
                    }
                });

    }

    // Diálogo para cerrar o salir
    private class CloseRoutineDialog {
        /**
         * Builds and shows the dialog in one step, and callers discard the instance. Because it is
         * a non-static inner class, its listeners can call the activity's finish, startActivity
         * and showInterstitialAd.
         */
        private CloseRoutineDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so pressing back while the dialog is open only dismisses it and the
            // routine continues.
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show. setLayout after
            // setContentView stretches the dialog to full width, and the gravity pins it to the
            // bottom.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ImageView close = dialog.findViewById(R.id.buttonCerrar);
            Button salir = dialog.findViewById(R.id.buttonSalir);
            Button continuar = dialog.findViewById(R.id.buttonContinuar);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            salir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish only marks this activity to close, so startActivity and the
                    // interstitial show still run in this callback against the finishing activity.
                    // The WEnt04 screen opens whether or not an ad is shown.
                    finish();
                    startActivity(new Intent(getApplicationContext(), WEnt04.class));
                    showInterstitialAd();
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

    // Metodos para mostrar InfoDialog
    public static class NoEquipmentInfoDialog {
        /**
         * Static, so it needs only a Context. It reads every title, GIF and seconds value from
         * WEnt04 static fields, so it shows whatever those fields hold when the info icon is
         * tapped.
         */
        public NoEquipmentInfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ImageView close = dialog.findViewById(R.id.buttonCerrar);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            //código para cambiar el texto de una TextView.
            TextView Head01 = dialog.findViewById(R.id.text01);
            // Each textNN view gets the matching exerciseNNTitle, paired by the two-digit number,
            // fifteen rows in all.
            Head01.setText(WEnt04.exercise1Title); // Cambia el texto de la TextView.
            TextView Head02 = dialog.findViewById(R.id.text02);
            Head02.setText(WEnt04.exercise2Title);
            TextView Head03 = dialog.findViewById(R.id.text03);
            Head03.setText(WEnt04.exercise3Title);
            TextView Head04 = dialog.findViewById(R.id.text04);
            Head04.setText(WEnt04.exercise4Title);
            TextView Head05 = dialog.findViewById(R.id.text05);
            Head05.setText(WEnt04.exercise5Title);
            TextView Head06 = dialog.findViewById(R.id.text06);
            Head06.setText(WEnt04.exercise6Title);

            TextView Head07 = dialog.findViewById(R.id.text07);
            Head07.setText(WEnt04.exercise7Title);
            TextView Head08 = dialog.findViewById(R.id.text08);
            Head08.setText(WEnt04.exercise8Title);
            TextView Head09 = dialog.findViewById(R.id.text09);
            Head09.setText(WEnt04.exercise9Title);

            TextView Head10 = dialog.findViewById(R.id.text10);
            Head10.setText(WEnt04.exercise10Title);
            TextView Head11 = dialog.findViewById(R.id.text11);
            Head11.setText(WEnt04.exercise11Title);
            TextView Head12 = dialog.findViewById(R.id.text12);
            Head12.setText(WEnt04.exercise12Title);

            TextView Head13 = dialog.findViewById(R.id.text13);
            Head13.setText(WEnt04.exercise13Title);
            TextView Head14 = dialog.findViewById(R.id.text14);
            Head14.setText(WEnt04.exercise14Title);
            TextView Head15 = dialog.findViewById(R.id.text15);
            Head15.setText(WEnt04.exercise15Title);

            //fin código para cambiar el texto de una TextView.

            final GifImageView gif01 = dialog.findViewById(R.id.gif01);
            // Glide loads each exerciseNNGif into the matching gifNN view asynchronously, bound to
            // the given context, so the dialog may appear before the animations are ready.
            Glide.with(context)
                    .load(WEnt04.exercise1Gif)
                    .into(gif01);

            final GifImageView gif02 = dialog.findViewById(R.id.gif02);
            Glide.with(context)
                    .load(WEnt04.exercise2Gif)
                    .into(gif02);

            final GifImageView gif03 = dialog.findViewById(R.id.gif03);
            Glide.with(context)
                    .load(WEnt04.exercise3Gif)
                    .into(gif03);

            final GifImageView gif04 = dialog.findViewById(R.id.gif04);
            Glide.with(context)
                    .load(WEnt04.exercise4Gif)
                    .into(gif04);

            final GifImageView gif05 = dialog.findViewById(R.id.gif05);
            Glide.with(context)
                    .load(WEnt04.exercise5Gif)
                    .into(gif05);

            final GifImageView gif06 = dialog.findViewById(R.id.gif06);
            Glide.with(context)
                    .load(WEnt04.exercise6Gif)
                    .into(gif06);

            final GifImageView gif07 = dialog.findViewById(R.id.gif07);
            Glide.with(context)
                    .load(WEnt04.exercise7Gif)
                    .into(gif07);

            final GifImageView gif08 = dialog.findViewById(R.id.gif08);
            Glide.with(context)
                    .load(WEnt04.exercise8Gif)
                    .into(gif08);

            final GifImageView gif09 = dialog.findViewById(R.id.gif09);
            Glide.with(context)
                    .load(WEnt04.exercise9Gif)
                    .into(gif09);

            final GifImageView gif10 = dialog.findViewById(R.id.gif10);
            Glide.with(context)
                    .load(WEnt04.exercise10Gif)
                    .into(gif10);

            final GifImageView gif11 = dialog.findViewById(R.id.gif11);
            Glide.with(context)
                    .load(WEnt04.exercise11Gif)
                    .into(gif11);

            final GifImageView gif12 = dialog.findViewById(R.id.gif12);
            Glide.with(context)
                    .load(WEnt04.exercise12Gif)
                    .into(gif12);

            final GifImageView gif13 = dialog.findViewById(R.id.gif13);
            Glide.with(context)
                    .load(WEnt04.exercise13Gif)
                    .into(gif13);

            final GifImageView gif14 = dialog.findViewById(R.id.gif14);
            Glide.with(context)
                    .load(WEnt04.exercise14Gif)
                    .into(gif14);

            final GifImageView gif15 = dialog.findViewById(R.id.gif15);
            Glide.with(context)
                    .load(WEnt04.exercise15Gif)
                    .into(gif15);

            TextView secs01 = dialog.findViewById(R.id.secs01);
            // All fifteen secs rows show the same WEnt04.exerciseSeconds value.
            secs01.setText(WEnt04.exerciseSeconds); // Cambia el texto de la TextView.
            TextView secs02 = dialog.findViewById(R.id.secs02);
            secs02.setText(WEnt04.exerciseSeconds); // Cambia el texto de la TextView.
            TextView secs03 = dialog.findViewById(R.id.secs03);
            secs03.setText(WEnt04.exerciseSeconds); // Cambia el texto de la TextView.
            TextView secs04 = dialog.findViewById(R.id.secs04);
            secs04.setText(WEnt04.exerciseSeconds); // Cambia el texto de la TextView.
            TextView secs05 = dialog.findViewById(R.id.secs05);
            secs05.setText(WEnt04.exerciseSeconds); // Cambia el texto de la TextView.
            TextView secs06 = dialog.findViewById(R.id.secs06);
            secs06.setText(WEnt04.exerciseSeconds); // Cambia el texto de la TextView.
            TextView secs07 = dialog.findViewById(R.id.secs07);
            secs07.setText(WEnt04.exerciseSeconds); // Cambia el texto de la TextView.
            TextView secs08 = dialog.findViewById(R.id.secs08);
            secs08.setText(WEnt04.exerciseSeconds); // Cambia el texto de la TextView.
            TextView secs09 = dialog.findViewById(R.id.secs09);
            secs09.setText(WEnt04.exerciseSeconds); // Cambia el texto de la TextView.
            TextView secs10 = dialog.findViewById(R.id.secs10);
            secs10.setText(WEnt04.exerciseSeconds); // Cambia el texto de la TextView.
            TextView secs11 = dialog.findViewById(R.id.secs11);
            secs11.setText(WEnt04.exerciseSeconds); // Cambia el texto de la TextView.
            TextView secs12 = dialog.findViewById(R.id.secs12);
            secs12.setText(WEnt04.exerciseSeconds); // Cambia el texto de la TextView.
            TextView secs13 = dialog.findViewById(R.id.secs13);
            secs13.setText(WEnt04.exerciseSeconds); // Cambia el texto de la TextView.
            TextView secs14 = dialog.findViewById(R.id.secs14);
            secs14.setText(WEnt04.exerciseSeconds); // Cambia el texto de la TextView.
            TextView secs15 = dialog.findViewById(R.id.secs15);
            secs15.setText(WEnt04.exerciseSeconds); // Cambia el texto de la TextView.

            // Fin código para cambiar infoDialog

            dialog.show();

        }

    }

    // Método para mostrar el fragmento
    public void showFragment(Fragment fragment) {
        // replace removes any fragment already in content_main and adds this one. The transaction
        // is not put on the back stack, and back is handled by onBackPressed.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Reads a boolean from the shared preferences file. A missing key yields false, so an unset
     * subscription counts as not subscribed.
     */
    public boolean isSubscribedFlag(String flagName) {
        SharedPreferences prefs = getAppPreferences();
        return prefs.getBoolean(flagName, false);
    }

    // Método para verificar el valor de una bandera
    public boolean isFlagEnabled(String flagName) {
        // Same lookup as isSubscribedFlag, against the same file with the same false default.
        SharedPreferences prefs = getAppPreferences();
        return prefs.getBoolean(flagName, false);
    }

    // Método para obtener el archivo de preferencias
    private SharedPreferences getAppPreferences() {
        // Both flag readers use this one file name in private mode. The keys come from
        // SubsActivity constants.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Shows the interstitial only when none of the four flags is true and a load has succeeded;
     * otherwise it returns without doing anything.
     */
    private void showInterstitialAd() {
        // Verificar si el usuario está suscrito a la aplicación
        boolean isP_Male = isSubscribedFlag(SubsActivity.PREF_SUB_MONTHLY);
        boolean isP_Male_plus = isSubscribedFlag(SubsActivity.PREF_SUB_YEARLY);
        boolean isPlusPack_F = isSubscribedFlag(SubsActivity.PREF_SUB_LIFETIME);
        boolean isF_Total = isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE);

        if (!isP_Male && !isP_Male_plus && !isPlusPack_F && !isF_Total) {
            if (interstitialAd != null) {
                interstitialAd.show(ActivityFrags.this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null until the posted banner load runs, which can happen after the first resume.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, while the activity is still in a valid state
        // for it.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy so its resources are released while the
        // activity is still alive.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    // Métodos para ajustar el tamaño de la publicidad
    private void loadBannerAd() {
        // A new AdView replaces any earlier one. removeAllViews clears the container first, so
        // repeated calls leave a single banner in it.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is set after the view is added and before loadAd, because an AdView needs a
        // size before it can load.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Dividing a pixel width by the density gives dp; for example, a 1080 px container at
        // density 2.75 gives 392 dp after the int cast truncates.
        float density = outMetrics.density;
        // Falls back to the full screen width when the container has not been measured or is GONE;
        // for example, 720 px at density 2.0 gives 360 dp.
        float adWidth = adContainer.getWidth();
        if (adWidth == 0) {
            adWidth = outMetrics.widthPixels;
        }
        int adWidthDp = (int) (adWidth / density);
        // Returns an anchored adaptive banner size for that dp width in the current orientation,
        // which is portrait here because onCreate locks it.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

}
