/*
 * Shows days 22 to 28 of a 28-day plan as seven buttons and seven circle checkboxes, keeping
 * completion flags Plan6dia01 to Plan6dia28 in the private preferences file Plan06. onCreateView
 * picks a layout from the 4Dias, 5Dias and 6Dias flags, restores the checkboxes, and attaches
 * listeners that store each change and then call a refresh method. Both refresh methods recount
 * all 28 flags, show the percentage and the days left on views held statically by Plan6Act, and
 * save both as Plan6Percent and Plan6Dias. onClick opens a workout dialog chosen by the tapped
 * button and the week length.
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
import com.uniquestudio.library.CircleCheckBox;

import obdefen.Plan3Day07Dialog;
import app.plan03.Plan03Dialog;
import app.plan3dialog.Plan3SelectDialog;
import app.plan3.Plan3Dialog;
import dialogs.PlanDialog;
import app.ui.planes.Day07Workout;

/**
 * Implements View.OnClickListener itself, so all seven buttons share onClick and are told apart
 * there by view id.
 */
public class Plan6Fragment2 extends Fragment implements View.OnClickListener  {
    /**
     * Each dayNNChecked field holds 1 when flag Plan6diaNN is true and 0 otherwise; the refresh
     * methods add them up as the count of finished days, so any value other than 0 or 1 would skew
     * the percentage.
     */
    int day01Checked = 0;
    int day02Checked = 0;
    int day03Checked = 0;
    int day04Checked = 0;
    int day05Checked = 0;
    int day06Checked = 0;
    int day07Checked = 0;
    int day08Checked = 0;
    int day09Checked = 0;
    int day10Checked = 0;
    int day11Checked = 0;
    int day12Checked = 0;
    int day13Checked = 0;
    int day14Checked = 0;
    int day15Checked = 0;
    int day16Checked = 0;
    int day17Checked = 0;
    int day18Checked = 0;
    int day19Checked = 0;
    int day20Checked = 0;
    int day21Checked = 0;
    int day22Checked = 0;
    int day23Checked = 0;
    int day24Checked = 0;
    int day25Checked = 0;
    int day26Checked = 0;
    int day27Checked = 0;
    int day28Checked = 0;

