/*
 * Builds and shows a cancelable, full-width dialog pinned to the bottom of the screen, where the
 * user picks a workout mode and an equipment option; the choices are stored in the "Plan02" shared
 * preferences. All the work happens in the constructor: it inflates the layout, wires the click
 * listeners, resets the equipment flags to the first option, then shows the dialog. The time
 * option starts one activity and sets "dia12" as the only true flag of twelve day flags. The reps
 * option starts another activity and leaves those flags alone.
 */
package app.dialog.plan4;

import static android.content.Context.MODE_PRIVATE;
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

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S2.Dia12.Dia12ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S2.Dia12.Dia12ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

public class PlanTypeDialog {
    public PlanTypeDialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // With a transparent window background, only what the inflated layout draws itself is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_planes);
        dialog.getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);


        final SharedPreferences prefs = context.getSharedPreferences("Plan02", MODE_PRIVATE);


        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Dia12ActTime.class);
                context.startActivity(intent);
                // Each flag goes through its own editor and apply(), so the writes are
                // asynchronous. Clearing "dia01" through "dia11" and setting "dia12" leaves day
                // twelve as the only flagged day. These writes run after startActivity has already
                // been called.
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
            public void onClick(View v) {
                // Unlike the time path, this one writes no day flags, so earlier values stay as
                // they are.
                Intent intent = new Intent(context, Dia12ActReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);
        cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog; it writes no preferences and starts no
                // activity.
                dialog.dismiss();
            }
        });


        final TextView txtEquip = dialog.findViewById(R.id.txtEquip);
        final ImageView equip1 = dialog.findViewById(R.id.equip1);
        final ImageView equip2 = dialog.findViewById(R.id.equip2);

        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking the first option highlights its image and blanks the other. Each handler
                // writes one flag true and the other false, so the two flags never end up both
                // true from a tap.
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

        // These defaults run each time the dialog is built, before it is shown. So an earlier
        // choice of the second option is overwritten with the first until the user taps again.
        prefs.edit().putBoolean("equip1", true).apply();
        prefs.edit().putBoolean("equip2", false).apply();
        dialog.show();
    }
}
