/*
 * Builds and shows a bottom-anchored dialog where the user picks a workout level and a session
 * length, then launches a timed or a repetition-based workout. All choices live in the "Workout"
 * preferences file, in the keys level1 to level3, 15min/20min/25min and act01 to act18. Each level
 * and duration handler writes all three keys of its group with exactly one true. The constructor
 * does all the work and ends by showing the dialog, so creating an instance is enough; the object
 * keeps no fields. The listeners reach the dialog, views and preferences through captured final
 * locals.
 */
package dialog;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent16.Act16WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent16.Act16WMixReps;
import com.shawnlin.numberpicker.NumberPicker;

public class WorkoutLevelDialog {

    /**
     * The context is used to create the dialog, read preferences and resources, and start
     * activities, so it must be able to host a dialog window, such as an activity.
     */
    public WorkoutLevelDialog(Context context) {
        final Dialog dialog = new Dialog(context);

        // The title feature has to be requested before setContentView, which is why this call
        // comes first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // Replaces the default window background with a transparent one, so only the inflated
        // layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Full width with content height, anchored at the bottom and animated with the
        // DialogAnimation style.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final ImageView coach_time = dialog.findViewById(R.id.imageCoachTime);
        final ImageView coach_reps = dialog.findViewById(R.id.imageCoachReps);
        final LinearLayout linear_coach_tiempo = dialog.findViewById(R.id.coachTime);
        final LinearLayout linear_coach_repes = dialog.findViewById(R.id.coachReps);
        ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);

        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The level, length and launched-workout keys below are all stored in this one file.
        final SharedPreferences prefs_workout_level = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Supplies the labels for picker indexes 0 to 2, so the array's first three entries appear
        // as the three levels.
        String[] data = context.getResources().getStringArray(R.array.levels);

        NumberPicker picker = dialog.findViewById(R.id.textPicker);
        picker.setMinValue(0);
        picker.setValue(0);
        picker.setMaxValue(2);
        picker.setDisplayedValues(data);

