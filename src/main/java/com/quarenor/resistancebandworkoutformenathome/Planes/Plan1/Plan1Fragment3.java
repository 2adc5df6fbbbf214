/*
 * Shows seven day buttons and seven check circles for days 22 to 28 of a 28-day plan, in one of
 * three layouts chosen from stored weekly-frequency flags. Ticking or clearing a circle saves that
 * day's flag, recounts all 28 stored day flags, pushes the percent done and days left into static
 * views on Plan1Act, and saves both numbers. Clicking a button may first show an interstitial ad,
 * unless a subscription flag is stored, and then constructs a dialog picked by the button and the
 * frequency flag. onCreateView must run first, because it sets the prefs and editor fields that
 * the listeners and recount methods read; the loader callbacks and the click path share the
 * interstitialAd field.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import app.plan01.Plan01Dialog;
import plan1.Plan1Dialog;
import app.plan1dialog.Plan1SelectDialog;
import app.plans.plan1.Plan1OptionsDialog;
import app.ui.planes.Day07Workout;
import planone.PlanOneDialog;
import com.google.android.gms.ads.LoadAdError;

public class Plan1Fragment3 extends Fragment implements View.OnClickListener {
    /**
     * The field is null until the callback b stores a value, and the callback taking LoadAdError resets it
     * to null. It is read only in showAdIfNotSubscribed, so clicks before either callback runs
     * skip the call.
     */
    private InterstitialAd interstitialAd;

    /**
     * Each button must exist in every layout onCreateView may inflate, because they are used
     * without a null check.
     */
    LinearLayout button01, button02, button03, button04, button05, button06, button07;
    /**
     * Circle 0N stands for day 21+N, so checkBox03 reads and writes "Plan1dia24".
     */
    CircleCheckBox checkBox01, checkBox02, checkBox03, checkBox04, checkBox05, checkBox06, checkBox07;
    /**
     * Each counter holds 0 or 1 and mirrors the stored key with the same number; days 01 to 21 are
     * read here but never written by this fragment.
     */
    int day01 = 0,day02=0,day03=0,
            day04=0,day05=0,day06=0,day07=0,
            day08=0,day09=0,day10=0,day11=0,
            day12=0,day13=0,day14=0,day15=0,
            day16=0,day17=0,day18=0,day19=0,
            day20=0,day21=0,day22=0,day23=0,
            day24=0,day25=0,day26=0,day27=0,day28=0;
    /**
     * Holds the "Plan01" file, which stores day flags, frequency flags and saved progress; it is
     * assigned in onCreateView.
     */
    SharedPreferences prefs;
    /**
     * Created in onCreateView; both recount methods write through it, so they must not run before
     * the view exists.
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor daysEditor = null;
    /**
     * The concatenation yields one fixed file name, separate from "Plan01", and only the
     * subscription flags are read from it.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf" + 2023+"_"+1, Context.MODE_PRIVATE);
    }
    private void showAdIfNotSubscribed() {
        // Short-circuit evaluation stops at the first stored true flag, and a missing key counts
        // as false, so a fresh install counts as unpaid.
        boolean isPaid = isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE);
        if (!isPaid && interstitialAd != null) {
            interstitialAd.show(getActivity());
            // Clearing the field before reloading means a second click during the reload skips the
            // show instead of showing the same ad again.
            interstitialAd = null;
            loadNextInterstitial();
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous, so the field is only filled once onAdLoaded runs, and it stays
        // null after a failure until the next successful load.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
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
     * Reads from the subscription file with false as the default; isPrefSet below reads the same
     * way, so the two give the same answer for any key.
     */
    public boolean isPrefEnabled(String key) {
        SharedPreferences shp = getPrefs();
        return shp.getBoolean(key, false);
    }
    public boolean isPrefSet(String key) {
        SharedPreferences shp = getPrefs();
        return shp.getBoolean(key, false);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This first layout is what stays in use when none of the three frequency flags is true.
        View view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Load the interstitial ad
        loadNextInterstitial();

        prefs = getActivity().getSharedPreferences("Plan01", Context.MODE_PRIVATE);

        // Flags are tested in order and the first true one wins; for example, with "4Dias" false
        // and "5Dias" true, layout b is used and "6Dias" is never read.
        Boolean plan1WeekWork = prefs.getBoolean("4Dias", false);
        if (plan1WeekWork) {
            // This inflates the same layout as the default, replacing the view created above.
            view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else {
            Boolean plan1_5Work = prefs.getBoolean("5Dias", false);
            if (plan1_5Work) {
                view = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
            } else {
                Boolean plan1_6Work = prefs.getBoolean("6Dias", false);
                if (plan1_6Work) {
                    view = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
                }
            }
        }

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

        // Circles show the stored state before their listeners are attached.
        checkBox01.setChecked(prefs.getBoolean("Plan1dia22", false));
        checkBox02.setChecked(prefs.getBoolean("Plan1dia23", false));
        checkBox03.setChecked(prefs.getBoolean("Plan1dia24", false));
        checkBox04.setChecked(prefs.getBoolean("Plan1dia25", false));
        checkBox05.setChecked(prefs.getBoolean("Plan1dia26", false));
        checkBox06.setChecked(prefs.getBoolean("Plan1dia27", false));
        checkBox07.setChecked(prefs.getBoolean("Plan1dia28", false));

        // Each listener keeps its own editor; the locals are never reassigned, which lets the
        // anonymous classes below capture them.
        SharedPreferences.Editor checkboxEditor1 = prefs.edit();
        SharedPreferences.Editor checkboxEditor2 = prefs.edit();
        SharedPreferences.Editor checkboxEditor3 = prefs.edit();
        SharedPreferences.Editor checkboxEditor4 = prefs.edit();
        SharedPreferences.Editor checkboxEditor5 = prefs.edit();
        SharedPreferences.Editor checkboxEditor6 = prefs.edit();
        SharedPreferences.Editor checkboxEditor7 = prefs.edit();
        percentEditor = prefs.edit();
        daysEditor = prefs.edit();


        // All seven listeners follow one pattern that differs only in the key written.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkbox state change here
                checkboxEditor1.putBoolean("Plan1dia22", isChecked);
                // apply() updates the in-memory preferences at once, so the recount below already
                // sees the new value for this day.
                checkboxEditor1.apply();
                // A tick rebuilds the counters from zero and a clear rebuilds them from one; both
                // end with every counter matching its stored key.
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkbox state change here
                checkboxEditor2.putBoolean("Plan1dia23", isChecked);
                checkboxEditor2.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkbox state change here
                checkboxEditor3.putBoolean("Plan1dia24", isChecked);
                checkboxEditor3.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });
        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkbox state change here
                checkboxEditor4.putBoolean("Plan1dia25", isChecked);
                checkboxEditor4.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });
        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkbox state change here
                checkboxEditor5.putBoolean("Plan1dia26", isChecked);
                checkboxEditor5.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });
        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkbox state change here
                checkboxEditor6.putBoolean("Plan1dia27", isChecked);
                checkboxEditor6.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Handle checkbox state change here
                checkboxEditor7.putBoolean("Plan1dia28", isChecked);
                checkboxEditor7.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        //Load the diasHechos to add up
        if (prefs.getBoolean("Plan1dia01",  false)) {day01 = 1;}
        else{day01 = 0;}
        if (prefs.getBoolean("Plan1dia02",  false)) {day02 = 1;}
        else{day02 = 0;}
        if (prefs.getBoolean("Plan1dia03",  false)) {day03 = 1;}
        else{day03 = 0;}
        if (prefs.getBoolean("Plan1dia04",  false)) {day04 = 1;}
        else{day04 = 0;}
        if (prefs.getBoolean("Plan1dia05",  false)) {day05 = 1;}
        else{day05 = 0;}
        if (prefs.getBoolean("Plan1dia06",  false)) {day06 = 1;}
        else{day06 = 0;}
        if (prefs.getBoolean("Plan1dia07",  false)) {day07 = 1;}
        else{day07 = 0;}
        if (prefs.getBoolean("Plan1dia08",  false)) {day08 = 1;}
        else{day08 = 0;}
        if (prefs.getBoolean("Plan1dia09",  false)) {day09 = 1;}
        else{day09 = 0;}
        if (prefs.getBoolean("Plan1dia10",  false)) {day10 = 1;}
        else{day10 = 0;}
        if (prefs.getBoolean("Plan1dia11",  false)) {day11 = 1;}
        else{day11 = 0;}
        if (prefs.getBoolean("Plan1dia12",  false)) {day12 = 1;}
        else{day12 = 0;}
        if (prefs.getBoolean("Plan1dia13",  false)) {day13 = 1;}
        else{day13 = 0;}
        if (prefs.getBoolean("Plan1dia14",  false)) {day14 = 1;}
        else{day14 = 0;}
        if (prefs.getBoolean("Plan1dia15",  false)) {day15 = 1;}
        else{day15 = 0;}
        if (prefs.getBoolean("Plan1dia16",  false)) {day16 = 1;}
        else{day16 = 0;}
        if (prefs.getBoolean("Plan1dia17",  false)) {day17 = 1;}
        else{day17 = 0;}
        if (prefs.getBoolean("Plan1dia18",  false)) {day18 = 1;}
        else{day18 = 0;}
        if (prefs.getBoolean("Plan1dia19",  false)) {day19 = 1;}
        else{day19 = 0;}
        if (prefs.getBoolean("Plan1dia20",  false)) {day20 = 1;}
        else{day20 = 0;}
        if (prefs.getBoolean("Plan1dia21",  false)) {day21 = 1;}
        else{day21 = 0;}
        // Keys 22 to 28 are the ones this fragment's own circles write.
        if (prefs.getBoolean("Plan1dia22",  false)) {day22 = 1;}
        else{day22 = 0;}
        if (prefs.getBoolean("Plan1dia23",  false)) {day23 = 1;}
        else{day23 = 0;}
        if (prefs.getBoolean("Plan1dia24",  false)) {day24 = 1;}
        else{day24 = 0;}
        if (prefs.getBoolean("Plan1dia25",  false)) {day25 = 1;}
        else{day25 = 0;}
        if (prefs.getBoolean("Plan1dia26",  false)) {day26 = 1;}
        else{day26 = 0;}
        if (prefs.getBoolean("Plan1dia27",  false)) {day27 = 1;}
        else{day27 = 0;}
        if (prefs.getBoolean("Plan1dia28",  false)) {day28 = 1;}
        else{day28 = 0;}

        // Both recount methods reload every counter from prefs before summing, so the values set
        // above do not affect their result.
        return view;
    }

    /**
     * This mirrors markCheckedDays. It first sets every counter to 1, then lowers to 0 each counter
     * whose key is false, so every counter matches its stored key, then recomputes and saves the
     * same two values.
     */
    public void clearUncheckedDays(){
        // Starting every counter at 1 means any day whose key is absent or false is lowered to 0
        // below.
        day01 = day02 = day03 = day04 = day05 = day06 = day07 = 1;
        day08 = day09 = day10 = day11 = day12 = day13 = day14 = 1;
        day15 = day16 = day17 = day18 = day19 = day20 = day21 = 1;
        day22 = day23 = day24 = day25 = day26 = day27 = day28 = 1;
        if (!prefs.getBoolean("Plan1dia01",  false)) {day01 = 0;}
        if (!prefs.getBoolean("Plan1dia02",  false)) {day02 = 0;}
        if (!prefs.getBoolean("Plan1dia03",  false)) {day03 = 0;}
        if (!prefs.getBoolean("Plan1dia04",  false)) {day04 = 0;}
        if (!prefs.getBoolean("Plan1dia05",  false)) {day05 = 0;}
        if (!prefs.getBoolean("Plan1dia06",  false)) {day06 = 0;}
        if (!prefs.getBoolean("Plan1dia07",  false)) {day07 = 0;}
        if (!prefs.getBoolean("Plan1dia08",  false)) {day08 = 0;}
        if (!prefs.getBoolean("Plan1dia09",  false)) {day09 = 0;}
        if (!prefs.getBoolean("Plan1dia10",  false)) {day10 = 0;}
        if (!prefs.getBoolean("Plan1dia11",  false)) {day11 = 0;}
        if (!prefs.getBoolean("Plan1dia12",  false)) {day12 = 0;}
        if (!prefs.getBoolean("Plan1dia13",  false)) {day13 = 0;}
        if (!prefs.getBoolean("Plan1dia14",  false)) {day14 = 0;}
        if (!prefs.getBoolean("Plan1dia15",  false)) {day15 = 0;}
        if (!prefs.getBoolean("Plan1dia16",  false)) {day16 = 0;}
        if (!prefs.getBoolean("Plan1dia17",  false)) {day17 = 0;}
        if (!prefs.getBoolean("Plan1dia18",  false)) {day18 = 0;}
        if (!prefs.getBoolean("Plan1dia19",  false)) {day19 = 0;}
        if (!prefs.getBoolean("Plan1dia20",  false)) {day20 = 0;}
        if (!prefs.getBoolean("Plan1dia21",  false)) {day21 = 0;}
        if (!prefs.getBoolean("Plan1dia22",  false)) {day22 = 0;}
        if (!prefs.getBoolean("Plan1dia23",  false)) {day23 = 0;}
        if (!prefs.getBoolean("Plan1dia24",  false)) {day24 = 0;}
        if (!prefs.getBoolean("Plan1dia25",  false)) {day25 = 0;}
        if (!prefs.getBoolean("Plan1dia26",  false)) {day26 = 0;}
        if (!prefs.getBoolean("Plan1dia27",  false)) {day27 = 0;}
        if (!prefs.getBoolean("Plan1dia28",  false)) {day28 = 0;}

        // The sum is divided by 28 whatever layout is shown; for example, 10 stored days give 100
        // × 10 / 28 ≈ 35.71.
        double pct = 100.0 * (day01 + day02 + day03 + day04 + day05 + day06 + day07 +
                day08 + day09 + day10 + day11 + day12 + day13 + day14 + day15 +
                day16 + day17 + day18 + day19 + day20 + day21 + day22 + day23 + day24 + day25 + day26 + day27 + day28) / 28.0;
        // The result always lies between 0 and 28 and is a whole number; for example, 10 done
        // leaves 18.
        double dias = 28.0 - (day01 + day02 + day03 + day04 + day05 + day06 + day07 +
                day08 + day09 + day10 + day11 + day12 + day13 + day14 + day15 +
                day16 + day17 + day18 + day19 + day20 + day21 + day22 + day23 + day24 + day25 + day26 + day27 + day28);
        // The bar and the saved value truncate to 35 for 35.71, while "%.0f" rounds half-up, so
        // the text shows "36".
        Plan1Act.progressBar.setProgress((int) pct);
        Plan1Act.percentText.setText(String.format("%.0f", pct));
        // The three static views on Plan1Act must be non-null when any circle changes, or these
        // calls throw.
        Plan1Act.remainingDaysText.setText(String.format("%.0f", dias));
        //Save
        percentEditor.putInt("Plan1Percent", (int) pct);
        percentEditor.apply();
        daysEditor.putInt("Plan1Dias", (int) dias);
        daysEditor.apply();
    }

    /**
     * This method first sets every counter to 0, then raises to 1 each counter whose key is true,
     * so every counter matches its stored key. The recount and
     * saving are the same as in clearUncheckedDays.
     */
    public void markCheckedDays(){
        // Resetting to 0 first clears counters left over from an earlier call, so each day's value
        // depends only on its stored key.
        day01 = day02 = day03 = day04 = day05 = day06 = day07 = 0;
        day08 = day09 = day10 = day11 = day12 = day13 = day14 = 0;
        day15 = day16 = day17 = day18 = day19 = day20 = day21 = 0;
        day22 = day23 = day24 = day25 = day26 = day27 = day28 = 0;
        // Days 01 to 21 are read from the same "Plan01" file, so progress ticked in other screens
        // of this plan counts toward the total here.
        if (prefs.getBoolean("Plan1dia01",  false)) {day01 = 1;}
        if (prefs.getBoolean("Plan1dia02",  false)) {day02 = 1;}
        if (prefs.getBoolean("Plan1dia03",  false)) {day03 = 1;}
        if (prefs.getBoolean("Plan1dia04",  false)) {day04 = 1;}
        if (prefs.getBoolean("Plan1dia05",  false)) {day05 = 1;}
        if (prefs.getBoolean("Plan1dia06",  false)) {day06 = 1;}
        if (prefs.getBoolean("Plan1dia07",  false)) {day07 = 1;}
        if (prefs.getBoolean("Plan1dia08",  false)) {day08 = 1;}
        if (prefs.getBoolean("Plan1dia09",  false)) {day09 = 1;}
        if (prefs.getBoolean("Plan1dia10",  false)) {day10 = 1;}
        if (prefs.getBoolean("Plan1dia11",  false)) {day11 = 1;}
        if (prefs.getBoolean("Plan1dia12",  false)) {day12 = 1;}
        if (prefs.getBoolean("Plan1dia13",  false)) {day13 = 1;}
        if (prefs.getBoolean("Plan1dia14",  false)) {day14 = 1;}
        if (prefs.getBoolean("Plan1dia15",  false)) {day15 = 1;}
        if (prefs.getBoolean("Plan1dia16",  false)) {day16 = 1;}
        if (prefs.getBoolean("Plan1dia17",  false)) {day17 = 1;}
        if (prefs.getBoolean("Plan1dia18",  false)) {day18 = 1;}
        if (prefs.getBoolean("Plan1dia19",  false)) {day19 = 1;}
        if (prefs.getBoolean("Plan1dia20",  false)) {day20 = 1;}
        if (prefs.getBoolean("Plan1dia21",  false)) {day21 = 1;}
        if (prefs.getBoolean("Plan1dia22",  false)) {day22 = 1;}
        if (prefs.getBoolean("Plan1dia23",  false)) {day23 = 1;}
        if (prefs.getBoolean("Plan1dia24",  false)) {day24 = 1;}
        if (prefs.getBoolean("Plan1dia25",  false)) {day25 = 1;}
        if (prefs.getBoolean("Plan1dia26",  false)) {day26 = 1;}
        if (prefs.getBoolean("Plan1dia27",  false)) {day27 = 1;}
        if (prefs.getBoolean("Plan1dia28",  false)) {day28 = 1;}

        // With 7 of 28 days stored, this gives 25.0, and the text and bar both show 25.
        double pct = 100.0 * (day01 + day02 + day03 + day04 + day05 + day06 + day07 +
                day08 + day09 + day10 + day11 + day12 + day13 + day14 + day15 +
                day16 + day17 + day18 + day19 + day20 + day21 + day22 + day23 + day24 + day25 + day26 + day27 + day28) / 28.0;
        double dias = 28.0 - (day01 + day02 + day03 + day04 + day05 + day06 + day07 +
                day08 + day09 + day10 + day11 + day12 + day13 + day14 + day15 +
                day16 + day17 + day18 + day19 + day20 + day21 + day22 + day23 + day24 + day25 + day26 + day27 + day28);
        // These writes update the views that Plan1Act holds statically.
        Plan1Act.progressBar.setProgress((int) pct);
        Plan1Act.percentText.setText(String.format("%.0f", pct));
        Plan1Act.remainingDaysText.setText(String.format("%.0f", dias));
        //Save
        percentEditor.putInt("Plan1Percent", (int) pct);
        percentEditor.apply();
        daysEditor.putInt("Plan1Dias", (int) dias);
        daysEditor.apply();
    }

    @Override
    public void onClick(View v) {
        // The ad check runs for every click on any of the seven buttons, before any dialog is
        // constructed.
        showAdIfNotSubscribed();
        // The default here is true while onCreateView defaults to false, so with no flags stored
        // the default layout shows and this first switch handles clicks.
        boolean plan1WeekWork = prefs.getBoolean("4Dias", true);
        boolean plan11_5Work = prefs.getBoolean("5Dias", false);
        boolean plan1_6Work = prefs.getBoolean("6Dias", false);

        // This is a separate if, not part of the else-if chain below, so when "4Dias" and another
        // flag are both true, one click constructs two dialogs.
        if (plan1WeekWork){
            // There is no default case, so a view id not listed here constructs nothing.
            switch (v.getId()) {
                // Each case only constructs a dialog and drops the reference; nothing here keeps
                // or dismisses it.
                case R.id.Button01:
                    //First Item
                    new Plan1OptionsDialog(getContext());
                    break;
                case R.id.Button02:
                    //Second Item
                    new Plan1Dialog(getContext());
                    break;
                case R.id.Button03:
                    //Third Item
                    new PlanOneDialog(getContext());
                    break;
                case R.id.Button04:
                    //4th Item
                    new Plan01Dialog(getContext());
                    break;
                case R.id.Button05:
                    //5th Item
                    new Day07Workout(getContext());
                    break;
                case R.id.Button06:
                    //6th Item
                    new Day07Workout(getContext());
                    break;
                case R.id.Button07:
                    //7th Item
                    new Day07Workout(getContext());
                    break;
            }}
        // Because of the else-if, "5Dias" takes precedence, and the "6Dias" switch runs only when
        // "5Dias" is false.
        if (plan11_5Work){
            switch (v.getId()) {
                case R.id.Button01:
                    //First Item
                    new Plan1OptionsDialog(getContext());
                    break;
                case R.id.Button02:
                    //Second Item
                    new Plan1Dialog(getContext());
                    break;
                case R.id.Button03:
                    //Third Item
                    new PlanOneDialog(getContext());
                    break;
                case R.id.Button04:
                    //4th Item
                    new Plan01Dialog(getContext());
                    break;
                case R.id.Button05:
                    //5th Item
                    new Plan1SelectDialog(getContext());
                    break;
                case R.id.Button06:
                    //6th Item
                    new Day07Workout(getContext());
                    break;
                case R.id.Button07:
                    //7th Item
                    new Day07Workout(getContext());
                    break;
            }
        } else if (plan1_6Work){
                // This switch differs from the 5Dias switch only at Button06, which constructs
                // app.plan1.Plan1Dialog.
                switch (v.getId()) {
                    case R.id.Button01:
                        //First Item
                        new Plan1OptionsDialog(getContext());
                        break;
                    case R.id.Button02:
                        //Second Item
                        new Plan1Dialog(getContext());
                        break;
                    case R.id.Button03:
                        //Third Item
                        new PlanOneDialog(getContext());
                        break;
                    case R.id.Button04:
                        //4th Item
                        new Plan01Dialog(getContext());
                        break;
                    case R.id.Button05:
                        //5th Item
                        new Plan1SelectDialog(getContext());
                        break;
                    case R.id.Button06:
                        //6th Item
                        new app.plan1.Plan1Dialog(getContext());
                        break;
                    case R.id.Button07:
                        //7th Item
                        new Day07Workout(getContext());
                        break;
                }
        }
    }
}
