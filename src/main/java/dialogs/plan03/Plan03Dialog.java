/*
 * Creates and immediately shows a full-width dialog at the bottom of the screen for a training
 * plan. Choosing time starts the timed day activity and records in the Plan03 preferences file
 * that day 4 is current. Choosing reps starts the reps activity and leaves the day flags
 * untouched. The equipment buttons flip the equip1 and equip2 pair in the same file, and every
 * construction resets the pair to equip1 before show().
 */
package dialogs.plan03;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia04.Dia04ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia04.Dia04ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

public class Plan03Dialog {

    public Plan03Dialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // The transparent background removes the default frame, so only the layout itself is
        // drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        dialog.setContentView(R.layout.dialog_planes);
        // The window spans the screen width and wraps its content height. With bottom gravity, it
        // rests on the lower edge.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations=R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // A private file for this plan. Plan01Dialog uses the same key names in a separate file.
        final SharedPreferences prefs = context.getSharedPreferences("Plan03", Context.MODE_PRIVATE);

        LinearLayout time = dialog.findViewById(R.id.coachTime);
        LinearLayout reps = dialog.findViewById(R.id.coachReps);

        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because apply() changes the in-memory values immediately, the launched activity
                // reads the updated flags.
                Intent intent = new Intent(context, Dia04ActTime.class);
                context.startActivity(intent);
                // Only day 4 is marked as the current day
                prefs.edit().putBoolean("dia01", false).apply();
                prefs.edit().putBoolean("dia02", false).apply();
                prefs.edit().putBoolean("dia03", false).apply();
                prefs.edit().putBoolean("dia04", true).apply();
                prefs.edit().putBoolean("dia05", false).apply();
                prefs.edit().putBoolean("dia06", false).apply();
                prefs.edit().putBoolean("dia07", false).apply();
                prefs.edit().putBoolean("dia08", false).apply();
                prefs.edit().putBoolean("dia09", false).apply();
                prefs.edit().putBoolean("dia10", false).apply();
                prefs.edit().putBoolean("dia11", false).apply();
                prefs.edit().putBoolean("dia12", false).apply();

                dialog.dismiss();
            }
        });

        reps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path writes no preferences.
                Intent intent = new Intent(context, Dia04ActReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);

        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final TextView txtEquip = dialog.findViewById(R.id.txtEquip);
        final ImageView equip1 = dialog.findViewById(R.id.equip1);
        final ImageView equip2 = dialog.findViewById(R.id.equip2);

        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected button gets boton_red and the other gets espacio. The two flags are
                // always stored as opposites.
                txtEquip.setText(R.string.sinEquipo);
                equip1.setImageResource(R.drawable.boton_red);
                equip2.setImageResource(R.drawable.espacio);
                prefs.edit().putBoolean("equip1", true).apply();
                prefs.edit().putBoolean("equip2", false).apply();
            }
        });

        equip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtEquip.setText(R.string.bandas);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.boton_red);
                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", true).apply();
            }
        });

        // These lines run whenever the dialog is built, so an earlier equip2 choice is overwritten
        // with equip1 each time it opens.
        prefs.edit().putBoolean("equip1", true).apply();
        prefs.edit().putBoolean("equip2", false).apply();
        dialog.show();
    }
}
