/*
 * Presents, entirely from its constructor, a dialog fixed to the bottom edge that collects a level
 * from a three-value picker and a session length from three image buttons. It then launches either
 * the timed Act14WEq or Act14WEqReps. Choices are not held in fields; each one is written
 * immediately to the shared "Workout" preferences, where level1..level3, 15min/20min/25min and
 * act01..act18 each form a group with one true key. The sequence is a level reset, listener setup,
 * a duration restore from preferences and finally show().
 */
package workout14;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent14.Act14WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent14.Act14WEqReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom-sheet style dialog that picks a level and a duration, then opens the timed or the reps
 * routine. All choices are stored in the "Workout" preferences.
 */
public class Workout14Dialog {

    /**
     * The constructor builds and shows the dialog right away. No reference to it is kept after
     * this returns.
     */
    public Workout14Dialog(Context context) {
        // The Dialog is local and captured by the listeners, so buttonCerrar, coachTime and
        // coachReps can each close it later.
        final Dialog dialog = new Dialog(context);
        // This call comes before setContentView, which a window feature request requires to take
        // effect.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back or an outside tap closes the dialog without launching anything, and keys already
        // written in the constructor stay.
        dialog.setCancelable(true);
        // The transparent background removes the default dialog frame, so only the inflated
        // layout's background is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Full width and wrapped height, set after the content view, together with BOTTOM gravity
        // keep the dialog against the lower screen edge.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This is assigned before show(), so DialogAnimation applies to both appearing and
        // dismissing.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // All of these IDs belong to dialog_nivel_pormusculo. A missing one makes findViewById
        // return null, and the first call on it throws NullPointerException.
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);
        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //Traemos la configuración elegida de minutos por el usuario.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // These are the labels for the three picker positions; the picker shows them in place of
        // the numbers 0 to 2.
        String[] levelsArray = context.getResources().getStringArray(R.array.levels);

        // The picker covers values 0 to 2, one per level, so levelsArray needs a label for each of
        // those three values.
        NumberPicker npTextPicker = dialog.findViewById(R.id.textPicker);
        // The order is min, then value, then max, so the range is final before setDisplayedValues
        // attaches the labels.
        npTextPicker.setMinValue(0);
        npTextPicker.setValue(0);
        npTextPicker.setMaxValue(2);
        npTextPicker.setDisplayedValues(levelsArray);

        // Each opening resets the stored level to level1 to match the picker's starting value 0.
        // Any level chosen earlier is discarded.
        sharedPreferences.edit().putBoolean("level1", true).apply();
        sharedPreferences.edit().putBoolean("level2", false).apply();
        sharedPreferences.edit().putBoolean("level3", false).apply();

