/*
 * Builds and shows a bottom-anchored dialog, all inside the constructor, where the user picks a
 * level and a session length and then opens one of two workout screens. There are no fields:
 * anonymous listeners capture the views, the Dialog and the SharedPreferences file Workout. Each
 * level or duration choice is saved at once as a set of mutually exclusive boolean flags. The
 * picker rewrites level1 to level3, the three duration images rewrite 15min, 20min and 25min, and
 * the time tile also rewrites act01 to act18 before launching. Defaults are written and listeners
 * attached before dialog.show() runs.
 */
package app.dialog10;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent17.Act17WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent17.Act17WNReps;
import com.shawnlin.numberpicker.NumberPicker;

public class CoachSettingsDialog {
    public CoachSettingsDialog(Context context) {
        // Kept final so the anonymous listeners below can capture it and dismiss it.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets only the inflated layout's own drawing show around
        // its edges.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Full width and content height, together with bottom gravity below, make the dialog span
        // the bottom edge of the screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Despite their names, these two views only display the time and reps icons for the chosen
        // level; the click targets are the enclosing layouts coachTime and coachReport.
        final ImageView imageButtonDiaComplete = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageButtonDiaStart = dialog.findViewById(R.id.imageCoachReps);
        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReport = dialog.findViewById(R.id.coachReps);


        ImageView imageButtoncerrar = dialog.findViewById(R.id.buttonCerrar);

        imageButtoncerrar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Mode 0 is MODE_PRIVATE; every flag this dialog reads or writes lives in the file named
        // Workout.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", 0);

        final String[] displayedModes = context.getResources().getStringArray(R.array.levels);

        // Picker indices 0, 1 and 2 stand for levels 1, 2 and 3, labelled by index from the levels
        // array.
        final NumberPicker modePicker = dialog.findViewById(R.id.textPicker);
        modePicker.setMinValue(0);
        modePicker.setValue(0);
        modePicker.setMaxValue(2);
        modePicker.setDisplayedValues(displayedModes);
        // Each time the dialog opens, the saved level is reset to level 1 to match the picker's
        // starting value 0, so an earlier choice is not restored.
        prefs.edit().putBoolean("level1", true).apply();
        prefs.edit().putBoolean("level2", false).apply();
        prefs.edit().putBoolean("level3", false).apply();

        // Every case writes all three level flags so exactly one is true. For example, scrolling
        // to index 1 gives level1 false, level2 true, level3 false and switches both icons to
        // their level 2 versions. The listener fires only on a change, which is why the defaults
        // are written above.
        modePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                switch (newVal) {
                    case 0:
                        imageButtonDiaComplete.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageButtonDiaStart.setImageResource(R.drawable.ic_level_1_coach_reps);
                        prefs.edit().putBoolean("level1", true).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", false).apply();
                        break;

                    case 1:
                        imageButtonDiaComplete.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageButtonDiaStart.setImageResource(R.drawable.ic_level_2_coach_reps);
                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", true).apply();
                        prefs.edit().putBoolean("level3", false).apply();
                        break;

                    case 2:
                        imageButtonDiaComplete.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageButtonDiaStart.setImageResource(R.drawable.ic_level_3_coach_reps);
                        prefs.edit().putBoolean("level1", false).apply();
                        prefs.edit().putBoolean("level2", false).apply();
                        prefs.edit().putBoolean("level3", true).apply();
                        break;
                }
            }
        });

        // Dismisses first, then launches the timed workout screen and marks act17 as the only true
        // entry among act01 to act18. apply updates the in-memory preferences at once, so the
        // flags are readable in this process even though the disk write is asynchronous.
        coachTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, Act17WN.class);
                context.startActivity(intent);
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
                prefs.edit().putBoolean("act11", false).apply();
                prefs.edit().putBoolean("act12", false).apply();
                prefs.edit().putBoolean("act13", false).apply();
                prefs.edit().putBoolean("act14", false).apply();
                prefs.edit().putBoolean("act15", false).apply();
                prefs.edit().putBoolean("act16", false).apply();
                prefs.edit().putBoolean("act17", true).apply();
                prefs.edit().putBoolean("act18", false).apply();

            }
        });

        // Unlike the timed tile, this one launches the reps screen without touching any act flags.
        coachReport.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                Intent intent = new Intent(context, Act17WNReps.class);
                context.startActivity(intent);
            }
        });

        // Three mutually exclusive duration toggles. The selected one shows the level 3 reps
        // drawable as its highlight, the other two show the level 1 reps drawable, and the
        // matching 15min, 20min or 25min flag is the only one set true.
        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        img15.setOnClickListener(new OnClickListener() {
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

        img20.setOnClickListener(new OnClickListener() {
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

        img25.setOnClickListener(new OnClickListener() {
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

        // Restores the highlight from the saved flags. A missing 15min key reads as true, so with
        // nothing saved 15 is highlighted first. The checks run in the order 15, 20, 25 and the
        // first true flag wins; if all are false, the icons keep their layout images.
        boolean[] m15 = {prefs.getBoolean("15min", true)};
        boolean[] m20 = {prefs.getBoolean("20min", false)};
        boolean[] m25 = {prefs.getBoolean("25min", false)};

        if (m15[0]){
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        }
        else if (m20[0]){
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

        }

        else if (m25[0]){
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);

        }
        // Every writer of these keys sets all three together, so an absent 20min key means no
        // duration has been saved yet; 20 is then highlighted and persisted, overriding the
        // default above. Fresh install trace: m15 is true so 15 is highlighted, then this block
        // switches to 20 and stores 15min false, 20min true, 25min false.
        if (!prefs.contains("20min")) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
            prefs.edit().putBoolean("15min", false).apply();
            prefs.edit().putBoolean("20min", true).apply();
            prefs.edit().putBoolean("25min", false).apply();
        }


        // Shown only after every listener and initial image is in place.
        dialog.show();

    }
}
