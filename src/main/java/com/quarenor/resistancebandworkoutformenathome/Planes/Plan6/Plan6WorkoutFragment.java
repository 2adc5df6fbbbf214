/*
 * Shows one week of a 28-day workout plan as seven day buttons and seven round check boxes, stores
 * each box's state in the "Plan06" preferences, and turns the stored day keys into a progress
 * summary. onCreateView picks a layout from the stored day-count option, restores the boxes and
 * attaches their listeners. Each toggle writes its own key and then calls onDayChecked or
 * onDayUnchecked, which re-read all 28 day keys, sum them, and push the percentage and days left
 * to static views on Plan6Act and back into preferences. onClick maps each button to a dialog
 * according to the same day-count option. The preferences, the two summary editors and the dayFlag
 * fields are shared state set up in onCreateView, so the recount methods and onClick depend on it
 * having run first.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan6;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.uniquestudio.library.CircleCheckBox;

import app.plan03dialog.Plan03Dialog;
import app.obdefen.Plan3Day03Dialog;
import app.plans.plan3.Plan3OptionsDialog;
import app.ui.planes.Day07Workout;
import dialog.planes.PlanesDialog;
import plan3.Plan3Dialog;

/**
 * Registers itself as the click listener of all seven day buttons, so a single onClick tells them
 * apart by view id.
 */
public class Plan6WorkoutFragment extends Fragment implements View.OnClickListener {



    /**
     * One 0/1 flag per plan day, mirroring the stored key with the same number (dayFlag05 for
     * Plan6dia05); each recount rebuilds all 28 from preferences, so values left from an earlier
     * recount never carry over.
     */
    int dayFlag01 = 0;
    int dayFlag02 = 0;
    int dayFlag03 = 0;
    int dayFlag04 = 0;
    int dayFlag05 = 0;
    int dayFlag06 = 0;
    int dayFlag07 = 0;
    int dayFlag08 = 0;
    int dayFlag09 = 0;
    int dayFlag10 = 0;
    int dayFlag11 = 0;
    int dayFlag12 = 0;
    int dayFlag13 = 0;
    int dayFlag14 = 0;
    int dayFlag15 = 0;
    int dayFlag16 = 0;
    int dayFlag17 = 0;
    int dayFlag18 = 0;
    int dayFlag19 = 0;
    int dayFlag20 = 0;
    int dayFlag21 = 0;
    int dayFlag22 = 0;
    int dayFlag23 = 0;
    int dayFlag24 = 0;
    int dayFlag25 = 0;
    int dayFlag26 = 0;
    int dayFlag27 = 0;
    int dayFlag28 = 0;
    /**
     * Day buttons 1 to 7, looked up in whichever layout onCreateView chose.
     */
    LinearLayout button01;
    /**
     * The "Plan06" preferences file, assigned in onCreateView and null before it, so the recount
     * methods and onClick cannot run earlier without failing.
     */
    SharedPreferences preferences;
    LinearLayout button02;
    LinearLayout button03;
    LinearLayout button04;
    LinearLayout button05;
    LinearLayout button06;
    LinearLayout button07;
    /**
     * Round check boxes for days 1 to 7, each bound to the key Plan6dia01 to Plan6dia07 with the
     * same number.
     */
    CircleCheckBox checkBox01;
    CircleCheckBox checkBox02;
    CircleCheckBox checkBox03;
    CircleCheckBox checkBox04;
    CircleCheckBox checkBox05;
    CircleCheckBox checkBox06;
    CircleCheckBox checkBox07;
    /**
     * Editors for the two summary values, created in onCreateView and reused by every recount;
     * each put is followed by its own apply.
     */
    SharedPreferences.Editor percentEditor = null;
    /**
     * Kept separate from percentEditor and only ever given the Plan6Dias key.
     */
    SharedPreferences.Editor daysEditor = null;

    /**
     * The framework recreates fragments through this no-argument constructor, so setup belongs in
     * onCreateView rather than here.
     */
    public Plan6WorkoutFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the view, restores the seven boxes from their stored keys, wires their listeners and
     * loads all 28 day flags, then returns whichever layout the day-count option selected.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // Every key this class reads or writes lives in this one file.
        preferences = getActivity().getSharedPreferences("Plan06", Context.MODE_PRIVATE);

