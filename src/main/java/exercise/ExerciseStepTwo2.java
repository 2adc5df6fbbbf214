package exercise;

import androidx.fragment.app.Fragment;
import app.stretch.StretchStepFragment;
import exercise.pause.RestSecond2;

/**
 * Stretch 7 of the routine being played (app.stretch.StretchRoutine), for WEnt08 stretch 7.
 */
public class ExerciseStepTwo2 extends StretchStepFragment {

    public ExerciseStepTwo2() {
        super(6);
    }

    @Override
    protected Fragment restAfter() {
        return new RestSecond2();
    }
}
