/*
 * Builds and shows a title-less dialog anchored to the bottom of the screen, where the user picks
 * a difficulty level and a session length and then opens one of two mix workout screens. Every
 * choice is kept as a boolean flag in the "Workout" SharedPreferences: level1 to level3 come from
 * a three-value picker, 15min, 20min and 25min from three tappable images, and act01 to act18 are
 * set when the timed screen is opened. Each group is written so that exactly one of its keys is
 * true. All the wiring happens in the constructor, which ends by showing the dialog, so creating
 * an instance is the only call needed.
 */
package app.mix2;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent05.Act05WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent05.Act05WMixReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Holds no fields; the listeners registered in the constructor capture the dialog, views and
 * prefs, and they keep working after the constructor returns.
 */
public class MixLevelDialog {

    /**
     * The context is used both to host the dialog and to start activities, so it has to be able to
     * show a window, such as an activity.
     */
    public MixLevelDialog(Context context) {

        // Declared final so the anonymous listeners below can capture it and dismiss it.
        final Dialog dialog  = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_nivel_pormusculo);

        // Set after setContentView: the width fills the screen and the height wraps the content,
        // and BOTTOM gravity keeps the sheet on the bottom edge.
        dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);
        final LinearLayout coachTime= dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps= dialog.findViewById(R.id.coachReps);
        ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        // The app-private "Workout" file stores every choice made in this dialog.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final String[] strLevels = context.getResources().getStringArray(R.array.levels);

        NumberPicker numberPicker = dialog.findViewById(R.id.textPicker);
        // Setting min, then value 0, then max 2 gives the three positions 0, 1 and 2. The
        // displayed strings replace those numbers, so the levels array is expected to hold an
        // entry for each of the three.
        numberPicker.setMinValue(0);
        numberPicker.setValue(0);
        numberPicker.setMaxValue(2);
        numberPicker.setDisplayedValues(strLevels);
        // Each time the dialog opens, the stored level is reset to level 1 to match the picker's
        // starting value 0, so a level chosen earlier does not carry over.
        prefs.edit().putBoolean("level1",true).apply();
        prefs.edit().putBoolean("level2",false).apply();
        prefs.edit().putBoolean("level3",false).apply();
        
        // Fires only when the value changes, not for the initial setValue(0), which is why the
        // level-1 flags are written above. Each case swaps both coach images to that level's art
        // and rewrites all three level keys so only one is true. For example, scrolling to value 1
        // stores level1 false, level2 true and level3 false.
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                switch (newVal) {
                    case 0:
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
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

        // Opening the timed screen makes act05 the only true flag among act01 to act18.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                Intent intent = new Intent(context, Act05WMix.class);
                context.startActivity(intent);



                // startActivity only queues the launch, so these flags, written later in the same
                // click, are already in the in-memory preferences by the time the new screen
                // starts running.
                prefs.edit().putBoolean("act01",false).apply();
                prefs.edit().putBoolean("act02",false).apply();
                prefs.edit().putBoolean("act03",false).apply();
                prefs.edit().putBoolean("act04",false).apply();
                prefs.edit().putBoolean("act05",true).apply();
                prefs.edit().putBoolean("act06",false).apply();
                prefs.edit().putBoolean("act07",false).apply();
                prefs.edit().putBoolean("act08",false).apply();
                prefs.edit().putBoolean("act09",false).apply();
                prefs.edit().putBoolean("act10",false).apply();
                prefs.edit().putBoolean("act11",false).apply();
                prefs.edit().putBoolean("act12",false).apply();
                prefs.edit().putBoolean("act13",false).apply();
                prefs.edit().putBoolean("act14",false).apply();
                prefs.edit().putBoolean("act15",false).apply();
                prefs.edit().putBoolean("act16",false).apply();
                prefs.edit().putBoolean("act17",false).apply();
                prefs.edit().putBoolean("act18",false).apply();
            }
        });

        // This path opens the reps screen without touching the act flags, so they keep whatever
        // values they held before.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

                Intent intent = new Intent(context, Act05WMixReps.class);
                context.startActivity(intent);

            }
        });
        
        // The three images work as a single-choice control. The selected image shows
        // ic_level_3_coach_reps and the other two show ic_level_1_coach_reps.
        final ImageView img15, img20, img25;

        img15  = dialog.findViewById(R.id.img15);
        img20 = dialog.findViewById(R.id.img20);
        img25 = dialog.findViewById(R.id.img25);


        // Each tap redraws all three images and rewrites all three length keys, so only the tapped
        // length stays true.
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

        // Reads the stored length once to set the initial highlight. Because 15min defaults to
        // true and the others default to false, the 15-minute branch below runs when nothing has
        // been stored yet.
        boolean[] b15 = { prefs.getBoolean("15min", true) };
        boolean[] b20 = { prefs.getBoolean("20min", false)};
        boolean[] b25 = { prefs.getBoolean("25min", false)};
        
        // The first true key wins, in the order 15, 20, 25. For example, stored values of false,
        // false, true pick the last branch. If all three are false, no branch runs and the images
        // keep their layout drawables.
        if(b15[0]){
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            
        }else if(b20[0]){
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            
        }else if(b25[0]){
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
            
        }

        // With no length stored yet, the 20-minute option is selected and stored
        if (!prefs.contains("20min")) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            // On a first opening this overrides the 15-minute highlight set just above. The keys
            // become false, true, false, so later openings find 20min and skip this block.
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }

        // Shown only after every listener and image has been set up, so the first frame already
        // displays the restored length.
        dialog.show();
    }

}
