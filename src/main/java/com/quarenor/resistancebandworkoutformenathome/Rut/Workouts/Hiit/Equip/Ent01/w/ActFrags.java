/*
 * Runs a single timed exercise session screen for one of ten routines, chosen by the first true
 * "act" flag in the Workout preferences file. onCreate copies that routine's image, ten titles,
 * ten GIF addresses and its seconds text into static fields, places an ExerciseTimerFragment, and
 * sets up a banner and an interstitial ad. The static fields are shared with InfoDialog, which
 * lists the exercises, so onCreate must fill them before that dialog opens. Back and close both
 * open ExitDialog, which finishes this screen, starts the matching Act..HEq activity and may show
 * the interstitial when no subscription or purchase flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.w;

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
import android.view.WindowManager;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent01.Act01HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent02.Act02HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent03.Act03HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent04.Act04HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent05.Act05HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent06.Act06HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent07.Act07HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent08.Act08HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent09.Act09HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent10.Act10HEq;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.workout.timer.ExerciseTimerFragment;

import java.util.Arrays;

/**
 * Activity holding the exercise timer; the selected routine's data lives in the public static
 * fields below, so every instance and InfoDialog share one copy, overwritten each time onCreate
 * runs.
 */
public class ActFrags extends AppCompatActivity{

    /**
     * Frame that hosts the banner; its width drives the adaptive ad size, and it is hidden when
     * any subscription or purchase flag is set.
     */
    private FrameLayout adContainer;
    /**
     * Created only inside the posted runnable in onCreate, so the lifecycle overrides check it for
     * null before forwarding pause, resume and destroy.
     */
    private AdView bannerAd;
    /**
     * Stays null until the load callback in onCreate delivers an ad, and is reset to null if
     * loading fails; showInterstitialAd skips showing while it is null.
     */
    private InterstitialAd interstitialAd;
    /**
     * Drawable resource id for the routine's header image, copied from the chosen Act..HEq class
     * and passed to setImageResource in onCreate.
     */
    public static int imageRes;

    /**
     * Ten exercise titles shown by InfoDialog; the tenth slot is named label15 and is filled from
     * each source class's tenth title, for example Act02HEq.exerciseTitle10.
     */
    public static String label01;
    public static String label02;
    public static String label03;
    public static String label04;
    public static String label05;
    public static String label06;
    public static String label07;
    public static String label08;
    public static String label09;
    public static String label15;

    /**
     * GIF addresses that InfoDialog loads with Glide, slot for slot with the labels above;
     * gifUrl15 again takes the tenth entry.
     */
    public static String gifUrl01;
    public static String gifUrl02;
    public static String gifUrl03;
    public static String gifUrl04;
    public static String gifUrl05;
    public static String gifUrl06;
    public static String gifUrl07;
    public static String gifUrl08;
    public static String gifUrl09;
    public static String gifUrl15;



    /**
     * Single duration text copied from the chosen routine and shown next to all ten exercises in
     * InfoDialog.
     */
    public static String seconds;

