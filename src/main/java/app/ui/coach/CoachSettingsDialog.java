/*
 * Builds and immediately shows a dialog anchored to the bottom of the screen, where the user picks
 * a training level and a session length and then starts one of two workout screens. All work
 * happens in the constructor. The picker and click listeners close over the dialog, its views and
 * the "Workout" preferences. Each choice is stored as a group of boolean keys, and every handler
 * sets one key of its group true and the others false.
 */
package app.ui.coach;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent14.Act14WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent14.Act14WMixReps;
import com.shawnlin.numberpicker.NumberPicker;

public class CoachSettingsDialog {

    public CoachSettingsDialog(Context context) {

        // The title bar has to be dropped before setContentView, because window features can only
        // be requested before content is added. The transparent background lets the layout's own
        // shape show at the edges.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);

        // Width and gravity are set after the content is in place, so the window spans the screen
        // and sits at the bottom, with the DialogAnimation style used for its enter and exit
        // animations.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final ImageView coachTimeImage = dialog.findViewById(R.id.imageCoachTime);
        final ImageView coachImageReps = dialog.findViewById(R.id.imageCoachReps);
        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        final ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        // The close button only dismisses the dialog and undoes nothing, since every choice is
        // already written at the moment it is made.
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // All choices go to the private "Workout" preferences file. The levels array supplies the
        // labels the picker shows in place of the numbers 0 to 2.
        final SharedPreferences sharedPref = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final String[] array = context.getResources().getStringArray(R.array.levels);
        // The range 0 to 2 gives three positions, one per level, and the picker always opens on 0.
        final NumberPicker numberPicker = dialog.findViewById(R.id.textPicker);
        numberPicker.setMinValue(0);
        numberPicker.setValue(0);
        numberPicker.setMaxValue(2);
        numberPicker.setDisplayedValues(array);

        // Because the picker always starts at 0, the stored level is reset to level1 each time the
        // dialog opens. This keeps the saved flags in line with what is shown, even if a higher
        // level was chosen last time.
        sharedPref.edit().putBoolean("level1",true).apply();
        sharedPref.edit().putBoolean("level2",false).apply();
        sharedPref.edit().putBoolean("level3",false).apply();

        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Each case swaps both card images to that level's artwork and rewrites all three
                // level flags. For example, scrolling to 1 leaves level2 true and level1 and
                // level3 false.
                switch (newVal) {
                    case 0:
                        coachTimeImage.setImageResource(R.drawable.ic_level_1_coach_time);
                        coachImageReps.setImageResource(R.drawable.ic_level_1_coach_reps);

                        sharedPref.edit().putBoolean("level1",true).apply();
                        sharedPref.edit().putBoolean("level2",false).apply();
                        sharedPref.edit().putBoolean("level3",false).apply();
                        break;
                    case 1:
                        coachTimeImage.setImageResource(R.drawable.ic_level_2_coach_time);
                        coachImageReps.setImageResource(R.drawable.ic_level_2_coach_reps);

                        sharedPref.edit().putBoolean("level1",false).apply();
                        sharedPref.edit().putBoolean("level2",true).apply();
                        sharedPref.edit().putBoolean("level3",false).apply();
                        break;
                    case 2:
                        coachTimeImage.setImageResource(R.drawable.ic_level_3_coach_time);
                        coachImageReps.setImageResource(R.drawable.ic_level_3_coach_reps);

                        sharedPref.edit().putBoolean("level1",false).apply();
                        sharedPref.edit().putBoolean("level2",false).apply();
                        sharedPref.edit().putBoolean("level3",true).apply();
                        break;
                }
            }
        });

        // Tapping the timed card closes the dialog, launches the timed mixed workout, and then
        // makes act14 the only true flag among the eighteen keys act01 to act18.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, Act14WMix.class);
                context.startActivity(intent);

                sharedPref.edit().putBoolean("act01", false).apply();
                sharedPref.edit().putBoolean("act02", false).apply();
                sharedPref.edit().putBoolean("act03", false).apply();
                sharedPref.edit().putBoolean("act04", false).apply();
                sharedPref.edit().putBoolean("act05", false).apply();
                sharedPref.edit().putBoolean("act06", false).apply();
                sharedPref.edit().putBoolean("act07", false).apply();
                sharedPref.edit().putBoolean("act08", false).apply();
                sharedPref.edit().putBoolean("act09", false).apply();
                sharedPref.edit().putBoolean("act10", false).apply();
                sharedPref.edit().putBoolean("act11", false).apply();
                sharedPref.edit().putBoolean("act12", false).apply();
                sharedPref.edit().putBoolean("act13", false).apply();
                sharedPref.edit().putBoolean("act14", true).apply();
                sharedPref.edit().putBoolean("act15", false).apply();
                sharedPref.edit().putBoolean("act16", false).apply();
                sharedPref.edit().putBoolean("act17", false).apply();
                sharedPref.edit().putBoolean("act18", false).apply();

            }
        });

        // The repetition card only closes the dialog and launches its screen. Unlike the timed
        // card, it writes no act flags.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, Act14WMixReps.class);
                context.startActivity(intent);
            }
        });



        // The three duration images work like radio buttons: the level 3 reps drawable marks the
        // selected one and the level 1 drawable marks the other two.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        // Each duration handler updates all three images and all three keys together, so after any
        // tap exactly one of 15min, 20min and 25min is true.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                sharedPref.edit().putBoolean("15min", true).apply();
                sharedPref.edit().putBoolean("20min", false).apply();
                sharedPref.edit().putBoolean("25min", false).apply();
            }
        });

        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                sharedPref.edit().putBoolean("15min", false).apply();
                sharedPref.edit().putBoolean("20min", true).apply();
                sharedPref.edit().putBoolean("25min", false).apply();
            }
        });

        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);

                sharedPref.edit().putBoolean("15min", false).apply();
                sharedPref.edit().putBoolean("20min", false).apply();
                sharedPref.edit().putBoolean("25min", true).apply();
            }
        });


        // With these defaults, 15 minutes wins when nothing is stored. The chain below highlights
        // the first true key in the order 15, 20, 25, and leaves the layout's images untouched if
        // none is true.
        boolean min15 = sharedPref.getBoolean("15min", true);
        boolean min20 = sharedPref.getBoolean("20min", false);
        boolean min25 = sharedPref.getBoolean("25min", false);

        boolean[] min15Array = {min15};
        boolean[] min20Array = {min20};
        boolean[] min25Array = {min25};


        if (min15Array[0]) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (min20Array[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (min25Array[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }



        // On a first run with no keys stored, the chain above highlights 15 because of its
        // default. This block then switches the highlight to 20 and saves 20min as true, which
        // makes 20 minutes the effective default. Once any duration has been saved the key exists,
        // so this block is skipped.
        if (!sharedPref.contains("20min")) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            sharedPref.edit().putBoolean("15min", false).apply();
            sharedPref.edit().putBoolean("20min", true).apply();
            sharedPref.edit().putBoolean("25min", false).apply();
        }





        // Showing the dialog comes last, after every listener and initial image is in place, so a
        // caller only has to construct the object.
        dialog.show();

    }
}
