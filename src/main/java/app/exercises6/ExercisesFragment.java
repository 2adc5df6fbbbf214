/*
 * Shows a two-column grid of sixteen resistance band exercises and, when one is tapped, stores its
 * details in the private "spWords" SharedPreferences file before opening WordActivity.
 * onCreateView creates the preferences handle, the empty exercises list and the adapter built over
 * it, then fills that list through loadExercises. onItemClick looks the tapped exercise up by its
 * list position, so the order of loadExercises is the order clicks resolve against. Each tap
 * overwrites the same fixed keys, so the file only ever holds the latest selection.
 */
package app.exercises6;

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

import app.word.list.WordListAdapter;
import menu.ExerciseImages;
import menu.StringConstants;
import app.model2.WordGym;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the adapter as the click listener, so taps on grid cells arrive in
 * onItemClick with the adapter position.
 */
public class ExercisesFragment extends Fragment implements WordListAdapter.OnItemClickListener{
    WordListAdapter adapter;
    /**
     * Backs both the grid and the click lookup; it is rebuilt as a new empty list on every
     * onCreateView, so entries from an earlier view are not carried over.
     */
    private List<WordGym> exercises;
    /**
     * Assigned in onCreateView, so onItemClick depends on the view having been created first.
     */
    private SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false for attachToParent leaves attaching the returned view to the fragment
        // machinery.
        View view = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        // SharedPreferences
        preferences = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Ejercicios
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.recicladort);
        // The adapter receives the list while it is still empty; the exercises are added
        // afterwards by loadExercises.
        adapter = new WordListAdapter(getActivity(), exercises);
        recyclerView.setHasFixedSize(true);

        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The span count of 2 lays the sixteen exercises out as eight rows of two cells.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);


        // Runs after the adapter and layout manager are set, filling the list that the click
        // handler later indexes.
        loadExercises();

        return view;
    }

    private void loadExercises() {

        exercises.add(new WordGym(StringConstants.resistanceBand07, R.string.bandas_07, R.string.musculo_8, ExerciseImages.resistanceBandImage07, R.string.bandas_07, "M7_02_04_Notas_58", "M7_02_04_Reps_58", "M7_02_04_Series_58", "M7_02_04_Peso_58"));
        exercises.add(new WordGym(StringConstants.resistanceBand08, R.string.bandas_08, R.string.musculo_8, ExerciseImages.resistanceBandImage08, R.string.bandas_08, "M7_02_05_Notas_59", "M7_02_05_Reps_59", "M7_02_05_Series_59", "M7_02_05_Peso_59"));
        exercises.add(new WordGym(StringConstants.resistanceBand12, R.string.bandas_12, R.string.musculo_8, ExerciseImages.resistanceBandImage12, R.string.bandas_12, "M7_02_07_Notas_61", "M7_02_07_Reps_61", "M7_02_07_Series_61", "M7_02_07_Peso_61"));
        exercises.add(new WordGym(StringConstants.resistanceBand13, R.string.bandas_13, R.string.musculo_8, ExerciseImages.resistanceBandImage13, R.string.bandas_13, "M7_02_08_Notas_62", "M7_02_08_Reps_62", "M7_02_08_Series_62", "M7_02_08_Peso_62"));
        exercises.add(new WordGym(StringConstants.resistanceBand14, R.string.bandas_14, R.string.musculo_8, ExerciseImages.resistanceBandImage14, R.string.bandas_14, "M7_02_09_Notas_63", "M7_02_09_Reps_63", "M7_02_09_Series_63", "M7_02_09_Peso_63"));
        exercises.add(new WordGym(StringConstants.resistanceBand28, R.string.bandas_28, R.string.musculo_8, ExerciseImages.resistanceBandImage28, R.string.bandas_28, "M7_02_19_Notas_73", "M7_02_19_Reps_73", "M7_02_19_Series_73", "M7_02_19_Peso_73"));
        exercises.add(new WordGym(StringConstants.resistanceBand31, R.string.bandas_31, R.string.musculo_8, ExerciseImages.resistanceBandImage31, R.string.bandas_31, "M7_02_22_Notas_76", "M7_02_22_Reps_76", "M7_02_22_Series_76", "M7_02_22_Peso_76"));

        // List positions 7 to 15 start here, so tapping the eighth grid cell selects this entry.
        exercises.add(new WordGym(StringConstants.resistanceBand02, R.string.bandas_02, R.string.musculo_9, ExerciseImages.resistanceBandImage02, R.string.bandas_02, "M7_02_01_Notas_55", "M7_02_01_Reps_55", "M7_02_01_Series_55", "M7_02_01_Peso_55"));
        exercises.add(new WordGym(StringConstants.resistanceBand03, R.string.bandas_03, R.string.musculo_9, ExerciseImages.resistanceBandImage03, R.string.bandas_03, "M7_02_02_Notas_56", "M7_02_02_Reps_56", "M7_02_02_Series_56", "M7_02_02_Peso_56"));
        exercises.add(new WordGym(StringConstants.resistanceBand04, R.string.bandas_04, R.string.musculo_9, ExerciseImages.resistanceBandImage04, R.string.bandas_04, "M7_02_03_Notas_57", "M7_02_03_Reps_57", "M7_02_03_Series_57", "M7_02_03_Peso_57"));
        exercises.add(new WordGym(StringConstants.resistanceBand16, R.string.bandas_16, R.string.musculo_9, ExerciseImages.resistanceBandImage16, R.string.bandas_16, "M7_02_10_Notas_64", "M7_02_10_Reps_64", "M7_02_10_Series_64", "M7_02_10_Peso_64"));
        exercises.add(new WordGym(StringConstants.resistanceBand20, R.string.bandas_20, R.string.musculo_9, ExerciseImages.resistanceBandImage20, R.string.bandas_20, "M7_02_13_Notas_67", "M7_02_13_Reps_67", "M7_02_13_Series_67", "M7_02_13_Peso_67"));
        exercises.add(new WordGym(StringConstants.resistanceBand21, R.string.bandas_21, R.string.musculo_9, ExerciseImages.resistanceBandImage21, R.string.bandas_21, "M7_02_14_Notas_68", "M7_02_14_Reps_68", "M7_02_14_Series_68", "M7_02_14_Peso_68"));
        exercises.add(new WordGym(StringConstants.resistanceBand22, R.string.bandas_22, R.string.musculo_9, ExerciseImages.resistanceBandImage22, R.string.bandas_22, "M7_02_15_Notas_69", "M7_02_15_Reps_69", "M7_02_15_Series_69", "M7_02_15_Peso_69"));
        exercises.add(new WordGym(StringConstants.resistanceBand25, R.string.bandas_25, R.string.musculo_9, ExerciseImages.resistanceBandImage25, R.string.bandas_25, "M7_02_16_Notas_70", "M7_02_16_Reps_70", "M7_02_16_Series_70", "M7_02_16_Peso_70"));
        exercises.add(new WordGym(StringConstants.resistanceBand26, R.string.bandas_26, R.string.musculo_9, ExerciseImages.resistanceBandImage26, R.string.bandas_26, "M7_02_17_Notas_71", "M7_02_17_Reps_71", "M7_02_17_Series_71", "M7_02_17_Peso_71"));


    }

    @Override
    public void onItemClick(View v, int pos) {
        // The position comes straight from the adapter, so it must index this same list; for
        // example position 0 resolves to the resistanceBand07 entry added first.
        WordGym exercise = exercises.get(pos);
        int word = exercise.getTitleId();
        int pos1 = exercise.getMuscleId();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        String video = exercise.getVideo();


        String notas = exercise.getNotesKey();
        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();

        // All nine values go into one editor so that they are written together by a single commit.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("word", word);
        editor.putInt("pos", pos1);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);

        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // commit writes synchronously and returns only after the write, so the values are already
        // saved when the next line starts WordActivity.
        editor.commit();
        // No extras are put on the Intent; the selected exercise is passed only through the
        // preferences written above.
        startActivity(new Intent(getActivity(), WordActivity.class));

    }
}
