package exercise;

import androidx.fragment.app.Fragment;
import app.stretch.StretchStepFragment;
import exercise.pause.RestThird2;

/**
 * Stretch 8 of the routine being played (app.stretch.StretchRoutine), for WEnt08 stretch 8.
 */
public class ExerciseStepThree2 extends StretchStepFragment {

    public ExerciseStepThree2() {
        super(7);
    }

    @Override
    protected Fragment restAfter() {
        return new RestThird2();
    }
}
