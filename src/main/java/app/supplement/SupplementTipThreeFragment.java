/*
 * Displays the third supplement tip by inflating the shared fragment_proteina layout and putting
 * the suplemento8_3 string into its Texto view, leaving attachment to the container to the
 * fragment manager.
 */
package app.supplement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quarenor.resistancebandworkoutformenathome.R;

public class SupplementTipThreeFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View view = inflater.inflate(R.layout.fragment_proteina, container, false);


        TextView textView = view.findViewById(R.id.Texto);
        textView.setText(R.string.suplemento8_3);
        return view;
    }

}
