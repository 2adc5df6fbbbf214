/*
 * Builds, configures and shows a title-less dialog anchored to the bottom of the screen, all
 * inside the constructor, so creating the object is the whole call. One coach row starts
 * Dia10ActTime and rewrites the twelve "dia" flags in the "Plan02" preferences. The other starts
 * Dia10ActReps and leaves those flags alone. Two equipment icons work as a two-way toggle that
 * swaps highlight images and label text and stores which of "equip1" and "equip2" is true. Every
 * listener shares the dialog, preferences and views captured as final locals.
 */
package app.ui.planes2;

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

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S2.Dia10.Dia10ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S2.Dia10.Dia10ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

public class PlanesDialog {

    /**
     * Holds no fields, so the returned instance can be discarded once the dialog is showing.
     */
    public PlanesDialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_planes);
        // Full width and content height, together with bottom gravity below, make the dialog sit
        // as a strip along the bottom edge.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // This single preferences handle is shared by the coach and equipment listeners below.
        final SharedPreferences prefs = context.getSharedPreferences("Plan02", Context.MODE_PRIVATE);
        final LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout coachReps = dialog.findViewById(R.id.coachReps);
        coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Dia10ActTime.class);
                context.startActivity(intent);
                // Each flag goes through its own editor and apply(). The net result is that, of
                // "dia01" to "dia12", only "dia10" ends up true.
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
                // The dialog is dismissed only after the activity has been started, on this path
                // and on the reps path.
                dialog.dismiss();
            }
        });
        coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Dia10ActReps.class);
                context.startActivity(intent);
                // Unlike the time path, no "dia" flags change here.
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
        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting the first icon highlights it, blanks the second and stores
                // equip1=true, equip2=false. The second listener mirrors this.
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
        // Runs on every construction, so the stored choice resets to equip1 each time the dialog
        // is built, whatever was tapped earlier.
        prefs.edit().putBoolean("equip1", true).apply();
        prefs.edit().putBoolean("equip2", false).apply();

        dialog.show();
    }
}
