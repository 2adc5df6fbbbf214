/*
 * Runs one exercise routine screen. It locks the screen to portrait, puts the first
 * StretchStepFragment into the content area and sets the header image from PainEnt05. It wires an
 * info dialog and an exit dialog, and runs a banner and an interstitial ad that both depend on
 * subscription flags in SharedPreferences. The interstitial loads asynchronously in onCreate and
 * is kept in a field. It is shown only when the user leaves through the exit dialog and no
 * subscription flag is set. The banner is created after the first layout pass, and the activity's
 * pause, resume and destroy callbacks are passed on to it.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent05.w;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Pain.Ent05.PainEnt05;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import congrats.CongratsFragment;
import com.bumptech.glide.Glide;
import app.stretch.StretchRoutine;
import app.stretch.StretchStepFragment;

public class ActivityFrags extends AppCompatActivity {

    /**
     * Assigned in onCreate by findViewById. computeAdSize and loadBannerAd read its width and
     * children, so they must not run before that assignment.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted loadBannerAd runs. The first onResume can arrive before that
     * runnable, which is why the lifecycle overrides null-check it.
     */
    private AdView bannerAd;
    /**
     * Null until the load callback delivers an ad, and reset to null if loading fails. An exit
     * before loading finishes therefore shows no interstitial.
     */
    private InterstitialAd interstitialAd;

    // --- Suscripción ---
    public boolean isSubscribed(String id) {
        // Looks up a boolean flag by key. A key that was never written reads as false, so a fresh
        // install counts as not subscribed.
        SharedPreferences sp = getPrefs();
        return sp.getBoolean(id, false);
    }
    /**
     * Performs exactly the same lookup in the same file as isSubscribed; only the name differs, to
     * mark the caller's intent.
     */
    public boolean isKeyEnabled(String key) {
        SharedPreferences sp = getPrefs();
        return sp.getBoolean(key, false);
    }
    /**
     * Every flag check goes through this one private file. A flag written to any other preferences
     * file is never seen by this screen.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on every call and clears the container before adding it, so a repeated
     * call replaces the banner instead of stacking views. The unit id and size are set before
     * loadAd, as the ads SDK requires.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); // tu bannerId

        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        // Computed after the view is added to the container, so it reflects the container's
        // measured width.
        AdSize adSize = computeAdSize();
        bannerAd.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }
    /**
     * Converts the available width from pixels to dp, because the adaptive banner API takes dp.
     * For example, a 1080 px wide container at density 2.75 gives 1080 / 2.75 = 392.7, truncated
     * to a 392 dp banner.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // getWidth returns 0 before the container has been laid out. In that case the full screen
        // width is used so the size is never computed from zero.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        // Banner size for the container width in dp
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Shows the ad only when all four flags are false; any single true flag suppresses it. This is
     * the exact negation of the isPremiumUser test in onCreate.
     */
    private void showInterstitialIfAllowed() {
        // si no estás suscrito ni con clave => show
        if (!isSubscribed(SubsActivity.PREF_SUB_MONTHLY) && !isSubscribed(SubsActivity.PREF_SUB_YEARLY)
                && !isSubscribed(SubsActivity.PREF_SUB_LIFETIME) && !isKeyEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // Skips silently when no ad has loaded, for example because the load failed or has not
            // finished yet.
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }

    // ------------------ SOBRESCRITURA onBackPressed para tu diálogo ------------------
    @Override
    public void onBackPressed() {
        // Se usa tu diálogo personalizado de salida
        new ExitConfirmDialog(this);
    }
    /**
     * ============== TU DIÁLOGO PARA “CERRAR ENTRENAMIENTO” =================
     * Se abre cuando se presiona X o botón atrás
     */
    private class ExitConfirmDialog {
        /**
         * Building the object shows the dialog immediately and no reference to it is kept. The
         * context passed in is used only to create the Dialog; the buttons act on the enclosing
         * activity.
         */
        private ExitConfirmDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the rounded shape of the layout itself show.
            // Together with full width, bottom gravity and the animation style, this makes the
            // dialog appear as a bottom sheet.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // These ids must exist in dialog_cerrar_rutina. If one is missing, findViewById
            // returns null and setting its listener throws when the dialog opens.
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);

            // The close icon and the continue button both only dismiss the dialog, leaving the
            // routine as it was.
            buttonCerrar.setOnClickListener(view -> dialog.dismiss());

            // finish() only schedules the activity to close. startActivity and the interstitial
            // show in the lines below still run with this activity as their context, and the ad
            // appears over the newly started PainEnt05.
            buttonSalir.setOnClickListener(view -> {
                // Se cierra la Activity y se abre PainEnt05
                ActivityFrags.this.finish();
                Intent intent = new Intent(getApplicationContext(), PainEnt05.class);
                startActivity(intent);
                // Mostrar intersticial si corresponde
                showInterstitialIfAllowed();
            });

            buttonContinuar.setOnClickListener(view -> dialog.dismiss());

            dialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Requested before setContentView so the layout is built for portrait from the start.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);


        // 2) Inicializamos el SDK
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK with an empty completion callback; ad loads further down do not wait
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        // Marks the listed device ids as test devices. The configuration applies to every ad
        // request the SDK makes from then on, including both ads on this screen.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);


        adContainer = findViewById(R.id.ad_view_container);

        // True when any one of the four flags is set. Hiding the container removes it from layout,
        // so premium users do not see the banner area.
        boolean isPremiumUser = isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY)
                || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isKeyEnabled(SubsActivity.PREF_SUB_ACTIVE);
        adContainer.setVisibility(isPremiumUser ? View.GONE : View.VISIBLE);

        // Posting defers the load until after the container's first layout pass. computeAdSize
        // then usually reads the real width instead of falling back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Writes a static shared field. It is set before the first step fragment is created, so
        // any code reading it during this routine sees CongratsFragment.class.
        StretchRoutine.finale = CongratsFragment.class;
        // On recreation, the fragment manager restores the existing fragment by itself. Replacing
        // it again here would throw away the restored fragment and start over with a new instance.
        if (savedInstanceState == null) {
            showFragment(new StretchStepFragment());
        }


        ImageView imageView = this.findViewById(R.id.image);
        // The image comes from a static field on PainEnt05, so it reflects whatever value that
        // class holds when this screen opens.
        imageView.setImageResource(PainEnt05.imageRes);


        ImageView btnInfoClases = this.findViewById(R.id.buttonInfoClases);
        btnInfoClases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the activity as context; the static dialog class keeps no link to it
                // beyond building the Dialog.
                new ExerciseInfoDialog(ActivityFrags.this);
            }
        });


        ImageView btnCerrar = this.findViewById(R.id.buttonClose);
        btnCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ExitConfirmDialog(ActivityFrags.this);
            }
        });


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Called when SDK initialization is complete
            }
        });


        // The load is asynchronous and its callback runs later on the main thread. Until then,
        // interstitialAd stays null.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadError) {
                        // There is no retry after a failure, so no interstitial appears for the
                        // rest of this screen's life.
                        interstitialAd = null;
                    }
                });

    }

    /**
     * replace removes whatever fragment is currently in content_main. There is no addToBackStack,
     * so the back button never steps back through fragments and goes to the exit dialog instead.
     * commit() applies the change asynchronously. The method is public, so callers holding this
     * activity can switch the shown fragment.
     */
    public void showFragment(final Fragment fragment){
        // Begin a transaction
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        // Put the fragment into the content container
        fragmentTransaction
                .replace(R.id.content_main, fragment);
        // Complete the transaction
        fragmentTransaction.commit();
    }

    // ---------- Ciclo de vida de AdView ----------
    @Override
    public void onDestroy() {
        // Released before super.onDestroy so the banner stops its work while the activity is still
        // valid.
        if (bannerAd != null) {
            // release the banner
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, so it runs
        // only while the activity is fully in the foreground.
        if (bannerAd != null) {
            // pause the banner
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            // resume the banner
            bannerAd.resume();
        }
    }
    // ==================== TU DIÁLOGO EXISTENTE =================================
    public static class ExerciseInfoDialog {

        /**
         * Fills a fixed layout of fifteen rows, each with a title, an animated image and a seconds
         * label, all read from static fields of PainEnt05. Because the class is static and takes
         * any Context, it can be opened from outside this activity.
         */
        public ExerciseInfoDialog(Context context) {

            // custom dialog
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // Uses the same window setup as the exit dialog so both sheets look and animate alike.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // If this close icon were missing from dialog_clases_no_equip, setting its listener
            // would throw. Back press and outside taps still close the dialog because it is
            // cancelable.
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);

            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


            // Title rows map one to one by number, from text01 to title1 through text15 to
            // title15. Adding a row means adding the view, the static field and a pair of lines
            // here.
            TextView text01 = dialog.findViewById(R.id.text01);
            text01.setText(PainEnt05.title1);
            TextView text02 = dialog.findViewById(R.id.text02);
            text02.setText(PainEnt05.title2);
            TextView text03 = dialog.findViewById(R.id.text03);
            text03.setText(PainEnt05.title3);
            TextView text04 = dialog.findViewById(R.id.text04);
            text04.setText(PainEnt05.title4);
            TextView text05 = dialog.findViewById(R.id.text05);
            text05.setText(PainEnt05.title5);
            TextView text06 = dialog.findViewById(R.id.text06);
            text06.setText(PainEnt05.title6);
            TextView text07 = dialog.findViewById(R.id.text07);
            text07.setText(PainEnt05.title7);
            TextView text08 = dialog.findViewById(R.id.text08);
            text08.setText(PainEnt05.title8);
            TextView text09 = dialog.findViewById(R.id.text09);
            text09.setText(PainEnt05.title9);
            TextView text10 = dialog.findViewById(R.id.text10);
            text10.setText(PainEnt05.title10);
            TextView text11 = dialog.findViewById(R.id.text11);
            text11.setText(PainEnt05.title11);
            TextView text12 = dialog.findViewById(R.id.text12);
            text12.setText(PainEnt05.title12);
            TextView text13 = dialog.findViewById(R.id.text13);
            text13.setText(PainEnt05.title13);

            TextView text14 = dialog.findViewById(R.id.text14);
            text14.setText(PainEnt05.title14);
            TextView text15 = dialog.findViewById(R.id.text15);
            text15.setText(PainEnt05.title15);

            // Glide loads each animation asynchronously into its view, tied to the given context's
            // lifecycle, so the rows may fill in after the dialog appears.
            GifImageView gif01 = dialog.findViewById(R.id.gif01);
            Glide.with(context).load(PainEnt05.gif1).into(gif01);

            GifImageView gif02 = dialog.findViewById(R.id.gif02);
            Glide.with(context).load(PainEnt05.gif2).into(gif02);
            GifImageView gif03 = dialog.findViewById(R.id.gif03);
            Glide.with(context).load(PainEnt05.gif3).into(gif03);

            GifImageView gif04 = dialog.findViewById(R.id.gif04);
            Glide.with(context).load(PainEnt05.gif4).into(gif04);
            GifImageView gif05 = dialog.findViewById(R.id.gif05);
            Glide.with(context).load(PainEnt05.gif5).into(gif05);

            GifImageView gif06 = dialog.findViewById(R.id.gif06);
            Glide.with(context).load(PainEnt05.gif6).into(gif06);
            GifImageView gif07 = dialog.findViewById(R.id.gif07);
            Glide.with(context).load(PainEnt05.gif7).into(gif07);

            GifImageView gif08 = dialog.findViewById(R.id.gif08);
            Glide.with(context).load(PainEnt05.gif8).into(gif08);
            GifImageView gif09 = dialog.findViewById(R.id.gif09);
            Glide.with(context).load(PainEnt05.gif9).into(gif09);

            GifImageView gif10 = dialog.findViewById(R.id.gif10);
            Glide.with(context).load(PainEnt05.gif10).into(gif10);
            GifImageView gif11 = dialog.findViewById(R.id.gif11);
            Glide.with(context).load(PainEnt05.gif11).into(gif11);

            GifImageView gif12 = dialog.findViewById(R.id.gif12);
            Glide.with(context).load(PainEnt05.gif12).into(gif12);
            GifImageView gif13 = dialog.findViewById(R.id.gif13);
            Glide.with(context).load(PainEnt05.gif13).into(gif13);

            GifImageView gif14 = dialog.findViewById(R.id.gif14);
            Glide.with(context).load(PainEnt05.gif14).into(gif14);
            GifImageView gif15 = dialog.findViewById(R.id.gif15);
            Glide.with(context).load(PainEnt05.gif15).into(gif15);


            // Every row shows the same exerciseSeconds value; there is no separate duration per
            // exercise.
            TextView secs01 = dialog.findViewById(R.id.secs01);
            secs01.setText(PainEnt05.exerciseSeconds);
            TextView secs02 = dialog.findViewById(R.id.secs02);
            secs02.setText(PainEnt05.exerciseSeconds);
            TextView secs03 = dialog.findViewById(R.id.secs03);
            secs03.setText(PainEnt05.exerciseSeconds);
            TextView secs04 = dialog.findViewById(R.id.secs04);
            secs04.setText(PainEnt05.exerciseSeconds);
            TextView secs05 = dialog.findViewById(R.id.secs05);
            secs05.setText(PainEnt05.exerciseSeconds);
            TextView secs06 = dialog.findViewById(R.id.secs06);
            secs06.setText(PainEnt05.exerciseSeconds);
            TextView secs07 = dialog.findViewById(R.id.secs07);
            secs07.setText(PainEnt05.exerciseSeconds);
            TextView secs08 = dialog.findViewById(R.id.secs08);
            secs08.setText(PainEnt05.exerciseSeconds);
            TextView secs09 = dialog.findViewById(R.id.secs09);
            secs09.setText(PainEnt05.exerciseSeconds);
            TextView secs10 = dialog.findViewById(R.id.secs10);
            secs10.setText(PainEnt05.exerciseSeconds);
            TextView secs11 = dialog.findViewById(R.id.secs11);
            secs11.setText(PainEnt05.exerciseSeconds);
            TextView secs12 = dialog.findViewById(R.id.secs12);
            secs12.setText(PainEnt05.exerciseSeconds);
            TextView secs13 = dialog.findViewById(R.id.secs13);
            secs13.setText(PainEnt05.exerciseSeconds);
            TextView secs14 = dialog.findViewById(R.id.secs14);
            secs14.setText(PainEnt05.exerciseSeconds);
            TextView secs15 = dialog.findViewById(R.id.secs15);
            secs15.setText(PainEnt05.exerciseSeconds);


            // Shown only after every view has been assigned, so no row is shown without its text.
            dialog.show();

        }
    }
}
