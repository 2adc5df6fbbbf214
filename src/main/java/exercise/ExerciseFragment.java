package exercise;

import app.stretch.StretchStepFragment;

/**
 * Stretch 1 of the routine being played (app.stretch.StretchRoutine), for first stretch of EstMusc.Ent01, WarmUp.Est08 hosts.
 */
public class ExerciseFragment extends StretchStepFragment {

    public ExerciseFragment() {
        super(0);
    }
}
