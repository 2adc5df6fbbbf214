/*
 * Shows one week of a 28-day plan, days 08 to 14, as seven buttons and seven round check boxes,
 * and keeps the plan's progress in the "Plan03" preferences file. onCreateView picks one of three
 * layouts from the 4Dias, 5Dias and 6Dias flags, restores each box from its Plan3diaNN key,
 * attaches a listener to each box, and loads 0/1 counters for all 28 days. When a box changes, its
 * listener writes the box's key and then calls refreshChecked or refreshUnchecked. Each refresh
 * rebuilds the 28 counters from preferences, pushes the percentage and the remaining days into
 * static views on Plan3Act, and stores both values as ints. onClick opens a workout dialog chosen
 * by the pressed button together with the same day flags.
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

import obdefen.Plan3Day07Dialog;
import app.plan03.Plan03Dialog;
import app.plan3dialog.Plan3SelectDialog;
import app.plan3.Plan3Dialog;
import dialogs.PlanDialog;
import app.ui.planes.Day07Workout;

/**
 * Everything here is set up in onCreateView: prefs, the views, the editors and the click and check
 * listeners. The refresh methods and onClick depend on that method having run first.
 */
public class Plan3WorkoutFragment extends Fragment implements View.OnClickListener {

    /**
     * Seven tappable rows that all send their clicks to onClick, which tells them apart by view
     * id.
     */
    LinearLayout  button01, button02, button03, button04, button05, button06, button07;
    /**
     * Points at the "Plan03" file, which holds the day flags, the 28 Plan3diaNN booleans and the
     * stored percent and remaining days.
     */
    SharedPreferences prefs;
    /**
     * Box n stands for plan day 07+n, so checkBox01 is Plan3dia08 and checkBox07 is Plan3dia14.
     */
    CircleCheckBox checkBox01, checkBox02, checkBox03, checkBox04, checkBox05, checkBox06, checkBox07;
    /**
     * One counter per plan day, 01 to 28, covering the whole plan even though only days 08 to 14
     * have boxes here. A counter is 1 exactly when its key was true at the last read, so the sum
     * of all 28 is the number of finished days, from 0 to 28.
     */
    int checkedDia01 = 0,checkedDia02 = 0,checkedDia03 = 0, checkedDia04 = 0,checkedDia05 = 0,checkedDia06 = 0, checkedDia07 = 0,checkedDia08 = 0,checkedDia09 = 0, checkedDia10 = 0,checkedDia11 = 0,checkedDia12 = 0, checkedDia13 = 0,checkedDia14 = 0,checkedDia15 = 0, checkedDia16 = 0,checkedDia17 = 0,checkedDia18 = 0,
            checkedDia19 = 0, checkedDia20 = 0,checkedDia21 = 0,checkedDia22 = 0, checkedDia23 = 0,checkedDia24 = 0,checkedDia25 = 0, checkedDia26 = 0,checkedDia27 = 0,checkedDia28 = 0;
    /**
     * Shared by both refresh methods, one for Plan3Percent and one for Plan3Dias. They stay null
     * until onCreateView assigns them, so a refresh called before that throws
     * NullPointerException.
     */
    SharedPreferences.Editor percentEditor = null, diasEditor = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Layout a is the fallback. If none of 4Dias, 5Dias or 6Dias is true, this first view is
        // the one the rest of the method fills in and returns.
        View V = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        // Opened before the layout is chosen, because that choice reads the day flags from this
        // same file.
        prefs = getActivity().getSharedPreferences("Plan03", Context.MODE_PRIVATE);

        // el layout depende de los días por semana elegidos
        if (prefs.getBoolean("4Dias", false)) V = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        else if (prefs.getBoolean("5Dias", false))  V = inflater.inflate(R.layout.fragment_planes_w_b, container, false);
        else if (prefs.getBoolean("6Dias", false))  V = inflater.inflate(R.layout.fragment_planes_w_c, container, false);

        // Each of the three layouts must define Button01 to Button07 and circle_check_box_01 to
        // 07, because every lookup is used without a null check.
        button01 = V.findViewById(R.id.Button01);
        button01.setOnClickListener(this);
        button02 = V.findViewById(R.id.Button02);
        button02.setOnClickListener(this);
        button03 = V.findViewById(R.id.Button03);
        button03.setOnClickListener(this);
        button04 = V.findViewById(R.id.Button04);
        button04.setOnClickListener(this);
        button05 = V.findViewById(R.id.Button05);
        button05.setOnClickListener(this);

