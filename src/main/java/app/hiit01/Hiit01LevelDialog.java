/*
 * Opens a bottom-anchored level dialog for the Act01HN screens. The picker writes level1 to level3
 * into the Workout preferences. The time tile opens Act01HN and makes act01 the single true act
 * flag, and the reps tile opens Act01HNReps without writing flags. Construction builds, wires and
 * shows everything, and the anonymous listeners capture the dialog, images and preferences, so no
 * field is kept. Each opening resets the stored level to level 1.
 */
package app.hiit01;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.Act01HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.Act01HNReps;
import com.shawnlin.numberpicker.NumberPicker;

import static android.content.Context.MODE_PRIVATE;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * Level picker for the HIIT workout without equipment. It is built, wired and shown inside the
 * constructor.
 */
public class Hiit01LevelDialog {
    /**
     * The anonymous listeners capture context, and the final modifier keeps it fixed. It creates
     * the dialog, reads preferences and starts the activities.
     */
    public Hiit01LevelDialog(final Context context){
        final Dialog dialog = new Dialog(context);
        // Must come before setContentView, because window features cannot be requested once
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Lets the back key close the dialog as well as the close button.
        dialog.setCancelable(true);
        // A transparent background removes the default dialog frame, so only the layout's own
        // shape shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel);
        // Full width and content height, anchored to the bottom edge.
        dialog.getWindow().setLayout(MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Assigned before show(), so the style's enter and exit animations apply from the first
        // appearance.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // These ids must exist in dialog_nivel; a missing one fails with a NullPointerException
        // when its listener is set.
        ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        // Dismissal keeps the level flags already stored, so the last chosen level stays in
        // effect.
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // One preferences file shared by both listeners. apply commits each write to memory at
        // once and to disk later.
        final SharedPreferences sharedPreferences =
                context.getSharedPreferences("Workout", MODE_PRIVATE);

        // Label i is shown for picker value i.
        final String levels[] = context.getResources().getStringArray(R.array.levels);
        // The picker's value is read only through the change listener below, never directly.
        NumberPicker textPicker = dialog.findViewById(R.id.textPicker);
        // Three rows (0..2), so R.array.levels needs at least three labels.
        textPicker.setMinValue(0);
        textPicker.setValue(0);
        textPicker.setMaxValue(2);
        textPicker.setDisplayedValues(levels);

        // No callback fires for the initial value 0, so level1 is stored here to match the picker.
        sharedPreferences.edit().putBoolean("level1", true).apply();
        sharedPreferences.edit().putBoolean("level2", false).apply();
        sharedPreferences.edit().putBoolean("level3", false).apply();

        // Example: moving from index 1 to 0 gives newVal 0, so the level 1 images return and
        // level1 alone is true.
        textPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Index n maps to level n+1. Exactly one of the three level flags is left true.
                switch (newVal){
                    case 0:
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                        sharedPreferences.edit().putBoolean("level1", true).apply();
                        sharedPreferences.edit().putBoolean("level2", false).apply();
                        sharedPreferences.edit().putBoolean("level3", false).apply();
                        break;
                    case 1:
                        imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                        sharedPreferences.edit().putBoolean("level1", false).apply();
                        sharedPreferences.edit().putBoolean("level2", true).apply();
                        sharedPreferences.edit().putBoolean("level3", false).apply();
                        break;
                    case 2:
                        imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                        sharedPreferences.edit().putBoolean("level1", false).apply();
                        sharedPreferences.edit().putBoolean("level2", false).apply();
                        sharedPreferences.edit().putBoolean("level3", true).apply();
                        break;
                }
            }
        });

        // Order is dismiss, start Act01HN, then write the act flags.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent i = new Intent(context, Act01HN.class);
                context.startActivity(i);
                // Written after the launch is queued but before the new screen runs, because apply
                // updates memory at once. act01 is the only true flag from act01 to act10.
                sharedPreferences.edit().putBoolean("act01", true).apply();
                sharedPreferences.edit().putBoolean("act02", false).apply();
                sharedPreferences.edit().putBoolean("act03", false).apply();
                sharedPreferences.edit().putBoolean("act04", false).apply();
                sharedPreferences.edit().putBoolean("act05", false).apply();
                sharedPreferences.edit().putBoolean("act06", false).apply();
                sharedPreferences.edit().putBoolean("act07", false).apply();
                sharedPreferences.edit().putBoolean("act08", false).apply();
                sharedPreferences.edit().putBoolean("act09", false).apply();
                sharedPreferences.edit().putBoolean("act10", false).apply();
            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reps path does not touch the act flags.
                dialog.dismiss();
                // Act01HNReps gets no extras; it starts with the stored preferences as they stand.
                Intent i = new Intent(context, Act01HNReps.class);
                context.startActivity(i);
            }
        });

        // Shown only after all listeners are set, so every control responds from the first frame.
        dialog.show();
    }
}
