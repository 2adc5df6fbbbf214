/*
 * Shows the stretching library page and turns each row of fragment_stretching into a launcher for
 * one stretch screen. onCreateView inflates the layout, then hands each row id with its target
 * activity to opens. opens attaches a click listener that starts that activity from the fragment.
 */
package stretching;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Est.M.AllActivityEst;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Est.M.M2ActivityEst;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Est.M.M3ActivityEst;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Est.M.M4ActivityEst;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Est.M.M5ActivityEst;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Est.M.M6ActivityEst;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Est.M.M7ActivityEst;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Est.M.M8ActivityEst;
import com.quarenor.resistancebandworkoutformenathome.Ejercicios.Est.favouriteList.FavouriteListActivity;
import com.quarenor.resistancebandworkoutformenathome.R;

/**
 * Page 1 of HomeTabsFragment: the stretching library. One row per stretch grid (all stretches, then one per
 * muscle group, each titled as its screen is) and a row for the stretches marked in those grids.
 */
public class StretchingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stretching, container, false);

        // Every row id must exist in fragment_stretching, because a null from findViewById throws
        // when the listener is set. The order of these calls does not matter, since each one only
        // attaches a single listener.
        opens(this, view, R.id.stretchAll, AllActivityEst.class);
        opens(this, view, R.id.stretchM2, M2ActivityEst.class);
        opens(this, view, R.id.stretchM3, M3ActivityEst.class);
        opens(this, view, R.id.stretchM4, M4ActivityEst.class);
        opens(this, view, R.id.stretchM5, M5ActivityEst.class);
        opens(this, view, R.id.stretchM6, M6ActivityEst.class);
        opens(this, view, R.id.stretchM7, M7ActivityEst.class);
        opens(this, view, R.id.stretchM8, M8ActivityEst.class);
        opens(this, view, R.id.stretchFavourites, FavouriteListActivity.class);

        return view;
    }

    /** A tap on the row opens the screen; the exercise library's page 0 uses it too. */
    public static void opens(final Fragment page, View view, int rowId, final Class<?> screen) {
        // opens is static, so the page is passed in and captured rather than reached through an
        // outer instance. The intent is built at tap time, using the page's context at that
        // moment.
        view.findViewById(rowId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // screen must be an activity declared in the manifest, or startActivity throws
                // when the row is tapped.
                page.startActivity(new Intent(page.getContext(), screen));
            }
        });
    }
}
