/*
 * Builds and shows a bottom sheet for workout 17 that collects a level from a three-value wheel
 * and a session length from three images, then opens either a timed or a repetition activity.
 * Choices travel only through boolean keys in the "Workout" preferences, reached here through
 * viewedData, and the Intents have no extras. Setup runs in order: window, views, listeners,
 * restoring the stored length highlight, and finally show(). Level keys are reset to level1 each
 * time the dialog opens, whereas length keys persist between openings.
 */
package workout17;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent17.Act17WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent17.Act17WEqReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Dialog for picking a level (1-3) on a wheel and a session length (15/20/25 minutes), then a
 * timed or reps session.
 */
public class Workout17Dialog {

    /**
     * The constructor does all the work and keeps no fields. context is captured by the listeners
     * and used for startActivity without FLAG_ACTIVITY_NEW_TASK, so an Activity context is
     * expected.
     */
    public Workout17Dialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        // Must precede setContentView, since Android rejects window features requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // The transparent drawable lets only the layout's own background shape show around the
        // sheet.
        ColorDrawable cd = new ColorDrawable(android.graphics.Color.TRANSPARENT);
        dialog.getWindow().setBackgroundDrawable(cd);
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);

        // Full width and content height, combined with the bottom gravity two lines down, place
        // the dialog along the lower screen edge.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // The two coach images switch with the level. coachTime and coachReps are the tap areas
        // that open a session.
        final ImageView coachTimeImage = dialog.findViewById(R.id.imageCoachTime);
        final ImageView coachRepsImage = dialog.findViewById(R.id.imageCoachReps);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        // Closing only dismisses. Keys already written by the wheel or the length images stay
        // stored.
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Same preferences file as the workout 15 and 16 dialogs, so all three share and overwrite
        // the same keys.
        final SharedPreferences viewedData = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // The picker shows these labels for values 0..2, so the array needs one entry per value.
        String[] values = context.getResources().getStringArray(R.array.levels);

        // The minimum is set before the value, so the wheel opens on value 0, the first label.
        final NumberPicker textPicker = dialog.findViewById(R.id.textPicker);
        textPicker.setMinValue(0);
        textPicker.setValue(0);
        textPicker.setMaxValue(2);
        textPicker.setDisplayedValues(values);
        // Every opening resets the stored level to level1, matching the picker's starting value 0,
        // whatever was stored before.
        viewedData.edit().putBoolean("level1", true).apply();
        viewedData.edit().putBoolean("level2", false).apply();
        viewedData.edit().putBoolean("level3", false).apply();


        // oldVal is ignored and the branch is chosen from newVal alone. For example, moving from 0
        // to 2 stores false, false, true.
        textPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Value 0 maps to level1, 1 to level2 and 2 to level3. After each change exactly
                // one level key is true, and both images switch to that level's artwork.
                switch (newVal){
                    case 0:
                        coachTimeImage.setImageResource(R.drawable.ic_level_1_coach_time);
                        coachRepsImage.setImageResource(R.drawable.ic_level_1_coach_reps);

                        viewedData.edit().putBoolean("level1", true).apply();
                        viewedData.edit().putBoolean("level2", false).apply();
                        viewedData.edit().putBoolean("level3", false).apply();


                    break;
                    case 1:
                        coachTimeImage.setImageResource(R.drawable.ic_level_2_coach_time);
                        coachRepsImage.setImageResource(R.drawable.ic_level_2_coach_reps);

                        viewedData.edit().putBoolean("level1", false).apply();
                        viewedData.edit().putBoolean("level2", true).apply();
                        viewedData.edit().putBoolean("level3", false).apply();
                    break;
                    case 2:
                        coachTimeImage.setImageResource(R.drawable.ic_level_3_coach_time);
                        coachRepsImage.setImageResource(R.drawable.ic_level_3_coach_reps);

                        viewedData.edit().putBoolean("level1", false).apply();
                        viewedData.edit().putBoolean("level2", false).apply();
                        viewedData.edit().putBoolean("level3", true).apply();
                    break;
                }

            }
        });

        // Starts the timed activity for workout 17 with no extras. The level and length it needs
        // exist only in viewedData.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the session starts. The timed path also writes the act
                // flags afterwards; apply() makes them visible in memory at once.
                dialog.dismiss();
                Intent intent = new Intent(context,Act17WEq.class);
                context.startActivity(intent);

                // Leaves act17 as the only true key among act01..act18.
                viewedData.edit().putBoolean("act01", false).apply();
                viewedData.edit().putBoolean("act02", false).apply();
                viewedData.edit().putBoolean("act03", false).apply();
                viewedData.edit().putBoolean("act04", false).apply();
                viewedData.edit().putBoolean("act05", false).apply();
                viewedData.edit().putBoolean("act06", false).apply();
                viewedData.edit().putBoolean("act07", false).apply();
                viewedData.edit().putBoolean("act08", false).apply();
                viewedData.edit().putBoolean("act09", false).apply();
                viewedData.edit().putBoolean("act10", false).apply();
                viewedData.edit().putBoolean("act11", false).apply();
                viewedData.edit().putBoolean("act12", false).apply();
                viewedData.edit().putBoolean("act13", false).apply();
                viewedData.edit().putBoolean("act14", false).apply();
                viewedData.edit().putBoolean("act15", false).apply();
                viewedData.edit().putBoolean("act16", false).apply();
                // The other seventeen keys are cleared alongside, so a true value left by another
                // workout's dialog cannot remain.
                viewedData.edit().putBoolean("act17", true).apply();
                viewedData.edit().putBoolean("act18", false).apply();
            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the timed path, this path changes no act flags.
                dialog.dismiss();
                // The repetition activity opens with the level and length keys as they stand at
                // this moment.
                Intent intent = new Intent(context,Act17WEqReps.class);
                context.startActivity(intent);
            }
        });

        // The three length images. Their handlers and the restore step further down switch them
        // between the same two drawables.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        // The three length images behave as a radio group. The chosen one gets the level-3 reps
        // image, the others get the level-1 image, and exactly one of 15min/20min/25min is stored
        // true.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                // Writing all three keys on every tap is what lets the later check on 20min alone
                // detect whether any length was ever stored.
                viewedData.edit().putBoolean("15min", true).apply();
                viewedData.edit().putBoolean("20min", false).apply();
                viewedData.edit().putBoolean("25min", false).apply();
            }
        });

        // Tapping img20 moves the highlight to it and stores false, true, false for 15min, 20min
        // and 25min.
        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                viewedData.edit().putBoolean("15min", false).apply();
                viewedData.edit().putBoolean("20min", true).apply();
                viewedData.edit().putBoolean("25min", false).apply();
            }
        });

        // Tapping img25 stores false, false, true, mirroring the img15 handler.
        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);

                viewedData.edit().putBoolean("15min", false).apply();
                viewedData.edit().putBoolean("20min", false).apply();
                viewedData.edit().putBoolean("25min", true).apply();
            }
        });

        // 15min defaults to true and the others to false, so with nothing stored the 15 minute
        // option counts as selected.
        final boolean[] min15 = {viewedData.getBoolean("15min", true)};
        final boolean[] min20 = {viewedData.getBoolean("20min", false)};
        final boolean[] min25 = {viewedData.getBoolean("25min", false)};

        // If more than one key is true, the first in the order 15, 20, 25 wins.
        if(min15[0]){
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        }else if (min20[0]){

            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        }else if (min25[0]){

            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);

        }

        // With no length stored yet, the 20 minute option ends up highlighted and stored, replacing
        // the 15 minutes the branch above set.
        if (!viewedData.contains("20min")) {
            // Only 20min is tested, which works because every writer stores all three keys
            // together. Example: on a fresh install min15 reads true, the first branch highlights
            // img15, and this block then moves the highlight to img20.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            // The keys are stored to match the highlight. The next opening finds 15min false and
            // 20min true, takes the 20 minute branch and skips this block.
            viewedData.edit().putBoolean("15min", false).apply();
            viewedData.edit().putBoolean("20min", true).apply();
            viewedData.edit().putBoolean("25min", false).apply();
        }

        // The dialog is shown last, so all listeners and initial images are in place before it
        // appears.
        dialog.show();

    }

}
