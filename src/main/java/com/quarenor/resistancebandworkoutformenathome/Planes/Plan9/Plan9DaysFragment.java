/*
 * Shows the seven day rows of one week of a workout plan, keeps each day's done state in the
 * private preferences file "Plan09", and opens a dialog for the tapped day. onCreateView picks one
 * of three layouts from the stored 4Dias, 5Dias and 6Dias flags, binds seven buttons and seven
 * check boxes, and creates the two editors that the recount methods use later, so those methods
 * must not run before it. Ticking or clearing a box writes that box's key and then calls
 * markCheckedDays or clearUncheckedDays. Both reread all 28 day keys, recompute the percent done
 * and the days left, push them to the static views of Plan9Act and store them. onClick reads the
 * same flags to choose which dialog class each button builds.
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

import app.ui.planes.Day07Workout;
import plan3.Plan3Dialog;
import app.plans.plan3.Plan3OptionsDialog;
import dialog.planes.PlanesDialog;
import app.obdefen.Plan3Day03Dialog;

/**
 * Registered as the click listener for all seven day buttons, so onClick tells them apart by view
 * id.
 */
public class Plan9DaysFragment extends Fragment implements View.OnClickListener {

    /**
     * Day rows, bound in onCreateView to the ids Button01 to Button07; each sends its taps to
     * onClick.
     */
    LinearLayout button01;
    LinearLayout button02;

    LinearLayout button03;

    LinearLayout button04;

    LinearLayout button05;
    LinearLayout button06;
    LinearLayout button07;



    /**
     * Done markers for days one to seven; their checked state mirrors the keys Plan9dia01 to
     * Plan9dia07.
     */
    CircleCheckBox checkBox01;
    CircleCheckBox checkBox02;
    CircleCheckBox checkBox03;
    CircleCheckBox checkBox04;
    CircleCheckBox checkBox05;
    CircleCheckBox checkBox06;
    CircleCheckBox checkBox07;


    /**
     * Opened in onCreateView and null until then; every key read and written in this class goes
     * through it.
     */
    SharedPreferences prefs;


    /**
     * One flag per plan day, holding 0 or 1, so their sum is the count of days done. There are 28
     * flags but only seven boxes: this class writes only keys 01 to 07, and a missing key counts
     * as 0.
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
     * Shared by both recount methods for the percent and days-left keys. They stay null until
     * onCreateView, so calling either recount method earlier throws a NullPointerException.
     */
    SharedPreferences.Editor progressEditor = null;
    SharedPreferences.Editor daysEditor = null;



