/*
 * Shows a bottom dialog that starts the mix workout as Act01TMix or as Act01TMixReps. The timed
 * choice also records act01 in the shared "Workout" preferences. The constructor configures the
 * window, looks up the close button and the two option rows in dialog_nivel_dia, attaches their
 * listeners, and shows the dialog. Choosing repetitions only starts its activity.
 */
package tabatamixlevel;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01.Act01TMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01.Act01TMixReps;

/**
 * Bottom-anchored chooser that opens the Quarotia mix workout either timed or by repetitions. The
 * constructor wires and shows the dialog, so creating an instance is enough to display it.
 */
public class Class01Dialog {

    /**
     * The context must be able to show a dialog and start activities. No field keeps the dialog,
     * so after the constructor returns it is reachable only through its listeners.
     */
    public Class01Dialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_dia);
        // This runs after setContentView and gives the dialog full width and a height that fits
        // the layout. With the bottom gravity below, the dialog sits at the lower edge of the
        // screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // This is the same "Workout" file the level dialogs write their act keys to, so the flags
        // set here overwrite the ones they left.
        SharedPreferences sharedPref = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        ImageView close = dialog.findViewById(R.id.buttonCerrar);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The act flags are written after startActivity returns. The new activity is only
                // created after this handler finishes, so the writes land first. Exactly one of
                // act01 to act10 is left true.
                Intent abririntent = new Intent(context, Act01TMix.class);
                context.startActivity(abririntent);
                dialog.dismiss();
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
            }
        });
        // The repetitions path writes no preferences, so the act flags keep whatever an earlier
        // choice stored.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent abririntent = new Intent(context, Act01TMixReps.class);
                context.startActivity(abririntent);
                dialog.dismiss();
            }
        });

        // The dialog is shown last, after every listener is attached.
        dialog.show();
    }
}
