/*
 * Presents a level chooser as a dialog sliding up from the bottom, then launches either the timed
 * workout Act05HMix or the repetition workout Act05HMixReps. Constructing the object is enough to
 * show it: the constructor sets up the window, defaults the "Workout" preferences to level 1, and
 * attaches listeners to the picker and both option cards. Picker changes keep one of level1,
 * level2 and level3 true and update the two preview images. Choosing the timed option also records
 * act05 as the only true act flag.
 */
package hiit5;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent05.Act05HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent05.Act05HMixReps;
import com.shawnlin.numberpicker.NumberPicker;

public class HiitMixLevelDialog {

    public HiitMixLevelDialog(final Context context){

        final Dialog dialog = new Dialog(context);
        // Must precede setContentView, because requesting a window feature after content is added
        // fails.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent ColorDrawable replaces the standard dialog background so the layout's own
        // styling is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel);
        // Full width, wrap-content height and bottom gravity turn the dialog into a bottom panel;
        // the windowAnimations style applies when it appears and disappears.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // The image views and layouts are final so the anonymous listeners below can capture them.
        final ImageView coachTimeImage = dialog.findViewById(R.id.imageCoachTime);
        ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
        final ImageView coachRepsImage = dialog.findViewById(R.id.imageCoachReps);
        final LinearLayout coachTimeLayout = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachRepsLayout = dialog.findViewById(R.id.coachReps);

        // Dismisses only; back-key dismissal is also allowed by setCancelable(true), and neither
        // undoes preference writes.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Each write below uses a separate edit() and apply(), so every key is in memory at once
        // and saved to disk in the background.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        String[]levelsAux = context.getResources().getStringArray(R.array.levels);
        NumberPicker npicker = dialog.findViewById(R.id.textPicker);
        // Range 0 to 2 gives three positions matching R.array.levels; value 0 is set so the first
        // label shows and agrees with level1=true below.
        npicker.setMinValue(0);
        npicker.setValue(0);
        npicker.setMaxValue(2);
        npicker.setDisplayedValues(levelsAux);
        // Restores level 1 whenever the dialog opens, because the listener reports changes only
        // and an untouched picker would otherwise leave an older level stored.
        prefs.edit().putBoolean("level1",true).apply();
        prefs.edit().putBoolean("level2",false).apply();
        prefs.edit().putBoolean("level3",false).apply();
        npicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Example: scrolling from 2 back to 0 hits case 0, showing the level-1 images and
                // storing level1=true, level2=false, level3=false.
                switch (newVal) {
                    case 0:
                        coachTimeImage.setImageResource(R.drawable.ic_level_1_coach_time);
                        coachRepsImage.setImageResource(R.drawable.ic_level_1_coach_reps);
                        prefs.edit().putBoolean("level1",true).apply();
                        prefs.edit().putBoolean("level2",false).apply();
                        prefs.edit().putBoolean("level3",false).apply();
                        break;
                    case 1:
                        coachTimeImage.setImageResource(R.drawable.ic_level_2_coach_time);
                        coachRepsImage.setImageResource(R.drawable.ic_level_2_coach_reps);
                        prefs.edit().putBoolean("level1",false).apply();
                        prefs.edit().putBoolean("level2",true).apply();
                        prefs.edit().putBoolean("level3",false).apply();
                        break;
                    case 2:
                        coachTimeImage.setImageResource(R.drawable.ic_level_3_coach_time);
                        coachRepsImage.setImageResource(R.drawable.ic_level_3_coach_reps);
                        prefs.edit().putBoolean("level1",false).apply();
                        prefs.edit().putBoolean("level2",false).apply();
                        prefs.edit().putBoolean("level3",true).apply();
                        break;
                }
            }
        });

        coachTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the timed workout activity is requested.
                dialog.dismiss();
                Intent intent = new Intent(context, Act05HMix.class);
                context.startActivity(intent);
                // Marks act05 as the one true act flag among act01 to act10; startActivity has
                // only queued the launch, so these in-memory writes come before the new screen
                // runs.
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
            }
        });

        // The repetition card opens Act05HMixReps and writes no act flags, leaving them at earlier
        // values.
        coachRepsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, Act05HMixReps.class);
                context.startActivity(intent);
            }
        });
        // Shown only at the end, after all listeners are attached.
        dialog.show();
    }
}
