/*
 * Supplies day 1 to the inherited stretching builder. Everything else comes unchanged from
 * RoutineStretchingFragment.
 */
package com.quarenor.resistancebandworkoutformenathome.MiRutina.Dia1;

import routine.RoutineStretchingFragment;

/** Day 1 builder, stretching: the stretches with the "D1_Est_..." keys. */
public class StretchingFragment extends RoutineStretchingFragment {

    @Override
    protected int day() {
        return 1;
    }
}
