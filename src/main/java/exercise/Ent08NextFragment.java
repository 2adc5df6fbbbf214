/*
 * Passes position 8 to StretchStepFragment and returns a fresh Ent08PauseFragment from restAfter
 * as the rest after this step.
 */
package exercise;

import androidx.fragment.app.Fragment;
import app.stretch.StretchStepFragment;
import exercise.pause.Ent08PauseFragment;

/**
 * Stretch 9 of the routine being played (app.stretch.StretchRoutine), for WEnt08 stretch 9.
 */
public class Ent08NextFragment extends StretchStepFragment {

    public Ent08NextFragment() {
        super(8);
    }

    @Override
    protected Fragment restAfter() {
        return new Ent08PauseFragment();
    }
}
