/*
 * Shows a bottom sheet that stores a chosen level and workout length in the Workout preferences,
 * then opens either a timed or a reps workout activity. The constructor does everything in a fixed
 * order. It sets up the window and resets the level flags to level1. It then wires the close
 * button, picker, both start rows and the three duration images, restores the duration highlight
 * from stored flags, and only then shows the dialog. Each handler writes a group of boolean keys
 * and leaves exactly one key of that group true. Nothing is kept on the instance, so the dialog
 * lives on only through its listeners.
 */
package app.dialog.muscle;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.M5_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M5.Ent01.M5_1ActReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Builds, wires and shows a bottom-anchored level dialog entirely in the constructor. Creating an
 * instance is what displays it, and nothing is kept on the object.
 */
public class MuscleWorkout1LevelDialog {

    /**
     * The context both hosts the dialog window and starts M5_1Act or M5_1ActReps, so it needs to
     * be an activity context.
     */
    public MuscleWorkout1LevelDialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        // Window features can only be requested before content is set, which is why this comes
        // ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press closes the sheet without starting a workout. By then the level1 reset further
        // down has already been stored.
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);

        // Full width with content height. Together with the bottom gravity below, this makes the
        // sheet rest on the lower edge of the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Set before show() so the enter animation applies to this window.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        dialog.getWindow().setGravity(Gravity.BOTTOM);


        // Previews inside the two start rows. Only the picker listener changes their drawables.
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);


        // Taps on these rows, not on the images inside them, start the timed or reps workout.
        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        // Close only dismisses the dialog and writes no key.
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Every key in this dialog goes to the private file named Workout, so the level, act and
        // duration flags persist between openings.
        final SharedPreferences sharedPreferencesWorkout
                = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The levels array must hold at least three entries, one for each picker value from 0 to
        // 2.
        final String[] nivel = context.getResources().getStringArray(R.array.levels);

        // Picker values stay ints from 0 to 2. setDisplayedValues only swaps the shown labels,
        // taking them from the array in order, so value 1 shows the second label.
        NumberPicker eleccion = dialog.findViewById(R.id.textPicker);
        // Picker values 0 to 2 map to the keys level1 to level3. Changing the range needs matching
        // cases below and enough entries in levels.
        eleccion.setMinValue(0);
        // 0 equals the minimum set just above, so it is a valid value whatever the maximum is at
        // this point.
        eleccion.setValue(0);
        eleccion.setMaxValue(2);
        eleccion.setDisplayedValues(nivel);

        // The picker opens on value 0, so every opening resets the stored level to level1 to match
        // it. The three keys keep exactly one true.
        sharedPreferencesWorkout.edit().putBoolean("level1",true).apply();
        sharedPreferencesWorkout.edit().putBoolean("level2",false).apply();
        sharedPreferencesWorkout.edit().putBoolean("level3",false).apply();

        // Attached after setValue(0), so it fires only when the user moves the picker. For
        // example, scrolling from 0 to 2 runs case 2 and leaves level3 as the only true level
        // flag.
        eleccion.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // The picker range keeps newVal within 0 to 2, so there is no default case.
                switch (newVal){
                    // Returning to value 0 puts both previews and the flags back to the state the
                    // constructor set.
                    case 0:
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                        sharedPreferencesWorkout.edit().putBoolean("level1",true).apply();
                        sharedPreferencesWorkout.edit().putBoolean("level2",false).apply();
                        sharedPreferencesWorkout.edit().putBoolean("level3",false).apply();
                        break;
                    case 1:
                        imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                        sharedPreferencesWorkout.edit().putBoolean("level1",false).apply();
                        sharedPreferencesWorkout.edit().putBoolean("level2",true).apply();
                        sharedPreferencesWorkout.edit().putBoolean("level3",false).apply();
                        break;
                    case 2:
                        imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                        sharedPreferencesWorkout.edit().putBoolean("level1",false).apply();
                        sharedPreferencesWorkout.edit().putBoolean("level2",false).apply();
                        sharedPreferencesWorkout.edit().putBoolean("level3",true).apply();
                        break;
                }

            }

        });

        // Only the timed row writes act flags. The level and duration flags stored at this point
        // come from the picker and duration handlers.
        coachTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // No intent flags are added, so the workout opens in the task of the context that
                // was passed in.
                Intent intent = new Intent(context, M5_1Act.class);
                context.startActivity(intent);

                // apply() updates the in-memory values at once, and the started activity is
                // created only after this handler returns. It therefore already reads act01 as the
                // only true flag among act01 to act07.
                sharedPreferencesWorkout.edit().putBoolean("act01",true).apply();

                sharedPreferencesWorkout.edit().putBoolean("act02",false).apply();

                sharedPreferencesWorkout.edit().putBoolean("act03",false).apply();

                sharedPreferencesWorkout.edit().putBoolean("act04",false).apply();

                sharedPreferencesWorkout.edit().putBoolean("act05",false).apply();

                sharedPreferencesWorkout.edit().putBoolean("act06",false).apply();

                sharedPreferencesWorkout.edit().putBoolean("act07",false).apply();
            }
        });

        // The reps start writes no act flags, so act01 to act07 keep whatever an earlier timed
        // start left.
        coachReps.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Intent intent = new Intent(context, M5_1ActReps.class);
                context.startActivity(intent);

            }
        });

        // These three images act as one single-choice control, and their drawables are the only
        // visual sign of which length is stored.
        final ImageView img15 = dialog.findViewById(R.id.img15);

        final ImageView img20 = dialog.findViewById(R.id.img20);

        final ImageView img25 = dialog.findViewById(R.id.img25);

        // The selected duration shows ic_level_3_coach_reps and the other two show
        // ic_level_1_coach_reps. Each handler keeps exactly one of 15min, 20min and 25min true.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                // All three keys are written on every tap, so after any tap contains("20min") is
                // true and the first-opening default further down no longer runs.
                sharedPreferencesWorkout.edit().putBoolean("15min",true).apply();
                sharedPreferencesWorkout.edit().putBoolean("20min",false).apply();
                sharedPreferencesWorkout.edit().putBoolean("25min",false).apply();

            }
        });

        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                sharedPreferencesWorkout.edit().putBoolean("15min",false).apply();
                sharedPreferencesWorkout.edit().putBoolean("20min",true).apply();
                sharedPreferencesWorkout.edit().putBoolean("25min",false).apply();
            }
        });

        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);

                sharedPreferencesWorkout.edit().putBoolean("15min",false).apply();
                sharedPreferencesWorkout.edit().putBoolean("20min",false).apply();
                sharedPreferencesWorkout.edit().putBoolean("25min",true).apply();
            }
        });

        // Show the saved duration selection
        boolean[] boolean15min =  {
                sharedPreferencesWorkout.getBoolean("15min", true)
        };

        // Each flag is read once, at opening. The handlers write only to the preferences and never
        // to these one-element arrays, so the arrays keep the opening state.
        boolean[] boolean20min =  {
                sharedPreferencesWorkout.getBoolean("20min", false)
        };

        boolean[] boolean25min =  {
                sharedPreferencesWorkout.getBoolean("25min", false)
        };

        // When several flags are stored true, 15min wins over 20min, then 25min. With nothing
        // stored, the getBoolean defaults also make 15min the choice.
        if (boolean15min[0]) {

            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        } else if (boolean20min[0]) {

            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        } else if (boolean25min[0]) {

            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);

        }

        // Select 20 minutes by default

        if (!sharedPreferencesWorkout.contains("20min")) {
            // Trace for an empty file: 15min reads its default of true, so the chain above
            // highlights 15. Then contains("20min") is false, so this block moves the highlight to
            // 20 and stores 20min as the only true flag.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            // This runs only while no length is stored, so a first opening ends with 20min as the
            // only true duration flag until another one is tapped.
            sharedPreferencesWorkout.edit().putBoolean("15min",false).apply();
            sharedPreferencesWorkout.edit().putBoolean("20min",true).apply();
            sharedPreferencesWorkout.edit().putBoolean("25min",false).apply();
        }

        // Shown only after every listener is attached, so no tap can reach an unwired view.
        dialog.show();

    }

}
