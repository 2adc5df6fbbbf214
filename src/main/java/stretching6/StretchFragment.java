/*
 * Overrides only day() to supply 6; everything else comes from RoutineStretchingFragment.
 */
package stretching6;

import routine.RoutineStretchingFragment;

/** Day 6 builder, stretching: the stretches with the "D6_Est_..." keys. */
public class StretchFragment extends RoutineStretchingFragment {

    @Override
    protected int day() {
        return 6;
    }
}
