/*
 * Wires each tool button in the tools layout to a screen. Buttons for standalone activities go
 * through open, which starts the given class with an Intent that carries no extras. The four
 * fragment-based tools go through openHost, which starts ToolHostActivity with the tool number
 * under EXTRA_TOOL; the host then picks its title and pages from that number.
 */
package app.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Tools.ComCorporal.ComCorporalActivity;
import com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.MyRutinaActivity;
import com.quarenor.resistancebandworkoutformenathome.Tools.Timer.TimerInterval.IntervalTimerSetup;
import com.quarenor.resistancebandworkoutformenathome.Tools.Tips.TipsActivity;

/**
 * Tab 4 of MainActivity: one button per tool. Tools that are screens of their own start directly;
 * the fragment-based ones (calculator, diets, supplements, measurements) open in ToolHostActivity.
 */
public class ToolsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tools, container, false);

        // Each value passed here must be one of ToolHostActivity's TOOL_ constants, because the
        // host uses it as an index into its title array.
        view.findViewById(R.id.tool_calculator).setOnClickListener(v -> openHost(ToolHostActivity.TOOL_CALCULATOR));
        view.findViewById(R.id.tool_diets).setOnClickListener(v -> openHost(ToolHostActivity.TOOL_DIETS));
        view.findViewById(R.id.tool_supplements).setOnClickListener(v -> openHost(ToolHostActivity.TOOL_SUPPLEMENTS));
        view.findViewById(R.id.tool_measures).setOnClickListener(v -> openHost(ToolHostActivity.TOOL_MEASUREMENTS));
        view.findViewById(R.id.tool_body).setOnClickListener(v -> open(ComCorporalActivity.class));
        view.findViewById(R.id.tool_timer).setOnClickListener(v -> open(IntervalTimerSetup.class));
        view.findViewById(R.id.tool_tips).setOnClickListener(v -> open(TipsActivity.class));
        view.findViewById(R.id.tool_notebook).setOnClickListener(v -> open(MyRutinaActivity.class));

        return view;
    }

    /**
     * The class is the only information passed; no extras are added.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(getContext(), screen));
    }

    /**
     * The tool number travels as an int extra. If it is missing, the host falls back to the
     * calculator.
     */
    private void openHost(int tool) {
        Intent intent = new Intent(getContext(), ToolHostActivity.class);
        intent.putExtra(ToolHostActivity.EXTRA_TOOL, tool);
        startActivity(intent);
    }
}
