/*
 * Builds and immediately shows a bottom-anchored dialog from the dialog_planes layout, offering a
 * time option, a reps option and a two-way equipment choice. All state goes into the private
 * "Plan01" preferences file. The time option launches Dia11ActTime and rewrites the twelve day
 * flags so only dia11 is true. The reps option launches Dia11ActReps and leaves those flags
 * untouched. The equipment buttons keep equip1 and equip2 opposite, and each construction resets
 * them to equip1 true before showing.
 */
package app.plan1dialog;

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

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia11.Dia11ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia11.Dia11ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

public class Plan1SelectDialog {

    /**
     * All work happens in the constructor: creating an instance shows the dialog, and no method
     * needs to be called afterwards.
     */
    public Plan1SelectDialog(Context context) {

        final Dialog dialog = new Dialog(context);
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background leaves only the layout's own drawn background visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_planes);
        // Full width and wrapped height, applied after the content is set, so the sheet spans the
        // screen at the bottom.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // One private preferences file, captured by every listener below.
        final SharedPreferences prefs = context.getSharedPreferences("Plan01", Context.MODE_PRIVATE);

        // Variables layouts
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The activity is launched first. The flags are then written in the same handler,
                // each with its own apply(), which updates memory at once and writes to disk in
                // the background.
                Intent intent = new Intent(context, Dia11ActTime.class);
                context.startActivity(intent);

                prefs.edit().putBoolean("dia01", false).apply();
                prefs.edit().putBoolean("dia02", false).apply();
                prefs.edit().putBoolean("dia03", false).apply();
                prefs.edit().putBoolean("dia04", false).apply();
                prefs.edit().putBoolean("dia05", false).apply();
                prefs.edit().putBoolean("dia06", false).apply();
                prefs.edit().putBoolean("dia07", false).apply();
                prefs.edit().putBoolean("dia08", false).apply();
                prefs.edit().putBoolean("dia09", false).apply();
                prefs.edit().putBoolean("dia10", false).apply();
                // Exactly one of the twelve day flags, dia11, ends up true.
                prefs.edit().putBoolean("dia11", true).apply();
                prefs.edit().putBoolean("dia12", false).apply();
                dialog.dismiss();

            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike the time option, this path writes no day flags.
                Intent intent = new Intent(context, Dia11ActReps.class);
                context.startActivity(intent);
                dialog.dismiss();

            }
        });

        ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Equipment selection
        final TextView txtEquip = dialog.findViewById(R.id.txtEquip);
        final ImageView equip1 = dialog.findViewById(R.id.equip1);
        final ImageView equip2 = dialog.findViewById(R.id.equip2);
        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting an option highlights it with boton_red, blanks the other with espacio
                // and stores the two flags as an opposite pair.
                txtEquip.setText(R.string.sinEquipo);
                equip1.setImageResource(R.drawable.boton_red);
                equip2.setImageResource(R.drawable.espacio);
                prefs.edit().putBoolean("equip1", true).apply();
                prefs.edit().putBoolean("equip2", false).apply();
            }
        });
        equip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtEquip.setText(R.string.bandas);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.boton_red);
                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", true).apply();
            }
        });

        // Runs on every construction, after the listeners are attached and before show. So the
        // stored choice is equip1 each time the dialog opens, whatever was saved earlier.
        prefs.edit().putBoolean("equip1", true).apply();
        prefs.edit().putBoolean("equip2", false).apply();

        // Shown last, once every listener and default is in place.
        dialog.show();
    }
}
