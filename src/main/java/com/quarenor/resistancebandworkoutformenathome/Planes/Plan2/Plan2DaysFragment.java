/*
 * Shows the last week of a 28-day workout plan as seven day rows, each with a check box that marks
 * one of days 22 to 28 done in the "Plan02" preferences. onCreateView picks one of three layouts
 * from the stored 4, 5 or 6 days-a-week flag and restores the boxes. It then attaches listeners
 * that write the day flag and recount all 28 flags through loadDayFlagsAndRefresh or
 * resetDayFlagsAndRefresh. Each recount turns the flags into a percent done and a count of days
 * left, pushes them into static views held by Plan2Act and saves both as ints. A row click first
 * shows a preloaded interstitial ad when no subscription flag is set in a second preferences file,
 * then builds the dialog for that row. onCreateView must run before any click or box change, since
 * it sets prefs and the two summary editors those paths use.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan2;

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
import app.welvovel.PlanDialog;
import app.ui.planes.Day07Workout;
import ui.planes.PlanChoiceDialog;
import app.planes.PlanesDialog;
import app.dialog.plan22.Plan2Dialog;
import app.dialog.plan4.PlanTypeDialog;

/**
 * Acts as the click listener for its own seven rows; the single onClick tells them apart by view
 * id.
 */
public class Plan2DaysFragment extends Fragment implements View.OnClickListener{

    /**
     * Row views found by ids Button01 to Button07, in on-screen order; all seven share this
     * fragment as listener.
     */
    LinearLayout button01, button02, button03, button04, button05, button06, button07;
    /**
     * Bound to ids circle_check_box_01 to _07; their checked state is restored from storage before
     * any listener is attached to them.
     */
    CircleCheckBox checkBox01, checkBox02, checkBox03, checkBox04, checkBox05, checkBox06, checkBox07;
    /**
     * Holds at most one loaded ad; null before the first load completes, after a failed load, and
     * right after an ad is shown.
     */
    private InterstitialAd interstitialAd;
    /**
     * The "Plan02" preferences, assigned in onCreateView; they hold the day flags, the days-a-week
     * flags and the two summary ints. They are null until then, so every method reading them needs
     * the view to have been created.
     */
    SharedPreferences prefs;


    /**
     * One counter per plan day, kept at 0 or 1; their sum is the number of days done, from 0 to
     * 28.
     */
    int day01Done = 0, day02Done = 0, day03Done = 0,day04Done = 0, day05Done = 0, day06Done = 0, day07Done = 0, day08Done = 0, day09Done = 0,
    day10Done = 0, day11Done = 0, day12Done = 0, day13Done = 0, day14Done = 0, day15Done = 0, day16Done = 0, day17Done = 0, day18Done = 0, day19Done = 0,
    day20Done = 0, day21Done = 0, day22Done = 0, day23Done = 0, day24Done = 0, day25Done = 0, day26Done = 0, day27Done = 0, day28Done = 0;

