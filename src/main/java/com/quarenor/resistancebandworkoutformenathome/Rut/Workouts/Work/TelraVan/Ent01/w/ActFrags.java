/*
 * Runs one exercise-session screen. onCreate reads the Workout preferences, picks the first
 * routine whose actNN flag is true, and copies that routine's header image, fifteen exercise
 * titles, fifteen GIF sources and one seconds label from the chosen ActNNWN class into this
 * class's static fields. The timer fragment is then placed in the content area, and the info
 * button opens ExerciseInfoDialog, which reads those static fields back to fill its fifteen rows,
 * so the copy in onCreate has to happen before that dialog is built. Subscription flags in the
 * MyPrf2023_1 preferences decide whether the banner container is visible and whether an
 * interstitial appears when the user leaves through ExitConfirmDialog. The banner AdView is
 * created from a posted runnable and follows the activity's pause, resume and destroy callbacks.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.w;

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
import androidx.fragment.app.FragmentTransaction;

import app.workout5.ExerciseTimerFragment;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.Act01WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent02.Act02WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent03.Act03WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent04.Act04WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent05.Act05WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent06.Act06WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent07.Act07WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent08.Act08WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent09.Act09WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent11.Act11WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent12.Act12WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent13.Act13WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent14.Act14WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent15.Act15WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent16.Act16WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent17.Act17WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent18.Act18WN;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Activity that owns the session screen. Its public static fields act as process-wide shared
 * state: any code that reads them, including the static ExerciseInfoDialog, sees whatever the most
 * recent onCreate of this class stored, not values tied to one instance.
 */
public class ActFrags extends AppCompatActivity {

