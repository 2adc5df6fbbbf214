/*
 * Shows one week of plan 3 as seven tappable day rows with completion checkboxes, all backed by
 * the "Plan03" SharedPreferences file. onCreateView picks one of three layouts from the 4Dias,
 * 5Dias and 6Dias flags, binds each checkbox to its Plan3diaNN key and loads the 28 day counters
 * from keys Plan3dia01 to Plan3dia28. Ticking or unticking a box stores its key first, then calls
 * refreshProgressOnCheck or refreshProgressOnUncheck. Each refresh method rebuilds all 28 counters
 * from the stored keys, pushes the percent and remaining-day figures into static views on Plan3Act
 * and saves them as Plan3Percent and Plan3Dias. onClick maps each row to a dialog or workout
 * class, chosen again from the plan flags.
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
import plan3.Plan3Dialog;
import app.plans.plan3.Plan3OptionsDialog;
import app.obdefen.Plan3Day03Dialog;
import app.ui.planes.Day07Workout;

/**
 * The fragment is its own click listener for all seven row layouts, so onClick tells rows apart
 * only by view id.
 */
public class Plan3Fragment extends Fragment implements View.OnClickListener{

    /**
     * Handle to the "Plan03" preferences, set in onCreateView; every read of day keys and plan
     * flags in this class goes through it.
     */
    SharedPreferences prefs;

    /**
     * Tappable rows for the seven days on screen; each one registers this fragment as its click
     * listener.
     */
    LinearLayout button01Layout, button02Layout, button03Layout, button04Layout, button05Layout, button06Layout, button07Layout;

    /**
     * Checkboxes for days 01 to 07; their ticks are loaded from and written back to keys
     * Plan3dia01 to Plan3dia07.
     */
    CircleCheckBox dayCheckBox01, dayCheckBox02, dayCheckBox03, dayCheckBox04, dayCheckBox05, dayCheckBox06, dayCheckBox07;

    /**
     * One counter per day of the 28-day plan: 1 when its Plan3diaNN key is true, 0 otherwise. The
     * refresh methods sum them directly, so any value other than 0 or 1 would skew both the
     * percent and the remaining days.
     */
    int day01Done = 0, day02Done= 0, day03Done= 0, day04Done= 0, day05Done= 0, day06Done= 0,
            day07Done= 0, day08Done= 0, day09Done= 0, day10Done= 0, day11Done= 0, day12Done= 0, day13Done= 0, day14Done= 0, day15Done= 0, day16Done= 0,
            day17Done= 0, day18Done= 0, day19Done= 0, day20Done= 0, day21Done= 0, day22Done= 0, day23Done= 0, day24Done= 0, day25Done= 0, day26Done= 0, day27Done= 0, day28Done= 0;

    /**
     * These two editors stay null until onCreateView runs, so a refresh called before then would
     * throw.
     */
    SharedPreferences.Editor percentEditor = null;
    SharedPreferences.Editor diasEditor= null;

