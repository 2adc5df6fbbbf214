/*
 * Builds and shows, in the constructor, a full-width bottom dialog for choosing a level, a session
 * length and a workout style. The level picker, three duration images and two launch rows record
 * choices as boolean flags in the private "Workout" preferences file, the only state these
 * handlers share with the rest of the app. Level flags reset to level1 on every opening, while
 * duration flags keep the earlier choice and are seeded to 20 minutes on first use. The time row
 * marks act04 as the one true act flag and opens Act04WEq, and the reps row opens Act04WEqReps.
 */
package workout4;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent04.Act04WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent04.Act04WEqReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom-sheet chooser for the equipment workout. It picks a level (picker index 0 to 2) and a
 * session length, then opens Act04WEq or Act04WEqReps.
 */
public class Workout4Dialog {
    /**
     * Constructing an instance is what opens the dialog. Nothing is kept in fields, so the
     * listeners reach the dialog, views and preferences only through captured final locals. The
     * context hosts the dialog, supplies the resources and preferences, and launches both
     * activities.
     */
    public Workout4Dialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        // This must run before setContentView, because requesting a window feature after content
        // is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background leaves only the layout's own drawing visible around the
        // sheet.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        // Full width with wrap-content height, together with the bottom gravity set below, places
        // the dialog as a sheet along the bottom edge.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The style is written into the window attributes before show(), so it drives the dialog's
        // enter and exit animation.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Both coach icons are final because the picker listener swaps their drawables later. At
        // opening they show whatever the layout declares, since nothing here sets them before a
        // scroll.
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);
        // Closing only dismisses and writes no preference, so the level reset done at opening and
        // any duration already tapped stay stored.
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Every handler below writes into this same file, so the last write to a key wins,
        // whichever handler made it.
        final SharedPreferences preferences = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // The picker spans indices 0 to 2, so levels needs at least three entries to label them.
        String[] levels = context.getResources().getStringArray(R.array.levels);
        NumberPicker npLevel = dialog.findViewById(R.id.textPicker);
        npLevel.setMinValue(0);
        npLevel.setValue(0);
        npLevel.setMaxValue(2);
        // Index n is shown as levels[n], so the starting index 0 displays the first entry.
        npLevel.setDisplayedValues(levels);

        // Opening the dialog always stores level1 so the saved level agrees with the picker
        // starting at index 0. A level chosen on an earlier visit is not restored.
        preferences.edit().putBoolean("level1",true).apply();
        preferences.edit().putBoolean("level2",false).apply();
        preferences.edit().putBoolean("level3",false).apply();

        // Keeps level1 to level3 one-hot and swaps both coach icons to that level's artwork.
        // Picker index n sets level(n+1) true and the other two false. For example, index 1 writes
        // level1=false, level2=true, level3=false.
        npLevel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The listener fires only when the value changes, so an opening where the user
                // never scrolls keeps the level1 flags written above and the layout's default
                // icons.
                switch (newVal) {
                    case 0:
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);

                        preferences.edit().putBoolean("level1",true).apply();
                        preferences.edit().putBoolean("level2",false).apply();
                        preferences.edit().putBoolean("level3",false).apply();
                        break;
                    case 1:
                        imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);

                        preferences.edit().putBoolean("level1",false).apply();
                        preferences.edit().putBoolean("level2",true).apply();
                        preferences.edit().putBoolean("level3",false).apply();

                        break;
                    case 2:
                        imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);

                        preferences.edit().putBoolean("level1",false).apply();
                        preferences.edit().putBoolean("level2",false).apply();
                        preferences.edit().putBoolean("level3",true).apply();
                        break;
                }
            }
        });

        // The two launch rows differ only in their target activity and in whether the act flags
        // are written.
        coachTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog is dismissed first so it is not showing when the user comes back to
                // this screen.
                dialog.dismiss();
                // The intent carries no extras, so nothing about the choice travels with it. What
                // was picked exists only as the flags in the preferences file.
                Intent intent = new Intent(context, Act04WEq.class);
                context.startActivity(intent);

                // Makes act04 the only true flag among act01 to act18. These writes come after
                // startActivity but still land in memory before the launched activity starts,
                // since apply() updates memory at once.
                preferences.edit().putBoolean("act01",false).apply();
                preferences.edit().putBoolean("act02",false).apply();
                preferences.edit().putBoolean("act03",false).apply();
                preferences.edit().putBoolean("act04",true).apply();
                preferences.edit().putBoolean("act05",false).apply();
                preferences.edit().putBoolean("act06",false).apply();
                preferences.edit().putBoolean("act07",false).apply();
                preferences.edit().putBoolean("act08",false).apply();
                preferences.edit().putBoolean("act09",false).apply();
                preferences.edit().putBoolean("act10",false).apply();
                preferences.edit().putBoolean("act11",false).apply();
                preferences.edit().putBoolean("act12",false).apply();
                preferences.edit().putBoolean("act13",false).apply();
                preferences.edit().putBoolean("act14",false).apply();
                preferences.edit().putBoolean("act15",false).apply();
                preferences.edit().putBoolean("act16",false).apply();
                preferences.edit().putBoolean("act17",false).apply();
                preferences.edit().putBoolean("act18",false).apply();
            }
        });

        // Only the coach-time path writes the act flags. This path leaves them unchanged.
        coachReps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, Act04WEqReps.class);
                context.startActivity(intent);
            }
        });

        final ImageView img15 = dialog.findViewById(R.id.img15);
        final ImageView img20 = dialog.findViewById(R.id.img20);
        final ImageView img25 = dialog.findViewById(R.id.img25);

        // The three session-length images work as a radio group. The chosen one shows the level-3
        // reps icon and the others the level-1 icon. The 15min, 20min and 25min flags are written
        // with exactly one true.
        img15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_3_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                // Tapping the 15 image, for example, ends with 15min=true, 20min=false and
                // 25min=false, which the checks at the next opening read back to mark the 15 image
                // again.
                preferences.edit().putBoolean("15min",true).apply();
                preferences.edit().putBoolean("20min",false).apply();
                preferences.edit().putBoolean("25min",false).apply();
            }
        });

        img20.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_3_coach_reps);
                img25.setImageResource(R.drawable.ic_level_1_coach_reps);

                preferences.edit().putBoolean("15min",false).apply();
                preferences.edit().putBoolean("20min",true).apply();
                preferences.edit().putBoolean("25min",false).apply();
            }
        });

        img25.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                img15.setImageResource(R.drawable.ic_level_1_coach_reps);
                img20.setImageResource(R.drawable.ic_level_1_coach_reps);
                img25.setImageResource(R.drawable.ic_level_3_coach_reps);

                preferences.edit().putBoolean("15min",false).apply();
                preferences.edit().putBoolean("20min",false).apply();
                preferences.edit().putBoolean("25min",true).apply();
            }
        });

        // A missing key reads as 15 minutes selected, while 20 and 25 default to false.
        final boolean[] minute15 = {preferences.getBoolean("15min",true)};
        final boolean[] minute20 = {preferences.getBoolean("20min",false)};
        final boolean[] minute25 = {preferences.getBoolean("25min",false)};

        // The checks run in 15, 20, 25 order and the first true flag wins. If the stored data ever
        // held two true flags, the shorter duration would be marked.
        if (minute15[0]) {
            img15.setImageResource(R.drawable.ic_level_3_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (minute20[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (minute25[0]) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_1_coach_reps);
            img25.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        // The 20 minute option is selected when no length is stored yet
        if (!preferences.contains("20min")) {
            img15.setImageResource(R.drawable.ic_level_1_coach_reps);
            img20.setImageResource(R.drawable.ic_level_3_coach_reps);
            img25.setImageResource(R.drawable.ic_level_1_coach_reps);

            // The stored flags are set to match the icons: 20min true, 15min and 25min false.
            preferences.edit().putBoolean("15min",false).apply();
            preferences.edit().putBoolean("20min",true).apply();
            preferences.edit().putBoolean("25min",false).apply();
        }
        // show() comes last, so the picker, the icons and all listeners are in place before the
        // dialog appears.
        dialog.show();
    }
}
