/*
 * Shows one plan screen with seven clickable rows and seven round checkboxes, all kept in the
 * private preferences file Plan06. onCreateView picks one of three layouts from the 4Dias, 5Dias
 * and 6Dias flags, restores the checkboxes for days 08 to 14, and attaches their listeners. Each
 * checkbox change saves its own key and then calls one of the two recount methods. Either method
 * reads all 28 day keys, works out the percent done and the days left, pushes both to Plan6Act's
 * static views, and saves them as Plan6Percent and Plan6Dias. onClick reads the same flags to
 * choose which class a tapped row opens, so onCreateView must run before either the recount
 * methods or onClick.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan6;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.quarenor.resistancebandworkoutformenathome.R;

import app.plan3.Plan3Dialog;
import app.plan3dialog.Plan3SelectDialog;
import obdefen.Plan3Day07Dialog;
import app.plan03.Plan03Dialog;
import app.ui.planes.Day07Workout;
import dialogs.PlanDialog;

import com.uniquestudio.library.CircleCheckBox;

/**
 * Implements View.OnClickListener itself, so all seven rows share the single onClick method, which
 * tells them apart only by view id.
 */
public class Plan6Fragment extends Fragment implements View.OnClickListener{
    /**
     * Rows bound to R.id.Button01 through Button07 in whichever layout onCreateView inflated. Each
     * of the three layouts needs all seven ids; otherwise findViewById returns null and the
     * setOnClickListener call after it throws.
     */
    LinearLayout layoutButton01;
    LinearLayout layoutButton02;
    LinearLayout layoutButton03;
    LinearLayout layoutButton04;
    LinearLayout layoutButton05;
    LinearLayout layoutButton06;
    LinearLayout layoutButton07;
    /**
     * Checkboxes for days 08 to 14, bound in order to circle_check_box_01 through 07. The first
     * box in the layout therefore stands for key Plan6dia08, not for day 1.
     */
    CircleCheckBox checkBoxDay08;
    CircleCheckBox checkBoxDay09;
    CircleCheckBox checkBoxDay10;
    CircleCheckBox checkBoxDay11;
    CircleCheckBox checkBoxDay12;
    CircleCheckBox checkBoxDay13;
    CircleCheckBox checkBoxDay14;
    /**
     * Set in onCreateView to the file Plan06, which holds the layout flags, the 28 keys Plan6dia01
     * to Plan6dia28 and the totals Plan6Percent and Plan6Dias. This fragment writes only keys 08
     * to 14; the other 21 day keys are only read here.
     */
    SharedPreferences prefs;
    /**
     * Each of these 28 fields is 0 or 1 for one day key. They are ints rather than booleans so the
     * recount methods can add them up directly, giving the completed count from 0 to 28.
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
     * Null until onCreateView runs. Both recount methods call putInt and apply on it every time,
     * so they cannot run before onCreateView.
     */
    SharedPreferences.Editor percentEditor = null;
    /**
     * Separate editor for the days-left total Plan6Dias; like percentEditor, it is created once in
     * onCreateView and reused on every recount.
     */
    SharedPreferences.Editor diasEditor = null;

