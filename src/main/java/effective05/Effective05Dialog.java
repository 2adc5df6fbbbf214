/*
 * Builds and shows, in one constructor call, a bottom sheet that stores workout choices in the
 * "Workout" preferences and then opens one of two E05 screens. Three exclusive choice groups each
 * keep a set of boolean keys: level1..level3 from the number picker, 15min/20min/25min from three
 * marker images, and equip1..equip7 from seven equipment images. Each opening resets the level and
 * equipment flags to their first option, while the minute choice carries over from earlier
 * openings. Tapping the timed coach also leaves act05 as the only true act flag. The reps coach
 * opens its screen without touching the act flags.
 */
package effective05;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E05.Act05Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E05.Act05EfReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom sheet for picking level, session length and equipment before starting Act05Ef (timed) or
 * Act05EfReps (counted reps). Every choice is stored in the "Workout" preferences, and the
 * constructor shows the dialog.
 */
public class Effective05Dialog {


    /**
     * All work happens here, in a fixed order: window setup, view lookup, listener wiring, initial
     * flag writes, and show() last. The context owns the dialog window and also calls
     * startActivity with intents that carry no new-task flag, so an Activity context is expected.
     * No reference to the dialog is kept outside its own listeners. Calling the constructor twice
     * shows two independent sheets that write the same keys.
     */
    public Effective05Dialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        // This must come before setContentView, because Android rejects window feature requests
        // once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back-button cancelling is allowed and writes nothing. The level and equipment resets
        // done during construction therefore stay stored even when the sheet is cancelled without
        // a choice.
        dialog.setCancelable(true);
        // The window background is transparent, so only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_efect);
        // The width is set after setContentView and spans the screen. Together with bottom
        // gravity, this makes the dialog a full-width sheet at the bottom.
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        // The animation style is set on the window's attributes object before show(), so it is
        // already in place when the window first appears.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // These images are changed only by the picker listener. Until the picker is moved they
        // keep whatever drawable the layout gives them, even though level1 is stored.
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        // The two coach rows act as start buttons. coachTime opens the timed screen and coachReps
        // the repetition screen, and both close the sheet afterwards.
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);


        // Closing only dismisses. Every handler applies its writes at the moment of the tap, so
        // choices made before closing remain stored.
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Every key this sheet writes lives in this one file. Each edit() call opens a fresh
        // editor, and each apply() commits a single key, so the in-memory values change at once
        // while the disk write happens in the background.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        final NumberPicker picker = dialog.findViewById(R.id.textPicker);
        // The picker shows one label per value from 0 to 2, so the levels array needs at least
        // three entries, in level order.
        String[] workoutValues = context.getResources().getStringArray(R.array.levels);
        picker.setMinValue(0);
        picker.setValue(0);
        // The range 0..2 matches the three cases in the listener below. A fourth level would need
        // a new array entry, a new case and a new flag, with every case clearing it.
        picker.setMaxValue(2);
        // Labels are attached after the range is fixed, so picker index 0, 1 or 2 shows array
        // entry 0, 1 or 2. The picker itself only holds the index, and the listener turns it into
        // a level flag.
        picker.setDisplayedValues(workoutValues);

        // The listener is attached after setValue(0) and is not called for that start value. The
        // level-one flags are therefore written here so the stored level matches what the picker
        // shows.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        // Updates the coach images and the stored level for the chosen value
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // After every change exactly one of level1..level3 is true, and the coach images
                // follow the same level. Other values cannot reach this switch while the range
                // stays 0..2.
                switch (newVal){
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
       // The timed path makes act05 the only true flag among act01..act10 before the dialog
       // closes. The reps path writes no act flags.
       coachTime.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // An explicit class intent with no extras. The timed screen receives its settings
               // only through the preference keys this sheet has written.
               Intent intent = new Intent();
               intent.setClass(context, Act05Ef.class);
               context.startActivity(intent);
               // These are written after startActivity. apply() updates the in-memory values at
               // once, and the new screen starts only after this handler returns. Each flag is
               // applied separately, so the ten writes are not one atomic edit.
               prefs.edit().putBoolean("act01", false).apply();
               prefs.edit().putBoolean("act02", false).apply();
               prefs.edit().putBoolean("act03", false).apply();
               prefs.edit().putBoolean("act04", false).apply();
               prefs.edit().putBoolean("act05", true).apply();
               prefs.edit().putBoolean("act06", false).apply();
               prefs.edit().putBoolean("act07", false).apply();
               prefs.edit().putBoolean("act08", false).apply();
               prefs.edit().putBoolean("act09", false).apply();
               prefs.edit().putBoolean("act10", false).apply();
               // Dismissal comes after all ten writes. dismiss() only hides the sheet, so the
               // handler still runs to its end.
               dialog.dismiss();
           }
       });

       coachReps.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The reps screen starts with the level, minute and equipment flags as they are
               // already stored. The act01..act10 flags keep whatever values earlier use left in
               // them.
               Intent intent = new Intent();
               intent.setClass(context, Act05EfReps.class);
               context.startActivity(intent);
               dialog.dismiss();
           }
       });

        // Markers for the 15, 20 and 25 minute choices. boton_red marks the chosen one and espacio
        // blanks the other two.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        // The three session lengths form one exclusive group: the marker images and the 15min,
        // 20min and 25min flags always move together, and exactly one flag ends up true.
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
        // Retrieves Data
        boolean[] execute15 = new boolean[1];
        // Missing keys fall back to 15 true and the other two false. Example: stored 15=false,
        // 20=true and 25=false skips the first branch below and marks the 20 image.
        execute15[0] =  prefs.getBoolean("15min", true);
        boolean[] execute20 = new boolean[1];
        execute20[0] =  prefs.getBoolean("20min", false);
        boolean[] execute25 = new boolean[1];
        execute25[0] =  prefs.getBoolean("25min", false);

        // The branches are tested in the order 15, 20, 25, so if several flags were true the
        // shorter session would be marked. If all three are false, no branch runs and the images
        // keep their layout drawables.
        if (execute15[0]) {
            img15.setImageResource(R.drawable.boton_red);
            img20.setImageResource(R.drawable.espacio);
            img25.setImageResource(R.drawable.espacio);
        } else if(execute20[0]){
            img15.setImageResource(R.drawable.espacio);
            img20.setImageResource(R.drawable.boton_red);
            img25.setImageResource(R.drawable.espacio);
        } else if(execute25[0]){
            img15.setImageResource(R.drawable.espacio);
            img20.setImageResource(R.drawable.espacio);
            img25.setImageResource(R.drawable.boton_red);
        }

        // On the first opening no minute key exists. The chain above marks 15 from the defaults,
        // then this block switches the marker to 20 and stores 20min as the only true flag. Every
        // minute handler writes all three keys, so once 20min exists contains() returns true, this
        // block is skipped, and the stored choice is shown as it is.
        if (!prefs.contains("20min")) {
            img15.setImageResource(R.drawable.espacio);
            img20.setImageResource(R.drawable.boton_red);
            img25.setImageResource(R.drawable.espacio);
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }

        // The label is set only by the equipment handlers. On opening it therefore shows the
        // layout's own text, not the equipment that was stored before.
        final TextView txtEquip = dialog.findViewById(R.id.txtEquip);

        // Image n pairs with key equipn and with one label string. Each handler below keeps that
        // pairing for its own image.
        final ImageView equip1 = dialog.findViewById(R.id.equip1);
        final ImageView equip2 = dialog.findViewById(R.id.equip2);
        final ImageView equip3 = dialog.findViewById(R.id.equip3);
        final ImageView equip4 = dialog.findViewById(R.id.equip4);
        final ImageView equip5 = dialog.findViewById(R.id.equip5);
        final ImageView equip6 = dialog.findViewById(R.id.equip6);
        final ImageView equip7 = dialog.findViewById(R.id.equip7);

        // The seven equipment options form one exclusive group. Each handler sets its own label,
        // marks only its own image and leaves exactly one of equip1..equip7 true. Adding an option
        // means adding a line to every handler and to the reset below.
        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping equip1 after equip4 sets the label, marks equip1, blanks the
                // other six, then stores equip1 true and equip4, like the rest, false.
                txtEquip.setText(R.string.sinEquipo);
                equip1.setImageResource(R.drawable.boton_red);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);
                // All seven keys are rewritten instead of only the previous choice, so a handler
                // needs no record of which option was true before.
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
                // Same sequence as the equip1 handler, with the mark and the single true flag
                // moved to position 2.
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

        // This runs on every opening, so the stored equipment is reset to equip1 whatever was
        // picked last time. Only the flags are reset here, not the label or the marker images.
        prefs.edit().putBoolean("equip1", true).apply();
        prefs.edit().putBoolean("equip2", false).apply();
        prefs.edit().putBoolean("equip3", false).apply();
        prefs.edit().putBoolean("equip4", false).apply();
        prefs.edit().putBoolean("equip5", false).apply();
        prefs.edit().putBoolean("equip6", false).apply();
        prefs.edit().putBoolean("equip7", false).apply();

        // show() runs only after every listener and starting flag is in place, so no tap can reach
        // a handler before its views and keys are ready.
        dialog.show();

    }

}
