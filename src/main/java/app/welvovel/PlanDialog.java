/*
 * Builds and shows a full-width dialog anchored to the bottom of the screen for starting day 7 of
 * a plan, either with a timed coach or a repetition coach, plus a choice of equipment. All the
 * work happens in the constructor: click listeners capture the dialog and the private "Plan02"
 * preferences file and write flags into it. The timed option launches its activity and leaves
 * "dia07" as the only true day key. The two equipment icons toggle "equip1" and "equip2" so that
 * one is true and the other false, and the constructor resets them to equip1 before showing.
 */
package app.welvovel;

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
import android.widget.TextView;

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S2.Dia07.Dia07ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S2.Dia07.Dia07ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

public class PlanDialog {

    /**
     * Constructing the object is enough to display the dialog, and the instance keeps no fields.
     * The listeners start activities through the given context, so it must be one that can launch
     * activities.
     */
    public PlanDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, or Android throws when
        // the feature is added after the content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_planes);
        // The width spans the screen and the height wraps the content. Together with the bottom
        // gravity this gives a panel that slides up from the bottom edge.
        dialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Transición de apertura
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // Every flag below goes into this one private file, so any code reading "Plan02" sees the
        // last selection.
        final SharedPreferences prefs = context.getSharedPreferences("Plan02",
                Context.MODE_PRIVATE);

        // Botones
        ImageView btnCerrar = dialog.findViewById(R.id.buttonCerrar);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        // Entrenador por tiempo
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Dia07ActTime.class);
                context.startActivity(intent);
                // Detectar día del plan seleccionado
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

        // Entrenador por repeticiones
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The repetition path leaves the day flags as they were last stored.
                Intent intent = new Intent(context, Dia07ActReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        // Cerrar dialog
        btnCerrar.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        final TextView txtEquip = dialog.findViewById(R.id.txtEquip);

        final ImageView equip1 = dialog.findViewById(R.id.equip1);
        final ImageView equip2 = dialog.findViewById(R.id.equip2);

        // Click sin equipo
        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing no equipment highlights equip1, blanks equip2 and updates the label,
                // keeping the screen and the stored flags in step.
                txtEquip.setText(R.string.sinEquipo);
                equip1.setImageResource(R.drawable.boton_red);
                equip2.setImageResource(R.drawable.espacio);

                prefs.edit().putBoolean("equip1", true).apply();
                prefs.edit().putBoolean("equip2", false).apply();
            }
        });

        // Click bandas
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

        // Por defecto
        prefs.edit().putBoolean("equip1", true).apply();
        prefs.edit().putBoolean("equip2", false).apply();

        dialog.show();
    }
}