    /**
     * Builds the view, restores the checkboxes, wires their listeners and the row clicks, and
     * loads all 28 day flags. It must finish before any checkbox change can reach the recount
     * methods, because it assigns prefs and both editors.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v;
        // Layout w_a is inflated before any flag is read, so it stays the result when none of
        // 4Dias, 5Dias and 6Dias is true, for example on a first run with an empty file.
        int positionId = R.layout.fragment_planes_w_a;
        v = inflater.inflate(positionId, container, false);
        prefs = getActivity().getSharedPreferences("Plan06", Context.MODE_PRIVATE);
        // The flags are tested in the order 4Dias, 5Dias, 6Dias, and the first true one wins: with
        // both 4Dias and 6Dias set, w_a is used. The same ids are looked up below whichever layout
        // was chosen.
        if (prefs.getBoolean("4Dias", false))  {
            positionId = R.layout.fragment_planes_w_a;
            v = inflater.inflate(positionId, container, false);
        }
        else if (prefs.getBoolean("5Dias", false))  {
            positionId = R.layout.fragment_planes_w_b;
            v = inflater.inflate(positionId, container, false);
        }
        else if (prefs.getBoolean("6Dias", false))  {
            positionId = R.layout.fragment_planes_w_c;
            v = inflater.inflate(positionId, container, false);
        }

        // Every row uses this fragment as its listener and is later identified only by its id, so
        // renaming an id here needs the same change in all three switches of onClick.
        layoutButton01 = v.findViewById(R.id.Button01);
        layoutButton01.setOnClickListener(this);
        layoutButton02 = v.findViewById(R.id.Button02);
        layoutButton02.setOnClickListener(this);
        layoutButton03 = v.findViewById(R.id.Button03);
        layoutButton03.setOnClickListener(this);
        layoutButton04 =  v.findViewById(R.id.Button04);
        layoutButton04.setOnClickListener(this);
        layoutButton05 = v.findViewById(R.id.Button05);
        layoutButton05.setOnClickListener(this);
        layoutButton06 = v.findViewById(R.id.Button06);
        layoutButton06.setOnClickListener(this);
        layoutButton07 = v.findViewById(R.id.Button07);
        layoutButton07.setOnClickListener(this);
        checkBoxDay08 = v.findViewById(R.id.circle_check_box_01);
        checkBoxDay09 = v.findViewById(R.id.circle_check_box_02);
        checkBoxDay10 = v.findViewById(R.id.circle_check_box_03);
        checkBoxDay11 = v.findViewById(R.id.circle_check_box_04);
        checkBoxDay12 = v.findViewById(R.id.circle_check_box_05);
        checkBoxDay13 = v.findViewById(R.id.circle_check_box_06);
        checkBoxDay14 = v.findViewById(R.id.circle_check_box_07);

        // States are restored before any listener is attached below, so setting them here cannot
        // run those listeners, write a key back or start a recount.
        checkBoxDay08.setChecked(prefs.getBoolean("Plan6dia08", false));
        checkBoxDay09.setChecked(prefs.getBoolean("Plan6dia09", false));
        checkBoxDay10.setChecked(prefs.getBoolean("Plan6dia10", false));
        checkBoxDay11.setChecked(prefs.getBoolean("Plan6dia11", false));
        checkBoxDay12.setChecked(prefs.getBoolean("Plan6dia12", false));
        checkBoxDay13.setChecked(prefs.getBoolean("Plan6dia13", false));
        checkBoxDay14.setChecked(prefs.getBoolean("Plan6dia14", false));
        // One editor per checkbox, each writing only its own key. They are final so the anonymous
        // listeners can keep using them after onCreateView returns.
        final SharedPreferences.Editor dia08 = prefs.edit();
        final SharedPreferences.Editor dia09 = prefs.edit();
        final SharedPreferences.Editor dia10 = prefs.edit();
        final SharedPreferences.Editor dia11 = prefs.edit();
        final SharedPreferences.Editor dia12 = prefs.edit();
        final SharedPreferences.Editor dia13 = prefs.edit();
        final SharedPreferences.Editor dia14 = prefs.edit();
        percentEditor = prefs.edit();
        diasEditor = prefs.edit();
        // Saves the new state for day 08, then recounts. apply() changes the in-memory values at
        // once and writes to disk later, so the getBoolean calls in the recount already see this
        // change.
        checkBoxDay08.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                dia08.putBoolean("Plan6dia08",isChecked);
                dia08.apply();
                // Both recounts reload all 28 flags from the keys; the branch follows the new
                // checkbox state.
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        // Same flow as day 08, for key Plan6dia09. The listeners for days 09 to 14 differ only in
        // their editor and key, so a change to this flow has to be made in all seven.
        checkBoxDay09.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                dia09.putBoolean("Plan6dia09",isChecked);
                dia09.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });
        checkBoxDay10.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                dia10.putBoolean("Plan6dia10",isChecked);
                dia10.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        checkBoxDay11.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                dia11.putBoolean("Plan6dia11",isChecked);
                dia11.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        checkBoxDay12.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                dia12.putBoolean("Plan6dia12",isChecked);
                dia12.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        checkBoxDay13.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                dia13.putBoolean("Plan6dia13",isChecked);
                dia13.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        checkBoxDay14.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                dia14.putBoolean("Plan6dia14",isChecked);
                dia14.apply();
                if (isChecked) {
                    markCheckedDays();
                } else {
                    clearUncheckedDays();
                }
            }
        });

        //Para colocar la dia01 q es el primer dia como realizado
        if (prefs.getBoolean("Plan6dia01", false)){
            // All 28 keys are loaded here. A key that was never written counts as not done.
            day01Done =1;
        } else {
            day01Done = 0;
        }
        //Para colocar la dia02 como realizado
        if (prefs.getBoolean("Plan6dia02", false)){
            day02Done =1;
        } else {
            day02Done= 0;
        }
        //Para colocar la dia03 como realizado
        if (prefs.getBoolean("Plan6dia03", false)){
            day03Done =1;
        } else {
            day03Done= 0;
        }
        //Para colocar la dia04 como realizado
        if (prefs.getBoolean("Plan6dia04", false)){
            day04Done =1;
        } else {
            day04Done= 0;
        }
        //Para colocar la dia05 como realizado
        if (prefs.getBoolean("Plan6dia05", false)){
            day05Done =1;
        } else {
            day05Done= 0;
        }
        //Para colocar la dia06 como realizado
        if (prefs.getBoolean("Plan6dia06", false)){
            day06Done =1;
        } else {
            day06Done= 0;
        }
        //Para colocar la dia07 como realizado
        if (prefs.getBoolean("Plan6dia07", false)){
            day07Done =1;
        } else {
            day07Done= 0;
        }
        //Para colocar la dia08 como realizado
        if (prefs.getBoolean("Plan6dia08", false)){
            day08Done =1;
        } else {
            day08Done= 0;
        }
        //Para colocar la dia09 como realizado
        if (prefs.getBoolean("Plan6dia09", false)){
            day09Done =1;
        } else {
            day09Done= 0;
        }
        //Para colocar la dia10 como realizado
        if (prefs.getBoolean("Plan6dia10", false)){
            day10Done =1;
        } else {
            day10Done= 0;
        }
        //Para colocar la dia11 como realizado
        if (prefs.getBoolean("Plan6dia11", false)){
            day11Done =1;
        } else {
            day11Done= 0;
        }
        //Para colocar la dia12 como realizado
        if (prefs.getBoolean("Plan6dia12", false)){
            day12Done =1;
        } else {
            day12Done= 0;
        }
        //Para colocar la dia13 como realizado
        if (prefs.getBoolean("Plan6dia13", false)){
            day13Done =1;
        } else {
            day13Done= 0;
        }
        //Para colocar la dia14 como realizado
        if (prefs.getBoolean("Plan6dia14", false)){
            day14Done =1;
        } else {
            day14Done= 0;
        }
        //Para colocar la dia15 como realizado
        if (prefs.getBoolean("Plan6dia15", false)){
            day15Done =1;
        } else {
            day15Done= 0;
        }
        //Para colocar la dia16 como realizado
        if (prefs.getBoolean("Plan6dia16", false)){
            day16Done =1;
        } else {
            day16Done= 0;
        }
        //Para colocar la dia17 como realizado
        if (prefs.getBoolean("Plan6dia17", false)){
            day17Done =1;
        } else {
            day17Done= 0;
        }
        //Para colocar la dia18 como realizado
        if (prefs.getBoolean("Plan6dia18", false)){
            day18Done =1;
        } else {
            day18Done= 0;
        }
        //Para colocar la dia19 como realizado
        if (prefs.getBoolean("Plan6dia19", false)){
            day19Done =1;
        } else {
            day19Done= 0;
        }
        //Para colocar la dia20 como realizado
        if (prefs.getBoolean("Plan6dia20", false)){
            day20Done =1;
        } else {
            day20Done= 0;
        }
        //Para colocar la dia21 como realizado
        if (prefs.getBoolean("Plan6dia21", false)){
            day21Done =1;
        } else {
            day21Done= 0;
        }
        //Para colocar la dia22 como realizado
        if (prefs.getBoolean("Plan6dia22", false)){
            day22Done =1;
        } else {
            day22Done= 0;
        }
        //Para colocar la dia23 como realizado
        if (prefs.getBoolean("Plan6dia23", false)){
            day23Done =1;
        } else {
            day23Done= 0;
        }
        //Para colocar la dia24 como realizado
        if (prefs.getBoolean("Plan6dia24", false)){
            day24Done =1;
        } else {
            day24Done= 0;
        }
        //Para colocar la dia25 como realizado
        if (prefs.getBoolean("Plan6dia25", false)){
            day25Done =1;
        } else {
            day25Done= 0;
        }
        //Para colocar la dia26 como realizado
        if (prefs.getBoolean("Plan6dia26", false)){
            day26Done =1;
        } else {
            day26Done= 0;
        }
        //Para colocar la dia27 como realizado
        if (prefs.getBoolean("Plan6dia27", false)){
            day27Done =1;
        } else {
            day27Done= 0;
        }
        //Para colocar la dia28 como realizado
        if (prefs.getBoolean("Plan6dia28", false)){
            day28Done =1;
        } else {
            day28Done= 0;
        }

        // onCreateView does not update Plan6Act's views or the stored totals itself. That happens
        // only when a checkbox change calls one of the two recount methods.
        return v;
    }

    /**
     * Sets every day to 1, then to 0 each day whose key is false or missing, then counts again,
     * updates the Plan6Act views and stores the totals.
     */
    public void clearUncheckedDays() {
        // Starts from every day done, and the checks below clear each day whose key is false or
        // absent. For the same stored keys, this gives the same flags that markCheckedDays reaches
        // from all zeros.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 1;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 1;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 1;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 1;
        if (!prefs.getBoolean("Plan6dia01", false)) {
            day01Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia02", false)) {
            day02Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia03", false)) {
            day03Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia04", false)) {
            day04Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia05", false)) {
            day05Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia06", false)) {
            day06Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia07", false)) {
            day07Done = 0;
        }
        if (!prefs.getBoolean("Plan6dia08", false)) {
            day08Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia09", false)) {
            day09Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia10", false)) {
            day10Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia11", false)) {
            day11Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia12", false)) {
            day12Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia13", false)) {
            day13Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia14", false)) {
            day14Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia15", false)) {
            day15Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia16", false)) {
            day16Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia17", false)) {
            day17Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia18", false)) {
            day18Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia19", false)) {
            day19Done = 0;
        }
        if (!prefs.getBoolean("Plan6dia20", false)) {
            day20Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia21", false)) {
            day21Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia22", false)) {
            day22Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia23", false)) {
            day23Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia24", false)) {
            day24Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia25", false)) {
            day25Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia26", false)) {
            day26Done = 0;
        }
        if (!prefs.getBoolean("Plan6dia27", false)) {
            day27Done = 0;
        }

        if (!prefs.getBoolean("Plan6dia28", false)) {
            day28Done = 0;
        }
        // Sum of the 28 flags, between 0 and 28. For example, with only days 08 to 14 checked the
        // sum is 7.
        double completed = (double)(day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done
                + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done
                + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done
                + day25Done + day26Done + day27Done + day28Done);
        Double resultDouble = (completed * 100);
        Double diasDouble = (completed);
        // Percent of the 28 days done: 7 days gives 700 / 28 = 25.0, and 10 days gives 1000 / 28 =
        // 35.71.
        double result = resultDouble / 28.0;
        // Days still open: 7 completed leaves 28 - 7 = 21.0.
        double totalDias = 28.0 - diasDouble;
        // The cast drops the fraction, so 35.71 sets the bar to 35, while the %.0f text rounds and
        // shows 36. Plan6Act's static progressBar, percentText and daysLeftText must already be
        // assigned when a checkbox changes.
        Plan6Act.progressBar.setProgress((int) result);
        Plan6Act.percentText.setText(String.format("%.0f", result));
        Plan6Act.daysLeftText.setText(String.format("%.0f",totalDias));
        // The stored percent is the same truncated value the bar gets. Days left is already a
        // whole number, so its cast loses nothing; 21.0 is stored as 21.
        percentEditor.putInt("Plan6Percent", (int) result);
        percentEditor.apply();
        diasEditor.putInt("Plan6Dias", (int) totalDias);
        diasEditor.apply();
    }

