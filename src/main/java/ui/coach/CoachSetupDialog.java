/*
 * Builds and shows a dialog anchored to the bottom of the screen. In it the user picks a level on
 * a three-entry wheel, one of three length buttons stored as 15min, 20min and 25min, and then one
 * of two screens, Act04WN or Act04WNReps. Every choice is stored as a boolean flag in the private
 * "Workout" preferences file, through one handle that the picker, the length buttons and the
 * launch buttons all share. The constructor wires every listener and restores the length highlight
 * from the stored flags. It calls show last, so the dialog appears already set up.
 */
package ui.coach;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent04.Act04WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent04.Act04WNReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Simple dialog for selecting coach mode and level
 */
public class CoachSetupDialog {

    /**
     * All the work happens in this constructor: creating an instance displays the dialog, and no
     * reference to it is kept. The same context both hosts the dialog window and starts the next
     * screen, so the caller should pass an Activity context.
     */
    public CoachSetupDialog(Context context){

        final Dialog dialog = new Dialog(context);
        // requestWindowFeature must run before setContentView, so these calls have to stay in this
        // order.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Size, animation style and gravity are set after the content is in place. The sheet spans
        // the full width, is only as tall as its content, and sits at the bottom using the
        // DialogAnimation style.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // These lookups only work after setContentView has run. Each view is kept final so the
        // anonymous listeners below can capture it.
        final ImageView coach_time_image = dialog.findViewById(R.id.imageCoachTime);
        final ImageView coach_reps_image = dialog.findViewById(R.id.imageCoachReps);
        final LinearLayout coach_time = dialog.findViewById(R.id.coachTime);
        final LinearLayout coach_reps = dialog.findViewById(R.id.coachReps);
        final ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();  // Oculta el dialog
            }
        });


        // Every listener shares this one handle. Each flag goes through its own editor and apply
        // call, which updates the in-memory values at once and writes to disk in the background.
        final SharedPreferences warmup = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        final String[] nivel = context.getResources().getStringArray(R.array.levels);
        NumberPicker np = dialog.findViewById(R.id.textPicker);
        // Picker values 0, 1 and 2 index the levels string array for display, and the switch below
        // maps them to level1, level2 and level3.
        np.setMinValue(0);
        np.setValue(0);
        np.setMaxValue(2);
        np.setDisplayedValues(nivel);
        // Each time the dialog opens, the stored level is reset to level1 to match the picker
        // starting at 0, so a level picked in an earlier session is not carried over.
        warmup.edit().putBoolean("level1", true).apply();
        warmup.edit().putBoolean("level2",false).apply();
        warmup.edit().putBoolean("level3",false).apply();

        np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldNum, int newNum) {
                // After each change exactly one of the three level flags is true, and both coach
                // images switch to the artwork for that level. Example: scrolling from 0 to 2
                // shows the level 3 images and stores level1=false, level2=false, level3=true. The
                // picker range is 0 to 2, so no default case is reached.
                switch (newNum) {
                    case 0:
                        coach_time_image.setImageResource(R.drawable.ic_level_1_coach_time);
                        coach_reps_image.setImageResource(R.drawable.ic_level_1_coach_reps);
                        warmup.edit().putBoolean("level1", true).apply();
                        warmup.edit().putBoolean("level2",false).apply();
                        warmup.edit().putBoolean("level3",false).apply();
                        break;
                    case 1:
                        coach_time_image.setImageResource(R.drawable.ic_level_2_coach_time);
                        coach_reps_image.setImageResource(R.drawable.ic_level_2_coach_reps);
                        warmup.edit().putBoolean("level1", false).apply();
                        warmup.edit().putBoolean("level2",true).apply();
                        warmup.edit().putBoolean("level3",false).apply();
                        break;
                    case 2:
                        coach_time_image.setImageResource(R.drawable.ic_level_3_coach_time);
                        coach_reps_image.setImageResource(R.drawable.ic_level_3_coach_reps);
                        warmup.edit().putBoolean("level1", false).apply();
                        warmup.edit().putBoolean("level2",false).apply();
                        warmup.edit().putBoolean("level3",true).apply();
                        break;
                }
            }
        });


        coach_time.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.dismiss();  // Oculta el dialogo
                // The dialog is dismissed before the next screen starts. The act flags are then
                // written so that act04 is the one true entry among act01 through act18.
                Intent I = new Intent(context, Act04WN.class);
                context.startActivity(I);
                warmup.edit().putBoolean("act01", false).apply();
                warmup.edit().putBoolean("act02", false).apply();
                warmup.edit().putBoolean("act03", false).apply();
                warmup.edit().putBoolean("act04", true).apply();
                warmup.edit().putBoolean("act05", false).apply();
                warmup.edit().putBoolean("act06", false).apply();
                warmup.edit().putBoolean("act07", false).apply();
                warmup.edit().putBoolean("act08", false).apply();
                warmup.edit().putBoolean("act09", false).apply();
                warmup.edit().putBoolean("act10", false).apply();
                warmup.edit().putBoolean("act11", false).apply();
                warmup.edit().putBoolean("act12", false).apply();
                warmup.edit().putBoolean("act13", false).apply();
                warmup.edit().putBoolean("act14", false).apply();
                warmup.edit().putBoolean("act15", false).apply();
                warmup.edit().putBoolean("act16", false).apply();
                warmup.edit().putBoolean("act17", false).apply();
                warmup.edit().putBoolean("act18", false).apply();
            }
        });
        // This launch leaves the act flags and level flags as they are, unlike the coach_time
        // handler above, which rewrites all eighteen act flags.
        coach_reps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.dismiss();  // Oculta el dialog
                Intent I = new Intent(context, Act04WNReps.class);
                context.startActivity(I);
            }
        });

        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        // Each length button highlights itself with the level 3 reps drawable, dims the other two
        // with the level 1 drawable, and stores exactly one true flag among 15min, 20min and
        // 25min. The three handlers differ only in which button is the selected one.
        img15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                warmup.edit().putBoolean("15min", true).apply();
                warmup.edit().putBoolean("20min", false).apply();
                warmup.edit().putBoolean("25min", false).apply();
            }
        });
        img20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                warmup.edit().putBoolean("15min", false).apply();
                warmup.edit().putBoolean("20min", true).apply();
                warmup.edit().putBoolean("25min", false).apply();
            }
        });
        img25.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);
                warmup.edit().putBoolean("15min", false).apply();
                warmup.edit().putBoolean("20min", false).apply();
                warmup.edit().putBoolean("25min", true).apply();
            }
        });

        // restore the saved duration selection
        boolean min15[] = {warmup.getBoolean("15min", true)};
        boolean min20[] = {warmup.getBoolean("20min", false)};
        boolean min25[] = {warmup.getBoolean("25min", false)};
        // The defaults make 15 win when nothing is stored. If all three stored flags are false, no
        // branch runs and the layout's own images stay.
        if(min15[0]){
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        }else if(min20[0]){
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        }else if(min25[0]){
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        // With no length stored yet, the dialog opens with 20 minutes highlighted and stored as the
        // only true minutes flag.
        if (!warmup.contains("20min")) {
            // Trace on first open: nothing is stored, so the block above highlights 15 from its
            // default, then this block repaints 20 and stores it. Once any length button has been
            // tapped, the key 20min exists, whether true or false, so this block is skipped and
            // the restored choice stands.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            warmup.edit().putBoolean("15min", false).apply();
            warmup.edit().putBoolean("20min", true).apply();
            warmup.edit().putBoolean("25min", false).apply();
        }

        // show runs last so the picker range, every listener and the restored highlight are in
        // place when the dialog first appears.
        dialog.show();  // Mostrar dialogo
    }
}
