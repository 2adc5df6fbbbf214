/*
 * Passes 8 to StretchStepFragment and overrides restAfter to return a new exercise3.RestFragment
 * on each call; all other behaviour is inherited.
 */
package app.cooldown2;

import androidx.fragment.app.Fragment;
import app.stretch.StretchStepFragment;
import exercise3.RestFragment;

/**
 * Stretch 9 of the routine being played (app.stretch.StretchRoutine), for CoolEnt05 stretch 9.
 */
public class PreviousExerciseFragment extends StretchStepFragment {

    public PreviousExerciseFragment() {
        super(8);
    }

    @Override
    protected Fragment restAfter() {
        return new RestFragment();
    }
}
