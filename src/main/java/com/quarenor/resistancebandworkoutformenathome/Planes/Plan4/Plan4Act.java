/*
 * Shows a four-week workout plan screen with a header image and title, a progress bar, a level
 * badge, a row of four week tabs, and a bottom banner ad that is hidden when any subscription flag
 * is set. Each tab click restyles the row, replaces the fragment in content_main with that week's
 * fragment, and stores which tab is chosen as four booleans in the "Plan04" preferences, so
 * onCreate can reopen the same week later. Subscription flags come from a separate preferences
 * file read through getPrefs. Two inner dialog classes show the plan description and a 4/5/6-day
 * choice; OK in the second dialog restarts the activity. The ad view's pause, resume and destroy
 * follow the activity lifecycle.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan4;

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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Plan4Act extends AppCompatActivity {
    /**
     * These four resource ids are assigned in onCreate and read later by InfoDialog; being static,
     * they hold the values set by whichever instance was created last.
     */
    public static int titleRes;
    public static int descRes;
    public static int imageRes;
    public static int coachRes;
    /**
     * The static view fields point at the views of the most recently created instance; a restart
     * from ConfigDialog rebinds them to the new layout.
     */
    static ProgressBar progressBar;
    static TextView percentText;
    static TextView daysLeftText;
    /**
     * The four week containers act as tab buttons; the selectWeek methods highlight exactly one of
     * them and its label.
     */
    LinearLayout week1Layout;
    LinearLayout week2Layout;
    LinearLayout week3Layout;
    LinearLayout week4Layout;
    TextView week1Text;
    TextView week2Text;
    TextView week3Text;
    TextView week4Text;
    /**
     * Holds the "Plan04" file for tab, progress and day-count state; it is assigned in onCreate
     * before any listener or dialog can use it.
     */
    SharedPreferences prefs;
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Computes the banner ad size from the width of the ad container, in density-independent pixels.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // getWidth returns 0 until the container has been laid out, and also while it is GONE.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp by truncation, for example a 1080 px width at density 2.625 gives
        // 411.43, stored as 411.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription flags live in this file, not in the prefs field; each call looks the file up
     * again by name.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences(
                "MyPrf2023_1",
                Context.MODE_PRIVATE);
    }

    /**
     * Runs from the runnable posted in onCreate, so the container has already had a layout pass;
     * each call builds a new AdView and empties the container first, so it holds only one banner.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        // The ad size has to be set before loadAd is called, which is why sizing comes between
        // adding the view and building the request.
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * A missing key reads as false, so a user with no stored flag counts as not subscribed.
     */
    public boolean readBooleanPref(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Same lookup as readBooleanPref: it uses the same file and returns false when the key is
     * absent.
     */
    public boolean readStoredFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * replace removes whatever fragment sits in content_main before adding the new one; commit is
     * asynchronous, so the swap happens after the calling code returns.
     */
    public void showFragment(Fragment frag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, frag);
        transaction.commit();
    }

    /**
     * The chosen tab gets the accent-bordered background and the HomeRutinasActive style; the
     * other three get the transparent background and the HomeRutinasActiveB style. The four
     * selectWeek methods differ only in which index is highlighted.
     */
    public void selectWeek1() {
        week1Layout.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        week1Text.setTextAppearance(this, R.style.HomeRutinasActive);
        week2Layout.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week2Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week3Layout.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week3Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week4Layout.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week4Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
    }

    public void selectWeek2() {
        week1Layout.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week1Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week2Layout.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        week2Text.setTextAppearance(this, R.style.HomeRutinasActive);
        week3Layout.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week3Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week4Layout.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week4Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
    }

    public void selectWeek3() {
        week1Layout.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week1Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week2Layout.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week2Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week3Layout.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        week3Text.setTextAppearance(this, R.style.HomeRutinasActive);
        week4Layout.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week4Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
    }

    public void selectWeek4() {
        week1Layout.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week1Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week2Layout.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week2Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week3Layout.setBackgroundResource(R.drawable.fondo_round_transp_20);
        week3Text.setTextAppearance(this, R.style.HomeRutinasActiveB);
        week4Layout.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        week4Text.setTextAppearance(this, R.style.HomeRutinasActive);
    }

    /**
     * Back does not return to whatever screen was below; it closes this activity and opens
     * MainActivity. The close button also goes through here.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so ad loading does not wait for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");

        // The test-device configuration is applied before any ad request is built; the first
        // request happens later, in the posted runnable.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // If any of the four flags is true, the banner area is GONE; it is shown only when all
        // four are false. For example, if only the yearly flag is stored true, the container is
        // hidden.
        if (this.readStoredFlag(SubsActivity.PREF_SUB_MONTHLY) || (this.readStoredFlag(SubsActivity.PREF_SUB_YEARLY) || this.readStoredFlag(SubsActivity.PREF_SUB_LIFETIME)) || this.readBooleanPref(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting delays loadBannerAd until after layout, so getAdSize can read a measured width;
        // when the container is GONE its width stays 0 and the screen width is used instead.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This file is separate from the subscription file used by getPrefs, so plan state and
        // subscription flags never share keys.
        prefs = getSharedPreferences("Plan04", MODE_PRIVATE);
        week1Text = findViewById(R.id.textSemana1);
        week2Text = findViewById(R.id.textSemana2);
        week3Text = findViewById(R.id.textSemana3);
        week4Text = findViewById(R.id.textSemana4);

        week1Layout = findViewById(R.id.buttonSemana1);
        // Each tab listener follows the same three steps: restyle the row, swap the fragment, then
        // write all four Plan4Frag flags so that exactly one is true.
        week1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectWeek1();

                showFragment(new Plan4DaysFragment());

                // Each apply writes to memory at once and to disk in the background, so the next
                // onCreate in the same process sees all four values.
                prefs.edit().putBoolean("Plan4Frag1", true).apply();
                prefs.edit().putBoolean("Plan4Frag2", false).apply();
                prefs.edit().putBoolean("Plan4Frag3", false).apply();
                prefs.edit().putBoolean("Plan4Frag4", false).apply();
            }
        });

        week2Layout = findViewById(R.id.buttonSemana2);
        week2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectWeek2();

                showFragment(new Plan4DaysFragment2());
                prefs.edit().putBoolean("Plan4Frag1", false).apply();
                prefs.edit().putBoolean("Plan4Frag2", true).apply();
                prefs.edit().putBoolean("Plan4Frag3", false).apply();
                prefs.edit().putBoolean("Plan4Frag4", false).apply();
            }
        });
        week3Layout = findViewById(R.id.buttonSemana3);
        week3Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectWeek3();

                showFragment(new Week3Fragment());

                prefs.edit().putBoolean("Plan4Frag1", false).apply();
                prefs.edit().putBoolean("Plan4Frag2", false).apply();
                prefs.edit().putBoolean("Plan4Frag3", true).apply();
                prefs.edit().putBoolean("Plan4Frag4", false).apply();
            }
        });
        week4Layout = findViewById(R.id.buttonSemana4);
        week4Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectWeek4();
                showFragment(new Plan4WorkoutFragment());
                prefs.edit().putBoolean("Plan4Frag1", false).apply();
                prefs.edit().putBoolean("Plan4Frag2", false).apply();
                prefs.edit().putBoolean("Plan4Frag3", false).apply();
                prefs.edit().putBoolean("Plan4Frag4", true).apply();
            }
        });

        // Plan4Frag1 defaults to true, so a first launch with no stored keys opens week 1. The
        // branches are checked in order, so if several flags were true the lowest week would win;
        // if all were false, no fragment would be shown.
        final boolean[] frag1Selected = {prefs.getBoolean("Plan4Frag1", true)};
        final boolean[] frag2Selected = {prefs.getBoolean("Plan4Frag2", false)};
        final boolean[] frag3Selected = {prefs.getBoolean("Plan4Frag3", false)};
        final boolean[] frag4Selected = {prefs.getBoolean("Plan4Frag4", false)};
        if (frag1Selected[0]) {
            showFragment(new Plan4DaysFragment());
            selectWeek1();
        } else if (frag2Selected[0]) {
            showFragment(new Plan4DaysFragment2());
            selectWeek2();
        } else if (frag3Selected[0]) {
            showFragment(new Week3Fragment());
            selectWeek3();
        } else if (frag4Selected[0]) {
            selectWeek4();
            showFragment(new Plan4WorkoutFragment());
        }


        // These ids are set before onCreate returns, so they are in place by the time a click can
        // open InfoDialog.
        imageRes = R.drawable.planes_04;
        titleRes = R.string.planes_01;
        descRes = R.string.Desc_planes_01;
        coachRes = R.string.planes_01_coach;

        ImageView btnClose = findViewById(R.id.buttonClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor builds and shows the dialog itself; the returned object is not
                // kept.
                new InfoDialog(Plan4Act.this);
            }
        });
        ImageView config = findViewById(R.id.buttonConfig);
        config.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfigDialog(Plan4Act.this);
            }
        });

        // With a maximum of 100, the stored Plan4Percent value is used directly as the percentage,
        // and 0 is used when the key is absent.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setMax(100);
        percentText = findViewById(R.id.txt_percent);
        daysLeftText = findViewById(R.id.txt_dias_restantes);
        progressBar.setProgress(prefs.getInt("Plan4Percent", 0));
        percentText.setText(String.valueOf(prefs.getInt("Plan4Percent", 0)));
        // Plan4Dias falls back to 28 when it has never been stored.
        daysLeftText.setText(String.valueOf(prefs.getInt("Plan4Dias", 28)));

        TextView levelText = findViewById(R.id.txtLevel);
        ImageView levelImage = findViewById(R.id.imgLevel);

        // The level label and badge are fixed values here and do not depend on any stored state.
        levelText.setText(R.string.levelMedio);
        levelImage.setImageResource(R.drawable.fondo_round_green_200);

    }

    @Override
    public void onDestroy() {
        // adView stays null if the activity is destroyed before the posted runnable has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before the superclass pause, and in onResume it is resumed after the
        // superclass call, so the ad only runs while the activity is in the foreground.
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

    /**
     * Builds a full-width dialog with a wrapped height, anchored to the bottom of the screen; the
     * window background is transparent so the layout's own background shows. requestWindowFeature
     * must come before setContentView.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // The text comes from the outer class's static resource ids, so it matches the plan
            // set up in the latest onCreate.
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Works like a three-way radio choice built from image views: a tap highlights one image, dims
     * the other two and stores the choice; on opening, the stored choice is restored.
     */
    public class ConfigDialog {
        ConfigDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_config_dias);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // OK is a TextView in this layout rather than a Button, but it takes a click listener
            // the same way.
            TextView ok = dialog.findViewById(R.id.buttonOk);

            ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);
            cerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            final ImageView _4dias = dialog.findViewById(R.id.img4Dias);
            final ImageView _5dias = dialog.findViewById(R.id.img5Dias);
            final ImageView _6dias = dialog.findViewById(R.id.img6Dias);

            _4dias.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _4dias.setImageResource(R.drawable.ic_level_3_coach_reps);
                    _5dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                    _6dias.setImageResource(R.drawable.ic_level_1_coach_reps);

                    // Each day choice is written as soon as the image is tapped, using the outer
                    // activity's Plan04 prefs, and all three keys are written so exactly one is
                    // true.
                    prefs.edit().putBoolean("4Dias", true).apply();
                    prefs.edit().putBoolean("5Dias", false).apply();
                    prefs.edit().putBoolean("6Dias", false).apply();
                }
            });

            _5dias.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _4dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                    _5dias.setImageResource(R.drawable.ic_level_3_coach_reps);
                    _6dias.setImageResource(R.drawable.ic_level_1_coach_reps);

                    prefs.edit().putBoolean("4Dias", false).apply();
                    prefs.edit().putBoolean("5Dias", true).apply();
                    prefs.edit().putBoolean("6Dias", false).apply();
                }
            });

            _6dias.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _4dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                    _5dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                    _6dias.setImageResource(R.drawable.ic_level_3_coach_reps);

                    prefs.edit().putBoolean("4Dias", false).apply();
                    prefs.edit().putBoolean("5Dias", false).apply();
                    prefs.edit().putBoolean("6Dias", true).apply();

                }
            });

            // 4Dias defaults to true, so on first opening the four-day option is highlighted; the
            // branches are checked in order, so if several keys were true the smallest count would
            // show.
            final boolean[] _4diasGuardar = {prefs.getBoolean("4Dias", true)};
            final boolean[] _5diasGuardar = {prefs.getBoolean("5Dias", false)};
            final boolean[] _6diasGuardar = {prefs.getBoolean("6Dias", false)};

            if (_4diasGuardar[0]) {
                _4dias.setImageResource(R.drawable.ic_level_3_coach_reps);
                _5dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                _6dias.setImageResource(R.drawable.ic_level_1_coach_reps);
            } else if (_5diasGuardar[0]) {
                _4dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                _5dias.setImageResource(R.drawable.ic_level_3_coach_reps);
                _6dias.setImageResource(R.drawable.ic_level_1_coach_reps);
            } else if (_6diasGuardar[0]) {
                _4dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                _5dias.setImageResource(R.drawable.ic_level_1_coach_reps);
                _6dias.setImageResource(R.drawable.ic_level_3_coach_reps);
            }
            // Because each tap already saved its choice, closing with cerrar or by cancelling
            // keeps the selection; only OK restarts the screen.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    // This starts a new Plan4Act in place of the current one, which is finished.
                    // onCreate therefore runs again and re-reads the stored selections.
                    Intent intent = new Intent(context, Plan4Act.class);
                    context.startActivity(intent);
                    // context is the activity that opened the dialog, so the new instance is
                    // started before this one is finished.
                    Plan4Act.this.finish();
                }
            });
            dialog.show();
        }
    }
}
