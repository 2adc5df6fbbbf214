/*
 * Subclass of StretchStepFragment that only fixes the constructor argument at 0.
 */
package fragments;

import app.stretch.StretchStepFragment;

/**
 * Stretch 1 of the routine being played (app.stretch.StretchRoutine), for first stretch of 9 hosts.
 */
public class ContentFragment extends StretchStepFragment {

    public ContentFragment() {
        super(0);
    }
}
