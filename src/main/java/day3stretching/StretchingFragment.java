/*
 * Supplies day 3 to RoutineStretchingFragment; this is all the subclass adds.
 */
package day3stretching;

import routine.RoutineStretchingFragment;

/** Day 3 builder, stretching: the stretches with the "D3_Est_..." keys. */
public class StretchingFragment extends RoutineStretchingFragment {

    @Override
    protected int day() {
        return 3;
    }
}
