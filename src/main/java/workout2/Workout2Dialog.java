/*
 * Opens, from its constructor, a bottom sheet for equipment entry 2 where the user picks a level
 * and a session length, then starts the timed Act02WEq or the reps Act02WEqReps screen. The
 * choices are kept as boolean flag groups in the shared "Workout" preferences, each group written
 * whole so that one flag in it is true. Opening resets the level to level1, and restores the
 * stored duration or stores 20 minutes the first time. Only the timed path rewrites the act flags,
 * marking act02. The listeners read all state through captured locals.
 */
package workout2;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent02.Act02WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent02.Act02WEqReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Dialog for a workout with equipment. It offers a level picker, a timed or rep-based session, and
 * a 15, 20 or 25 minute duration, all stored as boolean flags in the "Workout" preferences. The
 * constructor builds and shows it.
 */
public class Workout2Dialog {

    /**
     * activity03, context, the views and prefs are used inside anonymous listeners. The ones not
     * declared final must stay effectively final, and reassigning any of them stops the class
     * compiling.
     */
    public Workout2Dialog(Context context) {
        Dialog activity03 = new Dialog(context);
        // This must precede setContentView, because window features cannot be requested after
        // content is added.
        activity03.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity03.setCancelable(true);
        // With a transparent window background, only the layout's own background shows.
        activity03.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity03.setContentView(R.layout.dialog_nivel_pormusculo);
        // This is set after setContentView, so the sheet spans the full width and wraps its
        // height.
        activity03.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        activity03.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Bottom gravity anchors the full-width sheet to the bottom of the screen.
        activity03.getWindow().setGravity(Gravity.BOTTOM);

        // These lookups search the dialog's content. Each id must exist in
        // dialog_nivel_pormusculo, or a null is returned and the setOnClickListener calls below
        // throw.
        ImageView coachTimeImage = activity03.findViewById(R.id.imageCoachTime);
        ImageView coachRepsImage = activity03.findViewById(R.id.imageCoachReps);
        LinearLayout coachTime = activity03.findViewById(R.id.coachTime);
        LinearLayout coachReps = activity03.findViewById(R.id.coachReps);

        ImageView salir;
        salir = activity03.findViewById(R.id.buttonCerrar);

        salir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing writes nothing. The level reset done at opening and any duration tapped
                // stay stored.
                activity03.dismiss();

            }
        });




        // This is the same file and mode the other level dialogs use, so they all share these
        // flags.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        final String[] levels = context.getResources().getStringArray(R.array.levels);

        NumberPicker textPicker;
        textPicker = activity03.findViewById(R.id.textPicker);

        // Picker values 0, 1 and 2 map to level1, level2 and level3, labelled from R.array.levels.
        textPicker.setMinValue(0);
        textPicker.setValue(0);
        textPicker.setMaxValue(2);

        // Picker value i is labelled levels[i].
        textPicker.setDisplayedValues(levels);


        // Level 1 is selected by default
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();




        // The listener fires only on a user change. The coach images are not set at opening, so at
        // index 0 they show the layout's own images.
        textPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // After every change exactly one of level1..level3 is true, and both coach images
                // show that level's artwork.
                if (newVal == 0) {

                    coachTimeImage.setImageResource(R.drawable.ic_level_1_coach_time);
                    coachRepsImage.setImageResource(R.drawable.ic_level_1_coach_reps);

                    // Each put uses its own editor and apply. apply updates the in-memory values
                    // at once, so a later reader sees all three flags together.
                    prefs.edit().putBoolean("level1", true).apply();
                    prefs.edit().putBoolean("level2", false).apply();
                    prefs.edit().putBoolean("level3", false).apply();

                } else if (newVal == 1) {

                    coachTimeImage.setImageResource(R.drawable.ic_level_2_coach_time);
                    coachRepsImage.setImageResource(R.drawable.ic_level_2_coach_reps);

                    prefs.edit().putBoolean("level1", false).apply();
                    prefs.edit().putBoolean("level2", true).apply();
                    prefs.edit().putBoolean("level3", false).apply();


                } else if (newVal == 2) {

                    // The range 0..2 means newVal always matches one of these three branches.
                    coachTimeImage.setImageResource(R.drawable.ic_level_3_coach_time);
                    coachRepsImage.setImageResource(R.drawable.ic_level_3_coach_reps);

                    prefs.edit().putBoolean("level1", false).apply();
                    prefs.edit().putBoolean("level2", false).apply();
                    prefs.edit().putBoolean("level3", true).apply();

                }

            }

        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissing before starting the screen keeps the sheet from still showing when
                // the user returns.
                activity03.dismiss();

                // This explicit intent carries no extras. Act02WEq gets the level, duration and
                // act choice only through the shared preferences.
                Intent intent = new Intent(context, Act02WEq.class);
                // The flag writes below still reach the new screen, because apply changes the
                // in-memory values at once and the activity starts only after this handler
                // returns.
                context.startActivity(intent);

                // Selects act02 and clears act01..act18, so all eighteen activity flags end with
                // only act02 true. This is a wider range than the other level dialogs clear.
                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", true).apply();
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

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissing here mirrors the timed path.
                activity03.dismiss();

                // The rep-based path leaves the act, level and duration flags as they are.
                Intent intent = new Intent(context, Act02WEqReps.class);
                context.startActivity(intent);

            }

        });

        // The three duration images behave like radio buttons. ic_level_3_coach_reps marks the
        // selected one and ic_level_1_coach_reps the other two. Each handler writes all three of
        // 15min, 20min and 25min, so exactly one stays true.
        ImageView img15, img20, img25;

        img15 = activity03.findViewById(R.id.img15);
        img20 = activity03.findViewById(R.id.img20);
        img25 = activity03.findViewById(R.id.img25);

        // A tapped duration is stored immediately and restored the next time any of these dialogs
        // opens.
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

        // This handler matches the 15 minute one, with the marker and the true flag on 20.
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

        // This handler matches the others, with 25min as the only true flag.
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

        // Each one-element array holds a stored flag read once at opening. An absent 15min reads
        // true, while an absent 20min or 25min reads false.
        boolean[] min15 = new boolean[1];
        min15[0] = prefs.getBoolean("15min", true);

        boolean[] min20 = new boolean[1];
        min20[0] = prefs.getBoolean("20min", false);

        boolean[] min25 = new boolean[1];
        min25[0] = prefs.getBoolean("25min", false);

        // The first true flag wins, checked in the order 15, 20, 25. Stored data with more than
        // one true flag therefore shows the shortest length.
        if (min15[0]) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        } else if (min20[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        } else if (min25[0]) {
            // This branch is reached only when 15min and 20min are both false. If all three are
            // false, no branch runs and the tiles keep their layout images.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);

        }

        // The duration is set to 20 minutes when no length is stored yet
        if (!prefs.contains("20min")) {
            // Example of a first opening: nothing is stored, so min15 reads true and the chain
            // marks 15. contains("20min") is false, so these lines repaint to mark 20. Every tile
            // handler writes 20min, so after any tap this block never runs again.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            // Saves 20 minutes to match the images set just above. The stored flags then agree with
            // what the dialog shows even if no duration is tapped.
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }


        // The dialog is shown only after every listener and restored image is in place.
        activity03.show();

    }

}
