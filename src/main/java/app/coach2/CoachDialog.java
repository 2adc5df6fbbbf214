/*
 * Builds and shows, from its constructor alone, a dialog pinned to the bottom of the screen. In it
 * the user picks a level and a session length, then taps one of two options that each open an
 * activity. Every choice is saved as a set of mutually exclusive boolean flags in the private
 * SharedPreferences file Workout. That file is the only state shared by the picker, the tap
 * handlers and any screen that reads the flags later. The level flags are reset to level1 on each
 * construction, while the duration flags persist and are read back to restore the highlight.
 */
package app.coach2;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent02.M4_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent02.M4_2ActReps;
import com.shawnlin.numberpicker.NumberPicker;

public class CoachDialog {

    /**
     * Creating an instance is the whole API: the constructor wires every view and calls show at
     * its end, so the context passed in must be able to display a dialog and start activities.
     */
    public CoachDialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Size, animation and gravity are set after setContentView; the layout params make the
        // dialog span the full width with a height fitted to its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final ImageView coachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView coachReps = dialog.findViewById(R.id.imageCoachReps);

        final LinearLayout layoutCoachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout layoutCoachReps = dialog.findViewById(R.id.coachReps);


        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final SharedPreferences mPrefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        String[] labels = context.getResources().getStringArray(R.array.levels);

        // Picker positions 0 to 2 show the labels from the levels array and map onto the
        // listener's three branches, position n storing true under level(n+1); for example,
        // position 1 sets level2 and clears level1 and level3.
        NumberPicker mPicker = dialog.findViewById(R.id.textPicker);
        mPicker.setMinValue(0);
        mPicker.setValue(0);
        mPicker.setMaxValue(2);
        mPicker.setDisplayedValues(labels);

        // The picker was just set to 0 and the change listener fires only on later moves, so this
        // reset is what keeps the stored level matching the visible position when the dialog
        // opens.
        mPrefs.edit().putBoolean("level1", true).apply();
        mPrefs.edit().putBoolean("level2", false).apply();
        mPrefs.edit().putBoolean("level3", false).apply();

        // Each branch swaps both preview images to that level's time and reps drawables and
        // rewrites all three level flags, leaving exactly one true.
        mPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                if (newVal == 0) {

                    coachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                    coachReps.setImageResource(R.drawable.ic_level_1_coach_reps);

                    mPrefs.edit().putBoolean("level1", true).apply();
                    mPrefs.edit().putBoolean("level2", false).apply();
                    mPrefs.edit().putBoolean("level3", false).apply();

                } else if (newVal == 1) {

                    coachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                    coachReps.setImageResource(R.drawable.ic_level_2_coach_reps);

                    mPrefs.edit().putBoolean("level1", false).apply();
                    mPrefs.edit().putBoolean("level2", true).apply();
                    mPrefs.edit().putBoolean("level3", false).apply();


                } else if (newVal == 2) {

                    coachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                    coachReps.setImageResource(R.drawable.ic_level_3_coach_reps);

                    mPrefs.edit().putBoolean("level1", false).apply();
                    mPrefs.edit().putBoolean("level2", false).apply();
                    mPrefs.edit().putBoolean("level3", true).apply();

                }
            }

        });

        // Dismisses the dialog and starts M4_2Act, then marks act02 as the active entry by writing
        // true for it and false for act01 and act03 through act07.
        layoutCoachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, M4_2Act.class);
                context.startActivity(intent);

                mPrefs.edit().putBoolean("act01", false).apply();
                mPrefs.edit().putBoolean("act02", true).apply();
                mPrefs.edit().putBoolean("act03", false).apply();
                mPrefs.edit().putBoolean("act04", false).apply();
                mPrefs.edit().putBoolean("act05", false).apply();
                mPrefs.edit().putBoolean("act06", false).apply();
                mPrefs.edit().putBoolean("act07", false).apply();

            }
        });

        // This path starts M4_2ActReps without writing any act flags, so they keep whatever values
        // were stored last.
        layoutCoachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, M4_2ActReps.class);
                context.startActivity(intent);

            }
        });


        // The three duration images behave as a radio group: the chosen one shows
        // ic_level_3_coach_reps, the others ic_level_1_coach_reps, and the flags 15min, 20min and
        // 25min mirror that with exactly one true.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        // Each of the three handlers sets its own image and flag and clears the other two; they
        // differ only in which one they mark.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                mPrefs.edit().putBoolean("15min", true).apply();
                mPrefs.edit().putBoolean("20min", false).apply();
                mPrefs.edit().putBoolean("25min", false).apply();
            }
        });

        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                mPrefs.edit().putBoolean("15min", false).apply();
                mPrefs.edit().putBoolean("20min", true).apply();
                mPrefs.edit().putBoolean("25min", false).apply();

            }
        });

        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);

                mPrefs.edit().putBoolean("15min", false).apply();
                mPrefs.edit().putBoolean("20min", false).apply();
                mPrefs.edit().putBoolean("25min", true).apply();
            }
        });

        // Restores the highlight from the stored flags, checked in the order 15, 20, 25 so the
        // first true flag wins; the 15min read defaults to true, so with no stored flags this step
        // highlights 15.
        boolean[] boolean15 ={mPrefs.getBoolean("15min", true)};
        boolean[] boolean20 ={mPrefs.getBoolean("20min", false)};
        boolean[] boolean25 ={mPrefs.getBoolean("25min", false)};

        if (boolean15[0]) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        } else if (boolean20[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        } else if (boolean25[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);

        }

        // First-run override: if 15min was never stored, 20 becomes the choice. On a fresh install
        // the block above highlights 15 through its default; this block replaces that with 20 and
        // writes 15min false, 20min true, 25min false. The next opening then takes the 20 branch.
        if (!mPrefs.contains("15min")) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            mPrefs.edit().putBoolean("15min", false).apply();
            mPrefs.edit().putBoolean("20min", true).apply();
            mPrefs.edit().putBoolean("25min", false).apply();
        }


        dialog.show();

    }
}
