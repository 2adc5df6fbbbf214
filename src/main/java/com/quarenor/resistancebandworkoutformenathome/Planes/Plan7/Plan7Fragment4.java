/*
 * Lets the user tick off days 15 to 21 of a 28-day plan and opens a workout or info dialog for
 * each of seven day rows. onCreateView picks one of three layouts from the plan-length flags in
 * the "Plan07" preferences file, binds the rows and boxes, restores each box from its day flag,
 * wires the box listeners and starts loading an interstitial ad. Each box listener writes its own
 * day flag and then calls markChecked or clearUnchecked. Both reread all 28 flags, count them, and
 * push the percent and days left to the views held by Plan7Act and back into the same file.
 * onClick may first show the loaded ad to users with no subscription flag set, then opens the
 * dialog that the current plan length maps to the tapped row.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan7;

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

import app.dialog.EquipmentDialog;
import app.dialog2.PlanOptionsDialog;
import app.plan01dialog.Plan01Dialog;
import app.dialog.plan1.Plan1Dialog;
import app.planone.PlanOneDialog;
import app.ui.planes.Day07Workout;

/**
 * Shows one week of plan 7: seven day rows (Button01-07) and seven check boxes tied to days 15 to
 * 21. Toggling a box recomputes the progress for the whole 28-day plan, counting days marked by
 * any screen that writes the "Plan07" file.
 */
