/*
 * Builds and immediately shows a bottom-anchored dialog where the user picks a training level, a
 * session length and then a timed or repetition-based workout, with every choice kept as boolean
 * flags in the "Workout" preferences file. All of the work runs in the constructor: views are
 * looked up, listeners are attached, and the stored length is read back to highlight one of three
 * length images. Level and length each use three mutually exclusive keys, and every handler
 * rewrites all three of them so that only one stays true. Tapping either coach layout closes the
 * dialog and starts the matching activity, but only the timed one also rewrites the act flags.
 */
package app.workout.mix;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent07.Act07WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent07.Act07WMixReps;
import com.shawnlin.numberpicker.NumberPicker;

public class MixLevelDialog {

    public MixLevelDialog(Context context) {

        // The dialog is a local variable and the class stores no field for it, so after the
        // constructor returns it can be closed only by its own listeners or by cancelling, which
        // setCancelable(true) allows.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background leaves only the inflated layout visible, without the
        // default dialog frame behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Set dialog width and height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Set animation
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Set dialog position.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final ImageView timeImage = dialog.findViewById(R.id.imageCoachTime);
        final ImageView repsImage = dialog.findViewById(R.id.imageCoachReps);

        final LinearLayout coachTimeLayout = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachRepsLayout = dialog.findViewById(R.id.coachReps);

        ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Each edit().putBoolean().apply() below is a separate commit. apply() updates the
        // in-memory values at once and writes to disk in the background, so later reads through
        // this same file see the new value right away.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);


        // Picker values 0, 1 and 2 are shown using labels from this levels array instead of the
        // bare numbers.
        String[] displayedValuesLevelNumbers = context.getResources().getStringArray(R.array.levels);


        NumberPicker npLevel = dialog.findViewById(R.id.textPicker);

        // The minimum and starting value are set before the listener is attached, so starting at 0
        // triggers no change callback and the coach images are not updated here.
        npLevel.setMinValue(0);
        npLevel.setValue(0);
        npLevel.setMaxValue(2);

        npLevel.setDisplayedValues(displayedValuesLevelNumbers);

        // Every opening resets the stored level to level1 to match the picker's start at 0,
        // whatever was saved before. Without this, an earlier level2 or level3 flag would disagree
        // with the level the picker shows.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();


        // The third argument j is the newly selected value. Each branch switches both coach images
        // to that level's icons and rewrites all three level keys; for example, scrolling to 1
        // stores level1=false, level2=true, level3=false.
        npLevel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int j) {

                //Nivel1
                if (j == 0) {
                    timeImage.setImageResource(R.drawable.ic_level_1_coach_time);
                    repsImage.setImageResource(R.drawable.ic_level_1_coach_reps);
                    prefs.edit().putBoolean("level1", true).apply();
                    prefs.edit().putBoolean("level2", false).apply();
                    prefs.edit().putBoolean("level3", false).apply();
                } else
                    //Nivel 2
                    if (j == 1) {
                        timeImage.setImageResource(R.drawable.ic_level_2_coach_time);
                        repsImage.setImageResource(R.drawable.ic_level_2_coach_reps);
                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", true).apply();
                        prefs.edit().putBoolean("level3", false).apply();
                    } else
                        //Nivel 3
                        if (j == 2) {
                            timeImage.setImageResource(R.drawable.ic_level_3_coach_time);
                            repsImage.setImageResource(R.drawable.ic_level_3_coach_reps);
                            prefs.edit().putBoolean("level1", false).apply();
                            prefs.edit().putBoolean("level2", false).apply();
                            prefs.edit().putBoolean("level3", true).apply();
                        }

            }
        });

        // The activity is started before the flags are written. The new activity is only created
        // after this handler returns, and by then apply() has already updated the in-memory flags.
        coachTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                Intent intent = new Intent(context, Act07WMix.class);
                context.startActivity(intent);


                // Flag act07 and clear the other act flags.
                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", true).apply();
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


        // The repetition choice only closes the dialog and starts Act07WMixReps; it leaves every
        // act flag as it was.
        coachRepsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                Intent intent = new Intent(context, Act07WMixReps.class);
                context.startActivity(intent);

            }
        });


        // The three length images behave like a radio group. The selected one shows
        // ic_level_3_coach_reps and the others show ic_level_1_coach_reps, and the 15min, 20min
        // and 25min keys follow the highlight.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);


        // Each length tap sets all three images and all three keys together, so the highlight and
        // the stored length stay in step while the dialog is open.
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


        // The stored length is read once. The defaults make a missing 15min key count as selected
        // and missing 20min and 25min keys count as unselected.
        boolean[] min15 = {prefs.getBoolean("15min", true)};
        boolean[] min20 = {prefs.getBoolean("20min", false)};
        boolean[] min25 = {prefs.getBoolean("25min", false)};


        // The first true key wins, checked in the order 15, 20, 25. If all three are stored as
        // false, no branch runs and the images keep whatever the layout defines.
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


        // With no length stored yet, select 20 minutes.
        if (!prefs.contains("20min")) {
            // On a first opening, 15min is missing and reads as true, so the branch above
            // highlights 15; this block runs afterwards and replaces that with 20. On the next
            // opening 15min reads false and 20min true, so the middle branch picks 20.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            // These writes store 20min as the first duration; a later opening keeps the stored one.
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }


        // show() runs only after every listener and the initial length highlight are in place.
        dialog.show();


    }
}
