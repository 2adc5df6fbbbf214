/*
 * Shows the seven days of week three of plan 6 and keeps their completion state in the private
 * "Plan06" preferences file. onCreateView picks one of three layouts from the stored schedule flag
 * and binds seven buttons and seven check circles. It restores circles one to seven from keys
 * Plan6dia15 to Plan6dia21 and attaches listeners that save each toggle. After every save, a
 * listener calls one of the two progress methods. They recount all 28 day keys, push the
 * percentage and days left to the static views on Plan6Act, and store both as integers. onClick
 * builds a day's dialog object, chosen by button id and by the schedule flags read again at click
 * time.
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

import app.plans.plan3.Plan3OptionsDialog;
import dialog.planes.PlanesDialog;
import plan3.Plan3Dialog;
import app.obdefen.Plan3Day03Dialog;
import app.ui.planes.Day07Workout;

/**
 * The fragment is itself the click listener for all seven day buttons, so a single onClick
 * dispatches on the clicked view's id.
 */
public class Plan6Week3Fragment extends Fragment implements View.OnClickListener{

    /**
     * Set in onCreateView and read by every other method, so none of them may run before the view
     * has been created.
     */
    SharedPreferences prefs;

    /**
     * Day buttons in screen order; Button01 is the first day of this week, which is day 15 of the
     * plan.
     */
    LinearLayout button01;
    LinearLayout button02;
    LinearLayout button03;
    LinearLayout button04;
    LinearLayout button05;
    LinearLayout button06;
    LinearLayout button07;

    /**
     * Circle N mirrors key Plan6dia(14 + N), so circle 03 stands for day 17 and circle 07 for day
     * 21.
     */
    CircleCheckBox circleCheckBox01;
    CircleCheckBox circleCheckBox02;
    CircleCheckBox circleCheckBox03;
    CircleCheckBox circleCheckBox04;
    CircleCheckBox circleCheckBox05;
    CircleCheckBox circleCheckBox06;
    CircleCheckBox circleCheckBox07;

