/*
 * Presents a bottom sheet with a three-step level wheel and two launch rows, one for a timed
 * workout and one for a reps workout. All the work runs in the constructor. It shapes the window,
 * stores level 1 as the starting choice, and attaches listeners that share the dialog, the coach
 * images and the "Workout" preferences. Each wheel change swaps both coach images to that level's
 * art and keeps exactly one level flag true. The timed row launches its activity and leaves act10
 * as the only true act flag, while the reps row only launches. Every path dismisses the dialog
 * first.
 */
package com.quarenor.resistancebandworkoutformenathome.Pro_levels_3;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent10.Act10HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent10.Act10HEqReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom-anchored level chooser for the equipped HIIT workout. The constructor builds the dialog
 * and shows it at once, so creating the object is the whole call.
 */
public class HiitEquipLevelDialog {



    /**
     * context is final because the anonymous launch listeners capture it and call startActivity on
     * it when a row is tapped.
     */
    public HiitEquipLevelDialog(final Context context) {

        // Both options start an activity from this context, so it must be one that can start
        // activities.
        final Dialog dialog = new Dialog(context);
        // This has to come before setContentView, because a feature request made after the content
        // is set fails.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key closes the sheet. That writes nothing, so the level flags keep the wheel's
        // last value.
        dialog.setCancelable(true);
        // The window background is transparent, so only the layout's own shape shows around the
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_nivel);
        // This runs after setContentView and makes the dialog full width and as tall as its
        // content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The attributes are edited in place before show(), so the DialogAnimation style is set
        // when the window first appears.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Bottom gravity, with the full-width layout above, anchors the sheet to the lower edge of
        // the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);


        // All these views come from dialog_nivel. If an id were missing, findViewById would return
        // null and the setOnClickListener calls below would throw.
        final ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);

        // These are final because the picker listener replaces their drawables. This code sets
        // them only on a wheel change.
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        final LinearLayout coachTime =  dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps =  dialog.findViewById(R.id.coachReps);

        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        // This one handle serves the level and act writes in every listener below.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);


        // Picker value i shows nivel[i] and stores level(i+1): 0 maps to level1, 1 to level2 and 2
        // to level3.
        String[] nivel = context.getResources().getStringArray(R.array.levels);

        final NumberPicker textPicker = dialog.findViewById(R.id.textPicker);

        textPicker.setMinValue(0);
        textPicker.setValue(0);
        // The range 0 to 2 gives three values, so the levels array needs at least three entries
        // for setDisplayedValues.
        textPicker.setMaxValue(2);
        textPicker.setDisplayedValues(nivel);

        // The picker starts at 0, and its change listener does not fire for that initial value.
        // The flags are set here to level 1 so they match the picker and replace any level saved
        // by an earlier dialog.
        prefs.edit().putBoolean("level1", true).apply();
        // Each edit().apply() is its own commit. Memory updates at once and the disk write is
        // queued.
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        textPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // After each case exactly one of level1, level2 and level3 is true. No default
                // case is needed, since the picker only yields 0 to 2.
                switch (newVal){

                    // Example: going back to the first label gives newVal 0, which restores the
                    // level-1 art and flags just as they were on opening. oldVal is ignored.
                    case 0:

                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);

                        prefs.edit().putBoolean("level1", true).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", false).apply();

                        break;
                    case 1:

                        imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);

                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", true).apply();
                        prefs.edit().putBoolean("level3", false).apply();

                        break;
                    case 2:

                        imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);

                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", true).apply();

                        break;
                }
            }
        });


        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is closed before launching, so it is no longer showing when the user
                // returns to this screen.
                dialog.dismiss();

                Intent intent;
                        // This code adds no extras to the intent. What it hands over is written to
                        // the preferences below.
                        intent = new Intent(context, Act10HEq.class);

                        context.startActivity(intent);

                        // These writes come after startActivity. The new activity is created only
                        // after this handler returns, and apply() updates the in-memory values at
                        // once. So it reads act10 as the only true flag of act01 to act10.
                        prefs.edit().putBoolean("act01", false).apply();
                        // All ten act keys are rewritten, so any act flag that an earlier choice
                        // set true is cleared here.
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

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closed before launching, so the sheet is no longer showing when the user
                // returns.
                dialog.dismiss();


                        // Only the activity is launched here. The level flags set by the picker
                        // are left as they are.
                        Intent intent = new Intent(context, Act10HEqReps.class);

                        // No extras and no act flags are set here. The level chosen on the wheel
                        // is already stored.
                        context.startActivity(intent);

            }
        });


        // show() runs last, after every listener is attached, so no tap can reach a view that has
        // no handler yet.
        dialog.show();
    }
}
