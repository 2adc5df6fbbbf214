/*
 * Inflates R.layout.fragment_recicler and fills its R.id.reciclador RecyclerView with a
 * WorkoutAdapter built from the fragment's context.
 */
package app.adapter;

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
        View view = inflater.inflate(R.layout.fragment_recicler, container, false);

        RecyclerView rv = view.findViewById(R.id.reciclador);
        // A GridLayoutManager with a span count of 1 places one item per row, like a vertical
        // list.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 1));
        rv.setAdapter(new WorkoutAdapter(getContext()));

        return view;
    }
}
