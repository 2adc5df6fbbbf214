/*
 * Builds and shows a bottom sheet for the tenth equipment routine, saving the level, session
 * length and chosen routine as boolean keys in the "Workout" shared preferences. The constructor
 * runs from top to bottom: window styling, view lookups and a reset of the level keys to level 1.
 * It then adds listeners for closing, the picker, the two launch rows and the three length images.
 * Before the dialog appears, the length highlight is rebuilt from the stored 15min, 20min and
 * 25min keys, and a first opening stores 20min. The time row launches Act10WEq and leaves act10 as
 * the only true act key; the reps row launches Act10WEqReps and writes nothing.
 */
package workout10;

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

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent10.Act10WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent10.Act10WEqReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom-anchored chooser for the equipped Work routine. It offers a level picker, the 15min,
 * 20min and 25min options, and two launch options. Building it shows it immediately.
 */
public class Workout10Dialog {



    public Workout10Dialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        // This is requested before setContentView, since window features cannot be requested once
        // content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // Clearing the default window background leaves only the layout's own drawn background
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // This layout must also provide img15, img20 and img25, since each of them gets a listener
        // below.
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Full width and content height, together with the bottom gravity set below, pin the sheet
        // to the lower edge of the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // This is changed before show, so the sheet enters and leaves with DialogAnimation.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);


        // Because the dialog is cancelable, a back press dismisses it as well as this button.
        final ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);

        // These are final so the picker listener can replace their artwork. Until the level
        // changes, they show the layout's drawables.
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);

        final LinearLayout coachTime =  dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps =  dialog.findViewById(R.id.coachReps);


        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing stores nothing, so the level1 reset from opening and any length already
                // tapped remain saved.
                dialog.dismiss();
            }
        });

        // Every listener shares this one instance. Each putBoolean uses a fresh editor with
        // apply(), so reads see the value at once while the disk write finishes later.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);


        // The order of these labels decides what picker index 0, 1 and 2 displays.
        String[] nivel = context.getResources().getStringArray(R.array.levels);

        final NumberPicker textPicker = dialog.findViewById(R.id.textPicker);

        // The range 0 to 2 means the levels array needs at least three entries for
        // setDisplayedValues.
        textPicker.setMinValue(0);
        textPicker.setValue(0);
        textPicker.setMaxValue(2);
        textPicker.setDisplayedValues(nivel);

        // The starting value 0 does not trigger the change listener, so the stored level is set to
        // level 1 here to match the picker.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        // Only user scrolling reaches this listener. Moving from 0 to 1, for example, swaps both
        // images to the level 2 artwork and stores level2 as the only true level key.
        textPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // Each case leaves exactly one of level1, level2 and level3 true. The picker only
                // yields 0 to 2.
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


        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed before launching, so it is not showing when the user
                // comes back.
                dialog.dismiss();

                Intent intent;
                // The intent carries no extras; the level, length and act keys stay in the shared
                // preferences instead.
                intent = new Intent(context, Act10WEq.class);

                context.startActivity(intent);

                // These writes run after startActivity, yet the activity is created only after
                // this handler returns, and apply() updates memory at once. It therefore reads the
                // flags written here.
                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
                prefs.edit().putBoolean("act08", false).apply();
                prefs.edit().putBoolean("act09", false).apply();
                prefs.edit().putBoolean("act10", true).apply();
                // act11 to act18 are cleared as well, so act10 is the only true flag of act01 to
                // act18.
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

        // The reps row leaves all act keys unchanged, so an act key set by an earlier time launch
        // stays true.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();


                Intent intent = new Intent(context, Act10WEqReps.class);

                context.startActivity(intent);

            }
        });


        // These are the length images. Their highlight is set both by the listeners below and by
        // the restore step near the end.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);


        // Each option marks its own image with the level 3 reps drawable and the other two with
        // the level 1 one. It stores exactly one of 15min, 20min and 25min as true.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                prefs.edit().putBoolean("15min", true).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", false).apply();


            }
        });

        // Same pattern as img15, with img20 highlighted and 20min as the only true key.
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

        // Same pattern again, with img25 highlighted and 25min as the only true key.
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

        // When none of the keys has been stored yet, the defaults make 15min the choice.
        final boolean[] min15 = {prefs.getBoolean("15min",true)};
        // Each value sits in a one-element array and is read once, by the chain below.
        final boolean[] min20 = {prefs.getBoolean("20min",false)};
        final boolean[] min25 = {prefs.getBoolean("25min",false)};

        // The checks run in order, so if more than one flag is true, the first of 15min, 20min and
        // 25min wins.
        if (min15[0]) {

            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        }else if (min20[0]){

            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        }else if(min25[0]){


            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);

        }



        // With no length stored yet, 20min is highlighted and stored as the only true length flag.
        if (!prefs.contains("20min")) {
            // On a first opening, the chain above has highlighted img15 through the 15min default,
            // and this block moves the highlight to img20 and stores 20min=true. Later openings
            // find 20min present, since any length tap also writes it, and skip this block.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }

        // show is called last, after the listeners and the length highlight are in place.
        dialog.show();

    }

}
