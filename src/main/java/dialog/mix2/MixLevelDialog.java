/*
 * Builds and shows a dialog pinned to the bottom of the screen where the user picks a difficulty
 * level and a session length, then starts a timed or repetition-based workout activity. Every
 * choice is stored as a boolean flag in the "Workout" shared preferences, the only state the click
 * handlers share. Within each group of flags the handlers keep exactly one flag true. The
 * constructor does all the work: it wires the close button, the level picker, the two launch rows
 * and the three length options, restores the length highlight from the stored flags, and shows the
 * dialog. The level is reset to the first one on every opening, but the stored length carries over
 * between openings.
 */
package dialog.mix2;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent10.Act10WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent10.Act10WMixReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Creating an instance is the only way to use this class: the constructor builds, wires and shows
 * the dialog and keeps no reference to it afterward.
 */
public class MixLevelDialog {
    public MixLevelDialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        // The title bar is removed before setContentView, because window features can only be
        // requested before content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background means only the layout's own background shows, not the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Full width with height fitted to the content, bottom gravity and the DialogAnimation
        // style, so the dialog appears as a panel along the bottom edge.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final ImageView imageCoachTime =  dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps =  dialog.findViewById(R.id.imageCoachReps);
        final LinearLayout coachTime =  dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps =  dialog.findViewById(R.id.coachReps);
        ImageView imageViewClose =  dialog.findViewById(R.id.buttonCerrar);
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Every handler below reads or writes this one preferences file. Each flag is written with
        // its own apply(), which updates the in-memory values at once and saves them to disk in
        // the background.
        SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        String[] levels = context.getResources().getStringArray(R.array.levels);

        // Picker values 0, 1 and 2 stand for the three levels, and the labels come from the levels
        // string array, indexed by value.
        NumberPicker textPicker =  dialog.findViewById(R.id.textPicker);
        textPicker.setMinValue(0);
        textPicker.setValue(0);
        textPicker.setMaxValue(2);
        textPicker.setDisplayedValues(levels);

        // The picker starts on the first level, so the stored level is reset to match
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        // A new value swaps both coach icons to that level's drawables and rewrites all three
        // level flags so that only the matching one is true. For example, scrolling to value 1
        // stores level1=false, level2=true and level3=false. Because the range is 0 to 2, no other
        // value reaches the switch.
        textPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switch (newVal) {
                    case 0:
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

        // The timed launch dismisses the dialog, starts its activity and then rewrites all
        // eighteen flags act01 to act18, so that act10 is the only true one.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(context, Act10WMix.class);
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
                prefs.edit().putBoolean("act10", true).apply();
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

        // The repetition-based launch only dismisses the dialog and starts its activity. It writes
        // no act flags, so any act flags stored earlier stay as they were.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(context, Act10WMixReps.class);
                context.startActivity(intent);
            }
        });

        // The three length options behave as a radio group. The chosen one shows the level-3 reps
        // drawable and the others show the level-1 reps drawable, and the 15min, 20min and 25min
        // flags are rewritten so that exactly one is true.
        final ImageView img15 =  dialog.findViewById(R.id.img15);
        final ImageView img20 =  dialog.findViewById(R.id.img20);
        final ImageView img25 =  dialog.findViewById(R.id.img25);

        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);
                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", true).apply();
            }
        });

        // The stored length flags are read with 15 minutes as the only true fallback. The
        // single-element arrays only hold the values read here.
        final boolean[] fifteenMinBool = {prefs.getBoolean("15min", true)};
        final boolean[] twentyMinBool = {prefs.getBoolean("20min", false)};
        final boolean[] twentyFiveMinBool = {prefs.getBoolean("25min", false)};

        // The first true flag in the order 15, 20, 25 decides the highlight. If all three are
        // stored as false, no branch runs and the icons keep the layout's defaults.
        if (fifteenMinBool[0]) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        }else if (twentyMinBool[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        }else if (twentyFiveMinBool[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        // The 20-minute option is selected and stored when no length is stored yet
        if (!prefs.contains("20min")) {
            // On a first opening nothing is stored, so the branch above highlights 15 minutes and
            // this block then overrides it, leaving 20 minutes highlighted and stored as the only
            // true length flag. Once any length option has been clicked, the 20min key exists and
            // this block is skipped.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }

        // Everything is set up before show(). The dialog then closes through the dismiss calls in
        // the handlers or by cancelling, which setCancelable(true) allows.
        dialog.show();
    }
}