    /**
     * Sets every day to 0, then to 1 each day whose key is true, then counts again, updates the
     * Plan6Act views and stores the totals in the same way as clearUncheckedDays.
     */
    public void markCheckedDays() {
        // Starts from no days done and sets 1 only where a key is true. An absent key counts as
        // not done here too, so both methods give the same counts.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 0;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 0;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 0;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 0;
        if (prefs.getBoolean("Plan6dia01", false)) {
            day01Done = 1;
        }
        if (prefs.getBoolean("Plan6dia02", false)) {
            day02Done = 1;
        }
        if (prefs.getBoolean("Plan6dia03", false)) {
            day03Done = 1;
        }
        if (prefs.getBoolean("Plan6dia04", false)) {
            day04Done = 1;
        }
        if (prefs.getBoolean("Plan6dia05", false)) {
            day05Done = 1;
        }
        if (prefs.getBoolean("Plan6dia06", false)) {
            day06Done = 1;
        }
        if (prefs.getBoolean("Plan6dia07", false)) {
            day07Done = 1;
        }
        if (prefs.getBoolean("Plan6dia08", false)) {
            day08Done = 1;
        }
        if (prefs.getBoolean("Plan6dia09", false)) {
            day09Done = 1;
        }
        if (prefs.getBoolean("Plan6dia10", false)) {
            day10Done = 1;
        }
        if (prefs.getBoolean("Plan6dia11", false)) {
            day11Done = 1;
        }
        if (prefs.getBoolean("Plan6dia12", false)) {
            day12Done = 1;
        }
        if (prefs.getBoolean("Plan6dia13", false)) {
            day13Done = 1;
        }
        if (prefs.getBoolean("Plan6dia14", false)) {
            day14Done = 1;
        }
        if (prefs.getBoolean("Plan6dia15", false)) {
            day15Done = 1;
        }
        if (prefs.getBoolean("Plan6dia16", false)) {
            day16Done = 1;
        }
        if (prefs.getBoolean("Plan6dia17", false)) {
            day17Done = 1;
        }
        if (prefs.getBoolean("Plan6dia18", false)) {
            day18Done = 1;
        }
        if (prefs.getBoolean("Plan6dia19", false)) {
            day19Done = 1;
        }
        if (prefs.getBoolean("Plan6dia20", false)) {
            day20Done = 1;
        }
        if (prefs.getBoolean("Plan6dia21", false)) {
            day21Done = 1;
        }
        if (prefs.getBoolean("Plan6dia22", false)) {
            day22Done = 1;
        }
        if (prefs.getBoolean("Plan6dia23", false)) {
            day23Done = 1;
        }
        if (prefs.getBoolean("Plan6dia24", false)) {
            day24Done = 1;
        }
        if (prefs.getBoolean("Plan6dia25", false)) {
            day25Done = 1;
        }
        if (prefs.getBoolean("Plan6dia26", false)) {
            day26Done = 1;
        }
        if (prefs.getBoolean("Plan6dia27", false)) {
            day27Done = 1;
        }
        if (prefs.getBoolean("Plan6dia28", false)) {
            day28Done = 1;
        }
        // Same arithmetic as clearUncheckedDays: with all 28 keys true this gives 2800 / 28 = 100
        // and 0 days left, and with none it gives 0 and 28.
        double completed = (double)(day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done
                + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done
                + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done
                + day25Done + day26Done + day27Done + day28Done);
        Double resultDouble = (completed * 100);
        double result = resultDouble / 28.0;
        Double diasDouble = (completed);
        double totalDias = 28.0 - diasDouble;
        Plan6Act.progressBar.setProgress((int) result);
        Plan6Act.percentText.setText(String.format("%.0f", result));
        Plan6Act.daysLeftText.setText(String.format("%.0f",totalDias));
        percentEditor.putInt("Plan6Percent", (int) result);
        percentEditor.apply();
        diasEditor.putInt("Plan6Dias", (int) totalDias);
        diasEditor.apply();
    }

