/*
 * Shows a two-column grid of eleven fixed resistance-band exercises and, on a tap, saves the
 * chosen exercise's details to the "spWords" shared preferences before opening WordActivity.
 * onCreateView opens the preferences, creates an empty list, wires the adapter and click listener,
 * then fills the list through loadExercises. onItemClick reads back the entry at the tapped
 * position, so the order set in loadExercises is the order positions refer to. Both the
 * preferences handle and the list are created in onCreateView, so clicks rely on the view having
 * been created first.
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

public class BandExercisesFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Opened in onCreateView; onItemClick writes through it, so it stays null until the view
     * exists.
     */
    private SharedPreferences preferences;
    WordListAdapter adapter;
    /**
     * Holds the entries in grid order; the same list object is given to the adapter, and its index
     * is the click position.
     */
    private List<WordGym> exercises;

    /**
     * Appends eleven entries in a fixed order. Each passes one string resource twice, as second
     * and as fifth argument, and all share R.string.musculo_2. The four string keys follow one
     * pattern: M2_02, a two-digit ordinal, a word, then a number running from 55 upward, so entry
     * 1 has suffix 55 and entry 11 has 65, and every key is distinct; following the pattern, a
     * twelfth entry would use ordinal 12 and suffix 66.
     */
    private void loadExercises() {
        // Ejercicio 1
        WordGym exercise = new WordGym(
                StringConstants.resistanceBand02,
                R.string.bandas_02,
                R.string.musculo_2,
                ExerciseImages.resistanceBandImage02,
                R.string.bandas_02,
                "M2_02_01_Notas_55",
                "M2_02_01_Reps_55",
                "M2_02_01_Series_55",
                "M2_02_01_Peso_55");

        exercises.add(exercise);

        // Ejercicio 2
        exercise = new WordGym(
                StringConstants.resistanceBand04,
                R.string.bandas_04,
                R.string.musculo_2,
                ExerciseImages.resistanceBandImage04,
                R.string.bandas_04,
                "M2_02_02_Notas_56",
                "M2_02_02_Reps_56",
                "M2_02_02_Series_56",
                "M2_02_02_Peso_56");

        exercises.add(exercise);

        // Ejercicio 3
        exercise = new WordGym(
                StringConstants.resistanceBand13,
                R.string.bandas_13,
                R.string.musculo_2,
                ExerciseImages.resistanceBandImage13,
                R.string.bandas_13,
                "M2_02_03_Notas_57",
                "M2_02_03_Reps_57",
                "M2_02_03_Series_57",
                "M2_02_03_Peso_57");

        exercises.add(exercise);

        // Ejercicio 4
        exercise = new WordGym(
                StringConstants.resistanceBand16,
                R.string.bandas_16,
                R.string.musculo_2,
                ExerciseImages.resistanceBandImage16,
                R.string.bandas_16,
                "M2_02_04_Notas_58",
                "M2_02_04_Reps_58",
                "M2_02_04_Series_58",
                "M2_02_04_Peso_58");

        exercises.add(exercise);

        // Ejercicio 5
        exercise = new WordGym(
                StringConstants.resistanceBand25,
                R.string.bandas_25,
                R.string.musculo_2,
                ExerciseImages.resistanceBandImage25,
                R.string.bandas_25,
                "M2_02_05_Notas_59",
                "M2_02_05_Reps_59",
                "M2_02_05_Series_59",
                "M2_02_05_Peso_59");

        exercises.add(exercise);

        // Ejercicio 6
        exercise = new WordGym(
                StringConstants.resistanceBand26,
                R.string.bandas_26,
                R.string.musculo_2,
                ExerciseImages.resistanceBandImage26,
                R.string.bandas_26,
                "M2_02_06_Notas_60",
                "M2_02_06_Reps_60",
                "M2_02_06_Series_60",
                "M2_02_06_Peso_60");

        exercises.add(exercise);

        // Ejercicio 7
        exercise = new WordGym(
                StringConstants.resistanceBand27,
                R.string.bandas_27,
                R.string.musculo_2,
                ExerciseImages.resistanceBandImage27,
                R.string.bandas_27,
                "M2_02_07_Notas_61",
                "M2_02_07_Reps_61",
                "M2_02_07_Series_61",
                "M2_02_07_Peso_61");

        exercises.add(exercise);

        // Ejercicio 8
        exercise = new WordGym(
                StringConstants.resistanceBand28,
                R.string.bandas_28,
                R.string.musculo_2,
                ExerciseImages.resistanceBandImage28,
                R.string.bandas_28,
                "M2_02_08_Notas_62",
                "M2_02_08_Reps_62",
                "M2_02_08_Series_62",
                "M2_02_08_Peso_62");

        exercises.add(exercise);

        // Ejercicio 9
        exercise = new WordGym(
                StringConstants.resistanceBand29,
                R.string.bandas_29,
                R.string.musculo_2,
                ExerciseImages.resistanceBandImage29,
                R.string.bandas_29,
                "M2_02_09_Notas_63",
                "M2_02_09_Reps_63",
                "M2_02_09_Series_63",
                "M2_02_09_Peso_63");

        exercises.add(exercise);

        // Ejercicio 10
        exercise = new WordGym(
                StringConstants.resistanceBand30,
                R.string.bandas_30,
                R.string.musculo_2,
                ExerciseImages.resistanceBandImage30,
                R.string.bandas_30,
                "M2_02_10_Notas_64",
                "M2_02_10_Reps_64",
                "M2_02_10_Series_64",
                "M2_02_10_Peso_64");

        exercises.add(exercise);

        // Ejercicio 11
        exercise = new WordGym(
                StringConstants.resistanceBand31,
                R.string.bandas_31,
                R.string.musculo_2,
                ExerciseImages.resistanceBandImage31,
                R.string.bandas_31,
                "M2_02_11_Notas_65",
                "M2_02_11_Reps_65",
                "M2_02_11_Series_65",
                "M2_02_11_Peso_65");

        // Last of eleven; on the two-column grid this gives six rows, the last holding a single
        // cell.
        exercises.add(exercise);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_ejercicios, viewGroup, false);

        // Mode 0 is MODE_PRIVATE, so the file is visible only to this app.
        preferences = getContext().getSharedPreferences("spWords", 0);

        // A fresh list on each view creation, so returning to the fragment rebuilds the eleven
        // entries instead of appending duplicates.
        exercises = new ArrayList<WordGym>();

        RecyclerView recyclerView = view.findViewById(R.id.recicladort);
        adapter = new WordListAdapter(getContext(), exercises);

        // Tells RecyclerView that item changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(BandExercisesFragment.this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is attached and fills the list it was given; no change
        // notification is sent here.
        this.loadExercises();

        return view;
    }

    @Override
    public void onItemClick(View view, int position) {

        // Position indexes the list directly, so it must match the order loadExercises added
        // entries; a position outside 0 to 10 throws IndexOutOfBoundsException.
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

        // Nine values go under fixed keys, replacing whatever the previous tap stored.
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
        // commit writes synchronously, so the values are stored before WordActivity starts.
        editor.commit();

        // The intent carries no extras; the selection reaches the next screen only through the
        // preferences written above.
        Intent i = new Intent(getContext(), WordActivity.class);
        startActivity(i);
    }
}
