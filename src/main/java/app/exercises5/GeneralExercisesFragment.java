/*
 * Shows a two-column grid of general exercises and opens WordActivity for the one tapped. The flow
 * matches BandExercisesFragment: the grid is built over an empty list, then loadExercises fills it
 * in display order. A tap copies the chosen WordGym's fields into the shared "spWords"
 * preferences, commits them, then starts WordActivity. Both fragments write the same keys, so the
 * most recent tap in either one decides what is stored.
 */
package app.exercises5;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Acts as its own item listener, so the adapter's click callbacks reach onItemClick.
 */
public class GeneralExercisesFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    WordListAdapter adapter;
    /**
     * Rebuilt empty on every onCreateView. onItemClick indexes it by adapter position, so its
     * order must stay the order of the grid.
     */
    private List<WordGym> exercises;
    /**
     * Assigned in onCreateView. onItemClick expects it to be set already.
     */
    private SharedPreferences preferences;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ejercicios, container, false);
        // The same preferences file as BandExercisesFragment, so the two fragments overwrite each
        // other's selection.
        preferences = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list per view creation stops a recreated view from appending a second copy of the
        // twelve entries.
        exercises = new ArrayList<>();


        RecyclerView recyclerView = view.findViewById(R.id.recicladort);
        // The adapter is handed the list before loadExercises has added anything to it.
        adapter = new WordListAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Two columns hold the twelve entries in six rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        loadExercises();

        return view;
    }



    /**
     * Adds twelve entries in a fixed order with no clearing step, so it must run once per fresh
     * list.
     */
    private void loadExercises() {

        // The keys follow a prefix, index and number pattern. The first entry uses M6_04_01 with
        // 55 and the last uses M6_04_12 with 66, so the four keys differ between entries.
        WordGym exercise02 = new WordGym(StringConstants.exercise02,R.string.z02, R.string.musculo_7,ExerciseImages.exerciseImage02,R.string.Desc_z02,"M6_04_01_Notas_55","M6_04_01_Reps_55","M6_04_01_Series_55","M6_04_01_Peso_55");
        exercises.add(exercise02);

        WordGym exercise03 = new WordGym(StringConstants.exercise03,R.string.z03, R.string.musculo_7,ExerciseImages.exerciseImage03,R.string.Desc_z03,"M6_04_02_Notas_56","M6_04_02_Reps_56","M6_04_02_Series_56","M6_04_02_Peso_56");
        exercises.add(exercise03);

        WordGym exercise08 = new WordGym(StringConstants.exercise08,R.string.z08, R.string.musculo_7,ExerciseImages.exerciseImage08,R.string.Desc_z08,"M6_04_03_Notas_57","M6_04_03_Reps_57","M6_04_03_Series_57","M6_04_03_Peso_57");
        exercises.add(exercise08);

        WordGym exercise15 = new WordGym(StringConstants.exercise15,R.string.z15, R.string.musculo_7,ExerciseImages.exerciseImage15,R.string.Desc_z15,"M6_04_04_Notas_58","M6_04_04_Reps_58","M6_04_04_Series_58","M6_04_04_Peso_58");
        exercises.add(exercise15);

        WordGym exercise22 = new WordGym(StringConstants.exercise22,R.string.z22, R.string.musculo_7,ExerciseImages.exerciseImage22,R.string.Desc_z22,"M6_04_05_Notas_59","M6_04_05_Reps_59","M6_04_05_Series_59","M6_04_05_Peso_59");
        exercises.add(exercise22);

        WordGym exercise34 = new WordGym(StringConstants.exercise34,R.string.z34, R.string.musculo_7,ExerciseImages.exerciseImage34,R.string.Desc_z34,"M6_04_06_Notas_60","M6_04_06_Reps_60","M6_04_06_Series_60","M6_04_06_Peso_60");
        exercises.add(exercise34);

        WordGym exercise88 = new WordGym(StringConstants.exercise88,R.string.z88, R.string.musculo_7,ExerciseImages.exerciseImage88,R.string.Desc_z88,"M6_04_07_Notas_61","M6_04_07_Reps_61","M6_04_07_Series_61","M6_04_07_Peso_61");
        exercises.add(exercise88);

        WordGym exercise89 = new WordGym(StringConstants.exercise89,R.string.z89, R.string.musculo_7,ExerciseImages.exerciseImage89,R.string.Desc_z89,"M6_04_08_Notas_62","M6_04_08_Reps_62","M6_04_08_Series_62","M6_04_08_Peso_62");
        exercises.add(exercise89);

        WordGym exercise91 = new WordGym(StringConstants.exercise91,R.string.z91, R.string.musculo_7,ExerciseImages.exerciseImage91,R.string.Desc_z91,"M6_04_09_Notas_63","M6_04_09_Reps_63","M6_04_09_Series_63","M6_04_09_Peso_63");
        exercises.add(exercise91);

        WordGym exercise93 = new WordGym(StringConstants.exercise93,R.string.z93, R.string.musculo_7,ExerciseImages.exerciseImage93,R.string.Desc_z93,"M6_04_10_Notas_64","M6_04_10_Reps_64","M6_04_10_Series_64","M6_04_10_Peso_64");
        exercises.add(exercise93);

        WordGym exercise101 = new WordGym(StringConstants.exercise101,R.string.z101, R.string.musculo_7,ExerciseImages.exerciseImage101,R.string.Desc_z101,"M6_04_11_Notas_65","M6_04_11_Reps_65","M6_04_11_Series_65","M6_04_11_Peso_65");
        exercises.add(exercise101);

        WordGym exercise105 = new WordGym(StringConstants.exercise105,R.string.z105, R.string.musculo_7,ExerciseImages.exerciseImage105,R.string.Desc_z105,"M6_04_12_Notas_66","M6_04_12_Reps_66","M6_04_12_Series_66","M6_04_12_Peso_66");
        exercises.add(exercise105);


    }




    /**
     * Reads the tapped entry's nine fields and saves them under fixed keys. For example, position
     * 0 picks exercise02, the first entry added.
     */
    @Override
    public void onItemClick(View v, int position) {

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

        // The selected exercise is handed to WordActivity through shared preferences
        final SharedPreferences.Editor edtr = preferences.edit();

        // These key names match BandExercisesFragment's, and every tap rewrites all nine, so only
        // the latest pick remains.
        edtr.putInt("word", word);
        edtr.putInt("pos", pos);
        edtr.putString("gif", gif);
        edtr.putInt("texto", texto);
        edtr.putString("video", video);
        edtr.putString("notas", notas);
        edtr.putString("reps", reps);
        edtr.putString("series", series);
        edtr.putString("peso", peso);
        // commit stores the values synchronously, so they are written before WordActivity is
        // started.
        edtr.commit();

        // The Intent has no extras. WordActivity learns the selection only through the stored
        // preferences.
        startActivity(new Intent(getContext(), WordActivity.class));




    }

}
