/*
 * Supplies the third tip page. It inflates the same layout as the other two tip fragments, without
 * attaching it to the container, and sets its single text view to the third supplement string
 * before returning it.
 */
package app.supplement3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quarenor.resistancebandworkoutformenathome.R;

public class SupplementTipThreeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_proteina, container, false);

        TextView text = view.findViewById(R.id.Texto);
        text.setText(R.string.suplemento14_3);

        return view;
    }
}
