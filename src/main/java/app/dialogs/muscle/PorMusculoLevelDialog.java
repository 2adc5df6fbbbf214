/*
 * Builds and shows a bottom-anchored dialog for choosing a workout level, a session length and a
 * timed or reps workout, and records each choice as boolean flags in the "Workout" shared
 * preferences. All work happens in the constructor: it wires the listeners, restores the length
 * highlight from stored flags and then shows the dialog. The level, length and activity flags are
 * each kept as a group where the code sets one key true and the rest false. Picking a coach card
 * dismisses the dialog and launches the matching M3_1 activity.
 */
package app.dialogs.muscle;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.M3_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.M3_1ActReps;

public class PorMusculoLevelDialog {

    /**
     * Creating an instance is enough to display the dialog; nothing is returned or kept, so the
     * listeners capture the local views and preferences.
     */
    public PorMusculoLevelDialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Layout size, animation and gravity go on the window after setContentView, so the dialog
        // spans the screen width, sizes to its content and slides in at the bottom.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // llama a Imagen
        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        //boton cerrar
        final ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //numberpicker
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The picker runs from 0 to 2, so the levels string array supplies the labels for those
        // three positions.
        final String[] presets = context.getResources().getStringArray(R.array.levels);
        final com.shawnlin.numberpicker.NumberPicker pickerLevel = dialog.findViewById(R.id.textPicker);
        pickerLevel.setMinValue(0);
        pickerLevel.setValue(0);
        pickerLevel.setMaxValue(2);
        pickerLevel.setDisplayedValues(presets);

        // Each time the dialog is built, the level resets to level1, whatever was saved earlier,
        // so the stored flags match the picker's starting value of 0.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        // The coach images change only here, so until the user scrolls the picker the images from
        // the layout are shown.
        pickerLevel.setOnValueChangedListener(new com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(com.shawnlin.numberpicker.NumberPicker picker, int oldVal, int newVal) {
                // Each position sets its own levelN flag true and the other two false, for example
                // newVal 1 gives level1 false, level2 true, level3 false.
                switch (newVal) {
                    case 0:
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                        prefs.edit().putBoolean("level1", true).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", false).apply();
                        break;
                    case 1:
                        imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", true).apply();
                        prefs.edit().putBoolean("level3", false).apply();
                        break;
                    case 2:
                        imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", true).apply();
                        break;
                }
            }
        });

        // timed workout
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the reps card, the timed card also resets the activity flags below,
                // leaving act01 as the only one set.
                dialog.dismiss();
                Intent intent = new Intent(context, M3_1Act.class);
                context.startActivity(intent);
                // apply writes to the in-memory preferences straight away and saves to disk in the
                // background.
                prefs.edit().putBoolean("act01", true).apply();
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
            }
        });

        // reps workout
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reps path changes no preferences and leaves the act flags as they were.
                dialog.dismiss();
                Intent intent = new Intent(context, M3_1ActReps.class);
                context.startActivity(intent);
            }
        });

        // workoutTime
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        // For the three length buttons, the ic_level_3_coach_reps drawable marks the selected one
        // and ic_level_1_coach_reps marks the others, and the matching minute flag is the only one
        // stored as true.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                prefs.edit().putBoolean("15min", true).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", false).apply();
            }
        });

        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", true).apply();
                prefs.edit().putBoolean("25min", false).apply();

            }
        });
        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);
                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", true).apply();
            }
        });

        // The defaults make 15 minutes count as selected when no minute key has been saved.
        boolean isTime15 = prefs.getBoolean("15min", true);
        boolean isTime20 = prefs.getBoolean("20min", false);
        boolean isTime25 = prefs.getBoolean("25min", false);

        // The first true flag in the order 15, 20, 25 wins; if all three are stored false, no
        // branch runs and the layout's own images stay.
        if (isTime15) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (isTime20) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        } else if (isTime25) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);

        }
        // On first use no minute key exists, so the 15-minute default above is overridden: for
        // example, on a fresh install isTime15 is true and img15 is highlighted, then this block
        // highlights img20 and saves 20min as the only true flag.
        if (!prefs.contains("15min") && !prefs.contains("20min") && !prefs.contains("25min")) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }


        // show is the last step, so the picker, listeners and restored highlight are all set
        // before the dialog appears.
        dialog.show();
    }
}
