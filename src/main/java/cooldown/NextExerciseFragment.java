/*
 * Passes 10, one less than the stretch number 11 in the class comment, to StretchStepFragment.
 */
package cooldown;

import app.stretch.StretchStepFragment;

/**
 * Stretch 11 of the routine being played (app.stretch.StretchRoutine), for CoolEnt02 stretch 11.
 */
public class NextExerciseFragment extends StretchStepFragment {

    public NextExerciseFragment() {
        super(10);
    }
}
