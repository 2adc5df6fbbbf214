/*
 * Builds and shows a bottom-anchored level picker for the Act10 entry from its constructor,
 * sharing the "Workout" preferences with the other level dialogs. The picker's switch keeps level1
 * to level3 with exactly one true and changes the two coach images to match. The timed row then
 * marks act10 as current and opens Act10HN. The reps row opens Act10HNReps without touching the
 * act flags. Nothing is kept on the instance; the listeners reach the dialog and preferences only
 * through the final locals they capture.
 */
package app.hiit10;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent10.Act10HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent10.Act10HNReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom-anchored level chooser for the HIIT workout without equipment. Building it shows it
 * immediately.
 */
public class Hiit10LevelDialog {



    /**
     * All the work happens in the constructor: calling new shows the dialog, and a second call
     * shows a second, independent dialog.
     */
    public Hiit10LevelDialog(final Context context) {

        // The context is used to start activities from both options, so it must allow that.
        final Dialog dialog = new Dialog(context);
        // This must precede setContentView, or the feature request fails.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelling by back or an outside tap only dismisses; no preference is rolled back.
        dialog.setCancelable(true);
        // With a transparent background, only the shape drawn by the layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_nivel);
        // This is applied after the content is set: full width, with height taken from the
        // content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The style goes into the window attributes before show() runs at the end of the
        // constructor.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);


        // Declared final so the anonymous listeners below can capture them.
        final ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);

        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        // The two rows are the tap targets for the timed and reps workouts.
        final LinearLayout coachTime =  dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps =  dialog.findViewById(R.id.coachReps);


        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only dismisses; the level flags already written stay in "Workout".
                dialog.dismiss();
            }
        });

        // This is the same "Workout" file that Hiit09LevelDialog and TelraVanLevelDialog use, so
        // all three overwrite the same level and act keys.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);


        // Labels for the three picker positions; their text comes from resources, not from the
        // level key names.
        String[] nivel = context.getResources().getStringArray(R.array.levels);

        final NumberPicker textPicker = dialog.findViewById(R.id.textPicker);

        textPicker.setMinValue(0);
        // Starts at position 0, which matches the level1 flag written below.
        textPicker.setValue(0);
        // Three values, 0 to 2, so the levels array must hold at least three strings for
        // setDisplayedValues.
        textPicker.setMaxValue(2);
        textPicker.setDisplayedValues(nivel);

        // The listener is not called for the starting value 0. These writes keep the stored level
        // in step with the picker and replace any level left by an earlier dialog.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        // Called once per change with the new position; for example, scrolling from 0 to 1 runs
        // case 1, which writes level2 true and level1 and level3 false.
        textPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // Every case leaves exactly one level flag true. The picker cannot produce a value
                // outside 0 to 2.
                switch (newVal){

                    case 0:

                        // Level 1 drawables for both rows; cases 1 and 2 use the level 2 and level
                        // 3 drawables.
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);

                        // Each apply() is a separate edit; the in-memory values change at once and
                        // reach disk later.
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


        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissing first means the dialog is gone when the launched screen is closed.
                dialog.dismiss();

                Intent intent;
                // The intent carries no extras; the chosen level stays in the "Workout" flags
                // rather than travelling in the intent.
                intent = new Intent(context, Act10HN.class);

                context.startActivity(intent);

                // These writes follow startActivity, but the activity starts only after this
                // handler returns, and apply() changes the in-memory values immediately. So act10
                // is seen as the only true flag of act01 to act10.
                prefs.edit().putBoolean("act01", false).apply();
                // Each flag is written on its own, so all of act01 to act10 are set even if
                // earlier runs left several of them true.
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
                prefs.edit().putBoolean("act08", false).apply();
                prefs.edit().putBoolean("act09", false).apply();
                prefs.edit().putBoolean("act10", true).apply();

            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();


                // Only the activity starts here. The stored level stays whatever the picker last
                // set.
                Intent intent = new Intent(context, Act10HNReps.class);

                // No act flag is written on this path, so whichever actNN an earlier timed choice
                // marked stays true.
                context.startActivity(intent);

            }
        });

        // Shown only after all listeners are attached.
        dialog.show();

    }

}
