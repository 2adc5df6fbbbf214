/*
 * Builds and shows a bottom sheet where the user sets a level on a three-value picker, a session
 * length from three minute tiles and one of seven equipment tiles. The user then starts either a
 * time-coached or a reps-coached screen. Every choice is a group of boolean keys in the "Workout"
 * preferences, kept so exactly one key per group is true, and each tap writes its whole group
 * along with the matching images. Construction wires all listeners, restores the saved minutes,
 * resets level and equipment to their first option and shows the sheet last. Only the time path
 * rewrites the ten act keys, leaving act01 as the one true key.
 */
package effective01;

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
import android.widget.TextView;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.Act01Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E01.Act01EfReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom sheet for the effort workout that selects level, coaching mode, minutes and equipment,
 * all saved in the "Workout" preferences file. It is built and shown in the constructor, and only
 * its listeners keep it alive.
 */
public class Effective01Dialog {
    /**
     * The context must be an Activity, both to show the Dialog and to call startActivity without
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public Effective01Dialog(final Context context) {
        // Declared final so every anonymous listener below can capture it and dismiss this same
        // sheet.
        final Dialog dialog = new Dialog(context);
        // This must come before setContentView, or the window rejects the feature request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A back press cancels the sheet without touching preferences, so the level and equipment
        // resets written during construction remain.
        dialog.setCancelable(true);
        // A transparent window background leaves only the layout's own drawable visible. With full
        // width and bottom gravity, the sheet sits along the lower edge of the screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // dialog_nivel_efect must define every id looked up below, including the minute tiles,
        // txtEquip and equip1 to equip7. findViewById returns null for a missing id, and the first
        // call on it throws.
        dialog.setContentView(R.layout.dialog_nivel_efect);
        // Full width and wrapped height keep the sheet as tall as its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The animation style is set on the window attributes before show, which runs at the end
        // of the constructor.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // The two coach images are only read inside the picker listener, which swaps them to the
        // chosen level's artwork.
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);
        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        // Closing only dismisses; none of the level, minute, equipment or act keys change here.
        ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // This is the same file the HIIT level dialogs use, so the level and act keys written here
        // overwrite theirs, and the reverse.
        final SharedPreferences prefsWorkout = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Resources is needed only to load the levels array.
        final Resources r = context.getResources();
        final String[] levels = r.getStringArray(R.array.levels);

        NumberPicker np = dialog.findViewById(R.id.textPicker);
        // Picker indices 0 to 2 map one to one onto level1 to level3 in the switch below.
        // R.array.levels supplies the label for each index, so it needs at least three entries.
        np.setMinValue(0);
        // Value 0 lies inside the range. The change listener does not fire for these calls because
        // it is attached later.
        np.setValue(0);
        np.setMaxValue(2);
        // Labels are indexed by picker value, so value 1 shows the second entry of levels.
        np.setDisplayedValues(levels);

        // The stored level matches the picker's start index 0 on every opening. Only a change
        // event rewrites it, so a user who never scrolls keeps level1.
        prefsWorkout.edit().putBoolean("level1", true).apply();
        prefsWorkout.edit().putBoolean("level2", false).apply();
        prefsWorkout.edit().putBoolean("level3", false).apply();

        np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Each case leaves exactly one levelN flag true and swaps both coach images to
                // that level's artwork. The picker range keeps newVal within 0 to 2, so no other
                // case can arrive.
                switch (newVal) {
                    // Case 0 is reached only by scrolling back to the first value, since the start
                    // at 0 fires nothing.
                    case 0:
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                        // Each put opens its own editor. apply updates the in-memory map at once
                        // and writes the file in the background, so later reads in this process
                        // already see the change.
                        prefsWorkout.edit().putBoolean("level1", true).apply();
                        prefsWorkout.edit().putBoolean("level2", false).apply();
                        prefsWorkout.edit().putBoolean("level3", false).apply();
                        break;

                    case 1:
                        imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                        prefsWorkout.edit().putBoolean("level1", false).apply();
                        prefsWorkout.edit().putBoolean("level2", true).apply();
                        prefsWorkout.edit().putBoolean("level3", false).apply();
                        break;

                    // Example: scrolling from 1 to 2 arrives with newVal 2. It shows the level 3
                    // artwork and stores level1 false, level2 false and level3 true.
                    case 2:
                        imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                        prefsWorkout.edit().putBoolean("level1", false).apply();
                        prefsWorkout.edit().putBoolean("level2", false).apply();
                        prefsWorkout.edit().putBoolean("level3", true).apply();
                        break;
                }
            }
        });

        //SELECCION COACH-TIME SETEO DESDE TIEMPO
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time path starts Act01Ef, writes the act group and only then dismisses, all
                // inside one click callback.
                Intent i = new Intent(context, Act01Ef.class);
                context.startActivity(i);

                // Starting the time coach marks act01 as the only active step of ten, so the
                // sequence begins from its first exercise. The activity is created after this
                // handler returns, and apply has already updated memory, so it reads these flags.
                prefsWorkout.edit().putBoolean("act01", true).apply();
                prefsWorkout.edit().putBoolean("act02", false).apply();
                prefsWorkout.edit().putBoolean("act03", false).apply();
                prefsWorkout.edit().putBoolean("act04", false).apply();
                prefsWorkout.edit().putBoolean("act05", false).apply();
                prefsWorkout.edit().putBoolean("act06", false).apply();
                prefsWorkout.edit().putBoolean("act07", false).apply();
                prefsWorkout.edit().putBoolean("act08", false).apply();
                prefsWorkout.edit().putBoolean("act09", false).apply();
                prefsWorkout.edit().putBoolean("act10", false).apply();

                // The sheet is dismissed only after the launch and the act writes, inside the same
                // click callback.
                dialog.dismiss();
            }
        });

        //SELECCION COACH-REPS SETEO DESDE REPETCION
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reps path launches without touching the act flags, which keep whatever
                // values they had.
                Intent i = new Intent(context, Act01EfReps.class);
                // When Act01EfReps starts, the level, minute and equipment keys already hold this
                // sheet's latest taps and resets.
                context.startActivity(i);

                // Dismissed after startActivity, in the same callback as the launch.
                dialog.dismiss();
            }
        });

        // The three minute tiles act as one group, and their images show which of 15min, 20min and
        // 25min is stored.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        //SELECCION Y GUARDADO DE MINUTOS
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minutes work like radio buttons: exactly one of 15min, 20min and 25min is
                // true, and its image is the only one showing boton_red.
                img15.setImageResource(R.drawable.boton_red);
                img20.setImageResource(R.drawable.espacio);
                img25.setImageResource(R.drawable.espacio);

                prefsWorkout.edit().putBoolean("15min", true).apply();
                prefsWorkout.edit().putBoolean("20min", false).apply();
                prefsWorkout.edit().putBoolean("25min", false).apply();
            }
        });

        // Choosing 20 minutes leaves img20 as the only image showing boton_red and 20min as the
        // only true minute key.
        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.espacio);
                img20.setImageResource(R.drawable.boton_red);
                img25.setImageResource(R.drawable.espacio);

                // Example: with 25min stored, a tap here writes 15min false, 20min true and 25min
                // false, so the next opening highlights img20.
                prefsWorkout.edit().putBoolean("15min", false).apply();
                prefsWorkout.edit().putBoolean("20min", true).apply();
                prefsWorkout.edit().putBoolean("25min", false).apply();
            }
        });

        // The same pattern for 25 minutes; all three keys are written, never only the chosen one.
        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.espacio);
                img20.setImageResource(R.drawable.espacio);
                img25.setImageResource(R.drawable.boton_red);

                prefsWorkout.edit().putBoolean("15min", false).apply();
                prefsWorkout.edit().putBoolean("20min", false).apply();
                prefsWorkout.edit().putBoolean("25min", true).apply();
            }
        });

        //ESTABLESIMIENTO DE LA OPCIÓN GUARDADA
        final boolean[] min15 = {prefsWorkout.getBoolean("15min", true)};
        final boolean[] min20 = {prefsWorkout.getBoolean("20min", false)};
        final boolean[] min25 = {prefsWorkout.getBoolean("25min", false)};

        // The keys are checked in the order 15, 20, 25, so if several are true, 15 wins. If none
        // is true, no branch runs and the images keep their inflated state.
        if (min15[0]){
            img15.setImageResource(R.drawable.boton_red);
            img20.setImageResource(R.drawable.espacio);
            img25.setImageResource(R.drawable.espacio);

        } else if (min20[0]){
            img15.setImageResource(R.drawable.espacio);
            img20.setImageResource(R.drawable.boton_red);
            img25.setImageResource(R.drawable.espacio);

        } else if (min25[0]){
            img15.setImageResource(R.drawable.espacio);
            img20.setImageResource(R.drawable.espacio);
            img25.setImageResource(R.drawable.boton_red);
        }

        //VALOR POR DEFECTO PARA LOS MINUTOS
        if (!prefsWorkout.contains("20min")) {
            img15.setImageResource(R.drawable.espacio);
            img20.setImageResource(R.drawable.boton_red);
            img25.setImageResource(R.drawable.espacio);

            // These writes create the 20min key, so this default applies only until that key
            // exists.
            prefsWorkout.edit().putBoolean("15min", false).apply();
            prefsWorkout.edit().putBoolean("20min", true).apply();
            prefsWorkout.edit().putBoolean("25min", false).apply();
        }

        //EQUIPAMIENTO
        final TextView txtEquip = dialog.findViewById(R.id.txtEquip);
        final ImageView equip1 = dialog.findViewById(R.id.equip1);
        final ImageView equip2 = dialog.findViewById(R.id.equip2);
        final ImageView equip3 = dialog.findViewById(R.id.equip3);
        final ImageView equip4 = dialog.findViewById(R.id.equip4);
        final ImageView equip5 = dialog.findViewById(R.id.equip5);
        final ImageView equip6 = dialog.findViewById(R.id.equip6);
        final ImageView equip7 = dialog.findViewById(R.id.equip7);

        //SELECCION DE EQUIPAMIENTO
        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtEquip.setText(R.string.sinEquipo);

                equip1.setImageResource(R.drawable.boton_red);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);

                // All seven keys are written on each tap, so exactly one equipN is true
                // afterwards, whatever was stored before.
                prefsWorkout.edit().putBoolean("equip1", true).apply();
                prefsWorkout.edit().putBoolean("equip2", false).apply();
                prefsWorkout.edit().putBoolean("equip3", false).apply();
                prefsWorkout.edit().putBoolean("equip4", false).apply();
                prefsWorkout.edit().putBoolean("equip5", false).apply();
                prefsWorkout.edit().putBoolean("equip6", false).apply();
                prefsWorkout.edit().putBoolean("equip7", false).apply();
            }
        });

        // Example: a tap here after equip1 was chosen moves boton_red from equip1 to equip2 and
        // flips equip1 to false and equip2 to true.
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

                prefsWorkout.edit().putBoolean("equip1", false).apply();
                prefsWorkout.edit().putBoolean("equip2", true).apply();
                prefsWorkout.edit().putBoolean("equip3", false).apply();
                prefsWorkout.edit().putBoolean("equip4", false).apply();
                prefsWorkout.edit().putBoolean("equip5", false).apply();
                prefsWorkout.edit().putBoolean("equip6", false).apply();
                prefsWorkout.edit().putBoolean("equip7", false).apply();
            }
        });

        equip3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label for equip3 comes from R.string.trx; every label text lives in
                // resources, not in this class.
                txtEquip.setText(R.string.trx);

                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.boton_red);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);

                prefsWorkout.edit().putBoolean("equip1", false).apply();
                prefsWorkout.edit().putBoolean("equip2", false).apply();
                prefsWorkout.edit().putBoolean("equip3", true).apply();
                prefsWorkout.edit().putBoolean("equip4", false).apply();
                prefsWorkout.edit().putBoolean("equip5", false).apply();
                prefsWorkout.edit().putBoolean("equip6", false).apply();
                prefsWorkout.edit().putBoolean("equip7", false).apply();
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

                prefsWorkout.edit().putBoolean("equip1", false).apply();
                prefsWorkout.edit().putBoolean("equip2", false).apply();
                prefsWorkout.edit().putBoolean("equip3", false).apply();
                prefsWorkout.edit().putBoolean("equip4", true).apply();
                prefsWorkout.edit().putBoolean("equip5", false).apply();
                prefsWorkout.edit().putBoolean("equip6", false).apply();
                prefsWorkout.edit().putBoolean("equip7", false).apply();
            }
        });

        // Each listener rewrites all seven images, so the tiles cannot drift from the stored keys
        // over a series of taps.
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

                prefsWorkout.edit().putBoolean("equip1", false).apply();
                prefsWorkout.edit().putBoolean("equip2", false).apply();
                prefsWorkout.edit().putBoolean("equip3", false).apply();
                prefsWorkout.edit().putBoolean("equip4", false).apply();
                prefsWorkout.edit().putBoolean("equip5", true).apply();
                prefsWorkout.edit().putBoolean("equip6", false).apply();
                prefsWorkout.edit().putBoolean("equip7", false).apply();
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

                prefsWorkout.edit().putBoolean("equip1", false).apply();
                prefsWorkout.edit().putBoolean("equip2", false).apply();
                prefsWorkout.edit().putBoolean("equip3", false).apply();
                prefsWorkout.edit().putBoolean("equip4", false).apply();
                prefsWorkout.edit().putBoolean("equip5", false).apply();
                prefsWorkout.edit().putBoolean("equip6", true).apply();
                prefsWorkout.edit().putBoolean("equip7", false).apply();
            }
        });

        // equip7 completes the group of seven. Adding a tile means adding its key to every
        // listener and to the reset below.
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

                prefsWorkout.edit().putBoolean("equip1", false).apply();
                prefsWorkout.edit().putBoolean("equip2", false).apply();
                prefsWorkout.edit().putBoolean("equip3", false).apply();
                prefsWorkout.edit().putBoolean("equip4", false).apply();
                prefsWorkout.edit().putBoolean("equip5", false).apply();
                prefsWorkout.edit().putBoolean("equip6", false).apply();
                prefsWorkout.edit().putBoolean("equip7", true).apply();
            }
        });

        // Valor Inicial Equipamiento
        prefsWorkout.edit().putBoolean("equip1", true).apply();
        prefsWorkout.edit().putBoolean("equip2", false).apply();
        prefsWorkout.edit().putBoolean("equip3", false).apply();
        prefsWorkout.edit().putBoolean("equip4", false).apply();
        prefsWorkout.edit().putBoolean("equip5", false).apply();
        prefsWorkout.edit().putBoolean("equip6", false).apply();
        prefsWorkout.edit().putBoolean("equip7", false).apply();

        // The sheet is shown last, once every listener is attached and the stored defaults are
        // written.
        dialog.show();
    }
}
