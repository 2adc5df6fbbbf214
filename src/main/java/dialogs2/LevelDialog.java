/*
 * Shows a full-width, cancelable dialog at the bottom of the screen for setting up the full
 * workout. It offers a three-step level picker, a choice of three session lengths, and two buttons
 * that launch the time-based or the repetition-based workout activity. Every choice is stored as a
 * group of mutually exclusive boolean flags in the "Workout" preferences file, the same file
 * PauseFragment reads its routine flags from. All the work happens in the constructor, which wires
 * the listeners, restores the length highlight from the stored flags and then shows the dialog.
 */
package dialogs2;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent07.Act07Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent07.Act07FullReps;
import com.shawnlin.numberpicker.NumberPicker;

public class LevelDialog {

    public LevelDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background removes the default dialog frame, and MATCH_PARENT width
        // with bottom gravity stretches the dialog across the screen's lower edge.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        ImageView ic1 = dialog.findViewById(R.id.imageCoachTime);
        ImageView ic2 = dialog.findViewById(R.id.imageCoachReps);
        LinearLayout timeBased = dialog.findViewById(R.id.coachTime);
        LinearLayout repsBased = dialog.findViewById(R.id.coachReps);
        ImageView cancel = dialog.findViewById(R.id.buttonCerrar);

        ImageView img_15 = dialog.findViewById(R.id.img15);
        ImageView img_20 = dialog.findViewById(R.id.img20);
        ImageView img_25 = dialog.findViewById(R.id.img25);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Same "Workout" file as the routine flags; this one object is captured by every listener
        // below.
        SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        final String[] valuesArray = context.getResources().getStringArray(R.array.levels);
        final NumberPicker textPicker = dialog.findViewById(R.id.textPicker);
        // The picker always opens on index 0 and the level flags are reset to level 1 just below,
        // so a level chosen during an earlier opening is not restored.
        textPicker.setMinValue(0);
        textPicker.setValue(0);
        textPicker.setMaxValue(2);
        // Labels come from R.array.levels, one for each index from 0 to 2.
        textPicker.setDisplayedValues(valuesArray);
        // Each flag is written in its own edit and apply, so three separate asynchronous writes
        // are queued.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        textPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                // i1 is the newly selected index; each case swaps both coach icons to that level's
                // pair and writes exactly one level flag as true, and the range set above keeps
                // the index between 0 and 2.
                switch (i1) {
                    case 0:
                        ic1.setImageResource(R.drawable.ic_level_1_coach_time);
                        ic2.setImageResource(R.drawable.ic_level_1_coach_reps);
                        prefs.edit().putBoolean("level1", true).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", false).apply();
                        break;
                    case 1:
                        ic1.setImageResource(R.drawable.ic_level_2_coach_time);
                        ic2.setImageResource(R.drawable.ic_level_2_coach_reps);
                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", true).apply();
                        prefs.edit().putBoolean("level3", false).apply();
                        break;
                    case 2:
                        ic1.setImageResource(R.drawable.ic_level_3_coach_time);
                        ic2.setImageResource(R.drawable.ic_level_3_coach_reps);
                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", true).apply();
                        break;
                }
            }
        });

        timeBased.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the dialog and launches the time-based activity, then marks act07 as
                // the only active routine, which makes PauseFragment take its texts and rest
                // length from M7_7Act.
                dialog.dismiss();
                Intent intent = new Intent(context, Act07Full.class);
                context.startActivity(intent);

                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", true).apply();
            }
        });

        repsBased.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launches the repetition-based activity without touching any act flag, so
                // whichever routine flag was stored before stays in effect.
                dialog.dismiss();
                Intent intent = new Intent(context, Act07FullReps.class);
                context.startActivity(intent);

            }
        });

        // The selected length shows the level-3 reps icon and the other two show the level-1 icon,
        // while the three length flags are kept mutually exclusive; the 20 and 25 handlers below
        // follow the same pattern.
        img_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img_20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img_25.setImageResource(R.drawable.ic_level_1_coach_reps);
                prefs.edit().putBoolean("15min", true).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", false).apply();
            }
        });
        img_20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img_20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img_25.setImageResource(R.drawable.ic_level_1_coach_reps);
                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", true).apply();
                prefs.edit().putBoolean("25min", false).apply();
            }
        });
        img_25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img_15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img_20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img_25.setImageResource(R.drawable.ic_level_3_coach_reps);
                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", true).apply();
            }
        });

        // Restores the highlight from the stored flags: 15min defaults to true, so with nothing
        // stored the first branch wins, and if several flags are true the shortest length is
        // shown.
        final boolean[] min15 = {prefs.getBoolean("15min", true)};
        boolean[] min20 = {prefs.getBoolean("20min", false)};
        boolean[] min25 = {prefs.getBoolean("25min", false)};

        if(min15[0]) {
            img_15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img_20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img_25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if(min20[0]) {
            img_15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img_20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img_25.setImageResource(R.drawable.ic_level_1_coach_reps);}
            else if(min25[0]) {
            img_15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img_20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img_25.setImageResource(R.drawable.ic_level_3_coach_reps);}

         // On a first run with no "20min" key, the 15-minute highlight just drawn is replaced, and
         // 20 minutes is highlighted and stored as the default; once any length button has been
         // pressed the key exists and this block is skipped.
         if (!prefs.contains("20min")) {
             img_15.setImageResource(R.drawable.ic_level_1_coach_reps);
             img_20.setImageResource(R.drawable.ic_level_3_coach_reps);
             img_25.setImageResource(R.drawable.ic_level_1_coach_reps);

             prefs.edit().putBoolean("15min", false).apply();
             prefs.edit().putBoolean("20min", true).apply();
             prefs.edit().putBoolean("25min", false).apply();
         }

        // The dialog is shown only after every listener is attached and the initial highlight is
        // set.
        dialog.show();
    }
}
