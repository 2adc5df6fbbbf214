/*
 * Shows the workout catalog as a single-column list: onCreateView inflates the fragment layout,
 * finds its RecyclerView, gives it a one-span grid layout and attaches an ExerciseAdapter built
 * from the fragment's context.
 */
package app.workout.catalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.R;

public class WorkoutListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns this view and the framework adds it
        // to container.
        View view = inflater.inflate(R.layout.fragment_recicler, container, false);

        // Initialize the RecyclerView
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);

        // Set the adapter
        ExerciseAdapter adapter = new ExerciseAdapter(getContext());
        recyclerView.setAdapter(adapter);

        return view;
    }


}
