/*
 * Bottom dialog for the sixth full workout that records the user's choices in the "Workout"
 * preferences and launches the workout. The constructor sizes and places the window, then resets
 * the level keys to level 1. It wires a number picker that rewrites level1..level3, two coach
 * buttons that launch Act06Full or Act06FullReps, and three duration images that rewrite 15min,
 * 20min and 25min. Last, it restores the duration highlight from stored values and shows the
 * dialog. Each listener writes straight to preferences, so any choices made before a coach button
 * is tapped are already stored when the launch happens.
 */
package ixdatro;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent06.Act06Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent06.Act06FullReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom-sheet style dialog that picks a level (0..2) and a workout length, then launches the
 * timed or the reps workout. All state lives in the "Workout" preferences and nothing is kept on
 * the instance, so constructing it is what shows it.
 */
public class FullWorkout6LevelDialog {

    /**
     * The context must be able to show a window, such as an Activity, and it also launches the
     * chosen activity. The listeners capture it along with dialog and savedLevel.
     */
    public FullWorkout6LevelDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // Must run before setContentView, which the platform requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // Color 0 is fully transparent ARGB, so only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The same layout as MuscleWorkout1LevelDialog, so the same view ids are looked up below.
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Must come after setContentView. It makes the window full width and content height, and
        // the gravity below pins it to the bottom.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Assigned before show, so the entrance already uses this animation style.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // These lookups only find views because setContentView has already run.
        ImageView imageTime = dialog.findViewById(R.id.imageCoachTime);
        ImageView imageReps = dialog.findViewById(R.id.imageCoachReps);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog. The level reset written further down in this
                // constructor has already happened by the time the user can tap this.
                dialog.dismiss();
            }
        });

        // Mode 0 is MODE_PRIVATE. The file name and keys are shared with the other level dialog,
        // so the last write from either one wins.
        SharedPreferences savedLevel = context.getSharedPreferences("Workout", 0);
        // The picker range 0..2 needs at least three entries in this array.
        final String[] data = context.getResources().getStringArray(R.array.levels);

        // The picker opens on 0, the first label in data, and offers three positions, one per
        // level.
        NumberPicker myPicker = dialog.findViewById(R.id.textPicker);
        myPicker.setMinValue(0);
        myPicker.setValue(0);
        myPicker.setMaxValue(2);
        myPicker.setDisplayedValues(data);
        // Opening the dialog resets the saved level to level 1, matching the picker's starting
        // value 0, whatever was saved before.
        savedLevel.edit().putBoolean("level1", true).apply();
        savedLevel.edit().putBoolean("level2", false).apply();
        savedLevel.edit().putBoolean("level3", false).apply();

        // Fires only on a change, so the coach images are not set here for the starting value.
        // Each branch keeps level1..level3 one-hot.
        myPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // With min 0 and max 2, exactly one of these ifs matches. For example, scrolling
                // from 0 to 2 sets level1 false, level2 false and level3 true, and shows the level
                // 3 icons.
                if (newVal == 0) {
                    imageTime.setImageResource(R.drawable.ic_level_1_coach_time);
                    imageReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                    savedLevel.edit().putBoolean("level1", true).apply();
                    savedLevel.edit().putBoolean("level2", false).apply();
                    savedLevel.edit().putBoolean("level3", false).apply();
                }
                if (newVal == 1) {
                    imageTime.setImageResource(R.drawable.ic_level_2_coach_time);
                    imageReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                    savedLevel.edit().putBoolean("level1", false).apply();
                    savedLevel.edit().putBoolean("level2", true).apply();
                    savedLevel.edit().putBoolean("level3", false).apply();

                }
                if (newVal == 2) {
                    imageTime.setImageResource(R.drawable.ic_level_3_coach_time);
                    imageReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                    savedLevel.edit().putBoolean("level1", false).apply();
                    savedLevel.edit().putBoolean("level2", false).apply();
                    savedLevel.edit().putBoolean("level3", true).apply();
                }
            }
        });

        // Timed workout. act01..act07 are kept one-hot with act06 set, while the reps path below
        // leaves them as they were.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before launching, so the dialog does not stay open behind the new
                // activity.
                dialog.dismiss();
                Intent i = new Intent(context, Act06Full.class);
                context.startActivity(i);
                // These writes come after startActivity but still land first. The launch is queued
                // and the new activity is created only after this handler returns, and apply
                // updates the in-memory values at once.
                savedLevel.edit().putBoolean("act01", false).apply();
                savedLevel.edit().putBoolean("act02", false).apply();
                savedLevel.edit().putBoolean("act03", false).apply();
                savedLevel.edit().putBoolean("act04", false).apply();
                savedLevel.edit().putBoolean("act05", false).apply();
                savedLevel.edit().putBoolean("act06", true).apply();
                savedLevel.edit().putBoolean("act07", false).apply();
            }
        });

        // Launches the reps workout without writing act01..act07. The level keys already hold the
        // picker's last choice.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent i = new Intent(context, Act06FullReps.class);
                context.startActivity(i);
            }
        });
        //Guardar los valores para contar los minutos del workout

        ImageView img15 = dialog.findViewById(R.id.img15);
        ImageView img20 = dialog.findViewById(R.id.img20);
        ImageView img25 = dialog.findViewById(R.id.img25);

        // 15min, 20min and 25min are kept one-hot. The chosen image uses the level 3 drawable and
        // the others use level 1.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                savedLevel.edit().putBoolean("15min", true).apply();
                savedLevel.edit().putBoolean("20min", false).apply();
                savedLevel.edit().putBoolean("25min", false).apply();
            }
        });

        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                savedLevel.edit().putBoolean("15min", false).apply();
                savedLevel.edit().putBoolean("20min", true).apply();
                savedLevel.edit().putBoolean("25min", false).apply();
            }
        });

        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);

                savedLevel.edit().putBoolean("15min", false).apply();
                savedLevel.edit().putBoolean("20min", false).apply();
                savedLevel.edit().putBoolean("25min", true).apply();
            }
        });

        // Missing keys default to 15 minutes.
        boolean[] data15 = {savedLevel.getBoolean("15min", true)};
        boolean[] data20 = {savedLevel.getBoolean("20min", false)};
        boolean[] data25 = {savedLevel.getBoolean("25min", false)};
        // If all three stored keys are false, none of these branches runs and the images keep the
        // layout's drawables.
        if (data15[0]) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (data20[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (data25[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        //Se fuerza 20 minutos por defecto
        if (!savedLevel.contains("20min")) {
            // On the first open 20min is absent. So the 15min highlight picked above, which came
            // from its default of true, is replaced by 20 minutes and all three keys are written.
            // From then on contains is true and this block is skipped.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            savedLevel.edit().putBoolean("15min", false).apply();
            savedLevel.edit().putBoolean("20min", true).apply();
            savedLevel.edit().putBoolean("25min", false).apply();
        }

        // Shown last, after the stored duration is applied, so the first frame already has the
        // right highlight.
        dialog.show();
    }
}
