/*
 * Shows a bottom sheet that records a training level, a session length and an equipment choice as
 * one-hot boolean flags in the "Workout" preferences. It also starts Act09Ef or Act09EfReps, which
 * read those flags back. The constructor inflates dialog_nivel_efect, attaches every listener and
 * writes the level and equipment defaults before it calls show(). Level and equipment go back to
 * their first option on each construction, while the length choice survives between opens and is
 * restored from storage. Only the timed entry also makes act09 the single true flag among
 * act01..act10.
 */
package effective09;

import android.app.ActionBar;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E09.Act09Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E09.Act09EfReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom dialog for choosing a level, a session length and equipment, and for starting one of two
 * workouts. Every choice is stored as boolean flags in the "Workout" preferences, with exactly one
 * flag true per group. The constructor builds and shows the dialog itself, so creating the object
 * is enough. The context should be an Activity: a dialog needs its window token to show, and
 * startActivity from a non-activity context without FLAG_ACTIVITY_NEW_TASK fails.
 */
public class Effective09Dialog {
    /**
     * The context is final because the anonymous listeners below capture it to start activities.
     * It also supplies the preferences and the resources.
     */
    public Effective09Dialog(final Context context) {

        // The dialog is final for the same reason: the close and start handlers capture it to
        // dismiss it.
        final Dialog dialog = new Dialog(context);
        // The title feature must be requested before setContentView, because window features
        // cannot be requested once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key dismisses the sheet without calling any listener here. Nothing is rolled
        // back, so the defaults written during construction remain stored.
        dialog.setCancelable(true);
        // The transparent window background lets the layout's own background and shape show
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflating here is what makes the findViewById calls below work. Each id must exist in
        // dialog_nivel_efect, or its lookup returns null and the listener setup on it would throw.
        dialog.setContentView(R.layout.dialog_nivel_efect);
        // Width and height are applied after setContentView, so they override the size the content
        // would otherwise give the window.
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // The ActionBar.LayoutParams sizes used just above are inherited ViewGroup.LayoutParams
        // constants, so they mean full width and wrapped height. wmlp is the window's own
        // attributes object, and the setGravity call next reports those attributes to the window
        // before show() adds it.
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;
        // Bottom gravity combined with the full width places the dialog as a sheet along the
        // bottom edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // The picker listener swaps these two images so both entries show artwork for the same
        // level.
        ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);
        // The two LinearLayouts are the clickable entries. coachTime also writes act flags and
        // coachReps does not.
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog. Flags already written by the pickers below
                // stay stored.
                dialog.dismiss();
            }
        });

        final SharedPreferences prefs;
        // Within one process, every getSharedPreferences call with this exact name returns the
        // same instance. The dialog and the workout screens therefore see each other's writes at
        // once.
        prefs = context.getSharedPreferences(
                "Workout", Context.MODE_PRIVATE);

        // Picker values 0..2 index into the levels array, so it must hold at least three entries,
        // one per value.
        final String[] nivel = context.getResources().getStringArray(R.array.levels);
        // This is the com.shawnlin NumberPicker, not the platform widget. The layout element with
        // this id has to be that class, or the assignment fails with a ClassCastException.
        final NumberPicker text = dialog.findViewById(R.id.textPicker);
        text.setMinValue(0);
        text.setValue(0);
        text.setMaxValue(2);
        // The strings are only labels. The listener still receives the integer index, so
        // reordering the array changes which label means which level.
        text.setDisplayedValues(nivel);

        // The stored level is reset to level 1 on every open, matching the picker's starting value
        // 0.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        // The listener ignores oldVal and derives the whole level state from newVal alone. Each
        // call rewrites all three flags no matter where the picker came from.
        text.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // The picker only produces 0..2, so the switch needs no default. Each case keeps
                // the coach images and the level flags in step.
                switch (newVal) {
                    case 0:
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                        // Each edit is applied separately. apply updates the in-memory values at
                        // once and writes to disk in the background, so readers in this process
                        // see the new value immediately.
                        prefs.edit().putBoolean("level1", true).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", false).apply();
                        break;
                    // Example: moving from the first label to the second gives newVal 1. Both
                    // images switch to the level 2 drawables and level2 becomes the only true
                    // flag.
                    case 1:
                        imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", true).apply();
                        prefs.edit().putBoolean("level3", false).apply();
                        break;
                    // The last level. Here level3 is the only flag set to true.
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

        // Timed entry: it starts Act09Ef, makes act09 the sole true act flag and then closes the
        // sheet.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity only queues the launch, and the new activity is created after this
                // handler returns. The act flags written below are therefore already in memory
                // when it starts.
                Intent intent = new Intent(context, Act09Ef.class);
                context.startActivity(intent);
                // All ten act flags are written so that a flag left true by another workout is
                // cleared and exactly one stays true.
                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
                prefs.edit().putBoolean("act08", false).apply();
                // Marks act09 as the only active workout among act01..act10.
                prefs.edit().putBoolean("act09", true).apply();
                prefs.edit().putBoolean("act10", false).apply();
                // Closing the dialog after the launch and the writes affects neither. The stored
                // flags remain for the new screen.
                dialog.dismiss();
            }
        });

        // Reps entry: act01..act10 are left as they are, holding whatever the last timed start
        // wrote, or absent if there was none.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path starts the reps variant and writes no act flags.
                Intent intent = new Intent(context, Act09EfReps.class);
                context.startActivity(intent);
                // The dismiss follows the launch so the sheet is gone when the reps screen
                // appears. No preference changes here.
                dialog.dismiss();
            }
        });

        // img15, img20 and img25 show boton_red for the chosen length and espacio for the others.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        // img15, img20 and img25 act as a single choice. Each handler marks its own image, clears
        // the other two and stores matching flags.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping 15 stores 15min as the only true length. The length group is never reset
                // on open, so the restore block after these listeners shows this choice on the
                // next construction.
                img15.setImageResource(R.drawable.boton_red);
                img20.setImageResource(R.drawable.espacio);
                img25.setImageResource(R.drawable.espacio);
                prefs.edit().putBoolean("15min", true).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", false).apply();
            }
        });

        // Same pattern for 20 minutes: only img20 is marked and only 20min is true.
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

        // Same pattern for 25 minutes. This handler is the only place 25min becomes true.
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

        // When nothing is stored yet, the defaults make 15 minutes the marked option.
        boolean min15[] = {
                prefs.getBoolean("15min", true)
        };

        // Example: if 20 was tapped on an earlier open, the stored flags are 15min false, 20min
        // true and 25min false, so the second branch below marks img20.
        boolean min20[] = {
                prefs.getBoolean("20min", false)
        };

        boolean min25[] = {
                prefs.getBoolean("25min", false)
        };

        // Order matters if several flags are true: 15 wins over 20, and 20 wins over 25. If all
        // three are false, no image is changed here.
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

        // With no length stored yet, the dialog opens with 20 minutes marked, and 20min is stored
        // as the only true length flag.
        if (!prefs.contains("20min")) {
            // Only a first open reaches here, because every write to the length group includes
            // 20min. On a fresh install 15min defaults to true and img15 was marked just above.
            // This block then marks img20 instead and stores 20min as true, which later opens
            // restore.
            img15.setImageResource(R.drawable.espacio);
            img20.setImageResource(R.drawable.boton_red);
            img25.setImageResource(R.drawable.espacio);
            // After these writes the 20min key exists, so this block is skipped from now on.
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }

        // txtEquip shows the label of the last equipment image tapped. Only the click handlers
        // change it.
        final TextView txtEquip = dialog.findViewById(R.id.txtEquip);

        // The seven equip images map to equip1..equip7 in the preferences, in the same numeric
        // order.
        final ImageView equip1 = dialog.findViewById(R.id.equip1);
        final ImageView equip2 = dialog.findViewById(R.id.equip2);
        final ImageView equip3 = dialog.findViewById(R.id.equip3);
        final ImageView equip4 = dialog.findViewById(R.id.equip4);
        final ImageView equip5 = dialog.findViewById(R.id.equip5);
        final ImageView equip6 = dialog.findViewById(R.id.equip6);
        final ImageView equip7 = dialog.findViewById(R.id.equip7);

        // The seven equip images act as a single choice. Each handler sets the label text, marks
        // only its own image and stores exactly one true equip flag.
        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping equip1 sets the sinEquipo label and stores equip1 as the only
                // true flag. equip2..equip7 below pair with bandas, trx, medBall, kettbell,
                // swisBall and bosu in that order.
                txtEquip.setText(R.string.sinEquipo);
                equip1.setImageResource(R.drawable.boton_red);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);
                prefs.edit().putBoolean("equip1", true).apply();
                // Each flag goes through its own editor. Between these calls the previous and the
                // new flag can both be true in memory, and the group is one-hot only after the
                // last apply.
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", false).apply();
            }
        });

        // equip2 handler with the bandas label. Same image and flag pattern as equip1.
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

        // equip3 handler with the trx label. Same pattern.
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

        // equip4 handler with the medBall label. Same pattern.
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

        // equip5 handler with the kettbell label. Same pattern.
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

        // equip6 handler with the swisBall label. Same pattern.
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

        // equip7 handler with the bosu label. Same pattern, and the last equipment option.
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

        // The stored equipment is reset to the first option on every open. The equip images and
        // txtEquip are not changed here, so they show what the layout sets until the user taps
        // one.
        prefs.edit().putBoolean("equip1", true).apply();
        // These writes run after every listener is attached. The user cannot tap yet, so no
        // handler write can interleave with the reset.
        prefs.edit().putBoolean("equip2", false).apply();
        prefs.edit().putBoolean("equip3", false).apply();
        prefs.edit().putBoolean("equip4", false).apply();
        prefs.edit().putBoolean("equip5", false).apply();
        prefs.edit().putBoolean("equip6", false).apply();
        prefs.edit().putBoolean("equip7", false).apply();
        // Shown last, so all listeners and initial flags are in place before the user can
        // interact.
        dialog.show();
    }
}
