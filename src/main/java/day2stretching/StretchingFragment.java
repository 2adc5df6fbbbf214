/*
 * Supplies day 2 to RoutineStretchingFragment; this is all the subclass adds.
 */
package day2stretching;

import routine.RoutineStretchingFragment;

/** Day 2 builder, stretching: the stretches with the "D2_Est_..." keys. */
public class StretchingFragment extends RoutineStretchingFragment {

    @Override
    protected int day() {
        return 2;
    }
}
