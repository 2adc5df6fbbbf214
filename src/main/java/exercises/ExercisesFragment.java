/*
 * Shows a two-column grid of seven fixed exercises and, on a tap, saves the chosen one's details
 * to the "spWords" shared preferences and opens WordActivity. onCreateView creates the preferences
 * handle and an empty list, attaches the adapter and click listener, then fills the list with
 * loadExercises; onItemClick maps the tapped position back to that list. It writes the same nine
 * keys as the band-exercise grid, so whichever grid was tapped last decides what is stored.
 */
package exercises;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.R;

import menu.ExerciseImages;
import menu.StringConstants;

import app.word.list.WordListAdapter;
import app.model2.WordGym;

import java.util.ArrayList;
import java.util.List;

public class ExercisesFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Null until onCreateView runs; onItemClick depends on it.
     */
    private SharedPreferences preferences;
    WordListAdapter adapter;
    /**
     * Shared with the adapter; its index equals the grid position.
     */
    private List<WordGym> exercises;

    /**
     * Appends seven entries. Unlike the band list, each uses a separate Desc_ resource as fifth
     * argument. Keys use the M2_04 prefix with ordinals 01 to 07 and suffixes 55 to 61; those
     * suffixes repeat the band list's first seven, but the differing prefix keeps each key
     * distinct, e.g. M2_04_01_Notas_55 versus M2_02_01_Notas_55.
     */
    private void loadExercises() {
        // Ejercicio 1
        WordGym exercise = new WordGym(
                StringConstants.exercise18,
                R.string.z18,
                R.string.musculo_2,
                ExerciseImages.exerciseImage18,
                R.string.Desc_z18,
                "M2_04_01_Notas_55",
                "M2_04_01_Reps_55",
                "M2_04_01_Series_55",
                "M2_04_01_Peso_55");

        exercises.add(exercise);

        // Ejercicio 2
        exercise = new WordGym(
                StringConstants.exercise34,
                R.string.z34,
                R.string.musculo_2,
                ExerciseImages.exerciseImage34,
                R.string.Desc_z34,
                "M2_04_02_Notas_56",
                "M2_04_02_Reps_56",
                "M2_04_02_Series_56",
                "M2_04_02_Peso_56");

        exercises.add(exercise);

        // Ejercicio 3
        exercise = new WordGym(
                StringConstants.exercise56,
                R.string.z56,
                R.string.musculo_2,
                ExerciseImages.exerciseImage56,
                R.string.Desc_z56,
                "M2_04_03_Notas_57",
                "M2_04_03_Reps_57",
                "M2_04_03_Series_57",
                "M2_04_03_Peso_57");

        exercises.add(exercise);

        // Ejercicio 4
        exercise = new WordGym(
                StringConstants.exercise59,
                R.string.z59,
                R.string.musculo_2,
                ExerciseImages.exerciseImage59,
                R.string.Desc_z59,
                "M2_04_04_Notas_58",
                "M2_04_04_Reps_58",
                "M2_04_04_Series_58",
                "M2_04_04_Peso_58");

        exercises.add(exercise);

        // Ejercicio 5
        exercise = new WordGym(
                StringConstants.exercise86,
                R.string.z86,
                R.string.musculo_2,
                ExerciseImages.exerciseImage86,
                R.string.Desc_z86,
                "M2_04_05_Notas_59",
                "M2_04_05_Reps_59",
                "M2_04_05_Series_59",
                "M2_04_05_Peso_59");

        exercises.add(exercise);

        // Ejercicio 6
        exercise = new WordGym(
                StringConstants.exercise100,
                R.string.z100,
                R.string.musculo_2,
                ExerciseImages.exerciseImage100,
                R.string.Desc_z100,
                "M2_04_06_Notas_60",
                "M2_04_06_Reps_60",
                "M2_04_06_Series_60",
                "M2_04_06_Peso_60");

        exercises.add(exercise);

        // Ejercicio 7
        exercise = new WordGym(
                StringConstants.exercise101,
                R.string.z101,
                R.string.musculo_2,
                ExerciseImages.exerciseImage101,
                R.string.Desc_z101,
                "M2_04_07_Notas_61",
                "M2_04_07_Reps_61",
                "M2_04_07_Series_61",
                "M2_04_07_Peso_61");

        // Seven entries on two columns give four rows, the last with one cell.
        exercises.add(exercise);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ejercicios, viewGroup, false);

        // Same file name and mode as the band grid, so both fragments share one preferences store.
        preferences = getContext().getSharedPreferences("spWords", 0);

        // Recreated on each view creation so the seven entries are not added twice.
        exercises = new ArrayList<WordGym>();

        RecyclerView recyclerView = view.findViewById(R.id.recicladort);
        adapter = new WordListAdapter(getContext(), exercises);

        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(ExercisesFragment.this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        // Fills the list after it has been handed to the adapter; nothing here notifies the
        // adapter of the change.
        this.loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {

        // Valid positions are 0 to 6 in loadExercises order; anything else throws
        // IndexOutOfBoundsException.
        WordGym exercise = exercises.get(position);

        int word = exercise.getTitleId();
        int pos = exercise.getMuscleId();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        String video = exercise.getVideo();
        String notas = exercise.getNotesKey();
        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();

        // Overwrites the nine keys on every tap, so only the most recent selection survives.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // Synchronous commit, so the data is stored before the activity launch below.
        editor.commit();

        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);
    }
}
