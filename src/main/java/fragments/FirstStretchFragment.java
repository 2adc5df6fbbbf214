/*
 * Subclass of StretchStepFragment whose only addition is the constructor argument of 0.
 */
package fragments;

import app.stretch.StretchStepFragment;

/**
 * Stretch 1 of the routine being played (app.stretch.StretchRoutine), for first stretch of WarmUp.Est09 host.
 */
public class FirstStretchFragment extends StretchStepFragment {

    public FirstStretchFragment() {
        super(0);
    }
}
