/*
 * Builds the workout 9 equipment sheet and records the user's level, session length and chosen
 * entry as booleans in the "Workout" preferences, where the launched activities read them. Setup
 * runs in a fixed order: window flags, then content, then window size and animation, then the view
 * lookups and listeners, then the length highlight restored from storage, and `show()` comes last.
 * Every handler writes a whole group of flags together (level1..level3, 15min/20min/25min,
 * act01..act18), so each group keeps one true member. The timed entry rewrites the act flags,
 * while the reps entry only starts its activity.
 */
package workout9;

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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent09.Act09WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent09.Act09WEqReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Level dialog that also offers a 15, 20 or 25 minute session length through img15, img20 and
 * img25. The constructor builds and shows the dialog at once, and the object keeps no state of its
 * own.
 */
public class Workout9Dialog {
    /**
     * The context must be an Activity: a Dialog needs an activity window to show in, and
     * startActivity from any other context would need FLAG_ACTIVITY_NEW_TASK.
     */
    public Workout9Dialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        // This must run before setContentView, because requesting a window feature after content
        // is added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // The window background is cleared so that only the layout's own background shows around
        // the sheet.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);

        // This is called after setContentView so the inflated content does not reset it. Full
        // width and content height, together with the bottom gravity below, place the dialog as a
        // strip along the bottom edge.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The animation style is written into the window attributes before show(), so it already
        // applies when the dialog appears.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // The picker listener swaps these two images so the artwork on both entries matches the
        // selected level.
        ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        // These are the two tappable entries. Each one dismisses the dialog and starts its own
        // activity.
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        ImageView close = dialog.findViewById(R.id.buttonCerrar);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Mode 0 is MODE_PRIVATE. The "Workout" file is the same one the other workout dialogs
        // read and write.
        SharedPreferences sharedPrefs = context.getSharedPreferences("Workout", 0);

        // These labels replace the numbers 0..2 in the picker.
        String[] mDisplayedValues = context.getResources().getStringArray(R.array.levels);

        NumberPicker numberPicker = dialog.findViewById(R.id.textPicker);
        // The value is set to 0 while the range is 0..0, which is already in range. Raising the
        // maximum afterwards keeps 0 selected.
        numberPicker.setMinValue(0);
        numberPicker.setValue(0);
        numberPicker.setMaxValue(2);
        // R.array.levels must hold one label for each picker value from 0 to 2.
        numberPicker.setDisplayedValues(mDisplayedValues);

        // The listener fires only on a change, so the flags are reset here to match the starting
        // value 0. Exactly one of level1 to level3 is true at any time.
        sharedPrefs.edit().putBoolean("level1", true).apply();
        sharedPrefs.edit().putBoolean("level2", false).apply();
        sharedPrefs.edit().putBoolean("level3", false).apply();

        // This listener fires on user scrolls only. It is attached after setValue(0), so it never
        // runs during setup.
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // Value 0 maps to level1, 1 to level2 and 2 to level3. Any other value would
                // change nothing, but the 0..2 range rules that out.
                if (newVal == 0) {

                    imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                    imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);

