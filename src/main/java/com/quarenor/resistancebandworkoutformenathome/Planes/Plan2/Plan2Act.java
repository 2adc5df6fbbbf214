/*
 * Shows one training plan's screen, with four week tabs that each swap a fragment into the content
 * area. A tab click restyles all four tabs and stores which week is selected in the "Plan02"
 * preferences, and onCreate reads those flags back to reopen the same week (week one when none is
 * stored). Progress percent and remaining days come from the same preferences. A banner ad sits in
 * a container that is hidden when any subscription flag in "MyPrf2023_1" is true. Two inner dialog
 * classes open from the info and config buttons: one shows the plan's texts from static resource
 * ids, and the other stores a 4, 5 or 6 day choice and restarts the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

public class Plan2Act extends AppCompatActivity {

    /**
     * Static resource ids assigned in onCreate and read by InfoDialog; being static, they keep the
     * values from the last onCreate, not from one instance.
     */
    public static int titleRes;
    public static int descRes;
    public static int imageRes;
    public static int coachRes;
    /**
     * Static, so each onCreate points these at the views of the most recently created instance.
     */
    static ProgressBar progressBar;
    static TextView percentText;
    static TextView daysText;
    /**
     * Tabs and their labels; all eight must be assigned before any highlightWeek method runs,
     * which onCreate does before its restore block and before any click can arrive.
     */
    LinearLayout weekButton1;
    LinearLayout weekButton2;
    LinearLayout weekButton3;
    LinearLayout weekButton4;
    TextView weekLabel1;
    TextView weekLabel2;
    TextView weekLabel3;
    TextView weekLabel4;
    /**
     * The "Plan02" file holds the selected week, the 4/5/6 day choice, the percent and the days
     * left; assigned in onCreate and shared by the click listeners and ConfigDialog.
     */
    SharedPreferences prefs;

    // Banner AdMob - android:id="@+id/ad_view_container" en el layout
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Returns an adaptive banner size for a width in dp, found by dividing the container's pixel
     * width by the screen density. For example, 1080 px at density 2.75 gives 392.7, cast to 392
     * dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of 0 means the container has not been laid out yet, so the full screen width is
        // used instead.
        if (adWidthPixels == 0f) adWidthPixels = outMetrics.widthPixels;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density));
    }

    /**
     * Subscription flags live in their own file, separate from the "Plan02" plan state.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on each call; removeAllViews first keeps the container holding at most
     * one ad view. onCreate defers this call with post so that getAdSize can read a laid-out
     * width.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The view is already attached to the container here, so getAdSize measures the real
        // container; the size is set before loadAd because the request needs it.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Returns the stored boolean, or false when the key is absent from "MyPrf2023_1".
     */
    public boolean hasPrefFlag(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Reads the same file with the same false default as hasPrefFlag.
     */
    public boolean hasPrefFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Replaces whatever fragment is in content_main. commit is asynchronous, so the new fragment
     * is attached on a later pass of the main thread, not before this method returns.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    /**
     * Each of the four highlight methods sets all four tabs, giving the accent border and
     * HomeRutinasActive style to one tab and the plain border and HomeRutinasActiveB style to the
     * rest, so a call fully replaces the previous highlight.
     */
    public void highlightWeek1() {
        weekButton1.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        weekLabel1.setTextAppearance(this, R.style.HomeRutinasActive);
        weekButton2.setBackgroundResource(R.drawable.fondo_round_20_borde);
        weekLabel2.setTextAppearance(this, R.style.HomeRutinasActiveB);
        weekButton3.setBackgroundResource(R.drawable.fondo_round_20_borde);
        weekLabel3.setTextAppearance(this, R.style.HomeRutinasActiveB);
        weekButton4.setBackgroundResource(R.drawable.fondo_round_20_borde);
        weekLabel4.setTextAppearance(this, R.style.HomeRutinasActiveB);
    }

    public void highlightWeek2() {
        weekButton1.setBackgroundResource(R.drawable.fondo_round_20_borde);
        weekLabel1.setTextAppearance(this, R.style.HomeRutinasActiveB);
        weekButton2.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        weekLabel2.setTextAppearance(this, R.style.HomeRutinasActive);
        weekButton3.setBackgroundResource(R.drawable.fondo_round_20_borde);
        weekLabel3.setTextAppearance(this, R.style.HomeRutinasActiveB);
        weekButton4.setBackgroundResource(R.drawable.fondo_round_20_borde);
        weekLabel4.setTextAppearance(this, R.style.HomeRutinasActiveB);
    }

    public void highlightWeek3() {
        weekButton1.setBackgroundResource(R.drawable.fondo_round_20_borde);
        weekLabel1.setTextAppearance(this, R.style.HomeRutinasActiveB);
        weekButton2.setBackgroundResource(R.drawable.fondo_round_20_borde);
        weekLabel2.setTextAppearance(this, R.style.HomeRutinasActiveB);
        weekButton3.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        weekLabel3.setTextAppearance(this, R.style.HomeRutinasActive);
        weekButton4.setBackgroundResource(R.drawable.fondo_round_20_borde);
        weekLabel4.setTextAppearance(this, R.style.HomeRutinasActiveB);
    }

    public void highlightWeek4() {
        weekButton1.setBackgroundResource(R.drawable.fondo_round_20_borde);
        weekLabel1.setTextAppearance(this, R.style.HomeRutinasActiveB);
        weekButton2.setBackgroundResource(R.drawable.fondo_round_20_borde);
        weekLabel2.setTextAppearance(this, R.style.HomeRutinasActiveB);
        weekButton3.setBackgroundResource(R.drawable.fondo_round_20_borde);
        weekLabel3.setTextAppearance(this, R.style.HomeRutinasActiveB);
        weekButton4.setBackgroundResource(R.drawable.fondo_round_20_borde_accent);
        weekLabel4.setTextAppearance(this, R.style.HomeRutinasActive);
    }

    /**
     * Back always finishes this screen and starts a new MainActivity, whatever sits below in the
     * task stack; the close button routes here too.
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
        // The completion callback is empty; loadAd does not wait for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Marks the listed device id as a test device for every later ad request.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList(new String[]{"ABCDEF012345"})).build()
        );

        adContainer = findViewById(R.id.ad_view_container);
        // The container is hidden if any of the four subscription flags is true, and shown when
        // all are false or missing.
        if (hasPrefFlagSet(SubsActivity.PREF_SUB_MONTHLY) || hasPrefFlagSet(SubsActivity.PREF_SUB_YEARLY) || hasPrefFlagSet(SubsActivity.PREF_SUB_LIFETIME) || hasPrefFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // post queues loadAd until after the first layout pass, so adContainer has a non-zero
        // width when getAdSize measures it.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Keeps the screen in portrait so the layout and ad size match one orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Assigned before the listeners and the restore block below, which all read or write it.
        prefs = getSharedPreferences("Plan02", Context.MODE_PRIVATE);

        weekLabel1 = findViewById(R.id.textSemana1);
        weekLabel2 = findViewById(R.id.textSemana2);
        weekLabel3 = findViewById(R.id.textSemana3);
        weekLabel4 = findViewById(R.id.textSemana4);

        weekButton1 = findViewById(R.id.buttonSemana1);
        // Each week listener writes all four "Plan2FragN" keys with exactly one set to true, so
        // the restore block in a later onCreate finds one selected week. Each put uses its own
        // editor and apply, giving four separate asynchronous writes.
        weekButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightWeek1();
                showFragment(new Plan2Fragment());
                prefs.edit().putBoolean("Plan2Frag1", true).apply();
                prefs.edit().putBoolean("Plan2Frag2", false).apply();
                prefs.edit().putBoolean("Plan2Frag3", false).apply();
                prefs.edit().putBoolean("Plan2Frag4", false).apply();
            }
        });

        weekButton2 = findViewById(R.id.buttonSemana2);
        weekButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightWeek2();
                showFragment(new Plan2Fragment2());
                prefs.edit().putBoolean("Plan2Frag1", false).apply();
                prefs.edit().putBoolean("Plan2Frag2", true).apply();
                prefs.edit().putBoolean("Plan2Frag3", false).apply();
                prefs.edit().putBoolean("Plan2Frag4", false).apply();
            }
        });

        weekButton3 = findViewById(R.id.buttonSemana3);
        weekButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightWeek3();
                showFragment(new Plan2Fragment3());
                prefs.edit().putBoolean("Plan2Frag1", false).apply();
                prefs.edit().putBoolean("Plan2Frag2", false).apply();
                prefs.edit().putBoolean("Plan2Frag3", true).apply();
                prefs.edit().putBoolean("Plan2Frag4", false).apply();
            }
        });

        weekButton4 = findViewById(R.id.buttonSemana4);
        weekButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                highlightWeek4();
                // Week four shows Plan2DaysFragment rather than a numbered Plan2Fragment.
                showFragment(new Plan2DaysFragment());
                prefs.edit().putBoolean("Plan2Frag1", false).apply();
                prefs.edit().putBoolean("Plan2Frag2", false).apply();
                prefs.edit().putBoolean("Plan2Frag3", false).apply();
                prefs.edit().putBoolean("Plan2Frag4", true).apply();
            }
        });

        // Restore step: "Plan2Frag1" defaults to true, so with no stored keys week one opens. For
        // example, Frag1=false and Frag3=true select the third branch. If all four read false, no
        // branch runs and no fragment is added.
        boolean[] week1Flag = new boolean[1];
        week1Flag[0] = prefs.getBoolean("Plan2Frag1", true);
        boolean[] week2Flag = new boolean[1];
        week2Flag[0] = prefs.getBoolean("Plan2Frag2", false);
        boolean[] week3Flag = new boolean[1];
        week3Flag[0] = prefs.getBoolean("Plan2Frag3", false);
        boolean[] week4Flag = new boolean[1];
        week4Flag[0] = prefs.getBoolean("Plan2Frag4", false);

        if (week1Flag[0]) {
            showFragment(new Plan2Fragment());
            highlightWeek1();
        } else if (week2Flag[0]) {
            showFragment(new Plan2Fragment2());
            highlightWeek2();
        } else if (week3Flag[0]) {
            showFragment(new Plan2Fragment3());
            highlightWeek3();
        } else if (week4Flag[0]) {
            highlightWeek4();
            showFragment(new Plan2DaysFragment());
        }

        // Set before the info button can open InfoDialog, which reads these static ids.
        imageRes = R.drawable.planes_02;
        titleRes = R.string.planes_02;
        descRes = R.string.Desc_planes_02;
        coachRes = R.string.planes_02_coach;

        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(titleRes);

        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog builds and shows itself in its constructor; the returned object is
                // not kept.
                new InfoDialog(Plan2Act.this);
            }
        });

        ((ImageView) findViewById(R.id.buttonConfig)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ConfigDialog restarts this activity when its OK button is pressed.
                new ConfigDialog(Plan2Act.this);
            }
        });

        // A maximum of 100 makes the stored "Plan2Percent" read as a percentage; ProgressBar
        // clamps values outside 0 to 100, while percentText shows the raw number.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setMax(100);
        percentText = findViewById(R.id.txt_percent);
        daysText = findViewById(R.id.txt_dias_restantes);

        // With nothing stored, the bar and text show 0, and the days text shows 28.
        progressBar.setProgress(prefs.getInt("Plan2Percent", 0));
        percentText.setText(String.valueOf(prefs.getInt("Plan2Percent", 0)));
        daysText.setText(String.valueOf(prefs.getInt("Plan2Dias", 28)));

        // The level is fixed for this plan: the easy-level string with a blue rounded background.
        TextView levelText = findViewById(R.id.txtLevel);
        ImageView levelImage = findViewById(R.id.imgLevel);
        levelText.setText(R.string.levelFacil);
        levelImage.setImageResource(R.drawable.fondo_round_blue_200);
    }

    @Override
    public void onDestroy() {
        // adView stays null if the posted loadAd never ran, hence the null check; the ad is
        // destroyed before the activity's own teardown.
        BaseAdView adView2 = this.adView;
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad pauses before super.onPause and resumes after super.onResume, mirroring the
        // activity's own order.
        BaseAdView adView2 = this.adView;
        if (adView2 != null) {
            adView2.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseAdView adView2 = this.adView;
        if (adView2 != null) {
            adView2.resume();
        }
    }

    /**
     * Bottom dialog where three images act as one choice among 4, 5 or 6 days. Being an inner
     * class, it writes to the outer prefs and finishes the outer activity through Plan2Act.this.
     * The whole dialog is built and shown in the constructor.
     */
    public class ConfigDialog {
        ConfigDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            // FEATURE_NO_TITLE has to be requested before setContentView, or the window throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog closes on back or on a touch outside, as well as on the close button.
            dialog.setCancelable(true);
            // Transparent window background, so the layout's own shape shows. The next lines give
            // full width, content height, and bottom gravity.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_config_dias);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Window attributes are edited in place after setContentView, so the enter and exit
            // animation comes from DialogAnimation.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
            ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);
            TextView okButton = dialog.findViewById(R.id.buttonOk);

            ((ImageView) dialog.findViewById(R.id.buttonCerrar)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            final ImageView image4Days = dialog.findViewById(R.id.img4Dias);
            final ImageView image5Days = dialog.findViewById(R.id.img5Dias);
            final ImageView image6Days = dialog.findViewById(R.id.img6Dias);

            // Each day listener swaps the images so that only the tapped one shows the level 3
            // drawable, and writes all three "NDias" keys with exactly one set to true.
            image4Days.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    image4Days.setImageResource(R.drawable.ic_level_3_coach_reps);
                    image5Days.setImageResource(R.drawable.ic_level_1_coach_reps);
                    image6Days.setImageResource(R.drawable.ic_level_1_coach_reps);
                    prefs.edit().putBoolean("4Dias", true).apply();
                    prefs.edit().putBoolean("5Dias", false).apply();
                    prefs.edit().putBoolean("6Dias", false).apply();
                }
            });

            image5Days.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    image4Days.setImageResource(R.drawable.ic_level_1_coach_reps);
                    image5Days.setImageResource(R.drawable.ic_level_3_coach_reps);
                    image6Days.setImageResource(R.drawable.ic_level_1_coach_reps);
                    prefs.edit().putBoolean("4Dias", false).apply();
                    prefs.edit().putBoolean("5Dias", true).apply();
                    prefs.edit().putBoolean("6Dias", false).apply();
                }
            });

            image6Days.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    image4Days.setImageResource(R.drawable.ic_level_1_coach_reps);
                    image5Days.setImageResource(R.drawable.ic_level_1_coach_reps);
                    image6Days.setImageResource(R.drawable.ic_level_3_coach_reps);
                    prefs.edit().putBoolean("4Dias", false).apply();
                    prefs.edit().putBoolean("5Dias", false).apply();
                    prefs.edit().putBoolean("6Dias", true).apply();
                }
            });

            // Initial selection: "4Dias" defaults to true, so with nothing stored the four-day
            // image is highlighted. If all three are stored false, the images keep whatever the
            // layout gives them.
            boolean[] day4Flag = new boolean[1];
            day4Flag[0] = prefs.getBoolean("4Dias", true);
            boolean[] day5Flag = new boolean[1];
            day5Flag[0] = prefs.getBoolean("5Dias", false);
            boolean[] day6Flag = new boolean[1];
            day6Flag[0] = prefs.getBoolean("6Dias", false);

            if (day4Flag[0]) {
                image4Days.setImageResource(R.drawable.ic_level_3_coach_reps);
                image5Days.setImageResource(R.drawable.ic_level_1_coach_reps);
                image6Days.setImageResource(R.drawable.ic_level_1_coach_reps);
            } else if (day5Flag[0]) {
                image4Days.setImageResource(R.drawable.ic_level_1_coach_reps);
                image5Days.setImageResource(R.drawable.ic_level_3_coach_reps);
                image6Days.setImageResource(R.drawable.ic_level_1_coach_reps);
            } else if (day6Flag[0]) {
                image4Days.setImageResource(R.drawable.ic_level_1_coach_reps);
                image5Days.setImageResource(R.drawable.ic_level_1_coach_reps);
                image6Days.setImageResource(R.drawable.ic_level_3_coach_reps);
            }

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a fresh Plan2Act, whose onCreate reads the stored values again, and
                    // finishes this instance.
                    dialog.dismiss();
                    // context is the Plan2Act instance passed by the config button, so the new
                    // activity starts from this task.
                    Intent intent = new Intent(context, Plan2Act.class);
                    context.startActivity(intent);
                    Plan2Act.this.finish();
                }
            });

            // Shown last, after every listener is attached, so no tap can reach an unwired view.
            dialog.show();
        }
    }

    /**
     * Bottom dialog with the same window setup as ConfigDialog, filled with the static title,
     * description and coach ids that onCreate sets; OK only dismisses it.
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
            // Bottom gravity with full width and wrapped height makes it slide up as a sheet,
            // using the DialogAnimation style.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descRes);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);
            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing changes no stored state; the activity underneath stays as it was.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
}
