package protein;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quarenor.resistancebandworkoutformenathome.R;

/**
 * Shows one text page. It differs from ProteinFragmentOne only in the string it sets.
 */
public class ProteinFragmentTwo extends Fragment {

    /**
     * Inflates fragment_proteina without attaching it to container and fills its Texto view with
     * suplemento26_2. The layout must contain Texto.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_proteina, container, false);
        TextView tips = view.findViewById(R.id.Texto);
        tips.setText(R.string.suplemento26_2);
        return view;
    }
}
