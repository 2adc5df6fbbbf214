/*
 * Shows a bottom dialog where a number picker sets the level and three images set the session
 * length. Two option rows then start Act05Full or Act05FullReps. Each choice is written at once to
 * the shared "Workout" preferences as groups of boolean flags: level1 to level3, 15min to 25min,
 * and, on the timed path, act01 to act07. The constructor works in a fixed order: window, views,
 * close button, picker, start options and duration images. It then restores the duration highlight
 * from the stored flags before showing the dialog.
 */
package ui.dialog.fullworkout;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent05.Act05Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent05.Act05FullReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Building an instance shows the level and duration dialog at the bottom of the screen. All setup
 * and listeners live in the constructor, and no field keeps the dialog afterwards.
 */
public class FullWorkout5LevelDialog {

    /**
     * The suppressed lint check concerns edit() calls; here each edit() is followed by apply in
     * the same expression, so every flag write is committed. The context must be able to show a
     * dialog and start activities.
     */
    @SuppressLint("CommitPrefEdits")
    public FullWorkout5LevelDialog(final Context context){
        final Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back dismisses the dialog without starting a workout. Level and duration flags already
        // applied by earlier taps stay stored.
        dialog.setCancelable(true);
        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // dialog_nivel_pormusculo must contain every id looked up below. A missing id comes back
        // null and throws when its listener or image is set.
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This is set before show, so the enter animation uses this style.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // coachTime and coachReps are the preview images that the picker swaps per level. The two
        // Option layouts are the tap targets that start a workout.
        final ImageView coachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView coachReps = dialog.findViewById(R.id.imageCoachReps);
        LinearLayout coachTimeOption = dialog.findViewById(R.id.coachTime);
        LinearLayout coachRepsOption = dialog.findViewById(R.id.coachReps);
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);

        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The muscle and mix dialogs write this same file, so the level, minute and act flags set
        // here replace theirs.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Activity.MODE_PRIVATE);
        final String nivelesValores[] = context.getResources().getStringArray(R.array.levels);

        final NumberPicker picker = dialog.findViewById(R.id.textPicker);
        // Picker values run from 0 to 2, one per level. The levels array needs a label for each of
        // these three values.
        picker.setMinValue(0);
        picker.setValue(0);
        picker.setMaxValue(2);
        picker.setDisplayedValues(nivelesValores);

        // Every opening resets the stored level to the first one, matching the picker's starting
        // value of 0. A level chosen in an earlier session is not carried over.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        // The preview images change only in this listener. When the dialog opens they show the
        // layout's own drawables, even though level1 has just been stored.
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker1, int oldVal, int newVal) {
                int position = newVal;

                // newVal stays within 0..2 because of the picker bounds, so no default branch is
                // needed. After each case, exactly one of level1, level2 and level3 is true.
                switch (position) {
                    case 0:
                        coachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        coachReps.setImageResource(R.drawable.ic_level_1_coach_reps);

                        // Each flag is its own edit and apply. apply returns at once and saves to
                        // disk in the background.
                        prefs.edit().putBoolean("level1", true).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", false).apply();
                        break;

                    case 1:
                        coachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        coachReps.setImageResource(R.drawable.ic_level_2_coach_reps);

                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", true).apply();
                        prefs.edit().putBoolean("level3", false).apply();
                        break;

                    // For example, scrolling from 0 to 2 runs this case last, which leaves level3
                    // true, the other two false, and both previews on level 3 drawables.
                    case 2:
                        coachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        coachReps.setImageResource(R.drawable.ic_level_3_coach_reps);

                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", true).apply();
                        break;

                }
            }
        });

        coachTimeOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The act flags are written after startActivity. apply updates the in-memory
                // preferences at once, and the new activity is created only after this handler
                // returns, so any read during its creation already sees act05 as true.
                dialog.dismiss();
                // The activity starts after dismiss, which only removes the dialog window. The
                // captured context belongs to the caller, not to the dialog, so it can still start
                // the activity.
                Intent intent = new Intent(context, Act05Full.class);
                context.startActivity(intent);

                // Only act01 to act07 are written. The act08 to act10 keys, which the mix dialog
                // also writes, keep their previous values.
                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", true).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
            }
        });

        coachRepsOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                    // Unlike the time option, this path leaves the act flags and level flags as
                    // they were.
                    dialog.dismiss();
                    Intent intent = new Intent(context, Act05FullReps.class);
                    context.startActivity(intent);



            }
        });

        // These three images form a duration choice of their own, independent of the level picker,
        // and must also exist in the layout.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The level 3 reps image marks the selected duration and the level 1 reps image
                // marks the others. Each handler keeps exactly one of the three minute flags true.
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                // Tapping the image that is already selected rewrites the same values, so repeated
                // taps change nothing.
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

        // Missing keys fall back to 15 minutes. If several flags are true, the first match in 15,
        // 20, 25 order wins. If all are false, the images keep whatever the layout set.
        boolean onBoot15 = prefs.getBoolean("15min", true);
        // Example: stored values of 15min false, 20min false and 25min true skip the first two
        // branches and highlight img25.
        boolean onBoot20 = prefs.getBoolean("20min", false);
        boolean onBoot25 = prefs.getBoolean("25min", false);

        if(onBoot15){
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if(onBoot20){
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (onBoot25) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        // The duration is set to 20 minutes when no length is stored yet
        if (!prefs.contains("20min")) {
            // Only the 20min key is checked, so a stored 15min or 25min without a 20min key is
            // also replaced here. On a first opening, 15min defaulted to true above and img15 was
            // highlighted; this block overrides that, so the first dialog shows and stores 20
            // minutes.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            // The stored value stays 20 until one of the images is tapped.
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }

        // The dialog is shown only after all listeners and highlights are set, so its first frame
        // already reflects the stored duration.
        dialog.show();
    }
}
