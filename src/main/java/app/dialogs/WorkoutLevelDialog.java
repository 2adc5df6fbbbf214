/*
 * Builds and shows a bottom-anchored, untitled dialog where the user picks a training level on a
 * wheel and a session length from three images, then opens a timed or a counted workout screen.
 * Every choice is written at once to the "Workout" shared preferences as groups of boolean keys,
 * with only one key true in each group, so screens opened later can read the level, the length and
 * which workout was launched. All listeners capture the dialog, views and preferences object
 * created in the constructor. The dialog is shown only after every view is wired and the stored
 * length has been drawn.
 */
package app.dialogs;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent02.M5_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent02.M5_2ActReps;
import com.shawnlin.numberpicker.NumberPicker;

public class WorkoutLevelDialog {
    /**
     * No fields are kept, so creating an instance builds, wires and shows the dialog. The context
     * is used for the dialog, the preferences, the levels array and both intents, so it must be
     * able to start activities.
     */
    public WorkoutLevelDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Full width with content height, together with the bottom gravity set below, places the
        // dialog as a strip along the lower edge of the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // These four views are looked up once and captured by the listeners below. The two images
        // change with the level, and the two rows start the workouts.
        ImageView ivCoachTime = dialog.findViewById(R.id.imageCoachTime);
        ImageView ivCoachReps = dialog.findViewById(R.id.imageCoachReps);
        LinearLayout llCoachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout llCoachReps = dialog.findViewById(R.id.coachReps);

        ((ImageView) dialog.findViewById(R.id.buttonCerrar)).setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The completion screen reads its act flags from this same file, so the act values written
        // here decide the title it shows.
        SharedPreferences preferences = context.
                getSharedPreferences("Workout", Context.MODE_PRIVATE);
        String[] titleList = context.getResources().getStringArray(R.array.levels);

        // Positions 0, 1 and 2 each show the levels entry with the same index.
        NumberPicker numberPicker = dialog.findViewById(R.id.textPicker);
        numberPicker.setMinValue(0);
        numberPicker.setValue(0);
        numberPicker.setMaxValue(2);
        numberPicker.setDisplayedValues(titleList);

        // Each opening resets the stored level to the first one to match the wheel's starting
        // position 0, which overwrites any level chosen during an earlier opening.
        preferences.edit().putBoolean("level1", true).apply();
        preferences.edit().putBoolean("level2", false).apply();
        preferences.edit().putBoolean("level3", false).apply();

        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Each position swaps both coach images to that level's artwork and leaves exactly
                // one of level1, level2 and level3 true. For example, moving to 1 stores false,
                // true, false.
                switch (newVal) {
                    case 0:
                        ivCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        ivCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);

                        preferences.edit().putBoolean("level1", true).apply();
                        preferences.edit().putBoolean("level2", false).apply();
                        preferences.edit().putBoolean("level3", false).apply();
                        break;
                    case 1:
                        ivCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        ivCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);

                        preferences.edit().putBoolean("level1", false).apply();
                        preferences.edit().putBoolean("level2", true).apply();
                        preferences.edit().putBoolean("level3", false).apply();
                        break;
                    case 2:
                        ivCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        ivCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);

                        preferences.edit().putBoolean("level1", false).apply();
                        preferences.edit().putBoolean("level2", false).apply();
                        preferences.edit().putBoolean("level3", true).apply();
                        break;
                }
            }
        });

        // Only the timed path marks a workout. It leaves act02 as the single true flag among act01
        // to act07, so the completion screen, which takes the first true flag, uses the second
        // full workout's title and description.
        llCoachTime.setOnClickListener(new LinearLayout.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Intent intent = new Intent(context, M5_2Act.class);
                context.startActivity(intent);

                preferences.edit().putBoolean("act01", false).apply();
                preferences.edit().putBoolean("act02", true).apply();
                preferences.edit().putBoolean("act03", false).apply();
                preferences.edit().putBoolean("act04", false).apply();
                preferences.edit().putBoolean("act05", false).apply();
                preferences.edit().putBoolean("act06", false).apply();
                preferences.edit().putBoolean("act07", false).apply();
            }
        });

        // No act flags are written here, so whatever workout flag was stored before stays in
        // effect for the completion screen.
        llCoachReps.setOnClickListener(new LinearLayout.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Intent intent = new Intent(context, M5_2ActReps.class);
                context.startActivity(intent);
            }
        });

        // The three images act as a single-choice group. The tapped image gets the highlighted
        // artwork and the other two the plain one, and 15min, 20min and 25min are rewritten so
        // that only the tapped length is true.
        ImageView img15 = dialog.findViewById(R.id.img15);
        ImageView img20 = dialog.findViewById(R.id.img20);
        ImageView img25 = dialog.findViewById(R.id.img25);

        img15.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                preferences.edit().putBoolean("15min", true).apply();
                preferences.edit().putBoolean("20min", false).apply();
                preferences.edit().putBoolean("25min", false).apply();
            }
        });
        img20.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                preferences.edit().putBoolean("15min", false).apply();
                preferences.edit().putBoolean("20min", true).apply();
                preferences.edit().putBoolean("25min", false).apply();
            }
        });
        img25.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);

                preferences.edit().putBoolean("15min", false).apply();
                preferences.edit().putBoolean("20min", false).apply();
                preferences.edit().putBoolean("25min", true).apply();
            }
        });
        // On a first run nothing is stored, so these defaults read 15min as true and highlight 15
        // until the check further down replaces it.
        boolean[] m15 = {preferences.getBoolean("15min", true)};
        boolean[] m20 = {preferences.getBoolean("20min", false)};
        boolean[] m25 = {preferences.getBoolean("25min", false)};

            // Stored highlights are restored in the fixed order 15, 20, 25, so if more than one
            // flag were true the shortest length would win.
            if (m15[0]) {
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            }
            else if (m20[0]) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            }
            else if (m25[0]) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);
            }

        // The selection is set to 20 minutes when no length is stored yet
        if (!preferences.contains("20min")) {
            // Checking only the 20min key is enough because every handler writes all three keys
            // together. On a first run, this branch moves the highlight from 15 to 20 and stores
            // that choice.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            preferences.edit().putBoolean("15min", false).apply();
            preferences.edit().putBoolean("20min", true).apply();
            preferences.edit().putBoolean("25min", false).apply();
        }

        // Showing the dialog last means it appears with the stored length already drawn.
        dialog.show();
    }
}
