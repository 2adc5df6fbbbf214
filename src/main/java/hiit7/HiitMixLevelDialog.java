/*
 * Shows a level-selection dialog at the bottom of the screen and routes the user to the timed
 * Act07HMix or the repetition Act07HMixReps workout. Everything runs in the constructor: window
 * setup, view lookup, level-1 defaults in the "Workout" preferences, and listeners for the close
 * icon, the picker and both workout cards. The picker listener keeps one of level1, level2 and
 * level3 true and updates both coach images, while the timed card also stores act07 as the only
 * true act flag. NumberPicker is referenced by its fully qualified name because its class is not
 * imported.
 */
package hiit7;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent07.Act07HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent07.Act07HMixReps;

public class HiitMixLevelDialog {
    public HiitMixLevelDialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, as features are fixed
        // once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent background drops the default dialog frame so only the inflated layout is
        // drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel);
        // Full width and wrap-content height with bottom gravity give a bottom panel, animated in
        // and out by the DialogAnimation style.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // The two images are final because the picker listener replaces their drawables with the
        // chosen level's versions.
        final ImageView imageCrono = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCont = dialog.findViewById(R.id.imageCoachReps);

        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        final ImageView close = dialog.findViewById(R.id.buttonCerrar);
        // The close icon only dismisses; back-key dismissal is also allowed by
        // setCancelable(true), and neither resets stored values.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Each write below uses a separate edit() and apply(), so values are visible in memory
        // right away and saved in the background.
        final SharedPreferences datos = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        String[] levels = context.getResources().getStringArray(R.array.levels);
        final com.shawnlin.numberpicker.NumberPicker numberPicker = dialog.findViewById(R.id.textPicker);
        // Picker positions 0 to 2 name the three R.array.levels entries; position 0 is set to
        // match the level1=true default written next.
        numberPicker.setMinValue(0);
        numberPicker.setValue(0);
        numberPicker.setMaxValue(2);
        numberPicker.setDisplayedValues(levels);
        // Resets to level 1 on every opening, because the listener runs only when the value
        // changes and an untouched picker would keep an older level stored.
        datos.edit().putBoolean("level1", true).apply();
        datos.edit().putBoolean("level2", false).apply();
        datos.edit().putBoolean("level3", false).apply();


        numberPicker.setOnValueChangedListener(new com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(com.shawnlin.numberpicker.NumberPicker picker, int oldVal, int newVal) {


                // Example: moving to position 2 runs the last branch, showing the level-3
                // drawables and storing level1=false, level2=false, level3=true.
                if (newVal == 0) {
                    imageCrono.setImageResource(R.drawable.ic_level_1_coach_time);
                    imageCont.setImageResource(R.drawable.ic_level_1_coach_reps);

                    datos.edit().putBoolean("level1", true).apply();
                    datos.edit().putBoolean("level2", false).apply();
                    datos.edit().putBoolean("level3", false).apply();

                } else if (newVal == 1) {
                    imageCrono.setImageResource(R.drawable.ic_level_2_coach_time);
                    imageCont.setImageResource(R.drawable.ic_level_2_coach_reps);

                    datos.edit().putBoolean("level1", false).apply();
                    datos.edit().putBoolean("level2", true).apply();
                    datos.edit().putBoolean("level3", false).apply();

                } else if (newVal == 2) {
                    imageCrono.setImageResource(R.drawable.ic_level_3_coach_time);
                    imageCont.setImageResource(R.drawable.ic_level_3_coach_reps);

                    datos.edit().putBoolean("level1", false).apply();
                    datos.edit().putBoolean("level2", false).apply();
                    datos.edit().putBoolean("level3", true).apply();

                }

            }
        });


        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, Act07HMix.class);
                // startActivity only queues the launch, so the act flags below are set in this
                // handler before the new screen runs on the main thread.
                context.startActivity(intent);

                // Every act key from act01 to act10 ends false except act07.
                datos.edit().putBoolean("act01", false).apply();
                datos.edit().putBoolean("act02", false).apply();
                datos.edit().putBoolean("act03", false).apply();
                datos.edit().putBoolean("act04", false).apply();
                datos.edit().putBoolean("act05", false).apply();
                datos.edit().putBoolean("act06", false).apply();
                datos.edit().putBoolean("act07", true).apply();
                datos.edit().putBoolean("act08", false).apply();
                datos.edit().putBoolean("act09", false).apply();
                datos.edit().putBoolean("act10", false).apply();

            }
        });

        // The repetition card launches Act07HMixReps without writing any act flag, so those keep
        // their earlier values.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, Act07HMixReps.class);
                context.startActivity(intent);

            }
        });

        // show() comes last so the dialog appears fully wired.
        dialog.show();

    }
}
