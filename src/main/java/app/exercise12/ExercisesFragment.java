/*
 * Shows a fixed catalogue of 41 exercise entries in a two-column grid and passes the tapped
 * entry's details to WordActivity through the private "spWords" SharedPreferences file; the Intent
 * itself carries nothing. onCreateView builds the RecyclerView, makes the fragment the adapter's
 * click listener, then fills the list with loadExercises. The adapter and onItemClick share that
 * one list object, so a grid position is also an index into it. A tap copies nine values from the
 * chosen WordGym into fixed preference keys, commits them, and only then starts WordActivity.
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

import app.word.list.WordListAdapter;
import app.model2.WordGym;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own adapter click listener, so taps come back to onItemClick with a position that
 * is used directly as an index into exercises.
 */
public class ExercisesFragment extends Fragment implements  WordListAdapter.OnItemClickListener{

    /**
     * Opened in onCreateView and read only by onItemClick. It is null until the view has been
     * created, which is fine because no tap can arrive before then.
     */
    private SharedPreferences prefs;

    /**
     * The list behind both the adapter and onItemClick. It is replaced with a new ArrayList on
     * every onCreateView, so a recreated view starts empty and loadExercises never appends a
     * second copy of the catalogue.
     */
    private List<WordGym> exercises;
    /**
     * Rebuilt with each view and handed the same list instance that loadExercises fills
     * afterwards.
     */
    WordListAdapter adapter;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false returns the inflated layout itself rather than the container; the fragment
        // framework adds the returned view to container on its own.
        View view = inflater.inflate(R.layout.fragment_ejercicios, container, false);


        // getContext() is non-null here because onCreateView runs only while the fragment is
        // attached. The handle is kept in a field so every later tap writes through it.
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();

        // The id must exist in fragment_ejercicios; otherwise findViewById returns null and the
        // setup calls below throw a NullPointerException.
        RecyclerView recyclerView = view.findViewById(R.id.recicladort);
        adapter = new WordListAdapter(getContext(),exercises);

        // Tells RecyclerView that adapter changes never alter its own size, so it can skip
        // relayouts on updates. This holds only while the grid's bounds come from the layout and
        // not from its item count.
        recyclerView.setHasFixedSize(true);

