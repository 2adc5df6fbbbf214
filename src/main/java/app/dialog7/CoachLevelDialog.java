/*
 * Builds and shows, entirely from its constructor, a bottom-anchored, untitled, cancelable dialog
 * where the user picks a level on a three-position picker, a session length among three image
 * buttons, and then one of two workout screens. Choices are stored as boolean flags in the private
 * "Workout" preferences file, and each handler writes one flag of its group true and the others
 * false. Before showing, the constructor resets the level to level1, restores the duration
 * highlight from stored flags and seeds 20 minutes on first use. Tapping the time card also writes
 * act flags before its screen opens, while the reps card only opens its screen.
 */
package app.dialog7;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent09.Act09WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent09.Act09WNReps;
import com.shawnlin.numberpicker.NumberPicker;

public class CoachLevelDialog {
    /**
     * Creating the object is what shows the dialog, and no reference is kept. The context both
     * hosts the dialog window and starts activities without FLAG_ACTIVITY_NEW_TASK, so it needs to
     * be an Activity context.
     */
    public CoachLevelDialog(Context context) {


        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Sizing is applied after setContentView so the window spans the screen width while its
        // height follows the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);


        ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        ImageView exit = dialog.findViewById(R.id.buttonCerrar);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        // Every listener below captures this one preferences object, so all level, duration and
        // act flags land in the same file.
        SharedPreferences prefs12 = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);


        // NumberPicker
        String[] pickerVals = context.getResources().getStringArray(R.array.levels);

       // The range 0..2 gives three positions, shown as the entries of the levels array instead of
       // the numbers.
       NumberPicker picker = dialog.findViewById(R.id.textPicker);
        picker.setMinValue(0);//from array first value
        picker.setValue(0);
        picker.setMaxValue(2);//to array last value

        //Specify the NumberPicker data source as array elements
        picker.setDisplayedValues(pickerVals);
        // Each opening resets the stored level to level1 to match the picker's starting value of
        // 0. Each put uses its own editor and apply, so these are three separate asynchronous
        // commits.
        prefs12.edit().putBoolean("level1", true).apply();
        prefs12.edit().putBoolean("level2", false).apply();
        prefs12.edit().putBoolean("level3", false).apply();


        //Set a value change listener for NumberPicker
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                    // The new position selects both card images and the flag set. For example,
                    // scrolling from the first entry to the second gives newVal 1, which shows the
                    // level 2 images and stores level2 true with level1 and level3 false.
                    if  (newVal == 0){
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                        prefs12.edit().putBoolean("level1", true).apply();
                        prefs12.edit().putBoolean("level2", false).apply();
                        prefs12.edit().putBoolean("level3", false).apply();

                    }else if (newVal == 1){
                        imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                        prefs12.edit().putBoolean("level1", false).apply();
                        prefs12.edit().putBoolean("level2", true).apply();
                        prefs12.edit().putBoolean("level3", false).apply();

                    }else if (newVal == 2){
                        imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                        prefs12.edit().putBoolean("level1", false).apply();
                        prefs12.edit().putBoolean("level2", false).apply();
                        prefs12.edit().putBoolean("level3", true).apply();

                    }

            }
        });




        // The dialog is dismissed before the launch so it does not stay over the new screen. The
        // act flags are written after the start call.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                Intent intentWorkTime = new Intent(context, Act09WN.class);
                context.startActivity(intentWorkTime);


                // Of the eighteen act flags, only act09 is set true.
                prefs12.edit().putBoolean("act01", false).apply();
                prefs12.edit().putBoolean("act02", false).apply();
                prefs12.edit().putBoolean("act03", false).apply();
                prefs12.edit().putBoolean("act04", false).apply();
                prefs12.edit().putBoolean("act05", false).apply();
                prefs12.edit().putBoolean("act06", false).apply();
                prefs12.edit().putBoolean("act07", false).apply();
                prefs12.edit().putBoolean("act08", false).apply();
                prefs12.edit().putBoolean("act09", true).apply();
                prefs12.edit().putBoolean("act10", false).apply();

                prefs12.edit().putBoolean("act11", false).apply();
                prefs12.edit().putBoolean("act12", false).apply();
                prefs12.edit().putBoolean("act13", false).apply();
                prefs12.edit().putBoolean("act14", false).apply();
                prefs12.edit().putBoolean("act15", false).apply();
                prefs12.edit().putBoolean("act16", false).apply();
                prefs12.edit().putBoolean("act17", false).apply();
                prefs12.edit().putBoolean("act18", false).apply();


            }
        });

        // Unlike the time card, this path writes no act flags and only dismisses and launches.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                Intent intentWorkReps = new Intent(context, Act09WNReps.class);
                context.startActivity(intentWorkReps);

            }
        });



        // Each duration button shows its selection through its image: the chosen one gets the
        // level 3 reps drawable and the other two get the level 1 drawable.
        ImageView img15 = dialog.findViewById(R.id.img15);
        ImageView img20 = dialog.findViewById(R.id.img20);
        ImageView img25 = dialog.findViewById(R.id.img25);



        // Each of the three handlers updates all three images and all three flags, so exactly one
        // duration ends up highlighted and stored true.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                prefs12.edit().putBoolean("15min", true).apply();
                prefs12.edit().putBoolean("20min", false).apply();
                prefs12.edit().putBoolean("25min", false).apply();

            }
        });
        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                prefs12.edit().putBoolean("15min", false).apply();
                prefs12.edit().putBoolean("20min", true).apply();
                prefs12.edit().putBoolean("25min", false).apply();

            }
        });


        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);

                prefs12.edit().putBoolean("15min", false).apply();
                prefs12.edit().putBoolean("20min", false).apply();
                prefs12.edit().putBoolean("25min", true).apply();

            }
        });



        boolean[] aBoolean15 = new boolean[1];
        // With nothing stored yet, 15min reads as true and the other two as false, so the checks
        // below mark 15 minutes until the default further down stores 20 minutes.
        aBoolean15[0] = prefs12.getBoolean("15min",true);

        boolean[] aBoolean20 = new boolean[1];
        aBoolean20[0] = prefs12.getBoolean("20min",false);

        boolean[] aBoolean25 = new boolean[1];
        aBoolean25[0] = prefs12.getBoolean("25min",false);


        // The first true flag wins, checked in the order 15, 20, 25. If none is true, no image is
        // changed and the layout's own images remain.
        if (aBoolean15[0] == true) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (aBoolean20[0] == true) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        } else if (aBoolean25[0] == true) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);

        }



        // contains tests only whether the key exists, not its value, so this runs only until any
        // duration has been stored. It then overrides the 15 minute highlight applied above with
        // 20 minutes and saves that choice.
        if (!prefs12.contains("15min")) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            prefs12.edit().putBoolean("15min", false).apply();
            prefs12.edit().putBoolean("20min", true).apply();
            prefs12.edit().putBoolean("25min", false).apply();
        }




        // The dialog is shown last, after every view and listener has been set up.
        dialog.show();

    }
}
