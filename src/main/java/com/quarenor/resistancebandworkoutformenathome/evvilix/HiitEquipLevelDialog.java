/*
 * Builds and shows a bottom-anchored dialog for choosing a workout level and a mode. Opening it
 * writes level1 true and level2 and level3 false to the Workout preferences; turning the picker
 * rewrites those three flags and swaps the two coach images. The timed card dismisses, starts
 * Act04HEq and leaves act04 as the only true act flag; the reps card dismisses and starts
 * Act04HEqReps without writing any act flags.
 */
package com.quarenor.resistancebandworkoutformenathome.evvilix;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent04.Act04HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent04.Act04HEqReps;

/**
 * Bottom-anchored level dialog that launches Act04HEq (timed) or Act04HEqReps (reps). It uses the
 * shared dialog_nivel layout and is shown as soon as it is constructed.
 */
public class HiitEquipLevelDialog {

    /**
     * All the work happens in the constructor; the instance keeps no reference to the dialog,
     * which lives on through its listeners.
     */
    public HiitEquipLevelDialog(final Context context) {
        // The context must be an Activity, both for the dialog's window token and for
        // startActivity without FLAG_ACTIVITY_NEW_TASK.
        final Dialog dialog = new Dialog(context);
        // Must run before setContentView, otherwise the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel);
        // Full width and wrapped height, which together with BOTTOM gravity places the dialog
        // along the lower edge of the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Set before show so the enter animation already uses R.style.DialogAnimation.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // llama a Imagen
        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        //boton cerrar
        final ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        // Closing only dismisses; level flags already written stay stored.
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //numberpicker
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final String[] presets = context.getResources().getStringArray(R.array.levels);
        final com.shawnlin.numberpicker.NumberPicker pickerLevel = dialog.findViewById(R.id.textPicker);
        // Picker values 0, 1 and 2 stand for levels 1, 2 and 3, the same mapping the switch below
        // uses.
        pickerLevel.setMinValue(0);
        pickerLevel.setValue(0);
        pickerLevel.setMaxValue(2);
        // Picker value v shows presets[v], so R.array.levels needs at least three entries for
        // values 0 to 2.
        pickerLevel.setDisplayedValues(presets);

        // The picker always opens at 0, so the stored level resets to level 1 on each open.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        // Runs only when the value changes, so on open the images are whatever the layout sets;
        // moving to 1 and back to 0 sets the level 1 images explicitly.
        pickerLevel.setOnValueChangedListener(new com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(com.shawnlin.numberpicker.NumberPicker picker, int oldVal, int newVal) {
                // Keeps level1, level2 and level3 one-hot. apply() updates the in-memory prefs
                // immediately and saves to disk asynchronously.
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
                // The dialog is dismissed before the workout starts, so it is not left open on the
                // activity being left.
                dialog.dismiss();
                Intent intent = new Intent(context, Act04HEq.class);
                context.startActivity(intent);
                // act04 is the only true flag among act01 to act10. The write after startActivity
                // still reaches the new activity, because it is created only after this handler
                // returns.
                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", true).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
                prefs.edit().putBoolean("act08", false).apply();
                prefs.edit().putBoolean("act09", false).apply();
                prefs.edit().putBoolean("act10", false).apply();

            }
        });


        // reps workout
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the timed card, no act flags are written here, so they keep whatever
                // values were stored last.
                dialog.dismiss();
                Intent intent = new Intent(context, Act04HEqReps.class);
                context.startActivity(intent);

            }
        });

        // Shown only after every listener is attached, so no tap can reach a view before its
        // handler is set.
        dialog.show();

    }
}
