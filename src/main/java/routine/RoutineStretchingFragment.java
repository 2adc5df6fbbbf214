/*
 * Shows a fixed list of 79 stretches for one routine day in a single-column RecyclerView. A tapped
 * row is handed on through preferences before WordActivity starts. A subclass supplies only day(),
 * and that number is built into each row's four preference keys, so the same stretch gets separate
 * notes, reps, series and weight keys for each day. onCreateView builds the list anew, the adapter
 * draws it, and onItemClick reads the same list back by position, so the adapter order and the
 * list order must stay the same.
 */
package routine;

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

import java.util.ArrayList;

import app.model2.WordGym;
import app.word.list.WordListAdapter;
import menu.ExerciseImages;
import menu.StringConstants;

/**
 * Stretching tab of a routine day's builder: the stretches of the stretching library (the entries of
 * Ejercicios.Est.M.AllActivityEst), each row with its add/remove toggle for the day, keyed "D<day>_Est_...". A
 * tap stores the stretch in "spWords" and opens WordActivity, as the day's muscle lists do.
 */
public abstract class RoutineStretchingFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * This is opened in onCreateView and used only by onItemClick, which cannot fire before the
     * view exists.
     */
    private SharedPreferences wordPrefs;
    /**
     * This backing list is shared with the adapter. onItemClick indexes it with the adapter
     * position, so it must not be reordered or changed once the adapter is built.
     */
    private ArrayList<WordGym> exercises;

    /** The routine day (1 to 7) this tab builds. */
    protected abstract int day();

    /**
     * Appends one row whose four keys share a prefix built from the day. Example: day() returning
     * 3 and number "est_05" give "D3_Est_Notas_est_05", "D3_Est_Reps_est_05",
     * "D3_Est_Series_est_05" and "D3_Est_Peso_est_05".
     */
    private void add(String video, int word, int pos, String gif, int texto, String number) {
        // "Est" marks stretches inside the day's keys. A prefix such as "D3_Est_" selects them
        // apart from the day's muscle rows, while "D3_" takes every row of the day.
        String key = "D" + day() + "_Est_";
        // The argument order matches the constructor call in FavouriteStore: video, title, muscle,
        // gif and text, then the notes, reps, series and weight keys.
        exercises.add(new WordGym(video, word, pos, gif, texto, key + "Notas_" + number, key + "Reps_" + number,
                key + "Series_" + number, key + "Peso_" + number));
    }

    /**
     * Row k (1 to 79) uses est_k for its title, Desc_est_k for its text, stabilityImagek for its
     * gif and "est_k" as its number, so adapter position p is stretch est_(p+1). Every row passes
     * R.string.espacio as its muscle id.
     */
    private void loadExercises() {
        // The first two rows take the videos cerradoW and cerradoX.
        add(StringConstants.cerradoW, R.string.est_01, R.string.espacio, ExerciseImages.stabilityImage01, R.string.Desc_est_01, "est_01");
        add(StringConstants.cerradoX, R.string.est_02, R.string.espacio, ExerciseImages.stabilityImage02, R.string.Desc_est_02, "est_02");
        // From here the cerrado constants run two behind the stretch number, from cerrado01 with
        // est_03 up to cerrado28 with est_30.
        add(StringConstants.cerrado01, R.string.est_03, R.string.espacio, ExerciseImages.stabilityImage03, R.string.Desc_est_03, "est_03");
        add(StringConstants.cerrado02, R.string.est_04, R.string.espacio, ExerciseImages.stabilityImage04, R.string.Desc_est_04, "est_04");
        add(StringConstants.cerrado03, R.string.est_05, R.string.espacio, ExerciseImages.stabilityImage05, R.string.Desc_est_05, "est_05");
        add(StringConstants.cerrado04, R.string.est_06, R.string.espacio, ExerciseImages.stabilityImage06, R.string.Desc_est_06, "est_06");
        add(StringConstants.cerrado05, R.string.est_07, R.string.espacio, ExerciseImages.stabilityImage07, R.string.Desc_est_07, "est_07");
        add(StringConstants.cerrado06, R.string.est_08, R.string.espacio, ExerciseImages.stabilityImage08, R.string.Desc_est_08, "est_08");
        add(StringConstants.cerrado07, R.string.est_09, R.string.espacio, ExerciseImages.stabilityImage09, R.string.Desc_est_09, "est_09");
        add(StringConstants.cerrado08, R.string.est_10, R.string.espacio, ExerciseImages.stabilityImage10, R.string.Desc_est_10, "est_10");
        add(StringConstants.cerrado09, R.string.est_11, R.string.espacio, ExerciseImages.stabilityImage11, R.string.Desc_est_11, "est_11");
        add(StringConstants.cerrado10, R.string.est_12, R.string.espacio, ExerciseImages.stabilityImage12, R.string.Desc_est_12, "est_12");
        add(StringConstants.cerrado11, R.string.est_13, R.string.espacio, ExerciseImages.stabilityImage13, R.string.Desc_est_13, "est_13");
        add(StringConstants.cerrado12, R.string.est_14, R.string.espacio, ExerciseImages.stabilityImage14, R.string.Desc_est_14, "est_14");
        add(StringConstants.cerrado13, R.string.est_15, R.string.espacio, ExerciseImages.stabilityImage15, R.string.Desc_est_15, "est_15");
        add(StringConstants.cerrado14, R.string.est_16, R.string.espacio, ExerciseImages.stabilityImage16, R.string.Desc_est_16, "est_16");
        add(StringConstants.cerrado15, R.string.est_17, R.string.espacio, ExerciseImages.stabilityImage17, R.string.Desc_est_17, "est_17");
        add(StringConstants.cerrado16, R.string.est_18, R.string.espacio, ExerciseImages.stabilityImage18, R.string.Desc_est_18, "est_18");
        add(StringConstants.cerrado17, R.string.est_19, R.string.espacio, ExerciseImages.stabilityImage19, R.string.Desc_est_19, "est_19");
        add(StringConstants.cerrado18, R.string.est_20, R.string.espacio, ExerciseImages.stabilityImage20, R.string.Desc_est_20, "est_20");
        add(StringConstants.cerrado19, R.string.est_21, R.string.espacio, ExerciseImages.stabilityImage21, R.string.Desc_est_21, "est_21");
        add(StringConstants.cerrado20, R.string.est_22, R.string.espacio, ExerciseImages.stabilityImage22, R.string.Desc_est_22, "est_22");
        add(StringConstants.cerrado21, R.string.est_23, R.string.espacio, ExerciseImages.stabilityImage23, R.string.Desc_est_23, "est_23");
        add(StringConstants.cerrado22, R.string.est_24, R.string.espacio, ExerciseImages.stabilityImage24, R.string.Desc_est_24, "est_24");
        add(StringConstants.cerrado23, R.string.est_25, R.string.espacio, ExerciseImages.stabilityImage25, R.string.Desc_est_25, "est_25");
        add(StringConstants.cerrado24, R.string.est_26, R.string.espacio, ExerciseImages.stabilityImage26, R.string.Desc_est_26, "est_26");
        add(StringConstants.cerrado25, R.string.est_27, R.string.espacio, ExerciseImages.stabilityImage27, R.string.Desc_est_27, "est_27");
        add(StringConstants.cerrado26, R.string.est_28, R.string.espacio, ExerciseImages.stabilityImage28, R.string.Desc_est_28, "est_28");
        add(StringConstants.cerrado27, R.string.est_29, R.string.espacio, ExerciseImages.stabilityImage29, R.string.Desc_est_29, "est_29");
        add(StringConstants.cerrado28, R.string.est_30, R.string.espacio, ExerciseImages.stabilityImage30, R.string.Desc_est_30, "est_30");
        // The saltando constants start here and run thirty behind, from saltando01 with est_31 up
        // to saltando49 with est_79.
        add(StringConstants.saltando01, R.string.est_31, R.string.espacio, ExerciseImages.stabilityImage31, R.string.Desc_est_31, "est_31");
        add(StringConstants.saltando02, R.string.est_32, R.string.espacio, ExerciseImages.stabilityImage32, R.string.Desc_est_32, "est_32");
        add(StringConstants.saltando03, R.string.est_33, R.string.espacio, ExerciseImages.stabilityImage33, R.string.Desc_est_33, "est_33");
        add(StringConstants.saltando04, R.string.est_34, R.string.espacio, ExerciseImages.stabilityImage34, R.string.Desc_est_34, "est_34");
        add(StringConstants.saltando05, R.string.est_35, R.string.espacio, ExerciseImages.stabilityImage35, R.string.Desc_est_35, "est_35");
        add(StringConstants.saltando06, R.string.est_36, R.string.espacio, ExerciseImages.stabilityImage36, R.string.Desc_est_36, "est_36");
        add(StringConstants.saltando07, R.string.est_37, R.string.espacio, ExerciseImages.stabilityImage37, R.string.Desc_est_37, "est_37");
        add(StringConstants.saltando08, R.string.est_38, R.string.espacio, ExerciseImages.stabilityImage38, R.string.Desc_est_38, "est_38");
        add(StringConstants.saltando09, R.string.est_39, R.string.espacio, ExerciseImages.stabilityImage39, R.string.Desc_est_39, "est_39");
        add(StringConstants.saltando10, R.string.est_40, R.string.espacio, ExerciseImages.stabilityImage40, R.string.Desc_est_40, "est_40");
        add(StringConstants.saltando11, R.string.est_41, R.string.espacio, ExerciseImages.stabilityImage41, R.string.Desc_est_41, "est_41");
        add(StringConstants.saltando12, R.string.est_42, R.string.espacio, ExerciseImages.stabilityImage42, R.string.Desc_est_42, "est_42");
        add(StringConstants.saltando13, R.string.est_43, R.string.espacio, ExerciseImages.stabilityImage43, R.string.Desc_est_43, "est_43");
        add(StringConstants.saltando14, R.string.est_44, R.string.espacio, ExerciseImages.stabilityImage44, R.string.Desc_est_44, "est_44");
        add(StringConstants.saltando15, R.string.est_45, R.string.espacio, ExerciseImages.stabilityImage45, R.string.Desc_est_45, "est_45");
        add(StringConstants.saltando16, R.string.est_46, R.string.espacio, ExerciseImages.stabilityImage46, R.string.Desc_est_46, "est_46");
        add(StringConstants.saltando17, R.string.est_47, R.string.espacio, ExerciseImages.stabilityImage47, R.string.Desc_est_47, "est_47");
        add(StringConstants.saltando18, R.string.est_48, R.string.espacio, ExerciseImages.stabilityImage48, R.string.Desc_est_48, "est_48");
        add(StringConstants.saltando19, R.string.est_49, R.string.espacio, ExerciseImages.stabilityImage49, R.string.Desc_est_49, "est_49");
        add(StringConstants.saltando20, R.string.est_50, R.string.espacio, ExerciseImages.stabilityImage50, R.string.Desc_est_50, "est_50");
        add(StringConstants.saltando21, R.string.est_51, R.string.espacio, ExerciseImages.stabilityImage51, R.string.Desc_est_51, "est_51");
        add(StringConstants.saltando22, R.string.est_52, R.string.espacio, ExerciseImages.stabilityImage52, R.string.Desc_est_52, "est_52");
        add(StringConstants.saltando23, R.string.est_53, R.string.espacio, ExerciseImages.stabilityImage53, R.string.Desc_est_53, "est_53");
        add(StringConstants.saltando24, R.string.est_54, R.string.espacio, ExerciseImages.stabilityImage54, R.string.Desc_est_54, "est_54");
        add(StringConstants.saltando25, R.string.est_55, R.string.espacio, ExerciseImages.stabilityImage55, R.string.Desc_est_55, "est_55");
        add(StringConstants.saltando26, R.string.est_56, R.string.espacio, ExerciseImages.stabilityImage56, R.string.Desc_est_56, "est_56");
        add(StringConstants.saltando27, R.string.est_57, R.string.espacio, ExerciseImages.stabilityImage57, R.string.Desc_est_57, "est_57");
        add(StringConstants.saltando28, R.string.est_58, R.string.espacio, ExerciseImages.stabilityImage58, R.string.Desc_est_58, "est_58");
        add(StringConstants.saltando29, R.string.est_59, R.string.espacio, ExerciseImages.stabilityImage59, R.string.Desc_est_59, "est_59");
        add(StringConstants.saltando30, R.string.est_60, R.string.espacio, ExerciseImages.stabilityImage60, R.string.Desc_est_60, "est_60");
        add(StringConstants.saltando31, R.string.est_61, R.string.espacio, ExerciseImages.stabilityImage61, R.string.Desc_est_61, "est_61");
        add(StringConstants.saltando32, R.string.est_62, R.string.espacio, ExerciseImages.stabilityImage62, R.string.Desc_est_62, "est_62");
        add(StringConstants.saltando33, R.string.est_63, R.string.espacio, ExerciseImages.stabilityImage63, R.string.Desc_est_63, "est_63");
        add(StringConstants.saltando34, R.string.est_64, R.string.espacio, ExerciseImages.stabilityImage64, R.string.Desc_est_64, "est_64");
        add(StringConstants.saltando35, R.string.est_65, R.string.espacio, ExerciseImages.stabilityImage65, R.string.Desc_est_65, "est_65");
        add(StringConstants.saltando36, R.string.est_66, R.string.espacio, ExerciseImages.stabilityImage66, R.string.Desc_est_66, "est_66");
        add(StringConstants.saltando37, R.string.est_67, R.string.espacio, ExerciseImages.stabilityImage67, R.string.Desc_est_67, "est_67");
        add(StringConstants.saltando38, R.string.est_68, R.string.espacio, ExerciseImages.stabilityImage68, R.string.Desc_est_68, "est_68");
        add(StringConstants.saltando39, R.string.est_69, R.string.espacio, ExerciseImages.stabilityImage69, R.string.Desc_est_69, "est_69");
        add(StringConstants.saltando40, R.string.est_70, R.string.espacio, ExerciseImages.stabilityImage70, R.string.Desc_est_70, "est_70");
        add(StringConstants.saltando41, R.string.est_71, R.string.espacio, ExerciseImages.stabilityImage71, R.string.Desc_est_71, "est_71");
        add(StringConstants.saltando42, R.string.est_72, R.string.espacio, ExerciseImages.stabilityImage72, R.string.Desc_est_72, "est_72");
        add(StringConstants.saltando43, R.string.est_73, R.string.espacio, ExerciseImages.stabilityImage73, R.string.Desc_est_73, "est_73");
        add(StringConstants.saltando44, R.string.est_74, R.string.espacio, ExerciseImages.stabilityImage74, R.string.Desc_est_74, "est_74");
        add(StringConstants.saltando45, R.string.est_75, R.string.espacio, ExerciseImages.stabilityImage75, R.string.Desc_est_75, "est_75");
        add(StringConstants.saltando46, R.string.est_76, R.string.espacio, ExerciseImages.stabilityImage76, R.string.Desc_est_76, "est_76");
        add(StringConstants.saltando47, R.string.est_77, R.string.espacio, ExerciseImages.stabilityImage77, R.string.Desc_est_77, "est_77");
        add(StringConstants.saltando48, R.string.est_78, R.string.espacio, ExerciseImages.stabilityImage78, R.string.Desc_est_78, "est_78");
        // The number passed here becomes part of all four keys. Two rows with the same number
        // would share their notes, reps, series and weight keys, and FavouriteStore would treat
        // them as one row if their titles also matched.
        add(StringConstants.saltando49, R.string.est_79, R.string.espacio, ExerciseImages.stabilityImage79, R.string.Desc_est_79, "est_79");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);
        // getActivity() is used without a check; during onCreateView the fragment is attached, so
        // it is available.
        wordPrefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // A new list on every view creation keeps the rows from piling up when the view is
        // rebuilt, for example on return from the back stack, because loadExercises only appends.
        exercises = new ArrayList<>();
        loadExercises();
        RecyclerView recyclerView = v.findViewById(R.id.reciclador);
        // The adapter gets this same list object, so the positions it reports line up with
        // exercises.
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);
        // Fixed size tells the RecyclerView that content changes will not alter its own size, so
        // it can skip a relayout; the list is never changed here anyway.
        recyclerView.setHasFixedSize(true);
        // The fragment itself is the click listener, which routes taps to onItemClick below.
        adapter.setOnItemClickListener(this);
        // The animator only acts on changes reported to the adapter, and this fragment reports
        // none.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 lays the rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The adapter is attached last, after the listener, animator and layout manager are set,
        // so the first layout uses all of them.
        recyclerView.setAdapter(adapter);
        return v;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is an index into the same list the adapter shows.
        WordGym word = exercises.get(position);
        // One editor collects all nine values and apply publishes them together, so no reader sees
        // a mix of this row and a row tapped earlier.
        SharedPreferences.Editor editor = wordPrefs.edit();
        // word, pos and texto are resource ids and are stored as ints; the other six values are
        // strings.
        editor.putInt("word", word.getTitleId());
        editor.putInt("pos", word.getMuscleId());
        editor.putString("gif", word.getGif());
        editor.putInt("texto", word.getTextId());
        // This value and the three key values after it are key names such as
        // "D3_Est_Notas_est_05", not the notes or counts themselves.
        editor.putString("notas", word.getNotesKey());
        editor.putString("video", word.getVideo());
        editor.putString("reps", word.getRepsKey());
        editor.putString("series", word.getSeriesKey());
        editor.putString("peso", word.getWeightKey());
        // apply updates the in-memory preferences before it returns and writes to disk later, so
        // anything that reads spWords after this point sees the new values.
        editor.apply();
        // The intent carries no extras; the row's data travels only through spWords.
        startActivity(new Intent(getContext(), WordActivity.class));
    }
}
