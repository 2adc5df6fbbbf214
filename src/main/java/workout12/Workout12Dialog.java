/*
 * Builds and shows, all inside its constructor, a dialog anchored to the bottom of the screen
 * where the user picks a training level and a session length, then launches either Act12WEq
 * (timed) or Act12WEqReps. Nothing is kept in fields: every choice goes straight into the shared
 * "Workout" preferences as groups of boolean keys, where exactly one key per group is meant to be
 * true (level1..level3, 15min/20min/25min, act01..act18). Listeners are attached first, then the
 * duration images are restored from those preferences, and the dialog is shown last.
 */
package workout12;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent12.Act12WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent12.Act12WEqReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom dialog for the Act12WEq entry. The user picks a level (picker values 0..2), a duration
 * (15, 20 or 25 min) and then the time or reps variant. Each choice is stored as a group of
 * one-hot boolean flags in the "Workout" preferences.
 */
public class Workout12Dialog {

    /**
     * The object built by new Workout12Dialog(context) holds no state, and its only effects are
     * showing the dialog and writing preferences. Every listener captures context, which serves
     * the window, resources, preferences and both activity launches.
     */
    public Workout12Dialog(Context context) {
        final Dialog dialog = new Dialog(context);
        // This must precede setContentView, or the window rejects the feature request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A back press or an outside tap closes the dialog without starting anything. By then the
        // level reset below, and on a first open the 20min default, have already been stored.
        dialog.setCancelable(true);
        // With a transparent window background, the default dialog frame is not drawn and only the
        // inflated layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Full width and content height, combined with bottom gravity, pin the dialog to the lower
        // screen edge.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // This is set on the live attributes before show(), so both the opening and the dismissing
        // animation use DialogAnimation.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // These IDs all come from dialog_nivel_pormusculo. If one is missing, findViewById returns
        // null and the first setOnClickListener or setImageResource call on it throws
        // NullPointerException.
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // This is the same "Workout" file the other level dialogs write, so whichever dialog was
        // used last decides the stored flags.
        final SharedPreferences workout = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        //Nuveles
        String[] levels = context.getResources().getStringArray(R.array.levels);
        NumberPicker levelPicker = dialog.findViewById(R.id.textPicker);
        levelPicker.setMinValue(0);
        levelPicker.setValue(0);
        // The range 0..2 gives three entries, so levels should supply one label for each. The max
        // is set before setDisplayedValues so that the label count is checked against the final
        // range.
        levelPicker.setMaxValue(2);
        levelPicker.setDisplayedValues(levels);

        // Opening the dialog always resets the stored level to level1, matching picker value 0,
        // whatever was saved before.
        workout.edit().putBoolean("level1", true).apply();
        workout.edit().putBoolean("level2", false).apply();
        workout.edit().putBoolean("level3", false).apply();

        // The listener is attached after setValue(0) and reacts only to the user's later scrolls,
        // which is why the level keys have to be written separately just above.
        levelPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // Picker value n maps to flag level(n+1) and the level-(n+1) coach icons, and
                // exactly one level flag stays true. Given the picker range, no other value can
                // arrive.
                switch (newVal) {
                    case 0:
                        // Until the first scroll, the coach icons keep whatever drawable the
                        // layout declares, because only this listener updates them.
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);

                        workout.edit().putBoolean("level1", true).apply();
                        workout.edit().putBoolean("level2", false).apply();
                        workout.edit().putBoolean("level3", false).apply();
                        break;

                    case 1:
                        imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);

                        workout.edit().putBoolean("level1", false).apply();
                        workout.edit().putBoolean("level2", true).apply();
                        workout.edit().putBoolean("level3", false).apply();
                        break;

