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

// Fragment para mostrar la lista de ejercicios
public class WorkoutExerciseFragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Same "spWords" file and same nine keys as the band list. Whichever list was clicked last
     * decides what is stored.
     */
    private SharedPreferences prefs;
    /**
     * Replaced by a new list on each onCreateView, so loadExercises always starts from empty and
     * the 19 entries never pile up when the view is recreated. Insertion order is both the grid
     * order and the index onItemClick reads with get.
     */
    private List<WordGym> exercises;
    /**
     * Set in onCreateView and used there only. Clicks reach this fragment through the listener
     * registered on it.
     */
    WordListAdapter adapter;

    // Cargar ejercicios
    private void loadExercises() {
        // Crear ejerciocio
        WordGym exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.exerciseGif11,

                // Id del nombre del ejercicio
                R.string.z11,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.exerciseImage11,

                // Id para la descripcion del ejercicio
                R.string.Desc_z11,

                // Id para la guia del ejercicio
                "M1_04_01_Notas_55",

                // Id las repeticiones
                "M1_04_01_Reps_55",

                // Id para las series
                "M1_04_01_Series_55",

                // Id para el peso a usar
                "M1_04_01_Peso_55"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);

        // Crear ejercicio
        exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.exerciseGif15,

                // Id del nombre del ejercicio
                R.string.z15,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.exerciseImage15,

                // Id para la descripcion del ejercicio
                R.string.Desc_z15,

                // Id para la guia del ejercicio
                "M1_04_02_Notas_56",

                // Id las repeticiones
                "M1_04_02_Reps_56",

                // Id para las series
                "M1_04_02_Series_56",

                // Id para el peso a usar
                "M1_04_02_Peso_56"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);

        // Crear ejerciocio
        exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.exerciseGif17,

                // Id del nombre del ejercicio
                R.string.z17,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.exerciseImage17,

                // Id para la descripcion del ejercicio
                R.string.Desc_z17,

                // Id para la guia del ejercicio
                "M1_04_03_Notas_57",

                // Id las repeticiones
                "M1_04_03_Reps_57",

                // Id para las series
                "M1_04_03_Series_57",

                // Id para el peso a usar
                "M1_04_03_Peso_57"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);

        // Crear ejerciocio
        exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.exerciseGif18,

                // Id del nombre del ejercicio
                R.string.z18,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.exerciseImage18,

                // Id para la descripcion del ejercicio
                R.string.Desc_z18,

                // Id para la guia del ejercicio
                "M1_04_04_Notas_58",

                // Id las repeticiones
                "M1_04_04_Reps_58",

                // Id para las series
                "M1_04_04_Series_58",

                // Id para el peso a usar
                "M1_04_04_Peso_58"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);

        // Crear ejerciocio
        exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.exerciseGif21,

                // Id del nombre del ejercicio
                R.string.z21,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.exerciseImage21,

                // Id para la descripcion del ejercicio
                R.string.Desc_z21,

                // Id para la guia del ejercicio
                "M1_04_05_Notas_59",

                // Id las repeticiones
                "M1_04_05_Reps_59",

                // Id para las series
                "M1_04_05_Series_59",

                // Id para el peso a usar
                "M1_04_05_Peso_59"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);

        // Crear ejerciocio
        exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.exerciseGif23,

                // Id del nombre del ejercicio
                R.string.z23,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.exerciseImage23,

                // Id para la descripcion del ejercicio
                R.string.Desc_z23,

                // Id para la guia del ejercicio
                "M1_04_06_Notas_60",

                // Id las repeticiones
                "M1_04_06_Reps_60",

                // Id para las series
                "M1_04_06_Series_60",

                // Id para el peso a usar
                "M1_04_06_Peso_60"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);

        // Crear ejerciocio
        exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.exerciseGif34,

                // Id del nombre del ejercicio
                R.string.z34,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.exerciseImage34,

                // Id para la descripcion del ejercicio
                R.string.Desc_z34,

                // Id para la guia del ejercicio
                "M1_04_07_Notas_61",

                // Id las repeticiones
                "M1_04_07_Reps_61",

                // Id para las series
                "M1_04_07_Series_61",

                // Id para el peso a usar
                "M1_04_07_Peso_61"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);

        // Crear ejerciocio
        exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.exerciseGif37,

                // Id del nombre del ejercicio
                R.string.z37,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.exerciseImage37,

                // Id para la descripcion del ejercicio
                R.string.Desc_z37,

                // Id para la guia del ejercicio
                "M1_04_08_Notas_62",

                // Id las repeticiones
                "M1_04_08_Reps_62",

                // Id para las series
                "M1_04_08_Series_62",

                // Id para el peso a usar
                "M1_04_08_Peso_62"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);

        // Crear ejerciocio
        exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.exerciseGif40,

                // Id del nombre del ejercicio
                R.string.z40,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.exerciseImage40,

                // Id para la descripcion del ejercicio
                R.string.Desc_z40,

                // Id para la guia del ejercicio
                "M1_04_09_Notas_63",

                // Id las repeticiones
                "M1_04_09_Reps_63",

                // Id para las series
                "M1_04_09_Series_63",

                // Id para el peso a usar
                "M1_04_09_Peso_63"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);

        // Crear ejerciocio
        exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.exerciseGif50,

                // Id del nombre del ejercicio
                R.string.z50,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.exerciseImage50,

                // Id para la descripcion del ejercicio
                R.string.Desc_z50,

                // Id para la guia del ejercicio
                "M1_04_10_Notas_64",

                // Id las repeticiones
                "M1_04_10_Reps_64",

                // Id para las series
                "M1_04_10_Series_64",

                // Id para el peso a usar
                "M1_04_10_Peso_64"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);

        // Crear ejerciocio
        exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.exerciseGif55,

                // Id del nombre del ejercicio
                R.string.z55,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.exerciseImage55,

                // Id para la descripcion del ejercicio
                R.string.Desc_z55,

                // Id para la guia del ejercicio
                "M1_04_11_Notas_65",

                // Id las repeticiones
                "M1_04_11_Reps_65",

                // Id para las series
                "M1_04_11_Series_65",

                // Id para el peso a usar
                "M1_04_11_Peso_65"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);

        // Crear ejerciocio
        exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.exerciseGif56,

                // Id del nombre del ejercicio
                R.string.z56,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.exerciseImage56,

                // Id para la descripcion del ejercicio
                R.string.Desc_z56,

                // Id para la guia del ejercicio
                "M1_04_12_Notas_66",

                // Id las repeticiones
                "M1_04_12_Reps_66",

                // Id para las series
                "M1_04_12_Series_66",

                // Id para el peso a usar
                "M1_04_12_Peso_66"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);

        // Crear ejerciocio
        exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.exerciseGif59,

                // Id del nombre del ejercicio
                R.string.z59,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.exerciseImage59,

                // Id para la descripcion del ejercicio
                R.string.Desc_z59,

                // Id para la guia del ejercicio
                "M1_04_13_Notas_67",

                // Id las repeticiones
                "M1_04_13_Reps_67",

                // Id para las series
                "M1_04_13_Series_67",

                // Id para el peso a usar
                "M1_04_13_Peso_67"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);

        // Crear ejerciocio
        exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.exerciseGif75,

                // Id del nombre del ejercicio
                R.string.z75,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.exerciseImage75,

                // Id para la descripcion del ejercicio
                R.string.Desc_z75,

                // Id para la guia del ejercicio
                "M1_04_14_Notas_68",

                // Id las repeticiones
                "M1_04_14_Reps_68",

                // Id para las series
                "M1_04_14_Series_68",

                // Id para el peso a usar
                "M1_04_14_Peso_68"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);

        // Crear ejerciocio
        exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.exerciseGif80,

                // Id del nombre del ejercicio
                R.string.z80,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.exerciseImage80,

                // Id para la descripcion del ejercicio
                R.string.Desc_z80,

                // Id para la guia del ejercicio
                "M1_04_15_Notas_69",

                // Id las repeticiones
                "M1_04_15_Reps_69",

                // Id para las series
                "M1_04_15_Series_69",

                // Id para el peso a usar
                "M1_04_15_Peso_69"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);

        // Crear ejerciocio
        exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.exerciseGif88,

                // Id del nombre del ejercicio
                R.string.z88,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.exerciseImage88,

                // Id para la descripcion del ejercicio
                R.string.Desc_z88,

                // Id para la guia del ejercicio
                "M1_04_16_Notas_70",

                // Id las repeticiones
                "M1_04_16_Reps_70",

                // Id para las series
                "M1_04_16_Series_70",

                // Id para el peso a usar
                "M1_04_16_Peso_70"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);

        // Crear ejerciocio
        exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.exerciseGif89,

                // Id del nombre del ejercicio
                R.string.z89,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.exerciseImage89,

                // Id para la descripcion del ejercicio
                R.string.Desc_z89,

                // Id para la guia del ejercicio
                "M1_04_17_Notas_71",

                // Id las repeticiones
                "M1_04_17_Reps_71",

                // Id para las series
                "M1_04_17_Series_71",

                // Id para el peso a usar
                "M1_04_17_Peso_71"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);

        // Crear ejerciocio
        exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.exerciseGif91,

                // Id del nombre del ejercicio
                R.string.z91,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.exerciseImage91,

                // Id para la descripcion del ejercicio
                R.string.Desc_z91,

                // Id para la guia del ejercicio
                "M1_04_18_Notas_72",

                // Id las repeticiones
                "M1_04_18_Reps_72",

                // Id para las series
                "M1_04_18_Series_72",

                // Id para el peso a usar
                "M1_04_18_Peso_72"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);

        // Crear ejerciocio
        exercise = new WordGym (

                // Nombre del archivo gif
                StringConstants.exerciseGif105,

                // Id del nombre del ejercicio
                R.string.z105,

                // Id del nombre del musculo
                R.string.musculo_1,

                ExerciseImages.exerciseImage105,

                // Id para la descripcion del ejercicio
                R.string.Desc_z105,

                // Id para la guia del ejercicio
                "M1_04_19_Notas_73",

                // Id las repeticiones
                "M1_04_19_Reps_73",

                // Id para las series
                "M1_04_19_Series_73",

                // Id para el peso a usar
                "M1_04_19_Peso_73"
        );
        // Agregar lista de ejercicios
        exercises.add (exercise);
    }

    /**
     * The string keys in loadExercises follow M1_04_<slot>_<field>_<number>. The slot runs 01 to
     * 19 in list order and the number runs 55 to 73, so the tenth entry (z50) uses
     * "M1_04_10_Series_64". The trailing numbers 55 to 59 also appear in the band list, so keys
     * stay apart only through the 04 segment. Each name id z<n> is paired with Desc_z<n>, for
     * example z40 with Desc_z40, and every entry uses musculo_1.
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
        // Built on the list before it has any items. The entries are added by loadExercises
        // further down.
        adapter = new WordListAdapter(getContext(), exercises);
        // Tells the grid that adapter content changes do not change its own size.
        recyclerView.setHasFixedSize(true);
        // Registered before the adapter is attached, so every tap on a tile reaches onItemClick
        // with that tile's index.
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Two columns: the 19 entries take ten rows. The last row holds only the final entry added
        // (z105).
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        // Cargar la lista de ejercicios
        loadExercises();
        // loadExercises runs after setAdapter and no notify call follows. The grid still shows all
        // 19 because its first layout pass happens only after this view is returned.
        return view;
    }

    /**
     * position must lie in 0 to 18, the range of the list. Anything else makes get throw
     * IndexOutOfBoundsException.
     */
    @Override
    public void onItemClick(View v, int position) {

        // Recuperar clic
        WordGym exercise = exercises.get(position);
        int id = exercise.getTitleId();
        // The incoming grid index is overwritten here. From this line on, position is the
        // exercise's own stored value, and that is what "pos" receives.
        position = exercise.getMuscleId();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        String video = exercise.getVideo();
        String notas = exercise.getNotesKey();
        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();

        // MODE_PRIVATE keeps the "spWords" file readable only by this app. Nothing is stored until
        // commit runs below.
        SharedPreferences.Editor editor = prefs.edit();
        // The key names must stay exactly as written. They are the only link between this click
        // and what is read from "spWords" afterwards.
        editor.putInt("word", id);
        editor.putInt("pos", position);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);
        // The four string keys get the entry's own M1_04 keys, not values loaded from them.
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);

        // Guardar y abrir el ejercicio
        editor.commit();
        // commit runs first and blocks until the write finishes, so all nine values are stored
        // before WordActivity starts. Its boolean result is ignored, and the activity opens even
        // if the write failed.
        startActivity (new Intent(getContext(), WordActivity.class));
    }
}
