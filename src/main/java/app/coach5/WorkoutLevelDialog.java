/*
 * Builds and shows, from its constructor, a dialog anchored to the bottom of the screen where the
 * user picks a difficulty level and a session length, then opens either a timed or a
 * repetition-based workout screen. Each choice is saved as a group of boolean flags in the
 * "Workout" shared preferences, and every write sets exactly one flag of its group to true. The
 * level group is reset to the first level whenever the dialog is built. The length group is
 * restored from storage and decides which of three length images is highlighted.
 */
package app.coach5;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent03.Act03WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent03.Act03WNReps;
import com.shawnlin.numberpicker.NumberPicker;

public class WorkoutLevelDialog {

    /**
     * All work happens in this constructor. It wires listeners that capture the dialog, context
     * and prefs, then shows the dialog, so creating an instance is what displays it and no
     * reference needs to be kept.
     */
    public WorkoutLevelDialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background leaves visible only what the layout itself draws around
        // the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Full width and content height, together with the bottom gravity below, make the dialog
        // sit along the bottom edge of the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);



        final ImageView imageTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageReps = dialog.findViewById(R.id.imageCoachReps);

        final LinearLayout coachTimeLayout = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachRepsLayout = dialog.findViewById(R.id.coachReps);

        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Every flag in this dialog lives in this private preferences file, so any code opening
        // the same file name reads these values.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final String[] levels = context.getResources().getStringArray(R.array.levels);
        final NumberPicker picker = dialog.findViewById(R.id.textPicker);
        // The picker spans indices 0 to 2, and each index is labelled with the levels array entry
        // at that position, so index 1 shows levels[1].
        picker.setMinValue(0);
        picker.setValue(0);
        picker.setMaxValue(2);
        picker.setDisplayedValues(levels);

        // The stored level is reset to level1 each time the dialog is built, matching the picker's
        // starting index 0, whatever level was stored before.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        // Each index maps to one level: both coach images switch to that level's drawables and the
        // level flags are rewritten so only one is true. For example, scrolling from 0 to 2 stores
        // level1 false, level2 false and level3 true. The picker's range allows only indices 0 to
        // 2, so the switch has no default.
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switch (newVal) {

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


        // The timed path dismisses the dialog and starts the timed activity. It then makes act03
        // the only true flag among act01 to act18. Because apply updates the in-memory preferences
        // at once, later reads in this process see the new flags.
        coachTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                Intent intent = new Intent(context, Act03WN.class);
                context.startActivity(intent);

                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", true).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
                prefs.edit().putBoolean("act08", false).apply();
                prefs.edit().putBoolean("act09", false).apply();
                prefs.edit().putBoolean("act10", false).apply();
                prefs.edit().putBoolean("act11", false).apply();
                prefs.edit().putBoolean("act12", false).apply();
                prefs.edit().putBoolean("act13", false).apply();
                prefs.edit().putBoolean("act14", false).apply();
                prefs.edit().putBoolean("act15", false).apply();
                prefs.edit().putBoolean("act16", false).apply();
                prefs.edit().putBoolean("act17", false).apply();
                prefs.edit().putBoolean("act18", false).apply();

                }
        });

        // The repetition path only dismisses the dialog and starts its activity, and leaves the
        // act flags as they were.
        coachRepsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                Intent intent = new Intent(context, Act03WNReps.class);
                context.startActivity(intent);
            }
        });

        // The three length images form a single-choice control: the selected image shows the
        // level-3 reps drawable and the other two show the level-1 reps drawable.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        // Each tap rewrites all three length flags, so exactly one of 15min, 20min and 25min is
        // true afterwards.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                prefs.edit().putBoolean("15min", true).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", false).apply();
            }
        });

        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", true).apply();
                prefs.edit().putBoolean("25min", false).apply();
            }
        });

        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);

                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", true).apply();
            }
        });

        // A missing 15min key reads as true and the other two read as false. The chain below
        // checks 15, then 20, then 25, so the first true flag decides the highlight. If all three
        // are false, no image is changed from the layout's defaults.
        final boolean minu15[] = new boolean[1];
        minu15[0] = prefs.getBoolean("15min", true);

        final boolean minu20[] = new boolean[1];
        minu20[0] = prefs.getBoolean("20min", false);

        final boolean minu25[] = new boolean[1];
        minu25[0] = prefs.getBoolean("25min", false);

        // Example: on the first open no length key exists, so minu15 is true and 15 is highlighted
        // here. The check further down then finds no 20min key and moves the highlight and flags
        // to 20. On later opens the 20min key exists, so the last tapped length is restored.
        if (minu15[0] == true) {

            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (minu20[0] == true) {

            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (minu25[0] == true) {

            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        // The 20 minute option is then selected when no length is stored yet
        if (!prefs.contains("20min")) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            // Storing it makes 20min the first choice; it stays true until another image is tapped.
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }

        // Showing comes last, so the listeners and the restored highlight are in place before the
        // user can interact.
        dialog.show();
    }
}
