/*
 * Bottom dialog for the first muscle workout that records a level and a duration in the "Workout"
 * preferences and launches the timed or reps workout. The constructor builds and places the
 * window, then resets the level keys to level 1 to match the picker's starting value. Picker
 * changes rewrite level1..level3, and the duration images rewrite 15min, 20min and 25min. The
 * timed button also makes act01 the only true key among act01..act07 before the new screen starts.
 * It uses the same layout, file name and keys as FullWorkout6LevelDialog, so whichever dialog
 * wrote last decides the stored values.
 */
package melberen;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.M4_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M4.Ent01.M4_1ActReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Building an instance shows the dialog at once and keeps no fields, so the caller need not hold
 * on to the object. The context must be able to show a window, such as an Activity, and it is also
 * used to launch the chosen screen.
 */
public class MuscleWorkout1LevelDialog {
    /**
     * All work happens in this constructor. The listeners capture dialog, prefs and the views as
     * final locals, so nothing depends on the instance after it returns.
     */
    public MuscleWorkout1LevelDialog(Context context) {
        // Dialog
        final Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so the back key closes the dialog just as buttonCerrar does, leaving the
        // stored choices as they are.
        dialog.setCancelable(true);
        // Transparent so only the layout's own background shows instead of the default dialog
        // frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Called after setContentView: the window spans the full width and takes the content's
        // height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        //  Animation
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Bottom gravity with full width and wrapped height places the dialog as a sheet along the
        // bottom edge of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Images
        final ImageView imageTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageReps = dialog.findViewById(R.id.imageCoachReps);

        // Coach Layouts
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        // Button
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog. The level keys were already reset to level 1 when it
                // opened, and any picker change since then is already stored.
                dialog.dismiss();
            }
        });

        // SharedPreferences
        final SharedPreferences prefs = context.getSharedPreferences("Workout", 0);

        // Keys below go to the private "Workout" preferences file, so any screen reading that file
        // sees these choices.
        final String[] nivelArray = context.getResources().getStringArray(R.array.levels);
        // Uses the same R.id.textPicker as FullWorkout6LevelDialog, since both dialogs inflate the
        // same layout.
        final NumberPicker numberPicker = dialog.findViewById(R.id.textPicker);
        // The picker spans values 0 to 2, one per level, so the levels array needs a label for
        // each of the three.
        numberPicker.setMinValue(0);
        numberPicker.setValue(0);
        numberPicker.setMaxValue(2);
        numberPicker.setDisplayedValues(nivelArray);
        // The picker always opens on value 0, so the stored level is reset to level 1 to match.
        // Exactly one of level1 to level3 is true at a time.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        //-------------------------------------------------------------------
        // Level change listener
        //-------------------------------------------------------------------
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Each case swaps both coach images and rewrites all three level keys so only the
                // chosen one stays true. No default case is needed because min and max keep newVal
                // within 0 to 2.
                switch(newVal){
                    case 0:
                        // For example, scrolling back from 2 to 0 puts the level 1 icons back and
                        // sets level1 true and the other two false.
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
                // Dismissed before launching, so the dialog is gone when the workout screen
                // appears.
                dialog.dismiss();
                // M4_1Act is launched from the coachTime button, the timed choice.
                Intent intent = new Intent(context, M4_1Act.class);
                context.startActivity(intent);

                // startActivity only queues the launch. These flags are applied to the in-memory
                // copy at once, so they are set before the new screen can read them. act01 becomes
                // the only true one of act01 to act07.
                prefs.edit().putBoolean("act01",true).apply();
                prefs.edit().putBoolean("act02",false).apply();
                prefs.edit().putBoolean("act03",false).apply();
                prefs.edit().putBoolean("act04",false).apply();
                prefs.edit().putBoolean("act05",false).apply();
                prefs.edit().putBoolean("act06",false).apply();
                prefs.edit().putBoolean("act07",false).apply();
            }
        });

        // Unlike coachTime, this writes no act keys, so act01..act07 keep whatever was stored
        // before.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                Intent intent = new Intent(context, M4_1ActReps.class);
                context.startActivity(intent);
            }
        });

        //-------------------------------------------------------------------
        // Duration selectors (15 / 20 / 25 min)
        //-------------------------------------------------------------------
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen duration shows the level-3 reps icon and the other two show the
                // level-1 icon. Its key is set true and the other two false, so exactly one
                // duration key is true.
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                prefs.edit().putBoolean("15min",true).apply();
                prefs.edit().putBoolean("20min",false).apply();
                prefs.edit().putBoolean("25min",false).apply();

            }
        });

        // Same pattern as img15, with 20min as the chosen key and image.
        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                prefs.edit().putBoolean("15min",false).apply();
                prefs.edit().putBoolean("20min",true).apply();
                prefs.edit().putBoolean("25min",false).apply();
            }
        });

        // Same pattern, with 25min as the chosen key and image.
        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);
                prefs.edit().putBoolean("15min",false).apply();
                prefs.edit().putBoolean("20min",false).apply();
                prefs.edit().putBoolean("25min",true).apply();
            }
        });

        // With nothing stored, 15 min counts as the chosen duration.
        final boolean[] b1 = {prefs.getBoolean("15min", true)};
        // 20min and 25min count as not chosen when absent.
        final boolean[] b2 = {prefs.getBoolean("20min", false)};
        final boolean[] b3 = {prefs.getBoolean("25min", false)};

        // The first true key wins, checked in the order 15, 20, 25. If all are false, no branch
        // runs and the layout's drawables stay.
        if(b1[0]) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        }else if(b2[0]){
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        }else if(b3[0]){
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        // Default
        if (!prefs.contains("20min")) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            prefs.edit().putBoolean("15min",false).apply();
            prefs.edit().putBoolean("20min",true).apply();
            prefs.edit().putBoolean("25min",false).apply();
        }

        // Show
        dialog.show();
    }
}
