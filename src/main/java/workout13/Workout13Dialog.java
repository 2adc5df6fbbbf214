/*
 * Constructs and displays, in one constructor call, a dialog pinned to the bottom of the screen.
 * The user sets a level with a picker and a session length with three image buttons, then opens
 * Act13WEq or Act13WEqReps. All state lives in the shared "Workout" preferences rather than in
 * fields. level1..level3 and 15min/20min/25min are rewritten as whole groups on every change,
 * while act01..act18 are written only by the timed button. The constructor resets the level, wires
 * the listeners, restores the length highlight and shows the dialog, in that order.
 */
package workout13;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent13.Act13WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent13.Act13WEqReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Builds and shows the dialog in the constructor. The level and session length it offers are
 * stored as one-hot flags in the "Workout" preferences.
 */
public class Workout13Dialog {

    /**
     * context is final because the coachTime and coachReps listeners capture it to build intents
     * and start activities after the constructor has returned.
     */
    public Workout13Dialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        // This is requested before setContentView, because window features cannot be changed once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With the dialog cancelable, back or an outside tap just dismisses it, and whatever was
        // already written to preferences stays.
        dialog.setCancelable(true);
        // Colour 0 is fully transparent, so only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Must come after setContentView so the full width applies to the inflated layout.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // DialogAnimation is assigned before show(), so it applies both when the dialog enters and
        // when dismiss() removes it.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);


        // These are not declared final but are never reassigned, so the picker listener can still
        // capture them. The level images are the only views that listener touches.
        ImageView imageViewLevelCoachTime = dialog.findViewById(R.id.imageCoachTime);
        ImageView imageViewLevelCoachReps = dialog.findViewById(R.id.imageCoachReps);


        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        ImageView buttonCerrar = (ImageView) dialog.findViewById (R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The other workout dialogs open the same "Workout" file, so keys written here replace
        // whatever they stored, and the last dialog used decides the values.
        SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        String[] levels  = context.getResources().getStringArray(R.array.levels);

        final NumberPicker numberPicker = dialog.findViewById(R.id.textPicker);

        // levels must hold at least three entries, one for each picker value 0 to 2.
        numberPicker.setMinValue(0);                // set min value
        // setValue(0) runs while min is already 0. setMaxValue(2) then fixes the range before the
        // three labels are attached, so the displayed values line up with picker values 0, 1 and
        // 2.
        numberPicker.setValue(0);
        numberPicker.setMaxValue(2);                // set max value
        numberPicker.setDisplayedValues(levels);

        // Each opening resets the stored level to 1, matching the picker starting at value 0.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        // The listener fires only for user changes made after it is attached, so the initial value
        // 0 never reaches it. That is why level1 is stored explicitly just above.
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal){

                // Exactly one of level1 to level3 is true after any change; anything reading them
                // relies on that.
                if (newVal == 0) {
                    // The coach images are updated only here, so until the first change they keep
                    // the drawables set in the layout.
                    imageViewLevelCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                    imageViewLevelCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);

                    prefs.edit().putBoolean("level1", true).apply();
                    prefs.edit().putBoolean("level2", false).apply();
                    prefs.edit().putBoolean("level3", false).apply();

                }

                else if (newVal == 1) {
                    imageViewLevelCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                    imageViewLevelCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);

                    prefs.edit().putBoolean("level1", false).apply();
                    prefs.edit().putBoolean("level2", true).apply();
                    prefs.edit().putBoolean("level3", false).apply();

                }

                else if (newVal == 2) {
                    imageViewLevelCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                    imageViewLevelCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);

                    prefs.edit().putBoolean("level1", false).apply();
                    prefs.edit().putBoolean("level2", false).apply();
                    prefs.edit().putBoolean("level3", true).apply();

                }

            }
        });



        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply() updates the in-memory preferences at once. The activity started here is
                // created after this handler returns, so it sees act13 set.
                dialog.dismiss();
                // Example: with level 3 and 15 min chosen, this tap starts Act13WEq with level3,
                // 15min and act13 true in "Workout".
                Intent i = new Intent(context, Act13WEq.class);
                context.startActivity(i);

                // One-hot workout flag: act13 is true and every other actNN is false. Screens read
                // these in order and take the first true one, so a leftover true flag would take
                // precedence.
                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();

                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
                prefs.edit().putBoolean("act08", false).apply();
                prefs.edit().putBoolean("act09", false).apply();
                prefs.edit().putBoolean("act10", false).apply();

                prefs.edit().putBoolean("act11", false).apply();
                prefs.edit().putBoolean("act12", false).apply();
                prefs.edit().putBoolean("act13", true).apply();

                prefs.edit().putBoolean("act14", false).apply();
                prefs.edit().putBoolean("act15", false).apply();
                prefs.edit().putBoolean("act16", false).apply();
                prefs.edit().putBoolean("act17", false).apply();
                prefs.edit().putBoolean("act18", false).apply();

            }
        });


        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reps variant without touching the actNN flags, which keep their
                // previous values.
                dialog.dismiss();
                // Act13WEqReps gets the same level and length keys as the timed routine, since
                // both buttons share the preferences written by the picker and the image taps.
                Intent i = new Intent(context, Act13WEqReps.class);
                context.startActivity(i);
            }
        });



        // These are declared final so that each of the three click handlers below can reset all
        // three images.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);



        // The three length choices are mutually exclusive: the chosen one gets the level-3 image
        // and the others the level-1 image.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);


                // Each key gets its own edit().apply() call. All three complete within this click,
                // so a later read sees 15min as the only true key.
                prefs.edit().putBoolean("15min", true).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", false).apply();


            }
        });




        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
            public void onClick(View v) {

                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);


                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", true).apply();


            }
        });


        // With no stored choice, 15 min is taken as selected.
        boolean[] durationFlags = new boolean[3];
        // Missing 15min reads as true, and missing 20min and 25min read as false. These values are
        // read once and are not updated by later taps.
        durationFlags[0] = prefs.getBoolean("15min", true);
        durationFlags[1] = prefs.getBoolean("20min", false);
        durationFlags[2] = prefs.getBoolean("25min", false);

        // The first true flag, in 15, 20, 25 order, picks the highlight. With all three stored
        // false, no branch runs and the images stay as the layout left them.
        if (durationFlags[0]) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (durationFlags[1]){
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        }else if (durationFlags[2]){
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }


        // With no length stored yet, the dialog opens with 20 min both shown and stored.
        if (!prefs.contains("20min")) {
            // Trace on a first open: nothing is stored, so durationFlags[0] is true and img15 was
            // just highlighted. This block then moves the highlight to img20 and stores 20min as
            // the only true key. Testing 20min alone is enough because every writer sets all three
            // keys at once.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }

        // The dialog is shown only after the level reset, all listeners and the length highlight
        // are in place.
        dialog.show();

    }
}
