/*
 * Shows seven check boxes and seven clickable layouts for one plan, and keeps a stored progress
 * total in step with the boxes. All state lives in the "Plan09" preferences file. onCreateView
 * picks a layout from the stored day-count keys, loads the boxes from keys Plan9dia22 to
 * Plan9dia28 and attaches their listeners. Each box change writes its key, then calls
 * resyncProgressMarking or resyncProgressClearing; these reread all 28 day keys, push the percent
 * and the days left to views reached through Plan9Act, and store both numbers. onClick reads the
 * day-count keys again and constructs a dialog chosen by the clicked row and the day count.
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

import obdefen.Plan3Day07Dialog;
import app.plan03.Plan03Dialog;
import app.plan3dialog.Plan3SelectDialog;
import dialogs.PlanDialog;
import app.ui.planes.Day07Workout;

import com.uniquestudio.library.CircleCheckBox;

/**
 * The fragment is the click listener for all seven layouts, so onClick tells them apart by view
 * id.
 */
public class Plan9Fragment extends Fragment implements View.OnClickListener {

    /**
     * Assigned only in onCreateView; every read and write in this class goes through it, so no
     * other method may run before the view has been created.
     */
    SharedPreferences prefs;

    /**
     * Bound to circle_check_box_01 to _07; each box's checked state is loaded from one day key and
     * saved back to that same key.
     */
    CircleCheckBox circleCheckBox01,circleCheckBox02,circleCheckBox03,circleCheckBox04,circleCheckBox05,circleCheckBox06,circleCheckBox07;

    /**
     * Bound to Button01 to Button07; a click on any of them reaches onClick.
     */
    LinearLayout button01,button02,button03,button04,button05,button06,button07;

    /**
     * One flag per plan day: 1 when its Plan9dia key is stored true, 0 otherwise. The resync
     * methods add all 28 to count finished days, so any value other than 0 or 1 would skew the
     * percent.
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
     * Set only in onCreateView and used by both resync methods to store the percent under
     * Plan9Percent; it is null until the view exists.
     */
    SharedPreferences.Editor percentEditor = null;
    /**
     * Set only in onCreateView and used by both resync methods to store the days left under
     * Plan9Dias.
     */
    SharedPreferences.Editor daysEditor = null;


    /**
     * Builds the view and assigns the fields that onClick and both resync methods rely on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The four-day layout is the default; it stays in place when none of the three day-count
        // keys is true.
        int layRef = R.layout.fragment_planes_w_a;

        // Inflate the layout for this fragment
        View v = inflater.inflate(layRef, container, false);

        /** Initialize's shared preferences of plan 9 **/
        prefs = getActivity().getSharedPreferences("Plan09", Context.MODE_PRIVATE);

        /** Pick the layout for the chosen number of training days **/
        if (prefs.getBoolean("4Dias", false)) {
            /** 4 days fragment layout  */
            layRef = R.layout.fragment_planes_w_a;
            // Inflating again replaces the first view. With attachToRoot false, neither inflation
            // is attached, so only the view returned at the end is used.
            v = inflater.inflate(layRef, container, false);
        }

        else {
            // Checked only when 4Dias is not true, so when several keys are true the smallest
            // count wins: 4, then 5, then 6.
            if (prefs.getBoolean("5Dias", false)) {
                /** 5 days fragment layout  */
                layRef = R.layout.fragment_planes_w_b;
                v = inflater.inflate(layRef, container, false);
            }

            else {
                if (prefs.getBoolean("6Dias", false)) {
                    /** 6 days fragment layout  */
                    layRef = R.layout.fragment_planes_w_c;
                    v = inflater.inflate(layRef, container, false);
                }
            }
        }
        // Every layout variant has to define Button01 to Button07 and the seven circle_check_box
        // ids, or findViewById returns null and the following call throws.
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

        // The boxes are filled from storage before any listener is attached, so loading them
        // neither writes keys back nor triggers a recount.
        circleCheckBox01 = v.findViewById(R.id.circle_check_box_01);
        circleCheckBox02 = v.findViewById(R.id.circle_check_box_02);
        circleCheckBox03 = v.findViewById(R.id.circle_check_box_03);
        circleCheckBox04 = v.findViewById(R.id.circle_check_box_04);
        circleCheckBox05 = v.findViewById(R.id.circle_check_box_05);
        circleCheckBox06 = v.findViewById(R.id.circle_check_box_06);
        circleCheckBox07 = v.findViewById(R.id.circle_check_box_07);

