/*
 * Passes 10 to StretchRestFragment and adds nothing else; all rest behavior is inherited.
 */
package app.exercise.pause2;

import app.stretch.StretchRestFragment;

/**
 * The rest before stretch 11 of the routine being played (app.stretch.StretchRoutine), for after CoolDownStepAltFragment (CoolEnt04 stretch 10).
 */
public class NextStepFragment extends StretchRestFragment {

    public NextStepFragment() {
        super(10);
    }
}
