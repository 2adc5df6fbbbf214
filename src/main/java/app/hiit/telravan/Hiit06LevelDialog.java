/*
 * Builds a bottom-anchored level dialog for the Act06HN screens. The three-step picker writes
 * level1 to level3 into the Workout preferences. The time tile opens Act06HN and marks act06 as
 * the active flag, while the reps tile opens Act06HNReps. Everything happens in the constructor:
 * the listeners capture the dialog, the two images and the preferences object, so no field is
 * needed. Each construction resets the stored level to level 1.
 */
package app.hiit.telravan;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent06.Act06HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent06.Act06HNReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom-anchored level picker with time and reps tiles. The instance keeps no state: building and
 * showing the dialog is the whole effect of construction.
 */
public class Hiit06LevelDialog
{
    /**
     * Every call creates a new dialog and writes fresh level flags.
     */
    public Hiit06LevelDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // This must come before setContentView, because requesting a window feature after the
        // content is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background leaves only the layout's own drawing visible, without
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout must contain every id looked up below. A missing one yields a null view, and
        // setting a listener on it throws.
        dialog.setContentView(R.layout.dialog_nivel);
        // Set after setContentView so the window spans the full width at the height of its
        // content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Assigned before show(), so the style's animations are in place when the window first
        // appears.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Bottom gravity with full width places the sheet along the lower screen edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // These images keep the layout's own drawables until the first level change, because only
        // the picker listener swaps them.
        ImageView coach1= dialog.findViewById(R.id.imageCoachTime);
        ImageView coach2= dialog.findViewById(R.id.imageCoachReps);
        LinearLayout coachTime= dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps= dialog.findViewById(R.id.coachReps);
        ImageView buttonCerrar= dialog.findViewById(R.id.buttonCerrar);

        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closing leaves the level flags already written in place.
                dialog.dismiss();

            }
        });


        // Shared by the picker listener and the time tile. Every write uses apply, which updates
        // memory at once and saves to disk in the background.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // These labels stand in for picker values 0 to 2, so the array needs at least three
        // entries.
        final String[] nums = context.getResources().getStringArray(R.array.levels);

        // The range 0 to 2 matches the three level flags, and setMaxValue comes before
        // setDisplayedValues so the range fits the labels it receives.
        final NumberPicker np = dialog.findViewById(R.id.textPicker);
        np.setMinValue(0);
        np.setValue(0);
        np.setMaxValue(2);
        np.setDisplayedValues(nums);
        // The picker always opens at 0, and the listener fires only on a change. Resetting to
        // level1 here keeps an earlier saved level from staying in effect while the first level is
        // shown.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();
        // Example: scrolling from 0 to 2 calls this with i=0 and i1=2, which sets the level 3
        // images and leaves only level3 true.
        np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {

                // i1 is the new value. Each case leaves exactly one of level1 to level3 true.
                switch (i1){

                    case 0: {

                        coach1.setImageResource(R.drawable.ic_level_1_coach_time);
                        coach2.setImageResource(R.drawable.ic_level_1_coach_reps);
                        prefs.edit().putBoolean("level1", true).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", false).apply();


                        break;}

                    case 1: {
                        coach1.setImageResource(R.drawable.ic_level_2_coach_time);
                        coach2.setImageResource(R.drawable.ic_level_2_coach_reps);
                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", true).apply();
                        prefs.edit().putBoolean("level3", false).apply();


                        break;}

                    case 2: {
                        coach1.setImageResource(R.drawable.ic_level_3_coach_time);
                        coach2.setImageResource(R.drawable.ic_level_3_coach_reps);
                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", true).apply();


                        break;}
                }
            }
        });




        // The time tile closes the dialog, opens Act06HN and records which of the ten activities
        // was chosen.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // startActivity only queues the launch, and apply() updates the in-memory
                // preferences at once. So the flags below are in place before the new screen
                // starts.
                Intent intent = new Intent(context, Act06HN.class);
                context.startActivity(intent);

                // Afterwards only act06 is true among act01 to act10. The reps tile writes none of
                // these flags.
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

            }
        });

        // The act flags keep whatever values earlier choices left in them.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, Act06HNReps.class);
                context.startActivity(intent);
            }
        });


        // Shown last, after every listener is attached, so no tap can reach an unwired view.
        dialog.show();
    }


}
