/*
 * Shows the stretch routine's step at index 8 and overrides restAfter so that step is followed by
 * an ExerciseTimerFragment.
 */
package app.stretch;

import androidx.fragment.app.Fragment;
import app.stretch.StretchStepFragment;
import app.stretch.fragments.ExerciseTimerFragment;

/**
 * Stretch 9 of the routine being played (app.stretch.StretchRoutine), for CoolEnt01 stretch 9.
 */
public class PreviousExerciseFragment extends StretchStepFragment {

    public PreviousExerciseFragment() {
        super(8);
    }

    @Override
    protected Fragment restAfter() {
        return new ExerciseTimerFragment();
    }
}
