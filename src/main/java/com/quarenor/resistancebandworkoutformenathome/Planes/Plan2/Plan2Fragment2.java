/*
 * Shows the second week of workout plan 2 (days 8 to 14) as seven tappable rows, each with a
 * completion checkbox stored in the "Plan02" preferences under "Plan2dia08" to "Plan2dia14".
 * Toggling a box saves its key, then recounts all 28 stored day flags and pushes the percent and
 * days-left figures to static widgets on Plan2Act and back into the same store. A tap on a row
 * first shows an interstitial ad when no subscription flag is set in the "MyPrf2023_1" store. It
 * then builds a dialog chosen by the row and by whether the plan is set to 4, 5 or 6 training days
 * a week. onCreateView must run before any toggle, since it assigns the preferences and editors
 * that the recount methods use.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2;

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
import app.dialog.plan22.Plan2Dialog;
import ui.planes.PlanChoiceDialog;
import app.welvovel.PlanDialog;
import app.dialog.plan4.PlanTypeDialog;

/**
 * Handles its own clicks, so all seven rows share the single onClick below, which picks the action
 * from the clicked view's id.
 */
public class Plan2Fragment2 extends Fragment implements View.OnClickListener {

    /**
     * The "Plan02" store, assigned in onCreateView; the checkbox listeners and both recount
     * methods read day flags through it.
     */
    SharedPreferences prefs;
    /**
     * The seven day rows; each gets this fragment as its click listener in onCreateView.
     */
    LinearLayout button01Layout;
    LinearLayout button02Layout;
    LinearLayout button03Layout;
    LinearLayout button04Layout;
    LinearLayout button05Layout;
    LinearLayout button06Layout;
    LinearLayout button07Layout;
    /**
     * Checkbox n of this week maps to plan day n+7, so circleCheckBox01 reads and writes
     * "Plan2dia08" and circleCheckBox07 writes "Plan2dia14".
     */
    CircleCheckBox circleCheckBox01;
    CircleCheckBox circleCheckBox02;
    CircleCheckBox circleCheckBox03;
    CircleCheckBox circleCheckBox04;
    CircleCheckBox circleCheckBox05;
    CircleCheckBox circleCheckBox06;
    CircleCheckBox circleCheckBox07;

    /**
     * Cached 0/1 copies of the 28 "Plan2diaNN" flags, so the daily sum is a plain integer
     * addition. onCreateView fills all 28 from preferences, and markCheckedDays and
     * clearUncheckedDays reload all 28 on each toggle.
     */
    int day01Done = 0;
    int day02Done = 0;
    int day03Done = 0;
    int day04Done = 0;
    int day05Done = 0;
    int day06Done = 0;
    int day07Done = 0;
    int day08Done = 0;
    int day09Done = 0;
    int day10Done = 0;
    int day11Done = 0;
    int day12Done = 0;
    int day13Done = 0;
    int day14Done = 0;
    int day15Done = 0;
    int day16Done = 0;
    int day17Done = 0;
    int day18Done = 0;
    int day19Done = 0;
    int day20Done = 0;
    int day21Done = 0;
    int day22Done = 0;
    int day23Done = 0;
    int day24Done = 0;
    int day25Done = 0;
    int day26Done = 0;
    int day27Done = 0;
    int day28Done = 0;

    /**
     * Both editors stay null until onCreateView creates them, so markCheckedDays or
     * clearUncheckedDays called earlier would throw a NullPointerException on put.
     */
    SharedPreferences.Editor progressEditor = null;
    SharedPreferences.Editor daysEditor = null;

    /**
     * Holds one loaded ad at a time; it is null while a load is pending, after a failed load, and
     * right after the ad is shown.
     */
    private InterstitialAd interstitialAd;

