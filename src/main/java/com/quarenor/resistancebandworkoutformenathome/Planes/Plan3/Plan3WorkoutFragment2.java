/*
 * Shows seven day rows and seven round check boxes tied to the preference keys Plan3dia22 to
 * Plan3dia28, using one of three layouts picked from the day-count flags in the "Plan03"
 * preferences. Ticking or clearing a box first saves that day's key, then recounts all 28 day
 * keys. The recount pushes a percentage and a remaining-day figure to static views on Plan3Act and
 * stores them as Plan3Percent and Plan3Dias. Both recount methods rebuild every dayFlag field from
 * preferences before summing, so the totals depend only on stored keys. A row click builds one of
 * several dialog or workout objects, chosen by the row and by the day-count flags.
 */
package com.quarenor.resistancebandworkoutformenathome.Planes.Plan3;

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

import dialogs.PlanDialog;
import obdefen.Plan3Day07Dialog;
import app.plan3dialog.Plan3SelectDialog;
import app.plan03.Plan03Dialog;
import app.ui.planes.Day07Workout;

/**
 * Fragment that is its own click listener for the seven rows. The check box listeners are
 * anonymous classes made in onCreateView, and they all share the prefs field and the two total
 * editors.
 */
public class Plan3WorkoutFragment2 extends Fragment implements View.OnClickListener {

    /**
     * The boxes map in order to the keys Plan3dia22 through Plan3dia28, so box 01 holds day 22 and
     * box 07 holds day 28.
     */
    CircleCheckBox checkBox01;
    CircleCheckBox checkBox02;
    CircleCheckBox checkBox03;
    CircleCheckBox checkBox04;
    CircleCheckBox checkBox05;
    CircleCheckBox checkBox06;
    CircleCheckBox checkBox07;

    /**
     * One flag per key Plan3dia01 to Plan3dia28: 1 when the key is true and 0 otherwise. Summing
     * all 28 gives the number of finished days, and each recount sets every flag again before
     * summing.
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
     * The "Plan03" preferences, opened in onCreateView. Every read and write in this class goes
     * through it, so onClick and both recounts need onCreateView to have run first.
     */
    SharedPreferences prefs;

    /**
     * Clickable day rows; onClick tells them apart by view id, not by these fields.
     */
    LinearLayout button01;
    LinearLayout button02;
    LinearLayout button03;
    LinearLayout button04;
    LinearLayout button05;
    LinearLayout button06;
    LinearLayout button07;

