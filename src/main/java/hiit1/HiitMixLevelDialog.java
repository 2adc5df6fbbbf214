/*
 * Shows a bottom dialog where the user picks one of three levels on a number picker, then starts
 * mixed HIIT workout 01 in time or reps mode. Opening the dialog resets the stored level to level1
 * in the "Workout" preferences to match the picker's starting value. Each later picker change
 * rewrites all three level flags so exactly one is true, and swaps the two coach icons to that
 * level. The time option launches Act01HMix and marks act01 as the only true act flag; the reps
 * option launches Act01HMixReps and leaves act flags alone.
 */
package hiit1;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.Act01HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent01.Act01HMixReps;
import com.shawnlin.numberpicker.NumberPicker;

public class HiitMixLevelDialog {

    public HiitMixLevelDialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Unlike the level-less dialogs this uses dialog_nivel, which must also hold
        // imageCoachTime, imageCoachReps and textPicker.
        dialog.setContentView(R.layout.dialog_nivel);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        dialog.getWindow().setGravity(Gravity.BOTTOM);


        // Declared final so the picker listener can swap their drawables; their initial images
        // come from the layout, not from code.
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);


        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final SharedPreferences sharedPreferencesWorkout
                = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Labels shown by the picker; entries 0 to 2 are displayed for the values 0 to 2 set
        // below.
        final String[] nivel = context.getResources().getStringArray(R.array.levels);

        NumberPicker eleccion = dialog.findViewById(R.id.textPicker);
        // The range 0 to 2 matches the three cases in the change listener, so its switch needs no
        // default.
        eleccion.setMinValue(0);
        eleccion.setValue(0);
        eleccion.setMaxValue(2);
        eleccion.setDisplayedValues(nivel);

        // Written every time the dialog opens, so a workout started without scrolling stores
        // level1 even when a previous session picked level 3.
        sharedPreferencesWorkout.edit().putBoolean("level1",true).apply();
        sharedPreferencesWorkout.edit().putBoolean("level2",false).apply();
        sharedPreferencesWorkout.edit().putBoolean("level3",false).apply();

        eleccion.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // Example: scrolling to the third entry gives newVal 2, which sets the level 3
                // icons and stores level1 false, level2 false, level3 true.
                switch (newVal){
                    case 0:
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                        sharedPreferencesWorkout.edit().putBoolean("level1",true).apply();
                        sharedPreferencesWorkout.edit().putBoolean("level2",false).apply();
                        sharedPreferencesWorkout.edit().putBoolean("level3",false).apply();
                        break;
                    case 1:
                        imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                        sharedPreferencesWorkout.edit().putBoolean("level1",false).apply();
                        sharedPreferencesWorkout.edit().putBoolean("level2",true).apply();
                        sharedPreferencesWorkout.edit().putBoolean("level3",false).apply();
                        break;
                    case 2:
                        imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                        sharedPreferencesWorkout.edit().putBoolean("level1",false).apply();
                        sharedPreferencesWorkout.edit().putBoolean("level2",false).apply();
                        sharedPreferencesWorkout.edit().putBoolean("level3",true).apply();
                        break;
                }

            }

        });

        coachTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissed before the activity is started; the context is still used for
                // startActivity afterwards.
                dialog.dismiss();

                Intent intent = new Intent(context, Act01HMix.class);
                context.startActivity(intent);

                // Sets act01 true and act02 to act10 false, so readers that pick the first true
                // flag choose workout 01. apply() updates memory immediately, before the launched
                // activity reads it.
                sharedPreferencesWorkout.edit().putBoolean("act01",true).apply();

                sharedPreferencesWorkout.edit().putBoolean("act02",false).apply();

                sharedPreferencesWorkout.edit().putBoolean("act03",false).apply();

                sharedPreferencesWorkout.edit().putBoolean("act04",false).apply();

                sharedPreferencesWorkout.edit().putBoolean("act05",false).apply();

                sharedPreferencesWorkout.edit().putBoolean("act06",false).apply();

                sharedPreferencesWorkout.edit().putBoolean("act07",false).apply();

                sharedPreferencesWorkout.edit().putBoolean("act08",false).apply();

                sharedPreferencesWorkout.edit().putBoolean("act09",false).apply();

                sharedPreferencesWorkout.edit().putBoolean("act10",false).apply();

            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reps mode relies on the level flags the picker already wrote and does not touch
                // the act flags.
                dialog.dismiss();

                Intent intent = new Intent(context, Act01HMixReps.class);
                context.startActivity(intent);

            }
        });

        // Shown after every listener is attached; the constructor keeps no reference to the
        // dialog.
        dialog.show();

    }

}
