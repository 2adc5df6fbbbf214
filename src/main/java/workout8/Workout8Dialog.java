/*
 * Shows a bottom-sheet dialog for one equipment workout. The user picks a level on a NumberPicker
 * and one of three duration tiles, then chooses the timed or the reps screen. All state lives in
 * the "Workout" SharedPreferences as one-true-of-three boolean groups: level1 to level3 and 15min
 * to 25min. The timed path also sets act08 as the only true key among act01 to act18. The Intent
 * carries no extras, so those keys carry the choice forward. Views are looked up after
 * setContentView, listeners are wired before the saved duration is painted, and show() comes last.
 */
package workout8;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent08.Act08WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent08.Act08WEqReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom dialog for the equipment workout. It picks a level (1 to 3) and a duration (15, 20 or 25
 * minutes), stores both as boolean flags in the "Workout" preferences, then opens the timed or the
 * reps activity. Everything is built and shown from the constructor.
 */
public class Workout8Dialog {

    /**
     * The constructor is the whole lifetime of this object. The context is kept alive by the
     * listeners it registers for as long as the dialog's views exist.
     */
    public Workout8Dialog(final Context context) {


        // Final so the anonymous listeners below can dismiss it. Nothing else holds a reference
        // once the constructor returns.
        final Dialog dialog = new Dialog(context);
        // This must come before setContentView, because a window feature cannot be requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelling by back press writes nothing; only flags already stored by taps remain.
        dialog.setCancelable(true);
        // The window background is transparent so only the layout's own drawn shape shows. With
        // full width and bottom gravity below, the dialog sits along the bottom edge of the
        // screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This is set before show(), which is when the window animation style is applied.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // These lookups only work after setContentView. An ID missing from the layout returns null
        // and fails on first use.
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        // The close button only dismisses; no preference changes.
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        // One instance is shared by all listeners. Each write opens a fresh editor and calls
        // apply(), which updates memory at once and saves to disk in the background.
        final SharedPreferences musculo = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Picker values 0, 1 and 2 index into this array, so setDisplayedValues needs at least
        // three entries in it.
        final String[] levels = context.getResources().getStringArray(R.array.levels);

        // The displayed labels are set after the min and max, so the label count is checked
        // against the 0 to 2 range already in place.
        final NumberPicker np = dialog.findViewById(R.id.textPicker);
        np.setMinValue(0);
        //sets the current selected item
        np.setValue(0);
        np.setMaxValue(2);
        // this sets the picker values which are stored in levels
        np.setDisplayedValues(levels);

        // The stored level is reset to level 1 on every opening to match the picker starting at 0.
        // The change listener is attached only afterwards, so setValue(0) by itself writes
        // nothing.
        musculo.edit().putBoolean("level1", true).apply();
        musculo.edit().putBoolean("level2", false).apply();
        musculo.edit().putBoolean("level3", false).apply();

        // It runs only when the user scrolls to a new value, never for the initial value.
        np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // Picker value n selects level n+1; for example, value 1 shows the level 2 coach
                // images and makes level2 the only true level flag. The picker range 0 to 2 keeps
                // other values from arriving.
                if (newVal == 0) {

                    // For example, scrolling from the third label back to the first gives newVal =
                    // 0, which restores level-1 images on both coach tiles.
                    imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                    imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                    musculo.edit().putBoolean("level1", true).apply();
                    musculo.edit().putBoolean("level2", false).apply();
                    musculo.edit().putBoolean("level3", false).apply();

                } else if (newVal == 1) {


                    imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                    imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                    musculo.edit().putBoolean("level1", false).apply();
                    musculo.edit().putBoolean("level2", true).apply();
                    musculo.edit().putBoolean("level3", false).apply();

                } else if (newVal == 2) {

                    imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                    imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                    musculo.edit().putBoolean("level1", false).apply();
                    musculo.edit().putBoolean("level2", false).apply();
                    musculo.edit().putBoolean("level3", true).apply();

                }

            }
        });

        // The timed tile is the only place in this dialog that writes act keys.
        coachTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                // The flags below are written after startActivity but still apply in time. apply()
                // changes the in-memory preferences immediately, and the activity is created only
                // after this handler returns.
                Intent intent = new Intent(context, Act08WEq.class);
                // Only the target class is set. Level, duration and act all reach Act08WEq through
                // preferences.
                context.startActivity(intent);

                // Leaves act08 as the only true flag among act01 to act18.
                musculo.edit().putBoolean("act01", false).apply();
                musculo.edit().putBoolean("act02", false).apply();
                musculo.edit().putBoolean("act03", false).apply();
                musculo.edit().putBoolean("act04", false).apply();
                musculo.edit().putBoolean("act05", false).apply();
                musculo.edit().putBoolean("act06", false).apply();
                musculo.edit().putBoolean("act07", false).apply();
                musculo.edit().putBoolean("act08", true).apply();
                musculo.edit().putBoolean("act09", false).apply();
                musculo.edit().putBoolean("act10", false).apply();
                musculo.edit().putBoolean("act11", false).apply();
                musculo.edit().putBoolean("act12", false).apply();
                musculo.edit().putBoolean("act13", false).apply();
                musculo.edit().putBoolean("act14", false).apply();
                musculo.edit().putBoolean("act15", false).apply();
                musculo.edit().putBoolean("act16", false).apply();
                musculo.edit().putBoolean("act17", false).apply();
                musculo.edit().putBoolean("act18", false).apply();

            }
        });

        // The reps path leaves act01 to act18 untouched, so the act keys keep whatever value they
        // held before.
        coachReps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                // Level and duration keys written earlier in this dialog are already in memory
                // when Act08WEqReps starts.
                Intent intent = new Intent(context, Act08WEqReps.class);
                context.startActivity(intent);

            }
        });



        // duration selection (15, 20, 25 minutes)
        ImageView img15 = dialog.findViewById(R.id.img15);
        // img20 and img25 are changed by each other's listeners, so all three tiles must be found
        // before any listener runs.
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        // Each duration button shows the level 3 reps image as its selected mark and puts the
        // level 1 image on the other two. It keeps exactly one of 15min, 20min and 25min true.
        img15.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // For example, tapping 15 while 20 was marked moves the mark to img15 and stores
                // 15min true and 20min false.
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                musculo.edit().putBoolean("15min", true).apply();
                musculo.edit().putBoolean("20min", false).apply();
                musculo.edit().putBoolean("25min", false).apply();
            }
        });

        img20.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                musculo.edit().putBoolean("15min", false).apply();
                musculo.edit().putBoolean("20min", true).apply();
                musculo.edit().putBoolean("25min", false).apply();
            }
        });

        img25.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);
                musculo.edit().putBoolean("15min", false).apply();
                musculo.edit().putBoolean("20min", false).apply();
                musculo.edit().putBoolean("25min", true).apply();
            }
        });


        // Single-element arrays hold values read once at opening; later taps update images and
        // prefs directly and never touch these.
        boolean[] min15 = new boolean[1];
        // With nothing stored yet, 15 minutes counts as chosen, since only 15min defaults to true.
        // If all three are stored false, no branch runs and the images keep their layout defaults.
        min15[0] = musculo.getBoolean("15min", true);
        boolean[] min20 = new boolean[1];
        min20[0] = musculo.getBoolean("20min", false);
        boolean[] min25 = new boolean[1];
        min25[0] = musculo.getBoolean("25min", false);

        // When more than one key is somehow true, the checks go in order 15, 20, 25 and the first
        // true one wins.
        if (min15[0]) {

            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        } else if (min20[0]) {

            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        } else if (min25[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }
        
        // With no length stored yet, 20 minutes is then marked and stored as the only true duration
        // flag.
        if (!musculo.contains("20min")) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            // All three keys are written so the next opening finds 20min true and takes the middle
            // branch above.
            musculo.edit().putBoolean("15min", false).apply();
            musculo.edit().putBoolean("20min", true).apply();
            musculo.edit().putBoolean("25min", false).apply();
        }

        // The dialog is shown only after every image and listener is set, so no unmarked state
        // appears.
        dialog.show();


    }
}
