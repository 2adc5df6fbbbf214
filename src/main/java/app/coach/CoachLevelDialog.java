/*
 * Builds and shows a dialog pinned to the bottom of the screen. In it the user picks a training
 * level on a wheel picker and a session length from three image buttons, then opens either a timed
 * or a repetition workout screen. Each choice is stored as boolean flags in the private "Workout"
 * preferences file, and each handler that writes a group of flags leaves exactly one flag of that
 * group true. The level restarts at level 1 whenever the dialog is built, while the length is
 * restored from the stored flags. All listeners share the dialog, the preferences object and the
 * image views captured from the constructor.
 */
package app.coach;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent15.Act15WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent15.Act15WMixReps;
import com.shawnlin.numberpicker.NumberPicker;

public class CoachLevelDialog {

    /**
     * All the work happens here: constructing the object builds, wires and shows the dialog. The
     * instance keeps no state, so a caller only needs new CoachLevelDialog(context).
     */
    public CoachLevelDialog(Context context) {

        final Dialog dialog = new Dialog(context);
        // The title feature must be requested before setContentView, because Android rejects
        // window feature requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background leaves only what the inflated layout draws, without the
        // default dialog frame behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // This runs after setContentView so the window spans the full screen width and is only as
        // tall as its content. Together with the DialogAnimation style and bottom gravity, this
        // keeps the dialog on the lower edge.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final ImageView imgCoachLevelTiempo = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imgCoachLevelReps = dialog.findViewById(R.id.imageCoachReps);
        final LinearLayout coachLevelTiempo = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachLevelReps = dialog.findViewById(R.id.coachReps);

        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Every flag below goes to this one private file. Each write uses its own edit().apply(),
        // which updates the in-memory values at once and saves to disk in the background.
        final SharedPreferences pref = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final String[] listaNiveles = context.getResources().getStringArray(R.array.levels);

        NumberPicker picker = dialog.findViewById(R.id.textPicker);

        // The picker shows indices 0 to 2, labelled by the levels array, and index 0 stands for
        // level 1.
        picker.setMinValue(0);
        picker.setValue(0);
        picker.setMaxValue(2);
        picker.setDisplayedValues(listaNiveles);
        // The level flags are reset to level 1 on each opening to match the picker's starting
        // value, because the change listener below fires only when the user moves the wheel.
        pref.edit().putBoolean("level1", true).apply();
        pref.edit().putBoolean("level2", false).apply();
        pref.edit().putBoolean("level3", false).apply();

        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Maps the new index to one level. For example, scrolling from 0 to 2 swaps both
                // preview images to their level 3 drawables and stores level1=false, level2=false,
                // level3=true.
                if (newVal == 0) {
                    imgCoachLevelTiempo.setImageResource(R.drawable.ic_level_1_coach_time);
                    imgCoachLevelReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                    pref.edit().putBoolean("level1", true).apply();
                    pref.edit().putBoolean("level2", false).apply();
                    pref.edit().putBoolean("level3", false).apply();
                }
                if (newVal == 1) {
                    imgCoachLevelTiempo.setImageResource(R.drawable.ic_level_2_coach_time);
                    imgCoachLevelReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                    pref.edit().putBoolean("level1", false).apply();
                    pref.edit().putBoolean("level2", true).apply();
                    pref.edit().putBoolean("level3", false).apply();
                }
                if (newVal == 2) {
                    imgCoachLevelTiempo.setImageResource(R.drawable.ic_level_3_coach_time);
                    imgCoachLevelReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                    pref.edit().putBoolean("level1", false).apply();
                    pref.edit().putBoolean("level2", false).apply();
                    pref.edit().putBoolean("level3", true).apply();
                }
            }
        });

        coachLevelTiempo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before Act15WMix is launched so it does not stay open
                // behind the new screen.
                dialog.dismiss();
                Intent intent = new Intent(context, Act15WMix.class);
                context.startActivity(intent);

                // Clears the eighteen act flags so that act15 is the only one left true. The reps
                // card below leaves these flags untouched.
                pref.edit().putBoolean("act01", false).apply();
                pref.edit().putBoolean("act02", false).apply();
                pref.edit().putBoolean("act03", false).apply();
                pref.edit().putBoolean("act04", false).apply();
                pref.edit().putBoolean("act05", false).apply();
                pref.edit().putBoolean("act06", false).apply();
                pref.edit().putBoolean("act07", false).apply();
                pref.edit().putBoolean("act08", false).apply();
                pref.edit().putBoolean("act09", false).apply();
                pref.edit().putBoolean("act10", false).apply();
                pref.edit().putBoolean("act11", false).apply();
                pref.edit().putBoolean("act12", false).apply();
                pref.edit().putBoolean("act13", false).apply();
                pref.edit().putBoolean("act14", false).apply();
                pref.edit().putBoolean("act15", true).apply();
                pref.edit().putBoolean("act16", false).apply();
                pref.edit().putBoolean("act17", false).apply();
                pref.edit().putBoolean("act18", false).apply();
            }
        });

        coachLevelReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Act15WMixReps after closing the dialog; unlike the time card, it writes no
                // preferences.
                dialog.dismiss();
                Intent intent = new Intent(context, Act15WMixReps.class);
                context.startActivity(intent);
            }
        });

        // The three length buttons act as a radio group. The chosen one shows the level 3 reps
        // drawable as its highlight, the other two show the level 1 drawable, and the stored flags
        // follow the same choice.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);


        // Selecting 15 minutes stores 15min=true, 20min=false and 25min=false. Because all three
        // keys get written, the first-opening block below is skipped from then on.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                pref.edit().putBoolean("15min", true).apply();
                pref.edit().putBoolean("20min", false).apply();
                pref.edit().putBoolean("25min", false).apply();

            }
        });
        // Same pattern as above, with 20 minutes as the chosen length.
        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                pref.edit().putBoolean("15min", false).apply();
                pref.edit().putBoolean("20min", true).apply();
                pref.edit().putBoolean("25min", false).apply();
            }
        });
        // Same pattern, with 25 minutes as the chosen length.
        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);
                pref.edit().putBoolean("15min", false).apply();
                pref.edit().putBoolean("20min", false).apply();
                pref.edit().putBoolean("25min", true).apply();
            }
        });

        // An unset "15min" key defaults to true, so these checks pick 15 until the block below
        // stores 20 at a first opening. If several flags are true, 15 wins over 20, and 20 over 25.
        final boolean[] uno = {pref.getBoolean("15min", true)};
        final boolean[] dos = {pref.getBoolean("20min", false)};
        final boolean[] tres = {pref.getBoolean("25min", false)};
        // Restores the highlight from the stored flags. If all three are false, no branch runs and
        // the images keep whatever the layout set.
        if (uno[0]) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (dos[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (tres[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }
        // A missing 20min key means no length has been stored yet, since every length handler and
        // this block write all three keys. On a first opening, the default true for 15min first
        // highlights 15; this block then re-highlights 20 and stores it, so the next opening takes
        // the 20 branch.
        if (!pref.contains("20min")) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            pref.edit().putBoolean("15min", false).apply();
            pref.edit().putBoolean("20min", true).apply();
            pref.edit().putBoolean("25min", false).apply();
        }
        // The dialog is shown last, after every view and listener is set up, so it opens with the
        // restored length already highlighted.
        dialog.show();
    }
}
