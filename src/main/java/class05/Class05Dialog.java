/*
 * Offers routine 5 of the Quarotia mix as a bottom dialog that uses the shared dialog_nivel_dia
 * layout. The timed choice starts Act05TMix and makes act05 the selected routine in the Workout
 * preferences, which screens such as the rest screens read. The reps choice starts Act05TMixReps,
 * and the close icon only dismisses.
 */
package class05;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent05.Act05TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent05.Act05TMixReps;

/**
 * Bottom sheet with no level picker that only offers the timed or reps workout. It is built and
 * shown inside the constructor, so each opening needs a new instance.
 */
public class Class05Dialog {
    /**
     * Nothing is kept after construction; the listeners hold the dialog, the context and the
     * preferences.
     */
    public Class05Dialog(Context context) {
        // The context must be an Activity, because the dialog needs its window and startActivity
        // is called without FLAG_ACTIVITY_NEW_TASK.
        final Dialog dialog = new Dialog(context);
        // This must run before setContentView, because requesting a window feature after content
        // is added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back dismisses the sheet with no choice made.
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_dia);
        // FILL_PARENT is the older name for MATCH_PARENT and has the same value, so the sheet
        // spans the full width.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Enter and exit animations come from the DialogAnimation style.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Bottom gravity places the sheet at the bottom of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Same Workout file and keys that Class04Dialog writes, so the most recent timed choice
        // from either dialog wins.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // The three ids must be in dialog_nivel_dia, since a null result would make the listener
        // calls throw.
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dialog.dismiss();
            }
        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(context, Act05TMix.class);
                context.startActivity(intent);
                // Dismissed right after the activity is requested, so the sheet closes as the new
                // screen opens.
                dialog.dismiss();


                // Exactly one of act01..act10 is true, and this entry sets act05. apply() updates
                // the in-memory preferences at once, so the activity started above still reads
                // them.
                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", true).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
                prefs.edit().putBoolean("act08", false).apply();
                prefs.edit().putBoolean("act09", false).apply();
                prefs.edit().putBoolean("act10", false).apply();

            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The reps path leaves the act flags as they were.
                Intent intent = new Intent(context, Act05TMixReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        // Shown only after every listener is attached.
        dialog.show();
    }
}
