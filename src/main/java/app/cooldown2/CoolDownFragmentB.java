/*
 * Passes 9 to StretchStepFragment and overrides restAfter to return a new
 * exercise3.ExerciseTimerFragment on each call; all other behaviour is inherited.
 */
package app.cooldown2;

import androidx.fragment.app.Fragment;
import app.stretch.StretchStepFragment;
import exercise3.ExerciseTimerFragment;

/**
 * Stretch 10 of the routine being played (app.stretch.StretchRoutine), for CoolEnt05 stretch 10.
 */
public class CoolDownFragmentB extends StretchStepFragment {

    public CoolDownFragmentB() {
        super(9);
    }

    @Override
    protected Fragment restAfter() {
        return new ExerciseTimerFragment();
    }
}
