package exercise;

import androidx.fragment.app.Fragment;
import app.stretch.StretchStepFragment;
import exercise.pause.PauseExerciseOneFragment;

/**
 * Stretch 14 of the routine being played (app.stretch.StretchRoutine), for WEnt08 stretch 14.
 */
public class ExerciseFragment14 extends StretchStepFragment {

    public ExerciseFragment14() {
        super(13);
    }

    @Override
    protected Fragment restAfter() {
        return new PauseExerciseOneFragment();
    }
}
