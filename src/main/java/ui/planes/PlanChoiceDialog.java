/*
 * Builds and shows a dialog anchored to the bottom of the screen. In it the user either opens the
 * Dia08ActTime activity or the Dia08ActReps activity, and picks one of two equipment options. All
 * the work happens in the constructor: it sets up the window, finds the views, wires the click
 * listeners, writes the default equipment flags and shows the dialog. Choices are stored as
 * booleans in the private preferences file "Plan02", which the constructor shares with its
 * listeners.
 */
package ui.planes;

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

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S2.Dia08.Dia08ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S2.Dia08.Dia08ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

public class PlanChoiceDialog {

    public PlanChoiceDialog(final Context context) {

        final Dialog dialog = new Dialog(context);
        // The title bar is removed and the background made transparent, so only the layout's own
        // drawing shows. The width fills the screen and the height wraps the content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_planes);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // The listeners below capture prefs, so it must stay effectively final.
        SharedPreferences prefs = context.getSharedPreferences("Plan02", Context.MODE_PRIVATE);

        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        // The timed option starts its activity, sets "dia08" to true and clears the eleven other
        // day flags. Afterwards exactly one key from "dia01" to "dia12" is true.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Dia08ActTime.class);
                context.startActivity(intent);
                // Each key gets its own apply(). That updates the in-memory preferences at once
                // and saves to disk in the background.
                prefs.edit().putBoolean("dia01", false).apply();
                prefs.edit().putBoolean("dia02", false).apply();
                prefs.edit().putBoolean("dia03", false).apply();
                prefs.edit().putBoolean("dia04", false).apply();
                prefs.edit().putBoolean("dia05", false).apply();
                prefs.edit().putBoolean("dia06", false).apply();
                prefs.edit().putBoolean("dia07", false).apply();
                prefs.edit().putBoolean("dia08", true).apply();
                prefs.edit().putBoolean("dia09", false).apply();
                prefs.edit().putBoolean("dia10", false).apply();
                prefs.edit().putBoolean("dia11", false).apply();
                prefs.edit().putBoolean("dia12", false).apply();
                dialog.dismiss();
            }
        });

        // The repetitions option only starts its activity and closes the dialog. It leaves the day
        // flags unchanged.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Dia08ActReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final TextView equipText = dialog.findViewById(R.id.txtEquip);

        final ImageView equip1Image = dialog.findViewById(R.id.equip1);
        final ImageView equip2Image = dialog.findViewById(R.id.equip2);

        // The two equipment images work as a toggle. The tapped image gets the red button drawable
        // and the other gets the blank one. The label shows the matching string, and "equip1" and
        // "equip2" are set so that only one is true.
        equip1Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                equipText.setText(R.string.sinEquipo);
                equip1Image.setImageResource(R.drawable.boton_red);
                equip2Image.setImageResource(R.drawable.espacio);
                prefs.edit().putBoolean("equip1", true).apply();
                prefs.edit().putBoolean("equip2", false).apply();
            }
        });

        equip2Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                equipText.setText(R.string.bandas);
                equip1Image.setImageResource(R.drawable.espacio);
                equip2Image.setImageResource(R.drawable.boton_red);
                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", true).apply();
            }
        });
        // Equipo por defecto: sin equipo
        prefs.edit().putBoolean("equip1", true).apply();
        prefs.edit().putBoolean("equip2", false).apply();

        // show() comes last, so the dialog only appears once every listener and the default flags
        // are set.
        dialog.show();
    }
}
