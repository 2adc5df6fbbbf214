/*
 * Runs one workout session screen, locked to portrait, with a fragment listing exercises in a
 * content frame, a header image, and two bottom-sheet dialogs: one to leave the routine and one
 * listing fifteen exercises with titles, animated images and a shared duration. Ads depend on four
 * boolean flags read from one private SharedPreferences file; if any of them is true, the banner
 * container is hidden and no interstitial is shown. The banner is built after the container has
 * been laid out, so its adaptive width comes from the measured container. The interstitial is
 * loaded in onCreate into a field that the exit dialog's leave button reads, and banner lifecycle
 * calls are forwarded from onResume, onPause and onDestroy.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est10.w;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.WarmUp.Est10.WaEnt10;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import fragments.ExerciseListFragment;

public class ActivityFrags extends AppCompatActivity {

/**
 * Holds the banner; its visibility comes from the subscription flags, and its measured width sizes
 * the ad in getAdSize.
 */
private FrameLayout adContainer;
/**
 * Null until the asynchronous load succeeds and reset to null on failure, so showInterstitial has
 * to check it before use.
 */
private InterstitialAd interstitialAd;
/**
 * Stays null until the posted loadBannerAd runs, which is why each lifecycle method checks for
 * null first.
 */
private AdView bannerAd;

@Override
protected void onCreate(Bundle savedInstanceState){
super.onCreate(savedInstanceState);
        // Requested before the layout is inflated, so the screen is built in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The listener is empty, so startup goes on without waiting for SDK initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
@Override
public void onInitializationComplete(InitializationStatus initializationStatus) {}
});
        // Sets the SDK's request configuration with the listed test device ID; it applies to the
        // ad requests made later in this activity.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
  .build());

        adContainer = findViewById(R.id.ad_view_container);

        // Subscribers and premium users get no banner
        adContainer.setVisibility((
        isPrefFlagSet(SubsActivity.PREF_SUB_MONTHLY)
        || isPrefFlagSet(SubsActivity.PREF_SUB_YEARLY)
        || isPrefFlagSet(SubsActivity.PREF_SUB_LIFETIME)
   || isPremiumEnabled(SubsActivity.PREF_SUB_ACTIVE))
        ? View.GONE : View.VISIBLE);
        // Posting delays loadBannerAd until after the container's layout pass, so getAdSize can
        // read a nonzero width; called directly here, the width would still be 0 and the
        // screen-width fallback would be used.
        adContainer.post(new Runnable() {
    @Override
public void run() {loadBannerAd();
}
 });
        // Runs only on first creation; after recreation the FragmentManager restores the fragment
        // already in content_main, and replacing it would throw away that restored state.
        if (savedInstanceState == null) {
            showFragment(new ExerciseListFragment());
        }

ImageView imageView = findViewById(R.id.image);
// The header image resource comes from a static field of WaEnt10 rather than from this activity.
imageView.setImageResource(WaEnt10.imageRes);

ImageView buttonInfo = findViewById(R.id.buttonInfoClases);
// The NoEquipmentDialog constructor builds and shows the dialog itself, so the new object is not
// kept.
buttonInfo.setOnClickListener(new View.OnClickListener(){@Override
public void onClick(View view){new NoEquipmentDialog(ActivityFrags.this);
}
});
        ImageView buttonClose = findViewById(R.id.buttonClose);
buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
public void onClick(View view)
  {
new ExitRoutineDialog(ActivityFrags.this);}
});
MobileAds.initialize(this, new OnInitializationCompleteListener() {
@Override
public void onInitializationComplete(InitializationStatus initializationStatus) {}});
// The result arrives later in the callback, so the field may still be null if the user leaves
// before loading completes.
AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
        this,getResources().getString(R.string.interstitial_ad_unit_id),
        adRequest,new InterstitialAdLoadCallback() {
@Override
public void onAdLoaded(InterstitialAd ad) {interstitialAd = ad;}

@Override
public void onAdFailedToLoad(LoadAdError loadAdError) {interstitialAd = null;}
});}
        @Override
