/*
 * Shows a title-less dialog anchored to the bottom of the screen, where the user scrolls a
 * three-entry picker to pick a level and then taps a timed or a reps option to start the matching
 * Mix activity. The picker index is mirrored into the level1, level2 and level3 flags of the
 * "Workout" preferences, so exactly one of them is true at any time. The constructor does all the
 * wiring and ends by showing the dialog, so creating an instance is all a caller does.
 */
package app.dialog.mix3;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent10.Act10HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent10.Act10HMixReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom dialog to pick a level, then start the workout timed or by reps.
 */
public class MixLevelDialog {

    /**
     * The Context has to be able to start activities directly, as an Activity can, because both
     * option listeners call startActivity on it.
     */
    public MixLevelDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // The transparent background removes the default dialog frame, so only the layout's own
        // drawing shows, stretched across the full width.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);
        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        ImageView close = dialog.findViewById(R.id.buttonCerrar);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // All listeners below share this private preferences file; each edit().apply() is a
        // separate write that updates the in-memory values at once and reaches disk in the
        // background.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        /******* init NumberPicker *******/
        String[] levelArray;
        levelArray = context.getResources().getStringArray(R.array.levels);
        NumberPicker levels = dialog.findViewById(R.id.textPicker);
        // Indices 0 to 2 map onto the first three strings of R.array.levels, and the picker opens
        // on index 0.
        levels.setMinValue(0);
        levels.setValue(0);
        levels.setMaxValue(2);
        levels.setDisplayedValues(levelArray);
        // Seeds the flags to match index 0, because the change listener is attached after
        // setValue(0) and so never reports that starting value.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        /******* Listener for NumberPicker *******/
        levels.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
                // Each case swaps both option images and rewrites all three flags; for example,
                // scrolling from index 2 to 1 leaves level1=false, level2=true and level3=false.
                switch (newValue) {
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
                // Dismiss only hides the dialog, so the captured context and prefs remain usable
                // for the launch and the writes that follow.
                dialog.dismiss();
                Intent goToWork = new Intent(context, Act10HMix.class);
                context.startActivity(goToWork);
                /******* flag the selected workout entry ********/
                prefs.edit().putBoolean("act01", false).apply();
                // Clears act01 to act09 and sets act10 so that one entry flag is true, and leaves
                // the level flags as chosen.
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
                prefs.edit().putBoolean("act08", false).apply();
                prefs.edit().putBoolean("act09", false).apply();
                prefs.edit().putBoolean("act10", true).apply();
            }
        });
        /*********************** Listener for COACH REPS ****************************************************/
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reps path starts its activity without writing any act flag.
                dialog.dismiss();
                Intent goToWork = new Intent(context, Act10HMixReps.class);
                context.startActivity(goToWork);
            }
        });
        // The dialog is shown only after every listener is attached.
        dialog.show();
    }
}
