package exercise;

import androidx.fragment.app.Fragment;
import app.stretch.StretchStepFragment;
import exercise.pause.PauseExerciseTwoFragment;

/**
 * Stretch 1 of the routine being played (app.stretch.StretchRoutine), for WEnt08 stretch 1.
 */
public class ExerciseOneFragment extends StretchStepFragment {

    public ExerciseOneFragment() {
        super(0);
    }

    @Override
    protected Fragment restAfter() {
        return new PauseExerciseTwoFragment();
    }
}
