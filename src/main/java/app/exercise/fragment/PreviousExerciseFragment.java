/*
 * Plays one stretch step through StretchStepFragment, passing 8 to its constructor, and gives a
 * new PausePlanFragment as the screen that restAfter returns after this step.
 */
package app.exercise.fragment;

import androidx.fragment.app.Fragment;
import app.exercise.pause2.PausePlanFragment;
import app.stretch.StretchStepFragment;

/**
 * Stretch 9 of the routine being played (app.stretch.StretchRoutine), for CoolEnt04 stretch 9.
 */
public class PreviousExerciseFragment extends StretchStepFragment {

    public PreviousExerciseFragment() {
        super(8);
    }

    @Override
    protected Fragment restAfter() {
        return new PausePlanFragment();
    }
}
