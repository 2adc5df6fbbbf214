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
 * A Fragment that shows the workout list in a single-column grid.
 */
public class ExerciseListFragment extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recicler, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // A span count of 1 lays the rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        // The adapter casts its context to Activity, so getContext() has to supply an Activity.
        RecyclerView.Adapter adapter =  new ExerciseAdapter(getContext());
        recyclerView.setAdapter(adapter);
        return view;
    }
}
