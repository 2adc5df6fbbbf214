/*
 * Creates and shows a bottom-anchored dialog from the dialog_planes layout, with a time option, a
 * reps option and an equipment toggle. Everything it stores goes into the private "Plan03"
 * preferences file. Choosing time starts Dia09ActTime and sets the twelve day flags so only dia09
 * is true. Choosing reps starts Dia09ActReps without touching those flags. The two equipment flags
 * are always written as an opposite pair, and each new instance resets them to equip1 true before
 * the dialog appears.
 */
package app.plan3dialog;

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

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia09.Dia09ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia09.Dia09ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

public class Plan3SelectDialog {

    /**
     * The constructor does everything; constructing the object is what displays the dialog.
     */
    public Plan3SelectDialog(Context context) {

        final Dialog dialog = new Dialog(context);
        // Must come before setContentView, as Android requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // Clears the window background so only the layout's own drawn background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_planes);
        // Set after the content so the dialog spans the full width and wraps its height at the
        // bottom edge.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Shared by all listeners here; separate from any other plan's preferences file.
        final SharedPreferences prefs = context.getSharedPreferences("Plan03", Context.MODE_PRIVATE);

        // Variables layouts
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Launch comes first, then the flags are written, each through its own apply(),
                // which updates the in-memory values at once and saves to disk in the background.
                Intent intent = new Intent(context, Dia09ActTime.class);
                context.startActivity(intent);

                prefs.edit().putBoolean("dia01", false).apply();
                prefs.edit().putBoolean("dia02", false).apply();
                prefs.edit().putBoolean("dia03", false).apply();
                prefs.edit().putBoolean("dia04", false).apply();
                prefs.edit().putBoolean("dia05", false).apply();
                prefs.edit().putBoolean("dia06", false).apply();
                prefs.edit().putBoolean("dia07", false).apply();
                prefs.edit().putBoolean("dia08", false).apply();
                // Only dia09 is set true; the other eleven day flags are set false.
                prefs.edit().putBoolean("dia09", true).apply();
                prefs.edit().putBoolean("dia10", false).apply();
                prefs.edit().putBoolean("dia11", false).apply();
                prefs.edit().putBoolean("dia12", false).apply();
                dialog.dismiss();

            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The reps path leaves every day flag as it was.
                Intent intent = new Intent(context, Dia09ActReps.class);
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
                // Highlights the tapped option with boton_red, blanks the other with espacio and
                // writes both flags so exactly one is true.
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

        // Written on every construction, after the listeners and before show, so the saved choice
        // returns to equip1 each time the dialog opens.
        prefs.edit().putBoolean("equip1", true).apply();
        prefs.edit().putBoolean("equip2", false).apply();

        // Shown only after every listener and default is set.
        dialog.show();
    }
}
