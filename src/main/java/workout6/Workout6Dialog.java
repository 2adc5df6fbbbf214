/*
 * Builds and shows a dialog pinned to the bottom of the screen. In it the user picks a level on a
 * three-value NumberPicker and a duration on three image tiles, then opens either the timed or the
 * reps activity. Every choice is written as boolean flags in the private "Workout" preferences
 * file, in three groups: level1 to level3, 15min to 25min, and act01 to act18. Each group is left
 * with one true key after a write. The Intent carries no extras, so these keys are the only way
 * the choices reach the next screen. The order of setup is fixed: content first, then view lookups
 * and listeners, then the stored duration is painted, and show() runs last.
 */
package workout6;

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

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent06.Act06WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent06.Act06WEqReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Level picker plus three duration tiles that behave as a single choice. The instance keeps no
 * state: construction builds and shows the dialog.
 */
public class Workout6Dialog {

    /**
     * Every listener below captures this context, which inflates the dialog, reads resources and
     * preferences, and starts both activities.
     */
    public Workout6Dialog(Context context) {
        Dialog dialog = new Dialog(context);
        // This must come before setContentView, because requesting a window feature after the
        // content is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press cancels the dialog without writing anything, so only flags already written by
        // the picker or the tiles remain.
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Full width with wrapped height makes the sheet span the screen while the layout decides
        // its own height.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The attribute is changed before show(), so the opening animation already uses this
        // style.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // All of these IDs must exist in dialog_nivel_pormusculo. A missing one gives null, and
        // the listener setup below would throw a NullPointerException.
        ImageView coach1= dialog.findViewById(R.id.imageCoachTime);
        ImageView coach2= dialog.findViewById(R.id.imageCoachReps);
        LinearLayout coachTime= dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps= dialog.findViewById(R.id.coachReps);
        // Closing writes no preferences; level or duration taps made earlier stay stored.
        ImageView buttonCerrar= dialog.findViewById(R.id.buttonCerrar);

        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });


        // The same instance is shared by all listeners. Each write uses its own editor with
        // apply(), which updates memory at once and saves to disk in the background.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // These labels stand in for picker values 0 to 2, so the array needs at least three
        // entries.
        final String[] levels = context.getResources().getStringArray(R.array.levels);

        final NumberPicker np = dialog.findViewById(R.id.textPicker);
        // Value n stands for level n+1, so the range 0 to 2 maps onto level1, level2 and level3.
        np.setMinValue(0);
        np.setValue(0);
        np.setMaxValue(2);
        np.setDisplayedValues(levels);
        // The picker always opens at 0, and the listener fires only on a change. Resetting to
        // level1 here keeps an earlier saved level from staying in effect while the first level is
        // shown.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();
        // The listener fires on user scrolls only, because it is attached after setValue(0) has
        // already run.
        np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {

                // i1 is the new value. Each case leaves exactly one of level1 to level3 true.
                switch (i1){

                    // For example, scrolling back from the second label gives i1 = 0, which
                    // restores the level-1 images and makes level1 the only true level key.
                    case 0: {

                        coach1.setImageResource(R.drawable.ic_level_1_coach_time);
                        coach2.setImageResource(R.drawable.ic_level_1_coach_reps);
                        prefs.edit().putBoolean("level1", true).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", false).apply();


                        break;}

                    case 1: {
                        coach1.setImageResource(R.drawable.ic_level_2_coach_time);
                        coach2.setImageResource(R.drawable.ic_level_2_coach_reps);
                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", true).apply();
                        prefs.edit().putBoolean("level3", false).apply();


                        break;}

                    case 2: {
                        coach1.setImageResource(R.drawable.ic_level_3_coach_time);
                        coach2.setImageResource(R.drawable.ic_level_3_coach_reps);
                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", true).apply();


                        break;}
                }
            }
        });




        // The time tile is the only path that writes an act key, so the stored act changes only
        // when the timed screen is chosen.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // startActivity only queues the launch, and apply() updates the in-memory
                // preferences at once. So the flags below are in place before the new screen
                // starts.
                Intent intent = new Intent(context, Act06WEq.class);
                // No extras are added; the next screen gets level, duration and act only through
                // the "Workout" keys.
                context.startActivity(intent);

                // This clears act01 to act18, not just act01 to act10 as the HIIT dialogs do. Only
                // act06 is left true.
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
                prefs.edit().putBoolean("act11", false).apply();
                prefs.edit().putBoolean("act12", false).apply();
                prefs.edit().putBoolean("act13", false).apply();
                prefs.edit().putBoolean("act14", false).apply();
                prefs.edit().putBoolean("act15", false).apply();
                prefs.edit().putBoolean("act16", false).apply();
                prefs.edit().putBoolean("act17", false).apply();
                prefs.edit().putBoolean("act18", false).apply();


            }
        });

        // The reps tile changes no act, level or duration key.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Level and duration flags set in this dialog still hold, but every act key keeps
                // its earlier value.
                Intent intent = new Intent(context, Act06WEqReps.class);
                context.startActivity(intent);
            }
        });

        // These are declared final because the tile listeners below read and change all three of
        // them.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);




        // Each tile marks itself with the level-3 reps image and the other two with the level-1
        // image. It then stores exactly one of 15min, 20min and 25min as true.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, tapping img15 after 25 minutes was chosen moves the mark from img25
                // to img15 and stores 15min true and 25min false.
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                prefs.edit().putBoolean("15min", true).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", false).apply();


            }
        });

        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", true).apply();
                prefs.edit().putBoolean("25min", false).apply();

            }
        });

        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);
                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", true).apply();

            }
        });

        // Absent keys read as 15min true and the other two false. So on a first run the 15min
        // branch below is taken.
        final boolean[] min15 = new boolean[1];
        // The three reads happen once, before show(). Later taps update the images directly and do
        // not touch these arrays.
        min15[0] = prefs.getBoolean("15min", true);
        final boolean[] min20 = new boolean[1];
        min20[0] = prefs.getBoolean("20min", false);
        final boolean[] min25 = new boolean[1];
        min25[0] = prefs.getBoolean("25min", false);

        // If more than one key is stored true, the earliest check wins: 15 before 20 before 25.
        if (min15[0]) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (min20[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (min25[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);

        }

        // With no length stored yet, the dialog opens with 20min highlighted and stored as the only
        // true duration.
        if (!prefs.contains("20min")) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            // Writing all three keys makes the stored state match the marks, so the next opening
            // takes the min20 branch above.
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }

        // It runs last, so the first frame already shows the stored duration and every listener is
        // in place.
        dialog.show();
    }
}
