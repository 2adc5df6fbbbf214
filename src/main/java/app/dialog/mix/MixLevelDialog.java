/*
 * Builds and shows a bottom-anchored dialog in which the user picks a difficulty level and a
 * session length, then opens either the timed or the repetition-based workout screen. All the work
 * happens in the constructor: it looks up views in the inflated layout, attaches click and value
 * listeners, and stores the choices as mutually exclusive boolean flags in the private "Workout"
 * preferences file. Each opening resets the level flags to the first level. The length flags
 * persist between openings and decide which of the three length images is drawn highlighted.
 */
package app.dialog.mix;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent13.Act13WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent13.Act13WMixReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Holds no fields; constructing an instance is what builds and shows the dialog, and the dialog
 * lives on through the listeners that capture it.
 */
public class MixLevelDialog {

    public MixLevelDialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView, so this call has to stay above
        // the content being set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background removes the default dialog frame so only the layout's
        // own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);

        // Makes the window full width and as tall as its content; with bottom gravity and the
        // DialogAnimation style it slides up from the screen's lower edge.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        ImageView imageTime = dialog.findViewById(R.id.imageCoachTime);
        ImageView imageReps = dialog.findViewById(R.id.imageCoachReps);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Every flag this dialog writes, for level, session length and active workout, goes into
        // this one preferences file.
        final SharedPreferences prefs = context.getSharedPreferences("Workout",
                Context.MODE_PRIVATE);

        // Picker indices 0, 1 and 2 are shown as the first three labels of the levels array rather
        // than as numbers.
        String levels[] = context.getResources().getStringArray(R.array.levels);
        NumberPicker numberPicker = dialog.findViewById(R.id.textPicker);
        numberPicker.setMinValue(0);
        numberPicker.setValue(0);
        numberPicker.setMaxValue(2);
        numberPicker.setDisplayedValues(levels);

        // Resets the level flags to level 1 on every opening to match the picker's starting value
        // of 0, because the value-change listener fires only when the user moves the picker.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
                // Each case redraws both coach images for the chosen level and leaves exactly one
                // level flag true; moving to index 1, for example, stores level1=false,
                // level2=true and level3=false. The min and max set above keep newValue within 0
                // to 2.
                switch (newValue) {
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

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first stops the dialog from staying on top of the new screen. apply()
                // updates the in-memory preferences at once, so the flags written after
                // startActivity are already set when this handler returns.
                dialog.dismiss();
                context.startActivity(new Intent(context, Act13WMix.class));
                // Mark this workout as the active one
                prefs.edit().putBoolean("act01", false).apply();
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
                // act13 is the only key set true here, so exactly one of the eighteen act keys is
                // true afterwards.
                prefs.edit().putBoolean("act13", true).apply();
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
                // The repetition path opens its screen without touching the act flags, so they
                // keep whatever the last timed launch stored.
                dialog.dismiss();
                context.startActivity(new Intent(context, Act13WMixReps.class));
            }
        });

        // These three images act as a radio group for session length. The selected image gets the
        // level-3 reps drawable and the other two get the level-1 drawable, and each handler
        // writes all three length keys so only one of them is true.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Reads the stored length flags; the first true flag in the order 15, 20, 25 decides the
        // highlight. In an empty file 15min defaults to true, so the 15 image is highlighted first
        // and then replaced by the block below.
        boolean[] fifteenMin = {prefs.getBoolean("15min", true)};
        boolean[] twentyMin = {prefs.getBoolean("20min", false)};
        boolean[] twentyFiveMin = {prefs.getBoolean("25min", false)};

        if (fifteenMin[0]) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (twentyMin[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (twentyFiveMin[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        // With no length stored yet, 20 minutes is selected
        if (!prefs.contains("20min")) {
            // Only the 20min key is tested, so any file that lacks it gets all three keys written
            // here. Every length click writes that key, so after one tap this block no longer
            // runs.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }

        // The dialog is shown only after every listener and the first highlight are in place, so
        // its first frame already shows the stored length.
        dialog.show();
    }
}
