/*
 * Only passes 10 to StretchStepFragment and keeps the inherited restAfter, unlike the other two
 * classes in this package.
 */
package app.cooldown2;

import app.stretch.StretchStepFragment;

/**
 * Stretch 11 of the routine being played (app.stretch.StretchRoutine), for CoolEnt05 stretch 11.
 */
public class RestFragment extends StretchStepFragment {

    public RestFragment() {
        super(10);
    }
}
