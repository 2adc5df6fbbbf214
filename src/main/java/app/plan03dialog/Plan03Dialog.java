/*
 * Builds and shows a dialog anchored to the bottom of the screen from the shared dialog_planes
 * layout, letting the user open a time-based or a repetition-based Dia02 screen and pick one of
 * two equipment options. Its preferences live in the "Plan03" file. The listeners set up in the
 * constructor close over the dialog, context and preferences, and they write there when tapped.
 * The time option marks dia02 as the only true key among dia01 to dia12, while the equipment icons
 * toggle equip1 and equip2 as an exclusive pair.
 */
package app.plan03dialog;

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

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia02.Dia02ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S1.Dia02.Dia02ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

public class Plan03Dialog {

    /**
     * Construction is the whole lifecycle: no fields are kept, and the dialog is shown before the
     * constructor returns.
     */
    public Plan03Dialog(Context context){

        final Dialog dialog = new Dialog(context);
        // This must precede setContentView, since window features cannot be requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The findViewById lookups below depend on this layout having been set first. Before it is
        // set, the dialog has no views to search.
        dialog.setContentView(R.layout.dialog_planes);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        SharedPreferences sharedPreferences = context.getSharedPreferences("Plan03", Context.MODE_PRIVATE);

        LinearLayout lyTime = dialog.findViewById(R.id.coachTime);
        LinearLayout lyReps = dialog.findViewById(R.id.coachReps);

        lyTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The activity starts first and the flags follow. apply() makes them visible in
                // memory immediately, while the disk write completes asynchronously.
                Intent intent = new Intent(context, Dia02ActTime.class);
                context.startActivity(intent);

                // After these twelve writes exactly one key is true, dia02. For example, a dia05
                // set earlier becomes false.
                sharedPreferences.edit().putBoolean("dia01", false).apply();
                sharedPreferences.edit().putBoolean("dia02", true).apply();
                sharedPreferences.edit().putBoolean("dia03", false).apply();
                sharedPreferences.edit().putBoolean("dia04", false).apply();
                sharedPreferences.edit().putBoolean("dia05", false).apply();
                sharedPreferences.edit().putBoolean("dia06", false).apply();
                sharedPreferences.edit().putBoolean("dia07", false).apply();
                sharedPreferences.edit().putBoolean("dia08", false).apply();
                sharedPreferences.edit().putBoolean("dia09", false).apply();
                sharedPreferences.edit().putBoolean("dia10", false).apply();
                sharedPreferences.edit().putBoolean("dia11", false).apply();
                sharedPreferences.edit().putBoolean("dia12", false).apply();

                dialog.dismiss();
            }
        });

        lyReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The repetition path only navigates and closes. It leaves every dia flag as it
                // was.
                Intent intent = new Intent(context, Dia02ActReps.class);
                context.startActivity(intent);

                dialog.dismiss();
            }
        });

        ImageView btnCerrar = dialog.findViewById(R.id.buttonCerrar);
        btnCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView equipo = dialog.findViewById(R.id.txtEquip);
        ImageView equip1 = dialog.findViewById(R.id.equip1);
        ImageView equip2 = dialog.findViewById(R.id.equip2);

        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selecting equip1 highlights its icon, blanks the other one, shows the sinEquipo
                // text and stores equip1 true with equip2 false.
                equipo.setText(R.string.sinEquipo);

                equip1.setImageResource(R.drawable.boton_red);
                equip2.setImageResource(R.drawable.espacio);

                sharedPreferences.edit().putBoolean("equip1", true).apply();
                sharedPreferences.edit().putBoolean("equip2", false).apply();
            }
        });

        equip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                equipo.setText(R.string.bandas);

                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.boton_red);

                sharedPreferences.edit().putBoolean("equip1", false).apply();
                sharedPreferences.edit().putBoolean("equip2", true).apply();
            }
        });

        // Every time the dialog is constructed, the stored selection is reset to equip1 regardless
        // of earlier taps.
        sharedPreferences.edit().putBoolean("equip1", true).apply();
        sharedPreferences.edit().putBoolean("equip2", false).apply();

        // Called once the listeners are attached, so no tap can reach a view that lacks its
        // handler.
        dialog.show();
    }
}
