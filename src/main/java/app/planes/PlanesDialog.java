/*
 * Builds and immediately shows a full-width, bottom-anchored dialog for starting day 9 of the
 * second plan as a timed or a repetition-based activity, and for picking one of two equipment
 * options. The click handlers share one handle to the private "Plan02" preferences: the timed path
 * rewrites the day flags, and the two equipment images write opposite equipment flags. Each
 * starting path and the close image end by dismissing the same dialog, which the handlers capture
 * from the constructor.
 */
package app.planes;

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

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S2.Dia09.Dia09ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S2.Dia09.Dia09ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

public class PlanesDialog {
    public PlanesDialog(final Context context) {
        Dialog dialog;
        dialog = new Dialog(context);
        // Window features must be requested before setContentView, otherwise Android throws at
        // runtime.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background leaves only the layout's own drawn shape visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_planes);
        // Width fills the screen while height shrinks to the layout's content, matching the bottom
        // gravity set below.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        final SharedPreferences prefs = context.getSharedPreferences("Plan02",
                Context.MODE_PRIVATE);
        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);
        // The timed path opens the timed activity, then records the current day before closing.
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Dia09ActTime.class);
                context.startActivity(intent);
                // mark day 9 as the current day of the plan
                prefs.edit().putBoolean("dia01", false).apply();
                // Each flag is written with its own edit and apply; after these twelve writes only
                // dia09 is true among dia01 to dia12.
                prefs.edit().putBoolean("dia02", false).apply();
                prefs.edit().putBoolean("dia03", false).apply();
                prefs.edit().putBoolean("dia04", false).apply();
                prefs.edit().putBoolean("dia05", false).apply();
                prefs.edit().putBoolean("dia06", false).apply();
                prefs.edit().putBoolean("dia07", false).apply();
                prefs.edit().putBoolean("dia08", false).apply();
                prefs.edit().putBoolean("dia09", true).apply();
                prefs.edit().putBoolean("dia10", false).apply();
                prefs.edit().putBoolean("dia11", false).apply();
                prefs.edit().putBoolean("dia12", false).apply();
                dialog.dismiss();
            }
        });
        // The repetition path opens its activity and closes the dialog without writing any day
        // flag.
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Dia09ActReps.class);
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

        // The two equipment images form a two-way toggle: the tapped one gets the boton_red
        // drawable, the other gets espacio, and the stored flags are set to opposite values.
        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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


        // Runs on every construction, so any stored equipment choice is reset to equip1 each time
        // the dialog opens.
        prefs.edit().putBoolean("equip1", true).apply();
        prefs.edit().putBoolean("equip2", false).apply();

        // Shown only after every view lookup and listener is in place.
        dialog.show();

    }
}
