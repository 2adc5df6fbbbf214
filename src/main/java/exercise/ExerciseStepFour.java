package exercise;

import androidx.fragment.app.Fragment;
import app.stretch.StretchStepFragment;
import exercise.pause.RestFirst2;

/**
 * Stretch 6 of the routine being played (app.stretch.StretchRoutine), for WEnt08 stretch 6.
 */
public class ExerciseStepFour extends StretchStepFragment {

    public ExerciseStepFour() {
        super(5);
    }

    @Override
    protected Fragment restAfter() {
        return new RestFirst2();
    }
}
