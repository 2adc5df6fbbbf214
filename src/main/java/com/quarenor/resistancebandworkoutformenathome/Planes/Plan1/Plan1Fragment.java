/*
 * Shows a seven-row plan screen whose layout (one of three variants) is chosen from boolean keys
 * in the "Plan01" preferences file, and keeps seven circular check boxes in sync with the keys
 * "Plan1dia01" to "Plan1dia07". Each toggle writes its key, then markDays or clearDays rebuilds
 * twenty-eight 0/1 fields from the keys "Plan1dia01" to "Plan1dia28", turns the count into a
 * percentage and a remaining-day figure, pushes them into static views on Plan1Act and stores them
 * back as "Plan1Percent" and "Plan1Dias". Every row click first tries to show an interstitial ad,
 * which is skipped when any subscription flag in a separate preferences file is true, and a new ad
 * is requested after each show. onCreateView must run before the listeners, markDays, clearDays or
 * onClick, since it assigns prefs and both editor fields.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan1;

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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import app.planone.PlanOneDialog;
import app.dialog.plan1.Plan1Dialog;
import app.dialog2.PlanOptionsDialog;
import app.dialog.EquipmentDialog;
import app.ui.planes.Day07Workout;

/**
 * Acts as its own click listener, so a single onClick handles all seven rows by branching on the
 * clicked view's id.
 */
public class Plan1Fragment extends Fragment implements View.OnClickListener {

    /**
     * The rows of the inflated layout, each given this fragment as its click listener in
     * onCreateView. The same ids, Button01 to Button07, are looked up in whichever of the three
     * layouts is inflated.
     */
    LinearLayout button01, button02, button03,
            button04, button05, button06, button07;
    /**
     * Check boxes for days 1 to 7, each bound to the preference key with the same two-digit
     * number, from Plan1dia01 to Plan1dia07.
     */
    CircleCheckBox checkBox01, checkBox02, checkBox03,
            checkBox04, checkBox05, checkBox06, checkBox07;

    /**
     * The "Plan01" preferences file, assigned in onCreateView; it holds the layout choice keys,
     * the day keys and the two computed totals.
     */
    SharedPreferences prefs;

    /**
     * Holds the next interstitial ready to show. It is null while a load is pending, after a
     * failed load, or right after an ad was shown; only the load callback sets it to an ad.
     */
    private InterstitialAd interstitialAd;

