/*
 * Shows a two-column grid of fixed band exercises and opens WordActivity for the one tapped.
 * onCreateView builds the grid over an empty list, then loadExercises fills that list in display
 * order. A tap reads the WordGym at the tapped position and writes its fields into the "spWords"
 * preferences. The commit finishes before WordActivity starts, and that is the only data the
 * fragment passes along.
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
 * The fragment is its own click listener, so the adapter's callbacks land in onItemClick with the
 * tapped position.
 */
public class BandExercisesFragment extends Fragment implements WordListAdapter.OnItemClickListener {


	WordListAdapter adapter;
	/**
	 * Made again, empty, on each onCreateView. onItemClick uses the adapter position as an index
	 * into it, so its order must match the grid.
	 */
	private List<WordGym> exercises;
	/**
	 * Opened in onCreateView and used in onItemClick, so a tap depends on the view having been
	 * created first.
	 */
	private SharedPreferences preferences;


	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_ejercicios, container, false);
		// GeneralExercisesFragment uses the same file and keys, so whichever fragment was tapped
		// last decides what is stored.
		preferences = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);
		// A fresh list on each view creation keeps a rebuilt view from showing every exercise
		// twice.
		exercises = new ArrayList<>();


		RecyclerView recyclerView = view.findViewById(R.id.recicladort);
		// The adapter gets this list while it is still empty. The entries are added later by
		// loadExercises, after setAdapter.
		adapter = new WordListAdapter(getContext(), exercises);
		recyclerView.setHasFixedSize(true);
		adapter.setOnItemClickListener(this);

		recyclerView.setItemAnimator(new DefaultItemAnimator());

		// With two columns, the fourteen entries fill seven rows.
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
		recyclerView.setAdapter(adapter);
		loadExercises();



		return view;
	}

	/**
	 * Appends fourteen entries in a fixed order and never clears the list. It relies on being
	 * called once, on the fresh list from onCreateView.
	 */
	private void loadExercises() {

		// Each entry's four keys share a prefix with a running index and a trailing number. Here
		// it is M6_02_01 with 55, and the last entry reaches M6_02_14 with 68.
		WordGym velsaRo02 = new WordGym(StringConstants.resistanceBand02,R.string.bandas_02, R.string.musculo_7,ExerciseImages.resistanceBandImage02,R.string.bandas_02,"M6_02_01_Notas_55","M6_02_01_Reps_55","M6_02_01_Series_55","M6_02_01_Peso_55");
		exercises.add(velsaRo02);

		WordGym velsaRo11 = new WordGym(StringConstants.resistanceBand11,R.string.bandas_11, R.string.musculo_7,ExerciseImages.resistanceBandImage11,R.string.bandas_11,"M6_02_02_Notas_56","M6_02_02_Reps_56","M6_02_02_Series_56","M6_02_02_Peso_56");
		exercises.add(velsaRo11);

		WordGym velsaRo12 = new WordGym(StringConstants.resistanceBand12,R.string.bandas_12, R.string.musculo_7,ExerciseImages.resistanceBandImage12,R.string.bandas_12,"M6_02_03_Notas_57","M6_02_03_Reps_57","M6_02_03_Series_57","M6_02_03_Peso_57");
		exercises.add(velsaRo12);

		WordGym velsaRo16 = new WordGym(StringConstants.resistanceBand16,R.string.bandas_16, R.string.musculo_7,ExerciseImages.resistanceBandImage16,R.string.bandas_16,"M6_02_04_Notas_58","M6_02_04_Reps_58","M6_02_04_Series_58","M6_02_04_Peso_58");
		exercises.add(velsaRo16);

		WordGym velsaRo17 = new WordGym(StringConstants.resistanceBand17,R.string.bandas_17, R.string.musculo_7,ExerciseImages.resistanceBandImage17,R.string.bandas_17,"M6_02_05_Notas_59","M6_02_05_Reps_59","M6_02_05_Series_59","M6_02_05_Peso_59");
		exercises.add(velsaRo17);

		WordGym velsaRo18 = new WordGym(StringConstants.resistanceBand18,R.string.bandas_18, R.string.musculo_7,ExerciseImages.resistanceBandImage18,R.string.bandas_18,"M6_02_06_Notas_60","M6_02_06_Reps_60","M6_02_06_Series_60","M6_02_06_Peso_60");
		exercises.add(velsaRo18);

		WordGym velsaRo19 = new WordGym(StringConstants.resistanceBand19,R.string.bandas_19, R.string.musculo_7,ExerciseImages.resistanceBandImage19,R.string.bandas_19,"M6_02_07_Notas_61","M6_02_07_Reps_61","M6_02_07_Series_61","M6_02_07_Peso_61");
		exercises.add(velsaRo19);

		// The variable names change here, but the key pattern continues: index 08, number 62.
		WordGym fendaRia0 = new WordGym(StringConstants.resistanceBand20,R.string.bandas_20, R.string.musculo_7,ExerciseImages.resistanceBandImage20,R.string.bandas_20,"M6_02_08_Notas_62","M6_02_08_Reps_62","M6_02_08_Series_62","M6_02_08_Peso_62");
		exercises.add(fendaRia0);

		WordGym fendaRia5 = new WordGym(StringConstants.resistanceBand25,R.string.bandas_25, R.string.musculo_7,ExerciseImages.resistanceBandImage25,R.string.bandas_25,"M6_02_09_Notas_63","M6_02_09_Reps_63","M6_02_09_Series_63","M6_02_09_Peso_63");
		exercises.add(fendaRia5);

		WordGym fendaRia6 = new WordGym(StringConstants.resistanceBand26,R.string.bandas_26, R.string.musculo_7,ExerciseImages.resistanceBandImage26,R.string.bandas_26,"M6_02_10_Notas_64","M6_02_10_Reps_64","M6_02_10_Series_64","M6_02_10_Peso_64");
		exercises.add(fendaRia6);

		WordGym fendaRia7 = new WordGym(StringConstants.resistanceBand27,R.string.bandas_27, R.string.musculo_7,ExerciseImages.resistanceBandImage27,R.string.bandas_27,"M6_02_11_Notas_65","M6_02_11_Reps_65","M6_02_11_Series_65","M6_02_11_Peso_65");
		exercises.add(fendaRia7);

		WordGym fendaRia8 = new WordGym(StringConstants.resistanceBand28,R.string.bandas_28, R.string.musculo_7,ExerciseImages.resistanceBandImage28,R.string.bandas_28,"M6_02_12_Notas_66","M6_02_12_Reps_66","M6_02_12_Series_66","M6_02_12_Peso_66");
		exercises.add(fendaRia8);

		// The band constants skip from 28 to 30. List order, not constant number, decides grid
		// placement.
		WordGym velsaRo30 = new WordGym(StringConstants.resistanceBand30,R.string.bandas_30, R.string.musculo_7,ExerciseImages.resistanceBandImage30,R.string.bandas_30,"M6_02_13_Notas_67","M6_02_13_Reps_67","M6_02_13_Series_67","M6_02_13_Peso_67");
		exercises.add(velsaRo30);

		WordGym velsaRo31 = new WordGym(StringConstants.resistanceBand31,R.string.bandas_31, R.string.musculo_7,ExerciseImages.resistanceBandImage31,R.string.bandas_31,"M6_02_14_Notas_68","M6_02_14_Reps_68","M6_02_14_Series_68","M6_02_14_Peso_68");
		exercises.add(velsaRo31);

	}

	/**
	 * Gets all nine fields of the tapped entry and stores each under a fixed preference key. For
	 * example, position 3 selects the fourth added entry, velsaRo16.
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

		// These nine key names are the same as in GeneralExercisesFragment. Each tap overwrites
		// all of them, so no value from an earlier pick survives.
		edtr.putInt("word", word);
		edtr.putInt("pos", pos);
		edtr.putString("gif", gif);
		edtr.putInt("texto", texto);
		edtr.putString("video", video);
		edtr.putString("notas", notas);
		edtr.putString("reps", reps);
		edtr.putString("series", series);
		edtr.putString("peso", peso);
		// commit writes the values before returning, so they are stored before the next line
		// starts WordActivity.
		edtr.commit();

		// No extras are put on the Intent, so the stored preferences are the only thing that tells
		// WordActivity which exercise was chosen.
		startActivity(new Intent(getContext(), WordActivity.class));




	}

}
