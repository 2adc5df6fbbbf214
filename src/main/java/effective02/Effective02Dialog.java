/*
 * Builds and shows a selection dialog anchored to the bottom of the screen for one workout. The
 * user picks a level on a number picker, a duration among three images and equipment among seven
 * images, then chooses either the time-based or the repetition-based activity. Every choice is
 * written at once to the shared "Workout" preferences, which all listeners capture from the
 * constructor. The Intents carry no extras, so the choices reach other code only through those
 * preferences. The constructor works in a fixed order: window setup, view lookups, listeners,
 * stored or default values, and finally show(). Level and equipment go back to their first option
 * on every opening, while duration is restored from what was stored before.
 */
package effective02;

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
import android.widget.TextView;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E02.Act02Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E02.Act02EfReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Building an instance shows the dialog at once. Level, duration, equipment and the started option
 * are stored in the "Workout" preferences as groups of booleans, where exactly one key per group
 * is true.
 */
public class Effective02Dialog {

    public Effective02Dialog(final Context context) {

        // The Dialog is only a local variable, and nothing in this class keeps a reference to it;
        // the listeners below close over it so they can dismiss it.
        final Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView, so this call has to stay first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key also dismisses the dialog without writing any preference, the same as the
        // close button.
        dialog.setCancelable(true);
        // A transparent window background means only the layout's own drawables show around its
        // content, instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // dialog_nivel_efect must contain every id looked up below; a missing one gives null and
        // setting its listener throws.
        dialog.setContentView(R.layout.dialog_nivel_efect);
        // setLayout runs after setContentView, so the window stretches to the full screen width
        // while its height follows the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The enter and exit animations come from the DialogAnimation style in the resources.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // With the full width and wrapped height above, bottom gravity makes the dialog sit as a
        // panel along the lower edge of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Both coach images change with the selected level, so each level needs its own pair of
        // drawables.
        final ImageView coachTimeImage = dialog.findViewById(R.id.imageCoachTime);
        final ImageView coachRepsImage = dialog.findViewById(R.id.imageCoachReps);
        // coachTime and coachReps are the two clickable areas that end the dialog by starting an
        // activity.
        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        // Closing without a choice keeps what this dialog already wrote on open: level 1, 20 min
        // and equip1.
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        // The anonymous listeners close over the local variables above, which is why every view
        // they capture and prefs are declared final.
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The preferences file is fetched by name, so every listener in this constructor writes
        // into one shared object, and MODE_PRIVATE keeps it to this app.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Must hold at least three names, one for each picker value from 0 to 2.
        final String[] strings = context.getResources().getStringArray(R.array.levels);

        // The picker comes from the shawnlin NumberPicker library and drives the level choice.
        NumberPicker num = dialog.findViewById(R.id.textPicker);

        // Value 0 is level 1, 1 is level 2 and 2 is level 3; the change handler below relies on
        // this mapping.
        num.setMinValue(0); // Valor mínimo
        num.setValue(0); // Valor inicial
        num.setMaxValue(2); // Máximo valor

        // The names replace the numbers, so their order must match the level order used in the
        // change handler.
        num.setDisplayedValues(strings); // Cargar los nombres del array en el picker
        // The picker starts at 0 without firing a change event, so these writes make the stored
        // level match what is shown.
        prefs.edit().putBoolean("level1", true).apply(); // Ejercicios de nivel 1 habilitados por default
        // Each key goes through its own editor and apply(), so the three writes are separate
        // commits. The in-memory values change at once, and the disk writes happen in the
        // background.
        prefs.edit().putBoolean("level2", false).apply(); // este establecerlo true cuando seleccione level 2
        prefs.edit().putBoolean("level3", false).apply();// : establecerlo true cuando seleccione level 3

        // This runs only when the user moves the picker, so until then the coach images are
        // whatever the layout declares.
        num.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal stays within 0 to 2 because of the limits set above; each case swaps both
                // coach images and leaves exactly one levelN true.
                switch (newVal) {
                    // Example: scrolling from the second name back to the first gives oldVal 1 and
                    // newVal 0, so both images return to the level 1 drawables and only level1
                    // ends true.
                    case 0:
                        coachTimeImage.setImageResource(R.drawable.ic_level_1_coach_time);
                        coachRepsImage.setImageResource(R.drawable.ic_level_1_coach_reps);
                        prefs.edit().putBoolean("level1", true).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", false).apply();
                        break;
                    case 1:
                        coachTimeImage.setImageResource(R.drawable.ic_level_2_coach_time);
                        coachRepsImage.setImageResource(R.drawable.ic_level_2_coach_reps);
                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", true).apply();
                        prefs.edit().putBoolean("level3", false).apply();
                        break;
                    // There is no default branch, so any value outside 0 to 2 would change neither
                    // the images nor the flags.
                    case 2:
                        coachTimeImage.setImageResource(R.drawable.ic_level_3_coach_time);
                        coachRepsImage.setImageResource(R.drawable.ic_level_3_coach_reps);
                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", true).apply();
                        break;
                }
            }
        });

        // This is the time-based entry: it opens Act02Ef, marks act02 as the active workout and
        // closes the dialog, in that order.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent carries no extras, so level, duration and equipment reach the
                // activity only through the preferences written earlier.
                Intent intent = new Intent(context, Act02Ef.class);
                context.startActivity(intent);
                // Leaves act02 as the only true flag among act01 to act10. apply() updates the
                // in-memory values at once, and the new activity is created after this handler
                // returns, so reads there already see them.
                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", true).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
                prefs.edit().putBoolean("act08", false).apply();
                prefs.edit().putBoolean("act09", false).apply();
                prefs.edit().putBoolean("act10", false).apply();
                // Dismissing last means all the flag writes above have been applied before the
                // dialog goes away.
                dialog.dismiss();
            }
        });

        // This path leaves the act flags as they were.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The repetition-based entry opens Act02EfReps with an Intent that carries no
                // extras, then closes the dialog.
                Intent intent = new Intent(context, Act02EfReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        // Logica para parametros de tiempo de ejercicio

        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        // Duration choices are exclusive: each handler marks one image and sets only its own key
        // true among 15min, 20min and 25min.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // boton_red marks the chosen duration and espacio clears the other two; the
                // equipment images use the same pair of drawables.
                img15.setImageResource(R.drawable.boton_red);
                img20.setImageResource(R.drawable.espacio);
                img25.setImageResource(R.drawable.espacio);
                // Example: tapping 15 leaves 15min true and 20min and 25min false, which the
                // restore block reads on the next opening.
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

        // This follows the same pattern with 25 marked; the three handlers differ only in which
        // image and key they set.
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




        // Mostrar la duración guardada
        final boolean[] min15 = {prefs.getBoolean("15min", true)};
        // These are the defaults used when a key was never stored: 15min true and the other two
        // false. On a first opening, 15 therefore reads as chosen until the block further down
        // overrides it.
        final boolean[] min20 = {prefs.getBoolean("20min", false)};
        final boolean[] min25 = {prefs.getBoolean("25min", false)};

        // The chain picks the first true key in the order 15, 20, 25. If all three are false, no
        // image changes and they keep what the layout declares.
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

        // Seleccionar 20 min por defecto
        if (!prefs.contains("20min")) {
            // This runs only while "20min" has never been stored, which in practice is the first
            // opening. Example: on a first opening the chain above marks 15, then this block marks
            // 20 and stores 15 false, 20 true and 25 false. On the next opening the chain finds
            // 20, and this block is skipped because the key now exists.
            img15.setImageResource(R.drawable.espacio);
            img20.setImageResource(R.drawable.boton_red);
            img25.setImageResource(R.drawable.espacio);
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }

        // Logica para parametros de equipamiento

        final TextView equipText = dialog.findViewById(R.id.txtEquip);

        // There are seven images, one per option, in the same order as the equipN keys and the
        // label strings their handlers set.
        final ImageView equip1Image = dialog.findViewById(R.id.equip1);
        final ImageView equip2Image = dialog.findViewById(R.id.equip2);
        final ImageView equip3Image = dialog.findViewById(R.id.equip3);
        final ImageView equip4Image = dialog.findViewById(R.id.equip4);
        final ImageView equip5Image = dialog.findViewById(R.id.equip5);
        final ImageView equip6Image = dialog.findViewById(R.id.equip6);
        final ImageView equip7Image = dialog.findViewById(R.id.equip7);

        // Equipment is one of seven exclusive options: each handler sets the label, marks its own
        // image, clears the other six and writes only its own equipN as true. A new option has to
        // be added to every handler and to the default block.
        equip1Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label names the chosen option from a string resource, and it changes only on
                // a tap, never on opening.
                equipText.setText(R.string.sinEquipo);
                equip1Image.setImageResource(R.drawable.boton_red);
                equip2Image.setImageResource(R.drawable.espacio);
                equip3Image.setImageResource(R.drawable.espacio);
                equip4Image.setImageResource(R.drawable.espacio);
                equip5Image.setImageResource(R.drawable.espacio);
                equip6Image.setImageResource(R.drawable.espacio);
                equip7Image.setImageResource(R.drawable.espacio);
                prefs.edit().putBoolean("equip1", true).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", false).apply();
            }
        });

        // Example: tapping equip2 after equip1 moves the mark from the first image to the second,
        // sets the label to the bandas string and leaves equip2 as the single true key.
        equip2Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                equipText.setText(R.string.bandas);
                equip1Image.setImageResource(R.drawable.espacio);
                equip2Image.setImageResource(R.drawable.boton_red);
                equip3Image.setImageResource(R.drawable.espacio);
                equip4Image.setImageResource(R.drawable.espacio);
                equip5Image.setImageResource(R.drawable.espacio);
                equip6Image.setImageResource(R.drawable.espacio);
                equip7Image.setImageResource(R.drawable.espacio);
                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", true).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", false).apply();
            }
        });

        equip3Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                equipText.setText(R.string.trx);
                equip1Image.setImageResource(R.drawable.espacio);
                equip2Image.setImageResource(R.drawable.espacio);
                equip3Image.setImageResource(R.drawable.boton_red);
                equip4Image.setImageResource(R.drawable.espacio);
                equip5Image.setImageResource(R.drawable.espacio);
                equip6Image.setImageResource(R.drawable.espacio);
                equip7Image.setImageResource(R.drawable.espacio);
                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", true).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", false).apply();
            }
        });

        equip4Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                equipText.setText(R.string.medBall);
                equip1Image.setImageResource(R.drawable.espacio);
                equip2Image.setImageResource(R.drawable.espacio);
                equip3Image.setImageResource(R.drawable.espacio);
                equip4Image.setImageResource(R.drawable.boton_red);
                equip5Image.setImageResource(R.drawable.espacio);
                equip6Image.setImageResource(R.drawable.espacio);
                equip7Image.setImageResource(R.drawable.espacio);
                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", true).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", false).apply();
            }
        });

        equip5Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                equipText.setText(R.string.kettbell);
                equip1Image.setImageResource(R.drawable.espacio);
                equip2Image.setImageResource(R.drawable.espacio);
                equip3Image.setImageResource(R.drawable.espacio);
                equip4Image.setImageResource(R.drawable.espacio);
                equip5Image.setImageResource(R.drawable.boton_red);
                equip6Image.setImageResource(R.drawable.espacio);
                equip7Image.setImageResource(R.drawable.espacio);
                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", true).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", false).apply();
            }
        });

        equip6Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                equipText.setText(R.string.swisBall);
                equip1Image.setImageResource(R.drawable.espacio);
                equip2Image.setImageResource(R.drawable.espacio);
                equip3Image.setImageResource(R.drawable.espacio);
                equip4Image.setImageResource(R.drawable.espacio);
                equip5Image.setImageResource(R.drawable.espacio);
                equip6Image.setImageResource(R.drawable.boton_red);
                equip7Image.setImageResource(R.drawable.espacio);
                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", true).apply();
                prefs.edit().putBoolean("equip7", false).apply();
            }
        });

        equip7Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                equipText.setText(R.string.bosu);
                equip1Image.setImageResource(R.drawable.espacio);
                equip2Image.setImageResource(R.drawable.espacio);
                equip3Image.setImageResource(R.drawable.espacio);
                equip4Image.setImageResource(R.drawable.espacio);
                equip5Image.setImageResource(R.drawable.espacio);
                equip6Image.setImageResource(R.drawable.espacio);
                equip7Image.setImageResource(R.drawable.boton_red);
                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", false).apply();
                prefs.edit().putBoolean("equip3", false).apply();
                prefs.edit().putBoolean("equip4", false).apply();
                prefs.edit().putBoolean("equip5", false).apply();
                prefs.edit().putBoolean("equip6", false).apply();
                prefs.edit().putBoolean("equip7", true).apply();
            }
        });

        // Equipo por defecto: sin equipo
        prefs.edit().putBoolean("equip1", true).apply();
        // This block runs on every opening after the listeners are set, so an equipment choice
        // from an earlier opening is replaced by equip1. It writes only the preferences; the label
        // and images keep their layout state until one of them is tapped.
        prefs.edit().putBoolean("equip2", false).apply();
        prefs.edit().putBoolean("equip3", false).apply();
        prefs.edit().putBoolean("equip4", false).apply();
        prefs.edit().putBoolean("equip5", false).apply();
        prefs.edit().putBoolean("equip6", false).apply();
        prefs.edit().putBoolean("equip7", false).apply();

        // show() comes last so every listener and default is in place before the user can
        // interact.
        dialog.show();
    }
}