                    // Each put is its own edit and apply, and each one updates the in-memory
                    // preferences at once.
                    sharedPrefs.edit().putBoolean("level1", true).apply();
                    sharedPrefs.edit().putBoolean("level2", false).apply();
                    sharedPrefs.edit().putBoolean("level3", false).apply();

                } else if (newVal == 1) {

                    imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                    imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);

                    sharedPrefs.edit().putBoolean("level1", false).apply();
                    sharedPrefs.edit().putBoolean("level2", true).apply();
                    sharedPrefs.edit().putBoolean("level3", false).apply();

                } else if (newVal == 2) {

                    imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                    imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);

                    sharedPrefs.edit().putBoolean("level1", false).apply();
                    sharedPrefs.edit().putBoolean("level2", false).apply();
                    sharedPrefs.edit().putBoolean("level3", true).apply();

                }
            }
        });

        // Timed entry. It dismisses the dialog, starts Act09WEq and then rewrites every act flag.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // The flags below are still in place when the new activity reads them, because it
                // starts only after this handler returns. apply() updates the in-memory values at
                // once.
                Intent intent = new Intent(context, Act09WEq.class);
                context.startActivity(intent);

                // Only act09 ends up true. This dialog clears act01 through act18, while the other
                // dialogs stop at act10.
                sharedPrefs.edit().putBoolean("act01", false).apply();
                sharedPrefs.edit().putBoolean("act02", false).apply();
                sharedPrefs.edit().putBoolean("act03", false).apply();
                sharedPrefs.edit().putBoolean("act04", false).apply();
                sharedPrefs.edit().putBoolean("act05", false).apply();
                sharedPrefs.edit().putBoolean("act06", false).apply();
                sharedPrefs.edit().putBoolean("act07", false).apply();
                sharedPrefs.edit().putBoolean("act08", false).apply();
                sharedPrefs.edit().putBoolean("act09", true).apply();
                sharedPrefs.edit().putBoolean("act10", false).apply();

                // act11 to act18 are cleared as well, so stale true values from other entries
                // cannot survive here.
                sharedPrefs.edit().putBoolean("act11", false).apply();
                sharedPrefs.edit().putBoolean("act12", false).apply();
                sharedPrefs.edit().putBoolean("act13", false).apply();
                sharedPrefs.edit().putBoolean("act14", false).apply();
                sharedPrefs.edit().putBoolean("act15", false).apply();
                sharedPrefs.edit().putBoolean("act16", false).apply();
                sharedPrefs.edit().putBoolean("act17", false).apply();
                sharedPrefs.edit().putBoolean("act18", false).apply();
            }
        });

        // Reps entry. It starts Act09WEqReps with the current level flags and no other writes.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // This path leaves the actNN flags as they were.
                Intent intent = new Intent(context, Act09WEqReps.class);
                context.startActivity(intent);
            }
        });

        // These are effectively final locals, which lets the anonymous handlers below capture them
        // and repaint all three images.
        ImageView img15, img20, img25;

        img15 = dialog.findViewById(R.id.img15);
        img20 = dialog.findViewById(R.id.img20);
        img25 = dialog.findViewById(R.id.img25);

        // ic_level_3_coach_reps marks the chosen length and ic_level_1_coach_reps marks the other
        // two. Each handler sets all three images and all three flags together, so exactly one of
        // 15min, 20min and 25min is true and matches the highlighted image.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                // Writing all three length flags keeps exactly one of them true and in step with
                // the highlighted image.
                sharedPrefs.edit().putBoolean("15min", true).apply();
                sharedPrefs.edit().putBoolean("20min", false).apply();
                sharedPrefs.edit().putBoolean("25min", false).apply();
            }
        });

        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                sharedPrefs.edit().putBoolean("15min", false).apply();
                sharedPrefs.edit().putBoolean("20min", true).apply();
                sharedPrefs.edit().putBoolean("25min", false).apply();
            }
        });

        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);

                sharedPrefs.edit().putBoolean("15min", false).apply();
                sharedPrefs.edit().putBoolean("20min", false).apply();
                sharedPrefs.edit().putBoolean("25min", true).apply();
            }
        });

        // A missing 15min key reads as true, so on a first open the branch below highlights 15
        // minutes. If all three stored flags are false, no branch changes any image.
        boolean[] min15 = new boolean[]{sharedPrefs.getBoolean("15min", true)};
        // Each value is read once here, at construction. Later clicks update only the stored
        // flags, not these arrays.
        boolean[] min20 = new boolean[]{sharedPrefs.getBoolean("20min", false)};
        boolean[] min25 = new boolean[]{sharedPrefs.getBoolean("25min", false)};

        // 15 is tested first, so if more than one stored flag were true, the 15-minute image would
        // win.
        if(min15[0]) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (min20[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if(min25[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        // With no length stored yet, 20 minutes is then highlighted and stored.
        if (!sharedPrefs.contains("20min")) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            // Trace on a first open: 15min is missing and reads true, so the earlier branch
            // highlights img15. 20min is also missing, so this block repaints img20 and stores
            // 15min=false, 20min=true, 25min=false. The next opening then reads 20min as true.
            sharedPrefs.edit().putBoolean("15min", false).apply();
            sharedPrefs.edit().putBoolean("20min", true).apply();
            sharedPrefs.edit().putBoolean("25min", false).apply();
        }

        // show() comes after every listener is set, so no tap can reach an unwired view.
        dialog.show();
    }
}
