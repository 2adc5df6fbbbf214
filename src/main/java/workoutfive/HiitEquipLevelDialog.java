/*
 * Shows the workout 5 HIIT equipment sheet, where the user scrolls to a level and then taps a
 * timed or reps entry. The level is kept in the shared "Workout" preferences as level1..level3. It
 * is reset to level1 when the sheet opens and rewritten by the picker listener, which also swaps
 * the entry artwork to that level. The timed entry starts Act05HEq and leaves act05 as the only
 * true flag among act01..act10, while the reps entry starts Act05HEqReps and writes nothing. The
 * close button, back and an outside tap only dismiss the sheet.
 */
package workoutfive;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent05.Act05HEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Equip.Ent05.Act05HEqReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom sheet for picking a level (0..2) and then a timed or reps workout. Everything is built
 * and shown inside the constructor and nothing is kept on the object, so each opening needs a new
 * instance.
 */
public class HiitEquipLevelDialog {
    public HiitEquipLevelDialog(Context context) {
        // The context must be an Activity, because the dialog needs its window and startActivity
        // below is called without FLAG_ACTIVITY_NEW_TASK.
        final Dialog dialog = new Dialog(context);
        // This must run before setContentView, because requesting a window feature after content
        // is added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelling with back or an outside tap writes no act flag, but the level flags written
        // above are kept.
        dialog.setCancelable(true);
        // The window is transparent so only the layout's own background is drawn around the sheet.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel);
        // FILL_PARENT is the older name for MATCH_PARENT and has the same value, so the sheet
        // spans the full width.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // These are final because the anonymous picker listener uses them.
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // This is the shared "Workout" file, so the level and act flags written here are the
        // values other screens see.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // These are the picker's row labels, indexed 0..2.
        final String[] levels = context.getResources().getStringArray(R.array.levels);

        NumberPicker np = dialog.findViewById(R.id.textPicker);
        // The range 0..2 matches the three level flags and the three switch cases, so levels needs
        // at least one entry per value.
        np.setMinValue(0);
        np.setValue(0);
        np.setMaxValue(2);
        np.setDisplayedValues(levels);

        //valores predeterminados
        prefs.edit().putBoolean("level1", true).apply();
        // Together with level1 above, this resets the stored level to the picker's starting value
        // 0, so a level left from an earlier opening does not survive if the user never scrolls.
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        // Attached after the initial setValue(0), so only user scrolls trigger it.
        np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // After each case exactly one of level1..level3 is true. There is no default
                // branch, and the picker range keeps newVal within 0..2.
                switch (newVal) {
                    case 0:
                        // Level-1 artwork for both entries, matching level1 being set true just
                        // below.
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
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

        // Timed entry. The order is dismiss, start the activity, then record the entry flags.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
                // The flags are written after startActivity returns. apply() updates the in-memory
                // preferences at once and the disk later, so the new activity still reads them.
                Intent intent = new Intent(context, Act05HEq.class);
                // The launch is processed after this handler returns, so the flag writes below are
                // already in memory when Act05HEq starts.
                context.startActivity(intent);

                // Exactly one of act01..act10 is true, and this entry sets act05.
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

            }
        });

        // Reps entry. It launches with whatever level flags are stored at that moment.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
                // The reps path leaves the act flags as they were.
                Intent intent = new Intent(context, Act05HEqReps.class);
                context.startActivity(intent);
            }
        });

        // The sheet is shown only after the picker, the listeners and the default flags are all in
        // place.
        dialog.show();
    }
}
