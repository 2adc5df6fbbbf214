/*
 * Supplies six slot values and six page fragments to RoutineTabsFragment, mapping each page
 * position to one fixed fragment class.
 */
package day2bands;

import androidx.fragment.app.Fragment;

import app.fendaria.BandRoutineM2Fragment;
import app.fendaria.BandRoutineM3Fragment;
import app.fendaria.Module4ExerciseFragment;
import app.fendaria.Module5ExerciseFragment;
import app.fendaria.Routine6ExerciseFragment;
import app.fendaria.Routine7ExerciseFragment;
import routine.RoutineTabsFragment;

/** Day 2 builder, bands: the muscle lists with the "D2_M2".."D2_M7" keys. */
public class BandTabsFragment extends RoutineTabsFragment {

    @Override
    protected int[] slots() {
        // There are six values, one for each distinct page createPage can return.
        return new int[]{1, 2, 3, 4, 5, 6};
    }

    @Override
    protected Fragment createPage(int position) {
        switch (position) {
            case 0: return new BandRoutineM2Fragment();
            case 1: return new BandRoutineM3Fragment();
            case 2: return new Module4ExerciseFragment();
            case 3: return new Module5ExerciseFragment();
            case 4: return new Routine6ExerciseFragment();
            // default covers position 5 and any other value, so an unexpected position still
            // yields Routine7ExerciseFragment.
            default: return new Routine7ExerciseFragment();
        }
    }
}
