/*
 * Supplies the second tip page. It inflates the layout shared by all three tip fragments, leaving
 * attachment to the host, and sets that layout's text view to the second supplement string before
 * returning the view.
 */
package app.supplement3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quarenor.resistancebandworkoutformenathome.R;

public class SupplementTipTwoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_proteina, container, false);

        TextView text = view.findViewById(R.id.Texto);
        text.setText(R.string.suplemento14_2);

        return view;
    }
}
