/*
 * Builds and shows a bottom-anchored dialog that offers two ways into the same workout entry: a
 * timed session or a repetition session. The constructor does all the work and keeps no fields, so
 * creating an instance is what opens the dialog. Choosing the timed option launches Act07TEq and
 * records in the "Workout" preferences that act07 is the only active one of act01 to act10.
 * Choosing the reps option launches Act07TEqReps and leaves those flags unchanged. The close icon,
 * a back press or an outside tap dismisses the dialog without touching preferences.
 */
package app.dialog.tabataequip4;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent07.Act07TEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent07.Act07TEqReps;

public class QuarotiaEquipDialog {
    public QuarotiaEquipDialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        // Android only accepts window features before content is set, so this call has to stay
        // ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        // A transparent window background means only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_nivel_dia);
        // Full width and content height, with the BOTTOM gravity below, make the dialog sit as a
        // sheet along the lower edge.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // These are the same "Workout" preferences the other level dialogs write to, so the flags
        // set here replace any left by them.
        final SharedPreferences datos = context.getSharedPreferences("Workout", Context.MODE_PRIVATE);

        ImageView close = dialog.findViewById(R.id.buttonCerrar);
        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new activity starts only after this handler returns, so the preference
                // writes below are already in memory when it runs. apply() updates memory at once
                // and saves to disk in the background.
                Intent intent = new Intent(context, Act07TEq.class);
                context.startActivity(intent);
                dialog.dismiss();

                // Exactly one of act01..act10 ends up true (act07). Any act flag outside this
                // range keeps its old value.
                datos.edit().putBoolean("act01", false).apply();
                datos.edit().putBoolean("act02", false).apply();
                datos.edit().putBoolean("act03", false).apply();
                datos.edit().putBoolean("act04", false).apply();
                datos.edit().putBoolean("act05", false).apply();
                datos.edit().putBoolean("act06", false).apply();
                datos.edit().putBoolean("act07", true).apply();
                datos.edit().putBoolean("act08", false).apply();
                datos.edit().putBoolean("act09", false).apply();
                datos.edit().putBoolean("act10", false).apply();

            }
        });


        // The reps path writes no act flags, so whatever an earlier selection stored stays in
        // place.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Act07TEqReps.class);
                context.startActivity(intent);
                dialog.dismiss();

            }
        });


        dialog.show();

    }
}
