/*
 * Fixes the generic rest at stretch index 1, so the framework can create it through the
 * no-argument constructor.
 */
package app.stretch.fragments;

import app.stretch.StretchRestFragment;

/**
 * The rest before stretch 2 of the routine being played (app.stretch.StretchRoutine), for after StretchTimerFragment (CoolEnt01 stretch 1).
 */
public class RestFragment extends StretchRestFragment {

    public RestFragment() {
        super(1);
    }
}
