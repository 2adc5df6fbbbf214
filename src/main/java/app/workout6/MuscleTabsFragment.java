/*
 * Tells RoutineTabsFragment which six slots, numbered 1 to 6, this builder fills and which page
 * fragment sits at each tab position.
 */
package app.workout6;

import androidx.fragment.app.Fragment;

import routine.RoutineTabsFragment;

/** Day 6 builder, exercises: the muscle lists with the "D6_M2".."D6_M9" keys. */
public class MuscleTabsFragment extends RoutineTabsFragment {

    @Override
    protected int[] slots() {
        return new int[]{1, 2, 3, 4, 5, 6};
    }

    @Override
    protected Fragment createPage(int position) {
        switch (position) {
            case 0: return new ExerciseListFragment2();
            case 1: return new ExerciseListFragment3();
            case 2: return new ExerciseFragment();
            case 3: return new ExerciseListFragment4();
            case 4: return new WorkoutFragment();
            // Position 5, and any position above it, gets ExerciseListFragment5.
            default: return new ExerciseListFragment5();
        }
    }
}
