/*
 * Plugs one step into the StretchStepFragment flow by passing 8 to its constructor, and returns a
 * new RestBeforeTenthFragment from restAfter each time it is asked.
 */
package app.exercise8;

import androidx.fragment.app.Fragment;
import app.cooldown.RestBeforeTenthFragment;
import app.stretch.StretchStepFragment;

/**
 * Stretch 9 of the routine being played (app.stretch.StretchRoutine), for CoolEnt03 stretch 9.
 */
public class CoolDownNextFragment extends StretchStepFragment {

    public CoolDownNextFragment() {
        super(8);
    }

    @Override
    protected Fragment restAfter() {
        return new RestBeforeTenthFragment();
    }
}
