/*
 * Builds and shows a bottom-docked dialog where the user picks a difficulty level, a session
 * length and one equipment option before starting workout 3. All of the work runs inside the
 * constructor. It inflates the layout, attaches listeners to the picker and the image views,
 * writes starting values into the private "Workout" preferences and finally calls show(). Each
 * choice is kept as a group of boolean keys, and every handler rewrites the whole group, so level1
 * to level3, 15min to 25min and equip1 to equip7 each behave as a one-hot selection. The two coach
 * buttons launch Act03Ef or Act03EfReps and close the dialog, and only the timed one also records
 * act03 as the current workout.
 */
package effective03;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E03.Act03Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E03.Act03EfReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Building this object shows a bottom dialog for picking level, duration and equipment. All three
 * are stored as one-hot boolean flags in the "Workout" file, and the dialog then starts workout 3
 * in time or reps mode.
 */
public class Effective03Dialog {
    /**
     * The context has to be an Activity, because the Dialog window needs its token and the buttons
     * call startActivity on it. No reference to the dialog leaves this constructor except through
     * the listeners that capture it. Calling the constructor twice therefore shows two separate
     * dialogs that write to the same preference keys.
     */
    public Effective03Dialog(final Context context) {
        // This variable is assigned exactly once, on the next line, so it is effectively final and
        // the anonymous listeners below are allowed to capture it.
        Dialog dialog;
        dialog = new Dialog(context);
        // This call has to come before setContentView, because a window feature can't be requested
        // once content has been added. It removes the title bar that a plain Dialog window would
        // otherwise draw.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A back press cancels the dialog without running any handler in this class. Like the
        // close button, it therefore leaves the preferences exactly as construction wrote them.
        dialog.setCancelable(true);
        // The transparent window background lets only the layout's own drawing show around the
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Every findViewById call below searches this inflated layout. If an id is missing from
        // dialog_nivel_efect, the lookup returns null and the next setOnClickListener or
        // setImageResource call on that view throws.
        dialog.setContentView(R.layout.dialog_nivel_efect);
        // Full width and content height. Together with the bottom gravity below, this makes the
        // dialog sit along the lower edge.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The enter and exit animations come from the DialogAnimation style. The style is written
        // straight into the window's attribute object before show() is called.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // The picker listener swaps these two icons for each level.
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);
        // The taps that launch the workouts land on these containers, not on the coach images
        // inside them.
        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);
        // Closing writes nothing new. The defaults written while the dialog was built stay in
        // prefs.
        ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Each put below is its own edit committed with apply(). That call updates the in-memory
        // map at once and writes the file to disk in the background, so later reads in this
        // process see the new value immediately.
        final SharedPreferences prefs = context.getSharedPreferences("Workout",
                Context.MODE_PRIVATE);

        // The picker shows indexes 0 to 2, so the levels array needs at least three entries.
        final String levels[] = context.getResources().getStringArray(R.array.levels);

        // Min and max fix the index range at 0 to 2, and setDisplayedValues then shows levels[i]
        // in place of each index. For example, value 1 displays levels[1].
        final NumberPicker textPicker = dialog.findViewById(R.id.textPicker);
        textPicker.setMinValue(0);
        textPicker.setValue(0);
        textPicker.setMaxValue(2);
        textPicker.setDisplayedValues(levels);
        // The picker starts at index 0 and its listener fires only on change, so level1 is written
        // here to match what is shown.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();
        // The listener runs only when the user moves the picker. It updates the artwork and the
        // stored level together, so the screen and the preferences stay in step.
        textPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal 0, 1 and 2 map to level1, level2 and level3. The range set above means no
                // other value arrives, and each case leaves exactly one levelN flag true.
                switch (newVal) {
                    case 0:
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);//coach
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);//coach
                        // Case 0 is reached only by scrolling back to the first level, because the
                        // writes before this listener already cover the starting position.
                        prefs.edit().putBoolean("level1", true).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", false).apply();
                        break;
                    case 1:
                        imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);//coach
                        imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);//coach
                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", true).apply();
                        prefs.edit().putBoolean("level3", false).apply();
                        break;
                    case 2:
                        imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);//coach
                        imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);//coach
                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", true).apply();
                        break;
                }
            }
        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply() updates the in-memory preferences at once, so these flags are visible in
                // this process even though the activity is launched first.
                Intent intent = new Intent(context, Act03Ef.class);
                // Starting an activity from a non-Activity context would need
                // FLAG_ACTIVITY_NEW_TASK, and this intent does not set it.
                context.startActivity(intent);
                // mark workout 3 as the current one
                prefs.edit().putBoolean("act01", false).apply();
                // Exactly one of act01 to act10 ends up true. A new workout needs its own key in
                // this block.
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", true).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
                prefs.edit().putBoolean("act08", false).apply();
                prefs.edit().putBoolean("act09", false).apply();
                prefs.edit().putBoolean("act10", false).apply();
                // Without this call the dialog would still be on screen over the calling activity
                // when the user comes back from the workout.
                dialog.dismiss();

            }
        });
        // The reps path leaves the actNN flags unchanged.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reps activity is launched with whatever level, length and equipment keys the
                // dialog has written up to this point.
                Intent intent = new Intent(context, Act03EfReps.class);
                context.startActivity(intent);
                // The reps path ends the same way as the timed path, closing the dialog right
                // after the launch.
                dialog.dismiss();

            }
        });

        // These three duration images act as one radio group. Their markers are set first by the
        // restore logic below and later by the taps.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        // The three duration taps keep 15min, 20min and 25min one-hot and move the red marker to
        // the tapped icon.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // boton_red marks the chosen option and espacio blanks the other two. The same
                // pair of drawables drives the equipment icons further down.
                img15.setImageResource(R.drawable.boton_red);
                img20.setImageResource(R.drawable.espacio);
                img25.setImageResource(R.drawable.espacio);

                // In this class the length keys are written only by these three taps and by the
                // first-run block below. Each of those writes sets all three keys, so one of them
                // stays true.
                prefs.edit().putBoolean("15min", true).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", false).apply();

            }
        });

        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.espacio);
                img20.setImageResource(R.drawable.boton_red);
                img25.setImageResource(R.drawable.espacio);

                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", true).apply();
                prefs.edit().putBoolean("25min", false).apply();

            }
        });

        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.espacio);
                img20.setImageResource(R.drawable.espacio);
                img25.setImageResource(R.drawable.boton_red);


                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", true).apply();

            }
        });

        // The fallback values matter only for a key that is absent. With nothing stored, min15
        // reads as true and the other two as false. Each array is read once, right below, and none
        // of the listeners above refer to them.
        final boolean[] min15 = {prefs.getBoolean("15min", true)};
        final boolean[] min20 = {prefs.getBoolean("20min", false)};
        final boolean[] min25 = {prefs.getBoolean("25min", false)};

        // The branches give 15 priority over 20 and 20 over 25. Example: after an earlier
        // 25-minute tap the file holds false, false, true, so only the last branch runs and img25
        // gets boton_red. If all three keys were false, no branch would run and the layout's own
        // images would stay.
        if (min15[0]) {
            img15.setImageResource(R.drawable.boton_red);
            img20.setImageResource(R.drawable.espacio);
            img25.setImageResource(R.drawable.espacio);
        } else if (min20[0]) {
            img15.setImageResource(R.drawable.espacio);
            img20.setImageResource(R.drawable.boton_red);
            img25.setImageResource(R.drawable.espacio);
        } else if (min25[0]) {
            img15.setImageResource(R.drawable.espacio);
            img20.setImageResource(R.drawable.espacio);
            img25.setImageResource(R.drawable.boton_red);
        }

        // With no length stored yet, the dialog opens with 20 minutes marked on screen and 20min
        // true in prefs.
        if (!prefs.contains("20min")) {
            // Trace of a first run: the chain above marks img15 because of the true fallback, then
            // this block replaces that marker with img20. It also stores 20min, so later openings
            // skip this block because the key now exists.
            img15.setImageResource(R.drawable.espacio);
            img20.setImageResource(R.drawable.boton_red);
            img25.setImageResource(R.drawable.espacio);

            // All three keys are written here, not just 20min, so the file holds a complete group
            // from the first opening on.
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }

        // Nothing sets this label during construction. It keeps the layout's text until an
        // equipment icon is tapped.
        final TextView txtEquip = dialog.findViewById(R.id.txtEquip);
        final ImageView equip1 = dialog.findViewById(R.id.equip1);
        final ImageView equip2 = dialog.findViewById(R.id.equip2);
        final ImageView equip3 = dialog.findViewById(R.id.equip3);
        final ImageView equip4 = dialog.findViewById(R.id.equip4);
        final ImageView equip5 = dialog.findViewById(R.id.equip5);
        final ImageView equip6 = dialog.findViewById(R.id.equip6);
        final ImageView equip7 = dialog.findViewById(R.id.equip7);

        // Each equipment handler sets the label, marks only its own icon and leaves exactly one of
        // equip1 to equip7 true. A new option must be added to all seven handlers and to the reset
        // block below.
        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label and the marker are both updated before the writes, so the text shown
                // names the option whose key becomes true in the lines below.
                txtEquip.setText(R.string.sinEquipo);
                equip1.setImageResource(R.drawable.boton_red);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);

                // Writing all seven keys, not only the chosen one, is what clears the previous
                // choice. Leaving out one of the false writes could leave two options true.
                prefs.edit().putBoolean("equip1", true).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", false).apply();
            }
        });

        equip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler follows the same pattern as equip1, with bandas as the label and
                // equip2 as the only true key.
                txtEquip.setText(R.string.bandas);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.boton_red);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);

                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", true).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", false).apply();
            }
        });

        equip3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler pairs the trx label with equip3.
                txtEquip.setText(R.string.trx);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.boton_red);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);

                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", true).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", false).apply();
            }
        });

        equip4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler pairs the medBall label with equip4.
                txtEquip.setText(R.string.medBall);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.boton_red);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);

                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", true).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", false).apply();
            }
        });

        equip5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler pairs the kettbell label with equip5.
                txtEquip.setText(R.string.kettbell);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.boton_red);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);

                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", true).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", false).apply();
            }
        });

        equip6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This handler pairs the swisBall label with equip6.
                txtEquip.setText(R.string.swisBall);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.boton_red);
                equip7.setImageResource(R.drawable.espacio);

                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", true).apply();
                prefs.edit().putBoolean("equip7", false).apply();
            }
        });

        equip7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This last option pairs the bosu label with equip7. A new option would also need
                // a new key in every handler above.
                txtEquip.setText(R.string.bosu);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.boton_red);

                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", true).apply();
            }
        });

        // Every time the dialog is built, the stored equipment resets to equip1. These keys live
        // in "Workout", so they do not clash with the same names in "Plan02".
        prefs.edit().putBoolean("equip1", true).apply();
        // These writes touch neither txtEquip nor the seven icons, so the screen shows the
        // layout's starting state while the stored choice is equip1.
        prefs.edit().putBoolean("equip2", false).apply();
        prefs.edit().putBoolean("equip3", false).apply();
        prefs.edit().putBoolean("equip4", false).apply();
        prefs.edit().putBoolean("equip5", false).apply();
        prefs.edit().putBoolean("equip6", false).apply();
        prefs.edit().putBoolean("equip7", false).apply();

        // Shown last, so listeners and defaults are in place before the user can tap.
        dialog.show();

    }
}