    /**
     * Opens a different file, "MyPrf2023_1", from the one in prefs; the subscription flags are
     * read from here. It calls getActivity(), so the fragment has to be attached.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns early when any of the three purchase keys or the active flag is true in MyPrf2023_1.
     * Otherwise an ad is shown only if one has already loaded, so a click while the load is still
     * pending shows nothing.
     */
    private void showInterstitial() {
        if (isPurchased(SubsActivity.PREF_SUB_MONTHLY) ||
                isPurchased(SubsActivity.PREF_SUB_YEARLY) ||
                isPurchased(SubsActivity.PREF_SUB_LIFETIME)||
                isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            // Não exibir anúncio
            return;
        }

        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
            // The shown ad is dropped before a new one is requested, so the next click cannot show
            // the same instance again and shows nothing until onAdLoaded delivers a replacement.
            interstitialAd = null;
            loadNextInterstitial();
        }
    }

    /**
     * Requests one interstitial using the unit id from string resources. The result arrives
     * asynchronously through the callback, which is the only place interstitialAd becomes
     * non-null.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Leaves the field null; after this, a new load is requested only by
                        // onCreateView or after a successful show.
                        interstitialAd = null;
                    }
                });
    }


    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {


        // Inflates the four-day layout first; it stays as the returned view when none of the three
        // day-count keys below is true.
        View root = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // The completion listener is empty, and the first ad load below starts without waiting for
        // initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadNextInterstitial();

        // "4Dias" is tested first, then "5Dias", then "6Dias", so if more than one is true the
        // earliest in this chain decides the layout.
        prefs = getActivity().getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        if(prefs.getBoolean("4Dias", false)) {
            root = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else if (prefs.getBoolean("5Dias", false)) {
            root = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        } else if(prefs.getBoolean("6Dias", false)) {
            root = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }

        // Each id has to exist in the chosen layout; a missing one would leave the field null and
        // throw at setOnClickListener.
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

        // Restores each box from its key before any listener is attached, so this restore does not
        // call markDays or clearDays and does not write anything back to prefs.
        checkBox01.setChecked(prefs.getBoolean("Plan1dia01", false));
        checkBox02.setChecked(prefs.getBoolean("Plan1dia02", false));
        checkBox03.setChecked(prefs.getBoolean("Plan1dia03", false));
        checkBox04.setChecked(prefs.getBoolean("Plan1dia04", false));
        checkBox05.setChecked(prefs.getBoolean("Plan1dia05", false));
        checkBox06.setChecked(prefs.getBoolean("Plan1dia06", false));
        checkBox07.setChecked(prefs.getBoolean("Plan1dia07", false));

        // One editor per check box, plus the two shared editors used by markDays and clearDays.
        // apply updates the in-memory values at once and writes to disk later, so the reads in
        // markDays and clearDays already see a value that was just put.
        SharedPreferences.Editor editor0 = prefs.edit();
        SharedPreferences.Editor editor1 = prefs.edit();
        SharedPreferences.Editor editor2 = prefs.edit();
        SharedPreferences.Editor editor3 = prefs.edit();
        SharedPreferences.Editor editor4 = prefs.edit();
        SharedPreferences.Editor editor5 = prefs.edit();
        SharedPreferences.Editor editor6 = prefs.edit();
        percentEditor = prefs.edit();
        daysEditor = prefs.edit();

        // The key is written and applied before markDays or clearDays runs, because both recompute
        // the totals by reading the keys back from prefs, not from the check boxes.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                editor0.putBoolean("Plan1dia01", z);
                editor0.apply();
                // Checking a box goes to markDays and unchecking goes to clearDays. Both rebuild
                // every field from the stored keys, so they give the same totals for the same
                // stored state.
                if(z==true) {  //Adicionar

                    markDays();

                } else { //Remover

                    clearDays();
                }
            }
        });

        // Same pattern as the first listener; only the key and the editor differ, and this holds
        // for all seven listeners.
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                editor1.putBoolean("Plan1dia02", z);
                editor1.apply();
                if(z==true) {  //Adicionar

                    markDays();

                } else { //Remover

                    clearDays();
                }
            }
        });

        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                editor2.putBoolean("Plan1dia03", z);
                editor2.apply();
                if(z==true) {  //Adicionar

                    markDays();

                } else { //Remover

                    clearDays();
                }
            }
        });

        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                editor3.putBoolean("Plan1dia04", z);
                editor3.apply();
                if(z==true) {  //Adicionar

                    markDays();

                } else { //Remover

                    clearDays();
                }
            }
        });

        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                editor4.putBoolean("Plan1dia05", z);
                editor4.apply();
                if(z==true) {  //Adicionar

                    markDays();

                } else { //Remover

                    clearDays();
                }
            }
        });

        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                editor5.putBoolean("Plan1dia06", z);
                editor5.apply();
                if(z==true) {  //Adicionar

                    markDays();

                } else { //Remover

                    clearDays();
                }
            }
        });

        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean z) {
                editor6.putBoolean("Plan1dia07", z);
                editor6.apply();
                if(z==true) {  //Adicionar

                    markDays();

                } else { //Remover

                    clearDays();

                }
            }
        });

        // Loads all twenty-eight day fields from their keys, not just the seven shown on this
        // screen; this fragment writes only Plan1dia01 to Plan1dia07. The next markDays or
        // clearDays call recomputes every one of these fields.
        if(prefs.getBoolean("Plan1dia01", false)) {
            day01 = 1;
        } else {
            day01 = 0;
        }
        if(prefs.getBoolean("Plan1dia02", false)) {
            day02 = 1;
        } else {
            day02 = 0;
        }
        if(prefs.getBoolean("Plan1dia03", false)) {
            day03 = 1;
        } else {
            day03 = 0;
        }
        if(prefs.getBoolean("Plan1dia04", false)) {
            day04 = 1;
        } else {
            day04 = 0;
        }
        if(prefs.getBoolean("Plan1dia05", false)) {
            day05 = 1;
        } else {
            day05 = 0;
        }
        if(prefs.getBoolean("Plan1dia06", false)) {
            day06 = 1;
        } else {
            day06 = 0;
        }
        if(prefs.getBoolean("Plan1dia07", false)) {
            day07 = 1;
        } else {
            day07 = 0;
        }
        // From here on the keys have no check box on this screen; a key that is not stored reads
        // as false and gives 0.
        if(prefs.getBoolean("Plan1dia08", false)) {
            day08 = 1;
        } else {
            day08 = 0;
        }
        if(prefs.getBoolean("Plan1dia09", false)) {
            day09 = 1;
        } else {
            day09 = 0;
        }
        if(prefs.getBoolean("Plan1dia10", false)) {
            day10 = 1;
        } else {
            day10 = 0;
        }
        if(prefs.getBoolean("Plan1dia11", false)) {
            day11 = 1;
        } else {
            day11 = 0;
        }
        if(prefs.getBoolean("Plan1dia12", false)) {
            day12 = 1;
        } else {
            day12 = 0;
        }
        if(prefs.getBoolean("Plan1dia13", false)) {
            day13 = 1;
        } else {
            day13 = 0;
        }
        if(prefs.getBoolean("Plan1dia14", false)) {
            day14 = 1;
        } else {
            day14 = 0;
        }
        if(prefs.getBoolean("Plan1dia15", false)) {
            day15 = 1;
        } else {
            day15 = 0;
        }
        if(prefs.getBoolean("Plan1dia16", false)) {
            day16 = 1;
        } else {
            day16 = 0;
        }
        if(prefs.getBoolean("Plan1dia17", false)) {
            day17 = 1;
        } else {
            day17 = 0;
        }
        if(prefs.getBoolean("Plan1dia18", false)) {
            day18 = 1;
        } else {
            day18 = 0;
        }
        if(prefs.getBoolean("Plan1dia19", false)) {
            day19 = 1;
        } else {
            day19 = 0;
        }
        if(prefs.getBoolean("Plan1dia20", false)) {
            day20 = 1;
        } else {
            day20 = 0;
        }
        if(prefs.getBoolean("Plan1dia21", false)) {
            day21 = 1;
        } else {
            day21 = 0;
        }
        if(prefs.getBoolean("Plan1dia22", false)) {
            day22 = 1;
        } else {
            day22 = 0;
        }
        if(prefs.getBoolean("Plan1dia23", false)) {
            day23 = 1;
        } else {
            day23 = 0;
        }
        if(prefs.getBoolean("Plan1dia24", false)) {
            day24 = 1;
        } else {
            day24 = 0;
        }
        if(prefs.getBoolean("Plan1dia25", false)) {
            day25 = 1;
        } else {
            day25 = 0;
        }
        if(prefs.getBoolean("Plan1dia26", false)) {
            day26 = 1;
        } else {
            day26 = 0;
        }
        if(prefs.getBoolean("Plan1dia27", false)) {
            day27 = 1;
        } else {
            day27 = 0;
        }
        if(prefs.getBoolean("Plan1dia28", false)) {
            day28 = 1;
        } else {
            day28 = 0;
        }

        // Returns the layout chosen by the key chain, which replaced the first inflation if any
        // key was true.
        return root;
    }

    /**
     * isFlagSet and isPurchased read the same file with the same default of false for a key that
     * is not stored; they differ only in name.
     */
    public boolean isFlagSet(String s) {
        return getPrefs().getBoolean(s, false);
    }

    public boolean isPurchased(String s) {
        return getPrefs().getBoolean(s, false);
    }


    /**
     * One 0/1 field per plan day, where 1 means the stored key for that day is true. They serve as
     * the terms of the sums in markDays and clearDays.
     */
    int day01 = 0;
    int day02 = 0;
    int day03 = 0;
    int day04 = 0;
    int day05 = 0;
    int day06 = 0;
    int day07 = 0;
    int day08 = 0;
    int day09 = 0;
    int day10 = 0;
    int day11 = 0;
    int day12 = 0;
    int day13 = 0;
    int day14 = 0;
    int day15 = 0;
    int day16 = 0;
    int day17 = 0;
    int day18 = 0;
    int day19 = 0;
    int day20 = 0;
    int day21 = 0;
    int day22 = 0;
    int day23 = 0;
    int day24 = 0;
    int day25 = 0;
    int day26 = 0;
    int day27 = 0;
    int day28 = 0;

    /**
     * Null until onCreateView assigns them, so markDays and clearDays must not run before that.
     * Both methods reuse these same two editors on every call.
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor daysEditor = null;

    /**
     * Counts completed days out of a fixed 28 and publishes the result. It is called when a box is
     * unchecked, after that box's key has already been set to false.
     */
    public void clearDays() {

        // This mirrors markDays: it first sets every field to 1, then lowers to 0 each field whose
        // key is false, so every field matches its stored key.
        day01 = day02 = day03 = day04 = day05 = day06 = day07 = 1;
        day08 = day09 = day10 = day11 = day12 = day13 = day14 = 1;
        day15 = day16 = day17 = day18 = day19 = day20 = day21 = 1;
        day22 = day23 = day24 = day25 = day26 = day27 = day28 = 1;
        if(!prefs.getBoolean("Plan1dia01", false)) {
            day01 = 0;
        }
        if(!prefs.getBoolean("Plan1dia02", false)){
            day02 = 0;
        }
        if(!prefs.getBoolean("Plan1dia03", false)){
            day03 = 0;
        }
        if(!prefs.getBoolean("Plan1dia04", false)){
            day04 = 0;
        }
        if(!prefs.getBoolean("Plan1dia05", false)){
            day05 = 0;
        }
        if(!prefs.getBoolean("Plan1dia06", false)){
            day06 = 0;
        }
        if(!prefs.getBoolean("Plan1dia07", false)){
            day07 = 0;
        }
        if(!prefs.getBoolean("Plan1dia08", false)){
            day08 = 0;
        }
        if(!prefs.getBoolean("Plan1dia09", false)){
            day09 = 0;
        }
        if(!prefs.getBoolean("Plan1dia10", false)){
            day10 = 0;
        }
        if(!prefs.getBoolean("Plan1dia11", false)){
            day11 = 0;
        }
        if(!prefs.getBoolean("Plan1dia12", false)){
            day12 = 0;
        }
        if(!prefs.getBoolean("Plan1dia13", false)){
            day13 = 0;
        }
        if(!prefs.getBoolean("Plan1dia14", false)){
            day14 = 0;
        }
        if(!prefs.getBoolean("Plan1dia15", false)){
            day15 = 0;
        }
        if(!prefs.getBoolean("Plan1dia16", false)){
            day16 = 0;
        }
        if(!prefs.getBoolean("Plan1dia17", false)){
            day17 = 0;
        }
        if(!prefs.getBoolean("Plan1dia18", false)){
            day18 = 0;
        }
        if(!prefs.getBoolean("Plan1dia19", false)){
            day19 = 0;
        }
        if(!prefs.getBoolean("Plan1dia20", false)){
            day20 = 0;
        }
        if(!prefs.getBoolean("Plan1dia21", false)){
            day21 = 0;
        }
        if(!prefs.getBoolean("Plan1dia22", false)){
            day22 = 0;
        }
        if(!prefs.getBoolean("Plan1dia23", false)){
            day23 = 0;
        }
        if(!prefs.getBoolean("Plan1dia24", false)){
            day24 = 0;
        }
        if(!prefs.getBoolean("Plan1dia25", false)){
            day25 = 0;
        }
        if(!prefs.getBoolean("Plan1dia26", false)){
            day26 = 0;
        }
        if(!prefs.getBoolean("Plan1dia27", false)){
            day27 = 0;
        }
        if(!prefs.getBoolean("Plan1dia28", false)){
            day28 = 0;
        }

        // The sum of the 0/1 fields, ranging from 0 to 28. It is held in a double so that the
        // division below is not integer division.
        double checkedBoxes = day01
                + day02
                + day03
                + day04
                + day05
                + day06
                + day07
                + day08
                + day09
                + day10
                + day11
                + day12
                + day13
                + day14
                + day15
                + day16
                + day17
                + day18
                + day19
                + day20
                + day21
                + day22
                + day23
                + day24
                + day25
                + day26
                + day27
                + day28;

        double lastDays = 28;
        // With 3 true keys, 100*3/28 = 10.714..., so the progress bar gets 10 from the int cast
        // while the text shows "11" because %.0f rounds, and remaining days are 25. With 7 true
        // keys the percent is exactly 25 and remaining days are 21. The denominator stays 28
        // whichever of the three layouts is shown.
        double percent = (100 * checkedBoxes / lastDays);
        double daysL = lastDays - checkedBoxes;

        // Writes straight into static views on Plan1Act, so those views must already be set
        // whenever a box is toggled.
        Plan1Act.progressBar.setProgress((int) percent);
        Plan1Act.percentText.setText(String.format("%.0f", percent));
        Plan1Act.remainingDaysText.setText(String.format("%.0f", daysL));

        // Stores the truncated percent, the same value the progress bar gets rather than the
        // rounded text; 10.714 is saved as 10.
        percentEditor.putInt("Plan1Percent", ((int) percent));
        percentEditor.apply();

        // Remaining days are already whole because both operands are whole numbers, so the cast
        // loses nothing: with 3 true keys, 25 is saved.
        daysEditor.putInt("Plan1Dias", ((int) daysL));
        daysEditor.apply();

    }

    /**
     * Runs when a box is checked, after its key has been set to true. It starts from the opposite
     * default to clearDays but ends with identical fields, totals and stored values for the same
     * prefs.
     */
    public void markDays() {

        // This pass first sets every field to 0, then raises to 1 each field whose key is true,
        // so every field matches its stored key.
        day01 = day02 = day03 = day04 = day05 = day06 = day07 = 0;
        day08 = day09 = day10 = day11 = day12 = day13 = day14 = 0;
        day15 = day16 = day17 = day18 = day19 = day20 = day21 = 0;
        day22 = day23 = day24 = day25 = day26 = day27 = day28 = 0;
        if(prefs.getBoolean("Plan1dia01", false)) {
            day01 = 1;
        }
        if(prefs.getBoolean("Plan1dia02", false)){
            day02 = 1;
        }
        if(prefs.getBoolean("Plan1dia03", false)){
            day03 = 1;
        }
        if(prefs.getBoolean("Plan1dia04", false)){
            day04 = 1;
        }
        if(prefs.getBoolean("Plan1dia05", false)){
            day05 = 1;
        }
        if(prefs.getBoolean("Plan1dia06", false)){
            day06 = 1;
        }
        if(prefs.getBoolean("Plan1dia07", false)){
            day07 = 1;
        }
        if(prefs.getBoolean("Plan1dia08", false)){
            day08 = 1;
        }
        if(prefs.getBoolean("Plan1dia09", false)){
            day09 = 1;
        }
        if(prefs.getBoolean("Plan1dia10", false)){
            day10 = 1;
        }
        if(prefs.getBoolean("Plan1dia11", false)){
            day11 = 1;
        }
        if(prefs.getBoolean("Plan1dia12", false)){
            day12 = 1;
        }
        if(prefs.getBoolean("Plan1dia13", false)){
            day13 = 1;
        }
        if(prefs.getBoolean("Plan1dia14", false)){
            day14 = 1;
        }
        if(prefs.getBoolean("Plan1dia15", false)){
            day15 = 1;
        }
        if(prefs.getBoolean("Plan1dia16", false)){
            day16 = 1;
        }
        if(prefs.getBoolean("Plan1dia17", false)){
            day17 = 1;
        }
        if(prefs.getBoolean("Plan1dia18", false)){
            day18 = 1;
        }
        if(prefs.getBoolean("Plan1dia19", false)){
            day19 = 1;
        }
        if(prefs.getBoolean("Plan1dia20", false)){
            day20 = 1;
        }
        if(prefs.getBoolean("Plan1dia21", false)){
            day21 = 1;
        }
        if(prefs.getBoolean("Plan1dia22", false)){
            day22 = 1;
        }
        if(prefs.getBoolean("Plan1dia23", false)){
            day23 = 1;
        }
        if(prefs.getBoolean("Plan1dia24", false)){
            day24 = 1;
        }
        if(prefs.getBoolean("Plan1dia25", false)){
            day25 = 1;
        }
        if(prefs.getBoolean("Plan1dia26", false)){
            day26 = 1;
        }
        if(prefs.getBoolean("Plan1dia27", false)){
            day27 = 1;
        }
        if(prefs.getBoolean("Plan1dia28", false)){
            day28 = 1;
        }

        double checkedBoxes = day01
                + day02
                + day03
                + day04
                + day05
                + day06
                + day07
                + day08
                + day09
                + day10
                + day11
                + day12
                + day13
                + day14
                + day15
                + day16
                + day17
                + day18
                + day19
                + day20
                + day21
                + day22
                + day23
                + day24
                + day25
                + day26
                + day27
                + day28;

        double lastDays = 28;
        double percent = (100 * checkedBoxes / lastDays);
        double daysL = lastDays - checkedBoxes;

        // Updates the same three views and the same two keys as clearDays, so the screen and the
        // stored totals match whichever method ran last.
        Plan1Act.progressBar.setProgress((int) percent);
        Plan1Act.percentText.setText(String.format("%.0f", percent));
        Plan1Act.remainingDaysText.setText(String.format("%.0f", daysL));

        percentEditor.putInt("Plan1Percent", ((int) percent));
        percentEditor.apply();

        daysEditor.putInt("Plan1Dias", ((int) daysL));
        daysEditor.apply();

    }


    /**
     * The ad attempt happens for every click, before any dialog is built, whichever row was
     * clicked and even for an id no case matches.
     */
    @Override
    public void onClick(View v) {

        showInterstitial();

        boolean[] booleanArray0 = new boolean[1];
        boolean[] booleanArray1 = new boolean[1];
        boolean[] booleanArray2 = new boolean[1];

        // Unlike in onCreateView, "4Dias" defaults to true here, so when none of the keys is
        // stored the four-day mapping is used, which matches the four-day layout inflated by
        // default.
        booleanArray0[0] = prefs.getBoolean("4Dias", true);
        booleanArray1[0] = prefs.getBoolean("5Dias", false);
        booleanArray2[0] = prefs.getBoolean("6Dias", false);

        // Tested on its own rather than as part of the chain below, so when "4Dias" and "5Dias"
        // are both true, both switches run for one click and each builds its dialog.
        if (booleanArray0[0]) {
            switch (v.getId()) {
                case R.id.Button01:
                    // Each case only constructs the dialog with the context and keeps no reference
                    // to it. In this mapping, Button05 to Button07 all build Day07Workout.
                    new Plan1Dialog(getContext());
                    break;
                case R.id.Button02:
                    new EquipmentDialog(getContext());
                    break;
                case R.id.Button03:
                    new PlanOptionsDialog(getContext());
                    break;
                case R.id.Button04:
                    // Fully qualified because another class with the simple name Plan01Dialog, in
                    // the package dialogs.plan01, is used in the six-day mapping.
                    new app.plan01dialog.Plan01Dialog(getContext());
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
                default:
                    break;
            }
        }

        // The 5-day and 6-day mappings are exclusive, and "6Dias" is only consulted when "5Dias"
        // is false. They differ from the 4-day mapping at Button05 (PlanOneDialog instead of
        // Day07Workout), and the 6-day one also at Button06 (dialogs.plan01.Plan01Dialog).
        if(booleanArray1[0]) {
            switch (v.getId()) {
                case R.id.Button01:
                    new Plan1Dialog(getContext());
                    break;
                case R.id.Button02:
                    new EquipmentDialog(getContext());
                    break;
                case R.id.Button03:
                    new PlanOptionsDialog(getContext());
                    break;
                case R.id.Button04:
                    new app.plan01dialog.Plan01Dialog(getContext());
                    break;
                case R.id.Button05:
                    new PlanOneDialog(getContext());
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

        } else {
            if(booleanArray2[0]) {
                // When "4Dias", "5Dias" and "6Dias" are all false, a click builds no dialog at
                // all, although the ad attempt at the top has already run.
                switch (v.getId()) {
                    case R.id.Button01:
                        new Plan1Dialog(getContext());
                        break;
                    case R.id.Button02:
                        new EquipmentDialog(getContext());
                        break;
                    case R.id.Button03:
                        new PlanOptionsDialog(getContext());
                        break;
                    case R.id.Button04:
                        new app.plan01dialog.Plan01Dialog(getContext());
                        break;
                    case R.id.Button05:
                        new PlanOneDialog(getContext());
                        break;
                    case R.id.Button06:
                        new dialogs.plan01.Plan01Dialog(getContext());
                        break;
                    case R.id.Button07:
                        new Day07Workout(getContext());
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
