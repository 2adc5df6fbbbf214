/*
 * Inflates fragment_proteina without attaching it to the container, because the fragment manager
 * attaches the returned view itself. It then fills the Texto view with one fixed string.
 */
package subvtabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quarenor.resistancebandworkoutformenathome.R;

/**
 * The "benefits" tab of supplement 22's page: string suplemento22_2 in the shared
 * fragment_proteina layout.
 */
public class BenefitsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_proteina, container, false);
        // Texto must exist in fragment_proteina; otherwise findViewById returns null and setText
        // throws.
        TextView text = view.findViewById(R.id.Texto);
        text.setText(R.string.suplemento22_2);
        return view;
    }
}
