/*
 * Shows a bottom-anchored dialog where the user picks one of three levels on a wheel and then
 * opens either the timed or the reps version of a workout. Everything happens in the constructor.
 * It builds the window, resets the stored level to the first one, and wires listeners that share
 * the dialog, the two coach images and one SharedPreferences handle. The picker listener keeps the
 * level1 to level3 flags and the images in step with the wheel. The coach-time row also rewrites
 * the act01 to act10 flags. The close button and both launch rows dismiss the dialog first.
 */
package com.quarenor.resistancebandworkoutformenathome.Pro_levels;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent08.Act08HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent08.Act08HEqReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Building an instance shows the dialog at once and keeps no fields, so the caller need not hold
 * on to the object. The context must be able to show a window, such as an Activity.
 */
public class HiitEquipLevelDialog {
    /**
     * The dialog, images and prefs are final locals that the anonymous listeners capture, so the
     * listeners keep using them after the constructor returns.
     */
    public HiitEquipLevelDialog(Context context) {
        // Dialog
        final Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable means the back key closes the dialog without launching anything, and the
        // level flags keep whatever the wheel last wrote.
        dialog.setCancelable(true);
        // Transparent so only the layout's own background shows instead of the default dialog
        // frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel);
        // This is called after setContentView. Together with the bottom gravity below, full width
        // and content height make the dialog a sheet along the lower edge of the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        //  Animation
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Images
        final ImageView imageTime = dialog.findViewById(R.id.imageCoachTime);
        // This code sets these images only when the wheel changes, so before the first move they
        // show whatever the layout defines.
        final ImageView imageReps = dialog.findViewById(R.id.imageCoachReps);

        // Coach Layouts
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        // Tapping anywhere in one of these rows starts that row's workout variant.
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        // Button
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog. No flags are written and nothing is launched.
                dialog.dismiss();
            }
        });

        // SharedPreferences
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Keys go to the private "Workout" preferences file. The picker covers values 0 to 2, so
        // the levels array needs three labels.
        final String[] nivelArray = context.getResources().getStringArray(R.array.levels);
        // Picker value i shows nivelArray[i] and stores level(i+1): 0 maps to level1, 1 to level2
        // and 2 to level3.
        final NumberPicker numberPicker = dialog.findViewById(R.id.textPicker);
        numberPicker.setMinValue(0);
        numberPicker.setValue(0);
        numberPicker.setMaxValue(2);
        numberPicker.setDisplayedValues(nivelArray);
        // The picker always opens on value 0, so the stored level is reset to level 1 to match.
        // Exactly one of level1 to level3 stays true.
        prefs.edit().putBoolean("level1", true).apply();
        // Each edit().apply() pair commits on its own. The in-memory value changes at once and the
        // disk write is queued in the background.
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        //-------------------------------------------------------------------
        // Level change listener
        //-------------------------------------------------------------------
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Every case rewrites all three level keys so only the chosen one is true. Min and
                // max keep newVal within 0 to 2.
                switch(newVal){
                    // Example: choosing the third label gives newVal 2, so case 2 shows the
                    // level-3 coach art and leaves only level3 true. oldVal is never read.
                    case 0:
                        imageTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                        prefs.edit().putBoolean("level1", true).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", false).apply();
                        break;
                    case 1:
                        imageTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", true).apply();
                        prefs.edit().putBoolean("level3", false).apply();
                        break;
                    case 2:
                        imageTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", true).apply();
                        break;
                }
            }
        });

        //-------------------------------------------------------------------
        // Coach OnClickListeners
        //-------------------------------------------------------------------
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before the launch, so the dialog is no longer showing when the user
                // comes back to this screen.
                dialog.dismiss();

                // startActivity only queues the launch. The flags below are applied to the
                // in-memory copy at once, so they are set before the new screen can read them.
                Intent intent = new Intent(context, Act08HEq.class);
                context.startActivity(intent);

                // Mark act08 as the active one
                prefs.edit().putBoolean("act01",false).apply();
                // All ten keys are written every time, so a flag left true by an earlier choice is
                // cleared whichever act was active before.
                prefs.edit().putBoolean("act02",false).apply();
                prefs.edit().putBoolean("act03",false).apply();
                prefs.edit().putBoolean("act04",false).apply();
                prefs.edit().putBoolean("act05",false).apply();
                prefs.edit().putBoolean("act06",false).apply();
                prefs.edit().putBoolean("act07",false).apply();
                prefs.edit().putBoolean("act08",true).apply();
                prefs.edit().putBoolean("act09",false).apply();
                prefs.edit().putBoolean("act10",false).apply();
            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                Intent intent = new Intent(context, Act08HEqReps.class);
                // The reps path launches its activity without touching the act flags. The chosen
                // level is already stored by the wheel listener.
                context.startActivity(intent);
            }
        });

        // Show
        dialog.show();
    }
}
