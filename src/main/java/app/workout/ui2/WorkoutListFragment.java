/*
 * Inflates a layout that holds one RecyclerView and attaches a WorkoutAdapter, built from the
 * fragment's context, in a single-column grid.
 */
package app.workout.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.R;

public class WorkoutListFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recicler, container, false);
        RecyclerView circuitRecycler = rootView.findViewById(R.id.reciclador);
        // A span count of 1 places one row per line across the full width.
        circuitRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        WorkoutAdapter adapter = new WorkoutAdapter(getContext());
        circuitRecycler.setAdapter(adapter);

        return rootView;
    }

}