                    case 2:
                        imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);

                        workout.edit().putBoolean("level1", false).apply();
                        workout.edit().putBoolean("level2", false).apply();
                        workout.edit().putBoolean("level3", true).apply();
                        break;
                }
            }
        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first so it is not still showing when the user comes
                // back from the workout.
                dialog.dismiss();

                // Example: with level 2 picked and 25 min tapped, a tap here leaves level2, 25min
                // and act12 true in "Workout" when Act12WEq starts.
                Intent intent = new Intent(context, Act12WEq.class);
                context.startActivity(intent);

                // act01..act18 are one-hot, and act12 true marks this entry. apply() updates the
                // in-memory store immediately and the activity is created only after this handler
                // returns, so writing after startActivity is still seen.
                workout.edit().putBoolean("act01", false).apply();
                workout.edit().putBoolean("act02", false).apply();
                workout.edit().putBoolean("act03", false).apply();
                workout.edit().putBoolean("act04", false).apply();
                workout.edit().putBoolean("act05", false).apply();
                workout.edit().putBoolean("act06", false).apply();
                workout.edit().putBoolean("act07", false).apply();
                workout.edit().putBoolean("act08", false).apply();
                workout.edit().putBoolean("act09", false).apply();
                workout.edit().putBoolean("act10", false).apply();
                workout.edit().putBoolean("act11", false).apply();
                workout.edit().putBoolean("act12", true).apply();
                workout.edit().putBoolean("act13", false).apply();
                workout.edit().putBoolean("act14", false).apply();
                workout.edit().putBoolean("act15", false).apply();
                workout.edit().putBoolean("act16", false).apply();
                workout.edit().putBoolean("act17", false).apply();
                workout.edit().putBoolean("act18", false).apply();
            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike coachTime, this handler leaves the act flags as they are.
                dialog.dismiss();
                // Act12WEqReps starts with whatever level and minute keys the picker and duration
                // taps have stored. Both groups are already current, because every tap writes its
                // keys immediately.
                Intent intent = new Intent(context, Act12WEqReps.class);
                context.startActivity(intent);
            }
        });

        // The three duration buttons in order: img1 is 15 min, img2 is 20 min and img3 is 25 min,
        // matching the keys each handler writes.
        ImageView img1 = dialog.findViewById(R.id.img15);
        ImageView img2 = dialog.findViewById(R.id.img20);
        ImageView img3 = dialog.findViewById(R.id.img25);

        // The chosen duration shows ic_level_3_coach_reps and the other two show
        // ic_level_1_coach_reps. The three duration flags are always written together so that only
        // one is true.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img1.setImageResource(R.drawable.ic_level_3_coach_reps);
                img2.setImageResource(R.drawable.ic_level_1_coach_reps);
                img3.setImageResource(R.drawable.ic_level_1_coach_reps);

                // Each key is committed by its own edit().apply(). All three run within this one
                // click, so any read after the click sees exactly one true minute key.
                workout.edit().putBoolean("15min", true).apply();
                workout.edit().putBoolean("20min", false).apply();
                workout.edit().putBoolean("25min", false).apply();
            }
        });

        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img1.setImageResource(R.drawable.ic_level_1_coach_reps);
                img2.setImageResource(R.drawable.ic_level_3_coach_reps);
                img3.setImageResource(R.drawable.ic_level_1_coach_reps);

                workout.edit().putBoolean("15min", false).apply();
                workout.edit().putBoolean("20min", true).apply();
                workout.edit().putBoolean("25min", false).apply();
            }
        });

        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img1.setImageResource(R.drawable.ic_level_1_coach_reps);
                img2.setImageResource(R.drawable.ic_level_1_coach_reps);
                img3.setImageResource(R.drawable.ic_level_3_coach_reps);

                workout.edit().putBoolean("15min", false).apply();
                workout.edit().putBoolean("20min", false).apply();
                workout.edit().putBoolean("25min", true).apply();
            }
        });

        // These values are read once, when the dialog opens; the click handlers never change these
        // locals and write the preferences directly. The defaults make a missing 15min count as
        // true and a missing 20min or 25min count as false.
        boolean []min15 = {workout.getBoolean("15min", true)};
        boolean []min20 = {workout.getBoolean("20min", false)};
        boolean []min25 = {workout.getBoolean("25min", false)};

        if (min15[0]) {
            // The keys are checked in the order 15, 20, 25, and the first true key wins. If all
            // three are stored false, no branch runs and the images keep their layout drawables.
            img1.setImageResource(R.drawable.ic_level_3_coach_reps);
            img2.setImageResource(R.drawable.ic_level_1_coach_reps);
            img3.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (min20[0]) {
            img1.setImageResource(R.drawable.ic_level_1_coach_reps);
            img2.setImageResource(R.drawable.ic_level_3_coach_reps);
            img3.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (min25[0]) {
            img1.setImageResource(R.drawable.ic_level_1_coach_reps);
            img2.setImageResource(R.drawable.ic_level_1_coach_reps);
            img3.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        //Inicial color when open app
        if (!workout.contains("20min")) {
            // This block runs only when no 20min key exists, as on a first open. The branch above
            // has just highlighted img1 through the 15min default, and this block moves the
            // highlight to img2 and stores 20min as the only true key. Testing 20min alone is
            // enough because every writer stores all three minute keys together, so after the
            // first run this block is skipped.
            img1.setImageResource(R.drawable.ic_level_1_coach_reps);
            img2.setImageResource(R.drawable.ic_level_3_coach_reps);
            img3.setImageResource(R.drawable.ic_level_1_coach_reps);

            workout.edit().putBoolean("15min", false).apply();
            workout.edit().putBoolean("20min", true).apply();
            workout.edit().putBoolean("25min", false).apply();
        }

        // This is called last so the listeners and the restored duration highlight are in place
        // before the dialog becomes visible.
        dialog.show();
    }
}
