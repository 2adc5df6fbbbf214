/*
 * Builds and shows, from the constructor alone, a bottom-anchored dialog with no title in which
 * the user picks a training level and a session length and then opens a timed or a repetition
 * workout screen. Every choice is stored as a boolean flag in the private "Workout" shared
 * preferences. The listeners write these flags, and the closing block reads them back to restore
 * the highlighted length. The level flags are reset to level 1 on each opening, but the length
 * flags carry over between openings. The call to show() comes last, so creating an instance is
 * enough to display it.
 */
package app.coach4;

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

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent02.Act02WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent02.Act02WNReps;
import com.shawnlin.numberpicker.NumberPicker;

public class CoachDialog {

    public CoachDialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // The transparent window background lets the layout's own shape show through, and the
        // layout and gravity calls below make the window full width, as tall as its content,
        // pinned to the bottom edge and animated with the dialog style.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(  Gravity.BOTTOM);

        final ImageView imageCoachTIme = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);
        // These two containers act as the buttons that start the timed and the repetition workout.
        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        // The close button only dismisses the dialog; because setCancelable(true) is set, the back
        // key also closes it.
        final ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);

        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // All listeners share this one preferences file, so the flags they write are the ones read
        // at the end of the constructor.
        final SharedPreferences coachprefs = context.getSharedPreferences(
                "Workout", Context.MODE_PRIVATE);
        // The levels array supplies the labels for picker values 0 to 2, and the switch below maps
        // those values to levels 1 to 3.
        String[] nivel = context.getResources().getStringArray(R.array.levels);
        NumberPicker textPicker = dialog.findViewById(R.id.textPicker);
        textPicker.setMinValue(0);
        textPicker.setValue(0);
        textPicker.setMaxValue(2);
        textPicker.setDisplayedValues(nivel);
        // Each opening stores level 1 to match the picker's starting value of 0, so a level chosen
        // earlier is not carried over to the next opening.
        coachprefs.edit().putBoolean("level1", true).apply();
        coachprefs.edit().putBoolean("level2", false).apply();
        coachprefs.edit().putBoolean("level3", false).apply();

        textPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // Each case writes all three level flags so that exactly one is true. For example,
                // moving the picker to 1 switches both preview images to their level-2 versions
                // and stores level1=false, level2=true, level3=false. The picker's 0 to 2 range
                // means no other value reaches this switch.
                switch (newVal) {

                    case 0:
                        imageCoachTIme.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                        coachprefs.edit().putBoolean("level1", true).apply();
                        coachprefs.edit().putBoolean("level2", false).apply();
                        coachprefs.edit().putBoolean("level3", false).apply();
                        break;
                    case 1:
                        imageCoachTIme.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);

                        coachprefs.edit().putBoolean("level1", false).apply();
                        coachprefs.edit().putBoolean("level2", true).apply();
                        coachprefs.edit().putBoolean("level3", false).apply();
                        break;
                    case 2:
                        imageCoachTIme.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                        coachprefs.edit().putBoolean("level1", false).apply();
                        coachprefs.edit().putBoolean("level2", false).apply();
                        coachprefs.edit().putBoolean("level3", true).apply();
                        break;

                }
            }
        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the timed workout screen starts, and the flags below
                // are then written from inside this listener.
                dialog.dismiss();
                Intent intent = new Intent(context, Act02WN.class);
                context.startActivity(intent);

                // Marks act02 as the only true entry among act01 to act18; the repetition button
                // below writes none of these flags.
                coachprefs.edit().putBoolean("act01",false).apply();
                coachprefs.edit().putBoolean("act02",true).apply();
                coachprefs.edit().putBoolean("act03",false).apply();
                coachprefs.edit().putBoolean("act04",false).apply();
                coachprefs.edit().putBoolean("act05",false).apply();
                coachprefs.edit().putBoolean("act06",false).apply();
                coachprefs.edit().putBoolean("act07",false).apply();
                coachprefs.edit().putBoolean("act08",false).apply();
                coachprefs.edit().putBoolean("act09",false).apply();
                coachprefs.edit().putBoolean("act10",false).apply();
                coachprefs.edit().putBoolean("act11",false).apply();
                coachprefs.edit().putBoolean("act12",false).apply();
                coachprefs.edit().putBoolean("act13",false).apply();
                coachprefs.edit().putBoolean("act14",false).apply();
                coachprefs.edit().putBoolean("act15",false).apply();
                coachprefs.edit().putBoolean("act16",false).apply();
                coachprefs.edit().putBoolean("act17",false).apply();
                coachprefs.edit().putBoolean("act18",false).apply();



            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The repetition path only dismisses the dialog and starts its screen, leaving
                // every stored flag unchanged.
                Intent intent = new Intent(context, Act02WNReps.class);
                context.startActivity(intent);
            }
        });

        // The three duration images behave as a radio group: the level-3 reps drawable marks the
        // selected one and the level-1 drawable marks the other two. Each click writes all three
        // minute flags so that exactly one is true.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                coachprefs.edit().putBoolean("15min", true).apply();
                coachprefs.edit().putBoolean("20min", false).apply();
                coachprefs.edit().putBoolean("25min", false).apply();

            }
        });
        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                coachprefs.edit().putBoolean("15min", false).apply();
                coachprefs.edit().putBoolean("20min", true).apply();
                coachprefs.edit().putBoolean("25min", false).apply();

            }
        });
        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);
                coachprefs.edit().putBoolean("15min", false).apply();
                coachprefs.edit().putBoolean("20min", false).apply();
                coachprefs.edit().putBoolean("25min", true).apply();

            }
        });

        // Restores the highlight from the stored flags, checked in the order 15, 20, 25. Because
        // only 15min defaults to true, the 15-minute image is highlighted when nothing has been
        // stored yet.
        boolean is15min = coachprefs.getBoolean("15min", true);
        boolean is20min = coachprefs.getBoolean("20min", false);
        boolean is25min = coachprefs.getBoolean("25min", false);

        if(is15min){
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        }else if(is20min){
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        }else if(is25min){
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }
        // On an opening with no stored "20min" key, this block overrides the default above. On a
        // fresh install, is15min is true and img15 is highlighted first; this block then
        // highlights img20 and stores 15min=false, 20min=true. After that first write, or after
        // any duration click, the key exists and this block is skipped.
        if (!coachprefs.contains("20min")) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            coachprefs.edit().putBoolean("15min", false).apply();
            coachprefs.edit().putBoolean("20min", true).apply();
            coachprefs.edit().putBoolean("25min", false).apply();
        }

        // The dialog is shown only after every listener and image has been set up.
        dialog.show();
    }
}
