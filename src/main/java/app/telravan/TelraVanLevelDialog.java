/*
 * Shows a bottom sheet dialog for choosing a difficulty level and a session length, then launches
 * either the timed or the reps version of a workout. Choices go into the "Workout"
 * SharedPreferences as one-true-per-group boolean flags: level1 to level3 from a three-position
 * picker, 15min, 20min and 25min from three images, and act01 to act18 when the timed screen is
 * launched. Each time it opens, the dialog resets the level to 1 and restores the length highlight
 * from storage, picking 20 minutes on a first run. Everything is wired inside the constructor,
 * which shows the dialog at the end, so constructing the class is the whole protocol.
 */
package app.telravan;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WNReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Keeps no state of its own; the dialog, views and prefs live on as captures of the listeners set
 * up in the constructor.
 */
public class TelraVanLevelDialog {

    /**
     * The context hosts the dialog and starts the next activity, so it needs to be one that can
     * show a window, such as an activity.
     */
    public TelraVanLevelDialog(Context context) {

        // Final so that the click listeners below can capture it and dismiss it.
        final Dialog dialog  = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // Clearing the window background leaves only the layout's own drawing visible, with no
        // default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_nivel_pormusculo);

        // Applied after the content is set: full screen width, wrapped height, and BOTTOM gravity
        // keep the dialog attached to the lower edge.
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


        // Every flag written by this dialog goes into this app-private "Workout" file.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final String[] strLevels = context.getResources().getStringArray(R.array.levels);

        NumberPicker numberPicker = dialog.findViewById(R.id.textPicker);
        // The calls in order give positions 0 to 2, and the levels array supplies the labels for
        // them, so it should contain a label for each of the three positions.
        numberPicker.setMinValue(0);
        numberPicker.setValue(0);
        numberPicker.setMaxValue(2);
        numberPicker.setDisplayedValues(strLevels);
        // The picker always starts at 0, so the stored level is forced back to level 1 on every
        // opening to agree with what the picker shows.
        prefs.edit().putBoolean("level1",true).apply();
        prefs.edit().putBoolean("level2",false).apply();
        prefs.edit().putBoolean("level3",false).apply();
        
        // Called on changes only, so the starting value never triggers it. Each case loads that
        // level's two coach images and leaves exactly one level key true. For example, moving to
        // value 2 writes level1 false, level2 false and level3 true.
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

        // Launching the timed workout records act10 as the single true flag out of act01 to act18.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                Intent intent = new Intent(context, Act10WN.class);
                context.startActivity(intent);



                // The launch requested above does not run until this click handler returns, so
                // these writes reach the in-memory preferences before the new screen begins.
                prefs.edit().putBoolean("act01",false).apply();
                prefs.edit().putBoolean("act02",false).apply();
                prefs.edit().putBoolean("act03",false).apply();
                prefs.edit().putBoolean("act04",false).apply();
                prefs.edit().putBoolean("act05",false).apply();
                prefs.edit().putBoolean("act06",false).apply();
                prefs.edit().putBoolean("act07",false).apply();
                prefs.edit().putBoolean("act08",false).apply();
                prefs.edit().putBoolean("act09",false).apply();
                prefs.edit().putBoolean("act10",true).apply();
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

        // The reps screen is opened without rewriting any act flag, so those keep their earlier
        // values.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

                Intent intent = new Intent(context, Act10WNReps.class);
                context.startActivity(intent);

            }
        });
        
        // Together these images form a one-of-three selector: the chosen image uses
        // ic_level_3_coach_reps and the rest use ic_level_1_coach_reps.
        final ImageView img15, img20, img25;

        img15  = dialog.findViewById(R.id.img15);
        img20 = dialog.findViewById(R.id.img20);
        img25 = dialog.findViewById(R.id.img25);


        // Each handler updates all three images and all three length keys together, so the picture
        // and the stored flags stay in step with one true length.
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

        // Reads the saved length a single time for the starting highlight. The 15min default of
        // true means an empty store selects the 15-minute branch below.
        boolean[] b15 = { prefs.getBoolean("15min", true) };
        boolean[] b20 = { prefs.getBoolean("20min", false)};
        boolean[] b25 = { prefs.getBoolean("25min", false)};
        
        // Checked in the order 15, 20, 25, so the first true key decides. For example, false,
        // true, false lights the middle image. With all three false, nothing is changed.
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

            // The first opening ends up storing false, true, false, which replaces the 15-minute
            // highlight picked above. Once 20min exists, this block is skipped.
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }

        // Displayed last, after the listeners and highlights are in place, so the user first sees
        // the restored selection.
        dialog.show();
    }

}
