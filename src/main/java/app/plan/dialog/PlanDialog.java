/*
 * Builds, configures and shows a dialog anchored to the bottom of the screen as soon as it is
 * constructed, so callers keep no handle to it. Two rows open Dia03ActTime or Dia03ActReps, and a
 * close button dismisses the dialog. Two equipment buttons are mutually exclusive choices saved to
 * the private "Plan02" preferences. Every construction writes equip1 true and equip2 false, so the
 * stored equipment choice starts from the first option each time.
 */
package app.plan.dialog;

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

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia03.Dia03ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan2.S1.Dia03.Dia03ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

public class PlanDialog {


    public PlanDialog(Context mContext) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // A transparent window background lets only the layout's own background show, without the
        // dialog's default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_planes);
        Window window = dialog.getWindow();
        // Full width and content height; with the gravity set below, the window sits along the
        // bottom edge.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setGravity(Gravity.BOTTOM);


        // Private "Plan02" file that holds the day flags and equipment flags written below.
        final SharedPreferences prefs = mContext.getSharedPreferences("Plan02", Context.MODE_PRIVATE);


        LinearLayout coachTime = dialog.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialog.findViewById(R.id.coachReps);


        coachTime.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                Intent mainActivity = new Intent(mContext, Dia03ActTime.class);
                mContext.startActivity(mainActivity);


                // Leaves dia03 as the only true flag among dia01 to dia12; each flag goes through
                // its own edit and apply.
                prefs.edit().putBoolean("dia01", false).apply();
                prefs.edit().putBoolean("dia02", false).apply();
                prefs.edit().putBoolean("dia03", true).apply();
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
            public void onClick(View view) {
                // Unlike the timed path, this one leaves the day flags unchanged.
                Intent mainActivity = new Intent(mContext, Dia03ActReps.class);
                mContext.startActivity(mainActivity);


                dialog.dismiss();
            }
        });


        ImageView boton = dialog.findViewById(R.id.buttonCerrar);
        boton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        final TextView equip = dialog.findViewById(R.id.txtEquip);
        final ImageView equip1 = dialog.findViewById(R.id.equip1);
        final ImageView equip2 = dialog.findViewById(R.id.equip2);

        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Highlights this option and blanks the other, then stores equip1 true and equip2
                // false; equip2's handler does the reverse, so after either click exactly one flag
                // is true.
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

        // Runs on every construction after the listeners are set, so any earlier equipment choice
        // is overwritten with the first option.
        prefs.edit().putBoolean("equip1", true).apply();
        prefs.edit().putBoolean("equip2", false).apply();


        // Shown straight from the constructor; no separate call is needed.
        dialog.show();


    }


}