    /**
     * Editors for the two stored totals, made once in onCreateView and reused by every recount;
     * each put is applied on its own.
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor diasEditor = null;


    /**
     * Builds the view, restores the seven boxes, attaches listeners and seeds the day flags. Every
     * step reads prefs, which is why prefs is opened before the layout choice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Default layout, kept when none of 4Dias, 5Dias or 6Dias is true.
        int layout = R.layout.fragment_planes_w_a;

        // Inflated unconditionally. If a day-count flag matches below, this view is dropped and a
        // new one is inflated, so only the last inflation is returned and wired.
        View view = inflater.inflate(layout, container, false);

        // getActivity() needs the fragment to be attached, which holds while onCreateView runs.
        prefs = getActivity().getSharedPreferences("Plan03", Context.MODE_PRIVATE);

        // Pick the layout for the chosen number of days
        if (prefs.getBoolean("4Dias", false)) {

            // The checks run in order, so 4Dias wins over 5Dias, and 5Dias wins over 6Dias, when
            // several are true. 4Dias gives the same layout as the default.
            layout = R.layout.fragment_planes_w_a;

            view = inflater.inflate(layout, container, false);

        } else if (prefs.getBoolean("5Dias", false)) {

            layout = R.layout.fragment_planes_w_b;

            view = inflater.inflate(layout, container, false);

        } else if (prefs.getBoolean("6Dias", false)) {

            layout = R.layout.fragment_planes_w_c;

            view = inflater.inflate(layout, container, false);

        }


        // Each of the three layouts must contain Button01 to Button07 and circle_check_box_01 to
        // 07. A missing id gives null here, and the setOnClickListener or setChecked call below
        // then throws.
        button01 = view.findViewById(R.id.Button01);
        button02 = view.findViewById(R.id.Button02);
        button03 = view.findViewById(R.id.Button03);
        button04 = view.findViewById(R.id.Button04);
        button05 = view.findViewById(R.id.Button05);
        button06 = view.findViewById(R.id.Button06);
        button07 = view.findViewById(R.id.Button07);

        button01.setOnClickListener(this);
        button02.setOnClickListener(this);
        button03.setOnClickListener(this);
        button04.setOnClickListener(this);
        button05.setOnClickListener(this);
        button06.setOnClickListener(this);
        button07.setOnClickListener(this);

        checkBox01 = view.findViewById(R.id.circle_check_box_01);
        checkBox02 = view.findViewById(R.id.circle_check_box_02);
        checkBox03 = view.findViewById(R.id.circle_check_box_03);
        checkBox04 = view.findViewById(R.id.circle_check_box_04);
        checkBox05 = view.findViewById(R.id.circle_check_box_05);
        checkBox06 = view.findViewById(R.id.circle_check_box_06);
        checkBox07 = view.findViewById(R.id.circle_check_box_07);

        // State is restored before any listener from this class is attached, so restoring neither
        // writes prefs nor starts a recount. A missing key reads as unchecked.
        checkBox01.setChecked(prefs.getBoolean("Plan3dia22", false));
        checkBox02.setChecked(prefs.getBoolean("Plan3dia23", false));
        checkBox03.setChecked(prefs.getBoolean("Plan3dia24", false));
        checkBox04.setChecked(prefs.getBoolean("Plan3dia25", false));
        checkBox05.setChecked(prefs.getBoolean("Plan3dia26", false));
        checkBox06.setChecked(prefs.getBoolean("Plan3dia27", false));
        checkBox07.setChecked(prefs.getBoolean("Plan3dia28", false));


        // One editor per box, each captured by its listener; all of them edit the same
        // preferences.
        final SharedPreferences.Editor editor0 = prefs.edit();
        final SharedPreferences.Editor editor1 = prefs.edit();
        final SharedPreferences.Editor editor2 = prefs.edit();
        final SharedPreferences.Editor editor3 = prefs.edit();
        final SharedPreferences.Editor editor4 = prefs.edit();
        final SharedPreferences.Editor editor5 = prefs.edit();
        final SharedPreferences.Editor editor6 = prefs.edit();

        // Kept as fields so the recount methods, which run later from the listeners, can write the
        // totals.
        percentEditor = prefs.edit();
        diasEditor = prefs.edit();

        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean checked) {
                // apply() updates the in-memory preferences at once, so the recount that follows
                // already sees this box's new value. Swapping the two steps would count the
                // previous state.
                editor0.putBoolean("Plan3dia22", checked).apply();
                // Both branches give the same totals, because each recount sets every flag from
                // prefs. Example: ticking box 01 with days 01 to 06 already true counts 7 days,
                // which gives 25 percent and 21 days left.
                if (checked) {
                    applyCheckedDays();
                } else {
                    resetUncheckedDays();
                }
            }
        });

        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor1.putBoolean("Plan3dia23", checked).apply();
                if (checked) {
                    applyCheckedDays();
                } else {
                    resetUncheckedDays();
                }
            }
        });

        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {

                editor2.putBoolean("Plan3dia24", checked).apply();
                if (checked) {
                    applyCheckedDays();
                } else {
                    resetUncheckedDays();
                }
            }
        });

        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor3.putBoolean("Plan3dia25", checked).apply();
                if (checked) {
                    applyCheckedDays();
                } else {
                    resetUncheckedDays();
                }
            }
        });

        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor4.putBoolean("Plan3dia26", checked).apply();
                if (checked) {
                    applyCheckedDays();
                } else {
                    resetUncheckedDays();
                }
            }
        });

        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor5.putBoolean("Plan3dia27", checked).apply();
                if (checked) {
                    applyCheckedDays();
                } else {
                    resetUncheckedDays();
                }
            }
        });

        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Box 07 owns the last key, day 28; the pattern matches the other six boxes.
                editor6.putBoolean("Plan3dia28", checked).apply();
                if (checked) {
                    applyCheckedDays();
                } else {
                    resetUncheckedDays();
                }
            }
        });

        // Seeds all 28 flags, including days 01 to 21, which this fragment reads but never writes.
        // Both recount methods overwrite every flag, so these values hold only until the first box
        // change.
        if (prefs.getBoolean("Plan3dia01", false)) {
            dayFlag01 = 1;
        } else {
            dayFlag01 = 0;
        }

        if (prefs.getBoolean("Plan3dia02", false)) {
            dayFlag02 = 1;
        } else {
            dayFlag02 = 0;
        }

        if (prefs.getBoolean("Plan3dia03", false)) {
            dayFlag03 = 1;
        } else {
            dayFlag03 = 0;
        }

        if (prefs.getBoolean("Plan3dia04", false)) {
            dayFlag04 = 1;
        } else {
            dayFlag04 = 0;
        }

        if (prefs.getBoolean("Plan3dia05", false)) {
            dayFlag05 = 1;
        } else {
            dayFlag05 = 0;
        }

        if (prefs.getBoolean("Plan3dia06", false)) {
            dayFlag06 = 1;
        } else {
            dayFlag06 = 0;
        }

        if (prefs.getBoolean("Plan3dia07", false)) {
            dayFlag07 = 1;
        } else {
            dayFlag07 = 0;
        }



        if (prefs.getBoolean("Plan3dia08", false)) {
            dayFlag08 = 1;
        } else {
            dayFlag08 = 0;
        }

        if (prefs.getBoolean("Plan3dia09", false)) {
            dayFlag09 = 1;
        } else {
            dayFlag09 = 0;
        }

        if (prefs.getBoolean("Plan3dia10", false)) {
            dayFlag10 = 1;
        } else {
            dayFlag10 = 0;
        }

        if (prefs.getBoolean("Plan3dia11", false)) {
            dayFlag11 = 1;
        } else {
            dayFlag11 = 0;
        }

        if (prefs.getBoolean("Plan3dia12", false)) {
            dayFlag12 = 1;
        } else {
            dayFlag12 = 0;
        }

        if (prefs.getBoolean("Plan3dia13", false)) {
            dayFlag13 = 1;
        } else {
            dayFlag13 = 0;
        }

        if (prefs.getBoolean("Plan3dia14", false)) {
            dayFlag14 = 1;
        } else {
            dayFlag14 = 0;
        }



        if (prefs.getBoolean("Plan3dia15", false)) {
            dayFlag15 = 1;
        } else {
            dayFlag15 = 0;
        }

        if (prefs.getBoolean("Plan3dia16", false)) {
            dayFlag16 = 1;
        } else {
            dayFlag16 = 0;
        }

        if (prefs.getBoolean("Plan3dia17", false)) {
            dayFlag17 = 1;
        } else {
            dayFlag17 = 0;
        }

        if (prefs.getBoolean("Plan3dia18", false)) {
            dayFlag18 = 1;
        } else {
            dayFlag18 = 0;
        }

        if (prefs.getBoolean("Plan3dia19", false)) {
            dayFlag19 = 1;
        } else {
            dayFlag19 = 0;
        }

        if (prefs.getBoolean("Plan3dia20", false)) {
            dayFlag20 = 1;
        } else {
            dayFlag20 = 0;
        }

        if (prefs.getBoolean("Plan3dia21", false)) {
            dayFlag21 = 1;
        } else {
            dayFlag21 = 0;
        }



        // Days 22 to 28 are the same keys the seven boxes above restore and write.
        if (prefs.getBoolean("Plan3dia22", false)) {
            dayFlag22 = 1;
        } else {
            dayFlag22 = 0;
        }

        if (prefs.getBoolean("Plan3dia23", false)) {
            dayFlag23 = 1;
        } else {
            dayFlag23 = 0;
        }

        if (prefs.getBoolean("Plan3dia24", false)) {
            dayFlag24 = 1;
        } else {
            dayFlag24 = 0;
        }

        if (prefs.getBoolean("Plan3dia25", false)) {
            dayFlag25 = 1;
        } else {
            dayFlag25 = 0;
        }

        if (prefs.getBoolean("Plan3dia26", false)) {
            dayFlag26 = 1;
        } else {
            dayFlag26 = 0;
        }

        if (prefs.getBoolean("Plan3dia27", false)) {
            dayFlag27 = 1;
        } else {
            dayFlag27 = 0;
        }

        if (prefs.getBoolean("Plan3dia28", false)) {
            dayFlag28 = 1;
        } else {
            dayFlag28 = 0;
        }

        // Returns the last inflated view, the one the button and box fields point into.
        return view;

    }


    /**
     * Recount after a box is cleared. Every flag is set to 1, then a day whose key is now false
     * drops to 0. Progress is then published the same way applyCheckedDays does it.
     */
    public void resetUncheckedDays() {
        // Every day starts as done; the checks below clear each day whose key is false or missing.
        dayFlag01 = dayFlag02 = dayFlag03 = dayFlag04 = dayFlag05 = dayFlag06 = dayFlag07 = 1;
        dayFlag08 = dayFlag09 = dayFlag10 = dayFlag11 = dayFlag12 = dayFlag13 = dayFlag14 = 1;
        dayFlag15 = dayFlag16 = dayFlag17 = dayFlag18 = dayFlag19 = dayFlag20 = dayFlag21 = 1;
        dayFlag22 = dayFlag23 = dayFlag24 = dayFlag25 = dayFlag26 = dayFlag27 = dayFlag28 = 1;

        if (!prefs.getBoolean("Plan3dia01", false)) {
            dayFlag01 = 0;
        }
        if (!prefs.getBoolean("Plan3dia02", false)) {
            dayFlag02 = 0;
        }
        if (!prefs.getBoolean("Plan3dia03", false)) {
            dayFlag03 = 0;
        }
        if (!prefs.getBoolean("Plan3dia04", false)) {
            dayFlag04 = 0;
        }
        if (!prefs.getBoolean("Plan3dia05", false)) {
            dayFlag05 = 0;
        }
        if (!prefs.getBoolean("Plan3dia06", false)) {
            dayFlag06 = 0;
        }
        if (!prefs.getBoolean("Plan3dia07", false)) {
            dayFlag07 = 0;
        }

        if (!prefs.getBoolean("Plan3dia08", false)) {
            dayFlag08 = 0;
        }
        if (!prefs.getBoolean("Plan3dia09", false)) {
            dayFlag09 = 0;
        }
        if (!prefs.getBoolean("Plan3dia10", false)) {
            dayFlag10 = 0;
        }
        if (!prefs.getBoolean("Plan3dia11", false)) {
            dayFlag11 = 0;
        }
        if (!prefs.getBoolean("Plan3dia12", false)) {
            dayFlag12 = 0;
        }
        if (!prefs.getBoolean("Plan3dia13", false)) {
            dayFlag13 = 0;
        }
        if (!prefs.getBoolean("Plan3dia14", false)) {
            dayFlag14 = 0;
        }

        if (!prefs.getBoolean("Plan3dia15", false)) {
            dayFlag15 = 0;
        }
        if (!prefs.getBoolean("Plan3dia16", false)) {
            dayFlag16 = 0;
        }
        if (!prefs.getBoolean("Plan3dia17", false)) {
            dayFlag17 = 0;
        }
        if (!prefs.getBoolean("Plan3dia18", false)) {
            dayFlag18 = 0;
        }
        if (!prefs.getBoolean("Plan3dia19", false)) {
            dayFlag19 = 0;
        }
        if (!prefs.getBoolean("Plan3dia20", false)) {
            dayFlag20 = 0;
        }
        if (!prefs.getBoolean("Plan3dia21", false)) {
            dayFlag21 = 0;
        }

        if (!prefs.getBoolean("Plan3dia22", false)) {
            dayFlag22 = 0;
        }
        if (!prefs.getBoolean("Plan3dia23", false)) {
            dayFlag23 = 0;
        }
        if (!prefs.getBoolean("Plan3dia24", false)) {
            dayFlag24 = 0;
        }
        if (!prefs.getBoolean("Plan3dia25", false)) {
            dayFlag25 = 0;
        }
        if (!prefs.getBoolean("Plan3dia26", false)) {
            dayFlag26 = 0;
        }
        if (!prefs.getBoolean("Plan3dia27", false)) {
            dayFlag27 = 0;
        }
        if (!prefs.getBoolean("Plan3dia28", false)) {
            dayFlag28 = 0;
        }

        // The sum of 28 flags, each 0 or 1, so diasDone runs from 0 to 28 and the percentage from
        // 0 to 100.
        double diasDone = dayFlag01 + dayFlag02 + dayFlag03 + dayFlag04 + dayFlag05
                + dayFlag06 + dayFlag07 + dayFlag08 + dayFlag09 + dayFlag10 + dayFlag11 +
                dayFlag12 + dayFlag13 + dayFlag14 + dayFlag15 + dayFlag16 + dayFlag17
                + dayFlag18 + dayFlag19 + dayFlag20 + dayFlag21 + dayFlag22 + dayFlag23 +
                dayFlag24 + dayFlag25 + dayFlag26 + dayFlag27 + dayFlag28;

        // Percentage and remaining days out of the plan's 28 days
        double result = (100 * diasDone) / 28;
        // Example: 10 days done gives result = 1000 / 28 = 35.71... and result2 = 18.
        double result2 = 28 - diasDone;

        // Plan3Act's static progressBar, txtPercent and daysRemainingText must point at live views
        // whenever a box changes. If any of them is null, the listener throws here.
        Plan3Act.progressBar.setProgress((int) result);
        // In the 10-day example the bar and the stored Plan3Percent get the truncated 35, while
        // the %.0f text rounds to 36, so the bar and the label can differ by one.
        Plan3Act.txtPercent.setText(String.format("%.0f", result));
        Plan3Act.daysRemainingText.setText(String.format("%.0f", result2));
        // Both totals are stored as ints. result2 is always a whole number, so its cast loses
        // nothing.
        percentEditor.putInt("Plan3Percent", (int) result).apply();
        diasEditor.putInt("Plan3Dias", (int) result2).apply();
    }


