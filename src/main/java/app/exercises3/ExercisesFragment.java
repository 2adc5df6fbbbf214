/*
 * Displays a fixed catalog of 42 exercises as a two-column grid and, when one is tapped, hands its
 * details to WordActivity and opens that screen. onCreateView creates the list, the adapter and
 * the grid, then fills the list through loadExercises. Each tap lands in onItemClick, which reads
 * the entry at the tapped position and writes nine of its fields to the private "spWords"
 * preferences file. The intent that starts WordActivity carries nothing itself, so the preferences
 * must be written before startActivity is called. List order is grid order, and both the handover
 * and the preference keys depend on it.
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

import menu.ExerciseImages;
import menu.StringConstants;
import app.word.list.WordListAdapter;
import app.model2.WordGym;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the adapter's click listener, so taps on any grid cell come back to
 * onItemClick with the cell's position.
 */
public class ExercisesFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Opened in onCreateView and used only by onItemClick, which can fire only after the view
     * exists, so it is set before it is used.
     */
    private SharedPreferences preferences ;
    /**
     * The index in this list is the adapter position, so onItemClick reads the tapped exercise
     * with exercises.get(position).
     */
    private List<WordGym> exercises;
    WordListAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it a second time.
        View rootView = inflater.inflate(  R.layout.fragment_ejercicios,container,false);

        // MODE_PRIVATE keeps the file to this app. The name "spWords" and the nine keys written in
        // onItemClick are what any reader of the selection has to use.
        preferences = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // A new list is made each time the view is created, so loadExercises, which only appends,
        // does not duplicate entries when the view is rebuilt.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = rootView.findViewById ( R.id.recicladort );
        adapter = new WordListAdapter(getContext(), exercises);

        // Tells the RecyclerView that its own size does not depend on how many items the adapter
        // holds.
        recyclerView.setHasFixedSize(true);
        // Without this call, taps would not reach onItemClick and nothing would be written or
        // launched.
        adapter.setOnItemClickListener(this);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // With two columns the 42 entries fill 21 rows; the entry at list index 4 sits in row 3,
        // left column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        // The list is filled after being passed to the adapter and before the view is returned,
        // and no change notification is sent after the entries are added.
        loadExercises();
        return rootView;
    }


    /**
     * Appends 42 entries in a fixed order. Each entry takes the same number XX for its constant,
     * its zXX title string, its exercise image and its Desc_zXX string. Every entry shares
     * R.string.musculo_6. Each entry also gets four key strings, which onItemClick reads back
     * through getNotesKey, getRepsKey, getSeriesKey and getWeightKey. In the key names, the group
     * is the list position (01 to 42) and the last number is that position plus 54.
     */
    private void loadExercises() {

        // First entry: resource number 01, key group 01, suffix 55 (1 + 54).
        WordGym exercise = new WordGym(StringConstants.constant01, R.string.z01, R.string.musculo_6,
                ExerciseImages.exerciseImage01, R.string.Desc_z01, "M5_04_01_Notas_55", "M5_04_01_Reps_55", "M5_04_01_Series_55", "M5_04_01_Peso_55");
        exercises.add(exercise);

        // From here the resource numbers skip ahead (07, then 15, 19 and so on), while the key
        // groups keep counting by one. So 07 gets group 02 and suffix 56, and the keys follow list
        // position, not the resource number.
        exercise = new WordGym(StringConstants.constant07, R.string.z07, R.string.musculo_6,
                ExerciseImages.exerciseImage07, R.string.Desc_z07, "M5_04_02_Notas_56", "M5_04_02_Reps_56", "M5_04_02_Series_56", "M5_04_02_Peso_56");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant15, R.string.z15, R.string.musculo_6,
                ExerciseImages.exerciseImage15, R.string.Desc_z15, "M5_04_03_Notas_57", "M5_04_03_Reps_57", "M5_04_03_Series_57", "M5_04_03_Peso_57");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant19, R.string.z19, R.string.musculo_6,
                ExerciseImages.exerciseImage19, R.string.Desc_z19, "M5_04_04_Notas_58", "M5_04_04_Reps_58", "M5_04_04_Series_58", "M5_04_04_Peso_58");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant22, R.string.z22, R.string.musculo_6,
                ExerciseImages.exerciseImage22, R.string.Desc_z22, "M5_04_05_Notas_59", "M5_04_05_Reps_59", "M5_04_05_Series_59", "M5_04_05_Peso_59");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant32, R.string.z32, R.string.musculo_6,
                ExerciseImages.exerciseImage32, R.string.Desc_z32, "M5_04_06_Notas_60", "M5_04_06_Reps_60", "M5_04_06_Series_60", "M5_04_06_Peso_60");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant34, R.string.z34, R.string.musculo_6,
                ExerciseImages.exerciseImage34, R.string.Desc_z34, "M5_04_07_Notas_61", "M5_04_07_Reps_61", "M5_04_07_Series_61", "M5_04_07_Peso_61");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant41, R.string.z41, R.string.musculo_6,
                ExerciseImages.exerciseImage41, R.string.Desc_z41, "M5_04_08_Notas_62", "M5_04_08_Reps_62", "M5_04_08_Series_62", "M5_04_08_Peso_62");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant42, R.string.z42, R.string.musculo_6,
                ExerciseImages.exerciseImage42, R.string.Desc_z42, "M5_04_09_Notas_63", "M5_04_09_Reps_63", "M5_04_09_Series_63", "M5_04_09_Peso_63");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant43, R.string.z43, R.string.musculo_6,
                ExerciseImages.exerciseImage43, R.string.Desc_z43, "M5_04_10_Notas_64", "M5_04_10_Reps_64", "M5_04_10_Series_64", "M5_04_10_Peso_64");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant44, R.string.z44, R.string.musculo_6,
                ExerciseImages.exerciseImage44, R.string.Desc_z44, "M5_04_11_Notas_65", "M5_04_11_Reps_65", "M5_04_11_Series_65", "M5_04_11_Peso_65");
        exercises.add(exercise);

        // Twelfth entry: resource number 48 maps to key group 12 and suffix 66 (12 + 54), at list
        // index 11.
        exercise = new WordGym(StringConstants.constant48, R.string.z48, R.string.musculo_6,
                ExerciseImages.exerciseImage48, R.string.Desc_z48, "M5_04_12_Notas_66", "M5_04_12_Reps_66", "M5_04_12_Series_66", "M5_04_12_Peso_66");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant49, R.string.z49, R.string.musculo_6,
                ExerciseImages.exerciseImage49, R.string.Desc_z49, "M5_04_13_Notas_67", "M5_04_13_Reps_67", "M5_04_13_Series_67", "M5_04_13_Peso_67");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant52, R.string.z52, R.string.musculo_6,
                ExerciseImages.exerciseImage52, R.string.Desc_z52, "M5_04_14_Notas_68", "M5_04_14_Reps_68", "M5_04_14_Series_68", "M5_04_14_Peso_68");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant53, R.string.z53, R.string.musculo_6,
                ExerciseImages.exerciseImage53, R.string.Desc_z53, "M5_04_15_Notas_69", "M5_04_15_Reps_69", "M5_04_15_Series_69", "M5_04_15_Peso_69");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant54, R.string.z54, R.string.musculo_6,
                ExerciseImages.exerciseImage54, R.string.Desc_z54, "M5_04_16_Notas_70", "M5_04_16_Reps_70", "M5_04_16_Series_70", "M5_04_16_Peso_70");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant56, R.string.z56, R.string.musculo_6,
                ExerciseImages.exerciseImage56, R.string.Desc_z56, "M5_04_17_Notas_71", "M5_04_17_Reps_71", "M5_04_17_Series_71", "M5_04_17_Peso_71");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant57, R.string.z57, R.string.musculo_6,
                ExerciseImages.exerciseImage57, R.string.Desc_z57, "M5_04_18_Notas_72", "M5_04_18_Reps_72", "M5_04_18_Series_72", "M5_04_18_Peso_72");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant59, R.string.z59, R.string.musculo_6,
                ExerciseImages.exerciseImage59, R.string.Desc_z59, "M5_04_19_Notas_73", "M5_04_19_Reps_73", "M5_04_19_Series_73", "M5_04_19_Peso_73");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant60, R.string.z60, R.string.musculo_6,
                ExerciseImages.exerciseImage60, R.string.Desc_z60, "M5_04_20_Notas_74", "M5_04_20_Reps_74", "M5_04_20_Series_74", "M5_04_20_Peso_74");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant61, R.string.z61, R.string.musculo_6,
                ExerciseImages.exerciseImage61, R.string.Desc_z61, "M5_04_21_Notas_75", "M5_04_21_Reps_75", "M5_04_21_Series_75", "M5_04_21_Peso_75");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant63, R.string.z63, R.string.musculo_6,
                ExerciseImages.exerciseImage63, R.string.Desc_z63, "M5_04_22_Notas_76", "M5_04_22_Reps_76", "M5_04_22_Series_76", "M5_04_22_Peso_76");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant64, R.string.z64, R.string.musculo_6,
                ExerciseImages.exerciseImage64, R.string.Desc_z64, "M5_04_23_Notas_77", "M5_04_23_Reps_77", "M5_04_23_Series_77", "M5_04_23_Peso_77");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant73, R.string.z73, R.string.musculo_6,
                ExerciseImages.exerciseImage73, R.string.Desc_z73, "M5_04_24_Notas_78", "M5_04_24_Reps_78", "M5_04_24_Series_78", "M5_04_24_Peso_78");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant75, R.string.z75, R.string.musculo_6,
                ExerciseImages.exerciseImage75, R.string.Desc_z75, "M5_04_25_Notas_79", "M5_04_25_Reps_79", "M5_04_25_Series_79", "M5_04_25_Peso_79");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant79, R.string.z79, R.string.musculo_6,
                ExerciseImages.exerciseImage79, R.string.Desc_z79, "M5_04_26_Notas_80", "M5_04_26_Reps_80", "M5_04_26_Series_80", "M5_04_26_Peso_80");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant83, R.string.z83, R.string.musculo_6,
                ExerciseImages.exerciseImage83, R.string.Desc_z83, "M5_04_27_Notas_81", "M5_04_27_Reps_81", "M5_04_27_Series_81", "M5_04_27_Peso_81");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant92, R.string.z92, R.string.musculo_6,
                ExerciseImages.exerciseImage92, R.string.Desc_z92, "M5_04_28_Notas_82", "M5_04_28_Reps_82", "M5_04_28_Series_82", "M5_04_28_Peso_82");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant93, R.string.z93, R.string.musculo_6,
                ExerciseImages.exerciseImage93, R.string.Desc_z93, "M5_04_29_Notas_83", "M5_04_29_Reps_83", "M5_04_29_Series_83", "M5_04_29_Peso_83");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant94, R.string.z94, R.string.musculo_6,
                ExerciseImages.exerciseImage94, R.string.Desc_z94, "M5_04_30_Notas_84", "M5_04_30_Reps_84", "M5_04_30_Series_84", "M5_04_30_Peso_84");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant95, R.string.z95, R.string.musculo_6,
                ExerciseImages.exerciseImage95, R.string.Desc_z95, "M5_04_31_Notas_85", "M5_04_31_Reps_85", "M5_04_31_Series_85", "M5_04_31_Peso_85");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant96, R.string.z96, R.string.musculo_6,
                ExerciseImages.exerciseImage96, R.string.Desc_z96, "M5_04_32_Notas_86", "M5_04_32_Reps_86", "M5_04_32_Series_86", "M5_04_32_Peso_86");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant97, R.string.z97, R.string.musculo_6,
                ExerciseImages.exerciseImage97, R.string.Desc_z97, "M5_04_33_Notas_87", "M5_04_33_Reps_87", "M5_04_33_Series_87", "M5_04_33_Peso_87");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant98, R.string.z98, R.string.musculo_6,
                ExerciseImages.exerciseImage98, R.string.Desc_z98, "M5_04_34_Notas_88", "M5_04_34_Reps_88", "M5_04_34_Series_88", "M5_04_34_Peso_88");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant99, R.string.z99, R.string.musculo_6,
                ExerciseImages.exerciseImage99, R.string.Desc_z99, "M5_04_35_Notas_89", "M5_04_35_Reps_89", "M5_04_35_Series_89", "M5_04_35_Peso_89");
        exercises.add(exercise);

        // From here the resource numbers reach three digits but the pattern holds: 100 is position
        // 36, so its keys use group 36 and suffix 90.
        exercise = new WordGym(StringConstants.constant100, R.string.z100, R.string.musculo_6,
                ExerciseImages.exerciseImage100, R.string.Desc_z100, "M5_04_36_Notas_90", "M5_04_36_Reps_90", "M5_04_36_Series_90", "M5_04_36_Peso_90");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant101, R.string.z101, R.string.musculo_6,
                ExerciseImages.exerciseImage101, R.string.Desc_z101, "M5_04_37_Notas_91", "M5_04_37_Reps_91", "M5_04_37_Series_91", "M5_04_37_Peso_91");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant102, R.string.z102, R.string.musculo_6,
                ExerciseImages.exerciseImage102, R.string.Desc_z102, "M5_04_38_Notas_92", "M5_04_38_Reps_92", "M5_04_38_Series_92", "M5_04_38_Peso_92");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant103, R.string.z103, R.string.musculo_6,
                ExerciseImages.exerciseImage103, R.string.Desc_z103, "M5_04_39_Notas_93", "M5_04_39_Reps_93", "M5_04_39_Series_93", "M5_04_39_Peso_93");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant104, R.string.z104, R.string.musculo_6,
                ExerciseImages.exerciseImage104, R.string.Desc_z104, "M5_04_40_Notas_94", "M5_04_40_Reps_94", "M5_04_40_Series_94", "M5_04_40_Peso_94");
        exercises.add(exercise);

        exercise = new WordGym(StringConstants.constant105, R.string.z105, R.string.musculo_6,
                ExerciseImages.exerciseImage105, R.string.Desc_z105, "M5_04_41_Notas_95", "M5_04_41_Reps_95", "M5_04_41_Series_95", "M5_04_41_Peso_95");
        exercises.add(exercise);

        // Last entry: resource number 106, list index 41, key group 42, suffix 96. Removing or
        // reordering any earlier entry shifts which exercise sits at each grid position.
        exercise = new WordGym(StringConstants.constant106, R.string.z106, R.string.musculo_6,
                ExerciseImages.exerciseImage106, R.string.Desc_z106, "M5_04_42_Notas_96", "M5_04_42_Reps_96", "M5_04_42_Series_96", "M5_04_42_Peso_96");
        exercises.add(exercise);

    }

    /**
     * positon is the adapter position of the tapped cell. It must lie between 0 and 41 or the get
     * below throws IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(View view, int positon) {
        WordGym exercise = exercises.get(positon);
        // Three int fields and six string fields are read here. Each one is written below under
        // its own preference key, without any change.
        int wordId = exercise.getTitleId();
        int Posicion = exercise.getMuscleId();
        String Gif = exercise.getGif();
        int texto = exercise.getTextId();
        String Video = exercise.getVideo();
        String NOTAS = exercise.getNotesKey();
        String rep = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();

        // The selected exercise is handed to WordActivity through shared preferences
        SharedPreferences.Editor editor = preferences.edit();
        // Keys "word", "pos" and "texto" hold the int fields; the other six keys hold strings. A
        // tap replaces the values left by the previous tap under the same keys.
        editor.putInt("word", wordId);
        editor.putInt("pos", Posicion);
        editor.putString("gif", Gif);
        editor.putInt("texto", texto);
        editor.putString("video", Video);
        // These four values are the key names built in loadExercises, such as "M5_04_01_Notas_55"
        // for the first entry, not the notes or counts themselves.
        editor.putString("notas", NOTAS);
        editor.putString("reps", rep);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // commit writes synchronously on the calling thread, so the values are stored before
        // startActivity runs on the next lines.
        editor.commit();

        // The intent has no extras. The launched screen can learn which exercise was tapped only
        // from the nine keys just committed.
        Intent wordActivity = new Intent(getContext(), WordActivity.class);
        startActivity(wordActivity);
    }

}
