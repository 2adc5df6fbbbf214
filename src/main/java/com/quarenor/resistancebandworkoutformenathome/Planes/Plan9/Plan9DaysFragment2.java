/*
 * A fragment that shows the second week of a 28-day plan as seven tappable rows, each paired with
 * a check circle for one of days 8 to 14. Completion is stored as booleans in the "Plan09"
 * preferences file. The flags 4Dias, 5Dias and 6Dias choose both the layout that is inflated and
 * the object each row tap constructs. Each check change is written to its key first; then one of
 * the two update methods reads all 28 keys again. Those methods push the percentage and
 * remaining-day count to Plan9Act's static views and save them as Plan9Percent and Plan9Dias.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan9;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.uniquestudio.library.CircleCheckBox;
import obdefen.Plan3Day07Dialog;
import app.ui.planes.Day07Workout;
import dialogs.PlanDialog;
import app.plan3dialog.Plan3SelectDialog;
import app.plan03.Plan03Dialog;

/**
 * A single onClick handles all seven rows and tells them apart by view id, so any row added to the
 * layouts needs a matching case in each switch.
 */
public class Plan9DaysFragment2 extends Fragment implements View.OnClickListener {

    /**
     * Assigned at the start of onCreateView; the listeners, update methods and onClick all read
     * through it, so none of them may run before the view is created.
     */
    SharedPreferences prefs;
    /**
     * The seven rows for this week, found by the ids Button01 to Button07 in whichever layout was
     * inflated.
     */
    LinearLayout button01, button02, button03, button04, button05, button06, button07;
    /**
     * Circle n shows and sets day 7 + n, so circle 1 maps to key Plan9dia08 and circle 7 to
     * Plan9dia14.
     */
    CircleCheckBox checkBox01, checkBox02, checkBox03, checkBox04, checkBox05, checkBox06, checkBox07;


