package exercise;

import androidx.fragment.app.Fragment;
import app.stretch.StretchStepFragment;
import exercise.pause.PauseFragment14;

/**
 * Stretch 13 of the routine being played (app.stretch.StretchRoutine), for WEnt08 stretch 13.
 */
public class ExerciseFragment13 extends StretchStepFragment {

    public ExerciseFragment13() {
        super(12);
    }

    @Override
    protected Fragment restAfter() {
        return new PauseFragment14();
    }
}
