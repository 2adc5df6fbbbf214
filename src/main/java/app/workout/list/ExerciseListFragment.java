/*
 * Inflates a layout holding a RecyclerView, lays its rows out in a single-column grid, and
 * attaches a WorkoutAdapter built from the fragment's context. Rows, counts and taps are left to
 * that adapter.
 */
package app.workout.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.R;

public class ExerciseListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recicler, container, false);

        RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);
        // A span count of 1 makes the grid behave like a vertical list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.Adapter adapter = new WorkoutAdapter(getContext());
        recyclerView.setAdapter(adapter);

        return rootView;
    }
}
