/*
 * Builds and shows a dialog pinned to the bottom of the screen, where the user picks a coach
 * level, picks a session length and then taps a row to launch a workout screen. Every choice is
 * saved as a group of booleans in the "Workout" shared preferences, with exactly one flag true in
 * each group. All work happens in the constructor. It inflates the layout, wires the picker, the
 * two launch rows and the three length images, restores the length highlight from the stored
 * flags, and only then shows the dialog. The listeners all share the dialog, the image views and
 * one preferences object.
 */
package app.coach3;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.Act01WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.Act01WNReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Has no fields or methods. Creating an instance is what builds and shows the dialog.
 */
public class CoachSettingsDialog {

    /**
     * The context supplies the layout, the level strings and the preferences, and it is also used
     * to start the chosen activity.
     */
    public CoachSettingsDialog(Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // With a transparent window background, only what the inflated layout draws is visible,
        // without the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);

        // The width fills the screen and the height follows the content, so together with bottom
        // gravity the dialog sits as a full-width panel along the bottom edge.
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

        // Every write below uses its own edit and apply. Apply updates the in-memory values at
        // once and saves them to disk later.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        String[] listElements = context.getResources().getStringArray(R.array.levels);
        NumberPicker picker = dialog.findViewById(R.id.textPicker);

        // Values 0 to 2 are shown as the entries of the levels array, index for index, and the
        // picker starts at 0.
        picker.setMinValue(0);
        picker.setValue(0);
        picker.setMaxValue(2);

        picker.setDisplayedValues(listElements);

        // Each time the dialog opens, the stored level is reset to level1 to match the picker's
        // starting value of 0, whatever was chosen before.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();


        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Each case sets both row icons to the matching level and stores one true flag.
                // For example, scrolling to 1 sets level2 to true and level1 and level3 to false.
                // The picker's range limits newVal to these three cases.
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

        coachTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is closed before the new screen opens, so it does not stay on screen
                // behind it.
                dialog.dismiss();

                Intent intent = new Intent(context, Act01WN.class);
                context.startActivity(intent);


                // After the launch call, the time path stores act01 as true and act02 through
                // act18 as false. Because apply updates the in-memory preferences immediately,
                // these values are already set when the new activity reads them later in the same
                // process.
                prefs.edit().putBoolean("act01", true).apply();
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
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

        coachRepsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // The reps path starts its own activity and leaves the act flags as they were.
                Intent intent = new Intent(context, Act01WNReps.class);
                context.startActivity(intent);
            }
        });

        // The three images behave like radio buttons. The selected one shows the level 3 reps icon
        // and the other two show the level 1 icon.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                // Each tap writes all three length keys, one true and two false, so after any tap
                // all three keys exist.
                prefs.edit().putBoolean("15min", true).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", false).apply();

            }
        });

        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
            public void onClick(View v) {

                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);

                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", true).apply();

            }
        });

        // Each flag is read once at open time. 15min defaults to true, so with nothing stored the
        // first branch below applies.
        boolean[] min15 = new boolean[1];
        min15[0] = prefs.getBoolean("15min", true);

        boolean[] min20 = new boolean[1];
        min20[0] = prefs.getBoolean("20min", false);

        boolean[] min25 = new boolean[1];
        min25[0] = prefs.getBoolean("25min", false);

        // The first true flag wins, checked in the order 15, 20, 25. If all three are false, no
        // icon is changed here and the layout's own images remain.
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

        // Selects 20 minutes when no length is stored yet
        if (!prefs.contains("20min")) {
            // This check only looks for the 20min key, which any earlier tap would have written.
            // On a first open with empty preferences, the block above highlights 15, and then this
            // block switches the highlight to 20 and stores 20min as true. On later opens the key
            // exists, so this block is skipped.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }


        // The dialog is shown last, so its first frame already has the restored highlight and
        // working listeners.
        dialog.show();


    }
}
