/*
 * Supplies six pages to a RoutineTabsFragment. slots returns the values 1 to 6, and createPage
 * maps positions 0 to 4 to fixed fragments. Every other position, 5 included, gives
 * SecondExerciseListFragment.
 */
package velsaro;

import androidx.fragment.app.Fragment;

import app.velsaro.ExerciseListFragment;
import app.velsaro.MuscleExerciseFragment;
import app.velsaro.MuscleFiveExercisesFragment;
import app.velsaro.MuscleSixExercisesFragment;
import app.velsaro.SecondExerciseListFragment;
import routine.RoutineTabsFragment;

/** Day 6 builder, bands: the muscle lists of app.velsaro with the "D6_M2".."D6_M7" keys. */
public class BandTabsFragment extends RoutineTabsFragment {

    @Override
    protected int[] slots() {
        return new int[]{1, 2, 3, 4, 5, 6};
    }

    @Override
    protected Fragment createPage(int position) {
        switch (position) {
            case 0: return new app.velsaro.BandRoutineM2Fragment();
            case 1: return new MuscleExerciseFragment();
            case 2: return new MuscleFiveExercisesFragment();
            case 3: return new MuscleSixExercisesFragment();
            case 4: return new ExerciseListFragment();
            // default also catches any position above 5 or below 0.
            default: return new SecondExerciseListFragment();
        }
    }
}
