/*
 * Builds, styles, wires and shows a bottom dialog entirely inside its constructor, so callers only
 * create an instance. The timed choice also records routine 4 in the act flags of the Workout
 * preferences, which screens such as the rest screens read to pick their exercise data. The reps
 * choice and the close icon leave those flags alone.
 */
package class04;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent04.Act04TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent04.Act04TMixReps;

/**
 * Bottom-sheet chooser for the Quarotia mix entry. The coach-time option opens Act04TMix and the
 * coach-reps option opens Act04TMixReps.
 */
public class Class04Dialog {
    /**
     * context must be an Activity: the Dialog needs its window, and startActivity is called
     * without FLAG_ACTIVITY_NEW_TASK.
     */
    public Class04Dialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        // This must run before setContentView, because requesting a window feature after content
        // is set throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back dismisses it without starting anything.
        dialog.setCancelable(true);
        // The window background is transparent, so only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_dia);
        // The dialog spans the full width with its height wrapping the content, and the BOTTOM
        // gravity below puts it at the screen's bottom edge.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The DialogAnimation style supplies the enter and exit animations.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // The same Workout file that RestFragment5 reads its act flags from.
        final SharedPreferences preferences = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // These ids must exist in dialog_nivel_dia. Otherwise findViewById returns null and the
        // setOnClickListener calls below throw.
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(context, Act04TMix.class);
                context.startActivity(intent);
                // Dismissed after the start request, so the dialog goes away while the new
                // activity opens.
                dialog.dismiss();

                // Makes act04 the only true flag among act01 to act10 in the shared "Workout"
                // preferences. These writes come after startActivity but are still in memory
                // before the new activity starts. That activity starts only after this handler
                // returns, and apply() updates the in-memory values at once.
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
            }
        });

        // This path leaves the act flags as they were.
        coachReps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(context, Act04TMixReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        // Shown last, once every listener is set.
        dialog.show();
    }
}
