/*
 * Builds and immediately shows a bottom-anchored dialog where the user picks a training level and
 * a session length, then opens one of two workout activities. Each choice is stored as a group of
 * mutually exclusive booleans in the "Workout" shared preferences. All the work happens in the
 * constructor: it inflates the layout, resets the level flags to the first level, and wires the
 * picker, close button, launch panels and length images. It then restores the highlighted length
 * from the stored flags and shows the dialog last, so every listener and image is ready first.
 * Only the time panel rewrites the act01 to act18 flags, leaving act07 as the single true one.
 */
package app.galronex;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent07.Act07WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent07.Act07WNReps;
import com.shawnlin.numberpicker.NumberPicker;

public class TelraVanLevelDialog {
    /**
     * Constructing the object is the whole action: the dialog is set up and shown before the
     * constructor returns, and nothing is kept in fields.
     */
    public TelraVanLevelDialog(final Context context) {


        //Dialogo para seleccionar el nivel de entrenamiento del dia

        final Dialog dialog = new Dialog(context);
        // Android throws if a window feature is requested after content has been added, so this
        // call must stay ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //Sin titulo
        dialog.setCancelable(true);//Se puede cancelar
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Full width and content height, combined with the bottom gravity below, place the dialog
        // as a sheet along the bottom edge of the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); //Tamaño
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);//Posicion


       //ImagenesCoach
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        //Layouts a presionar
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        // Closing only dismisses and writes nothing, so the level and length flags stored while
        // the dialog was open are kept.
        ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //Sharepfrences para guardar
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        //Configuramos NumberPicker
        String[] niveles = context.getResources().getStringArray(R.array.levels);
        // Values 0 to 2 stand for the three levels and are shown as the strings of R.array.levels,
        // so that array needs at least three entries in level order.
        NumberPicker numberPicker = dialog.findViewById(R.id.textPicker);
        numberPicker.setMinValue(0);
        numberPicker.setValue(0);
        numberPicker.setMaxValue(2);
        numberPicker.setDisplayedValues(niveles);

        //Guardando los datos
        prefs.edit().putBoolean("level1", true).apply();
        // The level flags are reset to level 1 on every opening to match the picker's start value
        // of 0, because the listener below fires only on a change. A level chosen on an earlier
        // opening is not restored.
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();


