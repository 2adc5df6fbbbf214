/*
 * Presents a bottom-docked dialog where the user chooses a level, a session length and one of
 * seven equipment options before starting workout 4. Every choice is stored as boolean keys in the
 * private "Workout" preferences. The picker listener, the three duration images and the seven
 * equipment images each rewrite a whole group of keys, so exactly one key per group ends up true.
 * Construction stores level1 and equip1 as defaults, restores the saved length or seeds 20
 * minutes, and only then shows the dialog. The timed button records act04 as the current workout
 * before closing, while the reps button just launches Act04EfReps and closes.
 */
package effective04;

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
import android.widget.TextView;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E04.Act04Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E04.Act04EfReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom sheet for choosing a level, a session length and one of seven equipment options, then
 * opening Act04Ef or Act04EfReps. All work happens in the constructor: creating an instance builds
 * and shows the dialog, and the object keeps no fields. The context has to be an Activity, since a
 * Dialog window needs its token and the buttons start activities from it.
 */
public class Effective04Dialog {

    /**
     * Each call builds and shows a new Dialog. Two calls give two stacked dialogs that write to
     * the same preference keys. The dialog reference survives only inside the listeners that
     * capture it.
     */
    public Effective04Dialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        // This call has to run before setContentView, because window features can't be requested
        // once content has been added. It removes the default title bar.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A back press closes the dialog without running any handler here, so the stored values
        // stay as construction and earlier taps left them.
        dialog.setCancelable(true);
        // Transparent window background so only the layout's drawing is visible; MATCH_PARENT
        // width plus BOTTOM gravity docks it at the lower edge.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // dialog_nivel_efect must contain every id looked up below. A missing id makes
        // findViewById return null, and the next call on that view throws.
        dialog.setContentView(R.layout.dialog_nivel_efect);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The DialogAnimation style supplies the enter and exit animations. It is set on the
        // window's attributes before show().
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // These two images only change artwork with the level. The clicks are handled by the two
        // LinearLayouts below.
        final ImageView coachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView coachReps = dialog.findViewById(R.id.imageCoachReps);
        // These two containers receive the taps that launch the timed and reps workouts.
        final LinearLayout coachTimeButton = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachRepsButton = dialog.findViewById(R.id.coachReps);
        // Dismissing through this image writes nothing, so the defaults stored during construction
        // remain in the file.
        ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // All choices made here are written to the private "Workout" preferences file, one boolean
        // key per option.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // R.array.levels needs an entry for each picker value 0 to 2, shown in that order.
        String[] nivel = context.getResources().getStringArray(R.array.levels);
        // The picker id matches the one used by the layout, and its listener is the only place the
        // level changes after construction.
        NumberPicker nivelPicker = dialog.findViewById(R.id.textPicker);
        // Value 0 maps to level1, 1 to level2 and 2 to level3 in the listener below.
        nivelPicker.setMinValue(0);
        nivelPicker.setValue(0);
        nivelPicker.setMaxValue(2);
        nivelPicker.setDisplayedValues(nivel);

