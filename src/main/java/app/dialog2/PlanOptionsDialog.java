/*
 * Builds and immediately shows a bottom-anchored dialog that lets the user open a timed or a reps
 * workout screen and pick one of two equipment options. All choices go to the "Plan01"
 * preferences. The timed option sets "dia03" true and dia01–dia12 otherwise false. The reps option
 * opens its screen and leaves those flags alone. The two equipment images act as a toggle pair
 * that swaps the label, the highlight and the stored equip1/equip2 flags.
 */
package app.dialog2;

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

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia03.Dia03ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan1.S1.Dia03.Dia03ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

public class PlanOptionsDialog {

    // CONSTRUCTOR =================================================================================
    public PlanOptionsDialog (final Context context){

        final Dialog dialogview = new Dialog(context);
        // Removing the title must come before setContentView, because Android does not allow
        // window features to be requested after content is set.
        dialogview.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogview.setCancelable(true);
        // A transparent window background lets the layout's own background shape show, instead of
        // the default dialog frame.
        dialogview.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogview.setContentView(R.layout.dialog_planes);
        // Full width and wrap-content height, combined with bottom gravity below, make the dialog
        // sit as a sheet along the bottom edge.
        dialogview.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams wmlp = dialogview.getWindow().getAttributes();
        // The style is set on the window's own attributes object before show(), so the entry and
        // exit animations use it.
        wmlp.windowAnimations = R.style.DialogAnimation;
        dialogview.getWindow().setGravity(Gravity.BOTTOM);

        final SharedPreferences prefs = context.getSharedPreferences("Plan01", Context.MODE_PRIVATE);

        LinearLayout coachTime = dialogview.findViewById(R.id.coachTime);
        LinearLayout coachReps = dialogview.findViewById(R.id.coachReps);

        coachTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                    Intent intent1 = new Intent(context, Dia03ActTime.class);
                    context.startActivity(intent1);
                    // After these writes, "dia03" is the only one of the twelve day flags that is
                    // true, so a reader that checks them in order lands on day 3. Each apply() is
                    // asynchronous and is written separately.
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

                dialogview.dismiss();
            }
        });

        coachReps.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Unlike the timed option, this path writes no day flags.
                Intent intent1 = new Intent(context, Dia03ActReps.class);
                context.startActivity(intent1);
                dialogview.dismiss();
            }
        });

        ((ImageView) dialogview.findViewById(R.id.buttonCerrar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogview.dismiss();
            }
        });


        final TextView equipText = dialogview.findViewById(R.id.txtEquip);
        final ImageView equip1 = dialogview.findViewById(R.id.equip1);
        final ImageView equip2 = dialogview.findViewById(R.id.equip2);

        equip1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each tap sets both images and both flags, so exactly one option is highlighted
                // and stored at a time.
                equipText.setText(R.string.sinEquipo);
                equip1.setImageResource(R.drawable.boton_red);
                equip2.setImageResource(R.drawable.espacio);
                prefs.edit().putBoolean("equip1", true).apply();
                prefs.edit().putBoolean("equip2", false).apply();
            }
        });

        equip2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                equipText.setText(R.string.bandas);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.boton_red);
                prefs.edit().putBoolean("equip1", false).apply();
                prefs.edit().putBoolean("equip2", true).apply();
            }
        });

        // The stored choice is reset to the first option each time the dialog is built, whatever
        // was chosen before.
        prefs.edit().putBoolean("equip1", true).apply();
        prefs.edit().putBoolean("equip2", false).apply();


        // The dialog is shown only after every listener is attached.
        dialogview.show();

    }
}
