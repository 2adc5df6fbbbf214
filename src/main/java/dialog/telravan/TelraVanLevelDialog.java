/*
 * Builds and shows a bottom-anchored dialog where the user picks one of three levels, a workout
 * length of 15, 20 or 25 minutes, and then a time-based or repetition-based session. The choices
 * are stored in the "Workout" preferences as boolean groups, level1 to level3 and 15min to 25min,
 * and each write here leaves exactly one key of a group true. Listeners are wired first, then the
 * highlighted length is restored, a 20-minute default is applied when none is stored, and the
 * dialog is shown last. Either session button dismisses the dialog and starts Act08WN or
 * Act08WNReps.
 */
package dialog.telravan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent08.Act08WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent08.Act08WNReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * The constructor does all the work: creating an instance shows the dialog, and the object holds
 * no fields.
 */
public class TelraVanLevelDialog {
    public TelraVanLevelDialog(final Context context) {

        // One-element arrays that receive the stored lengths further down; their starting values
        // are always overwritten before they are read.
        final boolean[] t15Min = {true};
        final boolean[] t20Min = {false};
        final boolean[] t25Min = {false};

        final Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView, so this call has to run ahead
        // of setting the layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //Establece el fondo transparente
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); //Tamaño layout
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        //Ubicacion
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final ImageView imageCoachTime, imageCoachReps;
        final LinearLayout coachTime, coachReps;

        // These ids must all exist in dialog_nivel_pormusculo; a missing one yields null and the
        // listener calls below throw.
        imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        coachTime = dialog.findViewById(R.id.coachTime);
        coachReps = dialog.findViewById(R.id.coachReps);

        ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // This private "Workout" file is where every level, length and act flag in this dialog is
        // written.
        final SharedPreferences preferences  = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        String[] nivel = context.getResources().getStringArray(R.array.levels);
        final NumberPicker numberPicker = dialog.findViewById(R.id.textPicker);

        // Positions 0 to 2 stand for the three levels, and the strings from the levels array are
        // shown in their place, index for index.
        numberPicker.setMinValue(0);
        numberPicker.setValue(0);
        numberPicker.setMaxValue(2);
        numberPicker.setDisplayedValues(nivel);

        //Level 1 por defecto al iniciar
        preferences.edit().putBoolean("level1", true).apply();
        // The level keys are reset to level 1 on each opening, matching the picker, which starts
        // at 0; a level picked on an earlier opening is not restored.
        preferences.edit().putBoolean("level2", false).apply();
        preferences.edit().putBoolean("level3", false).apply();

        // Every change rewrites all three level keys and updates both coach images; for example,
        // moving to position 1 stores level2 true and sets the level 2 time and reps drawables.
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The picker range keeps newVal between 0 and 2, so one case always matches.
                switch (newVal) {
                    case 0:
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                        preferences.edit().putBoolean("level1", true).apply();
                        preferences.edit().putBoolean("level2", false).apply();
                        preferences.edit().putBoolean("level3", false).apply();
                        break;
                    case 1:
                        imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                        preferences.edit().putBoolean("level1", false).apply();
                        preferences.edit().putBoolean("level2", true).apply();
                        preferences.edit().putBoolean("level3", false).apply();
                        break;
                    case 2:
                        imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                        preferences.edit().putBoolean("level1", false).apply();
                        preferences.edit().putBoolean("level2", false).apply();
                        preferences.edit().putBoolean("level3", true).apply();
                        break;
                }
            }
        });

        // After dismissing the dialog and starting Act08WN, the handler stores act01 to act18 with
        // only act08 true.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent i = new Intent (context, Act08WN.class);
                context.startActivity(i);
                // Each flag is its own edit; apply() changes the in-memory values immediately and
                // saves to disk in the background.
                preferences.edit().putBoolean("act01", false).apply();
                preferences.edit().putBoolean("act02", false).apply();
                preferences.edit().putBoolean("act03", false).apply();
                preferences.edit().putBoolean("act04", false).apply();
                preferences.edit().putBoolean("act05", false).apply();
                preferences.edit().putBoolean("act06", false).apply();
                preferences.edit().putBoolean("act07", false).apply();
                preferences.edit().putBoolean("act08", true).apply();
                preferences.edit().putBoolean("act09", false).apply();
                preferences.edit().putBoolean("act10", false).apply();
                preferences.edit().putBoolean("act11", false).apply();
                preferences.edit().putBoolean("act12", false).apply();
                preferences.edit().putBoolean("act13", false).apply();
                preferences.edit().putBoolean("act14", false).apply();
                preferences.edit().putBoolean("act15", false).apply();
                preferences.edit().putBoolean("act16", false).apply();
                preferences.edit().putBoolean("act17", false).apply();
                preferences.edit().putBoolean("act18", false).apply();

            }
        });

        // This path writes no act flags, so they keep their previous values when Act08WNReps
        // starts.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(context, Act08WNReps.class);
                context.startActivity(intent);

            }
        });

        final ImageView img15 = dialog.findViewById(R.id.img15); //Click de 15min
        final ImageView img20 = dialog.findViewById(R.id.img20); //Click de 20min
        final ImageView img25 = dialog.findViewById(R.id.img25); //Click de 25min

        // A length tap gives its own image the level 3 reps drawable, the other two the level 1
        // reps drawable, and stores all three keys with only the tapped one true.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                preferences.edit().putBoolean("15min", true).apply();
                preferences.edit().putBoolean("20min", false).apply();
                preferences.edit().putBoolean("25min", false).apply();
            }
        });

        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                preferences.edit().putBoolean("15min", false).apply();
                preferences.edit().putBoolean("20min", true).apply();
                preferences.edit().putBoolean("25min", false).apply();
            }
        });

        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);
                preferences.edit().putBoolean("15min", false).apply();
                preferences.edit().putBoolean("20min", false).apply();
                preferences.edit().putBoolean("25min", true).apply();
            }
        });

        // Because a missing 15min key defaults to true, a first opening highlights 15 minutes here
        // before the default block below overrides it.
        t15Min[0] = preferences.getBoolean("15min", true);
        t20Min[0] = preferences.getBoolean("20min", false);
        t25Min[0] = preferences.getBoolean("25min", false);

        // The checks run in the order 15, 20, 25; if the stored keys hold no true value, the
        // images stay as the layout set them.
        if (t15Min[0]) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        } else if (t20Min[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        } else if (t25Min[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        //Tiempo de entrenamiento de 20 min por defecto al inicar
        if (!preferences.contains("20min")) {
            // A missing 20min key is taken as the first run, because each write in this dialog
            // stores all three length keys at once.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            // This runs only while no length is stored, so a first opening ends with 20 min marked
            // and stored.
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            // With all three keys stored, later openings skip this block, and the restore branch
            // above selects 20.
            preferences.edit().putBoolean("15min", false).apply();
            preferences.edit().putBoolean("20min", true).apply();
            preferences.edit().putBoolean("25min", false).apply();
        }

        // The dialog is shown only after all of its listeners and images are in place.
        dialog.show(); //Muestra el Dialogo
    }

}
