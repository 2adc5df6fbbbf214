/*
 * Only passes index 0 to StretchStepFragment, the step its class comment calls stretch 1.
 */
package congrats;

import app.stretch.StretchStepFragment;

/**
 * Stretch 1 of the routine being played (app.stretch.StretchRoutine), for CongratsFragment: do it again.
 */
public class WorkoutFragment extends StretchStepFragment {

    public WorkoutFragment() {
        super(0);
    }
}
