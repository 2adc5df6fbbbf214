/*
 * Builds and shows a bottom-anchored dialog with a timed entry and a repetition entry for one
 * workout; each entry opens its own activity and closes the dialog. It shares the "Workout"
 * preferences with the mix dialog. Only the timed entry writes to them, setting act01 true and
 * act02 to act10 false. The close image only dismisses the dialog.
 */
package app.dialog.quarotia;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent01.Act01TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent01.Act01TNReps;

public class QuarotiaTelraVanDialog {

    public QuarotiaTelraVanDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog_nivel_dia layout must contain buttonCerrar, coachTime and coachReps.
        // findViewById returns null for a missing id, and the setOnClickListener calls below would
        // then throw.
        dialog.setContentView(R.layout.dialog_nivel_dia);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final SharedPreferences workout = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);

        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Here the activity is started before the dialog is dismissed, and the act flags are
        // written after both steps.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Act01TN.class);
                context.startActivity(intent);
                dialog.dismiss();

                workout.edit().putBoolean("act01", true).apply();
                workout.edit().putBoolean("act02", false).apply();
                workout.edit().putBoolean("act03", false).apply();
                workout.edit().putBoolean("act04", false).apply();
                workout.edit().putBoolean("act05", false).apply();
                workout.edit().putBoolean("act06", false).apply();
                workout.edit().putBoolean("act07", false).apply();
                workout.edit().putBoolean("act08", false).apply();
                workout.edit().putBoolean("act09", false).apply();
                workout.edit().putBoolean("act10", false).apply();
            }
        });

        // The repetition entry launches Act01TNReps without touching the act flags, so they keep
        // whatever a previous timed launch stored.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Act01TNReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
