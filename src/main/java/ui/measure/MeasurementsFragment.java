/*
 * Shows a form of thirteen text inputs for body measurements and notes, fills each from storage
 * when the view is created, and writes all of them back when the save image is tapped. Each input
 * has its own private SharedPreferences file whose name ends in "Abril" and holds one string under
 * the key "dato" followed by that file name. Loading and saving use the same name pairs, so
 * renaming one side means renaming the other. Values are stored as raw text with no parsing or
 * range checks. The TextInputLayout fields are looked up inside the save handler.
 */
package ui.measure;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.quarenor.resistancebandworkoutformenathome.R;

/**
 * Holds nothing persistent itself: all saved data lives in the thirteen preference files, so a new
 * instance shows exactly what was last committed.
 */
public class MeasurementsFragment extends Fragment {

    /**
     * The save image and the thirteen inputs are package-visible and bound in onCreateView. The
     * click handler reads the inputs through these fields, so binding must happen before the
     * handler can run, as the order in onCreateView ensures.
     */
    ImageView saveButton;
    EditText    weightInput,
            heightInput,
            bodyMassInput,
            bodyFatInput,
            neckInput,
            chestInput,
            waistInput,
            hipInput,
            backWidthInput,
            bicepsInput,
            thighInput,
            calfInput,
            notesInput;
    private TextInputLayout weightLayout;
    private TextInputLayout heightLayout;
    private TextInputLayout bodyMassLayout;
    private TextInputLayout bodyFatLayout;
    private TextInputLayout neckLayout;
    private TextInputLayout chestLayout;
    private TextInputLayout waistLayout;
    private TextInputLayout hipLayout;
    private TextInputLayout backWidthLayout;
    private TextInputLayout bicepsLayout;
    private TextInputLayout thighLayout;
    private TextInputLayout calfLayout;
    private TextInputLayout notesLayout;

