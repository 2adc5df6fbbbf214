/*
 * Builds a full-width dialog at the bottom of the screen where the user picks a workout level, a
 * session length and a piece of equipment, then opens either the time-based or the reps-based
 * Act10 screen. The only shared state is the "Workout" preferences file. The constructor seeds the
 * level and equipment flags, restores the length icons from stored flags, attaches one listener
 * per control and finally shows the dialog. Each listener keeps its group at exactly one true key
 * and updates the matching icons, so the screens started later read the choices from preferences
 * and not from this object.
 */
package effective10;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E10.Act10Ef;
import com.quarenor.resistancebandworkoutformenathome.Rut.EfectWork.E10.Act10EfReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Builds and shows the level, duration and equipment dialog as a side effect of construction. The
 * instance keeps no state, and every choice is written to the "Workout" preferences as soon as it
 * is tapped.
 */
public class Effective10Dialog {

    /**
     * The context must be an Activity. The dialog window needs its token, and startActivity
     * without FLAG_ACTIVITY_NEW_TASK is only allowed from an Activity context.
     */
    public Effective10Dialog(Context context){

        // The dialog is a local variable, and the anonymous listeners below capture it so each can
        // dismiss it. Nothing outside the constructor keeps a reference, so the dialog lives only
        // as long as its window.
        final Dialog dialog = new Dialog(context);
        // This must run before setContentView, because requesting a window feature afterwards
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelable set, the back press closes the dialog without any listener here running.
        // Only the flags already written stay stored, such as the level and equipment defaults
        // seeded during construction.
        dialog.setCancelable(true);
        // Clearing the default window background leaves only the layout's own views visible around
        // the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every findViewById below searches this inflated layout. Each id used later must exist in
        // dialog_nivel_efect, or the lookup returns null and the first setter call on it throws.
        dialog.setContentView(R.layout.dialog_nivel_efect);
        // Width fills the screen while height follows the content. Together with the bottom
        // gravity set two lines down, the dialog appears as a full-width panel along the lower
        // edge.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The animation style is written into the window attributes before show(), so it already
        // applies to the dialog's first entrance.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final ImageView imageViewCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageViewCoachReps = dialog.findViewById(R.id.imageCoachReps);

        LinearLayout lyTime = dialog.findViewById(R.id.coachTime);
        LinearLayout lyReps = dialog.findViewById(R.id.coachReps);

        // The close icon only dismisses and writes nothing. The stored level, length and equipment
        // stay as the controls or the seeding code last left them.
        ImageView btnCerrar = dialog.findViewById(R.id.buttonCerrar);
        btnCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Level, duration, equipment and act flags all share this one file, which is separate from
        // the per-plan files such as Plan01.
        final SharedPreferences sharedPreferences = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // Picker value i shows levels[i], so the array needs at least three entries to cover
        // values 0..2.
        String[] levels = context.getResources().getStringArray(R.array.levels);
        // Picker values index both the levels array and the switch cases below. The range set
        // here, the array length and the cases must change together.
        NumberPicker picker = dialog.findViewById(R.id.textPicker);
        picker.setMinValue(0);

        // The value is set before the listener is registered, so no change callback fires here.
        // That is why the level flags below are written directly to match value 0.
        picker.setValue(0);
        // Because the picker always opens on value 0, it shows levels[0] and matches the level1
        // flag written below. A level stored by an earlier dialog is not restored.
        picker.setMaxValue(2);
        // Only the labels change. The change listener still receives the integer value, not the
        // displayed string.
        picker.setDisplayedValues(levels);

        // level1..level3 hold exactly one true flag, one per picker value. For example, value 1
        // maps to level2.
        sharedPreferences.edit().putBoolean("level1", true).apply();
        sharedPreferences.edit().putBoolean("level2", false).apply();
        sharedPreferences.edit().putBoolean("level3", false).apply();

        // This fires only for changes made after registration. Each case swaps both coach images
        // and rewrites all three level flags, so exactly one stays true. Values outside 0..2
        // cannot arrive because of the min and max set above.
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // Only newVal decides the outcome and oldVal is ignored, so whichever callback
                // runs last leaves its images and flags in place.
                switch (newVal){

                    case 0:

                        // Each case sets both coach images to the drawables for the chosen level.
                        // For example, value 2 shows ic_level_3_coach_time and
                        // ic_level_3_coach_reps. Before the first change, the images are whatever
                        // the layout defines.
                        imageViewCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageViewCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);

                        // These are three separate edits, each with its own apply(). The in-memory
                        // values update at once and in order, so after the third call the group
                        // again holds exactly one true flag.
                        sharedPreferences.edit().putBoolean("level1", true).apply();
                        sharedPreferences.edit().putBoolean("level2", false).apply();
                        sharedPreferences.edit().putBoolean("level3", false).apply();

                    break;

                    case 1:

                        imageViewCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageViewCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);

