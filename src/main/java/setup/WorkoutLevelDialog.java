/*
 * Builds and immediately shows a bottom dialog for choosing a workout level and a session length,
 * and stores each choice as boolean flags in the "Workout" preferences file. The constructor does
 * all the work. A number picker writes one of three level flags, and three images act as a
 * single-choice group for 15, 20 or 25 minutes. Two panels dismiss the dialog and start either the
 * timed or the repetition workout activity. The saved length is read back on each opening to
 * highlight the matching image, while the level flags are reset to the first level every time.
 * After any write, exactly one flag in each group is true.
 */
package setup;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.M2_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.M2_1ActReps;
import com.shawnlin.numberpicker.NumberPicker;

public class WorkoutLevelDialog{

    /**
     * Creating an instance is enough to display the dialog; the caller need not keep a reference,
     * since every listener captures the local dialog and preferences.
     */
    public WorkoutLevelDialog(Context context) {

        final Dialog dialog = new Dialog(context);
        // Must come before setContentView, which is when Android fixes the window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background removes the default dialog frame so only the layout's
        // own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);

        //Set bottom modal dialog
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Full width and content height, anchored to the bottom of the screen, using the
        // DialogAnimation style for window transitions.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);


        final ImageView leveltime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView levelreps = dialog.findViewById(R.id.imageCoachReps);

        final LinearLayout coachtime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachreps= dialog.findViewById(R.id.coachReps);


        // botón para cerrar dialog
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }

        });

        // Shared by every listener below; each put uses its own edit and apply, so a group of
        // three writes becomes three separate asynchronous saves.
        SharedPreferences SaveWorkout = context.getSharedPreferences("Workout", context.MODE_PRIVATE);

        String[] arrayItems = context.getResources().getStringArray(R.array.levels);
        NumberPicker npicker = dialog.findViewById(R.id.textPicker);


        // Values 0 to 2 map to the three level flags, and the string array supplies the labels
        // shown in place of the numbers.
        npicker.setMinValue(0);
        npicker.setValue(0);
        npicker.setMaxValue(2);

        npicker.setDisplayedValues(arrayItems);



        // The picker always opens at 0, so level1 is stored to match it, overwriting any level
        // saved on an earlier opening.
        SaveWorkout.edit().putBoolean("level1",true).apply();
        SaveWorkout.edit().putBoolean("level2",false).apply();
        SaveWorkout.edit().putBoolean("level3",false).apply();

        npicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int j) {

                // j is the new value; for example, scrolling from 0 to 1 switches both coach
                // images to the level 2 drawables and stores level2 as the only true level flag.
                if (j == 0) {
                    leveltime.setImageResource(R.drawable.ic_level_1_coach_time);
                    levelreps.setImageResource(R.drawable.ic_level_1_coach_reps);


                    SaveWorkout.edit().putBoolean("level1",true).apply();
                    SaveWorkout.edit().putBoolean("level2",false).apply();
                    SaveWorkout.edit().putBoolean("level3",false).apply();


                } else if (j == 1) {
                    leveltime.setImageResource(R.drawable.ic_level_2_coach_time);
                    levelreps.setImageResource(R.drawable.ic_level_2_coach_reps);


                    SaveWorkout.edit().putBoolean("level1",false).apply();
                    SaveWorkout.edit().putBoolean("level2",true).apply();
                    SaveWorkout.edit().putBoolean("level3",false).apply();


                }else if (j == 2) {
                    leveltime.setImageResource(R.drawable.ic_level_3_coach_time);
                    levelreps.setImageResource(R.drawable.ic_level_3_coach_reps);


                    SaveWorkout.edit().putBoolean("level1",false).apply();
                    SaveWorkout.edit().putBoolean("level2",false).apply();
                    SaveWorkout.edit().putBoolean("level3",true).apply();


                }

            }
        });


        coachtime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

                // Starts the timed workout and marks act01 as the current flag, clearing act02
                // through act07.
                Intent DayClassRut = new Intent(context, M2_1Act.class);
                context.startActivity(DayClassRut);
                SaveWorkout.edit().putBoolean("act01",true).apply();
                SaveWorkout.edit().putBoolean("act02",false).apply();
                SaveWorkout.edit().putBoolean("act03",false).apply();
                SaveWorkout.edit().putBoolean("act04",false).apply();
                SaveWorkout.edit().putBoolean("act05",false).apply();
                SaveWorkout.edit().putBoolean("act06",false).apply();
                SaveWorkout.edit().putBoolean("act07",false).apply();



            }
        });

        coachreps.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // The repetition workout starts without touching the act flags.
                Intent DayClassRut = new Intent(context, M2_1ActReps.class);
                context.startActivity(DayClassRut);

            }
        });

        // These three images form a single-choice group: the level 3 reps drawable marks the
        // selected length, and the level 1 reps drawable marks the others.
        final ImageView img_15min = dialog.findViewById(R.id.img15);
        final ImageView img_20min = dialog.findViewById(R.id.img20);
        final ImageView img_25min = dialog.findViewById(R.id.img25);

        //Setear clicklistener
        img_15min.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                img_15min.setImageResource(R.drawable.ic_level_3_coach_reps);
                img_20min.setImageResource(R.drawable.ic_level_1_coach_reps);
                img_25min.setImageResource(R.drawable.ic_level_1_coach_reps);


                // Stores 15min as the only true length flag; the 20 and 25 minute listeners below
                // mirror this for their own keys.
                SaveWorkout.edit().putBoolean("15min", true).apply();
                SaveWorkout.edit().putBoolean("20min", false).apply();
                SaveWorkout.edit().putBoolean("25min", false).apply();

            }
        });

        img_20min.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                img_15min.setImageResource(R.drawable.ic_level_1_coach_reps);
                img_20min.setImageResource(R.drawable.ic_level_3_coach_reps);
                img_25min.setImageResource(R.drawable.ic_level_1_coach_reps);


                SaveWorkout.edit().putBoolean("15min", false).apply();
                SaveWorkout.edit().putBoolean("20min", true).apply();
                SaveWorkout.edit().putBoolean("25min", false).apply();

            }
        });

        img_25min.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                img_15min.setImageResource(R.drawable.ic_level_1_coach_reps);
                img_20min.setImageResource(R.drawable.ic_level_1_coach_reps);
                img_25min.setImageResource(R.drawable.ic_level_3_coach_reps);


                SaveWorkout.edit().putBoolean("15min", false).apply();
                SaveWorkout.edit().putBoolean("20min", false).apply();
                SaveWorkout.edit().putBoolean("25min", true).apply();

            }
        });

        // Leer última selección guardada en sharedPreferences
        boolean[] bool_15min = {SaveWorkout.getBoolean("15min", true)};
        // Read once when the dialog is built; the one-element arrays are never changed afterwards.
        boolean[] bool_20min = {SaveWorkout.getBoolean("20min", false)};
        boolean[] bool_25min = {SaveWorkout.getBoolean("25min", false)};


        // Checks 15, 20 and 25 in that order; because 15min defaults to true, a first opening with
        // no saved keys highlights 15min here before the block below overrides it.
        if(bool_15min[0]==true){
            img_15min.setImageResource(R.drawable.ic_level_3_coach_reps);
            img_20min.setImageResource(R.drawable.ic_level_1_coach_reps);
            img_25min.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if(bool_20min[0]==true){
            img_15min.setImageResource(R.drawable.ic_level_1_coach_reps);
            img_20min.setImageResource(R.drawable.ic_level_3_coach_reps);
            img_25min.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if(bool_25min[0]==true){
            img_15min.setImageResource(R.drawable.ic_level_1_coach_reps);
            img_20min.setImageResource(R.drawable.ic_level_1_coach_reps);
            img_25min.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        // Deja 20min seleccionado al abrir el dialog por primera vez
        if (!SaveWorkout.contains("20min")) {
            // All three length keys are always written together, so a missing "20min" means no
            // length has ever been saved.
            img_15min.setImageResource(R.drawable.ic_level_1_coach_reps);
            // With no length stored yet, the dialog opens showing 20min. The next lines store 20min
            // as the saved choice too.
            img_20min.setImageResource(R.drawable.ic_level_3_coach_reps);
            img_25min.setImageResource(R.drawable.ic_level_1_coach_reps);


            SaveWorkout.edit().putBoolean("15min", false).apply();
            SaveWorkout.edit().putBoolean("20min", true).apply();
            SaveWorkout.edit().putBoolean("25min", false).apply();
        }



        // Shown only after all listeners and the restored highlight are in place.
        dialog.show();
    }

}
