/*
 * Builds and immediately shows a bottom-anchored dialog where the user picks one of three levels
 * and then a timed or a repetition-counted workout. All work happens in the constructor: it
 * inflates the level layout, resets the level flags in the "Workout" preferences to level 1, and
 * wires listeners that later update those flags and open Act02HMix or Act02HMixReps. The picker
 * listener keeps exactly one of level1, level2 and level3 true. Only the listeners hold the dialog
 * after the constructor returns.
 */
package hiit2;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent02.Act02HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent02.Act02HMixReps;
import com.shawnlin.numberpicker.NumberPicker;

public class HiitMixLevelDialog {

    public HiitMixLevelDialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        // The title feature must be requested before setContentView, because window features
        // cannot be changed once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel);
        // Full width and content height, together with bottom gravity, place the dialog as a panel
        // along the bottom edge.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Both coach images are final because the picker listener swaps their drawables to match
        // the chosen level.
        final ImageView coach_time = dialog.findViewById(R.id.imageCoachTime);
        final ImageView coach_rep = dialog.findViewById(R.id.imageCoachReps);
        LinearLayout txtTime = dialog.findViewById(R.id.coachTime);
        LinearLayout txtRep = dialog.findViewById(R.id.coachReps);

        // Closing only dismisses the dialog; setCancelable(true) above also lets the back key
        // dismiss it, and neither path resets the level flags.
        View.OnClickListener clickListener =
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                };
        ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);
        cerrar.setOnClickListener(clickListener);

        // Every key below is written with its own edit() and apply(), so each value lands in
        // memory at once and reaches disk asynchronously.
        final SharedPreferences prefs = context.getSharedPreferences(
                "Workout", Context.MODE_PRIVATE);

        String levels[] = context.getResources().getStringArray(R.array.levels);

        // Picker indexes 0 to 2 stand for the entries of R.array.levels; index 0 is preselected so
        // the display matches the level-1 defaults written next.
        NumberPicker tp = dialog.findViewById(R.id.textPicker);
        tp.setMinValue (0);
        tp.setValue(0);
        tp.setMaxValue (2);
        tp.setDisplayedValues ( levels );

        // Resets to level 1 on every opening, because the listener fires only on a change and a
        // user who never scrolls would otherwise keep an earlier session's level.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        tp.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(
                    NumberPicker picker, int oldVal, int newVal) {
                // Example: scrolling from index 0 to 1 runs the second branch, showing the level-2
                // drawables and storing level1=false, level2=true, level3=false.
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

        txtTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

                // startActivity only queues the launch, so the act flags below are still written
                // in this click handler before the new screen starts on the main thread.
                Intent i=new Intent(context, Act02HMix.class);
                context.startActivity(i);

                // mark act02 as the active workout
                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", true).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
                prefs.edit().putBoolean("act08", false).apply();
                prefs.edit().putBoolean("act09", false).apply();
                prefs.edit().putBoolean("act10", false).apply();
            }
        });

        // The repetition option opens Act02HMixReps and writes no act flags, so the stored act
        // keys keep their earlier values.
        txtRep.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

                Intent i=new Intent(context, Act02HMixReps.class);
                context.startActivity(i);
            }
        });
        // show() runs last so every view and listener is wired before the dialog becomes visible.
        dialog.show();
    }
}