    /**
     * Opens the class for the tapped row, chosen by the 4Dias, 5Dias and 6Dias flags. Rows
     * Button01 to Button04 open the same four classes in all three modes; only rows 05 to 07
     * differ.
     */
    @Override
    public void onClick(View v) {
        // One-element arrays used as plain holders for the three flags; they are read only within
        // this method.
        boolean force4Dias[] = new boolean[1];
        boolean force5Dias[] = new boolean[1];
        boolean force6Dias[] = new boolean[1];
        // 4Dias defaults to true here but to false in onCreateView. So with no flags stored, the
        // w_a layout kept there is paired with the 4-day routing below.
        force4Dias[0] = prefs.getBoolean("4Dias", true);
        force5Dias[0] = prefs.getBoolean("5Dias", false);
        force6Dias[0] = prefs.getBoolean("6Dias", false);

        // This if stands apart from the else-if chain that follows, so it is tested on every click
        // whatever the other two flags hold.
        if (force4Dias[0] == true) {
            switch (v.getId()) {
                case R.id.Button01:
                    // Each case only constructs the class with the fragment's context. The new
                    // object is not stored in any field.
                    new Plan3Day07Dialog(getContext());
                    break;
                case R.id.Button02:
                    new Plan03Dialog(getContext());
                    break;
                case R.id.Button03:
                    new Plan3SelectDialog(getContext());
                    break;
                case R.id.Button04:
                    new Plan3Dialog(getContext());
                    break;
                // In the 4-day mode, rows 05, 06 and 07 all open Day07Workout.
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
        // Tested after the 4-day block, so when 4Dias and 5Dias are both true one click runs both
        // switches and constructs two objects. 6Dias is tested only when 5Dias is false.
        if (force5Dias[0] == true) {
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
                    new Plan3Dialog(getContext());
                    break;
                case R.id.Button05:
                    // The name is written in full because the short name Plan3Dialog already
                    // refers to the class imported from app.plan3.
                    new app.dialog.plan3.Plan3Dialog(getContext());
                    break;
                // In the 5-day mode only row 05 differs from the 4-day routing; rows 06 and 07
                // still open Day07Workout.
                case R.id.Button06:
                    new Day07Workout(getContext());
                    break;
                case R.id.Button07:

                    new Day07Workout(getContext());
                    break;
                default:
                    break;
            }
        } else if (force6Dias[0] == true) {

            // The 6-day routing matches the 5-day one except row 06, which opens PlanDialog
            // instead of Day07Workout.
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
                    new Plan3Dialog(getContext());
                    break;
                case R.id.Button05:
                    new app.dialog.plan3.Plan3Dialog(getContext());
                    break;
                case R.id.Button06:
                    new PlanDialog(getContext());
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
