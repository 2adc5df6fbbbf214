/*
 * Shows a bottom dialog for a muscle routine. A number picker sets the level, three images set the
 * session length, and two option rows start M1_2Act or M1_2ActReps. Each selection is stored
 * immediately as boolean flags in the shared "Workout" preferences, and the timed path also leaves
 * act02 as the only true flag from act01 to act07. The steps end by restoring the duration
 * highlight from stored values, defaulting to 20 minutes the first time.
 */
package ui.dialog.muscle;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent02.M1_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent02.M1_2ActReps;
import com.shawnlin.numberpicker.NumberPicker;

import static android.content.Context.MODE_PRIVATE;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * Level picker for a muscle routine. The constructor builds, wires and shows the dialog, so
 * creating an instance is all a caller does. The context must be able to show a dialog and start
 * activities.
 */
public class MuscleWorkout2LevelDialog {
    /**
     * No field keeps the dialog; it stays reachable only through the listeners that capture it.
     * Each construction builds and shows a new dialog, so two calls show two dialogs.
     */
    public MuscleWorkout2LevelDialog(final Context context){
        final Dialog dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window features once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back dismisses the dialog without starting a workout, and level or duration flags
        // already applied stay stored.
        dialog.setCancelable(true);
        // Clears the default window background so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Must follow setContentView. The dialog spans the full screen width, and its height fits
        // the layout; with the BOTTOM gravity below, it sits at the bottom edge.
        dialog.getWindow().setLayout(MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This is set before show, so the enter animation uses DialogAnimation.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // All of these ids must exist in dialog_nivel_pormusculo. A missing one comes back null
        // here and throws a NullPointerException when its listener is set.
        ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        // imageCoachTime and imageCoachReps are only previews swapped by the picker. The coachTime
        // and coachReps rows are what start a workout.
        ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing writes nothing; flags from earlier picker or duration taps remain as
                // applied.
                dialog.dismiss();
            }
        });

        // This is the same "Workout" file the other level dialogs write, so the level and act
        // flags are shared with them.
        final SharedPreferences sharedPreferences =
                context.getSharedPreferences("Workout", MODE_PRIVATE);

        final String levels[] = context.getResources().getStringArray(R.array.levels);
        NumberPicker mdtxtPicker = dialog.findViewById(R.id.textPicker);
        // The range 0..2 gives three rows, so the levels array needs at least three entries to
        // label them.
        mdtxtPicker.setMinValue(0);
        mdtxtPicker.setValue(0);
        mdtxtPicker.setMaxValue(2);
        mdtxtPicker.setDisplayedValues(levels);

        // The picker always opens on index 0, and its listener is attached only afterwards, so
        // this setValue fires no callback. The level1 flags are written here to match what is
        // shown.
        sharedPreferences.edit().putBoolean("level1", true).apply();
        sharedPreferences.edit().putBoolean("level2", false).apply();
        sharedPreferences.edit().putBoolean("level3", false).apply();

        // imageCoachTime and imageCoachReps are not declared final but can be captured here,
        // because Java allows locals that are never reassigned. Until the first change, the
        // previews show the layout's own drawables, since only this listener sets them.
        mdtxtPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int mdOldVal, int mdNewVal) {
                // Index n selects level n+1. Each case leaves exactly one of level1..level3 true
                // and switches both preview images to that level.
                switch (mdNewVal){
                    case 0:
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                        // Returning to index 0 writes the same three values the dialog stored on
                        // opening.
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
                    // For example, scrolling from index 0 to 2 runs this case last, which stores
                    // level3 true and the other two false.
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
                // The dialog is dismissed first; the captured context still starts the activity
                // because it belongs to the caller, not to the dialog.
                dialog.dismiss();
                Intent i = new Intent(context, M1_2Act.class);
                context.startActivity(i);
                // startActivity only queues the launch, and apply updates the in-memory
                // preferences at once, so these flags are already set when the started screen
                // runs. Only act02 ends up true; act01 and act03 to act07 are cleared.
                sharedPreferences.edit().putBoolean("act01", false).apply();
                sharedPreferences.edit().putBoolean("act02", true).apply();
                sharedPreferences.edit().putBoolean("act03", false).apply();
                sharedPreferences.edit().putBoolean("act04", false).apply();
                sharedPreferences.edit().putBoolean("act05", false).apply();
                sharedPreferences.edit().putBoolean("act06", false).apply();
                // The act08 to act10 keys, which the mix dialog also writes, are left unchanged by
                // this handler.
                sharedPreferences.edit().putBoolean("act07", false).apply();
            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reps path leaves the act flags as they are.
                dialog.dismiss();
                Intent i = new Intent(context, M1_2ActReps.class);
                context.startActivity(i);
            }
        });

        // Each duration handler updates all three images, which is why all three are looked up
        // before any listener is attached.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        // The three duration buttons form one choice. The tapped button gets the level-3 reps
        // drawable as its highlight and the others get the level-1 one. Exactly one of 15min,
        // 20min and 25min is stored true.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                // Each flag is its own edit and apply. apply returns at once and saves to disk in
                // the background.
                sharedPreferences.edit().putBoolean("15min", true).apply();
                sharedPreferences.edit().putBoolean("20min", false).apply();
                sharedPreferences.edit().putBoolean("25min", false).apply();
            }
        });

        // Choosing 20 minutes here matches the default that the last block writes on a first
        // opening.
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

        // Tapping the image that is already highlighted rewrites the same flags and drawables, so
        // repeated taps change nothing.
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

        // 15min defaults to true, so when nothing is stored the 15-minute option counts as chosen.
        final boolean mj15min = sharedPreferences.getBoolean("15min", true);
        // When 15min is stored false, the branches below check 20min and then 25min. For example,
        // 15min false and 20min true highlights img20.
        final boolean mj20min = sharedPreferences.getBoolean("20min", false);
        final boolean mj25min = sharedPreferences.getBoolean("25min", false);

        // If all three flags are stored false, no branch runs and the images keep the layout's
        // drawables.
        if (mj15min == true){
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (mj20min == true){
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (mj25min == true){
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        // Only the presence of the 20min key is tested. On a first opening, 15min defaulted to
        // true above and img15 was highlighted. This block replaces that with img20 and stores
        // 20min true and the other two false, which the branches above read the next time.
        if (!sharedPreferences.contains("20min")) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            // These writes make contains return true from now on, so this block runs only once per
            // preferences file unless the 20min key is removed.
            sharedPreferences.edit().putBoolean("15min", false).apply();
            sharedPreferences.edit().putBoolean("20min", true).apply();
            sharedPreferences.edit().putBoolean("25min", false).apply();
        }

        // The dialog is shown last, after every listener is attached.
        dialog.show();
    }
}
