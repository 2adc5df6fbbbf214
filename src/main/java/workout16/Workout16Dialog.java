/*
 * Builds and shows a bottom sheet for workout 16. A wheel picks one of three levels, three images
 * pick a 15, 20 or 25 minute session, and two entries open a timed or a repetition activity.
 * Choices are stored only as boolean keys in the "Workout" preferences, and the Intents carry no
 * extras. The constructor sets up the window, wires all listeners, restores the stored length
 * highlight and calls show() last. Level keys go back to level1 on every opening while length keys
 * persist, and only the timed entry rewrites the act keys.
 */
package workout16;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent16.Act16WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent16.Act16WEqReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom sheet for choosing a level, a session length and a timed or counted workout. Creating an
 * instance builds the dialog and shows it straight away.
 */
public class Workout16Dialog {
    /**
     * context is kept by every listener and passed to startActivity without
     * FLAG_ACTIVITY_NEW_TASK, so an Activity context is expected. The object keeps no fields, so
     * there is nothing left to call on it after construction.
     */
    public Workout16Dialog(Context context) {

        final Dialog dialog = new Dialog(context);
        // This must come before setContentView, because Android rejects window features requested
        // after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so the back button closes the sheet the same way the close button does,
        // leaving stored keys untouched.
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The layout must contain every id looked up below, including textPicker, img15, img20 and
        // img25. findViewById returns null for a missing id, and the calls that follow would then
        // throw.
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);

        final Window window = dialog.getWindow();
        // Full width plus bottom gravity places the dialog as a sheet along the lower edge. The
        // transparent background lets the layout draw its own shape.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Set before show() runs at the end, so the animation style is in place when the sheet
        // first opens.
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setGravity(Gravity.BOTTOM);

        // icoTime and icoReps follow the chosen level. coachTime and coachReps are the tap areas
        // that start a session.
        final ImageView icoTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView icoReps = dialog.findViewById(R.id.imageCoachReps);
        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Same file name as the workout 15 and 17 dialogs, so all three read and overwrite the
        // same level, length and act keys.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final String[] dpValues = context.getResources().getStringArray(R.array.levels);
        final NumberPicker myDP = dialog.findViewById(R.id.textPicker);
        // Picker values 0, 1 and 2 index into dpValues, so the first three entries of
        // R.array.levels are the labels shown.
        myDP.setMinValue(0);
        myDP.setValue(0);
        myDP.setMaxValue(2);
        myDP.setDisplayedValues(dpValues);
        // Every opening resets the stored level to level1, which matches the picker's start value
        // of 0.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        // oldVal is not used. The handler redraws both coach icons and rewrites all three level
        // keys from newVal alone.
        myDP.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // After each case exactly one of level1, level2 and level3 is true. newVal cannot
                // leave the 0..2 range set above.
                switch (newVal) {
                    // Example: spinning back from 2 to 0 restores the level-1 icons and stores
                    // true, false, false for level1, level2 and level3.
                    case 0:
                        icoTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        icoReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                        prefs.edit().putBoolean("level1", true).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", false).apply();
                        break;
                    case 1:
                        icoTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        icoReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", true).apply();
                        prefs.edit().putBoolean("level3", false).apply();
                        break;
                    case 2:
                        icoTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        icoReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", true).apply();
                        break;
                }
            }
        });
        // Timed entry: closes the sheet, starts the timed activity for workout 16, then marks
        // act16 as the active workout.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the activity starts, so the sheet is gone when the user comes
                // back to this screen.
                dialog.dismiss();
                Intent abrirActivity = new Intent(context, Act16WEq.class);
                context.startActivity(abrirActivity);
                // Sets act16 as the only true flag among act01..act18. The new activity still sees
                // these values even though they are written after startActivity. It is created
                // only after this handler returns, and apply() updates the in-memory values at
                // once.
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
                // Clearing the other seventeen keys, rather than only setting act16, removes any
                // true value left by another workout's dialog.
                prefs.edit().putBoolean("act16", true).apply();
                prefs.edit().putBoolean("act17", false).apply();
                prefs.edit().putBoolean("act18", false).apply();
            }
        });
        // Repetition entry: the activity opens with the level and length keys as currently stored
        // and no extras.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Leaves the act flags as they are.
                Intent abrirActivity = new Intent(context, Act16WEqReps.class);
                context.startActivity(abrirActivity);
            }
        });
        // The three duration images. Their listeners below and the restore step after them all
        // switch between the same pair of drawables.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        // ic_level_3_coach_reps marks the chosen duration and ic_level_1_coach_reps marks the
        // other two. Each of the three handlers leaves exactly one of 15min, 20min and 25min true.
        // For example, tapping img25 stores false, false, true.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                // All three keys are written on every tap. This is what lets the check on 20min
                // alone, further down, tell whether any length was ever saved.
                prefs.edit().putBoolean("15min", true).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", false).apply();
            }
        });
        // Tapping img20 highlights it and stores false, true, false for 15min, 20min and 25min.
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
        // Mirror of the img15 handler, with img25 as the chosen image.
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

        // With nothing stored yet, the defaults make 15 minutes the match. The flags are tested in
        // the order 15, 20, 25, so the first true one wins. If none is true, the icons stay as the
        // layout defines them.
        final boolean[] selected15 = {prefs.getBoolean("15min", true)};
        final boolean[] selected20 = {prefs.getBoolean("20min", false)};
        final boolean[] selected25 = {prefs.getBoolean("25min", false)};
        if (selected15[0]) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (selected20[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (selected25[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }
        // The duration is set to 20 minutes when no length is stored yet
        if (!prefs.contains("20min")) {
            // Only 20min is tested. Every writer stores all three keys together, so its absence
            // means no length has ever been saved. On that first opening this block replaces the
            // 15 minute highlight set above.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            // Stores the same 20 minute choice the icons now show. A session started without
            // tapping a length still finds 20min true, and the next opening takes the branch for
            // 20 because 15min is now false.
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }
        // The dialog is shown last, so the selection and the handlers are all in place before the
        // user can tap anything.
        dialog.show();
    }
}