    /**
     * Recount after a box is ticked. Every flag is set to 0, then a day whose key is true becomes
     * 1, so a day cleared in prefs since onCreateView is no longer counted.
     */
    public void applyCheckedDays() {
        // Clearing every flag first means a day whose key is no longer true stops counting, even
        // if onCreateView saw it as true.
        dayFlag01 = dayFlag02 = dayFlag03 = dayFlag04 = dayFlag05 = dayFlag06 = dayFlag07 = 0;
        dayFlag08 = dayFlag09 = dayFlag10 = dayFlag11 = dayFlag12 = dayFlag13 = dayFlag14 = 0;
        dayFlag15 = dayFlag16 = dayFlag17 = dayFlag18 = dayFlag19 = dayFlag20 = dayFlag21 = 0;
        dayFlag22 = dayFlag23 = dayFlag24 = dayFlag25 = dayFlag26 = dayFlag27 = dayFlag28 = 0;

        // Only a true key raises a flag; a missing key counts as not done.
        if (prefs.getBoolean("Plan3dia01", false)) {
            dayFlag01 = 1;
        }

        if (prefs.getBoolean("Plan3dia02", false)) {
            dayFlag02 = 1;
        }

        if (prefs.getBoolean("Plan3dia03", false)) {
            dayFlag03 = 1;
        }

        if (prefs.getBoolean("Plan3dia04", false)) {
            dayFlag04 = 1;
        }

        if (prefs.getBoolean("Plan3dia05", false)) {
            dayFlag05 = 1;
        }

        if (prefs.getBoolean("Plan3dia06", false)) {
            dayFlag06 = 1;
        }

        if (prefs.getBoolean("Plan3dia07", false)) {
            dayFlag07 = 1;
        }


        if (prefs.getBoolean("Plan3dia08", false)) {
            dayFlag08 = 1;
        }

        if (prefs.getBoolean("Plan3dia09", false)) {
            dayFlag09 = 1;
        }

        if (prefs.getBoolean("Plan3dia10", false)) {
            dayFlag10 = 1;
        }

        if (prefs.getBoolean("Plan3dia11", false)) {
            dayFlag11 = 1;
        }

        if (prefs.getBoolean("Plan3dia12", false)) {
            dayFlag12 = 1;
        }

        if (prefs.getBoolean("Plan3dia13", false)) {
            dayFlag13 = 1;
        }

        if (prefs.getBoolean("Plan3dia14", false)) {
            dayFlag14 = 1;
        }



        if (prefs.getBoolean("Plan3dia15", false)) {
            dayFlag15 = 1;
        }

        if (prefs.getBoolean("Plan3dia16", false)) {
            dayFlag16 = 1;
        }

        if (prefs.getBoolean("Plan3dia17", false)) {
            dayFlag17 = 1;
        }

        if (prefs.getBoolean("Plan3dia18", false)) {
            dayFlag18 = 1;
        }

        if (prefs.getBoolean("Plan3dia19", false)) {
            dayFlag19 = 1;
        }

        if (prefs.getBoolean("Plan3dia20", false)) {
            dayFlag20 = 1;
        }

        if (prefs.getBoolean("Plan3dia21", false)) {
            dayFlag21 = 1;
        }



        if (prefs.getBoolean("Plan3dia22", false)) {
            dayFlag22 = 1;
        }

        if (prefs.getBoolean("Plan3dia23", false)) {
            dayFlag23 = 1;
        }

        if (prefs.getBoolean("Plan3dia24", false)) {
            dayFlag24 = 1;
        }

        if (prefs.getBoolean("Plan3dia25", false)) {
            dayFlag25 = 1;
        }

        if (prefs.getBoolean("Plan3dia26", false)) {
            dayFlag26 = 1;
        }

        if (prefs.getBoolean("Plan3dia27", false)) {
            dayFlag27 = 1;
        }

        if (prefs.getBoolean("Plan3dia28", false)) {
            dayFlag28 = 1;
        }


        // Same sum and formulas as resetUncheckedDays. Both must use the same formula, or the bar
        // would jump depending on whether a box was ticked or cleared.
        double diasDone = dayFlag01 + dayFlag02 + dayFlag03 + dayFlag04 + dayFlag05
                + dayFlag06 + dayFlag07 + dayFlag08 + dayFlag09 + dayFlag10 + dayFlag11 +
                dayFlag12 + dayFlag13 + dayFlag14 + dayFlag15 + dayFlag16 + dayFlag17
                + dayFlag18 + dayFlag19 + dayFlag20 + dayFlag21 + dayFlag22 + dayFlag23 +
                dayFlag24 + dayFlag25 + dayFlag26 + dayFlag27 + dayFlag28;

        // Percentage and remaining days out of the plan's 28 days
        double result = (100 * (diasDone)) / 28;
        // Example: all 28 keys true gives 100 percent and 0 days left; none true gives 0 percent
        // and 28 days left.
        double result2 = 28 - diasDone;

        Plan3Act.progressBar.setProgress((int) result);
        Plan3Act.txtPercent.setText(String.format("%.0f", result));
        Plan3Act.daysRemainingText.setText(String.format("%.0f", result2));
        percentEditor.putInt("Plan3Percent", (int) result).apply();
        diasEditor.putInt("Plan3Dias", (int) result2).apply();
    }