    /**
     * One field per plan day (1 to 28), each 0 or 1, so their sum is the count of completed days
     * across all four weeks, not just the seven shown here.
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
     * Editors kept as fields so both update methods write the two totals through them; they stay
     * null until onCreateView runs.
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor diasEditor = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        prefs = getActivity().getSharedPreferences("Plan09", Context.MODE_PRIVATE);
        // This layout stays in use when none of the three flags is set, because every flag is read
        // with a default of false here.
        View view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        boolean Link4Dias = prefs.getBoolean("4Dias", false);
        boolean Link5Dias = prefs.getBoolean("5Dias", false);
        boolean Link6Dias = prefs.getBoolean("6Dias", false);

        // The flags are checked in the order 4, 5, 6, so the first one that is true picks the
        // layout and the later ones are ignored.
        if (Link4Dias) {
            view = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else if (Link5Dias) {
            view = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        } else if (Link6Dias) {
            view = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }


        // Each row registers the fragment itself as its listener, which sends every tap to onClick
        // below.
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


        // The stored state is restored before any listener is attached, so filling in the circles
        // here neither writes back to preferences nor recalculates progress.
        checkBox01.setChecked(prefs.getBoolean("Plan9dia08", false));
        checkBox02.setChecked(prefs.getBoolean("Plan9dia09", false));
        checkBox03.setChecked(prefs.getBoolean("Plan9dia10", false));
        checkBox04.setChecked(prefs.getBoolean("Plan9dia11", false));
        checkBox05.setChecked(prefs.getBoolean("Plan9dia12", false));
        checkBox06.setChecked(prefs.getBoolean("Plan9dia13", false));
        checkBox07.setChecked(prefs.getBoolean("Plan9dia14", false));

        // Each box gets its own editor, and the final modifier lets the anonymous listeners below
        // capture it.
        final SharedPreferences.Editor editor08 = prefs.edit();
        final SharedPreferences.Editor editor09 = prefs.edit();
        final SharedPreferences.Editor editor10 = prefs.edit();
        final SharedPreferences.Editor editor11 = prefs.edit();
        final SharedPreferences.Editor editor12 = prefs.edit();
        final SharedPreferences.Editor editor13 = prefs.edit();
        final SharedPreferences.Editor editor14 = prefs.edit();
        // These two are stored in fields rather than locals because the update methods outside
        // this method use them.
        percentEditor = prefs.edit();
        diasEditor = prefs.edit();


        // Every listener follows the same steps: store the new state under its own day key, apply
        // it, then recalculate the totals in the direction of the change.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor08.putBoolean("Plan9dia08", isChecked);
                // apply() updates the in-memory preferences at once, so the update method called
                // next already reads the new value for this day.
                editor08.apply();
                if (isChecked) {
                    updateProgressOnCheck();
                } else {
                    updateProgressOnUncheck();
                }
            }
        });

        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor09.putBoolean("Plan9dia09", isChecked);
                editor09.apply();
                if (isChecked) {
                    updateProgressOnCheck();
                } else {
                    updateProgressOnUncheck();
                }
            }
        });

        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor10.putBoolean("Plan9dia10", isChecked);
                editor10.apply();
                if (isChecked) {
                    updateProgressOnCheck();
                } else {
                    updateProgressOnUncheck();
                }
            }
        });

        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor11.putBoolean("Plan9dia11", isChecked);
                editor11.apply();
                if (isChecked) {
                    updateProgressOnCheck();
                } else {
                    updateProgressOnUncheck();
                }
            }
        });

        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor12.putBoolean("Plan9dia12", isChecked);
                editor12.apply();
                if (isChecked) {
                    updateProgressOnCheck();
                } else {
                    updateProgressOnUncheck();
                }
            }
        });

        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor13.putBoolean("Plan9dia13", isChecked);
                editor13.apply();
                if (isChecked) {
                    updateProgressOnCheck();
                } else {
                    updateProgressOnUncheck();
                }
            }
        });

        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor14.putBoolean("Plan9dia14", isChecked);
                editor14.apply();
                if (isChecked) {
                    updateProgressOnCheck();
                } else {
                    updateProgressOnUncheck();
                }
            }
        });


        // The fields are filled from all 28 keys when the view is built; both update methods reset
        // and reload them anyway, so these values only hold until the first check change.
        if (prefs.getBoolean("Plan9dia01", false)) {day01Done = 1;} else {day01Done = 0;}
        if (prefs.getBoolean("Plan9dia02", false)) {day02Done = 1;} else {day02Done = 0;}
        if (prefs.getBoolean("Plan9dia03", false)) {day03Done = 1;} else {day03Done = 0;}
        if (prefs.getBoolean("Plan9dia04", false)) {day04Done = 1;} else {day04Done = 0;}
        if (prefs.getBoolean("Plan9dia05", false)) {day05Done = 1;} else {day05Done = 0;}
        if (prefs.getBoolean("Plan9dia06", false)) {day06Done = 1;} else {day06Done = 0;}
        if (prefs.getBoolean("Plan9dia07", false)) {day07Done = 1;} else {day07Done = 0;}
        if (prefs.getBoolean("Plan9dia08", false)) {day08Done = 1;} else {day08Done = 0;}
        if (prefs.getBoolean("Plan9dia09", false)) {day09Done = 1;} else {day09Done = 0;}
        if (prefs.getBoolean("Plan9dia10", false)) {day10Done = 1;} else {day10Done = 0;}
        if (prefs.getBoolean("Plan9dia11", false)) {day11Done = 1;} else {day11Done = 0;}
        if (prefs.getBoolean("Plan9dia12", false)) {day12Done = 1;} else {day12Done = 0;}
        if (prefs.getBoolean("Plan9dia13", false)) {day13Done = 1;} else {day13Done = 0;}
        if (prefs.getBoolean("Plan9dia14", false)) {day14Done = 1;} else {day14Done = 0;}
        if (prefs.getBoolean("Plan9dia15", false)) {day15Done = 1;} else {day15Done = 0;}
        if (prefs.getBoolean("Plan9dia16", false)) {day16Done = 1;} else {day16Done = 0;}
        if (prefs.getBoolean("Plan9dia17", false)) {day17Done = 1;} else {day17Done = 0;}
        if (prefs.getBoolean("Plan9dia18", false)) {day18Done = 1;} else {day18Done = 0;}
        if (prefs.getBoolean("Plan9dia19", false)) {day19Done = 1;} else {day19Done = 0;}
        if (prefs.getBoolean("Plan9dia20", false)) {day20Done = 1;} else {day20Done = 0;}
        if (prefs.getBoolean("Plan9dia21", false)) {day21Done = 1;} else {day21Done = 0;}
        if (prefs.getBoolean("Plan9dia22", false)) {day22Done = 1;} else {day22Done = 0;}
        if (prefs.getBoolean("Plan9dia23", false)) {day23Done = 1;} else {day23Done = 0;}
        if (prefs.getBoolean("Plan9dia24", false)) {day24Done = 1;} else {day24Done = 0;}
        if (prefs.getBoolean("Plan9dia25", false)) {day25Done = 1;} else {day25Done = 0;}
        if (prefs.getBoolean("Plan9dia26", false)) {day26Done = 1;} else {day26Done = 0;}
        if (prefs.getBoolean("Plan9dia27", false)) {day27Done = 1;} else {day27Done = 0;}
        if (prefs.getBoolean("Plan9dia28", false)) {day28Done = 1;} else {day28Done = 0;}


        return view;
    }

    /**
     * Recomputes progress after a box is unchecked. It sets every field to 1, then lowers to 0
     * each field whose key is false.
     */
    public void updateProgressOnUncheck() {
        // Every field starts at 1; the tests below set a field to 0 when its key is missing or
        // false. The result is the same as loading each key directly.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 1;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 1;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 1;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 1;

        if (!prefs.getBoolean("Plan9dia01", false)) {day01Done = 0;}
        if (!prefs.getBoolean("Plan9dia02", false)) {day02Done = 0;}
        if (!prefs.getBoolean("Plan9dia03", false)) {day03Done = 0;}
        if (!prefs.getBoolean("Plan9dia04", false)) {day04Done = 0;}
        if (!prefs.getBoolean("Plan9dia05", false)) {day05Done = 0;}
        if (!prefs.getBoolean("Plan9dia06", false)) {day06Done = 0;}
        if (!prefs.getBoolean("Plan9dia07", false)) {day07Done = 0;}
        if (!prefs.getBoolean("Plan9dia08", false)) {day08Done = 0;}
        if (!prefs.getBoolean("Plan9dia09", false)) {day09Done = 0;}
        if (!prefs.getBoolean("Plan9dia10", false)) {day10Done = 0;}
        if (!prefs.getBoolean("Plan9dia11", false)) {day11Done = 0;}
        if (!prefs.getBoolean("Plan9dia12", false)) {day12Done = 0;}
        if (!prefs.getBoolean("Plan9dia13", false)) {day13Done = 0;}
        if (!prefs.getBoolean("Plan9dia14", false)) {day14Done = 0;}
        if (!prefs.getBoolean("Plan9dia15", false)) {day15Done = 0;}
        if (!prefs.getBoolean("Plan9dia16", false)) {day16Done = 0;}
        if (!prefs.getBoolean("Plan9dia17", false)) {day17Done = 0;}
        if (!prefs.getBoolean("Plan9dia18", false)) {day18Done = 0;}
        if (!prefs.getBoolean("Plan9dia19", false)) {day19Done = 0;}
        if (!prefs.getBoolean("Plan9dia20", false)) {day20Done = 0;}
        if (!prefs.getBoolean("Plan9dia21", false)) {day21Done = 0;}
        if (!prefs.getBoolean("Plan9dia22", false)) {day22Done = 0;}
        if (!prefs.getBoolean("Plan9dia23", false)) {day23Done = 0;}
        if (!prefs.getBoolean("Plan9dia24", false)) {day24Done = 0;}
        if (!prefs.getBoolean("Plan9dia25", false)) {day25Done = 0;}
        if (!prefs.getBoolean("Plan9dia26", false)) {day26Done = 0;}
        if (!prefs.getBoolean("Plan9dia27", false)) {day27Done = 0;}
        if (!prefs.getBoolean("Plan9dia28", false)) {day28Done = 0;}

        // Percent done is the count of true days times 100 divided by 28. For example, 7 days
        // gives 700 / 28 = 25.0, and 10 days gives 1000 / 28 ≈ 35.71.
        double progressDouble = (((day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done +
                day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done +
                day15Done + day16Done + day17Done + day18Done + day19Done + day20Done +
                day21Done + day22Done + day23Done + day24Done + day25Done + day26Done +
                day27Done + day28Done) * 100.0) / (28.0));

        // Days left is 28 minus the same count, so 10 completed days leaves 18. The value is
        // always a whole number even though it is held in a double.
        double diasMathDouble = 28 - ((day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done +
                day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done +
                day15Done + day16Done + day17Done + day18Done + day19Done + day20Done +
                day21Done + day22Done + day23Done + day24Done + day25Done + day26Done +
                day27Done + day28Done));

        // The cast drops the fraction, so 35.71 puts the bar at 35. The text below, formatted with
        // no decimals, shows 36 for the same value.
        Plan9Act.progressBar.setProgress((int) progressDouble);

        Plan9Act.percentText.setText(String.format("%.0f", progressDouble));
        Plan9Act.daysText.setText(String.format("%.0f", diasMathDouble));

        // The stored percent uses the same truncated cast as the bar (35 for 10 days), not the
        // rounded text.
        percentEditor.putInt("Plan9Percent", (int) progressDouble);
        percentEditor.apply();

        diasEditor.putInt("Plan9Dias", (int) diasMathDouble);
        diasEditor.apply();

    }