        // The first of 4Dias, 5Dias and 6Dias stored as true wins, checked in that order; if none
        // is true, the fragment_planes_w_a view inflated above is kept, the same layout the 4-day
        // option picks.
        if (preferences.getBoolean("4Dias", false)) {
            rootView = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else if (preferences.getBoolean("5Dias", false)) {
            rootView = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        } else if (preferences.getBoolean("6Dias", false)) {
            rootView = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }



        // FOR BOXES

        button01 = rootView.findViewById(R.id.Button01);
        // findViewById returns null when the chosen layout lacks an id, and setOnClickListener
        // would then throw, so each of the three layouts must hold Button01 to Button07 and
        // circle_check_box_01 to 07.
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


        // FOR CHECKBOXES

        checkBox01 = rootView.findViewById(R.id.circle_check_box_01);
        checkBox02 = rootView.findViewById(R.id.circle_check_box_02);
        checkBox03 = rootView.findViewById(R.id.circle_check_box_03);
        checkBox04 = rootView.findViewById(R.id.circle_check_box_04);
        checkBox05 = rootView.findViewById(R.id.circle_check_box_05);
        checkBox06 = rootView.findViewById(R.id.circle_check_box_06);
        checkBox07 = rootView.findViewById(R.id.circle_check_box_07);

        // The boxes are restored here before any listener is attached below, so setting the stored
        // states does not reach the listeners that write keys and recount.
        checkBox01.setChecked(preferences.getBoolean("Plan6dia01", false));
        checkBox02.setChecked(preferences.getBoolean("Plan6dia02", false));
        checkBox03.setChecked(preferences.getBoolean("Plan6dia03", false));
        checkBox04.setChecked(preferences.getBoolean("Plan6dia04", false));
        checkBox05.setChecked(preferences.getBoolean("Plan6dia05", false));
        checkBox06.setChecked(preferences.getBoolean("Plan6dia06", false));
        checkBox07.setChecked(preferences.getBoolean("Plan6dia07", false));

        // Seven editors, one per box, each writing only its own day key; an Editor can be reused
        // after apply, so each listener keeps its editor for the life of the view.
        final SharedPreferences.Editor editor01 = preferences.edit();
        final SharedPreferences.Editor editor02 = preferences.edit();
        final SharedPreferences.Editor editor03 = preferences.edit();
        final SharedPreferences.Editor editor04 = preferences.edit();
        final SharedPreferences.Editor editor05 = preferences.edit();
        final SharedPreferences.Editor editor06 = preferences.edit();
        final SharedPreferences.Editor editor07 = preferences.edit();

        // Held in fields rather than locals because the recount methods, not the listeners, write
        // the summary values through them.
        percentEditor = preferences.edit();
        daysEditor = preferences.edit();

        // Order matters here: apply() updates the in-memory preferences at once and writes to disk
        // later, so the recount called right after already reads this day's new value. Recounting
        // before the put would count the box's old state.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor01.putBoolean("Plan6dia01", isChecked);
                editor01.apply();
                if (isChecked) {
                    onDayChecked();
                } else {
                    onDayUnchecked();
                }

            }
        });

        // Same pattern as box 1 with key Plan6dia02; the box number and key must stay paired,
        // because the recount reads by key alone.
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor02.putBoolean("Plan6dia02", isChecked);
                editor02.apply();

                if (isChecked) {
                    onDayChecked();
                } else {
                    onDayUnchecked();
                }

            }
        });

        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor03.putBoolean("Plan6dia03", isChecked);
                editor03.apply();

                if (isChecked) {
                    onDayChecked();
                } else {
                    onDayUnchecked();
                }

            }
        });

        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor04.putBoolean("Plan6dia04", isChecked);
                editor04.apply();

                if (isChecked) {
                    onDayChecked();
                } else {
                    onDayUnchecked();
                }

            }
        });

        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor05.putBoolean("Plan6dia05", isChecked);
                editor05.apply();

                if (isChecked) {
                    onDayChecked();
                } else {
                    onDayUnchecked();
                }

            }
        });

        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor06.putBoolean("Plan6dia06", isChecked);
                editor06.apply();

                if (isChecked) {
                    onDayChecked();
                } else {
                    onDayUnchecked();
                }

            }
        });

        // Box 7 is the last bound box; keys Plan6dia08 to Plan6dia28 have no box in this class and
        // are only read.
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor07.putBoolean("Plan6dia07", isChecked);
                editor07.apply();

                if (isChecked) {
                    onDayChecked();
                } else {
                    onDayUnchecked();
                }

            }
        });






        // Load each day's completion flag
        if (preferences.getBoolean("Plan6dia01", false)) {
            // A key that was never stored reads as false, so that day counts as 0.
            dayFlag01 = 1;
        } else {
            dayFlag01 = 0;
        }
        if (preferences.getBoolean("Plan6dia02", false)) {
            dayFlag02 = 1;
        } else {
            dayFlag02 = 0;
        }
        if (preferences.getBoolean("Plan6dia03", false)) {
            dayFlag03 = 1;
        } else {
            dayFlag03 = 0;
        }
        if (preferences.getBoolean("Plan6dia04", false)) {
            dayFlag04 = 1;
        } else {
            dayFlag04 = 0;
        }
        if (preferences.getBoolean("Plan6dia05", false)) {
            dayFlag05 = 1;
        } else {
            dayFlag05 = 0;
        }
        if (preferences.getBoolean("Plan6dia06", false)) {
            dayFlag06 = 1;
        } else {
            dayFlag06 = 0;
        }
        if (preferences.getBoolean("Plan6dia07", false)) {
            dayFlag07 = 1;
        } else {
            dayFlag07 = 0;
        }
        // No code in this class writes keys from day 8 on, so these flags are 1 only when the file
        // already holds true for them.
        if (preferences.getBoolean("Plan6dia08", false)) {
            dayFlag08 = 1;
        } else {
            dayFlag08 = 0;
        }

        if (preferences.getBoolean("Plan6dia09", false)) {
            dayFlag09 = 1;
        } else {
            dayFlag09 = 0;
        }
        if (preferences.getBoolean("Plan6dia10", false)) {
            dayFlag10 = 1;
        } else {
            dayFlag10 = 0;
        }
        if (preferences.getBoolean("Plan6dia11", false)) {
            dayFlag11 = 1;
        } else {
            dayFlag11 = 0;
        }
        if (preferences.getBoolean("Plan6dia12", false)) {
            dayFlag12 = 1;
        } else {
            dayFlag12 = 0;
        }
        if (preferences.getBoolean("Plan6dia13", false)) {
            dayFlag13 = 1;
        } else {
            dayFlag13 = 0;
        }
        if (preferences.getBoolean("Plan6dia14", false)) {
            dayFlag14 = 1;
        } else {
            dayFlag14 = 0;
        }

        if (preferences.getBoolean("Plan6dia15", false)) {
            dayFlag15 = 1;
        } else {
            dayFlag15 = 0;
        }
        if (preferences.getBoolean("Plan6dia16", false)) {
            dayFlag16 = 1;
        } else {
            dayFlag16 = 0;
        }
        if (preferences.getBoolean("Plan6dia17", false)) {
            dayFlag17 = 1;
        } else {
            dayFlag17 = 0;
        }
        if (preferences.getBoolean("Plan6dia18", false)) {
            dayFlag18 = 1;
        } else {
            dayFlag18 = 0;
        }
        if (preferences.getBoolean("Plan6dia19", false)) {
            dayFlag19 = 1;
        } else {
            dayFlag19 = 0;
        }
        if (preferences.getBoolean("Plan6dia20", false)) {
            dayFlag20 = 1;
        } else {
            dayFlag20 = 0;
        }
        if (preferences.getBoolean("Plan6dia21", false)) {
            dayFlag21 = 1;
        } else {
            dayFlag21 = 0;
        }

        if (preferences.getBoolean("Plan6dia22", false)) {
            dayFlag22 = 1;
        } else {
            dayFlag22 = 0;
        }
        if (preferences.getBoolean("Plan6dia23", false)) {
            dayFlag23 = 1;
        } else {
            dayFlag23 = 0;
        }
        if (preferences.getBoolean("Plan6dia24", false)) {
            dayFlag24 = 1;
        } else {
            dayFlag24 = 0;
        }
        if (preferences.getBoolean("Plan6dia25", false)) {
            dayFlag25 = 1;
        } else {
            dayFlag25 = 0;
        }
        if (preferences.getBoolean("Plan6dia26", false)) {
            dayFlag26 = 1;
        } else {
            dayFlag26 = 0;
        }
        if (preferences.getBoolean("Plan6dia27", false)) {
            dayFlag27 = 1;
        } else {
            dayFlag27 = 0;
        }
        if (preferences.getBoolean("Plan6dia28", false)) {
            dayFlag28 = 1;
        } else {
            dayFlag28 = 0;
        }

        // Returns the view from the option-chosen inflate, which replaces the first one whenever
        // an option is stored.
        return rootView;
    }

    /**
     * Recounts after a day is unchecked. It sets every flag to 1, then lowers to 0 each flag whose
     * key is false, so it relies on the listener having already stored false for the day just
     * cleared.
     */
    public void onDayUnchecked() {
        // Starts from all days done and clears each day whose key is false; the end state equals
        // what onDayChecked gives for the same stored values, since both leave each flag mirroring
        // its key.
        dayFlag01 = dayFlag02 = dayFlag03 = dayFlag04 = dayFlag05 = dayFlag06 = dayFlag07 = 1;
        dayFlag08 = dayFlag09 = dayFlag10 = dayFlag11 = dayFlag12 = dayFlag13 = dayFlag14 = 1;
        dayFlag15 = dayFlag16 = dayFlag17 = dayFlag18 = dayFlag19 = dayFlag20 = dayFlag21 = 1;
        dayFlag22 = dayFlag23 = dayFlag24 = dayFlag25 = dayFlag26 = dayFlag27 = dayFlag28 = 1;

        if (!preferences.getBoolean("Plan6dia01", false)) {
            dayFlag01 = 0;
        }
        if (!preferences.getBoolean("Plan6dia02", false)) {
            dayFlag02 = 0;
        }
        if (!preferences.getBoolean("Plan6dia03", false)) {
            dayFlag03 = 0;
        }
        if (!preferences.getBoolean("Plan6dia04", false)) {
            dayFlag04 = 0;
        }
        if (!preferences.getBoolean("Plan6dia05", false)) {
            dayFlag05 = 0;
        }
        if (!preferences.getBoolean("Plan6dia06", false)) {
            dayFlag06 = 0;
        }
        if (!preferences.getBoolean("Plan6dia07", false)) {
            dayFlag07 = 0;
        }

        // Days 8 to 28 go through the same test; a missing key reads false and clears the flag.
        if (!preferences.getBoolean("Plan6dia08", false)) {
            dayFlag08 = 0;
        }
        if (!preferences.getBoolean("Plan6dia09", false)) {
            dayFlag09 = 0;
        }
        if (!preferences.getBoolean("Plan6dia10", false)) {
            dayFlag10 = 0;
        }
        if (!preferences.getBoolean("Plan6dia11", false)) {
            dayFlag11 = 0;
        }

        if (!preferences.getBoolean("Plan6dia12", false)) {
            dayFlag12 = 0;
        }
        if (!preferences.getBoolean("Plan6dia13", false)) {
            dayFlag13 = 0;
        }
        if (!preferences.getBoolean("Plan6dia14", false)) {
            dayFlag14 = 0;
        }
        if (!preferences.getBoolean("Plan6dia15", false)) {
            dayFlag15 = 0;
        }

        if (!preferences.getBoolean("Plan6dia16", false)) {
            dayFlag16 = 0;
        }
        if (!preferences.getBoolean("Plan6dia17", false)) {
            dayFlag17 = 0;
        }
        if (!preferences.getBoolean("Plan6dia18", false)) {
            dayFlag18 = 0;
        }
        if (!preferences.getBoolean("Plan6dia19", false)) {
            dayFlag19 = 0;
        }

        if (!preferences.getBoolean("Plan6dia20", false)) {
            dayFlag20 = 0;
        }
        if (!preferences.getBoolean("Plan6dia21", false)) {
            dayFlag21 = 0;
        }
        if (!preferences.getBoolean("Plan6dia22", false)) {
            dayFlag22 = 0;
        }
        if (!preferences.getBoolean("Plan6dia23", false)) {
            dayFlag23 = 0;
        }
        if (!preferences.getBoolean("Plan6dia24", false)) {
            dayFlag24 = 0;
        }
        if (!preferences.getBoolean("Plan6dia25", false)) {
            dayFlag25 = 0;
        }
        if (!preferences.getBoolean("Plan6dia26", false)) {
            dayFlag26 = 0;
        }

        if (!preferences.getBoolean("Plan6dia27", false)) {
            dayFlag27 = 0;
        }
        if (!preferences.getBoolean("Plan6dia28", false)) {
            dayFlag28 = 0;
        }

        // Sum of the 0/1 flags, from 0 to 28, held as a double so the division below keeps its
        // fraction.
        double daysCompleted = dayFlag01 + dayFlag02 + dayFlag03 + dayFlag04
                + dayFlag05 + dayFlag06 + dayFlag07 + dayFlag08
                + dayFlag09 + dayFlag10 + dayFlag11 + dayFlag12
                + dayFlag13 + dayFlag14 + dayFlag15 + dayFlag16
                + dayFlag17 + dayFlag18 + dayFlag19 + dayFlag20
                + dayFlag21 + dayFlag22 + dayFlag23 + dayFlag24
                + dayFlag25 + dayFlag26 + dayFlag27 + dayFlag28;

        // Example: 3 days done gives 300 / 28 = 10.71..., 7 days give exactly 25, and all 28 give
        // 100.
        double percentageDouble = (100 * daysCompleted) / 28;
        // Days still open; with 3 done this is 25.
        double daysLeft2 = 28 - daysCompleted;

        // The bar gets the truncated value while the text rounds with %.0f, so 3 days draw the bar
        // at 10 and show "11". These static views on Plan6Act must already exist when a box
        // changes.
        Plan6Act.progressBar.setProgress((int) percentageDouble);
        Plan6Act.percentText.setText(String.format("%.0f", percentageDouble));
        Plan6Act.daysLeftText.setText(String.format("%.0f", daysLeft2));

        // Stores the truncated percent, 10 for 3 days, the same value the bar got, not the rounded
        // text.
        percentEditor.putInt("Plan6Percent", (int) percentageDouble);
        percentEditor.apply();

        // Days left is always a whole number, being 28 minus a sum of integers, so this cast loses
        // nothing.
        daysEditor.putInt("Plan6Dias", (int) daysLeft2);
        daysEditor.apply();
    }

    /**
     * Recounts after a day is checked. It sets every flag to 0, then raises to 1 each flag whose
     * key is true, so it relies on the listener having already stored true for the day just
     * ticked.
     */
    public void onDayChecked() {
        // Starts from no days done and raises each day whose key is true; because the listener
        // applied its key first, the day just ticked is counted.
        dayFlag01 = dayFlag02 = dayFlag03 = dayFlag04 = dayFlag05 = dayFlag06 = dayFlag07 = 0;
        dayFlag08 = dayFlag09 = dayFlag10 = dayFlag11 = dayFlag12 = dayFlag13 = dayFlag14 = 0;
        dayFlag15 = dayFlag16 = dayFlag17 = dayFlag18 = dayFlag19 = dayFlag20 = dayFlag21 = 0;
        dayFlag22 = dayFlag23 = dayFlag24 = dayFlag25 = dayFlag26 = dayFlag27 = dayFlag28 = 0;

        if (preferences.getBoolean("Plan6dia01", false)) {
            dayFlag01 = 1;
        }
        if (preferences.getBoolean("Plan6dia02", false)) {
            dayFlag02 = 1;
        }
        if (preferences.getBoolean("Plan6dia03", false)) {
            dayFlag03 = 1;
        }
        if (preferences.getBoolean("Plan6dia04", false)) {
            dayFlag04 = 1;
        }
        if (preferences.getBoolean("Plan6dia05", false)) {
            dayFlag05 = 1;
        }
        if (preferences.getBoolean("Plan6dia06", false)) {
            dayFlag06 = 1;
        }
        if (preferences.getBoolean("Plan6dia07", false)) {
            dayFlag07 = 1;
        }

        if (preferences.getBoolean("Plan6dia08", false)) {
            dayFlag08 = 1;
        }
        if (preferences.getBoolean("Plan6dia09", false)) {
            dayFlag09 = 1;
        }
        if (preferences.getBoolean("Plan6dia10", false)) {
            dayFlag10 = 1;
        }
        if (preferences.getBoolean("Plan6dia11", false)) {
            dayFlag11 = 1;
        }

        if (preferences.getBoolean("Plan6dia12", false)) {
            dayFlag12 = 1;
        }
        if (preferences.getBoolean("Plan6dia13", false)) {
            dayFlag13 = 1;
        }
        if (preferences.getBoolean("Plan6dia14", false)) {
            dayFlag14 = 1;
        }

        if (preferences.getBoolean("Plan6dia15", false)) {
            dayFlag15 = 1;
        }

        if (preferences.getBoolean("Plan6dia16", false)) {
            dayFlag16 = 1;
        }
        if (preferences.getBoolean("Plan6dia17", false)) {
            dayFlag17 = 1;
        }
        if (preferences.getBoolean("Plan6dia18", false)) {
            dayFlag18 = 1;
        }
        if (preferences.getBoolean("Plan6dia19", false)) {
            dayFlag19 = 1;
        }

        if (preferences.getBoolean("Plan6dia20", false)) {
            dayFlag20 = 1;
        }
        if (preferences.getBoolean("Plan6dia21", false)) {
            dayFlag21 = 1;
        }
        if (preferences.getBoolean("Plan6dia22", false)) {
            dayFlag22 = 1;
        }
        if (preferences.getBoolean("Plan6dia23", false)) {
            dayFlag23 = 1;
        }
        if (preferences.getBoolean("Plan6dia24", false)) {
            dayFlag24 = 1;
        }
        if (preferences.getBoolean("Plan6dia25", false)) {
            dayFlag25 = 1;
        }
        if (preferences.getBoolean("Plan6dia26", false)) {
            dayFlag26 = 1;
        }

        if (preferences.getBoolean("Plan6dia27", false)) {
            dayFlag27 = 1;
        }
        if (preferences.getBoolean("Plan6dia28", false)) {
            dayFlag28 = 1;
        }

        // Same 0 to 28 sum as in onDayUnchecked.
        double daysCompleted = dayFlag01 + dayFlag02 + dayFlag03 + dayFlag04
                + dayFlag05 + dayFlag06 + dayFlag07 + dayFlag08
                + dayFlag09 + dayFlag10 + dayFlag11 + dayFlag12
                + dayFlag13 + dayFlag14 + dayFlag15 + dayFlag16
                + dayFlag17 + dayFlag18 + dayFlag19 + dayFlag20
                + dayFlag21 + dayFlag22 + dayFlag23 + dayFlag24
                + dayFlag25 + dayFlag26 + dayFlag27 + dayFlag28;

        // Example: 14 days done gives 1400 / 28 = 50 and 14 days left; 1 day gives 3.57..., shown
        // as "4" but drawn and stored as 3.
        double percentageDouble = (100 * daysCompleted) / 28;
        double daysLeftDouble = 28 - daysCompleted;

        // Same writes as onDayUnchecked, in the same order: bar, percent text, days-left text,
        // then the two stored ints.
        Plan6Act.progressBar.setProgress((int) percentageDouble);
        Plan6Act.percentText.setText(String.format("%.0f", percentageDouble));
        Plan6Act.daysLeftText.setText(String.format("%.0f", daysLeftDouble));

        // Within this class, Plan6Percent and Plan6Dias are written only by the two recount
        // methods and hold the last truncated summary.
        percentEditor.putInt("Plan6Percent", (int) percentageDouble);
        percentEditor.apply();

        daysEditor.putInt("Plan6Dias", (int) daysLeftDouble);
        daysEditor.apply();

    }

    /**
     * Reads the day-count option fresh on every click, so the mapping follows the stored option at
     * click time, while the layout stays the one chosen in onCreateView.
     */
    @Override
    public void onClick(View v) {

        // Unlike onCreateView, 4Dias defaults to true here, so with no option stored the buttons
        // use the 4-day mapping, matching the fallback layout a. The one-element arrays are only
        // read at index 0.
        final boolean[] flagOpt01 = {preferences.getBoolean("4Dias", true)};
        final boolean[] flagOpt02 = {preferences.getBoolean("5Dias", false)};
        final boolean[] flagOpt03 = {preferences.getBoolean("6Dias", false)};


        // 4-day mapping: buttons 1 to 4 build four different dialogs, and buttons 5 to 7 all build
        // Day07Workout.
        if (flagOpt01[0]) {//4 DAYS
            switch (v.getId()) {
                case R.id.Button01:
                    // Buttons 1 to 4 build the same four dialogs in all three mappings, each given
                    // the fragment's context.
                    PlanesDialog pd01 = new PlanesDialog(getContext());
                    break;
                case R.id.Button02:
                    Plan03Dialog pd02 = new Plan03Dialog(getContext());
                    break;
                case R.id.Button03:
                    Plan3Day03Dialog pd03 = new Plan3Day03Dialog(getContext());
                    break;
                case R.id.Button04:
                    // Fully qualified because the simple name Plan03Dialog already refers to the
                    // imported app.plan03dialog class used for button 2.
                    dialogs.plan03.Plan03Dialog pd04 = new dialogs.plan03.Plan03Dialog(getContext());
                    break;
                case R.id.Button05:
                    Day07Workout d07wdialogs05A = new Day07Workout(getContext());
                    break;
                case R.id.Button06:
                    Day07Workout d07wdialogs06A = new Day07Workout(getContext());
                    break;
                case R.id.Button07:
                    Day07Workout d07wdialogs07A = new Day07Workout(getContext());
                    break;

            }
        }
        // 5-day mapping: the first four are as above, button 5 builds Plan3OptionsDialog, and only
        // buttons 6 and 7 fall to Day07Workout.
        if (flagOpt02[0] == true) {//5 DAYS
            switch (v.getId()) {
                case R.id.Button01:
                    PlanesDialog pd01 = new PlanesDialog(getContext());
                    break;
                case R.id.Button02:
                    Plan03Dialog pd02 = new Plan03Dialog(getContext());
                    break;
                case R.id.Button03:
                    Plan3Day03Dialog pd03 = new Plan3Day03Dialog(getContext());
                    break;
                case R.id.Button04:
                    dialogs.plan03.Plan03Dialog pd04 = new dialogs.plan03.Plan03Dialog(getContext());
                    break;
                case R.id.Button05:
                    Plan3OptionsDialog p3d05 = new Plan3OptionsDialog(getContext());
                    break;
                case R.id.Button06:
                   Day07Workout d07wdialogs06B = new Day07Workout(getContext());
                    break;
                case R.id.Button07:
                    Day07Workout d07wdialogs07B = new Day07Workout(getContext());
                    break;
            }

        } else if (flagOpt03[0]) {//6 DAYS
            // 6-day mapping, reached only when 5Dias is false: button 6 builds Plan3Dialog,
            // leaving Day07Workout for button 7 alone. Across the three mappings, the number of
            // buttons that build Day07Workout is seven minus the day count.
            switch (v.getId()) {
                case R.id.Button01:
                    PlanesDialog pd01 = new PlanesDialog(getContext());
                    break;
                case R.id.Button02:
                    Plan03Dialog pd02 = new Plan03Dialog(getContext());
                    break;
                case R.id.Button03:
                    Plan3Day03Dialog pd03 = new Plan3Day03Dialog(getContext());
                    break;
                case R.id.Button04:
                    dialogs.plan03.Plan03Dialog pd04 = new dialogs.plan03.Plan03Dialog(getContext());
                    break;
                case R.id.Button05:
                    Plan3OptionsDialog p3d05 = new Plan3OptionsDialog(getContext());
                    break;
                case R.id.Button06:
                    Plan3Dialog p3d06 = new Plan3Dialog(getContext());
                    break;
                case R.id.Button07:
                    Day07Workout d07wdialogs07 = new Day07Workout(getContext());
                    break;
            }
        }
    }
}
