/*
 * Builds and immediately shows a bottom-anchored dialog that lets the user pick a training level
 * and then open one of two workout screens. A three-position picker drives both the coach images
 * and three one-hot boolean flags in the "Workout" preferences. The constructor resets those flags
 * to the first level before any listener runs, so the stored level always matches the picker's
 * starting position. The time tile also marks the fourth of ten activity flags as the only true
 * one before its screen opens, while the reps tile leaves the activity flags untouched.
 */
package app.workout.dialog;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent04.Act04HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent04.Act04HMixReps;
import com.shawnlin.numberpicker.NumberPicker;

public class LevelDialog {
    public LevelDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own drawable define the dialog's
        // visible shape instead of the default framed panel.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_nivel);

        // Window size must be set after setContentView, otherwise the content's measured size
        // overrides it; this makes the dialog span the full width.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        //Kill button
        ImageView cerrar, imageCoachTime, imageCoachReps;
        LinearLayout coachTime, coachReps;
        imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        coachTime = dialog.findViewById(R.id.coachTime);
        coachReps = dialog.findViewById(R.id.coachReps);

        cerrar = dialog.findViewById(R.id.buttonCerrar);
        cerrar.setOnClickListener(view -> dialog.dismiss());

        // Mode 0 is MODE_PRIVATE; the same preference file is written by both the picker listener
        // and the time tile.
        SharedPreferences pref = context.getSharedPreferences("Workout", 0);

        //Number Picker
        String[] values = context.getResources().getStringArray(R.array.levels);
        NumberPicker textPicker = dialog.findViewById(R.id.textPicker);
        // The range 0 to 2 means the levels array needs at least three labels, one per position,
        // for setDisplayedValues to map each value.
        textPicker.setMinValue(0);
        textPicker.setValue(0);
        textPicker.setMaxValue(2);
        textPicker.setDisplayedValues(values);

        // The change listener only fires on an actual change, so without these writes a level left
        // from an earlier session would stay stored while the picker shows position 0.
        pref.edit().putBoolean("level1", true).apply();
        pref.edit().putBoolean("level2", false).apply();
        pref.edit().putBoolean("level3", false).apply();
        textPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                // Each case swaps both coach images and rewrites all three level flags so exactly
                // one is true; for example, scrolling to 2 leaves level1=false, level2=false,
                // level3=true.
                switch (newVal){
                    case 0:
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);

                        pref.edit().putBoolean("level1", true).apply();
                        pref.edit().putBoolean("level2", false).apply();
                        pref.edit().putBoolean("level3", false).apply();
                        break;

                    case 1:
                        imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);

                        pref.edit().putBoolean("level1", false).apply();
                        pref.edit().putBoolean("level2", true).apply();
                        pref.edit().putBoolean("level3", false).apply();
                        break;

                    case 2:
                        imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);

                        pref.edit().putBoolean("level1", false).apply();
                        pref.edit().putBoolean("level2", false).apply();
                        pref.edit().putBoolean("level3", true).apply();
                        break;
                }
            }
        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the new screen starts, so it is not left open
                // behind the workout.
                dialog.dismiss();

                Intent newIntent = new Intent(context, Act04HMix.class);
                context.startActivity(newIntent);
                // Exactly one of act01 to act10 ends up true, act04 here, so only one activity is
                // marked current at a time.
                pref.edit().putBoolean("act01", false).apply();
                pref.edit().putBoolean("act02", false).apply();
                pref.edit().putBoolean("act03", false).apply();
                pref.edit().putBoolean("act04", true).apply();
                pref.edit().putBoolean("act05", false).apply();
                pref.edit().putBoolean("act06", false).apply();
                pref.edit().putBoolean("act07", false).apply();
                pref.edit().putBoolean("act08", false).apply();
                pref.edit().putBoolean("act09", false).apply();
                pref.edit().putBoolean("act10", false).apply();
            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // Unlike the time tile, this path sets no activity flags, so any values written
                // earlier stay unchanged.
                Intent newIntent = new Intent(context, Act04HMixReps.class);
                context.startActivity(newIntent);
            }
        });

        // show() runs in the constructor, so creating an instance is enough to display the dialog.
        dialog.show();
    }
}
