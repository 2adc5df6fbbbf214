/*
 * Shows one supplement text: it inflates the fragment_proteina layout and puts the suplemento16_2
 * string into its Texto view, the same layout ProteinFragment fills with a different string.
 */
package app.supplements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quarenor.resistancebandworkoutformenathome.R;

public class ProteinAltFragment extends Fragment {

    /**
     * The framework recreates fragments through this public no-argument constructor, so it must
     * stay.
     */
    public ProteinAltFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_proteina, container, false);

        TextView textView = view.findViewById(R.id.Texto);
        textView.setText(R.string.suplemento16_2);

        return view;
    }

}
