/*
 * Inflates the protein layout and puts the string suplemento2_4 into its text view, using the same
 * layout as the other protein fragments.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quarenor.resistancebandworkoutformenathome.R;

public class ProteinFragmentFour extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_proteina, container, false);
        // Searched within the inflated view, since the fragment's view is not yet part of the
        // activity when this runs.
        TextView text = view.findViewById(R.id.Texto);
        text.setText(R.string.suplemento2_4);
        return view;
    }
}
