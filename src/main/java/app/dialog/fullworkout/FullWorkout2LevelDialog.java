/*
 * Works on the Workout SharedPreferences through three groups of boolean keys. The level picker
 * writes level1 to level3, the duration images write 15min, 20min and 25min, and the time row
 * writes act01 to act07. Every write in a group sets all of its keys, so exactly one stays true.
 * Opening the dialog resets the level to level1 and draws the duration images from the stored
 * keys, forcing 20min when that key is missing. The time and reps rows close the dialog and start
 * Act02Full or Act02FullReps.
 */
package app.dialog.fullworkout;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent02.Act02Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent02.Act02FullReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Builds, wires and shows a bottom sheet style dialog entirely inside the constructor, so creating
 * an instance is enough to display it.
 */
public class FullWorkout2LevelDialog {
    public FullWorkout2LevelDialog(final Context context) {
        // context must be able to show a window, such as an Activity; it also opens the
        // preferences and starts the activities below.
        final Dialog dialog = new Dialog(context);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back closes the dialog; nothing is written on cancel beyond what was already stored.
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own background and corners show
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // dialog_nivel_pormusculo supplies every view that is looked up below.
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Must follow setContentView; it makes the dialog full width and only as tall as its
        // content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Set on the window attributes before show, so the enter animation uses DialogAnimation.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Anchors the window to the bottom edge; with its MATCH_PARENT width, it spans the screen
        // there.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Looked up after setContentView; an id missing from dialog_nivel_pormusculo would give
        // null and fail when the listeners are attached.
        ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);

        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon only dismisses; the level keys written on opening stay stored.
                dialog.dismiss();
            }
        });

        // A MODE_PRIVATE file named Workout, the same one any other reader of that name in the app
        // gets.
        SharedPreferences workout = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Labels for the picker, shown in place of the numbers 0 to 2.
        String[] days = context.getResources().getStringArray(R.array.levels);

        NumberPicker textPicker = dialog.findViewById(R.id.textPicker);
        // Values 0..2 give three levels, so R.array.levels should hold at least three entries, one
        // per value.
        textPicker.setMinValue(0);
        textPicker.setValue(0);
        textPicker.setMaxValue(2);
        textPicker.setDisplayedValues(days);

        // Each opening starts at level 1 to match the picker's initial value 0, so exactly one of
        // level1..level3 is true.
        workout.edit().putBoolean("level1", true).apply();
        workout.edit().putBoolean("level2", false).apply();
        workout.edit().putBoolean("level3", false).apply();

        // Because the range is 0 to 2, one of the three branches always matches.
        textPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Picker value maps to a key: 0 to level1, 1 to level2, 2 to level3. The other two
                // are always cleared, so the three stay mutually exclusive.
                if (newVal == 0) {
                    // These coach images are not set on opening, so the layout's own drawables
                    // show until the picker moves.
                    imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                    imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);

                    // Each write uses its own editor; apply updates the in-memory values at once
                    // and saves them to disk in the background.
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
            }
        });

        // The time based path launches Act02Full and marks act02 as the only true flag among
        // act01..act07.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed first, so the dialog is gone when the new activity appears.
                dialog.dismiss();

                Intent act02 = new Intent(context, Act02Full.class);
                context.startActivity(act02);

                // apply() updates the in-memory preferences at once. The launched activity starts
                // after this handler returns, so it reads these values.
                workout.edit().putBoolean("act01", false).apply();
                workout.edit().putBoolean("act02", true).apply();
                workout.edit().putBoolean("act03", false).apply();
                workout.edit().putBoolean("act04", false).apply();
                workout.edit().putBoolean("act05", false).apply();
                workout.edit().putBoolean("act06", false).apply();
                workout.edit().putBoolean("act07", false).apply();
            }
        });

        // The reps path writes no act flags; they keep whatever value was stored before.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Same order as the time row: dismiss first, then start the activity with no
                // extras.
                Intent act02 = new Intent(context, Act02FullReps.class);
                context.startActivity(act02);
            }
        });

        // The duration options; their listeners share the same three drawables and the 15min,
        // 20min and 25min keys.
        ImageView img15min = dialog.findViewById(R.id.img15);
        ImageView img20min = dialog.findViewById(R.id.img20);
        ImageView img25min = dialog.findViewById(R.id.img25);

        // The three duration images act as a single choice: the level 3 drawable marks the picked
        // option and the level 1 drawable marks the others. Exactly one of 15min, 20min and 25min
        // is stored as true.
        img15min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img15min.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20min.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25min.setImageResource(R.drawable.ic_level_1_coach_reps);

                // The writes mirror the images just set, so the stored choice and the screen
                // agree.
                workout.edit().putBoolean("15min", true).apply();
                workout.edit().putBoolean("20min", false).apply();
                workout.edit().putBoolean("25min", false).apply();
            }
        });

        img20min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img15min.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20min.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25min.setImageResource(R.drawable.ic_level_1_coach_reps);

                workout.edit().putBoolean("15min", false).apply();
                workout.edit().putBoolean("20min", true).apply();
                workout.edit().putBoolean("25min", false).apply();
            }
        });

        img25min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img15min.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20min.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25min.setImageResource(R.drawable.ic_level_3_coach_reps);

                workout.edit().putBoolean("15min", false).apply();
                workout.edit().putBoolean("20min", false).apply();
                workout.edit().putBoolean("25min", true).apply();
            }
        });

        // With no stored key, 15min defaults to true, so the first branch wins.
        boolean[] min15 = {workout.getBoolean("15min", true)};
        // 20min and 25min default to false, so with no stored keys only min15 is true.
        boolean[] min20 = {workout.getBoolean("20min", false)};
        boolean[] min25 = {workout.getBoolean("25min", false)};

        // If all three are stored as false, no branch runs and the layout's original images stay.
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
            // This overrides the branch above. On a first opening, min15 defaults to true and
            // 15min is drawn as selected, then these lines redraw 20min as the choice.
            img15min.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20min.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25min.setImageResource(R.drawable.ic_level_1_coach_reps);

            // Stored keys are set to match the 20 minute images shown above.
            workout.edit().putBoolean("15min", false).apply();
            workout.edit().putBoolean("20min", true).apply();
            workout.edit().putBoolean("25min", false).apply();
        }

        // Shown last, after every listener is attached.
        dialog.show();
    }
}
