/*
 * Builds and shows a bottom sheet that collects three choices in the "Workout" preferences: a
 * level from the picker, a session length from three tappable images, and a timed or reps workout
 * from two rows. The level flags reset to level1 on every opening. The 15min, 20min and 25min
 * flags persist between openings and are read back to highlight the stored length. Each listener
 * writes its whole group of flags so that one per group is true. The timed row also marks act05
 * among act01 to act18 before Act05WN runs, and the reps row just opens Act05WNReps.
 */
package app.levels;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent05.Act05WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent05.Act05WNReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom-anchored dialog for choosing a level, a session length and either the timed or the reps
 * workout. Building an instance shows it at once, and no reference to the dialog is kept.
 */
public class TelraVanLevelDialog {

    /**
     * The context must be able to host a Dialog window and start activities without a new-task
     * flag; an Activity meets both needs.
     */
    public TelraVanLevelDialog(final android.content.Context context) {

        final Dialog dialog = new Dialog(context);
        // Must come before setContentView below, because requesting a window feature after content
        // is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background means only the inflated layout's own drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // dialog_nivel_pormusculo must contain the picker, both coach rows and their images, the
        // close button, and img15, img20 and img25, since each is looked up and used without a
        // null check.
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);

        // Full width and content height. Together with BOTTOM gravity, this makes the dialog sit
        // as a sheet along the bottom edge.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                                     WindowManager.LayoutParams.WRAP_CONTENT);
        // The animation style must be set before show() for it to apply to the entrance.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Final so the picker listener can change them.
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        // Only the rows get click listeners; the two images are changed by the picker.
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog. Any level or length flags written so far stay
                // stored.
                dialog.dismiss();
            }

        });
        // Every selection made in this dialog is stored in the private "Workout" preferences file.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Read from resources each time the dialog is built; setDisplayedValues below needs at
        // least three entries.
        String[] plans = context.getResources().getStringArray(R.array.levels);
        NumberPicker numberPicker = dialog.findViewById(R.id.textPicker);
        numberPicker.setMinValue(0);
        numberPicker.setValue(0);
        // The range 0..2 gives three positions, one for each level flag, and the plans array
        // labels them in that order.
        numberPicker.setMaxValue(2);
        numberPicker.setDisplayedValues(plans);
        // Each opening resets the stored level to level1 to match the picker's starting value of
        // 0. The three level flags are kept so that exactly one is true.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        // The second parameter receives the previous position and the third the new one; only the
        // third is read.
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPickerTextPickerFindLearnLevel,
                                      int selectedValue, int newValue) {
                // newValue is the picker position 0..2, so it maps directly to level1..level3. The
                // range makes any other value impossible.
                if (newValue == 0) {
                    // For example, scrolling from 0 to 1 and back to 0 ends here and restores the
                    // level 1 images and flags.
                    imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                    imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                    prefs.edit().putBoolean("level1", true).apply();
                    prefs.edit().putBoolean("level2", false).apply();
                    prefs.edit().putBoolean("level3", false).apply();

                } else if (newValue == 1) {
                    // Position 1: level 2 images for both rows, and level2 as the only true level
                    // flag.
                    imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                    imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                    prefs.edit().putBoolean("level1", false).apply();
                    prefs.edit().putBoolean("level2", true).apply();
                    prefs.edit().putBoolean("level3", false).apply();

                } else if (newValue == 2) {

                    // Position 2: level 3 images, and level3 as the only true flag.
                    imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                    imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                    prefs.edit().putBoolean("level1", false).apply();
                    prefs.edit().putBoolean("level2", false).apply();
                    prefs.edit().putBoolean("level3", true).apply();
                }

            }
        });

        // The timed path marks act05 as the only true flag among act01 to act18. The reps path
        // below leaves those flags unchanged.
        coachTime.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog closes first, so no further taps can change the length or level flags
                // once the workout starts.
                dialog.dismiss();
                Intent intent = new Intent(context, Act05WN.class);
                context.startActivity(intent);
                // apply() updates the in-memory preferences at once, so the started activity can
                // read these flags even though they are written after startActivity.
                prefs.edit().putBoolean("act01", false).apply();
                // Eighteen separate one-key edits; for example, an earlier choice that left act12
                // true is reset to false here.
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", true).apply();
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
                prefs.edit().putBoolean("act18", false).apply();

            }

        });
        coachReps.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts the reps workout with no extras; the level and length remain as stored
                // flags.
                dialog.dismiss();
                Intent intent = new Intent(context, Act05WNReps.class);
                context.startActivity(intent);

            }

        });

        // Final so each of the three listeners can set the other images' drawables.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        // The three length images act like radio buttons. The tapped one gets the level-3 drawable
        // and the others the level-1 drawable, and exactly one of the 15min, 20min and 25min flags
        // ends up true.
        img15.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping an image that is already selected rewrites the same state, so repeated
                // taps change nothing visible.
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                // Written through apply, so a reopened dialog reads the new choice from memory at
                // once.
                prefs.edit().putBoolean("15min", true).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", false).apply();

            }

        });

        img20.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Mirrors the img15 handler, with 20min as the selected length.
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", true).apply();
                prefs.edit().putBoolean("25min", false).apply();

            }

        });

        img25.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Mirrors the img15 handler, with 25min as the selected length.
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);

                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", true).apply();

            }

        });

        // With nothing stored, these defaults make 15min the selected length.
        final boolean[] min15 = {prefs.getBoolean("15min", true)};
        // Read once while the dialog is built; the tap listeners update only the preferences and
        // images, not these arrays.
        final boolean[] min20 = {prefs.getBoolean("20min", false)};
        final boolean[] min25 = {prefs.getBoolean("25min", false)};

        // Only the first true flag counts, checked in the order 15, 20, 25; if all three are
        // false, no branch runs and the images keep their layout drawables.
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
        // This check runs after the branch above and overrides it when the key "20min" has never
        // been stored. For example, on a first opening all three reads return their defaults, so
        // the branch above highlights 15; this block then highlights 20 and stores 20min true, and
        // 20min ends up selected. After any length tap, or after this block, the key exists and
        // the block is skipped.
        if (!prefs.contains("20min")) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }


        // Shown after the stored length has been drawn, so the sheet opens with the highlight
        // already in place.
        dialog.show();
    }
}