public class Plan7Fragment4 extends Fragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView from whichever layout was inflated. All seven rows share this
     * fragment as their click listener, so onClick can tell them apart only by view id.
     */
    LinearLayout button01;
    LinearLayout button02;
    LinearLayout button03;
    LinearLayout button04;
    LinearLayout button05;
    LinearLayout button06;
    LinearLayout button07;
    /**
     * Assigned in onCreateView. markChecked, clearUnchecked and onClick all read it, so none of
     * them may run before the view has been created.
     */
    SharedPreferences prefs;
    /**
     * The restored state is set before any listener is attached, so filling the boxes from storage
     * never triggers a recount or a write.
     */
    CircleCheckBox checkBox01;
    CircleCheckBox checkBox02;
    CircleCheckBox checkBox03;
    CircleCheckBox checkBox04;
    CircleCheckBox checkBox05;
    CircleCheckBox checkBox06;
    CircleCheckBox checkBox07;
    /**
     * One 0/1 counter per day key Plan7dia01 to Plan7dia28. The sum of all 28 counters drives both
     * the percent and the days-left figures.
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
     * These stay null until onCreateView runs. The tally methods write through them and are only
     * called from check box listeners set up after they are assigned.
     */
    SharedPreferences.Editor progressEditor = null;
    /**
     * Holds only the Plan7Dias value, while progressEditor holds only Plan7Percent. Both edit the
     * same file as the day flags.
     */
    SharedPreferences.Editor daysEditor = null;

    /**
     * This stays null until an ad has loaded, and is set back to null if loading fails. onClick
     * shows it only while it is non-null.
     */
    private InterstitialAd interstitialAd;


    /**
     * The framework recreates fragments through this no-argument constructor, so it must stay
     * public and take no arguments.
     */
    public Plan7Fragment4() {
        // Required empty public constructor
    }

    /**
     * Steps run in this order: ad setup and the first ad load, layout choice, view binding, box
     * restore, listener wiring, then a first read of all 28 day flags into the counters. The view
     * returned is the one from the last inflate that ran.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // The ads SDK is initialized before the first load request is made on the next lines.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The callback is empty, so nothing in this class waits for initialization to finish.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Loading is asynchronous, so a click that comes before onAdLoaded finds the field still
        // null and no ad is shown.
        loadNextInterstitial();



        // This file holds the day flags, the plan-length flags and the stored percent and days
        // left.
        prefs = getActivity().getSharedPreferences("Plan07", Context.MODE_PRIVATE);



        // The checks run in order 4, 5, 6 and the first true flag wins. With no flag stored, the
        // layout inflated above (w_a) is kept, which matches the default of true that onClick uses
        // for "4Dias".
        if (prefs.getBoolean("4Dias", false)) {
            // 4Dias wins even when 5Dias or 6Dias is also true, and it gives the same layout as
            // the first inflate.
            view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else {
            if (prefs.getBoolean("5Dias", false)) {
                // Reached only when 4Dias is false.
                view = inflater.inflate(R.layout.fragment_planes_w_b, container, false);

            } else {
                if (prefs.getBoolean("6Dias", false)) {
                    // Reached only when both 4Dias and 5Dias are false.
                    view = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
                }
            }
        }

        // Each of the three layouts must define all seven Button ids and all seven check box ids.
        // A missing id gives null here, and the setOnClickListener or setChecked call below then
        // throws.
        button01 = view.findViewById(R.id.Button01);
        button02 = view.findViewById(R.id.Button02);
        button03 = view.findViewById(R.id.Button03);
        button04 = view.findViewById(R.id.Button04);
        button05 = view.findViewById(R.id.Button05);
        button06 = view.findViewById(R.id.Button06);
        button07 = view.findViewById(R.id.Button07);

        // onClick switches on these same ids, so the ids bound here must match its case labels.
        button01.setOnClickListener(this);
        button02.setOnClickListener(this);
        button03.setOnClickListener(this);
        button04.setOnClickListener(this);
        button05.setOnClickListener(this);
        button06.setOnClickListener(this);
        button07.setOnClickListener(this);

        // Only setChecked and setListener are used on these library boxes.
        checkBox01 = view.findViewById(R.id.circle_check_box_01);
        checkBox02 = view.findViewById(R.id.circle_check_box_02);
        checkBox03 = view.findViewById(R.id.circle_check_box_03);
        checkBox04 = view.findViewById(R.id.circle_check_box_04);
        checkBox05 = view.findViewById(R.id.circle_check_box_05);
        checkBox06 = view.findViewById(R.id.circle_check_box_06);
        checkBox07 = view.findViewById(R.id.circle_check_box_07);

        // Box 01 maps to day 15, up to box 07 for day 21. The same keys must be used in the
        // listeners and in the tally methods, or the box state and the percent drift apart.
        checkBox01.setChecked(prefs.getBoolean("Plan7dia15", false));
        checkBox02.setChecked(prefs.getBoolean("Plan7dia16", false));
        checkBox03.setChecked(prefs.getBoolean("Plan7dia17", false));
        checkBox04.setChecked(prefs.getBoolean("Plan7dia18", false));
        checkBox05.setChecked(prefs.getBoolean("Plan7dia19", false));
        checkBox06.setChecked(prefs.getBoolean("Plan7dia20", false));
        checkBox07.setChecked(prefs.getBoolean("Plan7dia21", false));


        // Each box gets its own editor, and each listener calls apply right after its put, so no
        // edit is left pending between toggles.
        SharedPreferences.Editor editorCheckBox01 = prefs.edit();
        SharedPreferences.Editor editorCheckBox02 = prefs.edit();
        SharedPreferences.Editor editorCheckBox03 = prefs.edit();
        SharedPreferences.Editor editorCheckBox04 = prefs.edit();
        SharedPreferences.Editor editorCheckBox05 = prefs.edit();
        SharedPreferences.Editor editorCheckBox06 = prefs.edit();
        SharedPreferences.Editor editorCheckBox07 = prefs.edit();

        progressEditor = prefs.edit();
        daysEditor = prefs.edit();

        // The listener gets only the new state, not the box, so each box needs its own anonymous
        // listener that carries its key.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean itIsChecked) {

                // The flag is written before the tally is run, because markChecked and
                // clearUnchecked read the days back from the preferences. apply updates the
                // in-memory values at once, so that read sees the new state.
                editorCheckBox01.putBoolean("Plan7dia15", itIsChecked);
                editorCheckBox01.apply();

                // Both branches end with every counter equal to its stored flag, because each one
                // rereads all 28 days. The branch only changes the starting value before that
                // reread, not the sums or the stored results.
                if (itIsChecked) {
                    markChecked();
                } else {
                    clearUnchecked();
                }
            }
        });

        // Same pattern as box 01, for the Plan7dia16 flag.
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean itIsChecked) {

                editorCheckBox02.putBoolean("Plan7dia16", itIsChecked);
                editorCheckBox02.apply();
                if (itIsChecked) {
                    markChecked();
                } else {
                    clearUnchecked();
                }
            }
        });

        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean itIsChecked) {

                editorCheckBox03.putBoolean("Plan7dia17", itIsChecked);
                editorCheckBox03.apply();
                if (itIsChecked) {
                    markChecked();
                } else {
                    clearUnchecked();
                }
            }
        });

        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean itIsChecked) {

                editorCheckBox04.putBoolean("Plan7dia18", itIsChecked);
                editorCheckBox04.apply();
                if (itIsChecked) {
                    markChecked();
                } else {
                    clearUnchecked();
                }
            }
        });

        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean itIsChecked) {

                editorCheckBox05.putBoolean("Plan7dia19", itIsChecked);
                editorCheckBox05.apply();
                if (itIsChecked) {
                    markChecked();
                } else {
                    clearUnchecked();
                }
            }
        });

        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean itIsChecked) {

                editorCheckBox06.putBoolean("Plan7dia20", itIsChecked);
                editorCheckBox06.apply();
                if (itIsChecked) {
                    markChecked();
                } else {
                    clearUnchecked();
                }
            }
        });

        // The last box is day 21. This class never writes days 22 to 28; the tallies only read
        // them back from the file.
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean itIsChecked) {

                editorCheckBox07.putBoolean("Plan7dia21", itIsChecked);
                editorCheckBox07.apply();
                if (itIsChecked) {
                    markChecked();
                } else {
                    clearUnchecked();
                }
            }
        });
        // All 28 days are read here, not only 15 to 21, so the first recompute after a toggle
        // includes days marked on other weeks' screens.
        if (prefs.getBoolean("Plan7dia01", false)) {
            day01Done = 1;
        } else {
            day01Done = 0;
        }
        if (prefs.getBoolean("Plan7dia02", false)) {
            day02Done = 1;
        } else {
            day02Done = 0;
        }
        if (prefs.getBoolean("Plan7dia03", false)) {
            day03Done = 1;
        } else {
            day03Done = 0;
        }
        if (prefs.getBoolean("Plan7dia04", false)) {
            day04Done = 1;
        } else {
            day04Done = 0;
        }
        if (prefs.getBoolean("Plan7dia05", false)) {
            day05Done = 1;
        } else {
            day05Done = 0;
        }
        // This counter holds the Plan7dia06 flag and counts as day 6 in the sums.
        if (prefs.getBoolean("Plan7dia06", false)) {
            day06Done = 1;
        } else {
            day06Done = 0;
        }
        if (prefs.getBoolean("Plan7dia07", false)) {
            day07Done = 1;
        } else {
            day07Done = 0;
        }
        if (prefs.getBoolean("Plan7dia08", false)) {
            day08Done = 1;
        } else {
            day08Done = 0;
        }
        if (prefs.getBoolean("Plan7dia09", false)) {
            day09Done = 1;
        } else {
            day09Done = 0;
        }
        if (prefs.getBoolean("Plan7dia10", false)) {
            day10Done = 1;
        } else {
            day10Done = 0;
        }
        if (prefs.getBoolean("Plan7dia11", false)) {
            day11Done = 1;
        } else {
            day11Done = 0;
        }
        if (prefs.getBoolean("Plan7dia12", false)) {
            day12Done = 1;
        } else {
            day12Done = 0;
        }
        if (prefs.getBoolean("Plan7dia13", false)) {
            day13Done = 1;
        } else {
            day13Done = 0;
        }
        if (prefs.getBoolean("Plan7dia14", false)) {
            day14Done = 1;
        } else {
            day14Done = 0;
        }
        // This reads the same key as checkBox01's restore, so the counter and the box agree when
        // the view opens.
        if (prefs.getBoolean("Plan7dia15", false)) {
            day15Done = 1;
        } else {
            day15Done = 0;
        }
        if (prefs.getBoolean("Plan7dia16", false)) {
            day16Done = 1;
        } else {
            day16Done = 0;
        }
        if (prefs.getBoolean("Plan7dia17", false)) {
            day17Done = 1;
        } else {
            day17Done = 0;
        }
        if (prefs.getBoolean("Plan7dia18", false)) {
            day18Done = 1;
        } else {
            day18Done = 0;
        }
        if (prefs.getBoolean("Plan7dia19", false)) {
            day19Done = 1;
        } else {
            day19Done = 0;
        }
        if (prefs.getBoolean("Plan7dia20", false)) {
            day20Done = 1;
        } else {
            day20Done = 0;
        }
        if (prefs.getBoolean("Plan7dia21", false)) {
            day21Done = 1;
        } else {
            day21Done = 0;
        }
        if (prefs.getBoolean("Plan7dia22", false)) {
            day22Done = 1;
        } else {
            day22Done = 0;
        }
        if (prefs.getBoolean("Plan7dia23", false)) {
            day23Done = 1;
        } else {
            day23Done = 0;
        }
        if (prefs.getBoolean("Plan7dia24", false)) {
            day24Done = 1;
        } else {
            day24Done = 0;
        }
        if (prefs.getBoolean("Plan7dia25", false)) {
            day25Done = 1;
        } else {
            day25Done = 0;
        }
        if (prefs.getBoolean("Plan7dia26", false)) {
            day26Done = 1;
        } else {
            day26Done = 0;
        }
        if (prefs.getBoolean("Plan7dia27", false)) {
            day27Done = 1;
        } else {
            day27Done = 0;
        }
        if (prefs.getBoolean("Plan7dia28", false)) {
            day28Done = 1;
        } else {
            day28Done = 0;
        }


        // The counters filled above reach no view here. The progress views on Plan7Act are updated
        // only when a box changes.
        return view;
    }

    /**
     * This reads the same "MyPrf2023_1" file as isPrefSet, with false when the key is absent.
     */
    public boolean isPrefEnabled(String str) {
        // The file is looked up again on every call through getPlanPrefs, not kept in a field.
        return getPlanPrefs().getBoolean(str, false);
    }

    /**
     * Goes through getActivity, so the fragment must be attached to an activity when this is
     * called.
     */
    private SharedPreferences getPlanPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Absent keys read as false, so a fresh install counts as having none of these flags set.
     */
    public boolean isPrefSet(String str) {
        // Same lookup as isPrefEnabled. onClick uses this one for three of its four subscription
        // keys.
        return getPlanPrefs().getBoolean(str, false);
    }
    /**
     * This runs after a box is unchecked. It sets every counter to 1, then lowers each counter
     * whose day is now false.
     */
    public void clearUnchecked() {
        // Each 1 is overwritten below when its flag is false, so after the 28 checks every counter
        // is exactly 0 or 1 and matches storage.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 1;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 1;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 1;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 1;

        if (!prefs.getBoolean("Plan7dia01", false)) {
            day01Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia02", false)) {
            day02Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia03", false)) {
            day03Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia04", false)) {
            day04Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia05", false)) {
            day05Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia06", false)) {
            day06Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia07", false)) {
            day07Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia08", false)) {
            day08Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia09", false)) {
            day09Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia10", false)) {
            day10Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia11", false)) {
            day11Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia12", false)) {
            day12Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia13", false)) {
            day13Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia14", false)) {
            day14Done = 0;
        }
        // Days 15 to 21 are the flags this screen's boxes write. The other days are counted as
        // they stand in the file.
        if (!prefs.getBoolean("Plan7dia15", false)) {
            day15Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia16", false)) {
            day16Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia17", false)) {
            day17Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia18", false)) {
            day18Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia19", false)) {
            day19Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia20", false)) {
            day20Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia21", false)) {
            day21Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia22", false)) {
            day22Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia23", false)) {
            day23Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia24", false)) {
            day24Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia25", false)) {
            day25Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia26", false)) {
            day26Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia27", false)) {
            day27Done = 0;
        }
        if (!prefs.getBoolean("Plan7dia28", false)) {
            day28Done = 0;
        }

        // a is 100 times the number of days done, and b is the plain count. Both range from 0 to
        // 28.
        double a = 100 * (double) (day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done);
        double b = (double) (day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done);
        // perc is the plan length of 28 days, not a percent. Dividing 100 times the count by it
        // gives a percent from 0 to 100.
        double perc = 28;
        // Example: 7 days done gives 700 / 28 = 25 percent and 21 days left. With 10 days done the
        // result is 35.71: the int cast gives 35 for the bar and the stored value, while "%.0f"
        // rounds the text to 36.
        double resultado = a / perc;
        double dias = 28;
        // Days left runs from 28 with nothing done down to 0 with all done. It is always a whole
        // number, so the "%.0f" text and the int cast below agree for it.
        double resultado2 = dias - b;

        // These are static views on Plan7Act, written from the check box callbacks.
        Plan7Act.progressBar.setProgress((int) resultado);
        Plan7Act.percentText.setText(String.format("%.0f", resultado));
        Plan7Act.daysLeftText.setText(String.format("%.0f", resultado2));

        // Both values go to the "Plan07" file under "Plan7Percent" and "Plan7Dias". Each editor is
        // applied right after its put.
        progressEditor.putInt("Plan7Percent", (int) resultado);
        // apply returns at once and writes to disk in the background, so a failed disk write is
        // not reported here.
        progressEditor.apply();
        daysEditor.putInt("Plan7Dias", (int) resultado2);
        daysEditor.apply();

    }




    /**
     * This runs after a box is checked. It sets every counter to 0, then raises each counter whose
     * day is now true; the percent and days left are then derived the same way as in
     * clearUnchecked.
     */
    public void markChecked() {
        // With no day flags stored at all, every counter stays 0, which gives 0 percent and 28
        // days left.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 0;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 0;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 0;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 0;

        if (prefs.getBoolean("Plan7dia01", false)) {
            day01Done = 1;
        }
        if (prefs.getBoolean("Plan7dia02", false)) {
            day02Done = 1;
        }
        if (prefs.getBoolean("Plan7dia03", false)) {
            day03Done = 1;
        }
        if (prefs.getBoolean("Plan7dia04", false)) {
            day04Done = 1;
        }
        if (prefs.getBoolean("Plan7dia05", false)) {
            day05Done = 1;
        }
        if (prefs.getBoolean("Plan7dia06", false)) {
            day06Done = 1;
        }
        if (prefs.getBoolean("Plan7dia07", false)) {
            day07Done = 1;
        }
        if (prefs.getBoolean("Plan7dia08", false)) {
            day08Done = 1;
        }
        if (prefs.getBoolean("Plan7dia09", false)) {
            day09Done = 1;
        }
        if (prefs.getBoolean("Plan7dia10", false)) {
            day10Done = 1;
        }
        if (prefs.getBoolean("Plan7dia11", false)) {
            day11Done = 1;
        }
        if (prefs.getBoolean("Plan7dia12", false)) {
            day12Done = 1;
        }
        if (prefs.getBoolean("Plan7dia13", false)) {
            day13Done = 1;
        }
        if (prefs.getBoolean("Plan7dia14", false)) {
            day14Done = 1;
        }
        // When box 01 was the one just checked, this reads true, because its listener applied the
        // flag before calling here.
        if (prefs.getBoolean("Plan7dia15", false)) {
            day15Done = 1;
        }
        if (prefs.getBoolean("Plan7dia16", false)) {
            day16Done = 1;
        }
        if (prefs.getBoolean("Plan7dia17", false)) {
            day17Done = 1;
        }
        if (prefs.getBoolean("Plan7dia18", false)) {
            day18Done = 1;
        }
        if (prefs.getBoolean("Plan7dia19", false)) {
            day19Done = 1;
        }
        if (prefs.getBoolean("Plan7dia20", false)) {
            day20Done = 1;
        }
        if (prefs.getBoolean("Plan7dia21", false)) {
            day21Done = 1;
        }
        if (prefs.getBoolean("Plan7dia22", false)) {
            day22Done = 1;
        }
        if (prefs.getBoolean("Plan7dia23", false)) {
            day23Done = 1;
        }
        if (prefs.getBoolean("Plan7dia24", false)) {
            day24Done = 1;
        }
        if (prefs.getBoolean("Plan7dia25", false)) {
            day25Done = 1;
        }
        if (prefs.getBoolean("Plan7dia26", false)) {
            day26Done = 1;
        }
        if (prefs.getBoolean("Plan7dia27", false)) {
            day27Done = 1;
        }
        if (prefs.getBoolean("Plan7dia28", false)) {
            day28Done = 1;
        }
        // This uses the same derivation as clearUnchecked: 14 days done gives 1400 / 28 = 50
        // percent and 14 days left.
        double a = 100 * (double) (day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done);
        double b = (double) (day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done);
        double perc = 28;
        // With all 28 days done, a is 2800 and the result is exactly 100 percent, with 0 days
        // left.
        double resultado = a / perc;
        double dias = 28;
        double resultado2 = dias - b;

        // These three static views are used without a null check, so they must be set before any
        // box is toggled.
        Plan7Act.progressBar.setProgress((int) resultado);
        Plan7Act.percentText.setText(String.format("%.0f", resultado));
        Plan7Act.daysLeftText.setText(String.format("%.0f", resultado2));

        // The stored percent is the truncated value that the bar shows, never the rounded text.
        progressEditor.putInt("Plan7Percent", (int) resultado);
        progressEditor.apply();
        daysEditor.putInt("Plan7Dias", (int) resultado2);
        daysEditor.apply();


    }


    /**
     * Runs for all seven rows. It may show the interstitial first, then reads the three
     * plan-length flags and builds the dialog mapped to the tapped row. The dialog is only
     * constructed here and no reference to it is kept.
     */
    @Override
    public void onClick(View v) {

        // The interstitial is shown only when all four flags in "MyPrf2023_1" are false. It is
        // shown before the day dialog below is created.
        if (!isPrefSet(SubsActivity.PREF_SUB_MONTHLY) && !isPrefSet(SubsActivity.PREF_SUB_YEARLY) && !isPrefSet(SubsActivity.PREF_SUB_LIFETIME) && !isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {

            // If loading has not finished or has failed, the field is null and the click goes
            // straight on to the dialog.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // The field is cleared before reloading so the same ad object is never shown
                // twice. The next click shows an ad only after the new load reaches onAdLoaded.
                interstitialAd = null;
                loadNextInterstitial();
            }

        }

        // The default here is true, unlike in onCreateView. With no plan-length flag stored, the
        // 4-day mapping applies, matching the default w_a layout.
        boolean[] dia01 = {prefs.getBoolean("4Dias", true)};
        // The one-element arrays are read only at index 0 and are never written here.
        boolean[] dia02 = {prefs.getBoolean("5Dias", false)};
        boolean[] dia03 = {prefs.getBoolean("6Dias", false)};

        // 4-day mapping: buttons 05 to 07 all open Day07Workout.
        if (dia01[0]) {
            // Buttons 01 to 04 open the same four dialogs in every mapping. Only buttons 05 to 07
            // differ between plan lengths.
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
            }
        }

        // This check does not depend on the 4-day check above. The 6-day mapping in the else
        // branch is reached only when "5Dias" is false.
        if (dia02[0]) {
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
                    new Plan01Dialog(getContext());
                    break;
                // In the 5-day mapping, button 05 opens PlanOneDialog instead of Day07Workout.
                case R.id.Button05:
                    new PlanOneDialog(getContext());
                    break;
                case R.id.Button06:
                    new Day07Workout(getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }
        } else {
            // If 4Dias is stored as false and both other flags are false, no branch matches and
            // the click opens nothing.
            if (dia03[0]) {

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
                        new Plan01Dialog(getContext());
                        break;
                    case R.id.Button05:
                        new PlanOneDialog(getContext());
                        break;
                    case R.id.Button06:
                        // The fully qualified name selects plan01.Plan01Dialog. This is a
                        // different class from the imported plan01dialog.Plan01Dialog that button
                        // 04 opens.
                        new dialogs.plan01.Plan01Dialog(getContext());
                        break;
                    case R.id.Button07:
                        new Day07Workout(getContext());
                        break;
                }
            }
        }
    }

    /**
     * Starts an asynchronous load with a plain request for the ad unit id held in the string
     * resources. The result arrives only through the callback, which sets or clears the
     * interstitialAd field that onClick reads. It is called from onCreateView and again after each
     * ad is shown.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // This replaces whatever the field holds. Because onClick clears the field
                        // before reloading, at most one loaded ad is held at a time.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }
                });
    }
}
