/*
 * Builds and shows a bottom sheet where the user turns a three-value wheel to choose a level, then
 * taps either the timed or the reps workout row. The constructor is the only entry point. It sets
 * up the window, resets the stored level to the first one, and registers listeners that share the
 * dialog, the coach images and one SharedPreferences handle. Turning the wheel swaps the coach art
 * and rewrites level1 to level3. The timed row also rewrites act01 to act10 so that only act09 is
 * true. Each action dismisses the dialog before launching anything.
 */
package com.quarenor.resistancebandworkoutformenathome.Pro_levels_2;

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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent09.Act09HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent09.Act09HEqReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom-anchored dialog for choosing a level from 0 to 2, then the timed or reps workout. The
 * constructor builds and shows the dialog at once, and the object keeps no state of its own.
 */
public class HiitEquipLevelDialog {
    /**
     * The context must be an Activity: a Dialog needs an activity window to show in, and
     * startActivity from any other context would need FLAG_ACTIVITY_NEW_TASK.
     */
    public HiitEquipLevelDialog(final Context context) {
        // The listeners capture imageCoachTime, imageCoachReps and sharedPrefs without final
        // because these locals are never reassigned. Reassigning any of them would stop this
        // compiling.
        final Dialog dialog = new Dialog(context);
        // This must run before setContentView, because requesting a window feature after content
        // is added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key closes the sheet without launching anything, and the level flags keep the
        // wheel's last value.
        dialog.setCancelable(true);
        // The transparent background means only the layout's own drawing shows, not the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel);

        // Full width and content height, with the bottom gravity below, anchor the sheet to the
        // lower edge. WindowManager.LayoutParams.WRAP_CONTENT is the same constant it inherits
        // from ViewGroup.LayoutParams.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The DialogAnimation style is written into the window attributes before show(), so the
        // enter and exit animations are in place when the window appears.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Only the picker listener changes these images, so before the first wheel move they show
        // the layout's own drawables.
        ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        // Each row as a whole is the tap target for one workout variant.
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        ImageView close = dialog.findViewById(R.id.buttonCerrar);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog. No flags are written and nothing is launched.
                dialog.dismiss();
            }
        });

        // The "Workout" file is the same one the other workout dialogs read and write.
        SharedPreferences sharedPrefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Picker value i shows mDisplayedValues[i] and stores level(i+1), so value 0 maps to
        // level1 and value 2 to level3.
        String[] mDisplayedValues = context.getResources().getStringArray(R.array.levels);

        NumberPicker numberPicker = dialog.findViewById(R.id.textPicker);
        numberPicker.setMinValue(0);
        numberPicker.setValue(0);
        numberPicker.setMaxValue(2);
        // R.array.levels must hold one label for each picker value from 0 to 2.
        numberPicker.setDisplayedValues(mDisplayedValues);

        // The listener fires only on a change, so the flags are reset here to match the starting
        // value 0. Exactly one of level1 to level3 is true at any time.
        sharedPrefs.edit().putBoolean("level1", true).apply();
        // Each edit().apply() is a separate commit. The in-memory map changes at once and the disk
        // write is queued.
        sharedPrefs.edit().putBoolean("level2", false).apply();
        sharedPrefs.edit().putBoolean("level3", false).apply();

        // The min and max above keep newVal between 0 and 2, and any other value would change
        // nothing.
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            // Example: moving the wheel to its middle label gives newVal 1, which shows the
            // level-2 art and leaves level2 as the only true flag. oldVal is not read.
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                //Update the coach images and store the selected level
                if(newVal == 0) {

                    imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                    imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);

                    sharedPrefs.edit().putBoolean("level1", true).apply();
                    sharedPrefs.edit().putBoolean("level2", false).apply();
                    sharedPrefs.edit().putBoolean("level3", false).apply();

                } else if (newVal == 1) {

                    imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                    imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);

                    sharedPrefs.edit().putBoolean("level1", false).apply();
                    sharedPrefs.edit().putBoolean("level2", true).apply();
                    sharedPrefs.edit().putBoolean("level3", false).apply();

                } else if (newVal == 2) {

                    imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                    imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);

                    sharedPrefs.edit().putBoolean("level1", false).apply();
                    sharedPrefs.edit().putBoolean("level2", false).apply();
                    sharedPrefs.edit().putBoolean("level3", true).apply();

                }
            }
        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first so the sheet is gone when the user returns to this screen.
                dialog.dismiss();

                // The flags below are still in place when the new activity reads them, because it
                // starts only after this handler returns. apply() updates the in-memory values at
                // once.
                Intent intent = new Intent(context, Act09HEq.class);
                context.startActivity(intent);

                // Only act09 ends up true, which marks this entry as the current one.
                sharedPrefs.edit().putBoolean("act01", false).apply();
                sharedPrefs.edit().putBoolean("act02", false).apply();
                sharedPrefs.edit().putBoolean("act03", false).apply();
                sharedPrefs.edit().putBoolean("act04", false).apply();
                sharedPrefs.edit().putBoolean("act05", false).apply();
                sharedPrefs.edit().putBoolean("act06", false).apply();
                sharedPrefs.edit().putBoolean("act07", false).apply();
                sharedPrefs.edit().putBoolean("act08", false).apply();
                sharedPrefs.edit().putBoolean("act09", true).apply();
                sharedPrefs.edit().putBoolean("act10", false).apply();
            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen level was already stored when the wheel moved, so this handler saves
                // nothing.
                dialog.dismiss();

                // This path leaves the actNN flags as they were.
                Intent intent = new Intent(context, Act09HEqReps.class);
                context.startActivity(intent);
            }
        });

        // show() comes last, so every listener is attached before the user can touch the sheet.
        dialog.show();
    }
}
