/*
 * Builds and shows a bottom-anchored dialog where the user picks a level, a session length and one
 * of two coach modes, storing each choice as boolean flags in the "Workout" SharedPreferences
 * file. The level picker and the three length images each write a group of flags in which exactly
 * one is true, and they swap images so the chosen entry looks different from the others. Opening
 * the dialog always resets the level to the first one, while the length is restored from what was
 * stored earlier. Tapping either coach panel closes the dialog and starts its activity.
 */
package app.dialog.musclegroup;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01.M6_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01.M6_1ActReps;
import com.shawnlin.numberpicker.NumberPicker;

public class MuscleGroupLevelDialog {
    /**
     * All wiring happens in the constructor, and the dialog is shown at its end, so creating an
     * instance is enough to display it.
     */
    public MuscleGroupLevelDialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // The width and gravity are set after setContentView, so the dialog spans the screen and
        // sits at the bottom instead of using the default centred size.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(view -> dialog.dismiss());
        SharedPreferences workout = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        String[] days = context.getResources().getStringArray(R.array.levels);

        // The picker has three positions, 0 to 2, and shows the entries of the levels array as its
        // labels.
        NumberPicker textPicker = dialog.findViewById(R.id.textPicker);
        textPicker.setMinValue(0);
        textPicker.setValue(0);
        textPicker.setMaxValue(2);
        textPicker.setDisplayedValues(days);

        // These match the picker's starting value of 0, so any level stored before is replaced by
        // level 1 each time the dialog opens.
        workout.edit().putBoolean("level1", true).apply();
        workout.edit().putBoolean("level2", false).apply();
        workout.edit().putBoolean("level3", false).apply();

        // Each position clears the other two level flags, so at most one of level1, level2 and
        // level3 is true. For example, scrolling to 1 stores false, true, false. The else-if chain
        // has no branch for other values, but the maximum of 2 keeps it from seeing any.
        textPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (newVal == 0) {
                imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);

                workout.edit().putBoolean("level1", true).apply();
                workout.edit().putBoolean("level2", false).apply();
                workout.edit().putBoolean("level3", false).apply();
            } else if (newVal == 1) {
                imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);

                workout.edit().putBoolean("level1", false).apply();
                workout.edit().putBoolean("level2", true).apply();
                workout.edit().putBoolean("level3", false).apply();
            } else if (newVal == 2) {
                imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);

                workout.edit().putBoolean("level1", false).apply();
                workout.edit().putBoolean("level2", false).apply();
                workout.edit().putBoolean("level3", true).apply();
            }
        });

        // The time coach path also marks act01 as the only active one of the seven act flags. The
        // reps path below does not touch these flags.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                Intent act02 = new Intent(context, M6_1Act.class);
                context.startActivity(act02);

                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so later reads in this process see these values.
                workout.edit().putBoolean("act01", true).apply();
                workout.edit().putBoolean("act02", false).apply();
                workout.edit().putBoolean("act03", false).apply();
                workout.edit().putBoolean("act04", false).apply();
                workout.edit().putBoolean("act05", false).apply();
                workout.edit().putBoolean("act06", false).apply();
                workout.edit().putBoolean("act07", false).apply();
            }
        });

        coachReps.setOnClickListener(view -> {
            dialog.dismiss();
            dialog.dismiss();
            Intent act02 = new Intent(context, M6_1ActReps.class);
            context.startActivity(act02);
        });

        ImageView img15min = dialog.findViewById(R.id.img15);
        ImageView img20min = dialog.findViewById(R.id.img20);
        ImageView img25min = dialog.findViewById(R.id.img25);

        // In each length handler the level 3 reps image marks the chosen option and the level 1
        // image marks the other two, and the stored flags follow the same pattern.
        img15min.setOnClickListener(view -> {
            img15min.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20min.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25min.setImageResource(R.drawable.ic_level_1_coach_reps);

            workout.edit().putBoolean("15min", true).apply();
            workout.edit().putBoolean("20min", false).apply();
            workout.edit().putBoolean("25min", false).apply();
        });

        img20min.setOnClickListener(view -> {
            img15min.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20min.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25min.setImageResource(R.drawable.ic_level_1_coach_reps);

            workout.edit().putBoolean("15min", false).apply();
            workout.edit().putBoolean("20min", true).apply();
            workout.edit().putBoolean("25min", false).apply();
        });

        img25min.setOnClickListener(view -> {
            img15min.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20min.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25min.setImageResource(R.drawable.ic_level_3_coach_reps);

            workout.edit().putBoolean("15min", false).apply();
            workout.edit().putBoolean("20min", false).apply();
            workout.edit().putBoolean("25min", true).apply();
        });

        // Absent keys default to 15min true and the other two false, so with nothing stored the
        // first branch below runs.
        boolean[] min15 = {workout.getBoolean("15min", true)};
        boolean[] min20 = {workout.getBoolean("20min", false)};
        boolean[] min25 = {workout.getBoolean("25min", false)};

        // Only the first true flag in the order 15, 20, 25 decides the images. If all three are
        // stored as false, no branch runs and the images keep the ones set by the layout.
        if (min15[0]) {
            img15min.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20min.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25min.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (min20[0]) {
            img15min.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20min.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25min.setImageResource(R.drawable.ic_level_1_coach_reps);
        }  else if (min25[0]) {
            img15min.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20min.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25min.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        // The 20 minute option is selected when no length is stored yet
        if (!workout.contains("20min")) {
            img15min.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20min.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25min.setImageResource(R.drawable.ic_level_1_coach_reps);

            workout.edit().putBoolean("15min", false).apply();
            workout.edit().putBoolean("20min", true).apply();
            workout.edit().putBoolean("25min", false).apply();
        }

        // The dialog is shown only after every listener and image is set up.
        dialog.show();
    }
}