        button06 = V.findViewById(R.id.Button06);
        button06.setOnClickListener(this);
        button07 = V.findViewById(R.id.Button07);
        button07.setOnClickListener(this);

        checkBox01 = V.findViewById(R.id.circle_check_box_01);
        checkBox02 = V.findViewById(R.id.circle_check_box_02);
        checkBox03 = V.findViewById(R.id.circle_check_box_03);
        checkBox04 = V.findViewById(R.id.circle_check_box_04);
        checkBox05 = V.findViewById(R.id.circle_check_box_05);
        checkBox06 = V.findViewById(R.id.circle_check_box_06);
        checkBox07 = V.findViewById(R.id.circle_check_box_07);

        // These calls run before any listener is attached, so restoring the saved state cannot
        // write preferences or start a refresh.
        checkBox01.setChecked(prefs.getBoolean("Plan3dia08",false));
        checkBox02.setChecked(prefs.getBoolean("Plan3dia09",false));
        checkBox03.setChecked(prefs.getBoolean("Plan3dia10",false));
        checkBox04.setChecked(prefs.getBoolean("Plan3dia11",false));
        checkBox05.setChecked(prefs.getBoolean("Plan3dia12",false));
        checkBox06.setChecked(prefs.getBoolean("Plan3dia13",false));
        checkBox07.setChecked(prefs.getBoolean("Plan3dia14",false));

        // One editor per box, and each listener below captures its own. edit() returns a new
        // Editor on every call, so values put into one editor are not written when a different
        // editor calls apply.
        final SharedPreferences.Editor editor08 = prefs.edit(),editor09 = prefs.edit(), editor10 = prefs.edit(), editor11 = prefs.edit(),
                editor12 = prefs.edit(), editor13 = prefs.edit(), editor14 = prefs.edit();
        // Created once here and reused by every refresh, rather than getting a new editor on each
        // change.
        percentEditor = prefs.edit();
        diasEditor = prefs.edit();

