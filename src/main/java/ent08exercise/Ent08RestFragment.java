/*
 * Passes position 9 to StretchStepFragment and returns a new Ent08SecondPauseFragment from
 * restAfter on every call, as the rest following this step.
 */
package ent08exercise;

import androidx.fragment.app.Fragment;
import app.stretch.StretchStepFragment;
import exercise.pause.Ent08SecondPauseFragment;

/**
 * Stretch 10 of the routine being played (app.stretch.StretchRoutine), for WEnt08 stretch 10.
 */
public class Ent08RestFragment extends StretchStepFragment {

    public Ent08RestFragment() {
        super(9);
    }

    @Override
    protected Fragment restAfter() {
        return new Ent08SecondPauseFragment();
    }
}
