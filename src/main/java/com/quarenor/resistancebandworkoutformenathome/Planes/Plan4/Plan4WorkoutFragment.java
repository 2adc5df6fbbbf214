/*
 * Shows one week of a 28-day workout plan as seven day buttons, each paired with a check box bound
 * to the stored flags Plan4dia22 to Plan4dia28, and keeps the plan's overall progress in step with
 * those boxes. onCreateView picks one of three layouts from the day-count flags in the "Plan04"
 * preferences file, restores each box from its flag and attaches listeners. Each listener saves
 * its flag and then calls a refresh method, which recounts all 28 stored day flags, writes the
 * percent and days left to static views on Plan4Act, and stores both numbers back into "Plan04".
 * Clicking a day button first may show an interstitial ad, unless a subscription flag is set, and
 * then constructs the dialog that the current day-count mapping assigns to that button. Ad state
 * lives in one field that the load callback fills and each show empties.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan4;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import app.ui.planes.Day07Workout;
import app.plan01.Plan01Dialog;
import app.plans.plan1.Plan1OptionsDialog;
import app.plan1dialog.Plan1SelectDialog;
import planone.PlanOneDialog;

/**
 * All seven day buttons share this fragment as their click listener, so onClick has to tell them
 * apart by view id.
 */
public class Plan4WorkoutFragment extends Fragment implements View.OnClickListener {

    /**
     * Filled in onCreateView from whichever layout was inflated last; onClick compares against
     * their ids, not these references.
     */
    LinearLayout dayButton1, dayButton2, dayButton3, dayButton4, dayButton5, dayButton6, dayButton7;
    /**
     * In order, box n mirrors flag Plan4dia(21+n), so box 1 is Plan4dia22 and box 7 is Plan4dia28.
     */
    CircleCheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7;
    /**
     * The "Plan04" file, assigned in onCreateView; the refresh methods and onClick read it, so
     * they depend on onCreateView having run first.
     */
    SharedPreferences prefs;

    /**
     * Each counter holds 0 or 1 for the matching flag Plan4dia01 to Plan4dia28; both refresh
     * methods rebuild all of them from prefs before summing, so earlier values never carry over.
     */
    int dayDone01 = 0, dayDone02 = 0, dayDone03 = 0, dayDone04 = 0, dayDone05 = 0, dayDone06 = 0, dayDone07 = 0, dayDone08 = 0;
    int dayDone09 = 0, dayDone10 = 0, dayDone11 = 0, dayDone12 = 0, dayDone13 = 0, dayDone14 = 0, dayDone15 = 0;
    int dayDone16 = 0, dayDone17 = 0, dayDone18 = 0, dayDone19 = 0, dayDone20 = 0, dayDone21 = 0, dayDone22 = 0, dayDone23 = 0;
    int dayDone24 = 0, dayDone25 = 0, dayDone26 = 0, dayDone27 = 0, dayDone28 = 0;

    /**
     * Null until a load succeeds, and set back to null right after a show or when a load fails;
     * only the load callback makes it non-null.
     */
    private InterstitialAd interstitialAd;

