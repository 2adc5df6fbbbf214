/*
 * Supplies RoutineTabsFragment with six slot numbers and the page fragment for each tab position.
 */
package app.workout9;

import androidx.fragment.app.Fragment;

import routine.RoutineTabsFragment;

/** Day 3 builder, exercises: the muscle lists with the "D3_M2".."D3_M9" keys. */
public class MuscleTabsFragment extends RoutineTabsFragment {

    @Override
    protected int[] slots() {
        return new int[]{1, 2, 3, 4, 5, 6};
    }

    @Override
    protected Fragment createPage(int position) {
        // Positions map in order to lists 2, 3 and 4, then MuscleExerciseFragment at position 3,
        // then list 5. Position 5 and any other value fall to default and get
        // ExerciseListFragment6.
        switch (position) {
            case 0: return new ExerciseListFragment2();
            case 1: return new ExerciseListFragment3();
            case 2: return new ExerciseListFragment4();
            case 3: return new MuscleExerciseFragment();
            case 4: return new ExerciseListFragment5();
            default: return new ExerciseListFragment6();
        }
    }
}