    /**
     * Must run before any refresh, because it sets prefs and the two shared editors that the
     * refresh methods write through.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout depends on how many training days per week the plan uses

        View rootView = inflater.inflate(R.layout.fragment_planes_w_a, container, false);

        prefs = getActivity().getSharedPreferences("Plan03", Context.MODE_PRIVATE);

        // The chain stops at the first true flag, so with 4Dias and 6Dias both set the four-day
        // layout wins. The 4Dias branch inflates the same layout as the default a second time.
        if (prefs.getBoolean("4Dias", false)) rootView = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
            else if(prefs.getBoolean("5Dias", false)) rootView = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
                 else if(prefs.getBoolean("6Dias", false)) rootView = inflater.inflate(R.layout.fragment_planes_w_c, container, false);

        // Every one of the three layouts must contain Button01 to Button07; findViewById returns
        // null for a missing id, and the setOnClickListener call would then throw.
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

        dayCheckBox01 = rootView.findViewById(R.id.circle_check_box_01);
        dayCheckBox02 = rootView.findViewById(R.id.circle_check_box_02);
        dayCheckBox03 = rootView.findViewById(R.id.circle_check_box_03);
        dayCheckBox04 = rootView.findViewById(R.id.circle_check_box_04);
        dayCheckBox05 = rootView.findViewById(R.id.circle_check_box_05);
        dayCheckBox06 = rootView.findViewById(R.id.circle_check_box_06);
        dayCheckBox07 = rootView.findViewById(R.id.circle_check_box_07);

        // These ticks are restored before setListener is called below, so they cannot reach the
        // listeners and do not trigger a store or a refresh.
        dayCheckBox01.setChecked(prefs.getBoolean("Plan3dia01", false));
        dayCheckBox02.setChecked(prefs.getBoolean("Plan3dia02", false));
        dayCheckBox03.setChecked(prefs.getBoolean("Plan3dia03", false));
        dayCheckBox04.setChecked(prefs.getBoolean("Plan3dia04", false));
        dayCheckBox05.setChecked(prefs.getBoolean("Plan3dia05", false));
        dayCheckBox06.setChecked(prefs.getBoolean("Plan3dia06", false));
        dayCheckBox07.setChecked(prefs.getBoolean("Plan3dia07", false));

        // One editor per checkbox; each is captured by its listener and reused on every toggle of
        // that box.
        final SharedPreferences.Editor editor01 = prefs.edit();
        final SharedPreferences.Editor editor02 = prefs.edit();
        final SharedPreferences.Editor editor03 = prefs.edit();
        final SharedPreferences.Editor editor04 = prefs.edit();
        final SharedPreferences.Editor editor05 = prefs.edit();
        final SharedPreferences.Editor editor06 = prefs.edit();
        final SharedPreferences.Editor editor07 = prefs.edit();

        // Held in fields so both refresh methods write through the same two editors on every call.
        percentEditor = prefs.edit();
        diasEditor = prefs.edit();

        // Every listener takes the same two steps: store the new state, then refresh the totals.
        dayCheckBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // apply updates the in-memory preferences at once, so the refresh below already
                // reads the new value. Refreshing before apply would count the old state.
                editor01.putBoolean("Plan3dia01", isChecked);
                editor01.apply();

                // Either method ends with the same counters, since both rebuild all 28 from the
                // stored keys; isChecked only chooses which one runs.
                if(isChecked)
                    refreshProgressOnCheck();
                else
                    refreshProgressOnUncheck();

            }
        });
        // Same pattern as day 01, writing key Plan3dia02.
        dayCheckBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor02.putBoolean("Plan3dia02", isChecked);
                editor02.apply();

                if(isChecked)
                    refreshProgressOnCheck();
                else
                    refreshProgressOnUncheck();

            }
        });
        dayCheckBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor03.putBoolean("Plan3dia03", isChecked);
                editor03.apply();

                if(isChecked)
                    refreshProgressOnCheck();
                else
                    refreshProgressOnUncheck();

            }
        });
        dayCheckBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor04.putBoolean("Plan3dia04", isChecked);
                editor04.apply();

                if(isChecked)
                    refreshProgressOnCheck();
                else
                    refreshProgressOnUncheck();

            }
        });
        dayCheckBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor05.putBoolean("Plan3dia05", isChecked);
                editor05.apply();

                if(isChecked)
                    refreshProgressOnCheck();
                else
                    refreshProgressOnUncheck();

            }
        });
        dayCheckBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor06.putBoolean("Plan3dia06", isChecked);
                editor06.apply();

                if(isChecked)
                    refreshProgressOnCheck();
                else
                    refreshProgressOnUncheck();

            }
        });
        // Same pattern as day 01, writing key Plan3dia07. No box in this class writes days 08 to
        // 28.
        dayCheckBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                editor07.putBoolean("Plan3dia07", isChecked);
                editor07.apply();

                if(isChecked)
                    refreshProgressOnCheck();
                else
                    refreshProgressOnUncheck();

            }
        });

// Individual day Logic

        if(prefs.getBoolean("Plan3dia01", false)){
            // From view creation on, the fields mirror the stored keys. A key that was never
            // stored reads as false and gives 0.
            day01Done = 1;
        }
        else
            day01Done = 0;

        if(prefs.getBoolean("Plan3dia02", false)){
            day02Done = 1;
        }
        else
            day02Done = 0;

        if(prefs.getBoolean("Plan3dia03", false)){
            day03Done = 1;
        }
        else
            day03Done = 0;

        if(prefs.getBoolean("Plan3dia04", false)){
            day04Done = 1;
        }
        else
            day04Done = 0;

        if(prefs.getBoolean("Plan3dia05", false)){
            day05Done = 1;
        }
        else
            day05Done = 0;

        if(prefs.getBoolean("Plan3dia06", false)){
            day06Done = 1;
        }
        else
            day06Done = 0;

        if(prefs.getBoolean("Plan3dia07", false)){
            day07Done = 1;
        }
        else
            day07Done = 0;

        // Keys 08 to 28 have no checkbox on this screen and are only read here, never written by
        // this class.
        if(prefs.getBoolean("Plan3dia08", false)){
            day08Done = 1;
        }
        else
            day08Done = 0;
        if(prefs.getBoolean("Plan3dia09", false)){
            day09Done = 1;
        }
        else
            day09Done = 0;
        if(prefs.getBoolean("Plan3dia10", false)){
            day10Done = 1;
        }
        else
            day10Done = 0;
        if(prefs.getBoolean("Plan3dia11", false)){
            day11Done = 1;
        }
        else
            day11Done = 0;
        if(prefs.getBoolean("Plan3dia12", false)){
            day12Done = 1;
        }
        else
            day12Done = 0;
        if(prefs.getBoolean("Plan3dia13", false)){
            day13Done = 1;
        }
        else
            day13Done = 0;
        if(prefs.getBoolean("Plan3dia14", false)){
            day14Done = 1;
        }
        else
            day14Done = 0;
        if(prefs.getBoolean("Plan3dia15", false)){
            day15Done = 1;
        }
        else
            day15Done = 0;

        if(prefs.getBoolean("Plan3dia16", false)){
            day16Done = 1;
        }
        else
            day16Done = 0;
        if(prefs.getBoolean("Plan3dia17", false)){
            day17Done = 1;
        }
        else
            day17Done = 0;
        if(prefs.getBoolean("Plan3dia18", false)){
            day18Done = 1;
        }
        else
            day18Done = 0;
        if(prefs.getBoolean("Plan3dia19", false)){
            day19Done = 1;
        }
        else
            day19Done = 0;
        if(prefs.getBoolean("Plan3dia20", false)){
            day20Done = 1;
        }
        else
            day20Done = 0;
        if(prefs.getBoolean("Plan3dia21", false)){
            day21Done = 1;
        }
        else
            day21Done = 0;
        if(prefs.getBoolean("Plan3dia22", false)){
            day22Done = 1;
        }
        else
            day22Done = 0;
        if(prefs.getBoolean("Plan3dia23", false)){
            day23Done = 1;
        }
        else
            day23Done = 0;

        if(prefs.getBoolean("Plan3dia24", false)){
            day24Done = 1;
        }
        else
            day24Done = 0;
        if(prefs.getBoolean("Plan3dia25", false)){
            day25Done = 1;
        }
        else
            day25Done = 0;
        if(prefs.getBoolean("Plan3dia26", false)){
            day26Done = 1;
        }
        else
            day26Done = 0;

        if(prefs.getBoolean("Plan3dia27", false)){
            day27Done = 1;
        }
        else
            day27Done = 0;

        if(prefs.getBoolean("Plan3dia28", false)){
            day28Done = 1;
        }
        else
            day28Done = 0;

        // Returns whichever layout the flag chain picked; all listeners and checkboxes above are
        // bound to views inside it.
        return rootView;
    }

    /**
     * This first sets every counter to 1, then clears each counter whose key is now false, so all
     * 28 counters match their keys. It then totals them, updates the views and stores the percent
     * and remaining days.
     */
    public void refreshProgressOnUncheck(){
        // Starts from all done. The checks below clear each day whose key is false or absent. For
        // example, with only Plan3dia01 to Plan3dia03 true, 25 counters drop to 0 and the sum is
        // 3.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 1;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 1;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 1;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 1;

        if(! prefs.getBoolean("Plan3dia01", false)){
            day01Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia02", false)){
            day02Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia03", false)){
            day03Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia04", false)){
            day04Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia05", false)){
            day05Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia06", false)){
            day06Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia07", false)){
            day07Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia08", false)){
            day08Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia09", false)){
            day09Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia10", false)){
            day10Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia11", false)){
            day11Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia12", false)){
            day12Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia13", false)){
            day13Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia14", false)){
            day14Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia15", false)){
            day15Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia16", false)){
            day16Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia17", false)){
            day17Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia18", false)){
            day18Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia19", false)){
            day19Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia20", false)){
            day20Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia21", false)){
            day21Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia22", false)){
            day22Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia23", false)){
            day23Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia24", false)){
            day24Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia25", false)){
            day25Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia26", false)){
            day26Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia27", false)){
            day27Done = 0;
        }
        if(! prefs.getBoolean("Plan3dia28", false)){
            day28Done = 0;
        }
// Logica para la progress bar y el textview porcentanteje
        double dups = 100 * ((double)(day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done +
                                 day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done))/28;
        // The sum is a whole number from 0 to 28, so the remaining days are always whole and the
        // "%.0f" text agrees with the int cast.
        double diasRestantes;

        // Counts down from 28 by the same sum: 0 days done gives 28, and all 28 done gives 0.
        diasRestantes = 28 - ((double)(day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done +
        day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done));

        // The percent is 100 times the sum over 28. With 7 days done it is 25.0 and 21 days
        // remain. With 5 done it is 17.857…: the (int) cast cuts it to 17 for the bar, while
        // "%.0f" rounds the text to 18. Plan3Act's static views are written directly, so they must
        // already be set when a checkbox changes.
        Plan3Act.progressBar.setProgress((int) dups);
        Plan3Act.txtPercent.setText(String.format("%.0f", dups));
        Plan3Act.daysRemainingText.setText(String.format("%.0f", diasRestantes));

        // Stores the truncated percent, matching the bar rather than the rounded text.
        percentEditor.putInt("Plan3Percent", (int) dups);
        percentEditor.apply();

        // The int cast loses nothing here because the remaining days are whole. The same shared
        // editor is applied again on every refresh.
        diasEditor.putInt("Plan3Dias", (int) diasRestantes);
        diasEditor.apply();

    }

