package exercise;

import androidx.fragment.app.Fragment;
import app.stretch.StretchStepFragment;
import exercise.pause.PauseFragment13;

/**
 * Stretch 12 of the routine being played (app.stretch.StretchRoutine), for WEnt08 stretch 12.
 */
public class ExerciseFragment12 extends StretchStepFragment {

    public ExerciseFragment12() {
        super(11);
    }

    @Override
    protected Fragment restAfter() {
        return new PauseFragment13();
    }
}
