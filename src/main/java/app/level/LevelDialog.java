/*
 * Builds and immediately shows, all from its constructor, a bottom-anchored dialog for picking a
 * training level and a session length before starting the mixed routine. The level picker stores
 * exactly one of level1–level3 as true in the "Workout" preferences and swaps the coach images.
 * The three duration images do the same for 15min, 20min and 25min. The timed-mode button starts
 * Act06WMix and marks act06 as the only active routine, which the completion screen later reads to
 * choose its title. The reps button starts Act06WMixReps and leaves those flags as they are.
 */
package app.level;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent06.Act06WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent06.Act06WMixReps;
import com.shawnlin.numberpicker.NumberPicker;

// Level selector dialog
public class LevelDialog {

    /**
     * Creating an instance is what shows the dialog; no reference is needed afterwards, since
     * every listener captures the local dialog and prefs.
     */
    public LevelDialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        // Must precede setContentView, because window features have to be requested before content
        // is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background leaves only the layout's own background visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Full width with content height; together with bottom gravity and the animation style,
        // the dialog appears as a sheet along the bottom edge.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);


        // Reference to the images for change their level
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        // Both coach images are redrawn whenever the picker value changes, so their drawables
        // always match the current level.
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        // Reference to the buttons for start workout
        LinearLayout buttonCoachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout buttonCoachReps = dialog.findViewById(R.id.coachReps);

        final ImageView ib_close = dialog
                .findViewById(R.id.buttonCerrar);

        ib_close.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // Only dismisses; no preference is written on close.
                        dialog.dismiss();
                    }
                }
        );

        // To keep the last user-selected levels
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);



        // we assign the values of the levels to show
        String[] values = context.getResources().getStringArray(R.array.levels);

        // we get the control
        NumberPicker np = dialog.findViewById(R.id.textPicker);


        // de momento iniciamos en ele nivel basico 1
        final int i1 = 0;



            // We save the level that is chosen in memory for the entire application
            np.setMinValue(0);
            // Every time the dialog opens, the picker starts at index 0 and level1 is stored as
            // true, so a level chosen on an earlier open is not restored.
            np.setValue(i1);
            np.setMaxValue(2);
            np.setDisplayedValues(values);
            // Three separate apply calls. Each one updates the in-memory values at once and writes
            // to disk in the background, leaving only level1 true.
            prefs.edit().putBoolean("level1", true).apply();
            prefs.edit().putBoolean("level2", false).apply();
            prefs.edit().putBoolean("level3", false).apply();




        // Actions that are performed when a level is changed
        np.setOnValueChangedListener(
                new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange( NumberPicker picker, int oldVal, int newVal) {

                        // Picker index maps straight to a key: 0 → level1, 1 → level2, 2 → level3,
                        // and the other two keys are cleared each time.
                        if (newVal == 0){

                            // the correct mode is shown (change the image)
                            imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                            imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                            // We save the level that is chosen in memory for the entire application
                            prefs.edit().putBoolean("level1", true).apply();
                            prefs.edit().putBoolean("level2", false).apply();
                            prefs.edit().putBoolean("level3", false).apply();

                        } else if (newVal == 1) {

                            // the correct mode is shown (change the image)
                            imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                            imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                            // We save the level that is chosen in memory for the entire application
                            prefs.edit().putBoolean("level1", false).apply();
                            prefs.edit().putBoolean("level2", true).apply();
                            prefs.edit().putBoolean("level3", false).apply();

                        } else if (newVal == 2) {

                            // the correct mode is shown (change the image)
                            imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                            imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                            // We save the level that is chosen in memory for the entire application
                            prefs.edit().putBoolean("level1", false).apply();
                            prefs.edit().putBoolean("level2", false).apply();
                            prefs.edit().putBoolean("level3", true).apply();

                        }

                    }
                });



        // Timed Mode Button
        buttonCoachTime.setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // we close the dialog
                        dialog.dismiss();

                        // We start the timed workout
                        Intent intent = new Intent(context, Act06WMix.class);
                        context.startActivity(intent);

                        // Stored after startActivity. Because apply updates the in-memory
                        // preferences immediately, readers in the same process see act06 as the
                        // only true flag, which is the flag CompletionFragment's chain selects.
                        prefs.edit().putBoolean("act01", false).apply();
                        prefs.edit().putBoolean("act02", false).apply();
                        prefs.edit().putBoolean("act03", false).apply();
                        prefs.edit().putBoolean("act04", false).apply();
                        prefs.edit().putBoolean("act05", false).apply();
                        prefs.edit().putBoolean("act06", true).apply();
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
                }
        );



        // Repetitions Mode Button
        buttonCoachReps.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // we close the dialog
                        dialog.dismiss();

                        // We start the workout for repetitions
                        Intent intent = new Intent(context, Act06WMixReps.class);
                        // Writes no act flags, so whichever routine flag was stored last stays in
                        // effect.
                        context.startActivity(intent);
                    }
                }
        );


        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        img15.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // Uses the level 3 reps drawable to mark the selected duration and the
                        // level 1 drawable for the other two; all three keys are written on every
                        // click.
                        img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                        img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                        img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                        prefs.edit().putBoolean("15min", true).apply();
                        prefs.edit().putBoolean("20min", false).apply();
                        prefs.edit().putBoolean("25min", false).apply();



                    }
                }
        );

        img20.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {

                        img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                        img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                        img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                        prefs.edit().putBoolean("15min", false).apply();
                        prefs.edit().putBoolean("20min", true).apply();
                        prefs.edit().putBoolean("25min", false).apply();


                    }
                }
        );

        img25.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {

                        img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                        img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                        img25.setImageResource(R.drawable.ic_level_3_coach_reps);
                        prefs.edit().putBoolean("15min", false).apply();
                        prefs.edit().putBoolean("20min", false).apply();
                        prefs.edit().putBoolean("25min", true).apply();



                    }
                }
        );




        // Local copies used only to redraw the selection once, as the dialog opens.
        boolean min15;
           boolean min20;
                   boolean min25;



            // 15min defaults to true, so with nothing stored the first branch below highlights 15.
            min15 = prefs.getBoolean("15min", true);
        min20 = prefs.getBoolean("20min", false);
        min25 = prefs.getBoolean("25min", false);

        // First true key wins, with 15 checked before 20 and 25.
        if (min15){

            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);


        }else if (min20) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);


        }else if (min25) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);

            }




        // Runs only while 20min has never been written. On a fresh install, the block above first
        // highlights 15, then this block switches the highlight to 20 and stores 20min as true.
        // Any later tap writes all three keys, so this block never runs again after that.
        if (!prefs.contains("20min")) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }


        // Shown last, once every listener and initial image is in place.
        dialog.show();


    }
}
