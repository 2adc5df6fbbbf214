/*
 * Shows a full-width bottom dialog where the user scrolls a three-value picker to choose a workout
 * level, then taps one of two coach panels to start either a timed or a repetition-based session.
 * All work happens in the constructor: it builds and styles the dialog, resets the stored level,
 * attaches the listeners and finally shows it. The chosen level and the chosen session are kept as
 * boolean flags in the "Workout" preferences, and every write here leaves exactly one level flag
 * true.
 */
package app.workout.levels;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent08.Act08HMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.Mix.Ent08.Act08HMixReps;
import com.shawnlin.numberpicker.NumberPicker;

public class LevelSelectDialog {

  public LevelSelectDialog(final Context context) {

    final Dialog dialog = new Dialog(context);

    // The no-title feature has to be requested before setContentView on the lines below, or
    // Android throws at runtime.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    dialog.setCancelable(true);

    // A transparent window background lets the layout's own shape show instead of the default
    // dialog frame; MATCH_PARENT width plus BOTTOM gravity turns it into a sheet across the bottom
    // of the screen.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setContentView(R.layout.dialog_nivel);
    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    dialog.getWindow().setGravity(Gravity.BOTTOM);

    final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
    final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);
    final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
    final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

    ImageView imageView = dialog.findViewById(R.id.buttonCerrar);
    imageView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
          }
        });

    Resources res = context.getResources();

    SharedPreferences prefs = context.getSharedPreferences("Workout",
        Context.MODE_PRIVATE);

    // The picker covers indices 0 to 2, one per level, and shows the strings from the levels array
    // in place of the numbers.
    String[] values = res.getStringArray(R.array.levels);
    final NumberPicker picker = dialog.findViewById(R.id.textPicker);
    picker.setMinValue(0);
    picker.setValue(0);
    picker.setMaxValue(2);
    picker.setDisplayedValues(values);

    // The picker always opens at index 0, so the flags are reset to level 1 here; without this, a
    // user who never scrolls would keep whatever level was saved last time while the picker shows
    // level 1.
    prefs.edit().putBoolean("level1", true).apply();
    prefs.edit().putBoolean("level2", false).apply();
    prefs.edit().putBoolean("level3", false).apply();

    // ==============================================================
    //      codigo que captura el cambio de NumberPicker y
    //      guarda el nivel elegido
    // ==============================================================

    picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
          @Override
          public void onValueChange(final NumberPicker picker, int oldVal, int newVal) {
            // Each index writes all three flags so exactly one stays true and swaps both coach
            // images to that level's artwork; e.g. scrolling to 2 leaves level1=false,
            // level2=false, level3=true.
            if (newVal == 0) {
              imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
              imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
              prefs.edit().putBoolean("level1", true).apply();
              prefs.edit().putBoolean("level2", false).apply();
              prefs.edit().putBoolean("level3", false).apply();
            } else if (newVal == 1) {
              imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
              imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);
              prefs.edit().putBoolean("level1", false).apply();
              prefs.edit().putBoolean("level2", true).apply();
              prefs.edit().putBoolean("level3", false).apply();
            } else if (newVal == 2) {
              imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
              imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);
              prefs.edit().putBoolean("level1", false).apply();
              prefs.edit().putBoolean("level2", false).apply();
              prefs.edit().putBoolean("level3", true).apply();
            }

          }
        });

    coachTime.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The dialog is dismissed before the new screen starts so it is not left on top of it.
        dialog.dismiss();

        Intent startMain = new Intent(context, Act08HMix.class);
        context.startActivity(startMain);

        // Marks act08 as the current session by clearing the other nine act flags;
        // WorkoutPauseFragment checks act01 to act07 in order and takes the first true one, so
        // clearing them keeps an earlier routine's flag from being picked.
        prefs.edit().putBoolean("act01", false).apply();
        prefs.edit().putBoolean("act02", false).apply();
        prefs.edit().putBoolean("act03", false).apply();
        prefs.edit().putBoolean("act04", false).apply();
        prefs.edit().putBoolean("act05", false).apply();
        prefs.edit().putBoolean("act06", false).apply();
        prefs.edit().putBoolean("act07", false).apply();
        prefs.edit().putBoolean("act08", true).apply();
        prefs.edit().putBoolean("act09", false).apply();
        prefs.edit().putBoolean("act10", false).apply();
      }
    });

    coachReps.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // This path opens the repetition screen and leaves the act flags as they were.
        dialog.dismiss();

        Intent startMain = new Intent(context, Act08HMixReps.class);
        context.startActivity(startMain);
      }
    });



    // show() comes last so every listener is attached before the user can touch the dialog.
    dialog.show();
  }
}