                        sharedPreferences.edit().putBoolean("level1", false).apply();
                        sharedPreferences.edit().putBoolean("level2", true).apply();
                        sharedPreferences.edit().putBoolean("level3", false).apply();

                    break;

                    case 2:

                        imageViewCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageViewCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);

                        sharedPreferences.edit().putBoolean("level1", false).apply();
                        sharedPreferences.edit().putBoolean("level2", false).apply();
                        sharedPreferences.edit().putBoolean("level3", true).apply();

                    break;
                }
            }
        });

        // Both coach rows act as buttons. Neither reads the picker or the length and equipment
        // icons directly, so the chosen settings reach the started screen only through the flags
        // in the "Workout" file.
        lyTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // On the time path act10 becomes the only true flag among act01..act10. The reps
                // path below starts Act10EfReps and writes no act flags.
                Intent intent = new Intent(context, Act10Ef.class);
                // The activity is started before the flags are written. apply() updates the
                // in-memory values immediately, and the new activity is created only after this
                // handler returns on the main thread, so it still sees act10 as true.
                context.startActivity(intent);

                sharedPreferences.edit().putBoolean("act01", false).apply();
                sharedPreferences.edit().putBoolean("act02", false).apply();
                sharedPreferences.edit().putBoolean("act03", false).apply();
                sharedPreferences.edit().putBoolean("act04", false).apply();
                sharedPreferences.edit().putBoolean("act05", false).apply();
                sharedPreferences.edit().putBoolean("act06", false).apply();
                sharedPreferences.edit().putBoolean("act07", false).apply();
                sharedPreferences.edit().putBoolean("act08", false).apply();
                sharedPreferences.edit().putBoolean("act09", false).apply();
                sharedPreferences.edit().putBoolean("act10", true).apply();

                // Dismissing comes last, after the intent and all ten flags. The dialog is not
                // reopened by this class after either row is tapped.
                dialog.dismiss();
            }
        });

        lyReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the reps activity is started here. act01..act10 keep their stored values;
                // for example, act10 stays true if the time row was tapped in an earlier dialog.
                Intent intent = new Intent(context, Act10EfReps.class);
                context.startActivity(intent);

                dialog.dismiss();
            }
        });

        // These three icons form the length group. boton_red marks the selected icon and espacio
        // the others, both in the click handlers and in the restore step further down.
        final ImageView min15 = dialog.findViewById(R.id.img15);
        final ImageView min20 = dialog.findViewById(R.id.img20);
        final ImageView min25 = dialog.findViewById(R.id.img25);

        // All three duration buttons follow the same rule. The tapped one gets boton_red and the
        // others get espacio, and exactly one of 15min, 20min and 25min is stored as true.
        min15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                min15.setImageResource(R.drawable.boton_red);
                min20.setImageResource(R.drawable.espacio);
                min25.setImageResource(R.drawable.espacio);

                // Writing all three keys leaves exactly one of them true. The restore chain below
                // depends on this, because it stops at the first true key, checking 15min first.
                sharedPreferences.edit().putBoolean("15min", true).apply();
                sharedPreferences.edit().putBoolean("20min", false).apply();
                sharedPreferences.edit().putBoolean("25min", false).apply();
            }
        });

        // This handler follows the min15 pattern with the highlight and the true flag moved to the
        // 20-minute slot. It produces the same state that the first-open block below sets without
        // a tap.
        min20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                min15.setImageResource(R.drawable.espacio);
                min20.setImageResource(R.drawable.boton_red);
                min25.setImageResource(R.drawable.espacio);

                sharedPreferences.edit().putBoolean("15min", false).apply();
                sharedPreferences.edit().putBoolean("20min", true).apply();
                sharedPreferences.edit().putBoolean("25min", false).apply();
            }
        });

        min25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                min15.setImageResource(R.drawable.espacio);
                min20.setImageResource(R.drawable.espacio);
                min25.setImageResource(R.drawable.boton_red);

                sharedPreferences.edit().putBoolean("15min", false).apply();
                sharedPreferences.edit().putBoolean("20min", false).apply();
                sharedPreferences.edit().putBoolean("25min", true).apply();
            }
        });

        // The defaults differ by key: a missing 15min reads as true, while missing 20min and 25min
        // read as false. On a first open all three keys are absent, so 15min wins the chain below
        // until the contains check replaces it.
        boolean[] min15Bool = {sharedPreferences.getBoolean("15min", true)};
        boolean[] min20Bool = {sharedPreferences.getBoolean("20min", false)};
        boolean[] min25Bool = {sharedPreferences.getBoolean("25min", false)};

        // The chain takes the first true flag in the order 15, 20, 25. With stored values
        // 15min=false and 20min=true it highlights img20. If all three are false, no branch runs
        // and the icons stay as the layout defines them.
        if (min15Bool[0]) {

            min15.setImageResource(R.drawable.boton_red);
            min20.setImageResource(R.drawable.espacio);
            min25.setImageResource(R.drawable.espacio);

        } else if (min20Bool[0]) {

            min15.setImageResource(R.drawable.espacio);
            min20.setImageResource(R.drawable.boton_red);
            min25.setImageResource(R.drawable.espacio);

        } else if (min25Bool[0]) {

            min15.setImageResource(R.drawable.espacio);
            min20.setImageResource(R.drawable.espacio);
            min25.setImageResource(R.drawable.boton_red);
        }

        // With no length stored yet, the dialog opens with 20 minutes selected
        if (!sharedPreferences.contains("20min")) {
            // Trace for a first open: 15min reads true through its default, so the chain
            // highlights img15. This block then finds no 20min key, moves the highlight to img20
            // and stores 20min as the one true flag. Every length handler writes 20min, so after
            // any tap, or after one pass through this block, the key exists and the block is
            // skipped.
            min15.setImageResource(R.drawable.espacio);
            min20.setImageResource(R.drawable.boton_red);
            min25.setImageResource(R.drawable.espacio);

            // The stored duration is set to 20min, matching the icons set just above. A duration
            // picked in an earlier dialog is kept.
            sharedPreferences.edit().putBoolean("15min", false).apply();
            sharedPreferences.edit().putBoolean("20min", true).apply();
            sharedPreferences.edit().putBoolean("25min", false).apply();
        }

        // equip1..equip7 form a single-choice group. Each handler sets the label, gives only its
        // own icon boton_red, and writes true only for its own key.
        final TextView equipo = dialog.findViewById(R.id.txtEquip);
        // The label and all seven icons are captured as final locals so that every handler can
        // update the shared label and all the icons, not just its own.
        final ImageView equip1 = dialog.findViewById(R.id.equip1);
        final ImageView equip2 = dialog.findViewById(R.id.equip2);
        final ImageView equip3 = dialog.findViewById(R.id.equip3);
        final ImageView equip4 = dialog.findViewById(R.id.equip4);
        final ImageView equip5 = dialog.findViewById(R.id.equip5);
        final ImageView equip6 = dialog.findViewById(R.id.equip6);
        final ImageView equip7 = dialog.findViewById(R.id.equip7);

        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each option has its own string resource: equip1 sinEquipo, equip2 bandas, equip3
                // trx, equip4 medBall, equip5 kettbell, equip6 swisBall and equip7 bosu. The label
                // is set only by a tap, never by the restore or seeding code.
                equipo.setText(R.string.sinEquipo);

                // Every handler resets the icons in the same fixed order, 1 to 7. Only the
                // position of boton_red differs, and it always matches the key written as true
                // below.
                equip1.setImageResource(R.drawable.boton_red);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);

                // All seven keys are rewritten, so the previous choice is cleared no matter which
                // key was true before. Adding an eighth option means adding its key to every
                // handler and to the reset below.
                sharedPreferences.edit().putBoolean("equip1", true).apply();
                sharedPreferences.edit().putBoolean("equip2", false).apply();
                sharedPreferences.edit().putBoolean("equip3", false).apply();
                sharedPreferences.edit().putBoolean("equip4", false).apply();
                sharedPreferences.edit().putBoolean("equip5", false).apply();
                sharedPreferences.edit().putBoolean("equip6", false).apply();
                sharedPreferences.edit().putBoolean("equip7", false).apply();
            }
        });

        equip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same structure as equip1, with the highlight and the true key moved to position
                // 2. The order of the icon writes and the flag writes is unchanged.
                equipo.setText(R.string.bandas);

                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.boton_red);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);

                sharedPreferences.edit().putBoolean("equip1", false).apply();
                sharedPreferences.edit().putBoolean("equip2", true).apply();
                sharedPreferences.edit().putBoolean("equip3", false).apply();
                sharedPreferences.edit().putBoolean("equip4", false).apply();
                sharedPreferences.edit().putBoolean("equip5", false).apply();
                sharedPreferences.edit().putBoolean("equip6", false).apply();
                sharedPreferences.edit().putBoolean("equip7", false).apply();
            }
        });

        equip3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                equipo.setText(R.string.trx);

                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.boton_red);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);

                sharedPreferences.edit().putBoolean("equip1", false).apply();
                sharedPreferences.edit().putBoolean("equip2", false).apply();
                sharedPreferences.edit().putBoolean("equip3", true).apply();
                sharedPreferences.edit().putBoolean("equip4", false).apply();
                sharedPreferences.edit().putBoolean("equip5", false).apply();
                sharedPreferences.edit().putBoolean("equip6", false).apply();
                sharedPreferences.edit().putBoolean("equip7", false).apply();
            }
        });

        equip4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                equipo.setText(R.string.medBall);

                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.boton_red);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);

                sharedPreferences.edit().putBoolean("equip1", false).apply();
                sharedPreferences.edit().putBoolean("equip2", false).apply();
                sharedPreferences.edit().putBoolean("equip3", false).apply();
                sharedPreferences.edit().putBoolean("equip4", true).apply();
                sharedPreferences.edit().putBoolean("equip5", false).apply();
                sharedPreferences.edit().putBoolean("equip6", false).apply();
                sharedPreferences.edit().putBoolean("equip7", false).apply();
            }
        });

        equip5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                equipo.setText(R.string.kettbell);

                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.boton_red);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.espacio);

                sharedPreferences.edit().putBoolean("equip1", false).apply();
                sharedPreferences.edit().putBoolean("equip2", false).apply();
                sharedPreferences.edit().putBoolean("equip3", false).apply();
                sharedPreferences.edit().putBoolean("equip4", false).apply();
                sharedPreferences.edit().putBoolean("equip5", true).apply();
                sharedPreferences.edit().putBoolean("equip6", false).apply();
                sharedPreferences.edit().putBoolean("equip7", false).apply();
            }
        });

        equip6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                equipo.setText(R.string.swisBall);

                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.boton_red);
                equip7.setImageResource(R.drawable.espacio);

                sharedPreferences.edit().putBoolean("equip1", false).apply();
                sharedPreferences.edit().putBoolean("equip2", false).apply();
                sharedPreferences.edit().putBoolean("equip3", false).apply();
                sharedPreferences.edit().putBoolean("equip4", false).apply();
                sharedPreferences.edit().putBoolean("equip5", false).apply();
                sharedPreferences.edit().putBoolean("equip6", true).apply();
                sharedPreferences.edit().putBoolean("equip7", false).apply();
            }
        });

        equip7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The last option follows the same pattern, so the true flag is the final write in
                // its list and every earlier key is cleared first.
                equipo.setText(R.string.bosu);

                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.espacio);
                equip3.setImageResource(R.drawable.espacio);
                equip4.setImageResource(R.drawable.espacio);
                equip5.setImageResource(R.drawable.espacio);
                equip6.setImageResource(R.drawable.espacio);
                equip7.setImageResource(R.drawable.boton_red);

                sharedPreferences.edit().putBoolean("equip1", false).apply();
                sharedPreferences.edit().putBoolean("equip2", false).apply();
                sharedPreferences.edit().putBoolean("equip3", false).apply();
                sharedPreferences.edit().putBoolean("equip4", false).apply();
                sharedPreferences.edit().putBoolean("equip5", false).apply();
                sharedPreferences.edit().putBoolean("equip6", false).apply();
                sharedPreferences.edit().putBoolean("equip7", true).apply();
            }
        });

        // As with the duration, this resets the stored equipment to equip1 on every open. It sets
        // only the stored flags and does not change the label or the icons.
        sharedPreferences.edit().putBoolean("equip1", true).apply();
        // These writes run on every construction, after the listeners are attached but before
        // show() makes any tap possible. A tap in this dialog therefore always overwrites them,
        // never the reverse.
        sharedPreferences.edit().putBoolean("equip2", false).apply();
        sharedPreferences.edit().putBoolean("equip3", false).apply();
        sharedPreferences.edit().putBoolean("equip4", false).apply();
        sharedPreferences.edit().putBoolean("equip5", false).apply();
        sharedPreferences.edit().putBoolean("equip6", false).apply();
        sharedPreferences.edit().putBoolean("equip7", false).apply();

        // show() comes last, after every listener and initial flag is in place, so the first tap
        // always finds its handler attached.
        dialog.show();
    }
}
