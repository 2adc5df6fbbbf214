/*
 * Shows one week of a 28-day plan kept in the "Plan09" preferences, with seven day buttons and
 * seven check circles bound to days 15 to 21. onCreateView picks one of three layouts from the
 * 4Dias, 5Dias and 6Dias flags, restores each circle from its Plan9diaNN key and attaches
 * listeners that write the key back. Each toggle then calls one of the two refresh methods, which
 * recount all 28 day keys, push percent done and days left to the static views on Plan9Act, and
 * store both numbers as Plan9Percent and Plan9Dias. onClick opens a training dialog chosen by the
 * tapped button and the same schedule flags. The refresh methods use prefs and the two editor
 * fields that onCreateView sets, so they must not run before it.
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

import app.plans.plan3.Plan3OptionsDialog;
import dialog.planes.PlanesDialog;
import app.ui.planes.Day07Workout;
import plan3.Plan3Dialog;
import app.obdefen.Plan3Day03Dialog;

/**
 * One instance is the click listener for all seven buttons, so onClick tells them apart only by
 * view ID.
 */
public class Plan9DaysFragment3 extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView; every layout variant must define Button01 to Button07, or the
     * setOnClickListener calls there throw on a null view.
     */
    LinearLayout button01, button02, button03, button04, button05, button06, button07;
    /**
     * Handle to the "Plan09" store, read on every toggle and every click; it stays null until
     * onCreateView runs.
     */
    SharedPreferences prefs;

    /**
     * Circles 01 to 07 map to keys Plan9dia15 to Plan9dia21, so this page covers the third week of
     * the plan.
     */
    CircleCheckBox circleCheckBox01, circleCheckBox02, circleCheckBox03, circleCheckBox04, circleCheckBox05, circleCheckBox06, circleCheckBox07;

    /**
     * One 0/1 counter per plan day; both refresh methods rebuild all 28 from the keys before
     * summing, so the sum is the number of days marked done across the whole plan, not just this
     * week.
     */
    int day01Done = 0, day02Done = 0, day03Done = 0, day04Done = 0, day05Done = 0, day06Done = 0, day07Done = 0, day08Done = 0, day09Done = 0, day10Done = 0, day11Done = 0, day12Done = 0,
            day13Done = 0, day14Done = 0, day15Done = 0, day16Done = 0, day17Done = 0, day18Done = 0, day19Done = 0, day20Done = 0, day21Done = 0, day22Done = 0, day23Done = 0, day24Done = 0,
            day25Done = 0, day26Done = 0, day27Done = 0, day28Done = 0;
    /**
     * Shared by both refresh methods for the Plan9Percent and Plan9Dias writes; they are null
     * until onCreateView assigns them, so a refresh called earlier would throw.
     */
    SharedPreferences.Editor percentEditor = null, daysEditor = null;

    /**
     * Builds the week view: chooses a layout, wires the buttons and circles, then loads the 28
     * counters. Each new view gets fresh editors and fresh listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Default layout, kept when no flag is set and when 4Dias is set.
        int layout = R.layout.fragment_planes_w_a;
        View rootView = inflater.inflate(layout, container, false);

        // MODE_PRIVATE store whose keys are read here, in both refresh methods and in onClick.
        prefs = getActivity().getSharedPreferences("Plan09", Context.MODE_PRIVATE);

        // The flags are tested in order, so if several are true the first one wins: 4Dias, then
        // 5Dias, then 6Dias. Each branch replaces the view inflated above, and only the last one
        // inflated is returned.
        if (prefs.getBoolean("4Dias", false)) {
            rootView = inflater.inflate(layout, container, false);
        } else if (prefs.getBoolean("5Dias", false)) {
            layout = R.layout.fragment_planes_w_b;
            rootView = inflater.inflate(layout, container, false);
        } else if (prefs.getBoolean("6Dias", false)) {
            layout = R.layout.fragment_planes_w_c;
            rootView = inflater.inflate(layout, container, false);
        }

        // 1. Find and set OnClickListener to the view ...
        button01 = rootView.findViewById(R.id.Button01);
        button01.setOnClickListener(this);

        button02 = rootView.findViewById(R.id.Button02);
        button02.setOnClickListener(this);

        button03 = rootView.findViewById(R.id.Button03);
        button03.setOnClickListener(this);

        button04 = rootView.findViewById(R.id.Button04);
        button04.setOnClickListener(this);

        button05 = rootView.findViewById(R.id.Button05);
        button05.setOnClickListener(this);

        button06 = rootView.findViewById(R.id.Button06);
        button06.setOnClickListener(this);

        button07 = rootView.findViewById(R.id.Button07);
        button07.setOnClickListener(this);

        // The layout must also define circle_check_box_01 to 07; the setChecked and setListener
        // calls below depend on them being present.
        circleCheckBox01 = rootView.findViewById(R.id.circle_check_box_01);
        circleCheckBox02 = rootView.findViewById(R.id.circle_check_box_02);
        circleCheckBox03 = rootView.findViewById(R.id.circle_check_box_03);
        circleCheckBox04 = rootView.findViewById(R.id.circle_check_box_04);
        circleCheckBox05 = rootView.findViewById(R.id.circle_check_box_05);
        circleCheckBox06 = rootView.findViewById(R.id.circle_check_box_06);
        circleCheckBox07 = rootView.findViewById(R.id.circle_check_box_07);

        // Saved states are applied before any listener is attached, so restoring them neither
        // writes the keys back nor triggers a progress refresh. A missing key shows as unchecked.
        circleCheckBox01.setChecked(prefs.getBoolean("Plan9dia15", false));
        circleCheckBox02.setChecked(prefs.getBoolean("Plan9dia16", false));
        circleCheckBox03.setChecked(prefs.getBoolean("Plan9dia17", false));
        circleCheckBox04.setChecked(prefs.getBoolean("Plan9dia18", false));
        circleCheckBox05.setChecked(prefs.getBoolean("Plan9dia19", false));
        circleCheckBox06.setChecked(prefs.getBoolean("Plan9dia20", false));
        circleCheckBox07.setChecked(prefs.getBoolean("Plan9dia21", false));

        // One editor per circle, each captured by that circle's listener; all of them write to the
        // same "Plan09" store.
        SharedPreferences.Editor mEditor01 = prefs.edit();
        SharedPreferences.Editor mEditor02 = prefs.edit();
        SharedPreferences.Editor mEditor03 = prefs.edit();
        SharedPreferences.Editor mEditor04 = prefs.edit();
        SharedPreferences.Editor mEditor05 = prefs.edit();
        SharedPreferences.Editor mEditor06 = prefs.edit();
        SharedPreferences.Editor mEditor07 = prefs.edit();
        // Stored in fields rather than locals because the refresh methods are separate members and
        // cannot see the locals of this method.
        percentEditor = prefs.edit();
        daysEditor = prefs.edit();

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the refresh called next already sees the new value. Example: checking circle 01
        // stores Plan9dia15 = true and then runs refreshProgressAfterCheck.
        circleCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                mEditor01.putBoolean("Plan9dia15", isChecked);
                mEditor01.apply();
                if (isChecked) {
                    // Each direction has its own refresh method; both reload all 28 counters.
                    refreshProgressAfterCheck();
                } else {
                    refreshProgressAfterUncheck();
                }
            }
        });

        // Same pattern for day 16; only the key differs, and it must match the key restored into
        // circleCheckBox02 above.
        circleCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                mEditor02.putBoolean("Plan9dia16", isChecked);
                mEditor02.apply();
                if (isChecked) {
                    refreshProgressAfterCheck();
                } else {
                    refreshProgressAfterUncheck();
                }
            }
        });

        // Day 17; the key here and the one used for the initial setChecked must stay in step, or
        // the circle would reopen in a different state.
        circleCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                mEditor03.putBoolean("Plan9dia17", isChecked);
                mEditor03.apply();
                if (isChecked) {
                    refreshProgressAfterCheck();
                } else {
                    refreshProgressAfterUncheck();
                }
            }
        });

        // Day 18, same write-then-refresh order: the key is stored before the recount reads it.
        circleCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                mEditor04.putBoolean("Plan9dia18", isChecked);
                mEditor04.apply();
                if (isChecked) {
                    refreshProgressAfterCheck();
                } else {
                    refreshProgressAfterUncheck();
                }
            }
        });

        // Day 19.
        circleCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                mEditor05.putBoolean("Plan9dia19", isChecked);
                mEditor05.apply();
                if (isChecked) {
                    refreshProgressAfterCheck();
                } else {
                    refreshProgressAfterUncheck();
                }
            }
        });

        // Day 20.
        circleCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                mEditor06.putBoolean("Plan9dia20", isChecked);
                mEditor06.apply();
                if (isChecked) {
                    refreshProgressAfterCheck();
                } else {
                    refreshProgressAfterUncheck();
                }
            }
        });

        // Day 21, the last circle of this week.
        circleCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                mEditor07.putBoolean("Plan9dia21", isChecked);
                mEditor07.apply();
                if (isChecked) {
                    refreshProgressAfterCheck();
                } else {
                    refreshProgressAfterUncheck();
                }
            }
        });

        // Loads every day of the plan, not just this week's seven, so counters for days 1 to 14
        // and 22 to 28 reflect marks made on other pages. A missing key counts as 0.
        if (prefs.getBoolean("Plan9dia01", false)) {
            day01Done = 1;
        } else {
            day01Done = 0;
        }
        if (prefs.getBoolean("Plan9dia02", false)) {
            day02Done = 1;
        } else {
            day02Done = 0;
        }
        if (prefs.getBoolean("Plan9dia03", false)) {
            day03Done = 1;
        } else {
            day03Done = 0;
        }
        if (prefs.getBoolean("Plan9dia04", false)) {
            day04Done = 1;
        } else {
            day04Done = 0;
        }
        if (prefs.getBoolean("Plan9dia05", false)) {
            day05Done = 1;
        } else {
            day05Done = 0;
        }
        if (prefs.getBoolean("Plan9dia06", false)) {
            day06Done = 1;
        } else {
            day06Done = 0;
        }
        if (prefs.getBoolean("Plan9dia07", false)) {
            day07Done = 1;
        } else {
            day07Done = 0;
        }
        if (prefs.getBoolean("Plan9dia08", false)) {
            day08Done = 1;
        } else {
            day08Done = 0;
        }
        if (prefs.getBoolean("Plan9dia09", false)) {
            day09Done = 1;
        } else {
            day09Done = 0;
        }
        if (prefs.getBoolean("Plan9dia10", false)) {
            day10Done = 1;
        } else {
            day10Done = 0;
        }
        if (prefs.getBoolean("Plan9dia11", false)) {
            day11Done = 1;
        } else {
            day11Done = 0;
        }
        if (prefs.getBoolean("Plan9dia12", false)) {
            day12Done = 1;
        } else {
            day12Done = 0;
        }
        if (prefs.getBoolean("Plan9dia13", false)) {
            day13Done = 1;
        } else {
            day13Done = 0;
        }
        if (prefs.getBoolean("Plan9dia14", false)) {
            day14Done = 1;
        } else {
            day14Done = 0;
        }

        // This week's days, read from the same keys the circles were restored from.
        if (prefs.getBoolean("Plan9dia15", false)) {
            day15Done = 1;
        } else {
            day15Done = 0;
        }
        if (prefs.getBoolean("Plan9dia16", false)) {
            day16Done = 1;
        } else {
            day16Done = 0;
        }
        if (prefs.getBoolean("Plan9dia17", false)) {
            day17Done = 1;
        } else {
            day17Done = 0;
        }
        if (prefs.getBoolean("Plan9dia18", false)) {
            day18Done = 1;
        } else {
            day18Done = 0;
        }
        if (prefs.getBoolean("Plan9dia19", false)) {
            day19Done = 1;
        } else {
            day19Done = 0;
        }
        if (prefs.getBoolean("Plan9dia20", false)) {
            day20Done = 1;
        } else {
            day20Done = 0;
        }
        if (prefs.getBoolean("Plan9dia21", false)) {
            day21Done = 1;
        } else {
            day21Done = 0;
        }
        if (prefs.getBoolean("Plan9dia22", false)) {
            day22Done = 1;
        } else {
            day22Done = 0;
        }
        if (prefs.getBoolean("Plan9dia23", false)) {
            day23Done = 1;
        } else {
            day23Done = 0;
        }
        if (prefs.getBoolean("Plan9dia24", false)) {
            day24Done = 1;
        } else {
            day24Done = 0;
        }
        if (prefs.getBoolean("Plan9dia25", false)) {
            day25Done = 1;
        } else {
            day25Done = 0;
        }
        if (prefs.getBoolean("Plan9dia26", false)) {
            day26Done = 1;
        } else {
            day26Done = 0;
        }
        if (prefs.getBoolean("Plan9dia27", false)) {
            day27Done = 1;
        } else {
            day27Done = 0;
        }
        if (prefs.getBoolean("Plan9dia28", false)) {
            day28Done = 1;
        } else {
            day28Done = 0;
        }
        // Returns whichever layout was inflated last in the chain above.
        return rootView;
    }

    //REFRESH PROGRESS BAR AFTER MARK DAY AS UNCOMPLETED

    public void refreshProgressAfterUncheck() {
        // Starts with all 28 counted as done and clears each one whose key is false or missing, so
        // every counter ends equal to its key, the same end state refreshProgressAfterCheck
        // reaches from the other side.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 1;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 1;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 1;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 1;
        // 1. REFRESH CHECKMARKS
        if (!prefs.getBoolean("Plan9dia01", false)) {
            day01Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia02", false)) {
            day02Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia03", false)) {
            day03Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia04", false)) {
            day04Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia05", false)) {
            day05Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia06", false)) {
            day06Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia07", false)) {
            day07Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia08", false)) {
            day08Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia09", false)) {
            day09Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia10", false)) {
            day10Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia11", false)) {
            day11Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia12", false)) {
            day12Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia13", false)) {
            day13Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia14", false)) {
            day14Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia15", false)) {
            day15Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia16", false)) {
            day16Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia17", false)) {
            day17Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia18", false)) {
            day18Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia19", false)) {
            day19Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia20", false)) {
            day20Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia21", false)) {
            day21Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia22", false)) {
            day22Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia23", false)) {
            day23Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia24", false)) {
            day24Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia25", false)) {
            day25Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia26", false)) {
            day26Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia27", false)) {
            day27Done = 0;
        }
        if (!prefs.getBoolean("Plan9dia28", false)) {
            day28Done = 0;
        }

        // Every counter now matches its key, so a day marked done on another page since the view
        // was built is counted too.
        final double PercentageChecked = day01Done+ day02Done+ day03Done+ day04Done+ day05Done+ day06Done+ day07Done+ day08Done+ day09Done+ day10Done+ day11Done+ day12Done+ day13Done+ day14Done+ day15Done+ day16Done+ day17Done+ day18Done+ day19Done+ day20Done+ day21Done+ day22Done+ day23Done+ day24Done+ day25Done+ day26Done+ day27Done+ day28Done;
        final double Percentage;
        // Worked example: 7 days done gives 100*7/28 = 25 percent and 21 days left; all 28 gives
        // 100 and 0; none gives 0 and 28. The division is done in double, so 10 done gives
        // 35.714...
        Percentage = ((100*PercentageChecked)/28);
        final double DaysLeft;
        DaysLeft = (28-PercentageChecked);

        // The progress bar and texts are static fields on Plan9Act, so the update reaches that
        // activity's views directly. The (int) cast drops the fraction, so 35.714 sets the bar to
        // 35, while the %.0f format below rounds the same value and shows "36".
        Plan9Act.progressBar.setProgress((int) Percentage);

        Plan9Act.percentText.setText( String.format("%.0f", Percentage ));
        Plan9Act.daysText.setText( String.format("%.0f", DaysLeft ));

        // Stored with the same truncation as the bar, so in the 10-day case Plan9Percent holds 35.
        // DaysLeft is always a whole number, so its cast loses nothing.
        percentEditor.putInt("Plan9Percent", (int) Percentage);
        percentEditor.apply();
        daysEditor.putInt("Plan9Dias", (int) DaysLeft);
        daysEditor.apply();
    }


    //REFRESH PROGRESS BAR AFTER MARK DAY AS COMPLETED

    public void refreshProgressAfterCheck() {
        // Starts from the opposite end: every counter at zero, then set to 1 for each key that is
        // true.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 0;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 0;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 0;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 0;
        // 1. REFRESH CHECKMARKS
        if (prefs.getBoolean("Plan9dia01", false)) {
            day01Done = 1;
        }
        if (prefs.getBoolean("Plan9dia02", false)) {
            day02Done = 1;
        }
        if (prefs.getBoolean("Plan9dia03", false)) {
            day03Done = 1;
        }
        if (prefs.getBoolean("Plan9dia04", false)) {
            day04Done = 1;
        }
        if (prefs.getBoolean("Plan9dia05", false)) {
            day05Done = 1;
        }
        if (prefs.getBoolean("Plan9dia06", false)) {
            day06Done = 1;
        }
        if (prefs.getBoolean("Plan9dia07", false)) {
            day07Done = 1;
        }
        if (prefs.getBoolean("Plan9dia08", false)) {
            day08Done = 1;
        }
        if (prefs.getBoolean("Plan9dia09", false)) {
            day09Done = 1;
        }
        if (prefs.getBoolean("Plan9dia10", false)) {
            day10Done = 1;
        }
        if (prefs.getBoolean("Plan9dia11", false)) {
            day11Done = 1;
        }
        if (prefs.getBoolean("Plan9dia12", false)) {
            day12Done = 1;
        }
        if (prefs.getBoolean("Plan9dia13", false)) {
            day13Done = 1;
        }
        if (prefs.getBoolean("Plan9dia14", false)) {
            day14Done = 1;
        }
        if (prefs.getBoolean("Plan9dia15", false)) {
            day15Done = 1;
        }
        if (prefs.getBoolean("Plan9dia16", false)) {
            day16Done = 1;
        }
        if (prefs.getBoolean("Plan9dia17", false)) {
            day17Done = 1;
        }
        if (prefs.getBoolean("Plan9dia18", false)) {
            day18Done = 1;
        }
        if (prefs.getBoolean("Plan9dia19", false)) {
            day19Done = 1;
        }
        if (prefs.getBoolean("Plan9dia20", false)) {
            day20Done = 1;
        }
        if (prefs.getBoolean("Plan9dia21", false)) {
            day21Done = 1;
        }
        if (prefs.getBoolean("Plan9dia22", false)) {
            day22Done = 1;
        }
        if (prefs.getBoolean("Plan9dia23", false)) {
            day23Done = 1;
        }
        if (prefs.getBoolean("Plan9dia24", false)) {
            day24Done = 1;
        }
        if (prefs.getBoolean("Plan9dia25", false)) {
            day25Done = 1;
        }
        if (prefs.getBoolean("Plan9dia26", false)) {
            day26Done = 1;
        }
        if (prefs.getBoolean("Plan9dia27", false)) {
            day27Done = 1;
        }
        if (prefs.getBoolean("Plan9dia28", false)) {
            day28Done = 1;
        }

        // This uses the same formula as refreshProgressAfterUncheck. Every counter now matches its
        // key, so a day cleared on another page since the view was built is not counted.
        final double PercentageChecked = day01Done+ day02Done+ day03Done+ day04Done+ day05Done+ day06Done+ day07Done+ day08Done+ day09Done+ day10Done+ day11Done+ day12Done+ day13Done+ day14Done+ day15Done+ day16Done+ day17Done+ day18Done+ day19Done+ day20Done+ day21Done+ day22Done+ day23Done+ day24Done+ day25Done+ day26Done+ day27Done+ day28Done;
        final double Percentage;
        // Same formula and numbers as the other method, for example 14 days done gives 50 percent
        // and 14 days left.
        Percentage = ((100*PercentageChecked)/28);
        final double DaysLeft;
        DaysLeft = (28-PercentageChecked);

        // Same truncation as above: the bar and the stored Plan9Percent get the whole part, and
        // the percent text is rounded.
        Plan9Act.progressBar.setProgress((int) Percentage);

        Plan9Act.percentText.setText( String.format("%.0f", Percentage ));
        Plan9Act.daysText.setText( String.format("%.0f", DaysLeft ));

        // Both values are written on every toggle, even when they have not changed.
        percentEditor.putInt("Plan9Percent", (int) Percentage);
        percentEditor.apply();
        daysEditor.putInt("Plan9Dias", (int) DaysLeft);
        daysEditor.apply();
    }

    //OPEN TRAINING DIALOGS

    @Override
    public void onClick(View v) {

        // The flags are read again on every tap, so a schedule change saved elsewhere takes effect
        // without rebuilding the view. 4Dias defaults to true here, unlike in onCreateView, so
        // with no flag saved the four-day mapping is used, matching the default layout.
        final boolean[] IsGenderChecked = {
                prefs.getBoolean("4Dias", true)
        };

        final boolean[] IsGenderChecked1 = {
                prefs.getBoolean("5Dias", false)
        };

        final boolean[] IsGenderChecked2 = {
                prefs.getBoolean("6Dias", false)
        };

// This block is a separate if, not part of the else-if chain below, so its test does not depend on
// the 5Dias and 6Dias checks.
if (IsGenderChecked[0]) {

    // Each case only constructs a dialog with the fragment's context and keeps no reference to it.
    // With four days Button05 to Button07 all open Day07Workout.
    switch (v.getId()) {

        // Button01 to Button04 open the same four dialogs in all three mappings; only Button05 to
        // Button07 change with the schedule.
        case R.id.Button01:
            new PlanesDialog(getContext());
            break;
        case R.id.Button02:
            // Button02 and Button04 use two different classes that share the simple name
            // Plan03Dialog, so each is written with its full package name.
            new app.plan03dialog.Plan03Dialog(getContext());
            break;
        case R.id.Button03:
            new Plan3Day03Dialog(getContext());
            break;
        case R.id.Button04:
            new dialogs.plan03.Plan03Dialog(getContext());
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
        // Five-day mapping, tried only when the block above did not already match on its own flag.
        if (IsGenderChecked1[0]) {

            switch (v.getId()) {

                case R.id.Button01:
                    new PlanesDialog(getContext());
                    break;
                case R.id.Button02:
                    new app.plan03dialog.Plan03Dialog(getContext());
                    break;
                case R.id.Button03:
                    new Plan3Day03Dialog(getContext());
                    break;
                case R.id.Button04:
                    new dialogs.plan03.Plan03Dialog(getContext());
                    break;
                case R.id.Button05:
                    // With five days Button05 opens Plan3OptionsDialog instead, leaving two
                    // buttons on Day07Workout.
                    new Plan3OptionsDialog(getContext());
                    break;
                case R.id.Button06:
                    new Day07Workout(getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }

        } else if (IsGenderChecked2[0]) {
            // Six-day mapping, reached only when 5Dias is false. Button05 opens Plan3OptionsDialog
            // as in the five-day case.
            switch (v.getId()) {

                case R.id.Button01:
                    new PlanesDialog(getContext());
                    break;
                case R.id.Button02:
                    new app.plan03dialog.Plan03Dialog(getContext());
                    break;
                case R.id.Button03:
                    new Plan3Day03Dialog(getContext());
                    break;
                case R.id.Button04:
                    new dialogs.plan03.Plan03Dialog(getContext());
                    break;
                case R.id.Button05:
                    new Plan3OptionsDialog(getContext());
                    break;
                case R.id.Button06:
                    // Only the six-day mapping uses Plan3Dialog, so here just Button07 opens
                    // Day07Workout: three buttons with four days, two with five, one with six.
                    new Plan3Dialog(getContext());
                    break;
                case R.id.Button07:
                    // With none of the three flags true no dialog opens, but 4Dias defaults to
                    // true, so an unsaved schedule still falls into the first block.
                    new Day07Workout(getContext());
                    break;
            }
        }
    } //OnClick

}