    /**
     * This mirrors refreshProgressOnUncheck. It first sets every counter to 0, then raises each
     * counter whose key is now true. The listener picks the method from isChecked.
     */
    public void refreshProgressOnCheck(){
        // Clears all counters; the checks below then raise each day whose key is true. The sum,
        // view updates and stores that follow repeat those of refreshProgressOnUncheck.
        day01Done = day02Done = day03Done = day04Done = day05Done = day06Done = day07Done = 0;
        day08Done = day09Done = day10Done = day11Done = day12Done = day13Done = day14Done = 0;
        day15Done = day16Done = day17Done = day18Done = day19Done = day20Done = day21Done = 0;
        day22Done = day23Done = day24Done = day25Done = day26Done = day27Done = day28Done = 0;
// Global checkeo
        if(prefs.getBoolean("Plan3dia01", false)){
            // A key that was never stored reads as false and leaves its counter at 0.
            day01Done = 1;
        }
        if(prefs.getBoolean("Plan3dia02", false)){
            day02Done = 1;
        }
        if(prefs.getBoolean("Plan3dia03", false)){
            day03Done = 1;
        }
        if(prefs.getBoolean("Plan3dia04", false)){
            day04Done = 1;
        }
        if(prefs.getBoolean("Plan3dia05", false)){
            day05Done = 1;
        }
        if(prefs.getBoolean("Plan3dia06", false)){
            day06Done = 1;
        }
        if(prefs.getBoolean("Plan3dia07", false)){
            day07Done = 1;
        }
        if(prefs.getBoolean("Plan3dia08", false)){
            day08Done = 1;
        }
        if(prefs.getBoolean("Plan3dia09", false)){
            day09Done = 1;
        }
        if(prefs.getBoolean("Plan3dia10", false)){
            day10Done = 1;
        }
        if(prefs.getBoolean("Plan3dia11", false)){
            day11Done = 1;
        }
        if(prefs.getBoolean("Plan3dia12", false)){
            day12Done = 1;
        }
        if(prefs.getBoolean("Plan3dia13", false)){
            day13Done = 1;
        }
        if(prefs.getBoolean("Plan3dia14", false)){
            day14Done = 1;
        }
        if(prefs.getBoolean("Plan3dia15", false)){
            day15Done = 1;
        }
        if(prefs.getBoolean("Plan3dia16", false)){
            day16Done = 1;
        }
        if(prefs.getBoolean("Plan3dia17", false)){
            day17Done = 1;
        }
        if(prefs.getBoolean("Plan3dia18", false)){
            day18Done = 1;
        }
        if(prefs.getBoolean("Plan3dia19", false)){
            day19Done = 1;
        }
        if(prefs.getBoolean("Plan3dia20", false)){
            day20Done = 1;
        }
        if(prefs.getBoolean("Plan3dia21", false)){
            day21Done = 1;
        }
        if(prefs.getBoolean("Plan3dia22", false)){
            day22Done = 1;
        }
        if(prefs.getBoolean("Plan3dia23", false)){
            day23Done = 1;
        }
        if(prefs.getBoolean("Plan3dia24", false)){
            day24Done = 1;
        }
        if(prefs.getBoolean("Plan3dia25", false)){
            day25Done = 1;
        }
        if(prefs.getBoolean("Plan3dia26", false)){
            day26Done = 1;
        }
        if(prefs.getBoolean("Plan3dia27", false)){
            day27Done = 1;
        }
        if(prefs.getBoolean("Plan3dia28", false)){
            day28Done = 1;
        }
// Logica para la progress bar y el textview porcentanteje
        double dups = 100 * ((double)(day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done +
                day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done))/28;
        double diasRestantes;

        diasRestantes = 28 - ((double)(day01Done + day02Done + day03Done + day04Done + day05Done + day06Done + day07Done + day08Done + day09Done + day10Done + day11Done + day12Done + day13Done + day14Done + day15Done +
                day16Done + day17Done + day18Done + day19Done + day20Done + day21Done + day22Done + day23Done + day24Done + day25Done + day26Done + day27Done + day28Done));

        // Same outputs as the other refresh: the bar and the stored percent truncate, while the
        // text rounds. For example, 10 days done gives 35.714…, so the bar shows 35 and the text
        // shows "36".
        Plan3Act.progressBar.setProgress((int) dups);
        Plan3Act.txtPercent.setText(String.format("%.0f", dups));
        Plan3Act.daysRemainingText.setText(String.format("%.0f", diasRestantes));

        percentEditor.putInt("Plan3Percent", (int) dups);
        percentEditor.apply();

        diasEditor.putInt("Plan3Dias", (int) diasRestantes);
        diasEditor.apply();

    }