    /**
     * Drawable resource id shown in R.id.image. It is set by the routine branch in onCreate; if no
     * branch runs, it keeps its earlier value from this process, or the int default 0 on first
     * use.
     */
    public static int imageResId;
    /**
     * First of fifteen title slots. Slot n is written into R.id.textNN by ExerciseInfoDialog. The
     * slots are static so that the static dialog class can read them without holding a reference
     * to this activity.
     */
    public static String instructionText01;
    public static String instructionText02;
    public static String instructionText03;
    public static String instructionText04;
    public static String instructionText05;
    public static String instructionText06;
    public static String instructionText07;
    public static String instructionText08;
    public static String instructionText09;
    public static String instructionText10;
    public static String instructionText11;
    public static String instructionText12;
    public static String instructionText13;
    public static String instructionText14;
    public static String instructionText15;
    /**
     * First of fifteen GIF sources that Glide loads into R.id.gifNN. Slot n belongs to the same
     * exercise as instructionText n, so both lists must stay in the same order.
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
    public static String gifUrl10;
    public static String gifUrl11;
    public static String gifUrl12;
    public static String gifUrl13;
    public static String gifUrl14;
    public static String gifUrl15;
    /**
     * A single duration label taken from the chosen routine and written into all fifteen secsNN
     * views, so every exercise row shows the same time.
     */
    public static String secondsText;
    /**
     * Holds the banner. Its measured width drives createAdSize, and onCreate toggles its
     * visibility from the subscription flags.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the runnable posted in onCreate calls loadBannerAd. This is why onPause,
     * onResume and onDestroy check it for null before use.
     */
    private AdView bannerAd;
    /**
     * Converts the container width from pixels to density-independent pixels for an anchored
     * adaptive banner. Example: a 1080 px container on a screen with density 2.75 gives 1080 /
     * 2.75 = 392.7, truncated to 392 dp.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been measured yet. The full screen width in
        // pixels is used instead, so the size request still gets a non-zero width.
        if (adWidthPixels == 0f) adWidthPixels = outMetrics.widthPixels;
        // The int cast truncates instead of rounding, so the requested dp width never exceeds the
        // measured pixel width divided by density.
        int adWidth = (int) (adWidthPixels / density);
        // The library picks the banner height for the current orientation from this width. A
        // rotation changes the orientation, but nothing here recomputes the size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /* prefs */
    private SharedPreferences getAppPrefs() {
        // Every subscription flag is read from this one private file, through both isFlagEnabled
        // and isPremiumFlag. Missing keys read as false, so pointing this at another file name
        // would make every user look unsubscribed.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }
    /* END prefs */


    private void loadBannerAd() {
        // A new AdView is built on each call and replaces the reference in bannerAd. The lifecycle
        // methods then act on this latest one.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clearing the container before adding keeps at most one banner view inside it, even if
        // this method runs more than once.
        adContainer.removeAllViews();
        adContainer.addView(bannerAd);

        // The size is taken after the view is attached to the container. It is set before loadAd
        // because an AdView needs a size before it can load a request.
        AdSize adSize = createAdSize();
        bannerAd.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is asynchronous and no listener is attached here, so a failed banner load
        // leaves the container empty without any callback in this class.
        bannerAd.loadAd(adRequest);
    }
    /*Interstitial*/
    private InterstitialAd interstitialAd;
    private void showInterstitialIfAllowed() {;
        // A user counts as subscribed when any one of the four keys is true. Each key defaults to
        // false, so a fresh install with none of them written is treated as not subscribed.
        boolean isSubscribed =
                isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY)
                        || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY)
                        || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME)
                        || isPremiumFlag(SubsActivity.PREF_SUB_ACTIVE);
        // Both conditions must hold: no subscription and an ad already loaded. If loading has not
        // finished or has failed, nothing is shown, and no new load is started from here.
        if (!isSubscribed && interstitialAd != null) {
            interstitialAd.show(ActFrags.this);
        }
    }
    /*ONLY SHOW INTERSTITIAL IF IS NOT SUB*/
    public boolean isPremiumFlag(String key) {
        SharedPreferences premiumPrefs = getAppPrefs();
        return premiumPrefs.getBoolean(key, false);
    }
    /*ONLY SHOW INTERSTITIAL IF IS NOT SUB*/
    public boolean isFlagEnabled(String key) {
        SharedPreferences prefs = getAppPrefs();
        return prefs.getBoolean(key, false);
    }



    /**
     * Replaces whatever fragment is in R.id.content_main with the given one, without adding to the
     * back stack. Back therefore never pops it; onBackPressed handles Back instead.
     */
    public void showFragment(Fragment fragment) {
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        // commit schedules the transaction rather than running it at once, so the fragment is not
        // yet attached when this method returns.
        fragmentTransaction.commit();
    }

    /*ExitDialog*/
    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. It always opens the confirmation dialog, and only
        // that dialog's exit button finishes the activity.
        new ExitConfirmDialog(this);
    }



    /**
     * Inner rather than static so that its listeners can call finish, startActivity and
     * getSharedPreferences on the enclosing activity. All work happens in the constructor; callers
     * create it and drop the object, and the dialog lives on through its window.
     */
    private class ExitConfirmDialog {
        private ExitConfirmDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The no-title feature has to be requested before setContentView, which the framework
            // enforces by throwing if the order is reversed.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // Being cancelable lets Back dismiss the dialog, which leaves the user in the session
            // just as the continue button does.
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape and corners show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);

            // Full width with wrapped height, combined with bottom gravity below, pins the panel
            // to the bottom edge across the whole screen width.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Writing into the live attributes object sets the enter and exit animation from
            // R.style.DialogAnimation for this window.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The flags are read once, when the dialog opens, so a change to the Workout file
            // while the dialog is showing does not affect where the exit button goes. Because
            // act01 defaults to true, a missing act01 key routes the exit to Act01WN.
            SharedPreferences prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
            // One-element arrays give final references that the anonymous listeners can capture.
            // Nothing in this dialog writes index 0; the listeners only read it.
            final boolean[] act01 = {prefs.getBoolean("act01", true)};
            final boolean[] act02 = {prefs.getBoolean("act02", false)};
            final boolean[] act03 = {prefs.getBoolean("act03", false)};
            final boolean[] act04 = {prefs.getBoolean("act04", false)};
            final boolean[] act05 = {prefs.getBoolean("act05", false)};
            final boolean[] act06 = {prefs.getBoolean("act06", false)};
            final boolean[] act07 = {prefs.getBoolean("act07", false)};
            final boolean[] act08 = {prefs.getBoolean("act08", false)};
            final boolean[] act09 = {prefs.getBoolean("act09", false)};
            final boolean[] act10 = {prefs.getBoolean("act10", false)};

            // These ids must exist in dialog_cerrar_rutina. findViewById returns null for a
            // missing id, and the setOnClickListener calls below would then throw.
            ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);

            // The close icon only dismisses the dialog and keeps the session running, the same
            // outcome as the continue button.
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Finishes this screen, then starts the routine screen for the first true flag among
            // act01 to act10, checked in that order, so the lowest number wins when several are
            // true. Example: with act01 false and both act03 and act07 true, Act03WN is opened.
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finish only marks the activity to close. The rest of this click handler
                    // still runs, including the dismiss, the startActivity and the interstitial
                    // check.
                    finish();
                    // Dismissing here takes the dialog window down before its owning activity goes
                    // away.
                    dialog.dismiss();

                    // The application context starts each routine screen. The new screen becomes
                    // the one the user sees, since this one has been finished above.
                    if (act01[0]) {
                        startActivity(new Intent(getApplicationContext(), Act01WN.class));
                    } else if (act02[0]) {
                        startActivity(new Intent(getApplicationContext(), Act02WN.class));
                    } else if (act03[0]) {
                        startActivity(new Intent(getApplicationContext(), Act03WN.class));
                    } else if (act04[0]) {
                        startActivity(new Intent(getApplicationContext(), Act04WN.class));
                    } else if (act05[0]) {
                        startActivity(new Intent(getApplicationContext(), Act05WN.class));
                    } else if (act06[0]) {
                        startActivity(new Intent(getApplicationContext(), Act06WN.class));
                    } else if (act07[0]) {
                        startActivity(new Intent(getApplicationContext(), Act07WN.class));
                    } else if (act08[0]) {
                        startActivity(new Intent(getApplicationContext(), Act08WN.class));
                    } else if (act09[0]) {
                        startActivity(new Intent(getApplicationContext(), Act09WN.class));
                    } else if (act10[0]) {
                        startActivity(new Intent(getApplicationContext(), Act10WN.class));
                    } else {
                        // When none of the ten flags is true, no screen is started, but the
                        // interstitial check still runs. The early return keeps the shared call
                        // below from running a second time.
                        showInterstitialIfAllowed();
                        return;
                    }

                    // Reached after any one of the ten starts. Whether an ad actually appears
                    // depends on the subscription flags and on whether the interstitial has
                    // finished loading.
                    showInterstitialIfAllowed();
                }
            });

            // Continue only closes the dialog; the session and the timer fragment stay as they
            // were.
            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Showing is the last step, so the window settings and all three listeners are in
            // place before the dialog appears.
            dialog.show();
        }
    }
    /*ExitDialog*/



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps run in this order: layout, ad setup, routine data into the static fields, then
        // the fragment, the header image and the listeners. The header image reads imageResId, so
        // it has to come after the routine branch.
        super.onCreate(savedInstanceState);
        // Orientation is locked to portrait before the layout is inflated, so the screen is built
        // only in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);
        // Debug log of the ads library version, written at each creation of this screen.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so none of the following steps waits for ads
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Devices listed here receive test ads. The configuration is set globally through
        // MobileAds, so it applies to ad requests made after this call in the same process.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Looked up before the visibility toggle and before the posted banner load, since both use
        // it.
        adContainer = findViewById(R.id.ad_view_container);

        // Same four-key rule as showInterstitialIfAllowed, evaluated once when the screen is
        // created. A purchase completed while this screen is open changes the container only on
        // the next onCreate.
        boolean isSubscribed = isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPremiumFlag(SubsActivity.PREF_SUB_ACTIVE);

        // For subscribers, GONE hides the container and also removes its space from the layout.
        // For others it is made visible explicitly.
        if (isSubscribed) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadBannerAd until the view's message queue runs, giving the container a
        // chance to be measured so createAdSize can use its real width instead of the screen-width
        // fallback.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Routine selection reads eighteen flags from the Workout file, with act01 defaulting to
        // true and the rest to false. The first true one in order 01 to 18 picks the data source.
        // Example: with act01 stored false and both act05 and act12 true, only the act05 branch
        // runs.
        SharedPreferences prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The arrays follow the dialog's pattern, but nothing in onCreate captures them; only
        // index 0 is read, in the chain below.
        final boolean[] act01 = {prefs.getBoolean("act01", true)};
        final boolean[] act02 = {prefs.getBoolean("act02", false)};
        final boolean[] act03 = {prefs.getBoolean("act03", false)};
        final boolean[] act04 = {prefs.getBoolean("act04", false)};
        final boolean[] act05 = {prefs.getBoolean("act05", false)};
        final boolean[] act06 = {prefs.getBoolean("act06", false)};
        final boolean[] act07 = {prefs.getBoolean("act07", false)};
        final boolean[] act08 = {prefs.getBoolean("act08", false)};
        final boolean[] act09 = {prefs.getBoolean("act09", false)};
        final boolean[] act10 = {prefs.getBoolean("act10", false)};
        final boolean[] act11 = {prefs.getBoolean("act11", false)};
        final boolean[] act12 = {prefs.getBoolean("act12", false)};
        final boolean[] act13 = {prefs.getBoolean("act13", false)};
        final boolean[] act14 = {prefs.getBoolean("act14", false)};
        final boolean[] act15 = {prefs.getBoolean("act15", false)};
        final boolean[] act16 = {prefs.getBoolean("act16", false)};
        final boolean[] act17 = {prefs.getBoolean("act17", false)};
        final boolean[] act18 = {prefs.getBoolean("act18", false)};


        // Every branch makes the same thirty-two assignments: one image id, fifteen titles,
        // fifteen GIF sources and one seconds label. If no flag is true, no branch runs and the
        // static fields keep their previous values, or 0 and null on first use in the process.
        if (act01[0]) {
            // Act01WN calls its image field routineImageRes and its seconds field exerciseSeconds.
            // Each source class has its own names, so each branch spells them out.
            imageResId = Act01WN.routineImageRes;
            instructionText01 = Act01WN.exerciseTitle1;
            instructionText02 = Act01WN.exerciseTitle2;
            instructionText03 = Act01WN.exerciseTitle3;
            instructionText04 = Act01WN.exerciseTitle4;
            instructionText05 = Act01WN.exerciseTitle5;
            instructionText06 = Act01WN.exerciseTitle6;
            instructionText07 = Act01WN.exerciseTitle7;
            instructionText08 = Act01WN.exerciseTitle8;
            instructionText09 = Act01WN.exerciseTitle9;
            instructionText10 = Act01WN.exerciseTitle10;
            instructionText11 = Act01WN.exerciseTitle11;
            instructionText12 = Act01WN.exerciseTitle12;
            instructionText13 = Act01WN.exerciseTitle13;
            instructionText14 = Act01WN.exerciseTitle14;
            instructionText15 = Act01WN.exerciseTitle15;

            // GIF slot n must come from the same exercise as title slot n. The dialog shows both
            // in row n, so a shifted assignment would pair a name with the wrong animation.
            gifUrl01 = Act01WN.exerciseGif1;
            gifUrl02 = Act01WN.exerciseGif2;
            gifUrl03 = Act01WN.exerciseGif3;
            gifUrl04 = Act01WN.exerciseGif4;
            gifUrl05 = Act01WN.exerciseGif5;
            gifUrl06 = Act01WN.exerciseGif6;
            gifUrl07 = Act01WN.exerciseGif7;
            gifUrl08 = Act01WN.exerciseGif8;
            gifUrl09 = Act01WN.exerciseGif9;
            gifUrl10 = Act01WN.exerciseGif10;
            gifUrl11 = Act01WN.exerciseGif11;
            gifUrl12 = Act01WN.exerciseGif12;
            gifUrl13 = Act01WN.exerciseGif13;
            gifUrl14 = Act01WN.exerciseGif14;
            gifUrl15 = Act01WN.exerciseGif15;

            secondsText = Act01WN.exerciseSeconds;
        } else if (act02[0]) {
            // Act02WN uses imageRes and exerciseSecs. A wrong field name in any branch is caught
            // at compile time, not at run time.
            imageResId = Act02WN.imageRes;
            instructionText01 = Act02WN.exerciseTitle1;
            instructionText02 = Act02WN.exerciseTitle2;
            instructionText03 = Act02WN.exerciseTitle3;
            instructionText04 = Act02WN.exerciseTitle4;
            instructionText05 = Act02WN.exerciseTitle5;
            instructionText06 = Act02WN.exerciseTitle6;
            instructionText07 = Act02WN.exerciseTitle7;
            instructionText08 = Act02WN.exerciseTitle8;
            instructionText09 = Act02WN.exerciseTitle9;
            instructionText10 = Act02WN.exerciseTitle10;
            instructionText11 = Act02WN.exerciseTitle11;
            instructionText12 = Act02WN.exerciseTitle12;
            instructionText13 = Act02WN.exerciseTitle13;
            instructionText14 = Act02WN.exerciseTitle14;
            instructionText15 = Act02WN.exerciseTitle15;

            gifUrl01 = Act02WN.exerciseGif1;
            gifUrl02 = Act02WN.exerciseGif2;
            gifUrl03 = Act02WN.exerciseGif3;
            gifUrl04 = Act02WN.exerciseGif4;
            gifUrl05 = Act02WN.exerciseGif5;
            gifUrl06 = Act02WN.exerciseGif6;
            gifUrl07 = Act02WN.exerciseGif7;
            gifUrl08 = Act02WN.exerciseGif8;
            gifUrl09 = Act02WN.exerciseGif9;
            gifUrl10 = Act02WN.exerciseGif10;
            gifUrl11 = Act02WN.exerciseGif11;
            gifUrl12 = Act02WN.exerciseGif12;
            gifUrl13 = Act02WN.exerciseGif13;
            gifUrl14 = Act02WN.exerciseGif14;
            gifUrl15 = Act02WN.exerciseGif15;

            secondsText = Act02WN.exerciseSecs;
        } else if (act03[0]) {
            // Act03WN exposes two-digit titleNN and gifUrlNN fields, with timeExercise as its
            // seconds label.
            imageResId = Act03WN.imageRes;
            instructionText01 = Act03WN.title01;
            instructionText02 = Act03WN.title02;
            instructionText03 = Act03WN.title03;
            instructionText04 = Act03WN.title04;
            instructionText05 = Act03WN.title05;
            instructionText06 = Act03WN.title06;
            instructionText07 = Act03WN.title07;
            instructionText08 = Act03WN.title08;
            instructionText09 = Act03WN.title09;
            instructionText10 = Act03WN.title10;
            instructionText11 = Act03WN.title11;
            instructionText12 = Act03WN.title12;
            instructionText13 = Act03WN.title13;
            instructionText14 = Act03WN.title14;
            instructionText15 = Act03WN.title15;

            gifUrl01 = Act03WN.gifUrl01;
            gifUrl02 = Act03WN.gifUrl02;
            gifUrl03 = Act03WN.gifUrl03;
            gifUrl04 = Act03WN.gifUrl04;
            gifUrl05 = Act03WN.gifUrl05;
            gifUrl06 = Act03WN.gifUrl06;
            gifUrl07 = Act03WN.gifUrl07;
            gifUrl08 = Act03WN.gifUrl08;
            gifUrl09 = Act03WN.gifUrl09;
            gifUrl10 = Act03WN.gifUrl10;
            gifUrl11 = Act03WN.gifUrl11;
            gifUrl12 = Act03WN.gifUrl12;
            gifUrl13 = Act03WN.gifUrl13;
            gifUrl14 = Act03WN.gifUrl14;
            gifUrl15 = Act03WN.gifUrl15;

            secondsText = Act03WN.timeExercise;
        } else if (act04[0]) {
            // Act04WN follows Act01WN's title and GIF names but uses imageResId and exerciseSecs.
            imageResId = Act04WN.imageResId;
            instructionText01 = Act04WN.exerciseTitle1;
            instructionText02 = Act04WN.exerciseTitle2;
            instructionText03 = Act04WN.exerciseTitle3;
            instructionText04 = Act04WN.exerciseTitle4;
            instructionText05 = Act04WN.exerciseTitle5;
            instructionText06 = Act04WN.exerciseTitle6;
            instructionText07 = Act04WN.exerciseTitle7;
            instructionText08 = Act04WN.exerciseTitle8;
            instructionText09 = Act04WN.exerciseTitle9;
            instructionText10 = Act04WN.exerciseTitle10;
            instructionText11 = Act04WN.exerciseTitle11;
            instructionText12 = Act04WN.exerciseTitle12;
            instructionText13 = Act04WN.exerciseTitle13;
            instructionText14 = Act04WN.exerciseTitle14;
            instructionText15 = Act04WN.exerciseTitle15;

            gifUrl01 = Act04WN.exerciseGif1;
            gifUrl02 = Act04WN.exerciseGif2;
            gifUrl03 = Act04WN.exerciseGif3;
            gifUrl04 = Act04WN.exerciseGif4;
            gifUrl05 = Act04WN.exerciseGif5;
            gifUrl06 = Act04WN.exerciseGif6;
            gifUrl07 = Act04WN.exerciseGif7;
            gifUrl08 = Act04WN.exerciseGif8;
            gifUrl09 = Act04WN.exerciseGif9;
            gifUrl10 = Act04WN.exerciseGif10;
            gifUrl11 = Act04WN.exerciseGif11;
            gifUrl12 = Act04WN.exerciseGif12;
            gifUrl13 = Act04WN.exerciseGif13;
            gifUrl14 = Act04WN.exerciseGif14;
            gifUrl15 = Act04WN.exerciseGif15;

            secondsText = Act04WN.exerciseSecs;
        } else if (act05[0]) {
            // Act05WN uses imageResId like Act04WN but timeExercise for the seconds label.
            imageResId = Act05WN.imageResId;
            instructionText01 = Act05WN.exerciseTitle1;
            instructionText02 = Act05WN.exerciseTitle2;
            instructionText03 = Act05WN.exerciseTitle3;
            instructionText04 = Act05WN.exerciseTitle4;
            instructionText05 = Act05WN.exerciseTitle5;
            instructionText06 = Act05WN.exerciseTitle6;
            instructionText07 = Act05WN.exerciseTitle7;
            instructionText08 = Act05WN.exerciseTitle8;
            instructionText09 = Act05WN.exerciseTitle9;
            instructionText10 = Act05WN.exerciseTitle10;
            instructionText11 = Act05WN.exerciseTitle11;
            instructionText12 = Act05WN.exerciseTitle12;
            instructionText13 = Act05WN.exerciseTitle13;
            instructionText14 = Act05WN.exerciseTitle14;
            instructionText15 = Act05WN.exerciseTitle15;

            gifUrl01 = Act05WN.exerciseGif1;
            gifUrl02 = Act05WN.exerciseGif2;
            gifUrl03 = Act05WN.exerciseGif3;
            gifUrl04 = Act05WN.exerciseGif4;
            gifUrl05 = Act05WN.exerciseGif5;
            gifUrl06 = Act05WN.exerciseGif6;
            gifUrl07 = Act05WN.exerciseGif7;
            gifUrl08 = Act05WN.exerciseGif8;
            gifUrl09 = Act05WN.exerciseGif9;
            gifUrl10 = Act05WN.exerciseGif10;
            gifUrl11 = Act05WN.exerciseGif11;
            gifUrl12 = Act05WN.exerciseGif12;
            gifUrl13 = Act05WN.exerciseGif13;
            gifUrl14 = Act05WN.exerciseGif14;
            gifUrl15 = Act05WN.exerciseGif15;

            secondsText = Act05WN.timeExercise;
        } else if (act06[0]) {
            // Act06WN pads its numbers to two digits, as exerciseTitleNN and exerciseGifNN, and
            // names its image headerImageRes.
            imageResId = Act06WN.headerImageRes;
            instructionText01 = Act06WN.exerciseTitle01;
            instructionText02 = Act06WN.exerciseTitle02;
            instructionText03 = Act06WN.exerciseTitle03;
            instructionText04 = Act06WN.exerciseTitle04;
            instructionText05 = Act06WN.exerciseTitle05;
            instructionText06 = Act06WN.exerciseTitle06;
            instructionText07 = Act06WN.exerciseTitle07;
            instructionText08 = Act06WN.exerciseTitle08;
            instructionText09 = Act06WN.exerciseTitle09;
            instructionText10 = Act06WN.exerciseTitle10;
            instructionText11 = Act06WN.exerciseTitle11;
            instructionText12 = Act06WN.exerciseTitle12;
            instructionText13 = Act06WN.exerciseTitle13;
            instructionText14 = Act06WN.exerciseTitle14;
            instructionText15 = Act06WN.exerciseTitle15;

            gifUrl01 = Act06WN.exerciseGif01;
            gifUrl02 = Act06WN.exerciseGif02;
            gifUrl03 = Act06WN.exerciseGif03;
            gifUrl04 = Act06WN.exerciseGif04;
            gifUrl05 = Act06WN.exerciseGif05;
            gifUrl06 = Act06WN.exerciseGif06;
            gifUrl07 = Act06WN.exerciseGif07;
            gifUrl08 = Act06WN.exerciseGif08;
            gifUrl09 = Act06WN.exerciseGif09;
            gifUrl10 = Act06WN.exerciseGif10;
            gifUrl11 = Act06WN.exerciseGif11;
            gifUrl12 = Act06WN.exerciseGif12;
            gifUrl13 = Act06WN.exerciseGif13;
            gifUrl14 = Act06WN.exerciseGif14;
            gifUrl15 = Act06WN.exerciseGif15;

            secondsText = Act06WN.exerciseSeconds;
        } else if (act07[0]) {
            // Act07WN uses titleNN with gifNN, imageRes and exerciseSecs.
            imageResId = Act07WN.imageRes;
            instructionText01 = Act07WN.title01;
            instructionText02 = Act07WN.title02;
            instructionText03 = Act07WN.title03;
            instructionText04 = Act07WN.title04;
            instructionText05 = Act07WN.title05;
            instructionText06 = Act07WN.title06;
            instructionText07 = Act07WN.title07;
            instructionText08 = Act07WN.title08;
            instructionText09 = Act07WN.title09;
            instructionText10 = Act07WN.title10;
            instructionText11 = Act07WN.title11;
            instructionText12 = Act07WN.title12;
            instructionText13 = Act07WN.title13;
            instructionText14 = Act07WN.title14;
            instructionText15 = Act07WN.title15;

            gifUrl01 = Act07WN.gif01;
            gifUrl02 = Act07WN.gif02;
            gifUrl03 = Act07WN.gif03;
            gifUrl04 = Act07WN.gif04;
            gifUrl05 = Act07WN.gif05;
            gifUrl06 = Act07WN.gif06;
            gifUrl07 = Act07WN.gif07;
            gifUrl08 = Act07WN.gif08;
            gifUrl09 = Act07WN.gif09;
            gifUrl10 = Act07WN.gif10;
            gifUrl11 = Act07WN.gif11;
            gifUrl12 = Act07WN.gif12;
            gifUrl13 = Act07WN.gif13;
            gifUrl14 = Act07WN.gif14;
            gifUrl15 = Act07WN.gif15;

            secondsText = Act07WN.exerciseSecs;
        } else if (act08[0]) {
            // Act08WN uses titleTextNN for titles and gifUrlNN for animations.
            imageResId = Act08WN.imageRes;
            instructionText01 = Act08WN.titleText01;
            instructionText02 = Act08WN.titleText02;
            instructionText03 = Act08WN.titleText03;
            instructionText04 = Act08WN.titleText04;
            instructionText05 = Act08WN.titleText05;
            instructionText06 = Act08WN.titleText06;
            instructionText07 = Act08WN.titleText07;
            instructionText08 = Act08WN.titleText08;
            instructionText09 = Act08WN.titleText09;
            instructionText10 = Act08WN.titleText10;
            instructionText11 = Act08WN.titleText11;
            instructionText12 = Act08WN.titleText12;
            instructionText13 = Act08WN.titleText13;
            instructionText14 = Act08WN.titleText14;
            instructionText15 = Act08WN.titleText15;

            gifUrl01 = Act08WN.gifUrl01;
            gifUrl02 = Act08WN.gifUrl02;
            gifUrl03 = Act08WN.gifUrl03;
            gifUrl04 = Act08WN.gifUrl04;
            gifUrl05 = Act08WN.gifUrl05;
            gifUrl06 = Act08WN.gifUrl06;
            gifUrl07 = Act08WN.gifUrl07;
            gifUrl08 = Act08WN.gifUrl08;
            gifUrl09 = Act08WN.gifUrl09;
            gifUrl10 = Act08WN.gifUrl10;
            gifUrl11 = Act08WN.gifUrl11;
            gifUrl12 = Act08WN.gifUrl12;
            gifUrl13 = Act08WN.gifUrl13;
            gifUrl14 = Act08WN.gifUrl14;
            gifUrl15 = Act08WN.gifUrl15;

            secondsText = Act08WN.exerciseSecs;
        } else if (act09[0]) {
            // Act09WN shares Act03WN's titleNN and gifUrlNN names but uses imageRes and
            // exerciseTime.
            imageResId = Act09WN.imageRes;
            instructionText01 = Act09WN.title01;
            instructionText02 = Act09WN.title02;
            instructionText03 = Act09WN.title03;
            instructionText04 = Act09WN.title04;
            instructionText05 = Act09WN.title05;
            instructionText06 = Act09WN.title06;
            instructionText07 = Act09WN.title07;
            instructionText08 = Act09WN.title08;
            instructionText09 = Act09WN.title09;
            instructionText10 = Act09WN.title10;
            instructionText11 = Act09WN.title11;
            instructionText12 = Act09WN.title12;
            instructionText13 = Act09WN.title13;
            instructionText14 = Act09WN.title14;
            instructionText15 = Act09WN.title15;

            gifUrl01 = Act09WN.gifUrl01;
            gifUrl02 = Act09WN.gifUrl02;
            gifUrl03 = Act09WN.gifUrl03;
            gifUrl04 = Act09WN.gifUrl04;
            gifUrl05 = Act09WN.gifUrl05;
            gifUrl06 = Act09WN.gifUrl06;
            gifUrl07 = Act09WN.gifUrl07;
            gifUrl08 = Act09WN.gifUrl08;
            gifUrl09 = Act09WN.gifUrl09;
            gifUrl10 = Act09WN.gifUrl10;
            gifUrl11 = Act09WN.gifUrl11;
            gifUrl12 = Act09WN.gifUrl12;
            gifUrl13 = Act09WN.gifUrl13;
            gifUrl14 = Act09WN.gifUrl14;
            gifUrl15 = Act09WN.gifUrl15;

            secondsText = Act09WN.exerciseTime;
        } else if (act10[0]) {
            // Act10WN uses drawableRes for its image and secsExercise for the seconds label.
            imageResId = Act10WN.drawableRes;
            instructionText01 = Act10WN.title01;
            instructionText02 = Act10WN.title02;
            instructionText03 = Act10WN.title03;
            instructionText04 = Act10WN.title04;
            instructionText05 = Act10WN.title05;
            instructionText06 = Act10WN.title06;
            instructionText07 = Act10WN.title07;
            instructionText08 = Act10WN.title08;
            instructionText09 = Act10WN.title09;
            instructionText10 = Act10WN.title10;
            instructionText11 = Act10WN.title11;
            instructionText12 = Act10WN.title12;
            instructionText13 = Act10WN.title13;
            instructionText14 = Act10WN.title14;
            instructionText15 = Act10WN.title15;

            gifUrl01 = Act10WN.gif01;
            gifUrl02 = Act10WN.gif02;
            gifUrl03 = Act10WN.gif03;
            gifUrl04 = Act10WN.gif04;
            gifUrl05 = Act10WN.gif05;
            gifUrl06 = Act10WN.gif06;
            gifUrl07 = Act10WN.gif07;
            gifUrl08 = Act10WN.gif08;
            gifUrl09 = Act10WN.gif09;
            gifUrl10 = Act10WN.gif10;
            gifUrl11 = Act10WN.gif11;
            gifUrl12 = Act10WN.gif12;
            gifUrl13 = Act10WN.gif13;
            gifUrl14 = Act10WN.gif14;
            gifUrl15 = Act10WN.gif15;

            secondsText = Act10WN.secsExercise;
        } else if (act11[0]) {
            // Act11WN names its image exerciseImage and keeps the single-digit exerciseTitleN and
            // exerciseGifN pattern.
            imageResId = Act11WN.exerciseImage;
            instructionText01 = Act11WN.exerciseTitle1;
            instructionText02 = Act11WN.exerciseTitle2;
            instructionText03 = Act11WN.exerciseTitle3;
            instructionText04 = Act11WN.exerciseTitle4;
            instructionText05 = Act11WN.exerciseTitle5;
            instructionText06 = Act11WN.exerciseTitle6;
            instructionText07 = Act11WN.exerciseTitle7;
            instructionText08 = Act11WN.exerciseTitle8;
            instructionText09 = Act11WN.exerciseTitle9;
            instructionText10 = Act11WN.exerciseTitle10;
            instructionText11 = Act11WN.exerciseTitle11;
            instructionText12 = Act11WN.exerciseTitle12;
            instructionText13 = Act11WN.exerciseTitle13;
            instructionText14 = Act11WN.exerciseTitle14;
            instructionText15 = Act11WN.exerciseTitle15;

            gifUrl01 = Act11WN.exerciseGif1;
            gifUrl02 = Act11WN.exerciseGif2;
            gifUrl03 = Act11WN.exerciseGif3;
            gifUrl04 = Act11WN.exerciseGif4;
            gifUrl05 = Act11WN.exerciseGif5;
            gifUrl06 = Act11WN.exerciseGif6;
            gifUrl07 = Act11WN.exerciseGif7;
            gifUrl08 = Act11WN.exerciseGif8;
            gifUrl09 = Act11WN.exerciseGif9;
            gifUrl10 = Act11WN.exerciseGif10;
            gifUrl11 = Act11WN.exerciseGif11;
            gifUrl12 = Act11WN.exerciseGif12;
            gifUrl13 = Act11WN.exerciseGif13;
            gifUrl14 = Act11WN.exerciseGif14;
            gifUrl15 = Act11WN.exerciseGif15;

            secondsText = Act11WN.exerciseSecs;
        } else if (act12[0]) {
            // Act12WN matches Act01WN's names except for the image field, imageResId.
            imageResId = Act12WN.imageResId;
            instructionText01 = Act12WN.exerciseTitle1;
            instructionText02 = Act12WN.exerciseTitle2;
            instructionText03 = Act12WN.exerciseTitle3;
            instructionText04 = Act12WN.exerciseTitle4;
            instructionText05 = Act12WN.exerciseTitle5;
            instructionText06 = Act12WN.exerciseTitle6;
            instructionText07 = Act12WN.exerciseTitle7;
            instructionText08 = Act12WN.exerciseTitle8;
            instructionText09 = Act12WN.exerciseTitle9;
            instructionText10 = Act12WN.exerciseTitle10;
            instructionText11 = Act12WN.exerciseTitle11;
            instructionText12 = Act12WN.exerciseTitle12;
            instructionText13 = Act12WN.exerciseTitle13;
            instructionText14 = Act12WN.exerciseTitle14;
            instructionText15 = Act12WN.exerciseTitle15;

            gifUrl01 = Act12WN.exerciseGif1;
            gifUrl02 = Act12WN.exerciseGif2;
            gifUrl03 = Act12WN.exerciseGif3;
            gifUrl04 = Act12WN.exerciseGif4;
            gifUrl05 = Act12WN.exerciseGif5;
            gifUrl06 = Act12WN.exerciseGif6;
            gifUrl07 = Act12WN.exerciseGif7;
            gifUrl08 = Act12WN.exerciseGif8;
            gifUrl09 = Act12WN.exerciseGif9;
            gifUrl10 = Act12WN.exerciseGif10;
            gifUrl11 = Act12WN.exerciseGif11;
            gifUrl12 = Act12WN.exerciseGif12;
            gifUrl13 = Act12WN.exerciseGif13;
            gifUrl14 = Act12WN.exerciseGif14;
            gifUrl15 = Act12WN.exerciseGif15;

            secondsText = Act12WN.exerciseSeconds;
        } else if (act13[0]) {
            // Act13WN puts the number before the kind, as exerciseNTitle and exerciseNGif, with
            // exerciseSecondsText as the label.
            imageResId = Act13WN.workoutImageRes;
            instructionText01 = Act13WN.exercise1Title;
            instructionText02 = Act13WN.exercise2Title;
            instructionText03 = Act13WN.exercise3Title;
            instructionText04 = Act13WN.exercise4Title;
            instructionText05 = Act13WN.exercise5Title;
            instructionText06 = Act13WN.exercise6Title;
            instructionText07 = Act13WN.exercise7Title;
            instructionText08 = Act13WN.exercise8Title;
            instructionText09 = Act13WN.exercise9Title;
            instructionText10 = Act13WN.exercise10Title;
            instructionText11 = Act13WN.exercise11Title;
            instructionText12 = Act13WN.exercise12Title;
            instructionText13 = Act13WN.exercise13Title;
            instructionText14 = Act13WN.exercise14Title;
            instructionText15 = Act13WN.exercise15Title;

            gifUrl01 = Act13WN.exercise1Gif;
            gifUrl02 = Act13WN.exercise2Gif;
            gifUrl03 = Act13WN.exercise3Gif;
            gifUrl04 = Act13WN.exercise4Gif;
            gifUrl05 = Act13WN.exercise5Gif;
            gifUrl06 = Act13WN.exercise6Gif;
            gifUrl07 = Act13WN.exercise7Gif;
            gifUrl08 = Act13WN.exercise8Gif;
            gifUrl09 = Act13WN.exercise9Gif;
            gifUrl10 = Act13WN.exercise10Gif;
            gifUrl11 = Act13WN.exercise11Gif;
            gifUrl12 = Act13WN.exercise12Gif;
            gifUrl13 = Act13WN.exercise13Gif;
            gifUrl14 = Act13WN.exercise14Gif;
            gifUrl15 = Act13WN.exercise15Gif;

            secondsText = Act13WN.exerciseSecondsText;
        } else if (act14[0]) {
            // Act14WN uses titleNN, gifUrlNN, imageRes and exerciseSecs.
            imageResId = Act14WN.imageRes;
            instructionText01 = Act14WN.title01;
            instructionText02 = Act14WN.title02;
            instructionText03 = Act14WN.title03;
            instructionText04 = Act14WN.title04;
            instructionText05 = Act14WN.title05;
            instructionText06 = Act14WN.title06;
            instructionText07 = Act14WN.title07;
            instructionText08 = Act14WN.title08;
            instructionText09 = Act14WN.title09;
            instructionText10 = Act14WN.title10;
            instructionText11 = Act14WN.title11;
            instructionText12 = Act14WN.title12;
            instructionText13 = Act14WN.title13;
            instructionText14 = Act14WN.title14;
            instructionText15 = Act14WN.title15;

            gifUrl01 = Act14WN.gifUrl01;
            gifUrl02 = Act14WN.gifUrl02;
            gifUrl03 = Act14WN.gifUrl03;
            gifUrl04 = Act14WN.gifUrl04;
            gifUrl05 = Act14WN.gifUrl05;
            gifUrl06 = Act14WN.gifUrl06;
            gifUrl07 = Act14WN.gifUrl07;
            gifUrl08 = Act14WN.gifUrl08;
            gifUrl09 = Act14WN.gifUrl09;
            gifUrl10 = Act14WN.gifUrl10;
            gifUrl11 = Act14WN.gifUrl11;
            gifUrl12 = Act14WN.gifUrl12;
            gifUrl13 = Act14WN.gifUrl13;
            gifUrl14 = Act14WN.gifUrl14;
            gifUrl15 = Act14WN.gifUrl15;

            secondsText = Act14WN.exerciseSecs;
        } else if (act15[0]) {
            // Act15WN follows Act13WN's exerciseNTitle pattern with imageRes and exerciseSeconds.
            imageResId = Act15WN.imageRes;
            instructionText01 = Act15WN.exercise1Title;
            instructionText02 = Act15WN.exercise2Title;
            instructionText03 = Act15WN.exercise3Title;
            instructionText04 = Act15WN.exercise4Title;
            instructionText05 = Act15WN.exercise5Title;
            instructionText06 = Act15WN.exercise6Title;
            instructionText07 = Act15WN.exercise7Title;
            instructionText08 = Act15WN.exercise8Title;
            instructionText09 = Act15WN.exercise9Title;
            instructionText10 = Act15WN.exercise10Title;
            instructionText11 = Act15WN.exercise11Title;
            instructionText12 = Act15WN.exercise12Title;
            instructionText13 = Act15WN.exercise13Title;
            instructionText14 = Act15WN.exercise14Title;
            instructionText15 = Act15WN.exercise15Title;

            gifUrl01 = Act15WN.exercise1Gif;
            gifUrl02 = Act15WN.exercise2Gif;
            gifUrl03 = Act15WN.exercise3Gif;
            gifUrl04 = Act15WN.exercise4Gif;
            gifUrl05 = Act15WN.exercise5Gif;
            gifUrl06 = Act15WN.exercise6Gif;
            gifUrl07 = Act15WN.exercise7Gif;
            gifUrl08 = Act15WN.exercise8Gif;
            gifUrl09 = Act15WN.exercise9Gif;
            gifUrl10 = Act15WN.exercise10Gif;
            gifUrl11 = Act15WN.exercise11Gif;
            gifUrl12 = Act15WN.exercise12Gif;
            gifUrl13 = Act15WN.exercise13Gif;
            gifUrl14 = Act15WN.exercise14Gif;
            gifUrl15 = Act15WN.exercise15Gif;

            secondsText = Act15WN.exerciseSeconds;
        } else if (act16[0]) {
            // Act16WN mixes exerciseTitleN titles with two-digit gifUrlNN animations.
            imageResId = Act16WN.imageResId;
            instructionText01 = Act16WN.exerciseTitle1;
            instructionText02 = Act16WN.exerciseTitle2;
            instructionText03 = Act16WN.exerciseTitle3;
            instructionText04 = Act16WN.exerciseTitle4;
            instructionText05 = Act16WN.exerciseTitle5;
            instructionText06 = Act16WN.exerciseTitle6;
            instructionText07 = Act16WN.exerciseTitle7;
            instructionText08 = Act16WN.exerciseTitle8;
            instructionText09 = Act16WN.exerciseTitle9;
            instructionText10 = Act16WN.exerciseTitle10;
            instructionText11 = Act16WN.exerciseTitle11;
            instructionText12 = Act16WN.exerciseTitle12;
            instructionText13 = Act16WN.exerciseTitle13;
            instructionText14 = Act16WN.exerciseTitle14;
            instructionText15 = Act16WN.exerciseTitle15;

            gifUrl01 = Act16WN.gifUrl01;
            gifUrl02 = Act16WN.gifUrl02;
            gifUrl03 = Act16WN.gifUrl03;
            gifUrl04 = Act16WN.gifUrl04;
            gifUrl05 = Act16WN.gifUrl05;
            gifUrl06 = Act16WN.gifUrl06;
            gifUrl07 = Act16WN.gifUrl07;
            gifUrl08 = Act16WN.gifUrl08;
            gifUrl09 = Act16WN.gifUrl09;
            gifUrl10 = Act16WN.gifUrl10;
            gifUrl11 = Act16WN.gifUrl11;
            gifUrl12 = Act16WN.gifUrl12;
            gifUrl13 = Act16WN.gifUrl13;
            gifUrl14 = Act16WN.gifUrl14;
            gifUrl15 = Act16WN.gifUrl15;

            secondsText = Act16WN.exerciseSeconds;
        } else if (act17[0]) {
            // Act17WN matches Act10WN's titleNN and gifNN names but uses timeExercise for the
            // seconds label.
            imageResId = Act17WN.drawableRes;
            instructionText01 = Act17WN.title01;
            instructionText02 = Act17WN.title02;
            instructionText03 = Act17WN.title03;
            instructionText04 = Act17WN.title04;
            instructionText05 = Act17WN.title05;
            instructionText06 = Act17WN.title06;
            instructionText07 = Act17WN.title07;
            instructionText08 = Act17WN.title08;
            instructionText09 = Act17WN.title09;
            instructionText10 = Act17WN.title10;
            instructionText11 = Act17WN.title11;
            instructionText12 = Act17WN.title12;
            instructionText13 = Act17WN.title13;
            instructionText14 = Act17WN.title14;
            instructionText15 = Act17WN.title15;

            gifUrl01 = Act17WN.gif01;
            gifUrl02 = Act17WN.gif02;
            gifUrl03 = Act17WN.gif03;
            gifUrl04 = Act17WN.gif04;
            gifUrl05 = Act17WN.gif05;
            gifUrl06 = Act17WN.gif06;
            gifUrl07 = Act17WN.gif07;
            gifUrl08 = Act17WN.gif08;
            gifUrl09 = Act17WN.gif09;
            gifUrl10 = Act17WN.gif10;
            gifUrl11 = Act17WN.gif11;
            gifUrl12 = Act17WN.gif12;
            gifUrl13 = Act17WN.gif13;
            gifUrl14 = Act17WN.gif14;
            gifUrl15 = Act17WN.gif15;

            secondsText = Act17WN.timeExercise;
        } else if (act18[0]) {
            // Act18WN uses the same names as Act15WN.
            imageResId = Act18WN.imageRes;
            instructionText01 = Act18WN.exercise1Title;
            instructionText02 = Act18WN.exercise2Title;
            instructionText03 = Act18WN.exercise3Title;
            instructionText04 = Act18WN.exercise4Title;
            instructionText05 = Act18WN.exercise5Title;
            instructionText06 = Act18WN.exercise6Title;
            instructionText07 = Act18WN.exercise7Title;
            instructionText08 = Act18WN.exercise8Title;
            instructionText09 = Act18WN.exercise9Title;
            instructionText10 = Act18WN.exercise10Title;
            instructionText11 = Act18WN.exercise11Title;
            instructionText12 = Act18WN.exercise12Title;
            instructionText13 = Act18WN.exercise13Title;
            instructionText14 = Act18WN.exercise14Title;
            instructionText15 = Act18WN.exercise15Title;

            gifUrl01 = Act18WN.exercise1Gif;
            gifUrl02 = Act18WN.exercise2Gif;
            gifUrl03 = Act18WN.exercise3Gif;
            gifUrl04 = Act18WN.exercise4Gif;
            gifUrl05 = Act18WN.exercise5Gif;
            gifUrl06 = Act18WN.exercise6Gif;
            gifUrl07 = Act18WN.exercise7Gif;
            gifUrl08 = Act18WN.exercise8Gif;
            gifUrl09 = Act18WN.exercise9Gif;
            gifUrl10 = Act18WN.exercise10Gif;
            gifUrl11 = Act18WN.exercise11Gif;
            gifUrl12 = Act18WN.exercise12Gif;
            gifUrl13 = Act18WN.exercise13Gif;
            gifUrl14 = Act18WN.exercise14Gif;
            gifUrl15 = Act18WN.exercise15Gif;

            secondsText = Act18WN.exerciseSeconds;
        }



        // The timer fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, and a replace here would discard its restored state.
        if (savedInstanceState == null) {
            ExerciseTimerFragment exerciseTimerFragment = new ExerciseTimerFragment();
            showFragment(exerciseTimerFragment);
        }

        // Reads the imageResId set by the branch above. If no branch ran, it shows whatever id was
        // left in the static field.
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageResId);

        // The info button opens the exercise list dialog, which reads the static fields filled
        // above; each tap builds a new dialog from their current values.
        ImageView infoButton = findViewById(R.id.buttonInfoClases);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ExerciseInfoDialog(ActFrags.this);
            }
        });

        // The on-screen close icon opens the same confirmation dialog as Back, so both ways out
        // share one exit path.
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ExitConfirmDialog(ActFrags.this);
            }
        });
        // A second initialize call with an empty callback. The interstitial load below is issued
        // right away and does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // One interstitial request is made per onCreate. Once the loaded ad is used, nothing in
        // this class loads another.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    // On failure the field is cleared, so showInterstitialIfAllowed shows nothing
                    // on exit.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }

                    // On success the ad is kept in interstitialAd until the exit button's handler
                    // shows it.
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        // Code to be executed when an ad finishes loading.
                    }
                });

    }

    /*DIALOG*/
    public static class ExerciseInfoDialog {
        /**
         * Static nested class with no link to any activity instance. It gets its context from the
         * parameter and all content from the outer class's static fields, so it shows whatever
         * routine the latest onCreate selected.
         */
        public ExerciseInfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // As in the exit dialog, the no-title request comes before setContentView, which
            // requires that order.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The layout must contain text01 to text15, gif01 to gif15 and secs01 to secs15. A
            // missing id gives null, and the setText call on it would throw.
            dialog.setContentView(R.layout.dialog_clases_no_equip);

            // Same bottom-anchored, full-width window setup as ExitConfirmDialog, with the same
            // animation style.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Only the close icon dismisses through code; because the dialog is cancelable, Back
            // also dismisses it.
            ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);

            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Row n's title comes from instructionText n. A null title is shown as empty text,
            // since a TextView treats null text as an empty string.
            TextView text01 = dialog.findViewById(R.id.text01);
            text01.setText(instructionText01);
            TextView text02 = dialog.findViewById(R.id.text02);
            text02.setText(instructionText02);
            TextView text03 = dialog.findViewById(R.id.text03);
            text03.setText(instructionText03);
            TextView text04 = dialog.findViewById(R.id.text04);
            text04.setText(instructionText04);
            TextView text05 = dialog.findViewById(R.id.text05);
            text05.setText(instructionText05);
            TextView text06 = dialog.findViewById(R.id.text06);
            text06.setText(instructionText06);
            TextView text07 = dialog.findViewById(R.id.text07);
            text07.setText(instructionText07);
            TextView text08 = dialog.findViewById(R.id.text08);
            text08.setText(instructionText08);
            TextView text09 = dialog.findViewById(R.id.text09);
            text09.setText(instructionText09);
            TextView text10 = dialog.findViewById(R.id.text10);
            text10.setText(instructionText10);
            TextView text11 = dialog.findViewById(R.id.text11);
            text11.setText(instructionText11);
            TextView text12 = dialog.findViewById(R.id.text12);
            text12.setText(instructionText12);
            TextView text13 = dialog.findViewById(R.id.text13);
            text13.setText(instructionText13);
            TextView text14 = dialog.findViewById(R.id.text14);
            text14.setText(instructionText14);
            TextView text15 = dialog.findViewById(R.id.text15);
            text15.setText(instructionText15);

            GifImageView gifImageView01 = dialog.findViewById(R.id.gif01);
            // Each Glide load is asynchronous and bound to the given context, so the dialog opens
            // before the animations arrive. GifImageView serves here only as an ImageView target
            // for Glide.
            com.bumptech.glide.Glide.with(context).load(gifUrl01).into(gifImageView01);
            GifImageView gifImageView02 = dialog.findViewById(R.id.gif02);
            com.bumptech.glide.Glide.with(context).load(gifUrl02).into(gifImageView02);
            GifImageView gifImageView03 = dialog.findViewById(R.id.gif03);
            com.bumptech.glide.Glide.with(context).load(gifUrl03).into(gifImageView03);
            GifImageView gifImageView04 = dialog.findViewById(R.id.gif04);
            com.bumptech.glide.Glide.with(context).load(gifUrl04).into(gifImageView04);
            GifImageView gifImageView05 = dialog.findViewById(R.id.gif05);
            com.bumptech.glide.Glide.with(context).load(gifUrl05).into(gifImageView05);
            GifImageView gifImageView06 = dialog.findViewById(R.id.gif06);
            com.bumptech.glide.Glide.with(context).load(gifUrl06).into(gifImageView06);
            GifImageView gifImageView07 = dialog.findViewById(R.id.gif07);
            com.bumptech.glide.Glide.with(context).load(gifUrl07).into(gifImageView07);
            GifImageView gifImageView08 = dialog.findViewById(R.id.gif08);
            com.bumptech.glide.Glide.with(context).load(gifUrl08).into(gifImageView08);
            GifImageView gifImageView09 = dialog.findViewById(R.id.gif09);
            com.bumptech.glide.Glide.with(context).load(gifUrl09).into(gifImageView09);
            GifImageView gifImageView10 = dialog.findViewById(R.id.gif10);
            com.bumptech.glide.Glide.with(context).load(gifUrl10).into(gifImageView10);
            GifImageView gifImageView11 = dialog.findViewById(R.id.gif11);
            com.bumptech.glide.Glide.with(context).load(gifUrl11).into(gifImageView11);
            GifImageView gifImageView12 = dialog.findViewById(R.id.gif12);
            com.bumptech.glide.Glide.with(context).load(gifUrl12).into(gifImageView12);
            GifImageView gifImageView13 = dialog.findViewById(R.id.gif13);
            com.bumptech.glide.Glide.with(context).load(gifUrl13).into(gifImageView13);
            GifImageView gifImageView14 = dialog.findViewById(R.id.gif14);
            com.bumptech.glide.Glide.with(context).load(gifUrl14).into(gifImageView14);
            GifImageView gifImageView15 = dialog.findViewById(R.id.gif15);
            com.bumptech.glide.Glide.with(context).load(gifUrl15).into(gifImageView15);

            // Every row gets the same secondsText, because each routine supplies one seconds label
            // rather than one per exercise.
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
            TextView secs08 = dialog.findViewById(R.id.secs08);
            secs08.setText(secondsText);
            TextView secs09 = dialog.findViewById(R.id.secs09);
            secs09.setText(secondsText);
            TextView secs10 = dialog.findViewById(R.id.secs10);
            secs10.setText(secondsText);
            TextView secs11 = dialog.findViewById(R.id.secs11);
            secs11.setText(secondsText);
            TextView secs12 = dialog.findViewById(R.id.secs12);
            secs12.setText(secondsText);
            TextView secs13 = dialog.findViewById(R.id.secs13);
            secs13.setText(secondsText);
            TextView secs14 = dialog.findViewById(R.id.secs14);
            secs14.setText(secondsText);
            TextView secs15 = dialog.findViewById(R.id.secs15);
            secs15.setText(secondsText);

            // Shown only after all forty-five views have been filled or have had their loads
            // started, so rows never appear with layout placeholder text while being set.
            dialog.show();
        }
    }
    /*DIALOG*/



    @Override
    public void onDestroy() {
        // The banner is destroyed before super so its resources are released while the activity is
        // still alive. The null check covers an activity destroyed before the posted load ran.
        if (bannerAd != null) bannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before super, so it stops its work as the screen leaves the
        // foreground.
        if (bannerAd != null) bannerAd.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume runs after super, the mirror of onPause's order, so the banner restarts only once
        // the activity is active again.
        super.onResume();
        if (bannerAd != null) bannerAd.resume();
    }
}