    /**
     * Button0N and checkBox0N on this page belong to plan day 21 + N, so checkBox01 maps to key
     * Plan6dia22 and checkBox07 to Plan6dia28.
     */
    LinearLayout button01, button02, button03, button04, button05, button06, button07;
    CircleCheckBox checkBox01, checkBox02, checkBox03, checkBox04, checkBox05, checkBox06, checkBox07;
    /**
     * Set in onCreateView to the Plan06 file; every flag read and progress write in this class
     * goes through it.
     */
    SharedPreferences preferences;
    /**
     * Both editors stay null until onCreateView assigns them, so a refresh method called before
     * that would throw on its put calls.
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor daysEditor = null;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // Inflated first so that v already holds the four-day layout when none of the three flags
        // is set; the chain below may replace it.
        View v = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // Fetched while the fragment is attached, so getActivity() is non-null here; the day
        // flags, the week-length flags and the saved progress all live in this one file.
        preferences = getActivity().getSharedPreferences("Plan06", Context.MODE_PRIVATE);

        // Layout depends on how many training days per week were chosen
        if (preferences.getBoolean("4Dias", false)) {
            // The flags are tested in the order 4, 5, 6 and the first true one wins; when none is
            // true, the layout inflated above stays, so w_a is also the fallback.
            v = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else if (preferences.getBoolean("5Dias", false)) {
            v = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        } else if (preferences.getBoolean("6Dias", false)) {
            v = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }

        // Button01 to Button07 and circle_check_box_01 to _07 must exist in all three layouts, or
        // findViewById returns null and the setOnClickListener or setChecked calls fail.
        button01 = v.findViewById(R.id.Button01);
        button01.setOnClickListener(this);
        button02 = v.findViewById(R.id.Button02);
        button02.setOnClickListener(this);
        button03 = v.findViewById(R.id.Button03);
        button03.setOnClickListener(this);
        button04 = v.findViewById(R.id.Button04);
        button04.setOnClickListener(this);
        button05 = v.findViewById(R.id.Button05);
        button05.setOnClickListener(this);
        button06 = v.findViewById(R.id.Button06);
        button06.setOnClickListener(this);
        button07 = v.findViewById(R.id.Button07);
        button07.setOnClickListener(this);
        checkBox01 = v.findViewById(R.id.circle_check_box_01);
        checkBox02 = v.findViewById(R.id.circle_check_box_02);
        checkBox03 = v.findViewById(R.id.circle_check_box_03);
        checkBox04 = v.findViewById(R.id.circle_check_box_04);
        checkBox05 = v.findViewById(R.id.circle_check_box_05);
        checkBox06 = v.findViewById(R.id.circle_check_box_06);
        checkBox07 = v.findViewById(R.id.circle_check_box_07);

        // Restore current setting
        checkBox01.setChecked(preferences.getBoolean("Plan6dia22", false));
        checkBox02.setChecked(preferences.getBoolean("Plan6dia23", false));
        checkBox03.setChecked(preferences.getBoolean("Plan6dia24", false));
        checkBox04.setChecked(preferences.getBoolean("Plan6dia25", false));
        checkBox05.setChecked(preferences.getBoolean("Plan6dia26", false));
        checkBox06.setChecked(preferences.getBoolean("Plan6dia27", false));
        checkBox07.setChecked(preferences.getBoolean("Plan6dia28", false));

        // Each checkbox gets its own editor, captured by its listener; since every listener puts
        // one key and applies at once, no editor carries pending edits into another's apply.
        final SharedPreferences.Editor editor01 =  preferences.edit();
        final SharedPreferences.Editor editor02 =  preferences.edit();
        final SharedPreferences.Editor editor03 =  preferences.edit();
        final SharedPreferences.Editor editor04 =  preferences.edit();
        final SharedPreferences.Editor editor05 =  preferences.edit();
        final SharedPreferences.Editor editor06 =  preferences.edit();
        final SharedPreferences.Editor editor07 =  preferences.edit();

        // Kept as fields so both refresh methods reuse them on every call; each put there is
        // applied right away, so no edit waits for a later refresh.
        percentEditor =  preferences.edit ();
        daysEditor =  preferences.edit ();

        // Listeners are attached only after the restore above, so restoring the saved state fires
        // none of them and writes or recomputes nothing.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // The put and apply must come before the refresh: apply updates the in-memory
                // preferences at once, and the refresh reads the flag back from there, so swapping
                // the order would count the old state.
                editor01.putBoolean("Plan6dia22", isChecked);
                editor01.apply();
                // Each direction calls its own refresh; both reload all 28 fields from the flags.
                if (isChecked) {
                    refreshProgressChecked();
                } else {
                    refreshProgressUnchecked();
                }
            }
        });
        // Same pattern as checkBox01, for day 23; the next five listeners repeat it for days 24 to
        // 28 with their own editor and key.
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor02.putBoolean("Plan6dia23", isChecked);
                editor02.apply();
                if (isChecked) {
                    refreshProgressChecked();
                } else {
                    refreshProgressUnchecked();
                }
            }
        });
        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor03.putBoolean("Plan6dia24", isChecked);
                editor03.apply();
                if (isChecked) {
                    refreshProgressChecked();
                } else {
                    refreshProgressUnchecked();
                }
            }
        });
        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor04.putBoolean("Plan6dia25", isChecked);
                editor04.apply();
                if (isChecked) {
                    refreshProgressChecked();
                } else {
                    refreshProgressUnchecked();
                }
            }
        });
        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor05.putBoolean("Plan6dia26", isChecked);
                editor05.apply();
                if (isChecked) {
                    refreshProgressChecked();
                } else {
                    refreshProgressUnchecked();
                }
            }
        });
        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor06.putBoolean("Plan6dia27", isChecked);
                editor06.apply();
                if (isChecked) {
                    refreshProgressChecked();
                } else {
                    refreshProgressUnchecked();
                }
            }
        });
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Day 28 is the last plan day; checking it when the other 27 are done brings the
                // count to 28, progress to 100 and days left to 0.
                editor07.putBoolean("Plan6dia28", isChecked);
                editor07.apply();
                if (isChecked) {
                    refreshProgressChecked();
                } else {
                    refreshProgressUnchecked();
                }
            }
        });

        // This loads all 28 fields, including days 1 to 21 that this page cannot change.
        if (preferences.getBoolean("Plan6dia01", false)) {
            // Reads default to false, so a day whose key was never stored counts as not done.
            day01Checked = 1;
        } else  {
            day01Checked = 0;
        }

        if (preferences.getBoolean("Plan6dia02", false)) {
            day02Checked = 1;
        } else  {
            day02Checked = 0;
        }

        if (preferences.getBoolean("Plan6dia03", false)) {
            day03Checked = 1;
        } else  {
            day03Checked = 0;
        }

        if (preferences.getBoolean("Plan6dia04", false)) {
            day04Checked = 1;
        } else  {
            day04Checked = 0;
        }

        if (preferences.getBoolean("Plan6dia05", false)) {
            day05Checked = 1;
        } else  {
            day05Checked = 0;
        }

        if (preferences.getBoolean("Plan6dia06", false)) {
            day06Checked = 1;
        } else  {
            day06Checked = 0;
        }


        if (preferences.getBoolean("Plan6dia07", false)) {
            day07Checked = 1;
        } else  {
            day07Checked = 0;
        }

        if (preferences.getBoolean("Plan6dia08", false)) {
            day08Checked = 1;
        } else  {
            day08Checked = 0;
        }

        if (preferences.getBoolean("Plan6dia09", false)) {
            day09Checked = 1;
        } else  {
            day09Checked = 0;
        }

        if (preferences.getBoolean("Plan6dia10", false)) {
            day10Checked = 1;
        } else  {
            day10Checked = 0;
        }

        if (preferences.getBoolean("Plan6dia11", false)) {
            day11Checked = 1;
        } else  {
            day11Checked = 0;
        }

        if (preferences.getBoolean("Plan6dia12", false)) {
            day12Checked = 1;
        } else  {
            day12Checked = 0;
        }


        if (preferences.getBoolean("Plan6dia13", false)) {
            day13Checked = 1;
        } else  {
            day13Checked = 0;
        }

        if (preferences.getBoolean("Plan6dia14", false)) {
            day14Checked = 1;
        } else  {
            day14Checked = 0;
        }

        if (preferences.getBoolean("Plan6dia15", false)) {
            day15Checked = 1;
        } else  {
            day15Checked = 0;
        }

        if (preferences.getBoolean("Plan6dia16", false)) {
            day16Checked = 1;
        } else  {
            day16Checked = 0;
        }

        if (preferences.getBoolean("Plan6dia17", false)) {
            day17Checked = 1;
        } else  {
            day17Checked = 0;
        }

        if (preferences.getBoolean("Plan6dia18", false)) {
            day18Checked = 1;
        } else  {
            day18Checked = 0;
        }


        if (preferences.getBoolean("Plan6dia19", false)) {
            day19Checked = 1;
        } else  {
            day19Checked = 0;
        }

        if (preferences.getBoolean("Plan6dia20", false)) {
            day20Checked = 1;
        } else  {
            day20Checked = 0;
        }

        if (preferences.getBoolean("Plan6dia21", false)) {
            day21Checked = 1;
        } else  {
            day21Checked = 0;
        }

        if (preferences.getBoolean("Plan6dia22", false)) {
            day22Checked = 1;
        } else  {
            day22Checked = 0;
        }

        if (preferences.getBoolean("Plan6dia23", false)) {
            day23Checked = 1;
        } else  {
            day23Checked = 0;
        }

        if (preferences.getBoolean("Plan6dia24", false)) {
            day24Checked = 1;
        } else  {
            day24Checked = 0;
        }


        if (preferences.getBoolean("Plan6dia25", false)) {
            day25Checked = 1;
        } else  {
            day25Checked = 0;
        }

        if (preferences.getBoolean("Plan6dia26", false)) {
            day26Checked = 1;
        } else  {
            day26Checked = 0;
        }

        if (preferences.getBoolean("Plan6dia27", false)) {
            day27Checked = 1;
        } else  {
            day27Checked = 0;
        }

        if (preferences.getBoolean("Plan6dia28", false)) {
            day28Checked = 1;
        } else  {
            day28Checked = 0;
        }

        // Returns whichever layout the flag chain left in v; the buttons and checkboxes found
        // above belong to that layout.
        return v;
    }

    /**
     * Sets every field to 1, then clears the field of every day whose flag is now false. It then
     * recomputes and saves progress over all 28 days.
     */
    public void refreshProgressUnchecked() {
        // Starting from 1 and clearing the false days gives the same result as
        // refreshProgressChecked, which starts from 0 and sets the true days; either way each
        // field ends equal to its flag.
        day01Checked = day02Checked = day03Checked = day04Checked = day05Checked = day06Checked = day07Checked = 1;
        day08Checked = day09Checked = day10Checked = day11Checked = day12Checked = day13Checked = day14Checked = 1;
        day15Checked = day16Checked = day17Checked = day18Checked = day19Checked = day20Checked = day21Checked = 1;
        day22Checked = day23Checked = day24Checked = day25Checked = day26Checked = day27Checked = day28Checked = 1;
        // A missing key reads as false and so clears its field, the same as a stored false.
        if (!preferences.getBoolean("Plan6dia01", false)) {
            day01Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia02", false)) {
            day02Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia03", false)) {
            day03Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia04", false)) {
            day04Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia05", false)) {
            day05Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia06", false)) {
            day06Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia07", false)) {
            day07Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia08", false)) {
            day08Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia09", false)) {
            day09Checked = 0;
        }

        if (!preferences.getBoolean("Plan6dia10", false)) {
            day10Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia11", false)) {
            day11Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia12", false)) {
            day12Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia13", false)) {
            day13Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia14", false)) {
            day14Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia15", false)) {
            day15Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia16", false)) {
            day16Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia17", false)) {
            day17Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia18", false)) {
            day18Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia19", false)) {
            day19Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia20", false)) {
            day20Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia21", false)) {
            day21Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia22", false)) {
            day22Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia23", false)) {
            day23Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia24", false)) {
            day24Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia25", false)) {
            day25Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia26", false)) {
            day26Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia27", false)) {
            day27Checked = 0;
        }
        if (!preferences.getBoolean("Plan6dia28", false)) {
            day28Checked = 0;
        }

        // Each field is cast to double so the sum and the division below use floating point; in
        // int arithmetic, 10 checked days would give 10 * 100 / 28 = 35 before any formatting.
        double checkedDays = (double) day01Checked + (double) day02Checked + (double) day03Checked + (double) day04Checked + (double) day05Checked + (double) day06Checked + (double) day07Checked + (double) day08Checked  + (double) day09Checked  +  (double) day10Checked + (double) day11Checked + (double) day12Checked + (double) day13Checked
                + (double) day14Checked + (double) day15Checked + (double) day16Checked + (double) day17Checked + (double) day18Checked + (double) day19Checked + (double) day20Checked + (double) day21Checked + (double) day22Checked + (double) day23Checked + (double) day24Checked + (double) day25Checked
                + (double) day26Checked + (double) day27Checked + (double) day28Checked;

        // With 10 days checked, 10 * 100 / 28 is about 35.71; all 28 give exactly 100 and none
        // give 0, so the value stays within 0 to 100.
        double progress = checkedDays * 100 / 28;

        // Days left is 28 minus the checked count, for example 28 - 10 = 18; it cannot go below 0
        // because at most 28 fields are 1.
        double faltante = checkedDays;
        faltante = 28 - faltante;
        // The bar gets the truncated value, so 35.71 shows as 35, while the text below rounds with
        // %.0f and shows 36 for the same state.
        Plan6Act.progressBar.setProgress ((int) progress);
        String percent = String.format("%.0f", progress);
        Plan6Act.percentText.setText(percent);
        // The days-left value is always a whole number, so %.0f prints it without a decimal point,
        // for example 18.
        Plan6Act.daysLeftText.setText(String.format("%.0f", faltante));

        // The saved percentage is the truncated int, 35 in the example above, matching the bar
        // rather than the text.
        percentEditor.putInt ("Plan6Percent", (int) progress);
        percentEditor.apply ();

        // Saved as an int; the count is whole, so the cast loses nothing.
        daysEditor.putInt ("Plan6Dias", (int) faltante);
        daysEditor.apply ();
    }

