/*
 * Builds one week tab with seven day rows, mapping row i to absolute plan day (week() - 1) * 7 + i
 * + 1 and to days()[i]. Each row's check starts from the boolean stored under
 * StretchRoutine.dayKey in the preference file named by plan(). Toggling a check, or tapping a
 * rest row, records the day through StretchRoutine.countDay and then calls refresh, which asks the
 * host activity to redraw its progress if it implements EstPlanProgress. Subclasses supply the
 * plan name, the week number and the day screens.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.uniquestudio.library.CircleCheckBox;

import app.stretch.StretchRoutine;

/**
 * One week tab of a 28-day stretching plan (PlanNEst): seven day rows, as the workout plans' week
 * fragments (fragment_planes_w_a). A day row opens that day's screen; a day the plan has no screen for
 * is a rest day, and its row marks it done. Each row's check shows whether the day is done (prefs of the
 * plan, e.g. "EstPlan5dia01"); ticking it by hand counts it too.
 */
public abstract class EstPlanWeekFragment extends Fragment {

    /**
     * ROWS and CHECKS are parallel: index i is weekday i of the tab, from 0 to 6, and both must
     * stay seven long for the loop below.
     */
    private static final int[] ROWS = {R.id.Button01, R.id.Button02, R.id.Button03, R.id.Button04, R.id.Button05,
            R.id.Button06, R.id.Button07};
    private static final int[] CHECKS = {R.id.circle_check_box_01, R.id.circle_check_box_02, R.id.circle_check_box_03,
            R.id.circle_check_box_04, R.id.circle_check_box_05, R.id.circle_check_box_06, R.id.circle_check_box_07};

    /** The plan's preferences file, e.g. "EstPlan5". */
    protected abstract String plan();

    /** The week, 1..4. */
    protected abstract int week();

    /** The seven day screens of this week; null for a rest day. */
    protected abstract Class<?>[] days();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_planes_w_a, container, false);
        // Read once per inflate; the array must hold at least seven entries, or days[i] throws for
        // the missing index.
        final Class<?>[] days = days();
        for (int i = 0; i < 7; i++) {
            // Example: week 3, i = 4 gives 2 * 7 + 4 + 1 = 19, the nineteenth day of the plan.
            final int day = (week() - 1) * 7 + i + 1;
            final Class<?> screen = days[i];
            final CircleCheckBox check = root.findViewById(CHECKS[i]);
            // The default is false, so a day never stored shows unticked.
            check.setChecked(requireContext().getSharedPreferences(plan(), Context.MODE_PRIVATE)
                    .getBoolean(StretchRoutine.dayKey(plan(), day), false));
            check.setListener(new CircleCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(boolean isChecked) {
                    // isChecked is passed through as is, so unticking by hand also reaches
                    // countDay, which stores the new value.
                    StretchRoutine.countDay(requireContext(), plan(), day, isChecked);
                    refresh();
                }
            });
            LinearLayout row = root.findViewById(ROWS[i]);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A day with a screen only opens it here; nothing is stored on the tap itself.
                    if (screen != null) {
                        startActivity(new Intent(getContext(), screen));
                    } else {
                        // A rest day has no screen, so one tap ticks the check and counts the day
                        // directly.
                        check.setChecked(true);
                        StretchRoutine.countDay(requireContext(), plan(), day, true);
                        refresh();
                    }
                }
            });
        }
        return root;
    }

    /** The plan screen shows the new progress. */
    private void refresh() {
        // instanceof is false for a null activity, so once the fragment is detached this does
        // nothing instead of throwing.
        if (getActivity() instanceof EstPlanProgress) {
            ((EstPlanProgress) getActivity()).showProgress();
        }
    }

    /** A plan screen that shows its progress. */
    public interface EstPlanProgress {
        void showProgress();
    }
}
