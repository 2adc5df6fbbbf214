/*
 * Passes 4 to the StretchStepFragment constructor and names RestThird as the screen that restAfter
 * returns.
 */
package step;

import androidx.fragment.app.Fragment;
import app.stretch.StretchStepFragment;
import exercise.pause.RestThird;

/**
 * Stretch 5 of the routine being played (app.stretch.StretchRoutine), for WEnt08 stretch 5.
 */
public class ExerciseStepThree extends StretchStepFragment {

    public ExerciseStepThree() {
        super(4);
    }

    @Override
    protected Fragment restAfter() {
        // Each call creates a new instance rather than reusing one.
        return new RestThird();
    }
}
