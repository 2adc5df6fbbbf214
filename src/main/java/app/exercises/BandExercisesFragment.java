/*
 * Shows a two-column grid of five resistance band exercises. When an exercise is tapped, it stores
 * that exercise's details in the "spWords" preferences and opens WordActivity. onCreateView
 * creates an empty list, wires it to a WordListAdapter and a grid RecyclerView, then fills it
 * through loadExercises. onItemClick looks up the tapped entry by grid position, copies its ids,
 * gif, video and four storage keys into nine preference entries, commits them and only then starts
 * the activity.
 */
package app.exercises;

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

import java.util.ArrayList;
import java.util.List;

import app.word.list.WordListAdapter;
import app.model2.WordGym;

// Fragment para mostrar ejercicios con bandas elasticas
public class BandExercisesFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Opened in onCreateView and read only in onItemClick, which writes the chosen exercise into
     * it before WordActivity opens.
     */
    private SharedPreferences prefs;
    /**
     * Rebuilt as a new list on every onCreateView, so a recreated view never gets the five entries
     * twice. Its order is the grid order and the index onItemClick looks up.
     */
    private List<WordGym> exercises;
    /**
     * Rebuilt in each onCreateView around that call's new list. Its click callbacks reach this
     * fragment through setOnItemClickListener.
     */
    WordListAdapter adapter;

    // Cargar ejercicios con bandas elasticas
    private void loadExercises() {
        // Crear ejerciocio
        WordGym exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.resistanceBandGif11,

                // Id del nombre del ejercicio
                R.string.bandas_11,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.resistanceBandImage11,

                // Id para la descripcion del ejercicio
                R.string.bandas_11,

                // Id para la guia del ejercicio
                "M1_02_01_Notas_55",

                // Id las repeticiones
                "M1_02_01_Reps_55",

                // Id para las series
                "M1_02_01_Series_55",

                // Id para el peso a usar
                "M1_02_01_Peso_55"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);

        // Crear ejercicio
        exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.resistanceBandGif16,

                // Id del nombre del ejercicio
                R.string.bandas_16,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.resistanceBandImage16,

                // Id para la descripcion del ejercicio
                R.string.bandas_16,

                // Id para la guia del ejercicio
                "M1_02_02_Notas_56",

                // Id las repeticiones
                "M1_02_02_Reps_56",

                // Id para las series
                "M1_02_02_Series_56",

                // Id para el peso a usar
                "M1_02_02_Peso_56"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);

        // Crear ejerciocio
        exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.resistanceBandGif17,

                // Id del nombre del ejercicio
                R.string.bandas_17,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.resistanceBandImage17,

                // Id para la descripcion del ejercicio
                R.string.bandas_17,

                // Id para la guia del ejercicio
                "M1_02_03_Notas_57",

                // Id las repeticiones
                "M1_02_03_Reps_57",

                // Id para las series
                "M1_02_03_Series_57",

                // Id para el peso a usar
                "M1_02_03_Peso_57"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);

        // Crear ejerciocio
        exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.resistanceBandGif29,

                // Id del nombre del ejercicio
                R.string.bandas_29,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.resistanceBandImage29,

                // Id para la descripcion del ejercicio
                R.string.bandas_29,

                // Id para la guia del ejercicio
                "M1_02_04_Notas_58",

                // Id las repeticiones
                "M1_02_04_Reps_58",

                // Id para las series
                "M1_02_04_Series_58",

                // Id para el peso a usar
                "M1_02_04_Peso_58"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);

        // Crear ejerciocio
        exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.resistanceBandGif31,

                // Id del nombre del ejercicio
                R.string.bandas_31,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.resistanceBandImage31,

                // Id para la descripcion del ejercicio
                R.string.bandas_31,

                // Id para la guia del ejercicio
                "M1_02_05_Notas_59",

                // Id las repeticiones
                "M1_02_05_Reps_59",

                // Id para las series
                "M1_02_05_Series_59",

                // Id para el peso a usar
                "M1_02_05_Peso_59"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);
    }

    /**
     * Every string key in loadExercises follows M1_02_<slot>_<field>_<number>. The slot runs 01 to
     * 05 in list order and the number runs 55 to 59, so the third entry uses "M1_02_03_Reps_57".
     * Each entry passes the same R.string.bandas_ id as both name and description.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Asignar layout a los fragments
        View view = inflater.inflate(R.layout.fragment_ejercicios, container, false);

        // Preferencias del ejercicio seleccionado
        prefs = getContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Crear una lista de ejercicios
        exercises = new ArrayList<> ();

        // Recicladores de vistas
        RecyclerView recyclerView = view.findViewById (R.id.recicladort);
        // The adapter receives the list while it is still empty. loadExercises fills it further
        // down.
        adapter = new WordListAdapter(getContext(), exercises);
        recyclerView.setHasFixedSize(true);
        // Taps reach onItemClick below with the tapped position.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns, so the five exercises fill three rows laid out as two, two and one.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        // Cargar la lista de ejercicios
        loadExercises();
        // loadExercises fills the list after setAdapter with no notify call. The items show
        // because the first layout pass comes only after this view is returned.
        return view;
    }

    /**
     * Called with the grid position of the tapped cell. It saves the chosen exercise into
     * "spWords" and then opens WordActivity.
     */
    @Override
    public void onItemClick(View v, int position) {

        // Recuperar clic
        WordGym exercise = exercises.get(position);
        // position is overwritten with the exercise's own stored position. "pos" therefore holds
        // that value, not the grid index used for the lookup.
        int id = exercise.getTitleId();
        position = exercise.getMuscleId();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        String video = exercise.getVideo();
        String notas = exercise.getNotesKey();
        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();

        // All nine keys are rewritten on every click, so none keeps a value from an earlier
        // selection.
        SharedPreferences.Editor editor = prefs.edit();
        // "word", "pos" and "texto" are stored as ints and the other six keys as strings. Reading
        // one back with the other type's getter throws ClassCastException.
        editor.putInt("word", id);
        editor.putInt("pos", position);
        // A null string passed to putString removes that key instead of storing a value.
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);

        // Guardar y abrir el ejercicio
        editor.commit();
        // commit blocks until the values are written, so they are stored before the activity
        // starts. Its boolean result is not checked, and the activity opens either way.
        startActivity (new Intent(getContext(), WordActivity.class));
    }
}
