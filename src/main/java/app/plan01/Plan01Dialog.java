/*
 * Builds and shows a bottom-anchored, full-width dialog for Plan01 as soon as it is constructed,
 * so creating the object is the only call needed. Two rows open the Dia10 time-based or reps-based
 * screen and then close the dialog. Two equipment icons work as a pair of exclusive toggles that
 * update the label, swap icons and store the choice. All listeners share the "Plan01" preference
 * file and the one dialog instance captured from the constructor.
 */
package app.plan01;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia10.Dia10ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia10.Dia10ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

public class Plan01Dialog {
    public Plan01Dialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, or the window rejects
        // it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        // Without the transparent window background, the window's default background would show
        // around the layout's edges.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_planes);

        // Sizing is set after setContentView so the window fills the screen width and only grows
        // as tall as the layout needs.
        dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // The same preference file is written by the time row and both equipment handlers, so they
        // all update shared keys.
        final SharedPreferences prefs = context.getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        LinearLayout time = dialog.findViewById(R.id.coachTime);
        LinearLayout reps = dialog.findViewById(R.id.coachReps);

        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Dia 10
                        Intent intent = new Intent(context, Dia10ActTime.class);
                        context.startActivity(intent);
                // Each key gets its own edit and apply, and apply changes the in-memory values at
                // once. The screen started above is created after this handler returns, so it
                // reads dia10 as the only true entry among dia01 to dia12.
                prefs.edit().putBoolean("dia01", false).apply();
                prefs.edit().putBoolean("dia02", false).apply();
                prefs.edit().putBoolean("dia03", false).apply();
                prefs.edit().putBoolean("dia04", false).apply();
                prefs.edit().putBoolean("dia05", false).apply();
                prefs.edit().putBoolean("dia06", false).apply();
                prefs.edit().putBoolean("dia07", false).apply();
                prefs.edit().putBoolean("dia08", false).apply();
                prefs.edit().putBoolean("dia09", false).apply();
                prefs.edit().putBoolean("dia10", true).apply();
                prefs.edit().putBoolean("dia11", false).apply();
                prefs.edit().putBoolean("dia12", false).apply();
                dialog.dismiss();

            }
        });

        // Unlike the time row, this row writes no dia keys, so the values saved by an earlier time
        // click stay in place.
        reps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dia 10
                        Intent intent = new Intent(context, Dia10ActReps.class);
                        context.startActivity(intent);
                        dialog.dismiss();

            }
        });

//Close
        ImageView btnDialog = dialog.findViewById(R.id.buttonCerrar);
        btnDialog.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //Equipo
        final TextView equip = dialog.findViewById(R.id.txtEquip);

        final ImageView equip1 = dialog.findViewById(R.id.equip1);
        final ImageView equip2 = dialog.findViewById(R.id.equip2);

        // equip1 and equip2 always get opposite values and opposite icons, so exactly one is
        // marked after either click.
        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                equip.setText(R.string.sinEquipo);
                equip1.setImageResource(R.drawable.boton_red);
                equip2.setImageResource(R.drawable.espacio);

                prefs.edit().putBoolean("equip1", true).apply();
                prefs.edit().putBoolean("equip2", false).apply();
            }
        });

        equip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                equip.setText(R.string.bandas);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.boton_red);

                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", true).apply();
            }
        });

        // These defaults are written every time the dialog is built, so a previous equip2 choice
        // is reset to equip1 before the user taps anything. The label and icons are not changed
        // here.
        prefs.edit().putBoolean("equip1", true).apply();
        prefs.edit().putBoolean("equip2", false).apply();

        // show is called last, after every listener is attached.
        dialog.show();
    }
}
