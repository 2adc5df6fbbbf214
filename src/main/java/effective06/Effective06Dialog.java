/*
 * Collects an effort level, a session length and an equipment choice for the E06 workout into the
 * "Workout" preferences, then launches Act06Ef or Act06EfReps. The constructor runs every step in
 * order: window setup, view lookup, listener wiring, starting flag writes, and finally show().
 * Each choice group is a set of boolean keys, and its handlers keep exactly one of them true.
 * Level and equipment keys go back to their first option on every opening, while the minute keys
 * persist, with 20 minutes forced on while no 20min key exists. Only the timed start rewrites
 * act01..act10, leaving act06 as the single true flag.
 */
package effective06;

import static android.content.Context.MODE_PRIVATE;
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
import android.widget.TextView;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E06.Act06Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E06.Act06EfReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom-anchored dialog for the E06 workout. It picks an effort level, a session length and
 * equipment, then opens either the timed or the repetition screen. The constructor builds, wires
 * and shows it.
 */
public class Effective06Dialog {
    /**
     * The context serves as the dialog's window owner, as the source of resources and preferences,
     * and as the caller of startActivity with intents that have no new-task flag, so it should be
     * an Activity context. Nothing is returned; the dialog and its views stay reachable only
     * through the listeners attached here.
     */
    public Effective06Dialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        // Title removal has to be requested before setContentView, because Android refuses window
        // feature requests once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back-button cancelling is allowed. Like the close button it writes nothing, so the
        // resets done during construction stay stored.
        dialog.setCancelable(true);
        // A transparent window background leaves only the layout's own background visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_efect);
        // The size is set after setContentView. The width fills the screen and the height wraps
        // the content, and with the bottom gravity below, the dialog sits as a full-width sheet on
        // the bottom edge.
        dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
        // The animation style goes onto the window's attributes before show(), so it is in effect
        // when the window first appears.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);


        // The two coach images show the selected level and are swapped by the picker listener.
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        // These rows are the start buttons: coachTime leads to the timed screen and coachReps to
        // the repetition screen.
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        // Closing only dismisses the sheet. Every handler applies its writes when tapped, so
        // choices made before closing remain stored.
        ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // All level, act, minute and equipment keys go into the "Workout" preferences file. The
        // minute keys are also read back below by exact name, so their spelling must stay
        // identical.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", MODE_PRIVATE);

        // Entries of R.array.levels are shown in index order. Entry 0 labels level1, entry 1
        // level2 and entry 2 level3, so the array needs at least one entry per picker value.
        String[] PERFORMANCE_options = context.getResources().getStringArray(R.array.levels);

        NumberPicker levelPicker = dialog.findViewById(R.id.textPicker);
        // setValue(0) runs before the maximum is raised. 0 equals the minimum, so it stays valid
        // once max becomes 2. The picker then offers indices 0, 1 and 2.
        levelPicker.setMinValue(0);
        levelPicker.setValue(0);
        levelPicker.setMaxValue(2);

        // Labels are attached after the range is set, so picker indices 0, 1 and 2 show array
        // entries 0, 1 and 2.
        levelPicker.setDisplayedValues(PERFORMANCE_options);

        // Each opening stores level1 as the chosen level, matching the picker's starting value 0.
        // The flags therefore agree with the display before the user scrolls. The change listener
        // is attached afterwards, so these writes do not go through it.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        levelPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // The picker index maps to a level key: 0 to level1, 1 to level2, 2 to level3.
                // Each case sets exactly one of the three flags true and swaps both coach icons to
                // the same level, so image and flag never disagree. No default branch is needed
                // because the picker range is 0 to 2.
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

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are written after startActivity, yet the new screen still sees them.
                // apply() updates the in-memory values immediately, and the activity is created
                // only after this click handler returns.
                Intent intent = new Intent(context, Act06Ef.class);
                context.startActivity(intent);

                // Only the time path rewrites the act flags. act06 becomes true and act01 to act05
                // and act07 to act10 false, leaving a single true flag among the ten. The reps
                // path leaves them untouched.
                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", true).apply();
                prefs.edit().putBoolean("act07", false).apply();
                prefs.edit().putBoolean("act08", false).apply();
                prefs.edit().putBoolean("act09", false).apply();
                prefs.edit().putBoolean("act10", false).apply();

