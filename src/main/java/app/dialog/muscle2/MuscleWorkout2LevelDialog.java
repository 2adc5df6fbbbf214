/*
 * Presents the level sheet built from dialog_nivel_pormusculo, leading to the M7_2Act timed
 * workout or the M7_2ActReps workout. The level, duration and act choices are stored as boolean
 * keys in the Workout preferences, and each handler leaves one key of its group true. Setup order
 * matters: window features first, then content, view lookups, a level reset, listeners, the
 * restore of the saved duration highlight, and show last. The timed start also marks act02 as the
 * single true act flag before its activity is created.
 */
package app.dialog.muscle2;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent02.M7_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M7.Ent02.M7_2ActReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom dialog to pick a level and a workout duration, then start the workout timed or by reps.
 */
public class MuscleWorkout2LevelDialog {
    /**
     * Creating an instance is all a caller does: the constructor wires every view and shows the
     * dialog, so the object need not be kept. Pass an activity context, because it hosts the
     * dialog window and starts the workout activities.
     */
    public MuscleWorkout2LevelDialog(Context context) {
        // The dialog is only reachable through the listeners below once the constructor returns.
        final Dialog dialog = new Dialog(context);
        // Must run before setContentView, since Android rejects window feature requests once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press dismisses without starting a workout. Only the level1 reset has been stored
        // by then.
        dialog.setCancelable(true);
        // A transparent window background removes the default dialog frame, so only the layout
        // draws.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Set after setContentView so the sheet spans the full width and is only as tall as its
        // content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Assigned before show(), so the animation style is in place when the sheet first appears.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Bottom gravity plus the full-width, content-height layout makes the sheet rest on the
        // lower screen edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Level previews whose drawables change only in the picker listener.
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);
        // These rows are the click targets that start a workout.
        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        // Closing writes nothing, and the level1 reset made during construction stays stored.
        ImageView close = dialog.findViewById(R.id.buttonCerrar);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // This file name is shared with the other dialogs, so the keys written here replace
        // theirs.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        /******* init NumberPicker *******/
        String[] levelArray;
        // The labels are for display only. The picker's int value is what selects the level key.
        levelArray = context.getResources().getStringArray(R.array.levels);
        NumberPicker levels = dialog.findViewById(R.id.textPicker);
        // Picker values 0..2 stand for levels 1..3, so R.array.levels needs one label for each
        // value.
        levels.setMinValue(0);
        // 0 is the minimum just set, so it is in range whatever the maximum is at this point.
        levels.setValue(0);
        levels.setMaxValue(2);
        levels.setDisplayedValues(levelArray);
        // Resets the stored level to 1 on every opening to match picker value 0. The listener is
        // attached after setValue and never fires for the initial value, so this write is what
        // keeps the prefs in step.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        /******* Listener for NumberPicker *******/
        levels.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
                // Exactly one of level1..level3 is true after each change. There is no default
                // branch because the min and max keep newValue within 0..2.
                switch (newValue) {
                    // For example, scrolling from value 2 back to 0 lands here and restores the
                    // previews and flags that the constructor set for level 1.
                    case 0: // Nivel 1
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                        prefs.edit().putBoolean("level1", true).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", false).apply();
                        break;
                    case 1: // Nivel 2
                        imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", true).apply();
                        prefs.edit().putBoolean("level3", false).apply();
                        break;
                    case 2: // Nivel 3
                        imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", true).apply();
                        break;
                }
            }
        });


        /*********************** Listener for COACH TIME ****************************************************/
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the workout starts, so the dialog is gone when the user comes
                // back to this screen.
                dialog.dismiss();
                // The act flags below are written after startActivity and are still in place in
                // time. apply updates the in-memory values at once, and the new activity is
                // created only after this handler returns.
                Intent goToWork = new Intent(context, M7_2Act.class);
                // No intent flags are added, so the workout opens in the task of the passed
                // context.
                context.startActivity(goToWork);
                /******* flag the selected workout entry ********/
                prefs.edit().putBoolean("act01", false).apply();
                // act02 is the only flag set. act01..act07 are all cleared so just one entry is
                // marked.
                prefs.edit().putBoolean("act02", true).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
            }
        });
        /*********************** Listener for COACH REPS ****************************************************/
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The reps path writes no act flags, so they keep whatever an earlier timed start
                // left.
                Intent goToWork = new Intent(context, M7_2ActReps.class);
                // Only the launched class differs from the timed path. The level and duration
                // flags stored at this point are those set by the picker and duration handlers.
                context.startActivity(goToWork);
            }
        });

        /*********************** Listener for workout duration ****************************************************/
        final ImageView option15 = dialog.findViewById(R.id.img15);
        final ImageView option20 = dialog.findViewById(R.id.img20);
        final ImageView option25 = dialog.findViewById(R.id.img25);
        // The chosen option shows the level-3 reps icon and the other two the level-1 icon. Each
        // handler keeps exactly one of the three duration keys true.
        option15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option15.setImageResource(R.drawable.ic_level_3_coach_reps);
                option20.setImageResource(R.drawable.ic_level_1_coach_reps);
                option25.setImageResource(R.drawable.ic_level_1_coach_reps);
                // Writing all three keys means contains("20min") is true after any tap, which
                // stops the first-opening default further down from running.
                prefs.edit().putBoolean("15min", true).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", false).apply();
            }
        });
        // Same pattern as option15, but with the 20-minute image highlighted and 20min as the
        // single true key.
        option20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option15.setImageResource(R.drawable.ic_level_1_coach_reps);
                option20.setImageResource(R.drawable.ic_level_3_coach_reps);
                option25.setImageResource(R.drawable.ic_level_1_coach_reps);
                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", true).apply();
                prefs.edit().putBoolean("25min", false).apply();
            }
        });
        option25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option15.setImageResource(R.drawable.ic_level_1_coach_reps);
                option20.setImageResource(R.drawable.ic_level_1_coach_reps);
                option25.setImageResource(R.drawable.ic_level_3_coach_reps);
                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", true).apply();
            }
        });
        /** Resumen preferences *************/
        boolean array15[] = {prefs.getBoolean("15min", true)};
        // Read once at opening. The handlers write to prefs, not to these one-element arrays, so
        // the arrays keep the opening state.
        boolean array20[] = {prefs.getBoolean("20min", false)};
        boolean array25[] = {prefs.getBoolean("25min", false)};
        // The flags are checked in the order 15, 20, 25, so the first true flag wins. With no keys
        // stored, the default of true for 15min picks the 15-minute highlight.
        if (array15[0]) {
            option15.setImageResource(R.drawable.ic_level_3_coach_reps);
            option20.setImageResource(R.drawable.ic_level_1_coach_reps);
            option25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (array20[0]) {
            option15.setImageResource(R.drawable.ic_level_1_coach_reps);
            option20.setImageResource(R.drawable.ic_level_3_coach_reps);
            option25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (array25[0]) {
            option15.setImageResource(R.drawable.ic_level_1_coach_reps);
            option20.setImageResource(R.drawable.ic_level_1_coach_reps);
            option25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }
        // Trace for an empty file: 15min defaults to true and the branch above highlights 15. This
        // check then finds no 20min key, moves the highlight to 20 and stores 20min as the single
        // true flag.
        if (!prefs.contains("20min")) {
            // no duration is stored yet, so it falls back to 20 minutes
            option15.setImageResource(R.drawable.ic_level_1_coach_reps);
            option20.setImageResource(R.drawable.ic_level_3_coach_reps);
            option25.setImageResource(R.drawable.ic_level_1_coach_reps);
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }
        // Shown only once every view and listener is in place.
        dialog.show();
    }
}
