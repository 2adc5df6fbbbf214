/*
 * Builds and shows, from its constructor, a bottom-anchored settings dialog that stores workout
 * choices as boolean flags in the "Workout" preferences file. A number picker selects one of three
 * levels, keeps exactly one of level1, level2 and level3 true, and swaps the two coach images to
 * match. Three image buttons do the same for the 15, 20 and 25 minute flags, and the startup code
 * highlights the stored length. Tapping the timed or repetition coach card dismisses the dialog
 * and starts Act04Full or Act04FullReps; the timed path also marks act04 as the only true act
 * flag.
 */
package workout.dialog;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent04.Act04Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent04.Act04FullReps;
import com.shawnlin.numberpicker.NumberPicker;

public class WorkoutSettingsDialog {

    /**
     * Creating an instance shows the dialog; no field keeps a reference to it, because the
     * listeners capture the dialog, prefs and views as locals.
     */
    public WorkoutSettingsDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // The transparent window background lets the layout's own shape show through; the window
        // then spans the full width, sizes to its content and sits at the bottom using
        // R.style.DialogAnimation.
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations =
                R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        ImageView imageCoachTime =
                dialog.findViewById(R.id.imageCoachTime);
        ImageView imageCoachReps =
                dialog.findViewById(R.id.imageCoachReps);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Private preferences file "Workout", separate from the default preferences; the level,
        // length and act flags all live here.
        final SharedPreferences prefs =
                context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Crea el picker
        String[] texts =
                context.getResources().getStringArray(R.array.levels);

        NumberPicker textPicker = dialog.findViewById(R.id.textPicker);
        // Values 0 to 2 map to the three levels, and the labels come from R.array.levels in the
        // same order.
        textPicker.setMinValue(0);
        textPicker.setValue(0);
        textPicker.setMaxValue(2);
        textPicker.setDisplayedValues(texts);

        // Each opening resets the stored level to level1 to match the picker at 0, so an earlier
        // level choice is overwritten rather than restored.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        // Establecer el listener para el cambio de valor
        textPicker.setOnValueChangedListener(new
                                                     NumberPicker.OnValueChangeListener() {
                                                         @Override
                                                         public void
                                                         onValueChange(NumberPicker picker, int oldVal, int newVal) {
                                                             // Each case writes all three keys, so exactly one
                                                             // level flag is true; for example, moving to 1
                                                             // leaves level1 false, level2 true and level3 false.
                                                             // No other value arrives because the picker's range
                                                             // stops at 2.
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
                                                             }
                                                         }
                                                     });

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The seven act flags are written so that only act04 is true; apply updates the
                // in-memory values at once and saves them to disk in the background.
                dialog.dismiss();
                Intent intent = new Intent(context, Act04Full.class);
                context.startActivity(intent);
                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", true).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
            }
        });

        // The repetition path starts its activity without changing any act flag.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent= new Intent(context,
                        Act04FullReps.class);
                context.startActivity(intent);
            }
        });

        //coachMode
        ImageView img15 = dialog.findViewById(R.id.img15);
        ImageView img20 = dialog.findViewById(R.id.img20);
        ImageView img25 = dialog.findViewById(R.id.img25);

        // The chosen length shows ic_level_3_coach_reps and the other two show
        // ic_level_1_coach_reps; each of these handlers also stores exactly one of 15min, 20min
        // and 25min as true.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asigna el nuevo drawable al ImageView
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
            public void onClick(View v) {
                // Asigna el nuevo drawable al ImageView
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
            public void onClick(View v) {
                // Asigna el nuevo drawable al ImageView
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);
                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", true).apply();
            }
        });
        // One-element arrays hold the stored flags, which are only read here. 15min defaults to
        // true and the others to false, so with nothing stored the first branch highlights 15
        // minutes before the block below overrides it.
        final boolean[] isToggled15min = {prefs.getBoolean("15min", true)};
        final boolean[] isToggledToggled20min = {prefs.getBoolean("20min", false)};
        final boolean[] isToggledToggled25min = {prefs.getBoolean("25min", false)};
        // Asigna el nuevo drawable al ImageView
        if (isToggled15min[0]) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (isToggledToggled20min[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (isToggledToggled25min[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }
        // With no length stored yet, the dialog shows 20 min and stores it as the choice.
        if (!prefs.contains("20min")) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }
        // All listeners and images are set before show, so the first frame already reflects the
        // stored length.
        dialog.show();

    }
}
