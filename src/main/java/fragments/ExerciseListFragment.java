/*
 * Subclass of StretchStepFragment whose only addition is the constructor argument of 0.
 */
package fragments;

import app.stretch.StretchStepFragment;

/**
 * Stretch 1 of the routine being played (app.stretch.StretchRoutine), for first stretch of Est.Ent07, WarmUp.Est10 hosts.
 */
public class ExerciseListFragment extends StretchStepFragment {

    public ExerciseListFragment() {
        super(0);
    }
}
