/*
 * Builds and shows a full-width sheet anchored to the bottom of the screen, where the user sets up
 * workout 07 and starts it in timed or reps mode. Each control saves to the "Workout" preferences
 * the moment it is tapped, and there is no confirm step, so closing or cancelling keeps whatever
 * was last chosen. Opening the sheet also writes defaults: level1 and equip1 every time, and 20min
 * on first use. The order of setup matters: the layout is inflated before any view lookup,
 * listeners are attached next, and show() runs last. The two coach buttons start an activity and
 * then dismiss the sheet.
 */
package effective07;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E07.Act07Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E07.Act07EfReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom sheet for level, session length, equipment and coach mode of workout 07; every choice
 * goes to the "Workout" preferences file.
 */
public class Effective07Dialog {

    /**
     * context must be an Activity: the dialog needs its window token to show, and the intents
     * below carry no new-task flag.
     */
    public Effective07Dialog(Context context) {

        // This is final because the anonymous listeners below capture it so they can dismiss the
        // sheet.
        final Dialog dialog = new Dialog(context);
        // Must come before setContentView, or the window feature request is rejected.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back or a tap outside closes the sheet. Nothing is rolled back, because each choice has
        // already been written to preferences.
        dialog.setCancelable(true);
        // A transparent window background leaves only the layout's own background visible instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_efect);
        // Called after setContentView so the window takes the full screen width while its height
        // follows the inflated layout.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Set before show() so the animation applies when the dialog enters.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Bottom gravity together with the full-width layout makes the dialog sit as a sheet along
        // the lower edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Lookups only work after setContentView has inflated the layout. Every id here has to
        // exist in dialog_nivel_efect, or the calls below fail on null.
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);
        // The close button only dismisses. Choices made before it was tapped are already saved.
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });



        // One file holds the level, duration, equipment and act flags written below.
        final SharedPreferences spWorkout = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Display labels come from resources. The picker below stores only its index, and the
        // saved flags hold the choice, not the label text.
        String[] levels = context.getResources().getStringArray(R.array.levels);
        NumberPicker textPicker = dialog.findViewById(R.id.textPicker);
        // Picker values run from 0 to 2 and index into levels, so the array needs at least three
        // entries; value 0 shows levels[0].
        textPicker.setMinValue(0);
        textPicker.setValue(0);
        // The value is set before the range here. Value 0 is the default minimum, so it is valid
        // at either point.
        textPicker.setMaxValue(2);
        textPicker.setDisplayedValues(levels);
        // The stored level matches the picker's starting value 0, so opening and closing without
        // scrolling leaves level1 selected.
        spWorkout.edit().putBoolean("level1", true).apply();
        spWorkout.edit().putBoolean("level2", false).apply();
        spWorkout.edit().putBoolean("level3", false).apply();

        // Fires only when the user changes the value. The setValue(0) above runs before this
        // listener exists, so the level1 write at setup stands in for case 0.
        textPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Each case rewrites all three flags so exactly one of level1 to level3 stays
                // true, and switches both coach images to the same level. A value outside 0 to 2
                // changes nothing.
                switch (newVal) {
                    case 0:
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                        spWorkout.edit().putBoolean("level1", true).apply();
                        spWorkout.edit().putBoolean("level2", false).apply();
                        spWorkout.edit().putBoolean("level3", false).apply();
                        break;
                    case 1:
                        // Example: scrolling from the first label to the second gives newVal 1.
                        // Level2 becomes the only true flag, and both coach images switch to their
                        // level 2 drawables.
                        imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                        spWorkout.edit().putBoolean("level1", false).apply();
                        spWorkout.edit().putBoolean("level2", true).apply();
                        spWorkout.edit().putBoolean("level3", false).apply();
                        break;
                    case 2:
                        imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                        spWorkout.edit().putBoolean("level1", false).apply();
                        spWorkout.edit().putBoolean("level2", false).apply();
                        spWorkout.edit().putBoolean("level3", true).apply();
                        break;
                }
            }
        });


        // The timed coach opens Act07Ef with whatever level, duration and equipment are stored at
        // that moment, since every control above and below writes as soon as it changes.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Act07Ef.class);
                context.startActivity(intent);

                // Marks workout 07 as active and clears the other nine, keeping exactly one of
                // act01 to act10 true. Writing after startActivity still reaches the new screen,
                // since apply() updates the in-memory values at once.
                spWorkout.edit().putBoolean("act01", false).apply();
                spWorkout.edit().putBoolean("act02", false).apply();
                spWorkout.edit().putBoolean("act03", false).apply();
                spWorkout.edit().putBoolean("act04", false).apply();
                spWorkout.edit().putBoolean("act05", false).apply();
                spWorkout.edit().putBoolean("act06", false).apply();
                spWorkout.edit().putBoolean("act07", true).apply();
                spWorkout.edit().putBoolean("act08", false).apply();
                spWorkout.edit().putBoolean("act09", false).apply();
                spWorkout.edit().putBoolean("act10", false).apply();

                // Without this dismiss, the sheet would still be showing when the user comes back
                // to this screen.
                dialog.dismiss();
            }
        });

        // Only the timed path rewrites the act flags; the reps path leaves them as they were.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This starts Act07EfReps with the same stored choices the timed path uses, but
                // without the act flag writes.
                Intent intent = new Intent(context, Act07EfReps.class);
                context.startActivity(intent);

                // Dismisses after launching, for the same reason as the timed path.
                dialog.dismiss();
            }
        });



        // Each of these three images is both a button and its own selection indicator, so the
        // highlighted image always shows the last tap.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        // The three duration buttons act as a radio group. One shows boton_red and the others
        // espacio, and the stored flags follow the same pattern, so only one of 15min, 20min and
        // 25min is true.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.boton_red);
                img20.setImageResource(R.drawable.espacio);
                img25.setImageResource(R.drawable.espacio);

                // All three keys are written, not just the chosen one. The false values are what
                // stop an earlier choice from staying true.
                spWorkout.edit().putBoolean("15min", true).apply();
                spWorkout.edit().putBoolean("20min", false).apply();
                spWorkout.edit().putBoolean("25min", false).apply();
            }
        });


        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.espacio);
                img20.setImageResource(R.drawable.boton_red);
                img25.setImageResource(R.drawable.espacio);

                spWorkout.edit().putBoolean("15min", false).apply();
                spWorkout.edit().putBoolean("20min", true).apply();
                spWorkout.edit().putBoolean("25min", false).apply();
            }
        });

        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.espacio);
                img20.setImageResource(R.drawable.espacio);
                img25.setImageResource(R.drawable.boton_red);

                spWorkout.edit().putBoolean("15min", false).apply();
                spWorkout.edit().putBoolean("20min", false).apply();
                spWorkout.edit().putBoolean("25min", true).apply();
            }
        });

        // Reads the stored duration to restore the highlight. 15min defaults to true and the
        // others to false, so with nothing stored the first branch below runs. The one-element
        // arrays are only read once, right below.
        boolean[] isRadioButton1 = {spWorkout.getBoolean("15min", true)};

        boolean[] isRadioButton2 = {spWorkout.getBoolean("20min", false)}; //Establecemos el radoButton seleccinado anteriormente

        boolean[] isRadioButton3 = {spWorkout.getBoolean("25min",false)}; //Establecemos el radoButton seleccinado anteriormente


                // The branches run in 15, 20, 25 order, and the first true flag wins. For example,
                // stored 15min=false, 20min=false, 25min=true fails the first two tests and
                // highlights img25. If none is true, the layout's own images stay as they are.
                if (isRadioButton1[0]==true){
                    img15.setImageResource(R.drawable.boton_red);
                    img20.setImageResource(R.drawable.espacio);
                    img25.setImageResource(R.drawable.espacio);
                }else if (isRadioButton2[0]==true){
                    img15.setImageResource(R.drawable.espacio);
                    img20.setImageResource(R.drawable.boton_red);
                    img25.setImageResource(R.drawable.espacio);
                }else if (isRadioButton3[0]==true) {
                    img15.setImageResource(R.drawable.espacio);
                    img20.setImageResource(R.drawable.espacio);
                    img25.setImageResource(R.drawable.boton_red);

                }


        // This runs only when no duration was ever saved. Every tap writes all three keys, so
        // 20min is missing only on first use. In that case the 15-minute highlight set just above
        // is replaced by 20 minutes, and the default is stored. From then on the key exists and
        // this block is skipped.
        if (!spWorkout.contains("20min")) {
            img15.setImageResource(R.drawable.espacio);
            img20.setImageResource(R.drawable.boton_red);
            img25.setImageResource(R.drawable.espacio);

            spWorkout.edit().putBoolean("15min", false).apply();
            spWorkout.edit().putBoolean("20min", true).apply();
            spWorkout.edit().putBoolean("25min", false).apply();
        }




        // The label shows the current equipment name. It changes only in the listeners below, so
        // when the sheet opens its text is whatever the layout defines.
        final TextView txtEquip = dialog.findViewById(R.id.txtEquip);

        // These seven images behave like the duration buttons: each one is both a button and its
        // own indicator, switching between boton_red and espacio.
        final ImageView equip1 = dialog.findViewById(R.id.equip1);
        final ImageView equip2 = dialog.findViewById(R.id.equip2);
        final ImageView equip3 = dialog.findViewById(R.id.equip3);
        final ImageView equip4 = dialog.findViewById(R.id.equip4);
        final ImageView equip5 = dialog.findViewById(R.id.equip5);
        final ImageView equip6 = dialog.findViewById(R.id.equip6);
        final ImageView equip7 = dialog.findViewById(R.id.equip7);


            // The seven equipment buttons form one radio group. Each listener sets the label,
            // highlights only its own icon and stores true for its own key and false for the other
            // six. Adding an option means changing every listener.
            equip1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This sets the label for option 1 first, then the highlight, then the stored
                    // flags. All three steps must name the same option, or the label, the icon and
                    // the saved choice would disagree.
                    txtEquip.setText(R.string.sinEquipo);
                    equip1.setImageResource(R.drawable.boton_red);
                    equip2.setImageResource(R.drawable.espacio);
                    equip3.setImageResource(R.drawable.espacio);
                    equip4.setImageResource(R.drawable.espacio);
                    equip5.setImageResource(R.drawable.espacio);
                    equip6.setImageResource(R.drawable.espacio);
                    equip7.setImageResource(R.drawable.espacio);

                    // Each apply() is its own commit; taken together the seven still end with only
                    // equip1 true.
                    spWorkout.edit().putBoolean("equip1", true).apply();
                    spWorkout.edit().putBoolean("equip2", false).apply();
                    spWorkout.edit().putBoolean("equip3", false).apply();
                    spWorkout.edit().putBoolean("equip4", false).apply();
                    spWorkout.edit().putBoolean("equip5", false).apply();
                    spWorkout.edit().putBoolean("equip6", false).apply();
                    spWorkout.edit().putBoolean("equip7", false).apply();
                }
            });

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

                    spWorkout.edit().putBoolean("equip1", false).apply();
                    spWorkout.edit().putBoolean("equip2", true).apply();
                    spWorkout.edit().putBoolean("equip3", false).apply();
                    spWorkout.edit().putBoolean("equip4", false).apply();
                    spWorkout.edit().putBoolean("equip5", false).apply();
                    spWorkout.edit().putBoolean("equip6", false).apply();
                    spWorkout.edit().putBoolean("equip7", false).apply();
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

                    spWorkout.edit().putBoolean("equip1", false).apply();
                    spWorkout.edit().putBoolean("equip2", false).apply();
                    spWorkout.edit().putBoolean("equip3", true).apply();
                    spWorkout.edit().putBoolean("equip4", false).apply();
                    spWorkout.edit().putBoolean("equip5", false).apply();
                    spWorkout.edit().putBoolean("equip6", false).apply();
                    spWorkout.edit().putBoolean("equip7", false).apply();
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

                    spWorkout.edit().putBoolean("equip1", false).apply();
                    spWorkout.edit().putBoolean("equip2", false).apply();
                    spWorkout.edit().putBoolean("equip3", false).apply();
                    spWorkout.edit().putBoolean("equip4", true).apply();
                    spWorkout.edit().putBoolean("equip5", false).apply();
                    spWorkout.edit().putBoolean("equip6", false).apply();
                    spWorkout.edit().putBoolean("equip7", false).apply();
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

                    spWorkout.edit().putBoolean("equip1", false).apply();
                    spWorkout.edit().putBoolean("equip2", false).apply();
                    spWorkout.edit().putBoolean("equip3", false).apply();
                    spWorkout.edit().putBoolean("equip4", false).apply();
                    spWorkout.edit().putBoolean("equip5", true).apply();
                    spWorkout.edit().putBoolean("equip6", false).apply();
                    spWorkout.edit().putBoolean("equip7", false).apply();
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

                    spWorkout.edit().putBoolean("equip1", false).apply();
                    spWorkout.edit().putBoolean("equip2", false).apply();
                    spWorkout.edit().putBoolean("equip3", false).apply();
                    spWorkout.edit().putBoolean("equip4", false).apply();
                    spWorkout.edit().putBoolean("equip5", false).apply();
                    spWorkout.edit().putBoolean("equip6", true).apply();
                    spWorkout.edit().putBoolean("equip7", false).apply();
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

                    spWorkout.edit().putBoolean("equip1", false).apply();
                    spWorkout.edit().putBoolean("equip2", false).apply();
                    spWorkout.edit().putBoolean("equip3", false).apply();
                    spWorkout.edit().putBoolean("equip4", false).apply();
                    spWorkout.edit().putBoolean("equip5", false).apply();
                    spWorkout.edit().putBoolean("equip6", false).apply();
                    spWorkout.edit().putBoolean("equip7", true).apply();
                }
            });


            // Each opening resets the stored equipment to equip1, whatever was chosen last time.
            spWorkout.edit().putBoolean("equip1", true).apply();
            spWorkout.edit().putBoolean("equip2", false).apply();
            spWorkout.edit().putBoolean("equip3", false).apply();
            spWorkout.edit().putBoolean("equip4", false).apply();
            spWorkout.edit().putBoolean("equip5", false).apply();
            spWorkout.edit().putBoolean("equip6", false).apply();
            spWorkout.edit().putBoolean("equip7", false).apply();


        // The sheet appears only after every listener is attached and the default level, duration
        // and equipment writes have been applied. The first tap therefore always meets a fully set
        // up sheet.
        dialog.show();
    }
}
