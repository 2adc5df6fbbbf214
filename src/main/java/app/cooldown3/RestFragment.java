/*
 * Only passes 1 to the StretchRestFragment constructor; its screen, countdown and navigation come
 * entirely from the superclass.
 */
package app.cooldown3;

import app.stretch.StretchRestFragment;

/**
 * The rest before stretch 2 of the routine being played (app.stretch.StretchRoutine), for after exercise18.ExerciseFragment (CoolEnt08 stretch 1).
 */
public class RestFragment extends StretchRestFragment {

    public RestFragment() {
        super(1);
    }
}
