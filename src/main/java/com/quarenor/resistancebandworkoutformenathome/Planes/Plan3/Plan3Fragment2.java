/*
 * Shows seven tappable rows, each with a check box bound to one of the keys Plan3dia15 to
 * Plan3dia21, and keeps a progress total in the Plan03 preferences file. onCreateView picks one of
 * three layouts from the 4Dias, 5Dias and 6Dias flags, restores the boxes and attaches listeners.
 * Toggling a box writes its key first, then a refresh method recounts all 28 keys Plan3dia01 to
 * Plan3dia28, pushes the percent and the days left to static views on Plan3Act, and stores both as
 * Plan3Percent and Plan3Dias. Tapping a row constructs a dialog chosen by the row id and by the
 * day-count flag that is set. The preferences object and the editors are created in onCreateView,
 * so no other method may run before it.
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

import dialog.planes.PlanesDialog;
import app.obdefen.Plan3Day03Dialog;
import app.plans.plan3.Plan3OptionsDialog;
import plan3.Plan3Dialog;
import app.ui.planes.Day07Workout;

/**
 * Acts as the single click listener for all seven rows, so onClick tells them apart by view id
 * alone.
 */
public class Plan3Fragment2 extends Fragment implements View.OnClickListener{
    /**
     * Rows Button01 to Button07, looked up in whichever of the three layouts was inflated.
     */
    LinearLayout button01Layout;
    LinearLayout button02Layout;
    LinearLayout button03Layout;
    LinearLayout button04Layout;
    LinearLayout button05Layout;
    LinearLayout button06Layout;
    LinearLayout button07Layout;
    /**
     * Box N shows and writes key Plan3dia(14+N); for example, checkBox01 maps to Plan3dia15 and
     * checkBox07 maps to Plan3dia21.
     */
    CircleCheckBox checkBox01;
    CircleCheckBox checkBox02;
    CircleCheckBox checkBox03;
    CircleCheckBox checkBox04;
    CircleCheckBox checkBox05;
    CircleCheckBox checkBox06;
    CircleCheckBox checkBox07;
    /**
     * Opened in onCreateView. It is null before that call, so onClick and the refresh methods
     * depend on onCreateView having run.
     */
    SharedPreferences prefs;
    /**
     * Holds one 0/1 flag per key Plan3dia01 to Plan3dia28. Each refresh rebuilds all 28 flags from
     * the stored keys before summing them, so the sum is always between 0 and 28.
     */
    int exercise01Done = 0;
    int exercise02Done = 0;
    int exercise03Done = 0;
    int exercise04Done = 0;
    int exercise05Done = 0;
    int exercise06Done = 0;
    int exercise07Done = 0;
    int exercise08Done = 0;
    int exercise09Done = 0;
    int exercise10Done = 0;
    int exercise11Done = 0;
    int exercise12Done = 0;
    int exercise13Done = 0;
    int exercise14Done = 0;
    int exercise15Done = 0;
    int exercise16Done = 0;
    int exercise17Done = 0;
    int exercise18Done = 0;
    int exercise19Done = 0;
    int exercise20Done = 0;
    int exercise21Done = 0;
    int exercise22Done = 0;
    int exercise23Done = 0;
    int exercise24Done = 0;
    int exercise25Done = 0;
    int exercise26Done = 0;
    int exercise27Done = 0;
    int exercise28Done = 0;
    /**
     * Separate editors for the two totals. They stay null until onCreateView, and both refresh
     * methods write through them.
     */
    SharedPreferences.Editor progressEditor = null;
    SharedPreferences.Editor daysEditor = null;
    /**
     * Inflates and wires the view, restores the seven boxes, hooks their listeners and seeds the
     * 28 counters from storage.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This first inflate is the one returned when none of the three flags is true.
        View rootView = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // The fragment is attached to its activity during onCreateView, so getActivity() is
        // non-null here.
        prefs = getActivity().getSharedPreferences("Plan03", Context.MODE_PRIVATE);

        // The flags are tested in this order, so 4Dias wins when more than one is true. Each flag
        // defaults to false here, while onClick defaults 4Dias to true.
        if (prefs.getBoolean("4Dias",false)) {
            rootView = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        } else if (prefs.getBoolean("5Dias",false)) {
            rootView = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        } else if (prefs.getBoolean("6Dias",false)) {
            rootView = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }

        // Each row id must exist in all three layouts. Otherwise findViewById returns null and the
        // setOnClickListener call that follows throws a NullPointerException.
        button01Layout = rootView.findViewById(R.id.Button01);
        button01Layout.setOnClickListener(this);

        button02Layout = rootView.findViewById(R.id.Button02);
        button02Layout.setOnClickListener(this);

        button03Layout = rootView.findViewById(R.id.Button03);
        button03Layout.setOnClickListener(this);

        button04Layout = rootView.findViewById(R.id.Button04);
        button04Layout.setOnClickListener(this);

        button05Layout = rootView.findViewById(R.id.Button05);
        button05Layout.setOnClickListener(this);

        button06Layout = rootView.findViewById(R.id.Button06);
        button06Layout.setOnClickListener(this);

        button07Layout = rootView.findViewById(R.id.Button07);
        button07Layout.setOnClickListener(this);

        // The box ids must also exist in every layout, because each box is dereferenced just
        // below.
        checkBox01 = rootView.findViewById(R.id.circle_check_box_01);
        checkBox02 = rootView.findViewById(R.id.circle_check_box_02);
        checkBox03 = rootView.findViewById(R.id.circle_check_box_03);
        checkBox04 = rootView.findViewById(R.id.circle_check_box_04);
        checkBox05 = rootView.findViewById(R.id.circle_check_box_05);
        checkBox06 = rootView.findViewById(R.id.circle_check_box_06);
        checkBox07 = rootView.findViewById(R.id.circle_check_box_07);

        // State is restored before any listener is attached, so restoring neither writes back nor
        // triggers a progress refresh. A missing key shows as unchecked.
        checkBox01.setChecked(prefs.getBoolean("Plan3dia15",false));
        checkBox02.setChecked(prefs.getBoolean("Plan3dia16",false));
        checkBox03.setChecked(prefs.getBoolean("Plan3dia17",false));
        checkBox04.setChecked(prefs.getBoolean("Plan3dia18",false));
        checkBox05.setChecked(prefs.getBoolean("Plan3dia19",false));
        checkBox06.setChecked(prefs.getBoolean("Plan3dia20",false));
        checkBox07.setChecked(prefs.getBoolean("Plan3dia21",false));

        // The editors are declared final so that the anonymous listeners below can capture them.
        // Each box writes only its own key through its own editor.
        final SharedPreferences.Editor checkEditor01 = prefs.edit();
        final SharedPreferences.Editor checkEditor02 = prefs.edit();
        final SharedPreferences.Editor checkEditor03 = prefs.edit();
        final SharedPreferences.Editor checkEditor04 = prefs.edit();
        final SharedPreferences.Editor checkEditor05 = prefs.edit();
        final SharedPreferences.Editor checkEditor06 = prefs.edit();
        final SharedPreferences.Editor checkEditor07 = prefs.edit();
        // Both editors are created from the same prefs object as the box editors. Their writes
        // land in the same Plan03 file.
        progressEditor = prefs.edit();
        daysEditor = prefs.edit();

        // Writes the key before refreshing. apply() updates the in-memory preferences at once, so
        // the refresh that follows already counts this day. Refreshing first would count the old
        // state.
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkEditor01.putBoolean("Plan3dia15", isChecked);
                checkEditor01. apply ();

                // Both refresh methods end with every counter equal to its stored key. The choice
                // of branch only decides which sweep runs, and the totals come out the same.
                if (isChecked) {
                    refreshProgressChecked();
                } else {
                    refreshProgressUnchecked();
                }
            }
        });

        // Same write-then-refresh pattern as the first box, for key Plan3dia16.
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkEditor02.putBoolean("Plan3dia16", isChecked);
                checkEditor02. apply ();

                if (isChecked) {
                    refreshProgressChecked();
                } else {
                    refreshProgressUnchecked();
                }
            }
        });

        // Same pattern for key Plan3dia17.
        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkEditor03.putBoolean("Plan3dia17", isChecked);
                checkEditor03. apply ();

                if (isChecked) {
                    refreshProgressChecked();
                } else {
                    refreshProgressUnchecked();
                }
            }
        });

        // Same pattern for key Plan3dia18.
        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkEditor04.putBoolean("Plan3dia18", isChecked);
                checkEditor04. apply ();

                if (isChecked) {
                    refreshProgressChecked();
                } else {
                    refreshProgressUnchecked();
                }
            }
        });

        // Same pattern for key Plan3dia19.
        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkEditor05.putBoolean("Plan3dia19", isChecked);
                checkEditor05. apply ();

                if (isChecked) {
                    refreshProgressChecked();
                } else {
                    refreshProgressUnchecked();
                }
            }
        });

        // Same pattern for key Plan3dia20.
        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkEditor06.putBoolean("Plan3dia20", isChecked);
                checkEditor06. apply ();

                if (isChecked) {
                    refreshProgressChecked();
                } else {
                    refreshProgressUnchecked();
                }
            }
        });

        // The last box writes key Plan3dia21, which is the highest key any box on this screen
        // touches.
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                checkEditor07.putBoolean("Plan3dia21", isChecked);
                checkEditor07. apply ();

                if (isChecked) {
                    refreshProgressChecked();
                } else {
                    refreshProgressUnchecked();
                }
            }
        });

        // The counters are seeded from all 28 keys, including those written from other screens.
        if (prefs.getBoolean("Plan3dia01",false)) {
            exercise01Done = 1;
        } else {
            exercise01Done = 0;
        }

        if (prefs.getBoolean("Plan3dia02",false)) {
            exercise02Done = 1;
        } else {
            exercise02Done = 0;
        }

        if (prefs.getBoolean("Plan3dia03",false)) {
            exercise03Done = 1;
        } else {
            exercise03Done = 0;
        }

        if (prefs.getBoolean("Plan3dia04",false)) {
            exercise04Done = 1;
        } else {
            exercise04Done = 0;
        }
        if (prefs.getBoolean("Plan3dia05",false)) {
            exercise05Done = 1;
        } else {
            exercise05Done = 0;
        }

        if (prefs.getBoolean("Plan3dia06",false)) {
            exercise06Done = 1;
        } else {
            exercise06Done = 0;
        }
        if (prefs.getBoolean("Plan3dia07",false)) {
            exercise07Done = 1;
        } else {
            exercise07Done = 0;
        }

        if (prefs.getBoolean("Plan3dia08",false)) {
            exercise08Done = 1;
        } else {
            exercise08Done = 0;
        }

        if (prefs.getBoolean("Plan3dia09",false)) {
            exercise09Done = 1;
        } else {
            exercise09Done = 0;
        }
        if (prefs.getBoolean("Plan3dia10",false)) {
            exercise10Done = 1;
        } else {
            exercise10Done = 0;
        }

        if (prefs.getBoolean("Plan3dia11",false)) {
            exercise11Done = 1;
        } else {
            exercise11Done = 0;
        }

        if (prefs.getBoolean("Plan3dia12",false)) {
            exercise12Done = 1;
        } else {
            exercise12Done = 0;
        }

        if (prefs.getBoolean("Plan3dia13",false)) {
            exercise13Done = 1;
        } else {
            exercise13Done = 0;
        }
        if (prefs.getBoolean("Plan3dia14",false)) {
            exercise14Done = 1;
        } else {
            exercise14Done = 0;
        }

        // Keys Plan3dia15 to Plan3dia21 are the ones this screen's boxes write. Keys 01 to 14 and
        // 22 to 28 are only read here.
        if (prefs.getBoolean("Plan3dia15",false)) {
            exercise15Done = 1;
        } else {
            exercise15Done = 0;
        }

        if (prefs.getBoolean("Plan3dia16",false)) {
            exercise16Done = 1;
        } else {
            exercise16Done = 0;

        }
        if (prefs.getBoolean("Plan3dia17",false)) {
            exercise17Done = 1;
        } else {
            exercise17Done = 0;
        }
        if (prefs.getBoolean("Plan3dia18",false)) {
            exercise18Done = 1;
        } else {
            exercise18Done = 0;
        }
        if (prefs.getBoolean("Plan3dia19",false)) {
            exercise19Done = 1;
        } else {
            exercise19Done = 0;
        }
        if (prefs.getBoolean("Plan3dia20",false)) {
            exercise20Done = 1;
        } else {
            exercise20Done = 0;
        }
        if (prefs.getBoolean("Plan3dia21",false)) {
            exercise21Done = 1;
        } else {
            exercise21Done = 0;
        }
        if (prefs.getBoolean("Plan3dia22",false)) {
            exercise22Done = 1;
        } else {
            exercise22Done = 0;
        }
        if (prefs.getBoolean("Plan3dia23",false)) {
            exercise23Done = 1;
        } else {
            exercise23Done = 0;
        }
        if (prefs.getBoolean("Plan3dia24",false)) {
            exercise24Done = 1;
        } else {
            exercise24Done = 0 ;
        }
        if (prefs.getBoolean("Plan3dia25",false)) {
            exercise25Done = 1;
        } else {
            exercise25Done = 0 ;
        }
        if (prefs.getBoolean("Plan3dia26",false)) {
            exercise26Done = 1;
        } else {
            exercise26Done = 0;
        }
        if (prefs.getBoolean("Plan3dia27",false)) {
            exercise27Done = 1;
        } else {
            exercise27Done = 0;
        }
        if (prefs.getBoolean("Plan3dia28",false)) {
            exercise28Done = 1;
        } else {
            exercise28Done = 0;
        }


        // Returns the layout chosen by the flags, which may be a second inflate rather than the
        // one from the first line.
        return rootView;
    }
    /**
     * Sets every counter to 1, then lowers each counter whose key is now false, so a day marked
     * done elsewhere after onCreateView is counted too.
     */
    public void refreshProgressUnchecked(){
        // Chained assignment sets all seven fields on each line to 1, and the sweep below then
        // lowers the ones that do not apply.
        exercise01Done = exercise02Done = exercise03Done = exercise04Done = exercise05Done = exercise06Done = exercise07Done = 1;
        exercise08Done = exercise09Done = exercise10Done = exercise11Done = exercise12Done = exercise13Done = exercise14Done = 1;
        exercise15Done = exercise16Done = exercise17Done = exercise18Done = exercise19Done = exercise20Done = exercise21Done = 1;
        exercise22Done = exercise23Done = exercise24Done = exercise25Done = exercise26Done = exercise27Done = exercise28Done = 1;

        // A key that is missing reads as false and drops its counter to 0. For example, if only
        // Plan3dia01 and Plan3dia15 are true, just those two counters stay at 1.
        if (!prefs.getBoolean("Plan3dia01",false)) {
            exercise01Done = 0;
        }
        if (!prefs.getBoolean("Plan3dia02",false)) {
            exercise02Done = 0;
        }
        if (!prefs.getBoolean("Plan3dia03",false)) {
            exercise03Done = 0;
        }
        if (!prefs.getBoolean("Plan3dia04",false)) {
            exercise04Done = 0;
        }
        if (!prefs.getBoolean("Plan3dia05",false)) {
            exercise05Done = 0;
        }
        if (!prefs.getBoolean("Plan3dia06",false)) {
            exercise06Done = 0;
        }
        if (!prefs.getBoolean("Plan3dia07",false)) {
            exercise07Done = 0;
        }
        if (!prefs.getBoolean("Plan3dia08",false)) {
            exercise08Done = 0;
        }
        if (!prefs.getBoolean("Plan3dia09",false)) {
            exercise09Done = 0;
        }
        if (!prefs.getBoolean("Plan3dia10",false)) {
            exercise10Done = 0;
        }
        if (!prefs.getBoolean("Plan3dia11",false)) {
            exercise11Done = 0;
        }

        if (!prefs.getBoolean("Plan3dia12",false)) {
            exercise12Done = 0;
        }
        if (!prefs.getBoolean("Plan3dia13",false)) {
            exercise13Done = 0;
        }
        if (!prefs.getBoolean("Plan3dia14",false)) {
            exercise14Done = 0;
        }

        if (!prefs.getBoolean("Plan3dia15",false)) {
            exercise15Done = 0;
        }
        if (!prefs.getBoolean("Plan3dia16",false)) {
            exercise16Done = 0;
        }
        if (!prefs.getBoolean("Plan3dia17",false)) {
            exercise17Done = 0;
        }
        if (!prefs.getBoolean("Plan3dia18",false)) {
            exercise18Done = 0;
        }
        if (!prefs.getBoolean("Plan3dia19",false)) {
            exercise19Done = 0;
        }
        if (!prefs.getBoolean("Plan3dia20",false)) {
            exercise20Done = 0;
        }
        if (!prefs.getBoolean("Plan3dia21",false)) {
            exercise21Done = 0;
        }
        if (!prefs.getBoolean("Plan3dia22",false)) {
            exercise22Done = 0;
        }
        if (!prefs.getBoolean("Plan3dia23",false)) {
            exercise23Done = 0;
        }
        if (!prefs.getBoolean("Plan3dia24",false)) {
            exercise24Done = 0 ;
        }
        if (!prefs.getBoolean("Plan3dia25",false)) {
            exercise25Done = 0 ;
        }
        if (!prefs.getBoolean("Plan3dia26",false)) {
            exercise26Done = 0 ;
        }
        if (!prefs.getBoolean("Plan3dia27",false)) {
            exercise27Done = 0;
        }
        if (!prefs.getBoolean("Plan3dia28",false)) {
            exercise28Done = 0;
        }

        // The sum of the 28 flags, from 0 to 28. It is held as a double so that the division below
        // is not integer division.
        double progress = (exercise01Done + exercise02Done + exercise03Done + exercise04Done + exercise05Done + exercise06Done + exercise07Done + exercise08Done + exercise09Done + exercise10Done + exercise11Done + exercise12Done + exercise13Done + exercise14Done + exercise15Done + exercise16Done + exercise17Done + exercise18Done +
                exercise19Done + exercise20Done + exercise21Done + exercise22Done + exercise23Done + exercise24Done + exercise25Done + exercise26Done + exercise27Done + exercise28Done);

        // Example: a progress of 7 gives 700/28 = 25.0, and a progress of 10 gives 1000/28 =
        // 35.714...; the result ranges from 0 to 100.
        double percent = (progress * 100) / 28;
        // A progress of 10 leaves 18.0, and a progress of 28 leaves 0.
        double daysRemaining = 28 - progress;

        // Dereferences three static views on Plan3Act, which must already be set when a box is
        // toggled. The bar takes (int)percent, which truncates, so 35.714 becomes 35.
        Plan3Act.progressBar.setProgress((int)percent);
        // %.0f rounds rather than truncates: with 10 days counted the text reads 36, while the bar
        // and the stored value hold 35. With 7 days counted both read 25.
        Plan3Act.txtPercent.setText(String.format("%.0f",percent));
        Plan3Act.daysRemainingText.setText(String.format("%.0f", daysRemaining));

        // Each editor is applied right after its put. Plan3Percent ends up between 0 and 100, and
        // Plan3Dias between 0 and 28.
        progressEditor.putInt("Plan3Percent", (int)percent);
        progressEditor.apply();
        daysEditor.putInt("Plan3Dias", (int)daysRemaining);
        daysEditor.apply();
    }
    /**
     * Mirror of refreshProgressUnchecked: it sets every counter to 0, then raises each counter
     * whose key is now true. It ends with the same arithmetic and the same writes.
     */
    public void refreshProgressChecked(){
        // Starts every counter at 0. Only keys that are stored as true raise a counter back to 1.
        exercise01Done = exercise02Done = exercise03Done = exercise04Done = exercise05Done = exercise06Done = exercise07Done = 0;
        exercise08Done = exercise09Done = exercise10Done = exercise11Done = exercise12Done = exercise13Done = exercise14Done = 0;
        exercise15Done = exercise16Done = exercise17Done = exercise18Done = exercise19Done = exercise20Done = exercise21Done = 0;
        exercise22Done = exercise23Done = exercise24Done = exercise25Done = exercise26Done = exercise27Done = exercise28Done = 0;

        // After this sweep each counter equals its key, as in refreshProgressUnchecked. With 28
        // true keys the percent is 100 and the days left are 0.
        if (prefs.getBoolean("Plan3dia01",false)) {
            exercise01Done = 1;
        }
        if (prefs.getBoolean("Plan3dia02",false)) {
            exercise02Done = 1;
        }
        if (prefs.getBoolean("Plan3dia03",false)) {
            exercise03Done = 1;
        }
        if (prefs.getBoolean("Plan3dia04",false)) {
            exercise04Done = 1;
        }
        if (prefs.getBoolean("Plan3dia05",false)) {
            exercise05Done = 1;
        }
        if (prefs.getBoolean("Plan3dia06",false)) {
            exercise06Done = 1;
        }
        if (prefs.getBoolean("Plan3dia07",false)) {
            exercise07Done = 1;
        }
        if (prefs.getBoolean("Plan3dia08",false)) {
            exercise08Done = 1;
        }
        if (prefs.getBoolean("Plan3dia09",false)) {
            exercise09Done = 1;
        }
        if (prefs.getBoolean("Plan3dia10",false)) {
            exercise10Done = 1;
        }
        if (prefs.getBoolean("Plan3dia11",false)) {
            exercise11Done = 1;
        }
        if (prefs.getBoolean("Plan3dia12",false)) {
            exercise12Done = 1;
        }
        if (prefs.getBoolean("Plan3dia13",false)) {
            exercise13Done = 1;
        }
        if (prefs.getBoolean("Plan3dia14",false)) {
            exercise14Done = 1;
        }
        if (prefs.getBoolean("Plan3dia15",false)) {
            exercise15Done = 1;
        }
        if (prefs.getBoolean("Plan3dia16",false)) {
            exercise16Done = 1;
        }
        if (prefs.getBoolean("Plan3dia17",false)) {
            exercise17Done = 1;
        }
        if (prefs.getBoolean("Plan3dia18",false)) {
            exercise18Done = 1;
        }
        if (prefs.getBoolean("Plan3dia19",false)) {
            exercise19Done = 1;
        }
        if (prefs.getBoolean("Plan3dia20",false)) {
            exercise20Done = 1;
        }
        if (prefs.getBoolean("Plan3dia21",false)) {
            exercise21Done = 1;
        }
        if (prefs.getBoolean("Plan3dia22",false)) {
            exercise22Done = 1;
        }
        if (prefs.getBoolean("Plan3dia23",false)) {
            exercise23Done = 1;
        }
        if (prefs.getBoolean("Plan3dia24",false)) {
            exercise24Done = 1 ;
        }
        if (prefs.getBoolean("Plan3dia25",false)) {
            exercise25Done = 1 ;
        }
        if (prefs.getBoolean("Plan3dia26",false)) {
            exercise26Done = 1 ;
        }
        if (prefs.getBoolean("Plan3dia27",false)) {
            exercise27Done = 1 ;
        }
        if (prefs.getBoolean("Plan3dia28",false)) {
            exercise28Done = 1 ;
        }

        // Same arithmetic as refreshProgressUnchecked from here on, so both methods give identical
        // totals for the same stored keys.
        double progress = (exercise01Done + exercise02Done + exercise03Done + exercise04Done + exercise05Done + exercise06Done + exercise07Done + exercise08Done + exercise09Done + exercise10Done + exercise11Done + exercise12Done + exercise13Done + exercise14Done + exercise15Done + exercise16Done + exercise17Done + exercise18Done +
                exercise19Done + exercise20Done + exercise21Done + exercise22Done + exercise23Done + exercise24Done + exercise25Done + exercise26Done + exercise27Done + exercise28Done);

        // Worked example: 14 keys true gives 1400/28 = 50.0, so both the bar and the text read 50.
        double percent = (progress * 100) / 28;
        double daysRemaining = 28 - progress;

        // Needs the same non-null static views on Plan3Act as the other refresh.
        Plan3Act.progressBar.setProgress((int)percent);
        Plan3Act.txtPercent.setText(String.format("%.0f",percent));
        Plan3Act.daysRemainingText.setText(String.format("%.0f", daysRemaining));

        // Overwrites the totals that the other refresh method stores, with the same keys and the
        // same value ranges.
        progressEditor.putInt("Plan3Percent", (int)percent);
        progressEditor.apply();
        daysEditor.putInt("Plan3Dias", (int)daysRemaining);
        daysEditor.apply();
    }