    /**
     * Clears every field, then sets the field of every day whose flag is now true. It then
     * recomputes and saves progress exactly as refreshProgressUnchecked does, so any change to the
     * formula or keys belongs in both.
     */
    public void refreshProgressChecked() {
        // The four chained assignments reset all 28 fields, so no value from an earlier call or
        // from onCreateView survives into the sum.
        day01Checked = day02Checked = day03Checked = day04Checked = day05Checked = day06Checked = day07Checked = 0;
        day08Checked = day09Checked = day10Checked = day11Checked = day12Checked = day13Checked = day14Checked = 0;
        day15Checked = day16Checked = day17Checked = day18Checked = day19Checked = day20Checked = day21Checked = 0;
        day22Checked = day23Checked = day24Checked = day25Checked = day26Checked = day27Checked = day28Checked = 0;
        // Only a stored true sets a field; a missing key leaves it at 0.
        if (preferences.getBoolean("Plan6dia01", false)) {
            day01Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia02", false)) {
            day02Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia03", false)) {
            day03Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia04", false)) {
            day04Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia05", false)) {
            day05Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia06", false)) {
            day06Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia07", false)) {
            day07Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia08", false)) {
            day08Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia09", false)) {
            day09Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia10", false)) {
            day10Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia11", false)) {
            day11Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia12", false)) {
            day12Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia13", false)) {
            day13Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia14", false)) {
            day14Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia15", false)) {
            day15Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia16", false)) {
            day16Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia17", false)) {
            day17Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia18", false)) {
            day18Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia19", false)) {
            day19Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia20", false)) {
            day20Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia21", false)) {
            day21Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia22", false)) {
            day22Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia23", false)) {
            day23Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia24", false)) {
            day24Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia25", false)) {
            day25Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia26", false)) {
            day26Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia27", false)) {
            day27Checked = 1;
        }
        if (preferences.getBoolean("Plan6dia28", false)) {
            day28Checked = 1;
        }

        // Same double sum as in refreshProgressUnchecked; keeping the two identical is what makes
        // the checked and unchecked paths report the same numbers for the same flags.
        double checkedDays = (double) day01Checked + (double) day02Checked + (double) day03Checked + (double) day04Checked + (double) day05Checked + (double) day06Checked + (double) day07Checked + (double) day08Checked  + (double) day09Checked  +  (double) day10Checked + (double) day11Checked + (double) day12Checked + (double) day13Checked
                + (double) day14Checked + (double) day15Checked + (double) day16Checked + (double) day17Checked + (double) day18Checked + (double) day19Checked + (double) day20Checked + (double) day21Checked + (double) day22Checked + (double) day23Checked + (double) day24Checked + (double) day25Checked
                + (double) day26Checked + (double) day27Checked + (double) day28Checked;

        double progress = checkedDays * 100 / 28;

        double faltante = checkedDays;
        faltante = 28 - faltante;

        // progressBar, percentText and daysLeftText are read as static fields of Plan6Act on each
        // call, so they must be non-null whenever a checkbox changes, or this line throws.
        Plan6Act.progressBar.setProgress ((int) progress);
        String percent = String.format("%.0f", progress);
        Plan6Act.percentText.setText(percent);
        Plan6Act.daysLeftText.setText(String.format("%.0f", faltante));

        percentEditor.putInt ("Plan6Percent", (int) progress);
        percentEditor.apply ();

        daysEditor.putInt ("Plan6Dias", (int) faltante);
        daysEditor.apply ();
    }