                // The sheet is dismissed only after all ten act writes have been applied.
                // dismiss() only hides it, so the handler runs to its end.
                dialog.dismiss();
            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The reps screen starts with the level, minute and equipment flags as already
                // stored. The act01..act10 keys keep whatever values earlier use left in them.
                Intent intent = new Intent(context, Act06EfReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        // Markers for the 15, 20 and 25 minute choices. boton_red marks the chosen one and espacio
        // blanks the others.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        // The three minute selectors are mutually exclusive. Each click highlights its own icon,
        // blanks the other two and stores exactly one of "15min", "20min" and "25min" as true.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.boton_red);
                img20.setImageResource(R.drawable.espacio);
                img25.setImageResource(R.drawable.espacio);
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

        // With no stored minute keys, the defaults make effort1 true, so this chain picks the 15
        // icon. When more than one flag is true, the chain favours 15, then 20, then 25.
        boolean effort1 = prefs.getBoolean("15min", true);
        // Example: stored 15=false, 20=false and 25=true give effort1 false, effort2 false and
        // effort3 true, so only the third branch runs and the 25 image is marked.
        boolean effort2 = prefs.getBoolean("20min", false);
        boolean effort3 = prefs.getBoolean("25min", false);

        // If all three flags are false, none of these branches runs and the markers keep the
        // drawables from the layout.
        if (effort1) {
            img15.setImageResource(R.drawable.boton_red);
            img20.setImageResource(R.drawable.espacio);
            img25.setImageResource(R.drawable.espacio);
        } else if (effort2) {
            img15.setImageResource(R.drawable.espacio);
            img20.setImageResource(R.drawable.boton_red);
            img25.setImageResource(R.drawable.espacio);
        } else if (effort3) {
            img15.setImageResource(R.drawable.espacio);
            img20.setImageResource(R.drawable.espacio);
            img25.setImageResource(R.drawable.boton_red);
        }

        // On a first opening no minute key exists. The chain above marks 15 from the getBoolean
        // defaults, then this block overrides it, marking 20 and storing 20min as the single true
        // flag. Every minute handler writes all three keys, so after the first write contains()
        // returns true, this block is skipped, and the stored choice is displayed unchanged.
        if (!prefs.contains("20min")) {
            img15.setImageResource(R.drawable.espacio);
            img20.setImageResource(R.drawable.boton_red);
            img25.setImageResource(R.drawable.espacio);
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }


        // Seven equipment selectors follow one pattern. A click sets the label text, highlights
        // only its own icon with boton_red, blanks the other six with espacio and stores a single
        // true flag among equip1 to equip7. Adding an eighth selector means touching every
        // handler.
        final TextView txtEquip = dialog.findViewById(R.id.txtEquip);
        // Image n belongs with key equipn, and each handler below pairs it with one label string
        // as well.
        final ImageView equip1 = dialog.findViewById(R.id.equip1);
        final ImageView equip2 = dialog.findViewById(R.id.equip2);
        final ImageView equip3 = dialog.findViewById(R.id.equip3);
        final ImageView equip4 = dialog.findViewById(R.id.equip4);
        final ImageView equip5 = dialog.findViewById(R.id.equip5);
        final ImageView equip6 = dialog.findViewById(R.id.equip6);
        final ImageView equip7 = dialog.findViewById(R.id.equip7);

        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping equip1 after equip5 was chosen sets the label, marks equip1,
                // blanks the six others, then stores equip1 true and equip5, with the rest, false.
                txtEquip.setText(R.string.sinEquipo);
                equip1.setImageResource(R.drawable.boton_red);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);
                // All seven keys are written each time, not only the old and new choices, so the
                // handler needs no record of the previous selection.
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
                // Same sequence as the equip1 handler, with the mark and the true flag moved to
                // position 2.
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
                // Same sequence again for position 3. The label string, the marked image and the
                // true key must all name the same position.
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
                // Position 6 follows the same sequence: label, one marked image, six blanked, one
                // true key.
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

        // Each opening resets the stored equipment to equip1 before the dialog is shown, whatever
        // was picked last time. Only the flags are reset here, not the label or the icons.
        prefs.edit().putBoolean("equip1", true).apply();
        prefs.edit().putBoolean("equip2", false).apply();
        prefs.edit().putBoolean("equip3", false).apply();
        prefs.edit().putBoolean("equip4", false).apply();
        prefs.edit().putBoolean("equip5", false).apply();
        prefs.edit().putBoolean("equip6", false).apply();
        prefs.edit().putBoolean("equip7", false).apply();
        // show() is called last, after every listener and starting flag is in place, so no tap can
        // reach a handler before its views and keys are ready.
        dialog.show();
    }
}
