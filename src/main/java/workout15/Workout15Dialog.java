/*
 * Builds and shows a bottom-anchored dialog for workout 15. A wheel picks one of three levels,
 * three images pick a 15, 20 or 25 minute length, and two entries open a timed or a repetition
 * activity. Every choice is stored as boolean keys in the "Workout" preferences, and nothing is
 * put in the Intent, so those keys are the only link to the activities started. Listeners are
 * wired first, the length highlight is then restored from storage, and the dialog is shown last.
 * Level keys are reset on each opening, while length keys persist between openings.
 */
package workout15;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent15.Act15WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent15.Act15WEqReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Level dialog for workout 15 with equipment. Besides the three-level picker, it offers a 15/20/25
 * minute choice stored as three boolean flags.
 */
public class Workout15Dialog{
    /**
     * All work runs in this constructor and the instance keeps no fields, so creating one is
     * enough to display the dialog. context is captured by every listener and used for
     * startActivity without FLAG_ACTIVITY_NEW_TASK, so it is expected to be an Activity context.
     */
    public Workout15Dialog(final Context context){

        final Dialog dialog = new Dialog(context);
        // Requested before setContentView, because Android refuses window features once content
        // has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background leaves only the shape drawn by the layout itself visible
        // around the sheet.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This layout must provide textPicker, img15, img20 and img25, which the dialogs built on
        // dialog_nivel_dia do not use.
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Called after setContentView so the window spans the full screen width and is only as
        // tall as the layout. Together with the bottom gravity below, this gives a sheet along the
        // lower edge.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // The two coach images change with the chosen level. The two layouts around them are the
        // tap targets that start the timed or the repetition session.
        final ImageView coach_time = dialog.findViewById(R.id.imageCoachTime);
        final ImageView coach_rep = dialog.findViewById(R.id.imageCoachReps);
        LinearLayout txtTime = dialog.findViewById(R.id.coachTime);
        LinearLayout txtRep = dialog.findViewById(R.id.coachReps);

        // Close only dismisses. Keys written by earlier taps in this dialog stay stored, so
        // closing does not undo a level or length choice.
        View.OnClickListener clickListener =
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                };
        ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);
        cerrar.setOnClickListener(clickListener);

        // The workout 16 and 17 dialogs use the same file name. They therefore share the level,
        // length and act keys, and each overwrites what the others stored.
        final SharedPreferences prefs = context.getSharedPreferences(
                "Workout", Context.MODE_PRIVATE);

        // Entries 0..2 label picker values 0..2. Value n is stored as key "level(n+1)".
        String levels[] = context.getResources().getStringArray(R.array.levels);

        // setValue(0) comes after setMinValue(0), so the wheel opens on the first label, which is
        // the level1 state written just below.
        NumberPicker tp = dialog.findViewById(R.id.textPicker);
        tp.setMinValue (0);
        tp.setValue(0);
        tp.setMaxValue (2);
        tp.setDisplayedValues ( levels );

        // The listener only reports changes, never the starting value 0. This write makes the
        // stored level match the picker as soon as the dialog opens.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        // Each branch updates both coach images and keeps exactly one of level1..level3 true. The
        // range 0..2 rules out any other value.
        tp.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(
                    NumberPicker picker, int oldVal, int newVal) {
                // Only newVal is read. Each branch writes all three keys instead of the one or two
                // that changed, so the result does not depend on oldVal. For example, a move from
                // 2 to 1 stores false, true, false.
                if (newVal == 0) {
                    coach_time.setImageResource(R.drawable.ic_level_1_coach_time);
                    coach_rep.setImageResource(R.drawable.ic_level_1_coach_reps);
                    prefs.edit().putBoolean("level1", true).apply();
                    prefs.edit().putBoolean("level2", false).apply();
                    prefs.edit().putBoolean("level3", false).apply();

                } else if (newVal == 1) {

                    coach_time.setImageResource(R.drawable.ic_level_2_coach_time);
                    coach_rep.setImageResource(R.drawable.ic_level_2_coach_reps);
                    prefs.edit().putBoolean("level1", false).apply();
                    prefs.edit().putBoolean("level2", true).apply();
                    prefs.edit().putBoolean("level3", false).apply();
                }
                else if (newVal == 2){

                    coach_time.setImageResource(R.drawable.ic_level_3_coach_time);
                    coach_rep.setImageResource(R.drawable.ic_level_3_coach_reps);
                    prefs.edit().putBoolean("level1", false).apply();
                    prefs.edit().putBoolean("level2", false).apply();
                    prefs.edit().putBoolean("level3", true).apply();
                }
            }
        });

        // Timed entry: closes the sheet, opens the timed activity for this workout and records
        // act15 as the active workout.
        txtTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Dismissed first, so the sheet is not still open over this screen when the user
                // returns to it.
                dialog.dismiss();

                // apply() is visible in memory immediately, and the activity is created after this
                // handler returns. The act flags below are therefore in place when it starts.
                Intent i=new Intent(context, Act15WEq.class);
                context.startActivity(i);

                // mark act15 as the active workout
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
                // All seventeen other act keys are cleared, not just act15 set. A key left true by
                // another workout's dialog therefore cannot also read true, and exactly one of
                // act01..act18 is true afterwards.
                prefs.edit().putBoolean("act15", true).apply();
                prefs.edit().putBoolean("act16", false).apply();
                prefs.edit().putBoolean("act17", false).apply();
                prefs.edit().putBoolean("act18", false).apply();
            }
        });

        // Leaves the act flags as they were. Only the level and duration flags set in this dialog
        // carry over.
        txtRep.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

                // The repetition activity gets no extras. It opens with whatever level and length
                // keys this dialog has stored so far.
                Intent i=new Intent(context, Act15WEqReps.class);
                context.startActivity(i);
            }
        });

        // The three images act as a single-choice group. The chosen one shows
        // ic_level_3_coach_reps and the other two ic_level_1_coach_reps.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        // Tapping img15 highlights it, dims img20 and img25, and stores 15min true with the other
        // two false.
        img15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                // After every tap exactly one of 15min, 20min and 25min is true. The three writes
                // must stay together to keep that rule.
                prefs.edit().putBoolean("15min", true).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", false).apply();
            }
        });

        // Same pattern for 20 minutes: a tap stores 15min false, 20min true, 25min false and moves
        // the highlight to img20.
        img20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", true).apply();
                prefs.edit().putBoolean("25min", false).apply();
            }
        });

        // Same pattern for 25 minutes: a tap stores false, false, true for 15min, 20min and 25min.
        img25.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);

                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", true).apply();
            }
        });

        // Reads the stored length once, at opening. The defaults (true for 15min, false for the
        // others) mean an empty file reads as 15 minutes selected.
        final boolean v_15min[] = {prefs.getBoolean("15min", true)};
        final boolean v_20min[] = {prefs.getBoolean("20min", false)};
        final boolean v_25min[] = {prefs.getBoolean("25min", false)};

        // Checked in the order 15, 20, 25, so the first true key decides the highlight. If all
        // three are false, the images keep whatever the layout defines.
        if(v_15min[0]){
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        }
        else if(v_20min[0]){
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        }
        else if(v_25min[0]){
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }
        // the 20 min option is preselected when no length is stored yet
        if (!prefs.contains("20min")) {
            // The test is on 20min alone because every tap handler writes all three keys together,
            // so its absence means no length has been stored yet. On that first opening this block
            // replaces the 15 minute highlight set just above with the 20 minute one.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            // Stores the 20 minute choice to match the images just set. A screen opened without any
            // tap still reads 20min as true.
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }
        // Shown only after every listener and initial image is set, so the first frame already
        // reflects the stored length and every tap is handled.
        dialog.show();
    }
}
