/*
 * Builds and shows a title-less dialog from the dialog_planes layout, anchored to the bottom of
 * the screen, and ties its controls to the private "Plan01" preferences file. The time row starts
 * Dia01ActTime, rewrites twelve dia flags so that only dia01 is true, then closes the dialog. The
 * reps row starts Dia01ActReps and closes the dialog without writing any flags. The two equipment
 * images act as a two-way toggle: each click swaps their drawables, changes the txtEquip text and
 * stores the matching equip1/equip2 pair. All work happens in the constructor, and the listeners
 * share the dialog, prefs and views through captured final locals.
 */
package app.dialog.plan1;

import android.app.ActionBar;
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

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia01.Dia01ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia01.Dia01ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

public class Plan1Dialog {


    public Plan1Dialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // With the window background cleared, only the layout's own drawing is visible; the full
        // width, content height and bottom gravity set below make it a full-width sheet sized by
        // its contents.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_planes);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // This file name is the only difference in storage from the other plan dialog, which
        // writes the same key names into "Plan02".
        final SharedPreferences prefs = context.getSharedPreferences("Plan01", Context.MODE_PRIVATE);
        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);

        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, Dia01ActTime.class);
                context.startActivity(intent);
                // Each key goes through its own editor and apply. After this run of writes,
                // exactly one of dia01 to dia12 reads true in this file, whatever was stored
                // before.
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
                Intent intent = new Intent();
                // This path leaves the dia and equip keys exactly as they are.
                intent.setClass(context, Dia01ActReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });


        ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        final TextView txtEquip = dialog.findViewById(R.id.txtEquip);

        final ImageView equip1 = dialog.findViewById(R.id.equip1);
        final ImageView equip2 = dialog.findViewById(R.id.equip2);

        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing equip1 marks it with boton_red, blanks equip2 with espacio and stores
                // equip1=true, equip2=false. The equip2 listener mirrors this, so after either
                // click the two keys always hold opposite values.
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

        // This runs each time the dialog is built, so every opening resets the stored choice to
        // equip1 until the user clicks an image.
        prefs.edit().putBoolean("equip1", true).apply();
        prefs.edit().putBoolean("equip2", false).apply();


        // The dialog is shown only after every listener is attached and the defaults are written.
        dialog.show();

    }

}
