/*
 * Only passes index 0 to StretchStepFragment, which the class comment pairs with stretch 1.
 */
package cooldown;

import app.stretch.StretchStepFragment;

/**
 * Stretch 1 of the routine being played (app.stretch.StretchRoutine), for first stretch of CoolDown.Est05 host.
 */
public class CoolDownFragment extends StretchStepFragment {

    public CoolDownFragment() {
        super(0);
    }
}
