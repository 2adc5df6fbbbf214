/*
 * Gives RoutineTabsFragment five slot numbers, 2 through 6, and builds one page per tab position.
 */
package app.exercise11;

import androidx.fragment.app.Fragment;

import routine.RoutineTabsFragment;

/** Day 7 builder, bands: the muscle lists with the "D7_M3".."D7_M7" keys. */
public class TabsFragment extends RoutineTabsFragment {

    @Override
    protected int[] slots() {
        return new int[]{2, 3, 4, 5, 6};
    }

    @Override
    protected Fragment createPage(int position) {
        // Positions 0 to 3 map to Module3 through Module6ExerciseFragment. Position 4, and any
        // other value, falls to the default case and gets ExerciseListFragment.
        switch (position) {
            case 0: return new Module3ExerciseFragment();
            case 1: return new Module4ExerciseFragment();
            case 2: return new Module5ExerciseFragment();
            case 3: return new Module6ExerciseFragment();
            default: return new ExerciseListFragment();
        }
    }
}
