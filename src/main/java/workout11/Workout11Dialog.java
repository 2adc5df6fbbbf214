/*
 * Shows a bottom sheet for the eleventh equipment routine and keeps the user's level, length and
 * routine choice as boolean keys in the "Workout" shared preferences. The constructor styles the
 * window, finds the views and stores level1 as the current level. It then registers listeners for
 * closing, the picker, the time and reps rows and the three length images, restores the length
 * highlight and shows the dialog. The listeners share state only through those preferences and the
 * views they capture. Choosing the time row starts Act11WEq; choosing reps starts Act11WEqReps.
 */
package workout11;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent11.Act11WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent11.Act11WEqReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom dialog where the user picks a level, a duration and a time or reps mode. All choices are
 * saved as mutually exclusive booleans in the "Workout" preferences.
 */
public class Workout11Dialog {

    public Workout11Dialog(Context context) {
        // This local dialog is captured by every listener and holds the whole sheet; the class
        // stores no fields.
        final Dialog dialog = new Dialog(context);

        // This must come before setContentView, because window features can only be requested
        // before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(true);
        // With a transparent window background, only the layout's drawn surface is visible around
        // the sheet.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Full width and wrap-content height, with the bottom gravity set just after, keep the
        // sheet on the lower edge of the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This is set before show, so the sheet enters and leaves with DialogAnimation.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);


        // The level listener captures these and swaps their artwork for each level; until then
        // they show the layout's drawables.
        ImageView imageTime = dialog.findViewById(R.id.imageCoachTime);
        ImageView imageReps = dialog.findViewById(R.id.imageCoachReps);


        // These are the two launch rows. Each one dismisses the dialog before starting its
        // activity.
        LinearLayout time = dialog.findViewById(R.id.coachTime);
        LinearLayout reps = dialog.findViewById(R.id.coachReps);

        // A back press also closes the dialog, since it was made cancelable above.
        ImageView closeButton = dialog.findViewById(R.id.buttonCerrar);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing stores nothing extra, so the level1 reset done on opening and any length
                // tapped stay saved.
                dialog.dismiss();
            }
        });

        // This is a separate file from the adapter's "MyPrf2023_1", so the level and duration keys
        // here never mix with purchase flags.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // R.array.levels needs one label for each picker value from 0 to 2.
        String[] values = context.getResources().getStringArray(R.array.levels);
        final NumberPicker level = dialog.findViewById(R.id.textPicker);

        // The picker always opens at 0, the first level, whatever was stored before.
        level.setMinValue(0);
        level.setValue(0);
        level.setMaxValue(2);
        // Set after the range, so indexes 0, 1 and 2 display the first three labels in their array
        // order.
        level.setDisplayedValues(values);

        // Opening the dialog writes level1 even if the user changes nothing, so the stored level
        // always matches the picker's starting value.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        // Exactly one of level1..level3 is true after each change. For example, picking index 1
        // stores level1=false, level2=true, level3=false.
        level.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                // i1 is the new value and i the previous one, and only the new value is tested. A
                // value outside 0 to 2 would match no branch and change nothing. Because the
                // listener is attached after setValue(0), it runs only on user scrolls.
                if (i1 == 0) {
                    imageTime.setImageResource(R.drawable.ic_level_1_coach_time);
                    imageReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                    prefs.edit().putBoolean("level1", true).apply();
                    prefs.edit().putBoolean("level2", false).apply();
                    prefs.edit().putBoolean("level3", false).apply();
                } else if (i1 == 1) {
                    imageTime.setImageResource(R.drawable.ic_level_2_coach_time);
                    imageReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                    prefs.edit().putBoolean("level1", false).apply();
                    prefs.edit().putBoolean("level2", true).apply();
                    prefs.edit().putBoolean("level3", false).apply();
                } else if (i1 == 2) {
                    imageTime.setImageResource(R.drawable.ic_level_3_coach_time);
                    imageReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                    prefs.edit().putBoolean("level1", false).apply();
                    prefs.edit().putBoolean("level2", false).apply();
                    prefs.edit().putBoolean("level3", true).apply();
                }
            }
        });

        // The time path marks act11 as the active routine before leaving.
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The intent carries no extras; the level, length and act keys stay in the shared
                // preferences.
                Intent intent = new Intent(context, Act11WEq.class);
                context.startActivity(intent);

                        // startActivity only queues the launch, so these writes finish on this
                        // thread before the new activity is created. Exactly one of act01..act18
                        // ends up true.
                        prefs.edit().putBoolean("act01", false).apply();
                        prefs.edit().putBoolean("act02", false).apply();
                        prefs.edit().putBoolean("act03", false).apply();
                        prefs.edit().putBoolean("act04", false).apply();
                        prefs.edit().putBoolean("act05", false).apply();
                        prefs.edit().putBoolean("act06", false).apply();
                        prefs.edit().putBoolean("act07", false).apply();
                        prefs.edit().putBoolean("act08", false).apply();
                        prefs.edit().putBoolean("act09", false).apply();
                        prefs.edit().putBoolean("act10", false).apply();
                        prefs.edit().putBoolean("act11", true).apply();
                        prefs.edit().putBoolean("act12", false).apply();
                        prefs.edit().putBoolean("act13", false).apply();
                        prefs.edit().putBoolean("act14", false).apply();
                        prefs.edit().putBoolean("act15", false).apply();
                        prefs.edit().putBoolean("act16", false).apply();
                        prefs.edit().putBoolean("act17", false).apply();
                        prefs.edit().putBoolean("act18", false).apply();
            }
        });

        // Unlike the time path, this path leaves the act flags as they were.
        reps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Act11WEqReps is started with a plain intent, and no key is written.
                Intent intent = new Intent(context, Act11WEqReps.class);
                context.startActivity(intent);
            }
        });



        // These are the three length images. They are highlighted by the listeners below and by
        // the restore step that follows them.
        ImageView img15 = dialog.findViewById(R.id.img15);
        ImageView img20 = dialog.findViewById(R.id.img20);
        ImageView img25 = dialog.findViewById(R.id.img25);

        // In this duration row, ic_level_3_coach_reps marks the chosen entry and
        // ic_level_1_coach_reps marks the other two. Each handler keeps exactly one of 15min,
        // 20min and 25min true.
        img15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                prefs.edit().putBoolean("15min", true).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", false).apply();
            }
        });

        // Same as img15, but it makes img20 the highlighted entry and 20min the only true key.
        img20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);
                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", true).apply();
                prefs.edit().putBoolean("25min", false).apply();
            }
        });

        // Same again, for img25 and the 25min key.
        img25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);
                prefs.edit().putBoolean("15min", false).apply();
                prefs.edit().putBoolean("20min", false).apply();
                prefs.edit().putBoolean("25min", true).apply();
            }
        });


        // If nothing is stored, 15min defaults to true; the block below then replaces these images
        // with 20 minutes.
        final boolean[] min15 = {prefs.getBoolean("15min", true)};
        final boolean[] min20 = {prefs.getBoolean("20min", false)};
        final boolean[] min25 = {prefs.getBoolean("25min", false)};

        // The chain stops at the first true key, so 15min outranks 20min and 25min. If all three
        // are false, nothing changes and the layout's drawables show.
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

        // With no length stored yet, the duration is set to 20 minutes
        if (!prefs.contains("20min")) {
            // On a first opening, the chain above has just highlighted img15 through the 15min
            // default, and these three calls replace that with img20.
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            // These writes run only on a first opening; a length chosen later is kept.
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }

        // The dialog is shown last, once the listeners and the length highlight are in place.
        dialog.show();
    }

}
