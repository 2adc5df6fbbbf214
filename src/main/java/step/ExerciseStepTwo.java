/*
 * Passes 3 to the StretchStepFragment constructor and names RestSecond as the screen that
 * restAfter returns.
 */
package step;

import androidx.fragment.app.Fragment;
import app.stretch.StretchStepFragment;
import exercise.pause.RestSecond;

/**
 * Stretch 4 of the routine being played (app.stretch.StretchRoutine), for WEnt08 stretch 4.
 */
public class ExerciseStepTwo extends StretchStepFragment {

    public ExerciseStepTwo() {
        super(3);
    }

    @Override
    protected Fragment restAfter() {
        // Each call creates a new instance rather than reusing one.
        return new RestSecond();
    }
}
