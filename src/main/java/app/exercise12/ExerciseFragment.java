/*
 * Shows a fixed catalogue of 13 WordGym entries in a two-column grid and opens WordActivity when
 * one is tapped. onCreateView opens the "spWords" preferences file, wires an empty list into a new
 * WordListAdapter, and then fills that list through loadExercises. On a tap, onItemClick copies
 * the chosen entry's ids and key strings into "spWords" under fixed keys and starts WordActivity.
 * The Intent carries no extras, so the selection travels only through the preferences file.
 */
package app.exercise12;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.R;

import menu.ExerciseImages;
import menu.StringConstants;

import java.util.ArrayList;
import java.util.List;

import app.word.list.WordListAdapter;

import app.model2.WordGym;

public class ExerciseFragment extends Fragment implements WordListAdapter.OnItemClickListener {
    WordListAdapter adapter;
    private SharedPreferences preferences;
    /**
     * Filled by loadExercises and read by index in onItemClick. The list's order is the grid
     * position mapping.
     */
    private List<WordGym> exercises;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        // Calls getContext() without a null check, which relies on the fragment being attached
        // while its view is created; "spWords" is the same file onItemClick writes to.
        preferences = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list is made on every view creation, so a recreated view does not keep entries
        // from the previous one.
        exercises = new ArrayList<>();

        //RecyclerView view
        RecyclerView recyclerView = view.findViewById(R.id.recicladort);
        // The adapter gets this list object while it is still empty; loadExercises adds to it
        // later, with no notify call in between.
        adapter = new WordListAdapter(getContext(), exercises);

        // Declares that changes to the adapter's contents do not change the RecyclerView's own
        // size, so it can skip a relayout of itself when items change.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns, so the 13 entries fill seven rows with a single cell in the last row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        // Runs after setAdapter, so the entries are added to a list the adapter already holds.
        loadExercises();

