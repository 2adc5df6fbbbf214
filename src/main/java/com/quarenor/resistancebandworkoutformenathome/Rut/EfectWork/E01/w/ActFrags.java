/*
 * Hosts a running effective workout. onCreate hides the banner area for subscribers and posts
 * banner creation until after layout. It picks the header image from the first true flag among
 * act01..act10 in the "Workout" preferences, commits the first ExerciseFragment only on a fresh
 * start, and starts loading an interstitial. ExitDialog walks the same flag order to choose which
 * ActNNEf overview to reopen, so the image and the return target always match. Subscription flags
 * are re-read from the "MyPrf2023_1" file on every check, so a change made elsewhere counts on the
 * next check.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.w;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.Act01Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E02.Act02Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E03.Act03Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E04.Act04Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E05.Act05Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E06.Act06Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E07.Act07Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E08.Act08Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E09.Act09Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E10.Act10Ef;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import exercise5.ExerciseFragment;

/**
 * Exercise host shared by the ten effective workouts (ActNNEf starts it when its countdown ends).
 * The exercise5 and pause5 fragments read the chosen routine from the ActNNEf statics and the
 * "Workout" flags act01..act10, and replace each other in content_main; this screen shows the
 * first one, the routine image, the banner and the exit dialog.
 */
public class ActFrags extends AppCompatActivity {

    /**
     * Created only in loadBannerAd, so it stays null until the posted runnable runs; the lifecycle
     * methods check for that.
     */
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Set only by a successful load; null while loading or after a failure, and then nothing is
     * shown.
     */
    private InterstitialAd interstitialAd;
    /**
     * Static, so it outlives this activity. When no flag is true, the chain in onCreate leaves it
     * unchanged: the value from an earlier run, or 0 on the first.
     */
    public static int imageResId;

