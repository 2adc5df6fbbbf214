/*
 * Inflates the supplements layout and turns its RecyclerView into one vertical list fed by
 * SupplementAdapter. Nothing is kept in fields, so each new view builds a fresh adapter, and row
 * taps are handled entirely inside that adapter.
 */
package app.tools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.R;

import supplements.SupplementAdapter;

/**
 * The supplements guide: every SupplementItem as a row; SupplementAdapter opens the tapped
 * supplement's page. The adapter gets the activity, since it may show an interstitial over it.
 */
public class SupplementListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supplement_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // requireActivity() throws IllegalStateException when the fragment is not attached;
        // onCreateView runs while it is attached, so the activity is present here.
        recyclerView.setAdapter(new SupplementAdapter(requireActivity()));
        return view;
    }
}