    /**
     * A view id other than Button01 to Button07 matches no case, so the click does nothing.
     */
    @Override
    public void onClick(View v) {


        // Each flag is held in a single-element array. Here 4Dias defaults to true, while
        // onCreateView defaults it to false. So with no day-count key stored, the layout is the
        // default one and clicks follow the four-day table.
        boolean[] cuatro = new boolean[]{prefs.getBoolean("4Dias", true)};
        boolean[] cinco = new boolean[]{prefs.getBoolean("5Dias", false)};
        boolean[] seis = new boolean[]{prefs.getBoolean("6Dias", false)};


        // Buttons 01 to 04 open the same dialogs under every day count; only 05 to 07 differ. With
        // four days all three open Day07Workout. With five days 05 opens app.dialog.plan3.Plan3Dialog. With six
        // days 05, 06 and 07 open app.dialog.plan3.Plan3Dialog, PlanDialog and Day07Workout.
        if (cuatro[0])
            switch (v.getId()) {

                // Each case only constructs an object with the fragment's context and keeps no
                // reference to it; whatever appears on screen is up to that constructor.
                case R.id.Button01: {

                    new Plan3Day07Dialog(getContext());

                    break;

                }


                case R.id.Button02: {

                    new Plan03Dialog(getContext());

                    break;

                }


                case R.id.Button03: {

                    new Plan3SelectDialog(getContext());

                    break;

                }


                case R.id.Button04: {

                    new app.plan3.Plan3Dialog(getContext());

                    break;

                }


                // In the four-day table, rows 05, 06 and 07 all construct Day07Workout.
                case R.id.Button05: {

                    new Day07Workout(getContext());

                    break;

                }


                case R.id.Button06: {

                    new Day07Workout(getContext());

                    break;

                }


                case R.id.Button07: {

                    new Day07Workout(getContext());

                    break;

                }

            }


        // This if is separate from the four-day check, and the else below binds to it, so the
        // five-day table wins over the six-day one. If 4Dias is true or missing together with
        // 5Dias or 6Dias, one click runs the four-day switch and then one of the later ones,
        // constructing two objects.
        if (cinco[0])
            switch (v.getId()) {

                case R.id.Button01: {

                    new Plan3Day07Dialog(getContext());

                    break;

                }


                case R.id.Button02: {

                    new Plan03Dialog(getContext());

                    break;
                }


                case R.id.Button03: {

                    new Plan3SelectDialog(getContext());

                    break;

                }


                case R.id.Button04: {

                    new app.plan3.Plan3Dialog(getContext());

                    break;

                }


                // Written fully qualified because two classes share the name Plan3Dialog: the
                // app.plan3 one serves row 04 and the app.dialog.plan3 one serves row 05.
                case R.id.Button05: {

                    new app.dialog.plan3.Plan3Dialog(getContext());

                    break;

                }


                case R.id.Button06: {

                    new Day07Workout(getContext());

                    break;

                }


                case R.id.Button07: {

                    new Day07Workout(getContext());

                    break;

                }

            }


        else if (seis[0])
            switch (v.getId()) {

                case R.id.Button01: {

                    new Plan3Day07Dialog(getContext());

                    break;

                }


                case R.id.Button02: {

                    new Plan03Dialog(getContext());

                    break;
                }


                case R.id.Button03: {

                    new Plan3SelectDialog(getContext());

                    break;

                }


                case R.id.Button04: {

                    new app.plan3.Plan3Dialog(getContext());

                    break;

                }


                case R.id.Button05: {

                    new app.dialog.plan3.Plan3Dialog(getContext());

                    break;

                }


                // Only the six-day table uses PlanDialog, which is the one difference from the
                // five-day table apart from row 07.
                case R.id.Button06: {

                    new PlanDialog(getContext());

                    break;

                }


                case R.id.Button07: {

                    // Row 07 constructs Day07Workout under every day count.
                    new Day07Workout(getContext());

                    break;

                }

            }


    }


}
