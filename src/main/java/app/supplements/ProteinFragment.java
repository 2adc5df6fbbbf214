/*
 * Shows one supplement text by inflating the fragment_proteina layout and setting its Texto view
 * to the suplemento16_1 string resource.
 */
package app.supplements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quarenor.resistancebandworkoutformenathome.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class ProteinFragment extends Fragment {

    public ProteinFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_proteina, container, false);
        // The layout must hold a TextView with id Texto; otherwise findViewById returns null and
        // the setText call below throws.
        TextView textView = view.findViewById(R.id.Texto);
        // Passing a resource id lets the TextView resolve the string for the current locale.
        textView.setText(R.string.suplemento16_1);

        return view;
    }

}