    /**
     * Maps a tap to a dialog class by row id and by day-count flag. Each target is built by
     * calling its constructor with the context, and the new instance is not kept.
     */
    @Override
    public void onClick(View view) {

        // The flags are wrapped in one-element arrays. 4Dias defaults to true here, so when no
        // flag is stored the 4-day mapping is used, matching the fragment_planes_w_a layout that
        // onCreateView keeps in that case.
        boolean plan4D [] = {prefs.getBoolean("4Dias",true)};
        boolean plan5D [] = {prefs.getBoolean("5Dias",false)};
        boolean plan6D [] = {prefs.getBoolean("6Dias",false)};

        // Days beyond the chosen number of training days open the rest day screen
        if (plan4D[0]){
            // In the 4-day mapping, rows one to four construct four different dialog classes. Rows
            // five to seven all construct Day07Workout.
            switch (view.getId()) {
                case R.id.Button01:
                    new PlanesDialog (getContext());
                    break;
                case R.id.Button02:
                    new app.plan03dialog.Plan03Dialog (getContext());
                    break;
                case R.id.Button03:
                    new Plan3Day03Dialog(getContext());
                    break;
                case R.id.Button04:
                    new dialogs.plan03.Plan03Dialog(getContext());
                    break;
                case R.id.Button05:
                    new Day07Workout (getContext());
                    break;
                case R.id.Button06:
                    new Day07Workout (getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout (getContext());
                    break;
            }
        }
        // This test is separate from the 4-day check and runs on every click. Rows one to four
        // match the 4-day mapping, and row five constructs Plan3OptionsDialog instead.
        if (plan5D[0]){
            switch (view.getId()) {
                case R.id.Button01:
                    new PlanesDialog (getContext());
                    break;
                case R.id.Button02:
                    new app.plan03dialog.Plan03Dialog(getContext());
                    break;
                case R.id.Button03:
                    new Plan3Day03Dialog(getContext());
                    break;
                case R.id.Button04:
                    new dialogs.plan03.Plan03Dialog (getContext());
                    break;
                case R.id.Button05:
                    // In the 5-day mapping, Button05 is the only row whose target differs from the
                    // 4-day mapping.
                    new Plan3OptionsDialog (getContext());
                    break;
                case R.id.Button06:
                    new Day07Workout (getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout (getContext());
                    break;
            }
        } else {
                // Reached only when 5Dias is false; the 6-day mapping is the only one that uses
                // Plan3Dialog.
                if (plan6D[0]) {
                    // Rows one to five match the 5-day mapping. Button07 is the only row here that
                    // constructs Day07Workout.
                    switch (view.getId()) {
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
                            new Plan3Dialog(getContext());
                            break;
                        case R.id.Button07:
                            new Day07Workout(getContext());
                            break;
                    }
                }
            }
        }
    }
