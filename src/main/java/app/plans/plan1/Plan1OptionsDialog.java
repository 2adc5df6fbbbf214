/*
 * Builds and shows, from its constructor alone, a bottom-anchored dialog for plan 1 that offers a
 * time-based and a reps-based Dia07 workout plus a two-way equipment choice. All stored state goes
 * to the private "Plan01" preferences file: the time option rewrites the dia01 to dia12 flags, and
 * the two equipment icons keep equip1 and equip2 as an opposite pair. The equipment defaults are
 * written and every listener is attached before the dialog is shown.
 */
package app.plans.plan1;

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
import android.widget.TextView;

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia07.Dia07ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia07.Dia07ActTime;

public class Plan1OptionsDialog {
    /**
     * No fields are kept. The listeners capture the dialog, context and prefs, so constructing an
     * instance is the whole call needed to display it.
     */
    public Plan1OptionsDialog(final Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.dialog_planes);
        // The window size is applied after setContentView. Full width with wrapped height, plus
        // the BOTTOM gravity below, keeps the dialog as a strip along the lower edge.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = com.quarenor.resistancebandworkoutformenathome.R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        SharedPreferences prefs = context.getSharedPreferences("Plan01", Context.MODE_PRIVATE);

        LinearLayout linearTime = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.coachTime);
        LinearLayout linearReps = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.coachReps);

        linearTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(context, Dia07ActTime.class);
                context.startActivity(intent);
                // After these twelve writes only dia07 is true, matching the Dia07 activity just
                // started. Each apply updates the in-memory values at once and saves to disk in
                // the background.
                prefs.edit().putBoolean("dia01", false).apply();
                prefs.edit().putBoolean("dia02", false).apply();
                prefs.edit().putBoolean("dia03", false).apply();
                prefs.edit().putBoolean("dia04", false).apply();
                prefs.edit().putBoolean("dia05", false).apply();
                prefs.edit().putBoolean("dia06", false).apply();
                prefs.edit().putBoolean("dia07", true).apply();
                prefs.edit().putBoolean("dia08", false).apply();
                prefs.edit().putBoolean("dia09", false).apply();
                prefs.edit().putBoolean("dia10", false).apply();
                prefs.edit().putBoolean("dia11", false).apply();
                prefs.edit().putBoolean("dia12", false).apply();
                dialog.dismiss();
            }
        });

        linearReps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The reps option launches its activity and closes the dialog without writing any
                // preference.
                Intent intent = new Intent(context, Dia07ActReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        // setCancelable(true) also lets the back key close the dialog. Neither way of closing
        // writes preferences.
        ImageView cerrar = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonCerrar);

        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { dialog.dismiss(); }
        });

        final TextView txtEquip = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.txtEquip);
        final ImageView equip1 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.equip1);
        final ImageView equip2 = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.equip2);

        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting equip1 gives its icon boton_red, blanks equip2 with espacio, switches
                // the label and stores equip1 true and equip2 false. The equip2 listener mirrors
                // this.
                txtEquip.setText(com.quarenor.resistancebandworkoutformenathome.R.string.sinEquipo);
                equip1.setImageResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.boton_red);
                equip2.setImageResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.espacio);
                prefs.edit().putBoolean("equip1", true).apply();
                prefs.edit().putBoolean("equip2", false).apply();
            }
        });

        equip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtEquip.setText(com.quarenor.resistancebandworkoutformenathome.R.string.bandas);
                equip1.setImageResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.espacio);
                equip2.setImageResource(com.quarenor.resistancebandworkoutformenathome.R.drawable.boton_red);
                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", true).apply();
            }
        });

        // These run on every construction, before any click, so each opening of the dialog resets
        // the stored choice to equip1.
        prefs.edit().putBoolean("equip1", true).apply();
        prefs.edit().putBoolean("equip2", false).apply();

        dialog.show();
    }
}
