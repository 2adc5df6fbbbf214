/*
 * Builds a bottom-anchored dialog and shows it from the constructor, so creating an instance is
 * all a caller does. A number picker selects one of three levels and stores it as three booleans
 * in the "Workout" preferences, with exactly one true. Two tappable areas start the timed or
 * rep-based activity. The timed path also marks act09 as the only true act flag.
 */
package hiit9;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent09.Act09HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent09.Act09HMixReps;
import com.shawnlin.numberpicker.NumberPicker;

public class HiitMixLevelDialog {

    public HiitMixLevelDialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel);
        // Runs after setContentView, so the window takes full screen width and only the height its
        // content needs.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The animation style is set on the window attributes before show(), which is what the
        // animation needs to apply when the dialog opens.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final ImageView coach_time = dialog.findViewById(R.id.imageCoachTime);
        final ImageView coach_reps = dialog.findViewById(R.id.imageCoachReps);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);

        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        final SharedPreferences guardar = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final String[] level = context.getResources().getStringArray(R.array.levels);
        final NumberPicker levels = dialog.findViewById(R.id.textPicker);

        // Values 0 to 2 index the levels string array, so it should hold at least three entries,
        // one per picker position.
        levels.setMinValue(0);
        levels.setValue(0);
        levels.setMaxValue(2);
        levels.setDisplayedValues(level);

        // Each opening resets the stored level to level1, matching the picker's starting value 0.
        // A level chosen in an earlier opening is therefore overwritten even if the user never
        // scrolls.
        guardar.edit().putBoolean("level1", true).apply();
        guardar.edit().putBoolean("level2", false).apply();
        guardar.edit().putBoolean("level3", false).apply();

        levels.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                // i1 is the new picker value. For example, scrolling from 0 to 2 gives i1 = 2, so
                // level3 becomes true and the other two false. Each edit().apply() is a separate
                // asynchronous commit.
                switch (i1) {
                    case 0:
                        coach_time.setImageResource(R.drawable.ic_level_1_coach_time);
                        coach_reps.setImageResource(R.drawable.ic_level_1_coach_reps);
                        guardar.edit().putBoolean("level1", true).apply();
                        guardar.edit().putBoolean("level2", false).apply();
                        guardar.edit().putBoolean("level3", false).apply();
                        break;
                    case 1:
                        coach_time.setImageResource(R.drawable.ic_level_2_coach_time);
                        coach_reps.setImageResource(R.drawable.ic_level_2_coach_reps);
                        guardar.edit().putBoolean("level1", false).apply();
                        guardar.edit().putBoolean("level2", true).apply();
                        guardar.edit().putBoolean("level3", false).apply();
                        break;
                    case 2:
                        coach_time.setImageResource(R.drawable.ic_level_3_coach_time);
                        coach_reps.setImageResource(R.drawable.ic_level_3_coach_reps);
                        guardar.edit().putBoolean("level1", false).apply();
                        guardar.edit().putBoolean("level2", false).apply();
                        guardar.edit().putBoolean("level3", true).apply();
                        break;
                }
            }
        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startActivity only queues the launch, and apply updates the in-memory
                // preferences at once. So the act flags below are in place before the new screen
                // is created.
                dialog.dismiss();
                Intent intent = new Intent(context, Act09HMix.class);
                context.startActivity(intent);
                // act01 to act10 are kept one-hot. Only act09 is set true here, marking this
                // routine.
                guardar.edit().putBoolean("act01", false).apply();
                guardar.edit().putBoolean("act02", false).apply();
                guardar.edit().putBoolean("act03", false).apply();
                guardar.edit().putBoolean("act04", false).apply();
                guardar.edit().putBoolean("act05", false).apply();
                guardar.edit().putBoolean("act06", false).apply();
                guardar.edit().putBoolean("act07", false).apply();
                guardar.edit().putBoolean("act08", false).apply();
                guardar.edit().putBoolean("act09", true).apply();
                guardar.edit().putBoolean("act10", false).apply();
            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rep-based path writes no act flags, so they keep whatever an earlier choice
                // stored.
                dialog.dismiss();
                Intent intent = new Intent(context, Act09HMixReps.class);
                context.startActivity(intent);
            }
        });

        dialog.show();
    }
}