        // Each time the dialog is built, the stored level is reset to level 1 to match the
        // picker's starting value 0, whatever level was saved before.
        prefs_workout_level.edit().putBoolean("level1", true).apply();
        prefs_workout_level.edit().putBoolean("level2", false).apply();
        prefs_workout_level.edit().putBoolean("level3", false).apply();

        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Each branch swaps both coach images to the matching level drawables and rewrites
                // all three level keys. For example, scrolling to 2 leaves level1=false,
                // level2=false and level3=true. The picker's range of 0 to 2 means one branch
                // always matches.
                if(newVal == 0) {
                    coach_time.setImageResource(R.drawable.ic_level_1_coach_time);
                    coach_reps.setImageResource(R.drawable.ic_level_1_coach_reps);
                    prefs_workout_level.edit().putBoolean("level1", true).apply();
                    prefs_workout_level.edit().putBoolean("level2", false).apply();
                    prefs_workout_level.edit().putBoolean("level3", false).apply();
                } else if(newVal == 1) {
                    coach_time.setImageResource(R.drawable.ic_level_2_coach_time);
                    coach_reps.setImageResource(R.drawable.ic_level_2_coach_reps);
                    prefs_workout_level.edit().putBoolean("level1", false).apply();
                    prefs_workout_level.edit().putBoolean("level2", true).apply();
                    prefs_workout_level.edit().putBoolean("level3", false).apply();
                } else if(newVal == 2) {
                    coach_time.setImageResource(R.drawable.ic_level_3_coach_time);
                    coach_reps.setImageResource(R.drawable.ic_level_3_coach_reps);
                    prefs_workout_level.edit().putBoolean("level1", false).apply();
                    prefs_workout_level.edit().putBoolean("level2", false).apply();
                    prefs_workout_level.edit().putBoolean("level3", true).apply();
                }
            }
        });

        // The timed tile closes the dialog before launching the timed workout.
        linear_coach_tiempo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(context, Act16WMix.class);
                context.startActivity(intent);

                // Sets act16 true and the other seventeen of act01 to act18 false, so act16 is the
                // only flagged workout.
                prefs_workout_level.edit().putBoolean("act01", false).apply();
                prefs_workout_level.edit().putBoolean("act02", false).apply();
                prefs_workout_level.edit().putBoolean("act03", false).apply();
                prefs_workout_level.edit().putBoolean("act04", false).apply();
                prefs_workout_level.edit().putBoolean("act05", false).apply();
                prefs_workout_level.edit().putBoolean("act06", false).apply();
                prefs_workout_level.edit().putBoolean("act07", false).apply();
                prefs_workout_level.edit().putBoolean("act08", false).apply();
                prefs_workout_level.edit().putBoolean("act09", false).apply();
                prefs_workout_level.edit().putBoolean("act10", false).apply();
                prefs_workout_level.edit().putBoolean("act11", false).apply();
                prefs_workout_level.edit().putBoolean("act12", false).apply();
                prefs_workout_level.edit().putBoolean("act13", false).apply();
                prefs_workout_level.edit().putBoolean("act14", false).apply();
                prefs_workout_level.edit().putBoolean("act15", false).apply();
                prefs_workout_level.edit().putBoolean("act16", true).apply();
                prefs_workout_level.edit().putBoolean("act17", false).apply();
                prefs_workout_level.edit().putBoolean("act18", false).apply();
            }
        });

        // The repetitions tile launches its activity without touching the act keys, so they keep
        // whatever values were last stored.
        linear_coach_repes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(context, Act16WMixReps.class);
                context.startActivity(intent);
            }
        });

        // The three length options share one highlight scheme: the selected image gets the level-3
        // reps drawable and the other two get the level-1 one.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking 15 minutes updates all three images and then stores 15min=true with the
                // other two false.
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                prefs_workout_level.edit().putBoolean("15min", true).apply();
                prefs_workout_level.edit().putBoolean("20min", false).apply();
                prefs_workout_level.edit().putBoolean("25min", false).apply();
            }
        });
        // Same pattern for 20 minutes: highlight the middle image and store 20min as the only true
        // key.
        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                prefs_workout_level.edit().putBoolean("15min", false).apply();
                prefs_workout_level.edit().putBoolean("20min", true).apply();
                prefs_workout_level.edit().putBoolean("25min", false).apply();
            }
        });
        // Same pattern for 25 minutes, leaving 25min as the only true key.
        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);
                prefs_workout_level.edit().putBoolean("15min", false).apply();
                prefs_workout_level.edit().putBoolean("20min", false).apply();
                prefs_workout_level.edit().putBoolean("25min", true).apply();
            }
        });

        // Highlight the stored duration
        final boolean[] min15 = {prefs_workout_level.getBoolean("15min", true)};
        // The 20min and 25min lookups default to false, so only a stored true value can select
        // them.
        final boolean[] min20 = {prefs_workout_level.getBoolean("20min", false)};
        final boolean[] min25 = {prefs_workout_level.getBoolean("25min", false)};

        // With no stored keys, min15[0] defaults to true and 15 minutes is highlighted. If all three
        // are stored false, no branch runs.
        if (min15[0]) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (min20[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (min25[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        // With no length stored yet, the 20-minute option is selected
        if (!prefs_workout_level.contains("20min")) {
            // On a first open this overrides the 15-minute highlight chosen just above. No keys
            // are stored, min15 defaults to true, and then contains("20min") is false, so 20
            // minutes ends up highlighted.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            // Stores 20 minutes so the preferences agree with the highlight above; an earlier
            // choice is kept.
            prefs_workout_level.edit().putBoolean("15min", false).apply();
            // Once written, 20min exists and this block is skipped on later opens. The highlight
            // then comes from the stored keys through the branches above.
            prefs_workout_level.edit().putBoolean("20min", true).apply();
            prefs_workout_level.edit().putBoolean("25min", false).apply();
        }

        // Shown only after all listeners and the initial highlight are set, so the first frame
        // already reflects the stored length.
        dialog.show();
    }
}
