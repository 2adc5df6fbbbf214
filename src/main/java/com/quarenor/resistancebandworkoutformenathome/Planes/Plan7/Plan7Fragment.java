/*
 * Shows a fixed set of seven workout-day buttons and seven circular check boxes for a 28-day plan,
 * and keeps progress for that plan in the "Plan07" preferences file. onCreateView picks one of
 * three layouts from stored day-count keys, wires the buttons to onClick, and restores each check
 * box from its "Plan7diaNN" key. Toggling a box first writes its key and then calls
 * markCheckedDays or unmarkUncheckedDays, which reload all 28 day keys, compute a percentage and a
 * days-left count, push them to static views on Plan7Act and store them back. Every button click
 * may first show an interstitial ad, which happens only when four purchase flags read from a
 * second preferences file are all false. Once an ad is shown, the next one is requested at once.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan7;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import app.dialog.EquipmentDialog;
import app.dialog2.PlanOptionsDialog;
import app.planone.PlanOneDialog;
import app.ui.planes.Day07Workout;
import app.dialog.plan1.Plan1Dialog;

public class Plan7Fragment extends Fragment implements View.OnClickListener {

    /**
     * Preferences file "Plan07", assigned in onCreateView and read by every later method. It holds
     * the day keys "Plan7dia01" to "Plan7dia28", the day-count choices "4Dias", "5Dias" and
     * "6Dias", and the outputs "Plan7Percent" and "Plan7Dias"; any method that reads it before
     * onCreateView has run gets a null field.
     */
    SharedPreferences prefs;

    /**
     * Clickable rows found by the ids Button01 to Button07; every layout that onCreateView can
     * inflate must contain all seven ids, since each lookup result is used without a null check.
     */
    LinearLayout button01Layout;
    LinearLayout button02Layout;
    LinearLayout button03Layout;
    LinearLayout button04Layout;
    LinearLayout button05Layout;
    LinearLayout button06Layout;
    LinearLayout button07Layout;


    /**
     * Holds at most one loaded interstitial. It is set by the load callback and cleared both after
     * showing and on a failed load, so it is non-null only while an unshown ad is ready.
     */
    private InterstitialAd interstitialAd;


    /**
     * Seven boxes bound to the day keys "Plan7dia01" to "Plan7dia07"; no box here writes the keys
     * for days 8 to 28.
     */
    CircleCheckBox checkBox01;
    CircleCheckBox checkBox02;
    CircleCheckBox checkBox03;
    CircleCheckBox checkBox04;
    CircleCheckBox checkBox05;
    CircleCheckBox checkBox06;
    CircleCheckBox checkBox07;


    /**
     * Each flag is 1 when its matching "Plan7diaNN" key is true and 0 otherwise, so adding all 28
     * gives the number of completed days. For example, with days 1, 2 and 5 stored as true, the
     * sum is 3.
     */
    int day01Flag = 0;
    int day02Flag = 0;
    int day03Flag = 0;
    int day04Flag = 0;
    int day05Flag = 0;
    int day06Flag = 0;
    int day07Flag = 0;
    int day08Flag = 0;
    int day09Flag = 0;
    int day10Flag = 0;
    int day11Flag = 0;
    int day12Flag = 0;
    int day13Flag = 0;
    int day14Flag = 0;
    int day15Flag = 0;
    int day16Flag = 0;
    int day17Flag = 0;
    int day18Flag = 0;
    int day19Flag = 0;
    int day20Flag = 0;
    int day21Flag = 0;
    int day22Flag = 0;
    int day23Flag = 0;
    int day24Flag = 0;
    int day25Flag = 0;
    int day26Flag = 0;
    int day27Flag = 0;
    int day28Flag = 0;
    /**
     * Shared editors for the two derived values; both are created in onCreateView and used by both
     * recompute methods, so those methods must not run before onCreateView.
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor daysEditor = null;

    /**
     * Purchase state lives in a separate file, "MyPrf2023_1", not in the plan's "Plan07" file, so
     * clearing plan progress does not touch it.
     */
    private SharedPreferences getMyPreferences() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    /**
     * Reads four flags fresh on every call, so a purchase recorded elsewhere takes effect on the
     * next click without rebuilding the view.
     */
    private void showAdIfNotSubscribed() {
        boolean[] b = {hasPurchaseFlag(SubsActivity.PREF_SUB_MONTHLY)};

        boolean[] s = {hasPurchaseFlag(SubsActivity.PREF_SUB_YEARLY), hasPurchaseFlag(SubsActivity.PREF_SUB_LIFETIME),
                hasSubscriptionFlag(SubsActivity.PREF_SUB_ACTIVE)
        };

        // Only when none of the monthly, yearly, lifetime or active flags is true is an ad
        // considered; any single true flag skips the ad entirely.
        if (!b[0] && !s[0] && !s[1] && !s[2]) {
            // Show an interstitial ad here
            InterstitialAd ad = interstitialAd;
            // If no ad has loaded yet, or the last load failed, the click goes ahead with no ad
            // and no new request is made here.
            if (ad != null) {
                ad.show(getActivity());
                // The field is cleared before the reload so that a shown ad is never shown twice,
                // even if the new load has not finished.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Requests one interstitial for the unit id in the string resources; the result arrives later
     * through the callback, so the field is still null right after this returns.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves no ad to show; nothing here retries, so the next
                        // request is made only after a later successful show.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The loaded ad replaces whatever the field held and waits until the next
                        // click that passes the purchase check.
                        interstitialAd = ad;
                    }
                }
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {

        // The first inflation is the fallback: when none of "4Dias", "5Dias" or "6Dias" is true,
        // this fragment_planes_w_a view is the one returned.
        View root = inflater.inflate(R.layout.fragment_planes_w_a, group, false);

        // ADS
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Before shoeing an interstitial:
        // The loaded ad is kept in a field for showAdIfNotSubscribed. On failure the field is
        // reset to null so that a stale ad is never shown.
        loadNextInterstitial();

        // Read with defaults of false, so a fresh install with no keys keeps the fallback layout
        // above.
        prefs = getActivity().getSharedPreferences("Plan07", Context.MODE_PRIVATE);

        boolean[] fourDays = {prefs.getBoolean("4Dias", false)};
        boolean[] fiveDays = {prefs.getBoolean("5Dias", false)};
        boolean[] sixDays = {prefs.getBoolean("6Dias", false)};

        // Precedence is four days, then five, then six. If several keys are true, only the first
        // match picks the layout; for example, with "5Dias" and "6Dias" both true,
        // fragment_planes_w_b is used.
        if (fourDays[0]) {
            root = inflater.inflate(R.layout.fragment_planes_w_a, group, false);
        } else if (fiveDays[0]) {
            root = inflater.inflate(R.layout.fragment_planes_w_b, group, false);
        } else if (sixDays[0]) {
            root = inflater.inflate(R.layout.fragment_planes_w_c, group, false);
        }


        // The ids are looked up in whichever root the day-count check left in place, so listeners
        // attach to the view that is actually returned.
        button01Layout = root.findViewById(R.id.Button01);

        button01Layout.setOnClickListener(this);

        button02Layout = root.findViewById(R.id.Button02);

        button02Layout.setOnClickListener(this);

        button03Layout = root.findViewById(R.id.Button03);

        button03Layout.setOnClickListener(this);

        button04Layout = root.findViewById(R.id.Button04);

        button04Layout.setOnClickListener(this);

        button05Layout = root.findViewById(R.id.Button05);

        button05Layout.setOnClickListener(this);

        button06Layout = root.findViewById(R.id.Button06);

        button06Layout.setOnClickListener(this);

        button07Layout = root.findViewById(R.id.Button07);

        button07Layout.setOnClickListener(this);

        // PLAN 07
        checkBox01 = root.findViewById(R.id.circle_check_box_01);
        checkBox02 = root.findViewById(R.id.circle_check_box_02);
        checkBox03 = root.findViewById(R.id.circle_check_box_03);
        checkBox04 = root.findViewById(R.id.circle_check_box_04);
        checkBox05 = root.findViewById(R.id.circle_check_box_05);
        checkBox06 = root.findViewById(R.id.circle_check_box_06);
        checkBox07 = root.findViewById(R.id.circle_check_box_07);

        // Each box starts from its stored key, with false when the key is absent, so the boxes
        // match the saved progress every time the view is created.
        checkBox01.setChecked(prefs.getBoolean("Plan7dia01", false));
        checkBox02.setChecked(prefs.getBoolean("Plan7dia02", false));
        checkBox03.setChecked(prefs.getBoolean("Plan7dia03", false));
        checkBox04.setChecked(prefs.getBoolean("Plan7dia04", false));
        checkBox05.setChecked(prefs.getBoolean("Plan7dia05", false));
        checkBox06.setChecked(prefs.getBoolean("Plan7dia06", false));
        checkBox07.setChecked(prefs.getBoolean("Plan7dia07", false));

        // Each box gets its own editor; each is captured by its listener below, which is why these
        // must stay effectively final locals.
        SharedPreferences.Editor check01 = prefs.edit();
        SharedPreferences.Editor check02 = prefs.edit();
        SharedPreferences.Editor check03 = prefs.edit();
        SharedPreferences.Editor check04 = prefs.edit();
        SharedPreferences.Editor check05 = prefs.edit();
        SharedPreferences.Editor check06 = prefs.edit();
        SharedPreferences.Editor check07 = prefs.edit();

        // These editors become fields so that markCheckedDays and unmarkUncheckedDays, which are
        // called from the listeners, can write the derived values.
        percentEditor = prefs.edit();
        daysEditor = prefs.edit();

        // The listener order matters: the key is written and applied before the recompute because
        // both recompute methods read the key back from prefs. apply updates the in-memory
        // preferences at once, so the new value is already visible when the recompute reads it.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                check01.putBoolean("Plan7dia01", isChecked);
                check01.apply();

                // Each direction calls its own method; both reload all 28 flags from the keys.
                if (isChecked) {
                    markCheckedDays();
                } else {
                    unmarkUncheckedDays();
                }
            }
        });

        // Same pattern as box 01, for key "Plan7dia02"; the other boxes repeat it with their own
        // keys.
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                check02.putBoolean("Plan7dia02", isChecked);
                check02.apply();

                if (isChecked) {
                    markCheckedDays();
                } else {
                    unmarkUncheckedDays();
                }
            }
        });

        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                check03.putBoolean("Plan7dia03", isChecked);
                check03.apply();

                if (isChecked) {
                    markCheckedDays();
                } else {
                    unmarkUncheckedDays();
                }
            }
        });

        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                check04.putBoolean("Plan7dia04", isChecked);
                check04.apply();

                if (isChecked) {
                    markCheckedDays();
                } else {
                    unmarkUncheckedDays();
                }
            }
        });

        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                check05.putBoolean("Plan7dia05", isChecked);
                check05.apply();

                if (isChecked) {
                    markCheckedDays();
                } else {
                    unmarkUncheckedDays();
                }
            }
        });

        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                check06.putBoolean("Plan7dia06", isChecked);
                check06.apply();

                if (isChecked) {
                    markCheckedDays();
                } else {
                    unmarkUncheckedDays();
                }
            }
        });

        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                check07.putBoolean("Plan7dia07", isChecked);
                check07.apply();

                if (isChecked) {
                    markCheckedDays();
                } else {
                    unmarkUncheckedDays();
                }
            }
        });

        // PLAN 07 /////////////////////////////////////////////////////////////////////////////////////////////////////////
        if (prefs.getBoolean("Plan7dia01", false)) {
            // These 28 flags are loaded here but no totals are computed in onCreateView; the
            // percentage and days-left views change only when a box is toggled.
            day01Flag = 1;
        } else {
            day01Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia02", false)) {
            day02Flag = 1;
        } else {
            day02Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia03", false)) {
            day03Flag = 1;
        } else {
            day03Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia04", false)) {
            day04Flag = 1;
        } else {
            day04Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia05", false)) {
            day05Flag = 1;
        } else {
            day05Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia06", false)) {
            day06Flag = 1;
        } else {
            day06Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia07", false)) {
            day07Flag = 1;
        } else {
            day07Flag = 0;
        }
        // Days 8 to 28 have no box in this fragment, so their flags come only from whatever values
        // are already stored under those keys, or 0 when a key is absent.
        if (prefs.getBoolean("Plan7dia08", false)) {
            day08Flag = 1;
        } else {
            day08Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia09", false)) {
            day09Flag = 1;
        } else {
            day09Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia10", false)) {
            day10Flag = 1;
        } else {
            day10Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia11", false)) {
            day11Flag = 1;
        } else {
            day11Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia12", false)) {
            day12Flag = 1;
        } else {
            day12Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia13", false)) {
            day13Flag = 1;
        } else {
            day13Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia14", false)) {
            day14Flag = 1;
        } else {
            day14Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia15", false)) {
            day15Flag = 1;
        } else {
            day15Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia16", false)) {
            day16Flag = 1;
        } else {
            day16Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia17", false)) {
            day17Flag = 1;
        } else {
            day17Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia18", false)) {
            day18Flag = 1;
        } else {
            day18Flag = 0;
        }
        if (prefs.getBoolean("Plan7dia19", false)) {
            day19Flag = 1;
        } else {
            day19Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia20", false)) {
            day20Flag = 1;
        } else {
            day20Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia21", false)) {
            day21Flag = 1;
        } else {
            day21Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia22", false)) {
            day22Flag = 1;
        } else {
            day22Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia23", false)) {
            day23Flag = 1;
        } else {
            day23Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia24", false)) {
            day24Flag = 1;
        } else {
            day24Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia25", false)) {
            day25Flag = 1;
        } else {
            day25Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia26", false)) {
            day26Flag = 1;
        } else {
            day26Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia27", false)) {
            day27Flag = 1;
        } else {
            day27Flag = 0;
        }

        if (prefs.getBoolean("Plan7dia28", false)) {
            day28Flag = 1;
        } else {
            day28Flag = 0;
        }

        // The root returned is the last one inflated, the same view whose ids were looked up
        // above.
        return root;

    }

    /**
     * Returns false when the key is absent from "MyPrf2023_1".
     */
    public boolean hasSubscriptionFlag(String key) {
        SharedPreferences prefs = getMyPreferences();
        return prefs.getBoolean(key, false);
    }

    /**
     * Same read as hasSubscriptionFlag: the stored boolean, or false when the key is missing.
     */
    public boolean hasPurchaseFlag(String key) {
        SharedPreferences prefs = getMyPreferences();
        boolean hasSubs = false;
        hasSubs = prefs.getBoolean(key, false);
        return hasSubs;
    }

    /**
     * This sets every flag to 1, then clears each flag whose stored key is false, so all flags
     * match the preferences.
     */
    public void unmarkUncheckedDays() {
        // Chained assignment sets all seven fields on each line to 1; the loop of checks below
        // then lowers the ones whose key is false or missing.
        day01Flag = day02Flag = day03Flag = day04Flag = day05Flag = day06Flag = day07Flag = 1;
        day08Flag = day09Flag = day10Flag = day11Flag = day12Flag = day13Flag = day14Flag = 1;
        day15Flag = day16Flag = day17Flag = day18Flag = day19Flag = day20Flag = day21Flag = 1;
        day22Flag = day23Flag = day24Flag = day25Flag = day26Flag = day27Flag = day28Flag = 1;
        // A missing key counts as unchecked because the default passed is false.
        if (!prefs.getBoolean("Plan7dia01", false)) {
            day01Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia02", false)) {
            day02Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia03", false)) {
            day03Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia04", false)) {
            day04Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia05", false)) {
            day05Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia06", false)) {
            day06Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia07", false)) {
            day07Flag = 0;
        }
        // Days 8 to 28 follow the same rule, even though no box in this fragment can change them.
        if (!prefs.getBoolean("Plan7dia08", false)) {
            day08Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia09", false)) {
            day09Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia10", false)) {
            day10Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia11", false)) {
            day11Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia12", false)) {
            day12Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia13", false)) {
            day13Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia14", false)) {
            day14Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia15", false)) {
            day15Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia16", false)) {
            day16Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia17", false)) {
            day17Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia18", false)) {
            day18Flag = 0;
        }
        if (!prefs.getBoolean("Plan7dia19", false)) {
            day19Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia20", false)) {
            day20Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia21", false)) {
            day21Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia22", false)) {
            day22Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia23", false)) {
            day23Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia24", false)) {
            day24Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia25", false)) {
            day25Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia26", false)) {
            day26Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia27", false)) {
            day27Flag = 0;
        }

        if (!prefs.getBoolean("Plan7dia28", false)) {
            day28Flag = 0;
        }

        // After the checks this sum equals the number of true day keys, from 0 to 28; checkedDays
        // below is the same sum, so daysLeft is 28 minus the completed count.
        double allDays = (day01Flag + day02Flag + day03Flag + day04Flag + day05Flag + day06Flag + day07Flag + day08Flag + day09Flag + day10Flag + day11Flag + day12Flag + day13Flag + day14Flag +
                day15Flag + day16Flag + day17Flag + day18Flag + day19Flag + day20Flag + day21Flag + day22Flag + day23Flag + day24Flag + day25Flag + day26Flag + day27Flag + day28Flag);

        double checkedDays = (day01Flag + day02Flag + day03Flag + day04Flag + day05Flag + day06Flag + day07Flag + day08Flag + day09Flag + day10Flag + day11Flag + day12Flag + day13Flag + day14Flag +
                day15Flag + day16Flag + day17Flag + day18Flag + day19Flag + day20Flag + day21Flag + day22Flag + day23Flag + day24Flag + day25Flag + day26Flag + day27Flag + day28Flag);

        // Percent is measured against a fixed total of 28. Example: with 5 days done, the result
        // is 500 divided by 28, about 17.86.
        double percent = (checkedDays * 100) / 28.0;
        // Example: with 5 days done, 28 minus 5 gives 23; with all 28 done it is 0 and never goes
        // below that.
        double daysLeft = 28 - allDays;

        // The bar and the stored value use the truncated int, while the text rounds. With 5 days
        // done the bar and "Plan7Percent" get 17 but the text shows "18", and with 1 day done they
        // get 3 while the text shows "4".
        Plan7Act.progressBar.setProgress((int) percent);
        // These are static views on Plan7Act, so that activity must have assigned them before any
        // box is toggled.
        Plan7Act.percentText.setText(String.format("%.0f", percent));
        Plan7Act.daysLeftText.setText(String.format("%.0f", daysLeft));

        // The int stored here is the truncated value, the same one given to the progress bar.
        percentEditor.putInt("Plan7Percent", (int) percent);
        percentEditor.apply();

        // daysLeft is always a whole number, so the cast loses nothing; with 5 days done it stores
        // 23.
        daysEditor.putInt("Plan7Dias", (int) daysLeft);
        daysEditor.apply();
    }

    /**
     * This sets every flag to 0, then raises each flag whose stored key is true. The totals below
     * are computed in the same way as in unmarkUncheckedDays.
     */
    public void markCheckedDays() {
        // Starting from 0 and raising only the keys that are true gives the same final flags as
        // unmarkUncheckedDays, which starts from 1 and lowers the others.
        day01Flag = day02Flag = day03Flag = day04Flag = day05Flag = day06Flag = day07Flag = 0;
        day08Flag = day09Flag = day10Flag = day11Flag = day12Flag = day13Flag = day14Flag = 0;
        day15Flag = day16Flag = day17Flag = day18Flag = day19Flag = day20Flag = day21Flag = 0;
        day22Flag = day23Flag = day24Flag = day25Flag = day26Flag = day27Flag = day28Flag = 0;
        // Only a key stored as true raises its flag; a missing key stays 0 because of the false
        // default.
        if (prefs.getBoolean("Plan7dia01", false)) {
            day01Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia02", false)) {
            day02Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia03", false)) {
            day03Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia04", false)) {
            day04Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia05", false)) {
            day05Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia06", false)) {
            day06Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia07", false)) {
            day07Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia08", false)) {
            day08Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia09", false)) {
            day09Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia10", false)) {
            day10Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia11", false)) {
            day11Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia12", false)) {
            day12Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia13", false)) {
            day13Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia14", false)) {
            day14Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia15", false)) {
            day15Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia16", false)) {
            day16Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia17", false)) {
            day17Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia18", false)) {
            day18Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia19", false)) {
            day19Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia20", false)) {
            day20Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia21", false)) {
            day21Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia22", false)) {
            day22Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia23", false)) {
            day23Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia24", false)) {
            day24Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia25", false)) {
            day25Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia26", false)) {
            day26Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia27", false)) {
            day27Flag = 1;
        }

        if (prefs.getBoolean("Plan7dia28", false)) {
            day28Flag = 1;
        }

        // As in unmarkUncheckedDays, this sum and checkedDays are the same count of true day keys,
        // from 0 to 28.
        double allDays = day01Flag + day02Flag + day03Flag + day04Flag + day05Flag + day06Flag + day07Flag + day08Flag + day09Flag + day10Flag + day11Flag + day12Flag + day13Flag + day14Flag +
                day15Flag + day16Flag + day17Flag + day18Flag + day19Flag + day20Flag + day21Flag + day22Flag + day23Flag + day24Flag + day25Flag + day26Flag + day27Flag + day28Flag;

        double checkedDays = day01Flag + day02Flag + day03Flag + day04Flag + day05Flag + day06Flag + day07Flag + day08Flag + day09Flag + day10Flag + day11Flag + day12Flag + day13Flag + day14Flag +
                day15Flag + day16Flag + day17Flag + day18Flag + day19Flag + day20Flag + day21Flag + day22Flag + day23Flag + day24Flag + day25Flag + day26Flag + day27Flag + day28Flag;

        // Same arithmetic as the other method: with 14 days done, 1400 divided by 28 gives exactly
        // 50.
        double percent = (checkedDays * 100) / 28.0;
        double daysLeft = 28 - allDays;

        // Needs the static Plan7Act views to be set, exactly as in unmarkUncheckedDays.
        Plan7Act.progressBar.setProgress((int) percent);
        Plan7Act.percentText.setText(String.format("%.0f", percent));
        Plan7Act.daysLeftText.setText(String.format("%.0f", daysLeft));

        // Both derived values are written back to "Plan07" through the editors created in
        // onCreateView.
        percentEditor.putInt("Plan7Percent", (int) percent);
        percentEditor.apply();

        daysEditor.putInt("Plan7Dias", (int) daysLeft);
        daysEditor.apply();
    }

    @Override
    public void onClick(View v) {
        // The ad check runs before the dialog for every button, so a shown ad and the chosen
        // dialog are both triggered by the same click.
        showAdIfNotSubscribed();

        // Here "4Dias" defaults to true, unlike the false default in onCreateView. With no keys
        // stored, both choose the four-day set: the fallback layout there and this mapping here.
        boolean[] fourDays = {prefs.getBoolean("4Dias", true)};
        boolean[] fiveDays = {prefs.getBoolean("5Dias", false)};
        boolean[] sixDays = {prefs.getBoolean("6Dias", false)};

        // In the four-day mapping Button05, Button06 and Button07 all build a Day07Workout; each
        // case passes the fragment's context to the dialog's constructor.
        if (fourDays[0]) {
            switch (v.getId()) {

                // Button01 to Button04 build the same four dialog types in all three mappings.
                case R.id.Button01:
                    Plan1Dialog dialog = new Plan1Dialog(getContext());
                    break;

                case R.id.Button02:
                    EquipmentDialog dialogEquipment = new EquipmentDialog(getContext());
                    break;

                case R.id.Button03:
                    PlanOptionsDialog planOptionsDialog = new PlanOptionsDialog(getContext());
                    break;

                case R.id.Button04:
                    app.plan01dialog.Plan01Dialog planOneDialog = new app.plan01dialog.Plan01Dialog(getContext());
                    break;

                case R.id.Button05:
                    Day07Workout planWeek = new Day07Workout(getContext());
                    break;

                case R.id.Button06:
                    Day07Workout plan01 = new Day07Workout(getContext());
                    break;

                case R.id.Button07:
                    Day07Workout d1 = new Day07Workout(getContext());
                    break;


            }


        }

        // This is a separate if rather than an else-if. When "4Dias" is missing it reads as true
        // by default, so with "5Dias" true and "4Dias" unset both this switch and the four-day one
        // run for the same click.
        if (fiveDays[0]) {
            switch (v.getId()) {

                case R.id.Button01:
                    Plan1Dialog dialog = new Plan1Dialog(getContext());
                    break;

                case R.id.Button02:
                    EquipmentDialog dialogEquipment = new EquipmentDialog(getContext());
                    break;

                case R.id.Button03:
                    PlanOptionsDialog planOptionsDialog = new PlanOptionsDialog(getContext());
                    break;

                case R.id.Button04:
                    app.plan01dialog.Plan01Dialog planOneDialog = new app.plan01dialog.Plan01Dialog(getContext());
                    break;

                // In the five-day mapping, Button05 builds a PlanOneDialog instead of a
                // Day07Workout, while Button06 and Button07 keep Day07Workout.
                case R.id.Button05:
                    PlanOneDialog planNoEq = new PlanOneDialog(getContext());
                    break;
                case R.id.Button06:
                    Day07Workout plan01 = new Day07Workout(getContext());
                    break;

                case R.id.Button07:
                    Day07Workout d1 = new Day07Workout(getContext());
                    break;


            }


        } else if (sixDays[0]) {
            // The six-day mapping is reached only when "5Dias" is false, since it is the else
            // branch of the five-day check; the four-day check above does not affect it.
            switch (v.getId()) {

                case R.id.Button01:
                    Plan1Dialog dialog = new Plan1Dialog(getContext());
                    break;

                case R.id.Button02:
                    EquipmentDialog dialogEquipment = new EquipmentDialog(getContext());
                    break;

                case R.id.Button03:
                    PlanOptionsDialog planOptionsDialog = new PlanOptionsDialog(getContext());
                    break;

                case R.id.Button04:
                    app.plan01dialog.Plan01Dialog planOneDialog = new app.plan01dialog.Plan01Dialog(getContext());
                    break;

                // As in the five-day mapping, Button05 here builds a PlanOneDialog.
                case R.id.Button05:
                    PlanOneDialog planNoEq = new PlanOneDialog(getContext());
                    break;
                // Only the six-day mapping gives Button06 its own dialogs.plan01.Plan01Dialog.
                case R.id.Button06:
                    dialogs.plan01.Plan01Dialog day06Dialog = new dialogs.plan01.Plan01Dialog(getContext());
                    break;

                // Button07 builds a Day07Workout in every mapping.
                case R.id.Button07:
                    Day07Workout d1 = new Day07Workout(getContext());
                    break;


            }
        }
    }
}
