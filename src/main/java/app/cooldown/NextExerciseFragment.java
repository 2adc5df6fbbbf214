/*
 * Only passes 10 to the StretchRestFragment constructor; screen, timing and navigation all come
 * from the superclass.
 */
package app.cooldown;

import app.stretch.StretchRestFragment;

/**
 * The rest before stretch 11 of the routine being played (app.stretch.StretchRoutine), for after exercise8.ExerciseFragment (CoolEnt03 stretch 10).
 */
public class NextExerciseFragment extends StretchRestFragment {

    public NextExerciseFragment() {
        super(10);
    }
}
