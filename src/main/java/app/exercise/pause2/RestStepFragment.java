/*
 * Passes 1 to StretchRestFragment and adds nothing else; all rest behavior is inherited.
 */
package app.exercise.pause2;

import app.stretch.StretchRestFragment;

/**
 * The rest before stretch 2 of the routine being played (app.stretch.StretchRoutine), for after CoolDownStepFragment (CoolEnt04 stretch 1).
 */
public class RestStepFragment extends StretchRestFragment {

    public RestStepFragment() {
        super(1);
    }
}
