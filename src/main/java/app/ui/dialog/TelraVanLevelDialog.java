/*
 * Presents a bottom sheet where the user picks a difficulty level and a session length, then
 * starts either the timed or the repetition-based workout. Each choice is stored as a group of
 * mutually exclusive boolean flags in the "Workout" preferences instead of being put into the
 * Intents it starts. The constructor first resets the level to 1, then restores the duration
 * images from the stored flags, and only then shows the dialog. Listeners attached before show()
 * update both the images and the flags on every interaction.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent06.Act06WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent06.Act06WNReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Builds and shows the level and duration sheet from the constructor; no reference to the dialog
 * is kept. All choices are written to the "Workout" preferences.
 */
public class TelraVanLevelDialog {

    /**
     * Each call builds a new Dialog, so calling this twice shows two sheets and writes the level
     * defaults twice.
     */
    public TelraVanLevelDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own background be the only visible
        // surface.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Content must be set before any findViewById below, or those lookups find no views.
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Full width, content height, anchored to the bottom of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // All views looked up here and below come from dialog_nivel_pormusculo. An id missing from
        // that layout returns null, and the next setImageResource or setOnClickListener call on it
        // throws NullPointerException.
        ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        // Closing here stores nothing beyond what the picker and the duration taps have already
        // written.
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // One handle serves every listener below. Each write uses its own editor with apply(), so
        // the flags of one group are committed one by one rather than as a single batch.
        SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        Resources res = context.getResources();

        String[] arrayLevels = res.getStringArray(R.array.levels);

        NumberPicker numberPicker = dialog.findViewById(R.id.textPicker);
        // Range 0..2 pairs each index with one entry of R.array.levels and with one of the
        // level1..level3 flags.
        numberPicker.setMinValue(0);
        // setValue runs before setMaxValue raises the range to 2. Value 0 equals the minimum, so
        // the picker starts on the first level label either way.
        numberPicker.setValue(0);
        numberPicker.setMaxValue(2);

        // Label i of R.array.levels is shown for value i, so entry 0 names the level stored as
        // level1 and entry 2 the level stored as level3.
        numberPicker.setDisplayedValues(arrayLevels);

        // Opening the dialog resets the stored level to level1 to match the picker's starting
        // value of 0, whatever was chosen before.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        // The listener is attached after setValue(0), so that initial value never reaches it; this
        // is why the level1 defaults are written separately above.
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The three level flags are exclusive: every branch writes all three, with exactly
                // one true.
                switch (newVal) {
                    // The picker range ends at 0..2, so no other value can arrive and there is no
                    // default branch.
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
                // startActivity is called before the flags are written; apply() updates the
                // in-memory preferences at once, and the disk write happens later.
                dialog.dismiss();
                Intent intent = new Intent(context, Act06WN.class);
                context.startActivity(intent);

                // NextRestFragment also tests act01 first and stops at the first true flag, so
                // act01 to act05 must be false for act06 to be reached there. A leftover true
                // among these five would be picked ahead of act06.
                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                // WorkoutFinishFragment picks the first true act flag, so every other flag is
                // cleared to make act06 the one shown.
                prefs.edit().putBoolean("act06", true).apply();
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

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike coachTime, no act flags are written here, so the finish screen uses
                // whatever flags were stored before.
                dialog.dismiss();
                // This uses the same dismiss-then-start order as coachTime. The level and duration
                // flags written earlier stay as they are.
                Intent intent = new Intent(context, Act06WNReps.class);
                context.startActivity(intent);

            }
        });

        ImageView img15 = dialog.findViewById(R.id.img15);
        ImageView img20 = dialog.findViewById(R.id.img20);
        ImageView img25 = dialog.findViewById(R.id.img25);

        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen duration gets the level 3 drawable and the others the level 1
                // drawable. The 15min, 20min and 25min flags stay exclusive.
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                prefs.edit().putBoolean("15min", true).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", false).apply();
            }
        });
        // Same pattern with 20 selected. Image and flag changes always happen together, so after
        // any tap the display and the store agree.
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
        // With 25 selected the three flags stay exclusive; no tap ever writes more than one of
        // them as true.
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

        // With no stored choice, 15 minutes counts as selected.
        boolean[] act15min = {prefs.getBoolean("15min", true)};
        // These one-element arrays are read only by the chain below. No listener refers to them,
        // so later taps do not change them.
        boolean[] act20min = {prefs.getBoolean("20min", false)};
        boolean[] act25min = {prefs.getBoolean("25min", false)};

        // The chain shows the first true flag in the order 15, 20, 25. If all three are stored
        // false, nothing matches and the images keep whatever the layout gives them.
        if (act15min[0]) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (act20min[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (act25min[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        // This runs after the chain and overrides it when "20min" was never stored. On a first
        // opening the chain shows 15, because of its true default; this block then switches the
        // display to 20 and stores 20min true and the other two false. Once a duration tap or this
        // block has written "20min", the block is skipped.
        if (!prefs.contains("20min")) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }

        // show() comes last, after every view and default is set, so the sheet first appears in
        // its final state.
        dialog.show();

    }

}
