/*
 * Starts the stretch routine over by passing step index 0 to StretchStepFragment.
 */
package app.result;

import app.stretch.StretchStepFragment;

/**
 * Stretch 1 of the routine being played (app.stretch.StretchRoutine), for app.result.FinalResultFragment (PainEnt03 final): do it again.
 */
public class RestartFragment extends StretchStepFragment {

    public RestartFragment() {
        super(0);
    }
}