        // The listener is attached after setValue(0), so the starting level is stored here by
        // hand. This also overwrites whatever level the last opening saved.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();
        // The listener fires when the user moves the picker. It keeps the coach artwork and the
        // stored level in step.
        nivelPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Exactly one of level1 to level3 ends true, and both coach images switch to that
                // level's artwork. The picker range keeps newVal within 0 to 2, so every value has
                // a branch.
                if (newVal == 0) {
                    // The artwork and the keys change together, so after any scroll the coach
                    // images match the stored level.
                    coachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                    coachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                    prefs.edit().putBoolean("level1", true).apply();
                    prefs.edit().putBoolean("level2", false).apply();
                    prefs.edit().putBoolean("level3", false).apply();
                } else if (newVal == 1) {
                    coachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                    coachReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                    prefs.edit().putBoolean("level1", false).apply();
                    prefs.edit().putBoolean("level2", true).apply();
                    prefs.edit().putBoolean("level3", false).apply();
                } else if (newVal == 2) {
                    coachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                    coachReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                    prefs.edit().putBoolean("level1", false).apply();
                    prefs.edit().putBoolean("level2", false).apply();
                    prefs.edit().putBoolean("level3", true).apply();
                }
            }
        });
        // The timed button is the only handler that writes the act keys. It records workout 4
        // before closing the dialog.
        coachTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this timed path writes the act keys; the reps path leaves them unchanged.
                Intent intent = new Intent(context, Act04Ef.class);
                // Starting an activity from a non-Activity context would need
                // FLAG_ACTIVITY_NEW_TASK, and this intent does not set it.
                context.startActivity(intent);
                // apply() changes the in-memory values at once. The started activity is created
                // only after this click returns, so it already sees act04 true and the other nine
                // false.
                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", true).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
                prefs.edit().putBoolean("act08", false).apply();
                prefs.edit().putBoolean("act09", false).apply();
                prefs.edit().putBoolean("act10", false).apply();
                // The dialog closes last, so it is no longer showing when the user returns from
                // the workout.
                dialog.dismiss();

            }
        });
        coachRepsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level, length and equipment reach the reps activity only through the keys
                // already stored, because the intent carries no extras.
                Intent intent = new Intent(context, Act04EfReps.class);
                context.startActivity(intent);
                // Closing here mirrors the timed path, but without touching act01 to act10.
                dialog.dismiss();
            }
        });
        // These three duration images share one marker. Their first state comes from the restore
        // logic further down, not from these listeners.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        // img15, img20 and img25 form a radio group: each click marks one image with boton_red,
        // blanks the other two with espacio and stores exactly one of 15min, 20min and 25min as
        // true.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // boton_red marks the tapped option and espacio blanks the rest. The same pair of
                // drawables is reused for the equipment icons.
                img15.setImageResource(R.drawable.boton_red);
                img20.setImageResource(R.drawable.espacio);
                img25.setImageResource(R.drawable.espacio);
                // All three length keys are rewritten on each tap, so a previous selection never
                // stays true alongside the new one.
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
        // Restore the saved length. With no keys stored, 15min defaults to true. If several are
        // true, 15 wins over 20 and 20 over 25. If all three are false, no image is changed.
        boolean min15 = prefs.getBoolean("15min", true);
        // Each value is read once for the branch chain below, and none of the listeners capture
        // these locals.
        boolean min20 = prefs.getBoolean("20min", false);
        boolean min25 = prefs.getBoolean("25min", false);
        // Example: after an earlier 20-minute tap the file holds false, true, false, so the outer
        // test fails, the inner min20 test passes, and img20 gets boton_red.
        if (min15) {
            img15.setImageResource(R.drawable.boton_red);
            img20.setImageResource(R.drawable.espacio);
            img25.setImageResource(R.drawable.espacio);
        } else {
            if (min20) {
                img15.setImageResource(R.drawable.espacio);
                img20.setImageResource(R.drawable.boton_red);
                img25.setImageResource(R.drawable.espacio);
            } else {
                if (min25) {
                    img15.setImageResource(R.drawable.espacio);
                    img20.setImageResource(R.drawable.espacio);
                    img25.setImageResource(R.drawable.boton_red);
                }
            }
        }

        // This block runs only when no length has ever been stored. Trace of a first run: the
        // chain above marks img15 because 15min falls back to true, then this block moves the
        // marker to img20.
        if (!prefs.contains("20min")) {
            img15.setImageResource(R.drawable.espacio);
            img20.setImageResource(R.drawable.boton_red);
            img25.setImageResource(R.drawable.espacio);
            // Writing all three keys creates the group on disk, so later openings skip this block
            // and restore whatever was last tapped.
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }

        //Equipamiento
        final TextView txtEquip = dialog.findViewById(R.id.txtEquip);
        // Seven equipment options in a radio group. Each handler sets txtEquip to its label, marks
        // its own image, blanks the other six and stores only its own key as true.
        final ImageView equip1 = dialog.findViewById(R.id.equip1);
        final ImageView equip2 = dialog.findViewById(R.id.equip2);
        final ImageView equip3 = dialog.findViewById(R.id.equip3);
        final ImageView equip4 = dialog.findViewById(R.id.equip4);
        final ImageView equip5 = dialog.findViewById(R.id.equip5);
        final ImageView equip6 = dialog.findViewById(R.id.equip6);
        final ImageView equip7 = dialog.findViewById(R.id.equip7);
        // Each of the seven handlers repeats the same three steps: set the label, move the marker,
        // then rewrite all seven keys.
        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Labels: equip1 sinEquipo, equip2 bandas, equip3 trx, equip4 medBall, equip5
                // kettbell, equip6 swisBall, equip7 bosu.
                txtEquip.setText(R.string.sinEquipo);
                equip1.setImageResource(R.drawable.boton_red);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);
                // Each key is a separate apply(), so the seven writes are not one atomic edit and
                // code on other threads can observe a mix between them. Keep all seven in every
                // handler so exactly one stays true.
                prefs.edit().putBoolean("equip1", true).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", false).apply();
            }
        });
        // This handler pairs the bandas label with equip2 as the only true key.
        equip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // This handler pairs the trx label with equip3 as the only true key.
        equip3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // This handler pairs the medBall label with equip4 as the only true key.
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
        // This handler pairs the kettbell label with equip5 as the only true key.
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
        // This handler pairs the swisBall label with equip6 as the only true key.
        equip6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // This is the last option, pairing bosu with equip7. Adding an eighth would mean a new key
        // in every handler and in the reset block below.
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
        // Each opening stores equip1 as the choice but sets neither text nor images, so the
        // display keeps the layout's initial state until an option is tapped.
        prefs.edit().putBoolean("equip1", true).apply();
        // Because the reset runs on every construction, equipment picked in an earlier opening is
        // not carried over, unlike the session length.
        prefs.edit().putBoolean("equip2", false).apply();
        prefs.edit().putBoolean("equip3", false).apply();
        prefs.edit().putBoolean("equip4", false).apply();
        prefs.edit().putBoolean("equip5", false).apply();
        prefs.edit().putBoolean("equip6", false).apply();
        prefs.edit().putBoolean("equip7", false).apply();

        // Shown last, once every listener and default is in place.
        dialog.show();
    }
}