    /**
     * Subscription and purchase flags live in this separate store, not in "Plan02"; getActivity
     * must be non-null, so this only works while the fragment is attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * An ad appears only when all four flags read false; if any is true, the click goes straight
     * to its dialog. Clearing the field after show keeps the same ad from being shown twice, and
     * the next load starts at once. If no ad has loaded yet, nothing is shown and the click still
     * proceeds.
     */
    private void showAdIfNotSubscribed() {
        if (!isSubscribedKey(SubsActivity.PREF_SUB_MONTHLY) && !isSubscribedKey(SubsActivity.PREF_SUB_YEARLY)
                && !isSubscribedKey(SubsActivity.PREF_SUB_LIFETIME) && !isPurchasedKey(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Loading is asynchronous: the field changes only inside the callback, so a tap before it
     * fires finds null and shows no ad. After a failure a new load is requested only by
     * onCreateView or after a show, and a show needs a loaded ad, so no ad appears again until the
     * view is recreated.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(),getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    /**
     * Builds the view, starts ads, picks the layout for the weekly day count, binds the rows and
     * checkboxes, restores this week's checks and fills the 28 cached day flags.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v;

        // This first inflation is the fallback: when none of the "4Dias", "5Dias" or "6Dias" keys
        // is true, the fragment keeps fragment_planes_w_a.
        v = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // The completion listener is empty and the first ad load follows right away, without
        // waiting for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        loadNextInterstitial();

        prefs = getActivity().getSharedPreferences("Plan02", Context.MODE_PRIVATE);

        // the layout depends on how many training days per week the plan uses
        if (prefs.getBoolean("4Dias", false)) {
            // The keys are tested in order 4, 5, 6 and the first true one wins; for example
            // "4Dias" and "6Dias" both true still gives fragment_planes_w_a.
            v = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else if (prefs.getBoolean("5Dias", false)) {
            v = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        } else if (prefs.getBoolean("6Dias", false)) {
            v = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }

        // Each of the three layouts must contain Button01 to Button07 and circle_check_box_01 to
        // circle_check_box_07; a missing id makes findViewById return null and the next call
        // throw.
        button01Layout = v.findViewById(R.id.Button01);
        button01Layout.setOnClickListener(this);
        button02Layout = v.findViewById(R.id.Button02);
        button02Layout.setOnClickListener(this);
        button03Layout = v.findViewById(R.id.Button03);
        button03Layout.setOnClickListener(this);
        button04Layout = v.findViewById(R.id.Button04);
        button04Layout.setOnClickListener(this);
        button05Layout = v.findViewById(R.id.Button05);
        button05Layout.setOnClickListener(this);
        button06Layout = v.findViewById(R.id.Button06);
        button06Layout.setOnClickListener(this);
        button07Layout = v.findViewById(R.id.Button07);
        button07Layout.setOnClickListener(this);

        circleCheckBox01 = v.findViewById(R.id.circle_check_box_01);
        circleCheckBox02 = v.findViewById(R.id.circle_check_box_02);
        circleCheckBox03 = v.findViewById(R.id.circle_check_box_03);
        circleCheckBox04 = v.findViewById(R.id.circle_check_box_04);
        circleCheckBox05 = v.findViewById(R.id.circle_check_box_05);
        circleCheckBox06 = v.findViewById(R.id.circle_check_box_06);
        circleCheckBox07 = v.findViewById(R.id.circle_check_box_07);

        // Restores the saved state before any listener is attached below, so this restoring cannot
        // trigger a save or a recount.
        circleCheckBox01.setChecked(prefs.getBoolean("Plan2dia08", false));
        circleCheckBox02.setChecked(prefs.getBoolean("Plan2dia09", false));
        circleCheckBox03.setChecked(prefs.getBoolean("Plan2dia10", false));
        circleCheckBox04.setChecked(prefs.getBoolean("Plan2dia11", false));
        circleCheckBox05.setChecked(prefs.getBoolean("Plan2dia12", false));
        circleCheckBox06.setChecked(prefs.getBoolean("Plan2dia13", false));
        circleCheckBox07.setChecked(prefs.getBoolean("Plan2dia14", false));

        // One editor per checkbox, captured by its listener; each toggle puts a single key on it
        // and applies, so the boxes never share pending edits.
        final SharedPreferences.Editor editor0 = prefs.edit();
        final SharedPreferences.Editor editor1 = prefs.edit();
        final SharedPreferences.Editor editor2 = prefs.edit();
        final SharedPreferences.Editor editor3 = prefs.edit();
        final SharedPreferences.Editor editor4 = prefs.edit();
        final SharedPreferences.Editor editor5 = prefs.edit();
        final SharedPreferences.Editor editor6 = prefs.edit();

        // Shared by both recount methods for writing "Plan2Percent" and "Plan2Dias".
        progressEditor = prefs.edit();
        daysEditor = prefs.edit();

        circleCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // The key is saved before the recount because markCheckedDays and
                // clearUncheckedDays read flags from prefs, not from the checkbox, and apply
                // updates the in-memory values at once so the new state is seen.
                editor0.putBoolean("Plan2dia08", isChecked);
                editor0.apply();

                // Each branch calls its own recount; both reload all 28 cached flags from the
                // stored keys.
                if (isChecked){
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        // The other six boxes repeat this pattern with keys "Plan2dia09" to "Plan2dia14" and
        // editor1 to editor6; each key written must match the one read by setChecked above, or the
        // box will not restore its state.
        circleCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor1.putBoolean("Plan2dia09", isChecked);
                editor1.apply();

                if (isChecked){
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        circleCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor2.putBoolean("Plan2dia10", isChecked);
                editor2.apply();

                if (isChecked){
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        circleCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor3.putBoolean("Plan2dia11", isChecked);
                editor3.apply();

                if (isChecked){
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        circleCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor4.putBoolean("Plan2dia12", isChecked);
                editor4.apply();

                if (isChecked){
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        circleCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor5.putBoolean("Plan2dia13", isChecked);
                editor5.apply();

                if (isChecked){
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        circleCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor6.putBoolean("Plan2dia14", isChecked);
                editor6.apply();

                if (isChecked){
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });


        // Fills the cache from all 28 keys, including days 1 to 7 and 15 to 28 that other weeks
        // set, so counts cover the whole plan. Both recount methods reset every flag before
        // reading, so these values only stand until the first toggle.
        if (prefs.getBoolean("Plan2dia01", false)) {
            day01Done = 1;
        } else {
            day01Done = 0;
        }

        if (prefs.getBoolean("Plan2dia02", false)) {
            day02Done = 1;
        } else {
            day02Done = 0;
        }

        if (prefs.getBoolean("Plan2dia03", false)) {
            day03Done = 1;
        } else {
            day03Done = 0;
        }

        if (prefs.getBoolean("Plan2dia04", false)) {
            day04Done = 1;
        } else {
            day04Done = 0;
        }

        if (prefs.getBoolean("Plan2dia05", false)) {
            day05Done = 1;
        } else {
            day05Done = 0;
        }

        if (prefs.getBoolean("Plan2dia06", false)) {
            day06Done = 1;
        } else {
            day06Done = 0;
        }

        if (prefs.getBoolean("Plan2dia07", false)) {
            day07Done = 1;
        } else {
            day07Done = 0;
        }

        if (prefs.getBoolean("Plan2dia08", false)) {
            day08Done = 1;
        } else {
            day08Done = 0;
        }

        if (prefs.getBoolean("Plan2dia09", false)) {
            day09Done = 1;
        } else {
            day09Done = 0;
        }

        if (prefs.getBoolean("Plan2dia10", false)) {
            day10Done = 1;
        } else {
            day10Done = 0;
        }

        if (prefs.getBoolean("Plan2dia11", false)) {
            day11Done = 1;
        } else {
            day11Done = 0;
        }

        if (prefs.getBoolean("Plan2dia12", false)) {
            day12Done = 1;
        } else {
            day12Done = 0;
        }

        if (prefs.getBoolean("Plan2dia13", false)) {
            day13Done = 1;
        } else {
            day13Done = 0;
        }

        if (prefs.getBoolean("Plan2dia14", false)) {
            day14Done = 1;
        } else {
            day14Done = 0;
        }

        if (prefs.getBoolean("Plan2dia15", false)) {
            day15Done = 1;
        } else {
            day15Done = 0;
        }

        if (prefs.getBoolean("Plan2dia16", false)) {
            day16Done = 1;
        } else {
            day16Done = 0;
        }

        if (prefs.getBoolean("Plan2dia17", false)) {
            day17Done = 1;
        } else {
            day17Done = 0;
        }

        if (prefs.getBoolean("Plan2dia18", false)) {
            day18Done = 1;
        } else {
            day18Done = 0;
        }

        if (prefs.getBoolean("Plan2dia19", false)) {
            day19Done = 1;
        } else {
            day19Done = 0;
        }

        if (prefs.getBoolean("Plan2dia20", false)) {
            day20Done = 1;
        } else {
            day20Done = 0;
        }

        if (prefs.getBoolean("Plan2dia21", false)) {
            day21Done = 1;
        } else {
            day21Done = 0;
        }

        if (prefs.getBoolean("Plan2dia22", false)) {
            day22Done = 1;
        } else {
            day22Done = 0;
        }

        if (prefs.getBoolean("Plan2dia23", false)) {
            day23Done = 1;
        } else {
            day23Done = 0;
        }

        if (prefs.getBoolean("Plan2dia24", false)) {
            day24Done = 1;
        } else {
            day24Done = 0;
        }

        if (prefs.getBoolean("Plan2dia25", false)) {
            day25Done = 1;
        } else {
            day25Done = 0;
        }

        if (prefs.getBoolean("Plan2dia26", false)) {
            day26Done = 1;
        } else {
            day26Done = 0;
        }

        if (prefs.getBoolean("Plan2dia27", false)) {
            day27Done = 1;
        } else {
            day27Done = 0;
        }

        if (prefs.getBoolean("Plan2dia28", false)) {
            day28Done = 1;
        } else {
            day28Done = 0;
        }

        // Returns whichever layout was inflated last, the fallback or the one chosen by the
        // day-count keys.
        return v;
    }

    /**
     * A missing key reads as false, so no stored flag means no purchase and ads stay on.
     */
    public boolean isPurchasedKey(String productID) {
        return getPrefs().getBoolean(productID, false);

    }

    /**
     * Reads the same store in the same way as isPurchasedKey; the two differ only in which keys
     * callers pass.
     */
    public boolean isSubscribedKey(String productID) {
        return getPrefs().getBoolean(productID, false);

    }

    /**
     * Recomputes progress after a checkbox is cleared. It sets every cached flag to 1, then lowers
     * to 0 each one whose key is false, so a day changed elsewhere since the last load is counted
     * right.
     */
    public void clearUncheckedDays() {
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 1;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 1;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 1;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 1;

        if(!prefs.getBoolean("Plan2dia01", false)) {
            day01Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia02", false)) {
            day02Done= 0;
        }

        if(!prefs.getBoolean("Plan2dia03", false)) {
            day03Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia04", false)) {
            day04Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia05", false)) {
            day05Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia06", false)) {
            day06Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia07", false)) {
            day07Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia08", false)) {
            day08Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia09", false)) {
            day09Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia10", false)) {
            day10Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia11", false)) {
            day11Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia12", false)) {
            day12Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia13", false)) {
            day13Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia14", false)) {
            day14Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia15", false)) {
            day15Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia16", false)) {
            day16Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia17", false)) {
            day17Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia18", false)) {
            day18Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia19", false)) {
            day19Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia20", false)) {
            day20Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia21", false)) {
            day21Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia22", false)) {
            day22Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia23", false)) {
            day23Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia24", false)) {
            day24Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia25", false)) {
            day25Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia26", false)) {
            day26Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia27", false)) {
            day27Done = 0;
        }

        if(!prefs.getBoolean("Plan2dia28", false)) {
            day28Done = 0;
        }

        // The sum is 0 to 28 and is held as a double, so the division below keeps its fraction.
        double daysDone = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done
                + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done
                + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;


        // For example, 10 days done gives 100 * 10 / 28 = 35.71 percent and 28 - 10 = 18 days
        // left.
        double percentageComplete = (100 * daysDone / 28);
        double daysLeft = 28 - daysDone;

        // The cast truncates while "%.0f" rounds, so with 10 days the bar gets 35 and the text
        // shows "36". At 0 and 28 days both give 0 and 100.
        int percentageCompleteInt = (int) percentageComplete;

        // Writes straight into static views on Plan2Act, so that activity must have assigned them
        // before any checkbox is toggled.
        Plan2Act.progressBar.setProgress(percentageCompleteInt);
        Plan2Act.percentText.setText(String.format("%.0f", percentageComplete));
        Plan2Act.daysText.setText(String.format("%.0f", daysLeft));

        // Stores the truncated percent; the days-left cast is exact because daysLeft is always a
        // whole number.
        progressEditor.putInt( "Plan2Percent" , percentageCompleteInt);
        progressEditor.apply();

        daysEditor.putInt( "Plan2Dias" , (int)daysLeft);
        daysEditor.apply();

    }

    /**
     * Recomputes progress after a checkbox is set. It sets every cached flag to 0, then raises to
     * 1 each one whose key is true, so a day changed elsewhere since the last load is counted
     * right.
     */
    public void markCheckedDays() {
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 0;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 0;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 0;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 0;

        if(prefs.getBoolean("Plan2dia01", false)) {
            day01Done = 1;
        }

        if(prefs.getBoolean("Plan2dia02", false)) {
            day02Done= 1;
        }

        if(prefs.getBoolean("Plan2dia03", false)) {
            day03Done = 1;
        }

        if(prefs.getBoolean("Plan2dia04", false)) {
            day04Done = 1;
        }

        if(prefs.getBoolean("Plan2dia05", false)) {
            day05Done = 1;
        }

        if(prefs.getBoolean("Plan2dia06", false)) {
            day06Done = 1;
        }

        if(prefs.getBoolean("Plan2dia07", false)) {
            day07Done = 1;
        }

        if(prefs.getBoolean("Plan2dia08", false)) {
            day08Done = 1;
        }

        if(prefs.getBoolean("Plan2dia09", false)) {
            day09Done = 1;
        }

        if(prefs.getBoolean("Plan2dia10", false)) {
            day10Done = 1;
        }

        if(prefs.getBoolean("Plan2dia11", false)) {
            day11Done = 1;
        }

        if(prefs.getBoolean("Plan2dia12", false)) {
            day12Done = 1;
        }

        if(prefs.getBoolean("Plan2dia13", false)) {
            day13Done = 1;
        }

        if(prefs.getBoolean("Plan2dia14", false)) {
            day14Done = 1;
        }

        if(prefs.getBoolean("Plan2dia15", false)) {
            day15Done = 1;
        }

        if(prefs.getBoolean("Plan2dia16", false)) {
            day16Done = 1;
        }

        if(prefs.getBoolean("Plan2dia17", false)) {
            day17Done = 1;
        }

        if(prefs.getBoolean("Plan2dia18", false)) {
            day18Done = 1;
        }

        if(prefs.getBoolean("Plan2dia19", false)) {
            day19Done = 1;
        }

        if(prefs.getBoolean("Plan2dia20", false)) {
            day20Done = 1;
        }

        if(prefs.getBoolean("Plan2dia21", false)) {
            day21Done = 1;
        }

        if(prefs.getBoolean("Plan2dia22", false)) {
            day22Done = 1;
        }

        if(prefs.getBoolean("Plan2dia23", false)) {
            day23Done = 1;
        }

        if(prefs.getBoolean("Plan2dia24", false)) {
            day24Done = 1;
        }

        if(prefs.getBoolean("Plan2dia25", false)) {
            day25Done = 1;
        }

        if(prefs.getBoolean("Plan2dia26", false)) {
            day26Done = 1;
        }

        if(prefs.getBoolean("Plan2dia27", false)) {
            day27Done = 1;
        }

        if(prefs.getBoolean("Plan2dia28", false)) {
            day28Done = 1;
        }

        // Same arithmetic as clearUncheckedDays. With all 28 keys true this gives 100 percent and
        // 0 days left; with 14 true it gives 50 and 14.
        double daysDone = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done
                + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done
                + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;


        double percentageComplete = (100 * daysDone / 28);
        double daysLeft = 28 - daysDone;

        int percentageCompleteInt = (int) percentageComplete;

        // Updates the same Plan2Act views and preference keys as clearUncheckedDays, so whichever
        // recount ran last sets what is shown and stored.
        Plan2Act.progressBar.setProgress(percentageCompleteInt);
        Plan2Act.percentText.setText(String.format("%.0f", percentageComplete));
        Plan2Act.daysText.setText(String.format("%.0f", daysLeft));

        progressEditor.putInt( "Plan2Percent" , percentageCompleteInt);
        progressEditor.apply();

        daysEditor.putInt( "Plan2Dias" , (int)daysLeft);
        daysEditor.apply();
    }

    /**
     * Runs the ad check first, then constructs the dialog for the tapped row; both happen in the
     * same click.
     */
    @Override
    public void onClick(View v) {
        showAdIfNotSubscribed();
        // The defaults differ from onCreateView: here a missing "4Dias" key counts as true, so
        // with no day-count key stored the 4-day mapping is used, which matches the fallback
        // layout.
        boolean[] days4 = new boolean[] {
                prefs.getBoolean("4Dias", true),
        };

        boolean[] days5 = new boolean[] {
                prefs.getBoolean("5Dias", false),
        };

        boolean[] days6 = new boolean[] {
                prefs.getBoolean("6Dias", false),
        };

        // In the 4-day mapping rows 1 to 4 each open a different dialog and rows 5 to 7 all open
        // Day07Workout.
        if (days4[0]) {
            switch (v.getId()) {
                case R.id.Button01:
                    new PlanDialog(getContext());
                    break;
                case R.id.Button02:
                    new PlanChoiceDialog(getContext());
                    break;
                case R.id.Button03:
                    new app.planes.PlanesDialog(getContext());
                    break;
                case R.id.Button04:
                    new app.ui.planes2.PlanesDialog(getContext());
                    break;
                case R.id.Button05:
                    new Day07Workout(getContext());
                    break;
                case R.id.Button06:
                    new Day07Workout(getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }
        }
        // This test is a separate if, not part of the 4-day branch, so when "4Dias" and "5Dias"
        // are both true both switches run and two dialogs are constructed for one tap.
        if (days5[0]) {
            switch (v.getId()) {
                case R.id.Button01:
                    new PlanDialog(getContext());
                    break;
                case R.id.Button02:
                    new PlanChoiceDialog(getContext());
                    break;
                case R.id.Button03:
                    new app.planes.PlanesDialog(getContext());
                    break;
                case R.id.Button04:
                    new app.ui.planes2.PlanesDialog(getContext());
                    break;
                // The 5-day mapping differs from the 4-day one only in row 5, which opens
                // Plan2Dialog.
                case R.id.Button05:
                    new Plan2Dialog(getContext());
                    break;
                case R.id.Button06:
                    new Day07Workout(getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }
        } else if (days6[0]) {
            switch (v.getId()) {
                case R.id.Button01:
                    new PlanDialog(getContext());
                    break;
                case R.id.Button02:
                    new PlanChoiceDialog(getContext());
                    break;
                case R.id.Button03:
                    new app.planes.PlanesDialog(getContext());
                    break;
                case R.id.Button04:
                    new app.ui.planes2.PlanesDialog(getContext());
                    break;
                case R.id.Button05:
                    new Plan2Dialog(getContext());
                    break;
                // Row 6 opens PlanTypeDialog only in the 6-day mapping, and only row 7 still opens
                // Day07Workout.
                case R.id.Button06:
                    new PlanTypeDialog(getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }
        }
    }
}
