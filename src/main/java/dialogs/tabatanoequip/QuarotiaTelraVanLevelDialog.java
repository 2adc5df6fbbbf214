/*
 * Builds and shows a bottom-anchored dialog with a timed option leading to Act03TN and a
 * repetition option leading to Act03TNReps. Either option closes the dialog after starting its
 * activity. Only the timed option writes to the "Workout" preferences, setting "act03" true and
 * "act01", "act02" and "act04" to "act10" false. The dialog is shown from inside the constructor
 * and no handle to it is returned.
 */
package dialogs.tabatanoequip;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent03.Act03TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent03.Act03TNReps;

public class QuarotiaTelraVanLevelDialog {

    public QuarotiaTelraVanLevelDialog(Context context) {

        final Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView, otherwise Android throws when
        // the feature is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Being cancelable lets back or an outside tap dismiss the dialog without starting either
        // activity.
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_dia);

        final Window window = dialog.getWindow();
        // The matching width, wrapped height and bottom gravity make the panel span the screen's
        // bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setGravity(Gravity.BOTTOM);

        final SharedPreferences prefs = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);
        ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent abrirActivity = new Intent(context, Act03TN.class);
                context.startActivity(abrirActivity);
                dialog.dismiss();
                // Ten individual editor commits run one after another, so act03 ends up as the
                // single true flag among act01 to act10.
                prefs.edit().putBoolean("act01", false).apply();
                prefs.edit().putBoolean("act02", false).apply();
                prefs.edit().putBoolean("act03", true).apply();
                prefs.edit().putBoolean("act04", false).apply();
                prefs.edit().putBoolean("act05", false).apply();
                prefs.edit().putBoolean("act06", false).apply();
                prefs.edit().putBoolean("act07", false).apply();
                prefs.edit().putBoolean("act08", false).apply();
                prefs.edit().putBoolean("act09", false).apply();
                prefs.edit().putBoolean("act10", false).apply();
            }
        });
        // This listener leaves the act flags as they were and only starts the repetition activity.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent abrirActivity = new Intent(context, Act03TNReps.class);
                context.startActivity(abrirActivity);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
