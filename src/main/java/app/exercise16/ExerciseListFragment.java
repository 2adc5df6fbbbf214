/*
 * Fragment whose view is a single-column RecyclerView filled by WorkoutAdapter.
 */
package app.exercise16;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.R;

/**
 * A fragment displaying the list of exercises.
 */
public class ExerciseListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_recicler, container, false);

        RecyclerView list = v.findViewById(R.id.reciclador);
        // A span count of 1 lays out one row per line, like a vertical list.
        list.setLayoutManager(new GridLayoutManager(getContext(),1));
        // WorkoutAdapter casts this context to Activity when it shows ads, so the fragment must be
        // attached to an Activity when the view is created.
        RecyclerView.Adapter adapter = new WorkoutAdapter(getContext());
        list.setAdapter(adapter);


        return v;
    }


}
