/*
 * Shows one week of a 28-day plan as seven buttons with check circles, storing whether each day is
 * done in the Plan05 preferences file and recomputing overall progress whenever a circle changes.
 * onCreateView picks one of three layouts from the 4Dias, 5Dias and 6Dias flags, restores the
 * circles from the Plan5dia keys and attaches listeners that save the key first and then call
 * markCheckedDays or resetUncheckedDays. Those two methods rebuild the 28 dayNNDone counters from
 * the keys, push the percent and days left into views reached through Plan5Act, and save them as
 * Plan5Percent and Plan5Dias. A button click may first show an interstitial ad when no
 * subscription flag is set, then constructs a dialog chosen by the button and the day-count flags.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan5;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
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

import app.planselect.PlanChoiceDialog;
import app.dialog.plan.PlanEquipDialog;
import app.dialog.plan2.Plan2Dialog;
import app.ui.planes.Day07Workout;

public class WorkoutPlan5Fragment extends Fragment implements View.OnClickListener {

    /**
     * Handle to the Plan05 file, set in onCreateView; the circle listeners, both recompute methods
     * and onClick all read it, so none of them may run before the view has been created.
     */
    SharedPreferences prefs;

    //anuncio
    private InterstitialAd interstitialAd;
    /**
     * Opens MyPrf2023_1, a different file from Plan05, which holds the subscription flags named by
     * SubsActivity; getActivity() must return an activity, so this works only while the fragment
     * is attached.
     */
    private SharedPreferences getPlanPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Reads one flag from MyPrf2023_1, treating a missing key as false.
     */
    public boolean isFlagSet(String flag) {
        SharedPreferences prefs = getPlanPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Same lookup as isFlagSet; onClick uses it for the active-subscription flag and isFlagSet for
     * the other three.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences prefs = getPlanPrefs();
        return prefs.getBoolean(flag, false);
    }


    /**
     * Every layout variant must contain the ids Button01 to Button07 and circle_check_box_01 to
     * circle_check_box_07, because onCreateView calls a method on each lookup result without a
     * null check.
     */
    LinearLayout button01, button02, button03, button04, button05, button06, button07;
    CircleCheckBox checkBox01, checkBox02, checkBox03, checkBox04, checkBox05, checkBox06, checkBox07;



    /**
     * One counter per plan day, holding 0 or 1 to mirror keys Plan5dia01 to Plan5dia28. Literals
     * such as 00 and 01 are octal in Java but still equal 0 and 1; a literal like 08 written the
     * same way would not compile.
     */
    int day01Done = 00;
    int day02Done = 00;
    int day03Done = 00;
    int day04Done = 00;
    int day05Done = 00;
    int day06Done = 00;
    int day07Done = 00;
    int day08Done = 00;
    int day09Done = 00;
    int day10Done = 00;
    int day11Done = 00;
    int day12Done = 00;
    int day13Done = 00;
    int day14Done = 00;
    int day15Done = 00;
    int day16Done = 00;
    int day17Done = 00;
    int day18Done = 00;
    int day19Done = 00;
    int day20Done = 00;
    int day21Done = 00;
    int day22Done = 00;
    int day23Done = 00;
    int day24Done = 00;
    int day25Done = 00;
    int day26Done = 00;
    int day27Done = 00;
    int day28Done = 00;


    /**
     * Editors on the Plan05 file created in onCreateView; after each recompute exerciseVideo5
     * stores Plan5Percent and daysEditor stores Plan5Dias, so both must exist before any circle
     * changes.
     */
    SharedPreferences.Editor exerciseVideo5 = null;
    SharedPreferences.Editor daysEditor = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {

        // Variant a is inflated first and stays the result when none of the three day flags is
        // true.
        int laySetPlan = R.layout.fragment_planes_w_a;

        View root = inflater.inflate(laySetPlan, container, false);


        //anuncio
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The first ad load starts right away without waiting for initialization, whose listener
        // is empty; an ad becomes available only when the asynchronous load callback stores it.
        loadNextInterstitial();

        // Flags are tested in the order 4Dias, 5Dias, 6Dias and the first true one picks the
        // layout; for example 4Dias false with both 5Dias and 6Dias true gives variant b. The
        // 4Dias branch inflates the same layout as the default.
        prefs= getActivity().getSharedPreferences("Plan05", Context.MODE_PRIVATE);
        boolean days4 = prefs.getBoolean("4Dias", false);
        if (days4) {
            root = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        }
        else {
            boolean days5 = prefs.getBoolean("5Dias", false);
            if (days5) {
                root = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
            }
            else {
                boolean days6 = prefs.getBoolean("6Dias", false);
                if (days6) {
                    root = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
                }
            }
        }


        // All seven buttons share this fragment as click handler, and onClick tells them apart by
        // view id.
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

        //checkbox inicial

        checkBox01 = root.findViewById(R.id.circle_check_box_01);
        checkBox02 = root.findViewById(R.id.circle_check_box_02);
        checkBox03 = root.findViewById(R.id.circle_check_box_03);
        checkBox04 = root.findViewById(R.id.circle_check_box_04);
        checkBox05 = root.findViewById(R.id.circle_check_box_05);
        checkBox06 = root.findViewById(R.id.circle_check_box_06);
        checkBox07 = root.findViewById(R.id.circle_check_box_07);

        //traer dias marcados
        checkBox01.setChecked(prefs.getBoolean("Plan5dia01", false));
        // Circles restore only days 1 to 7, and a missing key shows as unchecked. These calls run
        // before any setListener below, so restoring the state neither writes keys back nor
        // triggers a recompute.
        checkBox02.setChecked(prefs.getBoolean("Plan5dia02", false));
        checkBox03.setChecked(prefs.getBoolean("Plan5dia03", false));
        checkBox04.setChecked(prefs.getBoolean("Plan5dia04", false));
        checkBox05.setChecked(prefs.getBoolean("Plan5dia05", false));
        checkBox06.setChecked(prefs.getBoolean("Plan5dia06", false));
        checkBox07.setChecked(prefs.getBoolean("Plan5dia07", false));

        //funcionalidad Checkbox
        SharedPreferences.Editor edit01 = prefs.edit();
        // One editor per circle, each writing only its own key; apply() updates the in-memory
        // preferences at once and writes to disk in the background.
        SharedPreferences.Editor edit02 = prefs.edit();
        SharedPreferences.Editor edit03 = prefs.edit();
        SharedPreferences.Editor edit04 = prefs.edit();
        SharedPreferences.Editor edit05 = prefs.edit();
        SharedPreferences.Editor edit06 = prefs.edit();
        SharedPreferences.Editor edit07 = prefs.edit();

        daysEditor  = prefs.edit();

        exerciseVideo5 = prefs.edit();
        // Each listener saves its key before recomputing, which matters because markCheckedDays
        // and resetUncheckedDays read every key back from prefs, and apply() makes the new value
        // visible to those reads immediately. Checking runs markCheckedDays, clearing runs
        // resetUncheckedDays.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                edit01.putBoolean("Plan5dia01", checked);
                edit01.apply();
                if (checked)
                    markCheckedDays();
                else
                    resetUncheckedDays();
            }
        });

        // The remaining six listeners follow the same pattern and differ only in circle, editor
        // and key.
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                edit02.putBoolean("Plan5dia02", checked);
                edit02.apply();
                if (checked)
                    markCheckedDays();
                else
                    resetUncheckedDays();
            }
        });

        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                edit03.putBoolean("Plan5dia03", checked);
                edit03.apply();
                if (checked)
                    markCheckedDays();
                else
                    resetUncheckedDays();
            }
        });

        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                edit04.putBoolean("Plan5dia04", checked);
                edit04.apply();
                if (checked)
                    markCheckedDays();
                else
                    resetUncheckedDays();
            }
        });

        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                edit05.putBoolean("Plan5dia05", checked);
                edit05.apply();
                if (checked)
                    markCheckedDays();
                else
                    resetUncheckedDays();
            }
        });

        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                edit06.putBoolean("Plan5dia06", checked);
                edit06.apply();
                if (checked)
                    markCheckedDays();
                else
                    resetUncheckedDays();
            }
        });

        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                edit07.putBoolean("Plan5dia07", checked);
                edit07.apply();
                if (checked)
                    markCheckedDays();
                else
                    resetUncheckedDays();
            }
        });

        //progreso al inciar
        if (prefs.getBoolean("Plan5dia01", false)){
            // Startup pass: each counter is set from its key, including days 8 to 28, which no
            // circle in this fragment writes. This pass only sets fields; the Plan5Act views and
            // the saved Plan5Percent and Plan5Dias change only after a circle is toggled.
            day01Done = 01;
        } else {
            day01Done = 00;
        }
        if (prefs.getBoolean("Plan5dia02", false)){
            day02Done = 01;
        } else {
            day02Done = 00;
        }
        if (prefs.getBoolean("Plan5dia03", false)){
            day03Done = 01;
        } else {
            day03Done = 00;
        }
        if (prefs.getBoolean("Plan5dia04", false)){
            day04Done = 01;
        } else {
            day04Done = 00;
        }
        if (prefs.getBoolean("Plan5dia05", false)){
            day05Done = 01;
        } else {
            day05Done = 00;
        }
        if (prefs.getBoolean("Plan5dia06", false)){
            day06Done = 01;
        } else {
            day06Done = 00;
        }
        if (prefs.getBoolean("Plan5dia07", false)){
            day07Done = 01;
        } else {
            day07Done = 00;
        }
        if (prefs.getBoolean("Plan5dia08", false)){
            day08Done = 01;
        } else {
            day08Done = 00;
        }
        if (prefs.getBoolean("Plan5dia09", false)){
            day09Done = 01;
        } else {
            day09Done = 00;
        }
        if (prefs.getBoolean("Plan5dia10", false)){
            day10Done = 01;
        } else {
            day10Done = 00;
        }
        if (prefs.getBoolean("Plan5dia11", false)){
            day11Done = 01;
        } else {
            day11Done = 00;
        }
        if (prefs.getBoolean("Plan5dia12", false)){
            day12Done = 01;
        } else {
            day12Done = 00;
        }
        if (prefs.getBoolean("Plan5dia13", false)){
            day13Done = 01;
        } else {
            day13Done = 00;
        }
        if (prefs.getBoolean("Plan5dia14", false)){
            day14Done = 01;
        } else {
            day14Done = 00;
        }
        if (prefs.getBoolean("Plan5dia15", false)){
            day15Done = 01;
        } else {
            day15Done = 00;
        }
        if (prefs.getBoolean("Plan5dia16", false)){
            day16Done = 01;
        } else {
            day16Done = 00;
        }
        if (prefs.getBoolean("Plan5dia17", false)){
            day17Done = 01;
        } else {
            day17Done = 00;
        }
        if (prefs.getBoolean("Plan5dia18", false)){
            day18Done = 01;
        } else {
            day18Done = 00;
        }
        if (prefs.getBoolean("Plan5dia19", false)){
            day19Done = 01;
        } else {
            day19Done = 00;
        }
        if (prefs.getBoolean("Plan5dia20", false)){
            day20Done = 01;
        } else {
            day20Done = 00;
        }
        if (prefs.getBoolean("Plan5dia21", false)){
            day21Done = 01;
        } else {
            day21Done = 00;
        }
        if (prefs.getBoolean("Plan5dia22", false)){
            day22Done = 01;
        } else {
            day22Done = 00;
        }
        if (prefs.getBoolean("Plan5dia23", false)){
            day23Done = 01;
        } else {
            day23Done = 00;
        }
        if (prefs.getBoolean("Plan5dia24", false)){
            day24Done = 01;
        } else {
            day24Done = 00;
        }
        if (prefs.getBoolean("Plan5dia25", false)){
            day25Done = 01;
        } else {
            day25Done = 00;
        }
        if (prefs.getBoolean("Plan5dia26", false)){
            day26Done = 01;
        } else {
            day26Done = 00;
        }
        if (prefs.getBoolean("Plan5dia27", false)){
            day27Done = 01;
        } else {
            day27Done = 00;
        }
        if (prefs.getBoolean("Plan5dia28", false)){
            day28Done = 01;
        } else {
            day28Done = 00;
        }

        // Returns the layout variant that was chosen; when a day flag matched, the first inflation
        // is discarded.
        return root;
    }
    /**
     * Called when a circle is cleared. It sets every counter to 1, then lowers each counter whose
     * key is now false, so every counter matches its key.
     */
    public void resetUncheckedDays() {
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 01;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 01;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 01;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 01;
        // A missing key reads as false, so a day never saved counts as not done.
        if (!prefs.getBoolean("Plan5dia01", false))
            day01Done = 00;

        if (!prefs.getBoolean("Plan5dia02", false))
            day02Done = 00;

        if (!prefs.getBoolean("Plan5dia03", false))
            day03Done = 00;

        if (!prefs.getBoolean("Plan5dia04", false))
            day04Done = 00;

        if (!prefs.getBoolean("Plan5dia05", false))
            day05Done = 00;

        if (!prefs.getBoolean("Plan5dia06", false))
            day06Done = 00;

        if (!prefs.getBoolean("Plan5dia07", false))
            day07Done = 00;

        if (!prefs.getBoolean("Plan5dia08", false))
            day08Done = 00;

        if (!prefs.getBoolean("Plan5dia09", false))
            day09Done = 00;

        if (!prefs.getBoolean("Plan5dia10", false))
            day10Done = 00;

        if (!prefs.getBoolean("Plan5dia11", false))
            day11Done = 00;

        if (!prefs.getBoolean("Plan5dia12", false))
            day12Done = 00;

        if (!prefs.getBoolean("Plan5dia13", false))
            day13Done = 00;

        if (!prefs.getBoolean("Plan5dia14", false))
            day14Done = 00;

        if (!prefs.getBoolean("Plan5dia15", false))
            day15Done = 00;

        if (!prefs.getBoolean("Plan5dia16", false))
            day16Done = 00;

        if (!prefs.getBoolean("Plan5dia17", false))
            day17Done = 00;

        if (!prefs.getBoolean("Plan5dia18", false))
            day18Done = 00;

        if (!prefs.getBoolean("Plan5dia19", false))
            day19Done = 00;

        if (!prefs.getBoolean("Plan5dia20", false))
            day20Done = 00;

        if (!prefs.getBoolean("Plan5dia21", false))
            day21Done = 00;

        if (!prefs.getBoolean("Plan5dia22", false))
            day22Done = 00;

        if (!prefs.getBoolean("Plan5dia23", false))
            day23Done = 00;

        if (!prefs.getBoolean("Plan5dia24", false))
            day24Done = 00;

        if (!prefs.getBoolean("Plan5dia25", false))
            day25Done = 00;

        if (!prefs.getBoolean("Plan5dia26", false))
            day26Done = 00;

        if (!prefs.getBoolean("Plan5dia27", false))
            day27Done = 00;

        if (!prefs.getBoolean("Plan5dia28", false))
            day28Done = 00;

        // Sum of the 0/1 counters, from 0 to 28, held as a double so the percent below uses
        // floating-point division rather than integer division.
        double totalDias = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;

        // Example: 3 days done gives ja = 300 / 28 = 10.71 and quepa = 25; 28 days done gives 100
        // and 0.
        double ja = 100 * totalDias / 28;
        double quepa = 28 - totalDias;

        // The bar gets the truncated value while %.0f rounds the text, so with 3 days the bar
        // shows 10 and the text 11. These views are reached as static fields of Plan5Act, so they
        // must be set whenever a circle changes.
        Plan5Act.progressBar.setProgress((int) ja);
        Plan5Act.percentText.setText(String.format("%.0f", ja));
        Plan5Act.remainingDaysText.setText(String.format("%.0f", quepa));

        // The saved values are the truncated ints, 10 and 25 in the example above.
        exerciseVideo5.putInt("Plan5Percent", (int) ja);
        exerciseVideo5.apply();

        daysEditor.putInt("Plan5Dias", (int) quepa);
        daysEditor.apply();

    }
    /**
     * Called when a circle is checked. It sets every counter to 0, then raises each counter whose
     * key is now true, mirroring resetUncheckedDays, and then writes the same percent and
     * days-left values.
     */
    public void markCheckedDays() {
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 00;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 00;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 00;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 00;
        // Missing keys read as false here as well, so only days saved as true are counted.
        if (prefs.getBoolean("Plan5dia01", false))
            day01Done = 01;

        if (prefs.getBoolean("Plan5dia02", false))
            day02Done = 01;

        if (prefs.getBoolean("Plan5dia03", false))
            day03Done = 01;

        if (prefs.getBoolean("Plan5dia04", false))
            day04Done = 01;

        if (prefs.getBoolean("Plan5dia05", false))
            day05Done = 01;

        if (prefs.getBoolean("Plan5dia06", false))
            day06Done = 01;

        if (prefs.getBoolean("Plan5dia07", false))
            day07Done = 01;

        if (prefs.getBoolean("Plan5dia08", false))
            day08Done = 01;

        if (prefs.getBoolean("Plan5dia09", false))
            day09Done = 01;

        if (prefs.getBoolean("Plan5dia10", false))
            day10Done = 01;

        if (prefs.getBoolean("Plan5dia11", false))
            day11Done = 01;

        if (prefs.getBoolean("Plan5dia12", false))
            day12Done = 01;

        if (prefs.getBoolean("Plan5dia13", false))
            day13Done = 01;

        if (prefs.getBoolean("Plan5dia14", false))
            day14Done = 01;

        if (prefs.getBoolean("Plan5dia15", false))
            day15Done = 01;

        if (prefs.getBoolean("Plan5dia16", false))
            day16Done = 01;

        if (prefs.getBoolean("Plan5dia17", false))
            day17Done = 01;

        if (prefs.getBoolean("Plan5dia18", false))
            day18Done = 01;

        if (prefs.getBoolean("Plan5dia19", false))
            day19Done = 01;

        if (prefs.getBoolean("Plan5dia20", false))
            day20Done = 01;

        if (prefs.getBoolean("Plan5dia21", false))
            day21Done = 01;

        if (prefs.getBoolean("Plan5dia22", false))
            day22Done = 01;

        if (prefs.getBoolean("Plan5dia23", false))
            day23Done = 01;

        if (prefs.getBoolean("Plan5dia24", false))
            day24Done = 01;

        if (prefs.getBoolean("Plan5dia25", false))
            day25Done = 01;

        if (prefs.getBoolean("Plan5dia26", false))
            day26Done = 01;

        if (prefs.getBoolean("Plan5dia27", false))
            day27Done = 01;

        if (prefs.getBoolean("Plan5dia28", false))
            day28Done = 01;


        // From here on the code repeats resetUncheckedDays, and the two copies must be changed
        // together so the bar, texts and saved values agree whichever way a circle toggled.
        double totalDias = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;

        double ja = 100 * totalDias / 28;
        double quepa = 28 - totalDias;

        // Example: 7 days done gives exactly 25 on both bar and text, and 21 days left.
        Plan5Act.progressBar.setProgress((int) ja);
        Plan5Act.percentText.setText(String.format("%.0f", ja));
        Plan5Act.remainingDaysText.setText(String.format("%.0f", quepa));

        exerciseVideo5.putInt("Plan5Percent", (int) ja);
        exerciseVideo5.apply();

        daysEditor.putInt("Plan5Dias", (int) quepa);
        daysEditor.apply();
    }

    /**
     * Handles all seven buttons: first the optional ad, then a dialog chosen by button id and the
     * day flags.
     */
    @Override
    public void onClick(final View v) {

        // anuncio
        if (!isFlagSet(SubsActivity.PREF_SUB_MONTHLY) && !isFlagSet(SubsActivity.PREF_SUB_YEARLY) && !isFlagSet(SubsActivity.PREF_SUB_LIFETIME) &&
                !isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE) )
        {
            // The ad path runs only when all four subscription flags in MyPrf2023_1 are false or
            // absent and an ad has finished loading. The field is cleared right after showing so
            // the same ad is not shown twice, and a new load starts that may not finish before the
            // next click.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                interstitialAd = null;
                loadNextInterstitial();
            }
        }

        // Here a missing 4Dias key reads as true, whereas onCreateView reads it as false, so with
        // no day flag saved the first switch handles clicks.
        boolean[] getCa_G = new boolean[]{prefs.getBoolean("4Dias", true)};

        boolean[] getCa_F = new boolean[]{prefs.getBoolean("5Dias", false)};

        boolean[] getCa_E = new boolean[]{prefs.getBoolean("6Dias", false)};


        // This if stands apart from the 5Dias and 6Dias chain below, so when 4Dias and 5Dias or
        // 6Dias are both true, two switches run for one click. With 4Dias, buttons 5 to 7 all
        // construct Day07Workout.
        if(getCa_G[0]) {

            switch (v.getId())
            {
                case R.id.Button01:
                    // Dialogs are only constructed with the fragment's context; the instances are
                    // not kept.
                    new Plan2Dialog(getContext());
                    break;
                case R.id.Button02:
                    // Qualified names are needed because several dialog classes share the simple
                    // name PlanDialog.
                    new dialog2.PlanDialog(getContext());
                    break;
                case R.id.Button03:
                    new app.plan.dialog.PlanDialog(getContext());
                    break;
                case R.id.Button04:
                    new PlanChoiceDialog(getContext());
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

        // 6Dias is checked only when 5Dias is false. Compared with 4Dias, 5Dias makes button 5
        // open PlanEquipDialog, and 6Dias additionally makes button 6 open app.dialog8.PlanDialog,
        // so each extra day replaces one Day07Workout button.
        if (getCa_F[0]) {

            switch (v.getId()) {
                case R.id.Button01:
                    new Plan2Dialog(getContext());
                    break;
                case R.id.Button02:
                    new dialog2.PlanDialog(getContext());
                    break;
                case R.id.Button03:
                    new app.plan.dialog.PlanDialog(getContext());
                    break;
                case R.id.Button04:
                    new PlanChoiceDialog(getContext());
                    break;
                case R.id.Button05:
                    new PlanEquipDialog(getContext());
                    break;
                case R.id.Button06:
                    new Day07Workout(getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }

        }
        else if (getCa_E[0]) {

            switch (v.getId()) {
                case R.id.Button01:
                    new Plan2Dialog(getContext());
                    break;
                case R.id.Button02:
                    new dialog2.PlanDialog(getContext());
                    break;
                case R.id.Button03:
                    new app.plan.dialog.PlanDialog(getContext());
                    break;
                case R.id.Button04:
                    new PlanChoiceDialog(getContext());
                    break;
                case R.id.Button05:
                    new PlanEquipDialog(getContext());
                    break;
                case R.id.Button06:
                    new app.dialog8.PlanDialog(getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }

        }

    }

    /**
     * Requests an interstitial asynchronously with the ad unit id from string resources; the
     * callback stores the ad when it arrives or clears the field on failure, and onClick checks
     * for null before showing.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // After a failure no new load starts until onCreateView runs again,
                        // because onClick reloads only after it has shown an ad.
                        interstitialAd = null;
                    }
                });
    }
}
