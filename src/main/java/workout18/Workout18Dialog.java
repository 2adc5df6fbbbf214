/*
 * Builds and shows, from its constructor, a bottom-anchored dialog where the user picks a level
 * and a session length, then starts the timed Act18WEq or the reps Act18WEqReps screen. Every
 * choice is saved as boolean flags in the "Workout" preferences, in groups that are always written
 * whole: level1..level3 from the picker, 15min/20min/25min from three tiles, and act01..act18 on
 * the timed path. Opening the dialog resets the level to 1 but restores the stored duration,
 * storing 20 minutes on a first opening. The listeners capture the dialog, views and prefs, so
 * those locals are final.
 */
package workout18;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent18.Act18WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent18.Act18WEqReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Level dialog for work equipment entry 18. It has a level picker and a 15/20/25 minute duration
 * choice, all stored in the "Workout" preferences file.
 */
public class Workout18Dialog {

    /**
     * All the work happens in this constructor, and no reference to the dialog is kept afterwards.
     * It can only be closed by its own close, coach views, or a cancel, which setCancelable
     * allows.
     */
    public Workout18Dialog(final Context context){

        final Dialog dialog = new Dialog(context);
        // This must run before setContentView, because window features cannot be requested once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // With a transparent window background, only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // dialog_nivel_pormusculo supplies the picker and img15/img20/img25 besides the coach
        // views used by the other level dialogs.
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // This runs after setContentView, so the window fills the screen width and is only as tall
        // as its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Bottom gravity and the full-width layout anchor the sheet to the bottom edge of the
        // screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // findViewById searches only this dialog's content. Every id used below must exist in
        // dialog_nivel_pormusculo, or the lookup returns null and the listener calls that follow
        // throw.
        final ImageView coachTimeImage = dialog.findViewById(R.id.imageCoachTime);
        ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
        final ImageView coachRepsImage = dialog.findViewById(R.id.imageCoachReps);
        final LinearLayout coachTimeLayout = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachRepsLayout = dialog.findViewById(R.id.coachReps);

        // Closing only dismisses. The level flags already reset at opening and any tapped duration
        // stay stored.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // This is the same preferences file and mode the other level dialogs use, so they all read
        // and write one shared set of flags.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        String[]levelsAux = context.getResources().getStringArray(R.array.levels);
        NumberPicker npicker = dialog.findViewById(R.id.textPicker);
        // Picker values 0..2 select entries 0..2 of R.array.levels for display.
        npicker.setMinValue(0);
        npicker.setValue(0);
        npicker.setMaxValue(2);
        // Picker value i is labelled levels[i].
        npicker.setDisplayedValues(levelsAux);
        // The change listener runs only on user changes, so level 1 is stored here to match the
        // initial value 0. A level stored earlier is overwritten on every opening.
        prefs.edit().putBoolean("level1",true).apply();
        prefs.edit().putBoolean("level2",false).apply();
        prefs.edit().putBoolean("level3",false).apply();
        // The coach images are not set before the first change. At index 0 they show whatever the
        // layout gives them.
        npicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // After every change exactly one of level1..level3 is true, and both coach images
                // show the same level index.
                switch (newVal) {
                    // The picker range 0..2 means one case always matches newVal.
                    case 0:
                        coachTimeImage.setImageResource(R.drawable.ic_level_1_coach_time);
                        coachRepsImage.setImageResource(R.drawable.ic_level_1_coach_reps);
                        // Each put is a separate editor and apply. apply updates the in-memory
                        // values at once, so after the handler returns, any reader sees all three
                        // flags.
                        prefs.edit().putBoolean("level1",true).apply();
                        prefs.edit().putBoolean("level2",false).apply();
                        prefs.edit().putBoolean("level3",false).apply();
                        break;
                    case 1:
                        coachTimeImage.setImageResource(R.drawable.ic_level_2_coach_time);
                        coachRepsImage.setImageResource(R.drawable.ic_level_2_coach_reps);
                        prefs.edit().putBoolean("level1",false).apply();
                        prefs.edit().putBoolean("level2",true).apply();
                        prefs.edit().putBoolean("level3",false).apply();
                        break;
                    case 2:
                        coachTimeImage.setImageResource(R.drawable.ic_level_3_coach_time);
                        coachRepsImage.setImageResource(R.drawable.ic_level_3_coach_reps);
                        prefs.edit().putBoolean("level1",false).apply();
                        prefs.edit().putBoolean("level2",false).apply();
                        prefs.edit().putBoolean("level3",true).apply();
                        break;
                }
            }
        });

        // The timed path is the only one that rewrites the act flags.
        coachTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the new screen starts, so it is not still showing
                // when the user returns.
                dialog.dismiss();
                // This explicit intent carries no extras. Act18WEq can learn the level, duration
                // and act choice only from the shared preferences.
                Intent intent = new Intent(context, Act18WEq.class);
                context.startActivity(intent);
                // act01..act17 are false and act18 is true, so entry 18 is the only current flag.
                // apply() updates the in-memory preferences at once, so the activity started above
                // reads these values.
                prefs.edit().putBoolean("act01",false).apply();
                prefs.edit().putBoolean("act02",false).apply();
                prefs.edit().putBoolean("act03",false).apply();
                prefs.edit().putBoolean("act04",false).apply();
                prefs.edit().putBoolean("act05",false).apply();
                prefs.edit().putBoolean("act06",false).apply();
                prefs.edit().putBoolean("act07",false).apply();
                prefs.edit().putBoolean("act08",false).apply();
                prefs.edit().putBoolean("act09",false).apply();
                prefs.edit().putBoolean("act10",false).apply();
                prefs.edit().putBoolean("act11",false).apply();
                prefs.edit().putBoolean("act12",false).apply();
                prefs.edit().putBoolean("act13",false).apply();
                prefs.edit().putBoolean("act14",false).apply();
                prefs.edit().putBoolean("act15",false).apply();
                prefs.edit().putBoolean("act16",false).apply();
                prefs.edit().putBoolean("act17",false).apply();
                prefs.edit().putBoolean("act18",true).apply();
            }
        });

        coachRepsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first mirrors the timed path.
                dialog.dismiss();
                // Reps mode writes no act flags, so their previous values stay.
                Intent intent = new Intent(context, Act18WEqReps.class);
                context.startActivity(intent);
            }
        });

        // The duration images act as a single choice. ic_level_3_coach_reps marks the chosen one
        // and ic_level_1_coach_reps the others.
        final ImageView min15Image = dialog.findViewById(R.id.img15);
        // The ids img20 and img25 hold the 20 and 25 minute tiles. Each listener below repaints
        // all three tiles so only one carries the marker.
        final ImageView min20Image = dialog.findViewById(R.id.img20);
        final ImageView min25Image = dialog.findViewById(R.id.img25);

        // Tapping a tile stores that choice at once. The duration survives closing the dialog and
        // is restored on the next opening.
        min15Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                min15Image.setImageResource(R.drawable.ic_level_3_coach_reps);
                min20Image.setImageResource(R.drawable.ic_level_1_coach_reps);
                min25Image.setImageResource(R.drawable.ic_level_1_coach_reps);
                // Each duration handler writes all three keys, so exactly one of 15min/20min/25min
                // stays true.
                prefs.edit().putBoolean("15min",true).apply();
                prefs.edit().putBoolean("20min",false).apply();
                prefs.edit().putBoolean("25min",false).apply();
            }
        });
        // This handler matches the 15 minute one, with the marker and the true flag moved to 20.
        min20Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                min15Image.setImageResource(R.drawable.ic_level_1_coach_reps);
                min20Image.setImageResource(R.drawable.ic_level_3_coach_reps);
                min25Image.setImageResource(R.drawable.ic_level_1_coach_reps);
                prefs.edit().putBoolean("15min",false).apply();
                prefs.edit().putBoolean("20min",true).apply();
                prefs.edit().putBoolean("25min",false).apply();
            }
        });
        // This handler matches the others, with 25min as the only true flag.
        min25Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                min15Image.setImageResource(R.drawable.ic_level_1_coach_reps);
                min20Image.setImageResource(R.drawable.ic_level_1_coach_reps);
                min25Image.setImageResource(R.drawable.ic_level_3_coach_reps);
                prefs.edit().putBoolean("15min",false).apply();
                prefs.edit().putBoolean("20min",false).apply();
                prefs.edit().putBoolean("25min",true).apply();
            }
        });

        // Show the saved duration selection
        boolean min15start[] = {prefs.getBoolean("15min", true)};
        // An absent 20min or 25min key reads false, while an absent 15min key reads true.
        boolean min20start[] = {prefs.getBoolean("20min", false)};
        boolean min25start[] = {prefs.getBoolean("25min", false)};

        // 15min is checked first and reads true when unset. A first run, or several true flags,
        // therefore shows 15 here.
        if(min15start[0]){
            min15Image.setImageResource(R.drawable.ic_level_3_coach_reps);
            min20Image.setImageResource(R.drawable.ic_level_1_coach_reps);
            min25Image.setImageResource(R.drawable.ic_level_1_coach_reps);
        }else if(min20start[0]) {
            min15Image.setImageResource(R.drawable.ic_level_1_coach_reps);
            min20Image.setImageResource(R.drawable.ic_level_3_coach_reps);
            min25Image.setImageResource(R.drawable.ic_level_1_coach_reps);
        }else if(min25start[0]) {
            // This branch is reached only when 15min and 20min are both stored false. If all three
            // are false, no branch runs and the tiles keep their layout images.
            min15Image.setImageResource(R.drawable.ic_level_1_coach_reps);
            min20Image.setImageResource(R.drawable.ic_level_1_coach_reps);
            min25Image.setImageResource(R.drawable.ic_level_3_coach_reps);
        }
        // The 20 minute option is then selected and stored when no length is stored yet
        if (!prefs.contains("20min")) {
            // Example of a first opening: no keys are stored, so 15min reads true and the chain
            // above marks 15. Then contains("20min") is false, so these lines repaint the tiles to
            // mark 20. Every tile handler writes 20min, so after any tap this block is skipped.
            min15Image.setImageResource(R.drawable.ic_level_1_coach_reps);
            min20Image.setImageResource(R.drawable.ic_level_3_coach_reps);
            min25Image.setImageResource(R.drawable.ic_level_1_coach_reps);
            // This runs only on a first opening; a duration tapped later is carried into the next
            // one.
            prefs.edit().putBoolean("15min",false).apply();
            prefs.edit().putBoolean("20min",true).apply();
            prefs.edit().putBoolean("25min",false).apply();
        }

        // The dialog is shown last, after all listeners and restored images are set, so the first
        // frame already shows the stored duration.
        dialog.show();
    }
}
