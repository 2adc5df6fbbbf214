/*
 * Fills one vertical list when the view is created: a header and five family rows, then a second
 * header and seven muscle rows built in a loop. Every row comes from addRow, which shows a title
 * and an optional image. On tap, a row starts an activity named by a full class-name string made
 * from the Q prefix.
 */
package app.workout7;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quarenor.resistancebandworkoutformenathome.R;

/**
 * Workout catalogue, the second page of WorkoutTabsFragment: one row per workout family (Workouts,
 * HIIT, Tabata, Effective, Full body), then the seven muscle groups. A row opens the screen whose
 * class name it holds.
 */
public class WorkoutCatalogueFragment extends Fragment {

    /**
     * Package prefix for every target; each row's activity name is Q followed by the rest of the
     * class name.
     */
    private static final String Q = "com.quarenor.resistancebandworkoutformenathome.Rut.";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_workouts_catalogue, container, false);
        LinearLayout list = v.findViewById(R.id.catalogueList);

        addHeader(inflater, list, R.string.workouts);
        addRow(inflater, list, getString(R.string.workouts), R.drawable.bandas_01, Q + "Workouts.Work.WokoutsActTabs");
        addRow(inflater, list, getString(R.string.HIIT), R.drawable.bandas_02, Q + "Workouts.Hiit.HiitActTabs");
        addRow(inflater, list, getString(R.string.catalogue_tabata), R.drawable.bandas_03, Q + "Workouts.Quarotia.QuarotiaActTabs");

        addRow(inflater, list, getString(R.string.catalogue_effective), R.drawable.efective_01, Q + "EfectWork.EfectWorkAct");
        addRow(inflater, list, getString(R.string.Full_Body), R.drawable.bandas_04, Q + "FullWorkout.FullWorkoutAct");

        addHeader(inflater, list, R.string.catalogue_by_muscle);
        // Each group's row shows the title its own screen (M1Act..M7Act) sets.
        int[] groupTitles = {R.string.musculo_1, R.string.musculo_2, R.string.musculo_12, R.string.musculo_5,
                R.string.musculo_6, R.string.musculo_7, R.string.musculo_13};
        // The loop index i runs from 1 to 7 and indexes groupTitles at i - 1. For i = 3 the title
        // is musculo_12 and the target ends in PorMusculo.M3.M3Act.
        for (int i = 1; i <= 7; i++) {
            // Passing 0 as the image makes addRow hide the image view on the muscle rows.
            addRow(inflater, list, getString(groupTitles[i - 1]), 0, Q + "PorMusculo.M" + i + ".M" + i + "Act");
        }
        return v;
    }

    private void addHeader(LayoutInflater inflater, LinearLayout list, int titleRes) {
        TextView header = (TextView) inflater.inflate(R.layout.list_header_catalogue, list, false);
        header.setText(titleRes);
        list.addView(header);
    }

    private void addRow(LayoutInflater inflater, LinearLayout list, String title, int imageRes, final String activityClass) {
        View row = inflater.inflate(R.layout.list_item_work, list, false);
        // Overrides the inflated row's sizes so each row spans the list's full width and wraps its
        // height.
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((TextView) row.findViewById(R.id.name)).setText(title);
        ImageView image = row.findViewById(R.id.image);
        // 0 marks a row with no image. The view is set to GONE, so it also takes up no space.
        if (imageRes != 0) {
            image.setImageResource(imageRes);
        } else {
            image.setVisibility(View.GONE);
        }
        // The family screens are built by their own parts; opening them by class name keeps the
        // catalogue independent of whether each family is in the build yet.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setClassName looks up the name in this app's package. If no such activity is
                // declared, startActivity throws ActivityNotFoundException when the row is tapped.
                startActivity(new Intent().setClassName(requireContext(), activityClass));
            }
        });
        list.addView(row);
    }
}
