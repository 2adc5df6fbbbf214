/*
 * Runs one warm-up routine's exercise screen in portrait, with the exercise shown by
 * ExerciseFragment and ads shown only to users who have no subscription flag set. onCreate does
 * the setup in order: it reads four boolean flags from a private preferences file to show or hide
 * the banner container, and posts the banner load until after layout. It then shows the fragment
 * on first creation, wires the info and close buttons to two bottom-sheet dialogs, and starts an
 * asynchronous interstitial load whose result is later read by showInterstitial. The pause, resume
 * and destroy overrides forward the lifecycle to the banner once it exists. Both dialogs take
 * their text, images and timing from static fields of WaEnt04.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est04.w;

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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est04.WaEnt04;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import fragments.ExerciseFragment;

import java.util.Arrays;

public class ActivityFrags extends AppCompatActivity {

    //AD BANNER ----REVISAR

    private AdView bannerAd;
    /**
     * Assigned in onCreate; computeAdSize and loadBanner dereference it, so they must only run
     * after that assignment.
     */
    private FrameLayout adContainer;

    /**
     * Converts the container's pixel width into density-independent pixels for an anchored
     * adaptive banner. For example, a 1080 px container at density 2.75 gives 392.7, which the int
     * cast truncates to 392 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // getWidth() is 0 before the container has been laid out, and also while it is GONE. In
        // either case the full screen width in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Builds a fresh AdView on every call and replaces whatever the container held, so at most one
     * banner view is attached at a time. The banner is built and loaded whether onCreate made the
     * container visible or gone.
     */
    private void loadBanner() {
        bannerAd = new AdView(this);

        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        // The size is computed after the view is attached, and it must be set on the AdView before
        // loadAd is called.
        AdSize adSize = computeAdSize();
        bannerAd.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }
    @Override
    public void onDestroy() {
        // bannerAd stays null until the runnable posted in onCreate has run, so a lifecycle
        // callback that arrives earlier has nothing to forward to.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
    /**
     * The banner is paused before the activity's own pause handling; on resume, below, it is
     * resumed only after super.onResume().
     */
    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }// Call the AdView's resume() method in the AppCompatActivity's onResume() method.
    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }
    ////--------------INTERSTITIAL AD-------------////

    private InterstitialAd interstitialAd;

    /**
     * Shows the interstitial only when none of the four preference flags is true. If the ad has
     * not finished loading or failed to load, the field is null and the call does nothing.
     */
    private void showInterstitial() {
        if (!hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY) && !(hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY)) && !(hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME)) && !hasPreferenceFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }

    /**
     * Both readers do the same lookup with a default of false, so a key that was never written
     * counts as not subscribed.
     */
    public boolean hasSubscriptionFlag(String key) {
        return getPreferences().getBoolean(key, false);
    }
    public boolean hasPreferenceFlag(String key) {
        return getPreferences().getBoolean(key, false);
    }
    /**
     * Every subscription check in this activity reads the same named preferences file in private
     * mode.
     */
    private SharedPreferences getPreferences() {
        final SharedPreferences sharedPrefs = getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return sharedPrefs;
    }
    /**
     * replace() removes whatever fragment is currently in content_main before adding the new one.
     * commit() schedules the change rather than applying it at once.
     */
    public void showFragment(Fragment fragment) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //transacciones que desee realizar sobre el fragmento. Por ejemplo, agregar uno nuevo, eliminar el actual, ocultarlo, etc.
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();

    }


    //--------DIALOG WINDOW CLOSE---------////

    @Override
    public void onBackPressed(){
        // The back key opens the close-routine dialog instead of calling super, so back alone
        // never finishes this activity.
        new CloseRoutineDialog(this);
    }


    /**
     * An inner, non-static class, so its button handlers can call the enclosing activity's finish,
     * startActivity and showInterstitial. All the work happens in the constructor, which builds
     * and shows the dialog; the created object is not kept.
     */
    private class CloseRoutineDialog {
        private CloseRoutineDialog(Context context) {
            //DIALOG CERRAR RUTINA
            final Dialog dialog = new Dialog(context);
            // A window feature has to be requested before setContentView, so this call must stay
            // ahead of the layout inflation.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show, instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            // The full-width, content-high layout and the bottom gravity below together make the
            // dialog sit as a sheet along the bottom edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            //Pongo el dialog centrado abajo.

            ImageView exitPopX = dialog.findViewById(R.id.buttonCerrar);
            Button exitButton = dialog.findViewById(R.id.buttonSalir);
            Button continuarButton = dialog.findViewById(R.id.buttonContinuar);

            exitPopX.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss(); //cerrar dialog
                }
            });

            // Exit finishes this activity, starts WaEnt04, and then asks for the interstitial.
            // finish() only marks the activity for finishing, so the following calls still run.
            exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    startActivity(new Intent(getApplicationContext(), WaEnt04.class));

                    //INTERSTITIAL AD//
                    showInterstitial();
                }
            });

            // Continue behaves exactly like the X icon: it only dismisses, leaving the routine
            // running.
            continuarButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss(); //cerrar dialog
                }
            });
            dialog.show();
        }
    }

    /**
     * A static nested class, so it uses only the context passed in and the static fields of
     * WaEnt04, never this activity's members. Each construction inflates a new dialog and reloads
     * all fifteen animations.
     */
    public static class NoEquipmentDialog {
        public NoEquipmentDialog(Context context) {

            //DIALOG SIN EQUIPAMIENTO WINDOW
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            //Pongo el dialog centrado abajo.



            ImageView exitPopX = dialog.findViewById(R.id.buttonCerrar);

            exitPopX.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss(); //cerrar dialog
                }
            });

            // Rows 01 to 15 are filled positionally: row n gets WaEnt04.titlen, gifUrln and the
            // shared seconds text, so the layout must contain every one of these ids or
            // findViewById returns null and setText fails.
            TextView t1 = dialog.findViewById(R.id.text01);
            t1.setText(WaEnt04.title1);
            TextView t2 = dialog.findViewById(R.id.text02);
            t2.setText(WaEnt04.title2);
            TextView t3 = dialog.findViewById(R.id.text03);
            t3.setText(WaEnt04.title3);
            TextView t4 = dialog.findViewById(R.id.text04);
            t4.setText(WaEnt04.title4);
            TextView t5 = dialog.findViewById(R.id.text05);
            t5.setText(WaEnt04.title5);
            TextView t6 = dialog.findViewById(R.id.text06);
            t6.setText(WaEnt04.title6);
            TextView t7 = dialog.findViewById(R.id.text07);
            t7.setText(WaEnt04.title7);
            TextView t8 = dialog.findViewById(R.id.text08);
            t8.setText(WaEnt04.title8);
            TextView t9 = dialog.findViewById(R.id.text09);
            t9.setText(WaEnt04.title9);
            TextView t10 = dialog.findViewById(R.id.text10);
            t10.setText(WaEnt04.title10);
            TextView t11 = dialog.findViewById(R.id.text11);
            t11.setText(WaEnt04.title11);
            TextView t12 = dialog.findViewById(R.id.text12);
            t12.setText(WaEnt04.title12);
            TextView t13 = dialog.findViewById(R.id.text13);
            t13.setText(WaEnt04.title13);
            TextView t14 = dialog.findViewById(R.id.text14);
            t14.setText(WaEnt04.title14);
            TextView t15 = dialog.findViewById(R.id.text15);
            t15.setText(WaEnt04.title15);


            // Glide.with(context) ties each load to the lifecycle of the given context, here the
            // activity, and loads the URL into the GifImageView as an ImageView.
            GifImageView g1 = dialog.findViewById(R.id.gif01);
            com.bumptech.glide.Glide.with(context).load(WaEnt04.gifUrl1).into(g1) ;
            GifImageView g2 = dialog.findViewById(R.id.gif02);
            com.bumptech.glide.Glide.with(context).load(WaEnt04.gifUrl2).into(g2) ;
            GifImageView g3 = dialog.findViewById(R.id.gif03);
            com.bumptech.glide.Glide.with(context).load(WaEnt04.gifUrl3).into(g3) ;
            GifImageView g4 = dialog.findViewById(R.id.gif04);
            com.bumptech.glide.Glide.with(context).load(WaEnt04.gifUrl4).into(g4) ;
            GifImageView g5 = dialog.findViewById(R.id.gif05);
            com.bumptech.glide.Glide.with(context).load(WaEnt04.gifUrl5).into(g5) ;
            GifImageView g6 = dialog.findViewById(R.id.gif06);
            com.bumptech.glide.Glide.with(context).load(WaEnt04.gifUrl6).into(g6) ;
            GifImageView g7 = dialog.findViewById(R.id.gif07);
            com.bumptech.glide.Glide.with(context).load(WaEnt04.gifUrl7).into(g7) ;
            GifImageView g8 = dialog.findViewById(R.id.gif08);
            com.bumptech.glide.Glide.with(context).load(WaEnt04.gifUrl8).into(g8) ;
            GifImageView g9 = dialog.findViewById(R.id.gif09);
            com.bumptech.glide.Glide.with(context).load(WaEnt04.gifUrl9).into(g9) ;
            GifImageView g10 = dialog.findViewById(R.id.gif10);
            com.bumptech.glide.Glide.with(context).load(WaEnt04.gifUrl10).into(g10) ;
            GifImageView g11 = dialog.findViewById(R.id.gif11);
            com.bumptech.glide.Glide.with(context).load(WaEnt04.gifUrl11).into(g11) ;
            GifImageView g12 = dialog.findViewById(R.id.gif12);
            com.bumptech.glide.Glide.with(context).load(WaEnt04.gifUrl12).into(g12) ;
            GifImageView g13 = dialog.findViewById(R.id.gif13);
            com.bumptech.glide.Glide.with(context).load(WaEnt04.gifUrl13).into(g13) ;
            GifImageView g14 = dialog.findViewById(R.id.gif14);
            com.bumptech.glide.Glide.with(context).load(WaEnt04.gifUrl14).into(g14) ;
            GifImageView g15 = dialog.findViewById(R.id.gif15);
            com.bumptech.glide.Glide.with(context).load(WaEnt04.gifUrl15).into(g15) ;




            // All fifteen rows show the same WaEnt04.exerciseSeconds.
            TextView s1 = dialog.findViewById(R.id.secs01);
            s1.setText(WaEnt04.exerciseSeconds);
            TextView s2 = dialog.findViewById(R.id.secs02);
            s2.setText(WaEnt04.exerciseSeconds);
            TextView s3 = dialog.findViewById(R.id.secs03);
            s3.setText(WaEnt04.exerciseSeconds);
            TextView s4 = dialog.findViewById(R.id.secs04);
            s4.setText(WaEnt04.exerciseSeconds);
            TextView s5 = dialog.findViewById(R.id.secs05);
            s5.setText(WaEnt04.exerciseSeconds);
            TextView s6 = dialog.findViewById(R.id.secs06);
            s6.setText(WaEnt04.exerciseSeconds);
            TextView s7 = dialog.findViewById(R.id.secs07);
            s7.setText(WaEnt04.exerciseSeconds);
            TextView s8 = dialog.findViewById(R.id.secs08);
            s8.setText(WaEnt04.exerciseSeconds);
            TextView s9 = dialog.findViewById(R.id.secs09);
            s9.setText(WaEnt04.exerciseSeconds);
            TextView s10 = dialog.findViewById(R.id.secs10);
            s10.setText(WaEnt04.exerciseSeconds);
            TextView s11 = dialog.findViewById(R.id.secs11);
            s11.setText(WaEnt04.exerciseSeconds);
            TextView s12 = dialog.findViewById(R.id.secs12);
            s12.setText(WaEnt04.exerciseSeconds);
            TextView s13 = dialog.findViewById(R.id.secs13);
            s13.setText(WaEnt04.exerciseSeconds);
            TextView s14 = dialog.findViewById(R.id.secs14);
            s14.setText(WaEnt04.exerciseSeconds);
            TextView s15 = dialog.findViewById(R.id.secs15);
            s15.setText(WaEnt04.exerciseSeconds);


            // Shown only after all forty-five views are filled. The image loads continue
            // asynchronously after the dialog appears.
            dialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the layout below is only ever used in that orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        //FRAME BANNER//
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing in this activity waits for initialization
        // before creating or loading ads.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        // The test-device list is applied here, before either ad request is issued; the banner
        // load is posted and the interstitial load comes later in this method.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        int maski;
        // VISIBLE only when all four flags read false; any single true flag hides the banner area
        // with GONE, so it also takes up no space.
        maski = (!hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY)) && (!hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY)) && (!hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME)) && !hasPreferenceFlag(SubsActivity.PREF_SUB_ACTIVE) ? View.VISIBLE : View.GONE;
        adContainer.setVisibility(maski);
        // Posting defers loadBanner until after the first layout pass, so computeAdSize can see
        // the container's measured width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });


        // On recreation the fragment manager restores the existing fragment itself. Adding another
        // one here would stack a duplicate ExerciseFragment.
        if (savedInstanceState == null) {
            ActivityFrags.this.showFragment(new ExerciseFragment());
        }
        ImageView gifView = findViewById(R.id.image);
        // WaEnt04.imageResId is used as a drawable resource id.
        gifView.setImageResource(WaEnt04.imageResId);



        // Each tap on the info icon builds a new exercise-list dialog; nothing is cached between
        // taps.
        ImageView infoPopUp = findViewById(R.id.buttonInfoClases);
        infoPopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new NoEquipmentDialog(ActivityFrags.this); //el contexto es el padre de los dialogs, es el adonde me quiero mostrar...
            }
        });

        //CONTROLAMOS IMG CLOSE ACTIVITY
        ImageView imgView =  findViewById(R.id.buttonClose);
        // The close icon opens the same close-routine dialog as the back key.
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CloseRoutineDialog(ActivityFrags.this); //el contexto es el padre de los dialogs, es el adonde me quiero mostrar...
            }
        });



        //INTERSTITIAL AD//
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        // A separate request object is built for the interstitial; its ad unit id comes from a
        // string resource rather than a literal.
        AdRequest adRequest = new AdRequest.Builder().build();
        //CARGAR INTERSTICIAL AD -ANUNCIOS!EN ONCREATE
        InterstitialAd.load(this,getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Clearing the field on failure makes showInterstitial skip showing instead of
                // using a stale ad.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // The load is asynchronous; if the user leaves through the dialog before this
                // callback runs, showInterstitial still sees null and no ad appears.
                interstitialAd = ad;
            }
        });




    }

}
