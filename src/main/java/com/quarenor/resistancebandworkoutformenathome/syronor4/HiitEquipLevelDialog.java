/*
 * Presents a bottom level picker with two coaching tiles. The picker's change listener stores one
 * of three level keys in the "Workout" preferences and updates the preview images. The time tile
 * makes act07 the only true act key and opens Act07HEq, while the reps tile opens Act07HEqReps.
 * The level keys are reset to level1 before the listener is attached, and the dialog is shown only
 * after every handler is in place.
 */
package com.quarenor.resistancebandworkoutformenathome.syronor4;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent07.Act07HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent07.Act07HEqReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Creating an instance builds and shows the dialog; no reference to the dialog is kept.
 */
public class HiitEquipLevelDialog {

    /**
     * context is final so the listeners can capture it, and it must be an Activity: the Dialog
     * needs its window token, and startActivity here adds no FLAG_ACTIVITY_NEW_TASK.
     */
    public HiitEquipLevelDialog (final Context context){

        final Dialog dialog = new Dialog(context);
        // Must precede setContentView, because a feature request made after the content is set
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background removes the default frame, leaving only the layout's own
        // drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel);
        // Full width with wrapped height, plus bottom gravity, makes the dialog a strip along the
        // lower screen edge.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);


        // dialog_nivel must define these ids, because findViewById returns null for a missing one
        // and the first call on it throws.
        final ImageView imageTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageReps = dialog.findViewById(R.id.imageCoachReps);

        LinearLayout startTime = dialog.findViewById(R.id.coachTime);
        LinearLayout startReps = dialog.findViewById(R.id.coachReps);


        // Closing only dismisses, so the level keys stay as last written and no act key changes.
        ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);
        cerrar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // This is the same private "Workout" file that the other dialogs here write, so the last
        // one used decides the level and act keys.
        final SharedPreferences sf = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);


        // The levels array needs a label for each picker value from 0 to 2.
        String[] VALUES = context.getResources().getStringArray(R.array.levels);
        NumberPicker textPicker = dialog.findViewById(R.id.textPicker);
        textPicker.setMinValue(0);
        textPicker.setValue(0);
        textPicker.setMaxValue(2);

        // Labels are indexed by picker value, so value 1 shows VALUES[1], the second entry.
        textPicker.setDisplayedValues(VALUES);

        // The picker opens at 0 and its listener only reports changes, so the level flags are
        // reset to level 1 to match what is shown.
        sf.edit().putBoolean("level1", true).apply();
        sf.edit().putBoolean("level2", false).apply();
        sf.edit().putBoolean("level3", false).apply();


        textPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // Each case leaves exactly one of level1, level2 and level3 true, and swaps both
                // preview drawables to that level.
                switch (newVal){

                    case 0:
                        imageTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageReps.setImageResource(R.drawable.ic_level_1_coach_reps);

                        // Each put runs a separate editor. apply updates the in-memory values
                        // immediately and writes the file in the background.
                        sf.edit().putBoolean("level1", true).apply();
                        sf.edit().putBoolean("level2", false).apply();
                        sf.edit().putBoolean("level3", false).apply();

                        break;

                    case 1:
                        imageTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageReps.setImageResource(R.drawable.ic_level_2_coach_reps);

                        sf.edit().putBoolean("level1", false).apply();
                        sf.edit().putBoolean("level2", true).apply();
                        sf.edit().putBoolean("level3", false).apply();


                        break;

                    // Example: scrolling from 0 to 2 arrives with newVal 2. It shows the level 3
                    // images and stores level1 false, level2 false and level3 true.
                    case 2:
                        imageTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageReps.setImageResource(R.drawable.ic_level_3_coach_reps);

                        sf.edit().putBoolean("level1", false).apply();
                        sf.edit().putBoolean("level2", false).apply();
                        sf.edit().putBoolean("level3", true).apply();


                        break;

                    // This cannot be reached while the range stays 0 to 2.
                    default:

                        break;

                }
            }
        });


        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first keeps the dialog from staying open behind the new screen.
                dialog.dismiss();
                Intent intent = new Intent(context, Act07HEq.class);
                context.startActivity(intent);

                // These are written after startActivity, but the activity is created only after
                // this handler returns. apply() updates the in-memory values at once, so the
                // activity reads them. Only act07 is true among act01 to act10.
                sf.edit().putBoolean("act01", false).apply();
                sf.edit().putBoolean("act02", false).apply();
                sf.edit().putBoolean("act03", false).apply();
                sf.edit().putBoolean("act04", false).apply();
                sf.edit().putBoolean("act05", false).apply();
                sf.edit().putBoolean("act06", false).apply();
                sf.edit().putBoolean("act07", true).apply();
                sf.edit().putBoolean("act08", false).apply();
                sf.edit().putBoolean("act09", false).apply();
                sf.edit().putBoolean("act10", false).apply();

            }
        });


        // The reps tile dismisses and opens Act07HEqReps, leaving the level keys and all act keys
        // unchanged.
        startReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(context, Act07HEqReps.class);
                context.startActivity(intent);
            }
        });



        // The dialog is shown last, once every listener is attached and the level reset is
        // written.
        dialog.show();



    }


}
