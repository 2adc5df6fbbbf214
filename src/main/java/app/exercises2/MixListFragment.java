/*
 * Shows the mix routines as a one-column list. It inflates a shared RecyclerView layout and gives
 * it a WorkoutModeAdapter in mix mode, which supplies the rows and handles taps.
 */
package app.exercises2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.R;

/**
 * The Workouts family's mix tab: the 18 routines in a single-column grid, as in ExerciseListFragment.
 */
public class MixListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_recicler, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // A span count of 1 lays out one card per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The adapter keeps this context to read preferences and to open dialogs and activities.
        recyclerView.setAdapter(new WorkoutModeAdapter(getContext(), WorkoutModeAdapter.MODE_MIX));
        return view;
    }
}
