/*
 * Builds the shared level sheet for the M3_2Act timed workout and the M3_2ActReps workout, storing
 * every choice as boolean keys in the Workout preferences. The picker sets one of three level
 * flags and the duration images set one of three length flags. The timed start additionally marks
 * act02 as the only true act flag. All setup runs in the constructor, and show() comes last, after
 * the saved duration highlight has been restored.
 */
package app.dialog.muscle3;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent02.M3_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent02.M3_2ActReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Creating an instance builds and shows the dialog; no reference to the dialog is kept, so the
 * constructor call is the whole use.
 */
public class MuscleWorkout2LevelDialog {

    /**
     * The context both hosts the dialog window and starts M3_2Act or M3_2ActReps, so it needs to
     * be an activity context.
     */
    public MuscleWorkout2LevelDialog (final Context context){


        final Dialog dialog = new Dialog(context);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press dismisses without starting a workout. The level1 reset below is already
        // stored by the time this can happen.
        dialog.setCancelable(true);
        // The transparent window background means only the layout's own background is drawn, not
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Full width and wrapped height, anchored to the bottom of the screen by the gravity set
        // below.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Assigned before show(), so the animation style applies from the first appearance.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);


        // Previews that follow the picker. Their drawables change only in the value listener.
        final ImageView imageTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageReps = dialog.findViewById(R.id.imageCoachReps);

        // No listener refers to these rows, so unlike the image views they need not be final.
        LinearLayout startTime = dialog.findViewById(R.id.coachTime);
        LinearLayout startReps = dialog.findViewById(R.id.coachReps);


        // Close only dismisses and writes no key.
        ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);
        cerrar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // All keys go to the private Workout file, so the flags set here persist between openings.
        final SharedPreferences sf = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);


        // The levels array needs a label for each picker value from 0 to 2. The index, not the
        // label, decides which level flag is set.
        String[] VALUES = context.getResources().getStringArray(R.array.levels);
        // Picker values stay ints from 0 to 2, whatever the labels say.
        NumberPicker textPicker = dialog.findViewById(R.id.textPicker);
        textPicker.setMinValue(0);
        // 0 is the minimum set just above, so it is a valid value even before the maximum is set.
        textPicker.setValue(0);
        textPicker.setMaxValue(2);

        textPicker.setDisplayedValues(VALUES);

        // The picker opens at 0, and the listener only reports changes. The flags are reset to
        // level 1 here so they match the shown value if the user starts without moving the picker.
        sf.edit().putBoolean("level1", true).apply();
        sf.edit().putBoolean("level2", false).apply();
        sf.edit().putBoolean("level3", false).apply();


        // Fires only on a change of value, so the level1 reset above covers a user who never
        // scrolls. For example, moving from 0 to 1 runs case 1 and leaves level2 as the only true
        // flag.
        textPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // Each case leaves exactly one of level1, level2 and level3 true, and swaps both
                // preview drawables to that level.
                switch (newVal){

                    case 0:
                        imageTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageReps.setImageResource(R.drawable.ic_level_1_coach_reps);

                        sf.edit().putBoolean("level1", true).apply();
                        sf.edit().putBoolean("level2", false).apply();
                        sf.edit().putBoolean("level3", false).apply();

                        break;

                    case 1:
                        imageTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageReps.setImageResource(R.drawable.ic_level_2_coach_reps);

                        sf.edit().putBoolean("level1", false).apply();
                        sf.edit().putBoolean("level2", true).apply();
                        sf.edit().putBoolean("level3", false).apply();

                        break;

                    case 2:
                        imageTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageReps.setImageResource(R.drawable.ic_level_3_coach_reps);

                        sf.edit().putBoolean("level1", false).apply();
                        sf.edit().putBoolean("level2", false).apply();
                        sf.edit().putBoolean("level3", true).apply();

                        break;

                    // This cannot be reached while the picker range stays 0 to 2.
                    default:

                        break;
                }
            }
        });


        // Only this path writes act flags. The reps row below leaves them untouched.
        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // No intent flags are set, so the activity joins the task of the passed context.
                Intent intent = new Intent(context, M3_2Act.class);
                context.startActivity(intent);
                // These flags are written after startActivity. The activity is created only after
                // this handler returns, and apply() updates the in-memory preferences at once, so
                // it still reads them. Only act02 is true among act01 to act07.
                sf.edit().putBoolean("act01", false).apply();
                sf.edit().putBoolean("act02", true).apply();
                sf.edit().putBoolean("act03", false).apply();
                sf.edit().putBoolean("act04", false).apply();
                sf.edit().putBoolean("act05", false).apply();
                sf.edit().putBoolean("act06", false).apply();
                sf.edit().putBoolean("act07", false).apply();

            }
        });


        // Same dismissal and start as the timed row, but with M3_2ActReps and no act flag writes,
        // so act01 to act07 keep their last values.
        startReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(context, M3_2ActReps.class);
                context.startActivity(intent);
            }
        });


        // The three duration images work as one single choice. The chosen image shows the level-3
        // reps drawable and the other two show the level-1 drawable. The matching flag (15min,
        // 20min or 25min) is the only one set true.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);


        // Each tap writes all three keys, so contains("20min") holds from then on and the
        // first-opening default at the end no longer runs.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                sf.edit().putBoolean("15min", true).apply();
                sf.edit().putBoolean("20min", false).apply();
                sf.edit().putBoolean("25min", false).apply();

            }
        });

        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                sf.edit().putBoolean("15min", false).apply();
                sf.edit().putBoolean("20min", true).apply();
                sf.edit().putBoolean("25min", false).apply();

            }
        });


        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);

                sf.edit().putBoolean("15min", false).apply();
                sf.edit().putBoolean("20min", false).apply();
                sf.edit().putBoolean("25min", true).apply();

            }
        });


        // The defaults make 15min count as chosen when none of the keys has been stored yet.
        boolean[] rut15 = {sf.getBoolean("15min", true)};
        // Read once here. The handlers write only to the preferences, so these arrays keep the
        // values from opening.
        boolean[] rut20 = {sf.getBoolean("20min", false)};
        boolean[] rut25 = {sf.getBoolean("25min", false)};


        // Checked in the order 15, 20, 25, so the first true flag decides. A file with both 15min
        // and 25min true would show the 15-minute highlight.
        if (rut15[0]){

            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        }


        else if (rut20[0]) {

            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        }


        else if (rut25[0]) {

            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);

        }


        // The selection is set to 20 minutes only when no duration is stored yet
        if (!sf.contains("20min")) {
        // Trace for an empty file: the chain above highlighted 15 from its default, and this block
        // then replaces that highlight with 20.
        img15.setImageResource(R.drawable.ic_level_1_coach_reps);
        img20.setImageResource(R.drawable.ic_level_3_coach_reps);
        img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        // This keeps the stored flags in step with the 20-minute highlight above, so starting
        // without tapping a duration uses 20min.
        sf.edit().putBoolean("15min", false).apply();
        sf.edit().putBoolean("20min", true).apply();
        sf.edit().putBoolean("25min", false).apply();
        }




        // Shown last, after every listener is attached and the duration highlight is restored.
        dialog.show();

    }
}
