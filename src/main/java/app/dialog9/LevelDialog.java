/*
 * Builds and immediately shows a bottom-anchored dialog for choosing a workout level and a session
 * length, storing each choice as a set of boolean flags in the "Workout" preferences. Moving the
 * number picker sets exactly one of level1 to level3 and swaps the two coach images. Tapping one
 * of the three duration images sets exactly one of 15min, 20min and 25min and moves the highlight.
 * Tapping the time or reps panel closes the dialog and opens the matching activity. Every opening
 * resets the level to the first one, while the duration is restored from what was saved before.
 */
package app.dialog9;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent11.Act11WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent11.Act11WNReps;
import com.shawnlin.numberpicker.NumberPicker;

public class LevelDialog {
    /**
     * All work happens in the constructor; creating the object shows the dialog, and no reference
     * to it is kept afterwards.
     */
    public LevelDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // Android requires window features to be requested before setContentView, so this call
        // must stay first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own background shape show instead of
        // the default dialog frame.
        dialog.getWindow().
                setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // The layout is applied after setContentView so the dialog spans the full width and is
        // only as tall as its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().
                getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        // All listeners below share this one preferences file. Each apply updates the in-memory
        // values at once and writes them to disk in the background.
        SharedPreferences sharedPreferences =
                context.getSharedPreferences("Workout", Context.MODE_PRIVATE);


        String[] strings = context.getResources().getStringArray(R.array.levels);
        NumberPicker textPicker = dialog.findViewById(R.id.textPicker);
        // The range 0 to 2 gives three picker positions, each shown with the matching entry of the
        // levels array.
        textPicker.setMinValue(0);
        textPicker.setValue(0);
        textPicker.setMaxValue(2);
        textPicker.setDisplayedValues(strings);
        // The flags are reset to level 1 to match the picker's starting value of 0, so a level
        // chosen in an earlier opening is not carried over.
        sharedPreferences.edit().putBoolean("level1", true).apply();
        sharedPreferences.edit().putBoolean("level2", false).apply();
        sharedPreferences.edit().putBoolean("level3", false).apply();


        textPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldlevel, int newlevel) {
                // Each case stores one true flag and two false ones, so exactly one level is
                // marked. For example, scrolling to position 1 shows the level 2 coach images and
                // sets only level2 to true.
                switch (newlevel) {
                    case 0:
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                        sharedPreferences.edit().putBoolean("level1", true).apply();
                        sharedPreferences.edit().putBoolean("level2", false).apply();
                        sharedPreferences.edit().putBoolean("level3", false).apply();
                        break;
                    case 1:
                        imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                        sharedPreferences.edit().putBoolean("level1", false).apply();
                        sharedPreferences.edit().putBoolean("level2", true).apply();
                        sharedPreferences.edit().putBoolean("level3", false).apply();
                        break;
                    case 2:
                        imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                        sharedPreferences.edit().putBoolean("level1", false).apply();
                        sharedPreferences.edit().putBoolean("level2", false).apply();
                        sharedPreferences.edit().putBoolean("level3", true).apply();
                        break;
                }

            }
        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the activity starts. The act flags are written
                // afterwards, leaving act11 as the only true flag among act01 to act18.
                dialog.dismiss();
                Intent intent = new Intent(context, Act11WN.class);
                context.startActivity(intent);

                sharedPreferences.edit().putBoolean("act01", false).apply();
                sharedPreferences.edit().putBoolean("act02", false).apply();
                sharedPreferences.edit().putBoolean("act03", false).apply();
                sharedPreferences.edit().putBoolean("act04", false).apply();
                sharedPreferences.edit().putBoolean("act05", false).apply();
                sharedPreferences.edit().putBoolean("act06", false).apply();
                sharedPreferences.edit().putBoolean("act07", false).apply();
                sharedPreferences.edit().putBoolean("act08", false).apply();
                sharedPreferences.edit().putBoolean("act09", false).apply();
                sharedPreferences.edit().putBoolean("act10", false).apply();
                sharedPreferences.edit().putBoolean("act11", true).apply();
                sharedPreferences.edit().putBoolean("act12", false).apply();
                sharedPreferences.edit().putBoolean("act13", false).apply();
                sharedPreferences.edit().putBoolean("act14", false).apply();
                sharedPreferences.edit().putBoolean("act15", false).apply();
                sharedPreferences.edit().putBoolean("act16", false).apply();
                sharedPreferences.edit().putBoolean("act17", false).apply();
                sharedPreferences.edit().putBoolean("act18", false).apply();

            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reps path opens its activity without touching any act flag, so the values
                // stored earlier stay as they were.
                dialog.dismiss();
                Intent intent = new Intent(context, Act11WNReps.class);
                context.startActivity(intent);
            }
        });


        // SELECTED
        ImageView img15 = dialog.findViewById(R.id.img15);
        ImageView img20 = dialog.findViewById(R.id.img20);
        ImageView img25 = dialog.findViewById(R.id.img25);

        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three duration images act as a radio group: the chosen one gets the level 3
                // reps drawable and the other two the level 1 drawable. Its flag alone is stored
                // as true.
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                sharedPreferences.edit().putBoolean("15min", true).apply();
                sharedPreferences.edit().putBoolean("20min", false).apply();
                sharedPreferences.edit().putBoolean("25min", false).apply();
            }
        });

        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                sharedPreferences.edit().putBoolean("15min", false).apply();
                sharedPreferences.edit().putBoolean("20min", true).apply();
                sharedPreferences.edit().putBoolean("25min", false).apply();
            }
        });

        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);

                sharedPreferences.edit().putBoolean("15min", false).apply();
                sharedPreferences.edit().putBoolean("20min", false).apply();
                sharedPreferences.edit().putBoolean("25min", true).apply();
            }
        });


        // The highlight is restored from the saved flags, with 15 minutes defaulting to true.
        // Because 15 is checked first, it wins if more than one flag is true. If all three are
        // false, no image is changed and the layout's images remain.
        boolean[] min15 = {sharedPreferences.getBoolean("15min", true)};
        boolean[] min20 = {sharedPreferences.getBoolean("20min", false)};
        boolean[] min25 = {sharedPreferences.getBoolean("25min", false)};

        if (min15[0]) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else {
            if (min20[0]) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            } else {
                if (min25[0]) {
                    img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                    img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                    img25.setImageResource(R.drawable.ic_level_3_coach_reps);
                }
            }
        }

        // On a first opening the 20min key has never been written, so 20 minutes replaces the
        // 15-minute default highlighted just above and is saved. After that, any duration tap or
        // this block itself stores all three keys, so this branch is skipped on later openings.
        if (!sharedPreferences.contains("20min")) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            sharedPreferences.edit().putBoolean("15min", false).apply();
            sharedPreferences.edit().putBoolean("20min", true).apply();
            sharedPreferences.edit().putBoolean("25min", false).apply();
        }


        // The dialog is shown last, so every listener and image is already set when the user first
        // sees it.
        dialog.show();
    }
}