    /**
     * Inflates the form with attachToRoot set to false, because the fragment framework adds the
     * returned view to the container itself. It then binds every view, loads stored text into each
     * input, and attaches the save handler last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_medidas, container, false);
        // bindings
        saveButton          = view.findViewById(R.id.guardar);
        // Each EditText id maps to one storage pair below. Adding a field means adding a binding
        // here, a load block and a save block that use the same file name and key.
        weightInput         = view.findViewById(R.id.peso);
        heightInput         = view.findViewById(R.id.estatura);
        bodyMassInput       = view.findViewById(R.id.masacorporal);
        bodyFatInput        = view.findViewById(R.id.grasacorporal);
        neckInput           = view.findViewById(R.id.cuello);
        chestInput          = view.findViewById(R.id.circunferenciadepecho);
        waistInput          = view.findViewById(R.id.circunferenciadecintura);
        hipInput            = view.findViewById(R.id.circunferenciadecadera);
        backWidthInput      = view.findViewById(R.id.anchuradeespalda);
        bicepsInput         = view.findViewById(R.id.circunferenciabiceps);
        thighInput          = view.findViewById(R.id.circunferenciapierna);
        calfInput           = view.findViewById(R.id.circunferenciagemelo);
        notesInput          = view.findViewById(R.id.anotaciones);

        // retrieve the stored values for all fields
        // weight
        SharedPreferences weight = getActivity().getSharedPreferences("pesoAbril",Context.MODE_PRIVATE);
        // Storage pattern, traced for weight: file pesoAbril, key datopesoAbril, default empty
        // text. A field that was never saved reads back as empty text, so its input starts blank.
        String preference     = "datopesoAbril";
        String default_value            = "";
        // getString returns the default when the file or the key does not exist yet, so the first
        // launch needs no setup step.
        String pesoAbril = weight.getString(preference, default_value);
        weightInput.setText(pesoAbril);
        // height
        SharedPreferences height = getActivity().getSharedPreferences("estaturaAbril",Context.MODE_PRIVATE);
        // Every later block repeats the same pattern, pairing a file name with "dato" plus that
        // name. Only the file and key strings change from one block to the next.
        String preference2     = "datoestaturaAbril";
        String default_value2           = "";
        String estaturaAbril = height.getString(preference2, default_value2);
        heightInput.setText(estaturaAbril);

        // masacorporal
        SharedPreferences bodyMass = getActivity().getSharedPreferences("masacorporalAbril",Context.MODE_PRIVATE);
        String preference3     = "datomasacorporalAbril";
        String default_value3           = "";
        String masacorporalAbril = bodyMass.getString(preference3, default_value3);
        bodyMassInput.setText(masacorporalAbril);

        // grasa corporal
        SharedPreferences bodyFat = getActivity().getSharedPreferences("grasacorporalAbril",Context.MODE_PRIVATE);
        // Body fat, like every other field, is kept as free text, so whatever was typed, units or
        // symbols included, is shown back unchanged.
        String preference4     = "datograsacorporalAbril";
        String default_value4           = "";
        String grasacorporalAbril = bodyFat.getString(preference4, default_value4);
        bodyFatInput.setText(grasacorporalAbril);

        // cuello
        SharedPreferences neck = getActivity().getSharedPreferences("cuelloAbril",Context.MODE_PRIVATE);
        String preference5     = "datocuelloAbril";
        String default_value5           = "";
        String cuelloAbril = neck.getString(preference5, default_value5);
        neckInput.setText(cuelloAbril);

        // pecho
        SharedPreferences chest = getActivity().getSharedPreferences("circunferenciadepechoAbril",Context.MODE_PRIVATE);
        // The key strings here must match the save handler letter for letter, because the two
        // sides find the same entry only through identical file and key names.
        String preference6     = "datocircunferenciadepechoAbril";
        String default_value6           = "";
        String circunferenciadepechoAbril = chest.getString(preference6, default_value6);
        chestInput.setText(circunferenciadepechoAbril);

        // cintura
        SharedPreferences waist = getActivity().getSharedPreferences("circunferenciadecinturaAbril",Context.MODE_PRIVATE);
        String preference7     = "datocircunferenciadecinturaAbril";
        String default_value7           = "";
        String circunferenciadecinturaAbril = waist.getString(preference7, default_value7);
        waistInput.setText(circunferenciadecinturaAbril);

        // cadera
        SharedPreferences hip = getActivity().getSharedPreferences("circunferenciadecaderaAbril",Context.MODE_PRIVATE);
        String preference8     = "datocircunferenciadecaderaAbril";
        String default_value8           = "";
        String circunferenciadecaderaAbril = hip.getString(preference8, default_value8);
        hipInput.setText(circunferenciadecaderaAbril);

        // espalda
        SharedPreferences backwidth = getActivity().getSharedPreferences("anchuradeespaldaAbril",Context.MODE_PRIVATE);
        String preference9     = "datoanchuradeespaldaAbril";
        String default_value9           = "";
        // Each read opens its own preferences file, so loading all thirteen fields touches
        // thirteen separate files.
        String anchuradeespaldaAbril = backwidth.getString(preference9, default_value9);
        backWidthInput.setText(anchuradeespaldaAbril);

        // biceps
        SharedPreferences biceps = getActivity().getSharedPreferences("circunferenciabicepsAbril",Context.MODE_PRIVATE);
        String preference10     = "datocircunferenciabicepsAbril";
        String default_value10           = "";
        String circunferenciabicepsAbril = biceps.getString(preference10, default_value10);
        bicepsInput.setText(circunferenciabicepsAbril);

        // piernas
        SharedPreferences thigh = getActivity().getSharedPreferences("circunferenciapiernaAbril",Context.MODE_PRIVATE);
        String preference11     = "datocircunferenciapiernaAbril";
        String default_value11           = "";
        String circunferenciapiernaAbril = thigh.getString(preference11, default_value11);
        thighInput.setText(circunferenciapiernaAbril);

        // gemelo
        SharedPreferences calf = getActivity().getSharedPreferences("circunferenciagemeloAbril",Context.MODE_PRIVATE);
        String preference12     = "datocircunferenciagemeloAbril";
        String default_value12           = "";
        String circunferenciagemeloAbril = calf.getString(preference12, default_value12);
        calfInput.setText(circunferenciagemeloAbril);

        // notes
        SharedPreferences notes = getActivity().getSharedPreferences("anotacionesAbril",Context.MODE_PRIVATE);
        // Notes use the same string storage as every other field, so text of any length or content
        // round-trips unchanged.
        String preference13     = "datoanotacionesAbril";
        String default_value13           = "";
        String anotacionesAbril = notes.getString(preference13, default_value13);
        notesInput.setText(anotacionesAbril);

        // The handler runs on the main thread. It shows the toast first, then saves all thirteen
        // fields in the same order they were loaded.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toast appears before any write happens and does not depend on the commit
                // results.
                Toast.makeText(getContext(), R.string.Datosguardados, Toast.LENGTH_SHORT).show();
                // weight
                String peso = weightInput.getText().toString();
                // getContext() resolves to the same host that getActivity() gave at load time, so
                // the same file is opened.
                SharedPreferences weight = getContext().getSharedPreferences("pesoAbril",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = weight.edit();
                String preference     = "datopesoAbril";
                editor.putString(preference, peso); //saves
                // commit writes synchronously and returns a boolean that is ignored here. Each
                // field gets its own editor and commit, so one tap makes thirteen separate
                // synchronous writes.
                editor.commit();
                // estatura
                String estatura = heightInput.getText().toString();
                SharedPreferences height = getContext().getSharedPreferences("estaturaAbril",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = height.edit();
                String preference2     = "datoestaturaAbril";
                editor2.putString(preference2, estatura); //saves
                editor2.commit();
                // masacorporal
                String masacorporal = bodyMassInput.getText().toString();
                SharedPreferences bodyMass = getContext().getSharedPreferences("masacorporalAbril",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor3 = bodyMass.edit();
                String preference3     = "datomasacorporalAbril";
                editor3.putString(preference3, masacorporal); //saves
                editor3.commit();
                // grasa corporal
                String grasacorporal = bodyFatInput.getText().toString();
                SharedPreferences bodyFat = getContext().getSharedPreferences("grasacorporalAbril",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor4 = bodyFat.edit();
                String preference4     = "datograsacorporalAbril";
                editor4.putString(preference4, grasacorporal); //saves
                editor4.commit();
                // cuello
                String cuello = neckInput.getText().toString();
                SharedPreferences neck = getContext().getSharedPreferences("cuelloAbril",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor5 = neck.edit();
                String preference5     = "datocuelloAbril";
                editor5.putString(preference5, cuello); //saves
                editor5.commit();
                // pecho
                String pecho = chestInput.getText().toString();
                SharedPreferences chest = getContext().getSharedPreferences("circunferenciadepechoAbril",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor6 = chest.edit();
                String preference6     = "datocircunferenciadepechoAbril";
                editor6.putString(preference6, pecho); //saves
                // Save order does not affect the result, because each value sits in its own file
                // and no write depends on another.
                editor6.commit();
                // cintura
                String cintura = waistInput.getText().toString();
                SharedPreferences waist = getContext().getSharedPreferences("circunferenciadecinturaAbril",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor7 = waist.edit();
                String preference7     = "datocircunferenciadecinturaAbril";
                editor7.putString(preference7, cintura); //saves
                editor7.commit();
                // cadera
                String cadera = hipInput.getText().toString();
                SharedPreferences hip = getContext().getSharedPreferences("circunferenciadecaderaAbril",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor8 = hip.edit();
                String preference8     = "datocircunferenciadecaderaAbril";
                editor8.putString(preference8, cadera); //saves
                editor8.commit();
                // espalda
                String espalda = backWidthInput.getText().toString();
                SharedPreferences backwidth = getContext().getSharedPreferences("anchuradeespaldaAbril",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor9 = backwidth.edit();
                String preference9     = "datoanchuradeespaldaAbril";
                editor9.putString(preference9, espalda); //saves
                editor9.commit();
                // biceps
                String biceps = bicepsInput.getText().toString();
                // The handle is named biceps2 because the local variable biceps already holds the
                // field text in this scope, and Java does not allow a duplicate local name.
                SharedPreferences biceps2 = getContext().getSharedPreferences("circunferenciabicepsAbril",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor10 = biceps2.edit();
                String preference10     = "datocircunferenciabicepsAbril";
                editor10.putString(preference10, biceps); //saves
                editor10.commit();
                // piernas
                String piernas = thighInput.getText().toString();
                SharedPreferences thigh = getContext().getSharedPreferences("circunferenciapiernaAbril",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor11 = thigh.edit();
                String preference11     = "datocircunferenciapiernaAbril";
                editor11.putString(preference11, piernas); //saves
                editor11.commit();
                // gemelo
                String gemelo = calfInput.getText().toString();
                SharedPreferences calf = getContext().getSharedPreferences("circunferenciagemeloAbril",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor12 = calf.edit();
                String preference12     = "datocircunferenciagemeloAbril";
                editor12.putString(preference12, gemelo); //saves
                editor12.commit();
                // notes
                String anotaciones = notesInput.getText().toString();
                SharedPreferences notes = getContext().getSharedPreferences("anotacionesAbril",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor13 = notes.edit();
                String preference13     = "datoanotacionesAbril";
                editor13.putString(preference13, anotaciones); //saves
                // After this last commit, all thirteen values have been written before the handler
                // goes on to the layout lookups.
                editor13.commit();


                // These layout fields are looked up from v, the save image that was clicked, at
                // the end of every tap rather than once when the view is created.
                weightLayout      = v.findViewById(R.id.input_layout_peso);
                heightLayout      = v.findViewById(R.id.input_layout_estatura);
                bodyMassLayout    = v.findViewById(R.id.input_layout_masacorporal);
                bodyFatLayout     = v.findViewById(R.id.input_layout_grasacorporal);
                neckLayout        = v.findViewById(R.id.input_layout_cuello);
                chestLayout       = v.findViewById(R.id.input_layout_circunferenciadepecho);
                waistLayout       = v.findViewById(R.id.input_layout_circunferenciadecintura);
                hipLayout         = v.findViewById(R.id.input_layout_circunferenciadecadera);
                backWidthLayout   = v.findViewById(R.id.input_layout_anchuradeespalda);
                bicepsLayout      = v.findViewById(R.id.input_layout_circunferenciabiceps);
                thighLayout       = v.findViewById(R.id.input_layout_circunferenciapierna);
                calfLayout        = v.findViewById(R.id.input_layout_circunferenciagemelo);
                notesLayout        = v.findViewById(R.id.input_layout_anotaciones);

            }
        });
        // The returned view carries the loaded values and the attached save handler, and the
        // fragment framework places it into the container.
        return view;
    }
}
