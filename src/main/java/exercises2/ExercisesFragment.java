/*
 * Shows a fixed catalog of exercises in a two-column grid and, when one is tapped, saves that
 * exercise's details to the "spWords" preferences file before opening WordActivity. onCreateView
 * inflates the layout, opens the preferences, creates an empty list, gives that same list object
 * to WordListAdapter, sets up the RecyclerView and only then fills the list with loadExercises.
 * onItemClick uses the adapter position as an index into the list and writes nine values under
 * fixed keys. The Intent that follows carries no extras, so the tapped exercise's details travel
 * only through those preference keys.
 */
package exercises2;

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

import app.word.list.WordListAdapter;

import app.model2.WordGym;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing the adapter's click interface lets the fragment pass itself as the listener, so
 * taps on grid cells come back to onItemClick.
 */
public class ExercisesFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Assigned in onCreateView and used only by onItemClick to store the selected exercise.
     */
    private SharedPreferences preferences;
    /**
     * Holds a reference to the same list as the exercises field, so what the grid shows always
     * matches what onItemClick indexes.
     */
    WordListAdapter adapter;
    /**
     * Order of insertion in loadExercises is the grid order, and the adapter's click positions
     * index directly into this list.
     */
    private List<WordGym> exercises;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        // MODE_PRIVATE keeps the file readable only by this app; getActivity() is available here
        // because onCreateView runs while the fragment is attached.
        preferences =getActivity().getSharedPreferences("spWords",Context.MODE_PRIVATE);

        // A fresh list on every view creation keeps a recreated view from appending the 32 entries
        // a second time onto an old list.
        exercises = new ArrayList<>();

        // referencia al reciclador dentro del mismo fragmento
        RecyclerView recyclerView = view.findViewById(R.id.recicladort);
        // The adapter gets the empty list now and sees the entries that loadExercises adds later,
        // because both refer to the same object.
        adapter= new WordListAdapter(getActivity(),exercises);

        // Integrar el adaptador con el reciclador
        recyclerView.setHasFixedSize(true);
        // Registered before the adapter is attached, so the first items bound can already report
        // clicks.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 2 puts the 32 entries into 16 rows of two cells.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        recyclerView.setAdapter(adapter);

        // No notify call follows the fill, because the grid is laid out only after this method
        // returns, when the list is already complete.
        loadExercises();

        return view;
    }

    /**
     * Appends 32 WordGym entries in a fixed order, all sharing the R.string.musculo_5 resource.
     * The last four strings of each entry follow the pattern M4_04_NN_<field>_MM, where NN runs
     * from 01 to 32 and MM is always NN plus 54. For example, entry 01 uses 55 and entry 32 uses
     * 86.
     */
    private void loadExercises() {
        // Position 0 in the grid; its four key strings end in 01 and 55, and the suffix of each
        // other argument is 04.
        WordGym ej = new WordGym(StringConstants.constantd,R.string.z04,R.string.musculo_5, ExerciseImages.exerciseImage04,R.string.Desc_z04,"M4_04_01_Notas_55",
                "M4_04_01_Reps_55","M4_04_01_Series_55","M4_04_01_Peso_55");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constante, R.string.z05, R.string.musculo_5, ExerciseImages.exerciseImage05,R.string.Desc_z05, "M4_04_02_Notas_56",
                "M4_04_02_Reps_56","M4_04_02_Series_56","M4_04_02_Peso_56");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constantf, R.string.z06, R.string.musculo_5, ExerciseImages.exerciseImage06,R.string.Desc_z06, "M4_04_03_Notas_57",
                "M4_04_03_Reps_57","M4_04_03_Series_57","M4_04_03_Peso_57");
        exercises.add(ej);

        // The resource suffixes skip numbers while the key numbering does not, so this entry with
        // suffix 08 uses the key numbers 04 and 58.
        ej = new WordGym(StringConstants.constanth, R.string.z08, R.string.musculo_5, ExerciseImages.exerciseImage08,R.string.Desc_z08, "M4_04_04_Notas_58",
                "M4_04_04_Reps_58","M4_04_04_Series_58","M4_04_04_Peso_58");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constanti, R.string.z09, R.string.musculo_5, ExerciseImages.exerciseImage09,R.string.Desc_z09, "M4_04_05_Notas_59",
                "M4_04_05_Reps_59","M4_04_05_Series_59","M4_04_05_Peso_59");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constantj, R.string.z10, R.string.musculo_5, ExerciseImages.exerciseImage10,R.string.Desc_z10, "M4_04_06_Notas_60",
                "M4_04_06_Reps_60","M4_04_06_Series_60","M4_04_06_Peso_60");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constantl, R.string.z12, R.string.musculo_5, ExerciseImages.exerciseImage12,R.string.Desc_z12, "M4_04_07_Notas_61",
                "M4_04_07_Reps_61","M4_04_07_Series_61","M4_04_07_Peso_61");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constantm, R.string.z13, R.string.musculo_5, ExerciseImages.exerciseImage13,R.string.Desc_z13, "M4_04_08_Notas_62",
                "M4_04_08_Reps_62","M4_04_08_Series_62","M4_04_08_Peso_62");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constantn, R.string.z14, R.string.musculo_5, ExerciseImages.exerciseImage14,R.string.Desc_z14, "M4_04_09_Notas_63",
                "M4_04_09_Reps_63","M4_04_09_Series_63","M4_04_09_Peso_63");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constantp, R.string.z16, R.string.musculo_5, ExerciseImages.exerciseImage16,R.string.Desc_z16, "M4_04_10_Notas_64",
                "M4_04_10_Reps_64","M4_04_10_Series_64","M4_04_10_Peso_64");
        exercises.add(ej);

        // Position 10 pairs suffix 20 with the key numbers 11 and 65, so key numbers cannot be
        // derived from resource suffixes.
        ej = new WordGym(StringConstants.constantt, R.string.z20, R.string.musculo_5, ExerciseImages.exerciseImage20,R.string.Desc_z20, "M4_04_11_Notas_65",
                "M4_04_11_Reps_65","M4_04_11_Series_65","M4_04_11_Peso_65");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constantx, R.string.z24, R.string.musculo_5, ExerciseImages.exerciseImage24,R.string.Desc_z24, "M4_04_12_Notas_66",
                "M4_04_12_Reps_66","M4_04_12_Series_66","M4_04_12_Peso_66");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constanty, R.string.z25, R.string.musculo_5, ExerciseImages.exerciseImage25,R.string.Desc_z25, "M4_04_13_Notas_67",
                "M4_04_13_Reps_67","M4_04_13_Series_67","M4_04_13_Peso_67");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constantz, R.string.z26, R.string.musculo_5, ExerciseImages.exerciseImage26,R.string.Desc_z26, "M4_04_14_Notas_68",
                "M4_04_14_Reps_68","M4_04_14_Series_68","M4_04_14_Peso_68");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constantA, R.string.z27, R.string.musculo_5, ExerciseImages.exerciseImage27,R.string.Desc_z27, "M4_04_15_Notas_69",
                "M4_04_15_Reps_69","M4_04_15_Series_69","M4_04_15_Peso_69");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constantC, R.string.z29, R.string.musculo_5, ExerciseImages.exerciseImage29,R.string.Desc_z29, "M4_04_16_Notas_70",
                "M4_04_16_Reps_70","M4_04_16_Series_70","M4_04_16_Peso_70");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constantD, R.string.z30, R.string.musculo_5, ExerciseImages.exerciseImage30,R.string.Desc_z30, "M4_04_17_Notas_71",
                "M4_04_17_Reps_71","M4_04_17_Series_71","M4_04_17_Peso_71");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constantE, R.string.z31, R.string.musculo_5, ExerciseImages.exerciseImage31,R.string.Desc_z31, "M4_04_18_Notas_72",
                "M4_04_18_Reps_72","M4_04_18_Series_72","M4_04_18_Peso_72");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constantI, R.string.z35, R.string.musculo_5, ExerciseImages.exerciseImage35,R.string.Desc_z35, "M4_04_19_Notas_73",
                "M4_04_19_Reps_73","M4_04_19_Series_73","M4_04_19_Peso_73");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constantJ, R.string.z36, R.string.musculo_5, ExerciseImages.exerciseImage36,R.string.Desc_z36, "M4_04_20_Notas_74",
                "M4_04_20_Reps_74","M4_04_20_Series_74","M4_04_20_Peso_74");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constantM, R.string.z39, R.string.musculo_5, ExerciseImages.exerciseImage39,R.string.Desc_z39, "M4_04_21_Notas_75",
                "M4_04_21_Reps_75","M4_04_21_Series_75","M4_04_21_Peso_75");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constantS, R.string.z45, R.string.musculo_5, ExerciseImages.exerciseImage45,R.string.Desc_z45, "M4_04_22_Notas_76",
                "M4_04_22_Reps_76","M4_04_22_Series_76","M4_04_22_Peso_76");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constantT, R.string.z46, R.string.musculo_5, ExerciseImages.exerciseImage46,R.string.Desc_z46, "M4_04_23_Notas_77",
                "M4_04_23_Reps_77","M4_04_23_Series_77","M4_04_23_Peso_77");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constantU, R.string.z47, R.string.musculo_5, ExerciseImages.exerciseImage47,R.string.Desc_z47, "M4_04_24_Notas_78",
                "M4_04_24_Reps_78","M4_04_24_Series_78","M4_04_24_Peso_78");
        exercises.add(ej);

        // Suffixes here jump from 47 to 58, and the constant names change to a lowercase letter
        // plus 0, while the keys continue with 25 and 79.
        ej = new WordGym(StringConstants.constantf0, R.string.z58, R.string.musculo_5, ExerciseImages.exerciseImage58,R.string.Desc_z58, "M4_04_25_Notas_79",
                "M4_04_25_Reps_79","M4_04_25_Series_79","M4_04_25_Peso_79");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constantn0, R.string.z66, R.string.musculo_5, ExerciseImages.exerciseImage66,R.string.Desc_z66, "M4_04_26_Notas_80",
                "M4_04_26_Reps_80","M4_04_26_Series_80","M4_04_26_Peso_80");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constanto0, R.string.z67, R.string.musculo_5, ExerciseImages.exerciseImage67,R.string.Desc_z67, "M4_04_27_Notas_81",
                "M4_04_27_Reps_81","M4_04_27_Series_81","M4_04_27_Peso_81");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constantp0, R.string.z68, R.string.musculo_5, ExerciseImages.exerciseImage68,R.string.Desc_z68, "M4_04_28_Notas_82",
                "M4_04_28_Reps_82","M4_04_28_Series_82","M4_04_28_Peso_82");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constantq0, R.string.z69, R.string.musculo_5, ExerciseImages.exerciseImage69,R.string.Desc_z69, "M4_04_29_Notas_83",
                "M4_04_29_Reps_83","M4_04_29_Series_83","M4_04_29_Peso_83");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constantz0, R.string.z78, R.string.musculo_5, ExerciseImages.exerciseImage78,R.string.Desc_z78, "M4_04_30_Notas_84",
                "M4_04_30_Reps_84","M4_04_30_Series_84","M4_04_30_Peso_84");
        exercises.add(ej);

        ej = new WordGym(StringConstants.constantC0, R.string.z81, R.string.musculo_5, ExerciseImages.exerciseImage81,R.string.Desc_z81, "M4_04_31_Notas_85",
                "M4_04_31_Reps_85","M4_04_31_Series_85","M4_04_31_Peso_85");
        exercises.add(ej);

        // Last entry, at position 31; a new exercise appended after it would continue the key
        // pattern with 33 and 87.
        ej = new WordGym(StringConstants.constantD0, R.string.z82, R.string.musculo_5, ExerciseImages.exerciseImage82,R.string.Desc_z82, "M4_04_32_Notas_86",
                "M4_04_32_Reps_86","M4_04_32_Series_86","M4_04_32_Peso_86");
        exercises.add(ej);

    }

    /**
     * Position comes from the adapter built on this same list, so with 32 entries it falls in the
     * range 0 to 31.
     */
    @Override
    public void onItemClick(View v, int position) {

        // obtener cada ejercicio

        WordGym e = exercises.get(position);
        // Each of the nine getters is copied unchanged into a local and then into the editor
        // below.
        int word = e.getTitleId();
        int pos = e.getMuscleId();
        String gif = e.getGif();
        int texto= e.getTextId();
        String video =e.getVideo();
        String notas = e.getNotesKey();
        String reps = e.getRepsKey();
        String series = e.getSeriesKey();
        String peso = e.getWeightKey();

        // All nine values go into one editor, so they are written together in a single commit.
        SharedPreferences.Editor editor = preferences.edit();

        editor.putInt("word", word);
        // The "pos" key holds the muscle resource id from getMuscleId, not the tapped grid
        // position.
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);
        // The four key strings themselves are stored, not any values read under those keys.
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // commit writes synchronously on the main thread before the activity is started, and its
        // boolean result is ignored.
        editor.commit(); // Confirmar los cambios

        // The Intent has no extras; the target screen's data comes only from the keys written
        // above.
        Intent i = new Intent(getActivity(), WordActivity.class);

        // Launched from the fragment instead of the host activity, using this fragment's context.
        this.startActivity(i);

        }
}
