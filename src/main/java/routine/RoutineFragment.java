/*
 * Inflates fragment_routine and gives each of its seven day rows a listener that starts that day's
 * builder activity. opens does the binding, so each row id is paired with exactly one activity
 * class.
 */
package routine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quarenor.resistancebandworkoutformenathome.MiRutina.Dia1.MiRutDay1;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.Dia2.MiRutDay2;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.Dia3.MiRutDay3;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.Dia4.MiRutDay4;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.Dia5.MiRutDay5;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.Dia6.MiRutDay6;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.Dia7.MiRutDay7;
import com.quarenor.resistancebandworkoutformenathome.R;

/**
 * My routine (tab 3 and the drawer's "miRutina"): the seven days of the week; a day opens its builder, whose
 * close button then shows the day's list.
 */
public class RoutineFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_routine, container, false);
        // Each row id must exist in fragment_routine, because the result of findViewById is used
        // at once and a missing id fails while the view is being created.
        opens(view, R.id.routineDay1, MiRutDay1.class);
        opens(view, R.id.routineDay2, MiRutDay2.class);
        opens(view, R.id.routineDay3, MiRutDay3.class);
        opens(view, R.id.routineDay4, MiRutDay4.class);
        opens(view, R.id.routineDay5, MiRutDay5.class);
        opens(view, R.id.routineDay6, MiRutDay6.class);
        opens(view, R.id.routineDay7, MiRutDay7.class);
        return view;
    }

    private void opens(View view, int rowId, final Class<?> builder) {
        view.findViewById(rowId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is fetched when the tap happens, not when the listener is made, and
                // the class captured for each row decides which day opens.
                startActivity(new Intent(getContext(), builder));
            }
        });
    }
}
