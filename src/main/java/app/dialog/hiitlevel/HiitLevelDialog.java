/*
 * Builds, wires and shows a bottom-anchored HIIT level picker dialog, all from the constructor,
 * and stores the choice in the "Workout" shared preferences. The picker's positions 0, 1 and 2 map
 * to the boolean flags level1, level2 and level3. Each time the picker moves, exactly one of those
 * flags becomes true and both coach tiles switch to that level's icons. Tapping a tile closes the
 * dialog and opens the timed or the reps workout screen. Only the timed path also rewrites the
 * act01 to act10 flags.
 */
package app.dialog.hiitlevel;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent02.Act02HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent02.Act02HNReps;
import com.shawnlin.numberpicker.NumberPicker;

public class HiitLevelDialog {

    public HiitLevelDialog(Context context) {
        Dialog activity03 = new Dialog(context);
        activity03.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity03.setCancelable(true);
        // A transparent window background means no default dialog frame is drawn behind the
        // layout.
        activity03.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity03.setContentView(R.layout.dialog_nivel);
        // Width fills the screen while height follows the content, which suits a sheet pinned to
        // the bottom by the gravity set below.
        activity03.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        activity03.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        activity03.getWindow().setGravity(Gravity.BOTTOM);

        ImageView coachTimeImage = activity03.findViewById(R.id.imageCoachTime);
        ImageView coachRepsImage = activity03.findViewById(R.id.imageCoachReps);
        LinearLayout coachTime = activity03.findViewById(R.id.coachTime);
        LinearLayout coachReps = activity03.findViewById(R.id.coachReps);

        ImageView salir;
        salir = activity03.findViewById(R.id.buttonCerrar);

        salir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                activity03.dismiss();

            }
        });




        // This file only writes keys to this preferences file and never reads them.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // The array supplies the picker labels and needs at least three entries, one for each
        // value from 0 to 2.
        final String[] displaynumbers = context.getResources().getStringArray(R.array.levels);

        NumberPicker textPicker;
        textPicker = activity03.findViewById(R.id.textPicker);

        // Values run from 0 to 2, and the picker starts on 0, which matches the level1 default
        // written below.
        textPicker.setMinValue(0);
        textPicker.setValue(0);
        textPicker.setMaxValue(2);

        textPicker.setDisplayedValues(displaynumbers);


        // Level 1 is selected by default
        prefs.edit().putBoolean("level1", true).apply();
        // These writes run every time the dialog is built, so any level saved earlier is reset to
        // level 1 before the user picks.
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();




        // All three flags are rewritten on each change, so stale flags never remain. For example,
        // scrolling to 2 sets level3 to true and level1 and level2 to false. The range set above
        // allows no other values.
        textPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                if (newVal == 0) {

                    coachTimeImage.setImageResource(R.drawable.ic_level_1_coach_time);
                    coachRepsImage.setImageResource(R.drawable.ic_level_1_coach_reps);

                    prefs.edit().putBoolean("level1", true).apply();
                    prefs.edit().putBoolean("level2", false).apply();
                    prefs.edit().putBoolean("level3", false).apply();

                } else if (newVal == 1) {

                    coachTimeImage.setImageResource(R.drawable.ic_level_2_coach_time);
                    coachRepsImage.setImageResource(R.drawable.ic_level_2_coach_reps);

                    prefs.edit().putBoolean("level1", false).apply();
                    prefs.edit().putBoolean("level2", true).apply();
                    prefs.edit().putBoolean("level3", false).apply();


                } else if (newVal == 2) {

                    coachTimeImage.setImageResource(R.drawable.ic_level_3_coach_time);
                    coachRepsImage.setImageResource(R.drawable.ic_level_3_coach_reps);

                    prefs.edit().putBoolean("level1", false).apply();
                    prefs.edit().putBoolean("level2", false).apply();
                    prefs.edit().putBoolean("level3", true).apply();

                }

            }

        });

        // The dialog is dismissed first. After the workout screen is requested, act02 becomes the
        // only true flag among act01 to act10. Because apply() updates the in-memory values at
        // once, later reads from these preferences see the new flags.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                activity03.dismiss();

                Intent intent = new Intent(context, Act02HN.class);
                context.startActivity(intent);

                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", true).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
                prefs.edit().putBoolean("act08", false).apply();
                prefs.edit().putBoolean("act09", false).apply();
                prefs.edit().putBoolean("act10", false).apply();


            }

        });

        // This path leaves the act flags unchanged, so they keep whatever values were stored
        // earlier.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                activity03.dismiss();

                Intent intent = new Intent(context, Act02HNReps.class);
                context.startActivity(intent);

            }

        });


        // The dialog is shown only after all of its listeners are attached.
        activity03.show();

    }

}