        //referencias a los Listener para saber cuando se presiona el checkbox:
        checkBox01.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. That is why the refresh called below already reads the new value of
                // Plan3dia08. Both branches end with the same counters, since each refresh derives
                // them only from the keys.
                editor08.putBoolean("Plan3dia08",b);
                editor08.apply();
                if (b){
                    refreshChecked();
                } else {
                    refreshUnchecked();
                }
            }
        });
        checkBox02.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                // Same pattern as box 01, but for Plan3dia09. Renaming a key means changing it
                // here, in the restore above and in the counter reads of both refresh methods.
                editor09.putBoolean("Plan3dia09",b);
                editor09.apply();
                if (b){
                    refreshChecked();
                } else {
                    refreshUnchecked();
                }
            }
        });
        checkBox03.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                editor10.putBoolean("Plan3dia10",b);
                editor10.apply();
                if (b){
                    refreshChecked();
                } else {
                    refreshUnchecked();
                }
            }
        });
        checkBox04.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                editor11.putBoolean("Plan3dia11",b);
                editor11.apply();
                if (b){
                    refreshChecked();
                } else {
                    refreshUnchecked();
                }
            }
        });
        checkBox05.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                editor12.putBoolean("Plan3dia12",b);
                editor12.apply();
                if (b){
                    refreshChecked();
                } else {
                    refreshUnchecked();
                }
            }
        });
        checkBox06.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                editor13.putBoolean("Plan3dia13",b);
                editor13.apply();
                if (b){
                    refreshChecked();
                } else {
                    refreshUnchecked();
                }
            }
        });
        checkBox07.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                // Last box of the week, day 14. It is the upper end of the 08 to 14 range that
                // this fragment can change.
                editor14.putBoolean("Plan3dia14",b);
                editor14.apply();
                if (b){
                    refreshChecked();
                } else {
                    refreshUnchecked();
                }
            }
        });

        // Loads the counters for all 28 days, including the days of other weeks that have no box
        // here. Nothing is computed or shown from them yet: the percentage and remaining days are
        // recomputed only when a box changes, and both refresh methods overwrite every counter
        // first.
        if (prefs.getBoolean("Plan3dia01",false)) {checkedDia01 = 1;}else {checkedDia01 = 0;}
        if (prefs.getBoolean("Plan3dia02",false)) {checkedDia02 = 1;}else {checkedDia02 = 0;}
        if (prefs.getBoolean("Plan3dia03",false)) {checkedDia03 = 1;}else {checkedDia03 = 0;}
        if (prefs.getBoolean("Plan3dia04",false)) {checkedDia04 = 1;}else {checkedDia04 = 0;}
        if (prefs.getBoolean("Plan3dia05",false)) {checkedDia05 = 1;}else {checkedDia05 = 0;}
        if (prefs.getBoolean("Plan3dia06",false)) {checkedDia06 = 1;}else {checkedDia06 = 0;}
        if (prefs.getBoolean("Plan3dia07",false)) {checkedDia07 = 1;}else {checkedDia07 = 0;}
        if (prefs.getBoolean("Plan3dia08",false)) {checkedDia08 = 1;}else {checkedDia08 = 0;}
        if (prefs.getBoolean("Plan3dia09",false)) {checkedDia09 = 1;}else {checkedDia09 = 0;}
        if (prefs.getBoolean("Plan3dia10",false)) {checkedDia10 = 1;}else {checkedDia10 = 0;}
        if (prefs.getBoolean("Plan3dia11",false)) {checkedDia11 = 1;}else {checkedDia11 = 0;}
        if (prefs.getBoolean("Plan3dia12",false)) {checkedDia12 = 1;}else {checkedDia12 = 0;}
        if (prefs.getBoolean("Plan3dia13",false)) {checkedDia13 = 1;}else {checkedDia13 = 0;}
        if (prefs.getBoolean("Plan3dia14",false)) {checkedDia14 = 1;}else {checkedDia14 = 0;}
        if (prefs.getBoolean("Plan3dia15",false)) {checkedDia15 = 1;}else {checkedDia15 = 0;}
        if (prefs.getBoolean("Plan3dia16",false)) {checkedDia16 = 1;}else {checkedDia16 = 0;}
        if (prefs.getBoolean("Plan3dia17",false)) {checkedDia17 = 1;}else {checkedDia17 = 0;}
        if (prefs.getBoolean("Plan3dia18",false)) {checkedDia18 = 1;}else {checkedDia18 = 0;}
        if (prefs.getBoolean("Plan3dia19",false)) {checkedDia19 = 1;}else {checkedDia19 = 0;}
        if (prefs.getBoolean("Plan3dia20",false)) {checkedDia20 = 1;}else {checkedDia20 = 0;}
        if (prefs.getBoolean("Plan3dia21",false)) {checkedDia21 = 1;}else {checkedDia21 = 0;}
        if (prefs.getBoolean("Plan3dia22",false)) {checkedDia22 = 1;}else {checkedDia22 = 0;}
        if (prefs.getBoolean("Plan3dia23",false)) {checkedDia23 = 1;}else {checkedDia23 = 0;}
        if (prefs.getBoolean("Plan3dia24",false)) {checkedDia24 = 1;}else {checkedDia24 = 0;}
        if (prefs.getBoolean("Plan3dia25",false)) {checkedDia25 = 1;}else {checkedDia25 = 0;}
        if (prefs.getBoolean("Plan3dia26",false)) {checkedDia26 = 1;}else {checkedDia26 = 0;}
        if (prefs.getBoolean("Plan3dia27",false)) {checkedDia27 = 1;}else {checkedDia27 = 0;}
        if (prefs.getBoolean("Plan3dia28",false)) {checkedDia28 = 1;}else {checkedDia28 = 0;}

        // Returns whichever layout was chosen, now wired to onClick and to the box listeners.
        return V;
    }

    /**
     * Sets every counter to 1, then lowers to 0 each counter whose key is false. It runs after a
     * box is unticked.
     */
    public void refreshUnchecked(){
        // Starting every counter at 1 and clearing the ones whose key is false gives the same
        // values as refreshChecked, which starts at 0. The result depends only on the preferences,
        // never on the previous counters.
        checkedDia01 = checkedDia02 = checkedDia03 = checkedDia04 = checkedDia05 = checkedDia06 = checkedDia07 = 1;
        checkedDia08 = checkedDia09 = checkedDia10 = checkedDia11 = checkedDia12 = checkedDia13 = checkedDia14 = 1;
        checkedDia15 = checkedDia16 = checkedDia17 = checkedDia18 = checkedDia19 = checkedDia20 = checkedDia21 = 1;
        checkedDia22 = checkedDia23 = checkedDia24 = checkedDia25 = checkedDia26 = checkedDia27 = checkedDia28 = 1;

        // All 28 keys are read, not just this week's seven, so days finished outside 08 to 14
        // still count toward the total.
        if (!prefs.getBoolean("Plan3dia01",false)) {checkedDia01 = 0;}
        if (!prefs.getBoolean("Plan3dia02",false)) {checkedDia02 = 0;}
        if (!prefs.getBoolean("Plan3dia03",false)) {checkedDia03 = 0;}
        if (!prefs.getBoolean("Plan3dia04",false)) {checkedDia04 = 0;}
        if (!prefs.getBoolean("Plan3dia05",false)) {checkedDia05 = 0;}
        if (!prefs.getBoolean("Plan3dia06",false)) {checkedDia06 = 0;}
        if (!prefs.getBoolean("Plan3dia07",false)) {checkedDia07 = 0;}

        if (!prefs.getBoolean("Plan3dia08",false)) {checkedDia08 = 0;}
        if (!prefs.getBoolean("Plan3dia09",false)) {checkedDia09 = 0;}
        if (!prefs.getBoolean("Plan3dia10",false)) {checkedDia10 = 0;}
        if (!prefs.getBoolean("Plan3dia11",false)) {checkedDia11 = 0;}
        if (!prefs.getBoolean("Plan3dia12",false)) {checkedDia12 = 0;}
        if (!prefs.getBoolean("Plan3dia13",false)) {checkedDia13 = 0;}
        if (!prefs.getBoolean("Plan3dia14",false)) {checkedDia14 = 0;}

        if (!prefs.getBoolean("Plan3dia15",false)) {checkedDia15 = 0;}
        if (!prefs.getBoolean("Plan3dia16",false)) {checkedDia16 = 0;}
        if (!prefs.getBoolean("Plan3dia17",false)) {checkedDia17 = 0;}
        if (!prefs.getBoolean("Plan3dia18",false)) {checkedDia18 = 0;}
        if (!prefs.getBoolean("Plan3dia19",false)) {checkedDia19 = 0;}
        if (!prefs.getBoolean("Plan3dia20",false)) {checkedDia20 = 0;}
        if (!prefs.getBoolean("Plan3dia21",false)) {checkedDia21 = 0;}

        if (!prefs.getBoolean("Plan3dia22",false)) {checkedDia22 = 0;}
        if (!prefs.getBoolean("Plan3dia23",false)) {checkedDia23 = 0;}
        if (!prefs.getBoolean("Plan3dia24",false)) {checkedDia24 = 0;}
        if (!prefs.getBoolean("Plan3dia25",false)) {checkedDia25 = 0;}
        if (!prefs.getBoolean("Plan3dia26",false)) {checkedDia26 = 0;}
        if (!prefs.getBoolean("Plan3dia27",false)) {checkedDia27 = 0;}
        if (!prefs.getBoolean("Plan3dia28",false)) {checkedDia28 = 0;}


        // progreso sobre los 28 días del plan
        double percent = 100.0*(checkedDia01+checkedDia02+checkedDia03+checkedDia04+checkedDia05+checkedDia06+checkedDia07+checkedDia08+checkedDia09+checkedDia10+
                checkedDia11+checkedDia12+checkedDia13+checkedDia14+checkedDia15+checkedDia16+checkedDia17+checkedDia18+checkedDia19+checkedDia20+
                checkedDia21+checkedDia22+checkedDia23+checkedDia24+checkedDia25+checkedDia26+checkedDia27+checkedDia28)/28.0;

        // remainingDias is 28 minus the same sum used for percent, so the two always agree. With 7
        // days done, percent is 100*7/28 = 25.0 and remainingDias is 21.0. With none done they are
        // 0.0 and 28.0.
        double remainingDias = 28-(checkedDia01+checkedDia02+checkedDia03+checkedDia04+checkedDia05+checkedDia06+checkedDia07+checkedDia08+checkedDia09+checkedDia10+
                checkedDia11+checkedDia12+checkedDia13+checkedDia14+checkedDia15+checkedDia16+checkedDia17+checkedDia18+checkedDia19+checkedDia20+
                checkedDia21+checkedDia22+checkedDia23+checkedDia24+checkedDia25+checkedDia26+checkedDia27+checkedDia28);

        // Writes through static fields of Plan3Act, which must hold live views whenever a box
        // changes. The (int) cast truncates: with 10 days done, percent is 35.71..., so the bar
        // and Plan3Percent get 35, while %.0f rounds the text to "36".
        Plan3Act.progressBar.setProgress((int) percent);
        Plan3Act.txtPercent.setText(String.format("%.0f", percent));
        Plan3Act.daysRemainingText.setText(String.format("%.0f", remainingDias));
        // Each value goes through its own editor, and apply() finishes the disk write in the
        // background. Another reader of Plan3Percent or Plan3Dias sees the new value in memory
        // right away.
        percentEditor.putInt("Plan3Percent", (int) percent); percentEditor.apply();
        diasEditor.putInt("Plan3Dias", (int) remainingDias); diasEditor.apply();

    }

    /**
     * Sets every counter to 0, then raises to 1 each counter whose key is true. It runs after a
     * box is ticked.
     */
    public void refreshChecked(){
        // Resetting to 0 before the reads lets a key that turned false since the last read drop
        // back out of the total.
        checkedDia01 = checkedDia02 = checkedDia03 = checkedDia04 = checkedDia05 = checkedDia06 = checkedDia07 = 0;
        checkedDia08 = checkedDia09 = checkedDia10 = checkedDia11 = checkedDia12 = checkedDia13 = checkedDia14 = 0;
        checkedDia15 = checkedDia16 = checkedDia17 = checkedDia18 = checkedDia19 = checkedDia20 = checkedDia21 = 0;
        checkedDia22 = checkedDia23 = checkedDia24 = checkedDia25 = checkedDia26 = checkedDia27 = checkedDia28 = 0;

        // Mirrors refreshUnchecked key for key, across all 28 days, so both methods count the same
        // set.
        if (prefs.getBoolean("Plan3dia01",false)) {checkedDia01 = 1;}
        if (prefs.getBoolean("Plan3dia02",false)) {checkedDia02 = 1;}
        if (prefs.getBoolean("Plan3dia03",false)) {checkedDia03 = 1;}
        if (prefs.getBoolean("Plan3dia04",false)) {checkedDia04 = 1;}
        if (prefs.getBoolean("Plan3dia05",false)) {checkedDia05 = 1;}
        if (prefs.getBoolean("Plan3dia06",false)) {checkedDia06 = 1;}
        if (prefs.getBoolean("Plan3dia07",false)) {checkedDia07 = 1;}

        if (prefs.getBoolean("Plan3dia08",false)) {checkedDia08 = 1;}
        if (prefs.getBoolean("Plan3dia09",false)) {checkedDia09 = 1;}
        if (prefs.getBoolean("Plan3dia10",false)) {checkedDia10 = 1;}
        if (prefs.getBoolean("Plan3dia11",false)) {checkedDia11 = 1;}
        if (prefs.getBoolean("Plan3dia12",false)) {checkedDia12 = 1;}
        if (prefs.getBoolean("Plan3dia13",false)) {checkedDia13 = 1;}
        if (prefs.getBoolean("Plan3dia14",false)) {checkedDia14 = 1;}

        if (prefs.getBoolean("Plan3dia15",false)) {checkedDia15 = 1;}
        if (prefs.getBoolean("Plan3dia16",false)) {checkedDia16 = 1;}
        if (prefs.getBoolean("Plan3dia17",false)) {checkedDia17 = 1;}
        if (prefs.getBoolean("Plan3dia18",false)) {checkedDia18 = 1;}
        if (prefs.getBoolean("Plan3dia19",false)) {checkedDia19 = 1;}
        if (prefs.getBoolean("Plan3dia20",false)) {checkedDia20 = 1;}
        if (prefs.getBoolean("Plan3dia21",false)) {checkedDia21 = 1;}

        if (prefs.getBoolean("Plan3dia22",false)) {checkedDia22 = 1;}
        if (prefs.getBoolean("Plan3dia23",false)) {checkedDia23 = 1;}
        if (prefs.getBoolean("Plan3dia24",false)) {checkedDia24 = 1;}
        if (prefs.getBoolean("Plan3dia25",false)) {checkedDia25 = 1;}
        if (prefs.getBoolean("Plan3dia26",false)) {checkedDia26 = 1;}
        if (prefs.getBoolean("Plan3dia27",false)) {checkedDia27 = 1;}
        if (prefs.getBoolean("Plan3dia28",false)) {checkedDia28 = 1;}

        // progreso sobre los 28 días del plan
        double percent = 100.0*(checkedDia01+checkedDia02+checkedDia03+checkedDia04+checkedDia05+checkedDia06+checkedDia07+checkedDia08+checkedDia09+checkedDia10+
                checkedDia11+checkedDia12+checkedDia13+checkedDia14+checkedDia15+checkedDia16+checkedDia17+checkedDia18+checkedDia19+checkedDia20+
                checkedDia21+checkedDia22+checkedDia23+checkedDia24+checkedDia25+checkedDia26+checkedDia27+checkedDia28)/28.0;

        // Same derivation as in refreshUnchecked. With all 28 keys true, percent is 100.0 and
        // remainingDias is 0.0, the top of the bar's 0 to 100 range.
        double remainingDias = 28-(checkedDia01+checkedDia02+checkedDia03+checkedDia04+checkedDia05+checkedDia06+checkedDia07+checkedDia08+checkedDia09+checkedDia10+
                checkedDia11+checkedDia12+checkedDia13+checkedDia14+checkedDia15+checkedDia16+checkedDia17+checkedDia18+checkedDia19+checkedDia20+
                checkedDia21+checkedDia22+checkedDia23+checkedDia24+checkedDia25+checkedDia26+checkedDia27+checkedDia28);

        // Produces the same four outputs as refreshUnchecked, in the same order. If a key name,
        // view or stored key changes, both methods must be kept in step.
        Plan3Act.progressBar.setProgress((int) percent);
        Plan3Act.txtPercent.setText(String.format("%.0f", percent));
        Plan3Act.daysRemainingText.setText(String.format("%.0f", remainingDias));
        percentEditor.putInt("Plan3Percent", (int) percent); percentEditor.apply();
        diasEditor.putInt("Plan3Dias", (int) remainingDias); diasEditor.apply();

    }

    /**
     * Picks the dialog from both the pressed button and the day flags. Each case only constructs
     * the dialog with the fragment's context and keeps no reference to it, so anything shown comes
     * from that class's constructor.
     */
    @Override
    public void onClick(View v) {

        // Here 4Dias defaults to true, while onCreateView reads it with a default of false. So
        // with no flags saved, the 4-day mapping is used here while layout a is shown. Each flag
        // is read once into a one-element array, and only element 0 is used.
        final boolean[] val4Dias = {prefs.getBoolean("4Dias", true)};
        final boolean[] val5Dias = {prefs.getBoolean("5Dias", false)};
        final boolean[] val6Dias = {prefs.getBoolean("6Dias", false)};

        // This block is a separate if, not chained to the checks below. It runs whenever 4Dias is
        // true, whatever 5Dias and 6Dias hold.
        if (val4Dias[0]) {
            switch (v.getId()) {
                case R.id.Button01: new Plan3Day07Dialog(getContext());
                    break;
                case R.id.Button02: new Plan03Dialog(getContext());
                    break;
                case R.id.Button03: new Plan3SelectDialog(getContext());
                    break;
                case R.id.Button04: new Plan3Dialog(getContext());
                    break;
                // In the 4-day mapping, Button05, Button06 and Button07 all open Day07Workout.
                case R.id.Button05: new Day07Workout(getContext());
                    break;
                case R.id.Button06: new Day07Workout(getContext());
                    break;
                case R.id.Button07: new Day07Workout(getContext());
                    break;
            }
        }

        // 6Dias is checked only when 5Dias is false. The two mappings differ only in Button06.
        if (val5Dias[0]) {
            switch (v.getId()) {
                case R.id.Button01: new Plan3Day07Dialog(getContext());
                    break;
                case R.id.Button02: new Plan03Dialog(getContext());
                    break;
                case R.id.Button03: new Plan3SelectDialog(getContext());
                    break;
                case R.id.Button04: new Plan3Dialog(getContext());
                    break;
                // Written fully qualified because this Plan3Dialog is a different class from the
                // imported app.plan3 one that Button04 opens.
                case R.id.Button05: new app.dialog.plan3.Plan3Dialog(getContext());
                    break;
                case R.id.Button06: new Day07Workout(getContext());
                    break;
                case R.id.Button07: new Day07Workout(getContext());
                    break;
            }
        } else if (val6Dias[0]) {
            switch (v.getId()) {
                // Button01 to Button04 open the same four dialogs in all three mappings.
                case R.id.Button01: new Plan3Day07Dialog(getContext());
                    break;
                case R.id.Button02: new Plan03Dialog(getContext());
                    break;
                case R.id.Button03: new Plan3SelectDialog(getContext());
                    break;
                case R.id.Button04: new Plan3Dialog(getContext());
                    break;
                case R.id.Button05: new app.dialog.plan3.Plan3Dialog(getContext());
                    break;
                // Only the 6-day mapping sends Button06 to PlanDialog. Button07 opens Day07Workout
                // in every mapping.
                case R.id.Button06: new PlanDialog(getContext());
                    break;
                case R.id.Button07: new Day07Workout(getContext());
                    break;

            }
        }

    }
}
