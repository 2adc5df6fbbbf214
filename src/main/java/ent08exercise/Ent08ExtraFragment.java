/*
 * Configures StretchStepFragment with position 10 and returns a new PauseFragment12 from restAfter
 * as the screen that follows this step.
 */
package ent08exercise;

import androidx.fragment.app.Fragment;
import app.stretch.StretchStepFragment;
import exercise.pause.PauseFragment12;

/**
 * Stretch 11 of the routine being played (app.stretch.StretchRoutine), for WEnt08 stretch 11.
 */
public class Ent08ExtraFragment extends StretchStepFragment {

    public Ent08ExtraFragment() {
        super(10);
    }

    @Override
    protected Fragment restAfter() {
        return new PauseFragment12();
    }
}
