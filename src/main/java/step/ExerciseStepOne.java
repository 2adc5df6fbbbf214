/*
 * Passes 2 to the StretchStepFragment constructor and names RestFirst as the screen that restAfter
 * returns.
 */
package step;

import androidx.fragment.app.Fragment;
import app.stretch.StretchStepFragment;
import exercise.pause.RestFirst;

/**
 * Stretch 3 of the routine being played (app.stretch.StretchRoutine), for WEnt08 stretch 3.
 */
public class ExerciseStepOne extends StretchStepFragment {

    public ExerciseStepOne() {
        super(2);
    }

    @Override
    protected Fragment restAfter() {
        // Each call creates a new instance rather than reusing one.
        return new RestFirst();
    }
}
