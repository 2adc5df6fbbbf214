/*
 * Passes position 14 to StretchStepFragment and keeps the base class's restAfter, naming no rest
 * screen of its own.
 */
package exercise;

import app.stretch.StretchStepFragment;

/**
 * Stretch 15 of the routine being played (app.stretch.StretchRoutine), for WEnt08 stretch 15.
 */
public class ExerciseFifteenFragment extends StretchStepFragment {

    public ExerciseFifteenFragment() {
        super(14);
    }
}
