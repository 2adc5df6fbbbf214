/*
 * Builds and shows a dialog pinned to the bottom of the screen, in which the user picks a
 * difficulty level and a session length and then chooses a timed or a repetition-based workout.
 * Each choice is stored as a group of boolean flags in the "Workout" preferences file, and the
 * launched activities use the same file. Each time the dialog opens, the level flags are reset to
 * level 1, while the session length is restored from earlier choices. All work happens in the
 * constructor, and the listeners it registers keep using the dialog, preference and view
 * references it captures.
 */
package app.mix.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent08.Act08WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent08.Act08WMixReps;
import com.shawnlin.numberpicker.NumberPicker;

public class MixLevelDialog {

    /**
     * The context must be able to start activities. Every findViewById result is used without a
     * null check, so the layout must contain each id looked up here.
     */
    public MixLevelDialog(Context context) {

        final Dialog dialog = new Dialog(context);
        // The title feature is requested before setContentView, because Android only accepts
        // window features before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background leaves only the layout's own drawing visible, without
        // the default dialog background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // The dialog is full width but only as tall as its content; together with the bottom
        // gravity below, it sits along the bottom edge.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        // Closing only dismisses and writes nothing, so any level or length picked before closing
        // stays stored.
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // This private preference file is opened by name, and every key in this class is read from
        // or written to it.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        final String[] levels = context.getResources().getStringArray(R.array.levels);

        NumberPicker picker = dialog.findViewById(R.id.textPicker);
        // The picker covers values 0 to 2, one per level, and the string array supplies the label
        // shown at each of those three positions.
        picker.setMinValue(0);
        picker.setValue(0);
        picker.setMaxValue(2);
        picker.setDisplayedValues(levels);

        // Each time the dialog is built, the level flags are forced back to level 1 to match the
        // picker's starting value 0, whatever level was stored before. Exactly one of the three
        // keys ends up true. Each apply updates the in-memory preferences at once and writes to
        // disk in the background.
        SharedPreferences.Editor level1 = prefs.edit().putBoolean("level1", true);
        level1.apply();
        SharedPreferences.Editor level2 = prefs.edit().putBoolean("level2", false);
        level2.apply();
        SharedPreferences.Editor level3 = prefs.edit().putBoolean("level3", false);
        level3.apply();


        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // Each case swaps both coach images to that level's artwork and rewrites all three
                // level flags so that only the chosen one is true. For example, scrolling from 0
                // to 2 leaves level1 false, level2 false and level3 true. The picker's bounds keep
                // newVal within 0 to 2.
                switch (newVal) {

                    case 0:
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);

                        SharedPreferences.Editor level1 = prefs.edit().putBoolean("level1", true);
                        level1.apply();
                        SharedPreferences.Editor level2 = prefs.edit().putBoolean("level2", false);
                        level2.apply();
                        SharedPreferences.Editor level3 = prefs.edit().putBoolean("level3", false);
                        level3.apply();
                        break;

                    case 1:
                        imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);

                        SharedPreferences.Editor level01 = prefs.edit().putBoolean("level1", false);
                        level01.apply();
                        SharedPreferences.Editor level02 = prefs.edit().putBoolean("level2", true);
                        level02.apply();
                        SharedPreferences.Editor level03 = prefs.edit().putBoolean("level3", false);
                        level03.apply();
                        break;

