/*
 * Fixes StretchStepFragment's constructor argument at 0 and adds no behaviour of its own.
 */
package workout;

import app.stretch.StretchStepFragment;

/**
 * Stretch 1 of the routine being played (app.stretch.StretchRoutine), for first stretch of Muscle.Ent03 host.
 */
public class ExerciseFragment extends StretchStepFragment {

    public ExerciseFragment() {
        super(0);
    }
}
