/*
 * Builds and shows a bottom-anchored dialog in which a level picker and three session-length
 * images write boolean flags into the "Workout" preferences. Two rows close the dialog and start
 * Act14WN or Act14WNReps. All work runs in the constructor, so creating an instance shows the
 * dialog at once. Level flags are reset to level1 on every opening. Length flags are read back,
 * and "20min" is stored as chosen if no length key exists yet.
 */
package app.coach6;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent14.Act14WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent14.Act14WNReps;
import com.shawnlin.numberpicker.NumberPicker;

public class CoachSettingsDialog {

    /**
     * The context is used for the dialog, the string array, the preferences and both startActivity
     * calls; no reference to the dialog outlives this constructor except through its listeners.
     */
    public CoachSettingsDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the layout draw its own edges; the window then
        // spans the full width, wraps its content height and slides in at the bottom using
        // DialogAnimation.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        // Closing through this button only dismisses; any level or length flags written while the
        // dialog was open stay stored.
        ImageView buttonCancel = dialog.findViewById(R.id.buttonCerrar);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        String[] level = context.getResources().getStringArray(R.array.levels);

        final NumberPicker picker = dialog.findViewById(R.id.textPicker);

        // The picker offers values 0, 1 and 2, which the listener below maps to level1, level2 and
        // level3; the labels for these values come from R.array.levels.
        picker.setMinValue(0);

        picker.setValue(0);

        picker.setMaxValue(2);

        picker.setDisplayedValues(level);

        // Each opening starts at level 1 to match picker value 0, so a level picked in an earlier
        // opening is overwritten rather than restored.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // Each branch leaves exactly one of level1 to level3 true and swaps both coach
                // images to the matching level. Because the maximum is 2, no other value reaches
                // here. The coach images change only in this listener.
                if (newVal == 0) {
                    imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                    imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                    prefs.edit().putBoolean("level1", true).apply();
                    prefs.edit().putBoolean("level2", false).apply();
                    prefs.edit().putBoolean("level3", false).apply();
                }

                if (newVal == 1) {
                    imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                    imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                    prefs.edit().putBoolean("level1", false).apply();
                    prefs.edit().putBoolean("level2", true).apply();
                    prefs.edit().putBoolean("level3", false).apply();
                }

                if (newVal == 2) {
                    imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                    imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                    prefs.edit().putBoolean("level1", false).apply();
                    prefs.edit().putBoolean("level2", false).apply();
                    prefs.edit().putBoolean("level3", true).apply();
                }
            }
        });

        // The timed row dismisses, starts Act14WN and then marks act14 as the only true flag among
        // act01 to act18, clearing whichever one was set before.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, Act14WN.class);
                context.startActivity(intent);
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
                prefs.edit().putBoolean("act14", true).apply();
                prefs.edit().putBoolean("act15", false).apply();
                prefs.edit().putBoolean("act16", false).apply();
                prefs.edit().putBoolean("act17", false).apply();
                prefs.edit().putBoolean("act18", false).apply();
            }
        });

        // The reps row starts Act14WNReps without touching the act01 to act18 flags, so they keep
        // whatever the timed row or other code last wrote.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, Act14WNReps.class);
                context.startActivity(intent);
            }
        });

        // Each length image works like a radio button. The chosen one is drawn with
        // ic_level_3_coach_reps and the other two with ic_level_1_coach_reps, and exactly one of
        // the 15min, 20min and 25min keys is stored true.
        ImageView img15 = dialog.findViewById(R.id.img15);
        ImageView img20 = dialog.findViewById(R.id.img20);
        ImageView img25 = dialog.findViewById(R.id.img25);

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

        // The defaults are 15min true and the others false, so a fresh install reads 15 minutes as
        // chosen until the block below runs.
        boolean[] min15Selected = {prefs.getBoolean("15min", true)};

        boolean[] min20Selected = {prefs.getBoolean("20min", false)};

        boolean[] min25Selected = {prefs.getBoolean("25min", false)};

        // The first true flag wins, in the order 15, 20, 25. For example, with 15min false and
        // 20min true, the middle branch draws 20 as chosen. If all three are false, no image is
        // redrawn here.
        if (min15Selected[0]) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (min20Selected[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (min25Selected[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        // With no length stored yet, this draws 20 minutes as chosen, after the default above.
        if (!prefs.contains("20min")) {
        img15.setImageResource(R.drawable.ic_level_1_coach_reps);
        img20.setImageResource(R.drawable.ic_level_3_coach_reps);
        img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        // This stores 20 minutes as the first choice; a length chosen before is kept.
        prefs.edit().putBoolean("15min", false).apply();
        prefs.edit().putBoolean("20min", true).apply();
        prefs.edit().putBoolean("25min", false).apply();
        }

        // The dialog is shown only after every listener is attached and the length images reflect
        // stored state.
        dialog.show();
    }
}
