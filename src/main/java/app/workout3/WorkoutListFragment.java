/*
 * Inflates the recycler layout and shows the WorkoutAdapter contents in a one-column grid.
 */
package app.workout3;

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

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_recicler, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);

        // With a span count of 1, each item fills its own full-width row; a count of 2 would place
        // two items per row.
        int spanCount = 1; // 1 columna

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        recyclerView.setLayoutManager(layoutManager);

        WorkoutAdapter adapter = new WorkoutAdapter(getContext());
        recyclerView.setAdapter(adapter);

        return view;
    }

}