    /**
     * One flag per plan day: 1 when key Plan6diaNN is true and 0 otherwise, so their sum counts
     * finished days. All 28 days are tracked even though only days 15 to 21 can be toggled on this
     * screen.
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
     * Editors for the two summary keys; they stay null until onCreateView assigns them, and both
     * progress methods write through them.
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor daysEditor = null;

    /**
     * Besides building the view, this sets prefs and the two shared editors that the progress
     * methods and onClick depend on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Get the layout
        View myView;

        //Assign the layout to the view
        myView = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        // Every key this fragment reads or writes lives in this one private file.
        prefs = getActivity().getSharedPreferences("Plan06", Context.MODE_PRIVATE);


        // The first true flag in the order four, five, six days picks the layout; when none is
        // stored, the layout inflated above is kept.
        if(prefs.getBoolean("4Dias", false)){
            myView = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        }else if(prefs.getBoolean("5Dias", false)){
            myView = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        }else if(prefs.getBoolean("6Dias", false)){
            myView = inflater.inflate(R.layout.fragment_planes_w_c, container, false);
        }



        // Each of the three layouts must contain Button01 to Button07 and circle_check_box_01 to
        // 07, because the lookups are used without null checks.
        button01 = myView.findViewById(R.id.Button01);
        button01.setOnClickListener(this);

        button02 = myView.findViewById(R.id.Button02);
        button02.setOnClickListener(this);

        button03 = myView.findViewById(R.id.Button03);
        button03.setOnClickListener(this);

        button04 = myView.findViewById(R.id.Button04);
        button04.setOnClickListener(this);

        button05 = myView.findViewById(R.id.Button05);
        button05.setOnClickListener(this);

        button06 = myView.findViewById(R.id.Button06);
        button06.setOnClickListener(this);

        button07 = myView.findViewById(R.id.Button07);
        button07.setOnClickListener(this);

        circleCheckBox01 = myView.findViewById(R.id.circle_check_box_01);
        circleCheckBox02 = myView.findViewById(R.id.circle_check_box_02);
        circleCheckBox03 = myView.findViewById(R.id.circle_check_box_03);
        circleCheckBox04 = myView.findViewById(R.id.circle_check_box_04);
        circleCheckBox05 = myView.findViewById(R.id.circle_check_box_05);
        circleCheckBox06 = myView.findViewById(R.id.circle_check_box_06);
        circleCheckBox07 = myView.findViewById(R.id.circle_check_box_07);

        // States are restored before any listener is attached, so restoring them runs none of the
        // saving or progress code below; a missing key reads as unchecked.
        circleCheckBox01.setChecked(prefs.getBoolean("Plan6dia15", false));
        circleCheckBox02.setChecked(prefs.getBoolean("Plan6dia16", false));
        circleCheckBox03.setChecked(prefs.getBoolean("Plan6dia17", false));
        circleCheckBox04.setChecked(prefs.getBoolean("Plan6dia18", false));
        circleCheckBox05.setChecked(prefs.getBoolean("Plan6dia19", false));
        circleCheckBox06.setChecked(prefs.getBoolean("Plan6dia20", false));
        circleCheckBox07.setChecked(prefs.getBoolean("Plan6dia21", false));

        // Each circle's listener keeps its own editor, captured as final by its anonymous class.
        final SharedPreferences.Editor editor1 = prefs.edit();
        final SharedPreferences.Editor editor2 = prefs.edit();
        final SharedPreferences.Editor editor3 = prefs.edit();
        final SharedPreferences.Editor editor4 = prefs.edit();
        final SharedPreferences.Editor editor5 = prefs.edit();
        final SharedPreferences.Editor editor6 = prefs.edit();
        final SharedPreferences.Editor editor7 = prefs.edit();

        // Assigned here, before any circle can be toggled, so the progress methods reached from
        // the listeners find them set.
        percentEditor = prefs.edit();
        daysEditor = prefs.edit();

        // Circle 01 saves day 15; the six listeners after it differ only in key and editor.
        circleCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // apply() updates the in-memory preferences at once, so the recount called next
                // already sees this day's new state before the disk write finishes.
                editor1.putBoolean("Plan6dia15", checked);
                editor1.apply();
                // Both branches recompute the same totals from all 28 keys; the branch only
                // decides which value the flags are reset to before reading them.
                if(checked){
                    updateProgressAfterCheck();
                }else{
                    updateProgressAfterUncheck();
                }
            }
        });

        circleCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor2.putBoolean("Plan6dia16", checked);
                editor2.apply();
                if(checked){
                    updateProgressAfterCheck();
                }else{
                    updateProgressAfterUncheck();
                }
            }
        });

        circleCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor3.putBoolean("Plan6dia17", checked);
                editor3.apply();
                if(checked){
                    updateProgressAfterCheck();
                }else{
                    updateProgressAfterUncheck();
                }
            }
        });

        circleCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor4.putBoolean("Plan6dia18", checked);
                editor4.apply();
                if(checked){
                    updateProgressAfterCheck();
                }else{
                    updateProgressAfterUncheck();
                }
            }
        });

        circleCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor5.putBoolean("Plan6dia19", checked);
                editor5.apply();
                if(checked){
                    updateProgressAfterCheck();
                }else{
                    updateProgressAfterUncheck();
                }
            }
        });

        circleCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor6.putBoolean("Plan6dia20", checked);
                editor6.apply();
                if(checked){
                    updateProgressAfterCheck();
                }else{
                    updateProgressAfterUncheck();
                }
            }
        });

        // Last circle of the week, stored as day 21 of the plan.
        circleCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                editor7.putBoolean("Plan6dia21", checked);
                editor7.apply();
                if(checked){
                    updateProgressAfterCheck();
                }else{
                    updateProgressAfterUncheck();
                }
            }
        });


        // Seeds every day flag from storage, including the 21 days outside this week that are not
        // toggled here; the progress methods rebuild these flags before summing them.
        if(prefs.getBoolean("Plan6dia01", false)) {
            day01Done = 1;
        }else{
            day01Done = 0;
        }

        if(prefs.getBoolean("Plan6dia02", false)) {
            day02Done = 1;
        }else{
            day02Done = 0;
        }

        if(prefs.getBoolean("Plan6dia03", false)) {
            day03Done = 1;
        }else{
            day03Done = 0;
        }

        if(prefs.getBoolean("Plan6dia04", false)) {
            day04Done = 1;
        }else{
            day04Done = 0;
        }

        if(prefs.getBoolean("Plan6dia05", false)) {
            day05Done = 1;
        }else{
            day05Done = 0;
        }

        if(prefs.getBoolean("Plan6dia06", false)) {
            day06Done = 1;
        }else{
            day06Done = 0;
        }

        if(prefs.getBoolean("Plan6dia07", false)) {
            day07Done = 1;
        }else{
            day07Done = 0;
        }

        if(prefs.getBoolean("Plan6dia08", false)) {
            day08Done = 1;
        }else{
            day08Done = 0;
        }

        if(prefs.getBoolean("Plan6dia09", false)) {
            day09Done = 1;
        }else{
            day09Done = 0;
        }

        if(prefs.getBoolean("Plan6dia10", false)) {
            day10Done = 1;
        }else{
            day10Done = 0;
        }

        if(prefs.getBoolean("Plan6dia11", false)) {
            day11Done = 1;
        }else{
            day11Done = 0;
        }

        if(prefs.getBoolean("Plan6dia12", false)) {
            day12Done = 1;
        }else{
            day12Done = 0;
        }

        if(prefs.getBoolean("Plan6dia13", false)) {
            day13Done = 1;
        }else{
            day13Done = 0;
        }

        if(prefs.getBoolean("Plan6dia14", false)) {
            day14Done = 1;
        }else{
            day14Done = 0;
        }

        if(prefs.getBoolean("Plan6dia15", false)) {
            day15Done = 1;
        }else{
            day15Done = 0;
        }

        if(prefs.getBoolean("Plan6dia16", false)) {
            day16Done = 1;
        }else{
            day16Done = 0;
        }

        if(prefs.getBoolean("Plan6dia17", false)) {
            day17Done = 1;
        }else{
            day17Done = 0;
        }

        if(prefs.getBoolean("Plan6dia18", false)) {
            day18Done = 1;
        }else{
            day18Done = 0;
        }

        if(prefs.getBoolean("Plan6dia19", false)) {
            day19Done = 1;
        }else{
            day19Done = 0;
        }

        if(prefs.getBoolean("Plan6dia20", false)) {
            day20Done = 1;
        }else{
            day20Done = 0;
        }

        if(prefs.getBoolean("Plan6dia21", false)) {
            day21Done = 1;
        }else{
            day21Done = 0;
        }

        if(prefs.getBoolean("Plan6dia22", false)) {
            day22Done = 1;
        }else{
            day22Done = 0;
        }

        if(prefs.getBoolean("Plan6dia23", false)) {
            day23Done = 1;
        }else{
            day23Done = 0;
        }

        if(prefs.getBoolean("Plan6dia24", false)) {
            day24Done = 1;
        }else{
            day24Done = 0;
        }

        if(prefs.getBoolean("Plan6dia25", false)) {
            day25Done = 1;
        }else{
            day25Done = 0;
        }

        if(prefs.getBoolean("Plan6dia26", false)) {
            day26Done = 1;
        }else{
            day26Done = 0;
        }

        if(prefs.getBoolean("Plan6dia27", false)) {
            day27Done = 1;
        }else{
            day27Done = 0;
        }

        // A missing key counts as not done, the same default the progress methods use.
        if(prefs.getBoolean("Plan6dia28", false)) {
            day28Done = 1;
        }else{
            day28Done = 0;
        }

        //Return the view
        return myView;

    }

    /**
     * Sets every flag to 1, then lowers each flag whose preference is false, so every field
     * equals its stored preference.
     */
    public void updateProgressAfterUncheck(){
        // Starts from all done, so the checks below only need to clear the days whose key is false
        // or missing.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 1;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 1;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 1;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 1;
        if(!prefs.getBoolean("Plan6dia01", false)) {
            day01Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia02", false)) {
            day02Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia03", false)) {
            day03Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia04", false)) {
            day04Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia05", false)) {
            day05Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia06", false)) {
            day06Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia07", false)) {
            day07Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia08", false)) {
            day08Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia09", false)) {
            day09Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia10", false)) {
            day10Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia11", false)) {
            day11Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia12", false)) {
            day12Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia13", false)) {
            day13Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia14", false)) {
            day14Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia15", false)) {
            day15Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia16", false)) {
            day16Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia17", false)) {
            day17Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia18", false)) {
            day18Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia19", false)) {
            day19Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia20", false)) {
            day20Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia21", false)) {
            day21Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia22", false)) {
            day22Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia23", false)) {
            day23Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia24", false)) {
            day24Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia25", false)) {
            day25Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia26", false)) {
            day26Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia27", false)) {
            day27Done = 0;
        }

        if(!prefs.getBoolean("Plan6dia28", false)) {
            day28Done = 0;
        }


        // Sum of 0/1 flags, from 0 to 28. It is held as a double so the division below is not
        // integer division.
        double completedDays = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done +
                day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done +
                day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;

        // The divisor is fixed at 28 whatever schedule flag is stored, so the percentage is always
        // out of all 28 day keys.
        double totalDays = 28;
        
        // Worked example: 10 days done gives 100 * 10 / 28 = 35.71. The bar and the stored value
        // truncate this to 35, while the "%.0f" text rounds it to 36. With 7 days done the result
        // is exactly 25.
        double percentage = 100 * (completedDays / totalDays);
        
        // With 10 days done this is 18; it cannot go below 0, because completedDays is at most 28.
        double daysLeft = 28 - completedDays;


        // Writes straight to static views held by Plan6Act, so those views must already be set
        // whenever a circle is toggled.
        Plan6Act.progressBar.setProgress((int)percentage);
        Plan6Act.percentText.setText(String.format("%.0f", percentage));
        // daysLeft is always a whole number, so "%.0f" prints it with no decimals, for example
        // "18".
        Plan6Act.daysLeftText.setText(String.format("%.0f", daysLeft));


        // Stores the truncated percentage and the days left as ints under Plan6Percent and
        // Plan6Dias, through the editors assigned in onCreateView.
        percentEditor.putInt("Plan6Percent", (int)percentage);
        percentEditor.apply();

        daysEditor.putInt("Plan6Dias", (int)daysLeft);
        daysEditor.apply();
    }

