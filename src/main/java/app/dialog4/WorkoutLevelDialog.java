/*
 * Shows a bottom-anchored dialog where the user picks a workout level and a session length, then
 * starts either a timed or a repetition-based mixed workout. Each choice is saved as soon as it is
 * made, as boolean flags in the "Workout" shared preferences. The level is kept in three exclusive
 * keys, level1 to level3, and the length in 15min, 20min and 25min. All wiring happens in the
 * constructor, which ends by showing the dialog, so creating an instance is enough to display it.
 */
package app.dialog4;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent18.Act18WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent18.Act18WMixReps;
import com.shawnlin.numberpicker.NumberPicker;

public class WorkoutLevelDialog {
    public WorkoutLevelDialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Full width, height sized to content, anchored to the bottom with its own animation
        // style, so the dialog slides in like a bottom sheet.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);
        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);


        //------Boton Cerrar ---------//

        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog; nothing is reverted, because every choice was
                // already written to preferences when it was made.
                dialog.dismiss();
            }
        });

        //------ Extraer recursos volores

        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final String[] levelPorMusculo = context.getResources().getStringArray(R.array.levels);

        // Picker values 0, 1 and 2 stand for levels 1 to 3, and the levels array supplies their
        // labels, so it needs at least three entries for this range.
        final NumberPicker npLevel = dialog.findViewById(R.id.textPicker);

        npLevel.setMinValue(0);
        npLevel.setValue(0);
        npLevel.setMaxValue(2);
        npLevel.setDisplayedValues(levelPorMusculo);

        // Each time the dialog opens, the level flags are reset to level 1 to match the picker's
        // starting value 0, so a level picked in an earlier session is not restored.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();


        npLevel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Each case shows that level's coach images for both modes and sets exactly one
                // level flag; for example, turning the picker to 2 stores level1=false,
                // level2=false, level3=true.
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


                    // Any other value leaves the images and flags unchanged.
                    default:
                        break;
                }
            }
        });

        // The timed panel closes the dialog, opens the timed mixed workout, and then leaves act18
        // as the only true flag among act01 to act18; the reps panel below writes none of these
        // flags.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                //Abrir vista
                Intent intentTime = new Intent(context, Act18WMix.class);
                context.startActivity(intentTime);

                //Inhabilitar los demás TIME.
                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
                prefs.edit().putBoolean("act08", false).apply();
                prefs.edit().putBoolean("act09", false).apply();
                prefs.edit().putBoolean("act10", false).apply();
                prefs.edit().putBoolean("act11", false).apply();
                prefs.edit().putBoolean("act12", false).apply();
                prefs.edit().putBoolean("act13", false).apply();
                prefs.edit().putBoolean("act14", false).apply();
                prefs.edit().putBoolean("act15", false).apply();
                prefs.edit().putBoolean("act16", false).apply();
                prefs.edit().putBoolean("act17", false).apply();
                prefs.edit().putBoolean("act18", true).apply();
            }
        });

        // The reps panel only dismisses the dialog and launches the repetition workout; the level
        // and length have already been stored by the controls above.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intentReps = new Intent(context, Act18WMixReps.class);
                context.startActivity(intentReps);
            }
        });

        // The three length images act like radio buttons: the chosen one shows the level-3 reps
        // drawable and the others the level-1 drawable, and all three flags are written on every
        // click so exactly one is true.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);


        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);


                // Writing all three keys on every click also makes "20min" present, which the
                // first-run check below depends on.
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

        // With nothing stored yet, these defaults pick 15 minutes; the block below then selects 20.
        final boolean min15 = prefs.getBoolean("15min", true);
        final boolean min20 = prefs.getBoolean("20min", false);
        final boolean min25 = prefs.getBoolean("25min", false);

        // Restores the highlight from the stored flags; if more than one were true, 15 wins over
        // 20 and 20 over 25, and if none is true the images keep whatever they already show.
        if (min15) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        } else if (min20) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        } else if (min25) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);

        }
        // The "20min" key is absent only when no length was ever stored, because each length click
        // and this block write all three keys; here it overrides the 15-minute default picked
        // above.
        if (!prefs.contains("20min")) {
            // With no length stored yet, the 20-minute option is selected and stored
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }


        // Shown last, after every listener is attached and the stored state is applied.
        dialog.show();
    }
}
