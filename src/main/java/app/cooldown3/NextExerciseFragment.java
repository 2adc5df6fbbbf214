/*
 * Only passes 10 to the StretchRestFragment constructor; its screen, countdown and navigation come
 * entirely from the superclass.
 */
package app.cooldown3;

import app.stretch.StretchRestFragment;

/**
 * The rest before stretch 11 of the routine being played (app.stretch.StretchRoutine), for after exercise18.ExerciseVariantFragment (CoolEnt08 stretch 10).
 */
public class NextExerciseFragment extends StretchRestFragment {

    public NextExerciseFragment() {
        super(10);
    }
}