    /**
     * Editors for the Plan2Percent and Plan2Dias ints, created in onCreateView; both recount
     * methods call them and must not run while these are still null.
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor daysEditor = null;


    /**
     * Opens "MyPrf2023_1", a file apart from the plan file, where the subscription flags live;
     * getActivity() must be non-null, so the fragment has to be attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Reads a boolean with false as the default, so a missing key counts as not set.
     */
    public boolean isFlagSet(String flag) {
        final SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }
    /**
     * Same read as isFlagSet, from the same file with the same false default; the two give
     * identical results for any key.
     */
    public boolean isFlagEnabled(String flag) {
        final SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }
    /**
     * Shows an ad only when all four subscription flags are false and a load has finished;
     * otherwise it does nothing, so a click is never held back waiting for an ad.
     */
    private void showAdIfNotSubscribed() {
        if (!isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) && !isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) && !isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) && !isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Clears the reference before requesting another so the same ad is not shown
                // twice; until the new load finishes, clicks show no ad.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        // The load is asynchronous and the callback fills interstitialAd later, so clicks made
        // soon after the view appears may find no ad yet.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // A loaded ad stays in the field until showAdIfNotSubscribed uses it.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // After a failure no new request is made here; the only other request
                        // follows a shown ad, which needs one loaded, so the next attempt comes
                        // when the view is created again.
                        interstitialAd = null;
                    }
                }
        );
    }

    /**
     * Runs after a day is unchecked. It sets all 28 counters to 1, then lowers to 0 each counter
     * whose stored flag is false, so every counter matches its flag.
     */
    public void resetDayFlagsAndRefresh() {
        // Start every counter at 1 so the checks below only have to clear days whose flag is false
        // or missing.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 1;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 1;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 1;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 1;
        // All 28 flags are read, not just this page's seven, so the totals cover the whole plan; a
        // missing key reads false and clears its counter.
        if (!prefs.getBoolean("Plan2dia01", false)){ day01Done = 0; }
        if (!prefs.getBoolean("Plan2dia02", false)){ day02Done = 0; }
        if (!prefs.getBoolean("Plan2dia03", false)){ day03Done = 0; }
        if (!prefs.getBoolean("Plan2dia04", false)){ day04Done = 0; }
        if (!prefs.getBoolean("Plan2dia05", false)){ day05Done = 0; }
        if (!prefs.getBoolean("Plan2dia06", false)){ day06Done = 0; }
        if (!prefs.getBoolean("Plan2dia07", false)){ day07Done = 0; }
        if (!prefs.getBoolean("Plan2dia08", false)){ day08Done = 0; }
        if (!prefs.getBoolean("Plan2dia09", false)){ day09Done = 0; }
        if (!prefs.getBoolean("Plan2dia10", false)){ day10Done = 0; }
        if (!prefs.getBoolean("Plan2dia11", false)){ day11Done = 0; }
        if (!prefs.getBoolean("Plan2dia12", false)){ day12Done = 0; }
        if (!prefs.getBoolean("Plan2dia13", false)){ day13Done = 0; }
        if (!prefs.getBoolean("Plan2dia14", false)){ day14Done = 0; }
        if (!prefs.getBoolean("Plan2dia15", false)){ day15Done = 0; }
        if (!prefs.getBoolean("Plan2dia16", false)){ day16Done = 0; }
        if (!prefs.getBoolean("Plan2dia17", false)){ day17Done = 0; }
        if (!prefs.getBoolean("Plan2dia18", false)){ day18Done = 0; }
        if (!prefs.getBoolean("Plan2dia19", false)){ day19Done = 0; }
        if (!prefs.getBoolean("Plan2dia20", false)){ day20Done = 0; }
        if (!prefs.getBoolean("Plan2dia21", false)){ day21Done = 0; }
        if (!prefs.getBoolean("Plan2dia22", false)){ day22Done = 0; }
        if (!prefs.getBoolean("Plan2dia23", false)){ day23Done = 0; }
        if (!prefs.getBoolean("Plan2dia24", false)){ day24Done = 0; }
        if (!prefs.getBoolean("Plan2dia25", false)){ day25Done = 0; }
        if (!prefs.getBoolean("Plan2dia26", false)){ day26Done = 0; }
        if (!prefs.getBoolean("Plan2dia27", false)){ day27Done = 0; }
        if (!prefs.getBoolean("Plan2dia28", false)){ day28Done = 0; }

        // Percent done over the whole plan. Example: 5 days done gives 500 / 28 = 17.857; 7 done
        // gives 25.0; none gives 0.0 and all 28 give 100.0.
        Double percentTot = ((100.0 * (day01Done+day02Done+day03Done+day04Done+day05Done+day06Done+day07Done+day08Done+day09Done+day10Done+day11Done+day12Done+day13Done+day14Done+day15Done+day16Done+day17Done+day18Done+day19Done+day20Done+day21Done+day22Done+day23Done+day24Done+day25Done+day26Done+day27Done+day28Done)) / 28.0);

        // Days left is 28 minus days done: 5 done gives 23.0, 28 done gives 0.0.
        Double daysTot = (28.0 - (day01Done+day02Done+day03Done+day04Done+day05Done+day06Done+day07Done+day08Done+day09Done+day10Done+day11Done+day12Done+day13Done+day14Done+day15Done+day16Done+day17Done+day18Done+day19Done+day20Done+day21Done+day22Done+day23Done+day24Done+day25Done+day26Done+day27Done+day28Done));


        // intValue truncates, so 17.857 sets the bar to 17, while the text below uses %.0f, which
        // rounds and shows "18". Plan2Act's progressBar, percentText and daysText are static and
        // must already hold views when a box changes.
        Plan2Act.progressBar.setProgress(percentTot.intValue());
        Plan2Act.percentText.setText(String.format("%.0f", percentTot));
        Plan2Act.daysText.setText(String.format("%.0f", daysTot));

        // Saves the truncated percent (17 for 5 days) and the days left as ints in "Plan02"; each
        // editor is applied right after its single put.
        percentEditor.putInt("Plan2Percent", percentTot.intValue());
        percentEditor.apply();
        daysEditor.putInt("Plan2Dias", daysTot.intValue());
        daysEditor.apply();

    }
    /**
     * Runs after a day is checked. It sets all 28 counters to 0, then raises to 1 each counter
     * whose stored flag is true, the mirror of resetDayFlagsAndRefresh.
     */
    public void loadDayFlagsAndRefresh() {
        // Start from zero so only days whose flag is stored true are counted; for the same stored
        // flags this yields the same counters as resetDayFlagsAndRefresh.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 0;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 0;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 0;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 0;
        if (prefs.getBoolean("Plan2dia01", false)){ day01Done = 1; }
        if (prefs.getBoolean("Plan2dia02", false)){ day02Done = 1; }
        if (prefs.getBoolean("Plan2dia03", false)){ day03Done = 1; }
        if (prefs.getBoolean("Plan2dia04", false)){ day04Done = 1; }
        if (prefs.getBoolean("Plan2dia05", false)){ day05Done = 1; }
        if (prefs.getBoolean("Plan2dia06", false)){ day06Done = 1; }
        if (prefs.getBoolean("Plan2dia07", false)){ day07Done = 1; }
        if (prefs.getBoolean("Plan2dia08", false)){ day08Done = 1; }
        if (prefs.getBoolean("Plan2dia09", false)){ day09Done = 1; }
        if (prefs.getBoolean("Plan2dia10", false)){ day10Done = 1; }
        if (prefs.getBoolean("Plan2dia11", false)){ day11Done = 1; }
        if (prefs.getBoolean("Plan2dia12", false)){ day12Done = 1; }
        if (prefs.getBoolean("Plan2dia13", false)){ day13Done = 1; }
        if (prefs.getBoolean("Plan2dia14", false)){ day14Done = 1; }
        if (prefs.getBoolean("Plan2dia15", false)){ day15Done = 1; }
        if (prefs.getBoolean("Plan2dia16", false)){ day16Done = 1; }
        if (prefs.getBoolean("Plan2dia17", false)){ day17Done = 1; }
        if (prefs.getBoolean("Plan2dia18", false)){ day18Done = 1; }
        if (prefs.getBoolean("Plan2dia19", false)){ day19Done = 1; }
        if (prefs.getBoolean("Plan2dia20", false)){ day20Done = 1; }
        if (prefs.getBoolean("Plan2dia21", false)){ day21Done = 1; }
        if (prefs.getBoolean("Plan2dia22", false)){ day22Done = 1; }
        if (prefs.getBoolean("Plan2dia23", false)){ day23Done = 1; }
        if (prefs.getBoolean("Plan2dia24", false)){ day24Done = 1; }
        if (prefs.getBoolean("Plan2dia25", false)){ day25Done = 1; }
        if (prefs.getBoolean("Plan2dia26", false)){ day26Done = 1; }
        if (prefs.getBoolean("Plan2dia27", false)){ day27Done = 1; }
        if (prefs.getBoolean("Plan2dia28", false)){ day28Done = 1; }

        // Same formulas as the reset path, so both paths show and save identical numbers for the
        // same flags, e.g. 7 days done gives 25 and 21.
        Double percentTot = ((100.0 * (day01Done+day02Done+day03Done+day04Done+day05Done+day06Done+day07Done+day08Done+day09Done+day10Done+day11Done+day12Done+day13Done+day14Done+day15Done+day16Done+day17Done+day18Done+day19Done+day20Done+day21Done+day22Done+day23Done+day24Done+day25Done+day26Done+day27Done+day28Done)) / 28.0);

        Double daysTot = (28.0 - (day01Done+day02Done+day03Done+day04Done+day05Done+day06Done+day07Done+day08Done+day09Done+day10Done+day11Done+day12Done+day13Done+day14Done+day15Done+day16Done+day17Done+day18Done+day19Done+day20Done+day21Done+day22Done+day23Done+day24Done+day25Done+day26Done+day27Done+day28Done));


        // The percent text and days text are rounded by %.0f, while the bar gets the truncated
        // int.
        Plan2Act.progressBar.setProgress(percentTot.intValue());
        Plan2Act.percentText.setText(String.format("%.0f", percentTot));
        Plan2Act.daysText.setText(String.format("%.0f", daysTot));

        // Both ints are overwritten on every box change, so they always reflect the last recount.
        percentEditor.putInt("Plan2Percent", percentTot.intValue());
        percentEditor.apply();
        daysEditor.putInt("Plan2Dias", daysTot.intValue());
        daysEditor.apply();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates layout a first so root holds a view even when none of the three flags is set;
        // layout a is also the 4-day choice.
        View root = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // Starts the ads library with an empty completion listener; the load request below is
        // issued without waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        loadNextInterstitial();

        // Assigns the prefs field that onClick and both recount methods read.
        prefs = getActivity().getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        // Missing flags read false here; the checks run in 4, 5, 6 order, so the first true flag
        // picks the layout and none keeps layout a.
        boolean dias4 = prefs.getBoolean("4Dias", false);
        boolean dias5 = prefs.getBoolean("5Dias", false);
        boolean dias6 = prefs.getBoolean("6Dias", false);

        if (dias4) {
            root = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else if (dias5) {
            root = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        } else if (dias6) {
            root = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }

        // Each of the three layouts must contain Button01 to Button07 and circle_check_box_01 to
        // _07, since the lookups are used without null checks.
        button01 = root.findViewById(R.id.Button01);
        button01.setOnClickListener(this);
        button02 = root.findViewById(R.id.Button02);
        button02.setOnClickListener(this);
        button03 = root.findViewById(R.id.Button03);
        button03.setOnClickListener(this);
        button04 = root.findViewById(R.id.Button04);
        button04.setOnClickListener(this);
        button05 = root.findViewById(R.id.Button05);
        button05.setOnClickListener(this);
        button06 = root.findViewById(R.id.Button06);
        button06.setOnClickListener(this);
        button07 = root.findViewById(R.id.Button07);
        button07.setOnClickListener(this);

        checkBox01 = root.findViewById(R.id.circle_check_box_01);
        checkBox02 = root.findViewById(R.id.circle_check_box_02);
        checkBox03 = root.findViewById(R.id.circle_check_box_03);
        checkBox04 = root.findViewById(R.id.circle_check_box_04);
        checkBox05 = root.findViewById(R.id.circle_check_box_05);
        checkBox06 = root.findViewById(R.id.circle_check_box_06);
        checkBox07 = root.findViewById(R.id.circle_check_box_07);

        // The seven check boxes of this page stand for plan days 22 to 28.
        checkBox01.setChecked(prefs.getBoolean("Plan2dia22", false));
        checkBox02.setChecked(prefs.getBoolean("Plan2dia23", false));
        checkBox03.setChecked(prefs.getBoolean("Plan2dia24", false));
        checkBox04.setChecked(prefs.getBoolean("Plan2dia25", false));
        checkBox05.setChecked(prefs.getBoolean("Plan2dia26", false));
        checkBox06.setChecked(prefs.getBoolean("Plan2dia27", false));
        checkBox07.setChecked(prefs.getBoolean("Plan2dia28", false));

        // One editor per box, each captured by its listener; every put is applied at once, so no
        // change waits on another box.
        SharedPreferences.Editor prefsEditor01 = prefs.edit();
        SharedPreferences.Editor prefsEditor02 = prefs.edit();
        SharedPreferences.Editor prefsEditor03 = prefs.edit();
        SharedPreferences.Editor prefsEditor04 = prefs.edit();
        SharedPreferences.Editor prefsEditor05 = prefs.edit();
        SharedPreferences.Editor prefsEditor06 = prefs.edit();
        SharedPreferences.Editor prefsEditor07 = prefs.edit();

        // These two fields make the recount methods usable; they are set after the boxes are
        // restored, so restoring state calls no recount.
        percentEditor = prefs.edit();
        daysEditor = prefs.edit();

        // Listeners are attached only after setChecked restored the boxes, so restoring never
        // rewrites a flag or starts a recount.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {

                // apply updates the in-memory preferences at once, so the recount below already
                // reads the new day 22 value.
                prefsEditor01.putBoolean("Plan2dia22", checked);
                prefsEditor01.apply();

                // Each direction calls its own recount; both reload all 28 counters from the
                // stored flags.
                if ( checked ) {
                    loadDayFlagsAndRefresh();
                } else {
                    resetDayFlagsAndRefresh();
                }

            }
        });
        // Same pattern for day 23: write the flag, then recount in the direction of the change.
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {

                // Writes day 23's flag before the recount reads all 28 flags.
                prefsEditor02.putBoolean("Plan2dia23", checked);
                prefsEditor02.apply();

                if ( checked ) {
                    loadDayFlagsAndRefresh();
                } else {
                    resetDayFlagsAndRefresh();
                }

            }
        });
        // Day 24 box; its write and recount follow the first box's order.
        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {

                prefsEditor03.putBoolean("Plan2dia24", checked);
                prefsEditor03.apply();

                if ( checked ) {
                    loadDayFlagsAndRefresh();
                } else {
                    resetDayFlagsAndRefresh();
                }

            }
        });
        // Day 25 box, same write-then-recount order.
        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {

                prefsEditor04.putBoolean("Plan2dia25", checked);
                prefsEditor04.apply();

                if ( checked ) {
                    loadDayFlagsAndRefresh();
                } else {
                    resetDayFlagsAndRefresh();
                }

            }
        });
        // Day 26 box, same write-then-recount order.
        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {

                prefsEditor05.putBoolean("Plan2dia26", checked);
                prefsEditor05.apply();

                if ( checked ) {
                    loadDayFlagsAndRefresh();
                } else {
                    resetDayFlagsAndRefresh();
                }

            }
        });
        // Day 27 box, same write-then-recount order.
        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {

                prefsEditor06.putBoolean("Plan2dia27", checked);
                prefsEditor06.apply();

                if ( checked ) {
                    loadDayFlagsAndRefresh();
                } else {
                    resetDayFlagsAndRefresh();
                }

            }
        });
        // Day 28 box; checking it when every other day is done makes the recount show 100 and 0
        // days left.
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {

                prefsEditor07.putBoolean("Plan2dia28", checked);
                prefsEditor07.apply();

                if ( checked ) {
                    loadDayFlagsAndRefresh();
                } else {
                    resetDayFlagsAndRefresh();
                }

            }
        });

        // Sets every counter from its flag so the fields match storage once the view is built; the
        // on-screen totals are not recomputed here, only when a box changes.
        if (prefs.getBoolean("Plan2dia01", false)){ day01Done = 1; }else{  day01Done = 0; }
        if (prefs.getBoolean("Plan2dia02", false)){ day02Done = 1; }else{  day02Done = 0; }
        if (prefs.getBoolean("Plan2dia03", false)){ day03Done = 1; }else{  day03Done = 0; }
        if (prefs.getBoolean("Plan2dia04", false)){ day04Done = 1; }else{  day04Done = 0; }
        if (prefs.getBoolean("Plan2dia05", false)){ day05Done = 1; }else{  day05Done = 0; }
        if (prefs.getBoolean("Plan2dia06", false)){ day06Done = 1; }else{  day06Done = 0; }
        if (prefs.getBoolean("Plan2dia07", false)){ day07Done = 1; }else{  day07Done = 0; }
        if (prefs.getBoolean("Plan2dia08", false)){ day08Done = 1; }else{  day08Done = 0; }
        if (prefs.getBoolean("Plan2dia09", false)){ day09Done = 1; }else{  day09Done = 0; }
        if (prefs.getBoolean("Plan2dia10", false)){ day10Done = 1; }else{  day10Done = 0; }
        if (prefs.getBoolean("Plan2dia11", false)){ day11Done = 1; }else{  day11Done = 0; }
        if (prefs.getBoolean("Plan2dia12", false)){ day12Done = 1; }else{  day12Done = 0; }
        if (prefs.getBoolean("Plan2dia13", false)){ day13Done = 1; }else{  day13Done = 0; }
        if (prefs.getBoolean("Plan2dia14", false)){ day14Done = 1; }else{  day14Done = 0; }
        if (prefs.getBoolean("Plan2dia15", false)){ day15Done = 1; }else{  day15Done = 0; }
        if (prefs.getBoolean("Plan2dia16", false)){ day16Done = 1; }else{  day16Done = 0; }
        if (prefs.getBoolean("Plan2dia17", false)){ day17Done = 1; }else{  day17Done = 0; }
        if (prefs.getBoolean("Plan2dia18", false)){ day18Done = 1; }else{  day18Done = 0; }
        if (prefs.getBoolean("Plan2dia19", false)){ day19Done = 1; }else{  day19Done = 0; }
        if (prefs.getBoolean("Plan2dia20", false)){ day20Done = 1; }else{  day20Done = 0; }
        if (prefs.getBoolean("Plan2dia21", false)){ day21Done = 1; }else{  day21Done = 0; }
        if (prefs.getBoolean("Plan2dia22", false)){ day22Done = 1; }else{  day22Done = 0; }
        if (prefs.getBoolean("Plan2dia23", false)){ day23Done = 1; }else{  day23Done = 0; }
        if (prefs.getBoolean("Plan2dia24", false)){ day24Done = 1; }else{  day24Done = 0; }
        if (prefs.getBoolean("Plan2dia25", false)){ day25Done = 1; }else{  day25Done = 0; }
        if (prefs.getBoolean("Plan2dia26", false)){ day26Done = 1; }else{  day26Done = 0; }
        if (prefs.getBoolean("Plan2dia27", false)){ day27Done = 1; }else{  day27Done = 0; }
        if (prefs.getBoolean("Plan2dia28", false)){ day28Done = 1; }else{  day28Done = 0; }

        // Returns the chosen layout, which may be a second inflation that replaced the first.
        return root;
    }
    /**
     * Handles all seven rows: shows an ad if due, then constructs the dialog or workout for the
     * pressed row with the fragment's context.
     */
    @Override
    public void onClick(View view) {
        showAdIfNotSubscribed();
        // Here a missing 4Dias flag reads true, unlike in onCreateView, so with no flags stored
        // the 4-day choices apply, matching layout a shown by default.
        boolean[] dias4 = {prefs.getBoolean("4Dias", true)};
        boolean[] dias5 = {prefs.getBoolean("5Dias", false)};
        boolean[] dias6 = {prefs.getBoolean("6Dias", false)};

        // The 4-day switch stands apart from the 5/6-day chain below; the 6-day switch runs only
        // when the 5-day flag is false.
        if (dias4[0]) {
            switch (view.getId()) {
                case R.id.Button01:
                    new PlanDialog(getContext());
                    break;
                case R.id.Button02:
                    new PlanChoiceDialog(getContext());
                    break;
                case R.id.Button03:
                    new PlanesDialog(getContext());
                    break;
                case R.id.Button04:
                    // Fully qualified because a different PlanesDialog class is imported and used
                    // for row 3.
                    new app.ui.planes2.PlanesDialog(getContext());
                    break;
                case R.id.Button05:
                    // In the 4-day plan rows 5 to 7 all open Day07Workout.
                    new Day07Workout(getContext());
                    break;
                case R.id.Button06:
                    new Day07Workout(getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }
        } if (dias5[0]) {
            // Rows 1 to 4 open the same four dialogs as in the 4-day plan.
            switch (view.getId()) {
                case R.id.Button01:
                    new PlanDialog(getContext());
                    break;
                case R.id.Button02:
                    new PlanChoiceDialog(getContext());
                    break;
                case R.id.Button03:
                    new PlanesDialog(getContext());
                    break;
                case R.id.Button04:
                    new app.ui.planes2.PlanesDialog(getContext());
                    break;
                case R.id.Button05:
                    // In the 5-day plan row 5 opens Plan2Dialog; rows 6 and 7 open Day07Workout.
                    new Plan2Dialog(getContext());
                    break;
                case R.id.Button06:
                    new Day07Workout(getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }
        }
        else if (dias6[0]) {
            // Reached only when the 5-day flag is false and the 6-day flag is true.
            switch (view.getId()) {
                case R.id.Button01:
                    new PlanDialog(getContext());
                    break;
                case R.id.Button02:
                    new PlanChoiceDialog(getContext());
                    break;
                case R.id.Button03:
                    new PlanesDialog(getContext());
                    break;
                case R.id.Button04:
                    new app.ui.planes2.PlanesDialog(getContext());
                    break;
                case R.id.Button05:
                    new Plan2Dialog(getContext());
                    break;
                case R.id.Button06:
                    // Only the 6-day plan gives row 6 its own dialog, PlanTypeDialog.
                    new PlanTypeDialog(getContext());
                    break;
                case R.id.Button07:
                    // Row 7 opens Day07Workout in all three plans.
                    new Day07Workout(getContext());
                    break;
            }
        }
    }
}
