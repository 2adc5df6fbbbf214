/*
 * Renders one week of a 28-day plan as seven tappable rows with completion checkboxes, and picks
 * one of three layouts from the 4Dias, 5Dias and 6Dias flags in the Plan01 preferences. Each
 * checkbox saves its own day flag, Plan1dia08 through Plan1dia14, and then calls markCheckedDays
 * or clearUncheckedDays. Those methods recount all 28 day flags, push the percentage and remaining
 * days into Plan1Act's static views, and store them as Plan1Percent and Plan1Dias. A tap on a row
 * may first show a preloaded interstitial ad, unless a subscription flag is set in the MyPrf2023_1
 * preferences, and then constructs the dialog that the current day-count flag assigns to that row.
 * onCreateView must run before the recount methods or onClick, since it sets prefs, editor and
 * editor2 and starts the first ad load.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1;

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

import app.plans.plan1.Plan1OptionsDialog;
import plan1.Plan1Dialog;
import planone.PlanOneDialog;
import app.plan01.Plan01Dialog;
import app.ui.planes.Day07Workout;
import app.plan1dialog.Plan1SelectDialog;

/**
 * Implements View.OnClickListener itself, so one onClick serves all seven rows and dispatches on
 * the clicked view's id.
 */
public class Plan1Fragment2 extends Fragment implements View.OnClickListener {

    /**
     * Row containers for the seven days; each gets this fragment as its click listener in
     * onCreateView, and their ids are what onClick switches on.
     */
    LinearLayout button01, button02, button03, button04, button05, button06, button07;
    /**
     * One 0-or-1 counter per plan day, covering all 28 days rather than just this week, so their
     * sum is the number of completed days across the whole plan.
     */
    int day01Done=0, day02Done=0, day03Done=0, day04Done=0, day05Done=0,
            day06Done=0, day07Done=0, day08Done=0, day09Done=0, day10Done=0,
            day11Done=0, day12Done=0, day13Done=0, day14Done=0,day15Done=0,
            day16Done=0, day17Done=0, day18Done=0, day19Done=0,day20Done=0,
            day21Done=0, day22Done=0, day23Done=0, day24Done=0,day25Done=0,
            day26Done=0, day27Done=0, day28Done=0;
    /**
     * Completion markers for the week's rows, bound in order to day keys Plan1dia08 through
     * Plan1dia14.
     */
    CircleCheckBox checkBox01, checkBox02, checkBox03, checkBox04,
            checkBox05, checkBox06, checkBox07;
    /**
     * The Plan01 preferences, which hold the day flags, the day-count choice and the stored
     * progress; assigned in onCreateView and read by onClick and the recount methods, while the ad
     * and subscription helpers use getPrefs instead.
     */
    SharedPreferences prefs;
    /**
     * Writer for the remaining-days count Plan1Dias; it is null until onCreateView runs, so the
     * recount methods must not be reached earlier.
     */
    SharedPreferences.Editor editor = null;
    /**
     * Writer for the completion percentage Plan1Percent, with the same null-until-onCreateView
     * rule as editor.
     */
    SharedPreferences.Editor editor2 = null;


    /**
     * The loaded ad waiting to be shown; it is null while a load is pending, after a failed load,
     * or right after one has been shown, and it is written from the load callback.
     */
    private InterstitialAd interstitial;