    /**
     * Builds the week view, restores the seven boxes from storage, attaches the save-and-recount
     * listeners and loads all 28 day flags.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Layout a is the default and is kept when no plan flag is stored, because a missing key
        // reads as false.
        View v = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        prefs = this.getActivity().getSharedPreferences("Plan09", Context.MODE_PRIVATE);

        {
            // A true 4Dias wins over the other flags. Otherwise 5Dias is tested before 6Dias, so
            // if both are true layout b is used.
            if (!prefs.getBoolean("4Dias", false)) {

                if (prefs.getBoolean("5Dias", false)) {

                    v = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
                } else if (prefs.getBoolean("6Dias", false)) {
                    v = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
                }

            } else {

                // A true 4Dias gives layout a, the same as the default; this fresh view replaces
                // the one built above.
                v = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
            }


        }


        {

            // Every layout must define Button01 to Button07 and circle_check_box_01 to 07. A
            // missing id makes findViewById return null, and the next call on that view throws.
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


            // Boxes are restored before their listeners are attached below, so setting them here
            // causes no write and no recount.
            checkBox01.setChecked(prefs.getBoolean("Plan9dia01", false));
            checkBox02.setChecked(prefs.getBoolean("Plan9dia02", false));
            checkBox03.setChecked(prefs.getBoolean("Plan9dia03", false));
            checkBox04.setChecked(prefs.getBoolean("Plan9dia04", false));
            checkBox05.setChecked(prefs.getBoolean("Plan9dia05", false));
            checkBox06.setChecked(prefs.getBoolean("Plan9dia06", false));
            checkBox07.setChecked(prefs.getBoolean("Plan9dia07", false));



            // One editor per box, each writing only its own key. The percent and days-left keys go
            // through the shared editors instead.
            final SharedPreferences.Editor editor01 = prefs.edit();
            final SharedPreferences.Editor editor02 = prefs.edit();
            final SharedPreferences.Editor editor03 = prefs.edit();
            final SharedPreferences.Editor editor04 = prefs.edit();
            final SharedPreferences.Editor editor05 = prefs.edit();
            final SharedPreferences.Editor editor06 = prefs.edit();
            final SharedPreferences.Editor editor07 = prefs.edit();

            // These are made once per view creation and reused by every recount that follows.
            progressEditor = prefs.edit();
            daysEditor = prefs.edit();

            // Every box listener follows this pattern: persist the box's key, then recount all 28
            // days and refresh Plan9Act.
            checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(boolean checked) {

                    // The key is written and applied before the recount because apply updates the
                    // in-memory preferences at once, and the recount rereads every key. In the
                    // other order, the count would use the box's old state.
                    editor01.putBoolean("Plan9dia01", checked);
                    editor01.apply();



                    // Either branch ends with each flag equal to its key. The choice only decides
                    // whether the flags start at 0 or at 1 before the reread.
                    if (checked) {
                        markCheckedDays();



                    } else {

                        clearUncheckedDays();

                    }


                }
            });

            {
                // Same pattern for day two: write Plan9dia02, then recount from all keys.
                checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(boolean checked) {


                        editor02.putBoolean("Plan9dia02", checked);
                        editor02.apply();


                        if (checked) {
                            markCheckedDays();



                        } else {

                            clearUncheckedDays();


                        }
                    }
                });
            }
            checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(boolean checked) {


                    editor03.putBoolean("Plan9dia03", checked);
                    editor03.apply();


                    if (checked) {
                        markCheckedDays();


                    } else {

                        clearUncheckedDays();

                    }




                }
            });
            checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(boolean checked) {


                    editor04.putBoolean("Plan9dia04", checked);
                    editor04.apply();


                    if (checked) {
                        markCheckedDays();


                    } else {

                        clearUncheckedDays();

                    }


                }
            });
            checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(boolean checked) {


                    editor05.putBoolean("Plan9dia05", checked);
                    editor05.apply();


                    if (checked) {
                        markCheckedDays();


                    } else {

                        clearUncheckedDays();

                    }



                }
            });
            checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(boolean checked) {


                    editor06.putBoolean("Plan9dia06", checked);
                    editor06.apply();


                    if (checked) {
                        markCheckedDays();


                    } else {

                        clearUncheckedDays();

                    }


                }
            });
            checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(boolean checked) {

                    editor07.putBoolean("Plan9dia07", checked);
                    editor07.apply();


                    if (checked) {
                        markCheckedDays();


                    } else {

                        clearUncheckedDays();

                    }


                }
            });


        }




        // onCreateView only fills the flags and does not refresh the progress display. Both
        // recount methods reset and reload the flags before summing them.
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
        // Days 8 to 28 have no box in this view, so their keys are read as stored and are false
        // when absent.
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



        // Returns the layout chosen by the plan flags, with its listeners attached and box states
        // restored.
        return v;
    }

    /**
     * Runs after a box is unchecked. It sets every flag to 1, zeros the flag of each day whose key
     * is now false or missing, then recomputes and saves the percent and the days left. A missing
     * key counts as not done.
     */
    public void clearUncheckedDays() {
        // Start from all done; each false or missing key below lowers its day to 0.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 1;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 1;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 1;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 1;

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
        // Every field now matches its key. The sum runs from 0 to 28 days done.
        double daysNew = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;
        // Days left in the 28-day plan. For example, 7 days done gives 28 - 7 = 21.
        double restNew = 28 - daysNew;

        // Share of the 28 plan days already done, in percent
        double progressCountNew = 100.0 * daysNew / 28.0;


        // With 3 days done the percent is 10.71…, so the bar and the stored Plan9Percent get 10 by
        // the int cast, while the %.0f text rounds to 11. With 7 days done every place shows 25,
        // and with 28 every place shows 100.
        Plan9Act.progressBar.setProgress((int) progressCountNew);
        Plan9Act.percentText.setText(String.format("%.0f", progressCountNew));
        // restNew is a double because %.0f accepts only floating values. Passing an int here would
        // throw IllegalFormatConversionException.
        Plan9Act.daysText.setText(String.format("%.0f", restNew));
        // The percent and the days left go to separate keys through separate editors. Each apply
        // stores only what its own editor was given.
        progressEditor.putInt("Plan9Percent", (int) progressCountNew);

        progressEditor.apply();

        daysEditor.putInt("Plan9Dias", (int) restNew);

        daysEditor.apply();


    }