public void onResume() {
super.onResume();
        // The banner may not exist yet if the posted runnable has not run by the first resume.
        if (bannerAd != null) {bannerAd.resume();}
        }
@Override
public void onPause() {
        // The banner is paused before the activity's own pause handling.
        if (bannerAd != null) {bannerAd.pause();}
        super.onPause();}

@Override
public void onDestroy() {
        // The banner's resources are released before the activity is torn down.
        if (bannerAd != null) {bannerAd.destroy();}
super.onDestroy();}

/**
 * Both checks read a boolean from the same preferences file and return false when the key is
 * absent; they differ only in name.
 */
public  boolean  isPremiumEnabled(String ProductKey)
  { 
return getPrefs().getBoolean(ProductKey,false);}
  public  boolean  isPrefFlagSet(String key) {
  return getPrefs().getBoolean(key,false);
}

/**
 * A single private file backs every flag check, and the keys come from SubsActivity constants.
 */
private SharedPreferences getPrefs(){
return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);}

/**
 * Converts the container width from pixels to dp, because the adaptive banner size is computed in
 * dp; for example, a 1080 px container at density 2.75 gives 1080 / 2.75 = 392.7, truncated to 392
 * dp.
 */
private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
DisplayMetrics outMetrics = new DisplayMetrics();
display.getMetrics(outMetrics);
float density = outMetrics.density;
float adWidthPixels = adContainer.getWidth();
// A width of 0 means the container has not been laid out, so the full display width is used
// instead.
if (adWidthPixels == 0) {adWidthPixels = outMetrics.widthPixels;}
        int adWidth = (int) (adWidthPixels / density);
      return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
}
    
/**
 * Makes a new AdView on each call, and removeAllViews drops any earlier one so the container holds
 * only one banner; the size must be set before loadAd.
 */
private void loadBannerAd() {  bannerAd = new AdView(this);
bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
adContainer.removeAllViews();
adContainer.addView(bannerAd);
AdSize adSize = getAdSize();
bannerAd.setAdSize(adSize);
  AdRequest adRequest = new AdRequest.Builder().build();
bannerAd.loadAd(adRequest);  }

/**
 * Shows only when none of the four flags is set and an interstitial has loaded; otherwise it does
 * nothing.
 */
private void showInterstitial() {
if (!isPrefFlagSet(SubsActivity.PREF_SUB_MONTHLY)
&& !isPrefFlagSet(SubsActivity.PREF_SUB_YEARLY)
&& !isPrefFlagSet(SubsActivity.PREF_SUB_LIFETIME)
 && !isPremiumEnabled(SubsActivity.PREF_SUB_ACTIVE)
&& interstitialAd != null) {interstitialAd.show(this);}
        }
       public void showFragment(Fragment fragment) {
FragmentManager fragmentManager = getSupportFragmentManager(); 
FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
// Replace removes any fragment currently in content_main, and commit schedules the change instead
// of running it at once.
fragmentTransaction.replace(R.id.content_main, fragment); 
fragmentTransaction.commit();}


   /**
    * Back does not finish the activity; it opens the exit dialog, which decides whether to leave.
    */
   @Override
 public void onBackPressed() {new ExitRoutineDialog(this);}

 /**
  * Non-static so its button listeners can call finish, startActivity and showInterstitial on the
  * enclosing activity.
  */
 private class ExitRoutineDialog {
 private ExitRoutineDialog(Context context) {

  final Dialog dialog = new Dialog(context);
// requestWindowFeature has to come before setContentView. The transparent background, full-width
// wrap-height layout and bottom gravity below make the dialog look like a bottom sheet.
dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
dialog.setContentView(R.layout.dialog_cerrar_rutina);
dialog.getWindow().setLayout(
ViewGroup.LayoutParams.MATCH_PARENT,
ViewGroup.LayoutParams.WRAP_CONTENT);
dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
dialog.getWindow().setGravity(Gravity.BOTTOM);

ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);

// The close icon and the continue button both just dismiss; because the dialog is cancelable, back
// or an outside tap dismisses it too.
buttonCerrar.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {dialog.dismiss();}
});

