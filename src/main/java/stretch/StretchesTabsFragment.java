/*
 * Overrides only day() to supply 4; everything else comes from RoutineStretchingFragment.
 */
package stretch;

import routine.RoutineStretchingFragment;

/** Day 4 builder, stretching: the stretches with the "D4_Est_..." keys. */
public class StretchesTabsFragment extends RoutineStretchingFragment {

    @Override
    protected int day() {
        return 4;
    }
}
