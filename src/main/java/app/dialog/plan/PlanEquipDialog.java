/*
 * Builds and shows a cancelable dialog anchored to the bottom of the screen, all from the
 * constructor. The user picks one of two equipment options and then opens either a time-based or a
 * repetition-based workout screen. All state lives in the "Plan02" shared preferences file. The
 * equipment listeners write the "equip1"/"equip2" flags, and the time option also marks "dia05" as
 * the only true flag among "dia01" to "dia12". The constructor resets the stored equipment flags
 * to the first option before showing.
 */
package app.dialog.plan;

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

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia05.Dia05ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia05.Dia05ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

public class PlanEquipDialog {
    public PlanEquipDialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // Clearing the window background leaves only the layout's own drawing visible, not the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_planes);
        // Full width with content height; together with bottom gravity below, the dialog spans the
        // screen's lower edge.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);


        // This single preferences handle is captured by every listener below, so all writes go to
        // the same file.
        final SharedPreferences prefs = context.getSharedPreferences("Plan02", Context.MODE_PRIVATE);

        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, Dia05ActTime.class);
                context.startActivity(i);

                // Each of the twelve day flags gets its own apply(), and only "dia05" ends up
                // true, so readers see day five as the one selected.
                prefs.edit().putBoolean("dia01", false).apply();
                prefs.edit().putBoolean("dia02", false).apply();
                prefs.edit().putBoolean("dia03", false).apply();
                prefs.edit().putBoolean("dia04", false).apply();
                prefs.edit().putBoolean("dia05", true).apply();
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

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the time option, this path opens its screen without touching any day
                // flag.
                Intent i = new Intent(context, Dia05ActReps.class);
                context.startActivity(i);

                dialog.dismiss();
            }
        });

        ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //EQUIPAMIENTO
        final TextView txtEquip = dialog.findViewById(R.id.txtEquip);
        final ImageView equip1 = dialog.findViewById(R.id.equip1);
        final ImageView equip2 = dialog.findViewById(R.id.equip2);

        //SELECCION DE EQUIPAMIENTO
        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Label, highlight drawable and stored flags change together, keeping exactly one
                // of "equip1"/"equip2" true.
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
                // Mirror of the first option: the highlight and the true flag move to the second.
                txtEquip.setText(R.string.bandas);

                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.boton_red);

                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", true).apply();
            }
        });

        // Valor Inicial Equipamiento
        prefs.edit().putBoolean("equip1", true).apply();
        // This runs on every construction, so an earlier stored choice is overwritten before the
        // user acts. The icons and label are not changed here.
        prefs.edit().putBoolean("equip2", false).apply();

        // Shown only after every listener is attached.
        dialog.show();
    }
}
