/*
 * Builds and shows, from its constructor alone, a dialog anchored to the bottom of the screen
 * where the user picks a workout level and a session length, then opens either a timed screen or a
 * reps screen. Each choice is written at once into the "Workout" preferences as mutually exclusive
 * boolean flags (level1–level3, 15min/20min/25min, act01–act07); none of it travels as intent
 * extras. The listeners capture the dialog, the views and prefs, and the dialog is shown only once
 * all of them are wired.
 */
package app.dialog6;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.M1_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.M1_1ActReps;
import com.shawnlin.numberpicker.NumberPicker;

public class LevelDialog {
    /**
     * Shortcut for the first routine: opens M1_1Act or M1_1ActReps and marks routine 1.
     */
    public LevelDialog(final Context context) {
        this(context, M1_1Act.class, M1_1ActReps.class, 1);
    }

    /** The level dialog of a muscle group's routine: timed and reps open its two screens, act01..act07 mark it. */
    public LevelDialog(final Context context, final Class<?> timedClass, final Class<?> repsClass, final int routine) {


        // requestWindowFeature has to run before setContentView, because Android rejects feature
        // requests once content is set. The sizing, animation and gravity calls then apply to the
        // inflated window, giving a full-width sheet at the bottom over a transparent background.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        ImageView upImg = dialog.findViewById(R.id.buttonCerrar);
        upImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cerrar el cuadro de diálogo
                dialog.dismiss();
            }
        });

        // Every flag read or written below lives in this one "Workout" file, so the picker, the
        // buttons and the restore logic share state only through it.
        SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        final String[] valuesLevel = context.getResources().getStringArray(R.array.levels);

        // Three positions, 0 to 2, labelled by R.array.levels; position n maps to flag level(n+1)
        // in the listener below.
        NumberPicker picker = dialog.findViewById(R.id.textPicker);
        picker.setMinValue(0);
        picker.setValue(0);
        picker.setMaxValue(2);
        picker.setDisplayedValues(valuesLevel);
        // Each opening resets the stored level to level 1, matching the picker's start position 0,
        // so an earlier level choice does not carry into a new dialog.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // This fires only on a change, so both coach images keep the layout's drawables
                // until the user scrolls. Each case swaps both images and leaves one level flag
                // true; moving to 2, for example, stores level1=false, level2=false, level3=true.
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
                dialog.dismiss();

                // Only this timed path writes the act flags, after the activity is started. A
                // routine outside 1..7, such as 0, clears all seven; routine 3 sets act03 true and
                // the other six false.
                Intent intent = new Intent(context, timedClass);
                context.startActivity(intent);

                // Leaves exactly one of act01 to act07 true, the chosen routine's.
                prefs.edit().putBoolean("act01", routine == 1).apply();
                prefs.edit().putBoolean("act02", routine == 2).apply();
                prefs.edit().putBoolean("act03", routine == 3).apply();
                prefs.edit().putBoolean("act04", routine == 4).apply();
                prefs.edit().putBoolean("act05", routine == 5).apply();
                prefs.edit().putBoolean("act06", routine == 6).apply();
                prefs.edit().putBoolean("act07", routine == 7).apply();
            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Opens repsClass with a bare intent and leaves the act flags as they already
                // stand.
                Intent intent = new Intent(context, repsClass);
                context.startActivity(intent);

            }
        });

        // Agregamos el selector de duracion

        ImageView img15 = dialog.findViewById(R.id.img15);
        ImageView img20 = dialog.findViewById(R.id.img20);
        ImageView img25 = dialog.findViewById(R.id.img25);

        // The three duration tiles behave as a radio group. The chosen tile gets
        // ic_level_3_coach_reps and the others get ic_level_1_coach_reps, and the matching
        // 15min/20min/25min flag is stored true with the other two false.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);
                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", true).apply();
            }
        });

        // Restores the highlight from stored flags. By these defaults a missing 15min key counts
        // as selected and missing 20min/25min keys count as not selected; the single-element
        // arrays only hold those reads.
        boolean[] two = {true};

        two[0] = prefs.getBoolean("15min", true);
        boolean[] three = {false};

        three[0] = prefs.getBoolean("20min", false);
        boolean[] four = {false};

        four[0] = prefs.getBoolean("25min", false);

        // Checked in the order 15, 20, 25, and the first true flag wins; if none is true, the
        // layout's drawables stay.
        if(two[0]==true){

            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        }else if(three[0]==true){

            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        }else if(four[0]==true){

            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);

        }
        // First-run default. Until any duration is saved, 20min is absent, so the branch above
        // highlights 15 through its default true and this block then overrides it, highlighting
        // and storing 20. Once all three keys have been written, by a tile click or by this block,
        // it no longer runs.
        if (!prefs.contains("20min")) {

        img15.setImageResource(R.drawable.ic_level_1_coach_reps);
        img20.setImageResource(R.drawable.ic_level_3_coach_reps);
        img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        prefs.edit().putBoolean("15min", false).apply();
        prefs.edit().putBoolean("20min", true).apply();
        prefs.edit().putBoolean("25min", false).apply();
        }

        // Shown only after every listener and the initial highlight are in place.
        dialog.show();
    }
}
