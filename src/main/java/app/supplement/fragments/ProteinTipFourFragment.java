/*
 * A fragment page that inflates the shared protein layout and fills its single text view with the
 * suplemento4_4 string.
 */
package app.supplement.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quarenor.resistancebandworkoutformenathome.R;

public class ProteinTipFourFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_proteina, container, false);

        TextView mTextoRutina = rootView.findViewById(R.id.Texto);
        mTextoRutina.setText(R.string.suplemento4_4);


        return rootView;
    }

}