                    case 2:
                        imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);

                        SharedPreferences.Editor level001 = prefs.edit().putBoolean("level1", false);
                        level001.apply();
                        SharedPreferences.Editor level002 = prefs.edit().putBoolean("level2", false);
                        level002.apply();
                        SharedPreferences.Editor level003 = prefs.edit().putBoolean("level3", true);
                        level003.apply();
                        break;
                }
            }
        });

        // The timed option closes the dialog and starts Act08WMix. It then sets act08 true and
        // act01 through act18 otherwise false, so exactly one of the eighteen flags is set.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                Intent intent = new Intent(context, Act08WMix.class);
                context.startActivity(intent);

                SharedPreferences.Editor act01 = prefs.edit().putBoolean("act01", false);
                act01.apply();
                SharedPreferences.Editor act02 = prefs.edit().putBoolean("act02", false);
                act02.apply();
                SharedPreferences.Editor act03 = prefs.edit().putBoolean("act03", false);
                act03.apply();
                SharedPreferences.Editor act04 = prefs.edit().putBoolean("act04", false);
                act04.apply();
                SharedPreferences.Editor act05 = prefs.edit().putBoolean("act05", false);
                act05.apply();
                SharedPreferences.Editor act06 = prefs.edit().putBoolean("act06", false);
                act06.apply();
                SharedPreferences.Editor act07 = prefs.edit().putBoolean("act07", false);
                act07.apply();
                SharedPreferences.Editor act08 = prefs.edit().putBoolean("act08", true);
                act08.apply();
                SharedPreferences.Editor act09 = prefs.edit().putBoolean("act09", false);
                act09.apply();
                SharedPreferences.Editor act10 = prefs.edit().putBoolean("act10", false);
                act10.apply();
                SharedPreferences.Editor act11 = prefs.edit().putBoolean("act11", false);
                act11.apply();
                SharedPreferences.Editor act12 = prefs.edit().putBoolean("act12", false);
                act12.apply();
                SharedPreferences.Editor act13 = prefs.edit().putBoolean("act13", false);
                act13.apply();
                SharedPreferences.Editor act14 = prefs.edit().putBoolean("act14", false);
                act14.apply();
                SharedPreferences.Editor act15 = prefs.edit().putBoolean("act15", false);
                act15.apply();
                SharedPreferences.Editor act16 = prefs.edit().putBoolean("act16", false);
                act16.apply();
                SharedPreferences.Editor act17 = prefs.edit().putBoolean("act17", false);
                act17.apply();
                SharedPreferences.Editor act18 = prefs.edit().putBoolean("act18", false);
                act18.apply();
            }
        });

        // The repetition option closes the dialog and starts Act08WMixReps without writing any act
        // flag, so the act flags stored earlier stay unchanged.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                Intent intent = new Intent(context, Act08WMixReps.class);
                context.startActivity(intent);
            }
        });

        // The three length images map to the keys 15min, 20min and 25min, in that order.
        ImageView day15 = dialog.findViewById(R.id.img15);
        ImageView day30 = dialog.findViewById(R.id.img20);
        ImageView day60 = dialog.findViewById(R.id.img25);

        // Each length image highlights itself with ic_level_3_coach_reps and dims the other two
        // with ic_level_1_coach_reps. It then writes all three length flags so that only its own
        // key is true.
        day15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                day15.setImageResource(R.drawable.ic_level_3_coach_reps);
                day30.setImageResource(R.drawable.ic_level_1_coach_reps);
                day60.setImageResource(R.drawable.ic_level_1_coach_reps);

                SharedPreferences.Editor is15min = prefs.edit().putBoolean("15min", true);
                is15min.apply();
                SharedPreferences.Editor is20min = prefs.edit().putBoolean("20min", false);
                is20min.apply();
                SharedPreferences.Editor is25min = prefs.edit().putBoolean("25min", false);
                is25min.apply();
            }
        });

        day30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                day15.setImageResource(R.drawable.ic_level_1_coach_reps);
                day30.setImageResource(R.drawable.ic_level_3_coach_reps);
                day60.setImageResource(R.drawable.ic_level_1_coach_reps);

                SharedPreferences.Editor is15min = prefs.edit().putBoolean("15min", false);
                is15min.apply();
                SharedPreferences.Editor is20min = prefs.edit().putBoolean("20min", true);
                is20min.apply();
                SharedPreferences.Editor is25min = prefs.edit().putBoolean("25min", false);
                is25min.apply();
            }
        });

        day60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                day15.setImageResource(R.drawable.ic_level_1_coach_reps);
                day30.setImageResource(R.drawable.ic_level_1_coach_reps);
                day60.setImageResource(R.drawable.ic_level_3_coach_reps);

                SharedPreferences.Editor is15min = prefs.edit().putBoolean("15min", false);
                is15min.apply();
                SharedPreferences.Editor is20min = prefs.edit().putBoolean("20min", false);
                is20min.apply();
                SharedPreferences.Editor is25min = prefs.edit().putBoolean("25min", true);
                is25min.apply();
            }
        });

        // These reads restore the highlight from the stored flags. A missing 15min key counts as
        // true, the checks run in 15, 20, 25 order, and the first true flag wins. If all three are
        // false, no branch runs and the images keep their layout defaults.
        boolean[] saved15min = {prefs.getBoolean("15min", true)};
        boolean[] saved20min = {prefs.getBoolean("20min", false)};
        boolean[] saved25min = {prefs.getBoolean("25min", false)};

        if (saved15min[0]) {
            day15.setImageResource(R.drawable.ic_level_3_coach_reps);
            day30.setImageResource(R.drawable.ic_level_1_coach_reps);
            day60.setImageResource(R.drawable.ic_level_1_coach_reps);

        } else if (saved20min[0]) {
            day15.setImageResource(R.drawable.ic_level_1_coach_reps);
            day30.setImageResource(R.drawable.ic_level_3_coach_reps);
            day60.setImageResource(R.drawable.ic_level_1_coach_reps);

        } else if (saved25min[0]) {
            day15.setImageResource(R.drawable.ic_level_1_coach_reps);
            day30.setImageResource(R.drawable.ic_level_1_coach_reps);
            day60.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        // The length handlers always write all three keys, so a missing 20min key means no length
        // was ever stored. Traced on empty preferences: the branch above highlights day15 because
        // 15min defaults to true. This block then overrides it, highlights day30 and stores 15min
        // false, 20min true and 25min false, so 20 minutes becomes the first stored choice.
        if (!prefs.contains("20min")) {
            day15.setImageResource(R.drawable.ic_level_1_coach_reps);
            day30.setImageResource(R.drawable.ic_level_3_coach_reps);
            day60.setImageResource(R.drawable.ic_level_1_coach_reps);

            SharedPreferences.Editor is15min = prefs.edit().putBoolean("15min", false);
            is15min.apply();
            SharedPreferences.Editor is20min = prefs.edit().putBoolean("20min", true);
            is20min.apply();
            SharedPreferences.Editor is25min = prefs.edit().putBoolean("25min", false);
            is25min.apply();
        }

        // The dialog is shown only after all listeners are attached and the restored images are
        // set.
        dialog.show();
    }
}