        // The check boxes of this page stand for days 22 to 28
        circleCheckBox01.setChecked(prefs.getBoolean("Plan9dia22", false));
        circleCheckBox02.setChecked(prefs.getBoolean("Plan9dia23", false));
        circleCheckBox03.setChecked(prefs.getBoolean("Plan9dia24", false));
        circleCheckBox04.setChecked(prefs.getBoolean("Plan9dia25", false));
        circleCheckBox05.setChecked(prefs.getBoolean("Plan9dia26", false));
        circleCheckBox06.setChecked(prefs.getBoolean("Plan9dia27", false));
        circleCheckBox07.setChecked(prefs.getBoolean("Plan9dia28", false));

        // Each box gets its own editor. apply updates the in-memory map at once and writes to disk
        // later, so the recount that follows already reads the new value.
        final SharedPreferences.Editor editor01 = prefs.edit();
        final SharedPreferences.Editor editor02 = prefs.edit();
        final SharedPreferences.Editor editor03 = prefs.edit();
        final SharedPreferences.Editor editor04 = prefs.edit();
        final SharedPreferences.Editor editor05 = prefs.edit();
        final SharedPreferences.Editor editor06 = prefs.edit();
        final SharedPreferences.Editor editor07 = prefs.edit();
        // Both resync methods write through these two editors, and this is the only place they are
        // set.
        percentEditor = prefs.edit();
        daysEditor = prefs.edit();

        // Every listener keeps the same order: store the box's key, apply, then recount. Reversing
        // it would recount from the old stored value and show a total one day off.
        circleCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                // Must be the same key that loaded circleCheckBox01 above, or the box would not
                // show its saved state the next time the view is built.
                editor01.putBoolean("Plan9dia22", isChecked);
                editor01.apply();