    /**
     * Subscription flags live in a separate MyPrf2023_1 file, not in the Plan01 preferences held
     * by prefs; getActivity() must be non-null, so this works only while the fragment is attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().
                getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Shows an ad only when none of the four subscription flags is true and an ad has finished
     * loading; otherwise the click goes on with no ad and no new load.
     */
    private void showInterstitialIfNeeded() {
        if (!isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY) &&
                !isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY) &&
                !isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME) &&
                !isExtraFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitial != null) {
                interstitial.show(getActivity());
                // Clearing the reference before loading keeps the same ad from being shown twice;
                // the field stays null until the new load's callback fills it.
                interstitial = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Requests one interstitial for the ad unit id in the string resources; the result arrives
     * asynchronously and only through the callback below.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves no ad, so later clicks skip showing one until
                        // another load is started.
                        interstitial = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Kept for the next row tap, where showInterstitialIfNeeded shows it and
                        // then clears the field.
                        interstitial = interstitialAd;
                    }
                });
    }

    /**
     * Builds the week view, wires the rows and checkboxes, and seeds the 28 counters from the
     * stored flags; it also assigns the shared prefs and editors that the other methods depend on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int w = R.layout.fragment_planes_w_a;
        int w2 = R.layout.fragment_planes_w_b;
        int w3 = R.layout.fragment_planes_w_c;

        // Inflated up front with the four-day layout so that a view exists even when none of the
        // three day-count flags is stored; the branches below may replace it.
        View view = inflater.inflate(w, container, false);

        //  Interstitial
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadNextInterstitial();

        prefs = getActivity().getSharedPreferences(
                "Plan01",Context.MODE_PRIVATE);

        boolean b01dia = prefs.getBoolean("4Dias", false );
        boolean b02dia = prefs.getBoolean("5Dias", false );
        boolean b03dia = prefs.getBoolean("6Dias", false );

        // The first true flag wins, so 4Dias beats 5Dias, which beats 6Dias; with 4Dias true the
        // same layout is inflated again and replaces the first view.
        if ( b01dia == true ) {
            view = inflater.inflate(w, container, false);
        }
        else if (b02dia == true) {
            view = inflater.inflate(w2, container, false);
        }
        else if ( b03dia == true) {
            view = inflater.inflate(w3, container, false);
        }

        // Every layout chosen above must contain Button01 through Button07 and the seven checkbox
        // ids, or findViewById returns null and the next call on it throws.
        button01 = view.findViewById(R.id.Button01);
        button01.setOnClickListener(this);
        button02 = view.findViewById(R.id.Button02);
        button02.setOnClickListener(this);
        button03 = view.findViewById(R.id.Button03);
        button03.setOnClickListener(this);
        button04 = view.findViewById(R.id.Button04);
        button04.setOnClickListener(this);
        button05 = view.findViewById(R.id.Button05);
        button05.setOnClickListener(this);
        button06 = view.findViewById(R.id.Button06);
        button06.setOnClickListener(this);
        button07 = view.findViewById(R.id.Button07);
        button07.setOnClickListener(this);

        checkBox01 = view.findViewById(R.id.circle_check_box_01);
        checkBox02 = view.findViewById(R.id.circle_check_box_02);
        checkBox03 = view.findViewById(R.id.circle_check_box_03);
        checkBox04 = view.findViewById(R.id.circle_check_box_04);
        checkBox05 = view.findViewById(R.id.circle_check_box_05);
        checkBox06 = view.findViewById(R.id.circle_check_box_06);
        checkBox07 = view.findViewById(R.id.circle_check_box_07);

        // Only this week's seven flags, days 8 to 14, set the initial checkbox state.
        boolean check_dia08 = prefs.getBoolean("Plan1dia08", false );
        boolean check_dia09 = prefs.getBoolean("Plan1dia09", false );
        boolean check_dia10 = prefs.getBoolean("Plan1dia10", false );
        boolean check_dia11 = prefs.getBoolean("Plan1dia11", false );
        boolean check_dia12 = prefs.getBoolean("Plan1dia12", false );
        boolean check_dia13 = prefs.getBoolean("Plan1dia13", false );
        boolean check_dia14 = prefs.getBoolean("Plan1dia14", false );

        // Checked states are applied before any listener is attached, so restoring them does not
        // write preferences or recount progress.
        checkBox01.setChecked(check_dia08);
        checkBox02.setChecked(check_dia09);
        checkBox03.setChecked(check_dia10);
        checkBox04.setChecked(check_dia11);
        checkBox05.setChecked(check_dia12);
        checkBox06.setChecked(check_dia13);
        checkBox07.setChecked(check_dia14);

        // One editor per checkbox, and each puts only its own key; editor and editor2 are kept as
        // fields for the recount methods.
        SharedPreferences.Editor editorDia08 = prefs.edit();
        SharedPreferences.Editor editorDia09 = prefs.edit();
        SharedPreferences.Editor editorDia10 = prefs.edit();
        SharedPreferences.Editor editorDia11 = prefs.edit();
        SharedPreferences.Editor editorDia12 = prefs.edit();
        SharedPreferences.Editor editorDia13 = prefs.edit();
        SharedPreferences.Editor editorDia14 = prefs.edit();
        editor2 = prefs.edit();
        editor = prefs.edit();

        // apply() updates the in-memory preferences at once, so the recount called next already
        // sees the new flag; checking calls markCheckedDays and unchecking calls
        // clearUncheckedDays, and both end with the same result.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editorDia08.putBoolean("Plan1dia08", checked);
                editorDia08.apply();
                if (checked) {markCheckedDays();}
                else {clearUncheckedDays();}
            }
        });

        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editorDia09.putBoolean("Plan1dia09", checked);
                editorDia09.apply();
                if (checked) {markCheckedDays();}
                else {clearUncheckedDays();}
            }
        });

        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editorDia10.putBoolean("Plan1dia10", checked);
                editorDia10.apply();
                if (checked) {markCheckedDays();}
                else {clearUncheckedDays();}
            }
        });

        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editorDia11.putBoolean("Plan1dia11", checked);
                editorDia11.apply();
                if (checked) {markCheckedDays();}
                else {clearUncheckedDays();}
            }
        });

        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editorDia12.putBoolean("Plan1dia12", checked);
                editorDia12.apply();
                if (checked) {markCheckedDays();}
                else {clearUncheckedDays();}
            }
        });

        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editorDia13.putBoolean("Plan1dia13", checked);
                editorDia13.apply();
                if (checked) {markCheckedDays();}
                else {clearUncheckedDays();}
            }
        });

        // Last box of the week, Plan1dia14; the other boxes follow the same write-then-recount
        // order with their own keys.
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editorDia14.putBoolean("Plan1dia14", checked);
                editorDia14.apply();
                if (checked) {markCheckedDays();}
                else {clearUncheckedDays();}
            }
        });

        // Counters start from all 28 stored flags, not only this week's, so they reflect the whole
        // plan; the recount methods later rebuild every counter from preferences anyway.
        if (prefs.getBoolean("Plan1dia01", false)) {day01Done = 1;}
        else {day01Done = 0;}

        if (prefs.getBoolean("Plan1dia02", false)) {day02Done = 1;}
        else {day02Done = 0;}

        if (prefs.getBoolean("Plan1dia03", false)) {day03Done = 1;}
        else {day03Done = 0;}

        if (prefs.getBoolean("Plan1dia04", false)) {day04Done = 1;}
        else {day04Done = 0;}

        if (prefs.getBoolean("Plan1dia05", false)) {day05Done = 1;}
        else {day05Done = 0;}

        if (prefs.getBoolean("Plan1dia06", false)) {day06Done = 1;}
        else {day06Done = 0;}

        if (prefs.getBoolean("Plan1dia07", false)) {day07Done = 1;}
        else {day07Done = 0;}

        if (prefs.getBoolean("Plan1dia08", false)) {day08Done = 1;}
        else {day08Done = 0;}

        if (prefs.getBoolean("Plan1dia09", false)) {day09Done = 1;}
        else {day09Done = 0;}

        if (prefs.getBoolean("Plan1dia10", false)) {day10Done = 1;}
        else {day10Done = 0;}

        if (prefs.getBoolean("Plan1dia11", false)) {day11Done = 1;}
        else {day11Done = 0;}

        if (prefs.getBoolean("Plan1dia12", false)) {day12Done = 1;}
        else {day12Done = 0;}

        if (prefs.getBoolean("Plan1dia13", false)) {day13Done = 1;}
        else {day13Done = 0;}

        if (prefs.getBoolean("Plan1dia14", false)) {day14Done = 1;}
        else {day14Done = 0;}

        if (prefs.getBoolean("Plan1dia15", false)) {day15Done = 1;}
        else {day15Done = 0;}

        if (prefs.getBoolean("Plan1dia16", false)) {day16Done = 1;}
        else {day16Done = 0;}

        if (prefs.getBoolean("Plan1dia17", false)) {day17Done = 1;}
        else {day17Done = 0;}

        if (prefs.getBoolean("Plan1dia18", false)) {day18Done = 1;}
        else {day18Done = 0;}

        if (prefs.getBoolean("Plan1dia19", false)) {day19Done = 1;}
        else {day19Done = 0;}

        if (prefs.getBoolean("Plan1dia20", false)) {day20Done = 1;}
        else {day20Done = 0;}

        if (prefs.getBoolean("Plan1dia21", false)) {day21Done = 1;}
        else {day21Done = 0;}

        if (prefs.getBoolean("Plan1dia22", false)) {day22Done = 1;}
        else {day22Done = 0;}

        if (prefs.getBoolean("Plan1dia23", false)) {day23Done = 1;}
        else {day23Done = 0;}

        if (prefs.getBoolean("Plan1dia24", false)) {day24Done = 1;}
        else {day24Done = 0;}

        if (prefs.getBoolean("Plan1dia25", false)) {day25Done = 1;}
        else {day25Done = 0;}

        if (prefs.getBoolean("Plan1dia26", false)) {day26Done = 1;}
        else {day26Done = 0;}

        if (prefs.getBoolean("Plan1dia27", false)) {day27Done = 1;}
        else {day27Done = 0;}

        // Plan1dia28 is the last key read; no key beyond it is counted anywhere in this class.
        if (prefs.getBoolean("Plan1dia28", false)) {day28Done = 1;}
        else {day28Done = 0;}

        return view;
    }

    /**
     * Reads the given key from the MyPrf2023_1 file and returns false when the key is absent.
     */
    public boolean isExtraFlagSet(String flagKey) {
        return getPrefs().getBoolean(flagKey, false);
    }

    /**
     * Same lookup as isExtraFlagSet; showInterstitialIfNeeded uses this one for the monthly,
     * yearly and lifetime keys and isExtraFlagSet for the active key.
     */
    public boolean isSubscriptionFlagSet(String flagKey) {
        return getPrefs().getBoolean(flagKey, false);
    }

    /**
     * Sets every counter to 1, then to 0 every counter whose day flag is now false, then
     * recomputes and stores progress.
     */
    public void clearUncheckedDays() {
        // Resetting all counters to 1 first means each one ends equal to its stored flag after the
        // checks below, so nothing from earlier state survives.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 1;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 1;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 1;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 1;
        // A missing key counts as not done because of the false default.
        if (!prefs.getBoolean("Plan1dia01", false)) {day01Done = 0;}
        if (!prefs.getBoolean("Plan1dia02", false)) {day02Done = 0;}
        if (!prefs.getBoolean("Plan1dia03", false)) {day03Done = 0;}
        if (!prefs.getBoolean("Plan1dia04", false)) {day04Done = 0;}
        if (!prefs.getBoolean("Plan1dia05", false)) {day05Done = 0;}
        if (!prefs.getBoolean("Plan1dia06", false)) {day06Done = 0;}
        if (!prefs.getBoolean("Plan1dia07", false)) {day07Done = 0;}
        if (!prefs.getBoolean("Plan1dia08", false)) {day08Done = 0;}
        if (!prefs.getBoolean("Plan1dia09", false)) {day09Done = 0;}
        if (!prefs.getBoolean("Plan1dia10", false)) {day10Done = 0;}
        if (!prefs.getBoolean("Plan1dia11", false)) {day11Done = 0;}
        if (!prefs.getBoolean("Plan1dia12", false)) {day12Done = 0;}
        if (!prefs.getBoolean("Plan1dia13", false)) {day13Done = 0;}
        if (!prefs.getBoolean("Plan1dia14", false)) {day14Done = 0;}
        if (!prefs.getBoolean("Plan1dia15", false)) {day15Done = 0;}
        if (!prefs.getBoolean("Plan1dia16", false)) {day16Done = 0;}
        if (!prefs.getBoolean("Plan1dia17", false)) {day17Done = 0;}
        if (!prefs.getBoolean("Plan1dia18", false)) {day18Done = 0;}
        if (!prefs.getBoolean("Plan1dia19", false)) {day19Done = 0;}
        if (!prefs.getBoolean("Plan1dia20", false)) {day20Done = 0;}
        if (!prefs.getBoolean("Plan1dia21", false)) {day21Done = 0;}
        if (!prefs.getBoolean("Plan1dia22", false)) {day22Done = 0;}
        if (!prefs.getBoolean("Plan1dia23", false)) {day23Done = 0;}
        if (!prefs.getBoolean("Plan1dia24", false)) {day24Done = 0;}
        if (!prefs.getBoolean("Plan1dia25", false)) {day25Done = 0;}
        if (!prefs.getBoolean("Plan1dia26", false)) {day26Done = 0;}
        if (!prefs.getBoolean("Plan1dia27", false)) {day27Done = 0;}
        if (!prefs.getBoolean("Plan1dia28", false)) {day28Done = 0;}

        // Sum of 28 zero-or-one counters, so it ranges from 0 to 28; it is held as a double so the
        // percentage division below is not integer division.
        double days_completed = day01Done + day02Done +  day03Done + day04Done + day05Done +
                day06Done + day07Done + day08Done + day09Done + day10Done +
                day11Done + day12Done + day13Done + day14Done + day15Done +
                day16Done + day17Done + day18Done + day19Done + day20Done +
                day21Done + day22Done + day23Done + day24Done + day25Done +
                day26Done + day27Done + day28Done;
        // 28 días sumados

        double percent_complete = 100 * days_completed / 28;
        // Worked example: with 10 days done, the percentage is 100 * 10 / 28 = 35.71... and the
        // remaining count is 28 - 10 = 18.
        double missing_days_data = 28 - days_completed;

        // The cast truncates, so the bar gets 35 for 35.71, while the text formatted below rounds
        // to 36.
        Plan1Act.progressBar.setProgress(((int)percent_complete));
        // %.0f rounds to a whole number with no decimals; the remaining-days value is already
        // whole, so it prints unchanged.
        String dd = String.format ("%.0f", percent_complete);
        String dc = String.format ("%.0f", missing_days_data);
        // Writes into static views owned by Plan1Act, which must already be set when a checkbox
        // changes.
        Plan1Act.percentText.setText(dd);
        Plan1Act.remainingDaysText.setText(dc);

        // The stored percentage is the truncated value, 35 in the example, not the displayed 36.
        editor2.putInt("Plan1Percent", (int)percent_complete);
        editor2.apply();
        editor.putInt("Plan1Dias", (int)missing_days_data);
        editor.apply();
    }

    /**
     * Sets every counter to 0, then to 1 every counter whose day flag is now true, then recomputes
     * and stores progress the same way as clearUncheckedDays.
     */
    public void markCheckedDays() {
        // Mirror of clearUncheckedDays: start from 0 and raise to 1 only the counters whose flags
        // are true, which gives the same counters.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 0;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 0;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 0;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 0;
        if (prefs.getBoolean("Plan1dia01", false)) {day01Done = 1;}
        if (prefs.getBoolean("Plan1dia02", false)) {day02Done = 1;}
        if (prefs.getBoolean("Plan1dia03", false)) {day03Done = 1;}
        if (prefs.getBoolean("Plan1dia04", false)) {day04Done = 1;}
        if (prefs.getBoolean("Plan1dia05", false)) {day05Done = 1;}
        if (prefs.getBoolean("Plan1dia06", false)) {day06Done = 1;}
        if (prefs.getBoolean("Plan1dia07", false)) {day07Done = 1;}
        if (prefs.getBoolean("Plan1dia08", false)) {day08Done = 1;}
        if (prefs.getBoolean("Plan1dia09", false)) {day09Done = 1;}
        if (prefs.getBoolean("Plan1dia10", false)) {day10Done = 1;}
        if (prefs.getBoolean("Plan1dia11", false)) {day11Done = 1;}
        if (prefs.getBoolean("Plan1dia12", false)) {day12Done = 1;}
        if (prefs.getBoolean("Plan1dia13", false)) {day13Done = 1;}
        if (prefs.getBoolean("Plan1dia14", false)) {day14Done = 1;}
        if (prefs.getBoolean("Plan1dia15", false)) {day15Done = 1;}
        if (prefs.getBoolean("Plan1dia16", false)) {day16Done = 1;}
        if (prefs.getBoolean("Plan1dia17", false)) {day17Done = 1;}
        if (prefs.getBoolean("Plan1dia18", false)) {day18Done = 1;}
        if (prefs.getBoolean("Plan1dia19", false)) {day19Done = 1;}
        if (prefs.getBoolean("Plan1dia20", false)) {day20Done = 1;}
        if (prefs.getBoolean("Plan1dia21", false)) {day21Done = 1;}
        if (prefs.getBoolean("Plan1dia22", false)) {day22Done = 1;}
        if (prefs.getBoolean("Plan1dia23", false)) {day23Done = 1;}
        if (prefs.getBoolean("Plan1dia24", false)) {day24Done = 1;}
        if (prefs.getBoolean("Plan1dia25", false)) {day25Done = 1;}
        if (prefs.getBoolean("Plan1dia26", false)) {day26Done = 1;}
        if (prefs.getBoolean("Plan1dia27", false)) {day27Done = 1;}
        if (prefs.getBoolean("Plan1dia28", false)) {day28Done = 1;}

        // Same 0-to-28 sum as in clearUncheckedDays.
        double days_completed = day01Done + day02Done +  day03Done + day04Done + day05Done +
                day06Done + day07Done + day08Done + day09Done + day10Done +
                day11Done + day12Done + day13Done + day14Done + day15Done +
                day16Done + day17Done + day18Done + day19Done + day20Done +
                day21Done + day22Done + day23Done + day24Done + day25Done +
                day26Done + day27Done + day28Done;
        // 28 días sumados

        double percent_complete = 100 * days_completed / 28;
        // With all 28 flags true this is 0 and the percentage is exactly 100, so bar, text and
        // stored value all agree.
        double missing_days_data = 28 - days_completed;

        // Same display update as in clearUncheckedDays, including the truncated bar value against
        // the rounded text.
        Plan1Act.progressBar.setProgress(((int)percent_complete));
        String dd = String.format ("%.0f", percent_complete);
        String dc = String.format ("%.0f", missing_days_data);
        Plan1Act.percentText.setText(dd);
        Plan1Act.remainingDaysText.setText(dc);

        // Plan1Percent and Plan1Dias are overwritten on every toggle, so they match the latest
        // recount.
        editor2.putInt("Plan1Percent", (int)percent_complete);
        editor2.apply();
        editor.putInt("Plan1Dias", (int)missing_days_data);
        editor.apply();
    }

    /**
     * Handles taps on all seven rows: it may show an ad first, then constructs the dialog that the
     * day-count setting and the row id select.
     */
    @Override
    public void onClick(View v) {
        showInterstitialIfNeeded();

        // 4Dias defaults to true here, so when no day-count flag is stored the four-day mapping is
        // used, which matches the four-day layout kept by onCreateView.
        boolean[] b01dia = {prefs.getBoolean("4Dias", true )};
        boolean[] b02dia = {prefs.getBoolean("5Dias", false )};
        boolean[] b03dia = {prefs.getBoolean("6Dias", false )};
            // In the four-day mapping, rows 5 to 7 all construct Day07Workout.
            if (b01dia[0] == true) {
                switch (v.getId()) {
                    case R.id.Button01:
                        new Plan1OptionsDialog(getContext());
                        break;
                    case R.id.Button02:
                        new Plan1Dialog(getContext());
                        break;
                    case R.id.Button03:
                        new PlanOneDialog(getContext());
                        break;
                    case R.id.Button04:
                        new Plan01Dialog(getContext());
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
                    // Ids outside the seven rows construct nothing.
                    default:
                        break;
                }
            }
            // The five-day mapping differs from the four-day one only in row 5, which constructs
            // Plan1SelectDialog.
            if (b02dia[0] == true) {
                switch (v.getId()) {
                    case R.id.Button01:
                        new Plan1OptionsDialog(getContext());
                        break;
                    case R.id.Button02:
                        new Plan1Dialog(getContext());
                        break;
                    case R.id.Button03:
                        new PlanOneDialog(getContext());
                        break;
                    case R.id.Button04:
                        new Plan01Dialog(getContext());
                        break;
                    case R.id.Button05:
                        new Plan1SelectDialog(getContext());
                        break;
                    case R.id.Button06:
                        new Day07Workout(getContext());
                        break;
                    case R.id.Button07:
                        new Day07Workout(getContext());
                        break;
                    default:
                        break;
                }
            } else if (b03dia[0] == true) {
                // 6Dias is checked only when 5Dias is false.
                switch (v.getId()) {
                    case R.id.Button01:
                        new Plan1OptionsDialog(getContext());
                        break;
                    case R.id.Button02:
                        new Plan1Dialog(getContext());
                        break;
                    case R.id.Button03:
                        new PlanOneDialog(getContext());
                        break;
                    case R.id.Button04:
                        new Plan01Dialog(getContext());
                        break;
                    case R.id.Button05:
                        new Plan1SelectDialog(getContext());
                        break;
                    case R.id.Button06:
                        // Row 6 here uses app.plan1.Plan1Dialog, a different class from the
                        // imported plan1.Plan1Dialog that row 2 constructs.
                        new app.plan1.Plan1Dialog(getContext());
                        break;
                    case R.id.Button07:
                        // Row 7 constructs Day07Workout in all three mappings.
                        new Day07Workout(getContext());
                        break;
                    default:
                        break;
                }
            }
    }
}