    @Override
    public void onClick (View v) {
        // Unlike onCreateView, this 4Dias read defaults to true, so when no week-length flag is
        // stored the four-day mapping below applies, matching the w_a layout used as the fallback
        // there.
        boolean Dias4[] = { preferences.getBoolean("4Dias", true) };
        boolean Dias5[] = { preferences.getBoolean("5Dias", false) };
        boolean Dias6[] = { preferences.getBoolean("6Dias", false) };

        // Four-day week: buttons 01 to 04 open four different dialogs, and buttons 05, 06 and 07
        // all open Day07Workout.
        if(Dias4[0]) {
            switch (v.getId()) {
                case R.id.Button01:
                    // Each dialog is built with the fragment's context, and the new object is not
                    // kept by this fragment.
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
        // Five-day week: button 05 opens app.dialog.plan3.Plan3Dialog, and buttons 06 and 07 open
        // Day07Workout.
        if(Dias5[0]) {
            // Buttons 01 to 04 open the same dialogs as in the four-day case; only buttons 05 to
            // 07 differ between week lengths.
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
                    // Written fully qualified because the imported app.plan3.Plan3Dialog already
                    // takes the simple name Plan3Dialog, used for button 04.
                    new app.dialog.plan3.Plan3Dialog(getContext());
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
        } else if (Dias6[0]) {
            // Six-day week: button 05 opens app.dialog.plan3.Plan3Dialog, button 06 opens PlanDialog, and only
            // button 07 opens Day07Workout.
            switch (v.getId()) {
                // This branch is reached only when 5Dias is false, so if both 5Dias and 6Dias are
                // true the five-day mapping is used.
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
                    // PlanDialog appears only in this branch, so button 06 opens something other
                    // than Day07Workout only in a six-day week.
                    new PlanDialog(getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
                // Any other view id does nothing; onCreateView registers this listener on just the
                // seven buttons.
                default:
                    break;
            }
        }
    }
}