    /**
     * Recomputes progress after a box is checked. It sets every field to 0, then raises to 1 each
     * field whose key is true, so a day unchecked elsewhere is no longer counted.
     */
    public void updateProgressOnCheck() {
        // This is the mirror of the uncheck path: all fields start at 0, and only days whose key
        // is true are raised to 1, giving the same count from the same keys.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 0;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 0;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 0;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 0;


        if (prefs.getBoolean("Plan9dia01", false)) {day01Done = 1;}
        if (prefs.getBoolean("Plan9dia02", false)) {day02Done = 1;}
        if (prefs.getBoolean("Plan9dia03", false)) {day03Done = 1;}
        if (prefs.getBoolean("Plan9dia04", false)) {day04Done = 1;}
        if (prefs.getBoolean("Plan9dia05", false)) {day05Done = 1;}
        if (prefs.getBoolean("Plan9dia06", false)) {day06Done = 1;}
        if (prefs.getBoolean("Plan9dia07", false)) {day07Done = 1;}
        if (prefs.getBoolean("Plan9dia08", false)) {day08Done = 1;}
        if (prefs.getBoolean("Plan9dia09", false)) {day09Done = 1;}
        if (prefs.getBoolean("Plan9dia10", false)) {day10Done = 1;}
        if (prefs.getBoolean("Plan9dia11", false)) {day11Done = 1;}
        if (prefs.getBoolean("Plan9dia12", false)) {day12Done = 1;}
        if (prefs.getBoolean("Plan9dia13", false)) {day13Done = 1;}
        if (prefs.getBoolean("Plan9dia14", false)) {day14Done = 1;}
        if (prefs.getBoolean("Plan9dia15", false)) {day15Done = 1;}
        if (prefs.getBoolean("Plan9dia16", false)) {day16Done = 1;}
        if (prefs.getBoolean("Plan9dia17", false)) {day17Done = 1;}
        if (prefs.getBoolean("Plan9dia18", false)) {day18Done = 1;}
        if (prefs.getBoolean("Plan9dia19", false)) {day19Done = 1;}
        if (prefs.getBoolean("Plan9dia20", false)) {day20Done = 1;}
        if (prefs.getBoolean("Plan9dia21", false)) {day21Done = 1;}
        if (prefs.getBoolean("Plan9dia22", false)) {day22Done = 1;}
        if (prefs.getBoolean("Plan9dia23", false)) {day23Done = 1;}
        if (prefs.getBoolean("Plan9dia24", false)) {day24Done = 1;}
        if (prefs.getBoolean("Plan9dia25", false)) {day25Done = 1;}
        if (prefs.getBoolean("Plan9dia26", false)) {day26Done = 1;}
        if (prefs.getBoolean("Plan9dia27", false)) {day27Done = 1;}
        if (prefs.getBoolean("Plan9dia28", false)) {day28Done = 1;}


        // Same formula as the uncheck path: completed days times 100 over 28. With all 28 done
        // this gives exactly 100.
        double progressDouble = (((day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done +
                day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done +
                day15Done + day16Done + day17Done + day18Done + day19Done + day20Done +
                day21Done + day22Done + day23Done + day24Done + day25Done + day26Done +
                day27Done + day28Done) * 100.0) / (28.0));

        // With all 28 days done this is 0, and with none done it is 28.
        double diasMathDouble = 28 - ((day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done +
                day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done +
                day15Done + day16Done + day17Done + day18Done + day19Done + day20Done +
                day21Done + day22Done + day23Done + day24Done + day25Done + day26Done +
                day27Done + day28Done));

        // These are static references on Plan9Act, so the update writes straight to that screen's
        // views, whichever fragment instance triggers it.
        Plan9Act.progressBar.setProgress((int) progressDouble);
        Plan9Act.percentText.setText(String.format("%.0f", progressDouble));
        Plan9Act.daysText.setText(String.format("%.0f", diasMathDouble));

        // Both keys are overwritten on every check change, so they always match the last
        // recalculation rather than adding up over time.
        percentEditor.putInt("Plan9Percent", (int) progressDouble);
        percentEditor.apply();

        diasEditor.putInt("Plan9Dias", (int) diasMathDouble);
        diasEditor.apply();
    }

