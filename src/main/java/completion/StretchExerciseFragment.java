/*
 * Passes index 0 to StretchStepFragment and adds nothing else, giving the step the class comment
 * calls stretch 1.
 */
package completion;

import app.stretch.StretchStepFragment;

/**
 * Stretch 1 of the routine being played (app.stretch.StretchRoutine), for completion.CompletionFragment (PainEnt06 final): do it again.
 */
public class StretchExerciseFragment extends StretchStepFragment {

    public StretchExerciseFragment() {
        super(0);
    }
}