        // The listener is attached after setValue(0), so it reacts only to the user's later
        // scrolls. The initial level1 state comes from the writes above, not from here.
        npTextPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                // i1 is the new picker value. Each case writes all three level keys, so exactly
                // one is true afterwards.
                switch (i1) {
                    case 0:
                        // Only this listener changes the coach images, so before the first scroll
                        // they show the layout's own drawables.
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                        // Every key uses its own edit().apply(). They all finish inside this
                        // callback, so any read afterwards sees a single true level key.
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


        // The timed routine is started before the flags are written. apply() updates the in-memory
        // preferences at once, and the new activity is created only after this handler returns, so
        // it sees these values.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Example: with level 1 kept and 20 min tapped, this tap starts Act14WEq while
                // "Workout" holds level1, 20min and act14 true.
                Intent i = new Intent(context, Act14WEq.class);
                context.startActivity(i);

                // act01 to act18 are cleared and only act14 is set, so any reader that picks the
                // first true flag lands on act14.
                sharedPreferences.edit().putBoolean("act01", false).apply();
                sharedPreferences.edit().putBoolean("act02", false).apply();
                sharedPreferences.edit().putBoolean("act03", false).apply();
                sharedPreferences.edit().putBoolean("act04", false).apply();
                sharedPreferences.edit().putBoolean("act05", false).apply();
                sharedPreferences.edit().putBoolean("act06", false).apply();
                sharedPreferences.edit().putBoolean("act07", false).apply();
                sharedPreferences.edit().putBoolean("act08", false).apply();
                sharedPreferences.edit().putBoolean("act09", false).apply();
                sharedPreferences.edit().putBoolean("act10", false).apply();

                sharedPreferences.edit().putBoolean("act11", false).apply();
                sharedPreferences.edit().putBoolean("act12", false).apply();
                sharedPreferences.edit().putBoolean("act13", false).apply();
                // act14 true identifies this entry. The other seventeen keys are written false so
                // that no true value from an earlier entry remains.
                sharedPreferences.edit().putBoolean("act14", true).apply();
                sharedPreferences.edit().putBoolean("act15", false).apply();

                sharedPreferences.edit().putBoolean("act16", false).apply();
                sharedPreferences.edit().putBoolean("act17", false).apply();
                sharedPreferences.edit().putBoolean("act18", false).apply();

            }
        });


        // The reps routine leaves the act flags as they were from earlier runs.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Act14WEqReps receives the same level and minute keys as the timed routine,
                // because both rely on the values the picker and image taps already stored.
                dialog.dismiss();
                Intent i = new Intent(context, Act14WEqReps.class);
                context.startActivity(i);
            }
        });

        // These are final so each image click handler can repaint all three buttons: img15, img20
        // and img25 stand for 15, 20 and 25 minutes.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        // ic_level_3_coach_reps marks the selected duration and ic_level_1_coach_reps marks the
        // others. Each handler writes all three minute keys so only one stays true.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Establecer imagenes
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                // Actualizar shared preferences para indicar la configuración
                sharedPreferences.edit().putBoolean("15min", true).apply();
                // Together with the 15min write just above, these writes run in one click, so the
                // minute group never ends a click with more or fewer than one true key.
                sharedPreferences.edit().putBoolean("20min", false).apply();
                sharedPreferences.edit().putBoolean("25min", false).apply();
            }
        });

        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Establecer imagenes
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                // Actualizar shared preferences para indicar la configuración actual
                sharedPreferences.edit().putBoolean("15min", false).apply();
                sharedPreferences.edit().putBoolean("20min", true).apply();
                sharedPreferences.edit().putBoolean("25min", false).apply();
            }
        });

        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Establecer imagenes
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);
                // Actualizar shared preferences para indicar la configuración actual
                sharedPreferences.edit().putBoolean("15min", false).apply();
                sharedPreferences.edit().putBoolean("20min", false).apply();
                sharedPreferences.edit().putBoolean("25min", true).apply();
            }
        });

        // 15min defaults to true, so with nothing stored the 15-minute image is highlighted by the
        // branch below.
        boolean[] performWorkout15min = {sharedPreferences.getBoolean("15min", true)};
        // These values are read once while the dialog opens; the handlers above update
        // preferences, not these locals. A missing 20min or 25min reads as false, and if all three
        // are stored false, no branch below runs and the images keep the layout's drawables.
        boolean[] performWorkout20min = {sharedPreferences.getBoolean("20min", false)};
        boolean[] performWorkout25min = {sharedPreferences.getBoolean("25min", false)};

        // The first true key decides which image is highlighted. When several keys are true, the
        // shortest duration wins.
        if (performWorkout15min[0]) {
            // Establecer imagenes
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (performWorkout20min[0]) {
            // Establecer imagenes
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (performWorkout25min[0]) {
            // Establecer imagenes
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        // With no length stored yet, the dialog opens with 20 minutes highlighted and stored.
        if (!sharedPreferences.contains("20min")) {
            // Trace on a first open: no minute key exists, so the branch above highlighted img15
            // through the 15min default. This block then moves the highlight to img20 and stores
            // 15min false, 20min true, 25min false. Checking only 20min works because every writer
            // stores the three keys together, so after the first open this block is skipped.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            sharedPreferences.edit().putBoolean("15min", false).apply();
            // This is stored immediately, so the 20-minute default survives even if the dialog is
            // cancelled without a tap.
            sharedPreferences.edit().putBoolean("20min", true).apply();
            sharedPreferences.edit().putBoolean("25min", false).apply();
        }

        // The dialog is shown only after every listener is attached and the stored level and
        // duration are set.
        dialog.show();
    }

}