    @Override
    public void onClick(View v) {

        // Unlike onCreateView, 4Dias defaults to true here. When no flag is stored, taps follow
        // the 4-day mapping, which matches the default layout a.
        boolean[] Link4Days = new boolean[1];
        Link4Days[0] = prefs.getBoolean("4Dias", true);
        boolean[] Link5Days = new boolean[1];
        Link5Days[0] = prefs.getBoolean("5Dias", false);
        boolean[] Link6Days = new boolean[1];
        Link6Days[0] = prefs.getBoolean("6Dias", false);

        // This test is a separate if, not part of the chain below. If 4Dias and one of the other
        // flags are both true, a single tap runs two switches and constructs two objects.
        if (Link4Days[0] == true) {
            switch (v.getId()) {
                // Each case only constructs the target with the current context and keeps no
                // reference to it. The first four rows map to the same four classes in every mode.
                case R.id.Button01:
                    new Plan3Day07Dialog(getContext());
                    break;
                case R.id.Button02:
                    new Plan03Dialog(getContext());
                    break;
                case R.id.Button03:
                    new Plan3SelectDialog(getContext());
                    break;
                case R.id.Button04:
                    // Fully qualified because a different class with the same simple name,
                    // app.dialog.plan3.Plan3Dialog, is used for row 5 in the other modes.
                    new app.plan3.Plan3Dialog(getContext());
                    break;
                /** Button5, Button6 y Button7 abren Day07Workout. **/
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

        // In the 5-day mapping, row 5 gets its own dialog, and only rows 6 and 7 fall through to
        // Day07Workout.
        if (Link5Days[0] == true) {
            switch (v.getId()) {
                case R.id.Button01:
                    new Plan3Day07Dialog(getContext());
                    break;
                case R.id.Button02:
                    new Plan03Dialog(getContext());
                    break;
                case R.id.Button03:
                    new Plan3SelectDialog(getContext());
                    break;
                case R.id.Button04:
                    new app.plan3.Plan3Dialog(getContext());
                    break;
                case R.id.Button05:
                    // This Plan3Dialog comes from app.dialog.plan3, not the app.plan3 class used
                    // for row 4.
                    new app.dialog.plan3.Plan3Dialog(getContext());
                    break;
                /** Button6 y Button7 abren Day07Workout. **/
                case R.id.Button06:
                    new Day07Workout(getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }
        } else if (Link6Days[0] == true) {
            switch (v.getId()) {
                case R.id.Button01:
                    new Plan3Day07Dialog(getContext());
                    break;
                case R.id.Button02:
                    new Plan03Dialog(getContext());
                    break;
                case R.id.Button03:
                    new Plan3SelectDialog(getContext());
                    break;
                case R.id.Button04:
                    new app.plan3.Plan3Dialog(getContext());
                    break;
                case R.id.Button05:
                    new app.dialog.plan3.Plan3Dialog(getContext());
                    break;
                case R.id.Button06:
                    // Row 6 constructs PlanDialog only in this mode; in the 4-day and 5-day
                    // mappings the same row leads to Day07Workout.
                    new PlanDialog(getContext());
                    break;
                /** Button7 abre Day07Workout. **/
                case R.id.Button07:
                    // In all three mappings the last row constructs Day07Workout with the
                    // fragment's context.
                    new Day07Workout(getContext());

                    break;
            }
        }

    }
}
