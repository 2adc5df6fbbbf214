/*
 * Shows a bottom-anchored, cancelable dialog for day 12 of plan 3 and records choices in the
 * "Plan03" preferences. Choosing the timed coach opens Dia12ActTime and rewrites the day flags so
 * that only dia12 is true. Choosing the reps coach opens Dia12ActReps and leaves the flags alone.
 * Two equipment icons act as a pair of exclusive toggles over equip1 and equip2. Building the
 * dialog resets these toggles to equip1 before it is shown.
 */
package dialogs;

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

import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia12.Dia12ActReps;
import com.quarenor.resistancebandworkoutformenathome.Planes.Plan3.S2.Dia12.Dia12ActTime;
import com.quarenor.resistancebandworkoutformenathome.R;

public class PlanDialog {

    public PlanDialog(final Context context) {
        final android.app.Dialog dialog = new android.app.Dialog(context);
        // The window feature has to be requested before setContentView, otherwise Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        // A transparent window background keeps the default dialog frame from drawing behind the
        // inflated layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_planes);

        // Full width with content height, combined with bottom gravity below, makes the dialog sit
        // as a sheet along the bottom edge.
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        final SharedPreferences shpa = context.getSharedPreferences("Plan03", Context.MODE_PRIVATE);


        final LinearLayout ln_coachTime = dialog.findViewById(R.id.coachTime);
        final LinearLayout ln_coachReps = dialog.findViewById(R.id.coachReps);

        // The activity starts before the flags are written. apply() still updates the in-memory
        // preferences at once, so readers in this process see dia12 set. Each write uses its own
        // editor and commit.
        ln_coachTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Dia12ActTime.class);
                context.startActivity(intent);
                shpa.edit().putBoolean("dia01", false).apply();
                shpa.edit().putBoolean("dia02", false).apply();
                shpa.edit().putBoolean("dia03", false).apply();
                shpa.edit().putBoolean("dia04", false).apply();
                shpa.edit().putBoolean("dia05", false).apply();
                shpa.edit().putBoolean("dia06", false).apply();
                shpa.edit().putBoolean("dia07", false).apply();
                shpa.edit().putBoolean("dia08", false).apply();
                shpa.edit().putBoolean("dia09", false).apply();
                shpa.edit().putBoolean("dia10", false).apply();
                shpa.edit().putBoolean("dia11", false).apply();
                shpa.edit().putBoolean("dia12", true).apply();
                dialog.dismiss();
            }
        });

        // Unlike the timed option, this path writes no day flags.
        ln_coachReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Dia12ActReps.class);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });

        ImageView buttonDialog = dialog.findViewById(R.id.buttonCerrar);
        buttonDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        final TextView _equip = dialog.findViewById(R.id.txtEquip);
        final ImageView equip1 = dialog.findViewById(R.id.equip1);
        final ImageView equip2 = dialog.findViewById(R.id.equip2);

        // The text, both icons and both stored flags change together, so the on-screen choice and
        // the preferences stay matched.
        equip1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _equip.setText(R.string.sinEquipo);
                equip1.setImageResource(R.drawable.boton_red);
                equip2.setImageResource(R.drawable.espacio);
                shpa.edit().putBoolean("equip1", true).apply();
                shpa.edit().putBoolean("equip2", false).apply();
            }
        });

        equip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _equip.setText(R.string.bandas);
                equip1.setImageResource(R.drawable.espacio);
                equip2.setImageResource(R.drawable.boton_red);
                shpa.edit().putBoolean("equip1", false).apply();
                shpa.edit().putBoolean("equip2", true).apply();
            }
        });

        //Valores por defecto
        shpa.edit().putBoolean("equip1", true).apply();
        // These defaults are written on every construction, so any equipment choice saved from an
        // earlier dialog is overwritten with equip1 true and equip2 false.
        shpa.edit().putBoolean("equip2", false).apply();
        dialog.show();
    }
}
