/*
 * Only passes 1 to the StretchRestFragment constructor; everything else is inherited from the
 * superclass.
 */
package app.cooldown;

import app.stretch.StretchRestFragment;

/**
 * The rest before stretch 2 of the routine being played (app.stretch.StretchRoutine), for after exercise8.StretchExerciseFragment (CoolEnt03 stretch 1).
 */
public class RestFragment extends StretchRestFragment {

    public RestFragment() {
        super(1);
    }
}