    /**
     * Every subscription flag lives in this private file and is read fresh on each call.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Absent keys read as false, so a key that was never written counts as not enabled.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Any single flag is enough. For example, only PREF_SUB_LIFETIME true gives premium, and all
     * four absent gives false.
     */
    private boolean isPremium() {
        return isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE);
    }

    /**
     * replace removes whatever fragment is in content_main before adding this one. The commit runs
     * asynchronously, and it throws if called after the activity has saved its state.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    /**
     * Back never calls super, so back only opens the exit confirmation and the activity is left
     * through its exit button.
     */
    @Override
    public void onBackPressed() {
        new ExitDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        adContainer = findViewById(R.id.ad_view_container);
        // Only the container's visibility depends on premium; the posted loadBannerAd runs either
        // way.
        adContainer.setVisibility(isPremium() ? View.GONE : View.VISIBLE);
        // Posted so that it runs after the first layout pass, when the container usually has its
        // measured width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        SharedPreferences prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true and the others to false, so with no flags stored the first
        // routine is assumed.
        final boolean act01 = prefs.getBoolean("act01", true);
        final boolean act02 = prefs.getBoolean("act02", false);
        final boolean act03 = prefs.getBoolean("act03", false);
        final boolean act04 = prefs.getBoolean("act04", false);
        final boolean act05 = prefs.getBoolean("act05", false);
        final boolean act06 = prefs.getBoolean("act06", false);
        final boolean act07 = prefs.getBoolean("act07", false);
        final boolean act08 = prefs.getBoolean("act08", false);
        final boolean act09 = prefs.getBoolean("act09", false);
        final boolean act10 = prefs.getBoolean("act10", false);

        // The first true flag wins, in this fixed order. For example, if act03 and act07 are both
        // true, Act03Ef's image is used.
        if (act01) {
            imageResId = Act01Ef.routineImageRes;
        } else if (act02) {
            imageResId = Act02Ef.exerciseImageRes;
        } else if (act03) {
            imageResId = Act03Ef.imageRes;
        } else if (act04) {
            imageResId = Act04Ef.imageResId;
        } else if (act05) {
            imageResId = Act05Ef.imageRes;
        } else if (act06) {
            imageResId = Act06Ef.imageRes;
        } else if (act07) {
            imageResId = Act07Ef.imageResId;
        } else if (act08) {
            imageResId = Act08Ef.exerciseImageRes;
        } else if (act09) {
            imageResId = Act09Ef.imageRes;
        } else if (act10) {
            imageResId = Act10Ef.imageRes;
        }

        // A restored activity gets its current fragment back from the fragment manager. Skipping
        // the commit here keeps it from restarting at the first exercise.
        if (savedInstanceState == null) {
            showFragment(new ExerciseFragment());
        }

        ImageView image = findViewById(R.id.image);
        // Runs after the chain above, so it shows whatever imageResId now holds.
        image.setImageResource(imageResId);

        ImageView closeButton = findViewById(R.id.buttonClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ExitDialog(ActFrags.this);
            }
        });

        // The interstitial is requested even for subscribers; showInterstitialAd checks premium
        // again before showing. The callback only stores or clears the reference.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * A new AdView is built each call and the container is cleared first, so the container never
     * holds two banners.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        // getWidth is 0 before the container is measured; the full display width is used then.
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Pixels are converted to dp: for example, 1080 px at density 3.0 gives 360 dp. The int
        // cast drops any fraction.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / outMetrics.density)));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Premium is re-read at show time, so a subscription that became active during the workout
     * suppresses the ad.
     */
    private void showInterstitialAd() {
        if (!isPremium() && interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before super here and resumed after super in onResume, so it runs
        // only while this screen is in the foreground.
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity's own teardown; the null check covers a
        // destroy that comes before the posted runnable ran.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    /** Leaving goes back to the overview of the routine being played. */
    private class ExitDialog {
        /**
         * Building the object shows the dialog, and the instance is not kept. It is an inner class
         * because exit needs this activity's finish, startActivity and showInterstitialAd.
         */
        private ExitDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show; the window spans
            // the full width, sits at the bottom and uses DialogAnimation.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The flags are read when the dialog opens, not when exit is tapped.
            SharedPreferences prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
            final boolean act01 = prefs.getBoolean("act01", true);
            final boolean act02 = prefs.getBoolean("act02", false);
            final boolean act03 = prefs.getBoolean("act03", false);
            final boolean act04 = prefs.getBoolean("act04", false);
            final boolean act05 = prefs.getBoolean("act05", false);
            final boolean act06 = prefs.getBoolean("act06", false);
            final boolean act07 = prefs.getBoolean("act07", false);
            final boolean act08 = prefs.getBoolean("act08", false);
            final boolean act09 = prefs.getBoolean("act09", false);
            final boolean act10 = prefs.getBoolean("act10", false);

            // The close icon and the continue button share this listener, which only dismisses and
            // leaves the workout running.
            View.OnClickListener stay = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            };
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            buttonCerrar.setOnClickListener(stay);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);
            buttonContinuar.setOnClickListener(stay);

            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exit finishes this screen and dismisses the dialog. It then opens the
                    // overview of the first routine whose flag is true, or none if every flag is
                    // false, and finally checks whether to show the interstitial.
                    finish();
                    dialog.dismiss();
                    if (act01) {
                        startActivity(new Intent(getApplicationContext(), Act01Ef.class));
                    } else if (act02) {
                        startActivity(new Intent(getApplicationContext(), Act02Ef.class));
                    } else if (act03) {
                        startActivity(new Intent(getApplicationContext(), Act03Ef.class));
                    } else if (act04) {
                        startActivity(new Intent(getApplicationContext(), Act04Ef.class));
                    } else if (act05) {
                        startActivity(new Intent(getApplicationContext(), Act05Ef.class));
                    } else if (act06) {
                        startActivity(new Intent(getApplicationContext(), Act06Ef.class));
                    } else if (act07) {
                        startActivity(new Intent(getApplicationContext(), Act07Ef.class));
                    } else if (act08) {
                        startActivity(new Intent(getApplicationContext(), Act08Ef.class));
                    } else if (act09) {
                        startActivity(new Intent(getApplicationContext(), Act09Ef.class));
                    } else if (act10) {
                        startActivity(new Intent(getApplicationContext(), Act10Ef.class));
                    }
                    showInterstitialAd();
                }
            });

            dialog.show();
        }
    }
}
