/*
 * Builds and shows a dialog from its constructor, where the user picks a timed or a
 * repetition-based session and one of two equipment options. Choices go to the private "Plan02"
 * preferences file, which the constructor body and the click listeners share through the captured
 * prefs object. The equipment flags are reset to the first option on every construction, before
 * the dialog is shown. Picking the timed session also leaves "dia02" as the only true flag from
 * "dia01" to "dia12".
 */
package dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia02.Dia02ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia02.Dia02ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

public class PlanDialog {
    public PlanDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            // 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView, or the
            // window rejects it.
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            // A transparent background lets the layout's own background show instead of the
            // default window frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(R.layout.dialog_planes);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog takes the full screen width
            // and is only as tall as its content.
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // 80 is Gravity.BOTTOM, so the dialog sits at the bottom edge, where the
            // DialogAnimation style plays.
            dialog.getWindow().setGravity(80);



        SharedPreferences prefs = context.getSharedPreferences("Plan02", Context.MODE_PRIVATE);

            final LinearLayout coachTimeLayout = dialog.findViewById(R.id.coachTime);
            final LinearLayout coachRepsLayout = dialog.findViewById(R.id.coachReps);

            coachTimeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Dia02ActTime.class);
                    context.startActivity(i);
                    // Each flag gets its own editor and apply(); apply() changes the in-memory
                    // values right away and writes them to disk in the background.
                    prefs.edit().putBoolean("dia01", false).apply();
                    prefs.edit().putBoolean("dia02", true).apply();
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

            coachRepsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the timed option, this path leaves the day flags untouched.
                    Intent i = new Intent(context, Dia02ActReps.class);
                    context.startActivity(i);
                    dialog.dismiss();
                }
            });

            final ImageView equip1Button = dialog.findViewById(R.id.equip1);
            final ImageView equip2Button = dialog.findViewById(R.id.equip2);

            final TextView txtEquip = dialog.findViewById(R.id.txtEquip);


            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    });

            // Selecting the first option highlights its button, blanks the second and stores
            // equip1 true and equip2 false; every write in this class stores the two flags as an
            // opposite pair.
            equip1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txtEquip.setText(R.string.sinEquipo);
                    equip1Button.setImageResource(R.drawable.boton_red);
                    equip2Button.setImageResource(R.drawable.espacio);

                    prefs.edit().putBoolean("equip1", true).apply();
                    prefs.edit().putBoolean("equip2", false).apply();

                }
            });
            equip2Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txtEquip.setText(R.string.bandas);
                    equip1Button.setImageResource(R.drawable.espacio);
                    equip2Button.setImageResource(R.drawable.boton_red);
                    prefs.edit().putBoolean("equip1", false).apply();
                    prefs.edit().putBoolean("equip2", true).apply();

                }
            });

            // Runs on every construction, so the stored equipment choice goes back to the first
            // option each time the dialog is built, whatever was picked before.
            prefs.edit().putBoolean("equip1", true).apply();
            prefs.edit().putBoolean("equip2", false).apply();

            // Shown last, after every listener is attached.
            dialog.show();

        }

}
