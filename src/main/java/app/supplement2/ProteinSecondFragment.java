/*
 * Shows the suplemento13_2 text inside the same fragment_proteina layout that ProteinFragment
 * uses.
 */
package app.supplement2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quarenor.resistancebandworkoutformenathome.R;

public class ProteinSecondFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_proteina, container, false);
        TextView text = (view.findViewById(R.id.Texto));
        // The TextView id Texto must exist in fragment_proteina, because the cast result is used
        // without a null check.
        text.setText(R.string.suplemento13_2);

        return view;
    }
}
