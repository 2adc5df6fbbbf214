/*
 * Overrides only day() to supply 7; everything else comes from RoutineStretchingFragment.
 */
package stretching7;

import routine.RoutineStretchingFragment;

/** Day 7 builder, stretching: the stretches with the "D7_Est_..." keys. */
public class StretchFragment extends RoutineStretchingFragment {

    @Override
    protected int day() {
        return 7;
    }
}
