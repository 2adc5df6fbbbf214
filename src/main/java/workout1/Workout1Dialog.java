/*
 * Builds and immediately shows a bottom sheet for the first equipment routine, saving every choice
 * as booleans in the "Workout" shared preferences. The constructor inflates the layout and resets
 * the stored level to level 1. It then attaches listeners for the level picker, the three length
 * images and the two launch rows, and restores the length highlight from storage before calling
 * show. Each choice is a group of keys in which one is true: level1 to level3, 15min to 25min, and
 * act01 to act18. The time row starts Act01WEq after marking act01; the reps row starts
 * Act01WEqReps and writes nothing.
 */
package workout1;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.Act01WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.Act01WEqReps;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Bottom-anchored chooser for the equipment workout. It keeps a difficulty level, a session length
 * and a coach mode, and creating an instance wires everything and shows the dialog at once.
 */
public class Workout1Dialog {

    public Workout1Dialog(final Context context) {

        // Every view lookup and listener below captures this local dialog. The class keeps no
        // fields, so once the constructor returns, only the dialog and its listeners hold any
        // state.
        final Dialog dialog = new Dialog(context);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // The transparent window background lets the layout's own shape show. Full width, content
        // height and bottom gravity pin the sheet to the bottom edge.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every id looked up below must exist in this layout. findViewById returns null for a
        // missing id, and the following setOnClickListener or setMinValue call would then throw.
        dialog.setContentView(R.layout.dialog_nivel_pormusculo);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This is set before show, so the sheet already enters and leaves with DialogAnimation.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // These two images are final so the picker listener can swap their artwork. Until the
        // level changes, they show the layout's own drawables.
        final ImageView imageCoachTime = dialog.findViewById(R.id.imageCoachTime);
        final ImageView imageCoachReps = dialog.findViewById(R.id.imageCoachReps);
        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);
        ImageView close = dialog.findViewById(R.id.buttonCerrar);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing writes nothing, so the level1 reset done on opening and any length
                // tapped before closing stay stored.
                dialog.dismiss();
            }
        });

        // All listeners share this one instance. Each putBoolean goes through its own editor and
        // apply(), which updates the in-memory values at once and saves to disk in the background,
        // so later reads see the new value immediately.
        final SharedPreferences sharedPref = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // The labels come from resources, so their order decides what picker index 0, 1 and 2
        // reads as.
        String[] pickervals = context.getResources().getStringArray(R.array.levels);

        // Values 0 to 2 are exactly the cases the listener handles. The levels array supplies one
        // label per value, so it needs at least three entries.
        NumberPicker picker = dialog.findViewById(R.id.textPicker);
        picker.setMinValue(0);
        picker.setValue(0);
        picker.setMaxValue(2);
        picker.setDisplayedValues(pickervals);
        // The level flags are reset to level 1 on every opening, whatever was stored before, so
        // they agree with the picker's starting value of 0.
        sharedPref.edit().putBoolean("level1", true).apply();
        sharedPref.edit().putBoolean("level2", false).apply();
        sharedPref.edit().putBoolean("level3", false).apply();
        // The listener is attached after setValue(0), so the starting value never reaches it and
        // it runs only when the user scrolls. Picking 2, for example, shows the level 3 artwork
        // and stores level1=false, level2=false, level3=true.
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int valorAnterior, int valorNuevo) {
                // With min 0 and max 2, no other value can arrive, so there is no default branch.
                // Each case swaps both images to that level's artwork and leaves exactly one of
                // level1, level2 and level3 true.
                switch (valorNuevo) {
                    case 0:
                        imageCoachTime.setImageResource(R.drawable.ic_level_1_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_1_coach_reps);
                        sharedPref.edit().putBoolean("level1", true).apply();
                        sharedPref.edit().putBoolean("level2", false).apply();
                        sharedPref.edit().putBoolean("level3", false).apply();
                        break;
                    case 1:
                        imageCoachTime.setImageResource(R.drawable.ic_level_2_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_2_coach_reps);
                        sharedPref.edit().putBoolean("level1", false).apply();
                        sharedPref.edit().putBoolean("level2", true).apply();
                        sharedPref.edit().putBoolean("level3", false).apply();
                        break;
                    case 2:
                        imageCoachTime.setImageResource(R.drawable.ic_level_3_coach_time);
                        imageCoachReps.setImageResource(R.drawable.ic_level_3_coach_reps);
                        sharedPref.edit().putBoolean("level1", false).apply();
                        sharedPref.edit().putBoolean("level2", false).apply();
                        sharedPref.edit().putBoolean("level3", true).apply();
                        break;
                }
            }
        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first means the sheet is gone when the user returns from the launched
                // activity.
                dialog.dismiss();
                // The act flags are written after startActivity returns. The new activity is only
                // created after this handler finishes, so the writes land first. Exactly one of
                // act01 to act18 is left true, here act01.
                Intent abririntent = new Intent(context, Act01WEq.class);
                context.startActivity(abririntent);
                sharedPref.edit().putBoolean("act01", true).apply();
                sharedPref.edit().putBoolean("act02", false).apply();
                sharedPref.edit().putBoolean("act03", false).apply();
                sharedPref.edit().putBoolean("act04", false).apply();
                sharedPref.edit().putBoolean("act05", false).apply();
                sharedPref.edit().putBoolean("act06", false).apply();
                sharedPref.edit().putBoolean("act07", false).apply();
                sharedPref.edit().putBoolean("act08", false).apply();
                sharedPref.edit().putBoolean("act09", false).apply();
                sharedPref.edit().putBoolean("act10", false).apply();
                sharedPref.edit().putBoolean("act11", false).apply();
                sharedPref.edit().putBoolean("act12", false).apply();
                sharedPref.edit().putBoolean("act13", false).apply();
                sharedPref.edit().putBoolean("act14", false).apply();
                sharedPref.edit().putBoolean("act15", false).apply();
                sharedPref.edit().putBoolean("act16", false).apply();
                sharedPref.edit().putBoolean("act17", false).apply();
                sharedPref.edit().putBoolean("act18", false).apply();
            }
        });

        // This launch writes no act key, so whichever act key an earlier time launch left true
        // stays as it was.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent abririntent = new Intent(context, Act01WEqReps.class);
                context.startActivity(abririntent);
            }
        });

        // Each button's variable name differs from its id. btn10 is bound to img15 and writes
        // 15min, btn20 to img20 and 20min, and btn30 to img25 and 25min.
        final ImageView btn10 = dialog.findViewById(R.id.img15);
        final ImageView btn20 = dialog.findViewById(R.id.img20);
        final ImageView btn30 = dialog.findViewById(R.id.img25);

        // The three length handlers differ only in which image gets the chosen artwork and which
        // key is stored true. Tapping the image that is already chosen rewrites the same values.
        btn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ic_level_3_coach_reps marks the chosen length and ic_level_1_coach_reps marks
                // the others. Every handler sets all three images and all three flags, so exactly
                // one of 15min, 20min and 25min stays true.
                btn10.setImageResource(R.drawable.ic_level_3_coach_reps);
                btn20.setImageResource(R.drawable.ic_level_1_coach_reps);
                btn30.setImageResource(R.drawable.ic_level_1_coach_reps);
                sharedPref.edit().putBoolean("15min", true).apply();
                sharedPref.edit().putBoolean("20min", false).apply();
                sharedPref.edit().putBoolean("25min", false).apply();
            }
        });
        btn20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn10.setImageResource(R.drawable.ic_level_1_coach_reps);
                btn20.setImageResource(R.drawable.ic_level_3_coach_reps);
                btn30.setImageResource(R.drawable.ic_level_1_coach_reps);
                sharedPref.edit().putBoolean("15min", false).apply();
                sharedPref.edit().putBoolean("20min", true).apply();
                sharedPref.edit().putBoolean("25min", false).apply();
            }
        });
        btn30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn10.setImageResource(R.drawable.ic_level_1_coach_reps);
                btn20.setImageResource(R.drawable.ic_level_1_coach_reps);
                btn30.setImageResource(R.drawable.ic_level_3_coach_reps);
                sharedPref.edit().putBoolean("15min", false).apply();
                sharedPref.edit().putBoolean("20min", false).apply();
                sharedPref.edit().putBoolean("25min", true).apply();
            }
        });

        // These defaults apply only to missing keys. On a first opening none of the three exists,
        // so min15 is true and img15 is highlighted until the block below overrides it.
        boolean min15 = sharedPref.getBoolean("15min", true);
        boolean min20 = sharedPref.getBoolean("20min", false);
        boolean min25 = sharedPref.getBoolean("25min", false);
        // The chain stops at the first true flag, so 15min outranks 20min and 25min. If all three
        // are stored false, no branch runs and the images keep the layout's drawables.
        if (min15) {
            btn10.setImageResource(R.drawable.ic_level_3_coach_reps);
            btn20.setImageResource(R.drawable.ic_level_1_coach_reps);
            btn30.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (min20) {
            btn10.setImageResource(R.drawable.ic_level_1_coach_reps);
            btn20.setImageResource(R.drawable.ic_level_3_coach_reps);
            btn30.setImageResource(R.drawable.ic_level_1_coach_reps);
        } else if (min25) {
            btn10.setImageResource(R.drawable.ic_level_1_coach_reps);
            btn20.setImageResource(R.drawable.ic_level_1_coach_reps);
            btn30.setImageResource(R.drawable.ic_level_3_coach_reps);
        }

        // Only 20min is tested because every length tap, and this block itself, writes all three
        // keys together, so after either has run the key exists and this block is skipped. On a
        // first opening, the chain above highlights img15, then this block moves the highlight to
        // img20 and stores 20min=true.
        if (!sharedPref.contains("20min")) {
            btn10.setImageResource(R.drawable.ic_level_1_coach_reps);
            btn20.setImageResource(R.drawable.ic_level_3_coach_reps);
            btn30.setImageResource(R.drawable.ic_level_1_coach_reps);
            sharedPref.edit().putBoolean("15min", false).apply();
            sharedPref.edit().putBoolean("20min", true).apply();
            sharedPref.edit().putBoolean("25min", false).apply();
        }

        // show comes last, so the listeners and the restored length highlight are in place before
        // the sheet appears.
        dialog.show();
    }


}