    /**
     * A view id other than Button01 to Button07 matches no case and does nothing.
     */
    @Override
    public void onClick(View v){

        // Flags are read on every click, so the mapping follows the current plan. 4Dias defaults
        // to true here but to false in onCreateView. With that key absent, a click runs the
        // four-day switch as well as the one matching 5Dias or 6Dias.
        boolean[] has4Days = {prefs.getBoolean("4Dias", true)};
        boolean[] has5Days = {prefs.getBoolean("5Dias", false)};
        boolean[] has6Days = {prefs.getBoolean("6Dias", false)};

        // In the four-day mapping, rows 05 to 07 all construct Day07Workout.
        if(has4Days[0]){
            switch(v.getId()){

                // Rows 01 to 04 and row 07 construct the same classes in all three mappings; only
                // rows 05 and 06 differ by plan.
                case R.id.Button01:
                    new PlanesDialog(getContext());
                    break;

                case R.id.Button02:
                    // Two different classes share the name Plan03Dialog, so both are written with
                    // their full package names, here for row 02 and below for row 04.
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

        // This is a separate if, not an else-if after the four-day check. When has4Days and
        // has5Days are both true, one click runs both switches and constructs two objects.
        if(has5Days[0]){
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
                    // From five days on, row 05 gets Plan3OptionsDialog instead of Day07Workout.
                    new Plan3OptionsDialog(getContext());
                    break;

                case R.id.Button06:
                    new Day07Workout(getContext());
                    break;

                case R.id.Button07:
                    new Day07Workout(getContext());
                    break;
            }
        }
        else if (has6Days[0]){
            // Reached only when has5Days is false, so a true 5Dias hides the six-day mapping. Here
            // row 06 gets Plan3Dialog, and only row 07 keeps Day07Workout.
            switch (v.getId()){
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
