/*
 * Shows a dialog from the bottom of the screen for choosing a difficulty level and a session
 * length, then starts the timed or the repetition-based workout screen of its section. The
 * constructor does everything: it finds the views, wires the close button, the level picker, the
 * two start buttons and the three length images, and records each choice as a group of boolean
 * flags in the private "Workout" preferences file. Every opening puts the level flags back to
 * level 1. The length flags survive between openings and pick the highlighted length image.
 */
package app.dialog.telravan;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent18.Act18WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent18.Act18WNReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Has no state of its own; a new instance builds the dialog and shows it immediately, and the
 * listeners keep it reachable while it is open.
 */
public class TelraVanLevelDialog {

    public TelraVanLevelDialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        // The no-title feature is requested ahead of setContentView because Android accepts window
        // feature requests only before content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // Clearing the window background leaves only the layout's own shape visible instead of the
        // standard dialog box.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);

        // A full-width, content-height window, placed at the bottom by the gravity call and
        // animated with the DialogAnimation style.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final ImageView imageTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageReps = dialog.findViewById(R.id.imageCoachReps);
        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);
        final ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The level flags, length flags and act flags all share this single preferences file.
        final SharedPreferences prefs = context.getSharedPreferences("Workout",
                Context.MODE_PRIVATE);

        // The picker runs from 0 to 2 and shows the first three strings of the levels array in
        // place of those numbers.
        String levels[] = context.getResources().getStringArray(R.array.levels);
        NumberPicker numberPicker = dialog.findViewById(R.id.textPicker);
        numberPicker.setMinValue(0);
        numberPicker.setValue(0);
        numberPicker.setMaxValue(2);
        numberPicker.setDisplayedValues(levels);

        // The picker starts at 0 and its listener fires only on user changes, so the matching
        // level-1 flags are stored up front on each opening.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
                // Each picker index swaps both coach images to that level's drawables and sets its
                // own level flag true and the other two false; index 2, for example, stores
                // level1=false, level2=false and level3=true.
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
                // The dialog closes before the timed screen starts. The act flags that follow are
                // applied straight to the in-memory preferences, so they are set as soon as the
                // click handler finishes.
                dialog.dismiss();
                context.startActivity(new Intent(context, Act18WN.class));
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
                prefs.edit().putBoolean("act13", false).apply();
                prefs.edit().putBoolean("act14", false).apply();
                prefs.edit().putBoolean("act15", false).apply();
                prefs.edit().putBoolean("act16", false).apply();
                prefs.edit().putBoolean("act17", false).apply();
                // act18 ends as the single true key among act01 to act18, which marks this
                // section's timed workout.
                prefs.edit().putBoolean("act18", true).apply();
            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting the repetition screen leaves every act flag unchanged.
                dialog.dismiss();
                context.startActivity(new Intent(context, Act18WNReps.class));
            }
        });

        // The three length images behave as a radio group. A tap draws the tapped image with the
        // level-3 reps drawable and the others with the level-1 drawable, and stores 15min, 20min
        // and 25min so only the tapped one is true.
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

        // Takes the saved length flags, falling back to 15min=true and the others false. The first
        // true one, checked in the order 15, 20, 25, sets the starting highlight.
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

        // With no length stored yet, 20 minutes is selected and stored
        if (!prefs.contains("20min")) {
            // Because only 20min is checked, a file missing that key has all three length keys
            // rewritten to the 20-minute choice. Any length tap writes the key, so this runs only
            // until the first tap.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }

        // Showing comes last, after the listeners and the first highlight are set up, so the
        // dialog opens in its final state.
        dialog.show();
    }
}