        // Routes every tap on a grid cell to onItemClick below.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // With two columns, position p lands in row p / 2 and column p % 2. With 41 entries that
        // gives 21 rows, and the last row holds only position 40, in the left column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        recyclerView.setAdapter(adapter);
        // The list is filled after the adapter is attached; the first layout pass picks it up
        loadExercises();
        return view;
    }


    /**
     * Builds the catalogue in display order. The order of the add calls is both the grid order and
     * the index onItemClick reads, so inserting, removing or reordering entries changes which
     * entry each cell opens. All entries pass R.string.musculo_12 as their third argument; the
     * other constants vary by the entry's number.
     */
    private void loadExercises() {
        // The four strings follow one pattern. The M3_04_NN segment counts entries from 01 to 41,
        // and the final suffix is that count plus 54, so entry 01 ends in _55 and entry 41 in _95.
        // Only the words Notas, Reps, Series and Peso differ within an entry. onItemClick stores
        // them verbatim, so two entries sharing these strings would hand identical values to the
        // next screen.
        WordGym exercise04 = new WordGym(StringConstants.exercise04, R.string.z04, R.string.musculo_12, ExerciseImages.exerciseImage04,
                R.string.Desc_z04, "M3_04_01_Notas_55", "M3_04_01_Reps_55",
                "M3_04_01_Series_55", "M3_04_01_Peso_55");
        exercises.add(exercise04);

        WordGym exercise05 = new WordGym(StringConstants.exercise05, R.string.z05, R.string.musculo_12, ExerciseImages.exerciseImage05,
                R.string.Desc_z05, "M3_04_02_Notas_56", "M3_04_02_Reps_56",
                "M3_04_02_Series_56","M3_04_02_Peso_56");
        exercises.add(exercise05);

        WordGym exercise06 = new WordGym(StringConstants.exercise06, R.string.z06, R.string.musculo_12, ExerciseImages.exerciseImage06,
                R.string.Desc_z06, "M3_04_03_Notas_57", "M3_04_03_Reps_57",
                "M3_04_03_Series_57", "M3_04_03_Peso_57");
        exercises.add(exercise06);

        WordGym exercise08 = new WordGym(StringConstants.exercise08, R.string.z08, R.string.musculo_12, ExerciseImages.exerciseImage08,
                R.string.Desc_z08, "M3_04_04_Notas_58", "M3_04_04_Reps_58",
                "M3_04_04_Series_58", "M3_04_04_Peso_58");
        exercises.add(exercise08);


        WordGym exercise09 = new WordGym(StringConstants.exercise09, R.string.z09, R.string.musculo_12, ExerciseImages.exerciseImage09,
                R.string.Desc_z09, "M3_04_05_Notas_59", "M3_04_05_Reps_59",
                "M3_04_05_Series_59", "M3_04_05_Peso_59");
        exercises.add(exercise09);

        WordGym exercise10 = new WordGym(StringConstants.exercise10, R.string.z10, R.string.musculo_12, ExerciseImages.exerciseImage10,
                R.string.Desc_z10, "M3_04_06_Notas_60", "M3_04_06_Reps_60",
                "M3_04_06_Series_60", "M3_04_06_Peso_60");
        exercises.add(exercise10);

        WordGym exercise12 = new WordGym(StringConstants.exercise12, R.string.z12, R.string.musculo_12, ExerciseImages.exerciseImage12,
                R.string.Desc_z12, "M3_04_07_Notas_61", "M3_04_07_Reps_61",
                "M3_04_07_Series_61", "M3_04_07_Peso_61");
        exercises.add(exercise12);

        WordGym exercise13 = new WordGym(StringConstants.exercise13, R.string.z13, R.string.musculo_12, ExerciseImages.exerciseImage13,
                R.string.Desc_z13, "M3_04_08_Notas_62", "M3_04_08_Reps_62",
                "M3_04_08_Series_62", "M3_04_08_Peso_62");
        exercises.add(exercise13);

        WordGym exercise14 = new WordGym(StringConstants.exercise14, R.string.z14, R.string.musculo_12, ExerciseImages.exerciseImage14,
                R.string.Desc_z14, "M3_04_09_Notas_63", "M3_04_09_Reps_63",
                "M3_04_09_Series_63", "M3_04_09_Peso_63");
        exercises.add(exercise14);

        WordGym exercise15 = new WordGym(StringConstants.exercise15, R.string.z15, R.string.musculo_12, ExerciseImages.exerciseImage15,
                R.string.Desc_z15, "M3_04_10_Notas_64", "M3_04_10_Reps_64",
                "M3_04_10_Series_64", "M3_04_10_Peso_64");
        exercises.add(exercise15);

        WordGym exercise16 = new WordGym(StringConstants.exercise16, R.string.z16, R.string.musculo_12, ExerciseImages.exerciseImage16,
                R.string.Desc_z16, "M3_04_11_Notas_65", "M3_04_11_Reps_65",
                "M3_04_11_Series_65", "M3_04_11_Peso_65");
        exercises.add(exercise16);

        // The constant numbers skip (16 is followed by 20) while the M3_04 counter keeps going (11
        // to 12). A constant's number therefore says nothing about the entry's list index; this
        // entry sits at index 11.
        WordGym exercise20 = new WordGym(StringConstants.exercise20, R.string.z20, R.string.musculo_12, ExerciseImages.exerciseImage20,
                R.string.Desc_z20, "M3_04_12_Notas_66", "M3_04_12_Reps_66",
                "M3_04_12_Series_66", "M3_04_12_Peso_66");
        exercises.add(exercise20);

        // Index 12 gives row 6, column 0 in the grid, matching its M3_04_13 counter minus one; the
        // counter is always the index plus one.
        WordGym exercise33 = new WordGym(StringConstants.exercise33, R.string.z33, R.string.musculo_12, ExerciseImages.exerciseImage33,
                R.string.Desc_z33, "M3_04_13_Notas_67", "M3_04_13_Reps_67",
                "M3_04_13_Series_67", "M3_04_13_Peso_67");
        exercises.add(exercise33);

        WordGym exercise39 = new WordGym(StringConstants.exercise39, R.string.z39, R.string.musculo_12, ExerciseImages.exerciseImage39,
                R.string.Desc_z39, "M3_04_14_Notas_68", "M3_04_14_Reps_68",
                "M3_04_14_Series_68", "M3_04_14_Peso_68");
        exercises.add(exercise39);

        WordGym exercise45 = new WordGym(StringConstants.exercise45, R.string.z45, R.string.musculo_12, ExerciseImages.exerciseImage45,
                R.string.Desc_z45, "M3_04_15_Notas_69", "M3_04_15_Reps_69",
                "M3_04_15_Series_69", "M3_04_15_Peso_69");
        exercises.add(exercise45);

        WordGym exercise46 = new WordGym(StringConstants.exercise46, R.string.z46, R.string.musculo_12, ExerciseImages.exerciseImage46,
                R.string.Desc_z46, "M3_04_16_Notas_70", "M3_04_16_Reps_70",
                "M3_04_16_Series_70", "M3_04_16_Peso_70");
        exercises.add(exercise46);

        WordGym exercise47 = new WordGym(StringConstants.exercise47, R.string.z47, R.string.musculo_12, ExerciseImages.exerciseImage47,
                R.string.Desc_z47, "M3_04_17_Notas_71", "M3_04_17_Reps_71",
                "M3_04_17_Series_71", "M3_04_17_Peso_71");
        exercises.add(exercise47);

        WordGym exercise48 = new WordGym(StringConstants.exercise48, R.string.z48, R.string.musculo_12, ExerciseImages.exerciseImage48,
                R.string.Desc_z48, "M3_04_18_Notas_72", "M3_04_18_Reps_72",
                "M3_04_18_Series_72", "M3_04_18_Peso_72");
        exercises.add(exercise48);

        WordGym exercise49 = new WordGym(StringConstants.exercise49, R.string.z49, R.string.musculo_12, ExerciseImages.exerciseImage49,
                R.string.Desc_z49,"M3_04_19_Notas_73", "M3_04_19_Reps_73",
                "M3_04_19_Series_73", "M3_04_19_Peso_73");
        exercises.add(exercise49);

        WordGym exercise50 = new WordGym(StringConstants.exercise50, R.string.z50, R.string.musculo_12, ExerciseImages.exerciseImage50,
                R.string.Desc_z50, "M3_04_20_Notas_74", "M3_04_20_Reps_74",
                "M3_04_20_Series_74", "M3_04_20_Peso_74");
        exercises.add(exercise50);

        WordGym exercise51 = new WordGym(StringConstants.exercise51, R.string.z51, R.string.musculo_12, ExerciseImages.exerciseImage51,
                R.string.Desc_z51, "M3_04_21_Notas_75", "M3_04_21_Reps_75",
                "M3_04_21_Series_75", "M3_04_21_Peso_75");
        exercises.add(exercise51);

        WordGym exercise53 = new WordGym(StringConstants.exercise53, R.string.z53, R.string.musculo_12, ExerciseImages.exerciseImage53,
                R.string.Desc_z53, "M3_04_22_Notas_76", "M3_04_22_Reps_76",
                "M3_04_22_Series_76", "M3_04_22_Peso_76");
        exercises.add(exercise53);

        // Entry 23 sits at index 22, so its suffix is 23 + 54 = 77, as the pattern predicts.
        WordGym exercise62 = new WordGym(StringConstants.exercise62, R.string.z62, R.string.musculo_12, ExerciseImages.exerciseImage62,
                R.string.Desc_z62, "M3_04_23_Notas_77", "M3_04_23_Reps_77",
                "M3_04_23_Series_77", "M3_04_23_Peso_77");
        exercises.add(exercise62);

        WordGym exercise65 = new WordGym(StringConstants.exercise65, R.string.z65, R.string.musculo_12, ExerciseImages.exerciseImage65,
                R.string.Desc_z65, "M3_04_24_Notas_78", "M3_04_24_Reps_78",
                "M3_04_24_Series_78", "M3_04_24_Peso_78");
        exercises.add(exercise65);

        WordGym exercise66 = new WordGym(StringConstants.exercise66, R.string.z66, R.string.musculo_12, ExerciseImages.exerciseImage66,
                R.string.Desc_z66, "M3_04_25_Notas_79", "M3_04_25_Reps_79",
                "M3_04_25_Series_79", "M3_04_25_Peso_79");
        exercises.add(exercise66);

        WordGym exercise67 = new WordGym(StringConstants.exercise67, R.string.z67, R.string.musculo_12, ExerciseImages.exerciseImage67,
                R.string.Desc_z67, "M3_04_26_Notas_80", "M3_04_26_Reps_80",
                "M3_04_26_Series_80", "M3_04_26_Peso_80");
        exercises.add(exercise67);

        WordGym exercise68 = new WordGym(StringConstants.exercise68, R.string.z68, R.string.musculo_12, ExerciseImages.exerciseImage68,
                R.string.Desc_z68, "M3_04_27_Notas_81", "M3_04_27_Reps_81",
                "M3_04_27_Series_81", "M3_04_27_Peso_81");
        exercises.add(exercise68);

        WordGym exercise69 = new WordGym(StringConstants.exercise69, R.string.z69, R.string.musculo_12, ExerciseImages.exerciseImage69,
                R.string.Desc_z69, "M3_04_28_Notas_82", "M3_04_28_Reps_82",
                "M3_04_28_Series_82", "M3_04_28_Peso_82");
        exercises.add(exercise69);

        WordGym exercise70 = new WordGym(StringConstants.exercise70, R.string.z70, R.string.musculo_12, ExerciseImages.exerciseImage70,
                R.string.Desc_z70, "M3_04_29_Notas_83", "M3_04_29_Reps_83",
                "M3_04_29_Series_83", "M3_04_29_Peso_83");
        exercises.add(exercise70);

        WordGym exercise71 = new WordGym(StringConstants.exercise71, R.string.z71, R.string.musculo_12, ExerciseImages.exerciseImage71,
                R.string.Desc_z71, "M3_04_30_Notas_84", "M3_04_30_Reps_84",
                "M3_04_30_Series_84", "M3_04_30_Peso_84");
        exercises.add(exercise71);

        WordGym exercise72 = new WordGym(StringConstants.exercise72, R.string.z72, R.string.musculo_12, ExerciseImages.exerciseImage72,
                R.string.Desc_z72, "M3_04_31_Notas_85", "M3_04_31_Reps_85",
                "M3_04_31_Series_85", "M3_04_31_Peso_85");
        exercises.add(exercise72);

        WordGym exercise74 = new WordGym(StringConstants.exercise74, R.string.z74, R.string.musculo_12, ExerciseImages.exerciseImage74,
                R.string.Desc_z74,"M3_04_32_Notas_86", "M3_04_32_Reps_86",
                "M3_04_32_Series_86", "M3_04_32_Peso_86");
        exercises.add(exercise74);

        WordGym exercise76 = new WordGym(StringConstants.exercise76, R.string.z76, R.string.musculo_12, ExerciseImages.exerciseImage76,
                R.string.Desc_z76, "M3_04_33_Notas_87", "M3_04_33_Reps_87",
                "M3_04_33_Series_87", "M3_04_33_Peso_87");
        exercises.add(exercise76);

        WordGym exercise77 = new WordGym(StringConstants.exercise77, R.string.z77, R.string.musculo_12, ExerciseImages.exerciseImage77,
                R.string.Desc_z77, "M3_04_34_Notas_88", "M3_04_34_Reps_88",
                "M3_04_34_Series_88", "M3_04_34_Peso_88");
        exercises.add(exercise77);

        WordGym exercise78 = new WordGym(StringConstants.exercise78, R.string.z78, R.string.musculo_12, ExerciseImages.exerciseImage78,
                R.string.Desc_z78, "M3_04_35_Notas_89", "M3_04_35_Reps_89",
                "M3_04_35_Series_89", "M3_04_35_Peso_89");
        exercises.add(exercise78);

        WordGym exercise79 = new WordGym(StringConstants.exercise79, R.string.z79, R.string.musculo_12, ExerciseImages.exerciseImage79,
                R.string.Desc_z79, "M3_04_36_Notas_90", "M3_04_36_Reps_90",
                "M3_04_36_Series_90", "M3_04_36_Peso_90");
        exercises.add(exercise79);

        WordGym exercise82 = new WordGym(StringConstants.exercise82, R.string.z82, R.string.musculo_12, ExerciseImages.exerciseImage82,
                R.string.Desc_z82, "M3_04_37_Notas_91", "M3_04_37_Reps_91",
                "M3_04_37_Series_91", "M3_04_37_Peso_91");
        exercises.add(exercise82);

        WordGym exercise84 = new WordGym(StringConstants.exercise84, R.string.z84, R.string.musculo_12, ExerciseImages.exerciseImage84,
                R.string.Desc_z84, "M3_04_38_Notas_92", "M3_04_38_Reps_92",
                "M3_04_38_Series_92", "M3_04_38_Peso_92");
        exercises.add(exercise84);

        WordGym exercise85 = new WordGym(StringConstants.exercise85, R.string.z85, R.string.musculo_12, ExerciseImages.exerciseImage85,
                R.string.Desc_z85, "M3_04_39_Notas_93", "M3_04_39_Reps_93",
                "M3_04_39_Series_93", "M3_04_39_Peso_93");
        exercises.add(exercise85);

        WordGym exercise87 = new WordGym(StringConstants.exercise87, R.string.z87, R.string.musculo_12, ExerciseImages.exerciseImage87,
                R.string.Desc_z87,"M3_04_40_Notas_94", "M3_04_40_Reps_94",
                "M3_04_40_Series_94", "M3_04_40_Peso_94");
        exercises.add(exercise87);

        // Last entry, at index 40. It alone occupies the final grid row, and its suffix 95 closes
        // the run that started at 55.
        WordGym exercise90 = new WordGym(StringConstants.exercise90, R.string.z90, R.string.musculo_12, ExerciseImages.exerciseImage90,
                R.string.Desc_z90, "M3_04_41_Notas_95", "M3_04_41_Reps_95",
                "M3_04_41_Series_95", "M3_04_41_Peso_95");
        exercises.add(exercise90);

    }

    @Override
    public void onItemClick(View view, int position) {
        // Valid only while the adapter shows this same, unmodified list. A position outside 0 to
        // 40 would throw IndexOutOfBoundsException from get.
        WordGym word = exercises.get(position);
        // The title resource id travels under the key "word".
        int wordId = word.getTitleId();
        // Every value the next screen may need is copied out of the WordGym first, so the editor
        // writes plain primitives and strings.
        int pos = word.getMuscleId();
        String gif = word.getGif();
        int texto = word.getTextId();
        String video = word.getVideo();
        String notas = word.getNotesKey();
        String reps = word.getRepsKey();
        String series = word.getSeriesKey();
        String peso = word.getWeightKey();

        // All nine keys are overwritten on every tap, so the file only ever describes the most
        // recently tapped entry. The key names are fixed strings that the reading side must match
        // exactly.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // commit writes synchronously on the calling thread before returning, so the stored values
        // are in place before startActivity runs. Its boolean result is not used here.
        editor.commit();

        // The Intent has no extras; WordActivity gets everything about the chosen entry from the
        // values just committed to "spWords".
        startActivity(new Intent(getContext(), WordActivity.class));
    }

}
