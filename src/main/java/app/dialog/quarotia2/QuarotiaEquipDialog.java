/*
 * Shows a title-less dialog anchored to the bottom of the screen that offers two ways to start a
 * workout, Act10TEq timed or Act10TEqReps by reps, with no level choice. The constructor builds
 * the dialog from dialog_nivel_dia, attaches the close listener and the two option listeners, and
 * shows it, so creating an instance is all a caller does. The timed option also rewrites the act01
 * to act10 flags in the "Workout" preferences so that only act10 is true.
 */
package app.dialog.quarotia2;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent10.Act10TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent10.Act10TEqReps;

/**
 * Bottom dialog with no level picker that starts the equipment Quarotia workout either timed or by
 * reps. Creating an instance shows it.
 */
public class QuarotiaEquipDialog {
    /**
     * The Context has to be able to start activities directly, as an Activity can, because the
     * option listeners call startActivity on it.
     */
    public QuarotiaEquipDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_dia);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Looked up once here; the timed listener is the only one that writes to it.
        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        ImageView close = dialog.findViewById(R.id.buttonCerrar);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        /*********************** Listener for CLOSE ****************************************************/
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        /*********************** Listener for COACH TIME ****************************************************/
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity starts before dismiss, and dismiss only removes the dialog window,
                // so the preference writes below still run after it.
                Intent goToWork = new Intent(context, Act10TEq.class);
                context.startActivity(goToWork);
                dialog.dismiss();
                /******* flag the selected workout entry ********/
                prefs.edit().putBoolean("act01", false).apply();
                // Ten separate apply() calls leave act10 as the single true entry; apply updates
                // the in-memory values at once, so code in the same process that reads these flags
                // afterwards sees them.
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", false).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
                prefs.edit().putBoolean("act08", false).apply();
                prefs.edit().putBoolean("act09", false).apply();
                prefs.edit().putBoolean("act10", true).apply();
            }
        });
        /*********************** Listener for COACH REPS ****************************************************/
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the reps activity without changing any act flag.
                Intent goToWork = new Intent(context,Act10TEqReps.class);
                context.startActivity(goToWork);
                dialog.dismiss();
            }
        });

        // Shown last, once every listener is attached.
        dialog.show();
    }
}