    /**
     * Runs after a box is checked. It clears every flag, sets the flag of each day whose key is
     * true, then recomputes and saves the percent and the days left.
     */
    public void markCheckedDays() {
        // Starting at 0 and raising only the true keys gives the same flags as clearUncheckedDays;
        // a missing key stays 0 here too.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 0;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 0;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 0;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 0;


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


        // The sum of 0/1 flags is held as a double so that restNew and the percent can go straight
        // into the %.0f formats below.
        double daysNew = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;
        double restNew = 28 - daysNew;

        // Share of the 28 plan days already done, in percent
        double progressCountNew = 100.0 * daysNew / 28.0;


        // Plan9Act is reached through static fields, so these views must already be set there
        // before any box changes.
        Plan9Act.progressBar.setProgress((int) progressCountNew);
        Plan9Act.percentText.setText(String.format("%.0f", progressCountNew));
        Plan9Act.daysText.setText(String.format("%.0f", restNew));
        progressEditor.putInt("Plan9Percent", (int) progressCountNew);

        progressEditor.apply();

        // The cast is exact because the sum is a whole number, so Plan9Dias stores 28 minus the
        // count of days done.
        daysEditor.putInt("Plan9Dias", (int) restNew);

        daysEditor.apply();

    }

    /**
     * Chooses the dialog class for the tapped day from the plan flags. Unlike onCreateView, 4Dias
     * defaults to true here, so with no stored flags the four-day mapping runs, matching the
     * default layout a.
     */
    @Override
    public void onClick(View v) {


        // One-element arrays used as plain booleans; each is filled once below and then only read.
        boolean[] boolean4DaysPlan = new boolean[1];
        boolean[] boolean5DaysPlan = new boolean[1];
        boolean[] boolean6DaysPlan = new boolean[1];


        boolean4DaysPlan[0] = prefs.getBoolean("4Dias", true);
        boolean5DaysPlan[0] = prefs.getBoolean("5Dias", false);
        boolean6DaysPlan[0] = prefs.getBoolean("6Dias", false);





        // This is a separate if, not else-if. When 4Dias and 5Dias are both true, one tap builds
        // two dialogs, one from each switch.
        if (boolean4DaysPlan[0]) {

            switch (v.getId()) {


                // The break inside the braces ends the switch just as a bare break would.
                case R.id.Button01:

                    // Each case only constructs its object with the fragment's context and keeps
                    // no reference to it.
                    new PlanesDialog(getContext());
                    {
                        break;
                    }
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
                    // In the four-day mapping, days five to seven all build Day07Workout.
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
        // 5Dias wins over 6Dias, so the six-day mapping runs only when 5Dias is false. If 4Dias is
        // stored as false and neither of these is true, no switch runs and taps do nothing.
        if (boolean5DaysPlan[0]) {

            switch (v.getId()) {


                case R.id.Button01:

                    new PlanesDialog(getContext());
                    {
                        break;
                    }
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
                    // The five-day mapping differs from the four-day one only at day five.
                    new Plan3OptionsDialog(getContext());
                    break;
                case R.id.Button06:
                    new Day07Workout(getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());

                    break;


            }


        } else if (boolean6DaysPlan[0]) {


            // The six-day mapping keeps the five-day cases except day six.
            switch (v.getId()) {


                case R.id.Button01:

                    new PlanesDialog(getContext());
                    {
                        break;
                    }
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
                    // Day six gets its own dialog here, leaving only day seven on Day07Workout.
                    new Plan3Dialog(getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());

                    break;


            }

        }


    }


}
