package exercise;

import androidx.fragment.app.Fragment;
import app.stretch.StretchStepFragment;
import exercise.pause.PauseExerciseThreeFragment;

/**
 * Stretch 2 of the routine being played (app.stretch.StretchRoutine), for WEnt08 stretch 2.
 */
public class ExerciseTwoFragment extends StretchStepFragment {

    public ExerciseTwoFragment() {
        super(1);
    }

    @Override
    protected Fragment restAfter() {
        return new PauseExerciseThreeFragment();
    }
}
