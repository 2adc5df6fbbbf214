/*
 * Passes the index 8 to StretchStepFragment through its constructor and names
 * CoolDownPauseFragment as the fragment restAfter returns; everything else comes from the
 * superclass.
 */
package app.exercise18;

import androidx.fragment.app.Fragment;
import app.cooldown3.CoolDownPauseFragment;
import app.stretch.StretchStepFragment;

/**
 * Stretch 9 of the routine being played (app.stretch.StretchRoutine), for CoolEnt08 stretch 9.
 */
public class PreviousStretchFragment extends StretchStepFragment {

    public PreviousStretchFragment() {
        super(8);
    }

    @Override
    protected Fragment restAfter() {
        return new CoolDownPauseFragment();
    }
}
