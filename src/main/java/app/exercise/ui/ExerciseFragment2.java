/*
 * Passes 9 to StretchStepFragment and overrides restAfter, so the rest that follows this stretch
 * is AltPauseFragment.
 */
package app.exercise.ui;

import androidx.fragment.app.Fragment;
import app.stretch.StretchStepFragment;
import pause2.AltPauseFragment;

/**
 * Stretch 10 of the routine being played (app.stretch.StretchRoutine), for CoolEnt06 stretch 10.
 */
public class ExerciseFragment2 extends StretchStepFragment {

    public ExerciseFragment2() {
        super(9);
    }

    @Override
    protected Fragment restAfter() {
        return new AltPauseFragment();
    }
}