    /**
     * Sets every flag to 0, then raises each flag whose preference is true, so days unchecked
     * elsewhere are no longer counted.
     */
    public void updateProgressAfterCheck(){
        // Starts from none done; only keys that read true raise a flag, so a day cleared on
        // another screen drops out of the count.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 0;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 0;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 0;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 0;
        if(prefs.getBoolean("Plan6dia01", false)) {
            day01Done = 1;
        }

        if(prefs.getBoolean("Plan6dia02", false)) {
            day02Done = 1;
        }

        if(prefs.getBoolean("Plan6dia03", false)) {
            day03Done = 1;
        }

        if(prefs.getBoolean("Plan6dia04", false)) {
            day04Done = 1;
        }

        if(prefs.getBoolean("Plan6dia05", false)) {
            day05Done = 1;
        }

        if(prefs.getBoolean("Plan6dia06", false)) {
            day06Done = 1;
        }

        if(prefs.getBoolean("Plan6dia07", false)) {
            day07Done = 1;
        }

        if(prefs.getBoolean("Plan6dia08", false)) {
            day08Done = 1;
        }

        if(prefs.getBoolean("Plan6dia09", false)) {
            day09Done = 1;
        }

        if(prefs.getBoolean("Plan6dia10", false)) {
            day10Done = 1;
        }

        if(prefs.getBoolean("Plan6dia11", false)) {
            day11Done = 1;
        }

        if(prefs.getBoolean("Plan6dia12", false)) {
            day12Done = 1;
        }

        if(prefs.getBoolean("Plan6dia13", false)) {
            day13Done = 1;
        }

        if(prefs.getBoolean("Plan6dia14", false)) {
            day14Done = 1;
        }

        if(prefs.getBoolean("Plan6dia15", false)) {
            day15Done = 1;
        }

        if(prefs.getBoolean("Plan6dia16", false)) {
            day16Done = 1;
        }

        if(prefs.getBoolean("Plan6dia17", false)) {
            day17Done = 1;
        }

        if(prefs.getBoolean("Plan6dia18", false)) {
            day18Done = 1;
        }

        if(prefs.getBoolean("Plan6dia19", false)) {
            day19Done = 1;
        }

        if(prefs.getBoolean("Plan6dia20", false)) {
            day20Done = 1;
        }

        if(prefs.getBoolean("Plan6dia21", false)) {
            day21Done = 1;
        }

        if(prefs.getBoolean("Plan6dia22", false)) {
            day22Done = 1;
        }

        if(prefs.getBoolean("Plan6dia23", false)) {
            day23Done = 1;
        }

        if(prefs.getBoolean("Plan6dia24", false)) {
            day24Done = 1;
        }

        if(prefs.getBoolean("Plan6dia25", false)) {
            day25Done = 1;
        }

        if(prefs.getBoolean("Plan6dia26", false)) {
            day26Done = 1;
        }

        if(prefs.getBoolean("Plan6dia27", false)) {
            day27Done = 1;
        }

        if(prefs.getBoolean("Plan6dia28", false)) {
            day28Done = 1;
        }


        // Same sum as in updateProgressAfterUncheck. Both methods end with each flag equal to its
        // stored key, so for the same preferences they give equal results.
        double completedDays = day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done +
                day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done + day16Done + day17Done + day18Done +
                day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done;

        double totalDays = 28;

        double percentage = 100 * (completedDays / totalDays);

        double daysLeft = 28 - completedDays;


        // Display and storage match the other method: the truncated int goes to the bar and the
        // stored percent, and rounded text goes to the labels.
        Plan6Act.progressBar.setProgress((int)percentage);
        Plan6Act.percentText.setText(String.format("%.0f", percentage));
        Plan6Act.daysLeftText.setText(String.format("%.0f", daysLeft));


        percentEditor.putInt("Plan6Percent", (int)percentage);
        percentEditor.apply();

        daysEditor.putInt("Plan6Dias", (int)daysLeft);
        daysEditor.apply();
    }

