/*
 * Opens, from its constructor, a bottom dialog whose controls store the user's choices as boolean
 * flags in the private "Workout" preferences file. The level picker keeps level1 to level3 one-hot
 * and swaps the two coach icons, and the three duration images keep 15min, 20min and 25min
 * one-hot. Opening always resets the level to level1, restores the marked duration from the stored
 * flags and, on first use, seeds 20 minutes. The time row sets act05 as the only true act flag and
 * opens Act05WEq, and the reps row opens Act05WEqReps without touching those flags.
 */
package workout5;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent05.Act05WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent05.Act05WEqReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom sheet for picking a level (0..2), a duration, and then a timed or reps workout.
 * Everything is built and shown inside the constructor and nothing is kept on the object, so each
 * opening needs a new instance.
 */
public class Workout5Dialog {
    /**
     * The context supplies the dialog host, the string array, the preferences file and both
     * activity launches. Each call inflates fresh views and shows them.
     */
    public Workout5Dialog(Context context) {
        // The context must be an Activity, because the dialog needs its window and startActivity
        // below is called without FLAG_ACTIVITY_NEW_TASK.
        final Dialog dialog = new Dialog(context);
        // This must run before setContentView, because requesting a window feature after content
        // is added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // The window is transparent so only the layout's own background is drawn around the sheet.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // FILL_PARENT has the same value as MATCH_PARENT, so the sheet spans the full width while
        // its height follows the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // This is set on the window attributes before show(), so the enter and exit transitions
        // use DialogAnimation.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Bottom gravity combined with full width makes the dialog sit along the lower screen
        // edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // These are final because the picker listener changes them. Before any scroll they keep
        // the layout's images, even though the level flags are reset below.
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        // Closing writes nothing, so whatever the handlers stored before the close stays in the
        // file.
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // All handlers share this one handle. Each write uses a fresh editor and apply(), so
        // in-memory reads see it at once.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        final String[] levels = context.getResources().getStringArray(R.array.levels);

        NumberPicker np = dialog.findViewById(R.id.textPicker);
        // The range 0..2 matches the three level flags and the three switch cases, so levels needs
        // at least one entry per value.
        np.setMinValue(0);
        np.setValue(0);
        np.setMaxValue(2);
        // The displayed labels map index n to levels[n].
        np.setDisplayedValues(levels);

        //valores predeterminados
        prefs.edit().putBoolean("level1", true).apply();
        // Together with level1 above, this resets the stored level to the picker's starting value
        // 0, so a level left from an earlier opening does not survive if the user never scrolls.
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            // This runs only when the value changes, so the starting index 0 never triggers it.
            // The level1 reset above covers that case.
            @Override public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // After each case exactly one of level1..level3 is true. There is no default
                // branch, and the picker range keeps newVal within 0..2.
                switch (newVal) {
                    case 0:
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                        // Each case writes true for its own index and false for the other two. For
                        // example, newVal 2 writes level1=false, level2=false and level3=true.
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
            @Override public void onClick(View v) {
                dialog.dismiss();
                // The flags are written after startActivity returns. apply() updates the in-memory
                // preferences at once and the disk later, so the new activity still reads them.
                Intent intent = new Intent(context, Act05WEq.class);
                // No extras are put on the intent, so the choice exists only in the preferences
                // file.
                context.startActivity(intent);

                // This entry clears eighteen act flags, where the other level dialogs use ten.
                // Exactly one of them, act05, is true.
                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", true).apply();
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

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
                // The reps path leaves the act flags as they were.
                Intent intent = new Intent(context, Act05WEqReps.class);
                // This row only dismisses and starts the reps screen, and its intent carries no
                // extras either.
                context.startActivity(intent);
            }
        });

        // The three images act as radio buttons for the duration, backed by the 15min, 20min and
        // 25min flags.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        // The chosen image gets the level_3 drawable and the other two get level_1. Each handler
        // sets all three images and all three flags, so exactly one duration stays marked and
        // stored.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                // Tapping img15 leaves 15min=true, 20min=false and 25min=false. At the next
                // opening the img15Pref check reads true first and marks this image again.
                prefs.edit().putBoolean("15min", true).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", false).apply();
            }
        });

        img20.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", true).apply();
                prefs.edit().putBoolean("25min", false).apply();
            }
        });

        img25.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);
                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", true).apply();
            }
        });

        //valores predeterminados
        boolean img15Pref[] = {prefs.getBoolean("15min", true)};
        boolean img20Pref[] = {prefs.getBoolean("20min", false)};
        boolean img25Pref[] = {prefs.getBoolean("25min", false)};

        // The first true flag wins, in 15, 20, 25 order. If all three read false, no branch runs
        // and the images keep their layout drawables.
        if (img15Pref[0]) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (img20Pref[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (img25Pref[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        // Only 20min is tested, because every duration writer sets all three keys together. On a
        // first opening with an empty file, 15min defaults to true, so the 15 image is marked
        // above. This block then finds no 20min key, marks 20 and stores 15min=false, 20min=true
        // and 25min=false. Later openings skip it.
        if (!prefs.contains("20min")) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }

        // Showing last means the user never sees the sheet before its picker labels, icons and
        // listeners are in place.
        dialog.show();
    }
}