    /**
     * Opens "MyPrf2023_1" on every call, and both flag lookups use it, so the subscription check
     * reads that file and never "Plan04". requireActivity throws IllegalStateException if the
     * fragment is detached.
     */
    private SharedPreferences getPlanPrefs() {
        return requireActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A single true flag among the four checks is enough to skip the ad; a missing key counts as
     * false.
     */
    private void showAdIfNotSubscribed() {
        if (!hasFlagInPlanPrefs(SubsActivity.PREF_SUB_MONTHLY) &&
                !hasFlagInPlanPrefs(SubsActivity.PREF_SUB_YEARLY) &&
                !hasFlagInPlanPrefs(SubsActivity.PREF_SUB_LIFETIME) &&
                !hasFlagInSubsPrefs(SubsActivity.PREF_SUB_ACTIVE))
        {
            // If no ad has loaded yet, nothing is shown and no new load starts here; a load still
            // in progress will fill the field later.
            if (interstitialAd != null) {
                interstitialAd.show(requireActivity());
                // Clearing the field before requesting the next ad keeps the same ad object from
                // being shown twice, and the new request means a later click can show a fresh ad.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * The load is asynchronous: this method returns at once and the callback later sets or clears
     * interstitialAd. It runs from onCreateView and after each show, so after a failed load no new
     * attempt starts until one of those happens again.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(requireContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    /**
     * Null until onCreateView assigns them; both refresh methods write through them, so a refresh
     * can only run after the view has been created.
     */
    SharedPreferences.Editor percentEditor = null, daysEditor = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // This first inflation is the layout that is kept when none of the three day-count flags
        // is set; the branches below may replace it with a fresh inflation.
        View root = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // Initiate the Mobile Ads SDK
        MobileAds.initialize(requireContext(), new OnInitializationCompleteListener() {
            // The listener is empty, so nothing waits for initialization and the interstitial load
            // below starts right away.
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        // Load the Interstitial Ad
        loadNextInterstitial();

        // The same "Plan04" file holds the day-count flags, the 28 day flags and the stored
        // progress results.
        prefs = requireActivity().getSharedPreferences("Plan04", Context.MODE_PRIVATE);

        //Choose a the layout view according to shared preferences LocalStorage
        boolean q4 = prefs.getBoolean("4Dias", false);
        boolean q5 = prefs.getBoolean("5Dias", false);
        boolean q6 = prefs.getBoolean("6Dias", false);

        // The flags are tested in the order 4, 5, 6 and the first true one wins, so 4Dias and
        // 6Dias both true gives layout a.
        if (q4) {
            root = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else if (q5) {
            root = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        } else if (q6) {
            root = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }

        // Each of the three layouts must define Button01 to Button07 and circle_check_box_01 to
        // 07; findViewById returns null for a missing id, and the setter call that follows then
        // throws NullPointerException.
        dayButton1 = root.findViewById(R.id.Button01);
        dayButton1.setOnClickListener(this);
        dayButton2 = root.findViewById(R.id.Button02);
        dayButton2.setOnClickListener(this);
        dayButton3 = root.findViewById(R.id.Button03);
        dayButton3.setOnClickListener(this);
        dayButton4 = root.findViewById(R.id.Button04);
        dayButton4.setOnClickListener(this);
        dayButton5 = root.findViewById(R.id.Button05);
        dayButton5.setOnClickListener(this);
        dayButton6 = root.findViewById(R.id.Button06);
        dayButton6.setOnClickListener(this);
        dayButton7 = root.findViewById(R.id.Button07);
        dayButton7.setOnClickListener(this);

        checkBox1 = root.findViewById(R.id.circle_check_box_01);
        checkBox2 = root.findViewById(R.id.circle_check_box_02);
        checkBox3 = root.findViewById(R.id.circle_check_box_03);
        checkBox4 = root.findViewById(R.id.circle_check_box_04);
        checkBox5 = root.findViewById(R.id.circle_check_box_05);
        checkBox6 = root.findViewById(R.id.circle_check_box_06);
        checkBox7 = root.findViewById(R.id.circle_check_box_07);

        //"CircleCheckBox" custom library checks and unchecks, saving on prefs "true" or "false"

        checkBox1.setChecked(prefs.getBoolean("Plan4dia22", false));
        // The listeners are attached only after these states are restored, so restoring cannot
        // save flags or recompute progress.
        checkBox2.setChecked(prefs.getBoolean("Plan4dia23", false));
        checkBox3.setChecked(prefs.getBoolean("Plan4dia24", false));
        checkBox4.setChecked(prefs.getBoolean("Plan4dia25", false));
        checkBox5.setChecked(prefs.getBoolean("Plan4dia26", false));
        checkBox6.setChecked(prefs.getBoolean("Plan4dia27", false));
        checkBox7.setChecked(prefs.getBoolean("Plan4dia28", false));

        // Each listener owns one of these editors; apply commits only that editor's pending put,
        // so the boxes never batch each other's writes.
        final SharedPreferences.Editor editor = prefs.edit();
        final SharedPreferences.Editor editor1 = prefs.edit();
        final SharedPreferences.Editor editor2 = prefs.edit();
        final SharedPreferences.Editor editor3 = prefs.edit();
        final SharedPreferences.Editor editor4 = prefs.edit();
        final SharedPreferences.Editor editor5 = prefs.edit();
        final SharedPreferences.Editor editor6 = prefs.edit();

        // These two editors are kept in fields and reused by every refresh call, and each put
        // there is followed at once by its own apply.
        percentEditor = prefs.edit();
        daysEditor = prefs.edit();

        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor.putBoolean("Plan4dia22", isChecked);
                // apply updates the in-memory preferences at once and writes to disk later, so the
                // refresh call below already reads the new value when it recounts all flags.
                editor.apply();
                // The choice only sets the starting value of the counters; both methods end with
                // each counter equal to its stored flag, so the totals they write agree.
                if (isChecked) {
                    refreshProgressOnCheck();
                } else {
                    refreshProgressOnUncheck();
                }
            }
        });

        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor1.putBoolean("Plan4dia23", isChecked);
                // Same pattern as box 1, for Plan4dia23: save the flag first, then recount.
                editor1.apply();
                if (isChecked) {
                    refreshProgressOnCheck();
                } else {
                    refreshProgressOnUncheck();
                }
            }
        });

        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor2.putBoolean("Plan4dia24", isChecked);
                editor2.apply();
                if (isChecked) {
                    refreshProgressOnCheck();
                } else {
                    refreshProgressOnUncheck();
                }
            }
        });

        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor3.putBoolean("Plan4dia25", isChecked);
                editor3.apply();
                if (isChecked) {
                    refreshProgressOnCheck();
                } else {
                    refreshProgressOnUncheck();
                }
            }
        });

        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor4.putBoolean("Plan4dia26", isChecked);
                editor4.apply();
                if (isChecked) {
                    refreshProgressOnCheck();
                } else {
                    refreshProgressOnUncheck();
                }
            }
        });

        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor5.putBoolean("Plan4dia27", isChecked);
                editor5.apply();
                if (isChecked) {
                    refreshProgressOnCheck();
                } else {
                    refreshProgressOnUncheck();
                }
            }
        });

        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // The last box writes Plan4dia28, the highest of the 28 keys the recount reads.
                editor6.putBoolean("Plan4dia28", isChecked);
                editor6.apply();
                if (isChecked) {
                    refreshProgressOnCheck();
                } else {
                    refreshProgressOnUncheck();
                }
            }
        });

        // The counters are seeded from the stored flags here; the refresh methods reload all 28.
        if (prefs.getBoolean("Plan4dia01", false)) {
            dayDone01 = 1;
        } else {
            dayDone01 = 0;
        }

        if (prefs.getBoolean("Plan4dia02", false)) {
            dayDone02 = 1;
        } else {
            dayDone02 = 0;
        }

        if (prefs.getBoolean("Plan4dia03", false)) {
            dayDone03 = 1;
        } else {
            dayDone03 = 0;
        }

        if (prefs.getBoolean("Plan4dia04", false)) {
            dayDone04 = 1;
        } else {
            dayDone04 = 0;
        }

        if (prefs.getBoolean("Plan4dia05", false)) {
            dayDone05 = 1;
        } else {
            dayDone05 = 0;
        }

        if (prefs.getBoolean("Plan4dia06", false)) {
            dayDone06 = 1;
        } else {
            dayDone06 = 0;
        }

        if (prefs.getBoolean("Plan4dia07", false)) {
            dayDone07 = 1;
        } else {
            dayDone07 = 0;
        }

        if (prefs.getBoolean("Plan4dia08", false)) {
            dayDone08 = 1;
        } else {
            dayDone08 = 0;
        }

        if (prefs.getBoolean("Plan4dia09", false)) {
            dayDone09 = 1;
        } else {
            dayDone09 = 0;
        }

        if (prefs.getBoolean("Plan4dia10", false)) {
            dayDone10 = 1;
        } else {
            dayDone10 = 0;
        }

        if (prefs.getBoolean("Plan4dia11", false)) {
            dayDone11 = 1;
        } else {
            dayDone11 = 0;
        }

        if (prefs.getBoolean("Plan4dia12", false)) {
            dayDone12 = 1;
        } else {
            dayDone12 = 0;
        }

        if (prefs.getBoolean("Plan4dia13", false)) {
            dayDone13 = 1;
        } else {
            dayDone13 = 0;
        }

        if (prefs.getBoolean("Plan4dia14", false)) {
            dayDone14 = 1;
        } else {
            dayDone14 = 0;
        }

        if (prefs.getBoolean("Plan4dia15", false)) {
            dayDone15 = 1;
        } else {
            dayDone15 = 0;
        }

        if (prefs.getBoolean("Plan4dia16", false)) {
            dayDone16 = 1;
        } else {
            dayDone16 = 0;
        }

        if (prefs.getBoolean("Plan4dia17", false)) {
            dayDone17 = 1;
        } else {
            dayDone17 = 0;
        }

        if (prefs.getBoolean("Plan4dia18", false)) {
            dayDone18 = 1;
        } else {
            dayDone18 = 0;
        }

        if (prefs.getBoolean("Plan4dia19", false)) {
            dayDone19 = 1;
        } else {
            dayDone19 = 0;
        }

        if (prefs.getBoolean("Plan4dia20", false)) {
            dayDone20 = 1;
        } else {
            dayDone20 = 0;
        }

        if (prefs.getBoolean("Plan4dia21", false)) {
            dayDone21 = 1;
        } else {
            dayDone21 = 0;
        }

        // Days 22 to 28 use the keys the check boxes write, so these seven counters match the
        // boxes restored above.
        if (prefs.getBoolean("Plan4dia22", false)) {
            dayDone22 = 1;
        } else {
            dayDone22 = 0;
        }

        if (prefs.getBoolean("Plan4dia23", false)) {
            dayDone23 = 1;
        } else {
            dayDone23 = 0;
        }

        if (prefs.getBoolean("Plan4dia24", false)) {
            dayDone24 = 1;
        } else {
            dayDone24 = 0;
        }

        if (prefs.getBoolean("Plan4dia25", false)) {
            dayDone25 = 1;
        } else {
            dayDone25 = 0;
        }

        if (prefs.getBoolean("Plan4dia26", false)) {
            dayDone26 = 1;
        } else {
            dayDone26 = 0;
        }

        if (prefs.getBoolean("Plan4dia27", false)) {
            dayDone27 = 1;
        } else {
            dayDone27 = 0;
        }

        if (prefs.getBoolean("Plan4dia28", false)) {
            dayDone28 = 1;
        } else {
            dayDone28 = 0;
        }

        // root is the layout inflated last, which is the one every field above was looked up in.
        return root;
    }

    /**
     * Reads the same "MyPrf2023_1" file as hasFlagInPlanPrefs, so for the same key the two methods
     * return the same value; a missing key yields false.
     */
    public boolean hasFlagInSubsPrefs(String isSub525_99Prefs) {
        SharedPreferences subPrefs = getPlanPrefs();
        return subPrefs.getBoolean(isSub525_99Prefs, false);
    }

    /**
     * Returns false when the key is absent, so a fresh install counts as not subscribed.
     */
    public boolean hasFlagInPlanPrefs(String is5_29_99) {
        SharedPreferences planPrefs = getPlanPrefs();
        return planPrefs.getBoolean(is5_29_99, false);
    }

    //Send the Progress percentage and Missing Days, without %
    public void refreshProgressOnUncheck() {
        // Called when any box becomes unchecked; the result depends only on the stored flags, not
        // on which box changed.
        dayDone01 = dayDone02 = dayDone03 = dayDone04 = dayDone05 = dayDone06 = dayDone07 = 1;
        dayDone08 = dayDone09 = dayDone10 = dayDone11 = dayDone12 = dayDone13 = dayDone14 = 1;
        dayDone15 = dayDone16 = dayDone17 = dayDone18 = dayDone19 = dayDone20 = dayDone21 = 1;
        dayDone22 = dayDone23 = dayDone24 = dayDone25 = dayDone26 = dayDone27 = dayDone28 = 1;

        // All counters are set to 1 above; this pass clears each counter whose flag is false.
        if (!prefs.getBoolean("Plan4dia01", false)) {
            dayDone01 = 0;
        }
        if (!prefs.getBoolean("Plan4dia02", false)) {
            dayDone02 = 0;
        }
        if (!prefs.getBoolean("Plan4dia03", false)) {
            dayDone03 = 0;
        }
        if (!prefs.getBoolean("Plan4dia04", false)) {
            dayDone04 = 0;
        }
        if (!prefs.getBoolean("Plan4dia05", false)) {
            dayDone05 = 0;
        }
        if (!prefs.getBoolean("Plan4dia06", false)) {
            dayDone06 = 0;
        }
        if (!prefs.getBoolean("Plan4dia07", false)) {
            dayDone07 = 0;
        }
        if (!prefs.getBoolean("Plan4dia08", false)) {
            dayDone08 = 0;
        }
        if (!prefs.getBoolean("Plan4dia09", false)) {
            dayDone09 = 0;
        }
        if (!prefs.getBoolean("Plan4dia10", false)) {
            dayDone10 = 0;
        }
        if (!prefs.getBoolean("Plan4dia11", false)) {
            dayDone11 = 0;
        }
        if (!prefs.getBoolean("Plan4dia12", false)) {
            dayDone12 = 0;
        }
        if (!prefs.getBoolean("Plan4dia13", false)) {
            dayDone13 = 0;
        }
        if (!prefs.getBoolean("Plan4dia14", false)) {
            dayDone14 = 0;
        }
        if (!prefs.getBoolean("Plan4dia15", false)) {
            dayDone15 = 0;
        }
        if (!prefs.getBoolean("Plan4dia16", false)) {
            dayDone16 = 0;
        }
        if (!prefs.getBoolean("Plan4dia17", false)) {
            dayDone17 = 0;
        }
        if (!prefs.getBoolean("Plan4dia18", false)) {
            dayDone18 = 0;
        }
        if (!prefs.getBoolean("Plan4dia19", false)) {
            dayDone19 = 0;
        }
        if (!prefs.getBoolean("Plan4dia20", false)) {
            dayDone20 = 0;
        }
        if (!prefs.getBoolean("Plan4dia21", false)) {
            dayDone21 = 0;
        }
        if (!prefs.getBoolean("Plan4dia22", false)) {
            dayDone22 = 0;
        }
        if (!prefs.getBoolean("Plan4dia23", false)) {
            dayDone23 = 0;
        }
        if (!prefs.getBoolean("Plan4dia24", false)) {
            dayDone24 = 0;
        }
        if (!prefs.getBoolean("Plan4dia25", false)) {
            dayDone25 = 0;
        }
        if (!prefs.getBoolean("Plan4dia26", false)) {
            dayDone26 = 0;
        }
        if (!prefs.getBoolean("Plan4dia27", false)) {
            dayDone27 = 0;
        }
        if (!prefs.getBoolean("Plan4dia28", false)) {
            dayDone28 = 0;
        }

        // The four groups cover 8 + 8 + 8 + 4 = 28 counters, so percent01 is the number of true
        // flags, from 0 to 28.
        int total01 = dayDone01 + dayDone02 + dayDone03 + dayDone04 + dayDone05 + dayDone06 + dayDone07 + dayDone08;
        int total02 = dayDone09 + dayDone10 + dayDone11 + dayDone12 + dayDone13 + dayDone14 + dayDone15 + dayDone16;
        int total03 = dayDone17 + dayDone18 + dayDone19 + dayDone20 + dayDone21 + dayDone22 + dayDone23 + dayDone24;
        int total04 = dayDone25 + dayDone26 + dayDone27 + dayDone28;

        int percent01 = total01 + total02 + total03 + total04;
        // Casting before dividing avoids integer division: 10 done gives 10 / 28 * 100 =
        // 35.714..., whereas int arithmetic would give 0.
        double percent = (double) percent01 / 28 * 100;

        // With 10 done, missingDays is 28 - 10 = 18; it can never be negative since percent01 is
        // at most 28.
        int missingDays = (28 - percent01);

        // The cast truncates, 35.714 becomes 35, while "%.0f" below rounds the same value to "36",
        // so the bar and the text can differ by one.
        int progress = (int) percent;

        // These are static fields of Plan4Act and must be non-null whenever a box changes, or this
        // line throws.
        Plan4Act.progressBar.setProgress(progress);
        Plan4Act.percentText.setText(String.format("%.0f", percent));
        // The int is widened to double only so "%.0f" can format it; 18 prints as "18", in the
        // default locale.
        Plan4Act.daysLeftText.setText(String.format("%.0f", (double) missingDays));

        // Any reader of these values must use these exact keys and the "Plan04" file.
        percentEditor.putInt("Plan4Percent", progress);
        // The bar value is stored, not the rounded text, so 10 done saves 35.
        percentEditor.apply();

        // "Plan4Dias" is an int key, separate from the boolean day-count keys such as "4Dias" in
        // the same file.
        daysEditor.putInt("Plan4Dias", missingDays);
        daysEditor.apply();
    }

    /**
     * This is the mirror of refreshProgressOnUncheck: it sets every counter to 0, then raises each
     * counter whose flag is true. The arithmetic and outputs below are the same.
     */
    public void refreshProgressOnCheck() {
        // Starting from 0 means a flag that is now false, for example one cleared by another box,
        // is never left counted from an earlier call.
        dayDone01 = dayDone02 = dayDone03 = dayDone04 = dayDone05 = dayDone06 = dayDone07 = 0;
        dayDone08 = dayDone09 = dayDone10 = dayDone11 = dayDone12 = dayDone13 = dayDone14 = 0;
        dayDone15 = dayDone16 = dayDone17 = dayDone18 = dayDone19 = dayDone20 = dayDone21 = 0;
        dayDone22 = dayDone23 = dayDone24 = dayDone25 = dayDone26 = dayDone27 = dayDone28 = 0;

        // All counters are set to 0 above; this pass raises each counter whose flag is true.
        if (prefs.getBoolean("Plan4dia01", false)) {
            dayDone01 = 1;
        }
        if (prefs.getBoolean("Plan4dia02", false)) {
            dayDone02 = 1;
        }
        if (prefs.getBoolean("Plan4dia03", false)) {
            dayDone03 = 1;
        }
        if (prefs.getBoolean("Plan4dia04", false)) {
            dayDone04 = 1;
        }
        if (prefs.getBoolean("Plan4dia05", false)) {
            dayDone05 = 1;
        }
        if (prefs.getBoolean("Plan4dia06", false)) {
            dayDone06 = 1;
        }
        if (prefs.getBoolean("Plan4dia07", false)) {
            dayDone07 = 1;
        }
        if (prefs.getBoolean("Plan4dia08", false)) {
            dayDone08 = 1;
        }
        if (prefs.getBoolean("Plan4dia09", false)) {
            dayDone09 = 1;
        }
        if (prefs.getBoolean("Plan4dia10", false)) {
            dayDone10 = 1;
        }
        if (prefs.getBoolean("Plan4dia11", false)) {
            dayDone11 = 1;
        }
        if (prefs.getBoolean("Plan4dia12", false)) {
            dayDone12 = 1;
        }
        if (prefs.getBoolean("Plan4dia13", false)) {
            dayDone13 = 1;
        }
        if (prefs.getBoolean("Plan4dia14", false)) {
            dayDone14 = 1;
        }
        if (prefs.getBoolean("Plan4dia15", false)) {
            dayDone15 = 1;
        }
        if (prefs.getBoolean("Plan4dia16", false)) {
            dayDone16 = 1;
        }
        if (prefs.getBoolean("Plan4dia17", false)) {
            dayDone17 = 1;
        }
        if (prefs.getBoolean("Plan4dia18", false)) {
            dayDone18 = 1;
        }
        if (prefs.getBoolean("Plan4dia19", false)) {
            dayDone19 = 1;
        }
        if (prefs.getBoolean("Plan4dia20", false)) {
            dayDone20 = 1;
        }
        if (prefs.getBoolean("Plan4dia21", false)) {
            dayDone21 = 1;
        }
        if (prefs.getBoolean("Plan4dia22", false)) {
            dayDone22 = 1;
        }
        if (prefs.getBoolean("Plan4dia23", false)) {
            dayDone23 = 1;
        }
        if (prefs.getBoolean("Plan4dia24", false)) {
            dayDone24 = 1;
        }
        if (prefs.getBoolean("Plan4dia25", false)) {
            dayDone25 = 1;
        }
        if (prefs.getBoolean("Plan4dia26", false)) {
            dayDone26 = 1;
        }
        if (prefs.getBoolean("Plan4dia27", false)) {
            dayDone27 = 1;
        }
        if (prefs.getBoolean("Plan4dia28", false)) {
            dayDone28 = 1;
        }

        // With all 28 flags true, percent01 is 28, percent is 100.0, progress is 100 and
        // missingDays is 0.
        int total01 = dayDone01 + dayDone02 + dayDone03 + dayDone04 + dayDone05 + dayDone06 + dayDone07 + dayDone08;
        int total02 = dayDone09 + dayDone10 + dayDone11 + dayDone12 + dayDone13 + dayDone14 + dayDone15 + dayDone16;
        int total03 = dayDone17 + dayDone18 + dayDone19 + dayDone20 + dayDone21 + dayDone22 + dayDone23 + dayDone24;
        int total04 = dayDone25 + dayDone26 + dayDone27 + dayDone28;

        int percent01 = total01 + total02 + total03 + total04;
        // With 7 done, the percent is 7 / 28 * 100 = 25.0, so the bar and the text both show 25.
        double percent = (double) percent01 / 28 * 100;

        int missingDays = (28 - percent01);

        int progress = (int) percent;

        // Same requirement as in the other refresh method: the Plan4Act views must exist when a
        // box changes.
        Plan4Act.progressBar.setProgress(progress);
        Plan4Act.percentText.setText(String.format("%.0f", percent));
        Plan4Act.daysLeftText.setText(String.format("%.0f", (double) missingDays));

        // Each refresh overwrites both stored numbers, so only the result of the latest box change
        // remains.
        percentEditor.putInt("Plan4Percent", progress);
        percentEditor.apply();

        daysEditor.putInt("Plan4Dias", missingDays);
        daysEditor.apply();
    }

    @Override
    public void onClick(View view) {
        // The ad, if shown, comes before the dialog is constructed, and every click can show one
        // whenever an ad has loaded.
        showAdIfNotSubscribed();
        // Here 4Dias defaults to true, unlike in onCreateView, so with no stored choice the 4-day
        // mapping applies while layout a is shown.
        final boolean[] q4 = {prefs.getBoolean("4Dias", true)};
        final boolean[] q5 = {prefs.getBoolean("5Dias", false)};
        final boolean[] q6 = {prefs.getBoolean("6Dias", false)};

        // In the 4-day mapping buttons 5, 6 and 7 all construct Day07Workout.
        if (q4[0]) {
            switch (view.getId()) {
                case R.id.Button01:
                    // Buttons 1 to 4 construct the same four dialogs in every mapping; only
                    // buttons 5 to 7 differ between them.
                    new Plan1OptionsDialog(requireContext());
                    break;
                case R.id.Button02:
                    new plan1.Plan1Dialog(requireContext());
                    break;
                case R.id.Button03:
                    new PlanOneDialog(requireContext());
                    break;
                case R.id.Button04:
                    new Plan01Dialog(requireContext());
                    break;
                case R.id.Button05:
                    new Day07Workout(requireContext());
                    break;
                case R.id.Button06:
                    new Day07Workout(requireContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(requireContext());
                    break;
            }
        }
        // The 4-day block above is a separate if, so this 5-day or 6-day chain is still tested
        // after it. The 5-day mapping gives button 5 Plan1SelectDialog and buttons 6 and 7
        // Day07Workout.
        if (q5[0]) {
            switch (view.getId()) {
                case R.id.Button01:
                    new Plan1OptionsDialog(requireContext());
                    break;
                case R.id.Button02:
                    new plan1.Plan1Dialog(requireContext());
                    break;
                case R.id.Button03:
                    new PlanOneDialog(requireContext());
                    break;
                case R.id.Button04:
                    new Plan01Dialog(requireContext());
                    break;
                case R.id.Button05:
                    new Plan1SelectDialog(requireContext());
                    break;
                case R.id.Button06:
                    new Day07Workout(requireContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(requireContext());
                    break;
            }
        } else if (q6[0]) {
            // The 6-day mapping is reached only when 5Dias is false, and it gives each of buttons
            // 5, 6 and 7 its own dialog.
            switch (view.getId()) {
                case R.id.Button01:
                    new Plan1OptionsDialog(requireContext());
                    break;
                case R.id.Button02:
                    new plan1.Plan1Dialog(requireContext());
                    break;
                case R.id.Button03:
                    new PlanOneDialog(requireContext());
                    break;
                case R.id.Button04:
                    new Plan01Dialog(requireContext());
                    break;
                case R.id.Button05:
                    new Plan1SelectDialog(requireContext());
                    break;
                case R.id.Button06:
                    // Only the 6-day block constructs app.plan1.Plan1Dialog for day 6. The other blocks
                    // construct Day07Workout for that button.
                    new app.plan1.Plan1Dialog(requireContext());
                    break;
                case R.id.Button07:
                    // Button 7 constructs Day07Workout in all three mappings.
                    new Day07Workout(requireContext());
                    break;
            }
        }
    }
}
