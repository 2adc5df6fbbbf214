/*
 * Passes index 7, paired with stretch 8 in the class comment, to StretchStepFragment.
 */
package cooldownexercise;

import androidx.fragment.app.Fragment;
import app.cooldown.CoolDownPauseFragment;
import app.stretch.StretchStepFragment;

/**
 * Stretch 8 of the routine being played (app.stretch.StretchRoutine), for CoolEnt03 stretch 8.
 */
public class CoolDownPreviousFragment extends StretchStepFragment {

    public CoolDownPreviousFragment() {
        super(7);
    }

    /**
     * Overrides the base hook, returning a new CoolDownPauseFragment on every call.
     */
    @Override
    protected Fragment restAfter() {
        return new CoolDownPauseFragment();
    }
}
