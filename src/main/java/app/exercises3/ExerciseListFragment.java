/*
 * Shows four fixed resistance-band exercises in a two-column grid and opens WordActivity when one
 * is tapped. onCreateView wires the list, adapter and click listener, then loadExercises appends
 * the entries to that same list. onItemClick looks up the tapped entry by its grid position and
 * saves its ids and key strings to shared preferences before starting the activity.
 */
package app.exercises3;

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
import app.model2.WordGym;

import menu.ExerciseImages;
import menu.StringConstants;

import java.util.ArrayList;
import java.util.List;

public class ExerciseListFragment extends Fragment
        implements WordListAdapter.OnItemClickListener {

    WordListAdapter adapter;
    /**
     * Grid positions match indexes in this list, so its order decides which entry a tap selects.
     */
    private List<WordGym> exercises;
    private SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicios, container, false);
        // Opens the app-private "spWords" preferences file that onItemClick writes into.
        preferences = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();
        RecyclerView recyclerView = view.findViewById(R.id.recicladort);
        adapter = new WordListAdapter(this.getContext(), exercises); //Local DataSet
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns, so the four entries fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is attached and appends four entries to the list the adapter was
        // built with.
        loadExercises();
        return (view);
    }

    private void loadExercises() {
        // Each entry gets its own four key strings, distinct from every other entry's, and
        // onItemClick later saves them as the notes, reps, series and weight keys.
        WordGym e = new WordGym(StringConstants.band04, R.string.bandas_04, R.string.musculo_6, ExerciseImages.resistanceBandImage04, R.string.bandas_04, "M5_02_01_Notas_55", "M5_02_01_Reps_55", "M5_02_01_Series_55", "M5_02_01_Peso_55");
        exercises.add(e);

        WordGym e2 = new WordGym(StringConstants.band28, R.string.bandas_28, R.string.musculo_6, ExerciseImages.resistanceBandImage28, R.string.bandas_28, "M5_02_02_Notas_56", "M5_02_02_Reps_56", "M5_02_02_Series_56", "M5_02_02_Peso_56");
        exercises.add(e2);

        WordGym e3 = new WordGym(StringConstants.band29, R.string.bandas_29, R.string.musculo_6, ExerciseImages.resistanceBandImage29, R.string.bandas_29, "M5_02_03_Notas_57", "M5_02_03_Reps_57", "M5_02_03_Series_57", "M5_02_03_Peso_57");
        exercises.add(e3);

        WordGym e4 = new WordGym(StringConstants.band31, R.string.bandas_31, R.string.musculo_6, ExerciseImages.resistanceBandImage31, R.string.bandas_31, "M5_02_04_Notas_58", "M5_02_04_Reps_58", "M5_02_04_Series_58", "M5_02_04_Peso_58");
        exercises.add(e4);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter and indexes this list directly; one outside 0 to 3
        // makes get throw.
        WordGym exercise = exercises.get(position);
        int wordId = exercise.getTitleId();
        int pos = exercise.getMuscleId();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        String video = exercise.getVideo();

        String notas = exercise.getNotesKey();
        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();

        // All nine values go into one editor, so they are saved together in a single commit.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);

        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);

        // commit blocks until the values are written, so they are saved before the activity
        // starts.
        editor.commit();
        startActivity(new Intent(getContext(), WordActivity.class));
    }
}