    /**
     * Converts the available width from pixels to density-independent units, since the adaptive
     * banner API takes a width in dp. For example, a 1080-pixel container at density 3.0 yields
     * 360.
     */
    private AdSize buildAdSize() {
        Display dis = getWindowManager().getDefaultDisplay();
        DisplayMetrics met = new DisplayMetrics();
        dis.getMetrics(met);
        float den = met.density;
        float adv = adContainer.getWidth();
        // A view that has not been laid out, or is GONE, reports width 0; the full screen width in
        // pixels is used instead so the size is never computed from zero.
        if (adv == 0.0f) {
            adv = met.widthPixels;
        }
        // The cast truncates, so a width of 1079 pixels at density 3.0 gives 359 rather than
        // 359.67.
        int I = (int) (adv / den);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, I);
    }

    /**
     * Both flag lookups below read from this one private preferences file, so the subscription and
     * purchase checks share the same storage.
     */
    private SharedPreferences getWorkoutPrefs() {
        return ActFrags.this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key has never been written, so a fresh install counts as not
     * subscribed and ads are shown.
     */
    public boolean hasSubscriptionPref(String key) {
        return getWorkoutPrefs().getBoolean(key, false);
    }

    /**
     * Reads the same file and uses the same false default as hasSubscriptionPref; only the key
     * passed in differs.
     */
    public boolean hasPurchasePref(String key) {
        return getWorkoutPrefs().getBoolean(key, false);
    }

    /**
     * Builds a new AdView each time and swaps it into adContainer; it runs from a posted runnable
     * so the container has been measured before buildAdSize reads its width.
     */
    private void loadBannerAd() {
        bannerAd = new AdView(this);
        String adUnit = "ca-app-pub-0000000000000000/0000000000";
        bannerAd.setAdUnitId(adUnit);
        // Clearing the container first keeps only one banner in it if this method runs again.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);
        // The size is computed after the view is attached and must be set before loadAd, because
        // the ads library rejects a load without a size.
        AdSize adSi = buildAdSize();
        bannerAd.setAdSize(adSi);
        AdRequest adRe = new AdRequest.Builder().build();
        bannerAd.loadAd(adRe);
    }

    /**
     * Shows the interstitial only when all four flags (monthly, yearly, lifetime and active
     * purchase) are false and an ad has finished loading; otherwise it does nothing.
     */
    private void showInterstitialAd() {
        boolean sub015 = hasSubscriptionPref(SubsActivity.PREF_SUB_MONTHLY);
        boolean sub0165 = hasSubscriptionPref(SubsActivity.PREF_SUB_YEARLY);
        boolean sub01 = hasSubscriptionPref(SubsActivity.PREF_SUB_LIFETIME);
        boolean purchase01 = hasPurchasePref(SubsActivity.PREF_SUB_ACTIVE);

        if (!sub015 && !sub0165 && !sub01 && !purchase01){
            // Null when the load has not finished yet or failed, in which case the user simply
            // gets no interstitial.
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }

    /**
     * Replaces whatever fragment is in content_main with the given one and commits asynchronously,
     * so the new fragment appears after the current main-thread work finishes.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_main, fragment);
        ft.commit();
    }

    /**
     * Bottom-sheet style confirmation for leaving the session; it is an inner class so its
     * listeners can call this activity's finish, startActivity and showInterstitialAd, and its
     * constructor shows the dialog, so creating an instance is all a caller needs.
     */
    private class ExitDialog {

        private ExitDialog(final Context c) {
            final Dialog dialog = new Dialog(c);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show without the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);

            // Full width and content height, anchored to the bottom edge by the gravity set just
            // below.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams opt = dialog.getWindow().getAttributes();
            opt.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Routine flags are read when the dialog is built; act01 defaults to true, so with no
            // stored flags the exit leads to Act01HEq.
            SharedPreferences preferences = getSharedPreferences("Workout", Context.MODE_PRIVATE);
            // One-element arrays make the values reachable from the anonymous click listeners,
            // which may only capture final locals.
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


            // The close icon and the continue button both just dismiss the dialog and leave the
            // session running.
            ImageView cerrado = dialog.findViewById(R.id.buttonCerrar);
            Button salir = dialog.findViewById(R.id.buttonSalir);
            Button continuar = dialog.findViewById(R.id.buttonContinuar);

            cerrado.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Leaving ends this activity, then opens the activity of the first routine whose flag
            // is true, checked from 01 to 10, and finally tries the interstitial.
            salir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish only schedules destruction, so the dismiss, startActivity and ad
                    // calls that follow still run on this activity.
                    finish();
                    dialog.dismiss();
                    // Same priority order as onCreate, so the activity started here matches the
                    // routine whose data was loaded; with act01 false and act04 true, Act04HEq
                    // starts.
                    if (act01[0]) {
                        startActivity(new Intent(getApplicationContext(), Act01HEq.class));
                    } else if (act02[0]) {
                        startActivity(new Intent(getApplicationContext(), Act02HEq.class));
                    } else if (act03[0]) {
                        startActivity(new Intent(getApplicationContext(), Act03HEq.class));
                    } else if (act04[0]) {
                        startActivity(new Intent(getApplicationContext(), Act04HEq.class));
                    } else if (act05[0]) {
                        startActivity(new Intent(getApplicationContext(), Act05HEq.class));
                    } else if (act06[0]) {
                        startActivity(new Intent(getApplicationContext(), Act06HEq.class));
                    } else if (act07[0]) {
                        startActivity(new Intent(getApplicationContext(), Act07HEq.class));
                    } else if (act08[0]) {
                        startActivity(new Intent(getApplicationContext(), Act08HEq.class));
                    } else if (act09[0]) {
                        startActivity(new Intent(getApplicationContext(), Act09HEq.class));
                    } else if (act10[0]) {
                        startActivity(new Intent(getApplicationContext(), Act10HEq.class));
                    } else {
                        // With no flag set no activity is started, but the interstitial is still
                        // attempted before returning.
                        showInterstitialAd();
                        return;
                    }
                    // Runs after startActivity, so a shown interstitial is displayed on top of the
                    // newly started routine screen.
                    showInterstitialAd();
                }
            });

            continuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Showing from the constructor means each back press or close tap creates and shows a
            // separate dialog.
            dialog.show();
        }
    }

    /**
     * Static nested class, so it cannot reach instance state; it reads only the static label, GIF
     * and seconds fields, which onCreate must have filled before this is constructed.
     */
    public static class InfoDialog {
        public InfoDialog(final Context c) {
            final Dialog dialog = new Dialog(c);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The layout must contain every id looked up below (text01 to text09, text15, gif01 to
            // gif09, gif15, secs01 to secs09, secs15), or the matching setText or Glide call fails
            // on a null view.
            dialog.setContentView(R.layout.dialog_clases_no_equip_hiit);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams opt = dialog.getWindow().getAttributes();
            opt.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView cerrado = dialog.findViewById(R.id.buttonCerrar);

            cerrado.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            // Each text slot gets the label of the same number; text15 receives label15, the tenth
            // title.
            TextView text01 = dialog.findViewById(R.id.text01);
            text01.setText(label01);

            TextView text02 = dialog.findViewById(R.id.text02);
            text02.setText(label02);

            TextView text03 = dialog.findViewById(R.id.text03);
            text03.setText(label03);

            TextView text04 = dialog.findViewById(R.id.text04);
            text04.setText(label04);

            TextView text05 = dialog.findViewById(R.id.text05);
            text05.setText(label05);

            TextView text06 = dialog.findViewById(R.id.text06);
            text06.setText(label06);

            TextView text07 = dialog.findViewById(R.id.text07);
            text07.setText(label07);

            TextView text08 = dialog.findViewById(R.id.text08);
            text08.setText(label08);

            TextView text09 = dialog.findViewById(R.id.text09);
            text09.setText(label09);

            TextView text15 = dialog.findViewById(R.id.text15);
            text15.setText(label15);

            // Glide loads each address asynchronously into its GifImageView, tied to the lifecycle
            // of the context passed in.
            GifImageView gifImageView1 = dialog.findViewById(R.id.gif01);
            com.bumptech.glide.Glide.with(c).load(gifUrl01).into(gifImageView1);
            GifImageView gifImageView2 = dialog.findViewById(R.id.gif02);
            com.bumptech.glide.Glide.with(c).load(gifUrl02).into(gifImageView2);
            GifImageView gifImageView3 = dialog.findViewById(R.id.gif03);
            com.bumptech.glide.Glide.with(c).load(gifUrl03).into(gifImageView3);
            GifImageView gifImageView4 = dialog.findViewById(R.id.gif04);
            com.bumptech.glide.Glide.with(c).load(gifUrl04).into(gifImageView4);
            GifImageView gifImageView5 = dialog.findViewById(R.id.gif05);
            com.bumptech.glide.Glide.with(c).load(gifUrl05).into(gifImageView5);
            GifImageView gifImageView6 = dialog.findViewById(R.id.gif06);
            com.bumptech.glide.Glide.with(c).load(gifUrl06).into(gifImageView6);
            GifImageView gifImageView7 = dialog.findViewById(R.id.gif07);
            com.bumptech.glide.Glide.with(c).load(gifUrl07).into(gifImageView7);
            GifImageView gifImageView8 = dialog.findViewById(R.id.gif08);
            com.bumptech.glide.Glide.with(c).load(gifUrl08).into(gifImageView8);
            GifImageView gifImageView9 = dialog.findViewById(R.id.gif09);
            com.bumptech.glide.Glide.with(c).load(gifUrl09).into(gifImageView9);
            GifImageView gifImageView15 = dialog.findViewById(R.id.gif15);
            com.bumptech.glide.Glide.with(c).load(gifUrl15).into(gifImageView15);

            // All ten duration fields show the same seconds text, since each routine supplies only
            // one value.
            TextView text01sec = dialog.findViewById(R.id.secs01);
            text01sec.setText(seconds);
            TextView text02sec = dialog.findViewById(R.id.secs02);
            text02sec.setText(seconds);
            TextView text03sec = dialog.findViewById(R.id.secs03);
            text03sec.setText(seconds);
            TextView text04sec = dialog.findViewById(R.id.secs04);
            text04sec.setText(seconds);
            TextView text05sec = dialog.findViewById(R.id.secs05);
            text05sec.setText(seconds);
            TextView text06sec = dialog.findViewById(R.id.secs06);
            text06sec.setText(seconds);
            TextView text07sec = dialog.findViewById(R.id.secs07);
            text07sec.setText(seconds);
            TextView text08sec = dialog.findViewById(R.id.secs08);
            text08sec.setText(seconds);
            TextView text09sec = dialog.findViewById(R.id.secs09);
            text09sec.setText(seconds);
            TextView text15sec = dialog.findViewById(R.id.secs15);
            text15sec.setText(seconds);

            // Shown at the end so every view is filled before the dialog appears.
            dialog.show();
        }
    }

    /**
     * Does not call super, so the system back action never closes the screen directly; it always
     * goes through ExitDialog.
     */
    @Override
    public void onBackPressed() {
        new ExitDialog(ActFrags.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested before the layout is set, so the content is built for the locked
        // orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        //Banner Ad
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK; the completion callback is empty, so nothing waits on it before
        // requesting ads.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Marks the listed device id as a test device for every later ad request made through this
        // SDK.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // Any of the four flags hides the banner area; the banner is still loaded into it by the
        // posted runnable below.
        adContainer = findViewById(R.id.ad_view_container);
        boolean subscribed = hasSubscriptionPref(SubsActivity.PREF_SUB_MONTHLY);
        boolean subscribed0 = hasSubscriptionPref(SubsActivity.PREF_SUB_YEARLY);
        boolean subscribed1 = hasSubscriptionPref(SubsActivity.PREF_SUB_LIFETIME);
        boolean purchase = hasPurchasePref(SubsActivity.PREF_SUB_ACTIVE);
        if (subscribed || subscribed0 || subscribed1 || purchase) {
            adContainer.setVisibility(View.GONE);
        } else{
            adContainer.setVisibility(View.VISIBLE);
        }


        // Posting defers the banner setup until after the first layout pass, when adContainer has
        // a measured width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Picks the routine from the same flags ExitDialog reads; the chain stops at the first
        // true flag, and if all ten are false no branch runs and the static fields keep their
        // previous values.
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

        // Each branch copies the same set of values (image, ten titles, ten GIF addresses and
        // seconds) from one Act..HEq class; only the source field names differ between classes.
        if (act01[0]) {

            imageRes = Act01HEq.imageRes;
            label01 = Act01HEq.titleEx01;
            label02 = Act01HEq.titleEx02;
            label03 = Act01HEq.titleEx03;
            label04 = Act01HEq.titleEx04;
            label05 = Act01HEq.titleEx05;
            label06 = Act01HEq.titleEx06;
            label07 = Act01HEq.titleEx07;
            label08 = Act01HEq.titleEx08;
            label09 = Act01HEq.titleEx09;
            label15 = Act01HEq.titleEx15;
            gifUrl01 = Act01HEq.gifEx01;
            gifUrl02 = Act01HEq.gifEx02;
            gifUrl03 = Act01HEq.gifEx03;
            gifUrl04 = Act01HEq.gifEx04;
            gifUrl05 = Act01HEq.gifEx05;
            gifUrl06 = Act01HEq.gifEx06;
            gifUrl07 = Act01HEq.gifEx07;
            gifUrl08 = Act01HEq.gifEx08;
            gifUrl09 = Act01HEq.gifEx09;
            gifUrl15 = Act01HEq.gifEx15;
            seconds = Act01HEq.exerciseSeconds;

        }else if (act02[0]) {

            // Act02HEq names its tenth entries with the suffix 10; they still land in label15 and
            // gifUrl15.
            imageRes = Act02HEq.imageRes;
            label01 = Act02HEq.exerciseTitle1;
            label02 = Act02HEq.exerciseTitle2;
            label03 = Act02HEq.exerciseTitle3;
            label04 = Act02HEq.exerciseTitle4;
            label05 = Act02HEq.exerciseTitle5;
            label06 = Act02HEq.exerciseTitle6;
            label07 = Act02HEq.exerciseTitle7;
            label08 = Act02HEq.exerciseTitle8;
            label09 = Act02HEq.exerciseTitle9;
            label15 = Act02HEq.exerciseTitle10;
            gifUrl01 = Act02HEq.gifUrl1;
            gifUrl02 = Act02HEq.gifUrl2;
            gifUrl03 = Act02HEq.gifUrl3;
            gifUrl04 = Act02HEq.gifUrl4;
            gifUrl05 = Act02HEq.gifUrl5;
            gifUrl06 = Act02HEq.gifUrl6;
            gifUrl07 = Act02HEq.gifUrl7;
            gifUrl08 = Act02HEq.gifUrl8;
            gifUrl09 = Act02HEq.gifUrl9;
            gifUrl15 = Act02HEq.gifUrl10;
            seconds = Act02HEq.timeExercise;

        }else if (act03[0]) {

            imageRes = Act03HEq.imageResId;
            label01 = Act03HEq.exerciseTitle1;
            label02 = Act03HEq.exerciseTitle2;
            label03 = Act03HEq.exerciseTitle3;
            label04 = Act03HEq.exerciseTitle4;
            label05 = Act03HEq.exerciseTitle5;
            label06 = Act03HEq.exerciseTitle6;
            label07 = Act03HEq.exerciseTitle7;
            label08 = Act03HEq.exerciseTitle8;
            label09 = Act03HEq.exerciseTitle9;
            label15 = Act03HEq.exerciseTitle10;
            gifUrl01 = Act03HEq.exerciseGif1;
            gifUrl02 = Act03HEq.exerciseGif2;
            gifUrl03 = Act03HEq.exerciseGif3;
            gifUrl04 = Act03HEq.exerciseGif4;
            gifUrl05 = Act03HEq.exerciseGif5;
            gifUrl06 = Act03HEq.exerciseGif6;
            gifUrl07 = Act03HEq.exerciseGif7;
            gifUrl08 = Act03HEq.exerciseGif8;
            gifUrl09 = Act03HEq.exerciseGif9;
            gifUrl15 = Act03HEq.exerciseGif10;
            seconds = Act03HEq.exerciseSeconds;

        }else if (act04[0]) {

            imageRes = Act04HEq.exerciseImageRes;
            label01 = Act04HEq.exerciseTitle1;
            label02 = Act04HEq.exerciseTitle2;
            label03 = Act04HEq.exerciseTitle3;
            label04 = Act04HEq.exerciseTitle4;
            label05 = Act04HEq.exerciseTitle5;
            label06 = Act04HEq.exerciseTitle6;
            label07 = Act04HEq.exerciseTitle7;
            label08 = Act04HEq.exerciseTitle8;
            label09 = Act04HEq.exerciseTitle9;
            label15 = Act04HEq.exerciseTitle15;
            gifUrl01 = Act04HEq.exerciseGif1;
            gifUrl02 = Act04HEq.exerciseGif2;
            gifUrl03 = Act04HEq.exerciseGif3;
            gifUrl04 = Act04HEq.exerciseGif4;
            gifUrl05 = Act04HEq.exerciseGif5;
            gifUrl06 = Act04HEq.exerciseGif6;
            gifUrl07 = Act04HEq.exerciseGif7;
            gifUrl08 = Act04HEq.exerciseGif8;
            gifUrl09 = Act04HEq.exerciseGif9;
            gifUrl15 = Act04HEq.exerciseGif15;
            seconds = Act04HEq.exerciseWorkSecs;

        }else if (act05[0]) {

            imageRes = Act05HEq.imageRes;
            label01 = Act05HEq.title1;
            label02 = Act05HEq.title2;
            label03 = Act05HEq.title3;
            label04 = Act05HEq.title4;
            label05 = Act05HEq.title5;
            label06 = Act05HEq.title6;
            label07 = Act05HEq.title7;
            label08 = Act05HEq.title8;
            label09 = Act05HEq.title9;
            label15 = Act05HEq.title15;
            gifUrl01 = Act05HEq.gif1;
            gifUrl02 = Act05HEq.gif2;
            gifUrl03 = Act05HEq.gif3;
            gifUrl04 = Act05HEq.gif4;
            gifUrl05 = Act05HEq.gif5;
            gifUrl06 = Act05HEq.gif6;
            gifUrl07 = Act05HEq.gif7;
            gifUrl08 = Act05HEq.gif8;
            gifUrl09 = Act05HEq.gif9;
            gifUrl15 = Act05HEq.gif15;
            seconds = Act05HEq.exerciseSeconds;

        }else if (act06[0]) {

            imageRes = Act06HEq.imageRes;
            label01 = Act06HEq.exerciseTitle1;
            label02 = Act06HEq.exerciseTitle2;
            label03 = Act06HEq.exerciseTitle3;
            label04 = Act06HEq.exerciseTitle4;
            label05 = Act06HEq.exerciseTitle5;
            label06 = Act06HEq.exerciseTitle6;
            label07 = Act06HEq.exerciseTitle7;
            label08 = Act06HEq.exerciseTitle8;
            label09 = Act06HEq.exerciseTitle9;
            label15 = Act06HEq.exerciseTitle15;
            gifUrl01 = Act06HEq.exerciseGif1;
            gifUrl02 = Act06HEq.exerciseGif2;
            gifUrl03 = Act06HEq.exerciseGif3;
            gifUrl04 = Act06HEq.exerciseGif4;
            gifUrl05 = Act06HEq.exerciseGif5;
            gifUrl06 = Act06HEq.exerciseGif6;
            gifUrl07 = Act06HEq.exerciseGif7;
            gifUrl08 = Act06HEq.exerciseGif8;
            gifUrl09 = Act06HEq.exerciseGif9;
            gifUrl15 = Act06HEq.exerciseGif15;
            seconds = Act06HEq.exerciseSecs;

        }else if (act07[0]) {

            imageRes = Act07HEq.imageResId;
            label01 = Act07HEq.exercise1Title;
            label02 = Act07HEq.exercise2Title;
            label03 = Act07HEq.exercise3Title;
            label04 = Act07HEq.exercise4Title;
            label05 = Act07HEq.exercise5Title;
            label06 = Act07HEq.exercise6Title;
            label07 = Act07HEq.exercise7Title;
            label08 = Act07HEq.exercise8Title;
            label09 = Act07HEq.exercise9Title;
            label15 = Act07HEq.exercise10Title;
            gifUrl01 = Act07HEq.exercise1Gif;
            gifUrl02 = Act07HEq.exercise2Gif;
            gifUrl03 = Act07HEq.exercise3Gif;
            gifUrl04 = Act07HEq.exercise4Gif;
            gifUrl05 = Act07HEq.exercise5Gif;
            gifUrl06 = Act07HEq.exercise6Gif;
            gifUrl07 = Act07HEq.exercise7Gif;
            gifUrl08 = Act07HEq.exercise8Gif;
            gifUrl09 = Act07HEq.exercise9Gif;
            gifUrl15 = Act07HEq.exercise10Gif;
            seconds = Act07HEq.exerciseSeconds;

        }else if (act08[0]) {

            imageRes = Act08HEq.imageRes;
            label01 = Act08HEq.exerciseTitle01;
            label02 = Act08HEq.exerciseTitle02;
            label03 = Act08HEq.exerciseTitle03;
            label04 = Act08HEq.exerciseTitle04;
            label05 = Act08HEq.exerciseTitle05;
            label06 = Act08HEq.exerciseTitle06;
            label07 = Act08HEq.exerciseTitle07;
            label08 = Act08HEq.exerciseTitle08;
            label09 = Act08HEq.exerciseTitle09;
            label15 = Act08HEq.exerciseTitle15;
            gifUrl01 = Act08HEq.exerciseGif01;
            gifUrl02 = Act08HEq.exerciseGif02;
            gifUrl03 = Act08HEq.exerciseGif03;
            gifUrl04 = Act08HEq.exerciseGif04;
            gifUrl05 = Act08HEq.exerciseGif05;
            gifUrl06 = Act08HEq.exerciseGif06;
            gifUrl07 = Act08HEq.exerciseGif07;
            gifUrl08 = Act08HEq.exerciseGif08;
            gifUrl09 = Act08HEq.exerciseGif09;
            gifUrl15 = Act08HEq.exerciseGif15;
            seconds = Act08HEq.exerciseSeconds;

        }else if (act09[0]) {

            imageRes = Act09HEq.imageRes;
            label01 = Act09HEq.exerciseTitle1;
            label02 = Act09HEq.exerciseTitle2;
            label03 = Act09HEq.exerciseTitle3;
            label04 = Act09HEq.exerciseTitle4;
            label05 = Act09HEq.exerciseTitle5;
            label06 = Act09HEq.exerciseTitle6;
            label07 = Act09HEq.exerciseTitle7;
            label08 = Act09HEq.exerciseTitle8;
            label09 = Act09HEq.exerciseTitle9;
            label15 = Act09HEq.exerciseTitle10;
            gifUrl01 = Act09HEq.exerciseGif1;
            gifUrl02 = Act09HEq.exerciseGif2;
            gifUrl03 = Act09HEq.exerciseGif3;
            gifUrl04 = Act09HEq.exerciseGif4;
            gifUrl05 = Act09HEq.exerciseGif5;
            gifUrl06 = Act09HEq.exerciseGif6;
            gifUrl07 = Act09HEq.exerciseGif7;
            gifUrl08 = Act09HEq.exerciseGif8;
            gifUrl09 = Act09HEq.exerciseGif9;
            gifUrl15 = Act09HEq.exerciseGif10;
            seconds = Act09HEq.exerciseSeconds;

        }else if (act10[0]) {

            imageRes = Act10HEq.imageRes;
            label01 = Act10HEq.exerciseTitle1;
            label02 = Act10HEq.exerciseTitle2;
            label03 = Act10HEq.exerciseTitle3;
            label04 = Act10HEq.exerciseTitle4;
            label05 = Act10HEq.exerciseTitle5;
            label06 = Act10HEq.exerciseTitle6;
            label07 = Act10HEq.exerciseTitle7;
            label08 = Act10HEq.exerciseTitle8;
            label09 = Act10HEq.exerciseTitle9;
            label15 = Act10HEq.exerciseTitle10;
            gifUrl01 = Act10HEq.exerciseGif1;
            gifUrl02 = Act10HEq.exerciseGif2;
            gifUrl03 = Act10HEq.exerciseGif3;
            gifUrl04 = Act10HEq.exerciseGif4;
            gifUrl05 = Act10HEq.exerciseGif5;
            gifUrl06 = Act10HEq.exerciseGif6;
            gifUrl07 = Act10HEq.exerciseGif7;
            gifUrl08 = Act10HEq.exerciseGif8;
            gifUrl09 = Act10HEq.exerciseGif9;
            gifUrl15 = Act10HEq.exerciseGif10;
            seconds = Act10HEq.exerciseSeconds;
            
        }

        // On a recreation the fragment manager restores the existing fragment, so adding a new one
        // only on first creation avoids a duplicate timer.
        if (savedInstanceState == null) {
            showFragment(new ExerciseTimerFragment());
        }

        // Uses imageRes from the chain above, so this must come after the branch that fills it.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);

        // The info button opens InfoDialog, which reads the statics already filled above.
        ImageView infoButton = findViewById(R.id.buttonInfoClases);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(ActFrags.this);
            }
        });

        // The close icon uses the same exit path as the back button.
        ImageView closeButton = findViewById(R.id.buttonClose);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ExitDialog(ActFrags.this);
            }
        });

        // A second initialize call with an empty callback; the interstitial load below does not
        // depend on its completion.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The interstitial unit id comes from string resources, unlike the banner unit id written
        // inline in loadBannerAd.
        AdRequest adRequest = new AdRequest.Builder().build();
        String adUnitId = getResources().getString(R.string.interstitial_ad_unit_id);
        // Loading is asynchronous; the result lands in interstitialAd through the callback, so an
        // early exit may find it still null.
        InterstitialAd.load(this, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field on failure makes showInterstitialAd skip the ad
                        // instead of using a stale one.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Keeps the loaded ad so ExitDialog can show it later through
                        // showInterstitialAd.
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * Destroys the banner before the activity is torn down so the ad view releases its resources.
     */
    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Pauses banner refresh and background work while the activity is not in the foreground.
     */
    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Super runs first here, the reverse of onPause, so the activity is fully resumed before
        // the banner restarts.
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }
}
