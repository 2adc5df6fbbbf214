/*
 * Builds and shows a bottom-anchored plan dialog as soon as it is constructed; the object keeps no
 * state, and all the work happens in the listeners it attaches. The coachTime option starts
 * Dia12ActTime and leaves dia12 as the only true key among dia01 to dia12 in the "Plan01"
 * preferences, while coachReps starts Dia12ActReps without touching those keys. Two image buttons
 * choose between two equipment options, stored as the equip1/equip2 pair.
 */
package app.plan1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia12.Dia12ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S2.Dia12.Dia12ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

public class Plan1Dialog{
    public Plan1Dialog(final Context ctx) {

        final Dialog dialog = new Dialog(ctx);
        // 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setCancelable(true);
        // ColorDrawable(0) is fully transparent, so the window draws no background of its own
        // behind the layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_planes);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        dialog.getWindow().setLayout(-1, -2);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // 80 is Gravity.BOTTOM, which pins the dialog to the lower edge.
        dialog.getWindow().setGravity(80);
        // Private file "Plan01"; Plan3Dialog writes the same keys to "Plan03", so the two plans
        // keep separate flags.
        final  SharedPreferences prefs = ctx.getSharedPreferences(
                "Plan01", Context.MODE_PRIVATE);

        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is started before the flags are written; each apply() updates the
                // in-memory preferences at once and writes to disk in the background.
                Intent main = new Intent(ctx, Dia12ActTime.class);
                ctx.startActivity(main);
                // After these twelve writes exactly one day key, dia12, is true; each key gets its
                // own editor and apply call.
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
                prefs.edit().putBoolean("dia11", false).apply();
                prefs.edit().putBoolean("dia12", true).apply();
                dialog.dismiss();
            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the time option, this path leaves the day flags as they were.
                Intent main = new Intent(ctx, Dia12ActReps.class);
                ctx.startActivity(main);
                dialog.dismiss();
            }
        });

        ImageView close  = dialog.findViewById(R.id.buttonCerrar);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // txtEquip and the two images form a two-way toggle: each click sets text, highlight and
        // both flags together, so equip1 and equip2 are never both true.
        final TextView txtEquip = dialog.findViewById(R.id.txtEquip);
        final ImageView img1,img2;

        img1 = dialog.findViewById(R.id.equip1);
        img2 = dialog.findViewById(R.id.equip2);
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txtEquip.setText(R.string.sinEquipo);
                img1.setImageResource(R.drawable.boton_red);
                img2.setImageResource(R.drawable.espacio);
                prefs.edit().putBoolean("equip1", true).apply();
                prefs.edit().putBoolean("equip2", false).apply();

            }
        });

        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txtEquip.setText(R.string.bandas);
                img1.setImageResource(R.drawable.espacio);
                img2.setImageResource(R.drawable.boton_red);
                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", true).apply();
            }
        });

        // Runs each time the dialog opens, so the stored choice resets to equip1; the images and
        // text are not touched here and show whatever the layout defines until a click.
        prefs.edit().putBoolean("equip1",true).apply();
        prefs.edit().putBoolean("equip2",false).apply();

        dialog.show();
    }
}
