/*
 * Overrides only day() to supply 5; everything else comes from RoutineStretchingFragment.
 */
package stretching;

import routine.RoutineStretchingFragment;

/** Day 5 builder, stretching: the stretches with the "D5_Est_..." keys. */
public class StretchingTabsFragment extends RoutineStretchingFragment {

    @Override
    protected int day() {
        return 5;
    }
}
