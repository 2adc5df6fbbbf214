/*
 * Builds and immediately shows a full-width dialog pinned to the bottom edge, with a close button
 * and two ways into workout 09. Choosing the timed entry starts Act09TMix and then rewrites act01
 * to act10 in the "Workout" file so that act09 alone is true. Choosing reps starts Act09TMixReps
 * and writes nothing. Every listener closes over the local dialog, context and preferences, so the
 * class itself holds no state.
 */
package class09;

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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent09.Act09TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent09.Act09TMixReps;

/**
 * Dialog offering only the timed or reps workout. It has no level picker and never touches the
 * level flags. The constructor builds and shows the dialog at once.
 */
public class Class09Dialog {
    /**
     * The context must be an Activity, both to show the dialog and to start activities without
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public Class09Dialog(Context context) {
        final Dialog dialog = new Dialog(context);
        // This must run before setContentView, because requesting a window feature after content
        // is added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // Without the transparent background, the window's default frame would be drawn around the
        // layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_dia);

        // MATCH_PARENT width and WRAP_CONTENT height combine with the BOTTOM gravity below to make
        // a sheet across the full screen width.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Mode 0 is MODE_PRIVATE, and this is the same "Workout" file the other dialogs use.
        final SharedPreferences sharedPrefs = context.getSharedPreferences("Workout", 0);

        final ImageView close = dialog.findViewById(R.id.buttonCerrar);
        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        // A layout without one of these three ids gives null here, and the matching
        // setOnClickListener call below throws.
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing leaves every act flag untouched.
                dialog.dismiss();
            }
        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags below reach the new activity in time, because it starts only after
                // this handler returns. Only act09 is left true.
                Intent intent = new Intent(context, Act09TMix.class);
                context.startActivity(intent);
                // Dismissing right after startActivity closes the sheet on the calling activity,
                // which stays in the back stack under the new one.
                dialog.dismiss();

                sharedPrefs.edit().putBoolean("act01", false).apply();
                sharedPrefs.edit().putBoolean("act02", false).apply();
                sharedPrefs.edit().putBoolean("act03", false).apply();
                sharedPrefs.edit().putBoolean("act04", false).apply();
                sharedPrefs.edit().putBoolean("act05", false).apply();
                sharedPrefs.edit().putBoolean("act06", false).apply();
                sharedPrefs.edit().putBoolean("act07", false).apply();
                sharedPrefs.edit().putBoolean("act08", false).apply();
                // Each key is written by its own edit and apply, so ten separate edits are queued,
                // and each one updates the in-memory values at once.
                sharedPrefs.edit().putBoolean("act09", true).apply();
                sharedPrefs.edit().putBoolean("act10", false).apply();
            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path leaves the actNN flags as they were.
                Intent intent = new Intent(context, Act09TMixReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        // show() comes last, after every listener is wired, so no tap can reach a button without
        // its handler.
        dialog.show();
    }
}
