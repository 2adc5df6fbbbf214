/*
 * Subclass of StretchStepFragment that only fixes the constructor argument at 0.
 */
package fragments;

import app.stretch.StretchStepFragment;

/**
 * Stretch 1 of the routine being played (app.stretch.StretchRoutine), for first stretch of 6 hosts.
 */
public class ExerciseFragment extends StretchStepFragment {

    public ExerciseFragment() {
        super(0);
    }
}
