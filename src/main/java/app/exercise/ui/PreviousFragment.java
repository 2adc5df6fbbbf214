/*
 * Passes 8 to StretchStepFragment and overrides restAfter, so PauseFragment is the rest shown
 * after this stretch.
 */
package app.exercise.ui;

import androidx.fragment.app.Fragment;
import app.stretch.StretchStepFragment;
import pause2.PauseFragment;

/**
 * Stretch 9 of the routine being played (app.stretch.StretchRoutine), for CoolEnt06 stretch 9.
 */
public class PreviousFragment extends StretchStepFragment {

    public PreviousFragment() {
        super(8);
    }

    @Override
    protected Fragment restAfter() {
        return new PauseFragment();
    }
}