    /**
     * The schedule flags are read again on every click rather than reusing the layout choice made
     * in onCreateView.
     */
    @Override
    public void onClick(View v) {
        // Variables generales:
        boolean[] fourdays = {prefs.getBoolean("4Dias", true)};
        // Unlike 4Dias, which defaults to true here, these default to false, so with no schedule
        // stored only the four-day mapping applies.
        boolean[] fivedays = {prefs.getBoolean("5Dias", false)};
        boolean[] sixdays = {prefs.getBoolean("6Dias", false)};

        //Días de Entrenamiento
        if(fourdays[0]){
            // Four-day mapping: buttons five to seven all construct Day07Workout. Each case builds
            // its object with the fragment's context and keeps no reference to it.
            switch(v.getId()){
                // Buttons one to four construct the same four classes under every schedule; only
                // buttons five to seven vary.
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
        // This test is independent of the four-day one, so if both 4Dias and 5Dias are stored
        // true, one click runs both switches. The six-day block runs only when 5Dias is false.
        if(fivedays[0]){
            switch(v.getId()){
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
                    // The five-day mapping differs from the four-day one only at Button05.
                    new Plan3OptionsDialog(getContext());
                    break;
                case R.id.Button06:
                    new Day07Workout(getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }

        }else if(sixdays[0]){
            switch(v.getId()){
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
                    // The six-day mapping also changes Button06, to Plan3Dialog, leaving only
                    // Button07 on Day07Workout.
                    new Plan3Dialog(getContext());
                    break;
                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }
        }


    }
}
