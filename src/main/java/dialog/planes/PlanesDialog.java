/*
 * Builds a full-width dialog anchored to the bottom of the screen and shows it. The dialog offers
 * two ways to start, one opening Dia01ActTime and the other Dia01ActReps, plus a two-way equipment
 * toggle. All choices are written to the private "Plan03" SharedPreferences. The constructor wires
 * the click listeners, writes default equipment flags and then shows the dialog, and later taps
 * overwrite those flags.
 */
package dialog.planes;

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

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.Dia01ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia01.Dia01ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

public class PlanesDialog {
    /**
     * The whole job happens in the constructor: creating the object shows the dialog, and no
     * reference to it is kept. It closes only through the listeners below or, because it is
     * cancelable, the back key.
     */
    public PlanesDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background removes the default dialog frame, so only the inflated
        // layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_planes);
        // The size is set after setContentView so the window spans the screen width and is only as
        // tall as its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        final SharedPreferences prefs = context.getSharedPreferences("Plan03", Context.MODE_PRIVATE);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);
        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Dia01ActTime.class);

                context.startActivity(intent);

                // Only "dia01" is set true and "dia02" through "dia12" are cleared, so exactly one
                // of the twelve day flags is true. Each put uses its own editor and apply, which
                // gives the same final values as a single batched edit.
                prefs.edit().putBoolean("dia01", true).apply();
                prefs.edit().putBoolean("dia02", false).apply();
                prefs.edit().putBoolean("dia03", false).apply();
                prefs.edit().putBoolean("dia04", false).apply();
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

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The repetition path starts its activity without touching any day flags.
                Intent intent = new Intent(context, Dia01ActReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        buttonCerrar.setOnClickListener(new View.OnClickListener() {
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
                // Choosing equip1 gives it the boton_red image and blanks equip2, and the two
                // stored flags are kept mutually exclusive.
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
                // This mirrors the equip1 listener with the roles swapped.
                txtEquip.setText(R.string.bandas);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.boton_red);

                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", true).apply();
            }
        });


        // These defaults are written every time the dialog is built, so a previous equipment
        // choice is overwritten with equip1 before the user taps anything.
        prefs.edit().putBoolean("equip1", true).apply();
        prefs.edit().putBoolean("equip2", false).apply();

        // Showing happens last, after every listener is attached.
        dialog.show();
    }


}
