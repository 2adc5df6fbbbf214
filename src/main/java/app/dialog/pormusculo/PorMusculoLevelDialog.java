/*
 * Shows a bottom-sheet style dialog for choosing a workout level and a session length, saving each
 * choice as boolean flags in the "Workout" preferences. Building the object is enough: the
 * constructor inflates the dialog, wires every listener, restores the saved length highlight and
 * shows it. Picking a level swaps the coach images and rewrites three level flags; tapping a
 * length icon rewrites three length flags. Tapping the time or reps coach closes the dialog and
 * opens the matching activity.
 */
package app.dialog.pormusculo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent02.M2_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent02.M2_2ActReps;
import com.shawnlin.numberpicker.NumberPicker;

public class PorMusculoLevelDialog {

    /**
     * Does all of its work during construction and keeps no reference to the dialog, so each new
     * instance builds and shows a separate dialog.
     */
    public PorMusculoLevelDialog(Context context) {

        final Dialog dialog;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // The transparent window background lets the layout's own shape show, and the window is
        // set to full width, content height, pinned to the bottom with a custom animation.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        ImageView btnCerrar = dialog.findViewById(R.id.buttonCerrar);
        btnCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        final SharedPreferences workout = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // These labels replace the picker's numbers, so index 0 to 2 shows the first three entries
        // of this array.
        String[] myArray = context.getResources().getStringArray(R.array.levels);

        final NumberPicker textPicker = dialog.findViewById(R.id.textPicker);
        textPicker.setMinValue(0);
        // The picker always opens on index 0, and the flags below are reset to level 1 to match
        // it, even if an earlier session stored another level.
        textPicker.setValue(0);
        textPicker.setMaxValue(2);
        textPicker.setDisplayedValues(myArray);

        workout.edit().putBoolean("level1", true).apply();
        workout.edit().putBoolean("level2", false).apply();
        workout.edit().putBoolean("level3", false).apply();

        textPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {

                // The picker index maps to a level: 0 to level 1, 1 to level 2, 2 to level 3. Each
                // case sets exactly one of the three flags true and the other two false, and
                // switches both coach images to that level's art.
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

        // The time coach also marks act02 as the only true activity flag among act01 to act07.
        // apply() updates the in-memory preferences at once, so the flags are set before this
        // handler returns.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

                Intent intent = new Intent(context, M2_2Act.class);
                context.startActivity(intent);

                workout.edit().putBoolean("act01", false).apply();
                workout.edit().putBoolean("act02", true).apply();
                workout.edit().putBoolean("act03", false).apply();
                workout.edit().putBoolean("act04", false).apply();
                workout.edit().putBoolean("act05", false).apply();
                workout.edit().putBoolean("act06", false).apply();
                workout.edit().putBoolean("act07", false).apply();

            }
        });

        // Unlike the time coach, the reps coach leaves the act flags untouched.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

                Intent intent = new Intent(context, M2_2ActReps.class);
                context.startActivity(intent);

            }
        });

        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        // Length choices behave like radio buttons: the tapped icon gets the level 3 reps drawable
        // as its selected look, the other two get the level 1 drawable, and the three flags are
        // rewritten so exactly one is true.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                workout.edit().putBoolean("15min", true).apply();
                workout.edit().putBoolean("20min", false).apply();
                workout.edit().putBoolean("25min", false).apply();

            }
        });

        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                workout.edit().putBoolean("15min", false).apply();
                workout.edit().putBoolean("20min", true).apply();
                workout.edit().putBoolean("25min", false).apply();

            }
        });

        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);

                workout.edit().putBoolean("15min", false).apply();
                workout.edit().putBoolean("20min", false).apply();
                workout.edit().putBoolean("25min", true).apply();
            }
        });

        // Read once when the dialog is built. A missing 15min key defaults to true, so with no
        // stored flags the 15 minute icon is highlighted first.
        final boolean[] m15 = {workout.getBoolean("15min", true)};
        final boolean[] m20 = {workout.getBoolean("20min", false)};
        final boolean[] m25 = {workout.getBoolean("25min", false)};

        // Checked in order 15, 20, 25, so the first true flag wins. If all three are false, no
        // icon is given a selected or unselected drawable here.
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

        // The 20 minute option is selected when no length is stored yet
        if (!workout.contains("20min")) {
            // Runs after the chain above and overrides it. Example: on a first run no keys exist,
            // so the chain highlights 15 minutes, then this block highlights 20 and stores it;
            // from then on the 20min key exists and this block is skipped.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            workout.edit().putBoolean("15min", false).apply();
            workout.edit().putBoolean("20min", true).apply();
            workout.edit().putBoolean("25min", false).apply();
        }

        // Shown only after every listener and the initial highlight are set, so the first frame
        // already reflects the stored choice.
        dialog.show();

    }

}
