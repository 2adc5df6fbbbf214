/*
 * Shows a single string resource in a tab. newInstance stores the resource id in the fragment's
 * arguments, and onCreateView reads it back from there. Because the id lives in the arguments, the
 * text survives when the system recreates the fragment.
 */
package supplements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quarenor.resistancebandworkoutformenathome.R;

/**
 * A text tab of a supplement page that has no text fragments of its own: the string resource
 * given to newInstance, in the shared fragment_proteina layout.
 */
public class SupplementTextFragment extends Fragment {
    private static final String ARG_TEXT = "text";

    /**
     * Create instances only through this factory. A fragment built with the no-argument
     * constructor has no arguments, so requireArguments throws in onCreateView.
     */
    public static SupplementTextFragment newInstance(int textRes) {
        SupplementTextFragment fragment = new SupplementTextFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TEXT, textRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_proteina, container, false);
        TextView text = view.findViewById(R.id.Texto);
        text.setText(requireArguments().getInt(ARG_TEXT));
        return view;
    }
}
