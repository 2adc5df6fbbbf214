/*
 * Builds a bottom-anchored dialog from the dialog_nivel_efect layout and saves every choice in the
 * "Workout" preferences as one-hot boolean groups. The groups are level1..level3 from a
 * three-value picker, 15min/20min/25min from three images and equip1..equip7 from seven images.
 * Two entries start Act08Ef or Act08EfReps, which read those flags back, and only the timed entry
 * also makes act08 the single true flag among act01..act10. Level and equipment are reset to their
 * first option each time the dialog is built, while the time choice is restored from what was
 * saved before. Every listener and default is set before show() is called at the end.
 */
package effective08;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E08.Act08Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E08.Act08EfReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Builds and shows a bottom-anchored options dialog. It keeps no fields: every choice is written
 * straight to the "Workout" preferences, and the activities started from here read them back.
 */
public class Effective08Dialog {


    /**
     * Everything happens in the constructor. Creating an instance shows the dialog once, and
     * nothing else holds a reference to it.
     */
    public Effective08Dialog(Context context) {
        // The same context shows this dialog, opens the preferences and, from the click handlers,
        // starts activities. It therefore has to be able to host a window, and the listeners below
        // keep it and the dialog captured for as long as the dialog lives.
        Dialog dialog = new Dialog(context);
        // Window features can only be requested before content is added, so this call has to stay
        // ahead of setContentView. Moved after it, the call would throw at runtime.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Backing out dismisses the dialog without running any listener here. The preferences keep
        // whatever was already written, including the level and equipment resets made during
        // construction.
        dialog.setCancelable(true);
        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every findViewById below searches this inflated layout. A lookup made before this line,
        // or with an id the layout lacks, returns null, and the setOnClickListener call on it
        // would throw.
        dialog.setContentView(R.layout.dialog_nivel_efect);
        // This runs after setContentView so the full-width, wrap-height size applies to the
        // inflated layout.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The attributes object is changed in place rather than passed to setAttributes. The
        // setGravity call right after reports the attributes to the window, and the window is only
        // added when show() runs at the end.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Bottom gravity together with the full-width size set above places the dialog as a sheet
        // along the bottom edge of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        // The level picker swaps these two coach images, so the timed entry and the reps entry
        // always show artwork for the same level.
        ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);
        // img15, img20 and img25 form the session-length choice. The marked one shows boton_red
        // and the others espacio, and the handlers further down keep the images and the stored
        // flags in step.
        ImageView img15 = dialog.findViewById(R.id.img15);
        ImageView img20 = dialog.findViewById(R.id.img20);
        ImageView img25 = dialog.findViewById(R.id.img25);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the window is closed. Flags written during construction and by earlier taps
                // stay stored.
                dialog.dismiss();
            }
        });

        // Readers must open the same file name, "Workout", in MODE_PRIVATE, or they will not see
        // these keys.
        SharedPreferences preferences = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // The picker labels come from the levels string array, so a translated array changes only
        // what the picker shows, never the stored keys.
        String[] items = context.getResources().getStringArray(R.array.levels);
        // This is the com.shawnlin NumberPicker imported above, not the platform widget. The
        // element with this id in the layout must be that class, or the generic findViewById
        // assignment fails with a ClassCastException.
        NumberPicker textPicker = dialog.findViewById(R.id.textPicker);
        // The range is 0..2, one value per level, so the levels array needs at least three entries
        // to label every value.
        textPicker.setMinValue(0);
        textPicker.setValue(0);
        textPicker.setMaxValue(2);
        // The displayed strings are only labels. The picker still reports integer values 0..2,
        // which is why the listener below compares numbers and not text.
        textPicker.setDisplayedValues(items);

        // This matches the picker's starting value 0. Each time the dialog opens, the saved level
        // goes back to level1 whatever was chosen before.
        preferences.edit().putBoolean("level1", true).apply();
        preferences.edit().putBoolean("level2", false).apply();
        preferences.edit().putBoolean("level3", false).apply();

        // This fires only when the user moves the picker. The initial value 0 never triggers it,
        // which is why level1 is written above.
        textPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                // i1 is the new picker value: 0, 1 or 2 map to level1, level2 and level3. The
                // three level keys are one-hot, with exactly one true after each branch. Each put
                // uses its own editor, so that state is only complete after the third call.
                if (i1 == 0) {
                    // Both coach images switch in the same branch, so they never show different
                    // levels.
                    imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                    imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                    preferences.edit().putBoolean("level1", true).apply();
                    preferences.edit().putBoolean("level2", false).apply();
                    preferences.edit().putBoolean("level3", false).apply();
                } else if (i1 == 1) {
                    // Example: scrolling from the first label to the second calls the listener
                    // with i1 equal to 1. Both images switch to the level 2 drawables and level2
                    // becomes the only true flag.
                    imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                    imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                    preferences.edit().putBoolean("level1", false).apply();
                    preferences.edit().putBoolean("level2", true).apply();
                    preferences.edit().putBoolean("level3", false).apply();
                } else if (i1 == 2) {
                    // No else branch follows because the range set above limits i1 to 0..2, so
                    // every change lands in one of these three branches.
                    imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                    imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                    preferences.edit().putBoolean("level1", false).apply();
                    preferences.edit().putBoolean("level2", false).apply();
                    preferences.edit().putBoolean("level3", true).apply();
                }
            }
        });

        // This is the timed workout. It marks act08 as the only active entry among act01..act10.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is created after this handler returns. apply() updates the
                // in-memory preferences at once, so the new screen already sees act08 set even
                // though the flags are written after startActivity.
                Intent i = new Intent(context, Act08Ef.class);
                // Act08Ef receives nothing through the intent. It has to read level, time,
                // equipment and the act flags from the same "Workout" file.
                context.startActivity(i);
                // All ten act flags are written, not just act08, so a flag left true by another
                // workout is cleared and exactly one stays true.
                preferences.edit().putBoolean("act01", false).apply();
                preferences.edit().putBoolean("act02", false).apply();
                preferences.edit().putBoolean("act03", false).apply();
                preferences.edit().putBoolean("act04", false).apply();
                preferences.edit().putBoolean("act05", false).apply();
                preferences.edit().putBoolean("act06", false).apply();
                preferences.edit().putBoolean("act07", false).apply();
                preferences.edit().putBoolean("act08", true).apply();
                preferences.edit().putBoolean("act09", false).apply();
                preferences.edit().putBoolean("act10", false).apply();
                // The dialog is dismissed last so the flags above are written from a still-valid
                // handler before the window goes away.
                dialog.dismiss();
            }
        });

        // The reps entry starts its own activity and leaves the act01..act10 flags as they were.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Level, time and equipment reach this activity only through the shared
                // preferences, not through intent extras.
                Intent i = new Intent(context, Act08EfReps.class);
                // Unlike the timed entry, this path writes no act flag. act01..act10 keep the
                // values from the last timed start, or stay absent if there never was one.
                context.startActivity(i);
                // The sheet closes right after the launch is queued. Nothing in the preferences is
                // changed by dismissing.
                dialog.dismiss();
            }
        });
        //////////////////////////    Time Selector
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping 15 marks only img15 and stores 15min as the sole true length flag. The
                // time group is never reset on open, so the restore block after these listeners
                // shows this choice again next time.
                img15.setImageResource(R.drawable.boton_red);
                img20.setImageResource(R.drawable.espacio);
                img25.setImageResource(R.drawable.espacio);
                preferences.edit().putBoolean("15min", true).apply();
                preferences.edit().putBoolean("20min", false).apply();
                preferences.edit().putBoolean("25min", false).apply();
            }
        });

        // Same pattern for 20 minutes: img20 is marked, 20min is true and the other two are
        // cleared.
        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.espacio);
                img20.setImageResource(R.drawable.boton_red);
                img25.setImageResource(R.drawable.espacio);
                preferences.edit().putBoolean("15min", false).apply();
                preferences.edit().putBoolean("20min", true).apply();
                preferences.edit().putBoolean("25min", false).apply();
            }
        });
        // Same pattern for 25 minutes. This is the only place where 25min becomes true.
        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.espacio);
                img20.setImageResource(R.drawable.espacio);
                img25.setImageResource(R.drawable.boton_red);
                preferences.edit().putBoolean("15min", false).apply();
                preferences.edit().putBoolean("20min", false).apply();
                preferences.edit().putBoolean("25min", true).apply();
            }
        });

        // When no time key was ever saved, "15min" defaults to true and the other two to false, so
        // the first branch is taken.
        final boolean[] isMin15 = {preferences.getBoolean("15min", true)};
        // Example: if 25 was tapped on an earlier open, the stored flags are 15min false, 20min
        // false and 25min true, so the third branch below marks img25.
        final boolean[] isMin20 = {preferences.getBoolean("20min", false)};
        final boolean[] isMin25 = {preferences.getBoolean("25min", false)};
        // The checks run in the order 15, 20, 25, so the first true flag decides which image is
        // marked. If all three are false, the images keep what the layout declares.
        if (isMin15[0]) {
            img15.setImageResource(R.drawable.boton_red);
            img20.setImageResource(R.drawable.espacio);
            img25.setImageResource(R.drawable.espacio);
        } else if (isMin20[0]) {
            img15.setImageResource(R.drawable.espacio);
            img20.setImageResource(R.drawable.boton_red);
            img25.setImageResource(R.drawable.espacio);
        } else if (isMin25[0]) {
            img15.setImageResource(R.drawable.espacio);
            img20.setImageResource(R.drawable.espacio);
            img25.setImageResource(R.drawable.boton_red);
        }
        // Every write to the time group includes 20min, so this condition holds only on the very
        // first open. On a fresh install 15min defaults to true and img15 is marked above. This
        // block then re-marks img20 and stores 20min as the only true flag, so 20 is the effective
        // first default.
        if (!preferences.contains("20min")) {
            img15.setImageResource(R.drawable.espacio);
            img20.setImageResource(R.drawable.boton_red);
            img25.setImageResource(R.drawable.espacio);
            // These writes make the 20min key exist, so this block is skipped on every later open.
            preferences.edit().putBoolean("15min", false).apply();
            preferences.edit().putBoolean("20min", true).apply();
            preferences.edit().putBoolean("25min", false).apply();
        }

        ///////////////////     Equipment Select
        final TextView txt = dialog.findViewById(R.id.txtEquip);
        // The seven equip images are marked with boton_red or espacio like the time images.
        // txtEquip above shows the label of the one tapped last.
        final ImageView equip1 = dialog.findViewById(R.id.equip1);
        final ImageView equip2 = dialog.findViewById(R.id.equip2);
        final ImageView equip3 = dialog.findViewById(R.id.equip3);
        final ImageView equip4 = dialog.findViewById(R.id.equip4);
        final ImageView equip5 = dialog.findViewById(R.id.equip5);
        final ImageView equip6 = dialog.findViewById(R.id.equip6);
        final ImageView equip7 = dialog.findViewById(R.id.equip7);

        // The equipment choices equip1..equip7 are one-hot in both images and preferences. Each
        // click also sets txtEquip to that item's label string.
        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // equip1 pairs with the sinEquipo label, and equip2..equip7 pair with bandas, trx,
                // medBall, kettbell, swisBall and bosu in that order. The keys and the labels must
                // stay aligned.
                txt.setText(R.string.sinEquipo);
                // equip1 becomes the only marked image and the only true equip flag. Each of the
                // other six handlers repeats this with its own index and label.
                equip1.setImageResource(R.drawable.boton_red);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);
                preferences.edit().putBoolean("equip1", true).apply();
                // Each flag is applied through its own editor. Between these calls the previous
                // selection and this one can both read true in memory, so the group is one-hot
                // only after the seventh put.
                preferences.edit().putBoolean("equip2", false).apply();
                preferences.edit().putBoolean("equip3", false).apply();
                preferences.edit().putBoolean("equip4", false).apply();
                preferences.edit().putBoolean("equip5", false).apply();
                preferences.edit().putBoolean("equip6", false).apply();
                preferences.edit().putBoolean("equip7", false).apply();
            }
        });
        // equip2 handler: sets the bandas label, marks only equip2 and stores equip2 as the sole
        // true flag.
        equip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt.setText(R.string.bandas);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.boton_red);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);
                preferences.edit().putBoolean("equip1", false).apply();
                preferences.edit().putBoolean("equip2", true).apply();
                preferences.edit().putBoolean("equip3", false).apply();
                preferences.edit().putBoolean("equip4", false).apply();
                preferences.edit().putBoolean("equip5", false).apply();
                preferences.edit().putBoolean("equip6", false).apply();
                preferences.edit().putBoolean("equip7", false).apply();
            }
        });
        // equip3 handler with the trx label. Same image and flag pattern.
        equip3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt.setText(R.string.trx);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.boton_red);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);
                preferences.edit().putBoolean("equip1", false).apply();
                preferences.edit().putBoolean("equip2", false).apply();
                preferences.edit().putBoolean("equip3", true).apply();
                preferences.edit().putBoolean("equip4", false).apply();
                preferences.edit().putBoolean("equip5", false).apply();
                preferences.edit().putBoolean("equip6", false).apply();
                preferences.edit().putBoolean("equip7", false).apply();
            }
        });
        // equip4 handler with the medBall label. Same image and flag pattern.
        equip4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt.setText(R.string.medBall);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.boton_red);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);
                preferences.edit().putBoolean("equip1", false).apply();
                preferences.edit().putBoolean("equip2", false).apply();
                preferences.edit().putBoolean("equip3", false).apply();
                preferences.edit().putBoolean("equip4", true).apply();
                preferences.edit().putBoolean("equip5", false).apply();
                preferences.edit().putBoolean("equip6", false).apply();
                preferences.edit().putBoolean("equip7", false).apply();
            }
        });
        // equip5 handler with the kettbell label. Same image and flag pattern.
        equip5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt.setText(R.string.kettbell);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.boton_red);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);
                preferences.edit().putBoolean("equip1", false).apply();
                preferences.edit().putBoolean("equip2", false).apply();
                preferences.edit().putBoolean("equip3", false).apply();
                preferences.edit().putBoolean("equip4", false).apply();
                preferences.edit().putBoolean("equip5", true).apply();
                preferences.edit().putBoolean("equip6", false).apply();
                preferences.edit().putBoolean("equip7", false).apply();
            }
        });
        // equip6 handler with the swisBall label. Same image and flag pattern.
        equip6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt.setText(R.string.swisBall);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.boton_red);
                equip7.setImageResource(R.drawable.espacio);
                preferences.edit().putBoolean("equip1", false).apply();
                preferences.edit().putBoolean("equip2", false).apply();
                preferences.edit().putBoolean("equip3", false).apply();
                preferences.edit().putBoolean("equip4", false).apply();
                preferences.edit().putBoolean("equip5", false).apply();
                preferences.edit().putBoolean("equip6", true).apply();
                preferences.edit().putBoolean("equip7", false).apply();
            }
        });
        // equip7 handler with the bosu label. Same image and flag pattern.
        equip7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt.setText(R.string.bosu);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.boton_red);
                preferences.edit().putBoolean("equip1", false).apply();
                preferences.edit().putBoolean("equip2", false).apply();
                preferences.edit().putBoolean("equip3", false).apply();
                preferences.edit().putBoolean("equip4", false).apply();
                preferences.edit().putBoolean("equip5", false).apply();
                preferences.edit().putBoolean("equip6", false).apply();
                preferences.edit().putBoolean("equip7", true).apply();
            }
        });
        // Each time the dialog opens, the saved equipment resets to equip1, whatever was saved
        // before. Later clicks overwrite this through the listeners above.
        preferences.edit().putBoolean("equip1", true).apply();
        // Only the stored flags are reset here. The equip images and txtEquip are not updated, so
        // until a tap they display whatever the layout declares.
        preferences.edit().putBoolean("equip2", false).apply();
        preferences.edit().putBoolean("equip3", false).apply();
        preferences.edit().putBoolean("equip4", false).apply();
        preferences.edit().putBoolean("equip5", false).apply();
        preferences.edit().putBoolean("equip6", false).apply();
        preferences.edit().putBoolean("equip7", false).apply();


        // show() comes last so every listener and preference default is in place before the user
        // can interact with the dialog.
        dialog.show();
    }
}
