/*
 * Builds and shows a bottom-anchored dialog in which the user picks a level, a session length and
 * a workout mode. Each choice is stored as boolean flags in the "Workout" SharedPreferences. All
 * of the work happens in the constructor: it resets the level flags, wires listeners on the picker
 * and image views, restores the length images from the stored flags, then shows the dialog. Each
 * handler writes one flag of a group true and its siblings false. The two mode rows dismiss the
 * dialog and start Act13WN or Act13WNReps.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent13.Act13WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent13.Act13WNReps;
import com.shawnlin.numberpicker.NumberPicker;

public class LevelPickerDialog {
    public LevelPickerDialog(final Context context){
        // Every flag in this class is read from and written to this one private preferences file,
        // which the anonymous listeners below capture.
        SharedPreferences levelPreferences = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        final Dialog dialog = new Dialog(context);
        // The title feature must be requested before setContentView, because the window rejects
        // feature requests once content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // The transparent window background lets only the layout's own drawn shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Called after setContentView so the dialog spans the full screen width and is only as
        // tall as its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final ImageView imageTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageReps = dialog.findViewById(R.id.imageCoachReps);
        LinearLayout time = dialog.findViewById(R.id.coachTime);
        LinearLayout reps = dialog.findViewById(R.id.coachReps);
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);

        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The picker's range is 0 to 2, so the levels array needs at least three entries to label
        // every value.
        final String[] levels = context.getResources().getStringArray(R.array.levels);
        final NumberPicker picker = dialog.findViewById(R.id.textPicker);
        picker.setMinValue(0);
        picker.setValue(0);
        picker.setMaxValue(2);
        picker.setDisplayedValues(levels);

        // Each opening resets the stored level to level 1, so it matches the picker, which always
        // starts at value 0, whatever level was chosen last time.
        levelPreferences.edit().putBoolean("level1",true).apply();
        levelPreferences.edit().putBoolean("level2",false).apply();
        levelPreferences.edit().putBoolean("level3",false).apply();

        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                // i1 is the new picker value. For example, scrolling from 0 to 1 runs case 1,
                // which shows the level-2 images and leaves only level2 true. The 0 to 2 range
                // means no other value arrives.
                switch (i1){
                    case 0:
                        imageTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                        levelPreferences.edit().putBoolean("level1",true).apply();
                        levelPreferences.edit().putBoolean("level2",false).apply();
                        levelPreferences.edit().putBoolean("level3",false).apply();
                        break;
                    case 1:
                        imageTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                        levelPreferences.edit().putBoolean("level1",false).apply();
                        levelPreferences.edit().putBoolean("level2",true).apply();
                        levelPreferences.edit().putBoolean("level3",false).apply();
                        break;
                    case 2:
                        imageTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                        levelPreferences.edit().putBoolean("level1",false).apply();
                        levelPreferences.edit().putBoolean("level2",false).apply();
                        levelPreferences.edit().putBoolean("level3",true).apply();
                        break;
                }
            }
        });
        // The time row opens the timed workout and marks act13 as the only active act flag.
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(context, Act13WN.class);
                context.startActivity(intent);

                // apply updates the in-memory values at once, and the new activity is created only
                // after this click handler returns, so flags written after startActivity are
                // already visible there.
                levelPreferences.edit().putBoolean("act01",false).apply();
                levelPreferences.edit().putBoolean("act02",false).apply();
                levelPreferences.edit().putBoolean("act03",false).apply();
                levelPreferences.edit().putBoolean("act04",false).apply();
                levelPreferences.edit().putBoolean("act05",false).apply();
                levelPreferences.edit().putBoolean("act06",false).apply();
                levelPreferences.edit().putBoolean("act07",false).apply();
                levelPreferences.edit().putBoolean("act08",false).apply();
                levelPreferences.edit().putBoolean("act09",false).apply();
                levelPreferences.edit().putBoolean("act10",false).apply();
                levelPreferences.edit().putBoolean("act11",false).apply();
                levelPreferences.edit().putBoolean("act12",false).apply();
                levelPreferences.edit().putBoolean("act13",true).apply();
                levelPreferences.edit().putBoolean("act14",false).apply();
                levelPreferences.edit().putBoolean("act15",false).apply();
                levelPreferences.edit().putBoolean("act16",false).apply();
                levelPreferences.edit().putBoolean("act17",false).apply();
                levelPreferences.edit().putBoolean("act18",false).apply();
            }
        });
        // Unlike the time row, this row leaves the act flags as they were.
        reps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, Act13WNReps.class);
                context.startActivity(intent);
            }
        });

        // The three length images behave as a one-of-three choice: the selected one shows the
        // level-3 reps drawable and the other two show the level-1 drawable.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                levelPreferences.edit().putBoolean("15min",true).apply();
                levelPreferences.edit().putBoolean("20min",false).apply();
                levelPreferences.edit().putBoolean("25min",false).apply();
            }
        });
        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                levelPreferences.edit().putBoolean("15min",false).apply();
                levelPreferences.edit().putBoolean("20min",true).apply();
                levelPreferences.edit().putBoolean("25min",false).apply();
            }
        });
        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);
                levelPreferences.edit().putBoolean("15min",false).apply();
                levelPreferences.edit().putBoolean("20min",false).apply();
                levelPreferences.edit().putBoolean("25min",true).apply();
            }
        });

        // The defaults treat an unset 15-minute flag as true and the others as false.
        boolean[] durationFlags = {
                levelPreferences.getBoolean("15min",true),
                levelPreferences.getBoolean("20min",false),
                levelPreferences.getBoolean("25min",false),
        };

        // The first true flag, checked in the order 15, 20, 25, decides which image is shown as
        // selected. If all three flags are false, the images keep their layout defaults.
        if (durationFlags[0]){
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        } else if (durationFlags[1]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        } else if (durationFlags[2]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        // With no length stored yet, the dialog opens showing 20 minutes selected and stores that
        // choice.
        if (!levelPreferences.contains("20min")) {
            // This block runs after the restore above, so it replaces the 15-minute selection that
            // came from the getBoolean default. After this first opening the key exists, and the
            // stored flags alone decide what the restore shows.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            levelPreferences.edit().putBoolean("15min",false).apply();
            levelPreferences.edit().putBoolean("20min",true).apply();
            levelPreferences.edit().putBoolean("25min",false).apply();
        }

        // The dialog is shown only after all listeners and images are set, so its first frame
        // already reflects the stored choices.
        dialog.show();
    }
}