        return view;
    }

    /**
     * Builds 13 entries in a fixed order, and that order is the position later passed to
     * onItemClick. Every entry uses R.string.musculo_12 and the same bandas_NN id in both its
     * second and fifth arguments. Its four key strings follow the pattern
     * M3_02_<index>_<field>_<54 + index>, so index 01 gives "M3_02_01_Notas_55" and index 13 gives
     * "M3_02_13_Notas_67". Adding an entry means keeping both its index and its trailing number in
     * step with this pattern.
     */
    private void loadExercises() {

        // Notas de los M3_02 => 55->67

        // M3_02_01 => 55
        WordGym exercise01 = new WordGym(StringConstants.resistanceBand01, R.string.bandas_01, R.string.musculo_12, ExerciseImages.resistanceBandImage01, R.string.bandas_01, "M3_02_01_Notas_55", "M3_02_01_Reps_55", "M3_02_01_Series_55", "M3_02_01_Peso_55");
        exercises.add(exercise01);

        // M3_02_02 => 56
        WordGym exercise02 = new WordGym(StringConstants.resistanceBand05, R.string.bandas_05, R.string.musculo_12, ExerciseImages.resistanceBandImage05, R.string.bandas_05, "M3_02_02_Notas_56", "M3_02_02_Reps_56", "M3_02_02_Series_56", "M3_02_02_Peso_56");
        exercises.add(exercise02);

        // M3_02_03 => 57
        WordGym exercise03 = new WordGym(StringConstants.resistanceBand06, R.string.bandas_06, R.string.musculo_12, ExerciseImages.resistanceBandImage06, R.string.bandas_06, "M3_02_03_Notas_57", "M3_02_03_Reps_57", "M3_02_03_Series_57", "M3_02_03_Peso_57");
        exercises.add(exercise03);

        // M3_02_04 => 58
        WordGym exercise04 = new WordGym(StringConstants.resistanceBand09, R.string.bandas_09, R.string.musculo_12, ExerciseImages.resistanceBandImage09, R.string.bandas_09, "M3_02_04_Notas_58", "M3_02_04_Reps_58", "M3_02_04_Series_58", "M3_02_04_Peso_58");
        exercises.add(exercise04);

        // M3_02_05 => 59
        WordGym exercise05 = new WordGym(StringConstants.resistanceBand10, R.string.bandas_10, R.string.musculo_12, ExerciseImages.resistanceBandImage10, R.string.bandas_10, "M3_02_05_Notas_59", "M3_02_05_Reps_59", "M3_02_05_Series_59", "M3_02_05_Peso_59");
        exercises.add(exercise05);

        // M3_02_06 => 60
        WordGym exercise06 = new WordGym(StringConstants.resistanceBand15, R.string.bandas_15, R.string.musculo_12, ExerciseImages.resistanceBandImage15, R.string.bandas_15, "M3_02_06_Notas_60", "M3_02_06_Reps_60", "M3_02_06_Series_60", "M3_02_06_Peso_60");
        exercises.add(exercise06);

        // M3_02_07 => 61
        WordGym exercise07 = new WordGym(StringConstants.resistanceBand18, R.string.bandas_18, R.string.musculo_12, ExerciseImages.resistanceBandImage18, R.string.bandas_18, "M3_02_07_Notas_61", "M3_02_07_Reps_61", "M3_02_07_Series_61", "M3_02_07_Peso_61");
        exercises.add(exercise07);

        // M3_02_08 => 62
        WordGym exercise08 = new WordGym(StringConstants.resistanceBand23, R.string.bandas_23, R.string.musculo_12, ExerciseImages.resistanceBandImage23, R.string.bandas_23, "M3_02_08_Notas_62", "M3_02_08_Reps_62", "M3_02_08_Series_62", "M3_02_08_Peso_62");
        exercises.add(exercise08);

        // M3_02_09 => 63
        WordGym exercise09 = new WordGym(StringConstants.resistanceBand24, R.string.bandas_24, R.string.musculo_12, ExerciseImages.resistanceBandImage24, R.string.bandas_24, "M3_02_09_Notas_63", "M3_02_09_Reps_63", "M3_02_09_Series_63", "M3_02_09_Peso_63");
        exercises.add(exercise09);

        // M3_02_10 => 64
        WordGym exercise10 = new WordGym(StringConstants.resistanceBand27, R.string.bandas_27, R.string.musculo_12, ExerciseImages.resistanceBandImage27, R.string.bandas_27, "M3_02_10_Notas_64", "M3_02_10_Reps_64", "M3_02_10_Series_64", "M3_02_10_Peso_64");
        exercises.add(exercise10);

        // M3_02_11 => 65
        WordGym exercise11 = new WordGym(StringConstants.resistanceBand28, R.string.bandas_28, R.string.musculo_12, ExerciseImages.resistanceBandImage28, R.string.bandas_28, "M3_02_11_Notas_65", "M3_02_11_Reps_65", "M3_02_11_Series_65", "M3_02_11_Peso_65");
        exercises.add(exercise11);

        // M3_02_12 => 66
        WordGym exercise12 = new WordGym(StringConstants.resistanceBand30, R.string.bandas_30, R.string.musculo_12, ExerciseImages.resistanceBandImage30, R.string.bandas_30, "M3_02_12_Notas_66", "M3_02_12_Reps_66", "M3_02_12_Series_66", "M3_02_12_Peso_66");
        exercises.add(exercise12);

        // M3_02_13 => 67
        WordGym exercise13 = new WordGym(StringConstants.resistanceBand32, R.string.bandas_32, R.string.musculo_12, ExerciseImages.resistanceBandImage32, R.string.bandas_32, "M3_02_13_Notas_67", "M3_02_13_Reps_67", "M3_02_13_Series_67", "M3_02_13_Peso_67");
        exercises.add(exercise13);
    }

    /**
     * Indexes exercises directly with the adapter's position, so the two must list the same items
     * in the same order; a position outside 0 to 12 throws IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(View view, int position) {

        // Seleccion de un elemento del listado, llevarme la informacion seleccionada a la pestaña.
        WordGym selectedExercise = exercises.get(position);

        int word = selectedExercise.getTitleId();
        int pos = selectedExercise.getMuscleId();

        String gif = selectedExercise.getGif();

        int texto = selectedExercise.getTextId();

        String video = selectedExercise.getVideo();
        String notas = selectedExercise.getNotesKey();
        String reps = selectedExercise.getRepsKey();
        String series = selectedExercise.getSeriesKey();
        String peso = selectedExercise.getWeightKey();

        // Each tap overwrites the same nine keys, so only the most recent selection is kept.
        SharedPreferences.Editor editor = preferences.edit();
        // Poblacion del SharedPreferences
        editor.putInt("word", word);
        // The key "pos" receives the muscle id from getMuscleId, not the list position.
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // commit writes synchronously and returns only after the write, so the values are stored
        // before the next activity starts; its boolean success result is not checked.
        editor.commit();

        // Llevarse la informacion a traves de un Intent
        Intent intent = new Intent(getContext(), WordActivity.class);
        // The Intent has no extras; the started activity gets the selection only from "spWords".
        startActivity(intent);
    }
}