        //Cambios en las vistas Scroll
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // Each branch swaps both coach images to the chosen level and leaves exactly one
                // level flag true; scrolling to 1, for example, stores level1=false, level2=true,
                // level3=false.
                if (newVal == 0) {
                    imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                    imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                    prefs.edit().putBoolean("level1", true).apply();
                    prefs.edit().putBoolean("level2", false).apply();
                    prefs.edit().putBoolean("level3", false).apply();
                } else if (newVal == 1) {
                    imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                    imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                    prefs.edit().putBoolean("level1", false).apply();
                    prefs.edit().putBoolean("level2", true).apply();
                    prefs.edit().putBoolean("level3", false).apply();
                } else if (newVal == 2) {
                    imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                    imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                    prefs.edit().putBoolean("level1", false).apply();
                    prefs.edit().putBoolean("level2", false).apply();
                    prefs.edit().putBoolean("level3", true).apply();
                }
            }

        });


        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The act flags are written after startActivity, but apply() updates the in-memory
                // preferences at once, so they are already set when the new activity is created
                // after this handler returns.
                Intent intent = new Intent(context, Act07WN.class);
                context.startActivity(intent);
                // Of act01 to act18, only act07 ends true, which clears whichever flag an earlier
                // launch had set.
                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", true).apply();
                prefs.edit().putBoolean("act08", false).apply();
                prefs.edit().putBoolean("act09", false).apply();
                prefs.edit().putBoolean("act10", false).apply();
                prefs.edit().putBoolean("act11", false).apply();
                prefs.edit().putBoolean("act12", false).apply();
                prefs.edit().putBoolean("act13", false).apply();
                prefs.edit().putBoolean("act14", false).apply();
                prefs.edit().putBoolean("act15", false).apply();
                prefs.edit().putBoolean("act16", false).apply();
                prefs.edit().putBoolean("act17", false).apply();
                prefs.edit().putBoolean("act18", false).apply();

            }
        });
        // This panel writes no act flags, so Act07WNReps opens with whatever act values an earlier
        // launch left.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, Act07WNReps.class);
                context.startActivity(intent);

            }
        });

        //Seleccionar el tipo de rutina del dia  (15, 20, 25 minutos de entrenamiento)
        final ImageView imageViewRutina15 = dialog.findViewById(R.id.img15);
        // The three length images act as a radio group. The chosen one shows
        // ic_level_3_coach_reps, the others show ic_level_1_coach_reps, and only its 15min, 20min
        // or 25min flag is stored true.
        final ImageView imageViewRutina20 = dialog.findViewById(R.id.img20);
        final ImageView imageViewRutina25 = dialog.findViewById(R.id.img25);

        imageViewRutina15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageViewRutina15.setImageResource(R.drawable.ic_level_3_coach_reps);
                imageViewRutina20.setImageResource(R.drawable.ic_level_1_coach_reps);
                imageViewRutina25.setImageResource(R.drawable.ic_level_1_coach_reps);
                prefs.edit().putBoolean("15min", true).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", false).apply();
            }
        });
        imageViewRutina20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageViewRutina15.setImageResource(R.drawable.ic_level_1_coach_reps);
                imageViewRutina20.setImageResource(R.drawable.ic_level_3_coach_reps);
                imageViewRutina25.setImageResource(R.drawable.ic_level_1_coach_reps);
                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", true).apply();
                prefs.edit().putBoolean("25min", false).apply();
            }
        });
        imageViewRutina25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageViewRutina15.setImageResource(R.drawable.ic_level_1_coach_reps);
                imageViewRutina20.setImageResource(R.drawable.ic_level_1_coach_reps);
                imageViewRutina25.setImageResource(R.drawable.ic_level_3_coach_reps);
                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", true).apply();
            }
        });


        // Restores the stored length on opening, with defaults that pick 15 minutes when nothing
        // is saved. If all three flags are false, no branch runs and the layout's own images stay.
        boolean[] duracion15min = {prefs.getBoolean("15min", true)};
        boolean[] duracion20min = {prefs.getBoolean("20min", false)};
        boolean[] duracion25min = {prefs.getBoolean("25min", false)};

        if (duracion15min[0]) {
            imageViewRutina15.setImageResource(R.drawable.ic_level_3_coach_reps);
            imageViewRutina20.setImageResource(R.drawable.ic_level_1_coach_reps);
            imageViewRutina25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (duracion20min[0]) {
            imageViewRutina15.setImageResource(R.drawable.ic_level_1_coach_reps);
            imageViewRutina20.setImageResource(R.drawable.ic_level_3_coach_reps);
            imageViewRutina25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (duracion25min[0]) {
            imageViewRutina15.setImageResource(R.drawable.ic_level_1_coach_reps);
            imageViewRutina20.setImageResource(R.drawable.ic_level_1_coach_reps);
            imageViewRutina25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }


        // On a first opening no 20min key exists yet, so this block overrides the 15-minute
        // default chosen above. On a fresh install, 15min reads true and its image is highlighted.
        // This block then highlights 20 and writes 15min=false, 20min=true, 25min=false, so the
        // next opening takes the second branch. After any length tap the key exists and this block
        // is skipped.
        if (!prefs.contains("20min")) {
            imageViewRutina15.setImageResource(R.drawable.ic_level_1_coach_reps);
            imageViewRutina20.setImageResource(R.drawable.ic_level_3_coach_reps);
            imageViewRutina25.setImageResource(R.drawable.ic_level_1_coach_reps);
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }


        dialog.show();
    }

}
