/*
 * Runs one stretching routine screen: it locks portrait, puts an ExerciseListFragment in the
 * content area, sets a header image and wires an info button and a close button to dialogs
 * anchored at the bottom. Ads follow one rule read from a private SharedPreferences file: if any
 * of three purchase keys or the active flag is true, the banner container is hidden and the
 * interstitial is not shown. The interstitial is requested once in onCreate into a shared field,
 * and the close dialog's exit button finishes the activity, starts WEnt07 and then shows that
 * interstitial if it has arrived. The banner AdView is created only after the container has been
 * laid out, so the lifecycle callbacks check it for null. ClassInfoDialog fills fifteen rows of
 * titles, GIFs and a duration text from static fields of WEnt07.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent07.w;

import android.annotation.SuppressLint;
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
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.Ent07.WEnt07;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import fragments.ExerciseListFragment;
import java.util.Arrays;

public class ActivityFrags extends AppCompatActivity {

    /**
     * Holds the loaded interstitial. It is null until the load callback in onCreate fires, and it
     * is set back to null if loading fails. showInterstitialAd reads it and shows nothing while it
     * is null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Assigned in onCreate before anything reads it. The subscriber check hides it, and getAdSize
     * reads its width, so it must be set before the posted loadBanner runs.
     */
    private FrameLayout adContainerView;
    /**
     * Created in loadBanner, which runs from a posted runnable, so it stays null until that
     * runnable has executed. onPause, onResume and onDestroy all check for null for that reason.
     */
    private AdView adView;


    //--------------------------------------------------------------------------------------------------------------------------------------------
    //--- BOTON VOLVER ATRAS -----------------------------------------------------------------------------------------------------------------------
    //--------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onBackPressed () {

        //--- mostrar dialogo para cerrar rutina -----------------------------------------------------
        new CloseRoutineDialog (ActivityFrags.this);
        //--------------------------------------------------------------------------------------------
    }

            //--------------------------------------------------------------------------------------------------------------------------------------------
            //--------------------------------------------------------------------------------------------------------------------------------------------
            //--------------------------------------------------------------------------------------------------------------------------------------------
            private class CloseRoutineDialog {
                /**
                 * A non-static inner class, so the exit handler can call finish, startActivity and
                 * showInterstitialAd on the enclosing activity. Constructing it builds and shows
                 * the dialog at once, and callers keep no reference. Both the back key and the
                 * header close button create it. Because onBackPressed does not call super, back
                 * never closes the activity directly.
                 */
                @SuppressLint("SetTextI18n")
                private CloseRoutineDialog(Context mContext) {

                    //--- dialogo -------------------------------------------------------------
                    final Dialog dialog = new Dialog (mContext);        //--- inicializar ------------------
                    // requestWindowFeature must be called before setContentView, because
                    // requesting a feature after content is set throws. Keep this order.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);   //--- quitar barra ----------------
                    dialog.setCancelable (true);                    //--- se puede cerrar con back -----------
                    dialog.getWindow().setBackgroundDrawable (new ColorDrawable (Color.TRANSPARENT));   //--- fondo transparente -----------------
                    dialog.setContentView (R.layout.dialog_cerrar_rutina);                               //--- cargar layout --------------
                    // Called after setContentView, this makes the dialog span the full screen
                    // width and only as tall as its content. With the BOTTOM gravity below, it
                    // sits along the lower edge.
                    dialog.getWindow().setLayout (WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);     //--- tamaño del dialog --------------
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;      //--- animacion de entrada/salida ----------
                    dialog.getWindow().setGravity(Gravity.BOTTOM);                       //--- centrado abajo -----------------------
                    //-------------------------------------------------------------------------


                    //--- botones -------------------------------------------------------------
                    ImageView			buttonClose 		= dialog.findViewById(R.id.buttonCerrar);
                    // These ids must exist in dialog_cerrar_rutina. If one is missing,
                    // findViewById returns null and the setOnClickListener calls below throw a
                    // NullPointerException.
                    Button				    buttonExit 		= dialog.findViewById(R.id.buttonSalir);
                    Button				    buttonContinue	    = dialog.findViewById(R.id.buttonContinuar);
                    //-------------------------------------------------------------------------


                    //--- eventos botones -----------------------------------------------------
                    buttonClose.setOnClickListener (v -> dialog.dismiss());            				//--- cerrar ---------------------

                    // The exit order is: finish marks this activity to close, startActivity opens
                    // the WEnt07 screen, and then the interstitial is shown if one has loaded and
                    // no purchase is recorded. finish does not leave the lambda, so the later
                    // calls still run.
                    buttonExit.setOnClickListener (v -> {
                                ActivityFrags.this.finish();
                           startActivity(new Intent(getApplicationContext(), WEnt07.class));

                        // Runs after finish and still uses this activity to show the ad. When
                        // interstitialAd is null or a purchase is stored, nothing appears and the
                        // exit goes ahead without an ad.
                        showInterstitialAd();
                    });


                    // Continue only dismisses the dialog. It leaves the activity and its fragment
                    // as they were, the same as the close icon does.
                    buttonContinue.setOnClickListener (v -> dialog.dismiss());       				//--- cerrar ------------------


                    //--- mostrar dialog ------------------------------------------------------
                    dialog.show();
                    //-------------------------------------------------------------------------
                }
            }


    //--------------------------------------------------------------------------------------------------------------------------------------------
    //--- CREAR ------------------------------------------------------------------------------------------------------------------------------------
    //--------------------------------------------------------------------------------------------------------------------------------------------


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the layout and the anchored banner size computed later
        // are only ever worked out for portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);


        //-----------------------------------------------------------------------------------------------------------------
        //------ MOBILE-ADS -----------------------------------------------------------------------------------------------
        //-----------------------------------------------------------------------------------------------------------------
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the Mobile Ads SDK. The empty callback means nothing waits for initialization, so
        // the banner and interstitial requests below are issued without checking its status.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed device ID as a test device for ad requests made after this call.
        // That is why this line comes before the banner and interstitial loads.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(new String[]{"ABCDEF012345"})).build());

        //--- banner oculto para suscriptores -------------------------------------
        adContainerView = findViewById(R.id.ad_view_container);
        // Any single true value among the three purchase keys or the active flag hides the banner.
        // All four default to false when absent, so a fresh install shows the container. Every key
        // is read from the same preferences file through getPreferences.
        if (hasPurchase(SubsActivity.PREF_SUB_MONTHLY) || hasPurchase(SubsActivity.PREF_SUB_YEARLY) || hasPurchase(SubsActivity.PREF_SUB_LIFETIME) || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainerView.setVisibility(View.GONE);
        } else {
            adContainerView.setVisibility(View.VISIBLE);
        }
        //--- cargar banner cuando el contenedor ya tiene ancho -------------------
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                // Runs from the view's message queue after the current layout pass, so getAdSize
                // can normally read a real container width. If the width is still 0, getAdSize
                // falls back to the screen width.
                loadBanner();
            }
        });
        //-------------------------------------------------------------------------

        if (savedInstanceState == null) {
            // Adds the fragment only on a fresh start. After recreation the fragment manager
            // restores the fragment it already had, and replacing it here would discard that
            // fragment's state.
            showFragment(new ExerciseListFragment());
        }

        // These lookups depend on setContentView above having inflated activity_clase_ejercicio.
        // Each id must exist there, or the following call throws on null.
        ImageView image = findViewById(R.id.image);
        // WEnt07.exerciseImageRes is used as a drawable resource id for the routine header.
        image.setImageResource(WEnt07.exerciseImageRes);

        ImageView buttonInfo = findViewById(R.id.buttonInfoClases);
        // ClassInfoDialog is static, so it needs only a Context. A new dialog is built and shown
        // on every tap and is never reused.
        buttonInfo.setOnClickListener(v -> new ClassInfoDialog(ActivityFrags.this));

        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Opens the same close dialog as the back key, so both paths reach the same exit logic.
        buttonClose.setOnClickListener(v -> new CloseRoutineDialog(ActivityFrags.this));


        //=====================================================================================================================================================================================
        //=====================================================================================================================================================================================
        //================= INTERSTITIAL ======================================================================================================================================================
        //=====================================================================================================================================================================================
        //=====================================================================================================================================================================================
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Builds a fresh request for the interstitial. The load is asynchronous and its result
        // arrives only through the callback below, so the field may still be null when the user
        // exits.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Takes the unit id from the string resource interstitial_ad_unit_id. One ad is requested
        // per onCreate, and showInterstitialAd does not request another.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Clearing the field on failure makes showInterstitialAd skip the ad rather
                    // than show an earlier one.
                    ActivityFrags.this.interstitialAd = null;
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    // The qualified this is required because the callback parameter has the same
                    // name as the field and would otherwise shadow it.
                    ActivityFrags.this.interstitialAd = interstitialAd;
                }
            });
    }


    /**
     * Replaces whatever fragment is in content_main with the given one and does not add to the
     * back stack, so back presses still reach onBackPressed and the close dialog. commit is
     * asynchronous, and the new fragment appears on a later main-thread pass. Calling this after
     * onSaveInstanceState throws an IllegalStateException. The method is public, so code holding
     * this activity can switch the content.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }


    //=====================================================================================================================================================================================
    //=====================================================================================================================================================================================
    //================= BANNER ============================================================================================================================================================
    //=====================================================================================================================================================================================
    //=====================================================================================================================================================================================
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // density converts between pixels and dp and is used in the division below.
        float density = outMetrics.density;
        float adWidthPixels = adContainerView.getWidth();
        //--- si el contenedor aun no tiene ancho, usar el de la pantalla ---------
        if (adWidthPixels == 0.0F) {
            // Before layout, getWidth returns 0, so the full screen width is used instead. Both
            // values are in pixels, which keeps the conversion below consistent.
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp for the adaptive size call. For example, 1080 px at density 2.75
        // gives 392.7, which the cast truncates to 392 dp. Truncation never rounds up, so the
        // requested width never exceeds the measured one.
        int adWidth = (int) (adWidthPixels / density);
        // Returns an anchored adaptive size for that dp width in the current orientation. The SDK
        // chooses the height.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadBanner() {
        // Creates a new AdView each time this runs. removeAllViews below keeps the container
        // holding exactly one banner.
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        // The size and unit id have to be set on an AdView before loadAd. Here the size is set
        // after the view is added, so getAdSize reads the container while it is already laid out.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads the banner even when the container was hidden for subscribers. Visibility affects
        // only display, not the request.
        adView.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        // adView is still null if the activity is destroyed before the posted loadBanner has run.
        if (adView != null) {
            // Releases the banner before super.onDestroy tears the activity down.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pausing before super.onPause stops banner activity while the screen is not in front.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            // Resumes after super.onResume, the reverse of the order used in onPause.
            adView.resume();
        }
    }


    //=====================================================================================================================================================================================
    //=====================================================================================================================================================================================
    //================= INTERSTITIAL ======================================================================================================================================================
    //=====================================================================================================================================================================================
    //=====================================================================================================================================================================================
    private void showInterstitialAd() {
        // This is the negated form of the banner check in onCreate. The ad shows only when all
        // four preference values are false.
        if (!hasPurchase(SubsActivity.PREF_SUB_MONTHLY) && !hasPurchase(SubsActivity.PREF_SUB_YEARLY) && !hasPurchase(SubsActivity.PREF_SUB_LIFETIME) && !isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                // show takes this activity as its host. It is called from the exit handler right
                // after finish and startActivity.
                interstitialAd.show(this);
            }
        }
    }
    //=====================================================================================================================================================================================
    //=====================================================================================================================================================================================
    //================= SUBS FUNCTIONS ======================================================================================================================
    //=====================================================================================================================================================================================
    //=====================================================================================================================================================================================
    private SharedPreferences getPreferences() {
        // Both helpers below read this one private preferences file. A key written to any other
        // file reads as false here, and ads appear.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /**
     * checks if the flag is enabled
     */
    public boolean isFlagEnabled(String flagKey) {
        SharedPreferences prefs = getPreferences();
        // Returns the default false only when the key is missing. Under standard SharedPreferences
        // behaviour, a key stored with a non-boolean type makes getBoolean throw
        // ClassCastException.
        return prefs.getBoolean(flagKey, false);
    }
    /**
     * checks if a given purchase has occurred
     */
    public boolean hasPurchase(@NonNull String PURCHASE_KEY) {
        SharedPreferences prefs = getPreferences();
        // Same lookup as isFlagEnabled. The two differ only in name and in the NonNull annotation
        // on the key.
        return prefs.getBoolean(PURCHASE_KEY, false);
    }

    //=====================================================================================================================================================================================
    //=====================================================================================================================================================================================
    //================= INFO CLASES =======================================================================================================================================================
    //=====================================================================================================================================================================================
    //=====================================================================================================================================================================================
    public static class ClassInfoDialog {
        /**
         * A static nested class: it holds no reference to the activity and reads all its content
         * from static fields of WEnt07, so any Context can open it. Each construction inflates
         * dialog_clases_no_equip and shows it immediately.
         */
        @SuppressLint("SetTextI18n")
        public ClassInfoDialog(Context mContext) {

            //--- dialogo -------------------------------------------------------------
            final Dialog dialog = new Dialog (mContext);        //--- inicializar ------------------
            // Same window setup as the close dialog, in the same order, since requestWindowFeature
            // must still come before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);   //--- quitar barra ----------------
            dialog.setCancelable (true);                    //--- se puede cerrar con back -----------
            dialog.getWindow().setBackgroundDrawable (new ColorDrawable (Color.TRANSPARENT));   //--- fondo transparente -----------------
            // This layout must contain every id used below: buttonCerrar, text01 to text15, gif01
            // to gif15 and secs01 to secs15. A missing id gives null and a NullPointerException on
            // the next call.
            dialog.setContentView (R.layout.dialog_clases_no_equip);                               //--- cargar layout --------------
            dialog.getWindow().setLayout (WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);     //--- tamaño del dialog --------------
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;      //--- animacion de entrada/salida ----------
            dialog.getWindow().setGravity (Gravity.BOTTOM);                       //--- centrado abajo -----------------------
            //-------------------------------------------------------------------------

            //--- boton cerrar --------------------------------------------------------
            ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
            //-------------------------------------------------------------------------


            //--- eventos botones -----------------------------------------------------
            buttonClose.setOnClickListener (v -> dialog.dismiss());                             //--- cerrar ---------------------
            //-------------------------------------------------------------------------


            //--- textos --------------------------------------------------------------
            TextView texto01 = dialog.findViewById(R.id.text01); texto01.setText (WEnt07.exerciseTitle01);
            // Rows are filled one at a time from fifteen numbered WEnt07 fields. A sixteenth row
            // would need a new layout id, a new field and a new line here.
            TextView texto02 = dialog.findViewById(R.id.text02); texto02.setText (WEnt07.exerciseTitle02);
            TextView texto03 = dialog.findViewById(R.id.text03); texto03.setText (WEnt07.exerciseTitle03);
            TextView texto04 = dialog.findViewById(R.id.text04); texto04.setText (WEnt07.exerciseTitle04);
            TextView texto05 = dialog.findViewById(R.id.text05); texto05.setText (WEnt07.exerciseTitle05);
            TextView texto06 = dialog.findViewById(R.id.text06); texto06.setText (WEnt07.exerciseTitle06);
            TextView texto07 = dialog.findViewById(R.id.text07); texto07.setText (WEnt07.exerciseTitle07);
            TextView texto08 = dialog.findViewById(R.id.text08); texto08.setText (WEnt07.exerciseTitle08);
            TextView texto09 = dialog.findViewById(R.id.text09); texto09.setText (WEnt07.exerciseTitle09);
            TextView texto10 = dialog.findViewById(R.id.text10); texto10.setText (WEnt07.exerciseTitle10);
            TextView texto11 = dialog.findViewById(R.id.text11); texto11.setText (WEnt07.exerciseTitle11);
            TextView texto12 = dialog.findViewById(R.id.text12); texto12.setText (WEnt07.exerciseTitle12);
            TextView texto13 = dialog.findViewById(R.id.text13); texto13.setText (WEnt07.exerciseTitle13);
            TextView texto14 = dialog.findViewById(R.id.text14); texto14.setText (WEnt07.exerciseTitle14);
            TextView texto15 = dialog.findViewById(R.id.text15); texto15.setText (WEnt07.exerciseTitle15);
            //-------------------------------------------------------------------------


            //--- gif -----------------------------------------------------------------
            GifImageView gif01 = dialog.findViewById (R.id.gif01); com.bumptech.glide.Glide.with(mContext).load(WEnt07.exerciseGif01).into(gif01);
            // Glide loads each GIF asynchronously into its view, bound to mContext's lifecycle.
            // The dialog is shown before the loads finish, so GIFs appear as each one arrives.
            GifImageView gif02 = dialog.findViewById (R.id.gif02); com.bumptech.glide.Glide.with(mContext).load(WEnt07.exerciseGif02).into(gif02);
            GifImageView gif03 = dialog.findViewById (R.id.gif03); com.bumptech.glide.Glide.with(mContext).load(WEnt07.exerciseGif03).into(gif03);
            GifImageView gif04 = dialog.findViewById (R.id.gif04); com.bumptech.glide.Glide.with(mContext).load(WEnt07.exerciseGif04).into(gif04);
            GifImageView gif05 = dialog.findViewById (R.id.gif05); com.bumptech.glide.Glide.with(mContext).load(WEnt07.exerciseGif05).into(gif05);
            GifImageView gif06 = dialog.findViewById (R.id.gif06); com.bumptech.glide.Glide.with(mContext).load(WEnt07.exerciseGif06).into(gif06);
            GifImageView gif07 = dialog.findViewById (R.id.gif07); com.bumptech.glide.Glide.with(mContext).load(WEnt07.exerciseGif07).into(gif07);
            GifImageView gif08 = dialog.findViewById (R.id.gif08); com.bumptech.glide.Glide.with(mContext).load(WEnt07.exerciseGif08).into(gif08);
            GifImageView gif09 = dialog.findViewById (R.id.gif09); com.bumptech.glide.Glide.with(mContext).load(WEnt07.exerciseGif09).into(gif09);
            GifImageView gif10 = dialog.findViewById (R.id.gif10); com.bumptech.glide.Glide.with(mContext).load(WEnt07.exerciseGif10).into(gif10);
            GifImageView gif11 = dialog.findViewById (R.id.gif11); com.bumptech.glide.Glide.with(mContext).load(WEnt07.exerciseGif11).into(gif11);
            GifImageView gif12 = dialog.findViewById (R.id.gif12); com.bumptech.glide.Glide.with(mContext).load(WEnt07.exerciseGif12).into(gif12);
            GifImageView gif13 = dialog.findViewById (R.id.gif13); com.bumptech.glide.Glide.with(mContext).load(WEnt07.exerciseGif13).into(gif13);
            GifImageView gif14 = dialog.findViewById (R.id.gif14); com.bumptech.glide.Glide.with(mContext).load(WEnt07.exerciseGif14).into(gif14);
            // The last of the fifteen GIF rows, matching text15 above and secs15 below.
            GifImageView gif15 = dialog.findViewById (R.id.gif15); com.bumptech.glide.Glide.with(mContext).load(WEnt07.exerciseGif15).into(gif15);
            //-------------------------------------------------------------------------



            //--- textos --------------------------------------------------------------
            TextView secs01 = dialog.findViewById(R.id.secs01); secs01.setText (WEnt07.exerciseSeconds);
            // Every row shows the same WEnt07.exerciseSeconds text. No row has its own duration.
            TextView secs02 = dialog.findViewById(R.id.secs02); secs02.setText (WEnt07.exerciseSeconds);
            TextView secs03 = dialog.findViewById(R.id.secs03); secs03.setText (WEnt07.exerciseSeconds);
            TextView secs04 = dialog.findViewById(R.id.secs04); secs04.setText (WEnt07.exerciseSeconds);
            TextView secs05 = dialog.findViewById(R.id.secs05); secs05.setText (WEnt07.exerciseSeconds);
            TextView secs06 = dialog.findViewById(R.id.secs06); secs06.setText (WEnt07.exerciseSeconds);
            TextView secs07 = dialog.findViewById(R.id.secs07); secs07.setText (WEnt07.exerciseSeconds);
            TextView secs08 = dialog.findViewById(R.id.secs08); secs08.setText (WEnt07.exerciseSeconds);
            TextView secs09 = dialog.findViewById(R.id.secs09); secs09.setText (WEnt07.exerciseSeconds);
            TextView secs10 = dialog.findViewById(R.id.secs10); secs10.setText (WEnt07.exerciseSeconds);
            TextView secs11 = dialog.findViewById(R.id.secs11); secs11.setText (WEnt07.exerciseSeconds);
            TextView secs12 = dialog.findViewById(R.id.secs12); secs12.setText (WEnt07.exerciseSeconds);
            TextView secs13 = dialog.findViewById(R.id.secs13); secs13.setText (WEnt07.exerciseSeconds);
            TextView secs14 = dialog.findViewById(R.id.secs14); secs14.setText (WEnt07.exerciseSeconds);
            // The last duration row. All fifteen duration texts hold the same value, so changing
            // WEnt07.exerciseSeconds changes every row at once.
            TextView secs15 = dialog.findViewById(R.id.secs15); secs15.setText (WEnt07.exerciseSeconds);
            //-------------------------------------------------------------------------


            //--- mostrar dialog ------------------------------------------------------
            dialog.show();
            //-------------------------------------------------------------------------
        }
    }
}
