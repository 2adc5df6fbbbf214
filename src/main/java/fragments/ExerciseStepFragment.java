/*
 * Subclass of StretchStepFragment with a constructor argument of 0. It differs from its siblings
 * only by overriding restAfter.
 */
package fragments;

import androidx.fragment.app.Fragment;
import app.stretch.StretchStepFragment;
import exercise.pause.PauseExerciseTwoFragment;

/**
 * Stretch 1 of the routine being played (app.stretch.StretchRoutine), for first stretch of Est.Ent08 host.
 */
public class ExerciseStepFragment extends StretchStepFragment {

    public ExerciseStepFragment() {
        super(0);
    }

    /**
     * Returns a new PauseExerciseTwoFragment on every call, not a shared instance.
     */
    @Override
    protected Fragment restAfter() {
        return new PauseExerciseTwoFragment();
    }
}
