/*
 * Builds a two-column grid of 25 fixed exercise entries and, when one is tapped, saves that
 * entry's details to the "spWords" shared preferences and opens WordActivity. onCreateView creates
 * the empty list, wires the RecyclerView and adapter to it, then fills it through loadExercises.
 * onItemClick looks the tapped entry up by adapter position in the same list, so the list order
 * set in loadExercises is also the grid order. Preferences and the list are both set in
 * onCreateView, so a click can only be handled once a view has been created.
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
import app.model2.WordGym;
import menu.ExerciseImages;
import menu.StringConstants;

import java.util.ArrayList;
import java.util.List;

public class ExerciseListFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Built in onCreateView and filled once there. It is the same list handed to the adapter, and
     * onItemClick indexes it by adapter position, so the two must stay in step.
     */
    private List<WordGym> exercises;

    /**
     * Opened in onCreateView on the private "spWords" file. onItemClick writes the selected entry
     * here, so it must be set before any click arrives.
     */
    private SharedPreferences preferences;
    WordListAdapter adapter;

    /**
     * Fragments need a public no-argument constructor because the framework recreates them by
     * reflection. Any setup therefore lives in onCreateView rather than here.
     */
    public ExerciseListFragment() {
    }


    /**
     * Appends 25 WordGym entries in a fixed order, and that order is their position in the grid.
     * It adds to exercises without creating it, so it must run after onCreateView has assigned the
     * list, or the first add throws a NullPointerException. Calling it twice would append a second
     * copy of all 25 entries.
     */
    private void loadExercises() {
        // Each entry takes a constant, two string resources, an image, a description resource and
        // four string keys. The keys follow one pattern: the two digits after "M7_04_" count the
        // entry from 01 to 25, and the trailing number runs from 55 to 79.
        WordGym exercise = new WordGym(StringConstants.exercise02,
                R.string.z02, R.string.musculo_13, ExerciseImages.exerciseImage02,
                R.string.Desc_z02, "M7_04_01_Notas_55",
                "M7_04_01_Reps_55", "M7_04_01_Series_55", "M7_04_01_Peso_55");
        exercises.add(exercise);

        // Every entry in this list passes the same R.string.musculo_13 resource in its third
        // argument. Only the constant, the title and image references and the keys change from one
        // entry to the next.
        WordGym exercise00 = new WordGym(StringConstants.exercise03,
                R.string.z03, R.string.musculo_13, ExerciseImages.exerciseImage03,
                R.string.Desc_z03, "M7_04_02_Notas_56",
                "M7_04_02_Reps_56", "M7_04_02_Series_56", "M7_04_02_Peso_56");
        exercises.add(exercise00);

        WordGym exercise01 = new WordGym(StringConstants.exercise08,
                R.string.z08, R.string.musculo_13, ExerciseImages.exerciseImage08,
                R.string.Desc_z08, "M7_04_03_Notas_57",
                "M7_04_03_Reps_57", "M7_04_03_Series_57", "M7_04_03_Peso_57");
        exercises.add(exercise01);

        WordGym exercise02 = new WordGym(StringConstants.exercise11,
                R.string.z11, R.string.musculo_13, ExerciseImages.exerciseImage11,
                R.string.Desc_z11, "M7_04_04_Notas_58",
                "M7_04_04_Reps_58", "M7_04_04_Series_58", "M7_04_04_Peso_58");
        exercises.add(exercise02);

        WordGym exercise03 = new WordGym(StringConstants.exercise15,
                R.string.z15, R.string.musculo_13, ExerciseImages.exerciseImage15,
                R.string.Desc_z15, "M7_04_05_Notas_59",
                "M7_04_05_Reps_59", "M7_04_05_Series_59", "M7_04_05_Peso_59");
        exercises.add(exercise03);

        WordGym exercise04 = new WordGym(StringConstants.exercise18,
                R.string.z18, R.string.musculo_13, ExerciseImages.exerciseImage18,
                R.string.Desc_z18, "M7_04_06_Notas_60",
                "M7_04_06_Reps_60", "M7_04_06_Series_60", "M7_04_06_Peso_60");
        exercises.add(exercise04);

        WordGym exercise05 = new WordGym(StringConstants.exercise22,
                R.string.z22, R.string.musculo_13, ExerciseImages.exerciseImage22,
                R.string.Desc_z22, "M7_04_07_Notas_61",
                "M7_04_07_Reps_61", "M7_04_07_Series_61", "M7_04_07_Peso_61");
        exercises.add(exercise05);

        WordGym exercise06 = new WordGym(StringConstants.exercise23,
                R.string.z23, R.string.musculo_13, ExerciseImages.exerciseImage23,
                R.string.Desc_z23, "M7_04_08_Notas_62",
                "M7_04_08_Reps_62", "M7_04_08_Series_62", "M7_04_08_Peso_62");
        exercises.add(exercise06);

        WordGym exercise07 = new WordGym(StringConstants.exercise28,
                R.string.z28, R.string.musculo_13, ExerciseImages.exerciseImage28,
                R.string.Desc_z28, "M7_04_09_Notas_63",
                "M7_04_09_Reps_63", "M7_04_09_Series_63", "M7_04_09_Peso_63");
        exercises.add(exercise07);

        WordGym exercise08 = new WordGym(StringConstants.exercise34,
                R.string.z34, R.string.musculo_13, ExerciseImages.exerciseImage34,
                R.string.Desc_z34, "M7_04_10_Notas_64",
                "M7_04_10_Reps_64", "M7_04_10_Series_64", "M7_04_10_Peso_64");
        exercises.add(exercise08);

        WordGym exercise09 = new WordGym(StringConstants.exercise37,
                R.string.z37, R.string.musculo_13, ExerciseImages.exerciseImage37,
                R.string.Desc_z37, "M7_04_11_Notas_65",
                "M7_04_11_Reps_65", "M7_04_11_Series_65", "M7_04_11_Peso_65");
        exercises.add(exercise09);

        // Entry 11 (exercise10) uses "M7_04_12_*_66" keys, since the middle number is the
        // one-based position and the suffix is that position plus 54.
        WordGym exercise10 = new WordGym(StringConstants.exercise40,
                R.string.z40, R.string.musculo_13, ExerciseImages.exerciseImage40,
                R.string.Desc_z40, "M7_04_12_Notas_66",
                "M7_04_12_Reps_66", "M7_04_12_Series_66", "M7_04_12_Peso_66");
        exercises.add(exercise10);

        WordGym exercise11 = new WordGym(StringConstants.exercise49,
                R.string.z49, R.string.musculo_13, ExerciseImages.exerciseImage49,
                R.string.Desc_z49, "M7_04_13_Notas_67",
                "M7_04_13_Reps_67", "M7_04_13_Series_67", "M7_04_13_Peso_67");
        exercises.add(exercise11);

        WordGym exercise12 = new WordGym(StringConstants.exercise50,
                R.string.z50, R.string.musculo_13, ExerciseImages.exerciseImage50,
                R.string.Desc_z50, "M7_04_14_Notas_68",
                "M7_04_14_Reps_68", "M7_04_14_Series_68", "M7_04_14_Peso_68");
        exercises.add(exercise12);

        WordGym exercise13 = new WordGym(StringConstants.exercise54,
                R.string.z54, R.string.musculo_13, ExerciseImages.exerciseImage54,
                R.string.Desc_z54, "M7_04_15_Notas_69",
                "M7_04_15_Reps_69", "M7_04_15_Series_69", "M7_04_15_Peso_69");
        exercises.add(exercise13);

        WordGym exercise14 = new WordGym(StringConstants.exercise55,
                R.string.z55, R.string.musculo_13, ExerciseImages.exerciseImage55,
                R.string.Desc_z55, "M7_04_16_Notas_70",
                "M7_04_16_Reps_70", "M7_04_16_Series_70", "M7_04_16_Peso_70");
        exercises.add(exercise14);

        WordGym exercise15 = new WordGym(StringConstants.exercise56,
                R.string.z56, R.string.musculo_13, ExerciseImages.exerciseImage56,
                R.string.Desc_z56, "M7_04_17_Notas_71",
                "M7_04_17_Reps_71", "M7_04_17_Series_71", "M7_04_17_Peso_71");
        exercises.add(exercise15);

        WordGym exercise16 = new WordGym(StringConstants.exercise59,
                R.string.z59, R.string.musculo_13, ExerciseImages.exerciseImage59,
                R.string.Desc_z59, "M7_04_18_Notas_72",
                "M7_04_18_Reps_72", "M7_04_18_Series_72", "M7_04_18_Peso_72");
        exercises.add(exercise16);

        WordGym exercise17 = new WordGym(StringConstants.exercise75,
                R.string.z75, R.string.musculo_13, ExerciseImages.exerciseImage75,
                R.string.Desc_z75, "M7_04_19_Notas_73",
                "M7_04_19_Reps_73", "M7_04_19_Series_73", "M7_04_19_Peso_73");
        exercises.add(exercise17);

        WordGym exercise18 = new WordGym(StringConstants.exercise80,
                R.string.z80, R.string.musculo_13, ExerciseImages.exerciseImage80,
                R.string.Desc_z80, "M7_04_20_Notas_74",
                "M7_04_20_Reps_74", "M7_04_20_Series_74", "M7_04_20_Peso_74");
        exercises.add(exercise18);

        WordGym exercise19 = new WordGym(StringConstants.exercise88,
                R.string.z88, R.string.musculo_13, ExerciseImages.exerciseImage88,
                R.string.Desc_z88, "M7_04_21_Notas_75",
                "M7_04_21_Reps_75", "M7_04_21_Series_75", "M7_04_21_Peso_75");
        exercises.add(exercise19);

        WordGym exercise20 = new WordGym(StringConstants.exercise89,
                R.string.z89, R.string.musculo_13, ExerciseImages.exerciseImage89,
                R.string.Desc_z89, "M7_04_22_Notas_76",
                "M7_04_22_Reps_76", "M7_04_22_Series_76", "M7_04_22_Peso_76");
        exercises.add(exercise20);

        WordGym exercise21 = new WordGym(StringConstants.exercise91,
                R.string.z91, R.string.musculo_13, ExerciseImages.exerciseImage91,
                R.string.Desc_z91, "M7_04_23_Notas_77",
                "M7_04_23_Reps_77", "M7_04_23_Series_77", "M7_04_23_Peso_77");
        exercises.add(exercise21);

        WordGym exercise22 = new WordGym(StringConstants.exercise101,
                R.string.z101, R.string.musculo_13, ExerciseImages.exerciseImage101,
                R.string.Desc_z101, "M7_04_24_Notas_78",
                "M7_04_24_Reps_78", "M7_04_24_Series_78", "M7_04_24_Peso_78");
        exercises.add(exercise22);

        // The 25th and last entry. With two columns it sits alone in row 13, because 25 items fill
        // 12 full rows and leave one over.
        WordGym exercise23 = new WordGym(StringConstants.exercise105,
                R.string.z105, R.string.musculo_13, ExerciseImages.exerciseImage105,
                R.string.Desc_z105, "M7_04_25_Notas_79",
                "M7_04_25_Reps_79", "M7_04_25_Series_79", "M7_04_25_Peso_79");
        exercises.add(exercise23);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        // Entries written by onItemClick go to this "spWords" file, opened in private mode.
        preferences = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list on every onCreateView, so recreating the view does not duplicate entries left
        // from an earlier view.
        exercises = new ArrayList<>();

        RecyclerView recycler = rootView.findViewById(R.id.recicladort);
        // The adapter gets this same list reference, which loadExercises fills further down.
        adapter = new WordListAdapter(getContext(), exercises);
        // Tells RecyclerView that adapter content changes do not alter its own size, so it can
        // skip some layout passes.
        recycler.setHasFixedSize(true);

        // The fragment itself receives item clicks through the WordListAdapter.OnItemClickListener
        // it implements.
        adapter.setOnItemClickListener(this);

        recycler.setItemAnimator(new DefaultItemAnimator());
        // Two columns; for example, positions 0 and 1 share the first row and position 24 starts
        // row 13.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));

        recycler.setAdapter(adapter);

        // Runs after the list exists and the adapter is attached. Moving it above the assignment
        // of exercises would throw on the first add.
        loadExercises();

        return rootView;
    }

    /**
     * Takes the tapped entry by adapter position, copies nine of its values into preferences and
     * starts WordActivity. position must fall in 0..24, because exercises.get throws for any index
     * outside the list.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Index 0 is the first entry added in loadExercises, index 24 the last.
        WordGym exercise = exercises.get(position);
        int pos = exercise.getMuscleId();
        int wordId = exercise.getTitleId();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        String video = exercise.getVideo();

        String notasm7 = exercise.getNotesKey();
        String repeticionesm7 = exercise.getRepsKey();
        String seriesm7 = exercise.getSeriesKey();
        String pesom7 = exercise.getWeightKey();

        // Every click writes the same nine keys, so only the most recent selection stays in the
        // file. Keys not listed here keep whatever values they already had.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);
        editor.putString("notas", notasm7);
        editor.putString("reps", repeticionesm7);
        editor.putString("series", seriesm7);
        editor.putString("peso", pesom7);
        // commit writes synchronously, unlike apply, so the values are on disk before
        // startActivity runs on the next line.
        editor.commit();

        // The Intent carries no extras, so the selection made here travels only through the
        // "spWords" preferences written above.
        startActivity(new Intent(getContext(), WordActivity.class));
    }
}