                // Both branches end in the same recount from storage; the branch only decides
                // which value the flags are reset to before they are reread.
                if (isChecked) {
                    resyncProgressMarking();
                } else {
                    resyncProgressClearing();
                }
            }
        });

        circleCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                editor02.putBoolean("Plan9dia23", isChecked);
                editor02.apply();

                if (isChecked) {
                    resyncProgressMarking();
                } else {
                    resyncProgressClearing();
                }
            }
        });

        circleCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                editor03.putBoolean("Plan9dia24", isChecked);
                editor03.apply();

                if (isChecked) {
                    resyncProgressMarking();
                } else {
                    resyncProgressClearing();
                }
            }
        });

        circleCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                editor04.putBoolean("Plan9dia25", isChecked);
                editor04.apply();

                if (isChecked) {
                    resyncProgressMarking();
                } else {
                    resyncProgressClearing();
                }
            }
        });

        circleCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                editor05.putBoolean("Plan9dia26", isChecked);
                editor05.apply();

                if (isChecked) {
                    resyncProgressMarking();
                } else {
                    resyncProgressClearing();
                }
            }
        });

        circleCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                editor06.putBoolean("Plan9dia27", isChecked);
                editor06.apply();

                if (isChecked) {
                    resyncProgressMarking();
                } else {
                    resyncProgressClearing();
                }
            }
        });

        circleCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {

                editor07.putBoolean("Plan9dia28", isChecked);
                editor07.apply();

                if (isChecked) {
                    resyncProgressMarking();
                } else {
                    resyncProgressClearing();
                }
            }
        });


        // Copies each stored day into its flag so the fields match storage once the view exists.
        // This class never writes keys Plan9dia01 to Plan9dia21; it only reads them.
        if (prefs.getBoolean("Plan9dia01", false)) {
            dayFlag01 = 1;
        } else {
            dayFlag01 = 0;
        }

        if (prefs.getBoolean("Plan9dia02", false)) {
            dayFlag02 = 1;
        } else {
            dayFlag02 = 0;
        }

        if (prefs.getBoolean("Plan9dia03", false)) {
            dayFlag03 = 1;
        } else {
            dayFlag03 = 0;
        }

        if (prefs.getBoolean("Plan9dia04", false)) {
            dayFlag04 = 1;
        } else {
            dayFlag04 = 0;
        }

        if (prefs.getBoolean("Plan9dia05", false)) {
            dayFlag05 = 1;
        } else {
            dayFlag05 = 0;
        }

        if (prefs.getBoolean("Plan9dia06", false)) {
            dayFlag06 = 1;
        } else {
            dayFlag06 = 0;
        }

        if (prefs.getBoolean("Plan9dia07", false)) {
            dayFlag07 = 1;
        } else {
            dayFlag07 = 0;
        }

        if (prefs.getBoolean("Plan9dia08", false)) {
            dayFlag08 = 1;
        } else {
            dayFlag08 = 0;
        }

        if (prefs.getBoolean("Plan9dia09", false)) {
            dayFlag09 = 1;
        } else {
            dayFlag09 = 0;
        }

        if (prefs.getBoolean("Plan9dia10", false)) {
            dayFlag10 = 1;
        } else {
            dayFlag10 = 0;
        }

        if (prefs.getBoolean("Plan9dia11", false)) {
            dayFlag11 = 1;
        } else {
            dayFlag11 = 0;
        }

        if (prefs.getBoolean("Plan9dia12", false)) {
            dayFlag12 = 1;
        } else {
            dayFlag12 = 0;
        }

        if (prefs.getBoolean("Plan9dia13", false)) {
            dayFlag13 = 1;
        } else {
            dayFlag13 = 0;
        }

        if (prefs.getBoolean("Plan9dia14", false)) {
            dayFlag14 = 1;
        } else {
            dayFlag14 = 0;
        }

        if (prefs.getBoolean("Plan9dia15", false)) {
            dayFlag15 = 1;
        } else {
            dayFlag15 = 0;
        }

        if (prefs.getBoolean("Plan9dia16", false)) {
            dayFlag16 = 1;
        } else {
            dayFlag16 = 0;
        }

        if (prefs.getBoolean("Plan9dia17", false)) {
            dayFlag17 = 1;
        } else {
            dayFlag17 = 0;
        }

        if (prefs.getBoolean("Plan9dia18", false)) {
            dayFlag18 = 1;
        } else {
            dayFlag18 = 0;
        }

        if (prefs.getBoolean("Plan9dia19", false)) {
            dayFlag19 = 1;
        } else {
            dayFlag19 = 0;
        }

        if (prefs.getBoolean("Plan9dia20", false)) {
            dayFlag20 = 1;
        } else {
            dayFlag20 = 0;
        }

        if (prefs.getBoolean("Plan9dia21", false)) {
            dayFlag21 = 1;
        } else {
            dayFlag21 = 0;
        }

        // These last seven keys are the ones the boxes above load and write.
        if (prefs.getBoolean("Plan9dia22", false)) {
            dayFlag22 = 1;
        } else {
            dayFlag22 = 0;
        }

        if (prefs.getBoolean("Plan9dia23", false)) {
            dayFlag23 = 1;
        } else {
            dayFlag23 = 0;
        }

        if (prefs.getBoolean("Plan9dia24", false)) {
            dayFlag24 = 1;
        } else {
            dayFlag24 = 0;
        }

        if (prefs.getBoolean("Plan9dia25", false)) {
            dayFlag25 = 1;
        } else {
            dayFlag25 = 0;
        }

        if (prefs.getBoolean("Plan9dia26", false)) {
            dayFlag26 = 1;
        } else {
            dayFlag26 = 0;
        }

        if (prefs.getBoolean("Plan9dia27", false)) {
            dayFlag27 = 1;
        } else {
            dayFlag27 = 0;
        }

        if (prefs.getBoolean("Plan9dia28", false)) {
            dayFlag28 = 1;
        } else {
            dayFlag28 = 0;
        }

        // Returns whichever inflated view the day-count check kept, with its buttons and boxes
        // already wired.
        return v;
    }

    /**
     * Recount after a box is unchecked. It sets every flag to 1, then lowers each flag whose day is
     * no longer stored as done.
     */
    public void resyncProgressClearing(){
        // Starts with every day marked done. The checks below lower each day whose key is false or
        // absent, since getBoolean returns the false default for a missing key.
        dayFlag01 = dayFlag02 = dayFlag03 = dayFlag04 = dayFlag05 = dayFlag06 = dayFlag07 = 1;
        dayFlag08 = dayFlag09 = dayFlag10 = dayFlag11 = dayFlag12 = dayFlag13 = dayFlag14 = 1;
        dayFlag15 = dayFlag16 = dayFlag17 = dayFlag18 = dayFlag19 = dayFlag20 = dayFlag21 = 1;
        dayFlag22 = dayFlag23 = dayFlag24 = dayFlag25 = dayFlag26 = dayFlag27 = dayFlag28 = 1;

        if (prefs.getBoolean("Plan9dia01", false)==false) {
            dayFlag01 = 0;
        }

        if (prefs.getBoolean("Plan9dia02", false)==false) {
            dayFlag02 = 0;
        }

        if (prefs.getBoolean("Plan9dia03", false)==false) {
            dayFlag03 = 0;
        }

        if (prefs.getBoolean("Plan9dia04", false)==false) {
            dayFlag04 = 0;
        }

        if (prefs.getBoolean("Plan9dia05", false)==false) {
            dayFlag05 = 0;
        }

        if (prefs.getBoolean("Plan9dia06", false)==false) {
            dayFlag06 = 0;
        }

        if (prefs.getBoolean("Plan9dia07", false)==false) {
            dayFlag07 = 0;
        }

        if (prefs.getBoolean("Plan9dia08", false)==false) {
            dayFlag08 = 0;
        }

        if (prefs.getBoolean("Plan9dia09", false)==false) {
            dayFlag09 = 0;
        }

        if (prefs.getBoolean("Plan9dia10", false)==false) {
            dayFlag10 = 0;
        }

        if (prefs.getBoolean("Plan9dia11", false)==false) {
            dayFlag11 = 0;
        }

        if (prefs.getBoolean("Plan9dia12", false)==false) {
            dayFlag12 = 0;
        }

        if (prefs.getBoolean("Plan9dia13", false)==false) {
            dayFlag13 = 0;
        }

        if (prefs.getBoolean("Plan9dia14", false)==false) {
            dayFlag14 = 0;
        }

        if (prefs.getBoolean("Plan9dia15", false)==false) {
            dayFlag15 = 0;
        }

        if (prefs.getBoolean("Plan9dia16", false)==false) {
            dayFlag16 = 0;
        }

        if (prefs.getBoolean("Plan9dia17", false)==false) {
            dayFlag17 = 0;
        }

        if (prefs.getBoolean("Plan9dia18", false)==false) {
            dayFlag18 = 0;
        }

        if (prefs.getBoolean("Plan9dia19", false)==false) {
            dayFlag19 = 0;
        }

        if (prefs.getBoolean("Plan9dia20", false)==false) {
            dayFlag20 = 0;
        }

        if (prefs.getBoolean("Plan9dia21", false)==false) {
            dayFlag21 = 0;
        }

        if (prefs.getBoolean("Plan9dia22", false)==false) {
            dayFlag22 = 0;
        }

        if (prefs.getBoolean("Plan9dia23", false)==false) {
            dayFlag23 = 0;
        }

        if (prefs.getBoolean("Plan9dia24", false)==false) {
            dayFlag24 = 0;
        }

        if (prefs.getBoolean("Plan9dia25", false)==false) {
            dayFlag25 = 0;
        }

        if (prefs.getBoolean("Plan9dia26", false)==false) {
            dayFlag26 = 0;
        }

        if (prefs.getBoolean("Plan9dia27", false)==false) {
            dayFlag27 = 0;
        }

        if (prefs.getBoolean("Plan9dia28", false)==false) {
            dayFlag28 = 0;
        }

        // Count of finished days, from 0 to 28. It is held as a double so the division below does
        // not truncate.
        double resultsSum = dayFlag01 + dayFlag02 + dayFlag03 + dayFlag04 + dayFlag05 + 
                            dayFlag06 + dayFlag07 + dayFlag08 + dayFlag09 + dayFlag10 + 
                            dayFlag11 + dayFlag12 + dayFlag13 + dayFlag14 + dayFlag15 + 
                            dayFlag16 + dayFlag17 + dayFlag18 + dayFlag19 + dayFlag20 + 
                            dayFlag21 + dayFlag22 + dayFlag23 + dayFlag24 + dayFlag25 + 
                            dayFlag26 + dayFlag27 + dayFlag28;

        // Example: 10 days done gives 10 / 28 * 100 = 35.71. The bar and the stored Plan9Percent
        // get the cast value 35, while the %.0f text rounds to 36.
        double percent = (resultsSum / 28) * 100d;
        // Days left: 10 done leaves 18. The sum is always a whole number, so the cast and the %.0f
        // text agree here.
        double resultsSub = 28 - resultsSum;

        // These views are static fields of Plan9Act, so that activity has to have set them before
        // a box is toggled.
        Plan9Act.progressBar.setProgress((int)percent);
        Plan9Act.percentText.setText(String.format("%.0f", percent));
        Plan9Act.daysText.setText(String.format("%.0f", resultsSub));
        // Each total goes through its own editor and its own apply call; both keys land in the
        // Plan09 file.
        percentEditor.putInt("Plan9Percent", (int)percent);
        percentEditor.apply();
        daysEditor.putInt("Plan9Dias", (int)resultsSub);
        daysEditor.apply();

    }

    /**
     * Recount after a box is checked. It sets every flag to 0, then raises each flag whose day is
     * stored as done, the mirror of resyncProgressClearing.
     */
    public void resyncProgressMarking(){
        // Starts with no day done and raises each day whose key is stored true. For the same
        // stored data it ends with the same flags as resyncProgressClearing.
        dayFlag01 = dayFlag02 = dayFlag03 = dayFlag04 = dayFlag05 = dayFlag06 = dayFlag07 = 0;
        dayFlag08 = dayFlag09 = dayFlag10 = dayFlag11 = dayFlag12 = dayFlag13 = dayFlag14 = 0;
        dayFlag15 = dayFlag16 = dayFlag17 = dayFlag18 = dayFlag19 = dayFlag20 = dayFlag21 = 0;
        dayFlag22 = dayFlag23 = dayFlag24 = dayFlag25 = dayFlag26 = dayFlag27 = dayFlag28 = 0;

        if (prefs.getBoolean("Plan9dia01", false)) {
            dayFlag01 = 1;
        }

        if (prefs.getBoolean("Plan9dia02", false)) {
            dayFlag02 = 1;
        }

        if (prefs.getBoolean("Plan9dia03", false)) {
            dayFlag03 = 1;
        }

        if (prefs.getBoolean("Plan9dia04", false)) {
            dayFlag04 = 1;
        }

        if (prefs.getBoolean("Plan9dia05", false)) {
            dayFlag05 = 1;
        }

        if (prefs.getBoolean("Plan9dia06", false)) {
            dayFlag06 = 1;
        }

        if (prefs.getBoolean("Plan9dia07", false)) {
            dayFlag07 = 1;
        }

        if (prefs.getBoolean("Plan9dia08", false)) {
            dayFlag08 = 1;
        }

        if (prefs.getBoolean("Plan9dia09", false)) {
            dayFlag09 = 1;
        }

        if (prefs.getBoolean("Plan9dia10", false)) {
            dayFlag10 = 1;
        }

        if (prefs.getBoolean("Plan9dia11", false)) {
            dayFlag11 = 1;
        }

        if (prefs.getBoolean("Plan9dia12", false)) {
            dayFlag12 = 1;
        }

        if (prefs.getBoolean("Plan9dia13", false)) {
            dayFlag13 = 1;
        }

        if (prefs.getBoolean("Plan9dia14", false)) {
            dayFlag14 = 1;
        }

        if (prefs.getBoolean("Plan9dia15", false)) {
            dayFlag15 = 1;
        }

        if (prefs.getBoolean("Plan9dia16", false)) {
            dayFlag16 = 1;
        }

        if (prefs.getBoolean("Plan9dia17", false)) {
            dayFlag17 = 1;
        }

        if (prefs.getBoolean("Plan9dia18", false)) {
            dayFlag18 = 1;
        }

        if (prefs.getBoolean("Plan9dia19", false)) {
            dayFlag19 = 1;
        }

        if (prefs.getBoolean("Plan9dia20", false)) {
            dayFlag20 = 1;
        }

        if (prefs.getBoolean("Plan9dia21", false)) {
            dayFlag21 = 1;
        }

        if (prefs.getBoolean("Plan9dia22", false)) {
            dayFlag22 = 1;
        }

        if (prefs.getBoolean("Plan9dia23", false)) {
            dayFlag23 = 1;
        }

        if (prefs.getBoolean("Plan9dia24", false)) {
            dayFlag24 = 1;
        }

        if (prefs.getBoolean("Plan9dia25", false)) {
            dayFlag25 = 1;
        }

        if (prefs.getBoolean("Plan9dia26", false)) {
            dayFlag26 = 1;
        }

        if (prefs.getBoolean("Plan9dia27", false)) {
            dayFlag27 = 1;
        }

        if (prefs.getBoolean("Plan9dia28", false)) {
            dayFlag28 = 1;
        }

        // Same sum, percent and write-back as in resyncProgressClearing, so any change to the
        // formula has to be made in both methods.
        double resultsSum = dayFlag01 + dayFlag02 + dayFlag03 + dayFlag04 + dayFlag05 +
                            dayFlag06 + dayFlag07 + dayFlag08 + dayFlag09 + dayFlag10 +
                            dayFlag11 + dayFlag12 + dayFlag13 + dayFlag14 + dayFlag15 +
                            dayFlag16 + dayFlag17 + dayFlag18 + dayFlag19 + dayFlag20 +
                            dayFlag21 + dayFlag22 + dayFlag23 + dayFlag24 + dayFlag25 +
                            dayFlag26 + dayFlag27 + dayFlag28;

        // Example: all 28 keys true gives 28 / 28 * 100 = 100 with 0 days left; nothing stored
        // gives 0 with 28 left.
        double percent = (resultsSum / 28) * 100d;
        double resultsSub = 28 - resultsSum;

        Plan9Act.progressBar.setProgress((int)percent);
        Plan9Act.percentText.setText(String.format("%.0f", percent));
        Plan9Act.daysText.setText(String.format("%.0f", resultsSub));
        percentEditor.putInt("Plan9Percent", (int)percent);
        percentEditor.apply();
        daysEditor.putInt("Plan9Dias", (int)resultsSub);
        daysEditor.apply();
    }

    /**
     * Chooses a dialog class from the clicked row and the stored day count, and constructs it with
     * the fragment's context.
     */
    @Override
    public void onClick(View v) {

        // Unlike onCreateView, this read defaults to true, so when no 4Dias key is stored the
        // four-day mapping below still applies.
        boolean is4Days[] = {prefs.getBoolean("4Dias", true)};
        boolean is5Days[] = {prefs.getBoolean("5Dias", false)};
        boolean is6Days[] = {prefs.getBoolean("6Dias", false)};

        // Four days: rows 1 to 4 construct four different dialogs, and rows 5 to 7 all construct
        // Day07Workout.
        if (is4Days[0]) {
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
                    // app.plan3.Plan3Dialog and app.dialog.plan3.Plan3Dialog share a simple name,
                    // so both are written fully qualified to tell them apart.
                    new app.plan3.Plan3Dialog(getContext());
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

        // Five days: row 5 opens app.dialog.plan3.Plan3Dialog in place of Day07Workout. This check does not
        // depend on the 4 days check above.
        if (is5Days[0]) {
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
                    new Day07Workout(getContext());
                    break;

                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }

        } else {
            // Reached only when 5Dias is not true. Six days reuse the five-day rows 1 to 5 and
            // differ at row 6, which constructs PlanDialog. Because the four-day block above is
            // separate, a click with both 4Dias and 6Dias true constructs two dialogs.
            if (is6Days[0]) {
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
                        new PlanDialog(getContext());
                        break;

                    case R.id.Button07:
                        new Day07Workout(getContext());
                        break;

                }
            }
        }
    }
}
