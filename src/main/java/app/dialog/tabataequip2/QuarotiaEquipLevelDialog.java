/*
 * Shows a dialog along the bottom of the screen offering two ways to run Quarotia workout 02 with
 * equipment: a timed version and a repetitions version. Choosing either option starts the matching
 * activity and closes the dialog, but only the timed option also rewrites the act01 to act10 flags
 * in the "Workout" preferences. The close icon just dismisses it.
 */
package app.dialog.tabataequip2;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent02.Act02TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent02.Act02TEqReps;

/**
 * Level dialog for Quarotia workout 02 with equipment. Its layout has no level picker, so the
 * level1..level3 flags are left as previously stored.
 */
public class QuarotiaEquipLevelDialog {

    /**
     * Building the object is enough: the constructor wires every listener and shows the dialog
     * itself, so callers need no further call.
     */
    public QuarotiaEquipLevelDialog(final Context context){

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This layout is also used by the no-equipment Quarotia dialog, and both look up the same
        // view ids.
        dialog.setContentView(R.layout.dialog_nivel_dia);
        // Full width with content height, together with the bottom gravity below, makes the dialog
        // sit along the bottom edge of the screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Held as a final local so the click listeners can still write to it after the constructor
        // returns.
        final SharedPreferences prefs = context.getSharedPreferences(
                "Workout", Context.MODE_PRIVATE);

        ImageView close = dialog.findViewById(R.id.buttonCerrar);
        LinearLayout txtTime = dialog.findViewById(R.id.coachTime);
        LinearLayout txtRep = dialog.findViewById(R.id.coachReps);

        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        txtTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i=new Intent(context, Act02TEq.class);
                context.startActivity(i);
                dialog.dismiss();

                // mark act02 as the active workout
                prefs.edit().putBoolean("act01", false).apply();
                // Each write opens its own editor, and apply updates the in-memory values at once
                // while saving to disk in the background, so exactly one of the ten flags, act02,
                // ends up true.
                prefs.edit().putBoolean("act02", true).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
                prefs.edit().putBoolean("act08", false).apply();
                prefs.edit().putBoolean("act09", false).apply();
                prefs.edit().putBoolean("act10", false).apply();
            }
        });

        txtRep.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Unlike the timed option, this path leaves every act flag as it was.
                Intent i=new Intent(context, Act02TEqReps.class);
                context.startActivity(i);
                dialog.dismiss();
            }
        });
        // Shown only after all listeners are set, so every tappable view already has its handler.
        dialog.show();
    }
}
