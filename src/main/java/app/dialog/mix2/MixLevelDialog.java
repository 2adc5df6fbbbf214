/*
 * Builds and shows a title-less dialog, anchored to the bottom of the screen, where the user picks
 * a difficulty level and a session length before opening one of two mix workout screens.
 * Everything happens in the constructor: it looks up views from the inflated layout, attaches
 * listeners, and shows the dialog last. The level picker and the three length images each store
 * their choice as a group of mutually exclusive booleans in the shared "Workout" preferences.
 * Choosing the timed entry also rewrites the act01 to act18 flags so that only act17 is true.
 */
package app.dialog.mix2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent17.Act17WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent17.Act17WMixReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Has no fields, so creating an instance is the whole effect; the given Context is used both to
 * build the dialog and to start activities.
 */
public class MixLevelDialog {

    public MixLevelDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own drawing show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // The animation style is set before show(), so it applies when the window first appears.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Both dialogs use this preferences file, and every choice made here is written to it.
        final SharedPreferences workout = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        //Nuveles
        String[] levels = context.getResources().getStringArray(R.array.levels);
        // Picker indexes 0 to 2 stand for levels 1 to 3, matching the three cases of the switch
        // below.
        NumberPicker levelPicker = dialog.findViewById(R.id.textPicker);
        levelPicker.setMinValue(0);
        levelPicker.setValue(0);
        levelPicker.setMaxValue(2);
        levelPicker.setDisplayedValues(levels);

        // Level 1 is stored as selected each time the dialog is built, matching the picker's start
        // at index 0. The stored level is never read back, so a previous choice is reset whenever
        // the dialog opens.
        workout.edit().putBoolean("level1", true).apply();
        workout.edit().putBoolean("level2", false).apply();
        workout.edit().putBoolean("level3", false).apply();

        levelPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // Each case swaps both entry images to that level's drawables and writes all three
                // level keys with exactly one set true. For example, scrolling to index 2 stores
                // level1=false, level2=false and level3=true.
                switch (newVal) {
                    case 0:
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);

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

        // The timed entry closes the dialog and opens Act17WMix, then marks act17 true and the
        // other seventeen act keys false.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Intent intent = new Intent(context, Act17WMix.class);
                context.startActivity(intent);

                workout.edit().putBoolean("act01", false).apply();
                workout.edit().putBoolean("act02", false).apply();
                workout.edit().putBoolean("act03", false).apply();
                workout.edit().putBoolean("act04", false).apply();
                workout.edit().putBoolean("act05", false).apply();
                workout.edit().putBoolean("act06", false).apply();
                workout.edit().putBoolean("act07", false).apply();
                workout.edit().putBoolean("act08", false).apply();
                workout.edit().putBoolean("act09", false).apply();
                workout.edit().putBoolean("act10", false).apply();
                workout.edit().putBoolean("act11", false).apply();
                workout.edit().putBoolean("act12", false).apply();
                workout.edit().putBoolean("act13", false).apply();
                workout.edit().putBoolean("act14", false).apply();
                workout.edit().putBoolean("act15", false).apply();
                workout.edit().putBoolean("act16", false).apply();
                workout.edit().putBoolean("act17", true).apply();
                workout.edit().putBoolean("act18", false).apply();
            }
        });

        // The repetition entry opens Act17WMixReps and leaves the act flags as they were.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, Act17WMixReps.class);
                context.startActivity(intent);
            }
        });

        ImageView img1 = dialog.findViewById(R.id.img15);
        ImageView img2 = dialog.findViewById(R.id.img20);
        ImageView img3 = dialog.findViewById(R.id.img25);

        // All three length images follow one pattern. The tapped image gets ic_level_3_coach_reps
        // and the other two get ic_level_1_coach_reps, and the matching one of 15min, 20min or
        // 25min is stored true while the other two are stored false.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img1.setImageResource(R.drawable.ic_level_3_coach_reps);
                img2.setImageResource(R.drawable.ic_level_1_coach_reps);
                img3.setImageResource(R.drawable.ic_level_1_coach_reps);

                workout.edit().putBoolean("15min", true).apply();
                workout.edit().putBoolean("20min", false).apply();
                workout.edit().putBoolean("25min", false).apply();
            }
        });

        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img1.setImageResource(R.drawable.ic_level_1_coach_reps);
                img2.setImageResource(R.drawable.ic_level_3_coach_reps);
                img3.setImageResource(R.drawable.ic_level_1_coach_reps);

                workout.edit().putBoolean("15min", false).apply();
                workout.edit().putBoolean("20min", true).apply();
                workout.edit().putBoolean("25min", false).apply();
            }
        });

        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img1.setImageResource(R.drawable.ic_level_1_coach_reps);
                img2.setImageResource(R.drawable.ic_level_1_coach_reps);
                img3.setImageResource(R.drawable.ic_level_3_coach_reps);

                workout.edit().putBoolean("15min", false).apply();
                workout.edit().putBoolean("20min", false).apply();
                workout.edit().putBoolean("25min", true).apply();
            }
        });

        // Restores the highlight from the stored length. The checks run in the order 15, 20, 25,
        // so the first true key decides. With no keys stored, the defaults make 15 minutes win.
        boolean []min15 = {workout.getBoolean("15min", true)};
        boolean []min20 = {workout.getBoolean("20min", false)};
        boolean []min25 = {workout.getBoolean("25min", false)};

        if (min15[0]) {
            img1.setImageResource(R.drawable.ic_level_3_coach_reps);
            img2.setImageResource(R.drawable.ic_level_1_coach_reps);
            img3.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (min20[0]) {
            img1.setImageResource(R.drawable.ic_level_1_coach_reps);
            img2.setImageResource(R.drawable.ic_level_3_coach_reps);
            img3.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (min25[0]) {
            img1.setImageResource(R.drawable.ic_level_1_coach_reps);
            img2.setImageResource(R.drawable.ic_level_1_coach_reps);
            img3.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        //Inicial color when open app
        if (!workout.contains("20min")) {
            img1.setImageResource(R.drawable.ic_level_1_coach_reps);
            img2.setImageResource(R.drawable.ic_level_3_coach_reps);
            img3.setImageResource(R.drawable.ic_level_1_coach_reps);

            workout.edit().putBoolean("15min", false).apply();
            workout.edit().putBoolean("20min", true).apply();
            workout.edit().putBoolean("25min", false).apply();
        }

        // show() comes last, so all listeners and images are set before the dialog appears.
        dialog.show();
    }
}
