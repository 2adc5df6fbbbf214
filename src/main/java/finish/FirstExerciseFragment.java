/*
 * Subclass of StretchStepFragment that adds only a fixed constructor argument of 0.
 */
package finish;

import app.stretch.StretchStepFragment;

/**
 * Stretch 1 of the routine being played (app.stretch.StretchRoutine), for finish.FinishedFragment (PainEnt04 final): do it again.
 */
public class FirstExerciseFragment extends StretchStepFragment {

    public FirstExerciseFragment() {
        super(0);
    }
}