buttonSalir.setOnClickListener(new View.OnClickListener() {
@Override
                public void onClick(View view) {
// Finishes this screen, opens WaEnt10 in its place, then calls showInterstitial, which does
// nothing for subscribers or when no ad has loaded.
finish();
startActivity(new Intent(getApplicationContext(),WaEnt10.class));
showInterstitial();}
  });

        buttonContinuar.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {dialog.dismiss();
}
                }); dialog.show();
 }
 }
  
/**
 * Static, so it can be built from any Context; all of its content comes from static fields of
 * WaEnt10, not from the activity.
 */
public static class NoEquipmentDialog {
public NoEquipmentDialog(Context context) {
// Uses the same bottom-sheet window setup as ExitRoutineDialog, but with the exercise-list layout.
final Dialog dialog = new Dialog(context);
dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 
dialog.setCancelable(true);
dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
dialog.setContentView(R.layout.dialog_clases_no_equip);
dialog.getWindow().setLayout(
ViewGroup.LayoutParams.MATCH_PARENT,
ViewGroup.LayoutParams.WRAP_CONTENT);
dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
dialog.getWindow().setGravity(Gravity.BOTTOM);

ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
buttonCerrar.setOnClickListener(new View.OnClickListener() {@Override
public void onClick(View v) {dialog.dismiss();
}
});

// Each view ID text01 to text15 pairs with the title field of the same number; the layout must
// contain every ID, or findViewById returns null and setText throws.
TextView text01 = dialog.findViewById(R.id.text01);
text01.setText(WaEnt10.exerciseTitle1);
TextView text02 = dialog.findViewById(R.id.text02);
text02.setText(WaEnt10.exerciseTitle2);
TextView text03 = dialog.findViewById(R.id.text03);
text03.setText(WaEnt10.exerciseTitle3);
TextView text04 = dialog.findViewById(R.id.text04);
text04.setText(WaEnt10.exerciseTitle4);
TextView text05 = dialog.findViewById(R.id.text05);
text05.setText(WaEnt10.exerciseTitle5);

TextView text06 = dialog.findViewById(R.id.text06);
text06.setText(WaEnt10.exerciseTitle6);
TextView text07 = dialog.findViewById(R.id.text07);
text07.setText(WaEnt10.exerciseTitle7);
TextView text08 = dialog.findViewById(R.id.text08);
text08.setText(WaEnt10.exerciseTitle8);
TextView text09 = dialog.findViewById(R.id.text09);
text09.setText(WaEnt10.exerciseTitle9);
TextView text10 = dialog.findViewById(R.id.text10);
text10.setText(WaEnt10.exerciseTitle10);

TextView text11 = dialog.findViewById(R.id.text11);
text11.setText(WaEnt10.exerciseTitle11);
TextView text12 = dialog.findViewById(R.id.text12);
text12.setText(WaEnt10.exerciseTitle12);
TextView text13 = dialog.findViewById(R.id.text13);
text13.setText(WaEnt10.exerciseTitle13);
TextView text14 = dialog.findViewById(R.id.text14);
text14.setText(WaEnt10.exerciseTitle14);
TextView text15 = dialog.findViewById(R.id.text15);
text15.setText(WaEnt10.exerciseTitle15);
            
        // Glide loads each image asynchronously into its view, tied to the lifecycle of the given
        // context, so images may appear after the dialog is shown.
        GifImageView gif01 = dialog.findViewById(R.id.gif01);
com.bumptech.glide.Glide.with(context).load(WaEnt10.exerciseGif1).into(gif01);

GifImageView gif02 = dialog.findViewById(R.id.gif02);
com.bumptech.glide.Glide.with(context).load(WaEnt10.exerciseGif2).into(gif02);

GifImageView gif03 = dialog.findViewById(R.id.gif03);
com.bumptech.glide.Glide.with(context).load(WaEnt10.exerciseGif3).into(gif03);

GifImageView gif04 = dialog.findViewById(R.id.gif04);
com.bumptech.glide.Glide.with(context).load(WaEnt10.exerciseGif4).into(gif04);

GifImageView gif05 = dialog.findViewById(R.id.gif05);
com.bumptech.glide.Glide.with(context).load(WaEnt10.exerciseGif5).into(gif05);

GifImageView gif06 = dialog.findViewById(R.id.gif06);
com.bumptech.glide.Glide.with(context).load(WaEnt10.exerciseGif6).into(gif06);

GifImageView gif07 = dialog.findViewById(R.id.gif07);
com.bumptech.glide.Glide.with(context).load(WaEnt10.exerciseGif7).into(gif07);

GifImageView gif08 = dialog.findViewById(R.id.gif08);
com.bumptech.glide.Glide.with(context).load(WaEnt10.exerciseGif8).into(gif08);

GifImageView gif09 = dialog.findViewById(R.id.gif09);
com.bumptech.glide.Glide.with(context).load(WaEnt10.exerciseGif9).into(gif09);

GifImageView gif10 = dialog.findViewById(R.id.gif10);
com.bumptech.glide.Glide.with(context).load(WaEnt10.exerciseGif10).into(gif10);

GifImageView gif11 = dialog.findViewById(R.id.gif11);
com.bumptech.glide.Glide.with(context).load(WaEnt10.exerciseGif11).into(gif11);

GifImageView gif12 = dialog.findViewById(R.id.gif12);
com.bumptech.glide.Glide.with(context).load(WaEnt10.exerciseGif12).into(gif12);

GifImageView gif13 = dialog.findViewById(R.id.gif13);
com.bumptech.glide.Glide.with(context).load(WaEnt10.exerciseGif13).into(gif13);

GifImageView gif14 = dialog.findViewById(R.id.gif14);
com.bumptech.glide.Glide.with(context).load(WaEnt10.exerciseGif14).into(gif14);

GifImageView gif15 = dialog.findViewById(R.id.gif15);
com.bumptech.glide.Glide.with(context).load(WaEnt10.exerciseGif15).into(gif15);

// Every row shows the same duration, WaEnt10.exerciseTimeSeconds.
TextView secs01 = dialog.findViewById(R.id.secs01);
secs01.setText(WaEnt10.exerciseTimeSeconds);
TextView secs02 = dialog.findViewById(R.id.secs02);
secs02.setText(WaEnt10.exerciseTimeSeconds);

TextView secs03 = dialog.findViewById(R.id.secs03);
secs03.setText(WaEnt10.exerciseTimeSeconds);
TextView secs04 = dialog.findViewById(R.id.secs04);
secs04.setText(WaEnt10.exerciseTimeSeconds);
TextView secs05 = dialog.findViewById(R.id.secs05);
secs05.setText(WaEnt10.exerciseTimeSeconds);

TextView secs06 = dialog.findViewById(R.id.secs06);
secs06.setText(WaEnt10.exerciseTimeSeconds);
TextView secs07 = dialog.findViewById(R.id.secs07);
secs07.setText(WaEnt10.exerciseTimeSeconds);
TextView secs08 = dialog.findViewById(R.id.secs08);
secs08.setText(WaEnt10.exerciseTimeSeconds);
TextView secs09 = dialog.findViewById(R.id.secs09);
secs09.setText(WaEnt10.exerciseTimeSeconds);
TextView secs10 = dialog.findViewById(R.id.secs10);
secs10.setText(WaEnt10.exerciseTimeSeconds);

TextView secs11 = dialog.findViewById(R.id.secs11);
secs11.setText(WaEnt10.exerciseTimeSeconds);
TextView secs12 = dialog.findViewById(R.id.secs12);
secs12.setText(WaEnt10.exerciseTimeSeconds);
TextView secs13 = dialog.findViewById(R.id.secs13);
secs13.setText(WaEnt10.exerciseTimeSeconds);
TextView secs14 = dialog.findViewById(R.id.secs14);
secs14.setText(WaEnt10.exerciseTimeSeconds);
TextView secs15 = dialog.findViewById(R.id.secs15);
secs15.setText(WaEnt10.exerciseTimeSeconds);

// Shown only after all fifteen rows have been filled in.
dialog.show();
}
}
}
