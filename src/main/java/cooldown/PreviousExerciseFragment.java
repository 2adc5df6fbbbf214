/*
 * Passes index 8, paired with stretch 9 in the class comment, to StretchStepFragment.
 */
package cooldown;

import androidx.fragment.app.Fragment;
import app.stretch.StretchStepFragment;
import garvera.RestBeforeTenthFragment;

/**
 * Stretch 9 of the routine being played (app.stretch.StretchRoutine), for CoolEnt02 stretch 9.
 */
public class PreviousExerciseFragment extends StretchStepFragment {

    public PreviousExerciseFragment() {
        super(8);
    }

    /**
     * Overrides the base hook, building a new RestBeforeTenthFragment on every call.
     */
    @Override
    protected Fragment restAfter() {
        return new RestBeforeTenthFragment();
    }
}
