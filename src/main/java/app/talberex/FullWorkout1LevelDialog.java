/*
 * Builds a dialog docked to the bottom of the screen and wires its controls straight to the
 * "Workout" preferences. The level picker keeps exactly one of level1 to level3 true, and the
 * three duration images keep exactly one of 15min, 20min and 25min true. The two coach rows start
 * the timed or the rep-based activity. Every handler writes through the one prefs instance read
 * when the dialog is built, so each tap is stored at once rather than on closing. Opening the
 * dialog always resets the level to 1 and, on a first run, stores 20 minutes.
 */
package app.talberex;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.Act01Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.Act01FullReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom-aligned dialog for choosing level, duration, and timed or rep-based mode. Choices are
 * saved in the "Workout" preferences. All setup happens in the constructor, which shows the dialog
 * at the end.
 */
public class FullWorkout1LevelDialog {

    /**
     * A Dialog needs a context with a window, such as an activity; the same context also starts
     * the activities from the coach rows.
     */
    public FullWorkout1LevelDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back closes the dialog; nothing is saved beyond what earlier taps have already written.
        dialog.setCancelable(true);
        // Transparent window background, so only the layout's own background is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Set after setContentView, so the window spans the full screen width and is only as tall
        // as the layout needs.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Together with the animation style, this docks the full-width window to the bottom edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // These two images are swapped for the matching level artwork whenever the picker value
        // changes.
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);
        LinearLayout linear1 = dialog.findViewById(R.id.coachTime);
        LinearLayout linear2 = dialog.findViewById(R.id.coachReps);
        ImageView close = dialog.findViewById(R.id.buttonCerrar);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Labels the picker shows in place of the numbers 0 to 2.
        String[] str_dias = context.getResources().getStringArray(R.array.levels);
        NumberPicker np = dialog.findViewById(R.id.textPicker);
        np.setMinValue(0);
        np.setValue(0);
        // R.array.levels needs at least three entries, one for each value from 0 to 2.
        np.setMaxValue(2);
        np.setDisplayedValues(str_dias);
        // The picker always opens at 0, so the stored level is reset to match it. Exactly one of
        // level1 to level3 is kept true.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();
        // Registered after setValue(0), so the initial value does not trigger it; the reset above
        // stands in for case 0.
        np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Each case writes all three level keys, so only the chosen one stays true. apply
                // updates the in-memory values at once and writes to disk in the background.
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
                    // The picker is limited to 0 to 2, so this case writes nothing.
                    default:
                        break;
                }
            }
        });

        linear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the dialog is closed first, returning to this screen shows it without
                // the dialog.
                dialog.dismiss();
                Intent goToNextActivity = new Intent(context, Act01Full.class);
                context.startActivity(goToNextActivity);
                // These flags are written after startActivity returns. The new activity is created
                // later on the main thread, so it already sees them in memory.
                prefs.edit().putBoolean("act01", true).apply();
                // Together with act01 above, clearing act02 to act07 leaves exactly one act flag
                // set after a timed start.
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
            }
        });

        linear2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the rep-based activity without touching the act flags, so their earlier
                // values remain.
                dialog.dismiss();
                Intent goToNextActivity = new Intent(context, Act01FullReps.class);
                context.startActivity(goToNextActivity);
            }
        });

        // Each tap on a duration image updates all three images and all three minute keys
        // together, so the highlighted image always matches what is stored.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        // The chosen duration gets the level 3 reps image and the other two get the level 1 image.
        // The three minute keys are kept mutually exclusive.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);

                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", true).apply();
            }
        });

        // Highlight the stored duration
        final boolean[] minutes15 = {prefs.getBoolean("15min", true)};
        // A missing key reads as false here; after any image tap all three keys exist and exactly
        // one of them is true.
        final boolean[] minutes20 = {prefs.getBoolean("20min", false)};
        final boolean[] minutes25 = {prefs.getBoolean("25min", false)};

        // If no duration was ever saved, 15min defaults to true, so this branch is taken on a
        // first run.
        if (minutes15[0]) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (minutes20[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (minutes25[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        // With no length stored yet, select 20 minutes
        if (!prefs.contains("20min")) {
            // Overrides the 15-minute highlight chosen above, so a first run shows 20 minutes
            // selected; after that 20min always exists and this block is skipped.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            // 20min then stays the saved duration until another image is tapped.
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }

        // Shown only after every listener and the stored selection are in place, so the first
        // frame already reflects the saved duration.
        dialog.show();
    }
}
