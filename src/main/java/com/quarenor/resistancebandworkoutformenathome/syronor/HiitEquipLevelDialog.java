/*
 * Shows a bottom-anchored dialog where the user picks one of three levels on a number picker, then
 * a time or reps tile that launches Act03HEq or Act03HEqReps. Each opening resets the level keys
 * in the "Workout" preferences to level1. Each picker change rewrites those keys and swaps the two
 * preview images. The time tile also rewrites ten act keys so only act03 stays true. The other
 * dialogs here write the same keys, so whichever ran last decides the stored values.
 */
package com.quarenor.resistancebandworkoutformenathome.syronor;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent03.Act03HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent03.Act03HEqReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Builds, wires and shows the level dialog for the equipment HIIT entry from the constructor. The
 * level and act choices go to the shared "Workout" preferences.
 */
public class HiitEquipLevelDialog {

    /**
     * The context must be an Activity for two reasons: a Dialog shown from another kind of context
     * has no window token, and startActivity from a non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK, which these intents lack.
     */
    public HiitEquipLevelDialog(Context context) {

        final Dialog dialog;
        dialog = new Dialog(context);
        // Android accepts window features only before content is set, so this call must stay ahead
        // of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background drops the default dialog frame, so only the drawing of
        // the dialog_nivel layout shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel);
        // Full width, wrapped height and bottom gravity lay the dialog along the lower edge of the
        // screen.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // dialog_nivel must define these ids, because findViewById returns null for a missing one
        // and the first call on that null throws.
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        // Closing only dismisses. The level keys keep whatever the reset or the picker last wrote,
        // and no act key changes.
        ImageView btnCerrar = dialog.findViewById(R.id.buttonCerrar);
        btnCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // This is the same private "Workout" file that every dialog here writes, so these keys
        // overwrite values left by the others.
        final SharedPreferences workout = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        String[] myArray = context.getResources().getStringArray(R.array.levels);

        final NumberPicker textPicker = dialog.findViewById(R.id.textPicker);
        // The picker positions 0 to 2 map to the three levels, and the levels array supplies their
        // labels.
        textPicker.setMinValue(0);
        textPicker.setValue(0);
        textPicker.setMaxValue(2);
        // Labels are indexed by picker value, so value 2 shows the third entry of the levels
        // array.
        textPicker.setDisplayedValues(myArray);

        // Each opening resets the stored level to the first one, matching position 0. No change
        // event fires for the starting value.
        workout.edit().putBoolean("level1", true).apply();
        workout.edit().putBoolean("level2", false).apply();
        workout.edit().putBoolean("level3", false).apply();

        textPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {

                // Only one of level1 to level3 stays true. The picker bounds keep newVal within 0
                // to 2.
                switch (newVal) {

                    case 0:

                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);

                        // Each put runs its own edit and apply. apply changes the in-memory values
                        // at once and writes the file in the background.
                        workout.edit().putBoolean("level1", true).apply();
                        workout.edit().putBoolean("level2", false).apply();
                        workout.edit().putBoolean("level3", false).apply();

                        break;

                    case 1:

                        imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);

                        workout.edit().putBoolean("level1", false).apply();
                        workout.edit().putBoolean("level2", true).apply();
                        workout.edit().putBoolean("level3", false).apply();

                        break;

                    // Example: scrolling from value 0 to 2 arrives here with newVal 2. It shows
                    // the level 3 images and stores level1 false, level2 false and level3 true.
                    case 2:

                        imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);

                        workout.edit().putBoolean("level1", false).apply();
                        workout.edit().putBoolean("level2", false).apply();
                        workout.edit().putBoolean("level3", true).apply();

                        break;

                }

            }
        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dismissing before the launch keeps the dialog from staying open behind the new
                // screen.
                dialog.dismiss();

                // The started activity is created after this handler returns, so it reads the act
                // flags set below.
                Intent intent = new Intent(context, Act03HEq.class);
                context.startActivity(intent);

                // This entry uses ten act flags, with act03 as the only true one. The reps button
                // does not change them.
                workout.edit().putBoolean("act01", false).apply();
                workout.edit().putBoolean("act02", false).apply();
                workout.edit().putBoolean("act03", true).apply();
                workout.edit().putBoolean("act04", false).apply();
                workout.edit().putBoolean("act05", false).apply();
                workout.edit().putBoolean("act06", false).apply();
                workout.edit().putBoolean("act07", false).apply();
                workout.edit().putBoolean("act08", false).apply();
                workout.edit().putBoolean("act09", false).apply();
                workout.edit().putBoolean("act10", false).apply();

            }
        });

        // The reps path dismisses and starts Act03HEqReps, leaving both the level keys and the act
        // keys as they were.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

                Intent intent = new Intent(context, Act03HEqReps.class);
                context.startActivity(intent);

            }
        });

        // The dialog is shown last, after every listener is attached and the level reset is
        // written, so no tap can arrive before its handler exists.
        dialog.show();
    }
}
